package valneRen.game;

import scriptAPI.baseAPI.BaseExt;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.LablePanel;

public class LoginNew {
	public static byte STATUS;

	// 同盟选择部分
	static int newLoginCommon_W = 360;
	static int newLoginCommon_H = 240;
	static int newLoginCommon_X = (BaseUtil.getScreenW() - newLoginCommon_W)
			/ 2;
	static int newLoginCommon_Y = (BaseUtil.getScreenH() - newLoginCommon_H)
			/ 2;
	// #union choose
	static String lableCountryChoose;
	static String comlistCountryChoose;
	static int CountryChooseSpace;
	static int CountryTipType;// 0国家数据 1切换请求
	static long[] alliance_CountryId;
	static String[] alliance_CountryNames;
	static String[] alliance_KingNames;
	static String[] CountryAll;
	static short[] CompTabPos;
	static int lableIdx;
	static boolean isDrawSemp;
	static long selectCountryId;
	// select info
	static String[] country_name;
	static String[] country_flag;
	static String[] country_scale;
	static int[] country_rate;
	static int[] country_rank;
	static String[] country_declaration;
	static short[] country_tech;
	static short[] country_cityNum;
	static int[] country_memNum;
	static long[] country_battle;
	static boolean isReq; // 国家请求标志

	// 修改密码用的数据
	static String[] passwordUpdateInput;
	static String[] passwordUpdateValue;
	static String comlistPassWordChange;// 密码修改 元素编号队列

	static int Small_BW;
	static int Little_BH;
	static int comLine_W;
	static int inputH;
	static int PasseordChLineSpace;
	// 自定义组件的位置 0 x 1 y 2 w 3 h
	static short[] passWordBox; // 账号密码选择框
	static byte PStatus; // 整个密码找回界面所采用的显示界面

	static void gotoCountryNext(int state) {
		// Export 0 leads on to role creation; with state 0 the selected country name and id are
		// passed on first. Export 1 goes back to login on state 1, and on state 0 shows a tip and
		// sends a request for the selected country.
		if (getCountryChooseExport() == 0) {
			if (state == 1) {
				initCreateRoleMain();
				STATUS = 3;
			} else if (state == 0) {
				setCreateRoleChooseCoun(
						CountryAll[LablePanel.getSelectIdx(lableCountryChoose)],
						alliance_CountryId[LablePanel
								.getSelectIdx(lableCountryChoose)]);
				initCreateRoleMain();
				STATUS = 3;
			}
		} else if (getCountryChooseExport() == 1) {
			if (state == 1) {
				initLoginMain();
				STATUS = 4;
			} else if (state == 0) {
				isDrawSemp = true;
				UtilAPI.initNewComTip(
						(byte) 1,
						SentenceExtraction
								.getSentenceByTitle(1612, "di_联网选择加国",
										null), (byte) 0);
				// The id is stored before the request is sent.
				selectCountryId = alliance_CountryId[LablePanel
						.getSelectIdx(lableCountryChoose)];
				chooseCountry();
			}
		}
	}

