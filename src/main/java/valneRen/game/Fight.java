/*
 * Plays a battle on the client: it asks the server for battle data, reads the reply into parallel
 * per-general arrays and a timed command queue, and then, frame by frame, runs that queue to march
 * generals through the move area, place them in the ready and battle grids, animate attacks and
 * departures, and draw the map, sprites, minimap and HUD. run and draw are the per-frame entry
 * points. Both branch on status to lay tips, a pop-up menu, the display-settings panel or the
 * reinforcement screen over the common battle view. All state is static and shared: loadBattleInfo
 * or loadBatBattleInfo must allocate the arrays before run and draw can use them, and destroy,
 * through clearBattleData, nulls them again. Player input pans the map, selects grid cells and
 * sends recall, strategy and attack-target requests through PacketBuffer.
 */
package valneRen.game;

import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.data.ArmyAction;
import valneRen.data.SentenceExtraction;
import scriptAPI.baseAPI.BaseExt;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BaseMath;
import valneRen.data.FB;
import valneRen.data.Fief;
import valneRen.data.General;
import valneRen.data.Soldier;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import scriptAPI.baseAPI.BaseIO;
import valneRen.conn.PacketBuffer;
import java.lang.reflect.Array;
import valneRen.data.ResIdMapping;
import valneRen.game.comUI.InfoPanel;

/**
 * 战斗管理
 */
/** 战斗 */
public class Fight {
	/**
	 * Screen and font sizes are read once, when the class loads, so every layout value below that
	 * depends on them is fixed for the rest of the session.
	 */
	static final int SCREEN_W = BaseUtil.getScreenW();
	static final int SCREEN_H = BaseUtil.getScreenH();
	static final int FONT_HEIGHT = BasePaint.getFontHeight();
	/**
	 * Default battle map resource. loadPosInfo and loadBatPosInfo overwrite it with a field or
	 * city map before init() builds the map named by mapName.
	 */
	static int mapId = 656;

