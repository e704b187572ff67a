package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.data.Country;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.game.channel.Share;
import valneRen.game.comUI.InfoPanel;
import valneRen.game.comUI.ItemList;

/**
 * Country screen controller, all static: one global state for the person tab, the trends tab and
 * the abdication flow. personStatus picks the person sub-screen and YieldStatus picks the
 * abdication step. Each run method returns -1 while its screen stays open.
 */
public class CountryManager {
    public static byte personStatus;
    public static byte YieldStatus;
    static byte persontab_mainidx;
    static int mainMenuIdx;
    static int BOX_W = UtilAPI.ComSecondUI_W - 10;
    static int GAP_X = CountryManager.SCREEN_W * 5 / 240;
    static short[] contentTabPos;
    static short[] button_personCheck;
    static short[] button_right;
    static short[] button_OfficalDrenation;
    static short[] button_personDrenation;
    static short[] button_personContrubutionDrenation;
    static int mainTabPanel;
    static short[] mainTabPos;
    static byte tabTrend_mainidx;
    static byte trendlabel_idx;
    static boolean isReqTrendArmy;
    static boolean isReqTrendEvent;
    static short[] armyBtn;
    static short[] eventBtn;
    static short[] downbtn;
    static short[] pagebtn;
    static short[] upbtn;
    static String[][] roleNames;
    static int[] Dretinationreturn;
    static int DrenationStatus;
    static String dretination;
    static int dretination_idx;
    static byte memberRank_labelidx;
    static int FontH;
    public static String ExploitDecOne;
    public static String ExploitDecTwo;
    public static String ExploitDecThree;
    static String ComtrutionDecOne;
    static String ComtrutionDecTwo;
    static String ComtrutionDecThree;
    static String Infopanel_Common;
    static String YieldName;
    static int status;

