package valneRen.game;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.RollField;

public class GameCopyer {
	/** 屏幕width */
	static int SCREEN_W = BaseUtil.getScreenW();
	/** 屏幕height */
	static int SCREEN_H = BaseUtil.getScreenH();

	/** 字体height */
	static int FontH = BasePaint.getFontHeight();
	/** 章节状态 */
	public static byte chapter_status;
	/** 开启宝箱状态 */
	static byte isOpenAword = 0;
	static byte CREATEGROUPSTATUS;

	static byte FINALBAT_STATUS;

	/** 三个宝箱按钮的区域 {x, y, w, h} */
	static short[][] ButtonTre;
	static int ComSecondUI_X;
	static int ComSecondUI_Y;
	static int ComSecondUI_H;
	/** 已开启的宝箱对应项置为true */
	static boolean[] BattleWinTreOpen;
	/** 为true时绘制一次半透明背景 */
	static boolean isDrawAlphOpen;
	/** 胜利面板宝箱第二数据界面的高度 */
	static short BattleWinSecond_h;
	/** 普通按钮宽度 */
	static int BW;
	/** 普通按钮高度 */
	static int BH;

	/** 战役boss战胜利按钮下标 */
	static int BattleWinBtn_Idx;

	/** 颜色--白色 */
	static int colorWhite = 0;

	/** 是否已发请求 */
	static boolean isReqCopyerGroup;
	static boolean isteamReq;

	static int[] gFontColor;

	static int WinOpenMainIdx;
	static int CreateGroupStatus;
	static String WinOpenTreCom;
	static String WinOpenTreList;

	/** 宝箱描述数组 */
	static String[] boxContent;

	/** 副本部队界面背景图片名 */
	static String CopyerGroupBakImage;

	static byte[] gotBoxIdx;

	static long startOpenTime;

	// 处理开启宝箱的逻辑
	static int runBattleWin() {
		if (isOpenAword == 0) {
			int select = UtilAPI.runButtonSelect();
			boolean btn_ok = false;
			if (select == 0) {
				if (BaseInput.isPointerAction(1, ButtonTre[0][0], ButtonTre[0][1],
						ButtonTre[0][2], ButtonTre[0][3])) {
					UtilAPI.initButtonSelect();
					BattleWinBtn_Idx = 0;
					BaseInput.clearState();
				} else if (BaseInput.isPointerAction(1, ButtonTre[1][0],
						ButtonTre[1][1], ButtonTre[1][2], ButtonTre[1][3])) {
					UtilAPI.initButtonSelect();
					BattleWinBtn_Idx = 1;
					BaseInput.clearState();
				} else if (BaseInput.isPointerAction(1, ButtonTre[2][0],
						ButtonTre[2][1], ButtonTre[2][2], ButtonTre[2][3])) {
					UtilAPI.initButtonSelect();
					BattleWinBtn_Idx = 2;
					BaseInput.clearState();
				}

				if (BaseInput.isSingleKeyPressed(4)
						|| BaseInput.isSingleKeyPressed(1)) {
					if (BattleWinBtn_Idx != 0) {
						BattleWinBtn_Idx -= 1;
					} else {
						BattleWinBtn_Idx = 2;
					}
					BaseInput.clearState();
				} else if (BaseInput.isSingleKeyPressed(8)
						|| BaseInput.isSingleKeyPressed(2)) {
					if (BattleWinBtn_Idx != 2) {
						BattleWinBtn_Idx += 1;
					} else {
						BattleWinBtn_Idx = 0;
					}
					BaseInput.clearState();
				} else if (BaseInput.isSingleKeyPressed(65536)) {
					btn_ok = true;
					BaseInput.clearState();
				}
			}
			// A pointer tap only moves the highlight. The request is sent on select == 2 or on key
			// 65536, always for the currently highlighted box.
			if (select == 2 || btn_ok) {
				// isOpenAword steps through 0 (choose), 1 (waiting for the reply), 2 (start the
				// chain), 3 (chain playing), 4 (boxes opening) and back to 0.
				isOpenAword = 1;
				startOpenTime = PageMain.getCurTime();
				reqFBResultInfo(BattleWinBtn_Idx);
			}
		} else if (isOpenAword == 1) {
			// Timeout after 30 * 1000 = 30000 ms with no reply. It shows a failure tip, drops the
			// hourglass and rebuilds the panel so the player can choose again.
			if (PageMain.getCurTime() - startOpenTime >= 30 * 1000) {
				isOpenAword = 0;
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1159, "di_提示宝箱失败", null));
				UtilAPI.removeHourGlass();
				initBattleWin();
			}

