/*
 * Runs a modal screen that loads a level threshold, its maximum, rule text and a VIP-filter
 * checkbox from the server, lets the player edit them, and saves them back. init sends a query
 * packet and shows a connecting tip; run and draw are then called each frame and dispatch on
 * status, first waiting for respMailSet to fill the shared static fields, then building the layout
 * with initMain and handling the editable screen. Within that screen main_status moves between
 * input handling, waiting for a save reply and showing the rule text. reqMailSet clears
 * respMailSetTime and respMailSetTime is set again when a reply is parsed, so the wait loops can
 * tell a fresh reply from none.
 */
package valneRen.game;

import java.lang.reflect.Array;

import scriptAPI.baseAPI.BaseExt;
import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.conn.PacketBuffer;
import valneRen.data.SentenceExtraction;

public class MailSet {
    /**
     * Values of main_status: 0 for editing, 1 while a save reply is awaited, 2 while the rule text
     * is shown; the code compares against literals rather than these names.
     */
    private static final int MAIN_STATUS_DIRECTION = 2;
    private static final int MAIN_STATUS_MAIN = 0;
    private static final int MAIN_STATUS_REQ = 1;
    /**
     * Values of status: 0 while the first query is pending, 1 once the editable screen has been
     * built.
     */
    private static final int STATUS_MAIN = 1;
    private static final int STATUS_REQINFO = 0;
    private static String direction;
    private static int filterVIPLevel;
    private static int limitLevel;
    private static int limitLevel_max;
    private static short[] main_box_pos;
    private static String main_direction;
    private static short[] main_directionButton;
    private static String main_inputLevel;
    private static short[] main_inputLevel_posInfo;
    private static int main_limitLevel;
    private static int main_limitLevelMax;
    private static short[] main_returnButton;
    private static int main_status;
    private static short[] main_sureButton;
    private static long reqChatSetTime;
    /**
     * A negative result marks a failed request; reqMailSetResultInfo holds the server message
     * shown as a tip.
     */
    private static int reqMailSetResult;
    private static String reqMailSetResultInfo;
    /**
     * Zero while a request is pending and set to the current time once a reply is parsed; both
     * wait loops test it for greater than zero.
     */
    private static long respMailSetTime;
    /**
     * Checkbox state sent as the third byte of a save: 0 is unchecked, anything above 0 is
     * checked.
     */
    private static int selectfilterVIPLevel;
    /**
     * One row per checkbox: {x, y, hit width, icon height}.
     */
    private static short[][] setOptions_pos;
    private static int status;
    /**
     * -1 means nothing selected; 101 to 105 pick the input box, confirm, rule, return and
     * checkbox.
     */
    private static int main_selectIdx = -1;

    /**
     * Must be called before run or draw, because it sends the query that runGetInfo waits for.
     */
    public static void init() {
        initGetInfo();
        status = 0;
    }

    /**
     * Returns 0 when the screen should close and -1 while it stays open.
     */
    public static int run() {
        int i = status;
        if (i == 0) {
            int iRunGetInfo = runGetInfo();
            if (iRunGetInfo == 0) {
                return 0;
            }
            if (iRunGetInfo == 1) {
                // Copies the values parsed by respMailSet into the editing state and builds the
                // layout once.
                initMain(limitLevel, limitLevel_max, direction);
                status = 1;
            }
        } else if (i == 1 && runMain() == 0) {
            return 0;
        }
        return -1;
    }

    public static void draw() {
        int i = status;
        if (i == 0) {
            drawGetInfo();
        } else if (i == 1) {
            drawMain();
        }
    }

