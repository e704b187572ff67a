package valneRen.game;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;

public class TopListView {
	public static boolean isOwn = false;
	static byte status;
	static byte statusTop = 0;
	// 标签
	static String topList = "toplist";
	static int mainTabIdx;
	static int mainMenuIdx;
	static short[] mainTabPos;

	static final short[][] MainTabs = //
			{ { 2363, 2362 }, { 2255, 2247 }, { 2351, 2350 }, { 2192, 2186 },
					{ 8147, 12302 } };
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

	public static void init() {
		TopListView.destroy();
		initTop();
		statusTop = status_top;
		UIHandler.setSecondUIIsAlpha(false);
	}

	public static int run() {
		if (statusTop == status_top) {
			return runTopAll();
		}
		return -1;
	}

	public static void draw() {
		if (statusTop == status_top) {
			drawTopAll();
		}
	}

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
		LablePanel.setSelectIdx(topList, idx);
	}

	// 设置军队排行榜类型
	public static void setArmyTop(int type) {
		ArmyStatus = type;
	}

	// 军队排行榜状态
	public static void ArmyTopStatus(int status) {
		ArmyTopStatus = status;
	}

	public static int runTopAll() {
		if (UtilAPI.isTip) {
			if (UtilAPI.runComTip() >= 0) {
				UtilAPI.isTip = false;
			}
		} else {
			if (statusTop == status_top) {
				return runTop();
			} else if (statusTop == status_TopInfo) {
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
				if (GeneralManage.runComGeneralDetail().equals(
						"comGeneral_return")) {
					statusTop = status_top;
				}
				return -1;
			} else if (statusTop == status_TopCountry) {
				int r = CountryManager.runCountryDetail();
				if (r == 0) {
					statusTop = status_top;
				} else if (r == 1) {
					statusTop = status_top;
				}
				return -1;
			} else if (statusTop == status_TopArmy) {
				int r = runComArmy();
				if (r != 0) {
					return r;
				} else {
					statusTop = status_top;
				}

			} else if (statusTop == status_TopSelfCountry) {
				CountryManager.run();
			} else if (statusTop == status_SelfTopInfo) {
				return RoleManager.run();
			}
		}
		return -1;
	}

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
		if (UtilAPI.isTip) {
			if (PageMain.getStatus() == 34) {
				UtilAPI.drawComTip();
			}
		}
	}

	static short BOX_W, BOX1_H;
	static short[] boxBakPos;
	static int box_h = BasePaint.getFontHeight() + 10;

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
		LablePanel.destory(topList);
		LablePanel.newLablePanel(topList, pos);
		for (int i = 0; i < MainTabs.length; i++) {
			LablePanel.addTab(topList, MainTabs[i], null);
		}
		mainMenuIdx = 0;
		mainTabIdx = -1;
	}

	static short[] contentTabPos, CompTabPos;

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
				if (r == 0) {
					mainMenuIdx = 0;
				}
			} else {
				mainTabIdx = LablePanel.getSelectIdx(topList);
				if (mainTabIdx == 0) {
					initRoleTop();
				} else if (mainTabIdx == 1) {
					initFamousGenralTop();
				} else if (mainTabIdx == 2) {
					initCountryTop();
				} else if (mainTabIdx == 3) {
					initArmyQue();
					if (ArmyTopStatus == 0) {
						switch (ArmyStatus) {
						case 0:
							break;
						case 1:
							ArmyQueLabel_idx = 1;
							ItemList.delAllItem(ArmyQueTop);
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
		mainTabPanel = BasePaint.getFontHeight() + 10;
		int buttonW = GAP_X * 2 + 40;
		int buttonHeight = UtilAPI.getButtonHeight(8);
		int buttonGap = (UtilAPI.ComSecondUI_W - 10 - buttonW * 4) / 3;
		int listW = BaseUtil.getScreenW() - UtilAPI.ComSecondUI_X * 2 - 10;
		int tabY = contentTabPos[1] + box_h + 10;
		ItemList.destroy(RoleTopFamous);
		short[] listPos = { (short) (UtilAPI.ComSecondUI_X + 5),
				(short) (UtilAPI.getButtonHeight(12) + tabY + 10),
				(short) listW,
				(short) (UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2
						- buttonHeight - tabY - 20 - UtilAPI.getButtonHeight(12)) };
		ItemList.newItemList(RoleTopFamous, listPos);
		if (buttonW == 82) {
			buttonW += 8;
		}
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
		RoleLabel_idx = -1;
		ItemListIDx = 0;
		BaseInput.clearText("compage");
	}

	/** 个人排行榜 */
	static int PageIdx_button[], UpPage_button[], DownPage_button[];
	static int FamousRole_button[], DevelopRole_button[],
			ArmyRole_button[], CityRole_button[];
	static int RoleLabel_idx, RoleTopFamousIdx;// -1为首次进入或重置
	static String RoleTopFamous = "roletopfamous";// 个人排行榜Itemlist
	static int RoleMain_idx;
	static int GAP_X = (BaseUtil.getScreenW() * 3) / 240;// 组件间距

	static int mainTabPanel = BasePaint.getFontHeight() + 10;
	/** 当前页 */
	static int page = 1;
	/** 是否请求 */
	static boolean Role_Req[] = { false, false, false, false };
	/** 当前选中项 */
	static int RoleSel;
	static String cont;
	static long[][] roleRank_datas;
	static short[][] roleRank_pageInfos;
	static String[][] roleRank_roleNames;
	static long[] roleRank_selfData;
	static int[] roleRank_selfRanks;

	static int FamousGenralListReturn_button[];
	/** 名将排行榜 */
	static String GenralTop = "StringGenralTop", GenralList = "GenralList";
	static short[] TopList_Internal_Horizon_ItemList_pos;
	static int GenralLabel_idx, GenralTopFamousIdx, GenralType;// -1为首次进入或重置
	static int Genral_Sel;
	static int people_button[], model_button[];
	static boolean General_UpDown;
	static boolean Genral_Req[] = { false, false, false, false };
	static int armys_button[], armydetail_button[];
	static boolean[][] generalRank_IsFamous;
	static short[][] generalRank_generalForces;
	static short[][] generalRank_generalGrowth;
	static short[][] generalRank_generalGuanhuans;
	static short[][] generalRank_generalHeads;
	static long[][] generalRank_generalIds;
	static short[][] generalRank_generalLeaderships;
	static byte[][] generalRank_generalLevels;
	static short[][] generalRank_generalMinds;
	static String[][] generalRank_generalNames;
	static byte[][] generalRank_generalProfs;
	static short[][] generalRank_generalScape;
	static byte[] generalRank_generalWinRates;
	static short[] generalRank_generalWinTimes;
	static short[][] generalRank_pageInfos;

	/** 国家排行榜 */
	static String CountryTop = "countrytop";// 国家排行榜
	static int CountryLabel_idx, CountryTopIdx;
	static int WorldTop_button[], CountryTop_button[], allStrong_button[];
	static boolean Country_Req[] = { false, false, false, false };
	static int country_Sel;
	static short[] countryRank_cityNums;
	static String[][] countryRank_flagtitles;
	static long[][] countryRank_ids;
	static short[] countryRank_levels;
	static int[] countryRank_memNums;
	static String[][] countryRank_names;
	static short[][] countryRank_pageInfos;
	static int[] countryRank_selfRanks;
	static byte[] countryRank_types;
	static byte[] countryRank_winRates;
	static int[] countryRank_winTimes;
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
	static int ArmyQueLabel_idx, ArmyQueIdx;
	static int ItemListWorld, ItemListCountry, ItemListStrong,
			ItemListArmyDetail, ItemListIDx, ItemListmodel;
	static boolean Army_Req[] = { false, false };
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
	static int[] teach_button;
	static long internal_reqTime;
	static boolean internal_Req = false;
	static long[] internalRank_datas;
	static short[] internalRank_pageInfos;
	static String[] internalRank_roleNames;
	static long internalRank_selfData;
	static long internalRank_selfRanks;

}
