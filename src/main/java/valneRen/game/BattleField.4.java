package valneRen.game;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.ItemList;

public class BattleField {
    static byte status;
    static byte statusMain = 1;
    static byte statusPoint;
    //上个界面状态
    static byte ClearanceStatus;

    //冲点 界面部分
    static int PointContinuCount;
    static int PointContinuStatus;
    static int PointContinu_idx;
    static int[] PointContinubutton_return;
    static int[] button_PointContinDreanation;

    //进度详细内容
    static byte UseUpStatusMain;
    static byte UseUpStatusTodayScore;
    static byte UseUpStatusDrenation;
    static byte UseUpStatusCheckChallge;
    static byte UseUpStatusBattleInfo;
    static byte UseUpStatusBattleProcess;
    static byte UseUpStatus;
    //帮助内容
    static String PointDrenation;

    static int FontH = BasePaint.getFontHeight();
    static int BOX_W = UtilAPI.ComSecondUI_W - 15;
    static int BOX_H;
    static int BW2;
    static int BW;
    static int BH;
    static int colorWhite;
    static int[] bFontColor;


    //选择列表
    static String CommonList;
    static int CommonList_idx;
    static int Todayidx_sel;
    static int[] buttonChallge_return;


    //当日赛况概览  挑战赛
    static int TodayScoreSecond_sel;
    static int CommonListStatus;
    static int TodayStatus;
    static int TodayScore_sel;
    static int TodayIdx_Status;
    static int[] button_TodayScore;
    public static long[][] today_mailId;
    public static int today_sel;
    public static String[][] today_title;
    public static String[][] today_levelname;
    public static String[][] today_guard;
    public static String[][] today_resutl;

    static void setPointContinuCount(int count) {
        PointContinuCount = count;
    }

    public static void initPointContinuMain() {
        if (PointContinuStatus == 0) {
            initUseUp();
        } else if (PointContinuStatus == 1) {
            initContinuPoint();
        } else if (PointContinuStatus == 2) {
            initPointBattling();
        }
    }

    /**
     * Returns -1 while this screen stays open. When the use-up sub-screen returns 0, this switches
     * the outer state to the main screen and re-inits it, then swallows the 0 so the caller does
     * not also act on it.
     */
    public static int runPointContinuMain() {
        int ret = -1;
        if (PointContinuStatus == 0) {
            ret = runUseUp();
            if (ret == 0) {
                status = statusMain;//返回主界面
                initMain();
                ret = -1;
            }
        } else if (PointContinuStatus == 1) {
            ret = runContinuPoint();
        } else if (PointContinuStatus == 2) {
            ret = runPointBattling();
        }
        return ret;
    }

    public static void drawPointContinuMain() {
        if (PointContinuStatus == 0) {
            drawUseUp();
        } else if (PointContinuStatus == 1) {
            drawContinuPoint();
        } else if (PointContinuStatus == 2) {
            drawPointBattling();
        }
    }

    public static void initUseUp() {
        // Remembers which screen was open before, so the sub-screens can be left again the same
        // way. UseUpStatus is then reset so every entry starts on the main page.
        ClearanceStatus = statusPoint;//保存上个界面状态
        UseUpStatus = UseUpStatusMain;//进入主界面
        initPointContinu();
    }

