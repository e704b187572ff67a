package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.extAPI.ExtAPI;

import valneRen.PageMain;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.data.Soldier;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.InfoPanel;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;

public class MessageManage {
	static byte secondUIMainIdx; // 焦点在0-内容;1-按钮
	static byte mailStatus; // 0-邮件详细;1-发件人列表;2-交互
	static byte chooseMesType; // 消息类型(32、33)
	final static int FONT_H = BasePaint.getFontHeight();
	final static int BH = UtilAPI.getButtonHeight(8);
	static int BOX_W; // 内容宽
	static int BOX1_H; // 内容高
	static String[][] contents;
	static String[][] acterNames;
	public static short[] SecondContPos; // 二级ui内容数据
	static int BW;
	static int choosedMesIdx; // 选中的消息序号
	public static String[] mailer_names; // 发件人
	public static int battleEnemy_mainidx; // 0-队列;1-按钮
	// **战况
	public static int battleEnemy_labelidx; // 0-综合;1-部队
	static long chooseMesId; // 选择一封邮件的ID
	// 战报详细(敌俘获、敌部队损失)
	static String[][] fightRecord_captiveInfos; // 各场战斗俘获详细说明[战斗idx][俘获敌idx]
	static String[] fight_captiveinfos;
	static short[][] fight_killSoldiers;
	static short[][][] fightRecord_killSoldiers; // 各场战斗敌部队损失[战斗idx][兵idx][0兵种;1损失]

	static int runBattleEneLose() {
		int tmp_selectidx = -1;
		boolean cmdConfirmed = false;
		int cmdkeyret = UtilAPI.runButtonSelect();
		if (cmdkeyret == 0) {
			tmp_selectidx = battleEnemy_labelidx;
			LablePanel.run("enemyEnelose", 3);
			battleEnemy_labelidx = (byte) LablePanel.getSelectIdx("enemyEnelose");
			if (battleEnemy_mainidx == 1 && CommandList.getSelectIdx("enemyEnelose") == 0) {
				if (BaseInput.isSingleKeyPressed(1) || BaseInput.isSteadyKeyPressed(1)) {
					battleEnemy_mainidx = 0;
					BaseInput.clearState();
				}
			}
			// This key jumps straight to the last command, which the caller treats as leaving the
			// screen.
			if (BaseInput.isSingleKeyPressed(262144)) {
				UtilAPI.initButtonSelect();
				battleEnemy_mainidx = 1;
				CommandList.setSelectIdx("enemyEnelose", CommandList.getCmdNum("enemyEnelose") - 1);
				BaseInput.clearState();
				return -1;
			}
			// Command keys are taken in mode 3 only while the buttons hold focus; otherwise mode 2
			// is used.
			String ret = CommandList.run("enemyEnelose", battleEnemy_mainidx == 1 ? 3 : 2);
			// The command result ends in "2" on confirm and "1" when focus should move back to the
			// buttons.
			if (ret.endsWith("2")) {
				cmdConfirmed = true;
				BaseInput.clearState();
			} else if (ret.endsWith("1")) {
				battleEnemy_mainidx = 1;
				BaseInput.clearState();
				return -1;
			}
			// The tab content runs only if the label tab stayed the same this frame; after a tab
			// switch the new tab is rebuilt first, so it never runs on stale lists.
			if (tmp_selectidx == battleEnemy_labelidx) {
				int cmdretidx = -1;
				if (battleEnemy_labelidx == 0) {
					cmdretidx = runBattleEnemyTabGeneral();
				} else if (battleEnemy_labelidx == 1) {
					cmdretidx = runBattleEnemyTabSoldier();
				}
				if (cmdretidx >= 0) {
					battleEnemy_mainidx = (byte) cmdretidx;
				}
			} else {
				if (battleEnemy_labelidx == 0) {
					initBattleEnemyTabGeneral();
				} else if (battleEnemy_labelidx == 1) {
					initBattleEnemyTabSoldier();
				}
			}
		}
		// Returns 0 only after a confirm while the buttons hold focus; every other path keeps the
		// screen open with -1.
		if (!(cmdkeyret == 2 || cmdConfirmed)) {
			return -1;
		}
		if (battleEnemy_mainidx != 1) {
			return -1;
		}
		return 0;
	}

