package valneRen.game;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.Mine;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;

public class Expedition {
	public static int MAP_UNIT_MAX_X;
	public static int MAP_UNIT_MAX_Y;

	static int SCREEN_W = BaseUtil.getScreenW();
	static int SCREEN_H = BaseUtil.getScreenH();
	static int GAP_X = (10 * SCREEN_W / 480);
	static int BH = UtilAPI.getButtonHeight(8);
	static int BW, FontH;
	static byte[] resource_Type;
	static String[] Resource_Name;
	static int[][] Resource_GeneralSoldierNum;
	static String[] Resource_KingName;
	static String[] Resource_Country;
	static byte[] Resource_Level;
	static short[] Resource_LocationX;
	static short[] Resource_LocationY;
	static String[] Thief_Name;
	static short[] thief_Icon;
	static int[][] Thief_GeneralSoldierNum;
	static short[] Thief_LocationX;
	static short[] Thief_LocationY;
	static int comSmallX, comSmallY;
	static int ThirdOfFourBox_W, ThirdOfFourBox_H;
	static String inputStr_X, inputStr_Y;
	static boolean isReqPoint;
	static int itemlength;
	static int PointType, PointStatus, PointCityX,
			PointCityY;
	static byte PointMainMenuIdx;
	static int PointMenuIdx;

	static short[] mainTabPos;
	static short[] contentTabPos;

	/**
	 * Rebuilds the result list with itemlength rows and the six-button row. The list area is
	 * shrunk by 10 in width and 3 in height so that it clears the scroll bar drawn in
	 * drawPointTABnearby.
	 */
	static void initPointTABnearby() {
		ItemList.destroy("point");
		short[] _contentTabPos = { contentTabPos[0], contentTabPos[1],
				(short) (contentTabPos[2] - 10),
				(short) (contentTabPos[3] - 3) };
		int i = 0;
		if (ItemList.newItemList("point", _contentTabPos) == 0) {
			for (i = 0; i < itemlength; i++) {
				ItemList.addItem("point", 60);
			}
		}

		final String[] cmdName = { "movefind", "moveup", "movedown",
				"moveleft", "moveright", "pointreturn" };
		final short[] cmdIcon = { 3777, 2843, 2844, 2845, 2846, 2547 };
		int btn_W;
		int gap_X;
		int sX;
		// the buttons form one row just below the main tab bar
		int sY = mainTabPos[1] + mainTabPos[3] + 2;
		if (UIHandler.SCREEN_W <= 240) {
			btn_W = (GAP_X * 2 + 20);
			// The spare width of the tab, after five buttons and a back button (BW - 10) plus 10
			// pixels of margin, is split into five equal gaps.
			gap_X = (int) ((mainTabPos[2] - btn_W * 5 - (BW - 10) - 10) / 5);
			sX = contentTabPos[0] - 10 + 5;
		} else {
			if (UIHandler.getClientUiLimite() == 0) {
				btn_W = (GAP_X * 2 + 30);
				gap_X = (int) ((mainTabPos[2] - btn_W * 5 - (BW - 10) - 10) / 5);
				sX = contentTabPos[0] - 10;
			} else {
				{
					btn_W = (GAP_X * 2 + 30);
					gap_X = (int) ((mainTabPos[2] - btn_W * 5 - (BW - 10) - 10) / 5);
					sX = contentTabPos[0] - 10 + 15;
				}
			}
		}
		CommandList.destroy("point", true);
		CommandList.newCmdGroup("point");
		for (i = 0; i < cmdName.length; i++) {
			// The first and last buttons are 10 pixels wider than the rest; the first one also
			// carries the "查找" label.
			if (i == cmdName.length - 1)
				Command.newCmd(cmdName[i],
						8, cmdIcon[i],
						cmdIcon[i], "", btn_W + 10);
			else {
				if (i == 0) {
					Command.newCmd(cmdName[i],
							8, cmdIcon[i],
							cmdIcon[i], "查找", btn_W + 10);
				} else {
					Command.newCmd(cmdName[i],
							8, cmdIcon[i],
							cmdIcon[i], "", btn_W);
				}
			}
		}

		for (i = 0; i < cmdName.length; i++) {
			// Every button after the first shifts right an extra 10 pixels because the first
			// button is 10 wider.
			CommandList.addGroupCmd("point", cmdName[i],
					sX + (int) ((btn_W + gap_X) * i)
							+ ((i == 0) ? 0 : (int) (10)), sY);
		}
		PointMenuIdx = 0;
		PointMainMenuIdx = 1;
	}

