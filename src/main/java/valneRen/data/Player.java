/*
 * Holds the current player's session and account state in static fields shared across the client.
 * This state covers the last successful login, gold and silver, the anti-addiction state and tip,
 * the bound phone, and the real-name and visitor flags. It also holds four team-creation
 * preferences. Account details and team-creation preferences persist in two BaseIO record stores,
 * each kept as record 1, which a save method writes and the matching load method reads back in the
 * same field order. getRetrict and getFCMTip are consume-once reads: each clears the value it
 * returns, so a flag or tip is reported once. Role's server handlers write gold and silver here
 * through setGold and setSilver.
 */
package valneRen.data;

import scriptAPI.baseAPI.BaseIO;

/*****
 * 玩家相关信息
 */
public class Player
{
    // 上次登录成功的帐号信息
    static String account = "",password = "",chanelKind = "";
    /**
     * Defaults to true, so until loadAccount finds a saved record the client behaves as if the
     * password is to be remembered.
     */
    static boolean RemenberPassword = true;
    /**
     * Role.flushRoleInfo passes 4-byte values and Role.reqFlushRoleResourceResult passes 8-byte
     * values; both are held in these longs.
     */
    private static long gold = 0,silver = 0;
    /**
     * The field is public, so code that reads it directly sees the flag without consuming it,
     * unlike getRetrict.
     */
    public static boolean isRetrict = false;
    // 防沉迷
    public static byte state = 0;
    public static String stateTip; 
    // 绑定手机号
    private static String bindingPhoneNum;
    // 实名认证
    private static String realNameInfo = "";
    // 是否是游客身份
    private static boolean isVisitor = false;
    
    /**
     * Names of the two record stores; each keeps its data in record 1.
     */
    public static final String RMS_ACCOUNT = "king_account135";
    public static final String RMS_COPYERCREATEGROUP = "king_copyercreate34";
    // 创建队伍信息
    static boolean isSelfCountry;
    static boolean isSelfArmy;
    static boolean isSelfTeacher;
    static boolean isSelfBrother;
    
    // 取上次登录成功的帐号
    public static String getAccount()
    {
        return account;
    }

    // 取上次登录成功的密码
    public static String getPassword()
    {
        return password;
    }
    
    // 是否保存过密码
    public static boolean getRemember()
    {
        return RemenberPassword;
    }
    
    // 取平台标识
    public static String getChanelKind()
    {
        return chanelKind;
    }

    // 设置金币
    public static void setGold(long gold)
    {
        Player.gold = gold;
    }
    
    public static long getGold()
    {
        return gold;
    }
    
    // 设置银两
    public static void setSilver(long silver)
    {
        Player.silver = silver;
    }
    
    // 取银两
    public static long getSilver()
    {
        return silver;
    }

    // 设置限制标志
    public static void setRetrict(boolean retrict)
    {
        Player.isRetrict = retrict;
    }
    
    // 取限制标志，取后清除
    public static boolean getRetrict()
    {
        // A true flag is returned a single time and then reset, so a second call returns false
        // until setRetrict(true) runs again.
        boolean retValue = false;
        if(isRetrict)
        {
            isRetrict = false;
            retValue  = true;
        }
        return retValue;
    }
    
    public static byte getFCMState()
    {
        return Player.state;
    }

    public static void setFCMState(byte state)
    {
        Player.state = state;
    }

    public static String getFCMTip()
    {
        String _stateTip = Player.stateTip;
        // Null and empty tips both yield null and leave the field as it is; a non-empty tip is
        // returned once and then cleared, so the next call returns null.
        if (null==Player.stateTip || Player.stateTip.equals(""))
        {
            _stateTip = null;
        }else{
            _stateTip = Player.stateTip;
            Player.stateTip = null;
        }
        return _stateTip;
    }

    public static void setFCMTip(String stateTip)
    {
        Player.stateTip = stateTip;
    }

    // 取绑定的手机号
    public static String getBindingPhoneNum()
    {
        return bindingPhoneNum;
    }
    
    // 设置绑定手机号
    public static void setBindingPhoneNum(String phoneNum)
    {
        Player.bindingPhoneNum = phoneNum;
    }

    // 取实名认证信息
    public static String getRealNameInfo()
    {
        return realNameInfo;
    }
    
    // 设置实名认证信息
    public static void setRealNameInfo(String info)
    {
        Player.realNameInfo = info;
    }
    
    // 是否实名认证
    public static boolean isRealName()
    {
        boolean retValue = false;
        // realNameInfo must be non-null here, since equals is called on it. "1" and "-1" count as
        // verified and "0" as not; any other string, including the initial empty one, also yields
        // false.
        if (realNameInfo.equals("1") || realNameInfo.equals("-1") )
        {
            retValue = true;
        }
        else if (realNameInfo.equals("0"))
        {
            retValue = false;
        }
        return retValue;
    }
    
    // 设置是否游客身份
    public static void setIsVisitor(boolean isVisitor)
    {
        Player.isVisitor = isVisitor;
    }
    
    // 是否游客身份
    public static boolean getIsVisitor()
    {
        return isVisitor;
    }

