package valneRen.game;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.PageMain;
import valneRen.data.Depot;
import valneRen.data.Fief;
import valneRen.data.General;
import valneRen.data.Item;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.ItemList;

public class FiefManager {
	public static int status; // 当前状态

	static int fiefIdx; // 当前基地序号
	static long fiefId;
	static short[] contentTabPos; // 信息标签内容区域（x,y,w,h）
	static int GAP_X = FiefManager.SCREEN_W * 5 / 240;
	static int mainMenuIdx; // 当前主菜单的序号

	static final int SCREEN_H = BaseUtil.getScreenH();
	static int BH = UtilAPI.getButtonHeight(8);
	static int BW;

	static int infoTabIdx; // 标签序号:（0/1/2/3/4/5/6）

	// 信息标签底部按钮（x,y,w）
	static int[] button_access;
	static int[] button_increase1;
	static int[] button_increase2;
	static int[] button_fiefstate;
	static int[] button_imgrate;
	static int[] button_fiefchangename;
	static int[] button_giveup;

	// 道具
	static short[] PropItemIdS;
	static int PropType;

	// 改名
	static int InfoStatus; // 信息标签的子界面状态
	static int BOX_W = 0, BOX1_H = 0;
	static short[][][] buttonListChangeName_pos;
	static short[][][] buttonListChangeName_size;
	static short[][] buttonListChangeName_res;
	static int ChangeNamePropNum; // 界面可用的毁名帖数量

