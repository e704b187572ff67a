/*
 * Builds, polls and draws a recharge form for one channel, then requests a payment URL and opens
 * it in the browser. initChargeInfo must run first: it sizes a scrolling info panel for the
 * channel's image and description. It also lays out a command group of a value field, card-number
 * and password fields (only while intyeepay is 0), and pay and back buttons. runChargeInfo is
 * called each frame to copy typed text into Recharge's shared fields, move focus between panel and
 * buttons, and return -1, 2 (pay) or 0 (back), while drawChargeInfo repeats the same row
 * arithmetic to paint labels and values. checkzhifuxinxi validates those fields, pay sends the
 * "yeepay" request, and run later collects its reply.
 */
package valneRen.game.channel;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import scriptAPI.extAPI.ZhiFubaoAPI;

import valneRen.game.Login;
import valneRen.game.LoginNew;
import valneRen.game.Recharge;
import valneRen.game.UIHandler;
import valneRen.game.UtilAPI;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.InfoPanel;

public class Yeepay {
	//----------------------------------------------
	public static short channelIdx;//指定充值渠道索引
	//充值界面的变量
	static int SCREEN_W = BaseUtil.getScreenW(); //手机屏幕宽度
	static int SCREEN_H = BaseUtil.getScreenH(); //手机屏幕高度
	static int BOX_W = UtilAPI.ComSecondUI_W-10; //二级内容框宽度
	/**
	 * Zero until initChargeInfo sets it from the content height minus 15 and one button height;
	 * drawChargeInfo depends on that call having run.
	 */
	static int BOX_H; //二级内容框高度
	static int GAP_X = SCREEN_W*5/240; //界面控件x轴间距
	static int GAP_Y = SCREEN_H*5/320; //界面控件y轴间距
	static int BH = UtilAPI.getButtonHeight(8); //按钮的高度
	static int FontH = BasePaint.getFontHeight(); //字体高度
	static int BW = 40+GAP_X*2; //按钮的宽度
	static int BW2 = 60+GAP_X*2; //按钮的宽度
	/**
	 * Visible height of the info panel; its content can be taller, in which case the panel
	 * scrolls.
	 */
	public static int info_Infopanle_H; //信息滚动框高度
	/**
	 * Focus flag read by runChargeInfo and drawChargeInfo: 0 gives input to the info panel, 1 to
	 * the command group.
	 */
	public static byte chargeInfo_mainidx; //充值界面左侧0;右侧1
	/**
	 * Any nonzero value drops the card-number and password commands, so the group holds value, pay
	 * and back at indices 0, 1 and 2, which runChargeInfo remaps.
	 */
	public static int intyeepay = 0; //为0时需要输入卡号及密码
	//--------------------------------------------
	private static String userip;//用户IP
	private static String amount;//金额
	private static int currency;//货币单位
	private static String productcatalog;//商品类别
	private static String identityid;//用户标识
	private static int identitytype;//用户标识类型
	private static String orderid;//订单号
	private static String other;//附加信息
	
	/**
	 * Appended to Recharge.rubyUrl by pay, followed by the query parameters.
	 */
	private static String getUrlString = "/asset/charge/mygetpayurl.action?"; //获取支付URL的请求路径

