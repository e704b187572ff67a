/*
 * Loads the soldier-type table from a BaseIO stream and answers lookups against it by soldier id.
 * The data lives in static parallel arrays, where position i in every array describes the same
 * soldier type. loadSoldierType must run before any getter, because the getters index those
 * arrays. Each getter turns an id into a position through getIdx and falls back to a fixed value
 * when the id is unknown. Beyond plain lookups, the class lists the soldiers a building trains,
 * ordered by required building level, and works out how many units the role can afford to train.
 */
package valneRen.data;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseMath;

import valneRen.game.GameManager;

public class Soldier {
    static byte[] ids;				//兵种的id
    static String[] names;			//兵种的名字
    static String[] infos;			//兵种的描述
    static short[] icons;		//兵种的图片
    static short[] smallIcons;		    //兵种的小图标
    static short[] sprIds;		    //兵种的动画资源
    static short[] attPoints;		//兵种的攻击力
    static short[] defPoints;		//兵种的防御力
    static short[] healths;		    //兵种的生命值
    static short[] speed;		    //兵种的速度
    /**
     * Holds 60 divided by the raw value read from the file, not the raw value itself.
     */
    static byte[] attSpeed;		    //兵种的攻击频率
    static short[] trainCoin;       //兵种训练所需的铜币
    static short[] trainFood;       //兵种训练所需的钢铁
    static int[] trainTime;         //兵种训练所需的时间
    static short[] trainPopulation; //兵种训练所需的人口
    static byte[] trainBuildings;   //兵种训练所需的建筑
    static byte[] trainBuildingLv;  //兵种训练所需的建筑等级
    static byte[] preBuildings;     //兵种的前置建筑
    static byte[] preBuildingLv;    //兵种的前置建筑等级
    static byte[] preTech;	        //兵种的前置科技
    static byte[] preTechLv;	    //兵种的前置科技等级
    static byte[] cityType;	        //兵种所属时代
    static byte[] kind;             //兵种种类 1、步 2、弓 3、骑 4、车

    /**
     * These match the values stored in kind and returned by getKind.
     */
    public static final byte KIND_步 = 1;
    public static final byte KIND_弓 = 2;
    public static final byte KIND_骑 = 3;
    public static final byte KIND_车 = 4;

