/*
 * Runs a recharge screen for prepaid cards and sends the card data to a charge server.
 * initChargeInfo lays out an info panel, two input fields and two buttons, and clears the entered
 * values. runChargeInfo is then called each frame with drawChargeInfo, and its return value
 * reports the chosen action. checkCardinfo checks the entered serial and PIN and shows a
 * confirmation. startPay records the order and card type and switches PageMain's API status;
 * runAPI then calls reqCharge. reqCharge needs a URL set through setRubyUrl, and reqRubyResult
 * turns the server's backtick-separated reply into a tip.
 */
package valneRen.game.channel;

import scriptAPI.ExtHttpConn;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BaseMath;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import scriptAPI.extAPI.ExtAPI;

import valneRen.PageMain;
import valneRen.conn.PassportConn;
import valneRen.data.SentenceExtraction;
import valneRen.game.LoginNew;
import valneRen.game.Recharge;
import valneRen.game.UIHandler;
import valneRen.game.UtilAPI;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.InfoPanel;

public class VnptEpay {
	private static String rubyUrl = "";

	

	/**
	 * Focus switch. 0 gives input to the info panel and 1 gives it to the command group, as the
	 * run and draw calls below use it.
	 */
	static public byte		chargeInfo_mainidx;
	static public String	chargeValue	= "";
	static public String	chargeAccount	= "";
	static public String	chargePassword	= "";
	static public int	chargeValueInt;
	private static String order, cardType;
	public static short channelIdx;
	private static int status;

	/**
	 * 设置充值Url
	 * 
	 * @param rubyUrl
	 */
	public static void setRubyUrl(String rubyUrl) {
		VnptEpay.rubyUrl = rubyUrl;
	}

	/**
	 * Read once when the class initializes, so a later change of screen size does not affect these
	 * values.
	 */
	static int			SCREEN_W	= BaseUtil.getScreenW();
	static int			SCREEN_H	= BaseUtil.getScreenH();

	static int			BOX_W	= UtilAPI.ComSecondUI_W - 10;
	static int			BOX_H;
	static int			BW;
	/**
	 * Scaled so that a screen 240 pixels wide gives 5. A width of 480 gives 10.
	 */
	static int			GAP_X		= SCREEN_W * 5 / 240;
	static int			GAP_Y		= SCREEN_H * 5 / 320;
	static int			BH		= UtilAPI.getButtonHeight( 8 );
	static int			BW2;
	/** 介绍信息显示高度 */
	public static int			info_Infopanle_H;
	static int			FontH		= BasePaint.getFontHeight();
	static{
		// Button widths grow with the gap. With GAP_X at 5, BW is 50 and BW2 is 70.
		BW = 40 + GAP_X * 2;
		BW2 = 60 + GAP_X * 2;
	}
	