    public static int runUseUp() {
        int ret = -1;
        /** 主界面 */
        if (UseUpStatus == UseUpStatusMain) {
            //运行按钮
            ret = runPointContinu();
            //返回键
            if (ret == 0) {
                return 0;
            } else if (ret == 1) {
                reqHurdleMail();
                UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null));
            } else if (ret == 2) {
                UseUpStatus = UseUpStatusDrenation;
                initDrenation(PointDrenation);
            }
        }
        /** 当日赛况 */
        else if (UseUpStatus == UseUpStatusTodayScore) {
            ret = runCommonList();
            if (ret == 1) {
                UseUpStatus = UseUpStatusMain;//返回上一页
                ret = -1;
            } else if (ret == 0) {
                ClearanceStatus = statusPoint;//保存上个界面状态
                UseUpStatus = UseUpStatusCheckChallge;
                // Status 1 builds the second-level list. Its row count comes from
                // today_guard[TodayScore_sel], so TodayScore_sel must still hold the row chosen on
                // the first level when this runs.
                initCommonList(1);
                ret = -1;
            }
        }
        /** 帮助说明 */
        else if (UseUpStatus == UseUpStatusDrenation) {
            ret = runDrenation();
            //返回键
            if (ret == 0) {
                UseUpStatus = UseUpStatusMain;
                ret = -1;
            }
        }
        /** 战报排行 */
        else if (UseUpStatus == UseUpStatusCheckChallge) {
            ret = runCommonList();
            if (ret == 0) {
                UseUpStatus = UseUpStatusBattleInfo;
                initCheckBattleInfo();
                ret = -1;
            } else if (ret == 1) {
                UseUpStatus = UseUpStatusTodayScore;
                initCommonList(0);
            }
        }
        /** 战报信息 */
        else if (UseUpStatus == UseUpStatusBattleInfo) {
            ret = runCheckBattleInfo();
            if (ret == 0) {
                UseUpStatus = UseUpStatusBattleProcess;
                MessageManage.initBattleProcess(1);
                // The indices come from the two list levels. Todayidx_sel picks the day-summary
                // row and TodayScoreSecond_sel picks the row in the second-level list. Both must
                // still be in range for today_mailId when the detail is confirmed.
                reqCheckCourseOfCombat(today_mailId[Todayidx_sel][TodayScoreSecond_sel], 1);
                ret = -1;
            } else if (ret == 1) {
                UseUpStatus = UseUpStatusCheckChallge;
                ret = -1;
            }
        }
        /** 战斗过程 */
        else if (UseUpStatus == UseUpStatusBattleProcess) {
            ret = MessageManage.runBattleProcess();
            if (ret == 0) {
                UseUpStatus = UseUpStatusBattleInfo;
                ret = -1;
            }
        }
        return ret;
    }

    public static void drawUseUp() {
        /** 主界面 */
        if (UseUpStatus == UseUpStatusMain) {
            drawPointContinu();
        }
        /** 当日赛况 */
        else if (UseUpStatus == UseUpStatusTodayScore) {
            drawCommonList();
        }
        /** 帮助说明 */
        else if (UseUpStatus == UseUpStatusDrenation) {
            drawDrenation((short) 3192, null);
        }
        /** 战报排行 */
        else if (UseUpStatus == UseUpStatusCheckChallge) {
            drawCommonList();
        }
        /** 战报信息 */
        else if (UseUpStatus == UseUpStatusBattleInfo) {
            drawCheckBattleInfo();
        }
        /** 战斗过程 */
        else if (UseUpStatus == UseUpStatusBattleProcess) {
            MessageManage.drawBattleProcess();
        }
    }

    //------------------------------------------------------------------------------------------------------------------
    /**
     * 看点排名主界面
     */
    public static void initPointContinu() {
        // The button row sits 3 pixels above the bottom inset of the second-level frame. The
        // return, today-score and help buttons all share this y.
        int BTN_Y = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BH - 3;

        int[] values = new int[]{
                UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - BW - 5,
                BTN_Y,
                BW,
                BH};
        PointContinubutton_return = values;

        values = new int[]{
                (UtilAPI.ComSecondUI_X + BW2 + UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - BW - BW2) / 2,
                BTN_Y,
                BW,
                BH};
        button_TodayScore = values;

        values = new int[]{
                UtilAPI.ComSecondUI_X + 5,
                BTN_Y,
                BW2,
                BH};
        button_PointContinDreanation = values;

        PointContinu_idx = 0;
    }

    public static int runPointContinu() {
        int ret = -1;
        // A result of 0 from the shared button selector means it is idle and raw input is read
        // here. A result of 2 means a press was confirmed and is handled below together with the
        // OK key.
        int ret_Button = UtilAPI.runButtonSelect();

        //确认键
        boolean ok = false;
        //鼠标
        if (ret_Button == 0) {
            //返回
            if ((BaseInput.isPointerAction(1, PointContinubutton_return[0], PointContinubutton_return[1], PointContinubutton_return[2], PointContinubutton_return[3]) || BaseInput.isSingleKeyPressed(262144))) {
                PointContinu_idx = 0;
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
            } else if ((BaseInput.isPointerAction(1, button_PointContinDreanation[0], button_PointContinDreanation[1], button_PointContinDreanation[2], PointContinubutton_return[3]) || BaseInput.isSingleKeyPressed(131072))) {
                PointContinu_idx = 2;
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
            } else if (BaseInput.isPointerAction(1, button_TodayScore[0], button_TodayScore[1], button_TodayScore[2], button_TodayScore[3])) {
                PointContinu_idx = 1;
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
            }
            //键盘
            else if (BaseInput.isSingleKeyPressed(1)) {
                if (PointContinu_idx == 2) {
                    PointContinu_idx = 0;
                } else {
                    PointContinu_idx++;
                }
                BaseInput.clearState();
            } else if (BaseInput.isSingleKeyPressed(2)) {
                if (PointContinu_idx == 0) {
                    PointContinu_idx = 2;
                } else {
                    PointContinu_idx--;
                }
                BaseInput.clearState();
            } else if (BaseInput.isSingleKeyPressed(65536)) {
                ok = true;
                BaseInput.clearState();
            }
        }

        // Returns the focused index. 0 means back, 1 means today's scores and 2 means help.
        // Returns -1 when nothing was confirmed.
        if (ok || ret_Button == 2) {
            if (PointContinu_idx == 0) {
                return 0;
            } else if (PointContinu_idx == 1) {
                return 1;
            } else if (PointContinu_idx == 2) {
                return 2;
            }
        }
        return ret;
    }

    public static void drawPointContinu() {
        int x1 = UtilAPI.ComSecondUI_X + 5;
        int y1 = UtilAPI.ComSecondUI_CONTENT_Y + 5;
        //画界面
        UIHandler.drawComSecondUI((short) 3219);
        UtilAPI.drawBox(5, //通用
                x1, y1,
                BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2,
                UtilAPI.ComSecondUI_H - BH - 5 - 5 - BasePaint.getFontHeight() - 10
        );
        // 画对话框内容
        String s = SentenceExtraction.getSentenceByTitle(87, "di_次数已满1", null);
        UtilAPI.drawStokeTextRect(
                s,
                x1 + 5, y1 + 5,
                x1 + 5, y1 + 5,
                BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2 - 10, BaseUtil.getScreenH() / 2 - 15,
                bFontColor[colorWhite],
                0);
        //返回按钮
        UtilAPI.drawButton(
                PointContinubutton_return[0],
                PointContinubutton_return[1],
                8,
                PointContinubutton_return[2],
                2547,
                PointContinu_idx == 0
        );

        //帮助说明按钮
        UtilAPI.drawButton(
                button_PointContinDreanation[0],
                button_PointContinDreanation[1],
                8,
                button_PointContinDreanation[2],
                3192,
                PointContinu_idx == 2
        );
        //当日赛况按钮
        UtilAPI.drawButton(
                button_TodayScore[0],
                button_TodayScore[1],
                8,
                button_TodayScore[2],
                3214,
                PointContinu_idx == 1

        );
    }

    //------------------------------------------------------------------------------------------------------------------
    static void setTodayScoreStatus(int value) {
        TodayStatus = value;
    }

    public static void initCommonList(int status) {
        int ListY = UtilAPI.ComSecondUI_Y;
        BaseRes.getResHeight(2933, 0);
        // ListHeight, ButtonHight and the two bare getter calls feed nothing below. The list
        // rectangle comes only from BOX_W and BOX_H.
        int ListHeight = (UtilAPI.ComSecondUI_H / 4 + UtilAPI.getButtonHeight(9)) / 2;
        int ButtonHight = UtilAPI.ComSecondUI_H * 3 / 4;
        UtilAPI.getButtonHeight(9);

        BOX_W = UtilAPI.ComSecondUI_W - 15;
        BOX_H = UtilAPI.ComSecondUI_CONTENT_H - 15 - BH;
        int[] values = new int[]{
                UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - BW - 5,
                UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BH,
                BW,
                BH};
        buttonChallge_return = values;

        // Each row is two font lines tall, with a floor of 50 pixels so icons still fit with small
        // fonts.
        int ITEM_H = FontH * 2;
        if (ITEM_H <= 50) {
            ITEM_H = 50;
        }
        //创建列表
        ItemList.destroy(CommonList);
        short[] listInfo = {
                (short) (UtilAPI.ComSecondUI_X + 5),
                (short) (UtilAPI.ComSecondUI_CONTENT_Y + 5),
                (short) BOX_W,
                (short) BOX_H
        };

        //二级列表上方留出标题一行
        if (status == 1) {
            listInfo = new short[]{
                    (short) (UtilAPI.ComSecondUI_X + 5),
                    (short) (UtilAPI.ComSecondUI_CONTENT_Y + 5 + FontH + 5),
                    (short) BOX_W,
                    (short) (BOX_H - FontH - 5)
            };
        }

        int ret = ItemList.newItemList(
                CommonList,
                listInfo
        );
        if (ret == 0) {
            // Status 0 adds today_sel rows. Status 1 adds as many rows as there are guard entries
            // for the chosen day. If the count is zero, the list is empty and the draw code shows
            // the empty-list text.
            for (int i = 0; i < (status == 0 ? today_sel : today_guard[TodayScore_sel].length); i++) {
                ItemList.addItem(CommonList, ITEM_H);
            }
        }
        CommonListStatus = status;
        CommonList_idx = 0;
        TodayIdx_Status = status;
    }

    public static int runCommonList() {
        int ret = -1;
        int ret_Button = UtilAPI.runButtonSelect();
        boolean ok = false;
        // The current list selection is copied into both the first-level and second-level index
        // every frame. Todayidx_sel is only updated on the first level, so it keeps the chosen day
        // while the second level is open.
        int ret_List = ItemList.getSelectIdx(CommonList);
        TodayScoreSecond_sel = ret_List;
        TodayScore_sel = ret_List;
        if (TodayIdx_Status == 0) {
            //主界面
            Todayidx_sel = ret_List;
        }
        //鼠标
        if (ret_Button == 0) {
            if ((BaseInput.isPointerAction(1, buttonChallge_return[0], buttonChallge_return[1], buttonChallge_return[2], buttonChallge_return[3])) || BaseInput.isSingleKeyPressed(262144)) {
                CommonList_idx = 1;
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
            } else {
                //焦点在返回按钮上
                if (CommonList_idx != 0) {
                    //上下键
                    if (BaseInput.isSingleKeyPressed(1)) {
                        if (CommonList_idx == 0) {
                            CommonList_idx = 1;
                        } else if (CommonList_idx == 1) {
                            CommonList_idx = 0;
                        }
                        BaseInput.clearState();
                    } else if (BaseInput.isSingleKeyPressed(2)) {
                        if (CommonList_idx == 0) {
                            CommonList_idx = 1;
                        }
                        BaseInput.clearState();
                    } else if (BaseInput.isSingleKeyPressed(65536)) {
                        ok = true;
                        BaseInput.clearState();
                    }
                }
            }

            int ret_item = ItemList.runItemList(CommonList, 3);
            if (ItemList.getItemNum(CommonList) != 0) {
                // A result equal to the item count means the list was moved past its last row, so
                // focus moves down to the return button.
                if (ret_item == ItemList.getItemNum(CommonList)) {
                    int _sel = ItemList.getItemNum(CommonList) - 1;
                    if (_sel == ItemList.getItemNum(CommonList) - 1) {
                        CommonList_idx = 1;
                    }
                } else {
                    // Results of -100 or less are taken as a selection change inside the list,
                    // which pulls focus back onto the list. Results of 10000 or more are taken as
                    // a confirm on a row, which also sets ok.
                    if (ret_item <= -100) {
                        CommonList_idx = 0;
                        if (TodayIdx_Status == 0) {
                            Todayidx_sel = TodayScore_sel;
                        }
                    } else if (ret_item >= 10000) {
                        CommonList_idx = 0;
                        ok = true;
                        if (TodayIdx_Status == 0) {
                            Todayidx_sel = TodayScore_sel;
                        }
                        BaseInput.clearState();
                    }
                }
            }
        }

        if (ok || ret_Button == 2) {
            if (CommonList_idx == 0) {
                return 0;
            } else if (CommonList_idx == 1) {
                return 1; //返回
            }
        }
        return ret;
    }

    public static void drawCommonList() {
        short ItemListX = ItemList.getPosInfo(CommonList)[0];
        short ItemListY = ItemList.getPosInfo(CommonList)[1];
        short ItemListW = ItemList.getPosInfo(CommonList)[2];
        short ItemListH = ItemList.getPosInfo(CommonList)[3];
        if (CommonListStatus == 0) {
            UIHandler.drawComSecondUI((short) 3224);
        } else if (CommonListStatus == 1) {
            UIHandler.drawComSecondUI((short) 3223);

            // The title line uses the first-level day index, so it names the level the
            // second-level list belongs to.
            UtilAPI.drawString("【" + today_levelname[Todayidx_sel][0] + "】",
                    ItemListX, ItemListY - (FontH + 5),
                    0, 0xFF33);
        }

        if (ItemList.getItemNum(CommonList) <= 0) {
            UtilAPI.drawBox(5,
                    ItemListX,
                    ItemListY,
                    ItemListW,
                    ItemListH
            );
            UtilAPI.drawStokeText(
                    SentenceExtraction.getSentenceByTitle(5, "di_列表为空", null),
                    ItemListX + 5,
                    ItemListY + 10,
                    0x7EF8C3,
                    0, 0);
        } else {
            int X = BaseUtil.getScreenW();
            int X1 = UtilAPI.ComSecondUI_X;
            //小横线
            UIHandler.drawDownLine();
            ItemList.drawScroll(CommonList, ItemListX + ItemListW, ItemListY, ItemListH);

            // Row height is the total content height divided by the row count, minus 3 pixels as a
            // gap. The item count is checked as nonzero above, so the division is safe here.
            int h = ItemList.getPosInfo(CommonList)[5] / ItemList.getItemNum(CommonList) - 3;
            short offset = ItemList.getPosInfo(CommonList)[4];
            //画列表
            int[] clip = BasePaint.getClip();
            BasePaint.setClip(ItemListX, ItemListY, ItemListW, ItemListH);
            for (int i = 0; i < ItemList.getItemNum(CommonList); i++) {
                int itemY = ItemList.getItemPos(CommonList, i);
                // Only rows that overlap the visible area after the scroll offset are drawn.
                if (itemY + h - offset > 0 && itemY - offset <= ItemListH) {
                    int d = (ItemList.getSelectIdx(CommonList) == i && CommonList_idx == 0) ? 1 : 0;

                    itemY = itemY + ItemListY - offset;
                    UtilAPI.drawBox(5,
                            ItemListX,
                            itemY,
                            ItemListW,
                            h);
                    if (CommonListStatus == 0) {
                        drawTodayScoreDetail(i, ItemListX - 2, itemY, ItemListW, h);
                    } else {
                        drawTodayScoreSecondDetail(i, ItemListX - 2, itemY, ItemListW, h);
                    }
                    // The highlight frame is drawn 3 pixels larger on every side. It only appears
                    // while the list, not the return button, has focus.
                    if (d != 0) {
                        itemY = itemY - 3;
                        UtilAPI.drawBox(3,
                                ItemListX - 2,
                                itemY,
                                ItemListW + 4,
                                h + 6);
                    }
                }
            }
            BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
        }
        //返回
        UtilAPI.drawButton(
                buttonChallge_return[0],
                buttonChallge_return[1],
                8,
                buttonChallge_return[2],
                2547,
                CommonList_idx == 1
        );
    }

    //    说明：
