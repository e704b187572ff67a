package valneRen.game;

import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.data.ArmyAction;
import valneRen.data.SentenceExtraction;

public class Fight {
	static final int SCREEN_W = BaseUtil.getScreenW();
	static final int SCREEN_H = BaseUtil.getScreenH();
	static final int FONT_HEIGHT = BasePaint.getFontHeight();
	static int mapId = 656;
	static int mapOffX = 0;
	static int mapOffY = 0;
	
	static final String mapName = "battleMap";
	static final int mapMiniOffLine = 400;
	static final int mapMiniShowH = 400;
	static int mapMiniOffY = 400;
	static int mapMaxOffY = 800;
	static
	{
		// Only screens taller than 400 get a larger scroll range; shorter screens keep the
		// defaults of 400 and 800.
		if(SCREEN_H > mapMiniOffLine )
		{
			// The vertical range grows with the screen but is capped at two 480 heights. For
			// example, SCREEN_H 480 gives 880, while SCREEN_H 720 would give 1120 and is cut to
			// 960, which sets mapMiniOffY to 960 - 720 = 240.
			mapMaxOffY = SCREEN_H + mapMiniOffLine;
			if(mapMaxOffY > 480 * 2)
			{
				mapMaxOffY = 480 * 2;
				mapMiniOffY = mapMaxOffY - SCREEN_H;
			}
		}
	}

	final static int walkOriginY = 12;

	final static int baseRectW = 48;
	final static int baseRectH = 48;
	static int rectW = 78;
	/**
	 * Screens of 320 or less keep the 40 high base; taller screens add 1.5% of their height. For
	 * example, SCREEN_H 480 gives 40 + 7 = 47.
	 */
	static int rectH = (40 +((SCREEN_H - 320) <= 0 ? 0 : (SCREEN_H * 15 / 1000)));
	static int space = 10;
	static
	{
		// UI level 1 uses wider cells, and extra height only from 480 upward at 3% of the screen.
		// For example, 480 gives 40 + 14 = 54. Spacing becomes 48 * 5 / 12 = 20.
		if (GameManager.getClientUiLevel() == 1)
		{
			rectW = 98;
			rectH = (40 + ((SCREEN_H - 480) < 0 ? 0 : (SCREEN_H * 30 / 1000)));
			space = baseRectW * 5 / 12;
		}
	}
	static int mapW;
	static int mapH;
	static int miniW;
	static int miniH;
	final static int moveSpeedX = 15;
	final static int moveSpeedY = 15;
	static int tempPointX = -1;
	static int tempPointY = -1;
	static int startPointX = -1;
	static int startPointY = -1;
	static int dragDir = 0;
	static long trackGeneral = -1L;

	static long tempKeySteadyTime;
	final static int KETSTEADY_DELAY = 100;

	static long ttttt;
	static String t;
	static String t1;
	static String t2;
	
	final static int DRAG_ACT_DELAY = 200;
	static long dragTime;

	static int miniX;
	static int miniY;
	static final int SHADOW_W = BaseRes.getResWidth(664,0);
	static final int SHADOW_H = BaseRes.getResHeight(664,0);
	final static int RESID_SHADOW = 664;
	final static int RESID_EFFICACY = 663;
	final static int RESID_EFFICACY_HD = 5140;
	
	final static int BATTLE_SELECT = 1379;
	final static int RECT_BOTTOM_RED = 885;
	final static int RECT_BOTTOM_BLUE = 886;
	/**
	 * The red and blue bottom rects are indexed by camp. Their width is read from the red resource
	 * and their height from the blue one, so both images are assumed to share one size.
	 */
	final static short RECT_BOTTOM[] = {RECT_BOTTOM_RED, RECT_BOTTOM_BLUE};
	final static int RECT_BOTTOM_W = BaseRes.getResWidth(RECT_BOTTOM_RED,0);
	final static int RECT_BOTTOM_H = BaseRes.getResHeight(RECT_BOTTOM_BLUE,0);

	
	/**
	 * These status values are bit flags, so one byte can hold several at once. Test them with a
	 * mask rather than with equality.
	 */
	final static int GENERAL_STATUS_WAIT = 0x2;
	final static int GENERAL_STATUS_ATTACK = 0x4;
	final static int GENERAL_STATUS_DEAD = 0x10;
	final static int GENERAL_STATUS_DEADING = 0x40;
	final static int GENERAL_STATUS_RECALL = 0x20;
	final static int GENERAL_STATUS_ATTACKED = 0x8;
	
