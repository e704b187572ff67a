/*
 * Loads two lookup tables from a BaseIO stream as parallel arrays, one pairing levels with
 * experience and one pairing qualities with salaries. It finds an entry's index by linear search.
 */
package valneRen.game.Internal.libu;

import scriptAPI.baseAPI.BaseIO;

class InternalOfficeProperty {
    public static short[]   levels;         // 官职等级
    public static short[]   levelExps;      // 升级所需经验

    public static short[]   quality;        // 品质
    public static short[]   qualitySalarys; // 薪水

    /**
     * Returns the index of the first matching level, or -1 when there is no match or levels has
     * not been loaded yet.
     */
    public static int getLevelIdx(int level) {
        int len = levels==null?0:levels.length;
        for (int i = 0; i < len; i++) {
            if (levels[i] == level) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The parameter shadows the field of the same name, so the field is reached through the class
     * name.
     */
    public static int getQualityIdx(int quality) {
        int len = InternalOfficeProperty.quality==null?0:InternalOfficeProperty.quality.length;
        for (int i = 0; i < len; i++) {
            if (InternalOfficeProperty.quality[i] == quality) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Reads the level table and then the quality table, each as a count byte followed by
     * byte/short pairs. Exceptions are not caught here and propagate to the caller.
     */
    public static void ReadScriptFromServer(String keyName) {
        byte len = BaseIO.readByte(keyName);
        levels = new short[len];
        levelExps = new short[len];

        for (int i = 0; i < len; i++) {
            levels[i] = (short) BaseIO.readByte(keyName);
            levelExps[i] = BaseIO.readShort(keyName);
        }

        len = BaseIO.readByte(keyName);
        quality = new short[len];
        qualitySalarys = new short[len];
        for (int i = 0; i < len; i++) {
            quality[i] = (short)BaseIO.readByte(keyName);
            qualitySalarys[i] = BaseIO.readShort(keyName);
        }
    }
}
