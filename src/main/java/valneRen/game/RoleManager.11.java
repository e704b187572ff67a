package valneRen.game;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.PageMain;
import valneRen.data.Army;
import valneRen.data.Fief;
import valneRen.data.General;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;

public class RoleManager {
	static long[] Fief_IDs;
	static int HomeDownList_Idx;
	static int TrendsList_Idx;
	static int[] button_CommonlistReturn;
	static int comListPanel;
	static short[] contentTabPos;
	static int mainMenuIdx;
	static int selList;
	static int soldier;
	static int status;
	static int total_general;
	static int total_prisoner;
	static byte trendsstatus;
	static int woundSoldiers;
	static int GAP_X;
	static int FontH;
	static int ItemListIDx;
	static String HomeDownList;
	static String[] CityInput;
	static int studyQ;
	static int studyQMAX;
	static int armsAllNum;
	static String BulidList;
	static boolean isHaveStudy;
	static int role_hurts;
	static int role_amy;
	static int total_building;//总共
	static int current_building;//队列中
	static int total_recruit;
	static int current_recruit;
	static int current_study;
	static int total_study;

	public static void drawHomeDown() {
		UIHandler.drawComSecondUI((short) 2717);

		int btnH = UtilAPI.getButtonHeight(8);
		int tempW = BaseUtil.getScreenW() - UtilAPI.ComSecondUI_X * 2 - 10;
		int tempH = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - btnH
				- btnH - UtilAPI.ComSecondUI_CONTENT_Y - 5;
		int tempX = UtilAPI.ComSecondUI_X + 5;
		int tempY = UtilAPI.ComSecondUI_CONTENT_Y + 5;

		// 绘制分割线
		UIHandler.drawDownLine();

		// 绘制提示框
		UtilAPI.drawBox(5, tempX, tempY, tempW, tempH);

		// 绘制输入框
		String name = SentenceExtraction.getSentenceByTitle(
				1798,
				"di_\u6807\u9898\u8bf7\u8f93\u5165\u65b0\u57ce\u4e3b\u540d", (String[][]) null)
				+ " ："; // 编号=1798 城名
		tempX += 5;
		tempY += 10;
		UtilAPI.drawStokeText(name, tempX, tempY, 0x7EF8C3, 0, 0);
		tempY += (BasePaint.getFontHeight() * 2);
		// The input box is drawn as focused only when HomeDownList_Idx is 0.
		UtilAPI.drawInput(tempX, tempY, tempW - 20, BasePaint.getFontHeight()+5, CityInput[0], HomeDownList_Idx == 0);
		// 绘制按钮
		CommandList.draw(HomeDownList, true, false);
	}

	/**
	 * One row and one right-aligned button are built for each of the seven trends; cmdIds must
	 * stay in the same order as the rows.
	 */
	public static void initTabTrends() {
		String[] cmdIds = { "trendscheck1",
				"trendscheck2",
				"trendscheck3",
				"trendscheck4",
				"trendscheck5",
				"trendscheck6",
				"trendscheck7" };
		int btnH = UtilAPI.getButtonHeight(8);
		int gap = (GAP_X * 2);
		gap += 40;
		// Old commands, groups and the old trends list are cleared first so that calling this
		// again does not duplicate any of them.
		Command.destroy();

		CommandList.destroy();
		CommandList.newCmdGroup("trends");

		ItemList.destroy("trends");
		short[] tabList_Pos = new short[4];
		tabList_Pos[0] = contentTabPos[0];
		tabList_Pos[1] = contentTabPos[1];
		tabList_Pos[2] = contentTabPos[2];
		tabList_Pos[3] = contentTabPos[3];
		// newItemList returns 0 on success; if it fails, no rows or buttons are added.
		boolean isOK = (0 == (ItemList.newItemList("trends", tabList_Pos)));
		if (isOK) {
			for (int i = 0; i < 7; i++) {
				ItemList.addItem("trends", btnH + 6);
				Command.newCmd(cmdIds[i], 8, 2545, 2545, "", gap);
				CommandList.addGroupCmd("trends", cmdIds[i], contentTabPos[0]
						+ contentTabPos[2] - 10 - gap,
						ItemList.getItemPos("trends", i) + contentTabPos[1]);
			}

		}

	}

