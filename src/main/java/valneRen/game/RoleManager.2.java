package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.Depot;
import valneRen.data.Equip;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.game.Internal.cpData.CpInternal;
import valneRen.game.Internal.data.Internal;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.InfoPanel;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;

public class RoleManager {
	static int SCREEN_W = BaseUtil.getScreenW();
	static int SCREEN_H;
	static int GAP_X;
	static int BH;
	static short[] boxBakPos;

	static int mainMenuIdx;

	static short[] mainTabPos;
	static short[] contentTabPos;
	static short[] returnButtonPos;

	static int mainTabIdx;
	static final short[][] mainTabs;
	static int status;

	static int mNum;

	static boolean stateIsReq;
	static boolean isFirstUI;
	static byte RenameResult;
	static int statusNum;
	static int ItemStateLength;
	static byte EquiementStatus;
	static byte equiement_mainidx;
	static byte treaStatus;

	private static String department_InternalInfoPanel;

	/**
	 * Advances one frame of the role screen and returns the result of the active sub-screen.
	 * status selects it: 0 main menu, 2 info, 4 trends, 6 state, 8 treasure, 10 equipment, 12
	 * expedition, 13 internal popup. Returns -1 while the screen stays open.
	 */
	public static int run() {
		// A pending common tip takes all input first. The equipment sub-state 8 is exempt so its
		// own flow keeps running while a tip is up.
		if (UtilAPI.isTip && EquiementStatus != 8) {
			if (UtilAPI.runComTip() >= 0) {
				UtilAPI.isTip = false;
				// After a tip in the treasure rename step, a result of 0 returns to the main menu
				// if this was the first screen shown. Otherwise it goes back to the first treasure
				// step.
				if (status == 8 && treaStatus == 11)
					if (RenameResult == 0) {
						if (isFirstUI) {
							status = 0;
							treaStatus = -1;
						} else {
							treaStatus = 0;
						}
					}
			}
		} else if (status == 0) {
			int runMainMenu = runMainMenu();
			// The main menu returns 10 to ask for the internal popup. The value is still handed
			// up, so the caller also sees 10.
			if (runMainMenu == 10)
				status = 13;
			return runMainMenu;
		} else if (status == 2) {
			if (runInfo() == 0)
				status = 0;
		} else if (status == 4) {
			if (runTrends() == 0)
				status = 0;
		} else if (status == 6) {
			if (runState() == 0)
				status = 0;
		} else if (status == 8) {
			if (runTreasure() == 0)
				status = 0;
		} else if (status == 10) {
			if (runEquiement() == 0) {
				// The equipment tab is rebuilt before returning so the main menu shows equipment
				// changed in the sub-screen.
				initTabEquiement();
				status = 0;
			}
		} else if (status == 12) {
			// The expedition screen's own return value is passed straight to the caller. status is
			// left unchanged here.
			return Expedition.run();
		} else if (status == 13) {
			if (runInternalPop() == 0) {
				status = 0;
			}
		}
		return -1;
	}

	/**
	 * Paint order matters: background, then the first-level frame, then the dimming overlay, then
	 * the sub-screen, and the tip last so it sits on top.
	 */
	public static void draw() {
		UIHandler.drawBakBufImage();
		// The first-level frame is skipped on the main menu and when the top list view is in state
		// 6.
		if (status != 0 && TopListView.statusTop != 6) {
			UIHandler.drawFirstLevelUI();
		}
		if (UIHandler.isDrawAlph) {
			// Leaving the main menu clears the dim flag after this frame, so the overlay is drawn
			// only once there.
			if (status == 0)
				UIHandler.isDrawAlph = false;
			UIHandler.fillAlphaRect(UIHandler.DrawAlphValue[UIHandler.getIsDrawSecondAlph()][0],
					UIHandler.DrawAlphValue[UIHandler.getIsDrawSecondAlph()][1], 0, 0, BaseUtil.getScreenW(),
					BaseUtil.getScreenH());
		}

		if (status == 0) {
			drawMainMenu();
		} else if (status == 2) {
			drawInfo();
		} else if (status == 4) {
			drawTrends();
		} else if (status == 6) {
			drawState();
		} else if (status == 8) {
			drawTreasure();
		} else if (status == 10) {
			drawEquiement();
		} else if (status == 12) {
			Expedition.draw();
		} else if (status == 13) {
			drawInternalPop();
		}
		if (UtilAPI.isTip) {
			UtilAPI.drawComTip();
		}
	}

	public static void destroy() {

		ItemList.destroy();
		CommandList.destroy();
		Command.destroy();
		InfoPanel.destroy();
		LablePanel.destroy();
		destroyStates();

	}

