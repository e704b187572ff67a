/*
 * Keeps a fixed pool of up to 30 named command menus in parallel static arrays indexed by slot;
 * each slot is either a vertical list spread evenly inside a rectangle or a group whose commands
 * each carry their own coordinates. Callers create a menu by name, add command names to it, then
 * each frame call run to read keys or pointer input and draw to render it. Methods that take a
 * menu name first resolve it to a slot through getIdx and return early or return a default when
 * the name is unknown. The size of a menu is the index of its first null command name, and Command
 * measures and draws each command by name. The arrays are allocated by the first create call and
 * dropped by destroy().
 */
package valneRen.game.comUI;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.game.UtilAPI;

/*
 * 指令菜单 目前只剩下纵向列表的形式
 * 指令组 一般用在水平菜单上 水平指令菜单的总长度需要另外去计算，水平指令组是指每一个指令有自己的显示坐标
 */
public class CommandList
{
	//最大指令数
	private static final int CMDLIST_MAX = 30;
	//非指针操作 键盘上下键的按住速度
	static final int STEADYPRESSDELAY = 150;
	
	//类型码：0纵向列表1指令组（指令位置+指令）
	private static byte[] types;
	//名字（用作各个类的查表）
	private static String[] cmdListNames;
	//指令列表的所有指令
	private static String[][] cmdNames;
	//当前选择的指令在所有指令中的位置
	private static byte[] selectIdx;
	//列表区域
	private static short[][] cmdListPosInfos;
	//指令的位置
	private static short[][] cmdPosXs, cmdPosYs;
	//按住上下键时两次移动的最小间隔（毫秒）
	static int steadyPressDelay = STEADYPRESSDELAY;
	//上一次响应上下键的时间
	static long tempPressTime;
	
	/**
	 * Allocates every parallel array at CMDLIST_MAX slots; a slot is free while its cmdListNames
	 * entry is null, and inner command arrays are allocated later by the add and insert methods.
	 */
	private static void init()
	{
		types=new byte[CMDLIST_MAX];
		cmdListNames=new String[CMDLIST_MAX];
		cmdNames=new String[CMDLIST_MAX][];
		selectIdx=new byte[CMDLIST_MAX];
		cmdListPosInfos=new short[CMDLIST_MAX][];
		cmdPosXs=new short[CMDLIST_MAX][];
		cmdPosYs=new short[CMDLIST_MAX][];
	}
	
	//-------------------------------------------------------------create-----------------------------------------------------------//
	
	/**
	 * 给定上下留空，按列表均分的纵向列表创建
	 * @param name 表名
	 * @param x 列表区域x
	 * @param y 列表区域y
	 * @param width 列表区域宽
	 * @param height 列表区域高
	 * @return 0成功 1缓冲区已满 2重名
	 */
	public static int newCmdList(String name,int x,int y,int width,int height)
	{
		// Lazy allocation also runs after destroy() has nulled the pool, so a menu can be created
		// again after a full teardown.
		if(cmdListNames==null)init();
		
		//查重
		if(getIdx(name)>=0)
		{
			return 2;
		}
		
		// Takes the first free slot, so slots freed by destroy(name,...) are reused; values are
		// narrowed to short when stored.
		for(int i=0;i<cmdListNames.length;i++)
		{
			if(cmdListNames[i]==null)
			{
				types[i]=0;
				cmdListNames[i]=name;
				cmdListPosInfos[i]=new short[4];
				cmdListPosInfos[i][0]=(short)x;
				cmdListPosInfos[i][1]=(short)y;
				cmdListPosInfos[i][2]=(short)width;
				cmdListPosInfos[i][3]=(short)height;
				return 0;
			}
		}
		BaseUtil.println("添加指令菜单缓冲区溢出！");
		return 1;
	}
	
