package valneRen.game;

import scriptAPI.baseAPI.BaseExt;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.data.SentenceExtraction;

public class GameCopyer {

	public static final byte GROUP_BROTHER = 0;
	public static final byte GROUP_CLAN = 1; // 宗族
	public static final byte GROUP_COUNTRYCORPS = 2; // 军团
	public static final byte GROUP_COUNTRY = 3; // 国家
	public static final byte GROUP_OTHER = 4; // 其它
	public static final byte GROUP_NOTOUTOSTART = 0;
	public static final byte GROUP_OUTOSTART = 1;
	
	static final byte GROUPROLENAMESTATUS = 5;
	static final byte CHOOSECROSS_STATELESS = 2;
	static final byte FIGHTCARTON_STATUS = 5;
	
	static byte CartonStatus;
	static byte canAidTimes;
	
	static int CreateSelCom_Sel;
	static int CreateSelItemList_Sel;

	static int Comstart_x, Comstart_y;

	// Second UI
	static int ComSecondUI_Y;
	static int ComSecondUI_CONTENT_Y;
	static int ComSecondUI_X;
	static int ComSecondUI_W;
	static int ComSecondUI_H;
	static int ComSecondUI_CONTENT_H;

	static byte GrounpStatus;
	static int GrounpLength;
	static int GrouplineSpace;

	static int SCREEN_W = BaseUtil.getScreenW();
	static int SCREEN_H = BaseUtil.getScreenH();
	static int FontH = BasePaint.getFontHeight();
	static int BOX_W = UtilAPI.ComSecondUI_W - 15, BOX_H;
	static int GAP_X = SCREEN_W * 5 / 240, GAP_Y = SCREEN_H * 5 / 320;
	static int Box_W;
	static int ScroolW;

	static int BW = (GAP_X * 2 + 40), BW2 = (GAP_X * 2 + 60);
	static int BH = UtilAPI.getButtonHeight(8);
	
	static int lineSpace;
	
	static int offx_x;
	static int WinOpenMainIdx;
	static short CurrentsectionId;
	static short sectionId;
	
	static long usetime;
	static long startOpenTime;
	
	//战场,结算
	static int BattleWinBtn_Idx;
	static short BattleWinSecond_h;
	static byte initCopyStatus = 0;
	static int GroupTeamSelect;
	public static int GroupTeamSize;
	public static int GroupTeamState;
	
	static int ChooseLeft,ChooseRight;
	static int ChooseRect_h;
	public static boolean isFBCarton;
	static byte status_FightCaton = 0;
	static byte status_AfterCaton = 0;
	
	
	public final static byte STATUS_NONE   							= 0;  //默认
	public final static byte STATUS_FIGHT_SINGLE           			= 1;
	public final static byte STATUS_FIGHT_MULTI             		= 2;
	public final static byte STATUS_FIGHTRLT_FAIL           		= 3;
	public final static byte STATUS_FIGHTRLT_WIN_SINGLE           	= 4;
	public final static byte STATUS_FIGHTRLT_WIN_MULTI           	= 5;
	public final static byte STATUS_CLOSE_TEAM_DISAPREAR            = 6;
	public final static byte STATUS_CLOSE_CONDITION_NOTENONGH       = 7;
	public final static byte STATUS_CLOSE_FIGHT_START       		= 8;
	public final static byte STATUS_TEAM_LEADER        				= 9;
	public final static byte STATUS_TEAM_PREPARE        			= 10;
	public final static byte STATUS_TEAM_MEMBER        				= 11;
	
	public static int GroupGeneralLength[];
	public static String GroupSectionRestrict ;
	public static int GroupTeamId;
	public static int GroupSectionId;
	static boolean isFBFight;
	static boolean isDrawAlph;
	static boolean isDrawAlphOpen = true;
	
	
	
