/*
 * Keeps the logged-in role's attributes in static fields and fills them from BaseIO streams named
 * by rmsName. loadRole reads the full profile, while flushRoleInfo and reqFlushRoleResourceResult
 * apply partial updates. loadRoleAllBaseInfo chains loadRole with the other data modules' loaders
 * in a fixed stream order. run can be called repeatedly: it grows coin and food locally from their
 * per-hour rates between server updates. It measures elapsed time from the two flush timestamps,
 * which loadRole and flushRoleInfo reset to now. destroyAllData resets this class and then each
 * listed data and manager module.
 */
package valneRen.data;

import scriptAPI.baseAPI.BaseIO;

import valneRen.PageMain;
import valneRen.conn.PacketBuffer;
import valneRen.game.ArmyActionManage;
import valneRen.game.Chat;
import valneRen.game.CityManager;
import valneRen.game.CountryManager;
import valneRen.game.DepotManage;
import valneRen.game.Expedition;
import valneRen.game.FiefManager;
import valneRen.game.FriendManage;
import valneRen.game.GeneralManage;
import valneRen.game.Guide;
import valneRen.game.Internal.OfficerDepartmentManager;
import valneRen.game.Internal.RitesDepartmentManager;
import valneRen.game.Internal.data.Internal;
import valneRen.game.Login;
import valneRen.game.Market;
import valneRen.game.MessageManage;
import valneRen.game.MineAchieve;
import valneRen.game.RoleManager;
import valneRen.game.TaskManage;
import valneRen.game.TopListView;
import valneRen.game.World;

/*******
 * 角色类，存放角色信息变量 get，set 方法,加载角色信息
 */
public class Role
{
    // 角色Id
    private static long id;
    // 角色名
    private static String name;
    // 角色等级
    private static byte level;
    // 角色创建时间
    private static long createTm;
    // 角色金币
    private static long coin;
    // 角色粮草
    private static long food;
    // 角色所属国家(-1为无)
    private static long county = -1;
    // 角色性别
    private static int sex;    
    // 角色头像Idx
    private static short headIdx;
    // vip等级
    private static byte vipLevel;
    // 荣誉
    private static long honorPoint;
    // 当前等级荣誉点数
    private static long curLvHonorPoint;
    // 下一等级荣誉点数
    private static long nextLvlHonorPoint;
    // 军功
    private static long exploits;
    // 官职(纹饰)
    private static int status;    
    // 金币加成
    private static int coinAdd;
    // 粮草加成
    private static int foodAdd;
    // 名臣声望
    private static long figCredit;
    // 功勋
    private static long offer;
    // 当前人口
    private static long population;
    // 最大人口
    private static long populationMax;
    // 最大领地数量
    private static int fiefNumMax;
    // 最大将领数量
    private static int roleNumMax;
    // 当前希脑矿数量
    private static int mineNum;
    // 最大希脑矿数量
    private static byte mineMax;
    // 最大建筑数量
    private static int buildingMax;
    // 国家职务
    private static short countryDuty;
    // 国民
    public static final int COUNTRY_DUTY_PEOPLE = 4;
    // 英雄榜排行
    private static int honorRank;
    // 功勋榜排行
    private static int devRank;
    // 战绩榜排行
    private static int winRank;
    // 将领资战绩排行
    private static int cAmountRank;
    // 国家名臣声望榜
    private static int couFigCreditRank;
    // 武将资源刷新时间
    public static long flushGeneralTime;
    // 金币刷新时间
    static long flushCoinTime;
    // 粮草刷新时间
    static long flushFoodTime;    
    // 国家官衔
    public static final int COUNTRY_DUTY_KING = 0;
    /**
     * Together with COUNTRY_DUTY_PEOPLE (4), declared above, these constants cover the values 0 to
     * 5.
     */
    public static final int COUNTRY_DUTY_PREMIER = 1;
    public static final int COUNTRY_DUTY_MINISTER = 2;
    public static final int COUNTRY_DUTY_OFFICER = 3;
    public static final int COUNTRY_DUTY_VAG = 5;
    /**
     * Six display names fetched through SentenceExtraction once, when the class is initialised.
     */
    public static final String[] DUTYNAME = {SentenceExtraction.getSentenceByTitle(434, "di_游民", null),SentenceExtraction.getSentenceByTitle(435, "di_国民", null),SentenceExtraction.getSentenceByTitle(2206, "di_官员", null),SentenceExtraction.getSentenceByTitle(2207, "di_大臣", null),SentenceExtraction.getSentenceByTitle(381, "di_丞相", null),SentenceExtraction.getSentenceByTitle(2208, "di_国主", null)};
    // 市场金币刷新间隔(毫秒)
    public static final long MARKET_GOLD_FLUSH_TIME = 24*60*60*1000;
    /**
     * MARKET_GOLD_FLUSH_TIME works out to 24*60*60*1000 = 86,400,000 ms, one day. The last market
     * gold flush time and the usable market gold come from the server stream in loadRole.
     */
    static long lastMarketGoldFlushTime;
    static int marketCanUseGold;
    /**
     * 清除角色数据
     */
    static void destroy()
    {
        // Only the timestamps and the country are reset; a county of -1 means no country. Other
        // fields keep their values until the next loadRole overwrites them.
        flushCoinTime = 0;
        flushFoodTime = 0;
        flushGeneralTime = 0;
        lastMarketGoldFlushTime = 0;
        county = -1;
    }
    
