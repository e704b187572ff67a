package valneRen.game;

import scriptAPI.baseAPI.BaseExt;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BaseMath;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.data.FB;
import valneRen.data.Fief;
import valneRen.data.SentenceExtraction;

public class Fight {
	static final int SCREEN_W = BaseUtil.getScreenW();
	static final int SCREEN_H = BaseUtil.getScreenH();

	public static byte curFightType;
	static int mapId = 656, mapW, mapH;
	static int mapMaxOffY, mapMiniOffY;
	static int mapOffX = 0, mapOffY = 0;
	static int[] offW;
	static int status;
	static boolean isDrawScene;
	static byte canAidTimes;

	static short[] allSoldierNums;
	static long[] allGeneralIds;
	static String[] allGeneralNames;

	static long trackGeneral;

	static int miniX, miniY, miniW, miniH;
	static int battleAreaPos;
	static long[][][] battleGeneralIds;
	static int curBattleSelectCamp;
	static int curBattleSelectGeneralRow;
	static int curBattleSelectGeneralCol;
	static int tempBattleSelectGeneralRow;
	static int tempBattleSelectGeneralCol;

	static long tempKeySteadyTime;
	static int tempPointX, tempPointY;
	static int startPointX, startPointY;
	static long dragTime;
	static int dragDir;

	static long LeaveFightCmd_generals[];
	static boolean isSelectAttAiming;

