package valneRen.game;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.Fief;
import valneRen.game.channel.Share;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;

/* 采邑管理 */
public class FiefManager {

    /**
     * Each status value selects the matching case in run() and draw(); values outside 0 to 11 make
     * both do nothing.
     */
    public static int status;// 0 主界面 1采邑列表.2采邑基本信息.3内政建设.4将领管理.5士兵管理.6驻防.7伤兵营.8俘虏营.9出征.10内政图鉴.11征兵
    static final int SCREEN_W = BaseUtil.getScreenW();
    static final int SCREEN_H = BaseUtil.getScreenH(); // 屏幕大小
    /**
     * Horizontal spacing scales with screen width, using 240 as the base width; integer division
     * truncates the result.
     */
    static int GAP_X = SCREEN_W * 5 / 240;
    static int BW = GAP_X * 2 + 40;
    static int BW2 = GAP_X * 2 + 60;
    static long fiefId = -1;
    static int fiefIdx;
    static long[] Fief_IDs;// 采邑列表

    // 主界面
    static int mainMenuIdx;
    static short[] boxBakPos;// 背景UI位置 {x,y,w,h}
    static short[] mainTabPos;// 标签栏LablePanel位置 {x,y,w,h}
    static short[] switchButtonPos;// 切换按钮位置
    static short[] sceneButtonPos;
    static short[] expedButtonPos;// 出征按钮位置
    static short[] returnButtonPos;
    static short[] ProintDrenationButton;
    static short[] contentTabPos;// 内容区域位置 {x,y,w,h}
    static final short[][] mainTabs = new short[][]{
            new short[]{2253, 2245},
            new short[]{2254, 2246},
            new short[]{2255, 2247},
            new short[]{2256, 2248},
            new short[]{2258, 2250},
            new short[]{2259, 2251},
            new short[]{2257, 2249}
    };// 标签显示


    static String bakImageName = "bakImageName";
    static boolean isSetBakImage = false;

    // ****************基本信息*******************//
    static int InfoStatus_tempProp = -1;

    static String newName = "";
    static int ChangeNameIdx = 0;

    // ****************建设建筑*******************//
    static final int lrH = BaseRes.getResHeight(1876, 0);
    static int buildIdx = 0;
    static byte ChooseHouse_MainIdx = 0;

    static short[] ChooseHouseType = new short[]{1, 2, 3, 4, 5, 6, 8};

    static final short[][] LablePanel_ChooseHouse_TabRes = new short[][]{
            {2281, 2273},
            {2282, 2274},
            {2283, 2275},
            {2284, 2276},
            {2285, 2277},
            {2286, 2278},
            {2287, 2279}};// 标签显示

    static String[] BuildArmy = new String[]{"choose.mp3", "choose.mp3", "choose.mp3", "choose.mp3"};// 建造单位语音

    static int studyTachId = -1;
    static String infoPanelBuildStudy = "infoPanelBuildstudy";

    static byte BuildCancle_MainIdx = 0;
    static byte BuildCancle_Type = 0;


    // 征兵
    static int employLableIdx = -1;


    public static long[] garrisonGenerals;// 驻防

    static int em_status_normal = 0;// 正常
    static int em_status_intro = 1;// 规则介绍
    static int em_status_chooselv = 2;// 选择征召等级
    static int em_status_refreshcheck = 3;// 刷新提示框
    static int em_status_hirecheck = 4;// 雇佣特殊步兵
    static int em_status_firecheck = 5;// 遣散特殊步兵

    static byte EM_TYPE_INFO = -1;// 信息
    static byte EM_TYPE_REFRESH = 0;//刷新
    static byte EM_TYPE_HIRE = 1;//征兵
    static byte EM_TYPE_FIRE = 2;//遣散

    static boolean IsReqEmployInfo = false;
    static byte CODE_SUCCESS = 0;
    static byte CODE_ERROE = -1;//失败
    static byte CODE_NOT_SILVER = -2;//银币不足
    static byte CODE_NOT_GOLD = -3; // 元宝不足
    static byte CODE_ERROR_FIEF = -4;
    static byte CODE_ERROR_FIEF_ROLE_MAX = -5;//采邑将领数量已达最大上限
    static byte CODE_ERROR_MERCENARY = -6;//没有雇佣兵数据;
    static byte CODE_ERROR_CHARACTER_LEVEL = -7;//你未达到动员等级
    static byte CODE_ERROE_BATTLEING = -8;
    static byte CODE_ERROR_FUNCTION = -10;
    static byte curLvselidx = -1;

