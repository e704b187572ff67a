/*
 * Decides whether sharing is available, then builds, runs and draws a modal share dialog, all
 * through static fields shared by every call. isCanPlatformShare sets isCanShare and shareUrl, and
 * every other UI method does nothing unless isCanShare is true. initShareBtn arms the button for a
 * type, and drawShareBtn both draws and polls it each frame. A tap calls initShareTip, which loads
 * the type's row from Comsumer, saves the current page status and switches to status 85.
 * runShareTip and drawShareTip then run each frame, and reqShare reports the chosen type to the
 * server.
 */
package valneRen.game.channel;

import scriptAPI.baseAPI.BaseExt;
import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import scriptAPI.extAPI.ExtAPI;
import scriptAPI.extAPI.ShareAPI;

import valneRen.PageMain;
import valneRen.conn.PacketBuffer;
import valneRen.data.SentenceExtraction;
import valneRen.game.Properties;
import valneRen.game.UtilAPI;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;

public class Share {
	/**
	 * Gate for the button and dialog methods: set only by isCanPlatformShare, so that must run
	 * first.
	 */
	public static boolean isCanShare = false;
	static int shareBg_X, shareBg_Y;
	static int shareBg_W, shareBg_H;
	static boolean isCanBtn = false;
	static int Small_BW, Small_BH;
	static String shareInput = "shareInput";
	final static String share_cmdName = "shareCmd";
	static int inputW, inputH;
	/**
	 * Filled by isCanPlatformShare (shareUrl) and initShareTip (the rest); runShareTip may replace
	 * shareValue with edited text.
	 */
	static String shareValue, shareUrl, shareTypes, sharePng, shareReqType;
	/**
	 * Page status saved by initShareTip before it switches to status 85.
	 */
	public static int status;
	/**
	 * Frame counter that drives the caret blink in drawShareTip.
	 */
	static int inputCount;
	public static String di_军事排名 = "军事排名";
	public static String di_劝降成功 = "劝降成功";
	public static String di_占领资源 = "占领资源";
	public static String di_国战无双 = "国战无双";
	public static String di_城主让贤 = "城主让贤";
	public static String di_城池排名 = "城池排名";
	public static String di_声望排名 = "声望排名";
	public static String di_将领满级 = "将领满级";
	public static String di_建国 = "建国";
	public static String di_强化 = "强化";
	public static String di_战报 = "战报";
	public static String di_掠夺成功 = "掠夺成功";
	public static String di_百团争霸 = "百团争霸";
	public static String di_百家争鸣 = "百家争鸣";
	public static String di_砸封成功 = "砸封成功";
	public static String di_竞技排名 = "竞技排名";
	public static String di_等级 = "等级";
	public static String di_获得名器 = "获得名器";
	public static String di_获得名将 = "获得名将";
	public static String di_获得官职 = "获得官职";
	public static String di_营救成功 = "营救成功";

	public static void isCanPlatformShare() {
		// Sharing is enabled only on platform codes 1 and 2; any other platform clears the flag.
		if (BaseExt.getCurPatForm() == 1 || BaseExt.getCurPatForm() == 2) {
			// The link must be non-null, non-empty and must not contain the text
			// packetGame.shareLink; otherwise sharing is switched off.
			if (Properties.getShareLink() != null
					&& !Properties.getShareLink().equals("")
					&& Properties.getShareLink().indexOf(
							"packetGame.shareLink") < 0) {
				shareUrl = Properties.getShareLink();
				isCanShare = true;
			} else {
				isCanShare = false;
			}
		} else {
			isCanShare = false;
		}
	}

	/**
	 * Scans every row and keeps the last match; an unknown type falls back to index 0, the first
	 * row.
	 */
	private static int getIdx(String type) {
		int idx = 0;
		for (int i = 0; i < Comsumer.length; i++) {
			if (Comsumer[i][0].equals(type)) {
				idx = i;
			}
		}
		return idx;
	}