	/**
	 * Returns -1 while the tab stays open and passes on the result of choosedPointTABnearby when
	 * something is chosen. PointMainMenuIdx is 1 when the button row has focus and 0 when the list
	 * has it, and the mode passed to CommandList.run and runItemList switches between 3 and 2 to
	 * match.
	 */
	static int runPointTABnearby() {
		// Pressing key 1 on the first button while the buttons have focus moves focus down to the
		// item list.
		if ((BaseInput.isSingleKeyPressed(1) || BaseInput
				.isSteadyKeyPressed(1))
				&& CommandList.getSelectIdx("point") == 0
				&& PointMainMenuIdx == 1) {
			PointMainMenuIdx = 0;
			BaseInput.clearState();
		}
		// shortcut keys jump straight to the matching move button
		if (BaseInput.isSingleKeyPressed(32)) {
			PointMainMenuIdx = 1;
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("point", 1);
			BaseInput.clearState();
		} else if (BaseInput.isSingleKeyPressed(2048)) {
			PointMainMenuIdx = 1;
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("point", 2);
			BaseInput.clearState();
		} else if (BaseInput.isSingleKeyPressed(128)) {
			PointMainMenuIdx = 1;
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("point", 3);
			BaseInput.clearState();
		} else if (BaseInput.isSingleKeyPressed(512)) {
			PointMainMenuIdx = 1;
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("point", 4);
			BaseInput.clearState();
		} else if (BaseInput.isSingleKeyPressed(262144)) {
			PointMainMenuIdx = 1;
			UtilAPI.initButtonSelect();
			// Both here and below, the selection goes to the last command, "pointreturn", through
			// the command count, so it stays right if buttons are added.
			CommandList.setSelectIdx("point", CommandList.getCmdNum("point") - 1);
			BaseInput.clearState();
		} else if (BaseInput.isSingleKeyPressed(131072)) {
			PointMainMenuIdx = 1;
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("point", 0);
			BaseInput.clearState();
		}

		String cmd = CommandList.run("point",
				((PointMainMenuIdx == 1) ? 3 : 2));
		// CommandList.run reports activation with a result ending in "2" and a request to hand
		// focus to the item list with one ending in "1"; any other result falls through so the
		// list still gets this frame's input.
		if (cmd.endsWith("2")) {
			BaseInput.clearState();
			return choosedPointTABnearby();
		} else if (cmd.endsWith("1")) {
			PointMainMenuIdx = 1;
			BaseInput.clearState();
			return -1;
		}
		int ResKey = ItemList.runItemList(
				"point",
				(PointMainMenuIdx == 0) ? 3 : 2);
		// runItemList encodes its result in ranges: 10000 and above means item (ResKey - 10000)
		// was chosen, -100 and below means focus moved to item (-ResKey - 100), for example -103
		// selects item 3, and exactly itemlength means focus leaves the list for the buttons.
		if (ResKey >= 10000) {
			// 选择项
			ResKey -= 10000;
			PointMenuIdx = ResKey;
			return choosedPointTABnearby();
		} else if (ResKey <= -100) {
			PointMainMenuIdx = 0;
			PointMenuIdx = (int) (-ResKey - 100);
			BaseInput.clearState();
		} else {
			if (ResKey < itemlength) {
				if (ResKey != -1) {
					PointMenuIdx = (int) ResKey;
				}
			} else if (ResKey == itemlength) {
				PointMainMenuIdx = 1;
				BaseInput.clearState();
			}
		}
		if (isReqPoint)
			UtilAPI.showHourGlass();
		return -1;
	}