    static int ItemListIDx = 0;
    static boolean isReq = false;

    static int ItemList_MainIDx = 0;

    // ***************************************道具*****************************************
    static short[][] Prop_Command_Res = new short[][]{
            new short[]{2940, 2940},
            new short[]{2943, 2943},
            new short[]{2938, 2938},
            new short[]{2570, 2570},
            new short[]{2560, 2560},
            new short[]{2569, 2569},
            new short[]{2571, 2571},
            new short[]{2557, 2557},
            new short[]{2547, 2547}};// 标签显示
    static String[] Prop_Command_Name = new String[]{"prop_popup_buy", "prop_popup_use", "prop_popup_return",
            "small_button_sure", "small_button_buy", "small_button_cancel", "big_button_surebuy",
            "small_button_recharge", "small_button_return", "prop_popup_somesue"};// 标签显示
    static int PropStatus_Choose = 0;// 没选择道具
    static int PropStatus_USE = 2;// 使用
    static int PropStatus_PropUp = 3;// 道具提升
    static int PropStatus_Buy = 4;// 购买
    static int PropStatus_someBuy = 5;// 局部购买
    static long buildSpeedUpTimeType = -1;
    static int PropIdx = 0;
    static int Prop_MainIdx = 0; // 进入道具index
    static int PropMallId = -1;
    static byte Propbuy_MainIdx = 0;
    static boolean buy_isSure = false;
    static byte BuyTypeIdx = 0;

    static boolean isSilverMall = false;
    static String inputCityName = "inputcityname";
    static String ChooseCityName = "";

    public static long cureSolierUseGold = -1;



    // 分享提示
    static String shareStr = "";


    public static void setCurFiefId(long value) {
        fiefId = value;
        // The index is derived from the id, so both stay consistent; GeneralManage keeps its own
        // copy of the pair and must be updated together with this one.
        fiefIdx = Fief.getIdx(fiefId);
        GeneralManage.fiefId = fiefId;
        GeneralManage.fiefIdx = fiefIdx;
    }

    public static long getCurFiefId() {
        return fiefId;
    }

    /**
     * Recomputed from fiefId on every call rather than read from fiefIdx, so it reflects any
     * change in the Fief data since setCurFiefId.
     */
    public static int getCurFiefIdx() {
        return Fief.getIdx(fiefId);
    }

    public static void init() {
        destroy();
        initMainMenu();
        isSetBakImage = false;
        UIHandler.setSecondUIIsAlpha(false);

    }

