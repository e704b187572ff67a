package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;

import valneRen.PageMain;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;

public class CountryManager {

    /**
     * Selects which sub-page runChange and drawChange dispatch to; any value outside 0, 2, 4, 6
     * and 7 makes runChange return -1 every frame and drawChange draw nothing.
     */
    public static byte changeStatus = 0; //0 普通的切换页面, 2 创建国家, 4 查看国家详情, 6 准备中, 7 创建规则
    //切换国家逻辑
    static boolean isReqChangeCountry = false;
    static boolean isReqCreateCountry = false;
    //切换国家ui
    static int status = 0;
    static byte changeInfo_mainidx = 0;
    static byte changeInfo_lableidx;
    static int BH = UtilAPI.getButtonHeight(8);
    static int BW;
    static int BW2;//按钮
    public static short SecondContPos[];//二级功能 区域坐标 0-3   x   y   w   h
    static short changeInfo_page = 0;
    static short changeInfo_pagemax = 0;
    //新国家数据
    static long newCountryId;
    static boolean newCountryIsSelf;
    static long newCountryToTime;
    //联盟申请ui数据
    static short allyapply_returnbtn[] = null;

    //被申请列表数据
    static boolean req_allyapply[];// 每个标签页是否正在请求数据
    //被申请列表UI数据
    static String allianceReq_CountryNames[][] = null;//被申请国家名字	
    static String allianceReq_CountryFlags[][] = null;//被申请国家旗帜	
    static long allianceReq_Time[][] = null;//结盟时间	
    static byte allyapply_mainidx = 0, allyapply_labelidx;

    //被申请页面

    /* 执行页面被申请页面*/
    public static int runAllyApply() {
        boolean btnBack = false;
        int state = UtilAPI.runButtonSelect();
        LablePanel.run("allyapply", 3);
        int labelId = LablePanel.getSelectIdx("allyapply");
        if (state == 0) {
            if (allyapply_labelidx == labelId) {
                int result = ItemList.runItemList("allyapply", (allyapply_mainidx == 0) ? 3 : 2);
                if (ItemList.getItemNum("allyapply") > 0 || allyapply_mainidx != 0) {
                    // A result equal to the item count means focus moved past the last item, which
                    // hands focus to the return button.
                    if (result == ItemList.getItemNum("allyapply") && allyapply_mainidx == 0) {
                        allyapply_mainidx = 0x1;
                    } else if (result <= -100) {
                        allyapply_mainidx = 0x0;
                        return -1;
                    } else if (result >= 10000) {
                        allyapply_mainidx = 0x0;
                        btnBack = true;
                    }
                } else {
                    allyapply_mainidx = 0x1;
                }

                if (BaseInput.isPointerAction(1, allyapply_returnbtn[0], allyapply_returnbtn[1], allyapply_returnbtn[2], allyapply_returnbtn[3])) {
                    allyapply_mainidx = 1;
                    UtilAPI.initButtonSelect();
                    BaseInput.clearState();

                } else if ((BaseInput.isSingleKeyPressed(1) || BaseInput.isSteadyKeyPressed(1)) && allyapply_mainidx == 1) {
                    allyapply_mainidx = 0;
                    BaseInput.clearState();

                } else if (BaseInput.isSingleKeyPressed(65536) && allyapply_mainidx == 1) {
                    BaseInput.clearState();
                    btnBack = true;

                } else if (BaseInput.isSingleKeyPressed(262144)) {
                    allyapply_mainidx = 1;
                    UtilAPI.initButtonSelect();
                    BaseInput.clearState();
                }
            } else if (allyapply_labelidx != labelId) {
                allyapply_labelidx = (byte) labelId;
                if (!req_allyapply[allyapply_labelidx]) {
                    ItemList.delAllItem("allyapply");
                    reqCountryAllianceReqList(allyapply_labelidx, 1);
                    req_allyapply[allyapply_labelidx] = true;
                }
            }
        }
        // The label index can be negative before a tab has been chosen, so it is clamped to 0
        // before indexing the request-flag array.
        byte index = allyapply_labelidx;
        if (index < 0) {
            index = 0;
        }
        if (req_allyapply[index]) {
            UtilAPI.showHourGlass();
        }

        // Returns 1 when the confirm or back input lands on a list item and 0 when it lands on the
        // return button; -1 means stay on this page.
        if ((state == 2 || btnBack) && allyapply_mainidx == 0) {
            return 1;

        } else if ((state == 2 || btnBack) && allyapply_mainidx == 1) {
            // Leaving from the return button discards both per-tab request flags, so the next
            // visit refetches each tab; the array is rebuilt with two entries, one per tab.
            req_allyapply = new boolean[]{
                false, false
            };
            return 0;
        }

        return -1;
    }

