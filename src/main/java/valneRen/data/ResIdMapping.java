/*
 * Maps resource ids to server ids using a table read from a bundled script file. getMappingId
 * calls init on first use, which loads the table through BaseIO, and then searches the table
 * linearly.
 */
package valneRen.data;

import scriptAPI.baseAPI.BaseIO;

import valneRen.game.GameManager;

/**
 * 资源Id与服务器Id映射
 */
public class ResIdMapping
{
    /**二维数组代表资源Id与服务器Id映射*/
    public static short[][] ResID_ID;
    /**是否初始化*/
    public static boolean isInit;
    /**数据文件路径*/
    public static final String path = "/script/scriptResMapping.sc";
    
    /**
     * 读取数据
     */
    public static void readScritpt(String rmsname)
    {
        int count = BaseIO.readShort(rmsname);
        ResID_ID = new short[count][2];
        for(int i = 0;i < count;i ++)
        {
            // Each entry begins with a short that is read and discarded. The two ids follow as
            // ints narrowed to short, so values outside the short range wrap.
            BaseIO.readShort(rmsname);
            ResID_ID[i][0] = (short)BaseIO.readInt(rmsname);//资源ID
            ResID_ID[i][1] = (short)BaseIO.readInt(rmsname);//服务器ID
        }
    }
     
    /**
     * 数据初始化
     */
    public static void init()
    {
        BaseIO.openDis(path, "residmapping");
        readScritpt("residmapping");
        BaseIO.closeDis("residmapping");
        isInit = true;
    }
    
    /**
     * 获取服务器Id
     * @param id 资源Id
     */
    public static short getMappingId(short id)
    {
        // At client UI level 0 the id is returned unchanged and the table is never loaded. At
        // other levels, an id with no entry also maps to itself, and the first matching row wins.
        if(GameManager.getClientUiLevel() == 0) return id;
        if(! isInit) init();
        if(ResID_ID == null) return id;
        short res = id;
        for(int i = 0;i < ResID_ID.length;i ++)
        {
            if(ResID_ID[i][0] == id)
            {
                res = ResID_ID[i][1];
                break;
            }
        }
        return res;
    }
}
