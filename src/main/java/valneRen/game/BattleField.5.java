package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.ItemList;

public class BattleField
{
	/** 闯关战斗状态 */
	static int BattlingEnter;
	/** 闯关战斗开启选项界面 */
	static byte PointBattlingOpenPoint;
	/** 查看守卫消灭界面 */
	static byte PointKillGuard;
	/** 闯关战斗界面索引 */
	static int PointBattling;
	/** 闯关战斗当前子界面 */
	static byte PointBattlingStatus;
	/** 查看守卫消灭情况 1时进入守卫消灭界面 */
	static int GuardStatus;
	/** 查看守卫消灭-焦点索引 */
	static int KillGuard_idx;
	/** 选择了某个今日积分 */
	static int Todayidx_sel;
	/** 闯关主界面焦点 0列表 1返回按钮 */
	static int PoBattle_idx;
	/** 闯关列表当前选中的行 */
	static int PoBattling_sel;
	/** 文字颜色 */
	static int[] bFontColor;
	/** 列表区域高度 */
	static int BOX_H;
	/** 列表区域宽度 */
	static int BOX_W = UtilAPI.ComSecondUI_W - 15;
	/** 按钮宽、高 */
	static int BW, BH, FontH = BasePaint.getFontHeight();
	/** bFontColor中的颜色索引 */
	static int colorWhite;
	/** 闯关主列表控件Item数目 */
	static int PoBattlingLength;
	/** 第几层、第一层、第二层守卫、第三层守卫名字的二维数组 */
	public static String[][] hurdleGuardsNames;
	/** 闯关状态 3为正在挑战 */
	public static byte hurdleState;
	/** 选择的守卫 */
	public static short selHurdleGuardId;
	/** 选择的第几层名字 */
	public static String selHurdName;
	/** 用于显示详情的id */
	public static long selHurdId;
	/** 守卫详情列表条目数 */
	static int detatilLength;
	/** id、守卫玩家名字、积分情况的二维数组 */
	public static String[][] today_guard, today_resutl;
	/** 闯关主界面返回按钮的位置 */
	static int[] PoBattlingButton_return;
	/** 守卫消灭界面返回按钮的位置 */
	static int[] killButton_return;
	static int title_panel;
	/** 闯关列表控件 */
	static String PoBattleList;
	/** 详情控件 */
	static String KillList;
	/** 功能按钮 */
	static int[] attackButton, changeButton;
	static short[] PoBattlingpos;
	public static long fightId;
	public static byte isOpenVipHurdLingFunc;

	/** 画普通文字信息列表 今日得分 */
	static void drawTodayScoreSecondDetail(int all, int x, int y, int w, int h)
	{
		short[] ResID = { 3183, 3186, 3187, 3185, 3184 };
		// The icon cycles through the five resources by row, so row 7 uses index 7 % 5 = 2, which
		// is resource 3187.
		int id = all % ResID.length;
		short png = ResID[id];
		int pH = BaseRes.getResHeight(png, 0);
		int pW = BaseRes.getResWidth(png, 0);
		BaseRes.drawPng(png, x + 5, y + (h - pH) / 2, 0);
		// The label number is one-based (all + 1). The guard name and its score both come from the
		// row chosen by Todayidx_sel, so that index must be valid in both today_guard and
		// today_resutl.
		UtilAPI.drawString(all + 1 + today_guard[Todayidx_sel][all] + "("
				+ today_resutl[Todayidx_sel][all] + ")", x + 7 + pW + 5, y
				+ (h - FontH) / 2, 0, 0x7ef8c3);
	}

	static void setBattling(int id)
	{
		BattlingEnter = id;
	}

	static void setPointBattling(int id)
	{
		PointBattling = id;
	}

	static void setGuardStatus(int id)
	{
		GuardStatus = id;
	}

	static void initPointBattling()
	{
		PointBattlingStatus = PointBattlingOpenPoint;
		initPoBattlingMain();
	}

