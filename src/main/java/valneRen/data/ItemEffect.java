/*
 * Loads item effect descriptions from a script into parallel arrays indexed by item row, where
 * each item has a list of (type, text) entries. getDec finds an item's row with getIdx and then
 * returns the text of the first entry with the requested type. loadEffects has to run before
 * either lookup.
 */
package valneRen.data;

import scriptAPI.baseAPI.BaseIO;

// 道具效果描述
class ItemEffect {
	static short[] ids;
	
	static byte[][] paramTypes;
	
	static String[][] decs;
	
	static int getIdx(int id){
		for(int i = 0; i < ids.length; i++){
			if(ids[i] == id)
				return i;
		}
		
		return -1;
	}
	
	/**
	 * Returns "" when the id is unknown or the item has no entry of that type.
	 */
	static String getDec(int id, int type){
		int idx = getIdx(id);
		
		if(idx >= 0){
			for(int i = 0; i < paramTypes[idx].length; i++){
				if(paramTypes[idx][i] == type)
					return decs[idx][i];
			}
		}
		
		return "";
	}
	
	static void loadEffects(String scr){
		try{
			short item_count	= BaseIO.readShort(scr);
			ids = new short[item_count];
			decs = new String[item_count][];
			paramTypes = new byte[item_count][];
			byte eCount, type;
			for(int o = 0; o < item_count; o++){
				ids[o] = BaseIO.readShort(scr);
				eCount = BaseIO.readByte(scr);
				decs[o] = new String[eCount];
				paramTypes[o] = new byte[eCount];
				for(int e = 0; e < eCount; e++){
					type = BaseIO.readByte(scr);
					paramTypes[o][e] = type;
					// Types 0, 1 and 2 each read one string. For any other type nothing more is
					// read and that decs slot stays null.
					if(type == 0){
						decs[o][e] = BaseIO.readUTF(scr);
					}else if(type == 1){
						decs[o][e] = BaseIO.readUTF(scr);
					}else if(type == 2){
						decs[o][e] = BaseIO.readUTF(scr);
					}
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
}
