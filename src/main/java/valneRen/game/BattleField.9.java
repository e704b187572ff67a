package valneRen.game;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.conn.PacketBuffer;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;

/**
 * 战场
 */
public class BattleField {
    static boolean isBattle = false;
    static boolean isOpen = false;
    static byte status = 0;
    static int indiana_idx = 0;
    static int CityFlag = 0;
    static long[] grab_id;
    static long[] grab_remainTime;
    static String[] grab_name;
    static byte[] grab_state;
    static public short[][] gene_Page;
    static int page;
    static int BattleInfo_idx = 0;
    static public String[][] today_title;
    static public String[][] today_adword;
    static public String[][][] today_roleInfo;
    static int Todayidx_sel = 0;
    static int TodayScoreSecond_sel = 0;
    //标准字体高度
    static int FontH = BasePaint.getFontHeight();
    static int CityLength;
    //选择城市焦点
    static int ChooseCityindiana_sel = 0;
    static int CleanTimeStatus = 0;
    static int title_panel;
    static String BattleInfoList;
    //====================================================
    static int BOX_W = UtilAPI.ComSecondUI_W - 15;
    static int BOX_H;
    //===================================================
    //界面状态
    static byte InDianaStatusMain;
    static byte InDianaStatusNoOpen;
    static byte InDianaStatusOpen;
    static byte InDianaStatusDrenation;
    static byte InDianaStatusLastResult;
    static byte statusMain = 1;
    static byte IndianaOpenStatus = 0;
    static byte InDianaStatus;
    static int[] indianaButton_return;
    static int[] indianaButton_drenation;
    static int[] indianaButton_LastResult;
    static String InDianaList;
    static String NoOpenList;
    //城市坐标
    static short[] Citypos;
    static String InDianaDrenation;
    static String LastResultStr;
    static byte preaskid;
    static boolean asktype;
    static int strHeight;
    static int BW;
    static int BH;

