package valneRen.game;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.UseResList;
import valneRen.conn.PacketBuffer;
import valneRen.conn.PacketType;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;

/**
 * VIP页面：VIP功能列表（一次使用的功能、开关功能、扫荡黄巾8与自动闯关10），以及扫荡用的开关状态。
 * run() returns 0 when the page closes and -1 while it stays open; PageMain goes back to the mall
 * when vipLoginFrom is 2.
 */
public class VipModule {

	static final int FONT_HEIGHT = BasePaint.getFontHeight();
	/**
	 * Integer division truncates before the doubling: a 480-pixel screen gives 480*5/240*2+40 =
	 * 60, and a 320-pixel one gives 1600/240 = 6, so 52.
	 */
	static int BW = BaseUtil.getScreenW() * 5 / 240 * 2 + 40;

	static final int STATUS_GETINFO = 0;
	static final int STATUS_MAIN = 1;
	static final int STATUS_EXPED = 2;
	static int status;

	static String cmdList = "vipmodule";
	static String funcList = "vipfunclist";

	/** 进入VIP页面的来源，2：商城 */
	public static int vipLoginFrom;
	/** 各功能的开关：-1 无开关，0 关，1 开；下标与功能列表相同 */
	public static byte[] vipSwitchOpen = new byte[1];
	/** 当前打开的扫荡功能在列表中的下标 */
	public static int tempopenid;
	/** 扫荡页面上焦点在关闭按钮上 */
	public static boolean select_close_btn;
	/** 自动闯关可选的最高级别 */
	public static int grardMaxLvl;

	static short[] funcIds;
	static String[] funcNames;
	static String[] funcDescs;
	static byte[] funcNeedLvls;
	static boolean isRespMainInfo;

