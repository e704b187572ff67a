/*
 * Runs a screen for raising the cap on generals in two phases, with all state held in static
 * fields. init sends an info request (operate type 0) and shows a connection tip. When respExtend
 * records a successful reply, run copies those shared response fields into the main phase's fields
 * and builds the layout. The main phase lets the player pick the item or gold option, confirm,
 * open the description or go back. Confirming sends operate type 1 and waits for another reply.
 * Call init before run and draw; run returns 0 when the screen should close and -1 otherwise.
 */
package valneRen.game;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.conn.PacketBuffer;
import valneRen.data.Depot;
import valneRen.data.Item;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;

/**
 * 将领扩容信息
 * 
 */
public class GeneralExtend {
	/**
	 * Phase codes that run and draw dispatch on.
	 */
	private static final int STATUS_GETINFO = 0;
	private static final int STATUS_MAIN = 1;

	/**
	 * Sub-states of the main phase: normal interaction, waiting for the extend reply, and the
	 * description overlay.
	 */
	private static final int MAINSTATUS_MAIN = 0;
	private static final int MAINSTATUS_REQEXTEND = 1;
	private static final int MAINSTATUS_DIRECTIONS = 2;

	private static int status;
	/** 当前上限 */
	private static int curUpper;
	/** 最大上限 */
	private static int maxUpper;
	/** 等级限制 */
	private static int levelLimit;
	/** 使用的道具ID */
	private static int extend_itemId;
	/** 使用道具的数量 */
	private static int extend_itemNum;
	/** 使用金币的数量 */
	private static int extend_gold;
	/** 说明 */
	private static String direction;

	/** 请求-将领扩容 时间 */
	private static long reqExtendTime;
	/** 返回-将领扩容 时间 */
	private static long respExtendTime;
	/** 返回-将领扩容 结果 */
	private static int respExtendResult;
	/**
	 * Message from the last reply, shown in a font tip on a failed info request and after every
	 * extend reply.
	 */
	private static String respExtendResultInfo;

	/**
	 * The request goes out before the phase is set, so the first run already finds respExtendTime
	 * cleared and waits for the reply.
	 */
	public static void init() {
		initGetInfo();
		status = STATUS_GETINFO;
	}

	/**
	 * A 1 from runGetInfo means success: initMain gets the reply values current at that moment,
	 * and later replies only reach the screen through the re-init in MAINSTATUS_REQEXTEND.
	 */
	public static int run() {
		switch (status) {
		case STATUS_GETINFO: {
			int rtnRunGetInfo = runGetInfo();
			if (rtnRunGetInfo == 0) {
				return 0;
			}
			if (rtnRunGetInfo == 1) {
				initMain(extend_itemId, extend_itemNum, extend_gold, curUpper,
						maxUpper, levelLimit, direction);
				status = STATUS_MAIN;
			}
		}
			break;
		case STATUS_MAIN: {
			int rtnRunMain = runMain();
			if (rtnRunMain == 0) {
				return 0;
			}
		}
			break;
		}
		// -1 is also returned in the frame where the phase switches to STATUS_MAIN.
		return -1;
	}

	public static void draw() {
		switch (status) {
		case STATUS_GETINFO:
			drawGetInfo();
			break;
		case STATUS_MAIN:
			drawMain();
			break;
		}
	}