	// --------------------------------------------方法区分--------------------------------------------
	// 初始化按钮、面板参数

	public static void initMainMenu() {

		mNum = Role.getMineNum();

		// Tab strip height. The content panel starts this far below the tab area and loses it from
		// its height.
		int H = BaseRes.getResHeight(1876, 0);
		// body大矩形界
		short[] bakSize = UIHandler.setMainBak();
		int bakW = bakSize[0];
		int bakH = bakSize[1];

		short[] mainbackbak = { (short) ((SCREEN_W - bakW) / 2), (short) ((SCREEN_H - bakH) / 2), (short) bakW,
				(short) bakH };
		boxBakPos = mainbackbak;
		// tabcontent小背景矩形界
		short[] mainTabPos = { (short) (boxBakPos[0] + 10), (short) (boxBakPos[1] + 35), (short) (boxBakPos[2] - 20),
				(short) (boxBakPos[3] - 70) };
		RoleManager.mainTabPos = mainTabPos;

		// tab内容面板矩形界
		short[] tab_contentPanelPos = { (short) (RoleManager.mainTabPos[0] + 5), (short) (RoleManager.mainTabPos[1] + H + 5), (short) (RoleManager.mainTabPos[2] - 10), (short) (RoleManager.mainTabPos[3] - H - 10) };
		contentTabPos = tab_contentPanelPos;

		// 返回按钮
		short[] btnReturnPos = new short[4];
		int buttonHeight = UtilAPI.getButtonHeight(8);
		// The return button is right-aligned inside the tab area with a 2 px margin. Its width is
		// GAP_X*2+40; with GAP_X 10 it is 60 px wide.
		btnReturnPos[0] = (short) (RoleManager.mainTabPos[0] + RoleManager.mainTabPos[2] - (GAP_X * (2) + 40) - 2);
		btnReturnPos[1] = (short) (RoleManager.mainTabPos[1] + RoleManager.mainTabPos[3] + 3);
		btnReturnPos[2] = (short) (GAP_X * (2) + 40);
		btnReturnPos[3] = (short) buttonHeight;

		returnButtonPos = btnReturnPos;

		// The old panel is destroyed first so that calling init again does not add the tabs twice.
		LablePanel.destory("role");
		LablePanel.newLablePanel("role", RoleManager.mainTabPos);
		for (int i = 0; i < RoleManager.mainTabs.length; i++) {
			LablePanel.addTab("role", RoleManager.mainTabs[i], null);
		}
		mainMenuIdx = 0;
		// -1 matches no tab, so the first runMainMenu sees a new selection and runs that tab's
		// init.
		mainTabIdx = -1;
		MineAchieve.RoleReqAchieve = true;
		MineAchieve.RoleReqCall = true;

		UIHandler.initCloseButton();
	}

