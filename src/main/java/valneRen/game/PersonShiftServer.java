/*
 * Runs a personal server-transfer screen as a state machine keyed on the static `status` byte.
 * `init` opens the main menu, and `run` and `draw` are called every frame and dispatch on
 * `status`. The `req*` methods queue outgoing packets, and the `resp*` methods parse server
 * replies, set `status` and open tips. The normal path is main menu, operate menu, eligibility
 * reply, server list, confirm, commit, success, info request, then the shifting countdown, with
 * cancel and re-login branches. Shared state includes `shiftSer_idx` (positions into
 * `Login.targetKey[2]`), the chosen server, the countdown fields and the character id used for
 * cancelling.
 */
package valneRen.game;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;

import valneRen.PageMain;
import valneRen.conn.PacketBuffer;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;

/**
 * @Description 个人转服模块
 */
public class PersonShiftServer {
    /**
     * Holds one of the `status_` constants. `run` and `draw` treat every value at or above
     * `status_restart` (10, 11, 12) as one group, so new states must keep that ordering.
     */
    public static byte status;

    public static final int status_switchaccount = -1;
    public static final int status_mainmenu = 0;
    public static final int status_operateMenu = 1;
    public static final int status_shiftIllustrate = 2;
    public static final int status_serverList = 3;
    public static final int status_passage = 4;
    public static final int status_shiftConfirm = 5;
    public static final int status_canShift = 6;
    public static final int status_shiftSUC = 9;
    public static final int status_restart = 10;
    public static final int status_shifting = 11;
    public static final int status_shiftCancel = 12;

	/**
	 * Also called by `run` when the operate menu returns 0, so going back always rebuilds the main
	 * menu commands from scratch.
	 */
	public static void init(){
        status = status_mainmenu;
        initMainMenu();
        initJudgeUIlevel();
        UIHandler.setSecondUIIsAlpha(false);
	}

    /**
     * 客户端UI等级为1时，将LoginNew的服务器信息同步到Login
     */
    static void initJudgeUIlevel() {
        // The fields are assigned, not copied element by element, so afterwards `Login` and
        // `LoginNew` refer to the same arrays. Later code that reads `Login.targetKey[2]`,
        // `targetName[2]` or `targetStatus[2]` then works on either login path.
        if (GameManager.getClientUiLevel() == 1) {
            Login.targetTypeID = LoginNew.targetTypeID;
            Login.targetTypeName = LoginNew.targetTypeName;
            Login.targetTypeStat = LoginNew.targetTypeStat;
            Login.targetId = LoginNew.targetId;
            Login.targetKey = LoginNew.targetKey;
            Login.targetName = LoginNew.targetName;
            Login.targetURL = LoginNew.targetURL;
            Login.targetStatus = LoginNew.targetStatus;
            Login.miniClientVersion = LoginNew.miniClientVersion;
            Login.lastClientVersion = LoginNew.lastClientVersion;
            Login.clientUpdateURL = LoginNew.clientUpdateURL;
            Login.clientType=LoginNew.clientType;

            Login.resourceURL = LoginNew.resourceURL;
            Login.resPaths = LoginNew.resPaths;
            Login.serverVersion = LoginNew.serverVersion;
        }
    }

    /**
     * 正在转服
     */
    public static void initShifting(int serverType, String tip){
        // A `serverType` other than 0 or 1 only changes `status` and builds no tip.
        status = status_shifting;
        // Type 0 offers a "cancel_shift" command beside the return command; `run` recognises it by
        // that name through `getNormalTipCmd`.
        if(serverType == 0)
            UtilAPI.initTip(tip
                , new String[]{"cancel_shift", UtilAPI.tipCommandReturn}, new short[]{3611, 2547}
                , new String[]{"取消转服", ""}, 0);
        else if(serverType == 1) {
            UtilAPI.initComTip(tip);
            // Type 1 gets a plain tip with no cancel command. Clearing the tip flag makes `run`
            // skip its generic tip branch, so the tip is driven by the `status_shifting` branch
            // instead.
            UtilAPI.setIsTip(false);
        }
    }

