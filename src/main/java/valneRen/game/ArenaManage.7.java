package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import valneRen.data.General;
import valneRen.data.SentenceExtraction;
import valneRen.data.Soldier;
import valneRen.game.comUI.ItemList;

public class ArenaManage {

	public static short status;// 状态

	static int BW;
	static int BH;

	static int general_selidx;// 当前选中武将索引

	static byte TeamAdjustType;// 当前布阵兵种数据索引
	static int[][] Choose_Solid_Num;// 可选兵种的兵力
	static short[][] Choose_Solid_Type;// 可选兵种类型

	static long[] Choose_Gen_ids; // 玩家选择上阵武将IDS
	static short[] itemsId;

	// 商店
	static short[][] shop_posinfo;
	static int shop_mainidx;
	static int shop_selidx;

	static int team_main_idx = 0;

	// 带兵选择
	static short[][] solid_cmdpos;
	static int solid_mainidx;
	static int solid_sselidx;
	static short genchooseStype;
	static short genchooseSnum;

	// 初始化带兵选择界面数据
	static void initSolidChoose() {

		int btn_h = BasePaint.getFontHeight() + 10 + BH;

		solid_cmdpos = new short[5][];

		// Top button row y: 5 top margin, the 60-high general panel, 5 gap, 10 more, then one text
		// line for the soldier summary.
		int base_mark_y = UtilAPI.ComSecondUI_Y + 5
				+ 60 + 5
				+ 10
				+ BasePaint.getFontHeight();
		solid_cmdpos[0] = new short[] { (short) (UtilAPI.ComSecondUI_X + 10),
				(short) base_mark_y, (short) BW, (short) BH };
		solid_cmdpos[1] = new short[] {
				(short) (UtilAPI.ComSecondUI_X + (UtilAPI.ComSecondUI_W - BW) / 2),
				(short) base_mark_y, (short) BW, (short) BH };
		solid_cmdpos[2] = new short[] {
				(short) (UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 10 - BW),
				(short) base_mark_y, (short) BW, (short) BH };

		base_mark_y = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5
				- BH;
		solid_cmdpos[3] = new short[] { (short) (UtilAPI.ComSecondUI_X + 5),
				(short) base_mark_y, (short) BW, (short) BH };
		solid_cmdpos[4] = new short[] {
				(short) (UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW),
				(short) base_mark_y, (short) BW, (short) BH };

		// Focus starts on button 4, whose confirm returns 0 from runSolidChoose.
		solid_mainidx = 4;

		// The list sits below the header panel, the button row and the prompt line; its height
		// takes those and the bottom button row out of the dialog height.
		short[] newItemListPosInfo = {
				(short) (UtilAPI.ComSecondUI_X + 5),
				(short) (UtilAPI.ComSecondUI_Y + 5
						+ 60 + 5 + btn_h + 5 + BasePaint
							.getFontHeight()),
				(short) (UtilAPI.ComSecondUI_W - 10),
				(short) (UtilAPI.ComSecondUI_H
						- 10
						- 60
						- 5
						- BH
						- 5
						- btn_h
						- 5
						- BasePaint.getFontHeight()) };
		// Destroying first lets this be called again without leaving an old list under the same
		// name.
		ItemList.destroy("ArenaSolidChooseList");
		ItemList.newItemList("ArenaSolidChooseList", newItemListPosInfo);

		// One row per soldier type in the current formation slot; if that slot has no data the
		// list stays empty.
		if (Choose_Solid_Type != null && Choose_Solid_Type.length > TeamAdjustType
				&& Choose_Solid_Type[TeamAdjustType] != null) {

			int item_h = 6 + BasePaint.getFontHeight();
			for (int idx = 0; idx < Choose_Solid_Type[TeamAdjustType].length; idx++) {
				ItemList.addItem("ArenaSolidChooseList", item_h);
			}
		}
	}

