/*
 * Loads a table of FB records from a script through BaseIO into parallel static arrays that share
 * one row index, and answers lookups by FB id. Every getter first turns the id into a row with
 * getIdx, a linear search, and returns a neutral value ("", -1, null or {0,0}) when the id is not
 * found. readFBScript has to run before any getter. getNeedCartonsScript also resolves event ids
 * through the nested FBEvent table, so readFBEventScript has to run before it too.
 */
package valneRen.data;

import scriptAPI.baseAPI.BaseIO;

public class FB {
    public static short[] ids;					//副本编号	
    public static String[] names;				//名称
    public static String[] details;			//介绍
    public static String[] targets;			//目的
    public static String[] guides;				//引导
    public static short[] icons;				//图标ID
    public static String[] loseTip;			//失败提示
    public static byte[] minFighterNum;		//可参战最小人数
    public static byte[] maxFighterNum;		//可参战最大人数
    public static String[] firstCarton;		//第一剧情
    public static String[] secondCarton;		//第二剧情
    public static String[] lastCarton;			//结束剧情
    public static short[][] events;			//事件列表
    public static short[][] useItems;			//消耗道具列表
    public static short[][] useItemsNum;		//消耗道具数量
    
    public static String getLoseTip(short id){
    	int idx = getIdx(id);
		if (idx >= 0) {
			return loseTip[idx];
		}
		
		return "";
    }
    
    /**
     * Pairs each consumed item with its count, so row i is {useItems[idx][i],
     * useItemsNum[idx][i]}; for example, items {101,102} with counts {1,3} give {{101,1},{102,3}}.
     * Returns null for an unknown id.
     */
    public static short[][] getUse(short id){
    	int idx = getIdx(id);
		if (idx >= 0) {
			// The row count follows useItems, so useItemsNum for the same record has to be at
			// least as long; the file gives the two lengths as separate counts.
			short[][] r = new short[useItems[idx].length][2];
			
			for(int i = 0; i < r.length; i++){
				r[i][0] = useItems[idx][i];
				r[i][1] = useItemsNum[idx][i];
			}
			
			return r;
		}
		
		return null;
    }
    
    /**
     * An unknown id also counts as single. A maximum of 1 gives true and a maximum of 4 gives
     * false.
     */
    public static boolean isSingleFB(short id){
    	int idx = getIdx(id);
		if (idx < 0 || maxFighterNum[idx] < 2 ) {
			return true;
		}
		
		return false;
    }
    
    /**
     * Collects the scripts an FB needs: the non-empty first, second and last cartons in that
     * order, then one carton per event, looked up in FBEvent. It makes two passes, counting first
     * and then filling. For example, with first and last set, second empty and two events, it
     * returns {first, last, event0 carton, event1 carton}.
     */
    public static String[] getNeedCartonsScript(short id){
    	int idx = getIdx(id);
		if (idx >= 0) {
			int num = 0;
			
			if(firstCarton[idx] != null && !firstCarton[idx].equals(""))
				num++;
			
			if(secondCarton[idx] != null && !secondCarton[idx].equals(""))
				num++;
			
			if(lastCarton[idx] != null && !lastCarton[idx].equals(""))
				num++;
			
			if(events[idx] != null)
				num += events[idx].length;
			
			String[] rtn = new String[num];
			// The counter is reused as the write position for the second pass.
			num = 0;
			
			if(firstCarton[idx] != null && !firstCarton[idx].equals(""))
				rtn[num++] = firstCarton[idx];
			
			if(secondCarton[idx] != null && !secondCarton[idx].equals(""))
				rtn[num++] = secondCarton[idx];
			
			if(lastCarton[idx] != null && !lastCarton[idx].equals(""))
				rtn[num++] = lastCarton[idx];
			
			// Event cartons go after the fixed cartons, starting at num. An event id that FBEvent
			// does not know yields "".
			for(int i = 0; i < events[idx].length; i++)
				rtn[num + i] = FBEvent.getCarton(events[idx][i]);
			
			return rtn;
		}
		
		return null;
    }

	
	public static String getSecondCarton(short id){
    	int idx = getIdx(id);
		if (idx >= 0 && secondCarton != null) {
			return secondCarton[idx];
		}
		
		return "";
    }
	