	static void drawCountryChoose() {
		// #union choose
		if (country_name == null
				|| country_name[lableIdx] == null
				|| country_name[lableIdx].equals("")) {
			isReq = true;
		} else {
			isReq = false;
		}
		int titleH = BaseRes.getResHeight(1876, 0);
		UtilAPI.drawBox(13, newLoginCommon_X, newLoginCommon_Y, newLoginCommon_W,
				newLoginCommon_H);
		BaseRes.drawPng(
				4419,
				newLoginCommon_X
						+ (newLoginCommon_W - BaseRes.getResWidth(4419, 0))
						/ 2, newLoginCommon_Y + CountryChooseSpace, 0);
		LablePanel.draw(lableCountryChoose);
		CommandList.draw(comlistCountryChoose, true, false);
		String[] tips = {
				SentenceExtraction.getSentenceByTitle(1594, "di_国家数据", null),
				SentenceExtraction.getSentenceByTitle(1595, "di_切换请求", null) };
		if (isReq) {
			// CountryTipType picks the tip: 0 for country data, 1 for a switch request.
			String tip = tips[CountryTipType];
			UtilAPI.drawString(
					tip,
					CompTabPos[0]
							+ 10,
					CompTabPos[1]
							+ titleH
							+ 5
							+ UIHandler.FontH,
					0,
					UIHandler.SysFontColor[0]);
		} else {
			int FixW = 10;
			short countryIcon = World
					.getSystemCountryIcon(country_flag[lableIdx]);
			countryIcon = UtilAPI.getAsynchronousIcon(countryIcon, 0);
			int countryIconW = BaseRes.getResWidth(countryIcon, 0);
			BaseRes.drawPng(countryIcon,
					CompTabPos[0]
							+ FixW,
					CompTabPos[1]
							+ CompTabPos[3] / 5,
					0);
			int listY = CompTabPos[1]
					+ titleH + 5
					+ UIHandler.FontH;
			int listX = CompTabPos[0]
					+ FixW
					+ countryIconW + 10;
			// Half the width right of the icon column, used as the offset of the second column of
			// values.
			int X_Space = (CompTabPos[0] + CompTabPos[2] - listX)
					/ 2;
			UtilAPI.drawString(
					alliance_CountryNames[LablePanel
							.getSelectIdx(lableCountryChoose)],
					listX,
					listY - UIHandler.FontH,
					0,
					UIHandler.SysFontColor[0]);
			int wordColor = 16753920;
			String[] tags = {
					SentenceExtraction.getSentenceByTitle(330, "di_国王", null)
							+ ":",
					SentenceExtraction.getSentenceByTitle(190, "di_规模", null),
					SentenceExtraction.getSentenceByTitle(331, "di_效率", null),
					SentenceExtraction.getSentenceByTitle(332, "di_排名", null),
					SentenceExtraction
							.getSentenceByTitle(1892, "di_标题科技", null) + ":",
					SentenceExtraction.getSentenceByTitle(148, "di_城池", null)
							+ ":",
					SentenceExtraction
							.getSentenceByTitle(1895, "di_标题成员", null) + ":",
					SentenceExtraction
							.getSentenceByTitle(1896, "di_标题战功", null) + ":",
					SentenceExtraction
							.getSentenceByTitle(1899, "di_标题公告", null) + ":", };
			int Select = LablePanel.getSelectIdx(lableCountryChoose);
			String[] values = {
					alliance_KingNames[Select],
					country_scale[Select],
					String.valueOf(country_rate[Select]),
					String.valueOf(country_rank[Select]),
					String.valueOf(country_tech[Select]),
					String.valueOf(country_cityNum[Select]),
					String.valueOf(country_memNum[Select]),
					String.valueOf(country_battle[Select]),
					String.valueOf(country_declaration[Select]), };
			for (int i = 0; i < tags.length; ++i) {
				// Tags 0 to 3 form the left column. Tags 4 to 7 form the right column, which
				// starts one font height higher than the left one. Tag 8 (the declaration) goes
				// back to the left column below the rest and wraps inside a rectangle.
				if (i < 4) {
					UtilAPI.drawString(tags[i], listX,
							listY, 0,
							UIHandler.SysFontColor[0]);
					UtilAPI.drawString(
							values[i],
							listX
									+ BasePaint
											.getStringWidth(tags[i])
									+ 5,
							listY, 0,
							wordColor);
					listY += UIHandler.FontH;
				} else if (i >= 4
						&& i < 8) {
					if (i == 4) {
						listX += X_Space;
						listY = CompTabPos[1]
								+ titleH
								+ 5;
					}
					UtilAPI.drawString(tags[i], listX,
							listY, 0,
							UIHandler.SysFontColor[0]);
					UtilAPI.drawString(
							values[i],
							listX
									+ BasePaint
											.getStringWidth(tags[i])
									+ 5,
							listY, 0,
							wordColor);
					listY += UIHandler.FontH;
				} else if (i == 8) {
					listY += UIHandler.FontH;
					// The offset is undone so the declaration starts in the left column.
					listX -= X_Space;
					UtilAPI.drawString(tags[i], listX,
							listY, 0,
							UIHandler.SysFontColor[0]);
					BasePaint.setColor(wordColor);
					BasePaint
							.drawStringRect(
									values[i],
									listX
											+ BasePaint
													.getStringWidth(tags[i])
											+ 5,
									listY,
									listX
											+ BasePaint
													.getStringWidth(tags[i])
											+ 5,
									listY,
									CompTabPos[0]
											+ CompTabPos[2]
											- listX
											- BasePaint
													.getStringWidth(tags[i])
											- 10,
									CompTabPos[3]
											- (UIHandler.FontH * 6 + 5));
				}
			}
		}
	}