	// 运行带兵选择界面
	static int runSolidChoose() {

		// While a tip is showing it takes all input, and the screen returns -1 until the tip
		// closes.
		if (UtilAPI.isTip) {

			if (UtilAPI.runComTip() >= 0) {
				UtilAPI.setIsTip(false);
			}
			return -1;
		}

		boolean isupButton = false;
		int buttonSelect = UtilAPI.runButtonSelect();
		if (buttonSelect == 0) {

			for (int i = 0; i < solid_cmdpos.length; i++)
				if (BaseInput.isPointerAction(1, solid_cmdpos[i][0],
						solid_cmdpos[i][1], solid_cmdpos[i][2],
						solid_cmdpos[i][3])) {
					solid_mainidx = i;
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
					break;
				}

			if (BaseInput.isSingleKeyPressed(65536)) {
				isupButton = true;
				BaseInput.clearState();
			}

			else if (BaseInput.isSingleKeyPressed(1)) {

				// Focus is a ring over indexes 0-4 plus 5 for the soldier list: left from button 3
				// (bottom-left) jumps into the list, left from 0 stays put, and left does nothing
				// while focus is already in the list.
				if (solid_mainidx == 3) {
					solid_mainidx = 5;
					BaseInput.clearState();
				}

				else if (solid_mainidx != 5) {
					if (solid_mainidx == 0)
						BaseInput.clearState();
					else {
						solid_mainidx--;
						BaseInput.clearState();
					}
				}
			}

			else if (BaseInput.isSingleKeyPressed(2)) {

				// Right from button 2 (top-right) enters the list (5), right from 4 stays put, and
				// right does nothing while the list holds focus.
				if (solid_mainidx == 2) {
					solid_mainidx = 5;
					BaseInput.clearState();
				}

				else if (solid_mainidx == 4)
					BaseInput.clearState();
				else if (solid_mainidx != 5) {
					solid_mainidx++;
					BaseInput.clearState();
				}
			}

			int itemidx = ItemList.runItemList("ArenaSolidChooseList", 3);
			solid_sselidx = ItemList.getSelectIdx("ArenaSolidChooseList");

			// The list's return value also moves focus between list and buttons: 10000 or more, or
			// -100 or less, means the list took focus (5); the item count means it left below
			// (button 3); -1 means it left above (button 2). With no items, focus stays on the
			// buttons.
			if (ItemList.getItemNum("ArenaSolidChooseList") > 0)
				if (itemidx >= 10000) {
					solid_mainidx = 5;
				} else if (itemidx == ItemList.getItemNum("ArenaSolidChooseList")) {
					solid_mainidx = 3;
				} else if (itemidx == -1) {
					solid_mainidx = 2;
				} else if (itemidx <= -100) {
					solid_mainidx = 5;
				}
		}

		// Action 2 from the button selector or key 65536 both confirm the focused button; index 5
		// confirms the highlighted soldier type.
		if (buttonSelect == 2 || isupButton) {
			switch (solid_mainidx) {
			case 0:
				if (genchooseStype >= 0)
					genchooseSnum = (short) General.getArmyMax(0,
							General.getIdx(0,
									Choose_Gen_ids[general_selidx]));

				break;

			case 1:
				genchooseSnum = 0;
				genchooseStype = -1;

				break;

			case 2:
				if (genchooseStype >= 0) {
					long maxsoldier = General.getArmyMax(0,
							General.getIdx(0,
									Choose_Gen_ids[general_selidx]));
					CountryManager.initAdjust(
							0L,
							maxsoldier,
							SentenceExtraction
									.getSentenceByTitle(1299, "di_带兵数量", (String[][]) null)
									+ ArenaManage.Choose_Solid_Num[TeamAdjustType][solid_sselidx],
							SentenceExtraction
									.getSentenceByTitle(2078, "di_带兵数", (String[][]) null));
					// Status 11 hands control to the CountryManager number-adjust screen, ranging
					// from 0 to the general's maximum army.
					status = 11;
				} else
					UtilAPI.initComTip(SentenceExtraction
							.getSentenceByTitle(2533, "di_当前没有选中士兵", (String[][]) null));

				break;

			case 3:
				{
					// With no soldier type chosen, the request sends -1 for the general, type and
					// count.
					if (genchooseStype < 0) {
						ReqArenaGenChange(
								TeamAdjustType,
								(byte) team_main_idx,
								-1L,
								(short) -1,
								(short) -1);
						return -1;
					}

					// A chosen type with a count of 0 is refused with a tip and never sent.
					if (genchooseSnum == 0) {
						UtilAPI.initComTip(SentenceExtraction
								.getSentenceByTitle(2534, "di_配兵数量不能为0", (String[][]) null));
						return -1;
					}

					ReqArenaGenChange(TeamAdjustType, (byte) team_main_idx,
							Choose_Gen_ids[general_selidx], genchooseStype,
							genchooseSnum);
					break;
				}

			case 4:
				return 0;

			case 5:
				{
					// Picking a type from the list also resets the count to the selected general's
					// maximum army, so the count always starts full.
					genchooseStype = ArenaManage.Choose_Solid_Type[ArenaManage.TeamAdjustType][solid_sselidx];
					genchooseSnum = (short) General.getArmyMax(0,
							General.getIdx(0,
									Choose_Gen_ids[general_selidx]));
				}
			}
		}

		return -1;
	}