	public static int runTabTrends() {
		// The result is read as: equal to the item count while the list has focus means leave the
		// tab (return 2), -100 or below moves focus back to the list, and 10000 or above means the
		// selected row was confirmed.
		int res = ItemList.runItemList("trends", 3);
		if (res == ItemList.getItemNum("trends") && mainMenuIdx == 0)
			return 2;
		if (res <= -100) {
			mainMenuIdx = 0;
		} else if (res >= 10000) {
			choosedTabTrends();
		}

		String[] cmdIds = { "trendscheck1",
				"trendscheck2",
				"trendscheck3",
				"trendscheck4",
				"trendscheck5",
				"trendscheck6",
				"trendscheck7" };
		// Buttons are moved every frame so they follow the list as it scrolls; the 3-pixel offset
		// matches the gap taken off each row height.
		int scrollY = ItemList.getPosInfo("trends")[4] - 3;
		// Every button keeps the x of the first button, which initTabTrends placed at the right
		// edge of the tab.
		int initPosX = CommandList.getGroupCmdPosX("trends", cmdIds[0]);
		for (int i = 0; i < 7; i++) {
			CommandList.setGroupCmdPos("trends", cmdIds[i], initPosX,
					ItemList.getItemPos("trends", i) - scrollY
							+ contentTabPos[1]);
		}
		// The button selection mirrors the list selection so the highlighted row and its button
		// always agree.
		CommandList.setSelectIdx("trends", ItemList.getSelectIdx("trends"));
		return -1;

	}

	public static void choosedTabTrends() {
		// Row index i opens detail view 2*i; the even trendsstatus values 0 to 12 are the ones
		// runTrends and drawTrends send to runCommon and drawCommon.
		int index = ItemList.getSelectIdx("trends");
		if (index == 0) {
			status = 4;
			trendsstatus = 0;
			initCommon(0);
			UIHandler.isDrawAlph = true;
		} else if (index == 1) {
		status = 4;
		trendsstatus = 2;
		initCommon(2);
		UIHandler.isDrawAlph = true;
	} else if (index == 2) {
		status = 4;
		trendsstatus = 4;
		initCommon(4);
		UIHandler.isDrawAlph = true;
	} else if (index == 3) {
		status = 4;
		trendsstatus = 6;
		initCommon(6);
		UIHandler.isDrawAlph = true;
	}else if (index == 4) {
		status = 4;
		trendsstatus = 8;
		initCommon(8);
		UIHandler.isDrawAlph = true;
	}else if (index == 5) {
		status = 4;
		trendsstatus = 10;
		initCommon(10);
		UIHandler.isDrawAlph = true;
	}else if (index == 6) {
		status = 4;
		trendsstatus = 12;
		initCommon(12);
		UIHandler.isDrawAlph = true;
	}

	}