	/** type 为分享类型名，对应 Comsumer 第一列 */
	public static void initShareBtn(String type) {
		// An empty type disables the button even when sharing is available.
		if (isCanShare
				&& !"".equals(type)) {
			isCanBtn = true;
			shareTypes = type;
		} else {
			isCanBtn = false;
		}
	}

	/**
	 * The hit area is the size of image 10800 at (px, py); on a pointer action it opens the dialog
	 * for the armed type and returns 1.
	 */
	public static int runShareBtn(int px, int py) {
		int rt = 0;
		if (BaseInput.isPointerAction(1, px, py,
				BaseRes.getResWidth(10800, 0), BaseRes.getResHeight(10800, 0))) {
			initShareTip(shareTypes);
			rt = 1;
		}
		return rt;
	}

	public static void drawShareBtn(int px, int py) {
		if (isCanShare && isCanBtn) {
			int btn_Y = py;
			// Polling happens inside the draw call, so a tap both nudges the image up 2 px and
			// opens the dialog in the same frame.
			if (runShareBtn(px, py) != 0) {
				btn_Y = py - 2;
			}
			BaseRes.drawPng(10800, px, btn_Y, 0);
		}
	}

	public static void initShareTip(String type) {
		if (isCanShare) {
			// The row's template text is looked up once, but getIdx scans again for each of the
			// next columns.
			shareValue = Comsumer[getIdx(type)][1];
			// Only when both brackets are present, the text before the first 《 and the part after
			// the first 》 are kept, and the packet name goes between them. Example: "玩《X》吧"
			// becomes "玩《" + name + "》吧".
			if (shareValue.indexOf("《") >= 0 && shareValue.indexOf("》") >= 0) {
				String[] sBefore = ExtAPI.split(shareValue, "《");
				String[] sEnd = ExtAPI.split(shareValue, "》");
				shareValue = sBefore[0] + "《"+Properties.getPacketName()+"》"
						+ sEnd[1];
			}
			sharePng = Comsumer[getIdx(type)][2];
			shareReqType = Comsumer[getIdx(type)][3];
			status = PageMain.getStatus();
			PageMain.setStatus(85);

			// A 350x160 panel centred on screen and shifted down 5 px; on an 800x480 screen X =
			// 225 and Y = 170.
			shareBg_W = 350;
			shareBg_H = 160;
			shareBg_X = (BaseUtil.getScreenW() - shareBg_W) / 2;
			shareBg_Y = (BaseUtil.getScreenH() - shareBg_H) / 2 + 5;
			// Button width grows with screen width; 800 gives 800/24 + 40 = 73.
			Small_BW = BaseUtil.getScreenW() / 24 + 40;
			Small_BH = UtilAPI.getButtonHeight(8);

			// Clears old input so runShareTip does not take last session's text over the new
			// template.
			BaseInput.clearText(shareInput);
			// 按钮组建的初始化
			String[] cmd_names = { shareInput, "shareSure", "shareRetrun", };
			String[] cmd_menu = { "分享", "确定", "返回", };
			short[] cmd_keys = { -1, 2570, 2547, };

			// Destroying any earlier group keeps reopened dialogs from stacking duplicate
			// commands.
			CommandList.destroy(share_cmdName, true);

			CommandList.newCmdGroup(share_cmdName);
			// Group order sets the selection indices used later: 0 is the text field, 1 confirm, 2
			// return.
			Command.newCmd(cmd_names[0], shareBg_W - 10, shareBg_H - 10
					- Small_BH - 12);
			CommandList.addGroupCmd(share_cmdName, cmd_names[0], shareBg_X + 5,
					shareBg_Y + 5 + 10);

			Command.newCmd(cmd_names[1], 8, cmd_keys[1], cmd_keys[1],
					cmd_menu[1], Small_BW);
			CommandList.addGroupCmd(share_cmdName, cmd_names[1], shareBg_X + 10,
					shareBg_Y + shareBg_H - Small_BH);

			Command.newCmd(cmd_names[2], 8, cmd_keys[2], cmd_keys[2],
					cmd_menu[2], Small_BW);
			CommandList.addGroupCmd(share_cmdName, cmd_names[2], shareBg_X
					+ shareBg_W - Small_BW - 10, shareBg_Y + shareBg_H
					- Small_BH);
		}
	}

