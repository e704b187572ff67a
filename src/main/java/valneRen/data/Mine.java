/*
 * Holds two data sets. loadMineBaseInfo fills a per-type table of type code, name, description and
 * icon resource id. loadMine fills per-mine arrays that share a mine index: id, type, coordinates,
 * level, reserves, productivity, reside maximum, own general ids, and eight parallel arrays about
 * the other side's generals. The index getters read the mine arrays directly by position with no
 * range checks, and the type getters map a type code to a table row through getTypeIdx. getName
 * joins the two sets, and destroy nulls mine data while the type table stays.
 */
package valneRen.data;

import scriptAPI.baseAPI.BaseIO;

public class Mine {
	/**
	 * Type codes as stored in types.
	 */
	public final static short 铜矿 = 0;
	public final static short 银矿 = 1;
	public final static short 铁矿 = 2;
	public final static short 晶矿 = 3;
	public final static short 玉石矿 = 4;
	public final static short 牧场 = 5;
	
	static long[] ids ;								//矿脉id
	static byte[] types;						//0铜  1银  2铁 3晶矿 4玉石 5牧
	static short[][] coordinates;				//坐标
	static byte[] levels;						//等级
	static int[] reserves;						//蕴藏(最大采集量)
	static int[] productivity;					//生产力
	
	static long[][] selfGeneralIds;				//派遣的己方武将id
	
	static long [][]otherGeneralIds;			//他方武将id
	static String[][] otherGeneralNames;	
	static short[][] otherGeneralGuanhuans;
	static byte[][] otherGeneralProfs;
	static byte[][] otherGenerallevels;
	static byte[][] otherSoldierTypes;
	static int[][] otherSoldierNums;
	static short[][] otherGeneralHead;
	static short[] resideMax;
	
	/**
	 * Reads a short type count, then per type: the code, the name, the description and the short
	 * that becomes the icon id. Other fields are read and dropped, including v_num fixed-size
	 * sub-records, so that the stream stays aligned.
	 */
	public static void loadMineBaseInfo(String file){
		short type_num = BaseIO.readShort(file);
		
		mineTypes = new byte[type_num];
		iconResIds = new short[type_num];
		names = new String[type_num];
		decs = new String[type_num];
		
		for(int i = 0; i < type_num; i++){
			// The code is read as a short and keeps only its low byte, so a code above 127 would
			// be stored negative and getTypeIdx(code) would not find it.
			mineTypes[i] = (byte) BaseIO.readShort(file);
			names[i] = BaseIO.readUTF(file);
			BaseIO.readShort(file);
			BaseIO.readShort(file);
			decs[i] = BaseIO.readUTF(file);
			BaseIO.readShort(file);
			short item_num = BaseIO.readShort(file);
			iconResIds[i] = item_num;
			BaseIO.readByte(file);
			BaseIO.readByte(file);
			byte v_num = BaseIO.readByte(file);
			for(int j = 0; j < v_num; j++){
				BaseIO.readByte(file);
				BaseIO.readInt(file);
				BaseIO.readInt(file);
				BaseIO.readShort(file);
				BaseIO.readShort(file);
				BaseIO.readByte(file);
				BaseIO.readShort(file);
				BaseIO.readShort(file);
				BaseIO.readInt(file);
				BaseIO.readByte(file);
				BaseIO.readByte(file);
				BaseIO.readByte(file);
				
			}
		}
	}
	
	/**
	 * The mine count is a single byte, so at most 127 mines are read.
	 */
	public static void loadMine(String file){
		short ownswar_num = BaseIO.readByte(file);
		
		ids = new long[ownswar_num];
		types = new byte[ownswar_num];
		coordinates = new short[ownswar_num][2];
		levels = new byte[ownswar_num];
		reserves = new int[ownswar_num];
		productivity = new int[ownswar_num];
		
		selfGeneralIds = new long[ownswar_num][];
		
		otherGeneralIds = new long[ownswar_num][];
		otherGeneralNames = new String[ownswar_num][];
		otherGeneralGuanhuans = new short[ownswar_num][];
		otherGeneralProfs = new byte[ownswar_num][];
		otherGenerallevels = new byte[ownswar_num][];
		otherSoldierTypes = new byte[ownswar_num][];
		otherSoldierNums = new int[ownswar_num][];
		otherGeneralHead = new short[ownswar_num][];
		resideMax = new short[ownswar_num];
		byte gen_num,gen_num2;
		for(int i = 0; i < ownswar_num; i++){
			ids[i] = BaseIO.readLong(file);
			types[i] = BaseIO.readByte(file);
			coordinates[i][0] = BaseIO.readShort(file);
			coordinates[i][1] = BaseIO.readShort(file);
			
			levels[i] = BaseIO.readByte(file);
			reserves[i] = BaseIO.readInt(file);
			productivity[i] = BaseIO.readInt(file);
			
			resideMax[i] = BaseIO.readShort(file);
			
			gen_num = BaseIO.readByte(file);
			selfGeneralIds[i] = new long[gen_num];
			for(int j = 0; j < gen_num; j++){
				selfGeneralIds[i][j] = BaseIO.readLong(file);
			}
			
			// The other side's generals use eight parallel arrays that share index j, all sized by
			// gen_num2.
			gen_num2 = BaseIO.readByte(file);
			otherGeneralIds[i] = new long[gen_num2];
			otherGeneralNames[i] = new String[gen_num2];
			otherGeneralGuanhuans[i] = new short[gen_num2];
			otherGeneralProfs[i] = new byte[gen_num2];
			otherGenerallevels[i] = new byte[gen_num2];
			otherSoldierTypes[i] = new byte[gen_num2];
			otherSoldierNums[i] = new int[gen_num2];
			otherGeneralHead[i] = new short[gen_num2];
			for(int j = 0; j < gen_num2; j++){
				otherGeneralIds[i][j] = BaseIO.readLong(file);
				otherGeneralNames[i][j] = BaseIO.readUTF(file);
				otherGeneralGuanhuans[i][j] = BaseIO.readShort(file);
				otherGeneralProfs[i][j] = BaseIO.readByte(file);
				otherGenerallevels[i][j] = BaseIO.readByte(file);
				otherSoldierTypes[i][j] = BaseIO.readByte(file);
				otherSoldierNums[i][j] = BaseIO.readInt(file);
				otherGeneralHead[i][j] = BaseIO.readShort(file);
			}
		}
	}
	