	/**
	 * Rebuilds the whole layout on each call. It destroys the old panel and command group first,
	 * so the same names can be created again.
	 */
	public static void initChargeInfo(int _channelIdx) {
		channelIdx = (short) _channelIdx;
		// 初始化充值信息
		BOX_W = UtilAPI.ComSecondUI_W - 10;
		BOX_H = UtilAPI.ComSecondUI_CONTENT_H - 15 - BH;
		String[] cmdID = new String[] { "chargeInfo_account", "chargeInfo_password", "chargeInfo_charge", "chargeInfo_game" };

		int temp = BasePaint.getStringWidth( "M\u00e3 PIN :" );
		int chargeInfo_CmdBox_W = BOX_W - 25 - temp; // 输入框宽度
		int channelImgH = BasePaint.getImageHeight( Recharge.channelRes[channelIdx] );
		// Falls back to 48 pixels when the channel image has no usable height.
		channelImgH = channelImgH <= 0 ? 48 : channelImgH;
		int channelDecH = UtilAPI.getStringInRectHeight( Recharge.channelDec[channelIdx], BOX_W - 15 );
		int h = BaseRes.getResHeight( channelImgH, 0 ) + channelDecH;

		// The panel is sized to fit the image and description plus 5. If that leaves under 60
		// pixels for the inputs, the input area is forced to 85 and the panel shrinks instead.
		// With BOX_H 200 and h 150, the panel is first 155 and leaves 45, so it ends at 115.
		info_Infopanle_H = h + 5;
		int height = BOX_H - info_Infopanle_H;
		if( height < 60 ) {
			height = 85;
			info_Infopanle_H = BOX_H - height;
		}

		InfoPanel.destroy( "chargeInfo" );
		InfoPanel.newInfoPanel( "chargeInfo", new short[] {
				(short) ( UtilAPI.ComSecondUI_X + 10 ),
				(short) ( UtilAPI.ComSecondUI_CONTENT_Y + 10 ),
				(short) ( BOX_W - 15 ),
				(short) info_Infopanle_H,
		} );
		// The content height (h+10) can exceed the visible height, and in that case the panel
		// scrolls.
		InfoPanel.setSize( "chargeInfo", BOX_W - 15, h + 10 );
		// 50 pixels are held back for the two 25-pixel input rows, and the rest is split into
		// three equal gaps. A height of 85 gives (35-10)/3 = 8.
		height -= 50;

		int _h = ( height - 10 ) / 3;
		int _frameHeight = UtilAPI.getButtonHeight( 11 );
		CommandList.destroy( "chargeInfo", true );

		Command.newCmd( cmdID[0], 11, -1, -1, "", chargeInfo_CmdBox_W );
		Command.newCmd( cmdID[1], 11, -1, -1, "", chargeInfo_CmdBox_W );

		Command.newCmd( cmdID[2], 8, 3076, 3076, "\u652f\u4ed8", BW );
		Command.newCmd( cmdID[3], 8, 2547, 2547, "\u8fd4\u56de", BW );
		// Positions are added only when newCmdGroup returns 0.
		if( CommandList.newCmdGroup( "chargeInfo" ) == 0 ) {
			// Inputs start right of the label width temp. The second row is _h + 25 lower. (25 -
			// _frameHeight)/2 centres the frame in its 25-pixel row.
			CommandList.addGroupCmd( "chargeInfo", cmdID[0], UtilAPI.ComSecondUI_X + 5 + 10 + temp, UtilAPI.ComSecondUI_CONTENT_Y + 5 + info_Infopanle_H + 5 + _h + ( 25 - _frameHeight ) / 2 );
			CommandList.addGroupCmd( "chargeInfo", cmdID[1], UtilAPI.ComSecondUI_X + 5 + 10 + temp, UtilAPI.ComSecondUI_CONTENT_Y + 5 + info_Infopanle_H + 5 + _h + _h + 25 + ( 25 - _frameHeight ) / 2 );

			// Puts both buttons BH + 5 above the bottom of the second UI, with the first at the
			// left edge and the second at the right.
			int t_Cmd_H = UtilAPI.ComSecondUI_H + UtilAPI.ComSecondUI_Y - 10 - BH * 2;

			
			CommandList.addGroupCmd( "chargeInfo", cmdID[2], UtilAPI.ComSecondUI_X + 5, t_Cmd_H + 5 + BH );
			CommandList.addGroupCmd( "chargeInfo", cmdID[3], UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW, t_Cmd_H + 5 + BH );
		}
		// Focus starts on the command group, with no input kept from a previous card.
		chargeValue = "";
		chargeAccount = "";
		chargePassword = "";
		chargeValueInt = 0;
		chargeInfo_mainidx = 1;
	}
	private static final int		STATUS_PAYSTART	= 1;
	private static final String PARTNERCODE = "00481";
	/**
	 * Returns 2 when the first button is activated and 0 when the second is (after clearing the
	 * input text). It returns -1 in every other case, so the caller keeps looping.
	 */
	public static int runChargeInfo() {
		// Picks up text from the native input boxes. An empty result leaves the stored value
		// unchanged.
		String accountInput = BaseInput.getText( "chargeaccount" );
		if( !accountInput.equals( "" ) && !accountInput.equals( chargeAccount ) ) {
			chargeAccount = accountInput;
		}
		accountInput = BaseInput.getText( "chargepass" );
		if( !accountInput.equals( "" ) && !accountInput.equals( chargePassword ) ) {
			chargePassword = accountInput;
		}
		int _status = InfoPanel.run( "chargeInfo", chargeInfo_mainidx == 0 ? 3 : 2 );
		// Focus returns to the buttons when the panel run returns 2 or when position value [3]
		// reaches [7].
		if( _status == 2 || InfoPanel.getPosInfo( "chargeInfo" )[3] >= InfoPanel.getPosInfo( "chargeInfo" )[7] ) {
			chargeInfo_mainidx = 1;  
			if( _status == 2 ) {
				BaseInput.clearState();
			}
		}  
		// Each of these two key codes jumps the selection straight to one of the two buttons.
		if( BaseInput.isSingleKeyPressed( 131072 ) ) {
			chargeInfo_mainidx = 1;
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx( "chargeInfo", "chargeInfo_charge" );
			BaseInput.clearState();
		} else if( BaseInput.isSingleKeyPressed( 262144 ) ) {
			chargeInfo_mainidx = 1;
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx( "chargeInfo", "chargeInfo_game" );
			BaseInput.clearState();
		}
		// Key code 1 on the first command (the serial input) hands focus to the info panel. A held
		// key is only cleared.
		if( chargeInfo_mainidx == 1 ) {
			if( CommandList.getSelectIdx( "chargeInfo" ) == 0 ) {
				if( BaseInput.isSingleKeyPressed( 1 ) ) {
					chargeInfo_mainidx = 0;
					BaseInput.clearState();
				} else if( BaseInput.isSteadyKeyPressed( 1 ) ) {
					BaseInput.clearState();
				}
			}
		}

		// A result ending in "2" activates the selected command. Indexes 0 and 1 open the matching
		// text box with the current value, so editing starts from what was typed.
		String cmdResult = CommandList.run( "chargeInfo", chargeInfo_mainidx == 1 ? 3 : 2 );
		if( cmdResult.endsWith( "2" ) ) {
			byte idx = CommandList.getSelectIdx( "chargeInfo" );
			if( idx == 0 ) {
				BaseInput.showText( "chargeaccount", "Seri", chargeAccount, 0, 0, 50, 0, false );
			} else if( idx == 1 ) {
				BaseInput.showText( "chargepass", "M\u00e3 PIN", chargePassword, 0, 0, 50, 0, false );
			} else if( idx == 2 ) {
				// charge
				return 2;
			} else if( idx == 3 ) {
				BaseInput.clearText();
				return 0;
			}
		} else if( cmdResult.equals( "1" ) ) {
			chargeInfo_mainidx = 1;
		}
		return -1;
	}
	/**
	 * Maps a channel code to a card-type code for getCardType.
	 */
	final static private String[][]	CHANNELCODE_CARDTYPE	= new String[][] {
			{
					"2910",
					"VTT",
			},
			{
					"2911",
					"VNP",
			},
			{
					"2912",
					"VMS",
			},
	};
	/**
	 * Must mirror initChargeInfo's layout. The _h below uses the same formula, since there height
	 * was BOX_H minus the panel height.
	 */
	public static void drawChargeInfo() {
		int height;
		int _X, _Y;

		UIHandler.drawComSecondUI( (short) 3075 );
		UtilAPI.drawBox( 5, UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_CONTENT_Y + 5, BOX_W, BOX_H );

		CommandList.draw( "chargeInfo", chargeInfo_mainidx == 1, true );

		_X = UtilAPI.ComSecondUI_X + 10;
		height = UtilAPI.ComSecondUI_CONTENT_Y + 5;
		InfoPanel.drawScroll( "chargeInfo", _X + BOX_W - 15, height + 2, info_Infopanle_H - 7 );
		// The clip is saved and restored so the scrolled icon and description stay inside the
		// panel.
		int[] clip = BasePaint.getClip();
		BasePaint.setClip( _X, height + 5, BOX_W - 10, info_Infopanle_H - 5 );
		// The scroll offset is subtracted from every y inside the clip, so the content moves up as
		// the panel scrolls.
		short infoPanelScrollY = InfoPanel.getPosInfo( "chargeInfo" )[5];

		int[] wh = Recharge.drawChannelImage( channelIdx, _X, height + 5 - infoPanelScrollY ); // 绘制Icon

		UtilAPI.drawString( Recharge.channelName[channelIdx], _X + 5 + wh[0], height + 5 + wh[1] - FontH - infoPanelScrollY, 0, 0x7EF8C3 );
		BasePaint.setColor( 0x32C859 );
		BasePaint.drawStringRect( Recharge.channelDec[channelIdx], _X, height + 5 + wh[1] - infoPanelScrollY, _X, height + 5, BOX_W - 10, info_Infopanle_H - 5 );
		BasePaint.setClip( clip[0], clip[1], clip[2], clip[3] );
		// 框框
		UtilAPI.drawButton( _X, height + info_Infopanle_H, 10, BOX_W - 10, "", false );

		{// 输入框CMD 与 名称
			int _cmdFrameWidth = Command.getCmdWidth( "chargeInfo_password" ); // cmd
																	// 框宽
			int _h = ( ( BOX_H - 50 - info_Infopanle_H - 10 ) / 3 );
			height += info_Infopanle_H + _h + 5;

			CommandList.getGroupCmdPosX( "chargeInfo", "chargeInfo_value" );
			// Despite its name, _Y holds an x-coordinate: the left edge of the input frame, where
			// the typed text starts.
			_Y = CommandList.getGroupCmdPosX( "chargeInfo", "chargeInfo_account" );

			UtilAPI.drawString( "Seri :", _X + 10, ( 25 - FontH ) / 2 + height, 0, 0xCCCCCC );
			UtilAPI.drawStringInLine( chargeAccount, _Y + 5, ( 25 - FontH ) / 2 + height, _cmdFrameWidth, 0xff0000 );
			height += _h + 25;
			_Y = CommandList.getGroupCmdPosX( "chargeInfo", "chargeInfo_password" );
			UtilAPI.drawString( "M\u00e3 PIN :", _X + 10, ( 25 - FontH ) / 2 + height, 0, 0xCCCCCC );
			UtilAPI.drawStringInLine( chargePassword, _Y + 5, ( 25 - FontH ) / 2 + height, _cmdFrameWidth, 0xff0000 );
		}
	}
	/**
	 * This only queues the request. The network call happens later, in runAPI, once PageMain is in
	 * the VNPT API status.
	 */
	public static void startPay(String order,String cardType) {
		VnptEpay.order = order;
		VnptEpay.cardType = cardType;
		status = STATUS_PAYSTART;
		PageMain.setAPIStatus( PageMain.API_STATUS_VNPTEPAY );
	}

