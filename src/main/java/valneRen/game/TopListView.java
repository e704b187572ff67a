/*
 * Runs a ranking screen with five top-level tabs built from MainTabs: role rankings with four
 * sub-lists, general rankings with two, country rankings with four, corps rankings with two, and a
 * single internal list, each with paging buttons, a page-number input and a scrollable ItemList.
 * The host calls init and then run and draw every frame; runTop compares the label panel's
 * selection with mainTabIdx, calls that tab's init on a change and its run method otherwise, while
 * statusTop hands control to detail screens in FriendManage, GeneralManage, CountryManager and
 * RoleManager. A tab sends a request packet through a req…List method and marks the sub-list
 * pending; the matching …Result method reads the reply into static per-sub-list arrays, clears the
 * pending flag and rebuilds the rows if that sub-list is on screen. All state is static and
 * shared, including the button rectangles and the row height that every tab's init overwrites, so
 * drawing a tab depends on that tab's init having run last.
 */
package valneRen.game;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;
import valneRen.data.Role;
import valneRen.game.channel.Share;
import valneRen.data.Country;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.InfoPanel;
import valneRen.game.comUI.RollField;
import scriptAPI.baseAPI.BaseIO;
import valneRen.conn.PacketBuffer;

/* 
 * 排行榜控制 
 * 
 */
// Army ranking tab: button layout, key and pointer handling, and drawing.
public class TopListView {
	/**
	 * Chooses the data source for the corps detail page: when true, initComArmy and drawComArmy
	 * read the corps fields from Country; when false, they read the ones CountryManager holds.
	 */
	public static boolean isOwn = false;
	static byte status;
	/**
	 * Selects which sub-screen runTopAll and drawTopAll drive. It stays 0 until init sets
	 * status_top. The detail openers below assign the literals 2, 3, 6 and 7, which equal
	 * status_TopInfo, status_TopGenral, status_TopSelfCountry and status_SelfTopInfo.
	 */
	static byte statusTop = 0;
	// 标签
	static String topList = "toplist";
	/**
	 * Index of the main tab whose content was last initialised. Setting it to -1 makes the next
	 * runTop see a mismatch with the panel's selection and call that tab's init again.
	 */
	static int mainTabIdx;
	/**
	 * Reset to 0 whenever a paging button is touched or a tab action returns 0. runTop only
	 * dispatches the "confirm" path (o == 2) to a tab's choose method while it is 0.
	 */
	static int mainMenuIdx;
	static short[] mainTabPos;

	/**
	 * One pair of ids per main tab, added to the label panel in this order. The position of each
	 * pair is the tab index that runTop and drawTop map to role, general, country, corps and
	 * internal handling, in that order.
	 */
	static final short[][] MainTabs = //
			{ { 2363, 2362 }, { 2255, 2247 }, { 2351, 2350 }, { 2192, 2186 },
					{ 8147, 12302 } };
	/**
	 * Sub-screen codes stored in statusTop. Only status_top shows the tab list; the others route
	 * run and draw to a detail view until that view reports it is done.
	 */
	static final byte status_top = 1;
	static final byte status_TopInfo = 2;
	static final byte status_TopGenral = 3;
	static final byte status_TopCountry = 4;
	static final byte status_TopArmy = 5;
	static final byte status_TopSelfCountry = 6;
	static final byte status_SelfTopInfo = 7;
	static final byte status_ChooseCountrySure = 9;
	static final byte status_ChooseCountrySure1 = 11;
	static final byte status_ChooseCountrySure2 = 13;

	/**
	 * Clears cached ranking pages from any earlier visit before rebuilding the label panel.
	 * statusTop is set only after initTop, so the first run sees a fully built panel.
	 */
	public static void init() {
		TopListView.destroy();
		initTop();
		statusTop = status_top;
		UIHandler.setSecondUIIsAlpha(false);
	}

	/**
	 * Delegates to runTopAll only while statusTop is status_top. In every other sub-screen state
	 * this returns -1 without calling runTopAll, so the detail branches there are reached through
	 * other callers of runTopAll.
	 */
	public static int run() {
		if (statusTop == status_top) {
			return runTopAll();
		}
		return -1;
	}

	/**
	 * Draws only in the status_top state, through drawTopAll, which in turn picks the tab's draw
	 * method.
	 */
	public static void draw() {
		if (statusTop == status_top) {
			drawTopAll();
		}
	}

	/**
	 * Drops the cached pages of the role, general, country and corps lists so the next visit
	 * requests them again. The internal list is cleared separately, by choosedTabInternalTop when
	 * its return button is chosen.
	 */
	public static void destroy() {
		destroyRoleRankList();// 用户排行榜
		destroyGeneralRankList();// 名将排行榜
		destroyCountryRankList();// 国家排行榜
		destroyCountryCorpsRankList();// 军团排行榜

	}

	// 设置排行榜面板
	public static void setMainMenuPanel(int idx) {
		// 重置当前标签，下次运行时重新初始化
		mainTabIdx = -1;
		// Selecting a tab here does not initialise it directly; because mainTabIdx is now -1, the
		// next runTop sees the mismatch and calls the tab's init method.
		LablePanel.setSelectIdx(topList, idx);
	}

	// 设置军队排行榜类型
	public static void setArmyTop(int type) {
		// Read by runTop when the corps tab (index 3) is entered while ArmyTopStatus is 0. A value
		// of 1 opens the second corps sub-list and requests it at once; 0 leaves the default first
		// sub-list.
		ArmyStatus = type;
	}

	// 军队排行榜状态
	public static void ArmyTopStatus(int status) {
		// Once runTop has applied the ArmyStatus preset it calls this with 1, so the preset is
		// applied on only one entry into the corps tab until someone sets it back to 0.
		ArmyTopStatus = status;
	}

	/**
	 * While a common tip is shown, only the tip runs; the tip closes when runComTip returns 0 or
	 * more. Otherwise the statusTop branch runs either the tab list or a detail view, and each
	 * detail view switches statusTop back to status_top when it reports it is finished. The return
	 * value is passed to the caller: 0 from a tab means its return button was chosen, and -1 means
	 * stay.
	 */
	public static int runTopAll() {
		if (UtilAPI.isTip) {
			if (UtilAPI.runComTip() >= 0) {
				UtilAPI.isTip = false;
			}
		} else {
			if (statusTop == status_top) {
				return runTop();
			} else if (statusTop == status_TopInfo) {
				// The find-result code steers the branch: 0 returns 0 to the caller at once, -1
				// clears the result, and 1 runs the detail view, which drops back to the list when
				// runKing returns 0.
				int status = FriendManage.getFindResult();
				if (status == 0) {
					return 0;
				} else if (status == -1) {
					FriendManage.clearFindResult();
				} else if (status == 1) {
					if (FriendManage.runKing() == 0) {
						statusTop = status_top;
					}
				}
				return -1;
			} else if (statusTop == status_TopGenral) {
				// The general detail stays open until its command run returns the string
				// "comGeneral_return".
				if (GeneralManage.runComGeneralDetail().equals(
						"comGeneral_return")) {
					statusTop = status_top;
				}
				return -1;
			} else if (statusTop == status_TopCountry) {
				// Both result codes 0 and 1 return to the ranking list; any other value keeps the
				// country detail open.
				int r = CountryManager.runCountryDetail();
				if (r == 0) {
					statusTop = status_top;
				} else if (r == 1) {
					statusTop = status_top;
				}
				return -1;
			} else if (statusTop == status_TopArmy) {
				// A non-zero result from the corps detail is passed up unchanged. A result of 0
				// returns to the list, and control then falls through to the final -1.
				int r = runComArmy();
				if (r != 0) {
					return r;
				} else {
					statusTop = status_top;
				}

			} else if (statusTop == status_TopSelfCountry) {
				// The result of CountryManager.run is not used, so this state returns -1 and stays
				// active until something else changes statusTop. The own-role view instead passes
				// RoleManager.run's result up.
				CountryManager.run();
			} else if (statusTop == status_SelfTopInfo) {
				return RoleManager.run();
			}
		}
		return -1;
	}

	/**
	 * Draws the shared background first, then the active sub-screen, then a tip on top. The
	 * background buffer is drawn only for PageMain temp statuses 6 and 9, and the alpha overlay
	 * only when the UI limit is 0 and the client UI level is 1.
	 */
	public static void drawTopAll() {
		// 绘制背景缓冲图片
		if (PageMain.getTempStatus() == 6
				|| PageMain.getTempStatus() == 9) {
			UIHandler.drawBakBufImage();
		}
		if (UIHandler.getClientUiLimite() == 0
				&& GameManager
						.getClientUiLevel() == 1) {
			BasePaint
					.fillAlphaRect(UIHandler.DrawAlphValue[2][0],
							UIHandler.DrawAlphValue[2][1], 0, 0,
							UIHandler.SCREEN_W, UIHandler.SCREEN_H);
		}
		if (statusTop == status_top) {
			drawTop();
		} else if (statusTop == status_TopInfo) {
			// Drawing has a side effect here: a find result of -1 switches statusTop back to
			// status_top, so the list returns even if run does not handle the result in that
			// frame.
			int status = FriendManage.getFindResult();
			if (status == -1) {
				statusTop = status_top;
			} else if (status == 1) {
				FriendManage.drawKing();
			}

		} else if (statusTop == status_TopGenral) {
			GeneralManage.drawComGeneralDetail();
		} else if (statusTop == status_TopCountry) {
			CountryManager.drawCountryDetail();
		} else if (statusTop == status_TopArmy) {
			drawComArmy();
		} else if (statusTop == status_TopSelfCountry) {
			CountryManager.draw();
		} else if (statusTop == status_SelfTopInfo) {
			RoleManager.draw();
		}
		// The tip is drawn only while PageMain's status is 34, although runTopAll runs it in any
		// status.
		if (UtilAPI.isTip) {
			if (PageMain.getStatus() == 34) {
				UtilAPI.drawComTip();
			}
		}
	}

	/**
	 * Content box size of the corps detail page, computed in initComArmy and reused by drawComArmy
	 * each frame.
	 */
	static short BOX_W, BOX1_H;
	static short[] boxBakPos;

	/**
	 * Computes the shared layout for the main panel. The background width is the screen width
	 * minus 20, floored at 240, and centred: on a 320x480 screen w = 300 and boxBakPos = (10, 0,
	 * 300, 480); on a 220-wide screen w becomes 240 and x becomes -10. contentTabPos insets the
	 * second-level UI box by 5 on each side and places it below one label row: with pos (10, 40,
	 * 300, 400) and a label height of 16, it becomes (15, 61, 290, 374).
	 */
	static void initTop() {
		int comFontHeight = BaseRes.getResHeight(1876, 0);

		int w = BaseUtil.getScreenW() - 20;
		int h = BaseUtil.getScreenH();
		if (w < 240) {
			w = 240;
		}
		boxBakPos = new short[] { (short) ((BaseUtil.getScreenW() - w) / 2),
				(short) ((BaseUtil.getScreenH() - h) / 2), (short) w, (short) h };
		short[] pos = new short[] { (short) UtilAPI.ComSecondUI_X,
				(short) UtilAPI.ComSecondUI_CONTENT_Y,
				(short) UtilAPI.ComSecondUI_W,
				(short) UtilAPI.ComSecondUI_CONTENT_H };

		CompTabPos = pos;
		contentTabPos = new short[] { (short) (pos[0] + 5),
				(short) (pos[1] + comFontHeight + 5),
				(short) (pos[2] - 10), (short) (pos[3] - comFontHeight - 10) };
		// The panel is destroyed before it is created because init can run again on a later visit
		// with the same key.
		LablePanel.destory(topList);
		LablePanel.newLablePanel(topList, pos);
		for (int i = 0; i < MainTabs.length; i++) {
			LablePanel.addTab(topList, MainTabs[i], null);
		}
		// mainTabIdx = -1 guarantees the first runTop initialises whichever tab the panel reports
		// as selected.
		mainMenuIdx = 0;
		mainTabIdx = -1;
	}

	static short[] contentTabPos, CompTabPos;

	/**
	 * Each frame, runButtonSelect yields a mode o. In mode 0 the label panel runs; if its
	 * selection still equals mainTabIdx, the current tab's run method executes, otherwise the new
	 * tab's init runs and nothing else. The first frame after initTop therefore only initialises,
	 * and the tab runs from the second frame on. In mode 2, with mainMenuIdx 0, the focused
	 * button's action runs through the tab's choose method, and its result is returned directly.
	 */
	static int runTop() {
		int o = UtilAPI.runButtonSelect();
		int r = -1;
		if (o == 0) {
			LablePanel.run(topList, 2);
			if (LablePanel.getSelectIdx(topList) == mainTabIdx) {
				if (mainTabIdx == 0) {
					r = runRoleTop();
				} else if (mainTabIdx == 1) {
					r = runFamousGenralTop();
				} else if (mainTabIdx == 2) {
					r = runCountryTop();
				} else if (mainTabIdx == 3) {
					r = runArmyQue();
				} else if (mainTabIdx == 4) {
					r = runInternalTop();
				}
				// A tab run result of 0 clears mainMenuIdx so that the confirm path stays open on
				// the next frame.
				if (r == 0) {
					mainMenuIdx = 0;
				}
			} else {
				// Tab change: remember the new tab and build its layout. Its data is loaded by its
				// run method on the next frame, because each init leaves the sub-list index at -1.
				mainTabIdx = LablePanel.getSelectIdx(topList);
				if (mainTabIdx == 0) {
					initRoleTop();
				} else if (mainTabIdx == 1) {
					initFamousGenralTop();
				} else if (mainTabIdx == 2) {
					initCountryTop();
				} else if (mainTabIdx == 3) {
					initArmyQue();
					// One-time corps preset. initArmyQue has just set ArmyQueLabel_idx to -1; with
					// ArmyStatus 1 it is overwritten with 1 and a request is sent, so on the next
					// frame runArmyQue sees oldIdx and ArmyQueLabel_idx both at 1 and sends no
					// second request.
					if (ArmyTopStatus == 0) {
						switch (ArmyStatus) {
						case 0:
							break;
						case 1:
							ArmyQueLabel_idx = 1;
							ItemList.delAllItem(ArmyQueTop);
							// The pending flag is set before the request is built, so the list
							// shows the "requesting" text and the hourglass until the reply
							// arrives.
							Army_Req[ArmyQueLabel_idx] = true;
							// 从服务器获得数据
							reqCountryCorpsRankList(1, 0);
							break;
						}
						ArmyTopStatus(1);
					}
				} else if (mainTabIdx == 4) {
					initInternalTop();
				}
			}
		}
		// The confirm path ignores which tab was initialised by the label panel in this frame; it
		// uses mainTabIdx, which is the tab currently on screen.
		if (o == 2 && mainMenuIdx == 0) {
			if (mainTabIdx == 0) {
				return choosedTabRoleTop();
			} else if (mainTabIdx == 1) {
				return chooseTabGenralTop();
			} else if (mainTabIdx == 2) {
				return chooseTabCountryTop();
			} else if (mainTabIdx == 3) {
				return chooseTabArmyTop();
			} else if (mainTabIdx == 4) {
				return choosedTabInternalTop();
			}
		}
		return r;
	}

	/**
	 * Draws the title button and the header box, whose height spans from just under the title row
	 * to 5 pixels above the content area. The label panel follows, then the active tab's own
	 * content.
	 */
	static void drawTop() {
		BaseUtil.getScreenW();
		BaseUtil.getScreenH();
		int w = UtilAPI.ComSecondUI_W;
		int h = contentTabPos[1]
				- 5
				- (UtilAPI.ComSecondUI_Y + BasePaint.getFontHeight() - 5);
		UtilAPI.drawBox(6, UtilAPI.ComSecondUI_X,
				UtilAPI.ComSecondUI_Y + BasePaint.getFontHeight() - 2, w, h);
		UtilAPI.drawButton(UtilAPI.ComSecondUI_X,
				UtilAPI.ComSecondUI_Y
						- UtilAPI.getButtonHeight(9)
						+ BasePaint.getFontHeight() - 2, 9, w,
				2892, false);
		LablePanel.draw(topList);
		if (mainTabIdx == 0) {
			drawRoleTop();
		} else if (mainTabIdx == 1) {
			drawFamousGenralTop();
		} else if (mainTabIdx == 2) {
			drawCountryTop();
		} else if (mainTabIdx == 3) {
			drawArmyQue();
		} else if (mainTabIdx == 4) {
			drawInternalTop();
		}
	}

	// 重置玩家信息为“联网数据请求”提示
	static void destryRoleInfo() {
		// Fills the king detail fields with the "requesting" placeholder sentence and zeroes the
		// numeric ones. Callers do this before sending reqRoleInfo, so the detail view shows
		// placeholders instead of the previous player's data until the reply lands.
		String[][] params = null;
		FriendManage.kingName = SentenceExtraction.getSentenceByTitle(53,
				"di_\u8054\u7f51\u6570\u636e\u8bf7\u6c42", params);
		FriendManage.kingCountry = SentenceExtraction.getSentenceByTitle(53,
				"di_\u8054\u7f51\u6570\u636e\u8bf7\u6c42", params);
		FriendManage.kingLevel = 0;
		FriendManage.kingDuty = SentenceExtraction.getSentenceByTitle(53,
				"di_\u8054\u7f51\u6570\u636e\u8bf7\u6c42", params);
		FriendManage.kingPopular = 0L;
		FriendManage.kingBattlePoint = 0L;
		FriendManage.kingRank = 0;
		FriendManage.kingContri = 0L;
		FriendManage.kingArmyName = SentenceExtraction.getSentenceByTitle(53,
				"di_\u8054\u7f51\u6570\u636e\u8bf7\u6c42", params);
	}