	/**
	 * 创建纯指令列表
	 * @param name 表名
	 * @return 0成功 1缓冲区已满 2重名
	 */
	public static int newCmdGroup(String name)
	{
		if(cmdListNames==null)init();
		
		//查重
		if(getIdx(name)>=0)
		{
			return 2;
		}
		
		// A group gets no area rectangle; its cmdListPosInfos stays null and getPosInfo returns
		// null for it.
		for(int i=0;i<cmdListNames.length;i++)
		{
			if(cmdListNames[i]==null)
			{
				types[i]=1;
				cmdListNames[i]=name;
				return 0;
			}
		}
		BaseUtil.println("添加指令组缓冲区溢出！");
		return 1;
	}
	
	//先create，再做初始设置
	
	/**
	 * 设置纵向列表区域的某一项
	 * @param index 0:x 1:y 2:宽 3:高
	 * @param value
	 */
	public static void setPos(String name,int index,int value)
	{
		// Only vertical lists have an area array; index must be 0 to 3 or the store throws.
		int idx=getIdx(name);
		if(idx<0)return;
		if(types[idx]!=0)return;
		cmdListPosInfos[idx][index]=(short)value;
	}
	
	/**
	 * 设置纵向列表区域
	 */
	public static void setPos(String name,int x,int y,int width,int height)
	{
		int idx=getIdx(name);
		if(idx<0)return;
		if(types[idx]!=0)return;
		cmdListPosInfos[idx][0]=(short)x;
		cmdListPosInfos[idx][1]=(short)y;
		cmdListPosInfos[idx][2]=(short)width;
		cmdListPosInfos[idx][3]=(short)height;
	}
	
	/**
	 * 取消高亮
	 */
	public static void focusOff(String name)
	{
		// With -1 no command index matches, so draw highlights nothing and run returns an empty
		// command name followed by its status digit.
		int idx=getIdx(name);
		if(idx<0)return;
		selectIdx[idx]=-1;
	}
	
	public static void focusOn(String name)
	{
		int idx=getIdx(name);
		if(idx<0)return;
		selectIdx[idx]=0;
	}
	
	/**
	 * 销毁清单，不一起销毁时清单内的指令需要另外销毁
	 * @param name
	 * @param destroyCmd 是否一起销毁指令
	 */
	public static void destroy(String name,boolean destroyCmd)
	{
		// The slot's own type byte and selection are not part of the lookup, so clearing the name
		// alone frees the slot for reuse.
		int idx=getIdx(name);
		if(idx<0)return;
		
		cmdListNames[idx]=null;
		
		//销毁其中的指令
		if(destroyCmd)
		{
			if(cmdNames[idx]!=null)
			{
				for(int i=0;i<cmdNames[idx].length;i++)
				{
					if(cmdNames[idx][i]!=null)
					{
						Command.destroy(cmdNames[idx][i]);
					}
				}
			}
		}
		cmdNames[idx]=null;
		
		cmdListPosInfos[idx]=null;
		
		// Selection is reset to 0 so a list later created in this slot starts on its first
		// command.
		selectIdx[idx]=0;
	}
	
	/**
	 * 摧毁所有表
	 */
	public static void destroy()
	{
		// With cmdListNames null, getIdx returns -1 for any name, so every name-based call becomes
		// a no-op until the next create rebuilds all arrays.
		cmdListNames=null;
		cmdNames=null;
		cmdListPosInfos=null;
		selectIdx=null;
		cmdPosXs=cmdPosYs=null;
	}
	
	//-------------------------------------------------------------create-----------------------------------------------------------//
	
	/**
	 * 
	 * @param name
	 * @param cmdname 指令名（须唯一，指令本身由Command另外管理）
	 */
	public static void addCmd(String name,String cmdname)
	{
		// Only vertical lists (type 0) accept commands here; groups must use addGroupCmd so their
		// coordinates are stored too.
		int idx=getIdx(name);
		if(idx<0)return;
		if(types[idx]!=0)return;
		
		if(cmdNames[idx]==null)
		{
			cmdNames[idx]=new String[CMDLIST_MAX];
		}
		
		// Appends at the first null slot; when all 30 slots are taken the name is dropped without
		// notice, and no duplicate check is made.
		for(int i=0;i<cmdNames[idx].length;i++)
		{
			if(cmdNames[idx][i]==null)
			{
				cmdNames[idx][i]=cmdname;
				break;
			}
		}
	}
	
