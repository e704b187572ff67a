package valneRen.game;

import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import valneRen.data.Country;
import valneRen.data.Player;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.data.Soldier;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;

public class CountryManager {
	static int FontH;
	
	/**
	 * 招兵界面的焦点 0 兵马列表 1 命令按钮
	 */
	public static byte requiArmy_mainidx;

	/**
	 * 兵马类型索引
	 */
	public static byte requiArmyType;

	/**
	 * 招兵可转换的兵马范围
	 */
	static short[][] createCountryCanConverSoldiers;

	/**
	 * 可转换兵马的数量
	 */
	static short[][] createCountryCanConverSoldierAmounts;
	static int BOX_W = UtilAPI.ComSecondUI_W - 10;
	static int BH = UtilAPI.getButtonHeight(8);
	static int BW;
	static int BOX_H;
	static int BOX1_H;
	static int BW2;

	public static void drawRequiArmy() {
		UIHandler.drawComSecondUI((short) 2913);
		BaseRes.drawPng(2550, UtilAPI.ComSecondUI_X + 5,
				UtilAPI.ComSecondUI_CONTENT_Y + 5, 0);
		CommandList.draw(
				"requiArmy" ,
						(requiArmy_mainidx == 1) ? true : false,
				true);

		short x0 = ItemList.getPosInfo("requiArmy")[0];
		short y0 = ItemList.getPosInfo("requiArmy")[1];
		short w0 = ItemList.getPosInfo("requiArmy")[2];
		short h0 = ItemList.getPosInfo("requiArmy")[3];
		if (ItemList.getItemNum("requiArmy") <= 0) {
			UtilAPI.drawBox(5, x0, y0, w0, h0);
			//没有兵马可以招募
			UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(347,
					"di_提示没有兵马", null), x0 + 5, y0 + 10,
					8321219, 0, 0);

		} else {
			UtilAPI.drawBox(5, x0, y0 - 5, w0 + 5, h0 + 10);
			ItemList.drawScroll("requiArmy" , x0 + w0
					- 3, y0, h0);

			// Row pitch is the list's total content height (slot 5) split evenly over the items,
			// less 3 px of gap; e.g. 300 / 5 items gives 57. The item count is above zero on this
			// branch, so the division cannot fail.
			int offsetY = ItemList.getPosInfo("requiArmy")[5]
					/ ItemList.getItemNum("requiArmy") - 3;
			short contentOffsetY = ItemList.getPosInfo("requiArmy")[4];

			// The clip is saved first and restored after the loop, so the caller's clip area is
			// unchanged when this method returns.
			int clip[] = BasePaint.getClip();
			BasePaint.setClip(x0, y0 - 3, w0, h0);
			for (int i = 0; i < ItemList.getItemNum("requiArmy"); i++) {
				int iy = ItemList.getItemPos(
						"requiArmy",  i);
				// Rows that have scrolled fully above the top (bottom edge at or above zero) or
				// start below the visible height are skipped; the clip set above hides any partly
				// visible row.
				if (iy + offsetY - contentOffsetY <= 0
						|| iy - contentOffsetY > h0) {
					continue;
				}

				boolean isChoose = (ItemList.getSelectIdx(
						"requiArmy")  == i)
						&& (requiArmy_mainidx == 0);

				int liWidth = 0;
				UtilAPI.drawButton(x0 + 5, y0 + iy
						- contentOffsetY + offsetY, 10, BOX_W - 15, "", false);
				int liy = y0 - contentOffsetY + iy;
				// 绘制兵图标
				short soldierIdx = createCountryCanConverSoldiers[requiArmyType][i];
				short liIdx = Soldier.getSmallIcon(soldierIdx);
				short icx = UtilAPI.getAsynchronousIcon(liIdx, 1);
				liWidth = BaseRes.getResWidth(icx, 0);
				BaseRes.drawPng(
						icx,
						x0 + 5,
						liy + (offsetY - BaseRes.getResHeight(icx, 0)) / 2,
						0);

				UtilAPI.drawString(Soldier.getName(soldierIdx) + " x "
						+ createCountryCanConverSoldierAmounts[requiArmyType][i],
						x0 + 10 + liWidth, liy + (offsetY - FontH) / 2, 0,
						isChoose ? 8321219
								: 3381657);
				if (isChoose) {
					UtilAPI.drawBox(3, x0, y0 + iy - 3
							- contentOffsetY, w0, offsetY + 6);

				}

			}
			// 恢复裁剪区域
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		}

	}
	static byte storeStatus;
	static byte memberRank_labelidx;
	static String curWantAssignRoleName;
	static String[][] roleNames;
	static String donateIllu;
	static long wantAssignCoin;
	static long wantAssignFood;
	static byte donateType;
	static long SpeedDonateNum;
	public static void initStore() {
		storeStatus = 0;
		initStoreInfo();
	}

	public static int runStore() {
		switch (storeStatus) {
		case 0:
			return runStoreInfo();
		case 2: // donate --捐献黄金
		{
			int ret = runDonate();
			if (ret == 0) { // 选择--捐献黄金
				donateType = 1;
				storeStatus = 13;

				String tip = SentenceExtraction.getSentenceByTitle(348,
						"di_兑换比例", null)
						+ SentenceExtraction.getSentenceByTitle(1917,
								"di_标题黄金", null) + ":" + Player.getGold();
				// The upper limit counts in units of 10000 copper (slot 22 shows the copper cost
				// as count × 10000), so a subscribable amount of 35000 gives a limit of 3.
				initAdjust(
						0,
						Country.getcanGainSubscribeCoin() / 10000,
						tip,
						SentenceExtraction.getSentenceByTitle(349, "di_数量",
								null));
			} else if (ret == 1) {
				storeStatus = 0; // 返回
				initStoreInfo();
			}
		}
			break;
		case 4: // donate -捐献操作
		{
			int ret = runDonate();
			if (ret == 0) { // 选择--捐献铜钱
				donateType = 0;
				storeStatus = 13;
				String tip = SentenceExtraction.getSentenceByTitle(1919,
						"di_标题铜钱", null)
						+ ":" + Role.getCoin();

				initAdjust(0, Country.getcanSubscribeCoinMax(), tip,
						SentenceExtraction.getSentenceByTitle(349, "di_数量",
								null));
				// Only the copper adjuster starts at 1; the food and gold adjusters keep whatever
				// initial value initAdjust sets.
				setAdjustValue(1);
			} else if (ret == 1) {// 选择 -- 捐献粮食
				donateType = 2;
				storeStatus = 13;

				String tip = SentenceExtraction.getSentenceByTitle(1918,
						"di_标题粮食", null)
						+ ":" + Role.getFood();
				initAdjust(0, Country.getcanSubscribeFoodMax(), tip,
						SentenceExtraction.getSentenceByTitle(349, "di_数量",
								null));
			} else if (ret == 2) { // 选择 -- 返回
				storeStatus = 0;
				initStoreInfo();
			}
		}
			break;
		case 13: // 数量调整界面
		{
			// runAdjust returns -100 for back, 0 for a zero amount, and a positive count to
			// confirm. Any other negative value leaves the state unchanged.
			long ret = runAdjust();
			if (ret == -100) {// 返回
				// Copper and food both came from the same two-item donate menu (state 4), so both
				// return there; gold returns to its own menu (state 2).
				if (donateType == 0) { // 捐献铜钱
					initDonate(donateIllu, new short[] { 5983, 5984, 2547 },
							new String[] { "捐献铜钱", "捐献粮食", "返回" });
					storeStatus = 4;
				} else if (donateType == 2) {
					initDonate(donateIllu, new short[] { 5983, 5984, 2547 },
							new String[] { "捐献铜钱", "捐献粮食", "返回" });
					storeStatus = 4;
				} else if (donateType == 1) { // 捐献黄金
					initDonate(donateIllu, new short[] { 5980, 2547 },
							new String[] { "捐献黄金", "返回" });
					storeStatus = 2;
				}

			} else {
				if (ret == 0) {
					if (donateType == 0) { // 捐献铜钱
						UtilAPI.initComTip(SentenceExtraction
								.getSentenceByTitle(2270, "di_捐献铜钱不能为零",
										null));
					} else if (donateType == 2) {
						UtilAPI.initComTip(SentenceExtraction
								.getSentenceByTitle(2271, "di_捐献粮食不能为零",
										null));
					} else if (donateType == 1) { // 捐献黄金
						UtilAPI.initComTip(SentenceExtraction
								.getSentenceByTitle(2272, "di_捐献黄金不能为零",
										null));
					}
				} else if (ret > 0) {
					if (donateType == 0) { // 捐献铜钱
						reqCountryDonateResource(ret, 0, 0);
						String prompt = SentenceExtraction
								.getSentenceByTitle(350, "di_联网捐献铜钱", null);
						storeStatus = 0;
						initStoreInfo();
						UtilAPI.initComConnectTip(prompt);
					} else if (donateType == 2) {
						reqCountryDonateResource(0, ret, 0);
						String prompt = SentenceExtraction
								.getSentenceByTitle(351, "di_联网捐献粮食", null);
						storeStatus = 0;
						initStoreInfo();
						UtilAPI.initComConnectTip(prompt);
					} else if (donateType == 1) { // 捐献黄金
						// A gold donation is not sent right away. The amount is kept here, and the
						// request goes out only after the player confirms in state 22.
						SpeedDonateNum = ret;
						UtilAPI.initComBigTip(SentenceExtraction
								.getSentenceByTitle(
										2303,
										"re_提示快速捐献",
										new String[][] { { "数量",
												"" + SpeedDonateNum },
												{ "铜钱",
														"" + SpeedDonateNum
																* 10000 } }), 0);
						storeStatus = 22;
					}
				}
			}
		}
			break;
		case 22: {
			int ret = UtilAPI.runComTip();
			if (ret == 0) { // 是
				// The amount sent is the confirmed count, still in units of 10000 copper.
				reqCountryDonateResource(0, 0, SpeedDonateNum);
				String prompt = SentenceExtraction.getSentenceByTitle(352,
						"di_联网捐献黄金", null);
				storeStatus = 0;
				initStoreInfo();
				UtilAPI.initComConnectTip(prompt);
			} else if (ret == 1) { // 否
				initDonate(donateIllu, new short[] { 5980, 2547 },
						new String[] { "捐献黄金", "返回" });
				storeStatus = 2;
			}
		}
			break;
		case 17: { // memberrank
			int ret = runMemberRank();
			if (ret == 0) {
				storeStatus = 0;
				initStoreInfo();

			} else if (ret == 1) { // 分配
				// The role name is picked by label tab and list row, so roleNames must have a row
				// for each tab and at least as many names as the "memberrank" list has items.
				String roleName = roleNames[memberRank_labelidx][ItemList
						.getSelectIdx("memberrank")];
				String prompt = SentenceExtraction.getSentenceByTitle(53,
						"di_联网数据请求", null);
				initDonate(prompt, new short[] { 5981, 5982, 2547 },
						new String[] { "分配铜钱", "分配粮食", "返回" });

				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(
						353, "di_联网分配信息", null));
				// The request is sent after the connect tip is shown, so the wait message is
				// already up when the server call begins.
				reqCountryAssignResourceTip(roleName);
			}

		}
			break;
		case 7:
		{
			runStoreTakeAdd();
		}
			break;

		case 9: { // 申请
			int ret = runStoreApply();
			if (ret == 0) {// 返回
				storeStatus = 0;
				initStoreInfo();
			}
		}
			break;
		// States 6 and 19 share one handler. runStoreContri switches on storeStatus again, so the
		// current state picks the sub-step.
		case 6: // 分配捐献
		case 19: { // 分配捐献
			int ret = runStoreContri();
			if (ret == 0) {// 返回
				storeStatus = 17;
			}
		}
			break;
		}
		// Every state returns -1 except state 0, which passes on runStoreInfo's result; the caller
		// learns of other exits only through storeStatus.
		return -1;
	}

	public static void drawStore() {
		switch (storeStatus) {
		case 0:
			drawStoreInfo();
			break;
		case 2: // donate --捐献黄金
			drawDonate((short) 2697);
			break;
		case 22:
			UtilAPI.drawComTip();
			break;
		case 4: // donate -捐献操作
			drawDonate((short) 2694);
			break;
		case 7:
			drawStoreTakeAdd();
			break;
		case 6: // 分配捐献
		case 19:
			drawStoreCountri();
			break;
		case 9:
			drawStoreApply();
			break;
		case 13: // 数量调整接口
			drawAdjust();
			break;
		case 17:
			drawMemberRank();
			break;
		}
	}

	public static int runStoreContri() {
		switch (storeStatus) {
		case 6: {
			int ret = runDonate();
			if (ret == 0) { // 分配铜钱
				donateType = 0;
				String tip = SentenceExtraction.getSentenceByTitle(354,
						"di_可配铜钱", null)
						+ Country.getcanAssignCoin() + "\n"
						+ SentenceExtraction.getSentenceByTitle(355,
								"di_可收铜钱", null)
						+ wantAssignCoin + "\n";
				long canAssign = Country.getcanAssignCoin();
				// The adjuster is capped at the smaller of what the country can assign and what
				// the member may still receive; e.g. 500 assignable and 200 wanted gives 200.
				long max = wantAssignCoin < canAssign ? wantAssignCoin
						: canAssign;
				// Both limits are checked before the adjuster opens, so a cap of zero or less
				// never reaches initAdjust.
				if (wantAssignCoin <= 0) {
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(
							356, "di_提示分配上限", null));
				} else if (Country.getcanAssignCoin() <= 0) {
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(
							357, "di_提示钱分配上限", null));
				} else {
					storeStatus = 19;
					initAdjust(0, max, tip,
							SentenceExtraction.getSentenceByTitle(349, "di_数量",
									null));
					// The donate menu is destroyed only when leaving for the adjuster; if a tip is
					// shown instead, the menu stays up for another choice.
					CommandList.destroy("donate", true);
				}
			} else if (ret == 1) { // 分配粮食
				donateType = 2;
				String tip = SentenceExtraction.getSentenceByTitle(358,
						"di_可配粮食", null)
						+ Country.getcanAssignFoods() + "\n"
						+ SentenceExtraction.getSentenceByTitle(359,
								"di_可收粮食", null)
						+ wantAssignFood + "\n";
				long canAssign = Country.getcanAssignFoods();
				long max = wantAssignFood < canAssign ? wantAssignFood
						: canAssign;
				if (wantAssignFood <= 0) {
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(
							360, "di_提示粮食上限", null));
				} else if (Country.getcanAssignFoods() <= 0) {
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(
							361, "di_提示可收上限", null));
				} else {
					storeStatus = 19;
					initAdjust(0, max, tip,
							SentenceExtraction.getSentenceByTitle(349, "di_数量",
									null));
					CommandList.destroy("donate", true);
				}
			} else if (ret == 2) { // 返回
				CommandList.destroy("donate", true);
				return 0;
			}
		}
			break;
		case 19: { // 数量调整界面
			long ret = runAdjust();
			if (ret == -100) {// 返回
				storeStatus = 6;
				// Going back rebuilds the assign menu, since it was destroyed when the adjuster
				// opened.
				initDonate(donateIllu, new short[] { 5981, 5982, 2547 },
						new String[] { "分配铜钱", "分配粮食", "返回" });
			} else if (ret >= 0) {
				if (donateType == 0) {
					// The third argument picks the resource: 0 for copper, 1 for food. donateType
					// uses 0 and 2 for the same two, so the values do not match.
					reqCountryAssignResource(-1, curWantAssignRoleName, 0, ret);
					UtilAPI.initComConnectTip(SentenceExtraction
							.getSentenceByTitle(362, "di_联网分配铜钱", null));
				} else if (donateType == 2) {
					reqCountryAssignResource(-1, curWantAssignRoleName, 1, ret);
					UtilAPI.initComConnectTip(SentenceExtraction
							.getSentenceByTitle(363, "di_联网分配粮食", null));
				}
				// Returns 0 whether or not a request was sent, so runStore moves back to the
				// member list (state 17).
				return 0;
			}
		}
			break;
		}
		return -1;
	}

	public static void drawStoreCountri() {
		switch (storeStatus) {
		case 6:
			drawDonate((short) 2682);
			break;
		case 19:
			drawAdjust();
		}
	}

	static int apply_coin;
	static int apply_food;
	static String apply_reason;
	public static void initStoreApply() {

		// 铜钱申请、粮食申请 ，理由
		BOX_H = FontH * 3 + 6;
		// The input area is what remains of the content height after the info box, the bottom
		// button row and 20 px of margins.
		BOX1_H = UtilAPI.ComSecondUI_CONTENT_H - BOX_H - BH - 20;
		BOX_W = UtilAPI.ComSecondUI_W - 10;
		int buttonHeight = UtilAPI.getButtonHeight(11);
		// 三个输入框之间的间距
		int py = (BOX1_H - buttonHeight * 3) / 4;

		// Inputs start just right of the copper label, so all three line up on that label's width;
		// longer food or reason labels could overlap them.
		int coinx = UtilAPI.ComSecondUI_X
				+ 10
				+ BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(1919,
						"di_标题铜钱", null)
						+ ":");
		int py1 = UtilAPI.ComSecondUI_CONTENT_Y + 10 + BOX_H + py;
		// The button row sits 5 px above the panel's bottom edge.
		int buy_y = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5
				- BH;

		String cmds[] = new String[] { "input1", "input2", "input3",
				"sureapply", "applyreturn" };

		// The old "apply" group is destroyed first so that newCmdGroup returns 0 and the buttons
		// are added again in fresh positions.
		CommandList.destroy("apply" , true);

		Command.newCmd(cmds[0], 11, -1, -1, "", BOX_W / 2);
		Command.newCmd(cmds[1], 11, -1, -1, "", BOX_W / 2);
		Command.newCmd(cmds[2], 11, -1, -1, "", BOX_W / 2);
		Command.newCmd(cmds[3], 8, 2841, 2841, "", BW2);
		Command.newCmd(cmds[4], 8, 2547, 2547, "", BW);

		if (CommandList.newCmdGroup("apply" ) == 0) {
			CommandList.addGroupCmd("apply" , cmds[0], (int) coinx,
					py1);
			CommandList.addGroupCmd("apply" , cmds[1], (int) coinx,
					py1 + buttonHeight + py);
			CommandList.addGroupCmd("apply" , cmds[2], (int) coinx,
					py1 + (buttonHeight + py) * 2);
			CommandList.addGroupCmd("apply" , cmds[3],
					UtilAPI.ComSecondUI_X + 5, buy_y);
			CommandList.addGroupCmd("apply" , cmds[4],
					UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 -BW, buy_y);

		}
		// Entered values are cleared each time the apply screen opens.
		apply_coin = apply_food = 0;
		apply_reason = "" ; 
	}
}
