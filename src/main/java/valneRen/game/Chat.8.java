package valneRen.game;

import scriptAPI.baseAPI.BaseExt;
import scriptAPI.baseAPI.BaseMath;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;

import valneRen.PageMain;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;

public class Chat {

	static byte[] typeIdxs;

	static String selectActName;// 当前选中的角色名
	public static short CHAT_W;
	public static short CHAT_H;
	public static short scroll_W;
	public static byte CHAT_H_RADIO;
	public static short CHAT_SMALL_Y;

	static int[] MESSAGE_COLORS;

	public static byte isHDChatExtend;

	static int SCREEN_W;
	static int SCREEN_H;

	static final int FONT_HEIGHT;

	static int[] MESSAGE_TYPE;

	static String[] typeNames;
	static String[][][] messages;
	static String[] names;
	static int[] typeImportt;
	static int curShowTypeIdx;
	static int inputChannelType;

	static String inputRecieveName;
	static int inputCount;
	static long inputCityId;
	static boolean isFocusInput;
	static String inputText;

	// 聊天设置
	private static int setStatus;

	private static int reqChatSetResult;
	private static String reqChatSetResultInfo;

	private static long respChatSetTime;

	public static String CHAT_COM;

	static int showSize;
	public static boolean isHDShow;
	static int lineHD_H;
	static long showTimeCount;
	static int showY;
	static int lineSpace;
	static int showX;
	static int showW;
	static int showH;
	static int showOffY;

	public static final short[] switch_res;
	public static final short[][] chat_labeltype_res;
	public static final short[] chat_labelType_resBIG;
	static String[][][] importantMSG;
	static String[][][] importantMSGTemp;
	static byte HD_STATE;
	public static long last_important_check_Time;

	public static void checkImportMsg() {
		if(typeIdxs==null) {
			return;
		}
		// Rebuilds the important-message list at most once every five minutes; calls inside the
		// window keep the previous importantMSG and typeImportt.
		if (PageMain.getCurTime() - last_important_check_Time < 5 * 60 * 1000) {
			return;
		}
		last_important_check_Time = PageMain.getCurTime();
		// Only two preview slots exist; every loop below stops once size reaches 2.
		importantMSG = new String[2][][];
		typeImportt = new int[2];
		int size = 0;
		if (importantMSGTemp != null) {
			int j = 0;
			// Pending channels are taken in slot order 0..3, mapping to typeNames indexes 4, 7, 6
			// and 3; later pending slots are dropped once two are filled.
			for (int i = 0; i < importantMSGTemp.length; i++) {
				if (importantMSGTemp[i] != null) {
					importantMSG[j] = importantMSGTemp[i];
					// typeNames index of each pending channel
					typeImportt[j] = new int[] { 4, 7, 6, 3 }[i];
					j++;
				}
				if (j >= 2) {
					break;
				}
			}
			size = j;
		}
		// Pending messages are consumed here, so each is shown for one check period only.
		importantMSGTemp = null;
		if (size < 2) {
			// fill the rest with the newest messages of the important channels
			for (int i = typeIdxs.length - 1; i >= 0; i--) {
				if (messages[i] != null) {
					int type = MESSAGE_TYPE[typeIdxs[i]];
					// A channel is skipped only when it equals the previous slot, so both slots
					// never show the same channel back to back, but the same channel can appear
					// twice if another sits between.
					if (type == 8
							&& (size < 1 || (size >= 1 && typeImportt[size - 1] != 4))) {
						importantMSG[size] = messages[i];
						typeImportt[size] = 4;
						size++;
					} else if (type == 64
							&& (size < 1 || (size >= 1 && typeImportt[size - 1] != 7))) {
						importantMSG[size] = messages[i];
						typeImportt[size] = 7;
						size++;
					} else if (type == 32
							&& (size < 1 || (size >= 1 && typeImportt[size - 1] != 6))) {
						importantMSG[size] = messages[i];
						typeImportt[size] = 6;
						size++;
					} else if (type == 256
							&& (size < 1 || (size >= 1 && typeImportt[size - 1] != 3))) {
						importantMSG[size] = messages[i];
						typeImportt[size] = 3;
						size++;
					}
					if (size >= 2) {
						break;
					}
				}
			}
		}
	}