	//-----------------------------------------------------------------------------
	public static void initChargeInfo(int channelidx){//充值界面
		// channelIdx selects the entries of Recharge.channelRes, channelDec and channelName used
		// for the panel here and in drawChargeInfo.
		channelIdx = (short)channelidx;
		// Recomputed on each call so the box follows UtilAPI's second-level UI size at that moment
		// rather than at class load.
		BOX_W = UtilAPI.ComSecondUI_W - 10;
		BOX_H = UtilAPI.ComSecondUI_CONTENT_H - 15 - BH;

		//控件数组
		String[] cmdStr;
		// runChargeInfo maps group selection indices to these names in this order (skipping
		// account and password when intyeepay is nonzero), so adding or reordering commands must
		// update that mapping.
		cmdStr = new String[] {//命令文字
				"chargeInfo_value", "chargeInfo_account", "chargeInfo_password", "chargeInfo_charge",
				"chargeInfo_game"
				};
		// Width of the widest label; input commands start this far right of the margin so the
		// labels drawn by drawChargeInfo do not overlap them.
		int maxStrlen = BasePaint.getStringWidth("密码：(单位：元)");
		// Input width left after the label and a 25-pixel margin; drawChargeInfo clips entered
		// text to the same width.
		int inputtxtlen = BOX_W - 25 - maxStrlen;
		String charge = "重新选择充值方式";
		int temstrlen = BasePaint.getStringWidth(charge);
		int h = BasePaint.getImageHeight(Recharge.channelRes[channelIdx]);// 所在图片的高度
		// A non-positive image height falls back to 48 so the panel still reserves room for the
		// image.
		h = h > 0 ? h : 48;
		// Panel content height: the description wrapped to the panel width plus the image height
		// converted by BaseRes.getResHeight.
		int strH = UtilAPI.getStringInRectHeight(Recharge.channelDec[channelIdx], BOX_W - 15);// 所在字串的高度
		strH += BaseRes.getResHeight(h, 0);// 加上图片的高度
		info_Infopanle_H = strH + 5;
		int temY = BOX_H - info_Infopanle_H;
		// At least 85 pixels stay below the panel for the input rows; e.g. BOX_H 200 and strH 140
		// give a 145 panel with 55 left, so the panel shrinks to 115 and temY becomes 85.
		if (temY < 85) {
			info_Infopanle_H = BOX_H - 85;
			temY = 85;
		}
		// The panel is destroyed first so re-entering the screen rebuilds it with this channel's
		// size.
		InfoPanel.destroy("chargeInfo");
		InfoPanel.newInfoPanel("chargeInfo", new short[] {
				(short) (UtilAPI.ComSecondUI_X + 10),
				(short) (UtilAPI.ComSecondUI_CONTENT_Y + 10), (short) (BOX_W - 15),
				(short) info_Infopanle_H
				});//信息滚动框
		// The content size uses the full strH + 10 while the viewport is info_Infopanle_H, so
		// excess description scrolls.
		InfoPanel.setSize("chargeInfo", BOX_W - 15, strH + 10);//设置信息框的大小

		// temY becomes the gap between rows: reserve 15 per control, then split the rest minus 10
		// into 4 gaps; with 125 left, (125 - 75 - 10) / 4 = 10, and with the clamped 85 the gap is
		// 0.
		temY -= 15 * 5;//5是下列控件数量
		temY = (temY - 10) / 4;//4是分割

		// Used below to centre each command vertically in a 25-pixel row via (25 - cmdH) / 2.
		int cmdH = UtilAPI.getButtonHeight(11);

		boolean IsContainDrawBG = true;//控件内容框是否画背景
		// Clears any previous group of this name before its commands are recreated.
		CommandList.destroy("chargeInfo", IsContainDrawBG);
		Command.newCmd(cmdStr[0], 24, -1, -1, "", inputtxtlen);//充值面额

		// Card-number and password inputs are created only while intyeepay is 0, matching the rows
		// drawChargeInfo paints.
		if(intyeepay == 0){
			Command.newCmd(cmdStr[1], 24, -1, -1, "", inputtxtlen);//充值卡号
			Command.newCmd(cmdStr[2], 24, -1, -1, "", inputtxtlen);//充值密码
		}

		Command.newCmd(cmdStr[3], 8, 3076, 3076, "支付", BW);//底层控件_充值
		Command.newCmd(cmdStr[4], 8, 2547, 2547, "返回", BW);//底层控件_返回
		// Commands are placed only when the group was created with result 0; otherwise none is
		// positioned.
		int cmdgroupResult = CommandList.newCmdGroup("chargeInfo");
		if(cmdgroupResult == 0){
			// The value row sits one gap plus 10 pixels below the panel; drawChargeInfo computes
			// the same base as temstybox.
			CommandList.addGroupCmd("chargeInfo", cmdStr[0], UtilAPI.ComSecondUI_X + 15
					+ maxStrlen, UtilAPI.ComSecondUI_CONTENT_Y + 5 + info_Infopanle_H + 5
					+ temY + (25 - cmdH) / 2);

			if(intyeepay == 0){
				// Each later row adds one 25-pixel row and one more gap, so the password row lies
				// 50 + 2 * temY below the value row.
				CommandList.addGroupCmd("chargeInfo", cmdStr[1], UtilAPI.ComSecondUI_X + 15
						+ maxStrlen, UtilAPI.ComSecondUI_CONTENT_Y + 5 + info_Infopanle_H + 5
						+ temY + 25 + (25 - cmdH) / 2+temY);
				CommandList.addGroupCmd("chargeInfo", cmdStr[2], UtilAPI.ComSecondUI_X + 15
						+ maxStrlen, UtilAPI.ComSecondUI_CONTENT_Y + 5 + info_Infopanle_H + 5
						+ temY +temY+25+25+ (25 - cmdH) / 2+temY);
			}
			// Both buttons end up at y = ComSecondUI_Y + ComSecondUI_H - 5 - BH, one button height
			// plus 5 above the bottom of the second-level UI.
			int btn12Y = UtilAPI.ComSecondUI_H - 10 + UtilAPI.ComSecondUI_Y - BH * 2;
			CommandList.addGroupCmd("chargeInfo", cmdStr[3], UtilAPI.ComSecondUI_X + 5,
					btn12Y + 5 + BH);
			// Back is right-aligned so its right edge lies 5 pixels inside the UI, while pay
			// starts 5 pixels from the left.
			CommandList.addGroupCmd("chargeInfo", cmdStr[4], UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5
					- BW, btn12Y + 5 + BH);
		}
		// Clearing the shared Recharge fields keeps a previous entry from being shown or
		// submitted, and makes any new non-empty input differ from the stored one so runChargeInfo
		// accepts it.
		Recharge.chargeValue = "";
		Recharge.chargeAccount = "";
		Recharge.chargePassword = "";
		Recharge.chargeValueInt = 0;
		// Focus starts on the command group, not the info panel.
		chargeInfo_mainidx=1;
	}