	public static void drawTabTrends() {
		String[] names = new String[7];
		String name = "";
		ItemList.drawScroll("trends",
				contentTabPos[0] + contentTabPos[2] - 5, contentTabPos[1],
				contentTabPos[3]);
		int cliprect[] = BasePaint.getClip();
		BasePaint.setClip(contentTabPos[0], contentTabPos[1], contentTabPos[2],
				contentTabPos[3]);
		int ItemPosX = contentTabPos[0];
		int ItemPosY = contentTabPos[1];
		int itemPosW = contentTabPos[2] - 10 - (GAP_X * 2 + 40);
		// Row height is the list's total height divided evenly by its item count, minus a 3-pixel
		// gap; with no items this divides by zero.
		int itemH = ItemList.getPosInfo("trends")[5]
				/ ItemList.getItemNum("trends") - 3;
		short scrollY = ItemList.getPosInfo("trends")[4];
		int select = ItemList.getSelectIdx("trends");

		studyQ = 0;
		studyQMAX = 0;
		int build_queue = 0;
		int build_queue_max = 0;
		int recurit_queue = 0;
		int recurit_queue_max = 0;
		armsAllNum = 0;
		// This local hides the static role_hurts, so the wounded total shown here and stored in
		// woundSoldiers never touches the field set by initCommon.
		int role_hurts = 0;
		// 汇总各城的队列与兵力
		long[] curIds = Fief.getCurIds();
		 // armsAllNum sums the garrison soldiers of every current fief; the troops led by generals
		 // are added separately through soldier in the strength row.
		 armsAllNum = 0;
		int[]soldierNums;
		for (int i = 0; i < curIds.length; i++) {
			// Negative ids in the current-id list are skipped and contribute nothing to the
			// totals.
			if (curIds[i] >= 0) {
				int tempidx = Fief.getIdx(curIds[i]);
				build_queue += Fief.getBuildQueue(tempidx);
				build_queue_max += Fief.getBuildQueueMax(tempidx);
				recurit_queue += Fief.getTrainNum(tempidx);
				recurit_queue_max += Fief.getTrainMax(tempidx);
				 // Research counts are not per-city, so each pass overwrites studyQ and studyQMAX
				 // with the same totals instead of adding them up.
				 studyQ = Fief.getTechResearchingNum();
				 studyQMAX = Fief.getTechResearchingMax();
				int[] hurt_soldierTEMP = Fief.getHurtSoldierNums(tempidx);
				for (int j = 0; j < hurt_soldierTEMP.length; j++) {
					role_hurts += hurt_soldierTEMP[j];
				}
				 soldierNums = Fief.getSoldierNums()[tempidx];
				for (int k = 0; k < soldierNums.length; k++) {
					armsAllNum = armsAllNum + soldierNums[k];
				}
			}
		}
		int num  = 0;
		for (int i = 0; i < General.getGenerals(0).length; i++) {
			int a = Army.getSoldierNumByGeneralId(General.getGenerals(0)[i]);
			num+=a;
		}
		soldier = num;
		woundSoldiers = role_hurts;
		names[0] = SentenceExtraction.getSentenceByTitle(
				712, "di_\u5efa\u7b51\u961f\u5217",
				(String[][]) null)
				+ "：";
			names[1] = SentenceExtraction.getSentenceByTitle(
					1804, "di_\u6807\u9898\u5f81\u5175\u961f\u5217",
					(String[][]) null)
					+ "：";
			names[2] = SentenceExtraction.getSentenceByTitle(
					1799, "di_\u6807\u9898\u7814\u7a76\u961f\u5217",
					(String[][]) null)
					+ "：";
		names[3] = SentenceExtraction.getSentenceByTitle(
				710, "di_\u5c06\u9886", (String[][]) null)
				+ "：";
		names[4] = SentenceExtraction.getSentenceByTitle(
				1982, "di_\u6807\u9898\u4fd8\u864f",
				(String[][]) null)
				+ "：";
		names[5] = SentenceExtraction.getSentenceByTitle(
				1981,
				"di_\u6807\u9898\u5175\u529b", (String[][]) null)
				+ "：";
		names[6] = SentenceExtraction.getSentenceByTitle(
				945, "di_\u4f24\u5175", (String[][]) null)
				+ "：";
		// The order of numText must match names and the seven trends rows; row m shows names[m]
		// followed by numText[m].
		String numText[] = {
				build_queue + "/" + build_queue_max,
				recurit_queue + "/" + recurit_queue_max,
				 studyQ + "/" + studyQMAX,
				General.getGenerals(0).length + "/" + Role.getRoleNumMax(),
				General.getGenerals(1).length + "/" + Role.getRoleNumMax(),
				(armsAllNum+soldier) + "",
				role_hurts + "" };

		for (int m = 0; m < ItemList.getItemNum("trends"); m++) {
			int itemY = ItemList.getItemPos("trends", m);

				// Only rows that overlap the visible area after scrolling are drawn; the clip set
				// above cuts off any partial row.
				if (itemY - scrollY <= contentTabPos[3]
						&& itemY + itemH - scrollY > 0) {
					int itemYY = ItemPosY + itemY - scrollY;
					UtilAPI.drawBox(5, ItemPosX, itemYY, itemPosW, itemH);
					boolean cur = (mainMenuIdx == 0 && select == m);
					name = names[m];
					int nameX = ItemPosX + 5;
					// 绘制信息
					UtilAPI.drawString(name, nameX, (itemH - FontH) / 2
							+ itemYY, 0, cur ? 0xF9FF37: 0x7EF8C3);
					UtilAPI.drawString(numText[m], nameX
							+ BasePaint.getStringWidth(names[m]),
							itemYY + (itemH - FontH) / 2, 0,
							cur ? 0xF9FF37 : 0x7EF8C3);

			}

		}

		CommandList.draw("trends", mainMenuIdx == 0, false);

		// The clip saved before drawing is restored so later painting is not confined to the tab
		// area.
		BasePaint.setClip(cliprect[0], cliprect[1], cliprect[2], cliprect[3]);
	}