    /**
     *  资源刷新
     *  1.金币
     *  2.粮草
     */
    public static void run()
    {
        long curTm = PageMain.getCurTime();
        // A zero timestamp, as left by destroy, is replaced by now, so the first tick after a
        // reset adds nothing.
        if(flushCoinTime == 0) flushCoinTime = curTm;
        if(flushFoodTime == 0) flushFoodTime = curTm;
        // coinAdd is a per-hour rate, computed as coinAdd * elapsedMs / 3,600,000 in long
        // arithmetic. Example: coinAdd 3600 with 1,500 ms elapsed gives 5,400,000 / 3,600,000 = 1
        // after integer division. Coin then rises by 1 and the timestamp moves to now, so the
        // remaining half unit is not carried. Below one whole unit nothing changes and elapsed
        // time keeps building up.
        int coinAdd1 = (int)(coinAdd * (curTm - flushCoinTime) / (60 * 60 * 1000));
        if(coinAdd1 >= 1)
        {
            coin += coinAdd1;
            flushCoinTime = curTm;
        }
        // Food follows the same rule with its own timestamp, so coin and food can be credited on
        // different ticks.
        int foodAdd1 = (int)(foodAdd * (curTm - flushFoodTime) / (60 * 60 * 1000));
        if(foodAdd1 >= 1)
        {
            food += foodAdd1;
            flushFoodTime = curTm;
        }
    }
    
    /**
     * 加载角色信息
     */
    public static void loadRole(String rmsName)
    {
    	//角色基本信息
    	id = BaseIO.readLong(rmsName);
		// The fields are read in the server's fixed stream order, so moving or dropping any read
		// shifts every later field. createTm is not part of this stream.
		name = BaseIO.readUTF(rmsName);
        level = (byte) BaseIO.readByte(rmsName);
        coin = BaseIO.readLong(rmsName);
        food = BaseIO.readLong(rmsName);
        county = BaseIO.readLong(rmsName);
        sex = BaseIO.readByte(rmsName);
        headIdx = BaseIO.readShort(rmsName);
        vipLevel = (byte)BaseIO.readByte(rmsName);
        honorPoint = BaseIO.readLong(rmsName);
        curLvHonorPoint = BaseIO.readLong(rmsName);
        nextLvlHonorPoint = BaseIO.readLong(rmsName);
        exploits = BaseIO.readLong(rmsName);
        status = BaseIO.readByte(rmsName);
        coinAdd = BaseIO.readInt(rmsName);
        foodAdd = BaseIO.readInt(rmsName);
        figCredit = BaseIO.readLong(rmsName);
        offer = BaseIO.readLong(rmsName);
        population = BaseIO.readLong(rmsName);
        populationMax = BaseIO.readLong(rmsName);
        // These five counts and limits arrive as single bytes.
        fiefNumMax = BaseIO.readByte(rmsName);
        roleNumMax = BaseIO.readByte(rmsName);
        mineNum = BaseIO.readByte(rmsName);
        mineMax = (byte)BaseIO.readByte(rmsName);
        buildingMax = BaseIO.readByte(rmsName);
        countryDuty = BaseIO.readShort(rmsName);
        honorRank = BaseIO.readInt(rmsName);
        devRank = BaseIO.readInt(rmsName);
        winRank = BaseIO.readInt(rmsName);
        cAmountRank = BaseIO.readInt(rmsName);
        couFigCreditRank = BaseIO.readInt(rmsName);
        flushGeneralTime = BaseIO.readLong(rmsName);
        lastMarketGoldFlushTime = BaseIO.readLong(rmsName);
        marketCanUseGold = (int)BaseIO.readInt(rmsName);
        // Both rate timestamps restart at now, so run credits only the time that passes after this
        // load.
        flushCoinTime = flushFoodTime = PageMain.getCurTime();
    }
    