	static void runCommon() {

		long curTime;
		curTime = PageMain.getCurTime();
		int[] leftRightSoftKey = World.getLeftRightSoftKey();
		int dx;

		isDrawScene = true;

		if (dragDir == 0) {
			if (Chat.run() == 0) {
				if (BaseInput.isPointerAction(1, miniX, miniY, miniW, miniH)) {
					dx = BaseInput.getPointX() - miniX;
					// Maps a tap on the minimap strip to a scroll offset: the minimap width covers
					// only the playable span (mapW minus both edge margins), shifted by offW[0]
					// and centred by subtracting half the screen. Example: miniW 200, playable
					// span 1000, tap at dx 100 gives 500 + offW[0] - SCREEN_W/2.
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
				selectAttAimCancel();
			}
		}

		if (Chat.isChatShowLaunched() == 0) {
			if (BaseInput.isSteadyKeyPressed(4)) {
				// A direction key must be held longer than 100 ms before it scrolls the map by 20
				// px per frame; a short press falls through to the single-press branches that move
				// the selection instead.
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
				// Confirm on a general outside the field opens the aim or pop menu; otherwise the
				// camera jumps to the battle area at the bottom of the map.
				if (inField(curBattleSelectCamp, curBattleSelectGeneralRow, curBattleSelectGeneralCol) != 1) {
					if(isSelectAttAiming==true){
						showSelectAttAim();
					}else{
						showPopMenu();
					}
					BaseInput.clearState();
				} else {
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
				// canAidTimes: positive allows reinforcement, 0 means the limit is reached, -1
				// means reinforcement is not allowed in this fight.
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
				dragDir = 0;
				int dragX = BaseInput.getPointX();
				int dragY = BaseInput.getPointY();
				if (BaseInput.isPointerAction(8, 0, 0, SCREEN_W, SCREEN_H)) {
					trackGeneral = -1L; //拖动鼠标，导致拖动，停止自动居中。
					dragDir = 1;
					// tempPointX of -1 marks the first frame of a drag: it records the start point
					// and tries to select a general under the pointer; later frames scroll by the
					// pointer delta.
					if (tempPointX == -1) {
						dragTime = curTime;
						tempPointX = dragX;
						tempPointY = dragY;
						startPointX = dragX;
						startPointY = dragY;
						setCurBattleSelectGeneral(dragX, dragY);
					} else {
						mapOffX += tempPointX - dragX;
						mapOffY += tempPointY - dragY;
						tempPointX = dragX;
						tempPointY = dragY;
					}
					// A press turns into a plain drag, cancelling the pending selection, once it
					// lasts 200 ms or moves more than 50 px in either axis.
					if (curTime - dragTime >= 200) {
						tempBattleSelectGeneralRow = -1;
					}
					if (BaseMath.abs(dragX - startPointX) > 50 || BaseMath.abs(dragY - startPointY) > 50) {
						tempBattleSelectGeneralRow = -1;
					}
	
				} else {
					tempPointX = -1;
					tempPointY = -1;
					// On release, a selection still pending from the press opens the menu; dragX
					// of -1 is taken as no pointer position.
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
		
        if (dragDir == 0) {
        	if(BaseExt.getCurPatForm() == 3 || BaseExt.getCurPatForm() == 3) {
            	runFastKey(); 
            } 
        }

		// While a general is being tracked the camera recentres on it every frame, overriding any
		// offset set above; every drag or tap path sets trackGeneral to -1 to stop this. Tracking
		// is skipped if the id is no longer in the general list.
		if (trackGeneral != -1L) {
			if(getIdx(trackGeneral) >= 0)
			mapOffX = getGeneralX(trackGeneral) - SCREEN_W / 2;
		}

		// Scene drawing is skipped while dragging.
		if (dragDir == 1) {
			isDrawScene = false;
		}

		//修正地图偏移。
		if (offW == null) {
			offW = new int[2];
		}
		// Final clamp runs after every input path and after tracking, so the offset handed to the
		// renderer always stays inside the margins offW[0]..mapW-offW[1] horizontally and
		// mapMiniOffY..mapMaxOffY vertically.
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
		BaseRes.setMapOffX("battleMap", mapOffX);
		BaseRes.setMapOffY("battleMap", mapOffY);
	}

	static int MAXNUM;
	static long pret;

	/**
	 * Adjusts MAXNUM once per second by frame rate: below 25 FPS it drops by 5 (floor 0),
	 * otherwise it rises by 2 (cap 30). pret of -1 only starts the timer.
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

	static String t;
	static String t1;
	static long ttttt;
	
	public static void runBattle() {
		runAction();
		// Appends per-stage timings to t for profiling; ttttt is reset after each stage so each
		// figure is that stage's own duration.
		t += (BaseUtil.getCurTime()-ttttt) + "---3---\n";
        ttttt=BaseUtil.getCurTime();
		runMoveArea();
		t += (BaseUtil.getCurTime()-ttttt) + "---4---\n";
        ttttt=BaseUtil.getCurTime();
		runReadyArea();
		t += (BaseUtil.getCurTime()-ttttt) + "---5---\n";
        ttttt=BaseUtil.getCurTime();
		runBattleArea();
		t += (BaseUtil.getCurTime()-ttttt) + "---6---\n";
        ttttt=BaseUtil.getCurTime();
		runCarton();
		String generalName;
		long generalId;
		boolean deadFlag;
		for (int i = 0; i < allGeneralNames.length; i++) {
			generalName = allGeneralNames[i];
			if (generalName != null) {
				generalId = allGeneralIds[i];
				// A general with zero soldiers whose sprite is still playing is removed from all
				// lists unless it is waiting in the leave-fight list; if that list is null it is
				// kept.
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
					// Effects run for live generals, and for dead ones whose sprite has finished
					// playing.
					BaseRes.runSprite(generalName + "effect");
				}
			}
		}
		t += (BaseUtil.getCurTime()-ttttt) + "---7---\n";
        ttttt=BaseUtil.getCurTime();
	}
	
	
	/**
	 * Frees the fief scene's maps, images and sprites before loading the battle map, so both
	 * scenes' resources are not held together.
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

	static void drawCommon() {
		
		// t1 restarts on each draw call, so it holds only the latest frame's draw timings.
		t1= "                     " + (BaseUtil.getCurTime()-ttttt) + "---1---\n";
        ttttt=BaseUtil.getCurTime();
		BaseRes.drawMap("battleMap");
		t1 += (BaseUtil.getCurTime()-ttttt) + "---2---\n";
        ttttt=BaseUtil.getCurTime();
		drawMoveArea();
		t1 += (BaseUtil.getCurTime()-ttttt) + "---3---\n";
        ttttt=BaseUtil.getCurTime();
		drawReadyArea();
		t1 += (BaseUtil.getCurTime()-ttttt) + "---4---\n";
        ttttt=BaseUtil.getCurTime();
		drawBattleArea();
		t1 += (BaseUtil.getCurTime()-ttttt) + "---5---\n";
        ttttt=BaseUtil.getCurTime();
		drawBattle();
		t1 += (BaseUtil.getCurTime()-ttttt) + "---6---\n";
        ttttt=BaseUtil.getCurTime();
		drawCommonUI();
		t1 += (BaseUtil.getCurTime()-ttttt) + "---7---\n";
        ttttt=BaseUtil.getCurTime();
		drawCarton();
	}
}