	public static int runShareTip() {
		if (isCanShare) {
			// Non-empty text from the input field replaces the displayed share text.
			String btnType = BaseInput.getText(shareInput);
			if (!btnType.equals("")) {
				shareValue = btnType;
			}
			int buttonKeyID = UtilAPI.runButtonSelect();
			boolean isPress = false;
			if (buttonKeyID == 0) {
				if (BaseInput.isSingleKeyPressed(131072)) {
					CommandList.setSelectIdx(share_cmdName, 4);
					BaseInput.clearState();
					isPress = true;
				} else if (BaseInput.isSingleKeyPressed(262144)) {
					CommandList.setSelectIdx(share_cmdName, 5);
					BaseInput.clearState();
					isPress = true;
				}
				// With no button result from runButtonSelect, the command list's result is mapped
				// by its last character to 1 or 2.
				String btnInput = CommandList.run(share_cmdName, 3);
				if (btnInput.endsWith("1")) {
					buttonKeyID = 1;
				} else if (btnInput.endsWith("2")) {
					buttonKeyID = 2;
				}
			}
			// On confirm, the selected command decides: 0 opens the text editor prefilled with the
			// current text, 1 shares, 2 returns.
			if (buttonKeyID == 2 || isPress == true) {
				if (CommandList.getSelectIdx(share_cmdName) == 0) {
					BaseInput.showText(0, shareInput,
							"分享内容", shareValue, 0, 10, 150, 3, false);
				} else if (CommandList.getSelectIdx(share_cmdName) == 1) {
					 // Returns 0 after handing image, text and link to ShareAPI; reporting with
					 // reqShare is left to the caller.
					 ShareAPI.doShare(sharePng, shareValue, shareUrl);//分享功能
					return 0;
				} else if (CommandList.getSelectIdx(share_cmdName) == 2) {
					return 1;
				}
			}
		}
		// -1 means the dialog stays open for another frame.
		return -1;
	}

	public static void drawShareTip() {
		if (isCanShare) {
			UtilAPI.drawBox(4, shareBg_X - 5, shareBg_Y - 25, shareBg_W + 10,
					shareBg_H + 30);
			UtilAPI.drawBox(10, shareBg_X + 5 + 5,
					shareBg_Y + 5 + 10, shareBg_W - 10 - 10, shareBg_H - 10
							- Small_BH - 12);

			BasePaint.setColor(0xFFFFFF);

			String s = shareValue;
			// Text over 82 characters is cut to 82 plus "...".
			if (s.length() > 82) {
				s = s.substring(0, 82) + "...";
			}
			int[] temp = BasePaint.drawStrRect(
					s,
					shareBg_X + 10 + 5,
					shareBg_Y + 25,
					shareBg_X + 10 + 5,
					shareBg_Y,
					shareBg_W - 20 - 10,
					shareBg_H - 10 - Small_BH,
					 0);
			inputCount += 1;
			if (CommandList.getSelectIdx(share_cmdName) >= 0
					&& CommandList.getSelectIdx(share_cmdName) < 3) {
				// The caret shows for 20 of every 40 frames; the counter is reset after 300, but
				// only during a visible phase.
				if (inputCount % 40 < 20) {
					if (inputCount > 300) {
						inputCount = 0;
					}
					// The caret is drawn at the end position returned by drawStrRect, raised by
					// one font height.
					BasePaint.drawString("|", temp[0], temp[1]
							- BasePaint.getFontHeight(), 0);
				}
			}
			CommandList.draw(share_cmdName, true);
			// The title image is centred horizontally on the panel, 11 px above its top.
			BaseRes.drawPng(3786,shareBg_X
					+ (shareBg_W - BaseRes.getResWidth(3786, 0))
					/ 2, shareBg_Y - 11, 0);

		}
		
	}