    //加载兵种数据
    public static void loadSoldierType(String s) {
        // Any exception is printed and swallowed. If it happens after the arrays are allocated,
        // the records from the failing one onward keep their defaults of zero or null.
        try {
            //兵种种类数
            short size = BaseIO.readShort(s);
            // Every array gets exactly size slots, so index i in each one refers to the same
            // soldier type.
            ids = new byte[size];
            names = new String[size];
            infos = new String[size];
            attPoints = new short[size];
            defPoints = new short[size];
            healths = new short[size];
            attSpeed = new byte[size];
            speed = new short[size];
            trainCoin = new short[size];
            trainFood = new short[size];
            trainPopulation = new short[size];
            trainTime = new int[size];
            trainBuildings = new byte[size];
            trainBuildingLv = new byte[size];
            preBuildings = new byte[size];
            preBuildingLv = new byte[size];
            preTech = new byte[size];
            preTechLv = new byte[size];
            cityType = new byte[size];
            kind = new byte[size];
            icons = new short[size];;
            smallIcons = new short[size];;
            sprIds = new short[size];;
            for (int i = 0; i < size; i++) {
                // The id is read as a short but stored as a byte, so only its low 8 bits are kept.
                ids[i] = (byte) BaseIO.readShort(s);
                // Read and discarded only to keep the stream aligned with the record layout, as
                // are the other unassigned reads below.
                BaseIO.readShort(s);
                names[i] = BaseIO.readUTF(s);
                kind[i] = BaseIO.readByte(s);
                BaseIO.readByte(s);
                BaseIO.readShort(s);
                attPoints[i] = BaseIO.readShort(s);
                defPoints[i] = BaseIO.readShort(s);
                healths[i] = BaseIO.readShort(s);
                speed[i] = BaseIO.readShort(s);
                // Integer division: a raw value of 20 gives 3 and 12 gives 5.
                attSpeed[i] = (byte) (60 / BaseIO.readByte(s));

                //训练所需的铜币
                trainCoin[i] = BaseIO.readShort(s);
                //训练所需的食物
                trainFood[i] = BaseIO.readShort(s);
                //训练时间
                trainTime[i] = BaseIO.readInt(s);
                //训练消耗的人口
                trainPopulation[i] = BaseIO.readShort(s);

                infos[i] = BaseIO.readUTF(s);
                BaseIO.readByte(s);
                //训练兵种需要的建筑
                trainBuildings[i] = (byte) BaseIO.readShort(s);
                //训练兵种需要的建筑等级
                trainBuildingLv[i] = BaseIO.readByte(s);
                //解锁兵种需要的建筑
                preBuildings[i] = (byte) BaseIO.readShort(s);
                //解锁建筑等级
                preBuildingLv[i] = BaseIO.readByte(s);
                //解锁兵种需要前置科技
                preTech[i] = (byte) BaseIO.readShort(s);
                //解锁兵种需要前置科技等级
                preTechLv[i] = BaseIO.readByte(s);
                //解锁兵种所需的时代
                cityType[i] = (byte) BaseIO.readShort(s);

                icons[i] = BaseIO.readShort(s);
                smallIcons[i] = BaseIO.readShort(s);
                sprIds[i] = BaseIO.readShort(s);
                //以下数据读取后未使用
                byte c = BaseIO.readByte(s);
                for (int j = 0; j < c; j++) {
                    BaseIO.readShort(s);
                    int m = BaseIO.readByte(s);
                    for (int k = 0; k < m; k++) {
                        BaseIO.readShort(s);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Callers treat a negative result from BaseMath.isContains as an unknown id.
     */
    private static int getIdx(int id) {
        return BaseMath.isContains(id, ids);
    }

    /**
     * Returns the loaded array itself, so changes made by a caller alter the table.
     */
    public static byte[] getIds()
    {
        return ids;
    }

    /**
     * The first pass counts the matching soldiers so the result array can be sized exactly. The
     * second pass fills it in ascending order of trainBuildingLv.
     */
    public static byte[] getSoldiersByBuild(int buildType) {
        int count = 0;
        for (int i = 0; i < trainBuildings.length; i++) {
            if (buildType == trainBuildings[i]) {
                count++;
            }
        }
        byte[] tmp = new byte[count];
        boolean[] isUesd = new boolean[trainBuildings.length];
        // Each round picks the unused matching position with the lowest required level. The strict
        // comparison keeps the earlier position on a tie. Example: positions 0, 1 and 2 train in
        // the building at levels 3, 1 and 1, giving the ids of positions 1, 2 and 0 in that order.
        for (int j = 0; j < count; j++) {
            int idx = -1;
            for (int i = 0; i < trainBuildings.length; i++) {
                if (buildType == trainBuildings[i] && !isUesd[i]) {
                    if (idx >= 0) {
                        if (trainBuildingLv[idx] > trainBuildingLv[i]) {
                            idx = i;
                        }
                    } else {
                        idx = i;
                    }
                }
            }
            tmp[j] = ids[idx];
            isUesd[idx] = true;
        }
        return tmp;
    }

    /**
     * Getters share one pattern, with fallbacks by type: null for text, -1 for resource and
     * requirement ids, 0 for numeric stats and costs.
     */
    public static String getName(int id) {
        int idx = getIdx(id);
        if (idx >= 0) {
            return names[idx];
        }
        return null;
    }

    public static int getIcon(int id) {
        int idx = getIdx(id);
        if (idx >= 0) {
            // The stored icon number is passed through ResIdMapping.getMappingId before it is
            // returned.
            return ResIdMapping.getMappingId(icons[idx]);
        }
        return -1;
    }

    public static int getSmallIcon(int id) {
        int idx = getIdx(id);
        if (idx >= 0) {
            return ResIdMapping.getMappingId(smallIcons[idx]);
        }
        return -1;
    }

    public static int getSprite(int id) {
        int idx = getIdx(id);
        if (idx >= 0) {
            return ResIdMapping.getMappingId(sprIds[idx]);
        }
        return -1;
    }

    public static String getInfo(int id) {
        int idx = getIdx(id);
        if (idx >= 0) {
            return infos[idx];
        }
        return null;
    }

    public static int getAttPoint(int id) {
        int idx = getIdx(id);
        if (idx >= 0) {
            return attPoints[idx];
        }
        return 0;
    }

    public static int getDefPoint(int id) {
        int idx = getIdx(id);
        if (idx >= 0) {
            return defPoints[idx];
        }
        return 0;
    }

    public static int getHealth(int id) {
        int idx = getIdx(id);
        if (idx >= 0) {
            return healths[idx];
        }
        return 0;
    }

    public static int getAttSpeed(int id) {
        int idx = getIdx(id);
        if (idx >= 0) {
            return attSpeed[idx];
        }
        return 0;
    }

    public static int getSpeed(int id) {
        int idx = getIdx(id);
        if (idx >= 0) {
            return speed[idx];
        }
        return 0;
    }

    public static int getTrainCoin(int id) {
        int idx = getIdx(id);
        if (idx >= 0) {
            return trainCoin[idx];
        }
        return 0;
    }

    public static int getTrainFood(int id) {
        int idx = getIdx(id);
        if (idx >= 0) {
            return trainFood[idx];
        }
        return 0;
    }


    public static int getTrainPopulation(int id) {
        int idx = getIdx(id);
        if (idx >= 0) {
            return trainPopulation[idx];
        }
        return 0;
    }

    public static int getTrainTime(int id) {
        int idx = getIdx(id);
        if (idx >= 0) {
            return trainTime[idx];
        }
        return 0;
    }

    /**
     * The -1 fallback here and in the requirement getters below separates an unknown id from any
     * stored requirement value.
     */
    public static int getTrainBuildings(int id) {
        int idx = getIdx(id);
        if (idx >= 0) {
            return trainBuildings[idx];
        }
        return -1;
    }
    public static int getTrainBuildingLevel(int id) {
        int idx = getIdx(id);
        if (idx >= 0) {
            return trainBuildingLv[idx];
        }
        return -1;
    }
    public static int getPreBuildings(int id) {
        int idx = getIdx(id);
        if (idx >= 0) {
            return preBuildings[idx];
        }
        return -1;
    }
    public static int getPreBuildinglevel(int id) {
        int idx = getIdx(id);
        if (idx >= 0) {
            return preBuildingLv[idx];
        }
        return -1;
    }

    public static int getPreTech(int id) {
        int idx = getIdx(id);
        if (idx >= 0) {
            return preTech[idx];
        }
        return -1;
    }

    public static int getPreTechLevel(int id) {
        int idx = getIdx(id);
        if (idx >= 0) {
            return preTechLv[idx];
        }
        return -1;
    }

    public static int getCityType(int id) {
        int idx = getIdx(id);
        if (idx >= 0) {
            return cityType[idx];
        }
        return -1;
    }

    public static int getKind(int id) {
        int idx = getIdx(id);
        if (idx >= 0) {
            return kind[idx];
        }
        return -1;
    }

    /**
     * The table is indexed by the soldier's load position, not its id, so unknown ids and
     * positions beyond the 16 entries return 0. A client UI level of 1 selects a table with the
     * same value for every position.
     */
    public static int getShowEffectSeries(int id) {
        byte[] tmp = null;
        if (GameManager.getClientUiLevel() == 1) {
            tmp = new byte[] {3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3};
        } else {
            tmp = new byte[] {5,4,2,5,7,2,5,6,4,5,3,3,5,6,3,4};
        }
        int idx = getIdx(id);
        if (idx >= 0 && idx < tmp.length) {
            return tmp[idx];
        }
        return 0;
    }

    public static int getSprId(int soldierType) {
        return 655;
    }
    
    /**
     * Takes the smallest of three limits: coin, food and free population. Group 0 pays the listed
     * costs and any other group pays double. Example: 1000 coin at cost 50 in group 1 gives 10;
     * 300 food at cost 20 doubled gives 7; free population 12 at 2 each gives 6; the result is 6.
     */
    public static int getCanTrainSoldierAmount(int soldierType, int group) {
        int coinCount = (int) (Role.getCoin() / (getTrainCoin(soldierType)*(group == 0 ? 1 : 2)));
        int foodCount = (int) (Role.getFood() / (getTrainFood(soldierType)*(group == 0 ? 1 : 2)));
        if (coinCount >= foodCount) coinCount = foodCount;
        // Free population is the maximum minus the current value, divided by the population each
        // unit uses.
        int popCount = (int) ((Role.getPopulationMax() - Role.getPopulation()) / getTrainPopulation(soldierType));
        if (popCount < coinCount) coinCount = popCount;
        // A negative result, for instance when population already exceeds the maximum, is clamped
        // to 0.
        return coinCount < 0 ? 0 : coinCount;
    }
}
