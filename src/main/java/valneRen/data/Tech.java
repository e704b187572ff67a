/*
 * Holds the tech definitions, the tech effect descriptions and the player's per-tech progress in
 * package-private static arrays filled from BaseIO streams. loadTechType fills the definitions and
 * loadTechEffect fills the effect texts. loadTech and flushSelTech store per-player state at the
 * position getIdx finds for each tech id, so they need the definitions loaded first. run finishes
 * research whose end time has passed, and isLevelUp reports each finish once. The lookup helpers
 * map an id and level to the slot that holds that level's conditions, costs or effect values.
 */
package valneRen.data;

import scriptAPI.baseAPI.BaseIO;

import valneRen.PageMain;

class Tech
{
    static byte[] ids;					        //科技的id
    static String[] name;			            //科技的名字
    static short[] icons;			            //科技的图标
    static byte[] levelMax;				            //科技的最大等级
    static byte[] techEffects;                  //科技效果Id
    static byte[][] studyCond_levels;			//科技研究条件的各个等级
    static byte[][] studyCond_preBuildings;   //研究条件前提建筑
    static byte[][] studyCond_preBuildingsLv; //研究条件前提建筑的等级
    static byte[][] studyCond_preTechs;		    //科技研究的前置科技
    static byte[][] studyCond_preTechLvs;		//前置科技对相应的等级
    static byte[][] studyCond_cityTypes;		//对应等级的时代条件
    static short[][] studyCond_charLevels;	    //主角等级条件
    static int[][] studyCond_populations;        //当前等级的人口条件
    static byte[][] studyConsume_levels;		//科技研究的各个等级
    static int[][] studyConsume_coins;		        //科技研究的各个等级相对应的铜币消耗
    static int[][] studyConsume_foods;		        //科技研究的各个等级相对应的钢铁消耗
    static int[][] studyConsume_item;           //研究消耗物品Id
    static int[][] studyConsume_times;		    //科技研究的各个等级相对应的时间消耗
    static byte[][] eff_Levels;              //科技效果在等级的区分条件
    static short[][][] effValue;              //科技效果值
    static String[][] effDecs;
    static byte[] effIds;

    /**
     * Per-player state, indexed by a tech's position in ids rather than by the order of the save
     * records.
     */
    static long[] techBuildIds;
    static long[] techFiefIds;
    /**
     * run treats 0 as research in progress and writes 2 when the research completes.
     */
    static byte[] techStatus;
    static long[] toTime;

    static byte[] techLevel;                    //科技id对应科技的等级
    static boolean[] isLevelUp;
    
    /**
     * For each tech still in progress whose end time has been reached, it raises the level by one
     * and sets status to 2. It also resets the fief and building ids to -1, clears the end time
     * and raises the level-up flag.
     */
    static void run()
    {
        // techLevel stays null until loadTech runs, so there is nothing to advance before then.
        if (techLevel == null)
            return;

        for (int i = 0; i < techStatus.length; i++) {
            if (techStatus[i] != 0) continue;
            // The end time is compared against PageMain.getCurTime, so both must use the same time
            // unit.
            if (toTime[i] <= PageMain.getCurTime()) {
                techStatus[i] = 2;
                techLevel[i]++;
                techFiefIds[i] = -1;
                techBuildIds[i] = -1;
                toTime[i] = 0;
                isLevelUp[i] = true;
            }
        }
    }

    /**
     * Read-and-clear: the first call after a finish returns true and later calls return false.
     * techId is used directly as the array index, not passed through getIdx.
     */
    static boolean isLevelUp(int techId) {
        boolean tmp = isLevelUp[techId];
        isLevelUp[techId] = false;
        return tmp;
    }

    /**
     * Arrays are sized from the record count, then each record is stored by flushSelTech. This
     * method also resets every previous level and status.
     */
    static void loadTech(String tag) {
        byte size = BaseIO.readByte(tag);
        techLevel = new byte[size];
        techStatus = new byte[size];
        techFiefIds = new long[size];
        techBuildIds = new long[size];
        toTime = new long[size];
        isLevelUp = new boolean[size];
        for (int i = 0; i < size; i++) {
            flushSelTech(tag);
        }
    }
    /**
     * Updates one tech's state from a record that starts with its id. The remaining fields are
     * read only when the id matches a loaded tech.
     */
    static void flushSelTech(String tag) {
        int idx = getIdx(BaseIO.readByte(tag));
        if (idx >= 0) {
            techLevel[idx] = BaseIO.readByte(tag);
            techStatus[idx] = BaseIO.readByte(tag);
            techFiefIds[idx] = BaseIO.readLong(tag);
            techBuildIds[idx] = BaseIO.readLong(tag);
            toTime[idx] = BaseIO.readLong(tag);
        }

    }

