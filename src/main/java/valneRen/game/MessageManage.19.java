package valneRen.game;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.game.channel.Share;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.InfoPanel;
import valneRen.game.comUI.RollField;

public class MessageManage {
	static long[][] ids, sendTimes, acterIds;
	static byte[][] types;
	static byte[][] status;
	static String[][] acterNames;
	static String[][] titles;
	static String[][] contents;

	static boolean isNeedUpdate;

	static byte secondUIMainIdx;
	final static int FONT_H = BasePaint.getFontHeight();
	final static int BH = UtilAPI.getButtonHeight(8);

	static int BOX_W, BOX1_H, BW;
	static long chooseMesId;
	static int choosedMesIdx;
	static byte chooseMesType, mainTabIdx, maillabel_idx;

	/**
	 * Rebuilds the detail buttons and the content panel for the message at choosedMesIdx in row 0.
	 * This must run before runSysDetail and drawSysDetail use the same names.
	 */
	static void initSysDetail() {

		int by = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH;
		String[] btns = new String[2];
		btns[0] = "sysDetail_del";
		btns[1] = "sysDetail_return";

		// The old group is destroyed first so the two buttons are not added twice. They are added
		// only when newCmdGroup reports 0.
		CommandList.destroy("sysDetail", true);
		Command.newCmd(btns[0], 8, 2643, 2643, "删除", BW);
		Command.newCmd(btns[1], 8, 2547, 2547, "返回", BW);
		if (CommandList.newCmdGroup("sysDetail") == 0) {
			CommandList.addGroupCmd("sysDetail", btns[0], UtilAPI.ComSecondUI_X + 5, by);
			CommandList.addGroupCmd("sysDetail", btns[1],
					UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW, by);
		}
		// The return button is selected by default, so a stray confirm does not delete the
		// message.
		CommandList.setSelectIdx("sysDetail", (byte) 1);

		BOX_W = UtilAPI.ComSecondUI_W - 10;
		// The content box height is what remains after the buttons, margins and two single-line
		// rows. With CONTENT_H 300, BH 30 and FONT_H 16: 300 - 30 - 25 - 44 = 201.
		BOX1_H = UtilAPI.ComSecondUI_CONTENT_H - BH - 25 - (FONT_H + 6) * 2;
		InfoPanel.destroy("battle");
		InfoPanel.newInfoPanel("battle",
				new short[] { (short) (UtilAPI.ComSecondUI_X + 5),
						(short) (UtilAPI.ComSecondUI_CONTENT_Y + 10 + (FONT_H + 6)), (short) BOX_W,
						(short) (BOX1_H - 10) });

		// The panel size follows the wrapped text height. A null content keeps the default size.
		if (contents[0][choosedMesIdx] != null) {
			int h = UtilAPI.getStringInRectHeight(contents[0][choosedMesIdx], BOX_W - 30);
			InfoPanel.setSize("battle", BOX_W - 10, h);
		}
		// The share target depends on the exact title text. Any other title passes an empty id.
		if (titles[0][choosedMesIdx] != null) {
			if (titles[0][choosedMesIdx].equals("参与建国成功")) {
				Share.initShareBtn(Share.di_建国);
			} else if (titles[0][choosedMesIdx].equals("城主更替")) {
				Share.initShareBtn(Share.di_城主让贤);
			} else {
				Share.initShareBtn("");
			}
		}
		secondUIMainIdx = 1;
	}