    /**
     * Returns 0 to leave this module and -1 to stay. A pending generic tip (`isTip`) takes
     * priority over every status and absorbs input until `runComTip` yields a non-negative choice.
     */
    public static int run(){
        if(UtilAPI.isTip()){
            int tipRet = UtilAPI.runComTip();
            if(tipRet >= 0){
                UtilAPI.setIsTip(false);
            }
        }else{
            if(status == status_mainmenu){
                if(runMainMenu() == 0)
                    return 0;
            }else if(status == status_switchaccount){//切换帐号(需要弹出提示，清空登陆信息包的信息)
                // Choice 0 wipes the passport data and `LoginNew`, then exits the game; choice 1
                // goes back to the main menu. Negative results keep the tip open.
                int ret = UtilAPI.runComTip();
                if(ret == 0){
                    Login.destroyPassportInfo();
                    LoginNew.destory();
                    PageMain.exitGame();
                }else if(ret == 1){
                    status = status_mainmenu;
                }
            }else if(status == status_operateMenu){
                if(runOperateMenu() == 0){
                    //返回重新进入主菜单
                    init();
                }
            }else if(status == status_shiftIllustrate){
                if(UIHandler.runIllu() == 0)
                    status = status_operateMenu;
            }else if(status == status_canShift){
                // This tip is opened by `respShiftServerCanMove` when the server allows a
                // transfer. Choice 0 builds the server list from `shiftSer_idx`.
                int tipRet = UtilAPI.runComTip();
                if(tipRet == 0){
                    status = status_serverList;
                    initServerList();
                }else if(tipRet == 1){
                    status = status_operateMenu;
                }
            }else if(status == status_serverList){
                if(runServerList() == 0)
                    status = status_operateMenu;
            }else if(status == status_shiftConfirm){
                int tipRet = UtilAPI.runComTip();
                if(tipRet == 0){
                    // Sends the server picked in `runServerList`. Status goes back to the list,
                    // and `respShiftserverCommit` decides whether to advance to `status_shiftSUC`.
                    reqShiftserverCommit(sel_serverID, sel_serverName);
                    UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1733, "di_提示提交转服", null));
                    status = status_serverList;
                }else if(tipRet == 1){
                    status = status_serverList;
                }
            }else if(status == status_shiftSUC){
                int tipRet = UtilAPI.runComTip();
                if(tipRet >= 0){
                    // After the success tip is dismissed, the game is exited and transfer info is
                    // requested. `respShiftserverInfo` then sets up the shifting screen.
                    PageMain.exitGame();
                    reqShiftserverInfo();
                    UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1750, "di_提示请求转服信", null));
                }
            }else if(status >= status_restart){
                // Counts down by the milliseconds elapsed since `curTime`. For example, with
                // `remainTime` 5000 and `curTime` 1000, a frame at 1400 leaves 4600 and moves
                // `curTime` to 1400. Once it reaches zero or below, the tip is shown and 0 is
                // returned once; later frames skip the decrement.
                if(remainTime > 0){
                    long crtTime = PageMain.getCurTime();
                    remainTime -= crtTime-curTime;
                    curTime = PageMain.getCurTime();
                    if(remainTime <= 0){
                        UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1753, "di_提示角色数据正转入他服", null));
                        return 0;
                    }
                }

                if(status == status_shifting){
                    int ret = UtilAPI.runComTip();
                    // Picking the cancel command asks for confirmation; any other non-negative
                    // choice sets `PageMain` status 4.
                    if (UtilAPI.getNormalTipCmd(ret).equals("cancel_shift")) {
                        UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(1747, "di_提示确定要取消转服", null), 0);
						status = status_shiftCancel;
					}else{
                        if(ret >= 0){
                            PageMain.setStatus(4);
                        }
                    }
                }else if(status == status_shiftCancel){
					int ret = UtilAPI.runComTip();
					// Choice 0 sends the stored character id and waits for
					// `cancelShiftServerResult`. Choice 1 rebuilds the type-0 shifting tip from
					// the saved `shiftserverinfo`, so the cancel command is offered again.
					if (ret == 0) {
						cancelShiftServer();
                        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1613, "di_联网取消转服", null));
						status = status_shifting;
					} else if (ret == 1){
                        initShifting(0, shiftserverinfo);
                    }
				}else if(status == status_restart){
                    // Reached only when `cancelShiftServerResult` reports success outside UI level
                    // 1. Choice 0 logs in again, and both choices set `PageMain` status 4.
                    int ret = UtilAPI.runComTip();
                    if(ret == 0){
                        Login.login();
                        UtilAPI.initComConnectTip("登陆中...");
                        PageMain.setStatus(4);
                    }else if(ret == 1){
                        PageMain.setStatus(4);
                    }
                }
            }
        }

        return -1;
    }

    /**
     * Mirrors the dispatch in `run`. The generic tip is drawn last so it lies over whatever the
     * current status drew.
     */
    public static void draw(){
        UIHandler.drawBakBufImage();

        if(UIHandler.getClientUiLimite() == 0 && GameManager.getClientUiLevel() == 1){
            BasePaint.fillAlphaRect(UIHandler.DrawAlphValue[2][0], UIHandler.DrawAlphValue[2][1], 0, 0, UIHandler.SCREEN_W, UIHandler.SCREEN_H);
        }

        if(status == status_mainmenu){
            drawMainMenu();
        }else if(status == status_switchaccount){//切换帐号
            UtilAPI.drawComTip();
        }else if(status == status_operateMenu){
            drawOperateMenu(true);
        }else if(status == status_shiftIllustrate){
            UIHandler.drawIllu();
        }else if(status == status_canShift){
            UtilAPI.drawComTip();
        }else if(status == status_serverList){
            drawServerList();
        }else if(status == status_shiftConfirm){
            UtilAPI.drawComTip();
        }else if(status == status_shiftSUC){
            UtilAPI.drawComTip();
        }else if(status >= status_restart){
            // For the post-commit states, the login screen is painted underneath their tip.
            Login.draw();
            if(status == status_shifting){
                UtilAPI.drawComTip();
            }else if(status == status_shiftCancel){
                UtilAPI.drawComTip();
            }else if(status == status_restart){
                UtilAPI.drawComTip();
            }
        }
        if(UtilAPI.isTip()){
            UtilAPI.setTipIsAlph(false);
            UtilAPI.drawComTip();
        }
    }

    //主界面
    public static void initMainMenu(){
        // Destroying the group first keeps repeated `init` calls from stacking commands. The add
        // order fixes the selection indices `runMainMenu` tests: 0 switch, 1 free transfer, 2
        // return.
        CommandList.destroy("shiftMainmenu", true);

        Command.newCmd("shiftMainmenu" + "switch", 22, 3667, 3667, "切换帐号", UtilAPI.ComSecondUI_W / 2);
        Command.newCmd("shiftMainmenu" + "freeServer", 22, 3606, 3606, "自由转服", UtilAPI.ComSecondUI_W / 2);
        Command.newCmd("shiftMainmenu" + "return", 8, 2547, 2547, "", UIHandler.BW);

        int boxHeight = UtilAPI.getButtonHeight(7)*2 + UtilAPI.getButtonHeight(8) + 30;
        // Centres the button box vertically. For example, `SCREEN_H` 320 with `boxHeight` 120
        // gives `boxY` 100, so the first button sits at 115.
        int boxY = (UIHandler.SCREEN_H - boxHeight)/2;

        // Commands are added only when `newCmdGroup` returns 0.
        if(CommandList.newCmdGroup("shiftMainmenu")==0){
            CommandList.addGroupCmd("shiftMainmenu", "shiftMainmenu" + "switch", (UIHandler.SCREEN_W-UtilAPI.ComSecondUI_W / 2)/2, boxY + 15);
            CommandList.addGroupCmd("shiftMainmenu", "shiftMainmenu" + "freeServer", (UIHandler.SCREEN_W-UtilAPI.ComSecondUI_W / 2)/2, boxY + 20 + UtilAPI.getButtonHeight(22));
            CommandList.addGroupCmd("shiftMainmenu", "shiftMainmenu" + "return", UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W * 9 / 10 - 5 - UIHandler.BW, boxY + 25 + UtilAPI.getButtonHeight(22)*2);
        }
    }

    public static int runMainMenu(){
        // A single press of input 262144 leaves the menu. Input state is cleared so the same press
        // is not seen again next frame.
        if(BaseInput.isSingleKeyPressed(262144)){
            BaseInput.clearState();
            return 0;
        }
        String comStr = CommandList.run("shiftMainmenu", 3);
        // A result string ending in "2" is treated as activation, and the group's selected index
        // then chooses the action.
        if (comStr.endsWith("2")) {
            byte comItemIndex = CommandList.getSelectIdx("shiftMainmenu");
            if (comItemIndex == 0) {//切换帐号
                UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(1755, "di_提示返回重登录", null), 0);
                status = status_switchaccount;
            } else if (comItemIndex == 1) {//自由转服
                initOperateMenu();
                status = status_operateMenu;
            } else if (comItemIndex == 2) {
                return 0;
            }
        }
        
        return -1;
    }

    public static void drawMainMenu(){
        int boxHeight = UtilAPI.getButtonHeight(22)*2 + UtilAPI.getButtonHeight(8) + 30;
        int boxY = (UIHandler.SCREEN_H - boxHeight)/2;
        // The box is four fifths of the second-UI width and starts one tenth in, so it is centred
        // inside that panel.
        UtilAPI.drawBox(4, UtilAPI.ComSecondUI_X + (UtilAPI.ComSecondUI_W/10), boxY, (UtilAPI.ComSecondUI_W*4/5), boxHeight);
        CommandList.draw("shiftMainmenu", true, true);
    }

    //自由转服
    public static short operateMenu_boxH;
    /**
     * Builds four commands whose add order gives the indices `runOperateMenu` uses: 0 rules, 1
     * process, 2 transfer, 3 return. It also stores `operateMenu_boxH` so `drawOperateMenu` draws
     * the intro box at the height used for layout here.
     */
    public static void initOperateMenu(){
        CommandList.destroy("shiftOperatemenu", true);

        Command.newCmd("shiftOperatemenu" + "rule", 9, 3604, 3604, "转服规则", UtilAPI.ComSecondUI_W / 2);//转服规则
        Command.newCmd("shiftOperatemenu" + "process", 9, 3605, 3605, "转服流程", UtilAPI.ComSecondUI_W / 2);//转服流程
        Command.newCmd("shiftOperatemenu" + "shift", 8, 3612, 3612, "转服", UIHandler.BW);//转服
        Command.newCmd("shiftOperatemenu" + "return", 8, 2547, 2547, "返回", UIHandler.BW);//返回

        String strTemp = SentenceExtraction.getSentenceByTitle(1729, "di_提示转服功能", null);
        // The intro sentence is wrapped to the panel width minus 20, with 10 added for padding.
        operateMenu_boxH = (short)(UtilAPI.getStringInRectHeight(strTemp, UtilAPI.ComSecondUI_W-20) + 10);

        // Splits the leftover content height into three equal gaps around the two upper buttons.
        // For example, a content height of 400, box 100, `BH` 30 and two 40-pixel buttons give
        // (400-100-30-10-80)/3 = 60.
        int buttonGap = (UtilAPI.ComSecondUI_CONTENT_H - operateMenu_boxH - UIHandler.BH - 10 - UtilAPI.getButtonHeight(9)*2)/3;
        int posY = UtilAPI.ComSecondUI_CONTENT_Y + 5 + operateMenu_boxH;

        if(CommandList.newCmdGroup("shiftOperatemenu")==0){
            CommandList.addGroupCmd("shiftOperatemenu", "shiftOperatemenu" + "rule", (UIHandler.SCREEN_W-UtilAPI.ComSecondUI_W / 2)/2, posY + buttonGap);
            CommandList.addGroupCmd("shiftOperatemenu", "shiftOperatemenu" + "process", (UIHandler.SCREEN_W-UtilAPI.ComSecondUI_W / 2)/2, posY + buttonGap*2+UtilAPI.getButtonHeight(9));//转服流程
            // The transfer and return buttons share the bottom row, inset 5 pixels from the left
            // and right panel edges.
            int tempY = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - UtilAPI.getButtonHeight(8);
            CommandList.addGroupCmd("shiftOperatemenu", "shiftOperatemenu" + "shift", UtilAPI.ComSecondUI_X + 5, tempY);//转服
            CommandList.addGroupCmd("shiftOperatemenu", "shiftOperatemenu" + "return", UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - UIHandler.BW, tempY);//返回
        }
    }

    public static int runOperateMenu(){
        if(BaseInput.isSingleKeyPressed(262144)){
            BaseInput.clearState();
            return 0;
        }

        String comStr = CommandList.run("shiftOperatemenu", 3);
        if (comStr.endsWith("2")) {
            byte comItemIndex = CommandList.getSelectIdx("shiftOperatemenu");
            if(comItemIndex == 0){//转服规则
                status = status_shiftIllustrate;
				// Texts are cached in `shiftServer_illu`, with index 1 for rules and 0 for
				// process. Without a cached text, a waiting sentence is shown and a request is
				// sent; `respShiftServerIllu` replaces the illustration when the reply arrives.
				if(shiftServer_illu == null || shiftServer_illu[1] == null || shiftServer_illu[1].equals("")){
                    UIHandler.initIllu(SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null), (short)3608, null, 0);
                    reqShiftServerIllu(1);
				}else{
                    UIHandler.initIllu(shiftServer_illu[1], (short)3608, null, 0);
                }
            }else if(comItemIndex == 1){//转服流程
                status = status_shiftIllustrate;
                if(shiftServer_illu == null || shiftServer_illu[0] == null || shiftServer_illu[0].equals("")) {
                    UIHandler.initIllu(SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null), (short)3609, null, 0);
                    reqShiftServerIllu(0);
                }else
                    UIHandler.initIllu(shiftServer_illu[0], (short)3609, null, 0);
            }else if(comItemIndex == 2){//转服
				// Status stays on the operate menu until `respShiftServerCanMove` answers with
				// either `status_canShift` or a message tip.
				reqShiftServerCanMove();
                UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1749, "di_提示请转服资格", null));
			}else if(comItemIndex == 3){//返回
                UIHandler.fillAlphaRect(1714690, 80, UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y, UtilAPI.ComSecondUI_W, UtilAPI.ComSecondUI_H);
                return 0;
            }
        }

        return -1;
    }

    public static void drawOperateMenu(boolean isHighLight){
        UIHandler.drawComSecondUI((short)3610);
        int posY = UtilAPI.ComSecondUI_CONTENT_Y + 5;
        UtilAPI.drawBox(5, UtilAPI.ComSecondUI_X + 5, posY, UtilAPI.ComSecondUI_W - 10, operateMenu_boxH);

        String strTemp1 = SentenceExtraction.getSentenceByTitle(1729, "di_提示转服功能", null);
        String strTemp2 = SentenceExtraction.getSentenceByTitle(1770, "di_标题使用", null);
        // The x given as the text's first position is shifted right by the pixel width of sentence
        // 1770.
        int red_String_posX = UtilAPI.ComSecondUI_X + 10 + BasePaint.getStringWidth(strTemp2);
        UtilAPI.drawStokeTextRect(strTemp1, red_String_posX, posY + 5, UtilAPI.ComSecondUI_X + 10, posY + 5, UtilAPI.ComSecondUI_W - 20, operateMenu_boxH, 16777215, 0);

        CommandList.draw("shiftOperatemenu", isHighLight, isHighLight);
    }

    /**
     * Two-slot text cache (0 process, 1 rules), allocated on the first reply.
     */
    static String[] shiftServer_illu;
    public static void reqShiftServerIllu(int index){//转服说明
        // Each packet is built on a named output stream; the bytes are taken out before the stream
        // is closed, then queued with message id 6432.
        BaseIO.openDos("reqShiftServerIllu");
        BaseIO.writeByte("reqShiftServerIllu", (byte)index);
        byte[] dout = BaseIO.dos2DataArray("reqShiftServerIllu");
        BaseIO.closeDos("reqShiftServerIllu");
        PacketBuffer.addSendPacket((short) 6432, dout);
    }
    public static void respShiftServerIllu(String din){
        // The first int is read and discarded. The second selects the slot, and any value other
        // than 0 or 1 makes the array store throw.
        BaseIO.readInt(din);
        int index = BaseIO.readInt(din);
        String illuStr = BaseIO.readUTF(din);//说明
        if(shiftServer_illu == null)
            shiftServer_illu = new String[2];
        shiftServer_illu[index] = illuStr;
        UtilAPI.setIsTip(false);
        // UI level 1 with `PageMain` status 71 uses the new illustration view. Otherwise the
        // classic view is used, with its title picked from the index the same way `runOperateMenu`
        // picks it.
        if (GameManager.getClientUiLevel() == 1
                && PageMain.getStatus() == 71) {
            UIHandler.initNewIllu(shiftServer_illu[index], 0);
        } else {
            UIHandler.initIllu(shiftServer_illu[index], index==0?(short)3609:(short)3608, null, 0);
        }
    }

    public static void reqShiftServerCanMove(){//是否可以转服
        // Message 6434 carries no payload.
        PacketBuffer.addSendPacket((short) 6434, new byte[0]);
    }
    /**
     * For each listed server that is found in `targetKey[2]`, this holds its position there.
     * `runServerList` and `drawServerList` reach names, ids and states through it.
     */
    public static int[] shiftSer_idx;
    public static void respShiftServerCanMove(String din){
        // If `Login` has no server keys yet under UI level 1, they are taken from `LoginNew`
        // first.
        if (GameManager.getClientUiLevel() == 1
                && Login.targetKey == null) {

            initJudgeUIlevel();
        }

        // Reply layout: int result and a message, then only when the result is 1, a short count
        // followed by that many server-id strings.
        int ret = BaseIO.readInt(din);
        String msg = BaseIO.readUTF(din);

        UtilAPI.setIsTip(false);
        if(ret == 1){
            status = status_canShift;

            UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(1728, "di_提示转服提示", null), 0);
            BasePaint.fillAlphaRect(1714690, 80, UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y, UtilAPI.ComSecondUI_W, UtilAPI.ComSecondUI_H);

            short serCount = BaseIO.readShort(din);//可转服的服务器数目
            String[] shiftSerList = new String[serCount];

            // Two passes: the first counts listed ids that match some `targetKey[2]` entry to size
            // `shiftSer_idx`, and the second stores the first matching position. Ids with no match
            // are dropped. For example, a reply listing A, B, C against `targetKey[2]` = {C, A, D}
            // gives {1, 0}.
            if (GameManager.getClientUiLevel() == 1) {
                int iii = 0;
                for(int i=0;i<serCount;i++){
                    shiftSerList[i] = BaseIO.readUTF(din);
                    for(int j=0;j<LoginNew.targetKey[2].length;j++){
                        if(shiftSerList[i].equals(LoginNew.targetKey[2][j])){
                            iii++;
                            break;
                        }
                    }
                }
                shiftSer_idx = new int[iii];
                iii = 0;
                for(int i=0;i<serCount;i++){
                    for(int j=0;j<LoginNew.targetKey[2].length;j++){
                        if(shiftSerList[i].equals(LoginNew.targetKey[2][j])){
                            shiftSer_idx[iii] = j;
                            iii++;
                            break;
                        }
                    }
                }
            } else {
                // Same two passes as above, matched against `Login` instead of `LoginNew`.
                int iii = 0;
                for (int i = 0; i < serCount; i++) {
                    shiftSerList[i] = BaseIO.readUTF(din);
                    for (int j = 0; j < Login.targetKey[2].length; j++) {
                        if (shiftSerList[i].equals(Login.targetKey[2][j])) {
                            iii++;
                            break;
                        }
                    }
                }
                shiftSer_idx = new int[iii];
                iii = 0;
                for (int i = 0; i < serCount; i++) {
                    for (int j = 0; j < Login.targetKey[2].length; j++) {
                        if (shiftSerList[i].equals(Login.targetKey[2][j])) {
                            shiftSer_idx[iii] = j;
                            iii++;
                            break;
                        }
                    }
                }
            }
        }else{
            // Any other result just shows the message, and status stays on the operate menu.
            UtilAPI.initComTip(msg);
        }
    }

    /**
     * 自由转服-转服列表
     */
    public static byte serverList_focus;

    public static void initServerList(){
    	// Focus 0 means the server rows; 1 means the return button.
    	serverList_focus = 0;
        Command.destroy("serverList");

        Command.newCmd("serverList" + "return", 8, 2547, 2547, "", UIHandler.BW);
        if(CommandList.newCmdGroup("serverList") == 0){
            CommandList.addGroupCmd("serverList", "serverList" + "return",
                    UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - UIHandler.BW, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - UIHandler.BH);
        }

        ItemList.destroy("serverList");
        // The list area is the panel content minus a bottom strip for the return button. One item
        // is added per `shiftSer_idx` entry, so a null array leaves the list empty.
        short[] itemlistPosSize = new short[]{(short)(UtilAPI.ComSecondUI_X + 5), (short)(UtilAPI.ComSecondUI_CONTENT_Y + 5),
                                        (short)(UtilAPI.ComSecondUI_W - 15), (short)(UtilAPI.ComSecondUI_CONTENT_H - 15 - UIHandler.BH)};
        if(ItemList.newItemList("serverList", itemlistPosSize) == 0){
            if(shiftSer_idx != null){
                int itemNum = shiftSer_idx.length;
                for(int i=0;i<itemNum;i++){
                    ItemList.addItem("serverList", 35);
                }
            }
        }
    }

    public static String sel_serverID, sel_serverName;
    /**
     * Returns 0 after the return button is activated (and destroys the list and command),
     * otherwise -1. Choosing a row stores `sel_serverID` and `sel_serverName` and opens the
     * confirmation tip.
     */
    public static int runServerList(){
    	boolean isSelect = false;
    	
    	// Result 0 runs the key-handling path below; result 2 is treated as a selection; any other
    	// value does neither.
    	int touchRet = UtilAPI.runButtonSelect();
    	if(touchRet == 0){
    		//列表焦点和返回按钮焦点的切换------------------------->>>>
    		if(serverList_focus == 1 && CommandList.getSelectIdx("serverList") == 0){
	        	if(BaseInput.isSingleKeyPressed(1)){
	        		serverList_focus = 0;
	    			BaseInput.clearState();
					return -1;
				}else if(BaseInput.isSteadyKeyPressed(1)){
	        		serverList_focus = 0;
	    			BaseInput.clearState();
					return -1;
				}
	        }
	    	// Input 262144 jumps focus straight to the return button and resets button selection.
	    	if(BaseInput.isSingleKeyPressed(262144)){
	    		serverList_focus = 1;
	    		CommandList.setSelectIdx("serverList", 0);
	    		UtilAPI.initButtonSelect();
	    		BaseInput.clearState();
	    		return -1;
	    	}
    		//按钮的处理
        	byte btn_focus = 3;
        	if(serverList_focus == 1)
        		btn_focus = 3;
        	else
        		btn_focus = 2;
        	
        	String comStr = CommandList.run("serverList", btn_focus);
        	if(comStr.endsWith("2")){
        		isSelect=true;
        		BaseInput.clearState();
        	}else if(comStr.endsWith("1")){
        		serverList_focus = 1;
        		return -1;
        	}
    		//ItemList的处理---------------------------------------------------->>>>
    		int itemListRet = ItemList.runItemList("serverList", serverList_focus==0 ? 3 : 2);
            if(ItemList.getItemNum("serverList") <= 0 && serverList_focus==0){
            	serverList_focus = 1;
        	}else if(itemListRet == ItemList.getItemNum("serverList") && serverList_focus==0){
        		serverList_focus = 1;
        		BaseInput.clearState();
        	}else if(itemListRet <= -100){
            	serverList_focus = 0;
            }else if(itemListRet >= 10000){
            	serverList_focus = 0;
            	isSelect = true;
            }
    	}
    	
    	if(touchRet == 2 || isSelect){
    		if(serverList_focus == 0){
    			int sel_idx = ItemList.getSelectIdx("serverList");
                // Indices go through `shiftSer_idx` into the `Login` arrays, which
                // `initJudgeUIlevel` fills from `LoginNew` under UI level 1.
                sel_serverID = Login.targetKey[2][shiftSer_idx[sel_idx]];
                sel_serverName = Login.targetName[2][shiftSer_idx[sel_idx]];
                status = status_shiftConfirm;
                // The chosen server's name is passed as the placeholder value in the confirmation
                // sentence.
                UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(1726, "re_提示确定转入新服", new String[][]{
                        {"服务器名", Login.targetName[2][shiftSer_idx[sel_idx]]}
                    }), 0);
                BasePaint.fillAlphaRect(1714690, 80, UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y, UtilAPI.ComSecondUI_W, UtilAPI.ComSecondUI_H);
    		}else if(serverList_focus == 1){
    			Command.destroy("serverList");
    			ItemList.destroy("serverList");
    			return 0;
    		}
    	}
        return -1;
    }

    public static void drawServerList(){
    	int posY = UtilAPI.ComSecondUI_Y;
        UtilAPI.drawButton(UtilAPI.ComSecondUI_X, posY, 9, UtilAPI.ComSecondUI_W, 3668, false);
        UtilAPI.drawBox(4, UtilAPI.ComSecondUI_X, posY+UtilAPI.getButtonHeight(9), UtilAPI.ComSecondUI_W, UtilAPI.ComSecondUI_H-UtilAPI.getButtonHeight(9));
        CommandList.draw("serverList", serverList_focus==1, true);    
        
        // Slots 0–3 are the x, y, width and height set in `initServerList`. Slot 4 is the scroll
        // offset subtracted from each row, and slot 5 divided by the item count gives the row
        // height. For example, 350 over 10 items gives 35, minus 3, so 32.
        short itemListX = ItemList.getPosInfo("serverList")[0];
		short itemListY = ItemList.getPosInfo("serverList")[1];
		short itemListW = ItemList.getPosInfo("serverList")[2];
		short itemListH = ItemList.getPosInfo("serverList")[3];
        if (ItemList.getItemNum("serverList") <= 0) {
        	UtilAPI.drawBox(5, itemListX, itemListY, itemListW, itemListH);
        	UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(5, "di_列表为空", null), itemListX+5, itemListY+10, 8321219, 0, 0);
		}else{
			int scroll_right = itemListX+itemListW;
			ItemList.drawScroll("serverList", scroll_right, itemListY, itemListH);
			int boxH = ItemList.getPosInfo("serverList")[5]/ItemList.getItemNum("serverList") - 3;
			int scroll_pos = ItemList.getPosInfo("serverList")[4];
			// The current clip is saved, narrowed to the list area while rows are drawn, then
			// restored.
			int[] _clip = BasePaint.getClip();
			BasePaint.setClip(itemListX, itemListY - 3, itemListW, itemListH);
			for (int i = 0; i < ItemList.getItemNum("serverList"); i++) {
				int cur_itemPos = ItemList.getItemPos("serverList", i);
				// Only rows at least partly inside the visible window are drawn: the bottom edge
				// must lie below the scroll offset and the top edge within the list height.
				if (cur_itemPos+boxH - scroll_pos > 0 && cur_itemPos - scroll_pos <= itemListH) {
					// A row is highlighted only when it is selected and the rows hold focus.
					boolean child_isSel = ItemList.getSelectIdx("serverList")==i ? serverList_focus==0 : false;

                    cur_itemPos = itemListY + cur_itemPos;
					UtilAPI.drawBox(5, itemListX, cur_itemPos-scroll_pos, itemListW, boxH);

                    // The label is the row index and name. The server state text is right-aligned
                    // 5 pixels inside the scroll edge, and both are centred vertically using (boxH
                    // - FontH) / 2.
                    UtilAPI.drawStokeText(i + "." + Login.targetName[2][shiftSer_idx[i]], itemListX+5, cur_itemPos-scroll_pos+ (boxH-UIHandler.FontH)/2, 8321219, 0, 0);
                    UtilAPI.drawStokeText(LoginNew.states[Login.targetStatus[2][shiftSer_idx[i]]],
                            scroll_right - 5 - BasePaint.getStringWidth(LoginNew.states[Login.targetStatus[2][shiftSer_idx[i]]]),
                            cur_itemPos-scroll_pos+ (boxH-UIHandler.FontH)/2, 8321219, 0, 0);
					
					if(child_isSel){
						// The selection frame extends 2 pixels past each side and 3 pixels above
						// and below the row.
						cur_itemPos = cur_itemPos-3;
						UtilAPI.drawBox(3, itemListX-2, cur_itemPos - scroll_pos, itemListW+4, boxH+6);
					}
				}
			}
			BasePaint.setClip(_clip[0], _clip[1], _clip[2], _clip[3]);
			UtilAPI.drawButton(itemListX, itemListY+itemListH, 10, itemListW, "", false);
		}
    }

    public static void reqShiftserverCommit(String serverID, String serverName){
        BaseIO.openDos("reqShiftserverCommit");
        // Message 6436 carries the server id, then its name, as two UTF strings.
        BaseIO.writeUTF("reqShiftserverCommit", serverID);
        BaseIO.writeUTF("reqShiftserverCommit", serverName);
        byte[] dout = BaseIO.dos2DataArray("reqShiftserverCommit");
        BaseIO.closeDos("reqShiftserverCommit");
        PacketBuffer.addSendPacket((short) 6436, dout);
    }

    public static void respShiftserverCommit(String din){
        // The message tip is always shown. Only result 1 advances to `status_shiftSUC` and clears
        // the tip flag, so the `shiftSUC` branch in `run` handles that tip; otherwise status stays
        // on the server list.
        short ret = BaseIO.readShort(din);
        String msg = BaseIO.readUTF(din);
        UtilAPI.initComTip(msg);
        if(ret == 1){
            status = status_shiftSUC;
            UtilAPI.setIsTip(false);
        }
    }
    
    /**
     * Set to 1 when an info reply answers this client's own request and to 0 otherwise; this
     * happens only on the UI level 1 path.
     */
    static int ReqExport = 0;
	public static void setReqExport(int reqExport){
		ReqExport = reqExport;
	}
	public static int getReqExport(){
		return ReqExport;
	}
	/**
	 * Set by `reqShiftserverInfo` and cleared at the end of every info reply, so it tells apart
	 * replies to a request from unrequested ones.
	 */
	public static boolean isReqSelf = false;
    public static String shiftserverinfo;
    /**
     * `remainTime` is milliseconds left and `curTime` the timestamp of its last update. The info
     * reply sets both, and `run` advances them each frame.
     */
    public static long remainTime, curTime;
    public static void reqShiftserverInfo(){
    	isReqSelf = true;
        PacketBuffer.addSendPacket((short) 6438, new byte[0]);
    }
    public static void respShiftserverInfo(String din){

        if (GameManager.getClientUiLevel() == 1
                && Login.targetKey == null) {
            initJudgeUIlevel();
        }

        // Reply layout: byte type, extra text, target server id, remaining milliseconds, then,
        // read last, a long character id.
        byte shiftServer_type = BaseIO.readByte(din);
        String infoString = BaseIO.readUTF(din);
        String servID = BaseIO.readUTF(din);//新服的serverID
        remainTime = BaseIO.readLong(din);//剩余转服时间（毫秒）
        curTime = PageMain.getCurTime();

        // Stays -1 when the target id is not in `Login.targetKey[2]`, and then the message omits
        // the server name.
        int idx = -1;
        if(shiftServer_type == 0){
            for(int j = 0; j < Login.targetKey[2].length; j++){
                if(servID.equals(Login.targetKey[2][j])){
                    idx = j;
                    break;
                }
            }

            if(idx >= 0){
                // The time shown is whole seconds, e.g. 90500 ms becomes 90 seconds before
                // formatting.
                shiftserverinfo = SentenceExtraction.getSentenceByTitle(1725, "re_提示正在转入它服1", new String[][]{
                        {"服务器名", Login.targetName[2][idx]},
                        {"时间", UtilAPI.secondToClockType(remainTime/1000)}
                    })+infoString;
            }else{
                shiftserverinfo = SentenceExtraction.getSentenceByTitle(1724, "re_提示正在转入它服2", new String[][]{
                        {"时间", UtilAPI.secondToClockType(remainTime/1000)}
                    })+infoString;
            }
        }else if(shiftServer_type == 1){
            // Type 1 messages carry no time. A type other than 0 or 1 leaves `shiftserverinfo` as
            // it was.
            for(int j = 0; j < Login.targetKey[2].length; j++){
                if(servID.equals(Login.targetKey[2][j])){
                    idx = j;
                    break;
                }
            }

            if(idx >= 0){
                shiftserverinfo = SentenceExtraction.getSentenceByTitle(1723, "re_提示正在转入它服3", new String[][]{
                        {"服务器名", Login.targetName[2][idx]}
                    })+infoString;
            }else{
                shiftserverinfo = SentenceExtraction.getSentenceByTitle(1753, "di_提示角色数据正转入他服", null)+infoString;
            }
        }

        UtilAPI.setIsTip(false);
        // Outside UI level 1, this module takes over with status -3 and the shifting tip. Under UI
        // level 1, the screen is handed to `LoginNew` with the text, type and matched index.
        if (GameManager.getClientUiLevel() != 1) {
            Login.tipCancle();
            PageMain.setTempStatus(4);
            PageMain.setStatus(-3);
            initShifting(shiftServer_type, shiftserverinfo);
        }else{
            if (isReqSelf) {
            	setReqExport(1);
            	
            }else{
            	setReqExport(0);
            }
            LoginNew.STATUS = 11;
            LoginNew.initPersonChangeSMain(shiftserverinfo, shiftServer_type, idx);
         }
        
        isReqSelf = false;
         
        // Read after the screen is set up; `cancelShiftServer` sends this id.
        shiftsever_CID = BaseIO.readLong(din);//角色ID
    }

    public static long shiftsever_CID;
    public static void cancelShiftServer(){//发送要取消转服的角色ID
        BaseIO.openDos("cancelShiftServer");
        // Message 6440 carries only the character id as a long.
        BaseIO.writeLong("cancelShiftServer", shiftsever_CID);
        byte[] dout = BaseIO.dos2DataArray("cancelShiftServer");
        BaseIO.closeDos("cancelShiftServer");
        PacketBuffer.addSendPacket((short) 6440, dout);
    }
    public static void cancelShiftServerResult(String din){
        short ret = BaseIO.readShort(din);
        String msg = BaseIO.readUTF(din);
        // Under UI level 1, the outcome goes to `LoginNew.PersonStatus`: 3 on success, with a
        // question about logging in appended, and 4 on failure. Otherwise success moves to
        // `status_restart` so `run` offers to log in again, and failure only shows the message.
        if (GameManager.getClientUiLevel() == 1) {
            if(ret == 1){
                UtilAPI.initNewComTip((byte) 2, msg + "\n" + SentenceExtraction.getSentenceByTitle(1745, "di_提示是否登录游戏", null), (byte) 0);
                UtilAPI.setIsTip(false);
                LoginNew.PersonStatus = 3;
            } else {
                UtilAPI.initNewComTip((byte) 0, msg, (byte) 0);
                UtilAPI.setIsTip(false);
                LoginNew.PersonStatus = 4;
            }
        } else {
            if (ret == 1) {
                UtilAPI.initComBigTip(msg + "\n" + SentenceExtraction.getSentenceByTitle(1745, "di_提示是否登录游戏", null), 0);
                UtilAPI.setIsTip(false);
                status = status_restart;
            } else {
                UtilAPI.initComTip(msg);
            }
        }
    }
}
