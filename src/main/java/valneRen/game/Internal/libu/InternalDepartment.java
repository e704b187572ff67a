/*
 * Loads per-department configuration from a keyed BaseIO stream into parallel static arrays
 * indexed by department position, and maps a department id back to that position.
 * ReadScriptFromSever must run before getIdx or any array is read, and it replaces every array on
 * each call. Rows 0, 1 and 2 each carry their own level table (officer, food and rait), and the
 * ids of those three rows are also copied into InternalScript.
 */
package valneRen.game.Internal.libu;

import scriptAPI.baseAPI.BaseIO;

class InternalDepartment {
    /**
     * Department ids. Position i here is the row shared by names, calls, lockLevels and the first
     * dimension of every table below.
     */
    public static short[]   ids;
    public static String[]  names;                  // 部门名称
    public static String[]  calls;

    public static short[]  lockLevels;             // 解锁等级

    /**
     * Officer tables are filled only at row 0, and rows for other departments stay null. Within
     * row 0, column j of every officer array describes the same level entry.
     */
    public static short[][] officerLevels;             // 官职等级.
    public static short[][] officerLimits;             // 上限
    public static short[][] officerQualitys;             // 部门所要求的品质.
    public static short[][] officerNextCounts;          // 下次需要的个数
    public static short[][] officerNextGoldCounts;      // 下次需要的钻石
    public static short[][] officerNextCountTimes;      // 在需要的钻石的情况下, 可购买的数量.
    public static String[][] officerNextDecs;                // 说明

    /**
     * Food tables are filled only at row 1, with the same column layout as the officer tables.
     */
    public static short[][] foodLevels;                // 等级.
    public static short[][] foodLimits;                // 上限
    public static short[][] foodQualitys;            // 品质限制
    public static short[][] foodNextCounts;            // 下次需要的白银
    public static short[][] foodNextGoldCounts;        // 下次需要的钻石.
    public static short[][] foodNextCountTimes;        // 在需要的钻石的情况下, 可购买的数量.
    public static String[][] foodNextDecs;                // 说明

