package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.PageMain;
import valneRen.data.Fief;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;

/**
 * Screen state for the city exam, fief-expel list and talent panels. All state is static, so only
 * one such screen can be active at a time.
 */
public class RoleManager {

    static final int STATUS_MAINMENU = 0;

    static byte ISFROMWHERE;

    static int sel;
    static int status;
    static String CityName;
    static String CityOwer;
    static long city_sel;
    static int Look_MainIDx; //查看界面确认取消ID
    static String Exam_String;
    static String GarrisonListUp;
    static int[] button_LookReturn;
    static boolean isReq;
    static boolean isExamSuccess;

    static byte prostatus;

    static int[] button_Drenation;
    static int[] button_TalentlistAdd;
    static int[] button_TalentlistReturn;

    static int SCREEN_W = BaseUtil.getScreenW();
    static int SCREEN_H;
    static int GAP_X;
    static int GAP_Y;

    /**
     * Draws the exam result dialog. An empty Exam_String means no reply has arrived yet, so the
     * "requesting" sentence is shown in place of the result.
     */
    static void drawExamCity() {
        UIHandler.drawComSecondUI((short) 2832);
        if (Exam_String.equals("")) {
            isReq = true;
        } else {
            isReq = false;
        }
        // A success reply puts the success notice on its own line above the returned text. A
        // failure reply shows the returned text alone.
        String s = isReq ? SentenceExtraction.getSentenceByTitle(219, "di_请求中", null) : (isExamSuccess ? SentenceExtraction.getSentenceByTitle(324, "di_提示征收成功", null) + "\n" + Exam_String : Exam_String);

        int tx = UtilAPI.ComSecondUI_X + 5;
        int ty = UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933, 0);
        int ww = BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2;
        // The box ends above the bottom button row. It leaves room for one font line plus a 20
        // pixel margin, measured from the box top ty.
        int hh = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BasePaint.getFontHeight() - 20 - ty;
        UtilAPI.drawBox(5, tx, ty, ww, hh);
        tx += 5;
        ty += 5;
        UtilAPI.drawStokeTextRect(s, tx, ty, tx, ty, ww - 10, hh - 10, UIHandler.SysFontColor[0], 0);
        // Look_MainIDx selects the highlighted button: 0 highlights the return button, 1 the other
        // button.
        UtilAPI.drawButton(button_LookReturn[0], button_LookReturn[1], 8, button_LookReturn[2], 2547, Look_MainIDx == 0);
        UtilAPI.drawButton(button_Drenation[0], button_Drenation[1], 8, button_Drenation[2], 2659, Look_MainIDx == 1);
    }

    static int ExpelList_Idx;
    static int Expel_sel;
    static int ItemListIDx;
    static int FiefNum;
    static int comListPanel;
    static int[] button_ExpellistReturn;
    static int[] UpPage_button;
    static int[] DownPage_button;
    static int[] PageIdx_button;
    static boolean isExpelFiefReq;

    /**
     * Lays out the fief list screen and builds its list. Called when entering it either from city
     * management (ManageStatus 99, which uses CityManager's current city) or from the city list
     * (entry sel).
     */
    public static void initExpelFiel() {

        int bw = GAP_X * 2 + 40;
        // Four equal buttons share the panel width less 10 pixels, leaving three equal gaps. For
        // example, a width of 310 with bw 60 gives (310-10-240)/3 = 20.
        int buttongap = (UtilAPI.ComSecondUI_W - 10 - bw * 4) / 3;
        long cityId;
        if (CityManager.ManageStatus == 99) {
            cityId = CityManager.cityId;
            // city_sel and CityName are set here only on the ManageStatus 99 path. The later page
            // requests read them, so on the other path they must already hold the chosen city.
            city_sel = CityManager.cityId;
            CityName = CityManager.cityName;
        } else {
            cityId = valneRen.data.City.getIds()[sel];
        }
        valneRen.data.City.getfiefNums(cityId);

        int bh = UtilAPI.getButtonHeight(8);

        button_ExpellistReturn = new int[4];
        button_ExpellistReturn[0] = UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - bw - 5;
        button_ExpellistReturn[1] = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - bh;
        button_ExpellistReturn[2] = bw;
        button_ExpellistReturn[3] = bh;

        UpPage_button = new int[4];
        UpPage_button[0] = UtilAPI.ComSecondUI_X + 5;
        UpPage_button[1] = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - bh;
        UpPage_button[2] = bw;
        UpPage_button[3] = bh;

        DownPage_button = new int[4];
        DownPage_button[0] = UtilAPI.ComSecondUI_X + 5 + bw * 2 + buttongap * 2;
        DownPage_button[1] = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - bh;
        DownPage_button[2] = bw;
        DownPage_button[3] = bh;

        PageIdx_button = new int[4];
        // The page indicator sits in the second of the four slots, between the up button (first)
        // and the down button (third). The return button is right-aligned in the fourth slot.
        PageIdx_button[0] = UtilAPI.ComSecondUI_X + 5 + bw + buttongap;
        PageIdx_button[1] = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - bh;
        PageIdx_button[2] = bw;
        PageIdx_button[3] = bh;


        fulishExpelFiel();//初始化List
        ItemListIDx = 0;
        // Starts with focus on the return button (1), not on the list (0).
        ExpelList_Idx = 1; //按钮index
    }

    /**
     * Rebuilds the "expellist" item list with FiefNum rows. Nothing is rebuilt while
     * CityFief_fiefname is still null, i.e. before the fief data has arrived.
     */
    static void fulishExpelFiel() {
        if (CityManager.CityFief_fiefname != null) {
            int bh = UtilAPI.getButtonHeight(8);
            ItemList.destroy("expellist");
            // Each row holds three font lines but is never shorter than 60 pixels, so the icon and
            // two text lines fit on small fonts.
            comListPanel = BasePaint.getFontHeight() * 3;
            if (comListPanel < 60) {
                comListPanel = 60;
            }
            // Items are only added when creation returns 0. On any other result the list stays
            // empty and the empty-state text is drawn.
            if (ItemList.newItemList("expellist", new short[]{(short) (UtilAPI.ComSecondUI_X + 5),
                    (short) (UtilAPI.ComSecondUI_CONTENT_Y + 5), (short) (UtilAPI.ComSecondUI_W - 15),
                    (short) (UtilAPI.ComSecondUI_CONTENT_H - 15 - bh - 15)}) == 0) {
                for (int i = 0; i < FiefNum; i++) {
                    ItemList.addItem("expellist", comListPanel);
                }
            }
            ItemList.setFocus("expellist", 0);
        }
    }

    static int flag;

    /**
     * Runs one frame of the fief list. ExpelList_Idx encodes focus: 0 is the list, 1 return, 2
     * page up, 3 page down. Always returns -1.
     */
    public static int runExpelFiel() {
        boolean isEnter = false;
        int buttonSelect = UtilAPI.runButtonSelect();
        if (buttonSelect == 0) {
            // Key 262144 acts as a shortcut for the return button alongside the pointer tap.
            if ((BaseInput.isPointerAction(1, button_ExpellistReturn[0], button_ExpellistReturn[1],
                    button_ExpellistReturn[2], button_ExpellistReturn[3])
                    || BaseInput.isSingleKeyPressed(262144)))
            //点击了返回
            {
                ExpelList_Idx = 1;
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
            } else
            //点击了上翻
            if (BaseInput.isPointerAction(1, UpPage_button[0], UpPage_button[1], UpPage_button[2], UpPage_button[3])) {
                ExpelList_Idx = 2;
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
            } else
            //点击了下翻
            if (BaseInput.isPointerAction(1, DownPage_button[0], DownPage_button[1], DownPage_button[2], DownPage_button[3])) {
                ExpelList_Idx = 3;
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
            }
            if (ExpelList_Idx != 0) {
                // Keys 1 and 2 cycle focus through the buttons and into the list. Key 1 goes 1 to
                // 3 to 2 to 0, key 2 goes 3 to 1 to 0, and 2 goes back to 3.
                if (BaseInput.isSingleKeyPressed(1)) {
                    if (ExpelList_Idx == 1) {
                        ExpelList_Idx = 3;
                    } else if (ExpelList_Idx == 3) {
                        ExpelList_Idx = 2;
                    } else if (ExpelList_Idx == 2) {
                        ExpelList_Idx = 0;
                    }
                } else if (BaseInput.isSingleKeyPressed(65536)) {
                    isEnter = true;
                } else if (BaseInput.isSingleKeyPressed(2)) {
                    if (ExpelList_Idx == 3) {
                        ExpelList_Idx = 1;
                    } else if (ExpelList_Idx == 1) {
                        ExpelList_Idx = 0;
                    } else if (ExpelList_Idx == 2) {
                        ExpelList_Idx = 3;
                    }
                }
                // Key events are consumed here so runItemList below does not also act on the same
                // press while a button has focus.
                BaseInput.clearKeyEvent();
            }
            ItemListIDx = ItemList.runItemList("expellist", 3);
            Expel_sel = ItemList.getSelectIdx("expellist");
            if (ItemList.getItemNum("expellist") != 0) {
                // runItemList adds 10000 to the index of a tapped item. Subtracting it recovers
                // the row and commits focus to the list.
                if (ItemListIDx >= 10000) //进入点击
                {
                    ItemListIDx -= 10000;
                    ExpelList_Idx = 0;
                    isEnter = true;
                } else //滑动
                {
                    // A result equal to the item count means scrolling moved past the last row.
                    // The index is clamped to the last row and focus moves to the page-up button.
                    if (ItemListIDx == ItemList.getItemNum("expellist")) {
                        ItemListIDx = ItemList.getItemNum("expellist") - 1;
                        if (ItemListIDx == ItemList.getItemNum("expellist") - 1) {
                            //滑倒最下页
                            ExpelList_Idx = 2;
                        }
                    } else if (ItemListIDx == -1) {
                        ItemListIDx = 0;
                    } else if (ItemListIDx <= -100) {
                        ItemListIDx = -ItemListIDx - 100;
                        ExpelList_Idx = 0;
                    }
                }
            }

        }
        if (isEnter || buttonSelect == 2) {
            switch (ExpelList_Idx) {
                case 1: //返回
                    BaseInput.clearState();
                    if (CityManager.ManageStatus == 99) {
                        CityManager.status = CityManager.STATUS_MAINMENU;
                    } else {
                        prostatus = 20;
                    }
                    break;
                // Choosing a row opens the action menu for that fief (prostatus 53). initExpelUp
                // reads Expel_sel, so Expel_sel must be set first.
                case 0:
                    prostatus = 53;
                    initExpelUp();
                    break; //定罪

                case 2:
                    CityManager.SetFiefStyle(2);
                    // isExpelFiefReq is refreshed in drawExpelFiel. While a page request is still
                    // pending, further page presses are ignored.
                    if (!isExpelFiefReq) {
                        // Clearing CityFief_cityname marks the request as pending until the reply
                        // fills it again. This is what drives isExpelFiefReq.
                        CityManager.CityFief_cityname = null;
                        if (CityManager.CityFief_curpage > 1) {
                            ItemList.delAllItem("expellist");
                            CityManager.reqCityFiefList(city_sel, CityName, CityManager.CityFief_curpage - 1);
                        }
                    }
                    break; //上翻
                case 3:
                    CityManager.SetFiefStyle(2);
                    if (!isExpelFiefReq) {
                        CityManager.CityFief_cityname = null;
                        if (CityManager.CityFief_curpage < CityManager.CityFief_maxpage) {
                            ItemList.delAllItem("expellist");
                            CityManager.reqCityFiefList(city_sel, CityName, CityManager.CityFief_curpage + 1);
                        }
                    }
                    break; //下翻
                default:
                    break;
            }
        }
        // flag starts at 0, so the list is rebuilt only the first time fief names appear. Later
        // pages reuse the row count taken from that first reply.
        if (flag == 0 && CityManager.CityFief_fiefname != null) {
            flag = CityManager.CityFief_fiefname.length;
            FiefNum = flag;
            fulishExpelFiel();
        }
        return -1;
    }

    public static void drawExpelFiel() {
        UIHandler.drawComSecondUI((short) 2727);
        int bh = UtilAPI.getButtonHeight(8);
        int ww = BaseUtil.getScreenW();
        int tx = UtilAPI.ComSecondUI_X;
        isExpelFiefReq = CityManager.CityFief_cityname == null;
        tx = UtilAPI.ComSecondUI_X + 10;
        int txt_h = comListPanel;
        int xx = tx - 5;
        int hh1 = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - bh
                - bh - UtilAPI.ComSecondUI_CONTENT_Y - 5;

        // With no rows, the screen shows "requesting" while a request is pending, and "no fiefs"
        // otherwise.
        if (ItemList.getItemNum("expellist") <= 0) {
            UIHandler.drawDownLine();
            UtilAPI.drawBox(5, tx - 5, UtilAPI.ComSecondUI_CONTENT_Y + 5,
                    BaseUtil.getScreenW() - UtilAPI.ComSecondUI_X * 2 - 10, hh1);
            UtilAPI.drawStokeText(isExpelFiefReq ? SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null) : SentenceExtraction.getSentenceByTitle(1857, "di_提示封地空", null),
                    tx, UtilAPI.ComSecondUI_CONTENT_Y + 10, 0x00cccccc, 0x00000000, 0);
        } else {
            UtilAPI.drawString(CityManager.CityFief_curpage + "/" + CityManager.CityFief_maxpage, PageIdx_button[0], button_ExpellistReturn[1], 0, 0x0000ff00);

            int ww2 = ItemList.getPosInfo("expellist")[2] - 10;
            int ty2 = UtilAPI.ComSecondUI_CONTENT_Y + 10 - ItemList.getPosInfo("expellist")[4];
            UIHandler.drawDownLine();
            ItemList.drawScroll("expellist", UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 10, UtilAPI.ComSecondUI_CONTENT_Y + 5, ItemList.getPosInfo("expellist")[3]);
            int[] clip = BasePaint.getClip();
            BasePaint.setClip(xx, UtilAPI.ComSecondUI_CONTENT_Y + 5, ww2, ItemList.getPosInfo("expellist")[3]);
            for (int i = 0; i < ItemList.getItemNum("expellist"); i++) {
                int ty1 = ItemList.getItemPos("expellist", i);
                // Only rows that overlap the visible clip window are drawn. The lower test uses
                // the average row height (total height over item count).
                if (ty1 - ItemList.getPosInfo("expellist")[4] < ItemList.getPosInfo("expellist")[3]
                        && (ty1 - ItemList.getPosInfo("expellist")[4] + ItemList.getPosInfo("expellist")[5] / ItemList.getItemNum("expellist")) - 3 > 0) {
                    UtilAPI.drawBox(5, xx, ty2 - 5 + ty1, ww2, txt_h);
                    if (ItemListIDx == i && ExpelList_Idx == 0) {
                        UtilAPI.drawBox(3, xx - 2, ty2 - 5 + ty1 - 3, ww2 + 4, txt_h + 6);
                    }
                    drawExpleContent(i, tx, ty2 - 5 + ty1, ww2, txt_h);
                }
            }
            BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
        }
        UtilAPI.drawButton(button_ExpellistReturn[0], button_ExpellistReturn[1], 8, button_ExpellistReturn[2],
                2547, ExpelList_Idx == 1);
        UtilAPI.drawButton(UpPage_button[0], UpPage_button[1], 8, UpPage_button[2], 2612, ExpelList_Idx == 2);
        UtilAPI.drawButton(DownPage_button[0], DownPage_button[1], 8, DownPage_button[2], 2617, ExpelList_Idx == 3);
    }

    /**
     * Draws one fief row: the building icon for its level, then the name with its level, and the
     * lord's name on the next line. Index j must be within the CityFief arrays.
     */
    public static void drawExpleContent(int j, int tx, int ty, int ww, int hh) {
        int color = UIHandler.SysFontColor[2];
        boolean sel = false;
        if (ExpelList_Idx == 0 && Expel_sel == j) {
            sel = true;
        }
        if (Expel_sel != -1) {
            short buildIcon = UtilAPI.getAsynchronousIcon(Fief.getBuildIcon(0, CityManager.CityFief_fieflevel[j]), 0);
            int ih = BaseRes.getResHeight(buildIcon, 0);
            int iw = BaseRes.getResWidth(buildIcon, 0);
            int iy = ty + (hh - ih) / 2;
            BaseRes.drawPng(buildIcon, tx, iy, 0);
            String fiefname = CityManager.CityFief_fiefname[j] + "(" + SentenceExtraction.getSentenceByTitle(2267, "re_等级",
                    new String[][]{{"等级", "" + (int) CityManager.CityFief_fieflevel[j]}}) + ")";//封地名字
            int tx1 = tx + 5 + iw;
            color = sel ? 0x007ef8c3 : UIHandler.SysFontColor[2];
            UtilAPI.drawString(fiefname, tx1 + GAP_X, iy, 0, color);

            fiefname = SentenceExtraction.getSentenceByTitle(1969, "di_标题君主", null)//君主信息
                    + "：" + CityManager.CityFief_king[j];
            color = sel ? 0x00339999 : UIHandler.SysFontColor[2];
            UtilAPI.drawString(fiefname, tx1 + GAP_X,
                    (iy + BasePaint.getFontHeight()), 0, color);
        }
    }

    /**
     * Builds the action menu for the selected fief. If the fief's lord is the city owner, command
     * 9 is offered; otherwise command 7 is. Command 2 is always added.
     */
    public static void initExpelUp() {
        // GAP_Y is integer-divided from SCREEN_H. SCREEN_H must be set and non-zero before this
        // runs.
        GAP_Y = 960 / SCREEN_H;
        int bh2 = UtilAPI.getButtonHeight(7);

        int commandh = (bh2 + GAP_Y + 5) * 5;
        int commandw = GAP_X * 2 + 50 + 10;

        // The owner is CityManager's when entered from city management (99), otherwise it is
        // looked up for city_sel.
        String cityowner = CityManager.ManageStatus == 99 ? CityManager.cityOwer : valneRen.data.City.getCityOwners(city_sel);
        Command.newCmd(Command_Name[7], 7, Command_Res[7][0],
                Command_Res[7][1], "", GAP_X * 2 + 50);
        Command.newCmd(Command_Name[9], 7, Command_Res[9][0],
                Command_Res[9][1], "", GAP_X * 2 + 50);
        Command.newCmd(Command_Name[2], 7, Command_Res[2][0],
                Command_Res[2][1], "", GAP_X * 2 + 50);

        CommandList.destroy(GarrisonListUp, false);
        if (CommandList.newCmdList(GarrisonListUp, (SCREEN_W - commandw) / 2,
                (SCREEN_H - commandh) / 2 , commandw, commandh) == 0) {
            if (cityowner.equals(CityManager.CityFief_king[Expel_sel])) {
                CommandList.addCmd(GarrisonListUp, Command_Name[9]);
            } else {
                CommandList.addCmd(GarrisonListUp, Command_Name[7]);
            }
            CommandList.addCmd(GarrisonListUp, Command_Name[2]);
        }
        CommandList.focusOn(GarrisonListUp);
    }

    /**
     * Handles the menu choice. The owner check must match the one in initExpelUp, so that each
     * returned command name is read against the same menu contents.
     */
    public static int runExpelUp() {
        String cityowner = CityManager.ManageStatus == 99 ? CityManager.cityOwer : valneRen.data.City.getCityOwners(city_sel);
        String ret = runCommandlist(GarrisonListUp);

        if (cityowner.equals(CityManager.CityFief_king[Expel_sel])) {
            if (ret.equals(Command_Name[2])) {
                prostatus = 30;
            } else if (ret.equals(Command_Name[9])) {
                FiefManager.init();
                FiefManager.setCurFiefId(CityManager.CityFief_fiefid[Expel_sel]);
                PageMain.setStatus(12);
            }
        } else if (ret.equals(Command_Name[2])) {
            prostatus = 30;
        } else if (ret.equals(Command_Name[7])) {
            FiefManager.setBuyMallReturn(0);
            CityManager.ManageStatus = 73;
            // ManageStatus 73 is set before the prop screen opens, with the return target set to
            // 0.
            FiefManager.initProp(new short[]{101}, 4896);
        }
        return -1;
    }

    public static void drawExpelUp() {
        UtilAPI.drawBox(4, CommandList.getPosInfo(GarrisonListUp)[0] - 5,
                CommandList.getPosInfo(GarrisonListUp)[1] - 5,
                CommandList.getPosInfo(GarrisonListUp)[2] + 10,
                CommandList.getPosInfo(GarrisonListUp)[3] + 10);
        CommandList.draw(GarrisonListUp, true);
    }

    /**
     * Requests trait info for city_sel and lays out the add and return buttons. Entry 43 first
     * copies CityManager's current city into city_sel, CityName and CityOwer.
     */
    public static void initTalent() {

        if (ISFROMWHERE == 43) {
            city_sel = CityManager.cityId;
            CityName = CityManager.cityName;
            CityOwer = CityManager.cityOwer;
        }

        CityManager.reqCityTraitInfo(city_sel, valneRen.data.City.getNames(city_sel));
        int w = GAP_X * 2 + 40;
        int h = UtilAPI.getButtonHeight(8);
        button_TalentlistAdd = new int[4];
        button_TalentlistAdd[0] = UtilAPI.ComSecondUI_X + 5;
        button_TalentlistAdd[1] = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - h;
        button_TalentlistAdd[2] = GAP_X * 2 + 40;
        button_TalentlistAdd[3] = h;

        button_TalentlistReturn = new int[4];
        button_TalentlistReturn[0] = UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - w - 5;
        button_TalentlistReturn[1] = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - h;
        button_TalentlistReturn[2] = w;
        button_TalentlistReturn[3] = h;

    }

    static String[] Command_Name;

    static short[][] Command_Res;

}