	/**
	 * Returns 0 when the window closes, 10 to open the internal popup, otherwise -1. mainMenuIdx 0
	 * means focus on the tab content, 1 means focus on the return button.
	 */
	public static int runMainMenu() {
		// On the equipment tab a tip blocks every other input until it is answered.
		if (RoleManager.mainTabIdx == 4 && UtilAPI.isTip) {
			if (UtilAPI.runComTip() >= 0) {
				UtilAPI.setIsTip(false);
			}
			return -1;
		}

		MineAchieve.getDoneAchievement();
		MineAchieve.getDoneCallName();
		boolean isActionButtonRB = false;
		int pd = UtilAPI.runButtonSelect();
		if (pd == 0) {
			if (BaseInput.isPointerAction(1, returnButtonPos[0], returnButtonPos[1], returnButtonPos[2],
					returnButtonPos[3])) {
				mainMenuIdx = 1;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			} else if (BaseInput.isSingleKeyPressed(262144) || UIHandler.runCloseButton() == 1) {
				mainMenuIdx = 1;
				BaseInput.clearState();
				isActionButtonRB = true;
			} else {
				if (mainMenuIdx != 0) {
					if (BaseInput.isSingleKeyPressed(1)) {
						mainMenuIdx--;
						isActionButtonRB = false;
						BaseInput.clearState();
					} else if (BaseInput.isSingleKeyPressed(65536)) {
						isActionButtonRB = true;
						BaseInput.clearState();
					}
				}
				LablePanel.run("role", 3);
				int sel = LablePanel.getSelectIdx("role");
				// The same tab was selected again, so its run method handles input. A differing
				// index means a switch, and only the new tab's init runs this frame.
				if (sel == mainTabIdx) {
					int ret = -1;
					if (mainTabIdx == 0) {
						ret = runTabInfo();
					} else if (mainTabIdx == 1) {
						ret = runTabTrends();
					} else if (mainTabIdx == 2) {
						ret = runTabState();
					} else if (mainTabIdx == 3) {
						ret = runTabTreasure();
					} else if (mainTabIdx == 4) {
						ret = runTabEquiement();
					} else if (mainTabIdx == 5) {
						ret = runTabInternal();
						if (ret == 1) {
							return 10;
						}
					}
					// Tab result 0 moves focus back to the content. Result 2 moves focus to the
					// return button and re-applies the current equipment selection.
					if (ret == 0) {
						mainMenuIdx = 0;
					} else if (ret == 2) {
						mainMenuIdx = 1;
						SetEquiment(equiement_mainidx, 1);
					}
				} else {
					mainTabIdx = sel;
					if (mainTabIdx == 0) {
						initTabInfo();
					} else if (mainTabIdx == 1) {
						initTabTrends();
					} else if (mainTabIdx == 2) {
						initTabState();
					} else if (mainTabIdx == 3) {
						initTabTreasure();
					} else if (mainTabIdx == 4) {
						initTabEquiement();
					} else if (mainTabIdx == 5) {
						initTabInternal();
					}
				}
			}
		}
		// pd 2 or a key/close activation runs the focused element. With focus on the return
		// button, the command lists are destroyed and the window closes.
		if (pd == 2 || isActionButtonRB) {
			if (mainMenuIdx == 0) {
				if (mainTabIdx == 0) {
					choosedTabInfo();
				} else if (mainTabIdx == 1) {
					choosedTabTrends();
				} else if (mainTabIdx == 2) {
					choosedTabState();
				} else if (mainTabIdx == 3) {
					choosedTabTreasure();
				} else if (mainTabIdx == 4) {
					choosedTabEquiement();
				} else if (mainTabIdx == 5) {
					if (1 == chooseTabInternal()) {
						return 10;
					}
				}
			} else if (mainMenuIdx == 1) {
				BaseInput.clearState();
				CommandList.destroy();
				Command.destroy();
				return 0;
			}
		}

		// The hourglass is shown while a state request is pending, and only on the state tab.
		if (stateIsReq && mainTabIdx == 2)
			UtilAPI.showHourGlass();

		return -1;
	}

	/**
	 * Resetting mainTabIdx to -1 makes the next runMainMenu run init for the given tab even if it
	 * was already selected.
	 */
	public static void setMainMenuPanel(int selectLabeIdx) {
		mainTabIdx = -1;
		LablePanel.setSelectIdx("role", selectLabeIdx);
	}

