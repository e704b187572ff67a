package valneRen.game;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.conn.PassportConn;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.RollField;

public class LoginNew {
    static byte PersonStatus;
    static int ChangeServiceResult;
    // -------------------------------------------------------------------------------
    // 激活码
    public static byte STATUS;
    public static byte activityACC_IDX;
    public static String activityACC_code;
    public static short[][] activityACC_btn;
    public static short[] activityACC_box;
    // 多账户列表
    static String[] multi_suffix;
    static String[] multi_name;
    static short[] multi_box;
    public static String multi_select_name;
    // begin界面
    public static short[] beginInto_words = new short[]{7143, 7144, 7145, 7146,
            7147, 7148, 7149, 7150};
    public static short[] Bak_background_Y;
    public static short[] beginInto_respon_rect = null;
    public static short[] beginInto_word_loc;
    static boolean isDrawSemp = false;
    public static short[][] channelBegin_btn;

    public static int runActivityAccount() {
        String str = BaseInput.getText("activityAcc");
        // Only a non-empty value that differs from the stored code replaces it, so an empty read
        // keeps the previous code.
        if (str != null && !str.equals("") && !str.equals(activityACC_code))
            activityACC_code = str;
        if (BaseInput.isPointerAction(1,
                activityACC_btn[0][0], activityACC_btn[0][1],
                activityACC_btn[0][2], activityACC_btn[0][3])) {
            BaseInput.showText("activityAcc",
                    SentenceExtraction.getSentenceByTitle(1541,
                            "di_标题激活码", null), activityACC_code, 0, 0,
                    32, 0, false);
        } else if (BaseInput.isPointerAction(1,
                activityACC_btn[1][0], activityACC_btn[1][1],
                activityACC_btn[1][2], activityACC_btn[1][3])) {
            // sure
            activityACC_IDX = 1;
            BaseInput.clearState();
            return activityAcc();
        } else if (BaseInput.isPointerAction(1,
                activityACC_btn[2][0], activityACC_btn[2][1],
                activityACC_btn[2][2], activityACC_btn[2][3])) {
            activityACC_IDX = 2;
            BaseInput.clearState();
            return 0;
        } else if (BaseInput.isSingleKeyPressed(65536)) {
            BaseInput.clearState();
            if (activityACC_IDX == 0) {
                BaseInput.showText("activityAcc",
                        SentenceExtraction.getSentenceByTitle(1541,
                                "di_标题激活码", null), activityACC_code, 0,
                        0, 32, 0, false);
            } else if (activityACC_IDX == 1) {
                return activityAcc();
            } else if (activityACC_IDX == 2) {
                return 0;
            }
        } else if (BaseInput.isSingleKeyPressed(1)) {
            if (activityACC_IDX == 0)
                activityACC_IDX = 2;
            else
                activityACC_IDX--;
        } else if (BaseInput.isSingleKeyPressed(2)) {
            if (activityACC_IDX == 2)
                activityACC_IDX = 0;
            else
                activityACC_IDX++;
        } else if (BaseInput.isSingleKeyPressed(131072)) {
            BaseInput.clearState();
            return activityAcc();
        } else if (BaseInput.isSingleKeyPressed(262144)) {
            BaseInput.clearState();
            return 0;
        }
        BaseInput.clearState();
        // -1 means stay on this screen; 0 means cancelled; activityAcc returns 1 once a request is
        // sent, or -1 when the code is empty.
        return -1;
    }

    public static int activityAcc() {
        // An empty code only shows a tip and sends no request.
        if (activityACC_code == null || activityACC_code.equals("")) {
            UtilAPI.initNewComTip(
                    (byte) 0,
                    SentenceExtraction.getSentenceByTitle(1520,
                            "di_提示激活码空", null), (byte) 0);
            return -1;
        } else {
            // The request is sent before the waiting tip is shown, and 1 is returned so the caller
            // waits for the reply.
            Login.reqCodeLogin(activityACC_code, false);
            UtilAPI.initNewComTip(
                    (byte) 1,
                    SentenceExtraction.getSentenceByTitle(1445,
                            "di_激活码", null)
                            + activityACC_code
                            + "\n"
                            + SentenceExtraction.getSentenceByTitle(1446,
                                    "di_正在激活", null), (byte) 0);
        }
        return 1;
    }