	static final byte CREATEGROUP_STATUS = 1;
	static final byte CREATENEWCOPYER_STATELESS = 5;
	static final byte CREATEGROUPSET_STATELESS = 6;
	static final byte SINGLEATTACK_STATELESS = 7;
	static final byte COPYERDRENATION_STATELESS = 8;
	static final byte COPYERGONGLUE_STATELESS = 9; // 攻略
	static final byte COPYERGONGLUEPOP_STATELESS = 10; // 攻略弹出
	static final byte COPYERCHOOSECARTON_STATELESS = 11;
	static final byte COPYERCHOOSESCRIPT_STATELESS = 12;
	static final byte COPYERGROUNPEXPEDITON_STATELESS = 13;
	static final byte COPYERJOINGROUPTIP_STATELESS = 14;
	static final byte COPYERROLEINFO_STATELESS = 15;
	static final byte GROUPDRENATION_STATELESS = 16;
	static final byte CREATEGROUPITEMTIP_STATELESS = 17;
	static final byte CREATEBUYITEM_STATELESS = 18;
	static final byte CREATEBUYITEM_SINGLEDSURE = 19;
	static final byte COPYERCHOOSEDETAIL_STATELESS = 3;
	static final byte COPYERCHOOSESECOND_STATELESS = 4;
	static final byte EXPECREATEGROUPSTATUS = 3;
	static final byte JIESANCREATEGROUPSTATUS = 2;


	static final byte BATTLEOVER_STATUS = 3;
	static final byte BATTLEFINAL_STATUS = 4;

	static short[][] ButtonTre;
	static final byte BATTLE_STATUS = 2;

	// Battle Final
	static final byte FAILMIAN_FINALBAT_STATUS = 1;
	static final byte WINMAINOPEN_STATUS = 3;
	static final byte WINMAIN_FINALBAT_STATUS = 2;
	static final byte WINFINALBAT_STATUS = 4;

	static int ChooseSelComSel;

	static byte isOpenAword = 0;
	static String[] boxContent;
	static boolean[] isSetOpen = { false, false, false, false, true };
	static boolean[] BattleWinTreOpen = { false, false, false };

	static byte SetChoose; // 设置选择

	static short[] firstButton;
	static short[] secondButton;
	static short[] thirdButton;
	static short[] chooseButtonLeft;
	static short[] chooseButtonRight;
	
	static int InfoChooseDetail_H;
	static int ChooseSelect;

	static int ChooseSelPanel_Idx;
	static int CreateCopyerCom_Sel;
	static int CreateCopyerJoin_Sel;
	static int ChooseBox_x, ChooseBox_y;
	static int CreateGroupBox_h;
	
	static byte CopyerEnterPort;
	static int CopyerExporState;
	static final byte MAIN_STATELESS = 1;

	static final byte STATELESS_STATUS = 0;
	static byte STATELESS;
	static byte STATUS;
	
	static int ItemListCopyerGonglue;
	static boolean CopyerGonglueReq;

	static final byte SINGLECREATEGROUPSTATUS = 1;
	static final byte GENERALDETAILSTATUS = 4;
	static final short RESID_ARROW = 1644;
	// section data
	public static short[] chapter_ids, chapter_nameres, chapter_numres;
	static int ChooseCopy_Idx;
	static int CopyerGongLue_Idx;
	static int MainCopyer_Idx;
	public static byte player_curChapter_precent;
	public static byte chapter_status, chapter_tempstatus;
	public static short[][] chapter_sections;
	public static byte[][] chapter_sections_ranklevel;
	public static boolean[] chapter_isOpen;
	public static boolean[][] chapter_sections_isopen;
	public static short player_cur_chapterIcon;
	public static short player_cur_section = -1;
	public static String[] chapter_names;

	public static byte[][] team_cg_level;
	public static String[][] team_cg_name;
	public static short[][] team_cg_headidx;
	public static byte[][] team_cg_stype;
	public static int[][] team_cg_health;
	public static int[][] team_cg_healthMax;
	public static byte[][] team_cg_kind;
	public static int[][][] team_cg_smount;
	public static short[][] team_guanhuan;

	public static String[] records_cname;
	public static long[] records_cid;
	public static String[] records_ccountry;
	public static long[] records_time;
	public static long[] records_mailid;
	

	public static long[] team_c_id;
	public static String[] team_c_name;
	public static byte[] team_c_level;

	public static byte[][] Team_TeamSize;
	public static int[][] Team_TeamIds;
	public static short[] Team_SectionIds;
	public static String[][] Team_TeamName;
	public static String[][] Team_TeamRestrict;

	public static short[] chapter_icons;

	static byte singleStatus;
	static final byte singleStatus_Main = 1;
	static final byte singleStatus_Expetion = 2;

	// Battle Info
	static boolean IsFirestClear;
	static byte FINALBAT_STATUS; // Battle Status

	static final byte FINALBATTLECARTON_STATUS = 5;