	/**
	 * Returns 0 to close the tab and -1 to stay. With focus on the list (PointMainMenuIdx 0) it
	 * opens the detail view; otherwise it acts on the selected button.
	 */
	static int choosedPointTABnearby() {
		if (PointMainMenuIdx == 0) {
			PointStatus = 2;
			initPointDetail();
			UIHandler.isDrawAlph = true;
			BaseInput.clearState();
		} else {
			byte selectIdx = CommandList.getSelectIdx("point");
			// Index 5 is "pointreturn", the last button; returning 0 tells the caller to leave
			// this tab.
			if (selectIdx == 5) {
				return 0;
			}
			if (selectIdx == 0) {
				PointStatus = 8;
				initInputzuobiao();
			} else if (selectIdx == 1) {
				// The view steps by 6 map units and stops at 0; the tip is shown only when a step
				// would reach or pass the edge. For example, with PointCityY = 4 a step up gives 0
				// and shows the top tip.
				if (PointCityY - 6 > 0) {
					PointCityY -= 6;
				} else {
					PointCityY = 0;
					UtilAPI.initComTip(SentenceExtraction
							.getSentenceByTitle(602, "di_提示已达最顶", null));
				}
			} else if (selectIdx == 2) {
				// The lower bound is MAP_UNIT_MAX_Y, which counts as inside the map, so stepping
				// from MAX_Y - 6 gives MAX_Y and shows the bottom tip.
				if (PointCityY + 6 < MAP_UNIT_MAX_Y) {
					PointCityY += 6;
				} else {
					PointCityY = MAP_UNIT_MAX_Y;
					UtilAPI.initComTip(SentenceExtraction
							.getSentenceByTitle(603, "di_提示已达最底", null));
				}
			} else if (selectIdx == 3) {
				if (PointCityX - 6 > 0) {
					PointCityX -= 6;
				} else {
					PointCityX = 0;
					UtilAPI.initComTip(SentenceExtraction
							.getSentenceByTitle(604, "di_提示已达最左", null));
				}
			} else if (selectIdx == 4) {
				if (PointCityX + 6 < MAP_UNIT_MAX_X) {
					PointCityX += 6;
				} else {
					PointCityX = MAP_UNIT_MAX_X;
					UtilAPI.initComTip(SentenceExtraction
							.getSentenceByTitle(605, "di_提示已达最右", null));
				}
			}
			// Every button except "find" (index 0) moves the view, so the list is requested again
			// around the new centre, and itemlength drops to 0 until the reply arrives so drawing
			// and input never index the old arrays.
			if (selectIdx != 0) {
				if (PointType == 1) {
					reqThiefList(PointCityX, PointCityY);
				} else if (PointType == 0) {
					reqResourceList(PointCityX, PointCityY);
				}
				itemlength = 0;
				ItemList.destroy("point");
				short[] c_contentTabPos = { contentTabPos[0],
						contentTabPos[1],
						(short) (contentTabPos[2] - 10),
						(short) (contentTabPos[3] - 3) };
				int i = 0;
				// itemlength was just set to 0, so this loop adds no items and the list starts
				// empty while isReqPoint is set.
				if (ItemList.newItemList("point", c_contentTabPos) == 0) {
					for (; i < itemlength; i++) {
						ItemList.addItem("point", 60);
					}
				}
				isReqPoint = true;
			}
		}
		return -1;
	}