	// 个人排行榜初始化
	static void initRoleTop() {
		// Lays out the role tab. Button width is 2 * GAP_X + 40, and the gap splits what is left
		// of the panel width among the three spaces between four bottom buttons. On a 320-wide
		// screen GAP_X = 4 gives width 48; with ComSecondUI_W 300 the gap is (300 - 10 - 192) / 3
		// = 32. Widths of exactly 82 are widened by 8 only after the gap and list have been
		// computed, so the spacing uses the unwidened width.
		mainTabPanel = BasePaint.getFontHeight() + 10;
		int buttonW = GAP_X * 2 + 40;
		int buttonHeight = UtilAPI.getButtonHeight(8);
		int buttonGap = (UtilAPI.ComSecondUI_W - 10 - buttonW * 4) / 3;
		int listW = BaseUtil.getScreenW() - UtilAPI.ComSecondUI_X * 2 - 10;
		// The sub-list buttons sit 10 pixels below the header box that contentTabPos starts with.
		int tabY = contentTabPos[1] + box_h + 10;
		ItemList.destroy(RoleTopFamous);
		// The list starts below the row of sub-list buttons and stretches down to the bottom
		// button row, less margins, so its height shrinks as the header and button rows grow.
		short[] listPos = { (short) (UtilAPI.ComSecondUI_X + 5),
				(short) (UtilAPI.getButtonHeight(12) + tabY + 10),
				(short) listW,
				(short) (UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2
						- buttonHeight - tabY - 20 - UtilAPI.getButtonHeight(12)) };
		ItemList.newItemList(RoleTopFamous, listPos);
		if (buttonW == 82) {
			buttonW += 8;
		}
		// Bottom row, left to right: previous page, page-number field, next page, and the return
		// button, which is right-aligned against the panel edge.
		UpPage_button = new int[] { UtilAPI.ComSecondUI_X + 5,
				UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - buttonHeight,
				buttonW, buttonHeight };
		int[] downPos = new int[4];
		int left = UtilAPI.ComSecondUI_X + 5;
		int doubleW = buttonW * 2;
		downPos[0] = left + doubleW + buttonGap * 2;
		downPos[1] = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - buttonHeight;
		downPos[2] = buttonW;
		downPos[3] = buttonHeight;
		DownPage_button = downPos;
		FamousGenralListReturn_button = new int[] {
				UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - buttonW - 5,
				UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - buttonHeight,
				buttonW, buttonHeight };
		PageIdx_button = new int[] {
				UtilAPI.ComSecondUI_X + 5 + buttonW + buttonGap,
				UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - buttonHeight,
				buttonW, buttonHeight };
		// The four sub-list buttons share the width of the bottom buttons and are spaced 5 pixels
		// apart.
		FamousRole_button = new int[] { UtilAPI.ComSecondUI_X + 5, tabY,
				buttonW, buttonHeight };
		DevelopRole_button = new int[] {
				UtilAPI.ComSecondUI_X + 5 + buttonW + 5, tabY, buttonW,
				buttonHeight };
		ArmyRole_button = new int[] { UtilAPI.ComSecondUI_X + 5 + doubleW + 10,
				tabY, buttonW, buttonHeight };
		CityRole_button = new int[] {
				UtilAPI.ComSecondUI_X + 5 + buttonW * 3 + 15, tabY, buttonW,
				buttonHeight };
		RoleTopFamousIdx = 4;
		// -1 makes runRoleTop treat the next frame as a first entry and load sub-list 0.
		RoleLabel_idx = -1;
		ItemListIDx = 0;
		// Any leftover text in the page-number field would otherwise be taken as a page jump on
		// the first run.
		BaseInput.clearText("compage");
	}

	/** 个人排行榜 */
	static int PageIdx_button[], UpPage_button[], DownPage_button[];
	/**
	 * Touch rectangles of the sub-list buttons, each in the form {x, y, w, h}. The role and
	 * internal tabs share FamousRole_button.
	 */
	static int FamousRole_button[], DevelopRole_button[],
			ArmyRole_button[], CityRole_button[];
	/**
	 * Current role sub-list, 0 to 3, used as the first index of every roleRank_ array and of
	 * Role_Req.
	 */
	static int RoleLabel_idx, RoleTopFamousIdx;// -1为首次进入或重置
	static String RoleTopFamous = "roletopfamous";// 个人排行榜Itemlist
	/**
	 * Focus inside the role tab: 0 is the list, 1 previous page, 2 page field, 3 next page, 4
	 * return. choosedTabRoleTop acts on it, and drawRoleTop highlights the matching button.
	 */
	static int RoleMain_idx;
	/**
	 * Computed once when the class loads: a 240-wide screen gives 3, 320 gives 4 and 480 gives 6.
	 * Button widths later derive from it.
	 */
	static int GAP_X = (BaseUtil.getScreenW() * 3) / 240;// 组件间距

	/** 是否请求 */
	static boolean Role_Req[] = { false, false, false, false };
	/** 当前选中项 */
	static int RoleSel;
	/**
	 * Corps proclamation text, kept for initComArmy's panel height calculation.
	 */
	static String cont;
	/**
	 * Per role sub-list: the values shown after each name, indexed [subList][row]. Null until the
	 * first reply, and reset to null by destroyRoleRankList.
	 */
	static long[][] roleRank_datas;
	/**
	 * Per sub-list {total pages, current page}, in the order the reply provides them.
	 */
	static short[][] roleRank_pageInfos;
	static String[][] roleRank_roleNames;
	static long[] roleRank_selfData;
	static int[] roleRank_selfRanks;

	/** 名将排行榜 */
	static String GenralTop = "StringGenralTop", GenralList = "GenralList";
	static short[] TopList_Internal_Horizon_ItemList_pos;
	/**
	 * Focus inside the general tab uses a different numbering from the role tab: 0 return, 1
	 * previous page, 2 page field, 3 next page, 4 list.
	 */
	static int GenralLabel_idx, GenralTopFamousIdx, GenralType;// -1为首次进入或重置
	static int Genral_Sel;
	/**
	 * Set when a page jump is sent and cleared when a general reply arrives.
	 */
	static boolean General_UpDown;
	static int armys_button[];
	static short[][] generalRank_generalGuanhuans;
	static long[][] generalRank_generalIds;
	static byte[] generalRank_generalWinRates;
	static short[] generalRank_generalWinTimes;

	/** 国家排行榜 */
	static String CountryTop = "countrytop";// 国家排行榜
	static int CountryLabel_idx;
	static int WorldTop_button[], CountryTop_button[], allStrong_button[];
	/**
	 * Five type names, indexed by the countryRank_types byte of each country row (through labels)
	 * in drawCountryModel, so that byte must lie in 0..4.
	 */
	static String[] s = { SentenceExtraction.getSentenceByTitle(
			1888, "di_\u6807\u9898\u5c0f\u56fd", (String[][]) null), // 小国
			SentenceExtraction.getSentenceByTitle(1889,
					"di_\u6807\u9898\u5019\u56fd", (String[][]) null), // 候国
			SentenceExtraction.getSentenceByTitle(327,
					"di_\u516c\u56fd", (String[][]) null), // 公国
			SentenceExtraction.getSentenceByTitle(328,
					"di_\u738b\u56fd", (String[][]) null), // 王国
			SentenceExtraction.getSentenceByTitle(1890,
					"di_\u6807\u9898\u5e1d\u56fd", (String[][]) null) // 帝国
			};

	/** 军队排行榜 */
	static String ArmyQueTop = "armyquetop";// 军队排行榜
	/**
	 * ArmyQueIdx uses the general tab's focus numbering: 0 return, 1 previous page, 2 page field,
	 * 3 next page, 4 list.
	 */
	static int ArmyQueLabel_idx, ArmyQueIdx;
	/**
	 * Row counts taken from the latest replies; the initTab… methods add that many rows.
	 */
	static int ItemListWorld, ItemListCountry, ItemListStrong,
			ItemListArmyDetail, ItemListIDx, ItemListmodel;
	/**
	 * Pending flags for the two corps sub-lists; while one is true, paging and page jumps for it
	 * are ignored.
	 */
	static boolean Army_Req[] = { false, false };
	/**
	 * Focus on the corps detail page: 1 is the command row and 0 the scrollable info panel.
	 */
	static int ArmyList_Idx;
	static String ArmyList = "countrydetail";
	static int Army_Sel;
	static int ArmyStatus, ArmyTopStatus;
	static long[][] countryCorpsRank_corpsFrgcredits;
	static long[][] countryCorpsRank_corpsIds;
	static String[][] countryCorpsRank_corpsNames;
	static short[][] countryCorpsRank_pageInfos;

	static String Internaltopfamous = "Internaltopfamous";
	static int internalLabel_idx, internalMain_idx;
	/**
	 * Time at which the last internal request was sent. A pending internal request counts as
	 * stale, and can be re-sent, after 10 seconds.
	 */
	static long internal_reqTime;
	static long[] internalRank_datas;
	static short[] internalRank_pageInfos;
	static String[] internalRank_roleNames;
	static long internalRank_selfData;
	static long internalRank_selfRanks;

	/**
	 * Per-frame handler for the role tab. Touches are tested in a fixed priority order; if none
	 * hits, keys and the item list run instead. After input, the method loads the sub-list if it
	 * changed, applies any page number typed into "compage", and shows the hourglass while a
	 * request is pending. It returns 1 only when a left move leaves the first sub-list, and
	 * otherwise returns -1 or the result of choosedTabRoleTop.
	 */
	static int runRoleTop()
	{
		// Snapshot of the sub-list index, used to detect a switch made anywhere in this frame.
		int oldmainMenuIdx = RoleLabel_idx;
		String tp;
		
		if(BaseInput.isPointerAction(1, UpPage_button[0], UpPage_button[1], UpPage_button[2], UpPage_button[3]))
		{
			// Touching a bottom button only moves focus. The action itself runs through
			// choosedTabRoleTop, either from runTop in confirm mode or on key 65536 below.
			RoleMain_idx = 1;
			mainMenuIdx = 0;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		}
		else if(BaseInput.isPointerAction(1, PageIdx_button[0], PageIdx_button[1], PageIdx_button[2], PageIdx_button[3]))
		{
			RoleMain_idx = 2;
			mainMenuIdx = 0;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		}
		else if(BaseInput.isPointerAction(1, DownPage_button[0], DownPage_button[1], DownPage_button[2], DownPage_button[3]))
		{
			RoleMain_idx = 3;
			mainMenuIdx = 0;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		}
		else if(BaseInput.isPointerAction(1, FamousGenralListReturn_button[0], FamousGenralListReturn_button[1], FamousGenralListReturn_button[2], FamousGenralListReturn_button[3])
			||BaseInput.isSingleKeyPressed(262144))
		{
			
			// Before leaving the tab, the share button is reset: it is set up for the level entry
			// when the role is level 99 or above, and cleared otherwise.
			if(Role.getLevel()>=99) Share.initShareBtn(Share.di_等级);
			else Share.initShareBtn("");
			
			RoleMain_idx = 4;
			mainMenuIdx = 0;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		}
		else if(BaseInput.isPointerAction(1, FamousRole_button[0], FamousRole_button[1], FamousRole_button[2], FamousRole_button[3]))
		{
			RoleLabel_idx = 0;
			BaseInput.clearState();
		}
		else if(BaseInput.isPointerAction(1, DevelopRole_button[0], DevelopRole_button[1], DevelopRole_button[2], DevelopRole_button[3]))
		{
			RoleLabel_idx = 1;
			BaseInput.clearState();
		}
		else if(BaseInput.isPointerAction(1, ArmyRole_button[0], ArmyRole_button[1], ArmyRole_button[2], ArmyRole_button[3]))
		{
			RoleLabel_idx = 2;
			BaseInput.clearState();
		}
		else if(BaseInput.isPointerAction(1, CityRole_button[0], CityRole_button[1], CityRole_button[2], CityRole_button[3]))
		{
			RoleLabel_idx = 3;
			BaseInput.clearState();
		}
		else
		{
			// Key 8 past the last sub-list (3) does not wrap. It selects main tab 1, whose init
			// runs on the next runTop. When RoleLabel_idx is -1, it advances to 0.
			if(BaseInput.isSingleKeyPressed(8))
			{
				if(RoleLabel_idx == 3) LablePanel.setSelectIdx(topList, 1);
				else RoleLabel_idx = RoleLabel_idx + 1;
				
				BaseInput.clearState();
			}
			else if(BaseInput.isSingleKeyPressed(4))
			{
				// Key 4 on sub-list 0 moves to main tab 3 and returns 1. At -1 neither branch
				// applies and the key is not cleared.
				if(RoleLabel_idx > 0) RoleLabel_idx = RoleLabel_idx - 1;
				else if(RoleLabel_idx == 0)
				{
					LablePanel.setSelectIdx(topList, 3);
					BaseInput.clearState();
					
					return 1;
				}
				
			}
			// Keys 2 and 1 step focus between the list and the buttons only when focus is already
			// on a button: key 2 stops at 4 and key 1 stops at 0, which is the list. Key 65536
			// runs the focused action and returns its result.
			if(RoleMain_idx != 0)
			{
				if(BaseInput.isSingleKeyPressed(2))
				{
					if(RoleMain_idx < 4)RoleMain_idx = RoleMain_idx + 1;
					
					BaseInput.clearState();
				}
				else if(BaseInput.isSingleKeyPressed(65536))
				{
					return choosedTabRoleTop();
				}
				else if(BaseInput.isSingleKeyPressed(1))
				{
					if(RoleMain_idx > 0) RoleMain_idx = RoleMain_idx - 1;
					
					BaseInput.clearState();
				}
				
			}		
			
			// The code decodes the list result: 10000 or more means a row was activated (10003
			// opens row 3); a value equal to the row count means focus moved past the last row; -1
			// means before the first row; -100 or less carries a row index (-103 gives 3) and
			// moves focus to the list.
			ItemListIDx = ItemList.runItemList(RoleTopFamous, 3);
			RoleSel = ItemList.getSelectIdx(RoleTopFamous);
			if(ItemList.getItemNum(RoleTopFamous) != 0)
			{
				if(ItemListIDx >= 10000)
				{
					ItemListIDx -= 10000;
					RoleMain_idx = 0;
					choosedTabRoleTop();
				}
				else if(ItemListIDx == ItemList.getItemNum(RoleTopFamous))
				{
					ItemListIDx = ItemList.getItemNum(RoleTopFamous) - 1;
					
					// Moving past the last row hands focus to the previous-page button.
					if(ItemListIDx == (ItemList.getItemNum(RoleTopFamous) - 1)) RoleMain_idx = 1;
				}
				else if(ItemListIDx == -1) ItemListIDx = 0;
				else if(ItemListIDx <= -100)
				{
					ItemListIDx = -ItemListIDx - 100;
					RoleMain_idx = 0;
				}
			} 
			else
			{
				// With no rows, focus on the list would have no target, so it moves to the return
				// button.
				if(RoleMain_idx == 0) RoleMain_idx = 4;
			}
		}
		
		// Loads data on a sub-list switch or on first entry. With no cached page and no request
		// pending, the list is emptied, page 1 is requested and the flag is set. Otherwise the
		// rows are rebuilt from the cache, which shows the page last fetched for that sub-list,
		// not page 1.
		if(oldmainMenuIdx != RoleLabel_idx || RoleLabel_idx == -1)
		{
			if(RoleLabel_idx == -1) RoleLabel_idx = 0;
			if((roleRank_datas == null||roleRank_datas[RoleLabel_idx] == null)&&!Role_Req[RoleLabel_idx]) 
			{
				ItemList.delAllItem(RoleTopFamous);
				reqRoleRankList(RoleLabel_idx, 1);
				Role_Req[RoleLabel_idx] = true;
			}
			else initTabRole();
		}
		
		// A typed page is accepted only if it is digits, differs from the current page, falls
		// within 1..total and no request is pending. With 7 pages on page 2, "5" requests page 5
		// and clears the field, while "9" is ignored and stays in the field, to be checked again
		// every frame.
		tp = BaseInput.getText("compage");
		if(!tp.equals("")&&BaseUtil.isDigital(tp))
		{
			if(roleRank_pageInfos != null&&roleRank_pageInfos[RoleLabel_idx] != null&&!tp.equals(roleRank_pageInfos[RoleLabel_idx][1] + "")&&!Role_Req[RoleLabel_idx])
			{
				int parm = BaseUtil.intValue(tp);
				if(parm >= 1&& parm <= roleRank_pageInfos[RoleLabel_idx][0])
				{
					ItemList.delAllItem(RoleTopFamous);
					reqRoleRankList(RoleLabel_idx, parm);
					Role_Req[RoleLabel_idx] = true;
					BaseInput.clearText("compage");
				}
			}
		}
		
		// The hourglass is requested on every frame the current sub-list has a request
		// outstanding.
		if(Role_Req[RoleLabel_idx]) UtilAPI.showHourGlass();
		
		return -1;
	}
	