    private static void initGetInfo() {
        reqMailSet(0, 0, 0);
        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2404, "di_\u8054\u7f51\u8bf7\u6c42\u6570\u636e\u4e2d", (String[][]) null));
        UtilAPI.setIsTip(false);
        UtilAPI.setIsTimeoutRetip(false);
    }

    /**
     * Returns 1 when a successful reply has arrived, 0 to close the screen and -1 to keep waiting.
     */
    private static int runGetInfo() {
        // A non-negative result from runComTip means the tip ended without a usable reply, so the
        // screen closes.
        if (UtilAPI.runComTip() < 0) {
            if (respMailSetTime > 0) {
                // On failure the server message is queued as a tip and the screen closes.
                if (reqMailSetResult < 0) {
                    UtilAPI.initFontTip(reqMailSetResultInfo);
                    return 0;
                }
                return 1;
            }
            return -1;
        }
        return 0;
    }

    private static void drawGetInfo() {
        UtilAPI.drawComTip();
    }

    private static void initMain(int limitLevel2, int limitLevelMax, String direction2) {
        main_inputLevel = "" + limitLevel2;
        main_limitLevel = limitLevel2;
        main_limitLevelMax = limitLevelMax;
        main_direction = direction2;
        int comSecondUI_X = UtilAPI.ComSecondUI_X;
        int comSecondUI_Y = UtilAPI.ComSecondUI_Y;
        int comSecondUI_W = UtilAPI.ComSecondUI_W;
        int comSecondUI_H = UtilAPI.ComSecondUI_H;
        int comSecondUI_CONTENT_Y = UtilAPI.ComSecondUI_CONTENT_Y;
        int comSecondUI_CONTENT_H = UtilAPI.ComSecondUI_CONTENT_H;
        short[] sArr = {(short) comSecondUI_X, (short) comSecondUI_Y, (short) comSecondUI_W, (short) comSecondUI_H};
        // The content box is inset 5 px on each side and leaves a 45 px strip at the bottom for
        // the buttons.
        main_box_pos = new short[]{(short) (comSecondUI_X + 5), (short) (comSecondUI_CONTENT_Y + 5), (short) (comSecondUI_W - 10), (short) (comSecondUI_CONTENT_H - 45)};
        int height = BasePaint.getFontHeight() + 20;
        // Centres the 180 px input box in the dialog, e.g. dialog x 20 and width 440 give (440 -
        // 180) / 2 + 20 = 150.
        int i = ((sArr[2] - 180) / 2) + sArr[0];
        int i2 = sArr[1] + 120;
        main_inputLevel_posInfo = new short[]{(short) i, (short) i2, (short) 180, (short) height};
        // Scales with screen width, so a 480 px screen gives 10 and a button width of 10 * 2 + 40
        // = 60.
        int screenW = (BaseUtil.getScreenW() * 5) / 240;
        int screenH = (BaseUtil.getScreenH() * 5) / 320;
        int i3 = (screenW * 2) + 40;
        int buttonHeight = UtilAPI.getButtonHeight(8);
        short[] shortArr = new short[5];
        shortArr[0] = (short) (sArr[0] + 10);
        // buttons are vertically centred in the 45px strip below the content box
        shortArr[1] = (short) (((comSecondUI_CONTENT_Y + comSecondUI_CONTENT_H) - 45) + ((45 - buttonHeight) / 2));
        shortArr[2] = (short) i3;
        shortArr[3] = (short) buttonHeight;
        // Index 4 is the button style that drawButton receives; it is 8 for all three buttons.
        shortArr[4] = 8;
        main_sureButton = shortArr;
        // The return button is right-aligned with the same 10 px margin the confirm button has on
        // the left, and the rule button is centred between them.
        main_returnButton = new short[]{(short) (((sArr[0] + sArr[2]) - i3) - 10), shortArr[1], shortArr[2], shortArr[3], 8};
        main_directionButton = new short[]{(short) (sArr[0] + ((sArr[2] - i3) / 2)), main_sureButton[1], main_sureButton[2], main_sureButton[3], 8};
        int resWidth = BaseRes.getResWidth(1656, 0);
        int resHeight = BaseRes.getResHeight(1656, 0);
        String sentenceByTitle = SentenceExtraction.getSentenceByTitle(2899, "re_\u804a\u5929\u8fc7\u6ee4VIP\u7b49\u7ea7", new String[][]{new String[]{"level", "" + filterVIPLevel}});
        setOptions_pos = (short[][]) Array.newInstance((Class<?>) Short.TYPE, new int[]{1, 4});
        // Centres the icon, a 5 px gap and the label under the input box's 180 px span.
        setOptions_pos[0][0] = (short) (i + ((180 - (resWidth + 5 + BasePaint.getStringWidth(sentenceByTitle))) / 2));
        // Places the checkbox row 60 px above the bottom of the content box.
        setOptions_pos[0][1] = (short) (((comSecondUI_CONTENT_Y + 5) + (comSecondUI_CONTENT_H - 45)) - 60);
        // The hit width reaches 50 px past the icon so taps near the label also toggle it.
        setOptions_pos[0][2] = (short) (resWidth + 20 + 30);
        setOptions_pos[0][3] = (short) resHeight;
        main_selectIdx = -1;
        main_status = 0;
    }

    private static int runMain() {
        int i = main_status;
        if (i == 0) {
            // While a tip is open it takes all input until runComTip reports 0.
            if (UtilAPI.isTip()) {
                if (UtilAPI.runComTip() == 0) {
                    UtilAPI.setIsTip(false);
                }
                return -1;
            }
            // clamp the typed level to the allowed maximum
            String text = BaseInput.getText("input_chatLimitLevel");
            // Clamps numeric input to the maximum, e.g. max 80 and typed 95 become "80"; empty or
            // non-numeric text leaves the shown value unchanged.
            if (!text.equals("") && BaseUtil.isDigital(text)) {
                main_inputLevel = BaseUtil.intValue(text) > main_limitLevelMax ? "" + main_limitLevelMax : text;
            }
            // A result of 0 means a pointer is being hit-tested; 2 means the current selection was
            // activated.
            int iRunButtonSelect = UtilAPI.runButtonSelect();
            if (iRunButtonSelect == 0) {
                main_selectIdx = -1;
                int length = setOptions_pos.length;
                if (length > 0) {
                    for (int i2 = 0; i2 < length; i2++) {
                        short[] sArr = setOptions_pos[i2];
                        // The checkbox hit area is padded 10 px above and below; a later match in
                        // the chain below overrides its index.
                        if (BaseInput.isPointerAction(1, sArr[0], sArr[1] - 10, sArr[2], sArr[3] + 20)) {
                            UtilAPI.initButtonSelect();
                            main_selectIdx = 105;
                        }
                    }
                }
                short[] sArr2 = main_inputLevel_posInfo;
                // The chain gives priority to the input box, then confirm, rule and return, so
                // only one index wins per frame.
                if (BaseInput.isPointerAction(1, sArr2[0], sArr2[1], sArr2[2], sArr2[3])) {
                    main_selectIdx = 101;
                    UtilAPI.initButtonSelect();
                } else {
                    short[] sArr3 = main_sureButton;
                    if (BaseInput.isPointerAction(1, sArr3[0], sArr3[1], sArr3[2], sArr3[3])) {
                        main_selectIdx = 102;
                        UtilAPI.initButtonSelect();
                    } else {
                        short[] sArr4 = main_directionButton;
                        if (BaseInput.isPointerAction(1, sArr4[0], sArr4[1], sArr4[2], sArr4[3])) {
                            main_selectIdx = 103;
                            UtilAPI.initButtonSelect();
                        } else {
                            short[] sArr5 = main_returnButton;
                            if (BaseInput.isPointerAction(1, sArr5[0], sArr5[1], sArr5[2], sArr5[3])) {
                                main_selectIdx = 104;
                                UtilAPI.initButtonSelect();
                            }
                        }
                    }
                }
            } else if (iRunButtonSelect == 2) {
                int i3 = main_selectIdx;
                if (i3 == 101) {
                    // Opens the text input whose contents are read back at the top of this branch
                    // on later frames; the first argument depends on the platform form.
                    BaseInput.showText(BaseExt.getCurPatForm() != 3 ? 0 : 1, "input_chatLimitLevel", SentenceExtraction.getSentenceByTitle(223, "di_\u7b49\u7ea7", (String[][]) null), main_inputLevel, 0, 1, 3, 1, false);
                } else if (i3 == 102) {
                    // Non-numeric text sends nothing and the screen stays in editing.
                    if (BaseUtil.isDigital(main_inputLevel)) {
                        // Level and filter are sent as the new settings, and main_status 1 then
                        // waits for respMailSet.
                        reqMailSet(1, BaseUtil.intValue(main_inputLevel), selectfilterVIPLevel);
                        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2404, "di_\u8054\u7f51\u8bf7\u6c42\u6570\u636e\u4e2d", (String[][]) null));
                        UtilAPI.setIsTip(false);
                        UtilAPI.setIsTimeoutRetip(false);
                        main_status = 1;
                    }
                } else if (i3 == 103) {
                    initRule(main_direction);
                    main_status = 2;
                } else {
                    if (i3 == 104) {
                        // Clears the input so a later visit starts from the server value.
                        BaseInput.clearText("input_chatLimitLevel");
                        BaseInput.clearState();
                        return 0;
                    }
                    if (i3 == 105) {
                        // toggle the VIP filter checkbox
                        if (selectfilterVIPLevel > 0) {
                            selectfilterVIPLevel = 0;
                        } else {
                            selectfilterVIPLevel = 1;
                        }
                        BaseInput.clearState();
                    }
                }
                // Any activation resets the selection so no button stays highlighted.
                main_selectIdx = -1;
                BaseInput.clearState();
            }
        } else if (i == 1) {
            // If the tip ends before a reply arrives, editing resumes with no settings changed.
            if (UtilAPI.runComTip() >= 0) {
                main_status = 0;
            } else if (respMailSetTime > 0) {
                if (reqMailSetResult >= 0) {
                    // On success the layout is rebuilt from the new values, resetting the typed
                    // level and selection; on failure the player's edits are kept.
                    initMain(limitLevel, limitLevel_max, direction);
                }
                UtilAPI.initFontTip(reqMailSetResultInfo);
                main_status = 0;
            }
        } else if (i == 2 && runRule() == 0) {
            main_status = 0;
        }
        return -1;
    }

    private static void drawMain() {
        int fontHeight = BasePaint.getFontHeight();
        UIHandler.drawComSecondUI((short) 12257);
        short[] sArr = main_box_pos;
        UtilAPI.drawBox(5, sArr[0], sArr[1], sArr[2], sArr[3]);
        short[] sArr2 = main_inputLevel_posInfo;
        short s = sArr2[0];
        short s2 = sArr2[1];
        short s3 = sArr2[2];
        short s4 = sArr2[3];
        UtilAPI.drawBox(2, s, s2, s3, s4);
        // Shows the typed level followed by a suffix sentence, centred in the input box.
        String strSentenceByTitle = main_inputLevel + SentenceExtraction.getSentenceByTitle(2699, "di_\u804a\u5929\u8fc7\u6ee4\u8bbe\u7f6e_\u514d\u6253\u6270", (String[][]) null);
        BasePaint.setColor(16777215);
        BasePaint.drawString(strSentenceByTitle, s + ((s3 - BasePaint.getStringWidth(strSentenceByTitle)) / 2), s2 + ((s4 - fontHeight) / 2), 0);
        BasePaint.setColor(65535);
        String strSentenceByTitle2 = SentenceExtraction.getSentenceByTitle(2700, "re_\u804a\u5929\u8bbe\u7f6e_\u8f93\u5165\u7b49\u7ea7", new String[][]{new String[]{"\u7b49\u7ea7", "" + main_limitLevel}});
        // The current saved level is drawn 10 px above the input box, in its own colour.
        BasePaint.drawString(strSentenceByTitle2, s + ((s3 - BasePaint.getStringWidth(strSentenceByTitle2)) / 2), (s2 - fontHeight) - 10, 0);
        String strSentenceByTitle3 = SentenceExtraction.getSentenceByTitle(2701, "re_\u804a\u5929\u8bbe\u7f6e_\u6700\u9ad8\u7b49\u7ea7", new String[][]{new String[]{"\u7b49\u7ea7", "" + main_limitLevelMax}});
        BasePaint.setColor(UIHandler.SysFontColor[2]);
        // The maximum-level line sits 10 px below the input box, and the explanation line one font
        // height plus 10 px lower.
        int i3 = (s4 + s2) + 10;
        BasePaint.drawString(strSentenceByTitle3, s + ((s3 - BasePaint.getStringWidth(strSentenceByTitle3)) / 2), i3, 0);
        String strSentenceByTitle4 = SentenceExtraction.getSentenceByTitle(2900, "di_\u8fc7\u6ee4VIP\u7b49\u7ea7\u8bf4\u660e", (String[][]) null);
        BasePaint.drawString(strSentenceByTitle4, s + ((s3 - BasePaint.getStringWidth(strSentenceByTitle4)) / 2), i3 + fontHeight + 10, 0);
        short[][] sArr3 = setOptions_pos;
        if (sArr3 != null) {
            int length = sArr3.length;
            if (length > 0) {
                int resWidth = BaseRes.getResWidth(1656, 0);
                int resHeight = BaseRes.getResHeight(1656, 0);
                BaseRes.getResWidth(1657, 0);
                int resHeight2 = BaseRes.getResHeight(1657, 0);
                BasePaint.setColor(16777215);
                for (int i4 = 0; i4 < length; i4++) {
                    short[] sArr4 = setOptions_pos[i4];
                    short s5 = sArr4[0];
                    short s6 = sArr4[1];
                    boolean z = selectfilterVIPLevel > 0;
                    BaseRes.drawPng(1656, (int) s5, (int) s6, 0);
                    if (z) {
                        // The check mark is drawn over the empty box, vertically centred against
                        // it, only when the filter is selected.
                        BaseRes.drawPng(1657, s5 + 1, s6 + ((resHeight - resHeight2) / 2), 0);
                    }
                    BasePaint.drawString(SentenceExtraction.getSentenceByTitle(2899, "re_\u804a\u5929\u8fc7\u6ee4VIP\u7b49\u7ea7", new String[][]{new String[]{"level", "" + filterVIPLevel}}), s5 + resWidth + 5, s6 + ((resHeight - fontHeight) / 2), 0);
                }
            }
        }
        short[] sArr5 = main_sureButton;
        // Each button is highlighted while its index is the current selection.
        UtilAPI.drawButton(sArr5[0], sArr5[1], sArr5[4], sArr5[2], 2570, main_selectIdx == 102);
        short[] sArr6 = main_directionButton;
        UtilAPI.drawButton(sArr6[0], sArr6[1], sArr6[4], sArr6[2], 2659, main_selectIdx == 103);
        short[] sArr7 = main_returnButton;
        UtilAPI.drawButton(sArr7[0], sArr7[1], sArr7[4], sArr7[2], 2547, main_selectIdx == 104);
        // Overlays are drawn last so the save tip or rule text covers the screen.
        int i5 = main_status;
        if (i5 == 1) {
            UtilAPI.drawComTip();
        } else if (i5 == 2) {
            drawRule();
        }
    }

    private static void initRule(String strHtml) {
        // Hands the rule text from the server to the shared illustration viewer.
        CountryManager.initIllu(strHtml);
    }

    private static int runRule() {
        // Returns 0 once the viewer closes, which sends runMain back to editing.
        if (CountryManager.runIllu() == 0) {
            return 0;
        }
        return -1;
    }

    private static void drawRule() {
        CountryManager.drawIllu(null, (short) 2659);
    }

    /**
     * Flag 0 queries the current settings; flag 1 also writes the level and filter as single
     * bytes, so only their low 8 bits are sent.
     */
    private static void reqMailSet(int flag, int limitLevel2, int filterVIPLevel2) {
        reqChatSetTime = BaseUtil.getCurTime();
        // Clearing the reply stamp makes both wait loops ignore any earlier reply.
        respMailSetTime = 0L;
        String str = "reqMailSet";
        BaseIO.openDos(str);
        BaseIO.writeByte(str, (byte) flag);
        if (flag == 1) {
            BaseIO.writeByte(str, (byte) limitLevel2);
            BaseIO.writeByte(str, (byte) filterVIPLevel2);
        }
        byte[] bArrDos2DataArray = BaseIO.dos2DataArray(str);
        BaseIO.closeDos(str);
        PacketBuffer.addSendPacket((short) 25225, bArrDos2DataArray);
    }

    /**
     * Fields must be read in the order the server writes them; on a negative result only the
     * result and message are read, so the earlier settings remain.
     */
    public static void respMailSet(String cmd) {
        respMailSetTime = BaseUtil.getCurTime();
        reqMailSetResult = BaseIO.readByte(cmd);
        reqMailSetResultInfo = BaseIO.readUTF(cmd);
        if (reqMailSetResult >= 0) {
            limitLevel = BaseIO.readByte(cmd);
            limitLevel_max = BaseIO.readByte(cmd);
            direction = BaseIO.readUTF(cmd);
            selectfilterVIPLevel = BaseIO.readByte(cmd);
            filterVIPLevel = BaseIO.readByte(cmd);
        }
    }
}