	final static int DEAD = 1;
	final static int MOVE = 2;
	final static int STAND = 3;
	final static int MOVE_SLOW = 4;

	final static int LEAVE_MOVE_SPEED = 10;
	static int moveWidth[];
	static int moveTimes[][];
	static short moveDistances[];
	static int[] offW;
	final static int REQBATTLEINFOTIME_DELAY = 2000;
	
	static int DEBUGTIMEDELAY = 2000;
	static long debugTime;
	static long preCorpTime;
	static long reqBattleInfoTime;
	static int MAXNUM = 50;
	static long pret = -1L;
	
	static final int LOSSNUM_SHOW_DELAY = 2;
	static final int LOSSNUM_SHOW_COUNT = 40;
	public static final byte CAMP_ATT = 0;
	public static final byte CAMP_DEF = 1;
	
	final public static short ADD_TO_MOVE_AREA = 1;
	final public static short ADD_TO_READY_AREA = 2;
	final public static short ADD_TO_BATTLE_AREA = 3;
	final public static short PAUSE_MOVE_AREA = 4;
	final public static short RESUME_MOVE_AREA = 8;
	final public static short MOVE_POS_IN_BATTLE_AREA = 9;
	final public static short FIG_OVER = 7;
	final public static short ATTACK = 6;
	
	final public static short LEAVE_FIGHT = 5;
	final public static short PLAY_VIDEO = 10;

	final public static short CMD_ATTACK = 4096;
	final public static short CMD_HURT = 8192;
	final public static short CMD_SKILL_EFFECT = 16384;

	static int[][] moveNeedTimes;
	/**
	 * Effect codes come in pairs (2 * n and 2 * n + 1). Pierce takes the even slot of pair 7,
	 * while block and miss take the odd slots of pairs 8 and 6.
	 */
	final static int ATTACKEFFECT_CHUANTOU = 2 * 7;
	final static int ATTACKEFFECT_GEDANG = 2 * 8 + 1;
	static byte turretStatus;
	static long turretTempAttackTime;
	final static int ATTACKEFFECT_SHOW_COUNT = 1;
	final static int ATTACKEFFECT_MISS = 2 * 6 + 1;
	final static int ATTACK_NORMAL = 0;
		
	final public static int TYPE_FIGHT_CITY = 0x00;	
	final public static int TYPE_FIGHT_FIEF = 0x01;
	final public static int TYPE_FIGHT_RESOUCE = 0x02;
	final public static int TYPE_FIGHT_HUANG = 0x03;
	final public static int TYPE_FIGHT_ARMY = 0x04;
	final public static int TYPE_FIGHT_HURDLEGUARD = 0x05;
	final public static int TYPE_FIGHT_CITYRUSH = 0x06;
	final public static int TYPE_FIGHT_CITYOWNER = 0x07;
	 public static final int TYPE_FIGHT_PARALLELSPACE = 8;

