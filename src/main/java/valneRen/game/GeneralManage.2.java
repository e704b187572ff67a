package valneRen.game;
import valneRen.data.General;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;

public class GeneralManage {

	/**
	 * Screen state shared by this class's screens: set to 26 by init when the current general is
	 * captured, otherwise to 0.
	 */
	static byte GeneralStatus;
	/**
	 * IDs of the generals in the current list; generalIdx points into it. init and getGeneStaus
	 * index it without a length check, so callers must keep it non-empty and keep generalIdx in
	 * range.
	 */
	public static long[] General_IDs;
	static byte General_Property;
	/**
	 * Last status read for the selected general. setGeneStatus compares against it to detect a
	 * change, and getGeneStaus overwrites it without raising the change flag.
	 */
	static int General_status;
	static int generalIdx;
	static boolean isGeneralStatsChange;
	/**
	 * Horizontal gap scaled from a 240-pixel base width: on a 480-wide screen it is 480*3/240 = 6,
	 * so BW = 52 and BW2 = 72.
	 */
	static int GAP_X = SCREEN_W * 3 / 240;
	static int BW = 2 * GAP_X + 40;
	static int BW2 = 2 * GAP_X + 60;
	static byte General_List_Type = 0;
	static short General_ICON_HEAD = 2126 ;
	static short General_Tip_Shuffle = 2759;
	static short General_Tip_SkillIllu = 2762;
	static short General_Tip_Train = 2578;
	static short General_Tip_ChangeName = 2757;
	static short General_Tip_AddExperience = 2746;
	static short General_Tip_AddLoyalty = 2742;
	static short General_Tip_AddHealth = 2747;
	static short General_Tip_Promote = 2760;
	static short General_Tip_AddSoldier = 2758;
	public static boolean isExit = false;
	
