package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.Country;
import valneRen.data.Depot;
import valneRen.data.Player;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.InfoPanel;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;

/**
 * Static state and screen flows for changing country (list, detail dialog chain) and founding a
 * country (registration form, city picker, confirmation tips). Each flow is a small state machine
 * driven once per frame by its run method and drawn by the matching draw method.
 */
public class CountryManager {
    static int BH = UtilAPI.getButtonHeight(8);
    static int BW;
    static int BW2;
    static int FontH;

    public static byte countrydetail;
    static int SCREEN_W = BaseUtil.getScreenW();
    static int SCREEN_H = BaseUtil.getScreenH();
    static int BOX1_H;
    static int BOX_W = UtilAPI.ComSecondUI_W - 10, BOX_H;
    static byte changeInfo_mainidx;
    static byte changeInfo_lableidx;
    static short changeInfo_page;	//当前页数
    static short changeInfo_pagemax;	//最大页数
    static boolean isReqChangeCountry;	//请求国家信息列表
    static boolean isReqCreateCountry;	//请求建国信息列表
    static int exchangeCountryGoldNeed;	//换国花的金币数，小于等于0时直接换国
    static String[] Countrylist_name;						//国家名列表
    static String[] Countrylist_title;						//国家头衔列表
    static String[] Countrylist_kingname;					//建国者名字
    static short[] Countrylist_citynum;						//国家城市数列表

    public static byte changeStatus;

