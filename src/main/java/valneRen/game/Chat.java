/*
 * Runs the game's chat window. Received messages live in parallel 400-slot arrays that addMSG
 * fills, trims and line-wraps, and that one of two layouts reads. The normal layout is a small
 * scrolling strip that opens a full-screen tabbed panel. The HD layout, picked by init on platform
 * 3, is a panel docked at the bottom-left with a header of important messages. init sets isHDShow,
 * and run and draw then send every frame to the matching layout; status, showStatus, HD_STATE and
 * showMenuType choose sub-screens such as channel menus, private target, city choice, buy tip,
 * phone binding and filter settings. Sending uses packet 4370 and blocks further sends until
 * reqSendMSGResult answers or 15 seconds pass; settings travel on packet 25223.
 */
package valneRen.game;

import scriptAPI.baseAPI.BaseExt;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;
import scriptAPI.baseAPI.BaseInput;
import valneRen.PageMain;
import valneRen.data.Player;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.Command;
import valneRen.data.Country;
import valneRen.data.Depot;
import valneRen.data.Role;
import valneRen.data.Social;
import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseMath;
import scriptAPI.extAPI.ExtAPI;
import valneRen.conn.PacketBuffer;

/**
 * 负责功能:聊天界面<BR>
 */
/*聊天窗口*/
public class Chat {
    public static final int CHAT_H_RADIOMAX = 3;
    public static final int CHAT_SHOW_LABLES = 6;
    public static final int chat_label_H = 20;
    public static final int chat_label_w = 44;
    /**
     * Five minutes in milliseconds, the same interval checkImportMsg writes out as 5 * 60 * 1000.
     */
    public static final int important_gap_time = 300000;
    public static final int showImportMAX = 2;
    /**
     * Same value as the 0x00C0FF and 49407 colours used below for the bracketed channel labels.
     */
    static final int CHANELNAMECOLOR = 49407;
    static final short ChatWindow = 7561;
    static final String FACE_SIGN = "f//";
    static final byte HD_STATE_COMMON = 0;
    static final byte HD_STATE_POPUI = 1;
    /**
     * Caps used by the static block: on screens larger than both limits, the chat area keeps this
     * fixed size and is centred instead of filling the screen.
     */
    static final int MAX_SCREEN_H = 470;
    static final int MAX_SCREEN_W = 790;
    /**
     * Matches the literal 400 used for every message array and the loops over them. The next
     * constant matches the per-channel limit of 50 that addMSG enforces.
     */
    static final int MESSAGE_MAX = 400;
    static final int MESSAGE_MAX_PERTYPE = 50;
    /**
     * Wire values of the channels as read by recieveMSG and written by reqSendMSG; each is a
     * distinct power of two. The message arrays store an index into MESSAGE_TYPE, not these
     * values, and getTypeIdx converts between them.
     */
    public static final int MESSAGE_TYPE_ALL = 1;
    public static final int MESSAGE_TYPE_BORTHER = 64;
    public static final int MESSAGE_TYPE_CITY = 4;
    public static final int MESSAGE_TYPE_CLAN = 32;
    public static final int MESSAGE_TYPE_COUNTRY = 16;
    public static final int MESSAGE_TYPE_COUNTRY_CORPS = 256;
    public static final int MESSAGE_TYPE_PRAVITE = 8;
    public static final int MESSAGE_TYPE_SYSTEM = 128;
    public static final int MESSAGE_TYPE_WORLD = 2;
    /**
     * Result codes that reqSendMSGResult handles by value: 0 success, -1 too frequent, -2 missing
     * item, -3 muted, -5 too long.
     */
    public static final int RESULT_FAIL = -1;
    public static final int RESULT_HAS_NO_ITEM = -2;
    public static final int RESULT_LIMIT = -3;
    public static final int RESULT_MSG_TOO_LONG = -5;
    public static final int RESULT_SUCCESS = 0;
    /**
     * Same 5000 ms that sendMSG uses as the minimum gap between two accepted sends.
     */
    static final long SENDTIME_COUNT = 5000;
    static final int SHOWTIME = 50;
    static final int STATUS_COMMON = 0;
    static final int STATUS_SHOWMENU = 1;
    /**
     * Same 10000 ms window during which drawCommon shows the sending image after an FCM-channel
     * send.
     */
    static final long send_gap = 10000;
    /**
     * Image preloaded by initCommon for the FCM channel and drawn on the send button while
     * send_time is active.
     */
    static final String sending = "chatSending.png";
    private static final int SET_STATUS_MAIN = 1;
    private static final int SET_STATUS_REQINFO = 0;
    /**
     * Starting values only; the static block below overwrites all four from the real screen size
     * and the notch width.
     */
    static int SCREEN_W = BaseUtil.getScreenW() - 10;
    static int SCREEN_H = BaseUtil.getScreenH() - 10;
    static int SCREEN_X = 5;
    static int SCREEN_Y = 5;

    static {
        // on large screens the chat area is capped and centred; otherwise it fills the screen clear of the notch
        if (UIHandler.SCREEN_W > MAX_SCREEN_W && UIHandler.SCREEN_H > MAX_SCREEN_H) {
            // Large-screen case. Example with a 1280×720 screen and notchLength 0: SCREEN_W = 790,
            // SCREEN_H = 470, SCREEN_X = (1280 - 790) / 2 = 245, SCREEN_Y = (720 - 470) / 2 = 125.
            SCREEN_W = MAX_SCREEN_W - BaseExt.notchLength() * 2;
            SCREEN_H = MAX_SCREEN_H;
            SCREEN_X = (BaseUtil.getScreenW() - SCREEN_W) / 2;
            SCREEN_Y = (BaseUtil.getScreenH() - SCREEN_H) / 2;
        } else {
            // Small-screen case: a 5 px margin on every side plus the notch on both sides. Example
            // with 480×320 and notch 0: width 470, height 310, origin (5, 5).
            SCREEN_W = BaseUtil.getScreenW() - 10 - BaseExt.notchLength() * 2;
            SCREEN_H = BaseUtil.getScreenH() - 10;
            SCREEN_X = BaseExt.notchLength() + 5;
            SCREEN_Y = 5;
        }
    }

    /**
     * Read once at class load, so later font changes (the HD code switches to size 14) do not
     * change this value.
     */
    static final int FONT_HEIGHT = BasePaint.getFontHeight();
    /**
     * The order of this table defines the index stored in typeIdxs and the tab order: 0 all, 1
     * world, 2 country, 3 corps, 4 private, 5 city, 6 clan, 7 brother, 8 system. MESSAGE_COLORS,
     * typeNames, chatTabs and chatTabNames are all indexed the same way.
     */
    static int[] MESSAGE_TYPE = {MESSAGE_TYPE_ALL, MESSAGE_TYPE_WORLD, MESSAGE_TYPE_COUNTRY, MESSAGE_TYPE_COUNTRY_CORPS, MESSAGE_TYPE_PRAVITE, MESSAGE_TYPE_CITY, MESSAGE_TYPE_CLAN, MESSAGE_TYPE_BORTHER, MESSAGE_TYPE_SYSTEM};
    /**
     * Text colour for each channel index. Index 0 is never a stored message type, and the last
     * entry also colours the HD welcome line.
     */
    static int[] MESSAGE_COLORS = {0, 65526, 16751616, 56607, 16030207, 15461355, 10611982, 16749202, 16719647};
    /**
     * Bracketed channel label drawn before the first line of each message. Index 0 is empty, and
     * the width of typeNames[1] serves as the fixed label indent for every channel.
     */
    static String[] typeNames = {"", "[" + SentenceExtraction.getSentenceByTitle(145, "di_世界", null) + "]", "[" + SentenceExtraction.getSentenceByTitle(2093, "di_国家", null) + "]", "[" + SentenceExtraction.getSentenceByTitle(146, "di_军团", null) + "]", "[" + SentenceExtraction.getSentenceByTitle(147, "di_私聊", null) + "]", "[" + SentenceExtraction.getSentenceByTitle(148, "di_城池", null) + "]", "[" + SentenceExtraction.getSentenceByTitle(1994, "di_标题师徒", null) + "]", "[" + SentenceExtraction.getSentenceByTitle(149, "di_结拜", null) + "]", "[" + SentenceExtraction.getSentenceByTitle(150, "di_系统", null) + "]"};
    static int loacalSignIdx = -1;
    static int faceW = 20; //表情尺寸
    static int faceH = 20;
    static String tabName = "chatLable";
    /**
     * One resource pair per tab of the full panel, added together with chatTabNames in
     * initCommonShow1.
     */
    static short[][] chatTabs = {{1941, 1951}, {1942, 1952}, {1945, 1955}, {1949, 1959}, {1944, 1954}, {1943, 1953}, {1946, 1956}, {1947, 1957}, {1948, 1958}};
    /**
     * Besides naming the tabs, drawCommon indexes this array with inputChannelType to label the
     * input box with the outgoing channel.
     */
    static String[] chatTabNames = {SentenceExtraction.getSentenceByTitle(151, "di_汉字全", null), SentenceExtraction.getSentenceByTitle(152, "di_汉字世", null), SentenceExtraction.getSentenceByTitle(1589, "di_国", null), SentenceExtraction.getSentenceByTitle(153, "di_汉字团", null), SentenceExtraction.getSentenceByTitle(154, "di_汉字私", null), SentenceExtraction.getSentenceByTitle(155, "di_汉字城", null), SentenceExtraction.getSentenceByTitle(1172, "di_师", null), SentenceExtraction.getSentenceByTitle(1173, "di_义", null), SentenceExtraction.getSentenceByTitle(156, "di_汉字官", null)}; //聊天页名称
    static String messageListName = "messageList";
    /**
     * Placeholders; initCommonShow0 and initCommonShow1 set the real strip or panel size before
     * anything is drawn.
     */
    static int showW = 200;
    static int showH = 200;
    /**
     * Row height of the normal layout. A list item for a message of n wrapped lines is n * (lineH
     * + lineSpace) high; for example, 3 lines give 60.
     */
    static int lineH = 18;
    static int lineHD_H = 14; // 文字行高
    static int lineSpace = 2; // 消息行间距
    /**
     * Time of the last send that sendMSG accepted; any new send within 5000 ms of it is refused
     * with the "too frequent" tip.
     */
    static long preSendTime = 0;
    static String selectActName = ""; // 当前选中的角色名
    static String inputName = "chatInput";
    static String inputText = ""; //输入文字
    static int inputChannelType = 1; // 输入框频道类型
    static String inputRecieveName = ""; // 输入框接收者名字
    static long inputCityId = -1; // 为-1时，切换到地区频道会取第一个城市id
    /**
     * Scroll state of the compact strip: -1 idle (only the icon is drawn), 0 set by recieveMSG
     * when new messages arrive, then counted up every 50 ms while they scroll past.
     */
    static int showOffY = -1;
    /**
     * Set only on the FCM channel when a send is accepted. While not -1, sendMSG refuses to send
     * and the send button shows the sending image for 10 s; reqSendMSGResult clears it.
     */
    static long send_time = -1;
    /**
     * Becomes true only after drawCommon has drawn the compact strip with messages present, and
     * runCommon opens the full panel only then.
     */
    static boolean isMsgFinish = false;
    static String showMenuListName = "chatMenu";
    static String privateInputListName = "privateInputList";
    static String privateInputCmdName = "privateCmd";
    static String[] privateInputContent = {"", ""};
    static String privateInputName = "privateChat";
    static String ownCityListName = "ownCityList";
    /**
     * Row height of each city in the city-choice list, used both when adding items and when
     * drawing them.
     */
    static int listItemH = 28;
    static String cmdListName = "cityListCmdList";
    static String cityChatCmdName = "cityChatCmd";
    static String cityChatInputName = "cityChatInput";
    static String cityChatInputContent = "";
    /**
     * Normal/menu state of the HD layout; initShowMenu sets it to HD_STATE_POPUI so menus opened
     * from either layout also work in HD.
     */
    static byte HD_STATE = HD_STATE_COMMON;
    /**
     * Set each frame by runChatHDCommon to true while the mouse is over the docked panel.
     */
    public static boolean isHDShowBaseBoard = false;
    /**
     * Panel height in the HD layout; initCharHDCommon recomputes it from the height level, and
     * CHAT_SMALL_Y (the panel top) is kept equal to the screen height minus this value.
     */
    public static short CHAT_H = 300;
    public static byte CHAT_H_RADIO = 2; // 聊天框大小级别
    public static short CHAT_SMALL_Y = (short) (UIHandler.SCREEN_H - 40 - CHAT_H);
    /**聊天控件的名称*/
    public static String CHAT_COM = "newchatcomponent";
    /**滚动条宽度*/
    public static short scroll_W = -1;
    /**发送按钮资源*/
    public static final short[] send_res = {7831, 7831};
    /**
     * Small arrow drawn on the HD channel button; it is drawn flipped while a menu is open.
     */
    public static final short[] switch_res = {7781};
    /**聊天框上的标签页资源*/
    public static final short[][] chat_labeltype_res = {{7782, 7782}, {7783, 7783}, {7784, 7784}, {7785, 7785}, {7786, 7786}, {7787, 7787}, {7788, 7788}, {7820, 7820}, {7821, 7821}};
    /**
     * Large channel icon drawn on the HD channel button, indexed by inputChannelType.
     */
    public static final short[] chat_labelType_resBIG = {7822, 7823, 7824, 7825, 7826, 7827, 7828, 7829, 7830};
    /**关闭按钮资源*/
    public static short close_res = 5988;
    /**
     * Time of the last important-message refresh; -1 forces the next checkImportMsg call to
     * refresh at once.
     */
    public static long last_important_check_Time = -1;
    private static short[] set_returnButton;
    private static short[] set_box_pos;
    private static short[] set_sureButton;
    private static byte[] setOptions_id;
    private static String[] setOptions_name;
    private static short[][] setOptions_pos;
    private static boolean[] setOptions_selectInfo;
    private static short[] set_inputLevel_posInfo;
    /**
     * HD panel width = scroll bar width + tab bar width + menu background width, computed in
     * initCharHDCommon.
     */
    public static short CHAT_W;
    /**
     * typeNames index for each row of importantMSG, used to pick its label and colour.
     */
    static int[] typeImportt;
    /**
     * VIP level per message slot, parallel to messages; a value above 0 adds the yellow "[VIP n]"
     * tag.
     */
    static byte[] messageVipL = null;
    static long[] messageActerIds = null;
    static long[] messageActerIds2 = null;
    static byte[] style = null;
    /**
     * At most two messages shown in the HD header, rebuilt every five minutes by checkImportMsg.
     */
    static String[][][] importantMSG = null;
    static int showStartLine;
    /**
     * Time showOffY last advanced; the strip scrolls by one pixel each time 50 ms have passed
     * since then.
     */
    static long showTimeCount = 0;
    /**
     * STATUS_COMMON shows the strip or panel; STATUS_SHOWMENU draws a menu over the panel and
     * sends input to runShowMenu.
     */
    static int status = STATUS_COMMON;
    static int launchType = 0;
    /**
     * Last tab index read from the label panel in runCommon; an empty curShowTypeIdx (0) falls
     * back to it.
     */
    static int cuiShowIdx;
    /**
     * Focus in the full panel: 0 the message list, 1 the input box. drawCommon highlights the
     * matching element.
     */
    static int selectIdx1;
    private static byte[] set_types = null;
    private static String[] set_typeDecs = null;
    private static boolean[] set_selectInfo = null;
    /**
     * Highest level the server allows in the settings screen; runSet_main clamps typed levels to
     * it.
     */
    private static int set_limitLevel_max = 0;
    /**
     * respChatSetTime is reset to 0 by every request and set by respChatSet, so a value above 0
     * means the reply to the latest request has arrived.
     */
    private static long reqChatSetTime = 0;
    private static long respChatSetTime = 0;
    /**
     * Level shown and edited in the settings screen, kept as text because it is read back from the
     * text-input field.
     */
    private static String set_inputLevel;
    /**
     * VIP filter switch sent to the server: runSet_main toggles it between 0 and 1.
     */
    private static byte selectFilterVipLevel = 0;
    private static short[] selectFilterVipPos;
    /**
     * Frame of the "sending" animation on the send button; drawCommon cycles it 1 → 2 → 0 every
     * 500 ms.
     */
    static byte now_send_id = 0;
    /**
     * HD input focus. On platform 3 the native text field stays open only while this is true, and
     * a tap anywhere clears it.
     */
    static boolean isFocusInput = false;
    /**
     * Last style passed to setMsgRecieveStyle, used to skip resending an unchanged value.
     */
    static int msgRecieveStyle;
    /**
     * Resource sizes cached by initCommonShow1 the first time (while bakW is 0) and used for the
     * input-box label and the close button.
     */
    static int bakW = 0;
    static int bakH = 0;
    static int closeW = 0;
    static int closeH = 0;
    static int upW = 0;
    static int upH = 0;
    /**
     * x, y, width and height of the private-chat panel, set by initPrivateMenu.
     */
    static int[] coorPanelPos;
    /**
     * City ids listed by the city-choice menu; the selected list index picks the id sent with city
     * messages.
     */
    static long[] citys = null;
    /**
     * Selected row in the private-chat panel: 0 the name field, 1 confirm, 2 return.
     */
    static int privateInputListSelectIdx = 0;
    /**
     * Height of the inner content box of the private panel: the panel height minus two button rows
     * and margins.
     */
    static int infoH = 0;
    static String[] showMenuCmdNames;
    static String showMenuTitleName;
    /**
     * Active sub-screen: below 20 list menus (0 channel, 1 player actions), 21 private chat, 22
     * city choice, 23 player info, 24 friend-request tip, 25 buy tip, 26 item mall, 30 phone
     * binding, 31 chat settings.
     */
    public static int showMenuType;
    static int showMenuIdx = 0;
    static int menuW = 0;
    static int menuH = 0;
    static int menuX = 0;
    static int menuY = 0;
    /**
     * 0 while the settings screen is being edited, 1 while waiting for the save reply.
     */
    private static int set_main_status = 0;
    private static int reqChatSetResult = 0;
    private static String reqChatSetResultInfo = null;
    /**
     * What the pending tap targets in settings: an option index, 101 level input, 102 confirm, 103
     * return, 106 VIP filter, or -1 nothing.
     */
    private static int set_selectIdx = -1;
    /**
     * Focus in the city-choice menu: 0 the city list, 1 the button row.
     */
    private static int cityListPanelIdx = 0;
    /**
     * VIP level that the server reports for the filter; it only fills the label of the VIP switch.
     */
    private static byte filter_vipLevel;
    // 聊天设置
    private static int setStatus = SET_STATUS_REQINFO;

    /**
     * Entry point for the normal layout, called by init when isHDShow is false.
     */
    public static void initChat() {
        initCommon();
    }

