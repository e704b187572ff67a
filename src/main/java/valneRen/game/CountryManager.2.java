package valneRen.game;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.data.Country;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.InfoPanel;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;

public class CountryManager {

	// 屏幕宽高
	static int SCREEN_W = BaseUtil.getScreenW();
	static int SCREEN_H = BaseUtil.getScreenH();
	/** 画框大小 **/
	static short[] boxBakPos;
	/** 切换按钮 **/
	static short[] switchButtonPos; // 切换
	/** 返回按钮 **/
	static short[] returnButtonPos;

	static int BOX_W = UtilAPI.ComSecondUI_W - 10;
	static int GAP_X = SCREEN_W * 5 / 240;
	static int GAP_Y = SCREEN_H * 5 / 320;
	static int BH = UtilAPI.getButtonHeight(8);
	static int BW = GAP_X * 2 + 40;
	static int BW2 = GAP_X * 2 + 60;
	static int FontH = BasePaint.getFontHeight();
	static boolean isReq = false;

	/*** tab**/
	static final short[][] mainTabs = { { 2189, 2183 }, // 形势
			{ 2190, 2184 }, // 人物
			{ 2191, 2185 }, // 动态
			{ 2192, 2186 }, // 军团
			{ 2193, 2187 }, // 联盟
	};
	public static int[] requiTool_Ids = { 115, 114, 113 };
	/** 菜单ＩＤ ***/
	static final String mainMenu_LabelName = "country";
	static int mainMenuIdx;
	static byte reqCountry;
	/** 主TAB pos **/
	static short[] mainTabPos;
	/** 主TAB 内容 pos **/
	static short[] contentTabPos;

	private static long ArmyId;
	private static long countryId;

	static int newCountryApplyNum;
	static int newCountryRoleNum;
	static long newCountrycapitalId;
	static short newCountrycapitalCoorX;
	static short newCountrycapitalCoorY;
	static String newCountrycapitalName;
	static String newCountryKingName;
	static String newCountryName; // 国家名称
	static String newCountryEnnounce;
	static String newCountryFlagTitle; // 国家旗帜
	static boolean newCountryIsSelf; // true自己当选国王
	static long newCountryId; // 国家ID
	static long newCountryToTime;
	static long curCountryCorpsId; // 当前国家王军ID
	static short[][] pages_Country;
	static final String list_Situation = "situation";
	static final String list_trends = "trends";
	static final String list_tabarmy = "tabarmy";
	static final String list_ally = "ally";

	static short[][] newCountryItems;
	static short[][] pages_Role;
	static short[][] pages_News;
	static short[][] pages_City;
	static short[] pages_ReqJoin;
	static byte vicePointType;

	static byte RECRUITSTATUS_SET = 0;
	static byte RECRUITSTATUS_POP = 1;
	static byte recruitStatus;
	static byte recruit_mainidx;

	static int status;
	static byte trendlabel_idx;

	static int mainTabIdx;
	static int mainTabPanel;

	static byte memberRank_isReq = 0;
	static byte memberRank_mainidx;
	static byte memberRank_labelidx;
	public static byte memberMana_labelidx;

	public static String ExploitDecOne = SentenceExtraction.getSentenceByTitle(448, "di_说明战功作用",
			(String[][]) null);
	public static String ExploitDecTwo = SentenceExtraction.getSentenceByTitle(450, "di_说明战功获取",
			(String[][]) null);
	public static String ExploitDecThree = SentenceExtraction.getSentenceByTitle(449, "di_说明战功衰减",
			(String[][]) null);
	static String ComtrutionDecOne = SentenceExtraction.getSentenceByTitle(451, "di_说明贡献作用",
			(String[][]) null);
	static String ComtrutionDecTwo = SentenceExtraction.getSentenceByTitle(452, "di_说明贡献获取",
			(String[][]) null);
	static String ComtrutionDecThree = SentenceExtraction.getSentenceByTitle(453, "di_说明贡献衰减",
			(String[][]) null);

	public static byte normalCountrySta;
	static byte storeStatus;
	static byte walkerStatus;
	static byte techStatus;
	static byte techAddType;
	static byte pointStatus;
	static byte memberStatus;
	static byte situStatus;
	public static byte personStatus;

