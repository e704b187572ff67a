package valneRen.game;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BaseMath;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.Country;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.game.channel.Share;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;

/**
 * Member-rank screen and personal tab of the country UI; all state is static, so one instance of
 * each screen exists at a time.
 */
public class CountryManager {

	public static short[] SecondContPos;

	static short[] contentTabPos;
	static short[] mainTabPos;

	// 个人
	static short[] button_personCheck = null;
	static short[] button_right = null;
	static short[] button_personDrenation = null;
	static short[] button_personContrubutionDrenation = null;
	static short[] button_OfficalDrenation = null;

	static int mainMenuIdx;

	static String[][] roleNames;// 角色名
	static long[] roleHonors;// 荣誉
	static long[] roleOffers;// 供奉
	static short[] roleDutys;// 官职
	static long[] roleFigCredits;// 功勋

	static byte memberRank_mainidx;// 0-列表；1-命令栏
	static byte memberRank_labelidx;// 当前标签
	// 各标签页码信息：[0]-总页数；[1]-当前页
	static short[][] pages_Role = null;

	static int GAP_X = CountryManager.SCREEN_W * 5 / 240;
	static int BH = UtilAPI.getButtonHeight(8);
	static int BW;
	static byte rolelist_return;
	static byte persontab_mainidx;

	public static void initMemberRank() {
		String[] cmdNames = { "up", "page", "down", "return" };
		int topH = BaseRes.getResHeight(1876, 0);
		SecondContPos = new short[] {
				(short) (UtilAPI.ComSecondUI_X + 5),
				(short) (UtilAPI.ComSecondUI_CONTENT_Y + topH + 5),
				(short) (UtilAPI.ComSecondUI_W - 15),
				(short) (UtilAPI.ComSecondUI_CONTENT_H - topH - 10) };

		short[][] secMenuNames = { { 2349, 2348 },
				{ 2369, 2368 }, { 2345, 2344 },
				{ 2387, 2386 } };
		LablePanel.destory("memberrank");
		LablePanel.newLablePanel("memberrank", new short[] {
				(short) UtilAPI.ComSecondUI_X,
				(short) UtilAPI.ComSecondUI_CONTENT_Y,
				(short) UtilAPI.ComSecondUI_W,
				(short) UtilAPI.ComSecondUI_CONTENT_H });
		for (int i = 0; i < 4; i++) {
			LablePanel.addTab("memberrank", secMenuNames[i], "");
		}
		LablePanel.setSelectIdx("memberrank", 1);

		CommandList.destroy("memberrank", false);
		for (int i = 0; i < 4; i++) {
			Command.destroy(cmdNames[i]);
		}
		Command.newCmd(cmdNames[0], 8, 2612, 2612, "",
				BW);
		Command.newCmd(cmdNames[1], 8, -1, -1, "0/0", BW);
		Command.newCmd(cmdNames[2], 8, 2617, 2617, "",
				BW);
		Command.newCmd(cmdNames[3], 8, 2547, 2547, "",
				BW);

		if (CommandList.newCmdGroup("memberrank") == 0) {
			final int CMD_X = UtilAPI.ComSecondUI_X + 5;
			int cmdY = UtilAPI.ComSecondUI_CONTENT_Y
					+ UtilAPI.ComSecondUI_CONTENT_H - 5 - BH;
			int gapX = (UtilAPI.ComSecondUI_W - 10 - BW * 4) / 3;
			CommandList.addGroupCmd("memberrank", cmdNames[0], CMD_X, cmdY);
			CommandList.addGroupCmd("memberrank", cmdNames[1], CMD_X
					+ (BW + gapX), cmdY);
			CommandList.addGroupCmd("memberrank", cmdNames[2], CMD_X
					+ (BW + gapX) * 2, cmdY);
			CommandList.addGroupCmd("memberrank", cmdNames[3], CMD_X
					+ (BW + gapX) * 3, cmdY);
		}
		ItemList.destroy("memberrank");
		ItemList.newItemList("memberrank", new short[] { SecondContPos[0],
				SecondContPos[1], SecondContPos[2],
				(short) (SecondContPos[3] - BH - 5) });

		memberRank_labelidx = -1;
		memberRank_mainidx = 1;
		clearAllConnect();
		BaseInput.clearText("compage");
	}