	public static void drawChatHDCommon() {
		if (isHDChatExtend == 1) {
			// showOffY 0 marks the start of a scroll pass; -1 marks it finished and skips drawing.
			if (showOffY == 0) {
				initCommonShow0(0);
			}
			if (showOffY >= 0) {

				// Advances the scroll by one pixel every 50 ms, so speed depends on time, not
				// frame rate.
				if (PageMain.getCurTime() - showTimeCount >= 50) {
					showOffY++;
					showTimeCount = PageMain.getCurTime();
				}
				// The first ten ticks hold the text still before it starts moving up; for example
				// showOffY 25 gives an offset of 15.
				int offy = showOffY >= 10 ? showOffY - 10 : 0;
				int[] clip = BasePaint.getClip();
				int drawX = showX + BaseRes.getResWidth(1960, 0);
				BasePaint.setClip(drawX, showY, showW, showH);
				BasePaint.fillAlphaRect(8324, 15, drawX, showY, SCREEN_W, showH);
				// Finds the highest filled slot; messages is treated as 400 slots, and an empty
				// store falls back to index 0.
				int idx = 399;
				for (; idx >= 0; idx--) {
					if (messages != null && messages[idx] != null) {
						break;
					}
				}
				if (idx < 0) {
					idx = 0;
				}
				for (int oi = 0, roi = 0; oi < showSize; oi++) {
					// Shows the last showSize entries ending at idx; for example idx 5 and
					// showSize 3 draw entries 3, 4 and 5, and negative indexes are skipped.
					int idx_ = (idx - (showSize - 1)) + oi;
					if (messages != null && idx_ >= 0 && idx_ < messages.length) {
						if (messages[idx_] != null) {
							String[][] msgs = messages[idx_];
							for (int i = 0; i < msgs.length; i++, roi++) {
								int drawY = showY + 2 - offy + ((lineHD_H + lineSpace) * roi);
								// Lines fully outside the clip band are not drawn but still count
								// in roi, so later lines keep their positions.
								if (drawY + FONT_HEIGHT >= showY && drawY < showY + showH) {
									int drawX_ = drawX + 13;
									if (i == 0) {
										BasePaint.setColor(49407);
										BasePaint.drawString(typeNames[typeIdxs[idx_]], drawX_, drawY, 0);
										drawX_ = drawX_ + BasePaint.getStringWidth(typeNames[1]);
									}
									BasePaint.setColor(MESSAGE_COLORS[typeIdxs[idx_]]);
									drawMSG(msgs[i], drawX_, drawY);
								}
								// last line scrolled out: stop the scrolling show
								if ((oi == showSize - 1) && i == msgs.length - 1) {
									// Once the final line of the newest entry has moved a full
									// font height above the band, the pass ends.
									if (drawY < showY - FONT_HEIGHT) {
										showOffY = -1;
										initCommonShow0(1);
									}
								}
							}
						}
					}
				}
				// Restores the caller's clip; every early return must come after it, or later
				// drawing stays clipped.
				BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
			}
			BaseRes.drawPng(1960, showX, showY, 0);

		} else {
			Chat.checkComponent();
			int[] clip = BasePaint.getClip();
			BasePaint.setClip(0, CHAT_SMALL_Y, CHAT_W, CHAT_H);
			UtilAPI.drawBox(22, scroll_W, CHAT_SMALL_Y, CHAT_W - scroll_W,
					CHAT_H - UtilAPI.getButtonHeight(41));

			short[] posInfo = ItemList.getPosInfo(CHAT_COM);
			if (posInfo == null) {
				// Returns before the clip is restored, so the clip set above remains in force for
				// the caller.
				return;
			}
			int listH = CHAT_H - UtilAPI.getButtonHeight(40) - UtilAPI.getButtonHeight(41);

			UtilAPI.drawNewScroll(0, CHAT_SMALL_Y, listH, posInfo[5] - posInfo[3], posInfo[4], 0, 3);

			BasePaint.setFont(-1, 14);

			if (importantMSG != null) {
				// Despite its name, ox is the y position of the preview line, stepping down by one
				// line height per shown channel.
				int ox = CHAT_SMALL_Y + 3 + BasePaint.getFontHeight() / 2;
				int drawSize = 0;
				for (int i = 0; i < importantMSG.length; i++) {
					String[][] msgs = importantMSG[i];
					if (msgs != null) {
						drawSize++;
						BasePaint.setColor(49407);
						BasePaint.drawString(typeNames[typeImportt[i]], posInfo[0] + 2 + 5, ox, 0);
						String[] msg = msgs[0];
						int drawX_ = posInfo[0] + 2 + 5
								+ BasePaint.getStringWidth(typeNames[1]);
						String text = "";
						// faces are left out of the one-line preview
						for (int j = 0; j < msg.length; j++) {
							if (!msg[j].startsWith("f//")) {
								text += msg[j];
							}
						}
						UtilAPI.drawStringInLine(text, drawX_, ox,
								posInfo[2] - (BasePaint.getStringWidth(typeNames[1] + "aa") + 7),
								MESSAGE_COLORS[typeImportt[i]]);
						ox += lineHD_H + lineSpace;
					}
				}
				// When neither slot holds messages, a welcome line for the role is shown instead,
				// using the last message colour.
				if (drawSize == 0) {
					BasePaint.setColor(49407);
					BasePaint.drawString(typeNames[8], posInfo[0] + 2 + 5, ox, 0);
					int drawX_ = posInfo[0] + 2 + 5 + BasePaint.getStringWidth(typeNames[1]);
					String txt = Role.getName()
							+ SentenceExtraction.getSentenceByTitle(186, "di_欢迎玩家", (String[][]) null);
					UtilAPI.drawStringInLine(txt, drawX_, ox,
							posInfo[2] - (BasePaint.getStringWidth(typeNames[1] + "aa") + 7),
							MESSAGE_COLORS[MESSAGE_COLORS.length - 1]);
				}
			}
			UtilAPI.drawButton(scroll_W, posInfo[1] - 6, 10, posInfo[2], false);

			BasePaint.setClip(posInfo[0], posInfo[1], posInfo[2], posInfo[3] + 3);
			int selectItemIndex = ItemList.getSelectIdx(CHAT_COM);
			if (messages != null) {
				// j counts only entries that pass the channel filter, so it matches ItemList item
				// indexes, not message slots.
				for (int i = 0, j = 0; i < 400; i++) {
					String[][] msgs = messages[i];
					if (msgs == null) {
						continue;
					}
					// A curShowTypeIdx of 0 shows every channel; any other value shows only that
					// channel.
					if (curShowTypeIdx != typeIdxs[i] && curShowTypeIdx != 0) {
						continue;
					}
					int iy = ItemList.getItemPos(CHAT_COM, j) + posInfo[1] - posInfo[4];
					int itemH = ItemList.getItemH(CHAT_COM, j);
					for (int k = 0; k < msgs.length; k++) {
						int drawY = (lineHD_H + lineSpace) * k + ItemList.getItemPos(CHAT_COM, j) - posInfo[4];
						// Skips lines outside the visible list height before shifting into screen
						// space.
						if (drawY > posInfo[3] || drawY + lineHD_H < 0) {
							continue;
						}
						drawY = drawY + posInfo[1];
						if (k == 0) {
							BasePaint.setColor(49407);
							BasePaint.drawString(typeNames[typeIdxs[i]], posInfo[0] + 2 + 5,
									drawY, 0);
						}
						BasePaint.setColor(MESSAGE_COLORS[typeIdxs[i]]);
						drawMSG(msgs[k],
								posInfo[0] + 2 + 5
										+ (k == 0 ? BasePaint.getStringWidth(typeNames[1]) : 0),
								drawY);
					}

					if (j == selectItemIndex) {
						// The selected name is refreshed only while drawing; the name is stale
						// until the selected item is drawn again.
						selectActName = names[i];
						if (iy - posInfo[1] >= 0 && (iy + itemH - posInfo[1]) <= posInfo[3]) {
							UtilAPI.drawBox(3, posInfo[0], iy - 5, posInfo[2], itemH + 10);
						}
					}

					j++;
				}
			}
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
			LablePanel.drawLable(CHAT_COM);
			UtilAPI.drawButton(0, UIHandler.SCREEN_H - UtilAPI.getButtonHeight(41), 41, CHAT_W, false);
			CommandList.drawCmd(CHAT_COM, CHAT_COM + (Chat.chat_labeltype_res.length), HD_STATE == 1, false);

			// Resource column 1 is used when HD_STATE is 1, and column 0 otherwise.
			int type_idx = HD_STATE == 1 ? 1 : 0;
			int gw = BaseRes.getResWidth(Chat.chat_labeltype_res[inputChannelType][type_idx], 0);
			int w1 = BaseRes.getResWidth(Chat.switch_res[0], 0);
			BaseRes.drawPng(Chat.chat_labelType_resBIG[inputChannelType],
					CommandList.getGroupCmdPosX(CHAT_COM, CHAT_COM + Chat.chat_labeltype_res.length) + (60 - gw - w1) / 2,
					CommandList.getGroupCmdPosY(CHAT_COM, CHAT_COM + Chat.chat_labeltype_res.length)
							+ (UtilAPI.getButtonHeight(36) - BaseRes.getResHeight(Chat.chat_labelType_resBIG[inputChannelType], 0)) / 2,
					0);
			BaseRes.drawPng(Chat.switch_res[0], CommandList.getGroupCmdPosX(CHAT_COM, CHAT_COM + Chat.chat_labeltype_res.length) + 60 - w1 - 5,
					CommandList.getGroupCmdPosY(CHAT_COM, CHAT_COM + Chat.chat_labeltype_res.length)
							+ (UtilAPI.getButtonHeight(36) - BaseRes.getResHeight(Chat.switch_res[0], 0)) / 2,
					type_idx == 1 ? 1 : 0);
			CommandList.drawCmd(CHAT_COM, CHAT_COM + (Chat.chat_labeltype_res.length + 2), false, false);
			CommandList.drawCmd(CHAT_COM, CHAT_COM + (Chat.chat_labeltype_res.length + 3), false, false);
			BaseRes.drawPng(7795,
					CommandList.getGroupCmdPosX(CHAT_COM, CHAT_COM + (Chat.chat_labeltype_res.length + 3)) + (
							BaseRes.getResWidth(7793, 0) - BaseRes.getResWidth(7795, 0)) / 2,
					CommandList.getGroupCmdPosY(CHAT_COM, CHAT_COM + (Chat.chat_labeltype_res.length + 3)) + (
							BaseRes.getResHeight(7793, 0) - BaseRes.getResHeight(7795, 0)) / 2,
					0);
			BaseRes.drawPng(7791, CommandList.getGroupCmdPosX(CHAT_COM, CHAT_COM + (Chat.chat_labeltype_res.length + 4)),
					CommandList.getGroupCmdPosY(CHAT_COM, CHAT_COM + (Chat.chat_labeltype_res.length + 4)), 0);
			String inputTxt = "";
			// With no text, no city and no recipient, a send hint is shown instead of input.
			if (inputText.equals("") && inputCityId == -1 && inputRecieveName.equals("")) {
				String sendHint = SentenceExtraction.getSentenceByTitle(159, "di_发送内容", (String[][]) null);
				if (BaseExt.getCurPatForm() != 3) {
					if (BaseExt.getCurPatForm() == 3) {
						inputTxt = SentenceExtraction.getSentenceByTitle(159, "di_发送内容", (String[][]) null);
					} else {
						inputTxt = sendHint;
					}
				}
			} else if (inputCityId != -1 && MESSAGE_TYPE[inputChannelType] == 4) {
				// If the stored city id has no name, it is reset to the first known city before
				// display.
				if (valneRen.data.City.getNames(inputCityId).equals("")) {
					inputCityId = valneRen.data.City.getIds()[0];
				}
				inputTxt = valneRen.data.City.getNames(inputCityId) + "：" + inputText;
			} else {
				if (!inputRecieveName.equals("")) {
					inputTxt = SentenceExtraction.getSentenceByTitle(160, "re_聊天信息", (String[][]) (new String[][] { { "君主名1", inputRecieveName } })) + inputText;
				} else {
					inputTxt = inputText;
				}
			}
			// blinking cursor
			if (BaseExt.getCurPatForm() == 3 && isFocusInput) {
				// The cursor is visible for 20 of every 40 frames; the counter is reset past 300
				// only while visible, keeping it small.
				if ((++inputCount) % 40 < 20) {
					if (inputCount > 300) {
						inputCount = 0;
					}
					inputTxt += "|";
				}
			}

			int[] clip1 = BasePaint.getClip();
			int bg_w = Command.getCmdWidth(CHAT_COM + (Chat.chat_labeltype_res.length + 1));
			int bg_x = CommandList.getGroupCmdPosX(CHAT_COM, CHAT_COM + (Chat.chat_labeltype_res.length + 1)) + 3;
			int bg_y = CommandList.getGroupCmdPosY(CHAT_COM, CHAT_COM + (Chat.chat_labeltype_res.length + 1))
					+ (UtilAPI.getButtonHeight(35) - UIHandler.FontH) / 2 + 1;
			BasePaint.setClip(bg_x, CommandList.getGroupCmdPosY(CHAT_COM, CHAT_COM + (Chat.chat_labeltype_res.length + 1)),
					bg_w, UtilAPI.getButtonHeight(41));
			UtilAPI.drawString(inputTxt,
					BasePaint.getStringWidth(inputTxt) > bg_w ? bg_x + bg_w - BasePaint.getStringWidth(inputTxt)
							: bg_x,
					bg_y, 0, 0xffffff);
			BasePaint.setClip(clip1[0], clip1[1], clip1[2], clip1[3]);
			BasePaint.resetDefaultFont();
		}
	}