	static int leftMoveAreaEndPos = -1;
	static int rightMoveAreaEndPos = -1;
	static int tempBattleSelectCamp = -1;
	static int tempBattleSelectGeneralRow = -1;
	static int tempBattleSelectGeneralCol = -1;
	static String popMenuName = "battlePopMenu";
	static String[] menus = {"\u8c03\u6574\u6218\u7565", "\u5168\u519b\u6218\u7565", "\u53ec\u56de",
			"\u5168\u90e8\u53ec\u56de", "\u6700\u4f18\u653b\u51fb", "\u6700\u5f3a\u653b\u51fb",
			"\u527f\u706d\u653b\u51fb", "\u9009\u5b9a\u76ee\u6807", "\u81ea\u52a8\u653b\u51fb",
			"\u663e\u793a\u8c03\u6574", "\u753b\u8d28\u8c03\u8282"};
	static short[] menuRess = {2955, 2958, 2961, 2953, 2964, 2963, 2956, 2996, 2997};
	static short[] menuRessSel = {2955, 2958, 2961, 2953, 2964, 2963, 2956, 2996, 2997};
	static long actGeneralId = -1L;
	public static boolean fightPlayingOver = false;
	static long recallGeneralId = -1L;
	static long selectAttAim_from = -1L;
	static long selectAttAim_to = -1L;
	static long turretTargetGenId = -1L;
	static long curCorpsId = -1L;
	static int selfCamp = -1;
	static short[] defaultSprId = {655, 1170, 990, 972, 1237};
	static String[] SoldierAttMusic = {"Attack1.mp3", "Attack3.mp3", "Attack3.mp3", "Attack2.mp3", "Attack3.mp3",
			"Attack5.mp3", "Attack2.mp3", "Attack1.mp3", "Attack1.mp3", "Attack3.mp3", "Attack2.mp3", "Attack1.mp3",
			"Attack1.mp3", "Attack4.mp3", "Attack3.mp3", "Attack3.mp3", "Attack1.mp3", "Attack1.mp3"};
	static int FightOverCmd_winCamp = -1;

	final static int BH = UtilAPI.getButtonHeight(8);
	/**
	 * The gap scales with screen width. For example, SCREEN_W 480 gives a gap of 10, so BW is 60
	 * and BW2 is 80.
	 */
	static int GAP_X = SCREEN_W * 5 / 240;
	static int GAP_Y = 0;
	static int BW = GAP_X * 2 + 40;
	static int BW2 = GAP_X * 2 + 60;

	static int FontH = BasePaint.getFontHeight();
	public static byte curFightType;
	static String dretination[] = { SentenceExtraction.getSentenceByTitle(966, "di_战场部队", null), SentenceExtraction.getSentenceByTitle(967, "di_战场模型", null)};
	static String Infopanel_BattleAdjust = "infopanel_battleadjust";
	static String dretinationDetail = "";
	
	static boolean isSelectAttAiming;
	
	static String[] BattleAdjustSet = {
    	SentenceExtraction.getSentenceByTitle(968, "di_高", null),
    	SentenceExtraction.getSentenceByTitle(969, "di_中", null),
    	SentenceExtraction.getSentenceByTitle(970, "di_低", null),
    };

	public static final short[] FAST_KEY_RES = {7875, 7876, 7877, 7880};
	public static short[] FAST_KEY_LOC = null;
	public static byte FAST_KEY_SEL = -1;

	static short[] BattleAdjustPos;
	static int BattleAdjustQuan;
	static int BattleAdjustType;
	static short[] BattleAdjust_Qui;
	static short[] BattleAdjust_Return;
	static short[] BattleAdjust_Show;
	static short[] BattleAdjust_Sure;
	static int BattleAdjust_idx;
	static int KindBox;