	static final String mapName = "battleMap";
	static final int mapMiniOffLine = 400;
	static final int mapMiniShowH = 400;
	/**
	 * Vertical scroll bounds. runCommon clamps mapOffY so that the top of the view is never above
	 * mapMiniOffY and the bottom never passes mapMaxOffY.
	 */
	static int mapMiniOffY = 400;
	static int mapMaxOffY = 800;
	static
	{
		// Example: with SCREEN_H 480, mapMaxOffY becomes 880 and mapMiniOffY stays 400. With
		// SCREEN_H 640 it would be 1040, so it is capped at 960 and mapMiniOffY drops to 320,
		// which keeps a 640-high view inside the range. Screens 400 or shorter keep 400 and 800.
		if(SCREEN_H > mapMiniOffLine )
		{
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
	/**
	 * Size of one ready- or battle-grid cell in map pixels. Every getReadyArea and getBattleArea
	 * coordinate is a multiple of these values.
	 */
	static int rectW = 78;
	/**
	 * Example: on a 480-high screen rectH = 40 + 480*15/1000 = 47. At 320 or below the extra term
	 * is 0 and the height stays 40.
	 */
	static int rectH = (40 +((SCREEN_H - 320) <= 0 ? 0 : (SCREEN_H * 15 / 1000)));
	static int space = 10; //两端出征区之间的间隔距离
	static
	{
		// The larger client UI uses wider cells and a taller height formula. For example, SCREEN_H
		// 720 gives 40 + 21 = 61, and the gap between the two camps' grids becomes 48*5/12 = 20.
		if (GameManager.getClientUiLevel() == 1)
		{
			rectW = 98;
			rectH = (40 + ((SCREEN_H - 480) < 0 ? 0 : (SCREEN_H * 30 / 1000)));
			space = baseRectW * 5 / 12;
		}
	}
	final static int moveSpeedX = 15;
	final static int moveSpeedY = 15;
	/**
	 * Drag tracking for pointer panning. tempPointX/Y hold the previous sample and are -1 when no
	 * drag is in progress. startPointX/Y hold where the drag began, so a tap can be told apart
	 * from a pan.
	 */
	static int tempPointX = -1;
	static int tempPointY = -1;
	static int startPointX = -1;
	static int startPointY = -1;
	/**
	 * Set to 1 on any frame where the map is being scrolled. While it is 1, minimap taps, soft
	 * keys and fast keys are ignored, and drawCommonUI hides the HUD through isDrawScene.
	 */
	static int dragDir = 0;
	/**
	 * When not -1, runCommon recentres the map horizontally on this general every frame. Any
	 * manual scroll, drag or selection resets it to -1.
	 */
	static long trackGeneral = -1L; // 需要跟随的武将id

	/**
	 * Time at which a held arrow key was first seen. -1 restarts the timing, and scrolling starts
	 * only after the key has been held for more than 100 ms.
	 */
	static long tempKeySteadyTime;
	final static int KETSTEADY_DELAY = 100;

	/**
	 * Profiling text. Each stage appends its elapsed milliseconds since lastMarkTime. t covers
	 * run, t1 covers drawCommon.
	 */
	static String t;
	static String t1;

	final static int DRAG_ACT_DELAY = 200;
	static long dragTime;

	/**
	 * Width and height of the foot-shadow image. drawBattle uses them to centre the shadow under
	 * each general.
	 */
	static final int SHADOW_W = BaseRes.getResWidth(664,0);
	static final int SHADOW_H = BaseRes.getResHeight(664,0);
	final static int RESID_SHADOW = 664;
	final static int RESID_EFFICACY = 663;
	final static int RESID_EFFICACY_HD = 5140;
	
	final static int BATTLE_SELECT = 1379;
	final static int RECT_BOTTOM_RED = 885;
	final static int RECT_BOTTOM_BLUE = 886;
	/**
	 * Grid-cell background image indexed by camp: 0 uses the first entry, 1 the second.
	 */
	final static short RECT_BOTTOM[] = {RECT_BOTTOM_RED, RECT_BOTTOM_BLUE};
	final static int RECT_BOTTOM_W = BaseRes.getResWidth(RECT_BOTTOM_RED,0);
	final static int RECT_BOTTOM_H = BaseRes.getResHeight(RECT_BOTTOM_BLUE,0);

	
	/**
	 * Bit flags combined in battleGeneralStatus. 0x4 is set while an attack animation plays, 0x8
	 * while a hurt effect plays, 0x10 once a death animation has started, 0x20 once the general is
	 * retreating, and 0x40 once a leave-fight command has begun for the general.
	 */
	final static int GENERAL_STATUS_WAIT = 0x2;
	final static int GENERAL_STATUS_ATTACK = 0x4;
	final static int GENERAL_STATUS_DEAD = 0x10;
	final static int GENERAL_STATUS_DEADING = 0x40;
	final static int GENERAL_STATUS_RECALL = 0x20;
	final static int GENERAL_STATUS_ATTACKED = 0x8;
	
	final static int DEAD = 1;
	/**
	 * These values match the sprite series passed to playSprite elsewhere: 2 for walking, 3 for
	 * standing, 4 for long marches.
	 */
	final static int MOVE = 2;
	final static int STAND = 3;
	final static int MOVE_SLOW = 4;

	final static int LEAVE_MOVE_SPEED = 10;
	/**
	 * Horizontal distance, per camp, that a general covers in the move area. loadPosInfo or
	 * loadBatPosInfo fills it.
	 */
	static int moveWidth[];
	final static int REQBATTLEINFOTIME_DELAY = 2000;
	
	static int DEBUGTIMEDELAY = 2000;
	static long debugTime;
	static long preCorpTime;
	static long reqBattleInfoTime;
	/**
	 * Most move-area generals drawBattle will draw in one frame. ChangeMax adjusts it at run time
	 * from the measured frame rate.
	 */
	static int MAXNUM = 50;
	static long pret = -1L;
	
	static final int LOSSNUM_SHOW_DELAY = 2;
	static final int LOSSNUM_SHOW_COUNT = 40;
	public static final byte CAMP_ATT = 0;
	public static final byte CAMP_DEF = 1;
	
	/**
	 * Command type codes as stored in cmdTypes. runAction dispatches on the same numbers: 4 pauses
	 * and 8 resumes a camp's marching.
	 */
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

	/**
	 * Bit flags inside an attack action value. 0x1000 plays the attacker's animation, 0x2000 plays
	 * the defender's hurt effect, and 0x4000 adds a special effect sprite.
	 */
	final public static short CMD_ATTACK = 4096;
	final public static short CMD_HURT = 8192;
	final public static short CMD_SKILL_EFFECT = 16384;

	/**
	 * Effect codes checked with masks in runAttackCmd. 14, 17 and 13 each choose a different
	 * effect sprite in addAttackEffectShowLoss.
	 */
	final static int ATTACKEFFECT_CHUANTOU = 2 * 7;
	final static int ATTACKEFFECT_GEDANG = 2 * 8 + 1;
	final static int ATTACKEFFECT_SHOW_COUNT = 1;
	final static int ATTACKEFFECT_MISS = 2 * 6 + 1;
	final static int ATTACK_NORMAL = 0;
		
	/**
	 * Fight type values as received in curFightType. Type 8 is the one that enables the
	 * reinforcement (aid) button and fast key.
	 */
	final public static int TYPE_FIGHT_CITY = 0x00;	
	final public static int TYPE_FIGHT_FIEF = 0x01;
	final public static int TYPE_FIGHT_RESOUCE = 0x02;
	final public static int TYPE_FIGHT_HUANG = 0x03;
	final public static int TYPE_FIGHT_ARMY = 0x04;
	final public static int TYPE_FIGHT_HURDLEGUARD = 0x05;
	final public static int TYPE_FIGHT_CITYRUSH = 0x06;
	final public static int TYPE_FIGHT_CITYOWNER = 0x07;
	 public static final int TYPE_FIGHT_PARALLELSPACE = 8;

	/** 左侧移动区域终点 */
	static int leftMoveAreaEndPos = -1;
	/** 右侧移动区域终点 */
	static int rightMoveAreaEndPos = -1;
	/**
	 * A cell touched by the pointer whose pop-up is still pending. Row -1 means nothing is
	 * pending. The pending cell is dropped if the touch turns into a pan.
	 */
	static int tempBattleSelectCamp = -1;
	static int tempBattleSelectGeneralRow = -1;
	static int tempBattleSelectGeneralCol = -1;
	static String popMenuName = "battlePopMenu";
	/**
	 * Pop-up menu labels, indexed by the numbers stored in curMenuIdxs. initPopMenu rewrites
	 * entries 2 and 3 depending on whether both camps still have generals in the battle grid.
	 */
	static String[] menus = {"\u8c03\u6574\u6218\u7565", "\u5168\u519b\u6218\u7565", "\u53ec\u56de",
			"\u5168\u90e8\u53ec\u56de", "\u6700\u4f18\u653b\u51fb", "\u6700\u5f3a\u653b\u51fb",
			"\u527f\u706d\u653b\u51fb", "\u9009\u5b9a\u76ee\u6807", "\u81ea\u52a8\u653b\u51fb",
			"\u663e\u793a\u8c03\u6574", "\u753b\u8d28\u8c03\u8282"};
	/**
	 * Icons for the first nine menu entries, parallel to menus. Entries 9 and 10 use their own
	 * icons in initPopMenu.
	 */
	static short[] menuRess = {2955, 2958, 2961, 2953, 2964, 2963, 2956, 2996, 2997};
	static short[] menuRessSel = {2955, 2958, 2961, 2953, 2964, 2963, 2956, 2996, 2997};
	/**
	 * General the pop-up menu acts on. -1 means the action applies to the whole corps in
	 * curCorpsId.
	 */
	static long actGeneralId = -1L;
	/**
	 * Set by initOverTip. fightOver returns true once and clears the flag.
	 */
	public static boolean fightPlayingOver = false;
	static long recallGeneralId = -1L;
	/**
	 * Attacker and target of a chosen-target attack. A target of -1 asks the server for automatic
	 * targeting.
	 */
	static long selectAttAim_from = -1L;
	static long selectAttAim_to = -1L;
	/** 炮塔攻击目标 */
	static long turretTargetGenId = -1L;
	/**
	 * Corps of the first living general found by setCorpId. -1 means there is none, and the
	 * whole-army menu actions then show a "cannot operate" tip.
	 */
	static long curCorpsId = -1L;
	/** 玩家当前阵营 */
	static int selfCamp = -1;
	/**
	 * Fallback sprite ids indexed by Soldier.getKind minus one. getGeneralSprId uses them when a
	 * soldier sprite is missing or a lower display setting is chosen.
	 */
	static short[] defaultSprId = {655, 1170, 990, 972, 1237}; //默认的士兵图
	/**
	 * Attack sound file per soldier type. getGeneralAttackMusic indexes this array directly by
	 * type.
	 */
	static String[] SoldierAttMusic = {"Attack1.mp3", "Attack3.mp3", "Attack3.mp3", "Attack2.mp3", "Attack3.mp3",
			"Attack5.mp3", "Attack2.mp3", "Attack1.mp3", "Attack1.mp3", "Attack3.mp3", "Attack2.mp3", "Attack1.mp3",
			"Attack1.mp3", "Attack4.mp3", "Attack3.mp3", "Attack3.mp3", "Attack1.mp3", "Attack1.mp3"}; //每种士兵的攻击声
	static int FightOverCmd_winCamp = -1;

	final static int BH = UtilAPI.getButtonHeight(8);
	/**
	 * Button spacing and widths for the display-settings panel, scaled with screen width.
	 */
	static int GAP_X = SCREEN_W * 5 / 240;
	static int GAP_Y = 0;
	static int BW = GAP_X * 2 + 40;
	static int BW2 = GAP_X * 2 + 60;

	static int FontH = BasePaint.getFontHeight();
	/**
	 * Detail texts for the two settings pages: index 0 for the display page, index 1 for the
	 * quality page.
	 */
	static String dretination[] = { SentenceExtraction.getSentenceByTitle(966, "di_战场部队", null), SentenceExtraction.getSentenceByTitle(967, "di_战场模型", null)};
	static String Infopanel_BattleAdjust = "infopanel_battleadjust";
	static String dretinationDetail = "";

	/**
	 * Labels for settings values 0, 1 and 2. runBattleAdjust cycles each setting through exactly
	 * this many values.
	 */
	static String[] BattleAdjustSet = {
    	SentenceExtraction.getSentenceByTitle(968, "di_高", null),
    	SentenceExtraction.getSentenceByTitle(969, "di_中", null),
    	SentenceExtraction.getSentenceByTitle(970, "di_低", null),
    };

	/**
	 * Resources for the four fast-key buttons. FAST_KEY_LOC is built lazily as x, y, width and
	 * height of the first button. The others follow at steps of one button width.
	 */
	public static final short[] FAST_KEY_RES = {7875, 7876, 7877, 7880};
	public static short[] FAST_KEY_LOC = null;
	/**
	 * Fast-key selection state: -1 for idle, -100 minus index for a key that was just tapped, and
	 * the index itself for a key waiting to act.
	 */
	public static byte FAST_KEY_SEL = -1;

	/**
	 * Rectangles (x, y, w, h) of the settings panel's scroll area and buttons. initBattleAdjust
	 * computes them.
	 */
	static short[] BattleAdjustPos;
	static int BattleAdjustQuan;
	static int BattleAdjustType;
	static short[] BattleAdjust_Qui;
	static short[] BattleAdjust_Return;
	static short[] BattleAdjust_Show;
	static short[] BattleAdjust_Sure;
	static int BattleAdjust_idx;
	static int KindBox;

	static boolean[] AttackEffectCmd_aIsEnd;
	/**
	 * Pending leave-fight commands. An id of -1 marks a free slot. runBattle also checks this list
	 * before removing a general that has no soldiers left.
	 */
	static long[] LeaveFightCmd_generals;
	static byte[] LeaveFightCmd_reasons;
	/**
	 * Pending moves inside the battle grid, as parallel arrays. A camp of -1 marks a free slot.
	 */
	static byte[] MovePosInBattleAreaCmd_camps;
	static byte[] MovePosInBattleAreaCmd_col;
	static long[] MovePosInBattleAreaCmd_generals;
	static byte[] MovePosInBattleAreaCmd_row;

	/**
	 * Script currently played by Carton. null means no cutscene is running.
	 */
	public static String carton_script;
	public static String[] cmd_carton_name;
	static int curBattleSelectGeneralCol;
	static int curBattleSelectGeneralRow;
	/**
	 * Floating loss-number slots. showNumCount counts the frames each number has left to show, and
	 * 0 means the slot is free.
	 */
	static byte[] showAttackEffectNumCount;
	static String[] showAttackEffectNumName;
	static short[] showAttackEffectPosX;
	static short[] showAttackEffectPosY;
	static short[] showBattlePosX;
	static short[] showBattlePosY;
	static int[] showLossNum;
	static byte[] showNumCount;

	/**
	 * 初始化战场环境
	 */
	public static void init() {
		// Must run after mapId is chosen, because initCommon builds the battle map from it. The
		// move-area ends are reset so that runMoveArea recomputes them for the new map.
		initCommon();
		FightOverCmd_winCamp = -1;
		leftMoveAreaEndPos = -1;
		rightMoveAreaEndPos = -1;
	}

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
						// The battle and ready grids test the dead and recalled bits with masks,
						// so a general with other status bits also set is still skipped.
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
		t += (BaseUtil.getCurTime() - lastMarkTime) + "---%---\n";
		lastMarkTime = BaseUtil.getCurTime();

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
		t += (BaseUtil.getCurTime() - lastMarkTime) + "---*---\n";
		lastMarkTime = BaseUtil.getCurTime();
		
		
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
						if (tmpIdx < 0) {
							continue;
						}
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
		// No living general was found in any area, so whole-army actions are disabled until one
		// appears.
		curCorpsId = -1;
	}


	/**
	 * Looks the general up among expedition corps first, then among garrisons. Returns -1 when the
	 * general belongs to neither.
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

	static int[][] movegeneralidslocate;

	/**
	 * Values of status. Each chooses which handler run and draw call on top of the battle.
	 */
	final static int STATUS_COMMON = 0;
	final static int STATUS_TIP = 1;
	final static int STATUS_POPMENU = 2;
	final static int STATUS_BATTLEADJUST = 3;
	final static int STATUS_SOS = 4;

	static int tipType;
	static int String_H;
	/**
	 * Leave reasons. runLeaveFightCmd treats reason 2 as marching off the map edge and any other
	 * reason as a death animation.
	 */
	public static final byte LEAVE_REASON_BECATCHED = 0;
	public static final byte LEAVE_REASON_BEATTED = 1;
	public static final byte LEAVE_REASON_RUNAWAY = 2;

	/**
	 * Counter appended to every sprite name. Loading sets it to 10000 so that the suffix is five
	 * digits, which getGeneralShowNameById and drawBattle strip off again.
	 */
	static int addGeneralCount;

	/**
	 * Per-frame update. It refreshes requests and selection, lets the active status handler take
	 * input, then advances the battle simulation.
	 */
	public static void run() {
		try {			
			BaseRes.clearPngData();
			long curTime = PageMain.getCurTime();
			
			lastMarkTime = BaseUtil.getCurTime();
						
			t = "          ";
			
			// While the server says more data follows, the next chunk is requested at most once
			// every REQBATTLEINFOTIME_DELAY ms, for example at 0, 2000 and 4000 ms after the first
			// request.
			if (isNeedReqNextBattleInfo && curTime - reqBattleInfoTime >= REQBATTLEINFOTIME_DELAY) {
				reqBattleInfo(curBattleId, loadStyle);
				reqBattleInfoTime = curTime;
			}
			// Corps and aim state are refreshed before any input handler runs, so menus act on
			// generals that still exist.
			setCorpId();
			flushSelectAttAim();
			
			t += (BaseUtil.getCurTime() - lastMarkTime) + "---1---\n";
			lastMarkTime = BaseUtil.getCurTime();

			// A common tip takes priority over every status handler. runBattle still runs below,
			// so the battle keeps playing behind the tip.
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
					// Code 2 means the over-tip has already destroyed the battle data and switched
					// scene. Returning skips runBattle, whose arrays are now null.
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
				// The reinforcement screen closes on result 0 or -100 and hands control back to
				// the common view.
				int expedResult = Expedition.runExped();
				if (expedResult == 0 || expedResult == -100) {
					status = STATUS_COMMON;
				}

			}

			
			t += (BaseUtil.getCurTime() - lastMarkTime) + "---2---\n";
			lastMarkTime = BaseUtil.getCurTime();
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
	

			// Outside the common state, the battle scene is painted first so that the overlay for
			// the current status sits on top of it.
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


			// The common tip is painted last, above any status overlay.
			if (UtilAPI.isTip()) {
				UtilAPI.drawComTip();
			}
			
			
			BasePaint.setColor(0xFFFFFF);
		} catch (Exception e) {
			e.printStackTrace();
			destroy();
			SceneLoading.init(2);
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(946, "di_提示战斗异常", null));
		}
	}

	/**
	 * Clears every battle array and the cutscene, then leaves chat. Any later run or draw needs
	 * freshly loaded data.
	 */
	public static void destroy() {
		clearBattleData();
		Chat.exitChat();
	}

	/**
	 * Handles input in the common state: minimap taps, held arrow keys for scrolling, single arrow
	 * presses for moving the grid selection, soft keys, and pointer drags. It then applies
	 * tracking and clamps the map offset.
	 */
	static void runCommon() {

		long curTime;
		curTime = PageMain.getCurTime();
		int[] leftRightSoftKey = World.getLeftRightSoftKey();
		int dx;

		// Assumed true. Set to false further down once this frame turns out to be a drag, so the
		// HUD is hidden while panning.
		isDrawScene = true;

		if (dragDir == 0) {
			if (Chat.run() == 0) {
				// A minimap tap maps the tap's x to a map offset that centres the view. For
				// example, with miniW 220, a movable width of 2000, offW[0] 100 and SCREEN_W 480,
				// a tap 110 px in gives 110*2000/220 + 100 - 240 = 860.
				if (BaseInput.isPointerAction(1, miniX, miniY, miniW, miniH)) {
					dx = BaseInput.getPointX() - miniX;
					mapOffX = dx * (mapW - offW[0] - offW[1]) / miniW + offW[0] - SCREEN_W / 2;
					if (mapOffX < 0) {
						mapOffX = 0;
					}
					if (mapOffX + SCREEN_W > mapW) {
						mapOffX = mapW - SCREEN_W;
					}
					BaseInput.clearState();
					trackGeneral = -1L; //点击了小地图导致拖动，停止自动居中。
				}
			} else {
				// While chat is consuming input, any chosen-target aiming is cancelled.
				selectAttAimCancel();
			}
		}

		// Arrow keys use codes 4, 8, 1 and 2 for left, right, up and down. Holding one for more
		// than 100 ms scrolls 20 px per frame. A single press instead moves the grid selection one
		// cell.
		if (Chat.isChatShowLaunched() == 0) {
			if (BaseInput.isSteadyKeyPressed(4)) {
				if (tempKeySteadyTime == -1) {
					tempKeySteadyTime = curTime;
				} else if (curTime - tempKeySteadyTime > 100) {
					mapOffX -= 20;
					dragDir = 1;
					trackGeneral = -1L; //按住左键，导致拖动，停止自动居中。
				}
			} else if (BaseInput.isSteadyKeyPressed(8)) {
				if (tempKeySteadyTime == -1) {
					tempKeySteadyTime = curTime;
				} else if (curTime - tempKeySteadyTime > 100) {
					mapOffX += 20;
					dragDir = 1;
					trackGeneral = -1L; //按住右键，导致拖动，停止自动居中。
				}
			} else if (BaseInput.isSteadyKeyPressed(1)) {
				if (tempKeySteadyTime == -1) {
					tempKeySteadyTime = curTime;
				} else if (curTime - tempKeySteadyTime > 100) {
					mapOffY -= 20;
					dragDir = 1;
					trackGeneral = -1L; //按住上键，导致拖动，停止自动居中。
				}
			} else if (BaseInput.isSteadyKeyPressed(2)) {
				if (tempKeySteadyTime == -1) {
					tempKeySteadyTime = curTime;
				} else if (curTime - tempKeySteadyTime > 100) {
					mapOffY += 20;
					dragDir = 1;
					trackGeneral = -1L; //按住下键，导致拖动，停止自动居中。
				}
			} else if (BaseInput.isSingleKeyPressed(4)) {
				tempKeySteadyTime = -1;
				moveCurSelectGeneral(2);
			} else if (BaseInput.isSingleKeyPressed(8)) {
				tempKeySteadyTime = -1;
				moveCurSelectGeneral(3);
			} else if (BaseInput.isSingleKeyPressed(1)) {
				tempKeySteadyTime = -1;
				moveCurSelectGeneral(0);
			} else if (BaseInput.isSingleKeyPressed(2)) {
				tempKeySteadyTime = -1;
				moveCurSelectGeneral(1);
			} else if (BaseInput.isSingleKeyPressed(65536)) {
				// When the selected cell is on screen, the confirm key opens the aim confirmation
				// or the pop-up menu. Otherwise it recentres the view on the battle grid.
				if (inField(curBattleSelectCamp, curBattleSelectGeneralRow, curBattleSelectGeneralCol) != 1) {
					if(isSelectAttAiming==true){
						showSelectAttAim();
					}else{
						showPopMenu();
					}
					BaseInput.clearState();
				} else {
					// Centres horizontally on battleAreaPos and aligns the map bottom with the
					// screen bottom. The clamps in the following lines keep the offsets inside the
					// map.
					mapOffX = battleAreaPos - SCREEN_W / 2;
					mapOffY = mapH - SCREEN_H;
					if (mapOffX < 0) {
						mapOffX = 0;
					}
					if (mapOffX + SCREEN_W > mapW) {
						mapOffX = mapW - SCREEN_W;
					}
					if (mapOffY < 0) {
						mapOffY = 0;
					}
					if (mapOffY + SCREEN_H > mapW) {
						mapOffY = mapH - SCREEN_H;
					}
				}
			} else if (dragDir == 0 && (BaseInput.isSingleKeyPressed(131072) || BaseInput.isPointerAction(1, leftRightSoftKey[0], leftRightSoftKey[1], leftRightSoftKey[2], leftRightSoftKey[3])) && BaseExt.getCurPatForm() != 3 && BaseExt.getCurPatForm() != 3) {
				if(isSelectAttAiming==true){
					showSelectAttAim();
				}else{
					showPopMenu();
				}
				BaseInput.clearState();
			} else if (dragDir == 0 && (BaseInput.isSingleKeyPressed(262144) || BaseInput.isPointerAction(1, leftRightSoftKey[4], leftRightSoftKey[1], leftRightSoftKey[2], leftRightSoftKey[3])) && BaseExt.getCurPatForm() != 3 && BaseExt.getCurPatForm() != 3) {
				if(isSelectAttAiming==true){
					selectAttAimCancel();
				}else{
					initTip(2);
				}
				BaseInput.clearState();
			} else if (dragDir == 0 && curFightType == 8 && (BaseInput.isSingleKeyPressed(32) || BaseInput.isPointerAction(1, leftRightSoftKey[5], leftRightSoftKey[1], leftRightSoftKey[2], leftRightSoftKey[3])) && BaseExt.getCurPatForm() != 3 && BaseExt.getCurPatForm() != 3) {
				if(canAidTimes > 0){
					GeneralManage.fiefId = Fief.getId(0);
					Expedition.initExped(null, 14, 
							GameCopyer.getFBArmyID(GameCopyer.sectionId, 0, 0, GameCopyer.teamid), 
							SentenceExtraction.getSentenceByTitle(947, "di_\u526f\u672c", (String[][]) null) + "【" + FB.getName(GameCopyer.sectionId) + "】");
					status = 4;
				}else if(canAidTimes == 0){
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(948, "di_\u63d0\u793a\u589e\u63f4\u4e0a\u9650", (String[][]) null));
				}else if(canAidTimes==-1){
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(949, "di_\u63d0\u793a\u4e0d\u8bb8\u589e\u63f4", (String[][]) null));
				}
			} else {
				// Pointer handling. Action 8 over the screen counts as a drag, and its first
				// sample also tries to select the cell under the finger. Later samples pan the map
				// by the movement since the previous sample.
				dragDir = 0;
				int dragX = BaseInput.getPointX();
				int dragY = BaseInput.getPointY();
				if (BaseInput.isPointerAction(8, 0, 0, SCREEN_W, SCREEN_H)) {
					trackGeneral = -1L; //拖动鼠标，导致拖动，停止自动居中。
					dragDir = 1;
					if (tempPointX == -1) {
						dragTime = curTime;
						tempPointX = dragX;
						tempPointY = dragY;
						startPointX = dragX;
						startPointY = dragY;
						setCurBattleSelectGeneral(dragX, dragY);
					} else {
						// Panning follows the finger: moving the pointer 30 px right shifts
						// mapOffX 30 px left, so the map content moves with it.
						mapOffX += tempPointX - dragX;
						mapOffY += tempPointY - dragY;
						tempPointX = dragX;
						tempPointY = dragY;
					}
					// A touch held for 200 ms or more, or one that moves more than 50 px from its
					// start, counts as a pan, so its pending selection is dropped and no menu
					// opens.
					if (curTime - dragTime >= 200) {
						tempBattleSelectGeneralRow = -1;
					}
					if (BaseMath.abs(dragX - startPointX) > 50 || BaseMath.abs(dragY - startPointY) > 50) {
						tempBattleSelectGeneralRow = -1;
					}
	
				} else {
					tempPointX = -1;
					tempPointY = -1;
					// On release, a pending selection opens the aim tip or the pop-up menu.
					// getPointX() of -1 is taken as the pointer having been lifted.
					if (tempBattleSelectGeneralRow != -1 && dragX == -1) {
						tempBattleSelectGeneralRow = -1;
						if(isSelectAttAiming==true){
							showSelectAttAim();
						}else{
							showPopMenu();
						}
					} else if (battleGeneralIds != null && BaseInput.isPointerAction(1, 0, 0, SCREEN_W, SCREEN_H)) {
						if (setCurBattleSelectGeneral(dragX, dragY)) {
							startPointX = dragX;
							startPointY = dragY;
							tempBattleSelectGeneralRow = curBattleSelectGeneralRow;
							tempBattleSelectGeneralCol = curBattleSelectGeneralCol;
							trackGeneral = -1L; //点击我方，导致拖动，停止自动居中。
						}
					}
				}
			}
		}
		
        // On platform 3 the fast-key bar stands in for the soft keys, and it is only serviced when
        // no scroll is in progress.
        if (dragDir == 0) {
        	if(BaseExt.getCurPatForm() == 3 || BaseExt.getCurPatForm() == 3) {
            	runFastKey(); 
            } 
        }

		// Following a general overrides manual panning on the x axis for as long as that general
		// stays in the list.
		if (trackGeneral != -1L) {
			if(getIdx(trackGeneral) >= 0)
			mapOffX = getGeneralX(trackGeneral) - SCREEN_W / 2;
		}

		if (dragDir == 1) {
			isDrawScene = false;
		}

		//修正地图偏移。
		if (offW == null) {
			offW = new int[2];
		}
		// Example: with offW {100, 0}, mapW 2400 and SCREEN_W 480, mapOffX is kept within 100 to
		// 1920.
		if (mapOffX < offW[0]) {
			mapOffX = offW[0];
		}
		if (mapOffX + SCREEN_W > mapW - offW[1]) {
			mapOffX = mapW - offW[1] - SCREEN_W;
		}
		if (mapOffY < mapMiniOffY) {
			mapOffY = mapMiniOffY;
		}
		if (mapOffY + SCREEN_H > mapMaxOffY) {
			mapOffY = mapMaxOffY - SCREEN_H;
		}
		// Pushes the final offsets to the map renderer, so the map drawn by drawCommon matches the
		// sprite positions, which subtract the same offsets.
		BaseRes.setMapOffX("battleMap", mapOffX);
		BaseRes.setMapOffY("battleMap", mapOffY);
	}

	/**
	 * Adjusts MAXNUM once per second from the frame rate. Below 25 FPS it drops by 5, down to no
	 * lower than 0. Otherwise it rises by 2, capped at 30, so the starting value of 50 falls to 30
	 * after the first fast second.
	 */
	static void ChangeMax() {
		if (pret == -1) {
			pret = BaseUtil.getCurTime();
		} else {
			if (BaseUtil.getCurTime() - pret > 1000) {
				pret = BaseUtil.getCurTime();
					if (PageMain.GetFPS() < 25) {
						//减负模式
						MAXNUM = MAXNUM - 5;
						if(MAXNUM<0){
							MAXNUM = 0;
						}
					}
					else {
						//加载模式
						MAXNUM = MAXNUM + 2;
						if (MAXNUM > 30) {
							MAXNUM = 30;
						}
					}
			}
		}
	}

	public static void runBattle() {
		runAction();
		// Appends per-stage timings to t for profiling; lastMarkTime is reset after each stage so each
		// figure is that stage's own duration.
		t += (BaseUtil.getCurTime()-lastMarkTime) + "---3---\n";
        lastMarkTime=BaseUtil.getCurTime();
		runMoveArea();
		t += (BaseUtil.getCurTime()-lastMarkTime) + "---4---\n";
        lastMarkTime=BaseUtil.getCurTime();
		runReadyArea();
		t += (BaseUtil.getCurTime()-lastMarkTime) + "---5---\n";
        lastMarkTime=BaseUtil.getCurTime();
		runBattleArea();
		t += (BaseUtil.getCurTime()-lastMarkTime) + "---6---\n";
        lastMarkTime=BaseUtil.getCurTime();
		runCarton();
		String generalName;
		long generalId;
		boolean deadFlag;
		// A general with no soldiers whose sprite reports isPlaying 1, which this file treats as
		// finished, is removed from every list. This happens only when it is absent from the
		// pending leave-fight commands, so those commands keep control of their own departure
		// animations.
		for (int i = 0; i < allGeneralNames.length; i++) {
			generalName = allGeneralNames[i];
			if (generalName != null) {
				generalId = allGeneralIds[i];
				deadFlag = allSoldierNums[i] == 0;
				if (deadFlag && BaseRes.isPlaying(generalName) == 1) {
					// remove generals that are not waiting in the leave-fight list
					deadFlag = false;
					if (LeaveFightCmd_generals != null && BaseMath.isContains(generalId, LeaveFightCmd_generals) < 0) {
						deadFlag = true;
					}
					if (deadFlag == true) {
						delFromAllGeneralList(generalId);
						delFromMoveArea(generalId);
						delFromReadyArea(generalId);
						delFromBattleArea(generalId);
					}
				} else {
					BaseRes.runSprite(generalName + "effect");
				}
			}
		}
		t += (BaseUtil.getCurTime()-lastMarkTime) + "---7---\n";
        lastMarkTime=BaseUtil.getCurTime();
	}
	
	
	/**
	 * Releases the images, maps and sprites of the previous scene before creating the battle map.
	 * It also resets status to the common state.
	 */
	static void initCommon() {
		UIHandler.destroyBakBufImage();
		BaseRes.clearMap("newfiefmap", false);
		BaseRes.clearMap(FiefScene.mapName, false);
		BaseRes.clearAllImg();
		BaseRes.clearSprites(true);
		BaseRes.clearRes();
		
		status = 0;
		BaseRes.clearMap("battleMap", false);
		BaseRes.newMap("battleMap", mapId, 0, 0);
	}

	/**
	 * The calls below also set the paint order: map first, then the grids, then the general
	 * sprites, the HUD and any cutscene on top.
	 */
	static void drawCommon() {
		
		t1= "                     " + (BaseUtil.getCurTime()-lastMarkTime) + "---1---\n";
        lastMarkTime=BaseUtil.getCurTime();
		BaseRes.drawMap("battleMap");
		t1 += (BaseUtil.getCurTime()-lastMarkTime) + "---2---\n";
        lastMarkTime=BaseUtil.getCurTime();
		drawMoveArea();
		t1 += (BaseUtil.getCurTime()-lastMarkTime) + "---3---\n";
        lastMarkTime=BaseUtil.getCurTime();
		drawReadyArea();
		t1 += (BaseUtil.getCurTime()-lastMarkTime) + "---4---\n";
        lastMarkTime=BaseUtil.getCurTime();
		drawBattleArea();
		t1 += (BaseUtil.getCurTime()-lastMarkTime) + "---5---\n";
        lastMarkTime=BaseUtil.getCurTime();
		drawBattle();
		t1 += (BaseUtil.getCurTime()-lastMarkTime) + "---6---\n";
        lastMarkTime=BaseUtil.getCurTime();
		drawCommonUI();
		t1 += (BaseUtil.getCurTime()-lastMarkTime) + "---7---\n";
        lastMarkTime=BaseUtil.getCurTime();
		drawCarton();
	}

	// 是否正在瞄准攻击目标进行攻击
	static boolean isSelectAttAiming;
	// 绘制各阶段的耗时记录
	static String t2;
	// 上一次记录耗时的时间点
	static long lastMarkTime;

	/**
	 * Draws the generals sorted by BaseRes.sortSprite, together with their shadows, aura effects,
	 * names, soldier icons, attack and troop bars, star marks, hurt and turret effects. It then
	 * draws the wall durability bar, loss numbers, attack effects and the selection marker.
	 */
	static void drawBattle() {
		// 记录运行到各个阶段的时间
		t2 = (BaseUtil.getCurTime() - lastMarkTime) + "-----\n";
		lastMarkTime = BaseUtil.getCurTime();

		long curTime = PageMain.getCurTime();
		// 攻击进度条底图的宽度
		int resWidth = BaseRes.getResWidth(666, 0);
		BaseRes.getResHeight(666, 0);

		// 每一列放了多少武将了
		final int[] leftRowNum = new int[5];
		// Counts of generals drawn so far at each of the five move-area endpoint rows, per side.
		final int[] rightRowNum = new int[5];

		// 战斗区域Y坐标的起始
		final int battleStartY = getBattleStartY();

		final int generalNum = allGeneralIds.length;
		boolean[] isDrawHead = new boolean[generalNum];

		ChangeMax();

		int headNum = 0;
		// 既不在停放区也不在战斗区的武将，最多绘制MAXNUM个
		int moveHeadNum = 0;
		for (int i = 0; i < allGeneralIds.length; i++) {

			// Generals whose 120x150 box around their feet lies off screen are skipped. An inField
			// result of 1 is treated as no overlap, both here and in other callers in this file.
			if (BaseUtil.inField(allGeneralX[i] - mapOffX - 80,
					allGeneralY[i] - mapOffY - 100, 120, 150, 0, 0, SCREEN_W,
					SCREEN_H) == 1) {
				continue;
			}

			String nameStr = allGeneralNames[i];
			if (allGeneralIds[i] < 0 || (BaseRes.isPlaying(nameStr) == 1 && battleGeneralStatus[i] == 0x10)) {
				continue;
			}

			// Several generals can wait at the same move-area end in one row, so only the first
			// one per row is drawn. Example: with battleStartY 576 and rectH 47, y 600 gives row
			// (600-576)/47 = 0.
			if (allGeneralX[i] == leftMoveAreaEndPos) {
				if (leftRowNum[(allGeneralY[i] - battleStartY) / rectH] > 0) {
					continue;
				}
				leftRowNum[(allGeneralY[i] - battleStartY) / rectH]++;
				isDrawHead[i] = true;
			} else if (allGeneralX[i] == rightMoveAreaEndPos) {
				if (rightRowNum[(allGeneralY[i] - battleStartY) / rectH] > 0) {
					continue;
				}
				rightRowNum[(allGeneralY[i] - battleStartY) / rectH]++;
				isDrawHead[i] = true;
			} else if (isInBattle(allGeneralIds[i]) >= 0) {
				isDrawHead[i] = true;
			} else {
				// Generals still marching are drawn only up to MAXNUM per frame, so that ChangeMax
				// can lighten a slow frame. Generals parked at the ends or placed in the battle
				// grid are always drawn.
				if (moveHeadNum >= MAXNUM) {
					continue;
				}
				isDrawHead[i] = true;
				moveHeadNum++;
			}
			++headNum;
		}
		// 记录运行到各个阶段的时间
		t2 += (BaseUtil.getCurTime() - lastMarkTime) + "-----\n";
		lastMarkTime = BaseUtil.getCurTime();
		// Builds the list of sprite names to draw, plus each one's index into the general arrays,
		// so the sorted names can be mapped back to their data.
		String[] spriteName = new String[headNum];
		int[] spriteNameNum = new int[headNum];
		int tt = 0;
		for (int i = 0; i < generalNum; i++) {
			if (isDrawHead[i]) {
				spriteNameNum[tt] = i;
				spriteName[tt] = allGeneralNames[i];
				tt++;
			}
		}
		// 记录运行到各个阶段的时间
		t2 += (BaseUtil.getCurTime() - lastMarkTime) + "-----\n";
		lastMarkTime = BaseUtil.getCurTime();
		// The loop draws in the order BaseRes.sortSprite returns. k maps each name back through
		// its position in spriteName.
		String[] sortedNames = BaseRes.sortSprite(spriteName);
		// 记录运行到各个阶段的时间
		t2 += (BaseUtil.getCurTime() - lastMarkTime) + "-----\n";
		lastMarkTime = BaseUtil.getCurTime();
		boolean isAreanBattle = PageMain.getTempStatus() == 84;
		byte campNotDraw = isAreanBattle ? ArenaManage.GetBattleCamp() : -1;
		for (int i = 0; i < sortedNames.length; i++) {
			final String nameStr = sortedNames[i];
			final int k = spriteNameNum[BaseUtil.isConstain(nameStr, spriteName)];
			if (k < 0) {
				continue;
			}
			final byte stayPosInBattle = battleGeneralStatus[k];
			if (BaseRes.isPlaying(nameStr) == 1 && (stayPosInBattle & (byte) 0x10) == 0x10) {
				continue;
			}

			// 获取武将当前位置的坐标点
			int generalX = allGeneralX[k] - mapOffX;
			int generalY = allGeneralY[k] - mapOffY;
			// 获取武将当前的国家
			byte camp = allGeneralCamps[k];
			long tempGeneralId = allGeneralIds[k];
			short guanhuan = allGeneralGuanhuans[k];
			boolean isInBattle = isInBattle(tempGeneralId) != -1;

			// Visibility follows GameSet 8: 0 shows everyone, 1 shows only the player's generals
			// and generals in the battle grid, and 2 shows only generals in the grid. loadStyle 6
			// always shows everyone.
			if (loadStyle == 6 || (GameManager.getGameSet(8) != 1
					|| General.getIdx(0, tempGeneralId) >= 0
					|| isInBattle)
					&& (GameManager.getGameSet(8) != 2 || isInBattle)) {
				// 绘制脚下的阴影
				BaseRes.drawPng(664, generalX - SHADOW_W / 2, generalY
						- SHADOW_H / 2, 0);

				// An aura effect whose second value is 0 is drawn beneath the general, and one
				// whose second value is 1 is drawn after it, on top. A sprite named after the
				// general id is created, looped and positioned each frame.
				int[] effects = {-1, -1};
				if (guanhuan > 0) {
					effects = UIHandler.GetGuanHuanFightEffects(guanhuan);
					// 如果有光环特效，并且设定为特效在下，加载特效
					if (effects[0] > 0 && effects[1] == 0) {
						String strFtName = "fightGeneralGuanhuan_" + tempGeneralId;
						BaseRes.newSprite(strFtName, effects[0], 0, 0);
						if (1 == BaseRes.isPlaying(strFtName)) {
							BaseRes.playSprite(strFtName, 0, -1);
						}
						BaseRes.setSpriteX(strFtName, generalX);
						BaseRes.setSpriteY(strFtName, generalY);
						// 效果更新
						BaseRes.runSprite(strFtName);
						BaseRes.drawSprite(strFtName, 0);
					}
				}

				// 绘制本身动画
				BaseRes.setSpriteInfo(nameStr, getGeneralSprId(tempGeneralId));
				BaseRes.runSprite(nameStr);
				BaseRes.moveSprite(nameStr, generalX, generalY);

				// The draw mode is 2 instead of 0 for a camp-0 general that is retreating, or for
				// a camp-1 general that is not, which turns retreating generals the other way from
				// their camp.
				boolean isCampEqual = camp == 0 ? (stayPosInBattle & (byte) 0x20) == 0x20
						: (stayPosInBattle & (byte) 0x20) != 0x20;
				BaseRes.drawSprite(nameStr, isCampEqual ? 2 : 0);

				// 特效在上的光环
				if (guanhuan > 0 && effects[0] > 0 && effects[1] == 1) {
					String strFtName = "fightGeneralGuanhuan_" + tempGeneralId;
					BaseRes.newSprite(strFtName, effects[0], 0, 0);
					if (1 == BaseRes.isPlaying(strFtName)) {
						BaseRes.playSprite(strFtName, 0, -1);
					}
					BaseRes.setSpriteX(strFtName, generalX);
					BaseRes.setSpriteY(strFtName, generalY);
					// 效果更新
					BaseRes.runSprite(strFtName);
					BaseRes.drawSprite(strFtName, 0);
				}

				// Labels sit 80 px above the feet, and 20 px higher in the battle grid, where bars
				// are drawn below the name.
				generalY -= 80;
				if (isInBattle) {
					generalY -= 20;
				}
				// 武将名字，去掉精灵名的后5位
				String generalName = nameStr.substring(0, nameStr.length() - 5);
				int nameColor;
				// In arena battles the viewer's camp is blue and the other camp red. Otherwise the
				// player's own generals are blue, allies yellow and enemies red. Magenta means the
				// player's camp is not yet known.
				if (isAreanBattle) {
					nameColor = camp != campNotDraw ? 0xff0000 : 0x1c86ee;
				} else {
					int ownCamp = getSelfCamp();
					if (ownCamp == -1) {
						nameColor = 0xff00ff;
					} else if (tempGeneralId == -1 || General.getIdx(0, tempGeneralId) < 0) {
						nameColor = camp == ownCamp ? 0xffff00 : 0xff1f1f;
					} else {
						nameColor = 0x1c86ee;
					}
				}
				UtilAPI.drawStokeText(generalName, generalX - BasePaint.getStringWidth(generalName) / 2,
						generalY, nameColor, 0, 0);
				if (!isInBattle) {
					if (GameManager.getGameSet(7) >= 1) {
						// 兵种图标绘制在名字左侧
						short icon = UtilAPI.getAsynchronousIcon(Soldier
								.getSmallIcon(allSoldierTypes[k]), 1);
						BaseRes.drawPng(icon, generalX - BasePaint.getStringWidth(generalName) / 2
								- BaseRes.getResWidth(icon, 0) - 1, generalY, 0);
					}
				} else {
					// 获取这个武将的兵种图标
					short icon = UtilAPI.getAsynchronousIcon(Soldier
							.getSmallIcon(allSoldierTypes[k]), 1);
					// 图标绘制
					if (GameManager.getGameSet(7) >= 1) {
						BaseRes.drawPng(icon, generalX - resWidth / 2 - BaseRes.getResWidth(icon, 0) - 1,
								FONT_HEIGHT + generalY, 0);
					}
					int attX = generalX - resWidth / 2;
					int attY = generalY + FONT_HEIGHT;
					// 攻击进度条：已等待时间除以攻击间隔
					short time = attackWaitTime[k];
					long lastTime = tempAttackTime[k];
					if (time > 0) {
						int leftTime = (int) (time - (curTime - lastTime));
						if (leftTime < 0)
							leftTime = 0;
						int barY = attY + 4;
						BaseRes.drawPng(666, attX, barY, 0);
						BaseRes.drawPng(667, attX + 1, barY + 1, 0,
								0, BaseRes.getResWidth(667, 0) * (time - leftTime) / time,
								BaseRes.getResHeight(667, 0), 0, true);
						barY += BaseRes.getResHeight(667, 0) + 4;
						// 设置兵数
						int sN = allSoldierNums[k];
						int sAN = battleSoldiers_Begin[k];
						if (sAN == 0) {
							sAN = allSoldierNums[k];
							if (sAN == 0)
								sAN = 1;
						}
						BaseRes.drawPng(669, attX + 1, barY, 0,
								0, BaseRes.getResWidth(669, 0) * sN / sAN,
								BaseRes.getResHeight(669, 0), 0, true);
						UtilAPI.drawNum(5, sN, -1, attX
								+ (resWidth - UtilAPI.getNumW(5, sN)) / 2, barY
								+ (BaseRes.getResHeight(669, 0) - UtilAPI.getNumH(5)) / 2, true);
					}
					// 绘制星级
					// 获取武将星级
					short starLv = allGeneralStarLevel[k];
					if (starLv > 0) {
						// Star marks go to the right of the bar for camp 0 and 18 px to its left
						// for camp 1.
						attX = camp == 0 ? attX + resWidth : attX - 18;
						attY += 4;
						if (starLv == 1) {
							BaseRes.drawPng(7982, attX, attY, 0);
						} else if (starLv == 2) {
							BaseRes.drawPng(7985, attX, attY, 0);
						} else if (starLv == 3) {
							BaseRes.drawPng(7983, attX, attY, 0);
						} else if (starLv == 4) {
							BaseRes.drawPng(7984, attX, attY, 0);
						}
					}
					// 如果有中毒状态，则将中毒动画画出来
					if ((battleGeneralStatus[k] & (byte) 0x8) == 0x8) {
						final String effectSpriteName = nameStr + "effect";
						if (BaseRes.isPlaying(effectSpriteName) == 0) {
							BaseRes.drawSprite(effectSpriteName, 0);
						}
					}
					// The turret fire sprite is drawn only on the general that runAttackCmd
					// recorded as the turret's current target.
					long tgenId = turretTargetGenId;
					if (tgenId > 0 && allGeneralIds[k] == tgenId) {
						// 箭塔攻击武将特效
						if (BaseRes.isPlaying("SPRITE_NAME_CITY_TURRET_FIRE") == 0) {
							BaseRes.drawSprite("SPRITE_NAME_CITY_TURRET_FIRE", 2);
						}
					}
				}
			}
		}
		// 记录运行到各个阶段的时间
		t2 += (BaseUtil.getCurTime() - lastMarkTime) + "-END-\n";
		lastMarkTime = BaseUtil.getCurTime();
		if (BaseRes.isPlaying("efficacywall") == 0) {
			BaseRes.drawSprite("efficacywall", 0);
		}

		// 城墙耐久条
		if (beginWallDef > 0) {
			int attX = mapW - 275 - mapOffX;
			int attY = mapH / 2 - 65 - mapOffY;
			BaseRes.drawPng(666, attX, attY, 0);
			attY += 6;
			BaseRes.drawPng(669, 1 + attX, attY, 0, 0,
					BaseRes.getResWidth(669, 0) * wallDef / beginWallDef,
					BaseRes.getResHeight(669, 0), 0, true);
			UtilAPI.drawNum(5, wallDef, -1, attX
					+ (resWidth - UtilAPI.getNumW(5, wallDef)) / 2, attY
					+ (BaseRes.getResHeight(669, 0) - UtilAPI.getNumH(5)) / 2, true);
		}

		// 绘制当前选择数字伤害
		drawLossNum();

		// 绘制炫酷特效
		int[] lastClip = BasePaint.getClip();

		BasePaint.setClip(lastClip[0], lastClip[1], lastClip[2], lastClip[3]);
		drawAttackEffect();
		// 绘制当前选择人物
		int attX = getBattleAreaX(curBattleSelectCamp, curBattleSelectGeneralRow, curBattleSelectGeneralCol)
				- mapOffX;
		int attY = getBattleAreaY(curBattleSelectCamp, curBattleSelectGeneralRow, curBattleSelectGeneralCol)
				- mapOffY;
		attX += rectW / 2;
		attY += rectH / 2;

		// 加载选择人物动画
		BaseRes.newSprite("selectGeneral2", 1379, 0, 0);
		if (ForceGuide.isForceGuiding != 0
				&& BaseUtil.inField(attX - BaseRes.getSpriteBaseX("selectGeneral2"), attY
						- BaseRes.getSpriteBaseY("selectGeneral2"), BaseRes
						.getSpriteW("selectGeneral2"), BaseRes
						.getSpriteH("selectGeneral2"), 0, 0, SCREEN_W,
						SCREEN_H) != 1) {
			// 播放动作
			if (isSelectAttAiming) {
				BaseRes.playSprite("selectGeneral2", 0, -1);

			} else {
				BaseRes.playSprite("selectGeneral2", 2, -1);
			}

			BaseRes.moveSprite("selectGeneral2", attX, attY);
			BaseRes.runSprite("selectGeneral2");
			BaseRes.drawSprite("selectGeneral2", 0);
		}
	}

	/**
	 * Moves every marching general along its side's move area in proportion to the time it has
	 * marched, and switches its animation between walking and standing. Always returns 0.
	 */
	static int runMoveArea() {
		long curTime = PageMain.getCurTime();
		final int mapW = BaseRes.getMapW("battleMap");

		// The two endpoints are computed on the first call after loading, because they depend on
		// offW and moveWidth, which the loaders set.
		if (leftMoveAreaEndPos == -1 || rightMoveAreaEndPos == -1) {
			leftMoveAreaEndPos = offW[0] + moveWidth[0];
			rightMoveAreaEndPos = mapW - offW[1] - moveWidth[1];
		}

		// 两侧阵营依次处理
		for (int i = 0; i < 2; i++) {
			long[] genIds = moveGeneralIds[i];
			int moveLength = genIds.length;
			long[] lastTime = lastMoveTimes[i];
			int[] tempTime = moveTimes[i];
			int[] needTime = moveNeedTimes[i];
			int tempStartPos = offW[i];

			for (int j = 0; j < moveLength; j++) {
				if (genIds[j] < 0) {
					continue;
				}

				int k = getIdx(genIds[j]);
				if (k < 0) {
					continue;
				}

				final byte battleStatus = battleGeneralStatus[k];
				// A retreating general is left to runLeaveFightCmd. This checks the status for
				// exactly 0x20, so other bits set alongside it let the march continue.
				if (battleStatus == (byte) 0x20) {
					continue;
				}

				// 当前坐标点已处于停放区，直接跳过
				if (allGeneralX[k] == leftMoveAreaEndPos
						|| allGeneralX[k] == rightMoveAreaEndPos) {
					continue;
				}

				String spriteName = allGeneralNames[k];
				// 已经在行进中了
				if (isPause[i] == false) {
					tempTime[j] += curTime - lastTime[j];
				}

				lastTime[j] = curTime;
				if (tempTime[j] > needTime[j]) {
					tempTime[j] = needTime[j];
				}

				// 武将所在坐标点X
				int generalX = needTime[j] > 0 ? tempTime[j] * moveWidth[i]
						/ needTime[j] : 0;
				// On city map 5152, camp 1 generals start from 500 instead of offW.
				if (mapId == 5152 && allGeneralCamps[k] == 1) {
					tempStartPos = 500;
				}
				generalX += tempStartPos;

				// Camp 1 marches right to left, so its x is mirrored across the map width.
				if (i != 0) {
					generalX = mapW - generalX;
				}

				allGeneralX[k] = (short) generalX;
				if (BaseUtil.inField(allGeneralX[k] - mapOffX - 80,
						allGeneralY[k] - mapOffY - 100, 120, 150, 0, 0, SCREEN_W,
						SCREEN_H) == 1) {
					continue;
				}

				BaseRes.moveSprite(spriteName, generalX, allGeneralY[k]);
				// 到达终点播放站立动作，否则播放行走动作
				int tempType = 3;
				if (tempTime[j] < needTime[j]) {
					// 播放行走动作
					if (needTime[j] > 30000) {
						tempType = 4;// 冲刺
					} else {
						tempType = 2;
					}
				}

				BaseRes.playSprite(spriteName, tempType, -1);

			}
		}

		return 0;
	}

	/**
	 * Keeps every general in the ready grid in the standing series, 3.
	 */
	static void runReadyArea() {
		for (int i = 0; i < 2; i++) {
			long[][] tempGenId = readyGeneralIds[i];
			if (tempGenId == null) {
				continue;
			}

			for (int k = 0; k < tempGenId.length; k++) {
				final long[] temp = tempGenId[k];
				for (int j = 0; j < temp.length; j++) {
					long genId = temp[j];
					if (genId < 0) {
						continue;
					}
					BaseRes.playSprite(getGeneralNameById(genId), 3, -1);
				}
			}
		}
	}

	/**
	 * The wall and turret sprites are advanced here so that drawBattle only has to draw them.
	 */
	static void runBattleArea() {
		// 运行城墙及箭塔动画
		BaseRes.runSprite("efficacywall");
		BaseRes.runSprite("SPRITE_NAME_CITY_TURRET_FIRE");
	}

	/**
	 * Draws the cell backgrounds of both battle grids. battleGeneralIds is indexed
	 * [camp][column][row], so k is the column and j the row passed to the area helpers.
	 */
	static void drawBattleArea() {
		// 绘制停放区
		final long[][][] tempGenId = battleGeneralIds;
		for (int i = 0; i < 2; i++) {
			final long[][] tempGenIds = tempGenId[i];
			short icon = RECT_BOTTOM[i];
			if (tempGenIds == null)
				continue;
			// 绘制停放区域
			for (int k = 0; k < tempGenIds.length; k++) {
				final long[] temp = tempGenIds[k];
				if (temp == null) {
					continue;
				}

				for (int j = 0; j < temp.length; j++) {
					int x = getBattleAreaX(i, j, k) - mapOffX;
					int y = getBattleAreaY(i, j, k) - mapOffY;
					// 绘制当前格子的底图
					BaseRes.drawPng(icon, x + (rectW - RECT_BOTTOM_W) / 2, y
							+ (rectH - RECT_BOTTOM_H) / 2, 0);

					// 加载选择人物动画
					if (curBattleSelectGeneralRow == j && ForceGuide.isForceGuiding != 0
							&& curBattleSelectCamp == i && curBattleSelectGeneralCol == k) {
						BaseRes.newSprite("selectGeneral", 1379, 0, 0);
						x += rectW / 2;
						y += rectH / 2;
						if (BaseUtil.inField(x - BaseRes.getSpriteBaseX("selectGeneral"), y
								- BaseRes.getSpriteBaseY("selectGeneral"), BaseRes
								.getSpriteW("selectGeneral"), BaseRes
								.getSpriteH("selectGeneral"), 0, 0, SCREEN_W,
								SCREEN_H) != 1) {
							// 播放动作
							if (isSelectAttAiming) {
								BaseRes.playSprite("selectGeneral", 1, -1);

							} else {
								BaseRes.playSprite("selectGeneral", 3, -1);
							}
							BaseRes.moveSprite("selectGeneral", x, y);
							BaseRes.runSprite("selectGeneral");
							BaseRes.drawSprite("selectGeneral", 0);
						}
					}
				}
			}
		}
	}

	/**
	 * Runs every queued command whose time has come. Times are measured from battleStartTime. A
	 * command that returns false is retried on the next frame, which is how multi-frame moves and
	 * animations advance.
	 */
	static void runAction() {

		if (cmdTypes == null) {
			return;
		}
		// 战斗已进行的时间
		long curTime = PageMain.getCurTime() - battleStartTime;

		// 执行已到时间的指令，执行成功的标记为-1
		for (int i = 0; i < cmdTypes.length; i++) {
			// A type of -1 marks a finished or free slot. checkCmdTypeChache reuses such slots for
			// new commands.
			if (cmdTypes[i] >= 0 && curTime >= cmdTime[i]) {
				boolean result = false;
				if (cmdTypes[i] == 1) {
					result = runAddToMoveAreaCmd(cmdIndexs[i]);
				} else if (cmdTypes[i] == 2) {
					result = runAddToReadyAreaCmd(cmdIndexs[i]);
				} else if (cmdTypes[i] == 3) {
					result = runAddToBattleAreaCmd(cmdIndexs[i]);
				} else if (cmdTypes[i] == 5) {
					result = runLeaveFightCmd(cmdIndexs[i]);
				} else if (cmdTypes[i] == 4) {
					result = runPauseMoveAreaCmd(cmdIndexs[i]);
				} else if (cmdTypes[i] == 6) {
					result = runAttackCmd(cmdIndexs[i]);
				} else if (cmdTypes[i] == 7) {
					result = runFigheOver();
				} else if (cmdTypes[i] == 8) {
					result = runResumeMoveAreaCmd(cmdIndexs[i]);
				} else if (cmdTypes[i] == 9) {
					result = runMovePosInBattleAreaCmd(cmdIndexs[i]);
				} else if (cmdTypes[i] == 10) {
					result = runAddToCartonScript(cmdIndexs[i]);
				}

				if (result) {
					cmdTypes[i] = -1;
				}
			}
		}
	}

	/** 武将位置。 X坐标 */
	static short[] allGeneralX;

	/** 武将位置。 y坐标 */
	static short[] allGeneralY;

	/** 武将所属阵营 */
	static byte[] allGeneralCamps;

	/** 武将动画名 */
	static String[] allGeneralNames;

	/** 战斗类型 */
	public static byte curFightType;

	/** 当前选中阵营 */
	static int curBattleSelectCamp;

	/** 战斗区域当前位置 */
	static int battleAreaPos;

	/** 战斗开始时间 */
	static long battleStartTime;

	/**  status 状态 */
	static int status;

	/**
	 * Minimap rectangle in screen pixels. drawCommonUI sets it every frame, and runCommon uses it
	 * for hit tests.
	 */
	static int miniX, miniY, miniW, miniH; //小地图

	/**
	 * Draws the HUD: the two camps' soldier totals, the battle clock, a minimap with a dot per
	 * general, the battle-line marker and the view rectangle. Then it draws either the fast-key
	 * bar or the bottom soft-key bar with the optional aid button. Nothing is drawn while
	 * isDrawScene is false.
	 */
	static void drawCommonUI() {
		int offY = 0;
		int textColor = -1;
		// 上方顶条
		int offLX = GameManager.getNotchCtrl_left();
		int offRX = GameManager.getNotchCtrl_right();
		if (isDrawScene) {
			// 兵力信息
			if (Chat.isChatShowLaunched() != 1) {
				int sH = UtilAPI.getNumH(4);

				if (SCREEN_W <= 240) {
					// Screens 240 px wide or less push the top panels 18 px down.
					offY = 18;
				}
				BaseRes.drawPng(670, 0 + offLX, offY, 0);
				int menNum = getSoldierNum(0);

				UtilAPI.drawNum(4, menNum, textColor,
						((48 - UtilAPI.getNumW(6, menNum)) / 2) + 40
								+ offLX,
						offY + 20 + 16 + ((14 - sH) / 2), true);// 兵力

				menNum = getSoldierNum(1);
				int rSize = BaseRes.getResWidth(671, 0);
				BaseRes.drawPng(671, SCREEN_W - rSize - offRX, offY,
						0);
				// 右侧兵力
				UtilAPI.drawNum(4, menNum, textColor, SCREEN_W - rSize
						- offRX
						+ 40
						+ ((48 - UtilAPI.getNumW(6, menNum)) / 2),
						offY + 20 + 16 + ((14 - sH) / 2), true);// 兵力

				sH = UtilAPI.getNumH(7);
				// The clock shows whole seconds since battleStartTime, centred for an
				// eight-character time string.
				UtilAPI.drawTime((PageMain.getCurTime() - battleStartTime) / 1000,
						7, (SCREEN_W - UtilAPI.getNumW(7) * 8) / 2, 1);

				int mBy = sH + 1;
				// mapTop is the battle line's position within the movable width, used to draw the
				// red marker. mapMove is the map width minus both side offsets, the distance the
				// minimap represents.
				int mapTop = battleAreaPos
						- offW[0];
				int mapMove = mapW
						- offW[0]
						- offW[1];
				// Example: SCREEN_W 480 gives a 220-wide, 45-high minimap at x 130. Narrow screens
				// use a height of 30.
				miniW = SCREEN_W / 2 - 20;
				miniH = ((SCREEN_W > 240 ? 9 : 6)) * 5;
				miniX = (SCREEN_W - miniW) / 2;
				miniY = mBy;
				UtilAPI.drawBox(8, miniX - 2, miniY - 2, miniW + 4, miniH + 4);

				// 画红线
				BasePaint.setColor(0xff0000);
				BasePaint.drawLine(miniX
						+ (mapTop * miniW / mapMove), mBy, miniX
						+ (mapTop * miniW / mapMove), mBy + miniH - 1);

				int[] clip = BasePaint.getClip();
				BasePaint.setClip(miniX, miniY - 3, miniW, miniH);
				boolean[] miniTmpX = new boolean[5];
				boolean[] miniTmpY = new boolean[5];

				int bStartY = getBattleStartY();
				boolean isTempC = (PageMain.getTempStatus() == 84);
				byte mC = (isTempC ? ArenaManage.GetBattleCamp() : (byte) -1);
				for (int j = 0; j < allGeneralIds.length; j++) {
					int tmpY = allGeneralY[j] - bStartY;
					// 同一行在移动区域终点只画一个
					if (allGeneralX[j] == leftMoveAreaEndPos) {
						if (miniTmpY[tmpY / rectH]) {
							continue;
						}
						miniTmpY[tmpY / rectH] = true;
					} else if (allGeneralX[j] == rightMoveAreaEndPos) {
						if (miniTmpX[tmpY / rectH]) {
							continue;
						}
						miniTmpX[tmpY / rectH] = true;
					}
					// Generals whose sprite has finished, such as those that have died, are left
					// off the minimap.
					if (allGeneralIds[j] < 0 || BaseRes.isPlaying(allGeneralNames[j]) == 1) {
						continue;
					}

					int tx = allGeneralX[j] - offW[0];
					int ty = allGeneralY[j] - getBattleStartY();

					if (isTempC) {
						BasePaint.setColor(allGeneralCamps[j] == mC ? 0xff0000 : 0x00ff00);

					} else {
						BasePaint.setColor(allGeneralCamps[j] == 0 ? 0xff0000 : 0x00ff00);
					}
					// Dots are scaled linearly: map x relative to offW[0] times miniW over
					// mapMove, and y relative to the battle start times miniH over the grid
					// height.
					BasePaint.fillRect(miniX
							+ (tx * miniW / mapMove), miniY
							+ ty * miniH / getBattleAreaH(), 2, 2);

				}
				BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
				BasePaint.setColor(UIHandler.SysFontColor[2]);
				// The view rectangle's width is the screen width scaled to the minimap, capped at
				// the minimap width. Its left edge follows mapOffX and is floored at 0.
				int tx = SCREEN_W * miniW / mapMove;
				if (tx > miniW) {
					tx = miniW;
				}
				int ty = ((mapOffX - offW[0]) * miniW / mapMove);
				if (ty <= 0) {
					ty = 0;
				}
				BasePaint.drawRect(miniX
						+ ty, mBy + 1, tx, miniH - 3);

				if (BaseExt.getCurPatForm() == 3 || BaseExt.getCurPatForm() == 3) {
					drawFastKey();
				} else {
					// 底条
					tx = 2998;
					int px = 3001;
					if (isSelectAttAiming) {
						tx = 2570;
						px = 2569;
						if (!isCanAtt(battleGeneralIds[curBattleSelectCamp][curBattleSelectGeneralCol][curBattleSelectGeneralRow])) {
							tx = -1;
						}

					} else if (status != 0) {
						px = 1762;
					}
					// The aid button shows only in fight type 8 with canAidTimes of -1 or more. It
					// uses the slot at index 5 of World.getLeftRightSoftKey, which runCommon also
					// hit-tests.
					if (canAidTimes >= -1 && curFightType == 8) {
						int ax[] = World.getLeftRightSoftKey();
						int aw, ah;
						if (GameManager.getClientUiLevel() == 1) {
							short[] imgId = new short[] { 5710, 5711 };
							aw = BaseRes.getResWidth(imgId[0], 0);
							ah = BaseRes.getResHeight(imgId[0], 0);
							BaseRes.drawPng(imgId[0], ax[5], ax[1], 0);
							BaseRes.drawPng(3742, ax[5]
									+ ((aw - BaseRes.getResWidth(3742, 0)) / 2), ax[1]
									+ ((ah - BaseRes.getResHeight(3742, 0)) / 2), 0);
						} else {
							UtilAPI.drawButton(ax[5], ax[1], 14, ax[2], 3742, false);
						}

						if (GameManager.getClientUiLevel() == 0 && Properties.getMacrosOs().equals("j2me")) {
							UtilAPI.drawSign(1, 9, ax[5] + 2, ax[1] + 2);
						}
					}
					World.drawButtom(tx, px, false);
				}
			}
			if (ForceGuide.isForceGuiding != 0) {
				Chat.draw();
			}
		}
	}

	/** 按屏幕坐标tx，ty选中武将，选中返回true */
	static boolean setCurBattleSelectGeneral(int tx, int ty) {
		int ax = 0, ay = 0;
		long[][][] array = battleGeneralIds;
		for (int camp = 0; camp < 2; camp++) {
			if (array[camp] == null) {
				continue;
			}
			for (int col = 0; col < array[camp].length; col++) {
				for (int row = 0; row < array[camp][col].length; row++) {
					ax = getBattleAreaX(camp, row, col);
					ay = getBattleAreaY(camp, row, col);
					if (BaseUtil.inField(tx, ty, 1, 1, ax - mapOffX, ay - mapOffY,
							rectW, rectH) != 1) {
						long gid = battleGeneralIds[camp][col][row];
						if (isSelectAttAiming && (gid
								== -1 || !isCanAtt(gid))) {
							return false;
						}
						curBattleSelectCamp = camp;
						curBattleSelectGeneralRow = row;
						curBattleSelectGeneralCol = col;
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Moves the grid selection one cell for key codes 0 up, 1 down, 2 left and 3 right. The new
	 * cell is kept only if it is visible on screen.
	 */
	static void moveCurSelectGeneral(int keyStatus) {
		getSelfCamp();
		int camp = curBattleSelectCamp;
		int row = curBattleSelectGeneralRow;
		int col = curBattleSelectGeneralCol;

		if (keyStatus == 0) {
			if (row > 0) {
				row--;
			}
		} else if (keyStatus == 1) {
			// The row limit comes from camp 0, column 0, so every column is assumed to have the
			// same number of rows.
			if (row < battleGeneralIds[0][0].length - 1) {
				row++;
			}
		} else if (keyStatus == 2) {
			// Camp 0's columns extend leftwards from the battle line, so left increases its
			// column. For camp 1, left decreases the column, and stepping below column 0 crosses
			// over to camp 0, column 0. Key 3 mirrors this.
			if (camp == 0) {
				if (col < battleGeneralIds[0].length - 1) {
					col++;
				}
			} else if (--col < 0) {
				camp = 0;
				col = 0;
			}
		} else if (keyStatus == 3) {
			if (camp != 0) {
				if (col < battleGeneralIds[1].length - 1) {
					col++;
				}
			} else if (--col < 0) {
				camp = 1;
				col = 0;
			}
		}

		if (inField(camp, row, col) != 1) {
			curBattleSelectCamp = camp;
			curBattleSelectGeneralRow = row;
			curBattleSelectGeneralCol = col;
		}

	}

	static void moveToAttAim(int keyStatus) {
		long fromId = battleGeneralIds[0][0][0];

		if (isSelectAttAiming && fromId != -1 && !isCanAtt(fromId)) {
		}

	}

	/**
	 * Tests a grid cell against the screen with a 10 px inset on every side. Callers treat a
	 * result of 1 as the cell not being visible.
	 */
	static int inField(int camp, int row, int col) {
		int x = getBattleAreaX(camp, row, col) - mapOffX;
		int y = getBattleAreaY(camp, row, col) - mapOffY;
		return BaseUtil.inField(x + 10, y + 10, rectW - 20, rectH - 20, 0, 0,
				SCREEN_W, SCREEN_H);
	}

	/** 双方都还有武将时返回true */
	static boolean isFighting() {
		if (battleGeneralIds != null) {
			for (int i = 0; i < 2; i++) {
				boolean isH = false;
				if (battleGeneralIds[i] != null) {
					out:
					for (int j = 0; j < battleGeneralIds[i].length; j++) {
						for (int k = 0; k < battleGeneralIds[i][j].length; k++) {
							if (battleGeneralIds[i][j][k] >= 0) {
								isH = true;
								break out;
							}
						}
					}
				}
				if (!isH) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Called to confirm aiming. The selected cell becomes the target only if isCanAtt allows it,
	 * and the confirmation tip then takes over.
	 */
	static void showSelectAttAim() {
		long to = battleGeneralIds[curBattleSelectCamp][curBattleSelectGeneralCol][curBattleSelectGeneralRow];

		if (isCanAtt(to)) {
			selectAttAim_to = to;
			initTip(3);
		}
	}

	/**
	 * A target is attackable only when it is listed in the general arrays, belongs to a camp other
	 * than the player's, and no listed general occupies a lower-numbered column of the same row in
	 * its camp. Example: a target in column 2 is blocked while its row still holds a general in
	 * column 0 or 1.
	 */
	static boolean isCanAtt(long to) {
		if (to != -1) {
			int toCamp = getGeneralCampById(to);
			int fromCamp = getSelfCamp();
			// 前列还有存活武将时不可攻击
			if (toCamp != -1) {
				int col = -1;
				int row = -1;
				for (int k = 0; k < battleGeneralIds[toCamp].length; k++) {
					for (int i = 0; i < battleGeneralIds[toCamp][k].length; i++) {
						if (to == battleGeneralIds[toCamp][k][i]) {
							col = k;
							row = i;
							break;
						}
					}
					if (col >= 0) {
						break;
					}
				}
				if (col > 0) {
					for (int i = col - 1; i >= 0; i--) {
						if (battleGeneralIds[toCamp][i][row]
								>= 0
								&& getIdx(battleGeneralIds[toCamp][i][row]) >= 0) {
							return false;
						}
					}
				}
			}

			if (toCamp != -1 && fromCamp != -1 && toCamp != getSelfCamp()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Chooses the menu set. Menu 3 (settings only) appears when the player cannot command. Menu 2
	 * (army-wide actions) appears for an empty cell or someone else's general. Menu 0 (per-general
	 * actions) appears for the player's own general, who becomes actGeneralId.
	 */
	static void showPopMenu() {
		int row = curBattleSelectGeneralRow;
		int col = curBattleSelectGeneralCol;
		long gid = battleGeneralIds[curBattleSelectCamp][col][row];
		if (!isControl) {
			initPopMenu(3);
		} else if (gid == -1 || General.getIdx(0, gid) < 0) {
			initPopMenu(2);
		} else {
			actGeneralId = gid;
			initPopMenu(0);
		}
		isDrawScene = false;
	}

	/**
	 * Builds the command list for menu set idx. Each set lists indices into menus and ends with
	 * -1. Sets: 0 for the player's own general, 1 for the attack strategies, 2 for army-wide
	 * actions, 3 for settings only.
	 */
	static void initPopMenu(int idx) {
		status = 2;
		if (idx == 0) {
			curMenuIdxs = new byte[] { 0, 1, 7, 8, 2, 3, -1 };
		} else if (idx == 1) {
			curMenuIdxs = new byte[] { 4, 5, 6, -1 };
		} else if (idx == 2) {
			curMenuIdxs = new byte[] { 1, 3, 9, 10, -1 };
		} else if (idx == 3) {
			curMenuIdxs = new byte[] { 9, 10, -1 };
		}

		// While both camps still have generals in the battle grid, the recall entries use the
		// retreat wording and icons. Otherwise they use the plain recall wording.
		if (isFighting()) {
			menus[2] = SentenceExtraction.getSentenceByTitle(955, "di_提示撤军", null);
			menus[3] = SentenceExtraction.getSentenceByTitle(954,
					"di_提示全部撤军", null);
			menuRess[2] = 2990;
			menuRess[3] = 2993;
			menuRessSel[2] = 2990;
			menuRessSel[3] = 2993;
		} else {
			menus[2] = SentenceExtraction.getSentenceByTitle(64,
					"di_按钮召回", null);
			menus[3] = SentenceExtraction.getSentenceByTitle(2151,
					"di_全部召回", null);
			menuRess[2] = 2961;
			menuRess[3] = 2953;
			menuRessSel[2] = 2961;
			menuRessSel[3] = 2953;
		}

		int w = 140;

		// The list height is the item count, sentinel included, times button height plus 2, plus
		// 20. Example: set 3 has 3 entries, so with a 30 px button the list is 3*32+20 = 116 px
		// high.
		int h = curMenuIdxs.length * (UtilAPI.getButtonHeight(7) + 2) + 20;
		Command.destroy();
		CommandList.destroy();
		CommandList.newCmdList(popMenuName, (SCREEN_W - w) / 2,
				(SCREEN_H - h) / 2, w, h);
		// 最后一项-1为结束标记
		for (int i = 0; i < curMenuIdxs.length - 1; i++) {
			if (curMenuIdxs[i] == 9) {
				Command.newCmd(menus[curMenuIdxs[i]], 7, 3521,
						3521,
						"显示调整", 130);
				CommandList.addCmd(popMenuName, menus[curMenuIdxs[i]]);
			} else if (curMenuIdxs[i] == 10) {
				Command.newCmd(menus[curMenuIdxs[i]], 7, 3522,
						3522,
						"画质调节", 130);
				CommandList.addCmd(popMenuName, menus[curMenuIdxs[i]]);
			} else {
				Command.newCmd(menus[curMenuIdxs[i]], 7,
						menuRess[curMenuIdxs[i]], menuRessSel[curMenuIdxs[i]],
						menus[curMenuIdxs[i]], 130);
				CommandList.addCmd(popMenuName, menus[curMenuIdxs[i]]);
			}
		}
		// The return entry fills the sentinel's position, so choosing it lands on -1 in
		// curMenuIdxs and closes the menu.
		Command.newCmd("return", 7, 2938, 2938,
				"返回", 130);
		CommandList.addCmd(popMenuName, "return");
	}

	// 当前可选指令
	static int curMenuSelectIdx;// 菜单idx

	/**
	 * Returns 0 to close the menu and 1 to keep it open. Some choices swap in a submenu, open a
	 * tip or switch status while still returning 1, so run leaves status alone.
	 */
	static int runPopMenu() {
		String cmd = CommandList.run(popMenuName, 3);
		curMenuSelectIdx = CommandList.getSelectIdx(popMenuName);
		// Nothing is acted on unless the command string ends in "2". Any other string keeps the
		// menu open unchanged.
		if (!cmd.endsWith("2")) {
			return 1;
		}
		if (curMenuIdxs[curMenuSelectIdx] == -1) {
			return 0;
		}
		if (curMenuIdxs[curMenuSelectIdx] == 0) {
			initPopMenu(1);
		} else if (curMenuIdxs[curMenuSelectIdx] == 1) {
			// Whole-army actions need a corps. Without one a tip is shown and the menu closes.
			if (curCorpsId == -1) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(956,
						"di_提示不可操作", null));
				return 0;
			}
			actGeneralId = -1;
			initPopMenu(1);
		} else if (curMenuIdxs[curMenuSelectIdx] == 2
				|| curMenuIdxs[curMenuSelectIdx] == 3) {
			if (curMenuIdxs[curMenuSelectIdx] == 3) {
				actGeneralId = -1;
				if (curCorpsId == -1) {
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(956,
							"di_提示不可操作", null));
					return 0;
				}
			}
			recallGeneralId = actGeneralId;
			// The recall target must still be listed. For the whole-army recall actGeneralId is
			// -1, and getIdx(-1) finds a free slot in the id array, so the check passes while any
			// slot is free.
			if (getIdx(recallGeneralId) == -1) {
				return 0;
			}
			// 已撤退的武将不能召回
			if (recallGeneralId >= 0
					&& (battleGeneralStatus[getIdx(recallGeneralId)] & 0x20)
					== 0x20) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(957,
						"di_提示将已撤退", null));
				return 0;
			}
			initTip(1);
		} else if (curMenuIdxs[curMenuSelectIdx] == 4
				|| curMenuIdxs[curMenuSelectIdx] == 5
				|| curMenuIdxs[curMenuSelectIdx] == 6) {
			// 修改战法
			long tgId;
			// The strategy menu acts on the chosen general, or on the corps when actGeneralId is
			// -1. Entries 4, 5 and 6 map to strategy 0, 1 and 2.
			if (actGeneralId == -1) {
				tgId = curCorpsId;
			} else {
				tgId = actGeneralId;
			}
			Expedition.changeStrategy(actGeneralId != -1 ? 0 : 1, tgId,
					curMenuIdxs[curMenuSelectIdx] - 4);
			return 0;

		} else if (curMenuIdxs[curMenuSelectIdx] == 7) { // 选择攻击目标
			// Enters aiming mode and preselects the first attackable enemy cell, scanning columns
			// then rows. If none is attackable the selection is left unchanged.
			isSelectAttAiming = true;
			selectAttAim_from = actGeneralId;
			boolean isFind = false;
			int camp = (getSelfCamp() == 0 ? 1 : 0);
			out:
			for (int col = 0; col < battleGeneralIds[camp].length; col++) {
				for (int row = 0; row < battleGeneralIds[camp][col].length; row++) {
					if (!isCanAtt(battleGeneralIds[camp][col][row])) {
						continue;
					}

					curBattleSelectCamp = camp;
					curBattleSelectGeneralRow = row;
					curBattleSelectGeneralCol = col;
					isFind = true;
					break out;
				}
				if (isFind) {
					break;
				}
			}
			return 0;
		} else if (curMenuIdxs[curMenuSelectIdx] == 8) {
			// Automatic attack: a target of -1 is sent after confirmation.
			selectAttAim_from = actGeneralId;
			selectAttAim_to = -1;
			initTip(3);
		} else if (curMenuIdxs[curMenuSelectIdx] == 9) { // 显示调整
			status = 3;
			setBattleAdjust_idx(0);
			initBattleAdjust(dretination[0]);
		} else if (curMenuIdxs[curMenuSelectIdx] == 10) { // 画质调节
			status = 3;
			setBattleAdjust_idx(1);
			initBattleAdjust(dretination[1]);
		}

		return 1;
	}

	// 绘制战报相关。
	static boolean isDrawScene;

	/**
	 * Entries of the menu now shown. CommandList's selection index is used to look up which menus
	 * entry was picked.
	 */
	static byte[] curMenuIdxs;// 当前菜单各级row
	//战报播放相关
	static int mapOffX = 0, mapOffY = 0;//地图偏移
	//End

	static long[][][] battleGeneralIds;

	//弹出菜单绘制
	static void drawPopMenu()
	{
		// Redraws the battle and then the menu. The strategy submenu, whose first entry is 4, gets
		// a taller box with a corps or general icon on top.
		drawCommon();
		short[] aArea = CommandList.getPosInfo(popMenuName);
		if (curMenuIdxs != null
				&& curMenuIdxs[0] == 4)
		{
			int iconH = BaseRes.getResHeight(2894, 0) + 5;
			int iconW = BaseRes.getResWidth(2894, 0);
			UtilAPI.drawBox(4, aArea[0], aArea[1] - iconH, aArea[2], aArea[3]
					+ iconH);
			if (actGeneralId == -1)
			{
				BaseRes.drawPng(2894, (SCREEN_W - iconW) / 2,
						aArea[1] + 5 - iconH, 0);
			}
			else
			{
				BaseRes.drawPng(2864, (SCREEN_W - iconW)
						/ 2, aArea[1] + 5 - iconH, 0);
			}
		}
		else
		{
			UtilAPI.drawBox(4, aArea[0], aArea[1], aArea[2], aArea[3]);
		}
		CommandList.draw(popMenuName, true);
	}

	//初始化Tip（0结束 1召回 2退出 3选择攻击目标）
	static void initTip(int style)
	{
		status = 1;
		tipType = style;
		if (tipType == 0) initOverTip();
		else if (tipType == 1) initRecallTip();
		else if (tipType == 2) initExitTip();
		else if (tipType == 3) initSelectAttAimTip();
		isDrawScene = false;
		BaseInput.clearState();
	}

	//运行Tip
	static int runTip()
	{
		// Returns 0 to go back to the common state, 1 to stay on the tip, or 2 when the battle has
		// been destroyed and the scene switched.
		if (tipType == 0) return runOverTip();
		if (tipType == 1) return runRecallTip();
		if (tipType == 2) return runExitTip();
		if (tipType == 3) return runSelectAttAimTip();
		return 1;
	}

	//绘制Tip
	static void drawTip()
	{
		if (tipType == 0) drawOverTip();
		else if (tipType == 1) drawRecallTip();
		else if (tipType == 2) drawExitTip();
		else if (tipType == 3) drawSelectAttAimTip();
	}

	//判断战斗是否结束的状态
	public static boolean fightOver()
	{
		if (fightPlayingOver)
		{
			fightPlayingOver = false;
			return true;
		}
		return false;
	}

	//*************退出*******************
	static void initOverTip()
	{
		UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(65,
				"di_提示战斗结束1", null));
		// The tip text is set up and then cleared from the common-tip flag, so runTip, not run's
		// common-tip branch, drives it.
		UtilAPI.setIsTip(false);
		fightPlayingOver = true;
	}

	/**
	 * When confirmed, it tears down the battle and returns to where it came from: after a dungeon
	 * fight it clears maps and resources and returns to the world or invoking page; after an arena
	 * fight it reloads the arena; otherwise it starts a scene load.
	 */
	static int runOverTip()
	{
		if (UtilAPI.runComTip() == 0)
		{
			//退出战斗
			status = 0;
			destroy();
			//返回
			UIHandler.setIsCapturing(true);
			if (GameCopyer.getFBFight())
			{
				BaseRes.clearMap("newfiefmap", false);
				BaseRes.clearMap(FiefScene.mapName, false);
				BaseRes.clearMap("battleMap", false);
				BaseRes.clearAllImg();
				BaseRes.clearRes();
				UIHandler.setIsCapturing(true);
				GameCopyer.setFBFight(false);
				if (BaseExt.getCurPatForm() == 3)
				{
					PageMain.invokeReturn();
				}
				else
				{
					World.init();
					PageMain.setStatus(6);
				}
				GameCopyer.initial(4);
			}
			else
			{
				// Arena battles, marked by temp status 84, go back by requesting fresh arena data
				// unless the arena status is 13.
				if (PageMain.getTempStatus() == 84
						&& ArenaManage.status != 13)
				{
					SceneLoading.init(2);
					ArenaManage.ReqArenaMainMsg();
					UtilAPI.initComConnectTip(SentenceExtraction
							.getSentenceByTitle(2476, "di_联网获取竞技信息",
									null));
				}
				else
				{
					if (BaseExt.getCurPatForm() == 3)
					{
						SceneLoading.init(PageMain.getTempStatus() == 6 ? 2
								: 0);
					}
					else
					{
						SceneLoading.init(2);
					}
				}
			}
			MusicUseList.playMapMusic();
			return 2;
		}
		return 1;
	}

	static void drawOverTip()
	{
		drawCommon();
		UtilAPI.drawComTip();
	}

	//**********************退出返回世界************
	static void initExitTip()
	{
		String[][] vars = null;
		UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(958,
				"di_提示返回世界", vars));
		UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(958,
				"di_提示返回世界", vars), 0);
		UtilAPI.setIsTip(false);
	}

	/**
	 * Confirm (0) leaves the battle and returns 2. Cancel (1) returns 0 to resume. Anything else
	 * keeps the tip.
	 */
	static int runExitTip()
	{
		int iRet = UtilAPI.runComTip();
		if (iRet == 0)
		{
			destroy();
			//返回
			UIHandler.setIsCapturing(true);
			if (PageMain.getTempStatus() == 84
					&& ArenaManage.status != 13)
			{
				SceneLoading.init(2);
				ArenaManage.ReqArenaMainMsg();
				UtilAPI.initComConnectTip(SentenceExtraction
						.getSentenceByTitle(2476, "di_联网获取竞技信息", null));
			}
			else
			{
				SceneLoading.init(2);
			}
			MusicUseList.playMapMusic();
			return 2;
		}
		else if (iRet == 1) return 0;
		return 1;
	}

	static void drawExitTip()
	{
		drawCommon();
		UtilAPI.drawComTip();
	}

	//**********************召回伤将************

	static void initRecallTip()
	{
		// The text combines a generic recall line with either a whole-army line (recallGeneralId
		// -1) or a line naming the general.
		String sName = getGeneralShowNameById(recallGeneralId);
		String[][] vars = null;
		String string = SentenceExtraction.getSentenceByTitle(959,
				"di_提示撤退伤兵", vars);
		if (recallGeneralId == -1)
		{
			string += SentenceExtraction.getSentenceByTitle(2155, "di_确全召回",
					vars);
		}
		else
		{
			string += SentenceExtraction.getSentenceByTitle(2156, "re_召回将领",
					new String[][]
					{
						{ "将领", sName + "" }
					});
		}
		UtilAPI.initComTip(string);
		UtilAPI.initComBigTip(string, 0);
		UtilAPI.setIsTip(false);
	}

	/**
	 * On confirm it sends a force-recall request: type 1 with the current corps for the whole
	 * army, or type 0 with the single general. A corps of -1 sends nothing.
	 */
	static int runRecallTip()
	{
		int iRet = UtilAPI.runComTip();
		if (iRet == 0)
		{
			if (recallGeneralId == -1)
			{
				if (curCorpsId >= 0)
				{
					Expedition.forceRecall(1, new long[]
					{ curCorpsId });
				}
			}
			else
			{
				Expedition.forceRecall(0, new long[]
				{ recallGeneralId });
			}
			return 0;
		}
		return iRet == 1 ? 0 : 1;
	}

	static void drawRecallTip()
	{
		drawCommon();
		UtilAPI.drawComTip();
	}

	//**********************确认单体攻击************

	static void initSelectAttAimTip()
	{
		String sFromName = getGeneralShowNameById(selectAttAim_from);
		String string;
		if (selectAttAim_to == -1)
		{
			string = SentenceExtraction.getSentenceByTitle(960,
					"re_提示确定自动", new String[][]
					{
						{ "将领名", sFromName }
					});
		}
		else
		{
			String sToName = getGeneralShowNameById(selectAttAim_to);
			string = SentenceExtraction.getSentenceByTitle(961,
					"re_提示单体攻击", new String[][]
					{
						{ "将领名", sFromName },
						{ "将领名1", sToName }
					});
		}
		UtilAPI.initComTip(string);
		UtilAPI.initComBigTip(string, 0);
		UtilAPI.setIsTip(false);
	}

	/**
	 * On confirm it sends the target request, leaves aiming mode and moves the selection back to
	 * the attacker's cell by passing that cell's screen centre to setCurBattleSelectGeneral.
	 * Aiming is cleared first, so that call's target filter does not reject the attacker.
	 */
	static int runSelectAttAimTip()
	{
		int iRet = UtilAPI.runComTip();
		if (iRet == 0)
		{
			//发送请求
			reqSelectAttAim(selectAttAim_from, selectAttAim_to);
			isSelectAttAiming = false;
			//更新荧光圈
			boolean bFind = false;
			for (int i = 0; i < battleGeneralIds.length && !bFind; i++)
			for (int j = 0; j < battleGeneralIds[i].length && !bFind; j++)
			for (int n = 0; n < battleGeneralIds[i][j].length && !bFind; n++)
			{
				if (selectAttAim_from == battleGeneralIds[i][j][n])
				{
					bFind = true;
					setCurBattleSelectGeneral(
							getBattleAreaX(i, n, j) - mapOffX + rectW / 2,
							getBattleAreaY(i, n, j) - mapOffY + rectH / 2);
					break;
				}
			}
			return 0;
		}
		else if (iRet == 1)
		{
			selectAttAimCancel();
			return 0;
		}
		return 1;
	}

	static void drawSelectAttAimTip()
	{
		drawCommon();
		UtilAPI.drawComTip();
	}

	/**
	 * Aiming ends once the attacker is unknown or no longer listed, for example after it has died
	 * or left.
	 */
	static void flushSelectAttAim()
	{
		if (isSelectAttAiming)
		{
			if (selectAttAim_from == -1) selectAttAimCancel();
			else
			{
				int idx = getIdx(selectAttAim_from);
				if (idx < 0) selectAttAimCancel();
			}
		}
	}

	static void selectAttAimCancel()
	{
		isSelectAttAiming = false;
		selectAttAim_from = -1;
		selectAttAim_to = -1;
	}

	//***************添加损兵数字**********************
	static void addShowLossNum(int x, int y, int lossNum)
	{
		int i;
		if (showNumCount != null)
		{
			i = -1;
			for (int j = 0; j < showNumCount.length; j++)
			{
				if (showNumCount[j] != 0) continue;
				i = j;
				break;
			}
			// All slots are busy, so the arrays are copied into larger ones and i points at the
			// first new, empty slot.
			if (i < 0)
			{
				//如果已经满了
				i = showNumCount.length;
				int iNewSize = i + 50;
				byte[] tempNum = new byte[iNewSize];
				short[] tempX = new short[iNewSize];
				short[] tempY = new short[iNewSize];
				int[] tempN = new int[iNewSize];
				for (int j = 0; j < showNumCount.length; j++)
				{
					tempNum[j] = showNumCount[j];
					tempX[j] = showBattlePosX[j];
					tempY[j] = showBattlePosY[j];
					tempN[j] = showLossNum[j];
				}
				showNumCount = tempNum;
				showBattlePosX = tempX;
				showBattlePosY = tempY;
				showLossNum = tempN;
			}
		}
		else
		{
			showNumCount = new byte[50];
			showBattlePosX = new short[50];
			showBattlePosY = new short[50];
			showLossNum = new int[50];
			i = 0;
		}
		// This second scan settles i for every path. With arrays just created, or a free slot
		// already found, it returns the same slot.
		for (int s = 0; s < showNumCount.length; s++)
		{
			if (showNumCount[s] != 0) continue;
			i = s;
			break;
		}
		if (i < showNumCount.length)
		{
			showNumCount[i] = 40;
			showBattlePosX[i] = (short) x;
			showBattlePosY[i] = (short) y;
			showLossNum[i] = lossNum;
		}
		else BaseUtil.println("添加损兵数目溢出！");

	}

	/**
	 * Each number floats up 2 px per frame and is removed after 40 frames. Example: with 30 frames
	 * left it is drawn (40-30)*2 = 20 px above its start. A minus sign is drawn to its left.
	 */
	static void drawLossNum()
	{
		int x, y;
		if (showNumCount != null)
		{
			int w = UtilAPI.getNumW(1);
			for (int i = 0; i < showNumCount.length; i++)
			{
				byte c = showNumCount[i];
				if (c <= 0) continue;
				x = showBattlePosX[i] - mapOffX;
				y = showBattlePosY[i] - mapOffY;
				x = x - (w + UtilAPI.getNumW(1, c)) / 2;
				y = y - (40 - c) * 2;
				UtilAPI.drawNum(1, showLossNum[i], -1, x, y, true);
				UtilAPI.drawSign(13, 1, x - w, y);
				showNumCount[i]--;
			}
		}
	}
	/**
	 * Index of the effect slot still held by this attacker, or a negative value when there is
	 * none.
	 */
	static int getAttackIdx(long attackerId)
	{
		return BaseMath.isContains(attackerId, attackEffect_aAttackers);
	}
	//***************添加攻击效果**********************
	static void addAttackEffectShowLoss(int x, int y, int cmdId, long attackerId)
	{
		if (showAttackEffectNumCount == null)
		{
			int size = 300;
			showAttackEffectNumCount = new byte[size];
			showAttackEffectNumName = new String[size];
			attackEffect_aAttackers = new long[size];
			showAttackEffectPosX = new short[size];
			showAttackEffectPosY = new short[size];
			showAttackEffectType = new int[size];
			AttackEffectCmd_aIsEnd = new boolean[size];
		}
		for (int i = 0; i < showAttackEffectNumCount.length; i++)
		{
			if (showAttackEffectNumCount[i] > 0 || getAttackIdx(attackerId) >= 0) continue;
			showAttackEffectNumCount[i] = 1;
			showAttackEffectNumName[i] = "attackEffect" + i;
			attackEffect_aAttackers[i] = attackerId;
			showAttackEffectPosX[i] = (short) (x - mapOffX - 25);
			showAttackEffectPosY[i] = (short) (y - mapOffY - 105);
			showAttackEffectType[i] = cmdId;
			if (cmdId == 14)
			{
				BaseRes.clearSprite(showAttackEffectNumName[i], false);
				BaseRes.newSprite(showAttackEffectNumName[i],
						8060, showAttackEffectPosX[i],
						showAttackEffectPosY[i], true);
				BaseRes.playSprite(showAttackEffectNumName[i], 0, 0);
			}
			else if (cmdId == 13)
			{
				BaseRes.clearSprite(showAttackEffectNumName[i], false);
				BaseRes.newSprite(showAttackEffectNumName[i],
						8061, showAttackEffectPosX[i],
						showAttackEffectPosY[i], true);
				BaseRes.playSprite(showAttackEffectNumName[i], 0, 0);
			}
			else if (cmdId == 17)
			{
				BaseRes.clearSprite(showAttackEffectNumName[i], false);
				BaseRes.newSprite(showAttackEffectNumName[i],
						8059, showAttackEffectPosX[i],
						showAttackEffectPosY[i], true);
				BaseRes.playSprite(showAttackEffectNumName[i], 0, 0);
			}
			break;
		}
	}

	/**
	 * Each active effect rises 1 px per frame. When its sprite reports finished, the count drops
	 * to 0 and the attacker is released, so it can show another effect.
	 */
	static void drawAttackEffect()
	{
		if (showAttackEffectNumCount != null)
		{
			for (int i = 0; i < showAttackEffectNumCount.length; i++)
			{
				if (showAttackEffectNumCount[i] > 0)
				{
					showAttackEffectPosY[i] -= 1;
					BaseRes.moveSprite(showAttackEffectNumName[i],
							showAttackEffectPosX[i], showAttackEffectPosY[i]);
					BaseRes.runSprite(showAttackEffectNumName[i]);
					BaseRes.drawSprite(showAttackEffectNumName[i], 0);
					if (BaseRes.isPlaying(showAttackEffectNumName[i]) == 1)
					{
						showAttackEffectNumCount[i]--;
						attackEffect_aAttackers[i] = -1;
					}
				}
				if (showAttackEffectNumCount[i] < 0)
				{
					showAttackEffectNumCount[i] = 0;
				}
			}
		}
	}

	// 设置可助战次数
	public static void setCanAidTime(int time)
	{
		// Stored as a byte. Values above 127 wrap around to negative numbers.
		canAidTimes = (byte) time;
	}

	// 请求战报
	public static void reqBattleInfo(long corpsId, int style)
	{
		fightPlayingOver = false;
		loadStyle = style;
		if (loadStyle == 0 || loadStyle == 2
				|| loadStyle == 3
				|| loadStyle == 4)
		{
			destroy();
		}
		if (loadStyle == 0)
		{
			curCorpsId = corpsId;
		}
		BaseIO.openDos("REQ_FIGHTINFO");
		BaseIO.writeByte("REQ_FIGHTINFO", (byte) loadStyle);
		BaseIO.writeLong("REQ_FIGHTINFO", corpsId);
		byte[] mData = BaseIO.dos2DataArray("REQ_FIGHTINFO");
		BaseIO.closeDos("REQ_FIGHTINFO");
		short subAct = loadStyle <= 3 ? (short) 5890
				: (short) 5894;
		PacketBuffer.addSendPacket(subAct, mData);
	}

	// 长宽
	static int[] offW; // 战斗区偏移

	/**
	 * Whether each camp's march is paused, indexed by camp.
	 */
	static boolean[] isPause; // 是否暂停（0-攻，1-防）

	/**
	 * Reads the fight-info reply. Type 0 means battle data follows. The arrays are allocated only
	 * once per battle, so later chunks add positions and commands to the existing state. Other
	 * types end the polling and show a waiting, not-started or battle-over tip.
	 */
	public static void loadBattleInfo(final String filename) {

		byte loadType = BaseIO.readByte(filename);
		if (loadType == 0) {
			isNeedReqNextBattleInfo = true;

			if (cmdTypes == null) {
				UtilAPI.setIsTip(false);

				// Fresh arrays: 500 command slots marked -1 and 200 general slots with ids set to
				// -1. The helpers grow them later when needed.
				cmdTypes = new byte[500];
				cmdIndexs = new short[500];
				cmdTime = new int[500];
				for (int j = 0; j < cmdTypes.length; j++) {
					cmdTypes[j] = -1;
				}

				// 移动信息
				moveDistances = null;
				moveDistances = new short[2];
				isPause = new boolean[2];
				moveGeneralIds = new long[2][];
				moveNeedTimes = new int[2][];// 移动所需时间
				moveTimes = new int[2][];
				lastMoveTimes = new long[2][];
				// 武将信息
				allGeneralIds = new long[200];
				allGeneralCamps = new byte[200];
				allGeneralNames = new String[200];
				allGeneralGuanhuans = new short[200];

				allSoldierTypes = new short[200];
				attackWaitTime = new short[200];
				tempAttackTime = new long[200];

				battleSoldiers_Begin = new short[200];
				allSoldierNums = new short[200];

				allGeneralX = new short[200];
				allGeneralY = new short[200];
				battleGeneralStatus = new byte[200];

				allGeneralStarLevel = new short[200];
				for (int j = 0; j < allGeneralIds.length; j++) {
					allGeneralIds[j] = -1;
				}

			}

			// Position data comes before commands in the same stream, and both readers must
			// consume exactly the fields written, in order.
			loadPosInfo(filename);
			loadCmd(filename);
		} else {
			isNeedReqNextBattleInfo = false;

			if (loadType == 2) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(963,
						"di_\u63d0\u793a\u519b\u961f\u7b49\u5f85", null));
			} else if (loadType == 3) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(964,
						"di_\u63d0\u793a\u6218\u672a\u5f00\u59cb", null));
			} else {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(61,
						"di_\u63d0\u793a\u6218\u6597\u7ed3\u675f", null));
			}
			BaseInput.clearState();
			// A non-battle reply may carry pending army actions, which ArmyAction then reads from
			// the rest of the stream.
			boolean isRemainCmd = BaseIO.readBoolean(filename);
			if (isRemainCmd) {
				ArmyAction.loadAllActions(filename);
			}
		}
	}

	/**
	 * 读取全部相关坐标
	 * 
	 * @param filename
	 */
	static void loadPosInfo(String filename) {

		byte infoType = BaseIO.readByte(filename);
		short deratInfo = BaseIO.readShort(filename); // 高8位可援助次数，低8位战斗类型
		// Example: 0x0308 gives 3 aid uses and fight type 8.
		canAidTimes = (byte) (deratInfo >>> 8);
		curFightType = (byte) (deratInfo & 0xFF); // 当前战斗类型

		isControl = BaseIO.readBoolean(filename);

		// 总武将信息
		if (infoType == 0 || infoType == 2 || infoType == 3 || infoType == 6) {
			loadStyle = 1;
			// Sprite-name suffixes restart at 10000 so that they stay five digits long.
			addGeneralCount = 10000;
			PageMain.setStatus(14);

			// 设置相关参数
			int extraDistance = 0;
			byte mapType = BaseIO.readByte(filename);
			// Map type 1 selects the city map and music, any other value the field map. The larger
			// UI uses bigger maps and a larger extraDistance, which shifts the battle line.
			if (mapType == 1) { // 城战
				if (GameManager.getClientUiLevel() == 1) {
					mapId = 5152;
					extraDistance = 600;
				} else {
					mapId = 887;
					extraDistance = 100;
				}
				MusicUseList.switchFadeMusic("battlefield1.mp3", -1, 0, 2000,
						-1, 0);
			} else { // 野战
				if (GameManager.getClientUiLevel() == 1) {
					mapId = 5151;
					extraDistance = 500;
				} else {
					mapId = 656;
					extraDistance = 0;
				}
				MusicUseList.switchFadeMusic("battlefield2.mp3", -1, 0, 2000,
						-1, 0);
			}

			// 初始化控件
			init();

			mapW = BaseRes.getMapW("battleMap");
			mapH = BaseRes.getMapH("battleMap");

			// Places the bottom of the five grid rows at the screen bottom. Example: SCREEN_H 480
			// and rectH 47 give 576+235-480 = 331. runCommon then clamps this into the scroll
			// range.
			mapOffY = -(SCREEN_H - (576 + rectH * 5));

			curBattleId = BaseIO.readLong(filename);
			int startDelay = BaseIO.readInt(filename); // 战斗已进行时间
			// Backdates the start time by the time already played, so queued commands line up with
			// server time.
			battleStartTime = PageMain.getCurTime() - startDelay;// 战斗开始时间

			trackGeneral = -1; // 重置跟踪武将

			// 处理双方各项行军属性信息
			for (int i = 0; i < 2; i++) {
				moveDistances[i] = BaseIO.readShort(filename);

				short needCount = BaseIO.readShort(filename);
				// The first allocation sizes each side's march arrays to five per team, and to at
				// least 500.
				if (moveGeneralIds[i] == null) {
					int num = needCount * 5;
					if (num < 500) {
						num = 500;
					}
					moveGeneralIds[i] = new long[num];
					moveNeedTimes[i] = new int[num];
					moveTimes[i] = new int[num];
					lastMoveTimes[i] = new long[num];
					for (int j = 0; j < moveGeneralIds[i].length; j++) {
						moveGeneralIds[i][j] = -1;
					}
				}
				int genCount = 0;
				for (int j = 0; j < needCount; j++) // 队伍
				{
					int needTime = BaseIO.readInt(filename);
					int moveTime = BaseIO.readInt(filename);

					byte allGeneralCount = BaseIO.readByte(filename);
					// Rows start half a cell below the grid top. Teams with fewer than five
					// generals are shifted down by a random whole number of rows based on 5 minus
					// the team size.
					int startY = getBattleStartY() + rectH / 2;

					// 不满5人时随机下移若干行
					if (allGeneralCount < 5) {
						startY += (BaseMath.abs(BaseMath.getRandam(5
								- allGeneralCount)) * rectH);
					}
					for (int k = 0; k < allGeneralCount; k++) // 单人
					{
						long generlaId = BaseIO.readLong(filename);
						String generalName = BaseIO.readUTF(filename);

						short generalGuanhuan = BaseIO.readShort(filename);

						short soldierType = BaseIO.readShort(filename);
						int soldierNum = BaseIO.readInt(filename);

						short starLevel = BaseIO.readShort(filename);
						short curAttackReady = BaseIO.readShort(filename);

						// A team list can exceed the first allocation, so each add may grow the
						// arrays first.
						ensureMoveCapacity(i, genCount + 1);
						moveGeneralIds[i][genCount] = generlaId;
						moveNeedTimes[i][genCount] = needTime;
						moveTimes[i][genCount] = moveTime;
						lastMoveTimes[i][genCount] = PageMain.getCurTime();

						// Marchers start at the map's left edge for camp 0 and its right edge for
						// camp 1. runMoveArea then moves them each frame.
						addToAllGeneralList(i, generlaId, generalName,
								generalGuanhuan, soldierType,
								soldierNum, starLevel, (i == 0 ? 0
										: mapW), startY + rectH * k,
								curAttackReady);

						genCount++;

						if (trackGeneral == -1
								&& General.getIdx(0, generlaId) >= 0) // 只显示自己队伍跟踪
						{
							trackGeneral = generlaId;
						}
					}
				}
			}

			// 可移动宽度
			moveWidth = new int[2];
			offW = new int[2];
			// Field battle: the battle line sits at mid-map minus extraDistance. Each side marches
			// moveDistances times 8 px, capped at the room left after the three grid columns and
			// two gaps, and raised to at least half the screen minus that block. offW is the
			// unused room.
			if (mapType == 0) // 野战
			{
				battleAreaPos = mapW / 2 - extraDistance;

				// Example: mapW 2400, extraDistance 0, rectW 78 and space 10 give battleAreaPos
				// 1200, a block of 254 and a maximum of 946. A distance of 100 gives 800, so offW
				// is 146.
				int max_sideFrontToMid = (rectW * 3 + space * 2);

				int[] max_moveW = new int[] { battleAreaPos - max_sideFrontToMid,
						(mapW - battleAreaPos) - max_sideFrontToMid, };

				for (int i = 0; i < 2; i++) {
					moveWidth[i] = (short) (moveDistances[i] * 8);

					if (moveWidth[i] > max_moveW[i]) {
						moveWidth[i] = max_moveW[i];
					} else if (moveWidth[i] < SCREEN_W / 2 - max_sideFrontToMid) {
						moveWidth[i] = SCREEN_W / 2 - max_sideFrontToMid;
					}
					offW[i] = max_moveW[i] - moveWidth[i];
				}
			} else // 城战
			{

				// City battle: the battle line sits near the right edge. Only camp 0 marches. Camp
				// 1 has no move area and no offset.
				battleAreaPos = mapW - (rectW * 3 + space * 2) - extraDistance;
				int max_moveW = battleAreaPos - (rectW * 3 + space * 2);

				int min_moveW;
				if (SCREEN_W / 2 > (rectW * 3 + space * 2) + extraDistance) {
					min_moveW = SCREEN_W / 2;
				} else {
					min_moveW = SCREEN_W - (rectW * 3 + space * 2) * 2
							- extraDistance;
				}

				moveWidth[0] = (short) (moveDistances[0] * 8);

				if (moveWidth[0] > max_moveW) {
					moveWidth[0] = max_moveW;
				} else if (moveWidth[0] < min_moveW) {
					moveWidth[0] = min_moveW;
				}
				offW[0] = max_moveW - moveWidth[0];

				moveWidth[1] = 0;
				offW[1] = 0;
			}

			// The view starts at the left end of camp 0's move area, unless the no-tracking case
			// at the end recentres it.
			mapOffX = offW[0];

			// 双方兵力(准备阶段)
			byte battleInfoY;

			readyGeneralIds = new long[2][][];
			for (int i = 0; i < 2; i++) {

				battleInfoY = BaseIO.readByte(filename);

				readyGeneralIds[i] = new long[battleInfoY][];

				for (int j = 0; j < battleInfoY; j++) {

					byte battleInfoX = BaseIO.readByte(filename);

					readyGeneralIds[i][j] = new long[battleInfoX];

					for (int k = 0; k < battleInfoX; k++) {

						long generalId = BaseIO.readLong(filename);

						readyGeneralIds[i][j][k] = generalId;

						if (generalId < 0) {
							continue;
						}

						String generalName = BaseIO.readUTF(filename);
						short generalGuanhuan = BaseIO.readShort(filename);

						short soldierType = BaseIO.readShort(filename);
						int soldierNum = BaseIO.readInt(filename);
						short generalStarLevel = BaseIO.readShort(filename);
						short curAttackReady = BaseIO.readShort(filename);

						// Server rows are turned into display rows, so the first server row is
						// drawn in the middle of the five.
						int xx_ = switchRowToShowRow(k);

						addToAllGeneralList(
								i,
								generalId,
								generalName,
								generalGuanhuan,
								soldierType,
								soldierNum,
								generalStarLevel,
								getReadyAreaX(i, xx_, j) + rectW / 2,
								getReadyAreaY(i, xx_, j) + rectH / 2,
								curAttackReady);
					}
				}
			}

			// 双方兵力(战斗阶段)
			battleGeneralIds = new long[2][][];
			for (int i = 0; i < 2; i++) {

				battleInfoY = BaseIO.readByte(filename);
				battleGeneralIds[i] = new long[battleInfoY][];

				for (int j = 0; j < battleInfoY; j++) {

					byte battleInfoX = BaseIO.readByte(filename);

					battleGeneralIds[i][j] = new long[battleInfoX];

					for (int k = 0; k < battleInfoX; k++) {

						long generalId = BaseIO.readLong(filename);

						int xx_ = switchRowToShowRow(k);

						// Battle-grid ids are stored at the display row. The empty -1 entries are
						// stored too, but no general data follows them in the stream.
						battleGeneralIds[i][j][xx_] = generalId;

						if (generalId < 0) {
							continue;
						}

						String generalName = BaseIO.readUTF(filename);
						short generalGuanhuan = BaseIO.readShort(filename);

						short soldierType = BaseIO.readShort(filename);
						int soldierNum = BaseIO.readInt(filename);
						short generalStarLevel = BaseIO.readShort(filename);
						short curAttackReady = BaseIO.readShort(filename);

						addToAllGeneralList(
								i,
								generalId,
								generalName,
								generalGuanhuan,
								soldierType,
								soldierNum,
								generalStarLevel,
								getBattleAreaX(i, xx_, j) + rectW / 2,
								getBattleAreaY(i, xx_, j) + rectH / 2,
								curAttackReady);

						// Generals already in the grid start their attack timer now, so the
						// readiness bar starts empty.
						resetTempAttackTime(generalId);
					}
				}
			}
			// When no general of the player's is present to follow, the view centres on the battle
			// line.
			if (trackGeneral == -1) {
				mapOffX = battleAreaPos - SCREEN_W / 2;
			}

		}
	}

	/**
	 * Grows one side's march arrays to hold at least size entries, doubling the length when that
	 * is enough. Example: a length of 500 and size 501 give 1000. New id slots are set to -1.
	 */
	private static void ensureMoveCapacity(int side, int size) {
		int oldLen = moveGeneralIds[side].length;
		if (size <= oldLen) {
			return;
		}
		int num = oldLen * 2;
		if (num < size) {
			num = size;
		}
		long[] ids = new long[num];
		int[] needTimes = new int[num];
		int[] times = new int[num];
		long[] lastTimes = new long[num];
		for (int j = oldLen; j < num; j++) {
			ids[j] = -1;
		}
		System.arraycopy(moveGeneralIds[side], 0, ids, 0, oldLen);
		System.arraycopy(moveNeedTimes[side], 0, needTimes, 0, oldLen);
		System.arraycopy(moveTimes[side], 0, times, 0, oldLen);
		System.arraycopy(lastMoveTimes[side], 0, lastTimes, 0, oldLen);
		moveGeneralIds[side] = ids;
		moveNeedTimes[side] = needTimes;
		moveTimes[side] = times;
		lastMoveTimes[side] = lastTimes;
	}

	/**
	 * 加载指令
	 **/
	static void loadCmd(final String path) {
		// Every command goes into the first free slot, and the slot is found again after each add.
		int cmdMaxIdx = checkCmdTypeChache();
		long time = PageMain.getCurTime() - battleStartTime;
		if (time > curMaxCmdTime) {
			fightDelay = 0;
		}
		short cmdCount = BaseIO.readShort(path);
		for (int i = 0; i < cmdCount; i++) {
			byte cmdType = BaseIO.readByte(path);
			int startIdx = BaseIO.readInt(path);
			int targetIdx = 0;
			// 处理消息
			if (cmdType == 1) // 加入移动区
			{
				long generalId = BaseIO.readLong(path);
				byte camp = BaseIO.readByte(path);
				String generalName = BaseIO.readUTF(path);
				short guanhuan = BaseIO.readShort(path);
				short soldierType = BaseIO.readShort(path);
				int soldierNum = BaseIO.readInt(path);
				BaseIO.readBoolean(path);
				int totalMoveTime = BaseIO.readInt(path);
				short starLevel = BaseIO.readShort(path);
				short curAttackReady = BaseIO.readShort(path);
				addToAllGeneralList(camp, generalId, generalName, guanhuan,
						soldierType, soldierNum, starLevel, -100, -100,
						curAttackReady);
				targetIdx = addToMoveAreaCmd(camp, generalId, totalMoveTime);
			} else if (cmdType == 2) // 加入进入准备区
			{
				long generalId = BaseIO.readLong(path);
				byte camp = BaseIO.readByte(path);
				byte xx = BaseIO.readByte(path);
				byte yy = BaseIO.readByte(path);
				// Ready, battle and grid-move commands carry server rows, which are converted to
				// display rows before they are stored.
				xx = (byte) switchRowToShowRow(xx);
				targetIdx = addToReadyAreaCmd(camp, generalId, xx, yy);
			} else if (cmdType == 3) // 加入进入战斗区
			{
				long generalId = BaseIO.readLong(path);
				byte camp = BaseIO.readByte(path);
				byte xx = BaseIO.readByte(path);
				byte yy = BaseIO.readByte(path);

				xx = (byte) switchRowToShowRow(xx);

				targetIdx = addToBattleAreaCmd(camp, generalId, xx, yy);
			} else if (cmdType == 4) // 移动停止
			{
				byte camp = BaseIO.readByte(path);

				targetIdx = addPauseMoveAreaCmd(camp);
			} else if (cmdType == 5) // 离开战斗
			{
				long generalId = BaseIO.readLong(path);
				byte camp = BaseIO.readByte(path);

				targetIdx = addLeaveFightCmd(generalId, camp);
			} else if (cmdType == 6) // 指令（攻击）
			{

				byte attackCount = BaseIO.readByte(path);
				long[] attackerIds = new long[attackCount];
				short[] attackerHpChanges = new short[attackCount];
				for (int j = 0; j < attackCount; j++) {
					attackerIds[j] = BaseIO.readLong(path);
					attackerHpChanges[j] = BaseIO.readShort(path);
				}
				byte defenderCount = BaseIO.readByte(path);
				long[] defenderIds = new long[defenderCount];
				short[] defenderHpChanges = new short[defenderCount];
				int[] defenderDamage = new int[defenderCount];
				int jj;
				for (int j = 0; j < defenderCount; j++) {
					defenderIds[j] = BaseIO.readLong(path);
					defenderHpChanges[j] = BaseIO.readShort(path);

					jj = BaseIO.readInt(path);

					// The first defender record with id -1, the wall, that arrives while no
					// starting value is known fixes the wall's starting and current durability.
					if (beginWallDef == 0) {
						if (defenderIds[j] == -1) {
							beginWallDef = jj;
							wallDef = jj;
						}
					}

					defenderDamage[j] = BaseIO.readInt(path);

				}

				targetIdx = addAttackCmd(attackerIds, attackerHpChanges,
						defenderIds, defenderHpChanges, defenderDamage);
			} else if (cmdType == 7) // 战斗结束
			{
				// A battle-end command stops further data requests. It is queued with index 0 and
				// opens the over tip when its time arrives.
				isNeedReqNextBattleInfo = false;

				FightOverCmd_winCamp = BaseIO.readByte(path);

				BaseUtil.println("战场：战斗结束");
				targetIdx = 0;

			} else if (cmdType == 8) // 移动继续
			{
				byte camp = BaseIO.readByte(path);

				targetIdx = addResumeMoveAreaCmd(camp);
			} else if (cmdType == 9) // 战斗区内移动位置
			{
				long generalId = BaseIO.readLong(path);
				byte camp = BaseIO.readByte(path);
				byte xx = BaseIO.readByte(path);
				byte yy = BaseIO.readByte(path);
				xx = (byte) switchRowToShowRow(xx);

				targetIdx = addMovePosInBattleAreaCmd(camp, generalId, xx, yy);

				// A grid move also retargets any still-pending placement or move of the same
				// general, so it ends up at the latest cell.
				resetADDBaCmdForID(startIdx, generalId, xx, yy);
			} else if (cmdType == 10) // 剧情对话
			{
				targetIdx = 0;
				short dbID = BaseIO.readShort(path);

				// Cutscene commands are queued only when the event has a non-empty script.
				// Otherwise index 0 is stored and the command does nothing.
				String slc = FB.FBEvent.getCarton(dbID);

				if (slc != null && !slc.equals("")) {
					targetIdx = addCartonScript(slc);
				}

			} else if (cmdType == 11) {
				targetIdx = 0;
			}

			cmdTypes[cmdMaxIdx] = cmdType;
			cmdIndexs[cmdMaxIdx] = (short) targetIdx;

			// Example: 10000 ms into the battle, a command stamped 8000 raises fightDelay to 2000,
			// so it is scheduled at 10000 and runs at once. Later commands are shifted by the same
			// 2000.
			long tmp = time - startIdx;
			if (tmp > fightDelay) {
				fightDelay = (int) tmp;
			}
			cmdTime[cmdMaxIdx] = startIdx + fightDelay;

			cmdMaxIdx = checkCmdTypeChache();
		}
	}

	/**
	 * Returns the first free command slot. When none is free, all three arrays grow by 100 and the
	 * first new slot is returned.
	 */
	public static int checkCmdTypeChache() {
		int i = 0;
		for (i = 0; i < cmdTypes.length; i++) {
			if (cmdTypes[i] == -1) {
				break;
			}
		}

		if (i >= cmdTypes.length) { // 数组全满
			i = cmdTypes.length;

			int addCount = 100;
			byte[] tmpCmdType = new byte[i + addCount];
			short[] tmpCmdIds = new short[i + addCount];
			int[] tmpCmdTime = new int[i + addCount];
			for (int j = 0; j < i + addCount; j++) {
				tmpCmdType[j] = -1;
			}

			for (int j = 0; j < cmdTypes.length; j++) {
				tmpCmdType[j] = cmdTypes[j];
				tmpCmdIds[j] = cmdIndexs[j];
				tmpCmdTime[j] = cmdTime[j];
			}
			cmdTypes = tmpCmdType;
			cmdIndexs = tmpCmdIds;
			cmdTime = tmpCmdTime;
		}

		return i;
	}

	static boolean isControl;// 是否能控制武将攻击

	// 指令相关属性
	static long curBattleId;// 当前的战斗ID

	// 战场及地图信息

	// 武将相关属性

	static short[] allGeneralGuanhuans;// 武将官衔

	static byte[] battleGeneralStatus;// 战斗武将处于什么阶段

	static short[] allGeneralStarLevel;// 武将星级

	/**
	 * Reads the reply to a playback request. Result 0 loads the layout and commands, 4 shows a
	 * "battle not found" tip, and any other value just stops polling. loadStyle 6 plays a single
	 * chunk without polling for more.
	 */
	public static void loadBatBattleInfo(String playCode) {
		// 0:载入战场数据 其他:不载入，4 时提示战斗不在
		byte result = BaseIO.readByte(playCode);

		switch (result) {
		case 0:
			UtilAPI.setIsTip(false);

			if (loadStyle == 6) {
				isNeedReqNextBattleInfo = false;

			} else {
				isNeedReqNextBattleInfo = true;
			}

			if (cmdTypes == null) {
				cmdTypes = new byte[500];
				cmdIndexs = new short[500];
				cmdTime = new int[500];
				for (int i = 0; i < cmdTypes.length; i++) {
					cmdTypes[i] = -1;
				}

				// 移动区初始化
				moveDistances = new short[2];
				isPause = new boolean[2];
				// Unlike loadBattleInfo, the march arrays get a fixed 500 slots per camp up front.
				moveGeneralIds = (long[][]) Array.newInstance(long.class, 2, 500);
				moveNeedTimes = (int[][]) Array.newInstance(int.class, 2, 500);
				moveTimes = (int[][]) Array.newInstance(int.class, 2, 500);
				lastMoveTimes = (long[][]) Array.newInstance(long.class, 2, 500);
				for (int i = 0; i < moveGeneralIds.length; i++) {
					for (int j = 0; j < moveGeneralIds[i].length; j++) {
						moveGeneralIds[i][j] = -1;
					}
				}

				allGeneralIds = new long[200];
				allGeneralCamps = new byte[200];
				allGeneralNames = new String[200];
				allGeneralGuanhuans = new short[200];
				allSoldierTypes = new short[200];
				attackWaitTime = new short[200];
				tempAttackTime = new long[200];
				battleSoldiers_Begin = new short[200];
				allSoldierNums = new short[200];
				allGeneralX = new short[200];
				allGeneralY = new short[200];
				battleGeneralStatus = new byte[200];
				allGeneralStarLevel = new short[200];
				for (int i = 0; i < allGeneralIds.length; i++) {
					allGeneralIds[i] = -1;
				}
			}
			loadBatPosInfo(playCode);
			loadCmd(playCode);
			break;

		case 4:
			isNeedReqNextBattleInfo = false;
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(965,
					"di_提示战斗不在", null));
			BaseInput.clearState();
			break;

		default:
			isNeedReqNextBattleInfo = false;
			BaseInput.clearState();
			break;
		}
	}

	/**
	 * Playback layout header. Only map type 4 carries a layout. It uses the same move-width rules
	 * as loadPosInfo but reads only grid ids. The generals arrive later through the move-area
	 * command data.
	 */
	static void loadBatPosInfo(String playCode) {

		byte mapType = 0;
		mapType = BaseIO.readByte(playCode);
		// 高8位为可加速的次数，低8位为战斗类型
		short data1 = BaseIO.readShort(playCode);
		canAidTimes = (byte) (data1 >>> 8);

		curFightType = (byte) (data1 & 0xff);

		// 是否能控制武将攻击
		isControl = BaseIO.readBoolean(playCode);

		if (mapType == 4) {
			// Outside loadStyle 6 this switches the page to the battle, first saving an arena page
			// as the temp status so that the exit tips can return to it.
			if (loadStyle != 6) {
				loadStyle = 5;
				if (PageMain.getStatus() == 84
						&& ArenaManage.status != 13) {
					PageMain.setTempStatus(PageMain.getStatus());
				}
				PageMain.setStatus(14);
			}
			// 所有武将列表
			addGeneralCount = 10000;

			byte tianType = BaseIO.readByte(playCode);
			int pos = 0;
			if (tianType == 1) {
				if (GameManager.getClientUiLevel() == 1) {
					mapId = 5152;
					pos = 600;
				} else {
					mapId = 887;
					pos = 100;
				}
				MusicUseList
						.switchFadeMusic("battlefield1.mp3", -1, 0, 2000, -1, 0);
			} else {
				if (GameManager.getClientUiLevel() == 1) {
					mapId = 5151;
					pos = 500;
				} else {
					mapId = 656;
					pos = 0;
				}
				MusicUseList
						.switchFadeMusic("battlefield2.mp3", -1, 0, 2000, -1, 0);
			}

			init();

			mapW = BaseRes.getMapW("battleMap");
			mapH = BaseRes.getMapH("battleMap");
			// The same bottom alignment as loadPosInfo: five grid rows end at the screen bottom.
			mapOffY = rectH * 5 + 576 - SCREEN_H;

			curBattleId = BaseIO.readLong(playCode);

			int timePassed = BaseIO.readInt(playCode);
			battleStartTime = PageMain.getCurTime() - timePassed;

			trackGeneral = -1;

			for (int i = 0; i < 2; i++) {
				moveDistances[i] = BaseIO.readShort(playCode);
			}

			moveWidth = new int[2];
			offW = new int[2];
			// 地图的宽度
			if (tianType == 0) {
				battleAreaPos = mapW / 2 - pos;

				int borderWidth0 = battleAreaPos - (rectW * 3 + space * 2);
				int borderWidth1 = mapW - battleAreaPos - (rectW * 3 + space
						* 2);

				int borderWidth[] = new int[] { borderWidth0, borderWidth1 };
				for (int i = 0; i < borderWidth.length; i++) {
					moveWidth[i] = (short) (moveDistances[i] * 8);
					if (moveWidth[i] > borderWidth[i]) {
						moveWidth[i] = borderWidth[i];
					} else if (moveWidth[i] < SCREEN_W / 2
							- (rectW * 3 + space * 2)) {
						moveWidth[i] = SCREEN_W / 2 - (rectW * 3 + space * 2);
					}
					offW[i] = borderWidth[i] - moveWidth[i];
				}
			} else {
				battleAreaPos = mapW - (rectW * 3 + space * 2) - pos;

				int minMoveWidth = 0;
				int maxMoveWidth = battleAreaPos - (rectW * 3 + space * 2);
				if (SCREEN_W / 2 > rectW * 3 + space * 2 + pos) {
					minMoveWidth = SCREEN_W / 2;
				} else {
					minMoveWidth = SCREEN_W - (rectW * 3 + space * 2) * 2 - pos;
				}

				moveWidth[0] = (short) (moveDistances[0] * 8);
				if (moveWidth[0] > maxMoveWidth) {
					moveWidth[0] = maxMoveWidth;
				} else if (moveWidth[0] < minMoveWidth) {
					moveWidth[0] = minMoveWidth;
				}

				offW[0] = maxMoveWidth - moveWidth[0];
				moveWidth[1] = 0;
				offW[1] = 0;
			}
			mapOffX = offW[0];

			readyGeneralIds = new long[2][][];
			for (int i = 0; i < 2; i++) {
				byte generalIdArrLen2 = BaseIO.readByte(playCode);
				readyGeneralIds[i] = new long[generalIdArrLen2][];
				for (int j = 0; j < generalIdArrLen2; j++) {
					byte condition = BaseIO.readByte(playCode);
					readyGeneralIds[i][j] = new long[condition];
					for (int k1 = 0; k1 < condition; k1++) {
						long generalId = BaseIO.readLong(playCode);

						readyGeneralIds[i][j][k1] = generalId;
					}
				}
			}

			battleGeneralIds = new long[2][][];
			for (int i = 0; i < 2; i++) {
				byte generalIdArrLen2 = BaseIO.readByte(playCode);
				battleGeneralIds[i] = new long[generalIdArrLen2][];
				for (int j = 0; j < generalIdArrLen2; j++) {
					byte condition = BaseIO.readByte(playCode);
					battleGeneralIds[i][j] = new long[condition];
					for (int k1 = 0; k1 < condition; k1++) {
						long generalId = BaseIO.readLong(playCode);

						battleGeneralIds[i][j][k1] = generalId;
					}
				}
			}

			if (trackGeneral == -1) {
				mapOffX = battleAreaPos - SCREEN_W / 2;
			}
		}
	}

	/**
	 * 根据武将id获得其在武将列表中的索引
	 */
	static int getIdx(long generalId) {

		return BaseMath.isContains(generalId, allGeneralIds);
	}

	/**
	 * Registers a general in the next free slot of every parallel array, growing them all by 100
	 * when full, and creates its sprite in the standing series. Returns the slot, or -1 when the
	 * id is already listed.
	 */
	static int addToAllGeneralList(int camp, long generalId, String name,
			short guanhuan, int soldierType, int soldierNum, int starLevel,
			int x, int y, short attackReady) {
		// 列表已满时扩容

		boolean isFound = false;
		int upSize = 100;
		for (int i = 0; i < allGeneralIds.length; i++) {
			if (allGeneralIds[i] == -1) {
				isFound = true;
				break;
			}
		}
		if (!isFound) {
			long[] allGeneralIds2 = allGeneralIds;
			allGeneralIds = new long[allGeneralIds2.length + upSize];
			byte[] allGeneralCamps2 = allGeneralCamps;
			allGeneralCamps = new byte[allGeneralIds2.length + upSize];
			String[] allGeneralNames2 = allGeneralNames;
			allGeneralNames = new String[allGeneralIds2.length + upSize];
			short[] allGeneralGuanhuans2 = allGeneralGuanhuans;
			allGeneralGuanhuans = new short[allGeneralIds2.length + upSize];
			short[] allSoldierTypes2 = allSoldierTypes;
			allSoldierTypes = new short[allGeneralIds2.length + upSize];
			short[] attackWaitTime2 = Fight.attackWaitTime;
			Fight.attackWaitTime = new short[allGeneralIds2.length + upSize];
			long[] tempAttackTime2 = Fight.tempAttackTime;
			Fight.tempAttackTime = new long[allGeneralIds2.length + upSize];
			short[] battleSoldiers_Begin2 = Fight.battleSoldiers_Begin;
			Fight.battleSoldiers_Begin = new short[allGeneralIds2.length
					+ upSize];
			short[] allSoldierNums2 = allSoldierNums;
			allSoldierNums = new short[allGeneralIds2.length + upSize];
			short[] allGeneralX2 = allGeneralX;
			allGeneralX = new short[allGeneralIds2.length + upSize];
			short[] allGeneralY2 = allGeneralY;
			allGeneralY = new short[allGeneralIds2.length + upSize];
			byte[] battleGeneralStatus2 = Fight.battleGeneralStatus;
			Fight.battleGeneralStatus = new byte[allGeneralIds2.length + upSize];
			short[] allGeneralStarLevel2 = allGeneralStarLevel;
			allGeneralStarLevel = new short[allGeneralIds2.length + upSize];
			for (int i = 0; i < allGeneralIds2.length; i++) {
				allGeneralIds[i] = allGeneralIds2[i];
				allGeneralCamps[i] = allGeneralCamps2[i];
				allGeneralNames[i] = allGeneralNames2[i];
				allGeneralGuanhuans[i] = allGeneralGuanhuans2[i];
				allSoldierTypes[i] = allSoldierTypes2[i];
				Fight.attackWaitTime[i] = attackWaitTime2[i];
				tempAttackTime[i] = tempAttackTime2[i];
				battleSoldiers_Begin[i] = battleSoldiers_Begin2[i];
				allSoldierNums[i] = allSoldierNums2[i];
				allGeneralX[i] = allGeneralX2[i];
				allGeneralY[i] = allGeneralY2[i];
				battleGeneralStatus[i] = battleGeneralStatus2[i];
				allGeneralStarLevel[i] = allGeneralStarLevel2[i];
			}
			for (int i = allGeneralIds2.length; i < allGeneralIds.length; i++) {
				allGeneralIds[i] = -1;
			}

		}

		// 防止重复加上
		if (BaseMath.isContains(generalId, allGeneralIds) >= 0) {
			return -1;
		}

		// When isForceGuiding is 0, names starting with certain prefixes are replaced with
		// localized texts or the player's general name.
		if (ForceGuide.isForceGuiding == 0) {
			if (name.startsWith("贡")) {
				name = General.getName(0, 0);
			} else if (name.startsWith("慎霜")) {
				name = SentenceExtraction.getSentenceByTitle(2239,
						"di_黄巾流寇", null);
			} else if (name.startsWith("孟俊才")) {
				name = SentenceExtraction.getSentenceByTitle(2240,
						"di_黄巾射手", null);
			}

		}

		for (int i = 0; i < allGeneralIds.length; i++) {
			if (allGeneralIds[i] == -1) {
				allGeneralIds[i] = generalId;

				allGeneralCamps[i] = (byte) camp;
				// The suffix makes each sprite name unique. Example: "Name" with the counter at
				// 10003 becomes sprite "Name10003".
				allGeneralNames[i] = name + addGeneralCount++;
				allGeneralGuanhuans[i] = guanhuan;
				allSoldierTypes[i] = (short) soldierType;
				battleSoldiers_Begin[i] = (short) soldierNum;
				allSoldierNums[i] = (short) soldierNum;
				// 攻击等待时间
				Fight.attackWaitTime[i] = attackReady;

				allGeneralX[i] = (short) x;
				allGeneralY[i] = (short) y;
				battleGeneralStatus[i] = 0;
				allGeneralStarLevel[i] = (short) starLevel;
				// 创建武将精灵
				String sprId = allGeneralNames[i];
				int imageId = getGeneralSprId(generalId);
				BaseRes.newSprite(sprId, imageId, 0, 0);
				BaseRes.setSpriteInfo(sprId, imageId);
				BaseRes.playSprite(sprId, 3, -1);
				return i;
			}
		}
		BaseUtil.println("战场：当前所有将领列表缓存区溢出");
		return -1;
	}

	/** 删除武将 */
	static void delFromAllGeneralList(long generalId) {
		int idx = BaseMath.isContains(generalId, allGeneralIds);
		if (idx >= 0) {

			allGeneralIds[idx] = -1;
			allGeneralNames[idx] = null;
			allGeneralGuanhuans[idx] = 0;
			allSoldierNums[idx] = 0;
			allGeneralCamps[idx] = -1;
			battleGeneralStatus[idx] = 0;
			allGeneralStarLevel[idx] = 0;
		}
	}

	/** 从移动区移除指定武将 */
	static void delFromMoveArea(long generalId) {

		for (int i = 0; i < moveGeneralIds.length; i++) {
			int idx = BaseMath.isContains(generalId, moveGeneralIds[i]);
			if (idx >= 0) {

				moveGeneralIds[i][idx] = -1;
				moveNeedTimes[i][idx] = 0;
				moveTimes[i][idx] = 0;
				lastMoveTimes[i][idx] = 0;
			}
		}
	}

	/** 从备战区移除指定武将 */
	static void delFromReadyArea(long generalId) {
		for (int i = 0; i < readyGeneralIds.length; i++) {
			long[][] arr = readyGeneralIds[i];
			for (int j = 0; j < arr.length; j++) {
				int idx = BaseMath.isContains(generalId, arr[j]);
				if (idx >= 0) {
					readyGeneralIds[i][j][idx] = -1;
				}
			}
		}
	}

	/**
	 * 从战斗区移除指定武将
	 */
	static void delFromBattleArea(long generalId) {

		for (int i = 0; i < battleGeneralIds.length; i++) {
			long[][] arr = battleGeneralIds[i];
			for (int j = 0; j < arr.length; j++) {
				int idx = BaseMath.isContains(generalId, arr[j]);
				if (idx >= 0) {
					battleGeneralIds[i][j][idx] = -1;
				}
			}
		}

	}

	/**
	 * 修改500ms内该武将位置的指令，以移动后的为准
	 * 
	 */
	static void resetADDBaCmdForID(int curServerTime, long generalId, byte row,
			byte col) {
		if (AddToBattleAreaCmd_camps != null) {
			for (int i = 0; i < AddToBattleAreaCmd_camps.length; i++) {
				if (AddToBattleAreaCmd_generals[i] == generalId) {
					for (int j = 0; j < cmdIndexs.length; j++) {
						if (cmdIndexs[j] == i
								&& cmdTypes[j] == 3) {
							if (curServerTime - cmdTime[j] < 500) {
								AddToBattleAreaCmd_row[i] = row;
								AddToBattleAreaCmd_col[i] = col;
							}
						}
					}
				}
			}
		}

		if (MovePosInBattleAreaCmd_camps != null) {
			for (int i = 0; i < MovePosInBattleAreaCmd_camps.length; i++) {
				if (MovePosInBattleAreaCmd_generals[i] == generalId) {
					for (int j = 0; j < cmdIndexs.length; j++) {
						if (cmdIndexs[j] == i
								&& cmdTypes[j] == 9) {
							if (curServerTime - cmdTime[j] < 500
									&& curServerTime - cmdTime[j] >= 0) {
								MovePosInBattleAreaCmd_row[i] = row;
								MovePosInBattleAreaCmd_col[i] = col;
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Cached. The camp of the first listed general the player owns is stored, and it stays -1
	 * until such a general is loaded. clearBattleData resets it.
	 */
	static int getSelfCamp() {
		if (selfCamp == -1) {
			for (int i = 0; i < allGeneralIds.length; i++) {
				if (allGeneralIds[i] != -1) {
					if (General.getIdx(0, allGeneralIds[i]) >= 0) {
						selfCamp = allGeneralCamps[i];
						break;
					}
				}
			}
		}
		return selfCamp;
	}

	// 根据将领id获取将领势力阵营
	static int getGeneralCampById(long generalId) {
		for (int i = 0; i < allGeneralIds.length; i++) {
			if (allGeneralIds[i] == generalId) {
				return allGeneralCamps[i];
			}
		}

		return -1;
	}

	// 根据将领id获取将领名
	static String getGeneralNameById(long generalId) {
		int i = BaseMath.isContains(generalId, allGeneralIds);
		if (i >= 0) {
			return allGeneralNames[i];
		}
		return "";
	}

	/**
	 * Display name without the five-digit sprite suffix. An empty string when the general is not
	 * found.
	 */
	static String getGeneralShowNameById(long generalId) {
		for (int i = 0; i < allGeneralIds.length; i++) {
			if (allGeneralIds[i] == generalId) {
				if (allGeneralNames[i] != null) {
					return allGeneralNames[i].substring(0,
							allGeneralNames[i].length() - 5);
				}
			}
		}
		return "";
	}

	static int getSoldierTypeById(long generalId) {
		int i = BaseMath.isContains(generalId, allGeneralIds);
		if (i >= 0) {
			return allSoldierTypes[i];
		}
		return 0;

	}

	//行车区的将领id,按阵营分
	static long[][] moveGeneralIds;
	static int[][] moveNeedTimes;//行车区的需要消耗的时间
	static int[][] moveTimes;    //行车区的消耗的时间

	static long[][][] readyGeneralIds;//布阵区的将领id,长度为2

	static byte [] AddToMoveAreaCmd_camps;  //加到出征区的指令的阵营  0我方  1敌方
	static long[] AddToMoveAreaCmd_generals;//加到出征区的指令的将领
	static int[] AddToMoveAreaCmd_moveNeedTimes;//加到行车区的需要消耗的时间

	static byte[] AddToReadyAreaCmd_camps; //加入到布阵区的指令的阵营 0我方1敌方
	static long[] AddToReadyAreaCmd_generals;//加入到布阵区的指令的将领id
	static byte[] AddToReadyAreaCmd_row;//加入到布阵区的指令的行
	static byte[] AddToReadyAreaCmd_col;//加入到布阵区的指令的列

	static byte[]PauseMoveAreaCmd_camps;  //在行车区暂停行动指令 0我方1敌方

	static byte[]ResumeMoveAreaCmd_camps; //在行车区重新开始行动 0我方1敌方

	static byte[] AddToBattleAreaCmd_camps; //加入到战斗区的指令的阵营 0我方1敌方
	static long[] AddToBattleAreaCmd_generals;//加入到战斗区的指令的将领id
	static byte[] AddToBattleAreaCmd_row;    //加入到战斗区的指令的行
	static byte[] AddToBattleAreaCmd_col;   //加入到战斗区的指令的列
	static byte lastStation;//将领上次到达的位置

	public static int loadStyle;//本关如何加载资源

	static int mapW,mapH;//地图的宽度和高度
	static short[] battleSoldiers_Begin;//所有将领开始时的士兵数
	static short[] allSoldierNums;//所有将领的士兵数量
    /**
     * Starting soldier count, read linearly from the parallel arrays. Returns 0 when the id is not
     * listed.
     */
    static int getSoldierMaxNumById(long generalId) {
        for (int i = 0; i < Fight.allGeneralIds.length; i++) {
            if (Fight.allGeneralIds[i] == generalId) {
                return Fight.battleSoldiers_Begin[i];
            }
        }
        return 0;
    }

	static int getSoldierNumById(long generalId) {
		for (int i = 0; i < Fight.allGeneralIds.length; i++) {
			if (Fight.allGeneralIds[i] == generalId) {
				return Fight.allSoldierNums[i];
			}
		}
		return 0;
	}
	static long getTempAttackTime(long generalId){
		for (int i = 0; i < Fight.allGeneralIds.length; i++) {
			if (Fight.allGeneralIds[i] == generalId) {
				return tempAttackTime[i];
			}
		}
		return 0;
	}


    static int getGeneralX(long generalId) {
        int idx;
        if ((idx = getIdx(generalId)) >= 0) {
            return Fight.allGeneralX[idx];
        }
        return -1;
    }

    static void setGeneralX(long generalId, int pos) {
        int idx;
        if ((idx = getIdx(generalId)) >= 0) {
            Fight.allGeneralX[idx] = (short) pos;
        }
    }

    static int getGeneralY(long generalId) {
        int idx;
        if ((idx = getIdx(generalId)) >= 0) {
            return Fight.allGeneralY[idx];
        }
        return -1;
    }

    static void setGeneralY(long generalId, int pos) {
        int idx;
        if ((idx = getIdx(generalId)) >= 0) {
            Fight.allGeneralY[idx] = (short) pos;
        }
    }
	static void resetTempAttackTime(long generalId) {
		for (int i = 0; i < Fight.allGeneralIds.length; i++) {
			if (Fight.allGeneralIds[i] == generalId) {
				tempAttackTime[i] = PageMain.getCurTime();
			}
		}
	}
    /**
     * Returns the camp whose battle grid holds the id, or -1 when neither grid does or no grid is
     * loaded.
     */
    static int isInBattle(long generalId) {
        if (Fight.battleGeneralIds != null) {
            for (int i = 0; i < 2; i++) {
                for (long[] longs : Fight.battleGeneralIds[i]) {
                    if (BaseMath.isContains(generalId, longs) != -1) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    static int isInMoveArea(long generalId) {
        if (Fight.moveGeneralIds != null) {
            int k = Fight.moveGeneralIds.length;
            for (int i = 0; i < k; i++) {
                if (BaseMath.isContains(generalId, Fight.moveGeneralIds[i]) != -1) {
                    return i;
                }
            }
        }
        return -1;
    }

    static int isInReadyArea(long generalId) {
        if (Fight.readyGeneralIds != null) {
            for (int i = 0; i < 2; i++) {
                for (long[] longs : Fight.readyGeneralIds[i]) {
                    if (BaseMath.isContains(generalId, longs) != -1) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }

	/**
	 * Chooses the soldier sprite. A missing resource, or resource set 3, falls back to the default
	 * sprite for the soldier's kind. GameSet 7 value 1 forces the kind default (type 9 uses the
	 * second entry), and value 2 forces the last default. loadStyle 6 returns the raw sprite
	 * unchanged.
	 */
	static int getGeneralSprId(long generalId){
		int soldierType = getSoldierTypeById(generalId);
		int id = Soldier.getSprite(soldierType);
		if(loadStyle==6){
			return id;
		}
		if(Properties.getMacrosResNum()==3||(!BaseRes.isResExist(id))){
			id = defaultSprId[Soldier.getKind(soldierType)-1];//默认图
		}
		if(GameManager.getGameSet(7) == 1) {
			if(soldierType == 9) {
				id = defaultSprId[1];
			} else {
				id = defaultSprId[Soldier.getKind(soldierType)-1];//默认图
			}
		} else if(GameManager.getGameSet(7) == 2) {
			id = defaultSprId[defaultSprId.length-1];
		}
		return ResIdMapping.getMappingId((short)id); //映射下
	}
	/**
	 * 得到士兵攻击的音乐
	 * @param generalId
	 */
	static String getGeneralAttackMusic(long generalId){
		int soldierType = getSoldierTypeById(generalId);
		return SoldierAttMusic[soldierType];
	}

	/**
	 * Height of the five grid rows plus 5 px.
	 */
	static int getBattleAreaH(){
		return rectH*5+5;
	}
	/**
	 * The ready grid lies beyond the battle grid, offset by three cells and two gaps from the
	 * battle line. Camp 0's columns extend left. Example: battleAreaPos 1200, rectW 78 and space
	 * 10 put camp 0, column 0 at 1200-254-78 = 868.
	 */
	static int getReadyAreaX(int camp,int row,int col){
		int startX = battleAreaPos+(camp==0?-(space*2+rectW*3):(space*2+rectW*3));
		return startX + (camp==0?-(col*rectW+rectW):col*rectW);
	}
	static int getReadyAreaY(int camp,int row,int col){
		return mapH - getBattleAreaH() + row * rectH;
	}
	/**
	 * Left edge of a battle-grid cell. Camp 0 sits space px left of the line with columns
	 * extending left, and camp 1 starts space px right of it. Example: battleAreaPos 1200 gives
	 * camp 0, column 0 at 1112, and camp 1, column 1 at 1288.
	 */
	static int getBattleAreaX(int camp,int row,int col){
		int startX = battleAreaPos+(camp==0?-space:space);
		return startX + (camp==0?-(col*rectW+rectW):col*rectW);
	}

	/**
	 * Top of a cell. Row 0 starts at 576, the same value as getBattleStartY.
	 */
	static int getBattleAreaY(int camp,int row,int col){
		return 576+rectH*row;
	}
	
	
	/**
	 * 获得部队的士兵数
	 * @param camp
	 * @return
	 */
	static int getSoldierNum(int camp){
		if(allGeneralIds!=null){
			int num = 0;
			for(int i=0;i<allGeneralIds.length;i++){
				if(allGeneralCamps[i]==camp&&allGeneralIds[i]!=-1)
					num += allSoldierNums[i];
			}
			return num;
		}
		return 0;
	}
	/**
	 * 将武将加入到出征区(不带指令加将)
	 * @param camp
	 * @param generalId
	 * @param needTimeToCoverAllMoveArea
	 */
	static void addToMoveArea(int camp,long generalId,int needTimeToCoverAllMoveArea){
		int hasNull = -1;
		for (int i = 0; i < moveGeneralIds[camp].length; i++) {
			if(moveGeneralIds[camp][i]==-1){
				hasNull = i;
				break;
			}
		}
		if(hasNull < 0){//数组大小不够要扩大
			long[] temp = new long[moveGeneralIds[camp].length + 200];
			int[] temp2 = new int[moveGeneralIds[camp].length + 200];
			int[] temp3 = new int[moveGeneralIds[camp].length + 200];
			int[] temp4 = new int[moveGeneralIds[camp].length + 200];
			long[] temp5 = new long[moveGeneralIds[camp].length + 200];
			for (int i = 0; i < temp.length; i++) {
				temp[i] = -1;
			}

			for (int i = 0; i < moveGeneralIds[camp].length; i++) {
				temp[i] = moveGeneralIds[camp][i];
				temp2[i] = moveNeedTimes[camp][i];
				temp3[i] = moveTimes[camp][i];
				temp5[i] = lastMoveTimes[camp][i];
			}
			moveGeneralIds[camp] = temp;
			moveNeedTimes[camp] = temp2;
			moveTimes[camp] = temp3;
			lastMoveTimes[camp] = temp5;
		}
		for (int i = 0; i < moveGeneralIds[camp].length; i++) {
			if(moveGeneralIds[camp][i]==-1){
				moveGeneralIds[camp][i]=generalId;
				moveNeedTimes[camp][i]=needTimeToCoverAllMoveArea;

				moveTimes[camp][i]=0;
				lastMoveTimes[camp][i]=PageMain.getCurTime();
				int idx = getIdx(generalId);//找下id
				if(idx>=0){
					allGeneralX[idx]= (short) (camp==0?offW[0]:mapW-offW[1]);
					// lastStation cycles 0 to 4, so consecutive arrivals spread over the five
					// rows. Example: after row 4 the next general goes back to row 0.
					allGeneralY[idx]= (short) (getBattleStartY() + rectH/2 + lastStation++*rectH);
					if(lastStation==5)lastStation=0;
				} else {
                    BaseUtil.println("战场：" + generalId + "添加到行军区失败!!");
				}
				break;
			}
		}
	}

	static void clearAddToMoveAreaCmdData(){
		AddToMoveAreaCmd_camps = null;
		AddToMoveAreaCmd_generals = null;
		AddToMoveAreaCmd_moveNeedTimes = null;
	}
	/**
	 * Runs once: the general joins the move area and the record's slot is freed.
	 */
	static boolean runAddToMoveAreaCmd(int index){
		if(index<0)return true;
		addToMoveArea(AddToMoveAreaCmd_camps[index], AddToMoveAreaCmd_generals[index], AddToMoveAreaCmd_moveNeedTimes[index]);
		AddToMoveAreaCmd_camps[index] = -1;
		return true;
	}
	static int addToMoveAreaCmd(int camp,long generalId,int needTimeToCoverAllMoveArea){
		if(AddToMoveAreaCmd_camps==null){
			AddToMoveAreaCmd_camps = new byte[100];
			AddToMoveAreaCmd_generals = new long[100];
			AddToMoveAreaCmd_moveNeedTimes = new int[100];
			for (int i = 0; i < AddToMoveAreaCmd_camps.length; i++) {
				AddToMoveAreaCmd_camps[i] = -1;
			}
		} else {
			boolean isNull = false;
			for (int i = 0; i < AddToMoveAreaCmd_camps.length; i++) {
				// The pool counts as full only when the scan reaches the last entry without
				// finding a free slot. It then grows by 100.
				if(AddToMoveAreaCmd_camps[i]==-1)break;
				if(i==AddToMoveAreaCmd_camps.length-1){
					isNull = true;
					break;
				}
			}
			if(isNull){
				byte[] temp1 = new byte[AddToMoveAreaCmd_camps.length+100];
				long[] temp2 = new long[AddToMoveAreaCmd_camps.length+100];
				int [] temp3 = new int[AddToMoveAreaCmd_camps.length+100];
				for (int i = 0; i < temp1.length; i++) {
					if(i < AddToMoveAreaCmd_camps.length){
						temp1[i] = AddToMoveAreaCmd_camps[i];
						temp2[i] = AddToMoveAreaCmd_generals[i];
						temp3[i] = AddToMoveAreaCmd_moveNeedTimes[i];
					} else {
						temp1[i] = -1;
					}
				}
				AddToMoveAreaCmd_camps = temp1;
				AddToMoveAreaCmd_generals = temp2;
				AddToMoveAreaCmd_moveNeedTimes = temp3;
			}
		}
		for (int i = 0; i < AddToMoveAreaCmd_camps.length; i++) {
			if(AddToMoveAreaCmd_camps[i]==-1){
				AddToMoveAreaCmd_camps[i] = (byte)camp;
				AddToMoveAreaCmd_generals[i] = generalId;
				AddToMoveAreaCmd_moveNeedTimes[i] = needTimeToCoverAllMoveArea;
				return i;
			}
		}
        BaseUtil.println("战场：进入到行军区指令溢出");
		return -1;
	}

	static void clearAddToReadyAreaCmdData(){
		AddToReadyAreaCmd_camps = null;
		AddToReadyAreaCmd_generals = null;
		AddToReadyAreaCmd_row = null;
		AddToReadyAreaCmd_col = null;
	}
	/**
	 * Ready-area placement only frees its record. The ready grid's contents come from the layout
	 * data.
	 */
	static boolean runAddToReadyAreaCmd(int index){
		if(index<0)return true;

		AddToReadyAreaCmd_camps[index] = -1;
		return true;
	}
	/**
	 * 添加到布阵行的指令
	 * @param camp
	 * @param generalId
	 * @param row
	 * @param col
	 * @return
	 */
	static int addToReadyAreaCmd(int camp,long generalId,int row,int col){
		if(AddToReadyAreaCmd_camps==null){
			AddToReadyAreaCmd_camps = new byte[100];
			AddToReadyAreaCmd_generals = new long[100];
			AddToReadyAreaCmd_row = new byte[100];
			AddToReadyAreaCmd_col = new byte[100];
			for (int i = 0; i < AddToReadyAreaCmd_camps.length; i++) {
				AddToReadyAreaCmd_camps[i] = -1;
			}
		} else {
			int pos = -1;
			for (int i = 0; i < AddToReadyAreaCmd_camps.length; i++) {
				if(AddToReadyAreaCmd_camps[i]==-1){
					pos = i;
					break;
				}
			}
			if(pos<0){
				byte[] temp1 = new byte[AddToReadyAreaCmd_camps.length+100];
				long[] temp2 = new long[AddToReadyAreaCmd_camps.length+100];
				byte [] temp3 = new byte[AddToReadyAreaCmd_camps.length+100];
				byte [] temp4 = new byte[AddToReadyAreaCmd_camps.length+100];
				for (int i = 0; i < temp1.length; i++) {
					temp1[i] = -1;
				}
				for (int i = 0; i < AddToReadyAreaCmd_camps.length; i++) {
					temp1[i] = AddToReadyAreaCmd_camps[i];
					temp2[i] = AddToReadyAreaCmd_generals[i];
					temp3[i] = AddToReadyAreaCmd_row[i];
					temp4[i] = AddToReadyAreaCmd_col[i];
				}
				AddToReadyAreaCmd_camps = temp1;
				AddToReadyAreaCmd_generals = temp2;
				AddToReadyAreaCmd_row = temp3;
				AddToReadyAreaCmd_col = temp4;
			}
		}
		for (int i = 0; i < AddToReadyAreaCmd_camps.length; i++) {
			if(AddToReadyAreaCmd_camps[i]==-1){
				AddToReadyAreaCmd_camps[i] = (byte)camp;
				AddToReadyAreaCmd_generals[i] = generalId;
				AddToReadyAreaCmd_row[i] = (byte)row;
				AddToReadyAreaCmd_col[i] = (byte)col;
				return i;
			}
		}
        BaseUtil.println("战场：加入到布阵区指令溢出");
		return -1;
	}

	static void clearPauseMoveAreaCmdData(){
		PauseMoveAreaCmd_camps = null;
	}
	static boolean runPauseMoveAreaCmd(int index){
		if(index<0)return true;

		// Freezes the camp's march timers in runMoveArea until a resume command clears the flag.
		isPause[PauseMoveAreaCmd_camps[index]]=true;
		PauseMoveAreaCmd_camps[index] = -1;
		return true;
	}
	/**
	 * 在行车区暂停行动
	 * @param camp
	 * @return
	 */
	static int addPauseMoveAreaCmd(int camp){
		if(PauseMoveAreaCmd_camps==null){
			PauseMoveAreaCmd_camps = new byte[50];
			for (int i = 0; i < PauseMoveAreaCmd_camps.length; i++) {
				PauseMoveAreaCmd_camps[i] = -1;
			}
		} else {
			int pos = -1;
			for (int i = 0; i < PauseMoveAreaCmd_camps.length; i++) {
				if(PauseMoveAreaCmd_camps[i]==-1){
					pos = i;
					break;
				}
			}
			if(pos<0){
				byte[] temp1 = new byte[PauseMoveAreaCmd_camps.length+50];
				for (int i = 0; i < temp1.length; i++) {
					temp1[i] = -1;
				}
				for (int i = 0; i < PauseMoveAreaCmd_camps.length; i++) {
					temp1[i] = PauseMoveAreaCmd_camps[i];
				}
				PauseMoveAreaCmd_camps = temp1;
			}
		}
		for (int i = 0; i < PauseMoveAreaCmd_camps.length; i++) {
			if(PauseMoveAreaCmd_camps[i]==-1){
				PauseMoveAreaCmd_camps[i] = (byte)camp;
				return i;
			}
		}
        BaseUtil.println("战场：暂停行军区内的行军指令溢出");
		return -1;
	}

	static void clearResumeMoveAreaCmdData(){
		ResumeMoveAreaCmd_camps = null;
	}
	static boolean runResumeMoveAreaCmd(int index){
		if(index<0)return true;
		isPause[ResumeMoveAreaCmd_camps[index]]=false;
		ResumeMoveAreaCmd_camps[index] = -1;
		return true;
	}
	/**
	 * 使行车区内的部队继续行车
	 * @param camp
	 * @return
	 */
	static int addResumeMoveAreaCmd(int camp){
		if(ResumeMoveAreaCmd_camps==null){
			ResumeMoveAreaCmd_camps = new byte[50];
			for (int i = 0; i < ResumeMoveAreaCmd_camps.length; i++) {
				ResumeMoveAreaCmd_camps[i] = -1;
			}
		}
		for (int i = 0; i < ResumeMoveAreaCmd_camps.length; i++) {
			if(ResumeMoveAreaCmd_camps[i]==-1){
				ResumeMoveAreaCmd_camps[i] = (byte)camp;
				return i;
			}
		}
        BaseUtil.println("战场：使行军区内的部队继续行走指令溢出");
		return -1;
	}

	static void clearAddToBattleAreaCmdData(){
		AddToBattleAreaCmd_camps = null;
		AddToBattleAreaCmd_generals = null;
		AddToBattleAreaCmd_row = null;
		AddToBattleAreaCmd_col = null;
	}

    /**
     * Moves a general into its battle cell. On the first run it claims the cell, removes the
     * general from the move and ready areas and starts walking. Each later run steps 15 px per
     * axis toward the cell centre, and it returns true only on arrival. A general that is already
     * leaving is skipped.
     */
    static boolean runAddToBattleAreaCmd(int _cmdIndex) {
        if (_cmdIndex < 0) {
            return true;
        }
        byte camp = AddToBattleAreaCmd_camps[_cmdIndex];
        long general_id = AddToBattleAreaCmd_generals[_cmdIndex];
        int gIdx = getIdx(general_id);
        if (gIdx < 0) {
            return true;
        }
        if ((battleGeneralStatus[gIdx] & 0x40) == 64) {
            return true;
        }
        String name = allGeneralNames[gIdx];
        if (battleGeneralIds[camp][(AddToBattleAreaCmd_col[_cmdIndex])][(AddToBattleAreaCmd_row[_cmdIndex])] != general_id) {
            delFromMoveArea(general_id);
            delFromReadyArea(general_id);
            resetTempAttackTime(general_id);
            battleGeneralIds[camp][(AddToBattleAreaCmd_col[_cmdIndex])][(AddToBattleAreaCmd_row[_cmdIndex])] = general_id;
            if (BaseRes.getSpriteSeries(name) == 3) {
                BaseRes.playSprite(name, 2, -1);
            }
        }
        // Example: from x 900 to a centre at 951, the steps are 915, 930, 945 and then 951,
        // clamped, so the move takes four frames.
        int x2 = getBattleAreaX(camp, (AddToBattleAreaCmd_row[_cmdIndex]), (AddToBattleAreaCmd_col[_cmdIndex])) + rectW / 2;
        int y2 = getBattleAreaY(camp, (AddToBattleAreaCmd_row[_cmdIndex]), (AddToBattleAreaCmd_col[_cmdIndex])) + rectH / 2;
        if (x2 > allGeneralX[gIdx]) {
            allGeneralX[gIdx] = (short) (allGeneralX[gIdx] + 15);
            if (allGeneralX[gIdx] > x2) {
                allGeneralX[gIdx] = (short) x2;
            }
        } else if (x2 < allGeneralX[gIdx]) {
            allGeneralX[gIdx] = (short) (allGeneralX[gIdx] - 15);
            if (allGeneralX[gIdx] < x2) {
                allGeneralX[gIdx] = (short) x2;
            }
        }
        if (y2 > allGeneralY[gIdx]) {
            allGeneralY[gIdx] = (short) (allGeneralY[gIdx] + 15);
            if (y2 < allGeneralY[gIdx]) {
                allGeneralY[gIdx] = (short) y2;
            }
        } else if (y2 < allGeneralY[gIdx]) {
            allGeneralY[gIdx] = (short) (allGeneralY[gIdx] - 15);
            if (y2 > allGeneralY[gIdx]) {
                allGeneralY[gIdx] = (short) y2;
            }
        }
        // On arrival the record is freed, and a walking or marching sprite returns to standing.
        if (allGeneralX[gIdx] == x2 && allGeneralY[gIdx] == y2) {
            AddToBattleAreaCmd_camps[_cmdIndex] = -1;
            int type = BaseRes.getSpriteSeries(name);
            if (type == 2 || type == 4) {
                BaseRes.playSprite(name, 3, -1);
            }
            return true;
        }
        return false;
    }

    static int addToBattleAreaCmd(int camp, long general_id, int row, int col) {
        if (AddToBattleAreaCmd_camps == null) {
            AddToBattleAreaCmd_camps = new byte[200];
            AddToBattleAreaCmd_generals = new long[200];
            AddToBattleAreaCmd_row = new byte[200];
            AddToBattleAreaCmd_col = new byte[200];
            for (int i = 0; i < AddToBattleAreaCmd_camps.length; i++) {
                AddToBattleAreaCmd_camps[i] = -1;
            }
        } else {
            int idx = -1;
            for (int j = 0; j < AddToBattleAreaCmd_camps.length; j++) {
                if (AddToBattleAreaCmd_camps[j] == -1) {
                    idx = j;
                    break;
                }
            }
            if (idx < 0) {
                int newLength = AddToBattleAreaCmd_camps.length + 200;
                byte[] newCamps = new byte[newLength];
                long[] newGenerals = new long[newLength];
                byte[] newRow = new byte[newLength];
                byte[] newCol = new byte[newLength];
                for (int i2 = 0; i2 < newLength; i2++) {
                    newCamps[i2] = -1;
                }
                for (int i3 = 0; i3 < AddToBattleAreaCmd_camps.length; i3++) {
                    newCamps[i3] = AddToBattleAreaCmd_camps[i3];
                    newGenerals[i3] = AddToBattleAreaCmd_generals[i3];
                    newRow[i3] = AddToBattleAreaCmd_row[i3];
                    newCol[i3] = AddToBattleAreaCmd_col[i3];
                }
                AddToBattleAreaCmd_camps = newCamps;
                AddToBattleAreaCmd_generals = newGenerals;
                AddToBattleAreaCmd_row = newRow;
                AddToBattleAreaCmd_col = newCol;
            }
        }
        for (int i4 = 0; i4 < AddToBattleAreaCmd_camps.length; i4++) {
            if (AddToBattleAreaCmd_camps[i4] == -1) {
                AddToBattleAreaCmd_camps[i4] = (byte) camp;
                AddToBattleAreaCmd_generals[i4] = general_id;
                AddToBattleAreaCmd_row[i4] = (byte) row;
                AddToBattleAreaCmd_col[i4] = (byte) col;
                return i4;
            }
        }
        BaseUtil.println("战场：加入到战斗区指令溢出");
        return -1;
    }

    static void clearMovePosInBattleAreaCmdData() {
        MovePosInBattleAreaCmd_camps = null;
        MovePosInBattleAreaCmd_generals = null;
        MovePosInBattleAreaCmd_row = null;
        MovePosInBattleAreaCmd_col = null;
    }

    /**
     * Moves a general between battle cells. It vacates its old cell (the first match in each
     * column is cleared), claims the new one, then walks there in 15 px steps like
     * runAddToBattleAreaCmd.
     */
    static boolean runMovePosInBattleAreaCmd(int _cmdIndex) {
        if (_cmdIndex < 0) {
            return true;
        }
        byte camp = MovePosInBattleAreaCmd_camps[_cmdIndex];
        long general_id = MovePosInBattleAreaCmd_generals[_cmdIndex];
        int gIdx = getIdx(general_id);
        if (gIdx < 0) {
            return true;
        }
        if ((battleGeneralStatus[gIdx] & 0x40) == 64) {
            return true;
        }
        String name = allGeneralNames[gIdx];
        if (battleGeneralIds[camp][(MovePosInBattleAreaCmd_col[_cmdIndex])][(MovePosInBattleAreaCmd_row[_cmdIndex])] != general_id) {
            for (int i1 = 0; i1 < battleGeneralIds[camp].length; i1++) {
                for (int i2 = 0; i2 < battleGeneralIds[camp][i1].length; i2++) {
                    if (battleGeneralIds[camp][i1][i2] == general_id) {
                        battleGeneralIds[camp][i1][i2] = -1;
                        break;
                    }
                }
            }
            battleGeneralIds[camp][(MovePosInBattleAreaCmd_col[_cmdIndex])][(MovePosInBattleAreaCmd_row[_cmdIndex])] = general_id;
            if (BaseRes.getSpriteSeries(name) == 3) {
                BaseRes.playSprite(name, 2, -1);
            }
        }
        int x2 = getBattleAreaX(camp, (MovePosInBattleAreaCmd_row[_cmdIndex]), (MovePosInBattleAreaCmd_col[_cmdIndex])) + rectW / 2;
        int y2 = getBattleAreaY(camp, (MovePosInBattleAreaCmd_row[_cmdIndex]), (MovePosInBattleAreaCmd_col[_cmdIndex])) + rectH / 2;
        if (x2 > allGeneralX[gIdx]) {
            allGeneralX[gIdx] = (short) (allGeneralX[gIdx] + 15);
            if (allGeneralX[gIdx] > x2) {
                allGeneralX[gIdx] = (short) x2;
            }
        } else if (x2 < allGeneralX[gIdx]) {
            allGeneralX[gIdx] = (short) (allGeneralX[gIdx] - 15);
            if (allGeneralX[gIdx] < x2) {
                allGeneralX[gIdx] = (short) x2;
            }
        }
        if (y2 > allGeneralY[gIdx]) {
            allGeneralY[gIdx] = (short) (allGeneralY[gIdx] + 15);
            if (y2 < allGeneralY[gIdx]) {
                allGeneralY[gIdx] = (short) y2;
            }
        } else if (y2 < allGeneralY[gIdx]) {
            allGeneralY[gIdx] = (short) (allGeneralY[gIdx] - 15);
            if (y2 > allGeneralY[gIdx]) {
                allGeneralY[gIdx] = (short) y2;
            }
        }
        if (allGeneralX[gIdx] == x2 && allGeneralY[gIdx] == y2) {
            MovePosInBattleAreaCmd_camps[_cmdIndex] = -1;
            if (BaseRes.getSpriteSeries(name) == 2) {
                BaseRes.playSprite(name, 3, -1);
            }
            return true;
        }
        return false;
    }

    static int addMovePosInBattleAreaCmd(int camp, long general_id, int row, int col) {
        if (MovePosInBattleAreaCmd_camps == null) {
            MovePosInBattleAreaCmd_camps = new byte[200];
            MovePosInBattleAreaCmd_generals = new long[200];
            MovePosInBattleAreaCmd_row = new byte[200];
            MovePosInBattleAreaCmd_col = new byte[200];
            for (int i = 0; i < MovePosInBattleAreaCmd_camps.length; i++) {
                MovePosInBattleAreaCmd_camps[i] = -1;
            }
        } else {
            int idx = -1;
            for (int j = 0; j < MovePosInBattleAreaCmd_camps.length; j++) {
                if (MovePosInBattleAreaCmd_camps[j] == -1) {
                    idx = j;
                    break;
                }
            }
            if (idx < 0) {
                int newLength = MovePosInBattleAreaCmd_camps.length + 100;
                byte[] newCamps = new byte[newLength];
                long[] newGenerals = new long[newLength];
                byte[] newRow = new byte[newLength];
                byte[] newCol = new byte[newLength];
                for (int k = 0; k < newLength; k++) {
                    newCamps[k] = -1;
                }
                for (int k2 = 0; k2 < MovePosInBattleAreaCmd_camps.length; k2++) {
                    newCamps[k2] = MovePosInBattleAreaCmd_camps[k2];
                    newGenerals[k2] = MovePosInBattleAreaCmd_generals[k2];
                    newRow[k2] = MovePosInBattleAreaCmd_row[k2];
                    newCol[k2] = MovePosInBattleAreaCmd_col[k2];
                }
                MovePosInBattleAreaCmd_camps = newCamps;
                MovePosInBattleAreaCmd_generals = newGenerals;
                MovePosInBattleAreaCmd_row = newRow;
                MovePosInBattleAreaCmd_col = newCol;
            }
        }
        for (int k3 = 0; k3 < MovePosInBattleAreaCmd_camps.length; k3++) {
            if (MovePosInBattleAreaCmd_camps[k3] == -1) {
                MovePosInBattleAreaCmd_camps[k3] = (byte) camp;
                MovePosInBattleAreaCmd_generals[k3] = general_id;
                MovePosInBattleAreaCmd_row[k3] = (byte) row;
                MovePosInBattleAreaCmd_col[k3] = (byte) col;
                return k3;
            }
        }
        BaseUtil.println("战场：移动到战斗区指定位置指令溢出");
        return -1;
    }

    static void clearLeaveFightCmdData() {
        LeaveFightCmd_generals = null;
        LeaveFightCmd_reasons = null;
    }

    /**
     * Plays a general's departure over several frames. It sets the leaving bit, then either
     * marches it off the map edge at 10 px per frame (reason 2) or plays its death series once. On
     * completion it removes the general everywhere and frees the slot.
     */
    static boolean runLeaveFightCmd(int _cmdIndex) {
        if (_cmdIndex < 0) {
            return true;
        }
        long general_id = LeaveFightCmd_generals[_cmdIndex];
        int gIdx = getIdx(general_id);
        if (gIdx < 0) {
            return true;
        }
        boolean end = false;
        String name = getGeneralNameById(general_id);
        int x2 = getGeneralX(general_id);
        int y2 = getGeneralY(general_id);
        int sprId = getGeneralSprId(general_id);
        byte[] bArr = battleGeneralStatus;
        bArr[gIdx] = (byte) (bArr[gIdx] | 64);
        // Unless the general is running away, the departure waits until its hurt effect (bit 8)
        // has finished, so the damage number is shown first.
        if (LeaveFightCmd_reasons[_cmdIndex] == 2 || (battleGeneralStatus[gIdx] & 8) != 8) {
            if (LeaveFightCmd_reasons[_cmdIndex] == 2) {
                if ((battleGeneralStatus[gIdx] & 32) != 32) {
                    BaseRes.newSprite(name, sprId, x2, y2, true);
                    BaseRes.setSpriteInfo(name, sprId);
                    bArr = battleGeneralStatus;
                    bArr[gIdx] = (byte) (bArr[gIdx] | 0x20);
                    BaseRes.playSprite(name, 2, -1);
                    setGeneralY(general_id, y2 - 20);
                }
                if (allGeneralCamps[gIdx] == 0) {
                    setGeneralX(general_id, x2 - 10);
                    BaseRes.moveSprite(name, x2, y2);
                    // Camp 0 leaves to the left and camp 1 to the right. The animation ends once x
                    // is 100 px past the end of that side's move area.
                    if (x2 < offW[0] - 100) {
                        end = true;
                    }
                } else {
                    setGeneralX(general_id, x2 + 10);
                    BaseRes.moveSprite(name, x2, y2);
                    if (x2 > (mapW - offW[1]) + 100) {
                        end = true;
                    }
                }
            } else {
                if ((battleGeneralStatus[gIdx] & 0x10) != 16) {
                    BaseRes.newSprite(name, sprId, x2, y2, true);
                    BaseRes.setSpriteInfo(name, sprId);
                    bArr = battleGeneralStatus;
                    bArr[gIdx] = (byte) (bArr[gIdx] | 16);
                    BaseRes.playSprite(name, 1, 0);
                }
                int playSta = BaseRes.isPlaying(name);
                // The death animation ends when the sprite reports status 1 or 2 and no hurt
                // effect is active.
                if ((playSta == 1 || playSta == 2) && (battleGeneralStatus[gIdx] & 8) != 8) {
                    end = true;
                }
            }
            if (end) {
                delFromAllGeneralList(general_id);
                delFromMoveArea(general_id);
                delFromReadyArea(general_id);
                delFromBattleArea(general_id);
                LeaveFightCmd_generals[_cmdIndex] = -1;
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Records a departure in the first free slot, growing the pool by 100 when its last entry is
     * in use and no earlier slot is free.
     */
    static int addLeaveFightCmd(long general_id, int reason) {
        if (LeaveFightCmd_generals == null) {
            LeaveFightCmd_generals = new long[200];
            LeaveFightCmd_reasons = new byte[200];
            for (int i = 0; i < LeaveFightCmd_generals.length; i++) {
                LeaveFightCmd_generals[i] = -1;
            }
        } else {
            int i2 = 0;
            boolean needAdd = false;
            while (true) {
                if (i2 >= LeaveFightCmd_generals.length || LeaveFightCmd_generals[i2] == -1) {
                    break;
                }
                if (i2 == LeaveFightCmd_generals.length - 1) {
                    needAdd = true;
                    break;
                }
                i2++;
            }
            if (needAdd) {
                int newLength = LeaveFightCmd_generals.length + 100;
                long[] newGenerals = new long[newLength];
                byte[] newReasons = new byte[newLength];
                for (int k = 0; k < newLength; k++) {
                    if (k < LeaveFightCmd_generals.length) {
                        newGenerals[k] = LeaveFightCmd_generals[k];
                        newReasons[k] = LeaveFightCmd_reasons[k];
                    } else {
                        newGenerals[k] = -1;
                    }
                }
                LeaveFightCmd_generals = newGenerals;
                LeaveFightCmd_reasons = newReasons;
            }
        }
        for (int i3 = 0; i3 < LeaveFightCmd_generals.length; i3++) {
            if (LeaveFightCmd_generals[i3] == -1) {
                LeaveFightCmd_generals[i3] = general_id;
                LeaveFightCmd_reasons[i3] = (byte) reason;
                return i3;
            }
        }
        BaseUtil.println("战场：离开战斗指令溢出");
        return -1;
    }

    static void clearAttackCmdData() {
        AttackCmd_AAttackerIsEnd = null;
        AttackCmd_pIsEnd = null;
        AttackCmd_aIsEnd = null;
        AttackCmd_pSAmounts = null;
        AttackCmd_pActs = null;
        AttackCmd_pAttackers = null;
        AttackCmd_aActs = null;
        AttackCmd_aAttackers = null;
    }

	/** 战斗事件 */
	static byte[]			cmdTypes;																			//类型
	static short[]			cmdIndexs;																			//索引
	static int[]			cmdTime;																			//指令时间
	static int				curMaxCmdTime;																		//当前最大指令时间

	/** 战斗者信息 */
	static long[]			allGeneralIds;
	/** 实际上战场上出现的部队类型 */
	static short[]			allSoldierTypes;
	/** 普通攻击的等待时间 */
	static short[]			attackWaitTime;
	/** 普通攻击等待时间 */
	static long[]			tempAttackTime;

	/** 当前移动的距离 */
	static short[]			moveDistances;
	/** 最后移动时间 */
	static long[][]			lastMoveTimes;

	//==================================================================================================
	/** 战斗延迟 */
	static int				fightDelay;
	/** 是否需要请求下一场战斗信息 */
	static boolean			isNeedReqNextBattleInfo;
	/** 攻城战战前城墙防御值 */
	static int				beginWallDef;
	/** 城墙当前防御值 */
	static int				wallDef;
	/** 城墙状态 */
	static byte				wallStatus;
	/** 炮塔状态 */
	static byte				turretStatus;
	/** 玩家剩余助阵次数 */
	static byte				canAidTimes;
	/** 炮塔攻击时间 */
	static long				turretTempAttackTime;
	/** 攻击特效 */
	static long[]			attackEffect_aAttackers;
	/** 攻击特效类型 */
	static int[]			showAttackEffectType;

	/**
	 * Chooses the highlighted item of the settings panel: 0 display, 1 quality, 2 text, 3 confirm,
	 * 4 return.
	 */
	static void setBattleAdjust_idx(int indx)
	{
		BattleAdjust_idx = indx;
	}

	/**
	 * 新建一个攻击指令
	 * @param attackers 攻击者
	 * @param attackType1 攻击者攻击类型
	 * @param pAttackers 被攻击者
	 * @param pAttackType 被攻击者类型
	 * @param pAttackValue 被攻击者数值
	 * @return 索引号,溢出返回-1
	 */
	static int addAttackCmd(long[] attackers, short[] attackType1,
			long[] pAttackers, short[] pAttackType, int[] pAttackValue)
	{
		// 列表已满时扩容100
		if (AttackCmd_aAttackers != null)
		{
			boolean isListNew = false;
			for (int i = 0; i < AttackCmd_aAttackers.length; i++)
			{
				if (AttackCmd_aAttackers[i] == null)
				{
					break;
				}
				if (i == AttackCmd_aAttackers.length - 1)
				{
					isListNew = true;
					break;
				}
			}
			if (isListNew)
			{
				int addSize = AttackCmd_aAttackers.length + 100;
				long[][] AttackCmd_aAttackers_New = new long[addSize][];
				short[][] AttackCmd_aActs_New = new short[addSize][];
				boolean[][] AttackCmd_aIsEnd_New = new boolean[addSize][];
				long[][] AttackCmd_pAttackers_New = new long[addSize][];
				short[][] AttackCmd_pActs_New = new short[addSize][];
				int[][] AttackCmd_pSAmounts_New = new int[addSize][];
				boolean[][] AttackCmd_pIsEnd_New = new boolean[addSize][];
				boolean[][] AttackCmd_AAttackerIsEnd_New = new boolean[addSize][];
				for (int i = 0; i < addSize; i++)
				{
					if (i < AttackCmd_aAttackers.length)
					{
						AttackCmd_aAttackers_New[i] = AttackCmd_aAttackers[i];
						AttackCmd_aActs_New[i] = AttackCmd_aActs[i];
						AttackCmd_aIsEnd_New[i] = AttackCmd_aIsEnd[i];
						AttackCmd_pAttackers_New[i] = AttackCmd_pAttackers[i];
						AttackCmd_pActs_New[i] = AttackCmd_pActs[i];
						AttackCmd_pSAmounts_New[i] = AttackCmd_pSAmounts[i];
						AttackCmd_pIsEnd_New[i] = AttackCmd_pIsEnd[i];
						AttackCmd_AAttackerIsEnd_New[i] = AttackCmd_AAttackerIsEnd[i];
					}
					else
					{
						AttackCmd_aAttackers_New[i] = null;
					}
				}
				AttackCmd_aAttackers = AttackCmd_aAttackers_New;
				AttackCmd_aActs = AttackCmd_aActs_New;
				AttackCmd_aIsEnd = AttackCmd_aIsEnd_New;
				AttackCmd_pAttackers = AttackCmd_pAttackers_New;
				AttackCmd_pActs = AttackCmd_pActs_New;
				AttackCmd_pSAmounts = AttackCmd_pSAmounts_New;
				AttackCmd_pIsEnd = AttackCmd_pIsEnd_New;
				AttackCmd_AAttackerIsEnd = AttackCmd_AAttackerIsEnd_New;
			}
		}
		else
		{
			AttackCmd_aAttackers = new long[500][];
			AttackCmd_aActs = new short[500][];
			AttackCmd_aIsEnd = new boolean[500][];
			AttackCmd_pAttackers = new long[500][];
			AttackCmd_pActs = new short[500][];
			AttackCmd_pSAmounts = new int[500][];
			AttackCmd_pIsEnd = new boolean[500][];
			AttackCmd_AAttackerIsEnd = new boolean[500][];
		}
		for (int i = 0; i < AttackCmd_aAttackers.length; i++)
		{
			if (AttackCmd_aAttackers[i] == null)
			{
				AttackCmd_aAttackers[i] = attackers;
				AttackCmd_aActs[i] = attackType1;
				AttackCmd_aIsEnd[i] = new boolean[attackers.length];
				AttackCmd_pAttackers[i] = pAttackers;
				AttackCmd_pActs[i] = pAttackType;
				AttackCmd_pSAmounts[i] = pAttackValue;
				AttackCmd_pIsEnd[i] = new boolean[attackers.length];
				AttackCmd_AAttackerIsEnd[i] = new boolean[attackers.length];
				return i;
			}
		}
		BaseUtil.println("战场：攻击指令溢出");
		return -1;
	}

	/**
	 * The battle-end command opens the over tip and completes at once.
	 */
	static boolean runFigheOver()
	{
		BaseUtil.println("战场：执行指令：战斗结束");
		initTip(0);
		return true;
	}

	/**
	 * Nulls every battle array and command pool, stops the cutscene and resets the delay, wall,
	 * camp, aid count and aiming state, so the next load starts from scratch.
	 */
	static void clearBattleData()
	{
		allGeneralIds = null;
		allGeneralCamps = null;
		allGeneralNames = null;
		allGeneralGuanhuans = null;
		allSoldierTypes = null;
		battleSoldiers_Begin = null;
		allSoldierNums = null;
		attackWaitTime = null;
		tempAttackTime = null;
		allGeneralX = null;
		allGeneralY = null;
		battleGeneralStatus = null;
		allGeneralStarLevel = null;
		isPause = null;
		moveDistances = null;
		moveGeneralIds = null;
		moveTimes = null;
		moveNeedTimes = null;
		lastMoveTimes = null;
		battleGeneralIds = null;
		readyGeneralIds = null;
		cmdTypes = null;
		cmdIndexs = null;
		cmdTime = null;
		allGeneralIds = null;
		allGeneralIds = null;
		allGeneralIds = null;
		allGeneralIds = null;
		clearAddToMoveAreaCmdData();
		clearAddToReadyAreaCmdData();
		clearAddToBattleAreaCmdData();
		clearAttackCmdData();
		clearLeaveFightCmdData();
		clearMovePosInBattleAreaCmdData();
		clearPauseMoveAreaCmdData();
		clearResumeMoveAreaCmdData();
		destoryCarton();

		fightDelay = 0;
		curMaxCmdTime = 0;
		isNeedReqNextBattleInfo = false;
		beginWallDef = 0;
		selfCamp = -1;
		canAidTimes = -1;
		showNumCount = null;
		showBattlePosX = null;
		showBattlePosY = null;
		showLossNum = null;
		showAttackEffectNumCount = null;
		showAttackEffectNumName = null;
		attackEffect_aAttackers = null;
		showAttackEffectPosX = null;
		showAttackEffectPosY = null;
		showAttackEffectType = null;
		AttackEffectCmd_aIsEnd = null;
		selectAttAimCancel();
	}

	/** 请求选择攻击目标 */
	static void reqSelectAttAim(long attackerGeneralId, long targetGeneralId)
	{
		String d = "reqSelectAttAim";
		BaseIO.openDos(d);
		BaseIO.writeLong(d, attackerGeneralId);
		BaseIO.writeLong(d, targetGeneralId);
		byte[] data = BaseIO.dos2DataArray(d);
		BaseIO.closeDos(d);
		PacketBuffer.addSendPacket((short) 5892, data);
	}

	/** 反馈选择攻击目标 */
	public static void reqSelectAttAimResult(String s)
	{
		BaseIO.readByte(s);
	}

	/** 攻方所有人ID(-2炮塔) */
	static long[][]								AttackCmd_aAttackers;
	/** 攻方攻击类型 */
	static short[][]							AttackCmd_aActs;
	/** 攻方动画是否结束 */
	static boolean[][]							AttackCmd_aIsEnd;
	/** 守方所有人(-1城墙) */
	static long[][]								AttackCmd_pAttackers;
	/** 守方攻击指令类型 */
	static short[][]							AttackCmd_pActs;
	/** 守方数值(处理后减去偏移量作为标记) */
	static int[][]								AttackCmd_pSAmounts;
	/** 守方动画是否结束 */
	static boolean[][]							AttackCmd_pIsEnd;

	/** 攻方攻击特效是否已添加 */
	static boolean[][]							AttackCmd_AAttackerIsEnd;

	/**
	 * 播放攻击指令
	 */
	static boolean runAttackCmd(int i)
	{
		if (i < 0)
		{
			return true;
		}
		boolean isWaitResumeAdjust = false;
		// A step without attackers goes straight to the defender phase.
		if (AttackCmd_aAttackers[i].length <= 0)
		{
			isWaitResumeAdjust = true;
		}
		boolean isAllAttackerAnimOver = true;
		for (int a_index = 0; a_index < AttackCmd_aAttackers[i].length; a_index++)
		{
			if (AttackCmd_aIsEnd[i][a_index])
			{
				isWaitResumeAdjust = true;
			}
			long attackerGeneralId = AttackCmd_aAttackers[i][a_index];
			int index1 = getIdx(attackerGeneralId);
			if (index1 >= 0)
			{
				String name1 = getGeneralNameById(attackerGeneralId);
				int x1 = getGeneralX(attackerGeneralId);
				int y1 = getGeneralY(attackerGeneralId);
				int generalImgId = getGeneralSprId(attackerGeneralId);
				// Bit 0x1000 plays the attacker's attack series once, marks it attacking (bit 4)
				// and restarts its readiness timer. The animation creation is skipped when
				// newSprite reports 1.
				if ((AttackCmd_aActs[i][a_index] & 0x1000) == 0x1000
						&& !AttackCmd_aIsEnd[i][a_index])
				{
					int createReturn = BaseRes.newSprite(name1, generalImgId, x1, y1, true);
					BaseRes.setSpriteInfo(name1, generalImgId);
					// 开始播放攻击动画(状态位4:攻击中)
					if (createReturn != 1
							&& (battleGeneralStatus[index1] & 4) != 4)
					{
						battleGeneralStatus[index1] |= 4;
						BaseRes.playSprite(name1, 0, 0);
						resetTempAttackTime(attackerGeneralId);
					}
					// 攻击动画播放结束
					if (BaseRes.isPlaying(name1) == 1
							|| (BaseRes.getSpriteSeries(name1) == 0 && BaseRes
									.getSpriteFrame(name1) == BaseRes
									.getSpriteFrameNum(name1) - 1))
					{
						// 攻击动画结束
						int randomEffectSeries = 3;
						BaseRes.playSprite(name1, randomEffectSeries, -1);
						int effectStartFrame = BaseMath.getRandam(5);
						BaseRes.showFrame(name1, randomEffectSeries,
								effectStartFrame, true);
						battleGeneralStatus[index1] &= ~4;
						AttackCmd_aIsEnd[i][a_index] = true;
						isWaitResumeAdjust = true;
					}
					else if (BaseRes.getSpriteSeries(name1) == 0)
					{
						if (BaseRes.getSpriteFrame(name1) >= Soldier
								.getShowEffectSeries(getSoldierTypeById(attackerGeneralId)))
						{
							// 已到达显示效果的帧
							isWaitResumeAdjust = true;
						}
						isAllAttackerAnimOver = false;
					}
				}
				// The special effect for an attacker is added once, when its action matches effect
				// 14.
				if ((AttackCmd_aActs[i][a_index] & 0x4000) == 0x4000
						&& !AttackCmd_AAttackerIsEnd[i][a_index])
				{
					AttackCmd_AAttackerIsEnd[i][a_index] = true;
					if ((AttackCmd_aActs[i][a_index] & 0xe) == 14)
					{
						addAttackEffectShowLoss(x1, y1,
								14,
								AttackCmd_aAttackers[i][a_index]);
					}
				}
			}
			else if (attackerGeneralId == -2L)
			{
				// 炮塔显示逻辑
				attackerGeneralId = AttackCmd_pAttackers[i][a_index];
				index1 = getIdx(attackerGeneralId);
				int x1 = -1;
				int y1 = -1;
				if (index1 >= 0)
				{
					x1 = allGeneralX[index1] - mapOffX;
					y1 = allGeneralY[index1] - mapOffY;
				}
				if ((AttackCmd_aActs[i][a_index] & 0x1000) == 0x1000
						&& !AttackCmd_aIsEnd[i][a_index])
				{
					BaseRes.newSprite("SPRITE_NAME_CITY_TURRET_FIRE",
							12050, x1, y1, true);
					int imgW = BaseRes.getSpriteW("SPRITE_NAME_CITY_TURRET_FIRE");
					BaseRes.getSpriteH("SPRITE_NAME_CITY_TURRET_FIRE");
					int baseX = BaseRes.getSpriteBaseX("SPRITE_NAME_CITY_TURRET_FIRE");
					BaseRes.getSpriteBaseY("SPRITE_NAME_CITY_TURRET_FIRE");
					BaseRes.moveSprite("SPRITE_NAME_CITY_TURRET_FIRE", x1 + imgW / 2 - baseX, y1);
					if ((turretStatus & 4) != 4)
					{
						turretStatus |= 4;
						BaseRes.playSprite("SPRITE_NAME_CITY_TURRET_FIRE", 0, 0);
						turretTargetGenId = attackerGeneralId;
						turretTempAttackTime = PageMain.getCurTime();
					}
					if (BaseRes.isPlaying("SPRITE_NAME_CITY_TURRET_FIRE") == 1
							|| BaseRes.getSpriteFrame("SPRITE_NAME_CITY_TURRET_FIRE") == BaseRes
									.getSpriteFrameNum("SPRITE_NAME_CITY_TURRET_FIRE") - 1)
					{
						turretStatus &= ~4;
						AttackCmd_aIsEnd[i][a_index] = true;
						turretTargetGenId = -1;
						BaseRes.clearSprite("SPRITE_NAME_CITY_TURRET_FIRE", true);
						isWaitResumeAdjust = true;
					}
					else
					{
						isAllAttackerAnimOver = false;
					}
				}
			}
		}

		// Defenders react once an attacker has ended or reached its effect frame, or when no
		// attack animation was pending.
		if (isWaitResumeAdjust || isAllAttackerAnimOver)
		{
			for (int p_index = 0; p_index < AttackCmd_pAttackers[i].length; p_index++)
			{
				long passiveId = AttackCmd_pAttackers[i][p_index];
				int index2 = getIdx(passiveId);
				if (index2 >= 0)
				{
					// 防守方动画显示
					String name2 = getGeneralNameById(passiveId);
					int x2 = getGeneralX(passiveId);
					int y2 = getGeneralY(passiveId);
					if ((AttackCmd_pActs[i][p_index] & 0x2000) == 0x2000
							&& !AttackCmd_pIsEnd[i][p_index])
					{
						String newName = name2 + "effect";
						// Defender id -1 is the wall. Its effect sprite sits near the right edge
						// at mid-height and is started once per step, while the wall effect bit 8
						// is clear.
						if (passiveId == -1L)
						{
							x2 = mapW - 250;
							y2 = mapH / 2 + 10;
							//城墙特效(状态位8:特效中)
							if ((wallStatus & 8) != 8
									&& AttackCmd_pSAmounts[i][p_index] >= 0)
							{
								int createReturn = BaseRes.newSprite("efficacywall",
										GameManager.getClientUiLevel() == 0 ? 663
												: 5140, x2, y2);
								if (createReturn != 1)
								{
									wallStatus |= 8;
									BaseRes.playSprite("efficacywall", 0, 0);
									BaseRes.showFrame("efficacywall", 0, 4, true);
								}
							}
							//移动特效位置
							BaseRes.moveSprite("efficacywall", x2 - mapOffX, y2 - mapOffY - 30);
							//记录城墙防御变化量,减去偏移量表示已处理
							if (AttackCmd_pSAmounts[i][p_index] >= 0)
							{
								int attackValue = AttackCmd_pSAmounts[i][p_index];
								attackValue -= wallDef;
								wallDef = AttackCmd_pSAmounts[i][p_index];
								AttackCmd_pSAmounts[i][p_index] = attackValue - 1000000;
							}
							if (BaseRes.isPlaying("efficacywall") == 0)
							{
								//显示城墙损失数值
								if (BaseRes.getSpriteFrame("efficacywall") == BaseRes.getSpriteFrameNum("efficacywall") - 2
										&& AttackCmd_pSAmounts[i][p_index] > -2000000)
								{
									addShowLossNum(x2, y2 - BaseMath.getRandam(10) * 5, BaseMath
											.abs(AttackCmd_pSAmounts[i][p_index] + 1000000));
									AttackCmd_pSAmounts[i][p_index] -= 2000000;
								}
								isAllAttackerAnimOver = false;
							}
							else if (BaseRes.isPlaying("efficacywall") == 1)
							{
								wallStatus &= ~8;
								AttackCmd_pIsEnd[i][p_index] = true;
							}
						}
						else
						{
							// For a general, the new soldier count goes in at most once. Example:
							// 500 falling to 420 stores -80-10000 = -10080, shows 80 near the
							// effect's end, then subtracts 1000000 so the number is added once.
							if ((battleGeneralStatus[index2] & 8) != 8
									&& AttackCmd_pSAmounts[i][p_index] >= 0)
							{
								BaseRes.newSprite(newName,
										GameManager.getClientUiLevel() == 0 ? 663
												: 5140, x2, y2);
								battleGeneralStatus[index2] |= 8;
								BaseRes.playSprite(newName, 0, 0);
								BaseRes.showFrame(newName, 0, 4, true);
							}
							//移动特效位置
							BaseRes.moveSprite(newName, x2 - mapOffX, y2 - mapOffY - 30);
							//记录兵力变化量,减去偏移量表示已处理
							if (AttackCmd_pSAmounts[i][p_index] >= 0)
							{
								int attackValue = AttackCmd_pSAmounts[i][p_index] - allSoldierNums[index2];
								// The count is only ever lowered by an attack value. A value above
								// the current count still marks the record as applied.
								if (allSoldierNums[index2] >= AttackCmd_pSAmounts[i][p_index])
								{
									allSoldierNums[index2] = (short) AttackCmd_pSAmounts[i][p_index];
								}
								AttackCmd_pSAmounts[i][p_index] = attackValue - 10000;
							}
							if (isInBattle(passiveId) != -1
									&& BaseRes.isPlaying(newName) == 0)
							{
								//播放浮动血量
								if (BaseRes.getSpriteFrame(newName) >= BaseRes.getSpriteFrameNum(newName) - 2
										&& AttackCmd_pSAmounts[i][p_index] > -1000000)
								{
									addShowLossNum(x2, y2 - 30 - BaseMath.getRandam(6) * 5, BaseMath
											.abs(AttackCmd_pSAmounts[i][p_index] + 10000));
									AttackCmd_pSAmounts[i][p_index] -= 1000000;
								}
								isAllAttackerAnimOver = false;
							}
							else
							{
								battleGeneralStatus[index2] &= ~8;
								AttackCmd_pIsEnd[i][p_index] = true;
							}
						}
					}
					// Special effects 13 and 17 are added on each pass while bit 0x4000 is set.
					// addAttackEffectShowLoss ignores a repeat while the previous effect for the
					// same value is still showing.
					if ((AttackCmd_pActs[i][p_index] & 0x4000) == 0x4000)
					{
						if ((AttackCmd_pActs[i][p_index] & 0xd) == 13)
						{
							addAttackEffectShowLoss(x2, y2,
									13,
									AttackCmd_pActs[i][p_index]);
						}
						if ((AttackCmd_pActs[i][p_index] & 0x11) == 17)
						{
							addAttackEffectShowLoss(x2, y2,
									17,
									AttackCmd_pActs[i][p_index]);
						}
					}
				}
			}
		}
		else
		{
			isAllAttackerAnimOver = false;
		}
		// Only the finished record is freed. Its flag array for added effects is left allocated.
		if (isAllAttackerAnimOver)
		{
			// 完成攻击指令结束
			AttackCmd_aAttackers[i] = null;
			AttackCmd_aActs[i] = null;
			AttackCmd_aIsEnd[i] = null;
			AttackCmd_pAttackers[i] = null;
			AttackCmd_pActs[i] = null;
			AttackCmd_pSAmounts[i] = null;
			AttackCmd_pIsEnd[i] = null;
		}
		return isAllAttackerAnimOver;
	}

  /**
   * Lays out the settings panel: two toggle rows, a scrolling text area for dttp, and confirm and
   * return buttons. It also reloads the current display and quality values, so the labels show the
   * latest choice.
   */
  static void initBattleAdjust(String dttp) {
    BattleAdjustType = GameManager.getGameSet(8);
    BattleAdjustQuan = GameManager.getGameSet(7);
    KindBox = 40;
    int psy =  UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933, 0) + KindBox *2 + 10;
    int psHeight = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BH - 10 - psy;
    BattleAdjust_Return = new short[]{(short)(UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - BW - 5), (short)((UtilAPI.ComSecondUI_Y + psy
    		+ psHeight + UtilAPI.ComSecondUI_H - BH)/2), (short)BW, (short)BH};
    BattleAdjust_Sure = new short[]{(short)(UtilAPI.ComSecondUI_X + 5), (short)((UtilAPI.ComSecondUI_Y + psy
	    		+ psHeight + UtilAPI.ComSecondUI_H - BH)/2), (short)BW, (short)BH};
    BattleAdjust_Show = new short[]{(short)(UtilAPI.ComSecondUI_X + 5), (short)(psy - 2 * KindBox -10), (short)(UtilAPI.ComSecondUI_W - 10), (short)(KindBox)};
    BattleAdjust_Qui = new short[]{(short)(UtilAPI.ComSecondUI_X + 5), (short)(psy - KindBox -5), (short)(UtilAPI.ComSecondUI_W - 10), (short)(KindBox)};
    dretinationDetail = dttp; 
    InfoPanel.destroy();
    InfoPanel.destroy(Infopanel_BattleAdjust);
    BattleAdjustPos = new short[]{(short)(UtilAPI.ComSecondUI_X + 5), (short)(psy + 5), (short)(BaseUtil.getScreenW()-10-2*UtilAPI.ComSecondUI_X), (short)(psHeight)};
    InfoPanel.newInfoPanel(Infopanel_BattleAdjust, BattleAdjustPos); 
    String_H = UtilAPI.getStringInRectHeight(dretinationDetail, UtilAPI.ComSecondUI_W - 20);  
    InfoPanel.setSize(Infopanel_BattleAdjust, BattleAdjustPos[2], String_H);
  }
  
  /**
   * Returns 4 to close the panel. Confirming toggles the focused setting and returns 0 or 1, which
   * keeps the panel open with refreshed text. -1 means nothing happened.
   */
  static int runBattleAdjust() {
    boolean flag = false;
    int type = UtilAPI.runButtonSelect();
    if(type == 0) {
      if(BaseInput.isPointerAction(1, BattleAdjust_Return[0], BattleAdjust_Return[1], BattleAdjust_Return[2], BattleAdjust_Return[3]) || 
         BaseInput.isSingleKeyPressed(262144)) {
        BattleAdjust_idx = 4;
        UtilAPI.initButtonSelect();
        BaseInput.clearState();
      }else if(BaseInput.isPointerAction(1, BattleAdjust_Sure[0], BattleAdjust_Sure[1], BattleAdjust_Sure[2], BattleAdjust_Sure[3]) || 
    		 BaseInput.isSingleKeyPressed(131072)) {
        BattleAdjust_idx = 3;
        UtilAPI.initButtonSelect();
        BaseInput.clearState();
      } else if(BaseInput.isPointerAction(1, BattleAdjust_Show[0], BattleAdjust_Show[1], BattleAdjust_Show[2], BattleAdjust_Show[3])) {
        BattleAdjust_idx = 0;
        UtilAPI.initButtonSelect();
        BaseInput.clearState();
      } else if(BaseInput.isPointerAction(1, BattleAdjust_Qui[0], BattleAdjust_Qui[1], BattleAdjust_Qui[2], BattleAdjust_Qui[3])) {
        BattleAdjust_idx = 1;
        UtilAPI.initButtonSelect();
        BaseInput.clearState();
      }
      // The text panel scrolls when it has focus (item 2). Reaching its end or leaving it moves
      // the focus to confirm or back to quality.
      int run = InfoPanel.run(Infopanel_BattleAdjust, (BattleAdjust_idx != 2 ? 2 : 3));
      if(run == 2 || 
          (InfoPanel.getPosInfo(Infopanel_BattleAdjust)[3] >= InfoPanel.getPosInfo(Infopanel_BattleAdjust)[7] &&
           BattleAdjust_idx == 2)) {
        BattleAdjust_idx = 3;
      }
      else if(run == 1){
        if(BattleAdjust_idx == 2) {
          BattleAdjust_idx = 1;
        }
      }
      if(BaseInput.isSingleKeyPressed(65536)){
        BaseInput.clearState();
        flag = true;
      } 
      else if(BaseInput.isSingleKeyPressed(2)){
        if(String_H > BattleAdjustPos[2] && BattleAdjust_idx < 4){
          BattleAdjust_idx++;
        }else if(String_H <= BattleAdjustPos[2] && BattleAdjust_idx < 4){
          if(BattleAdjust_idx == 1)
            BattleAdjust_idx = 3;
          else BattleAdjust_idx++;
        }
      }
      else if(BaseInput.isSingleKeyPressed(1)){
        if(String_H > BattleAdjustPos[2] && BattleAdjust_idx > 0){
          BattleAdjust_idx --;
        }else if(String_H <= BattleAdjustPos[2] && BattleAdjust_idx > 0){
          if(BattleAdjust_idx == 3)
            BattleAdjust_idx = 1;
          else BattleAdjust_idx--;
        }
      }
    }
    
    // Toggles cycle through the three values, for example 2 wraps around to 0. Confirm saves the
    // settings, and return closes without saving. Toggles take effect at once through
    // GameManager.setGameSet.
    if(flag||type == 2) { //确定
      if(BattleAdjust_idx == 0) {
        int gSet = GameManager.getGameSet(8);
        gSet = (gSet < BattleAdjustSet.length - 1) ? gSet + 1 : 0;
        GameManager.setGameSet(8, gSet);
        initBattleAdjust(dretination[0]);
        return 0;     
      }
      else if(BattleAdjust_idx == 3){
        GameManager.getGameSet(7);
        GameManager.saveGameSet();
        return 4;
      }
      else if(BattleAdjust_idx == 4){
        return 4;
      }
      else if(BattleAdjust_idx == 1) {
        int gSet = GameManager.getGameSet(7);
        gSet = (gSet < BattleAdjustSet.length - 1) ? gSet + 1 : 0;
        GameManager.setGameSet(7, gSet);        
        initBattleAdjust(dretination[1]);
        return 1;
      }
    }	
    return -1;
  }
  
  /**
   * Draws the panel, the scrolled text, both buttons and the two toggle rows with their current
   * values, and boxes the toggle row that has focus.
   */
  static void drawBattleAdjust() {
    UtilAPI.getButtonHeight(8);
    drawComSecondUI((short)3520);
    
    int psx = UtilAPI.ComSecondUI_X + 5;
    int psy =  UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933, 0) + KindBox * 2 + 10;
    int psHeight = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BH - 10 - psy;
    
    int h1 = InfoPanel.getPosInfo(Infopanel_BattleAdjust)[5];
    
    UtilAPI.drawBox(5, psx, psy, BaseUtil.getScreenW() - 10 - 2 *UtilAPI.ComSecondUI_X - 7, psHeight);
    UtilAPI.drawStokeTextRect(dretinationDetail, psx + 5, psy + 5 - h1, psx + 5, psy + 5,
    	  BaseUtil.getScreenW()-10-2*UtilAPI.ComSecondUI_X - 10, psHeight - 15, 0x7ef8c3, 0);
    InfoPanel.drawScroll(Infopanel_BattleAdjust, 
    	  BaseUtil.getScreenW() + psx - 10 - 2*UtilAPI.ComSecondUI_X - 8, psy + 2, psHeight - 4);
    UtilAPI.drawButton(BattleAdjust_Return[0], BattleAdjust_Return[1], 8, BattleAdjust_Return[2], 2547,BattleAdjust_idx == 4);
    UtilAPI.drawButton(BattleAdjust_Sure[0], BattleAdjust_Sure[1], 8, BattleAdjust_Sure[2], 2570,BattleAdjust_idx == 3);
    UtilAPI.drawBox(5, BattleAdjust_Show[0], BattleAdjust_Show[1], BattleAdjust_Show[2], BattleAdjust_Show[3]);
    UtilAPI.drawBox(5, BattleAdjust_Qui[0], BattleAdjust_Qui[1], BattleAdjust_Qui[2], BattleAdjust_Qui[3]);
    
    String tmp = SentenceExtraction.getSentenceByTitle(971, "di_战场显示调整", null) +
                        "【" + BattleAdjustSet[BattleAdjustType] + "】";
    UtilAPI.drawString(tmp, BattleAdjust_Show[0] + 5, (BattleAdjust_Show[1]*2 + KindBox - FontH)/2,0, 0x7ef8c3);
    
    tmp = SentenceExtraction.getSentenceByTitle(972, "di_战场画质调节", null) + "【" + 
                         BattleAdjustSet[BattleAdjustQuan] + "】";
    UtilAPI.drawString(tmp, BattleAdjust_Qui[0] + 5, (BattleAdjust_Qui[1]*2 + KindBox - FontH)/2, 0, 0x7ef8c3);
    
    if(BattleAdjust_idx == 1) {
      UtilAPI.drawBox(3, psx - 2, BattleAdjust_Qui[1] - 2, BattleAdjust_Qui[2] + 4, BattleAdjust_Qui[3] + 4);
    } else if(BattleAdjust_idx == 0) {
      UtilAPI.drawBox(3, psx - 2, BattleAdjust_Show[1] - 2, BattleAdjust_Show[2] + 4, BattleAdjust_Show[3] + 4);
    }
  }
  
	/**
	 * Queues a cutscene script in the first null or empty slot and returns its index. With no free
	 * slot the array grows by 10 and the script goes three past the old end. Example: 5 slots full
	 * gives 15 slots and index 8.
	 */
	public static int addCartonScript(String script) {
		int index = -1;
		if (cmd_carton_name != null) {
			for (int iC = 0; iC < cmd_carton_name.length; ++iC) {
				if (cmd_carton_name[iC] == null || cmd_carton_name[iC].equals("")) {
					index = iC;
					break;
				}
			}
			if (index < 0) {
				index = cmd_carton_name.length + 3;
				String[] tmpCarton_script = new String[cmd_carton_name.length + 10];
				for (int iC = 0; iC < cmd_carton_name.length; ++iC) {
					tmpCarton_script[iC] = cmd_carton_name[iC];
				}
				cmd_carton_name = tmpCarton_script;
			}
		} else {
			index = 0;
			cmd_carton_name = new String[5];
		}
		if (index >= 0) {
			cmd_carton_name[index] = script;
		}
		return index;
	}
	/**
	 * Starts the queued cutscene on the battle map and frees its slot. A script that fails to
	 * initialise is dropped. Always returns true, so the command finishes either way.
	 */
	public static boolean runAddToCartonScript(int cartonNo) {
		if (cartonNo >= 0 && cmd_carton_name != null && cmd_carton_name[cartonNo] != null) {
			carton_script = cmd_carton_name[cartonNo];
			Carton.init(carton_script);
			if (Carton.init(carton_script) >= 0) {
				Carton.isInit = 0;
				Carton.setCartonReturn(-1);
				Carton.mapName = mapName;
				Carton.mapId = 0;
				cmd_carton_name[cartonNo] = null;
			} else {
				carton_script = null;
			}
		}
		return true;
	}

	/**
	 * Advances the running cutscene. When it ends, Carton's map name and id go back to their own
	 * values.
	 */
	public static void runCarton() {
		if (carton_script != null) {
			Carton.run();
			if (Carton.getIsOver()) {
				carton_script = null;
				Carton.mapName = "carton";
				Carton.mapId = -1;
			}
		}
	}
	public static void drawCarton() {
		if (carton_script != null) {
			Carton.draw();
		}
	}
	/**
	 * Stops any cutscene and resets Carton's timer and state.
	 */
	public static void destoryCarton() {
		carton_script = null;
		Carton.destory();
		Carton.CARTON_TIME = -1;
		Carton.isOver();
	}

  /**
   * Top of the battle grid: row 0 of getBattleAreaY.
   */
  static int getBattleStartY() {
    return 375 + 201;
  }

  /**
   * Handles the platform-3 fast-key bar. A tap is recorded in FAST_KEY_SEL, turned into the button
   * index on the next call, and acted on the call after that, so the pressed button is drawn
   * raised for one frame. The corner area cancels aiming or asks to leave.
   */
  public static void runFastKey() {
    if (FAST_KEY_LOC == null) {
      // Lazy layout: the four buttons sit side by side near the bottom right, 5 px above the
      // screen edge.
      int fw = FAST_KEY_RES.length * BaseRes.getResWidth(FAST_KEY_RES[0], 0) + 150;
      FAST_KEY_LOC = new short[4];
      FAST_KEY_LOC[0] = (short)(UIHandler.SCREEN_W - fw + 50);
      FAST_KEY_LOC[1] = (short)(UIHandler.SCREEN_H - BaseRes.getResHeight(FAST_KEY_RES[0], 0) - 5);
      FAST_KEY_LOC[2] = (short)BaseRes.getResWidth(FAST_KEY_RES[0], 0);
      FAST_KEY_LOC[3] = (short)BaseRes.getResHeight(FAST_KEY_RES[0], 0);
    }
    int iW = BaseRes.getResWidth(FAST_KEY_RES[0], 0);
    int iH = BaseRes.getResHeight(FAST_KEY_RES[0], 0);
    for (int i = 0; i < FAST_KEY_RES.length; ++i) {
      if (BaseInput.isPointAction(1, FAST_KEY_LOC[0] + i * iW, FAST_KEY_LOC[1], iW, iH)) {
        FAST_KEY_SEL = (byte)(-i - 100);
        BaseInput.clearState();
        break;
      }
    }
    if (BaseInput.isPointAction(1, UIHandler.SCREEN_W - 100, UIHandler.SCREEN_H - 86, 100, 86)) {
      if (isSelectAttAiming) {
        selectAttAimCancel();
      } else {
        initTip(2);
      }
      BaseInput.clearState();
    }
    // 点击时先记为 -i-100，下一帧再转为选中的按键索引
    if (FAST_KEY_SEL <= -100) {
      FAST_KEY_SEL = (byte)(-FAST_KEY_SEL - 100);
    } else if (FAST_KEY_SEL >= 0) {
      if (FAST_KEY_SEL == 0) {
        if(curFightType == 8) {
          if (canAidTimes > 0) {
        	GeneralManage.fiefId = Fief.getId(0);
            Expedition.initExped(null, 14,
                    GameCopyer.getFBArmyID(GameCopyer.sectionId, 0, 0, GameCopyer.teamid),
                SentenceExtraction.getSentenceByTitle(947, "di_副本", null) + "【" + FB.getName(
                    GameCopyer.sectionId) + "】");
            status = 4;
          } else if (canAidTimes == 0) {
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(948, "di_提示增援上限", null));
          } else if (canAidTimes == -1) {
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(949, "di_提示不许增援", null));
          }
        }
      } else if (FAST_KEY_SEL == 1) {
        actGeneralId = -1L;
        if(curCorpsId == -1) {
          UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(956, "di_提示不可操作", null));
        } else {
          recallGeneralId = -1L;
          initTip(1);
        }
      } else if(FAST_KEY_SEL == 2) { 
        if(curCorpsId == -1) {
          UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(956, "di_提示不可操作", null));
        } else {
          actGeneralId = -1L;
          initPopMenu(1);
        }
      } else if(FAST_KEY_SEL == 3) { 
        status = 3;
        setBattleAdjust_idx(1);
        initBattleAdjust(dretination[1]);
      }
      FAST_KEY_SEL = -1;
    }
  }

  /**
   * Draws the bar frame (left cap, repeated middle clipped to the gap, right cap), then the
   * buttons, skipping the aid button outside fight type 8, and finally the corner button, whose
   * image shows whether aiming is on.
   */
  public static void drawFastKey() {
    if (FAST_KEY_LOC == null) {
      return;
    }
    int x = FAST_KEY_LOC[0] - 50, y = UIHandler.SCREEN_H - BaseRes.getResHeight(
        World.FOREUI_FASTKEYFRAME[1], 0);
    BaseRes.drawPng(World.FOREUI_FASTKEYFRAME[2], x, y, 0);
    x += BaseRes.getResWidth(World.FOREUI_FASTKEYFRAME[2], 0);
    int[] backClip = BasePaint.getClip();
    BasePaint.setClip(x, y, UIHandler.SCREEN_W - BaseRes.getResWidth(
        World.FOREUI_FASTKEYFRAME[0], 0)-x, BaseRes.getResHeight(World.FOREUI_FASTKEYFRAME[1], 0));
    for (; x <
         UIHandler.SCREEN_W - BaseRes.getResWidth(World.FOREUI_FASTKEYFRAME[0], 0); x += BaseRes.
         getResWidth(World.FOREUI_FASTKEYFRAME[1], 0)) {
      BaseRes.drawPng(World.FOREUI_FASTKEYFRAME[1], x, y, 0);
    }
    BasePaint.setClip(backClip[0], backClip[1], backClip[2], backClip[3]);
    BaseRes.drawPng(World.FOREUI_FASTKEYFRAME[0],
                  UIHandler.SCREEN_W - BaseRes.getResWidth(World.FOREUI_FASTKEYFRAME[0], 0),
                  UIHandler.SCREEN_H - BaseRes.getResHeight(World.FOREUI_FASTKEYFRAME[0], 0), 0);
    
    int w = BaseRes.getResWidth(FAST_KEY_RES[0], 0);
    for (int i = 0; i < FAST_KEY_RES.length; ++i){
      if (i == 0 && curFightType != 8) {
    	  continue;
      }
      BaseRes.drawPng(FAST_KEY_RES[i], FAST_KEY_LOC[0] + i * w,
                      FAST_KEY_LOC[1] - (i == FAST_KEY_SEL ? 2 : 0), 0);
      }
    BaseRes.drawPng(isSelectAttAiming ? 7881 : 7879,
                    UIHandler.SCREEN_W - 57,
                    UIHandler.SCREEN_H - 45, 0);
  }

  /**
   * Draws a second-level window: a title button of style 9 with the box of the remaining height
   * below it. The String overload does the same with a text title.
   */
  static void drawComSecondUI(short Title) {
    UtilAPI.drawButton(UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y, 9, UtilAPI.ComSecondUI_W, Title, false);
    UtilAPI.drawBox(4, UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y + UtilAPI.getButtonHeight(9),
        UtilAPI.ComSecondUI_W, UtilAPI.ComSecondUI_H - UtilAPI.getButtonHeight(9));
  }

  static void drawComSecondUI(String Title) {
    UtilAPI.drawButton(UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y, 9, UtilAPI.ComSecondUI_W, Title, false);
    UtilAPI.drawBox(4, UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y + UtilAPI.getButtonHeight(9),
        UtilAPI.ComSecondUI_W, UtilAPI.ComSecondUI_H - UtilAPI.getButtonHeight(9));
  }
  
  /**
   * Maps server rows 0 to 4 to display rows 2, 1, 3, 0 and 4, so the first rows fill from the
   * middle outward. Any other value is returned unchanged.
   */
  static int switchRowToShowRow(int row) {
    switch(row) {
      case 0:
        return 2;
      case 1:
        return 1;
      case 2:
        return 3;
      case 3:
        return 0;
      case 4:
        return 4;
      default:
        return row;
    }
  }
  /**
   * Draws nothing. drawBattle draws generals in the move and ready areas, and drawBattleArea draws
   * the grid backgrounds.
   */
  static void drawReadyArea() {
  }
  
  static void drawMoveArea() {
  }
}
