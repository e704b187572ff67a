package valneRen.game;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;

public class BattleField {
	static int[] NoUseUpButton_return;// 右下按钮位置大小
	static int[] NoUseUpButtonDrenation;// 中间按钮位置大小
	static int[] PointTodayButton;// 左下按钮位置大小
	static int[] PointNowButton;// 左侧上方按钮位置大小
	static int NoUseUp_idx;// 当前选中的按钮：0.右下；1.中间；2.左下；3.左侧上方

	static String choosepointlist;// 关卡选择列表名
	static String startPointDrenation;// 关卡说明文字
	static int title_panel;

	static int[] ChooseRestartButton;// 重新选择选项位置大小

	static String BattleInfoList;
	static int[] startButton_return;
	static int Choose_idx;
	// 0.关卡列表；1.重新选择按钮（ReChooseStatus非0时为开始按钮）；2.开始按钮
	static int ChooseBigLevel_sel = 0;// 上次选择第几关卡
	static int Todayidx_sel = 0;// 上次选择第几天
	static int TodayScoreSecond_sel = 0;// 上次选择第几个第二轮信息
	static int ReChooseStatus = 0;// 当前是否从在重新选择界面跳回

	static int BattleInfo_idx = 0;// 0.列表；1.按钮

	static int strHeight;
	static int colorWhite;
	static int FontH = BasePaint.getFontHeight();
	static int[] bFontColor;

	static int BW;// 按键宽
	static int BW2;// 按键宽2
	static int BH;// 按键高
	static int BOX_W = UtilAPI.ComSecondUI_W - 15; // 横向边界
	static int BOX_H = 0;// 纵向边界

	static void drawContinuPointBattling()// 绘制选择关卡界面
	{

		UIHandler.drawComSecondUI((short) 3206);
		short[] pos = ItemList.getPosInfo(choosepointlist);
		// Without stored position info an all-zero rectangle is used so the drawing code below
		// still has values to read.
		if (pos == null)
			pos = new short[]{0, 0, 0, 0, 0, 0};
		int x = pos[0];
		int y = pos[1];
		int w = pos[2];
		int h = pos[3];
		UtilAPI.drawBox(5, x, UtilAPI.ComSecondUI_CONTENT_Y + 5, w + 5,
				title_panel);
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(111, "di_关卡级别", null)
						+ BattleField.hurdleNames[ChooseBigLevel_sel], x + 5,
				UtilAPI.ComSecondUI_CONTENT_Y + 5 + (title_panel - FontH) / 2, 0,
				bFontColor[colorWhite]);

		UtilAPI.drawBox(5, x, y + h + 5, w + 5, startButton_return[1] - y - h
				- 10);

		UtilAPI.drawStokeTextRect(startPointDrenation, x + 5,
				y + h + 5 + 0, x + 5, y + h + 5 + 0, w - 0,
				startButton_return[1] - y - h - 10, 0x7ef8c3, 0x00000000);