    /**
     *  刷新角色信息
     */
    public static void flushRoleInfo(String rmsName)
    {
    	// A fixed prefix comes first: coin, food, both rates, gold and silver as 4-byte ints, and
    	// the VIP level. A variable list of tagged fields follows.
    	coin = BaseIO.readLong(rmsName);
        food = BaseIO.readLong(rmsName);
        coinAdd = BaseIO.readInt(rmsName);
        foodAdd = BaseIO.readInt(rmsName);
        Player.setGold(BaseIO.readInt(rmsName));
        Player.setSilver(BaseIO.readInt(rmsName));
        vipLevel = (byte)BaseIO.readByte(rmsName);
        // The timestamps restart because the server values have just replaced the locally accrued
        // coin and food.
        flushCoinTime = flushFoodTime = PageMain.getCurTime();
    	// len is a signed byte, so the list holds at most 127 entries, and a negative count skips
    	// the loop.
    	byte len = BaseIO.readByte(rmsName);
    	for(byte i = 0;i < len;i ++)
    	{
    		// Each tag selects one field and the width of its payload. A tag outside 0–15 matches
    		// no branch and reads no payload.
    		byte type = BaseIO.readByte(rmsName);
    		//等级
            if(type == 0)
            {
                byte level1 = Role.level;
                level = (byte)BaseIO.readByte(rmsName);
            }
            //荣誉
            else if(type == 1)
            {
                honorPoint = BaseIO.readLong(rmsName);
            }
            //下一等级荣誉点数 
            else if(type == 2)
            {
                // When the next-level threshold changes, the old threshold becomes the
                // current-level floor. Example: next moving from 1000 to 2500 sets curLvHonorPoint
                // to 1000, while an unchanged value leaves it as it is.
                long nextLvlHonorPoint1 = Role.nextLvlHonorPoint;
                nextLvlHonorPoint = BaseIO.readLong(rmsName);
                if(nextLvlHonorPoint1 != nextLvlHonorPoint)
                {
                    Role.curLvHonorPoint = nextLvlHonorPoint1;
                }
            }
            //军功
            else if(type == 3)
            {
                exploits = BaseIO.readLong(rmsName);
            }
            //名臣声望
            else if(type == 4)
            {
                figCredit = BaseIO.readLong(rmsName);
            }
            //功勋
            else if(type == 5)
            {
                offer = BaseIO.readLong(rmsName);
            }
            //当前人口
            else if(type == 6)
            {
                population = BaseIO.readLong(rmsName);
            }
            //最大人口
            else if(type == 7)
            {
                populationMax = BaseIO.readLong(rmsName);
            }
            //最大领地数量
            else if(type == 8)
            {
                fiefNumMax = BaseIO.readByte(rmsName);
            }
            //最大将领数量
            else if(type == 9)
            {
                roleNumMax = BaseIO.readByte(rmsName);
            }
            //最大建筑数量 
            else if(type == 10)
            {
                buildingMax = BaseIO.readByte(rmsName);
            }
            //职务 
            else if(type == 11)
            {
                countryDuty = BaseIO.readShort(rmsName);
                // Country.flushPermission reads its own data from the same stream right after the
                // duty value, before the next tag.
                Country.flushPermission(rmsName);
            }
            //当前等级荣誉点数
            else if(type == 12)
            {
                curLvHonorPoint = BaseIO.readLong(rmsName);
            }
            //希脑矿数量
            else if(type == 13)
            {
                mineNum = BaseIO.readByte(rmsName);             
            }
            //最大希脑矿数量
            else if(type == 14)
            {
                mineMax = BaseIO.readByte(rmsName);
            }
            //荣誉排名
            else if(type == 15)
            {
                honorRank = BaseIO.readInt(rmsName);
            }
    	}
    }
    