	public static void addGroupCmd(String name,String cmdname,int x,int y)
	{
		int idx=getIdx(name);
		if(idx<0)return;
		if(types[idx]!=1)return;
		
		// The coordinate arrays are created together with the name array, so for a group index i
		// in cmdNames always has a matching x and y.
		if(cmdNames[idx]==null)
		{
			cmdNames[idx]=new String[CMDLIST_MAX];
			cmdPosXs[idx]=new short[CMDLIST_MAX];
			cmdPosYs[idx]=new short[CMDLIST_MAX];
		}
		
		for(int i=0;i<cmdNames[idx].length;i++)
		{
			if(cmdNames[idx][i]==null)
			{
				cmdNames[idx][i]=cmdname;
				cmdPosXs[idx][i]=(short)x;
				cmdPosYs[idx][i]=(short)y;
				break;
			}
		}
	}
	
	public static void resetCmd(String name,String oldName,String newName)
	{
		int idx=getIdx(name);
		if(idx<0||cmdNames[idx]==null)return;
		// Renames only the first matching entry, keeping its position and, for groups, its
		// coordinates.
		for(int i=0;i<cmdNames[idx].length;i++)
		{
			if(cmdNames[idx][i]==null)continue;
			if(cmdNames[idx][i].equals(oldName))
			{
				cmdNames[idx][i]=newName;
				return;
			}
		}
	}
	
	/**
	 * 删除指令
	 * @return 删除成功返回true，否则false
	 */
	public static boolean delGroupCmd(String name,String cmdname)
	{
		int idx=getIdx(name);
		if(idx<0||cmdNames[idx]==null)return false;
		if(types[idx]!=1)return false;
		
		//查找删除点
		int delIdx=-1;
		// Only the first command with this name is found and removed.
		for(int i=0;i<cmdNames[idx].length;i++)
		{
			if(cmdNames[idx][i]==null)continue;
			if(cmdNames[idx][i].equals(cmdname))
			{
				delIdx=i;
				break;
			}
		}
		if(delIdx<0)return false;
		
		//顺序下移
		for(int i=0;i<cmdNames[idx].length-1;i++)
		{
			if(i>=delIdx)
			{
				cmdNames[idx][i]=cmdNames[idx][i+1];
				cmdPosXs[idx][i]=cmdPosXs[idx][i+1];
				cmdPosYs[idx][i]=cmdPosYs[idx][i+1];
			}
		}
		cmdNames[idx][cmdNames[idx].length-1]=null;
		
		return true;
		
	}
	
	/**
	 * 插入指令
	 * @param anchorName 插入到该指令前面去
	 * @param newCmdName 新指令名，已存在时不插入
	 * @return 插入成功返回true，否则false
	 */
	public static boolean insertGroupCmd(String name,String anchorName,String newCmdName,int x,int y)
	{
		int idx=getIdx(name);
		if(idx<0||cmdNames[idx]==null)return false;
		if(types[idx]!=1)return false;
		
		//查找插入点
		int insertIdx=-1;
		int anchorIdx=-1;
		// Duplicate and anchor are checked per entry in slot order, and finding the new name
		// anywhere stops the scan with the anchor cleared, so an existing name is never inserted
		// twice.
		for(int i=0;i<cmdNames[idx].length;i++)
		{
			if(cmdNames[idx][i]==null)continue;
			//判重
			if(cmdNames[idx][i].equals(newCmdName))
			{
				anchorIdx=-1;
				break;
			}
			//定位
			if(cmdNames[idx][i].equals(anchorName))
			{
				anchorIdx=i;
			}
		}
		
		// insertIdx starts at -1, so the insert point is always the anchor's slot; no anchor or a
		// duplicate returns false.
		if(insertIdx<0)insertIdx=anchorIdx;
		if(insertIdx<0)return false;
		
		//顺序下移
		for(int i=cmdNames[idx].length-1;i>0;i--)
		{
			if(i>insertIdx)
			{
				cmdNames[idx][i]=cmdNames[idx][i-1];
				cmdPosXs[idx][i]=cmdPosXs[idx][i-1];
				cmdPosYs[idx][i]=cmdPosYs[idx][i-1];
			}
		}
		
		//插入
		cmdNames[idx][insertIdx]=newCmdName;
		cmdPosXs[idx][insertIdx]=(short)x;
		cmdPosYs[idx][insertIdx]=(short)y;
		
		return true;
	}
	