    public static void destroyActivityAccount() {
        activityACC_btn = null;
        activityACC_box = null;

        RollField.destroy("activityAcc");

    }

    public static void drawActivityAccount() {

        // The box is drawn one button height below the top of activityACC_box and made shorter by
        // the same amount.
        int y = activityACC_box[1] + UtilAPI.getButtonHeight(9);

        UtilAPI.drawBox(14, activityACC_box[0], y, activityACC_box[2],
                activityACC_box[3] - UtilAPI.getButtonHeight(9));
        y += 5;

        String sentence = SentenceExtraction.getSentenceByTitle(1444,
                "di_您的激活码", null);
        UtilAPI.drawStokeTextRect(sentence, activityACC_box[0] + 5, y,
                activityACC_box[0] + 5, y, activityACC_box[2],
                activityACC_box[3], UIHandler.SysFontColor[0], 0);

        // draw button
        UtilAPI.drawButton(activityACC_btn[1][0], activityACC_btn[1][1], 28,
                activityACC_btn[1][2], 3818, activityACC_IDX == 1);
        UtilAPI.drawButton(activityACC_btn[2][0], activityACC_btn[2][1], 28,
                activityACC_btn[2][2], 2547, activityACC_IDX == 2);

        // draw account
        UtilAPI.drawButton(activityACC_btn[0][0], activityACC_btn[0][1], 31,
                activityACC_btn[0][2], "", activityACC_IDX == 0);
        UtilAPI.drawBox(5, activityACC_btn[0][0], activityACC_btn[0][1],
                activityACC_btn[0][2], activityACC_btn[0][3]);

        RollField.draw("activityAcc", activityACC_code,
                activityACC_btn[0][0] + 5, activityACC_btn[0][1]
                        + (activityACC_btn[0][3] - UIHandler.FontH) / 2,
                activityACC_btn[0][2],
                BasePaint.getStringWidth(activityACC_code) >= activityACC_btn[0][2] - 10,
                UIHandler.SysFontColor[0]);

        // draw box around the selected item
        UtilAPI.drawBox(3, activityACC_btn[activityACC_IDX][0] - 2,
                activityACC_btn[activityACC_IDX][1] - 2,
                activityACC_btn[activityACC_IDX][2] + 4,
                activityACC_btn[activityACC_IDX][3] + 4);

    }

    /**
     * ChangeServiceResult is kept so that answering "no" to the cancel prompt can rebuild the same
     * screen.
     */
    static void initPersonChangeSMain(String serverInfo, int result, int serverStatus) {
        ChangeServiceResult = result;
        initPersonChange(serverInfo, result, serverStatus);
        PersonStatus = 1;
    }