	static byte[] AddToBattleAreaCmd_camps;
	static byte[] AddToBattleAreaCmd_col;
	static long[] AddToBattleAreaCmd_generals;
	static byte[] AddToBattleAreaCmd_row;
	static byte[] AddToMoveAreaCmd_camps;
	static long[] AddToMoveAreaCmd_generals;
	static int[] AddToMoveAreaCmd_moveNeedTimes;
	static byte[] AddToReadyAreaCmd_camps;
	static byte[] AddToReadyAreaCmd_col;
	static long[] AddToReadyAreaCmd_generals;
	static byte[] AddToReadyAreaCmd_row;
	static boolean[][] AttackCmd_AAttackerIsEnd;
	static short[][] AttackCmd_aActs;
	static long[][] AttackCmd_aAttackers;
	static boolean[][] AttackCmd_aIsEnd;
	static short[][] AttackCmd_pActs;
	static long[][] AttackCmd_pAttackers;
	static boolean[][] AttackCmd_pIsEnd;
	static int[][] AttackCmd_pSAmounts;
	static boolean[] AttackEffectCmd_aIsEnd;
	static long[] LeaveFightCmd_generals;
	static byte[] LeaveFightCmd_reasons;
	static byte[] MovePosInBattleAreaCmd_camps;
	static byte[] MovePosInBattleAreaCmd_col;
	static long[] MovePosInBattleAreaCmd_generals;
	static byte[] MovePosInBattleAreaCmd_row;
	static byte[] PauseMoveAreaCmd_camps;
	static byte[] ResumeMoveAreaCmd_camps;

	static byte[] allGeneralCamps;
	static short[] allGeneralGuanhuans;
	static long[] allGeneralIds;
	static String[] allGeneralNames;
	static short[] allGeneralStarLevel;
	static short[] allGeneralX;
	static short[] allGeneralY;
	static short[] allSoldierNums;
	static short[] allSoldierTypes;
	static long[] attackEffect_aAttackers;
	static short[] attackWaitTime;
	static byte[] battleGeneralStatus;
	static short[] battleSoldiers_Begin;
	static int beginWallDef;
	static byte canAidTimes;
	public static String carton_script;
	static short[] cmdIndexs;
	static int[] cmdTime;
	static byte[] cmdTypes;
	public static String[] cmd_carton_name;
	static long curBattleId;
	static int curBattleSelectCamp;
	static int curBattleSelectGeneralCol;
	static int curBattleSelectGeneralRow;
	static int curMaxCmdTime;
	static byte[] curMenuIdxs;
	static boolean isControl;
	static long[][] lastMoveTimes;
	static byte lastStation;
	public static int loadStyle;
	static byte[] showAttackEffectNumCount;
	static String[] showAttackEffectNumName;
	static short[] showAttackEffectPosX;
	static short[] showAttackEffectPosY;
	static int[] showAttackEffectType;
	static short[] showBattlePosX;
	static short[] showBattlePosY;
	static int[] showLossNum;
	static byte[] showNumCount;
	static long[] tempAttackTime;
	static int wallDef;
	static byte wallStatus;

	/**
	 * 初始化战场环境
	 */
	public static void init() {
		// Besides the common setup, the winner and the move area end positions are reset to -1
		// before each battle.
		initCommon();
		FightOverCmd_winCamp = -1;
		leftMoveAreaEndPos = -1;
		rightMoveAreaEndPos = -1;
	}

	static boolean isNeedReqNextBattleInfo;
	static int fightDelay;