	/**
	 * 插入指令
	 * @param insertIdx 插入位置
	 * @param newCmdName 新指令名，已存在时不插入
	 * @return 插入成功返回true，否则false
	 */
	public static boolean insertGroupCmd(String name,int insertIdx,String newCmdName,int x,int y)
	{
		int idx=getIdx(name);
		if(idx<0)return false;
		if(types[idx]!=1)return false;
		
		//插入点越界检查
		if(insertIdx<0||insertIdx>=(cmdNames[idx]==null?CMDLIST_MAX:cmdNames[idx].length))return false;
		if(cmdNames[idx]==null)
		{
			cmdNames[idx]=new String[CMDLIST_MAX];
			cmdPosXs[idx]=new short[CMDLIST_MAX];
			cmdPosYs[idx]=new short[CMDLIST_MAX];
		}
		//检查是否重名指令
		for(int i=0;i<cmdNames[idx].length;i++)
		{
			if(cmdNames[idx][i]==null)continue;
			//判重
			if(cmdNames[idx][i].equals(newCmdName))
			{
				// A name already present turns the insert point into -1 so the check below rejects
				// it.
				insertIdx=-1;
				break;
			}
		}
		
		if(insertIdx<0)return false;
		
		//顺序下移
		for(int i=cmdNames[idx].length-1;i>0;i--)
		{
			if(i>insertIdx)
			{
				cmdNames[idx][i]=cmdNames[idx][i-1];
				cmdPosXs[idx][i]=cmdPosXs[idx][i-1];
				cmdPosYs[idx][i]=cmdPosYs[idx][i-1];
			}
		}
		
		//插入
		cmdNames[idx][insertIdx]=newCmdName;
		cmdPosXs[idx][insertIdx]=(short)x;
		cmdPosYs[idx][insertIdx]=(short)y;
		
		return true;
	}
	
	public static void setGroupCmdPos(String name,String cmdname,int x,int y)
	{
		int idx=getIdx(name);
		if(idx<0||cmdNames[idx]==null)return;
		if(types[idx]!=1)return;
		for(int i=0;i<cmdNames[idx].length;i++)
		{
			if(cmdNames[idx][i]==null)continue;
			// Compares from cmdname, so a null cmdname throws here rather than matching an empty
			// slot.
			if(cmdname.equals(cmdNames[idx][i]))
			{
				cmdPosXs[idx][i]=(short)x;
				cmdPosYs[idx][i]=(short)y;
				return;
			}
		}
	}
	
	//-------------------------------------------------------------use-----------------------------------------------------------//
	
