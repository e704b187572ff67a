package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.extAPI.ExtAPI;
import valneRen.data.SentenceExtraction;
import valneRen.data.Soldier;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.InfoPanel;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;

public class MessageManage {
	static final int FONT_H = BasePaint.getFontHeight();
	static final int BH = UtilAPI.getButtonHeight(8);
	static int BOX_W;
	static int BOX1_H;
	static int BW;
	static final short[][] OwnEnemyLossTabs;
	static final short[][] EnemyLossTabs;

//	被俘将领
	static String[] fight_becaptiveinfos;

	static String[][] fightRecord_beCaptiveInfos;

	static short[][] fight_deadsoldiers;
	static short[][] fight_hurtsoldiers;
	public static short[] loseSoldierType;

	static short[][][] fightRecord_hurtSoldiers;
	static int[] fightRecord_deadSoldierNums;
	static short[][][] fightRecord_deadSoldiers;
	static int choosedMesIdx;

	public static short[] SecondContPos;

	// ------------------------------战斗失败
	static byte battlelose_mainidx;
	static byte battlelose_labelidx;
	static void initBattleLose() {
		int h = BaseRes.getResHeight(1876, 0);
		// The content area sits below the tab strip (resource 1876 height), with a 5 px margin.
		// BOX1_H then leaves room for the button row.
		SecondContPos = new short[] { (short) (UtilAPI.ComSecondUI_X + 5), (short) (UtilAPI.ComSecondUI_CONTENT_Y + h + 5),
		(short) (UtilAPI.ComSecondUI_W - 15), (short) (UtilAPI.ComSecondUI_CONTENT_H - h - 10) };
		BOX1_H = SecondContPos[3] - BH - 5;

		final String[] cmd = { "enemylose_return" };
		// 标签页
		int mainX = UtilAPI.ComSecondUI_X;
		int mainY = UtilAPI.ComSecondUI_CONTENT_Y;
		LablePanel.destory("enemylose");
		LablePanel.newLablePanel("enemylose", new short[] { (short) mainX, (short) mainY, (short) UtilAPI.ComSecondUI_W,
				(short) UtilAPI.ComSecondUI_CONTENT_H });
		// There are exactly two tabs, which matches the 0..1 range checked in setBattleLoseLabel.
		for (int i = 0; i < 2; i++) {
			LablePanel.addTab("enemylose", OwnEnemyLossTabs[i], null);
		}
		// 按钮
		CommandList.destroy("enemylose", true);
		Command.newCmd(cmd[0], 8, 2547, 2547, "返回", BW);
		// The return button is added only when a new group is created (0); otherwise the existing
		// group is kept.
		if (CommandList.newCmdGroup("enemylose") == 0) {
			int y = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - BH - 5;
			CommandList.addGroupCmd("enemylose", cmd[0], UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW, y);
		}

		battlelose_mainidx = 0;
		battlelose_labelidx = -1;
	}
	public static void setBattleLoseLabel(int idx) {
		if (idx < 0 || idx > 1) { return; }
		// Resetting to -1 forces runBattleLose to treat the next frame as a tab change and rebuild
		// that tab's content.
		battlelose_labelidx = -1;
		LablePanel.setSelectIdx("enemylose", idx);
	}
	/**
	 * Returns 0 only once the button-select step reports 2 while focus is on the command row
	 * (battlelose_mainidx == 1); otherwise -1 keeps the screen running. result is set but never
	 * changes the return value on its own.
	 */
	static int runBattleLose() {
		int runButtonSelect = UtilAPI.runButtonSelect();
		int result = 0;
		if (runButtonSelect == 0) {
			// battlelose_labelidx starts at -1, so the first frame always differs from the panel's
			// index and builds the selected tab's content before anything tries to run it.
			byte oldidx = battlelose_labelidx;
			LablePanel.run("enemylose", 3);
			battlelose_labelidx = (byte) LablePanel.getSelectIdx("enemylose");
			// Key 1 while the first command has focus hands focus back from the command row to the
			// tab content.
			if (battlelose_mainidx == 1 && CommandList.getSelectIdx("enemylose") == 0
					&& (BaseInput.isSingleKeyPressed(1)
							|| BaseInput.isSteadyKeyPressed(1))) {
				battlelose_mainidx = 0;
				BaseInput.clearState();
			}
			// Key 262144 moves focus straight to the last command (the return button) and skips
			// this frame's list and tab handling.
			if (BaseInput.isSingleKeyPressed(262144)) {
				battlelose_mainidx = 1;
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx("enemylose", CommandList.getCmdNum("enemylose") - 1);
				BaseInput.clearState();
				return -1;
			}

			// Commands are matched by their last character; "2" closes the screen with result 1
			// and "1" moves focus to the command row.
			String cmd = CommandList.run("enemylose", (battlelose_mainidx == 1) ? 3 : 2);
			if (cmd.endsWith("2")) {// 返回按钮
				BaseInput.clearState();
				result = 1;
			} else if (cmd.endsWith("1")) {
				battlelose_mainidx = 1;
				BaseInput.clearState();
				return -1;
			}
			// When the tab changed this frame, only the new tab's init runs; its run method waits
			// until the next frame so it never sees a list that has not been built yet.
			byte newidx = battlelose_labelidx;
			if (oldidx == newidx) {
				int idx = -1;
				if (newidx == 0) {
					idx = runBattleLoseTabGeneral();
				} else if (newidx == 1) {
					idx = runBattleLoseTabSoldier();
				}
				if (idx >= 0) {
					battlelose_mainidx = (byte) idx;
				}
			} else {
				if (newidx == 0) {
					initBattleLoseTabGeneral();
				} else if (newidx == 1) {
					initBattleLoseTabSoldier();
				}
			}
		}
		if ((runButtonSelect != 2 && result == 0) || battlelose_mainidx != 1) {
			return -1;
		} else
			return 0;
	}
	static void drawBattleLose() {
		UtilAPI.drawBox(6, UtilAPI.ComSecondUI_X + 1, UtilAPI.ComSecondUI_Y, UtilAPI.ComSecondUI_W - 2, 60);
		UtilAPI.drawButton(UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y, 9, UtilAPI.ComSecondUI_W, 3132, false);
		LablePanel.draw("enemylose");
		byte idx = battlelose_labelidx;
		if (idx == 0) {
			drawBattleLoseTabGeneral();
		} else if (idx == 1) {
			drawBattleLoseTabSoldier();
		}
		CommandList.draw("enemylose", battlelose_mainidx == 1, true);
	}
	// 被俘将领列表
	public static void initBattleLoseTabGeneral() {
		ItemList.destroy("battleloseGene");
		short[] rect = { SecondContPos[0], SecondContPos[1], SecondContPos[2], (short) BOX1_H };
		if (ItemList.newItemList("battleloseGene", rect) == 0) {
			int itemW = 60;
			if (GetIsReqArenaMsg()) {
				if (fight_becaptiveinfos != null)
					for (int i = 0; i < fight_becaptiveinfos.length; i++)
						ItemList.addItem("battleloseGene", itemW);
			} else {
				if (fightRecord_beCaptiveInfos != null && fightRecord_beCaptiveInfos[choosedMesIdx] != null)
					for (int i = 0; i < fightRecord_beCaptiveInfos[choosedMesIdx].length; i++)
						ItemList.addItem("battleloseGene", itemW);
			}
		}
	}
	public static int runBattleLoseTabGeneral() {
		int select = ItemList.runItemList("battleloseGene", (battlelose_mainidx == 0) ? 3 : 2);
		// 无被俘将领
		if (ItemList.getItemNum("battleloseGene") <= 0 && battlelose_mainidx == 0) {
			return 1;
		}
		// A select equal to the item count means the cursor moved past the last item, so focus
		// passes to the command row.
		if (select == ItemList.getItemNum("battleloseGene") && battlelose_mainidx == 0) {
			battlelose_mainidx = 1;
			BaseInput.clearState();
			return 1;
		} else if (select <= -100) {
			battlelose_mainidx = 0;
			BaseInput.clearState();
			return 0;
		} else if (select >= 10000) {
			battlelose_mainidx = 0;
			BaseInput.clearState();
			return 0;
		}
		return -1;
	}
	public static void drawBattleLoseTabGeneral() {
		int x = ItemList.getPosInfo("battleloseGene")[0];
		int y = ItemList.getPosInfo("battleloseGene")[1];
		int w = ItemList.getPosInfo("battleloseGene")[2];
		int h = ItemList.getPosInfo("battleloseGene")[3];
		int txtX = x + 5;
		if (ItemList.getItemNum("battleloseGene") <= 0) {// 无被俘将领
			UtilAPI.drawBox(5, x, y, w, h);
			UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(1664, "di_无被俘将领", null), txtX, y + 10, 0x7EF8C3, 0, 0);
		} else {
			ItemList.drawScroll("battleloseGene", x + w, y, h);
			// Row height is the total content height split evenly over the items, minus 3 px of
			// spacing. The item count is already known to be positive here, so the division is
			// safe.
			int DH = ItemList.getPosInfo("battleloseGene")[5] / ItemList.getItemNum("battleloseGene") - 3;// 底格高度
			short curPos = ItemList.getPosInfo("battleloseGene")[4];// 当前滚动坐标
			int[] clip = BasePaint.getClip();
			BasePaint.setClip(x, y - 3, w, h);
			for (int i = 0; i < ItemList.getItemNum("battleloseGene"); i++) {
				int pos = ItemList.getItemPos("battleloseGene", i) + DH;
				// Skips items that are fully above the scroll offset or start below the visible
				// height.
				if (pos - curPos <= 0 || ItemList.getItemPos("battleloseGene", i) - curPos > h)
					continue;

				boolean hasFocus = (ItemList.getSelectIdx("battleloseGene") == i) && battlelose_mainidx == 0;
				pos += y - DH;
				UtilAPI.drawBox(5, x, pos - curPos, w, DH);

				pos = y - curPos + ItemList.getItemPos("battleloseGene", i);
				// Entries come from the arena arrays or the record arrays depending on
				// GetIsReqArenaMsg(); the same source must be used here as in
				// initBattleLoseTabGeneral, or the index can go out of range.
				String v = GetIsReqArenaMsg() ? fight_becaptiveinfos[i] : fightRecord_beCaptiveInfos[choosedMesIdx][i];
				String[] tmp = ExtAPI.split(v, "\n");
				int seg = tmp.length;
				// At most three lines of each captive entry are shown: the first in grey, the rest
				// in green, 20 px apart.
				if (seg > 3)
					seg = 3;
				UtilAPI.drawString(tmp[0], txtX, pos, 0, 0xCCCCCC);
				for (int k = 1; k < seg; k++) {
					UtilAPI.drawString(tmp[k], txtX, pos + k * 20, 0, 0x32C859);
				}

				if (hasFocus) {
					pos -= 3;
					UtilAPI.drawBox(3, x - 2, pos, w + 4, DH + 6);
				}
			}
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);