		if (ItemList.getItemNum(choosepointlist) > 0) // 显示列表
		{
			ItemList.drawScroll(choosepointlist, x + w, y, h);
			// Row height is the total content height from the list position info divided evenly by
			// the item count, minus 3 for spacing; this is only reached when the count is above
			// zero, so the division never sees zero.
			int ItemH = ItemList.getPosInfo(choosepointlist)[5]
					/ ItemList.getItemNum(choosepointlist) - 3;
			short scrollY = ItemList.getPosInfo(choosepointlist)[4];
			int[] clip = BasePaint.getClip();
			// The clip is narrowed to the list area so scrolled rows do not spill outside it; the
			// previous clip is saved and restored after the loop.
			BasePaint.setClip(x, y - 5, w, h);
			for (int i = 0; i < ItemList.getItemNum(choosepointlist); i++) {
				int drawY = ItemList.getItemPos(choosepointlist, i);
				// Rows entirely above the clip (bottom edge at or above the list top) or starting
				// below its bottom are skipped, so only visible rows are drawn.
				if (ItemH + drawY - scrollY <= 0 || drawY - scrollY > h) {
					continue;
				}
				boolean isSelect = ItemList.getSelectIdx(choosepointlist) == i
						&& Choose_idx == 0;

				UtilAPI.drawBox(5, x, drawY + y - scrollY, w, ItemH);
				short id = -1;
				int IconPicW = 0, IconPicH = 0;

				short[] img_id = new short[]{3183, 3186, 3187, 3185, 3184};

				// Icons cycle through the five resources by row index, so row 5 reuses the icon of
				// row 0.
				id = img_id[i % 5];
				IconPicH = BaseRes.getResHeight(id, 0);
				IconPicW = BaseRes.getResWidth(id, 0);
				BaseRes.drawPng(id, x + 5,
						(ItemH - IconPicH) / 2 + y + drawY - scrollY, 0);
				// Guard names are indexed by the chosen big level and the row, so the name table
				// for that level must have at least as many entries as the list has items.
				UtilAPI.drawString(
						(i + 1) + ". "
								+ BattleField.hurdleGuardsNames[BattleField.ChooseBigLevel_sel][i],
						x + 5 + IconPicW + 5, y
								+ (ItemH - BasePaint.getFontHeight()) / 2
								+ drawY - scrollY, 0, 0x7ef8c3);

				// idx[1] is compared against each row index: rows before it get the first status
				// text, the row equal to it the second, rows after it the third.
				int[] idx=getGuardIdx(BattleField.selHurdleGuardId);
				if (i < idx[1])
					UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(85, "di_已消灭", null), x
									+ 5
									+ IconPicW
									+ 5
									+ BasePaint
											.getStringWidth((i + 1) + ". " + BattleField.hurdleGuardsNames[BattleField.ChooseBigLevel_sel][i]),
							y + (ItemH - BasePaint.getFontHeight()) / 2
									+ drawY - scrollY, 0, 0x7ef8c3);
				else if (i ==idx[1])
					UtilAPI.drawString(
							SentenceExtraction.getSentenceByTitle(86, "di_可挑战", null), x
									+ 5
									+ IconPicW
									+ 5
									+ BasePaint
											.getStringWidth((i + 1) + ". " + BattleField.hurdleGuardsNames[BattleField.ChooseBigLevel_sel][i]),
							y + (ItemH - BasePaint.getFontHeight()) / 2
									+ drawY - scrollY, 0,
							bFontColor[colorWhite]);
				else if (i > idx[1])
					UtilAPI.drawString(
							SentenceExtraction.getSentenceByTitle(112, "di_不能挑战", null), x
									+ 5
									+ IconPicW
									+ 5
									+ BasePaint
											.getStringWidth((i + 1) + ". " + BattleField.hurdleGuardsNames[BattleField.ChooseBigLevel_sel][i]),
							y + (ItemH - BasePaint.getFontHeight()) / 2
									+ drawY - scrollY, 0,
							bFontColor[colorWhite]);

				if (isSelect)
					UtilAPI.drawBox(3, x - 2, drawY + y - 3 - scrollY, w + 4,
							ItemH + 6);
			}
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		} else {
			UtilAPI.drawBox(5, x, y, w, h);
			UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(5, "di_列表为空", null), x + 5,
					y + 10, 0x7ef8c3, 0x00000000, 0);
		}

		// With ReChooseStatus 0 two buttons are shown and Choose_idx 2 highlights start; otherwise
		// only start is shown and it takes Choose_idx 1.
		if (ReChooseStatus == 0) {
			UtilAPI.drawButton(startButton_return[0], startButton_return[1],
					(byte) 8, startButton_return[2], 2547,
					Choose_idx == 2);

			UtilAPI.drawButton(ChooseRestartButton[0],
					ChooseRestartButton[1], (byte) 8, ChooseRestartButton[2],
					3211, Choose_idx == 1);
		} else {
			UtilAPI.drawButton(startButton_return[0], startButton_return[1],
					(byte) 8, startButton_return[2], 2547,
					Choose_idx == 1);
		}

	}

	/**
	 * Builds the four button rectangles as {x, y, w, h}; BW, BW2 and BH must already be set, since
	 * every position is derived from them.
	 */
	static void initContinuPointNoUseUp() {
		// 默认选中左侧上方按钮
		NoUseUp_idx = 3;
		// 右下按钮位置大小
		int NoUseUpButtonX = UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - BW - 5;
		int NoUseUpButtonY = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2
				- BH;
		NoUseUpButton_return = new int[]{NoUseUpButtonX, NoUseUpButtonY,
				BW, BH};
		// 中间按钮位置大小
		int NoUseUpButtonW = UtilAPI.ComSecondUI_W - BW - BW2 - 20;
		int NoUseUpButtonArtX = UtilAPI.ComSecondUI_X + 5 + BW2 + 5;
		int NoUseUpButtonArtY = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2
				- BH;
		// Centres the middle button in the gap between the left buttons and the right button: x =
		// ArtX + (gap width - BW2) / 2.
		NoUseUpButtonDrenation = new int[]{(NoUseUpButtonArtX * 2
				+ NoUseUpButtonW - BW2) / 2, NoUseUpButtonArtY, BW2, BH};

		// 左下按钮位置大小
		int TodayButtonX = UtilAPI.ComSecondUI_X + 5;
		int TodayButtonY = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2
				- BH;
		PointTodayButton = new int[]{TodayButtonX, TodayButtonY, BW2, BH};
		// 左侧上方按钮位置大小
		int NowButtonX = UtilAPI.ComSecondUI_X + 5;
		// The upper-left button sits one button height plus 5 above the lower-left one.
		int NowButtonY = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BH
				- 5 - BH;
		PointNowButton = new int[]{NowButtonX, NowButtonY, BW2, BH};
	}

	/**
	 * Returns the chosen button index 0-3 once a choice is confirmed, otherwise -1.
	 */
	static int runContinuPointNoUseUp() {
		// When isHurdleUpdate() reports true, a refresh request is sent and a connecting tip is
		// shown, but input handling still goes on in the same frame.
		if (isHurdleUpdate()) {
			setCleanTimeStatus(1);
			reqHurdleInfo();
			UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53,
					"di_联网数据请求", null));
		}
		boolean isSelect = false;
		// 判断按键选择
		int flag = UtilAPI.runButtonSelect();
		// Input is only read while runButtonSelect() returns 0; 2 means a button press finished,
		// and it confirms the currently selected index.
		if (flag == 0) {
			// 右下按钮
			if (BaseInput.isPointerAction(1,
					NoUseUpButton_return[0], NoUseUpButton_return[1],
					NoUseUpButton_return[2], NoUseUpButton_return[3])
					|| BaseInput
							.isSingleKeyPressed(262144)) {
				NoUseUp_idx = 0;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}
			// 左侧上方按钮
			else if (BaseInput.isPointerAction(1,
					PointNowButton[0], PointNowButton[1], PointNowButton[2],
					PointNowButton[3])
					|| BaseInput
							.isSingleKeyPressed(131072)) {
				NoUseUp_idx = 3;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}
			// 左下按钮
			else if (BaseInput.isPointerAction(1,
					PointTodayButton[0], PointTodayButton[1],
					PointTodayButton[2], PointTodayButton[3])) {
				NoUseUp_idx = 2;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}
			// 中间按钮
			else if (BaseInput.isPointerAction(1,
					NoUseUpButtonDrenation[0], NoUseUpButtonDrenation[1],
					NoUseUpButtonDrenation[2], NoUseUpButtonDrenation[3])) {
				NoUseUp_idx = 1;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			} else if (BaseInput.isSingleKeyPressed(1)) {
				// Key 1 moves the selection up toward 3 and key 2 moves it down toward 0, stopping
				// at the ends without wrapping.
				if (NoUseUp_idx != 3) {
					NoUseUp_idx += 1;
				}
				BaseInput.clearState();
			} else if (BaseInput.isSingleKeyPressed(2)) {
				if (NoUseUp_idx != 0) {
					NoUseUp_idx -= 1;
				}
				BaseInput.clearState();
			} else if (BaseInput.isSingleKeyPressed(65536)) {
				BaseInput.clearState();
				isSelect = true;
			}
		}

		if (isSelect || flag == 2) {
			if (NoUseUp_idx == 0)
			{
				return 0;
			} else if (NoUseUp_idx == 1)
			{
				return 1;
			} else if (NoUseUp_idx == 2)
			{
				return 2;
			} else if (NoUseUp_idx == 3)
			{
				return 3;
			}
		}
		return -1;
	}

	static void drawContinuPointNoUseUp() {
		UIHandler.drawComSecondUI((short) 3219);
		int NoUseUpBoxX = UtilAPI.ComSecondUI_X + 5;
		int NoUseUpBoxY = UtilAPI.ComSecondUI_CONTENT_Y + 5;
		int NoUseUpBoxW = UtilAPI.ComSecondUI_W - 5 - 5;
		// The content box leaves room for two rows of buttons plus margins at the bottom.
		int NoUseUpBoxH = UtilAPI.ComSecondUI_CONTENT_H - BH * 2 - 20;
		UtilAPI.drawBox((byte) 5, NoUseUpBoxX, NoUseUpBoxY, NoUseUpBoxW,
				NoUseUpBoxH);
		// 关卡信息
		UtilAPI.drawStokeTextRect(SentenceExtraction.getSentenceByTitle(113, "re_今日闯关",
				new String[][]{{"数量1", hurdleTime + ""},
						{"数量2", hurdleLeftTime + ""},
						{"时间", "" + UtilAPI.secondToClockType(BattleField.hurdleRemainTime / 1000)}}), NoUseUpBoxX + 5,
				NoUseUpBoxY + 5, NoUseUpBoxX + 5, NoUseUpBoxY + 5, NoUseUpBoxW
						- 5, NoUseUpBoxH,  0x7ef8c3, 0);
		// 按键
		UtilAPI.drawButton(NoUseUpButton_return[0],
				NoUseUpButton_return[1], (byte) 8, NoUseUpButton_return[2],
				2547,
				NoUseUp_idx == 0);

		UtilAPI.drawButton(NoUseUpButtonDrenation[0],
				NoUseUpButtonDrenation[1], (byte) 8, NoUseUpButtonDrenation[2],
				3192,
				NoUseUp_idx == 1);
		UtilAPI.drawButton(PointNowButton[0], PointNowButton[1], (byte) 8,
				PointNowButton[2], 3216, NoUseUp_idx == 3);
		UtilAPI.drawButton( PointTodayButton[0],
				PointTodayButton[1], (byte) 8, PointTodayButton[2], 
				3214,NoUseUp_idx == 2);
	}

	public static String[] hurdleNames;
	public static String[][] hurdleGuardsNames;
	public static long hurdleRemainTime;
	public static byte hurdleTime;
	public static byte hurdleLeftTime;
	public static short selHurdleGuardId;

	/**
	 * Rebuilds the command group and item list under the BattleInfoList name; the old ones are
	 * destroyed first so repeated entry starts from a fresh state.
	 */
	static void initCheckBattleInfo() {
		String cmdName[] = {"battleInfo_return", "battleInfo_deranation",};
		int cmdW = BW;
		int cmdH = BH;
		BOX_W = UtilAPI.ComSecondUI_W - 15;
		BOX_H = UtilAPI.ComSecondUI_CONTENT_H - 15 - cmdH;

		CommandList.destroy(BattleInfoList, true);
		Command.newCmd(cmdName[1], 8,
				2857,
				2857, "", cmdW * 2);
		Command.newCmd(cmdName[0], 8,
				2547,
				2547, "", cmdW);
		// Commands are added only when newCmdGroup returns 0.
		if (CommandList.newCmdGroup(BattleInfoList) == 0) {
			CommandList.addGroupCmd(BattleInfoList, cmdName[1],
					UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_Y
							+ UtilAPI.ComSecondUI_H - 5 - cmdH);
			CommandList.addGroupCmd(BattleInfoList, cmdName[0],
					UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5
							- cmdW, UtilAPI.ComSecondUI_Y
							+ UtilAPI.ComSecondUI_H - 5 - cmdH);
		}
		ItemList.destroy(BattleInfoList);
		int h = UtilAPI.getStringInRectHeight(today_title[Todayidx_sel][0]
										+ "\n"
										+ today_adword[Todayidx_sel][TodayScoreSecond_sel],
								BOX_W);
		// The title panel is at least 60 pixels tall, whatever the measured text height.
		h = (h < 60) ? 60 : h;
		title_panel = h + 5;
		strHeight = h;
		// The list starts below the title panel and one font line, and its height is what is left
		// of BOX_H after them.
		short rect[] = {(short) (UtilAPI.ComSecondUI_X + 5),
				(short) (UtilAPI.ComSecondUI_CONTENT_Y + 5 + title_panel + FontH),
				(short) (BOX_W),
				(short) (BOX_H - title_panel - FontH - (5))};
		if (ItemList.newItemList(BattleInfoList, rect) == 0) {
			// One 60-pixel row is added per role entry of the selected day and second-round index;
			// both selection indices must be in range for the data arrays.
			for (int i = 0; i < BattleField.today_roleInfo[Todayidx_sel][TodayScoreSecond_sel].length; i++) {
				ItemList.addItem(BattleInfoList, 60);
			}
		}

		BattleInfo_idx = 0;
	}

	static int runCheckBattleInfo() {
		String list = BattleInfoList;
		boolean isSelect = false;// 是否确认选择
		// 判断按键选择
		int flag = UtilAPI.runButtonSelect();

		ItemList.getSelectIdx(list);
		// cmd is read before input is processed, so the returned command reflects the selection as
		// it was at the start of this frame.
		int cmd = CommandList.getSelectIdx(list);
		if (flag == 0) {
			if (BattleInfo_idx == 1 && CommandList.getSelectIdx(list) == 0
					&& BaseInput.isSingleKeyPressed(1)) {
				BattleInfo_idx = 0;
				BaseInput.clearState();
			}
			if (BaseInput.isSingleKeyPressed(262144)) {
				CommandList.setSelectIdx(BattleInfoList, CommandList.getCmdNum(list) - 1);
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}
			if (BaseInput.isSingleKeyPressed(131072)) {
				CommandList.setSelectIdx(BattleInfoList, 0);
				BattleInfo_idx = 1;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}
			// Run mode 3 is used when the buttons have focus and 2 otherwise; result strings
			// ending in "2" confirm, and those ending in "1" move focus to the buttons and end the
			// frame.
			String str = CommandList.run(list, (BattleInfo_idx == 1) ? 3
					: 2);
			if (str.endsWith("2")) {
				BaseInput.clearState();
				isSelect = true;
			} else if (str.endsWith("1")) {
				BattleInfo_idx = 1;
				BaseInput.clearState();
				return -1;
			}
			// An empty list cannot hold focus, so focus goes to the buttons.
			if (ItemList.getItemNum(list) <= 0 && BattleInfo_idx == 0) {
				BattleInfo_idx = 1;
			} else {
				int runList = ItemList.runItemList(list,
						(BattleInfo_idx == 0) ? 3
								: 2);

				// Moving past the last item hands focus to the buttons; a result at or below -100
				// returns focus to the list, and one at or above 10000 counts as a confirmation
				// within the list.
				if (runList == ItemList.getItemNum(list) && BattleInfo_idx == 0) {
					BattleInfo_idx = 1;
					BaseInput.clearState();
				} else if (runList <= -100) {
					BattleInfo_idx = 0;
				} else if (runList >= 10000) {
					BattleInfo_idx = 0;
					isSelect = true;
				}
			}
		}
		if (flag == 2 || isSelect) {
			// A confirmation while the list has focus returns -1; only command 0 or 1 is returned,
			// when the buttons have focus.
			if (BattleInfo_idx == 0) {
			} else if (BattleInfo_idx == 1) {
				if (cmd == 1) {
					return cmd;
				} else if (cmd == 0) {
					return cmd;
				}
			}
		}
		return -1;
	}

	public static String[][] today_title;
	public static String[][] today_adword;

	public static String[][][] today_roleInfo;

}