	static void initPasswordMain() {
		PStatus = 1;
		initPassWordChange();
	}

	static int runPasswordMain() {
		// While a tip is shown it takes all input and the screen returns -1; the tip is closed
		// once runNewComTip gives a non-negative result.
		if (UtilAPI.isTip) {
			if (UtilAPI.runNewComTip() >= 0) {
				UtilAPI.setIsTip(false);
			}
		} else {
			if (PStatus == 1)
				return runPassWordChange();
		}
		return -1;
	}

	static void drawPasswordMain() {
		if (PStatus == 1)
			drawPassWordChange();
	}

	static void gotoPasswordNext(int state) {
		// Only result 4 (confirm) leaves this screen, going back to the account login state.
		if (state == 4) {
			STATUS = 4; // 回到账号登陆状态
			initPassWord();
		}
	}

	// 应用市场密码修改
	static void initAppstorePassWordChange() {

		passWordBox = (new short[] {
				(short) (newLoginCommon_X + comLine_W + 20),
				(short) (newLoginCommon_Y + 20),
				(short) (newLoginCommon_W - comLine_W * 2 - 20 * 2),
				(short) (newLoginCommon_H - 20 * 3) });

		PasseordChLineSpace = (passWordBox[3] - Little_BH
				- UIHandler.FontH - inputH * 3 - 5 * 3) / 7;

		// This second layout is the one that takes effect: the box starts 10 pixels below the
		// panel top and is 20 pixels taller than the first one computed above.
		passWordBox = (new short[] {
				(short) (newLoginCommon_X + comLine_W + 20),
				(short) (newLoginCommon_Y + 20 / 2),
				(short) (newLoginCommon_W - comLine_W * 2 - 20 * 2),
				(short) (newLoginCommon_H - 20 * 2) });

		// The leftover height after the button, the title line and three input rows with 5-pixel
		// gaps is split into 7 equal spaces. For example, with the 240-high panel the box is 200
		// high, and that remainder is divided by 7.
		PasseordChLineSpace = (passWordBox[3] - Little_BH
				- UIHandler.FontH - inputH * 3 - 5 * 3) / 7;
		// 修改密码
		short[] resmyImg = { -1, -1, -1, -1, 4407, 4415 };
		String[] cmds = { "passwordUpdateInput1", "passwordUpdateInput2",
				"passwordUpdateInput3", "passwordUpdateInput4",
				"passwordUpdateSure", "passwordUpdateRetrun" };
		String[] str = { "账号", "密码", "新密码", "重复", "确定 ", "返回" };
		int inputW = BaseRes.getResWidth(4420, 0);// icon图片宽
		BaseRes.getResHeight(4420, 0);
		CommandList.destroy(comlistPassWordChange, true);
		CommandList.newCmdGroup(comlistPassWordChange);

		int space = (passWordBox[2] - 25 - inputW);
		int x = passWordBox[0] + 10 + inputW + 5;
		// The first input row starts three line spaces plus one font height below the box top,
		// leaving room for the hint line drawn at one line space.
		int y = passWordBox[1] + PasseordChLineSpace
				+ PasseordChLineSpace * 2 + UIHandler.FontH;
		for (int i = 0; i < cmds.length; i++) {
			if (i < 4) {
				Command.newCmd(cmds[i], 0x1f, resmyImg[i], resmyImg[i], "",
						space);
				CommandList.addGroupCmd(comlistPassWordChange, cmds[i], x, y);
				y = y + inputH + 5;
			} else {
				Command.newCmd(cmds[i], 0x1c, resmyImg[i], resmyImg[i],
						str[i], Small_BW);
				// The confirm button (index 4) sits at the bottom left and the return button
				// (index 5) at the bottom right, one line space above the box bottom.
				CommandList.addGroupCmd(comlistPassWordChange, cmds[i],
						i == 4 ? passWordBox[0] + 10 : passWordBox[0]
								+ passWordBox[2] - Small_BW - 10,
						passWordBox[1] + passWordBox[3]
								- PasseordChLineSpace - Little_BH);
			}
		}

		// Restarting the counter makes the cursor visible straight away when the screen opens.
		inputCount = 0;
	}