    /**
     * 获得角色ID
     */
    public static long getId()
    {
        return id;
    }
    
    /**
     * 设置角色名
     */
    public static void setName(String name_)
    {
        name = name_;
    }
    
    /**
     * 获得角色名
     */
    public static String getName()
    {
        return name;
    }
    
    /**
     * 设置角色创建时间
     */
    public static void setCreateTm(long createTm_)
    {
        createTm = createTm_;
    }
    
    /**
     * 获得角色创建时间
     */
    public static long getCreateTm()
    {
        return createTm;
    }
    
    /**
     * 设置角色等级
     */
    public static void setLevel(int level1)
    {
        level = (byte) level1;
    }
    
    /**
     * 获得角色等级
     */
    public static int getLevel()
    {
        return level;
    }
    
    /**
     * 设置角色金币
     */
    public static void setCoin(long coin1)
    {
        coin = coin1;
    }
    
    /**
     * 获得角色金币
     */
    public static long getCoin()
    {
        return coin;
    }
    
    /**
     * 设置角色粮草
     */
    public static void setFood(long food1)
    {
        food = food1;
    }
    
    /**
     * 获得角色粮草
     */
    public static long getFood()
    {
        return food;
    }
   
    /**
     * 设置角色所属国家
     */
    public static void setCounty(long county1)
    {
        county = county1;
    }
    
    /**
     * 获得角色所属国家
     */
    public static long getCounty()
    {
        return county;
    }
    /**
     * 设置角色性别
     */
    public static void setSex(int sex_)
    {
        sex = sex_;
    }
    
    /**
     * 获得角色性别
     */
    public static int getSex()
    {
        return sex;
    }
    
    /**
     * 设置头像Idx
     */
    public static void setHeadIdx(short headIdx_)
    {
        headIdx = headIdx_;
    }
    
    /**
     * 获得头像Idx
     */
    public static short getHeadIdx()
    {
        return headIdx;
    }

    /**
     * 设置角色荣誉
     */
    public static void setHonorPoint(long honorPoint_)
    {
        honorPoint = honorPoint_;
    }
    
    /**
     * 获得角色荣誉
     */
    public static long getHonorPoint()
    {
        return honorPoint;
    }
    
    /**
     * 获得当前等级荣誉点数
     */
    public static long getCurLvHonorPoint()
    {
        return curLvHonorPoint;
    }
    
    /**
     * 设置下一等级荣誉点数
     */
    public static void setNextLvlHonorPoint(long nextLvlHonorPoint_)
    {
        nextLvlHonorPoint = nextLvlHonorPoint_;
    }
    
    /**
     * 获得下一等级荣誉点数
     */
    public static long getNextLvlHonorPoint()
    {
        return nextLvlHonorPoint;
    }
    
    /**
     * 设置军功
     */
    public static void setExploits(long exploits_)
    {
        exploits = exploits_;
    }
    
    /**
     * 获得军功
     */
    public static long getExploits()
    {
        return exploits;
    }
    
    /**
     * 获得vip等级
     */
    public static byte getVipLevel()
    {
        return vipLevel;
    }
    
    /**
     * 设置角色官职(纹饰)
     */
    public static void setStatus(int status_)
    {
        status = status_;
    }
    
    /**
     * 获得角色官职(纹饰)
     */
    public static int getStatus()
    {
        return status;
    }

    /**
     * 设置金币加成
     */
    public static void setCoinAdd(int coinAdd_)
    {
        coinAdd = coinAdd_;
    }
    
    /**
     * 获得金币加成
     */
    public static int getCoinAdd()
    {
        return coinAdd;
    }
    
    /**
     * 设置粮草加成
     */
    public static void setFoodAdd(int foodAdd_)
    {
        foodAdd = foodAdd_;
    }
    
    /**
     * 获得粮草加成
     */
    public static int getFoodAdd()
    {
        return foodAdd;
    }
    
    /**
     * 设置名臣声望
     */
    public static void setFigCredit(long figCredit_)
    {
        figCredit = figCredit_;
    }
    