	// Picks the corps of the first general that is neither dead nor recalled,
	// searching the battle area, then the move area, then the ready area.
	static void setCorpId() {

		if (battleGeneralIds != null) {
			for (int i = 0; i < battleGeneralIds.length; i++) {
				long[][] area = battleGeneralIds[i];
				if (area == null) {
					continue;
				}
				for (int j = 0; j < area.length; j++) {
					long[] row = area[j];
					for (int k = 0; k < row.length; ++k) {
						long tmpGeneralId = row[k];
						if (tmpGeneralId < 0) {
							continue;
						}
						int tmpIdx = getIdx(tmpGeneralId);
						if (tmpIdx < 0) {
							continue;
						}
						byte status = battleGeneralStatus[tmpIdx];
						if ((status & GENERAL_STATUS_DEAD) == GENERAL_STATUS_DEAD || (status & GENERAL_STATUS_RECALL) == GENERAL_STATUS_RECALL) {
							continue;
						}
						long tempCorpsId = Fight.getCorpsByGeneral(tmpGeneralId);
						if (tempCorpsId >= 0) {
							curCorpsId = tempCorpsId;
							return;
						}
					}
				}
			}
		}
		// Appends the time elapsed since the last mark to the timing text t, then resets the mark.
		t += (BaseUtil.getCurTime() - ttttt) + "---%---\n";
		ttttt = BaseUtil.getCurTime();

		if (moveGeneralIds != null) {			
			for (int i = 0; i < moveGeneralIds.length; i++) {
				long[] tmpGeneralIds = moveGeneralIds[i];
				for (int j = 0; j < tmpGeneralIds.length; ++j) {
					long tmpGeneralId = tmpGeneralIds[j];
					if (tmpGeneralId < 0) {
						continue;
					}
					int tmpIdx = getIdx(tmpGeneralId);
					if (tmpIdx < 0) {
						continue;
					}
					byte tmpStatus = battleGeneralStatus[tmpIdx];
					// Unlike the other two areas, this test uses equality, so a status that
					// combines DEAD or RECALL with another flag is not skipped here.
					if ((tmpStatus == GENERAL_STATUS_DEAD) || (tmpStatus == GENERAL_STATUS_RECALL)) {
						continue;
					}
					long tempCorpsId = Fight.getCorpsByGeneral(tmpGeneralId);
					if (tempCorpsId >= 0) {
						curCorpsId = tempCorpsId;
						return;
					}
				}
			}
		}
		t += (BaseUtil.getCurTime() - ttttt) + "---*---\n";
		ttttt = BaseUtil.getCurTime();
		
		
		if (readyGeneralIds != null) {
			for (int i = 0; i < readyGeneralIds.length; i++) {
				long[][] area = readyGeneralIds[i];
				if (area == null) {
					continue;
				}
				for (int j = 0; j < area.length; j++) {
					long[] row = area[j];
					for (int k = 0; k < row.length; ++k) {
						long tmpGeneralId = row[k];
						if (tmpGeneralId < 0) {
							continue;
						}
						int tmpIdx = getIdx(tmpGeneralId);
						// No check for a negative index here, unlike the battle and move areas.
						byte status = battleGeneralStatus[tmpIdx];
						if ((status & GENERAL_STATUS_DEAD) == GENERAL_STATUS_DEAD || (status & GENERAL_STATUS_RECALL) == GENERAL_STATUS_RECALL) {
							continue;
						}
						long tempCorpsId = Fight.getCorpsByGeneral(tmpGeneralId);
						if (tempCorpsId >= 0) {
							curCorpsId =  tempCorpsId;
							return;
						}
					}
				}
			}
		}
		curCorpsId = -1;
	}


	/**
	 * Looks the general up in the expedition list first, then in the garrison list. Returns -1
	 * when the general is in neither.
	 */
	public static long getCorpsByGeneral(long generalId) {
		long[] corpsIds = ArmyAction.getExpeditionId();
		int idx = ArmyAction.getExpeditionIdxByGeneralId(generalId);
		if (idx >= 0) {
			return corpsIds[idx];
		}
		idx = ArmyAction.getGarrisonIdxByGeneralId(generalId);
		if (idx >= 0) {
			return ArmyAction.getGarrisonId(idx);
		}
		return -1;
	}

	static int battleAreaPos;
	static boolean isPause[];
	static long[][][] battleGeneralIds;
	static long[][] moveGeneralIds;
	static int[][] movegeneralidslocate;
	static long[][][] readyGeneralIds;

	final static int STATUS_COMMON = 0;
	final static int STATUS_TIP = 1;
	final static int STATUS_POPMENU = 2;
	final static int STATUS_BATTLEADJUST = 3;
	final static int STATUS_SOS = 4;

	static int status;
	static int tipType;
	static boolean isDrawScene;
	static long battleStartTime;
	static int String_H;
	public static final byte LEAVE_REASON_BECATCHED = 0;
	public static final byte LEAVE_REASON_BEATTED = 1;
	public static final byte LEAVE_REASON_RUNAWAY = 2;