	static byte storeInfo_mainidx;
	static String storeInfo_illu;
	static byte walker_mainidx;
	public static byte member_mainidx;
	static byte memChoose_mainidx;
	static short[] memChoose_returnBtn;
	static byte tabTrend_mainidx;
	static byte tabarmy_mainidx;
	static byte tabarmy_labelidx;
	static byte tabally_mainidx;
	static byte persontab_mainidx;
	static byte situation_tabmainidx;
	static int situation_tabItemidx;
	public static byte treands_mainidx;
	public static byte trendstatus;
	public static final byte tremdstatus_enemy = 0;
	public static final byte trendstatus_att = 1;

	static byte pointillu_mainidx;
	static byte point_mainidx;
	static byte pointPopType;
	static int pointDuty_sel;
	static byte illu_maindix;
	static String illuStr;
	static byte manaPopType;
	public static long mili_id; // 军团id
	public static int mili_x; // 坐标
	public static int mili_y;
	public static long mili_defSoldier;
	public static long mili_attSoldier;
	public static long mili_citydef; /*** 所在城市剩余防守值 **/
	public static String mili_city;
	public static String mili_TypeNm;
	public static String[] mili_corps;
	public static int[] mili_page;
	public static String mili_scale = "";
	static long[] militaryId;
	static String[] militaryTiles;
	// 各项图标
	static short[] pagebtn;
	static short[] trendsBtn;
	static short[] loadingBtn;
	static short[] planBtn;
	static short[] nativeBtn;

	static short[] upbtn;
	static short[] inputBtn;
	static short[] infoBtn;

	static byte takeAdd_mainidx;

	static boolean isDeputyReq;
	static boolean isReqAllArmy;
	static boolean isReqChangeCountry;
	static boolean isReqCreateCountry;
	static boolean isReqNative;
	public static boolean isReqPoint;
	static boolean isReqPointArmy;
	public static boolean isReqPrepare;
	public static boolean isReqPrepareTool;
	public static boolean isReqRecruit;
	public static boolean isReqRecruitArmy;
	static boolean isReqReputation;
	public static boolean isReqTdEnemy;
	static boolean isReqTrendArmy;
	static boolean isReqTrendEvent;
	public static boolean isReqWalker;
	static boolean isReqZhanGong;

	static String DeputyHeaderCom = "deputyheadercom";
	static String DeputyHeaderList = "deputyheaderlist";

	static String[] vagrant_RoleNames;
	static byte[] vagrant_RoleLevels;
	static byte[] vagrant_RoleSexs;
	static short[] page_VagrantList;

	static String[] reqJoin_RoleNames;
	static byte[] reqJoin_RoleLevels;
	static byte[] reqJoin_RoleSexs;

	static String Infopanel_Common = "Infopanel_Common ";
	static String YieldName = " ";
	static final short[][] ArmyPeopleTabs = new short[][] { { 2453, 2452 }, // 军团信息
			{ 2387, 2386 } // 成员信息
	};

	static short[][] page_Alliance;
	static short[][] page_CorpList;
	static short[][] page_CorpRoleList;
	static short[] page_CorpReqRoleList;
	static short selfCorpsDuty;

	static boolean[] req_allyapply = new boolean[] { false, false };

	static String[][] roleNames;
	static byte[][] roleLevels;
	static byte[][] roleSexs;
	static long[] roleHonors;
	static long[] roleOffers;
	static long[] roleFigCredits;
	static short[] roleDutys;
	public static String regit_name = "";
	public static String regit_flag = "";
	public static String regit_city = "";
	public static String regit_annoice = "";
	public static short regist_lineH;
	public static byte regist_mainidx;
	public static byte regist_step;
	public static long regit_cityid;
	public static byte prepareMemType;
	public static byte prepareMem_mainidx;
	public static short prepareMem_max;
	public static String[] prepareMem_name;
	public static byte[] prepareMem_level;
	public static short prepareMem_page;
	public static byte prepareTool_labelidx;
	public static byte prepareTool_mainidx;
	public static byte requiArmyType;
	public static byte requiArmy_mainidx;
	public static byte requiTool_mainidx;

	public static long wantAssignCoin;
	public static long wantAssignFood;
	static String adjust_textVal = "";
	static int countryJoinSet = -1;
	static int tempcountryJoinSet = 0;

	static byte rolelist_return;

	private static short[] houseReward_option_wen;
	private static short[] houserReward_optionBak;

	private static String minshengInfo;
	private static int minshengStatus;
	private static long reqMinshengInfo_time_pre;
	private static String respMinshengInfo;
	private static long respMinshengInfo_time_pre;