	/**num 0:没动
	 * 1:选中某项
	 * 2:选中取消
	 * 按钮处于选择状态时num为UtilAPI.runButtonSelect()的结果
	 * 通用的效果 flag=3：上下移动和按钮点击；flag=2：按钮点击；flag=1：取消和上下移动；
	 */
	public static String run(String name,int flag)
	{
		// The time is read once so the hold-repeat check below compares against a single moment.
		long curTime=BaseUtil.getCurTime();
		
		String cmd="";
		int idx=getIdx(name);
		if(idx<0)return cmd;
		if(cmdNames[idx]==null)return"";
		
		int cmdSize=getCmdListSize(name);
		
		// Works on a local copy of the selection and writes it back at the end, so every branch
		// can change it freely.
		int selectIdx=CommandList.selectIdx[idx];
		// A non-zero result from the button selection takes priority and skips all key and pointer
		// handling this frame.
		int num=UtilAPI.runButtonSelect();
		if(num==0)
		{
			//B取消
			if((flag&1)==1&&BaseInput.isSingleKeyPressed(65536))
			{
				num=2;
				BaseInput.clearState();
			}
			//上下移动（1:上 2:下）
			else if((flag&1)==1&&(BaseInput.isSingleKeyPressed(1)||BaseInput.isSteadyKeyPressed(1)))
			{
				// tempPressTime is shared by all lists, so holding a key moves at most once per
				// steadyPressDelay (150 ms by default) across every menu.
				if(curTime-tempPressTime>steadyPressDelay)
				{
					tempPressTime=curTime;
					// Wraps around: moving up from 0 selects the last command, and moving down
					// from the last selects 0.
					selectIdx--;if(selectIdx<0)selectIdx=cmdSize-1;
					if(BaseInput.isSingleKeyPressed(1)||BaseInput.isSteadyKeyPressed(1))BaseInput.clearState();
				}
			}
			else if((flag&1)==1&&(BaseInput.isSingleKeyPressed(2)||BaseInput.isSteadyKeyPressed(2)))
			{
				if(curTime-tempPressTime>steadyPressDelay)
				{
					tempPressTime=curTime;
					selectIdx++;if(selectIdx>=cmdSize)selectIdx=0;
					if(BaseInput.isSingleKeyPressed(2))BaseInput.clearState();
				}
			}
			//点击选中菜单
			else if((flag&2)==2)
			{
				if(types[idx]==0)
				{
					int cH=0;
					for(int i=0;i<cmdSize;i++)
					{
						cH+=Command.getCmdHeight(cmdNames[idx][i]);
					}
					// Free height is split into cmdSize+1 equal gaps; e.g. height 200 with three
					// 40-high commands gives (200-120)/4=20, placing them at y+20, y+80 and y+140.
					// A negative gap is clamped to 0 so overfull lists still stack.
					int spaceHeight=(cmdListPosInfos[idx][3]-cH)/(cmdSize+1);
					if(spaceHeight<0)spaceHeight=0;
					short posX=cmdListPosInfos[idx][0];
					int posY=cmdListPosInfos[idx][1]+spaceHeight;
					short width=cmdListPosInfos[idx][2];
					for(int i=0;i<cmdSize;i++)
					{
						cH=Command.getCmdHeight(cmdNames[idx][i]);
						// Hit-tests each row at the same x and y draw uses for it, with the list
						// width and the command's height as the box.
						if(BaseInput.isPointerAction(1, (int)(posX+(width-Command.getCmdWidth(cmdNames[idx][i]))/2), posY, width,cH))
						{
							selectIdx=i;
							num=1;
							UtilAPI.initButtonSelect();
							BaseInput.clearState();
							break;
						}
						posY+=spaceHeight+cH;
					}
				}
				else
				{
					// Group commands are hit-tested at their stored positions with their own width
					// and height.
					for(int i=0;i<cmdSize;i++)
					{
						if(BaseInput.isPointerAction(1, cmdPosXs[idx][i],cmdPosYs[idx][i],Command.getCmdWidth(cmdNames[idx][i]),Command.getCmdHeight(cmdNames[idx][i])))
						{
							selectIdx=i;
							num=1;
							UtilAPI.initButtonSelect();
							BaseInput.clearState();
							break;
						}
					}
				}
			}
		}
		// A cancel from the button selection also clears input so the key does not trigger again
		// next frame.
		if(num==2)
		{
			BaseInput.clearState();
		}
		// Stored back as a byte; indexes stay within -1 to 29, which fits.
		CommandList.selectIdx[idx]=(byte)selectIdx;
		// Returns the command name followed by the status digit, e.g. "attack1" for a click on
		// attack, or just "2" when nothing is selected.
		cmd=selectIdx>=0?cmdNames[idx][selectIdx]:"";
		return cmd+num;
	}
	