	static int runPointBattling()
	{
		// When an update is flagged, the hurdle info is re-requested and the connecting tip is
		// shown before this frame's input is handled. BattlingEnter is set to 1 while the refresh
		// runs.
		if (BattleField.isHurdleUpdate())
		{
			BattleField.reqHurdleInfo();
			UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(
					102, "di_联网刷新中", null));
			setBattling(1);
		}
		int point = -1;
		if (PointBattlingStatus == PointBattlingOpenPoint)
		{
			point = runPoBattlingMain();
			switch (point)
			{
			case 0:// 开始挑战
				switch (PointBattling)
				{
				case 0:
					// Element [1] of the guard index is the boundary row. Rows below it are drawn
					// as killed, the row equal to it as challengeable, and rows above it as not
					// challengeable. The checks that follow use the same split.
					int[] guardIsKilled = BattleField.getGuardIdx(BattleField.selHurdleGuardId);
					if (PoBattling_sel == guardIsKilled[1])
					{
						// When the VIP auto-hurdle function is on, only a tip is shown and no
						// fight is entered.
						if(BattleField.isOpenVipHurdLingFunc==1){
							UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2607, "di_已开启自动闯关", null));
						}else{
							ArmyActionManage.enterFight(fightId, 2);
						}
						
					}
					else if (PoBattling_sel < guardIsKilled[1])
					{
						UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(103,
								"di_提示守卫消灭", null));
					}
					break;
				case 1:
					// The kill-guard screen opens only when GuardStatus is 1; any other value
					// leaves this screen in place.
					switch(GuardStatus){
						case 1:
							PointBattlingStatus = PointKillGuard;
							initKillGuard();
							break;
					}
					break;
				}
				break;
			case 1:// 关闭界面
				return 0;
			}
		}
		else if (PointBattlingStatus == PointKillGuard)
		{
			point = runKillGuard();
			// Only a return of 0 (confirm) goes back to the main list. Attack, list and switch
			// results are ignored here.
			if (point == 0)
			{
				PointBattlingStatus = PointBattlingOpenPoint;
			}
		}
		return -1;
	}

	static void drawPointBattling()
	{
		if (PointBattlingStatus == PointBattlingOpenPoint)
		{
			drawPoBattlingMain();
		}
		else if (PointBattlingStatus == PointKillGuard)
		{
			drawKillGuard();
		}
	}

	/** ************************************************************************************************* */
	/** 闯关战斗主界面开始 */
	static void initPoBattlingMain()
	{
		// Keeping PoBattlingLength at 0 while there is no data makes runPoBattlingMain request the
		// levels.
		if (hurdleGuardsNames==null)
		{
			PoBattlingLength = 0;
		}
		// The return button sits at the bottom right, inset 5 px from the side and 2 px from the
		// bottom edge.
		int[] battleReturnButton = {
				UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - BW - 5,
				UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BH, BW, BH };
		PoBattlingButton_return = battleReturnButton;
		title_panel = FontH * 3;
		// 初始化控件
		ItemList.destroy(PoBattleList);
		int item_h = FontH * 2;
		// The position is x, y, w, h. The list starts below the title panel with 5 px margins, and
		// its height is BOX_H minus the same title and margins.
		short[] pos = {
				(short) (UtilAPI.ComSecondUI_X + 5),
				(short) (UtilAPI.ComSecondUI_CONTENT_Y + 5
						+ title_panel + 5),
				(short) BOX_W,
				(short) (BOX_H - (title_panel + 5 + 5)) };
		PoBattlingpos = pos;
		PoBattle_idx = 0;
	}

	/** 初始化控件 */
	static void flushPoBattling()
	{
		// Items are added only when newItemList returns 0. There is one row per guard name of the
		// selected hurdle, and none if getHurdleIdx is negative.
		if (ItemList.newItemList(PoBattleList, PoBattlingpos) == 0)
		{
			if (hurdleGuardsNames != null)
			{
				if(getHurdleIdx(selHurdId)>=0){
					int num = hurdleGuardsNames[getHurdleIdx(selHurdId)].length;
					for (int i = 0; i < num; i++)
					{
						ItemList.addItem(PoBattleList, 50);
					}
				}
			}
		}
	}

	static int runPoBattlingMain()
	{

		// Levels are requested only while both the names and the cached length are empty.
		// Otherwise the list is rebuilt each frame from the loaded names.
		if (hurdleGuardsNames == null && PoBattlingLength == 0)
		{
			reqHurdleLevels();
		}
		else
		{
			flushPoBattling();
			// This assumes getHurdleIdx(selHurdId) is a valid index once names are loaded.
			PoBattlingLength = hurdleGuardsNames[getHurdleIdx(selHurdId)].length;
		}
		boolean keyMiddlePressed = false;
		int com_ret = UtilAPI.runButtonSelect();
		PoBattling_sel = ItemList.getSelectIdx(PoBattleList);
		switch (com_ret)
		{
		case 0:
			// A tap on the return button or key 262144 moves focus to the return button at once.
			if (BaseInput.isPointerAction(1,
					PoBattlingButton_return[0], PoBattlingButton_return[1],
					PoBattlingButton_return[2], PoBattlingButton_return[3])
					|| BaseInput
							.isSingleKeyPressed(262144))
			{
				PoBattle_idx = 1;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}
			else if (PoBattle_idx != 0)
			{
				if (BaseInput.isSingleKeyPressed(1))
				{
					if (PoBattle_idx == 0)
					{
						PoBattle_idx = 1;
					}
					else if (PoBattle_idx == 1)
					{
						PoBattle_idx = 0;
					}
					BaseInput.clearState();
				}
				else if (BaseInput
						.isSingleKeyPressed(2))
				{
					if (PoBattle_idx == 0)
					{
						PoBattle_idx = 1;
					}
					BaseInput.clearState();
				}
				else
				{
					if (BaseInput
							.isSingleKeyPressed(65536))
					{
						BaseInput.clearState();
						keyMiddlePressed = true;
					}
				}
			}
			// runItemList results: a value equal to the item count moves focus to the return
			// button. A value at or below -100 moves focus back to the list. A value at or above
			// 10000 selects the current row as if the middle key were pressed.
			int com_ret_list = ItemList.runItemList(PoBattleList, 3);
			if (ItemList.getItemNum(PoBattleList) != 0)
			{
				if (com_ret_list == ItemList.getItemNum(PoBattleList))
				{
					if (ItemList.getItemNum(PoBattleList) - 1 == ItemList
							.getItemNum(PoBattleList) - 1)
					{
						PoBattle_idx = 1;
					}
				}
				else if (com_ret_list <= -100)
				{
					PoBattle_idx = 0;
				}
				else if (com_ret_list >= 10000)
				{
					PoBattle_idx = 0;
					keyMiddlePressed = true;
				}
			}
			break;
		}
		// A button-select result of 2 counts as a confirm, the same as the middle key. The focus
		// then decides between 0 (start) and 1 (close).
		if (keyMiddlePressed || com_ret == 2)
		{
			switch (PoBattle_idx)
			{
			case 0:// 开始挑战
				return 0;
			case 1:// 关闭
				return 1;
			}
		}
		return -1;
	}

	static void drawPoBattlingMain()
	{
		boolean isWaitForQuery=BattleField.hurdleGuardsNames==null;
		UIHandler.drawComSecondUI((short) 3206);
		int box_x = PoBattlingpos[0], box_y = PoBattlingpos[1], box_w = PoBattlingpos[2], box_h = PoBattlingpos[3];

		UtilAPI.drawBox(5, box_x,
				UtilAPI.ComSecondUI_CONTENT_Y + 5,
				box_w, BattleField.title_panel);
		// 标题信息
		if(PointBattling==0){
			String champion_info = SentenceExtraction.getSentenceByTitle(83, "di_闯关级别", null) +
					BattleField.selHurdName + SentenceExtraction.getSentenceByTitle(104, "di_挑战中", null);
			int b_font_x = box_x + 5
					, b_font_y = UtilAPI.ComSecondUI_CONTENT_Y + 5
					+ ((title_panel) - 2*FontH) / 2
					, b_font_width = box_w - 15;
			UtilAPI.drawStokeTextRect(champion_info, b_font_x, b_font_y, b_font_x,
					UtilAPI.ComSecondUI_CONTENT_Y + 5
							+ (title_panel- 2*FontH)
							/ 2, b_font_width, title_panel, 0x7ef8c3, 0x0);
		}else if(PointBattling==1){
			String champion_info =SentenceExtraction.getSentenceByTitle(83, "di_闯关级别", null) +
					"\n"+BattleField.selHurdName + SentenceExtraction.getSentenceByTitle(105, "di_开始挑战", null);
			int b_font_x = box_x + 5
					, b_font_y = UtilAPI.ComSecondUI_CONTENT_Y + 5
					+ ((title_panel) - 2*FontH) / 2
					, b_font_width = box_w - 15;
			UtilAPI.drawStokeTextRect(champion_info, b_font_x, b_font_y, b_font_x,
					UtilAPI.ComSecondUI_CONTENT_Y + 5
							+ (title_panel - 2*FontH)
							/ 2, b_font_width, title_panel, 0x7ef8c3, 0x0);
		}
		if (ItemList.getItemNum(PoBattleList) <= 0)
		{
			UtilAPI.drawBox(5, box_x, box_y, box_w, box_h);
			UtilAPI.drawStokeText(
					isWaitForQuery ? SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null)
							: SentenceExtraction.getSentenceByTitle(5, "di_列表为空", null),
					box_x + 5, box_y
							+ 10, 0x7ef8c3, 0x0,
					0);
		}
		else
		{
			int scr_w = BaseUtil.getScreenW(), com_x = UtilAPI.ComSecondUI_X;
			UIHandler.drawDownLine();
			// 画滚动条
			ItemList.drawScroll(PoBattleList, box_x + box_w, box_y, box_h);
			// The row height is field 5 of the list position info shared over the items, minus 3
			// px of spacing. For example, 300 over 5 items gives 60 - 3 = 57.
			int item_h = (ItemList.getPosInfo(PoBattleList)[5] / ItemList
					.getItemNum(PoBattleList)) - 3;
			int picX = 5;
			int nameOffsetX = 5;
			short offY = ItemList.getPosInfo(PoBattleList)[4];
			int[] clip = BasePaint.getClip();
			// Rows are clipped to the list box. The previous clip is saved first and restored
			// after the loop.
			BasePaint.setClip(box_x, box_y - 3, box_w, box_h);
			for (int i = 0; i < ItemList.getItemNum(PoBattleList); i++)
			{
				int item_y = ItemList.getItemPos(PoBattleList, i);
				// Only rows that overlap the box after subtracting the scroll offset offY are
				// drawn.
				if ((item_y + item_h - offY) > 0
						&& (item_y - offY) <= box_h)
				{
					// 找出当前item行数
					boolean item_sel = ItemList.getSelectIdx(PoBattleList) == i
							&& PoBattle_idx == 0;
					// 找出当前item的y坐标
					int m_b_y = box_y + item_y;
					// 画出列表
					UtilAPI.drawBox(5, box_x, m_b_y - offY, box_w, item_h);
					short pngRes[] = { 3183, 3186, 3187, 3185, 3184 };
					int png_id = i % 5;
					int pH = BaseRes.getResHeight(pngRes[png_id], 0);
					int pW = BaseRes.getResWidth(pngRes[png_id], 0);
					short pngRe = pngRes[png_id];
					int dx = box_x + picX;
					int dy = box_y + item_y + (item_h - pH) / 2 - offY;
					BaseRes.drawPng(pngRe, dx, dy, 0);
					// 闯关数
					int hurdleIdx=getHurdleIdx(BattleField.selHurdId);
					int[] m_Idx = BattleField
							.getGuardIdx(BattleField.selHurdleGuardId);
					String title = i + 1 + ". " + hurdleGuardsNames[hurdleIdx][i];
					UtilAPI.drawString(title, dx + pW + nameOffsetX,
							box_y + item_y + (item_h - BasePaint.getFontHeight()) / 2
									- offY, 0, 0x7ef8c3);
					if (i < m_Idx[1])
					{
						String font_txt = SentenceExtraction.getSentenceByTitle(85, "di_已消灭", null);
						UtilAPI.drawString(
								font_txt,
								dx + pW + nameOffsetX
										+ BasePaint.getStringWidth(title),
								m_b_y
										+ (item_h - BasePaint.getFontHeight()) / 2
										- offY, 0, 0x7ef8c3);
					}
					else if (i == m_Idx[1])// 挑战中及下个可挑战
					{
						// hurdleState 3 marks the boundary row as currently being challenged; any
						// other state marks it as challengeable.
						String font_txt = (BattleField.hurdleState == 3) ? 
								"(" + SentenceExtraction.getSentenceByTitle(71, "di_正在挑战", null) + ")" : SentenceExtraction.getSentenceByTitle(86, "di_可挑战", null);
						UtilAPI.drawString(
								font_txt,
								dx + pW + nameOffsetX
										+ BasePaint.getStringWidth(title),
								m_b_y
										+ (item_h - BasePaint.getFontHeight()) / 2
										- offY, 0, bFontColor[colorWhite]);
					}
					else if (i > m_Idx[1])
					{
						String font_txt = SentenceExtraction.getSentenceByTitle(112, "di_不能挑战", null);
						UtilAPI.drawString(
								font_txt,
								dx + pW + nameOffsetX
										+ BasePaint.getStringWidth(title),
								m_b_y
										+ (item_h - BasePaint.getFontHeight()) / 2
										- offY, 0, bFontColor[colorWhite]);
					}
					if (item_sel)
					{
						UtilAPI.drawBox(3, box_x - 2, 
								box_y + item_y - 3 - offY, box_w + 4,
								item_h + 6);
					}
				}
			}
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		}
		// 返回按钮
		UtilAPI.drawButton(PoBattlingButton_return[0],
				PoBattlingButton_return[1], 8, PoBattlingButton_return[2], 2547,
				PoBattle_idx == 1);

	}

	public static void enterFight(long fightId, int fightType)
	{
		// When the macro resource count is 3, a version tip is shown and no fight is loaded.
		if (Properties
				.getMacrosResNum() == 3)
		{
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(20, "di_提示版本过低", null));
		}
		else
		{
			// The fight id and type are stored before the loading scene starts. Input is then
			// cleared so the key press does not carry into the new scene.
			SceneLoading.setFightId(fightId, fightType);

			valneRen.game.SceneLoading.init(1);
			BaseInput.clearState();
		}
	}
	/** 查看守卫消灭情况 */
	/** ////////////////////////////////////////////////////////////////////////////////////////////////// */
	/** 初始化守卫消灭情况控件位置 */
	static void initKillGuard()
	{
		// title_panel is shared with the main screen, which sets it to FontH * 3; here it becomes
		// one text line plus 5 px.
		title_panel = FontH + 5;
		int[] killReturnButton = {
				UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - BW - 5,
				UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BH, BW, BH };
		killButton_return = killReturnButton;
		int[] challengeButton = {
				UtilAPI.ComSecondUI_X + 5,
				UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BH, BW, BH };
		attackButton = challengeButton;
		// The switch button is placed at the right of the title row and vertically centred in it.
		int[] changeButton = {
				UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - BW - 5-5,
				UtilAPI.ComSecondUI_CONTENT_Y
						+ (title_panel + 5 - BH)
						/ 2, BW, BH };
		BattleField.changeButton = changeButton;
		// 位置信息
		// 初始化控件
		ItemList.destroy(KillList);
		int item_h = FontH * 3;
		short[] pos = {
				(short) (UtilAPI.ComSecondUI_X + 5),
				(short) (UtilAPI.ComSecondUI_CONTENT_Y + 5
						+ title_panel + FontH),
				(short) BOX_W,
				(short) (BOX_H - (title_panel + 5 + FontH + 5)) };
		// There is one row per detail entry (detatilLength), and each row is three font lines
		// tall.
		if (ItemList.newItemList(KillList, pos) == 0)
		{
			int num = detatilLength;
			for (int i = 0; i < num; i++)
			{
				ItemList.addItem(KillList, item_h);
			}
		}
		// Focus starts on the attack button. Index meanings: 0 confirm, 1 attack, 2 list, 3
		// switch.
		KillGuard_idx = 1;
	}

	/** 消灭情况主控件 */
	static int runKillGuard()
	{
		boolean keyMiddlePressed = false;
		int com_ret = UtilAPI.runButtonSelect();
		ItemList.getSelectIdx(KillList);
		switch (com_ret)
		{
		case 0:
			// 确定
			if (BaseInput.isPointerAction(1,
					killButton_return[0], killButton_return[1],
					killButton_return[2], killButton_return[3])
					|| BaseInput
							.isSingleKeyPressed(262144))
			{
				KillGuard_idx = 0;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}
			// 进攻
			else if (BaseInput
					.isPointerAction(1,
							attackButton[0], attackButton[1], attackButton[2],
							attackButton[3])
					|| BaseInput.isSingleKeyPressed(131072))
			{
				KillGuard_idx = 1;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}
			else if (BaseInput.isPointerAction(1,
					changeButton[0], changeButton[1], changeButton[2],
					changeButton[3]))
			{
				KillGuard_idx = 3;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}
			else if (KillGuard_idx != 2)
			{
				// Key 1 moves focus from 1 to 2, and from 0 to 1. From 3 it does nothing, so 3 is
				// reached only by tapping the switch button.
				if (BaseInput.isSingleKeyPressed(1))
				{
					if (KillGuard_idx == 1)
					{
						KillGuard_idx = 2;
					}
					else if (KillGuard_idx != 3)
					{
						KillGuard_idx++;
					}
					BaseInput.clearState();
				}
				else if (BaseInput
						.isSingleKeyPressed(2))
				{
					// Key 2 moves focus from 3 to 2, and otherwise down one step, stopping at 0.
					if (KillGuard_idx == 3)
					{
						KillGuard_idx = 2;
					}
					else if (KillGuard_idx != 0)
					{
						KillGuard_idx--;
					}
					BaseInput.clearState();
				}
				else
				{
					if (BaseInput
							.isSingleKeyPressed(65536))
					{
						BaseInput.clearState();
						keyMiddlePressed = true;
					}
				}
			}
			int com_ret_list = ItemList.runItemList(KillList, 3);
			if (ItemList.getItemNum(KillList) != 0)
			{
				if (com_ret_list == ItemList.getItemNum(KillList))
				{
					if (ItemList.getItemNum(KillList) - 1 == ItemList
							.getItemNum(KillList) - 1)
					{
						KillGuard_idx = 1;
					}
				}
				else if (com_ret_list <= -100)
				{
					KillGuard_idx = 2;
				}
				else if (com_ret_list >= 10000)
				{
					// Selecting a list row confirms with focus on the list and clears input so the
					// press is not handled twice.
					KillGuard_idx = 2;
					BaseInput.clearState();
					keyMiddlePressed = true;
				}
			}
			break;
		}
		if (keyMiddlePressed || com_ret == 2)
		{
			// The return value is the focused index, so callers read 0 confirm, 1 attack, 2 list
			// and 3 switch.
			switch (KillGuard_idx)
			{
			case 0:// 确定
				return 0;
			case 3:// 切换
				return 3;
			case 1:// 进攻
				return 1;
			case 2:// 列表
				return 2;
			}
		}
		return -1;
	}
}