	// 绘制带兵选择界面
	static void drawSolidChoose() {

		UtilAPI.drawBox(4, UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y,
				UtilAPI.ComSecondUI_W, UtilAPI.ComSecondUI_H);

		int curr_x = UtilAPI.ComSecondUI_X + 5;
		int curr_y = UtilAPI.ComSecondUI_Y + 5;
		UtilAPI.drawBox(5, curr_x, curr_y, UtilAPI.ComSecondUI_W - 10,
				60);

		int idx = General.getIdx(0, Choose_Gen_ids[general_selidx]);
		short ico = General.getHead(0, idx);
		int ico_w = BaseRes.getResWidth(ico, 0);

		BaseRes.drawPng(ico, curr_x + 5, curr_y
				+ (60 - BaseRes.getResHeight(ico, 0))
				/ 2, 0);

		String genral_name = General.getName(0, idx);
		BasePaint.drawString(genral_name, curr_x + 5 + 10 + ico_w, curr_y
				+ (30 - BasePaint.getFontHeight())
				/ 2, 0);

		String solp_namestr = General.getProf(0, idx);
		int genlvl = General.getLevel(0, idx);
		BasePaint.drawString(
				solp_namestr
						+ "("
						+ genlvl
						+ SentenceExtraction
								.getSentenceByTitle(1586, "di_级", (String[][]) null) + ")",
				curr_x + 5 + 10 + ico_w, curr_y
						+ (90
						- BasePaint.getFontHeight()) / 2, 0);

		short[] itemlistinfo2 = ItemList.getPosInfo("ArenaSolidChooseList");
		// The frame's btn_h holds two text lines, while initSolidChoose leaves room for one; the
		// box drawn here reaches above the list by 5 plus btn_h and ends 5 below it.
		int btn_h = BasePaint.getFontHeight() * 2 + 10 + BH;

		curr_y = UtilAPI.ComSecondUI_Y + 5 + 60
				+ 5;
		curr_y += 5;

		UtilAPI.drawBox(4, itemlistinfo2[0], itemlistinfo2[1] - 5
				- btn_h, itemlistinfo2[2],
				itemlistinfo2[3] + 10 + btn_h);

		BasePaint.drawString(SentenceExtraction
				.getSentenceByTitle(31, "di_带兵", (String[][]) null)
				+ (genchooseStype == -1 ? SentenceExtraction
						.getSentenceByTitle(2274, "di_无", (String[][]) null) : Soldier
						.getName(genchooseStype)), curr_x + 10, curr_y, 0);

		BasePaint.drawString(
				SentenceExtraction.getSentenceByTitle(2257, "di_兵数", (String[][]) null) + ":"
						+ genchooseSnum + "/"
						+ General.getArmyMax(0, idx), curr_x + UtilAPI.ComSecondUI_W / 2
						+ 5, curr_y, 0);

		BasePaint.drawString(
				SentenceExtraction.getSentenceByTitle(2535, "di_请选择更换兵种", (String[][]) null),
				curr_x + 5,
				itemlistinfo2[1] - 5 - BasePaint.getFontHeight(), 0);

		// The clip is saved before it is narrowed to the list area, so rows scrolled out of view
		// are cut, and then restored at the end.
		int[] clipPos = BasePaint.getClip();
		ItemList.drawScroll("ArenaSolidChooseList", itemlistinfo2[0]
				+ itemlistinfo2[2] - 10, itemlistinfo2[1], itemlistinfo2[3]);
		BasePaint.setClip(itemlistinfo2[0], itemlistinfo2[1],
				itemlistinfo2[2], itemlistinfo2[3]);

		int solednum = ItemList.getItemNum("ArenaSolidChooseList");
		if (solednum > 0) {

			int solidselect_name_h = 6 + BasePaint.getFontHeight();

			for (int idy = 0; idy < solednum; idy++) {

				// Row y is the list top plus the row offset minus the scroll offset, held in
				// posinfo index 4.
				int itempos = itemlistinfo2[1]
						+ ItemList.getItemPos("ArenaSolidChooseList", idy)
						- itemlistinfo2[4];
				UtilAPI.drawBox(5, itemlistinfo2[0] + 5, itempos,
						itemlistinfo2[2] - 10 * 2, solidselect_name_h);

				short solid_ico = UtilAPI.getAsynchronousIcon(Soldier
						.getSmallIcon(ArenaManage.Choose_Solid_Type[TeamAdjustType][idy]), 1);
				int solid_ico_w = BaseRes.getResWidth(solid_ico, 0);

				BaseRes.drawPng(solid_ico, itemlistinfo2[0] + 10,
						itempos
								+ (solidselect_name_h - BaseRes
										.getResHeight(solid_ico, 0))
								/ 2, 0);

				String solid_TypeStr = Soldier
						.getName(ArenaManage.Choose_Solid_Type[TeamAdjustType][idy])
						+ "  " + ArenaManage.Choose_Solid_Num[TeamAdjustType][idy];
				BasePaint.drawString(solid_TypeStr, itemlistinfo2[0] + 10 + 5
						+ solid_ico_w, itempos + 3, 0);

				// The highlight shows only while the list holds focus (5).
				if (solid_sselidx == idy && solid_mainidx == 5)
					UtilAPI.drawBox(3, itemlistinfo2[0] + 2, itempos - 3,
							itemlistinfo2[2] - 14, solidselect_name_h + 6);
			}

		}

		BasePaint.setClip(clipPos[0], clipPos[1], clipPos[2], clipPos[3]);

		// Caption sentence ids, in the same order as the five solid_cmdpos buttons.
		short[] buttonstring = new short[] { 2551, 2564, 2558, 2572, 2547 };

		for (int i = 0; i < solid_cmdpos.length; i++) {
			UtilAPI.drawButton(solid_cmdpos[i][0], solid_cmdpos[i][1],
					8, solid_cmdpos[i][2],
					buttonstring[i], solid_mainidx == i);
		}
	}

