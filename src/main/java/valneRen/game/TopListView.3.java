package valneRen.game;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.game.channel.Share;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;

public class TopListView {
	static String topList = "toplist";
	static int GAP_X = BaseUtil.getScreenW() * 3 / 240;
	static byte statusTop;
	static int ItemListIDx;
	static int Genral_Sel;
	static int GenralLabel_idx;
	static String GenralTop = "StringGenralTop";

	static int FamousGenralListReturn_button[];
	static int UpPage_button[];
	static int PageIdx_button[];
	static int DownPage_button[];
	static int allStrong_button[];
	static int armys_button[];
	static int mainMenuIdx;
	static int GenralTopFamousIdx;
	static boolean Genral_Req[] = { false, false, false, false };
	static int page = 1;
	static boolean General_UpDown;
	static String s[];
	static int mainTabPanel = BasePaint.getFontHeight() + 10;
	static short contentTabPos[];

	static short[][] generalRank_pageInfos;// 将领排行记录的总页次、当前页次
	static String[][] generalRank_generalNames;// 将领排行记录的将领名字
	static byte[][] generalRank_generalLevels;// 将领排行记录的将领等级
	static byte[][] generalRank_generalProfs;// 将领排行记录的将领兵种
	static short[][] generalRank_generalHeads;// 将领排行记录的将领头像
	static boolean[][] generalRank_IsFamous;// 将领排行记录的将领是否名将
	static short[][] generalRank_generalScape;// 将领排行记录的将领属性
	static short[][] generalRank_generalForces;// 将领排行记录的将领属性_武力
	static short[][] generalRank_generalMinds;// 将领排行记录的将领属性_智力
	static short[][] generalRank_generalLeaderships;// 将领排行记录的将领属性_统率
	static short[][] generalRank_generalGrowth;// 将领排行记录的将领属性_成长

	static void initFamousGenralTop() {
		// Row height is three font lines but never less than 60. A 16 px font gives 60, and a 24
		// px font gives 72.
		mainTabPanel = 3 * BasePaint.getFontHeight() > 60 ? 3 * BasePaint.getFontHeight() : 60;
		int buttonWidth = (GAP_X * 2) + 40;
		int buttonWidth2 = (GAP_X * 2) + 60;
		int buttonHeight = UtilAPI.getButtonHeight(8);
		// Four bottom buttons share the second-UI width minus two 5 px margins. The rest is split
		// into three equal gaps.
		int GAP_SPAN = (UtilAPI.ComSecondUI_W - 5 - 5 - buttonWidth * 4) / (5 - 2);
		int panelWidth = (BaseUtil.getScreenW() - 2 * UtilAPI.ComSecondUI_X - 10);
		// The list area runs from below the tab buttons down to just above the bottom button row.
		int clipHeight = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - buttonHeight - 10 - contentTabPos[1]
				- UtilAPI.getButtonHeight(12) - 5;

		if (buttonWidth == 82) {
			buttonWidth += 8;
		}

		// Any earlier list under this key is destroyed before it is recreated with the new bounds.
		ItemList.destroy(GenralTop);
		ItemList.newItemList(GenralTop,
				new short[] { (short) (UtilAPI.ComSecondUI_X + 5),
						(short) (contentTabPos[1] + UtilAPI.getButtonHeight(12) + 5),
						(short) panelWidth, (short) clipHeight });

		UpPage_button = new int[] { UtilAPI.ComSecondUI_X + 5,
				UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - buttonHeight, buttonWidth, buttonHeight };

		DownPage_button = new int[] { UtilAPI.ComSecondUI_X + 5 + buttonWidth * 2 + GAP_SPAN * 2,
				UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - buttonHeight, buttonWidth, buttonHeight };
		FamousGenralListReturn_button = new int[] { UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - buttonWidth - 5,
				UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - buttonHeight, buttonWidth, buttonHeight };
		PageIdx_button = new int[] { UtilAPI.ComSecondUI_X + 5 + buttonWidth + GAP_SPAN,
				UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - buttonHeight, buttonWidth, buttonHeight };

		allStrong_button = new int[] { UtilAPI.ComSecondUI_X + 5, contentTabPos[1], buttonWidth2, buttonHeight };

		armys_button = new int[] { UtilAPI.ComSecondUI_X + 5 + buttonWidth2 + 5, contentTabPos[1], buttonWidth2,
				buttonHeight };

		// Each entry resets focus to the return button and the view to page 1. It also clears both
		// tab choice and typed page text, so the first run triggers a load.
		GenralTopFamousIdx = 0;
		GenralLabel_idx = -1;
		ItemListIDx = 0;
		BaseInput.clearText("compage");
		page = 1;
	}

