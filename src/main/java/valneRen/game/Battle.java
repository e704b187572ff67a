/*
 * Runs the client side of a battle screen. loadBattle reads each round packet from a named input
 * stream into static buffers: per-side marching generals, a 200-slot registry of general ids,
 * names and soldier types, and a queue of up to 30 command groups. Each group holds a ready grid
 * and a battle grid per side, plus attack, skill and retreat commands kept in shared 100-slot
 * pools. run re-requests rounds every 2000 ms while more are expected, routes input through a
 * common, tip or pop-up menu state, then advances sprites. draw paints group 0 with the HUD and
 * minimap. setNextAction retires group 0 and shifts the queue, and destroy nulls the buffers so
 * the next loadBattle reallocates them.
 */
package valneRen.game;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BaseMath;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.conn.PacketBuffer;
import valneRen.data.ArmyAction;
import valneRen.data.General;
import valneRen.data.SentenceExtraction;
import valneRen.data.Soldier;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;

/**
 * All state is static, so one battle exists at a time; in every per-side array index 0 is the side
 * drawn left of the map centre with magenta names and index 1 the side drawn right with green
 * names.
 */
public class Battle {
  /**
   * Map resource id and the name under which BaseRes creates and sizes the battle map.
   */
  static final int mapId = 656;
  static final String mapName = "battleMap";

  /**
   * Minimum gap in milliseconds between round requests sent from run.
   */
  static final int REQBATTLEINFOTIME_DELAY = 2000;

  /**
   * Frame count a damage number normally starts from; drawShowLossNum raises the number 2 pixels
   * for every frame counted down from this value.
   */
  static final int LOSSNUM_SHOW_COUNT = 40;
  static final int LOSSNUM_SHOW_DELAY = 2;

  static final int RESID_SHADOW = 664; // 阴影
  static final int RESID_EFFICACY = 663;
  static final int RECT_BOTTOM_RED = 885; // 底框(红)
  static final int RECT_BOTTOM_BLUE = 886; // 底框(蓝)

  /**
   * Action indices passed to BaseRes.playSprite.
   */
  static final int DEAD = 1;
  static final int MOVE = 2;
  static final int STAND = 3;

  /**
   * Size of one ready or battle grid cell in map pixels: a column step is rectW and a row step is
   * rectH.
   */
  static final int rectW = 78;
  static final int rectH = 40;

  static byte wallStatus;
  /**
   * Viewport scroll in map pixels; runCommon clamps X to offW[0] .. mapW - offW[1] - SCREEN_W and
   * Y to 0 .. mapH - SCREEN_H every frame.
   */
  static int mapOffX = 0, mapOffY = 0;
  static int mapW, mapH;
  /**
   * Read once when the class loads; used to centre the shadow image under a sprite position.
   */
  static final int SHADOW_W = BaseRes.getResWidth(RESID_SHADOW, 0);
  static final int SHADOW_H = BaseRes.getResHeight(RESID_SHADOW, 0);

  /**
   * Indexed by side to pick the red frame for side 0 and the blue frame for side 1.
   */
  static final short RECT_BOTTOM[] = new short[] {RECT_BOTTOM_RED, RECT_BOTTOM_BLUE};
  static final int RECT_BOTTOM_W = BaseRes.getResWidth(RECT_BOTTOM_RED, 0);
  static final int RECT_BOTTOM_H = BaseRes.getResHeight(RECT_BOTTOM_BLUE, 0);

  /**
   * Screen and font sizes are read once when the class loads, so later screen changes are not
   * picked up.
   */
  static final int SCREEN_W = BaseUtil.getScreenW(), SCREEN_H = BaseUtil.getScreenH(),
      FONT_HEIGHT = BasePaint.getFontHeight();

  // 移动队
  static short[] moveDistances; // 移动距离
  /**
   * Ids of marching generals per side; -1 marks one that setNextAction has placed in a grid,
   * skipped by run and draw and dropped at the next loadBattle compaction.
   */
  static long[][] moveGeneralIds;
  /**
   * Milliseconds marched so far, advanced by real elapsed time in runMoveArmy and capped at the
   * matching moveNeedTimes entry.
   */
  static int[][] moveTimes;
  /**
   * Total milliseconds a general needs to cross moveWidth of its side.
   */
  static int[][] moveNeedTimes;
  /**
   * Clock value of the previous update, used to turn real time into march progress.
   */
  static long[][] lastMoveTimes; // 上次移动时间
  /**
   * Map Y set when the general first appears and kept for the rest of the march.
   */
  static short[][] moveY; // Y坐标
  /**
   * X of the general's place in the ready queue; only a value above 0 enables the final walk
   * toward it after the march ends.
   */
  static short[][] moveToReadyPosX;
  /**
   * Current X during that final walk; 0 means it has not been computed yet.
   */
  static short[][] moveToReadyPosX1;
  /**
   * Set when the final walk reaches its target; setNextAction checks these flags before advancing
   * the queue.
   */
  static boolean[][] isReady; // 是否已经进入到准备区
  /**
   * Pixels crossed over a whole march: moveDistances times 8, capped at half the map width minus
   * 528.
   */
  static int moveWidth[]; // 移动距离
  /**
   * Also the left and right scroll limits for mapOffX.
   */
  static int offW[]; // 去除移动距离 移动距离+offW[i] = 可移动总宽度
  /**
   * Y at which drawBattleArmy marks the map centre.
   */
  static final int space = 10;
  // 准备队
  static long[][][][] readyGeneralIds; // 准备区域军将ID
  /**
   * Indexed [group][side][column][row] like readyGeneralIds, where -1 is an empty cell with a
   * count of 0.
   */
  static short[][][][] readySoldiers; // 准备区域士兵信息

  // 出战队
  static long[][][][] battleGeneralIds; // 出战队军将id信息
  /**
   * Current soldier counts, indexed [group][side][column][row] like battleGeneralIds.
   */
  static short[][][][] battleSoldiers; // 出战队士兵信息
  /**
   * Per registry slot: the clock value from which the attack-wait bar fills; set when the general
   * is recorded and by resetTempAttackTime.
   */
  static long[] tempAttackTime;
  /**
   * Set once per registry slot from the first nonzero count received and used as the denominator
   * of the soldier bar.
   */
  static short[] battleSoldiers_Begin; // 开始出战时的士兵数, 用于计算剩余士兵比例
  /**
   * Milliseconds a battle-grid general waits between attacks; 0 hides both bars for that cell.
   */
  static short[][][][] attackWaitTime;
  /**
   * Bit flags tested with &, so one cell can hold several states at once.
   */
  static byte[][][][] battleGeneralStatus; // 军将状态
  static final int GENERAL_STATUS_WAIT = 2;
  static final int GENERAL_STATUS_ATTACK = 4;
  static final int GENERAL_STATUS_ATTACKED = 8;
  static final int GENERAL_STATUS_DEAD = 16;

  /**
   * Registry of 200 slots, -1 meaning free, with names and soldier types in parallel arrays.
   * Entries are appended and only cleared by destroy, so an id received twice takes two slots and
   * every lookup returns the first.
   */
  static long[] allGeneralIds;
  static String[] allGeneralNames;
  static byte[] allSoldierTypes;

  /**
   * Command types per queued group in received order; a null entry marks an empty queue slot and
   * the first null is the end of the queue.
   */
  static byte[][] cmdTypes; // 命令类型
  /**
   * Pool slot of each command; -1 when its pool was full, and 0 for the end command or an unknown
   * type, which setNextAction leaves alone.
   */
  static byte[][] cmdIdxs; // 命令索引(某种类型命令的索引)

  static final int CMDTYPE_NORMALATTACK = 0; // 普通攻击命令
  static final int CMDTYPE_SKILLATTACK = 1; // 技能攻击命令

  static final int CMDTYPE_REMOVE = 2; // 撤退命令
  static final int CMDTYPE_OVER = 10; // 结束命令
  /**
   * Size of each command pool, shared by all queued groups.
   */
  static final int CMD_MAX = 100; // 命令缓冲最大数

  static final int CMDGROUP_MAX = 30; // 命令组最大数

  /**
   * Attacker as a flat index over both battle grids; -1 marks a free pool slot.
   */
  static byte[] aAttackers; // 谁进攻
  static byte[] pAttackers; // 被谁攻击
  static short[] lossNums; // 伤害值
  static final int ATTACK_NORMAL = 0;
  static final int ATTACK_SKILL = 4;
  static short[] skillTypes; // 技能类型

  /**
   * -1 marks a free skill pool slot.
   */
  static byte[] aSkillers; // 谁使用技能
  static byte[] pSkillers; // 技能使用在谁身上
  static short[] lossNums_skill;

  /**
   * -1 marks a free retreat pool slot.
   */
  static byte[] exitTypes; // 撤退
  static byte[] exiters; // 撤退者

  /**
   * Frames left for each floating damage number; 0 marks a free slot.
   */
  static byte[] showNumCount; // 伤害数值显示时间
  /**
   * Flat battle-grid index of the cell to float over; -1 means the wall position.
   */
  static byte[] showBattlePosIdx; // 伤害数值显示的位置
  static short[] showLossNum; // 伤害数值

  /**
   * Soldier totals for both sides, shown in the HUD corner panels.
   */
  static int battleSoldierNums[];
  /**
   * Set by the initial request and used for whole-army recall.
   */
  static long curCorpsId;
  /**
   * Cleared when the battle is already over or an end command arrives, which stops the polling in
   * run.
   */
  static boolean isNeedReqNextBattleInfo;
  static long reqBattleInfoTime; // 请求战斗回合数据时间
  /**
   * Local clock value at battle start; 0 means unset, and only then does loadBattle derive it.
   */
  static long battleStartTime;
  static long curBattleId; // 战斗ID
  /**
   * -1 while the battle runs; set to 2 when the server reports it finished, or to the end
   * command's byte. Wait bars are drawn only while it is -1.
   */
  static int battleResult = -1;

  static boolean isRecievedCmd; // 是否获得过命令
  // /////////////////////////
  // 下面提示区的代码处理
  static final int STATUS_COMMON = 0;
  /**
   * Values for status, which picks the run and draw handlers.
   */
  static final int STATUS_TIP = 1;
  static final int STATUS_POPMENU = 2;
  static int status;

