/*
 * Keeps general profession ids and names in two parallel arrays, which loadRoleProf fills and
 * which getIdx and getName look up by id.
 */
package valneRen.data;

import scriptAPI.baseAPI.BaseIO;

/*******
 * 将领职业类
 */
class RoleProf
{ 
    static byte[] ids;
    static String[] names;
    /**步将*/
    public static final short 步将  = 0;
    /**弓将*/
    public static final short 弓将  = 1;
    /**骑将*/
    public static final short 骑将  = 2;
    /**勇士*/
    public static final short 勇士  = 4;

    /**
     * 获取数组的下标
     */
    static int getIdx(int id)
    {
        // This is a linear search, and loadRoleProf must have run first. An unknown id gives -1,
        // which getName turns into an empty string.
        for(int i = 0;i < ids.length;i ++)
        {
            if(ids[i] == id)
                return i;
        }
        return -1;
    }
    
    /**
     * 获取职业名
     */
    static String getName(int id)
    {
        int idx = getIdx(id);
        if(idx >= 0)
            return names[idx];
        return "";
    }
    
    /**
     * 加载职业属性
     */
    static void loadRoleProf(String rmsName)
    {
        short len = BaseIO.readShort(rmsName);
        // 将领职业
        ids = new byte[len];
        names = new String[len];
        // 临时变量
        short len1,len2;
        for(int i = 0;i < len;i ++)
        {
            // Ids arrive as shorts but are stored as bytes, so values above 127 wrap.
            ids[i] = (byte)BaseIO.readShort(rmsName);
            names[i] = BaseIO.readUTF(rmsName);
            // 第一组加成
            len1 = BaseIO.readByte(rmsName);
            // Both bonus groups are read only to move the stream forward. Each is a count byte,
            // that many shorts, then one more byte, and none of it is kept.
            for(int j = 0;j < len1;j ++)
            {
                // 加成类型
                BaseIO.readShort(rmsName);
            }
            BaseIO.readByte(rmsName);
            // 第二组加成
            len2 = BaseIO.readByte(rmsName);
            for(int j = 0;j < len2;j ++)
            {
                // 加成类型
                BaseIO.readShort(rmsName);
            }
            BaseIO.readByte(rmsName);
        }
    }
}
