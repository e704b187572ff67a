/*
 * Keeps up to 30 armies in four parallel static arrays, so that a slot's army id, general id,
 * soldier type and soldier count share one index. loadArmy rebuilds the table from a stream.
 * Getters search by army id or by general id and use the first matching slot. Setters update the
 * matching slot or claim the first slot whose id is negative. loadArmy must run before any lookup
 * or setter, since only delGeneral checks the arrays for null.
 */
package valneRen.data;

import scriptAPI.baseAPI.BaseIO;

public class Army {
	static long[] 	ids;
	static long[]	generalIds;
	static byte[]	soldierTypes;
	static int[] 	soldierNums;

	/**
	 * Marks every slot free by setting its id to -1; the other arrays start at zero.
	 */
	static void init() {
		ids = new long[30];	
		generalIds = new long[30];
		soldierTypes = new byte[30];
		soldierNums = new int[30];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = -1;
		}		
	}

	public static void destroy() {
		ids = null; 
		generalIds = null; 
		soldierTypes = null; 
		soldierNums = null; 
	}
	
	public static void loadArmy(String src) {
		init();
		byte count = BaseIO.readByte(src);
		for (int i=0;i<count;i++) {
			long id = BaseIO.readLong(src);
			long generalId = BaseIO.readLong(src);
			byte soldierType = BaseIO.readByte(src);
			int soldierNum = BaseIO.readInt(src);
			// Records past the 30 slots are still read, so the stream ends up after the whole army
			// block, but they are not stored.
			if (i >= ids.length) {
				continue;
			}
			ids[i] = id;
			generalIds[i] = generalId;
			soldierTypes[i] = soldierType;
			soldierNums[i] = soldierNum;
		}
	}

	public static int getIdx(long id) {
		for (int i = 0;i<ids.length;i++) {
			if (ids[i] == id) {
				return i;
			}
		}
		return -1;
	}	
	
	public static long getArmyId(long generalId) {
		for (int i = 0;i<generalIds.length;i++) {
			if (Army.generalIds[i] == generalId) {
				return ids[i];
			}
		}	
		return -1;
	}
	
	public static int getSoldierTypeByGeneralId(long generalId) {
		for (int i = 0;i<generalIds.length;i++) {
			if (Army.generalIds[i] == generalId) {
				return soldierTypes[i];
			}
		}	
		return -1;
	}	
	/**
	 * Unlike the other lookups, a missing general gives 0 rather than -1.
	 */
	public static int getSoldierNumByGeneralId(long generalId) {
		for (int i = 0;i<generalIds.length;i++) {
			if (Army.generalIds[i] == generalId) {
				return soldierNums[i];
			}
		}	
		return 0;
	}			
	
	
	public static long getGeneral(long id) {
		int idx = getIdx(id);
		if (idx >= 0) {
			return generalIds[idx];
		} else {
			return -1;
		}
	}
	
	public static int getSoldierType(long id) {
		int idx = getIdx(id);
		if (idx >= 0) {
			return soldierTypes[idx];
		} else {
			return -1;
		}
	}	
	
    /**
     * If the id has no slot, the first slot with a negative id is taken and its other fields keep
     * their old values; when all 30 slots are in use the call does nothing.
     */
    public static void setGeneral(long id, long generalId)
    {
        int idx = getIdx(id);
        if (idx < 0) {
			for (int i = 0; i < ids.length; i++) {
				if (ids[i] < 0) {
					ids[i] = id;
					Army.generalIds[i] = generalId;
					return;
				}
			}
		} else {
			Army.generalIds[idx] = generalId;
		}
	}
	
    /**
     * Frees only the first slot held by the general; its soldier type and count become -1, not the
     * 0 that init sets.
     */
    public static void delGeneral(long generalId)
    {
		if (Army.generalIds==null) {
			return ;
		}
		for (int i = 0;i<Army.generalIds.length;i++) {
			if (Army.generalIds[i] == generalId) {
				ids[i] = -1;
				Army.generalIds[i] = -1;
				soldierTypes[i] = -1;
				soldierNums[i] = -1;
				return;
			}
		}		
	}	

    public static void setSoldierType(long id, int soldierType)
    {
        int idx = getIdx(id);
        if (idx < 0) {
			for (int i = 0; i < ids.length; i++) {
				if (ids[i] < 0) {
					ids[i] = id;
					soldierTypes[i] = (byte) soldierType;
					return;
				}
			}
		} else {
			soldierTypes[idx] = (byte) soldierType;
		}
	}	
	
    public static long getSoldierNum(long id) {
		int idx = getIdx(id);
		if (idx >= 0) {
			return soldierNums[idx];
		} else {
			return -1;
		}
	}		
	
    public static void setSoldierNum(long id, int soldierNum)
    {
        int idx = getIdx(id);
        if (idx < 0) {
			for (int i = 0; i < ids.length; i++) {
				if (ids[i] < 0) {
					ids[i] = id;
					soldierNums[i] = soldierNum;
					return;
				}
			}
		} else {
			soldierNums[idx] = soldierNum;
		}
	}	

}