  public static void loadBattle(String conName) {
    // Fields must be read in the order the server writes them, so every branch below consumes its
    // bytes even when a buffer is full.
    byte flag = BaseIO.readByte(conName);
    // Flag 1 means the battle has already finished: stop polling, show the end tip, optionally
    // load army actions, and leave the buffers untouched.
    if (flag == 1) { // 战斗已结束
      isNeedReqNextBattleInfo = false;
      battleResult = 2;
      UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(61, "di_提示战斗结束", null));
      UIHandler.setIsCapturing(true);
      BaseInput.clearState();
      boolean hasAction = BaseIO.readBoolean(conName);
      if (hasAction) {
        ArmyAction.loadAllActions(conName);
      }
      return;
    }
    // Clears any global tip so run reaches the status handlers.
    UtilAPI.setIsTip(false);
    // Page status 14 is the battle page; only the first packet clears images, rebuilds the map and
    // scrolls to the bottom. Example: mapH 800 and SCREEN_H 320 give mapOffY 480.
    if (PageMain.getStatus() != 14) {
      BaseRes.clearAllImg();
      init();
      mapW = BaseRes.getMapW(mapName);
      mapOffY = mapH = BaseRes.getMapH(mapName);
      mapOffY -= SCREEN_H;
    }
    isNeedReqNextBattleInfo = true;
    curBattleId = BaseIO.readLong(conName);
    // Milliseconds since the battle began, used only to fix battleStartTime the first time.
    long t1 = BaseIO.readLong(conName);
    // When true, each ready or battle cell also carries a name and soldier type for the registry.
    boolean isFullInfo = BaseIO.readBoolean(conName);

    if (battleStartTime == 0) {
      battleStartTime = PageMain.getCurTime() - t1;
    }
    battleSoldierNums = new int[] { BaseIO.readInt(conName), BaseIO.readInt(conName) };// 双方士兵

    // ////移动中的军将信息
    int idx = 0;
    // First packet only: allocate the per-side march arrays and the registry, marking every
    // registry slot free with -1.
    if (moveDistances == null) {
      moveDistances = new short[2];
      moveGeneralIds = new long[2][];
      moveTimes = new int[2][];
      moveNeedTimes = new int[2][];
      lastMoveTimes = new long[2][];
      moveY = new short[2][];
      moveToReadyPosX = new short[2][];
      moveToReadyPosX1 = new short[2][];
      isReady = new boolean[2][];

      allGeneralIds = new long[200];
      allGeneralNames = new String[200];
      allSoldierTypes = new byte[200];
      tempAttackTime = new long[200];
      battleSoldiers_Begin = new short[200];

      for (int i = 0; i < allGeneralIds.length; i++) {
        allGeneralIds[i] = -1;
      }
    }

    // New registry entries are appended from the first free slot.
    for (int i = 0; i < allGeneralIds.length; i++) {
      if (allGeneralIds[i] == -1) {
        idx = i; // 防止发生覆盖
        break;
      }
    }
    // For each side, surviving marchers and newly received ones are merged into 200-long scratch
    // arrays and then copied into arrays sized to the real count.
    for (int i = 0; i < 2; i++) {
      moveDistances[i] = BaseIO.readShort(conName); // 移动距离
      int temp = 0;
      long[] tempMoveIds = new long[200]; // 先生成足够大
      int[] tempMoveTimes = new int[200];
      int[] tempMoveNeedTime = new int[200];
      long[] tempMoveLastTime = new long[200];
      short[] tempMoveY = new short[200];
      short[] tempMoveReadyPosX = new short[200];
      short[] tempMoveReadyPosX1 = new short[200];
      boolean[] tempIsReady = new boolean[200];

      // Marchers that were not placed in a grid (id not -1) are kept at the front with all their
      // progress.
      if (moveGeneralIds[i] != null) {
        for (int j = 0; j < moveGeneralIds[i].length; j++) {
          if (moveGeneralIds[i][j] != -1) {
            tempMoveIds[temp] = moveGeneralIds[i][j];
            tempMoveTimes[temp] = moveTimes[i][j];
            tempMoveNeedTime[temp] = moveNeedTimes[i][j];
            tempMoveLastTime[temp] = lastMoveTimes[i][j];
            tempMoveY[temp] = moveY[i][j];
            tempMoveReadyPosX[temp] = moveToReadyPosX[i][j];
            tempMoveReadyPosX1[temp] = moveToReadyPosX1[i][j];
            tempIsReady[temp] = isReady[i][j];
            temp++;
          }
        }
      }
      // Each batch shares one need time and one elapsed time for its msize generals.
      byte dataCount = BaseIO.readByte(conName);
      for (int j = 0; j < dataCount; j++) {
        int moveNeedTime = BaseIO.readInt(conName);
        int time = BaseIO.readInt(conName);
        byte msize = BaseIO.readByte(conName);
        // Batch top sits at mapH - 180; a batch of fewer than 5 is shifted down by abs(getRandam(5
        // - msize)) rows of 40. Example: mapH 800 and a shift of 1 give 660, and the second
        // general sits at 700.
        int y = mapH - 200 + 20;
        if (msize < 5) {
          y += BaseMath.abs(BaseMath.getRandam(5 - msize)) * 40;
        }
        for (int m = 0; m < msize; m++) {
          long id = BaseIO.readLong(conName);
          String name = BaseIO.readUTF(conName);
          byte type = BaseIO.readByte(conName);

          // Past 200 entries a general is not recorded, so its name lookup returns an empty string
          // and its type 0.
          if (idx < allGeneralIds.length) {
            allGeneralIds[idx] = id;
            allGeneralNames[idx] = name;
            allSoldierTypes[idx] = type;
            tempAttackTime[idx++] = PageMain.getCurTime();
          }
          // An id already in the scratch list keeps its slot, Y and ready state; only its need
          // time and elapsed time are replaced.
          boolean isNew = true;
          for (int k = 0; k < tempMoveIds.length; k++) {
            if (tempMoveIds[k] == id) {
              tempMoveNeedTime[k] = moveNeedTime;
              tempMoveTimes[k] = time;
              if (temp < tempMoveLastTime.length) {
                tempMoveLastTime[temp] = PageMain.getCurTime();
              }
              isNew = false;
              break;
            }
          }
          // A new id is appended with its Y taken from its row in the batch.
          if (isNew && temp < tempMoveIds.length) {
            tempMoveIds[temp] = id;
            tempMoveNeedTime[temp] = moveNeedTime;
            tempMoveTimes[temp] = time;
            tempMoveLastTime[temp] = PageMain.getCurTime();
            tempMoveY[temp] = (short) (m * rectH + y);
            temp++;
          }
        }
      }

      // 保存
      moveGeneralIds[i] = new long[temp];
      moveTimes[i] = new int[temp];
      moveNeedTimes[i] = new int[temp];
      lastMoveTimes[i] = new long[temp];
      moveY[i] = new short[temp];
      moveToReadyPosX[i] = new short[temp];
      moveToReadyPosX1[i] = new short[temp];
      isReady[i] = new boolean[temp];
      temp = 0;
      // Scratch slots never written hold 0, so only nonzero ids are copied out.
      for (int j = 0; j < tempMoveIds.length; j++) {
        if (tempMoveIds[j] != 0) {
          moveGeneralIds[i][temp] = tempMoveIds[j];
          moveTimes[i][temp] = tempMoveTimes[j];
          moveNeedTimes[i][temp] = tempMoveNeedTime[j];
          lastMoveTimes[i][temp] = tempMoveLastTime[j];
          moveY[i][temp] = tempMoveY[j];
          moveToReadyPosX[i][temp] = tempMoveReadyPosX[j];
          moveToReadyPosX1[i][temp] = tempMoveReadyPosX1[j];
          isReady[i][temp] = tempIsReady[j];
          temp++;
        }
      }
    }

    // ////指令组缓冲区
    if (cmdTypes == null) {
      // First packet only: allocate the group queue and command pools, marking the key field of
      // each pool slot free with -1.
      readyGeneralIds = new long[CMDGROUP_MAX][2][][];
      readySoldiers = new short[CMDGROUP_MAX][2][][];
      battleGeneralIds = new long[CMDGROUP_MAX][2][][];
      battleSoldiers = new short[CMDGROUP_MAX][2][][];
      attackWaitTime = new short[CMDGROUP_MAX][2][][];
      battleGeneralStatus = new byte[CMDGROUP_MAX][2][][];

      cmdTypes = new byte[CMDGROUP_MAX][];
      cmdIdxs = new byte[CMDGROUP_MAX][];

      aAttackers = new byte[CMD_MAX];
      pAttackers = new byte[CMD_MAX];
      lossNums = new short[CMD_MAX];

      skillTypes = new short[CMD_MAX];
      aSkillers = new byte[CMD_MAX];
      pSkillers = new byte[CMD_MAX];
      lossNums_skill = new short[CMD_MAX];

      exitTypes = new byte[CMD_MAX];
      exiters = new byte[CMD_MAX];

      for (int i = 0; i < CMD_MAX; i++) {
        aAttackers[i] = -1;
        aSkillers[i] = -1;
        exitTypes[i] = -1;
      }
    }

