/*
 * Holds skill effect definitions read from a BaseIO stream in parallel static arrays, looked up by
 * effect id through a linear scan. Each effect carries a text, a trigger type, two byte lists and
 * a list of typed text entries, which getEffectInfo fills with numeric parameters.
 */
package valneRen.data;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseUtil;

class SkillEffect {
    static short[] ids;
    static String[] infos;
    static byte[] triggerTypes;
    static byte[][] specialOwnSoldiers;
    static byte[][] specailTargetSoldiers;
    static byte[][] effInfoType;
    static String[][] effInfo;

    /**
     * Per effect: short id, UTF text, byte trigger type, then two byte-counted lists of bytes,
     * then a byte count of typed entries.
     */
    static void loadEffect(String file) {
        int size = BaseIO.readShort(file);

        ids = new short[size];
        infos = new String[size];
        triggerTypes = new byte[size];
        specialOwnSoldiers = new byte[size][];
        specailTargetSoldiers = new byte[size][];
        effInfoType = new byte[size][];
        effInfo = new String[size][];

        for (int i = 0; i < size; i++) {
            ids[i] = BaseIO.readShort(file);
            infos[i] = BaseIO.readUTF(file);
            triggerTypes[i] = BaseIO.readByte(file);

            int c = BaseIO.readByte(file);//specialOwnSoldiers
            specialOwnSoldiers[i] = new byte[c];
            for (int j = 0; j < c; j++) {
                specialOwnSoldiers[i][j] = BaseIO.readByte(file);
            }

            c = BaseIO.readByte(file);//specailTargetSoldiers
            specailTargetSoldiers[i] = new byte[c];
            for (int j = 0; j < c; j++) {
                specailTargetSoldiers[i][j] = BaseIO.readByte(file);
            }


            int c1 = BaseIO.readByte(file);
            effInfo[i] = new String[c1];
            effInfoType[i] = new byte[c1];

            // Types 0, 1 and 2 each read one UTF string; type 2 ends the loop, so later declared
            // slots stay null and nothing more is read for this effect. Any other type reads no
            // string.
            for (int j = 0; j < c1; j++) {
                effInfoType[i][j] = BaseIO.readByte(file);
                if(effInfoType[i][j] == 0){
                    effInfo[i][j] = BaseIO.readUTF(file);//title
                }else if(effInfoType[i][j] == 1){
                    effInfo[i][j] = BaseIO.readUTF(file);//effect info
                }else if(effInfoType[i][j] == 2){
                    effInfo[i][j] = BaseIO.readUTF(file);//description
                    break;//读到描述后结束
                }
            }
        }
    }

    static int getIdx(int id) {
        for (int i = 0; i < ids.length; i++) {
            if (ids[i] == id) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The first entry of the given type is used; each parameter goes to the first "#" found from
     * the start of the string, and parameters left over when no "#" remains are ignored. Returns
     * "" when the id or the type is missing.
     */
    static String getEffectInfo(int id, int type, short[] param) {
        int idx = getIdx(id);
        if (idx >= 0) {

            for (int i = 0; i < effInfoType[idx].length; i++) {
                if (effInfoType[idx][i] == type) {
                    String s = effInfo[idx][i];
                    for (int j = 0; j < param.length; j++) {
                        int p = s.indexOf("#");
                        if (p >= 0) {
                            s = BaseUtil.replace(s, p, (int)param[j] + "");
                        }
                    }
                    return s;
                }
            }
        }
        return "";
    }

}