	/**
	 * Returns 0 when the detail view should close, after delete or return, and -1 while it stays
	 * open. secondUIMainIdx 0 gives focus to the content panel and 1 gives it to the buttons.
	 */
	static int runSysDetail() {
		int type = MessageManage.secondUIMainIdx == 0 ? 3 : 2;
		// Focus moves from the panel to the buttons when the panel run returns 2, or when position
		// entry 3 exceeds entry 7 while the panel has focus.
		if (InfoPanel.run("battle", type) == 2
				|| InfoPanel.getPosInfo("battle")[3] > InfoPanel.getPosInfo("battle")[7]
						&& MessageManage.secondUIMainIdx == 0) {
			MessageManage.secondUIMainIdx = 1;
		}
		if (BaseInput.isSingleKeyPressed(131072)) {
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("sysDetail", (byte) 0);
			BaseInput.clearState();
		} else if (BaseInput.isSingleKeyPressed(262144)) {
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("sysDetail", (byte) (CommandList.getCmdNum("sysDetail") - 1));
			BaseInput.clearState();
		}
		// Focus can go back to the panel only from the first button, and only while the buttons
		// hold focus.
		if (CommandList.getSelectIdx("sysDetail") == 0) {
			if (MessageManage.secondUIMainIdx == 1 && BaseInput.isSingleKeyPressed(1)) {
				MessageManage.secondUIMainIdx = 0;
				BaseInput.clearState();
			}
		}
		String command = CommandList.run("sysDetail", MessageManage.secondUIMainIdx != 1 ? 2 : 3);
		if (command.endsWith("2")) {
			byte btnidx = CommandList.getSelectIdx("sysDetail");
			CommandList.destroy("sysDetail", true);
			if (btnidx == 0) {// 删除
				// Deletion is requested by id, not by slot, so the request still targets the right
				// message if the arrays shift.
				reqCtrlMsg(0, -1, MessageManage.chooseMesId);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1685, "di_联网删某消息", null));
				CommandList.destroy("sysDetail", true);
				return 0;
			} else if (btnidx == 1) {// 返回
				CommandList.destroy("sysDetail", true);
				return 0;
			}
		}
		return -1;
	}

	static void drawSysDetail() {
		UIHandler.drawComSecondUI((short) 2814);
		int y = UtilAPI.ComSecondUI_CONTENT_Y + 5;
		int x = UtilAPI.ComSecondUI_X + 5;
		String str = null;
		// 标题
		UtilAPI.drawBox(5, x, y, BOX_W, FONT_H + 6);
		RollField.draw("recent", titles[0][choosedMesIdx], x + 5, y + (FONT_H + 6 - FONT_H) / 2, BOX_W - 8,
				BasePaint.getStringWidth(titles[0][choosedMesIdx]) > BOX_W - 8, 0x00CCCCCC);
		y += FONT_H + 6 + 5;
		// 内容
		UtilAPI.drawBox(5, x, y, BOX_W, BOX1_H);
		InfoPanel.drawScroll("battle", x + BOX_W - 7, y + 5, BOX1_H - 10);

		// 获取显示消息
		short posY = InfoPanel.getPosInfo("battle")[5];
		str = SentenceExtraction.getSentenceByTitle(1406, "di_内容取失败", null);
		if (contents[0][choosedMesIdx] != null) {
			str = contents[0][choosedMesIdx];
			// 城主更替消息只在内容含有自己的名字时才显示分享按钮
			if (!titles[0][choosedMesIdx].equals("城主更替") || str.indexOf(Role.getName())>=0)
			{
				Share.drawShareBtn((BOX_W - BaseRes.getResWidth(10800, 0)) / 2 + UtilAPI.ComSecondUI_X + 5,
						y + BOX1_H + FONT_H + 5 + 10);
			}
			
		}

		BasePaint.drawStringRect(str, x + 5, y + 5 - posY, x + 5, y + 5, BOX_W - 10, BOX1_H - 10);

		y += BOX1_H + 5;

		// 时间
		UtilAPI.drawBox(5, UtilAPI.ComSecondUI_X + 5 , y, BOX_W, FONT_H + 6);
		UtilAPI.drawString(UtilAPI.getDataString(sendTimes[0][choosedMesIdx]), UtilAPI.ComSecondUI_X + 10,
				y + 3, 0, 0xCCCCCC);
		CommandList.draw("sysDetail", MessageManage.secondUIMainIdx == 1, true);
	}

	static void drawMesDetail() {
		UIHandler.drawComSecondUI((short) 2815);
		// Messages of type 32 read from row 0 and all other types read from row 1. This must match
		// the row the data was loaded into.
		int type = chooseMesType == 32 ? 0 : 1;
		int x = UtilAPI.ComSecondUI_X + 5;
		int y = UtilAPI.ComSecondUI_CONTENT_Y + 5;
		// 标题
		UtilAPI.drawBox(5, x, y, BOX_W, FONT_H + 6);
		String sTitle = null;
		sTitle = SentenceExtraction.getSentenceByTitle(1661, "di_标题", null) + "：" + titles[type][choosedMesIdx];
		int title_dx = 5;
		int title_dy = 3;
		// 利用标题绘制模式绘制标题,以显示所有文字(如标题过长则循环显示)
		if (BasePaint.getStringWidth(sTitle) > BOX_W - 10) {
			RollField.draw("MSGDETAIL", sTitle, x + title_dx, y + title_dy, BOX_W - 10, true, 0xF9FF37);
		} else {
			UtilAPI.drawString(sTitle, x + title_dx, y + title_dy, 0, 0xF9FF37);
		}

		// 发信人(收信人)
		y += FONT_H + 11;
		UtilAPI.drawBox(5, x, y, BOX_W, FONT_H * 2 + 6);
		String sActer = null;
		// On tab 2 with label 1 the row shows the recipient instead of the sender.
		if (mainTabIdx == 2 && maillabel_idx == 1) {
			sActer = SentenceExtraction.getSentenceByTitle(1660, "di_收件人", null);
		} else {
			sActer = SentenceExtraction.getSentenceByTitle(1662, "di_发件人", null) + "：";
		}
		UtilAPI.drawString(sActer, x + 5, y + 3, 0, 0x339999);
		UtilAPI.drawString(acterNames[type][choosedMesIdx],
				x + 5 + BasePaint.getStringWidth(sActer), y + 3, 0, 0xE6BB76);

		// 时间
		UtilAPI.drawString(UtilAPI.getDataString(sendTimes[type][choosedMesIdx]), x + 5, y + FONT_H + 3, 0,
				0xCCCCCC);

				if(Login.isVN())
			 {
			 	//通用底图
			 		 if(types[type][choosedMesIdx]== 32){
			 		BaseRes.drawPng(10723, (x + BOX_W) - 10 - BaseRes.getResWidth(10723, 0), y + (FONT_H*2+6 - BaseRes.getResHeight(10723, 0))/2, 0);
			 	}
			 }

		y += FONT_H * 2 + 5 + 6;

		// 内容
		UtilAPI.drawBox(5, x, y, BOX_W, BOX1_H);
		InfoPanel.drawScroll("battle", x + BOX_W - 7, y + 5, BOX1_H - 10);

		// 获取显示消息
		short posY = InfoPanel.getPosInfo("battle")[5];
		// Shows the fallback sentence when no content was loaded for this slot.
		String sContent = SentenceExtraction.getSentenceByTitle(1406, "di_内容取失败", null);
		if (contents[type][choosedMesIdx] != null) {
			sContent = contents[type][choosedMesIdx];
		}
		BasePaint.drawStringRect(sContent, x + 5, y + 5 - posY, x + 5, y + 5, BOX_W - 10, BOX1_H - 10);

		CommandList.draw("mesDetail", MessageManage.secondUIMainIdx == 1, true);
	}

	/**
	 * Drops every message and fight record array. The next loadMsg then counts as a first load
	 * again.
	 */
	static void destroyData() {
		ids = null;
		types = null;
		acterIds = null;
		acterNames = null;
		titles = null;
		contents = null;
		sendTimes = null;
		status = null;

		fightRecord_type = null;
		fightRecord_aim = null;
		fightRecord_result = null;
		fightRecord_captiveInfos = null;
		fightRecord_beCaptiveInfos = null;
		fightRecord_killSoldierNums = null;
		fightRecord_killSoldiers = null;
		fightRecord_deadSoldierNums = null;
		fightRecord_deadSoldiers = null;
		fightRecord_hurtSoldiers = null;
		fightRecord_awards = null;
		fightRecord_roleInfos = null;
		fightResults = null;
	}

	static int MessageSize;

	static byte[] fightRecord_type; // 索引类型
	static String[] fightRecord_aim; // 目的
	static String[] fightRecord_result; // 结果
	static int[] fightRecord_killSoldierNums; // 杀敌数量
	static int[] fightRecord_deadSoldierNums; // 阵亡数量

	static String[][] fightRecord_captiveInfos; // 俘虏数据库
	static String[][] fightRecord_beCaptiveInfos; // 被俘数据库
	static short[][][] fightRecord_killSoldiers; // 歼灭部队数据库
	static short[][][] fightRecord_deadSoldiers; // 阵亡部队数据库
	static short[][][] fightRecord_hurtSoldiers; // 伤兵部队数据库
	static String[] fightRecord_awards; // 奖励数据库
	static String[][] fightRecord_roleInfos; // 主角信息
	static String[] fightResults; // 胜败数据库

	/**
	 * Gives row sub a fresh 50-slot buffer and discards anything already in that row. The outer
	 * two-row arrays are created only once. Fight record arrays belong to row 0 only and are
	 * rebuilt with it.
	 */
	static void initData(int sub) {
		if (ids == null) {
			ids = new long[2][];
			types = new byte[2][];
			acterIds = new long[2][];
			acterNames = new String[2][];
			titles = new String[2][];
			contents = new String[2][];
			sendTimes = new long[2][];
			status = new byte[2][];
		}
		ids[sub] = new long[50];
		types[sub] = new byte[50];
		acterIds[sub] = new long[50];
		acterNames[sub] = new String[50];
		titles[sub] = new String[50];
		contents[sub] = new String[50];
		sendTimes[sub] = new long[50];
		status[sub] = new byte[50];

		if (sub == 0) {
			fightRecord_type = new byte[50];
			fightRecord_aim = new String[50];
			fightRecord_result = new String[50];
			fightRecord_captiveInfos = new String[50][];
			fightRecord_beCaptiveInfos = new String[50][];
			fightRecord_killSoldierNums = new int[50];
			fightRecord_killSoldiers = new short[50][][];
			fightRecord_deadSoldierNums = new int[50];
			fightRecord_deadSoldiers = new short[50][][];
			fightRecord_hurtSoldiers = new short[50][][];
			fightRecord_awards = new String[50];
			fightRecord_roleInfos = new String[50][];
			fightResults = new String[50];

		}

		// A value of -1 in ids and types marks an empty slot, since new arrays start at 0.
		for (int i = 0; i < 50; i++) {

			ids[sub][i] = -1;
			types[sub][i] = -1;
		}
	}

	// 收到消息
	public static void loadMsg(String file, int sub, boolean isLoadHistory) {
		boolean isFirstLoadAllMsg = false;
		if (MessageManage.ids == null) {
			isFirstLoadAllMsg = true;
		}
		boolean isFirstLoadSub = false;
		if (ids == null || ids[sub] == null) {
			initData(sub);
			isFirstLoadSub = true;
		}
		byte size = BaseIO.readByte(file);
		if (size <= 0 && !isLoadHistory) {
			return;
		}
		long[] msgIDs = new long[size];
		byte[] msgTypes = new byte[size];
		String[] msgTitles = new String[size];
		String[] msgContents = new String[size];
		long[] msgSendTimes = new long[size];
		byte[] msgStatus = new byte[size];
		long oldMailId = -1;
		boolean hasreadUnchiefmail = false;
		// Among type-48 messages whose send time matches the current time in field 5, oldMailId
		// ends up as the last unread id seen before the first read one. Once a read one is seen
		// first, later unread ones are ignored. Statuses 0,0,1 pick the second id; statuses 1,0
		// pick none.
		for (int i = 0; i < size; i++) {
			msgIDs[i] = BaseIO.readLong(file);
			msgTypes[i] = BaseIO.readByte(file);
			msgTitles[i] = BaseIO.readUTF(file);
			msgContents[i] = BaseIO.readUTF(file);
			msgSendTimes[i] = BaseIO.readLong(file);
			msgStatus[i] = BaseIO.readByte(file);

			// 当天发送的48类消息
			if (msgTypes[i] == 48 && BaseUtil.getField(msgSendTimes[i], 5) ==
					(BaseUtil.getField(PageMain.getCurTime(), 5))) {
				if (msgStatus[i] == 1 && oldMailId < 0) {
					hasreadUnchiefmail = true;
				}
				if (msgStatus[i] == 0 && hasreadUnchiefmail == false) {
					oldMailId = msgIDs[i];
				}

			}
		}
		addMsg(isLoadHistory, sub, msgIDs, msgTypes, msgTitles, msgContents, msgSendTimes, msgStatus);
		// Only a reload of row 0 that was already initialised counts as new mail. The first load
		// of a row stays silent.
		if (sub == 0 && !isFirstLoadSub) { // 如果不是首次加载该类消息
			if (Properties.getMacrosOs().equals("j2me")) {
				MusicUseList.MusicPlayUtil(1, 1, "choose.mav", 1);
			}
			MessageManage.isUpdateMessage(true);
		}
		// 如果首次读取msg
		if (isFirstLoadAllMsg && oldMailId >= 0) {
			reqCheckMsg(oldMailId);
			setReqCheckMsgType(3);
		}

		// MessageSize keeps the row 0 count from the previous load. A larger count now raises the
		// update flag even when the earlier branch did not.
		int oldsize = MessageSize;
		MessageSize = getMSGNum(0);
		if (getMSGNum(0) > oldsize) {
			MessageManage.isUpdateMessage(true);
		}

	}

	/**
	 * Read-and-clear: returns the pending flag and resets it, so only one caller sees each update.
	 * getisUpdate reads it without clearing.
	 */
	static boolean isNeedUpdate() {
		boolean temp = MessageManage.isNeedUpdate;
		MessageManage.isNeedUpdate = false;
		return temp;
	}

	static void isUpdateMessage(boolean isUpdate) {
		MessageManage.isNeedUpdate = isUpdate;
	}

	public static boolean getisUpdate() {
		return isNeedUpdate;
	}

}