	public static void draw(String name,boolean w)
	{
		// Draws with the flag b set to true.
		draw(name,w,true);
	}
	/**
	 * 绘制自定义列表
	 */
	public static void draw(String name,boolean w,boolean b)
	{
		int idx=getIdx(name);
		if(idx<0)return;

		int cmdSize=getCmdListSize(name);
		
		// Uses the same gap layout as run so drawn rows line up with the areas clicks are tested
		// against.
		if(types[idx]==0)
		{
			int cH=0;
			for(int i=0;i<cmdSize;i++)
			{
				cH+=Command.getCmdHeight(cmdNames[idx][i]);
			}
			int spaceHeight=(cmdListPosInfos[idx][3]-cH)/(cmdSize+1);
			if(spaceHeight<0)spaceHeight=0;
			short posX=cmdListPosInfos[idx][0];
			int posY=cmdListPosInfos[idx][1]+spaceHeight;
			short width=cmdListPosInfos[idx][2];
			for(int i=0;i<cmdSize;i++)
			{
				// The selected command is highlighted only when w is true.
				Command.drawCmd((int)(posX+(width-Command.getCmdWidth(cmdNames[idx][i]))/2), posY, cmdNames[idx][i], w&&selectIdx[idx]==i,b);
				posY+=Command.getCmdHeight(cmdNames[idx][i])+spaceHeight;
			}
		}
		else if(types[idx]==1)
		{
			for(int i=0;i<cmdSize;i++)
			{
				Command.drawCmd(cmdPosXs[idx][i],cmdPosYs[idx][i],cmdNames[idx][i],w&&selectIdx[idx]==i,b);
			}
		}
	}
	
	/**
	 * 单独绘制指令
	 */
	public static void drawCmd(String name,String cmdname,boolean w,boolean b)
	{
		int idx=getIdx(name);
		if(idx<0)return;
		
		int cmdSize=getCmdListSize(name);
		
		if(types[idx]==0)
		{
			int cH=0;
			for(int i=0;i<cmdSize;i++)
			{
				cH+=Command.getCmdHeight(cmdNames[idx][i]);
			}
			// This single-command layout reserves 10 pixels of margin, 5 above and 5 below, before
			// splitting the gaps, and does not clamp a negative gap.
			int spaceHeight=(cmdListPosInfos[idx][3]-cH-10)/(cmdSize+1);
			short posX=cmdListPosInfos[idx][0];
			int posY=cmdListPosInfos[idx][1]+spaceHeight+5;
			short width=cmdListPosInfos[idx][2];
			for(int i=0;i<cmdSize;i++)
			{
				// Walks the rows in order, adding each height and gap, until it reaches the
				// requested command, then draws it alone.
				if(cmdNames[idx][i].equals(cmdname))
				{
					Command.drawCmd((int)(posX+(width-Command.getCmdWidth(cmdNames[idx][i]))/2), posY, cmdNames[idx][i], w,b);
					break;
				}
				posY+=Command.getCmdHeight(cmdNames[idx][i])+spaceHeight;
			}
			
		}
		else
		{
			for(int i=0;i<cmdSize;i++)
			{
				if(cmdNames[idx][i].equals(cmdname))
				{
					Command.drawCmd(cmdPosXs[idx][i],cmdPosYs[idx][i],cmdNames[idx][i],w,b);
					break;
				}
			}
		}
	}
	
	//-------------------------------------------------------------get/set-----------------------------------------------------------//
	
