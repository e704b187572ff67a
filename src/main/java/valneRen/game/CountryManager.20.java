package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;

public class CountryManager {
	static int SCREEN_W = BaseUtil.getScreenW();
	static int SCREEN_H = BaseUtil.getScreenH();

	static int BH = UtilAPI.getButtonHeight(8);
	// 二级页面button 宽度
	static int BW;
	static int BW2;

	static int FontH;

	private static long ArmyId;

	static short[] page_CorpReqRoleList;// 联盟申请成员 page 信息
	static long[] corpReqRoleIds;
	static String[] corpReqRoleNames;

	static short[][] page_CorpRoleList;// 联盟成员 page 信息
	static long[][] corpRoleIds;
	static String[][] corpRoleNames;

	static long[] corpSubHeadIds;// 副团长
	static String[] corpSubHeadNames;
	static byte[] corpSubHeadSexs;// 0=女 其他=男
	static byte[] corpSubHeadLevel;
	static int corpSubHeadMax;

	static boolean isReqReputation;// 是否请求了 声望
	static boolean isReqZhanGong;

	static final short[][] ArmyPeopleTabs;

	static byte manaPopType;// 0=招募弹出菜单 1=副团长弹出菜单 2=任命菜单
	static byte armymana_pointidx = 0;// 0=副团长选择界面 1=提交按钮

	static byte armystatus;

	static byte ManageStatus;

	public static int runArmyManaTabPoint() {
		boolean isR = false;
		int rlt = UtilAPI.runButtonSelect();
		if (rlt == 0) {
			int idx = ItemList.runItemList("point", armymana_pointidx == 0 ? 3 : 2);

			// 如果列表无内容 则将 armymana_pointidx 改为1 这样就能选提交按钮
 			if (ItemList.getItemNum("point") == 0 && armymana_pointidx == 0) {
				armymana_pointidx = 1;
			}else if(idx == ItemList.getItemNum("point") && armymana_pointidx == 0){//或者 选到最后一个了 这样也能使用边框选中 提交 按钮
				armymana_pointidx = 1;
			}
			// 调到上层了
			else if (idx <= -100) {
				armymana_pointidx = 0;
			}
			// 调到副标题了
			else if (idx >= 10000) {
				armymana_pointidx = 0;
				isR = true;
			}

			rlt = UtilAPI.runButtonSelect();
			if (rlt == 0) {

				int cmdIdx = CommandList.getSelectIdx("point");

				if (cmdIdx == 0) { // 说明点到副团长选择
					if (BaseInput.isSingleKeyPressed(1)
							|| BaseInput.isSteadyKeyPressed(1)) {
						armymana_pointidx = 0;

						BaseInput.clearState();
					}
				}

				if (BaseInput.isSingleKeyPressed(262144)) {
					UtilAPI.initButtonSelect();
					// 计算最后一个按钮
					CommandList.setSelectIdx("point", CommandList.getCmdNum("point") - 1);
					BaseInput.clearState();
				}

				String cmdStr = CommandList.run("point", armymana_pointidx == 1 ? 3 : 2);
				// CommandList.run returns the command name with a one-character suffix; "2" is
				// treated as activation of the focused button, which closes the tab through isR,
				// while "1" only moves focus onto the submit area.
				if (cmdStr.endsWith("2")) {
					BaseInput.clearState();
					isR = true;
				} else if (cmdStr.endsWith("1")) {
					armymana_pointidx = 1;
					BaseInput.clearState();
				}
			}
		}

		// A return only leaves the tab when focus is on the submit area; with focus on the list,
		// -1 is returned and the tab stays open. Leaving clears the applicant and vice-head name
		// arrays, so the next entry must reload them before drawing.
		if (rlt == 2 || isR) {
			if (armymana_pointidx == 0) {

			} else if (armymana_pointidx == 1) {
				corpReqRoleNames = null;
				corpSubHeadNames = null;
				return 0;
			}
		}
		return -1;
	}