	public static void drawMainMenu() {
		UIHandler.drawComBak();
		UtilAPI.drawBox(1, boxBakPos[0], boxBakPos[1], boxBakPos[2], boxBakPos[3]);

		UtilAPI.drawBox(6, RoleManager.mainTabPos[0], boxBakPos[1] + 8, RoleManager.mainTabPos[2],
				contentTabPos[1] - boxBakPos[1] - 10);
		// 绘制下面的按钮高度
		UtilAPI.drawBox(6, RoleManager.mainTabPos[0], RoleManager.mainTabPos[1] + RoleManager.mainTabPos[3] - 3,
				RoleManager.mainTabPos[2], BH + 9);
		// 绘制关闭按钮底
		UIHandler.drawCloseButton();

		LablePanel.draw("role");

		int line = 0;

		String name = Role.getName();
		int level = Role.getLevel();
		int callidx = 0;
		int colornum = 0;

		String LV = "" + level;
		String nickname_name = name;

		if (mainTabIdx == 0) {
			drawTabInfo();
		} else if (mainTabIdx == 1) {
			drawTabTrends();
		} else if (mainTabIdx == 2) {
			drawTabState();
		} else if (mainTabIdx == 3) {
			drawTabTreasure();
		} else if (mainTabIdx == 4) {
			drawTabEquiement();
		} else if (mainTabIdx == 5) {
			drawTabInternal();
		}
		if (mainTabIdx == 3) {
			// Bag usage counts items plus equipment in the depot, against the current depot
			// maximum. The treasure and equipment tabs show the same line.
			String num = SentenceExtraction.getSentenceByTitle(1777, "di_标题背包上限", null) + ": " + (Depot.getIds().length + Equip.getDepotEquipNum()) + "/" + Depot.getCurDepotMax();
			UtilAPI.drawStokeText(num, mainTabPos[0] + 2, (boxBakPos[1] + 10), 8321219, 0, 0);
		} else if (mainTabIdx == 4) {
			String num = SentenceExtraction.getSentenceByTitle(1777, "di_标题背包上限", null) + ": " + (Depot.getIds().length + Equip.getDepotEquipNum()) + "/" + Depot.getCurDepotMax();
			UtilAPI.drawStokeText(num, mainTabPos[0] + 2, (boxBakPos[1] + 10), 8321219, 0, 0);
		} else if (mainTabIdx == 2) {
			String status_state = SentenceExtraction.getSentenceByTitle(1778, "di_标题君主状态", null) + ": " + statusNum + "/" + ItemStateLength;
			UtilAPI.drawStokeText(status_state, mainTabPos[0] + 2, (boxBakPos[1] + 10), 8321219, 0, 0);
		} else {
			if (MineAchieve.NICKNAME_ID != null) {
				callidx = (int) MineAchieve.getCallQuaue(MineAchieve.USING_ID);
			}
			// Call indices start at 1, so they are shifted to a 0-based FontColor index. 0 or less
			// falls back to color 0.
			colornum = (callidx <= 0 ? 0 : callidx - 1);
			String L = SentenceExtraction.getSentenceByTitle(2267, "re_等级", new String[][] { { "等级", "" + LV } });
			UtilAPI.drawString(nickname_name, mainTabPos[0] + 2, (boxBakPos[1] + 10), 0, 8321219);
			// A nickname is shown in angle brackets only when a title exists and the nickname is
			// neither empty nor the "none" sentence. The level text is placed after the combined
			// width of name and nickname.
			UtilAPI.drawString((MineAchieve.NICKNAME_TILE != null && !MineAchieve.USING_NICKNAMES.equals(SentenceExtraction.getSentenceByTitle(2043, "di_标题无", null)) && !MineAchieve.USING_NICKNAMES.equals("")) ? ("<" + (MineAchieve.USING_NICKNAMES) + ">") : "", (mainTabPos[0] + 2 + BasePaint.getStringWidth(nickname_name)), (boxBakPos[1] + 10), 0, MineAchieve.FontColor[colornum]);
			UtilAPI.drawString("(" + L + ")", (mainTabPos[0] + 2 + BasePaint.getStringWidth(nickname_name + ((MineAchieve.NICKNAME_TILE != null && !MineAchieve.USING_NICKNAMES.equals(SentenceExtraction.getSentenceByTitle(2043, "di_标题无", null)) && !MineAchieve.USING_NICKNAMES.equals("")) ? ("<" + (MineAchieve.USING_NICKNAMES) + ">") : ""))), (boxBakPos[1] + 10), 0, 8321219);

		}
		if (1 == mainMenuIdx) {
			line = 1;
		}

		UtilAPI.drawButton(returnButtonPos[0], returnButtonPos[1], 8, GAP_X * (2) + 40, 2547, (line == 1));
	}

	// --------------------------------------------国家内部部处理方法区分--------------------------------------------

	// ---------------------国家内部--------------------

	private static int tabInternal_selectIndex;
	private static String[] INTERNA_NAMES;
	// 内政部门按钮底
	private static short[][] listBtnPos;
	private static short[] moneyDepartment_btnpos;
	private static short[] officeDepartment_btnpos;
	private static short[] ritesDepartment_btnpos;
	private static short[] soliderDepartment_btnpos;
	private static short[] workerDepartment_btnpos;
	private static short[] punishmentDepartment_btnpos;
	private static short[] interalRuleBtn;

	private static boolean isReqInternalBaseInfo;