	public static String getLastCarton(short id){
    	int idx = getIdx(id);
		if (idx >= 0 && lastCarton != null) {
			return lastCarton[idx];
		}
		
		return "";
    }
	
	public static String getFirstCarton(short id){
    	int idx = getIdx(id);
		if (idx >= 0 && firstCarton != null) {
			return firstCarton[idx];
		}
		
		return "";
    }
	
	/**
	 * Returns {min, max} fighter counts, or {0,0} when the id is unknown or the arrays are not
	 * loaded.
	 */
	public static byte[] getJoinNumRange(short id){
		byte[] r = new byte[2];
		
    	int idx = getIdx(id);
		if (idx >= 0 && minFighterNum != null && maxFighterNum != null) {
			r[0] = minFighterNum[idx];
			r[1] = maxFighterNum[idx];
		}
		
		return r;
    }
	
	public static String getGuide(short id){
    	int idx = getIdx(id);
		if (idx >= 0 && guides != null) {
			return guides[idx];
		}
		
		return "";
    }
	
	public static String getTarget(short id){
    	int idx = getIdx(id);
		if (idx >= 0 && targets != null) {
			return targets[idx];
		}
		
		return "";
    }
	
	public static String getDetail(short id){
    	int idx = getIdx(id);
		if (idx >= 0 && details != null) {
			return details[idx];
		}
		
		return "";
    }
	
	public static String getName(short id){
    	int idx = getIdx(id);
		if (idx >= 0 && names != null) {
			return names[idx];
		}
		
		return "";
    }
	
	public static short getIcon(short id){
    	int idx = getIdx(id);
		if (idx >= 0 && icons != null) {
			return icons[idx];
		}
		
		return -1;
    }
	
	/**
	 * Returns the first matching row, or -1 when the id is absent or nothing is loaded.
	 */
	public static int getIdx(short id){
		if(ids != null)
			for(int i = 0; i < ids.length; i++)
				if(ids[i] == id)
					return i;
		
		return -1;
	}
	
	/**
	 * Reads a short record count, then that many records in fixed field order, replacing every
	 * array. Each BaseIO call on the same file reads the next value. Fields that are not kept are
	 * still read, so that the later fields stay aligned; the read order has to match the file
	 * exactly.
	 */
	public static void readFBScript(String file){
		short num = BaseIO.readShort(file);
		ids = new short[num];
		names = new String[num];
		details = new String[num];
		targets = new String[num];
		guides = new String[num];
		icons = new short[num];
		loseTip = new String[num];
		minFighterNum = new byte[num];
		maxFighterNum = new byte[num];
		firstCarton = new String[num];
		secondCarton = new String[num];
		lastCarton = new String[num];
		events = new short[num][];
		useItems = new short[num][];
		useItemsNum = new short[num][];
		
		for(int i = 0; i < num; i++){
			ids[i] = BaseIO.readShort(file);
			BaseIO.readShort(file);
			BaseIO.readShort(file);
			icons[i] = BaseIO.readShort(file);
			names[i] = BaseIO.readUTF(file);
			BaseIO.readShort(file);
			details[i] = BaseIO.readUTF(file);
			targets[i] = BaseIO.readUTF(file);
			guides[i] = BaseIO.readUTF(file);
			minFighterNum[i] = BaseIO.readByte(file);
			maxFighterNum[i] = BaseIO.readByte(file);
			
			// List lengths are signed bytes, so one list holds at most 127 entries.
			byte n = BaseIO.readByte(file);
			useItems[i] = new short[n];
			for(int j = 0; j < n; j++)
				useItems[i][j] = BaseIO.readShort(file);
			
			n = BaseIO.readByte(file);
			useItemsNum[i] = new short[n];
			for(int j = 0; j < n; j++)
				useItemsNum[i][j] = (short) BaseIO.readByte(file);
			
			// This short list and the other unstored lists and values below are read only to move
			// past them.
			n = BaseIO.readByte(file);
			for(int j = 0; j < n; j++)
				BaseIO.readShort(file);
			
			BaseIO.readByte(file);
			
			n = BaseIO.readByte(file);
			events[i] = new short[n];
			for(int j = 0; j < n; j++)
				events[i][j] = BaseIO.readShort(file);
			
			BaseIO.readByte(file);
			
			n = BaseIO.readByte(file);
			for(int j = 0; j < n; j++)
				BaseIO.readShort(file);
			
			BaseIO.readShort(file);
			BaseIO.readShort(file);
			BaseIO.readShort(file);
			
			n = BaseIO.readByte(file);
			for(int j = 0; j < n; j++)
				BaseIO.readShort(file);
			
			BaseIO.readUTF(file);
			BaseIO.readInt(file);
			BaseIO.readByte(file);
			
			// The three carton strings come near the end of each record, just before the lose tip.
			firstCarton[i] = BaseIO.readUTF(file);
			secondCarton[i] = BaseIO.readUTF(file);
			lastCarton[i] = BaseIO.readUTF(file);
			
			BaseIO.readByte(file);
			
			loseTip[i] = BaseIO.readUTF(file);
		}
	}
	