			UtilAPI.showHourGlass();
		} else if (isOpenAword == 2) {
			int white_y;
			// More than two boxes won means all three are linked, so both chain sprites are
			// played.
			if (gotBoxIdx.length > 2) {
				// The chain sits vertically at half the height of resource 3702 plus 13 below the
				// top of the first box button.
				white_y = ButtonTre[0][1] + (BaseRes.getResHeight(3702, 0) / 2) + 13;
				BaseRes.newSprite("liansuo0", 3702, ButtonTre[0][0] + 35, white_y);
				BaseRes.playSprite("liansuo0", 2, 2);
				BaseRes.newSprite("liansuo1", 3702, ButtonTre[1][0] + 35, white_y);
				BaseRes.playSprite("liansuo1", 2, 2);
				isOpenAword = 3;
			} else if (gotBoxIdx.length == 2) {
				white_y = ButtonTre[0][1] + (BaseRes.getResHeight(3702, 0) / 2) + 13;
				// A chain is drawn only for adjacent pairs (0-1 or 1-2). The pair 0-2 gets no
				// chain sprite but still moves to state 3.
				if ((gotBoxIdx[0] == 0 && gotBoxIdx[1] == 1) || (gotBoxIdx[0] == 1 && gotBoxIdx[1] == 0)) {
					BaseRes.newSprite("liansuo0", 3702, ButtonTre[0][0] + 35, white_y);
					BaseRes.playSprite("liansuo0", 2, 2);
				} else if ((gotBoxIdx[0] == 1 && gotBoxIdx[1] == 2) || (gotBoxIdx[0] == 2 && gotBoxIdx[1] == 1)) {
					BaseRes.newSprite("liansuo0", 3702, ButtonTre[1][0] + 35, white_y);
					BaseRes.playSprite("liansuo0", 2, 2);
				}
				isOpenAword = 3;
			} else {
				// A single box has no chain, so the box animation starts at once.
				isOpenAword = 4;
				for (int i = 0; i < gotBoxIdx.length; i++) {
					BaseRes.playSprite("baoxiang" + gotBoxIdx[i], 0, 0);
				}
			}
		} else if (isOpenAword == 3) {
			// 连锁动画播放完毕
			if (BaseRes.isPlaying("liansuo0") != 0) {
				BaseRes.clearSprite("liansuo0", false);
				if (gotBoxIdx.length > 2) {
					BaseRes.clearSprite("liansuo1", false);
				}
				for (int i = 0; i < gotBoxIdx.length; i++) {
					BaseRes.playSprite("baoxiang" + gotBoxIdx[i], 0, 0);
				}
				isOpenAword = 4;
			}
			BaseRes.runSprite("liansuo0");
			BaseRes.runSprite("liansuo1");
		} else if (isOpenAword == 4) {
			// 前提条件以第一个宝箱打开为判断条件(gotBoxIdx最小长度应该为1)
			if (BaseRes.isPlaying("baoxiang" + gotBoxIdx[0]) != 0 //
					|| BaseRes.getSpriteFrame("baoxiang" + gotBoxIdx[0]) == BaseRes
							.getSpriteFrameNum("baoxiang" + gotBoxIdx[0]) - 1) {
				// Reached once the first chosen box's sprite has stopped playing or sits on its
				// last frame, so gotBoxIdx must hold at least one entry or the check throws. Each
				// opened box is then pinned to its last (open) frame before leaving.
				isOpenAword = 0;
				for (int i = 0; i < gotBoxIdx.length; i++) {
					BaseRes.playSprite("baoxiang" + gotBoxIdx[i], 0, 0);
					BaseRes.showFrame("baoxiang" + gotBoxIdx[i], 0, //
							BaseRes.getSpriteFrameNum("baoxiang" + gotBoxIdx[i]) - 1, false);
				}
				PageMain.setStatus(69);
				if (chapter_status == 3) {
					GameCopyer.setStatus((byte) 4);
					initBattleFinal((byte) 0);
				} else if (chapter_status == 4
						|| chapter_status == 5) {
					// Marks the won boxes so drawWinOpen highlights their reward rows and appends
					// the prize suffix.
					for (int i = 0; i < gotBoxIdx.length; i++) {
						BattleWinTreOpen[gotBoxIdx[i]] = true;
					}

					FINALBAT_STATUS = 3;

					initWinOpen();

				}
			}
		}
		// Box sprites advance every frame in every state, so their animations keep running while
		// waiting or choosing.
		for (int i = 0; i < ButtonTre.length; i++) {
			BaseRes.runSprite("baoxiang" + i);
		}

		return -1;
	}

	static void drawBattleWin() {
		// The half-transparent backdrop is painted only once per flag set, so it does not stack
		// darker on each frame.
		if (isDrawAlphOpen) {
			isDrawAlphOpen = false;
			UIHandler.fillAlphaRect(1714690, 80,
					0, 0, BaseUtil.getScreenW(), //
					BaseUtil.getScreenH());
		}
		// The panel is a fixed 290 wide and centred. For example, a 480-wide screen gives sx = 95.
		int sx = (SCREEN_W - 290) / 2;
		int sy = (SCREEN_H - BattleWinSecond_h) / 2;
		UtilAPI.drawBox(5, sx, sy, 290, BattleWinSecond_h);
		String str;
		if (isOpenAword == 0) { // 没有开启宝箱：选择宝箱
			str = SentenceExtraction.getSentenceByTitle(1160, "di_选择宝箱", null);
		} else { // 开启宝箱过程中
			str = SentenceExtraction.getSentenceByTitle(1848, "di_提示开启宝箱", null);
		}
		UtilAPI.drawString(str, sx + (290 - BasePaint.getStringWidth(str)) / 2, sy + 5, 0,
				gFontColor[colorWhite]);
		// 绘制选中宝箱按钮的方框
		UtilAPI.drawBox(3, ButtonTre[BattleWinBtn_Idx][0], ButtonTre[BattleWinBtn_Idx][1] + 10,
				ButtonTre[BattleWinBtn_Idx][2], ButtonTre[BattleWinBtn_Idx][3]);
		if (isOpenAword == 3) {
			BaseRes.drawSprite("liansuo0", 0);
			BaseRes.drawSprite("liansuo1", 0);
		}
		for (int i = 0; i < 3; i++) { // 绘制三个宝箱
			BaseRes.drawSprite("baoxiang" + i, 0);
		}
	}

	static void drawBattleWinOpenDetail() {
		int tmpx = UtilAPI.ComSecondUI_X + 5;
		int tmpy = UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933, 0) + BattleWinSecond_h
				+ 10;
		int tmpWidth = BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2;
		UIHandler.drawComSecondUI((short) 3738);
		// 绘制文本框
		UtilAPI.drawBox(5, tmpx, tmpy - BattleWinSecond_h - 3, tmpWidth, BattleWinSecond_h);
		// 绘制胜利文字
		BaseRes.drawPng(3708, tmpx - 5 + (UtilAPI.ComSecondUI_W - BaseRes.getResWidth(3708, 0)) / 2, //
				tmpy - BattleWinSecond_h + 5, 0);
		// 绘制宝箱
		for (int i = 0; i < 3; i++) {
			BaseRes.runSprite("baoxiang" + i);
			BaseRes.drawSprite("baoxiang" + i, 0);
		}
	}

	static void initWinOpen() {
		int tmph_box = BaseRes.getResHeight(3693, 0);
		// The text area is tall enough for one box image plus one text line and 10 px padding.
		BattleWinSecond_h = (short) (tmph_box + FontH + 10);
		int tmpx = UtilAPI.ComSecondUI_X + 5;
		int tmpy = UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933, 0) + BattleWinSecond_h
				+ 10;
		int tmpWidth = BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2 - 3;
		int tmpHeight = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 4 - BH - 5 - tmpy;
		// The old command group and list are destroyed first, so re-entering this screen does not
		// find names already in use.
		CommandList.destroy(WinOpenTreCom, true);
		Command.newCmd("winopencontinu", 8, 3523, 3523, "",
				BW);
		if (CommandList.newCmdGroup(WinOpenTreCom) == 0) {
			CommandList.addGroupCmd(WinOpenTreCom, "winopencontinu", //
					(tmpWidth - BW) / 2 + tmpx, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH);
		}
		ItemList.destroy(WinOpenTreList);
		short[] tmpArray = { (short) tmpx, (short) tmpy, (short) tmpWidth, (short) tmpHeight };
		if (ItemList.newItemList(WinOpenTreList, tmpArray) == 0) {
			for (int i = 0; i < 3; i++) {
				ItemList.addItem(WinOpenTreList, 36);
			}
		}
		// Focus starts on the continue button, while the list focus follows the chosen box.
		WinOpenMainIdx = 1;
		ItemList.setFocus(WinOpenTreList, BattleWinBtn_Idx);
		// The list width is split into three equal columns with a box centred in each. For
		// example, tmpWidth 300 gives w3 100 and centres at X + 5 + 50, +150 and +250.
		int w3 = tmpWidth / 3;
		int y_tmp = tmpy - 40;
		// 宝箱图片以它的左右边的中间坐标点为中心点
		int x_tmp = UtilAPI.ComSecondUI_X + 5 + (w3 / 2);
		int x_tmp2 = x_tmp + w3;
		int x_tmp3 = x_tmp2 + w3;
		int[] x_tmpArray = { x_tmp, x_tmp2, x_tmp3 };
		for (int i = 0; i < 3; i++) {
			BaseRes.moveSprite("baoxiang" + i, x_tmpArray[i], y_tmp);
			for (int j = 0; j < gotBoxIdx.length; j++) {
				if (gotBoxIdx[j] == i) {
					BaseRes.playSprite("baoxiang" + i, 0, 0);
					BaseRes.showFrame("baoxiang" + i, 0, //
							BaseRes.getSpriteFrameNum("baoxiang" + i) - 1, false);
					break;
				}
				if (i == gotBoxIdx.length - 1) {
					BaseRes.playSprite("baoxiang" + i, 1, -1);
				}
			}
		}
	}

	static int runWinOpen() {
		int key = UtilAPI.runButtonSelect();
		if (key == 0) {
			if (WinOpenMainIdx == 1 && BaseInput.isSingleKeyPressed(2)) {
				BaseInput.clearState();
			} else if (WinOpenMainIdx == 1 && BaseInput.isSingleKeyPressed(1)) {
				WinOpenMainIdx = 0;
				BaseInput.clearState();
			}
			String ret = CommandList.run(WinOpenTreCom, //
					WinOpenMainIdx == 1 ? 3 : 2);
			// The command result is told apart only by its last character: "2" acts as confirm,
			// "1" gives focus back to the button.
			if (ret.endsWith("2")) {
				key = 2;
			} else if (ret.endsWith("1")) {
				WinOpenMainIdx = 1;
				return -1;
			}
			// With no list items, focus cannot stay on the list and is forced back to the button.
			if (ItemList.getItemNum(WinOpenTreList) <= 0 && WinOpenMainIdx == 0) {
				WinOpenMainIdx = 1;
			} else {
				int ret1 = ItemList.runItemList(WinOpenTreList, //
						WinOpenMainIdx == 0 ? 3 : 2);
				// Moving past the last item hands focus to the button. Results of -100 or below,
				// or 10000 or above, give it back to the list.
				if (ret1 == ItemList.getItemNum(WinOpenTreList) && WinOpenMainIdx == 0) {
					WinOpenMainIdx = 1;
				} else if (ret1 <= -100) {
					WinOpenMainIdx = 0;
				} else if (ret1 >= 10000) {
					WinOpenMainIdx = 0;
					BaseInput.clearState();
				}
			}
		}
		if (key == 2) {
			if (WinOpenMainIdx != 0) {
				// Only confirming while the button has focus leaves this screen and frees the
				// three box sprites.
				if (WinOpenMainIdx == 1) {
					setCreateCopyerStatus((byte) 2);

					FINALBAT_STATUS = 4;
					initCreateCopyer();
					// 释放宝箱图片
					for (int i = 0; i < 3; i++) {
						BaseRes.clearSprite("baoxiang" + i, false);
					}
				}
			}
		}
		return -1;
	}

	static void drawWinOpen() {
		int tmpx = UtilAPI.ComSecondUI_X + 5;
		int tmpy = UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933, 0) + BattleWinSecond_h
				+ 10;
		int tmpWidth = BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2;
		int tmpHeight = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 4 - BH - 5 - tmpy;
		// 绘制开启宝箱面板和获胜的描述字样和宝箱图片
		drawBattleWinOpenDetail();
		// 绘制按钮
		CommandList.draw(WinOpenTreCom, WinOpenMainIdx == 1, false);
		// 绘制奖品列表项
		if (ItemList.getItemNum(WinOpenTreList) <= 0) {
			UtilAPI.drawBox(5, tmpx, tmpy, tmpWidth, tmpHeight);
			String text = SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null);
			UtilAPI.drawStokeText(text, tmpx + 5, tmpy + 10, 0x7EF8C3, 0, 0);
		} else {
			UIHandler.drawDownLine();
			// Row height is the list's total height (posInfo[5]) divided by the item count, minus
			// a 3 px gap. The count is nonzero here because the empty case is handled above.
			int itemHeight = (ItemList.getPosInfo(WinOpenTreList)[5] / ItemList.getItemNum(WinOpenTreList)) - 3;
			short listYPos = ItemList.getPosInfo(WinOpenTreList)[4];
			// The clip is saved and restored so rows scrolled outside the text area are cut off
			// without affecting later drawing.
			int clip[] = BasePaint.getClip();
			BasePaint.setClip(tmpx, tmpy - 3, tmpWidth, tmpHeight);
			for (int i = 0; i < ItemList.getItemNum(WinOpenTreList); i++) {
				int y_tmp = ItemList.getItemPos(WinOpenTreList, i);
				// Only rows that overlap the visible window after the list's scroll offset
				// (posInfo[4]) are drawn.
				if ((y_tmp + itemHeight - listYPos) > 0 && (y_tmp - listYPos) <= tmpHeight) {
					boolean isFocus = BattleWinTreOpen[i];
					int tempY = y_tmp + tmpy - listYPos;
					UtilAPI.drawBox(5, tmpx, tempY - 3, tmpWidth, itemHeight);
					BasePaint.setColor(isFocus ? 0xFA9A : UIHandler.SysFontColor[2]);
					String count = "(" + SentenceExtraction.getSentenceByTitle(1161, "di_提示奖", null) + ")";
					int width = BasePaint.getStringWidth(boxContent[i] + count);
					// Text that fits is centred, and won rows add the prize suffix in a second
					// colour. Longer text goes through a scrolling field keyed per row.
					if (width < tmpWidth - 5) {
						int x = tmpx + (tmpWidth - BasePaint.getStringWidth(boxContent[i] + (isFocus ? count : ""))) / 2;
						UtilAPI.drawString(boxContent[i], x, tempY + (itemHeight - FontH) / 2, 0,
								isFocus ? 0xFA9A : UIHandler.SysFontColor[2]);
						if (isFocus) {
							x += BasePaint.getStringWidth(boxContent[i]);
							UtilAPI.drawString(count, x, tempY + (itemHeight - FontH) / 2, 0,
									isFocus ? 0xBFFF : UIHandler.SysFontColor[2]);
						}
					} else { // 过长字符串滚动显示
						String key = "copyeraward" + i;
						String text = boxContent[i] + (isFocus ? count : "");
						int x = tmpx + 5;
						int y = tempY + (itemHeight - FontH) / 2;
						int fieldWidth = tmpWidth - 10;
						boolean ifScroll = BasePaint.getStringWidth(count + boxContent[i]) > fieldWidth;
						int color = isFocus ? 0xFA9A : UIHandler.SysFontColor[2];
						RollField.draw(key, text, x, y, fieldWidth, ifScroll, color);
					}
				}
			}
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		}
	}

	static boolean getIsteamReq() {
		return isteamReq;
	}

	static void setIsteamReq(boolean isTrue) {
		isteamReq = isTrue;
	}

	/** 初始化副本部队创建界面，并标记需要请求部队数据 */
	static void initMainCreateGroup(int motherType) {
		// The background image is recreated at screen size unless buffered drawing mode 1 is
		// active.
		if (UIHandler.getIsDrawBufImage() != 1) {
			BasePaint.clearImage(CopyerGroupBakImage);
			BasePaint.createImage(CopyerGroupBakImage, BaseUtil.getScreenW(), BaseUtil.getScreenH(), false);
		}
		CreateGroupStatus = motherType;
		initGroupInfoPanel((byte) motherType);
		CREATEGROUPSTATUS = 1;
		// This only flags that the group data must be requested; the request itself is sent
		// elsewhere.
		isReqCopyerGroup = true;
	}

}