    /**
     * 获得名臣声望
     */
    public static long getFigCredit()
    {
        return figCredit;
    }
    
    /**
     * 设置功勋
     */
    public static void setOffer(long offer_)
    {
        offer = offer_;
    }
    
    /**
     * 获得功勋
     */
    public static long getOffer()
    {
        return offer;
    }
    
    /**
     * 设置人口
     */
    public static void setPopulation(long population_)
    {
        population = population_;
    }
    
    /**
     * 获得人口
     */
    public static long getPopulation()
    {
        return population;
    }
    
    /**
     * 设置最大人口
     */
    public static void setPopulationMax(long populationMax_)
    {
        populationMax = populationMax_;
    }
    
    /**
     * 获得最大人口
     */
    public static long getPopulationMax()
    {
        return populationMax;
    }

    /**
     * 设置最大领地数量
     */
    public static void setFiefNumMax(int fiefNumMax_)
    {
        fiefNumMax = fiefNumMax_;
    }
    
    /**
     * 获得最大领地数量
     */
    public static int getFiefNumMax()
    {
        return fiefNumMax;
    }
        
    /**
     * 设置最大将领数量
     */
    public static void setRoleNumMax(int roleNumMax_)
    {
        roleNumMax = roleNumMax_;
    }
    
    /**
     * 获得最大将领数量
     */
    public static int getRoleNumMax()
    {
        return roleNumMax;
    }
    
    /**
     * 获得希脑矿数量
     */
    public static int getMineNum()
    {
        return mineNum;
    }
    
    /**
     * 获得最大希脑矿数量
     */
    public static int getMineMax()
    {
        return mineMax;
    }

    /**
     * 设置角色最大希脑矿数量
     */
    public static void setMineMax(int mineMax_)
    {
        mineMax = (byte)mineMax_;
    }
    
    /**
     * 设置建筑最大数量
     */
    public static void setBuildingMax(int buildingMax_)
    {
        buildingMax = buildingMax_;
    }
    
    /**
     * 获得建筑最大数量
     */
    public static int getBuildingMax()
    {
        return buildingMax;
    }
    
    /**
     * 获得国家职务
     */
    public static int getCountryDuty()
    {
        return countryDuty;
    }
    
    /**
     *获得国家职务类型，即职务在Country.dutys中所在组的下标，未找到时为0
     */
    public static int getCountryDutytype()
    {
        // Returns the index of the group in Country.dutys that contains countryDuty. Example:
        // dutys {{0},{1,2}} with duty 2 gives 1. A null table or no match gives 0, the same result
        // as a match in group 0.
        if(Country.dutys == null) return 0;
        for(int i = 0;i < Country.dutys.length;i ++)
        {
            for(int j = 0;j < Country.dutys[i].length;j ++)
            {
                if(countryDuty == Country.dutys[i][j])
                    return i;
            }
        }
        return 0;
    }

    /**
     * 设置英雄榜排行
     */
    public static void setHonorRank(int honorRank_)
    {
        honorRank = honorRank_;
    }
    
    /**
     * 获得英雄榜排行
     */
    public static int getHonorRank()
    {
        return honorRank;
    }
    
    /**
     * 设置功勋榜排行
     */
    public static void setDevRank(int devRank_)
    {
        devRank = devRank_;
    }
    
    /**
     * 获得功勋榜排行
     */
    public static int getDevRank()
    {
        return devRank;
    }
    
    /**
     * 设置战绩榜排行
     */
    public static void setWinRank(int winRank_)
    {
        winRank = winRank_;
    }
    
    /**
     * 获得战绩榜排行
     */
    public static int getWinRank()
    {
        return winRank;
    }
    
    /**
     * 设置将领战绩榜排行
     */
    public static void setCAmountRank(int cAmountRank_)
    {
        cAmountRank = cAmountRank_;
    }
    
    /**
     * 获得将领战绩榜排行
     */
    public static int getCAmountRank()
    {
        return cAmountRank;
    }
    
    /**
     * 设置名臣声望榜排行
     */
    public static void setCouFigCreditRank(int couFigCreditRank_)
    {
        couFigCreditRank = couFigCreditRank_;
    }
    
    /**
     * 获得名臣声望榜排行
     */
    public static int getCouFigCreditRank()
    {
        return couFigCreditRank;
    }
    