    //绘制页面接口
    public static void drawAllyApply() {
        UtilAPI.drawBox(6, UtilAPI.ComSecondUI_X + 1, UtilAPI.ComSecondUI_Y + UtilAPI.getButtonHeight(9) - 2, UtilAPI.ComSecondUI_W - 2, UtilAPI.getButtonHeight(4) + 3);
        UtilAPI.drawButton(UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y, 9, UtilAPI.ComSecondUI_W, 2829, false);

        LablePanel.draw("allyapply");
        //绘制返回按钮
        UtilAPI.drawButton(allyapply_returnbtn[0], allyapply_returnbtn[1], 8, allyapply_returnbtn[2], 2547, (allyapply_mainidx == 1));
        //申请请求列表绘制
        short x = ItemList.getPosInfo("allyapply")[0];
        short y = ItemList.getPosInfo("allyapply")[1];
        short w = ItemList.getPosInfo("allyapply")[2];
        short h = ItemList.getPosInfo("allyapply")[3];
        if (ItemList.getItemNum("allyapply") <= 0) {
            UtilAPI.drawBox(5, x, y, w, h);
            byte index = allyapply_labelidx;
            if (index < 0) {
                index = 0;
            }
            if (req_allyapply[index]) {
                UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null), x + 5, y + 10, 0x7ef8c3, 0x0, 0);
            } else {
                UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(5, "di_列表为空", null), x + 5, y + 10, 0x7ef8c3, 0x0, 0);
            }
        } else {
            //绘制滚动条
            ItemList.drawScroll("allyapply", x + w, y, h);
            // Item height is the list's total height divided by the item count, less 3 pixels of
            // spacing; for example a total of 300 with 5 items gives 57. The enclosing branch
            // guarantees the count is above zero.
            int itemh = ItemList.getPosInfo("allyapply")[5] / ItemList.getItemNum("allyapply") - 3;
            short downy = ItemList.getPosInfo("allyapply")[4];
            //绘制项目
            int rec[] = BasePaint.getClip();
            BasePaint.setClip(x, y - 3, w, h);
            for (int i = 0; i < ItemList.getItemNum("allyapply"); i++) {
                int py = ItemList.getItemPos("allyapply", i);
                // Only items that overlap the visible window after scrolling by downy are drawn;
                // the clip set above trims partial overlaps.
                if (py + itemh - downy > 0 && py - downy <= h) {
                    //当前项目是否被选择
                    boolean selected = ((ItemList.getSelectIdx("allyapply") == i) && (allyapply_mainidx == 0));
                    py = py + y - downy;
                    UtilAPI.drawBox(5, x, py, w, itemh);
                    //绘制国家自旗帜
                    short tmpIcon = World.getSystemCountryIcon(allianceReq_CountryFlags[allyapply_labelidx][i]);
                    tmpIcon = UtilAPI.getAsynchronousIcon(tmpIcon, 0);
                    int iw = BaseRes.getResWidth(tmpIcon, 0);
                    int ih = BaseRes.getResHeight(tmpIcon, 0);

                    BaseRes.drawPng(tmpIcon, x + 5, py - 3 + (itemh - ih) / 2, 0);

                    //绘制文字
                    String text = allianceReq_CountryNames[allyapply_labelidx][i] + "(" + allianceReq_CountryFlags[allyapply_labelidx][i] + ")";
                    UtilAPI.drawString((text), x + 10 + iw, py, 0, 0x7ef8c3);
                    //结盟时间
                    UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(496, "di_结盟时间", null), x + 10 + iw, py + 20, 0, 0x7ef8c3);
                    //绘制时间
                    UtilAPI.drawString(UtilAPI.getDataString(allianceReq_Time[allyapply_labelidx][i]), x + 10 + iw, py + 40, 0, 0x7ef8c3);

                    if (selected) {
                        UtilAPI.drawBox(3, x - 2, py - 3, w + 4, itemh + 6);
                    }
                }
            }
            // The saved clip is restored so later drawing is not confined to the list area.
            BasePaint.setClip(rec[0], rec[1], rec[2], rec[3]);
            UtilAPI.drawButton(x - 2, y + h, 10, w + 13, "", false);
        }
    }

    public static void initChange() {
        UIHandler.isDrawAlph = true;
        status = 6;
        // A transition is in progress only when a target country id is set and its switch time is
        // still in the future; otherwise the idle list page opens and requests page 1 of the
        // normal country list.
        if (newCountryId >= 0 && newCountryToTime > PageMain.getCurTime()) {
            //进行中
            changeStatus = 6;
            initPrepare();
        } else {
            //空闲
            changeStatus = 0;
            isReqChangeCountry = true;
            setReqNormalCountrySTA(1);
            reqNormalCountry(1, 0);

            initChangeInfo();
        }
    }

    /**
     * Returns 0 when the whole change page should close, otherwise -1. Sub-pages that return 0 go
     * back to the list page (changeStatus 0) instead of closing.
     */
    public static int runChange() {
        if (changeStatus == 0) {
            return runChangeInfo();
        } else if (changeStatus == 2) {
            int result = runCreate();
            if (result == 0) {
                changeStatus = 0;
            } else if (result == 1) {
                return 0;
            }
        } else if (changeStatus == 4) {
            int result = runCountryDetail();

            if (result == 0) {
                changeStatus = 0;
            } else if (result == 1) {
                return 0;
            }
        } else if (changeStatus == 6) {
            int result = runPrepare();
            if (result == 0) {
                // When the prepared country is the player's own, finishing preparation closes the
                // page; otherwise it returns to the list.
                if (newCountryIsSelf) {
                    return 0;
                } else {
                    changeStatus = 0;
                }
            }
        } else if (changeStatus == 7) {
            int result = runCreateRule();

            if (result == 0) {
                changeStatus = 0;
            }
        }

        return -1;
    }

    public static void drawChange() {
        if (changeStatus == 0) {
            drawChangeInfo();
        } else if (changeStatus == 2) {
            drawCreate();
        } else if (changeStatus == 4) {
            drawCountryDetail();
        } else if (changeStatus == 6) {
            drawPrepare();
        } else if (changeStatus == 7) {
            drawCreateRule();
        }
    }
    //切换国家信息赋值变量

    static long Countrylist_id[] = null;//国家id
    static String Countrylist_name[] = null;//国家名字	
    static String Countrylist_title[] = null;//头衔
    static String Countrylist_kingname[] = null;//国王名字	
    static short Countrylist_citynum[] = null;//城市地块数

    public static void initChangeInfo() {
        String softtext[] = {
            "changecountry_create",
            "changecountry_up",
            "changecountry_down",
            "changecountry_return",
            "changecountry_createRule"
        };//菜单文字
        int tabh = BaseRes.getResHeight(1876, 0);
        SecondContPos = new short[]{
            (short) (UtilAPI.ComSecondUI_X + 5), (short) (UtilAPI.ComSecondUI_CONTENT_Y + tabh + 5),
            (short) (UtilAPI.ComSecondUI_W - 15), (short) (UtilAPI.ComSecondUI_CONTENT_H - tabh - 10)
        };
        // Two tabs, each given a pair of resource ids; tab 0 lists existing countries and tab 1
        // lists countries being created, matching the request types 0 and 2 used below.
        short labletext[][] = {
            {
                (short)2381, (short)2380
            },
            {
                (short)2355, (short)2354
            },};
        //初始化table
        LablePanel.destory("changecountry");
        LablePanel.newLablePanel("changecountry", new short[]{
            (short) UtilAPI.ComSecondUI_X,
            (short) UtilAPI.ComSecondUI_CONTENT_Y,
            (short) UtilAPI.ComSecondUI_W,
            (short) UtilAPI.ComSecondUI_CONTENT_H
        });

        for (int i = 0; i < labletext.length; i++) {
            LablePanel.addTab("changecountry", labletext[i], "");
        }

        //菜单列表
        CommandList.destroy("changecountry", true);
        Command.newCmd(softtext[0], 8, (short) 3114, (short) 3114, "", BW * 4 / 3);
        Command.newCmd(softtext[1], 8, (short) 2612, (short) 2612, "", BW);
        Command.newCmd(softtext[2], 8, (short) 2617, (short) 2617, "", BW);
        Command.newCmd(softtext[3], 8, (short) 2547, (short) 2547, "", BW);
        Command.newCmd(softtext[4], 8, (short) 12398, (short) 12398, "", BW2);
        // Buttons are placed only when the group is newly created, signalled by 0, so re-entering
        // does not add them twice.
        if (CommandList.newCmdGroup("changecountry") == 0) {
            // Horizontal gap that spreads four buttons of width BW evenly across the panel,
            // leaving 5 pixels at each edge.
            int space = (UtilAPI.ComSecondUI_W - BW * 4 - 10) / 3;
            CommandList.addGroupCmd("changecountry", softtext[0], UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 10 - BH * 2);
            CommandList.addGroupCmd("changecountry", softtext[1], UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH);
            CommandList.addGroupCmd("changecountry", softtext[2], UtilAPI.ComSecondUI_X + 5 + space + BW, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH);
            CommandList.addGroupCmd("changecountry", softtext[3], UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH);
            CommandList.addGroupCmd("changecountry", softtext[4], UtilAPI.ComSecondUI_X + 5 + BW2 + 10, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 10 - BH * 2);
        }

        //列表
        ItemList.destroy("changecountry");
        ItemList.newItemList("changecountry", new short[]{
            (short) (UtilAPI.ComSecondUI_X + 5), SecondContPos[1],
            (short) (SecondContPos[2] - 5), (short) (SecondContPos[3] - 10 - BH * 2)
        });

        changeInfo_mainidx = 0;
        changeInfo_page = 0;
        changeInfo_pagemax = 0;

        // -1 matches no tab, so the first runChangeInfo frame sees a label change and takes the
        // request branch for the selected tab.
        changeInfo_lableidx = -1;
    }

    //重置切换国家列表项
    public static void resetChangeInfoItem() {
        int seletid = ItemList.getSelectIdx("changecountry");
        ItemList.destroy("changecountry");
        ItemList.newItemList("changecountry", new short[]{
            (short) (UtilAPI.ComSecondUI_X + 5), SecondContPos[1],
            (short) (SecondContPos[2] - 5), (short) (SecondContPos[3] - 10 - BH * 2)
        });
        if (Countrylist_name != null) {
            for (int i = 0; i < Countrylist_name.length; i++) {
                ItemList.addItem("changecountry", (short) 60);
            }

            // This condition holds only when the old index is both at most 0 and at least the last
            // index, which happens with one item or none; otherwise the old index is reused as is.
            if (seletid <= 0 && seletid >= ItemList.getItemNum("changecountry") - 1) {
                if (seletid >= ItemList.getItemNum("changecountry") - 1) {
                    ItemList.setFocus("changecountry", ItemList.getItemNum("changecountry") - 1);
                }
            } else {
                ItemList.setFocus("changecountry", seletid);
            }
        }
    }

    /**
     * Drops the paging state, the name, title and city-count lists, and the three UI widgets, so
     * initChangeInfo must run before this page is used again.
     */
    public static void clearChangeInfoData() {
        changeInfo_page = 0;
        changeInfo_pagemax = 0;
        Countrylist_name = null;
        Countrylist_title = null;
        Countrylist_citynum = null;

        //清空ui
        {
            LablePanel.destory("changecountry");
            ItemList.destroy("changecountry");
            CommandList.destroy("changecountry", true);
        }
    }

    public static int runChangeInfo() {
        int result = UtilAPI.runButtonSelect();
        boolean btnback = false;
        if (result == 0) {
            // Comparing against the previous label detects a tab switch; input is handled only on
            // frames where the tab did not change.
            byte lastlable = changeInfo_lableidx;
            LablePanel.run("changecountry", 3);
            changeInfo_lableidx = (byte) LablePanel.getSelectIdx("changecountry");
            if (lastlable == changeInfo_lableidx) {
                // This key moves focus straight to the last command, the return button, and skips
                // the rest of this frame.
                if (BaseInput.isSingleKeyPressed(262144)) {
                    changeInfo_mainidx = 0x1;
                    UtilAPI.initButtonSelect();
                    CommandList.setSelectIdx("changecountry", CommandList.getCmdNum("changecountry") - 1);
                    BaseInput.clearState();

                    return -1;
                } else if (changeInfo_mainidx == 1 && CommandList.getSelectIdx("changecountry") == 0 && (BaseInput.isSingleKeyPressed(1) || BaseInput.isSteadyKeyPressed(1))) {
                    changeInfo_mainidx = 0;
                    BaseInput.clearState();

                }


                String str = CommandList.run("changecountry", (changeInfo_mainidx == 1) ? 3 : 2);
                // The command string's last character carries the result code: 2 means confirm and
                // 1 means focus left the commands for the list side.
                if (str.endsWith("2")) {
                    BaseInput.clearState();
                    btnback = true;
                } else if (str.endsWith("1")) {
                    changeInfo_mainidx = 1;
                    return -1;
                }


                //列表
                if (ItemList.getItemNum("changecountry") <= 0) {//列表为空处理
                    changeInfo_mainidx = 1;
                } else {
                    int itemResult = ItemList.runItemList("changecountry", (changeInfo_mainidx == 0) ? 3 : 2);

                    if (itemResult == ItemList.getItemNum("changecountry") && changeInfo_mainidx == 0) {
                        changeInfo_mainidx = 1;
                    } else if (itemResult <= -100) {
                        changeInfo_mainidx = 0;
                    } else if (itemResult >= 10000) {
                        changeInfo_mainidx = 0;
                        btnback = true;
                    }


                }
            } else if (changeInfo_lableidx == 0) {
                // Each tab's flag stops a request from being sent again while one is already
                // pending.
                if (!isReqChangeCountry) {
                    ItemList.delAllItem("changecountry");
                    isReqChangeCountry = true;
                    setReqNormalCountrySTA(1);
                    reqNormalCountry(1, 0);
                }
            } else if (changeInfo_lableidx == 1) {
                if (!isReqCreateCountry) {
                    ItemList.delAllItem("changecountry");
                    isReqCreateCountry = true;
                    setReqNormalCountrySTA(1);
                    reqNormalCountry(1, 2);
                }
            }

        }

        if (result == 2 || btnback) {
            if (changeInfo_mainidx == 0) {
                int nIndex = ItemList.getSelectIdx("changecountry");//被选中国家下标
                // The selected index is used directly as an index into Countrylist_id or
                // Countrylist_kingname, so those arrays must cover every item shown in the list.
                if (changeInfo_lableidx == 0) {
                    //请求查看国家详情
                    setReqCountryStatus(1);
                    reqCountryInfo(Countrylist_id[nIndex], null, 1);
                    UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1905, "di_提示请国详情", null));
                } else if (changeInfo_lableidx == 1) {
                    reqCreateCountryInfo(-1, Countrylist_kingname[nIndex]);
                    UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1905, "di_提示请国详情", null));

                }
            } else if (changeInfo_mainidx == 1) {
                byte index = CommandList.getSelectIdx("changecountry");
                if (index == 0) {
                    initCreate();
                } else if (index == 1) {
                    // Previous-page requests are sent only above page 1 and next-page requests
                    // only below pagemax; otherwise the button press does nothing.
                    if (changeInfo_page > 1) {
                        if (changeInfo_lableidx == 0) {
                            ItemList.delAllItem("changecountry");
                            isReqChangeCountry = true;
                            setReqNormalCountrySTA(1);
                            reqNormalCountry(changeInfo_page - 1, 0);
                        } else {
                            ItemList.delAllItem("changecountry");
                            isReqCreateCountry = true;
                            setReqNormalCountrySTA(1);
                            reqNormalCountry(changeInfo_page - 1, 2);
                        }
                    }
                } else if (index == 2) {
                    if (changeInfo_page < changeInfo_pagemax) {
                        if (changeInfo_lableidx == 0) {
                            ItemList.delAllItem("changecountry");
                            isReqChangeCountry = true;
                            setReqNormalCountrySTA(1);
                            reqNormalCountry(changeInfo_page + 1, 0);
                        } else {
                            ItemList.delAllItem("changecountry");
                            isReqCreateCountry = true;
                            setReqNormalCountrySTA(1);
                            reqNormalCountry(changeInfo_page + 1, 2);
                        }
                    }
                } else if (index == 3) {
                    // The return button tears down the page data before reporting 0 to the caller.
                    clearChangeInfoData();
                    return 0;
                } else if (index == 4) {
                    initCreateRule();
                    changeStatus = 7;
                }
            }
        }

        // The hourglass shows while the request for the visible tab is still pending.
        if ((isReqChangeCountry && changeInfo_lableidx == 0) || (isReqCreateCountry && changeInfo_lableidx == 1)) {
            UtilAPI.showHourGlass();
        }

        return -1;
    }

}