	public static void runAPI() {
		if( status == STATUS_PAYSTART ) {
			reqCharge(order,cardType);
		}
	}
	/**
	 * The serial is checked before the PIN, so only the first missing field is reported. When both
	 * are present, Recharge.status becomes 2 and the tip shows the serial and PIN under the
	 * confirmation sentence, whose value placeholder is filled with an empty string.
	 */
	public static void checkCardinfo() {
		if( chargeAccount.equals( "" ) ) {
			UtilAPI.initComTip( SentenceExtraction.getSentenceByTitle( 1744, "di_提示输充值卡号", null ) );
		} else if( chargePassword.equals( "" ) ) {
			UtilAPI.initComTip( SentenceExtraction.getSentenceByTitle( 1743, "di_提示输充值卡密", null ) );
		} else {
			Recharge.status = 2;
			UtilAPI.initComBigTip( SentenceExtraction.getSentenceByTitle( 1727, "re_提示充值确定", new String[][] { {
					"\u94b1\u503c",
					"",
			} } ) + "\nSeri:" + chargeAccount + "\nCardPincode:" + chargePassword, 
					0 );
		}
	}

	/**
	 * On a bad URL it clears Recharge.rubyUrl, not this class's field, and sends nothing.
	 * Otherwise it sends a GET to rubyUrl +
	 * "/asset/charge/vnCharge.action?session=S&order=O&account=A&cardData=serial:pin::VTT", with
	 * values appended as they are.
	 */
	public static void reqCharge(String order, String cardType) {
		if (!checkRubyUrl()) {
			Recharge.rubyUrl = null;
			UtilAPI.initComTip("charge error, please repeat");
			return;
		}
		String url = "/asset/charge/vnCharge.action";
		url += "?session=" + PassportConn.getCurPassportSessionId();
		url += "&order=" + order;
		url += "&account=" + LoginNew.accountnew;
		String cardData = generateCardData(chargeAccount, chargePassword, "", cardType);
		url += "&cardData=" + cardData;

		ExtHttpConn.extHttpRequest(rubyUrl + url, null, (byte) 17, "GET",
				SentenceExtraction.getSentenceByTitle(1762, "di_提示充值", null));
	}