	public static void checkComponent() {
		if (!CommandList.getCommandValue(CHAT_COM) || ItemList.getPosInfo(CHAT_COM) == null) {
			// Rebuilds the chat controls when the command group or list position data is missing,
			// using the absolute height ratio.
			initCharHDCommon(BaseMath.abs(CHAT_H_RADIO));
		}
	}

	public static boolean getIsHDShow() {
		return isHDShow;
	}

	public static void init() {
		if (BaseExt.getCurPatForm() == 3 || BaseExt.getCurPatForm() == 3) {
			isHDShow = true;
			initChatHD();
		} else {
			isHDShow = false;
			initChat();
		}
	}

	public static int run() {
		if (isHDShow) {
			return runChatHD();
		} else {
			return runChat();
		}
	}

	public static void draw() {
		if (isHDShow) {
			drawChatHD();
		} else {
			drawChat();
		}
	}

	private static void initSet() {
		initSet_getInfo();
		setStatus = 0;
	}

	/**
	 * Returns 0 while the settings screen should stay busy, and -1 otherwise.
	 */
	private static int runSet() {
		if (setStatus == 0) {
			int ret = runSet_getInfo();
			if (ret == 0) {
				return 0;
			}
			// Only a result of 1, a successful fetch, moves on to the main settings page.
			if (ret == 1) {
				initSet_main();
				setStatus = 1;
			}
		} else if (setStatus == 1) {
			if (runSet_main() == 0) {
				return 0;
			}
		}
		return -1;
	}

	private static void drawSet() {
		if (setStatus == 0) {
			drawSet_getInfo();
		} else if (setStatus == 1) {
			drawSet_main();
		}
	}

	private static void initSet_getInfo() {
		// Sends the settings request first, then shows a network wait tip without timeout
		// re-prompts.
		reqChatSet(0, null, 0, (byte) 0);
		UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2404, "di_联网请求数据中", (String[][]) null));
		UtilAPI.setIsTip(false);
		UtilAPI.setIsTimeoutRetip(false);
	}

	private static int runSet_getInfo() {
		if (UtilAPI.runComTip() >= 0) {
			return 0;
		}
		// A positive response time means a reply has arrived; a negative result shows its info
		// text as a tip.
		if (respChatSetTime > 0) {
			if (reqChatSetResult >= 0) {
				return 1;
			}
			UtilAPI.initFontTip(reqChatSetResultInfo);
			return 0;
		}
		return -1;
	}

	private static void drawSet_getInfo() {
		UtilAPI.drawComTip();
	}
}
