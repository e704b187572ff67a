/*
 * Loads a name table in which each entry has an id, a content string and a kind byte. It offers
 * lookups by id and per-kind lists: kind 1 for getFirstName, 2 for getWomanName, 3 for getManName
 * and 4 for getMiddleName. readScript has to run first.
 */
package valneRen.data;

import scriptAPI.baseAPI.BaseIO;

public class NameScript {
	static short[] ids;
	static byte[] kinds;
	static String[] Content;
	static String[] womanName;
	static String[] manName;
	static String[] middleName;
	static String[] FirstName;
	
	public static int getIdx(short id){
		if(ids != null)
			for(int i = 0; i < ids.length; i++)
				if(ids[i] == id)
					return i;
		
		return -1;
	}
	
	public static String getContent(short nameId){
		int idx = getIdx(nameId);
		if(idx >= 0){
			return Content[idx];
		}
		
		return "";
	}
	
	public static byte getKinds(short nameId){
		int idx = getIdx(nameId);
		if(idx >= 0){
			return kinds[idx];
		}
		
		return -1;
	}
	
	/**
	 * Counts the entries of one kind; for example, kinds {1,2,2,3} with kind 2 gives 2.
	 */
	public static int getNameNum(byte kind){
		int num = 0;
		for(int i = 0; i < kinds.length; i++)
			if(kinds[i] == kind)
				num++;
		
		return num;
	}
	
	/**
	 * The array is sized once, from the count at the first call. Each call refills that same array
	 * in table order and returns the same instance. getManName, getMiddleName and getFirstName
	 * follow the same pattern.
	 */
	public static String[] getWomanName(){
		if(womanName == null){
			womanName = new String[getNameNum((byte) 2)];
		}
		
		int idx = 0;
		for(int i = 0; i < kinds.length; i++)
			if(kinds[i] == 2){
				womanName[idx++] = Content[i];
			}
		
		return womanName;
		
	}
	
	public static String[] getManName(){
		if(manName == null){
			manName = new String[getNameNum((byte) 3)];
		}
		
		int idx = 0;
		for(int i = 0; i < kinds.length; i++)
			if(kinds[i] == 3){
				manName[idx++] = Content[i];
			}
		
		return manName;
		
	}
	
	public static String[] getMiddleName(){
		if(middleName == null){
			middleName = new String[getNameNum((byte) 4)];
		}
		
		int idx = 0;
		for(int i = 0; i < kinds.length; i++)
			if(kinds[i] == 4){
				middleName[idx++] = Content[i];
			}
		
		return middleName;
		
	}
	
	public static String[] getFirstName(){
		if(FirstName == null){
			FirstName = new String[getNameNum((byte) 1)];
		}
		
		int idx = 0;
		for(int i = 0; i < kinds.length; i++)
			if(kinds[i] == 1){
				FirstName[idx++] = Content[i];
			}
		
		return FirstName;
	}
	
	/**
	 * Each record is a short id, a string and a kind byte, read in that order.
	 */
	public static void readScript(String file){
		short num = BaseIO.readShort(file);
		ids = new short[num];
		Content = new String[num];
		kinds = new byte[num];
		
		for(int i = 0; i < num; i++){
			ids[i] = BaseIO.readShort(file);
			Content[i] = BaseIO.readUTF(file);
			kinds[i] = BaseIO.readByte(file);
		}
	}
}