	/**
	 * Nulls the mine arrays for the next loadMine. otherGeneralGuanhuans, otherGeneralHead,
	 * resideMax and the type table from loadMineBaseInfo are left as they are.
	 */
	public static void destroy(){
		ids = null;							
		types = null;						
		coordinates = null;				
		levels = null;						
		reserves = null;						
		productivity = null;	
		
		otherGeneralIds = selfGeneralIds = null;
		otherGeneralNames = null;
		otherGeneralProfs = otherGenerallevels = otherSoldierTypes = null;
		otherSoldierNums = null;
	}
	
	public static long[] getIds(){
		return ids;
	}
	
	/**
	 * Linear search by long id; returns -1 when there is no match or no mines are loaded.
	 */
	public static int getIdx(long id){
		if(ids != null){
			for(int i = 0; i < ids.length; i++){
				if(ids[i] == id)
					return i;
			}
		}
		return -1;
	}
	
	public static byte[] getTypes(){
		return types;
	}
	
	/**
	 * Uses the type code directly as an index into names rather than going through getTypeIdx, so
	 * it relies on type rows being stored in code order. For example, type 2 at (10,20) gives
	 * names[2] + "(10,20)". Returns "" when the code is at or past names.length.
	 */
	public static String getName(int index){
		if(types[index] < names.length)
			return names[types[index]] + "(" + coordinates[index][0] + "," + coordinates[index][1] + ")";
		
		return "";
	}
	
	/**
	 * The index getters from here on take a position in getIds() or a result of getIdx, and they
	 * do no range checks.
	 */
	public static int getType(int index){
		return types[index];
	}
	
	public static int getLevel(int index){
		return levels[index];
	}
	
	public static short[] getCoordinate(int index){
		return coordinates[index];
	}
	
	public static int getReserves(int index){
		return reserves[index];
	}
	
	public static int getProductivity(int index){
		return productivity[index];
	}
	
	public static long[] getSelfGeneralIds(int index){
		return selfGeneralIds[index];
	}
	
	public static long[] getOtherGeneralIds(int index){
		return otherGeneralIds[index];
	}

	public static String[] getOtherGeneralNames(int index){
		return otherGeneralNames[index];
	}
	
	public static short[] getOtherGeneralGuanhuans(int index){
		return otherGeneralGuanhuans[index];
	}
	
	public static byte[] getOtherGeneralProfs(int index){
		return otherGeneralProfs[index];
	}
	
	public static byte[] getOtherGenerallevels(int index){
		return otherGenerallevels[index];
	}
	
	public static byte[] getOtherSoldierTypes(int index){
		return otherSoldierTypes[index];
	}

	public static short[] getOtherGeneralHead(int index){
		return otherGeneralHead[index];
	}
	
	public static int[] getOtherSoldierNums(int index){
		return otherSoldierNums[index];
	}
	
	static short[] iconResIds;			//显示资源
	static byte[] mineTypes;
	static String[] names;
	static String[] decs;
	
	/**
	 * Linear search for the table row that holds a type code; returns -1 when the code is absent.
	 */
	private static int getTypeIdx(int type){
		for(int i = 0; i < mineTypes.length; i++){
			if(mineTypes[i] == type)
				return i;
		}
		
		return -1;
	}
	
	/**
	 * An unknown type falls back to the icon of the first table row, so at least one type has to
	 * be loaded.
	 */
	public static int getMineResId(int type){
		int idx = getTypeIdx(type);
		if(idx >= 0){
			return iconResIds[idx];
		}
		
		return iconResIds[0];//未知类型取第一种
	}
	
	public static String getMineName(int type){
		int idx = getTypeIdx(type);
		if(idx >= 0){
			return names[idx];
		}
		
		return "";
	}
	
	public static String getMineDec(int type){
		int idx = getTypeIdx(type);
		if(idx >= 0){
			return decs[idx];
		}
		
		return "";
	}
	
	/**
	 * Looks up the mine by id and returns its resideMax value, or -1 when the id is unknown.
	 */
	public static int getMineMaxReside(long schduedId){
		int idx = getIdx(schduedId);
		
		if(idx >= 0)
			return resideMax[idx];
		
		return -1;
	}
}
