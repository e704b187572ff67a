package valneRen.game;

import scriptAPI.baseAPI.BaseExt;
import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.conn.PacketBuffer;
import valneRen.data.SentenceExtraction;

/**
 * Chat-filter settings screen: channel checkboxes, a VIP-level filter toggle, a "do not disturb
 * below level" input, and confirm/return buttons. State comes from respChatSet and is laid out by
 * initSet_main.
 */
public class Chat
{
	private static byte[] setOptions_id;

	private static String[] setOptions_name;

	private static short[][] setOptions_pos;

	private static boolean[] setOptions_selectInfo;

	private static byte filter_vipLevel;

	private static short[] selectFilterVipPos;

	private static byte selectFilterVipLevel;

	static int selectIdx;

	private static int reqChatSetResult;

	private static String reqChatSetResultInfo;

	private static long reqChatSetTime;

	private static long respChatSetTime;

	private static String set_inputLevel;

	private static short[] set_inputLevel_posInfo;

	private static short[] set_box_pos;

	private static short[] set_sureButton;

	private static short[] set_returnButton;

	private static int set_selectIdx;

	private static int set_main_status;

	private static byte[] set_types;

	private static String[] set_typeDecs;

	private static boolean[] set_selectInfo;

	private static int set_limitLevel;

	private static int set_limitLevel_max;

	/**
	 * Copies the server-supplied option lists into screen state and computes all layout
	 * rectangles. It needs set_types, set_typeDecs and set_selectInfo to be filled and of equal
	 * length, so respChatSet must have succeeded at least once before this runs.
	 */
	private static void initSet_main()
	{
		int length_option = set_types.length;
		setOptions_id = new byte[length_option];
		setOptions_name = new String[length_option];
		setOptions_selectInfo = new boolean[length_option];
		for (int i = 0; i < length_option; i++)
		{
			setOptions_id[i] = set_types[i];
			setOptions_name[i] = set_typeDecs[i];
			setOptions_selectInfo[i] = set_selectInfo[i];
		}

		// The shown level is never below 1. For example, a stored limit of 0 displays as "1".
		set_inputLevel = set_limitLevel + "";
		if (set_limitLevel < 1)
		{
			set_inputLevel = 1 + "";
		}

		int set_secondUI_X = UtilAPI.ComSecondUI_X;
		int set_secondUI_W = UtilAPI.ComSecondUI_W;
		int SecondUI_CONTENT_Y = UtilAPI.ComSecondUI_CONTENT_Y;
		int SecondUI_CONTENT_H = UtilAPI.ComSecondUI_CONTENT_H;

		int box_x = set_secondUI_X + 5;
		int box_y = SecondUI_CONTENT_Y + 5;
		int box_w = set_secondUI_W - 10;
		int box_h = SecondUI_CONTENT_H - 45;
		set_box_pos = new short[] { (short) box_x, (short) box_y, (short) box_w, (short) box_h };

		int option_imgW = BaseRes.getResWidth(1656, 0);
		int option_imgH = BaseRes.getResHeight(1656, 0);
		int option_x = set_secondUI_X + 20;
		int option_y = SecondUI_CONTENT_Y + 50;
		int all_optionW = set_secondUI_W - 45;
		int options_allWidth = 0;
		setOptions_pos = new short[length_option][];
		for (int i = 0; i < length_option; i++)
		{
			options_allWidth += option_imgW + BasePaint.getStringWidth(setOptions_name[i]) + 5;
			setOptions_pos[i] = new short[]{};
		}
		// Free width is split into length_option + 1 equal gaps, one before each option. The gap
		// after the last option is left empty. With 400 free width, 280 used and 3 options,
		// interval is 30. If the labels are wider than the area, interval goes negative and the
		// options overlap.
		int interval = (all_optionW - options_allWidth) / (length_option + 1);
		for (int i = 0; i < length_option; i++)
		{
			int cur_x = option_x + interval;
			int cur_w = option_imgW + BasePaint.getStringWidth(setOptions_name[i]) + 5;
			setOptions_pos[i] = new short[]{(short) cur_x, (short) option_y, (short) cur_w, (short) option_imgH};
			option_x = cur_x + cur_w;
		}

		String str = SentenceExtraction.getSentenceByTitle(2899, "re_聊天过滤VIP等级", new String[][] { { "level", filter_vipLevel + "" } });
		int selectFilterW = option_imgW + 5 + BasePaint.getStringWidth(str);
		int selectFilterX = set_secondUI_X + (set_secondUI_W - selectFilterW) / 2;
		// The hit width is the icon plus 60, not the label width computed above, so only the left
		// part of a long label is clickable.
		selectFilterVipPos = new short[] { (short) selectFilterX, (short) (box_y + box_h - 60), (short) (option_imgW + 60), (short) option_imgH };

		int inputLevel_w = 180;
		int inputLevel_h = BasePaint.getFontHeight() + 20;
		int inputLevel_x = set_secondUI_X + (set_secondUI_W - inputLevel_w) / 2;
		int inputLevel_y = SecondUI_CONTENT_Y + 140;
		set_inputLevel_posInfo = new short[] { (short) inputLevel_x, (short) inputLevel_y, (short) inputLevel_w, (short) inputLevel_h };

		int ScreenW = BaseUtil.getScreenW();
		int ScreenH = BaseUtil.getScreenH();
		// The button padding scales from a 240x320 base screen. At 480 wide, btn_w_setp is 10 and
		// btn_w is 60.
		int btn_w_setp = 5 * ScreenW / 240;
		int btn_h_setp = 5 * ScreenH / 320;
		int btn_w = 2 * btn_w_setp + 40;
		int btn_h = UtilAPI.getButtonHeight(8);

		set_sureButton = new short[] { (short) (set_secondUI_X + 10), (short) (SecondUI_CONTENT_Y + SecondUI_CONTENT_H - 45 + (45 - btn_h) / 2), (short) (btn_w), (short) btn_h, 8 };
		set_returnButton = new short[] { (short) (set_secondUI_X + set_secondUI_W - btn_w - 10), (short) (SecondUI_CONTENT_Y + SecondUI_CONTENT_H - 45 + (45 - btn_h) / 2), (short) (btn_w), (short) btn_h, 8 };
		set_selectIdx = -1;
		set_main_status = 0;
	}

