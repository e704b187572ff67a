/*
 * Shows a floating tooltip panel with building text next to a click point, and draws it each
 * frame. initial checks the click and looks up the building id; it resets state through turnUp,
 * then calls initUI, which parses the extra info and sets the panel's size and the side it opens
 * to. After that, run and draw are meant to be called every frame while switcher is on, and
 * turnDown hides the panel. All state is static, so only one panel exists at a time and each
 * initial call replaces the previous one.
 */
package valneRen.game;

import scriptAPI.baseAPI.BaseExt;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import scriptAPI.extAPI.ExtAPI;

import valneRen.PageMain;
import valneRen.data.Fief;
import valneRen.data.SentenceExtraction;

public class FloatInfoFrame{
	public final static int COLOR_TITLE=0xcc62cd;
	public final static int COLOR_INTRO=0xc3c3c3;
	public final static int COLOR_ADDINFO=0xe6cd42;
	
	/**
	 * Pixel gaps used both by initUI's height formula and by the drawing methods, so changing one
	 * changes the panel height and the text layout together.
	 */
	public final static int UPDOWN_SPACE=10;
	public final static int LEFTRIGHT_SPACE=10;
	public final static int LINE_SPACE=2;
	public final static int SEGMENT_SPACE=10;
	/**
	 * Bit flags from initUI: with neither bit set the panel opens up and to the right of the
	 * click, dir_左 makes it open to the left and dir_下 makes it open downward.
	 */
	public static byte dir=0;
	public final static int dir_右上=0;
	public final static int dir_左=1;
	public final static int dir_下=2;
	/**
	 * Indexed as info[kind][index found in SID]; the first string of each row is drawn as the
	 * title and the rest as text lines, so the row length sets the panel height.
	 */
	public static String[][][] info=new String[][][]{
		{//---------------------------------建筑物信息
			new String[]{//大厅
				SentenceExtraction.getSentenceByTitle(973,"di_大厅",null),
				SentenceExtraction.getSentenceByTitle(974,"di_封地内政水平标志",null),
				SentenceExtraction.getSentenceByTitle(975,"di_提升大厅提高铜钱",null),
				SentenceExtraction.getSentenceByTitle(976,"di_大厅是建筑等级前提",null)
			},
			new String[]{	
				SentenceExtraction.getSentenceByTitle(977,"di_提升房屋",null),
				SentenceExtraction.getSentenceByTitle(978,"di_提高军队容量",null),
				SentenceExtraction.getSentenceByTitle(979,"di_提升房屋扩大兵力",null)
			},
			new String[]{	
				SentenceExtraction.getSentenceByTitle(980,"di_农场",null),
				SentenceExtraction.getSentenceByTitle(981,"di_提高粮食产量",null),
				SentenceExtraction.getSentenceByTitle(982,"di_提升农场提高产量",null)
			},
			new String[]{	
				SentenceExtraction.getSentenceByTitle(804,"di_书院",null),
				SentenceExtraction.getSentenceByTitle(983,"di_升级科技场所",null),
				SentenceExtraction.getSentenceByTitle(984,"di_个人科技影响战力",null),
				SentenceExtraction.getSentenceByTitle(985,"di_不要忽视科技重要性",null)
			},
			new String[]{	
				SentenceExtraction.getSentenceByTitle(986,"di_步兵营",null),
				SentenceExtraction.getSentenceByTitle(987,"di_招募步兵产所",null),
				SentenceExtraction.getSentenceByTitle(988,"di_提升步兵营招募高级兵",null)
			},
			new String[]{	
				SentenceExtraction.getSentenceByTitle(989,"di_弓兵营",null),
				SentenceExtraction.getSentenceByTitle(990,"di_招募弓兵场所",null),
				SentenceExtraction.getSentenceByTitle(991,"di_提升弓兵营招募高级兵",null)
			},	
			new String[]{
				SentenceExtraction.getSentenceByTitle(992,"di_战车营",null),
				SentenceExtraction.getSentenceByTitle(993,"di_战车营1",null),
				SentenceExtraction.getSentenceByTitle(994,"di_战车营2",null)
			},
			new String[]{
				SentenceExtraction.getSentenceByTitle(995,"di_骑兵营",null),
				SentenceExtraction.getSentenceByTitle(996,"di_骑兵营1",null),
				SentenceExtraction.getSentenceByTitle(997,"di_骑兵营2",null)
			},
			new String[]{
				SentenceExtraction.getSentenceByTitle(727,"di_基地放弃",null),
				SentenceExtraction.getSentenceByTitle(998,"di_骑兵营3",null),
				SentenceExtraction.getSentenceByTitle(999,"di_多造农场提升粮食",null),
				SentenceExtraction.getSentenceByTitle(1000,"di_农场1",null),
				SentenceExtraction.getSentenceByTitle(1001,"di_农场2",null)
			}
		},//---------------------------------功能性建筑物信息
		{
			new String[]{
				SentenceExtraction.getSentenceByTitle(1002,"di_铁匠铺",null),
				SentenceExtraction.getSentenceByTitle(1003,"di_铁匠铺1",null)+","+SentenceExtraction.getSentenceByTitle(1004,"di_铁匠铺2",null),
				SentenceExtraction.getSentenceByTitle(1005,"di_铁匠铺3",null)
			},
			new String[]{
				SentenceExtraction.getSentenceByTitle(1972,"di_标题市场",null),
				SentenceExtraction.getSentenceByTitle(1006,"di_市场1",null),
				SentenceExtraction.getSentenceByTitle(1007,"di_市场2",null)
			},
			new String[]{
				SentenceExtraction.getSentenceByTitle(1008,"di_酒馆",null),
				SentenceExtraction.getSentenceByTitle(1009,"di_酒馆1",null),
				SentenceExtraction.getSentenceByTitle(1010,"di_酒馆3",null),
				SentenceExtraction.getSentenceByTitle(1011,"di_酒馆4",null)
			},	
			new String[]{
				SentenceExtraction.getSentenceByTitle(1012,"di_统帅营",null),
				SentenceExtraction.getSentenceByTitle(1013,"di_统帅营1",null),
				SentenceExtraction.getSentenceByTitle(1014,"di_统帅营2",null)
			},
			new String[]{
				SentenceExtraction.getSentenceByTitle(1015,"di_告示栏",null),
				SentenceExtraction.getSentenceByTitle(1016,"di_告示栏1",null),
				SentenceExtraction.getSentenceByTitle(1017,"di_告示栏2",null),
				SentenceExtraction.getSentenceByTitle(1018,"di_告示栏3",null)
			},
			new String[]{
			    SentenceExtraction.getSentenceByTitle(1019,"di_俘虏营",null),
			    SentenceExtraction.getSentenceByTitle(1020,"di_俘虏营1",null),
			    SentenceExtraction.getSentenceByTitle(1021,"di_俘虏营2",null),
			    SentenceExtraction.getSentenceByTitle(1022,"di_俘虏营3",null)
			},
			new String[]{
			    SentenceExtraction.getSentenceByTitle(1023,"di_伤兵营",null),
			    SentenceExtraction.getSentenceByTitle(1024,"di_伤兵营1",null),
			    SentenceExtraction.getSentenceByTitle(1025,"di_伤兵营2",null),
			    SentenceExtraction.getSentenceByTitle(1026,"di_伤兵营3",null)
			},
			new String[]{
			    SentenceExtraction.getSentenceByTitle(1027,"di_校场",null),
			    SentenceExtraction.getSentenceByTitle(1028,"di_校场1",null),
			    SentenceExtraction.getSentenceByTitle(1029,"di_校场2",null)
			},
			new String[]{
			    SentenceExtraction.getSentenceByTitle(1030,"di_驿站",null),
			    SentenceExtraction.getSentenceByTitle(1031,"di_驿站1",null),
			    SentenceExtraction.getSentenceByTitle(1032,"di_驿站2",null)
			},
			new String[]{
			    SentenceExtraction.getSentenceByTitle(1033,"di_烽火台",null),
			    SentenceExtraction.getSentenceByTitle(1034,"di_烽火台1",null),
			    SentenceExtraction.getSentenceByTitle(1035,"di_烽火台2",null),
			    SentenceExtraction.getSentenceByTitle(1036,"di_烽火台3",null)
			},
		},
	};
	/**
	 * Holds {anchor x, anchor y, width, height}; it is null between turnUp/turnDown and initUI, so
	 * draw must not run before initUI.
	 */
	public static short[] loc=null;
	public static final short rectW=255;
	public static short rectH=-1;
	public static String[] showinfo=null;
	/**
	 * Position of the building id within SID[type], which is also the row used in info[type].
	 */
	public static int t_idx=-1;
	public static byte type=-1;//0 建筑物;1 功能性建筑物；2 道具;3 装备；
	public final static int type_升级建筑=0;
	public final static int type_功能建筑=1;
	public final static int type_道具=2;
	public final static int type_装备=3;
	public final static int type_MAX=2;
	public static String addInfo=null;//格式：类型`等级`封地ID
	public final static String ADDINFO_SPLITCHAR="`";
	public static String[] addInfos=null;
	/**
	 * Maps building ids to info rows by position: in the first group ids 0 to 6 map to rows 0 to
	 * 6, id 8 maps to row 7 and id -1 maps to row 8. The second group maps ids 0 to 9 straight
	 * through.
	 */
	public static short[][] SID=new short[][]{
		{
			0,1,2,3,4,5,6,//升级建筑
			8//基地放弃
			,-1
		},
		{
			0,1,2,3,4,5,6,7,8,9
		}
	};
	/**
	 * The building id passed to initial, later given to the Fief level and upgrade-cost queries.
	 */
	public static int SCRIPT_ID=-1;
	/**
	 * Returns false and changes nothing when kind is not 0 or 1, when the click is outside the
	 * response area, when ForceGuide.isForceGuiding is 0, or when id is missing from SID[kind].
	 */
	public static boolean initial(int kind,int id,String addInfo,int x,int y){
		if((kind<0 || kind>=2) || !isMouseInRespRect(x, y))
			return false;
		if(ForceGuide.isForceGuiding==0)
			return false;
		int idx_in_sid=-1;
		for(int i=0;i<SID[kind].length;i++){
			if(SID[kind][i]==id){
				idx_in_sid=i;
				break;
			}
		}
		if(idx_in_sid<0) return false;
		// turnUp clears the previous panel's text and location before the new values are set.
		turnUp();
		type=(byte)kind;
		t_idx=idx_in_sid;
		showinfo=info[type][t_idx];
		FloatInfoFrame.addInfo=addInfo;
		SCRIPT_ID=id;
		initUI(x,y);
		return true;
	}
	public static void initUI(int click_x,int click_y){
		if(FloatInfoFrame.addInfo!=null && !FloatInfoFrame.addInfo.equals(""))
			FloatInfoFrame.addInfos=ExtAPI.split(FloatInfoFrame.addInfo, ADDINFO_SPLITCHAR, true);
		else
			FloatInfoFrame.addInfos=null;
		// extend_height counts extra text lines beyond the info row, and split_offset_count adds
		// vertical gaps of UPDOWN_SPACE. The defaults cover functional buildings.
		int extend_height=0;
		int split_offset_count=2;
		if(type==type_功能建筑){
			;
		}
		else{
			if(FloatInfoFrame.addInfos!=null && FloatInfoFrame.addInfos.length>=3 && 
					BaseUtil.isDigital(FloatInfoFrame.addInfos[0]) &&
					BaseUtil.isDigital(FloatInfoFrame.addInfos[1]) &&
					BaseUtil.isDigital(FloatInfoFrame.addInfos[2])
				){
				int t=BaseUtil.intValue(FloatInfoFrame.addInfos[0]);
				int lv=BaseUtil.intValue(FloatInfoFrame.addInfos[1]);
				long fid=BaseUtil.longValue(FloatInfoFrame.addInfos[2]);
				if(t==0){//升级建筑物标识
					extend_height=0;
					split_offset_count=2;
				}else{//已建成时多一行下级需要
					// Two extra lines (a header plus the cost line) only when the building is
					// built and below its max level, matching what drawType0 draws. Otherwise
					// there is one header line.
					extend_height=(t==1 && lv<Fief.getBuildLvMax(fid, SCRIPT_ID)?2:1);
					split_offset_count=3;
				}
			}else{
				// Missing or non-numeric extra info reserves the largest layout.
				extend_height=2;
				split_offset_count=3;
			}
		}
		// Height example: 4 info lines, extend_height 2, split_offset_count 3 gives (4+2)*14 +
		// 2*10 + 10*2 = 124.
		loc=new short[]{(short)(click_x), (short)(click_y),rectW,//W可以是任意的正整数
				rectH=(short)((showinfo.length+extend_height)*14+2*UPDOWN_SPACE+UPDOWN_SPACE*(split_offset_count-1))
		};
		dir=0;
		// Clicks in the right third open the panel leftward and clicks in the top third open it
		// downward, which keeps it on screen.
		if(click_x>UIHandler.SCREEN_W*2/3)//左
			dir|=dir_左;
		if(click_y<UIHandler.SCREEN_H/3)//下
			dir|=dir_下;
		// Because isExtending is set false here, the panel opens at full size and the grow branch
		// below is skipped.
		isExtending=false;
		if(isExtending){
			lastTime=PageMain.getCurTime();
			loc[2]=0;
			loc[3]=0;
		}
		
	}
	public static long lastTime=-1;
	public final static int gapTime=30;
	/**
	 * Grows the panel by a tenth of its final size every gapTime ms while isExtending is set.
	 */
	public static void run(){
		if(!switcher) return;
		if(isExtending){
			if(PageMain.getCurTime()-lastTime>=gapTime){
				// Integer steps: the width grows by 25 each tick, so it reaches 250 after 10 ticks
				// and 275 on the 11th. The clamp then pins both sizes once both have passed their
				// targets.
				loc[2]+=rectW/10;
				loc[3]+=rectH/10;
				if(loc[2]>=rectW && loc[3]>=rectH){
					loc[2]=rectW;
					loc[3]=rectH;
					isExtending=false;
					lastTime=-1;
				}
			}
		}
	}
	public static void draw(){
		if(!switcher) return;
		BasePaint.setFont(-1, 12);
		// The default anchor puts the click at the panel's bottom-left corner, and the dir bits
		// below move it.
		int x=loc[0],y=loc[1]-loc[3],w=loc[2],h=loc[3];
		if((dir&dir_左)==dir_左)
			x=loc[0]-loc[2];
		if((dir&dir_下)==dir_下)
			y=loc[1];
		BasePaint.fillAlphaRect(0x32c3a,65, x,y,w,h);
		BasePaint.setColor(0);
		BasePaint.drawRect(x,y,w,h);
		// During the grow animation only the empty box is drawn, not the text.
		if(isExtending) return;
		//-------------------------draw title
		y=drawInfo(x,y+UPDOWN_SPACE,w);
		
		if(type==type_升级建筑)
			y=drawType0(x,y, w);
		else //type_功能建筑
			y=drawType1(x,y, w);
		
		BasePaint.resetDefaultFont();
	}
	
