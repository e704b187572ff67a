package valneRen.game;

import scriptAPI.baseAPI.BaseExt;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;

public class Chat {
    public static final int CHAT_H_RADIOMAX = 3;
    public static final int CHAT_SHOW_LABLES = 6;
    public static final int chat_label_H = 20;
    public static final int chat_label_w = 44;
    public static final int important_gap_time = 300000;
    public static final int showImportMAX = 2;
    static final int CHANELNAMECOLOR = 49407;
    static final short ChatWindow = 7561;
    static final String FACE_SIGN = "f//";
    static final byte HD_STATE_COMMON = 0;
    static final byte HD_STATE_POPUI = 1;
    static final int MAX_SCREEN_H = 470;
    static final int MAX_SCREEN_W = 790;
    static final int MESSAGE_MAX = 400;
    static final int MESSAGE_MAX_PERTYPE = 50;
    public static final int MESSAGE_TYPE_ALL = 1;
    public static final int MESSAGE_TYPE_BORTHER = 64;
    public static final int MESSAGE_TYPE_CITY = 4;
    public static final int MESSAGE_TYPE_CLAN = 32;
    public static final int MESSAGE_TYPE_COUNTRY = 16;
    public static final int MESSAGE_TYPE_COUNTRY_CORPS = 256;
    public static final int MESSAGE_TYPE_PRAVITE = 8;
    public static final int MESSAGE_TYPE_SYSTEM = 128;
    public static final int MESSAGE_TYPE_WORLD = 2;
    public static final int RESULT_FAIL = -1;
    public static final int RESULT_HAS_NO_ITEM = -2;
    public static final int RESULT_LIMIT = -3;
    public static final int RESULT_MSG_TOO_LONG = -5;
    public static final int RESULT_SUCCESS = 0;
    static final long SENDTIME_COUNT = 5000;
    static final int SHOWTIME = 50;
    static final int STATUS_COMMON = 0;
    static final int STATUS_SHOWMENU = 1;
    static final long send_gap = 10000;
    static final String sending = "chatSending.png";
    private static final int SET_STATUS_MAIN = 1;
    private static final int SET_STATUS_REQINFO = 0;
    static int SCREEN_W = BaseUtil.getScreenW() - 10;
    static int SCREEN_H = BaseUtil.getScreenH() - 10;
    static int SCREEN_X = 5;
    static int SCREEN_Y = 5;

    static {
        // on large screens the chat area is capped and centred; otherwise it fills the screen clear of the notch
        if (UIHandler.SCREEN_W > MAX_SCREEN_W && UIHandler.SCREEN_H > MAX_SCREEN_H) {
            // The notch inset comes off both sides, so the capped width shrinks by twice the notch
            // length before centring.
            SCREEN_W = MAX_SCREEN_W - BaseExt.notchLength() * 2;
            SCREEN_H = MAX_SCREEN_H;
            // Centring uses the real screen size, not UIHandler's, so the margin is half of what
            // is left, e.g. a 1000 px screen with no notch gives (1000 - 790) / 2 = 105.
            SCREEN_X = (BaseUtil.getScreenW() - SCREEN_W) / 2;
            SCREEN_Y = (BaseUtil.getScreenH() - SCREEN_H) / 2;
        } else {
            // The 10 px margin (5 each side) and the notch on both sides are taken off, e.g. a 480
            // px screen with a 20 px notch leaves 480 - 10 - 40 = 430.
            SCREEN_W = BaseUtil.getScreenW() - 10 - BaseExt.notchLength() * 2;
            SCREEN_H = BaseUtil.getScreenH() - 10;
            // The left edge skips the notch plus the 5 px margin, so it matches the width taken
            // off in the line above.
            SCREEN_X = BaseExt.notchLength() + 5;
            SCREEN_Y = 5;
        }
    }

