/*
 * Runs the copy screens as one static state machine: chapter and section pickers, single and team
 * runs, team lists and settings, a three-column team panel, the battle result with box opening,
 * and packets 6448 to 6462. run and draw dispatch on STATUS, then on STATELESS, CREATEGROUPSTATUS
 * or FINALBAT_STATUS. Each screen's init method builds named CommandList, ItemList and InfoPanel
 * widgets that its run and draw methods find by the same names, so init must come first. The resp
 * methods parse replies through BaseIO, fill the shared arrays and often switch state themselves;
 * chapter_status, chapter_tempstatus and CopyerEnterPort link those replies to what the screens do
 * next.
 */
package valneRen.game;

import scriptAPI.baseAPI.BaseExt;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.data.SentenceExtraction;
import scriptAPI.baseAPI.BaseInput;
import valneRen.data.FB;
import valneRen.data.Fief;
import valneRen.data.Item;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;
import scriptAPI.baseAPI.BaseMath;
import scriptAPI.baseAPI.BaseRes;
import valneRen.game.comUI.InfoPanel;
import valneRen.data.Role;
import valneRen.game.comUI.RollField;
import valneRen.data.Player;
import valneRen.data.Soldier;
import valneRen.conn.PacketBuffer;
import valneRen.data.General;
import scriptAPI.baseAPI.BaseIO;
import valneRen.data.Depot;