	public static void init(int from) {
		vipLoginFrom = from;
		PageMain.setStatus(PageMain.STATUS_VIPMODULE);
		isRespMainInfo = false;
		// The list request has no payload. A successful reply sets isRespMainInfo, which run()
		// polls while in STATUS_GETINFO.
		PacketBuffer.addSendPacket(PacketType.REQ_VIP_FUNCTION_LIST, new byte[0]);
		UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2637, "di_联网数据载入中", null));
		status = STATUS_GETINFO;
	}

	public static int run() {
		switch (status) {
		case STATUS_GETINFO:
			// The connect tip ends on its own only by timeout or by the player: then the page closes.
			if (UtilAPI.runComTip() >= 0) {
				UtilAPI.isTip = false;
				return 0;
			}
			// A failed reply leaves this false and shows its message instead, so the page closes
			// when that tip ends.
			if (isRespMainInfo) {
				UtilAPI.isTip = false;
				init_vip_func();
			}
			break;
		case STATUS_MAIN:
			if (UtilAPI.isTip) {
				if (UtilAPI.runComTip() >= 0) {
					UtilAPI.isTip = false;
				}
			} else if (runMain() == 0) {
				CommandList.destroy(cmdList, true);
				ItemList.destroy(funcList);
				return 0;
			}
			break;
		case STATUS_EXPED:
			int ret = Expedition.runExped();
			// Expedition ends with 0 or -100. Either way the list and the return button are
			// rebuilt.
			if (ret == 0 || ret == -100) {
				init_vip_func();
			}
			break;
		}
		return -1;
	}

	public static void draw() {
		switch (status) {
		case STATUS_GETINFO:
			UtilAPI.drawComTip();
			break;
		case STATUS_MAIN:
			drawMain();
			if (UtilAPI.isTip) {
				UtilAPI.drawComTip();
			}
			break;
		case STATUS_EXPED:
			Expedition.drawExped();
			break;
		}
	}

	/**
	 * 回到VIP功能列表（扫荡页面返回时也由Expedition调用）。
	 */
	public static void init_vip_func() {
		status = STATUS_MAIN;
		select_close_btn = false;
		int h = UtilAPI.getButtonHeight(8);
		int x = UtilAPI.ComSecondUI_X + 5;
		// Starts below the VIP level box drawn by drawMain, with a 5-pixel gap. That box has its
		// top at CONTENT_Y + 5 and a height of FONT_HEIGHT + 6.
		int y = UtilAPI.ComSecondUI_CONTENT_Y + 5 + FONT_HEIGHT + 6 + 5;
		int w = UtilAPI.ComSecondUI_W - 10;
		ItemList.destroy(funcList);
		// The width leaves 15 pixels for the scroll bar drawn at the list's right edge. The height
		// stops 5 pixels above the return button, which is placed at CONTENT_Y + CONTENT_H - h -
		// 10.
		ItemList.newItemList(funcList, new short[] { (short) x, (short) y, (short) (w - 15),
				(short) (UtilAPI.ComSecondUI_CONTENT_Y + UtilAPI.ComSecondUI_CONTENT_H - h - 15 - y) });
		for (int i = 0; i < funcIds.length; i++) {
			// Each row holds a name line and a description line. drawMain uses the same height,
			// FONT_HEIGHT * 2 + 10, and the two must stay equal.
			ItemList.addItem(funcList, FONT_HEIGHT * 2 + 10);
		}
		CommandList.destroy(cmdList, true);
		CommandList.newCmdGroup(cmdList);
		Command.newCmd("vip_return", 8, 2547, 2547, "返回", BW);
		CommandList.addGroupCmd(cmdList, "vip_return", x + w - BW - 5,
				UtilAPI.ComSecondUI_CONTENT_Y + UtilAPI.ComSecondUI_CONTENT_H - h - 10);
	}

	static int runMain() {
		String cmd = CommandList.run(cmdList, 2);
		if (cmd.endsWith("2") || BaseInput.isSingleKeyPressed(262144)) {
			BaseInput.clearState();
			return 0;
		}
		int ret = ItemList.runItemList(funcList, 3);
		// Both result forms map to a row index: CHOSE_ADD + 3 and -103 both give 3. Anything else
		// gives -1 and does nothing.
		int idx = ret >= ItemList.CHOSE_ADD ? ret - ItemList.CHOSE_ADD : (ret <= -100 ? -ret - 100 : -1);
		if (idx < 0 || idx >= funcIds.length) {
			return -1;
		}
		// The level test comes first, so a locked function, drawn in grey, never sends a request,
		// not even a switch.
		if (Role.getVipLevel() < funcNeedLvls[idx]) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2329, "di_提示VIP等级不足", null));
		} else if (funcIds[idx] == 8 || funcIds[idx] == 10) {
			// 扫荡黄巾（讨伐100）与自动闯关（101）在远征页面选择将领和级别
			tempopenid = idx;
			status = STATUS_EXPED;
			Expedition.initExped(null, funcIds[idx] == 8 ? 100 : 101, 0, funcNames[idx]);
		} else if (vipSwitchOpen[idx] >= 0) {
			// Sends the opposite of the shown state. vipSwitchOpen changes only when
			// reqVIPItemSwitchResult reports success.
			reqVIPItemSwitch(funcIds[idx], vipSwitchOpen[idx] == 1 ? 0 : 1);
		} else {
			reqVIPItem(funcIds[idx]);
		}
		return -1;
	}

	static void drawMain() {
		UIHandler.drawComSecondUI(UseResList.RES_VIP_TITLE_VIP);
		int x = UtilAPI.ComSecondUI_X + 5;
		int y = UtilAPI.ComSecondUI_CONTENT_Y + 5;
		int w = UtilAPI.ComSecondUI_W - 10;
		UtilAPI.drawBox(5, x, y, w, FONT_HEIGHT + 6);
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(2331, "di_当前VIP等级", null) + "：" + Role.getVipLevel(),
				x + 5, y + 3, 0, 0xCCCCCC);

		short[] pos = ItemList.getPosInfo(funcList);
		ItemList.drawScroll(funcList, pos[0] + pos[2], pos[1] + 5, pos[3] - 10);
		int[] clip = BasePaint.getClip();
		// Rows are clipped to the list area. The previous clip is restored afterwards so the
		// button and tips draw in full.
		BasePaint.setClip(pos[0], pos[1], pos[2], pos[3]);
		for (int i = 0; i < funcIds.length; i++) {
			int iy = pos[1] + ItemList.getItemPos(funcList, i) - pos[4];
			int ih = FONT_HEIGHT * 2 + 10;
			// Rows wholly above or below the visible area are skipped.
			if (iy >= pos[1] + pos[3] || iy + ih <= pos[1]) {
				continue;
			}
			UtilAPI.drawBox(ItemList.getSelectIdx(funcList) == i ? 3 : 5, pos[0], iy, pos[2], ih);
			int color = Role.getVipLevel() < funcNeedLvls[i] ? 0x808080 : 0xdbd9a8;
			UtilAPI.drawString(funcNames[i], pos[0] + 5, iy + 4, 0, color);
			if (vipSwitchOpen[i] >= 0) {
				String state = vipSwitchOpen[i] == 1 ? SentenceExtraction.getSentenceByTitle(1386, "di_开", null)
						: SentenceExtraction.getSentenceByTitle(1387, "di_关", null);
				UtilAPI.drawString("[" + state + "]", pos[0] + pos[2] - 5 - BasePaint.getStringWidth("[" + state + "]"),
						iy + 4, 0, vipSwitchOpen[i] == 1 ? 0x7ef8c3 : color);
			}
			UtilAPI.drawString(funcDescs[i], pos[0] + 5, iy + 6 + FONT_HEIGHT, 0, 0xCCCCCC);
		}
		BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		CommandList.draw(cmdList, true, true);
	}

	/**
	 * 使用一次VIP功能。Request layout: the function id as a short.
	 */
	static void reqVIPItem(short id) {
		BaseIO.openDos("REQ_VIP_ITEM");
		BaseIO.writeShort("REQ_VIP_ITEM", id);
		byte[] data = BaseIO.dos2DataArray("REQ_VIP_ITEM");
		BaseIO.closeDos("REQ_VIP_ITEM");
		PacketBuffer.addSendPacket(PacketType.REQ_VIP_ITEM, data);
		// Only this request opens the connect tip; reqVIPItemResult replaces it with the server's
		// message.
		UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2404, "di_联网请求数据中", null));
	}

	/**
	 * 开启（1）或关闭（0）一项VIP功能。Request layout: the function id as a short, open as a byte.
	 */
	public static void reqVIPItemSwitch(short id, int open) {
		BaseIO.openDos("REQ_VIP_ITEM_SWITCH");
		BaseIO.writeShort("REQ_VIP_ITEM_SWITCH", id);
		BaseIO.writeByte("REQ_VIP_ITEM_SWITCH", (byte) open);
		byte[] data = BaseIO.dos2DataArray("REQ_VIP_ITEM_SWITCH");
		BaseIO.closeDos("REQ_VIP_ITEM_SWITCH");
		PacketBuffer.addSendPacket(PacketType.REQ_VIP_ITEM_SWITCH, data);
	}

	/**
	 * 一项VIP功能的执行记录。Request layout: the function id as a short.
	 */
	public static void reqVIPRecord(short id) {
		BaseIO.openDos("REQ_VIP_ITEM_RECORD");
		BaseIO.writeShort("REQ_VIP_ITEM_RECORD", id);
		byte[] data = BaseIO.dos2DataArray("REQ_VIP_ITEM_RECORD");
		BaseIO.closeDos("REQ_VIP_ITEM_RECORD");
		PacketBuffer.addSendPacket(PacketType.REQ_VIP_ITEM_RECORD, data);
	}

	/**
	 * Reply layout: a result byte, a message, grardMaxLvl as a short, a count byte, then for each
	 * function: id as a short, name, description, the VIP level it needs as a byte and its switch
	 * as a byte (-1 none, 0 off, 1 on). A nonzero result shows the message and closes the page.
	 */
	public static void respVipMainInfo(String key) {
		byte result = BaseIO.readByte(key);
		String msg = BaseIO.readUTF(key);
		grardMaxLvl = BaseIO.readShort(key);
		// The count is read as a signed byte, so a list holds at most 127 functions.
		int num = BaseIO.readByte(key);
		funcIds = new short[num];
		funcNames = new String[num];
		funcDescs = new String[num];
		funcNeedLvls = new byte[num];
		// Kept at least one element long, as in its initial value, even when the list is empty.
		vipSwitchOpen = new byte[num > 0 ? num : 1];
		// Every field is read and the arrays are replaced before the result is checked. A failed
		// reply therefore still consumes its whole body and overwrites the lists.
		for (int i = 0; i < num; i++) {
			funcIds[i] = BaseIO.readShort(key);
			funcNames[i] = BaseIO.readUTF(key);
			funcDescs[i] = BaseIO.readUTF(key);
			funcNeedLvls[i] = BaseIO.readByte(key);
			vipSwitchOpen[i] = BaseIO.readByte(key);
		}
		if (result != 0) {
			UtilAPI.initComTip(msg);
			return;
		}
		isRespMainInfo = true;
	}

	/**
	 * Reply layout: a result byte and a message, which is shown.
	 */
	public static void reqVIPItemResult(String key) {
		// The result byte is read only to reach the message.
		BaseIO.readByte(key);
		UtilAPI.initComTip(BaseIO.readUTF(key));
	}

	/**
	 * Reply layout: a result byte, a message, the function id as a short and its switch as a byte.
	 * The switch is taken on success; a failure shows the message.
	 */
	public static void reqVIPItemSwitchResult(String key) {
		byte result = BaseIO.readByte(key);
		String msg = BaseIO.readUTF(key);
		short id = BaseIO.readShort(key);
		byte open = BaseIO.readByte(key);
		if (result != 0) {
			UtilAPI.initFontTip(msg);
			return;
		}
		// Every entry with that id is updated; an unknown id changes nothing.
		for (int i = 0; i < funcIds.length; i++) {
			if (funcIds[i] == id) {
				vipSwitchOpen[i] = open;
			}
		}
	}

	/**
	 * Reply layout: a result byte, a message, a count byte and that many record lines, shown in
	 * the common tip (a failure shows the message).
	 */
	public static void reqVIPRecordResult(String key) {
		byte result = BaseIO.readByte(key);
		String msg = BaseIO.readUTF(key);
		int num = BaseIO.readByte(key);
		StringBuffer records = new StringBuffer();
		for (int i = 0; i < num; i++) {
			records.append(BaseIO.readUTF(key)).append('\n');
		}
		// A failure or an empty record list shows the message. Otherwise the records are shown,
		// one per line, with a trailing line break.
		UtilAPI.initComTip(result != 0 || num == 0 ? msg : records.toString());
	}

	/**
	 * 放弃荣誉度消耗。Reply layout: a result byte and a message, which is shown.
	 */
	public static void reqOneAddHonestDecResult(String key) {
		reqVIPItemResult(key);
	}

	/**
	 * 挂机剿匪设置信息。Reply layout: a result byte and a message, which is shown.
	 */
	public static void respAutoHitbanditSetInfo(String key) {
		reqVIPItemResult(key);
	}

	/**
	 * 挂机剿匪设置更改。Reply layout: a result byte and a message, which is shown.
	 */
	public static void respAutoHitbanditSet(String key) {
		reqVIPItemResult(key);
	}
}