	/**
	 * Returns 0 when the user leaves via the return button, and -1 while the screen stays open.
	 * Status 0 is editing; status 1 waits for the server reply.
	 */
	private static int runSet_main()
	{
		if (set_main_status == 0)
		{
			if (UtilAPI.isTip())
			{
				if (UtilAPI.runComTip() == 0)
				{
					UtilAPI.setIsTip(false);
				}
				return -1;
			}

			// Edited text is clamped to 1..set_limitLevel_max before it is stored. Empty or
			// non-numeric text leaves the previous value unchanged.
			String temp = BaseInput.getText("input_chatLimitLevel");

			if (!temp.equals("") && BaseUtil.isDigital(temp))
			{
				int input = BaseUtil.intValue(temp);
				temp = input > set_limitLevel_max ? set_limitLevel_max + "" : temp;
				temp = input < 1 ? 1 + "" : temp;
				set_inputLevel = temp;
			}

			// Result 0 handles a pointer press, which only records a target in set_selectIdx.
			// Result 2 confirms that target. The indexes 101 to 103 and 106 stand for the input
			// box and the buttons, and they sit above any option index.
			int btnSelect = UtilAPI.runButtonSelect();
			if (btnSelect == 0)
			{
				boolean selectFlag = false;

				int length = setOptions_pos.length;
				if (length > 0)
				{
					for (int i = 0; i < length; i++)
					{
						short[] cur_pos = setOptions_pos[i];
						// The hit area extends 10 pixels above and below the icon to make small
						// checkboxes easier to tap.
						if (BaseInput.isPointerAction(1, cur_pos[0], cur_pos[1] - 10, cur_pos[2], cur_pos[3] + 20))
						{
							set_selectIdx = i;
							selectFlag = true;
							UtilAPI.initButtonSelect();
							BaseInput.clearState();
						}
					}
				}

				if (selectFilterVipPos != null)
				{
					short[] cur_pos = selectFilterVipPos;
					if (BaseInput.isPointerAction(1, cur_pos[0], cur_pos[1] - 10, cur_pos[2], cur_pos[3] + 20))
					{
						UtilAPI.initButtonSelect();
						set_selectIdx = 106;
						selectFlag = true;
					}
				}

				// The input box and buttons are tested only when no option or the VIP toggle was
				// hit, so overlapping areas resolve in favour of the options.
				if (!selectFlag)
				{
					if (BaseInput.isPointerAction(1, set_inputLevel_posInfo[0], set_inputLevel_posInfo[1], set_inputLevel_posInfo[2], set_inputLevel_posInfo[3]))
					{
						set_selectIdx = 101;
						UtilAPI.initButtonSelect();
						BaseInput.clearState();
					}
					else if (BaseInput.isPointerAction(1, set_sureButton[0], set_sureButton[1], set_sureButton[2], set_sureButton[3]))
					{
						set_selectIdx = 102;
						UtilAPI.initButtonSelect();
						BaseInput.clearState();
					}
					else if (BaseInput.isPointerAction(1, set_returnButton[0], set_returnButton[1], set_returnButton[2], set_returnButton[3]))
					{
						set_selectIdx = 103;
						UtilAPI.initButtonSelect();
						BaseInput.clearState();
					}
					else
					{
						set_selectIdx = -1;
					}
				}
			}
			else if (btnSelect == 2)
			{
				// Indexes below the option count toggle that channel. Anything else is treated as
				// one of the special targets.
				if (set_selectIdx >= 0 && set_selectIdx < setOptions_selectInfo.length)
				{
					setOptions_selectInfo[set_selectIdx] = !setOptions_selectInfo[set_selectIdx];
				}
				else
				{
					if (set_selectIdx == 101)
					{
						byte limit = BaseExt.getCurPatForm() == 3 ? (byte) 1 : 0;
						BaseInput.showText(limit, "input_chatLimitLevel", SentenceExtraction.getSentenceByTitle(223, "di_等级", null), set_inputLevel, 0, 1, 3, 1, false);
					}
					else if (set_selectIdx == 102)
					{
						int count_number = 0;
						for (int i = 0; i < setOptions_selectInfo.length; i++)
						{
							if (setOptions_selectInfo[i])
							{
								count_number++;
							}
						}

						// Only the ids of checked channels are sent. Unchecked ones are implied by
						// their absence.
						byte[] open_state = new byte[count_number];
						for (int i = 0, k = 0; i < setOptions_selectInfo.length; i++)
						{
							if (setOptions_selectInfo[i])
							{
								open_state[k] = setOptions_id[i];
								k++;
							}
						}
						// If the text field held no valid digits, set_inputLevel still holds the
						// value from initSet_main, which is at least 1.
						reqChatSet(1, open_state, BaseUtil.intValue(set_inputLevel), selectFilterVipLevel);
						UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2404, "di_联网请求数据中", null));
						UtilAPI.setIsTip(false);
						UtilAPI.setIsTimeoutRetip(false);
						set_main_status = 1;
					}
					else if (set_selectIdx == 103)
					{
						BaseInput.clearText("input_chatLimitLevel");
						BaseInput.clearState();
						return 0;
					}
					else if(set_selectIdx == 106)
					{
						// The VIP filter is sent as a 0/1 flag. filter_vipLevel itself is only
						// used for display.
						if(selectFilterVipLevel > 0)
						{
							selectFilterVipLevel = 0;
						}
						else
						{
							selectFilterVipLevel = 1;
						}
					}
				}

				set_selectIdx = -1;
				BaseInput.clearState();
			}
		}
		else if (set_main_status == 1)
		{

			// If the connect tip ends first, from a timeout or a cancel, editing resumes without a
			// reply. A late reply is then ignored until the next request.
			if (UtilAPI.runComTip() >= 0)
			{
				set_main_status = 0;
			}
			else
			{
				if (respChatSetTime > 0)
				{
					// On success the screen is rebuilt from the fresh server data. On failure the
					// local edits are kept and only the message is shown.
					if (reqChatSetResult >= 0)
					{
						initSet_main();
					}
					UtilAPI.initFontTip(reqChatSetResultInfo);
					set_main_status = 0;
				}
			}
		}
		return -1;
	}

	private static void drawSet_main()
	{
		int font_h = BasePaint.getFontHeight();
		UIHandler.drawComSecondUI((short) 12254);
		UtilAPI.drawBox(5, set_box_pos[0], set_box_pos[1], set_box_pos[2], set_box_pos[3]);
		if (setOptions_pos != null)
		{
			int length = setOptions_pos.length;
			if (length > 0)
			{
				int W_option = BaseRes.getResWidth(1656, 0);
				int H_option = BaseRes.getResHeight(1656, 0);
				int optionGous_W = BaseRes.getResWidth(1657, 0);
				int optionGous_H = BaseRes.getResHeight(1657, 0);
				BasePaint.setColor(0xffffff);
				for (int i = 0; i < length; i++)
				{
					short _x = setOptions_pos[i][0];
					short _y = setOptions_pos[i][1];
					boolean select = setOptions_selectInfo[i];
					BaseRes.drawPng(1656, _x, _y, 0);
					if (select)
					{
						BaseRes.drawPng(1657, _x + 1, _y + (H_option - optionGous_H) / 2, 0);
					}
					BasePaint.drawString(setOptions_name[i], _x + W_option + 5, _y + (H_option - font_h) / 2, 0);
				}
				// The title and divider are centred over the span from the first option's left
				// edge to the last option's right edge.
				int option_X = setOptions_pos[0][0];
				int option_Y = setOptions_pos[0][1];
				int option_Width = setOptions_pos[length - 1][0] + setOptions_pos[length - 1][2] - setOptions_pos[0][0];
				String title = SentenceExtraction.getSentenceByTitle(2698, "di_聊天过滤设置_选择频道", null);
				BasePaint.setColor(0x00ffff);
				BasePaint.drawString(title, option_X + (option_Width - BasePaint.getStringWidth(title)) / 2, option_Y - font_h - 10, 0);
				int button_x = option_X + (option_Width - 350) / 2;
				int button_y = option_Y + 40;
				UtilAPI.drawButton(button_x, button_y, 10, 350, -1, false);
			}
		}
		
		if (selectFilterVipPos != null)
		{
			int W_option = BaseRes.getResWidth(1656, 0);
			int H_option = BaseRes.getResHeight(1656, 0);
			int optionGous_W = BaseRes.getResWidth(1657, 0);
			int optionGous_H = BaseRes.getResHeight(1657, 0);
			BasePaint.setColor(0xffffff);
			
			int _x = selectFilterVipPos[0];
			int _y = selectFilterVipPos[1];
			boolean select = selectFilterVipLevel > 0;
			BaseRes.drawPng(1656, _x, _y, 0);
			if (select)
			{
				BaseRes.drawPng(1657, _x + 1, _y + (H_option - optionGous_H) / 2, 0);
			}
			BasePaint.drawString(SentenceExtraction.getSentenceByTitle(2899, "re_聊天过滤VIP等级", new String[][] { { "level", filter_vipLevel + "" } }), _x + W_option + 5, _y + (H_option - font_h) / 2, 0);
		}

		{
			int inputLevel_x = set_inputLevel_posInfo[0];
			// The box is drawn 10 pixels above its stored position, while the hit test uses the
			// unshifted rectangle.
			int inputLevel_y = set_inputLevel_posInfo[1] - 10;
			int inputLevel_w = set_inputLevel_posInfo[2];
			int inputLevel_h = set_inputLevel_posInfo[3];
			UtilAPI.drawBox(2, inputLevel_x, inputLevel_y, inputLevel_w, inputLevel_h);
			String titleStr = set_inputLevel + SentenceExtraction.getSentenceByTitle(2699, "di_聊天过滤设置_免打扰", null);
			BasePaint.setColor(0xffffff);
			BasePaint.drawString(titleStr, inputLevel_x + (inputLevel_w - BasePaint.getStringWidth(titleStr)) / 2, inputLevel_y + (inputLevel_h - font_h) / 2, 0);

			String levelLimit1 = SentenceExtraction.getSentenceByTitle(2700, "re_聊天设置_输入等级", new String[][] { { "等级", set_limitLevel + "" } });
			BasePaint.setColor(0x00ffff);
			BasePaint.drawString(levelLimit1, inputLevel_x + (inputLevel_w - BasePaint.getStringWidth(levelLimit1)) / 2, inputLevel_y - font_h - 5, 0);

			String levelLimit2 = SentenceExtraction.getSentenceByTitle(2701, "re_聊天设置_最高等级", new String[][] { { "等级", set_limitLevel_max + "" } });
			BasePaint.setColor(UIHandler.SysFontColor[2]);
			BasePaint.drawString(levelLimit2, inputLevel_x + (inputLevel_w - BasePaint.getStringWidth(levelLimit2)) / 2, inputLevel_y + inputLevel_h + 5, 0);
			
			String vipLevelDesc = SentenceExtraction.getSentenceByTitle(2900, "di_过滤VIP等级说明", null);
			BasePaint.drawString(vipLevelDesc, inputLevel_x + (inputLevel_w - BasePaint.getStringWidth(vipLevelDesc)) / 2, inputLevel_y + inputLevel_h + 5 + font_h + 5, 0);
		}

		UtilAPI.drawButton(set_sureButton[0], set_sureButton[1], set_sureButton[4], set_sureButton[2], 2570, selectIdx == 102);
		UtilAPI.drawButton(set_returnButton[0], set_returnButton[1], set_returnButton[4], set_returnButton[2], 2547, selectIdx == 103);

		if (set_main_status == 1)
		{
			UtilAPI.drawComTip();
		}
	}

	/**
	 * Wire format is type, then for type 1: option count, one id byte per checked option, limit
	 * level, VIP filter flag. Every value is cast to a byte, so a limit level above 127 wraps
	 * negative.
	 */
	private static void reqChatSet(int type, byte[] open_state, int limit_level, byte filterVipLevel)
	{
		reqChatSetTime = BaseUtil.getCurTime();
		respChatSetTime = 0;

		BaseIO.openDos("reqChatSet");
		BaseIO.writeByte("reqChatSet", (byte) type);
		if (type == 1)
		{
			int len = open_state.length;
			BaseIO.writeByte("reqChatSet", (byte) len);
			for (int i = 0; i < len; i++)
			{
				BaseIO.writeByte("reqChatSet", open_state[i]);
			}
			BaseIO.writeByte("reqChatSet", (byte) limit_level);
			BaseIO.writeByte("reqChatSet", filterVipLevel);
		}
		byte[] buffer = BaseIO.dos2DataArray("reqChatSet");
		BaseIO.closeDos("reqChatSet");

		PacketBuffer.addSendPacket((short) 25223, buffer);
	}

	/**
	 * Reads result byte, message, and on a non-negative result the full option list and levels.
	 * Setting respChatSetTime first is what runSet_main polls to detect the reply, so it is set
	 * even when the result is negative.
	 */
	public static void respChatSet(String name)
	{
		respChatSetTime = BaseUtil.getCurTime();
		reqChatSetResult = BaseIO.readByte(name);
		reqChatSetResultInfo = BaseIO.readUTF(name);

		if (reqChatSetResult >= 0)
		{
			// A negative count byte would make the array allocation throw, so count must be
			// 0..127.
			byte count = BaseIO.readByte(name);
			set_types = new byte[count];
			set_typeDecs = new String[count];
			set_selectInfo = new boolean[count];
			for (int i = 0; i < count; i++)
			{
				set_types[i] = BaseIO.readByte(name);
				set_typeDecs[i] = BaseIO.readUTF(name);
				set_selectInfo[i] = BaseIO.readByte(name) == 1 ? true : false;
			}
			set_limitLevel = BaseIO.readByte(name);
			set_limitLevel_max = BaseIO.readByte(name);
			selectFilterVipLevel = BaseIO.readByte(name);
			filter_vipLevel = BaseIO.readByte(name);
		}
	}

	public static void runMsgScroll()
	{
	}

	public static void reqSetMsgRecieveStyleResult(String name)
	{
	}

}