//    当日赛况界面 详情
//    int i  赛况第几行
    static void drawTodayScoreDetail(int i, int ItemListX, int itemY, int ItemListW, int h) {
        short[] obj = new short[]{
                3188,
                3189,
                3190,
                3191,
                3177,
                3178,
                3179,
                3180,
                3181,
                3182
        };
        String[][] obj_sel = null;
        SentenceExtraction.getSentenceByTitle(88, "di_汉字一", obj_sel);
        SentenceExtraction.getSentenceByTitle(89, "di_汉字二", obj_sel);
        SentenceExtraction.getSentenceByTitle(90, "di_汉字三", obj_sel);
        SentenceExtraction.getSentenceByTitle(91, "di_汉字四", obj_sel);
        SentenceExtraction.getSentenceByTitle(92, "di_汉字五", obj_sel);
        SentenceExtraction.getSentenceByTitle(93, "di_汉字六", obj_sel);
        SentenceExtraction.getSentenceByTitle(94, "di_汉字七", obj_sel);
        SentenceExtraction.getSentenceByTitle(95, "di_汉字八", obj_sel);
        SentenceExtraction.getSentenceByTitle(96, "di_汉字九", obj_sel);
        SentenceExtraction.getSentenceByTitle(97, "di_汉字十", obj_sel);
        int boss_score[] = new int[]{
                1, 2, 3, 4, 5, 6, 7, 8, 9, 10
        };
        int num = 0;
        // Finds which icon to show by matching the row title against the generated "defeat level
        // j" text for levels 1 to 10. If nothing matches, num stays 0 and the first icon is used.
        for (int j = 0; j < obj.length; j++) {
            String s = (i + 1) + SentenceExtraction.getSentenceByTitle(98, "re_消灭", new String[][]{
                    {
                            "等级",
                            "" + boss_score[j]
                    }
            });
            if (today_title[i][0].equals(s)) {
                num = j;
            }
        }

        String result_hz = SentenceExtraction.getSentenceByTitle(99, "di_胜利", obj_sel);
        // The result shows failure if any entry in the row equals the failure text. Otherwise it
        // shows victory.
        for (int k = 0; k < today_resutl[i].length; k++) {
            if (today_resutl[i][k].equals(SentenceExtraction.getSentenceByTitle(100, "di_失败", obj_sel)))
                result_hz = SentenceExtraction.getSentenceByTitle(100, "di_失败", obj_sel);
        }

        //奖杯
        int BEIZI_H = BaseRes.getResHeight(obj[num], 0);
        int Boss_w = BaseRes.getResWidth(obj[num], 0);
        BaseRes.drawPng(obj[num],
                ItemListX + 5,
                itemY + (h - BEIZI_H) / 2,
                0);
        UtilAPI.drawString(
                today_levelname[i][0] + "(" + result_hz + ")",
                ItemListX + 7 + Boss_w + 5,
                itemY + (h - FontH) / 2,
                0, 0x7EF8C3);
    }
}