    static final int FONT_HEIGHT = BasePaint.getFontHeight();
    /**
     * These bit-flag channel types are in tab order, not flag order; MESSAGE_COLORS, typeNames,
     * chatTabs and chatTabNames are indexed by the same position and must keep this order and
     * length.
     */
    static int[] MESSAGE_TYPE = {MESSAGE_TYPE_ALL, MESSAGE_TYPE_WORLD, MESSAGE_TYPE_COUNTRY, MESSAGE_TYPE_COUNTRY_CORPS, MESSAGE_TYPE_PRAVITE, MESSAGE_TYPE_CITY, MESSAGE_TYPE_CLAN, MESSAGE_TYPE_BORTHER, MESSAGE_TYPE_SYSTEM};
    /**
     * The colours are packed 0xRRGGBB ints, one per entry of MESSAGE_TYPE at the same index.
     */
    static int[] MESSAGE_COLORS = {0, 65526, 16751616, 56607, 16030207, 15461355, 10611982, 16749202, 16719647};
    /**
     * The first entry is empty because the "all" channel gets no bracketed prefix; the others line
     * up with MESSAGE_TYPE from index 1.
     */
    static String[] typeNames = {"", "[" + SentenceExtraction.getSentenceByTitle(145, "di_世界", null) + "]", "[" + SentenceExtraction.getSentenceByTitle(2093, "di_国家", null) + "]", "[" + SentenceExtraction.getSentenceByTitle(146, "di_军团", null) + "]", "[" + SentenceExtraction.getSentenceByTitle(147, "di_私聊", null) + "]", "[" + SentenceExtraction.getSentenceByTitle(148, "di_城池", null) + "]", "[" + SentenceExtraction.getSentenceByTitle(1994, "di_标题师徒", null) + "]", "[" + SentenceExtraction.getSentenceByTitle(149, "di_结拜", null) + "]", "[" + SentenceExtraction.getSentenceByTitle(150, "di_系统", null) + "]"};
    static int loacalSignIdx = -1;
    static int faceW = 20;
    static int faceH = 20;
    static String tabName = "chatLable";
    static short[][] chatTabs = {{1941, 1951}, {1942, 1952}, {1945, 1955}, {1949, 1959}, {1944, 1954}, {1943, 1953}, {1946, 1956}, {1947, 1957}, {1948, 1958}};
    static String[] chatTabNames = {SentenceExtraction.getSentenceByTitle(151, "di_汉字全", null), SentenceExtraction.getSentenceByTitle(152, "di_汉字世", null), SentenceExtraction.getSentenceByTitle(1589, "di_国", null), SentenceExtraction.getSentenceByTitle(153, "di_汉字团", null), SentenceExtraction.getSentenceByTitle(154, "di_汉字私", null), SentenceExtraction.getSentenceByTitle(155, "di_汉字城", null), SentenceExtraction.getSentenceByTitle(1172, "di_师", null), SentenceExtraction.getSentenceByTitle(1173, "di_义", null), SentenceExtraction.getSentenceByTitle(156, "di_汉字官", null)};
    static String messageListName = "messageList";
    static int showW = 200;
    static int showH = 200;
    static int lineH = 18;
    static int lineHD_H = 14;
    static int lineSpace = 2;
    static long preSendTime = 0;
    static String selectActName = "";
    static String inputName = "chatInput";
    static String inputText = "";
    static int inputChannelType = 1;
    static String inputRecieveName = "";
    static long inputCityId = -1;
    static int showOffY = -1;
    static long send_time = -1;
    static long pre_send_time;
    static long f_send_time;
    private static boolean SendMsgWaitForReqResult = false;
    static boolean isMsgFinish = false;
    static String showMenuListName = "chatMenu";
    static String privateInputListName = "privateInputList";
    static String privateInputCmdName = "privateCmd";
    static String[] privateInputContent = {"", ""};
    static String privateInputName = "privateChat";
    static String ownCityListName = "ownCityList";
    static int listItemH = 28;
    static String cmdListName = "cityListCmdList";
    static String cityChatCmdName = "cityChatCmd";
    static String cityChatInputName = "cityChatInput";
    static String cityChatInputContent = "";
    static byte HD_STATE = HD_STATE_COMMON;
    public static byte isHDChatExtend = 0;
    public static boolean isHDShowBaseBoard = false;
    public static boolean isHDShow;
    public static short CHAT_H = 300;
    public static byte CHAT_H_RADIO = 2;
    /**
     * This is computed once at class load from the initial CHAT_H, so later changes to CHAT_H do
     * not move it.
     */
    public static short CHAT_SMALL_Y = (short) (UIHandler.SCREEN_H - 40 - CHAT_H);
    public static boolean CHAT_IS_OPERATION = false;
    public static String CHAT_COM = "newchatcomponent";
    public static short scroll_W = -1;
    public static final short[] send_res = {7831, 7831};
    public static final short[] switch_res = {7781};
    public static final short[][] chat_labeltype_res = {{7782, 7782}, {7783, 7783}, {7784, 7784}, {7785, 7785}, {7786, 7786}, {7787, 7787}, {7788, 7788}, {7820, 7820}, {7821, 7821}};
    public static final short[] chat_labelType_resBIG = {7822, 7823, 7824, 7825, 7826, 7827, 7828, 7829, 7830};
    public static short close_res = 5988;
    public static long last_important_check_Time = -1;
    public static byte CHAT_IDX;
    public static byte CHAT_LABLE_IDX;
    public static short[] flexible_button;
    public static short[] roll_down_button;
    public static short[] roll_up_button;
    private static short[] set_returnButton;
    private static short[] set_box_pos;
    private static short[] set_sureButton;
    private static byte[] setOptions_id;
    private static String[] setOptions_name;
    private static short[][] setOptions_pos;
    private static boolean[] setOptions_selectInfo;
    private static short[] set_inputLevel_posInfo;
    public static short CHAT_W;
    static byte[] typeIdxs;
    static int[] typeImportt;
    static String[][][] messages = null;
    static byte[] messageVipL = null;
    static long[] messageActerIds = null;
    static long[] messageActerIds2 = null;
    static String[] names = null;
    static byte[] style = null;
    static String[][][] importantMSG = null;
    static String[][][] importantMSGTemp = null;
    static short[] faceTypeRess;
    static int showX = 0;
    static int showY;
    static int showSize = 0;
    static int showStartLine;
    static long showTimeCount = 0;
    static int status = STATUS_COMMON;
    static int launchType = 0;
    static int cuiShowIdx;
    static int curShowTypeIdx;
    static int selectIdx;
    static int selectIdx1;
    private static byte[] set_types = null;
    private static String[] set_typeDecs = null;
    private static boolean[] set_selectInfo = null;
    private static int set_limitLevel = 0;
    private static int set_limitLevel_max = 0;
    private static long reqChatSetTime = 0;
    private static long respChatSetTime = 0;
    private static String set_inputLevel;
    private static byte selectFilterVipLevel = 0;
    private static short[] selectFilterVipPos;
    static byte now_send_id = 0;
    static boolean isFocusInput = false;
    static int msgRecieveStyle;
    static int bakW = 0;
    static int bakH = 0;
    static int closeW = 0;
    static int closeH = 0;
    static int upW = 0;
    static int upH = 0;
    static short[] buttonPos;
    static int[] coorPanelPos;
    static short[] setButtonPos;
    static short[] inputPos;
    static long[] citys = null;
    static int inputCount = 0;
    static int privateInputListSelectIdx = 0;
    static int infoH = 0;
    static String[] showMenuCmdNames;
    static String showMenuTitleName;
    public static int showMenuType;
    static int showMenuIdx = 0;
    static int menuW = 0;
    static int menuH = 0;
    static int menuX = 0;
    static int menuY = 0;
    static int showStatus = 0;
    private static int set_main_status = 0;
    private static int reqChatSetResult = 0;
    private static String reqChatSetResultInfo = null;
    private static int set_selectIdx = -1;
    private static int cityListPanelIdx = 0;
    private static byte filter_vipLevel;
    private static int setStatus = SET_STATUS_REQINFO;