    // 加载上次登录成功的账号信息
    public static void loadAccount()
    {
        // If the store is missing, record 1 is absent or its bytes are null, the fields keep their
        // current values: empty strings and remember set to true at start-up.
        if (BaseIO.isRmsExist(RMS_ACCOUNT))
        {
            BaseIO.openRms(RMS_ACCOUNT);
            if (BaseIO.isRecordExist(RMS_ACCOUNT, 1))
            {
                byte[] recordBytes = BaseIO.getRecord(RMS_ACCOUNT, 1);
                if (recordBytes != null)
                {
                    // The fields are read in the exact order saveAccount writes them: account,
                    // password, channel kind, then the remember flag. A change to one side needs
                    // the same change on the other.
                    BaseIO.openDis(recordBytes, RMS_ACCOUNT);
                    account         = BaseIO.readUTF(RMS_ACCOUNT);
                    password        = BaseIO.readUTF(RMS_ACCOUNT);
                    chanelKind      = BaseIO.readUTF(RMS_ACCOUNT);                    
                    RemenberPassword = BaseIO.readBoolean(RMS_ACCOUNT);
                    BaseIO.closeDis(RMS_ACCOUNT);
                }
            }
            // Runs whether or not a record was found, pairing with the openRms above.
            BaseIO.closeRms(RMS_ACCOUNT);
        }
    }
    
    public static void saveAccount(String acc, String pw, String kind, boolean rem)
    {
        // The in-memory copies are updated before anything is written, so the getters return the
        // new values whatever the record-store write does.
        account          = acc;
        password         = pw;
        chanelKind       = kind;
        RemenberPassword = rem;
        BaseIO.openDos(RMS_ACCOUNT);
        BaseIO.writeUTF(RMS_ACCOUNT, account);
        BaseIO.writeUTF(RMS_ACCOUNT, password);
        BaseIO.writeUTF(RMS_ACCOUNT, chanelKind);
        BaseIO.writeBoolean(RMS_ACCOUNT, RemenberPassword);
        // The serialized bytes are taken before closeDos releases the stream, then stored as
        // record 1, which is what loadAccount reads.
        byte[] data = BaseIO.dos2DataArray(RMS_ACCOUNT);
        BaseIO.closeDos(RMS_ACCOUNT);
        BaseIO.openRms(RMS_ACCOUNT);
        BaseIO.setRecord(RMS_ACCOUNT, 1, data);
        BaseIO.closeRms(RMS_ACCOUNT);
    }
    
    // 加载创建队伍信息
    public static void loadCopyerCreate()
    {
        if(BaseIO.isRmsExist(RMS_COPYERCREATEGROUP))
        {
            BaseIO.openRms(RMS_COPYERCREATEGROUP);
            if(BaseIO.isRecordExist(RMS_COPYERCREATEGROUP,1))
            {
                byte[] recordBytes = BaseIO.getRecord(RMS_COPYERCREATEGROUP, 1);
                if(recordBytes!=null)
                {
                    // Four booleans read in the order country, army, teacher, brother, matching
                    // saveCopyerCreateGroup.
                    BaseIO.openDis(recordBytes, RMS_COPYERCREATEGROUP);
                    isSelfCountry = BaseIO.readBoolean(RMS_COPYERCREATEGROUP);
                    isSelfArmy    = BaseIO.readBoolean(RMS_COPYERCREATEGROUP);
                    isSelfTeacher = BaseIO.readBoolean(RMS_COPYERCREATEGROUP);
                    isSelfBrother = BaseIO.readBoolean(RMS_COPYERCREATEGROUP);
                    BaseIO.closeDis(RMS_COPYERCREATEGROUP);
                }
            }
            BaseIO.closeRms(RMS_COPYERCREATEGROUP);
        }
    }
    
    public static void saveCopyerCreateGroup(boolean _isSelfCountry,boolean _isSelfArmy,boolean _isSelfTeacher,boolean _isSelfBrother)
    {
        isSelfCountry = _isSelfCountry;
        isSelfArmy = _isSelfArmy;
        isSelfTeacher = _isSelfTeacher;
        isSelfBrother = _isSelfBrother;
        // Follows the same pattern as saveAccount: serialize into a buffer, close it, then write
        // the bytes to record 1 of the team-creation store.
        BaseIO.openDos(RMS_COPYERCREATEGROUP);
        BaseIO.writeBoolean(RMS_COPYERCREATEGROUP, isSelfCountry);
        BaseIO.writeBoolean(RMS_COPYERCREATEGROUP, isSelfArmy);
        BaseIO.writeBoolean(RMS_COPYERCREATEGROUP, isSelfTeacher);
        BaseIO.writeBoolean(RMS_COPYERCREATEGROUP, isSelfBrother);
        byte[] data = BaseIO.dos2DataArray(RMS_COPYERCREATEGROUP);
        BaseIO.closeDos(RMS_COPYERCREATEGROUP);
        BaseIO.openRms(RMS_COPYERCREATEGROUP);
        BaseIO.setRecord(RMS_COPYERCREATEGROUP, 1, data);
        BaseIO.closeRms(RMS_COPYERCREATEGROUP);
    }
    
    // 是否自动创建国家
    public static boolean getSelfCountry()
    {
        return isSelfCountry;
    }
    
    // 是否自动创建军团
    public static boolean getSelfArmy()
    {
        return isSelfArmy;
    }
    
    // 是否自动创建拜师
    public static boolean getSelfTeacher()
    {
        return isSelfTeacher;
    }
    
    // 是否自动创建结拜
    public static boolean getSelfBrother()
    {
        return isSelfBrother;
    }
}
