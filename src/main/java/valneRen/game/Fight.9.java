package valneRen.game;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

public class Fight {
    static int rectW;
    static int rectH;
    static int mapW;
    static int[] offW;
    static long[][][] battleGeneralIds;
    static byte[] battleGeneralStatus;
    static String[] allGeneralNames;
    static byte[] allGeneralCamps;
    static short[] allGeneralX;
    static short[] allGeneralY;
    static byte[] AddToBattleAreaCmd_camps;
    static long[] AddToBattleAreaCmd_generals;
    static byte[] AddToBattleAreaCmd_row;
    static byte[] AddToBattleAreaCmd_col;
    static byte[] MovePosInBattleAreaCmd_camps;
    static long[] MovePosInBattleAreaCmd_generals;
    static byte[] MovePosInBattleAreaCmd_row;
    static byte[] MovePosInBattleAreaCmd_col;
    static long[] LeaveFightCmd_generals;
    static byte[] LeaveFightCmd_reasons;
    static long[][] AttackCmd_aAttackers;
    static short[][] AttackCmd_aActs;
    static boolean[][] AttackCmd_aIsEnd;
    static long[][] AttackCmd_pAttackers;
    static short[][] AttackCmd_pActs;
    static int[][] AttackCmd_pSAmounts;
    static boolean[][] AttackCmd_pIsEnd;
    static boolean[][] AttackCmd_AAttackerIsEnd;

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
        // Bit 0x40 marks a general that is leaving the fight; such a general is skipped and the
        // command reports itself finished so callers stop running it.
        if ((battleGeneralStatus[gIdx] & 0x40) == 64) {
            return true;
        }
        String name = allGeneralNames[gIdx];
        // The slot is written only when it does not already hold this general, so the area cleanup
        // and sprite switch run once, on the first step, not on every step of the walk.
        if (battleGeneralIds[camp][(AddToBattleAreaCmd_col[_cmdIndex])][(AddToBattleAreaCmd_row[_cmdIndex])] != general_id) {
            delFromMoveArea(general_id);
            delFromReadyArea(general_id);
            resetTempAttackTime(general_id);
            battleGeneralIds[camp][(AddToBattleAreaCmd_col[_cmdIndex])][(AddToBattleAreaCmd_row[_cmdIndex])] = general_id;
            if (BaseRes.getSpriteSeries(name) == 3) {
                BaseRes.playSprite(name, 2, -1);
            }
        }
        // The target is the centre of the grid cell; for example a cell at x 100 with rectW 40
        // gives x2 = 120.
        int x2 = getBattleAreaX(camp, (AddToBattleAreaCmd_row[_cmdIndex]), (AddToBattleAreaCmd_col[_cmdIndex])) + rectW / 2;
        int y2 = getBattleAreaY(camp, (AddToBattleAreaCmd_row[_cmdIndex]), (AddToBattleAreaCmd_col[_cmdIndex])) + rectH / 2;
        // Each call moves at most 15 units per axis and is clamped so it never passes the target;
        // from x 90 to target 120 it takes two steps: 105, then 120.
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
        // The command is done only when both axes have reached the target. Setting its camp back
        // to -1 frees the slot for reuse by addToBattleAreaCmd.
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

    /**
     * Queues a walk into a battle cell and returns the slot index for runAddToBattleAreaCmd. A
     * slot whose camp is -1 is free. Storage starts at 200 slots and grows by 200 when full, so in
     * practice it never returns -1.
     */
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
            // This scan only checks whether any slot is free; the loop below finds the slot again
            // and fills it.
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
                // New slots must start at -1, because a zeroed camp would read as camp 0 and count
                // as in use.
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
                // Camp, row and column are stored as bytes, so values outside -128..127 wrap, and
                // a camp of -1 would leave the slot looking free.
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

    /**
     * Dropping the arrays makes the next addMovePosInBattleAreaCmd allocate a fresh table, which
     * also discards any slot indexes handed out earlier.
     */
    static void clearMovePosInBattleAreaCmdData() {
        MovePosInBattleAreaCmd_camps = null;
        MovePosInBattleAreaCmd_generals = null;
        MovePosInBattleAreaCmd_row = null;
        MovePosInBattleAreaCmd_col = null;
    }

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
        // Only the first copy of this general in each column is cleared before the new cell is
        // taken, so it leaves its old cell within the same camp.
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
        // The walk toward the cell centre works as in runAddToBattleAreaCmd, at 15 units per step.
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
            // Only sprite series 2 switches to animation 3 on arrival here, while the add command
            // also does this for series 4.
            if (BaseRes.getSpriteSeries(name) == 2) {
                BaseRes.playSprite(name, 3, -1);
            }
            return true;
        }
        return false;
    }

    /**
     * Works like addToBattleAreaCmd, except that a full table grows by 100 slots instead of 200.
     */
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
     * Returns true once the general is gone or the id is unknown. The 0x40 leaving bit is set on
     * every call, so the other commands skip this general from then on.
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
        // Reason 2 always runs the exit. Other reasons wait, returning false, while bit 8 is set
        // on the general.
        if (LeaveFightCmd_reasons[_cmdIndex] == 2 || (battleGeneralStatus[gIdx] & 8) != 8) {
            if (LeaveFightCmd_reasons[_cmdIndex] == 2) {
                // Bit 0x20 makes the sprite creation and the lift by 20 happen only once for a
                // reason-2 exit.
                if ((battleGeneralStatus[gIdx] & 32) != 32) {
                    BaseRes.newSprite(name, sprId, x2, y2, true);
                    BaseRes.setSpriteInfo(name, sprId);
                    bArr = battleGeneralStatus;
                    bArr[gIdx] = (byte) (bArr[gIdx] | 0x20);
                    BaseRes.playSprite(name, 2, -1);
                    setGeneralY(general_id, y2 - 20);
                }
                // Camp 0 walks left and camp 1 walks right, 10 units per call. The exit ends once
                // the general is 100 units past the visible edge given by offW and mapW. The
                // sprite is moved to the position read before this step, so it trails by one step.
                if (allGeneralCamps[gIdx] == 0) {
                    setGeneralX(general_id, x2 - 10);
                    BaseRes.moveSprite(name, x2, y2);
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
                // Bit 0x10 makes the one-shot animation 1 start only once. The exit ends when
                // isPlaying reports 1 or 2, as long as bit 8 is still clear.
                if ((battleGeneralStatus[gIdx] & 0x10) != 16) {
                    BaseRes.newSprite(name, sprId, x2, y2, true);
                    BaseRes.setSpriteInfo(name, sprId);
                    bArr = battleGeneralStatus;
                    bArr[gIdx] = (byte) (bArr[gIdx] | 16);
                    BaseRes.playSprite(name, 1, 0);
                }
                int playSta = BaseRes.isPlaying(name);
                if ((playSta == 1 || playSta == 2) && (battleGeneralStatus[gIdx] & 8) != 8) {
                    end = true;
                }
            }
            // The general is removed from every list before its slot is freed by writing -1 to the
            // general id.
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
     * A free slot holds -1 as the general id, so passing -1 here would fill a slot that still
     * reads as free.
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
            // needAdd is set only when the scan reaches the last index without hitting -1. If that
            // last slot is itself free, the table still grows by 100 even though a slot is free.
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
                // Copied slots keep their reasons. New slots get -1 as the id; their reason is
                // left at 0 and is overwritten when the slot is used.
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

    /**
     * Clears all attack command tables so they can be allocated again.
     */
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
}