	/**
	 * One pair of resource IDs per command, matched by position to Command_Name; both arrays go to
	 * UtilAPI.initBuildCommand together, so entries must be added, removed or reordered in both.
	 */
	static short[][] Command_Res = {{2933,2933},
											{2935,2935},
											{2936,2936},
											{2932,2932},
											{2938,2938},
											{2577,2577},
											{2580,2580},  
											{2562,2562},
											{2578,2578},//培养
											{2565,2565},//晋升
											{2551,2551},//增兵
											{2572,2572},
											{2569,2569},
											{2547,2547},
											{2576,2576},
											{2567,2567},
											{2570,2570},
											{2558,2558},
											{2564,2564},
											{2582,2582},
											{2939,2939},
											{2944,2944},
											{2961,2961}//撤回
											};
		/**
		 * Command identifiers, index-aligned with Command_Res (23 entries each).
		 */
		static String[] Command_Name = {"popup_check",
												"popup_addhealth",
												"popup_addsoldier",
												"popup_fillup",
												"popup_return",
												"small_shuffle",
												"small_add",
												"small_addhealth",
												"small_train",
												"small_promote",
												"small_fillup",
												"small_sure1",
												"small_cancel",
												"small_return",
												"big_advanceone",
												"big_skillillu",
												"small_sure",
												"small_adjust",
												"small_relieve",
												"small_changename",
												"popup_recruit",
												"popup_detail",
												"popup_callback"
												};
		static String[] Commandlist_Name = {"general_commmandlist_popup",
												"General_SURE_CANCEL",
												"General_AdvanceOneLoyal"};
		static String Command_Response = "responsing";
		static String GENERALTABNAME = "generalTabName";
		static byte GeneralRecruit_MainIdx = 0;//初次进入招募主界面
		static byte flushType = 0; //0，招募点数，武将订制信息刷新   1，只刷新招募点数   2，只刷新武将订制信息
		static int GeneralMain_Idx = 2;
		/**
		 * Each row holds two resource IDs for one tab of the general screen.
		 */
		static final short [][] GeneralTabLabel = {{2267,2261},{2268,2262},{2269,2263},{2270,2264},{8114,8115}};
		static short mainPadPos []  = new short [4];
		static short mainTabPos []  = new short [4];
		static short mainTabContentPos []  = new short [4];
		static short[] button_changename  = new short [4];
		static short[] button_train   = new short [4];
		static short[] button_promote  = new short [4];
		static short[] button_exped   = new short [4];
		static short[] button_checkequip   = new short [4];
		static short[] button_return   = new short [4];
		static int     AttributeListIdx = 0;
		/**
		 * Ten slots, filled per attribute list; inner arrays start null until assigned.
		 */
		static short[][][] AttributeButtonlist_pos   = new short [10][][];
		static short[][][] AttributeButtonlist_size   = new short [10][][];
		static short[][] AttributeButtonlist_res   = new short [10][] ;
		static String attributeListName = "Itemlist_attribute";
		static int     potention   = 0;//当前武力加攻智力加防统率加兵
		static String[] skillIllu = new String[]{SentenceExtraction.getSentenceByTitle(1259,"di_武力加攻",null)
											,SentenceExtraction.getSentenceByTitle(1260,"di_智力加防",null)
											,SentenceExtraction.getSentenceByTitle(1261,"di_统帅加兵",null)
											,SentenceExtraction.getSentenceByTitle(1262,"di_成长值高",null)
											,SentenceExtraction.getSentenceByTitle(1263,"di_在战斗时",null)
											,""
		};
		//武将状态静态显示
		static String GeneralStateInfo = "generalstateinfo";
		static String[] GeneralState = new String[]{
												SentenceExtraction.getSentenceByTitle(77,"di_空闲",null)
												,SentenceExtraction.getSentenceByTitle(621,"di_联网出征",null)
												,SentenceExtraction.getSentenceByTitle(1269,"di_防守",null)
												,SentenceExtraction.getSentenceByTitle(1270,"di_被俘虏",null)
												,SentenceExtraction.getSentenceByTitle(1271,"di_死亡",null)
												,SentenceExtraction.getSentenceByTitle(1272,"di_修炼",null)
												,SentenceExtraction.getSentenceByTitle(1273,"di_作战中",null)
												,SentenceExtraction.getSentenceByTitle(1274,"di_待招募",null)
												,SentenceExtraction.getSentenceByTitle(167,"di_按钮返回",null)
												,"（辞）"};
		static String newName = "";
		static int ChangeNameIdx = 0;
		static byte GeneralTrain_MainIdx = 0;
		static String trainTimeStr = "0";
		static byte AddsoldierIdx = 0;
		/**
		 * Maps a display slot to an equipment index, e.g. slot 0 reads equipment index 1.
		 */
		static final int[] idxInEquip = new int[]{1,2,0,3};	//0 武器 1 防具2头盔3马
		private static final int[] EQUIP_COLOR	= new int[]{0xd5d3d3,0x23bee5,0x24f009,0xffff00};
		static short[][] metrial = 
		{
			{3,178,198},//luoma
			{34,179,199},//deng
			{35,180,200},//zeyu
			{119,181,201},//sangye
			{120,182,202},//mianma
			{121,183,203},//paper
			{122,184,204},//yang
			{123,185,205},//mie
		};	
		 static byte GrowUpSwitch = 0;
		 static public boolean IsShowBuy = false;
		 static public boolean IsBuying  = false;
		 private static int[] Hero_Grow_Color = {0xD3C9C9,0xC2C900,0xCA1919,0xA326A8,0xFF6600};
		 static String GeneralManDrenation =  SentenceExtraction.getSentenceByTitle(1361,"di_说明勇士令",null);
		 static String GeneralBelongRole  = "";//预订武将所属玩家
		 static String Infopanel_GenralListDraw = "Infopanel_GenralListDraw";
		 static String GeralDrawList = "GeralDrawList";
		 static String[] CheckCmdName = {"bInput2",};
		 static String[] CheckInput   = {""};
		 private static final short[] resIds_buttons = {2859,2890,2889,2547};
		 /**
		  * Built once at class load with the role name at that moment, so a later name change is
		  * not reflected here.
		  */
		 static String FamousGeneralInfo = SentenceExtraction.getSentenceByTitle(1362, "re_说明包打听", new String[][]{ { "君主名", Role.getName() } });
		 static String InfoPanel_Check = "infopanel_idx";
		static String InfoPanel_FamousGeneral = "infopanel_famousgeneral";
		static int CheckMain_Idx = 0;
		