	// 应用市场密码修改
	static int runAppstorePassWordChange() {
		for (int i = 0; i < 4; i++) {
			String tempText = BaseInput
					.getText(LoginNew.passwordUpdateInput[i]);
			// An empty read leaves the stored value unchanged, so an earlier entry is kept for a
			// frame that returns no text.
			if (!tempText.equals("")) {
				LoginNew.passwordUpdateValue[i] = tempText;
			}

			// 特殊平台拦截
			if (BaseExt.getCurPatForm() == 3) {
				LoginNew.passwordUpdateValue[i] = BaseInput.getText(
						LoginNew.passwordUpdateInput[i],
						LoginNew.passwordUpdateValue[i]);
				if (CommandList.getSelectIdx(comlistPassWordChange) == i) {
					String[] strTitle = {
							SentenceExtraction.getSentenceByTitle(1366,
									"di_账号", null),
							SentenceExtraction.getSentenceByTitle(1367,
									"di_密码", null),
							SentenceExtraction.getSentenceByTitle(2183,
									"di_新密码", null),
							SentenceExtraction.getSentenceByTitle(2190,
									"di_再输密码", null) };
					BaseInput
							.showText(
									1,
									LoginNew.passwordUpdateInput[i],
									strTitle[i],
									LoginNew.passwordUpdateValue[i],
									0,
									6,
									12,
									3,
									false);
				}
			}

		}

		int buttonSelect = UtilAPI.runButtonSelect();
		boolean isKeyChange = false;
		// Key handling runs only when runButtonSelect returned 0; the two single-key presses move
		// the selection straight to a given index and count as a confirm.
		if (buttonSelect == 0) {
			if (BaseInput
					.isSingleKeyPressed(131072)) {
				CommandList.setSelectIdx(comlistPassWordChange, 5);
				isKeyChange = true;
				BaseInput.clearState();
			} else if (BaseInput
					.isSingleKeyPressed(262144)) {
				CommandList.setSelectIdx(comlistPassWordChange, 6);
				isKeyChange = true;
				BaseInput.clearState();
			}

			String cmd = CommandList.run(comlistPassWordChange,
					3);
			if (cmd.endsWith("2")) {
				buttonSelect = 2;
			} else if (cmd.endsWith("1")) {

			}
		}

		// Selecting an input field opens text entry for it. Index 4 returns 4 (confirm) and index
		// 5 returns 3 (return); any other case returns -1.
		if (buttonSelect == 2 || isKeyChange) {
			if (CommandList.getSelectIdx(comlistPassWordChange) >= 0
					&& CommandList.getSelectIdx(comlistPassWordChange) < 4) {
				String[] strTitle = {
						SentenceExtraction.getSentenceByTitle(1366,
								"di_账号", null),
						SentenceExtraction.getSentenceByTitle(1367,
								"di_密码", null),
						SentenceExtraction.getSentenceByTitle(2183,
								"di_新密码", null),
						SentenceExtraction.getSentenceByTitle(2190, "di_再输密码",
								null) };
				BaseInput
						.showText(
								BaseExt.getCurPatForm() == 3 ? 1
										: 0,
								LoginNew.passwordUpdateInput[CommandList
										.getSelectIdx(comlistPassWordChange)],
								strTitle[CommandList
										.getSelectIdx(comlistPassWordChange)],
								LoginNew.passwordUpdateValue[CommandList
										.getSelectIdx(comlistPassWordChange)],
								0, 6, 12,
								3,
								false);
			} else {
				if (CommandList.getSelectIdx(comlistPassWordChange)  == 4) {
					return 4;
				} else if (CommandList.getSelectIdx(comlistPassWordChange)  == 5) {
					return 3;
				}
			}
		}

		return -1;
	}

