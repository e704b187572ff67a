package valneRen.game;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.InfoPanel;

/**
 * 城市管理类
 *
 */
public class CityManager {

    static byte Fix_Mainidx = 0;//主界面选项
    static int GAP_X = SCREEN_W * 5 / 240;//间隔
    static int BH = UtilAPI.getButtonHeight(8);
    static boolean isdreation = false;
    static int Look_MainIDx = 0;//UI选项

    static int BOX_W;//小box

    static String Infopanel_Common;
    static String dretination;//描述
    static int dretination_idx = 0;//0返回

    static int[] Dretinationreturn;//返回
    static int statusCity;//城市下的菜单
    static byte City_Scale;
    static String City_Name;
    static long City_ID;
    static int CountryCResu;
    static String CountryResultStr;//征收结果
    static String CountryDec;//城池描述
    static boolean nearMainCity = false;//是否靠近主城
    static boolean isReq = false;
    static int CurCollectNum;//当前征收次数
    static int MaxCollectNum;//最大次数
    static long MaxCoin;//最大铜币
    static long CurCoin;//当前铜币
    static long CurFood;//当前粮草
    static long MaxFood;//最大粮草

    static int[] button_LookReturn;
    static int[] button_surebutton;
    static int[] button_drenation;
    static int[] button_CompDetail;//查看详情
    static int[] button_SureComp;

    /**
     * Runs one frame of the collect screen and returns -1, because no branch here sets a different
     * value. Look_MainIDx picks the action: 0 returns, 1 opens the collect confirm and 2 opens the
     * city description.
     */
    static int runCountryCoolec() {
        int idx = -1;
        // The info request fires on every frame while MaxCoin is still 0. MaxCoin is the only sign
        // that a reply has arrived, so a reply that leaves it at 0 makes the request repeat.
        if (!valneRen.data.City.getTypeName(City_Scale).equals(SentenceExtraction.getSentenceByTitle(251, "di_都城", (String[][]) null))
                && !nearMainCity && MaxCoin == 0) {// 非都城、非门户城池且尚未取得资源信息时请求
            reqCityCountryCollectInfo(City_ID, City_Name);
        }
        // A result of 0 means no button animation is running, so raw input is read. A result of 2
        // means the pressed button has finished and its action is taken below.
        int runButtonSelect = UtilAPI.runButtonSelect();
        boolean isSure = false;
        if (runButtonSelect == 0) {
            if (BaseInput.isPointerAction(1, button_LookReturn[0], button_LookReturn[1], button_LookReturn[2], button_LookReturn[3])) {
                Look_MainIDx = 0;
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
            } else if (BaseInput.isSingleKeyPressed(262144)) {
                Look_MainIDx = 0;
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
            }
            // The collect button takes input only when the data has arrived and CountryCResu is 0.
            // drawCountryCoolec also hides that button near the main city, but this check does not
            // test nearMainCity.
            if (!isReq && CountryCResu == 0) {// 请求完成且可征收
                if (BaseInput.isPointerAction(1, button_surebutton[0], button_surebutton[1], button_surebutton[2], button_surebutton[3])
                        || BaseInput.isSingleKeyPressed(131072)) {
                    Look_MainIDx = 1;
                    UtilAPI.initButtonSelect();
                    BaseInput.clearState();
                }
            }

            if (BaseInput.isPointerAction(1, button_drenation[0], button_drenation[1], button_drenation[2], button_drenation[3])) {
                Look_MainIDx = 2;
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
            }
            // Keys 1 and 2 cycle focus in opposite directions. When collecting is allowed, the
            // order is 0→2→1→0 for key 1 and 0→1→2→0 for key 2. Otherwise focus toggles between 0
            // and 2, so index 1 is skipped.
            if (BaseInput.isSingleKeyPressed(1)) {
                if (!isReq && CountryCResu == 0) {// 请求完成且可征收
                    if (Look_MainIDx == 1) {
                        Look_MainIDx = 0;
                    } else if (Look_MainIDx == 0) {
                        Look_MainIDx = 2;
                    } else if (Look_MainIDx == 2) {
                        Look_MainIDx = 1;
                    }
                } else {
                    if (Look_MainIDx == 2) {
                        Look_MainIDx = 0;
                    } else if (Look_MainIDx == 0) {
                        Look_MainIDx = 2;
                    }
                }
                BaseInput.clearState();
            }
            if (BaseInput.isSingleKeyPressed(2)) {
                if (!isReq && CountryCResu == 0) {// 请求完成且可征收
                    if (Look_MainIDx == 1) {
                        Look_MainIDx = 2;
                    } else if (Look_MainIDx == 0) {
                        Look_MainIDx = 1;
                    } else if (Look_MainIDx == 2) {
                        Look_MainIDx = 0;
                    }
                } else {
                    if (Look_MainIDx == 2) {
                        Look_MainIDx = 0;
                    } else if (Look_MainIDx == 0) {
                        Look_MainIDx = 2;
                    }
                }
                BaseInput.clearState();
            }
            // Key 65536 confirms the focused button on this frame, which has the same effect as a
            // finished button animation.
            if (BaseInput.isSingleKeyPressed(65536)) {
                isSure = true;
                BaseInput.clearState();
            }
        }
        if (isSure || runButtonSelect == 2) {
            if (Look_MainIDx == 0) {
                // Leaving this screen clears nearMainCity, so the next city starts without the
                // gateway flag.
                nearMainCity = false;
                statusCity = 0;
            } else if (Look_MainIDx == 1) {
                statusCity = 11;
                // The state must be set before initCountryCoolectSure runs, because that call
                // sends the collect request and moves focus back to 0.
                initCountryCoolectSure();
            } else if (Look_MainIDx == 2) {
                statusCity = 13;
                initDretination(CountryDec);
            }
        }

        return idx;
    }