	// 每行：类型名, 分享文案, 图片, 上报的分享类型
	static final String[][] Comsumer = {
			{ di_战报, SentenceExtraction.getSentenceByTitle(2477,
					"di_分享战报",null), "share_c.png",
					"15" },
			{
					di_建国,
					SentenceExtraction.getSentenceByTitle(2478, "di_分享建国",null),
					"share_c.png", "1" },
			{
					di_占领资源,
					SentenceExtraction.getSentenceByTitle(2479,
							"di_分享占领资源",null), "share_c.png",
					"2" },
			{
					di_劝降成功,
					SentenceExtraction.getSentenceByTitle(2480,
							"di_分享劝降成功",null), "share_d.png",
					"9" },
			{
					di_营救成功,
					SentenceExtraction.getSentenceByTitle(2481,
							"di_分享营救成功",null), "share_d.png",
					"3" },
			{
					di_掠夺成功,
					SentenceExtraction.getSentenceByTitle(2482,
							"di_分享掠夺成功",null), "share_c.png",
					"4" },
			{
					di_砸封成功,
					SentenceExtraction.getSentenceByTitle(2483,
							"di_分享砸封成功",null), "share_c.png",
					"1" },
			{
					di_城主让贤,
					SentenceExtraction.getSentenceByTitle(2484,
							"di_分享城主让贤",null), "share_d.png",
					"5" },
			{
					di_获得官职,
					SentenceExtraction.getSentenceByTitle(2485,
							"di_分享获得官职",null), "share_b.png",
					"6" },
			{
					di_获得名器,
					SentenceExtraction.getSentenceByTitle(2486,
							"di_分享获得名器",null), "share_e.png",
					"7" },
			{ di_强化,
					SentenceExtraction.getSentenceByTitle(2487, "di_分享强化",null),
					"share_c.png", "8" },
			{
					di_获得名将,
					SentenceExtraction.getSentenceByTitle(2488,
							"di_分享获得名将",null), "share_e.png",
					"9" },
			{
					di_将领满级,
					SentenceExtraction.getSentenceByTitle(2489, "di_分享将领满级",null), "share_d.png",
					"10" },
			{
					di_声望排名,
					SentenceExtraction.getSentenceByTitle(2490,
							"di_分享声望排名",null), "share_b.png",
					"11" },
			{
					di_军事排名,
					SentenceExtraction.getSentenceByTitle(2491,
							"di_分享军事排名",null), "share_a.png",
					"11" },
			{
					di_城池排名,
					SentenceExtraction.getSentenceByTitle(2492,
							"di_分享城池排名",null), "share_a.png",
					"11" },
			{ di_竞技排名,
					SentenceExtraction.getSentenceByTitle(2493, "di_分享竞技排名",null),
					"share_a.png", "12" },
			{
					di_等级,
					SentenceExtraction.getSentenceByTitle(2494, "di_分享等级",null),
					"share_b.png", "13" },
			{
					di_百团争霸,
					SentenceExtraction.getSentenceByTitle(2495,
							"di_分享百团争霸",null), "share_e.png",
					"14" },
			{
					di_百家争鸣,
					SentenceExtraction.getSentenceByTitle(2496,
							"di_分享百家争鸣",null), "share_e.png",
					"14" },
			{
					di_国战无双,
					SentenceExtraction.getSentenceByTitle(2497,
							"di_分享国战无双",null), "share_e.png",
					"14" } };

	/**
	 * Sends packet 25202: an empty UTF string, then the report type from the row loaded by the
	 * last initShareTip, parsed and written as one byte.
	 */
	public static void reqShare() {
		BaseIO.openDos("reqShare");
		BaseIO.writeUTF("reqShare", "");
		BaseIO.writeByte("reqShare", (byte) BaseUtil.intValue(shareReqType));
		byte[] data = BaseIO.dos2DataArray("reqShare");
		BaseIO.closeDos("reqShare");
		PacketBuffer.addSendPacket((short) 25202, data);
	}

	/**
	 * Reads the single result byte and only logs it.
	 */
	public static void reqShareResult(String dosName) {
		byte result = BaseIO.readByte(dosName);
		BaseUtil.println("记录分享结果：" + result);
	}

}
