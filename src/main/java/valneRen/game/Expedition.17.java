package valneRen.game;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.General;
import valneRen.data.Mine;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.data.Soldier;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.InfoPanel;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;

public class Expedition {
    static int statusGarrison = 0;
    static short[] mainTabPos;//远征选择区域的位置 light:table的位置
    static short[] contentTabPos;//具体信息的位置 dark:内容的位置
    static short[][] captureTabRes;

    // 屏幕宽度
    static int SCREEN_W = BaseUtil.getScreenW();
    static int GAP_X = SCREEN_W * 5 / 240;
    static int BW;
    static int FontH;

    // 信息框的宽高
    static int BOX_W;
    static int BOX_H;

    static byte Garrison_LabelIdx;//驻军选择
    //驻军封地
    static byte CaptureInfo_state = 0;//封地状态 0:正常 1:免战 2.新手保护
    static short CaptureInfo_x = (short) 0;
    static short CaptureInfo_y = (short) 0;
    static String CaptureInfo_FiefName;//封地名称
    static String CaptureInfo_King;//所属国王
    static long CaptureInfo_FiefID = 0;

    static String CaptureInfo_City;//所在城池名称
    static byte CaptureInfo_Level = 0;//封地等级
    static short CaptureInfo_Kinglevel = 0;//国王等级
    static byte CaptureInfo_scale = 0;//城池规模
    static String CaptureInfo_flag;//旗号
    static String CaptureInfo_Country;//国家

    //驻军资源地
    static long ResourceInfo_IDs = 0;
    static String ResourceInfo_Name;//资源地名称
    static byte ResourceInfo_Level = 0;//资源地等级
    static short ResourceInfo_LocationX = 0;
    static short ResourceInfo_LocationY = 0;


    static String ResourceInfo_KingName;//所属国王

    static int ResourceInfo_Pro = 0;//产量
    static int ResourceInfo_Reserve = 0;//储量

    static String[] ResourceInfo_GeneralName = null;//将领的名字
    static byte[] ResourceInfo_GeneralLevel = null;//将领等级
    static int[] ResourceInfo_GeneralSoldierNum = null;//兵
    static byte[] ResourceInfo_GeneralSoldierType = null;//兵种
    static byte[] ResourceInfo_GeneralType = null;//武将的类型
    static short[] ResourceInfo_GeneralHead = null;//头像
    static short[] ResourceInfo_GeneralGuanhuan = null;//将领的冠环属性

    //城池
    static long CityInfo_CityID = 0;
    static String CityInfo_CityName;
    static short CityInfo_x = 0;
    static short CityInfo_y = 0;
    static byte CityInfo_Scale = 0;
    static String CityInfo_King;
    static String CityInfo_Country;
    static String CityInfo_flag;
    static byte CityInfo_talent = 0;
    static byte CityInfo_talentVal = 0;
    static int CityInfo_traffic = 0;
    static int CityInfo_defend = 0;
    static int CityInfo_generalNum = 0;
    static int CityInfo_generalMax = 0;
    static int CityInfo_fiefNum = 0;
    static int CityInfo_fiefMax = 0;

    //资源地
    static int RecentResourceSel = 0;
    static byte[] resource_Type;

    static byte Garrison_MenuIdx = 0;
    static byte Garrison_infoMainidx;
    static short[][] garrison_buttonlist = null;
    static int garrison_itemlen = 0;

    static byte GarrisonType;//0：封地 1：城池前线 2:驻防资源