	static void drawPointTABnearby() {
		if (itemlength <= 0) {
			UtilAPI.drawBox(5, contentTabPos[0],
					contentTabPos[1] + 2, contentTabPos[2], contentTabPos[3]);
			String str = "";
			if (isReqPoint)
				str = SentenceExtraction.getSentenceByTitle(53,
						"di_联网数据请求", null);
			else
				str = SentenceExtraction.getSentenceByTitle(606, "di_无攻打目标",
						null);
			UtilAPI.drawString(str, contentTabPos[0] + 5, contentTabPos[1] + 5,
					0, 8321219);
		} else {
			int tmp_X = contentTabPos[0];
			// Subtracting the scroll offset (posInfo[4]) turns item positions into screen
			// positions.
			int tmp_Y = contentTabPos[1] + 3 - ItemList.getPosInfo("point")[4], tmp_W = ItemList
					.getPosInfo("point")[2];
			// Each row gets an equal share of the list height, less 3 pixels of spacing.
			// itemlength is above 0 in this branch, so the division is safe.
			int ItemH = ItemList.getPosInfo("point")[5] / itemlength - 3;

			ItemList.drawScroll("point", contentTabPos[0] + contentTabPos[2]
					- 5, contentTabPos[1], contentTabPos[3]);
			// The clip is saved and restored afterwards so that rows scrolled out of view do not
			// paint over the button row.
			int[] tempClip = BasePaint.getClip();
			BasePaint.setClip(contentTabPos[0], contentTabPos[1] - 3,
					contentTabPos[2], contentTabPos[3]);

			for (int i = 0; i < itemlength; i++) {
				int nPosY = ItemList.getItemPos("point", i);
				// only draw items that are inside the visible area
				if (nPosY - ItemList.getPosInfo("point")[4] <= contentTabPos[3]
						&& nPosY - ItemList.getPosInfo("point")[4] + ItemH > 0
				) {
					int y = tmp_Y + nPosY;
					UtilAPI.drawBox(5, tmp_X, y, tmp_W,
							ItemH);
					// The icon source depends on PointType: 0 means resource points, which use a
					// mine icon, and 1 means thieves, which use their own icon. The arrays of the
					// other type are not read.
					short ResID = UtilAPI.getAsynchronousIcon(
							(PointType == 0) ? (Mine
									.getMineResId(resource_Type[i]))
									: (thief_Icon[i]) + 0, 0);
					BaseRes.drawPng(ResID, tmp_X + 5, tmp_Y
							+ (ItemH - BaseRes.getResHeight(ResID, 0)) / 2
							+ nPosY, 0);
					int resWidth = BaseRes.getResWidth(ResID, 0);
					String strName = "";
					String strKing = "";
					int SoldierNums = 0;
					short X = -1;
					short Y = -1;
					if (PointType == 0) {
						strName = SentenceExtraction.getSentenceByTitle(2267,
								"re_等级", new String[][] {
										{
												"等级",
												Resource_Level[i]
														+ ""
										} })
								+ Resource_Name[i];
						for (int j = 0; j < Resource_GeneralSoldierNum[i].length; j++) {
							SoldierNums += Resource_GeneralSoldierNum[i][j];
						}
						// When a resource point has no king name, the owner is shown as "none" and
						// Resource_Country is not read.
						if (Resource_KingName[i] == null) {
							strKing = SentenceExtraction.getSentenceByTitle(
									2092, "di_归属", null)
									+ "："
									+ SentenceExtraction.getSentenceByTitle(
											2043, "di_标题无", null);
						} else {
							strKing = SentenceExtraction.getSentenceByTitle(
									2092, "di_归属", null)
									+ "："
									+ Resource_KingName[i]
									+ "("
									+ Resource_Country[i] + ")";
						}
						X = Resource_LocationX[i];
						Y = Resource_LocationY[i];
					} else if (PointType == 1) {
						strName = Thief_Name[i];
						for (int j = 0; j < Thief_GeneralSoldierNum[i].length; j++) {
							SoldierNums += Thief_GeneralSoldierNum[i][j];
						}
						strKing = getThiefDropDec(getThiefDropType(i));
						X = Thief_LocationX[i];
						Y = Thief_LocationY[i];
					}
					strName += "(" + X + ","
							+ Y + ")";
					UtilAPI.drawString(strName,
							tmp_X + resWidth + 5 + GAP_X,
							y, 0,
							13421772);
					UtilAPI.drawString(SentenceExtraction
							.getSentenceByTitle(1981, "di_标题兵力", null) + ":",
							tmp_X + resWidth + 5 + GAP_X, y + ItemH / 3, 0,
							3328089);
					UtilAPI.drawString(SoldierNums + "", tmp_X + resWidth + 5
							+ GAP_X
							+ BasePaint.getStringWidth(SentenceExtraction
									.getSentenceByTitle(1981, "di_标题兵力", null)
									+ ":"), y + ItemH / 3, 0, 3328089);
					UtilAPI.drawString(strKing, tmp_X + resWidth + 5 + GAP_X,
							y + ItemH * 2 / 3, 0, 3328089);

					if (PointMenuIdx == i && PointMainMenuIdx == 0) {
						UtilAPI.drawBox(3,
								tmp_X - 2, y - 3, tmp_W + 4, ItemH + 6);
					}
				}
			}
			BasePaint.setClip(tempClip[0], tempClip[1], tempClip[2],
					tempClip[3]);
		}
		CommandList.draw("point", PointMainMenuIdx == 1, false);
	}

