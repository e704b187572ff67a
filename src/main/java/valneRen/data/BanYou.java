/*
 * Holds a table of records read from a stream, each with a short id, a short resource value, three
 * strings and a byte goto code, and answers lookups by id. readScrrpt replaces the whole table.
 * Every getter goes through getIdx, so before loading or for an unknown id the string getters
 * return an empty string and the number getters return -1. The goto_ constants are byte codes 1 to
 * 16, the same type that getGotoWhere returns.
 */
package valneRen.data;

import scriptAPI.baseAPI.BaseIO;

public class BanYou {
        public static final byte goto_副本 			 = 1;      
	    public static final byte goto_黄巾列表 	     = 2; 
	    public static final byte goto_封地场景 	     = 3; 
	    public static final byte goto_出征列表       = 4;
	    public static final byte goto_国家页面       = 5;
	    public static final byte goto_招募将领 	     = 6; 
	    public static final byte goto_宝库宝箱页 	 = 7; 
	    public static final byte goto_都城周边州城 	 = 8; 
	    public static final byte goto_伤兵营 	     = 9;
	    public static final byte goto_任务           = 10;
	    public static final byte goto_科技页面       = 11;
	    public static final byte goto_无损闯关       = 12;
	    public static final byte goto_资源点列表     = 13;
	    public static final byte goto_军团页面       = 14; 
	    public static final byte goto_活动任务       = 15; 
	    public static final byte goto_称号页面       = 16;
	    private static short[]  ids;
	    private static short[]  res;
	    private static byte[]  gotoFuntion;
	    private static String[] title;
	    private static String[] content;
	    private static String[] catron;
	    
	    public static byte getGotoWhere(short id){
	         int idx = BanYou.getIdx(id);
			 if (idx >= 0) {
				return gotoFuntion[idx];
			 }else {
				return -1;
			 }
	     
	    }
	    public static short getRes(short id){
	       int idx = BanYou.getIdx(id);
		   if (idx >= 0) {
			return res[idx];
		   }else {
			return -1;
		   }
	    
	    }
	    public static String getTitle(short id){
	         int idx = BanYou.getIdx(id);
			 if (idx >= 0) {
				return title[idx];
			 }
			 return "";
	    
	    }
	    public static String getContent(short id){
	         int idx = BanYou.getIdx(id);
	         if (idx >= 0) {
	        	return content[idx];
	         }
	 	    return "";
	    }
	    public static String getCarton(short id){
	        int idx = BanYou.getIdx(id);
	        if (idx >= 0) {
	        	return catron[idx];
	     	}
	 	    return "";
	    
	    }
	    /**
	     * Linear scan; when ids repeat, the first record wins.
	     */
	    public static int getIdx(short id){
	      if (ids != null) {
	    	  for (int i = 0 ; i<ids.length;i++) {
				    if (ids[i] == id) {
					    return i;	
					}
				}
				return -1;
			} else {
				return -1;
			}
	    
	    }
	    /**
	     * The arrays are sized from the leading short count, and each record's fields must be read
	     * in exactly this order.
	     */
	    public static void readScrrpt(String src){
	    	short tableNum = BaseIO.readShort(src); 
			ids = new short[tableNum];
			res = new short[tableNum];
			title = new String[tableNum];
			content = new String[tableNum];
			catron = new String[tableNum];
			gotoFuntion = new byte[tableNum];
			for (int i=0;i< tableNum;i++) {
				       ids[i] = BaseIO.readShort(src);
				       res[i] = BaseIO.readShort(src);
				       title[i] = BaseIO.readUTF(src);
				       content[i] = BaseIO.readUTF(src);
				       gotoFuntion[i] = BaseIO.readByte(src);
				       catron[i] = BaseIO.readUTF(src);
				       // The four bytes, the short, the byte and the int that follow are read and
				       // discarded so that the next record starts at the right place.
				       BaseIO.readByte(src);
				       BaseIO.readByte(src);
				       BaseIO.readByte(src);
				       BaseIO.readByte(src);
				       BaseIO.readShort(src);
				       BaseIO.readByte(src);
				       BaseIO.readInt(src);
			}
	    }
}