    public static void initChat() {
        initCommon();
    }

    /**
     * Returns 1 while a tip or the menu holds input, otherwise whatever runCommon returns; an
     * unknown status gives 0.
     */
    public static int runChat() {
        // An open tip takes all input until runComTip reports a result of zero or more, and the
        // chat logic does not run meanwhile.
        if (UtilAPI.isTip()) {
            if (UtilAPI.runComTip() >= 0) {
                UtilAPI.setIsTip(false);
            }
            return 1;
        }
        switch (status) {
            case STATUS_COMMON:
                return runCommon();
            case STATUS_SHOWMENU:
                runShowMenu();
                return 1;
            default:
                break;
        }
        return 0;
    }

    public static void drawChat() {
        switch (status) {
            case STATUS_COMMON:
                drawCommon();
                break;
            // The menu is drawn over the normal chat view, so the common view must be painted
            // first.
            case STATUS_SHOWMENU:
                drawCommon();
                drawShowMenu();
                break;
        }
        // The tip is drawn last so it stays on top of both the chat view and the menu.
        if (UtilAPI.isTip()) {
            UtilAPI.drawComTip();
        }
    }

    /**
     * This clears the message buffers and settings so they are rebuilt on the next use;
     * filter_vipLevel is reset to 2, not 0.
     */
    public static void destroy() {
        typeIdxs = null;
        messages = null;
        messageActerIds = null;
        messageVipL = null;
        messageActerIds2 = null;
        names = null;
        style = null;
        importantMSG = null;
        last_important_check_Time = -1;
        showY = -1;
        showSize = 0;

        set_types = null;
        set_typeDecs = null;
        set_selectInfo = null;
        set_limitLevel = 0;

        selectFilterVipLevel = 0;
        // This default differs from selectFilterVipLevel, which is reset to 0 on the line above.
        filter_vipLevel = 2;
    }