	static short chapterUniteId;
	static byte starLevel;
	static byte[] gotBoxIdx;

	// create group Battle field
	static int CreateGroupMain_Idx;
	static int CreateCopyerList_Sel;

	static int IullStatus;
	static boolean isteamReq;
	static int teamid;
	static int CopyerGroupSelect;
	static int CopyerUniteSelect; 
	static byte Copyer_status;

	static int CreateMain_Idx;
	static int TempMainIdx;

	static short[] CreateQuaeaBtn_Left;
	static short[] CreateQuaeaBtn_Right;

	// CreateNewGroup status
	static byte createCopyerStatus;
	static byte CREATEGROUPSTATUS;
	static int createGroup_Sel;

	static long lastPressRefresh;
	static long backLastRessRefresh;

	static int GeneralDetailBox_h;
	static short[] GeneralDetailBtn_Left;
	static short[] GeneralDetailBtn_Right;
	static int GeneralDetailList_Sel;
	static int GeneralDetail_Idx;
	static int GeneralDetail_Sel;
	static int SH;
	static int newGroup_buttonW;
	static int CreateGroupStatus;

	static boolean isReq;
	static boolean isReqCopyerGroup;
	static int enemyPaid, selfPaid;
	static long fightID;

	static int selectIdx;
	static boolean isCreateQuaeaReq = false;
	static int CreateSecondBox_h;

	// color
	static int[] gFontColor;
	static int colorWhite = 0;
	

	static int SecondTitleBox_H = 30;
	static int FirstUpBox_h = 30;
	static int MainCopyerSecondBox_h;

	static boolean openbox_show;

	static int reqCopyerStatusExport;
	

	static boolean isReqFBFight;

	static String CopyerGroupBakImage = "copyergroupbakimage";
	static boolean isCreateHouse = false;
	static boolean isMoreCopyerSingle = false;
	static String CopyUniteList = "copyunitelist";
	static String copyerChooseCom = "copyerchoosecom";
	static String copyerChooseSel = "copyerchoosesel";
	static String copyerInfoPanel = "copyerinfopanel";
	static boolean isFirstFinal = false;
	static String ChooseSelCom = "ChooseSelCom";
	static String ChooseSelInfoPanel = "chooseselinfopanel";
	static String CopyerInfoStr = "";
	static String CopyerGonglueList = "copyergongluelist";
	static String CreateSelectCom = "createselectcom";
	static String CreateCopyerList = "createcopyerlist";
	static String CreateCopyerCom = "createcopyercom";
	static String CreateCopyerJoinCom = "createcopyerjoincom";
	static boolean fromItemList = false;
	static String CreateGroupSetCom = "creategroupsetcom";
	static String WinOpenTreCom = "winopentrecom";
	static String WinOpenTreList = "winopentrelist";
	static String CreateGoupCom = "creategroupcom";
	static String CreateGouplist = "creategrouplist";
	static boolean isRefreshPress = true;
	static boolean isBackRefreshPress = false;
	static String ItemListGrounpInfo = "itemlistgrounpinfo";
	static String GeneralDetailCom = "generaldetailcom";
	static String GeneralDetailList = "generaldetaillist";
	static String effect = "";
	static String firstAword = "";