		static String Check_Drenation = SentenceExtraction.getSentenceByTitle(1325,"di_取得将领画册",null);
		private static String checkSuccessDec1 = "";
		private static String checkSuccessDec2 = "";
		private static String checkSuccessDec3 = "";
		static String GenralDrawList = "genraldrawlist";//武将预览列表
		static String generanInfo = "generanInfo";
		static final short[][] FamousGeneralInfoTabs = new short[][]
		                                 {{3094,3093},
				                         {3106,3105},
				                         {3102,3101}};
		static String FamousGenralItemList = "FamousGenralItemList";
		private static final short[][] main_lables = new short[][]
		                                 {{12543,8342},//名将在手
				                         {12544,8344}};
		static byte FamousStatus = 0;//初始状态
		
		static byte FamousList = 1;
		static byte FamousInfo = 2;
		static byte FamousDrenation = 3;
		static byte FamousVisitSure = 4;
		static String FamousGeneralItemList = "famousgeneralItemlist";
		static String FamousGeneralCommonlist = "famousgeneralcommonlist";
		static String famousGeneralInfoCom = "famousGeneralInfoCom";
		static String infoPanelFamousGeneral = "infopanelFamousGeneral";
		static short[][] famous_PageInfos_pre  = new short[2][] ;
		static String[][] famous_Names_pre = new String[2][] ;
		static short[][] famous_Heads_pre = new short[2][] ; 
	    static short[][] famous_Guanhuan_pre = new short[2][] ;
		static byte[][] famous_Levels_pre = new byte[2][] ;
		 static short[][] famous_Forces_pre = new short[2][] ;
		 static short[][] famous_Minds_pre = new short[2][] ;
		 static short[][] famous_Leaderships_pre = new short[2][] ;
		 static short[][] famous_ShowDetailNeedItems_pre = new short[2][] ;
		 static short[][] famous_ShowDetailNeedItemNums_pre = new short[2][] ;
		 static short[][] famous_ShowDetailNeedGolds_pre = new short[2][] ;
		 static boolean[][] famous_SelfHave_pre = new boolean[2][] ;
	    public static short countryFamous_pageMax = 0;
	    public static short countryFamous_page = 0;
	    	    

		/**
		 * Chooses the entry screen for the selected general: the prison view if captured,
		 * otherwise the command popup. isExit is cleared last so that any exit request from an
		 * earlier session does not close the new one.
		 */
		static void init(){
			int idx = General.getIdx(General_Property, General_IDs[generalIdx]);
			// status 3: the general has been captured
			if(General.getStatus(General_Property, idx)==3){
				UIHandler.isDrawAlph = true;
				initPrison(General_IDs[generalIdx],0);
				GeneralStatus = 26;
			}else{
				// Commands are built only on this branch, so the prison screen starts without
				// them.
				UtilAPI.initBuildCommand(Command_Name,Command_Res,GAP_X);
				GeneralStatus = 0;
				initGeneralPopup(0);
			}
			isExit = false;
			UIHandler.setSecondUIIsAlpha(false);
		}
		/**
		 * Reports whether the last setGeneStatus call saw the status change; it does not read the
		 * status itself.
		 */
		public static boolean isGeneStatusChange(){
			return isGeneralStatsChange;
		}
		/**
		 * Refreshes General_status for the selected general and sets the change flag only if the
		 * value differs from the previous one. An empty ID list returns early and leaves both the
		 * flag and the status unchanged.
		 */
		public static void setGeneStatus(){
			if(General_IDs.length ==0)return;
			isGeneralStatsChange = false;
			int idx = General.getIdx(General_Property, General_IDs[generalIdx]);
			int oldStatus = General_status;
			General_status = General.getStatus(General_Property, idx);
			if(General_status != oldStatus)isGeneralStatsChange = true;
		}
		
		/**
		 * Reads the current status and stores it in General_status, so a following setGeneStatus
		 * reports no change for this update.
		 */
		public static int getGeneStaus(){
			int idx = General.getIdx(General_Property, General_IDs[generalIdx]);
			General_status = General.getStatus(General_Property, idx);
			return General_status;
		}
		/**
		 * One-shot check: returns true once after exit() and clears the flag, so a second call
		 * returns false until exit() is called again.
		 */
		public static boolean getIsExit(){
			if(isExit){
				isExit = false;
				return true;
			}else{
				return false;
			}
		}
		public static void exit(){
			isExit = true;
		}
}
