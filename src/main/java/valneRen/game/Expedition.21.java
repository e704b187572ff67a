package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.Army;
import valneRen.data.General;
import valneRen.data.Mine;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;

public class Expedition {
	static int BOX_H;
	static final short[][] ResourceTabs;
	static short[] pointContentTabPOS;
	static int PointDetail_Tabidx;
	static int PointDetail_Mainidx;
	static int GeneralIdx;
	static short[] garrison_btn;
	static short[] quit_btn;
	static short[] call_btn;
	static short[] return_btn;
	static int GAP_X = SCREEN_W * 5 / 240;
	static int FontH;
	static int SourceStatus;
	static long choosedMineId;
	static int choosedMineIdx;
	static long MineSoldierNum;
	static int forceRecallType;
	static long fiefId;

	public static int runSource() {
		if (UtilAPI.isTip) {
			if (UtilAPI.runComTip() == 0) {
				UtilAPI.isTip = false;
			}
		} else {
			switch (SourceStatus) {
			case 0:
				return runSourceMenu();
			case 1:
				// A return of 0 from the detail view means "back", so the menu panel is rebuilt
				// before it is shown again.
				if (runSourceDetail() == 0) {
					SourceStatus = 0;
					initSourceMenu();
				}
				break;
			case 2:
				break;
			case 3:
				int res = UtilAPI.runComTip();
				if (res == 0) {
					// The give-up request is sent before the connect tip opens, and the state
					// drops straight to the menu, so any reply shows over the menu rather than the
					// detail view.
					reqGiveUpResource(choosedMineId);
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(651, "di_提示放弃资源", (String[][]) null));
					SourceStatus = 0;
				} else if (res == 1) {
					SourceStatus = 1;
				}
				break;
			case 4:
				int expedRes = runExped();
				if (expedRes == 0) {
					SourceStatus = 0;
					initSourceMenu();
				} else if (expedRes == -100) {
					return 0;
				}
				break;
			case 5:
				res = UtilAPI.runComTip();
				if (res == 0) {
					forceRecallType = 4;
					// Recall type 4 recalls every own general stationed at the chosen mine at
					// once, unlike state 6 which sends one id.
					forceRecall(0, Mine.getSelfGeneralIds(choosedMineIdx));
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(34, "di_联网提示召回", (String[][]) null));
				} else if (res == 1) {
					SourceStatus = 1;
				}
				break;
			case 6:
				res = UtilAPI.runComTip();
				if (res == 0) {
					forceRecallType = 5;
					// Recalls only the general picked in the list; GeneralIdx is read from the
					// list every detail frame, so it holds the last highlighted row.
					forceRecall(0, new long[]{ Mine.getSelfGeneralIds(choosedMineIdx)[GeneralIdx] });
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(19, "di_单兵召回", (String[][]) null));
				} else if (res == 1) {
					SourceStatus = 1;
				}
			}
		}
		return -1;
	}

	public static void drawSource() {
		UIHandler.drawBakBufImage();
		// Every sub-state except the menu draws over the menu, so it is painted first as a
		// backdrop before the dim layer.
		if (SourceStatus != 0) {
			drawSourceMenu();
		}
		if (UIHandler.isDrawAlph) {
			UIHandler.fillAlphaRect(UIHandler.DrawAlphValue[UIHandler.getIsDrawSecondAlph()][0], UIHandler.DrawAlphValue[UIHandler.getIsDrawSecondAlph()][1], 0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH());
		}
		if (UtilAPI.isTip) {
			UtilAPI.drawComTip();
		} else {
			switch (SourceStatus) {
			case 0:
				drawSourceMenu();
				break;
			case 1:
				drawSourceDetail();
				break;
			case 2:
				break;
			case 3:
				UtilAPI.drawComTip();
				break;
			case 4:
				drawExped();
				break;
			case 5:
				UtilAPI.drawComTip();
				break;
			case 6:
				UtilAPI.drawComTip();
			}
		}
	}

	public static void initSourceMenu() {
		RoleManager.initInfoResoPanel();
	}

	public static int runSourceMenu() {
		return RoleManager.runInfoResoPanel();
	}

	public static void drawSourceMenu() {
		RoleManager.drawInfoResoPanel();
	}

	public static void initSourceDetail(long choosedMineId, int choosedMineIdx) {
		int j = 0;
		Expedition.choosedMineId = choosedMineId;
		Expedition.choosedMineIdx = choosedMineIdx;
		LablePanel.destory("detail");
		// The header box holds three text lines, so it is three font heights tall but never under
		// 60 pixels; with FontH 16 it is 48, raised to 60.
		BOX_H = 3 * FontH;
		if (BOX_H < 60) {
			BOX_H = 60;
		}
		int listX = UtilAPI.ComSecondUI_X + 5;
		int listY = UtilAPI.ComSecondUI_CONTENT_Y + BOX_H + 10;
		int btnH = UtilAPI.getButtonHeight(8);
		int listH = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - listY;
		LablePanel.newLablePanel("detail", new short[] { (short) (listX - 5), (short) listY, (short) UtilAPI.ComSecondUI_W, (short) listH });
		LablePanel.addTab("detail", ResourceTabs[0], null);
		LablePanel.addTab("detail", ResourceTabs[1], null);
		LablePanel.addTab("detail", ResourceTabs[2], null);
		// The item list starts below the tab strip (image 1876 height plus 5) and stops above the
		// button row with a 10 pixel margin.
		pointContentTabPOS = new short[] { (short) listX, (short) (listY + BaseRes.getResHeight(1876, 0) + 5), (short) (UtilAPI.ComSecondUI_W - 10), (short) (listH - 10 - btnH - (BaseRes.getResHeight(1876, 0) + 5)) };
		ItemList.destroy("osge");
		ItemList.newItemList("osge", pointContentTabPOS);
		int btnW = GAP_X * 2 + 50;
		int btnY = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - btnH;
		// Spreads four buttons evenly: the spare width after four buttons and a 10 pixel margin is
		// split into three gaps. With a width of 230 and btnW 60 the gap is (230-10-240)/3, which
		// comes out negative.
		int btnGap = (UtilAPI.ComSecondUI_W - 10 - btnW * 4) / 3;
		garrison_btn = new short[] { (short) listX, (short) btnY, (short) btnW, (short) btnH };
		quit_btn = new short[] { (short) (listX + (btnW + btnGap) * 1), (short) btnY, (short) btnW, (short) btnH };
		call_btn = new short[] { (short) (listX + (btnW + btnGap) * 2), (short) btnY, (short) btnW, (short) btnH };
		return_btn = new short[] { (short) (listX + (btnW + btnGap) * 3), (short) btnY, (short) btnW, (short) btnH };
		PointDetail_Mainidx = 1;
		// -1 never matches a tab index, so the first detail frame always fills the list for the
		// selected tab.
		PointDetail_Tabidx = -1;
		// The total counts own soldiers looked up per general plus the soldier counts stored for
		// other players at this mine.
		MineSoldierNum = 0L;
		long[] selfIds = Mine.getSelfGeneralIds(Expedition.choosedMineIdx);
		for (int i = 0; i < selfIds.length; ++i) {
			MineSoldierNum += Army.getSoldierNumByGeneralId(selfIds[i]);
		}
		for (j = 0; j < Mine.getOtherSoldierNums(Expedition.choosedMineIdx).length; ++j) {
			MineSoldierNum += Mine.getOtherSoldierNums(Expedition.choosedMineIdx)[j];
		}
	}

	public static int runSourceDetail() {
		int listX;
		int mState = 0;
		// Button selection must be idle (0) before taps or keys are read, so a press mid-animation
		// is ignored.
		mState = UtilAPI.runButtonSelect();
		if (mState == 0) {
			if (BaseInput.isPointerAction(1, garrison_btn[0], garrison_btn[1], garrison_btn[2], garrison_btn[3])) {
				PointDetail_Mainidx = 1;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			} else if (BaseInput.isPointerAction(1, quit_btn[0], quit_btn[1], quit_btn[2], quit_btn[3])) {
				PointDetail_Mainidx = 2;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			} else if (BaseInput.isPointerAction(1, call_btn[0], call_btn[1], call_btn[2], call_btn[3])) {
				PointDetail_Mainidx = 3;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			} else if (BaseInput.isPointerAction(1, return_btn[0], return_btn[1], return_btn[2], return_btn[3])) {
				PointDetail_Mainidx = 4;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			} else if (BaseInput.isSingleKeyPressed(262144)) {
				PointDetail_Mainidx = 4;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			} else {
				LablePanel.run("detail", 3);
				GeneralIdx = ItemList.getSelectIdx("osge");
				// Focus values: 0 is the general list, 1 to 4 the four buttons. Key input only
				// moves focus while a button is focused; the list handles its own keys.
				if (PointDetail_Mainidx != 0) {
					if (BaseInput.isSingleKeyPressed(2)) {
						if (PointDetail_Mainidx < 4) {
							++PointDetail_Mainidx;
						}
					} else if (BaseInput.isSingleKeyPressed(1)) {
						if (PointDetail_Mainidx > 0) {
							--PointDetail_Mainidx;
						}
					} else if (BaseInput.isSingleKeyPressed(65536)) {
						mState = 2;
					}
					// Clears key events so the list run below does not act on the same press.
					BaseInput.clearKeyEvent();
				}
				int tabIdx = LablePanel.getSelectIdx("detail");
				if (PointDetail_Tabidx == tabIdx) {
					if (PointDetail_Tabidx == 2) {
						if (PointDetail_Mainidx == 0) {
							PointDetail_Mainidx = 1;
						}
					} else if (ItemList.getItemNum("osge") != 0) {
						// The list is run in mode 3 when it has focus and mode 2 otherwise. A
						// result of -100 or less moves focus into the list, 10000 or more confirms
						// the selected row.
						listX = ItemList.runItemList("osge", PointDetail_Mainidx == 0 ? 3 : 2);
						if (ItemList.getItemNum("osge") <= 0 && PointDetail_Mainidx == 0) {
							PointDetail_Mainidx = 1;
						} else if (listX < 10000) {
							if (listX <= -100) {
								PointDetail_Mainidx = 0;
							} else if (listX == ItemList.getItemNum("osge")) {
								if (ItemList.getItemNum("osge") - 1 == ItemList.getItemNum("osge") - 1) {
									PointDetail_Mainidx = 1;
								}
							}
						} else {
							mState = 2;
						}
					} else {
						listX = ItemList.runItemList("osge", PointDetail_Mainidx == 0 ? 3 : 2);
						// If the list empties while it has focus, focus falls back to the first
						// button so the screen keeps a focus target.
						if (ItemList.getItemNum("osge") <= 0 && PointDetail_Mainidx == 0) {
							PointDetail_Mainidx = 1;
						} else if (listX < 10000) {
							if (listX <= -100) {
								PointDetail_Mainidx = 0;
							}
						} else {
							mState = 2;
						}
					}
				} else {
					// A tab change rebuilds the list with one BOX_H-tall row per general, own
					// generals on tab 0 and other players' on tab 1.
					PointDetail_Tabidx = tabIdx;
					if (tabIdx == 0) {
						ItemList.delAllItem("osge");
						for (listX = 0; listX < Mine.getSelfGeneralIds(choosedMineIdx).length; ++listX) {
							ItemList.addItem("osge", BOX_H);
						}
					} else if (tabIdx == 1) {
						ItemList.delAllItem("osge");
						for (listX = 0; listX < Mine.getOtherGeneralIds(choosedMineIdx).length; ++listX) {
							ItemList.addItem("osge", BOX_H);
						}
					} else if (tabIdx == 2) {
						// The description tab has no list, so focus is forced onto the buttons.
						PointDetail_Mainidx = 1;
					}
				}
			}
		}
		if (mState == 2) {
			switch (PointDetail_Mainidx) {
			case 0:
				// Recall is offered only for own generals; rows on the others tab cannot be
				// recalled.
				if (PointDetail_Tabidx != 1) {
					UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(652, "di_提示将领军队", (String[][]) null), 0);
					SourceStatus = 6;
				}
				break;
			case 1:
				// A stored fief id that no longer exists is cleared before the expedition screen
				// opens for this mine.
				if (!isFiefLive(fiefId)) {
					clearExpedFief();
				}
				initExped(null, 7, choosedMineId, Mine.getName(choosedMineIdx));
				SourceStatus = 4;
				break;
			case 2:
				UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(653, "di_提示是否放弃", (String[][]) null), 0);
				SourceStatus = 3;
				break;
			case 3:
				// With no own generals stationed, a plain tip is shown and the state stays on the
				// detail view.
				if (Mine.getSelfGeneralIds(choosedMineIdx).length <= 0) {
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(654, "di_提示没有驻扎", (String[][]) null));
				} else if (PointDetail_Tabidx != 1) {
					UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(655, "di_提示资源军队", (String[][]) null), 0);
					SourceStatus = 5;
				}
				break;
			case 4:
				// Return hands 0 back so runSource goes back to the menu.
				return 0;
			}
		}
		return -1;
	}

	public static void drawSourceDetail() {
		UIHandler.drawComSecondUI((short) 2810);
		int listX = UtilAPI.ComSecondUI_X + 5;
		int listY = UtilAPI.ComSecondUI_CONTENT_Y + 5;
		int listW = UtilAPI.ComSecondUI_W - 10;
		UtilAPI.drawBox(5, listX, listY, listW, BOX_H);
		int resID = Mine.getMineResId(Mine.getType(choosedMineIdx));
		int resW = BaseRes.getResWidth(resID, 0);
		int resH = BaseRes.getResHeight(resID, 0);
		BaseRes.drawPng(resID, listX + 5, listY + (BOX_H - resH) / 2, 0);
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(2267, "re_等级", new String[][] { { "等级", "" + Mine.getLevel(choosedMineIdx) } }) + Mine.getName(choosedMineIdx), listX + 5 + resW + GAP_X, listY, 0, 16383799);
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(613, "di_产量", (String[][]) null), listX + 5 + resW + GAP_X, listY + BOX_H / 3, 0, 3381657);
		UtilAPI.drawString(Mine.getProductivity(choosedMineIdx) + "/" + SentenceExtraction.getSentenceByTitle(1785, "di_标题时", (String[][]) null), listX + 5 + resW + GAP_X + BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(1981, "di_标题兵力", (String[][]) null)), listY + BOX_H / 3, 0, UIHandler.SysFontColor[2]);
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1787, "di_标题储量", (String[][]) null) + ":" + Mine.getReserves(choosedMineIdx), listX + 5 + resW + GAP_X, listY + BOX_H * 2 / 3, 0, 15204202);
		LablePanel.draw("detail");
		// The clip is saved here because the list draw narrows it to the list area; it is put back
		// after the rows.
		int[] clip = BasePaint.getClip();
		UtilAPI.drawButton(listX, pointContentTabPOS[1] + pointContentTabPOS[3], 10, pointContentTabPOS[2], "", false);
		if (PointDetail_Tabidx == 2) {
			UtilAPI.drawBox(5, pointContentTabPOS[0], pointContentTabPOS[1], pointContentTabPOS[2], pointContentTabPOS[3]);
			BasePaint.setColor(3328089);
			BasePaint.drawStringRect(Mine.getMineDec(Mine.getType(choosedMineIdx)) + SentenceExtraction.getSentenceByTitle(656, "di_资源产出", (String[][]) null), pointContentTabPOS[0] + 5, pointContentTabPOS[1] + 5, pointContentTabPOS[0], pointContentTabPOS[1], pointContentTabPOS[2], pointContentTabPOS[3]);
		} else {
			ItemList.drawScroll("osge", UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 10, pointContentTabPOS[1], pointContentTabPOS[3]);
			BasePaint.setClip(pointContentTabPOS[0], pointContentTabPOS[1] - 3, pointContentTabPOS[2], pointContentTabPOS[3]);
			listW = listW - 10;
			int listH = BOX_H;
			int curY = ItemList.getPosInfo("osge")[4];
			int startY = pointContentTabPOS[1];
			if (ItemList.getItemNum("osge") == 0) {
				UtilAPI.drawBox(5, listX, startY, listW, pointContentTabPOS[1] + pointContentTabPOS[3] - pointContentTabPOS[1] - 5);
				UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(657, "di_无军队驻", (String[][]) null), listX + 10, startY + 10, 0, 13421772);
			}
			for (int j = 0; j < ItemList.getItemNum("osge"); ++j) {
				int boxPosY = ItemList.getItemPos("osge", j);
				// Only rows that overlap the visible area after scrolling by curY are drawn; the
				// others are skipped.
				if (boxPosY + listH - curY > 0 && boxPosY - curY < pointContentTabPOS[3]) {
					UtilAPI.drawBox(5, listX, startY + boxPosY - curY, listW, listH);
					int headW = BaseRes.getResWidth(128, 0);
					int headH = BaseRes.getResHeight(128, 0);
					String name;
					byte level;
					short head;
					long soldierNum;
					short guanhuan;
					if (PointDetail_Tabidx == 0) {
						// Own generals are looked up by id in the general table; other players'
						// data comes straight from parallel arrays kept by the mine, indexed by
						// row.
						int idx = General.getIdx(0, Mine.getSelfGeneralIds(choosedMineIdx)[j]);
						head = General.getHead(0, idx);
						name = General.getName(0, idx);
						level = (byte) General.getLevel(0, idx);
						guanhuan = General.getGuanhuan(0, idx);
						soldierNum = Army.getSoldierNumByGeneralId(Mine.getSelfGeneralIds(choosedMineIdx)[j]);
					} else {
						head = Mine.getOtherGeneralHead(choosedMineIdx)[j];
						name = Mine.getOtherGeneralNames(choosedMineIdx)[j];
						level = Mine.getOtherGenerallevels(choosedMineIdx)[j];
						soldierNum = Mine.getOtherSoldierNums(choosedMineIdx)[j];
						guanhuan = Mine.getOtherGeneralGuanhuans(choosedMineIdx)[j];
					}
					BaseRes.drawPng(head, listX + 5, startY + boxPosY + (BOX_H - headH) / 2 - curY, 0);
					if (guanhuan > 0) {
						int iTemp = UIHandler.GetGuanHuanUIEffects(guanhuan);
						if (iTemp > 0) {
							// centre of the head icon
							int x = 5 + listX + headW / 2;
							int y = startY + boxPosY + (BOX_H - headH) / 2 - curY + headH / 2;
							// The sprite name includes the general's name so each row keeps its
							// own animation state across frames.
							String sTmpSpriteName = new String("armyGassionResourceDetail_guanhuan" + name);
							BaseRes.newSprite(sTmpSpriteName, iTemp, 0, 0);
							// Playback starts only when isPlaying reports 1, so an already running
							// loop is not restarted each frame.
							if (1 == BaseRes.isPlaying(sTmpSpriteName)) {
								BaseRes.playSprite(sTmpSpriteName, 0, -1);
							}
							BaseRes.setSpriteX(sTmpSpriteName, x);
							BaseRes.setSpriteY(sTmpSpriteName, y);
							BaseRes.runSprite(sTmpSpriteName);
							BaseRes.drawSprite(sTmpSpriteName, 0);
						}
					}
					UtilAPI.drawString(name, listX + 5 + 5 + headW, startY + boxPosY - curY, 0, 8321219);
					UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(223, "di_等级", (String[][]) null) + "：" + level, listX + 5 + 5 + headW, startY + boxPosY + FontH - curY, 0, 13421772);
					UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1981, "di_标题兵力", (String[][]) null) + soldierNum, listX + 5 + 5 + headW, startY + boxPosY + FontH * 2 - curY, 0, 6280918);
					// The highlight frame is drawn only while the list holds focus.
					if (PointDetail_Mainidx == 0 && ItemList.getSelectIdx("osge") == j) {
						UtilAPI.drawBox(3, listX + 5 - 7, boxPosY + startY - 3 - curY, listW + 6, listH + 6);
					}
				}
			}
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		}
		// Each button is drawn highlighted when it holds focus.
		if (PointDetail_Mainidx == 1) {
			UtilAPI.drawButton(garrison_btn[0], garrison_btn[1], 8, garrison_btn[2], 2544, true);
		} else {
			UtilAPI.drawButton(garrison_btn[0], garrison_btn[1], 8, garrison_btn[2], 2544, false);
		}
		if (PointDetail_Mainidx == 2) {
			UtilAPI.drawButton(quit_btn[0], quit_btn[1], 8, quit_btn[2], 2651, true);
		} else {
			UtilAPI.drawButton(quit_btn[0], quit_btn[1], 8, quit_btn[2], 2651, false);
		}
		if (PointDetail_Mainidx == 3) {
			UtilAPI.drawButton(call_btn[0], call_btn[1], 8, call_btn[2], 2629, true);
		} else {
			UtilAPI.drawButton(call_btn[0], call_btn[1], 8, call_btn[2], 2629, false);
		}
		if (PointDetail_Mainidx == 4) {
			UtilAPI.drawButton(return_btn[0], return_btn[1], 8, return_btn[2], 2547, true);
		} else {
			UtilAPI.drawButton(return_btn[0], return_btn[1], 8, return_btn[2], 2547, false);
		}
	}

}