    public static short[][] raitRefreshTaskLimits;        // 刷新任务上限.
    public static short[][] raitTaskGoldCounts;            // 刷新任务下次花费钻石.
    /**
     * Filled only at row 2 by ReadScriptFromSever, with column j matching raitLevels[2][j].
     */
    public static short[][] raitTaskLimit;                // 当前接取任务上限
    public static short[][] raitTaskSuccessPrecent;    // 任务成功率.
    public static short[][] raitTaskCounts;            // 原来需要的白银.
    public static short[][] raitTaskCountTimes;        // 原来需要的白银次数.
    public static short[][] raitLevels;                // 进厢等级.
    public static String[][] raitNextDecs;            // 说明
    /**
     * Linear search that returns the row of the first matching id, or -1 if none matches. Each
     * stored short is widened to int before the comparison, so a negative stored id matches only
     * the same negative int.
     */
    public static int getIdx(int id) {
        for (int i = 0; i < ids.length; i++) {
            if (ids[i] == id) {
                return i;
            }
        }
        return -1;
    }
    /**
     * Stream layout is a department count byte, then per department a short id, two UTF strings
     * and a lock-level byte. Rows 0 to 2 then add a byte entry count followed by that many
     * entries. Any exception is printed and swallowed, for example a negative count byte causing
     * NegativeArraySizeException. The arrays allocated before the failure are then left partly
     * filled.
     */
    public static void ReadScriptFromSever(String keyName) {
        try {
            // A signed byte count caps the table at 127 departments.
            byte len = BaseIO.readByte(keyName);
            ids = new short[len];
            names = new String[len];
            calls = new String[len];
            lockLevels = new short[len];
            officerLevels = new short[len][];
            officerLimits = new short[len][];
            officerQualitys = new short[len][];
            officerNextCounts = new short[len][];
            officerNextGoldCounts = new short[len][];
            officerNextCountTimes = new short[len][];
            officerNextDecs = new String[len][];
            foodLevels = new short[len][];
            foodLimits = new short[len][];
            foodQualitys = new short[len][];
            foodNextCounts = new short[len][];
            foodNextGoldCounts = new short[len][];
            foodNextCountTimes = new short[len][];
            foodNextDecs = new String[len][];
            raitLevels = new short[len][];
            raitRefreshTaskLimits = new short[len][];
            raitTaskLimit = new short[len][];
            raitTaskSuccessPrecent = new short[len][];
            raitTaskCounts = new short[len][];
            raitTaskGoldCounts = new short[len][];
            raitTaskCountTimes = new short[len][];
            raitNextDecs = new String[len][];

            for (int i = 0; i < len; i++) {
                ids[i] = BaseIO.readShort(keyName);
                // The first three rows are taken as the officer, food and rait departments by
                // position, whatever their id values are.
                if (i == 0) {
                    InternalScript.DEPARTMENT_OFFICER = ids[i];
                } else if (i == 1) {
                    InternalScript.DEPARTMENT_FOOD = ids[i];
                } else if (i == 2) {
                    InternalScript.DEPARTMENT_RAIT = ids[i];
                }
                names[i] = BaseIO.readUTF(keyName);
                calls[i] = BaseIO.readUTF(keyName);
                // Byte values are sign-extended when widened, so a wire byte of 0xC8 arrives as
                // -56.
                lockLevels[i] = (short) BaseIO.readByte(keyName);
                // Only rows 0 to 2 read a level table. A fourth or later department has nothing
                // after its lock level, so the next department's id follows directly.
                if (i == 0) {
                    byte leng = BaseIO.readByte(keyName);
                    officerLevels[i] = new short[leng];
                    officerLimits[i] = new short[leng];
                    officerQualitys[i] = new short[leng];
                    officerNextCounts[i] = new short[leng];
                    officerNextGoldCounts[i] = new short[leng];
                    officerNextCountTimes[i] = new short[leng];
                    officerNextDecs[i] = new String[leng];
                    for (int j = 0; j < leng; j++) {
                        // Fields are read in a fixed order: three bytes, then three shorts, then
                        // one UTF string. Changing that order misaligns every later read in the
                        // stream.
                        officerLevels[i][j] = (short) BaseIO.readByte(keyName);
                        officerLimits[i][j] = (short) BaseIO.readByte(keyName);
                        officerQualitys[i][j] = (short) BaseIO.readByte(keyName);
                        officerNextCounts[i][j] = BaseIO.readShort(keyName);
                        officerNextGoldCounts[i][j] = BaseIO.readShort(keyName);
                        officerNextCountTimes[i][j] = BaseIO.readShort(keyName);
                        officerNextDecs[i][j] = BaseIO.readUTF(keyName);
                    }
                } else if (i == 1) {
                    byte leng = BaseIO.readByte(keyName);
                    foodLevels[i] = new short[leng];
                    foodLimits[i] = new short[leng];
                    foodQualitys[i] = new short[leng];
                    foodNextCounts[i] = new short[leng];
                    foodNextGoldCounts[i] = new short[leng];
                    foodNextCountTimes[i] = new short[leng];
                    foodNextDecs[i] = new String[leng];
                    for (int j = 0; j < leng; j++) {
                        foodLevels[i][j] = (short) BaseIO.readByte(keyName);
                        foodLimits[i][j] = (short) BaseIO.readByte(keyName);
                        foodQualitys[i][j] = (short) BaseIO.readByte(keyName);
                        foodNextCounts[i][j] = BaseIO.readShort(keyName);
                        foodNextGoldCounts[i][j] = BaseIO.readShort(keyName);
                        foodNextCountTimes[i][j] = BaseIO.readShort(keyName);
                        foodNextDecs[i][j] = BaseIO.readUTF(keyName);
                    }
                } else if (i == 2) {
                    byte leng = BaseIO.readByte(keyName);
                    raitLevels[i] = new short[leng];
                    raitRefreshTaskLimits[i] = new short[leng];
                    raitTaskLimit[i] = new short[leng];
                    raitTaskSuccessPrecent[i] = new short[leng];
                    raitTaskCounts[i] = new short[leng];
                    raitTaskGoldCounts[i] = new short[leng];
                    raitTaskCountTimes[i] = new short[leng];
                    raitNextDecs[i] = new String[leng];
                    for (int j = 0; j < leng; j++) {
                        // The read order differs from the declaration order. Task limit and
                        // success rate are read as bytes before the three shorts, and this order
                        // must match the stream.
                        raitLevels[i][j] = (short) BaseIO.readByte(keyName);
                        raitTaskLimit[i][j] = (short) BaseIO.readByte(keyName);
                        raitTaskSuccessPrecent[i][j] = (short) BaseIO.readByte(keyName);
                        raitTaskCounts[i][j] = BaseIO.readShort(keyName);
                        raitTaskGoldCounts[i][j] = BaseIO.readShort(keyName);
                        raitTaskCountTimes[i][j] = BaseIO.readShort(keyName);
                        raitNextDecs[i][j] = BaseIO.readUTF(keyName);
                    }
                }
            }
        } catch (Exception e) {e.printStackTrace();}
    }

    public static void ReadScript(String keyName) {

    }
}