    /**
     * One frame of the normal layout. A pending tip takes all input first and is cleared once
     * runComTip reports a result. A return of 1 tells the caller the chat consumed input, 0 that
     * it did not.
     */
    public static int runChat() {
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

    /**
     * The menu is drawn over the panel so the panel stays visible behind it; a tip is drawn last,
     * on top of both.
     */
    public static void drawChat() {
        switch (status) {
            case STATUS_COMMON:
                drawCommon();
                break;
            case STATUS_SHOWMENU:
                drawCommon();
                drawShowMenu();
                break;
        }
        if (UtilAPI.isTip()) {
            UtilAPI.drawComTip();
        }
    }

    /**
     * Drops all message storage so the next recieveMSG reallocates it (it checks typeIdxs for
     * null). Clearing set_types also makes the next initCommonShow1 ask the server for settings
     * again.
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
        filter_vipLevel = 2;
    }

    /**
     * HD: 2 if the last frame acted on the chat, else 0. Normal: 1 while a menu or the full panel
     * is open, else 0.
     */
    public static int isChatShowLaunched() {
        if (isHDShow) {
            return CHAT_IS_OPERATION ? 2 : 0;
        }
        return (status == STATUS_SHOWMENU || (status == STATUS_COMMON && showStatus == 1)) ? 1 : 0;
    }

    /**
     * Starts in the compact strip; initCommonShow0(1) places the idle icon.
     */
    static void initCommon() {
        status = STATUS_COMMON;
        initCommonShow0(1);

        if (Properties.getChannelSecondId().equals("FCM"))
            BasePaint.newImage(sending);
    }

    /**
     * Places the compact strip. Type 0 is a full-width area two text lines high above the bottom
     * button; for example, with a 16 px font it is 16 * 2 + 2 * 3 = 38 px high. Any other type
     * uses the size of the idle icon resource at the bottom left.
     */
    static void initCommonShow0(int type) {
        showStatus = 0;
        int hButton = UtilAPI.getButtonHeight(14);
        if (type == 0) {
            showW = UIHandler.SCREEN_W - BaseExt.notchLength() - GameManager.getNotchCtrl_right();
            showH = FONT_HEIGHT * 2 + lineSpace * 3;
            showX = BaseExt.notchLength() + GameManager.getNotchCtrl_left();
            showY = UIHandler.SCREEN_H - hButton - 5 - showH;
        } else {
            showX = BaseExt.notchLength() + 2 + GameManager.getNotchCtrl_left();
            showW = BaseRes.getResWidth(1960, 0);
            showH = BaseRes.getResHeight(1960, 0);
            showY = UIHandler.SCREEN_H - (hButton + 8) - showH;
            // Very short screens move the icon further down and offset it by the notch.
            if (UIHandler.SCREEN_H < 320)
                showY = UIHandler.SCREEN_H - hButton - 15 - BaseExt.notchLength() - GameManager.getNotchCtrl_right();
        }
    }

    /**
     * Switches to the full panel and lays out its parts. buttonPos holds x, y, width and height of
     * the left soft key and, in slot 4, the x of the right (send) key, all taken from the World
     * soft-key sizes. The message list fills the area between the title and tab bars at the top
     * and the button row at the bottom.
     */
    static void initCommonShow1(int type) {
        int[] lrKeys = World.getLeftRightSoftKey();
        buttonPos = new short[]{
                (short) SCREEN_X,
                (short) (SCREEN_Y + SCREEN_H - lrKeys[3]),
                (short) lrKeys[2],
                (short) lrKeys[3],

                (short) (SCREEN_X + SCREEN_W - lrKeys[2])};
        launchType = 1;
        showStatus = 1;
        showX = SCREEN_X;

        // Top reserve = title bar height + tab bar height; the list starts below both.
        int hBottom = UtilAPI.getButtonHeight(19) +
                UtilAPI.getButtonHeight(9);
        showY = SCREEN_Y + hBottom;
        showW = SCREEN_W;
        showH = SCREEN_H - hBottom - buttonPos[3];
        // Narrow screens (width 240 or less) lose 30 more pixels of list height, because the input
        // box gets its own row there.
        if (showW <= 240)
            showH = showH - 30;

        if (bakW == 0) {
            bakW = BaseRes.getResWidth(1936, 0);
            bakH = BaseRes.getResHeight(1936, 0);
            closeW = BaseRes.getResWidth(1937, 0);
            closeH = BaseRes.getResHeight(1937, 0);
            upW = BaseRes.getResWidth(1938, 0);
            upH = BaseRes.getResHeight(1938, 0);
        }

        // The label panel is destroyed and created again on each opening; tabs are added only when
        // newLablePanel reports a fresh panel.
        LablePanel.destory(tabName);
        boolean newCreate = LablePanel.newLablePanel(tabName,
                new short[]{(short) showX, (short) (showY - UtilAPI.getButtonHeight(9)), (short) showW, (short) (SCREEN_H - UtilAPI.getButtonHeight(9))});
        LablePanel.setTabShowWidth(tabName, SCREEN_W);

        if (newCreate) {
            for (int i = 0; i < chatTabNames.length; i++)
                LablePanel.addTab(tabName, chatTabs[i], chatTabNames[i]);
            LablePanel.setTabType(tabName, 19, 4);
        }

        // Rebuilds the list for the current tab and focuses the last item, so the panel opens at
        // the newest message.
        resetMessageList();

        ItemList.setFocus(messageListName, ItemList.getItemNum(messageListName) - 1);

        int hButton = UtilAPI.getButtonHeight(12);
        // Settings button, 90 px wide, ending 60 px before the right edge of the list and sitting
        // just above it.
        setButtonPos = new short[]{(short) (showX + showW - 150), (short) (showY - hButton - 1), 90, (short) hButton};

        // Computed only once. Narrow screens put a full-width input row above the buttons;
        // otherwise the input sits between the two soft keys. Example: SCREEN_W 470 with 60 px
        // keys gives a 350 px box starting at SCREEN_X + 60.
        if (inputPos == null) {
            inputPos = new short[4];
            inputPos[3] = (short) UtilAPI.getButtonHeight(14);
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

        // Fetches settings once so drawCommon can show the filter marker on the settings button.
        if (set_types == null)
            reqChatSet(0, null, 0, (byte) 0);
    }

	/* 界面消息状态 */
	static int showStatus;
	/* 当前显示类型索引 */
	static int curShowTypeIdx;
	/* 选择索引 */
	static int selectIdx;

	static short[] inputPos; // 输入框位置、尺寸
	static short[] setButtonPos;// 设置功能按钮

	/**
	 * Input for the normal layout. Case 0 is the compact strip: a tap on it or key 16384 opens the
	 * full panel once it has been drawn. Case 1 handles the panel in a fixed order: send timeout
	 * and text sync, input box, soft keys, settings, close, tabs, then list focus.
	 */
	static int runCommon() {
		switch (showStatus) {
		case 0:
			int x, y;
			x = showX;
			y = showY;

			// Macro type 005 draws the strip at the bottom right, so the tap area is moved to
			// match drawCommon.
			if (Properties.getMacrosType().equals("005")) {
				int buttonH = UtilAPI.getButtonHeight(14);
				x = (UIHandler.SCREEN_W - showW - 2);
				y = (UIHandler.SCREEN_H - buttonH - 8 - showH);
			}
			if (isMsgFinish && (BaseInput.isPointerAction(1, x, y, showW, showH) || BaseInput.isSingleKeyPressed(16384))) {
				initCommonShow1(0);
				BaseInput.clearState();
			}
			break;
		case 1:
			int curIdx = curShowTypeIdx;
			int width;

			// While a send awaits the server, text input is frozen; after 15000 ms without reply
			// the wait ends with a network failure tip.
			if (SendMsgWaitForReqResult) {
				if (PageMain.getCurTime() - f_send_time > 15000L) {
					SendMsgWaitForReqResult = false;
					UtilAPI.initComTip("信息发送失败,请检查网络");
				}
			} else {
				// An empty result leaves inputText unchanged, so only newly typed text replaces
				// it.
				String inputStr = BaseInput.getText(inputName);
				
				if(!inputStr.equals("")){
					inputText = inputStr;
				}
				
				// On platform 3 the native text field is reopened every frame with the current
				// text.
				if (BaseExt.getCurPatForm() == 3) {
					inputText = BaseInput.getText(inputName, inputText);
					BaseInput.showText(1, inputName, SentenceExtraction.getSentenceByTitle(157, "di_标题聊天", null), inputText==null?"":inputText, 0, 0, 100, 0, false);
				}
			}
			//选择输入框
			width = BaseRes.getResWidth(1936, 0);
			// The left part of the input box, as wide as its channel label image, opens the
			// channel menu instead of text entry.
			if (BaseInput.isPointerAction(1, inputPos[0], inputPos[1] - 5, width, inputPos[3] + 10)) {
				initShowMenu(0);
				BaseInput.clearState();
			} else if (!SendMsgWaitForReqResult
					&& !BaseInput.isPointerAction(8, inputPos[0] + width, inputPos[1] - 5, inputPos[2] - width, inputPos[3] + 10)
					&& (BaseInput.isPointerAction(1, inputPos[0] + width, inputPos[1] - 5, inputPos[2] - width, inputPos[3] + 10) || BaseInput.isSingleKeyPressed(32768))) {
				int cinfiguration = 0;
				selectIdx1 = 1;
				if (BaseExt.getCurPatForm() == 3)
				{
					cinfiguration = 1;
				}
				BaseInput.showText(cinfiguration, inputName, SentenceExtraction.getSentenceByTitle(157, "di_标题聊天", null), inputText==null?"":inputText, 0, 0, 100, 0, false);
				BaseInput.clearState();
				return 0;
			}
			//选择按钮 
			boolean isSend = false;
			// Left soft key or key 131072 opens the channel menu.
			if (BaseInput.isPointerAction(1, buttonPos[0], buttonPos[1], buttonPos[2], buttonPos[3]) || BaseInput.isSingleKeyPressed(131072)) {
				initShowMenu(0);
				BaseInput.clearState();
			} else if (BaseInput.isPointerAction(1, buttonPos[4], buttonPos[1], buttonPos[2], buttonPos[3])
					|| (BaseExt.getCurPatForm() == 3 && BaseInput.isSingleKeyPressed(65536))) {
				if (!SendMsgWaitForReqResult) {
					boolean isMobile = true;
					// When account limit 1 is active, world and country messages (wire 2 and 16)
					// need a bound phone; without one the binding flow opens as menu 30 and
					// nothing is sent.
					if (Account.getLimitInfo(1)) {
						if (MESSAGE_TYPE[inputChannelType] == 2 || MESSAGE_TYPE[inputChannelType] == 16) {
							//判断是否绑过手机
							String phoneNum = Player.getBindingPhoneNum();
							isMobile = phoneNum != null && !phoneNum.equals("");
							if (!isMobile) {
								Account.initBinding();
								initShowMenu(30);
							}
						}
					}

					// An accepted send starts the wait: the timeout clock, the animation clock and
					// animation frame 1.
					if (isMobile && sendMSG(inputChannelType, inputCityId, inputText, inputRecieveName)) {
						SendMsgWaitForReqResult = true;
						f_send_time = pre_send_time = PageMain.getCurTime();
						now_send_id = 1;
					}
				}
			} else if (BaseInput.isSingleKeyPressed(262144)) {
				// android 上此键关闭聊天,其他平台直接发送
				if (Properties.getMacrosOs().equals("android")) {
					BaseInput.clearState();
					isSend = true;
				} else if (!SendMsgWaitForReqResult && sendMSG(inputChannelType, inputCityId, inputText, inputRecieveName)) {
					SendMsgWaitForReqResult = true;
					f_send_time = pre_send_time = PageMain.getCurTime();
					now_send_id = 1;
				}
			}
			//聊天设置按钮 
			if (BaseInput.isPointerAction(1, setButtonPos[0], setButtonPos[1], setButtonPos[2], setButtonPos[3])) {
				initShowMenu(31);
				BaseInput.clearState();
			}

			// Position tabCounts is one step past the last tab, reached with key 8 from the last
			// tab. From there key 4 returns and key 65536 closes the panel.
			int tabCounts = chatTabNames.length;
			if (curShowTypeIdx == tabCounts - 1 && BaseInput.isSingleKeyPressed(8)) {
				curShowTypeIdx++;
			} else if (curShowTypeIdx == tabCounts) {
				if (BaseInput.isSingleKeyPressed(4)) {
					curShowTypeIdx--;
					BaseInput.clearState();
				} else if (BaseInput.isSingleKeyPressed(65536)) {
					isSend = true;
				}
			}

			// The close button sits at the top right, just above the panel box.
			x = SCREEN_X + SCREEN_W - closeW;
			y = SCREEN_Y + UtilAPI.getButtonHeight(9);
			if (BaseInput.isPointerAction(1, x, y - closeH, closeW, closeH)) {
				isSend = true;
				BaseInput.clearState();
			}

			boolean isClose = false;
			// isSend (set by the close button, the key above and the Android back key) and key
			// 16384 all close the panel.
			if (isSend || BaseInput.isSingleKeyPressed(16384)) {
				isClose = true;
				BaseInput.clearState();
			}

			// Runs the tabs and checks for a change of tab. A change maps the shown channel to the
			// input channel: world 1, city 5 (taking the first city if none is chosen), country 2,
			// clan 6, brother 7, corps 3. The all, private and system tabs keep the current input
			// channel, and every change clears the private receiver.
			int lastIdx = LablePanel.getSelectIdx(tabName);
			LablePanel.run(tabName, 3);
			cuiShowIdx = LablePanel.getSelectIdx(tabName);
			if(lastIdx!=cuiShowIdx){
				curShowTypeIdx=cuiShowIdx;
				if (MESSAGE_TYPE[curShowTypeIdx] == 2) {
					inputChannelType = 1;
				} else if (MESSAGE_TYPE[curShowTypeIdx] == 4) {
					inputRecieveName = "";
					if (inputCityId == -1) {
						inputCityId = valneRen.data.City.getIds()[0];
					}
					inputChannelType = 5;
				} else if (MESSAGE_TYPE[curShowTypeIdx] == 16) {
					inputChannelType = 2;
				} else if (MESSAGE_TYPE[curShowTypeIdx] == 32) {
					inputChannelType = 6;
				} else if (MESSAGE_TYPE[curShowTypeIdx] == 64) {
					inputChannelType = 7;
				} else if (MESSAGE_TYPE[curShowTypeIdx] == 256) {
					inputChannelType = 3;
				}
				inputRecieveName = "";
				
			}
			
			
			// Closing wins over everything else. A new tab rebuilds the list and jumps to its last
			// item; otherwise the focused element handles the keys.
			if (isClose) {
				exitChat();
			} else if (curShowTypeIdx < tabCounts && curShowTypeIdx != curIdx) {
				resetMessageList();
				selectIdx = ItemList.getItemNum(messageListName) - 1;
				ItemList.setFocus(messageListName, selectIdx);
			} else if (selectIdx1 == 0) {
				// List focus. Key 2 on the last item moves focus to the input. runItemList returns
				// the item count when moving past the end, index + 10000 when an item is activated
				// (for example 10003 for item 3), and -(index + 100) when focus leaves (for
				// example -103 for item 3).
				if ((selectIdx == ItemList.getItemNum(messageListName) - 1) && BaseInput.isSingleKeyPressed(2)) {
					selectIdx1 = 1;
					BaseInput.clearState();
				} else {
					selectIdx = ItemList.runItemList(messageListName, 3);
					if (selectIdx == ItemList.getItemNum(messageListName)) {
						selectIdx1 = 1;
						BaseInput.clearState();
					} else if (selectIdx >= 10000) {
						selectIdx -= 10000;
						//处理查看玩家信息
						if (!selectActName.equals("")) {
							FriendManage.reqRoleInfo(0, selectActName);
							UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(158, "di_提示玩家信息", null));
							UtilAPI.setTipIsAlph(false);
							FriendManage.initKing(0);
							initShowMenu(23);
							BaseInput.clearState();
						}
					} else if (selectIdx <= -100) {
						selectIdx = -selectIdx - 100;
					}
				}
			} else {
				// Input focus. The list still runs in mode 2 so the pointer can pick an item, and
				// the same return encoding brings focus back to the list.
				selectIdx = ItemList.runItemList(messageListName, 2);
				if (selectIdx >= 10000) {
					selectIdx = selectIdx - 10000;
				} else if (selectIdx <= -100) {
					selectIdx = -selectIdx - 100;
					selectIdx1 = 0;
				}

				// Key 1 returns focus to the newest message; key 65536 opens text entry.
				if (BaseInput.isSingleKeyPressed(1)) {
					selectIdx1 = 0;
					selectIdx = ItemList.getItemNum(messageListName) - 1;
					BaseInput.clearState();
				} else if (BaseInput.isSingleKeyPressed(65536)) {
					int tms = 0;
					if (BaseExt.getCurPatForm() == 3)
					{
						tms = 1;
					}
					BaseInput.showText(tms, inputName, SentenceExtraction.getSentenceByTitle(157, "di_标题聊天", null), inputText==null?"":inputText, 0, 0, 100, 0, false);
					BaseInput.clearState();
				}
			}
			return 1;
		}
		return 0;
	}

	/**
	 * Sender name for each message slot, parallel to messages.
	 */
	static String[] names;//message中消息对应的角色名称

	/**
	 * When above 0 and any channel filter is on, drawCommon marks the settings button.
	 */
	private static int set_limitLevel;//聊天设置等级 大于0有效

	/**
	 * Face images indexed by the number after the "f//" marker; drawMSG prints the code as text
	 * when the number is out of range.
	 */
	static short[] faceTypeRess;//表情图片资源id

	/**
	 * Number of newest messages that the compact strip scrolls through, counted up by recieveMSG
	 * and reset when the strip stops.
	 */
	static int showSize;//聊天信息显示条数

	static short[] buttonPos;//x,y,w,h,发送按钮x

	/**
	 * The third level holds the pieces of one line: plain text runs and 6-character "f//" face
	 * codes, as addMSG splits them.
	 */
	static String[][][] messages;//每条消息按行存放

	/**
	 * Blink counter for the input cursor: visible for 20 of every 40 frames.
	 */
	static int inputCount;//光标计数

	/**
	 * Draws the normal layout. No messages means nothing is drawn and the strip counts as not
	 * ready, so runCommon will not open the panel.
	 */
	static void drawCommon() {
		if (messages == null) {
			isMsgFinish = false;
			return;
		}
		switch (showStatus) {
		case 0: {
			isMsgFinish = true;
			
			// New messages have just arrived: switch from the idle icon to the full-width text
			// strip.
			if (showOffY == 0) {
				initCommonShow0(0);
			}
			
			// Idle: only the icon is drawn, at the same place runCommon tests for taps.
			if (showOffY < 0) {
				int c = UtilAPI.getButtonHeight(14);
				int offSetX = showX;
				int offSetY = UIHandler.SCREEN_H - c - showH;
				if( Properties.getMacrosType().equals("005") ){
					offSetX = UIHandler.SCREEN_W - showW - 2;
					offSetY = UIHandler.SCREEN_H - c - showH;
				}
				BaseRes.drawPng(1960, offSetX, offSetY, 0);
				
				if( BaseExt.getCurPatForm() == 0 &&
						GameManager.getClientUiLevel() == 0 &&
						Properties.getMacrosOs().equals("j2me")){
					UtilAPI.drawSign(10, 9, offSetX, offSetY - 4);
				}
				return;
			}
			
			// One pixel per 50 ms. Lines start moving only after 10 steps, so new text rests for
			// about half a second; for example, showOffY 25 gives offY 15.
			if ( PageMain.getCurTime() - showTimeCount >= 50) {
				showOffY += 1;
				showTimeCount = PageMain.getCurTime() ;
			}
			
			int offY = showOffY >= 10 ? showOffY-10 : 0;
			
			int[] clip = BasePaint.getClip();
			BasePaint.setClip(showX, showY, UIHandler.SCREEN_W - 2*showX, showH);
			UtilAPI.drawButton(showX, showY, 21, UIHandler.SCREEN_W - 2*showX, null, false);
			
			//寻找最后一条消息
			int end = 399;
			for (; end >= 0; --end) {
				if(messages[end] != null) break;
			}
			if (end < 0) end = 0;
			int idx = 0;
			// Takes the showSize newest messages, oldest first: m = end - (showSize - 1 - j).
			// Example with end 99 and showSize 3: slots 97, 98, 99.
			for(int j = 0; j < showSize; j++){
				int m = end - (showSize - 1 - j);
				if(m < 0 || m >= messages.length) continue;
				if(messages[m] == null) continue;
				// The "[VIP n]" text that addMSG put into the message is removed from the stored
				// first line on its first drawing, because the tag is drawn separately in yellow
				// here. Private messages of style 0 get no yellow tag.
				String vipNack = "[VIP " + messageVipL[m] + "]";
				for (int x = 0; x < messages[m].length; x++) {				
					int y = showY + 2 - offY + (lineH + lineSpace) * idx;
					if( y + FONT_HEIGHT >= showY && y < showY + showH){
						int xx = showX + 13;
						if (x == 0) {
							BasePaint.setColor(0x00C0FF);
							BasePaint.drawString(typeNames[typeIdxs[m]], xx, y, 0);
							xx += BasePaint.getStringWidth(typeNames[1]);
							
							if(messageVipL[m] > 0 && !(typeIdxs[m] == 4 && style[m] == 0)){
								BasePaint.setColor(0xFFFF00);
								BasePaint.drawString("[VIP "+messageVipL[m]+"]", xx, y, 0);
								xx += BasePaint.getStringWidth("[VIP "+messageVipL[m]+"]");
							}
							
							if(messages[m][x][0].startsWith(vipNack)){
								messages[m][x][0] = messages[m][x][0].substring(vipNack.length());
							} 
						}
						
						BasePaint.setColor(MESSAGE_COLORS[typeIdxs[m]]);
						drawMSG(messages[m][x], xx, y);
					}
					idx ++;
					// Once the last line of the newest message has scrolled above the top, the
					// strip returns to the idle icon.
					if(j == showSize - 1 && x == messages[m].length - 1 && y < showY - FONT_HEIGHT ){
						showOffY = -1;
						initCommonShow0(1);
					}
				}
			}
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
			break;
		}
		case 1: {
			// Full panel: title bar with its resource, the box below it, then the tabs.
			UtilAPI.drawButton(SCREEN_X, SCREEN_Y, 9, SCREEN_W, 7561, false);
			UtilAPI
					.drawBox(4, SCREEN_X, SCREEN_Y + UtilAPI.getButtonHeight(9), SCREEN_W,
							SCREEN_H - UtilAPI.getButtonHeight(9));
			// Reset each frame; it is set again below only for the highlighted item, so selecting
			// a line without a sender leaves it empty.
			selectActName = "";
			LablePanel.draw(tabName);
			
			short[] posInfo = ItemList.getPosInfo(messageListName);
			int[] clip = BasePaint.getClip();
			BasePaint.setClip(showX+5, showY, showW - 20, showH + 10);
			if( curShowTypeIdx == 0 ){
				curShowTypeIdx = cuiShowIdx;
			}
			int idx = 0;
			// Position tabCounts (one step past the last tab) is drawn as the last tab.
			int typeIdx = curShowTypeIdx < MESSAGE_TYPE.length ? curShowTypeIdx : MESSAGE_TYPE.length - 1;
			// idx counts only the messages that pass the same tab filter as resetMessageList, so
			// item idx of the list is exactly the idx-th shown message.
			for (int i = 0; i < 400; i++) {
				String[][] mess = messages[i];
				int ITEM_OFFSET = ItemList.getItemPos(messageListName, idx);
				if(mess != null 
						&& (MESSAGE_TYPE[typeIdx] == 1 || typeIdx == typeIdxs[i])){
					for(int row = 0; row < mess.length; row++){
						// Row position = item offset + row * (lineH + lineSpace) - scroll offset
						// (posInfo[4]); rows outside the visible height posInfo[3] are skipped.
						int y = ITEM_OFFSET + (lineH + lineSpace) * row - posInfo[4];
						if (y <= posInfo[3] && y + lineH >= 0) {
							y += posInfo[1];
							int x = 7;
							// On the first row, x is chosen so that, after drawMSG adds the label
							// width and the VIP tag width below, the text starts after the label
							// and the tag. Private style 0 draws no yellow tag and pulls x back by
							// the label width; private style other than 0 also removes the leading
							// sentence 2296 from the stored line.
							if(row == 0){
								BasePaint.setColor(0x00C0FF);//[系统]
								BasePaint.drawString(typeNames[typeIdxs[i]],
										showX + 2 + 5, y, 0);
								if(messageVipL[i] > 0){
									BasePaint.setColor(0xFFFF00);
									if(typeIdxs[i] == 4){
										if(style[i] == 0){
											x = -BasePaint.getStringWidth(typeNames[typeIdxs[i]]);
											if(messages[i][row][0].startsWith("[VIP "+messageVipL[i]+"]")){
												messages[i][row][0] = messages[i][row][0].substring(("[VIP "+messageVipL[i]+"]").length());
											} 
										}else{
											if(messages[i][row][0].startsWith("[VIP "+messageVipL[i]+"]")){
												messages[i][row][0] = messages[i][row][0].substring(("[VIP "+messageVipL[i]+"]").length());
											} 
											x = BasePaint.getStringWidth(typeNames[typeIdxs[i]])+7;
											BasePaint.setColor(0xFFFF00);
											BasePaint.drawString("[VIP "+messageVipL[i]+"]", showX + x, y, 0);
											x = x - BasePaint.getStringWidth(typeNames[typeIdxs[i]]);
											String vipStr = SentenceExtraction.getSentenceByTitle(2296, "di_您对", null);
											if(messages[i][row][0].startsWith(vipStr)){
												messages[i][row][0] = messages[i][row][0].substring(vipStr.length());
											} 
										}
									}else{
										if(messages[i][row][0].startsWith("[VIP "+messageVipL[i]+"]")){
											messages[i][row][0] = messages[i][row][0].substring(("[VIP "+messageVipL[i]+"]").length());
										} 
										x = BasePaint.getStringWidth(typeNames[typeIdxs[i]])+7;
										BasePaint.drawString("[VIP "+messageVipL[i]+"]", showX + x, y, 0);
										x = x - BasePaint.getStringWidth(typeNames[typeIdxs[i]]);
									}
								}else{
									x = 10;
								}

							}
							BasePaint.setColor(MESSAGE_COLORS[typeIdxs[i]]);
							drawMSG(mess[row],
									showX + x + (row == 0 ? BasePaint.getStringWidth(typeNames[1]) : 0)
									+ (messageVipL[i] > 0 && row ==0 ? BasePaint.getStringWidth("[VIP "+messageVipL[i]+"]") : 0), y);
						}
					}
					// The highlighted item, when the list has focus, records its sender name and
					// gets a box covering all of its lines.
					if(idx == selectIdx && selectIdx1 == 0){
						selectActName = names[i];
						BasePaint.setClip(showX , showY-5, showW , showH + 10);
						UtilAPI.drawBox(3, showX, ITEM_OFFSET + posInfo[1] - posInfo[4]-5, 
								showW - 7, (lineH + lineSpace) * mess.length+10);
					}
					
					idx ++;
				}
			}
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
			
			ItemList.drawScroll(messageListName, showX + showW - 8, showY, showH);
			
			int baseX = SCREEN_X + (SCREEN_W - closeW);
			int baseY = SCREEN_Y;
			BaseRes.drawPng(1937, baseX, 
					baseY + UtilAPI.getButtonHeight(9) - closeH, 0);
			
			// One step past the last tab is drawn as a box around the close area.
			if( curShowTypeIdx >= MESSAGE_TYPE.length ){
				int sub = curShowTypeIdx - MESSAGE_TYPE.length;
				UtilAPI.drawBox(3, baseX + (bakW * sub) - 5, baseY - 5, bakW + 10, bakH + 10);
			}
			
			// Send button states: within 10 s of an FCM send it shows the sending image; while
			// awaiting the server it cycles three frames every 500 ms; otherwise the normal
			// button.
			if(send_time== -1L || PageMain.getCurTime() - send_time >= 10000L){
				send_time= -1L;
				if(SendMsgWaitForReqResult){
					if (PageMain.getCurTime() - pre_send_time > 500L) {
						pre_send_time = PageMain.getCurTime();
						now_send_id++;
						if (now_send_id >= 3){
							now_send_id = 0;
						}
					}
					
					UtilAPI.drawButton(buttonPos[4], buttonPos[1], 14, buttonPos[2], -1, false);
					
					int w = BaseRes.getResWidth(8089, 0) ;
					int sendingID;
					if (now_send_id == 0) {
						sendingID = 8090;
					} else if (now_send_id == 1) {
						sendingID = 1935;
					} else{
						sendingID = 8089;
					}
					int x = buttonPos[4] + (buttonPos[2]-w) / 2;
					int y = buttonPos[1] + (UtilAPI.getButtonHeight(14)-BaseRes.getResHeight(8089,0)) / 2;
					BaseRes.drawPng(sendingID, x, y, 0);
				}else{
					UtilAPI.drawButton(buttonPos[4], buttonPos[1], 14, buttonPos[2], 1935, false);
				}
			}else{
				UtilAPI.drawButton(buttonPos[4], buttonPos[1], 14, buttonPos[2], -1, false);
				int x = buttonPos[4] + (buttonPos[2]-BasePaint.getImageWidth("chatSending.png")) / 2;
				int y = buttonPos[1] + (buttonPos[3]-BasePaint.getImageHeight("chatSending.png")) / 2;
				BasePaint.drawImage("chatSending.png", x, y, 0, 0);
			}
			UtilAPI.drawButton(buttonPos[0], buttonPos[1], 14, buttonPos[2], 1939, false);
			
			UtilAPI.drawButton(setButtonPos[0], setButtonPos[1], 12, setButtonPos[2], 12254, false);
			// The marker beside the settings button appears when a level limit is set and at least
			// one channel filter is on.
			if(set_limitLevel > 0 && set_types != null){
				boolean b= false;
				for(int i= 0; i< set_types.length; i++){
					if( set_selectInfo[i] ){
						b = true;
						break;
					}
				}
				
				if( b ){
					BaseRes.drawPng(12255, setButtonPos[0]+ setButtonPos[2]+ 3, 
							setButtonPos[1]+ setButtonPos[3]- BaseRes.getResHeight(12255, 0), 0);
				}
			}
			
			
			// Input box: a channel label image holding the outgoing channel name, then the text
			// clipped to the remaining width.
			int sx = inputPos[0] + 1;//选择框x
			int sy = inputPos[1] + (inputPos[3] - bakH) / 2;//选择框y
			UtilAPI.drawBox(2, inputPos[0], inputPos[1], inputPos[2], inputPos[3]-2);
			BaseRes.drawPng(1936, sx + 1, sy, 0);
			String chatTab = chatTabNames[inputChannelType];
			UtilAPI.drawStokeText(chatTab, sx + 1 + (bakW - BasePaint
					.getStringWidth(chatTab)) / 2, sy + (bakH - FONT_HEIGHT)/2,
						0xFFFF00, 0, 0);
			
			int ox = sx + 1 + bakW + 1;
			BasePaint.setColor(0xFFFFFF);
			inputCount++;
			boolean cursor = false;
			// Cursor shows for 20 of every 40 frames; the counter restarts only during the visible
			// half once it passes 500.
			if(inputCount % 40 < 20){
				if(inputCount > 500) inputCount = 0;
				cursor = true;
			}
			String inputTemp;
			// With no text, city or receiver, the placeholder sentence is shown (empty on platform
			// 3). Otherwise city messages are prefixed with the city name and private messages
			// with a sentence holding the receiver name.
			if(inputText.equals("") && inputCityId == -1 && inputRecieveName.equals("")){
				inputTemp = SentenceExtraction.getSentenceByTitle(159, "di_发送内容", null);
				if(BaseExt.getCurPatForm() == 3){
					inputTemp = "";
				}else if (BaseExt.getCurPatForm() ==3) {
					inputTemp = SentenceExtraction.getSentenceByTitle(159, "di_发送内容", null);
				}
			}else{
				if( inputCityId != -1 && MESSAGE_TYPE[inputChannelType]==4 ){
					// A city id without a name falls back to the first known city.
					if( valneRen.data.City.getNames(inputCityId).equals("")){
						inputCityId = valneRen.data.City.getIds()[0];
					}
					inputTemp = valneRen.data.City.getNames(inputCityId)+"："+ inputText;
				}else{
					inputTemp = !inputRecieveName.equals("")? SentenceExtraction
							.getSentenceByTitle(160, "re_聊天信息",
									new String[][] { { "君主名1", inputRecieveName } }) + inputText
							: inputText;
				}
			}
			
			ox += 5;
			BasePaint.setClip(ox, sy, 
					(inputPos[0]+inputPos[2] - ox - 5), 
					inputPos[3]);
			BasePaint.drawString(inputTemp + (cursor ? "|" : ""), ox,
					inputPos[1] + (inputPos[3] - FONT_HEIGHT)/2, 0);
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
			// The focus box around the text appears only when the input has focus and no send is
			// pending.
			if(selectIdx1 == 1 && !SendMsgWaitForReqResult){
				UtilAPI.drawBox(3, ox-5, inputPos[1]+2, inputPos[2] - bakW - 4, inputPos[3]-4);
			}
			break;
		}
		}
	}
	
	/**
	 * Returns to the compact icon: destroys the menu, resets the tab and strip counters and drops
	 * pending input.
	 */
	static void exitChat(){
		status = 0;
		CommandList.destroy(showMenuListName, true);
		curShowTypeIdx = 0;
		initCommonShow0(1);
		showOffY = -1;
		showSize = 0;
		LablePanel.setSelectIdx(tabName, LablePanel.getSelectIdx(tabName));
		BaseInput.clearState();
	}
	
	/**
	 * 带表情消息绘制，返回绘制宽度
	 */
	static int drawMSG(String[] nameA, int x, int y){
		int faceStrW = BasePaint.getStringWidth("f//000");
		int xx = x;
		
		for (int j = 0; j < nameA.length; j++) {
			if( nameA[j].startsWith("f//") ){
				int faceIdx = BaseUtil.intValue(nameA[j].substring(3, nameA[j].length()));
				if (faceIdx >= 0 && faceIdx < faceTypeRess.length) {
					BaseRes.drawPng(faceTypeRess[faceIdx],
							xx + (faceStrW-faceW)/2,
							y + (FONT_HEIGHT - faceH)/2,
							0);
				} else {
					BasePaint.drawString(nameA[j], xx, y, 0);
				}
			}else{
				BasePaint.drawString(nameA[j], xx, y, 0);
			}
			xx += BasePaint.getStringWidth(nameA[j]);
		}
		
		return xx - x;
	}

	public static boolean isHDShow;// 显示位置

	/**
     * 初始化显示菜单
     */
    static void initShowMenu(int type) {
    	status = 1;
    	HD_STATE = 1;
        showMenuType = type;
        if (type < 20) {
            initListMenu();
        } else if (type == 21) {
            initPrivateMenu();
        } else if (type == 22) {
            initCityChatMenu();
        } else if (type == 25) {
            initBuySpreakerTip();
        } else if (type == 31) {
        	initSet();
        }
        BaseInput.clearState();
    }

    /**
     * 显示菜单相应
     * @return
     */
    static int runShowMenu() {
        if (showMenuType < 20) {
            return runListMenu();
        }else if (showMenuType == 21) {
            return runPrivateMenu();
        }else if (showMenuType == 22) {
            return runCityChatMenu();
        }else if (showMenuType == 23) {
            // Player-info menu: a find result of 0 closes, -1 clears the result, and 1 runs the
            // info view until it returns 0.
            int ret = FriendManage.getFindResult();
            if (ret == 0) {
                status = 0;
                return 0;
            } else if (ret == -1) {
                FriendManage.clearFindResult();
            } else if (ret == 1) {
                int result = FriendManage.runKing();
                if (result == 0) {
                    status = 0;
                    return 0;
                }
            }
        }else if (showMenuType == 24) {
            // Friend-request tip: result 0 keeps the menu, 1 closes it.
            if (!UtilAPI.isTip()) {
                int ret = UtilAPI.runComTip();
                if (ret == 0) {
                    return 1;
                } else if (ret == 1) {
                    status = 0;
                    return 0;
                }
            }
        }else if (showMenuType == 25) {
            runBuySpeakerTip();
        } else if (showMenuType == 26) {
            // Item mall and phone binding close when their flow returns 0 or 1.
            int result = FiefManager.runBuy();
            if (result == 0 || result == 1) {
                status = 0;
                return 0;
            }
        } else if (showMenuType == 30) {
            int result = Account.runBinding();
            if (result == 0 || result == 1) {
                status = 0;
                return 0;
            }
        } else if (showMenuType == 31) {
        	int result = runSet();
            if (result == 0) {
                status = 0;
                return 0;
            }
        }
        return 1;
    }

    /**
     * 显示菜单绘制
     */
    static void drawShowMenu() {
        if (showMenuType < 20) {
            drawListMenu();
        } else if (showMenuType == 21) {
            drawPrivateMenu();
        } else if (showMenuType == 22) {
        	BasePaint.fillAlphaRect(0, 40, 0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH());
            drawCityChatMenu();
        } else if (showMenuType == 23) {
            if (!UtilAPI.isTip()) {
                FriendManage.drawKing();
            }
        }
        else if (showMenuType == 24) {
            if (!UtilAPI.isTip()) {
                UtilAPI.drawComTip();
            }
        }
        else if (showMenuType == 25) {
            drawBuySpreakerTip();
        }
        else if (showMenuType == 26) {
            FiefManager.drawBuy();
        } else if (showMenuType == 30) {
            Account.drawBinding();
        } else if (showMenuType == 31) {
        	drawSet();
        }
    }

    /**
     * 菜单是列表菜单
     */
    static void initListMenu() {
        String[][] strings = null;
        showMenuTitleName = null;
        if (showMenuType == 0) {// 一级菜单
            if (isHDShow) {
                showMenuTitleName = null;
                showMenuCmdNames = new String[] { SentenceExtraction.getSentenceByTitle(145, "di_世界", strings),
                        SentenceExtraction.getSentenceByTitle(2093, "di_国家", strings),
                        SentenceExtraction.getSentenceByTitle(146, "di_军团", strings),
                		SentenceExtraction.getSentenceByTitle(147, "di_私聊", strings),
                		SentenceExtraction.getSentenceByTitle(148, "di_城池", strings),
                		SentenceExtraction.getSentenceByTitle(1994, "di_标题师徒", strings),
                		SentenceExtraction.getSentenceByTitle(149, "di_结拜", strings),};
            } else {
                showMenuTitleName = SentenceExtraction.getSentenceByTitle(161, "di_标题选择频道", strings);
                showMenuCmdNames = new String[] { SentenceExtraction.getSentenceByTitle(145, "di_世界", strings),
                        SentenceExtraction.getSentenceByTitle(2093, "di_国家", strings),
                        SentenceExtraction.getSentenceByTitle(146, "di_军团", strings),
                		SentenceExtraction.getSentenceByTitle(147, "di_私聊", strings),
                		SentenceExtraction.getSentenceByTitle(148, "di_城池", strings),
                		SentenceExtraction.getSentenceByTitle(1994, "di_标题师徒", strings),
                		SentenceExtraction.getSentenceByTitle(149, "di_结拜", strings),
                		SentenceExtraction.getSentenceByTitle(167, "di_按钮返回", strings), 
                		SentenceExtraction.getSentenceByTitle(166, "di_按钮退出", strings) };
            }
        } else if (showMenuType == 1) {// 私聊二级菜单
            showMenuCmdNames = new String[] { SentenceExtraction.getSentenceByTitle(162, "di_查看资料", strings),
                    SentenceExtraction.getSentenceByTitle(163, "di_发起聊天", strings),
                    SentenceExtraction.getSentenceByTitle(164, "di_发送消息", strings),
                    SentenceExtraction.getSentenceByTitle(1094, "di_联网加为好友", strings), 
                    SentenceExtraction.getSentenceByTitle(1086, "di_联网邀请入国", strings), 
                    SentenceExtraction.getSentenceByTitle(165, "di_收徒", strings),
                    SentenceExtraction.getSentenceByTitle(2068, "di_拜师", strings),
                    SentenceExtraction.getSentenceByTitle(149, "di_结拜", strings),};
        }
        int cmdH = UtilAPI.getButtonHeight(5);
        int h = showMenuCmdNames.length * cmdH + 2 * 4;
        CommandList.destroy(showMenuListName, true);
        int x = SCREEN_X + (SCREEN_W - 100) / 2;
        int y = SCREEN_Y + (SCREEN_H - h) / 2;
        if(isHDShow){
        	y = CHAT_SMALL_Y + CHAT_H - UtilAPI.getButtonHeight(36) - h;
			x = 0;
        }
        
        CommandList.newCmdList(showMenuListName, x, y, 100, h);
        for (int i = 0; i < showMenuCmdNames.length; i++) {
            Command.newCmd("chatCmd" + i, 0, -1, -1, "chatCmd", 100);
            CommandList.addCmd(showMenuListName, "chatCmd" + i);
        }
        showMenuIdx = 0;
    }

    /**
     * 运行列表菜单，选择项
     */
    static int runListMenu() {
        String cmd = CommandList.run(showMenuListName, 3);
        showMenuIdx = CommandList.getSelectIdx(showMenuListName);
        if ((!BaseInput.isPointerAction(1, CommandList.getPosInfo(showMenuListName)[0], CommandList.getPosInfo(showMenuListName)[1], CommandList.getPosInfo(showMenuListName)[2], CommandList.getPosInfo(showMenuListName)[3]) && 
        		BaseInput.isPointerAction(1, 0, 0, UIHandler.SCREEN_W, UIHandler.SCREEN_H) && isHDShow)
        		|| BaseInput.isSingleKeyPressed(262144)) {// 返回键(触控取消)
        	 BaseInput.clearState();
             return 0;
        } else {
            if (cmd.endsWith("2")) {
                // Return and exit are recognised by both position (second to last, last) and label
                // text, because the HD channel list has neither entry.
                if (showMenuIdx == (showMenuCmdNames.length - 2) && showMenuCmdNames[showMenuIdx].equals(SentenceExtraction.getSentenceByTitle(167, "di_按钮返回", (String[][]) null))) {// 返回
                    status = 0;
                    CommandList.destroy(showMenuListName, true);
                    return 0;
                } else if (showMenuIdx == (showMenuCmdNames.length - 1) && showMenuCmdNames[showMenuIdx].equals(SentenceExtraction.getSentenceByTitle(166, "di_按钮退出", (String[][]) null))) {// 退出
                    exitChat();
                    return 0;
                }  else {
                    BaseInput.clearState();
                    // Channel list: indices 0, 1, 2, 5, 6 set input channels 1, 2, 3, 6, 7; index
                    // 3 opens the private panel and 4 the city menu.
                    if (showMenuType == 0) {// 一级菜单
                        if (showMenuIdx == 0) {
                            inputChannelType = 1;
                        } else if (showMenuIdx == 1) {
                            inputChannelType = 2;
                        } else if (showMenuIdx == 2) {
                            inputChannelType = 3;
                        } else if (showMenuIdx == 3) {
                            initShowMenu(21);
                            return 1;
						} else if (showMenuIdx == 4) {
							initShowMenu(22);
							return 1;
						} else if (showMenuIdx == 5) {
							inputChannelType = 6;
						} else if (showMenuIdx == 6) {
							inputChannelType = 7;
						}
						// Indices 0, 1, 5 and 6 reach this point and clear the private receiver;
						// index 2 keeps it.
						if (showMenuIdx != 2) {
							inputRecieveName = "";
						}
						
                    } else if (showMenuType == 1) {// 私聊二级菜单
                        // Player actions: 0 requests the selected sender's info, 1 opens the
                        // private panel with that name prefilled and focus on confirm, 3 sends a
                        // friend request and shows its tip. Other actions just close the menu.
                        if (showMenuIdx == 0) {
                            FriendManage.reqRoleInfo(0L, selectActName);
                            UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(158, "di_提示玩家信息", (String[][]) null));
                            UtilAPI.setTipIsAlph(false);
                            FriendManage.initKing(0);
                            initShowMenu(23);
                            return 1;
                        } else if (showMenuIdx == 1) {
                            privateInputContent[0] = selectActName;
                            BaseInput.clearText(privateInputName + 0);
                            initShowMenu(21);
                            CommandList.setSelectIdx(privateInputListName, 1);
                            return 1;
                        } else if (showMenuIdx == 3) {
                            UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(168, "di_联网好友请求", (String[][]) null));
                            FriendManage.reqActRoleRelation(0L, selectActName, 0, 1);
                            initShowMenu(24);
                            return 1;
                        }
                    }
                }
                // Any other choice closes the menu after its setting has been applied.
                status = 0;
                return 0;
            }
        }
        return 1;
    }

    /**
     * 绘制列表菜单
     */
    static void drawListMenu() {
        short[] pos = CommandList.getPosInfo(showMenuListName);
        if (showMenuTitleName != null) {
            int titleH = UtilAPI.getButtonHeight(9);
            UtilAPI.drawButton(pos[0], pos[1] - titleH, 9, pos[2], null, false);
            BaseRes.drawPng(2850, pos[0] +  (pos[2] - BasePaint.getStringWidth(showMenuTitleName)) / 2,
                     pos[1] - titleH +  (titleH - FONT_HEIGHT) / 2 + 3, 0);
        }

        UtilAPI.drawBox(4, pos[0], pos[1], pos[2], pos[3]);
        int padding = 4;
        int drawY = pos[1] + padding;
        int cmdH = UtilAPI.getButtonHeight(5);
        int tmpLen = 4;
        for (int i = 0; i < showMenuCmdNames.length; i++) {
            String tmpCmd = showMenuCmdNames[i];
            if(tmpCmd.length() > tmpLen){
            	tmpCmd = tmpCmd.substring(0, tmpLen-1) + "...";
            }
            int tmpW = BasePaint.getStringWidth(tmpCmd);
            UtilAPI.drawBox(5, pos[0] + padding - 1, drawY, pos[2] - 6, cmdH);
            UtilAPI.drawStokeText(tmpCmd, pos[0] + (pos[2] - tmpW) / 2, drawY +  (cmdH - FONT_HEIGHT) / 2, 15785089, 3348224, 0);
            drawY += cmdH;
        }
        padding = 3;
        // The highlight box follows showMenuIdx, one row height per index.
        UtilAPI.drawBox(3, pos[0] - 1, pos[1] + showMenuIdx * cmdH, pos[2] + 2, cmdH + padding * 2);
    }
    /**
     * 绘制小标题
     */
	static void drawMenuTitle(String menuTitle, int x, int y, int w) {
		int titleH = UtilAPI.getButtonHeight(9);
		y -= titleH;
		UtilAPI.drawButton(x, y, 9, w, null, false);
		UtilAPI.drawStokeText(menuTitle, x + (w - BasePaint.getStringWidth(menuTitle)) / 2, y + (titleH - FONT_HEIGHT) / 2, 16637098, 3348224, 0);
	}
	/**
	 * Same bar as above, with a resource image centred instead of text.
	 */
	static void drawMenuTitle(short menuTitle, int x, int y, int w) {
		int wStr = BaseRes.getResWidth(menuTitle, 0);
		int hStr = BaseRes.getResHeight(menuTitle, 0);
		int titleH = UtilAPI.getButtonHeight(9);
		y -= titleH;
		UtilAPI.drawButton(x, y, 9, w, null, false);
		BaseRes.drawPng(menuTitle, x + (w - wStr) / 2, y + (titleH - hStr) / 2, 0);
	}
    
   /**
    * 私聊
    */
    static void initPrivateMenu() {
        int h = UtilAPI.getButtonHeight(11);
        int h2 = UtilAPI.getButtonHeight(8);
		coorPanelPos = new int[4];
        coorPanelPos[2] = 240;
        coorPanelPos[3] = 150;
        coorPanelPos[0] = SCREEN_X + (SCREEN_W - coorPanelPos[2]) / 2;
        coorPanelPos[1] = SCREEN_Y + (SCREEN_H - coorPanelPos[3]) / 2;
        String[][] strings = null;
		int w = BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(169, "di_名字", strings) + ":");
        CommandList.destroy(privateInputListName, true);
        CommandList.newCmdGroup(privateInputListName);
        infoH = coorPanelPos[3] - (h2 * 2 + 10 * 2);
        int inputPosY = coorPanelPos[1] + 5 + (infoH - h * 2 - 1 * 4) / 2;

        int inputW = coorPanelPos[2] - w - 10 * 2;
        for (int i = 0; i < 1; i++) {
            Command.newCmd(i + privateInputCmdName, inputW, h);
            CommandList.addGroupCmd(privateInputListName, i + privateInputCmdName, coorPanelPos[0] + 10 + w, inputPosY + (h + 4) * i);
        }
        int textW = BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(167, "di_按钮返回", strings)) + 20 * 2;
        addSureReturnCmd(coorPanelPos[0] + (coorPanelPos[2] - textW) / 2, coorPanelPos[1] + coorPanelPos[3] - h2 - 6, privateInputListName, privateInputCmdName);
    }

	/**
	 * 添加返回或者确定
	 */
    static void addSureReturnCmd(int x, int y, String listName, String cmdName) {
        int textW = BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(167, "di_按钮返回", (String[][]) null)) + 20 * 2;
    	String btnCmd;
    	int h = UtilAPI.getButtonHeight(8);
    	btnCmd = 2 + cmdName;
    	Command.newCmd(btnCmd, 8, 2570, 2570, "", textW);
		CommandList.addGroupCmd(listName, btnCmd, x, y - h - 2);

    	btnCmd = 3 + cmdName;
    	Command.newCmd(btnCmd, 8, 2547, 2547, "", textW);
		CommandList.addGroupCmd(listName, btnCmd, x, y);
    }

  /**
   * Copies any newly typed name, keeping the native field open on platform 3 while the name row is
   * selected. As in runListMenu, a result ending in "2" acts on the selected row: 0 edits the
   * name, 1 looks the name up unless it is the player's own, 2 closes.
   */
  static int runPrivateMenu() {
    
    String str;
    for (int i = 0; i < 2; i++) {
      str = BaseInput.getText(privateInputName + i);
      if (!str.equals("")) {
        privateInputContent[i] = str;
      }
    }
    if(BaseExt.getCurPatForm() == 3){
      if(privateInputListSelectIdx == 0){
        privateInputContent[privateInputListSelectIdx] = BaseInput.getText(privateInputName + privateInputListSelectIdx);
        BaseInput.showText(1, privateInputName + privateInputListSelectIdx, privateInputListSelectIdx == 0 ? SentenceExtraction.getSentenceByTitle(169, "di_名字", null) : SentenceExtraction.getSentenceByTitle(170, "di_内容", null), privateInputContent[privateInputListSelectIdx], 0, 1, 50, 0, false);
      }
    }
    final String runIdx = CommandList.run(privateInputListName, 3);
    privateInputListSelectIdx = CommandList.getSelectIdx(privateInputListName);
    
    if (runIdx.endsWith("2")) {
      if(privateInputListSelectIdx == 0){
        BaseInput.showText(BaseExt.getCurPatForm() == 3 ? 1 : 0, privateInputName + privateInputListSelectIdx, privateInputListSelectIdx == 0 ? SentenceExtraction.getSentenceByTitle(169, "di_名字", null) : SentenceExtraction.getSentenceByTitle(170, "di_内容", null), privateInputContent[privateInputListSelectIdx], 0, 1, 50, 0, false);
      
      }
      else if(privateInputListSelectIdx == 1){
        if(Role.getName().equals(privateInputContent[0])){
          UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(171, "di_提示不能私聊", null));
        }
        else{
          UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(172, "di_联网查找君主", null));
          FriendManage.reqRoleInfo(-1L, privateInputContent[0]);
          
        }
        
        
      }else if( privateInputListSelectIdx ==2){
        
          status = 0;
          return 0;
        
      }
        BaseInput.clearState();
      
    }
    
    return 1;
  }

  /**
   * Draws the panel, the label left of the name field, the name clipped to the field, and a box
   * around the selected row.
   */
  static void drawPrivateMenu() {
    int titleX = coorPanelPos[0];
    int titleY = coorPanelPos[1];

    drawMenuTitle((short)0xB1A, coorPanelPos[0], coorPanelPos[1], coorPanelPos[2]);
    UtilAPI.drawBox(4, titleX, titleY, coorPanelPos[2], coorPanelPos[3]);
    UtilAPI.drawBox(5, titleX + 5, titleY + 5, coorPanelPos[2] - 10, infoH);

    int boxX, boxY, boxW, boxH;
    String str = ":";
    int strLen = BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(169, "di_名字", null) + str);
    BasePaint.setColor(UIHandler.SysFontColor[2]);
    
    final int[] curClip = BasePaint.getClip();
    
    for (int i = 0; i < 1; i++) {
      String cmdName = i + privateInputCmdName;
      boxX = CommandList.getGroupCmdPosX(privateInputListName, cmdName);
      boxY = CommandList.getGroupCmdPosY(privateInputListName, cmdName);
      boxW = Command.getCmdWidth(cmdName);
      boxH = Command.getCmdHeight(cmdName);
      BasePaint.setColor(UIHandler.SysFontColor[2]);
      UtilAPI.drawStokeText((i == 0 ? (SentenceExtraction.getSentenceByTitle(169, "di_名字", null) + str) : (SentenceExtraction.getSentenceByTitle(170, "di_内容", null) + str)), boxX - strLen, boxY + (boxH - FONT_HEIGHT) / 2, 0x829696, 0, 0);
      
      
      UtilAPI.drawButton(boxX, boxY, 0x0b, boxW, null, false);

      boxW -= 2;
      BasePaint.setClip(boxX, boxY, boxW, boxH);
      BasePaint.setColor(0);

      BasePaint.drawString((privateInputContent[i]), boxX + 4, boxY + (boxH - FONT_HEIGHT) / 2, 0);
      BasePaint.setClip(curClip[0], curClip[1], curClip[2], curClip[3]);

      
      if (privateInputListSelectIdx == i) {
        boxX -= 4;
        boxY -= 4;
        boxW += 8;
        boxH += 8;
        UtilAPI.drawBox(3, boxX, boxY, boxW, boxH);
      }
    }
    CommandList.draw(privateInputListName, true);
  }
  
  /**
   * Switches the input to the private channel (index 4) addressed to the name from the private
   * panel, clears typed text and closes menus in both layouts.
   */
  public static void privateChat() {
	    inputRecieveName = privateInputContent[0];
	    inputChannelType = 4;
	    BaseInput.clearText(inputName);
	    status = 0;
	    HD_STATE = 0;
	  }

  /**
   * Menu width grows with the chat width: SCREEN_W * 40 / 240 + 200, so a 470 px area gives 78 +
   * 200 = 278. The list holds the player's current cities, and a single return button is added.
   */
  static void initCityChatMenu() {
    menuW = SCREEN_W * 40 / 240 + 200;
    menuH = 250;
    menuX = SCREEN_X + (SCREEN_W - menuW) / 2;
    menuY = SCREEN_Y + (SCREEN_H - 250) / 2;
    cityListPanelIdx = 0;
    ItemList.destroy(ownCityListName);
    ItemList.newItemList(ownCityListName, new short[] { (short)(menuX + 6), (short)(menuY + 6), (short)(menuW - 18), (short)(menuH - UIHandler.BH - 10 - 5 - UtilAPI.getButtonHeight(9)) });
    citys = valneRen.data.City.getCurIds();
    for (int i = 0; i < citys.length; i++) {
      ItemList.addItem(ownCityListName, listItemH);
    }
    CommandList.destroy(cmdListName, true);
    CommandList.newCmdGroup(cmdListName);
    int buttonH = UtilAPI.getButtonHeight(8);
    int buttonW = BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(167, "di_按钮返回", null)) + 40;
    int buttonX = menuX + menuW - buttonW - 5;
    int buttonY = menuY + menuH - buttonH - 6;
    String cmdName = "3" + cityChatCmdName;
    Command.newCmd(cmdName, 8, 2547, 2547, "", buttonW);
    CommandList.addGroupCmd(cmdListName, cmdName, buttonX, buttonY);
  }

  /**
   * Command results are matched by their last character: "1" moves focus to the button row, "0"
   * runs the list. The list returns -100 or less when focus leaves it, index + 10000 when a city
   * is activated, and the item count when moving past the end.
   */
  static int runCityChatMenu() {
    String str = BaseInput.getText(cityChatInputName);
    if (!str.equals("")) {
      cityChatInputContent = str;
    }
    int buttonSelect = UtilAPI.runButtonSelect();
    if (buttonSelect == 0) {
      String cmdName = CommandList.run(cmdListName, 2);
      if (cmdName.endsWith("1")) {
        cityListPanelIdx = 1;
      } else if (cmdName.endsWith("0")) {
        int listRun = ItemList.runItemList(ownCityListName, 2);
        if (listRun <= -100) {
          cityListPanelIdx = 0;
        }
        if (listRun >= 0 && listRun < 100) {
          if (cityListPanelIdx == 0) {
            int itemRun = ItemList.runItemList(ownCityListName, 1);
            if (itemRun >= 10000) {
              buttonSelect = 2;
            }
            if (itemRun == citys.length) {
              cityListPanelIdx = 1;
              BaseInput.clearState();
            }
          } else if (CommandList.getSelectIdx(cmdListName) == 0 && BaseInput.isSingleKeyPressed(1)) {
            cityListPanelIdx = 0;
            BaseInput.clearState();
          } else {
            String panelCmdName = CommandList.run(cmdListName, 1);
            if (panelCmdName.endsWith("1")) {
              cityListPanelIdx = 1;
            } else if (panelCmdName.endsWith("2")) {
              buttonSelect = 2;
            }
          }
        }
      }
    }
    // Confirm: with the list focused, the selected city becomes the target of city messages; with
    // the first button focused, the menu just closes.
    if (buttonSelect == 2) {
      BaseInput.clearState();
      if (cityListPanelIdx == 0) {
        // chat in the selected city's channel
        inputRecieveName = "";
        inputCityId = citys[ItemList.getSelectIdx(ownCityListName)];
        inputChannelType = 5;
        status = 0;
        return 0;
      }
      if (CommandList.getSelectIdx(cmdListName) == 0) {
        status = 0;
        return 0;
      }
    }
    return 1;
  }

  /**
   * Draws only rows inside the list area, each showing the city name and its coordinates.
   */
  static void drawCityChatMenu() {
    final int[] curClip = BasePaint.getClip();
    drawMenuTitle(SentenceExtraction.getSentenceByTitle(173, "di_标题选择城池", null), menuX, menuY - 5, menuW);
    UtilAPI.drawBox(4, menuX - 1, menuY - 5, menuW + 2, menuH + 7);
    short[] posInfo = ItemList.getPosInfo(ownCityListName);
    BasePaint.setClip(posInfo[0], posInfo[1] - 3, posInfo[2] + 20, posInfo[3]);
    int itemNum = ItemList.getItemNum(ownCityListName);
    int selectIdx = ItemList.getSelectIdx(ownCityListName);
    for (int i = 0; i < itemNum; i++) {
      int itemY = posInfo[1] + ItemList.getItemPos(ownCityListName, i) - posInfo[4];
      // only items inside the visible list area are drawn
      if (itemY < posInfo[1] + posInfo[3] && itemY + listItemH > posInfo[1]) {
        UtilAPI.drawBox(5, posInfo[0], itemY, posInfo[2], listItemH);
        BasePaint.setColor(selectIdx == i ? 7265480 : UIHandler.SysFontColor[2]);
        BasePaint.drawString(valneRen.data.City.getNames(citys[i]) + "  (" + valneRen.data.City.getCoordinateXs(citys[i]) + "," + valneRen.data.City.getCoordinateYs(citys[i]) + ")", posInfo[0] + 6, (listItemH - FONT_HEIGHT) / 2 + itemY, 0);
        if (cityListPanelIdx == 0 && ItemList.getSelectIdx(ownCityListName) == i) {
          UtilAPI.drawBox(3, posInfo[0] - 3, itemY - 3, posInfo[2] + 6, listItemH + 6);
        }
      }
    }
    ItemList.drawScroll(ownCityListName, posInfo[0] + posInfo[2] + 3, posInfo[1], posInfo[3]);
    BasePaint.setClip(curClip[0], curClip[1], curClip[2], curClip[3]);
    CommandList.draw(cmdListName, cityListPanelIdx == 1, cityListPanelIdx == 1);
  }
  
  /**
   * Shows the "not enough" tip. Clearing the tip flag keeps runChat's generic tip handling off it;
   * runShowMenu drives it as menu 25.
   */
  static void initBuySpreakerTip() {
    UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(174, "di_提示数量不足", null), 0);
    UtilAPI.setIsTip(false);
  }

  /**
   * 0 opens the item mall for item 9, the same depot id sendMSG checks before a world send; 1
   * closes the tip in whichever layout is active.
   */
  static void runBuySpeakerTip() {
      final int tipResult = UtilAPI.runComTip();
      if (tipResult == 0) {
      FiefManager.initBuy(9);
      FiefManager.setReqItemMallSTA(1);
      } else if (tipResult == 1) {
        if(isHDShow){
          HD_STATE = 0;
        }else{
          status = 0;
        }
      }
  }

  static void drawBuySpreakerTip() {
      UtilAPI.drawComTip();
  }

  /**
   * Rebuilds the item list for the current tab: one item per shown message, n lines * (lineH +
   * lineSpace) high. One step past the last tab uses the panel's selected tab.
   */
  static void resetMessageList() {
    ItemList.destroy(messageListName);
    ItemList.newItemList(messageListName, new short[] { (short)showX, (short)showY, (short)showW, (short)showH });
    if(curShowTypeIdx == 0){
      curShowTypeIdx = cuiShowIdx;
    }
    int typeIdx = curShowTypeIdx >= MESSAGE_TYPE.length ? LablePanel.getSelectIdx(tabName) : curShowTypeIdx;
    
    if (messages == null) {
      return;
    }
    
    for (int i = 0; i < 400; i++) {
      final String[][] messageStr = messages[i];
      if (messageStr == null) {
        continue;
      }
      if (messageStr == null) {
        continue;
      }
      // type 1 shows the messages of every channel
      if (MESSAGE_TYPE[typeIdx] != 1 && typeIdx != typeIdxs[i]) {
        continue;
      }
      ItemList.addItem(messageListName, (lineH + lineSpace) * messageStr.length);
    }
  }
  
  /**
   * Checks in order: empty text, then less than 5000 ms since the last accepted send, then channel
   * rules. World needs item 9 in the depot, or the buy tip opens and false returns without a tip.
   * Country needs a country and permission 9; corps, clan and brother need that relation; private
   * needs a receiver. An active FCM cooldown overrides all of these. Only an accepted send updates
   * preSendTime and queues the packet.
   */
  static boolean sendMSG(int typeIdx, long nextFID, String chatMessage, String recieverName) {
    final long curTime = PageMain.getCurTime();
    int val;
    String tip;
    if (chatMessage.equals("")) {
      tip = SentenceExtraction.getSentenceByTitle(176, "di_提示内容为空", null);
      val = 0;
    } else if (curTime - preSendTime < 5000) {
      tip = SentenceExtraction.getSentenceByTitle(183, "di_提示发言频繁", null);
      val = 0;
    } else {
      int channel = MESSAGE_TYPE[typeIdx];
      if(channel == 2){
        
        if(Depot.getAmount(9L) <= 0){
          initShowMenu(25);
          return false;
        }
        tip = null;
      }else if (channel == 16) {
        if(Country.getId() < 0L){
          tip = SentenceExtraction.getSentenceByTitle(175, "di_提示没有国家", null);
        }else{
          if(!Country.isHasPermission(9)){
            tip = SentenceExtraction.getSentenceByTitle(177, "di_提示游民发言", null);
          }else{
            tip = null;
          }
        }
      } else if(channel == 256) {
        if(Country.getCurCountryCorpsId() == -1L){
          tip = SentenceExtraction.getSentenceByTitle(178, "di_提示没有军团", null);
        }else{
          tip = null;
        }
      }else if(channel == 32) {
        if(!Social.isHaveClanRelation()){
          tip = SentenceExtraction.getSentenceByTitle(179, "di_提示没有师门", null);
        }else{
          tip = null;
        }
      }else if(channel == 64){
        if(!Social.isHaveBrotherRelation()){
          tip = SentenceExtraction.getSentenceByTitle(180, "di_提示没有结拜", null);
        }else{
          tip = null;
        }
      }else if(channel == 8 && recieverName.equals("")){
        tip = SentenceExtraction.getSentenceByTitle(181, "di_提示没有对象", null);
      }else{
        tip = null;
      }
      if(send_time != -1L){
        tip = SentenceExtraction.getSentenceByTitle(182, "di_提示不能发言", null);
      }
      if(tip == null){
        preSendTime = curTime;
        reqSendMSG(channel, nextFID, recieverName, chatMessage);
        if(Properties.getChannelSecondId().equals("FCM")){
          send_time = PageMain.getCurTime();
        }
        val = 1;
      }else{
        val = 0;
      }
    }
    if (tip != null) {
      UtilAPI.initComTip(tip);
      UtilAPI.setTipIsAlph(false);
    }
    
    return val == 1 ? true : false;
  }

    /**
     * Packet 4370: short channel wire value, then flag 1 with the receiver name or flag 0 with the
     * long id (the city id for city messages), then the UTF text.
     */
    static void reqSendMSG(int chanel, long acterId, String name, String message) {
        BaseIO.openDos("getSendMSGData");
        BaseIO.writeShort("getSendMSGData", (short) chanel);
        if (name != null && !name.equals("")) {
            BaseIO.writeByte("getSendMSGData", (byte) 1);
            BaseIO.writeUTF("getSendMSGData", name);
        } else {
            BaseIO.writeByte("getSendMSGData", (byte) 0);
            BaseIO.writeLong("getSendMSGData", acterId);
        }

        BaseIO.writeUTF("getSendMSGData", message);
        byte[] data = BaseIO.dos2DataArray("getSendMSGData");
        BaseIO.closeDos("getSendMSGData");
        PacketBuffer.addSendPacket((short) 4370, data);
    }

    /**
     * Reply to a send. On 0 it reads the echoed messages in recieveMSG's layout and an optional
     * depot update, clears the input, switches the tab to the input channel unless the all tab is
     * shown, and scrolls to the newest item. Codes -1, -2, -5 and -3 end the wait with their tip
     * or the buy menu; any other code leaves the wait to the 15 s timeout.
     */
    public static void reqSendMSGResult(String name) {
        send_time = -1;
        PageMain.flushLiveTime();
        byte result = BaseIO.readByte(name);
        BaseIO.readInt(name);
        if (result == 0) {
            recieveMSG(name);
            if (BaseIO.readBoolean(name)) {
                Depot.loadDepot(name);
            }

            SendMsgWaitForReqResult = false;
            inputText = "";
            BaseInput.clearText();
            if (MESSAGE_TYPE[curShowTypeIdx] != 1) {
                curShowTypeIdx = inputChannelType;
                LablePanel.setSelectIdx(tabName, curShowTypeIdx);
            }

            resetMessageList();
            ItemList.setFocus(messageListName, ItemList.getItemNum(messageListName) - 1);
        } else if (result == -1) {
            SendMsgWaitForReqResult = false;
            BaseInput.clearText();
            ItemList.setFocus(messageListName, ItemList.getItemNum(messageListName) - 1);
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(183, "di_\u63d0\u793a\u53d1\u8a00\u9891\u7e41", null));
        } else if (result == -2) {
            SendMsgWaitForReqResult = false;
            BaseInput.clearText();
            ItemList.setFocus(messageListName, ItemList.getItemNum(messageListName) - 1);
            initShowMenu(25);
        } else if (result == -5) {
            SendMsgWaitForReqResult = false;
            BaseInput.clearText();
            ItemList.setFocus(messageListName, ItemList.getItemNum(messageListName) - 1);
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2610, "di_\u53d1\u8a00\u8fc7\u957f", null));
        } else if (result == -3) {
            SendMsgWaitForReqResult = false;
            BaseInput.clearText();
            ItemList.setFocus(messageListName, ItemList.getItemNum(messageListName) - 1);
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2708, "di_\u7981\u8a00\u63d0\u793a", null));
        }
    }

    /**
     * Only acts when the page status is above 4. An unchanged style sends nothing, but the value
     * is stored either way.
     */
    public static void setMsgRecieveStyle(int style) {
        if (PageMain.getStatus() > 4) {
            if (style != msgRecieveStyle) {
                reqSetMsgRecieveStyle(style);
            }

            msgRecieveStyle = style;
        }
    }

    /**
     * Packet 4371 carries the style as a single byte.
     */
    public static void reqSetMsgRecieveStyle(int style) {
        BaseIO.openDos("reqSetMsgRecieveStyle");
        BaseIO.writeByte("reqSetMsgRecieveStyle", (byte) style);
        byte[] data = BaseIO.dos2DataArray("reqSetMsgRecieveStyle");
        BaseIO.closeDos("reqSetMsgRecieveStyle");
        PacketBuffer.addSendPacket((short) 4371, data);
    }

    /**
     * Reads a message list. Each entry holds a short wire type (mapped to an index), UTF text,
     * byte style, long id, byte VIP level, UTF sender name, and an extra long city id when the
     * index is 5 (city). New messages feed the strip counter showSize, starting over when the
     * strip was idle.
     */
    public static void recieveMSG(String dataName) {
        if (typeIdxs == null) {
            typeIdxs = new byte[400];
            messages = new String[400][][];
            messageActerIds = new long[400];
            messageVipL = new byte[400];
            messageActerIds2 = new long[400];
            names = new String[400];
            style = new byte[400];
        }

        int len = BaseIO.readByte(dataName);
        byte[] tempMessageType = new byte[len];
        String[] tempMessage = new String[len];
        byte[] tempStyle = new byte[len];
        long[] tempId = new long[len];
        long[] tempId2 = new long[len];
        String[] tempName = new String[len];
        byte[] vipLs = new byte[len];

        for (int i = 0; i < len; i++) {
            tempMessageType[i] = (byte) getTypeIdx(BaseIO.readShort(dataName));
            tempMessage[i] = BaseIO.readUTF(dataName);
            tempStyle[i] = BaseIO.readByte(dataName);
            tempId[i] = BaseIO.readLong(dataName);
            vipLs[i] = BaseIO.readByte(dataName);
            tempName[i] = BaseIO.readUTF(dataName);
            if (tempMessageType[i] == 5) {
                tempId2[i] = BaseIO.readLong(dataName);
            }
        }

        if (len > 0) {
            addMSG(tempMessageType, tempMessage, tempStyle, tempId, tempName, tempId2, vipLs);
            if (showOffY < 0) {
                showOffY = 0;
                showSize = len;
            } else {
                showSize += len;
            }

            // showSize is kept within the storage: more than 400 becomes 399.
            if (showSize > messages.length) {
                showSize = messages.length - 1;
            }
        }

        // The strip only runs while the panel is closed and the page status is 6, 13 or 14;
        // otherwise its counter is dropped at once.
        if (showStatus != 0 || PageMain.getStatus() != 6 && PageMain.getStatus() != 13 && PageMain.getStatus() != 14) {
            showSize = 0;
            showOffY = -1;
        }
    }

    /**
     * Maps a wire value to its table index, for example 16 to 2; unknown values map to 0, the all
     * index.
     */
    static int getTypeIdx(int type) {
        for (int i = 0; i < MESSAGE_TYPE.length; i++) {
            if (MESSAGE_TYPE[i] == type) {
                return i;
            }
        }

        return 0;
    }

    /**
     * Stores new messages. It first trims old ones per channel, packs the rest to the front, and
     * shifts out the oldest if needed. The new ones are then formatted, wrapped and split into
     * face pieces, and the list is rebuilt with the focus kept in place. Returns the slot of the
     * last message written.
     */
    static int addMSG(byte[] messageType, String[] message, byte[] messageStyle, long[] messageId, String[] messageName, long[] messageId2, byte[] messageVipLevel) {
        int newAdd = messageType.length;
        int tempTypeLen = MESSAGE_TYPE.length;
        int[] tempType = new int[tempTypeLen];

        // Counts incoming messages per channel index; these counts reserve room in the per-channel
        // limit of 50.
        for (int i = 0; i < messageType.length; i++) {
            byte curType = messageType[i];
            if (curType < tempTypeLen) {
                tempType[curType]++;
            }
        }

        int[] exitType0 = new int[MESSAGE_TYPE.length];
        byte[] temptypeIdx = typeIdxs;
        String[][][] tempMessages = messages;
        long[] tempmessageAId = messageActerIds;
        long[] tempmessageAId2 = messageActerIds2;
        String[] tempNames = names;
        byte[] tempStyl = style;
        byte[] tempVipLevel = messageVipL;
        int curTypeIdx = 0;

        int curType;
        // Walks stored messages from newest to oldest and keeps as many per channel as fit beside
        // the incoming ones. Example: 48 stored world messages and 5 new keep the newest 45 and
        // zero the type of the 3 oldest, which leaves 50 after adding.
        for (curType = 399; curType >= 0; --curType) {
            byte type = typeIdxs[curType];
            if (type > 0) {
                if (tempType[type] + exitType0[type] < 50) {
                    ++exitType0[type];
                } else {
                    typeIdxs[curType] = 0;
                    // curTypeIdx counts dropped messages, so the list focus can later be moved
                    // back by the same amount.
                    if (curShowTypeIdx > 0 || selectIdx > curType) {
                        ++curTypeIdx;
                    }
                }
            }
        }

        typeIdxs = new byte[400];
        messages = new String[400][][];
        messageActerIds = new long[400];
        messageActerIds2 = new long[400];
        names = new String[400];
        style = new byte[400];
        messageVipL = new byte[400];
        curType = 0;

        int i;
        // Packs the kept messages into fresh arrays from slot 0 in their old order; slots whose
        // type index is 0 are not carried over.
        for (i = 0; i < temptypeIdx.length; i++) {
            if (temptypeIdx[i] > 0) {
                typeIdxs[curType] = temptypeIdx[i];
                messages[curType] = tempMessages[i];
                messageActerIds[curType] = tempmessageAId[i];
                messageActerIds2[curType] = tempmessageAId2[i];
                names[curType] = tempNames[i];
                style[curType] = tempStyl[i];
                messageVipL[curType] = tempVipLevel[i];
                ++curType;
            }
        }

        // first free slot; older entries move up when the new ones do not fit
        for (i = 0; i < typeIdxs.length && typeIdxs[i] != 0; ++i) {
        }
        // First free slot i plus the new messages may pass 400. Example: i = 398 and 5 new give
        // overflow 3, so the 3 oldest are shifted out and the new ones fill slots 395 to 399.
        int overflow = i + newAdd - typeIdxs.length;
        if (overflow > i) {
            overflow = i;
        }
        if (overflow > 0) {
            int keep = typeIdxs.length - overflow;
            System.arraycopy(typeIdxs, overflow, typeIdxs, 0, keep);
            System.arraycopy(messages, overflow, messages, 0, keep);
            System.arraycopy(messageActerIds, overflow, messageActerIds, 0, keep);
            System.arraycopy(messageActerIds2, overflow, messageActerIds2, 0, keep);
            System.arraycopy(names, overflow, names, 0, keep);
            System.arraycopy(style, overflow, style, 0, keep);
            System.arraycopy(messageVipL, overflow, messageVipL, 0, keep);
            i -= overflow;
        }

        // Wrap width: the chat width minus 10, or in HD the panel width minus the scroll bar and
        // 10, measured with the 14 px HD font.
        int tempSelectIdx = SCREEN_W - 10;
        if (isHDShow) {
            BasePaint.setFont(-1, 14);
            tempSelectIdx = CHAT_W - scroll_W-10;
        }

        for (curType = 0; curType < newAdd && i + curType < typeIdxs.length; curType++) {
            typeIdxs[i + curType] = messageType[curType];
            String curMessage = message[curType];
            byte curMessageStyle = messageStyle[curType];
            style[i + curType] = curMessageStyle;
            messageActerIds[i + curType] = messageId[curType];
            messageActerIds2[i + curType] = messageId2[curType];
            String curName = messageName[curType];
            names[i + curType] = curName;
            messageVipL[i + curType] = messageVipLevel[curType];
            int temptype = MESSAGE_TYPE[typeIdxs[i + curType]];
            String result;
            String[] results2;
            int k2;
            int k1;
            int k0;
            int tempK2;
            // Private line: "name：" for messages of other styles, sentence 184 with the name for
            // style 0. The VIP tag is added only for other styles with VIP above 0.
            if (temptype == 8) {
                String temp = curName + "：";
                if (messageStyle[curType] == 0) {
                    temp = SentenceExtraction.getSentenceByTitle(184, "re_\u53d1\u9001\u5bf9\u8c61", new String[][]{{"\u541b\u4e3b\u540d", curName}}) + ":";
                }

                if (messageVipL[i + curType] > 0 && typeIdxs[i + curType] == 4 && style[i + curType] != 0) {
                    result = "[VIP " + messageVipLevel[curType] + "]" + temp + curMessage;
                } else {
                    result = temp + curMessage;
                }
            } else {
                String prefix;
                // Other channels: city messages start with 【city】 ("unknown" when the id has no
                // name). A speaker prefix follows when the style is 0 (the player's own name) or a
                // sender name is present, then the VIP tag if any.
                if (temptype == 4) {
                    String cityName = valneRen.data.City.getNames(messageId2[curType]);
                    if (cityName.equals("")) {
                        cityName = SentenceExtraction.getSentenceByTitle(185, "di_\u672a\u77e5", null);
                    }
                    prefix = "\u3010" + cityName + "\u3011";
                } else {
                    prefix = "";
                }

                if (messageStyle[curType] == 0 || !curName.equals("")) {
                    prefix += messageStyle[curType] != 0 ? curName : Role.getName();
                    prefix = prefix + "\uff1a";
                }

                if (messageVipLevel[curType] > 0) {
                    result = "[VIP " + messageVipLevel[curType] + "]" + prefix + curMessage;
                } else {
                    result = prefix + curMessage;
                }
            }

            String[] results0 = ExtAPI.split(result, tempSelectIdx - BasePaint.getStringWidth(typeNames[1]) - 15, 0);

            if (results0.length != 1) {
                result = result.substring(results0[0].length(), result.length());
                String[] results1 = ExtAPI.split(result, tempSelectIdx - 15, 0);
                tempK2 = results1.length + 1;
                results2 = new String[tempK2];
                results2[0] = results0[0];

                for (k0 = 1; k0 < tempK2; k0++) {
                    results2[k0] = results1[k0 - 1];
                }

                results0 = results2;
            }

            messages[i + curType] = new String[results0.length][];

            // split each line into text pieces and 6-char "f//" codes
            for (k0 = 0; k0 < results0.length; k0++) {
                // Splits one line into text runs and face codes. Example: "hi f//003 ok" becomes
                // "hi ", "f//003", " ok". A code at the very end closes the line without an empty
                // trailing piece, and the work array doubles when fewer than two slots are free.
                String curResult = results0[k0];
                String[] curResultTemp = new String[20];
                boolean is_end = false;
                tempK2 = 0;
                k1 = 0;

                while (!is_end) {
                    if (tempK2 + 2 > curResultTemp.length) {
                        String[] grown = new String[curResultTemp.length * 2];
                        System.arraycopy(curResultTemp, 0, grown, 0, curResultTemp.length);
                        curResultTemp = grown;
                    }
                    k2 = curResult.indexOf("f//", k1);
                    if (k2 < 0) {
                        curResultTemp[tempK2] = curResult.substring(k1);
                        is_end = true;
                    } else {
                        if (k2 > 0) {
                            curResultTemp[tempK2] = curResult.substring(k1, k2);
                            ++tempK2;
                        }

                        int codeEnd = Math.min(k2 + 3 + 3, curResult.length());
                        curResultTemp[tempK2] = curResult.substring(k2, codeEnd);
                        ++tempK2;
                        k1 = codeEnd;
                        if (k1 >= curResult.length()) {
                            --tempK2;
                            break;
                        }
                    }
                }

                messages[i + curType][k0] = new String[tempK2 + 1];

                for (int k = 0; k <= tempK2; k++) {
                    messages[i + curType][k0][k] = curResultTemp[k];
                }
            }

            // On platform 3 each new message is also offered to the important-message header.
            if (BaseExt.getCurPatForm() == 3 || BaseExt.getCurPatForm() == 3) {
                addImportMsg(messages[i + curType], MESSAGE_TYPE[typeIdxs[i + curType]]);
            }
        }

        if(isHDShow) {
            BasePaint.resetDefaultFont();
            resetChatHD(curShowTypeIdx);
        } else {
            // Normal layout: remember whether the focus was on the last item and where the focused
            // item sat on screen, then rebuild the list.
            short[] listSet = ItemList.getPosInfo(messageListName);
            if (listSet != null) {
                boolean isEnd = selectIdx == ItemList.getItemNum(messageListName) - 1;
                int msgPos = ItemList.getItemPos(messageListName, selectIdx) - listSet[4];
                resetMessageList();
                // At the end, the list follows new messages only when one of them belongs to the
                // shown tab, or the tab shows all.
                if (isEnd) {
                    int shownIdx = curShowTypeIdx >= MESSAGE_TYPE.length ? LablePanel.getSelectIdx(tabName) : curShowTypeIdx;
                    for (int k = 0; k < messageType.length; k++) {
                        byte type = messageType[k];
                        if (type == shownIdx || MESSAGE_TYPE[shownIdx] == 1) {
                            ItemList.setFocus(messageListName, ItemList.getItemNum(messageListName) - 1);
                            break;
                        }
                    }
                } else {
                    // Otherwise the focus moves back by the number of dropped messages and the
                    // scroll offset is restored, so the visible text does not jump.
                    int focusIdx = selectIdx - curTypeIdx;
                    if (focusIdx < 0) {
                        focusIdx = 0;
                    }

                    int offY = ItemList.getItemPos(messageListName, focusIdx) - msgPos;
                    if (offY < 0) {
                        offY = 0;
                    }

                    ItemList.setFocus(messageListName, focusIdx);
                    ItemList.setOffY(messageListName, offY);
                }
            } else {
                resetMessageList();
                ItemList.setFocus(messageListName, ItemList.getItemNum(messageListName) - 1);
            }
        }
        return i + newAdd - 1;
    }
    /**
     * Entry point for the HD layout: builds the docked panel at the current height level and
     * starts with the strip idle.
     */
    public static void initChatHD() {
        HD_STATE = 0;
        initCharHDCommon(BaseMath.abs(CHAT_H_RADIO));
        initCommonShow0(1);
        showOffY = -1;
    }
    /**
     * A pending tip or open menu takes all input and marks the frame as a chat action; a menu
     * returning 0 goes back to the panel.
     */
    public static int runChatHD() {
        if (UtilAPI.isTip()) {
            if (UtilAPI.runComTip() >= 0) {
                UtilAPI.setIsTip(false);
            }
            CHAT_IS_OPERATION = true;
            return 1;
        }
        if (HD_STATE == 0) {
            return runChatHDCommon();
        } else if (HD_STATE == 1) {
            if (runShowMenu() == 0) {
                HD_STATE = 0;
            }
            CHAT_IS_OPERATION = true;
            return 1;
        }
        return 0;
    }

    public static void drawChatHD() {
        drawChatHDCommon();
        if (HD_STATE == 1) {
            drawShowMenu();
        }
        if (UtilAPI.isTip()) {
            UtilAPI.drawComTip();
        }
    }

    /**
     * 1 collapses the HD panel to the small strip, 0 expands it; runChatHDCommon and
     * drawChatHDCommon branch on this.
     */
    public static void setIsHDchatExtend(byte b) {
        isHDChatExtend = b;
    }

	// 变量声明
	static int 	showX,showY;			// 显示区域的位置

	/**
	 * HD focus: 0 the message list, 1 the command bar.
	 */
	public static byte	CHAT_IDX;						// 聊天索引
	/**
	 * -1 after initCharHDCommon, so the first tab read from the panel always counts as a change.
	 */
	public static byte	CHAT_LABLE_IDX;					// 当前选中的标签

	static byte[]		typeIdxs;	// 语句的频道类型，需要做频道筛选的时候，如果该句话不符合频道type，则跳过

	/**
	 * Reset at the start of each HD frame and set by any branch that handled chat input.
	 */
	public static boolean CHAT_IS_OPERATION;	// 该次操作是否是在对聊天窗口进行的操作

	/**关闭按钮区域*/
	public static short[] flexible_button;		
	/**向上滚动按钮区域*/
	public static short[] roll_up_button;		
	/**向下滚动按钮区域*/
	public static short[] roll_down_button;

	/**
	 * f_send_time drives the 15 s send timeout; pre_send_time drives the 500 ms sending animation.
	 */
	static long f_send_time, pre_send_time;// 消息发送时间

	private static boolean SendMsgWaitForReqResult;// 消息发送后等待服务器确认
	
	public static byte isHDChatExtend;// 是否大分辨率下的缩小聊天面板

	/**
	 * Builds the HD panel. Level 1 gives 7 text rows, 2 or -1 give 12, 3 gives the screen height
	 * minus 250; any other level keeps the current height. With 14 px rows and 2 px spacing, 7
	 * rows take 112 px plus both bar heights plus 12. The panel is docked at the bottom left.
	 */
	public static void initCharHDCommon(int CurChatHDRadio){		
		scroll_W     		      = (short)BaseRes.getResWidth(7802, 0);
		final int scroll_arrow_H  = BaseRes.getResHeight(7789, 0);
		final int menu_bg_W2      = BaseRes.getResWidth(7793, 0);
		
		if (CurChatHDRadio == 1) {//高度设置为普通状态
			CHAT_H = (short)((lineHD_H + lineSpace) * 7 + UtilAPI.getButtonHeight(41)
					+ UtilAPI.getButtonHeight(40) + 12);	
		} else if (CurChatHDRadio == 2 || CurChatHDRadio == -1) {//高度设置为最大屏控制
			CHAT_H = (short)((lineHD_H + lineSpace) * 12 + UtilAPI.getButtonHeight(41)
					+ UtilAPI.getButtonHeight(40) + 12);
		} else if (CurChatHDRadio == 3) {
			CHAT_H = (short)(UIHandler.SCREEN_H - 250);
		}// 其他级别保持当前高度
		CHAT_SMALL_Y		  = (short)(UIHandler.SCREEN_H-CHAT_H);					// 聊天面板缩小模式起始高度
	
		// The tab bar is two tab-end images plus 264 px wide.
		final int lable_W = BaseRes.getResWidth(7792, 0) * 2 + 264;			// 标签栏宽度
		CHAT_W 			= (short)(scroll_W + lable_W + menu_bg_W2);// 聊天面板展开模式宽度
		// Close button at the top right, then scroll arrows at the top and at the bottom of the
		// list area, all relative to the panel top.
		flexible_button = new short[]{//关闭聊天按钮的位置
			(short)(CHAT_W - BaseRes.getResWidth(close_res, 0)), 
			CHAT_SMALL_Y, 
			(short)BaseRes.getResWidth(close_res, 0), 
			(short)BaseRes.getResHeight(close_res, 0)
		};	
		roll_up_button = new short[]{
				0, 
				CHAT_SMALL_Y, 
				scroll_W , 
				(short)scroll_arrow_H
		};
		roll_down_button = new short[]{
				0, 
				(short)(CHAT_SMALL_Y + (CHAT_H - UtilAPI.getButtonHeight(40) - UtilAPI.getButtonHeight(41) - scroll_arrow_H)), 
				scroll_W ,
				(short)scroll_arrow_H
		};
		
		// Tabs are added only when the panel is newly created.
		if(LablePanel.newLablePanel(CHAT_COM, new short[]{scroll_W, (short)(UIHandler.SCREEN_H - UtilAPI.getButtonHeight(40) - UtilAPI.getButtonHeight(41)), (short)lable_W, 20}, (byte)1)){
			for(int i = 0; i < chat_labeltype_res.length; i++){
				LablePanel.addTab(CHAT_COM, chat_labeltype_res[i], null);
			}
		}
		CommandList.destroy(CHAT_COM, false);
		String cmdId_temp;
		
		// Command names extend CHAT_COM with numbers after the tab count: +0 channel button, +1
		// input box, +2 send, +3 height toggle, +4 jump to end. run and draw look them up by these
		// names.
		cmdId_temp = CHAT_COM+(chat_labeltype_res.length);
		Command.newCmd(cmdId_temp, 38, -1, -1, "", 60);
		
		cmdId_temp = CHAT_COM+(chat_labeltype_res.length+1);
		Command.newCmd(cmdId_temp, 41, -1, -1, "", CHAT_W - 120 - 4);
		
		cmdId_temp = CHAT_COM+(chat_labeltype_res.length+2);
		Command.newCmd(cmdId_temp, 38, send_res[0], send_res[1], "", 60);
		
		cmdId_temp = CHAT_COM+(chat_labeltype_res.length+3);
		Command.newCmd(cmdId_temp, 40, -1, -1, "", menu_bg_W2);
		
		cmdId_temp = CHAT_COM+(chat_labeltype_res.length+4);
		Command.newCmd(cmdId_temp, 40, -1, -1, "", BaseRes.getResWidth(7791, 0));
		// Positions are added only when the command group is newly created.
		if(CommandList.newCmdGroup(CHAT_COM) == 0){
			cmdId_temp = CHAT_COM+(chat_labeltype_res.length);//表情
			CommandList.addGroupCmd(CHAT_COM, 
					cmdId_temp, 
					2,
					CHAT_SMALL_Y+ CHAT_H +(-UtilAPI.getButtonHeight(41) - UtilAPI.getButtonHeight(38)) / 2);
					
			cmdId_temp = CHAT_COM+(chat_labeltype_res.length+1);//聊天输入框
			int StartY_MailBox = CHAT_SMALL_Y + CHAT_H - UtilAPI.getButtonHeight(41);
			CommandList.addGroupCmd(CHAT_COM, 
					cmdId_temp, 
					62,
					StartY_MailBox);
			
			cmdId_temp = CHAT_COM+(chat_labeltype_res.length+2);//发送按钮
			CommandList.addGroupCmd(CHAT_COM, 
					cmdId_temp, 
					CHAT_W - 60 - 2, 
					CHAT_SMALL_Y + CHAT_H + (-UtilAPI.getButtonHeight(41) - UtilAPI.getButtonHeight(38)) / 2);
					
			int StartY_Menu = CHAT_SMALL_Y + CHAT_H - UtilAPI.getButtonHeight(40) - UtilAPI.getButtonHeight(41);
			cmdId_temp = CHAT_COM+(chat_labeltype_res.length+3);//问号扩展
			CommandList.addGroupCmd(CHAT_COM, 
					cmdId_temp, 
					CHAT_W - menu_bg_W2 - 2, 
					StartY_Menu);
					
			cmdId_temp = CHAT_COM+(chat_labeltype_res.length+4);//首页关闭扩展
			CommandList.addGroupCmd(CHAT_COM, 
					cmdId_temp, 
					0, 
					StartY_Menu);
		}
			
		resetChatHD(curShowTypeIdx);
		
		CHAT_IDX = 1;
		CHAT_LABLE_IDX = -1;
	}
	
	/**重置聊天窗*/
	public static void resetChatHD(int select){
		curShowTypeIdx = (byte)select;
		short list_x, list_y, list_w, list_h;
		list_x = scroll_W;
		list_y = (short)(CHAT_SMALL_Y + 9 + (lineHD_H + lineSpace) * 3);
		list_w = (short)(CHAT_W - scroll_W);
		list_h = (short)(CHAT_H - UtilAPI.getButtonHeight(40) 
				- UtilAPI.getButtonHeight(41) - (lineHD_H + lineSpace) * 3 -12);
		ItemList.destroy(CHAT_COM);
		ItemList.newItemList(CHAT_COM, new short[]{ list_x, list_y, list_w, list_h });
		ItemList.resetItemListRollInfo(CHAT_COM, (new short[]{
				0, (short)(CHAT_SMALL_Y+roll_up_button[3]), 
				(short)(roll_down_button[1] - (CHAT_SMALL_Y+roll_up_button[3])), 
				3}));
		
		if(messages == null) return;
		for(int i = 0; i < 400; i++){
			if(messages[i] == null) continue;
			if(typeIdxs[i] == curShowTypeIdx || curShowTypeIdx == 0 ){			// 显示全部频道，或频道一致
				ItemList.addItem(CHAT_COM, (lineHD_H + lineSpace) * messages[i].length);
			}
		}
		ItemList.setFocus(CHAT_COM, ItemList.getItemNum(CHAT_COM)-1);// 自动跳转到列表最后
	}
	
	/**大屏聊天面板的每帧处理*/
	public static int runChatHDCommon() {		
		CHAT_IS_OPERATION = false;
		if(isHDChatExtend == 1) {//返回到较小的悬浮框
			if (BaseInput.isPointAction(1, showX, showY, showW, showH)){
				isHDChatExtend = 0;
				BaseInput.clearState();
				CHAT_IS_OPERATION = true;
				return 1;
			}
			return 0;
		}
		
		// Same 15 s send timeout as runCommon, shown with a big tip.
		if(SendMsgWaitForReqResult){// 正在发送消息，等待服务器返回
			long wait_time = PageMain.getCurTime() - f_send_time;
			if(wait_time > 15000L){
				SendMsgWaitForReqResult = false;
				UtilAPI.initComBigTip("信息发送失败,请检查您的网络", 1);
			}
		}else{
			String getText = BaseInput.getText(inputName); 
			if(getText != null && !getText.equals("")){
				inputText = getText;
			}
			// On platform 3 any tap first removes input focus; a tap on the input box below sets
			// it again.
			if(BaseExt.getCurPatForm() == 3){
				inputText = BaseInput.getText(inputName, inputText);
				if(BaseInput.isPointAction(1, 0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH())){
					isFocusInput = false;
				}
				if(isFocusInput){
					BaseInput.showText((byte)1, inputName, SentenceExtraction.getSentenceByTitle(157, "di_标题聊天", null), (inputText==null?"":inputText), (byte)0, (byte)0, (byte)100, (byte)0, false);	
				}
			}
		}
		int CHATKeyState = 0;
		int col = BaseInput.getPointX();
		int row = BaseInput.getPointY();	

		// 指针落在展开的聊天面板内
		if(isHDChatExtend == 0 && col >= 0 && col <= CHAT_W
				&& row >= CHAT_SMALL_Y && row <= CHAT_SMALL_Y + CHAT_H) {
			CHAT_IS_OPERATION = true;
			CHATKeyState = 1;
		}
		if(col > 0){
			BasePaint.drawLine(0, 0, 0, 0);
		}
		// key 0 is ordinary input, handled here; key 2 means activation and is handled after this
		// block.
		int key = UtilAPI.runButtonSelect();
		if(key == 0){
			// Key 65536 sends; on platform 3 only while the input has focus.
			if(BaseInput.isSingleKeyPressed(65536)){
				if((BaseExt.getCurPatForm()== 3) ? isFocusInput : true){
					if(!SendMsgWaitForReqResult){
						if(sendMSG(inputChannelType, inputCityId, inputText, inputRecieveName)){// 发送消息
							SendMsgWaitForReqResult = true;
							f_send_time = pre_send_time = PageMain.getCurTime();
							now_send_id = 1;
						}
					}
				}
			}else if(BaseInput.isPointerAction(1, flexible_button[0], flexible_button[1], flexible_button[2]*2, flexible_button[3])){
				// 点击关闭按钮区域时不做处理
			}else if(BaseInput.isPointerAction(1
					, roll_up_button[0], roll_up_button[1], roll_up_button[2]*2, roll_up_button[3])){// 向上箭头
				int f = ItemList.getSelectIdx(CHAT_COM);
				ItemList.setFocus(CHAT_COM, f-1);
				BaseInput.clearState();	
			}else if(BaseInput.isPointerAction(1
					, roll_down_button[0], roll_down_button[1], roll_down_button[2], roll_down_button[3])){// 向下箭头
				int f = ItemList.getSelectIdx(CHAT_COM);
				ItemList.setFocus(CHAT_COM, f+1);
				BaseInput.clearState();	
			}else if(isHDChatExtend == 1){
				return 0;
			}else if(BaseInput.isPointerAction(1
					, CommandList.getGroupCmdPosX(CHAT_COM, CHAT_COM+(chat_labeltype_res.length+1)), CommandList.getGroupCmdPosY(CHAT_COM, CHAT_COM+(chat_labeltype_res.length+1)), Command.getCmdWidth(CHAT_COM+(chat_labeltype_res.length+1)), Command.getCmdHeight(CHAT_COM+(chat_labeltype_res.length+1))*2)){// 输入框点击
				int name_showmode = ((BaseExt.getCurPatForm()==3)?1:0);
				BaseInput.showText(name_showmode, inputName, SentenceExtraction.getSentenceByTitle(157, "di_标题聊天", null), (inputText==null?"":inputText), (byte)0, (byte)0, (byte)100, (byte)0, false);	
				BaseInput.clearState();
				isFocusInput = true;
				return CHATKeyState;
			}else{
				// A new tab sets the shown channel and, except for the all tab, maps it to the
				// input channel as in runCommon, also giving the input focus. The list is then
				// rebuilt for that tab.
				LablePanel.run(CHAT_COM, 2);
				int cur_lable = LablePanel.getSelectIdx(CHAT_COM);
				if(CHAT_LABLE_IDX != cur_lable && cur_lable != -1){
					CHAT_LABLE_IDX = (byte)cur_lable;
					if(cur_lable < chat_labeltype_res.length){
						curShowTypeIdx = CHAT_LABLE_IDX;
						if(cur_lable != 0){
							if(MESSAGE_TYPE[CHAT_LABLE_IDX] == 2){
								inputRecieveName = "";
								inputChannelType = 1;
								isFocusInput = true;
							}else if(MESSAGE_TYPE[CHAT_LABLE_IDX] == 4){
								inputRecieveName = "";
								if(inputCityId == -1L){
									inputCityId = valneRen.data.City.getIds()[0];
								}
								inputChannelType = 5;
								isFocusInput = true;
							} else if(MESSAGE_TYPE[CHAT_LABLE_IDX] == 16){
								inputChannelType = 2;
								inputRecieveName = "";
								isFocusInput = true;
							} else if(MESSAGE_TYPE[CHAT_LABLE_IDX] == 32){
								inputRecieveName = "";
								inputChannelType = 6;
								isFocusInput = true;
							} else if(MESSAGE_TYPE[CHAT_LABLE_IDX] == 64){
								inputRecieveName = "";
								inputChannelType = 7;
								isFocusInput = true;
							} else if(MESSAGE_TYPE[CHAT_LABLE_IDX] == 256){
								inputChannelType = 3;
								inputRecieveName = "";
								isFocusInput = true;
							}
						}
						resetChatHD(curShowTypeIdx);
					}
				}
				// List results: -100 or less moves focus to the list, index + 10000 activates an
				// item (opening the sender's info below). A command result ending in "2" activates
				// the focused command; one ending in "1" moves focus to the command bar.
				int idx = ItemList.runItemList(CHAT_COM, 2);
				String cmdId;
				if(idx <= -100){							// 最近聊天
					CHAT_IDX = 0;
					BaseInput.clearState();
					CHAT_IS_OPERATION = true;
					return 1;
				}else if(idx >= 10000){						// 点击某个人
					CHAT_IDX = 0;
					key = 2;
					BaseInput.clearState();
				}
				cmdId = CommandList.run(CHAT_COM, 2);
				if(cmdId.endsWith("2")){
					key = 2;
					BaseInput.clearState();
				}else if(cmdId.endsWith("1")){
					CHAT_IDX = 1;
					BaseInput.clearState();
					CHAT_IS_OPERATION = true;
					return 1;
				}
				int iMouse_x = BaseInput.getMouseX();
				int iMouse_y = BaseInput.getMouseY();
				// Recomputed each frame: true while the mouse is over the docked panel.
				isHDShowBaseBoard = false;
				if (iMouse_y >= CHAT_SMALL_Y && iMouse_y < UIHandler.SCREEN_H
						&& iMouse_x >= 0 && iMouse_x <= CHAT_W) {
					isHDShowBaseBoard = true;
				}
			}
		}

		if(key == 2){
			// With list focus, activation opens player info for the sender recorded by
			// drawChatHDCommon.
			if(CHAT_IDX == 0){
				if(!selectActName.equals("")){
					FriendManage.reqRoleInfo(0, selectActName);// 查看玩家信息
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(158,"di_提示玩家信息", null));
					UtilAPI.setTipIsAlph(false);
					FriendManage.initKing(0);
					initShowMenu(23);
					BaseInput.clearState();
				}
			} else if(CHAT_IDX == 1){
				// With command focus, the selected command decides: channel menu, text entry,
				// send, height level or jump to end.
				byte idx = CommandList.getSelectIdx(CHAT_COM);
				String id = CommandList.getCmdName(CHAT_COM, idx);
				if(id.equals(CHAT_COM + (chat_labeltype_res.length))){
					initShowMenu(0);
					BaseInput.clearState();
				}else if(id.equals(CHAT_COM + (chat_labeltype_res.length+1))){
					int name_showmode = ((BaseExt.getCurPatForm()==3)?1:0);
					BaseInput.showText(name_showmode, inputName, SentenceExtraction.getSentenceByTitle(157, "di_标题聊天", null), (inputText==null?"":inputText), (byte)0, (byte)0, (byte)100, (byte)0, false);	
					BaseInput.clearState();
					isFocusInput = true;
				}else if(id.equals(CHAT_COM + (chat_labeltype_res.length+2))){
					if(!SendMsgWaitForReqResult){
						if(sendMSG(inputChannelType, inputCityId, inputText, inputRecieveName)){// 发送消息
							SendMsgWaitForReqResult = true;
							f_send_time = pre_send_time = PageMain.getCurTime();
							now_send_id = 1;
						}
					}
				}else if(id.equals(CHAT_COM + (chat_labeltype_res.length+3))){
					// 循环切换聊天框高度级别，到达两端时取反改变方向
					int radio = BaseMath.abs(++CHAT_H_RADIO);
					// Example cycle from level 2: the counter becomes 3 (height 3) and flips to
					// -3; then -2 (height 2); then -1 (height 1) and flips to 1; then 2. Heights
					// therefore run 3, 2, 1, 2, 3, 2, 1, …
					if (CHAT_H_RADIO == 3
							|| CHAT_H_RADIO == -1) {
						CHAT_H_RADIO = (byte) - CHAT_H_RADIO;
					}
					initCharHDCommon(radio);
				}else if(id.equals(CHAT_COM + (chat_labeltype_res.length+4))){//跳到最后一条消息
					int endIndex = ItemList.getItemNum(CHAT_COM);
					ItemList.setFocus(CHAT_COM, endIndex-1);
					BaseInput.clearState();
				}
			}
			CHAT_IS_OPERATION = true;
		}
		// Runs every frame; checkImportMsg itself limits refreshes to once per five minutes.
		checkImportMsg();		// 处理重要消息
		return CHATKeyState;
	}
	/**重要消息*/
	static String[][][] importantMSGTemp;			// 临时系统消息
	/**
	 * Messages of other channels are ignored.
	 */
	public static void addImportMsg(String[][] message, int msg_type){
		if(importantMSGTemp == null)
			importantMSGTemp = new String[4][][];
		if(msg_type == 8){
			importantMSGTemp[0] = message;
		}else if(msg_type == 64){	
			importantMSGTemp[1] = message;
		}else if(msg_type == 32){
			importantMSGTemp[2] = message;
		}else if(msg_type == 256){
			importantMSGTemp[3] = message;
		}
	}

	/**
	 * Refreshes the HD header at most once every five minutes. It takes up to two pending messages
	 * in slot order, labelled by typeNames index (4 private, 7 brother, 6 clan, 3 corps), then
	 * clears the pending slots. Remaining rows are filled with the newest stored messages of those
	 * channels, skipping one whose channel matches the row just before it.
	 */
	public static void checkImportMsg() {
		if(typeIdxs==null) {
			return;
		}
		if (PageMain.getCurTime() - last_important_check_Time < 5 * 60 * 1000) {
			return;
		}
		last_important_check_Time = PageMain.getCurTime();
		importantMSG = new String[2][][];
		typeImportt = new int[2];
		int size = 0;
		if (importantMSGTemp != null) {
			int j = 0;
			for (int i = 0; i < importantMSGTemp.length; i++) {
				if (importantMSGTemp[i] != null) {
					importantMSG[j] = importantMSGTemp[i];
					// typeNames index of each pending channel
					typeImportt[j] = new int[] { 4, 7, 6, 3 }[i];
					j++;
				}
				if (j >= 2) {
					break;
				}
			}
			size = j;
		}
		importantMSGTemp = null;
		if (size < 2) {
			// fill the rest with the newest messages of the important channels
			for (int i = typeIdxs.length - 1; i >= 0; i--) {
				if (messages[i] != null) {
					int type = MESSAGE_TYPE[typeIdxs[i]];
					if (type == 8
							&& (size < 1 || (size >= 1 && typeImportt[size - 1] != 4))) {
						importantMSG[size] = messages[i];
						typeImportt[size] = 4;
						size++;
					} else if (type == 64
							&& (size < 1 || (size >= 1 && typeImportt[size - 1] != 7))) {
						importantMSG[size] = messages[i];
						typeImportt[size] = 7;
						size++;
					} else if (type == 32
							&& (size < 1 || (size >= 1 && typeImportt[size - 1] != 6))) {
						importantMSG[size] = messages[i];
						typeImportt[size] = 6;
						size++;
					} else if (type == 256
							&& (size < 1 || (size >= 1 && typeImportt[size - 1] != 3))) {
						importantMSG[size] = messages[i];
						typeImportt[size] = 3;
						size++;
					}
					if (size >= 2) {
						break;
					}
				}
			}
		}
	}

	/**
	 * Collapsed: the strip scrolls new messages beside the icon, with the same 50 ms timing as the
	 * normal strip. Expanded: the panel is rebuilt if its components are gone, then the header,
	 * list, tabs, bottom bar, channel button and input text are drawn.
	 */
	public static void drawChatHDCommon() {
		if (isHDChatExtend == 1) {
			if (showOffY == 0) {
				initCommonShow0(0);
			}
			if (showOffY >= 0) {

				if (PageMain.getCurTime() - showTimeCount >= 50) {
					showOffY++;
					showTimeCount = PageMain.getCurTime();
				}
				int offy = showOffY >= 10 ? showOffY - 10 : 0;
				int[] clip = BasePaint.getClip();
				int drawX = showX + BaseRes.getResWidth(1960, 0);
				BasePaint.setClip(drawX, showY, showW, showH);
				BasePaint.fillAlphaRect(8324, 15, drawX, showY, SCREEN_W, showH);
				int idx = 399;
				for (; idx >= 0; idx--) {
					if (messages != null && messages[idx] != null) {
						break;
					}
				}
				if (idx < 0) {
					idx = 0;
				}
				for (int oi = 0, roi = 0; oi < showSize; oi++) {
					int idx_ = (idx - (showSize - 1)) + oi;
					if (messages != null && idx_ >= 0 && idx_ < messages.length) {
						if (messages[idx_] != null) {
							String[][] msgs = messages[idx_];
							for (int i = 0; i < msgs.length; i++, roi++) {
								int drawY = showY + 2 - offy + ((lineHD_H + lineSpace) * roi);
								if (drawY + FONT_HEIGHT >= showY && drawY < showY + showH) {
									int drawX_ = drawX + 13;
									if (i == 0) {
										BasePaint.setColor(49407);
										BasePaint.drawString(typeNames[typeIdxs[idx_]], drawX_, drawY, 0);
										drawX_ = drawX_ + BasePaint.getStringWidth(typeNames[1]);
									}
									BasePaint.setColor(MESSAGE_COLORS[typeIdxs[idx_]]);
									drawMSG(msgs[i], drawX_, drawY);
								}
								// last line scrolled out: stop the scrolling show
								if ((oi == showSize - 1) && i == msgs.length - 1) {
									if (drawY < showY - FONT_HEIGHT) {
										showOffY = -1;
										initCommonShow0(1);
									}
								}
							}
						}
					}
				}
				BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
			}
			BaseRes.drawPng(1960, showX, showY, 0);

		} else {
			Chat.checkComponent();
			int[] clip = BasePaint.getClip();
			BasePaint.setClip(0, CHAT_SMALL_Y, CHAT_W, CHAT_H);
			UtilAPI.drawBox(22, scroll_W, CHAT_SMALL_Y, CHAT_W - scroll_W,
					CHAT_H - UtilAPI.getButtonHeight(41));

			short[] posInfo = ItemList.getPosInfo(CHAT_COM);
			if (posInfo == null) {
				return;
			}
			int listH = CHAT_H - UtilAPI.getButtonHeight(40) - UtilAPI.getButtonHeight(41);

			UtilAPI.drawNewScroll(0, CHAT_SMALL_Y, listH, posInfo[5] - posInfo[3], posInfo[4], 0, 3);

			BasePaint.setFont(-1, 14);

			// Header rows show only the first line of each important message, with face codes left
			// out and cut to one line. If no important message exists, a welcome line with the
			// player's name is shown.
			if (importantMSG != null) {
				int ox = CHAT_SMALL_Y + 3 + BasePaint.getFontHeight() / 2;
				int drawSize = 0;
				for (int i = 0; i < importantMSG.length; i++) {
					String[][] msgs = importantMSG[i];
					if (msgs != null) {
						drawSize++;
						BasePaint.setColor(49407);
						BasePaint.drawString(typeNames[typeImportt[i]], posInfo[0] + 2 + 5, ox, 0);
						String[] msg = msgs[0];
						int drawX_ = posInfo[0] + 2 + 5
								+ BasePaint.getStringWidth(typeNames[1]);
						String text = "";
						// faces are left out of the one-line preview
						for (int j = 0; j < msg.length; j++) {
							if (!msg[j].startsWith("f//")) {
								text += msg[j];
							}
						}
						UtilAPI.drawStringInLine(text, drawX_, ox,
								posInfo[2] - (BasePaint.getStringWidth(typeNames[1] + "aa") + 7),
								MESSAGE_COLORS[typeImportt[i]]);
						ox += lineHD_H + lineSpace;
					}
				}
				if (drawSize == 0) {
					BasePaint.setColor(49407);
					BasePaint.drawString(typeNames[8], posInfo[0] + 2 + 5, ox, 0);
					int drawX_ = posInfo[0] + 2 + 5 + BasePaint.getStringWidth(typeNames[1]);
					String txt = Role.getName()
							+ SentenceExtraction.getSentenceByTitle(186, "di_欢迎玩家", (String[][]) null);
					UtilAPI.drawStringInLine(txt, drawX_, ox,
							posInfo[2] - (BasePaint.getStringWidth(typeNames[1] + "aa") + 7),
							MESSAGE_COLORS[MESSAGE_COLORS.length - 1]);
				}
			}
			UtilAPI.drawButton(scroll_W, posInfo[1] - 6, 10, posInfo[2], false);

			BasePaint.setClip(posInfo[0], posInfo[1], posInfo[2], posInfo[3] + 3);
			int selectItemIndex = ItemList.getSelectIdx(CHAT_COM);
			if (messages != null) {
				for (int i = 0, j = 0; i < 400; i++) {
					String[][] msgs = messages[i];
					if (msgs == null) {
						continue;
					}
					// Same filter as resetChatHD, so j matches the item index of the HD list.
					if (curShowTypeIdx != typeIdxs[i] && curShowTypeIdx != 0) {
						continue;
					}
					int iy = ItemList.getItemPos(CHAT_COM, j) + posInfo[1] - posInfo[4];
					int itemH = ItemList.getItemH(CHAT_COM, j);
					for (int k = 0; k < msgs.length; k++) {
						int drawY = (lineHD_H + lineSpace) * k + ItemList.getItemPos(CHAT_COM, j) - posInfo[4];
						if (drawY > posInfo[3] || drawY + lineHD_H < 0) {
							continue;
						}
						drawY = drawY + posInfo[1];
						if (k == 0) {
							BasePaint.setColor(49407);
							BasePaint.drawString(typeNames[typeIdxs[i]], posInfo[0] + 2 + 5,
									drawY, 0);
						}
						BasePaint.setColor(MESSAGE_COLORS[typeIdxs[i]]);
						drawMSG(msgs[k],
								posInfo[0] + 2 + 5
										+ (k == 0 ? BasePaint.getStringWidth(typeNames[1]) : 0),
								drawY);
					}

					// The selected item records its sender for activation, and gets a highlight
					// only when fully visible.
					if (j == selectItemIndex) {
						selectActName = names[i];
						if (iy - posInfo[1] >= 0 && (iy + itemH - posInfo[1]) <= posInfo[3]) {
							UtilAPI.drawBox(3, posInfo[0], iy - 5, posInfo[2], itemH + 10);
						}
					}

					j++;
				}
			}
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
			LablePanel.drawLable(CHAT_COM);
			UtilAPI.drawButton(0, UIHandler.SCREEN_H - UtilAPI.getButtonHeight(41), 41, CHAT_W, false);
			CommandList.drawCmd(CHAT_COM, CHAT_COM + (Chat.chat_labeltype_res.length), HD_STATE == 1, false);

			// While a menu is open the channel button uses its pressed look and the switch arrow
			// is drawn flipped.
			int type_idx = HD_STATE == 1 ? 1 : 0;
			int gw = BaseRes.getResWidth(Chat.chat_labeltype_res[inputChannelType][type_idx], 0);
			int w1 = BaseRes.getResWidth(Chat.switch_res[0], 0);
			BaseRes.drawPng(Chat.chat_labelType_resBIG[inputChannelType],
					CommandList.getGroupCmdPosX(CHAT_COM, CHAT_COM + Chat.chat_labeltype_res.length) + (60 - gw - w1) / 2,
					CommandList.getGroupCmdPosY(CHAT_COM, CHAT_COM + Chat.chat_labeltype_res.length)
							+ (UtilAPI.getButtonHeight(36) - BaseRes.getResHeight(Chat.chat_labelType_resBIG[inputChannelType], 0)) / 2,
					0);
			BaseRes.drawPng(Chat.switch_res[0], CommandList.getGroupCmdPosX(CHAT_COM, CHAT_COM + Chat.chat_labeltype_res.length) + 60 - w1 - 5,
					CommandList.getGroupCmdPosY(CHAT_COM, CHAT_COM + Chat.chat_labeltype_res.length)
							+ (UtilAPI.getButtonHeight(36) - BaseRes.getResHeight(Chat.switch_res[0], 0)) / 2,
					type_idx == 1 ? 1 : 0);
			CommandList.drawCmd(CHAT_COM, CHAT_COM + (Chat.chat_labeltype_res.length + 2), false, false);
			CommandList.drawCmd(CHAT_COM, CHAT_COM + (Chat.chat_labeltype_res.length + 3), false, false);
			BaseRes.drawPng(7795,
					CommandList.getGroupCmdPosX(CHAT_COM, CHAT_COM + (Chat.chat_labeltype_res.length + 3)) + (
							BaseRes.getResWidth(7793, 0) - BaseRes.getResWidth(7795, 0)) / 2,
					CommandList.getGroupCmdPosY(CHAT_COM, CHAT_COM + (Chat.chat_labeltype_res.length + 3)) + (
							BaseRes.getResHeight(7793, 0) - BaseRes.getResHeight(7795, 0)) / 2,
					0);
			BaseRes.drawPng(7791, CommandList.getGroupCmdPosX(CHAT_COM, CHAT_COM + (Chat.chat_labeltype_res.length + 4)),
					CommandList.getGroupCmdPosY(CHAT_COM, CHAT_COM + (Chat.chat_labeltype_res.length + 4)), 0);
			String inputTxt = "";
			if (inputText.equals("") && inputCityId == -1 && inputRecieveName.equals("")) {
				String sendHint = SentenceExtraction.getSentenceByTitle(159, "di_发送内容", (String[][]) null);
				if (BaseExt.getCurPatForm() != 3) {
					if (BaseExt.getCurPatForm() == 3) {
						inputTxt = SentenceExtraction.getSentenceByTitle(159, "di_发送内容", (String[][]) null);
					} else {
						inputTxt = sendHint;
					}
				}
			} else if (inputCityId != -1 && MESSAGE_TYPE[inputChannelType] == 4) {
				if (valneRen.data.City.getNames(inputCityId).equals("")) {
					inputCityId = valneRen.data.City.getIds()[0];
				}
				inputTxt = valneRen.data.City.getNames(inputCityId) + "：" + inputText;
			} else {
				if (!inputRecieveName.equals("")) {
					inputTxt = SentenceExtraction.getSentenceByTitle(160, "re_聊天信息", (String[][]) (new String[][] { { "君主名1", inputRecieveName } })) + inputText;
				} else {
					inputTxt = inputText;
				}
			}
			// blinking cursor
			if (BaseExt.getCurPatForm() == 3 && isFocusInput) {
				if ((++inputCount) % 40 < 20) {
					if (inputCount > 300) {
						inputCount = 0;
					}
					inputTxt += "|";
				}
			}

			int[] clip1 = BasePaint.getClip();
			int bg_w = Command.getCmdWidth(CHAT_COM + (Chat.chat_labeltype_res.length + 1));
			int bg_x = CommandList.getGroupCmdPosX(CHAT_COM, CHAT_COM + (Chat.chat_labeltype_res.length + 1)) + 3;
			int bg_y = CommandList.getGroupCmdPosY(CHAT_COM, CHAT_COM + (Chat.chat_labeltype_res.length + 1))
					+ (UtilAPI.getButtonHeight(35) - UIHandler.FontH) / 2 + 1;
			BasePaint.setClip(bg_x, CommandList.getGroupCmdPosY(CHAT_COM, CHAT_COM + (Chat.chat_labeltype_res.length + 1)),
					bg_w, UtilAPI.getButtonHeight(41));
			// Text wider than the box is right-aligned so its end stays visible. Example: box 200
			// px and text 260 px start 60 px left of the box.
			UtilAPI.drawString(inputTxt,
					BasePaint.getStringWidth(inputTxt) > bg_w ? bg_x + bg_w - BasePaint.getStringWidth(inputTxt)
							: bg_x,
					bg_y, 0, 0xffffff);
			BasePaint.setClip(clip1[0], clip1[1], clip1[2], clip1[3]);
			BasePaint.resetDefaultFont();
		}
	}

	/**
	 * Rebuilds the HD panel when its command list or item list no longer exists.
	 */
	public static void checkComponent() {
		if (!CommandList.getCommandValue(CHAT_COM) || ItemList.getPosInfo(CHAT_COM) == null) {
			initCharHDCommon(BaseMath.abs(CHAT_H_RADIO));
		}
	}

	public static boolean getIsHDShow() {
		return isHDShow;
	}

	/**
	 * Picks the layout once; run and draw follow isHDShow from then on.
	 */
	public static void init() {
		if (BaseExt.getCurPatForm() == 3 || BaseExt.getCurPatForm() == 3) {
			isHDShow = true;
			initChatHD();
		} else {
			isHDShow = false;
			initChat();
		}
	}

	public static int run() {
		if (isHDShow) {
			return runChatHD();
		} else {
			return runChat();
		}
	}

	public static void draw() {
		if (isHDShow) {
			drawChatHD();
		} else {
			drawChat();
		}
	}

	/**
	 * Requests the current settings, shows a waiting tip, and starts in the waiting state.
	 */
	private static void initSet() {
		initSet_getInfo();
		setStatus = 0;
	}

	/**
	 * Returns 0 to close the settings menu and -1 to keep it open; a successful reply switches to
	 * the editable screen.
	 */
	private static int runSet() {
		if (setStatus == 0) {
			int ret = runSet_getInfo();
			if (ret == 0) {
				return 0;
			}
			if (ret == 1) {
				initSet_main();
				setStatus = 1;
			}
		} else if (setStatus == 1) {
			if (runSet_main() == 0) {
				return 0;
			}
		}
		return -1;
	}

	private static void drawSet() {
		if (setStatus == 0) {
			drawSet_getInfo();
		} else if (setStatus == 1) {
			drawSet_main();
		}
	}

	private static void initSet_getInfo() {
		reqChatSet(0, null, 0, (byte) 0);
		UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2404, "di_联网请求数据中", (String[][]) null));
		UtilAPI.setIsTip(false);
		UtilAPI.setIsTimeoutRetip(false);
	}

	/**
	 * The tip returning 0 or more (cancelled or timed out) closes the menu. A reply gives 1 on
	 * success; on failure the server text is shown and the menu closes.
	 */
	private static int runSet_getInfo() {
		if (UtilAPI.runComTip() >= 0) {
			return 0;
		}
		if (respChatSetTime > 0) {
			if (reqChatSetResult >= 0) {
				return 1;
			}
			UtilAPI.initFontTip(reqChatSetResultInfo);
			return 0;
		}
		return -1;
	}

	private static void drawSet_getInfo() {
		UtilAPI.drawComTip();
	}

	/**
	 * Copies the server settings into editable arrays, so changes count only after a save; a level
	 * below 1 is shown as 1. Options are laid out in one row with equal gaps: (available - total
	 * width) / (count + 1). For example, 400 px with options totalling 250 px gives gaps of 37.
	 */
	private static void initSet_main()
	{
		int length_option = set_types.length;
		setOptions_id = new byte[length_option];
		setOptions_name = new String[length_option];
		setOptions_selectInfo = new boolean[length_option];
		for (int i = 0; i < length_option; i++)
		{
			setOptions_id[i] = set_types[i];
			setOptions_name[i] = set_typeDecs[i];
			setOptions_selectInfo[i] = set_selectInfo[i];
		}

		set_inputLevel = set_limitLevel + "";
		if (set_limitLevel < 1)
		{
			set_inputLevel = 1 + "";
		}

		int set_secondUI_X = UtilAPI.ComSecondUI_X;
		int set_secondUI_W = UtilAPI.ComSecondUI_W;
		int SecondUI_CONTENT_Y = UtilAPI.ComSecondUI_CONTENT_Y;
		int SecondUI_CONTENT_H = UtilAPI.ComSecondUI_CONTENT_H;

		int box_x = set_secondUI_X + 5;
		int box_y = SecondUI_CONTENT_Y + 5;
		int box_w = set_secondUI_W - 10;
		int box_h = SecondUI_CONTENT_H - 45;
		set_box_pos = new short[] { (short) box_x, (short) box_y, (short) box_w, (short) box_h };

		int option_imgW = BaseRes.getResWidth(1656, 0);
		int option_imgH = BaseRes.getResHeight(1656, 0);
		int option_x = set_secondUI_X + 20;
		int option_y = SecondUI_CONTENT_Y + 50;
		int all_optionW = set_secondUI_W - 45;
		int options_allWidth = 0;
		setOptions_pos = new short[length_option][];
		for (int i = 0; i < length_option; i++)
		{
			options_allWidth += option_imgW + BasePaint.getStringWidth(setOptions_name[i]) + 5;
			setOptions_pos[i] = new short[]{};
		}
		int interval = (all_optionW - options_allWidth) / (length_option + 1);
		for (int i = 0; i < length_option; i++)
		{
			int cur_x = option_x + interval;
			int cur_w = option_imgW + BasePaint.getStringWidth(setOptions_name[i]) + 5;
			setOptions_pos[i] = new short[]{(short) cur_x, (short) option_y, (short) cur_w, (short) option_imgH};
			option_x = cur_x + cur_w;
		}

		// The VIP switch is centred 60 px above the bottom of the content box, labelled with the
		// server's VIP level.
		String str = SentenceExtraction.getSentenceByTitle(2899, "re_聊天过滤VIP等级", new String[][] { { "level", filter_vipLevel + "" } });
		int selectFilterW = option_imgW + 5 + BasePaint.getStringWidth(str);
		int selectFilterX = set_secondUI_X + (set_secondUI_W - selectFilterW) / 2;
		selectFilterVipPos = new short[] { (short) selectFilterX, (short) (box_y + box_h - 60), (short) (option_imgW + 60), (short) option_imgH };

		int inputLevel_w = 180;
		int inputLevel_h = BasePaint.getFontHeight() + 20;
		int inputLevel_x = set_secondUI_X + (set_secondUI_W - inputLevel_w) / 2;
		int inputLevel_y = SecondUI_CONTENT_Y + 140;
		set_inputLevel_posInfo = new short[] { (short) inputLevel_x, (short) inputLevel_y, (short) inputLevel_w, (short) inputLevel_h };

		int ScreenW = BaseUtil.getScreenW();
		int ScreenH = BaseUtil.getScreenH();
		// Button width scales with the screen: 2 * (5 * width / 240) + 40, so a 480 px screen
		// gives 60.
		int btn_w_setp = 5 * ScreenW / 240;
		int btn_h_setp = 5 * ScreenH / 320;
		int btn_w = 2 * btn_w_setp + 40;
		int btn_h = UtilAPI.getButtonHeight(8);

		set_sureButton = new short[] { (short) (set_secondUI_X + 10), (short) (SecondUI_CONTENT_Y + SecondUI_CONTENT_H - 45 + (45 - btn_h) / 2), (short) (btn_w), (short) btn_h, 8 };
		set_returnButton = new short[] { (short) (set_secondUI_X + set_secondUI_W - btn_w - 10), (short) (SecondUI_CONTENT_Y + SecondUI_CONTENT_H - 45 + (45 - btn_h) / 2), (short) (btn_w), (short) btn_h, 8 };
		set_selectIdx = -1;
		set_main_status = 0;
	}

	/**
	 * Settings input. Typed digits are clamped to 1..max, the maximum applied first; for example,
	 * with max 60, typing 80 gives "60" and 0 gives "1". A tap (button state 0) only records the
	 * target; the action happens on the later activation (state 2).
	 */
	private static int runSet_main()
	{
		if (set_main_status == 0)
		{
			if (UtilAPI.isTip())
			{
				if (UtilAPI.runComTip() == 0)
				{
					UtilAPI.setIsTip(false);
				}
				return -1;
			}

			String temp = BaseInput.getText("input_chatLimitLevel");

			if (!temp.equals("") && BaseUtil.isDigital(temp))
			{
				int input = BaseUtil.intValue(temp);
				temp = input > set_limitLevel_max ? set_limitLevel_max + "" : temp;
				temp = input < 1 ? 1 + "" : temp;
				set_inputLevel = temp;
			}

			int btnSelect = UtilAPI.runButtonSelect();
			if (btnSelect == 0)
			{
				boolean selectFlag = false;

				int length = setOptions_pos.length;
				if (length > 0)
				{
					for (int i = 0; i < length; i++)
					{
						short[] cur_pos = setOptions_pos[i];
						if (BaseInput.isPointerAction(1, cur_pos[0], cur_pos[1] - 10, cur_pos[2], cur_pos[3] + 20))
						{
							set_selectIdx = i;
							selectFlag = true;
							UtilAPI.initButtonSelect();
							BaseInput.clearState();
						}
					}
				}

				if (selectFilterVipPos != null)
				{
					short[] cur_pos = selectFilterVipPos;
					if (BaseInput.isPointerAction(1, cur_pos[0], cur_pos[1] - 10, cur_pos[2], cur_pos[3] + 20))
					{
						UtilAPI.initButtonSelect();
						set_selectIdx = 106;
						selectFlag = true;
					}
				}

				if (!selectFlag)
				{
					if (BaseInput.isPointerAction(1, set_inputLevel_posInfo[0], set_inputLevel_posInfo[1], set_inputLevel_posInfo[2], set_inputLevel_posInfo[3]))
					{
						set_selectIdx = 101;
						UtilAPI.initButtonSelect();
						BaseInput.clearState();
					}
					else if (BaseInput.isPointerAction(1, set_sureButton[0], set_sureButton[1], set_sureButton[2], set_sureButton[3]))
					{
						set_selectIdx = 102;
						UtilAPI.initButtonSelect();
						BaseInput.clearState();
					}
					else if (BaseInput.isPointerAction(1, set_returnButton[0], set_returnButton[1], set_returnButton[2], set_returnButton[3]))
					{
						set_selectIdx = 103;
						UtilAPI.initButtonSelect();
						BaseInput.clearState();
					}
					else
					{
						set_selectIdx = -1;
					}
				}
			}
			else if (btnSelect == 2)
			{
				// Activation: an option index toggles its switch. The codes open the level input
				// (101), save (102), leave without saving (103) or toggle the VIP filter (106).
				if (set_selectIdx >= 0 && set_selectIdx < setOptions_selectInfo.length)
				{
					setOptions_selectInfo[set_selectIdx] = !setOptions_selectInfo[set_selectIdx];
				}
				else
				{
					if (set_selectIdx == 101)
					{
						byte limit = BaseExt.getCurPatForm() == 3 ? (byte) 1 : 0;
						BaseInput.showText(limit, "input_chatLimitLevel", SentenceExtraction.getSentenceByTitle(223, "di_等级", null), set_inputLevel, 0, 1, 3, 1, false);
					}
					else if (set_selectIdx == 102)
					{
						// Collects the ids of the switched-on options in order for the save
						// request.
						int count_number = 0;
						for (int i = 0; i < setOptions_selectInfo.length; i++)
						{
							if (setOptions_selectInfo[i])
							{
								count_number++;
							}
						}

						byte[] open_state = new byte[count_number];
						for (int i = 0, k = 0; i < setOptions_selectInfo.length; i++)
						{
							if (setOptions_selectInfo[i])
							{
								open_state[k] = setOptions_id[i];
								k++;
							}
						}
						reqChatSet(1, open_state, BaseUtil.intValue(set_inputLevel), selectFilterVipLevel);
						UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2404, "di_联网请求数据中", null));
						UtilAPI.setIsTip(false);
						UtilAPI.setIsTimeoutRetip(false);
						set_main_status = 1;
					}
					else if (set_selectIdx == 103)
					{
						BaseInput.clearText("input_chatLimitLevel");
						BaseInput.clearState();
						return 0;
					}
					else if(set_selectIdx == 106)
					{
						if(selectFilterVipLevel > 0)
						{
							selectFilterVipLevel = 0;
						}
						else
						{
							selectFilterVipLevel = 1;
						}
					}
				}

				set_selectIdx = -1;
				BaseInput.clearState();
			}
		}
		else if (set_main_status == 1)
		{

			// Waiting for the save reply: cancelling the tip returns to editing. A reply shows the
			// server text, and on success reloads the editable copy from the new settings.
			if (UtilAPI.runComTip() >= 0)
			{
				set_main_status = 0;
			}
			else
			{
				if (respChatSetTime > 0)
				{
					if (reqChatSetResult >= 0)
					{
						initSet_main();
					}
					UtilAPI.initFontTip(reqChatSetResultInfo);
					set_main_status = 0;
				}
			}
		}
		return -1;
	}

	/**
	 * Draws the option row with check marks, the VIP switch, the level box with its limits and
	 * description, and the two buttons, plus the waiting tip while saving.
	 */
	private static void drawSet_main()
	{
		int font_h = BasePaint.getFontHeight();
		UIHandler.drawComSecondUI((short) 12254);
		UtilAPI.drawBox(5, set_box_pos[0], set_box_pos[1], set_box_pos[2], set_box_pos[3]);
		if (setOptions_pos != null)
		{
			int length = setOptions_pos.length;
			if (length > 0)
			{
				int W_option = BaseRes.getResWidth(1656, 0);
				int H_option = BaseRes.getResHeight(1656, 0);
				int optionGous_W = BaseRes.getResWidth(1657, 0);
				int optionGous_H = BaseRes.getResHeight(1657, 0);
				BasePaint.setColor(0xffffff);
				for (int i = 0; i < length; i++)
				{
					short _x = setOptions_pos[i][0];
					short _y = setOptions_pos[i][1];
					boolean select = setOptions_selectInfo[i];
					BaseRes.drawPng(1656, _x, _y, 0);
					if (select)
					{
						BaseRes.drawPng(1657, _x + 1, _y + (H_option - optionGous_H) / 2, 0);
					}
					BasePaint.drawString(setOptions_name[i], _x + W_option + 5, _y + (H_option - font_h) / 2, 0);
				}
				int option_X = setOptions_pos[0][0];
				int option_Y = setOptions_pos[0][1];
				int option_Width = setOptions_pos[length - 1][0] + setOptions_pos[length - 1][2] - setOptions_pos[0][0];
				String title = SentenceExtraction.getSentenceByTitle(2698, "di_聊天过滤设置_选择频道", null);
				BasePaint.setColor(0x00ffff);
				BasePaint.drawString(title, option_X + (option_Width - BasePaint.getStringWidth(title)) / 2, option_Y - font_h - 10, 0);
				// Decorative bar 350 px wide, centred under the option row.
				int button_x = option_X + (option_Width - 350) / 2;
				int button_y = option_Y + 40;
				UtilAPI.drawButton(button_x, button_y, 10, 350, -1, false);
			}
		}
		
		if (selectFilterVipPos != null)
		{
			int W_option = BaseRes.getResWidth(1656, 0);
			int H_option = BaseRes.getResHeight(1656, 0);
			int optionGous_W = BaseRes.getResWidth(1657, 0);
			int optionGous_H = BaseRes.getResHeight(1657, 0);
			BasePaint.setColor(0xffffff);
			
			int _x = selectFilterVipPos[0];
			int _y = selectFilterVipPos[1];
			boolean select = selectFilterVipLevel > 0;
			BaseRes.drawPng(1656, _x, _y, 0);
			if (select)
			{
				BaseRes.drawPng(1657, _x + 1, _y + (H_option - optionGous_H) / 2, 0);
			}
			BasePaint.drawString(SentenceExtraction.getSentenceByTitle(2899, "re_聊天过滤VIP等级", new String[][] { { "level", filter_vipLevel + "" } }), _x + W_option + 5, _y + (H_option - font_h) / 2, 0);
		}

		{
			int inputLevel_x = set_inputLevel_posInfo[0];
			int inputLevel_y = set_inputLevel_posInfo[1] - 10;
			int inputLevel_w = set_inputLevel_posInfo[2];
			int inputLevel_h = set_inputLevel_posInfo[3];
			UtilAPI.drawBox(2, inputLevel_x, inputLevel_y, inputLevel_w, inputLevel_h);
			String titleStr = set_inputLevel + SentenceExtraction.getSentenceByTitle(2699, "di_聊天过滤设置_免打扰", null);
			BasePaint.setColor(0xffffff);
			BasePaint.drawString(titleStr, inputLevel_x + (inputLevel_w - BasePaint.getStringWidth(titleStr)) / 2, inputLevel_y + (inputLevel_h - font_h) / 2, 0);

			String levelLimit1 = SentenceExtraction.getSentenceByTitle(2700, "re_聊天设置_输入等级", new String[][] { { "等级", set_limitLevel + "" } });
			BasePaint.setColor(0x00ffff);
			BasePaint.drawString(levelLimit1, inputLevel_x + (inputLevel_w - BasePaint.getStringWidth(levelLimit1)) / 2, inputLevel_y - font_h - 5, 0);

			String levelLimit2 = SentenceExtraction.getSentenceByTitle(2701, "re_聊天设置_最高等级", new String[][] { { "等级", set_limitLevel_max + "" } });
			BasePaint.setColor(UIHandler.SysFontColor[2]);
			BasePaint.drawString(levelLimit2, inputLevel_x + (inputLevel_w - BasePaint.getStringWidth(levelLimit2)) / 2, inputLevel_y + inputLevel_h + 5, 0);
			
			String vipLevelDesc = SentenceExtraction.getSentenceByTitle(2900, "di_过滤VIP等级说明", null);
			BasePaint.drawString(vipLevelDesc, inputLevel_x + (inputLevel_w - BasePaint.getStringWidth(vipLevelDesc)) / 2, inputLevel_y + inputLevel_h + 5 + font_h + 5, 0);
		}

		UtilAPI.drawButton(set_sureButton[0], set_sureButton[1], set_sureButton[4], set_sureButton[2], 2570, selectIdx == 102);
		UtilAPI.drawButton(set_returnButton[0], set_returnButton[1], set_returnButton[4], set_returnButton[2], 2547, selectIdx == 103);

		if (set_main_status == 1)
		{
			UtilAPI.drawComTip();
		}
	}

	/**
	 * Packet 25223. Type 0 only asks for settings; type 1 also sends the count and ids of the
	 * switched-on channels, the level and the VIP filter, each as one byte. The timestamps let
	 * callers spot the reply.
	 */
	private static void reqChatSet(int type, byte[] open_state, int limit_level, byte filterVipLevel)
	{
		reqChatSetTime = BaseUtil.getCurTime();
		respChatSetTime = 0;

		BaseIO.openDos("reqChatSet");
		BaseIO.writeByte("reqChatSet", (byte) type);
		if (type == 1)
		{
			int len = open_state.length;
			BaseIO.writeByte("reqChatSet", (byte) len);
			for (int i = 0; i < len; i++)
			{
				BaseIO.writeByte("reqChatSet", open_state[i]);
			}
			BaseIO.writeByte("reqChatSet", (byte) limit_level);
			BaseIO.writeByte("reqChatSet", filterVipLevel);
		}
		byte[] buffer = BaseIO.dos2DataArray("reqChatSet");
		BaseIO.closeDos("reqChatSet");

		PacketBuffer.addSendPacket((short) 25223, buffer);
	}

	/**
	 * Reply layout: result byte and message text; on success a count of (id, description, on flag)
	 * entries, then level, maximum level, VIP filter switch and VIP level.
	 */
	public static void respChatSet(String name)
	{
		respChatSetTime = BaseUtil.getCurTime();
		reqChatSetResult = BaseIO.readByte(name);
		reqChatSetResultInfo = BaseIO.readUTF(name);

		if (reqChatSetResult >= 0)
		{
			byte count = BaseIO.readByte(name);
			set_types = new byte[count];
			set_typeDecs = new String[count];
			set_selectInfo = new boolean[count];
			for (int i = 0; i < count; i++)
			{
				set_types[i] = BaseIO.readByte(name);
				set_typeDecs[i] = BaseIO.readUTF(name);
				set_selectInfo[i] = BaseIO.readByte(name) == 1 ? true : false;
			}
			set_limitLevel = BaseIO.readByte(name);
			set_limitLevel_max = BaseIO.readByte(name);
			selectFilterVipLevel = BaseIO.readByte(name);
			filter_vipLevel = BaseIO.readByte(name);
		}
	}

	public static void runMsgScroll()
	{
	}

	public static void reqSetMsgRecieveStyleResult(String name)
	{
	}
}