	public static int runTrends() {
		int res = -1;

		// Values 14 to 26 jump straight to a fief page, and 28 runs the build screen; a result of
		// 0 from the build screen sends the state back to 4.
		if (trendsstatus == 0) {//建造
			res = runCommon(0);
		}else if (trendsstatus == 2) {//征兵
			res = runCommon(2);
		}else if (trendsstatus == 4) {//研究
			res = runCommon(4);
		}else if (trendsstatus == 6) {//将领列表
			res = runCommon(6);
		}else if (trendsstatus == 8) {//俘虏列表
			res = runCommon(8);
		}else if (trendsstatus == 10) {
			res = runCommon(10);
		}else if (trendsstatus == 12) {
			res = runCommon(12);
		} else if (trendsstatus == 14) {
			runFief(-1);
		} else if (trendsstatus == 16) {
			runFief(-1);
		} else if (trendsstatus == 18) {
			runFief(-1);
		} else if (trendsstatus == 22) {
			runFief(-1);
		}  else if (trendsstatus == 24) {
			runFief(-1);
		} else if (trendsstatus == 26) {
			runFief(-1);
		}else if (trendsstatus == 28) {//建造
			res = FiefManager.runBuild();
			if (res == 0) {
				trendsstatus = 4;
			}
		}
		return res;
	}

	public static void drawTrends() {

		if (trendsstatus == 0) {
			drawCommon(0);
		}else if (trendsstatus == 2) {
			drawCommon(2);
		}else if (trendsstatus == 4) {
			drawCommon(4);
		}else if (trendsstatus == 6) {
			drawCommon(6);
		}else if (trendsstatus == 8) {
			drawCommon(8);
		}else if (trendsstatus == 10) {
			drawCommon(10);
		}else if (trendsstatus == 12) {
			drawCommon(12);
		} else if (trendsstatus == 16) {
			// With exactly one fief no city chooser is drawn, because runFief then goes straight
			// to that fief.
			if (Fief.getCurFiefs().length != 1) {
				FiefManager.drawComListChoose();
			}
		} else if (trendsstatus == 28) {
			FiefManager.drawBuild();
		}
	}

	public static void runFief(int back) {
		// With one fief its id is taken directly; otherwise selList picks the city and must index
		// into Fief_IDs, which initCommon filled.
		if (Fief.getCurFiefs().length == 1) {
			FiefManager.init();
			FiefManager.setCurFiefId(Fief_IDs[0]);

			if (trendsstatus == 16) {
				FiefManager
						.changeTabIdx(2);
			} else if (trendsstatus == 14 || trendsstatus == 22) {
				FiefManager.changeTabIdx(1);
			} else if (trendsstatus == 18) {
				FiefManager.changeTabIdx(5);
			} else if (trendsstatus == 24) {
				FiefManager.changeTabIdx(3);
			} else if (trendsstatus == 26) {
				FiefManager.changeTabIdx(4);
			}
			// Both branches end by switching the main page to status 12, the fief screen.
			PageMain.setStatus(12);
		} else {
			// 多个城市时按所选城市进入
			FiefManager.init();
			FiefManager.setCurFiefId(Fief_IDs[selList]);
			if (trendsstatus == 16) {
				FiefManager
						.changeTabIdx(2);

			} else if (trendsstatus == 14) {
				FiefManager.changeTabIdx(1);

			} else if (trendsstatus == 18) {
				FiefManager.changeTabIdx(5);

			} else if (trendsstatus == 24) {
				FiefManager.changeTabIdx(3);
			} else if (trendsstatus == 26) {
				FiefManager.changeTabIdx(4);
			}
			PageMain.setStatus(12);
		}
	}