    public static void run() {
        // 提示处理
        if (UtilAPI.isTip) {
            // The local copy shadows the static field of the same name; both read the same value
            // here.
            int status = FiefManager.status;
            // While a tip is showing, every state except 4 and 11 is blocked: the tip consumes the
            // frame and the state switch below does not run. States 4 and 11 keep running so their
            // own screens can handle the tip.
            if (status != 4 && status != 11) {
                int ret = UtilAPI.runComTip();
                // A non-negative result means the tip was closed; any pending share text is shown
                // once and then cleared so it does not reappear.
                if (ret >= 0) {
                    UtilAPI.setIsTip(false);
                    if (!"".equals(shareStr)) {
                        Share.initShareTip(shareStr);
                        shareStr = "";
                    }
                }
                return;
            }
        }
        BaseRes.clearPngData();// 清除
        switch (status) {
            case 0: // 主菜单
                runMainMenu();
                break;
            case 1: // 列表
                int result = runComListChoose();
		/* 状态结果 */
                if (result == 0) {
                    status = 0;
                } else if (result == 1) {
                    // The selected tab is read before init(), because init() rebuilds the "fTab"
                    // panel and resets status to 0; changeTabIdx then restores the same tab for
                    // the newly chosen fief.
                    int selectIdx = getTabIdx();
                    init();
                    // ItemListIDx must be a valid index into Fief_IDs, or this throws.
                    setCurFiefId(Fief_IDs[ItemListIDx]);
                    changeTabIdx(selectIdx);
                }
                break;
            case 2: // 信息
                if (runInfo() == 0) {
                    status = 0;
                    initInfoTab();
                }
                break;
            case 3: // 建设
                if (runBuild() == 0) {
                    status = 0;
                    initBuildTab();
                }
                break;
            case 4: // 将领管理
                int ii = GeneralManage.run();
                // Leaving state 4 also rebuilds the general list and restores focus to the
                // previously selected row, clamped to the item count when the list has shrunk.
                if (ii == 0 || GeneralManage.getIsExit()) {
                    status = 0;
                    if (GeneralManage.GeneralStatus != 0) {
                        BaseInput.clearState();
                        int generalIdx = ItemList.getSelectIdx(GeneralManage.GENERALTABNAME);
                        GeneralManage.initGeneralTab(GeneralManage.General_List_Type);
                        GeneralManage.generalIdx = generalIdx;
                        if (ItemList.getItemNum(GeneralManage.GENERALTABNAME) < generalIdx) {
                            ItemList.setFocus(GeneralManage.GENERALTABNAME,
                                    ItemList.getItemNum(GeneralManage.GENERALTABNAME));
                        } else {
                            ItemList.setFocus(GeneralManage.GENERALTABNAME, generalIdx);
                        }

                    }
                }
                break;
            case 5: // 多余兵
                runIdleSoldier();
                break;
            case 6: // 驻防围城
                if (runGarrison() == 0) {
                    status = 0;
                    // Cleared before the request so the garrison tab does not show the previous
                    // list while the new one is loading.
                    garrisonGenerals = null;
                    initGarrisonTab(0);
                    reqGarrisonList(fiefId, 1);
                }
                break;
            case 7: // 伤员管理
                if (runWound() == 0) {
                    status = 0;
                    backWoundListFocus();
                }
                break;
            case 8: // 囚犯管理
                if (GeneralManage.runPrison() == 0) {
                    status = 0;
                }
                break;
            case 9: // 出征
                if (Expedition.run() >= 0) {
                    status = 0;
                    GeneralManage.initGeneralTab(GeneralManage.General_List_Type);
                }
                break;
            case 10:// 功能介绍
                if (UIHandler.runIllu() == 0) {
                    status = 0;
                }
                break;
            case 11: // 征兵
                if (runEmploy() == 0) {
                    status = 0;
                }
                break;
            default:
                break;
        }
    }

    public static void draw() {
        UIHandler.drawBakBufImage();
        // Every sub-screen except the main menu and the expedition screen is drawn over the main
        // menu, so the menu is painted first as a backdrop.
        if (FiefManager.status != 0 && FiefManager.status != 9) {
            drawMainMenu();
        }

        if (UIHandler.isDrawAlph) {
            // The alpha overlay is turned off once the main menu is reached, but it is still drawn
            // for this one frame.
            if (status == 0) {
                UIHandler.isDrawAlph = false;
            }
            UIHandler.fillAlphaRect(UIHandler.DrawAlphValue[UIHandler.getIsDrawSecondAlph()][0],
                    UIHandler.DrawAlphValue[UIHandler.getIsDrawSecondAlph()][1], 0, 0, BaseUtil.getScreenW(),
                    BaseUtil.getScreenH());
        }

        switch (status) {
            case 0: // 主菜单
                drawMainMenu();
                break;
            case 1: // 列表
                drawComListChoose();
                break;
            case 2: // 信息
                drawInfo();
                break;
            case 3: // 建设
                drawBuild();
                break;
            case 4: // 将领管理
                GeneralManage.draw();
                break;
            case 5: // 多余兵
                drawIdleSoldier();
                break;
            case 6: // 驻防围城
                drawGarrison();
                break;
            case 7: // 伤员管理
                drawWound();
                break;
            case 8: // 囚犯管理
                GeneralManage.drawPrison();
                break;
            case 9: // 出征
                Expedition.draw();
                break;
            case 10: // 功能介绍
                UIHandler.drawIllu();
                break;
            case 11: // 征兵
                drawEmploy();
                break;
            default:
                break;
        }
        if (UtilAPI.isTip) {
            // The expedition screen draws its own bottom layer before the shared tip is drawn.
            if (status == 9) {
                Expedition.drawTipBottom();
            }
            UtilAPI.drawComTip();
        }
    }

    public static void destroy() {
        Command.destroy();
        CommandList.destroy();
        ItemList.destroy();
    }

    static int mainTabIdx;