    // Number of command groups in this packet.
    byte cmdDataCount = BaseIO.readByte(conName);
    // 找到第一个空的指令组
    int index = -1;
    // The first null group is the end of the queue, where new groups are appended.
    for (byte i = 0; i < cmdTypes.length; i++) {
      if (cmdTypes[i] == null) {
        index = i;
        break;
      }
    }
    if (index >= 0) {
      for (int c = 0; c < cmdDataCount; c++) {
        // Stops appending once all 30 group slots are taken.
        if (index >= cmdTypes.length) {
          BaseUtil.println("指令组缓冲区溢出！");
          break;
        }
        // Ready grid layout per side: a column count, then per column a row count, then per cell
        // an id; only ids other than -1 are followed by a soldier count and, with full info, a
        // name and type. Negative counts are read as 0.
        readyGeneralIds[index] = new long[2][][];
        readySoldiers[index] = new short[2][][];

        for (int i = 0; i < 2; i++) {
          byte len = BaseIO.readByte(conName);
          if (len < 0) {
            len = 0;
          }

          readyGeneralIds[index][i] = new long[len][];
          readySoldiers[index][i] = new short[len][];
          for (int j = 0; j < len; j++) {
            byte len1 = BaseIO.readByte(conName);
            if (len1 < 0) {
              len1 = 0;
            }
            readyGeneralIds[index][i][j] = new long[len1];
            readySoldiers[index][i][j] = new short[len1];

            for (int k = 0; k < len1; k++) {
              readyGeneralIds[index][i][j][k] = BaseIO.readLong(conName);
              if (readyGeneralIds[index][i][j][k] != -1) {
                readySoldiers[index][i][j][k] = BaseIO.readShort(conName);
                if (isFullInfo) {
                  String generalName = BaseIO.readUTF(conName);
                  byte soldierType = BaseIO.readByte(conName);
                  if (idx < allGeneralIds.length) {
                    allGeneralIds[idx] = readyGeneralIds[index][i][j][k];
                    allGeneralNames[idx] = generalName;
                    allSoldierTypes[idx] = soldierType;
                    tempAttackTime[idx++] = PageMain.getCurTime();
                  }
                }
              }
            }
          }
        }

        // //战斗将领信息
        battleGeneralIds[index] = new long[2][][];
        battleSoldiers[index] = new short[2][][];
        attackWaitTime[index] = new short[2][][];
        battleGeneralStatus[index] = new byte[2][][];

        // Battle grid uses the ready layout plus a wait-time short after each soldier count, and
        // each filled cell starts in the wait state.
        for (int i = 0; i < 2; i++) {
          byte len = BaseIO.readByte(conName);
          if (len < 0) {
            len = 0;
          }
          battleGeneralIds[index][i] = new long[len][];
          battleSoldiers[index][i] = new short[len][];
          attackWaitTime[index][i] = new short[len][];
          battleGeneralStatus[index][i] = new byte[len][];
          for (int j = 0; j < len; j++) {
            byte len1 = BaseIO.readByte(conName);
            if (len1 < 0) {
              len1 = 0;
            }

            battleGeneralIds[index][i][j] = new long[len1];
            battleSoldiers[index][i][j] = new short[len1];
            attackWaitTime[index][i][j] = new short[len1];
            battleGeneralStatus[index][i][j] = new byte[len1];

            for (int k = 0; k < len1; k++) {
              battleGeneralIds[index][i][j][k] = BaseIO.readLong(conName);
              if (battleGeneralIds[index][i][j][k] != -1) {
                battleSoldiers[index][i][j][k] = BaseIO.readShort(conName);
                attackWaitTime[index][i][j][k] = BaseIO.readShort(conName);
                if (isFullInfo) {
                  String generalName = BaseIO.readUTF(conName);
                  byte soldierType = BaseIO.readByte(conName);
                  if (idx < allGeneralIds.length) {
                    allGeneralIds[idx] = battleGeneralIds[index][i][j][k];
                    allGeneralNames[idx] = generalName;
                    allSoldierTypes[idx] = soldierType;
                    tempAttackTime[idx++] = PageMain.getCurTime();
                  }
                }
                // Looks up the registry slot to record the starting soldier count; if the first
                // count seen is 0, a later nonzero count takes its place.
                int generalIdx = getIdx(battleGeneralIds[index][i][j][k]);
                if (generalIdx >= 0) {
                  if (battleSoldiers_Begin[generalIdx] == 0) {
                    battleSoldiers_Begin[generalIdx] = battleSoldiers[index][i][j][k];
                  }
                }
                battleGeneralStatus[index][i][j][k] = GENERAL_STATUS_WAIT;
              }
            }
          }
        }

        // ///命令
        byte len = BaseIO.readByte(conName);
        if (len < 0) {
          len = 0;
        }
        if (len > 0) {
          isRecievedCmd = true;
        }

        cmdTypes[index] = new byte[len];
        cmdIdxs[index] = new byte[len];
        for (int j = 0; j < len; j++) {
          cmdTypes[index][j] = BaseIO.readByte(conName);

          // m becomes the pool slot; it stays 0 for the end command and for unknown types.
          int m = 0;
          if (cmdTypes[index][j] == CMDTYPE_NORMALATTACK) { // 普通攻击
            boolean isSet = false;
            // Takes the first free slot in the attack pool.
            while (m < aAttackers.length) {
              if (aAttackers[m] == -1) {
                // 谁进攻
                aAttackers[m] = BaseIO.readByte(conName);
                // 被谁攻击
                pAttackers[m] = BaseIO.readByte(conName);
                // 伤害值
                lossNums[m] = BaseIO.readShort(conName);
                // Flat index over both grids: totalLen is side 0 columns times the rows in its
                // first column; smaller indices are side 0, larger ones have totalLen subtracted
                // for side 1. Example: 3 columns of 5 rows give totalLen 15, so index 17 is side
                // 1, column 2 / 5 = 0, row 2 % 5 = 2.
                int totalLen = (Battle.battleGeneralIds[index][0].length)
                    * (Battle.battleGeneralIds[index][0][0].length);
                int a = 0;
                int a1 = aAttackers[m];
                if (a1 < totalLen) {
                  a = 0;
                } else {
                  a = 1;
                }
                if (a1 >= totalLen) {
                  a1 = a1 - totalLen;
                }
                int a2 = a1 / (Battle.battleGeneralIds[index][a][0].length);
                int a3 = a1 % (Battle.battleGeneralIds[index][a][0].length);
                // Prints the attacker's name to the debug console.
                BaseUtil.print(getGeneralNameById(Battle.battleGeneralIds[index][a][a2][a3]) + " 攻击 ");
                int p = 0;
                // 被谁攻击
                int p1 = pAttackers[m];
                // A negative target means the wall.
                if (p1 < 0) {
                  BaseUtil.println("城墙");
                } else {
                  if (p1 < totalLen) {
                    p = 0;
                  } else {
                    p = 1;
                  }
                  if (p1 >= totalLen) {
                    p1 = p1 - totalLen;
                  }
                  int p2 = p1 / (Battle.battleGeneralIds[index][p][0].length);
                  int p3 = p1 % (Battle.battleGeneralIds[index][p][0].length);
                }

                isSet = true;
                break;
              }
              m++;
            }
            // When the pool is full, the command's data is read and dropped, and its slot index is
            // set to -1.
            if (!isSet) {
              BaseIO.readByte(conName);
              BaseIO.readByte(conName);
              BaseIO.readShort(conName);
              m = -1;
              BaseUtil.println("普通攻击指令缓冲溢出");
            }
          } else if (cmdTypes[index][j] == CMDTYPE_SKILLATTACK) { // 技能攻击
            // Skill commands take the first free skill slot and are stored without decoding
            // positions.
            boolean isSet = false;
            while (m < aSkillers.length) {
              if (aSkillers[m] == -1) {
                skillTypes[m] = BaseIO.readByte(conName); // 技能类型
                aSkillers[m] = BaseIO.readByte(conName); // 谁进攻
                pSkillers[m] = BaseIO.readByte(conName); // 技能攻击打谁
                lossNums_skill[m] = BaseIO.readShort(conName); // 伤害值
                isSet = true;
                break;
              }
              m++;
            }
            // A full pool still reads the command's three bytes and one short so the next command
            // starts at the right place in the stream.
            if (!isSet) {
              BaseIO.readByte(conName);
              BaseIO.readByte(conName);
              BaseIO.readByte(conName);
              BaseIO.readShort(conName);
              m = -1;
              BaseUtil.println("技能攻击指令缓冲溢出");
            }
          } else if (cmdTypes[index][j] == CMDTYPE_REMOVE) { // 撤退
            // Retreat commands take the first free retreat slot.
            boolean isSet = false;
            while (m < exitTypes.length) {
              if (exitTypes[m] == -1) {
                exitTypes[m] = BaseIO.readByte(conName); // 撤退类型
                exiters[m] = BaseIO.readByte(conName); // 撤退者

                // Decodes the retreating general as for attacks, only for the debug print.
                int totalLen = (Battle.battleGeneralIds[index][0].length)
                    * (battleGeneralIds[index][0][0].length);
                int a = 0;
                int a1 = exiters[m];
                if (a1 < totalLen) {
                  a = 0;
                } else {
                  a = 1;
                }
                if (a1 >= totalLen) {
                  a1 = a1 - totalLen;
                }
                int a2 = a1 / (Battle.battleGeneralIds[index][a][0].length);
                int a3 = a1 % (Battle.battleGeneralIds[index][a][0].length);
                BaseUtil.print(getGeneralNameById(Battle.battleGeneralIds[index][a][a2][a3]) + " 撤退！");
                isSet = true;
                break;
              }
              m++;
            }
            if (!isSet) {
              BaseIO.readByte(conName);
              BaseIO.readByte(conName);
              m = -1;
              BaseUtil.println("撤退指令缓冲溢出");
            }
          } else if (cmdTypes[index][j] == CMDTYPE_OVER) { // 结束
            // An end command carries the result and stops further round requests.
            battleResult = BaseIO.readByte(conName);
            isNeedReqNextBattleInfo = false;
          }
          // 该命令在对应缓冲区中的位置
          cmdIdxs[index][j] = (byte) m;
        }
        // The next group in this packet goes into the following queue slot.
        index++;
      }
    } else {
      BaseUtil.println("指令组缓冲区溢出！");
    }
    // ///////////////
    boolean flag1 = BaseIO.readBoolean(conName);
    // Army actions follow only when both trailing flags are true.
    if (flag1) {
      boolean flag2 = BaseIO.readBoolean(conName);
      if (flag2) {
        ArmyAction.loadAllActions(conName);
      }
    }