    public static void drawChangeInfo() {
        byte offset_h = 50;
        int line_h;
        UtilAPI.drawBox(6, UtilAPI.ComSecondUI_X + 1, UtilAPI.ComSecondUI_Y, UtilAPI.ComSecondUI_W - 2, offset_h);
        UtilAPI.drawButton(UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y, 9, UtilAPI.ComSecondUI_W, 2872, false);
        LablePanel.draw("changecountry");
        CommandList.draw("changecountry", changeInfo_mainidx == 1, false);
        // The page counter sits one button width plus one gap to the right of the "down" button.
        // The gap is a third of the space left after four buttons.
        int hpos = CommandList.getGroupCmdPosX("changecountry", "changecountry_down") + (UtilAPI.ComSecondUI_W - 10 - BW * 4) / 3 + BW;
        int vpos = CommandList.getGroupCmdPosY("changecountry", "changecountry_up") + 3;
        int numsiWidth = UtilAPI.drawNum(1, changeInfo_page, -1, hpos, vpos, true);
        numsiWidth += UtilAPI.drawSign(11, 1, hpos + numsiWidth, vpos);
        UtilAPI.drawNum(1, changeInfo_pagemax, -1, hpos + numsiWidth, vpos, true);
        short box_x, box_y, line_h_1, box_hOff;
        int result;
        box_x = ItemList.getPosInfo("changecountry")[0];
        box_y = ItemList.getPosInfo("changecountry")[1];
        result = 5;
        line_h_1 = ItemList.getPosInfo("changecountry")[2];	//显示的宽度
        box_hOff = ItemList.getPosInfo("changecountry")[3];
        if (ItemList.getItemNum("changecountry") <= 0) {		//无国家列表

            UtilAPI.drawBox(5, box_x, box_y, line_h_1, box_hOff);

            String pic_str = "";
            // While the request for the current tab (0 = change, 1 = create) is still pending, a
            // loading text is shown instead of the "no country" text.
            if ((isReqChangeCountry && changeInfo_lableidx == 0) || (isReqCreateCountry && changeInfo_lableidx == 1)) {
                pic_str = SentenceExtraction.getSentenceByTitle(497, "di_国家列表", null);
            } else {
                pic_str = SentenceExtraction.getSentenceByTitle(498, "di_没有国家", null);
            }
            UtilAPI.drawStokeText(pic_str, box_x + 5, box_y + 10, 0x7ef8c3, 0, 0);

        } else {

            UtilAPI.drawButton(box_x - 2, box_y + box_hOff, 10, line_h_1 + 13, "", false);

            //右侧滚动条
            result += line_h_1;
            ItemList.drawScroll("changecountry", box_x + result, box_y, box_hOff);

            // Per-item row height is the total list height (slot 5 of the position info) divided
            // evenly by the item count, minus 3 px as a gap. This branch only runs when the count
            // is above zero, so the division is safe here. Example: 300 / 5 items gives 60, so
            // rows are 57 px tall.
            line_h = (ItemList.getPosInfo("changecountry")[5] / ItemList.getItemNum("changecountry")) - 3;
            short scroll_h = ItemList.getPosInfo("changecountry")[4];

            //绘制可显示的items
            int[] temp = BasePaint.getClip();
            // The clip is narrowed to the list box so partly visible rows are cut at the edges.
            // The saved clip must be restored after the loop, or later drawing this frame stays
            // clipped.
            BasePaint.setClip(box_x, box_y - 3, line_h_1, box_hOff);
            for (int i = 0; i < ItemList.getItemNum("changecountry"); i++) {
                result = ItemList.getItemPos("changecountry", i);
                //国家item位置是否在可显示范围内
                if ((result + line_h - scroll_h) > 0 && (result - scroll_h) <= box_hOff) {
                    boolean lockframe = (ItemList.getSelectIdx("changecountry") == i && changeInfo_mainidx == 0);
                    UtilAPI.drawBox(5, box_x, box_y + result - scroll_h, line_h_1, line_h);
                    // From here on, result holds the absolute screen y of the row instead of its
                    // list offset. The icon, the two text lines and the selection frame below all
                    // use it.
                    result += (box_y - scroll_h);
                    short iconid = World.getSystemCountryIcon(Countrylist_title[i]);
                    if (iconid == 1360) {
                        iconid = 2126;
                    }
                    short iconRealId = UtilAPI.getAsynchronousIcon(iconid, 0);
                    iconid = iconRealId;
                    int iconw = BaseRes.getResWidth(iconid, 0);
                    BaseRes.drawPng(iconid, box_x + 5, result + (line_h - BaseRes.getResHeight(iconid, 0)) / 2, 0);
                    //国名(头衔)
                    int textx = iconw + box_x + 10;
                    UtilAPI.drawString(Countrylist_name[i] + "(" + Countrylist_title[i] + ")", textx, result + 5, 0, 0x7ef8c3);
                    //国家城市数
                    if (changeInfo_lableidx == 0) {
                        UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1891, "di_标题城池数", null) + ":" + Countrylist_citynum[i], textx, result + (line_h / 2), 0, 0x339999);
                    } else {
                        UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(499, "di_建国者", null) + Countrylist_kingname[i], textx, result + (line_h / 2), 0, 0x339999);
                    }
                    //锁定frame
                    if (lockframe) {
                        result -= 3;
                        UtilAPI.drawBox(3, box_x - 2, result, line_h_1 + 4, line_h + 6);
                    }
                }
            }
            BasePaint.setClip(temp[0], temp[1], temp[2], temp[3]);
        }
    }


    //国家信息界面
    public static void initCountryDetail(long id) {
        CountryDetailId = id;
        Login.initCountryDetail();
        countrydetail = 0;
    }

    public static long CountryDetailId;

    /**
     * Returns 1 only after the final confirmation has sent the join request, and 0 when the detail
     * screen is closed. It returns -1 while the flow continues. States: 0 detail, 1 apply tip, 2
     * gold cost tip, 3 final confirm, 4 force view.
     */
    public static int runCountryDetail() {
        int result = -1;
        if (countrydetail == 0) {
            result = Login.runCountryDetail();
            if (result == 0)
                return 0;
            else if (result == 1) {
                // A zero or negative cost skips the gold tip and goes straight to the apply
                // prompt. Otherwise the cost is shown first, with the amount inserted into the
                // sentence.
                if (exchangeCountryGoldNeed <= 0) {
                    countrydetail = 1;
                    UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(500, "di_提示申请换国", null), 0);
                } else {
                    countrydetail = 2;
                    UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(501, "re_提示换国需金", new String[][]{{"数量", exchangeCountryGoldNeed + ""}}), 0);
                }
            } else if (result == 2) {
                World.initForce(CountryDetailId);
                countrydetail = 4;
            }
        } else if (countrydetail == 1) {
            result = UtilAPI.runComTip();
            if (result == 0) {
                countrydetail = 3;
                UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(502, "di_确定换国", null), 0);
            } else if (result == 1) {
                countrydetail = 0;
            }
        } else if (countrydetail == 2) {
            result = UtilAPI.runComTip();
            if (result == 0) {
                // The player must hold at least 10 gold to go on. Otherwise the flow falls back to
                // the detail screen with a "no gold" tip.
                if (Player.getGold() >= 10) {
                    countrydetail = 1;
                    UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(500, "di_提示申请换国", null), 0);
                } else {
                    countrydetail = 0;
                    UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(215, "di_提示没有黄金", null));
                }
            } else if (result == 1) {
                countrydetail = 0;
            }
        } else if (countrydetail == 3) {
            result = UtilAPI.runComTip();
            if (result == 0) {
                reqChooseCountry(CountryDetailId);
                UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(503, "di_联网加入国家", null));
                // The state is reset before returning, so the next entry starts at the detail
                // screen.
                countrydetail = 0;
                return 1;
            } else if (result == 1) {
                countrydetail = 0;
            }
        } else if (countrydetail == 4) {
            result = World.runForce();
            if (result == 0) {
                countrydetail = 0;
                // Leaving the force view darkens the whole screen with a translucent fill,
                // covering what it drew before the detail screen draws again.
                UIHandler.fillAlphaRect(0x1a2a02, 80, 0, 0, UIHandler.SCREEN_W, UIHandler.SCREEN_H);
            }
        }
        return -1;
    }

    public static void drawCountryDetail() {
        if (countrydetail == 0) {
            Login.drawCountryDetail();
        } else if (countrydetail == 1) {
            UtilAPI.drawComTip();
        } else if (countrydetail == 2) {
            UtilAPI.drawComTip();
        } else if (countrydetail == 3) {
            UtilAPI.drawComTip();
        } else if (countrydetail == 4) {
            World.drawForce();
        }
    }

    public static byte createStatus;

    /**
     * Preconditions checked in order: not already king (compared by localized duty name), item 112
     * in the depot, and at least one qualifying city from getCitys(3, 1). Only when all three pass
     * does the registration form open.
     */
    public static void initCreate() {
        String job = Country.getDutyName(Role.getCountryDuty());
        if (job.equals(SentenceExtraction.getSentenceByTitle(330, "di_国王", null))) {
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(504, "di_提示已是国王", null));
            return;
        } else {
            long jadeid = 112;
            if (Depot.getAmount(jadeid) <= 0) {
                UtilAPI.setIsTip(true);
                UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(505, "di_提示没有玉玺", null), 1);
                return;
            } else {
                int len = valneRen.data.City.getCitys(3, 1).length;
                if (len <= 0) {
                    // 没有符合条件的县  不能申请  返回TIP
                    UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(506, "di_提示需要县城", null));
                } else {
                    changeStatus = 2;
                    createStatus = 0;
                    initCreateRegist();
                }
                return;
            }
        }
    }

    /**
     * States: 0 form, 3 city picker, 1 two-step confirm, 4 info request tip. Only state 4's cancel
     * returns 1, and the form's return button yields 0 through runCreateRegist.
     */
    public static int runCreate() {
        int result = -1;
        if (createStatus == 0) {
            return runCreateRegist();
        } else if (createStatus == 3) {		//选择城池
            result = FiefManager.runComListChoose();
            if (result == 0) {
                createStatus = 0;
            } else if (result == 1) {
                // Picking a city records both its id and display name. Cancelling keeps the
                // previous choice.
                regit_cityid = FiefManager.getComLISTSelCity();
                regit_city = valneRen.data.City.getNames(regit_cityid);
                createStatus = 0;
            }
        } else if (createStatus == 1) {
            result = UtilAPI.runComTip();
            if (result == 0) {
                // Confirmation takes two tips in a row: a cost notice follows the time notice. The
                // request is sent only after the second is accepted, and regist_step is reset so
                // the next attempt starts at step 0.
                if (regist_step == 0) {
                    regist_step = 1;
                    UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(507, "di_提示建国消耗", null), 0);
                } else if (regist_step == 1) {
                    createStatus = 0;
                    regist_step = 0;
                    reqCreateCountry(regit_cityid, regit_name, regit_flag, regit_annoice);
                    UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(508, "di_联网建国申请", null));
                }
            } else if (result == 1) {
                createStatus = 0;
            }
        } else if (createStatus == 4) {
            result = UtilAPI.runComTip();
            if (result == 0) {
                reqCreateCountryInfo(-1, Role.getName());
                UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(509, "di_联网建国信息", null));
            } else if (result == 1) {
                return 1;
            }
        }
        return -1;
    }

    public static void drawCreate() {
        if (createStatus == 0) {
            drawCreateRegist();
        } else if (createStatus == 3) {		//选择城池
            FiefManager.drawComListChoose();
        }else if (createStatus == 1){
            UtilAPI.drawComTip();
        }else if (createStatus == 4) {
            UtilAPI.drawComTip();
        }
    }

    private static void initCreateRule() {
        initIllu(SentenceExtraction.getSentenceByTitle(2722, "di_建国说明", null));
    }

    private static int runCreateRule() {
        if (runIllu() == 0) {
            return 0;
        }
        return -1;
    }

    private static void drawCreateRule() {
        drawIllu(null, (short) 2659);
    }
    //建国申请
    public static byte regist_step;
    public static byte regist_mainidx;

    public static long regit_cityid;
    public static String regit_name;
    public static String regit_flag;
    public static String regit_city;
    public static String regit_annoice;

    public static short regist_lineH;

    /**
     * Builds the form in rows of regist_lineH, the tallest of the font height, an input button
     * height and BH. Four input rows sit beside the widest label, with an info panel below row 5
     * and the confirm/return buttons at the bottom. Calling it again clears all entered values and
     * marks the city as unset with id -1.
     */
    public static void initCreateRegist() {
        String[] listhand = {"regist_name", "regist_flag", "regist_city", "regist_annoice", "regist_create", "regist_return"};
        BOX_W = UtilAPI.ComSecondUI_W - 10;
        BOX1_H = UtilAPI.ComSecondUI_CONTENT_H - 15 - BH;
        regist_lineH = (short) FontH;
        if (regist_lineH < UtilAPI.getButtonHeight(11)) {
            regist_lineH = (short) UtilAPI.getButtonHeight(11);
        }
        if (regist_lineH < BH) {
            regist_lineH = (short) BH;
        }
        BOX_H = BOX1_H - 10 - regist_lineH * 5 - 5;
        int heightOffset = UtilAPI.getButtonHeight(11);
        int lablw = BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(510, "di_建国宣言", null));
        int valuew = BOX_W - 10 - lablw;
        // The city name field is narrowed so the city button fits right after it on the same row.
        int selw = valuew - BW - 5;	//城池选中宽度
        CommandList.destroy("regist", true);
        Command.newCmd(listhand[0], 11, -1, -1, "", selw);
        Command.newCmd(listhand[1], 11, -1, -1, "", selw);
        Command.newCmd(listhand[2], 8, 3250, 3250, "城池", BW);
        Command.newCmd(listhand[3], 11, -1, -1, "", valuew);
        Command.newCmd(listhand[4], 8, 2895, 2895, "确定建国", BW2);
        Command.newCmd(listhand[5], 8, 2547, 2547, "", BW);
        if (CommandList.newCmdGroup("regist") == 0) {
            int xpos = UtilAPI.ComSecondUI_X + 10 + lablw;
            int ypos = UtilAPI.ComSecondUI_CONTENT_Y + 10;
            // Input buttons are vertically centered in their row. The city button on row 2 is not
            // offset.
            int offset_h = (regist_lineH - heightOffset) / 2;
            CommandList.addGroupCmd("regist", listhand[0], xpos, ypos + offset_h);
            CommandList.addGroupCmd("regist", listhand[1], xpos, ypos + regist_lineH + offset_h);
            CommandList.addGroupCmd("regist", listhand[2], xpos + selw, ypos + regist_lineH * 2);
            CommandList.addGroupCmd("regist", listhand[3], xpos, ypos + regist_lineH * 3 + offset_h);
            CommandList.addGroupCmd("regist", listhand[4], UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH);
            CommandList.addGroupCmd("regist", listhand[5], UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH);
        }
        InfoPanel.destroy("regist");
        InfoPanel.newInfoPanel("regist", new short[]{(short) (UtilAPI.ComSecondUI_X + 10), (short) (UtilAPI.ComSecondUI_CONTENT_Y + 15 + regist_lineH * 5), (short) BOX_W, (short) BOX_H});
        String canton = SentenceExtraction.getSentenceByTitle(511, "di_建国国都", null);
        int temh = UtilAPI.getStringInRectHeight(canton, BOX_W - 10);
        InfoPanel.setSize("regist", BOX_W, FontH * 3 + temh);

        regist_mainidx = 0;
        regit_name = regit_flag = regit_city = regit_annoice = "";
        regit_cityid = -1;
    }

    public static int runCreateRegist() {
        int result = -1;
        result = InfoPanel.run("regist", (regist_mainidx == 1) ? 3 : 2);
        if (result == 1) {
            regist_mainidx = 0;
            CommandList.setSelectIdx("regist", 3);
            BaseInput.clearState();
        } else if (result == 2) {
            regist_mainidx = 0;
            CommandList.setSelectIdx("regist", 4);
            BaseInput.clearState();
        }
        boolean havechoose = false;
        // The panel can scroll only when its content height (slot 7) is greater than its visible
        // height (slot 3). Only then can focus move into it.
        if (InfoPanel.getPosInfo("regist")[3] < InfoPanel.getPosInfo("regist")[7]) {
            havechoose = true;
        }

        //输入检测
        String name = BaseInput.getText("name");
        String flag = BaseInput.getText("flag");
        String ann = BaseInput.getText("annoice");
        // An empty text from the input means nothing new was entered, so the stored value is kept.
        // As a result, a field cannot be cleared back to empty from here.
        if (!name.equals("")) {
            regit_name = name;
        }
        if (!flag.equals("")) {
            regit_flag = flag;
        }
        if (!ann.equals("")) {
            regit_annoice = ann;
        }

        byte idx = CommandList.getSelectIdx("regist");
        if (regist_mainidx == 0 && havechoose) {
            if (idx == 3 && (BaseInput.isSingleKeyPressed(2)))
                regist_mainidx = 1;	//切换主按钮与内容
            else if (idx == 4 && (BaseInput.isSingleKeyPressed(1)))
                regist_mainidx = 1;	//切换主按钮与内容
        }

        // The two soft keys jump the selection to the confirm button (second to last) or the
        // return button (last). Input is then cleared, and the frame ends without running the
        // command list.
        if (BaseInput.isSingleKeyPressed(131072)) {
            CommandList.setSelectIdx("regist", CommandList.getCmdNum("regist") - 2);
            UtilAPI.initButtonSelect();
            BaseInput.clearState();
            return -1;
        } else if (BaseInput.isSingleKeyPressed(262144)) {
            CommandList.setSelectIdx("regist", CommandList.getCmdNum("regist") - 1);
            UtilAPI.initButtonSelect();
            BaseInput.clearState();
            return -1;
        }
        String cmd = CommandList.run("regist", (regist_mainidx == 0) ? 3 : 2);

        // Only commands whose result ends in "2" trigger an action. The action depends on the
        // index read before the list ran this frame.
        if (cmd.endsWith("2")) {
            if (idx == 0) {
                BaseInput.showText("name", SentenceExtraction.getSentenceByTitle(512, "di_标题输入国名", null), regit_name, 0, 3, 16, 0, false);
            }else if (idx == 1) {
                BaseInput.showText("flag", SentenceExtraction.getSentenceByTitle(2169, "di_输入国号", null), regit_flag, 0, 0, 1, 0, false);
            }else if (idx == 2) {
                FiefManager.initComListChoose(2, 1);
                createStatus = 3;
            }else if (idx == 3) {
                BaseInput.showText("annoice", SentenceExtraction.getSentenceByTitle(513, "di_标题建国宣言", null), regit_annoice, 0, 0, 25, 0, false);
            } else if (idx == 4) {

                // Validation order decides which single tip is shown. The checks are: empty name,
                // empty flag, a name shorter than 3 characters, no city chosen, and a city whose
                // type is above 3.
                if (regit_name.equals("")) {
                    UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(514, "di_提示国名为空", null));
                } else if (regit_flag.equals("")) {
                    UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(515, "di_提示国号为空", null));
                } else if(regit_name.length()<3) {
                    UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2266, "di_国名长度", null));
                }else if (regit_cityid < 0) {
                    UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(516, "di_提示选择县城", null));
                } else if (valneRen.data.City.getType(regit_cityid) > 3) {
                    UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(516, "di_提示选择县城", null));
                } else {
                    regist_step = 0;
                    createStatus = 1;
                    UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(517, "di_提示建国时间", null), 0);
                }

            } else if (idx == 5) {
                // The command group is destroyed before leaving, so the next initCreateRegist
                // builds it fresh.
                CommandList.destroy("regist", true);
                return 0;
            }
        }
        return -1;
    }

}