	public static void setMemberRankTab(int idx) {
		if (idx < 0 || idx > 3) {
			return;
		}
		LablePanel.setSelectIdx("memberrank", idx);
	}

	public static int runMemberRank() {
		boolean bFrame = false;
		int cmdIdx = UtilAPI.runButtonSelect();
		LablePanel.run("memberrank", 3);
		int selectIdx = LablePanel.getSelectIdx("memberrank");
		// cmdIdx 0 means no button-select action is in progress, so the list and command group get
		// the input this frame.
		if (cmdIdx == 0) {
			if (memberRank_labelidx == selectIdx) {
				int itemIdx = ItemList
						.runItemList("memberrank",
								(memberRank_mainidx == 0 ? 3 : 2));
				// Focus value 0 is the list and 1 is the command row. An empty list or moving past
				// its last row hands focus back to the commands.
				if ((ItemList.getItemNum("memberrank") == 0)
						&& memberRank_mainidx == 0) { // 列表为空->焦点回主命令组
					memberRank_mainidx = 1;
				} else if ((itemIdx == ItemList.getItemNum("memberrank"))
						&& memberRank_mainidx == 0) {// 焦点越过最后元素->焦点回主命令组
					memberRank_mainidx = 1;
				} else if (itemIdx <= -100) {
					memberRank_mainidx = 0;
				} else if (itemIdx >= 10000) {
					memberRank_mainidx = 0;
					bFrame = true;
				}

				cmdIdx = UtilAPI.runButtonSelect();
				if (cmdIdx == 0) {
					// 命令组首项上移->焦点到列表
					if ((BaseInput.isSingleKeyPressed(1) || BaseInput
							.isSteadyKeyPressed(1))
							&& CommandList.getSelectIdx("memberrank") == 0) {
						memberRank_mainidx = 0;
						BaseInput.clearState();
					}
					// This key jumps focus to the last command, which is "return".
					if (BaseInput.isSingleKeyPressed(262144)) {
						memberRank_mainidx = 1;
						UtilAPI.initButtonSelect();
						CommandList.setSelectIdx("memberrank",
								CommandList.getCmdNum("memberrank") - 1);
						BaseInput.clearState();
					}
					String cmdName = CommandList.run("memberrank",
							memberRank_mainidx == 1 ? 3 : 2);
					// Command names are matched by their last character, so a result ending in "2"
					// confirms and one ending in "1" only refocuses.
					if (cmdName.endsWith("2")) {
						memberRank_mainidx = 1;
						BaseInput.clearState();
						bFrame = true;
					} else if (cmdName.endsWith("1")) {
						memberRank_mainidx = 1;
						BaseInput.clearState();
					}
				}
			} else { // 切换标签
				memberRank_labelidx = (byte) selectIdx;
				rolelist_return = 1;
				// A list is requested when no page data exists, when this tab has none yet, or
				// whenever names are already loaded; the last case makes every tab switch refetch.
				if (pages_Role == null
						|| ((pages_Role != null && pages_Role[selectIdx] == null) || roleNames != null)) {
					// Tabs map to bit flags by 2^index (tab 0 -> 1, tab 3 -> 8); isMemberRank
					// tests the flag for a request still pending, so a second request is not sent
					// while one is outstanding.
					if (!isMemberRank((byte) BaseMath.pow(2, selectIdx))) {
						ItemList.delAllItem("memberrank");
						setMemberRankConnect((byte) BaseMath.pow(2, selectIdx));
						// Reopening a tab goes back to its last viewed page, e.g. page 3 of 7 is
						// requested again as page 3; otherwise page 1 is requested.
						if (pages_Role != null
								&& (pages_Role[selectIdx] != null && pages_Role[selectIdx][1] > 0)) {
							reqRolesList(selectIdx,
									pages_Role[selectIdx][1]);
						} else {
							reqRolesList(selectIdx, 1);
						}
					}
				}
			}
		}

		/* 处理输入框中的跳页页码 */
		String sGoPage = BaseInput.getText("compage");
		// Jump-to-page input is taken only when it is digits, differs from the current page and no
		// request for the tab is pending; out-of-range pages are ignored and the text stays.
		if (!sGoPage.equals("") && BaseUtil.isDigital(sGoPage)
				&& pages_Role != null
				&& pages_Role[memberRank_labelidx] != null
				&& !sGoPage
						.equals(pages_Role[memberRank_labelidx][1] + "")
				&& !isMemberRank((byte) BaseMath.pow(2, selectIdx))) {
			int iPage = BaseUtil.intValue(sGoPage);
			// Pages are 1-based, and [0] holds the page count, so valid targets are 1..[0].
			if (iPage >= 1 && iPage <= pages_Role[memberRank_labelidx][0]) {
				reqRolesList(memberRank_labelidx, iPage);
				setMemberRankConnect((byte) BaseMath.pow(2, selectIdx));
				rolelist_return = 1;
				BaseInput.clearText("compage");
			}
		}

		/* 执行当前焦点的操作 */
		if (cmdIdx == 2 || bFrame) {
			if (memberRank_mainidx == 0) { // 列表 -> 返回
				return 1;
			} else if (memberRank_mainidx == 1) {
				byte cmdSlect = CommandList.getSelectIdx("memberrank");
				if (cmdSlect == 0) { // 向上
					/* 当前页不是第一页 */
					if (pages_Role != null
							&& (pages_Role[memberRank_labelidx][1] > 1)
							&& !isMemberRank((byte) BaseMath.pow(2,
									memberRank_labelidx))) {
						/* 请求前一页数据 */
						rolelist_return = 1;
						reqRolesList(memberRank_labelidx,
								pages_Role[memberRank_labelidx][1] - 1);
						setMemberRankConnect((byte) BaseMath.pow(2, selectIdx));
						BaseInput.clearText("compage");
					}
				} else if (cmdSlect == 1) { // 跳页
					/* 输入框跳页 */
					BaseInput.showText("compage",
							SentenceExtraction.getSentenceByTitle(
									115, "di_标题输入页码", null),
							(pages_Role[memberRank_labelidx][1] + ""), 0, 1, 5,
							1, false);
				} else if (cmdSlect == 2) { // 向下
					// Moving down stops at the last page, when [1] equals [0].
					if (pages_Role != null
							&& (pages_Role[memberRank_labelidx][1] < pages_Role[memberRank_labelidx][0])
							&& !isMemberRank((byte) BaseMath.pow(2,
									memberRank_labelidx))) {
						/* 请求下一页数据 */
						rolelist_return = 1;
						reqRolesList(memberRank_labelidx,
								pages_Role[memberRank_labelidx][1] + 1);
						setMemberRankConnect((byte) BaseMath.pow(2, selectIdx));
						BaseInput.clearText("compage");
					}
				} else if (cmdSlect == 3) { // 返回
					// Clearing both arrays forces a full reload the next time the screen opens.
					roleNames = null;
					pages_Role = null;
					return 0;
				}
			}
		}
		return -1;
	}