	/**
	 * Linear search. It returns -1 when the definitions are not loaded or the id is absent.
	 */
	static int getIdx(int id)
	{
        if (ids != null) {
            for (int i = 0; i < ids.length; i++) {
                if (ids[i] == id)
                    return i;
            }
        }
		return -1;
	}

    /**
     * Finds an effect's position in the effIds array filled by loadTechEffect.
     */
    static int getEffIdx(int effId) {
        for (int i = 0; i < effIds.length; i++) {
            if (effIds[i] == effId) {
                return i;
            }
        }
        return -1;
    }



    /**
     * Returns the position inside the tech's condition arrays whose level equals lv exactly, or
     * -1. There is no nearest-level fallback.
     */
    static int getCondIdx(int id, int lv) {
        int type = getIdx(id);
        if (type >= 0) {
            for (int i = 0; i < studyCond_levels[type].length; i++) {
                if (studyCond_levels[type][i] == lv) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Same exact-level search, over the cost arrays.
     */
    static int getConmuseIdx(int id, int lv) {
        int type = getIdx(id);
        if (type >= 0) {
            for (int i = 0; i < studyConsume_levels[type].length; i++) {
                if (studyConsume_levels[type][i] == lv) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Same exact-level search, over the effect-value arrays.
     */
    static int getEffIdx(int id, int lv) {
        int type = getIdx(id);
        if (type >= 0) {
            for (int i = 0; i < eff_Levels[type].length; i++) {
                if (eff_Levels[type][i] == lv) {
                    return i;
                }
            }
        }
        return -1;
    }


    /**
     * Each tech record has a header followed by three sections: conditions, costs and effects.
     * Each section is a count of entries, and each entry starts with a flag byte.
     */
    static void loadTechType(String tag)
	{
		try
		{
			short size = BaseIO.readShort(tag);
            ids = new byte[size];
            name = new String[size];
            icons = new short[size];
            levelMax = new byte[size];
            techEffects = new byte[size];
            studyCond_levels = new byte[size][];
            studyCond_preBuildings = new byte[size][];
            studyCond_preBuildingsLv = new byte[size][];
            studyCond_charLevels = new short[size][];
            studyCond_preTechs = new byte[size][];
            studyCond_preTechLvs = new byte[size][];
            studyCond_cityTypes = new byte[size][];
            studyCond_populations = new int[size][];
            studyConsume_levels = new byte[size][];
            studyConsume_coins = new int[size][];
            studyConsume_foods = new int[size][];
            studyConsume_times = new int[size][];
            studyConsume_item = new int[size][];
            eff_Levels = new byte[size][];
            effValue = new short[size][][];

			for (int i = 0; i < size; i++)
			{
                // Like Soldier ids, tech ids are read as shorts and kept as bytes.
                ids[i] = (byte) BaseIO.readShort(tag);
                name[i] = BaseIO.readUTF(tag);
                levelMax[i] = BaseIO.readByte(tag);
                icons[i] = BaseIO.readShort(tag);
                techEffects[i] = (byte) BaseIO.readShort(tag);

                byte size1 = BaseIO.readByte(tag);
				for(int j = 0; j < size1; j++)
				{
                    // Only an entry whose flag byte is 0 carries data. For any other flag, just
                    // the flag byte is consumed and the entry contributes nothing.
                    if (BaseIO.readByte(tag) != 0) {
                        continue;
                    }
                    byte size2 = BaseIO.readByte(tag);
                    // The arrays are reallocated for each flag-0 entry, so if a section has two
                    // such entries the last one wins.
                    studyCond_levels[i] = new byte[size2];
                    studyCond_preBuildings[i] = new byte[size2];
                    studyCond_preBuildingsLv[i] = new byte[size2];
                    studyCond_charLevels[i] = new short[size2];
                    studyCond_preTechs[i] = new byte[size2];
                    studyCond_preTechLvs[i] = new byte[size2];
                    studyCond_cityTypes[i] = new byte[size2];
                    studyCond_populations[i] = new int[size2];
					for(int k = 0; k < size2; k++)
					{
                        studyCond_levels[i][k] = (byte) BaseIO.readByte(tag);
                        studyCond_preBuildings[i][k] = (byte) BaseIO.readShort(tag);
                        studyCond_preBuildingsLv[i][k] = (byte) BaseIO.readByte(tag);
                        // The character level is read from a single byte and widened to short.
                        studyCond_charLevels[i][k] = (short) BaseIO.readByte(tag);
						studyCond_preTechs[i][k]= (byte) BaseIO.readShort(tag);
                        studyCond_preTechLvs[i][k] = (byte) BaseIO.readByte(tag);
                        studyCond_cityTypes[i][k] = (byte) BaseIO.readShort(tag);
                        studyCond_populations[i][k] = BaseIO.readInt(tag);
					}
				}

                // The cost section has the same entry layout: flag, level count, then per level a
                // level byte and four ints.
                size1 = BaseIO.readByte(tag);
                for(int j = 0; j < size1; j++)
                {
                    if (BaseIO.readByte(tag) != 0) {
                        continue;
                    }
                    byte size2 = BaseIO.readByte(tag);
                    studyConsume_levels[i] = new byte[size2];
                    studyConsume_coins[i] = new int[size2];
                    studyConsume_foods[i] = new int[size2];
                    studyConsume_item[i] = new int[size2];
                    studyConsume_times[i] = new int[size2];
                    for(int k = 0; k < size2; k++)
                    {
                        studyConsume_levels[i][k] = (byte) BaseIO.readByte(tag);
                        studyConsume_coins[i][k] = BaseIO.readInt(tag);
                        studyConsume_foods[i][k] = BaseIO.readInt(tag);
                        studyConsume_item[i][k] = BaseIO.readInt(tag);
                        studyConsume_times[i][k] = BaseIO.readInt(tag);
                    }
                }

                // Each effect level stores its own count of short values, so effValue is ragged in
                // its last dimension.
                size1 = BaseIO.readByte(tag);
                for(int j = 0; j < size1; j++)
                {
                    if (BaseIO.readByte(tag) != 0) {
                        continue;
                    }
                    byte size2 = BaseIO.readByte(tag);
                    eff_Levels[i] = new byte[size2];
                    effValue[i] = new short[size2][];
                    for(int k = 0; k < size2; k++)
                    {
                        eff_Levels[i][k] = (byte) BaseIO.readByte(tag);
                        byte size3 = BaseIO.readByte(tag);
                        effValue[i][k] = new short[size3];
                        for (int n = 0; n < size3; n++) {
                            effValue[i][k][n] = BaseIO.readShort(tag);
                        }
                    }
                }
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Each effect is stored as an id and a list of descriptions. Every description is prefixed by
	 * a type byte.
	 */
	static void loadTechEffect(String tag)
	{
		try
		{
			short size = BaseIO.readShort(tag);
			effIds = new byte[size];
			effDecs = new String[size][];
			for (int i = 0; i < size; i++)
			{
				effIds[i] = (byte) BaseIO.readShort(tag);
				byte size1 = BaseIO.readByte(tag);
				effDecs[i] = new String[size1];
				for (int j = 0; j < size1; j++)
				{
					// Types 0 through 5 all read one UTF string into the slot. Any other type
					// reads nothing more and leaves the slot null.
					byte type = BaseIO.readByte(tag);
					if (type == 0)
					{
						effDecs[i][j] = BaseIO.readUTF(tag);
					}
					else if (type == 1)
					{
						effDecs[i][j] = BaseIO.readUTF(tag);
					}
					else if (type == 2)
					{
						effDecs[i][j] = BaseIO.readUTF(tag);
					}
					else if (type == 3)
					{
						effDecs[i][j] = BaseIO.readUTF(tag);
					}
					else if (type == 4)
					{
						effDecs[i][j] = BaseIO.readUTF(tag);
					}
					else if (type == 5)
					{
						effDecs[i][j] = BaseIO.readUTF(tag);
					}
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
}