    /**
     * 获得可领取将领剩余时间
     */
    public static long getFlushPrepRsRemainTime()
    {
        // Seconds until flushGeneralTime, truncated toward zero, and negative once that time has
        // passed. Example: 90,500 ms ahead gives 90.
        return (long)(flushGeneralTime - PageMain.getCurTime()) / 1000;
    }
    
    /**
     * 设置可领取将领最后时间
     */
    public static void setFlushGeneralTime(long flushGeneralTime1)
    {
        flushGeneralTime = flushGeneralTime1;
    }
    
    /**
     * 角色资源刷新请求
     */
    public static void reqFlushRoleResource()
    {
        // Sends opcode 0x1020 with a one-byte zero body through PacketBuffer.
        PacketBuffer.addSendPacket((short)0x1020, new byte[]{0});
    }
    
    /**
     * 角色资源刷新返回
     */
    public static void reqFlushRoleResourceResult(String rmsName)
    {
        // Unlike flushRoleInfo, gold and silver are read here as 8-byte longs, and the coin and
        // food timestamps are not reset. As a result, run's next credit also covers the time
        // before this update, at the new rates.
        coin = BaseIO.readLong(rmsName);
        food = BaseIO.readLong(rmsName);
        coinAdd = BaseIO.readInt(rmsName);
        foodAdd = BaseIO.readInt(rmsName);
     // 人口
        population = BaseIO.readLong(rmsName);
        populationMax = BaseIO.readLong(rmsName);
        // 金币，银两
        Player.setGold(BaseIO.readLong(rmsName));
        Player.setSilver(BaseIO.readLong(rmsName));
    }
    
    /**
     * 加载角色所有基本信息
     */
    public static void loadRoleAllBaseInfo(String rmsName)
    {
        // 加载角色数据
        loadRole(rmsName);
        // 加载领地科技信息
        Fief.loadTech(rmsName);
        // 加载领地信息
        Fief.loadFiefs(rmsName);
        // 道具效果
        General.loadStateUseItems(rmsName);
        // 加载武将
        General.loadGenerals(0,rmsName);
        // Each loader here consumes the next section of the same stream, so the call order must
        // follow the server's layout. General.loadGenerals reads one section for argument 0 and
        // another for 1.
        General.loadGenerals(1,rmsName);
        // 加载武将装备
        General.loadAllGeneralEquip(rmsName);
        // 加载军团信息
        Army.loadArmy(rmsName);
        // 加载七雄争霸城池基本数据
        City.loadCityBaseInfo(rmsName);
        // 社交
        Social.setIsHaveClanRelation(BaseIO.readBoolean(rmsName));
        // The last two values in the stream are the clan and brother relation flags, read in that
        // order.
        Social.setIsHaveBrotherRelation(BaseIO.readBoolean(rmsName));
        // The new-role flag is cleared after all base data is loaded, so later code sees it as
        // false.
        boolean isNewRole = Login.isNewRole ;
        Login.isNewRole = false;
    }
    
    /**
     * 角色模块资源销毁
     */
    public static void destroyAllData()
    {
        // 自身模块
        Role.destroy();
        // Role.destroy runs first and the other modules follow one by one. A module that keeps
        // per-role state is cleared here only if it has an entry in this list.
        Country.destroy();
        Depot.destroy();
        // 数据模块
        Army.destroy();
        ArmyAction.destroy();
        City.destroy();
        Country.destroy();
        Depot.destroy();
        Equip.destroy();
        Fief.destroy();
        General.destroy();
        Mine.destroy();
        Social.destroy();
        Internal.DestroyData();
        // 管理模块
        ArmyActionManage.destroy();
        Chat.destroy();
        CityManager.destroy();
        CountryManager.destroy();
        DepotManage.destroy();
        Expedition.destroy();
        FiefManager.destroy();
        FriendManage.destroy();
        Market.destroy();
        MessageManage.destroy();
        RoleManager.destroy();
        TaskManage.destroy();
        GeneralManage.destroy();
        TopListView.destroy();
        World.destroy();
        Guide.destroy();
        MineAchieve.destroyAchieveData();
        OfficerDepartmentManager.DestroyData();
        RitesDepartmentManager.ClearData();
    }
}