    public static void changeTabIdx(int Idx) {
        // Out-of-range indices are ignored, so callers may pass -1 or a stale index without
        // effect.
        if (Idx < 0 || Idx >= mainTabs.length) {
            return;
        }
        mainTabIdx = Idx;
        // The panel is run once before the index is set so that the selection is applied to a live
        // panel.
        LablePanel.run("fTab", 0);
        LablePanel.setSelectIdx("fTab", Idx);
        switch (mainTabIdx) {
            case 0: // 内政总览页
                initInfoTab();
                break;
            case 1: // 采邑建设管理页
                initBuildTab();
                break;
            case 2: // 将领管理页
                GeneralManage.initGeneralTab((byte) 0);
                break;
            case 3: // 多余士兵管理页
                initIdleSoldierTab();
                break;
            case 4: // 伤兵营管理页
                initWoundedSoldierTab();
                break;
            case 5: // 囚犯营管理页
                initPrisonerTab();
                break;
            case 6: // 驻扎军管理页
                garrisonGenerals = null;
                initGarrisonTab(0);
                reqGarrisonList(fiefId, 1);
                break;
            default:
                break;
        }
    }

    public static int getTabIdx() {
        return LablePanel.getSelectIdx("fTab");
    }

    static void initMainMenu() {
        status = 0;
        short[] MainBakSize = UIHandler.setMainBak();
        int w = MainBakSize[0];
        int h = MainBakSize[1];

        // The box is centred on screen. For example, on a 240-wide screen with a 200-wide
        // background, boxX is 20.
        short boxX = (short) ((SCREEN_W - w) / 2);
        short boxY = (short) ((SCREEN_H - h) / 2);
        boxBakPos = new short[]{boxX, boxY, MainBakSize[0], MainBakSize[1]};
        // The tab bar is inset by 10 px at the sides, 35 px at the top and 35 px at the bottom of
        // the background (height reduced by 70).
        mainTabPos = new short[]{(short) (boxBakPos[0] + 10), (short) (boxBakPos[1] + 35),
                (short) (boxBakPos[2] - 20), (short) (boxBakPos[3] - 70)};
        // The content area sits below the tab strip (height lrH) with a 5 px margin on each side.
        contentTabPos = new short[]{(short) (mainTabPos[0] + 5), (short) (mainTabPos[1] + lrH + 5),
                (short) (mainTabPos[2] - 10), (short) (mainTabPos[3] - lrH - 10)};
        int fontH = UtilAPI.getButtonHeight(8);
        // This is the same value as BW. For example, on a 240-wide screen GAP_X is 5, so the
        // button is 50 px wide.
        int buttonWidth = GAP_X * 2 + 40;
        switchButtonPos = new short[]{
                (short) (mainTabPos[0] + mainTabPos[2] - buttonWidth - 2),
                (short) (boxBakPos[1] + 6 + (mainTabPos[1] - boxBakPos[1] - 3 - fontH) / 2), (short) buttonWidth,
                (short) fontH};
        // The scene and expedition buttons share the same bottom-left position, 3 px below the tab
        // bar.
        sceneButtonPos = new short[]{(short) (mainTabPos[0] + 2), (short) (mainTabPos[1] + mainTabPos[3] + 3),
                (short) BW2, (short) fontH};

        expedButtonPos = new short[]{(short) (mainTabPos[0] + 2), (short) (mainTabPos[1] + mainTabPos[3] + 3),
                (short) buttonWidth, (short) fontH};
        returnButtonPos = new short[]{(short) (mainTabPos[0] + mainTabPos[2] - buttonWidth - 2),
                (short) (mainTabPos[1] + mainTabPos[3] + 3), (short) buttonWidth, (short) fontH};
        // The button is horizontally centred under the tab bar, shifted 5 px to the right.
        ProintDrenationButton = new short[]{(short) (mainTabPos[0] + mainTabPos[2] / 2 - buttonWidth / 2 + 5),
                (short) (mainTabPos[1] + mainTabPos[3] + 3), (short) buttonWidth, (short) fontH};
        // 标签栏
        LablePanel.destory("fTab");
        LablePanel.newLablePanel("fTab", mainTabPos);
        for (int i = 0; i < mainTabs.length; i++) {
            LablePanel.addTab("fTab", mainTabs[i], null);
        }
        mainTabIdx = LablePanel.getSelectIdx("fTab");
        initInfoTab();
        // mainMenuIdx starts at 1, not 0.
        mainMenuIdx = 1;
        UIHandler.initCloseButton();
    }


}