	/**
	 * Draws the title, a separator and the text lines, then returns the y just below the block for
	 * the next section. Each line advances y by the font height plus LINE_SPACE, and the title
	 * adds UPDOWN_SPACE more.
	 */
	public static int drawInfo(int x,int y,int w){
		for(int i=0;i<showinfo.length;i++){
			if(i==0){//title
				UtilAPI.drawString(showinfo[0],x+LEFTRIGHT_SPACE, y, 0, COLOR_TITLE);
				UtilAPI.drawButton(x+LEFTRIGHT_SPACE, y+UIHandler.FontH+UPDOWN_SPACE-LINE_SPACE-7, 10, w-2*LEFTRIGHT_SPACE, false);
				y+=UPDOWN_SPACE;
			}else if(i==1){
				int text_x=x+LEFTRIGHT_SPACE;
				// The second line is drawn with the title prefixed in intro colour, with the text
				// placed right after the title's measured width.
				UtilAPI.drawString(showinfo[0],text_x, y, 0, COLOR_INTRO);
				text_x+=BasePaint.getStringWidth(showinfo[0]);
				UtilAPI.drawString(showinfo[i],text_x, y, 0, COLOR_INTRO);
			}else{
				UtilAPI.drawString(showinfo[i],x+LEFTRIGHT_SPACE, y, 0, COLOR_INTRO);  
			}
			y+=BasePaint.getFontHeight()+LINE_SPACE;
		}
		return y+UPDOWN_SPACE;
	}
	/**
	 * Draws the extra-info header line and, for a built building below max level, the coin and
	 * food cost of level lv+1. It returns the y after the last drawn line.
	 */
	public static int drawType0(int x,int y,int w){
		if(addInfo==null) return y;
		if(FloatInfoFrame.addInfos!=null && 
		FloatInfoFrame.addInfos.length>=3 && 
		BaseUtil.isDigital(FloatInfoFrame.addInfos[0]) &&
		BaseUtil.isDigital(FloatInfoFrame.addInfos[1]) &&
		BaseUtil.isDigital(FloatInfoFrame.addInfos[2])
		){
			//FloatInfoFrame.addInfos[0]特指：
			//0:升级详细信息;1:已建成:下级信息;2:升级建筑，3:拆除建筑
			int t=BaseUtil.intValue(FloatInfoFrame.addInfos[0]);
			int lv=BaseUtil.intValue(FloatInfoFrame.addInfos[1]);
			long fid=BaseUtil.longValue(FloatInfoFrame.addInfos[2]);
			String temp="";
			if (t == 0) {
				temp = "";
			} else if (t == 1) {
				temp = (lv<Fief.getBuildLvMax(fid, SCRIPT_ID))?
					SentenceExtraction.getSentenceByTitle(1038,"di_下级需要",null)
				:SentenceExtraction.getSentenceByTitle(1037,"di_已达最高",null);
			} else if (t == 2) {
				temp = SentenceExtraction.getSentenceByTitle(1039,"di_建筑升级",null);
			} else if (t == 3) {
				temp = SentenceExtraction.getSentenceByTitle(1040,"di_建筑拆除",null);
			}
			// x is moved in by LEFTRIGHT_SPACE here, so the cost line below shares the same
			// indent.
			UtilAPI.drawString(temp,x+=LEFTRIGHT_SPACE, y, 0,COLOR_ADDINFO);
			y+=BasePaint.getFontHeight()+LINE_SPACE;
			// Same condition initUI uses to reserve the second extra line, so both must change
			// together.
			if(t==1 && lv<Fief.getBuildLvMax(fid, SCRIPT_ID)){//下级需要
				temp=SentenceExtraction.getSentenceByTitle(1919,"di_标题铜钱",null)+"x";
				temp+=Fief.getBuildUpgradeNeed_coin(SCRIPT_ID, lv+1);
				temp+="  "+SentenceExtraction.getSentenceByTitle(1918,"di_标题粮食",null)+"x";
				temp+=Fief.getBuildUpgradeNeed_food(SCRIPT_ID, lv+1);
				UtilAPI.drawString(temp, x, y,0, COLOR_ADDINFO);  
				y+=BasePaint.getFontHeight()+LINE_SPACE;
			}
		}
		return y;
	}
	/**
	 * Functional buildings draw no extra info and only reserve one line of space.
	 */
	public static int drawType1(int x,int y,int w){
		y+=LINE_SPACE+BasePaint.getFontHeight();
		return y;
	}
	public static boolean isExtending=false;
	/**
	 * Clears the content and location but turns the panel on, so initUI must run before the next
	 * draw.
	 */
	public static void turnUp(){//打开
		showinfo=null;
		addInfo=null;
		loc=null;
		switcher=true;
	}
	public static void turnDown(){//关闭
		switcher=false;
		showinfo=null;
		addInfo=null;
		loc=null;
	}
	public static boolean getState(){
		return switcher;
	}
	/**
	 * The single on/off flag checked by run, draw and getState.
	 */
	private static boolean switcher=false;
	