    /**
     * Stores a resource site for display and sets GarrisonType to 2. The general arrays are kept
     * as passed, not copied. They are parallel and read with one index per general. If head is
     * non-null, Guanhuan is read at the same index and must be at least as long.
     */
    static void initGarrisonResourceData(long IDs, String name, byte level, short locationx, short locationy,
                                         String kingname, int pro, int reserve,
                                         String[] GeneralName, byte[] GeneralType, byte[] GeneralLevel, int[] GeneralSoldierNum, byte[] GeneralSoldierType, short[] head, short[] Guanhuan) {
        GarrisonType = 2;
        ResourceInfo_IDs = IDs;
        ResourceInfo_Name = name;
        ResourceInfo_Level = level;
        ResourceInfo_LocationX = locationx;
        ResourceInfo_LocationY = locationy;
        ResourceInfo_KingName = kingname;
        ResourceInfo_Pro = pro;
        ResourceInfo_Reserve = reserve;
        ResourceInfo_GeneralName = GeneralName;//将领的名字
        ResourceInfo_GeneralType = GeneralType;//武将的类型
        ResourceInfo_GeneralLevel = GeneralLevel;//将领等级
        ResourceInfo_GeneralSoldierNum = GeneralSoldierNum;//兵
        ResourceInfo_GeneralSoldierType = GeneralSoldierType;//兵种
        ResourceInfo_GeneralHead = head;//头像
        ResourceInfo_GeneralGuanhuan = Guanhuan;
    }