	static int runFamousGenralTop() {
		int tempidx = GenralLabel_idx;
		// 点击上一页
		if (BaseInput.isPointerAction(1, UpPage_button[0], UpPage_button[1],
				UpPage_button[2], UpPage_button[3])) {
			GenralTopFamousIdx = 1;
			mainMenuIdx = 0;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		} else
			// 点击修改页码
			if (BaseInput.isPointerAction(1, PageIdx_button[0], PageIdx_button[1],
					PageIdx_button[2], PageIdx_button[3])) {
				GenralTopFamousIdx = 2;
				mainMenuIdx = 0;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			} else
				// 点击下一页
				if (BaseInput.isPointerAction(1, DownPage_button[0], DownPage_button[1],
						DownPage_button[2], DownPage_button[3])) {
					GenralTopFamousIdx = 3;
					mainMenuIdx = 0;
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
				} else
					// 点击返回
					if (BaseInput.isPointerAction(1, FamousGenralListReturn_button[0],
							FamousGenralListReturn_button[1], FamousGenralListReturn_button[2],
							FamousGenralListReturn_button[3]) || BaseInput.isSingleKeyPressed(262144)) {

						// The share button gets a level tag only for roles at level 99 or above.
						if (Role.getLevel() >= 99) {

							Share.initShareBtn(Share.di_等级);
						} else {
							Share.initShareBtn("");
						}

						GenralTopFamousIdx = 0;
						mainMenuIdx = 0;
						UtilAPI.initButtonSelect();
						BaseInput.clearState();
					} else
						// 点击将领强
						if (BaseInput.isPointerAction(1, allStrong_button[0],
								allStrong_button[1], allStrong_button[2], allStrong_button[3])) {
							GenralLabel_idx = 0;
							BaseInput.clearState();
						} else
							// 点击将领兵
							if (BaseInput.isPointerAction(1, armys_button[0], armys_button[1],
									armys_button[2], armys_button[3])) {
								GenralLabel_idx = 1;
								BaseInput.clearState();
							} else {
								// 向右移动排行榜选择
								if (BaseInput.isSingleKeyPressed(8)) {
									if (GenralLabel_idx == 1) {
										LablePanel.setSelectIdx(topList, 2);
									} else {
										GenralLabel_idx++;
									}

									BaseInput.clearState();
								} else
									// 向左移动排行榜选择
									if (BaseInput.isSingleKeyPressed(4)) {
										// Left from the first tab, or with no tab chosen, moves to
										// outer tab 0 and returns 1 so the caller leaves this
										// view.
										if (GenralLabel_idx == 0 || GenralLabel_idx == -1) {
											LablePanel.setSelectIdx(topList, 0);
											return 1;
										} else {
											GenralLabel_idx--;
										}
										BaseInput.clearState();
									}
								// Focus 4 means the list owns the keys, so up, down and confirm
								// are left to runItemList. The bottom-row buttons use 0 = return,
								// 1 = previous, 2 = page number, 3 = next.
								if (GenralTopFamousIdx != 4) {
									// 向下移动按钮选择
									if (BaseInput.isSingleKeyPressed(2)) {
										// Down cycles 1→2→3→0→4, and the list is part of the
										// cycle.
										if (GenralTopFamousIdx == 3) {
											GenralTopFamousIdx = 0;
										} else if (GenralTopFamousIdx == 0) {
											GenralTopFamousIdx = 4;
										} else {
											GenralTopFamousIdx++;
										}
										BaseInput.clearState();
									} else
										// 执行当前选择的按钮指令
										if (BaseInput.isSingleKeyPressed(65536)) {

											BaseInput.clearState();
											return chooseTabGenralTop();
										} else
											// 向上移动按钮选择
											if (BaseInput.isSingleKeyPressed(1)) {
												// Up is the reverse of down: 0→3, 1→4, 3→2, 2→1.
												if (GenralTopFamousIdx == 0) {
													GenralTopFamousIdx = 3;
												} else if (GenralTopFamousIdx == 1) {
													GenralTopFamousIdx = 4;
												} else {
													GenralTopFamousIdx--;
												}
												BaseInput.clearState();
											}
								}

								// 在列表按钮上的执行操作
								ItemListIDx = ItemList.runItemList(GenralTop, 3);

								Genral_Sel = ItemList.getSelectIdx(GenralTop);
								// 滚动列表的操作
								if (ItemList.getItemNum(GenralTop) != 0) {
									// 点击将领按钮
									if (ItemListIDx >= 10000) {
										ItemListIDx -= 10000;
										GenralTopFamousIdx = 4;
										chooseTabGenralTop();
									} else
										// 越过最后一格时选中上一页按钮
										if (ItemListIDx == ItemList.getItemNum(GenralTop)) {
											ItemListIDx = ItemList.getItemNum(GenralTop) - 1;
											if (ItemListIDx == ItemList.getItemNum(GenralTop) - 1) {
												GenralTopFamousIdx = 1;
											}
										} else
											// 点击上一格
											if (ItemListIDx == -1) {
												ItemListIDx = 0;
											} else {
												// Row index is decoded from the -100 offset, and
												// focus moves into the list (4).
												if (ItemListIDx <= -100) {
													ItemListIDx = -ItemListIDx - 100;
													GenralTopFamousIdx = 4;
												}
											}
								}
							}
		// 有切换榜触发
		if (tempidx != GenralLabel_idx || GenralLabel_idx == -1) {
			// -1 means no tab has been chosen yet. It is forced to 0 here because every rank array
			// below is indexed by GenralLabel_idx.
			if (GenralLabel_idx == -1) {
				GenralLabel_idx = 0;
			}

			// Data already held for this tab, or a request already pending, rebuilds the list
			// through initTabStrong and clears the pending flag. Otherwise the list is emptied,
			// page `page` is requested and the tab is marked pending, so a later pass does not
			// send a duplicate request.
			if ((generalRank_generalNames != null && generalRank_generalNames[GenralLabel_idx] != null)
					|| Genral_Req[GenralLabel_idx]) {
				Genral_Req[GenralLabel_idx] = false;
				initTabStrong();
			} else {
				ItemList.delAllItem(GenralTop);
				reqGeneralRankList(GenralLabel_idx, page);
				Genral_Req[GenralLabel_idx] = true;
			}
		}

		// 若修改页码
		String tempPage = BaseInput.getText("compage");
		// Typed page numbers are only acted on when they are digits, differ from the current page
		// and no request is pending. The value must also fall within 1 to the total page count.
		// Out-of-range input stays in the field and is ignored.
		if (!tempPage.equals("") && BaseUtil.isDigital(tempPage)) {
			if (generalRank_pageInfos != null && generalRank_pageInfos[GenralLabel_idx] != null
					&& !tempPage.equals("" + generalRank_pageInfos[GenralLabel_idx][1])
					&& !Genral_Req[GenralLabel_idx]) {
				int inputPage = BaseUtil.intValue(tempPage);
				if (inputPage >= 1 && inputPage <= generalRank_pageInfos[GenralLabel_idx][0]) {
					ItemList.delAllItem(GenralTop);
					reqGeneralRankList(GenralLabel_idx, inputPage);

					if (GenralLabel_idx == 0) {
						General_UpDown = true;
						Genral_Req[GenralLabel_idx] = true;
					} else if (GenralLabel_idx == 1) {
						General_UpDown = true;
						Genral_Req[GenralLabel_idx] = true;
					}
					// The field is cleared only after a request is sent, so the same number is not
					// requested again on the next pass.
					BaseInput.clearText("compage");
				}
			}
		}

		// The hourglass shows while the active tab still awaits its page.
		if ((GenralLabel_idx == 0 && Genral_Req[GenralLabel_idx])
				|| (GenralLabel_idx == 1 && Genral_Req[GenralLabel_idx])) {
			UtilAPI.showHourGlass();
		}

		return -1;
	}