	/**
	 * Places the six department buttons from the content panel size and the button image size,
	 * then the rule button. Basic internal info is requested if none is loaded yet.
	 */
	private static void initTabInternal() {
		{
			INTERNA_NAMES = new String[] { SentenceExtraction.getSentenceByTitle(2821, "di_户部", null), SentenceExtraction.getSentenceByTitle(2820, "di_吏部", null), SentenceExtraction.getSentenceByTitle(2822, "di_礼部", null), SentenceExtraction.getSentenceByTitle(2823, "di_兵部", null), SentenceExtraction.getSentenceByTitle(2824, "di_工部", null), SentenceExtraction.getSentenceByTitle(2825, "di_刑部", null) };

			int btn_w = BaseRes.getResWidth(12337, 0);
			int btn_h = BaseRes.getResHeight(12337, 0);
			{
				short[] btnPageModePos = contentTabPos;
				// With room for three buttons per row, a 3x2 grid is used. Otherwise it is 2x3,
				// with the vertical gap kept at 30 px or more and a scrolling info panel sized to
				// the grid.
				if ((btnPageModePos[2]) - (btn_w * 3) > 0) {
					// The horizontal gap splits the leftover width (minus 20 px) into four parts.
					// The grid is then centred using two of those gaps.
					int gap = ((btnPageModePos[2]) - (btn_w * 3) - (10 * (2))) / 4;
					int HgHap = ((btnPageModePos[3]) - ((btn_h + (10 * (2))) * 2)) / 3;
					int x = btnPageModePos[0] + (btnPageModePos[2] - (gap * 2) - (btn_w * 3)) / 2;
					int y = btnPageModePos[1] + HgHap;

					moneyDepartment_btnpos = new short[] { (short) x, (short) y, (short) btn_w, (short) btn_h };
					officeDepartment_btnpos = new short[] { (short) (x + btn_w + gap), (short) y, (short) btn_w, (short) btn_h };
					ritesDepartment_btnpos = new short[] { (short) (x + (btn_w + gap) * 2), (short) y, (short) btn_w, (short) btn_h };
					soliderDepartment_btnpos = new short[] { (short) x, (short) (y + btn_h + 10 * 2 + HgHap), (short) btn_w, (short) btn_h };
					workerDepartment_btnpos = new short[] { (short) (officeDepartment_btnpos[0]), (short) soliderDepartment_btnpos[1], (short) btn_w, (short) btn_h };
					punishmentDepartment_btnpos = new short[] { (short) (ritesDepartment_btnpos[0]), soliderDepartment_btnpos[1], (short) btn_w, (short) btn_h };
				} else {
					int gap = ((btnPageModePos[2]) - (btn_w * 2) - (10 * (2))) / 3;
					int HgHap = (btnPageModePos[3] - btn_h * 3) / 4;
					int x = btnPageModePos[0] + (btnPageModePos[2] - (gap) - (btn_w * 2)) / 2;
					int y = btnPageModePos[1] + (btnPageModePos[3] - btn_h * 3 - (HgHap + 10) * 2) / 2;
					// On short panels the gap would shrink below 30 px. It is clamped to 30, and
					// the grid is pinned 30 px below the panel top, so it may overflow the panel
					// and relies on the info panel's height.
					if (HgHap < 30) {
						y = btnPageModePos[1] + 30;
						HgHap = 30;
					}
					moneyDepartment_btnpos = new short[] { (short) x, (short) y, (short) btn_w, (short) btn_h };
					officeDepartment_btnpos = new short[] { (short) (x + btn_w + gap), (short) y, (short) btn_w, (short) btn_h };
					ritesDepartment_btnpos = new short[] { (short) x, (short) (y + btn_h + HgHap), (short) btn_w, (short) btn_h };
					soliderDepartment_btnpos = new short[] { (short) (officeDepartment_btnpos[0]), (short) (ritesDepartment_btnpos[1]), (short) btn_w, (short) btn_h };
					workerDepartment_btnpos = new short[] { (short) x, (short) (y + (btn_h + HgHap) * 2), (short) btn_w, (short) btn_h };
					punishmentDepartment_btnpos = new short[] { (short) (officeDepartment_btnpos[0]), (short) (workerDepartment_btnpos[1]), (short) btn_w, (short) btn_h };
					{
						///////// department internal info panel
						InfoPanel.destroy(department_InternalInfoPanel);
						InfoPanel.newInfoPanel(department_InternalInfoPanel, new short[] { contentTabPos[0], contentTabPos[1], contentTabPos[2], contentTabPos[3] });
						// Content height is three button rows, two gaps of HgHap+10, and 60 px of
						// padding.
						InfoPanel.setSize(department_InternalInfoPanel, contentTabPos[2], btn_h * 3 + (HgHap + 10) * 2 + 60);
					}
				}
			}

			// This order of the departments is the order of INTERNA_NAMES, so index i in each
			// array names the same department.
			listBtnPos = new short[][] { moneyDepartment_btnpos, officeDepartment_btnpos, ritesDepartment_btnpos, soliderDepartment_btnpos, workerDepartment_btnpos, punishmentDepartment_btnpos };

			// 规则按钮
			int x = mainTabPos[0] + (mainTabPos[2] - (GAP_X * (2) + 40)) / 2;
			int y = mainTabPos[1] + mainTabPos[3] + 3;
			int buttonHeight = UtilAPI.getButtonHeight(8);
			interalRuleBtn = new short[] { (short) (x), (short) y, (short) (GAP_X * (2) + 40), (short) buttonHeight, 8 };
			tabInternal_selectIndex = -1;

			// A null id list means nothing has been loaded yet. The flag marks the request as
			// pending.
			if (Internal.GetInternalIds() == null) {
				isReqInternalBaseInfo = true;
				CpInternal.ReqInternalInfo();
			}
		}

	}

}