	private static String input_newName;
	private static int status_resetName;
	private static int resetName_type;
	private static int resetName_selectIdx;
	private static int[] resetName_bak_pos;
	private static int[] resetName_box_pos;
	private static int[] resetName_nameInputPos;
	private static int[] resetName_sureButton;
	private static int[] resetName_returnButton;
	public static long reqCountryResetNameTime_pre;
	public static long respCountryResetNameTime_pre;
	public static int respCountryResetNameResult;
	public static String respCountryResetNameResultInfo;
	public static long reqCorpsResetNameTime_pre;
	public static long respCorpsResetNameTime_pre;
	public static int respCorpsResetNameResult;
	public static String respCorpsResetNameResultInfo;

	// ===============================初始化
	// =================================================================

	/*****
	 * 进入国家主接口
	 */
	public static void init() {
		// All panels and cached lists are cleared before the country id is read and the menu is
		// laid out, so nothing from an earlier visit stays.
		destroy();
		setCountry();
		status = 0;
		initMainMenu();
		// 关闭二级界面滤镜
		UIHandler.setSecondUIIsAlpha(false);
	}

	public static void setCountry() {
		countryId = Country.getId();
	}

	/**
	 * A pending tip takes all input until runComTip returns 0. Each sub-page returns 0 when it
	 * closes, and control then goes back to the main menu.
	 */
	public static void run() {
		// 提示框优先处理
		if (UtilAPI.isTip()) {
			if (UtilAPI.runComTip() == 0) {
				UtilAPI.setIsTip(false);
			}
		} else {
			if (status == 0) {
				runMainMenu();
			} else if (status == 1) {
				if (runSituation() == 0) {
					status = 0;
					Command.destroy();
					CommandList.destroy();
					// The situation tab is rebuilt after its sub-page closes, because the sub-page
					// may have changed the data the tab lists.
					initTabSituation();
				}
			} else if (status == 2) {
				if (runPerson() == 0) {
					status = 0;
					Command.destroy();
					CommandList.destroy();
				}
			} else if (status == 3) {
				if (runTrends() == 0) {
					status = 0;
					// The trend list is refreshed before the shared command lists are cleared, so
					// the main menu shows current entries.
					toFlushTrendList();
					Command.destroy();
					CommandList.destroy();
				}
			} else if (status == 4) {
				if (runArmy() == 0) {
					status = 0;
				}
			} else if (status == 5) {
				if (runAlly() == 0) {
					status = 0;
				}
			} else if (status == 6) {
				if (runChange() == 0) {
					status = 0;
				}
			}
		}
	}

	public static void draw() {
		UIHandler.drawBakBufImage();

		// When a sub-page is open, the main-level UI is drawn underneath so the second-level
		// window has a backdrop.
		if (status != 0) {
			// 设置二级ui的bak以便二级ui能够正常显示
			UIHandler.drawFirstLevelUI();
		}
		// 画过滤效果
		if (UIHandler.isDrawAlph) {
			// Back on the main menu, the filter flag is cleared after this frame, so the dimming
			// is drawn only once more.
			if (status == 0) {
				UIHandler.isDrawAlph = false;
			}
			UIHandler.fillAlphaRect(UIHandler.DrawAlphValue[UIHandler
					.getIsDrawSecondAlph()][0],
					UIHandler.DrawAlphValue[UIHandler.getIsDrawSecondAlph()][1],
					0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH());
		}

		if (status == 0) {
			drawMainMenu();
		} else if (status == 1) {
			drawSituation();
		} else if (status == 2) {
			drawPerson();
		} else if (status == 3) {
			drawTreands();
		} else if (status == 4) {
			drawArmy();
		} else if (status == 5) {
			drawAlly();
		} else if (status == 6) {
			drawChange();
		}
		if (UtilAPI.isTip()) {
			UtilAPI.drawComTip();
		}
	}

	/*****
	 * 销毁数据
	 */
	public static void destroy() {
		ItemList.destroy();
		CommandList.destroy();
		Command.destroy();
		InfoPanel.destroy();
		LablePanel.destroy();
		destroyAlliance();
		destroyallianceReq();
		destroyCitys();
		destroyCorpList();
		destroyCorpReqRoleList();
		destroyCorpRoleList();
		destroycorpSubHead();
		destroyCountryJoinSet();
		destroyDuty();
		destroyNews();
		destroyRank();
		destroyReqJoin();
		destroyRoles();
		destroyVagrantList();
		destroywantAssign();
	}