			UIHandler.drawDownLine();
		}
	}
	// 士兵信息
	public static void initBattleLoseTabSoldier() {
		InfoPanel.destroy("battle");
		short[] rect = { SecondContPos[0], (short) (SecondContPos[1] + 5), SecondContPos[2],
						 (short) (BOX1_H - 10) };
		InfoPanel.newInfoPanel("battle", rect);
		short[][] ownKill = null;
		short[][] ownHurt = null;
		if (GetIsReqArenaMsg()) {
			ownKill = fight_deadsoldiers;
			ownHurt = fight_hurtsoldiers;
		} else {
			// The null test is on fightRecord_deadSoldierNums, but fightRecord_deadSoldiers is the
			// array that gets indexed; both are expected to be set together.
			if (fightRecord_deadSoldierNums != null && fightRecord_deadSoldiers[choosedMesIdx] != null)
				ownKill = fightRecord_deadSoldiers[choosedMesIdx];
			if(fightRecord_hurtSoldiers!=null&&fightRecord_hurtSoldiers[choosedMesIdx]!=null)
				ownHurt=fightRecord_hurtSoldiers[choosedMesIdx];
		}

		int itemNum = 0;
		if( ownKill != null){
			itemNum = ownKill.length;
		}
		// Counts each hurt type that has no dead entry, so a type that both died and was hurt
		// takes one row. For example, dead types {3,5} and hurt types {5,7} give 3 rows.
		if(ownHurt != null){
			int allKill = itemNum;
			for (int ownHurtIndex = 0; ownHurtIndex < ownHurt.length; ownHurtIndex++) {
				boolean isRepeat = true;
				for (int ownKillIndex = 0; ownKillIndex < itemNum; ownKillIndex++) {
					if (ownHurt[ownHurtIndex][0] == ownKill[ownKillIndex][0]) {
						isRepeat = false;
						break;
					}
				}
				if (isRepeat) {//如果不跟死亡的有数据时
					allKill ++;  
				}
			}
			itemNum = allKill;
		}

		// Layout: dead types first in their own order, then hurt-only types. Both passes must use
		// the same duplicate test, or the array is under-filled (trailing zeros) or overruns.
		loseSoldierType = new short[itemNum];
		int killlength = 0;
		if(ownKill != null){
			killlength = ownKill.length;
			for ( int killIndex = 0; killIndex < killlength; killIndex++) {
				loseSoldierType[killIndex] = ownKill[killIndex][0];
			}
		}
		if(ownHurt != null){
			int killLoopIndex = killlength;
			for (int ownHurtIndex = 0; ownHurtIndex < ownHurt.length; ownHurtIndex++) {
				boolean isRepeat = true;
				for (int ownKillIndex = 0; ownKillIndex < killlength; ownKillIndex++) {
					if (ownHurt[ownHurtIndex][0] == ownKill[ownKillIndex][0]) {
						isRepeat = false;
						break;
					}
				}
				if (isRepeat) {//如果不跟死亡的有数据时
					loseSoldierType[killLoopIndex] = ownHurt[ownHurtIndex][0];
					killLoopIndex++;
				}
			}
		}
		

		// One font row for the header plus one per type, so 4 types make the panel 5 * FONT_H
		// tall.
		int h = (int) (FONT_H * (loseSoldierType.length + 1));
		InfoPanel.setSize("battle", BOX_W - 10, h);
	}
	public static int runBattleLoseTabSoldier() {
		int idx = InfoPanel.run("battle", (battlelose_mainidx == 0) ? 3 : 2);
		// The tab returns 1, after clearing input, when the panel reports 2, or when focus is on
		// the content and the scroll value at index 3 has reached its limit at index 7.
		if (idx != 2 && (InfoPanel.getPosInfo("battle")[3] < InfoPanel.getPosInfo("battle")[7] || battlelose_mainidx != 0))
			return -1;
		else {
			BaseInput.clearState();
			return 1;
		}
	}
	public static void drawBattleLoseTabSoldier() {
		UtilAPI.drawBox(5, SecondContPos[0], SecondContPos[1], SecondContPos[2]+5, BOX1_H);
		int x = SecondContPos[0] + 5;
		int y = SecondContPos[1] + 5;
		// loseSoldierType is built by initBattleLoseTabSoldier, so that init must run before this
		// draw; runBattleLose makes sure of this through the tab-change branch.
		if (loseSoldierType.length > 0) {
			short[][] ownKill = null;
			short[][] ownHurt = null;
			if (GetIsReqArenaMsg()) {
				ownKill = fight_deadsoldiers;
				ownHurt = fight_hurtsoldiers;
			} else {
				if (fightRecord_deadSoldierNums != null && fightRecord_deadSoldiers[choosedMesIdx] != null) {
					ownKill = fightRecord_deadSoldiers[choosedMesIdx];
				}
				if(fightRecord_hurtSoldiers != null && fightRecord_hurtSoldiers[choosedMesIdx] != null){
					ownHurt = fightRecord_hurtSoldiers[choosedMesIdx];
				}
			}		
			
			InfoPanel.drawScroll("battle", SecondContPos[0] + SecondContPos[2] - 5, y, BOX1_H - 10);
			// Content scrolls by moving the starting y up by the scroll offset; rows outside the
			// clip are skipped.
			y -= InfoPanel.getPosInfo("battle")[5];
			int txtX = x + SecondContPos[2] / 3;
			int totalX = x + SecondContPos[2] * 2 / 3;
			int[] clip = BasePaint.getClip();
			BasePaint.setClip(SecondContPos[0], SecondContPos[1] + 5, SecondContPos[2], BOX1_H - 10);
			// 兵种
			if (y + FONT_H > SecondContPos[1] + 5) {
				UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(843, "di_兵种", null), x + 15, y, 0,
						0x339999);
				// 阵亡
				UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1665, "di_阵亡", null), txtX, y, 0,
						0x339999);
				//伤兵
				UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(945, "di_伤兵", null), totalX, y, 0,
						0x339999);
			}

			y += FONT_H;
			for (int row = 0; row < loseSoldierType.length; row++) {
				// The skip test uses only y, which does not depend on row; the draw calls below
				// add FONT_H * row on their own.
				if (y + FONT_H <= SecondContPos[1] + 5 || y >= SecondContPos[1] + 5 + BOX1_H)
					continue;
				UtilAPI.drawString((row + 1) + "." + Soldier.getName(loseSoldierType[row]), x, y + (FONT_H * row), 0,
						0x7EF8C3);
				boolean canNotDead = true;
				if (ownKill != null) {
					for (int col = 0; col < ownKill.length; col++) {
						if (loseSoldierType[row] == ownKill[col][0]) {
							UtilAPI.drawString("" + ownKill[col][1], txtX, y + (FONT_H * row), 0,
									0x7EF8C3);
							canNotDead = false;
							break;
						}
					}
				}
				// A type with no dead or hurt entry shows "0" in that column.
				if (canNotDead)
					UtilAPI.drawString("0", txtX, y + (FONT_H * row), 0, 0x7EF8C3);

				boolean canNotHurt = true;
				if (ownHurt != null) {
					for (int col = 0; col < ownHurt.length; col++) {
						if (loseSoldierType[row] == ownHurt[col][0]) {
							UtilAPI.drawString("" + ownHurt[col][1], totalX, y + (FONT_H * row), 0,
									0x7EF8C3);
							canNotHurt = false;
							break;
						}
					}
				}
				if (canNotHurt)
					UtilAPI.drawString("0", totalX, y + (FONT_H * row), 0, 0x7EF8C3);

			}
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		} else {
			UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(1666, "di_我军无伤兵", null), x + 5, y + 10, 0x7EF8C3,
					0, 0);
		}
	}

	//--------------------------------战攻胜利
	static void initBattleEneLose() {
		int h = BaseRes.getResHeight(1876, 0);
		SecondContPos = new short[] { (short) (UtilAPI.ComSecondUI_X + 5), (short) (UtilAPI.ComSecondUI_CONTENT_Y + h + 5),
		(short) (UtilAPI.ComSecondUI_W - 15), (short) (UtilAPI.ComSecondUI_CONTENT_H - h - 10) };
		BOX1_H = SecondContPos[3] - BH - 5;

		final String[] cmd = { "enemyEnelose_return" };
		// 标签页
		int mainX = UtilAPI.ComSecondUI_X;
		int mainY = UtilAPI.ComSecondUI_CONTENT_Y;
		LablePanel.destory("enemyEnelose");
		LablePanel.newLablePanel("enemyEnelose", new short[] { (short) mainX, (short) mainY, (short) UtilAPI.ComSecondUI_W,
				(short) UtilAPI.ComSecondUI_CONTENT_H });
		for (int i = 0; i < 2; i++) {
			LablePanel.addTab("enemyEnelose", EnemyLossTabs[i], null);
		}
		// 按钮
		CommandList.destroy("enemyEnelose", true);
		Command.newCmd(cmd[0], 8, 2547, 2547, "返回", BW);
		if (CommandList.newCmdGroup("enemyEnelose") == 0) {
			int y = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - BH - 5;
			CommandList.addGroupCmd("enemyEnelose", cmd[0], UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW, y);
		}

		battleEnemy_mainidx = 0;
		battleEnemy_labelidx = -1;
	}
	public static int battleEnemy_mainidx;
	public static int battleEnemy_labelidx;
	public static void setBattleEneLoseLabel(int idx) {
		// Only tab indexes 0 and 1 exist; anything else is ignored.
		if (idx < 0 || idx > 1) { return; }
		battleEnemy_labelidx = -1;
		LablePanel.setSelectIdx("enemyEnelose", idx);
	}

}