	static int inputCount;
	// 应用市场密码修改
	static void drawAppstorePassWordChange() {
		UtilAPI.drawBox(14, passWordBox[0], passWordBox[1],
				passWordBox[2], passWordBox[3]);
		CommandList.draw(comlistPassWordChange, true, false);
		String str1 = SentenceExtraction.getSentenceByTitle(1596, "di_正确账密",
				null);
		UtilAPI.drawString(str1, passWordBox[0] + 10,
				passWordBox[1] + PasseordChLineSpace, 0,
				UIHandler.SysFontColor[0]);
		final String[] ipcmd = new String[] { "passwordUpdateInput1",
				"passwordUpdateInput2", "passwordUpdateInput3",
				"passwordUpdateInput4", "passwordUpdateSure",
				"passwordUpdateRetrun" };
		final short[] img = new short[] { 4420, 4416, 4417, 4421 };
		for (int i = 0; i < 4; i++) {
			// The icon is centred vertically on its input row; the third icon (new password) is
			// drawn 4 pixels from the box edge instead of 10.
			BaseRes.drawPng(
					img[i],
					passWordBox[0] + (i == 2 ? 4 : 10),
					(inputH - BaseRes.getResHeight(
							img[i], 0)) / 2 + CommandList.getGroupCmdPosY(
							comlistPassWordChange, ipcmd[i]), 0);
		}

		inputCount++;
		// The cursor blinks: it is drawn on 20 of every 40 frames, and only while one of the four
		// input fields (index 0 to 3) is selected, not a button.
		if (CommandList.getSelectIdx(comlistPassWordChange)  >= 0
				&& CommandList.getSelectIdx(comlistPassWordChange)  < 4
				&& inputCount % 40 < 20) {
			// The counter is reset after 300 frames to keep it small; 300 is a multiple of 40, so
			// the blink phase carries on without a jump.
			if (inputCount > 300) {
				inputCount = 0;
			}
			byte selectIdx = CommandList
					.getSelectIdx(comlistPassWordChange);
			// A non-empty value is measured as a fixed six-star mask, not its real length, so the
			// cursor sits after that mask; on platform 3 below, the mask has one star per
			// character instead.
			String s = (!passwordUpdateValue[selectIdx].equals("") ? "******"
					: passwordUpdateValue[selectIdx]);
			// 特殊平台拦截
			if (BaseExt.getCurPatForm() == 3) {
				s = "";
				for (int i = 0; i < passwordUpdateValue[selectIdx]
						.length(); i++) {
					s += "*";
				}
			}
			if (selectIdx != 0) {
				BasePaint
						.drawString(
								"|",
								CommandList.getGroupCmdPosX(
										comlistPassWordChange,
										ipcmd[CommandList
												.getSelectIdx(comlistPassWordChange) ]) + 5
										+ BasePaint.getStringWidth(s),
								CommandList
										.getGroupCmdPosY(
												comlistPassWordChange,
												ipcmd[CommandList
														.getSelectIdx(comlistPassWordChange) ])
										+ (BaseRes.getResHeight(4434,
												0) - BasePaint
												.getFontHeight())
										/ 2, 0);
			} else {
				BasePaint
						.drawString(
								"|",
								CommandList.getGroupCmdPosX(
										comlistPassWordChange,
										ipcmd[CommandList
												.getSelectIdx(comlistPassWordChange) ]) + 5
										+ BasePaint.getStringWidth(s),
								CommandList
										.getGroupCmdPosY(
												comlistPassWordChange,
												ipcmd[CommandList
														.getSelectIdx(comlistPassWordChange) ])
										+ (BaseRes.getResHeight(4434,
												0) - BasePaint
												.getFontHeight())
										/ 2, 0);
			}
		}

		// The account field (index 0) is shown as typed and the three password fields are masked
		// with six stars, whatever their length; platform 3 masks every field, one star per
		// character.
		for (int i = 0; i < 4; i++) {
			String s = null;
			if (i == 0) {
				s = passwordUpdateValue[i];
			} else {
				s = (!passwordUpdateValue[i].equals("") ? "******"
						: passwordUpdateValue[i]);
			}
			// 特殊平台拦截
			if (BaseExt.getCurPatForm() == 3) {
				s = "";
				for (int j = 0; j < passwordUpdateValue[i].length(); j++) {
					s += "*";
				}
			}
			UtilAPI.drawString(
					s,
					CommandList.getGroupCmdPosX(comlistPassWordChange,
							ipcmd[i]) + 5,
					CommandList.getGroupCmdPosY(comlistPassWordChange,
							ipcmd[i])
							+ (BaseRes.getResHeight(4434, 0) - BasePaint
									.getFontHeight()) / 2, 0,
					UIHandler.SysFontColor[0]);
		}
	}
}