	public static void readFBEventScript(String file){
		FBEvent.readFBEventScript(file);
	}
	
	/**
	 * A separate table from its own script that maps event id to a carton string;
	 * FB.getNeedCartonsScript reads it through getCarton.
	 */
	public static class FBEvent{
		public static short[] ids;
		public static String[] cartron;
		
		public static String getCarton(short id){
			int idx = getIdx(id);
			if (idx >= 0 && cartron != null) {
				return cartron[idx];
			}
			
			return "";
		}
		
		public static int getIdx(short id){
			
			if(ids != null)
				for(int i = 0; i < ids.length; i++)
					if(ids[i] == id)
						return i;
			
			return -1;
		}
		
		/**
		 * Each record holds an id and a carton string, then two short lists, a byte, and a list of
		 * tagged entries, all of which are read and dropped. An entry's payload depends on its
		 * tag: 0 is pairs of bytes, 1 is short-plus-byte pairs, 2 is shorts. Any other tag reads
		 * no payload.
		 */
		public static void readFBEventScript(String file){
			short num = BaseIO.readShort(file);
			ids = new short[num];
			cartron = new String[num];
			
			for(int i = 0; i < num; i++){
				ids[i] = BaseIO.readShort(file);
				cartron[i] = BaseIO.readUTF(file);
				
				byte n = BaseIO.readByte(file);
				for(int j = 0; j < n; j++)
					BaseIO.readShort(file);
				
				n = BaseIO.readByte(file);
				for(int j = 0; j < n; j++)
					BaseIO.readShort(file);
				
				BaseIO.readByte(file);
				
				n = BaseIO.readByte(file);
				for(int j = 0; j < n; j++){
					byte type = BaseIO.readByte(file);
					
					if(type == 0){
						byte n1 = BaseIO.readByte(file);
						
						for(int k = 0; k < n1; k++){
							BaseIO.readByte(file);
							BaseIO.readByte(file);
						}
					}
					else if(type == 1){
						byte n1 = BaseIO.readByte(file);
						
						for(int k = 0; k < n1; k++){
							BaseIO.readShort(file);
							BaseIO.readByte(file);
						}	
					}
					else if(type == 2){
						byte n1 = BaseIO.readByte(file);
						
						for(int k = 0; k < n1; k++){
							BaseIO.readShort(file);
						}
					}
				}
			}
		}
	}
}