	/**
	 * Polled once per frame; returns -1 while nothing is chosen, 2 when pay is chosen, and 0 after
	 * back, which also clears all input text.
	 */
	public static int runChargeInfo(){//充值界面
		String chargevalue = BaseInput.getText("value");//获取充值面额
		// Only a non-empty value that differs from the stored one is processed, so an emptied
		// field never erases an accepted value.
		if (!chargevalue.equals("") && !chargevalue.equals(Recharge.chargeValue)) {
			// Non-digit text is rejected with a tip and cleared; digit text is stored as string
			// and int and mirrored into ZhiFubaoAPI.totol_fee.
			boolean isNum = BaseUtil.isDigital(chargevalue);
			if (isNum) {
				Recharge.chargeValue = chargevalue;
				Recharge.chargeValueInt = BaseUtil.intValue(Recharge.chargeValue);
				ZhiFubaoAPI.totol_fee=chargevalue;  
			} else {
				UtilAPI.initComTip("请输入数值型的面额值!");
				BaseInput.clearText("value");
			}
		}

		String chargeaccount = BaseInput.getText("chargeaccount");//获取充值卡号
		// Card number and password are stored without checks under the same non-empty, changed
		// rule.
		if (!chargeaccount.equals("") && !chargeaccount.equals(Recharge.chargeAccount)) {
			Recharge.chargeAccount = chargeaccount;
		}

		String chargepass = BaseInput.getText("chargepass");//获取充值密码
		if (!chargepass.equals("") && !chargepass.equals(Recharge.chargePassword)) {
			Recharge.chargePassword = chargepass;
		}

		//--------------------------
		//左右键控制在两侧切换
		boolean valid = chargeInfo_mainidx==0?true:false;
		// The panel runs with mode 3 while it has focus and 2 otherwise, the same convention
		// CommandList.run uses below.
		int scrolldir = InfoPanel.run("chargeInfo", valid?3:2);//信息框的处理
		// Focus passes to the buttons when the panel returns 2 or its position entry 3 reaches
		// entry 7.
		if (scrolldir == 2 || InfoPanel.getPosInfo("chargeInfo")[3] >= InfoPanel.getPosInfo("chargeInfo")[7]) {//信息框移动到最后一项之后切换到右侧
			chargeInfo_mainidx=1;
			// Input state is cleared only on the returned 2, so that key press is not read again
			// by the checks below in this frame.
			if (scrolldir == 2) {
				BaseInput.clearState();
			}
		}
		// Two dedicated keys jump straight to pay or back, taking focus from the panel.
		if (BaseInput.isSingleKeyPressed(131072)) {
			chargeInfo_mainidx=1;
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("chargeInfo", "chargeInfo_charge");
			BaseInput.clearState();
		} else if (BaseInput.isSingleKeyPressed(262144)) {
			chargeInfo_mainidx=1;
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("chargeInfo", "chargeInfo_game");
			BaseInput.clearState();
		}
		// On the first command, a single press of key 1 hands focus back to the panel; a held key
		// is only swallowed so it does not repeat.
		if (chargeInfo_mainidx==1 && CommandList.getSelectIdx("chargeInfo") == 0) {
			if (BaseInput.isSingleKeyPressed(1)) {//往上
				chargeInfo_mainidx=0;
				BaseInput.clearState();
			} else if (BaseInput.isSteadyKeyPressed(1)) {
				BaseInput.clearState();
			}
		}
		// A result ending in "2" means the selected command was activated; "1" only restores focus
		// to the group.
		String cmd = CommandList.run("chargeInfo", chargeInfo_mainidx==1?3:2);//右边按钮

		if (cmd.endsWith("2")) {//获得所选命令
			byte groupIndex = CommandList.getSelectIdx("chargeInfo");
			// Index 0 is always the value field; indices 1 and 2 are card number and password when
			// intyeepay is 0 but pay and back otherwise, and 3 and 4 exist only when it is 0.
			if (groupIndex == 0) {
				BaseInput.showText("value", "请输入充值的面额", Recharge.chargeValue, 0, 0, 50, 1, false);
			} else if (groupIndex == 1) {
				if(intyeepay != 0){
					return 2;
				}
				BaseInput.showText("chargeaccount", "请输入充值卡号", Recharge.chargeAccount, 0, 0, 50, 0, false);
			} else if (groupIndex == 2) {
				if(intyeepay != 0){
					BaseInput.clearText();
					return 0;//控制返回
				}
				BaseInput.showText("chargepass", "请输入充值密码", Recharge.chargePassword, 0, 0, 50, 0, false);
			} else if (groupIndex == 3) {
				return 2;
			} else if (groupIndex == 4) {
				BaseInput.clearText();
				return 0;
			}
		} else if (cmd.equals("1")) {
			chargeInfo_mainidx=1;
		}
		return -1;
	}