	public static void drawArmyManaTabPoint() {
		CommandList.draw("point", armymana_pointidx == 1, false);

		// 绘制副团长人数
		if (corpSubHeadNames != null) {

			UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(1894, "di_标题副团长", (String[][]) null)
					+ ":" + corpSubHeadNames.length + "/"
					+ corpSubHeadMax, UtilAPI.ComSecondUI_X + 5, SecondContPos[1], 0xF9FF37,
					0, 0);

		}

		short[] pos = ItemList.getPosInfo("point");
		short bx = pos[0];
		short by = pos[1];
		short bw = pos[2];
		short bh = pos[3];

		if (ItemList.getItemNum("point") > 0 && isReqPointArmy == false) {
			boolean isSelect = false;
			// 绘制滚动条
			ItemList.drawScroll("point", bx + bw, by, bh);
			int ch = ItemList.getPosInfo("point")[5];
			short cy = ItemList.getPosInfo("point")[4];

			// Row height is the content height shared evenly by the items, minus 3 px spacing; for
			// example 300 px with 5 items gives 57 px rows.
			int h = ch / ItemList.getItemNum("point") - 3;
			int clip[] = BasePaint.getClip();
			BasePaint.setClip(bx, by - 3, bw, bh);

			for (int idx = 0; idx < ItemList.getItemNum("point"); idx++) {
				int itemPos = ItemList.getItemPos("point", idx);
				// Only rows that overlap the visible window after scrolling by cy are drawn; the
				// clip set above trims rows that are partly visible.
				if (itemPos + h - cy > 0 && itemPos - cy <= bh) {// 只绘制在显示范围内的项
					isSelect = false;
					if (ItemList.getSelectIdx("point") == idx && armymana_pointidx == 0) {
						isSelect = true;
					}

					int y = itemPos + by - cy;
					UtilAPI.drawBox(5, bx, y, bw, h);
					// The list can hold more slots than appointed vice heads; slots past the end
					// of corpSubHeadNames are drawn as unassigned. This reads corpSubHeadNames
					// without a null check, so it must be filled whenever the list has items.
					if (idx < corpSubHeadNames.length) {
						String sex = corpSubHeadSexs[idx] == 0 ? SentenceExtraction
								.getSentenceByTitle(222, "di_女",
										(String[][]) null) : SentenceExtraction.getSentenceByTitle(
								221, "di_男", (String[][]) null);
						UtilAPI.drawString(corpSubHeadNames[idx] + "("
								+ sex
								+ SentenceExtraction.getSentenceByTitle(
										32, "res_将领等级",
										new String[][] { { "等级",
												corpSubHeadLevel[idx] + "" } })
								+ ")", bx + 5, y + (h - FontH) / 2, 0,
								0x339999);
					} else {// 该任命无人

						UtilAPI.drawString(
								SentenceExtraction.getSentenceByTitle(478, "di_没有任命",
										(String[][]) null), bx + 5, y
										+ (h - FontH) / 2, 0,
								0x339999);
					}

					// The highlight box is 6 px taller than the row and shifted up by 3 px, so it
					// surrounds the row evenly.
					int ah = h + 6;
					if (isSelect) {
						UtilAPI.drawBox(3, bx - 2, y
								- (ah - h) / 2, bw + 4, ah);
					}
				}
			}

			// The clip saved before the loop is restored so the button below and any later drawing
			// are not cut off.
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
			UtilAPI.drawButton(bx - 2, by + bh,
					10, bw + 10, "", false);

		} else {
			UtilAPI.drawBox(5, bx, by, bw, bh);
			UtilAPI.drawStokeText(isReqPointArmy
					? SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", (String[][]) null)
					: SentenceExtraction.getSentenceByTitle(5, "di_列表为空", (String[][]) null),
					bx + 5, by + 10, 0x7EF8C3, 0, 0);
		}

	}

	public static void initArmyManaPop(int popType) {
		manaPopType = (byte) popType;

		final int CMD_STR = 7;
		String[] CMD = null;
		short[] STR_SORT = null;
		short[] PRESSED_SORT = null;
		String[] CMD_DESC = null;

		// Each pop type fills the name, image, and label arrays with the same length; they are
		// indexed together when the commands are built, and an unknown popType leaves CMD null,
		// which fails at the size calculation.
		if (manaPopType == 0) {// 对招募对象进行 查看 同意 拒绝
			String[] cmd = { "checkapply", "agree", "remove_apply", "pop_return" };
			short[] pressed = { 2933, 3494, 3493, 2938 };
			String[] CMDDI = { "查看", "同意", "拒绝", "返回" };

			CMD = cmd;
			PRESSED_SORT = pressed;
			// The same id array is used for both the pressed and normal images.
			STR_SORT = pressed;
			CMD_DESC = CMDDI;
		} else if (manaPopType == 1) {// 对副团长进行操作
			String[] cmd = { "checkvice", "recharge", "remove", "pop_return" };
			short[] pressed = { 2933, 2923, 2930, 2938 };
			String[] CMDDI = { "查看", "更换", "撤消", "返回" };

			CMD = cmd;
			PRESSED_SORT = pressed;
			STR_SORT = pressed;
			CMD_DESC = CMDDI;
		} else if (manaPopType == 2) {// 对任命对象执行 任命
			String[] cmd = { "point", "pop_return" };
			short[] pressed = { 2926, 2938 };
			String[] CMDDI = { "任命", "返回" };

			CMD = cmd;
			PRESSED_SORT = pressed;
			STR_SORT = pressed;
			CMD_DESC = CMDDI;
		}

		// Total popup height is one button height plus 10 px per command, and it is used to centre
		// the popup vertically.
		int buttonSize = (UtilAPI.getButtonHeight(CMD_STR) + 10) * CMD.length;
		// 销毁按钮列表
		CommandList.destroy("armymana_pop", true);
		for (int idx = 0; idx < CMD.length; idx++) {
			Command.destroy(CMD[idx]);

		}
		for (int idx = 0; idx < CMD.length; idx++) {
			Command.newCmd(CMD[idx], CMD_STR, PRESSED_SORT[idx],
					STR_SORT[idx], CMD_DESC[idx], BW2);
		}
		// 创建按钮列表
		if (CommandList.newCmdList("armymana_pop", (SCREEN_W - BW2) / 2,
				(SCREEN_H - buttonSize) / 2, BW2, buttonSize) == 0) {

			for (int idx = 0; idx < CMD.length; idx++) {
				CommandList.addCmd("armymana_pop", CMD[idx]);
			}
		}
	}

	public static void runArmyManaPop() {
		// Only activation (suffix "2") is handled; the suffix is removed to get the command name.
		String rlt = CommandList.run("armymana_pop", 3);

		if (rlt.endsWith("2")) {

			String idx = rlt.substring(0, rlt.length() - 1);

			if (idx.startsWith("checkapply")) {
				// The return marker shows which screen opened the role info, and armystatus 4
				// waits for that request.
				armyMemInforeturn = 2;
				FriendManage.reqRoleInfo(-1L,
						corpReqRoleNames[ItemList.getSelectIdx("recruit")]);
				FriendManage.initKing(0);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53,
						"di_联网数据请求", (String[][]) null));
				armystatus = 4;

			} else if (idx.startsWith("agree")) {
				armystatus = 5;
				// Agree and reject both act on the applicant selected in the "recruit" list, using
				// the current page of the applicant list; operation codes 1 and 4 are sent to
				// reqCountryCorpMemCtrl.
				reqCountryCorpMemCtrl(ArmyId, 1, -1L,
						corpReqRoleIds[ItemList.getSelectIdx("recruit")], page_CorpReqRoleList[0], 1,
						1);

				UtilAPI.initComConnectTip(SentenceExtraction
						.getSentenceByTitle(1152, "di_加入",
								(String[][]) null));
			} else if (idx.startsWith("remove_apply")) {
				armystatus = 5;
				reqCountryCorpMemCtrl(ArmyId, 4, -1L,
						corpReqRoleIds[ItemList.getSelectIdx("recruit")], page_CorpReqRoleList[0], 1,
						1);
				UtilAPI.initComConnectTip(SentenceExtraction
						.getSentenceByTitle(1152, "di_加入",
								(String[][]) null));
			} else if (idx.startsWith("checkvice")) {
				// 查看之前先判断一下是不是自己 是的话 则直接跳转 不去跟服务器请求
				if (corpSubHeadNames[ItemList.getSelectIdx("point")].equals(Role.getName())) {
					RoleManager.init();

					PageMain.setStatus(42);
					PageMain.setTempStatus(6);
				} else {
					armyMemInforeturn = 2;
					FriendManage.reqRoleInfo(-1L,
							corpSubHeadNames[ItemList.getSelectIdx("point")]);
					FriendManage.initKing(0);

					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53,
							"di_联网数据请求", (String[][]) null));
				}

			} else if (idx.startsWith("recharge")) {

			} else if (idx.startsWith("remove")) {
				// 撤销该副团长
				armystatus = 5;
				reqCountryCorpMemCtrl(ArmyId, 6, -1L,
						corpSubHeadIds[ItemList.getSelectIdx("point")], 1, 1, 1);

				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(
						479, "di_联网撤除副团", (String[][]) null));
			} else if (idx.startsWith("point")) {

			} else if (idx.startsWith("pop_return")) {
				armystatus = 5;
			}

		}

	}

	public static void drawArmyManaPop() {
		// 绘制封面背景
		UtilAPI.drawBox(4,
				CommandList.getPosInfo("armymana_pop")[0] - 10,
				CommandList.getPosInfo("armymana_pop")[1] - 10,
				CommandList.getPosInfo("armymana_pop")[2] + 20,
				CommandList.getPosInfo("armymana_pop")[3] + 20);

		CommandList.draw("armymana_pop", true, false);
	}

	/**
	 * sign selects the commands offered: 0 gives view only, 1 adds appoint vice head and kick, 2
	 * adds revoke and kick. Return is always the last entry.
	 */
	public static void initArmyMemberPop(int sign) {
		// 对成员进行 查看 撤消 任命副团 剔除和返回

		String[] POP_CMD = { "memberpop_check", "memberpop_remove",
				"memberpop_pointvice", "memberpop_kick", "popmember_return" };

		CommandList.destroy("memberPop", true);
		for (int idx = 0; idx < POP_CMD.length; idx++) {
			Command.destroy(POP_CMD[idx]);
		}

		Command.newCmd(POP_CMD[0], 7, 2933,
				2933,
				"查看", BW2);
		Command.newCmd(POP_CMD[1], 7, 2930,
				2930,
				"撤消", BW2);
		Command.newCmd(POP_CMD[2], 7,
				2927,
				2927,
				"任命副团", BW2);
		Command.newCmd(POP_CMD[3], 7, 2928,
				2928,
				"剔除", BW2);
		Command.newCmd(POP_CMD[4], 7, 2938,
				2938,
				"返回", BW2);

		int bHeight = UtilAPI.getButtonHeight(7) + 10;
		int cx = (SCREEN_W - BW2) / 2;
		// The height is fixed at four buttons, which matches the largest set offered: three
		// commands plus return.
		int height = bHeight * 4;
		if (CommandList.newCmdList("memberPop", cx, (SCREEN_H - height) / 2,
				BW2, height) == 0) {
			if (sign == 0) {
				CommandList.addCmd("memberPop", POP_CMD[0]);
			} else if (sign == 1) {
				CommandList.addCmd("memberPop", POP_CMD[0]);
				CommandList.addCmd("memberPop", POP_CMD[2]);
				CommandList.addCmd("memberPop", POP_CMD[3]);
			} else if (sign == 2) {

				CommandList.addCmd("memberPop", POP_CMD[0]);
				CommandList.addCmd("memberPop", POP_CMD[1]);
				CommandList.addCmd("memberPop", POP_CMD[3]);
			}
			CommandList.addCmd("memberPop", POP_CMD[4]);
		}
	}

	public static void runArmyMemberPop() {
		String rlt = CommandList.run("memberPop", 3);

		if (rlt.endsWith("2")) {

			String idx = rlt.substring(0, rlt.length() - 1);

			String POP_CMD[] = { "memberpop_check", "memberpop_remove",
					"memberpop_pointvice", "memberpop_kick",
					"popmember_return" };
			if (idx.equals(POP_CMD[0])) {
				// Member lookups use the current tab index and the selected row.
				// armyMember_labelidx is set to -1 when the member screen is initialised, so a tab
				// has to be chosen before this popup can run.
				if(corpRoleNames[armyMember_labelidx][ItemList.getSelectIdx("armymember")].equals(Role.getName())){//如果是自己 则直接跳转 不去跟服务器请求
					RoleManager.init();

					PageMain.setStatus(42);
					PageMain.setTempStatus(6);
				}else{
					armyMemInforeturn = 1;
					FriendManage
					.reqRoleInfo(-1L,
							corpRoleNames[armyMember_labelidx][ItemList
							                                   .getSelectIdx("armymember")]);
					FriendManage.initKing(0);
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53,
							"di_联网数据请求", (String[][]) null));
					armystatus = 4;
				}

			} else if (idx.equals(POP_CMD[1])) {
				armystatus = 2;
				// Member actions send the page information for both member tabs, so the server can
				// answer with the pages currently shown.
				reqCountryCorpMemCtrl(ArmyId, 6, -1L,
						corpRoleIds[armyMember_labelidx][ItemList.getSelectIdx("armymember")], 1,
						page_CorpRoleList[0][0],
						page_CorpRoleList[1][0]);
				UtilAPI.initComConnectTip(SentenceExtraction
						.getSentenceByTitle(479, "di_联网撤除副团",
								(String[][]) null));
			} else if (idx.equals(POP_CMD[2])) {
				// 任命该成员为副团长
				reqCountryCorpMemCtrl(ArmyId, 5, -1L,
						corpRoleIds[armyMember_labelidx][ItemList.getSelectIdx("armymember")], 1,
						page_CorpRoleList[0][0],
						page_CorpRoleList[1][0]);
				String name = corpRoleNames[armyMember_labelidx][ItemList.getSelectIdx("armymember")];
				UtilAPI.initComConnectTip(SentenceExtraction
						.getSentenceByTitle(474, "di_联网任命副团",
								(String[][]) null));
				armystatus = 2;


			} else if (idx.equals(POP_CMD[3])) {//踢出联盟

				reqCountryCorpMemCtrl(ArmyId, 2, -1L,
						corpRoleIds[armyMember_labelidx][ItemList.getSelectIdx("armymember")], 1,
						page_CorpRoleList[0][0],
						page_CorpRoleList[1][0]);
				UtilAPI.initComConnectTip(SentenceExtraction
						.getSentenceByTitle(480, "di_联网剔除",
								(String[][]) null));
				armystatus = 2;

			} else if (idx.equals(POP_CMD[4])) {
				armystatus = 2;
			}

		}

	}

	public static void drawArmyMemberPop() {
		// 绘制封面背景
		UtilAPI.drawBox(4,
				CommandList.getPosInfo("memberPop")[0] - 10,
				CommandList.getPosInfo("memberPop")[1] - 10,
				CommandList.getPosInfo("memberPop")[2] + 20,
				CommandList.getPosInfo("memberPop")[3] + 20);

		CommandList.draw("memberPop", true, false);
	}

	static byte armyMemInforeturn;

	static byte armyMember_mainidx;
	static byte armyMember_labelidx;

	public static short[] SecondContPos;
	static boolean isReqPointArmy;

	/**
	 * sign 0 builds the full member screen with paging and a button to raise the member limit;
	 * sign 1 builds only a return button. The value is kept in ManageStatus.
	 */
	public static void initArmyMember(byte sign) {

		ManageStatus = sign;

		String[] CMD = null;
		if (sign == 0) {
			String cmd[] = { "armymember", "up", "page", "down",
					"armymember_return", "addmemebercont" };
			CMD = cmd;
		} else if (sign == 1) {
			String cmd[] = { "armyfu_return", };

			CMD = cmd;
		}

		// The result image height is reserved at the top of the content area, and SecondContPos
		// starts below it.
		int victoryInforWidth = BaseRes.getResHeight(1876, 0);
		SecondContPos = new short[] {
				(short) (UtilAPI.ComSecondUI_X + 5),
				(short) (UtilAPI.ComSecondUI_CONTENT_Y + victoryInforWidth + 5),
				(short) (UtilAPI.ComSecondUI_W - 15),
				(short) (UtilAPI.ComSecondUI_CONTENT_H - victoryInforWidth - 10), };

		/* 创建分栏信息 */
		LablePanel.destory("armymember");
		LablePanel.newLablePanel("armymember", new short[] {
				(short) UtilAPI.ComSecondUI_X,
				(short) UtilAPI.ComSecondUI_CONTENT_Y,
				(short) UtilAPI.ComSecondUI_W,
				(short) UtilAPI.ComSecondUI_CONTENT_H });
		for (int idx = 0; idx < 2; idx++) {
			LablePanel.addTab("armymember", ArmyPeopleTabs[idx], null);
		}

		// 创建按钮组
		CommandList.destroy("armymember", false);

		for (int idx = 0; idx < CMD.length; idx++) {
			Command.destroy(CMD[idx]);
		}
		if (sign == 0) {
			Command.newCmd(CMD[0], 8, 2678,
					2678, "", BW2);
			Command.newCmd(CMD[1], 8, 2612,
					2612,
					"", BW);
			Command.newCmd(CMD[2], 8, -1, -1, "0/0", BW);
			Command.newCmd(CMD[3], 8, 2617,
					2617,
					"", BW);
			Command.newCmd(CMD[4], 8, 2547,
					2547,
					"", BW);
			Command.newCmd(CMD[5], 8, 3140,
					3140,
					"提升成员上限",
					BW2 + 30);

			if (CommandList.newCmdGroup("armymember") == 0) {
				int posx = UtilAPI.ComSecondUI_X + 5;
				int posy = UtilAPI.ComSecondUI_CONTENT_Y
						+ UtilAPI.ComSecondUI_CONTENT_H - 5 - BH;
				// The two buttons on the upper row share the remaining width in three equal gaps.
				// The limit button is 30 px wider than BW2, and this is part of the calculation.
				int space = (UtilAPI.ComSecondUI_W - BW2 * 2 - 30) / 3;
				// The four buttons on the lower row share the width left after 10 px of margin in
				// three equal gaps.
				int buttonSpace = (UtilAPI.ComSecondUI_W - 10 - BW * 4) / 3;
				// 增加提升成员上限
				CommandList.addGroupCmd("armymember", CMD[5], UtilAPI.ComSecondUI_X
						+ space, posy - BH - 5);
				CommandList
				.addGroupCmd("armymember", CMD[0], UtilAPI.ComSecondUI_X
						+ space * 2 + BW2 + 30, posy
						- BH - 5);
				CommandList.addGroupCmd("armymember", CMD[1], posx, posy);
				CommandList.addGroupCmd("armymember", CMD[2], posx + BW
						+ buttonSpace, posy);
				CommandList.addGroupCmd("armymember", CMD[3], posx + (BW
						+ buttonSpace)
						* 2, posy);
				CommandList.addGroupCmd("armymember", CMD[4], posx + (BW
						+ buttonSpace)
						* 3, posy);
			}
		} else if (sign == 1) {
			Command.newCmd(CMD[0], 8, 2547,
					2547,
					"", BW);
			if (CommandList.newCmdGroup("armymember") == 0) {
				int posx = UtilAPI.ComSecondUI_X + 5;
				int posy = UtilAPI.ComSecondUI_CONTENT_Y
						+ UtilAPI.ComSecondUI_CONTENT_H - 5 - BH;
				int space = (UtilAPI.ComSecondUI_W - BW2 * 2 - 30) / 3;
				int buttonSpace = (UtilAPI.ComSecondUI_W - 10 - BW * 4) / 3;
				CommandList.addGroupCmd("armymember", CMD[0], posx + (BW
						+ buttonSpace)
						* 3, posy);
			}
		}

		// 创建 列表
		ItemList.destroy("armymember");

		ItemList.newItemList("armymember", new short[] {
				SecondContPos[0],// 0
				SecondContPos[1],// 1
				SecondContPos[2],// 2
				(short) (SecondContPos[3] - 10 - BH * 2) // 3=列表框的高
		});

		armyMember_labelidx = -1;
		armyMember_mainidx = 1;

		// Clearing these flags makes the reputation and merit data be requested again the next
		// time they are needed.
		isReqReputation = false;
		isReqZhanGong = false;
	}
}