    /**
     * Acts on the person-tab button at persontab_mainidx. Indices 0 to 4 match the buttons drawn
     * in drawTabPerson, and any other index does nothing.
     */
    public static void choosedTabPersion() {
        switch (persontab_mainidx) {
            case 0:
                status = 2;
                personStatus = 0;
                initPerson();
                setMemberRankTab(0);
                break;
            case 1:
                // The duty name is compared to localized sentences, so these checks depend on
                // Country.getDutyName and the sentence table giving the same text.
                final String duty = Country.getDutyName(Role.getCountryDuty());
                // Duties equal to sentence 434 or 435 get a tip from sentence 436 and no request.
                // The king (sentence 330) opens the abdication flow, and every other duty sends
                // the subsidy request.
                if (!duty.equals(SentenceExtraction.getSentenceByTitle(434, "di_游民", (String[][]) null)) && !duty.equals(SentenceExtraction.getSentenceByTitle(435, "di_国民", (String[][]) null))) {
                    if (duty.equals(SentenceExtraction.getSentenceByTitle(330, "di_国王", (String[][]) null))) {
                        UIHandler.isDrawAlph = true;
                        status = 2;
                        personStatus = 13;
                        // While an abdication is already counting down, the flow opens at the
                        // cancel prompt (type 1) instead of the confirm prompt (type 0).
                        if (Country.getAbdicateRemainTime() > 0L) {
                            initCountryFiled(1);
                            break;
                        }
                        initCountryFiled(0);
                        break;
                    } else {
                        reqCountryGetSubsidy(1);
                        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(437, "di_领取俸禄", (String[][]) null));
                        break;
                    }
                } else {
                    UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(436, "di_提示官员领取", (String[][]) null));
                    break;
                }
            case 2:
                status = 2;
                personStatus = 3;
                SetDrenationStatus(1);
                // The text joins the heading sentence, a newline, then each fetched sentence
                // followed by its ExploitDec string. A null ExploitDec field becomes the text
                // "null" through string concatenation.
                initDretination(SentenceExtraction.getSentenceByTitle(438, "di_战功作用", (String[][]) null) + "\n" + CountryManager.ExploitDecOne + SentenceExtraction.getSentenceByTitle(439, "di_战功获取", (String[][]) null) + CountryManager.ExploitDecTwo + SentenceExtraction.getSentenceByTitle(440, "di_战功衰减", (String[][]) null) + CountryManager.ExploitDecThree);
                break;
            case 3:
                status = 2;
                personStatus = 5;
                SetDrenationStatus(2);
                initDretination(SentenceExtraction.getSentenceByTitle(441, "di_贡献作用", (String[][]) null) + "\n" + CountryManager.ComtrutionDecOne + SentenceExtraction.getSentenceByTitle(442, "di_贡献获取", (String[][]) null) + CountryManager.ComtrutionDecTwo + SentenceExtraction.getSentenceByTitle(443, "di_贡献衰减", (String[][]) null) + CountryManager.ComtrutionDecThree);
                break;
            case 4:
                UIHandler.isDrawAlph = true;
                // Slot 5 of DrenationInfo has to be loaded before the illustration can open. Until
                // then the request is sent and status stays as it is, so the same button has to be
                // picked again after the data arrives.
                if (UIHandler.DrenationInfo == null || UIHandler.DrenationInfo[5] == null) {
                    UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", (String[][]) null));
                    UIHandler.reqDrenationInfo((byte) 5);
                    break;
                } else {
                    status = 2;
                    personStatus = 19;
                    UIHandler.initIllu(UIHandler.DrenationInfo[5], (short) 2822, null, 0);
                    break;
                }
        }
    }

    /**
     * Button index 0 is check, 1 is the duty-dependent right button, and 2 to 4 are the
     * explanation buttons. A button is highlighted only when mainMenuIdx is 1 and
     * persontab_mainidx is its index.
     */
    public static void drawTabPerson() {
        UtilAPI.drawBox(5, contentTabPos[0], contentTabPos[1], contentTabPos[2], contentTabPos[3]);
        UtilAPI.drawButton(button_personCheck[0], button_personCheck[1], 8, button_personCheck[2], 2545, persontab_mainidx == 0 && mainMenuIdx == 1);
        final int offsetX = contentTabPos[0] + 5;
        final int offsetY = contentTabPos[1] + 5;
        final int lineHeight = UtilAPI.getButtonHeight(8) + 5;
        UtilAPI.drawStokeText(new StringBuffer().append(SentenceExtraction.getSentenceByTitle(1896, "di_标题战功", (String[][]) null)).append(": ").append(Role.getFigCredit()).toString(), offsetX, offsetY, 8321219, 0, 0);
        UtilAPI.drawStokeText(new StringBuffer().append(SentenceExtraction.getSentenceByTitle(444, "di_贡献", (String[][]) null)).append(": ").append(Role.getOffer()).toString(), offsetX, offsetY + lineHeight, 8321219, 0, 0);
        UtilAPI.drawStokeText(new StringBuffer().append(SentenceExtraction.getSentenceByTitle(224, "di_官职", (String[][]) null)).append(Country.getDutyName(Role.getCountryDuty())).toString(), offsetX, offsetY + lineHeight * 2, 8321219, 0, 0);
        UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(445, "di_轮选时间", (String[][]) null), offsetX, offsetY + lineHeight * 3, 8321219, 0, 0);
        // getChangeDutyRemainTime goes straight into the clock formatter. Abdication time is
        // divided by 1000 first, so it is handled as milliseconds.
        UtilAPI.drawStokeText(UtilAPI.secondToClockType(Country.getChangeDutyRemainTime()), offsetX, offsetY + lineHeight * 4, 6280918, 0, 0);
        if (Country.getAbdicateRemainTime() > 0L) {
            UtilAPI.drawStokeText(new StringBuffer().append(SentenceExtraction.getSentenceByTitle(446, "di_国王让位", (String[][]) null)).append(Country.getAbdicatePreKing()).toString(), offsetX, offsetY + lineHeight * 5, 8321219, 0, 0);
            UtilAPI.drawStokeText(new StringBuffer().append(SentenceExtraction.getSentenceByTitle(447, "di_还剩余", (String[][]) null)).append(UtilAPI.secondToClockType(Country.getAbdicateRemainTime() / 1000L)).toString(), offsetX, offsetY + lineHeight * 6, 6280918, 0, 0);
        }
        // The king sees the cancel-abdication label (3268) during a countdown and the abdicate
        // label (2862) otherwise. Every other duty sees 2828.
        if (Country.getDutyName(Role.getCountryDuty()).equals(SentenceExtraction.getSentenceByTitle(330, "di_国王", (String[][]) null))) {
            if (Country.getAbdicateRemainTime() > 0L) {
                UtilAPI.drawButton(button_right[0], button_right[1], 8, button_right[2], 3268, persontab_mainidx == 1 && mainMenuIdx == 1);
            } else {
                UtilAPI.drawButton(button_right[0], button_right[1], 8, button_right[2], 2862, persontab_mainidx == 1 && mainMenuIdx == 1);
            }
        } else {
            UtilAPI.drawButton(button_right[0], button_right[1], 8, button_right[2], 2828, persontab_mainidx == 1 && mainMenuIdx == 1);
        }
        UtilAPI.drawButton(button_personDrenation[0], button_personDrenation[1], 8, button_personDrenation[2], 2659, persontab_mainidx == 2 && mainMenuIdx == 1);
        UtilAPI.drawButton(button_personContrubutionDrenation[0], button_personContrubutionDrenation[1], 8, button_personContrubutionDrenation[2], 2659, persontab_mainidx == 3 && mainMenuIdx == 1);
        UtilAPI.drawButton(button_OfficalDrenation[0], button_OfficalDrenation[1], 8, button_OfficalDrenation[2], 2659, persontab_mainidx == 4 && mainMenuIdx == 1);
        // Centers the share button of resource width 10800 under the content box, 7 pixels below
        // it.
        final int x = contentTabPos[0] + (contentTabPos[2] - BaseRes.getResWidth(10800, 0)) / 2;
        final int y = contentTabPos[1] + contentTabPos[3] + 7;
        Share.drawShareBtn(x, y);
    }

    /**
     * Lays out the explanation screen. The back button sits in the bottom-right corner of the
     * second UI, 5 pixels from the right edge and 2 from the bottom. The scroll panel fills the
     * space from just under the title image down to 20 pixels above the button.
     */
    static void initDretination(String string) {
        // Width equals the trends-tab button width, GAP_X * 2 + 40. With SCREEN_W 240, GAP_X is 5
        // and w is 50.
        final int w = CountryManager.GAP_X * 2 + 40;
        final int h = UtilAPI.getButtonHeight(8);
        final int x = UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - w - 5;
        final int y = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - h;
        Dretinationreturn = new int[]{x, y, w, h};
        final int contentY = UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933, 0);
        final int contentH = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - h - 20 - contentY;
        dretination_idx = 0;
        UIHandler.isDrawAlph = true;
        CountryManager.dretination = string;
        final int rowWidth = BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2;
        // Values are cast to short, so sizes beyond 32767 would wrap.
        final short[] panelArea = new short[]{(short) (UtilAPI.ComSecondUI_X + 5), (short) (contentY + 5), (short) rowWidth, (short) contentH};
        InfoPanel.newInfoPanel(Infopanel_Common, panelArea);
        // The scroll height is measured at BOX_W - 10 wide, not at rowWidth, and gets one font
        // line added as bottom margin.
        InfoPanel.setSize(CountryManager.Infopanel_Common, panelArea[2], UtilAPI.getStringInRectHeight(string, CountryManager.BOX_W - 10) + UIHandler.FontH);
    }

    /**
     * Returns 0 to close the screen and -1 to keep it open. The back button or key 262144 only
     * resets the focus index and clears input. Key 65536 sets ret so the screen closes.
     */
    static int ruComDretination() {
        int ret = 0;
        final int state = UtilAPI.runButtonSelect();
        if (state == 0) {
            final int[] dretinationreturn = CountryManager.Dretinationreturn;
            if (BaseInput.isPointerAction(1, dretinationreturn[0], dretinationreturn[1], dretinationreturn[2], dretinationreturn[3]) || BaseInput.isSingleKeyPressed(262144)) {
                CountryManager.dretination_idx = 0;
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
            }
            if (BaseInput.isSingleKeyPressed(65536)) {
                ret = 1;
                BaseInput.clearState();
            }
            InfoPanel.run(CountryManager.Infopanel_Common, 3);
        }
        // The screen stays open unless ret is set or runButtonSelect returned 2, and it also stays
        // open while the focus index is not 0.
        if ((ret == 0 && state != 2) || CountryManager.dretination_idx != 0) {
            return -1;
        }
        return 0;
    }

    /**
     * Titles and text are chosen by DrenationStatus. A value other than 1 or 2 draws no title and
     * no text but still draws the box, the scroll bar and the button.
     */
    static void drawDretination() {
        final int h = UtilAPI.getButtonHeight(8);
        if (CountryManager.DrenationStatus == 1) {
            UIHandler.drawComSecondUI((short) 2748);
        } else if (CountryManager.DrenationStatus == 2) {
            UIHandler.drawComSecondUI((short) 3297);
        }
        final int contentPanelX = UtilAPI.ComSecondUI_X + 5;
        // The text top here uses button height 9, while initDretination uses the height of
        // resource 2933. The drawn box matches the panel only when these two are equal.
        final int contentPanelY = UtilAPI.ComSecondUI_Y + 10 + UtilAPI.getButtonHeight(9);
        final int contentPanelH = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - h - 20 - contentPanelY;
        final int panelW = BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2;
        final short scrollPos = InfoPanel.getPosInfo(CountryManager.Infopanel_Common)[5];
        UtilAPI.drawBox(5, contentPanelX, contentPanelY, panelW, contentPanelH);
        if (CountryManager.DrenationStatus == 1) {
            final int textWidth = panelW - 15;
            final int textHeight = contentPanelH - 15;
            // The text origin moves up by the panel scroll offset (pos info index 5). The
            // rectangle after it clips the drawing to the visible area.
            UtilAPI.drawStokeTextRect(CountryManager.dretination, contentPanelX + 5, contentPanelY + 5 - scrollPos, contentPanelX + 5, contentPanelY + 5, textWidth, textHeight, 8321219, 0);
        } else if (CountryManager.DrenationStatus == 2) {
            final int textWidth = panelW - 15;
            final int textHeight = contentPanelH - 15;
            UtilAPI.drawStokeTextRect(CountryManager.dretination, contentPanelX + 5, contentPanelY + 5 - scrollPos, contentPanelX + 5, contentPanelY + 5, textWidth, textHeight, 8321219, 0);
        }
        InfoPanel.drawScroll(CountryManager.Infopanel_Common, contentPanelX + panelW - 8, contentPanelY + 2, contentPanelH - 4);
        UtilAPI.drawButton(CountryManager.Dretinationreturn[0], CountryManager.Dretinationreturn[1], 8, CountryManager.Dretinationreturn[2], 2547, CountryManager.dretination_idx == 0);
    }

    static void SetDrenationStatus(int status) {
        DrenationStatus = status;
    }

    public static void initPerson() {
        UIHandler.isDrawAlph = true;
        if (personStatus == 0) {
            initMemberRank();
        }
    }

    /**
     * Returns -1 to stay on the person screen. When a sub-screen finishes, status is set to 0. A
     * result other than 0 from the explanation or illustration screen is passed up unchanged.
     */
    public static int runPerson() {
        switch (personStatus) {
            case 0: {
                final int runMemberRank = runMemberRank();
                if (runMemberRank == 0) {
                    return 0;
                }
                if (runMemberRank == 1) {
                    // Selecting your own name opens your role page (status 42) and no request is
                    // sent.
                    if (Role.getName().equals(CountryManager.roleNames[CountryManager.memberRank_labelidx][ItemList.getSelectIdx("memberrank")])) {
                        RoleManager.init();
                        PageMain.setStatus(42);
                        break;
                    } else if (CountryManager.memberRank_labelidx != 0 || !CountryManager.roleNames[CountryManager.memberRank_labelidx][ItemList.getSelectIdx("memberrank")].equals("")) {
                        CountryManager.personStatus = 1;
                        FriendManage.reqRoleInfo(-1L, CountryManager.roleNames[CountryManager.memberRank_labelidx][ItemList.getSelectIdx("memberrank")]);
                        FriendManage.initKing(0);
                        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1902, "di_提示查看君主信息", (String[][]) null));
                        break;
                    }
                    break;
                }
                break;
            }
            case 1: {
                // A failed find (-1) returns to the rank list and clears the result, so the
                // failure is not seen again when the screen is re-entered.
                if (FriendManage.getFindResult() == -1) {
                    FriendManage.clearFindResult();
                    CountryManager.personStatus = 0;
                    break;
                } else if (FriendManage.runKing() == 0) {
                    CountryManager.personStatus = 0;
                    break;
                }
                break;
            }
            case 3: {
                final int ruComDret = ruComDretination();
                if (ruComDret != 0) {
                    return ruComDret;
                }
                CountryManager.status = 0;
                break;
            }
            case 13: {
                if (runCountryFiled() == 0) {
                    CountryManager.status = 0;
                    break;
                }
                break;
            }
            case 19: {
                final int runIllu = UIHandler.runIllu();
                if (runIllu != 0) {
                    return runIllu;
                }
                CountryManager.status = 0;
                break;
            }
            case 5: {
                final int ruComDret = ruComDretination();
                if (ruComDret != 0) {
                    return ruComDret;
                }
                CountryManager.status = 0;
                break;
            }
        }
        return -1;
    }

    public static void drawPerson() {
        switch (personStatus) {
            case 0: {
                drawMemberRank();
                break;
            }
            case 1: {
                FriendManage.drawKing();
                break;
            }
            case 3: {
                drawDretination();
                break;
            }
            case 13: {
                drawCountryFiled();
                break;
            }
            case 19: {
                UIHandler.drawIllu();
                break;
            }
            case 5: {
                drawDretination();
                break;
            }
        }
    }

    /**
     * type 1 opens the cancel prompt (YieldStatus 17) and type 0 opens the confirm prompt
     * (YieldStatus 7). Any other type leaves YieldStatus as it was.
     */
    static void initCountryFiled(final int type) {
        if (type == 1) {
            CountryManager.YieldStatus = 17;
            UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(454, "di_提示取消禅让", (String[][]) null), 0);
        } else if (type == 0) {
            CountryManager.YieldStatus = 7;
            UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(455, "di_提示确定禅让", (String[][]) null), 0);
        }
    }

    /**
     * Abdication steps go 7 confirm, 9 pick a member, 11 confirm the target, then a request. 15
     * and 17 cancel a pending abdication. The method returns 0 to leave the flow and -1 to stay.
     */
    static int runCountryFiled() {
        switch (CountryManager.YieldStatus) {
            case 7: {
                final int runComTip = UtilAPI.runComTip();
                if (runComTip == 0) {
                    UIHandler.isDrawAlph = true;
                    CountryManager.status = 2;
                    CountryManager.YieldStatus = 9;
                    // Uses the member rank list again for picking the successor, so
                    // memberRank_labelidx and the "memberrank" selection are shared with the
                    // person tab.
                    initMemberRank();
                    break;
                } else if (runComTip == 1) {
                    return 0;
                }
                break;
            }
            case 9: {
                final int runMemberRank = runMemberRank();
                if (runMemberRank == 0) {
                    return 0;
                }
                // Empty rows cannot be chosen as the successor.
                if (runMemberRank == 1 && !CountryManager.roleNames[CountryManager.memberRank_labelidx][ItemList.getSelectIdx("memberrank")].equals("")) {
                    UIHandler.isDrawAlph = true;
                    CountryManager.YieldStatus = 11;
                    // Fills the sentence's name placeholder with the selected role name.
                    final String[][] twoDimArgv = {{"\u541b\u4e3b\u540d", CountryManager.roleNames[CountryManager.memberRank_labelidx][ItemList.getSelectIdx("memberrank")]}};
                    UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(456, "re_提示让位对象", twoDimArgv), 0);
                    break;
                }
                break;
            }
            case 11: {
                final int runComTip = UtilAPI.runComTip();
                if (runComTip == 0) {
                    // The name is stored in YieldName before the request is sent, so the response
                    // handler can read it.
                    CountryManager.YieldName = CountryManager.roleNames[CountryManager.memberRank_labelidx][ItemList.getSelectIdx("memberrank")];
                    reqCountryAbdicate(CountryManager.roleNames[CountryManager.memberRank_labelidx][ItemList.getSelectIdx("memberrank")]);
                    UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(458, "di_联网让位中", (String[][]) null));
                    return 0;
                }
                if (runComTip == 1) {
                    // Declining the target goes back to the member list instead of leaving the
                    // flow.
                    CountryManager.YieldStatus = 9;
                    break;
                }
                break;
            }
            case 15: {
                final int runComPanel = RoleManager.runComPanel();
                if (runComPanel == 0) {
                    return 0;
                }
                if (runComPanel == 1) {
                    UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(459, "di_联网取消中", (String[][]) null));
                    reqCountryCancelADB();
                    return 0;
                }
                break;
            }
            case 17: {
                final int runComTip2 = UtilAPI.runComTip();
                if (runComTip2 == 0) {
                    UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(459, "di_联网取消中", (String[][]) null));
                    reqCountryCancelADB();
                    return 0;
                }
                if (runComTip2 == 1) {
                    return 0;
                }
                break;
            }
        }
        return -1;
    }

    static void drawCountryFiled() {
        switch (CountryManager.YieldStatus) {
            case 7: {
                UtilAPI.drawComTip();
                break;
            }
            case 9: {
                drawMemberRank();
                break;
            }
            case 11: {
                UtilAPI.drawComTip();
                break;
            }
            case 15: {
                RoleManager.drawComPanel();
                break;
            }
            case 17: {
                UtilAPI.drawComTip();
                break;
            }
        }
    }

    /**
     * Resets the trends tab: a new item list under the tab buttons, five button rectangles and the
     * request flags. Label index -1 means no label is selected yet.
     */
    public static void initTabTrends() {
        final short tabPanel = (short) ((CountryManager.FontH + 2) * 2);
        CountryManager.mainTabPanel = tabPanel;
        // This condition compares tabPanel with itself, so it is never true and mainTabPanel
        // always keeps (FontH + 2) * 2.
        if (tabPanel < tabPanel) {
            CountryManager.mainTabPanel = 50;
        }
        // ItemList.destroy runs before the "trends" list is created.
        ItemList.destroy();
        ItemList.newItemList("trends", new short[]{contentTabPos[0], (short) (contentTabPos[1] + UtilAPI.getButtonHeight(12)), contentTabPos[2], (short) (contentTabPos[3] - UtilAPI.getButtonHeight(12))});
        final short w = (short) (CountryManager.GAP_X * 2 + 40);
        final short h = (short) UtilAPI.getButtonHeight(12);
        // Spreads four button widths across the content width with three equal gaps. Width 200 and
        // w 50 give a gap of 0.
        final int nextGap = (contentTabPos[2] - 4 * w) / 3;
        CountryManager.armyBtn = new short[]{(short) (contentTabPos[0] + 5), contentTabPos[1], w, h};
        CountryManager.eventBtn = new short[]{(short) (contentTabPos[0] + 5 + w + 5), contentTabPos[1], w, h};
        // The paging buttons sit 3 pixels below mainTabPos, so mainTabPos has to be set before
        // this method runs.
        final short y = (short) (CountryManager.mainTabPos[1] + CountryManager.mainTabPos[3] + 3);
        CountryManager.upbtn = new short[]{CountryManager.mainTabPos[0], y, w, h};
        CountryManager.pagebtn = new short[]{(short) (CountryManager.mainTabPos[0] + nextGap + w), y, w, h};
        CountryManager.downbtn = new short[]{(short) (CountryManager.mainTabPos[0] + (nextGap + w) * 2), y, w, h};
        CountryManager.tabTrend_mainidx = 0;
        CountryManager.trendlabel_idx = -1;
        CountryManager.isReqTrendArmy = false;
        CountryManager.isReqTrendEvent = false;
        BaseInput.clearText("CountryTrepage");
    }
}
