/*
 * Keeps a registry of at most 100 UI commands in parallel static arrays that share a slot index
 * and are looked up by a string key. Each slot holds a type, two image resource IDs, description
 * text and button size. Registration allocates the arrays on first use, rejects a key that is
 * already registered and fills the first empty slot. Size queries and drawing find the slot with
 * getIdx and hand the work to UtilAPI; a button's height is fetched from its type the first time
 * it is asked for, then cached.
 */
package valneRen.game.comUI;

import scriptAPI.baseAPI.BaseUtil;

import valneRen.game.UtilAPI;

public class Command {

	/**
	 * Fixed capacity: once every slot holds a command, registration prints a message and returns
	 * 1.
	 */
	private static final int CMD_MAX = 100;
	
	private static String[] cmdNames;//命令名
	private static byte[] cmdTypes;//命令类型
	/**
	 * Each entry is {normal image, active image}; a normal image of -1 makes drawCmd show the
	 * description text instead.
	 */
	private static short[][] cmdRess;//命令资源ID
	private static String[] cmdDecs;//命令简介文本
	private static short[] cmdWidths;//命令按钮宽度
	private static short[] cmdHeights;//命令按钮高度
	
	private static void init(){
		cmdNames = new String[CMD_MAX];
		cmdTypes = new byte[CMD_MAX];
		cmdRess = new short[CMD_MAX][];
		cmdDecs = new String[CMD_MAX];
		cmdWidths = new short[CMD_MAX];
		cmdHeights = new short[CMD_MAX];
	}
	
	/**
	 * Returns 2 if the key is already present, otherwise 0; when the arrays are null it allocates
	 * them, so newCmd's loops can index safely.
	 */
	private static int check(String key){
		if(cmdNames != null){//如果没有数据，则进入初始化函数
			for(int i=0; i<cmdNames.length; i++){
				if(cmdNames[i] != null && cmdNames[i].equals(key)){
					return 2;//前面String里面数据是否与新添加的数据重复
				}
			}
		}else{
			init();
			return 0;
		}
		return 0;
	}
	
	/**创建一个指令，成功返回0，失败返回1**/
	public static int newCmd(String key, int commandType, int commandRes, int activeRes, String des, int length){
		// A duplicate key returns 2 and leaves the existing entry unchanged.
		int value = check(key);
		if(value == 2){
			return value;
		}
		for(int i=0; i<cmdNames.length; i++){
			if(cmdNames[i] == null){
				cmdNames[i] = key;
				cmdTypes[i] = (byte)commandType;
				cmdRess[i] = new short[]{(short)commandRes, (short)activeRes};
				cmdDecs[i] = des;
				cmdWidths[i] = (short)length;
				// A height of 0 means not yet known; getCmdHeight fills it in on the first query.
				cmdHeights[i] = 0;//不占高，高度按图片表里面的一行里面的像素算;
				return 0;
			}
		}
		BaseUtil.println("添加指令缓冲区溢出！");
		return 1;
	}
	
	/**注册一个自定义内容的指令，成功返回0，失败返回1**/
	public static int newCmd(String key, int width, int height){
		int value = check(key);
		if(value == 2){
			return value;
		}
		for(int i=0; i<cmdNames.length; i++){
			if(cmdNames[i] == null){
				cmdNames[i] = key;
				// No resources are stored, so drawCmd draws nothing for these commands.
				cmdTypes[i] = -1;//type为-1代表自定义内容类型
				cmdWidths[i] = (short)width;
				cmdHeights[i] = (short)height;
				return 0;
			}
		}
		BaseUtil.println("添加指令缓冲区溢出！");
		return 1;
	}
	
	public static void resetShowRes(String key, int commandRes, int activeRes){
		int idx = getIdx(key);
		if(idx >= 0){
			cmdRess[idx] = new short[]{(short)commandRes, (short)activeRes};
		}
	}
	
	public static void resetDec(String key, String des){
		int idx = getIdx(key);
		if(idx >= 0){
			cmdDecs[idx] = des;
		}
	}
	
	/**
	 * Frees the slot for the next newCmd; an unknown key does nothing.
	 */
	public static void destroy(String key){
		if(cmdNames != null){
			for(int i=0; i<cmdNames.length; i++){
				if(cmdNames[i] != null && cmdNames[i].equals(key)){
					cmdNames[i] = null;
					cmdTypes[i] = 0;
					cmdRess[i] = null;
					cmdDecs[i] = null;
					cmdWidths[i] = 0;
					return;
				}
			}
		}
	}
	
	/**
	 * Afterwards lookups return -1 or 0 until the next newCmd calls check, which allocates the
	 * arrays again.
	 */
	public static void destroy(){
		cmdNames = null;
		cmdTypes = null;
		cmdRess = null;
		cmdDecs = null;
		cmdWidths = null;
	}
	
	/**得到指令占用的实际宽度，如果没有找到该命令则返回0**/
	public static int getCmdWidth(String key){
		int idx = getIdx(key);
		if(idx < 0) return 0;
		return cmdWidths[idx];
	}
	
	public static int getCmdHeight(String key){
		int idx = getIdx(key);
		if(idx < 0) return 0;
		// Computed once; for example, a command of type 2 asks UtilAPI.getButtonHeight(2) and
		// stores the result.
		if(cmdHeights[idx] == 0){
			cmdHeights[idx] = (short)UtilAPI.getButtonHeight(cmdTypes[idx]);
		}
		return cmdHeights[idx];
	}
	
	/**画一个指令**/
	public static void drawCmd(int x, int y, String key, boolean isActive, boolean showImg){
		int idx = getIdx(key);
		if(idx < 0) return;
		if(cmdTypes[idx] < 0) return;//该命令是自定义样式的命令
		// In text mode the highlight box is 4 pixels left and 5 pixels up, and 8 wider and 10
		// taller than the button.
		if(cmdRess[idx][0] == -1){
			UtilAPI.drawButton(x, y, cmdTypes[idx], cmdWidths[idx], cmdDecs[idx], isActive);
			if(isActive && showImg){
				UtilAPI.drawBox(3, x - 4, y - 5, cmdWidths[idx] + 8, getCmdHeight(cmdNames[idx]) + 10);//画出激活的命令选项框
			}
		}else{
			// The active image is used only when the command is active and its ID is non-negative;
			// for example, {12, -1} draws 12 even when active.
			UtilAPI.drawButton(x, y, cmdTypes[idx], cmdWidths[idx], cmdRess[idx][isActive && cmdRess[idx][1] >= 0 ? 1 : 0], isActive);
			if(isActive && showImg){
				UtilAPI.drawBox(3, x - 3, y - 3, cmdWidths[idx] + 6, getCmdHeight(cmdNames[idx]) + 6);//画出激活的命令选项框
			}
		}
	}
	
	/**刷新图片**/
	public static void ChangeCMDResID(String key, short res1,short res2){
	    int idx = getIdx(key);
        if(idx < 0) return;
        // Writes into the existing array, so the command must have been registered with the
        // resource overload.
        cmdRess[idx][0]=res1;
        cmdRess[idx][1]=res2;
	}
	
	/**得到索引，如果返回-1则没找到该指令**/
	private static int getIdx(String key){
		// Linear scan over every slot; the first matching key wins.
		if(cmdNames == null) return -1;
		for(int i=0; i<cmdNames.length; i++){
			if(cmdNames[i] != null && cmdNames[i].equals(key)){
				return i;
			}
		}
		return -1;
	}
	
}