    static int runPersonChangeSMain() {
        if (UtilAPI.isTip) {
            if (UtilAPI.runNewComTip() >= 0) {
                UtilAPI.setIsTip(false);
                initLoginMain();
                // Closing any pending tip returns to the login main screen, whatever PersonStatus
                // is.
                STATUS = 4;
            } else
                return -1;
        } else {
            if (PersonStatus == 1) {
                int status = runPersonChange();
                if (status == 0) {
                    UtilAPI.initNewComTip(
                            (byte) 2,
                            SentenceExtraction.getSentenceByTitle(1747,
                                    "di_提示确定要取消转服", null), (byte) 0);
                    UtilAPI.SetCommonlistSel(1);
                    PersonStatus = 2;
                } else if (status == 1) {
                    STATUS = 5;
                    initChooseService();
                } else
                    return -1;
            } else if (PersonStatus == 2) {
                int status = UtilAPI.runNewComTip();
                // Confirming the cancel sends the request and shows a waiting tip, but
                // PersonStatus stays 2.
                if (status == 0) { // yes
                    PersonShiftServer.cancelShiftServer();
                    UtilAPI.initNewComTip((byte) 1, SentenceExtraction
                            .getSentenceByTitle(1613, "di_联网取消转服", null),
                            (byte) 0);
                } else if (status == 1) { // no
                    // Calling initPersonChangeSMain already sets PersonStatus to 1.
                    initPersonChangeSMain(PersonShiftServer.shiftserverinfo, ChangeServiceResult, 0);
                    PersonStatus = 1;
                } else {
                    return -1;
                }
            } else if (PersonStatus == 3) {
                int status = UtilAPI.runNewComTip();
                if (status == 0) { // yes
                    setReqBaseInfoExport((byte) 0);
                    UtilAPI.initNewComTip((byte) 1, SentenceExtraction
                            .getSentenceByTitle(1468, "di_联网角色信息", null),
                            (byte) 0);
                    reqLoginBaseinfo(PassportConn.getCurPassportUId(),
                            PassportConn.getCurPassportSessionId(),
                            Properties.getChannelNum());
                } else if (status == 1) {

                    // Declining here goes back to the screen the shift-server request came from: 0
                    // is the login main screen and 1 is the begin screen.
                    if (PersonShiftServer.getReqExport() == 0) {
                        STATUS = 4;
                        initLoginMain();
                    } else if (PersonShiftServer.getReqExport() == 1) {
                        STATUS = 1;
                        initBeginMain();
                    } else
                        return -1;
                } else
                    return -1;
            } else if (PersonStatus == 4) {
                int status = UtilAPI.runNewComTip();
                if (status == 0) { // yes
                    PersonShiftServer.reqShiftserverInfo();
                    UtilAPI.initNewComTip((byte) 1, SentenceExtraction
                            .getSentenceByTitle(1750, "di_提示请求转服信", null),
                            (byte) 0);
                } else
                    return -1;
            } else
                return -1;

        }
        // Every path returns -1; this method reports its progress only by changing STATUS and
        // PersonStatus.
        return -1;
    }

    static void drawPersonChangeSMain() {
        // 画背景，其实就是画一个遮罩
        if (isDrawSemp)
            BasePaint.fillAlphaRect(0, 60, 0, 0, BaseUtil.getScreenW(),
                    BaseUtil.getScreenH());
        if (PersonStatus == 1)
            drawPersonChange();
        else if (PersonStatus == 2)
            UtilAPI.drawNewComTip();
        else if (PersonStatus == 3)
            UtilAPI.drawNewComTip();
        else if (PersonStatus == 4)
            UtilAPI.drawNewComTip();
        if (UtilAPI.isTip) {
            BasePaint.fillAlphaRect(0, 30, 0, 0, BaseUtil.getScreenW(),
                    BaseUtil.getScreenH());
            UtilAPI.drawNewComTip();
        }

    }

    static void initPersonChange(String contain, int statusNow, int initStatus) {
        isDrawSemp = true;
        // A negative initStatus skips the tip setup, while isDrawSemp is still turned on.
        if (initStatus >= 0) {
            if (statusNow == 0) { // ok
                UtilAPI.initNewTip(
                        contain,
                        new String[] { "cancel_changeservice",
                                UtilAPI.tipCommandReturn },
                        new short[] { 3611, 2547 }, new String[] { "取消转服",
                                "" }, 0);
            } else if (statusNow == 1) { // message
                // A message or a failed connection both show a tip and switch to the login main
                // screen.
                UtilAPI.initNewComTip((byte) 0, contain, (byte) 0);
                STATUS = 4;
                initLoginMain();
            } else { // connect failed
                UtilAPI.initNewComTip((byte) 0, contain, (byte) 0);
                STATUS = 4;
                initLoginMain();
            }
        }
    }

    static int runPersonChange() {
        return UtilAPI.runComTip();
    }