	public static void initial(int exporState) {
		// The font colour array is rebuilt on every call from the first system font colour, so it
		// follows any change in UIHandler made since the last entry.
		gFontColor = new int[] { UIHandler.SysFontColor[0] };
		// let the loading scene take over first
		if (BaseExt.getCurPatForm() == 3 && BaseExt.getResLoadState("sc/battleScene.sc") != null) {
			SceneLoading.setGameCopyerState(exporState);
			SceneLoading.init(3);
			return;
		}
		GameManager.loadisFirstFB();
		// The status request goes out before the connection tip is shown, so the tip covers the
		// wait for the reply.
		reqFBStatus();
		UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2170, "di_\u5237\u65b0\u526f\u672c",
				(String[][]) null));
		// Values of -100 or lower leave the current chapter status and export state untouched, so
		// the caller can re-enter without resetting the chapter selection; larger values reset
		// both chapter status fields to -1 and store the new state.
		if (exporState > -100) {
			chapter_status = -1;
			chapter_tempstatus = -1;
			setCopyerExporState(exporState);
		}
		UIHandler.setSecondUIIsAlpha(true);
	}

	static void setCopyerExporState(int state) {
		CopyerExporState = state;
	}

	public static int getCopyerExporState() {
		return CopyerExporState;
	}

	static void setStatus(byte status) {
		STATUS = status;
	}

	static byte getStatus() {
		return STATUS;
	}

	static void setCartonStatus(byte status) {
		CartonStatus = status;
	}

	static byte getCartonStatus() {
		return CartonStatus;
	}

	public static void setFBFight(boolean isFBFight) {
		GameCopyer.isFBFight = isFBFight;
	}

	public static boolean getFBFight() {
		return isFBFight;
	}

	public static void setCreateHouse(boolean isCreateHouse) {
		GameCopyer.isCreateHouse = isCreateHouse;
	}

	public static boolean getCreateHouse() {
		return isCreateHouse;
	}

	/**
	 * Only 0 and 4 are handled: 0 opens the main copy view through the stateless screens and 4
	 * opens the battle result screen. Any other value only clears the carton flag and records the
	 * value.
	 */
	public static void init(byte initCopyStatus) {
		isFBCarton = false;
		GameCopyer.initCopyStatus = initCopyStatus;
		if (initCopyStatus == 0) {
			setStatus((byte) 0);
			STATELESS = 1;
			initStateLess();
		} else if (initCopyStatus == 4) {
			setStatus((byte) 4);
			initBattleFinal((byte) 4);
		}
	}

	/**
	 * Returns 0 only when the stateless screen returns 0, the battle final or group result when
	 * those states are active, and -1 otherwise. While a common tip is shown, the tip alone is run
	 * until it returns a non-negative answer.
	 */
	public static int run() {
		if (UtilAPI.isTip) {
			if (UtilAPI.runComTip() >= 0) {
				UtilAPI.isTip = false;
			}
		} else {
			byte status = STATUS;
			if (status == 0) {
				int result = runStateLess();
				if (result == 0) {
					return result;
				}
			} else {
				if (status == 4) {
					return runBattleFinal();
				}
				if (status == 1) {
					return runMainCreateGroup();
				}
				// Status 5 is the fight carton phase. Sub-state 0 and any unknown value play the
				// carton, 1 waits on a continue tip, 2 waits on a network tip; each path that
				// enters the fight moves to sub-state 2 and marks the fight as a copy fight.
				if (status == 5) {
					byte fightCartonStatus = status_FightCaton;
					if (fightCartonStatus == 0) {
						Carton.run();
						if (Carton.getIsOver()) {
							status_FightCaton = 2;
							// Entering the fight switches the sub-state to 2 first, so the next
							// frame waits on the server tip instead of replaying the carton.
							ArmyActionManage.enterFight(fightID, 2);
							setFBFight(true);
						}
					} else if (fightCartonStatus == 1) {
						int tipResult = UtilAPI.runComTip();
						if (tipResult == 0) {
							status_FightCaton = 2;
							ArmyActionManage.enterFight(fightID, 2);
							setFBFight(true);
						} else if (tipResult == 1) {
							World.init();
							PageMain.setStatus(6);
						}
						UtilAPI.isDrawAlph = false;
					} else if (fightCartonStatus == 2) {
						if (UtilAPI.runComTip() >= 0) {
							String tipString = UtilAPI.getTipString();
							String[][] noArgs = (String[][]) null;
							// A timeout tip offers to continue fighting by moving back to
							// sub-state 1; any other tip is taken as a finished request, and the
							// copy status is fetched again.
							if (tipString.equals(SentenceExtraction.getSentenceByTitle(1129,
									"di_\u8054\u7f51\u8d85\u65f6", noArgs))) {
								UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(1130,
										"di_\u63d0\u793a\u7ee7\u7eed\u6218\u6597", noArgs), 0);
								status_FightCaton = 1;
							} else {
								UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1131,
										"di_\u63d0\u793a\u526f\u672c\u66f4\u65b0", noArgs));
								reqFBStatus();
							}
						}
						UtilAPI.isDrawAlph = false;
					} else {
						Carton.run();
						if (Carton.getIsOver()) {
							status_FightCaton = 2;
							ArmyActionManage.enterFight(fightID, 2);
							setFBFight(true);
						}
						UtilAPI.isDrawAlph = false;
					}
					// The tip flag is cleared after every carton frame so the tip-only branch at
					// the top of run does not take over this phase.
					UtilAPI.setIsTip(false);
				}
			}
		}
		return -1;
	}

	/**
	 * The background buffer is drawn first, then an optional dimming layer, then the current
	 * status screen, and any common tip last so it stays on top.
	 */
	public static void draw() {
		UIHandler.drawBakBufImage();
		if (!isFBCarton && UIHandler.getClientUiLimite() == 0 && GameManager.getClientUiLevel() == 1) {
			UIHandler.fillAlphaRect(UIHandler.DrawAlphValue[2][0], UIHandler.DrawAlphValue[2][1], 0, 0,
					UIHandler.SCREEN_W, UIHandler.SCREEN_H);
		}
		// isDrawAlph is a one-shot request: the background is composed once into the
		// CopyerGroupBakImage buffer and the flag is cleared, so later frames reuse the buffered
		// image.
		if (isDrawAlph) {
			if (STATUS == 1) {
				// When the UI already draws a buffer image (state 1), the scene is drawn straight
				// to the screen instead of into the off-screen image.
				if (UIHandler.getIsDrawBufImage() != 1) {
					BasePaint.setCurGraphics(CopyerGroupBakImage);
				}
				// On platform 3 the scene is drawn without re-initialising it; elsewhere the world
				// or fief scene is initialised before drawing, chosen by whether the page's temp
				// status is 6.
				if (BaseExt.getCurPatForm() != 3 && BaseExt.getCurPatForm() != 3) {
					if (UIHandler.getIsDrawBufImage() != 1) {
						if (PageMain.getTempStatus() == 6) {
							World.init();
							World.draw();
						} else {
							FiefNewScene.initScene();
							FiefNewScene.draw();
						}
					}
				} else if (PageMain.getTempStatus() == 6) {
					World.draw();
				} else {
					FiefNewScene.draw();
				}
				drawGroupInfoPanel();
				if (UIHandler.getIsDrawBufImage() != 1) {
					BasePaint.resetCurGraphics();
					BasePaint.drawImage(CopyerGroupBakImage, 0, 0, 0, 0);
				}
			}
			BasePaint.fillAlphaRect(0, 20, 0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH());
			isDrawAlph = false;
			isReqCopyerGroup = false;
		}
		byte status = STATUS;
		if (status == 0) {
			drawStateLess();
		} else if (status == 4) {
			drawBattleFinal();
		} else if (status == 1) {
			// The group screen rebuilds its background when either the alpha flag or the group
			// request flag is set, then clears both so it happens only once per request.
			if (isDrawAlph || isReqCopyerGroup) {
				if (UIHandler.getIsDrawBufImage() != 1) {
					BasePaint.setCurGraphics(CopyerGroupBakImage);
				}
				if (BaseExt.getCurPatForm() != 3 && BaseExt.getCurPatForm() != 3) {
					if (UIHandler.getIsDrawBufImage() != 1) {
						if (PageMain.getTempStatus() == 6) {
							World.init();
							World.draw();
						} else {
							FiefNewScene.initScene();
							FiefNewScene.draw();
						}
					}
				} else if (PageMain.getTempStatus() == 6) {
					World.draw();
				} else {
					FiefNewScene.draw();
				}
				if (UIHandler.getIsDrawBufImage() != 1) {
					BasePaint.resetCurGraphics();
					BasePaint.drawImage(CopyerGroupBakImage, 0, 0, 0, 0);
					BasePaint.fillAlphaRect(1714690, 80, 0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH());
				}
				isDrawAlph = false;
				isReqCopyerGroup = false;
			}
			drawMainCreateGroup();
		} else if (status == 5) {
			byte fightCartonStatus = status_FightCaton;
			// Sub-states 1 and 2 show a tip over the fight; every other sub-state draws the
			// carton.
			if (fightCartonStatus != 2 && fightCartonStatus != 1) {
				Carton.draw();
			} else {
				UtilAPI.drawComTip();
			}
		}
		if (UtilAPI.isTip) {
			UtilAPI.drawComTip();
		}
	}

	/**
	 * Stateless 1 opens the main copy list and asks for the dimmed background on the next draw; 2
	 * opens cross selection; other values do nothing.
	 */
	static void initStateLess() {
		byte stateless = STATELESS;
		if (stateless == 1) {
			initMainCopyer((byte) 0);
			isDrawAlph = true;
		} else if (stateless == 2) {
			initChooseCross();
		}
	}

}
