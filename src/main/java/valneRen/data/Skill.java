/*
 * Reads skill definitions from a BaseIO stream into parallel static arrays and answers queries by
 * skill id, each id found by a linear scan of ids. Effect queries follow the skill's stored effect
 * id into SkillEffect's tables, so loadSkillEffect must also have run before them. A missing skill
 * yields "", 0, -1 or an empty array.
 */
package valneRen.data;

import scriptAPI.baseAPI.BaseIO;

public class Skill {

    static short[] ids;
    static String[] names;
    static byte[] levels;
    static short[] effectIds;
    static short [][] effectParams;

    /**
     * Stream layout: a short count, then per skill a short id, UTF name, byte level, short effect
     * id, a byte parameter count and that many shorts.
     */
    public static void loadSkillDef(String file) {
        int size = BaseIO.readShort(file);

        ids = new short[size];
        names = new String[size];
        ids = new short[size];
        levels = new byte[size];
        effectIds = new short[size];
        effectParams = new short[size][];

        for (int i = 0; i < size; i++) {
            ids[i] = BaseIO.readShort(file);
            names[i] = BaseIO.readUTF(file);
            levels[i] = BaseIO.readByte(file);
            effectIds[i] = BaseIO.readShort(file);

            int c = BaseIO.readByte(file);
            effectParams[i] = new short[c];
            for (int j = 0; j < c; j++) {
                effectParams[i][j] = BaseIO.readShort(file);
            }
        }
    }

    public static void loadSkillEffect(String file) {
        SkillEffect.loadEffect(file);
    }

    /**
     * The long id is compared with each widened short; -1 when absent.
     */
    public static int getIdx(long id) {
        for (int i = 0; i < ids.length; i++) {
            if (ids[i] == id) {
                return i;
            }
        }
        return -1;
    }

    public static short[] getAllSkills(){
        return ids;
    }

    public static String getName(int id) {
        int idx = getIdx(id);
        if (idx >= 0) {
            return names[idx];
        }
        return "";
    }

    public static int getLevel(int id) {
        int idx = getIdx(id);
        if (idx >= 0) {
            return levels[idx];
        }
        return 0;
    }

    /**
     * Two lookups: skill id to position, then that skill's effect id to SkillEffect's position; -1
     * if either misses.
     */
    private static int getEffectIdx(int id) {
        int idx = getIdx(id);
        if (idx >= 0) {
            return SkillEffect.getIdx(effectIds[idx]);
        }
        return -1;
    }

    /**
     * Type 1 selects the effect's info text, whose # marks are filled with this skill's own
     * parameters.
     */
    public static String getEffectDec(int id){
        int idx = getIdx(id);
        if (idx >= 0) {
            return SkillEffect.getEffectInfo(effectIds[idx], 1, effectParams[idx]);
        }
        return "";
    }

    public static String getEffectInfo(int id) {
        int idx = getEffectIdx(id);
        if (idx >= 0) {
            return SkillEffect.infos[idx];
        }
        return "";
    }

    public static int getTriggerType(int id) {
        int idx = getEffectIdx(id);
        if (idx >= 0) {
            return SkillEffect.triggerTypes[idx];
        }
        return -1;
    }

    public static byte[] getSpecialOwnSoldiers(int id) {
        int idx = getEffectIdx(id);
        if (idx >= 0) {
            return SkillEffect.specialOwnSoldiers[idx];
        }
        return new byte[0];
    }

    public static byte[] getSpecailTargetSoldiers(int id) {
        int idx = getEffectIdx(id);
        if (idx >= 0) {
            return SkillEffect.specailTargetSoldiers[idx];
        }
        return new byte[0];
    }

}