	static int curMenuSelectIdx;

	static int addGeneralCount;

	/**
	 * This is the per-frame logic step. A battle info request repeats at most every
	 * REQBATTLEINFOTIME_DELAY ms while isNeedReqNextBattleInfo is set. The corps selection and the
	 * attack target are refreshed before input is handled. A common tip takes priority over the
	 * page status.
	 */
	public static void run() {
		try {			
			BaseRes.clearPngData();
			long curTime = PageMain.getCurTime();
			
			ttttt = BaseUtil.getCurTime();
						
			// Resets the per-frame timing text that the "---n---" marks append to.
			t = "          ";
			
			if (isNeedReqNextBattleInfo && curTime - reqBattleInfoTime >= REQBATTLEINFOTIME_DELAY) {
				reqBattleInfo(curBattleId, loadStyle);
				reqBattleInfoTime = curTime;
			}
			setCorpId();
			flushSelectAttAim();
			
			t += (BaseUtil.getCurTime() - ttttt) + "---1---\n";
			ttttt = BaseUtil.getCurTime();

			if (UtilAPI.isTip()) {
				int result = UtilAPI.runComTip();
				if (result == 0) {
					UtilAPI.setIsTip(false);
				}
			} else if (status == STATUS_COMMON) {
				runCommon();
			} else if (status == STATUS_TIP) {
				int tipResult = runTip();
				if (tipResult == 0) {
					status = STATUS_COMMON;
					isDrawScene = true;
				} else if (tipResult == 2) {
					// A tip result of 2 returns before runBattle, so the battle does not advance
					// in that frame.
					return;
				}

			} else if (status == STATUS_POPMENU) {
				int menuResult = runPopMenu();
				if (menuResult == 0) {
					status = STATUS_COMMON;
					isDrawScene = true;
				}

			} else if (status == STATUS_BATTLEADJUST) {
				int adjustResult = runBattleAdjust();
				if (adjustResult == 4) {
					status = STATUS_COMMON;
					isDrawScene = true;
				}

			} else if (status == STATUS_SOS) {
				int expedResult = Expedition.runExped();
				// Both 0 and -100 from the expedition page return to the common view. Unlike the
				// other statuses, isDrawScene is not set here.
				if (expedResult == 0 || expedResult == -100) {
					status = STATUS_COMMON;
				}

			}

			
			t += (BaseUtil.getCurTime() - ttttt) + "---2---\n";
			ttttt = BaseUtil.getCurTime();
			// The battle advances every frame whatever overlay status is active, except after the
			// early return above.
			runBattle();
		} catch (Exception e) {
			e.printStackTrace();
			destroy();
			SceneLoading.init(2);
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(946, "di_提示战斗异常", null));
		}
	}

	/**
	 * @description: draw分配.
	 */
	public static void draw() {
		try {
	

			// The scene is drawn under every overlay status so that popups appear on top of it.
			if (status != STATUS_COMMON) {
				drawCommon();
			}

			if (status == STATUS_COMMON) {
				drawCommon();
			} else if (status == STATUS_TIP) {
				drawTip();
			} else if (status == STATUS_POPMENU) {
				drawPopMenu();
			} else if (status == STATUS_BATTLEADJUST) {
				drawBattleAdjust();
			} else if (status == STATUS_SOS) {
				Expedition.drawExped();
			}


			if (UtilAPI.isTip()) {
				UtilAPI.drawComTip();
			}
			
			
			// Restores white as the paint color for whatever is drawn next.
			BasePaint.setColor(0xFFFFFF);
		} catch (Exception e) {
			e.printStackTrace();
			destroy();
			SceneLoading.init(2);
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(946, "di_提示战斗异常", null));
		}
	}

	/**
	 * Clears the battle data and leaves chat. run and draw call this on any exception.
	 */
	public static void destroy() {
		clearBattleData();
		Chat.exitChat();
	}
}
