/*
 * Static UI helpers and state shared by the game's screens. They cover layout sizes taken from the
 * screen, a transparency flag for second-level panels that can be saved and restored, an offscreen
 * full-screen capture buffer, a drag-scrolled button row, a close button, a centred popup list and
 * a scrollable text panel named "illu" with its buttons. For the text panel, reqDrenationInfo
 * sends a one-byte request and resultReqDrenationInfo caches the reply text. That reply handler
 * then calls initIllu, and callers loop runIllu and drawIllu until a button returns 0 or 1. All
 * state is static, so only one popup, one illu panel and one capture can exist at a time.
 */
package valneRen.game;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BaseMath;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.GameDef;
import valneRen.PageMain;
import valneRen.conn.PacketBuffer;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.InfoPanel;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;
import valneRen.game.comUI.RollField;

/**灵动多显***/
public class UIHandler {
	/**
	 * Read once when the class loads; GAP_X, BW and BW2 below are computed from this value at that
	 * moment.
	 */
	public static int SCREEN_W = BaseUtil.getScreenW();
	public static int SCREEN_H = BaseUtil.getScreenH();
	
	public static final byte CLIENT_UI_LIMITE_小屏 = 0; //宽：<=800,高：<600
	public static final byte CLIENT_UI_LIMITE_中宽屏 = 1; //宽：>800,高：<600
	public static final byte CLIENT_UI_LIMITE_中高屏 = 2; //宽：<800,高：>=600
	public static final byte CLIENT_UI_LIMITE_大屏 = 3; //宽：>=800,高：>=600
	/**
	 * Starts as the wide-medium category until setClientUiLimite recomputes it from the screen
	 * size.
	 */
	public static byte CLIENT_UI_LIMITE = 1;  //屏幕尺寸
	
	/**
	 * Scales a 5 px gap against a 240 px base width with integer division: 5 at 240 wide, 10 at
	 * 480, 16 at 800.
	 */
	public static int GAP_X = 5 * SCREEN_W / 240;
	public static int GAP_Y = 0;
	
	public static int FontH = BasePaint.getFontHeight();
	public static boolean isDrawAlph = false;
	public static int BH = UtilAPI.getButtonHeight(8); 
	/**
	 * Computed at class load from UtilAPI values; initIllu and initNewIllu reassign BOX_W and
	 * BOX_H each time, so the latest panel setup decides their value.
	 */
	public static short BOX_W = (short) (UtilAPI.ComSecondUI_W - 10);
	public static short BOX_H = (short) (UtilAPI.ComSecondUI_CONTENT_H - 15 - BH);
	/**
	 * Button widths grow with GAP_X: BW is 50 on a 240 px screen and 72 on an 800 px screen; BW2
	 * is 20 wider.
	 */
	public static int BW = UIHandler.GAP_X * 2 + 40;
	public static int BW2 = UIHandler.GAP_X * 2 + 60;
	//透明度
	public static int DrawAlphValue[][] = {{0x00000000,50},{0xC3C3C3,15},{0x0F161C,50}};
	
	public static int SysFontColor[]={0xC3C3C3,0xffffff,0xADADAD};
	
	public static final byte ColorWhite = 0;
	public static final byte ColorRealWhite = 1;
	public static final byte ColorRealAn = 2;
    
	public static final byte isAlph_不透明 = 0;
	public static final byte isAlph_透明 = 1;
	public static final byte isAlph_强不透明 = 2;
	public static final byte isAlph_强透明 = 3;
	
	/**关欢战斗UI特效**/
	private static int GuanhuanUIEffects[] = {12532,12533,
											 12534,12535,
											 12536};

	/**
	 * Maps a 1-based position to an effect resource id; pos 1 gives the first entry, while 0,
	 * negatives and anything above the array length give -1.
	 */
	public static int GetGuanHuanUIEffects(short pos)
	{
		if(pos>0&&pos<=GuanhuanUIEffects.length)
		{
			return GuanhuanUIEffects[pos-1];
		}
		else
		{
			return -1;
		}
	}
	
	/**关欢战斗特效**/
	private static int GuanhuanFightEffects[] = {12537,12538,
											12539,12540,
											12541};
	/**关欢特效类型**/
	private static int GuanhuanFightEffectTypes[]={
		0,0,0,0,0
	};

	/**
	 * Same 1-based lookup, but returns a fresh {effect, type} pair taken from the two parallel
	 * arrays; an out-of-range pos gives {-1, -1}.
	 */
	public static int[] GetGuanHuanFightEffects(short pos)
	{
		if(pos>0&&pos<=GuanhuanFightEffects.length)
		{
			return new int[]{GuanhuanFightEffects[pos-1],GuanhuanFightEffectTypes[pos-1]};
		}
		else
		{
			return new int[]{-1,-1};
		}
	}
	
	
	/**
	 * isAlpha is the current second-level transparency flag; isTempAlpha holds a saved copy as 1
	 * or 0, with -1 meaning nothing is saved.
	 */
	private static boolean isAlpha = true;
	private static byte isTempAlpha = -1;
	
	/**
	 * Buffer mode (isDrawBufImage == 1) wins and yields 2 whatever isAlpha holds; otherwise the
	 * result is 1 or 0 following isAlpha.
	 */
	public static int getIsDrawSecondAlph()
	{
		if(getIsDrawBufImage() ==1){
			return 2;
		}else if(isAlpha)
			return 1;
		else 
			return 0;
	}
	
	/**
	 * Releases the shared static state of the six component classes in one call.
	 */
	public static void destroy()
	{
		Command.destroy();
	    CommandList.destroy();
	    ItemList.destroy();
	    InfoPanel.destroy();
	    LablePanel.destroy();
	    RollField.destroy();
	}
	