	//返回指定列表中指令的个数
	public static int getCmdListSize(String name)
	{
		int idx=getIdx(name);
		if(idx<0)return 0;
		
		int i=0;
		// Also guards a destroyed pool; the count stops at the first null, so entries after a gap
		// are not counted.
		if(cmdNames==null||cmdNames[idx]==null)return i;
		for(;i<cmdNames[idx].length;i++)
		{
			if(cmdNames[idx][i]==null)
			{
				return i;
			}
		}
		return i;
	}
	
	public static short[] getPosInfo(String name)
	{
		int idx=getIdx(name);
		// Returns the stored array itself, so writes through it change the list area directly;
		// null for a group.
		if(idx>=0)return cmdListPosInfos[idx];
		return null;
	}
	
	/**
	 * 获取当前选择的指令序号
	 */
	public static byte getSelectIdx(String name)
	{
		int idx=getIdx(name);
		if(idx>=0)return selectIdx[idx];
		return -1;
	}
	
	public static void setSelectIdx(String name,int idx)
	{
		int index=getIdx(name);
		if(index>=0)
		{
			// No range check; an index past the command count leaves nothing selected in draw.
			selectIdx[index]=(byte)idx;
		}
	}
	
	public static void setSelectIdx(String listname,String cmdname)
	{
		int idx=getIdx(listname);
		// Leaves the selection unchanged when the command is not in the list.
		if(idx<0||cmdNames[idx]==null)return;
		for(int i=0;i<cmdNames[idx].length;i++)
		{
			if(cmdNames[idx][i]==null)continue;
			if(cmdNames[idx][i].equals(cmdname))
			{
				selectIdx[idx]=(byte)i;
				return;
			}
		}
	}
	
	public static int getGroupCmdPosX(String name,String cmdname)
	{
		int idx=getIdx(name);
		// Returns -1 when the list or command is missing, which callers cannot tell apart from a
		// real x of -1.
		if(idx<0||cmdNames[idx]==null)return -1;
		
		for(int i=0;i<cmdNames[idx].length;i++)
		{
			if(cmdNames[idx][i]==null)continue;
			if(cmdNames[idx][i].equals(cmdname))
			{
				return cmdPosXs[idx][i];
			}
		}
		return -1;
	}
	
	public static int getGroupCmdPosY(String name,String cmdname)
	{
		int idx=getIdx(name);
		if(idx<0||cmdNames[idx]==null)return -1;
		
		for(int i=0;i<cmdNames[idx].length;i++)
		{
			if(cmdNames[idx][i]==null)continue;
			if(cmdNames[idx][i].equals(cmdname))
			{
				return cmdPosYs[idx][i];
			}
		}
		return -1;
	}
	
	/**
	 * 获取指定位置指令
	 */
	public static String getCmdName(String name,int idx)
	{
		int listIdx=getIdx(name);
		if(listIdx<0)return"";
		if(idx<0)return"";
		// May return null when idx points at an empty slot within the array.
		if(cmdNames[listIdx]==null||idx>=cmdNames[listIdx].length)return"";
		return cmdNames[listIdx][idx];
	}
	
	//指令数量
	public static int getCmdNum(String name)
	{
		int idx=getIdx(name);
		if(idx<0||cmdNames[idx]==null)return 0;
		
		// Counts commands up to the first empty slot.
		for(int i=0;i<cmdNames[idx].length;i++)
		{
			if(cmdNames[idx][i]==null)return i;
		}
		return 0;
	}
	
	//-------------------------------------------------------------other-----------------------------------------------------------//
	
	private static int getIdx(String name)
	{
		// Name matching uses equals on stored names, so a null name never matches.
		if(cmdListNames==null)return-1;
		for(int i=0;i<cmdListNames.length;i++)
		{
			if(cmdListNames[i]==null)continue;
			if(cmdListNames[i].equals(name))
			{
				return i;
			}
		}
		return -1;
	}
	
	/**
	 * True once the list's command array has been allocated by an add or insert; it stays true
	 * after its commands are deleted.
	 */
	public static boolean getCommandValue(String name) {
		int idx=getIdx(name);
		if(idx<0)return false;
		return cmdNames[idx] != null;
	}
}