	/**
	 * Builds the coordinate dialog centred on screen, three quarters of the common UI width wide
	 * and half its content height tall, with two input fields on one row and confirm and back
	 * buttons in the bottom corners.
	 */
	public static void initInputzuobiao() {
		final String[] _cmdName = { "zuobiao_inputX", "zuobiao_inputY",
				"zuobiao_sure", "zuobiao_return" };
		final int btnH = UtilAPI.getButtonHeight(9);
		ThirdOfFourBox_W = ((UtilAPI.ComSecondUI_W * 3) / 4);
		ThirdOfFourBox_H = ((UtilAPI.ComSecondUI_CONTENT_H) / 2);
		comSmallX = (short) ((SCREEN_W - ThirdOfFourBox_W) / 2);
		comSmallY = (short) ((SCREEN_H - ThirdOfFourBox_H) / 2);
		int gap_Y = (int) ((ThirdOfFourBox_H - btnH - 15 - BH - 25) / 2);
		CommandList.destroy("inputzuobiaocom", true);
		Command.newCmd(_cmdName[0],
				11, -1, -1, "",
				ThirdOfFourBox_W / 2 - 30 - 10);
		Command.newCmd(_cmdName[0],
				11, -1, -1, "",
				ThirdOfFourBox_W / 2 - 30 - 10);
		Command.newCmd(_cmdName[1],
				8, 2570, 2570, "",
				(int) (BW));
		Command.newCmd(_cmdName[2],
				8, 2547, 2547, "",
				(int) (BW));
		if (CommandList.newCmdGroup("inputzuobiaocom") == 0) {
			CommandList.addGroupCmd("inputzuobiaocom", _cmdName[0], comSmallX
					+ 30, comSmallY + btnH + 5 + gap_Y + FontH);
			CommandList.addGroupCmd("inputzuobiaocom", _cmdName[0], comSmallX
					+ ThirdOfFourBox_W / 2 + 30, comSmallY + btnH + 5 + gap_Y
					+ FontH);
			CommandList.addGroupCmd("inputzuobiaocom", _cmdName[1], comSmallX
					+ 5, comSmallY + ThirdOfFourBox_H - 5 - BH);
			CommandList.addGroupCmd("inputzuobiaocom", _cmdName[2], comSmallX
					+ ThirdOfFourBox_W - 5 - BW, comSmallY + ThirdOfFourBox_H
					- 5 - BH);
		}
	}

	/**
	 * Returns 0 when the dialog should close, whether by back, a valid request, or an error tip,
	 * and -1 while it stays open.
	 */
	public static int runInputzuobiao() {
		String str = BaseInput.getText("zuobiao_inputX");
		String str2 = BaseInput.getText("zuobiao_inputY");
		// An empty result from getText is ignored, so the last value typed is kept when the editor
		// returns nothing.
		if (!str.equals("") && !str.equals(inputStr_X)) {
			inputStr_X = str;
			UIHandler.isDrawAlph = true;
		}
		if (!str2.equals("") && !str2.equals(inputStr_Y)) {
			inputStr_Y = str2;
			UIHandler.isDrawAlph = true;
		}

		if (BaseInput.isSingleKeyPressed(131072)) {
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("inputzuobiaocom", 2);
			BaseInput.clearState();
		} else if (BaseInput.isSingleKeyPressed(262144)) {
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("inputzuobiaocom", CommandList.getCmdNum("inputzuobiaocom") - 1);
			BaseInput.clearState();
		}
		String cmd = CommandList.run("inputzuobiaocom",
				3);
		if (cmd.endsWith("2")) {
			byte selectIdx = CommandList.getSelectIdx("inputzuobiaocom");
			if (selectIdx == 0) {
				String string = inputStr_X;
				BaseInput.showText("zuobiao_inputX",
						SentenceExtraction.getSentenceByTitle(610,
								"di_提示输入坐标", null), string, 0, 0,
						3, 1, false);
			} else if (selectIdx == 1) {
				String string = inputStr_Y;
				BaseInput.showText("zuobiao_inputY",
						SentenceExtraction.getSentenceByTitle(610,
								"di_提示输入坐标", null), string, 0, 0,
						3, 1, false);
			} else if (selectIdx == 3) {
				CommandList.destroy("inputzuobiaocom", true);
				return 0;
			} else if (selectIdx == 2) {
				// Both fields must be numeric and inside 0..MAP_UNIT_MAX on each axis, bounds
				// included, before the view centre moves and the list is requested again.
				if (BaseUtil.isDigital(inputStr_X)
						&& BaseUtil.isDigital(inputStr_Y)) {
					int X = BaseUtil.intValue(inputStr_X);
					int Y = BaseUtil.intValue(inputStr_Y);
					if (X >= 0 && Y >= 0 && X <= MAP_UNIT_MAX_X
							&& Y <= MAP_UNIT_MAX_Y) {
						PointCityX = X;
						PointCityY = Y;
						if (PointType == 0) {
							reqResourceList(PointCityX, PointCityY);
						} else if (PointType == 1) {
							reqThiefList(PointCityX, PointCityY);
						}
						itemlength = 0;
						ItemList.delAllItem("point");
						isReqPoint = true;
						return 0;
					} else {
						UtilAPI.initComTip(SentenceExtraction
								.getSentenceByTitle(608, "di_提示坐标超出", null));
						return 0;
					}
				} else {
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(
							609, "di_提示坐标不法", null));
					return 0;
				}
			}
		}
		return -1;
	}


}