	/**
	 * The parameter hides the static status field. Only the totals that belong to the given view
	 * are summed; the others stay zero.
	 */
	public static void initCommon(int status) {
		int resHeight = BaseRes.getResHeight(2470, 0);

		current_building = 0;
		total_building = 0;
		current_recruit = 0;
		total_recruit = 0;
		current_study = 0;
		total_study = 0;
		total_prisoner = 0;
		total_general = 0;
		// 获取所有主城ID
		Fief_IDs = Fief.getCurFiefs();
		int Fief_num = Fief_IDs.length;
		role_amy = 0;
		role_hurts = 0;
		
		// 遍历所有主城
		for (int i = 0; i < Fief_num; i++) {
			int tempidx = Fief.getIdx(Fief_IDs[i]);
			if (status == 0) {
				current_building = current_building
						+ Fief.getBuildingQueueAmount(tempidx);
				total_building = total_building
						+ Fief.getBuildQueueMax(tempidx);
			} else if (status == 2) {
				current_recruit = current_recruit
						+ Fief.getTrainNum(tempidx);
				total_recruit = total_recruit
						+ Fief.getTrainMax(tempidx);
			} else if (status == 4) {
				// Research figures are not per-city, so this total is multiplied by the fief
				// count; for example 2 fiefs with a maximum of 3 give total_study 6.
				current_study = current_study
						+ Fief.getTechResearchingNum();
				total_study = total_study
						+ Fief.getTechResearchingMax();
			} else if (status == 8) {
				// The prisoner and general counts are global, so adding them once per fief
				// multiplies them by the number of fiefs.
				total_prisoner = total_prisoner + General.getGenerals(1).length;
			} else if (status == 6) {
				total_general = total_general + General.getGenerals(0).length;
			}
		}

		if (status == 4) {
			// studyQMAX comes from the last drawTabTrends call, so this check is only valid after
			// the trends tab has been drawn at least once.
			if (studyQMAX < 1) {
				isHaveStudy = true;
			} else {
				isHaveStudy = false;
			}
		}

			int btnH = UtilAPI.getButtonHeight(8);

			int width = (GAP_X * 2);
			width += 40;
			button_CommonlistReturn = new int[4];
			
			button_CommonlistReturn[0] = UtilAPI.ComSecondUI_X+UtilAPI.ComSecondUI_W-width-5;
			button_CommonlistReturn[1] = UtilAPI.ComSecondUI_Y
					+ UtilAPI.ComSecondUI_H - 2 - btnH;
			button_CommonlistReturn[2] = width;
			button_CommonlistReturn[3] = btnH;

			// The old list is destroyed before a new one is made under the same BulidList name, so
			// reopening a view does not stack up items.
			ItemList.destroy(BulidList);

			// Each city row is three font lines high, but never less than 60 pixels.
			comListPanel = BasePaint.getFontHeight() * 3;

			if (comListPanel < 60) {
				comListPanel = 60;
			}
			short[] buildListrect = new short[4];

			buildListrect[0] = (short) (UtilAPI.ComSecondUI_X + 5);
			buildListrect[1] = (short) (UtilAPI.ComSecondUI_CONTENT_Y
					+ resHeight + 5 + 5);
			buildListrect[2] = (short) (UtilAPI.ComSecondUI_W - 15);
			// The list fills the panel below a header as tall as resource 2470 and leaves room for
			// the button row at the bottom.
			buildListrect[3] = (short) (UtilAPI.ComSecondUI_CONTENT_H
					 - 15 - btnH - resHeight - 15);

			boolean isOK = (0 == (ItemList.newItemList(BulidList, buildListrect)));
			if (isOK) {
				for (int i = 0; i < Fief_num; i++) {
					// 每个主城添加一项，并累计兵力与伤兵
					ItemList.addItem(BulidList, comListPanel);
					int tempidx = Fief.getIdx(Fief_IDs[i]);
					int[] hurtSoldier = Fief.getHurtSoldierNums()[tempidx];//所有受伤
					int[] soldierNums = Fief.getSoldierNums()[tempidx];
					int hurt_count = 0;
					for (int j = 0; j < hurtSoldier.length; j++) {
						hurt_count += hurtSoldier[j];
					}
					int total_count = 0;
					for (int j = 0; j < soldierNums.length; j++) {
						total_count += soldierNums[j];
					}
					role_amy = role_amy + total_count;
					role_hurts += hurt_count;
				}
			}
			// Focus and indices go back to the first row every time, so a view always opens at its
			// top.
			ItemList.setFocus(BulidList, 0);
			ItemListIDx = 0;
			TrendsList_Idx = 0;

	}

}