	/**
	 * Screen areas where clicks must not open the panel. They are built on first use, and their
	 * widths and heights are refreshed on every check.
	 */
	public static short[] HEAD_RECT=null;
	public static short[] TASKANDMAP_RECT=null;
	public static short HEAD_W;
	public static short[][] FAST_RECT=null;
	/**
	 * Returns true only on platform 3, when the point is outside the head, task/map and two
	 * fast-key areas, and outside the chat area. Edges count as inside, since the bounds tests are
	 * inclusive.
	 */
	public static boolean isMouseInRespRect(int temp_x,int temp_y ){
		if(BaseExt.getCurPatForm()!=3 && BaseExt.getCurPatForm()!=3)
			return false;
		
		int MIN_X=0,MAX_X=0,MIN_Y=0,MAX_Y=0;
		if(HEAD_RECT==null)
			HEAD_RECT=new short[]{0,0,HEAD_W,(short)BaseRes.getResHeight(7776, 0)};
		if(TASKANDMAP_RECT==null)
			TASKANDMAP_RECT=new short[]{
				(short)(UIHandler.SCREEN_W-BaseRes.getResWidth(7774, 0)),0,
				(short)(BaseRes.getResWidth(7774, 0)),0
			};
		if(FAST_RECT==null
		&& World.FOREUI_FASTKEY_LOC!=null
		){
			// Each fast-key area runs from its key position to the right and bottom screen edges,
			// and the first one starts 50 px left of its key.
			FAST_RECT=new short[][]{
				{
					(short)(World.FOREUI_FASTKEY_LOC[0][0]-50), 
					World.FOREUI_FASTKEY_LOC[0][1],
					(short)(UIHandler.SCREEN_W-(World.FOREUI_FASTKEY_LOC[0][0]-50)),
					(short)(UIHandler.SCREEN_H-World.FOREUI_FASTKEY_LOC[0][1])
				},
				{
					World.FOREUI_FASTKEY_LOC[1][0], 
					World.FOREUI_FASTKEY_LOC[1][1],
					(short)(UIHandler.SCREEN_W-World.FOREUI_FASTKEY_LOC[1][0]),
					(short)(UIHandler.SCREEN_H-World.FOREUI_FASTKEY_LOC[1][1])
				}
			};
		}
		// The task/map area height grows by 100 while the task panel is expanded, so it is
		// recomputed on every call.
		int h=BaseRes.getResHeight(7774, 0)+BaseRes.getResHeight(7756, 0)+(World.ForeUI_TASK_Extend?100:0);
		HEAD_RECT[2]=HEAD_W;
		TASKANDMAP_RECT[3]=(short)h;
		MIN_X=HEAD_RECT[0];
		MAX_X=MIN_X+HEAD_RECT[2];
		MIN_Y=HEAD_RECT[1];
		MAX_Y=MIN_Y+HEAD_RECT[3];
		if(temp_x>=MIN_X && temp_x<=MAX_X && temp_y>=MIN_Y && temp_y<=MAX_Y)
			return false;
		MIN_X=TASKANDMAP_RECT[0];
		MAX_X=MIN_X+TASKANDMAP_RECT[2];
		MIN_Y=TASKANDMAP_RECT[1];
		MAX_Y=MIN_Y+TASKANDMAP_RECT[3];
		if(temp_x>=MIN_X && temp_x<=MAX_X && temp_y>=MIN_Y && temp_y<=MAX_Y)
			return false;
		if(FAST_RECT!=null){
			MIN_X=FAST_RECT[0][0];
			MAX_X=MIN_X+FAST_RECT[0][2];
			MIN_Y=FAST_RECT[0][1];
			MAX_Y=MIN_Y+FAST_RECT[0][3];
			if(temp_x>=MIN_X && temp_x<=MAX_X && temp_y>=MIN_Y && temp_y<=MAX_Y)
				return false;
		}
		// FAST_RECT stays null until World.FOREUI_FASTKEY_LOC is available, and until then these
		// checks are skipped.
		if(FAST_RECT!=null){
			MIN_X=FAST_RECT[1][0];
			MAX_X=MIN_X+FAST_RECT[1][2];
			MIN_Y=FAST_RECT[1][1];
			MAX_Y=MIN_Y+FAST_RECT[1][3];
			if(temp_x>=MIN_X && temp_x<=MAX_X && temp_y>=MIN_Y && temp_y<=MAX_Y)
				return false;
		}
		// 聊天区域以外才响应
		if(temp_x<0 || temp_x>Chat.CHAT_W || temp_y<Chat.CHAT_SMALL_Y || temp_y>UIHandler.SCREEN_H)
			return true;
		// Reached only when the point lies within the chat area's horizontal and vertical bounds.
		return false;
	}
}