	public static void drawMemberRank() {
		UtilAPI.drawBox(6, UtilAPI.ComSecondUI_X + 1, UtilAPI.ComSecondUI_Y,
				UtilAPI.ComSecondUI_W - 2, 50);
		UtilAPI.drawButton(UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y, 9,
				UtilAPI.ComSecondUI_W, 2683, false);
		LablePanel.draw("memberrank");
		// The page label reads "current/total", for example "2/5".
		if (pages_Role != null && memberRank_labelidx != -1) {
			Command.resetDec("page", pages_Role[memberRank_labelidx][1] + "/"
					+ pages_Role[memberRank_labelidx][0]);
		}
		CommandList.draw("memberrank", memberRank_mainidx == 1, false);
		short itemX = ItemList.getPosInfo("memberrank")[0];
		short itemY = ItemList.getPosInfo("memberrank")[1];
		short itemW = ItemList.getPosInfo("memberrank")[2];
		short itemH = ItemList.getPosInfo("memberrank")[3];
		if (ItemList.getItemNum("memberrank") > 0
				&& !isMemberRank((byte) BaseMath.pow(2, memberRank_labelidx))) {
			ItemList.drawScroll("memberrank", itemX + itemW, itemY, itemH);
			int itemInfoW = itemW;
			// Row height is the total content height divided by the row count, less 3 px of
			// spacing; this division is safe because the branch needs at least one item.
			int oneItemHeight = ItemList.getPosInfo("memberrank")[5]
					/ ItemList.getItemNum("memberrank") - 3;
			short itemPos = ItemList.getPosInfo("memberrank")[4];
			int[] clip = BasePaint.getClip();
			BasePaint.setClip(itemX, itemY - 3, itemInfoW, itemH);
			for (int i = 0; i < ItemList.getItemNum("memberrank"); i++) {
				int itemH_add = ItemList.getItemPos("memberrank", i);
				// Rows lying fully above or below the visible window are skipped. Drawing is
				// clipped as well, and the old clip is restored afterwards.
				if (itemH_add + oneItemHeight - itemPos <= 0
						|| itemH_add - itemPos > itemH) {
					continue;
				}
				boolean isSelect = ItemList.getSelectIdx("memberrank") == i
						&& memberRank_mainidx == 0;
				UtilAPI.drawBox(5, itemX, itemY + itemH_add - itemPos,
						itemInfoW - 5, oneItemHeight);
				// roleNames is indexed by tab first, then by row; the duty, honor, offer and
				// credit arrays are indexed by row only, so they must hold at least as many
				// entries as the list has items.
				String name = roleNames[memberRank_labelidx][i];
				String str = "";
				if (memberRank_labelidx == 0) {
					str = Country.getDutyName(roleDutys[i]);
					UtilAPI.drawString(str, itemX + 5,
							itemY + 3 + itemH_add - itemPos, 0, 0xe7ff6a);
					UtilAPI.drawString(
							name.equals("") ? SentenceExtraction
									.getSentenceByTitle(2043,
											"di_标题无", null) : " " + name, itemX
									+ 5 + BasePaint.getStringWidth(Country.getDutyName(roleDutys[i])), itemY + 3
									+ itemH_add - itemPos, 0, 0x5fd6d6);
				} else {
					UtilAPI.drawString(name, itemX + 5, itemY + itemH_add
							- itemPos, 0, 0x5fd6d6);

					if (memberRank_labelidx == 1) {
						str = "(" + roleHonors[i] + ")";
						UtilAPI.drawString(str, itemX + 10
								+ BasePaint.getStringWidth(name), itemY
								+ itemH_add - itemPos, 0, 0xe7ff6a);
					} else if (memberRank_labelidx == 2) {
						str = "(" + roleOffers[i] + ")";
						UtilAPI.drawString(str, itemX + 10
								+ BasePaint.getStringWidth(name), itemY
								+ itemH_add - itemPos, 0, 0xe7ff6a);
					} else if (memberRank_labelidx == 3) {
						str = "(" + roleFigCredits[i] + ")";
						UtilAPI.drawString(str, itemX + 10
								+ BasePaint.getStringWidth(name), itemY
								+ itemH_add - itemPos, 0, 0xe7ff6a);
					}
				}

				if (isSelect) {
					UtilAPI.drawBox(3, itemX - 2, itemY - 3 + itemH_add
							- itemPos, itemInfoW - 5 + 4,
							oneItemHeight + 3 * 2);
				}
			}
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		} else {
			UtilAPI.drawBox(5, itemX, itemY, itemW, itemH);
			// While a request is pending the box shows the loading text; otherwise it shows the
			// empty-list text.
			UtilAPI.drawStokeText(
					isMemberRank((byte) BaseMath.pow(2, memberRank_labelidx)) ? SentenceExtraction
							.getSentenceByTitle(53, "di_联网数据请求",
									null) : SentenceExtraction
							.getSentenceByTitle(5, "di_列表为空",
									null), itemX + 5, itemY + 10, 0x7ef8c3,
					0x000000, 0);
		}
	}