    static void drawPersonChange() {
        UtilAPI.drawNewComTip();
    }
    public static void initChannelBegin() {   
        initBeginInto();
        // This replaces the eight-word list that initBeginInto may have used with a six-word list,
        // so the begin words are set again on every call.
        beginInto_words = new short[] { 7143, 7144, 7147, 7148, 7149, 7150 };
        int by_ht = BaseRes.getResHeight(6783, 0);
        // The response rectangle begins one resource-6783 height above the first word location and
        // is three such heights tall.
        beginInto_respon_rect = new short[] {
                beginInto_word_loc[0],
                (short) (beginInto_word_loc[1] - by_ht ),
                (short) BaseRes.getResWidth(6783, 0),
                (short) (BaseRes.getResHeight(6783, 0) * 3) };
        channelBegin_btn = new short[4][];
        int btn0_w = BaseRes.getResWidth(6302, 0);
        // Button 0 is centred on the screen; buttons 3, 2 and 1 are stacked upward from
        // Bak_background_Y[1] with a 5 pixel gap each. With btn_h = 40 and Bak_background_Y[1] =
        // 600, their tops are 555, 510 and 465.
        int btn0_h = BaseRes.getResHeight(6302, 0);
        int btn_w = BaseRes.getResWidth(6077, 0);
        int btn_h = BaseRes.getResHeight(6077, 0);
        channelBegin_btn[0] = new short[] {
                (short)((UIHandler.SCREEN_W - btn0_w)/2),
                (short)((UIHandler.SCREEN_H - btn0_h)/2),
                (short)btn0_w,
                (short)btn0_h
        };

        channelBegin_btn[3] = new short[] {
                (short)(UIHandler.SCREEN_W - btn_w),
                (short)(Bak_background_Y[1] - btn_h - 5),
                (short)btn_w,
                (short)btn_h
        };
        channelBegin_btn[2] = new short[] {
                (short)(UIHandler.SCREEN_W - btn_w),
                (short)(Bak_background_Y[1] - btn_h * 2 - 10),
                (short)btn_w,
                (short)btn_h
        };
        channelBegin_btn[1] = new short[] {
                (short)(UIHandler.SCREEN_W - btn_w),
                (short)(Bak_background_Y[1] - btn_h * 3 - 15),
                (short)btn_w,
                (short)btn_h
        };
    }

    public static int runChannelBegin() {

        // The begin screen's own result is checked first, so a 0 from it returns 3 before any
        // channel button is tested.
        if (runBeginInto() == 0) {
            return 3;
        } else if (BaseInput.isPointerAction(1, channelBegin_btn[0][0], channelBegin_btn[0][1],
                channelBegin_btn[0][2], channelBegin_btn[0][3])) {
            BaseInput.clearState();
            return 3;
         } else if (BaseInput.isPointerAction(1, channelBegin_btn[1][0], channelBegin_btn[1][1],
                channelBegin_btn[1][2], channelBegin_btn[1][3])) {
            BaseInput.clearState();
            return 6;
        } else  if (BaseInput.isPointerAction(1, channelBegin_btn[2][0], channelBegin_btn[2][1],
                    channelBegin_btn[2][2], channelBegin_btn[2][3])) {
                BaseInput.clearState();
                return 7;
        } else  if (BaseInput.isPointerAction(1, channelBegin_btn[3][0], channelBegin_btn[3][1],
                channelBegin_btn[3][2], channelBegin_btn[3][3])) {
            BaseInput.clearState();
            String second_id = Properties.getChannelSecondId();
            // For these channel ids button 3 is not drawn, so a tap on its area yields -1 instead
            // of 8. This test must stay the same as the one in drawChannelBegin.
            if(Properties.getChannelId().startsWith("appstoreTX") ||
                    second_id.equals("appstoreUCZBIOS") || 
                    second_id.startsWith("appstoreAppFame") ||
                    second_id.startsWith("facebookios")
                    ){
                    return -1;
            }
            BaseUtil.println("dianjidianjidianji");
            return 8;
        }
        return -1;
    }