    /**
     * Runs one frame of the garrison detail screen. Focus is held in Garrison_infoMainidx: 0 means
     * the content list or info panel has it, 1 means the command buttons have it. The id value
     * from the button helper ends as 1 for "leave the list" and 2 for "confirm".
     */
    static int runGarrisonInfo() {
        int button = -1;
        int id = UtilAPI.runButtonSelect();
        if (id == 0) {
            if (GarrisonType == 2) {
                // 驻守资源
                // 说明列表
                if (Garrison_infoMainidx == 0) {
                    int click = ItemList.runItemList("garrisonRes", 3);
                    // An empty list cannot take focus, so the buttons get it at once.
                    if (ItemList.getItemNum("garrisonRes") == 0) {
                        Garrison_infoMainidx = 1;
                    } else {
                        // A click index equal to the item count means the selection moved past the
                        // last item, so focus drops to the buttons. The key state is cleared so
                        // the same press is not read again by the command list.
                        if (click == ItemList.getItemNum("garrisonRes")) {
                            Garrison_infoMainidx = 1;
                            BaseInput.clearState();
                        } else if (click <= -100) {// 拉到尽头，返回

                            Garrison_infoMainidx = 0;
                            id = 1;
                        } else if (click >= 10000) {// 双击确定执行
                            Garrison_infoMainidx = 0;
                            id = 2;
                        }
                    }
                }
                // 滚动条
                else {
                    int click = ItemList.runItemList("garrisonRes", 2);
                    if (ItemList.getItemNum("garrisonRes") == 0) {
                        Garrison_infoMainidx = 1;
                    } else {
                        if (click == ItemList.getItemNum("garrisonRes")) {
                            Garrison_infoMainidx = 1;
                            BaseInput.clearState();
                        } else if (click <= -100) {// 拉到尽头，返回

                            Garrison_infoMainidx = 0;
                            id = 1;
                        } else if (click >= 10000) {// 双击确定执行
                            Garrison_infoMainidx = 0;
                            id = 2;
                        }
                    }
                }
            } else {
                // 说明列表
                if (Garrison_infoMainidx == 0) {
                    int click = InfoPanel.run("garrsion", 3);
                    if (click == 2) {
                        Garrison_infoMainidx = 1;
                        BaseInput.clearState();
                    }
                }
                // 滚动条
                else {
                    int click = InfoPanel.run("garrsion", 2);
                    if (click == 2) {
                        Garrison_infoMainidx = 1;
                        BaseInput.clearState();
                    }
                }
                // When the panel's entry 3 reaches entry 7, focus moves to the buttons. This keeps
                // the panel from holding focus when there is nothing left to scroll.
                if (InfoPanel.getPosInfo("garrsion")[3] >= InfoPanel.getPosInfo("garrsion")[7]) {
                    Garrison_infoMainidx = 1;
                }
            }
            // A key 1 press on the first command gives focus back to the content above it.
            if (CommandList.getSelectIdx("garrison") == 0) {
                if (BaseInput.isSingleKeyPressed(1) || BaseInput.isSteadyKeyPressed(1)) {
                    Garrison_infoMainidx = 0;
                    BaseInput.clearKeyEvent();
                }
            }

            // This is skipped when the list has just asked to go back, so the command list does
            // not take that same input.
            if (id != 1) {
                // These two touch buttons jump straight to the first and last command and take
                // focus to the buttons.
                if (BaseInput.isSingleKeyPressed(131072)) {// 触屏按钮
                    Garrison_infoMainidx = 1;
                    UtilAPI.initButtonSelect();
                    CommandList.setSelectIdx("garrison", 0);
                    BaseInput.clearState();
                } else if (BaseInput.isSingleKeyPressed(262144)) {// 触屏按钮
                    Garrison_infoMainidx = 1;
                    UtilAPI.initButtonSelect();
                    CommandList.setSelectIdx("garrison", CommandList.getCmdNum("garrison") - 1);
                    BaseInput.clearState();
                }
                String select = CommandList.run("garrison", Garrison_infoMainidx == 0 ? 2 : 3);

                // Only the last character of the command result is checked. "2" confirms and "1"
                // means the buttons took focus.
                if (select.endsWith("2")) {
                    id = 2;
                } else if (select.endsWith("1")) {
                    Garrison_infoMainidx = 1;
                }
            }

        }
        // Commands are carried out only while the buttons hold focus. A double-click confirm in
        // the list also resets focus to 0, so it does not reach this block.
        if (id == 2 && Garrison_infoMainidx == 1) {
            int index = CommandList.getSelectIdx("garrison");
            // Command 0 starts an expedition whose kind follows GarrisonType: 6 for a fief, 5 for
            // a city, 7 for a resource site. For a fief whose king is not this player, the social
            // info is requested and an enemy prompt is shown instead, so statusGarrison stays
            // unchanged.
            if (index == 0) {
                if (GarrisonType == 0) {
                    if (Role.getName().equals(CaptureInfo_King)) {
                        Expedition.initExped(null, 6, CaptureInfo_FiefID, CaptureInfo_FiefName);//封地
                        statusGarrison = 6;
                    } else {
                        Expedition.setHatePeo(0);
                        FriendManage.reqSocialInfo(2);
                        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(649, "di_是否仇人", null));
                    }
                } else if (GarrisonType == 1) {
                    // 远征

                    Expedition.initExped(null, 5, CityInfo_CityID, CityInfo_CityName);//城池
                    statusGarrison = 6;
                } else if (GarrisonType == 2) {
                    Expedition.initExped(null, 7, ResourceInfo_IDs, ResourceInfo_Name);//资源地
                    statusGarrison = 6;
                }
            } else if (index == 1) {
                statusGarrison = 0;//返回
            }
        }
        return button;
    }

    /**
     * Draws the detail panel for the current GarrisonType, then always draws the command list. The
     * list is highlighted only while it holds focus.
     */
    static void drawGarrisonInfo() {
        UIHandler.drawComSecondUI(GarrisonType == 0 ? (short) 2787 : GarrisonType == 1 ? (short) 2784 : GarrisonType == 2 ? (short) 2810 : (short) 2784);
        int darkX = UtilAPI.ComSecondUI_X + 5;
        int darkY = UtilAPI.ComSecondUI_CONTENT_Y + 5;

        int i = 0;
        if (GarrisonType == 1) {
            //城池
            String[] title = new String[8];
            String[] content = new String[8];
            UtilAPI.drawBox(5, darkX, darkY, BOX_W, BOX_H);
            int[] clip = BasePaint.getClip();
            BasePaint.setClip(darkX, darkY + 5 - 3, BOX_W, BOX_H - 10);
            InfoPanel.drawScroll("garrsion", darkX + BOX_W - 5, darkY + 3, BOX_H - 6);
            int textX = darkX + 5;
            // The text start is shifted up by the panel's scroll offset, entry 5. The clip set
            // above hides rows that scroll outside the box.
            int textY = darkY + (5 - InfoPanel.getPosInfo("garrsion")[5]);
            String name = CityInfo_CityName + "(" + CityInfo_x + "," + CityInfo_y + ")";
            UtilAPI.drawString(name, textX, textY, 0, 16383799);
            textY += FontH;
            //驻军城池
            title[i] = (SentenceExtraction.getSentenceByTitle(190, "di_规模", null));// 规模
            // Only the first character of the scale type name is shown. An empty name would throw
            // here.
            content[i++] = valneRen.data.City.getTypeName(CityInfo_Scale).substring(0, 1);

            title[i] = (SentenceExtraction.getSentenceByTitle(2093, "di_国家", null) + ":")
                    + "";// 国家
            content[i++] = CityInfo_Country + "(" + CityInfo_flag + ")";

            title[i] = (SentenceExtraction.getSentenceByTitle(192, "di_城主", null))
                    + "";// 城主
            content[i++] = CityInfo_King;

            title[i] = (SentenceExtraction.getSentenceByTitle(193, "di_天赋", null))
                    + "";// 天赋
            content[i++] = valneRen.data.City.getTraitName(CityInfo_talent) + "+" + CityInfo_talentVal + "%";

            title[i] = SentenceExtraction.getSentenceByTitle(2080, "di_道路", null) + ":";// 道路
            content[i++] = "" + CityInfo_traffic + "";

            title[i] = SentenceExtraction.getSentenceByTitle(130, "di_城墙", null);// 城墙
            content[i++] = "" + CityInfo_defend + "";

            title[i] = (SentenceExtraction.getSentenceByTitle(642, "di_驻防将领", null))
                    + "";// 驻防将领
            content[i++] = "" + CityInfo_generalNum + "/" + CityInfo_generalMax;

            title[i] = (SentenceExtraction.getSentenceByTitle(1984, "di_标题封地", null) + ":")
                    + "";// 封地
            content[i++] = "" + CityInfo_fiefNum + "/" + CityInfo_fiefMax;

            for (i = 0; i < 8; i++) {
                UtilAPI.drawString(title[i], textX, textY + FontH * i, 0, 3381657);
                UtilAPI.drawString(content[i], textX + (BasePaint.getStringWidth(title[i])), textY + FontH * i, 0, 3328089);
            }
            BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);

        } else if (GarrisonType == 0) {
            //封地
            String[] title = new String[5];
            String[] content = new String[5];
            UtilAPI.drawBox(5, darkX, darkY, BOX_W, BOX_H);
            int[] clip = BasePaint.getClip();
            BasePaint.setClip(darkX, darkY - 3, BOX_W, BOX_H);
            InfoPanel.drawScroll("garrsion", darkX + BOX_W - 5, darkY + 3, BOX_H - 6);
            int textX = darkX + 5;
            int textY = darkY + (5 - InfoPanel.getPosInfo("garrsion")[5]);
            //名称
            String name = CaptureInfo_FiefName;
            UtilAPI.drawString(name, textX, textY, 0, 16383799);
            textY += FontH;

            title[i] = (SentenceExtraction.getSentenceByTitle(223, "di_等级", null))
                    + ":";// 等级

            content[i++] = SentenceExtraction.getSentenceByTitle(32, "res_将领等级", new String[][]{{"等级", CaptureInfo_Level + ""}});

            String state_name = SentenceExtraction.getSentenceByTitle(243, "di_正常", null);
            if (CaptureInfo_state == 1) {
                state_name = SentenceExtraction.getSentenceByTitle(244, "di_免战", null);
            } else if (CaptureInfo_state == 2) {
                state_name = SentenceExtraction.getSentenceByTitle(245, "di_新手保护", null);
            }
            title[i] = SentenceExtraction.getSentenceByTitle(1978, "di_标题状态", null) + ":";// 状态
            content[i++] = "" + state_name;

            title[i] = (SentenceExtraction.getSentenceByTitle(2093, "di_国家", null) + ":")
                    + "";// 国家
            // The flag is compared with the "unknown" sentence so that no empty brackets are
            // shown. The flag must not be null here.
            content[i++] = CaptureInfo_Country + (CaptureInfo_flag.equals(SentenceExtraction.getSentenceByTitle(185, "di_未知", null)) ? "" : ("(" + CaptureInfo_flag + ")"));

            title[i] = (SentenceExtraction.getSentenceByTitle(246, "di_所在", null) + ":")
                    + "";// 所在
            String sittle = valneRen.data.City.getTypeName(CaptureInfo_scale).substring(0, 1);
            content[i++] = CaptureInfo_City + "(" + sittle + " " + CaptureInfo_x + "," + CaptureInfo_y + ")";

            title[i] = (SentenceExtraction.getSentenceByTitle(1969, "di_标题君主", null) + ":")
                    + "";// 君主
            content[i++] = CaptureInfo_King + "(" + SentenceExtraction.getSentenceByTitle(32, "res_将领等级", new String[][]{{"等级", CaptureInfo_Kinglevel + ""}}) + ")";

            // Five rows matching the five filled entries. Each value starts right after the
            // measured width of its label.
            for (i = 0; i < 5; i++) {
                // 内容紧跟在标题之后
                UtilAPI.drawString(title[i], textX, textY, 0, 13421772);
                UtilAPI.drawString(content[i], textX + (BasePaint.getStringWidth(title[i])), textY, 0, 16383799);
                textY += FontH;
            }
            BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
        } else if (GarrisonType == 2) {
            //画矿点介绍

            int resId = 133;
            UtilAPI.drawBox(5, darkX, darkY, BOX_W, 60);
            // Export mode 1 takes the type from the currently selected resource entry. Modes 0 and
            // 2 look up the mine by ID, and an index of -1 means it was not found.
            if (getResourceExport() == 1) {
                resId = Mine.getMineResId(resource_Type[RecentResourceSel]);
            } else if (getResourceExport() == 0) {

                if (-1 != Mine.getIdx(ResourceInfo_IDs)) {
                    resId = Mine.getMineResId(Mine.getType(Mine.getIdx(ResourceInfo_IDs)));
                } else {
                    resId = 133;
                }

            } else if (getResourceExport() == 2) {
                if (-1 != Mine.getIdx(ResourceInfo_IDs)) {
                    resId = Mine.getMineResId(Mine.getType(Mine.getIdx(ResourceInfo_IDs)));
                } else {
                    resId = 133;
                }
            }
            //画图标
            int iconW = BaseRes.getResWidth(133, 0);
            int iconH = BaseRes.getResHeight(133, 0);
            int x = darkX + 5;
            BaseRes.drawPng(resId, x, darkY + (60 - iconH) / 2, 0);

            int textStartX = x + 5 + iconW;
            int textX = textStartX;
            int textY = darkY;
            String name = SentenceExtraction.getSentenceByTitle(32, "res_将领等级", new String[][]{{"等级", ResourceInfo_Level + ""}}) + ResourceInfo_Name;
            UtilAPI.drawStokeText(name, textX, textY, 16383799, 0, 0);
            textX = textX + BasePaint.getStringWidth(name);
            UtilAPI.drawString("(" + ResourceInfo_LocationX + "," + ResourceInfo_LocationY + ")", textX, textY, 0, 16383799);

            //画资源产出
            textX = textStartX;
            textY = darkY + 20;
            name = "";
            name += SentenceExtraction.getSentenceByTitle(613, "di_产量", null);
            name += ResourceInfo_Pro + "/" + SentenceExtraction.getSentenceByTitle(614, "di_小时", null);
            UtilAPI.drawString(name, textX, textY, 0, 6280918);

            textY += 16;
            name = "";
            name += SentenceExtraction.getSentenceByTitle(1787, "di_标题储量", null) + ":";
            name += ResourceInfo_Reserve;
            UtilAPI.drawString(name, textX, textY, 0, 6280918);

            // The 60-pixel summary box plus a 5-pixel gap. The divider image and the general list
            // are placed below it.
            darkY += 65;

            BaseRes.drawPng(2482, darkX, darkY, 0);
            darkY += BaseRes.getResHeight(2482, 0);
            ItemList.drawScroll("garrisonRes", darkX + BOX_W - 5, darkY, BOX_H);
            UtilAPI.drawButton(darkX, darkY + BOX_H, 10, BOX_W, "", false);
            x = 5;
            int w = BOX_W - (x * 2);
            int h = BOX_H;
            int[] clip = BasePaint.getClip();
            BasePaint.setClip(darkX, darkY - 3, BOX_W, BOX_H);

            short[] pos = ItemList.getPosInfo("garrisonRes");
            int offY = darkY - pos[4];

            // Items are culled against the visible height h. An item is skipped if it starts below
            // h, or if its 60-pixel box ends at or above 0. For example, with h = 100 an item at
            // scrolled y = -70 is skipped because -70 + 60 <= 0.
            for (i = 0; i < ItemList.getItemNum("garrisonRes"); i++) {

                int oneItemPos = ItemList.getItemPos("garrisonRes", i);
                int itemY = oneItemPos - pos[4];
                if (itemY > h) {
                    continue;
                }

                itemY += 60;
                if (itemY <= 0) {
                    continue;
                }
                // After culling, the real screen y is rebuilt from the item position and the
                // list's top offset.
                itemY = oneItemPos + offY;

                UtilAPI.drawBox(x, darkX, itemY, w, 60);

                // Image 128 is the default portrait when no head data was given. The guanhuan
                // value then stays 0, so no effect is drawn.
                int generalImageId = 128;
                short guanhuan = 0;//冠环属性
                if (ResourceInfo_GeneralHead != null) {
                    generalImageId = ResourceInfo_GeneralHead[i];
                    guanhuan = ResourceInfo_GeneralGuanhuan[i];
                }
                int generalIconW = BaseRes.getResWidth(generalImageId, 0);
                int generalIconH = BaseRes.getResHeight(generalImageId, 0);
                int generalIconY = itemY + (60 - generalIconH) / 2;
                BaseRes.drawPng(generalImageId, darkX + 5, generalIconY, 0);

                //画冠环
                if (guanhuan > 0) {
                    int effectId = UIHandler.GetGuanHuanUIEffects(guanhuan);
                    if (effectId > 0) {
                        int effectX = darkX + 5 + generalIconW / 2;
                        int effectY = generalIconY + generalIconH / 2;
                        String playerName = ResourceInfo_GeneralName[i];
                        // The sprite name is keyed by the general's name. Two generals with the
                        // same name would share one sprite and its animation state.
                        String spriteName = "armyGarrisonDetail_guanhuan" + playerName;
                        BaseRes.newSprite(spriteName, effectId, 0, 0);
                        // Playback is restarted only when isPlaying returns 1, before the sprite
                        // is placed and stepped each frame.
                        if (1 == BaseRes.isPlaying(spriteName)) {
                            BaseRes.playSprite(spriteName, 0, -1);
                        }
                        BaseRes.setSpriteX(spriteName, effectX);
                        BaseRes.setSpriteY(spriteName, effectY);
                        BaseRes.runSprite(spriteName);
                        BaseRes.drawSprite(spriteName, 0);
                    }
                }

                textX = darkX + 10 + generalIconW;
                name = ResourceInfo_GeneralName[i] + "(" + SentenceExtraction.getSentenceByTitle(32, "res_将领等级", new String[][]{{"等级", ResourceInfo_GeneralLevel[i] + ""}}) + General.getProf(ResourceInfo_GeneralType[i]) + ")";
                UtilAPI.drawString(name, textX, itemY + 5, 0, 13421772);

                textY = itemY + 30;
                name = "";
                name += Soldier.getName(ResourceInfo_GeneralSoldierType[i]) + " " + ResourceInfo_GeneralSoldierNum[i];
                UtilAPI.drawString(name, textX, textY, 0, 3328089);

                // The selection frame is drawn only while the list holds focus. It is 3 pixels
                // above the item and 63 high, 2 pixels wider on each side.
                if (ItemList.getSelectIdx("garrisonRes") == i && Garrison_infoMainidx == 0) {
                    itemY -= 3;
                    UtilAPI.drawBox(3, darkX - 2, itemY, w + 4, 63);
                }
            }

            BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);

        }
        //画按钮
        CommandList.draw("garrison", Garrison_infoMainidx == 1);
    }

    /**
     * Builds the garrison main menu. It rebuilds the tab panel, selects tab 2, lays out five
     * buttons, resets the label index and item count, and then loads menu data and the panel.
     */
    static void initGarrisonMainmenu() {
        //***********************************************
        //			画界面操作按钮
        //***********************************************
        //**画左边tab**
        short[] sub = new short[4];
        sub[0] = mainTabPos[0];
        sub[1] = mainTabPos[1];
        sub[2] = mainTabPos[2];
        sub[3] = mainTabPos[3];
        // The old panel is destroyed first so that the tabs are not added twice when the menu is
        // opened again.
        LablePanel.destory("garrison");
        if (LablePanel.newLablePanel("garrison", sub)) {
            LablePanel.addTab("garrison", captureTabRes[6], "封地");
            LablePanel.addTab("garrison", captureTabRes[5], null);
            LablePanel.addTab("garrison", captureTabRes[4], null);
            LablePanel.addTab("garrison", captureTabRes[2], null);
            LablePanel.addTab("garrison", captureTabRes[3], null);

        }

        LablePanel.setSelectIdx("garrison", 2);
        int w = BW;
        int h = UtilAPI.getButtonHeight(8);
        // MAXW is the width of the wide button. On a 240-pixel screen GAP_X is 240 * 5 / 240 = 5,
        // so MAXW = 5 * 2 + 60 = 70.
        int MAXW = GAP_X * 2 + 60;
        // This spreads the remaining content width over three gaps between the wide button and
        // three BW-wide buttons. A narrow content area gives a negative gap and overlapping
        // buttons.
        int gapx = (contentTabPos[2] - MAXW - w * 3 - 10) / 3;
        // 按钮行的纵坐标
        int rowY = mainTabPos[1] + mainTabPos[3] + 3;
        garrison_buttonlist = new short[5][];
        int y = contentTabPos[1] + contentTabPos[3] - h;
        garrison_buttonlist[0] = new short[4];
        // Button 0 is centred on the screen and sits on the bottom edge of the content area.
        // Buttons 1 to 4 share one row just under the tab area.
        garrison_buttonlist[0][0] = (short) ((SCREEN_W - MAXW) / 2);
        garrison_buttonlist[0][1] = (short) (y);
        garrison_buttonlist[0][2] = (short) MAXW;
        garrison_buttonlist[0][3] = (short) (h);

        garrison_buttonlist[1] = new short[4];
        garrison_buttonlist[1][0] = (short) (mainTabPos[0] + 5);
        garrison_buttonlist[1][1] = (short) rowY;
        garrison_buttonlist[1][2] = (short) w;
        garrison_buttonlist[1][3] = (short) (h);

        garrison_buttonlist[2] = new short[4];
        garrison_buttonlist[2][0] = (short) (mainTabPos[0] + 5 + MAXW + gapx);
        garrison_buttonlist[2][1] = (short) rowY;
        garrison_buttonlist[2][2] = (short) w;
        garrison_buttonlist[2][3] = (short) (h);

        garrison_buttonlist[3] = new short[4];
        garrison_buttonlist[3][0] = (short) (mainTabPos[0] + 5 + MAXW + w + gapx * 2);
        garrison_buttonlist[3][1] = (short) rowY;
        garrison_buttonlist[3][2] = (short) w;
        garrison_buttonlist[3][3] = (short) (h);

        garrison_buttonlist[4] = new short[4];
        // The last button is aligned to the right edge of the tab area with a 5-pixel margin.
        garrison_buttonlist[4][0] = (short) (mainTabPos[0] + mainTabPos[2] - 5 - w);
        garrison_buttonlist[4][1] = (short) rowY;
        garrison_buttonlist[4][2] = (short) w;
        garrison_buttonlist[4][3] = (short) (h);


        // The label index of -1 means no label is chosen yet. It and the item count are reset
        // before initGarrisonMenuData reads them.
        Garrison_LabelIdx = -1;
        garrison_itemlen = 0;
        initGarrisonMenuData(0, 1);
        initGarrisonMenuPanel();
        Garrison_MenuIdx = 0;

    }
}