	/**
	 * Paints the form built by initChargeInfo from the same static layout values, so it must not
	 * run before that call.
	 */
	public static void drawChargeInfo(){
		UIHandler.drawComSecondUI((short) 3075);
		UtilAPI.drawBox(5, UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_CONTENT_Y + 5,
				BOX_W, BOX_H);
		boolean haveActive = chargeInfo_mainidx==1?true:false;
		CommandList.draw("chargeInfo", haveActive, true);//右边按钮
		//内容绘制
		int strX = UtilAPI.ComSecondUI_X + 10;
		int strY = UtilAPI.ComSecondUI_CONTENT_Y + 5;
		InfoPanel.drawScroll("chargeInfo", strX + BOX_W - 15, strY + 2, info_Infopanle_H - 7);
		// The caller's clip is saved and restored at the end so clipping to the panel does not
		// affect later drawing.
		int[] clip = BasePaint.getClip();
		strY += 5;
		BasePaint.setClip(strX, strY, BOX_W - 10, info_Infopanle_H - 5);
		// Entry 5 of the panel position is subtracted from every y below, scrolling image, name
		// and description together.
		int scrolly = InfoPanel.getPosInfo("chargeInfo")[5];
		int[] temp = Recharge.drawChannelImage(channelIdx, strX, strY - scrolly);//渠道图片
		int temImgH = temp[1];
		// The channel name sits right of the image, with its bottom aligned to the image's bottom
		// edge.
		UtilAPI.drawString(Recharge.channelName[channelIdx], strX + 5 + temp[0], strY + temImgH
				- FontH - scrolly, 0, 0x7ef8c3);
		BasePaint.setColor(0x32c859);
		// The description starts directly below the image and is confined to the panel rectangle.
		BasePaint.drawStringRect(Recharge.channelDec[channelIdx], strX, strY + temImgH - scrolly, strX, strY,
				BOX_W - 10, info_Infopanle_H - 5);
		BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		//绘制标价签的框
		UtilAPI.drawButton(strX, UtilAPI.ComSecondUI_CONTENT_Y + info_Infopanle_H + 5, 10, BOX_W
				- 10, "", false);

		//绘制文本框
		int lab6len = BasePaint.getStringWidth("密码：(单位：元)");
		// Same gap as initChargeInfo; when the panel was clamped, BOX_H - info_Infopanle_H is 85,
		// so both give 0.
		int temY = BOX_H - 15 * 5 - info_Infopanle_H;
		temY = (temY - 10) / 4;
		// Matches the y base of the value row in initChargeInfo.
		int temstybox = UtilAPI.ComSecondUI_CONTENT_Y + 5 + info_Infopanle_H + temY + 5;
		// Text x follows the command's actual group position plus 5, so it stays inside the box
		// placed there.
		int valuex = CommandList.getGroupCmdPosX("chargeInfo", "chargeInfo_value")
				+ 5;

		UtilAPI.drawString("面额：" + "(单位:元)", strX + 10, temstybox + (25 - FontH) / 2, 0,
				0xcccccc);//绘制标题

		// The clip width equals initChargeInfo's inputtxtlen, since both are BOX_W - 25 minus the
		// widest label width.
		UtilAPI.drawStringInLine(Recharge.chargeValue, valuex, temstybox + (25 - FontH) / 2,
				BOX_W - 25 - lab6len, 0xff0000);//框的内容
		if(intyeepay == 0){
			// Each row advances by one gap plus 25, as the command positions do.
			temstybox += temY + 25;

			int accountx = CommandList.getGroupCmdPosX("chargeInfo", "chargeInfo_account") + 5;
			UtilAPI.drawString("卡号：", strX + 10, temstybox + (25 - FontH) / 2, 0,
					0xcccccc);//绘制标题
			UtilAPI.drawStringInLine(Recharge.chargeAccount, accountx, temstybox + (25 - FontH) / 2,
					BOX_W - 25 - lab6len, 0xff0000);//框的内容

			temstybox += temY + 25;
			int passwordx = CommandList.getGroupCmdPosX("chargeInfo", "chargeInfo_password") + 5;
			UtilAPI.drawString("密码：", strX + 10, temstybox + (25 - FontH) / 2, 0,
					0xcccccc);//绘制标题
			UtilAPI.drawStringInLine(Recharge.chargePassword, passwordx, temstybox + (25 - FontH) / 2,
					BOX_W - 25 - lab6len, 0xff0000);//框的内容
		}
	
	}