	// 分页加1和减1和修改页码功能
	static int chooseTabGenralTop() {
		// Return (0) gives 0 back to the caller. The other actions return -1 and keep this view
		// open.
		if (GenralTopFamousIdx == 0) {
			return 0;
		}

		else if (GenralTopFamousIdx == 1) {
			if (generalRank_pageInfos != null && generalRank_pageInfos[GenralLabel_idx] != null) {
				int tempPage = generalRank_pageInfos[GenralLabel_idx][1];
				if (!Genral_Req[GenralLabel_idx]) {
					// Previous page is requested only above page 1. Next page is requested only
					// while the current page differs from the total, so page 3 of 3 sends nothing.
					if (tempPage > 1) {
						Genral_Req[GenralLabel_idx] = true;
						ItemList.delAllItem(GenralTop);
						reqGeneralRankList(GenralLabel_idx, tempPage - 1);
						BaseInput.clearText("compage");
					}
				}
			}
		} else if (GenralTopFamousIdx == 3) {
			if (generalRank_pageInfos != null && generalRank_pageInfos[GenralLabel_idx] != null) {
				int tempPage = generalRank_pageInfos[GenralLabel_idx][1];
				if (!Genral_Req[GenralLabel_idx] && generalRank_pageInfos[GenralLabel_idx][0] != tempPage) {
					Genral_Req[GenralLabel_idx] = true;
					ItemList.delAllItem(GenralTop);
					reqGeneralRankList(GenralLabel_idx, tempPage + 1);
					BaseInput.clearText("compage");
				}
			}
		} else if (GenralTopFamousIdx == 4) {
			// Status 3 switches to the general detail screen. Genral_Sel must index a loaded row
			// of the current tab, because every rank array is read at that position.
			statusTop = 3;
			GeneralManage.initComGeneralData(generalRank_generalNames[GenralLabel_idx][Genral_Sel],
					generalRank_generalProfs[GenralLabel_idx][Genral_Sel],
					generalRank_generalLevels[GenralLabel_idx][Genral_Sel],
					generalRank_IsFamous[GenralLabel_idx][Genral_Sel],
					new short[] { generalRank_generalScape[GenralLabel_idx][Genral_Sel],
							generalRank_generalForces[GenralLabel_idx][Genral_Sel],
							generalRank_generalMinds[GenralLabel_idx][Genral_Sel],
							generalRank_generalLeaderships[GenralLabel_idx][Genral_Sel],
							generalRank_generalGrowth[GenralLabel_idx][Genral_Sel] },
					generalRank_generalHeads[GenralLabel_idx][Genral_Sel]);
			GeneralManage.initComGeneralDetail(2);

		} else if (GenralTopFamousIdx == 2) {
			// The page input opens prefilled with the current page. The field is read back under
			// the key "compage" in runFamousGenralTop.
			BaseInput.showText(
					"compage", SentenceExtraction.getSentenceByTitle(115, "di_标题输入页码", (String[][]) null), ""
							+ (int) generalRank_pageInfos[GenralLabel_idx][1], 0, 1, 5, 1, false);

		}
		return -1;
	}