	public static void initTabPerson() {
		int buttonHeight = UtilAPI.getButtonHeight(8);
		{
			int w = GAP_X * 2 + 40;
			int gapY = UtilAPI.getButtonHeight(8) + 5;
			button_personCheck = new short[] {
					(short) (contentTabPos[0] + contentTabPos[2] - 5 - w),
					(short) (contentTabPos[1] + 5 + gapY * 2), (short) (w),
					(short) buttonHeight };

			// The right-hand button sits 3 px below the main tab and is 10 px wider than the
			// others.
			button_right = new short[] { (short) (mainTabPos[0]),
					(short) (mainTabPos[1] + mainTabPos[3] + 3), (short) (w + 10),
					(short) buttonHeight };

			button_personDrenation = new short[] {
					(short) (contentTabPos[0] + contentTabPos[2] - 5 - w),
					(short) (contentTabPos[1] + 5), (short) (w),
					(short) buttonHeight };

			button_personContrubutionDrenation = new short[] {
					(short) (contentTabPos[0] + contentTabPos[2] - 5 - w),
					(short) (contentTabPos[1] + 5 + gapY), (short) (w),
					(short) buttonHeight };

			button_OfficalDrenation = new short[] {
					(short) (contentTabPos[0] + contentTabPos[2] - 5 - BW),
					(short) (contentTabPos[1] + 5 + gapY * 4),
					(short) (BW), (short) buttonHeight };
		}

		persontab_mainidx = 1;
		mainMenuIdx = 1;
		// The share button is set up for every duty type except 4 and 5.
		if (!(Role.getCountryDutytype() == 5 || Role
				.getCountryDutytype() == 4)) {
			Share.initShareBtn(Share.di_获得官职);
		}
	}