	/**
	 * type is a bit mask. Value 2 asks for an override whose previous flag is saved for
	 * resetSecondUIIsAlpha, and value 1 is the new flag. Example: type 3 saves the current flag
	 * and sets isAlpha true on any screen. Type 1 sets it true only below 800x480 and saves
	 * nothing. A second call with bit 2 overwrites the earlier save.
	 */
	public static void setSecondUIIsAlpha(byte type)
	{
		boolean temp = ((type&2) == 2);
		boolean temp1 = ((type&1) == 1);

		if(SCREEN_W < 800 && SCREEN_H < 480 || temp){
			if(temp)
				isTempAlpha= (byte) ((isAlpha)?1:0);
			isAlpha = temp1;
		}
	}
	
	/**
	 * Restores the flag saved by setSecondUIIsAlpha(byte) and marks the save empty; with nothing
	 * saved it does nothing, so repeated calls are harmless.
	 */
	public static void resetSecondUIIsAlpha()
	{
		if(isTempAlpha >= 0){
			isAlpha = isTempAlpha==1;
			isTempAlpha = -1;
		}
	}
	
	/**
	 * Takes effect only below 800x480 and never saves the old value, so resetSecondUIIsAlpha will
	 * not undo it.
	 */
	public static void setSecondUIIsAlpha(boolean isAlph)
	{
		if(SCREEN_W < 800 && SCREEN_H < 480){
			isAlpha = isAlph;
		}
	}
	
	/**
	 * Draws the title bar (button style 9) at the top of the second-level area, then box style 4
	 * below it; the box height is reduced by the bar height so the two do not overlap.
	 */
	public static void drawComSecondUI(short type)
	{
		UtilAPI.drawButton(UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y,9, UtilAPI.ComSecondUI_W, type, false);
		UtilAPI.drawBox(4, UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y +UtilAPI.getButtonHeight(9), UtilAPI.ComSecondUI_W, UtilAPI.ComSecondUI_H - UtilAPI.getButtonHeight(9));
	}
	/**
	 * Same layout as the short overload, with a text title in place of a resource id.
	 */
	public static void drawComSecondUI(String title)
	{
		UtilAPI.drawButton(UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y,9, UtilAPI.ComSecondUI_W, title, false);
		UtilAPI.drawBox(4, UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y +UtilAPI.getButtonHeight(9), UtilAPI.ComSecondUI_W, UtilAPI.ComSecondUI_H - UtilAPI.getButtonHeight(9));
	}
	static void drawComUiAlphaRect()
	{
		BasePaint.fillAlphaRect(0x1A2A02,80,UtilAPI.ComSecondUI_X,UtilAPI.ComSecondUI_Y,UtilAPI.ComSecondUI_W,UtilAPI.ComSecondUI_H);
	}
	
	static boolean getisAlpha()
	{
		return isAlpha;
	}
	
	
	/* 
	 * 
	 * 常用的UI部分
	 * 
	 */
	
	/**新手引导一级界面***/
	
	public static final int newPlayerInfo = 0;
	
	/**
	 * Request codes for reqDrenationInfo; resultReqDrenationInfo branches on the same numbers
	 * written as literals, for example 4 (BattleDrenation) sets Expedition.status to 16 and opens
	 * the illu panel.
	 */
	public static final int ProinterInfo = 3;
	public static final int BattleDrenation = 4;
	public static final int OfficeDrenation = 5;
	public static final int TeacherDrenation = 6;
	public static final int BrotherDrenation = 7;
	public static final int StrangerDrenation = 8;
	public static final int AttCityAward = 9;
	public static final int FBILLU = 10;
	public static final int FBGOURPILLU = 11;
	public static final byte VSINFO= 12;
	public static final byte VSShopInfo= 13;
	public static final byte VSTopInfo= 14;
	public static final byte EmployInfo= 15;
	public static final byte LIBU1_RULE = 22;
	public static final byte HUBU_RULE = 23;
	public static final byte LIBU2_RULE = 24;
	public static final byte BINGBU_RULE = 25;
	public static final byte GONGBU_RULE = 26;
	public static final byte XINGBU_RULE = 27;
	public static final byte LIUBU_RULE = 28;
	public static byte ReqByte;
	public static String[] DrenationInfo;
	/**
	 * Set on send and on reply; respRuleTime_pre stays 0 from a request until its reply arrives.
	 */
	public static long reqRuleTime_pre = 0l;
	public static long respRuleTime_pre = 0l;

	/**
	 * Remembers the code in ReqByte so the reply handler knows which slot to fill, then serializes
	 * it as one byte and queues packet 4120. Only one request is tracked: a second call before the
	 * reply overwrites ReqByte, and the reply is then filed under the newer code.
	 */
	public static void reqDrenationInfo(byte drenation) {
		reqRuleTime_pre = BaseUtil.getCurTime();
		respRuleTime_pre = 0;
		ReqByte = drenation;
		BaseIO.openDos("reqUseItem");
		BaseIO.writeByte("reqUseItem", drenation);
		byte[] message = BaseIO.dos2DataArray("reqUseItem");
		BaseIO.closeDos("reqUseItem");
		PacketBuffer.addSendPacket((short) 4120, message);
	}