	static void choosedInfoTab() {
		UIHandler.isDrawAlph = true;

		// isDetailLoaded: 0 means the city data is ready and the city screen opens; 1 means a
		// request is sent and a connect tip is shown. Any other value does nothing.
		if (infoTabIdx == 0) // 查阅城池
		{
			long cityId = Fief.getCityId(fiefIdx);
			int state = valneRen.data.City.isDetailLoaded(cityId);
			if (state == 0) { // 切换到城池
				PageMain.setStatus(10);
				CityManager.init();
				CityManager.setCurCity(cityId);
			} else if (state == 1) { // 请求新的城池信息
				CityManager.reqCityInfo(0, cityId, null);
				CityManager.setReqCityInfoType(1);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(
						188, "di_\u8054\u7f51\u57ce\u6c60\u6570\u636e", null));
			}
		} else if (infoTabIdx == 1) // 使用道具
		{
			status = 2;
			InfoStatus = 2;
			initProp(7, 4610);
		} else if (infoTabIdx == 2) // 使用道具
		{
			status = 2;
			InfoStatus = 2;
			initProp(8, 4612);
		} else if (infoTabIdx == 3) // 查看基地建筑状态
		{
			status = 2;
			initInfo(4);
		} else if (infoTabIdx == 4) // 迁封
		{
			// Base 0 cannot be moved, renamed or given up; a tip is shown instead of opening the
			// sub-screen.
			if (fiefIdx == 0) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(
						705, "di_\u63d0\u793a\u57fa\u5730\u8fc1\u5c01", null));
			} else {
				initProp(10, 4626);
				InfoStatus = 2;
				status = 2;
			}
		} else if (infoTabIdx == 5) // 改名
		{
			if (fiefIdx == 0) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(
						706, "di_\u63d0\u793a\u57fa\u5730\u6539\u540d", null));
			} else {
				status = 2;
				initInfo(0);
			}
		} else if (infoTabIdx == 6) // 放弃
		{
			if (fiefIdx == 0) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(
						707, "di_\u63d0\u793a\u57fa\u5730\u653e\u5f03", null));
			} else {
				status = 2;
				InfoStatus = 6;
				initInfoQuit();
			}
		}
	}

	static void drawInfoTab() {
		// 绘制表格内容
		int tabX = contentTabPos[0] + contentTabPos[2] - 5;
		int tabY = contentTabPos[1];
		int boxH = contentTabPos[3] - 15 - UtilAPI.getButtonHeight(8);

		ItemList.drawScroll("infotab", tabX, tabY, boxH);
		short ScrollY = ItemList.getPosInfo("infotab")[4];

		// 标题文字
		String[] strName = new String[9];
		strName[0] = SentenceExtraction.getSentenceByTitle(
				708, "di_\u63d0\u793a\u6240\u5728\u57ce\u6c60", null)
				+ ":";
		strName[1] = SentenceExtraction.getSentenceByTitle(
				709, "di_\u5efa\u7b51", null)
				+ ":";
		strName[2] = SentenceExtraction.getSentenceByTitle(
				710, "di_\u5c06\u9886", null)
				+ ":";
		strName[3] = SentenceExtraction.getSentenceByTitle(
				711, "di_\u95f2\u5175", null)
				+ ":";
		strName[4] = SentenceExtraction.getSentenceByTitle(
				195, "di_\u9a7b\u9632", null)
				+ ":";
		strName[5] = SentenceExtraction.getSentenceByTitle(
				1782, "di_\u6807\u9898\u4ea7\u94b1", null)
				+ ":";
		strName[6] = SentenceExtraction.getSentenceByTitle(
				1783, "di_\u6807\u9898\u4ea7\u7cae", null)
				+ ":";
		strName[7] = SentenceExtraction.getSentenceByTitle(
				712, "di_\u5efa\u7b51\u961f\u5217", null)
				+ ":";
		strName[8] = SentenceExtraction.getSentenceByTitle(
				1804, "di_\u6807\u9898\u5f81\u5175\u961f\u5217", null)
				+ ":";

		// 对应的数值
		String[] strInfo = { valneRen.data.City.getNames(Fief
				.getCityId(fiefIdx)), Fief.getBuildNum(fiefIdx) + "/"
				+ Fief.getBuildMaxNum(),
				General.getFiefGenerals(fiefId, 0).length + "/"
						+ Role.getRoleNumMax(), Fief.getSoldierAmount(fiefIdx)
						+ "", Fief.getResideNum(fiefIdx) + "/"
						+ Fief.getResideMax(fiefIdx),
				Fief.getCoinAdd(fiefIdx) + "/"
						+ SentenceExtraction.getSentenceByTitle(614,
								"di_\u5c0f\u65f6", null),
				Fief.getFoodAdd(fiefIdx) + "/"
						+ SentenceExtraction.getSentenceByTitle(614,
								"di_\u5c0f\u65f6", null),
				Fief.getBuildingQueueAmount(fiefIdx) + "/"
						+ Fief.getBuildQueueMax(fiefIdx),
				Fief.getTrainNum(fiefIdx) + "/" + Fief.getTrainMax(fiefIdx) };

		int[] clip = BasePaint.getClip();
		tabX = contentTabPos[0];
		BasePaint.setClip(tabX, tabY, contentTabPos[2],
				ItemList.getPosInfo("infotab")[3]);
		// Rows are placed in scroll space; subtracting ScrollY turns them into screen positions.
		tabY = tabY - ScrollY;
		// Row height is the list height divided by the item count, minus a 3-pixel gap. ItemList
		// must hold at least one item, or this divides by zero.
		int itemH = ItemList.getPosInfo("infotab")[5]
				/ ItemList.getItemNum("infotab") - 3;
		for (int i = 0; i < 9; i++) {
			int itemY = ItemList.getItemPos("infotab", i);
			// Only rows that overlap the visible area are drawn; the clip cuts off the partly
			// visible ones.
			if ((itemY - ScrollY) < ItemList.getPosInfo("infotab")[3]
					&& (itemY - ScrollY + itemH) > 0) {
				UtilAPI.drawBox(5, tabX, tabY + itemY,
						ItemList.getPosInfo("infotab")[2], itemH);
				BasePaint.setColor(UIHandler.SysFontColor[2]);
				// strInfo数据内容
				BasePaint.drawString(strName[i], tabX + 5, tabY + itemY, 0);
				BasePaint.drawString(strInfo[i], tabX + 5
						+ BasePaint.getStringWidth(strName[i]), tabY + itemY, 0);
			}
		}

		// 绘制底下按钮
		UtilAPI.drawButton(button_access[0], button_access[1],
				8, button_access[2],
				2047, infoTabIdx == 0 && mainMenuIdx == 1);
		UtilAPI.drawButton(button_increase1[0], button_increase1[1],
				8, button_increase1[2],
				2549, infoTabIdx == 1 && mainMenuIdx == 1);
		UtilAPI.drawButton(button_increase2[0], button_increase2[1],
				8, button_increase2[2],
				2549, infoTabIdx == 2 && mainMenuIdx == 1);
		// The original clip comes back before the last four buttons, so only the first three are
		// clipped to the list area.
		BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		UtilAPI.drawButton(button_fiefstate[0], button_fiefstate[1],
				8, button_fiefstate[2],
				3308, infoTabIdx == 3 && mainMenuIdx == 1);
		UtilAPI.drawButton(button_imgrate[0], button_imgrate[1],
				8, button_imgrate[2],
				2763, infoTabIdx == 4 && mainMenuIdx == 1);
		UtilAPI.drawButton(button_fiefchangename[0], button_fiefchangename[1],
				8, button_fiefchangename[2],
				2582, infoTabIdx == 5 && mainMenuIdx == 1);
		UtilAPI.drawButton(button_giveup[0], button_giveup[1],
				8, button_giveup[2],
				2651, infoTabIdx == 6 && mainMenuIdx == 1);
	}

	/**
	 * Only ids 0 (rename) and 4 (building state) set up a screen here; other ids only set
	 * InfoStatus.
	 */
	static void initInfo(int id) {
		InfoStatus = id;

		if (InfoStatus == 0) {
			initInfoChangeName();// 改名
		} else if (InfoStatus == 4) {
			initFiefState();// 查看
		}
	}

	/**
	 * Runs the current info sub-screen. Returns 0 to close it and -1 to stay open; the prop result
	 * is 1 for confirm and 0 for back.
	 */
	static int runInfo() {
		if (InfoStatus == 0) {// 改名
			return runInfoChangeName();
		} else if (InfoStatus == 2) {// 背包
			int ret = runProp();
			if (ret == 1) {
				if (PropType == 4626) {// 迁封道具
					// Prop id 8 opens the city picker before moving; prop id 6 sends the move
					// request at once with no target city (-1L, null). Any other id does nothing
					// here.
					if (PropItemIdS[PropIdx] == 8) {
						InfoStatus = 8;
						initHightMoveFief();
					} else if (PropItemIdS[PropIdx] == 6) {
						UtilAPI.initComConnectTip(SentenceExtraction
								.getSentenceByTitle(713,
										"di_\u8054\u7f51\u5c01\u5730\u8fc1\u5c01", null));
						fiefMove(FiefManager.fiefId, PropItemIdS[PropIdx],
								0, -1L, null);
					}
				} else if (PropType == 4623) {// 向下跳转到指定改名页面
					InfoStatus = 0;
					initInfoChangeName();
				} else if (PropType == 4614) {// 建筑状态
					InfoStatus = 4;
					initFiefState();
				} else {
					// Any other prop type ends the sub-screen unless the prop screen was opened
					// from the building-state view, in which case control goes back there.
					if (InfoStatus_tempProp != 4) {
						return 0;
					}
					// 返回建筑状态界面
					InfoStatus_tempProp = -1;
					InfoStatus = 4;
					initFiefState();
				}
			} else if (ret == 0) {
				// Same exit rule as a confirmed prop: return 0 unless the building-state view
				// opened the prop screen, then reopen that view.
				if (InfoStatus_tempProp != 4) {
					return 0;
				}
				// 返回建筑状态界面
				InfoStatus_tempProp = -1;
				InfoStatus = 4;
				initFiefState();
			}
		} else if (InfoStatus == 4) {// 建筑状态
			return runFiefState();
		} else if (InfoStatus == 5) {// 迁城选择
			int ret = runComListChoose();
			if (ret == 0) {
				return 0;
			} else if (ret == 1) {// 弹出迁城确定框
				UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(
						714, "re_\u63d0\u793a\u786e\u5b9a\u8fc1\u5c01",
						new String[][] { { "\u57ce\u6c60\u540d", "" + City_Name[ItemListIDx] } }),
						0);
				InfoStatus = 7;
			}
		} else if (InfoStatus == 6) {// 放弃
			runInfoQuit();

		} else if (InfoStatus == 7) {// 弹出迁城确定框
			int ret = UtilAPI.runComTip();
			if (ret == 0) {
				UtilAPI.initComConnectTip(SentenceExtraction
						.getSentenceByTitle(713,
								"di_\u8054\u7f51\u5c01\u5730\u8fc1\u5c01", null));

				// The move target depends on which list the city was picked from: main index 0
				// sends the picked id and name, index 5 sends no id (-1L) and the typed name in
				// ChooseCityName. Other indexes send nothing, but the connect tip is already
				// shown.
				if (ItemList_MainIDx == 0)
				{
					fiefMove(FiefManager.fiefId, PropItemIdS[PropIdx],
							1,
							City_IDs[ItemListIDx], City_Name[ItemListIDx]);
				} else if (ItemList_MainIDx == 5)
				{
					fiefMove(FiefManager.fiefId, PropItemIdS[PropIdx],
							1, -1L, ChooseCityName);
				}

			} else if (ret == 1) {
				// Cancelling the confirm box goes back to the capital-move picker (state 8), even
				// if the box came from state 5.
				InfoStatus = 8;
			}
		} else if (InfoStatus == 8) {// 往国都迁城选择
			int ret = runHightMoveFief();
			if (ret == 0) {
				return 0;
			} else if (ret == 1) {// 弹出迁城确定框
				UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(
						714, "re_\u63d0\u793a\u786e\u5b9a\u8fc1\u5c01",
						new String[][] { { "\u57ce\u6c60\u540d", "" + City_Name[ItemListIDx] } }),
						0);
				InfoStatus = 7;
			}
		}
		return -1;
	}

	static void drawInfo() {
		if (InfoStatus == 0) {// 改名
			drawInfoChangeName();
		} else if (InfoStatus == 2) {// 背包
			drawProp();
		} else if (InfoStatus == 4) {// 建筑状态
			drawFiefState();
		} else if (InfoStatus == 5) {
			drawComListChoose();
		} else if (InfoStatus == 6) {
			drawInfoQuit();
		} else if (InfoStatus == 7) {// 弹出确定框
			UtilAPI.drawComTip();
		} else if (InfoStatus == 8) {
			drawHightMoveFief();
		}
	}

	static void initInfoChangeName() {
		BOX_W = UtilAPI.ComSecondUI_W - 10;
		BOX1_H = UtilAPI.ComSecondUI_CONTENT_H - 15
				- BH;

		// 毁名帖的数量
		ChangeNamePropNum = Depot.getAmount(Item
				.getActItems(11)[0]);

		buttonListChangeName_pos = new short[3][][];
		buttonListChangeName_size = new short[3][][];
		buttonListChangeName_res = new short[3][];

		buttonListChangeName_pos[0] = new short[1][2];
		buttonListChangeName_pos[0][0][0] = (short) (UtilAPI.ComSecondUI_X
				+ 5 + GAP_X * 2 + BasePaint.getStringWidth(SentenceExtraction
				.getSentenceByTitle(1797,
						"di_\u6807\u9898\u65b0\u540d\u5b57", null)));
		// The input row is the second of four font-height lines centred on the screen, so it lines
		// up with posY + font height in drawInfoChangeName.
		buttonListChangeName_pos[0][0][1] = (short) ((SCREEN_H - BasePaint
				.getFontHeight() * 4) / 2 + BasePaint.getFontHeight());

		buttonListChangeName_size[0] = new short[1][2];
		// The input width is three quarters of the space left after the label. drawInfoChangeName
		// works out the same value, so the two must stay in step.
		buttonListChangeName_size[0][0][0] = (short) ((BOX_W - BasePaint
				.getStringWidth(SentenceExtraction.getSentenceByTitle(
						1797, "di_\u6807\u9898\u65b0\u540d\u5b57", null))) * 3 / 4);
		buttonListChangeName_size[0][0][1] = (short) UtilAPI
				.getButtonHeight(8);

		buttonListChangeName_res[0] = new short[1];

		// ---------------------------------------------
		int posY = UtilAPI.ComSecondUI_Y
				+ UtilAPI.ComSecondUI_H
				- 5
				- BH;
		buttonListChangeName_pos[1] = new short[1][2];
		buttonListChangeName_pos[1][0][0] = (short) (UtilAPI.ComSecondUI_X + 5);
		buttonListChangeName_pos[1][0][1] = (short) posY;

		buttonListChangeName_res[1] = new short[1];
		// The confirm button label depends on whether a rename prop is held. It is set once here,
		// so it is not refreshed if the count changes while the screen is open.
		buttonListChangeName_res[1][0] = ChangeNamePropNum > 0 ? (short) 2570
				: (short) 2560;

		buttonListChangeName_size[1] = new short[1][2];
		buttonListChangeName_size[1][0][0] = (short) (GAP_X * 2 + 40);
		buttonListChangeName_size[1][0][1] = (short) UtilAPI
				.getButtonHeight(8);

		// ---------------------------------------------
		buttonListChangeName_pos[2] = new short[1][2];
		buttonListChangeName_pos[2][0][0] = (short) (UtilAPI.ComSecondUI_X
				+ UtilAPI.ComSecondUI_W - 5 - BW);
		buttonListChangeName_pos[2][0][1] = (short) posY;

		buttonListChangeName_res[2] = new short[1];
		buttonListChangeName_res[2][0] = 2547; // 关闭

		buttonListChangeName_size[2] = new short[1][2];
		buttonListChangeName_size[2][0][0] = (short) (GAP_X * 2 + 40);
		buttonListChangeName_size[2][0][1] = (short) UtilAPI
				.getButtonHeight(8);

		ChangeNameIdx = 1;
	}

	static int runInfoChangeName() {
		// With no rename props the confirm button opens the bag, so a pending key 1 is read and
		// dropped while that button is focused.
		if (ChangeNamePropNum <= 0 && ChangeNameIdx == 1) {
			BaseInput.isSingleKeyPressed(1);
		}

		// Left and right keys only move focus between the bottom buttons (1 and 2). The input
		// field (0) is reached only through runActionList.
		if (BaseInput.isSingleKeyPressed(131072))
		{
			UtilAPI.initButtonSelect();
			ChangeNameIdx = 1;
			BaseInput.clearState();

		} else if (BaseInput.isSingleKeyPressed(262144)) {
			UtilAPI.initButtonSelect();
			ChangeNameIdx = 2;
			BaseInput.clearState();
		}

		ChangeNameIdx = UtilAPI.runActionList(ChangeNameIdx,
				buttonListChangeName_pos, buttonListChangeName_size,
				0, 0,
				3);

		newName = BaseInput.getText("changename");

		// runActionList marks a pressed button with +100, so 102 means close. A value of -100 or
		// less is mapped back with -(v) - 100, e.g. -101 becomes 1.
		if (ChangeNameIdx >= 100) {
			ChangeNameIdx -= 100;
			// The text box opens only when a prop is held; it allows 3 to 10 characters, which
			// matches the length checks below.
			if (ChangeNameIdx == 0 && ChangeNamePropNum > 0) {
				BaseInput
						.showText("changename", SentenceExtraction
								.getSentenceByTitle(1797,
										"di_\u6807\u9898\u65b0\u540d\u5b57", null), newName,
								0, 3, 10, 0, false);
			} else if (ChangeNameIdx == 1) {
				if (ChangeNamePropNum > 0) {
					if (newName != null && !newName.equals("")) {
						// Names must have 3 to 10 characters. For example, "ab" gets the too-short
						// tip and an 11-character name gets the too-long tip; only valid names are
						// sent to the server.
						if (newName.length() < 3) {
							UtilAPI.initComTip(SentenceExtraction
									.getSentenceByTitle(716,
											"di_\u63d0\u793a\u540d\u5b57\u6700\u5c0f", null));
						} else if (newName.length() > 10) {
							UtilAPI.initComTip(SentenceExtraction
									.getSentenceByTitle(717,
											"di_\u63d0\u793a\u540d\u5b57\u6700\u5927", null));
						} else {
							fiefReName(fiefId, newName);
							UtilAPI.initComConnectTip(SentenceExtraction
									.getSentenceByTitle(718,
											"di_\u63d0\u793a\u5c01\u5730\u6539\u540d", null));
						}

					} else {
						UtilAPI.initComTip(SentenceExtraction
								.getSentenceByTitle(715,
										"di_\u63d0\u793a\u540d\u5b57\u4e0d\u4e3a\u7a7a", null));
					}

				} else {
					// With no rename prop, confirm opens the bag for prop type 4623. runInfo sends
					// a confirmed prop there back to this screen.
					initProp(11, 4623);
					InfoStatus = 2;// 向下跳转到背包界面
				}

			} else if (ChangeNameIdx == 2) {
				return 0;
			}

		} else if (ChangeNameIdx <= -100) {
			ChangeNameIdx = -ChangeNameIdx;
			ChangeNameIdx = ChangeNameIdx - 100;
		}
		return -1;
	}

	static void drawInfoChangeName() {
		UIHandler.drawComSecondUI((short) 2868);

		UtilAPI.drawBox(5, UtilAPI.ComSecondUI_X + 5,
				UtilAPI.ComSecondUI_CONTENT_Y + 5, BOX_W, BOX1_H);

		if (ChangeNamePropNum > 0) {
			int posY = (SCREEN_H - BasePaint.getFontHeight() * 4) / 2;

			UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(
					719, "di_\u539f\u540d\u5b57", null)
					+ Fief.getName(fiefIdx), UtilAPI.ComSecondUI_X + 5
					+ GAP_X * 2, posY, 0,
					UIHandler.SysFontColor[2]);

			UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(
					1797, "di_\u6807\u9898\u65b0\u540d\u5b57", null),
					UtilAPI.ComSecondUI_X + 5 + GAP_X * 2, BasePaint
							.getFontHeight()
							+ posY, 0, UIHandler.SysFontColor[2]);

			// 绘制输入框
			UtilAPI.drawInput(UtilAPI.ComSecondUI_X + 5 + GAP_X * 2
					+ BasePaint.getStringWidth(SentenceExtraction
					.getSentenceByTitle(1797,
							"di_\u6807\u9898\u65b0\u540d\u5b57", null)), posY
					+ BasePaint.getFontHeight(), (BOX_W - BasePaint
					.getStringWidth(SentenceExtraction.getSentenceByTitle(
							1797, "di_\u6807\u9898\u65b0\u540d\u5b57", null))) * 3 / 4,
					BasePaint.getFontHeight(), newName, ChangeNameIdx == 0);
		} else {
			BasePaint.setColor(UIHandler.SysFontColor[2]);
			BasePaint.drawStringRect(SentenceExtraction.getSentenceByTitle(
					720, "di_\u63d0\u793a\u7f3a\u5c11\u65cc\u65d7", null),
					UtilAPI.ComSecondUI_X + 10, UtilAPI.ComSecondUI_CONTENT_Y
							+ 10, UtilAPI.ComSecondUI_X + 10,
					UtilAPI.ComSecondUI_CONTENT_Y + 10, BOX_W - 10, BOX1_H);
		}

		UtilAPI.drawButton(buttonListChangeName_pos[1][0][0],
				buttonListChangeName_pos[1][0][1],
				8,
				buttonListChangeName_size[1][0][0],
				buttonListChangeName_res[1][0], ChangeNameIdx == 1);

		UtilAPI.drawButton(buttonListChangeName_pos[2][0][0],
				buttonListChangeName_pos[2][0][1],
				8,
				buttonListChangeName_size[2][0][0],
				buttonListChangeName_res[2][0], ChangeNameIdx == 2);
	}

	static int InfoStatus_tempProp;
	static String newName;
	static int ChangeNameIdx; // 指定改名界面的按钮位置索引（0/1/2）
	static int ItemListIDx; // 城池列表中选中的序号
	static int ItemList_MainIDx; // 城池列表的主索引
	static int PropIdx; // 选中道具的序号
	static String ChooseCityName; // 选择城池

	static long cityId;
	static long[] City_IDs; // 城池列表的城池id
	static String[] City_Name; // 城池列表的城池名
}