	/**
	 * 检查充值url是否正常
	 * 
	 * @return
	 */
	public static boolean checkRubyUrl() {
		// Requires a non-null, non-empty value that starts with "http", so "https" URLs also pass.
		if (rubyUrl == null || "".equals(rubyUrl)) {
			return false;
		}
		if (!rubyUrl.startsWith("http")) {
			return false;
		}
		// 检查结束
		return true;
	}
	/**
	 * 生成自己的订单,长度需要在35字节以内
	 * @return
	 */
	public static String generateOrder(String cardType){
	    //由商户号_时间戳_渠道类型_随机数构成。
	    String order = PARTNERCODE + "_" + System.currentTimeMillis() + "_";
	    order += cardType;
	    order += BaseMath.getRandam(100);
	    //由于有长度限制，需要取前 35 个字节
	    if(order.length() >= 35){
	        order = order.substring(0, 35);
	    }
	    
	    return order;
	}
	//账号:密码:序列号:类型
	public static String generateCardData(String account, String pin, String serial, String cardType){
	    // Joins the four values with colons. reqCharge passes an empty serial, giving
	    // "serial:pin::type".
	    return account + ":" + pin + ":" + serial + ":" + cardType;
	}
	
	
	
	// 错误提示
	private static String[] tip = new String[]{
		"param error",
		"system login fail",
		"unknow error",
		"fail",
		"success",
	};
	
	
	/**
	 * A negative first field selects an error tip. -4 shows the second field when present, or else
	 * "charge fail", so "-4`msg" shows "msg". A first field of 1 shows "fail" and 0 shows the
	 * success sentence. Any other value shows nothing.
	 */
	public static void reqRubyResult(String msg) {
		String []str = ExtAPI.split(msg, "`");
		if(str == null || str.length == 0){
			UtilAPI.initComBigTip("net error", 1);
			return;
		}
		if(str[0].startsWith("-")){
			if(BaseUtil.intValue(str[0]) < 0){
				switch(BaseUtil.intValue(str[0])){
				case -1:
					UtilAPI.initComTip(tip[0]);
					break;
				case -2:
					UtilAPI.initComTip(tip[1]);
					break;
				case -3:
					//未知原因
					UtilAPI.initComTip(tip[2]);
					break;
				case -4:
					UtilAPI.initComTip( str.length >= 2 ? str[1] : "charge fail");
					break;
				default:
					UtilAPI.initComTip( "Net error" );
				}
				return;
			}
		}
		if (BaseUtil.intValue(str[0]) == 1) {
			UtilAPI.initComTip(tip[3]);
		} else if (BaseUtil.intValue(str[0]) == 0) {
			// 成功
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1736,
					"di_提示提交成功", null));
		}
		
	}
	
	/**
	 * A linear lookup, so "2911" gives "VNP". An unknown code gives "".
	 */
	public static String getCardType(String code){
		for(int i = 0; i < CHANNELCODE_CARDTYPE.length; i++){
			if(CHANNELCODE_CARDTYPE[i][0].equals(code)){
				return CHANNELCODE_CARDTYPE[i][1];
			}
		}
		return "";
	}
	
}