	/**
	 * The reply starts with a status byte, where 0 means success. On success a UTF string follows
	 * and is cached at DrenationInfo[ReqByte]. The matching branch then sets a manager's status
	 * and opens the illu panel with a title resource, or for codes 6 to 8 opens a friend view.
	 * Codes with no branch, such as 9, only cache the text. The array is created lazily with 29
	 * slots, so codes 0 to 28 fit.
	 */
	public static void resultReqDrenationInfo(String message) {
		respRuleTime_pre = BaseUtil.getCurTime();
		UtilAPI.setIsTip(false);
		byte istureFlag = BaseIO.readByte(message);
		if (DrenationInfo == null)
			DrenationInfo = new String[29];
		if (istureFlag == 0) {
			DrenationInfo[ReqByte] = BaseIO.readUTF(message);
			if(ReqByte == 1)
			{
				initIllu(DrenationInfo[1], (short)3674, null, 0);
				RoleManager.prostatus = 104;
			}
			else if(ReqByte == 2)
			{
				initIllu(DrenationInfo[2], (short)3675, null, 0);
				RoleManager.prostatus = 104;
			}
			else if(ReqByte == 3)
			{
				FiefManager.status = 10;
				initIllu(DrenationInfo[3], (short)2592, null, 0);
			}
			else if(ReqByte == 4)
			{
				Expedition.status = 16;
				initIllu(DrenationInfo[4], (short)3503, null, 0);		
			}
			else if(ReqByte == 5)
			{
				CountryManager.status = 2;
				CountryManager.personStatus = 19;
				initIllu(DrenationInfo[5], (short)2822, null, 0);
			}
			else if(ReqByte == 6)
			{
				FriendManage.status = 4;
				FriendManage.initShiMen(20);
			}
			else if(ReqByte == 7)
			{
				FriendManage.status = 6;
				FriendManage.initBrother(13);
			}
			else if(ReqByte == 8)
			{
				FriendManage.status = 2;
				FriendManage.initRelation(8);
			}
			else if(ReqByte == 10)
			{
				// For code 10, when the expedition view has flagged its text as stale and the page
				// status is not 69, the text goes to Expedition and its view is rebuilt instead of
				// opening the panel. Clearing the flag first means the next reply for 10 opens the
				// panel.
				if(Expedition.isFBStrUpdate && PageMain.getStatus() != 69)
				{
					Expedition.isFBStrUpdate = false;
					Expedition.FBDrenation = DrenationInfo[10];
					Expedition.initPointTABhurdle();
				}
				else
				{
					GameCopyer.STATELESS = 8;
					initIllu(DrenationInfo[10], (short)3706, null, 0);
				}
			}
			else if(ReqByte == 11)
			{
				GameCopyer.STATELESS = 16;
				initIllu(DrenationInfo[11], (short)3706, null, 0);
			}
			else if(ReqByte == 12)
			{
				ArenaManage.status = 3;
				initIllu(DrenationInfo[12], (short)3671, null, 0);
			}
			else if(ReqByte == 13)
			{
				ArenaManage.status = 14;
				initIllu(DrenationInfo[13], (short)3671, null, 0);
			}
			else if(ReqByte == 14)
			{
				ArenaManage.status = 15;
				initIllu(DrenationInfo[14], (short)3671, null, 0);
			}
			else if(ReqByte == 15)
			{
				FiefManager.em_status = FiefManager.em_status_intro;
				initIllu(DrenationInfo[15], (short)2659, null, 0);
			}
		}
		else
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(703, "di_提示请求失败", (String[][]) null));
	}

	//初始化新手引导的一级界面
	public static void initIllu(String str, short tip, String tempResName,int type) {
		// Stores the text and both title forms; drawIllu uses tempResName when it is non-null,
		// otherwise tip. BOX_W and BOX_H are recomputed from current UtilAPI values, so a layout
		// change since class load is picked up here.
		illuStr = str;
		illu_tip = tip;
		illu_tipName = tempResName;
		BOX_W = (short) (UtilAPI.ComSecondUI_W - 10);
		BOX_H = (short) (UtilAPI.ComSecondUI_CONTENT_H - 15 - BH);
		
		// Content height is the text wrapped at BOX_W - 20 plus one font line of margin; InfoPanel
		// scrolls when this exceeds BOX_H.
		int strHight = UtilAPI.getStringInRectHeight(illuStr, BOX_W - 20) + FontH;
		// The old panel and command group under the same name are destroyed first, so repeated
		// calls replace the panel rather than stacking a second one.
		InfoPanel.destroy(illu_cmdName);
		InfoPanel.newInfoPanel(illu_cmdName, new short[]{(short)(UtilAPI.ComSecondUI_X + 5), (short)(UtilAPI.ComSecondUI_CONTENT_Y + 5), 
				BOX_W, BOX_H});
		InfoPanel.setSize(illu_cmdName, BOX_W, strHight);
		CommandList.destroy(illu_cmdName, true);
		// type 1 adds a "sure" button at bottom left; every type gets "return" at bottom right,
		// placed BW + 5 px in from the box's right edge.
		if(type == 1)
			Command.newCmd(illu_cmdName + "sure", 8, 2570, 2570, "", BW);
		Command.newCmd(illu_cmdName + "return", 8, 2547, 2547, "", BW);
		if (CommandList.newCmdGroup(illu_cmdName) == 0) {
			if(type == 1)
				CommandList.addGroupCmd(illu_cmdName, illu_cmdName + "sure", UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH);
			CommandList.addGroupCmd(illu_cmdName, illu_cmdName + "return", UtilAPI.ComSecondUI_X + BOX_W - BW - 5, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH);
		}
		// Focus starts on the button row (1); runIllu switches it to the text (0) and back.
		illu_maindix = 1;
	}
	
	public static final int improveMoney = 1;
	public static final int improveFood = 2;

	
	static byte isDrawBufImage;
	
	/**
	 * Bit flags held in capture_status; endBakBufImage(int) ORs any given bits in, and the fief
	 * helpers below set, clear and test only bit 0.
	 */
	static final int fief_capture = 1<<0;
	static final int fief_new_capture = 1<<1;
	
	static int capture_status = 0;
	public static void clearCaptureAllStatus()
	{
		capture_status = 0;
	}
	public static void fiefCaptured()
	{
		capture_status = capture_status | fief_capture;
	}
	public static void clearFiefCapture()
	{
		capture_status = capture_status&(~fief_capture);
	}
	public static boolean isFiefCapture()
	{
		return (capture_status&fief_capture) == fief_capture;
	}
	static boolean isCapturing = false;
	/**
	 * Set when a capture starts and cleared by captureBakBufImage; drawBakBufImage ends a capture
	 * only after this has been cleared.
	 */
	static boolean isCaptureBak = false;//目的是让捕捉了的屏幕 再捕捉一次

	static boolean isTempCapturing = false; //保存之前捕捉的画面
	static boolean isTempCaptureBak = false;//目的是让捕捉了的屏幕 再捕捉一次

	
	/**
	 * A value of 1 makes every background-buffer routine and drawFirstLevelUI return early, and
	 * makes drawComBak draw the common background.
	 */
	static void setIsDrawBufImage(byte b)
	{
		isDrawBufImage = b;
	}
	static byte getIsDrawBufImage()
	{
		return isDrawBufImage;
	}

	/**
	 * Writes isRepain (declared further down, default true); isCapturing itself is changed only by
	 * the background-buffer routines.
	 */
	public static void setIsCapturing(boolean b)
	{
		isRepain = b;
	}
	public static boolean getIsCapturing()
	{
		return isRepain;
	}
	
	/**
	 * Creates the full-screen offscreen image. With isCapture it also paints the image white
	 * through redirected graphics and marks a capture as pending. Expected order:
	 * initBakBufImage(true), then captureBakBufImage before the scene is painted, then
	 * endBakBufImage, then drawBakBufImage each frame, and destroyBakBufImage to free the image.
	 */
	public static void initBakBufImage(boolean isCapture)
	{
		if(getIsDrawBufImage() == 1)
			return;
		BasePaint.createImage(bakBufImage, SCREEN_W, SCREEN_H,false);
		if(isCapture)
		{
			//捕捉当前的屏幕
			BasePaint.setCurGraphics(bakBufImage);
			BasePaint.setColor(0xffffff);
			BasePaint.fillRect(0, 0,SCREEN_W, SCREEN_H );
			BasePaint.resetCurGraphics();
			isCapturing = true;
			isCaptureBak = true;
		}
		
	}
	
	/**
	 * While a capture is pending, all later painting goes into the buffer until endBakBufImage or
	 * drawBakBufImage resets the graphics.
	 */
	public static void captureBakBufImage()
	{
		if(getIsDrawBufImage() == 1)
			return;
		if(isCapturing)
		{
			//捕捉当前的屏幕
			BasePaint.setCurGraphics(bakBufImage);
			isCaptureBak = false;
		}
	}
	
	/**
	 * Restores screen graphics and records status bits only if a capture was active; for example,
	 * passing fief_capture (1) makes isFiefCapture return true. isCapturing is cleared in every
	 * case.
	 */
	public static void endBakBufImage(int status)
	{
		if(getIsDrawBufImage() == 1)
			return;
		if(isCapturing)
		{
			//结束捕捉
			BasePaint.resetCurGraphics();
			capture_status = capture_status | status;
		}
		
		isCapturing = false;
	}
	/**
	 * Same as the int form but records no status bits.
	 */
	public static void endBakBufImage()
	{
		if(getIsDrawBufImage() == 1)
			return;
		if(isCapturing)
			BasePaint.resetCurGraphics();
		
		isCapturing = false;
	}
	
	static final String bakBufImage = "UI_bakBufImage";
    static int tempPointX = -1;	
	
	/**
	 * If painting was redirected by captureBakBufImage and never ended, the capture is ended here
	 * first so the buffer is drawn to the screen rather than into itself. A capture started
	 * without captureBakBufImage keeps isCaptureBak true and stays pending.
	 */
	public static void drawBakBufImage()
	{
		if(getIsDrawBufImage() == 1)
			return;
		if(isCapturing && !isCaptureBak)
		{
			isCapturing = false;
			BasePaint.resetCurGraphics();
		}
		BasePaint.drawImage(bakBufImage, 0, 0, 0, 0);
	}
	
	/**
	 * Frees the image without resetting the current graphics, so any active redirection should be
	 * ended before calling this.
	 */
	public static void destroyBakBufImage()
	{
		if(getIsDrawBufImage() == 1)
			return;
		isCapturing = false;
		BasePaint.clearImage(bakBufImage);
	}

	/**
	 * In buffer mode isDrawAlph is forced false first; the fill itself happens in every mode.
	 */
	public static void fillAlphaRect(int color, int alphaValue, int x, int y, int w, int h) {
		if(getIsDrawBufImage() == 1)
			isDrawAlph =false;
		BasePaint.fillAlphaRect(color, alphaValue, x, y, w, h);
	}
	
	public static String commonBakImage = "";
	//选择相应的背景图
	public static void setSelectBakImage()
	{
		// Client type strings 1005, 1001 and 1002 are checked first, then exact resolutions, then
		// size ranges, and anything left gets the 800 image. Example: a 480x272 screen matches no
		// exact size, fails the first range (width > 240), and passes the second (height 240 to
		// 320, width <= 480), so it gets combak_480.png. The chosen name is then loaded with
		// newImage so drawComBak can draw it.
		if(GameDef.getClientType().equals("1005")){
			commonBakImage = "combak_320.png";
		}else if(GameDef.getClientType().equals("1001")){
			commonBakImage = "combak_240.png";
		}else if(GameDef.getClientType().equals("1002")){
			commonBakImage = "combak_640.png";
		}
		else if(BaseUtil.getScreenH() == 320 && BaseUtil.getScreenW()   == 480){
			commonBakImage = "combak_480.png";
		}
		else if(BaseUtil.getScreenH() == 360 && BaseUtil.getScreenW()   == 640){
			commonBakImage = "combak_640.png";
		}else if(BaseUtil.getScreenH() == 320 && BaseUtil.getScreenW() == 240){
			commonBakImage = "combak_240.png";
		}else if(BaseUtil.getScreenH() == 240 && BaseUtil.getScreenW() == 320){
			commonBakImage = "combak_320.png";
		}else if(BaseUtil.getScreenH()   == 480 && (BaseUtil.getScreenW()  == 800 || BaseUtil.getScreenW() ==854)){
			commonBakImage = "combak_800.png";
		}else if(BaseUtil.getScreenH() == 600 && BaseUtil.getScreenW()  == 800){
			commonBakImage = "combak_800.png";
		}else if(BaseUtil.getScreenH() == 768 && BaseUtil.getScreenW()  == 1024){
			commonBakImage = "combak_800.png";
		}
		
		else if(BaseUtil.getScreenH() <=320 && BaseUtil.getScreenW()  <= 240)
		{
			commonBakImage = "combak_240.png";
		}else if(BaseUtil.getScreenH()>=240 && BaseUtil.getScreenH()<=320 && BaseUtil.getScreenW()  <=480){
			commonBakImage = "combak_480.png";
		}else if(BaseUtil.getScreenH()>=320 && BaseUtil.getScreenH()<=360 && BaseUtil.getScreenW()  <=640){
			commonBakImage = "combak_640.png";
		}else if(BaseUtil.getScreenH()>=360 && BaseUtil.getScreenH()<=480&& (BaseUtil.getScreenW()  <=800 || BaseUtil.getScreenW() <=854)){
			commonBakImage = "combak_800.png";
		}else if(BaseUtil.getScreenH()>=480 && BaseUtil.getScreenH()<=600&& (BaseUtil.getScreenW()  <=800 || BaseUtil.getScreenW() <=854)){
			commonBakImage = "combak_800.png";
		}else if(BaseUtil.getScreenH()>=600){
			commonBakImage = "combak_800.png";
		}else
		{
			commonBakImage = "combak_800.png";
		}
		//先new在内存里面，再直接画在屏幕上
		BasePaint.newImage(commonBakImage);
	}
	
	
	//Drawbak的定制函数
	public static void drawComBak()
	{
		//判断图形是否捕捉屏幕
		if(getIsDrawBufImage() == 1)
		{
			// Centres the image on the screen; outside buffer mode this method draws nothing.
			BasePaint.drawImage(commonBakImage, (SCREEN_W - BasePaint.getImageWidth(commonBakImage))/2,(BaseUtil.getScreenH() - BasePaint.getImageHeight(commonBakImage))/2,  0, 0);
		}
	}
	
	//按当前页面状态绘制对应的一级菜单
	public static void drawFirstLevelUI()
	{
		// In buffer mode no menu is drawn; otherwise the page status picks which manager draws its
		// main menu, and unlisted statuses draw nothing.
		if(getIsDrawBufImage() == 1)
			return;
		if(PageMain.getStatus() == 32)
			ArmyActionManage.drawMainMenu();
		else if(PageMain.getStatus() == 24)
			MessageManage.drawMainMenu();
		else if(PageMain.getStatus() == 42)
			RoleManager.drawMainMenu();
		else if(PageMain.getStatus() == 10)
			CityManager.drawMainMenu();
		else if(PageMain.getStatus() == 8)
			CountryManager.drawMainMenu();
		else if(PageMain.getStatus() == 20)
			FriendManage.drawMainMenu();
		else if(PageMain.getStatus() == 28)
			Mall.drawMainMenu();
		else if(PageMain.getStatus() == 26)
			Market.drawMainMenu();
		else if(PageMain.getStatus() == 22)
			TaskManage.drawMainMenu();
		else if(PageMain.getStatus() == 12)
			FiefManager.drawMainMenu();
	}
	
	//[0]x [1]y [2]宽 [3]高 [4]滚动偏移 [5]内容总宽 [6]按钮宽 [7]按钮个数
	static int HorizonScrollPos[] = new int[8];
	
	/**
	 * Drag-scrolls a button row. The caller's array is kept rather than copied, so the offset in
	 * slot 4 persists there between frames. During pointer action 8 in the area, the first frame
	 * records X and later frames use dx = previous minus current. Example: X going from 100 to 130
	 * gives dx = -30 and shifts the buttons right by 30. A tap (pointer action 1) resets tracking
	 * and returns 1; every other path returns -1.
	 */
	public static int runHorizonScroll(String groupName, String[] cmdNames, int[] pos)
	{
		HorizonScrollPos = pos;
		if(BaseInput.isPointerAction(8, pos[0], pos[1], pos[2], pos[3]))
		{
			int pointX = BaseInput.getPointX();
			BaseInput.getPointY();
			if(tempPointX == -1)
			{
				tempPointX = pointX;
			}
			else
			{
				int dx = tempPointX - pointX;
				// At the left limit, with the first button at or right of the area's left edge, a
				// further right drag snaps the offset back to 0. At the right limit, with content
				// width no more than the scrolled width plus the view minus half a button, a left
				// drag is ignored.
				if(HorizonScrollPos[0] <= CommandList.getGroupCmdPosX(groupName, cmdNames[0]) && dx < 0)
				{
					HorizonScrollPos[4] = 0;
					HorizonScroll(0, 0, groupName, cmdNames);
					return -1;
				}
				if(HorizonScrollPos[5] <= BaseMath.abs(HorizonScrollPos[4]) + HorizonScrollPos[2] - HorizonScrollPos[6]/2 && dx > 0)
					return -1;
				HorizonScrollPos[4] -= dx;
				HorizonScroll(0, 0, groupName, cmdNames);
				if(HorizonScrollPos[0] <= CommandList.getGroupCmdPosX(groupName, cmdNames[0]) && dx < 0)
				{
					HorizonScrollPos[4] = 0;
					HorizonScroll(0, 0, groupName, cmdNames);
				}
				else if(HorizonScrollPos[5] <= BaseMath.abs(HorizonScrollPos[4]) + HorizonScrollPos[2] && dx > 0)
				{
					// This early return skips updating tempPointX, so the next frame's dx is
					// measured from the older pointer position.
					return -1;
				}
				tempPointX = pointX;
			}
		}
		else if(BaseInput.isPointerAction(1, HorizonScrollPos[0], HorizonScrollPos[1], HorizonScrollPos[2], HorizonScrollPos[3]))
		{
			tempPointX = -1;
			return 1;
		}
		return -1;
	}
	
	//按滚动偏移重新排列按钮，超出区域的按钮移到-1
	static void HorizonScroll(int x, int y, String groupName, String[] cmdNames)
	{
		// Button i goes to x + (buttonW + 6) * i + offset. Positions left of the area, or past its
		// right edge minus one button width, become -1 to hide the button. Visible positions above
		// 6 get 10 added. Example: area x 20, width 300, button 60, offset -70 puts buttons 0 and
		// 1 at -1 and button 2 at 82 + 10 = 92.
		for(int i = 0; i < HorizonScrollPos[7]; ++i)
		{
			int cmdX = HorizonScrollPos[0] + (HorizonScrollPos[6] + 6) * i + HorizonScrollPos[4];
			int cmdY = HorizonScrollPos[1];
			if(cmdX > HorizonScrollPos[0] + HorizonScrollPos[2] - HorizonScrollPos[6] || cmdX < HorizonScrollPos[0])
				cmdX = -1;
			CommandList.setGroupCmdPos(groupName, cmdNames[i], cmdX + (cmdX > 6 ? 10 : 0), cmdY);
		}
	}
	
	//根据屏幕尺寸设定大小限制
	public static void setClientUiLimite()
	{
		// Scaling by 100/100 leaves the size unchanged. The checks run in order: 800x480 falls in
		// small because the first test allows width up to 800, 800x600 is large, 854x480 is
		// wide-medium and 480x800 is tall-medium.
		int w = SCREEN_W * 100 / 100;
		int h = SCREEN_H * 100 / 100;
		if(w <= 800 && h < 600)
			CLIENT_UI_LIMITE = CLIENT_UI_LIMITE_小屏;
		else if(w >= 800 && h >= 600)
			CLIENT_UI_LIMITE = CLIENT_UI_LIMITE_大屏;
		else if(w > 800 && h < 600)
			CLIENT_UI_LIMITE = CLIENT_UI_LIMITE_中宽屏;
		else if(w < 800 && h >= 600)
			CLIENT_UI_LIMITE = CLIENT_UI_LIMITE_中高屏;
		else
			CLIENT_UI_LIMITE = CLIENT_UI_LIMITE_小屏;
	}
	
	//定制了大小限制
	public static byte getClientUiLimite()
	{
		return CLIENT_UI_LIMITE;
	}

	public static int limiteW = 480;
	public static int limiteH = 450;
	
	public static int getLimiteW()
	{
		return limiteW;
	}
	
	public static int getLimiteH()
	{
		return limiteH;
	}
	
	//设置背景
	public static short[] setMainBak()
	{
		// Returns the {width, height} of the main background panel. Small screens use the full
		// screen, and the other categories are capped at limiteW x limiteH (480 x 450). Example:
		// 854x480 is wide-medium and gives {480, 450}, while 800x480 is small and gives {800,
		// 480}. The first estimate (width minus 20, at least 240) survives only if the category is
		// none of the four.
		int h = UIHandler.SCREEN_H;
		int w = UIHandler.SCREEN_W - 20;
		if(w < 240)
			w = 240;
		
		if(getClientUiLimite() == UIHandler.CLIENT_UI_LIMITE_小屏)
		{
			w = UIHandler.SCREEN_W;
		}
		else if(getClientUiLimite() == UIHandler.CLIENT_UI_LIMITE_中高屏)
		{											
			w = (UIHandler.SCREEN_W > limiteW?limiteW:UIHandler.SCREEN_W);
			h = UIHandler.limiteH;
		}else if(getClientUiLimite() == UIHandler.CLIENT_UI_LIMITE_中宽屏)
		{
			w = UIHandler.limiteW;
			h = (UIHandler.SCREEN_H > UIHandler.limiteH?UIHandler.limiteH:UIHandler.SCREEN_H);
			
		}else if(getClientUiLimite() == UIHandler.CLIENT_UI_LIMITE_大屏)
		{
			w = UIHandler.limiteW;
			h = UIHandler.limiteH;
		}
		
		return new short[]{(short) w,(short) h};
	}
	
	//在二级界面底部画一条分隔线
	public static void drawDownLine()
	{
		// Draws the separator (button style 10) 2 px plus 1.5 button heights above the bottom of
		// the second-level area, just above the bottom button row.
		UtilAPI.drawButton(UtilAPI.ComSecondUI_X + 2, UtilAPI.ComSecondUI_Y +UtilAPI.ComSecondUI_H -2 - BH - BH/2,10, UtilAPI.ComSecondUI_W - 4, "", false);
	}
	
	
	static int CloseImage;
	static int CloseImage_W;
	static int CloseImage_H;
	
	static short[] buttonClose;
	public static void initCloseButton()
	{
			// Centres the panel from setMainBak and puts the close image half over its right edge,
			// 8 px further left, and 15 px lower than one image height above the top. Example: on
			// 854x480 the panel is 480x450 at (187, 15); a 40x40 image then lands at (639, -10).
			short[] offset = UIHandler.setMainBak();
			short x_offset = offset[0];
			short y_offset = offset[1];
			int orig_X = (UIHandler.SCREEN_W-x_offset)/2;
			int orig_Y = (UIHandler.SCREEN_H-y_offset)/2;
			CloseImage = 1937;
			
			CloseImage_W = BaseRes.getResWidth(CloseImage, 0);
			CloseImage_H = BaseRes.getResHeight(CloseImage, 0);
			buttonClose = new short[]{(short) (orig_X + x_offset - CloseImage_W + CloseImage_W/2-8),(short) (orig_Y - CloseImage_H + 15), (short) CloseImage_W, (short) CloseImage_H};
	}

	/**
	 * Same placement as initCloseButton, but for a panel size given by the caller.
	 */
	public static void resetCloseButton(int x_offset,int y_offset) {
		int orig_X = (UIHandler.SCREEN_W-x_offset)/2;
		int orig_Y = (UIHandler.SCREEN_H-y_offset)/2;
		CloseImage = 1937;
		
		CloseImage_W = BaseRes.getResWidth(CloseImage, 0);
		CloseImage_H = BaseRes.getResHeight(CloseImage, 0);
		buttonClose = new short[]{(short) (orig_X + x_offset - CloseImage_W + CloseImage_W/2-8),(short) (orig_Y - CloseImage_H + 15), (short) CloseImage_W, (short) CloseImage_H};
	}
	
	/**
	 * Small screens have no close button. Elsewhere a tap inside the image padded by 10 px on each
	 * side returns 1 and clears input. buttonClose is only assigned by initCloseButton or
	 * resetCloseButton, so one of them must run first.
	 */
	public static int runCloseButton()
	{
		if(getClientUiLimite() != UIHandler.CLIENT_UI_LIMITE_小屏)
		{
			if(BaseInput.isPointerAction(1, buttonClose[0] - 10, buttonClose[1] - 10, buttonClose[2] + 20, buttonClose[3] + 20))
			{
				BaseInput.clearState();
				return 1;
			}
		}
		return -1;
	}
	
	public static void drawCloseButton()
	{
		if(getClientUiLimite() != UIHandler.CLIENT_UI_LIMITE_小屏)
		{
			BaseRes.drawPng(CloseImage, buttonClose[0], buttonClose[1], 0);
		}
	}
	
	
    /**
     * Default true; read and written only through setIsCapturing and getIsCapturing.
     */
    static boolean isRepain = true;
	
	/*
	 ***********************************************ComPop界面部分********************************************************************
	 */
	static String cmdNmPop[];
	static String cmdStrPop[];
	static short cmdResPop[];
	/**
	 * The three arrays are parallel, giving one command name, resource and label per entry, and
	 * are kept by reference. Old commands with the same names and the old list are destroyed
	 * first. The list is centred at width wd and height count * (style-7 button height + 10); for
	 * 3 entries with 30 px buttons that is 120.
	 */
	public static void initComPop(short[] cmdResPop,String[] cmdNmPop,String[] cmdStrPop,int wd)
	{
		UIHandler.cmdNmPop = cmdNmPop;
		UIHandler.cmdStrPop = cmdStrPop;
		UIHandler.cmdResPop = cmdResPop;
		int dh = cmdNmPop.length * (UtilAPI.getButtonHeight(7) + 10);
		CommandList.destroy("statecompop", true);
		for (int i = 0; i < cmdNmPop.length; ++i)
			Command.destroy(cmdNmPop[i]);
		for (int i = 0; i < cmdNmPop.length; ++i){
			Command.newCmd(cmdNmPop[i], 7, cmdResPop[i], cmdResPop[i], cmdStrPop[i],wd);
		}
		if (CommandList.newCmdList("statecompop", (UIHandler.SCREEN_W - wd) / 2, (UIHandler.SCREEN_H - dh) / 2, wd, dh ) == 0)
			for (int i = 0; i < cmdNmPop.length; ++i)
				CommandList.addCmd("statecompop", cmdNmPop[i]);
	}
	
	/**
	 * The key code 262144 jumps the selection to the last entry. When the string returned by
	 * CommandList.run ends in "2", the last entry returns 0 and the others return their index plus
	 * 1; with three entries that is 1, 2 and 0. The result is -1 until something is chosen.
	 */
	public static int runComPop()
	{
		String str = CommandList.run("statecompop", 3);
		int idx = CommandList.getSelectIdx("statecompop");
		if(BaseInput.isSingleKeyPressed(262144)){
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("statecompop", CommandList.getCmdNum("statecompop") -1);
			BaseInput.clearState();
		}
		
		if(str.endsWith("2")){
			if(idx == CommandList.getCmdNum("statecompop") -1)
				return 0;
			else{
				return idx+1;
			}
		}
		
		return -1;
	}
	
	public static void drawComPop()
	{
		// The backing box extends 10 px beyond the list rectangle on every side.
		UtilAPI.drawBox(4, CommandList.getPosInfo("statecompop")[0] - 10, CommandList.getPosInfo("statecompop")[1] - 10, CommandList.getPosInfo("statecompop")[2] + 20, CommandList.getPosInfo("statecompop")[3] + 20);
		CommandList.draw("statecompop", true, false);
	}
	
	
	/*
	 ***********************************************main_illu部分********************************************************************
	 */
	
	static byte illu_maindix;
    
	static String illuStr;
	static short illu_tip;
	static String illu_tipName;
	/**
	 * Shared by both the illu and new-illu panels, so initNewIllu replaces a panel built by
	 * initIllu and the other way round.
	 */
	static final String illu_cmdName = "illu";
	
	/**
	 * illu_maindix picks the focus: 0 runs the text panel in mode 3 and the buttons in mode 2, and
	 * 1 swaps them. Keys 262144 and 131072 select the last and first buttons. On completion the
	 * panel and group are destroyed and illuStr is nulled, and the method returns 0 for return or
	 * 1 for sure; run it again only after a fresh initIllu.
	 */
	public static int runIllu()
	{
		int state = InfoPanel.run(illu_cmdName, illu_maindix == 0?3:2);
		// Panel state 2, or slot 3 of the panel info reaching slot 7, hands focus to the buttons.
		// Clearing input on state 2 keeps the same press from also acting on a button this frame.
		if(state == 2 || InfoPanel.getPosInfo(illu_cmdName)[3] >= InfoPanel.getPosInfo(illu_cmdName)[7]){
			illu_maindix = 1;
			if(state == 2)
				BaseInput.clearState();
		}
		// Key code 1 while the first button is selected moves focus back to the text and ends this
		// frame with -1.
		if(illu_maindix == 1 && CommandList.getSelectIdx(illu_cmdName) == 0){
			if(BaseInput.isSingleKeyPressed(1)){
				illu_maindix = 0;
				BaseInput.clearState();
				return -1;
			}
		}
		if(BaseInput.isSingleKeyPressed(262144)){
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx(illu_cmdName, CommandList.getCmdNum(illu_cmdName) - 1);
			BaseInput.clearState();
		}
		else if(BaseInput.isSingleKeyPressed(131072)){
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx(illu_cmdName, 0);
			BaseInput.clearState();
		}
		String tempStr = CommandList.run(illu_cmdName, illu_maindix != 1?2:3);
		
		if(tempStr.endsWith("2")){
			illuStr = null;
			CommandList.destroy(illu_cmdName, true);
			InfoPanel.destroy(illu_cmdName);
			if(tempStr.startsWith(illu_cmdName + "return"))
				return 0;
			if(tempStr.startsWith(illu_cmdName + "sure"))
				return 1;
		}
		return -1;
	}
	
	

	public static void drawIllu()
	{
		// The text title wins over the resource id when one was given.
		if(illu_tipName != null)
			UIHandler.drawComSecondUI(illu_tipName);
		else
			UIHandler.drawComSecondUI(illu_tip);
		CommandList.draw(illu_cmdName, illu_maindix == 1,false);
		int w = BOX_W;
		int h = BOX_H;
		int xp = UtilAPI.ComSecondUI_X+5;
		int yp = UtilAPI.ComSecondUI_CONTENT_Y+5;
		// Slot 5 of the panel info is the scroll offset. The text is drawn shifted up by it and
		// clipped to the inner rectangle, and a null text, left by runIllu on close, is drawn as
		// an empty string.
		int yoff = InfoPanel.getPosInfo(illu_cmdName)[5];
		UtilAPI.drawBox(5, xp, yp, w, h);
		InfoPanel.drawScroll(illu_cmdName, w + xp -5, yp + 3, h - 6);
		BasePaint.setColor(0x5FD6D6);
		if(illuStr == null)
			illuStr = "";
		BasePaint.drawStringRect(illuStr, xp+5, yp+5-yoff, xp+5,yp+5, w-15, h-10);
	}
	
	
	public static void initNewIllu(String str,int type)
	{
		// Uses the same flow as initIllu but inside LoginNew's common area, with button style 28
		// and other resources. If the text is taller than the box minus Small_BH, the width is
		// reduced by 5 px and the text re-measured. The panel height leaves Small_BH + 12 px for
		// the buttons, though the button rows are still placed by BH.
		illuStr = str;
		int xp = LoginNew.newLoginCommon_X + LoginNew.comLine_W;
		int yp = LoginNew.newLoginCommon_Y + 10;
		BOX_W = (short) (LoginNew.newLoginCommon_W -2 * LoginNew.comLine_W);
		BOX_H =(short) (LoginNew.newLoginCommon_H - 20);
		int strHight = UtilAPI.getStringInRectHeight(illuStr, BOX_W - 20) + FontH;
		if(strHight > BOX_H - LoginNew.Small_BH){
			BOX_W = (short) (BOX_W - 5);
			strHight = UtilAPI.getStringInRectHeight(illuStr, BOX_W - 20) + FontH;
		}
		
		InfoPanel.destroy(illu_cmdName);
		InfoPanel.newInfoPanel(illu_cmdName, new short[]{(short)(xp + 5), (short)(yp + 5), 
				BOX_W, (short) (BOX_H - LoginNew.Small_BH-12)});
		InfoPanel.setSize(illu_cmdName, BOX_W, strHight);
		CommandList.destroy(illu_cmdName, true);
		if(type == 1)
			Command.newCmd(illu_cmdName + "sure", 28, 4407, 4407, "", BW);
		Command.newCmd(illu_cmdName + "return", 28, 4415, 4415, "", BW);
		if (CommandList.newCmdGroup(illu_cmdName) == 0) {
			if(type == 1)
				CommandList.addGroupCmd(illu_cmdName, illu_cmdName + "sure", xp + 5, yp +BOX_H - 5 - BH);
			CommandList.addGroupCmd(illu_cmdName, illu_cmdName + "return", xp + BOX_W - BW - 5, yp + BOX_H - 5 - BH);
		}
		illu_maindix = 1;
	}
	public static int runNewIllu()
	{
		// Same focus, key and result logic as runIllu, on the same "illu" panel and group.
		int state = InfoPanel.run(illu_cmdName, illu_maindix == 0?3:2);
		if(state == 2 || InfoPanel.getPosInfo(illu_cmdName)[3] >= InfoPanel.getPosInfo(illu_cmdName)[7]){
			illu_maindix = 1;
			if(state == 2)
				BaseInput.clearState();
		}
		if(illu_maindix == 1 && CommandList.getSelectIdx(illu_cmdName) == 0){
			if(BaseInput.isSingleKeyPressed(1)){
				illu_maindix = 0;
				BaseInput.clearState();
				return -1;
			}
		}
		if(BaseInput.isSingleKeyPressed(262144)){
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx(illu_cmdName, CommandList.getCmdNum(illu_cmdName) - 1);
			BaseInput.clearState();
		}
		else if(BaseInput.isSingleKeyPressed(131072)){
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx(illu_cmdName, 0);
			BaseInput.clearState();
		}
		String tempStr = CommandList.run(illu_cmdName, illu_maindix != 1?2:3);
		
		if(tempStr.endsWith("2")){
			illuStr = null;
			CommandList.destroy(illu_cmdName, true);
			InfoPanel.destroy(illu_cmdName);
			if(tempStr.startsWith(illu_cmdName + "return"))
				return 0;
			if(tempStr.startsWith(illu_cmdName + "sure"))
				return 1;
		}
		return -1;
	}
	
	
	

	public static void drawNewIllu()
	{
		// Draws box style 14 over the login area first, then the buttons, scroll bar and text,
		// clipped to the reduced panel height. Unlike drawIllu, it does not replace a null illuStr
		// with an empty string.
		UtilAPI.drawBox(14,LoginNew.newLoginCommon_X + LoginNew.comLine_W, LoginNew.newLoginCommon_Y + 10,
				LoginNew.newLoginCommon_W - 2 * LoginNew.comLine_W, LoginNew.newLoginCommon_H - 20);
		CommandList.draw(illu_cmdName, illu_maindix == 1,false);
		int w = BOX_W;
		int h = BOX_H;
		int xp = LoginNew.newLoginCommon_X + LoginNew.comLine_W;
		int yp = LoginNew.newLoginCommon_Y + 10;
		int yoff = InfoPanel.getPosInfo(illu_cmdName)[5];
		InfoPanel.drawScroll(illu_cmdName, w + xp - 5, yp + 3, h - LoginNew.Small_BH-12);
		BasePaint.setColor(0x5FD6D6);
		BasePaint.drawStringRect(illuStr, xp+5, yp+5-yoff, xp+5,yp+5, w-15, h - LoginNew.Small_BH-12);
	}
}