	/**
	 * Checks the stored input in order and shows a tip for the first failure; on success sets
	 * Recharge.status to 2 and opens a confirmation listing the amount, plus card number and
	 * password when intyeepay is 0.
	 */
	public static void checkzhifuxinxi() {//判断输入信息是否正确，以及给出确定窗口，是否为自己要的
		
		if(intyeepay == 0){
			if (Recharge.chargeValue.equals("")) {
				UtilAPI.initComTip("请输入充值面额!");
			} else if (Recharge.chargeValueInt <= 0) {
				UtilAPI.initComTip("请输入正确的充值面额!");
			} else if (Recharge.chargeAccount.equals("")) {
				UtilAPI.initComTip("请输入充值卡号!");
			} else if (Recharge.chargePassword.equals("")) {
				UtilAPI.initComTip("请输入充值卡密码!");
			} else {//显示出所有的输入信息待用户确认
				Recharge.status = 2;
				UtilAPI.initComBigTip("您确定充值" + Recharge.chargeValue + "元吗?\n卡号:"
						+ Recharge.chargeAccount + "\n密码:" + Recharge.chargePassword,
						0);
			}
		}else{
			// Without card fields only the amount is checked.
			if (Recharge.chargeValue.equals("")) {
				UtilAPI.initComTip("请输入充值面额!");
			} else if (Recharge.chargeValueInt <= 0) {
				UtilAPI.initComTip("请输入正确的充值面额!");
			} else {//显示出所有的输入信息待用户确认
				Recharge.status = 2;
				UtilAPI.initComBigTip("您确定充值" + Recharge.chargeValue + "元吗?",
						0);
			}
		}
	}

	/**
	 * Fills the request fields from Recharge and LoginNew and opens an HTTP request under the key
	 * "yeepay"; Recharge.order and Recharge.rubyUrl must be set beforehand.
	 */
	public static void pay() {//确认按钮后进行的操作流程

		amount = Recharge.chargeValue;//金额-用户要花多少人民币
		currency = 156;//货币单位，156为人民币
		identityid = LoginNew.accountnew;//用户标识
		identitytype = 0;//用户标识类型
		orderid = Recharge.order;//订单号
		other = "00-00-5E-00-53-01";//附加信息
		productcatalog = "1";//商品类别

		// Parameters follow in the fixed order amount, currency, identityid, identitytype,
		// orderid, other, productcatalog, userip.
		BaseIO.openHttp("yeepay", Recharge.rubyUrl + getUrlString + "amount=" + amount + "&currency="
				+ currency + "&identityid=" + identityid + "&identitytype=" + identitytype
				+ "&orderid=" + orderid + "&other=" + other + "&productcatalog=" + productcatalog + "&userip=" + userip, null, null);
		}
	/**
	 * Polled; does nothing until the "yeepay" connection has data, then reads it as a string,
	 * closes the connection and opens that string as a URL.
	 */
	public static void run(){
		if(BaseIO.checkRespData("yeepay")){
			String ruby = BaseUtil.toString(BaseIO.pollRespData("yeepay"));
			BaseIO.closeHttp("yeepay");
			BaseUtil.browseURL(ruby);
		}
	}
}