    /**
     * Returns 2 when the HD chat is in operation, 1 when the menu or the expanded view is open,
     * and 0 otherwise.
     */
    public static int isChatShowLaunched() {
        if (isHDShow) {
            return CHAT_IS_OPERATION ? 2 : 0;
        }
        // showStatus 1 is set only by initCommonShow1, the expanded view.
        return (status == STATUS_SHOWMENU || (status == STATUS_COMMON && showStatus == 1)) ? 1 : 0;
    }

    static void initCommon() {
        status = STATUS_COMMON;
        initCommonShow0(1);

        // The sending image is loaded only for the "FCM" channel.
        if (Properties.getChannelSecondId().equals("FCM"))
            BasePaint.newImage(sending);
    }

    /**
     * Type 0 is a two-line strip above the bottom buttons; any other type is sized to resource
     * 1960.
     */
    static void initCommonShow0(int type) {
        showStatus = 0;
        int hButton = UtilAPI.getButtonHeight(14);
        if (type == 0) {
            showW = UIHandler.SCREEN_W - BaseExt.notchLength() - GameManager.getNotchCtrl_right();
            // Two text lines with three gaps: one above, one between and one below.
            showH = FONT_HEIGHT * 2 + lineSpace * 3;
            showX = BaseExt.notchLength() + GameManager.getNotchCtrl_left();
            showY = UIHandler.SCREEN_H - hButton - 5 - showH;
        } else {
            showX = BaseExt.notchLength() + 2 + GameManager.getNotchCtrl_left();
            showW = BaseRes.getResWidth(1960, 0);
            showH = BaseRes.getResHeight(1960, 0);
            showY = UIHandler.SCREEN_H - (hButton + 8) - showH;
            // On screens under 320 px high the background-based position is replaced with a fixed
            // offset above the buttons.
            if (UIHandler.SCREEN_H < 320)
                showY = UIHandler.SCREEN_H - hButton - 15 - BaseExt.notchLength() - GameManager.getNotchCtrl_right();
        }
    }