    public static void drawChannelBegin() {
        drawBeginInto();
        BaseRes.drawPng(6077, channelBegin_btn[1][0], channelBegin_btn[1][1], 0);
        BaseRes.drawPng(6079, channelBegin_btn[2][0], channelBegin_btn[2][1], 0);

        String second_id = Properties.getChannelSecondId();
        // This is the same channel test as in runChannelBegin; button 3 is hidden for the same
        // channels whose tap is ignored.
        if(Properties.getChannelId().startsWith("appstoreTX") ||
                second_id.equals("appstoreUCZBIOS") || 
                second_id.startsWith("appstoreAppFame") ||
                second_id.startsWith("facebookios")
                ){
                return;
        }
        BaseRes.drawPng(6078, channelBegin_btn[3][0], channelBegin_btn[3][1], 0);
    }

    public static void initMultiAcountList(){
        int buttonHeight = UtilAPI.getButtonHeight(28);
        // The height is the button row plus 15 pixels plus 45 per name. For 3 names and a 30 pixel
        // button that is 30 + 15 + 135 = 180.
        int h = buttonHeight + 15 + multi_name.length * 45;
        multi_box = new short[]{(short)((UIHandler.SCREEN_W - 150)/2),(short)((UIHandler.SCREEN_H - h)/2),150,(short)h};
        // The old group is destroyed first so that a rebuilt list does not keep entries for names
        // that are no longer present.
        CommandList.destroy("suffixlist", true);
        Command.newCmd("suffixlist_return", 28, 2547, 2547, "", 50);
        for(int i = 0; i < multi_name.length;i++){
            Command.newCmd("suffixlist_" + multi_name[i], 28, -1, -1, "", 140);
        }
        // Commands are added only when newCmdGroup returns 0; on any other result the group keeps
        // whatever commands it already had.
        if(CommandList.newCmdGroup("suffixlist") == 0){
            for(int i = 0; i < multi_name.length;i++){
                CommandList.addGroupCmd("suffixlist", "suffixlist_" + multi_name[i], multi_box[0], multi_box[1] + 5+i*45);
            }
            CommandList.addGroupCmd("suffixlist", "suffixlist_return", multi_box[0] + multi_box[2] - 5 - 50, multi_box[1] + multi_box[3] - buttonHeight - 5);
        }
    }

    public static int runMultiAcountList(){
        String ret = CommandList.run("suffixlist", 3);
        // Only a result ending in "2" counts as a selection. The return command is added last in
        // initMultiAcountList, so the last index means back; any lower index matches multi_suffix
        // and multi_name.
        if(ret.endsWith("2")){
            int sel = CommandList.getSelectIdx("suffixlist");
            // The return command is the last one in the group, so its index is the command count
            // minus one.
            if(sel == CommandList.getCmdNum("suffixlist") - 1){//按到return
                return 0;
            }
            setAccountSuffix(multi_suffix[sel]);
            setMultiSelectName(multi_name[sel]);
            return 1;
        }
        return -1;
    }

    public static void drawMultiAcountList(){
        drawMultiAcountBegin();
        int sel = CommandList.getSelectIdx("suffixlist");
        UtilAPI.drawBox(14, multi_box[0], multi_box[1], multi_box[2], multi_box[3]);
        int x = multi_box[0]+5, y = multi_box[1]+5;
        // Rows are drawn 40 pixels apart, while the command hit areas in initMultiAcountList are
        // 45 pixels apart, so the drawn rows and touch rows drift apart as the list grows.
        for(int i = 0; i < multi_name.length; i++){
            UtilAPI.drawBox(15, x, y, multi_box[2] - 10, 35);
            if(sel == i){
                UtilAPI.drawBox(16, x, y, multi_box[2] - 10, 35);
            }
            UtilAPI.drawStokeText(multi_name[i],x + (multi_box[2] - 10 - BasePaint.getStringWidth(multi_name[i])) / 2 ,
                                  y +(40 - UIHandler.FontH)/2,UIHandler.SysFontColor[0],0,0);
            y += 40;
        }
        // 返回 
        int h = UtilAPI.getButtonHeight(28);
        UtilAPI.drawButton(multi_box[0] + multi_box[2] - 5 - 50, multi_box[1] + multi_box[3] - h - 5, 28, 50, 2547, sel == CommandList.getCmdNum("suffixlist") - 1 );
    }

    public static void setMultiSelectName(String name){
        multi_select_name = name;
    }
}