	// 菜单
	public static void setMainMenuIdx(int idx) {
		// Resetting mainTabIdx to -1 makes the next runMainMenu see a changed tab and re-run that
		// tab's init, even when idx is the tab already shown.
		mainTabIdx = -1;
		LablePanel.setSelectIdx(mainMenu_LabelName, idx);
	}

	public static void initMainMenu() {
		int labelH = BaseRes.getResHeight(1876, 0);
		short[] mainBak_Size = UIHandler.setMainBak();
		short MainBak_w = mainBak_Size[0];
		short MainBak_h = mainBak_Size[1];
		// 设置框大小和位置
		short[] boxBakPos_ = { (short) ((SCREEN_W - MainBak_w) / 2),
				(short) ((SCREEN_H - MainBak_h) / 2), (short) MainBak_w,
				(short) MainBak_h };
		boxBakPos = boxBakPos_;

		short[] mainTabPos_ = { (short) (boxBakPos[0] + 10),
				(short) (boxBakPos[1] + 35), (short) (boxBakPos[2] - 20),
				(short) (boxBakPos[3] - 70) };
		mainTabPos = mainTabPos_;
		// The content area sits inside the tab area, below a tab strip of height labelH, with a 5
		// px inset on each side. For example, a 300 px tab height and 30 px labels give 300 - 30 -
		// 10 = 260 px.
		contentTabPos = new short[] { (short) (mainTabPos_[0] + 5),
				(short) (mainTabPos[1] + labelH + 5),
				(short) (mainTabPos[2] - 10),
				(short) (mainTabPos[3] - labelH - 10) };
		int h = UtilAPI.getButtonHeight(8);
		int w = GAP_X * 2 + 40;
		// The switch button is right-aligned 2 px inside the tab area and vertically centred in
		// the band above the tabs. The return button uses the same x and sits 3 px below the tab
		// area.
		short[] switchButtonPos_ = { (short) (mainTabPos[0] + mainTabPos[2] - w
				- 2),
				(short) (boxBakPos[1] + 8 + (mainTabPos[1] - boxBakPos[1] - 4 - UIHandler.BH)
						/ 2), (short) w, (short) h };
		switchButtonPos = switchButtonPos_;

		// 返回
		short[] returnButtonPos_ = {
				(short) (mainTabPos_[0] + mainTabPos[2] - w - 2),
				(short) (mainTabPos_[1] + mainTabPos[3] + 3), (short) w,
				(short) h };
		returnButtonPos = returnButtonPos_;
		// 主菜单
		LablePanel.destory(mainMenu_LabelName);
		LablePanel.newLablePanel(mainMenu_LabelName, mainTabPos);
		for (int i = 0; i < mainTabs.length; i++) {
			LablePanel.addTab(mainMenu_LabelName, mainTabs[i], "");
		}
		mainMenuIdx = 0;
		// -1 matches no tab, so the first runMainMenu always runs the init of tab 0.
		mainTabIdx = -1;
		UIHandler.initCloseButton();

	}