	/**
	 * Returns 2 to move focus out through the key-2 edge and 0 through the key-1 edge; -1 means
	 * stay.
	 */
	public static int runTabPerson() {
		if (BaseInput.isPointerAction(1,
				button_personCheck[0], button_personCheck[1],
				button_personCheck[2], button_personCheck[3])) {
			mainMenuIdx = 1;
			persontab_mainidx = 0;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		} else if (BaseInput.isPointerAction(1,
				button_right[0], button_right[1], button_right[2],
				button_right[3])) {
			mainMenuIdx = 1;
			persontab_mainidx = 1;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		} else if (BaseInput.isSingleKeyPressed(131072)) {
			mainMenuIdx = 1;
			persontab_mainidx = 1;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		} else if (BaseInput.isPointerAction(1,
				button_personDrenation[0], button_personDrenation[1],
				button_personDrenation[2], button_personDrenation[3])) {
			mainMenuIdx = 1;
			persontab_mainidx = 2;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		} else if (BaseInput.isPointerAction(1,
				button_personContrubutionDrenation[0],
				button_personContrubutionDrenation[1],
				button_personContrubutionDrenation[2],
				button_personContrubutionDrenation[3])) {
			mainMenuIdx = 1;
			persontab_mainidx = 3;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		} else if (BaseInput.isPointerAction(1,
				button_OfficalDrenation[0], button_OfficalDrenation[1],
				button_OfficalDrenation[2], button_OfficalDrenation[3])) {
			mainMenuIdx = 1;
			persontab_mainidx = 4;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		} else if (mainMenuIdx == 1) {
			if (BaseInput.isSingleKeyPressed(2)) {
				BaseInput.clearState();
				if (persontab_mainidx == 1) {
					return 2;
				} else if (persontab_mainidx == 0) {
					persontab_mainidx = 4;
				}else if (persontab_mainidx == 2) {
					persontab_mainidx = 3;
				}else if (persontab_mainidx == 3) {
					persontab_mainidx = 0;
				} else if (persontab_mainidx == 4) {
					persontab_mainidx = 1;
				}
			} else if (BaseInput.isSingleKeyPressed(1)) {
				BaseInput.clearState();
				if (persontab_mainidx == 0) {
					persontab_mainidx = 3;
				}else if (persontab_mainidx == 3) {
					persontab_mainidx = 2;
				} else if (persontab_mainidx == 2) {
					return 0;
				} else if (persontab_mainidx == 1) {
					persontab_mainidx = 4;
				}else if (persontab_mainidx == 4) {
					persontab_mainidx = 0;
				}
			} else if (BaseInput.isSingleKeyPressed(65536)) {
				BaseInput.clearState();
				choosedTabPersion();
			}
		}
		return -1;
	}

}