    /**
     * The message depends on the case. A capital city or a gateway city gets a fixed notice.
     * Otherwise CountryCResu picks the text: 0 means collecting is allowed, 1 means not yet, 2
     * means the collect limit is reached, and 3 means there are no resources.
     */
    static void drawCountryCoolec() {
        UIHandler.drawComSecondUI((short) 2672);
        String key = "";
        String info = "";
        if (valneRen.data.City.getTypeName(City_Scale).equals(SentenceExtraction.getSentenceByTitle(251, "di_都城", (String[][]) null))) {// 都城不能征收
            info = SentenceExtraction.getSentenceByTitle(252, "di_提示不能征收", (String[][]) null);
            key = "";
        } else if (nearMainCity) {// 太靠近主城
            info = SentenceExtraction.getSentenceByTitle(259, "di_提示门户城池", (String[][]) null);
            key = "";
        } else {
            // isReq is worked out again here on every draw from MaxCoin. The run method reads the
            // value set on the previous frame.
            if (MaxCoin == 0) {
                isReq = true;
            } else {
                isReq = false;
            }
            if (!isReq) {
                if (CountryCResu == 1) {
                    key = SentenceExtraction.getSentenceByTitle(260, "di_资源累积", (String[][]) null) + "\n"
                            + SentenceExtraction.getSentenceByTitle(1919, "di_标题铜钱", (String[][]) null) + ": " + CurCoin + "/" + MaxCoin + "\n"
                            + SentenceExtraction.getSentenceByTitle(1918, "di_标题粮食", (String[][]) null) + ": " + CurFood + "/" + MaxFood
                            + "\n";
                    info = SentenceExtraction.getSentenceByTitle(261, "di_不能征收", (String[][]) null);


                } else if (CountryCResu == 2) {
                    key = "";
                    info = SentenceExtraction.getSentenceByTitle(262, "re_征收已满", new String[][]{{"数量", "" + MaxCollectNum}});
                } else if (CountryCResu == 3) {
                    key = SentenceExtraction.getSentenceByTitle(260, "di_资源累积", (String[][]) null) + "\n"
                            + SentenceExtraction.getSentenceByTitle(1919, "di_标题铜钱", (String[][]) null) + ": " + CurCoin + "/" + MaxCoin + "\n"
                            + SentenceExtraction.getSentenceByTitle(1918, "di_标题粮食", (String[][]) null) + ": " + CurFood + "/" + MaxFood
                            + "\n";
                    info = SentenceExtraction.getSentenceByTitle(263, "di_没有资源", (String[][]) null);
                } else if (CountryCResu == 0) {// 可征收
                    key = SentenceExtraction.getSentenceByTitle(260, "di_资源累积", (String[][]) null) + "\n"
                            + SentenceExtraction.getSentenceByTitle(1919, "di_标题铜钱", (String[][]) null) + ": " + CurCoin + "/" + MaxCoin + "\n"
                            + SentenceExtraction.getSentenceByTitle(1918, "di_标题粮食", (String[][]) null) + ": " + CurFood + "/" + MaxFood
                            + "\n" + SentenceExtraction.getSentenceByTitle(264, "di_征收次数", (String[][]) null) + ":" + CurCollectNum + "/"
                            + MaxCollectNum + "\n";
                    info = SentenceExtraction.getSentenceByTitle(265, "di_是否征收", (String[][]) null);
                } else {
                    key = "";
                    info = "";
                }
            } else {
                key = SentenceExtraction.getSentenceByTitle(219, "di_请求中", (String[][]) null);// 请求中
            }
        }
        int UI_X = UtilAPI.ComSecondUI_X + 5;// 大小
        int infoBox_Y = UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933, 0);
        int infoBox_W = BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2;
        // The text box stops above the button row. The space under it is 2 pixels of border, one
        // font height and 20 pixels of padding.
        int height = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2//
                - BasePaint.getFontHeight() - 20//
                - infoBox_Y;