	public static void runMainMenu() {
		boolean isScriptOpt = false;

		int keyState = UtilAPI.runButtonSelect();
		if (keyState == 0) {
			if (BaseInput.isPointerAction(1, switchButtonPos[0],
					switchButtonPos[1], switchButtonPos[2], switchButtonPos[3])) {
				mainMenuIdx = 0;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			} else if (BaseInput.isPointerAction(1,
					returnButtonPos[0], returnButtonPos[1], returnButtonPos[2],
					returnButtonPos[3])) {
				mainMenuIdx = 2;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			} else if (!BaseInput.isSingleKeyPressed(262144)
					&& UIHandler.runCloseButton() != 1) {

				// Focus values: 0 is the switch button, 1 the tab content and 2 the return button.
				// Up and down keys only move between 0 and 2 while the content does not hold
				// focus, and they are clamped to that range.
				if (mainMenuIdx != 1) {
					if (BaseInput.isSingleKeyPressed(1)) {
						if (mainMenuIdx > 0)
							mainMenuIdx--;
						BaseInput.clearState();
					} else if (BaseInput.isSingleKeyPressed(2)) {
						if (mainMenuIdx < 2)
							mainMenuIdx++;
						BaseInput.clearState();
					} else if (BaseInput.isSingleKeyPressed(65536)) {
						isScriptOpt = true;
						BaseInput.clearState();
					}

				}

				// 主菜单
				{
					LablePanel.run(mainMenu_LabelName, 2);
					// 选中的仍是当前TAB时运行该TAB
					int set = LablePanel.getSelectIdx(mainMenu_LabelName);
					// LablePanel.run with mode 2 may change the selected tab; only when the
					// selection is still the tab already active is that tab's run method called,
					// otherwise the newly selected tab is initialised first, so a tab never runs
					// before its init.
					if (set == mainTabIdx) {

						int ttu = -1;
						// Every tab handler returns -1 when nothing changed, 1 to hand focus to
						// the tab content, 0 to move focus back to the switch button and 2 to the
						// return button; those values map straight onto mainMenuIdx below.
						if (mainTabIdx == 0) {
							LablePanel.run(mainMenu_LabelName, 1);
							ttu = runTabSituation();
						} else if (mainTabIdx == 1) {
							LablePanel.run(mainMenu_LabelName, 1);
							ttu = runTabPerson();
						} else if (mainTabIdx == 2) {
							ttu = runTabTrends();
						} else if (mainTabIdx == 3) {
							// The country's corps id is fetched again every frame. If it differs
							// from the last value seen, the army tab is rebuilt for the new state
							// (no corps when -1) and is not run this frame, so runTabArmy never
							// works on a layout built for a different corps.
							long temp = ArmyId;
							ArmyId = Country.getCurCountryCorpsId();

							if (temp != ArmyId) {
								if (ArmyId == -1) {
									// 无军团
									initTabNoArmy();
								} else {
									initTabArmy();
								}
							} else {
								if (ArmyId == -1) {
									// 无军团
									ttu = runTabNoArmy();
								} else {
									ttu = runTabArmy();
								}
							}
						} else if (mainTabIdx == 4) {
							LablePanel.run(mainMenu_LabelName, 1);
							ttu = runTabAlly();
						}
						// tab状态发生变更
						if (ttu == 1) {
							mainMenuIdx = 1;
						} else if (ttu == 0) {
							mainMenuIdx = 0;
						} else if (ttu == 2) {
							mainMenuIdx = 2;
						}
					}
					// 改变了当前tab
					else {
						mainTabIdx = set;
						if (mainTabIdx == 0) {
							initTabSituation();
						} else if (mainTabIdx == 1) {
							initTabPerson();
						} else if (mainTabIdx == 2) {
							initTabTrends();
						} else if (mainTabIdx == 3) {
							// The corps id is recorded here as well, so the next frame's
							// comparison does not see a change and rebuild the tab again.
							ArmyId = Country.getCurCountryCorpsId();
							if (ArmyId == -1) {
								// 无军团
								initTabNoArmy();
							} else {
								initTabArmy();
							}
						} else if (mainTabIdx == 4) {
							// The alliance request is sent before initTabAlly builds the tab, so
							// the tab can show the reply once it arrives.
							reqCountryAlliance(1);
							initTabAlly();
						}
					}

				}
			} else {
				mainMenuIdx = 2;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}
		}

		// With focus 0, confirm asks for a country change with id -1 and the player's own name and
		// shows a connecting tip. With focus 1 the active tab's confirm is handled. With focus 2
		// the command lists are cleared before leaving the page.
		if (keyState == 2 || isScriptOpt) {
			if (mainMenuIdx == 0) {

				long long1 = -1;
				String TIP_STR = Role.getName();
				CountryManager.reqCreateCountryInfo(long1, TIP_STR);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(
						326, "di_联网换国信息", (String[][]) null));
			} else if (mainMenuIdx == 1) {

				if (mainTabIdx == 0) {
					choosedTabSituation();
				} else if (mainTabIdx == 1) {
					choosedTabPersion();
				} else if (mainTabIdx == 2) {
					choosedTabTrends();
				} else if (mainTabIdx == 3) {
					// This uses the ArmyId last recorded by the tab loop, so the confirm goes to
					// the same no-corps or corps handler that was last initialised or run.
					if (ArmyId == -1) {
						// 无军团
						choosedTabNoArmy();
					} else {
						choosedTabArmy();
					}
				} else if (mainTabIdx == 4) {
					choosedTabAlly();
				}
			} else if (mainMenuIdx == 2) {
				BaseInput.clearState();
				CommandList.destroy();
				Command.destroy();
				PageMain.invokeReturn();
			}
		}
	}

}