	// 初始化商店
	static void initShop() {

		// The three shop buttons share one bottom row: left, centred and right, each with a 5
		// margin.
		short buttontop_y = (short) (UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H
				- 5 - BH);
		shop_posinfo = new short[][] {
				{ (short) (UtilAPI.ComSecondUI_X + 5), buttontop_y, (short) BW,
						(short) BH },
				{
						(short) (UtilAPI.ComSecondUI_X
								+ (UtilAPI.ComSecondUI_W - BW) / 2),
						buttontop_y, (short) BW, (short) BH },
				{
						(short) (UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W
								- 5 - BW), buttontop_y, (short) BW,
						(short) BH } };

		// Keeps a shop focus index from an earlier visit and only clamps a negative one to 0.
		if (shop_mainidx < 0)
			shop_mainidx = 0;

		short[] newitemlistposinfo = {
				(short) (UtilAPI.ComSecondUI_X + 5),
				(short) (UtilAPI.ComSecondUI_Y
						+ UtilAPI.getButtonHeight(9) + 10
						+ (BasePaint.getFontHeight() + 6) + 5),
				(short) (UtilAPI.ComSecondUI_W - 10),
				(short) (UtilAPI.ComSecondUI_H - UtilAPI.getButtonHeight(9) - BH - 30
						- BasePaint.getFontHeight() - 6) };
		ItemList.destroy("ArenaShopMianItem");
		ItemList.newItemList("ArenaShopMianItem", newitemlistposinfo);

		// One row, 60 high, for each shop item id; a null or empty array leaves the list empty.
		if (ArenaManage.itemsId != null && ArenaManage.itemsId.length > 0) {
			for (int i = 0; i < ArenaManage.itemsId.length; i++) {
				ItemList.addItem("ArenaShopMianItem", 60);
			}
		}

		// A non-negative earlier selection is restored as list focus; a negative one becomes 0
		// without calling setFocus.
		if (shop_selidx >= 0)
			ItemList.setFocus("ArenaShopMianItem", shop_selidx);
		else
			shop_selidx = 0;
	}

}