	static void drawBattleEneLose() {
		UtilAPI.drawBox(6, UtilAPI.ComSecondUI_X + 1, UtilAPI.ComSecondUI_Y, UtilAPI.ComSecondUI_W - 2, 60);
		UtilAPI.drawButton(UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y, 9, UtilAPI.ComSecondUI_W, 3107, false);
		LablePanel.draw("enemyEnelose");
		CommandList.draw("enemyEnelose", battleEnemy_mainidx == 1, true);
		if (battleEnemy_labelidx == 0) {
			drawBattleEnemyTabGeneral();
		} else if (battleEnemy_labelidx == 1) {
			drawBattleEnemyTabSoldier();
		}
	}

	public static void initBattleEnemyTabGeneral() {
		ItemList.destroy("battleEneGene");
		short[] tmppos = new short[4];
		tmppos[0] = SecondContPos[0];
		tmppos[1] = SecondContPos[1];
		tmppos[2] = SecondContPos[2];
		// The list height comes from BOX1_H, so initMesDetail must have set it before this runs.
		tmppos[3] = (short) (BOX1_H);
		int tmpret = ItemList.newItemList("battleEneGene", tmppos);
		if (tmpret == 0) {
			int size = 0;
			if (GetIsReqArenaMsg()) {
				if (fight_captiveinfos != null) {
					size = fight_captiveinfos.length;
				}
			} else {
				if (fightRecord_captiveInfos != null && fightRecord_captiveInfos[choosedMesIdx] != null) {
					size = fightRecord_captiveInfos[choosedMesIdx].length;
				}
			}
			for (int i = 0; i < size; i++) {
				ItemList.addItem("battleEneGene", 60);
			}
		}
	}

	public static int runBattleEnemyTabGeneral() {
		int cmdkeyret = -1;
		int key1 = 3;
		if (battleEnemy_mainidx != 0)
			key1 = 2;
		cmdkeyret = ItemList.runItemList("battleEneGene", key1);
		// An empty list cannot hold focus, so it is handed to the buttons at once.
		if (ItemList.getItemNum("battleEneGene") <= 0 && battleEnemy_mainidx == 0) {
			return 1;// 焦点移到按钮
		}
		// Focus moves to the buttons only when the list returns an index equal to the item count,
		// one past the last row, while focus is still on the list.
		if (!(cmdkeyret == -1)
				&& (cmdkeyret == ItemList.getItemNum("battleEneGene") && battleEnemy_mainidx == 0)) {
			battleEnemy_mainidx = 1;
			BaseInput.clearState();
			return 1;// 焦点移到按钮
		}
		// Values of -100 or below and of 10000 or above both hand focus back to the list.
		if (cmdkeyret <= -100) {
			battleEnemy_mainidx = 0;
			BaseInput.clearState();
			return 0;// 焦点回到列表
		}
		if (cmdkeyret >= 10000) {
			battleEnemy_mainidx = 0;
			BaseInput.clearState();
			return 0;
		}

		return -1;
	}