    /**
     * Draws the general-info list for the chosen day and sub-tab. today_title, today_adword and
     * today_roleInfo must be filled for Todayidx_sel and TodayScoreSecond_sel before this runs.
     */
    static void drawCheckBattleInfo() {
        UIHandler.drawComSecondUI((short) 3222);
        CommandList.draw(BattleInfoList, BattleInfo_idx == 1, false);
        short listX = ItemList.getPosInfo(BattleInfoList)[0];
        short listY = ItemList.getPosInfo(BattleInfoList)[1];
        short listW = ItemList.getPosInfo(BattleInfoList)[2];
        short listH = ItemList.getPosInfo(BattleInfoList)[3];
        String title = today_title[Todayidx_sel][0] + "\n" + today_adword[Todayidx_sel][TodayScoreSecond_sel];
        UtilAPI.drawBox(5, listX, UtilAPI.ComSecondUI_CONTENT_Y + 2, listW + 5, title_panel + 2);
        int textX = listX + 5;
        int titleTop = UtilAPI.ComSecondUI_CONTENT_Y + 5;
        int titleY = (title_panel - strHeight) / 2 + titleTop;
        UtilAPI.drawStokeTextRect(title, textX, titleY, textX, titleTop + (title_panel - strHeight) / 2, listW,
                title_panel, 8321219, 0);
        String[][] string = (String[][]) null;
        UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(81, "di_\u5c06\u9886\u4fe1\u606f", string), listX,
                UtilAPI.ComSecondUI_CONTENT_Y + 5 + title_panel, 0, 10092339);
        if (ItemList.getItemNum(BattleInfoList) <= 0) {
            UtilAPI.drawBox(5, listX, listY, listW, listH);
            UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(5, "di_\u5217\u8868\u4e3a\u7a7a", string),
                    textX, listY + 10, 8321219, 0, 0);
        } else {
            BaseUtil.getScreenW();
            UIHandler.drawDownLine();
            ItemList.drawScroll(BattleInfoList, listX + listW, listY, listH);
            // Worked example: a content height of 200 over 4 items gives 200/4-3 = 47px per item.
            // getItemNum is checked above to be positive, so the division never divides by zero.
            int itemH = ItemList.getPosInfo(BattleInfoList)[5] / ItemList.getItemNum(BattleInfoList) - 3;
            short scrollY = ItemList.getPosInfo(BattleInfoList)[4];
            int[] clip = BasePaint.getClip();
            BasePaint.setClip(listX, listY - 3, listW, listH);
            for (int idx = 0; idx < ItemList.getItemNum(BattleInfoList); idx++) {
                int itemPos = ItemList.getItemPos(BattleInfoList, idx);
                // 只绘制可见区域内的条目
                if (itemPos + itemH - scrollY > 0 && itemPos - scrollY <= listH) {
                    boolean selected = ItemList.getSelectIdx(BattleInfoList) == idx && BattleInfo_idx == 0;
                    int itemY = listY + itemPos - scrollY;
                    UtilAPI.drawBox(5, listX, itemY, listW, itemH);
                    // The text clip is limited to the part of the item inside the list box. An
                    // item cut off at the top starts its clip at listY, and one cut off at the
                    // bottom loses what lies past listY+listH.
                    int clipY = itemY < listY ? listY : itemY;
                    int listBottom = listY + listH;
                    int clipH = clipY + itemH > listBottom ? listBottom - clipY : itemH;
                    String info = "" + today_roleInfo[Todayidx_sel][TodayScoreSecond_sel][idx];
                    int infoX = textX + 5;
                    UtilAPI.drawStokeTextRect(info, infoX, (itemH - FontH * 2) / 2 + itemY, infoX, clipY, listW,
                            clipH, 8321219, 0);
                    if (selected) {
                        UtilAPI.drawBox(3, listX - 2, itemY - 3, listW + 4, itemH + 6);
                    }
                }
            }
            BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
        }
    }

    /**
     * Sends an empty-bodied request 6424. It records which state to enter and which state field to
     * set (asktype true means InDianaStatus) once RespInDianaDrenation arrives.
     */
    static void ReqInDianaDrenation(byte preaskid, boolean asktype) {
        BaseIO.openDos("ReqInDiaNaDrenation");
        byte[] data = BaseIO.dos2DataArray("ReqInDiaNaDrenation");
        BaseIO.closeDis("ReqInDiaNaDrenation");
        PacketBuffer.addSendPacket((short) 6424, data);
        BattleField.preaskid = preaskid;
        BattleField.asktype = asktype;
        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(55, "di_\u8054\u7f51\u83b7\u53d6\u4fe1\u606f",
                (String[][]) null));
    }

    /**
     * Reply to 6424. It caches the text, closes the waiting tip and moves to the state saved by
     * ReqInDianaDrenation.
     */
    public static void RespInDianaDrenation(String pack) {
        InDianaDrenation = BaseIO.readUTF(pack);
        UtilAPI.setIsTip(false);
        if (asktype) {
            InDianaStatus = preaskid;
        } else {
            IndianaOpenStatus = preaskid;
        }
        initDrenation(InDianaDrenation);
    }

    static void setIsOpen(boolean isOpen) {
        BattleField.isOpen = isOpen;
    }

    static void setIsBattle(boolean isBattle) {
        BattleField.isBattle = isBattle;
    }

    public static void initIndiana() {
        InDianaStatus = InDianaStatusMain;
        initInDianaMain();
    }

    static void setCleanTime(int cleanTime) {
        CleanTimeStatus = cleanTime;
    }

    /**
     * Runs one frame of the Indiana screen for whichever sub-state InDianaStatus holds. It returns
     * -1 while the screen stays open. In the main state it returns the button code 1-3 after
     * acting on it. The InDianaStatus* fields are never assigned here, so they keep their default
     * of 0 unless set elsewhere; while they are equal, only the first branch is ever reached.
     */
    public static int runIndiana() {
        int result;
        if (InDianaStatus == InDianaStatusMain) {
            result = runInDianaMain();
            if (result == 0) {
                // grab_remainTime and grab_state are indexed by the list selection. This assumes
                // the grab arrays hold at least as many entries as InDianaList has items.
                if (grab_remainTime != null) {
                    setIsOpen(grab_remainTime[ChooseCityindiana_sel] >= 0L
                            && grab_state[ChooseCityindiana_sel] == 1);
                } else {
                    setIsOpen(false);
                }
                // An open city requests page 1 of its details and stays in the current state until
                // the reply arrives. Any other city switches straight to the open view.
                if (isOpen) {
                    page = 1;
                    reqGrabCityDetail(grab_id[ChooseCityindiana_sel], 1);
                    UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53,
                            "di_\u8054\u7f51\u6570\u636e\u8bf7\u6c42", (String[][]) null));
                } else {
                    InDianaStatus = InDianaStatusOpen;
                    initInDianaOpen();
                }
                return -1;
            }
            if (result == 1) {
                // InDianaDrenation is only requested once. A non-empty cached text is reused.
                // Calling equals here throws if the field is still null, so it must be set to ""
                // before the first button press.
                if (InDianaDrenation.equals("")) {
                    ReqInDianaDrenation(InDianaStatusDrenation, true);
                } else {
                    InDianaStatus = InDianaStatusDrenation;
                    initDrenation(InDianaDrenation);
                }
            } else if (result == 2) {
                LastResultStr = "";
                reqGrabReport();
                UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53,
                        "di_\u8054\u7f51\u6570\u636e\u8bf7\u6c42", (String[][]) null));
            } else if (result == 3) {
                status = statusMain;
                initMain();
            }
        } else if (InDianaStatus == InDianaStatusDrenation) {
            result = runDrenation();
            if (result == 0) {
                InDianaStatus = InDianaStatusMain;
                return -1;
            }
        } else if (InDianaStatus == InDianaStatusNoOpen) {
            result = runInDianaNoOpen();
            if (result == 0) {
                return -1;
            }
            if (result == 1) {
                // 上一页
                if (page != 1) {
                    page--;
                    ItemList.delAllItem(NoOpenList);
                    reqGrabCityDetail(grab_id[ChooseCityindiana_sel], page);
                }
            } else if (result == 2) {
                // 下一页
                if (page != gene_Page[ChooseCityindiana_sel][1]) {
                    page++;
                    ItemList.delAllItem(NoOpenList);
                    reqGrabCityDetail(grab_id[ChooseCityindiana_sel], page);
                }
            } else if (result == 3) {
                // The entry box is pre-filled with the current page. The remaining arguments are
                // passed through to BaseInput as they stand.
                BaseInput.showText("compage",
                        SentenceExtraction.getSentenceByTitle(115, "di_\u6807\u9898\u8f93\u5165\u9875\u7801",
                                (String[][]) null), "" + page, 0, 1, 5, 1, false);
            } else if (result == 4) {
                InDianaStatus = InDianaStatusMain;
            }
        } else if (InDianaStatus == InDianaStatusOpen) {
            return runInDianaOpen();
        } else if (InDianaStatus == InDianaStatusLastResult) {
            result = runDrenation();
            if (result == 0) {
                InDianaStatus = InDianaStatusMain;
                return -1;
            }
        } else {
            return -1;
        }
        return result;
    }

    /**
     * Draw counterpart of runIndiana. The state numbers must match the ones runIndiana switches
     * on.
     */
    public static void drawIndiana() {
        if (InDianaStatus == InDianaStatusMain) {
            drawInDianaMain();
        } else if (InDianaStatus == InDianaStatusDrenation) {
            drawDrenation((short) 3207, null);
        } else if (InDianaStatus == InDianaStatusNoOpen) {
            drawInDianaNoOpen();
        } else if (InDianaStatus == InDianaStatusOpen) {
            drawInDianaOpen();
        } else if (InDianaStatus == InDianaStatusLastResult) {
            drawDrenation((short) 3208, null);
        }
    }

    /**
     * Lays out the three buttons on one row BH+5 above the panel's bottom edge. Return sits at the
     * right and drenation at the left, each BW wide.
     */
    static void initInDianaMain() {
        grab_name = null;
        CityFlag = 0;
        int buttonY = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BH - 3;
        indianaButton_return = new int[]{UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - BW - 5, buttonY, BW, BH};
        indianaButton_drenation = new int[]{UtilAPI.ComSecondUI_X + 5, buttonY, BW, BH};
        // 居中于左右两个按钮之间
        indianaButton_LastResult = new int[]{
                (UtilAPI.ComSecondUI_X + 5 + BW + indianaButton_return[0] - BW * 2) / 2, buttonY, BW * 2, BH};
        // Dropping the list forces flushIndiana to rebuild it with the current CityLength.
        ItemList.destroy(InDianaList);
        Citypos = new short[]{(short) (UtilAPI.ComSecondUI_X + 5), (short) (UtilAPI.ComSecondUI_CONTENT_Y + 5),
                (short) BOX_W, (short) (BOX_H - 5)};
        indiana_idx = 0;
    }

    /**
     * Builds InDianaList only when newItemList returns 0, i.e. on a fresh creation. Each later
     * call then leaves the existing items alone, three font lines tall each.
     */
    static void flushIndiana() {
        short[] pos = new short[]{(short) (UtilAPI.ComSecondUI_X + 5), (short) (UtilAPI.ComSecondUI_CONTENT_Y + 5),
                (short) BOX_W, (short) BOX_H};
        int itemH = FontH * 3;
        if (ItemList.newItemList(InDianaList, pos) == 0) {
            for (int i = 0; i < CityLength; i++) {
                ItemList.addItem(InDianaList, itemH);
            }
        }
    }

    /**
     * Main-screen input handling. indiana_idx 0 means the city list has focus, and 1/2/3 are the
     * drenation, last result and return buttons.
     */
    static int runInDianaMain() {
        // A refresh is started when a grab state changes, or when nothing has loaded yet. CityFlag
        // = CityLength marks the request as sent, which stops it from being resent every frame
        // while grab_name is still null.
        if (grab_name != null && isGrabStateUpdate()) {
            setCleanTime(0);
            setGrabIdxExport((byte) 0);
            reqGrabCityInfo();
            CityFlag = CityLength;
        }
        if (grab_name == null && CityFlag == 0) {
            setCleanTime(0);
            setGrabIdxExport((byte) 0);
            reqGrabCityInfo();
            CityFlag = CityLength;
        } else {
            flushIndiana();
        }
        int buttonState = UtilAPI.runButtonSelect();
        ChooseCityindiana_sel = ItemList.getSelectIdx(InDianaList);
        boolean confirmed = false;
        if (buttonState == 0) {
            if (BaseInput.isPointerAction(1, indianaButton_return[0], indianaButton_return[1],
                    indianaButton_return[2], indianaButton_return[3]) || BaseInput.isSingleKeyPressed(262144)) {
                indiana_idx = 3;
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
            } else if (BaseInput.isPointerAction(1, indianaButton_drenation[0], indianaButton_drenation[1],
                    indianaButton_drenation[2], indianaButton_drenation[3])
                    || BaseInput.isSingleKeyPressed(131072)) {
                indiana_idx = 1;
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
            } else if (BaseInput.isPointerAction(1, indianaButton_LastResult[0], indianaButton_LastResult[1],
                    indianaButton_LastResult[2], indianaButton_LastResult[3])) {
                indiana_idx = 2;
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
            } else if (indiana_idx != 0) {
                // Key 1 moves focus left and key 2 moves it right, clamped to 1..3. Leaving button
                // 1 this way gives focus to the list (0).
                if (BaseInput.isSingleKeyPressed(1)) {
                    if (indiana_idx == 1) {
                        indiana_idx = 0;
                    } else {
                        indiana_idx--;
                    }
                    BaseInput.clearState();
                } else if (BaseInput.isSingleKeyPressed(2)) {
                    if (indiana_idx != 3) {
                        indiana_idx++;
                    }
                    BaseInput.clearState();
                } else if (BaseInput.isSingleKeyPressed(65536)) {
                    BaseInput.clearState();
                    confirmed = true;
                }
            }
        }
        // runItemList results: the item count means the list was left at its end, so focus goes to
        // the drenation button. Values of -100 or below return focus to the list. Values of 10000
        // or above confirm the selected city.
        int itemResult = ItemList.runItemList(InDianaList, 3);
        if (ItemList.getItemNum(InDianaList) != 0) {
            if (itemResult == ItemList.getItemNum(InDianaList)) {
                if (ItemList.getItemNum(InDianaList) - 1 == ItemList.getItemNum(InDianaList) - 1) {
                    indiana_idx = 1;
                }
            } else if (itemResult <= -100) {
                indiana_idx = 0;
            } else if (itemResult >= 10000) {
                indiana_idx = 0;
                confirmed = true;
            }
        }
        if (grab_name == null) {
            UtilAPI.showHourGlass();
        }
        // A confirm, or button state 2 from runButtonSelect, turns the focused element into the
        // return code.
        if (confirmed || buttonState == 2) {
            if (indiana_idx == 0) {
                return 0;
            }
            if (indiana_idx == 1) {
                return 1;
            }
            if (indiana_idx == 2) {
                return 2;
            }
            if (indiana_idx == 3) {
                return 3;
            }
        }
        return -1;
    }

    static void drawInDianaMain() {
        // While grab_name is null the list area shows the request-pending text instead of items.
        boolean loading = grab_name == null;
        UIHandler.drawComSecondUI((short) 3195);
        short listX = Citypos[0];
        short listY = Citypos[1];
        short listW = Citypos[2];
        short listH = Citypos[3];
        if (ItemList.getItemNum(InDianaList) > 0 && !loading) {
            BaseUtil.getScreenW();
            UIHandler.drawDownLine();
            ItemList.drawScroll(InDianaList, listX + listW, listY, listH);
            // The item height is the total content height shared equally among the items, minus a
            // 3px gap. Worked example: 300/5-3 = 57.
            int itemH = ItemList.getPosInfo(InDianaList)[5] / ItemList.getItemNum(InDianaList) - 3;
            short scrollY = ItemList.getPosInfo(InDianaList)[4];
            int[] clip = BasePaint.getClip();
            BasePaint.setClip(listX, listY - 3, listW, listH);
            for (int idx = 0; idx < ItemList.getItemNum(InDianaList); idx++) {
                int itemPos = ItemList.getItemPos(InDianaList, idx);
                // 只绘制可见区域内的条目
                if (itemPos + itemH - scrollY > 0 && itemPos - scrollY <= listH) {
                    boolean selected = ItemList.getSelectIdx(InDianaList) == idx && indiana_idx == 0;
                    int itemY = itemPos + listY - scrollY;
                    UtilAPI.drawBox(5, listX, itemY, listW, itemH);
                    int detailX = listX - 2;
                    drawInDianaDetail(idx, detailX, itemY, listW, itemH);
                    if (selected) {
                        UtilAPI.drawBox(3, detailX, itemY - 3, listW + 4, itemH + 6);
                    }
                }
            }
            BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
        } else {
            UtilAPI.drawBox(5, listX, listY, listW, listH);
            UtilAPI.drawStokeText(loading
                            ? SentenceExtraction.getSentenceByTitle(53, "di_\u8054\u7f51\u6570\u636e\u8bf7\u6c42",
                            (String[][]) null)
                            : SentenceExtraction.getSentenceByTitle(5, "di_\u5217\u8868\u4e3a\u7a7a", (String[][]) null),
                    listX + 5, listY + 10, 8321219, 0, 0);
        }
        UtilAPI.drawButton(indianaButton_return[0], indianaButton_return[1], 8, indianaButton_return[2], 2547,
                indiana_idx == 3);
        UtilAPI.drawButton(indianaButton_drenation[0], indianaButton_drenation[1], 8, indianaButton_drenation[2], 2659,
                indiana_idx == 1);
        UtilAPI.drawButton(indianaButton_LastResult[0], indianaButton_LastResult[1], 8, indianaButton_LastResult[2],
                3208, indiana_idx == 2);
    }
}