	static void drawFamousGenralTop() {
		int index = 0;
		int clipBox[] = null;
		int outPadding = 5;
		int innerPadding = 5;
		int buttonHeight = UtilAPI.getButtonHeight(8);
		int panelX = UtilAPI.ComSecondUI_X + outPadding;
		int panelY = UtilAPI.ComSecondUI_Y;
		int panelH = BasePaint.getFontHeight();
		int panelW = (BaseUtil.getScreenW() - 2 * UtilAPI.ComSecondUI_X - 10);

		// 顶层三图标背景框
		int oHeight = allStrong_button[1] + UtilAPI.getButtonHeight(12);
		UtilAPI.drawButton(panelX - 3, oHeight, 10, panelW + 6, "", false);
		// 绘制返回按钮
		UtilAPI.drawButton(FamousGenralListReturn_button[0], FamousGenralListReturn_button[1],
				8, FamousGenralListReturn_button[2], 2547,
				GenralTopFamousIdx == 0 ? true : false);
		// 绘制上一页按钮
		panelY = UtilAPI.ComSecondUI_Y;
		panelH = BasePaint.getFontHeight();
		UtilAPI.drawButton(UpPage_button[0], UpPage_button[1], 8, UpPage_button[2], 2612,
				GenralTopFamousIdx == 1 ? true : false);
		// 绘制页码按钮
		String pageText = SentenceExtraction.getSentenceByTitle(219, "di_请求中", (String[][]) null);
		// Until page info for the chosen tab arrives, or while a request is pending, the page
		// button shows the "requesting" text instead of current/total.
		if (GenralLabel_idx >= 0 && generalRank_pageInfos != null && generalRank_pageInfos[GenralLabel_idx] != null) {
			if (Genral_Req[GenralLabel_idx]) {
				pageText = SentenceExtraction.getSentenceByTitle(219, "di_请求中", (String[][]) null);

			} else {
				pageText = generalRank_pageInfos[GenralLabel_idx][1] + "/" + generalRank_pageInfos[GenralLabel_idx][0];
			}
		}
		UtilAPI.drawButton(PageIdx_button[0], PageIdx_button[1], 8, PageIdx_button[2],
				pageText, GenralTopFamousIdx == 2 ? true : false);
		// 绘制下一页按钮
		UtilAPI.drawButton(DownPage_button[0], DownPage_button[1], 8, DownPage_button[2], 2617,
				GenralTopFamousIdx == 3 ? true : false);

		// 绘制将领强和将领兵的选项按钮
		UtilAPI.drawButton(allStrong_button[0], allStrong_button[1], 12, allStrong_button[2],
				GenralLabel_idx == 0 ? 2456 : 2457,
				GenralLabel_idx == 0 ? true : false);
		UtilAPI.drawButton(armys_button[0], armys_button[1], 12, armys_button[2],
				GenralLabel_idx == 1 ? 2448 : 2449,
				GenralLabel_idx == 1 ? true : false);

		// 绘制底部按钮背景框
		oHeight = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - buttonHeight - 3;
		UtilAPI.drawButton(panelX - 2, oHeight, 10, panelW + 6, "", false);

		String tempString = "";
		int x = UtilAPI.ComSecondUI_X + 1 * innerPadding;
		int y;
		int w = panelW;
		int h;

		String msg = "di_联网数据请求";
		int id = 53;
		// An empty list shows either the loading text or the "no general data" text, depending on
		// whether the tab's request is still pending.
		if ((ItemList.getItemNum(GenralTop) <= 0)) {

			if (GenralLabel_idx != -1 && GenralLabel_idx >= 0) {
				index = GenralLabel_idx;
			}
			tempString = msg;
			y = contentTabPos[1] + UtilAPI.getButtonHeight(12) + 10;
			h = UtilAPI.ComSecondUI_H - y - 5 - buttonHeight;
			UtilAPI.drawBox(5, x, y, w, h);
			if (Genral_Req[index]) {
				tempString = SentenceExtraction.getSentenceByTitle(id, msg, (String[][]) null);
			} else {
				tempString = SentenceExtraction.getSentenceByTitle(1904, "di_提示将领信息为空", (String[][]) null);
			}
			UtilAPI.drawStokeText(tempString, x + 5, y + 10, 8321219, 0, 0);
		} else {
			short tempPos[] = ItemList.getPosInfo(GenralTop);
			ItemList.drawScroll(GenralTop, UtilAPI.ComSecondUI_X + panelW - 5, tempPos[1],
					UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - buttonHeight - buttonHeight / 2
							- (UtilAPI.ComSecondUI_Y + BasePaint.getFontHeight() * 2 + buttonHeight + 10) - 10);

			// The caller's clip is saved and restored after the rows, so clipping to the list area
			// does not leak into later drawing.
			clipBox = BasePaint.getClip();
			BasePaint.setClip(UtilAPI.ComSecondUI_X + 5, tempPos[1] - 3, panelW - 15, ItemList.getPosInfo(GenralTop)[3]);

			int scrollY = ItemList.getPosInfo(GenralTop)[4];
			int posY = 0;
			for (int i2 = 0; i2 < ItemList.getItemNum(GenralTop); i2++) {
				posY = ItemList.getItemPos(GenralTop, i2);
				// 只绘制可见区域内的项
				if (mainTabPanel - scrollY + posY > 0 && posY - scrollY <= ItemList.getPosInfo(GenralTop)[3]) {
					panelY = tempPos[1] + posY;

					UtilAPI.drawBox(5, panelX, panelY - scrollY, panelW - 15, mainTabPanel);// 各个排行榜的边框
					if (GenralLabel_idx == 0) {
						drawGenralStrong(i2, panelX, panelY - scrollY, panelW - 15, mainTabPanel);
					} else if (GenralLabel_idx == 1) {
						drawGenralArmyS(i2, panelX, panelY - scrollY, panelW - 15, mainTabPanel);

					}
					// The highlight frame is drawn only while focus is in the list.
					if (ItemListIDx == i2 && GenralTopFamousIdx == 4)// 选中项的背景框
					{
						UtilAPI.drawBox(3, panelX - 2,
								panelY - 3 - scrollY, panelW - 5 - 6, mainTabPanel + 6);
					}
				}

			}
			BasePaint.setClip(clipBox[0], clipBox[1], clipBox[2], clipBox[3]);
		}

	}
}