	public static void drawBattleEnemyTabGeneral() {
		short listx = ItemList.getPosInfo("battleEneGene")[0];
		short listy = ItemList.getPosInfo("battleEneGene")[1];
		short listw = ItemList.getPosInfo("battleEneGene")[2];
		short listh = ItemList.getPosInfo("battleEneGene")[3];
		int bx = listx;
		int by = listy;

		if (ItemList.getItemNum("battleEneGene") <= 0) {
			UtilAPI.drawBox(5, bx, by, listw + 5, listh);
			UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(1667, "di_没有俘虏", (String[][]) null), bx + 5, by + 10,
					8321219, 0, 0);
		} else {
			ItemList.drawScroll("battleEneGene", listx + listw, listy, listh);

			// Row height is the list's total content height split evenly across items, minus a
			// 3-pixel gap; e.g. 180 over 3 items gives 57. Only reached when the item count is
			// above zero, so the division cannot be by zero.
			int itemh = ItemList.getPosInfo("battleEneGene")[5] / ItemList.getItemNum("battleEneGene") - 3;
			short listysc = ItemList.getPosInfo("battleEneGene")[4];// scroll top

			int[] oldclip = BasePaint.getClip();
			BasePaint.setClip(bx, by - 3, listw, listh);
			for (int i = 0; i < ItemList.getItemNum("battleEneGene"); i++) {
				int itempos = ItemList.getItemPos("battleEneGene", i);

				// Skip rows lying wholly above the scroll offset or starting below the visible
				// height; the clip set above trims rows that are only partly visible.
				if (itempos + itemh - listysc <= 0) {
					continue;
				}
				if (itempos - listysc > listh) {
					continue;
				}
				int ishighlight = (ItemList.getSelectIdx("battleEneGene") == i && battleEnemy_mainidx == 0) ? 1 : 0;// info是否高亮
				by = listy + itempos;
				UtilAPI.drawBox(5, bx, by - listysc, listw, itemh);

				int tx = bx+5;
				int ty = listy - listysc + itempos;
				// The row index i indexes the same array whose length set the item count in
				// initBattleEnemyTabGeneral, so the two sources must stay in step with
				// GetIsReqArenaMsg.
				String info = GetIsReqArenaMsg() ? fight_captiveinfos[i] : fightRecord_captiveInfos[choosedMesIdx][i];
				String[] strings = ExtAPI.split(info, "\n");
				int len = strings.length;
				// At most three lines of each captive entry are drawn, so longer text is cut to
				// fit the fixed row height of 60.
				if (len > 3) {
					len = 3;
				}
				UtilAPI.drawString(strings[0], tx,  ty, 0, 0xcccccc);
				for (int j = 1; j <len; j++) {
					int _h = 20;
					UtilAPI.drawString(strings[j], tx,  ty+_h*j, 0, 0x32c859);
				}
				if (ishighlight != 0) {
					by -= 3;
					UtilAPI.drawBox(3, bx - 2, by - listysc, listw + 4, itemh + 6);
				}
			}
			// The caller's clip is put back so later drawing is not confined to the list area.
			BasePaint.setClip(oldclip[0],oldclip[1],oldclip[2],oldclip[3]);
			UIHandler.drawDownLine();
		}
	}

	public static void initBattleEnemyTabSoldier() {
		InfoPanel.destroy("battle");
		short[] infopos = new short[4];
		infopos[0] = SecondContPos[0];
		infopos[1] = (short) (SecondContPos[1] + 5);
		infopos[2] = SecondContPos[2];
		infopos[3] = (short) (BOX1_H - 10);
		InfoPanel.newInfoPanel("battle", infopos);

		// 部队损失
		int tmph = 0;
		if (GetIsReqArenaMsg()) {
			if (fight_killSoldiers != null)
				tmph = fight_killSoldiers.length * FONT_H;
		} else {
			if (fightRecord_killSoldiers != null && fightRecord_killSoldiers[choosedMesIdx] != null)
				tmph = fightRecord_killSoldiers[choosedMesIdx].length * FONT_H;
		}
		InfoPanel.setSize("battle", BOX_W - 10, tmph);
	}

	public static int runBattleEnemyTabSoldier() {
		int cmdkeyret = InfoPanel.run("battle", battleEnemy_mainidx == 0 ? 3 : 2);
		// Focus passes to the buttons on confirm, or when the visible height is at least the
		// content height, meaning nothing is left to scroll.
		if (cmdkeyret == 2 || ((InfoPanel.getPosInfo("battle")[3] >= InfoPanel.getPosInfo("battle")[7])
				&& battleEnemy_mainidx == 0)) {
			BaseInput.clearState();
			return 1;
		}
		return -1;
	}

	public static void drawBattleEnemyTabSoldier() {
		int bX = SecondContPos[0];
		int bY = SecondContPos[1];
		// 背景
		UtilAPI.drawBox(5, bX, bY, SecondContPos[2] + 5, BOX1_H);

		int mX = SecondContPos[0] + 5;
		int mY = SecondContPos[1] + 5;
		short[][] killsoldiers = null;
		if (GetIsReqArenaMsg()) {
			killsoldiers = fight_killSoldiers;
		} else {
			if (fightRecord_killSoldiers != null && fightRecord_killSoldiers[choosedMesIdx] != null)
				killsoldiers = fightRecord_killSoldiers[choosedMesIdx];
		}
		if (killsoldiers != null) {
			InfoPanel.drawScroll("battle", SecondContPos[0] + SecondContPos[2] - 5, mY, BOX1_H - 10);

			int infoy = mY - InfoPanel.getPosInfo("battle")[5];
			int bingzhongx = mX;
			// The loss count column starts one third of the way across the content width.
			int liangx = SecondContPos[2] / 3 + bingzhongx;
			int[] oldclip = BasePaint.getClip();
			BasePaint.setClip(SecondContPos[0], SecondContPos[1] + 5, SecondContPos[2], BOX1_H - 10);
			for (int i = 0; i < killsoldiers.length; i++) {
				// infoy1 is the bottom edge of row i; rows fully outside the panel are skipped
				// before drawing.
				int infoy1 = infoy + i * FONT_H + FONT_H;
				if (infoy1 <= mY || infoy1 - FONT_H >= mY + BOX1_H)
					continue;
				// Rows are numbered from 1; column 0 holds the soldier type and column 1 the loss
				// count.
				String bz = i + 1 + "." + Soldier.getName(killsoldiers[i][0]);
				UtilAPI.drawString(bz, bingzhongx, infoy1-FONT_H, 0, 8321219);
				UtilAPI.drawString(killsoldiers[i][1] + "", liangx, infoy1-FONT_H, 0, 8321219);
			}
			BasePaint.setClip(oldclip[0],oldclip[1],oldclip[2],oldclip[3]);
		} else {
			UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(1668, "di_敌军无损", (String[][]) null),
					mX + 5, mY + 10, 8321219, 0, 0);
		}
	}

	// **邮件消息
	static void initMail(int status) {
		mailStatus = (byte) status;
		UIHandler.isDrawAlph = true;
		if (mailStatus == 0) {
			initMesDetail();
		} else if (mailStatus == 1) {
			initToMailList();
		}
	}

	static int runMail() {
		if (mailStatus == 0) {
			return runMesDetail();
		} else if (mailStatus == 1) {
			int retCode = runToMailList();
			if (retCode == 0) {
				return 0;
			} else if (retCode == 1) {
				// 发件人索引
				setSendMailName(mailer_names[ItemList.getSelectIdx("choosemailer")]);
				BaseInput.clearText();
				return 0;
			}
		} else if (mailStatus == 2) {
			// 0 means the lookup is still pending; -1 clears a finished lookup; 1 means role data
			// is ready to show.
			int findkingret = FriendManage.getFindResult();
			if (findkingret == 0) {
				return 0;
			} else if (findkingret == -1) {
				FriendManage.clearFindResult();
			} else if (findkingret == 1) {
				int runret = FriendManage.runKing();
				if (runret == 0) {
					// Leaving the role view goes back to the mail detail and rebuilds its
					// commands.
					mailStatus = 0;
					initMesDetail();
				}
			}
		}
		return -1;
	}

	static void drawMail() {
		if (mailStatus == 0) {
			drawMesDetail();
		} else if (mailStatus == 1) {
			drawToMailList();
		} else if (mailStatus == 2) {
			int findkingret = FriendManage.getFindResult();
			if (findkingret != 0) {
				if (findkingret == -1) {
					FriendManage.clearFindResult();
				} else if (findkingret == 1) {
					FriendManage.drawKing();
				}
			}
		}
	}

	static void initMesDetail() {
		int cmdW = UtilAPI.ComSecondUI_W;
		int cmdY = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH;
		int cmdNum = 4;
		String[] cmdName = { "mesDetail_reply", "mesDetail_del", "mesDetail_king", "mesDetail_return" };
		CommandList.destroy("mesDetail", true);
		// 新建命令
		Command.newCmd(cmdName[0], 8, 3256, 3256, "回复", BW);
		Command.newCmd(cmdName[1], 8, 2643, 2643, "删除", BW);
		Command.newCmd(cmdName[2], 8, 3260, 3260, "交互", BW);
		Command.newCmd(cmdName[3], 8, 2547, 2547, "返回", BW);
		if (CommandList.newCmdGroup("mesDetail") == 0) {
			// Type 32 gets reply, delete, interact and return; any other type gets only delete and
			// return.
			if (chooseMesType == 32) {
				// Gap between the four evenly spaced buttons; only three are placed here and the
				// return button is pinned to the right edge.
				int tmi = (cmdW - 10 - BW * cmdNum) / (cmdNum - 1);
				int addx = UtilAPI.ComSecondUI_X + 5;
				CommandList.addGroupCmd("mesDetail", cmdName[0], addx, cmdY);
				CommandList.addGroupCmd("mesDetail", cmdName[1], addx + tmi + BW, cmdY);
				CommandList.addGroupCmd("mesDetail", cmdName[2], addx + (tmi + BW) * 2, cmdY);
			} else {
				CommandList.addGroupCmd("mesDetail", cmdName[1], UtilAPI.ComSecondUI_X + 5, cmdY);
			}
			CommandList.addGroupCmd("mesDetail", cmdName[3],
					UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW, cmdY);
		}
		BOX_W = UtilAPI.ComSecondUI_W - 10;
		// The content height leaves room for the buttons, two header rows with 6 pixels of padding
		// each, and one more font line.
		BOX1_H = UtilAPI.ComSecondUI_CONTENT_H - BH - 25 - (FONT_H + 6) * 2 - FONT_H;
		InfoPanel.destroy("battle");
		short infox = (short) (UtilAPI.ComSecondUI_X + 5);
		short infoy = (short) (UtilAPI.ComSecondUI_CONTENT_Y + 15 + (FONT_H + 6) * 2 + FONT_H);
		short infow = (short) (BOX_W);
		short infoh = (short) (BOX1_H - 10);
		short[] infopos = new short[4];
		infopos[0] = infox;
		infopos[1] = infoy;
		infopos[2] = infow;
		infopos[3] = infoh;
		InfoPanel.newInfoPanel("battle", infopos);
		// Type 32 reads from row 0 of contents and acterNames; every other type reads from row 1.
		int chooseMesTab = chooseMesType == 32 ? 0 : 1;
		if (contents[chooseMesTab][choosedMesIdx] != null) {
			int tmpH = UtilAPI.getStringInRectHeight(contents[chooseMesTab][choosedMesIdx], BOX_W - 30);
			InfoPanel.setSize("battle", BOX_W - 10, tmpH);
		}
		// Focus starts on the buttons when the detail opens.
		secondUIMainIdx = 1;
	}

	static int runMesDetail() {
		int cmdkeyret = InfoPanel.run("battle", secondUIMainIdx == 0 ? 3 : 2);
		// Focus moves to the buttons when the whole text already fits, so it never stays on a
		// panel that cannot scroll.
		if (cmdkeyret == 2 || (InfoPanel.getPosInfo("battle")[3] > InfoPanel.getPosInfo("battle")[7] && secondUIMainIdx == 0))
			secondUIMainIdx = 1;

		String cmdkeyCmdName[] = { "mesDetail_reply", "mesDetail_del", "mesDetail_king", "mesDetail_return" };
		// These two keys jump to the first or last command.
		if (BaseInput.isSingleKeyPressed(131072)) {
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("mesDetail", 0);
			BaseInput.clearState();
		} else if (BaseInput.isSingleKeyPressed(262144)) {
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("mesDetail", CommandList.getCmdNum("mesDetail") - 1);
			BaseInput.clearState();
		}
		if (CommandList.getSelectIdx("mesDetail") == 0 && secondUIMainIdx == 1) {
			if (BaseInput.isSingleKeyPressed(1) || BaseInput.isSteadyKeyPressed(1)) {
				secondUIMainIdx = 0;
				BaseInput.clearState();
			}
		}
		String ret = CommandList.run("mesDetail", secondUIMainIdx == 1 ? 3 : 2);
		if (ret.endsWith("2")) {
			String cmdkeycmd = ret.substring(0, ret.length() - 1);
			if (cmdkeycmd.equals(cmdkeyCmdName[0])) {
				CommandList.destroy("mesDetail", true);
				int tmp = chooseMesType == 32 ? 0 : 1;
				String sendName = acterNames[tmp][choosedMesIdx];
				// Replies to the system sender are refused with a tip instead of opening the
				// compose tab.
				if (sendName.equals(SentenceExtraction.getSentenceByTitle(150, "di_系统", (String[][]) null))) {
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1669, "di_不给系统邮件", (String[][]) null));
				} else {
					setSelectTab(2);
					setTabMailIdx(2);
					setSendMailName(sendName);
				}
				return 0;// 回到上一层
			} else if (cmdkeycmd.equals(cmdkeyCmdName[1])) {
				CommandList.destroy("mesDetail", true);
				// Type 32 and type 33 send different second arguments with the delete request;
				// other types send no request but still show the connecting tip.
				if (chooseMesType == 32)
					reqCtrlMsg(0, -1, chooseMesId);
				else if (chooseMesType == 33)
					reqCtrlMsg(0, 0, chooseMesId);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1686, "di_联网删某邮件", (String[][]) null));
				return 0;
			} else if (cmdkeycmd.equals(cmdkeyCmdName[2])) {
				int tmpindex = chooseMesType == 32 ? 0 : 1;
				String roleName = acterNames[tmpindex][choosedMesIdx];
				// If the sender is the player, the player's own role screen opens and no role
				// lookup is sent.
				if (roleName.equals(Role.getName())) {
					// 发件人是自己时打开自己的角色界面
					RoleManager.init();
					PageMain.setStatus(42);
				} else {
					CommandList.destroy("mesDetail", true);
					tmpindex = chooseMesType == 32 ? 0 : 1;
					String roleName1 = acterNames[tmpindex][choosedMesIdx];
					FriendManage.reqRoleInfo(-1L, roleName1);
					FriendManage.initKing(0);
					mailStatus = 2;
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1689, "di_联网发件人", (String[][]) null));
				}
			} else if (cmdkeycmd.equals(cmdkeyCmdName[3])) {
				CommandList.destroy("mesDetail", true);
				return 0;// 回到上一层
			}
		}
		return -1;
	}

}