//组队副本
//攻略副本总聚汇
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

	static int CreateSelItemList_Sel;

	static int Comstart_x, Comstart_y;

	// Second UI
	static int ComSecondUI_Y;
	static int ComSecondUI_CONTENT_Y;
	static int ComSecondUI_W;
	static int ComSecondUI_H;
	static int ComSecondUI_CONTENT_H;

	static int GrounpLength;
	static int GrouplineSpace;

	/** 屏幕width */
	static int SCREEN_W = BaseUtil.getScreenW();
	/** 屏幕height */
	static int SCREEN_H = BaseUtil.getScreenH();
	/**
	 * Spacing scales with the screen size using integer division: a 240x320 screen gives GAP_X 5
	 * and GAP_Y 5, a 480x800 screen gives GAP_X 10 and GAP_Y 12, because 800*5/320 is 12.5 and the
	 * fraction is dropped. SCREEN_W and SCREEN_H are read once when the class loads, so a later
	 * change of screen size is not seen by these fields.
	 */
	static int GAP_X = SCREEN_W * 5 / 240, GAP_Y = SCREEN_H * 5 / 320;
	static int Box_W;
	static int ScroolW;

	/**
	 * Button widths follow GAP_X: with GAP_X 5, BW is 50 and BW2 is 70. BW is used for ordinary
	 * buttons such as return and refresh, BW2 for the wider explanation and enter buttons. Many
	 * bottom-bar positions subtract BW from the panel's right edge, so changing these values moves
	 * the whole bar.
	 */
	static int BW = (GAP_X * 2 + 40), BW2 = (GAP_X * 2 + 60);
	/** 普通按钮高度 */
	static int BH = UtilAPI.getButtonHeight(8);
	
	static int lineSpace;
	
	static int offx_x;
	static int WinOpenMainIdx;
	static short CurrentsectionId;
	static short sectionId;
	
	static long usetime;
	static long startOpenTime;

	/**
	 * Argument of the last init call. init acts on 0 (chapter list) and 4 (result flow) and just
	 * records any other value.
	 */
	static byte initCopyStatus = 0;
	public static int GroupTeamSize;
	public static int GroupTeamState;
	
	static int ChooseLeft,ChooseRight;
	static int ChooseRect_h;
	/**
	 * Sub-state of STATUS 5 used by run and draw: 0 plays the section carton, 1 waits on the
	 * continue-fight tip, 2 waits on the connecting tip. draw shows the carton for every value
	 * other than 1 and 2. respFBFightInfo sets 0 when it starts the carton, and run moves to 2 as
	 * soon as the fight is entered.
	 */
	static byte status_FightCaton = 0;
	/**
	 * Sub-state of FINALBAT_STATUS 5 in runBattleFinal and drawBattleFinal, with the same meaning
	 * as status_FightCaton: 0 closing carton, 1 continue tip, 2 connecting tip. runCreateCopyer
	 * sets it to 0 right before it starts the closing carton.
	 */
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

	public static int GroupTeamId;
	/**
	 * Set to true each time this class calls ArmyActionManage.enterFight in mode 2; getFBFight
	 * exposes it. Within this class it is only ever set to true.
	 */
	static boolean isFBFight;
	/**
	 * One-shot flag for draw: when true, the next frame redraws the scene behind the team panel
	 * into CopyerGroupBakImage (STATUS 1 only), lays a translucent layer over the screen and
	 * clears the flag. Set by initStateLess, initComTip, the team panel's confirm tips and its
	 * returns from sub-screens.
	 */
	static boolean isDrawAlph;
	/** 为true时绘制一次半透明背景 */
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

	static final byte BATTLE_STATUS = 2;

	// Battle Final
	static final byte FAILMIAN_FINALBAT_STATUS = 1;
	static final byte WINMAINOPEN_STATUS = 3;
	static final byte WINMAIN_FINALBAT_STATUS = 2;
	static final byte WINFINALBAT_STATUS = 4;

	/**
	 * Team setting check boxes read and drawn by index: 0 to 3 are mutually exclusive options
	 * (runcreateGroupSet clears the others when one is toggled), 4 is sent as the boss field of
	 * the army id. readCopyerCreateRms reloads 0 to 3 from the saved settings and sets 4 back to
	 * true.
	 */
	static boolean[] isSetOpen = { false, false, false, false, true };
	/** 已开启的宝箱对应项置为true */
	static boolean[] BattleWinTreOpen = { false, false, false };

	/**
	 * Code put into the scene field of the team army id by runcreateGroupSet: box 0 gives 3, box 1
	 * gives 2, box 2 gives 1, box 3 gives 0, and no box checked gives 4. For example, with only
	 * box 2 checked the loop writes 4, then 4, then 1 and stops there.
	 */
	static byte SetChoose; // 设置选择

	static short[] chooseButtonLeft;
	static short[] chooseButtonRight;

	static int ChooseSelPanel_Idx;
	static int CreateCopyerJoin_Sel;
	static int ChooseBox_x, ChooseBox_y;
	static int CreateGroupBox_h;
	
	/**
	 * Tags where a status request came from so respFBStatus and respFBTeamDetail know how to
	 * react. reqFBStatus resets it to 0, respFBExitTeam sets 2 after its own reqFBStatus call, the
	 * panel refresh sets 3. With port 1 respFBStatus only records the status; with port 3 it skips
	 * the team update tip.
	 */
	static byte CopyerEnterPort;
	static int CopyerExporState;
	static final byte MAIN_STATELESS = 1;

	static final byte STATELESS_STATUS = 0;
	static byte STATELESS;
	static byte STATUS;
	
	/**
	 * Index of the record picked in the record list; runGongluePop reads the name and mail id of
	 * that record through it.
	 */
	static int ItemListCopyerGonglue;
	static boolean CopyerGonglueReq;

	static final byte SINGLECREATEGROUPSTATUS = 1;
	static final byte GENERALDETAILSTATUS = 4;
	static final short RESID_ARROW = 1644;
	// section data
	public static short[] chapter_ids, chapter_nameres, chapter_numres;
	static int ChooseCopy_Idx;
	static int MainCopyer_Idx;
	public static byte player_curChapter_precent;
	/**
	 * Rank per chapter and section from respFBS; drawChooseCross draws that many stars under an
	 * open section's icon, and none for -1.
	 */
	public static byte[][] chapter_sections_ranklevel;
	public static boolean[] chapter_isOpen;
	/**
	 * Open flags per chapter and section from respFBS. runMainCopyer uses the first false entry to
	 * choose the starting section, and runChooseCross ignores confirm on a section whose flag is
	 * false.
	 */
	public static boolean[][] chapter_sections_isopen;
	public static short player_cur_chapterIcon;
	public static short player_cur_section = -1;

	/**
	 * Member data from respFBTeamDetail, indexed by team and then by general: level, name, head
	 * icon, health, maximum health and kind. Every row of a team has the length read as cgSize,
	 * which is also stored in GroupGeneralLength for that team.
	 */
	public static byte[][] team_cg_level;
	public static String[][] team_cg_name;
	public static short[][] team_cg_headidx;
	public static int[][] team_cg_health;
	public static int[][] team_cg_healthMax;
	public static byte[][] team_cg_kind;
	public static short[][] team_guanhuan;

	public static long[] records_cid;

	public static long[] team_c_id;

	/**
	 * Team lists per team copy, indexed first by position in Team_SectionIds and then by team.
	 * respFBGroups creates the outer arrays on first use and fills one row per reply;
	 * initGroupCopyer clears Team_TeamIds, so each visit fetches again. A null row means that
	 * copy's teams have not arrived, and runGroupCopyer requests them.
	 */
	public static byte[][] Team_TeamSize;
	public static int[][] Team_TeamIds;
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

	/**
	 * Box indexes 0 to 2 won in the last result, from respFBResultInfo. Its length decides which
	 * chain animations runBattleWin starts and which boxes initWinOpen shows opened.
	 */
	static byte[] gotBoxIdx;

	// create group Battle field
	static int CreateGroupMain_Idx;
	static int CreateCopyerList_Sel;

	static int IullStatus;
	/**
	 * Set by reqFBTeamDetail and cleared at the end of respFBTeamDetail; while set, that reply
	 * switches to page 69 and builds the team panel even if another sub-screen is active.
	 */
	static boolean isteamReq;
	static int teamid;

	static int CreateMain_Idx;
	static int TempMainIdx;

	// CreateNewGroup status
	static byte CREATEGROUPSTATUS;
	static int createGroup_Sel;

	static int GeneralDetailBox_h;
	static short[] GeneralDetailBtn_Left;
	static short[] GeneralDetailBtn_Right;
	static int GeneralDetailList_Sel;
	static int GeneralDetail_Idx;
	static int newGroup_buttonW;
	static int CreateGroupStatus;

	/**
	 * Set while the chapter list is fetched for the first time; runMainCopyer keeps the hourglass
	 * up and builds the list once chapter_names is filled.
	 */
	static boolean isReq;
	static int enemyPaid;
	/**
	 * Fight id from respFBFightInfo, passed to ArmyActionManage.enterFight when the section carton
	 * ends or is skipped.
	 */
	static long fightID;

	// color
	static int[] gFontColor;

	static int SecondTitleBox_H = 30;
	static int FirstUpBox_h = 30;

	static boolean openbox_show;

	static int reqCopyerStatusExport;
	

	/**
	 * Pending-fight flag set by reqFBStatus. respFBFightInfo acts on its reply while it is set
	 * even when page 69 is not showing, and clears it. respFBStatus clears it for every status
	 * other than 1 and 2, so only the fight-info request those two send finds it still set.
	 */
	static boolean isReqFBFight;

	/** 副本部队界面背景图片名 */
	static String CopyerGroupBakImage = "copyergroupbakimage";
	/**
	 * Set to true when the team settings start an expedition; read through getCreateHouse.
	 */
	static boolean isCreateHouse = false;
	/**
	 * Set when an expedition comes from a single challenge of a team copy; respFBStatus then
	 * answers statuses 9 to 11 with a start request instead of a team detail request.
	 */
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
	static String CreateSelectCom = "createselectcom"; // "副本选择"一行
	static String CreateCopyerList = "createcopyerlist";
	static String CreateCopyerCom = "createcopyercom";
	static String CreateCopyerJoinCom = "createcopyerjoincom";
	/**
	 * Set when a touch on a team row moves focus to its join button; runGroupCopyer clears it on
	 * the next confirm check instead of requesting the team detail, so that touch does not open
	 * the team.
	 */
	static boolean fromItemList = false;
	static String CreateGroupSetCom = "creategroupsetcom";
	static String WinOpenTreCom = "winopentrecom";
	static String WinOpenTreList = "winopentrelist";
	static String CreateGoupCom = "creategroupcom";
	static String CreateGouplist = "creategrouplist";
	static boolean isRefreshPress = true; // 标识距上次刷新是否已满10秒
	static String ItemListGrounpInfo = "itemlistgrounpinfo";
	static String GeneralDetailCom = "generaldetailcom";
	static String GeneralDetailList = "generaldetaillist";
	static String effect = "";
	static String firstAword = "";

	/**
	 * Entry point with an export state. On platform 3, when BaseExt reports a load state for the
	 * battle scene file, the state is handed to SceneLoading and nothing else happens on this
	 * call. Otherwise it loads the first-copy flag, sends the status request behind a connecting
	 * tip, and the status reply decides the first screen. The secondary UI is switched to
	 * translucent in that path.
	 */
	public static void initial(int exporState) {
		gFontColor = new int[] { UIHandler.SysFontColor[0] };
		// let the loading scene take over first
		if (BaseExt.getCurPatForm() == 3 && BaseExt.getResLoadState("sc/battleScene.sc") != null) {
			SceneLoading.setGameCopyerState(exporState);
			SceneLoading.init(3);
			return;
		}
		GameManager.loadisFirstFB();
		reqFBStatus();
		UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2170, "di_\u5237\u65b0\u526f\u672c",
				(String[][]) null));
		// Values of -100 or below leave chapter status, temp status and export state untouched.
		// Any higher value resets both statuses to -1 so runFBStatus reports the next reply as a
		// change, and stores the state that respFBS tests for 3 and 4 to open the section picker
		// directly.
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
	 * Starts a screen flow: 0 opens the chapter list (STATUS 0, STATELESS 1) and, through
	 * initStateLess, sets isDrawAlph so the first frame gets its translucent layer; 4 switches to
	 * the result flow and calls initBattleFinal(4), which acts on 0 and 1 only. isFBCarton is
	 * cleared first so draw dims the background again.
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
	 * Per-frame update; returns 0 when the flow finishes and -1 while it continues. A pending
	 * common tip takes the input until runComTip returns 0 or more. Otherwise STATUS picks the
	 * flow: 0 menu (runStateLess, of which only 0 is passed up), 1 team panel, 4 result flow, 5
	 * section carton before a fight. STATUS 1 and 4 pass up whatever their run method returns.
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
				if (status == 5) {
					// Carton sub-states: when the carton ends, or the continue tip answers 0, the
					// fight with fightID is entered in mode 2 and isFBFight is set; an answer of 1
					// goes to page 6 after World.init.
					byte fightCartonStatus = status_FightCaton;
					if (fightCartonStatus == 0) {
						Carton.run();
						if (Carton.getIsOver()) {
							status_FightCaton = 2;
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
						// When the connecting tip closes, its text decides the next step: if it
						// equals sentence 1129, a big tip offering to continue the fight is shown
						// and sub-state 1 waits for its answer; any other text shows a new
						// connecting tip and sends a fresh status request.
						if (UtilAPI.runComTip() >= 0) {
							String tipString = UtilAPI.getTipString();
							String[][] noArgs = (String[][]) null;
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
					// The generic tip branch at the top of run would otherwise take over input;
					// clearing the flag every frame keeps the carton sub-states in charge of their
					// own tips.
					UtilAPI.setIsTip(false);
				}
			}
		}
		return -1;
	}

	/**
	 * Per-frame drawing that mirrors run. It restores the buffered background, dims it unless a
	 * copy carton is playing or the client UI limit and level differ from 0 and 1, rebuilds the
	 * team panel backdrop when a flag asks for it, then draws the active sub-screen by STATUS and
	 * finally any pending common tip on top.
	 */
	public static void draw() {
		UIHandler.drawBakBufImage();
		if (!isFBCarton && UIHandler.getClientUiLimite() == 0 && GameManager.getClientUiLevel() == 1) {
			UIHandler.fillAlphaRect(UIHandler.DrawAlphValue[2][0], UIHandler.DrawAlphValue[2][1], 0, 0,
					UIHandler.SCREEN_W, UIHandler.SCREEN_H);
		}
		if (isDrawAlph) {
			if (STATUS == 1) {
				if (UIHandler.getIsDrawBufImage() != 1) {
					// Outside UIHandler buffer mode 1, drawing goes into the off-screen
					// CopyerGroupBakImage and is copied to the screen afterwards, so the world or
					// fief scene is redrawn only when one of the flags is set.
					BasePaint.setCurGraphics(CopyerGroupBakImage);
				}
				// On platform 3 the scene is drawn without re-initialising it and regardless of
				// buffer mode; elsewhere it is initialised and drawn only outside buffer mode 1.
				// Temp page 6 selects the world scene, anything else the fief scene.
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
			// Translucent layer over the whole screen; clearing both flags here keeps the STATUS 1
			// branch below from rebuilding the backdrop a second time in the same frame.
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
			// Backdrop rebuild for the team panel, reached when isReqCopyerGroup was set by
			// initMainCreateGroup while isDrawAlph was not. It ends with a darker alpha layer than
			// the one above, and the panel is then drawn over it.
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
			// Sub-states 1 and 2 show only the tip; every other value shows the carton.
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
	 * Initialises the STATELESS screen chosen by init: 1 builds the chapter list in chapter mode,
	 * 2 the section picker. Other values need their own init call before STATELESS is set to them.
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

	/**
	 * STATELESS values for STATUS 0. runStateLess and drawStateLess switch on these names, but
	 * several methods assign the plain numbers instead (for example 3, 4, 7, 9, 10, 12 and 13), so
	 * renumbering must update those assignments too.
	 */
	static final byte MainCopy = 1;
	static final byte ChooseFonce = 2;
	static final byte CreateFonce = 3;
	static final byte GroupCopy = 4;
	static final byte ReLoadGroupCopy = 5;	//创建副本创建后回到此界面
	static final byte CreateGroup_Set = 6;	//群组副本设置
	static final byte Expedit = 7;			//副本开始远征
	static final byte Drenation = 8;
	static final byte FB_GongLue = 9;		//副本攻略
	static final byte FB_GongLuePop = 10;
	static final byte CartonState = 11;
	static final byte DynamicsScriptState = 12;		//判断是否播放对话剧情
	static final byte singleExpedition = 13;					//单人远征
	static final byte COMTIP = 14;	// 组队联网提示
	static final byte CD_CreateCopyer_KingAfter = 15;	//团队副本创建前条件有朋友需要帮助
	static final byte Drenation_Multicopy = 16;		//团队副本专用
	static final byte CreateCopyerJoinTip = 17;    // 创建副本，加入团队操作检查
	static final byte creategroupBuy = 18;    //使用RMB购买
	static final byte CREATECOPYER_FORGROUP= 19;//从普通副本进入组队单攻

	/**
	 * Height of the title strip above a list: 0 in chapter mode, 30 in team mode and in the record
	 * list. It moves the list down and shortens it by the same amount.
	 */
	static int MainCopyerSecondBox_h;					//副本说明区域叠加区域
	/**
	 * Index of the chapter picked in the chapter list; together with ChooseSelect it indexes
	 * chapter_sections throughout the menu flow.
	 */
	static int CopyerUniteSelect;						//单攻副本章节
	/**
	 * Index of the row picked in the team-mode list, used by runcreateGroupSet to index
	 * Team_SectionIds.
	 */
	static int CopyerGroupSelect;						//组队副本选择章节

	/**
	 * One frame of the menu flow. Each case runs its sub-screen and, when that screen finishes
	 * with 0, initialises the screen it leads to and points STATELESS at it. Returns 0 to end the
	 * flow, -1 to stay, and passes through non-zero results of the list, create, team list,
	 * settings, single and buy screens; for the ones in this class those are -1 while the screen
	 * stays open.
	 */
	static int runStateLess() {
		switch (STATELESS) {
		case MainCopy: // 副本主界面
			if (runMainCopyer() == 0) {
				return 0;
			}
			break;

		// Return from the section picker rebuilds the chapter list in chapter mode.
		case ChooseFonce: // 选择副本
			if( runChooseCross() == 0 ) {
				STATELESS = MainCopy;
				initMainCopyer( (byte)0 );
			}
			break;

		// Create screen: its 0 (return button) goes back to the section picker, rebuilt for
		// CopyerUniteSelect and scrolled by setChooseFonce to the section that was open.
		case CreateFonce: // 创建副本
		{
			int runCreate = runCreateCopyer();
			if (runCreate != 0) {
				return runCreate;
			}
			STATELESS	 = ChooseFonce;
			initChooseCross();
			setChooseFonce(ChooseSelect);
			break;
		}

		// Team list: its 0 goes back to the create screen of the same section.
		case GroupCopy: // 群组副本
		{
			int runGroup = runGroupCopyer();
			if (runGroup != 0) {
				return runGroup;
			}
			STATELESS = CreateFonce;
			initCreateCopyer(  );
			break;
		}

		// Team-mode list reached after the item check in runGroupCopyer; runMainCopyer returns 0
		// from its return button, which leads back to the team list.
		case ReLoadGroupCopy:
		{
			int runMain = runMainCopyer();
			if (runMain != 0) {
				return runMain;
			}
			STATELESS = GroupCopy;
			initGroupCopyer();
			break;
		}
		// Team settings: its 0 returns to the team-mode list rebuilt by initMainCopyer(1).
		case CreateGroup_Set: // 群组副本设置
		{
			int runSet = runcreateGroupSet();
			if (runSet != 0) {
				return runSet;
			}
			STATELESS = ReLoadGroupCopy;
			initMainCopyer( (byte)1 );
			break;
		}
		// Opening carton of a section: when it ends, the create screen opens with status 0 when
		// FB.isSingleFB is true for the selected section and status 1 otherwise, the same choice
		// enterCross makes.
		case CartonState:
		{
			Carton.run();
			if(Carton.getIsOver() == true)
			{
				if( FB.isSingleFB( chapter_sections[CopyerUniteSelect][ChooseSelect] ) )
					setCreateCopyerStatus((byte)0);  //单攻初始化
				else
					setCreateCopyerStatus((byte)1); //组队初始化

				initCreateCopyer(  );
				STATELESS = CreateFonce;
			}
			break;
		}
		// Expedition started from the create screen: 0 returns to that screen and -100 ends the
		// flow with 0.
		case Expedit:
		{
			int runExped = Expedition.runExped();
			if (runExped == 0) {
				STATELESS = CreateFonce;
				initCreateCopyer();
			}else if(runExped ==-100)
				return 0;   //返回主页
			break;
		}
		// Waits for the section's dynamic scripts. A result from 0 to 3 finishes the wait; the
		// section then either plays its opening carton or goes straight to the create screen.
		case DynamicsScriptState:
			int	state_dynamics = GameManager.runDynamicsScript();
			
			if( state_dynamics == 0 || state_dynamics == 1 || state_dynamics == 2 || state_dynamics == 3)
			{
				GameManager.loadFBCartonRms();
				int i = 0;
				boolean isFound = false;
				for (; i < GameManager.sectionNum; i++) {
					// Carton records are rows of GameManager.sectionId with the section id in
					// column 0. Column 1 guards the carton started here and in enterCross, column
					// 2 the one in respFBFightInfo, column 3 the closing one in runCreateCopyer.
					// When the loop finds nothing, i ends at sectionNum and the isFound test keeps
					// that row from being read.
					if( GameManager.sectionId[i][0] == chapter_sections[CopyerUniteSelect][ChooseSelect]){
						isFound = true;
						break;
					}
				}
				
				// 该副本的开场剧情尚未标记为已播放时，先播放剧情
				if( !Properties.getMacrosType().equals("003")
					&& (isFound == false || GameManager.sectionId[i][1] != 1)
					&& !Properties.getChannelId().equals("YueNan")
					&& !Properties.getChannelId().equals("FanTi")
					){
					// The carton plays unless the macro type is "003", the section's column 1 is
					// already 1, or the channel id is one of the two excluded ids;
					// closeFBCartonRms is then called for this section with column 1.
					STATELESS = CartonState;		//副本开始剧情
					MainMenu.setStartCartonPress(true);
					Carton.init(FB.getFirstCarton(
							chapter_sections[CopyerUniteSelect][ChooseSelect]));
					// isFBCarton stops draw from dimming the background while the carton plays.
					isFBCarton = true;
					Carton.setCartonReturn( -1 );

					GameManager.closeFBCartonRms(
							chapter_sections[CopyerUniteSelect][ChooseSelect], GameManager.sectionId,1, GameManager.sectionNum );
				
					return -1;
				}
				else
				{
					if( FB.isSingleFB( chapter_sections[CopyerUniteSelect][ChooseSelect] ) )
						setCreateCopyerStatus((byte)0);  //单攻初始化
					else
						setCreateCopyerStatus((byte)1); //组队初始化
					
					
					initCreateCopyer();
					STATELESS = CreateFonce;
					return -1;
				}
			}
			if (state_dynamics == 3) {
				STATELESS = ChooseFonce;
			}
			break;
		// Single challenge started from the create screen in state 19: runSingleMain returns 0 on
		// cancel or when the expedition ends, which reopens the create screen.
		case CREATECOPYER_FORGROUP:
		{
			int runSingle = runSingleMain();
			if (runSingle != 0) {
				return runSingle;
			}
			STATELESS = CreateFonce;
			initCreateCopyer();
			break;
		}
		// Team expedition started by runcreateGroupSet: both 0 and -100 return to the team-mode
		// list.
		case singleExpedition:
			int runExped1 = Expedition.runExped();
			if (runExped1 == 0 || runExped1 == -100) {
				STATELESS = ReLoadGroupCopy;
				initMainCopyer((byte) 1);
			}else if(runExped1 ==-100)
				return 0;   //返回主页
			break;
		// Chapter explanation screen; it goes back to the chapter list when closed.
		case Drenation:
			if (UIHandler.runIllu() == 0) {
				STATELESS = MainCopy;
				initMainCopyer( (byte)0 );
			}
			break;
		// Team explanation opened from the team-mode list; it goes back to the team list when
		// closed.
		case Drenation_Multicopy:
			if (UIHandler.runIllu() == 0) {
				STATELESS = GroupCopy;
				initGroupCopyer();
			}
			break;
		// Record list: its return button reopens the create screen.
		case FB_GongLue:
			if (runCopyerGonglue() == 0) {
				STATELESS = CreateFonce;
				initCreateCopyer(  );
		
			}
			break;

		// Record pop-up: runGongluePop returns -1 while it stays open, which is passed up
		// unchanged; its 0 closes it and the record list takes input again.
		case FB_GongLuePop:
			int pop = runGongluePop();
			if (pop != 0)
				return pop;
			STATELESS = FB_GongLue;
			break;

		// Confirm tip before joining a team: 0 sends a join request for the team chosen in the
		// team list (copy CreateSelCom_Sel, team CreateCopyerJoin_Sel) behind a connecting tip; 1
		// goes back to the list after re-running initCreateCopyer.
		case COMTIP:
			int res = UtilAPI.runComTip();
			if (res == 0) {
				STATELESS = GroupCopy;
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(
						 1132, "di_联网副本加入", (String[][]) null));
				reqFBJoinTeam(Team_SectionIds[CreateSelCom_Sel], Team_TeamIds[CreateSelCom_Sel][CreateCopyerJoin_Sel]);
			}else if(res == 1)
			{
				STATELESS = GroupCopy;
				initCreateCopyer();
			}
			break;

		// Friend lookup: a find result of 0, or 1 followed by a finished king screen, opens the
		// record list; -1 clears the result and keeps waiting.
		case CD_CreateCopyer_KingAfter:
			int res1 = FriendManage.getFindResult();
			if (res1 == 0) {
				STATELESS = FB_GongLue;
				initCopyerGonglue();
			} else if (res1 == -1) {
				FriendManage.clearFindResult();
			} else if (res1 == 1) {
				int res2 = FriendManage.runKing();
				if (res2 == 0) {
					STATELESS = FB_GongLue;
					initCopyerGonglue();
				}
			}
			break;
			
		// Confirm tip for a missing item: 0 opens the buy screen for the item id isEnoughItems
		// reports for the chosen team copy; 1 returns to the team list.
		case CreateCopyerJoinTip:
			int res3 = UtilAPI.runComTip();
			if (res3 == 0) {
				FiefManager.initBuy(GameCopyer.isEnoughItems(Team_SectionIds[CreateSelCom_Sel]));
				FiefManager.setReqItemMallSTA(1);
				STATELESS = creategroupBuy;
			} else if (res3 == 1) {
				STATELESS = GroupCopy;
			}
			break;

		// Buy screen: 0 or 1 returns to the team list and rebuilds the create screen's commands;
		// any other value is passed up.
		case creategroupBuy:
			int res4 = FiefManager.runBuy();
			if(res4 == 0|| res4 == 1)
			{
				STATELESS = GroupCopy;
				initCreateCopyer();
			}
			else
				return res4;
			
			break;
		}
		return -1;
	}

	

	/**
	 * Draw side of runStateLess, one case per STATELESS value. The record pop-up draws the record
	 * list first so it stays visible behind the pop-up, and the reloaded team-mode list reuses
	 * drawMainCopyer.
	 */
	static void drawStateLess() {
		switch (STATELESS) {
		case MainCopy:
			drawMainCopyer();
			break;
		case ChooseFonce:
			drawChooseCross();
			break;
		case CreateFonce:
			drawCreateCopyer();
			break;
		case GroupCopy:
			drawGroupCopyer();
			break;
		case ReLoadGroupCopy:
			drawMainCopyer();
			break;
		case CreateGroup_Set:
			drawcreateGroupSet();
			break;
		case Expedit:
			Expedition.drawExped();			//远征期间
			break;
		case Drenation:
			UIHandler.drawIllu();
			break;
		case Drenation_Multicopy:
			UIHandler.drawIllu();
			break;
		case CartonState:
			Carton.draw();
			break;
		case FB_GongLue:
			drawCopyerGonglue();
			break;
		case FB_GongLuePop:
			drawCopyerGonglue();
			drawGongluePop();
			break;
		case DynamicsScriptState:
			GameManager.drawDynamicsScript();

			break;
			
		case COMTIP:
			UtilAPI.drawComTip();
			break;
	
		case CD_CreateCopyer_KingAfter:
			FriendManage.drawKing();
			break;
			
		case CREATECOPYER_FORGROUP:
			drawSingleMain();
			break;
		case singleExpedition:
			Expedition.drawExped();
			break;
			
		case CreateCopyerJoinTip:
			UtilAPI.drawComTip();
			break;
		case creategroupBuy://RMB 购买
			FiefManager.drawBuy();
			break;
		}
	}
	
	static void setIsMoreCopyer(boolean bool) {
		isMoreCopyerSingle = bool;
	}

	static boolean getIsMoreCopyer() {
		return isMoreCopyerSingle;
	}
	
	/** 显示副本说明 */
	static void initSingleMain(String info, short sectionId) {
		// Stores the section for runSingleMain and shows the cost text as a big tip; singleStatus
		// 1 waits for its answer.
		CurrentsectionId = sectionId;
		singleStatus = 1;
		UtilAPI
				.initComBigTip(info,
						0);
	}

	/**
	 * Single challenge of a team copy. State 1 waits on the cost tip: confirm with every needed
	 * item in the depot starts an expedition from the first fief with army id (section, 4, 0, -1);
	 * a missing item reopens the create screen with a tip naming it. State 2 runs the expedition.
	 * Returns 0 on cancel or when the expedition returns 0 or -100, else -1.
	 */
	static int runSingleMain() {
		switch (singleStatus) {
		case 1:
			int res3 = UtilAPI.runComTip();
			if (res3 == 0)// 确定
			{
				// isEnoughItems returns -1 when the depot holds enough of every item, else the
				// first lacking item id. For section 12 the army id built below is 12 | 4 << 16 |
				// -1L << 32, which is 0xFFFFFFFF0004000C.
				short itemIdDeq= isEnoughItems(CurrentsectionId);
				if (itemIdDeq <0 ){	
					
					GeneralManage.fiefId = Fief.getId(0);
					singleStatus = 2;
					setIsMoreCopyer(true);
					Expedition.initExped(
							null,
							14,
							GameCopyer.getFBArmyID(CurrentsectionId, 4, 0, -1L),
							SentenceExtraction
									.getSentenceByTitle( 947, "di_副本", (String[][]) null)
									+ "《" + FB.getName(CurrentsectionId) + "》");
				} else
				{
					STATELESS = CreateFonce;
					initCreateCopyer(  );
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1151, "re_提示道具不足",
							new String[][] { { "道具名",
									Item.getName(itemIdDeq) } }));
					
				}
			} else if (res3 == 1)// 取消
				return 0;
			break;
		case 2:
			int res =  Expedition.runExped();
			if (res == 0) {
				return 0;
			}
			else if(res == -100) {
				return 0;
			}
			break;
		}
		return -1;
	}

	/**
	 * State 1 draws the create screen under the cost tip; state 2 draws the expedition.
	 */
	static void drawSingleMain() {
		switch (singleStatus) {
		case 1:
			drawCreateCopyer();
			UtilAPI.drawComTip();
			break;
		case 2:
			Expedition.drawExped();
			break;
		}
	}
	
	/**
	 * Builds the list screen in chapter mode (status 0) or team mode (status 1): a bottom bar with
	 * an explanation button at left and return at right, and an item list with one row per chapter
	 * or per team copy. In chapter mode with no chapters loaded yet, it sends reqFBS and leaves
	 * building the list to runMainCopyer.
	 */
	static void initMainCopyer(byte status) {
		
		Copyer_status = status;
		
		MainCopyerSecondBox_h = 0;
	
		String[] cmd_name = { "maincopy_return", "maincopy_deranation" };
		BOX_W = UtilAPI.ComSecondUI_W - 15;
		// BOX_H leaves 15 pixels of margin and one button height below the content area; BOX_W
		// leaves 15 pixels for the scroll bar.
		BOX_H  = UtilAPI.ComSecondUI_CONTENT_H - 15 - BH;
		
		CommandList.destroy(CopyUniteList, true);
	
		if (Copyer_status == 0) {
			// Chapter mode resets chapter_tempstatus to -1 so runFBStatus treats the next status
			// reply as a change.
			chapter_tempstatus = -1;

			Command.newCmd(cmd_name[1], 8,
					3706, 3706,  "副本说明", BW2);
			Command.newCmd(cmd_name[0], 8, 2547, 2547, "",
					BW);

		} else if (Copyer_status == 1) {
			MainCopyerSecondBox_h = 30;

			Command.newCmd(cmd_name[1], 8, 3715, 3715,
					"组队说明", BW2);
			Command.newCmd(cmd_name[0], 8, 2547, 2547, "",
					BW);
		}

		// Buttons are placed only when newCmdGroup returns 0; both sit 5 pixels inside the panel's
		// bottom edge, the explanation button at the left and return at the right edge minus BW.
		if (CommandList.newCmdGroup(CopyUniteList) == 0) {
			CommandList.addGroupCmd(CopyUniteList, cmd_name[1],
					UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_Y
							+ UtilAPI.ComSecondUI_H - 5
							- BH );
			CommandList.addGroupCmd(CopyUniteList, cmd_name[0],
					UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5
							- BW, UtilAPI.ComSecondUI_Y
							+ UtilAPI.ComSecondUI_H - 5
							- BH );
		}

		// Rows are rebuilt from scratch on every call, and MainCopyer_Idx 0 gives the list focus.
		ItemList.destroy(CopyUniteList);

		MainCopyer_Idx = 0;
		if (Copyer_status == 0) {
			if (chapter_names == null) {
				isReq = true;
				reqFBS();
			} else {
				initItemCopyer();
			}
		} else if(Copyer_status == 1) {
			initItemCopyer();
		}
	}

	/**
	 * 初始化副本章节列表
	 */
	static void initItemCopyer() {

		// Rows are three font lines high with a floor of 60: FontH 16 gives 48 and so 60, FontH 24
		// gives 72. Chapter mode adds one row per chapter, team mode one per entry of getGroupFB
		// for the selected section, the same array initCreateCopyer stores in Team_SectionIds.
		int h = FontH * 3 * 1;
		if (h < 60) {
			h = 60;
		}
	
		short[] itemListDimension = {
				(short) (UtilAPI.ComSecondUI_X + 5),
				(short) (UtilAPI.ComSecondUI_CONTENT_Y
						+ MainCopyerSecondBox_h + 5),
				(short) (Copyer_status == 0 ? (BOX_W + 5) : BOX_W),
				(short) (BOX_H - MainCopyerSecondBox_h - 5) };
		// Rows are added only when the list is new; focus goes back to the first row either way.
		if (ItemList.newItemList(CopyUniteList, itemListDimension) == 0) {
			
			for (int j = 0; j < (Copyer_status == 0 ? chapter_ids.length
						: getGroupFB(
									chapter_sections[CopyerUniteSelect][ChooseSelect]).length); j++) {
					ItemList.addItem(CopyUniteList, h);
			}
		}
		ItemList.setFocus(CopyUniteList, 0);
	}
	
	/**
	 * Input for the chapter or team-mode list. MainCopyer_Idx 0 gives focus to the list, 1 to the
	 * bar. Confirm on a chapter opens its section picker, on a team copy row the team settings;
	 * bar button 0 opens the explanation and button 1 returns 0. Returns -1 while the screen
	 * stays.
	 */
	static int runMainCopyer() {
		int res2 = 0;
		if (Copyer_status == 0) {
			// Chapter data arrives later through respFBS; the list is built on the first frame
			// after chapter_names is set, and isReq keeps the hourglass up until then.
			if( chapter_names != null  &&  isReq)

			{
				isReq = false;
				initItemCopyer();
			}

		}
		String list = CopyUniteList;
		int res = UtilAPI.runButtonSelect();
		if (Copyer_status == 0)
		{
			// The list selection is copied into the mode's index every frame, so other screens
			// read it without asking the list.
			CopyerUniteSelect = ItemList.getSelectIdx(list);
		}
		else if (Copyer_status == 1)
		{
			CopyerGroupSelect = ItemList.getSelectIdx(list);
		}
		byte tempidx = CommandList.getSelectIdx(list);
		if (res == 0) {
			// Key 1 on the first bar button hands focus back to the list.
			if (MainCopyer_Idx == 1
					&& CommandList.getSelectIdx(list) == 0) {
				if(BaseInput.isSingleKeyPressed(1))
				{
					MainCopyer_Idx = 0;
					BaseInput.clearState();
				}
				
			}
			// Key 262144 jumps to the last bar button and key 131072 to the first; both end the
			// frame so no other control reacts to the same key.
			if (BaseInput.isSingleKeyPressed(262144)) {
				MainCopyer_Idx = 1;
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx(list, CommandList.getCmdNum(list)-1);
				BaseInput.clearState();
				return -1;
			}
			if (BaseInput.isSingleKeyPressed(131072)) {
				MainCopyer_Idx = 1;
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx(list, 0);
				BaseInput.clearState();
				return -1;
			}
			// This class passes 3 to the run call of the control that has focus and 2 to the
			// others. A command result ending in "2" means a command fired; one ending in "1"
			// moves focus to the bar here.
			int index = MainCopyer_Idx == 1 ? 3 : 2;
			String retF = CommandList.run(list, index);
			if (retF.endsWith("2")) {
				res2 = 1;
				BaseInput.clearState();
			} else if (retF.endsWith("1")) {
				MainCopyer_Idx = 1;
				BaseInput.clearState();
				return -1;
			}
			// An empty list cannot hold focus, so it passes to the bar.
			if (ItemList.getItemNum(list) <= 0
					&& MainCopyer_Idx == 0) {
				MainCopyer_Idx = 1;
			} else {
				int itemResult = ItemList.runItemList(list,
						MainCopyer_Idx == 0 ? 3
								: 2);
				// List results: the item count itself moves focus down to the bar, -100 or less
				// keeps focus on the list, 10000 or more acts as a confirm of the selected row.
				if (itemResult == ItemList.getItemNum(list)
						&& MainCopyer_Idx == 0) {
					MainCopyer_Idx = 1;
					BaseInput.clearState();
				} else if (itemResult <= -100) {
					MainCopyer_Idx = 0;
				} 
				else if (itemResult >= 10000) {
					MainCopyer_Idx = 0;
					BaseInput.clearState();
					res2 = 1;
				}
			}
		}
		if (isReq) {
			UtilAPI.showHourGlass();
		}
		if (res == 2 || res2 == 1) {
			if (Copyer_status == 0) {
				if (MainCopyer_Idx == 0) {
					// Only open chapters open. The first closed section picks the start: with
					// sections [true, true, false] the loop stops at i = 2 and the picker starts
					// on section 1; with all open it starts on the last; with the first one closed
					// it starts on 0.
					if(chapter_isOpen[CopyerUniteSelect])
					{
						int i = 0;
						boolean haveNoPass = false;
						for( ; i < chapter_sections_isopen[CopyerUniteSelect].length; i++)
						{
							if(chapter_sections_isopen[CopyerUniteSelect][i] == false)
							{
								haveNoPass = true;
								break;
							}
						}
						// A chapter with no sections only shows a tip.
						if(chapter_sections_isopen[CopyerUniteSelect].length <= 0)
						{
							UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1134,
									"di_提示该章无关", (String[][]) null));
						}
						else
						{
							// initChooseCross lays out the icons for ChooseSelect, then
							// setChooseFonce restarts from 0 and steps right to the same index so
							// the row scrolls to show it; the repeated index expression must stay
							// equal to the one assigned to ChooseSelect.
							setStatus((byte)0);
							if( haveNoPass){
								ChooseSelect = i>0?(i-1):0;
							}
							else
							{
								ChooseSelect = chapter_sections_isopen[CopyerUniteSelect].length > 0 ? 
										(chapter_sections_isopen[CopyerUniteSelect].length-1):0;
							}
							
							initChooseCross();
							
							setChooseFonce(haveNoPass? (i>0?(i-1):0):
								(chapter_sections_isopen[CopyerUniteSelect].length > 0 ? (chapter_sections_isopen[CopyerUniteSelect].length-1):0));
							
							STATELESS	 = ChooseFonce;
						}
					}
					else
					{
						UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1133,
								"di_提示该章未解", (String[][]) null));
					}
				} else if (MainCopyer_Idx == 1) {
					if(tempidx == 0) {
						// Entry 10 of DrenationInfo is used in chapter mode and entry 11 in team
						// mode; when the entry is missing, a request is sent behind a connecting
						// tip and the list stays open.
						if (UIHandler.DrenationInfo != null
								&& UIHandler.DrenationInfo[10] != null) {
							STATELESS = Drenation;
							UIHandler.initIllu( UIHandler.DrenationInfo[10],( short)3706,null, 0);
							return -1;
						} else {
							UtilAPI.initComConnectTip(SentenceExtraction
									.getSentenceByTitle( 53, "di_联网数据请求", (String[][]) null));
							UIHandler.reqDrenationInfo( (byte) 10);
						}
					} else if(tempidx == 1) 
					{
						return 0;
					}
				}
			} else if (Copyer_status == 1) {
				if (MainCopyer_Idx == 0) {
					// Team mode with the list focused: the saved options are loaded into isSetOpen
					// before the settings screen is built, since initcreateGroupSet does not read
					// them.
					readCopyerCreateRms();
					STATELESS = CreateGroup_Set;
					initcreateGroupSet();
				} else if (MainCopyer_Idx == 1 ) {
					if(tempidx == 0) {
						if (UIHandler.DrenationInfo != null
								&& UIHandler.DrenationInfo[11] != null) {
							STATELESS = Drenation_Multicopy;
							UIHandler.initIllu( UIHandler.DrenationInfo[11],( short)3706,null, 0);
							return -1;
						} else {
							UtilAPI.initComConnectTip(SentenceExtraction
									.getSentenceByTitle( 53, "di_联网数据请求", (String[][]) null));
							UIHandler.reqDrenationInfo((byte) 11);
						}
					} else if(tempidx == 1) 
					{
						return 0;
					}
				}
			}
		}
		return -1;
	}

	/**
	 * drawCreateGroup and drawGroupInfoPanel also test it for 2 to choose their title.
	 */
	static byte Copyer_status;/*0副本关卡,1编辑组队*/
	/**
	 * Draws the list screen. Team mode adds a title strip of MainCopyerSecondBox_h above the list.
	 * An empty list shows a loading text while chapter_names is null and an empty text otherwise.
	 * Rows are clipped to the box and drawn only when part of them lies inside the scrolled
	 * window, with a wider frame around the focused row.
	 */
	static void drawMainCopyer() {
		boolean needInit = chapter_names==null ? true : false;
		if(Copyer_status==0)UIHandler.drawComSecondUI((short) 3735);
		else UIHandler.drawComSecondUI((short) 3714);
		CommandList.draw(CopyUniteList, MainCopyer_Idx == 1, false);
		int drawBox_x = UtilAPI.ComSecondUI_X;
		int drawBox_y = UtilAPI.ComSecondUI_CONTENT_Y;
		int drawBox_w = Copyer_status==0 ? BOX_W : BOX_W-5;
		int drawBox_h = BOX_H;
		int[] oldClip;
		drawBox_x += 5;
		drawBox_y += 5 + MainCopyerSecondBox_h;
		drawBox_w += 0;
			drawBox_h -= MainCopyerSecondBox_h + 5;
			if (Copyer_status==1) {
				UtilAPI.drawBox(5, drawBox_x, drawBox_y-MainCopyerSecondBox_h - 3, drawBox_w+5, MainCopyerSecondBox_h);
				String AddUnit = SentenceExtraction.getSentenceByTitle(1135, "di_创建组队", null);
				int AddUnit_Width = BasePaint.getStringWidth(AddUnit);
				UtilAPI.drawString(AddUnit, drawBox_x+(drawBox_w+10-AddUnit_Width)/2, drawBox_y-MainCopyerSecondBox_h - 3+(MainCopyerSecondBox_h - FontH)/2, 0, gFontColor[colorWhite]);
			}
			if (ItemList.getItemNum(CopyUniteList) <= 0) {
				UtilAPI.drawBox(5, drawBox_x, drawBox_y, drawBox_w, drawBox_h);
				String listTip_str;
				if(needInit)listTip_str = SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null);
				else listTip_str = SentenceExtraction.getSentenceByTitle(5, "di_列表为空", null);
				UtilAPI.drawStokeText(listTip_str,
						drawBox_x + 5,
						drawBox_y + 10,
						8321219, 0, 0);
			} else {
				int scrollBarH = drawBox_h;
				/* 绘制滚动条 */
				UIHandler.drawDownLine();
				ItemList.drawScroll(GameCopyer.CopyUniteList, drawBox_x+ drawBox_w, drawBox_y, scrollBarH);
				// Row height is entry 5 of the list's position info divided by the row count, less
				// a 3-pixel gap; entry 4 is the scroll offset subtracted from every row. For
				// example 189 over 3 rows gives 60.
				int item_h = ItemList.getPosInfo(GameCopyer.CopyUniteList)[5] / ItemList.getItemNum(GameCopyer.CopyUniteList) - 3;
				short offset_y = ItemList.getPosInfo(GameCopyer.CopyUniteList)[4];
				oldClip = BasePaint.getClip();
				BasePaint.setClip(drawBox_x, drawBox_y - 3, drawBox_w - 0, drawBox_h);
				for (int i = 0; i < ItemList.getItemNum(GameCopyer.CopyUniteList); i++) {
					int item_y = ItemList.getItemPos(CopyUniteList, i);
					// Visibility test: with offset 70, a row at 0 with height 60 is skipped (0 +
					// 60 - 70 is not above 0) while a row at 63 is drawn.
					if (item_y + item_h - offset_y > 0
							&& item_y - offset_y <= drawBox_h) {
						boolean highlight = ItemList
								.getSelectIdx(CopyUniteList) == i
								&& MainCopyer_Idx == 0;
						item_y += drawBox_y;
						UtilAPI.drawBox(5, drawBox_x, item_y - offset_y,
								drawBox_w - 10, item_h);
						if(Copyer_status==0)drawCopyerUnitDetail(i, drawBox_x + 5,
								item_y - offset_y, drawBox_w, item_h);
						else if (Copyer_status==1)drawCopyerGroupDetail(i, drawBox_x - 2,
								item_y - offset_y, drawBox_w, item_h);
						// The focus frame starts 3 pixels above the row and is 6 taller and 4
						// wider, so it surrounds the row box.
						if (highlight) {
							item_y -= 3;
							UtilAPI.drawBox(3, drawBox_x-2, item_y - offset_y,
									drawBox_w - 10 + 4, item_h + 6);
						}
					}
				}
				BasePaint.setClip(oldClip[0], oldClip[1], oldClip[2], oldClip[3]);
			}
	}
	
	/**
	 * Draws a chapter row: its icon at left, with image 3719 over it when the chapter is closed;
	 * the number image centred in the width right of the icon; and under it, lower by the height
	 * of image 3841, the name image, or image 3731 when the name image is missing or the chapter
	 * is closed.
	 */
	static void drawCopyerUnitDetail(int idx, int x, int y, int w,
			int h) {
		short icon_id = UtilAPI.getAsynchronousIcon(chapter_icons[idx], 0);
		int icon_h = BaseRes.getResHeight(icon_id, 0);
		int icon_w = BaseRes.getResWidth(icon_id, 0);
		int space_x = 5;
		BaseRes.drawPng(icon_id, x + space_x, y+ (h - icon_h) / 2, 0);
		/* 未开启的章节在图标上叠加一层 */
		if (!chapter_isOpen[idx]) {
			BaseRes.drawPng(3719, x + space_x, y+ (h - icon_h) / 2, 0);
		}
		int space = BaseRes.getResHeight(3841, 0);
		if(BaseRes.isResExist(chapter_numres[idx]))BaseRes.drawPng(chapter_numres[idx], x + icon_w + (w - icon_w - space_x - BaseRes.getResWidth(chapter_numres[idx], 0)) / 2, y + (h - BaseRes.getResHeight(chapter_nameres[idx], 0)*2) / 2, 0);
		if (chapter_isOpen[idx]) {
			if(BaseRes.isResExist(chapter_nameres[idx]))BaseRes.drawPng(chapter_nameres[idx], x + icon_w + (w - icon_w - space_x - BaseRes.getResWidth(chapter_nameres[idx], 0)) / 2, y + (h - BaseRes.getResHeight(chapter_nameres[idx], 0)*2) / 2 + space, 0);
			else BaseRes.drawPng(3731, x + icon_w + (w - icon_w - space_x - BaseRes.getResWidth(3731, 0)) / 2, y + (h - BaseRes.getResHeight(3731, 0)*2) / 2 + space, 0);
		}else BaseRes.drawPng(3731, x + icon_w + (w - icon_w - space_x - BaseRes.getResWidth(3731, 0)) / 2, y + (h - BaseRes.getResHeight(3731, 0)*2) / 2 + space, 0);
	}

	/**
	 * Draws a team copy row: icon, the copy name centred in the text column, and below it the
	 * items the copy costs in parentheses. One item gives one centred string, using the generic
	 * item word when Item.getName is empty; several items are drawn in equal slots as wide as the
	 * first item's text.
	 */
	static void drawCopyerGroupDetail(int idx, int x, int y, int w,
			int h) {
		boolean	isSelected = ItemList.getSelectIdx(CopyUniteList) == idx&&MainCopyer_Idx == 0;
		int space_x = 10;
		short icon_id = UtilAPI.getAsynchronousIcon(FB.getIcon(Team_SectionIds[idx]), 0);
		int icon_w = BaseRes.getResWidth(icon_id, 0);
		int icon_h = BaseRes.getResHeight(icon_id, 0);
		BaseRes.drawPng(icon_id, x + space_x, y + (h - icon_h) / 2, 0);
		String str = SentenceExtraction.getSentenceByTitle(2180, "di_消耗", null);
		String str1 = "("+str;
		String str2 = "("+str+")";
		String str3 = SentenceExtraction.getSentenceByTitle(2285, "di_道具", null);
		int text_x = x + space_x + icon_w;
		int text_w = w - icon_w - space_x;
		UtilAPI.drawStokeText(FB.getName(Team_SectionIds[idx]), text_x + (text_w - BasePaint.getStringWidth(FB.getName(Team_SectionIds[idx])))/2, y + (h - FontH*2)/2 , 0x7b0000, 0xfeff91, 0);
		if (FB.getUse(Team_SectionIds[idx]).length == 1) {
			String useStr = str1 + (!Item.getName(FB.getUse(Team_SectionIds[idx])[0][0]).equals("")
					? Item.getName(FB.getUse(Team_SectionIds[idx])[0][0]) : str3) + "x"
					+ FB.getUse(Team_SectionIds[idx])[0][1] + ")";
			UtilAPI.drawString(useStr, text_x + (text_w - BasePaint.getStringWidth(str1 + Item.getName(FB.getUse(Team_SectionIds[idx])[0][0]) + "x"
					+ FB.getUse(Team_SectionIds[idx])[0][1] + ")")) / 2, y + (h - FontH*2)/2 + FontH, 0, gFontColor[colorWhite]);
		}else{
			int useCount = FB.getUse(Team_SectionIds[idx]).length;
			int txetOnePice_Width = BasePaint.getStringWidth(Item.getName(FB.getUse(Team_SectionIds[idx])[0][0]) + "x"
					+ FB.getUse(Team_SectionIds[idx])[0][1]);
			UtilAPI.drawString(str1, text_x + (text_w - BasePaint.getStringWidth(str2) - txetOnePice_Width * useCount) / 2, y + (h - FontH*2)/2 + FontH, 0, gFontColor[colorWhite]);
			for (int i = 0; i < useCount; i++) {
				UtilAPI.drawString(Item.getName(FB.getUse(Team_SectionIds[idx])[i][0]) + "x"
						+ FB.getUse(Team_SectionIds[idx])[i][1], text_x + txetOnePice_Width * i + BasePaint.getStringWidth(str1) + 5 + (text_w - BasePaint.getStringWidth(str2) - BasePaint.getStringWidth(Item.getName(FB.getUse(Team_SectionIds[idx])[0][0]) + "x"
								+ FB.getUse(Team_SectionIds[idx])[0][1] + ")") * useCount) / 2, y + (h - FontH*2)/2 + FontH, 0, gFontColor[colorWhite]);
			}
			UtilAPI.drawString(")", text_x + BasePaint.getStringWidth(str1) + txetOnePice_Width * useCount + (text_w - BasePaint.getStringWidth("(消耗") - useCount * txetOnePice_Width) / 2, y + (h - FontH*2)/2 + FontH, 0, gFontColor[colorWhite]);
		}
	}

	/**
	 * Builds the section picker for chapter CopyerUniteSelect: enter and return buttons, one icon
	 * command per section laid out between two arrow images, and the detail panel. Icons outside
	 * the arrow window are moved a screen width to the right. ChooseBox_x and ChooseBox_y hold the
	 * highlight frame for ChooseSelect; offx_x, the row's scroll, starts at 0.
	 */
	static void initChooseCross() {
		offx_x = 0;
		CommandList.destroy(copyerChooseCom, true);
		Command.newCmd("chooseenter", 8, 3736, 3736, "进入关卡", BW2);
		Command.newCmd("choosereturn", 8, 2547, 2547, "",BW);
		int i;
		if(CommandList.newCmdGroup(copyerChooseCom)==0){
		CommandList.addGroupCmd(copyerChooseCom, "chooseenter", UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_Y
				+ UtilAPI.ComSecondUI_H - 5 - BH);
		CommandList.addGroupCmd(copyerChooseCom, "choosereturn", UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W
				- 5 - BW, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5- BH);
		}
		String[] cmds = new String[chapter_sections[CopyerUniteSelect].length];
		for (i = 0; i < chapter_sections[CopyerUniteSelect].length; i++) {
			cmds[i] = "sel" + i;
		}
		CommandList.destroy(copyerChooseSel, true);
		int sx = UtilAPI.ComSecondUI_X + 5;
		int sy = UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933, 0) + FirstUpBox_h + 10;
		int offsetX = 3;
		Box_W = BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2;
		short btnIcon_id = UtilAPI.getAsynchronousIcon(FB.getIcon(chapter_sections[CopyerUniteSelect][0]), 0);
		int boxIcon_h = BaseRes.getResHeight(btnIcon_id, 0);
		int boxIcon_w = BaseRes.getResWidth(btnIcon_id, 0);
		int btnIcon_w = BaseRes.getResWidth(1644, 2);
		int btnIcon_h = BaseRes.getResHeight(1644, 2);
		/* 左右箭头之间可用于排列关卡图标的宽度 */
		int sx2 = Box_W+sx-5-btnIcon_w -(sx+5+btnIcon_w);
		ScroolW = sx2;
		int offw = offsetX * 2 + boxIcon_w;
		// Slots are icon width plus 6. With 160 pixels and 40-pixel icons, 160 / 46 = 3 slots fit
		// and (160 - 138) / 2 = 11 pixels of margin centre them; the same margin term appears in
		// every position formula of the picker.
		int itemW = sx2 / offw;
		chooseButtonLeft = new short[] { (short) (sx + 5),
				(short) (sy + BaseMath.abs(FirstUpBox_h - btnIcon_h) / 2 + 0+offsetX),
				(short) btnIcon_w, (short) btnIcon_h };
		chooseButtonRight = new short[] {
				(short) (Box_W + sx - 5 - btnIcon_w),
				(short) (sy + BaseMath.abs(FirstUpBox_h - btnIcon_h) / 2 + 0+offsetX),
				(short) btnIcon_w, (short) btnIcon_h };
		int visibleLeft = sx + btnIcon_w + 5;
		int visibleRight = Box_W + sx - 5 - btnIcon_w;
		sx += 5 + btnIcon_w + offsetX;
		// The frame sits 3 pixels left of the slot of ChooseSelect and is 6 pixels larger,
		// matching drawChooseCross.
		int box_x = sx + ChooseSelect * offw + (sx2-itemW*offw) / 2-offsetX;
		int box_y = sy + BaseMath.abs((FirstUpBox_h * 2 - boxIcon_h) / 2) + 0 - offsetX;
		ChooseBox_x = box_x;
		ChooseBox_y = box_y;
		for (i = 0; i < cmds.length; i++) {
			Command.newCmd(cmds[i], boxIcon_w ,
					boxIcon_h);
			// newCmdGroup is called for every icon: when it returns 0 the icon goes to its slot
			// directly; otherwise the slot is tested against the arrow window shifted by offx_x,
			// and an icon outside it is placed a screen width to the right.
			if(CommandList.newCmdGroup(copyerChooseSel)==0){
			CommandList.addGroupCmd(copyerChooseSel, cmds[i], sx + i * offw +(ScroolW-itemW*offw) / 2, sy + BaseMath.abs((FirstUpBox_h * 2 - boxIcon_h) / 2)
					+ 0);
			}else
				/* 超出箭头之间区域的图标移到屏幕外 */
				if(i * offw + sx+(ScroolW-itemW*offw) / 2+offx_x>=visibleLeft&&i * offw + sx+(ScroolW-itemW*offw) / 2+offx_x+(boxIcon_w+offsetX)<=visibleRight){
				CommandList.addGroupCmd(copyerChooseSel, cmds[i], sx + i * offw +(ScroolW-itemW*offw) / 2, sy + 0+BaseMath.abs((FirstUpBox_h * 2 - boxIcon_h) / 2)
						+ 0);
				}
				else
					CommandList.addGroupCmd(copyerChooseSel, cmds[i], sx + i * offw +(ScroolW-itemW*offw) / 2+SCREEN_W, sy + 0+BaseMath.abs((FirstUpBox_h * 2 - boxIcon_h) / 2)
							+ 0);
			
		}
		// The selection restarts at icon 0 with focus on the icon row; callers move it with
		// setChooseFonce.
		CommandList.setSelectIdx(copyerChooseSel, 0);
		ChooseCopy_Idx = 0;
		initChooseInfo();
	}
	
	/**
	 * Input for the section picker. ChooseCopy_Idx holds the focus: icon row, detail panel or
	 * button bar. The arrow images, or keys 4 and 8, step the selection through runArrowLeft and
	 * runArrowRight. Confirm on an open section calls enterCross; the return button makes the
	 * method return 0. Returns -1 otherwise.
	 */
	static int runChooseCross() {
		int flag = -1;
		int ret = UtilAPI.runButtonSelect();
		final int INFO_PANEL_COM = 0;
		final int INFO_PANELS_SELECT = 1;
		final int CHOOSE_COM = 2;
		boolean isKeyEvent = false;
		int sy = UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933, 0) + FirstUpBox_h + 10 - 0;
		// Visible height of the detail text; focus moves into the panel only when ChooseRect_h
		// exceeds it, that is when the text needs scrolling.
		int infoBoxY = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 4 - BH - 5 - sy
				- FirstUpBox_h * 2 - 5 - FontH;
		if (ret == 0) {
		    if (BaseInput.isPointerAction(1, chooseButtonLeft[0], chooseButtonLeft[1], chooseButtonLeft[2], chooseButtonLeft[3])) {
				runArrowLeft();
				BaseInput.clearState();
			} else {
				if (BaseInput.isPointerAction(1, chooseButtonRight[0], chooseButtonRight[1], chooseButtonRight[2], chooseButtonRight[3])) {
					runArrowRight();
					BaseInput.clearState();
				}
			}
			switch (ChooseCopy_Idx) {
			case INFO_PANEL_COM: {
				if (BaseInput.isSingleKeyPressed(2)) {
					if (ChooseRect_h > infoBoxY)
						ChooseCopy_Idx = INFO_PANELS_SELECT;
					else
						ChooseCopy_Idx = CHOOSE_COM;
					BaseInput.clearState();
				}else if (BaseInput.isSingleKeyPressed(1)) {
					BaseInput.clearState();
				}
			}
				break;
			case CHOOSE_COM: {
				if (CommandList.getSelectIdx(copyerChooseCom) == 0) {
					if (BaseInput.isSingleKeyPressed(1)) {
						if (ChooseRect_h > infoBoxY)
							ChooseCopy_Idx = INFO_PANELS_SELECT;
						else
							ChooseCopy_Idx = INFO_PANEL_COM;
						BaseInput.clearState();
					}
				}
			}
				break;
			}
			if (BaseInput.isSingleKeyPressed(4)) {
				ChooseCopy_Idx = INFO_PANEL_COM;
				runArrowLeft();
				BaseInput.clearState();
			} else {
				if (BaseInput.isSingleKeyPressed(8)) {
					ChooseCopy_Idx = INFO_PANEL_COM;
					runArrowRight();
					BaseInput.clearState();
				} else {
					// Keys 131072 and 262144 select the first or second bar button and act as a
					// confirm in the same frame through isKeyEvent.
					if (BaseInput.isSingleKeyPressed(131072)) {
						ChooseCopy_Idx = CHOOSE_COM;
						CommandList.setSelectIdx(copyerChooseCom,
								0);
						isKeyEvent = true;
					} else {
						if (BaseInput.isSingleKeyPressed(262144)) {
							ChooseCopy_Idx = CHOOSE_COM;
							CommandList.setSelectIdx(copyerChooseCom,
									1);
							isKeyEvent = true;
						}
					}
				}
			}
			String result = CommandList.run(copyerChooseCom,
					ChooseCopy_Idx == CHOOSE_COM ? 3 : 2);
			if (result.endsWith("2")) {
				ret = 2;
			} else if (result.endsWith("1")) {
				ChooseCopy_Idx = CHOOSE_COM;
				return flag;
			}
			result = CommandList.run(copyerChooseSel,
					ChooseCopy_Idx == INFO_PANEL_COM ? 3 : 2);
			// The icon command list owns the selection; ChooseSelect is copied from it every
			// frame, and the arrow methods only change the list's selection.
			ChooseSelect = CommandList.getSelectIdx(copyerChooseSel);
			if (result.endsWith("2")) {
				ret = 2;
			} else if (result.endsWith("1")) {
				ChooseCopy_Idx = INFO_PANEL_COM;
				return flag;
			}
			// The detail panel runs focused only in INFO_PANELS_SELECT; its result 2 moves focus
			// to the bar and 1 back to the icon row.
			int infoPanelResult = InfoPanel.run(
					copyerInfoPanel,
					ChooseCopy_Idx == 1 ? 3
							: 2);
			if (ChooseCopy_Idx == 1) {
				if (infoPanelResult == 2) {
					ChooseCopy_Idx = CHOOSE_COM;
				} else if (infoPanelResult == 1) {
					ChooseCopy_Idx = INFO_PANEL_COM;
				}
				BaseInput.clearState();
			}
		}
		if (ret == 2 || isKeyEvent) {
			switch (ChooseCopy_Idx) {
			case INFO_PANEL_COM: {
				// Closed sections do not react to confirm.
				if(chapter_sections_isopen[CopyerUniteSelect][ChooseSelect]){
					enterCross();
				}
			}
				break;
			case CHOOSE_COM: {
				if (CommandList.getSelectIdx(copyerChooseCom) == 0) {
                  if(chapter_sections_isopen[CopyerUniteSelect][ChooseSelect]){
					enterCross();
                  }
				} else if (CommandList.getSelectIdx(copyerChooseCom) == 1) {
					flag = 0;
				}
			}
				break;
			}
		}
		return flag;
	}

	/**
	 * Opens the selected section. If the macro type is "003" or column 1 of its carton record is
	 * 1, it goes straight to the create screen (status 0 when FB.isSingleFB is true, else 1).
	 * Otherwise it gathers the scripts the section needs, saves any not stored locally, and starts
	 * loading them in state 12, whose case in runStateLess then decides on the carton.
	 */
	static void enterCross()
	{
		
		GameManager.loadFBCartonRms();
		
		boolean	istag	=	false;
		
		int	tempIndex	=	0;
		
		for(int i = 0 ; i < GameManager.sectionNum ; i ++ )
		{
			
			if( GameManager.sectionId[i][0] == chapter_sections[	CopyerUniteSelect	][	ChooseSelect	] )
			{
				tempIndex	=	i;
				istag	=	true;
				break;
			}
			
		}
				
		if( Properties.getMacrosType().equals( "003" ) || ( istag == true && GameManager.sectionId[tempIndex][1] == 1 ) )
		{
			if( FB.isSingleFB( chapter_sections[	CopyerUniteSelect	][	ChooseSelect	] ) )
			{
				
				GameCopyer.setCreateCopyerStatus( (byte) 0 );
				
			}
			else
			{
				
				GameCopyer.setCreateCopyerStatus( (byte) 1 );
				
			}
			
			GameCopyer.initCreateCopyer();
			
			STATELESS	=	3;
		
		}
		else
		{
			// the section's carton scripts are not available yet: load them before entering
			String[]	scripts	=	FB.getNeedCartonsScript(  chapter_sections[ CopyerUniteSelect ][ 	ChooseSelect 	] );
			
			String	needCartons		=	"";
			
			// Joins the names with commas and no trailing comma: {"a", "b", "c"} becomes "a,b,c".
			for( int i = 0; i < scripts.length;i++)
			{
				needCartons		+=	scripts[i];
				
				if( i != scripts.length-1 )
				{
					needCartons+=",";
				}
				
			}
			
			// version ends as the smallest GameManager.cur_DYNAMICS_SCRIPTS_version read across
			// the passes, or -1 when there are no scripts; the value is read after each possible
			// save.
			long	version			=	-1 ;
			
			for( int i = 0; i < scripts.length;i++)
			{
				
				if( GameManager.getDynamicsScriptsIdx( scripts[ i ] ) == -1 )
				{
					
					GameManager.saveLocalDynamicScript( scripts[ i ] );
					
				}
				
				if(version == -1)
					
					version = GameManager.cur_DYNAMICS_SCRIPTS_version;
				
				
				if( GameManager.cur_DYNAMICS_SCRIPTS_version < version )
					
					version = GameManager.cur_DYNAMICS_SCRIPTS_version;
				
			}
			
			STATELESS		=	12		;
			
			GameManager.initDynamicsScript( needCartons, version, 1 );
			
			UtilAPI.isDrawAlph	=	false;
			
		}
		
	}
	
	/**
	 * Draws the section picker: chapter title as image when it exists, else as text; the section
	 * name bar; the icon row clipped between the arrows and shifted by offx_x, with image 3719
	 * over closed sections and stars plus a plain frame on open ones; the selection frame; the
	 * buttons; and the detail text scrolled by the panel.
	 */
	static void drawChooseCross()
	{
		if(BaseRes.isResExist(chapter_nameres[CopyerUniteSelect]))
		{

			UIHandler.drawComSecondUI(chapter_nameres[CopyerUniteSelect]);

		}
		else
			UIHandler.drawComSecondUI(	chapter_names[	CopyerUniteSelect	]	);
		
		int CopyyerUI_X = UtilAPI.ComSecondUI_X +5;
		
		int CopyyerUI_Y = UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight( 2933,0 )+FirstUpBox_h+10;
		
		int CopyerUI_W = BaseUtil.getScreenW()-10-UtilAPI.ComSecondUI_X*2;
		
		int CopyerUI_H = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 4 - BH - 5 -CopyyerUI_Y;
		
		UtilAPI.drawBox((byte) 5, CopyyerUI_X, CopyyerUI_Y-FirstUpBox_h-3, CopyerUI_W, FirstUpBox_h);
		
		if( BaseRes.isResExist( chapter_nameres[CopyerUniteSelect] ) )
		{

			String name=FB.getName(chapter_sections[	CopyerUniteSelect	][	ChooseSelect	]);
			int centHStr=CopyyerUI_X+(CopyerUI_W-BasePaint.getStringWidth(FB.getName(chapter_sections[	CopyerUniteSelect	][	ChooseSelect	])))/2;
			int centVStr=CopyyerUI_Y-FirstUpBox_h-3+(FirstUpBox_h-FontH)/2;
			UtilAPI.drawStokeText(name, centHStr, centVStr, 0x7B0000, 0xfeff91, 0x00);

		}
		else
		{

			String name=FB.getName(chapter_sections[	CopyerUniteSelect	][	ChooseSelect	]);
			int centHStr=CopyyerUI_X+(CopyerUI_W-BasePaint.getStringWidth(FB.getName(chapter_sections[	CopyerUniteSelect	][	ChooseSelect	])))/2;
			int centVStr=CopyyerUI_Y-FirstUpBox_h-3+(FirstUpBox_h-FontH)/2;
			UtilAPI.drawStokeText(name, centHStr, centVStr, 0x7B0000, 0xfeff91, 0x00);

		}


		UtilAPI.drawBox((byte) 5, CopyyerUI_X, CopyyerUI_Y, CopyerUI_W, FirstUpBox_h * 2);

		int w = BaseRes.getResWidth(1644,2);
		int h = BaseRes.getResHeight(1644,2);
		BaseRes.drawPng( 1644, CopyyerUI_X + 5 ,CopyyerUI_Y+3+BaseMath.abs(FirstUpBox_h-h)/2,2);

		BaseRes.drawPng( 1644, CopyyerUI_X+CopyerUI_W-5-w,CopyyerUI_Y+3+BaseMath.abs(FirstUpBox_h-h)/2,0);

		UtilAPI.drawBox((byte) 5, CopyyerUI_X, CopyyerUI_Y+FirstUpBox_h*2+3, CopyerUI_W, CopyerUI_H-FirstUpBox_h*2);

		CommandList.draw( copyerChooseSel, ChooseCopy_Idx == 0 ? true : false, false );
		
		UtilAPI.getAsynchronousIcon(FB.getIcon(chapter_sections[	CopyerUniteSelect	][	ChooseSelect	]), 0);
		
		int tempH = Command.getCmdHeight("sel0");

		int tempW = Command.getCmdWidth("sel0");

		// tempSelBoxW is the number of icon slots that fit between the arrows and tempSelBoxH the
		// width of that strip; they equal itemW and ScroolW of initChooseCross when the icon sizes
		// agree.
		int tempSelBoxW = ( CopyerUI_W-10 - w*2 ) / ( tempW + 6 );

		int tempSelBoxH = CopyerUI_W-10 - w*2;
		
		String[] selectArr = new String[chapter_sections[	CopyerUniteSelect	].length];
		int[] iconArr = new int[chapter_sections[	CopyerUniteSelect	].length];
		
		for(int j = 0; j < chapter_sections[	CopyerUniteSelect	].length; j ++)
		{
			selectArr[j]=	"sel"+j	;
			   
			iconArr[j] = UtilAPI.getAsynchronousIcon(FB.getIcon(chapter_sections[	CopyerUniteSelect	][j]), 0);
		}	
		
		
		int startHicon =	CopyyerUI_X+w+5+3	;
		
		// Recomputed every frame from ChooseSelect, so the frame follows the selection;
		// runArrowLeft and runArrowRight read this value for their scroll tests.
		ChooseBox_x = startHicon	+	ChooseSelect	*	(tempW+6)	+	(tempSelBoxH-tempSelBoxW*(tempW+6))/2	-	3;
	
			int x = BasePaint.getClip()[0], y = BasePaint.getClip()[1], width = BasePaint.getClip()[2], height = BasePaint.getClip()[3];
		// Clip to the icon strip so icons shifted by offx_x vanish behind the arrows; the old clip
		// is restored after the row.
		BasePaint.setClip( CopyyerUI_X + w + 5 + (tempSelBoxH-tempSelBoxW*(tempW+6))/2 - 3, CopyyerUI_Y - 3, tempSelBoxH-(tempSelBoxH-tempSelBoxW*(tempW+6)) + 3, FirstUpBox_h * 2 );
		
		for(int j=0;j<selectArr.length;j++)
		{
		
			int	cur_x	=	startHicon +	j	*	(tempW+6)	+(tempSelBoxH-tempSelBoxW*(tempW+6))/2	;
			
			BaseRes.drawPng(	iconArr[j],		cur_x	+	offx_x,	BaseMath.abs((FirstUpBox_h * 2-tempH)/2) + CopyyerUI_Y , 0);
			
			if( chapter_sections_isopen[	CopyerUniteSelect	][j] == false )
			{
				
				BaseRes.drawPng(	3719,		cur_x	+	offx_x,	BaseMath.abs((FirstUpBox_h * 2-tempH)/2) + CopyyerUI_Y , 0);
				
			}
			else
			{

				int	number_x	=	cur_x +	offx_x;
				int	number_y	=	BaseMath.abs((FirstUpBox_h * 2-tempH)/2) + CopyyerUI_Y +	tempH	-BaseRes.getResHeight(3718,0)-3;
				
				int	star_number	=	chapter_sections_ranklevel[	CopyerUniteSelect	][j];

				// one star per rank level, centred under the icon
				for( int num = 0; num < ( star_number == -1 ? 0 : star_number); num ++ )
				{
					
					BaseRes.drawPng(	3718,		(number_x	+	(tempW-star_number*BaseRes.getResWidth(3718,0))/2),	number_y , 0);

					number_x += BaseRes.getResWidth(3718,0);
					
				}


				// Open icons get a plain frame except the selected one, which lies under the
				// selection frame drawn next; that frame's x is 3 left of its slot.
				if( ChooseBox_x + offx_x + 3 != cur_x + offx_x )
				{
					UtilAPI.drawBox((byte) 8,cur_x	+	offx_x,	BaseMath.abs((FirstUpBox_h * 2-tempH)/2) + CopyyerUI_Y , tempW, tempH );
				}

			}
			
		}

		UtilAPI.drawBox((byte) 3,ChooseBox_x+offx_x,ChooseBox_y,tempW+6,tempH+6);
		
		BasePaint.setClip(x,y, width, height);
		
		CommandList.draw(copyerChooseCom,ChooseCopy_Idx == 2 ? true : false,false);

		short[] tempArr = InfoPanel.getPosInfo(copyerInfoPanel);
		
		InfoPanel.drawScroll(copyerInfoPanel, CopyyerUI_X+BOX_W, CopyyerUI_Y+3+FirstUpBox_h*2, CopyerUI_H-FirstUpBox_h*2);
		
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1136, "di_关卡详情", (String[][]) null), CopyyerUI_X, CopyyerUI_Y+FirstUpBox_h*2+3+5, 0,0x337719);
		
		BasePaint.setColor( 0x5fd6d6 );
		
		String	chapterString	=	"";
		
		// A closed section shows a fixed text instead of its details.
		if( chapter_sections_isopen[	CopyerUniteSelect	][ ChooseSelect ] == false )
		{
			
			chapterString	=	SentenceExtraction.getSentenceByTitle(2091, "di_关卡未解", (String[][]) null);
			
		}
		else
		{
			
			chapterString	=	FB.getDetail( chapter_sections[ CopyerUniteSelect ][ ChooseSelect ] );
			
		}

		// Text starts at the panel top minus the scroll amount (entry 5 of the panel's position
		// info) and is clipped to the rectangle given next.
		BasePaint.drawStringRect(
				chapterString,
				CopyyerUI_X + 5, CopyyerUI_Y+FirstUpBox_h*2+3+5-tempArr[5] + FontH,
				CopyyerUI_X + 5, CopyyerUI_Y+FirstUpBox_h*2+3+5 + FontH,
				BOX_W-5, CopyerUI_H-FirstUpBox_h*2-5-FontH
		);

	}
	
	/**
	 * Recreates the detail panel under the icon row and sizes its content to one text line, 5
	 * pixels and the wrapped height of the selected section's detail at the panel width minus 10.
	 * runChooseCross compares ChooseRect_h with the visible height to decide whether the panel can
	 * take focus.
	 */
	static void initChooseInfo()
	{
		int ChooseUI_X=UtilAPI.ComSecondUI_X +5;
		int ChooseUI_Y=UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933,0)+FirstUpBox_h+10;
		int ChooseUI_H= UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 4 - BH - 5-ChooseUI_Y;
		InfoPanel.destroy(copyerInfoPanel);
		short[] temp = new short[]{(short) ChooseUI_X,(short) (ChooseUI_Y+FirstUpBox_h*2+3+5),(short) (Box_W-(5+5+5)), (short) (ChooseUI_H-FirstUpBox_h*2)};
		
		InfoPanel.newInfoPanel(copyerInfoPanel, temp);
		
		ChooseRect_h = + FontH + 5
		+UtilAPI.getStringInRectHeight(FB.getDetail(chapter_sections[	CopyerUniteSelect	][	ChooseSelect	]), temp[2]-10);

		InfoPanel.setSize(copyerInfoPanel, temp[2]-10, ChooseRect_h);

	}

	// moves the selection one to the left, scrolling the icon row when it reaches the left arrow
	static void runArrowLeft()
	{

		// When the frame minus one icon width, shifted by offx_x, would pass the left arrow, the
		// row scrolls one slot right (offx_x grows by selW + 6) and icons are re-placed, inside
		// the window at their slot or a screen width off to the right. On section 0 the scroll
		// resets to 0 and the selection does not move.
		int ChooseUI_X=UtilAPI.ComSecondUI_X +5;

		int ChooseUI_Y=UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933,0)+FirstUpBox_h+10;

		String[] selectArr = new String[chapter_sections[	CopyerUniteSelect	].length];

		for(int i = 0; i < chapter_sections[	CopyerUniteSelect	].length; i ++)
		{
			selectArr[i]=	"sel"	+	i;
		}

		int selH = Command.getCmdHeight("sel0");

		int selW = Command.getCmdWidth("sel0");

		int	tW = 	BaseRes.getResWidth(1644,2);
		BaseRes.getResHeight(1644,2);
		int tBetw = ScroolW/(selW+6);

		if( ( ChooseBox_x - selW ) + offx_x < chooseButtonLeft[ 0 ] )
		{

			if( ChooseSelect == 0 )
			{
				offx_x = 0;

				int i = ChooseSelect;

				while ( i < selectArr.length )
				{
					if( ( ChooseUI_X+5+tW+3	+	i	*	(selW+6) + (ScroolW-tBetw*(selW+6))/2 + offx_x >= ChooseUI_X+5+tW+5 ) && ( ChooseUI_X+5+tW+3 + i * (selW+6) + (ScroolW-tBetw*(selW+6))/2 + offx_x + (selW+3) <= ChooseUI_X+Box_W-5-tW ) )
					{
						CommandList.setGroupCmdPos(copyerChooseSel,selectArr[i],ChooseUI_X+5+tW+3 + i * (selW+6) + (ScroolW-tBetw*(selW+6))/2 + offx_x,BaseMath.abs((FirstUpBox_h * 2-selH)/2) + ChooseUI_Y );
					}
					else
					{
						CommandList.setGroupCmdPos(copyerChooseSel,selectArr[i],ChooseUI_X+5+SCREEN_W,BaseMath.abs((FirstUpBox_h * 2-selH)/2) + ChooseUI_Y);
					}

					i++;
				}
			}
			else
			{

				// One slot: 40-pixel icons add 46 to offx_x.
				offx_x = offx_x + ( selW + 6 );

				// Only icons from the one left of the selection onward are re-placed; icons
				// further left keep their previous position.
				int i = ChooseSelect - 1;

				while ( i < selectArr.length )
				{
					if( ( ChooseUI_X+5+tW+3	+	i	*	(selW+6) + (ScroolW-tBetw*(selW+6))/2 + offx_x >= ChooseUI_X+5+tW+5 ) && ( ChooseUI_X+5+tW+3 + i * (selW+6) + (ScroolW-tBetw*(selW+6))/2 + offx_x + (selW+3) <= ChooseUI_X+Box_W-5-tW ) )
					{
						CommandList.setGroupCmdPos(copyerChooseSel,selectArr[i],ChooseUI_X+5+tW+3 + i * (selW+6) + (ScroolW-tBetw*(selW+6))/2 + offx_x,BaseMath.abs((FirstUpBox_h * 2-selH)/2) + ChooseUI_Y );

						// Set for every visible icon in the loop; each pass writes the same index,
						// one left of ChooseSelect.
						CommandList.setSelectIdx(copyerChooseSel, ChooseSelect == 0 ? ChooseSelect : ChooseSelect - 1);
					}
					else
					{
						CommandList.setGroupCmdPos(copyerChooseSel,selectArr[i],ChooseUI_X+5+SCREEN_W,BaseMath.abs((FirstUpBox_h * 2-selH)/2) + ChooseUI_Y);
					}

					i++;
				}


			}

		}
		else
			CommandList.setSelectIdx(copyerChooseSel, ChooseSelect == 0 ? ChooseSelect : ChooseSelect - 1);
	}
	
	// moves the selection one to the right, scrolling the icon row when it reaches the right arrow
	static void runArrowRight()
	{
		// Mirror of runArrowLeft: when the frame plus two icon widths, shifted by offx_x, passes
		// the right arrow's x, the row scrolls one slot left and every icon is re-placed. On the
		// last section the row scrolls at most once more, guarded by isFirstFinal, and only when
		// the frame itself reaches the arrow.
		int ChooseUI_X=UtilAPI.ComSecondUI_X +5;

		int ChooseUI_Y=UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933,0)+FirstUpBox_h+10;
		
		int	tW = 	BaseRes.getResWidth(1644,2);
		BaseRes.getResHeight(1644,2);

		String[] selectArr = new String[chapter_sections[	CopyerUniteSelect	].length];
		for(int i = 0; i < chapter_sections[	CopyerUniteSelect	].length; i ++)
		{
			selectArr[i]=	"sel"+i	;
		}

		int selH = Command.getCmdHeight("sel0");
		int selW = Command.getCmdWidth("sel0");

		int tBetw = ScroolW/(selW+6);

		if( ChooseBox_x + selW + selW + offx_x > chooseButtonRight[ 0 ] )
		{

			if( ChooseSelect == chapter_sections[	CopyerUniteSelect	].length-1 )
			{

				if( isFirstFinal == false )
				{

					if( ChooseBox_x + selW + offx_x >= chooseButtonRight[ 0 ] )
					{
						offx_x = offx_x - ( selW + 6 );
						isFirstFinal = true;
					}

				}


			}
			else
			{
				// Any step before the last section re-arms the single extra scroll at the end.
				isFirstFinal = false;
				offx_x = offx_x - ( selW + 6 );
			}
			
			
			int i = 0;
			
			while ( i < selectArr.length )
			{
				if( ( ChooseUI_X+5+tW+3	+	i	*	(selW+6) + (ScroolW-tBetw*(selW+6))/2 + offx_x >= ChooseUI_X+5+tW+5 ) && ( ChooseUI_X+5+tW+3 + i * (selW+6) + (ScroolW-tBetw*(selW+6))/2 + offx_x + (selW+3) <= ChooseUI_X+Box_W-5-tW ) )
				{
					CommandList.setGroupCmdPos(copyerChooseSel,selectArr[i],ChooseUI_X+5+tW+3 + i * (selW+6) + (ScroolW-tBetw*(selW+6))/2 + offx_x,BaseMath.abs((FirstUpBox_h * 2-selH)/2) + ChooseUI_Y );

					// The selection advances inside the loop for each visible icon and stays put
					// on the last section.
					CommandList.setSelectIdx(copyerChooseSel, ChooseSelect == chapter_sections[	CopyerUniteSelect	].length-1 ? ChooseSelect : ChooseSelect + 1);
				}
				else
				{
					CommandList.setGroupCmdPos(copyerChooseSel,selectArr[i],ChooseUI_X+5+SCREEN_W,BaseMath.abs((FirstUpBox_h * 2-selH)/2) + ChooseUI_Y);
				}
				
				i++;
			}
			
		}
		else
		{
			// No scroll needed: the selection moves right and stops at the last section.
			CommandList.setSelectIdx(copyerChooseSel, ChooseSelect == chapter_sections[	CopyerUniteSelect	].length-1 ? ChooseSelect : ChooseSelect + 1);
		}
	}

	// one step of the right-scroll without changing the list's selection; advances ChooseSelect
	static void setChooseFoncerun()
	{

		// Same scroll test as runArrowRight. ChooseBox_x is not changed here, so the test uses the
		// frame position initChooseCross computed; only offx_x and ChooseSelect change.
		int ChooseUI_X=UtilAPI.ComSecondUI_X +5;

		int ChooseUI_Y=UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933,0)+FirstUpBox_h+10;
		
		int	tW = 	BaseRes.getResWidth(1644,2);
		BaseRes.getResHeight(1644,2);

		String[] selectArr = new String[chapter_sections[	CopyerUniteSelect	].length];
		for(int i = 0; i < chapter_sections[	CopyerUniteSelect	].length; i ++)
		{
			selectArr[i]=	"sel"+i	;
		}

		int selH = Command.getCmdHeight("sel0");
		int selW = Command.getCmdWidth("sel0");

		int tBetw = ScroolW/(selW+6);

		
		if( ChooseBox_x + selW + selW +offx_x > chooseButtonRight[ 0 ] )
		{

			if( ChooseSelect == chapter_sections[	CopyerUniteSelect	].length-1 )
			{

				if( isFirstFinal == false )
				{

					if( ChooseBox_x + selW + offx_x >= chooseButtonRight[ 0 ] )
					{
						offx_x = offx_x - ( selW + 6 );
						isFirstFinal = true;
					}

				}


			}
			else
			{
				isFirstFinal = false;
				offx_x = offx_x - ( selW + 6 );
			}

			int i = 0;


			while ( i < selectArr.length )
			{
				if( ( ChooseUI_X+5+tW+3	+	i	*	(selW+6) + (ScroolW-tBetw*(selW+6))/2 + offx_x >= ChooseUI_X+5+tW+5 ) && ( ChooseUI_X+5+tW+3 + i * (selW+6) + (ScroolW-tBetw*(selW+6))/2 + offx_x + (selW+3) <= ChooseUI_X+Box_W-5-tW ) )
				{
					CommandList.setGroupCmdPos(copyerChooseSel,selectArr[i],ChooseUI_X+5+tW+3 + i * (selW+6) + (ScroolW-tBetw*(selW+6))/2 + offx_x,BaseMath.abs((FirstUpBox_h * 2-selH)/2) + ChooseUI_Y );
					
				}
				else
				{
					CommandList.setGroupCmdPos(copyerChooseSel,selectArr[i],ChooseUI_X+5+SCREEN_W,BaseMath.abs((FirstUpBox_h * 2-selH)/2) + ChooseUI_Y);
				}

				i++;
			}
			
		}
		
		// ChooseSelect advances even when no scroll happens, so n calls starting from 0 end on
		// section n.
		ChooseSelect++;
	}
	
	/**
	 * Moves the picker to section number by resetting ChooseSelect to 0 and stepping right number
	 * times; the list's selection is set once, after the last step. With number 0 or less no step
	 * runs, ChooseSelect stays 0 and the list keeps the selection initChooseCross gave it.
	 */
	static void setChooseFonce(int number)
	{
				
		ChooseSelect=0;
			
			for(int i = 0;i < number; i++ ){
		
				setChooseFoncerun();
				if(i ==number-1){
				CommandList.setSelectIdx(copyerChooseSel, ChooseSelect);
				}
			
			}

	}
	
	static void setCreateCopyerStatus( byte status )
	{
		
		createCopyerStatus = status;
		
	}
	
	static byte getCreateCopyerStatus()
	{
		
		return createCopyerStatus;
		
	}

	public static boolean isFBCarton;// 是否正在播放副本结束剧情
	public static short[][] chapter_sections;//副本组合
	/**
	 * Team copies offered for the selected section, filled from getGroupFB by initCreateCopyer in
	 * status 1 and by respFBS for port 2, with the selected section first.
	 */
	public static short[] Team_SectionIds;//副本组合，组队用

	/**
	 * Set from the result reply; respFBS uses it to find the played section, and the closing
	 * carton and loss tip are looked up by it.
	 */
	static short chapterUniteId; // 副本ID
	static byte starLevel;// 评价等级

	// 选择
	public static String[] chapter_names;// 各个副本组合的名称

	static int ChooseSelect;// 选择副本内部选择
	/**
	 * Index of the bar button in runCreateCopyer, read after a confirm to pick the action.
	 */
	static int ChooseSelComSel;// 选择命令的选择

	static byte createCopyerStatus;// 0:出征、攻略;1:组队、单挑、攻略;2:战斗结果

	// 详细信息高度
	static int InfoChooseDetail_H;

	// 副本第二个面板UI大小和位置
	static int ComSecondUI_X;

	//打完副本模块额外输出内容
	static int selfPaid;

	// 初始化副本信息面板及命令按钮
	static void initCreateCopyer() {
		// Panel geometry under the title strip; runCreateCopyer and drawCreateCopyer recompute it
		// the same way, so a change must be made in all three places.
		int panelX = UtilAPI.ComSecondUI_X + 5;
		int titleY = UtilAPI.ComSecondUI_Y + 10;
		int panelY = titleY + BaseRes.getResHeight(2933, 0) + SecondTitleBox_H + 10;
		int panelW = BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2;
		int panelH = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 4 - BH - 5 - panelY;
		CommandList.destroy(ChooseSelCom, true);
		String resultInfo = "";
		byte status = createCopyerStatus;
		// Status 0 has expedition, record list and return; status 1 has team list, single
		// challenge, record list and return; status 2 is the result page with one continue button.
		// runCreateCopyer maps the actions by button index, so the order here matters.
		if (status == 0) {
			String[] ChooseSels = {"attaclk", "gonglei", "selectComReturn"};
			Command.newCmd(ChooseSels[0], 8, 2546, 2546, "", BW);
			Command.newCmd(ChooseSels[1], 8, 3707, 3707, "\u653b\u7565", BW);
			Command.newCmd(ChooseSels[2], 8, 2547, 2547, "", BW);
			if (CommandList.newCmdGroup(ChooseSelCom) == 0) {
				CommandList.addGroupCmd(ChooseSelCom, ChooseSels[0], UtilAPI.ComSecondUI_X + 5,
						UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH);
				CommandList.addGroupCmd(ChooseSelCom, ChooseSels[1],
						UtilAPI.ComSecondUI_X + 5 + (UtilAPI.ComSecondUI_W - BW) / 2,
						UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH);
				CommandList.addGroupCmd(ChooseSelCom, ChooseSels[2],
						UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW,
						UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH);
			}
			CopyerInfoStr = FB.getGuide(chapter_sections[CopyerUniteSelect][ChooseSelect]);
			ChooseSelPanel_Idx = 1;
		} else if (status == 1) {
			String[] ChooseSels = {"createGounpAttack", "singled", "gonglei", "selectComReturn"};
			Command.newCmd(ChooseSels[0], 8, 2743, 2743, "\u7ec4\u961f", BW);
			Command.newCmd(ChooseSels[1], 8, 5978, 5978, "\u5355\u6311", BW);
			Command.newCmd(ChooseSels[2], 8, 3707, 3707, "\u653b\u7565", BW);
			Command.newCmd(ChooseSels[3], 8, 2547, 2547, "", BW);
			if (CommandList.newCmdGroup(ChooseSelCom) == 0) {
				CommandList.addGroupCmd(ChooseSelCom, ChooseSels[0], UtilAPI.ComSecondUI_X + 5,
						UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH);
				CommandList.addGroupCmd(ChooseSelCom, ChooseSels[1],
						UtilAPI.ComSecondUI_X + 5 + BW + (UtilAPI.ComSecondUI_W - BW * 4 - 10) / 3,
						UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH);
				CommandList.addGroupCmd(ChooseSelCom, ChooseSels[2],
						UtilAPI.ComSecondUI_X + 5 + (BW + (UtilAPI.ComSecondUI_W - BW * 4 - 10) / 3) * 2,
						UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH);
				CommandList.addGroupCmd(ChooseSelCom, ChooseSels[3],
						UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW,
						UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH);
			}
			CopyerInfoStr = FB.getGuide(chapter_sections[CopyerUniteSelect][ChooseSelect]);
			// Team mode also refreshes Team_SectionIds for the team list reached from the first
			// button.
			Team_SectionIds = getGroupFB(chapter_sections[CopyerUniteSelect][ChooseSelect]);
			ChooseSelPanel_Idx = 1;
		} else if (status == 2) {
			String[] ChooseSels = {"againChange", "fianlbattlereturn"};
			Command.newCmd(ChooseSels[0], 8, 3523, 3523, "", BW);
			if (CommandList.newCmdGroup(ChooseSelCom) == 0) {
				CommandList.addGroupCmd(ChooseSelCom, ChooseSels[0],
						UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW,
						UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH);
			}

			CopyerInfoStr = effect;
			// A loss (chapter_status 3) appends a retry hint and the loss tip, taking the section
			// from chapterUniteId when chapter_sections has not been loaded.
			if (getCreateCopyerStatus() == 2
					&& chapter_status == 3) {
				CopyerInfoStr += SentenceExtraction.getSentenceByTitle(1137,
						"di_\u63d0\u793a\u8bf7\u518d\u63a5\u518d\u5389", (String[][]) null) + "\n";
				if (chapter_sections == null) {
					CopyerInfoStr = CopyerInfoStr + FB.getLoseTip(chapterUniteId);
				} else {
					CopyerInfoStr = CopyerInfoStr + FB.getLoseTip(chapter_sections[CopyerUniteSelect][ChooseSelect]);
				}

			} else {
				// resultInfo is only measured for the panel height; drawCreateCopyer draws the
				// loss, time and rating lines itself. The first-clear reward is added only after a
				// win.
				resultInfo = CopyerInfoStr
						+ SentenceExtraction.getSentenceByTitle(1138,
								"di_\u5df1\u65b9\u635f\u8017", (String[][]) null)
						+ SentenceExtraction.getSentenceByTitle(1139,
								"di_\u654c\u65b9\u635f\u8017", (String[][]) null)
						+ SentenceExtraction.getSentenceByTitle(1140,
								"di_\u8017\u65f6", (String[][]) null)
						+ SentenceExtraction.getSentenceByTitle(1141,
								"di_\u901a\u5173\u8bc4\u4ef7", (String[][]) null)
						+ "\n" + (IsFirestClear && chapter_status != 3 ? SentenceExtraction.getSentenceByTitle(1142, "di_\u9996\u6b21\u901a\u5173", (String[][]) null) + "\uff1a\n" + firstAword : "");
			}
			ChooseSelPanel_Idx = 1;
		}

		InfoPanel.destroy(ChooseSelInfoPanel);
		short[] ChooseInfoPos = new short[4];

		ChooseInfoPos[0] = (short) panelX;
		ChooseInfoPos[1] = (short) (panelY + SecondTitleBox_H * 2 + 3 + 5);
		panelW -= 15;
		ChooseInfoPos[2] = (short) panelW;
		ChooseInfoPos[3] = (short) panelH;

		InfoPanel.newInfoPanel(ChooseSelInfoPanel, ChooseInfoPos);
		//打完副本显示结果额外行数
		int extandHeight = (createCopyerStatus == 2 && (chapter_status == 4 || chapter_status == 5)) ? 1 : 0;
		InfoChooseDetail_H = UtilAPI.getStringInRectHeight(extandHeight == 0 ? CopyerInfoStr : resultInfo,
				ChooseInfoPos[2] - 10) + (extandHeight != 0 ? FontH * 3 : FontH * 5);
		InfoPanel.setSize(ChooseSelInfoPanel, ChooseInfoPos[2] - 10,
				InfoChooseDetail_H);
	}

	// 副本信息面板的按键处理，返回0表示退出
	static int runCreateCopyer() {
		// Input for the create or result page. Focus is the info panel (ChooseSelPanel_Idx 0) or
		// the bar (1). Bar actions depend on createCopyerStatus; after a result, continue plays
		// the closing carton or reloads the chapters. Returns 0 from the return button, -1
		// otherwise.
		int btnResult = UtilAPI.runButtonSelect();
		if (btnResult == 0) {
			int panelY = UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933, 0) + SecondTitleBox_H + 10;
			int panelH = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 4 - BH - 5 - panelY;
			// Key 1 on the first button moves focus into the panel only when its text is taller
			// than the visible part.
			if (ChooseSelPanel_Idx == 1 && CommandList.getSelectIdx(ChooseSelCom) == 0
					&& BaseInput.isSingleKeyPressed(1)) {
				if (InfoChooseDetail_H > panelH - SecondTitleBox_H) {
					ChooseSelPanel_Idx = 0;
				}
				BaseInput.clearState();
			} else if (ChooseSelPanel_Idx == 1
					&& CommandList.getSelectIdx(ChooseSelCom) == CommandList.getCmdNum(ChooseSelCom) - 1
					&& BaseInput.isSingleKeyPressed(2)) {
				BaseInput.clearState();
			}
			if (BaseInput.isSingleKeyPressed(131072)) {
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx(ChooseSelCom, 0);
				BaseInput.clearState();
			} else if (BaseInput.isSingleKeyPressed(262144)) {
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx(ChooseSelCom, CommandList.getCmdNum(ChooseSelCom) - 1);
				BaseInput.clearState();
			}
			String returnValue = CommandList.run(ChooseSelCom, ChooseSelPanel_Idx == 1 ? 3 : 2);
			ChooseSelComSel = CommandList.getSelectIdx(ChooseSelCom);
			if (returnValue.endsWith("2")) {
				btnResult = 2;
			} else if (returnValue.endsWith("1")) {
				ChooseSelPanel_Idx = 1;
				return -1;
			}
			int panelResult = InfoPanel.run(ChooseSelInfoPanel, ChooseSelPanel_Idx == 0 ? 3 : 2);
			// Focus returns to the bar when the panel reports 2 or entry 3 of its position info
			// reaches entry 7, and only when the text overflows.
			if (InfoChooseDetail_H > panelH - SecondTitleBox_H && (panelResult == 2
					|| InfoPanel.getPosInfo(ChooseSelInfoPanel)[3] >= InfoPanel.getPosInfo(ChooseSelInfoPanel)[7])) {
				ChooseSelPanel_Idx = 1;
				if (panelResult == 2) {
					BaseInput.clearState();
				}
			}
		}
		if (btnResult == 2) {
			if (getCreateCopyerStatus() == 0) {
				switch (ChooseSelComSel) {
				case 0:
					// Expedition from the first fief with army id (section, 4, 0, -1), run in
					// state 7.
					GeneralManage.fiefId = Fief.getId(0);
					STATELESS = 7;
					setIsMoreCopyer(false);
					Expedition.initExped(null, 14,
							getFBArmyID(chapter_sections[CopyerUniteSelect][ChooseSelect], 4, 0, -1L),
							SentenceExtraction.getSentenceByTitle(947, "di_\u526f\u672c", (String[][]) null)
									+ "\u300a"
									+ FB.getName(chapter_sections[CopyerUniteSelect][ChooseSelect])
									+ "\u300b");
					break;
				case 1:
					STATELESS = 9;
					initCopyerGonglue();
					break;
				case 2:
					return 0;
				}
			} else if (getCreateCopyerStatus() == 1) {
				switch (ChooseSelComSel) {
				case 0:
					STATELESS = 4;
					initGroupCopyer();
					break;
				case 1:
					// Single challenge: the cost tip names the first required item and its count,
					// using the generic item word when its name is empty; runSingleMain handles
					// the answer in state 19.
					STATELESS = 19;
					String itemName = Item.getName(FB.getUse(chapter_sections[CopyerUniteSelect][ChooseSelect])[0][0])
							.equals("")
							? SentenceExtraction.getSentenceByTitle(2285, "di_\u9053\u5177", (String[][]) null)
							: Item.getName(FB.getUse(chapter_sections[CopyerUniteSelect][ChooseSelect])[0][0]);
					String itemCount = "" + (int) FB.getUse(chapter_sections[CopyerUniteSelect][ChooseSelect])[0][1];
					initSingleMain(SentenceExtraction.getSentenceByTitle(1143,
							"re_\u63d0\u793a\u5355\u6311\u6d88\u8017",
							new String[][]{{"\u6570\u91cf", "" + itemCount}, {"\u9053\u5177\u540d", itemName}}),
							chapter_sections[CopyerUniteSelect][ChooseSelect]);
					break;
				case 2:
					STATELESS = 9;
					initCopyerGonglue();
					break;
				case 3:
					return 0;
				}
			} else if (getCreateCopyerStatus() == 2 && ChooseSelComSel == 0) {
				// Continue on the result page. After a win, the closing carton plays once unless
				// the macro type is "003", column 3 of the section's carton record is 1, or the
				// channel id is excluded; FINALBAT_STATUS 5 then runs it and requests the
				// chapters. After a loss, or when skipped, the chapters are requested right away
				// and respFBS reopens the section picker.
				chapter_tempstatus = -1;
				if (chapter_status != 3) {
					GameManager.loadFBCartonRms();
					// 查找本副本的剧情记录
					int sectionIdx = 0;
					boolean found = false;
					for (; sectionIdx < GameManager.sectionNum; sectionIdx++) {
						if (GameManager.sectionId[sectionIdx][0] == chapterUniteId) {
							found = true;
							break;
						}
					}
					if (!Properties.getMacrosType().equals("003")
							&& (!found || GameManager.sectionId[sectionIdx][3] != 1)
							&& !Properties.getChannelId().equals("YueNan")
							&& !Properties.getChannelId().equals("FanTi")) {
						FINALBAT_STATUS = 5;
						MainMenu.setStartCartonPress(true);
						status_AfterCaton = 0;
						Carton.init(FB.getLastCarton(chapterUniteId));
						isFBCarton = true;
						Carton.setCartonReturn(-1);
						GameManager.closeFBCartonRms(chapterUniteId, GameManager.sectionId, 3, GameManager.sectionNum);
						return -1;
					}
				}
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1144,
						"di_\u8054\u7f51\u526f\u672c\u6570\u636e", (String[][]) null));
				reqFBS();
			}
		}
		return -1;
	}

	// 绘制副本信息面板
	static void drawCreateCopyer() {
		// Title: the result image for status 2, else the chapter name image when it exists, else
		// its name text.
		if (createCopyerStatus == 2) {
			UIHandler.drawComSecondUI((short) 3737);
		} else if (BaseRes.isResExist(chapter_nameres[CopyerUniteSelect])) {
			UIHandler.drawComSecondUI(UtilAPI.getAsynchronousIcon(chapter_nameres[CopyerUniteSelect], 0));
		} else {
			UIHandler.drawComSecondUI(chapter_names[CopyerUniteSelect]);
		}
		int panelX = UtilAPI.ComSecondUI_X + 5;
		int panelY = UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933, 0) + SecondTitleBox_H + 10;
		int panelW = BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2;
		int panelH = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 4 - BH - 5 - panelY;
		UtilAPI.drawBox(5, panelX, panelY - SecondTitleBox_H - 3, panelW, SecondTitleBox_H);
		String[][] noParams = null;
		String loseText = SentenceExtraction.getSentenceByTitle(100, "di_\u5931\u8d25", noParams);
		String winText = SentenceExtraction.getSentenceByTitle(99, "di_\u80dc\u5229", noParams);
		// Result title shows the copy name with win or loss, centred on the panel.
		if (createCopyerStatus == 2) {
			String title = FB.getName(chapterUniteId) + "  "
					+ ("(" + (chapter_status == 3 ? loseText : winText) + ")");
			int titleX = panelX - 5 + UtilAPI.ComSecondUI_W / 2 - BasePaint.getStringWidth(title) / 2;
			UtilAPI.drawString(title, titleX, panelY - SecondTitleBox_H - 3 + (SecondTitleBox_H - FontH) / 2, 0,
					gFontColor[colorWhite]);
		} else {
			String name = FB.getName(chapter_sections[CopyerUniteSelect][ChooseSelect]);
			int titleX = panelX - 5 + UtilAPI.ComSecondUI_W / 2
					- BasePaint.getStringWidth(FB.getName(chapter_sections[CopyerUniteSelect][ChooseSelect])) / 2;
			UtilAPI.drawStokeText(name, titleX, panelY - SecondTitleBox_H - 3 + (SecondTitleBox_H - FontH) / 2,
					8060928, 16711569, 0);
		}
		UtilAPI.drawBox(5, panelX, panelY, panelW, panelH - 3);
		CommandList.draw(ChooseSelCom, ChooseSelPanel_Idx == 1, false);
		// 信息面板的滚动偏移
		short scrollY = InfoPanel.getPosInfo(ChooseSelInfoPanel)[5];
		InfoPanel.drawScroll(ChooseSelInfoPanel, UtilAPI.ComSecondUI_W + panelX - 15, panelY + 3, panelH - 6);
		BasePaint.setColor(6280918);
		byte status = createCopyerStatus;
		// Status 0 and 1: target heading and text on the first two lines, guide heading on the
		// third, then the wrapped guide, all moved up by the panel scroll and clipped to the
		// panel.
		if (status == 0 || status == 1) {
			int[] clip = BasePaint.getClip();
			BasePaint.setClip(panelX, panelY + 2, panelW, panelH);
			UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1145, "di_\u5173\u5361\u76ee\u6807", noParams),
					panelX, panelY - scrollY + 3, 0, 8190976);
			String target = FB.getTarget(chapter_sections[CopyerUniteSelect][ChooseSelect]);
			int textX = panelX + 5;
			UtilAPI.drawString(target, textX, FontH + panelY - scrollY + 3, 0, 13421772);
			UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1146, "di_\u8fc7\u5173\u6307\u5f15", noParams),
					panelX, FontH * 2 + panelY + 5 - scrollY, 0, 8190976);
			BasePaint.setColor(13421772);
			BasePaint.drawStringRect(CopyerInfoStr, textX, FontH * 3 + panelY + 5 - scrollY, textX, panelY + 5,
					BOX_W - 5, panelH - 10);
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		} else if (status == 2) {
			// Result page: own losses, enemy losses, elapsed time (usetime divided by 1000 for the
			// clock format) and the rating heading, then the effect text with the first-clear
			// reward after a win.
			int[] clip = BasePaint.getClip();
			BasePaint.setClip(panelX, panelY + 2, panelW, panelH);
			String selfPaidText = SentenceExtraction.getSentenceByTitle(1138, "di_\u5df1\u65b9\u635f\u8017", noParams)
					+ selfPaid;
			int textX = panelX + 5;
			int textY = panelY - scrollY;
			UtilAPI.drawString(selfPaidText, textX, textY + 3, 0, 8190976);
			UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1139, "di_\u654c\u65b9\u635f\u8017", noParams)
					+ enemyPaid, textX, FontH + textY + 3, 0, 8190976);
			UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1140, "di_\u8017\u65f6", noParams)
					+ UtilAPI.secondToClockType(usetime / 1000L), textX, FontH * 2 + textY + 3, 0, 8190976);
			UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1141, "di_\u901a\u5173\u8bc4\u4ef7", noParams)
					+ (chapter_status == 3 ? "\u3010" + loseText + "\u3011" : ":"), textX,
					textY + FontH * 3 + 3, 0, 8190976);
			BasePaint.setColor(13421772);
			BasePaint.drawStringRect(CopyerInfoStr
					+ (IsFirestClear && chapter_status != 3
							? SentenceExtraction.getSentenceByTitle(1142, "di_\u9996\u6b21\u901a\u5173", noParams)
									+ "\n" + firstAword
							: ""),
					textX, FontH * 4 + panelY - scrollY, textX, panelY + 5, BOX_W, panelH - 10);
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		}
		// 胜利时在通关评价后绘制星级
		if (createCopyerStatus == 2 && chapter_status != 3) {
			int[] clip = BasePaint.getClip();
			BasePaint.setClip(panelX, panelY + 2, panelW, panelH);
			// Each star moves panelX by the star width; nothing after the loop reads panelX.
			for (int star = 0; star < starLevel; star++) {
				BaseRes.drawPng(3718,
						BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(1141,
								"di_\u901a\u5173\u8bc4\u4ef7", noParams) + ": ") + panelX,
						(FontH + 1) * 3 + panelY - scrollY, 0);
				panelX += BaseRes.getResWidth(3718, 0);
			}
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		}
	}

	/**
	 * Initialised from UtilAPI when the class loads and recomputed by the init methods; the detail
	 * texts in drawChooseCross and drawCreateCopyer wrap at this width.
	 */
	static int BOX_W = UtilAPI.ComSecondUI_W - 15; //box宽度
	static int BOX_H; //box高度
	static int CopyerGongLue_Idx = 0;//玩法攻略的index 0:itemlist 1：按钮
	static short[] CreateQuaeaBtn_Left; //左箭头按钮位置
	static public String[] records_cname; //通关者名字
	static public String[] records_ccountry;// 通关者国家
	static public long[] records_time; // 通关时间
	static public long[] records_mailid; // 通关录像的邮件id
	static short[] CreateQuaeaBtn_Right; //右箭头按钮位置
	static int CreateSelCom_Sel; //当前选择的Team_SectionIds下标
	static boolean isCreateQuaeaReq = false; // 是否正在请求组队数据
	/**
	 * 通关录像（玩法攻略） init
	 */
	static void initCopyerGonglue(){
		// The record screen reuses the list geometry with a 30-pixel title strip.
		MainCopyerSecondBox_h = 0;
		String[] cmdName = { "copyergonglue_return" };
		BOX_W = UtilAPI.ComSecondUI_W - 15; //box宽度
		BOX_H = UtilAPI.ComSecondUI_CONTENT_H - 10 - 5 - BH; 
		CommandList.destroy(CopyerGonglueList, true);
		//创建副标题栏
		MainCopyerSecondBox_h += 30;
		//创建command
		Command.newCmd(cmdName[0], 8, 2547,
				2547, "", BW);
		// 创建cmdlist
		if(CommandList.newCmdGroup(CopyerGonglueList) == 0){
			CommandList.addGroupCmd(CopyerGonglueList, cmdName[0],
					UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW,
					UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH);
		}
		// 创建itemlist
		ItemList.destroy(CopyerGonglueList);
		// records_cname is cleared on every entry, so the records are requested anew each time;
		// runCopyerGonglue builds the list once respFBRecords fills them.
		records_cname = null;
		if ((records_cname != null)) {
			initGongLueList();
		} else {
			CopyerGonglueReq = true;
			GameCopyer.reqFBRecords(chapter_sections[CopyerUniteSelect][ChooseSelect]);
		}
		CopyerGongLue_Idx = 0;
	}
	/**
	 * init 玩法攻略ItemList
	 */

	static void initGongLueList() {
		// Rows are two font lines high, at least 50, one per record.
		int height = FontH * 2 < 50 ? 50 : FontH * 2;

		short[] btnPos = new short[] { (short) (UtilAPI.ComSecondUI_X + 5),
				(short) (UtilAPI.ComSecondUI_CONTENT_Y + MainCopyerSecondBox_h + 5 + 5),
				(short) (Copyer_status == 0 ? BOX_W : BOX_W - 5),
				(short) (BOX_H - MainCopyerSecondBox_h - 5 - 5), };
		// 创建ItemList
		if (ItemList.newItemList(CopyerGonglueList, btnPos) == 0) {
			for (int i = 0; i < records_cname.length; i++) {
				ItemList.addItem(CopyerGonglueList, height);
			}
		}
		ItemList.setFocus(CopyerGonglueList, 0);
	}
	/**
	 * 玩法攻略run
	 */
	static int runCopyerGonglue() {
		// Record list input with the focus scheme of runMainCopyer (0 list, 1 return button).
		// Confirm on a record opens the pop-up in state 10 with ItemListCopyerGonglue naming the
		// record; the return button gives 0.
		if(records_cname != null && CopyerGonglueReq){
			CopyerGonglueReq = false;
			initGongLueList();
		}
		String listName = CopyerGonglueList;
		int index = UtilAPI.runButtonSelect();
		int iLis = 0;
		ItemListCopyerGonglue = ItemList.getSelectIdx(listName);
		int cmds = 0;
		byte iCmdS = CommandList.getSelectIdx(listName);
		if (index == 0) { // 如果按键没有按下
			if(CopyerGongLue_Idx == 1 && CommandList.getSelectIdx(listName) == 0 && BaseInput.isSingleKeyPressed(1)){
				CopyerGongLue_Idx = 0;
				BaseInput.clearState();
			}
			if (BaseInput.isSingleKeyPressed(262144)){
				CopyerGongLue_Idx = 1;
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx(listName, CommandList.getCmdNum(listName) - 1);
				BaseInput.clearState();
				return -1;
			}
			// CommandList runing
			String cmdname = CommandList.run(listName,
					CopyerGongLue_Idx == 1 ? 3 : 2);
			if (cmdname.endsWith("2")) {
				BaseInput.clearState();
				cmds = 1;
			}
			if(cmdname.endsWith("1")){
				CopyerGongLue_Idx = 1;
				BaseInput.clearState();
				return -1;
			}
			// While records are requested, focus stays on the empty list instead of dropping to
			// the button.
			if(ItemList.getItemNum(listName) <=0 && CopyerGongLue_Idx == 0 && !CopyerGonglueReq){
				CopyerGongLue_Idx = 1;
			}else{
				// ItemList runing
				iLis = ItemList.runItemList(listName,
						CopyerGongLue_Idx != 0 ? 2 : 3);
				if(iLis == ItemList.getItemNum(listName) && CopyerGongLue_Idx == 0){
					CopyerGongLue_Idx = 1;
				}else if (iLis <= -100) {
					CopyerGongLue_Idx = 0;
				}else if(iLis >= 10000){
					CopyerGongLue_Idx = 0;
					cmds = 1;
					BaseInput.clearState();
				}
			}
		}
		if (CopyerGonglueReq) {
			UtilAPI.showHourGlass();
		}
		if (index == 2 || cmds != 0) {
			if (CopyerGongLue_Idx == 0) { //弹出操作列表
				STATELESS = 10;
				initGongluePop();// list
			} else if (CopyerGongLue_Idx == 1 && iCmdS == 0){
				return 0; // 返回
			}
			
		}
		return -1;
	}

	/**
	 * Draws the record list. Before the list exists it uses the geometry initGongLueList would
	 * use. Each row shows the name and country, rolled with RollField when wider than the row, and
	 * the clear time.
	 */
	static void drawCopyerGonglue() {
		UIHandler.drawComSecondUI((short) 3711); //画二级框架
		//按钮
		CommandList.draw(CopyerGonglueList, CopyerGongLue_Idx == 1, false);
		// 画列表框
		short l_x,l_y,l_w,l_h;
		if (ItemList.getPosInfo(CopyerGonglueList) == null) {
			short[] btnPos = new short[] { (short) (UtilAPI.ComSecondUI_X + 5),
					(short) (UtilAPI.ComSecondUI_CONTENT_Y + MainCopyerSecondBox_h + 5 + 5),
					(short) (Copyer_status == 0 ? BOX_W : BOX_W - 5),
					(short) (BOX_H - MainCopyerSecondBox_h - 5 - 5) };
			l_x = btnPos[0];
			l_y = btnPos[1];
			l_w = btnPos[2];
			l_h = btnPos[3];
		}else{
			l_x = ItemList.getPosInfo(CopyerGonglueList)[0];
			l_y = ItemList.getPosInfo(CopyerGonglueList)[1];
			l_w = ItemList.getPosInfo(CopyerGonglueList)[2];
			l_h = ItemList.getPosInfo(CopyerGonglueList)[3];
		}
		// 画副标题栏
		UtilAPI.drawBox(5,
				l_x,
				l_y - MainCopyerSecondBox_h - 3, l_w + 5,
				MainCopyerSecondBox_h);
		UtilAPI.drawStokeText(FB.getName(chapter_sections[CopyerUniteSelect][ChooseSelect] ),
						l_x
								+ (l_w + 10 - BasePaint.getStringWidth(FB.getName(
														chapter_sections[CopyerUniteSelect][ChooseSelect]))) / 2,
						l_y - MainCopyerSecondBox_h - 3
										+ (MainCopyerSecondBox_h - FontH) / 2,
						8060928,
						16711569, 0);
		if ((ItemList.getItemNum(CopyerGonglueList) <= 0)) {
			UtilAPI.drawBox(5,
					l_x,
					l_y, l_w,
					l_h);
			UtilAPI.drawStokeText(
					CopyerGonglueReq ? SentenceExtraction
							.getSentenceByTitle(53, "di_联网数据请求", (String[][]) null) : SentenceExtraction
							.getSentenceByTitle(1147, "di_无通关录", (String[][]) null),
					l_x + 5, l_y + 10,
					8321219, 0,
					0);
		} else {
			BaseUtil.getScreenW();
			UIHandler.drawDownLine();
			ItemList.drawScroll(CopyerGonglueList, l_x + l_w, l_y, l_h);
			int recordHeight = ItemList.getPosInfo(CopyerGonglueList)[5]
					/ ItemList.getItemNum(CopyerGonglueList) - 3;
			short rollPos = ItemList.getPosInfo(CopyerGonglueList)[4];
			int[] ts = BasePaint.getClip();
			BasePaint.setClip(l_x,
					l_y - 3, l_w, l_h);
			// begin draw
			for (int i = 0; i < ItemList.getItemNum(CopyerGonglueList); i++) {
				int itemPos = ItemList.getItemPos(CopyerGonglueList, i);
				if (itemPos + recordHeight - rollPos <= 0
						|| itemPos - rollPos > l_h)
					continue;// not visible
				// 是否被选中
				boolean isHigh = (ItemList.getSelectIdx(CopyerGonglueList) == i && CopyerGongLue_Idx == 0);
				int itmePosY = itemPos + l_y;
				int xx = l_x;
				int yy = itmePosY - rollPos;
				int ww = l_w;
				int hh = recordHeight;
				UtilAPI.drawBox(5, xx, yy, ww, hh);
				String cname = records_cname[i]
						+ "     （"
						+ records_ccountry[i]
						+ ")";
				int cnamewidth = BasePaint.getStringWidth(cname);
				if (cnamewidth > l_w - 10) {
					RollField.draw("GAMECOPYER"+i, cname,
							xx + 5, yy + (hh - FontH * 2) / 2, 
							l_w - 10, true,
							isHigh ? 13421772
									: UIHandler.SysFontColor[2]);
				} else {
					UtilAPI.drawString(cname, xx + 5,
							yy + (hh - FontH * 2) / 2, 0,
							isHigh ? 13421772
									: UIHandler.SysFontColor[2]);
				}
				String timeStr = SentenceExtraction.getSentenceByTitle(1148, "di_通关时间", (String[][]) null)
						+ UtilAPI.secondToClockType(records_time[i] / 1000L);
				UtilAPI.drawString(timeStr, xx + 5,
						yy + FontH + (hh - FontH * 2) / 2, 0,
						isHigh ? 3328089
								: UIHandler.SysFontColor[2]);
				if (isHigh) {
					UtilAPI.drawBox(3, xx - 2, yy - 3,
							ww + 4, hh + 6);
				}
			}
			// end draw
			BasePaint.setClip(ts[0], ts[1], ts[2], ts[3]);
		}
	}

	/**
	 * Builds the record pop-up: three commands stacked in a list centred on screen, each a type-7
	 * button height plus 10. Commands are destroyed first so repeated openings do not duplicate
	 * them.
	 */
	public static void initGongluePop() {
		String[] cmdName = { "statebattleback", "checkroleinfo", "statereturn" };
		short[] cmdIcon = { 3136, 3703, 2547 };

		int listH = (UtilAPI.getButtonHeight(7) + 10) * 3; // box高
		int listW = 50 + GAP_X * 2; // 宽度
		// destroy
		CommandList.destroy("statepop", true);
		for (int i = 0; i < cmdName.length; i++) {
			Command.destroy(cmdName[i]);
		}
		for (int i = 0; i < cmdName.length; i++) {
			Command.newCmd(cmdName[i], 7, cmdIcon[i],
					cmdIcon[i], "", listW);
		}
		if (CommandList.newCmdList("statepop",
				(SCREEN_W - listW) / 2, // x坐标
				(SCREEN_H - listH) / 2, // y坐标
				listW, listH) == 0) {
			for (int i = 0; i < cmdName.length; i++) {
				CommandList.addCmd("statepop", cmdName[i]);
			}
		}
	}

	/**
	 * Pop-up input: command 0 plays the record with its mail id in mode 4, or shows a tip when the
	 * id is -1; command 1 opens page 42 when the record name is this role's or matches it through
	 * isRoleSelf, else requests that role's info; command 2 returns 0.
	 */
	public static int runGongluePop() {
		String cmds = CommandList.run("statepop", 3);
		if (BaseInput.isSingleKeyPressed(262144)){
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("statepop", CommandList.getCmdNum("statepop") - 1);
			BaseInput.clearState();
		}
		if (cmds.endsWith("2")) {
			String[] cmdName = { "statebattleback", "checkroleinfo",
					"statereturn" };
			String name = cmds.substring(0, cmds.length() - 1);
			if (name.startsWith(cmdName[0])) {
				STATELESS = 9;
				if(records_mailid[ItemListCopyerGonglue] == -1L){//提示录像不在
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1149,"di_提示录像不在",(String[][]) null));
				}else{
					ArmyActionManage.enterFight(
							records_mailid[ItemListCopyerGonglue],
							4);
				}
				
			} else if (name.startsWith(cmdName[1])) {
				if(Role.getName().equals(records_cname[ItemListCopyerGonglue])){
					//是自己
					RoleManager.init();
					PageMain.setStatus(42);
				}else{
					if(isRoleSelf(records_cname[ItemListCopyerGonglue])){
						//也是自己的角色
						RoleManager.init();
						PageMain.setStatus(42);
					}else{
						//他人，请求角色信息
						STATELESS = 15;
						FriendManage.reqRoleInfo(-1L,records_cname[ItemListCopyerGonglue]);
						UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53,"di_联网数据请求",(String[][]) null));
					}
				}
				
			} else if (name.startsWith(cmdName[2])) { // 返回
				BaseInput.clearState();
				return 0;
			}
		}
		return -1;
	}

	/**
	 * Frame 10 pixels around the command list, then the list itself.
	 */
	public static void drawGongluePop() {
		// 画第二层级框架
		UtilAPI.drawBox(4, CommandList.getPosInfo("statepop")[0]-10,
		CommandList.getPosInfo("statepop")[1]-10,
		CommandList.getPosInfo("statepop")[2]+20,
		CommandList.getPosInfo("statepop")[3]+20);
		
		CommandList.draw("statepop", true, false);
	}
	/**
	 * 初始化组队副本界面
	 */
	static void initGroupCopyer(){
		//创建命令集
		CreateSecondBox_h = BaseRes.getResHeight(1644,2);
		// Arrow buttons at both ends of the copy selector strip, which is as tall as arrow image
		// 1644.
		short[] btnPos;
		int x =  UtilAPI.ComSecondUI_X+5;
		int y = UtilAPI.ComSecondUI_Y + 10+BaseRes.getResHeight(2933,0) + CreateSecondBox_h + 10;
		int w = BaseUtil.getScreenW()-10-UtilAPI.ComSecondUI_X*2;
		int arrow_w = BaseRes.getResWidth(1938, 2);
		int arrow_h = BaseRes.getResHeight(1938, 2);
		int combox_w = w-arrow_w*2;
		btnPos = new short[] { (short)(x+5) ,(short)(y-CreateSecondBox_h+(CreateSecondBox_h - arrow_h)/2-3),(short)arrow_w,(short)arrow_h};
		CreateQuaeaBtn_Left = btnPos;
		btnPos = new short[] { (short)(UtilAPI.ComSecondUI_X+UtilAPI.ComSecondUI_W-arrow_w-5),
												(short)(y-CreateSecondBox_h+(CreateSecondBox_h - arrow_h)/2-3),
												(short)arrow_w,(short)arrow_h};
		CreateQuaeaBtn_Right = btnPos;

		CommandList.destroy(CreateSelectCom, true);
		// One selector command per team copy, placed a screen width off to the right; only its
		// selection index matters, and drawGroupCopyer prints the selected copy's name between the
		// arrows.
		String[] cmdName = new String[Team_SectionIds.length];
		//创建cmd
		for(int i=0;i<Team_SectionIds.length;i++){
			cmdName[i] = "createSel" + i;
		}
		if (CommandList.newCmdGroup(CreateSelectCom) == 0) {
			for(int i=0;i<cmdName.length;i++){
				Command.newCmd(cmdName[i], combox_w, arrow_h);
				if(i==0){
					CommandList.addGroupCmd(CreateSelectCom, cmdName[i],UtilAPI.ComSecondUI_X+5+SCREEN_W,y+2);
				}else{
					CommandList.addGroupCmd(CreateSelectCom, cmdName[i],UtilAPI.ComSecondUI_X+5+SCREEN_W,UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-5-BH);
				}
			}
		}

		// Team lists are cleared on every entry and the current copy's teams requested;
		// respFBGroups fills its row and builds the list when teams exist.
		Team_TeamIds = null;
		if(Team_TeamIds == null){
			isCreateQuaeaReq = true;
			GameCopyer.reqFBGroups(GameCopyer.Team_SectionIds[CreateSelCom_Sel]);
		}
		
		// 创建按钮
		CommandList.destroy(CreateCopyerCom, true);
		cmdName = new String[] { "refresh","createGroupDrenation","createselcopy","createcopyreturn"};
		Command.newCmd(cmdName[0], 8, 2574, 2574, "", BW);
		Command.newCmd(cmdName[1], 8, 3715, 3715, "", BW2);
		Command.newCmd(cmdName[2], 8, 3704, 3704, "", BW);
		Command.newCmd(cmdName[3], 8, 2547, 2547, "", BW);
		// 左1
		if (CommandList.newCmdGroup(CreateCopyerCom) == 0) {
			CommandList.addGroupCmd(CreateCopyerCom, cmdName[0],UtilAPI.ComSecondUI_X+5,
					UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-5-BH);
		// 中2
			CommandList.addGroupCmd(CreateCopyerCom, cmdName[1],UtilAPI.ComSecondUI_X+(UtilAPI.ComSecondUI_W-BW*3-BW2-10)/3+5+BW,
					UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-5-BH);
		// 中3
			CommandList.addGroupCmd(CreateCopyerCom, cmdName[2],UtilAPI.ComSecondUI_X+(UtilAPI.ComSecondUI_W-BW*3-BW2-10)*2/3+5+BW+BW2,
					UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-5-BH);
		//右4
			CommandList.addGroupCmd(CreateCopyerCom, cmdName[3],UtilAPI.ComSecondUI_X+UtilAPI.ComSecondUI_W-5-BW,
							UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-5-BH);
		}
		// 创建list
		ItemList.destroy(CreateCopyerList);

		// Focus: 0 copy selector, 1 team list with its join buttons, 2 bottom bar, which starts
		// focused.
		CreateMain_Idx = 2;
	}

	/**
	 * runGeneralDetail also reads this for its own two-button bar, which reuses the
	 * CreateCopyerCom name.
	 */
	static int CreateCopyerCom_Sel;// 第二页按钮的索引
	static int CreateSecondBox_h;// 第二页面上半部分框 高

	 static long lastPressRefresh;// 记录上次刷新队伍列表时的时间

	/**
	 * Team list input. Changing copy uses the cached row of Team_TeamIds when there is one, else
	 * clears the list and requests it. Confirm on a team requests its detail for viewing; bar
	 * buttons refresh (once per 10 s), open the team explanation, go on to team creation after the
	 * item check, or return 0.
	 */
	static int runGroupCopyer() {
		int runButtonSelect = 0;
		boolean isLogicAction = false;


		if ((runButtonSelect = UtilAPI.runButtonSelect()) == 0) {
			if (BaseInput
					.isPointerAction(1,
							CreateQuaeaBtn_Left[0], CreateQuaeaBtn_Left[1],
							CreateQuaeaBtn_Left[2], CreateQuaeaBtn_Left[3])) {

				// The copy index stays between 0 and the selector's command count minus 1.
				if (CreateSelCom_Sel != 0) {

					CommandList.setSelectIdx(CreateSelectCom,
							--CreateSelCom_Sel);
					// 缓存副本队伍列表
					if (Team_TeamIds != null
							&& Team_TeamIds[CreateSelCom_Sel] != null) {
						initDefereHouse(CreateSelCom_Sel * 2);//满足缓存时
					} else {
						ItemList.delAllItem(CreateCopyerList);
						reqFBGroups(Team_SectionIds[CreateSelCom_Sel]);// 不满足缓存时，，去服务器请求数据
						isCreateQuaeaReq = true;
					}

				}
				BaseInput.clearState();
			}else if (BaseInput.isPointerAction(1,
							CreateQuaeaBtn_Right[0], CreateQuaeaBtn_Right[1],
							CreateQuaeaBtn_Right[2], CreateQuaeaBtn_Right[3])) {
				
				if (CreateSelCom_Sel != CommandList.getCmdNum(CreateSelectCom)-1) {
					CommandList.setSelectIdx(CreateSelectCom,
							++CreateSelCom_Sel);
					// 缓存副本队伍列表
					if (Team_TeamIds != null
							&& Team_TeamIds[CreateSelCom_Sel] != null) {
						initDefereHouse(CreateSelCom_Sel * 2);//满足缓存时
					} else {
						ItemList.delAllItem(CreateCopyerList);
						reqFBGroups(Team_SectionIds[CreateSelCom_Sel]);// 不满足缓存时，，去服务器请求数据
						isCreateQuaeaReq = true;
					}

				}
				
				
				BaseInput.clearState();
			}

			// Keys 1 and 2 move focus between bar, list and selector; an empty list is skipped.
			if ((CreateMain_Idx == 2) && (CreateCopyerCom_Sel == 0)
					&& (BaseInput.isSingleKeyPressed(1))) {// 当按钮在第一项时，按左软
				if (ItemList.getItemNum(CreateCopyerList) <= 0) {
					CreateMain_Idx = 0;

				} else {
					CreateMain_Idx = 1;
					CommandList.setSelectIdx(CreateCopyerJoinCom,
							CommandList.getCmdNum(CreateCopyerJoinCom) - 1);
				}

				BaseInput.clearState();

			} else if ((CreateMain_Idx == 1)
					&& (CreateCopyerJoin_Sel == 0)
					&& (BaseInput.isSingleKeyPressed(1))) {

				CreateMain_Idx = 0;

				BaseInput.clearState();

			} else if ((CreateMain_Idx == 1)
					&& (CreateCopyerJoin_Sel == (ItemList
							.getItemNum(CreateCopyerList) - 1))
					&& (BaseInput.isSingleKeyPressed(2))) {

				CreateMain_Idx = 2;

				BaseInput.clearState();

			} else if ((CreateMain_Idx == 0)
					&& (BaseInput.isSingleKeyPressed(2))) {

				if (ItemList.getItemNum(CreateCopyerList) <= 0) {
					CreateMain_Idx = 2;
				} else {
					CreateMain_Idx = 1;
				}

				BaseInput.clearState();

			} else if ((CreateMain_Idx == 0)
					&& (BaseInput.isSingleKeyPressed(1))) {

				BaseInput.clearState();

			} else if ((CreateMain_Idx == 0)
					&& (BaseInput.isSingleKeyPressed(4))) {

				if (CreateSelCom_Sel != 0) {

					CommandList.setSelectIdx(CreateSelectCom,
							--CreateSelCom_Sel);
					// 缓存副本队伍列表
					if (Team_TeamIds != null
							&& Team_TeamIds[CreateSelCom_Sel] != null) {
						initDefereHouse(CreateSelCom_Sel * 2);//满足缓存时
					} else {
						ItemList.delAllItem(CreateCopyerList);
						reqFBGroups(Team_SectionIds[CreateSelCom_Sel]);// 不满足缓存时，，去服务器请求数据
						isCreateQuaeaReq = true;
					}

				}
				BaseInput.clearState();

			} else if ((CreateMain_Idx == 0)
					&& (BaseInput.isSingleKeyPressed(8))) {

				if (CreateSelCom_Sel != CommandList.getCmdNum(CreateSelectCom)-1) {
					CommandList.setSelectIdx(CreateSelectCom,
							++CreateSelCom_Sel);
					// 缓存副本队伍列表
					if (Team_TeamIds != null
							&& Team_TeamIds[CreateSelCom_Sel] != null) {
						initDefereHouse(CreateSelCom_Sel * 2);//满足缓存时
					} else {
						ItemList.delAllItem(CreateCopyerList);
						reqFBGroups(Team_SectionIds[CreateSelCom_Sel]);// 不满足缓存时，，去服务器请求数据
						isCreateQuaeaReq = true;
					}

				}
				BaseInput.clearState();

			} else if ((BaseInput.isSingleKeyPressed(131072))) {
				CreateMain_Idx = 2;
				CommandList.setSelectIdx(CreateCopyerCom, 0);

				isLogicAction = true;
			} else if ((BaseInput.isSingleKeyPressed(262144))) {
				CreateMain_Idx = 2;
				CommandList.setSelectIdx(CreateCopyerCom, 3);

				isLogicAction = true;
			}

			

			// 1//////////////////////// //////////////////////// //////////////////////// run

			String retComSel = CommandList.run(CreateSelectCom,
					CreateMain_Idx == 0 ? 3
							: 2);

			CreateSelCom_Sel = CommandList.getSelectIdx(CreateSelectCom);

			if (retComSel.endsWith("2")) {
				 isLogicAction = true;
			} else if (retComSel.endsWith("1")) {

				CreateMain_Idx = 0;

				return -1;
			}
			// 2////////////////////////

			String retComCopyerCom = CommandList
					.run(CreateCopyerCom,
							CreateMain_Idx == 2 ? 3
									: 2);
			CreateCopyerCom_Sel = CommandList.getSelectIdx(CreateCopyerCom);
			
			if (retComCopyerCom.endsWith("2")) {
				 isLogicAction = true;

			} else if (retComCopyerCom.endsWith("1")) {

				CreateMain_Idx = 2;

				return -1;
			}
			// 3////////////////////////

			CreateCopyerList_Sel = CommandList.getSelectIdx(CreateCopyerList);
			String retComCopyerJoinCom = CommandList
					.run(CreateCopyerJoinCom,
							CreateMain_Idx == 1 ? 3
									: 2);
			CreateCopyerJoin_Sel = CommandList
					.getSelectIdx(CreateCopyerJoinCom);
			if (retComCopyerJoinCom.endsWith("2")) {
				 isLogicAction = true;

			} else if (retComCopyerJoinCom.endsWith("1")) {

				CreateMain_Idx = 1;

				return -1;
			}

			// 4////////////////////////
			if (ItemList.getItemNum(CreateCopyerList) > 0) {

				int runCurRet = ItemList
						.runItemList(CreateCopyerList,
								CreateMain_Idx == 1 ? 3
										: 2);// 中间列表跑动

				CreateSelItemList_Sel = ItemList.getSelectIdx(CreateCopyerList);

				int itemHeight = (ItemList.getPosInfo(CreateCopyerList)[5] / ItemList
						.getItemNum(CreateCopyerList))
						- 3;


				int curY = ItemList.getPosInfo(CreateCopyerList)[4];//滚动量

				int two_X = (BaseUtil.getScreenW() - 5 - UtilAPI.ComSecondUI_X * 2); // 列表宽度
				int two_Y =  UtilAPI.ComSecondUI_Y+10+ BaseRes.getResHeight(2933, 0)+CreateSecondBox_h+10
				+ FontH;// 第二页整体偏移

				
				String[] createGropList = new String[ItemList
						.getItemNum(CreateCopyerList)];// 列表item名

				// Join buttons are re-placed next to their rows every frame, shifted by the scroll
				// offset curY, so they scroll with the list.
				for (int i = 0; i < ItemList.getItemNum(CreateCopyerList); ++i) {
					createGropList[i] = "createGroupJoin" + i;

					 CommandList.getCmdNum(CreateCopyerJoinCom);
					CommandList.setGroupCmdPos(CreateCopyerJoinCom,createGropList[i],UtilAPI.ComSecondUI_X+5+two_X-BW-10,
							ItemList.getItemPos(CreateCopyerList, i)-curY+two_Y+(itemHeight-BH)/2+3+2);

				}

				if (runCurRet != ItemList.getItemNum(CreateCopyerList)
						|| CreateMain_Idx != 1) {

					// A touch on a row (-100 or less) moves focus to the join buttons and selects
					// that row's button; fromItemList then swallows the confirm of the same touch.
					if (runCurRet <= -100) {

						CreateMain_Idx = 1;
						fromItemList = true;
						CommandList.setSelectIdx(CreateCopyerJoinCom, ItemList
								.getSelectIdx(CreateCopyerList));// 同步design
						BaseInput.clearState();

					} else if (runCurRet >= 10000) {

						BaseInput.clearState();

					} else if ((runCurRet == -1) && !isCreateQuaeaReq) {

						BaseInput.clearState();

					}
				}
			}
		}

		if (isCreateQuaeaReq) {
			UtilAPI.showHourGlass();
		}

		if ((runButtonSelect == 2) || isLogicAction) {
			
			if (CreateMain_Idx == 1) {
				if (fromItemList) {
					fromItemList = false;
				} else {
					STATELESS = 4;
					UtilAPI.initComConnectTip(SentenceExtraction
							.getSentenceByTitle(1150,
									"di_联网队伍详情", null));
					// View only: isEnter is false, and STATELESS stays on the team list while the
					// reply is awaited.
					reqFBTeamDetail(Team_SectionIds[CreateSelCom_Sel],
							Team_TeamIds[CreateSelCom_Sel][CreateCopyerJoin_Sel],
							false);// 查看，不能修改
				}
			} else if (CreateMain_Idx == 2) {
				if (CreateCopyerCom_Sel == 0) { // 刷新
					// Refresh is limited to once every 10 seconds using PageMain time in
					// milliseconds. A faster press only shows the too-fast tip and keeps the old
					// timestamp.
					if ((PageMain.getCurTime() - lastPressRefresh) >= 10 * 1000) {
						isRefreshPress = true;
					}

					if (isRefreshPress) {
						isRefreshPress = false;
						lastPressRefresh = PageMain.getCurTime();
						ItemList.delAllItem(CreateCopyerList);
						reqFBGroups(Team_SectionIds[CreateSelCom_Sel]);
						isCreateQuaeaReq = true;
					} else {
						UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(
								1844,
								"di_提示您刷新过快", null));
					}
					
				} else if (CreateCopyerCom_Sel == 1) { // 本地队伍
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(
							53, "di_联网数据请求", null));
					UIHandler.reqDrenationInfo((byte) 11);
					
				} else if (CreateCopyerCom_Sel == 2) { // 创建

					short need_itemId;
					// isEnoughItems gives the first lacking item id, or -1 when all are held.
					if ((need_itemId = isEnoughItems(Team_SectionIds[CreateSelCom_Sel])) >= 0) {// 道具不满足

						UtilAPI.initComTip(SentenceExtraction
								.getSentenceByTitle(
										1151,
										"re_提示道具不足",
										new String[][] {
												{
														"道具名",
														(Item
																.getName(need_itemId)
																.equals("") ? SentenceExtraction
																.getSentenceByTitle(
																		2285,
																		"di_道具", null)
																: Item
																		.getName(need_itemId))

												} }));

					} else {// 够用

						// Enough items: the team-mode list (state 5, Copyer_status 1) is the first
						// step of creating a team.
						STATELESS = 5;
						initMainCopyer((byte) 1);
					}

				} else if (CreateCopyerCom_Sel == 3) { // 返回
					 return 0;
				}
			}
		}
		return -1;
	}

	/**
	 * Draws the team list: copy name between arrows, bar, a heading image, and a row per team with
	 * its join button, name and restriction, and member count over the copy's maximum. An empty
	 * list shows a loading text while a request is pending and an empty text otherwise.
	 */
	static void drawGroupCopyer() { // 画副本作战页面
		UIHandler.drawComSecondUI((short) 3714);	

		int two_X = UtilAPI.ComSecondUI_X+5; // 左侧起点
		int two_Y = UtilAPI.ComSecondUI_Y+10+ BaseRes.getResHeight(2933, 0)+CreateSecondBox_h+10;// 第二页整体偏移


	
		BaseUtil.getScreenW();
		
		int UI_X = UtilAPI.ComSecondUI_X;
		int UI_Y = UtilAPI.ComSecondUI_Y;
		int UI_H = UtilAPI.ComSecondUI_H;
		int lttw = BaseRes.getResWidth(1644, 2);
		int ltth = BaseRes.getResHeight(1644, 2);
		{
			
			UtilAPI.drawBox(5, two_X + lttw - 5-3, two_Y-CreateSecondBox_h-3,
				UtilAPI.ComSecondUI_W - lttw * 2+6, CreateSecondBox_h);
		}

		{// 副本选择
			String[] tempSections = new String[Team_SectionIds.length];
			for (int i = 0; i < Team_SectionIds.length; ++i) {
				tempSections[i] = FB.getName(Team_SectionIds[i]);
			}

			UtilAPI
					.drawString(
							tempSections[CreateSelCom_Sel],
							two_X -5+ (UtilAPI.ComSecondUI_W - BasePaint
									.getStringWidth(tempSections[CreateSelCom_Sel])) / 2,
							two_Y-CreateSecondBox_h
									-3
									+ (CreateSecondBox_h - FontH) / 2, 0,
							0xB22222);

		}
		{// 左右箭头和选择框
			BaseRes.drawPng(1644, two_X-5,
					two_Y-CreateSecondBox_h+ (CreateSecondBox_h - ltth) / 2-3, 2);
			BaseRes.drawPng(1644, UtilAPI.ComSecondUI_X
					+ UtilAPI.ComSecondUI_W - lttw,
					two_Y-CreateSecondBox_h
					+ (CreateSecondBox_h - ltth) / 2-3, 0);

			CommandList.draw(CreateSelectCom, CreateMain_Idx == 0, false);
			CommandList.draw(CreateCopyerCom, CreateMain_Idx == 2, false);


		}
		{
			short xx;
			short yy;
			short ww;
			short hh;
			if (ItemList.getPosInfo(CreateCopyerList) == null) {
				
				
				xx = (short)(UtilAPI.ComSecondUI_X+5);

				yy =(short)(UtilAPI.ComSecondUI_Y+10+ BaseRes.getResHeight(2933, 0)+CreateSecondBox_h+10 + FontH+5);
				ww = (short)(BaseUtil.getScreenW()-10- UtilAPI.ComSecondUI_X*2);

				hh = (short)(UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H-4-BH-5-two_Y-FontH-5);

			} else {
				xx = ItemList.getPosInfo(CreateCopyerList)[0];
				yy = ItemList.getPosInfo(CreateCopyerList)[1];
				ww = ItemList.getPosInfo(CreateCopyerList)[2];
				hh = ItemList.getPosInfo(CreateCopyerList)[3];
			}


			BaseRes.drawPng(3743,(UtilAPI.getComSecondUI_W()-BaseRes.getResWidth(3743,0))/2+xx,
					two_Y+ (yy - two_Y - BaseRes.getResHeight(3741, 0)) / 2,0);
			
			
			
			UtilAPI.drawBox(5, xx, yy, ww, hh);

			if (ItemList.getItemNum(CreateCopyerList) > 0) {
			
				int screnw=BaseUtil.getScreenW();
				int ui_x = UtilAPI.ComSecondUI_X;

				UIHandler.drawDownLine();

				{ // 绘制滑块和滑条
					ItemList.drawScroll(CreateCopyerList, xx+ww-5, yy, hh);
				}



				int itemHeight = (ItemList.getPosInfo(CreateCopyerList)[5] / ItemList.getItemNum(CreateCopyerList))-3 ;//列表每项的高度
				int curY = ItemList.getPosInfo(CreateCopyerList)[4];//滚动量

				// 绘制每条副本队伍
				int[] currectClip = BasePaint.getClip();
				{ // 修剪滑动部分
					BasePaint.setClip(xx,
							yy-3, ww,
							hh-3);
				}

				for (int i = 0; i < ItemList.getItemNum(CreateCopyerList); i++) {

					int copyerListItemPos = ItemList.getItemPos(
							CreateCopyerList, i);

					if (copyerListItemPos+itemHeight - curY > 0
							&& copyerListItemPos - curY <= hh) {


						{ // 框


							if (ItemList.getSelectIdx(CreateCopyerList) == i

									&& (CreateMain_Idx == 1)) {


							}

							UtilAPI
							.drawButton(xx + 5,
									yy + copyerListItemPos-curY+25,
									10, ww-5-10,"", false);
						}




						// 队伍名

						String restTeamName = Team_TeamName[CreateSelCom_Sel][i];

						// A name is cut to three characters plus "..." when name and restriction
						// would reach the count column, which starts at the row width minus
						// margins, the width of "(3/3)" and one button.
						if (xx + 5+ BasePaint.getStringWidth(restTeamName
								+ (Team_TeamRestrict[CreateSelCom_Sel][i]
						  	.equals("") ? "" : "(" + Team_TeamRestrict[CreateSelCom_Sel][i] + ")")) > xx
							+ ww-5-10-BasePaint.getStringWidth("(3/3)")-BW-5) {
							
							restTeamName = Team_TeamName[CreateSelCom_Sel][i]
									.substring(0, 3)
									+ "...";
						}

						UtilAPI
								.drawString(restTeamName
										+ (Team_TeamRestrict[CreateSelCom_Sel][i]
												.equals("") ? "" : "("
												+ Team_TeamRestrict[CreateSelCom_Sel][i]
												+ ")"), xx+5,
										yy+ copyerListItemPos-curY+(itemHeight-FontH)/2,
										0, gFontColor[colorWhite]);


						// Count of members over the maximum from FB.getJoinNumRange, for example
						// "(2/5)".
						String temp = Team_TeamSize[CreateSelCom_Sel][i]
								+ "/"
								+ FB.getJoinNumRange(
										Team_SectionIds[CreateSelCom_Sel])[1];
						int ww_ = xx
								+ ww-5-10- BasePaint.getStringWidth("(3/3)")-BW-5;

						UtilAPI.drawString("(" + temp + ")",
								 ww_, yy+copyerListItemPos-curY+(itemHeight-FontH)/2,
								0, gFontColor[colorWhite]);

					}
				}

				





CommandList.draw(CreateCopyerJoinCom, CreateMain_Idx == 1, false);//两种选择状态
				
				BasePaint.setClip(currectClip[0], currectClip[1], currectClip[2], currectClip[3]);
			} else {

				UtilAPI.drawStokeText(isCreateQuaeaReq ?

						SentenceExtraction
						.getSentenceByTitle(53,
								"di_联网数据请求", null) :
						SentenceExtraction
						.getSentenceByTitle(5,
								"di_列表为空", null)
						, xx+ 5,
						yy+ 10, 0x7EF8C3, 0, 0);
			}
		}
	}

    /* 副本组队列表 */
    static void initDefereHouse(int secondIdx) {

        // Rebuilds the team list and its join buttons for copy CreateSelCom_Sel from Team_TeamIds;
        // with no cached row both are empty. Rows are FontH high, at least 26.
        int createCopyerList_x = UtilAPI.ComSecondUI_X + 5;
        int createCopyerList_y = UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933, 0) + CreateSecondBox_h + 10;
        int createCopyerList_w = BaseUtil.getScreenW() - 5 - UtilAPI.ComSecondUI_X * 2;
        int createCopyerList_h = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 4 - BH - 5 - createCopyerList_y;

        ItemList.destroy(CreateCopyerList);
        int ls_it_h = FontH < 26 ? 26 : FontH;

        // 列表区域位于标题行下方
        short[] treelist = new short[4];
        treelist[0] = (short) createCopyerList_x;
        treelist[1] = (short) (createCopyerList_y + FontH + 5);
        treelist[2] = (short) (createCopyerList_w - 5);
        treelist[3] = (short) (createCopyerList_h - FontH - 5);
        if (ItemList.newItemList(CreateCopyerList, treelist) == 0)
            for (int i = 0; i < ((Team_TeamIds != null && Team_TeamIds[CreateSelCom_Sel] != null) ? Team_TeamIds[CreateSelCom_Sel].length : 0); ++i) {
                ItemList.addItem(
                        CreateCopyerList,
                        ls_it_h);
            }

        // 初始化加入按钮
        CommandList.destroy(CreateCopyerJoinCom, true);
        String com_str[] = new String[(Team_TeamIds != null && Team_TeamIds[CreateSelCom_Sel] != null) ? Team_TeamIds[CreateSelCom_Sel].length : 0];
        for (int i = 0; i < ((Team_TeamIds != null && Team_TeamIds[CreateSelCom_Sel] != null) ? Team_TeamIds[CreateSelCom_Sel].length : 0); ++i) {
            com_str[i] = "createGroupJoin" + i;
            Command.newCmd(com_str[i], 8, 2545, 2545, "\u52a0\u5165", BW);
        }
        if (CommandList.newCmdGroup(CreateCopyerJoinCom) == 0)
            for (int i = 0; i < ((Team_TeamIds != null && Team_TeamIds[CreateSelCom_Sel] != null) ? Team_TeamIds[CreateSelCom_Sel].length : 0); ++i) {
                if (i == 0) {
                    // Button y is the list top plus row i times (row height + 3), centred on the
                    // row; the first row's button is 2 pixels lower. With rows 26 high and BH 20,
                    // row 1's button is at FontH + y + 5 + 3 + 29.
                    CommandList.addGroupCmd(
                            CreateCopyerJoinCom,
                            com_str[i],
                            UtilAPI.ComSecondUI_X + 5 + createCopyerList_w - BW -
                                    10,
                            FontH + createCopyerList_y + 5 +
                                    (ls_it_h - BH) / 2 + (ls_it_h +
                                    3) * i + 2);
                } else {
                    CommandList.addGroupCmd(
                            CreateCopyerJoinCom,
                            com_str[i],
                            UtilAPI.ComSecondUI_X + 5 + createCopyerList_w - BW -
                                    10,
                            FontH + createCopyerList_y + 5 +
                                    (ls_it_h - BH) / 2 + (ls_it_h + 3) *
                                            i);
                }

            }
    }

    /* 组队设置界面初始化 */
    static void initcreateGroupSet() {
        // Builds the team settings screen: five check commands in a column at the right, and start
        // and return buttons at the bottom as indexes 5 and 6, which runcreateGroupSet relies on.
        String[] cmdNames = {"selfCountry", "selfArmy", "selfTeacher", "selfBrother", "startFlight", "createGroupSet",
                "createroupReturn"};
        int boxX = UtilAPI.ComSecondUI_X + 5;
        int boxY = UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933, 0) + 10;
        int boxW = BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2;
        int boxH = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 4 - BH - 5 - boxY;
        CommandList.destroy(CreateGroupSetCom, true);
        // lineSpace is stored here and reused by drawcreateGroupSet, so this must run before the
        // first draw. A 190-pixel box gives (190 + 8) / 9 = 22; rows sit at checkY, +22, +44, +66
        // and +110, since rows 3 and 4 are each followed by a double step.
        int checkY = boxY - 8 + (lineSpace = (boxH + 8) / 9) * 2;
        // 五个勾选框，第4、5项后空出一行
        for (int i = 0; i < 5; i++) {
            Command.newCmd(cmdNames[i], BaseRes.getResHeight(1656, 0), BaseRes.getResHeight(1656, 0));
            if (CommandList.newCmdGroup(CreateGroupSetCom) == 0) {
                CommandList.addGroupCmd(CreateGroupSetCom, cmdNames[i], boxX + boxW - BaseRes.getResHeight(1656, 0) - 15, checkY);
            } else {
                CommandList.addGroupCmd(CreateGroupSetCom, cmdNames[i], boxX + boxW - BaseRes.getResHeight(1656, 0) - 15, checkY);
            }
            checkY += i != 4 && i != 3 ? lineSpace : lineSpace * 2;
        }
        Command.newCmd(cmdNames[5], 8, 3704, 3704, "", BW);
        Command.newCmd(cmdNames[6], 8, 2547, 2547, "", BW);
        CommandList.addGroupCmd(CreateGroupSetCom, cmdNames[5], UtilAPI.ComSecondUI_X + 5,
                UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH);
        CommandList.addGroupCmd(CreateGroupSetCom, cmdNames[6], UtilAPI.ComSecondUI_X + boxW - BW,
                UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH);
    }

    /* 组队设置 */
    static int runcreateGroupSet() {
        // Settings input: entries 0 to 3 toggle an option and clear the others, 4 toggles the
        // fifth box, 5 saves boxes 0 to 3, computes SetChoose and starts the team expedition in
        // state 13, 6 returns 0.
        int result = UtilAPI.runButtonSelect();
        if (result == 0) {
            if (BaseInput.isSingleKeyPressed(131072)) {
                UtilAPI.initButtonSelect();
                CommandList.setSelectIdx(CreateGroupSetCom, 5);
                BaseInput.clearState();
            } else if (BaseInput.isSingleKeyPressed(262144)) {
                UtilAPI.initButtonSelect();
                CommandList.setSelectIdx(CreateGroupSetCom, 6);
                BaseInput.clearState();
            }
            String cmd = CommandList.run(CreateGroupSetCom, 3);
            createGroup_Sel = CommandList.getSelectIdx(CreateGroupSetCom);
            if (cmd.endsWith("2")) {
                result = 2;
            } else if (cmd.endsWith("1")) {
                return -1;
            }
        }
        if (result == 2) {
            if (createGroup_Sel < 5) {
                if (createGroup_Sel < 4) {
                    // 前四项互斥
                    for (int i = 0; i < 4; i++) {
                        if (createGroup_Sel != i) {
                            isSetOpen[i] = false;
                        }
                    }
                }
                // Toggling with ^= means a second press on the checked option clears it, leaving
                // none checked, which SetChoose sends as 4.
                isSetOpen[createGroup_Sel] ^= true;
            } else {
                if (createGroup_Sel == 6) {
                    return 0;
                }
                if (createGroup_Sel == 5) {
                    Player.saveCopyerCreateGroup(isSetOpen[0], isSetOpen[1], isSetOpen[2], isSetOpen[3]);
                    setCreateHouse(true);
                    SetChoose = 0;
                    for (int i = 0; i < 4; i++) {
                        if (!isSetOpen[i]) {
                            SetChoose = 4;
                            continue;
                        }
                        if (i == 0) {
                            SetChoose = 3;
                        } else if (i == 1) {
                            SetChoose = 2;
                        } else if (i == 2) {
                            SetChoose = 1;
                        } else if (i == 3) {
                            SetChoose = 0;
                        }
                        break;
                    }
                    Command.destroy();
                    CommandList.destroy();
                    GeneralManage.fiefId = Fief.getId(0);
                    setIsMoreCopyer(false);
                    // Army id for the team copy picked on the team-mode list: scene field
                    // SetChoose, boss field 1 when box 4 is checked, mid -1.
                    Expedition.initExped(null, 14,
                            getFBArmyID(Team_SectionIds[CopyerGroupSelect], SetChoose, isSetOpen[4] ? 1 : 0, -1L),
                            SentenceExtraction.getSentenceByTitle(947, "di_\u526f\u672c", (String[][]) null) + "\u300a"
                                    + FB.getName(Team_SectionIds[CopyerGroupSelect]) + "\u300b");
                    STATELESS = 13;
                    return -1;
                }
            }
        }
        return -1;
    }

    /* 组队设置界面绘制 */
    static void drawcreateGroupSet() {
        // Draws the settings: labels at left, check boxes at right on the rows initcreateGroupSet
        // used, and a focus frame for entries 0 to 4; the extra row after entry 3 is why entry 4's
        // frame is one lineSpace lower.
        UIHandler.drawComSecondUI((short) 3734);
        String[] labels = new String[5];
        String[][] noParams = (String[][]) null;
        labels[0] = SentenceExtraction.getSentenceByTitle(1153, "di_\u4ec5\u9650\u672c\u56fd", noParams);
        labels[1] = SentenceExtraction.getSentenceByTitle(1154, "di_\u4ec5\u9650\u672c\u56e2", noParams);
        labels[2] = SentenceExtraction.getSentenceByTitle(1155, "di_\u4ec5\u9650\u5e08\u95e8", noParams);
        labels[3] = SentenceExtraction.getSentenceByTitle(1156, "di_\u4ec5\u9650\u7ed3\u62dc", noParams);
        labels[4] = SentenceExtraction.getSentenceByTitle(1157, "di_\u6ee1\u5458\u81ea\u52a8", noParams);
        int boxX = UtilAPI.ComSecondUI_X + 5;
        int boxY = UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933, 0) + 10;
        int boxW = BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2;
        UtilAPI.drawBox(5, boxX, boxY - 5, boxW, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 4 - BH - 5 - boxY + 5);
        CommandList.draw(CreateGroupSetCom, true, createGroup_Sel <= 4);
        boxY -= 8;
        int checkY = boxY + lineSpace * 2;
        // 选中框
        if (createGroup_Sel <= 3) {
            UtilAPI.drawBox(3, boxX + boxW - BaseRes.getResHeight(1656, 0) - 15 - 6,
                    createGroup_Sel * lineSpace + checkY - 6, BaseRes.getResHeight(1656, 0) + 14,
                    BaseRes.getResHeight(1656, 0) + 12);
        } else if (createGroup_Sel == 4) {
            UtilAPI.drawBox(3, boxX + boxW - BaseRes.getResHeight(1656, 0) - 15 - 6,
                    (createGroup_Sel + 1) * lineSpace + checkY - 6, BaseRes.getResHeight(1656, 0) + 14,
                    BaseRes.getResHeight(1656, 0) + 12);
        }
        for (int i = 0; i < 5; i++) {
            UtilAPI.drawCheckBox(boxX + boxW - BaseRes.getResHeight(1656, 0) - 15, checkY, isSetOpen[i]);
            UtilAPI.drawString(labels[i], boxX + 5, checkY - 3, 0, gFontColor[colorWhite]);
            checkY += i != 4 && i != 3 ? lineSpace : lineSpace * 2;
        }
    }

    /* 读取组队设置 */
    static void readCopyerCreateRms() {
        // Player.loadCopyerCreate runs before the getters; box 4 is reset to checked each time.
        Player.loadCopyerCreate();
        isSetOpen[0] = Player.getSelfCountry();
        isSetOpen[1] = Player.getSelfArmy();
        isSetOpen[2] = Player.getSelfTeacher();
        isSetOpen[3] = Player.getSelfBrother();
        isSetOpen[4] = true;
    }

    /* 战斗副本结束 初始化副本胜利框 */
    static void initBattleFinal(byte status) {
        // 0 opens the result page (FINALBAT_STATUS 1, create status 2); 1 opens the box choice
        // (FINALBAT_STATUS 2). Other values change nothing.
        if (status == 0) {
            FINALBAT_STATUS = 1;
            setCreateCopyerStatus((byte) 2);
            initCreateCopyer();
        } else if (status == 1) {
            //胜利界面
            initBattleWin();
            FINALBAT_STATUS = 2;
        }
    }

    /* 副本结束 */
    static int runBattleFinal() {
        // Result flow by FINALBAT_STATUS: 1 result page, whose 0 is returned; 2 box choice; 3
        // reward list; 4 result page reached from the rewards, whose 0 goes back to them; 5
        // closing carton, then chapter reload with the same tip sub-states as the fight carton in
        // run.
        if (FINALBAT_STATUS == 1) {

            //显示进入副本的创建相关界面
            int b = runCreateCopyer();
            if (b != 0) {
                return b;
            } else {
                return 0;
            }


        } else if (FINALBAT_STATUS == 2) {

            int b = runBattleWin();
            if (b != 0) {
                return b;
            }

        } else if (FINALBAT_STATUS == 3) {


            int b = runWinOpen();
            if (b != 0) {
                return b;
            }

        } else if (FINALBAT_STATUS == 4) {

            int b = runCreateCopyer();
            if (b != 0) {
                return b;
            } else {
                FINALBAT_STATUS = 3;
                initWinOpen();
            }

        } else if (FINALBAT_STATUS == 5) {

            // 0 plays the closing carton and requests the chapters when it ends; 2 waits on the
            // connecting tip, then shows a big tip and moves to 1; 1 requests the chapters again
            // on answer 0 or goes to page 6 on answer 1.
            if (status_AfterCaton == 0) {

                //播放剧情
                Carton.run();
                if (Carton.getIsOver()) {
                    status_AfterCaton = 2;
                    UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1144,
                            "di_\u8054\u7f51\u526f\u672c\u6570\u636e", (String[][]) null));
                    reqFBS();
                }


            } else if (status_AfterCaton == 1) {

                //联网请求副本数据
                int m = UtilAPI.runComTip();
                if (m == 0) {

                    status_AfterCaton = 2;
                    UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1144,
                            "di_\u8054\u7f51\u526f\u672c\u6570\u636e", (String[][]) null));
                    reqFBS();


                } else if (m == 1) {

                    World.init();
                    PageMain.setStatus(6);


                }
                UtilAPI.isDrawAlph = false;


            } else if (status_AfterCaton == 2) {

                //联网数据完成
                if (UtilAPI.runComTip() >= 0) {

                    UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(1158,
                            "di_\u63d0\u793a\u4e16\u754c\u7ee7\u7eed", (String[][]) null), 0);
                    status_AfterCaton = 1;

                }
                UtilAPI.isDrawAlph = false;


            } else {

                //播放剧情
                Carton.run();
                if (Carton.getIsOver()) {

                    UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1144,
                            "di_\u8054\u7f51\u526f\u672c\u6570\u636e", (String[][]) null));
                    reqFBS();

                }
                UtilAPI.isDrawAlph = false;


            }
            // Clearing the tip flag keeps run's generic tip branch from taking input that this
            // state handles.
            UtilAPI.setIsTip(false);

        }
        return -1;
    }

    /**
     * Draws the FINALBAT_STATUS screen; in state 5 the carton is shown except in the tip
     * sub-states 1 and 2.
     */
    static void drawBattleFinal() {
        if (GameCopyer.FINALBAT_STATUS == 1) {

            drawCreateCopyer();

        } else if (GameCopyer.FINALBAT_STATUS == 2) {

            drawBattleWin();

        } else if (GameCopyer.FINALBAT_STATUS == 3) {

            drawWinOpen();

        } else if (GameCopyer.FINALBAT_STATUS == 4) {

            drawCreateCopyer();

        } else if (GameCopyer.FINALBAT_STATUS == 5) {

            if (status_AfterCaton != 2 && status_AfterCaton != 1)
                Carton.draw();
            else
                UtilAPI.drawComTip();

        }

    }

    //------------------------------------------------------------------------------------副本胜利开启宝箱

    /* 胜利框初始化 */
    static void initBattleWin() {

        // Resets the box choice: no box opening, all three closed, a panel 290 wide centred on
        // screen. Boxes are 70 wide at x offsets 30, 110 and 190, 10 apart, under a title line;
        // each box sprite is recreated over its box and started.
        isOpenAword = 0;
        for (int i = 0; i < 3; i++) {

            BattleWinTreOpen[i] = false;

        }

        int treHeight = BaseRes.getResHeight(3693, 0);
        BattleWinSecond_h = (short) (treHeight + FontH + 10 + 20);
        int treboxx = (SCREEN_W - 290) / 2;
        int treboxy = (SCREEN_H - BattleWinSecond_h) / 2;
        ButtonTre = new short[3][];
        ButtonTre[0] = new short[]{(short) (treboxx + 30), (short) (treboxy + FontH + 5), (short) 70, (short) treHeight};
        ButtonTre[1] = new short[]{(short) (treboxx + 30 + 10 + 70), (short) (treboxy + FontH + 5), (short) 70, (short) treHeight};
        ButtonTre[2] = new short[]{(short) (treboxx + 30 + 20 + 140), (short) (treboxy + FontH + 5), (short) 70, (short) treHeight};
        BattleWinBtn_Idx = 0;

        //重新设置宝箱的位置
        for (int i2 = 0; i2 < ButtonTre.length; i2++) {
            BaseRes.clearSprite("baoxiang" + i2, false);
            BaseRes.newSprite("baoxiang" + i2, 3702, ButtonTre[i2][0] + 35 - 3, ButtonTre[i2][1] + BaseRes.getResHeight(3702, 0) / 2 + 10);
            BaseRes.playSprite("baoxiang" + i2, 1, -1);
        }
        // The panel draws its alpha layer once per reset.
        isDrawAlphOpen = true;
    }

	/** 字体height */
	static int FontH = BasePaint.getFontHeight();
	/** 章节状态 */
	public static byte chapter_status;
	/** 开启宝箱状态 */
	static byte isOpenAword = 0;

	/** 三个宝箱按钮的区域 {x, y, w, h} */
	static short[][] ButtonTre;
	/** 胜利面板宝箱第二数据界面的高度 */
	static short BattleWinSecond_h;

	/** 战役boss战胜利按钮下标 */
	static int BattleWinBtn_Idx;

	/** 颜色--白色 */
	static int colorWhite = 0;

	/** 是否已发请求 */
	static boolean isReqCopyerGroup;

	/** 宝箱描述数组 */
	static String[] boxContent;

	// 处理开启宝箱的逻辑
	static int runBattleWin() {
		// Box choice by isOpenAword: 0 picks a box and sends reqFBResultInfo with its index; 1
		// waits up to 30 s for the reply; 2, set by respFBResultInfo, starts chain sprites when
		// several boxes were won; 3 waits for them; 4 waits for the boxes to open, then shows the
		// result page after a loss or the reward list after a win.
		if (isOpenAword == 0) {
			int select = UtilAPI.runButtonSelect();
			boolean btn_ok = false;
			if (select == 0) {
				if (BaseInput.isPointerAction(1, ButtonTre[0][0], ButtonTre[0][1],
						ButtonTre[0][2], ButtonTre[0][3])) {
					UtilAPI.initButtonSelect();
					BattleWinBtn_Idx = 0;
					BaseInput.clearState();
				} else if (BaseInput.isPointerAction(1, ButtonTre[1][0],
						ButtonTre[1][1], ButtonTre[1][2], ButtonTre[1][3])) {
					UtilAPI.initButtonSelect();
					BattleWinBtn_Idx = 1;
					BaseInput.clearState();
				} else if (BaseInput.isPointerAction(1, ButtonTre[2][0],
						ButtonTre[2][1], ButtonTre[2][2], ButtonTre[2][3])) {
					UtilAPI.initButtonSelect();
					BattleWinBtn_Idx = 2;
					BaseInput.clearState();
				}

				// Keys 4 or 1 move left and 8 or 2 right, wrapping: left from box 0 selects box 2.
				// Key 65536 confirms.
				if (BaseInput.isSingleKeyPressed(4)
						|| BaseInput.isSingleKeyPressed(1)) {
					if (BattleWinBtn_Idx != 0) {
						BattleWinBtn_Idx -= 1;
					} else {
						BattleWinBtn_Idx = 2;
					}
					BaseInput.clearState();
				} else if (BaseInput.isSingleKeyPressed(8)
						|| BaseInput.isSingleKeyPressed(2)) {
					if (BattleWinBtn_Idx != 2) {
						BattleWinBtn_Idx += 1;
					} else {
						BattleWinBtn_Idx = 0;
					}
					BaseInput.clearState();
				} else if (BaseInput.isSingleKeyPressed(65536)) {
					btn_ok = true;
					BaseInput.clearState();
				}
			}
			if (select == 2 || btn_ok) {
				isOpenAword = 1;
				startOpenTime = PageMain.getCurTime();
				reqFBResultInfo(BattleWinBtn_Idx);
			}
		} else if (isOpenAword == 1) {
			// Timeout in milliseconds of PageMain time: opened at 100000, the wait gives up at
			// 130000 and the boxes are reset.
			if (PageMain.getCurTime() - startOpenTime >= 30 * 1000) {
				isOpenAword = 0;
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1159, "di_提示宝箱失败", null));
				UtilAPI.removeHourGlass();
				initBattleWin();
			}

			UtilAPI.showHourGlass();
		} else if (isOpenAword == 2) {
			int white_y;
			// Three or more boxes get chains between 0-1 and 1-2. Two neighbouring boxes get one
			// chain starting at the left one; boxes 0 and 2 start none. A single box goes straight
			// to opening.
			if (gotBoxIdx.length > 2) {
				white_y = ButtonTre[0][1] + (BaseRes.getResHeight(3702, 0) / 2) + 13;
				BaseRes.newSprite("liansuo0", 3702, ButtonTre[0][0] + 35, white_y);
				BaseRes.playSprite("liansuo0", 2, 2);
				BaseRes.newSprite("liansuo1", 3702, ButtonTre[1][0] + 35, white_y);
				BaseRes.playSprite("liansuo1", 2, 2);
				isOpenAword = 3;
			} else if (gotBoxIdx.length == 2) {
				white_y = ButtonTre[0][1] + (BaseRes.getResHeight(3702, 0) / 2) + 13;
				if ((gotBoxIdx[0] == 0 && gotBoxIdx[1] == 1) || (gotBoxIdx[0] == 1 && gotBoxIdx[1] == 0)) {
					BaseRes.newSprite("liansuo0", 3702, ButtonTre[0][0] + 35, white_y);
					BaseRes.playSprite("liansuo0", 2, 2);
				} else if ((gotBoxIdx[0] == 1 && gotBoxIdx[1] == 2) || (gotBoxIdx[0] == 2 && gotBoxIdx[1] == 1)) {
					BaseRes.newSprite("liansuo0", 3702, ButtonTre[1][0] + 35, white_y);
					BaseRes.playSprite("liansuo0", 2, 2);
				}
				isOpenAword = 3;
			} else {
				isOpenAword = 4;
				for (int i = 0; i < gotBoxIdx.length; i++) {
					BaseRes.playSprite("baoxiang" + gotBoxIdx[i], 0, 0);
				}
			}
		} else if (isOpenAword == 3) {
			// 连锁动画播放完毕
			if (BaseRes.isPlaying("liansuo0") != 0) {
				BaseRes.clearSprite("liansuo0", false);
				if (gotBoxIdx.length > 2) {
					BaseRes.clearSprite("liansuo1", false);
				}
				for (int i = 0; i < gotBoxIdx.length; i++) {
					BaseRes.playSprite("baoxiang" + gotBoxIdx[i], 0, 0);
				}
				isOpenAword = 4;
			}
			BaseRes.runSprite("liansuo0");
			BaseRes.runSprite("liansuo1");
		} else if (isOpenAword == 4) {
			// 前提条件以第一个宝箱打开为判断条件(gotBoxIdx最小长度应该为1)
			if (BaseRes.isPlaying("baoxiang" + gotBoxIdx[0]) != 0 //
					|| BaseRes.getSpriteFrame("baoxiang" + gotBoxIdx[0]) == BaseRes
							.getSpriteFrameNum("baoxiang" + gotBoxIdx[0]) - 1) {
				isOpenAword = 0;
				for (int i = 0; i < gotBoxIdx.length; i++) {
					BaseRes.playSprite("baoxiang" + gotBoxIdx[i], 0, 0);
					BaseRes.showFrame("baoxiang" + gotBoxIdx[i], 0, //
							BaseRes.getSpriteFrameNum("baoxiang" + gotBoxIdx[i]) - 1, false);
				}
				PageMain.setStatus(69);
				if (chapter_status == 3) {
					GameCopyer.setStatus((byte) 4);
					initBattleFinal((byte) 0);
				} else if (chapter_status == 4
						|| chapter_status == 5) {
					for (int i = 0; i < gotBoxIdx.length; i++) {
						BattleWinTreOpen[gotBoxIdx[i]] = true;
					}

					FINALBAT_STATUS = 3;

					initWinOpen();

				}
			}
		}
		for (int i = 0; i < ButtonTre.length; i++) {
			BaseRes.runSprite("baoxiang" + i);
		}

		return -1;
	}

	static void drawBattleWin() {
		if (isDrawAlphOpen) {
			isDrawAlphOpen = false;
			UIHandler.fillAlphaRect(1714690, 80,
					0, 0, BaseUtil.getScreenW(), //
					BaseUtil.getScreenH());
		}
		int sx = (SCREEN_W - 290) / 2;
		int sy = (SCREEN_H - BattleWinSecond_h) / 2;
		UtilAPI.drawBox(5, sx, sy, 290, BattleWinSecond_h);
		String str;
		if (isOpenAword == 0) { // 没有开启宝箱：选择宝箱
			str = SentenceExtraction.getSentenceByTitle(1160, "di_选择宝箱", null);
		} else { // 开启宝箱过程中
			str = SentenceExtraction.getSentenceByTitle(1848, "di_提示开启宝箱", null);
		}
		UtilAPI.drawString(str, sx + (290 - BasePaint.getStringWidth(str)) / 2, sy + 5, 0,
				gFontColor[colorWhite]);
		// 绘制选中宝箱按钮的方框
		UtilAPI.drawBox(3, ButtonTre[BattleWinBtn_Idx][0], ButtonTre[BattleWinBtn_Idx][1] + 10,
				ButtonTre[BattleWinBtn_Idx][2], ButtonTre[BattleWinBtn_Idx][3]);
		if (isOpenAword == 3) {
			BaseRes.drawSprite("liansuo0", 0);
			BaseRes.drawSprite("liansuo1", 0);
		}
		for (int i = 0; i < 3; i++) { // 绘制三个宝箱
			BaseRes.drawSprite("baoxiang" + i, 0);
		}
	}

	static void drawBattleWinOpenDetail() {
		int tmpx = UtilAPI.ComSecondUI_X + 5;
		int tmpy = UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933, 0) + BattleWinSecond_h
				+ 10;
		int tmpWidth = BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2;
		UIHandler.drawComSecondUI((short) 3738);
		// 绘制文本框
		UtilAPI.drawBox(5, tmpx, tmpy - BattleWinSecond_h - 3, tmpWidth, BattleWinSecond_h);
		// 绘制胜利文字
		BaseRes.drawPng(3708, tmpx - 5 + (UtilAPI.ComSecondUI_W - BaseRes.getResWidth(3708, 0)) / 2, //
				tmpy - BattleWinSecond_h + 5, 0);
		// 绘制宝箱
		for (int i = 0; i < 3; i++) {
			BaseRes.runSprite("baoxiang" + i);
			BaseRes.drawSprite("baoxiang" + i, 0);
		}
	}

	static void initWinOpen() {
		int tmph_box = BaseRes.getResHeight(3693, 0);
		BattleWinSecond_h = (short) (tmph_box + FontH + 10);
		int tmpx = UtilAPI.ComSecondUI_X + 5;
		int tmpy = UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933, 0) + BattleWinSecond_h
				+ 10;
		int tmpWidth = BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2 - 3;
		int tmpHeight = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 4 - BH - 5 - tmpy;
		CommandList.destroy(WinOpenTreCom, true);
		Command.newCmd("winopencontinu", 8, 3523, 3523, "",
				BW);
		if (CommandList.newCmdGroup(WinOpenTreCom) == 0) {
			CommandList.addGroupCmd(WinOpenTreCom, "winopencontinu", //
					(tmpWidth - BW) / 2 + tmpx, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH);
		}
		ItemList.destroy(WinOpenTreList);
		short[] tmpArray = { (short) tmpx, (short) tmpy, (short) tmpWidth, (short) tmpHeight };
		if (ItemList.newItemList(WinOpenTreList, tmpArray) == 0) {
			for (int i = 0; i < 3; i++) {
				ItemList.addItem(WinOpenTreList, 36);
			}
		}
		WinOpenMainIdx = 1;
		ItemList.setFocus(WinOpenTreList, BattleWinBtn_Idx);
		int w3 = tmpWidth / 3;
		int y_tmp = tmpy - 40;
		// 宝箱图片以它的左右边的中间坐标点为中心点
		int x_tmp = UtilAPI.ComSecondUI_X + 5 + (w3 / 2);
		int x_tmp2 = x_tmp + w3;
		int x_tmp3 = x_tmp2 + w3;
		int[] x_tmpArray = { x_tmp, x_tmp2, x_tmp3 };
		for (int i = 0; i < 3; i++) {
			BaseRes.moveSprite("baoxiang" + i, x_tmpArray[i], y_tmp);
			for (int j = 0; j < gotBoxIdx.length; j++) {
				if (gotBoxIdx[j] == i) {
					BaseRes.playSprite("baoxiang" + i, 0, 0);
					BaseRes.showFrame("baoxiang" + i, 0, //
							BaseRes.getSpriteFrameNum("baoxiang" + i) - 1, false);
					break;
				}
				if (i == gotBoxIdx.length - 1) {
					BaseRes.playSprite("baoxiang" + i, 1, -1);
				}
			}
		}
	}

	static int runWinOpen() {
		int key = UtilAPI.runButtonSelect();
		if (key == 0) {
			if (WinOpenMainIdx == 1 && BaseInput.isSingleKeyPressed(2)) {
				BaseInput.clearState();
			} else if (WinOpenMainIdx == 1 && BaseInput.isSingleKeyPressed(1)) {
				WinOpenMainIdx = 0;
				BaseInput.clearState();
			}
			String ret = CommandList.run(WinOpenTreCom, //
					WinOpenMainIdx == 1 ? 3 : 2);
			if (ret.endsWith("2")) {
				key = 2;
			} else if (ret.endsWith("1")) {
				WinOpenMainIdx = 1;
				return -1;
			}
			if (ItemList.getItemNum(WinOpenTreList) <= 0 && WinOpenMainIdx == 0) {
				WinOpenMainIdx = 1;
			} else {
				int ret1 = ItemList.runItemList(WinOpenTreList, //
						WinOpenMainIdx == 0 ? 3 : 2);
				if (ret1 == ItemList.getItemNum(WinOpenTreList) && WinOpenMainIdx == 0) {
					WinOpenMainIdx = 1;
				} else if (ret1 <= -100) {
					WinOpenMainIdx = 0;
				} else if (ret1 >= 10000) {
					WinOpenMainIdx = 0;
					BaseInput.clearState();
				}
			}
		}
		if (key == 2) {
			if (WinOpenMainIdx != 0) {
				if (WinOpenMainIdx == 1) {
					setCreateCopyerStatus((byte) 2);

					FINALBAT_STATUS = 4;
					initCreateCopyer();
					// 释放宝箱图片
					for (int i = 0; i < 3; i++) {
						BaseRes.clearSprite("baoxiang" + i, false);
					}
				}
			}
		}
		return -1;
	}

	static void drawWinOpen() {
		int tmpx = UtilAPI.ComSecondUI_X + 5;
		int tmpy = UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933, 0) + BattleWinSecond_h
				+ 10;
		int tmpWidth = BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2;
		int tmpHeight = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 4 - BH - 5 - tmpy;
		// 绘制开启宝箱面板和获胜的描述字样和宝箱图片
		drawBattleWinOpenDetail();
		// 绘制按钮
		CommandList.draw(WinOpenTreCom, WinOpenMainIdx == 1, false);
		// 绘制奖品列表项
		if (ItemList.getItemNum(WinOpenTreList) <= 0) {
			UtilAPI.drawBox(5, tmpx, tmpy, tmpWidth, tmpHeight);
			String text = SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null);
			UtilAPI.drawStokeText(text, tmpx + 5, tmpy + 10, 0x7EF8C3, 0, 0);
		} else {
			UIHandler.drawDownLine();
			int itemHeight = (ItemList.getPosInfo(WinOpenTreList)[5] / ItemList.getItemNum(WinOpenTreList)) - 3;
			short listYPos = ItemList.getPosInfo(WinOpenTreList)[4];
			int clip[] = BasePaint.getClip();
			BasePaint.setClip(tmpx, tmpy - 3, tmpWidth, tmpHeight);
			for (int i = 0; i < ItemList.getItemNum(WinOpenTreList); i++) {
				int y_tmp = ItemList.getItemPos(WinOpenTreList, i);
				if ((y_tmp + itemHeight - listYPos) > 0 && (y_tmp - listYPos) <= tmpHeight) {
					boolean isFocus = BattleWinTreOpen[i];
					int tempY = y_tmp + tmpy - listYPos;
					UtilAPI.drawBox(5, tmpx, tempY - 3, tmpWidth, itemHeight);
					BasePaint.setColor(isFocus ? 0xFA9A : UIHandler.SysFontColor[2]);
					String count = "(" + SentenceExtraction.getSentenceByTitle(1161, "di_提示奖", null) + ")";
					int width = BasePaint.getStringWidth(boxContent[i] + count);
					if (width < tmpWidth - 5) {
						int x = tmpx + (tmpWidth - BasePaint.getStringWidth(boxContent[i] + (isFocus ? count : ""))) / 2;
						UtilAPI.drawString(boxContent[i], x, tempY + (itemHeight - FontH) / 2, 0,
								isFocus ? 0xFA9A : UIHandler.SysFontColor[2]);
						if (isFocus) {
							x += BasePaint.getStringWidth(boxContent[i]);
							UtilAPI.drawString(count, x, tempY + (itemHeight - FontH) / 2, 0,
									isFocus ? 0xBFFF : UIHandler.SysFontColor[2]);
						}
					} else { // 过长字符串滚动显示
						String key = "copyeraward" + i;
						String text = boxContent[i] + (isFocus ? count : "");
						int x = tmpx + 5;
						int y = tempY + (itemHeight - FontH) / 2;
						int fieldWidth = tmpWidth - 10;
						boolean ifScroll = BasePaint.getStringWidth(count + boxContent[i]) > fieldWidth;
						int color = isFocus ? 0xFA9A : UIHandler.SysFontColor[2];
						RollField.draw(key, text, x, y, fieldWidth, ifScroll, color);
					}
				}
			}
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		}
	}

	static boolean getIsteamReq() {
		return isteamReq;
	}

	static void setIsteamReq(boolean isTrue) {
		isteamReq = isTrue;
	}

	/** 初始化副本部队创建界面，并标记需要请求部队数据 */
	static void initMainCreateGroup(int motherType) {
		if (UIHandler.getIsDrawBufImage() != 1) {
			BasePaint.clearImage(CopyerGroupBakImage);
			BasePaint.createImage(CopyerGroupBakImage, BaseUtil.getScreenW(), BaseUtil.getScreenH(), false);
		}
		CreateGroupStatus = motherType;
		initGroupInfoPanel((byte) motherType);
		CREATEGROUPSTATUS = 1;
		isReqCopyerGroup = true;
	}

	static long	backLastRessRefresh;	//返回界面后的刷新计时(秒)
	static byte		GrounpStatus;		//组队状态
	static int	  selectIdx;					//comUI组件选择项	

	public static byte	chapter_tempstatus; 		// 获得副本状态

	static boolean isBackRefreshPress; //返回界面后单次刷新

	static int     GroupTeamSelect = 0;	//组队选择Id

	static int runMainCreateGroup(){
		
		if( ((PageMain.getCurTime() / 1000L ) - backLastRessRefresh ) >= 20 && isBackRefreshPress && 
			chapter_status != 0){//玩家由其他页面返回20秒后取刷新副本协议   	
			isBackRefreshPress = false;
			reqFBStatus();	
			setCopyerEnterPort((byte)3);			
		}
		
		switch(chapter_status){
			case 0:			// 自由状态
				if(chapter_tempstatus != 0 && chapter_tempstatus != -1){
					if(chapter_tempstatus == 10 || chapter_tempstatus == 11){	// 队伍解散
						UtilAPI.initComTip(
								SentenceExtraction.getSentenceByTitle(1162,"di_\u8054\u7f51\u961f\u4f0d\u89e3\u6563", (String[][])null));
					}
					if(runFBStatus()){
						reqFBS();
					}else{ 
						init((byte)0);					
						PageMain.setStatus(69);
					}
				}
				break;
			case 1:
			case 2:		// 组队副本状态
				reqFBFightInfo();
				break;
			case 3:	// 组队副本结束状态
				reqFBResultInfo(0);
				runFBStatus();
				break;
			case 4:
			case 5:
					UtilAPI.setIsTip( false );
					PageMain.setStatus(69);
					setStatus((byte)4);
					initBattleFinal((byte)1);
					runFBStatus();
				break;
		}
		
		if(CREATEGROUPSTATUS == 1){	
			
			return runGroupInfoPanel();
		
		}else if(CREATEGROUPSTATUS == 2){	
			
			int result = UtilAPI.runComTip();
			
				if(result == 0){
																				            				     
					if( GrounpStatus == 4 && selectIdx == CommandList.getCmdNum(CreateGoupCom)-2 ){
						
						CREATEGROUPSTATUS = 1;
						reqFBExitTeam((short)GroupSectionId,GroupTeamId);
						
						UtilAPI.initComConnectTip(
						SentenceExtraction.getSentenceByTitle(1163,"di_\u8054\u7f51\u9000\u51fa\u961f\u4f0d", (String[][])null));
					
					}else if(GrounpStatus == 3 && selectIdx == CommandList.getCmdNum(CreateGoupCom)-1){//离开副本	
						
						World.init();
						PageMain.setStatus(6);
					}else if(GrounpStatus != 3 && selectIdx == CommandList.getCmdNum(CreateGoupCom)-2){//解散队伍	
						CREATEGROUPSTATUS = 1;
						reqFBExitTeam((short)GroupSectionId,GroupTeamId);
						
						UtilAPI.initComConnectTip(
						SentenceExtraction.getSentenceByTitle(1164,"di_\u8054\u7f51\u89e3\u6563\u961f\u4f0d", (String[][])null));
					}	
					if( UIHandler.getIsDrawBufImage() != 1){
						BasePaint.clearImage(CopyerGroupBakImage);
					}
				}else if(result == 1){	
					CREATEGROUPSTATUS = 1;
					initGroupInfoPanel((byte)CreateGroupStatus);
					isDrawAlph = true;
				}
				
		}else if(CREATEGROUPSTATUS == 3){
				
			int result = Expedition.runExped();
			if(result == 0 || result == -100){
				STATUS = 0;
				STATELESS = (byte)4; 
				initGroupCopyer();
			}
			else if(result == -100){
				return 0;
			}		

		}else if(CREATEGROUPSTATUS == 4){
				
			int result = runGeneralDetail();	
			if(result != 0){
				return result;
			}
			CREATEGROUPSTATUS = 1;
			initGroupInfoPanel((byte)CreateGroupStatus);
			isDrawAlph = true;

		}else if(CREATEGROUPSTATUS == 5){
			int result = FriendManage.getFindResult();
			if (result == 0) {
				CREATEGROUPSTATUS = 4;
				initGeneralDetail();
			} else if (result == -1) {
				FriendManage.clearFindResult();
			} else if (result == 1) {
				int result1 = FriendManage.runKing();
				if (result1 == 0) {
					CREATEGROUPSTATUS = 4;
					initGeneralDetail();
				}
			}

		}
		return -1;	
	}
	
	static void drawMainCreateGroup(){
		if(CREATEGROUPSTATUS == 1){
			
			drawGroupInfoPanel();
			
		}else if(CREATEGROUPSTATUS == 2){	
			
			UtilAPI.drawComTip();
			
		}else if(CREATEGROUPSTATUS == 3){
			
			Expedition.drawExped();
			
		}else if(CREATEGROUPSTATUS == 4){
			
			drawGeneralDetail();	 
			
		}else if(CREATEGROUPSTATUS == 5){
			FriendManage.drawKing();

		}
	}
	
	static void initCreateGroup(byte istatus){				
		GrounpStatus = istatus;		
		CreateGroupBox_h = 30;
		String  ComNameList[] = {"creategroup_exp","creategroup_jiesan","creategroup_refresh","creategroup_open","creategroup_return","creategroup_quit"};
		int     snameid[] = {2628,2586,2574,2566,2547,2546};
		BOX_W = UtilAPI.ComSecondUI_W-15;
		BOX_H = UtilAPI.ComSecondUI_CONTENT_H-15-BH;
		CommandList.destroy(CreateGoupCom,true);	
		
		switch(GrounpStatus){
			case 0://准备状态(解散)
				Command.newCmd(ComNameList[2], 8, snameid[2], snameid[2], "\u5237\u65b0",BW);				      
				Command.newCmd(ComNameList[1], 8, snameid[1], snameid[1], "\u89e3\u6563",BW);				 				
				Command.newCmd(ComNameList[4], 8, snameid[4], snameid[4], "\u8fd4\u56de",BW);					
		        
		        if(CommandList.newCmdGroup(CreateGoupCom) == 0){					
					CommandList.addGroupCmd(CreateGoupCom,ComNameList[2],UtilAPI.ComSecondUI_X+5,UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-5-BH);															 					
					CommandList.addGroupCmd(CreateGoupCom,ComNameList[1],UtilAPI.ComSecondUI_X+(UtilAPI.ComSecondUI_W-BW)/2,UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-5-BH);					
					CommandList.addGroupCmd(CreateGoupCom,ComNameList[4],UtilAPI.ComSecondUI_X+UtilAPI.ComSecondUI_W - 5-BW,UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-5-BH);		        
				} 
				break;
			case 1://准备状态 
			case 2:
				Command.newCmd(ComNameList[3], 8, snameid[3], snameid[3], "\u5f00\u542f",BW);	
				Command.newCmd(ComNameList[2], 8, snameid[2], snameid[2], "\u5237\u65b0",BW);				      
				Command.newCmd(ComNameList[1], 8, snameid[1], snameid[1], "\u89e3\u6563",BW);				 				
				Command.newCmd(ComNameList[4], 8, snameid[4], snameid[4], "\u8fd4\u56de",BW);
				
				if(CommandList.newCmdGroup(CreateGoupCom) == 0){		
					CommandList.addGroupCmd(CreateGoupCom,ComNameList[3],UtilAPI.ComSecondUI_X+5,UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-5-BH);														 					
					CommandList.addGroupCmd(CreateGoupCom,ComNameList[2],UtilAPI.ComSecondUI_X+5+BW+(UtilAPI.ComSecondUI_W-10-BW*4)/3,UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-5-BH);					
					CommandList.addGroupCmd(CreateGoupCom,ComNameList[1],UtilAPI.ComSecondUI_X+5+ (BW+(UtilAPI.ComSecondUI_W-10-BW*4)/3)*2  , UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-5-BH);					
					CommandList.addGroupCmd(CreateGoupCom,ComNameList[4],UtilAPI.ComSecondUI_X+UtilAPI.ComSecondUI_W - 5-BW,UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-5-BH);		        
				} 
				break;
			case 3:
				Command.newCmd(ComNameList[0], 8, snameid[0], snameid[0], "\u51fa\u5f81",BW);	
				Command.newCmd(ComNameList[2], 8, snameid[2], snameid[2], "\u5237\u65b0",BW);				      
				Command.newCmd(ComNameList[5], 8, 3712, 3712, "\u9000\u51fa" ,BW);				 				
				Command.newCmd(ComNameList[4], 8, snameid[4], snameid[4], "\u8fd4\u56de",BW);		  
		        if(CommandList.newCmdGroup(CreateGoupCom) == 0){					
					CommandList.addGroupCmd(CreateGoupCom,ComNameList[0],UtilAPI.ComSecondUI_X+5,UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-5-BH);				
					CommandList.addGroupCmd(CreateGoupCom,ComNameList[2],UtilAPI.ComSecondUI_X+5+BW+(UtilAPI.ComSecondUI_W-10-BW*4)/3,UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-5-BH);								
					CommandList.addGroupCmd(CreateGoupCom,ComNameList[5],UtilAPI.ComSecondUI_X+5+ (BW+(UtilAPI.ComSecondUI_W-10-BW*4)/3)*2  , UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-5-BH);					
					CommandList.addGroupCmd(CreateGoupCom,ComNameList[4],UtilAPI.ComSecondUI_X+UtilAPI.ComSecondUI_W - 5-BW,UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-5-BH);		        
				} 
				break;
			 case 4:
					Command.newCmd(ComNameList[2], 8, snameid[2], snameid[2], "\u5237\u65b0",BW);
					Command.newCmd(ComNameList[5], 8, 3712, 3712, "\u9000\u51fa" ,BW);						
					Command.newCmd(ComNameList[4], 8, snameid[4], snameid[4], "\u8fd4\u56de",BW);	
			        if(CommandList.newCmdGroup(CreateGoupCom) == 0){		
						CommandList.addGroupCmd(CreateGoupCom,ComNameList[2],UtilAPI.ComSecondUI_X+5,UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-5-BH);							
						CommandList.addGroupCmd(CreateGoupCom,ComNameList[5],UtilAPI.ComSecondUI_X+5+ (UtilAPI.ComSecondUI_W-BW)/2  , UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-5-BH);					
						CommandList.addGroupCmd(CreateGoupCom,ComNameList[4],UtilAPI.ComSecondUI_X+UtilAPI.ComSecondUI_W - 5-BW,UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-5-BH);		        
					} 
					break;
		}	
		
		ItemList.destroy(CreateGouplist);	
		
		int temp = FontH*4;
		if(temp < 80)
			temp = 90; 					
		int i = 0;	
		int co = 0;
		if( team_c_name != null){
			co = team_c_name.length;
		}		
		short[] size = new short[4];		
		size[0] = (short)(UtilAPI.ComSecondUI_X+5);
		size[1] = (short)(UtilAPI.ComSecondUI_CONTENT_Y+CreateGroupBox_h+5+5);
		size[2] = (short)(BOX_W-5);
		if(GrounpStatus == 0){
			size[3] = (short)(BOX_H-CreateGroupBox_h-5-5);
		}else{
			size[3] = (short)(BOX_H-CreateGroupBox_h*2-5-5-3);
		}
        if(ItemList.newItemList(CreateGouplist, size) == 0){					
			for(;i < co;i++){ 
				ItemList.addItem(CreateGouplist, temp);	
			}			
		}	
		
		backLastRessRefresh = PageMain.getCurTime() / 1000L;
		isBackRefreshPress = true;
		
	    if(CreateGroupMain_Idx == 1){
			CommandList.setSelectIdx(CreateGoupCom,selectIdx);
		}else if(CreateGroupMain_Idx == 0){
			ItemList.setFocus(CreateGouplist,GroupTeamSelect);
		}
	}
	
	static int runCreateGroup(){
		if(  ( ( PageMain.getCurTime() / 1000L ) - backLastRessRefresh ) >= 20 && 
				isBackRefreshPress && chapter_status != 0 ){//玩家由其他页面返回20秒后取刷新副本协议   	
			isBackRefreshPress = false;
			reqFBStatus();					
		}
		
		int mainRet = 0;
		
		String MianList = CreateGouplist;	
	
		mainRet = UtilAPI.runButtonSelect();		
		
		GroupTeamSelect = ItemList.getSelectIdx(MianList);
		
		boolean Enter = false;		
		
		selectIdx = CommandList.getSelectIdx(CreateGoupCom);
 
		if(mainRet == 0){
			if(CreateGroupMain_Idx == 1 && CommandList.getSelectIdx(CreateGoupCom) == 0
					&& BaseInput.isSingleKeyPressed(1)){
				CreateGroupMain_Idx = 0;
				BaseInput.clearState();
			}
			if(BaseInput.isSingleKeyPressed(262144)){
				CreateGroupMain_Idx = 1;
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx(CreateGoupCom, CommandList.getCmdNum(CreateGoupCom)-1);
				BaseInput.clearState();
				return -1;
			}else if(BaseInput.isSingleKeyPressed(131072)){
				CreateGroupMain_Idx = 1;
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx(CreateGoupCom, 0);
				BaseInput.clearState();
				return -1;
			}
			String ret = CommandList.run(CreateGoupCom,CreateGroupMain_Idx == 1 ?3:2);	
			if(ret.endsWith("2")){
				BaseInput.clearState();				
				Enter = true;
			}else if(ret.endsWith("1")){
				CreateGroupMain_Idx = 1;
				BaseInput.clearState();
				return -1;
			}
			
			if(ItemList.getItemNum(MianList) <= 0 && CreateGroupMain_Idx == 0){
				
				CreateGroupMain_Idx = 1;
			}else{
				int itemRet = ItemList.runItemList(MianList, CreateGroupMain_Idx == 0 ?3:2);
				if(itemRet == ItemList.getItemNum(MianList) && CreateGroupMain_Idx == 0){
					
					CreateGroupMain_Idx = 1;
					BaseInput.clearState();
					
				}else if(itemRet <= -100){
					
					CreateGroupMain_Idx = 0;
					
				}else if(itemRet >= 10000){ 
					
					CreateGroupMain_Idx = 0;
					BaseInput.clearState();
					
					Enter = true;
				}
			}
		}
		if(team_c_name == null){
			UtilAPI.showHourGlass();
		}
		
        	
		if (mainRet == 2 || Enter) {
			if(CreateGroupMain_Idx == 0){ 
				
				GeneralDetail_Sel = GroupTeamSelect;
				CREATEGROUPSTATUS = 4;
				initGeneralDetail();	
				
			}else if(CreateGroupMain_Idx == 1){				
								
				String  ComNameList[] = {"creategroup_exp","creategroup_jiesan","creategroup_refresh","creategroup_open","creategroup_return","creategroup_quit"};
				
				if(CommandList.getCmdName(CreateGoupCom,selectIdx).equals(ComNameList[4])){//返回
				
					if(GrounpStatus != 3){
						return 0;
					}
					if(GrounpStatus == 4){
						World.init();
						PageMain.setStatus(6);
					}else{
						isDrawAlph = true;
						CREATEGROUPSTATUS = 2;
						String WeiPaiIsLefeGroup = 
						SentenceExtraction.getSentenceByTitle(1167,"di_\u63d0\u793a\u672a\u6d3e\u53c2\u52a0", (String[][])null);				
						
						UtilAPI.initComBigTip(WeiPaiIsLefeGroup,0);
					}
				
				}else if(CommandList.getCmdName(CreateGoupCom,selectIdx).equals(ComNameList[2])){//刷新
					
					long CurTime = PageMain.getCurTime();
					
					if( CurTime - lastPressRefresh >= 1000){
						isRefreshPress = true;
					}
					
					if( isRefreshPress ){
						isRefreshPress = false;

						lastPressRefresh = PageMain.getCurTime();						
						team_c_name = null;
						ItemList.delAllItem(CreateGouplist);
						reqFBStatus();
					}else{
						UtilAPI.initComTip( 
								SentenceExtraction.getSentenceByTitle(1844,"di_\u63d0\u793a\u60a8\u5237\u65b0\u8fc7\u5feb", (String[][])null)
						);
					}							
				}else if(CommandList.getCmdName(CreateGoupCom,selectIdx).equals(ComNameList[0])){//出征				
										
					GeneralManage.fiefId = Fief.getId(0);//取第一个封地		
					
					CREATEGROUPSTATUS = 3;
					setIsMoreCopyer(false);
					Expedition.initExped(null, 14, getFBArmyID((short)GroupSectionId, 0, 0, GroupTeamId),
							SentenceExtraction.getSentenceByTitle(947,"di_\u526f\u672c", (String[][])null)+"\u300a"+FB.getName((short)GroupSectionId)+"\u300b");	
				}else if(CommandList.getCmdName(CreateGoupCom,selectIdx).equals(ComNameList[1])){//解散		
	
								 			
					isDrawAlph = true;
					CREATEGROUPSTATUS = 2;
					UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(1168,"di_\u63d0\u793a\u89e3\u6563\u961f\u4f0d", (String[][])null),0); 			
						
				}else if(CommandList.getCmdName(CreateGoupCom,selectIdx).equals(ComNameList[3])){//开启				
							
					reqFBStart((short)GroupSectionId,GroupTeamId,false);
					
					UtilAPI.initComConnectTip(
					SentenceExtraction.getSentenceByTitle(1169,"di_\u8054\u7f51\u5f00\u542f\u526f\u672c", (String[][])null));		
							
				}else if(CommandList.getCmdName(CreateGoupCom,selectIdx).equals(ComNameList[5])){//离开队伍									
										           				     
					isDrawAlph = true;
					CREATEGROUPSTATUS = 2;
					UtilAPI.initComBigTip(		
					SentenceExtraction.getSentenceByTitle(1170,"di_\u63d0\u793a\u9000\u51fa\u961f\u4f0d", (String[][])null)		
						,0); 
				}
			}
		}
		return -1;
	}

	static void drawCreateGroup() {

		String[] BaseIcon_g = new String[]{
				SentenceExtraction.getSentenceByTitle(1589, "di_\u56fd", null),
				SentenceExtraction.getSentenceByTitle(1171, "di_\u519b", null),
				SentenceExtraction.getSentenceByTitle(1172, "di_\u5e08", null),
				SentenceExtraction.getSentenceByTitle(1173, "di_\u4e49", null),
				""};
		String[] BaseIconFont = new String[]{
				SentenceExtraction.getSentenceByTitle(2093, "di_\u56fd\u5bb6", null),
				SentenceExtraction.getSentenceByTitle(146, "di_\u519b\u56e2", null),
				SentenceExtraction.getSentenceByTitle(2161, "di_\u5e08\u95e8", null),
				SentenceExtraction.getSentenceByTitle(149, "di_\u7ed3\u62dc", null),
				""};

		int resource_index = 0;
		int gSelectIdx = 0;
		// index of the current group restriction, 0 when none matches
		for (int i = 0; i < BaseIcon_g.length; i++) {
			if (BaseIcon_g[i].equals(GroupSectionRestrict)) {
				gSelectIdx = i;
				break;
			}
		}
		if (Copyer_status == 2)
			UIHandler.drawComSecondUI(SentenceExtraction.getSentenceByTitle(1174, "di_\u6807\u9898\u961f\u53cb\u8be6\u60c5", null));
		else
			UIHandler.drawComSecondUI((short)3739);
		CommandList.draw(CreateGoupCom, CreateGroupMain_Idx==1, false);
		int GailanX = ItemList.getPosInfo(CreateGouplist)[0], GailanY = ItemList.getPosInfo(CreateGouplist)[1],
				GailanW = ItemList.getPosInfo(CreateGouplist)[2], GailanH = ItemList.getPosInfo(CreateGouplist)[3];

		UtilAPI.drawBox(5, GailanX, GailanY - CreateGroupBox_h - 3, GailanW + 10, CreateGroupBox_h);
		resource_index = GroupSectionId;

		UtilAPI.drawString(FB.getName((short)resource_index) + "   " + (GroupSectionRestrict.equals("") == true ? "" : "(" + GroupSectionRestrict + ")") + "   " + (GroupTeamSize + 1) + "/" + (FB.getJoinNumRange((short)resource_index))[1],
				( (GailanW + 10) - BasePaint.getStringWidth(FB.getName((short)resource_index) + "   " + (GroupSectionRestrict.equals("") == true ? "" : "(" + GroupSectionRestrict + ")") + "   " + (GroupTeamSize) + "/" + (FB.getJoinNumRange((short)resource_index))[1]) ) / 2 + GailanX,
				GailanY - CreateGroupBox_h - 3 + (CreateGroupBox_h - FontH) / 2, 0, 8321219);
		// 组队状态信息
		if (GrounpStatus != 0) {
			String[] string = new String[]{"", SentenceExtraction.getSentenceByTitle(1175, "di_\u7b49\u5f85\u961f\u53cb", null),
					SentenceExtraction.getSentenceByTitle(1176, "di_\u5f00\u542f\u526f\u672c", null),
					SentenceExtraction.getSentenceByTitle(1177, "di_\u52a0\u5165\u961f\u4f0d", null),
					SentenceExtraction.getSentenceByTitle(1178, "di_\u7b49\u5f85\u961f\u957f", null)};
			int y = GailanY + GailanH + 3;
			UtilAPI.drawBox(5, GailanX, y, GailanW + 10, CreateGroupBox_h);
			UtilAPI.drawString(string[GrounpStatus], ( (GailanW + 10) - BasePaint.getStringWidth(string[GrounpStatus]) ) / 2 + GailanX, y + (CreateGroupBox_h - BH) / 2, 0, 0xCCCCCC);
		}

		if (ItemList.getItemNum(CreateGouplist) <= 0) {
			UtilAPI.drawBox(5, GailanX, GailanY, GailanW + 5, GailanH);
			String string;
			if (team_c_name != null) {
				if (GrounpStatus == 0) {
					string = SentenceExtraction.getSentenceByTitle(1175, "di_\u7b49\u5f85\u961f\u53cb", null)+ (BaseIconFont[gSelectIdx].equals("") == true ? "" : "(" + BaseIconFont[gSelectIdx] + ")");
				} else string = SentenceExtraction.getSentenceByTitle(5, "di_\u5217\u8868\u4e3a\u7a7a", null);
			} else
				string = SentenceExtraction.getSentenceByTitle(53, "di_\u8054\u7f51\u6570\u636e\u8bf7\u6c42", null);
			UtilAPI.drawString(string, GailanX + 5, GailanY + 10, 0, 0xCCCCCC);
		} else {
			int screen_w = BaseUtil.getScreenW();
			int start_x = UtilAPI.ComSecondUI_X;
			UIHandler.drawDownLine();
			ItemList.drawScroll(CreateGouplist, GailanX + GailanW, GailanY, GailanH);

			// ----------------------绘制物品----------------
			int drawItemW = GailanW + 5;
			int drawItemH = ItemList.getPosInfo(CreateGouplist)[5] / ItemList.getItemNum(CreateGouplist) - 3;
			int scrollY = ItemList.getPosInfo(CreateGouplist)[4];
			int[] oldClip = BasePaint.getClip();
			BasePaint.setClip(GailanX, GailanY - 3, drawItemW, GailanH);
			for (int i = 0; i < ItemList.getItemNum(CreateGouplist); i++) {

				int itemY = ItemList.getItemPos(CreateGouplist, i);
				if (itemY + drawItemH - scrollY <= 0 || itemY - scrollY > GailanH) {
					continue;
				}
				boolean isSelect = ItemList.getSelectIdx(CreateGouplist) == i && CreateGroupMain_Idx == 0;
				itemY += GailanY;
				UtilAPI.drawBox(5, GailanX, itemY - scrollY, GailanW, drawItemH);
				drawCreateGroupDetail(i,GailanX-2,itemY - scrollY, GailanW, drawItemH);
				if (isSelect) {
					itemY -= 3;
					UtilAPI.drawBox(3, GailanX-2, itemY - scrollY, GailanW + 4, drawItemH + 6);
				}
			}
			BasePaint.setClip(oldClip[0], oldClip[1], oldClip[2], oldClip[3]);
		}
	}

	static void drawCreateGroupDetail(int team_list, int start_x1, int start_y1, int w, int h) {
		boolean select = ItemList.getSelectIdx(CreateGouplist) == team_list && CreateGroupMain_Idx == 0;

		UtilAPI.drawString(team_c_name[team_list] + "(" + SentenceExtraction.getSentenceByTitle(2267, "re_\u7b49\u7ea7",
		new String[][]{{"\u7b49\u7ea7", team_c_level[team_list] + ""} }) + ")",
		start_x1 + 5, start_y1 + (h - FontH * 3) / 4, 0,
		select ? 0xCCCCCC : UIHandler.SysFontColor[2]);
		if (GrounpStatus == 3) {
		} else if (GroupGeneralLength[team_list] == 0) {

			String Command_NoteReady = "(" + SentenceExtraction.getSentenceByTitle(1179, "di_\u51c6\u5907\u4e2d", null) + ")";
			UtilAPI.drawString(Command_NoteReady, start_x1 + w - BasePaint.getStringWidth(Command_NoteReady) - 5, start_y1 + (h - FontH * 3) / 4, 0, gFontColor[colorWhite]);
			return;
		}
		int NormalW = 0;
		UtilAPI.drawString(team_cg_name[team_list].length + "/5", start_x1 + w - BasePaint.getStringWidth("5/5") - 5, start_y1 + (h - FontH * 3) / 4, 0, gFontColor[colorWhite]);

		int[] groupNum = new int [GroupGeneralLength[team_list] ];
		byte[] groupType = new byte [GroupGeneralLength[team_list] ];
		int tempMount = 0;
		for(int i = 0 ; i < GroupGeneralLength[team_list] ;i++){
			groupType[i] = team_cg_stype[team_list][i];
			groupNum[i]  = team_cg_smount[team_list][i][0];
		}

		short GailanItemPng = UtilAPI.getAsynchronousIcon(Soldier.getSmallIcon(groupType.length > 0 ? groupType[0] : (byte) 0), (byte) 1);
		int h_png = BaseRes.getResHeight(GailanItemPng, 0);
		int w_png = BaseRes.getResWidth(GailanItemPng, 0);
		tempMount = BasePaint.getStringWidth((groupNum.length > 0? ("" + groupNum[0]) : ("" )))+
				BasePaint.getStringWidth((groupNum.length > 1? ("" + groupNum[1]) : ("" )))+
				BasePaint.getStringWidth((groupNum.length > 2? ("" + groupNum[2]) : ("" )));

		// up to three soldier entries per row; the gap is shared between them
		if (GroupGeneralLength[team_list] > 3)
			NormalW = (w - 10 - (tempMount + w_png * 3)) / 2;
		else
			NormalW = (w - 10 - (BasePaint.getStringWidth(groupNum.length > 0 ? "" + groupNum[0] : "") + w_png) * 3) / 2;

		int start_x = start_x1;
		for (int i = 1; i <= GroupGeneralLength[team_list]; i++) {

			switch (i) {

			case 2: {
				GailanItemPng = UtilAPI.getAsynchronousIcon(Soldier.getSmallIcon(groupType[i - 1]), (byte) 1);
				tempMount = BasePaint.getStringWidth(""   + groupNum[i - 2]);
				start_x += tempMount + NormalW;
			}
			break;
			case 3: {
				GailanItemPng = UtilAPI.getAsynchronousIcon(Soldier.getSmallIcon(groupType[i - 1]), (byte) 1);
				tempMount = BasePaint.getStringWidth(""   + groupNum[i - 2]);
				start_x += tempMount + NormalW;
			}
			break;
			case 4: {
				GailanItemPng = UtilAPI.getAsynchronousIcon(Soldier.getSmallIcon(groupType[i - 1]), (byte) 1);
				start_x = start_x1;
				start_y1 += ( h - h_png * 3 ) / 4 + h_png;
			}
			break;
			case 5: {
				tempMount= BasePaint.getStringWidth(""   + groupNum[i - 2]);
				start_x += tempMount + NormalW ;
				GailanItemPng = UtilAPI.getAsynchronousIcon(Soldier.getSmallIcon(groupType[i - 1]), (byte) 1);
			}
			break;
			}
			int y = start_y1 + h_png  + (h - h_png * 3) * 2 / 4;
			BaseRes.drawPng(GailanItemPng,start_x + 8,y ,0 );
			start_x += w_png;
			UtilAPI.drawString("" + groupNum[i - 1], start_x + 8, y, 0, select ? 0x32C859 : UIHandler.SysFontColor[2]);
		}
	}

	static void setTempMainIdx(int Main_Idx) {
		TempMainIdx = Main_Idx;
	}

	static int getTempMainIdx() {
		return TempMainIdx;
	}

	//按钮 x, y, w, h
	static short[] firstButton;
	//按钮 x, y, w, h
	static short[] secondButton;
	//按钮 x, y, w, h
	static short[] thirdButton;
	//console数据
	static int SH;

	// 武将详细信息显示焦点
	static int GeneralDetail_Sel;

	;

	static void initGroupInfoPanel(byte GroupInfoPort){

		GrounpStatus = GroupInfoPort;
		
		CreateGroupBox_h = 30;
		SH = getIsSmallest() ? 240 : 320;
		ComSecondUI_W = 221;
		ComSecondUI_H = ((SH) < 320) ? SH - 5: 320 - 18;	
		
		ComSecondUI_X = 		((BaseUtil.getScreenW() + (240 - ComSecondUI_W)/2)> 240)? (BaseUtil.getScreenW() - ComSecondUI_W)/2 : 0;
		ComSecondUI_Y = 		(BaseUtil.getScreenH() + (320-ComSecondUI_H)/2 > 320) ? (int)(BaseUtil.getScreenH() - ComSecondUI_H)/2 : 0;
		ComSecondUI_CONTENT_Y = ComSecondUI_Y + UtilAPI.getButtonHeight(9);
		ComSecondUI_CONTENT_H = ComSecondUI_Y+ComSecondUI_H-ComSecondUI_CONTENT_Y;
		
		GrouplineSpace  		= 1;
		int GroupInfo_BUT_START_X  	= ComSecondUI_X + 5;
		int GroupInfo_BUT_START_Y 	= ComSecondUI_CONTENT_Y + 2*CreateGroupBox_h + 10 + 1;
		int GroupInfo_BUT_W 		= ((getIsSmallest())? ((ComSecondUI_W - 10) - 10): (ComSecondUI_W - 10)) - (GrouplineSpace)*2;
		int GroupInfo_BOX_Y 		= ComSecondUI_H - CreateGroupBox_h * 11 / 2 + 5; 

		int GrounpInfo_BUT_XW = GroupInfo_BUT_W/3;
		
		firstButton = new short[]{
				(short)(GroupInfo_BUT_START_X), 
				(short)(GroupInfo_BUT_START_Y), 
				(short)(GrounpInfo_BUT_XW), 
				(short)(GroupInfo_BOX_Y)};
		
		secondButton = new short[]{
				(short)(GroupInfo_BUT_START_X + GrounpInfo_BUT_XW + GrouplineSpace), 
				(short)(GroupInfo_BUT_START_Y), 
				(short)(GrounpInfo_BUT_XW), 
				(short)(GroupInfo_BOX_Y)};
		
		thirdButton = new short[]{
				(short)(GroupInfo_BUT_START_X + GrounpInfo_BUT_XW*2 + GrouplineSpace*2), 
				(short)(GroupInfo_BUT_START_Y), 
				(short)(GrounpInfo_BUT_XW), 
				(short)(GroupInfo_BOX_Y)};
		
		 String [] GroupInfoCmdGroupString = {
				"creategroup_exp",					//出征
				"creategroup_jiesan",				//解散
				"creategroup_refresh",				//刷新
				"creategroup_open",					//开启
				"creategroup_return",				//返回
				"creategroup_quit",					//退出
				"creategroup_join"					//加入
				};
		
		 int [] GroupInfoComFrame = {
					2628,				//出征
					2586,				//解散
					2574,				//刷新
					2566,				//开启
					2547,				//返回
					2546,				//退出
					3776 };				//加入
		 
		BOX_W = ComSecondUI_W - 15;
		BOX_H = ComSecondUI_CONTENT_H - 15 - BH;
		newGroup_buttonW = 50;
		
		CommandList.destroy(CreateGoupCom, true);
		
		switch(GroupInfoPort){
			case 0:
			case 1:
				Command.newCmd(GroupInfoCmdGroupString[2], 8, GroupInfoComFrame[2], GroupInfoComFrame[2], "刷新", newGroup_buttonW);
				Command.newCmd(GroupInfoCmdGroupString[1], 8, GroupInfoComFrame[1], GroupInfoComFrame[1], "解散", newGroup_buttonW);
				Command.newCmd(GroupInfoCmdGroupString[4], 8, GroupInfoComFrame[4], GroupInfoComFrame[4], "返回", newGroup_buttonW);
				
				if(CommandList.newCmdGroup(CreateGoupCom) == 0){
					CommandList.addGroupCmd(CreateGoupCom, GroupInfoCmdGroupString[2], 
							ComSecondUI_X + 10, ComSecondUI_Y + ComSecondUI_H - 7 - BH);
					CommandList.addGroupCmd(CreateGoupCom, GroupInfoCmdGroupString[1],
							ComSecondUI_X + (ComSecondUI_W - newGroup_buttonW) / 2, 
							ComSecondUI_Y + ComSecondUI_H - 7 - BH);
					CommandList.addGroupCmd(CreateGoupCom, GroupInfoCmdGroupString[4], 
							ComSecondUI_X + ComSecondUI_W - 10 - newGroup_buttonW, 
							ComSecondUI_Y + ComSecondUI_H - 7 - BH);
				}
				break;
			case 2:
				Command.newCmd(GroupInfoCmdGroupString[3], 8, GroupInfoComFrame[3], GroupInfoComFrame[3], "开启", newGroup_buttonW);
				Command.newCmd(GroupInfoCmdGroupString[2], 8, GroupInfoComFrame[2], GroupInfoComFrame[2], "刷新", newGroup_buttonW);
				Command.newCmd(GroupInfoCmdGroupString[1], 8, GroupInfoComFrame[1], GroupInfoComFrame[1], "解散", newGroup_buttonW);
				Command.newCmd(GroupInfoCmdGroupString[4], 8, GroupInfoComFrame[4], GroupInfoComFrame[4], "返回", newGroup_buttonW);
				
				if(CommandList.newCmdGroup(CreateGoupCom) == 0){
					CommandList.addGroupCmd(CreateGoupCom, GroupInfoCmdGroupString[3], 
							ComSecondUI_X + 10, ComSecondUI_Y + ComSecondUI_H - 7 - BH);
					CommandList.addGroupCmd(CreateGoupCom, GroupInfoCmdGroupString[2],
							ComSecondUI_X + 10 + newGroup_buttonW + (ComSecondUI_W - 20 - newGroup_buttonW*4)/3, 
							ComSecondUI_Y + ComSecondUI_H - 7 - BH);
					CommandList.addGroupCmd(CreateGoupCom, GroupInfoCmdGroupString[1], 
							ComSecondUI_X + 10 + (newGroup_buttonW + (ComSecondUI_W - 20 - newGroup_buttonW*4)/3)*2, 
							ComSecondUI_Y + ComSecondUI_H - 7 - BH);
					CommandList.addGroupCmd(CreateGoupCom, GroupInfoCmdGroupString[4], 
							ComSecondUI_X + ComSecondUI_W - 10 - newGroup_buttonW, 
							ComSecondUI_Y + ComSecondUI_H - 7 - BH);
				}
				break;
			case 3:
				Command.newCmd(GroupInfoCmdGroupString[0], 8, GroupInfoComFrame[0], GroupInfoComFrame[0], "出征", newGroup_buttonW);
				Command.newCmd(GroupInfoCmdGroupString[2], 8, GroupInfoComFrame[2], GroupInfoComFrame[2], "刷新", newGroup_buttonW);
				Command.newCmd(GroupInfoCmdGroupString[5], 8, 3712, 3712, "退出", newGroup_buttonW);
				Command.newCmd(GroupInfoCmdGroupString[4], 8, GroupInfoComFrame[4], GroupInfoComFrame[4], "返回", newGroup_buttonW);
				if(CommandList.newCmdGroup(CreateGoupCom) == 0){
					CommandList.addGroupCmd(CreateGoupCom, GroupInfoCmdGroupString[0], ComSecondUI_X + 5 + (GrounpInfo_BUT_XW - newGroup_buttonW)/2, 
							firstButton[1] + firstButton[3] - BH - 20);
					CommandList.addGroupCmd(CreateGoupCom, GroupInfoCmdGroupString[2], 
							ComSecondUI_X + 10, 
							ComSecondUI_Y + ComSecondUI_H - 7 - BH);
					CommandList.addGroupCmd(CreateGoupCom, GroupInfoCmdGroupString[5], 
							ComSecondUI_X + 10 + newGroup_buttonW + (ComSecondUI_W - 20 - newGroup_buttonW*3)/2, 
							ComSecondUI_Y + ComSecondUI_H - 7 - BH);
					CommandList.addGroupCmd(CreateGoupCom, GroupInfoCmdGroupString[4], 
							ComSecondUI_X + ComSecondUI_W - 10 - newGroup_buttonW, 
							ComSecondUI_Y + ComSecondUI_H - 7 - BH);
				}
				break;
			case 4:
					Command.newCmd(GroupInfoCmdGroupString[2], 8, GroupInfoComFrame[2], GroupInfoComFrame[2], "刷新", newGroup_buttonW);
					Command.newCmd(GroupInfoCmdGroupString[5], 8, 3712, 3712, "退出", newGroup_buttonW);
					Command.newCmd(GroupInfoCmdGroupString[4], 8, GroupInfoComFrame[4], GroupInfoComFrame[4], "返回", newGroup_buttonW);
					if(CommandList.newCmdGroup(CreateGoupCom) == 0){
						CommandList.addGroupCmd(CreateGoupCom, GroupInfoCmdGroupString[2], ComSecondUI_X + 10, ComSecondUI_Y + ComSecondUI_H - 7 - BH);
						CommandList.addGroupCmd(CreateGoupCom, GroupInfoCmdGroupString[5], ComSecondUI_X + 10 + (ComSecondUI_W - newGroup_buttonW - 20) / 2, ComSecondUI_Y + ComSecondUI_H - 7 - BH);
						CommandList.addGroupCmd(CreateGoupCom, GroupInfoCmdGroupString[4], ComSecondUI_X + ComSecondUI_W - 10 - newGroup_buttonW, ComSecondUI_Y + ComSecondUI_H - 7 - BH);
					}
				break;
			case 5:
				Command.newCmd(GroupInfoCmdGroupString[6], 8, GroupInfoComFrame[6], GroupInfoComFrame[6], "刷新", newGroup_buttonW);
				Command.newCmd(GroupInfoCmdGroupString[2], 8, GroupInfoComFrame[2], GroupInfoComFrame[2], "解散", newGroup_buttonW);
				Command.newCmd(GroupInfoCmdGroupString[4], 8, GroupInfoComFrame[4], GroupInfoComFrame[4], "返回", newGroup_buttonW);
				if(CommandList.newCmdGroup(CreateGoupCom) == 0){
					CommandList.addGroupCmd(CreateGoupCom, GroupInfoCmdGroupString[6], ComSecondUI_X + 10, ComSecondUI_Y + ComSecondUI_H - 7 - BH);
					CommandList.addGroupCmd(CreateGoupCom, GroupInfoCmdGroupString[2], ComSecondUI_X + (ComSecondUI_W - newGroup_buttonW) / 2, ComSecondUI_Y + ComSecondUI_H - 7 - BH);
					CommandList.addGroupCmd(CreateGoupCom, GroupInfoCmdGroupString[4], ComSecondUI_X + ComSecondUI_W - 10 - newGroup_buttonW, ComSecondUI_Y + ComSecondUI_H - 7 - BH);
				}
				break;
		}
	
		if(GrounpStatus == 5){
			CommandList.setSelectIdx(CreateGoupCom, 0);
		}else if(CreateGroupMain_Idx == 3){
			CommandList.setSelectIdx(CreateGoupCom, selectIdx);
		}else if(CreateGroupMain_Idx == 1 || CreateGroupMain_Idx == 2){
		}else {
			CommandList.setSelectIdx(CreateGoupCom, 0);
		}
		
		backLastRessRefresh = PageMain.getCurTime()/1000;
		isBackRefreshPress = true;
		if (getIsSmallest()) {		
			int newItemIcon = BaseRes.getResHeight(Soldier.getSmallIcon(0), 0);	
			int maxId = UtilAPI.getMaxIdx(GroupGeneralLength);
			ItemList.destroy(ItemListGrounpInfo);
			ItemList.newItemList(ItemListGrounpInfo, new short[]{(short)(firstButton[0] + 5), (short)(firstButton[1] + UIHandler.FontH),
	        		(short)(GrounpInfo_BUT_XW*3+6), (short)(firstButton[3] - UIHandler.FontH)});
         	for(int i = 0 ; i < GroupGeneralLength[maxId] + 1; ++i){
         		ItemList.addItem(ItemListGrounpInfo, newItemIcon);
         	}
		}	
	}
	
	static int runGroupInfoPanel(){

		if((PageMain.getCurTime() / 1000 - backLastRessRefresh)>= 20 &&isBackRefreshPress && chapter_status != 0){ 
			isBackRefreshPress = false;
			reqFBStatus();
		}
		int pointSelected = UtilAPI.runButtonSelect();
		boolean isPressKD = false;
		if(pointSelected == 0){
			
			if(GrounpStatus != 3){
				if(BaseInput.isPointerAction(1, firstButton[0], firstButton[1], firstButton[2], firstButton[3])){
					CreateGroupMain_Idx = 1;
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
					return -1;
				}
			}
			if(BaseInput.isPointerAction(1, secondButton[0], secondButton[1], secondButton[2], secondButton[3])){
				CreateGroupMain_Idx = 0;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
				return -1;
			}
			if(BaseInput.isPointerAction(1, thirdButton[0], thirdButton[1], thirdButton[2], thirdButton[3])){
				CreateGroupMain_Idx = 2;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
				return -1;
			}
			
			if(BaseInput.isSingleKeyPressed(262144)){
				CreateGroupMain_Idx = 3;
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx(CreateGoupCom, CommandList.getCmdNum(CreateGoupCom)-1);
				BaseInput.clearState();
				return -1;
			}
			if(BaseInput.isSingleKeyPressed(131072)){
				CreateGroupMain_Idx = 3;
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx(CreateGoupCom, 0);
				BaseInput.clearState();
				return -1;
			}
			if(CreateGroupMain_Idx != 1 && CreateGroupMain_Idx <= 2 && BaseInput.isSingleKeyPressed(4)){
				CreateGroupMain_Idx = (CreateGroupMain_Idx == 0)? 1 : (CreateGroupMain_Idx == 2) ? 
						0 :CreateGroupMain_Idx - 1;
				BaseInput.clearState();
			}
			else if(CreateGroupMain_Idx < 2 && BaseInput.isSingleKeyPressed(8)){
				CreateGroupMain_Idx = (CreateGroupMain_Idx == 0)? 2:(CreateGroupMain_Idx == 1) ? 
						0 : CreateGroupMain_Idx;
				BaseInput.clearState();
			}
			else if(CreateGroupMain_Idx != 3 && BaseInput.isSingleKeyPressed(2)){
				setTempMainIdx(CreateGroupMain_Idx);
				CreateGroupMain_Idx = 3;
				BaseInput.clearState();
			}else if(CreateGroupMain_Idx != 3 && BaseInput.isSingleKeyPressed(65536)){
				BaseInput.clearState();
				isPressKD = true;
			}else if(CreateGroupMain_Idx == 3 && selectIdx == 0){
				if(BaseInput.isSingleKeyPressed(1)){
					CreateGroupMain_Idx = getTempMainIdx();
					BaseInput.clearState();
				}
			}
			
			byte CommandLength = CreateGroupMain_Idx == 3? (byte)3: (byte)2;
			String CommanReturn = CommandList.run(CreateGoupCom, CommandLength);
			selectIdx = CommandList.getSelectIdx(CreateGoupCom);
			
			if(CommanReturn.endsWith("2")){
				pointSelected = 2;
			}else if(CommanReturn.endsWith("1")){	
				CreateGroupMain_Idx = 3;
				BaseInput.clearState();
			}
		
			if(getIsSmallest()){
				ItemList.runItemList(ItemListGrounpInfo, 3);
			}
		}
		
		if(team_c_name == null){
			UtilAPI.showHourGlass();
		}
		
		if((pointSelected == 2)||isPressKD){
			if((CreateGroupMain_Idx == 0|| CreateGroupMain_Idx == 1 || CreateGroupMain_Idx == 2)&&
			((team_c_name != null) && (CreateGroupMain_Idx < (team_cg_name == null ? -1 :team_cg_name.length)))){
				GeneralDetail_Sel = CreateGroupMain_Idx;
				CREATEGROUPSTATUS = 4;//小队普通焦点的下级界面
				initGeneralDetail();
				return -1;
			}
			if(CreateGroupMain_Idx == 3){
				 String CommandStringFrame[] = {"creategroup_exp",					//出征
						"creategroup_jiesan",					//解散
						"creategroup_refresh",					//刷新
						"creategroup_open",					//开启
						"creategroup_return",					//返回
						"creategroup_quit",						//退出
						"creategroup_join",						//加入
						};
				if(CommandList.getCmdName(CreateGoupCom, selectIdx).equals(CommandStringFrame[4])){//返回
					if(GrounpStatus == 3){
						if(GrounpStatus == 4){
							World.init();
							PageMain.setStatus(6);
							if(UIHandler.getIsDrawBufImage() != 1){
								BasePaint.clearImage(CopyerGroupBakImage);
							}
						}else{
							CREATEGROUPSTATUS = 2;
							initComTip((byte)2, SentenceExtraction.getSentenceByTitle(1167, 
									"di_提示未派参加", (String[][])null));
						}
					}else if(GrounpStatus == 5){
						STATUS = 0;
						STATELESS = 4;
						initGroupCopyer();
					}else{
						return 0;
					}
				}else if(CommandList.getCmdName(CreateGoupCom, selectIdx).equals(CommandStringFrame[2])){//刷新
					if(PageMain.getCurTime() - lastPressRefresh >= 1000){
						isRefreshPress = true;
					}
					
					if(isRefreshPress){
						isRefreshPress = false;
						lastPressRefresh = PageMain.getCurTime();
						team_c_name = null;
						if(GrounpStatus == 5){
							reqFBTeamDetail(Team_SectionIds[CreateSelCom_Sel], Team_TeamIds[CreateSelCom_Sel][CreateCopyerJoin_Sel], false);
						}else{
							ItemList.delAllItem(CreateGouplist);
							reqFBStatus();
							setCopyerEnterPort((byte)3);
						}	
					}else{
						UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1844, 
								"di_提示您刷新过快", (String[][])null));
					}
					
				}else if(CommandList.getCmdName(CreateGoupCom, selectIdx).equals(CommandStringFrame[0])){//出征
					GeneralManage.fiefId = Fief.getId(0);
					CREATEGROUPSTATUS = 3;//小队开始出征
					setIsMoreCopyer(false);
					Expedition.initExped(null, 14, getFBArmyID((short)GroupSectionId, 0, 0, GroupTeamId),
							SentenceExtraction.getSentenceByTitle(947, "di_副本", (String[][])null)+"《"+FB.getName((short)GroupSectionId)+"》");
					
				}else if(CommandList.getCmdName(CreateGoupCom, selectIdx).equals(CommandStringFrame[1])){//解散
					initComTip((byte)2, SentenceExtraction.getSentenceByTitle(1168, 
							"di_提示解散队伍", (String[][])null));
					CREATEGROUPSTATUS = 2;
					CommandList.setSelectIdx(UtilAPI.tipCmdListName, 1);
				}else if(CommandList.getCmdName(CreateGoupCom, selectIdx).equals(CommandStringFrame[3])){//开启
					reqFBStart((short)GroupSectionId, GroupTeamId, false);
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1169, 
							"di_联网开启副本", (String[][])null));
					
				}else if(CommandList.getCmdName(CreateGoupCom, selectIdx).equals(CommandStringFrame[5])){//退出
					isDrawAlph = true;
					CREATEGROUPSTATUS = 2;
					initComTip((byte)2, SentenceExtraction.getSentenceByTitle(1170, 
							"di_提示退出队伍", (String[][])null));
				}else if(CommandList.getCmdName(CreateGoupCom, selectIdx).equals(CommandStringFrame[6])){//加入
					GeneralManage.fiefId = Fief.getId(0);
					CREATEGROUPSTATUS = 3;//小队开始出征
					setIsMoreCopyer(false);
					Expedition.initExped(null, 14, getFBArmyID((short)GroupSectionId, 0, 0, GroupTeamId),
							SentenceExtraction.getSentenceByTitle(947, "di_副本", (String[][])null)+"《"+FB.getName((short)GroupSectionId)+"》");
				}
			}
		}
		
		return -1;
	}

	//副本数据 
	public static int GroupSectionId;//副本ID
	public static String GroupSectionRestrict;//副本限制
	public static int[] GroupGeneralLength;//3个队伍的数量
	public static byte[][] team_cg_stype;//士兵类型
	public static int[][][] team_cg_smount;//士兵数量
	public static String[] team_c_name;// 队长的名字+队伍名字
	public static byte[] team_c_level;// 队长的等级

	//-------------队伍总览（国家,军团,结拜,师门）部分 -----------//
	/**
	 * 绘制3个队伍的信息
	 */
	static void drawGroupInfoPanel() {
		//先确定副本的限制
		String[] StrRestricts = new String[5];
		StrRestricts[0] = SentenceExtraction.getSentenceByTitle(1589,
				"di_国", null);
		StrRestricts[1] = SentenceExtraction.getSentenceByTitle(1171,
				"di_军", null);
		StrRestricts[2] = SentenceExtraction.getSentenceByTitle(1172,
				"di_师", null);
		StrRestricts[3] = SentenceExtraction.getSentenceByTitle(1173,
				"di_义", null);
		StrRestricts[4] = "";
		SentenceExtraction.getSentenceByTitle(2093,
				"di_国家", null);
		SentenceExtraction.getSentenceByTitle(146,
				"di_军团", null);
		SentenceExtraction.getSentenceByTitle(2161,
				"di_师门", null);
		SentenceExtraction.getSentenceByTitle(149,
				"di_结拜", null);
		int CountRestrict = 0;
		for (CountRestrict = 0; CountRestrict < 5; CountRestrict++) {
			if (StrRestricts[CountRestrict].equals(GroupSectionRestrict))
				break;
		}

		//界面标题
		if (Copyer_status != 2) {
			UtilAPI.drawButton(ComSecondUI_X, ComSecondUI_Y,
					9, ComSecondUI_W, 3739, false);// 标题框
			UtilAPI.drawBox(4, ComSecondUI_X, ComSecondUI_Y
					+ UtilAPI.getButtonHeight(9), ComSecondUI_W,
					ComSecondUI_H
							- UtilAPI
									.getButtonHeight(9));// 内容框
		} else {
			String title = SentenceExtraction.getSentenceByTitle(1174,
					"di_标题队友详情", null);
			UIHandler.drawComSecondUI(title);
		}

		short n[] = new short[4];
		n[0] = (short)(ComSecondUI_X + 5);
		n[1] = (short)(ComSecondUI_CONTENT_Y + CreateGroupBox_h + 5 + 5);
		n[2] = (short)(BOX_W - 5);
		n[3] = (short)(GrounpStatus == 0 ? (BOX_H
				- CreateGroupBox_h - 5 - 5) : (BOX_H - CreateGroupBox_h * 2
				- 5 - 5 - 3));

		/*--------------------------------绘制 队友 的框----------------------------*/
		UtilAPI.drawBox(5, n[0], n[1] - CreateGroupBox_h - 3, n[2] + 10,
				CreateGroupBox_h);

		int ListH = ComSecondUI_Y+BaseRes.getResHeight(2933, 0)+5+ComSecondUI_CONTENT_H - (firstButton[1]+firstButton[3]+2);
		UtilAPI.drawBox(5, n[0], n[1], (n[2]+10-2) / 3, CreateGroupBox_h);
		UtilAPI.drawBox(5, n[0] + ((n[2]+10-2) / 3 + 1), n[1],
				(n[2]+10-2) / 3, CreateGroupBox_h);
		UtilAPI.drawBox(5, n[0] + ((n[2]+10-2) * 2 / 3 + 2), n[1], (n[2]+10-2) / 3,
				CreateGroupBox_h);
		int k = (n[2]+10-2) / 3;
		String str_zhangdui = SentenceExtraction.getSentenceByTitle(1180,
				"di_队长", null);
		String str_duiyuan = SentenceExtraction.getSentenceByTitle(1181,
				"di_队员", null);
		String str_Captionteam[] = new String[] { str_zhangdui, str_duiyuan };
		UtilAPI
				.drawString(
						str_Captionteam[1],
						(k - BasePaint.getStringWidth(str_zhangdui)) / 2
								+ n[0],
						(CreateGroupBox_h - FontH) / 2 + n[1],
						0, gFontColor[colorWhite]);
		UtilAPI.drawString(str_Captionteam[0],
				((k - BasePaint.getStringWidth(str_zhangdui)) / 2) + k+1
						+ n[0], (CreateGroupBox_h - FontH) / 2
						+ n[1], 0, gFontColor[colorWhite]);
		UtilAPI
				.drawString(
						str_Captionteam[1],
						(k - BasePaint.getStringWidth(str_zhangdui)) / 2
								+ ((n[2]+10-2) * 2 / 3) + 2 + n[0],
						(CreateGroupBox_h - FontH) / 2 + n[1],
						0, gFontColor[colorWhite]);

		/*--------------------------按钮---------------------------------*/
		UtilAPI.drawBox(5, firstButton[0], firstButton[1],
				firstButton[2], firstButton[3]);
		UtilAPI.drawBox(5, secondButton[0], secondButton[1],
				secondButton[2], secondButton[3]);
		UtilAPI.drawBox(5, thirdButton[0], thirdButton[1],
				thirdButton[2], thirdButton[3]);
		//按钮获得焦点
		if (CreateGroupMain_Idx == 1)
			UtilAPI.drawBox(3, firstButton[0] - 1,
					firstButton[1] - 1, firstButton[2] + 1,
					firstButton[3] + 1);
		else if (CreateGroupMain_Idx == 0)
			UtilAPI.drawBox(3, secondButton[0] - 1,
					secondButton[1] - 1, secondButton[2] + 1,
					secondButton[3] + 1);
		else if (CreateGroupMain_Idx == 2)
			UtilAPI.drawBox(3, thirdButton[0] - 1,
					thirdButton[1] - 1, thirdButton[2] + 1,
					thirdButton[3] + 1);
		/*-----------------------副本名称和人数---------------------------------*/
		//副本名+（限制）+人数范围
		String str_ren =SentenceExtraction.getSentenceByTitle(2286,
						"di_人", null);
		String text_jion;
		if (GroupSectionRestrict.equals("")) {
			text_jion = FB.getName((short) GroupSectionId) + "   "
					+ FB.getJoinNumRange((short) GroupSectionId)[0] + "--"
					+ FB.getJoinNumRange((short) GroupSectionId)[1] + str_ren;
		} else {
			text_jion = FB.getName((short) GroupSectionId) + "   "
					+ "(" + GroupSectionRestrict + "   "
					+ FB.getJoinNumRange((short) GroupSectionId)[0] + "--"
					+ FB.getJoinNumRange((short) GroupSectionId)[1] + str_ren + ")";
		}
		UtilAPI.drawString(text_jion, (n[2]+10 - BasePaint.getStringWidth(FB
				.getName((short) GroupSectionId)
				+ "   "
				+ (GroupSectionRestrict.equals("") ? (FB
						.getJoinNumRange((short) GroupSectionId)[0]
						+ "--"
						+ FB.getJoinNumRange((short) GroupSectionId)[1] + str_ren)
						: ("(" + GroupSectionRestrict + "   "
								+ FB.getJoinNumRange((short) GroupSectionId)[0]
								+ "--"
								+ FB.getJoinNumRange((short) GroupSectionId)[1] + str_ren + ")"))))
				/ 2 + n[0], n[1] - CreateGroupBox_h-3
				+ (CreateGroupBox_h - FontH) / 2, 0, 0x7EF8C3);

		String StrListGrounpA[] = new String[6];
		StrListGrounpA[0] = SentenceExtraction.getSentenceByTitle(1175, "di_等待队友", null);
		StrListGrounpA[1] = SentenceExtraction.getSentenceByTitle(1175, "di_等待队友", null);
		StrListGrounpA[2] = SentenceExtraction.getSentenceByTitle(1176, "di_开启副本", null);
		StrListGrounpA[3] = SentenceExtraction.getSentenceByTitle(1177, "di_加入队伍", null);
		StrListGrounpA[4] = SentenceExtraction.getSentenceByTitle(1178, "di_等待队长", null);
		StrListGrounpA[5] = SentenceExtraction.getSentenceByTitle(1175, "di_等待队友", null);

		/*--------------------------队伍成员显示的框框----------------------*/
		UtilAPI
				.drawBox(5, n[0], firstButton[1]
								+ firstButton[3]+1,
						n[2]+10, ListH);
		CommandList
				.draw(
						CreateGoupCom,
						CreateGroupMain_Idx == 3, false);

		/*--------------------------队伍状态文字---------------------------*/
		UtilAPI
				.drawString(StrListGrounpA[GrounpStatus],
						n[0]
								+ (n[2] + 10 - BasePaint
										.getStringWidth(StrListGrounpA[GrounpStatus]))
								/ 2,
						firstButton[1] + firstButton[3] + GrouplineSpace
								+ (ListH - BH - FontH) / 2,
						0, 0xCCCCCC);
		/* ----------没有队伍数据时显示联网刷新中-------------- */
		String str_zhunbeizhong = "("
				+ SentenceExtraction.getSentenceByTitle(1179,
						"di_准备中", null) + ")";
		if (team_c_name == null) {
			String lianwanshuxinzhong = SentenceExtraction
					.getSentenceByTitle(102, "di_联网刷新中", null);
			UtilAPI.drawString(lianwanshuxinzhong, firstButton[0] +
					(firstButton[2] - BasePaint.getStringWidth(str_zhunbeizhong))/2
					+ (firstButton[2]+GrouplineSpace), firstButton[1]
							+ (firstButton[3] - FontH) / 2, 0,
					gFontColor[colorWhite]);
		} else {
			/*-------------队伍名字和等级--------------*/
			for (int i = 0; i < team_c_name.length; i++) {
				int iTemp;
				if (i == 0) {
					iTemp = 1;
				} else if (i == 1) {
					iTemp = 0;
				} else {
					iTemp = i;
				}

				String temp_str_jidengji = SentenceExtraction
						.getSentenceByTitle(2267, "re_等级",
								new String[][] { { "等级",
										team_c_level[i] + "" } });
				if (BasePaint.getStringWidth(team_c_name[i] + "("
						+ temp_str_jidengji + ")") > firstButton[2]) {
					String str_duirn_j = (team_c_name[i] + "("
							+ temp_str_jidengji + ")");
					str_duirn_j = str_duirn_j.substring(0, 3) + "...";
					if (firstButton[2] < BasePaint
							.getStringWidth(str_duirn_j)) {
						RollField.draw("copyerPopular" + i, str_duirn_j,
								(firstButton[0]) + 5
										+ iTemp
										* (firstButton[2] + 1),
								(firstButton[1]) + 2,
								firstButton[2] - 5,
								(BasePaint.getStringWidth(str_duirn_j) > firstButton[2] - 5),
								0xCCCCCC);
					} else {
						// 队长队伍A名字
						UtilAPI
								.drawString(
										str_duirn_j,
										firstButton[0]
												+ (firstButton[2] - BasePaint
														.getStringWidth(str_duirn_j))
												/ 2
												+ iTemp
												* (firstButton[2] + 1),
										(firstButton[1]) + 2,
										0, 0xCCCCCC);
					}

				} else {
					// 队长队伍A名字
					UtilAPI
							.drawString(
									team_c_name[i] + "("
											+ temp_str_jidengji + ")",
									firstButton[0]
											+ (firstButton[2] - BasePaint
													.getStringWidth(team_c_name[i]
															+ "("
															+ temp_str_jidengji
															+ ")")) / 2
											+ iTemp
											* (firstButton[2] + 1),
									(firstButton[1]) + 5, 0,
									0xCCCCCC);
				}

				if (GrounpStatus == (byte) 2
						|| GroupGeneralLength[i] != 0) {
					/*-------------------------------队伍人数--------------------------*/
					int iGroup_i[] = new int[GroupGeneralLength[i]];
					int iTypeSolider[] = new int[GroupGeneralLength[i]];

					for (int iGroup = 0; iGroup < GroupGeneralLength[i]; iGroup++) {
						iTypeSolider[iGroup] = team_cg_stype[i][iGroup];
						iGroup_i[iGroup] = team_cg_smount[i][iGroup][0];

					}

					int iDrawBaseTempSiliderID = (iTypeSolider.length > 0 ? iTypeSolider[0]
							: 0);
					short iconId = UtilAPI.getAsynchronousIcon(
							Soldier.getSmallIcon(iDrawBaseTempSiliderID), 1);// 图标

					int height = BaseRes.getResHeight(iconId, 0);

					int width = BaseRes.getResWidth(iconId, 0);

					int iMax = 0;
					for (int g = 0; g < iGroup_i.length; g++) {
						if (iMax < iGroup_i[g]) {
							iMax = iGroup_i[g];
						}
					}
					/*--------------------------------绘制队员的信息-------------------------------*/
					//如果屏幕为最小,把队员区域作为可滚动的容器
					if ( getIsSmallest()) {
						BaseUtil.getScreenW();
						ItemList.drawScroll(ItemListGrounpInfo,firstButton[0]+firstButton[2]*3+6,
								firstButton[1], firstButton[3]);
						int iGroup_Y = 0;
						int iHGphoto = height;
						int iGroup_i_LeftA = (ItemList.getPosInfo(ItemListGrounpInfo)[5])/(ItemList.getItemNum(ItemListGrounpInfo))-3;//每项高度减3
						int iSrollY=ItemList.getPosInfo(ItemListGrounpInfo)[4];//滚动条在第几个点上
						int[] clip = BasePaint.getClip();
						BasePaint.setClip(firstButton[0] ,firstButton[1]+FontH , 
								firstButton[2]*3, firstButton[3] -FontH-2);//设置裁屏幕为容器大小
						for (int g = 0; g < GroupGeneralLength[i]; g++) {
							iGroup_Y = ItemList.getItemPos(ItemListGrounpInfo, g);
							// 只绘制处在可见范围内的项
							if ((iGroup_Y+iGroup_i_LeftA)-iSrollY>0&&(iGroup_Y-iSrollY)<=firstButton[3]) {
							if(i==0){
								//画队伍图标
								short iconIdA = UtilAPI.getAsynchronousIcon(
												Soldier.getSmallIcon(iTypeSolider[g]), 1);// 图标
								BaseRes.drawPng(iconIdA,
										(firstButton[0])
												+ (firstButton[2] + 1)
												* (i + 1)

												+
												(firstButton[2] - width - BasePaint
														.getStringWidth(iMax + "")) / 2,
										firstButton[1] + FontH + 4 + g
												* (iHGphoto)
												+ g * 3-iSrollY, 0);
								//画队伍数量
								UtilAPI
										.drawString(
												iGroup_i[g] + "",
												(firstButton[0] )
														+ (firstButton[2] + 1)
														* (i + 1)
														+ width+3
														+ (firstButton[2] - width - BasePaint.getStringWidth(iMax + ""))
														/ 2,
												(firstButton[1]) + FontH + 4
														+ g
														* (iHGphoto)
														+ g
														* 3-iSrollY, 0,
												0x32C859);
							}else if(i==1){
								//画队伍图标
								short iconIdB = UtilAPI.getAsynchronousIcon(
												Soldier.getSmallIcon(iTypeSolider[g]), 1);// 图标
								BaseRes.drawPng(iconIdB,
										(firstButton[0])
												+ (firstButton[2] + 1)
												* (i - 1)

												+
												(firstButton[2] - width - BasePaint.getStringWidth(iMax + "")) / 2,
										firstButton[1] + FontH + 4 + g
												* (iHGphoto)
												+ g * 3-iSrollY,
										0);
								//画队伍数量
								UtilAPI
										.drawString(
												iGroup_i[g] + "",
												firstButton[0]
														+ (firstButton[2] + 1)
														* (i - 1)
														+ width+3
														+(firstButton[2] - width - BasePaint
																.getStringWidth(iMax
																		+ ""))
														/ 2,
												(firstButton[1]) + FontH + 4
														+ g
														* (iHGphoto)
														+ g
														* 3-iSrollY, 0,
												0x32C859);
							}else if(i==2){
								//画队伍图标
								short iconIdC = UtilAPI.getAsynchronousIcon(
												Soldier.getSmallIcon(iTypeSolider[g]), 1);// 图标
								BaseRes.drawPng(iconIdC,
												firstButton[0]
														+ (firstButton[2] + 1)
														* i

														+(firstButton[2] - width-BasePaint
																.getStringWidth(iMax + ""))
														/ 2,
												firstButton[1] + FontH
														+ 4 + g
														* (iHGphoto) + g
														* 3-iSrollY,
												0);
								//画队伍数量
								UtilAPI
										.drawString(
												iGroup_i[g] + "",
												firstButton[0]
														+ (firstButton[2] + 1)
														* i + width+3
														+(firstButton[2] - width-BasePaint.getStringWidth(iMax
																			+ ""))
														/ 2,
												(firstButton[1]) + FontH + 4
														+ g
														* (iHGphoto)
														+ g
														* 3-iSrollY, 0,
												0x32C859);
							}
							}
						}
						BasePaint.setClip(clip[0],clip[1],clip[2],clip[3]);//复位clip
					} else {
						for (int j = 0; j < GroupGeneralLength[i]; j++) {
							if(i==0){
							//画队伍图标
								short iconIdA = UtilAPI.getAsynchronousIcon(
										Soldier.getSmallIcon(iTypeSolider[j]), 1);// 图标
								BaseRes.drawPng(iconIdA,(firstButton[0])+ (firstButton[2] + 1)
												* (i + 1)+
												(firstButton[2] - width-BasePaint
														.getStringWidth(iMax + ""))	/ 2,
												firstButton[1]
														+ FontH+ 4 + j
														* height
														+ j * 3,
												0);
							}else if(i==1){
								//画队伍图标
									short iconIdB = UtilAPI.getAsynchronousIcon(
											Soldier.getSmallIcon(iTypeSolider[j]), 1);// 图标
									BaseRes.drawPng(iconIdB,(firstButton[0])+ (firstButton[2] + 1)
													* (i - 1)+
													(firstButton[2] - width-BasePaint
															.getStringWidth(iMax + ""))	/ 2,
													firstButton[1]
															+ FontH+ 4 + j
															* height
															+ j * 3,
													0);
								}else if(i==2){
								//画队伍图标
									short iconIdC = UtilAPI.getAsynchronousIcon(
											Soldier.getSmallIcon(iTypeSolider[j]), 1);// 图标
									BaseRes.drawPng(iconIdC,
											(firstButton[0])+ (firstButton[2] + 1) * i +
											(firstButton[2] - width-BasePaint
													.getStringWidth(iMax + ""))	/ 2,
											firstButton[1]
													+ FontH+ 4 + j
													* height
													+ j * 3,
											0);
								}
							// 每个队伍上绘制人数
							if(i==0){
								UtilAPI
										.drawString(
												iGroup_i[j] + "",
												(firstButton[0])
														+ (firstButton[2] + 1)
														* (i + 1)
														+ width+3
														+(firstButton[2] - width-BasePaint.getStringWidth(iMax
																	+ ""))
														/ 2,
												firstButton[1]
														+ FontH
														+ 4 + j
														* (height)
														+ j * 3,
												0, 0x32C859);
							}else if(i==1){
								UtilAPI
										.drawString(
												iGroup_i[j] + "",
												(firstButton[0])
														+ (firstButton[2] + 1)
														* (i - 1)
														+ width+3
														+(firstButton[2] - width-BasePaint.getStringWidth(iMax+ ""))	/ 2,
												firstButton[1]
														+ FontH
														+ 4 + j* (height)
														+ j * 3,
												0, 0x32C859);
							}else if(i==2){
								UtilAPI
										.drawString(
												iGroup_i[j] + "",
												(firstButton[0])
														+ (firstButton[2] + 1)
														* i + width+3
														+(firstButton[2] - width-BasePaint.getStringWidth(iMax+ ""))	/ 2,
												firstButton[1]
														+ FontH
														+ 4 + j* height
														+ j * 3,
												0, 0x32C859);
							}
						}
					}
					/*---------------------------如果队伍不是满队状态 ,只有两个时---------------------------------*/
					if (i == team_c_name.length - 1) {
						int iSum = 3 - team_c_name.length;
						String emtry_add = "(" +
								SentenceExtraction.getSentenceByTitle
										(1182, "di_空缺", null) + ")";
						if (iSum == 2) {
							UtilAPI.drawString(emtry_add, (firstButton[0])
											+ (firstButton[2] - BasePaint.getStringWidth(emtry_add))/2
											+ (firstButton[2]+GrouplineSpace) * 0,
									firstButton[1] + (firstButton[3] - FontH)/ 2,
									0, gFontColor[colorWhite]);
							UtilAPI.drawString(emtry_add, (firstButton[0])
											+(firstButton[2] -BasePaint.getStringWidth(emtry_add))/2
											+ (firstButton[2]+GrouplineSpace) * 2, firstButton[1]
											+ (firstButton[3] - FontH) / 2,
									0, gFontColor[colorWhite]);
						} else if (iSum == 1) {
							UtilAPI.drawString(emtry_add, (firstButton[0])
											+(firstButton[2] -BasePaint.getStringWidth(emtry_add))/2
											+ (firstButton[2]+GrouplineSpace) * 2, firstButton[1]
											+ (firstButton[3] - FontH) / 2,
									0, gFontColor[colorWhite]);
						}
					}
				} else {
					int temp_if = 0;
					if (i == 0) {
						temp_if = i + 1;
					} else if (i == 1) {
						temp_if = i - 1;
					} else if (i == 2) {
						temp_if = i;
					}
					// 空缺 3个地方
					// 如果没人
					UtilAPI
							.drawString(
									str_zhunbeizhong,
									firstButton[0]
											+ (firstButton[2] - BasePaint
													.getStringWidth(str_zhunbeizhong))
											/ 2
											+ (firstButton[2]+GrouplineSpace)
											* temp_if, firstButton[1]
											+ (firstButton[3] - FontH) / 2, 0,
									gFontColor[colorWhite]);
				}
			}
		}
	}

	static void initGeneralDetail() {

		if (GeneralDetail_Sel >= team_c_name.length) {
			GeneralDetail_Sel = 0;
		}


		int arrowsW2 = BaseRes.getResWidth(1644, 2);
		int arrowsH2 = BaseRes.getResHeight(1644, 2);
		GeneralDetailBox_h = arrowsH2;

		final int x = UtilAPI.ComSecondUI_X + 5;
		int y = UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933, 0) + GeneralDetailBox_h + 10;
		final int w1 = BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2;

		GeneralDetailBtn_Left = new short[] {
				(short) (x + 10),
				(short) (y - GeneralDetailBox_h + (GeneralDetailBox_h - arrowsH2)
						/ 2 - 3), (short) arrowsW2, (short) arrowsH2 };
		GeneralDetailBtn_Right = new short[] {
				(short) (x - 5 + UtilAPI.ComSecondUI_W - 5 - arrowsW2),
				(short) (y - GeneralDetailBox_h + (GeneralDetailBox_h - arrowsH2)
						/ 2 - 3), (short) arrowsW2, (short) arrowsH2 };

		CommandList.destroy(GeneralDetailCom, true);
		String[] GeneralDetailCmd = new String[team_c_name.length];
		for (int i = 0; i < team_c_name.length; i++) {
			GeneralDetailCmd[i] = "createSel" + i;
		}
		int re = CommandList.newCmdGroup(GeneralDetailCom);

		if (re == 0) {
			for (int i = 0; i < GeneralDetailCmd.length; i++) {
				// the title bar command spans the space between the two arrows
				Command.newCmd(GeneralDetailCmd[i], w1 - arrowsW2 * 2, arrowsH2);

				if (i == 0) {

					CommandList.addGroupCmd(GeneralDetailCom, GeneralDetailCmd[i], UtilAPI.ComSecondUI_X + 5 + SCREEN_W, y + 2);
				} else {
					CommandList
							.addGroupCmd(
									GeneralDetailCom,
									GeneralDetailCmd[i],
									UtilAPI.ComSecondUI_X + 5 + SCREEN_W, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5
									- BH);
				}
			}

		}

		initDefereGeneralDetail(GeneralDetail_Sel * 2);

		CommandList.destroy(CreateCopyerCom, true);
		String[] CreateCopyerCmd = new String[] {
				"checkRoleInfo", "Generalreturn" };
		Command.newCmd(CreateCopyerCmd[0], 8, 2545, 2545, "",
				BW);
		Command.newCmd(CreateCopyerCmd[1], 8, 2547, 2547, "",
				BW);
		re = CommandList.newCmdGroup(CreateCopyerCom);
		if (re == 0) {
			for (int i = 0; i < CreateCopyerCmd.length; i++) {
				if (i == 0) {
					CommandList
							.addGroupCmd(
									CreateCopyerCom,
									CreateCopyerCmd[i],
									UtilAPI.ComSecondUI_X + 5,
									UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5
									- BH);
				} else {
					CommandList
							.addGroupCmd(
									CreateCopyerCom,
									CreateCopyerCmd[i],
									UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW,
									UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5
									- BH);
				}
			}
		}
		GeneralDetail_Idx = 0;
		CommandList.setSelectIdx(GeneralDetailCom, GeneralDetail_Sel);

	}

	static int runGeneralDetail() {

		if (GeneralDetail_Sel >= team_c_name.length) {
			initGeneralDetail();
			return -1;
		}
		boolean flag = false;
		int rv = UtilAPI.runButtonSelect();
		if (rv == 0) {

			if (BaseInput
					.isPointerAction(1,
							GeneralDetailBtn_Left[0], GeneralDetailBtn_Left[1],
							GeneralDetailBtn_Left[2], GeneralDetailBtn_Left[3])) {
				if (GeneralDetail_Sel == 0) {

				} else {
					GeneralDetail_Sel--;
					CommandList.setSelectIdx(GeneralDetailCom, GeneralDetail_Sel);
					initDefereGeneralDetail(GeneralDetail_Sel * 2);
				}
				BaseInput.clearState();
			} else if (BaseInput
					.isPointerAction(1,
							GeneralDetailBtn_Right[0], GeneralDetailBtn_Right[1],
							GeneralDetailBtn_Right[2], GeneralDetailBtn_Right[3])) {
				if (GeneralDetail_Sel == CommandList
						.getCmdNum(GeneralDetailCom) - 1) {

				} else {
					GeneralDetail_Sel++;
					CommandList.setSelectIdx(GeneralDetailCom, GeneralDetail_Sel);
					initDefereGeneralDetail(GeneralDetail_Sel * 2);
				}
				BaseInput.clearState();
			}



			if (GeneralDetail_Idx == 2) {
				if (CreateCopyerCom_Sel == 0 && BaseInput.isSingleKeyPressed(1)) {
					GeneralDetail_Idx = 1;
					BaseInput.clearState();
				}
			} else if (GeneralDetail_Idx == 0) {
				if (BaseInput.isSingleKeyPressed(2)) {
					GeneralDetail_Idx = 1;
					BaseInput.clearState();
				} else if (BaseInput.isSingleKeyPressed(1)) {
					BaseInput.clearState();
				} else if (BaseInput.isSingleKeyPressed(4)) {
					if (GeneralDetail_Sel == 0) {

					} else {
						GeneralDetail_Sel--;
						CommandList.setSelectIdx(GeneralDetailCom, GeneralDetail_Sel);
						initDefereGeneralDetail(GeneralDetail_Sel * 2);
					}
					BaseInput.clearState();
				} else if (BaseInput.isSingleKeyPressed(8)) {
					if (GeneralDetail_Sel == CommandList
							.getCmdNum(GeneralDetailCom) - 1) {

					} else {
						GeneralDetail_Sel++;
						CommandList.setSelectIdx(GeneralDetailCom, GeneralDetail_Sel);
						initDefereGeneralDetail(GeneralDetail_Sel * 2);
					}
					BaseInput.clearState();
				}
			}

			String temp = CommandList.run(GeneralDetailCom,
					GeneralDetail_Idx == 0 ? 3
							: 2);
			GeneralDetail_Sel = CommandList.getSelectIdx(GeneralDetailCom);
			if (temp.endsWith("2")) {
				rv = 2;
			} else if (temp.endsWith("1")) {
				GeneralDetail_Idx = 0;
				return -1;
			}
			temp = CommandList.run(CreateCopyerCom,
					GeneralDetail_Idx == 2 ? 3
							: 2);
			CreateCopyerCom_Sel = CommandList.getSelectIdx(CreateCopyerCom);
			if (temp.endsWith("2")) {
				rv = 2;
			} else if (temp.endsWith("1")) {
				GeneralDetail_Idx = 2;
				return -1;
			}

			GeneralDetailList_Sel = CommandList.getSelectIdx(GeneralDetailList);

			if (ItemList.getItemNum(GeneralDetailList) <= 0
					&& GeneralDetail_Idx == 1) {
				GeneralDetail_Idx = 2;
			} else {
				int rvv = ItemList.runItemList(GeneralDetailList,
						GeneralDetail_Idx == 1 ? 3
								: 2);
				if (rvv == ItemList.getItemNum(GeneralDetailList)
						&& GeneralDetail_Idx == 1) {
					GeneralDetail_Idx = 2;
				} else if (rvv <= -100) {
					GeneralDetail_Idx = 1;
				} else if (rvv >= 10000) {
					GeneralDetail_Idx = 1;
					flag = true;
					BaseInput.clearState();
				} else if (rvv == -1) {
					GeneralDetail_Idx = 0;
					BaseInput.clearState();
				}
			}

		}

		if (rv == 2 || flag) {
			switch (GeneralDetail_Idx) {
			case 0:

				break;
			case 1:

				break;
			case 2:
				switch (CreateCopyerCom_Sel) {
				case 0:

					if (Role.getName().equals(team_c_name[GeneralDetail_Sel])) {
						RoleManager.init();
						PageMain.setStatus(42);
						BasePaint.clearImage(CopyerGroupBakImage);
					} else {

						// a name ending in a bracketed suffix: compare only the part before the last opening bracket
						if(team_c_name[GeneralDetail_Sel].endsWith("＞")){
							int len = team_c_name[GeneralDetail_Sel].length()-1;
							String cha = "";
							String temp2 = "";
							String temp1= "";
							while(len >= 0){
								temp2 = team_c_name[GeneralDetail_Sel].substring(len,len+1);
								temp1+=temp2;
								len--;
							}
							int index = temp1.indexOf("＜");
							int i = team_c_name[GeneralDetail_Sel].length()-index;
							int deghb = 0;
							while (deghb < team_c_name[GeneralDetail_Sel].length() - 1 && deghb != i-1 ) {
								cha = cha
								+ team_c_name[GeneralDetail_Sel].substring(deghb,
										deghb + 1);
								deghb++;
							}
							if(cha.equals(Role.getName())){
								RoleManager.init();
								PageMain.setStatus(42);
								if(UIHandler.getIsDrawBufImage()!=1){

									BasePaint.clearImage(CopyerGroupBakImage);
								}
							}else{

								CREATEGROUPSTATUS = 5;


								FriendManage.reqRoleInfo(
										-1L,
										team_c_name[GeneralDetail_Sel]);
								UtilAPI
								.initComConnectTip(SentenceExtraction
										.getSentenceByTitle(
												2144,
												"di_请求君信息",
												null));
							}
						}else{

							CREATEGROUPSTATUS = 5;


							FriendManage.reqRoleInfo(
									-1L,
									team_c_name[GeneralDetail_Sel]);
							UtilAPI
							.initComConnectTip(SentenceExtraction
									.getSentenceByTitle(2144,
											"di_请求君信息",
											null));
						}
					}
					break;
				case 1:

					return 0;
				}

				break;
			}
		}
		return -1;
	}

	static void drawGeneralDetail() {

		if (GeneralDetail_Sel >= team_c_name.length) {
			initGeneralDetail();
		}
		UIHandler.drawComSecondUI((short) 3740);

		final int x = UtilAPI.ComSecondUI_X + 5;
		int y = UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933, 0) + GeneralDetailBox_h + 10;
		final int w = BaseUtil.getScreenW();
		int arrowsW2 = BaseRes.getResWidth(1644, 2);
		int arrowsH2 = BaseRes.getResHeight(1644, 2);


		UtilAPI.drawBox(5, x + arrowsW2, y - GeneralDetailBox_h - 3, UtilAPI.ComSecondUI_W
				- arrowsW2 * 2 - 10, GeneralDetailBox_h);
		UtilAPI
		.drawString(
				team_c_name[GeneralDetail_Sel]
				                + "("
				                + team_c_level[GeneralDetail_Sel]
				                + SentenceExtraction
				                .getSentenceByTitle(
				                		1586,
				                		"di_级",
				                		null) + ")",
				UtilAPI.ComSecondUI_X
				+ (UtilAPI.ComSecondUI_W - BasePaint
						.getStringWidth(
								team_c_name[GeneralDetail_Sel]
								            + "("
								            + team_c_level[GeneralDetail_Sel]
								            + SentenceExtraction
								            .getSentenceByTitle(
								            		1586,
								            		"di_级",
								            		null) + ")"))
								            / 2, y - GeneralDetailBox_h
								            + (GeneralDetailBox_h - FontH) / 2 - 3,
				0, gFontColor[colorWhite]);

		BaseRes.drawPng(1644, x, y - GeneralDetailBox_h
				+ (GeneralDetailBox_h - arrowsH2) / 2 - 3, 2);
		BaseRes.drawPng(
				1644,
				x - 5 + UtilAPI.ComSecondUI_W - 5 - arrowsW2,
				y - GeneralDetailBox_h + (GeneralDetailBox_h - arrowsH2) / 2
				- 3, 0);

		CommandList.draw(GeneralDetailCom, GeneralDetail_Idx == 0, false);


		CommandList.draw(CreateCopyerCom, GeneralDetail_Idx == 2, false);


		final short[] pairs = ItemList.getPosInfo(GeneralDetailList);
		final short sx = pairs[0];
		final short sy = pairs[1];
		final short len = pairs[2];
		final short len2 = pairs[3];
		if (ItemList.getItemNum(GeneralDetailList) <= 0) {
			UtilAPI.drawBox(5, sx, sy, len, len2);
			UtilAPI
			.drawStokeText(
					SentenceExtraction
					.getSentenceByTitle(
							5,
							"di_列表为空",
							null),
							sx + 5, sy + 10, 0x7EF8C3, 0, 0);
		} else {

			UIHandler.drawDownLine();

			ItemList.drawScroll(GeneralDetailList, sx + len, sy, len2);

			int ih = ItemList.getPosInfo(GeneralDetailList)[5]
				/ ItemList.getItemNum(GeneralDetailList) - 3;
			short SCROLL = ItemList.getPosInfo(GeneralDetailList)[4];
			final int[] pair2 = BasePaint.getClip();

			BasePaint.setClip(sx, sy-3, len, len2);
			for (int i = 0; i < ItemList.getItemNum(GeneralDetailList); i++) {

				int iy = ItemList.getItemPos(GeneralDetailList, i);
				if ((iy + ih - SCROLL) > 0 && iy - SCROLL <= len2) {
					boolean isSel = ItemList.getSelectIdx(GeneralDetailList) == i
					&& GeneralDetail_Idx == 1;

					iy = sy + iy - SCROLL;

					UtilAPI.drawBox(5, sx, iy, len, ih);
					if(team_cg_headidx[GeneralDetail_Sel].length>0)
						drawDefereGeneralDetail(i, sx, iy, len, ih);
					if (isSel) {
						iy = iy - 3;
						UtilAPI.drawBox(3, sx - 2, iy, len + 4, ih
								+ 6);
					}
				}
			}

			BasePaint.setClip(pair2[0], pair2[1], pair2[2], pair2[3]);


		}

	}

	static void drawDefereGeneralDetail(int index, int x, int y, int w, int h) {

		short GeneralCarIcon = UtilAPI.getAsynchronousIcon(
				team_cg_headidx[GeneralDetail_Sel][index], 0);
		int Icon_h = BaseRes.getResHeight(GeneralCarIcon, 0);
		BaseRes.drawPng(GeneralCarIcon, x + 5,
				y + (h - BaseRes.getResHeight(GeneralCarIcon, 0)) / 2, 0);

		int TypeIcon = Soldier.getSmallIcon(team_cg_stype[GeneralDetail_Sel][index]);
		short GeneralTypeIcon = UtilAPI.getAsynchronousIcon(TypeIcon, 1);

		int x2 = x + 5 + Icon_h + 5;
		int y2 = (h - FontH * 3) / 4;
		boolean isSel = ItemList.getSelectIdx(GeneralDetailList) == index
		&& GeneralDetail_Idx == 1;

		UtilAPI.drawString(
				team_cg_name[GeneralDetail_Sel][index] + "("
				+ team_cg_level[GeneralDetail_Sel][index]
				                                   + SentenceExtraction
				                                   .getSentenceByTitle(2267,
				                                		   "re_等级",
				                                		   new String[][] { {
				                                		   	"等级",
				                                		   	team_cg_level[GeneralDetail_Sel][index]
				                                		   	                                  + "" } }) + General.getProf(team_cg_kind[GeneralDetail_Sel][index]) + ")",
				                                		   	x2, y + y2,
				                                		   	0, isSel ? 0xCCCCCC
				                                		   			: UIHandler.SysFontColor[2]);

		BaseRes.drawPng(2008, x2, y + y2 * 2 + FontH, 0);
		UtilAPI.drawString(
				team_cg_smount[GeneralDetail_Sel][index][0] + "/"
				+ team_cg_smount[GeneralDetail_Sel][index][1] + "("
				+ Soldier.getName(team_cg_stype[GeneralDetail_Sel][index]) + ")",
				x2 + BaseRes.getResWidth(2008, 0), y + y2 * 2 + FontH, 0, isSel ? 0x32C859
						: UIHandler.SysFontColor[2]);
		BaseRes.drawPng(2007, x2, y + y2 * 3 + FontH * 2, 0);
		UtilAPI.drawString(
				team_cg_health[GeneralDetail_Sel][index] + "/"
				+ team_cg_healthMax[GeneralDetail_Sel][index], x2
				+ BaseRes.getResWidth(2008, 0), y + y2 * 3 + FontH * 2, 0, isSel ? 0x32C859
						: UIHandler.SysFontColor[2]);

		BaseRes.drawPng(GeneralTypeIcon, x + w
				- BaseRes.getResWidth(GeneralTypeIcon, 0) - 5, y + h
				- BaseRes.getResHeight(GeneralTypeIcon, 0) - 3, 0);
	}

	static void initDefereGeneralDetail(int sel) {


		int x = UtilAPI.ComSecondUI_X + 5;
		int y = UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933, 0) + GeneralDetailBox_h + 10;
		int w = BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2;
		int h = UtilAPI.ComSecondUI_Y
		+ UtilAPI.ComSecondUI_H
		- 4 - BH - 5
		- y;
		ItemList.destroy(GeneralDetailList);
		int ih = FontH * 3 < 60 ? 60 : FontH * 3;

		if (ItemList.newItemList(GeneralDetailList, new short[] {
				(short) x, (short) (y + 5), (short) (w - 5),
				(short) (h - 5 - 3) }) == 0) {
			for (int i = 0; i < team_cg_name[GeneralDetail_Sel].length; i++) {
				ItemList.addItem(GeneralDetailList, ih);
			}
		}

	}

	static void initComTip(byte tipStyle, String tip) {
		UtilAPI.ComSecondUI_W = 240;
		if (tipStyle == 0)
			UtilAPI.initComTip(tip);
		else if (tipStyle == 1)
			UtilAPI.initComConnectTip(tip);
		else if (tipStyle == 2)
			UtilAPI.initComBigTip(tip, 0);
		isDrawAlph = true;
		UtilAPI.reSetUtilAPI();
	}

	static boolean getIsSmallest() {
		return UIHandler.SCREEN_H < 320;
	}

	public static void setFBStatus(byte status){
		chapter_status= status ;
	}
	public static void setFBCurChtIcon(int icon){
		player_cur_chapterIcon = (short)icon;
	}
	public static void setFBCurSection(int section){
		player_cur_section = (short)section;
	}
	public static short getFBCurSeciton(){
		return player_cur_section;
	}
	public static short getFBCuiChapterIcon(){
		return player_cur_chapterIcon;
	}
	public static byte getFBCuiChapterPercent(){
		return player_curChapter_precent;
	}
	public static void setFBCurChapterPercent(int cpt){
		player_curChapter_precent = (byte)cpt;
	}
	public static boolean runFBStatus(){
		if(chapter_status !=chapter_tempstatus ){
			chapter_tempstatus = chapter_status;
			return true;
		}else{
			return false;
		}
	}
	static void setCopyerEnterPort(byte port){
		CopyerEnterPort = port;
	}

	static byte getCopyerEnterPort(){
		return CopyerEnterPort;
	}
	public static void reqFBStatus(){
		setisReqFBFight(true);
		setCopyerEnterPort((byte)0);
		PacketBuffer.addSendPacket((short) 6456,new byte[0]);
	}

	public static void respFBStatus(String str) {
		chapter_status = BaseIO.readByte(str);
		getisReqFBFight();
		if (getCopyerEnterPort() == 0
				|| getCopyerEnterPort() == 2
				|| getCopyerEnterPort() == 3) {
			if ((chapter_status != 1)
					&& (chapter_status != 2)) {
				setisReqFBFight(false);
			}
			if (chapter_status == 0) {
				if (chapter_tempstatus == 10 || chapter_tempstatus == 11) {
					UtilAPI
							.initComTip(SentenceExtraction
									.getSentenceByTitle(1162,
											"di_联网队伍解散", null));
				}
				if (runFBStatus()) {
					reqFBS();
				} else {
					init((byte) 0);
					PageMain.setStatus(69);
				}
			} else if ((chapter_status == 1)
					|| (chapter_status == 2)) {
				reqFBFightInfo();
			} else if (chapter_status == 3) {
				reqFBResultInfo(0);
				runFBStatus();
			} else if ((chapter_status == 4)
					|| (chapter_status == 5)) {
				UtilAPI.setIsTip(false);
				PageMain.setStatus(69);
				setStatus((byte) 4);
				initBattleFinal((byte) 1);
				runFBStatus();
			} else if (chapter_status == 9
					|| chapter_status == 10
					|| chapter_status == 11) {
				int extroid = BaseIO.readShort(str);
				int extroid_int = BaseIO.readInt(str);
				if (getIsMoreCopyer()) {
					reqFBStart((short) extroid, extroid_int, true);
					UtilAPI.initComConnectTip(SentenceExtraction
							.getSentenceByTitle(2086, "di_副本开启", null)
							+ "...");
				} else {
					reqFBTeamDetail((short) extroid, extroid_int, true);
					if (getCopyerEnterPort() != 3) {
						initComTip((byte) 1, SentenceExtraction
								.getSentenceByTitle(1183, "di_联网更新队伍", null));
					}
				}
			} else if (chapter_status == 6
					|| chapter_status == 7
					|| chapter_status == 8) {
				BaseIO.readUTF(str);
			}
		} else if (getCopyerEnterPort() == 1) {
			runFBStatus();
			BaseUtil.println("退出" + PageMain.getStatus());
			setisReqFBFight(false);
		}
	}

	public static void reqFBS() {
		PacketBuffer.addSendPacket((short)6448, new byte[0]);
	}

	public static void respFBS(String str) {
		UtilAPI.setIsTip(false);
		byte ok = BaseIO.readByte(str);
		if (ok == 0) {
			byte chapter_num = BaseIO.readByte(str);
			chapter_ids = new short[chapter_num];
			chapter_names = new String[chapter_num];
			chapter_numres = new short[chapter_num];
			chapter_nameres = new short[chapter_num];
			chapter_icons = new short[chapter_num];
			chapter_isOpen = new boolean[chapter_num];
			chapter_sections = new short[chapter_num][];
			chapter_sections_isopen = new boolean[chapter_num][];
			chapter_sections_ranklevel = new byte[chapter_num][];
			for (int i = 0; i < chapter_num; i++) {
				chapter_ids[i] = BaseIO.readShort(str);
				chapter_icons[i] = BaseIO.readShort(str);
				chapter_numres[i] = BaseIO.readShort(str);
				chapter_nameres[i] = BaseIO.readShort(str);
				chapter_names[i] = BaseIO.readUTF(str);
				chapter_isOpen[i] = BaseIO.readBoolean(str);
				if (chapter_isOpen[i]) {
					byte section_num = BaseIO.readByte(str);
					chapter_sections[i] = new short[section_num];
					chapter_sections_isopen[i] = new boolean[section_num];
					chapter_sections_ranklevel[i] = new byte[section_num];
					for (int j = 0; j < section_num; j++) {
						chapter_sections[i][j] = BaseIO.readShort(str);
						chapter_sections_isopen[i][j] = BaseIO.readBoolean(str);
						chapter_sections_ranklevel[i][j] = BaseIO
								.readByte(str);
					}
				} else {
					chapter_sections[i] = new short[0];
					chapter_sections_isopen[i] = new boolean[0];
					chapter_sections_ranklevel[i] = new byte[0];
				}
			}
			if (chapter_status != 0) {
				PageMain.setStatus(69);
				int selectOpen = ChooseSelect;
				boolean IsChange = false;
				for (int i = 0; i < chapter_ids.length; i++) {
					for (int j = 0; j < chapter_sections[i].length; j++) {
						if (chapterUniteId == chapter_sections[i][j]) {
							IsChange = true;
							selectOpen = j;
							CopyerUniteSelect = i;
							break;
						}
					}
					if (IsChange) {
						break;
					}
				}
				if (IsChange) {
					setStatus((byte) 0);
					if (chapter_status == 4
							|| chapter_status == 5) {
						if ((FINALBAT_STATUS == 5 || FINALBAT_STATUS == 4)
								&& selectOpen != chapter_sections[CopyerUniteSelect].length - 1)
							selectOpen += 1;
					}
					STATELESS = 2;
					ChooseSelect = selectOpen;
					initChooseCross();
					setChooseFonce(selectOpen);
				} else {
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(
							1184, "di_提示再次挑战", null));
				}
			} else {
				GameManager.choseIsFirstFBRMS(false);
				if (getCopyerExporState() == 3
						|| getCopyerExporState() == 4) {
					int selectSection;
					int selectChapter = 0;
					boolean IsChapter = false;
					for (int i = 0; i < chapter_isOpen.length; i++) {
						if (!chapter_isOpen[i]) {
							selectChapter = i - 1;
							IsChapter = true;
							break;
						}
					}
					if (IsChapter) {
						CopyerUniteSelect = selectChapter;
					} else {
						CopyerUniteSelect = (chapter_isOpen.length - 1);
					}
					selectSection = UtilAPI
							.getIsExitGroup(false, chapter_sections_isopen[CopyerUniteSelect]) ? UtilAPI
							.getExitGroupIdx(false, chapter_sections_isopen[CopyerUniteSelect])
							: chapter_sections_isopen[CopyerUniteSelect].length;
					selectSection = selectSection - 1;
					ChooseSelect = selectSection;
					initChooseCross();
					if (selectSection < 0
							|| selectSection > (chapter_sections_isopen[CopyerUniteSelect].length - 1)) {
						selectSection = 0;
					}
					setChooseFonce(selectSection);
					PageMain.setStatus(69);
					STATUS = 0;
					STATELESS = 2;
				} else if (getCopyerEnterPort() == 2) {
					Team_SectionIds = getGroupFB((short) GroupSectionId);
					boolean IsChange = false;
					for (int i = 0; i < chapter_ids.length; i++) {
						for (int j = 0; j < chapter_sections[i].length; j++) {
							if (GroupSectionId == chapter_sections[i][j]) {
								IsChange = true;
								ChooseSelect = j;
								CopyerUniteSelect = i;
								break;
							}
						}
						if (IsChange) {
							break;
						}
					}
					initGroupCopyer();
					STATUS = 0;
					STATELESS = 4;
				} else {
					init((byte) 0);
					PageMain.setStatus(69);
				}
			}
		} else {
			UtilAPI
					.initComTip(SentenceExtraction.getSentenceByTitle(1185,
							"di_提示下载失败", null));
		}
	}

	public static short[] getGroupFB(short SectionId) {
		if (!FB.isSingleFB(SectionId)) {
			int FBSum = 1;
			for (int i = 0; i < chapter_ids.length; i++) {
				if (chapter_isOpen[i]) {
					for (int j = 0; j < chapter_sections[i].length; j++) {
						if (chapter_sections[i][j] != SectionId
								&& !FB.isSingleFB(chapter_sections[i][j])
								&& chapter_sections_isopen[i][j]) {
							FBSum += 1;
						}
					}
				}
			}
			short[] groupFB = new short[FBSum];
			int index = 1;
			groupFB[0] = SectionId;
			for (int i = 0; i < chapter_ids.length; i++) {
				if (chapter_isOpen[i]) {
					for (int j = 0; j < chapter_sections[i].length; j++) {
						if (chapter_sections[i][j] != SectionId
								&& !FB.isSingleFB(chapter_sections[i][j])
								&& chapter_sections_isopen[i][j]) {
							groupFB[index] = chapter_sections[i][j];
							index += 1;
						}
					}
				}
			}
			return groupFB;
		}
		return null;
	}

	public static void reqFBGroups(short SectionId) {
		BaseIO.openDos("reqFBGroups");
		BaseIO.writeShort("reqFBGroups", SectionId);
		byte[] body = BaseIO.dos2DataArray("reqFBGroups");
		BaseIO.closeDos("reqFBGroups");
		PacketBuffer.addSendPacket((short)6450, body);
	}

	public static void respFBGroups(String str) {
		isCreateQuaeaReq = false;
		byte teamsum = BaseIO.readByte(str);
		if (teamsum > 0) {
			short sectionid = BaseIO.readShort(str);
			int[] tempTeamId = new int[teamsum];
			byte[] tempTeamSize = new byte[teamsum];
			String[] tempTeamName = new String[teamsum];
			String[] tempTeamRestrict = new String[teamsum];
			for (int i = 0; i < teamsum; i++) {
				tempTeamId[i] = BaseIO.readInt(str); // 队伍ID
				tempTeamSize[i] = BaseIO.readByte(str); // 队伍人数
				tempTeamRestrict[i] = BaseIO.readUTF(str); // 队伍限制
				tempTeamName[i] = BaseIO.readUTF(str); // 队伍名称
			}
			int secIdx = -1;
			for (int i = 0; i < Team_SectionIds.length; i++) {
				if (sectionid == Team_SectionIds[i]) {
					secIdx = i;
					break;
				}
			}
			if (secIdx >= 0) {
				if (Team_TeamIds == null) {
					int ls = Team_SectionIds.length;
					Team_TeamIds = new int[ls][];
					Team_TeamSize = new byte[ls][];
					Team_TeamName = new String[ls][];
					Team_TeamRestrict = new String[ls][];
				}
				Team_TeamIds[secIdx] = tempTeamId;
				Team_TeamSize[secIdx] = tempTeamSize;
				Team_TeamName[secIdx] = tempTeamName;
				Team_TeamRestrict[secIdx] = tempTeamRestrict;
			}
			initDefereHouse(CreateSelCom_Sel * 2);
			if (CommandList.getCmdNum(CreateCopyerJoinCom) > 0) {
				CreateMain_Idx = 1;
				CommandList.setSelectIdx(CreateCopyerJoinCom, 0);
			}
		}
	}

	public static void reqFBJoinTeam(short SectionId, int TeamId) {
		BaseIO.openDos("reqFBJoinTeam");
		BaseIO.writeShort("reqFBJoinTeam", SectionId);
		BaseIO.writeInt("reqFBJoinTeam", TeamId);
		byte[] body = BaseIO.dos2DataArray("reqFBJoinTeam");
		BaseIO.closeDos("reqFBJoinTeam");
		PacketBuffer.addSendPacket((short)6452, body);
	}

	public static void respFBJoinTeam(String str) {
		byte ok = BaseIO.readByte(str);
		String msg = BaseIO.readUTF(str);
		if (ok == 0) {
			reqFBStatus();
		} else {
			UtilAPI.initComTip(msg);
		}
	}

	public static void reqFBTeamDetail(short SectionId, int TeamId,
			boolean isEnter) {
		setIsteamReq(true);
		BaseIO.openDos("reqFBTeamDetail");
		BaseIO.writeShort("reqFBTeamDetail", SectionId);
		BaseIO.writeInt("reqFBTeamDetail", TeamId);
		BaseIO.writeBoolean("reqFBTeamDetail", isEnter);
		byte[] body = BaseIO.dos2DataArray("reqFBTeamDetail");
		BaseIO.closeDos("reqFBTeamDetail");
		PacketBuffer.addSendPacket((short)6454, body);
	}

	public static void respFBTeamDetail(String str) {
		UtilAPI.setIsTip(false);
		chapter_status = BaseIO.readByte(str);
		byte ok = BaseIO.readByte(str);
		if (ok == 0) {
			GroupTeamId = BaseIO.readInt(str);
			GroupSectionId = BaseIO.readShort(str);
			GroupSectionRestrict = BaseIO.readUTF(str);
			byte teamSize = BaseIO.readByte(str);
			team_c_id = new long[teamSize];
			team_c_name = new String[teamSize];
			team_c_level = new byte[teamSize];

			team_cg_name = new String[teamSize][];
			team_guanhuan = new short[teamSize][];
			team_cg_headidx = new short[teamSize][];
			team_cg_level = new byte[teamSize][];
			team_cg_kind = new byte[teamSize][];
			team_cg_health = new int[teamSize][];
			team_cg_healthMax = new int[teamSize][];
			team_cg_stype = new byte[teamSize][];
			team_cg_smount = new int[teamSize][][];

			GroupGeneralLength = new int[teamSize];
			GroupTeamSize = teamSize;
			for (int i = 0; i < teamSize; i++) {
				team_c_id[i] = BaseIO.readLong(str);
				team_c_name[i] = BaseIO.readUTF(str);
				team_c_level[i] = BaseIO.readByte(str);
				byte cgSize = BaseIO.readByte(str);
				GroupGeneralLength[i] = cgSize;
				team_cg_name[i] = new String[cgSize];
				team_guanhuan[i] = new short[cgSize];
				team_cg_headidx[i] = new short[cgSize];
				team_cg_level[i] = new byte[cgSize];
				team_cg_kind[i] = new byte[cgSize];
				team_cg_health[i] = new int[cgSize];
				team_cg_healthMax[i] = new int[cgSize];
				team_cg_stype[i] = new byte[cgSize];
				team_cg_smount[i] = new int[cgSize][2];

				for (int j = 0; j < cgSize; j++) {
					team_cg_name[i][j] = BaseIO.readUTF(str);
					team_guanhuan[i][j] = BaseIO.readShort(str);
					team_cg_headidx[i][j] = BaseIO.readShort(str);
					team_cg_level[i][j] = BaseIO.readByte(str);
					team_cg_kind[i][j] = BaseIO.readByte(str);
					team_cg_health[i][j] = BaseIO.readInt(str);
					team_cg_healthMax[i][j] = BaseIO.readInt(str);
					team_cg_stype[i][j] = BaseIO.readByte(str);
					team_cg_smount[i][j][0] = BaseIO.readInt(str);
					team_cg_smount[i][j][1] = BaseIO.readInt(str);
				}
			}
			setStatus((byte) 1);
			byte teamState = 0;
			if (chapter_status == 9) {
				// team state from member count and whether members brought generals
				teamState = 2;
				if (teamSize == 0) {
					teamState = 0;
				} else {

					boolean ExistGroup = false;
					boolean Group = true;
					for (int i = 0; i < teamSize; i++) {
						if (GroupGeneralLength[i] > 0) {
							ExistGroup = true;
							break;
						}
					}
					for (int i = 0; i < teamSize; i++) {
						if (GroupGeneralLength[i] <= 0) {
							Group = false;
							break;
						}
					}
					if (teamSize != FB
							.getJoinNumRange((short) GroupSectionId)[1]
							|| !Group) {
						if (teamSize != FB
								.getJoinNumRange((short) GroupSectionId)[0]
								|| !Group) {
							if (teamSize < FB
									.getJoinNumRange((short) GroupSectionId)[0]
									&& ExistGroup) {
								teamState = 1;
							} else {
								teamState = 0;
							}
						}
					}
				}
			} else if (chapter_status == 10) {
				teamState = 3;
			} else if (chapter_status == 11) {
				teamState = 4;
			} else if (chapter_status == 0) {
				teamState = 5;
			}
			GroupTeamState = teamState;
			if (getIsteamReq()) {
				PageMain.setStatus(69);
			}
			if (CREATEGROUPSTATUS == 1 || getIsteamReq()) {
				if (getCopyerEnterPort() == 3
						&& CREATEGROUPSTATUS != 1) {
					backLastRessRefresh = PageMain.getCurTime() / 1000;
					isBackRefreshPress = true;
				} else {
					backLastRessRefresh = PageMain.getCurTime() / 1000;
					isBackRefreshPress = true;
					setStatus((byte) 1);
					initMainCreateGroup(teamState);
				}
			} else if (CREATEGROUPSTATUS == 4
					&& !getIsteamReq()) {
				if (GeneralDetail_Sel >= team_c_name.length) {
					GeneralDetail_Sel = 0;
				}
				initGeneralDetail();
			}
		} else {
			if (PageMain.getStatus() == 69
					&& STATUS == 1 && CREATEGROUPSTATUS == 1) {
				UtilAPI
						.initComTip(SentenceExtraction.getSentenceByTitle(
								1186, "di_提示队伍更败", null));
			}
		}
		setIsteamReq(false);
	}

	public static void reqFBExitTeam(short SectionId, int TeamId) {
		BaseIO.openDos("reqFBExitTeam");
		BaseIO.writeShort("reqFBExitTeam", SectionId);
		BaseIO.writeInt("reqFBExitTeam", TeamId);
		byte[] body = BaseIO.dos2DataArray("reqFBExitTeam");
		BaseIO.closeDos("reqFBExitTeam");
		PacketBuffer.addSendPacket((short)6458, body);
	}

	public static void respFBExitTeam(String str) {
		byte ok = BaseIO.readByte(str);
		String msg = BaseIO.readUTF(str);
		if (ok == 0) {
			reqFBStatus();
			GameCopyer.setCopyerEnterPort((byte) 2);
		} else {
			UtilAPI.initComTip(msg);
		}
	}

	public static void reqFBStart(short SectionId, int TeamId, boolean isEnter) {
		BaseIO.openDos("reqFBStart");
		BaseIO.writeShort("reqFBStart", SectionId);
		BaseIO.writeInt("reqFBStart", TeamId);
		BaseIO.writeBoolean("reqFBStart", isEnter);
		byte[] body = BaseIO.dos2DataArray("reqFBStart");
		BaseIO.closeDos("reqFBStart");
		PacketBuffer.addSendPacket((short)6459, body);
	}

	public static void respFBStart(String str) {
		byte ok = BaseIO.readByte(str);
		String msg = BaseIO.readUTF(str);
		if (ok == 0) {
			reqFBStatus();
		} else {
			UtilAPI.initComTip(msg);
		}
	}

	public static void reqFBRecords(short SectionId) {
		BaseIO.openDos("reqFBRecords");
		BaseIO.writeShort("reqFBRecords", SectionId);
		byte[] body = BaseIO.dos2DataArray("reqFBRecords");
		BaseIO.closeDos("reqFBRecords");
		PacketBuffer.addSendPacket((short)6460, body);
	}

    // Packs the ids into one army id: fbID in the low bits, sceneIdx at bit 16, bossIdx at bit 24, mid at bit 32
    public static long getFBArmyID(short fbID, int sceneIdx, int bossIdx, long mid) {
        return ((long) fbID) | sceneIdx << 16 | bossIdx << 24 | mid << 32;
    }
    
    public static void respFBRecords(String p) {
        int i;
        short occurnum = BaseIO.readShort(p);
        if (occurnum >= 0) {
            byte num = BaseIO.readByte(p);
            records_cid = new long[num];
            records_cname = new String[num];
            records_ccountry = new String[num];
            records_time = new long[num];
            records_mailid = new long[num];
            
            for (i = 0; i < num; i++) {
                records_cid[i] = BaseIO.readLong(p);
                records_cname[i] = BaseIO.readUTF(p);
                records_ccountry[i] = BaseIO.readUTF(p);
                records_time[i] = BaseIO.readLong(p);
                records_mailid[i] = BaseIO.readLong(p);
            }
        } else if (occurnum == -1) {
            CopyerGonglueReq = false;
        }
    }
    
    static void setisReqFBFight(boolean b) {
        isReqFBFight = b;
    }
    
    static boolean getisReqFBFight() {
        return isReqFBFight;
    }

    public static void reqFBFightInfo() {
        PacketBuffer.addSendPacket((short) 6461, new byte[0]);
    }
    
    /**
     * Chapter status 1 or 2 carries the fight data; any other status ends the fight.
     */
    public static void respFBFightInfo(String p) {
        UtilAPI.setIsTip(false);
        chapter_status = BaseIO.readByte(p);
        if (chapter_status == 1 || chapter_status == 2) {
            fightID = BaseIO.readLong(p);
            canAidTimes = BaseIO.readByte(p);
            sectionId = BaseIO.readShort(p);
            teamid = BaseIO.readInt(p);
            Fight.setCanAidTime(canAidTimes);
            runFBStatus();
            
            if (PageMain.getStatus() == 69
                    || GameCopyer.getisReqFBFight()) {
                if (chapter_tempstatus != -1) {
                    GameManager.loadFBCartonRms();
                    int ok = 0;
                    int f;
                    for (f = 0; f < GameManager.sectionNum; f++) {
                        if (GameManager.sectionId[f][0] == sectionId) {
                            ok = 1;
                            break;
                        }
                    }
                    
                    // Play the section carton first unless it was already shown or the build skips it
                    if ((Properties.getMacrosType().equals("003")
                            || ((ok != 0) && (GameManager.sectionId[f][2] == 1))
                            || Properties.getChannelId().equals("YueNan")
                            || Properties.getChannelId().equals("FanTi"))) {
                        ArmyActionManage.enterFight(fightID, 2);
                        setFBFight(true);
                    } else {
                        PageMain.setStatus(69);
                        STATUS = 5;
                        status_FightCaton = 0;
                        MainMenu.setStartCartonPress(true);
                        Carton.init(FB.getSecondCarton(sectionId));
                        isFBCarton = true;
                        Carton.setCartonReturn(-1);
                        GameManager.closeFBCartonRms(sectionId, GameManager.sectionId,
                                2, GameManager.sectionNum);
                    }
                } else {
                    PageMain.setTempStatus(69);
                    ArmyActionManage.enterFight(fightID, 2);
                    setFBFight(true);
                }
            }
        } else {
            if (PageMain.getStatus() == 69
                    || GameCopyer.getisReqFBFight()) {
                UtilAPI
                        .initComTip(SentenceExtraction.getSentenceByTitle(
                                1187, "di_\u63d0\u793a\u526f\u6218\u7ed3\u675f", (String[][]) null));
            }
        }
        setisReqFBFight(false);
    }
    
    public static void reqFBResultInfo(int isMore) {
        BaseIO.openDos("reqFBResultInfo");
        BaseIO.writeByte("reqFBResultInfo", (byte) isMore);
        byte[] param = BaseIO.dos2DataArray("reqFBResultInfo");
        BaseIO.closeDos("reqFBResultInfo");
        PacketBuffer.addSendPacket((short) 6462, param);
    }
    
    public static void respFBResultInfo(String m) {
        UtilAPI.setIsTip(false);
        isOpenAword = 2;
        UtilAPI.removeHourGlass();
        byte c = BaseIO.readByte(m);
        if (c == 0) {
            chapterUniteId = BaseIO.readShort(m);
            selfPaid = BaseIO.readInt(m);
            enemyPaid = BaseIO.readInt(m);
            usetime = BaseIO.readLong(m);
            starLevel = BaseIO.readByte(m);
            effect = BaseIO.readUTF(m);
            IsFirestClear = BaseIO.readBoolean(m);
            if (IsFirestClear) {
                firstAword = BaseIO.readUTF(m);
            }
            boolean isHaveMoreData = BaseIO.readBoolean(m);
            // Optional box data: indexes of the boxes got, then the box contents
            if (isHaveMoreData) {
                byte length = BaseIO.readByte(m);
                gotBoxIdx = new byte[length];
                for (int i = 0; i < length; i++) {
                    gotBoxIdx[i] = BaseIO.readByte(m);
                }
                length = BaseIO.readByte(m);
                boxContent = new String[length];
                for (int i = 0; i < length; i++) {
                    boxContent[i] = BaseIO.readUTF(m);
                }
            }
            if (chapter_status == 3) {
                PageMain.setStatus(69);
                setStatus((byte) 4);
                initBattleFinal((byte) 0);
            }
        } else {
            reqFBStatus();
            UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(
                    1188, "di_\u63d0\u793a\u91cd\u65b0\u5237\u526f", (String[][]) null));
        }
    }
    
    /**
     * Returns the id of the first item the depot lacks for the given copy, or -1.
     */
    public static short isEnoughItems(short fbid) {
        short[][] items = FB.getUse(fbid);
        if (items == null) {
            return -1;
        }
        for (int i = 0; i < items.length; i++) {
            if (items[i][1] > Depot.getAmount(items[i][0])) {
                return items[i][0];
            }
        }
        
        return -1;
    }
    
    /**
     * Checks whether the name before the trailing fullwidth bracket part is the own role's name.
     */
    public static boolean isRoleSelf(String str) {
        
        if (str.endsWith("\uff1e")) {
            int index = str.length() - 1;
            String temp2 = "";
            for (int i = index; i >= 0; i--) {
                String temp = str.substring(i, i + 1);
                temp2 += temp;
            }
            int index2 = str.length() - temp2.indexOf("\uff1c");
            String temp3 = "";
            for (int i = 0; i < str.length() - 1 && i != index2 - 1; i++) {
                temp3 += str.substring(i, i + 1);
            }
            
            if (temp3.equals(Role.getName())) {
                return true;
            }
        }
        return false;
    }
    
    static void getIullStatus() {
    }
    
    static void setIullStatus() {
    }
}