    // First packet: switch to the battle page and work out march geometry from half the map width
    // minus 528. Example: mapW 2000 gives w 472; distance 40 gives moveWidth 320 and offW 152;
    // distance 80 gives 640, capped to 472, and offW 0. The view starts at side 0's limit.
    if (PageMain.getStatus() != 14) {
      PageMain.setStatus(14);
      moveWidth = new int[2];
      offW = new int[2];
      int w = ((int) mapW / 2) - 528;
      for (int i = 0; i < 2; i++) {
        moveWidth[i] = (short) (moveDistances[i] * 8);
        if (moveWidth[i] > w) {
          moveWidth[i] = w;
        }
        offW[i] = w - moveWidth[i];
      }
      mapOffX = offW[0];
    }
  };

  /**
   * Sends a type byte and an id under opcode 5888. Type 0 is the first request and records the
   * corps id; run sends type 1 with curBattleId. The stamp restarts run's 2000 ms wait.
   */
  public static void reqBattleInfo(long corpsId, int type) {
    if (type == 0) {
      curCorpsId = corpsId;
      isRecievedCmd = false;
    }
    reqBattleInfoTime = PageMain.getCurTime();
    BaseIO.openDos("reqBattleInfo");

    BaseIO.writeByte("reqBattleInfo", (byte) type);
    BaseIO.writeLong("reqBattleInfo", corpsId);

    // The stream content is taken out before the stream is closed.
    byte[] temp = BaseIO.dos2DataArray("reqBattleInfo");

    BaseIO.closeDos("reqBattleInfo");
    PacketBuffer.addSendPacket((short) 5888, temp);
  }

  /**
   * Linear scan of the registry; the first match wins, and -1 means the id is unknown.
   */
  static int getIdx(long generalId) {
    for (short i = 0; i < allGeneralIds.length; i++) {
      if (allGeneralIds[i] == generalId) {
        return i;
      }
    }
    return -1;
  }

  /**
   * Returns an empty string when the id is unknown; the name is also used as the general's sprite
   * key.
   */
  static String getGeneralNameById(long generalId) {
    for (short i = 0; i < allGeneralIds.length; i++) {
      if (allGeneralIds[i] == generalId) {
        return allGeneralNames[i];
      }
    }
    return "";
  }

  /**
   * Returns 0 when the id is unknown.
   */
  static int getSoldierTypeById(long generalId) {
    for (short i = 0; i < allGeneralIds.length; i++) {
      if (allGeneralIds[i] == generalId) {
        return allSoldierTypes[i];
      }
    }
    return 0;
  }

  /**
   * Returns 0 when the id is unknown or no nonzero count has been recorded; drawBattleArmy then
   * falls back to the current count.
   */
  static int getSoldierNumById(long generalId) {
    for (short i = 0; i < allGeneralIds.length; i++) {
      if (allGeneralIds[i] == generalId) {
        return battleSoldiers_Begin[i];
      }
    }
    return 0;
  }

  /**
   * Returns 0 when the id is unknown.
   */
  static long getTempAttackTime(long generalId) {
    for (short i = 0; i < allGeneralIds.length; i++) {
      if (allGeneralIds[i] == generalId) {
        return tempAttackTime[i];
      }
    }
    return 0;
  }

  /**
   * Unlike the lookups, this resets every slot holding the id, not just the first.
   */
  static void resetTempAttackTime(long generalId) {
    for (short i = 0; i < allGeneralIds.length; i++) {
      if (allGeneralIds[i] == generalId) {
        tempAttackTime[i] = PageMain.getCurTime();
      }
    }
  }

  /**
   * Resets to the common state on a fresh map and marks the battle as still running.
   */
  public static void init() {
    initCommon();
    battleResult = -1;
  }

  /**
   * Each frame: poll for the next round on a timer, let a global tip or else the current status
   * take input, then advance sprites. STATUS_TIP returning 2 skips runBattle because runOverTip
   * has just nulled the march arrays that runMoveArmy reads.
   */
  public static void run() { // 运行
    if (isNeedReqNextBattleInfo) {
      long time = PageMain.getCurTime();
      if (time - reqBattleInfoTime >= REQBATTLEINFOTIME_DELAY) {
        reqBattleInfo(curBattleId, 1);
      }
    }
    // A global tip takes input ahead of the status handlers.
    if (UtilAPI.isTip()) {
      if (UtilAPI.runComTip() == 0) {
        UtilAPI.setIsTip(false);
      }
    } else {
      switch (status) {
        case STATUS_COMMON:
          runCommon();
          break;

        case STATUS_TIP:
          switch (runTip()) {
            case 0:
              status = STATUS_COMMON;
              break;
            case 2:
              return;
          }

          break;

        case STATUS_POPMENU:
          switch (runPopMenu()) {
            case 0:
              status = STATUS_COMMON;
              break;
          }
          break;
      }
    }
    runBattle();
  }

  /**
   * The global tip is drawn last so it covers the scene.
   */
  public static void draw() {
    switch (status) {
      case STATUS_COMMON:
        drawCommon();
        break;

      case STATUS_TIP:
        drawTip();
        break;

      case STATUS_POPMENU:
        drawPopMenu();
        break;
    }
    if (UtilAPI.isTip()) {

      UtilAPI.drawComTip();
    }
  }

  /**
   * Drag tracking: tempPoint is the last pointer position (-1 when no drag is under way) and
   * startPoint is where the press began.
   */
  static int tempPointX = -1, tempPointY = -1, startPointX = -1, startPointY = -1;
  static int dragDir = 0; // 拖动状态
  ///////////////////////////////////
  static int curBattleSelectGeneralRow; // 当前选中的军将的行列索引
  static int curBattleSelectGeneralCol;
  /**
   * Row -1 means no pending long-press selection.
   */
  static int tempBattleSelectGeneralRow = -1;
  static int tempBattleSelectGeneralCol = -1;

  // 设置当前选中军将的,行列索引
  // 返回值表示成功与否，如果选到了军将，则返回true,否则返回false
  static boolean setCurBattleSelectGeneral(int pointX, int pointY) {
    // Hit-tests the pointer against every cell of group 0's battle grid, empty ones included; a
    // cell counts as hit when BaseUtil.inField does not return 1. Example: with 3 side 0 columns,
    // side 0 column 0 gives combined column 2 and side 1 column 1 gives 4.
    long[][][] bgids = Battle.battleGeneralIds[0];
    byte[][][] bgstatus = Battle.battleGeneralStatus[0];
    short[][][] bsoldiers = Battle.battleSoldiers[0];
    // Nothing is selectable before a battle grid has been received.
    if (bgids == null) {
      return false;
    }
    for (int i = 0; i < 2; i++) {
      if (bgids[i] != null) {
        for (int j = 0; j < bgids[i].length; j++) {
          for (int k = 0; k < bgids[i][j].length; k++) {
            if (BaseUtil.inField(pointX, pointY, 1, 1, getBattleRectX(i, k, j) - mapOffX,
                getBattleRectY(i, k, j) - mapOffY, rectW, rectH) != 1) {
              curBattleSelectGeneralRow = k;
              if (i == 0) {
                curBattleSelectGeneralCol = (bgids[i].length - 1) - j;
              } else {
                curBattleSelectGeneralCol = (bgids[i].length) + j;
              }
              return true;
            }
          }
        }
      }
    }
    return false;
  }

  // 显示弹出菜单
  static void showPopMenu() {
    // Turns the combined column back into a side and grid column, then opens the main menu only
    // for a filled cell whose general General.getIdx(0, id) finds. Example: 3 side 0 columns and c
    // 4 give side 1 column 1.
    int r = curBattleSelectGeneralRow;
    int c = curBattleSelectGeneralCol;
    int side = 0;
    int bgidslen = Battle.battleGeneralIds[0][0].length;
    if (c < bgidslen) {
      side = 0;
    } else {
      c = c - bgidslen;
      side = 1;
    }
    long oneId = battleGeneralIds[0][side][(side == 0) ? battleGeneralIds[0][side].length - 1 - c : c][r];
    if (oneId == -1 || General.getIdx(0, oneId) < 0) {
      return;
    }
    actGeneralId = oneId;
    initPopMenu(0);
  }

  ///////////////////////////////////
  static void initCommon() {
    // Sets the common state and creates the battle map at offset 0, 0.
    status = STATUS_COMMON;
    BaseRes.newMap(mapName, mapId, 0, 0);
  }

  /**
   * X offset of the minimap view box, recomputed in every drawCommonUI.
   */
  static int miniRectOffX = 20;

  /**
   * Handles scrolling and selection, then clamps and applies the scroll. isDrawScene is cleared
   * while dragging, which hides the HUD, and chat input runs only when not dragging.
   */
  static void runCommon() {
    isDrawScene = true;
    if (dragDir == 0) {
      Chat.run();
    }

    // 事件键
    if (Chat.isChatShowLaunched() == 0) {
      // 移动屏幕
      if (BaseInput.isSingleKeyPressed(4) || BaseInput.isSteadyKeyPressed(4)) {
        // Key codes 4 and 8 scroll horizontally and 1 and 2 vertically, by 20 pixels per frame.
        mapOffX -= 20;
      } else if (BaseInput.isSingleKeyPressed(8) || BaseInput.isSteadyKeyPressed(8)) {
        mapOffX += 20;
      } else if (BaseInput.isSingleKeyPressed(1) || BaseInput.isSteadyKeyPressed(1)) {
        mapOffY -= 20;
      } else if (BaseInput.isSingleKeyPressed(2) || BaseInput.isSteadyKeyPressed(2)) {
        mapOffY += 20;
      } else if (!BaseInput.isSingleKeyPressed(65536)
          && (dragDir != 0 || !BaseInput.isSingleKeyPressed(131072))
          && (dragDir != 0 || !BaseInput.isSingleKeyPressed(262144))) {
        // 选择军将
        dragDir = 0;
        // Reached only when none of the other listed key codes is pressed this frame.
        int pointX = BaseInput.getPointX();
        int pointY = BaseInput.getPointY();
        // 战场屏幕拖动
        if (BaseInput.isPointerAction(8, 0, 0, SCREEN_W, SCREEN_H)) {
          // While the pointer drags over the screen, the first frame records the start and selects
          // a cell, and later frames scroll by the pointer movement.
          dragDir = 1;
          if (tempPointX == -1) {
            tempPointX = pointX;
            tempPointY = pointY;
            startPointX = pointX;
            startPointY = pointY;

            setCurBattleSelectGeneral(pointX, pointY);
          } else {
            // The map follows the pointer: a move from X 100 to X 130 lowers mapOffX by 30.
            mapOffX += tempPointX - pointX;
            mapOffY += tempPointY - pointY;

            tempPointX = pointX;
            tempPointY = pointY;
          }
          // 如果拖动超过一定距离，则选择放弃长按弹出菜单
          if (BaseMath.abs(pointX - startPointX) > 50 || BaseMath.abs(pointY - startPointY) > 50) {
            tempBattleSelectGeneralRow = -1; // 表示放弃
          }
        } else {
          tempPointX = tempPointY = -1;
          // 1）正要选择弹出菜单
          if (tempBattleSelectGeneralRow != -1 && pointX == -1) { // 表示未拖动
            tempBattleSelectGeneralRow = -1;
            // 2）出现弹出菜单
            showPopMenu();
          } else if (battleGeneralIds[0] != null
              && BaseInput.isPointerAction(1, 0, 0, SCREEN_W, SCREEN_H)) {
            // A pointer action of type 1 on a cell makes it the pending selection and remembers
            // the press point.
            if (setCurBattleSelectGeneral(pointX, pointY)) {
              startPointX = pointX;
              startPointY = pointY;
              tempBattleSelectGeneralRow = curBattleSelectGeneralRow;
              tempBattleSelectGeneralCol = curBattleSelectGeneralCol;
            }
          }
        }
      }
    }
    // 限制地图偏移范围
    if (dragDir == 1) {
      // Dragging hides the HUD for this frame.
      isDrawScene = false;
    }
    // The left clamp runs before the right one, so when the screen is wider than the scrollable
    // range the right limit wins.
    if (mapOffX < offW[0]) {
      mapOffX = offW[0];
    }
    if (mapOffX + SCREEN_W > (mapW - offW[1])) {
      mapOffX = mapW - offW[1] - SCREEN_W;
    }

    if (mapOffY < 0) {
      mapOffY = 0;
    }
    if (mapOffY + SCREEN_H > mapH) {
      mapOffY = mapH - SCREEN_H;
    }
    // Offsets are pushed to the map before its animated layer runs.
    BaseRes.setMapOffX(mapName, mapOffX);
    BaseRes.setMapOffY(mapName, mapOffY);
    BaseRes.runActLayer(mapName);

  }

  /**
   * Back-to-front order: map, marching armies, ready grid, battle grid, HUD.
   */
  static void drawCommon() {
    BaseRes.drawMap(mapName);
    drawMoveArmy();

    drawReadyArmy();
    drawBattleArmy();
    drawCommonUI();
  }

  /**
   * Moves each marcher by real elapsed time. X = moveTimes * moveWidth / moveNeedTimes + offW,
   * mirrored from map width for side 1. Example: width 320, offW 152, need 10000 ms, 5000 ms
   * marched gives 312, or 1688 on a 2000-wide map. Always returns 0.
   */
  static int runMoveArmy() {
    long time = PageMain.getCurTime();

    for (int i = 0; i < 2; i++) {
      for (int j = 0; j < moveGeneralIds[i].length; j++) {
        long id = moveGeneralIds[i][j];
        if (id < 0) {
          continue;
        }
        int posX2 = 0;

        String name = getGeneralNameById(id);
        BaseRes.newSprite(name, Soldier.getSprId(getSoldierTypeById(id)), 0, moveY[i][j], false);

        // The first frame measures from the stamp set when the general was loaded.
        int off = (int) (time - lastMoveTimes[i][j]);
        lastMoveTimes[i][j] = time;
        moveTimes[i][j] += off;
        // 到了
        moveTimes[i][j] =
            (moveTimes[i][j] > moveNeedTimes[i][j]) ? moveNeedTimes[i][j] : moveTimes[i][j];

        // Stands unless still marching or walking to its ready place.
        byte status1 = STAND;
        // After the march, a general with a ready place walks 5 pixels per frame toward it from
        // its end X, stopping exactly on it, then stands and is marked ready.
        if (moveTimes[i][j] >= moveNeedTimes[i][j] && moveToReadyPosX[i][j] > 0) {
          if (moveToReadyPosX1[i][j] != moveToReadyPosX[i][j]) {
            // 排队到达准备队
            // 第一次计算当前位置
            if (moveToReadyPosX1[i][j] == 0) {
              posX2 = (moveTimes[i][j] * moveWidth[i]) / moveNeedTimes[i][j] + offW[i];
              posX2 =
                  (i == 0) ? posX2
                      : (int) (BaseRes.getMapW(mapName) - (posX2));
              moveToReadyPosX1[i][j] = (short) posX2;
            }
            // 每次移动5, 靠近准备位置
            if (i == 0) {
              moveToReadyPosX1[i][j] += 5;
              if (moveToReadyPosX1[i][j] > moveToReadyPosX[i][j]) {
                moveToReadyPosX1[i][j] = moveToReadyPosX[i][j];
              }
            } else {
              moveToReadyPosX1[i][j] -= 5;
              if (moveToReadyPosX1[i][j] < moveToReadyPosX[i][j]) {
                moveToReadyPosX1[i][j] = moveToReadyPosX[i][j];
              }
            }
            BaseRes.playSprite(name, MOVE, -1);
          } else {
            // 已到达准备位置
            BaseRes.playSprite(name, STAND, -1);
            isReady[i][j] = true;
          }
          posX2 = moveToReadyPosX1[i][j];
        } else {
          posX2 = (moveTimes[i][j] * moveWidth[i]) / moveNeedTimes[i][j] + offW[i];
          posX2 =
              (i == 0) ? posX2
                  : (int) (BaseRes.getMapW(mapName) - (posX2));
          // Marching plays MOVE until the elapsed time reaches the need time.
          if (moveTimes[i][j] < moveNeedTimes[i][j]) {
            status1 = Battle.MOVE;
          }
          BaseRes.playSprite(name, status1, -1);
        }
        // Sprites take screen coordinates, so the scroll is subtracted.
        BaseRes.moveSprite(name, posX2 - mapOffX, moveY[i][j] - mapOffY);
        BaseRes.runSprite(name);
      }
    }
    return 0;
  }

  /**
   * Draws at the positions set by runMoveArmy, skipping sprites more than 80 pixels outside the
   * screen horizontally; each gets a shadow, its sprite and its name in the side colour.
   */
  static void drawMoveArmy() {
    for (int i = 0; i < 2; i++) {
      for (int j = 0; j < moveGeneralIds[i].length; j++) {
        long id = moveGeneralIds[i][j];
        if (id < 0) {
          continue;
        }
        String name = getGeneralNameById(id);
        int x = BaseRes.getSpriteX(name);
        int y = BaseRes.getSpriteY(name);

        if (!(x + 80 > 0 && x - 80 < SCREEN_W)) {
          continue;
        }
        BaseRes.drawPng(RESID_SHADOW, x - SHADOW_W / 2, y - SHADOW_H / 2, 0);
        BaseRes.drawSprite(name, (i == 0) ? 0 : 2);
        UtilAPI.drawStokeText(name,
            x - BasePaint.getStringWidth(name) / 2, y
                - BaseRes.getSpriteBaseY(name) + 20, (i == 0) ? 0xff00ff : 0x00ff00, 0, 0);
      }
    }
  }

  /**
   * Places group 0's ready sprites: side 0 columns grow left from mapW / 2 - 254, side 1 columns
   * grow right from mapW / 2 + 254, and rows grow down from mapH - 205. Example: mapW 2000 puts
   * side 0 column 0's centre at 746 - 117 = 629 and side 1's at 1254 + 39 = 1293.
   */
  static void runReadyArmy() {
    int sx = 254;
    int startY = mapH - 200 - 5;
    long[][][] bz = Battle.readyGeneralIds[0];
    if (bz == null) {
      return;
    }
    for (int i = 0; i < 2; i++) {
      sx = 254;
      if (bz[i] != null) {
        int startX = ((int) mapW / 2) + ((i == 0) ? -sx : sx);
        for (int k = 0; k < bz[i].length; k++) {
          int x =
              startX
                  + ((i == 0) ? -((k * rectW) + ((i == 0) ? rectW : 0) + rectW / 2) : ((k * rectW)
                      + ((i == 0) ? rectW : 0) + rectW / 2))
                  - mapOffX;

          for (int j = 0; j < bz[i][k].length; j++) {
            int y = startY + (j * rectH) + rectH / 2 - mapOffY;
            long id = bz[i][k][j];
            if (id < 0) {
              continue;
            }
            String name = getGeneralNameById(id);
            BaseRes.newSprite(name, Soldier.getSprId(getSoldierTypeById(id)), x, y, false);
            BaseRes.playSprite(name, STAND, -1);
            BaseRes.moveSprite(name, x, y);

            BaseRes.runSprite(name);
          }
        }
      }
    }
  }

  /**
   * Uses the same geometry as runReadyArmy, taking the cell's left edge first and adding half a
   * cell for the centre.
   */
  static void drawReadyArmy() {
    long[][][] bz = Battle.readyGeneralIds[0];
    if (bz == null) {
      return;
    }
    int startY = mapH - 200 - 5;
    for (int i = 0; i < 2; i++) {
      if (bz[i] != null) {
        int startX = ((int) mapW / 2) + ((i == 0) ? -254 : 254);
        for (int k = 0; k < bz[i].length; k++) {
          int x =
              startX
                  + ((i == 0) ? -((k * rectW) + ((i == 0) ? rectW : 0)) : ((k * rectW) + ((i == 0) ? rectW
                      : 0)))
                  - mapOffX;
          int centreX = x + rectW / 2;

          for (int j = 0; j < bz[i][k].length; j++) {
            int y = startY + (j * rectH) - mapOffY;
            int centreY = y + rectH / 2;

            long id = bz[i][k][j];
            if (id < 0) {
              continue;
            }
            String name = getGeneralNameById(id);

            if (!(centreX + 80 > 0 && centreX - 80 < SCREEN_W)) {
              continue;
            }

            BaseRes.drawPng(RESID_SHADOW, centreX - SHADOW_W / 2, centreY - SHADOW_H / 2, 0);
            BaseRes.drawSprite(name, (i == 0) ? 0 : 2);
            UtilAPI.drawStokeText(name,
                centreX - BasePaint.getStringWidth(name) / 2, centreY
                    - BaseRes.getSpriteBaseY(name) + 20, (i == 0) ? 0xff00ff : 0x00ff00, 0, 0);
          }
        }
      }
    }
  }

  /**
   * Left edge of a battle cell: side 0 ends 10 pixels left of the map centre and grows left, and
   * side 1 starts 10 pixels right and grows right. Example: mapW 2000 and col 1 give 990 - 156 =
   * 834 for side 0 and 1010 + 78 = 1088 for side 1.
   */
  static int getBattleRectX(int side, int row, int col) {
    int teamX = ((int) mapW / 2) + ((side == 0) ? -10 : 10);
    int offsetX = ((col * rectW) + ((side != 0) ? 0 : rectW));
    return teamX + ((side == 0) ? -offsetX : offsetX);
  }

  /**
   * Top edge of a battle cell; it shares the ready grid's band and ignores side and column.
   */
  static int getBattleRectY(int side, int row, int col) {
    return (mapH - 200 - 5) + (row * rectH);
  }

  /**
   * Draws group 0's battle grid: a frame for every cell, the selection marker, then for each
   * filled cell its shadow, sprite, wait and soldier bars, name and effect sprites. It marks the
   * map centre first and finishes with the wall effect and the floating damage numbers.
   */
  static void drawBattleArmy() {
    long time = PageMain.getCurTime();
    int sernum_Height = UtilAPI.getNumH(6);
    /* 基地 */
    BasePaint.drawRect((mapW / 2) - mapOffX, space, 4, 4);

    // Returns before any cell is drawn when group 0 has no battle grid.
    long[][][] bgids = battleGeneralIds[0];
    byte[][][] bgstatus = battleGeneralStatus[0];
    short[][][] bsoldiers = battleSoldiers[0];
    if (bgids == null) {
      return;
    }
    {

      // Splits the combined selected column back into side and grid column, as showPopMenu does.
      int teamIndex = 0;
      if (curBattleSelectGeneralCol >= bgids[0].length) {
        teamIndex = 1;
      }
      int diffCol = 0;
      if (teamIndex == 0) {
        diffCol = (bgids[teamIndex].length - 1) - curBattleSelectGeneralCol;
      } else {
        diffCol = curBattleSelectGeneralCol - ((teamIndex == 1) ? (bgids[0].length) : 0);
      }

      /* 战斗 */
      for (int i = 0; i < 2; i++) {
        // Frames are drawn for empty cells as well; the sprite parts below skip ids under 0.
        if (bgids[i] != null) {
          for (int k = 0; k < bgids[i].length; k++) {
            for (int j = 0; j < bgids[i][k].length; j++) {
              int soldierY = 0;
              int x = getBattleRectX(i, j, k) - mapOffX;
              int y = getBattleRectY(i, j, k) - mapOffY;

              // 绘制框框
              BaseRes.drawPng(RECT_BOTTOM[i], x + (rectW - RECT_BOTTOM_W) / 2, y
                  + (rectH - RECT_BOTTOM_H) / 2, 0);

              // The marker is skipped when the client UI level is 1, and playback starts only when
              // newSprite returns 0.
              if ((GameManager.getClientUiLevel() != 1
                  && (teamIndex == i && curBattleSelectGeneralRow == j && diffCol == k))) {
                int resId = BaseRes.newSprite("selectGeneral", 155, 0, 0);
                if (resId == 0) {
                  BaseRes.playSprite("selectGeneral", 0, -1);
                }
                BaseRes.moveSprite("selectGeneral", x + rectW / 2, y + rectH / 2);
                BaseRes.runSprite("selectGeneral");
                BaseRes.drawSprite("selectGeneral", 0);
              }

              long id = bgids[i][k][j];
              if (id < 0) {
                continue;
              }

              String name = getGeneralNameById(id);
              x = x + rectW / 2;
              y = y + rectH / 2;
              // The sprite is moved before the visibility test so it keeps an up-to-date position
              // while skipped.
              BaseRes.moveSprite(name, x, y);
              if (!(x + rectW / 2 + 80 > 0 && y + rectH - 80 < SCREEN_W)) {
                continue;
              }

              byte status1 = bgstatus[i][k][j];
              if (BaseRes.isPlaying(name) == 0) {
                BaseRes.drawPng(RESID_SHADOW, x - SHADOW_W / 2, y - SHADOW_H / 2, 0);
                BaseRes.drawSprite(name, (i == 0) ? 0 : 2);
                int len = BaseRes.getResWidth(666, 0);
                int len2 = BaseRes.getResHeight(666, 0);

                int barX = (x - len / 2);
                int barY = (y - BaseRes.getSpriteBaseY(name) + 28);

                int waitTime = attackWaitTime[0][i][k][j];
                long atkTime1 = getTempAttackTime(bgids[i][k][j]);

                // Bars appear only while the battle runs and the cell has a wait time.
                if (battleResult == -1) {
                  if (waitTime > 0) { // 攻击等待进度
                    // diff is the remaining wait, floored at 0; the clip reveals (waitTime - diff)
                    // / waitTime of the bar. Example: a 3000 ms wait with 1000 ms passed gives
                    // diff 2000 and a third of the bar.
                    int diff = (int) (waitTime - (time - atkTime1));
                    if (diff < 0) {
                      diff = 0;
                    }
                    // The clip is saved here and restored after both bars.
                    int area[] = BasePaint.getClip();
                    BaseRes.drawPng(666, barX, barY, 0);
                    int innerX = barX + 1;
                    int innerY = barY + 1;
                    BasePaint.setClip(innerX, innerY, (waitTime - diff) * len / waitTime, len2);
                    BaseRes.drawPng(667, innerX, innerY, 0);

                    // 士兵数
                    soldierY += BaseRes.getResHeight(667, 0) + 4 + barY;
                    // The soldier bar shows the current count over the starting count. Example:
                    // 150 of 600 fills a quarter. Without a start count it falls back to the
                    // current count, then to 1.
                    int totalSoldierNum = getSoldierNumById(id);
                    if (totalSoldierNum == 0) {
                      totalSoldierNum = bsoldiers[i][k][j];
                      if (totalSoldierNum == 0) {
                        totalSoldierNum = 1; // 防止除掉0
                      }
                    }
                    BasePaint.setClip(innerX, soldierY, (bsoldiers[i][k][j] * len)
                        / totalSoldierNum, len2);
                    BaseRes.drawPng(669, innerX, soldierY, 0);
                    BasePaint.setClip(area[0], area[1], area[2], area[3]);

                    int numWidth = UtilAPI.getNumW(5, bsoldiers[i][k][j]);
                    int numHeight = UtilAPI.getNumH(5);
                    UtilAPI.drawNum(5, bsoldiers[i][k][j], -1, barX + (len - numWidth) / 2,
                        soldierY + (BaseRes.getResHeight(669, 0) - numHeight) / 2, true);
                  }
                }

                // The name sits one font height above the bars.
                barY -= FONT_HEIGHT;
                UtilAPI.drawStokeText(name, x - BasePaint.getStringWidth(name) / 2, barY,
                    (i == 0) ? 0xff00ff : 0x00ff00, 0, 0);
              }

              if ((status1 & GENERAL_STATUS_ATTACKED) == GENERAL_STATUS_ATTACKED) {
                String efficacyName = "efficacy" + name;
                if (BaseRes.isPlaying(efficacyName) == 0) {
                  BaseRes.drawSprite(efficacyName, 0);
                }
              }
              // Each general also has a retreat sprite keyed by its name, drawn whenever isPlaying
              // reports 0.
              String removeName = "remove" + name;
              if (BaseRes.isPlaying(removeName) == 0) {
                BaseRes.drawSprite(removeName, 0);
              }
            }
          }
        }
      }
    }
    if (BaseRes.isPlaying("efficacywall") == 0) {
      BaseRes.drawSprite("efficacywall", 0);
    }
    drawShowLossNum();

  }

  /**
   * Cleared while dragging so drawCommonUI skips the HUD.
   */
  static boolean isDrawScene;

  /**
   * Draws the side totals in two corner panels, the elapsed battle time, a minimap and chat.
   * Everything but chat is skipped while chat's layout state is 1.
   */
  static void drawCommonUI() {
    if (isDrawScene) {
      if (Chat.isChatShowLaunched() != 1) {
        int serNum_height = UtilAPI.getNumH(4);

        BaseRes.drawPng(670, 0, 0, 0);
        int sernum_Width = UtilAPI.getNumW(6, battleSoldierNums[0]);
        UtilAPI.drawNum(4, battleSoldierNums[0], -1, 40 + (48 - sernum_Width) / 2,
            (14 - serNum_height) / 2 + 36, true);
        int startX = SCREEN_W - BaseRes.getResWidth(671, 0);
        sernum_Width = UtilAPI.getNumW(6, battleSoldierNums[1]);

        BaseRes.drawPng(671, startX, 0, 0);
        UtilAPI.drawNum(4, battleSoldierNums[1], -1, startX + 40
            + (48 - sernum_Width) / 2, (14 - serNum_height) / 2 + 36, true);

        int sernum_Height = UtilAPI.getNumH(7);

        // The timer is centred on the width of eight number glyphs.
        int timeLen = UtilAPI.getNumW(7) * 8;

        UtilAPI.drawTime((PageMain.getCurTime() - battleStartTime) / 1000, 7, (SCREEN_W - timeLen)
            / 2, 1);
        int tempY = 1 + sernum_Height;
        // 绘制小地图
        int miniMapWidth = 48 + (moveDistances[0] + moveDistances[1]);
        int miniMapStartX = SCREEN_W / 2 - (24 + moveDistances[0]);
        UtilAPI.drawBox(8, miniMapStartX - 2, tempY - 2, miniMapWidth + 4,
            49);
        // 基地线
        BasePaint.setColor(0xff0000);
        // The red line marks the map centre.
        BasePaint.drawLine(SCREEN_W / 2, tempY, SCREEN_W / 2, tempY + 45 - 1);
        // 战场军将
        long[][][] tids = battleGeneralIds[0];
        // Battle generals plot as dots 8 pixels per column and 9 per row out from the centre line,
        // with side 0 set 8 pixels further out.
        if (tids != null) {

          for (int k = 0; k < 2; k++) {
            BasePaint.setColor((k == 0) ? 0xff0000 : 0x00ff00);
            for (int i = 0; i < tids[k].length; i++) {
              for (int j = 0; j < tids[k][i].length; j++) {

                if (tids[k][i][j] < 0) {
                  continue;
                }
                int x = 8 * i + (k == 0 ? 8 : 0);
                BasePaint
                    .fillRect(SCREEN_W / 2 + ((k == 0) ? -x : x) + 3, tempY + j * 9 + 3, 2, 2);
              }
            }
          }

        }

        // 准备区军将
        long[][][] yids = readyGeneralIds[0];
        // Ready generals plot like the battle ones but 24 pixels further out.
        if (yids != null) {

          for (int k = 0; k < 2; k++) {
            BasePaint.setColor((k == 0) ? 0xff0000 : 0x00ff00);
            for (int i = 0; i < yids[k].length; i++) {
              for (int j = 0; j < yids[k][i].length; j++) {

                if (yids[k][i][j] < 0) {
                  continue;
                }
                int x = 8 * i + (k == 0 ? 8 : 0) + 24;
                BasePaint
                    .fillRect(SCREEN_W / 2 + ((k == 0) ? -x : x) + 3, j * 9 + tempY + 3, 2, 2);
              }
            }
          }

        }
        // 移动队
        for (int i = 0; i < 2; i++) {
          // Marching generals are placed by their map position: X scaled to the minimap width, and
          // the band from mapH - 200 to mapH scaled onto 45 pixels. Example: 100 pixels above the
          // map bottom lands 22 pixels down.
          BasePaint.setColor((i == 0) ? 0xff0000 : 0x00ff00);
          for (int j = 0; j < moveGeneralIds[i].length; j++) {
            long id = moveGeneralIds[i][j];
            if (id < 0) {
              continue;
            }
            String name = getGeneralNameById(id);
            int x = BaseRes.getSpriteX(getGeneralNameById(id)) + mapOffX;
            int y = BaseRes.getSpriteY(name) + mapOffY;
            BasePaint.fillRect(miniMapStartX
                + ((miniMapWidth * x) / BaseRes.getMapW(mapName)), tempY
                + (45 * (y - (BaseRes.getMapH(mapName) - 200))) / 200, 2, 2);
          }
        }

        // 当前视野框
        BasePaint.setColor(UIHandler.SysFontColor[2]);
        // A 54 by 42 box centred on the view's middle, scaled over the scrollable range between
        // both limits.
        BasePaint.drawRect(miniMapStartX + (miniRectOffX = (miniMapWidth * (mapOffX - offW[0] + SCREEN_W / 2))
            / (BaseRes.getMapW(mapName) - offW[0] - offW[1])) - 27,
            tempY + 1, 54, 42);
      }
      Chat.draw();
    }
  }

  /**
   * Retires group 0 and shifts the queue. Unless every marcher is ready, it waits until at least
   * groups 0 and 1 are queued. It then frees group 0's pool slots, moves every group forward one
   * place, and marks marchers that now appear in group 0's grids.
   */
  static void setNextAction() {
    if (cmdTypes == null) {
      return;
    }
    boolean flag = true;
    for (int j = 0; j < isReady.length; j++) {
      for (int k = 0; k < isReady[j].length; k++) {
        if (!isReady[j][k]) {
          flag = false;
        }
      }
    }

    if (!flag) {
      // 军将未全部就位且前两组命令未到齐时，不进行下一组
      for (int i = 0; i < cmdTypes.length; i++) {
        // The first empty group ends the check; an empty slot at index 0 or 1 means too few
        // groups.
        if (cmdTypes[i] == null) {
          if (i < 2) {
            return;
          } else {
            break;
          }
        }
      }
    }

    // The wall status starts from 0 for the new group.
    wallStatus = 0;
    byte[] tgt = cmdTypes[0];
    byte[] ids = cmdIdxs[0];
    for (int i = 0; i < tgt.length; i++) {
      byte idx = ids[i];
      if (idx < 0) {
        continue;
      }

      // 释放已处理命令的缓冲位置
      if (tgt[i] == CMDTYPE_NORMALATTACK) {
        aAttackers[idx] = -1;
      } else if (tgt[i] == CMDTYPE_SKILLATTACK) {
        aSkillers[idx] = -1;
      } else if (tgt[i] == CMDTYPE_REMOVE) {
        exitTypes[idx] = -1;
      }
    }

    // 处理完后删除
    cmdTypes[0] = cmdTypes[1];
    // cmdTypes[0] always takes group 1's value, even null, but the grids shown on screen change
    // only when a next group exists.
    cmdIdxs[0] = cmdIdxs[1];

    if (cmdTypes[1] != null) {
      readyGeneralIds[0] = readyGeneralIds[1];
      readySoldiers[0] = readySoldiers[1];

      battleGeneralIds[0] = battleGeneralIds[1];
      battleSoldiers[0] = battleSoldiers[1];
      attackWaitTime[0] = attackWaitTime[1];
      battleGeneralStatus[0] = battleGeneralStatus[1];
    }

    // 后面的指令组前移
    for (int i = 1; i < cmdTypes.length - 1; i++) {
      // Groups 2..29 each move down one slot, and the last slot is cleared below.
      cmdTypes[i] = cmdTypes[i + 1];
      cmdIdxs[i] = cmdIdxs[i + 1];

      readyGeneralIds[i] = readyGeneralIds[i + 1];
      readySoldiers[i] = readySoldiers[i + 1];

      battleGeneralIds[i] = battleGeneralIds[i + 1];
      battleSoldiers[i] = battleSoldiers[i + 1];
      attackWaitTime[i] = attackWaitTime[i + 1];
      battleGeneralStatus[i] = battleGeneralStatus[i + 1];
    }
    cmdTypes[cmdTypes.length - 1] = null;
    cmdIdxs[cmdIdxs.length - 1] = null;

    readyGeneralIds[cmdTypes.length - 1] = null;
    readySoldiers[cmdTypes.length - 1] = null;
    battleGeneralIds[cmdTypes.length - 1] = null;
    battleSoldiers[cmdTypes.length - 1] = null;
    attackWaitTime[cmdTypes.length - 1] = null;
    battleGeneralStatus[cmdTypes.length - 1] = null;

    // 已进入战斗区或准备区的军将从移动队中删除
    for (int k = 0; k < moveGeneralIds.length; k++) {
      // Marchers found in the new group 0's battle or ready grid get id -1, which stops their
      // drawing and drops them at the next loadBattle.
      for (int l = 0; l < moveGeneralIds[k].length; l++) {
        boolean flag1 = false;
        if (battleGeneralIds[0][k] != null) {
          for (int i = 0; i < battleGeneralIds[0][k].length; i++) {
            for (int j = 0; j < battleGeneralIds[0][k][i].length; j++) {
              if (battleGeneralIds[0][k][i][j] == moveGeneralIds[k][l]) {
                moveGeneralIds[k][l] = -1;
                flag1 = true;
                break;
              }
            }
            if (flag1) {
              break;
            }
          }
        }

        if (flag1) {
          continue;
        }

        if (readyGeneralIds[0][k] != null) {
          for (int i = 0; i < readyGeneralIds[0][k].length; i++) {
            for (int j = 0; j < readyGeneralIds[0][k][i].length; j++) {
              if (readyGeneralIds[0][k][i][j] == moveGeneralIds[k][l]) {
                moveGeneralIds[k][l] = -1;
                flag1 = true;
                break;
              }
            }
            if (flag1) {
              break;
            }
          }
        }
      }
    }
  }

  static int runAction() {
    return 0;
  }

  /**
   * Marching sprites update before ready sprites each frame.
   */
  static void runBattle() {
    runMoveArmy();
    runReadyArmy();
    runAction();
  }

  /**
   * Adds a floating number in the first free of 50 lazily created slots; north is the frame count
   * and idx the flat cell index or -1 for the wall. A number that finds no free slot is dropped.
   */
  static void addShowLossNum(int idx, int num, int north) {
    if (showNumCount == null) {
      showNumCount = new byte[50];
      showBattlePosIdx = new byte[50];
      showLossNum = new short[50];
    }
    for (int i = 0; i < showNumCount.length; i++) {
      if (showNumCount[i] == 0) { // 空闲位置
        showNumCount[i] = (byte) north;
        showBattlePosIdx[i] = (byte) idx;
        showLossNum[i] = (short) num;
        break;
      }
    }
  }

  /**
   * Draws and counts down each active number. The number rises as ty = y - (40 - count) * 2, so a
   * count of 40 starts at the cell top and reaches 78 pixels higher at 1. The wall position is
   * drawn over side 1, column 2, row 0.
   */
  static void drawShowLossNum() {
    if (showNumCount != null) {
      long[][][] bgids = battleGeneralIds[0];
      int halfLen = bgids[0].length * bgids[0][0].length;
      for (int i = 0; i < showNumCount.length; i++) {
        if (showNumCount[i] <= 0) {
          continue;
        }
        int x = 0;
        int y = 0;
        int idx = showBattlePosIdx[i];
        if (idx == -1) {
          x = getBattleRectX(1, 0, 2) + rectW / 2 - mapOffX;
          y = getBattleRectY(1, 0, 2) - mapOffY;
        } else {
          int side = 0;
          if (idx < halfLen) { // 红方
            side = 0;
          } else {
            side = 1;
          }
          if (idx >= halfLen) {
            idx = idx - halfLen;
          }
          int col = idx / bgids[side][0].length;
          int row = idx % bgids[side][0].length;
          x = getBattleRectX(side, row, col) + rectW / 2 - mapOffX;
          y = getBattleRectY(side, row, col) - mapOffY;
        }
        // The sign glyph goes one glyph width left of the number, and the pair is centred on the
        // cell.
        int len = UtilAPI.getNumW(1);
        int tx = x - (len + UtilAPI.getNumW(1, showLossNum[i])) / 2;
        int ty = y - (LOSSNUM_SHOW_COUNT - showNumCount[i]) * 2;
        UtilAPI.drawNum(1, showLossNum[i], -1, tx, ty, true);
        UtilAPI.drawSign(13, 1, tx - len, ty);
        showNumCount[i]--;
      }
    }
  }

  // 弹出菜单的名称、显示文字和图标
  static String popMenuName = "battlePopMenu";
  /**
   * Fallback texts; initPopMenu replaces them with localised sentences in the same order, matching
   * the index codes in runPopMenu.
   */
  static String[] menus = new String[] {
      "调整战略",
      "全部调整",
      "召回",
      "全部召回",
      "最优攻击",
      "最强攻击",
      "最弱攻击",
  };
  /**
   * -1 for every entry, so menu items are built with -1 as both resource ids.
   */
  static short[] menuRess = new short[] {
      -1, -1, -1, -1, -1, -1, -1
  };

  /**
   * General the menu acts on; -1 means the whole army.
   */
  static long actGeneralId = -1;

  /**
   * Entries of menus shown in the open menu; the trailing -1 stands for the return item, which is
   * built separately.
   */
  static byte[] curMenuIdxs;
  static int curMenuSelectIdx;

  /**
   * Type 0 builds the main menu and type 1 the strategy menu, destroying all existing commands and
   * lists first. Height is (button height + 2) per entry plus 20, centred on the screen. Example:
   * button height 30 and five entries give 180.
   */
  static void initPopMenu(int type) {
    // 初始化菜单文字
    menus = new String[] {
        SentenceExtraction.getSentenceByTitle(62, "di_按钮调整战略", null), // 调整战略
        SentenceExtraction.getSentenceByTitle(63, "di_按钮全部调整", null), // 全部调整
        SentenceExtraction.getSentenceByTitle(64, "di_按钮召回", null), // 召回
        SentenceExtraction.getSentenceByTitle(2151, "di_全部召回", null), // 全部召回
        SentenceExtraction.getSentenceByTitle(37, "di_最优攻击", null), // 最优攻击
        SentenceExtraction.getSentenceByTitle(38, "di_最强攻击", null), // 最强攻击
        SentenceExtraction.getSentenceByTitle(2199, "di_最弱攻击", null), // 最弱攻击
    };
    // This local spacing is used instead of the field of the same name.
    int w = 140;
    int h = UtilAPI.getButtonHeight(7);
    int space = 2;
    {
      status = STATUS_POPMENU;

      if (type == 0) {
        curMenuIdxs = new byte[] {
            0, 1, 2, 3, -1
        };
      } else if (type == 1) {// 战略
        curMenuIdxs = new byte[] {
            4, 5, 6, -1
        };
      }
      int height = (h + space) * curMenuIdxs.length;
      height += 20;

      Command.destroy();
      CommandList.destroy();
      int newW = w;
      CommandList.newCmdList(popMenuName, (SCREEN_W - newW) / 2, (SCREEN_H - height) / 2,
          newW, height);
      for (int i = 0; i < curMenuIdxs.length - 1; i++) {
        Command.newCmd(menus[curMenuIdxs[i]], 7, menuRess[curMenuIdxs[i]], menuRess[curMenuIdxs[i]],
            menus[curMenuIdxs[i]], 130);
        CommandList.addCmd(popMenuName, menus[curMenuIdxs[i]]);
      }
      Command.newCmd("return", 7, -1, -1, "返回", 130);
      CommandList.addCmd(popMenuName, "return");
    }
  }

  /**
   * Returns 0 to close the menu and 1 to keep it. A result ending in 2 acts on the selected entry:
   * 0 and 1 open the strategy menu for one general or the army, 2 and 3 open the recall prompt,
   * and 4..6 send strategies 1..3. Example: entry 5 sends strategy 2.
   */
  static int runPopMenu() {
    String re = CommandList.run(popMenuName, 3);
    curMenuSelectIdx = CommandList.getSelectIdx(popMenuName);

    if (re.endsWith("2")) { // 选中某项
      byte idx = curMenuIdxs[curMenuSelectIdx];
      if (idx == -1) { // return
        return 0;
      }
      if (idx == 0) { // 调整战略
        initPopMenu(1);
      } else if (idx == 1) { // 全部调整
        actGeneralId = -1;
        initPopMenu(1);
      } else if (idx == 2 || idx == 3) { // 召回 和全部召回
        if (idx == 3) {
          actGeneralId = -1;
        }
        recallGeneralId = actGeneralId;
        // initTip has just set STATUS_TIP, and returning 1 keeps run from resetting it to
        // STATUS_COMMON.
        initTip(1);
      } else if (idx == 4 || idx == 5 || idx == 6) {// 最优，最强和最弱攻击
        idx = (byte) (idx - 3);
        // Mode 1 applies the strategy to the whole army and mode 0 to one general.
        Expedition.changeStrategy((actGeneralId == -1) ? 1 : 0, actGeneralId, idx);
        return 0; // 关闭菜单
      }
    }
    return 1;
  }

  /**
   * The scene is drawn under the menu.
   */
  static void drawPopMenu() {
    drawCommon();
    // 菜单背景
    short infos[] = CommandList.getPosInfo(popMenuName);
    UtilAPI.drawBox(4, infos[0], infos[1], infos[2], infos[3]);
    // 菜单项
    CommandList.draw(popMenuName, true);
  }

  /**
   * 0 is the battle-over prompt and 1 the recall prompt.
   */
  static int tipType;

  /**
   * Sets STATUS_TIP and builds the prompt for the given type.
   */
  static void initTip(int type) {
    status = STATUS_TIP;
    tipType = type;
    switch (tipType) {
      case 0: // 战斗结束
        initOverTip();
        break;

      case 1: // 召回
        initRecallTip();
        break;
    }
  }

  /**
   * Passes on the handler's result, where 0 closes the prompt and 2 leaves the battle; an unknown
   * type returns 1 and keeps it open.
   */
  static int runTip() {
    switch (tipType) {
      case 0: // 战斗结束
        return runOverTip();

      case 1: // 召回
        return runRecallTip();
    }
    return 1;
  }

  /**
   * Draws the prompt matching tipType; each one paints the scene under it.
   */
  static void drawTip() {
    switch (tipType) {
      case 0: // 战斗结束
        drawOverTip();
        break;

      case 1: // 召回
        drawRecallTip();
        break;
    }
  }

  // //////////////////////////////////////////////////////////////
  // 战斗结束提示
  static void initOverTip() {
    // isTip is cleared so run sends input through STATUS_TIP and runOverTip instead of the global
    // tip.
    UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(65, "di_提示战斗结束1", null));
    UtilAPI.setIsTip(false);
  }

  /**
   * On confirmation it frees the battle buffers and images, switches to page 6 and initialises
   * World, then returns 2 so run stops before runBattle.
   */
  static int runOverTip() {
    if (UtilAPI.runComTip() == 0) {
      destroy();
      BaseRes.clearAllImg();

      UIHandler.setIsCapturing(true);
      PageMain.setStatus(6);
      World.init();
      BaseInput.clearState();
      return 2;
    }
    return 1;
  }

  /**
   * The scene stays visible under the end prompt.
   */
  static void drawOverTip() {
    drawCommon();
    UtilAPI.drawComTip();
  }

  // //////////////////////////////////////////////////////////////
  // 召回提示
  static long recallGeneralId = -1;

  /**
   * Asks about the whole army when recallGeneralId is -1, and otherwise appends the chosen
   * general's name.
   */
  static void initRecallTip() {
    UtilAPI.initComBigTip(recallGeneralId == -1 ? SentenceExtraction.getSentenceByTitle(33,
        "di_提示全军召回", null) : SentenceExtraction
        .getSentenceByTitle(66, "di_提示是否召回", null)
        + getGeneralNameById(recallGeneralId), 1);
  }

  /**
   * Result 0 confirms the recall, sending the current corps id in mode 1 for the army or the
   * general's id in mode 0. Result 1 cancels, and both close the prompt; anything else keeps it
   * open.
   */
  static int runRecallTip() {
    int tempType = UtilAPI.runComTip();
    if (tempType == 0) {
      if (recallGeneralId == -1) {
        Expedition.forceRecall(1, new long[] {
            curCorpsId
        });
      } else {
        Expedition.forceRecall(0, new long[] {
            recallGeneralId
        });
      }
      return 0;
    } else if (tempType == 1) {
      return 0;
    }
    return 1;
  }

  /**
   * The scene stays visible under the recall prompt.
   */
  static void drawRecallTip() {
    drawCommon();

    UtilAPI.drawComTip();
  }

  // //////////////////////////////////////////////////////////////
  // 释放资源
  public static void destroy() {
    // 所有参战军将ID集合
    allGeneralIds = null;
    // loadBattle tests moveDistances and cmdTypes for null before allocating, so nulling them
    // makes the next battle allocate fresh buffers, and the zeroed battleStartTime lets that
    // battle set its own start.
    allGeneralNames = null;
    allSoldierTypes = null;
    // 出战时的士兵数
    battleSoldiers_Begin = null;
    battleStartTime = 0;

    // 移动队
    moveDistances = null;
    moveGeneralIds = null;
    moveTimes = moveNeedTimes = null;
    moveY = null;
    // 准备区域军将信息ID
    readyGeneralIds = null;
    // 准备区域士兵信息
    readySoldiers = null;
    // 出战区域军将ID
    battleGeneralIds = null;
    // 出战区域军将信息
    battleSoldiers = null;
    // 攻击时间
    tempAttackTime = null;
    // 攻击间隔时间
    attackWaitTime = null;
    // 军将状态
    battleGeneralStatus = null;

    // 指令类型，及索引位置
    cmdIdxs = cmdTypes = null;
    // 0=普通攻击命令
    aAttackers = null;
    pAttackers = null;
    lossNums = null;
    // 1=技能攻击命令
    skillTypes = null;
    aSkillers = null;
    pSkillers = null;
    lossNums_skill = null;
    // 2=撤退命令
    exitTypes = null;
    exiters = null;
  }

}