	static int choosedTabRoleTop()
	{
		// Runs the action for the focused control. Return (4) discards the cached role pages and
		// returns 0, which runTop passes up. Previous (1) and next (3) request the neighbouring
		// page if it exists and nothing is pending; on page 1 of 7, previous does nothing and next
		// requests page 2. The page field (2) opens text input prefilled with the current page.
		// The list (0) opens the selected player's details.
		int tmp_idx = 0;
		if(RoleMain_idx == 4)
		{
			destroyRoleRankList();
			return 0;
		}
		else if(RoleMain_idx == 1)
		{
			if(RoleLabel_idx >= 0&&roleRank_pageInfos != null&&roleRank_pageInfos[RoleLabel_idx] != null)
			{
				tmp_idx = roleRank_pageInfos[RoleLabel_idx][1];
				if(tmp_idx > 1&&!Role_Req[RoleLabel_idx])
				{
					ItemList.delAllItem(RoleTopFamous);
					reqRoleRankList(RoleLabel_idx, tmp_idx - 1);
					Role_Req[RoleLabel_idx] = true;
					BaseInput.clearText("compage");
				}
			}
		}
		else if(RoleMain_idx == 3)
		{
			if(RoleLabel_idx >= 0&&roleRank_pageInfos != null&&roleRank_pageInfos[RoleLabel_idx] != null)
			{
				tmp_idx = roleRank_pageInfos[RoleLabel_idx][1];
				if(tmp_idx < roleRank_pageInfos[RoleLabel_idx][0]&&!Role_Req[RoleLabel_idx])
				{
					ItemList.delAllItem(RoleTopFamous);
					reqRoleRankList(RoleLabel_idx, tmp_idx + 1);
					Role_Req[RoleLabel_idx] = true;
					BaseInput.clearText("compage");
				}
			}
		}
		else if(RoleMain_idx == 2)
		{
			// Requires the current sub-list's page info to be present, because the prompt is
			// prefilled with its current page.
			BaseInput.showText("compage", SentenceExtraction.getSentenceByTitle(115, "di_\u6807\u9898\u8f93\u5165\u9875\u7801", (String[][])null), roleRank_pageInfos[RoleLabel_idx][1] + "", 0, 1, 5, 1, false);
		}
		else if(RoleMain_idx == 0)
		{
			// Rows are matched to the own role by name. A match opens the own role screen
			// (statusTop 7, PageMain status 42); any other name fills placeholders, requests that
			// player's info by name and shows a connecting tip.
			if(roleRank_roleNames[RoleLabel_idx][RoleSel].equals(Role.getName()))
			{
				//查看自己信息
				statusTop = 7;
				PageMain.setStatus(42);
				RoleManager.init();
			}
			else
			{
				//查看其他君主信息
				statusTop = 2;
				destryRoleInfo();
				FriendManage.reqRoleInfo(-1L, roleRank_roleNames[RoleLabel_idx][RoleSel]);
				FriendManage.initKing(0);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1902, "di_\u63d0\u793a\u67e5\u770b\u541b\u4e3b\u4fe1\u606f", (String[][])null));
				CountryManager.initMainMenu();
				CountryManager.initTabSituation();
			}
		}
		
		return -1;
	}
	
	static void drawRoleTop()
	{
		// Draws the frame, buttons and either a placeholder or the visible rows. Each sub-list
		// button takes one of two image ids depending on whether it is selected. The page field
		// shows "current/total", for example "2/7", once page info exists; before that it shows
		// the "requesting" sentence.
		int tmp_pageTX = 0;
		
		int buttonH = UtilAPI.getButtonHeight(8);
		
		int tab_X = UtilAPI.ComSecondUI_X + 5;
		int RoletopListY = DevelopRole_button[1];//排行布局信息
		
		int tab_W = BaseUtil.getScreenW() - UtilAPI.ComSecondUI_X * 2 - 10;
		
		//排行按钮
		UtilAPI.drawBox(5, UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_Y + UtilAPI.getButtonHeight(8) * 2 + 5, tab_W, box_h);
		
		UtilAPI.drawButton(FamousGenralListReturn_button[0], FamousGenralListReturn_button[1], 8, FamousGenralListReturn_button[2], 2547, RoleMain_idx == 4);
		
		
		int titleY = UtilAPI.ComSecondUI_Y + UtilAPI.getButtonHeight(8) * 2 + 5 + 5;
		
		UtilAPI.drawButton(UpPage_button[0], UpPage_button[1], 8, UpPage_button[2], 2612, RoleMain_idx == 1);
		String pageText = SentenceExtraction.getSentenceByTitle(219, "di_\u8bf7\u6c42\u4e2d", (String[][])null);
		if(RoleLabel_idx >= 0&&roleRank_pageInfos != null&&roleRank_pageInfos[RoleLabel_idx] != null)
		{
			pageText = roleRank_pageInfos[RoleLabel_idx][1] + "/" + roleRank_pageInfos[RoleLabel_idx][0];
		}
			
		UtilAPI.drawButton(PageIdx_button[0], PageIdx_button[1], 8, PageIdx_button[2], pageText, RoleMain_idx == 2);
		UtilAPI.drawButton(DownPage_button[0], DownPage_button[1], 8, DownPage_button[2], 2617, RoleMain_idx == 3);
		
		
		UtilAPI.drawButton(FamousRole_button[0], FamousRole_button[1], 12, FamousRole_button[2], RoleLabel_idx == 0 ? 2452 : 2453, RoleLabel_idx == 0);
		UtilAPI.drawButton(DevelopRole_button[0], DevelopRole_button[1], 12, DevelopRole_button[2], RoleLabel_idx == 1 ? 2440 : 2441, RoleLabel_idx == 1);
		UtilAPI.drawButton(ArmyRole_button[0], ArmyRole_button[1], 12, ArmyRole_button[2], RoleLabel_idx == 2 ? 2446 : 2447, RoleLabel_idx == 2);
		UtilAPI.drawButton(CityRole_button[0], CityRole_button[1], 12, CityRole_button[2], RoleLabel_idx == 3 ? 2438 : 2439, RoleLabel_idx == 3);
		
		tmp_pageTX = 0;
		UtilAPI.drawButton(UtilAPI.ComSecondUI_X + 2, DevelopRole_button[1] + UtilAPI.getButtonHeight(12) + 5, 10, tab_W + 6, "", false);
		UtilAPI.drawButton(tab_X - 3, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - buttonH - buttonH/2 + 6, 10, tab_W + 6, "", false);
		
		if(ItemList.getItemNum(RoleTopFamous) <= 0)//列表为空
		{
			// With no rows, the placeholder text says "requesting" while the shown sub-list has a
			// request pending, and "no ranking" otherwise; index -1 is read as 0.
			if(RoleLabel_idx >= 0) tmp_pageTX = RoleLabel_idx;
			else tmp_pageTX = 0;
			
			RoletopListY = DevelopRole_button[1] + UtilAPI.getButtonHeight(12) + 5;
			UtilAPI.drawBox(5, tab_X, RoletopListY, tab_W, UtilAPI.ComSecondUI_H - RoletopListY - 5 - buttonH);
			UtilAPI.drawStokeText(Role_Req[tmp_pageTX]?SentenceExtraction.getSentenceByTitle(53, "di_\u8054\u7f51\u6570\u636e\u8bf7\u6c42", (String[][])null):SentenceExtraction.getSentenceByTitle(1903, "di_\u63d0\u793a\u65e0\u6392\u540d", (String[][])null), tab_X + 5, RoletopListY + 10, 8321219, 0, 0);
			UtilAPI.drawStokeTextRect(Role_Req[tmp_pageTX]?SentenceExtraction.getSentenceByTitle(53, "di_\u8054\u7f51\u6570\u636e\u8bf7\u6c42", (String[][])null):SentenceExtraction.getSentenceByTitle(1903, "di_\u63d0\u793a\u65e0\u6392\u540d", (String[][])null), UtilAPI.ComSecondUI_X + 10, titleY, UtilAPI.ComSecondUI_X + 10, titleY, tab_W, BasePaint.getFontHeight(), 13421772, 0);
		}
		else//开始绘制数据
		{
			// The header line shows the player's own rank in the current sub-list, taken from the
			// reply, and the share button is right-aligned beside it.
			short listY = ItemList.getPosInfo(RoleTopFamous)[1];
			String[] roomSellTitles = 
			{
					SentenceExtraction.getSentenceByTitle(1882, "di_\u6807\u9898\u6211\u7684\u58f0\u671b\u6392\u540d", (String[][])null) + ": ",
					SentenceExtraction.getSentenceByTitle(1883, "di_\u6807\u9898\u6211\u7684\u53d1\u5c55\u6392\u540d", (String[][])null) + ": ",
					SentenceExtraction.getSentenceByTitle(1884, "di_\u6807\u9898\u6211\u7684\u519b\u4e8b\u6392\u540d", (String[][])null) + ": ",
					SentenceExtraction.getSentenceByTitle(1885, "di_\u6807\u9898\u6211\u7684\u57ce\u6c60\u6392\u540d", (String[][])null) + ": ",
			};
				
			UtilAPI.drawStokeTextRect(roomSellTitles[RoleLabel_idx] + roleRank_selfRanks[RoleLabel_idx], UtilAPI.ComSecondUI_X + 10, titleY, UtilAPI.ComSecondUI_X + 10, titleY, tab_W, BasePaint.getFontHeight(), 13421772, 0);
			
			Share.drawShareBtn(UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - BaseRes.getResWidth(10800, 0) - 2, titleY + (BasePaint.getFontHeight() - BaseRes.getResHeight(10800, 0))/2);


			ItemList.drawScroll(RoleTopFamous, UtilAPI.ComSecondUI_X + tab_W - 5, listY, ItemList.getPosInfo(RoleTopFamous)[3]);
			// The clip is narrowed to the list area so partly scrolled rows are cut off, then
			// restored after the loop.
			int[] clip = BasePaint.getClip();
			BasePaint.setClip(UtilAPI.ComSecondUI_X + 5, listY - 3, tab_W, ItemList.getPosInfo(RoleTopFamous)[3] + 3);
			int offset = ItemList.getPosInfo(RoleTopFamous)[4];
			
			
			int box_W = 0;
			for(int i = 0; i < ItemList.getItemNum(RoleTopFamous); i++)
			{
				int y = ItemList.getItemPos(RoleTopFamous, i);
				//绘制可见列表部分
				if(y + mainTabPanel - offset <= 0||y - offset > ItemList.getPosInfo(RoleTopFamous)[3]) continue;
				int boxY = listY + y;
				box_W = tab_W - 15;
				int boxH = mainTabPanel;
				
				UtilAPI.drawBox(5, tab_X, boxY - offset, box_W, boxH);
				boolean sel = RoleMain_idx == 0&&ItemList.getSelectIdx(RoleTopFamous) == i;
				
				// The number printed is the row's position within the current page, so the first
				// row of page 3 also shows "1.".
				UtilAPI.drawString(i + 1 + ". " + roleRank_roleNames[RoleLabel_idx][i], tab_X + 5, listY + 5 + y - offset, 0, sel ? UIHandler.SysFontColor[0] : 8321219);
				
				// The value is placed 20 pixels after the measured width of the numbered name, so
				// it follows names of any length.
				UtilAPI.drawString("(" + roleRank_datas[RoleLabel_idx][i] + ")", tab_X + 5 + BasePaint.getStringWidth(1 + i + ". " + roleRank_roleNames[RoleLabel_idx][i]) + 20, listY + 5 + y - offset, 0, sel ? UIHandler.SysFontColor[0] : 8321219);
				
				if(sel)
				{
					UtilAPI.drawBox(3, tab_X - 2, boxY - offset - 3, tab_W - 5 - 6, boxH + 6);
				}
			}
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		}
	}
	
	static void initTabRole()
	{
		// Rebuilds one row per cached name with the current row height and focuses the first row,
		// then sets up the share button for sub-lists 0, 2 and 3; sub-list 1 gets an empty share
		// entry.
		ItemList.delAllItem(RoleTopFamous);
		if(roleRank_roleNames != null&&roleRank_roleNames[RoleLabel_idx] != null)
		{
			for(int i = 0; i < roleRank_roleNames[RoleLabel_idx].length; i++)
					ItemList.addItem(RoleTopFamous, mainTabPanel);
		}
		
		ItemList.setFocus(RoleTopFamous, 0);
		if (RoleLabel_idx ==0){
			Share.initShareBtn(Share.di_声望排名);
		}else if (RoleLabel_idx ==2){
			Share.initShareBtn(Share.di_军事排名);
		}else if (RoleLabel_idx ==3){
			Share.initShareBtn(Share.di_城池排名);
		}else{
			Share.initShareBtn("");
		}
	}

	/**
	 * The general arrays below are indexed [type][row], where type 0 is the first general sub-list
	 * and 1 the second; each reply replaces one type's row arrays.
	 */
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
		// Rows here need space for an icon and two or three text lines: three font heights, with a
		// minimum of 60. A 16-pixel font gives 48, raised to 60; a 24-pixel font gives 72.
		mainTabPanel = 3 * BasePaint.getFontHeight() > 60 ? 3 * BasePaint.getFontHeight() : 60;
		int buttonWidth = (GAP_X * 2) + 40;
		int buttonWidth2 = (GAP_X * 2) + 60;
		int buttonHeight = UtilAPI.getButtonHeight(8);
		// GAP_SPAN is the space between the four bottom buttons: the panel width less 10 of
		// margins and four button widths, split three ways.
		int GAP_SPAN = (UtilAPI.ComSecondUI_W - 5 - 5 - buttonWidth * 4) / (5 - 2);
		int panelWidth = (BaseUtil.getScreenW() - 2 * UtilAPI.ComSecondUI_X - 10);
		int clipHeight = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - buttonHeight - 10 - contentTabPos[1]
				- UtilAPI.getButtonHeight(12) - 5;

		if (buttonWidth == 82) {
			buttonWidth += 8;
		}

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

		// The two sub-list buttons are 20 pixels wider than the bottom buttons and sit directly at
		// the top of the content area, with no header box above them.
		allStrong_button = new int[] { UtilAPI.ComSecondUI_X + 5, contentTabPos[1], buttonWidth2, buttonHeight };

		armys_button = new int[] { UtilAPI.ComSecondUI_X + 5 + buttonWidth2 + 5, contentTabPos[1], buttonWidth2,
				buttonHeight };

		GenralTopFamousIdx = 0;
		GenralLabel_idx = -1;
		ItemListIDx = 0;
		BaseInput.clearText("compage");
		// The first request for each general sub-list asks for this page.
		page = 1;
	}

	static int runFamousGenralTop() {
		// Per-frame handler for the general tab. Pointer handling matches the role tab, but focus
		// numbering differs (0 return, 4 list). Key 8 on sub-list 1 selects main tab 2; key 4 on
		// sub-list 0 or -1 selects main tab 0 and returns 1.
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
										if (GenralLabel_idx == 0 || GenralLabel_idx == -1) {
											LablePanel.setSelectIdx(topList, 0);
											return 1;
										} else {
											GenralLabel_idx--;
										}
										BaseInput.clearState();
									}
								// Keys 2 and 1 cycle focus only while it is off the list, so the
								// list keeps its own key handling. Key 2 goes 0→4, 1→2, 2→3, 3→0;
								// key 1 goes 0→3, 1→4, 2→1, 3→2.
								if (GenralTopFamousIdx != 4) {
									// 向下移动按钮选择
									if (BaseInput.isSingleKeyPressed(2)) {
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
											// The key state is cleared before the action runs, so
											// a detail view opened by it does not see the same key
											// press.
											return chooseTabGenralTop();
										} else
											// 向上移动按钮选择
											if (BaseInput.isSingleKeyPressed(1)) {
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
												if (ItemListIDx <= -100) {
													ItemListIDx = -ItemListIDx - 100;
													GenralTopFamousIdx = 4;
												}
											}
								}
							}
		// 有切换榜触发
		if (tempidx != GenralLabel_idx || GenralLabel_idx == -1) {
			// Index -1 marks a first entry and loads sub-list 0.
			if (GenralLabel_idx == -1) {
				GenralLabel_idx = 0;
			}

			// Data already held for this tab rebuilds the list through that tab's own init, and a
			// request already pending only empties the list. Otherwise the list is emptied,
			// page `page` is requested and the tab is marked pending, so a later pass does not
			// send a duplicate request.
			if (generalRank_generalNames != null && generalRank_generalNames[GenralLabel_idx] != null) {
				if (GenralLabel_idx == 1) {
					initTabArmyScore();
				} else {
					initTabStrong();
				}
			} else if (Genral_Req[GenralLabel_idx]) {
				ItemList.delAllItem(GenralTop);
			} else {
				ItemList.delAllItem(GenralTop);
				reqGeneralRankList(GenralLabel_idx, page);
				Genral_Req[GenralLabel_idx] = true;
			}
		}

		// 若修改页码
		String tempPage = BaseInput.getText("compage");
		// A page jump follows the role tab's rules: digits only, different from the current page,
		// within 1..total, and no request pending.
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
					BaseInput.clearText("compage");
				}
			}
		}

		// Spins the hourglass while the visible general sub-list (0 or 1) has a request
		// outstanding.
		if ((GenralLabel_idx == 0 && Genral_Req[GenralLabel_idx])
				|| (GenralLabel_idx == 1 && Genral_Req[GenralLabel_idx])) {
			UtilAPI.showHourGlass();
		}

		return -1;
	}

	// 分页加1和减1和修改页码功能
	static int chooseTabGenralTop() {
		// Return (0) gives 0 to runTop without clearing the cached general pages, so coming back
		// shows them again. Previous and next request the neighbouring page only when nothing is
		// pending. The list (4) opens the general detail screen, and the page field (2) opens text
		// input.
		if (GenralTopFamousIdx == 0) {
			return 0;
		}

		else if (GenralTopFamousIdx == 1) {
			if (generalRank_pageInfos != null && generalRank_pageInfos[GenralLabel_idx] != null) {
				int tempPage = generalRank_pageInfos[GenralLabel_idx][1];
				if (!Genral_Req[GenralLabel_idx]) {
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
				// "Next" is allowed whenever the current page differs from the total; on page 3 of
				// 3 it does nothing.
				if (!Genral_Req[GenralLabel_idx] && generalRank_pageInfos[GenralLabel_idx][0] != tempPage) {
					Genral_Req[GenralLabel_idx] = true;
					ItemList.delAllItem(GenralTop);
					reqGeneralRankList(GenralLabel_idx, tempPage + 1);
					BaseInput.clearText("compage");
				}
			}
		} else if (GenralTopFamousIdx == 4) {
			statusTop = 3;
			// The detail receives name, prof, level, famous flag, head and five stats, always in
			// the order scape, forces, minds, leaderships, growth.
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
			// Requires page info for the current sub-list, because the prompt is prefilled with
			// its current page.
			BaseInput.showText(
					"compage", SentenceExtraction.getSentenceByTitle(115, "di_标题输入页码", (String[][]) null), ""
							+ (int) generalRank_pageInfos[GenralLabel_idx][1], 0, 1, 5, 1, false);

		}
		return -1;
	}

	static void drawFamousGenralTop() {
		// Draws the general tab. The page field shows "requesting" whenever a request is pending,
		// even if an older page count exists. Rows are culled in the same way as in the role list,
		// using the taller row height, and each row is drawn by drawGenralStrong or
		// drawGenralArmyS depending on the sub-list.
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
		// With no rows, the placeholder chooses between "requesting" and the "no generals" text
		// from the pending flag of the shown sub-list, where -1 is read as 0.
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
			// The scroll bar's height comes from the panel and font metrics, not from the list
			// height used for the clip.
			ItemList.drawScroll(GenralTop, UtilAPI.ComSecondUI_X + panelW - 5, tempPos[1],
					UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - buttonHeight - buttonHeight / 2
							- (UtilAPI.ComSecondUI_Y + BasePaint.getFontHeight() * 2 + buttonHeight + 10) - 10);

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
					// The highlight follows ItemListIDx, the last value decoded from runItemList,
					// while the row text colour follows ItemList's own selection.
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

	// 国家排行榜、个人排行榜
	static short[][] countryRank_pageInfos;

	static int country_Sel;// 国家排行榜当前选中项
	// 排行榜主界面
	static int CountryTopIdx;
	// 排行榜
	static int[] teach_button, people_button, armydetail_button;
	/**
	 * Row height shared by all tabs. It starts as font height + 10; the general and country inits
	 * replace it with max(3 * font, 60), and the role, corps and internal inits set it back to
	 * font + 10.
	 */
	static int mainTabPanel = BasePaint.getFontHeight() + 10;// 列表项高度
	/**
	 * First page asked for when a sub-list has no cache. initFamousGenralTop resets it to 1, and
	 * runArmyQue reads it for the corps list.
	 */
	static int page = 1; // 排行榜第几页，默认为第一页

	/**
	 * 画名将排行榜的一项
	 */
	static void drawGenralStrong(int index, int px, int py, int pw, int ph) {
		// 绘制名将排行榜
		boolean isSelect = (GenralTopFamousIdx == 4)
				&& ItemList.getSelectIdx(GenralTop) == index;
		// Draws a row of the first general sub-list. The head icon is centred vertically; if the
		// row has a halo value that maps to an effect, a sprite named after the general's id is
		// created at the icon centre and drawn, so each row keeps its own sprite. The text forms
		// two centred lines: name and level, then three icon-and-value pairs.
		short genralIcon = UtilAPI.getAsynchronousIcon(generalRank_generalHeads[0][index], 0);
		int genralIcon_height = BaseRes.getResHeight(genralIcon, 0);
		int genralIcon_width = BaseRes.getResWidth(genralIcon, 0);
		int front_img_h = BaseRes.getResHeight(2013, 0);
		int front_img_w = BaseRes.getResWidth(2013, 0);
		int gap = (BasePaint.getFontHeight() - front_img_h) / 2;
		int dy = py + (ph - genralIcon_height) / 2;
		BaseRes.drawPng(genralIcon, px + 5, dy, 0);

		// 光环特效
		if (generalRank_generalGuanhuans[0][index] > 0) {
			int guanhuan = UIHandler.GetGuanHuanUIEffects(generalRank_generalGuanhuans[0][index]);
			if (guanhuan > 0) {
				int x = px + 10 + genralIcon_width / 2;
				int y = dy + genralIcon_height / 2;
				String generalSprite = "topListStrongGeneralGuanhuan_"
						+ generalRank_generalIds[0][index];
				BaseRes.newSprite(generalSprite, guanhuan, x, y);
				if (1 == BaseRes.isPlaying(generalSprite)) {
					BaseRes.playSprite(generalSprite, 0, -1);
				}
				BaseRes.setSpriteX(generalSprite, x);
				BaseRes.setSpriteY(generalSprite, y);
				BaseRes.runSprite(generalSprite);
				BaseRes.drawSprite(generalSprite, 0);
			}
		}

		px += 10;
		UtilAPI.drawString((index + 1) + ". " + generalRank_generalNames[0][index] + "("
				+ generalRank_generalLevels[0][index]
				+ SentenceExtraction.getSentenceByTitle(1586, "di_级", null) + ")", px
				+ genralIcon_width + 5 + 5,
				py + (ph - 2 * BasePaint.getFontHeight()) / 2, 0,
				isSelect ? UIHandler.SysFontColor[0] : 0x7EF8C3);
		// Each later pair is shifted by one more icon width, 5 more pixels and the width of the
		// forces value: the minds icon sits after the forces text, and the leadership icon after
		// twice that text width. The forces width is used for both gaps.
		BaseRes.drawPng(2013, px + genralIcon_width + 5 + 5,
				py + (ph - 2 * BasePaint.getFontHeight()) / 2 + BasePaint.getFontHeight()
						+ gap, 0);
		UtilAPI.drawString("" + generalRank_generalForces[0][index], px + genralIcon_width + 5
				+ 5 + front_img_w,
				py + (ph - 2 * BasePaint.getFontHeight()) / 2 + BasePaint.getFontHeight(), 0,
				isSelect ? UIHandler.SysFontColor[0] : 0x7EF8C3);
		px += 5;
		BaseRes.drawPng(2012, px + genralIcon_width + 5 + 5 + front_img_w
				+ BasePaint.getStringWidth("" + generalRank_generalForces[0][index]), py
				+ (ph - 2 * BasePaint.getFontHeight()) / 2 + BasePaint.getFontHeight() + gap, 0);
		UtilAPI.drawString(
				"" + generalRank_generalMinds[0][index],
				px + genralIcon_width + 5 + 5 + 2 * front_img_w
						+ BasePaint.getStringWidth("" + generalRank_generalForces[0][index]), py
						+ (ph - 2 * BasePaint.getFontHeight()) / 2 + BasePaint.getFontHeight(), 0,
				isSelect ? UIHandler.SysFontColor[0] : 0x7EF8C3);
		px += 5;
		BaseRes.drawPng(2014, px + genralIcon_width + 5 + 5 + 2 * front_img_w
				+ 2 * BasePaint.getStringWidth("" + generalRank_generalForces[0][index]), py
				+ (ph - 2 * BasePaint.getFontHeight()) / 2 + BasePaint.getFontHeight() + gap, 0);
		UtilAPI.drawString("" + generalRank_generalLeaderships[0][index], px + genralIcon_width
				+ 5 + 5 + 3 * front_img_w
				+ 2 * BasePaint.getStringWidth("" + generalRank_generalForces[0][index]), py
				+ (ph - 2 * BasePaint.getFontHeight()) / 2 + BasePaint.getFontHeight(), 0, isSelect ? UIHandler.SysFontColor[0]
				: 0x7EF8C3);
	}

	/**
	 * 画武将战绩排行榜的一项
	 */
	static void drawGenralArmyS(int index, int px, int py, int pw, int ph) {
		boolean isSelect = (GenralTopFamousIdx == 4)
				&& ItemList.getSelectIdx(GenralTop) == index;
		// Draws a row of the second general sub-list with three centred lines: name and level,
		// then win count, then win rate with a percent sign. The two lower lines are indented by
		// the width of "1. ".
		short genralIcon = UtilAPI.getAsynchronousIcon(generalRank_generalHeads[1][index], 0);
		int genralIcon_height = BaseRes.getResHeight(genralIcon, 0);
		int genralIcon_width = BaseRes.getResWidth(genralIcon, 0);
		int dy = (ph - genralIcon_height) / 2 + py;
		BaseRes.drawPng(genralIcon, px + 5, dy, 0);

		// 光环特效
		if (generalRank_generalGuanhuans[1][index] > 0) {
			int guanhuan = UIHandler.GetGuanHuanUIEffects(generalRank_generalGuanhuans[1][index]);
			if (guanhuan > 0) {
				int x = px + 10 + genralIcon_width / 2;
				int y = dy + genralIcon_height / 2;
				String generalSprite = "topListArmyGeneralGuanhuan_"
						+ generalRank_generalIds[1][index];
				BaseRes.newSprite(generalSprite, guanhuan, x, y);
				if (1 == BaseRes.isPlaying(generalSprite)) {
					BaseRes.playSprite(generalSprite, 0, -1);
				}
				BaseRes.setSpriteX(generalSprite, x);
				BaseRes.setSpriteY(generalSprite, y);
				BaseRes.runSprite(generalSprite);
				BaseRes.drawSprite(generalSprite, 0);
			}
		}

		px += 10;
		UtilAPI.drawString(
				(index + 1)
						+ ". "
						+ generalRank_generalNames[1][index]
						+ "("
						+ generalRank_generalLevels[1][index]
						+ SentenceExtraction.getSentenceByTitle(1586, "di_级", null)
						+ ")",
				px + genralIcon_width + 5 + 5,
				py + (ph - 3 * BasePaint.getFontHeight()) / 2,
				0,
				isSelect ? UIHandler.SysFontColor[0] : 0x7EF8C3);
		px += BasePaint.getStringWidth("1. ");
		UtilAPI.drawString(
				SentenceExtraction.getSentenceByTitle(1886, "di_标题胜利次数", null) + ": "
						+ generalRank_generalWinTimes[index], px + genralIcon_width + 5 + 5, py
						+ (ph - 3 * BasePaint.getFontHeight()) / 2 + BasePaint.getFontHeight(), 0,
				isSelect ? UIHandler.SysFontColor[0] : 0x7EF8C3);

		UtilAPI.drawString(
				SentenceExtraction.getSentenceByTitle(1887, "di_标题胜率", null) + ": "
						+ generalRank_generalWinRates[index] + "%", px + genralIcon_width + 5 + 5,
				py + (ph - 3 * BasePaint.getFontHeight()) / 2 + 2 * BasePaint.getFontHeight(), 0,
				isSelect ? UIHandler.SysFontColor[0] : 0x7EF8C3);
	}

	//国家排行榜
	static boolean[] Country_Req = { false, false, false, false };// 各标签是否正在请求，请求中为true
	static void initTabStrong() {
		// Row count comes from ItemListStrong, the size of the last type-0 general reply, not from
		// the cached arrays.
		ItemList.delAllItem(GenralTop);
		for (int j = 0; j < ItemListStrong; j++) {
			ItemList.addItem(GenralTop, mainTabPanel);
		}
		ItemList.setFocus(GenralTop, 0);
	}

	static void initTabArmyScore() {
		// Row count comes from ItemListArmyDetail, the size of the last type-1 general reply.
		ItemList.delAllItem(GenralTop);
		for (int j = 0; j < ItemListArmyDetail; j++) {
			ItemList.addItem(GenralTop, mainTabPanel);
		}
		ItemList.setFocus(GenralTop, 0);
	}

	static void initCountryTop() {
		// Lays out the country tab like the role tab: a header box, then four sub-list buttons,
		// then the list down to the bottom buttons. It uses the taller row height of the general
		// tab. CountryLabel_idx = -1 forces sub-list 0 to load on the first run.
		if (BasePaint.getFontHeight() * 3 > 60) {
			mainTabPanel = BasePaint.getFontHeight() * 3;
		} else {
			mainTabPanel = 60;
		}
		int lable_w = GAP_X * 2 + 40;// 标签按钮宽度

		int button_h = (int) UtilAPI.getButtonHeight(8);
		int b_w = (UtilAPI.ComSecondUI_W - 10 - 4 * lable_w) / 3;
		int cuntryListTable_x = UtilAPI.ComSecondUI_X + 5;
		int cuntryListTable_w = BaseUtil.getScreenW() - 2 * UtilAPI.ComSecondUI_X - 10;
		// 国家排行榜
		int itemListY = contentTabPos[1] + box_h + 10;

		if (lable_w == 82) {
			lable_w += 8;// 修正对齐
		}

		ItemList.destroy(CountryTop);
		short[] countryTopListRect = { (short) cuntryListTable_x,
				(short) (UtilAPI.getButtonHeight(12) + itemListY + 10), (short) cuntryListTable_w,
				(short) (UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - button_h - itemListY
						- UtilAPI.getButtonHeight(12) - 10 - 5) };
		ItemList.newItemList(CountryTop, countryTopListRect);

		UpPage_button = new int[] { UtilAPI.ComSecondUI_X + 5,
				UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - button_h, lable_w, button_h };

		DownPage_button = new int[] { UtilAPI.ComSecondUI_X + 5 + lable_w * 2 + b_w * 2,
				UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - button_h, lable_w, button_h };

		FamousGenralListReturn_button = new int[] {
				UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - lable_w - 5,
				UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - button_h, lable_w, button_h };

		// 页数输入框
		PageIdx_button = new int[] {
				UtilAPI.ComSecondUI_X + 5 + lable_w + b_w,
				UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - button_h,
				lable_w, button_h };

		// 标签条
		model_button = new int[] { UtilAPI.ComSecondUI_X + 5, itemListY, lable_w, button_h };
		teach_button = new int[] { UtilAPI.ComSecondUI_X + 5 + lable_w + 5, itemListY, lable_w,
				button_h };
		people_button = new int[] { UtilAPI.ComSecondUI_X + 5 + lable_w * 2 + 10, itemListY,
				lable_w, button_h };
		armydetail_button = new int[] { UtilAPI.ComSecondUI_X + 5 + lable_w * 3 + 15, itemListY,
				lable_w, button_h };

		CountryTopIdx = 4; // 默认起始位置
		CountryLabel_idx = -1;
		ItemListIDx = 0;
		BaseInput.clearText("compage");
	}

	static int runCountryTop() {
		// Per-frame handler for the country tab, with the general tab's focus numbering. Key 8 on
		// sub-list 3 selects main tab 3; key 4 on sub-list 0 selects main tab 1 and returns 2.
		int tempIndex = CountryLabel_idx;
		if (BaseInput.isPointerAction(1, UpPage_button[0], UpPage_button[1], UpPage_button[2],
				UpPage_button[3])) {
			CountryTopIdx = 1;
			mainMenuIdx = 0;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		} else if (BaseInput.isPointerAction(1, PageIdx_button[0], PageIdx_button[1],
				PageIdx_button[2], PageIdx_button[3])) {
			CountryTopIdx = 2;
			mainMenuIdx = 0;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		} else if (BaseInput.isPointerAction(1, DownPage_button[0], DownPage_button[1],
				DownPage_button[2], DownPage_button[3])) {
			CountryTopIdx = 3;
			mainMenuIdx = 0;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		} else if (BaseInput.isPointerAction(1, FamousGenralListReturn_button[0],
				FamousGenralListReturn_button[1], FamousGenralListReturn_button[2],
				FamousGenralListReturn_button[3])
				|| BaseInput.isSingleKeyPressed(262144)) {
			if (Role.getLevel() >= 99) {
				Share.initShareBtn(Share.di_等级);
			} else {
				Share.initShareBtn("");
			}
			CountryTopIdx = 0;
			mainMenuIdx = 0;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		}

		// 标签条切换
		else if (BaseInput.isPointerAction(1, model_button[0], model_button[1], model_button[2],
				model_button[3])) {
			CountryLabel_idx = 0;
			BaseInput.clearState();
		} else if (BaseInput.isPointerAction(1, teach_button[0], teach_button[1], teach_button[2],
				teach_button[3])) {
			CountryLabel_idx = 1;
			BaseInput.clearState();
		} else if (BaseInput.isPointerAction(1, people_button[0], people_button[1],
				people_button[2], people_button[3])) {
			CountryLabel_idx = 2;
			BaseInput.clearState();
		}
		// 军衔排行榜
		else if (BaseInput.isPointerAction(1, armydetail_button[0], armydetail_button[1],
				armydetail_button[2], armydetail_button[3])) {
			CountryLabel_idx = 3;
			BaseInput.clearState();
		} else {
			// 右切换
			if (BaseInput.isSingleKeyPressed(8)) {
				if (CountryLabel_idx == 3) {
					LablePanel.setSelectIdx(topList, 3);
				} else {
					CountryLabel_idx++;
				}
				BaseInput.clearState();
			}
			// 左切换
			else if (BaseInput.isSingleKeyPressed(4)) {
				if (CountryLabel_idx == 0) {
					LablePanel.setSelectIdx(topList, 1);
					return 2;
				} else {
					CountryLabel_idx--;
				}
				BaseInput.clearState();
			}

			if (CountryTopIdx != 4) {
				// 上下切换按钮焦点
				if (BaseInput.isSingleKeyPressed(2)) {
					// Focus cycle for key 2: 0→4, 1→2, 2→3, 3→0. For key 1: 0→3, 1→4, 2→1, 3→2.
					// Key 1 clears only the key event, while the other keys clear the whole input
					// state.
					if (CountryTopIdx == 3) {
						CountryTopIdx = 0;
					} else if (CountryTopIdx == 0) {
						CountryTopIdx = 4;
					} else if (CountryTopIdx == 1) {
						CountryTopIdx = 2;
					} else if (CountryTopIdx == 2) {
						CountryTopIdx = 3;
					} else {
						CountryTopIdx++;
					}
					BaseInput.clearState();
				} else if (BaseInput.isSingleKeyPressed(65536)) {
					BaseInput.clearState();
					return chooseTabCountryTop();
				} else if (BaseInput.isSingleKeyPressed(1)) {
					if (CountryTopIdx == 0) {
						CountryTopIdx = 3;
					} else if (CountryTopIdx == 1) {
						CountryTopIdx = 4;
					} else if (CountryTopIdx == 3) {
						CountryTopIdx = 2;
					} else if (CountryTopIdx == 2) {
						CountryTopIdx = 1;
					} else {
						CountryTopIdx--;
					}
					BaseInput.clearKeyEvent();
				}
			}
			ItemListIDx = ItemList.runItemList(CountryTop, 3);
			country_Sel = ItemList.getSelectIdx(CountryTop);
			// 滑动查询
			if (ItemList.getItemNum(CountryTop) != 0) {
				if (ItemListIDx >= 10000) {
					ItemListIDx -= 10000;
					CountryTopIdx = 4;
					chooseTabCountryTop();
				} else if (ItemListIDx == ItemList.getItemNum(CountryTop)) {
					ItemListIDx = ItemList.getItemNum(CountryTop) - 1;
					if (ItemListIDx == ItemList.getItemNum(CountryTop) - 1) {
						CountryTopIdx = 1;
					}
				} else if (ItemListIDx == -1) {
					ItemListIDx = 0;
				} else if (ItemListIDx <= -100) {
					ItemListIDx = -ItemListIDx - 100;
					CountryTopIdx = 4;
				}
			}
		}
		// 切换标签后加载数据
		if (tempIndex != CountryLabel_idx || CountryLabel_idx == -1) {
			if (CountryLabel_idx == -1) {
				CountryLabel_idx = 0;
			}
			if (countryRank_names != null && countryRank_names[CountryLabel_idx] != null) { // 已经请求过
				Country_Req[CountryLabel_idx] = false;
				initTabModel();
			} else {
				ItemList.delAllItem(CountryTop);
				Country_Req[CountryLabel_idx] = true;
				reqCountryRankList(CountryLabel_idx, page);
			}
		}
		// This local string shadows the static s array of type names inside this method.
		String s = BaseInput.getText("compage");
		// A page jump follows the same rules as the other tabs: digits only, different from the
		// current page, within 1..total, and no request pending.
		if (!s.equals("") && BaseUtil.isDigital(s) && countryRank_pageInfos != null
				&& countryRank_pageInfos[CountryLabel_idx] != null
				&& !s.equals(countryRank_pageInfos[CountryLabel_idx][1] + "")
				&& !Country_Req[CountryLabel_idx]) {
			int i = BaseUtil.intValue(s);
			if (i >= 1 && i <= countryRank_pageInfos[CountryLabel_idx][0]) {
				ItemList.delAllItem(CountryTop);
				reqCountryRankList(CountryLabel_idx, i);
				Country_Req[CountryLabel_idx] = true;
				BaseInput.clearText("compage");
			}
		}
		if (Country_Req[CountryLabel_idx]) {
			UtilAPI.showHourGlass();
		}
		return -1;
	}

	static int  FamousGenralListReturn_button[];	// 返回按钮
	//国家排行榜下面表标签 默模养教人
	static int model_button[];
	/**
	 * labels refers to the same array as s: the five country type names.
	 */
	static String[] labels = s;// 国家类型名称

	//全国排行榜
	static short[] countryRank_levels;             // 科技
	/**
	 * The single-dimension country arrays hold only the fields of their own sub-list (types and
	 * cities for 0, levels for 1, members for 2, wins and rates for 3) and are replaced by each
	 * reply of that type.
	 */
	static int[] countryRank_winTimes;             // 胜利次数
	static byte[] countryRank_winRates;            // 胜利概率

	
	// 更新国家排行显示
	static byte[] countryRank_types; 		//类型
	/**
	 * Flag title per [subList][row], passed to World.getSystemCountryIcon to find the flag icon.
	 */
	static String[][] countryRank_flagtitles;  //国旗图片标题
	static int[] countryRank_memNums;        //成员数
	static short[] countryRank_cityNums;       //城池数
	/**
	 * The player's own country's rank in each sub-list, shown in the header.
	 */
	static int[] countryRank_selfRanks;      //自己排名

	/**
	 * Country ids per [subList][row]. chooseTabCountryTop compares them with Role.getCounty to
	 * decide whether the selected row is the player's own country.
	 */
	static long[][] countryRank_ids;     		// 排名中国家的Id
	static String[][] countryRank_names; 		// 排名中的国家名字

	static void drawCountryTop() {
		//标签按钮高度--总高
		int tabHeight = UtilAPI.getButtonHeight(8);
		//须换算过后的 x y 坐标
		int newPoxX = UtilAPI.ComSecondUI_X + 5;
		int newPoxY = UtilAPI.ComSecondUI_Y ;
		//获取边框长，宽
		int x = newPoxX;
		//y值
		int y = newPoxY;
		//宽度
		int w = BaseUtil.getScreenW() - UtilAPI.ComSecondUI_X * 2 - 10;
		int h = BasePaint.getFontHeight();
		UtilAPI.drawBox(5, newPoxX, newPoxY+UtilAPI.getButtonHeight(8)*2+5, w, box_h);  //第一个框
		// 提示文字的纵坐标
		int textY = y + UtilAPI.getButtonHeight(8)*2+5 + 5;
		String pageSize = SentenceExtraction.getSentenceByTitle(219, "di_请求中", null);
		if (CountryLabel_idx>=0) {
			if (countryRank_pageInfos!=null&&countryRank_pageInfos[CountryLabel_idx]!=null) {	
				if (Country_Req[CountryLabel_idx]) {
					pageSize = SentenceExtraction.getSentenceByTitle(219, "di_请求中", null);
				} else {
					pageSize = countryRank_pageInfos[CountryLabel_idx][1]+"/"+countryRank_pageInfos[CountryLabel_idx][0];
				}
			}
		}
		final int[] FAMOUSGENERAL_SUB_GORY = {
				model_button[2], teach_button[2], people_button[2],armydetail_button[2]};
		UtilAPI.drawButton(FamousGenralListReturn_button[0], FamousGenralListReturn_button[1],8, FamousGenralListReturn_button[2], statusTop == 0 ? 2547 : 2547, CountryTopIdx == 0);
		UtilAPI.drawButton(UpPage_button[0], UpPage_button[1],8, UpPage_button[2], statusTop == 0 ? 2612 : 2612, CountryTopIdx == 1);
		UtilAPI.drawButton(PageIdx_button[0], PageIdx_button[1], 8 , PageIdx_button[2], pageSize, CountryTopIdx == 2);
		UtilAPI.drawButton(DownPage_button[0], DownPage_button[1],8, DownPage_button[2], statusTop == 0 ? 2617 : 2617, CountryTopIdx == 3);
		UtilAPI.drawButton(model_button[0],model_button[1],  12, FAMOUSGENERAL_SUB_GORY[0],
				CountryLabel_idx == 0 ? 2442 : 2443, CountryLabel_idx == 0);
		UtilAPI.drawButton(teach_button[0] ,teach_button[1],  12, FAMOUSGENERAL_SUB_GORY[1],
				CountryLabel_idx == 1 ? 2450 : 2451, CountryLabel_idx == 1);
		UtilAPI.drawButton(people_button[0] , people_button[1], 12, FAMOUSGENERAL_SUB_GORY[2],
				CountryLabel_idx == 2 ? 2436 : 2437, CountryLabel_idx == 2);
		UtilAPI.drawButton(armydetail_button[0] , armydetail_button[1], 12, FAMOUSGENERAL_SUB_GORY[3],
				CountryLabel_idx == 3 ? 2446 : 2447, CountryLabel_idx == 3);
		UtilAPI.drawButton(newPoxX-2, UtilAPI.ComSecondUI_Y  + UtilAPI.ComSecondUI_H-2-tabHeight-5, 10, w+4,  "", false);
		// The placeholder box starts below both the header box and the sub-list buttons, and its
		// text chooses between "requesting" and "no ranking" from the pending flag.
		if (ItemList.getItemNum(CountryTop) <= 0) {
			String  Des;
			int labelIdx = 0;
			if (CountryLabel_idx != -1) {
				labelIdx = CountryLabel_idx;
			}
			if (Country_Req[labelIdx]) {
				Des = SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null);
			} else {
				Des = SentenceExtraction.getSentenceByTitle(1903, "di_提示无排名", null);
			}
			// 列表区域的顶部
			int listTop = contentTabPos[1] + UtilAPI.getButtonHeight(12) + box_h + 10 + 10;
			UtilAPI.drawBox(5, x, listTop, w, UtilAPI.ComSecondUI_H - listTop - 5 - tabHeight);
			UtilAPI.drawStokeText(Des, x + 5, listTop + 10, 8321219, 0, 0);
			UtilAPI.drawStokeTextRect(Des, UtilAPI.ComSecondUI_X + 10, textY, UtilAPI.ComSecondUI_X + 10, textY, w, h, 13421772, 0);
		} else {
			short pox[] = ItemList.getPosInfo(CountryTop);
			int dy = pox[1];
			UtilAPI.drawButton(UtilAPI.ComSecondUI_X+2, dy-8, 10, w+4, "", false);
			UtilAPI.drawStokeTextRect(SentenceExtraction.getSentenceByTitle(2178, "di_我的国排", null) + countryRank_selfRanks[CountryLabel_idx] ,
					UtilAPI.ComSecondUI_X + 10, textY, UtilAPI.ComSecondUI_X + 10, textY, w, h, 13421772, 0);
			ItemList.drawScroll(CountryTop, UtilAPI.ComSecondUI_X+w-5, dy, ItemList.getPosInfo(CountryTop)[3]);
			int[] clip = BasePaint.getClip();
			int cx = x;
			int cy = dy - 3;
			int cw = w - 15;
			int ch = ItemList.getPosInfo(CountryTop)[3];
			BasePaint.setClip(cx, cy, cw, ch);
			int rowH = mainTabPanel;
			int ox = x;
			int oy = 0;
			int oh = rowH;
			int start = ItemList.getPosInfo(CountryTop)[4];
			for (int i = 0; i < ItemList.getItemNum(CountryTop); i++) {
				int top = ItemList.getItemPos(CountryTop, i);
				if(!(top + rowH - start > 0 && top - start <= ItemList.getPosInfo(CountryTop)[3])) {
					continue;
				}
				oy = top + dy - start;
				UtilAPI.drawBox(5, ox, oy, cw, oh);
				if (CountryLabel_idx == 0) {
					drawCountryModel( i,x, oy, cw, rowH);
				} else if (CountryLabel_idx == 1) {
					drawCountryTrea(i,x, oy, cw, rowH);
				} else if (CountryLabel_idx == 2) {
					drawCountryPeople(i,x, oy, cw, rowH);
				} else if (CountryLabel_idx == 3) {
					drawCountryArmy(i,x, oy, cw, rowH);
				}
				// 当前选中行
				if (ItemListIDx == i && CountryTopIdx == 4) {
					oy = top + dy - 3;
					UtilAPI.drawBox(3, x -2, oy - start, w -5 - 6, oh + 6);
				}
			}
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		}
	}
	
	static void drawCountryModel(int i, int x, int y, int w, int h) {
		// Draws a row of country sub-list 0: the flag from its flag title, then the numbered name
		// followed by the type name in brackets, then the city count on a second line indented by
		// the width of "1. ".
		boolean selected = (CountryTopIdx == 4 && ItemList.getSelectIdx(CountryTop) == i);
		//画国旗
		final short countryIcon = UtilAPI.getAsynchronousIcon(World.getSystemCountryIcon(countryRank_flagtitles[0][i]), 0);
		int flagHeight = BaseRes.getResHeight(countryIcon, 0);
		int flagWidth = BaseRes.getResWidth(countryIcon, 0);
		BaseRes.drawPng(countryIcon, x + 5,  y + (h - flagHeight) / 2, 0);		
		UtilAPI.drawString((i+1) + ". " + countryRank_names[0][i] + "(" +labels[countryRank_types[i]]+")", x + 5+5+flagWidth, y + (h - BasePaint.getFontHeight() * 2) / 2, 0, selected ?UIHandler.SysFontColor[0] : 8321219);
		int numX = x + BasePaint.getStringWidth("1. ");
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1891, "di_标题城池数", null)+": "+countryRank_cityNums[i], numX+5+5+flagWidth, y + (h - BasePaint.getFontHeight() * 2) / 2 + BasePaint.getFontHeight(), 0, selected ? UIHandler.SysFontColor[0] : 8321219);
	}
	
	static void drawCountryTrea(int i, int x, int y, int w, int h) {
		// Draws a row of country sub-list 1: the flag, the numbered name, then the level value on
		// a second line.
		boolean selected = (CountryTopIdx == 4 && ItemList.getSelectIdx(CountryTop) == i);
		//画国旗
		final short countryIcon = UtilAPI.getAsynchronousIcon(World.getSystemCountryIcon(countryRank_flagtitles[1][i]), 0);
		int flagHeight = BaseRes.getResHeight(countryIcon, 0);
		int flagWidth = BaseRes.getResWidth(countryIcon, 0);
		BaseRes.drawPng(countryIcon, x + 5, y + (h - flagHeight) / 2, 0);		
		UtilAPI.drawString((i+1) + ". " + countryRank_names[1][i], x + 5+5+flagWidth, y + (h - BasePaint.getFontHeight() * 2) / 2, 0, selected ?UIHandler.SysFontColor[0] : 8321219);
		int numX = x + BasePaint.getStringWidth("1. ");
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1892, "di_标题科技", null)+": "+countryRank_levels[i], numX+5+5+flagWidth, y + (h - BasePaint.getFontHeight() * 2) / 2 + BasePaint.getFontHeight(), 0, selected ? UIHandler.SysFontColor[0] : 8321219);
	}
	
	static void drawCountryPeople(int i, int x, int y, int w, int h) {
		// Draws a row of country sub-list 2: the flag, the numbered name, then the member count on
		// a second line.
		boolean selected = (CountryTopIdx == 4 && ItemList.getSelectIdx(CountryTop) == i);
		//画国旗
		final short countryIcon = UtilAPI.getAsynchronousIcon(World.getSystemCountryIcon(countryRank_flagtitles[2][i]), 0);
		int flagHeight = BaseRes.getResHeight(countryIcon, 0);
		int flagWidth = BaseRes.getResWidth(countryIcon, 0);
		BaseRes.drawPng(countryIcon, x + 5, y + (h - flagHeight) / 2, 0);		
		UtilAPI.drawString((i+1) + ". " + countryRank_names[2][i], x + 5+5+flagWidth, y + (h - BasePaint.getFontHeight() * 2) / 2, 0, selected ?UIHandler.SysFontColor[0] : 8321219);
		int numX = x + BasePaint.getStringWidth("1. ");
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1895, "di_标题成员", null)+": "+countryRank_memNums[i], numX+5+5+flagWidth, y + (h - BasePaint.getFontHeight() * 2) / 2 + BasePaint.getFontHeight(), 0, selected ? UIHandler.SysFontColor[0] : 8321219);
	}
	
	static void drawCountryArmy(int i, int x, int y, int w, int h) {
		// Draws a row of country sub-list 3 on three centred lines: the name, the win count, and
		// the win rate with a percent sign.
		boolean selected = (CountryTopIdx == 4 && ItemList.getSelectIdx(CountryTop) == i);
		//画国旗
		final short countryIcon = UtilAPI.getAsynchronousIcon(World.getSystemCountryIcon(countryRank_flagtitles[3][i]), 0);
		int flagHeight = BaseRes.getResHeight(countryIcon, 0);
		int flagWidth = BaseRes.getResWidth(countryIcon, 0);
		BaseRes.drawPng(countryIcon, x + 5, y + (h - flagHeight) / 2, 0);		
		UtilAPI.drawString((i+1) + ". " + countryRank_names[3][i], x + 5+5+flagWidth, y + (h - BasePaint.getFontHeight() * 3) / 2, 0, selected ?UIHandler.SysFontColor[0] : 8321219);
		int numX = x + BasePaint.getStringWidth("1. ");
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1886, "di_标题胜利次数", null)+": "+countryRank_winTimes[i], numX+5+5+flagWidth, y + (h - BasePaint.getFontHeight() * 3) / 2 + BasePaint.getFontHeight(), 0, selected ? UIHandler.SysFontColor[0] : 8321219);
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1887, "di_标题胜率", null)+": "+countryRank_winRates[i]+"%", numX+5+5+flagWidth, y + (h - BasePaint.getFontHeight() * 3) / 2 + BasePaint.getFontHeight()*2, 0, selected ? UIHandler.SysFontColor[0] : 8321219);
	}
	
	static void initTabModel() {
		// Row count comes from the id array of the current sub-list, or 0 when it has not been
		// received yet.
		ItemList.delAllItem(CountryTop);
		int num = countryRank_ids != null && countryRank_ids[CountryLabel_idx] != null ? countryRank_ids[CountryLabel_idx].length : 0;
		for (int i = 0; i < num; i++) {
			ItemList.addItem(CountryTop, mainTabPanel);
		}
		ItemList.setFocus(CountryTop, 0);
	}	
	
	static int  chooseTabCountryTop(){
		// 切换子界面
		if (CountryTopIdx == 0) {
			return 0; 
		} else if (CountryTopIdx == 1) {
			// 上一頁
			if (!Country_Req[CountryLabel_idx] && countryRank_pageInfos[CountryLabel_idx][1] >  1) {
				ItemList.delAllItem(CountryTop);
				Country_Req[CountryLabel_idx] = true;
				reqCountryRankList(CountryLabel_idx, countryRank_pageInfos[CountryLabel_idx][1] - 1);
				BaseInput.clearText("compage");
			}
		} else if (CountryTopIdx == 2) {
			// 页码
			BaseInput.showText("compage", SentenceExtraction.getSentenceByTitle(115, "di_标题输入页码", null), 
					""+countryRank_pageInfos[CountryLabel_idx][1], 0, 1, 5, 1, false);	
		} else if (CountryTopIdx == 3) {
			// 下一頁
			if (!Country_Req[CountryLabel_idx] && countryRank_pageInfos[CountryLabel_idx][1] != countryRank_pageInfos[CountryLabel_idx][0]) {
				ItemList.delAllItem(CountryTop);
				Country_Req[CountryLabel_idx] = true;
				reqCountryRankList(CountryLabel_idx, countryRank_pageInfos[CountryLabel_idx][1] + 1);
				BaseInput.clearText("compage");
			}
		} else if (CountryTopIdx == 4) {
			if(countryRank_ids[CountryLabel_idx][country_Sel] == Role.getCounty()) {
				CountryManager.setCountry();
				statusTop = 6;
				CountryManager.init();
				PageMain.setStatus(8);
			} else {
				CountryManager.setReqCountryStatus(2);
				CountryManager.reqCountryInfo(countryRank_ids[CountryLabel_idx][country_Sel],null ,1);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1905, "di_提示请国详情", null));
				CountryManager.initMainMenu();
				CountryManager.initTabSituation();
			}
		} 
		return -1;
	}

	static void initArmyQue(){
		// Lays out the corps tab: the list starts right below the two sub-list buttons, with no
		// header box, so it is taller than the role or country lists. The sub-list buttons use the
		// wider 60 + 2 * GAP_X width.
		mainTabPanel = BasePaint.getFontHeight()+10;
		int softKeyHeight = UtilAPI.getButtonHeight(8);
		int btnWidth = 40+2*GAP_X;
		int btnWidthTab = 60+2*GAP_X;
		int tmpGap = (UtilAPI.ComSecondUI_W - 10 - btnWidth*4)/3;
		int tmpW = BaseUtil.getScreenW()-2*UtilAPI.ComSecondUI_X-10;
		short y = (short)contentTabPos[1];
		{
			if (btnWidth == 82) {
				btnWidth += 8;
			}
		}
		ItemList.destroy(ArmyQueTop);
		{
			short[] rect = {(short)(UtilAPI.ComSecondUI_X+5),(short)(y+UtilAPI.getButtonHeight(12)+5+5), (short)tmpW, (short)(UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-2-softKeyHeight-y-UtilAPI.getButtonHeight(12)-10-5)};
			ItemList.newItemList(ArmyQueTop, rect);

			UpPage_button = new int[]{UtilAPI.ComSecondUI_X+5,UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-2-softKeyHeight, btnWidth, softKeyHeight};
			DownPage_button = new int[]{UtilAPI.ComSecondUI_X+5+2*btnWidth+2*tmpGap,UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-2-softKeyHeight, btnWidth, softKeyHeight};
			FamousGenralListReturn_button = new int[]{UtilAPI.ComSecondUI_X+UtilAPI.ComSecondUI_W-btnWidth-5,UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-2-softKeyHeight, btnWidth, softKeyHeight};
			PageIdx_button = new int[]{UtilAPI.ComSecondUI_X+5+btnWidth+tmpGap,UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-2-softKeyHeight, btnWidth, softKeyHeight};
			WorldTop_button = new int[]{UtilAPI.ComSecondUI_X+5,y, btnWidthTab, softKeyHeight};
			CountryTop_button = new int[]{UtilAPI.ComSecondUI_X+5+btnWidthTab+5,y, btnWidthTab, softKeyHeight};

			ArmyQueIdx = 0;
			ArmyQueLabel_idx = -1;
			ItemListIDx  = 0;
			BaseInput.clearText("compage");
		}
	}

	static int runArmyQue() {
		// Per-frame handler for the corps tab. Key 8 on sub-list 1 selects main tab 0; key 4 on
		// sub-list 0 selects main tab 2 and returns 1. Focus keys follow the country tab's cycle.
		// Unlike the other lists, moving above the first row also moves focus to the return button
		// (0).
		int oldIdx = ArmyQueLabel_idx;
		{
			// 前一页
			if(BaseInput.isPointerAction(1, UpPage_button[0], UpPage_button[1], UpPage_button[2], UpPage_button[3])){
				ArmyQueIdx = 1;
				mainMenuIdx = 0;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			} else if(BaseInput.isPointerAction(1, PageIdx_button[0], PageIdx_button[1], PageIdx_button[2], PageIdx_button[3])){
				ArmyQueIdx = 2;
				mainMenuIdx = 0;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			} else if(BaseInput.isPointerAction(1, DownPage_button[0], DownPage_button[1], DownPage_button[2], DownPage_button[3])){
				ArmyQueIdx = 3;
				mainMenuIdx = 0;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			} else if(BaseInput.isPointerAction(1, FamousGenralListReturn_button[0], FamousGenralListReturn_button[1], FamousGenralListReturn_button[2], FamousGenralListReturn_button[3])
					||
					BaseInput.isSingleKeyPressed(262144)) {
				Share.initShareBtn(Role.getLevel()>=99?Share.di_等级:"");
				ArmyQueIdx = 0;
				mainMenuIdx = 0;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			} else if(BaseInput.isPointerAction(1, WorldTop_button[0], WorldTop_button[1], WorldTop_button[2], WorldTop_button[3])){
				ArmyQueLabel_idx = 0;
				BaseInput.clearState();
			} else if(BaseInput.isPointerAction(1, CountryTop_button[0], CountryTop_button[1], CountryTop_button[2], CountryTop_button[3])){
				ArmyQueLabel_idx = 1;
				BaseInput.clearState();
			} else {
				// 切换下一标签
				if (BaseInput.isSingleKeyPressed(8)) {
					if (ArmyQueLabel_idx == 1) {
						LablePanel.setSelectIdx(topList, 0);
						BaseInput.clearState();
					} else {
						ArmyQueLabel_idx++;
					}
					BaseInput.clearState();
				}
				// 切换上一标签
				else if (BaseInput.isSingleKeyPressed(4)) {
					if (ArmyQueLabel_idx == 0) {
						LablePanel.setSelectIdx(topList, 2);
						return 1;
					} else {
						ArmyQueLabel_idx--;
					}
					BaseInput.clearState();
				}
				if(ArmyQueIdx != 4){
					if (BaseInput.isSingleKeyPressed(2)) {
						if (ArmyQueIdx == 3) {
							ArmyQueIdx = 0;
						}else if(ArmyQueIdx == 0){
							ArmyQueIdx = 4;
						}else if(ArmyQueIdx == 1){
							ArmyQueIdx = 2;
						}else if(ArmyQueIdx == 2){
							ArmyQueIdx = 3;
						}else{
							ArmyQueIdx++;
						}
						BaseInput.clearState();
					} else if (BaseInput.isSingleKeyPressed(65536)) {
						return chooseTabArmyTop();
					}else if (BaseInput.isSingleKeyPressed(1)) {
						if (ArmyQueIdx == 0) {
							ArmyQueIdx = 3;
						}else if(ArmyQueIdx == 1){
							ArmyQueIdx = 4;
						}else if(ArmyQueIdx == 3){
							ArmyQueIdx = 2;
						}else if(ArmyQueIdx == 2){
							ArmyQueIdx = 1;
						}else{
							ArmyQueIdx--;
						}
						BaseInput.clearState();
					}
				}
				ItemListIDx = ItemList.runItemList(ArmyQueTop,3);
				Army_Sel = ItemList.getSelectIdx(ArmyQueTop);
				if (ItemList.getItemNum(ArmyQueTop) != 0) {
					if (ItemListIDx >= 10000) {
						ItemListIDx -= 10000;
						ArmyQueIdx = 4;
						chooseTabArmyTop();
					}else{
						if (ItemListIDx == ItemList.getItemNum(ArmyQueTop)) {
							ItemListIDx = ItemList.getItemNum(ArmyQueTop) - 1;
							if (ItemListIDx == ItemList.getItemNum(ArmyQueTop) - 1) {
								ArmyQueIdx = 1;
							}
						} else if (ItemListIDx == -1) {
							ItemListIDx = 0;
							ArmyQueIdx = 0;
						}else if (ItemListIDx <= -100) {
							// Same decoding as the other tabs, -100 - x equals -x - 100, so -103
							// gives row 3.
							ItemListIDx = -100-ItemListIDx;
							ArmyQueIdx = 4;
						}
					}
				}
			}
		}
		// On a switch with no cache, the flag is set and `page` is requested without checking
		// whether a request is already pending. With a cache, the flag is cleared and rows rebuilt
		// from the last reply's size.
		if (oldIdx != ArmyQueLabel_idx || ArmyQueLabel_idx == -1) {
			if (ArmyQueLabel_idx == -1) {
				ArmyQueLabel_idx = 0;
			}
			if (countryCorpsRank_corpsNames == null || countryCorpsRank_corpsNames[ArmyQueLabel_idx] == null) {
				ItemList.delAllItem(ArmyQueTop);
				Army_Req[ArmyQueLabel_idx] = true;
				reqCountryCorpsRankList(ArmyQueLabel_idx, page);
			} else {
				if (ArmyQueLabel_idx == 0) {
					Army_Req[ArmyQueLabel_idx] = false;
					initTabWorldTop();
				} else {
					Army_Req[ArmyQueLabel_idx] = false;
					initTabCountryTop();
				}
			}
		}
		String rigStr = BaseInput.getText("compage");
		if (!rigStr.equals("") && BaseUtil.isDigital(rigStr)) {
			if (countryCorpsRank_pageInfos != null && countryCorpsRank_pageInfos[ArmyQueLabel_idx] != null && !rigStr.equals(""+countryCorpsRank_pageInfos[ArmyQueLabel_idx][1]) && !Army_Req[ArmyQueLabel_idx]) {
				// This local `page` shadows the static field, so a typed page never changes the
				// default page used for first loads.
				int page = BaseUtil.intValue(rigStr);
				if (page >= 1 && page <= countryCorpsRank_pageInfos[ArmyQueLabel_idx][0]) {
					ItemList.delAllItem(ArmyQueTop);
					reqCountryCorpsRankList(ArmyQueLabel_idx, page);
					Army_Req[ArmyQueLabel_idx] = true;
					BaseInput.clearText("compage");
				}
			}
		}
		if(Army_Req[ArmyQueLabel_idx]) UtilAPI.showHourGlass();
		return -1;
	}

	static int chooseTabArmyTop() {
		// Return (0) gives 0 to runTop. Previous, next and the page field need page info for the
		// current sub-list. The list (4) requests the selected corps' info and shows a connecting
		// tip, without changing statusTop here.
		if(ArmyQueIdx == 0) {
			return 0;
		}else if(ArmyQueIdx == 1) {
			if (!Army_Req[ArmyQueLabel_idx] && countryCorpsRank_pageInfos[ArmyQueLabel_idx][1] > 1) {
				ItemList.delAllItem(ArmyQueTop);
				Army_Req[ArmyQueLabel_idx] = true;
				reqCountryCorpsRankList(ArmyQueLabel_idx, countryCorpsRank_pageInfos[ArmyQueLabel_idx][1] - 1);
				BaseInput.clearText("compage");
			}
		}else if(ArmyQueIdx == 3) {
			if (!Army_Req[ArmyQueLabel_idx] && countryCorpsRank_pageInfos[ArmyQueLabel_idx][1] != countryCorpsRank_pageInfos[ArmyQueLabel_idx][0]) {
				ItemList.delAllItem(ArmyQueTop);
				Army_Req[ArmyQueLabel_idx] = true;
				reqCountryCorpsRankList(ArmyQueLabel_idx, countryCorpsRank_pageInfos[ArmyQueLabel_idx][1] + 1);
				BaseInput.clearText("compage");
			}
		}else if(ArmyQueIdx == 4) {
			CountryManager.reqCountryCorpInfo(countryCorpsRank_corpsIds[ArmyQueLabel_idx][Army_Sel]);
			UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1906, "di_提示请军信息", null));
			CountryManager.initMainMenu();
			CountryManager.initTabSituation();
		}else if(ArmyQueIdx == 2){
			BaseInput.showText("compage", SentenceExtraction.getSentenceByTitle(115, "di_标题输入页码", null),
					countryCorpsRank_pageInfos[ArmyQueLabel_idx][1] + "", 0, 1, 5, 1, false);
		}
		return -1;
	}

	static void drawArmyQue() {
		// Draws the corps tab. The page field is drawn only once page info exists; a current page
		// of 0 with a non-zero total shows as 1, so {3, 0} reads "1/3" while {0, 0} reads "0/0".
		int softKeyHeight = UtilAPI.getButtonHeight(8);
		int tmpSX = UtilAPI.ComSecondUI_X + 5, tmpSY = UtilAPI.ComSecondUI_Y;
		BasePaint.getFontHeight();
		int tmpW = BaseUtil.getScreenW() - 2*UtilAPI.ComSecondUI_X - 10;
		int frameX = tmpSX - 2;
		int frameY = contentTabPos[1] + UtilAPI.getButtonHeight(12) + 5;
		int frameW = tmpW + 4;
		// 列表上方的分隔条
		UtilAPI.drawButton(frameX, frameY, 10, frameW, "", false);
		// 返回
		UtilAPI.drawButton(FamousGenralListReturn_button[0], FamousGenralListReturn_button[1], 8, FamousGenralListReturn_button[2], 2547, ArmyQueIdx==0);

		int tmpPosX = UtilAPI.ComSecondUI_X;
		int tmpPosY = UtilAPI.ComSecondUI_Y;
		BasePaint.getFontHeight();
		// 前一页
		UtilAPI.drawButton(UpPage_button[0], UpPage_button[1], 8, UpPage_button[2], 2612, ArmyQueIdx==1);
		SentenceExtraction.getSentenceByTitle(219, "di_请求中", null);
		if (ArmyQueLabel_idx >= 0) {
			if (countryCorpsRank_pageInfos != null && countryCorpsRank_pageInfos[ArmyQueLabel_idx] != null) {
				String tmpStr = "";
				if (Army_Req[ArmyQueLabel_idx]) {
					tmpStr = SentenceExtraction.getSentenceByTitle(219, "di_请求中", null);
				} else {
					tmpStr += (countryCorpsRank_pageInfos[ArmyQueLabel_idx][1] == 0 && countryCorpsRank_pageInfos[ArmyQueLabel_idx][0] != 0 ? 1 : countryCorpsRank_pageInfos[ArmyQueLabel_idx][1]);
					tmpStr += "/" + countryCorpsRank_pageInfos[ArmyQueLabel_idx][0];
				}
				UtilAPI.drawButton(PageIdx_button[0], PageIdx_button[1], 8, PageIdx_button[2], tmpStr, ArmyQueIdx==2);
			}
		}
		// 后一页
		UtilAPI.drawButton(DownPage_button[0], DownPage_button[1], 8, DownPage_button[2], 2617, ArmyQueIdx==3);

		UtilAPI.drawButton(WorldTop_button[0], WorldTop_button[1], 12, WorldTop_button[2], ArmyQueLabel_idx == 0?2454: 2455, ArmyQueLabel_idx == 0);
		UtilAPI.drawButton(CountryTop_button[0], CountryTop_button[1], 12, CountryTop_button[2], ArmyQueLabel_idx == 1?2444: 2445, ArmyQueLabel_idx == 1);

		UtilAPI.drawButton(frameX, UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-2-softKeyHeight-5, 10, frameW, "", false);
		// The placeholder text depends on the sub-list: the "requesting" sentence while pending,
		// otherwise the empty text of the world or the country list.
		if ( ItemList.getItemNum(ArmyQueTop) <= 0) {
			int tmpIdx = ArmyQueLabel_idx != -1 ? ArmyQueLabel_idx:0;
			int y = contentTabPos[1] + UtilAPI.getButtonHeight(12)+5;
			UtilAPI.drawBox(5, tmpSX, y, tmpW, UtilAPI.ComSecondUI_H-y-5-softKeyHeight);
			if (ArmyQueLabel_idx == 0) {
				UtilAPI.drawStokeText(Army_Req[tmpIdx]?SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null):SentenceExtraction.getSentenceByTitle(1907, "di_提示军世排空", null), tmpSX + 5, y + 10, 8321219, 0, 0);
			} else if (ArmyQueLabel_idx == 1) {
				UtilAPI.drawStokeText(Army_Req[tmpIdx]?SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null):SentenceExtraction.getSentenceByTitle(1908, "di_提示军国排空", null), tmpSX + 5, y + 10, 8321219, 0, 0);
			}
		} else {
			short tmpY = ItemList.getPosInfo(ArmyQueTop)[1];
			// The scroll bar is 3 pixels shorter than the list, so it fits inside the clip that
			// starts 3 pixels above the list.
			ItemList.drawScroll(ArmyQueTop, UtilAPI.ComSecondUI_X + tmpW - 5, tmpY, ItemList.getPosInfo(ArmyQueTop)[3]-3);
			int [] clip = BasePaint.getClip();
			BasePaint.setClip(UtilAPI.ComSecondUI_X + 5, tmpY-3, tmpW, ItemList.getPosInfo(ArmyQueTop)[3]);

			short scrollValue = ItemList.getPosInfo(ArmyQueTop)[4];
			for (int i = 0; i < ItemList.getItemNum(ArmyQueTop); i++) {
				int posY = ItemList.getItemPos(ArmyQueTop, i);
				if (mainTabPanel + posY
						- scrollValue <= 0 || posY - scrollValue > ItemList.getPosInfo(ArmyQueTop)[3]) {
					continue;
				}
				posY += tmpY;
				int w = tmpW-15;
				UtilAPI.drawBox(5, tmpSX, posY-scrollValue, w, mainTabPanel);
				if (ArmyQueLabel_idx == 0) {
					drawArmyWorld(i, tmpSX, posY-scrollValue, w,mainTabPanel);
				} else if (ArmyQueLabel_idx == 1) {
					drawArmyCountry(i, tmpSX, posY-scrollValue, w, mainTabPanel);
				}
				// 选中项的高亮框
				if (ItemListIDx == i && ArmyQueIdx == 4) {
					posY -= 3;
					int fh = mainTabPanel;
					UtilAPI.drawBox(3, frameX, posY - scrollValue, tmpW - 5 - 6, fh+6);
				}
			}
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		}
	}

	static void drawArmyWorld(int i, int x, int y, int w, int h) {
		// Draws a row of the first corps sub-list. The name gets the row width less 25 and less
		// the width of the credit text; a RollField keyed by row index scrolls it only when the
		// row is selected and the name is wider than that space. The credit text is right-aligned
		// 30 pixels from the panel's right edge.
		boolean selected = ArmyQueIdx == 4 && ItemList.getSelectIdx(ArmyQueTop) == i;
		w -= 25;
		w -= BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(1896,
				"di_\u6807\u9898\u6218\u529f", (String[][]) null) + ": " + countryCorpsRank_corpsFrgcredits[0][i]);
		String namtext = i + 1 + ". " + countryCorpsRank_corpsNames[0][i];
		int nameW = w;
		String nameRoll = "armyinfo" + i;
		int rectX = x + 5, rectY = y + 5;
		RollField.draw(nameRoll, namtext, rectX, rectY, nameW, selected && nameW < BasePaint.getStringWidth(i + 1 + ". " + countryCorpsRank_corpsNames[0][i]),
				selected ? UIHandler.SysFontColor[(byte) 0] : 8321219);

		// credits are right-aligned against the panel edge
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1896, "di_\u6807\u9898\u6218\u529f", (String[][]) null) + ": " + countryCorpsRank_corpsFrgcredits[0][i],
				UtilAPI.ComSecondUI_W + UtilAPI.ComSecondUI_X - 30
						- BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(1896, "di_\u6807\u9898\u6218\u529f", (String[][]) null) + ": "
								+ countryCorpsRank_corpsFrgcredits[0][i]),
				rectY, 0, selected ? UIHandler.SysFontColor[(byte) 0] : 8321219);

	}

	static void drawArmyCountry(int i, int x, int y, int w, int h) {
		// Draws a row of the second corps sub-list in the same way, reading sub-list 1's names and
		// credits. The RollField keys are shared with the first sub-list, because both use
		// "armyinfo" plus the row index.
		boolean selected = ArmyQueIdx == 4 && ItemList.getSelectIdx(ArmyQueTop) == i;
		w -= 25;
		w -= BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(1896,
				"di_\u6807\u9898\u6218\u529f", (String[][]) null) + ": " + countryCorpsRank_corpsFrgcredits[1][i]);
		String namtext = i + 1 + ". " + countryCorpsRank_corpsNames[1][i];
		int nameW = w;
		String nameRoll = "armyinfo" + i;
		int rectX = x + 5, rectY = y + 5;
		RollField.draw(nameRoll, namtext, rectX, rectY, nameW, selected && nameW < BasePaint.getStringWidth(i + 1 + ". " + countryCorpsRank_corpsNames[1][i]),
				selected ? UIHandler.SysFontColor[(byte) 0] : 8321219);
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1896, "di_\u6807\u9898\u6218\u529f", (String[][]) null) + ": " + countryCorpsRank_corpsFrgcredits[1][i],
				UtilAPI.ComSecondUI_W + UtilAPI.ComSecondUI_X - 30
						- BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(1896, "di_\u6807\u9898\u6218\u529f", (String[][]) null) + ": "
								+ countryCorpsRank_corpsFrgcredits[1][i]),
				rectY, 0, selected ? UIHandler.SysFontColor[(byte) 0] : 8321219);

	}

	static void initTabWorldTop() {
		// Row count comes from ItemListWorld, the size of the last type-0 corps reply.
		ItemList.delAllItem(ArmyQueTop);
		for (int i = 0; i < ItemListWorld; i++) {
			ItemList.addItem(ArmyQueTop, mainTabPanel);
		}
		ItemList.setFocus(ArmyQueTop, 0);
	}

	static void initTabCountryTop() {
		// Row count comes from ItemListCountry, the size of the last type-1 corps reply.
		ItemList.delAllItem(ArmyQueTop);
		for (int i = 0; i < ItemListCountry; i++) {
			ItemList.addItem(ArmyQueTop, mainTabPanel);
		}
		ItemList.setFocus(ArmyQueTop, 0);
	}

	static void initComArmy() {
		// Builds the corps detail page: one return command, right-aligned at the bottom, and a
		// scrollable info panel inside the content box. The panel height is the title image height
		// + 5, plus eight font lines, plus the wrapped proclamation height: with a title of 20, a
		// font of 16 and 48 pixels of wrapped text, that is 25 + 128 + 48 = 201. Focus starts on
		// the command row.
		String szListPtr1 = ArmyList;
		String[] szListCmd = new String[] { "countrydetail_return" };
		byte idx;
		int iGap = (BaseUtil.getScreenW() * 5) / 180;
		int Listw = 50;
		int Btn_H = UtilAPI.getButtonHeight((byte) 8);
		int w = iGap * 2 + Listw;
		BOX_W = (short) (UtilAPI.ComSecondUI_W - 10);
		BOX1_H = (short) (UtilAPI.ComSecondUI_CONTENT_H - 15 - Btn_H);

		CommandList.destroy(szListPtr1, true);
		for (idx = (byte) 0; idx < szListCmd.length; idx++)
			Command.newCmd(szListCmd[idx], (byte) 8, 2547, 2547, "", w);

		int iCmdType = CommandList.newCmdGroup(szListPtr1);
		if (iCmdType == 0) {
			int idx_x = UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - w, idx_y = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - Btn_H;
			for (idx = (byte) 0; idx < szListCmd.length; idx++) {
				CommandList.addGroupCmd(szListPtr1, szListCmd[idx], idx_x, idx_y);
			}
		}

		InfoPanel.destroy(szListPtr1);
		InfoPanel.newInfoPanel(szListPtr1, new short[] { (short) (UtilAPI.ComSecondUI_X + 5),
				(short) (UtilAPI.ComSecondUI_CONTENT_Y + 5), BOX_W, BOX1_H });

		ItemList.getSelectIdx(ArmyList);
		int Title_H = BaseRes.getResHeight(2126, (byte) 0);

		int content_y = Title_H + 5;
		// The proclamation comes from the player's own country data when isOwn is set, and from
		// the last fetched corps info otherwise.
		if (isOwn) {
			cont = Country.getCorpsEnounce();
		} else {
			cont = CountryManager.corpEnounce;
		}
		int panel_h = content_y + BasePaint.getFontHeight() * 8 + UtilAPI.getStringInRectHeight(cont, BOX_W - 20);
		InfoPanel.setSize(szListPtr1, BOX_W, panel_h);
		ArmyList_Idx = 1;
	}

	static int runComArmy() {
		String szListPtr1 = ArmyList;
		// Focus moves to the command row when the info panel run returns 2, or, while the panel
		// has focus, when its position entry 3 is at least entry 7.
		if (InfoPanel.run(szListPtr1, ArmyList_Idx == 0 ? 3 : (byte) 2) == 2
				|| InfoPanel.getPosInfo(szListPtr1)[3] >= InfoPanel.getPosInfo(szListPtr1)[7] && ArmyList_Idx == 0) {
			ArmyList_Idx = 1;
			BaseInput.clearState();

		}

		// Key 1 on the first command hands focus back to the info panel, so it can scroll.
		if (ArmyList_Idx == 1 && CommandList.getSelectIdx(szListPtr1) == 0 && BaseInput.isSingleKeyPressed(1)) {
			ArmyList_Idx = 0;
			BaseInput.clearState();
		}
		// Keys 131072 and 262144 both put focus on the command row, selecting the first and the
		// last command respectively.
		if (BaseInput.isSingleKeyPressed(131072)) {
			ArmyList_Idx = 1;
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx(szListPtr1, 0);

			BaseInput.clearState();
		} else if (BaseInput.isSingleKeyPressed(262144)) {
			ArmyList_Idx = 1;
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx(szListPtr1, CommandList.getCmdNum(szListPtr1) - 1);
			BaseInput.clearState();
		}

		String szCmd = CommandList.run(szListPtr1, ArmyList_Idx != 1 ? (byte) 2 : 3);
		// The page closes (returns 0) only when the command result ends in "2" while the first,
		// and only, command is selected.
		if (szCmd.endsWith("2") && CommandList.getSelectIdx(szListPtr1) == 0) {
			return 0;
		} else {
			return -1;
		}
	}

	static void drawComArmy() {

		// Draws the corps detail page: a title bar, the corps name taken from the ranking row that
		// was opened, the head, a separator, and then a clipped, scrolled block of label/value
		// rows. Own corps data has six rows, including the notice; other corps have five.
		int Box_h = UtilAPI.ComSecondUI_H, W = UtilAPI.ComSecondUI_W, X = UtilAPI.ComSecondUI_X;
		int content_x = X, content_y = UtilAPI.ComSecondUI_CONTENT_Y;
		UtilAPI.drawButton(X, UtilAPI.ComSecondUI_Y, (byte) 9, W, 3120, false);
		UtilAPI.drawBox((byte) 4, X, UtilAPI.ComSecondUI_Y + UtilAPI.getButtonHeight((byte) 9), W, Box_h - UtilAPI.getButtonHeight((byte) 9));
		CommandList.draw("countrydetail", ArmyList_Idx == 1, false);

		content_x += 5;
		content_y += 5;
		UtilAPI.drawBox((byte) 5, content_x, content_y, BOX_W, BOX1_H);

		content_x += 5;
		content_y += 5;

		int x = content_x + 5, y = content_y + 3;

		String[][] param_items1 = null;

		String corpsName = SentenceExtraction.getSentenceByTitle(486, "di_\u6807\u9898\u519b\u56e2\u540d\u79f0", param_items1) + ":"
				+ countryCorpsRank_corpsNames[ArmyQueLabel_idx][Army_Sel];
		UtilAPI.drawString(corpsName, x, y, 0, 16383799);

		String head = SentenceExtraction.getSentenceByTitle(1893, "di_\u6807\u9898\u56e2\u4e3b", param_items1) + ": "
				+ (isOwn ? Country.getCorpHead() : CountryManager.corpsHeadName);
		UtilAPI.drawString(head, x, y + BasePaint.getFontHeight(), 0, 13421772);

		content_y += BasePaint.getFontHeight() * 2 + 5;
		UtilAPI.drawButton(content_x, content_y - 2, (byte) 10, (BOX_W - 10), "", false);
		InfoPanel.drawScroll("countrydetail", BOX_W + content_x - 15, content_y + 3, BOX1_H - BasePaint.getFontHeight() * 2 - 20);
		String arr[];
		int[] clip = BasePaint.getClip();
		BasePaint.setClip(content_x, content_y, BOX_W, BOX1_H - BasePaint.getFontHeight() * 2 - 15);
		// shift the content by the panel's scroll offset
		content_y -= InfoPanel.getPosInfo("countrydetail")[5];
		String arr2[];
		
		if (isOwn) {
			arr = new String[] {
					SentenceExtraction.getSentenceByTitle(1895, "di_\u6807\u9898\u6210\u5458",
							param_items1),
					SentenceExtraction.getSentenceByTitle(1896, "di_\u6807\u9898\u6218\u529f",
							param_items1) + ":",
					SentenceExtraction.getSentenceByTitle(1897, "di_\u6807\u9898\u4e16\u754c\u6392\u884c",
							param_items1) + ":",
					SentenceExtraction.getSentenceByTitle(1898, "di_\u6807\u9898\u56fd\u5bb6\u6392\u884c",
							param_items1) + ":",
					SentenceExtraction.getSentenceByTitle(1899, "di_\u6807\u9898\u516c\u544a",
							param_items1) + ":",
					SentenceExtraction.getSentenceByTitle(1900,
							"di_\u6807\u9898\u5ba3\u8a00", param_items1) + ":" };
			arr2 = new String[] { Country.getCorpsMemNum() + "/" + Country.getCorpsMemMax(),
					countryCorpsRank_corpsFrgcredits[ArmyQueLabel_idx][Army_Sel] + "", Country.getCorpsWorldRank() + "",
					Country.getCorpsCountryRank() + "", Country.getCorpsNotice() + "", Country.getCorpsEnounce() + "" };
		} else {
			arr = new String[] {
					SentenceExtraction.getSentenceByTitle(1895, "di_\u6807\u9898\u6210\u5458",
							param_items1),
					SentenceExtraction.getSentenceByTitle(1896, "di_\u6807\u9898\u6218\u529f",
							param_items1) + ":",
					SentenceExtraction.getSentenceByTitle(1897, "di_\u6807\u9898\u4e16\u754c\u6392\u884c",
							param_items1) + ":",
					SentenceExtraction.getSentenceByTitle(1898, "di_\u6807\u9898\u56fd\u5bb6\u6392\u884c",
							param_items1) + ":",
					SentenceExtraction.getSentenceByTitle(1900,
							"di_\u6807\u9898\u5ba3\u8a00", param_items1) + ":" };
			arr2 = new String[] { CountryManager.corpsMemNum + "/" + CountryManager.corpsMemMax,
					CountryManager.corpsFigCredit + "", CountryManager.corpsWorldRank + "",
					CountryManager.corpsCountryRank + "", CountryManager.corpEnounce + "" };
		}
		int rect_w = 10, rect_h = BOX1_H;
		for (int i = 0; i < arr.length; i++) {
			int m = 0;
			// entries 4 and 5 hold long text and are wrapped into a rectangle
			if (i == 4 || i == 5) {
				UtilAPI.drawString(arr[i], content_x, content_y, 0, 3381657);
				BasePaint.setColor(8321219);
				// Rows 4 and 5 wrap their values in a rectangle. Their height is measured on the
				// label and value together, so the next row starts below all the wrapped lines;
				// other rows advance one font height.
				BasePaint.drawStringRect(arr2[i], content_x + BasePaint.getStringWidth(arr[i]), content_y, content_x,
						content_y, BOX_W - rect_w, rect_h);
				m = UtilAPI.getStringInRectHeight(arr[i] + arr2[i], BOX_W - rect_w);
			} else {
				UtilAPI.drawString(arr[i], content_x, content_y, 0, 3381657);
				UtilAPI.drawString(arr2[i], content_x + BasePaint.getStringWidth(arr[i]), content_y, 0, 8321219);
				m = BasePaint.getFontHeight();
			}

			content_y += m;
		}

		content_y += BasePaint.getFontHeight();
		BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);

	}


	static void initInternalTop() {
		// Lays out the internal tab with a header box, a single sub-list button reusing
		// FamousRole_button, and the usual bottom row. internalMain_idx is not reset here, so
		// focus carries over from the previous visit.
		mainTabPanel=BasePaint.getFontHeight()+10;
		int w = GAP_X * 2 + 40, gap = (UtilAPI.ComSecondUI_W - 10 - w * 4) / 3, m = UtilAPI.getButtonHeight((byte) 8),

				W = BaseUtil.getScreenW() - UtilAPI.ComSecondUI_X * 2 - 10;
		int list_y = contentTabPos[1] + box_h + 10;
		ItemList.destroy(Internaltopfamous);
		short[] szBox = { (short) (UtilAPI.ComSecondUI_X + 5), (short) (list_y + UtilAPI.getButtonHeight((byte) 12) + 10), (short) W,
				(short) (UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - m - list_y - 20 - UtilAPI.getButtonHeight((byte) 12)) };
		ItemList.newItemList(Internaltopfamous, szBox);
		if (w == 82) {
			w += 8;
		}

		UpPage_button = new int[] { UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - m, w, m };
		DownPage_button = new int[] { UtilAPI.ComSecondUI_X + 5 + w * 2 + gap * 2,
				UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - m, w, m };
		FamousGenralListReturn_button = new int[] { UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - w - 5,
				UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - m, w, m };
		PageIdx_button = new int[] { UtilAPI.ComSecondUI_X + 5 + w + gap, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - m, w, m };
		FamousRole_button = new int[] { UtilAPI.ComSecondUI_X + 5, list_y, w, m };
		internalLabel_idx = -1;
		ItemListIDx = 0;
		BaseInput.clearText("compage");
	}
	private static void initInternalTopList() {
		// Adds one row per cached value, or none before the first reply, then focuses the first
		// row.
		ItemList.delAllItem(Internaltopfamous);
		int maxNum = internalRank_datas == null ? 0 : internalRank_datas.length;
		for (int i = 0; i < maxNum; i++) {
			ItemList.addItem(Internaltopfamous, mainTabPanel);
		}
		ItemList.setFocus(Internaltopfamous, 0);
	}

	/**
	 * Height of the header box that the role, country and internal tabs draw above their sub-list
	 * buttons.
	 */
	static int box_h = BasePaint.getFontHeight() + 10;// label标题栏高度

	/**
	 * Pending flag for the single internal list. It also blocks page jumps until the reply arrives
	 * or 10 seconds pass.
	 */
	static boolean internal_Req;// 内政排名榜请求中

	// ===========================================名将排行榜===========================================================
	static short[][] generalRank_pageInfos;

	static int runInternalTop() {
		// Per-frame handler for the internal tab. There is no key navigation between focus
		// positions or sub-lists here: touches set focus, and everything else goes to the list.
		// Focus numbering follows the role tab: 0 list, 4 return.
		int previousLabel = internalLabel_idx;
		if (BaseInput.isPointerAction(1, UpPage_button[0], UpPage_button[1],
				UpPage_button[2], UpPage_button[3])) {
			internalMain_idx = 1;
			mainMenuIdx = 0;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		} else if (BaseInput.isPointerAction(1, PageIdx_button[0],
				PageIdx_button[1], PageIdx_button[2], PageIdx_button[3])) {
			internalMain_idx = 2;
			mainMenuIdx = 0;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		} else if (BaseInput.isPointerAction(1,
				DownPage_button[0], DownPage_button[1], DownPage_button[2],
				DownPage_button[3])) {
			internalMain_idx = 3;
			mainMenuIdx = 0;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		} else if (BaseInput.isPointerAction(1,
				FamousGenralListReturn_button[0],
				FamousGenralListReturn_button[1],
				FamousGenralListReturn_button[2],
				FamousGenralListReturn_button[3])
				|| BaseInput.isSingleKeyPressed(262144)) {
			if(Role.getLevel()>=99){
				Share.initShareBtn(Share.di_等级);
			}else{
			Share.initShareBtn("");
			}
			internalMain_idx = 4;
			mainMenuIdx = 0;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		}else if (BaseInput.isPointerAction(1,
				FamousRole_button[0],
				FamousRole_button[1],
				FamousRole_button[2],
				FamousRole_button[3])) {
			internalLabel_idx=0;
			BaseInput.clearState();
			
		}else {
			ItemListIDx = ItemList.runItemList(Internaltopfamous,3);
			RoleSel=ItemList.getSelectIdx(Internaltopfamous);
			if (ItemList.getItemNum(Internaltopfamous) != 0) {
				if (ItemListIDx >= 10000) {
					ItemListIDx = ItemListIDx - 10000;
					internalMain_idx = 0;
					choosedTabInternalTop();
				} else if (ItemListIDx == ItemList
						.getItemNum(Internaltopfamous)) {
					ItemListIDx = ItemList.getItemNum(Internaltopfamous) - 1;
					if (ItemListIDx == ItemList.getItemNum(Internaltopfamous) - 1) {
						internalMain_idx = 1;
					}
				} else if (ItemListIDx == -1) {
					ItemListIDx = 0;
				} else if (ItemListIDx <= -100) {
					ItemListIDx = -ItemListIDx - 100;
					internalMain_idx = 0;
				}
			}
			
		}

		if (previousLabel != internalLabel_idx || internalLabel_idx==-1) {// 若切换标签，清空所有item，重绘
			if(internalLabel_idx==-1){
				internalLabel_idx=0;
			}

			// A request is sent only when there is no data and no request pending, or when the
			// last one is older than 10 seconds: a request sent at 5000 ms is re-sent at 16000 ms,
			// because 11000 > 10000. Otherwise the rows are rebuilt from whatever data exists.
			if(internalRank_datas == null
					&& (!internal_Req||BaseUtil.getCurTime()-internal_reqTime>10*1000)){
				ItemList.delAllItem(Internaltopfamous);
				reqInternalRankList(internalLabel_idx, 1);
				internal_Req = true;
				
			}else {
				initInternalTopList();
				
			}

		}
		String num = BaseInput.getText("compage");
		// The page bound is read from the page info entry whose index is the sub-list index; with
		// the only sub-list, 0, that is entry 0, the total.
		if (!num.equals("") && BaseUtil.isDigital(num)
				&& internalRank_pageInfos != null
				&& !num.equals(internalRank_pageInfos[internalLabel_idx] + "")
				&& !internal_Req) {
			int tmp;
			if ((tmp = BaseUtil.intValue(num)) >= 1
					&& tmp <= internalRank_pageInfos[internalLabel_idx]) {
				ItemList.delAllItem(Internaltopfamous);
				reqInternalRankList(internalLabel_idx, tmp);
				internal_Req = true;
				BaseInput.clearText("compage");

			}
		}

		if (internal_Req) {
			UtilAPI.showHourGlass();
		}
		return -1;
	}

	static int choosedTabInternalTop() {//执行的效果
		// Return (4) discards the internal data and returns 0. Previous and next need page info
		// and are allowed while a request is pending only if it is older than 10 seconds. The list
		// (0) opens the selected player's details, matching by name as the role tab does.
		if (internalMain_idx == 4) {
			destroyInternalRankList();
			return 0;
		} else if (internalMain_idx == 1) {// 上一页
			if (internalLabel_idx >= 0 && internalRank_pageInfos != null
					&& internalRank_pageInfos[1] > 1
					&& (!internal_Req|| BaseUtil.getCurTime() - internal_reqTime > 10 * 1000)) {
				int tmp = internalRank_pageInfos[1] - 1;
				ItemList.delAllItem(Internaltopfamous);
				reqInternalRankList(internalLabel_idx, tmp);
				internal_Req = true;
				BaseInput.clearText("compage");
			}

		} else if (internalMain_idx == 3) {// 下一页
			if (internalLabel_idx >= 0 && internalRank_pageInfos != null
					&& internalRank_pageInfos[1] < internalRank_pageInfos[0]
					&& (!internal_Req|| BaseUtil.getCurTime() - internal_reqTime > 10 * 1000)) {
				int tmp = internalRank_pageInfos[1] + 1;
				ItemList.delAllItem(Internaltopfamous);
				reqInternalRankList(internalLabel_idx, tmp);
				internal_Req = true;
				BaseInput.clearText("compage");
			}

		} else if (internalMain_idx == 2) {
			// The prompt shows the current page of the internal ranking, so internalRank_pageInfos
			// must be loaded before this branch runs.
			BaseInput.showText(
					"compage",
					SentenceExtraction.getSentenceByTitle(0x73, "di_标题输入页码",
							null), internalRank_pageInfos[1] + "", 0,
					1, 5, 1, false);
		}else if(internalMain_idx == 0) {
			//------弹出府衙详细玩家信息
			if (internalRank_roleNames[RoleSel].equals(Role.getName())) {
				statusTop = 7;
				PageMain.setStatus(42);
				RoleManager.init();
			}else {
				statusTop = 2;
				destryRoleInfo();
				
			FriendManage.reqRoleInfo(-1L, internalRank_roleNames[RoleSel]);
			FriendManage.initKing(0);
			UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1902, "di_提示查看君主信息", null));
			CountryManager.initMainMenu();
			CountryManager.initTabSituation();
			}
			}
		return -1;
	}

	static void drawInternalTop() {
		// Draws the internal tab in the same layout as the role tab: the header box, the buttons,
		// then a placeholder or the culled rows of name and value. The page field reads
		// "current/total" as soon as page info exists, because this tab has no per-sub-list
		// pending check in its page text.
		short[] poss;
		int labelTitleBox_x = UtilAPI.ComSecondUI_X + 5;
		
		int font=BasePaint.getFontHeight();
		int width=BaseUtil.getScreenW();int height=UtilAPI.getButtonHeight(8);
		int labelTitleBox_w = width - 2*UtilAPI.ComSecondUI_X-10;
		int labelTitleBox_y = UtilAPI.ComSecondUI_Y + height * 2 + 5 + 5;
		int upPage_y = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - height;
		UtilAPI.drawBox(5, UtilAPI.ComSecondUI_X+5, UtilAPI.ComSecondUI_Y + UtilAPI.getButtonHeight(8)*2+5 , width - 2*UtilAPI.ComSecondUI_X-10 , box_h);//绘制列表选中BOX
		//-----绘制返回按钮------
		UtilAPI.drawButton(FamousGenralListReturn_button[0], FamousGenralListReturn_button[1], 8, FamousGenralListReturn_button[2], 2547, (internalMain_idx == 4));
		UtilAPI.drawButton(UpPage_button[0], UpPage_button[1], 8, UpPage_button[2], 2612, (internalMain_idx == 1));
		String page = SentenceExtraction.getSentenceByTitle(219, "di_请求中", null);
		if (internalLabel_idx >= 0 && internalRank_pageInfos != null) {
			page = internalRank_pageInfos[1] + "/"
					+ internalRank_pageInfos[0];
		}

		UtilAPI.drawButton(PageIdx_button[0], PageIdx_button[1], 8, PageIdx_button[2], page, (internalMain_idx == 2));
		UtilAPI.drawButton(DownPage_button[0], DownPage_button[1], 8, DownPage_button[2], 2617, (internalMain_idx == 3));
		UtilAPI.drawButton(FamousRole_button[0], FamousRole_button[1], 12, FamousRole_button[2], internalLabel_idx == 0 ? 12429 : 8148, (internalLabel_idx == 0));

		UtilAPI.drawButton(labelTitleBox_x - 3, upPage_y - height / 2 + 6, 10, labelTitleBox_w + 6, "", false);

		if(ItemList.getItemNum(Internaltopfamous)<=0){
			int panelX; int panelY; int panelW;
			int panelH;
			panelX = labelTitleBox_x;
			panelY = FamousRole_button[1] + height + 5;
			panelW = labelTitleBox_w;
			panelH = UtilAPI.ComSecondUI_H - panelY - 5 - height;
			UtilAPI.drawBox(5, panelX, panelY, panelW, panelH);
			UtilAPI.drawStokeText(internal_Req ? SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求",null): 
				SentenceExtraction.getSentenceByTitle(1903, "di_提示无排名", null), panelX + 5, panelY + 10, 0x7EF8C3,0, 0);
			UtilAPI.drawStokeTextRect(internal_Req ? SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null) :
				SentenceExtraction.getSentenceByTitle(1903, "di_提示无排名", null),UtilAPI.ComSecondUI_X+10 ,
				labelTitleBox_y, UtilAPI.ComSecondUI_X+10 , labelTitleBox_y,labelTitleBox_w , BasePaint.getFontHeight(), 0XCCCCCC, 0);
		
		}else {
			poss=ItemList.getPosInfo(Internaltopfamous);
			// The header title is picked from a one-entry array by the sub-list index, so only
			// sub-list 0 has a title.
			UtilAPI.drawStokeTextRect((new String[]{"我的侠禄排名："})[internalLabel_idx] + internalRank_selfRanks, UtilAPI.ComSecondUI_X+10 ,
					labelTitleBox_y, UtilAPI.ComSecondUI_X+10 , labelTitleBox_y,labelTitleBox_w , BasePaint.getFontHeight(), 0XCCCCCC, 0);
			Share.drawShareBtn(UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - BaseRes.getResWidth(10800, 0)-2, labelTitleBox_y+(font-BaseRes.getResHeight(10800, 0))/2);
			
			ItemList.drawScroll(Internaltopfamous,UtilAPI.ComSecondUI_X+labelTitleBox_w-5,poss[1],ItemList.getPosInfo(Internaltopfamous)[3]);
			int clip[] = BasePaint.getClip();
			BasePaint.setClip(labelTitleBox_x, poss[1] - 3,
					labelTitleBox_w, ItemList.getPosInfo(Internaltopfamous)[3] + 3);
			int offset; int panelRelY; int panelX; int panelY; int panelW;
			int panelH;int transy=poss[4];
			for (int i = 0; i < ItemList.getItemNum(Internaltopfamous); i++) {
				offset = ItemList.getItemPos(Internaltopfamous,i);
				panelRelY = offset - transy;
				// 只绘制可见区域内的条目
				if (panelRelY+mainTabPanel> 0
						&& panelRelY <= ItemList.getPosInfo(Internaltopfamous)[3]) {
					panelX = labelTitleBox_x;
					panelY = poss[1]+offset;
					panelW = labelTitleBox_w-15;
					panelH = mainTabPanel;
					UtilAPI.drawBox(5, panelX, panelY - transy, panelW, panelH);
					boolean sel= internalMain_idx==0&&ItemList.getSelectIdx(Internaltopfamous)==i;
					UtilAPI.drawString((i+1)+". "+internalRank_roleNames[i], panelX + 5, panelY + 5 - transy, 0,  sel ?UIHandler.SysFontColor[0]:0x7EF8C3);
				
					UtilAPI.drawString("("+internalRank_datas[i]+")",panelX + 5+BasePaint.getStringWidth((i+1)+". "+internalRank_roleNames[i])+20,panelY + 5 - transy, 0,  sel ?UIHandler.SysFontColor[0]:0x7EF8C3);
					
					if(  sel) {
						UtilAPI.drawBox(3, labelTitleBox_x-2, panelY - 3 - transy, labelTitleBox_w-5-6, panelH+6);
					}
			}
			}
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		}
	}

	// ================================================角色排行榜内容===========================================================
	static  void destroyRoleRankList() {// 销毁角色排行榜
		// Clearing these makes the role tab request its pages again; the pending flags in Role_Req
		// are left as they are.
		roleRank_pageInfos = null;
		roleRank_roleNames = null;
		roleRank_datas = null;
		roleRank_selfRanks = null;
		roleRank_selfData = null;
	}

	/***
	 * 角色排行榜
	 */
	public static  void reqRoleRankList(int type, int page) {
		// The request body is a one-byte sub-list type followed by a two-byte page, written to a
		// stream named after the method and queued under packet id 4464. A page above 32767 does
		// not fit the short and wraps.
		BaseIO.openDos("reqRoleRankList");
		BaseIO.writeByte("reqRoleRankList", (byte) type);
		BaseIO.writeShort("reqRoleRankList", (short) page);
		byte[] data = BaseIO.dos2DataArray("reqRoleRankList");
		BaseIO.closeDos("reqRoleRankList");
		PacketBuffer.addSendPacket((short) 4464, data);
	}

	public static  void reqRoleRankListResult(String data) {
		// The reply is read in this order: sub-list byte, total pages and current page as shorts,
		// row count byte, own value as a long, own rank as an int, then for each row a UTF name
		// and a long value. Slots for all four sub-lists are created on the first reply. The rows
		// are rebuilt only when the sub-list is the one on screen, and the pending flag is cleared
		// last.
		if (roleRank_pageInfos == null) {
			roleRank_pageInfos = new short[4][];
			roleRank_roleNames = new String[4][];
			roleRank_datas = new long[4][];
			roleRank_selfRanks = new int[4];
			roleRank_selfData = new long[4];
		}
		byte i = BaseIO.readByte(data);
		roleRank_pageInfos[i] = new short[] { BaseIO.readShort(data),
				BaseIO.readShort(data) };// 总页数 当前第几页
		int len = BaseIO.readByte(data);
		roleRank_selfData[i] = BaseIO.readLong(data);
		roleRank_selfRanks[i] = BaseIO.readInt(data);
		roleRank_roleNames[i] = new String[len];
		roleRank_datas[i] = new long[len];
		for (int j = 0; j < len; j++) {
			roleRank_roleNames[i][j] = BaseIO.readUTF(data);// 名字
			roleRank_datas[i][j] = BaseIO.readLong(data);// 数据
		}
		if (RoleLabel_idx == i) {
			initTabRole();
		}
		Role_Req[i] = false;
	}

	// ================================================名将排行榜内容===========================================================
	static  void destroyGeneralRankList() {// 销毁名将排行榜
		// Clearing the page info makes the general tab request its sub-lists again on the next
		// switch.
		generalRank_pageInfos = null;
		generalRank_generalIds = null;
		generalRank_generalHeads = null;
		generalRank_generalNames = null;
		generalRank_generalLevels = null;
		generalRank_generalGuanhuans = null;
		generalRank_generalProfs = null;
		generalRank_IsFamous = null;
		generalRank_generalForces = null;
		generalRank_generalMinds = null;
		generalRank_generalLeaderships = null;
		generalRank_generalWinTimes = null;
		generalRank_generalWinRates = null;
	}

	/**
	 * 名将排行榜
	 */

	public static  void reqGeneralRankList(int type, int page) {

		// Same body layout as the role request (type byte, page short), queued under packet id
		// 4466.
		BaseIO.openDos("reqGeneralRankList");
		BaseIO.writeByte("reqGeneralRankList", (byte) type);
		BaseIO.writeShort("reqGeneralRankList", (short) page);
		byte[] data = BaseIO.dos2DataArray("reqGeneralRankList");
		BaseIO.closeDos("reqGeneralRankList");
		PacketBuffer.addSendPacket((short) 4466, data);
	}

    public static void reqGeeneralRankListResult(String sessKey) {
        // The reply is read in this order: type byte, total and current page, row count, then per
        // row an id long, UTF name, halo short, level byte, head short, prof byte and famous
        // boolean. Type 0 continues with forces, minds, leaderships, scape and growth as shorts;
        // other types first read a win-count short and a win-rate byte. Slots for two types are
        // created on the first reply.
        if (generalRank_pageInfos == null) {
            generalRank_pageInfos = new short[2][];
            generalRank_generalIds = new long[2][];
            generalRank_generalNames = new String[2][];
            generalRank_generalGuanhuans = new short[2][];
            generalRank_generalLevels = new byte[2][];
            generalRank_generalHeads = new short[2][];
            generalRank_generalProfs = new byte[2][];
            generalRank_IsFamous = new boolean[2][];
            generalRank_generalForces = new short[2][];
            generalRank_generalMinds = new short[2][];
            generalRank_generalLeaderships = new short[2][];
            generalRank_generalGrowth = new short[2][];
            generalRank_generalScape = new short[2][];
        }

        int type = BaseIO.readByte(sessKey);
        generalRank_pageInfos[type] = new short[2];
        generalRank_pageInfos[type][0] = BaseIO.readShort(sessKey);
        generalRank_pageInfos[type][1] = BaseIO.readShort(sessKey);

        int size = BaseIO.readByte(sessKey);
        generalRank_generalIds[type] = new long[size];
        generalRank_generalNames[type] = new String[size];
        generalRank_generalGuanhuans[type] = new short[size];
        generalRank_generalLevels[type] = new byte[size];
        generalRank_generalHeads[type] = new short[size];
        generalRank_generalProfs[type] = new byte[size];
        generalRank_IsFamous[type] = new boolean[size];
        generalRank_generalForces[type] = new short[size];
        generalRank_generalMinds[type] = new short[size];
        generalRank_generalLeaderships[type] = new short[size];
        generalRank_generalGrowth[type] = new short[size];
        generalRank_generalScape[type] = new short[size];
        if (type != 0) {
            generalRank_generalWinTimes = new short[size];
            generalRank_generalWinRates = new byte[size];
        }
        for (int i = 0; i < size; ++i) {
            generalRank_generalIds[type][i] = BaseIO.readLong(sessKey);
            generalRank_generalNames[type][i] = BaseIO.readUTF(sessKey);
            generalRank_generalGuanhuans[type][i] = BaseIO.readShort(sessKey);
            generalRank_generalLevels[type][i] = BaseIO.readByte(sessKey);
            generalRank_generalHeads[type][i] = BaseIO.readShort(sessKey);
            generalRank_generalProfs[type][i] = BaseIO.readByte(sessKey);
            generalRank_IsFamous[type][i] = BaseIO.readBoolean(sessKey);
            if (type == 0) {
                generalRank_generalForces[type][i] = BaseIO.readShort(sessKey);
                generalRank_generalMinds[type][i] = BaseIO.readShort(sessKey);
                generalRank_generalLeaderships[type][i] = BaseIO.readShort(sessKey);
                generalRank_generalScape[type][i] = BaseIO.readShort(sessKey);
                generalRank_generalGrowth[type][i] = BaseIO.readShort(sessKey);
            } else {
                generalRank_generalWinTimes[i] = BaseIO.readShort(sessKey);
                generalRank_generalWinRates[i] = BaseIO.readByte(sessKey);
                generalRank_generalForces[type][i] = BaseIO.readShort(sessKey);
                generalRank_generalMinds[type][i] = BaseIO.readShort(sessKey);
                generalRank_generalLeaderships[type][i] = BaseIO.readShort(sessKey);
                generalRank_generalScape[type][i] = BaseIO.readShort(sessKey);
                generalRank_generalGrowth[type][i] = BaseIO.readShort(sessKey);
            }
        }

        // The row count is stored per type, and initTabStrong or initTabArmyScore uses it to
        // rebuild rows when that type is on screen.
        if (type == 0) {
            ItemListStrong = size;
        } else if (type == 1) {
            ItemListArmyDetail = size;
        }
        General_UpDown = false;

        if (GenralLabel_idx == type) {
            if (type == 0) {
                initTabStrong();
            } else if (type == 1) {
                initTabArmyScore();
            }
        }
        Genral_Req[type] = false;
    }
    static void destroyCountryRankList() {
        // Resets every country array, so the next visit requests all four sub-lists again.
        countryRank_pageInfos = null;
        countryRank_selfRanks = null;
        countryRank_ids = null;
        countryRank_names = countryRank_flagtitles = null;
        countryRank_types = null;
        countryRank_cityNums = null;
        countryRank_levels = null;
        countryRank_memNums = null;
        countryRank_winTimes = null;
        countryRank_winRates = null;
    }
    public static void reqCountryRankList(int type, int page) {
        // Same body layout as the other requests, queued under packet id 4468.
        String sessKey = "reqCountryRankList";
        BaseIO.openDos(sessKey);
        BaseIO.writeByte(sessKey, (byte)type);
        BaseIO.writeShort(sessKey, (short)page);
        byte[] data = BaseIO.dos2DataArray(sessKey);
        BaseIO.closeDos(sessKey);
        PacketBuffer.addSendPacket((short) 4468, data);
    }

    public static void reqCountryRankListResult(String sessKey) {
        // The reply is read in this order: type byte, total and current page, row count, own rank
        // int, then per row an id long, a UTF name and a UTF flag title, followed by the type's
        // fields: 0 reads a type byte and a city-count short, 1 a level short, 2 a member int, 3 a
        // win int and a rate byte. The pending flag is cleared before the rows are rebuilt.
        if (countryRank_pageInfos == null) {
            countryRank_pageInfos = new short[4][];
            countryRank_ids = new long[4][];
            countryRank_names = new String[4][];
            countryRank_flagtitles = new String[4][];
            countryRank_selfRanks = new int[4];
        }

        int type = BaseIO.readByte(sessKey);
        countryRank_pageInfos[type] = new short[2];
        countryRank_pageInfos[type][0] = BaseIO.readShort(sessKey);
        countryRank_pageInfos[type][1] = BaseIO.readShort(sessKey);

        int size = BaseIO.readByte(sessKey);
        countryRank_ids[type] = new long[size];
        countryRank_names[type] = new String[size];
        countryRank_flagtitles[type] = new String[size];
        if (type == 0) {
            countryRank_types = new byte[size];
            countryRank_cityNums = new short[size];
        } else if (type == 1) {
            countryRank_levels = new short[size];
        } else if (type == 2) {
            countryRank_memNums = new int[size];
        } else if (type == 3) {
            countryRank_winTimes = new int[size];
            countryRank_winRates = new byte[size];
        }
        countryRank_selfRanks[type] = BaseIO.readInt(sessKey);
        for (int i = 0; i < size; ++i) {
            countryRank_ids[type][i] = BaseIO.readLong(sessKey);
            countryRank_names[type][i] = BaseIO.readUTF(sessKey);
            countryRank_flagtitles[type][i] = BaseIO.readUTF(sessKey);
            if (type == 0) {
                countryRank_types[i] = BaseIO.readByte(sessKey);
                countryRank_cityNums[i] = BaseIO.readShort(sessKey);
            } else if (type == 1) {
                countryRank_levels[i] = BaseIO.readShort(sessKey);
            } else if (type == 2) {
                countryRank_memNums[i] = BaseIO.readInt(sessKey);
            } else if (type == 3) {
                countryRank_winTimes[i] = BaseIO.readInt(sessKey);
                countryRank_winRates[i] = BaseIO.readByte(sessKey);
            }
        }
        ItemListmodel = size;

        Country_Req[type] = false;

        if (CountryLabel_idx == type) {
            initTabModel();
        }

    }
    static void destroyCountryCorpsRankList() {
        // Resets the corps caches, so both corps sub-lists are requested again on the next visit.
        countryCorpsRank_pageInfos = null;
        countryCorpsRank_corpsIds = null;
        countryCorpsRank_corpsNames = null;
        countryCorpsRank_corpsFrgcredits = null;
    }
    public static void reqCountryCorpsRankList(int type, int page) {
        // Same body layout as the other requests, queued under packet id 4470.
        String sessKey = "reqCountryCorpsRankList";
        BaseIO.openDos(sessKey);
        BaseIO.writeByte(sessKey, (byte)type);
        BaseIO.writeShort(sessKey, (short)page);
        byte[] data = BaseIO.dos2DataArray(sessKey);
        BaseIO.closeDos(sessKey);
        PacketBuffer.addSendPacket((short) 4470, data);
    }

    public static void reqCountryCorpsRankListResult(String sessKey) {
        // The reply is read in this order: type byte, total and current page, row count, then per
        // row an id long, a UTF name and a credit long. It clears the pending flag of the sub-list
        // currently shown, with -1 counted as 0, and rebuilds rows only when the reply's type is
        // on screen.
        if (countryCorpsRank_pageInfos == null) {
            countryCorpsRank_pageInfos = new short[2][];
            countryCorpsRank_corpsIds = new long[2][];
            countryCorpsRank_corpsNames = new String[2][];
            countryCorpsRank_corpsFrgcredits = new long[2][];
        }

        int type = BaseIO.readByte(sessKey);
        countryCorpsRank_pageInfos[type] = new short[2];
        countryCorpsRank_pageInfos[type][0] = BaseIO.readShort(sessKey);
        countryCorpsRank_pageInfos[type][1] = BaseIO.readShort(sessKey);

        int size = BaseIO.readByte(sessKey);
        countryCorpsRank_corpsIds[type] = new long[size];
        countryCorpsRank_corpsNames[type] = new String[size];
        countryCorpsRank_corpsFrgcredits[type] = new long[size];
        for (int i = 0; i < size; ++i) {
            countryCorpsRank_corpsIds[type][i] = BaseIO.readLong(sessKey);
            countryCorpsRank_corpsNames[type][i] = BaseIO.readUTF(sessKey);
            countryCorpsRank_corpsFrgcredits[type][i] = BaseIO.readLong(sessKey);
        }

        if( type == 0 ){
            ItemListWorld=size;
        }else if (type == 1){
            ItemListCountry=size;
        }
        Army_Req[(ArmyQueLabel_idx < 0)?0:ArmyQueLabel_idx] = false;

        if (ArmyQueLabel_idx == type) {
            if (type == 0) {
                initTabWorldTop();
            } else if (type == 1) {
                initTabCountryTop();
            }

        }
    }
    static void destroyInternalRankList() {
        // Resets the internal data; the two self fields share one assignment.
        internalRank_pageInfos = null;
        internalRank_roleNames = null;
        internalRank_datas = null;
        internalRank_selfRanks = internalRank_selfData = 0;
    }
    public static void reqInternalRankList(int type, int page) {
        // Besides queuing the request under packet id 4471, this records the send time, which the
        // internal tab uses for its 10-second re-send rule.
        String sessKey = "reqInternalRankList";
        BaseIO.openDos(sessKey);
        BaseIO.writeByte(sessKey, (byte)type);
        BaseIO.writeShort(sessKey, (short)page);
        byte[] data = BaseIO.dos2DataArray(sessKey);
        BaseIO.closeDos(sessKey);
        PacketBuffer.addSendPacket((short) 4471, data);
        internal_reqTime = BaseUtil.getCurTime();

    }

    public static void reqInternalRankListResult(String sessKey) {
        // The reply is read in this order: type, total and current page, row count; only for type
        // 0 does it go on to read own value and rank and then a name and a value per row. The rows
        // are rebuilt whatever tab is on screen, and both the pending flag and the send time are
        // reset.
        if (internalRank_pageInfos == null) {
            internalRank_pageInfos = new short[0];
            internalRank_roleNames = new String[0];
            internalRank_datas = new long[0];
            internalRank_selfRanks = internalRank_selfData = 0;
        }

        int type = BaseIO.readByte(sessKey);
        internalRank_pageInfos = new short[2];
        internalRank_pageInfos[0] = BaseIO.readShort(sessKey);
        internalRank_pageInfos[1] = BaseIO.readShort(sessKey);

        int size = BaseIO.readByte(sessKey);
        internalRank_roleNames = new String[size];
        internalRank_datas = new long[size];
        if (type == 0 ) {
           	 internalRank_selfData = BaseIO.readLong(sessKey);
            internalRank_selfRanks = BaseIO.readLong(sessKey);
          
            for (int i = 0; i < size; ++i) {
                internalRank_roleNames[i] = BaseIO.readUTF(sessKey);
                internalRank_datas[i] = BaseIO.readLong(sessKey);
            }
        }

        initInternalTopList();
        internal_Req = false;
        internal_reqTime = 0;

    }
    /**
     * Pending flags for the general sub-lists; only indices 0 and 1 are used by the general tab.
     */
    static boolean[] Genral_Req = {false,false,false,false};

    static void initTopAll() {

    }
}