    /**
     * Lays out the expanded chat view: the soft-key buttons along the bottom, the message area,
     * the tab panel and the input box.
     */
    static void initCommonShow1(int type) {
        int[] lrKeys = World.getLeftRightSoftKey();
        // The layout is x, y, width, height of the left soft key, then the x of the right soft key
        // at the right edge.
        buttonPos = new short[]{
                (short) SCREEN_X,
                (short) (SCREEN_Y + SCREEN_H - lrKeys[3]),
                (short) lrKeys[2],
                (short) lrKeys[3],

                (short) (SCREEN_X + SCREEN_W - lrKeys[2])};
        launchType = 1;
        showStatus = 1;
        showX = SCREEN_X;

        // The top of the message area sits below the height of two button styles, 19 for the tabs
        // and 9 for the label row.
        int hBottom = UtilAPI.getButtonHeight(19) +
                UtilAPI.getButtonHeight(9);
        showY = SCREEN_Y + hBottom;
        showW = SCREEN_W;
        showH = SCREEN_H - hBottom - buttonPos[3];
        // Narrow screens of 240 px or less lose another 30 px, which leaves room for the input row
        // placed above the buttons in that case.
        if (showW <= 240)
            showH = showH - 30;

        // Resource sizes are read only once; a width of zero marks them as not yet read.
        if (bakW == 0) {
            bakW = BaseRes.getResWidth(1936, 0);
            bakH = BaseRes.getResHeight(1936, 0);
            closeW = BaseRes.getResWidth(1937, 0);
            closeH = BaseRes.getResHeight(1937, 0);
            upW = BaseRes.getResWidth(1938, 0);
            upH = BaseRes.getResHeight(1938, 0);
        }

        // The panel is destroyed first so it is rebuilt at the current position; tabs are added
        // only when newLablePanel reports a fresh panel.
        LablePanel.destory(tabName);
        boolean newCreate = LablePanel.newLablePanel(tabName,
                new short[]{(short) showX, (short) (showY - UtilAPI.getButtonHeight(9)), (short) showW, (short) (SCREEN_H - UtilAPI.getButtonHeight(9))});
        LablePanel.setTabShowWidth(tabName, SCREEN_W);

        if (newCreate) {
            for (int i = 0; i < chatTabNames.length; i++)
                LablePanel.addTab(tabName, chatTabs[i], chatTabNames[i]);
            LablePanel.setTabType(tabName, 19, 4);
        }

        resetMessageList();

        // Focus goes to the last item so the newest message shows.
        ItemList.setFocus(messageListName, ItemList.getItemNum(messageListName) - 1);

        int hButton = UtilAPI.getButtonHeight(12);
        setButtonPos = new short[]{(short) (showX + showW - 150), (short) (showY - hButton - 1), 90, (short) hButton};

        // The input box position is fixed the first time the view opens and is not recomputed
        // after that.
        if (inputPos == null) {
            inputPos = new short[4];
            inputPos[3] = (short) UtilAPI.getButtonHeight(14);
            // On narrow screens the input takes the full width on its own row above the soft keys;
            // otherwise it sits between the two soft keys on the bottom row.
            if (SCREEN_W <= 240) {
                inputPos[0] = (short) SCREEN_X;
                inputPos[1] = (short) (buttonPos[1] - buttonPos[3] - 2);
                inputPos[2] = (short) SCREEN_W;
            } else {
                inputPos[2] = (short) (SCREEN_W - buttonPos[2] * 2);
                inputPos[1] = (short) (SCREEN_Y + SCREEN_H - buttonPos[3]);
                inputPos[0] = (short) (SCREEN_X + buttonPos[2]);
            }
        }

        LablePanel.setSelectIdx(tabName, cuiShowIdx);

        // Chat settings are requested from the server only while no settings are held; destroy
        // clears set_types, so the next open asks again.
        if (set_types == null)
            reqChatSet(0, null, 0, (byte) 0);
    }

}