        UtilAPI.drawBox(5, UI_X, infoBox_Y, infoBox_W, height);
        // The resource lines come first, then the prompt, in one block of text that is 10 pixels
        // narrower than the box.
        UtilAPI.drawStokeTextRect(key + info, UI_X + 5, infoBox_Y + 5, UI_X + 5, infoBox_Y + 5, infoBox_W - 10, height - 15, UIHandler.SysFontColor[0], 0);

        UtilAPI.drawButton(button_LookReturn[0], button_LookReturn[1], 8, button_LookReturn[2], 2547, Look_MainIDx == 0);// 返回
        if (!isReq && CountryCResu == 0 && !nearMainCity) {// 请求完成且可征收
            UtilAPI.drawButton(button_surebutton[0], button_surebutton[1], 8, button_surebutton[2], 2570, Look_MainIDx == 1);
        }

        UtilAPI.drawButton(button_drenation[0], button_drenation[1], 8, button_drenation[2], 2659, Look_MainIDx == 2);
    }

    /**
     * Sets up the confirm popup that holds only a return button. The button sits one eighth of the
     * panel height above the bottom edge. This method also sends the collect request.
     */
    static void initCountryCoolectSure() {
        int BUTTON_W = GAP_X * 2 + 40;
        int BUTTON_H = UtilAPI.getButtonHeight(8);
        // Each button array holds x, y, width and height in that order, which is the order the
        // pointer hit test and drawButton expect.
        button_LookReturn = new int[]{UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - BUTTON_W - 5,//
                UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BUTTON_H //
                        - UtilAPI.ComSecondUI_H / 4 / 2, BUTTON_W, BUTTON_H};
        Look_MainIDx = 0;
        reqCityCountryCollect(City_ID, City_Name);
        UIHandler.isDrawAlph = true;
    }

    /**
     * Returns 0 when the return button is confirmed, and -1 otherwise. Focus can move to 1 even
     * though no second button is drawn.
     */
    static int runCountryCoolectSure() {
        int idx = -1;
        int runButtonSelect = UtilAPI.runButtonSelect();
        boolean isSure = false;
        if (runButtonSelect == 0) {
            if (BaseInput.isPointerAction(1, button_LookReturn[0], button_LookReturn[1], button_LookReturn[2], button_LookReturn[3])) {
                Look_MainIDx = 0;
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
            }
            if (BaseInput.isSingleKeyPressed(1)) {
                if (Look_MainIDx == 1) {
                    Look_MainIDx = 0;
                } else if (Look_MainIDx == 0) {
                    Look_MainIDx = 1;
                }
                BaseInput.clearState();
            }
            if (BaseInput.isSingleKeyPressed(2)) {
                if (Look_MainIDx == 1) {
                    Look_MainIDx = 0;
                } else if (Look_MainIDx == 0) {
                    Look_MainIDx = 1;
                }
                BaseInput.clearState();
            }
            if (BaseInput.isSingleKeyPressed(65536)) {
                BaseInput.clearState();
                isSure = true;
            }
        }
        if (isSure || runButtonSelect == 2) {
            if (Look_MainIDx == 0) {
                idx = 0;
            }
        }
        return idx;
    }

    static void drawCountryCoolectSure() {
        // The title shows "collecting online" until MaxCoin is not 0.
        if (MaxCoin == 0) {
            RoleManager.drawSmallSecondUI(SentenceExtraction.getSentenceByTitle(266, "di_联网征收中", (String[][]) null));// 联网征收中
        } else {
            RoleManager.drawSmallSecondUI((short) 3319);
        }
        if (MaxCoin == 0) {
            isReq = true;
        } else {
            isReq = false;
        }
        String key = "";
        if (isReq) {
            key = SentenceExtraction.getSentenceByTitle(219, "di_请求中", (String[][]) null);// 请求中
        } else {
            // A null CountryResultStr falls back to the "unknown" sentence, so no null text is
            // ever drawn.
            key = CountryResultStr;
            if (key == null) {
                key = SentenceExtraction.getSentenceByTitle(185, "di_未知", (String[][]) null);// 未知结果
            }
        }

        int UI_X = UtilAPI.ComSecondUI_X + 5;// 大小
        // The text box is moved down by half of the panel's top quarter plus the height of one
        // type-9 button, so it stays clear of the smaller popup header.
        int infoBox_Y = UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933, 0) + (UtilAPI.ComSecondUI_H / 4 + UtilAPI.getButtonHeight(9)) / 2;
        int infoBox_W = BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2;
        int height = UtilAPI.ComSecondUI_H * 3 / 4 - UtilAPI.getButtonHeight(9) - BH - 8;
        UtilAPI.drawBox(5, UI_X, infoBox_Y, infoBox_W, height);
        UtilAPI.drawStokeTextRect(key, UI_X + 5, infoBox_Y + 5, UI_X + 5, infoBox_Y + 5, infoBox_W - 10, height, UIHandler.SysFontColor[0], 0);

        UtilAPI.drawButton(button_LookReturn[0], button_LookReturn[1], 8, button_LookReturn[2], 2547, Look_MainIDx == 0);
    }


    /**
     * Sets up the scrolling description screen. The InfoPanel gets the text area, and its content
     * height comes from the wrapped height of the key text.
     */
    static void initDretination(String key) {
        int BUTTON_W = GAP_X * 2 + 40;
        int BUTTON_H = UtilAPI.getButtonHeight(8);
        Dretinationreturn = new int[]{UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - BUTTON_W - 5,//
                UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BUTTON_H, BUTTON_W, BUTTON_H};

        int infoBox_Y = UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933, 0);
        int height = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BUTTON_H//
                - 20 - infoBox_Y;
        dretination_idx = 0;
        UIHandler.isDrawAlph = true;

        dretination = key;
        short[] rect = {(short) (UtilAPI.ComSecondUI_X + 5), (short) (infoBox_Y + 5), (short) (BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2),
                (short) height};
        InfoPanel.newInfoPanel(Infopanel_Common, rect);
        // The wrap width is taken from BOX_W. drawDretination uses a width based on the screen
        // instead.
        int stringHeight = UtilAPI.getStringInRectHeight(key, BOX_W - 10);
        InfoPanel.setSize(Infopanel_Common, rect[2], stringHeight);
    }

    /**
     * Returns 0 when the caller should close this screen. Otherwise it returns -1 and may change
     * RoleManager.prostatus or statusCity directly. The checks run in a fixed order: city manager
     * first, then role, then isdreation, and finally the fallback to city state 0.
     */
    static int runDretination() {
        int idx = -1;
        int runButtonSelect = UtilAPI.runButtonSelect();
        boolean isSure = false;
        if (runButtonSelect == 0) {
            if (BaseInput.isPointerAction(1, Dretinationreturn[0], Dretinationreturn[1], Dretinationreturn[2], Dretinationreturn[3])
                    || BaseInput.isSingleKeyPressed(262144)) {
                dretination_idx = 0;
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
            }
            // The input state is cleared below, inside the confirm branch, so a 65536 press that
            // comes in with no confirm still reaches InfoPanel.run.
            if (BaseInput.isSingleKeyPressed(65536)) {
                isSure = true;
            }
            // Scroll input is passed on only when no button animation is running.
            InfoPanel.run(Infopanel_Common, 3);
        }

        if (isSure || runButtonSelect == 2) {
            BaseInput.clearState();
            if (dretination_idx == 0) {
                if (RoleManager.isCityManager) {
                    idx = 0;
                } else if (RoleManager.isROLE) {
                    RoleManager.prostatus = 20;
                } else if (isdreation) {
                    idx = 0;
                } else {
                    statusCity = 0;
                }
            }
        }
        return idx;
    }

    static void drawDretination() {
        if (isdreation) {
            UIHandler.drawComSecondUI((short) 3284);
        } else {
            UIHandler.drawComSecondUI((short) 2659);
        }

        int BUTTON_H = UtilAPI.getButtonHeight(8);
        int UI_X = UtilAPI.ComSecondUI_X + 5;
        int Infopanel_Y = UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933, 0);
        int height = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BUTTON_H//
                - 20 - Infopanel_Y;

        // Element 5 of the panel position is the scroll offset. The text's y position moves up by
        // this amount while the clip area stays fixed.
        int scrollY = InfoPanel.getPosInfo(Infopanel_Common)[5];// 滚动偏移
        UtilAPI.drawBox(5, UI_X, Infopanel_Y, BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2, height);

        String txtDesc = dretination;
        int UI_W = BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2;
        UtilAPI.drawStokeTextRect(txtDesc, UI_X + 5, Infopanel_Y + 5 - scrollY, UI_X + 5, Infopanel_Y + 5, UI_W - 15, height - 15, UIHandler.SysFontColor[0], 0);
        // The scroll bar is drawn 8 pixels inside the right edge of the box.
        InfoPanel.drawScroll(Infopanel_Common, UI_X + BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2 - 8, Infopanel_Y + 2, height - 4);
        UtilAPI.drawButton(Dretinationreturn[0], Dretinationreturn[1], 8, Dretinationreturn[2], 2547, dretination_idx == 0);
    }

    /**
     * Sets up the owner screen with three buttons on the bottom row. Details is on the left and
     * twice as wide, return is on the right, and confirm is placed between them.
     */
    static void initCityOwerComp() {
        int gap_x = GAP_X;
        int BUTTON_W = gap_x * 2 + 40;
        int BUTTON_W2 = gap_x * 2 + 80;
        int buttonHeight = UtilAPI.getButtonHeight(8);
        int infoBox_X = UtilAPI.ComSecondUI_X + 5;
        int infoBox_W = UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W;
        // These two calls have no effect here because their return values are thrown away.
        BaseRes.getResHeight(2933, 0);
        BasePaint.getFontHeight();

        button_LookReturn = new int[]{UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - BUTTON_W - 5//
                , UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - buttonHeight,//
                BUTTON_W, buttonHeight};
        // The x position is the midpoint of two values, the end of the details button and a point
        // near the right edge. Note that infoBox_W here is an absolute x position and not a width.
        button_SureComp = new int[]{(infoBox_X + BUTTON_W2 + infoBox_W - BUTTON_W - 10 - BUTTON_W) / 2,//
                UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - buttonHeight,//
                BUTTON_W, buttonHeight};
        button_CompDetail = new int[]{UtilAPI.ComSecondUI_X + 5//
                , UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - buttonHeight, BUTTON_W2, buttonHeight};

        Look_MainIDx = 0;
        UIHandler.isDrawAlph = true;
        Fix_Mainidx = 0;
    }

}