	/**
	 * reqExtend(0, 0) resets respExtendTime to 0, so runGetInfo waits until respExtend stamps a
	 * new time.
	 */
	private static void initGetInfo() {
		reqExtend(0, 0);
		// 连接提示框
		UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2404,
				"di_联网请求数据中", null));
		// 重设
		UtilAPI.setIsTip(false);
		// Both tip flags are cleared before the tip runs, the same way as for the confirm request
		// in runMain.
		UtilAPI.setIsTimeoutRetip(false);
	}

	/**
	 * Returns 0 when the tip reports a value >= 0 or the reply failed, 1 on a successful reply,
	 * and -1 while still waiting; a 0 makes run close the screen.
	 */
	private static int runGetInfo() {
		if (UtilAPI.runComTip() >= 0) {
			return 0;
		}
		// A non-zero time is only ever set by respExtend, so this distinguishes a new reply from
		// waiting.
		if (respExtendTime > 0) {
			if (respExtendResult > 0) {
				return 1;
			} else {
				// A failed reply shows its message and closes the screen at the same time.
				UtilAPI.initFontTip(respExtendResultInfo);
				return 0;
			}
		}
		return -1;
	}

	private static void drawGetInfo() {
		UtilAPI.drawComTip();
	}

	// ==================================== 主界面 ===================

	/** 当前上限 [*、 ] */
	private static int main_curUpper;
	/** 最大上限 [*、 ] */
	private static int main_maxUpper;
	/** 等级限制 [*、 ] */
	private static int main_levelLimit;
	/** 使用的道具ID [*、 ] */
	private static int main_extend_itemId;
	/** 使用道具的数量 [*、 ] */
	private static int main_extend_itemNum;
	/** 使用金币的数量 [*、 ] */
	private static int main_extend_gold;
	/** 说明 [ 、 ] */
	private static String main_direction;

	/** 内容框[ 、9、 ] */
	private static short[] main_box_pos;

	/** 当前请求项 [ 、* ] */
	private static int main_selectIdx = -1;

	/** 请求选项[ 、* ] */
	private static short[][] main_options_pos;

	/** 请求选项样式[*、 ] */
	private static byte[] main_options_style;
	/** 请求选项-当前选择 [*、9] */
	private static int main_option_seldectIdx;

	/** 确定按钮 */
	private static short[] main_sureButton;
	/** 说明按钮 */
	private static short[] main_directionButton;
	/** 返回按钮 */
	private static short[] main_returnButton;

	/**
	 * Sub-state inside STATUS_MAIN; initMain resets it to MAINSTATUS_MAIN.
	 */
	private static int mainStatus;

	/**
	 * 初始化-主界面
	 */
	private static void initMain(int extend_itemId, int extend_itemNum,
			int extend_gold, int curUpper, int maxUpper, int levelLimit,
			String direction) {
		// 设置数据
		main_extend_itemId = extend_itemId;
		main_extend_itemNum = extend_itemNum;
		main_extend_gold = extend_gold;
		main_curUpper = curUpper;
		main_maxUpper = maxUpper;
		main_levelLimit = levelLimit;
		main_direction = direction;
		// 获取界面信息
		int mainX = UtilAPI.ComSecondUI_X;
		int mainY = UtilAPI.ComSecondUI_Y;
		int mainW = UtilAPI.ComSecondUI_W;
		int mainH = UtilAPI.ComSecondUI_H;
		int mainContentY = UtilAPI.ComSecondUI_CONTENT_Y;
		int mainContentH = UtilAPI.ComSecondUI_CONTENT_H;
		// Rectangles here are {x, y, width, height}; button arrays add the button style code 8 as
		// a fifth element.
		short[] mainRect = new short[] { (short) mainX, (short) mainY,
				(short) mainW, (short) mainH };
		// 获取内容信息
		// 内容框
		main_box_pos = new short[] { (short) (mainX + 5),
				(short) (mainContentY + 5), (short) (mainW - 10),
				(short) (mainContentH - 45) };
		// 选项样式
		main_options_style = new byte[] { 0, 1 };
		// 设置请求选项
		{
			// 选项图片宽度 高度
			int optionImageW = BaseRes.getResWidth(1656, 0);
			// Each option starts with this icon, so the icon height is used as the option row
			// height.
			int optionImageH = BaseRes.getResHeight(1656, 0);
			// 最大宽度
			int maxW = mainRect[2] - 40;
			int leftX = mainRect[0] + 20;
			int optionsNum = main_options_style.length;
			// 选项文本宽度
			int optionTextWidth[] = new int[optionsNum];
			int totalWidth = 0;
			for (int i = 0; i < optionsNum; i++) {
				// The array starts at zero, so += sets the icon width plus a 5 pixel gap before
				// adding the text width.
				optionTextWidth[i] += optionImageW + 5;
				switch (main_options_style[i]) {
				case 0:
					// Item option text is the item name, the amount held in the depot, "/" and the
					// required count, matching what drawMain prints.
					optionTextWidth[i] += BasePaint.getStringWidth(Item
							.getName(main_extend_itemId)
							+ Depot.getAmount(main_extend_itemId)
							+ "/"
							+ main_extend_itemNum);
					break;
				case 1:
					// The gold option's width is the gold icon width plus the width of the cost
					// digits.
					optionTextWidth[i] += BaseRes.getResWidth(2006, 0)
							+ BasePaint.getStringWidth(""
									+ main_extend_gold);
					break;
				}
				totalWidth += optionTextWidth[i];
			}
			// Free space is split into n+1 equal gaps around n options. Example: maxW 400,
			// totalWidth 280, two options give a delta of 40, so option 0 starts at leftX+40 and
			// option 1 at leftX+40+w0+40.
			int optionDeltaX = (maxW - totalWidth) / (optionsNum + 1);
			int tmpX = leftX + optionDeltaX;
			int taget_y = mainContentY + 160;
			main_options_pos = new short[optionsNum][];
			for (int i = 0; i < optionsNum; i++) {
				main_options_pos[i] = new short[] { (short) tmpX,
						(short) taget_y, (short) optionTextWidth[i],
						(short) optionImageH };
				tmpX += optionTextWidth[i] + optionDeltaX;
			}
			// Re-init always resets the chosen payment option to the first (item) style.
			main_option_seldectIdx = 0;
		}
		// 设置按钮
		{
			// 获取屏幕宽高
			int screenW = BaseUtil.getScreenW();
			int screenH = BaseUtil.getScreenH();
			// 边界 左右边界 上下边界
			int bVw = screenW * 5 / 240;
			// Margins scale from a 240x320 base; for example, screenW 480 gives bVw 10 and a
			// button width of 60.
			int bVh = screenH * 5 / 320;

			// 按钮 宽度 高度
			int bW = bVw * 2 + 40;
			int bH = UtilAPI.getButtonHeight(8);

			// 按钮-确认
			main_sureButton = new short[] { (short) (mainRect[0] + 10),
					(short) (mainContentY + mainContentH - 45 + (45 - bH) / 2),
					(short) bW, (short) bH, (short) 8 };
			// 按钮-返回
			main_returnButton = new short[] {
					(short) (mainRect[0] + mainRect[2] - bW - 10),
					main_sureButton[1], (short) bW, (short) bH,
					(short) 8 };
			// 按钮-说明
			main_directionButton = new short[] {
					(short) (mainRect[0] + (mainRect[2] - bW) / 2),
					main_sureButton[1], (short) bW, (short) bH,
					(short) 8 };
		}
		// 重设
		main_selectIdx = -1;
		// 状态
		mainStatus = MAINSTATUS_MAIN;

	}

	/**
	 * 运行-主界面
	 */
	private static int runMain() {
		// main_selectIdx codes: -1 is nothing, 0..n-1 is an option, 101 is confirm, 102 is
		// description and 103 is return.
		switch (mainStatus) {
		case MAINSTATUS_MAIN: {
			int rtnButtonSelect = UtilAPI.runButtonSelect();

			// On a 0 from runButtonSelect the pointer is hit-tested and main_selectIdx is marked;
			// on a 2 the marked choice is acted on.
			if (rtnButtonSelect == 0) {
				{
					// 请求选项
					boolean isClear = false;
					int optionsNum = main_options_pos.length;
					if (optionsNum > 0) {
						for (int i = 0; i < optionsNum; i++) {
							// The hit area is 10 pixels taller above and below the drawn option.
							if (BaseInput.isPointerAction(1,
									main_options_pos[i][0],
									main_options_pos[i][1] - 10,
									main_options_pos[i][2],
									main_options_pos[i][3] + 20)) {
								main_selectIdx = i;
								// 重设
								UtilAPI.initButtonSelect();
								BaseInput.clearState();
								isClear = true;

							}
						}
					}
					// Buttons are hit-tested only when no option was hit in this pass.
					if (!isClear) {
						// 确认框
						if (BaseInput.isPointerAction(1,
								main_sureButton[0], main_sureButton[1],
								main_sureButton[2], main_sureButton[3])) {
							main_selectIdx = 101;
							// 重设
							UtilAPI.initButtonSelect();
							BaseInput.clearState();
							// 说明框
						} else if (BaseInput.isPointerAction(1,
								main_directionButton[0], main_directionButton[1],
								main_directionButton[2], main_directionButton[3])) {
							main_selectIdx = 102;
							// 重设
							UtilAPI.initButtonSelect();
							BaseInput.clearState();
							// 返回框
						} else if (BaseInput.isPointerAction(1,
								main_returnButton[0], main_returnButton[1],
								main_returnButton[2], main_returnButton[3])) {
							main_selectIdx = 103;
							// 重设
							UtilAPI.initButtonSelect();
							BaseInput.clearState();
						} else {
							// A press outside every target clears the highlight.
							main_selectIdx = -1;
						}
					}

				}

			} else if (rtnButtonSelect == 2) {
				// An option index only changes the chosen payment style; nothing is sent.
				if (main_selectIdx >= 0
						&& main_selectIdx < main_options_pos.length) {
					// 选择请求选项
					main_option_seldectIdx = main_selectIdx;
				} else {
					if (main_selectIdx == 101) {
						// 确认
						if (Role.getLevel() < main_levelLimit) {
							// Confirming with too low a level, or with the cap already at its
							// maximum, closes the screen without a request; drawMain shows the
							// matching notice first.
							BaseInput.clearState();
							return 0;
						} else if (main_curUpper >= main_maxUpper) {
							BaseInput.clearState();
							return 0;
						} else {
							// 条件通过，请求接口
							reqExtend(1,
									main_options_style[main_option_seldectIdx]);
							// 连接提示框
							UtilAPI.initComConnectTip(SentenceExtraction
									.getSentenceByTitle(2404, "di_联网请求数据中",
											null));
							// 重设
							UtilAPI.setIsTip(false);
							UtilAPI.setIsTimeoutRetip(false);
							// The chosen option's style byte goes to the server: 0 to pay with the
							// item, 1 to pay with gold.
							mainStatus = MAINSTATUS_REQEXTEND;
						}
					} else if (main_selectIdx == 102) {
						// 说明
						initRule(main_direction);
						mainStatus = MAINSTATUS_DIRECTIONS;
					} else if (main_selectIdx == 103) {
						// 返回
						BaseInput.clearState();
						return 0;
					}
				}
				// 重置选择
				main_selectIdx = -1;
				// Input is cleared after each action, so one tap cannot trigger a second pass.
				BaseInput.clearState();
			}
		}
			break;
		case MAINSTATUS_REQEXTEND: {
			// Once the tip reports a value >= 0, the screen goes back to the main view with the
			// old values.
			if (UtilAPI.runComTip() >= 0) {
				mainStatus = MAINSTATUS_MAIN;
				break;
			}
			// initMain re-reads the shared fields, which respExtend updates only on success, so a
			// new cap shows at once; the result message is shown whether or not it succeeded.
			if (respExtendTime > 0) {
				// 重新设置
				initMain(extend_itemId, extend_itemNum, extend_gold, curUpper,
						maxUpper, levelLimit, direction);
				// 出现结果提示框
				UtilAPI.initFontTip(respExtendResultInfo);

				mainStatus = MAINSTATUS_MAIN;
				break;
			}
		}
			break;
		// The description overlay runs until runRule reports it closed.
		case MAINSTATUS_DIRECTIONS: {
			// 说明
			if (runRule() == 0) {
				mainStatus = MAINSTATUS_MAIN;
			}
		}
			break;
		}
		// Only the confirm guards and the return button end the main phase with 0.
		return -1;
	}

	/**
	 * 作画-主界面
	 */
	private static void drawMain() {
		// 获取字体高度
		int fontHeight = BasePaint.getFontHeight();
		// 画框
		UIHandler.drawComSecondUI((short) 12256);
		// 内容框
		UtilAPI.drawBox(5, main_box_pos[0], main_box_pos[1], main_box_pos[2],
				main_box_pos[3]);
		// 当前上限
		{
			// The current cap is centred in the content box, with a decorative bar drawn under it.
			String str = SentenceExtraction.getSentenceByTitle(2703,
					"di_将领扩容_当前上限", null)
					+ main_curUpper;
			BasePaint.setColor(0x0000ffff);
			int strW = BasePaint.getStringWidth(str);
			BasePaint.drawString(str, main_box_pos[0]
					+ (main_box_pos[2] - strW) / 2, main_box_pos[1] + 40, 0);
			// 按钮宽度
			int bW = 350;
			// 按钮
			UtilAPI.drawButton(main_box_pos[0]
					+ (main_box_pos[2] - strW) / 2 + (strW - bW) / 2, main_box_pos[1] + 40 + 10 + 30,
					10, bW, -1, false);
		}
		// 选择
		if (Role.getLevel() < main_levelLimit) {
			// The notices use the same order as the confirm checks, level first and then the cap,
			// and the options are drawn only when both checks pass.
			String str = SentenceExtraction.getSentenceByTitle(2705,
					"di_将领扩容_限制_说明", null);
			BasePaint.setColor(0x00ffff00);
			int strW = BasePaint.getStringWidth(str);
			BasePaint.drawString(str, main_box_pos[0]
					+ (main_box_pos[2] - strW) / 2, main_box_pos[1] + 150, 0);
		} else
			if (main_curUpper >= main_maxUpper) {
			String str = SentenceExtraction.getSentenceByTitle(2704,
					"di_将领扩容_最大上限_说明", null);
			BasePaint.setColor(0x00ffff00);
			int strW = BasePaint.getStringWidth(str);
			BasePaint.drawString(str, main_box_pos[0]
					+ (main_box_pos[2] - strW) / 2, main_box_pos[1] + 150, 0);
		} else
			if (main_options_pos != null && main_options_pos.length > 0) {
			String str = SentenceExtraction.getSentenceByTitle(2706,
					"di_将领扩容_选择方式", null);
			BasePaint.setColor(0x0000ffff);
			int strW = BasePaint.getStringWidth(str);
			BasePaint.drawString(str, main_box_pos[0]
					+ (main_box_pos[2] - strW) / 2, main_box_pos[1] + 110, 0);
			// These icon sizes match the ones initMain used for layout, so drawing lines up with
			// the hit areas.
			int childImageW = BaseRes.getResWidth(1656, 0);
			int childImageH = BaseRes.getResHeight(1656, 0);
			// 底图
			BaseRes.getResWidth(1657, 0);
			// The height of the highlight image is used to centre it vertically on the option
			// icon.
			int selectbgH = BaseRes.getResHeight(1657, 0);

			int optionsNum = main_options_pos.length;
			// 画选择项
			BasePaint.setColor(0x00ffffff);
			for (int i = 0; i < optionsNum; i++) {
				short x = main_options_pos[i][0];
				short y = main_options_pos[i][1];
				boolean isSelect = false;
				if (i == main_option_seldectIdx) {
					isSelect = true;
				}
				// 图片
				BaseRes.drawPng(1656, x, y, 0);
				// 底图
				if (isSelect) {
					// The highlight is drawn after the icon, so it sits on top of it for the
					// chosen option.
					BaseRes.drawPng(1657, x + 1, y + (childImageH - selectbgH) / 2, 0);
				}
				// 打印信息
				switch (main_options_style[i]) {
				case 0:
					BasePaint
							.drawString(
									Item.getName(main_extend_itemId)
											+ Depot
													.getAmount(main_extend_itemId)
											+ "/" + main_extend_itemNum, x
											+ childImageW + 5, y
											+ (childImageH - fontHeight) / 2, 0);
					break;
				case 1:
					int goldImageW = BaseRes.getResWidth(2006, 0);
					int goldImageH = BaseRes.getResHeight(2006, 0);
					// The gold icon is placed where initMain counted its width, just after the
					// option icon and its 5 pixel gap.
					BaseRes.drawPng(2006, x + childImageW + 5, y
							+ (childImageH - goldImageH) / 2, 0);
					// The digits go 2 pixels after the gold icon and are centred on its height.
					BasePaint.drawString("" + main_extend_gold, x
							+ childImageW + goldImageW + 5 + 2, y
							+ (childImageH - goldImageH) / 2 + (goldImageH - fontHeight) / 2 + 1, 0);
					break;
				}

			}
		}
		// 画按钮
		UtilAPI.drawButton(main_sureButton[0], main_sureButton[1],
				main_sureButton[4], main_sureButton[2],
				2570, main_selectIdx == 101);
		// Each button is highlighted while main_selectIdx holds its code.
		UtilAPI.drawButton(main_directionButton[0], main_directionButton[1],
				main_directionButton[4], main_directionButton[2],
				2659, main_selectIdx == 102);
		UtilAPI.drawButton(main_returnButton[0], main_returnButton[1],
				main_returnButton[4], main_returnButton[2],
				2547, main_selectIdx == 103);

		// 其他框
		switch (mainStatus) {
		// Overlays are drawn last, so they cover the main view.
		case MAINSTATUS_REQEXTEND: {
			// 运行连接提示框
			UtilAPI.drawComTip();
		}
			break;
		case MAINSTATUS_DIRECTIONS: {
			// 说明框
			drawRule();
		}
			break;
		}
	}

	// ==================================== 规则说明界面 ===================
	/*
	 * 
	 * 说明-初始化
	 */
	private static void initRule(String _direction) {
		// The description text is handed to CountryManager, which runs and draws it.
		CountryManager.initIllu(_direction);
	}

	/**
	 * 说明-运行
	 */
	private static int runRule() {
		// Passes on only the 0 that closes the overlay; every other value keeps it open.
		if (CountryManager.runIllu() == 0) {
			return 0;
		}
		return -1;
	}

	/**
	 * 说明-作画
	 */
	private static void drawRule() {
		// Draws the overlay with the same sentence id 2659 as the description button.
		CountryManager.drawIllu(null, (short) 2659);
	}

	// =========================== 通信 =================================

	/**
	 * 请求-将领扩容
	 * 
	 * @param operateType
	 *            响应操作参数 0:获取界面,1:开始请求
	 * @param requestType
	 *            请求类型 (选项样式)
	 */
	private static void reqExtend(int operateType, int requestType) {
		// The send time is recorded and the reply time cleared, so any earlier reply no longer
		// counts as an answer to this request.
		reqExtendTime = BaseUtil.getCurTime();
		respExtendTime = 0;
		BaseIO.openDos("reqExtend");
		BaseIO.writeByte("reqExtend", (byte) operateType);
		BaseIO.writeByte("reqExtend", (byte) requestType);
		byte[] data = BaseIO.dos2DataArray("reqExtend");
		BaseIO.closeDos("reqExtend");
		// Payload is two bytes, the operate type then the request style, sent as command 25224.
		PacketBuffer.addSendPacket((short) 25224, data);
	}

	/**
	 * 
	 * 返回-将领扩容
	 */
	public static void respExtend(String key) {
		// 重设时间
		respExtendTime = BaseUtil.getCurTime();

		// Fields must be read in exactly this order because they come one after another from the
		// stream named by key.
		respExtendResult = BaseIO.readByte(key);
		respExtendResultInfo = BaseIO.readUTF(key);
		if (respExtendResult > 0) {
			// One byte is read and dropped before the cap fields.
			BaseIO.readByte(key);
			// The caps and the level limit are single bytes, while the item id is a short and the
			// counts are ints.
			curUpper = BaseIO.readByte(key);
			maxUpper = BaseIO.readByte(key);
			levelLimit = BaseIO.readByte(key);
			extend_itemId = BaseIO.readShort(key);
			extend_itemNum = BaseIO.readInt(key);
			extend_gold = BaseIO.readInt(key);
			// After the description, the role's general limit is set to the new cap and the depot
			// is reloaded from the same stream.
			direction = BaseIO.readUTF(key);
			// 重设主角将领数量
			Role.setRoleNumMax(curUpper);
			// reload depot
			Depot.loadDepot(key);
		}
	}
}
