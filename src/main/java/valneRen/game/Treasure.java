/*
 * Runs a treasure-hunt screen as nested state machines: the caller starts it with init(), then
 * steps it with run() and paints it with draw() once per frame. Each server exchange works the
 * same way. A req method stamps a request time, zeroes the matching response time and queues a
 * packet on PacketBuffer. The public resp method is fed the received data from elsewhere, parses
 * it into *_pre staging fields and stamps the response time, and the run methods poll that time
 * each frame. resetTreasureList moves staged list data into the live treasure_* arrays and the
 * ItemList rows, then clears the staging, so respTreasureInfoTime_pre being newer than
 * respTreasureInfoTime means an unshown list is waiting. From the list the player can use either
 * map item, refresh or page, read the rules, open the random-hunt list, or open a treasure's
 * detail view, which leads on to expeditions, speed-ups, army-action menus and giving the treasure
 * up.
 */
package valneRen.game;

import scriptAPI.baseAPI.BaseExt;
import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BaseMath;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.conn.PacketBuffer;
import valneRen.data.ArmyAction;
import valneRen.data.Depot;
import valneRen.data.Fief;
import valneRen.data.General;
import valneRen.data.Item;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;

/**
 * All state is static, so one screen instance exists at a time and every entry point (init,
 * initDetail_byCity, initException) reuses and overwrites the same fields.
 */
public class Treasure {
	//状态
	private static final int STATUS_获取宝藏数据=0;
	/**
	 * Values for status; the main screen's own sub-states live separately in mainStatus as
	 * MAINSTATUS_* codes.
	 */
	private static final int STATUS_MAIN=1;
	/**
	 * MAIN_SELECT_* codes go into main_selectIdx while MAINSTATUS_* codes go into mainStatus, so
	 * equal numbers such as MAIN_SELECT_USE0 and MAINSTATUS_ITEMUSE never collide. Button codes
	 * must stay below 10, because a tapped list row is stored as
	 * MAIN_SELECT_RANDOMTREASURE+1+rowIndex, for example row 3 becomes 13.
	 */
	private static final int MAIN_SELECT_USE0=1;
	private static final int MAINSTATUS_ITEMUSE=1;
	private static final int MAIN_SELECT_USE1=2;
	private static final int MAIN_SELECT_REFRESH=7;
	private static final int MAINSTATUS_REFRESH=3;
	//宝藏列表翻页
	private static final int MAIN_SELECT_PAGE_DOWN=5;
	private static final int MAIN_SELECT_PAGE_UP=4;
	/**
	 * Values for randomTreasure_status, which runFreeTreasure and drawFreeTreasure switch on.
	 */
	private static final int RANDOMTREASURE_STATUS_GETLIST = 0;
	private static final int RANDOMTREASURE_STATUS_MAIN = 1;
	private static final int MAINSTATUS_DETAIL=2;
  	private static final int MAINSTATUS_RANDOMTREASURE=7;
  	/**
  	 * Key under which the treasure rows are registered with ItemList; every ItemList call for the
  	 * main list passes this string.
  	 */
  	private static String treasureList="treasureList";
	/**
	 * Id of a treasure just found by an item use, made to blink in drawMain; -1 means none, and
	 * drawMain resets it to -1 once the blink period has passed.
	 */
	private static long treasure_newestId=-1;
	private static long treasure_newest_showTime;
	/**
	 * The *_pre fields below are staging copies written by the response parsers; the same names
	 * without _pre hold what is on screen, and resetTreasureList copies one set into the other.
	 */
	private static int treasure_type_pre;
	private static int treasure_showType;
	/**
	 * Response time of the data currently shown. runMain compares respTreasureInfoTime_pre against
	 * it to decide whether a newer staged list should be promoted after an item use or a detail
	 * view.
	 */
	private static long respTreasureInfoTime;
	private static long respTreasureInfoTime_pre;
	private static int treasure_item1_pre;
	private static int treasure_item2_pre;
	private static int treasure_item1;
	private static int treasure_item2;
	private static int myTreasureNum_pre;
	private static int myTreasureNum;
	private static int treasureNumMax_pre;
	private static int treasureNumMax;
	/**
	 * Staged parallel arrays, all allocated by readTreasureList with the same length, so index i
	 * across them describes one treasure; clearTreasureInfo sets them all back to null.
	 */
	private static long[] treasure_ids_pre;
	private static short[] treasure_types_pre;
	private static String[] treasure_names_pre;
	private static short[] treasure_icons_pre;
	private static long[] treasure_existTimes_pre;
	private static String[] treasure_cityNames_pre;
	private static long[] treasure_cityIds_pre;
	private static long[] treasure_roleIds_pre;
	private static String[] treasure_roleNames_pre;
	private static String[] treasure_roleCountyName_pre;
	private static int[] treasure_reserves_pre;
	private static String[] treasure_goodsName_pre;
	private static String[] treasure_yields_pre;
	private static int[] treasure_soldierNums_pre;
	private static long[] treasure_fightIds_pre;
	private static long[] treasure_corpTimes_pre;
	private static long reqTreasureInfoTime_pre;
	/**
	 * Page numbers come from the server. Paging forward is allowed up to treasure_pageMax, and
	 * paging back only while the result stays above 0.
	 */
	private static int treasure_page_pre;
	private static int treasure_page;
	private static int treasure_pageMax_pre;
	private static int treasure_pageMax;
	//UI
	private static short[] main_box1_pos;
	private static short[] main_box2_pos;
	private static short[] selfTreasuresSelectButton;
	private static short[] use0Button;
	private static short[] use1Button;
	private static short[] refreshButton;
	private static short[] prepage_btnpos;
	private static short[] pageinput_btnpos;
	private static short[] postpage_btnpos;
	private static short[] returnButton;
	private static short[] main_ruleButton;
	private static short[] randomTreatureButton;
	//选中
	private static int main_selectIdx = -1;
			private static final int MAIN_SELECT_SELFTREASURE_SELECT = 8;
			private static final int MAIN_SELECT_RANDOMTREASURE = 9;
			private static final int MAIN_SELECT_RULE = 6;
			private static final int MAIN_SELECT_RETURN = 3;
			
	//规则
	private static final int MAINSTATUS_RULE=6;
	/**
	 * Rule text cached after the first reqRule/respRule exchange; while it is null, pressing the
	 * rule button fetches it, and afterwards the cached text is reused without a request.
	 */
	private static String rule;
	private static long reqRuleTime_pre;
	private static long respRuleTime_pre;
	//规则中间状态
	private static final int MAINSTATUS_RULE_GETING=5;
	
	//道具使用
	private static int itemUseStatus;
	private static int itemUseType;	//1 使用第二个道具
	private static long reqItemUseTime_pre;
	private static long respItemUseTime_pre;
	/**
	 * Result of the last item use: 0 means the request succeeded, and any other value makes
	 * runItemUse show reqItemUse_resultInfo as the message.
	 */
	private static int reqItemUse_result;
	private static String reqItemUse_resultInfo;
	private static long reqItemUse_result_treasureId;
	private static String reqItemUse_result_treasureName;
	private static String reqItemUse_result_treasureCityName;	
	
	/**
	 * Resets the screen to its loading state and requests page 0 of the given listing type; the
	 * caller must then call run() and draw() every frame until run() returns 0.
	 */
	public static void init(int cur_treasure_type) {
		status=STATUS_获取宝藏数据;
		//请求信息
		initRefreshInfo(cur_treasure_type,0);
	}
	/**
	 * Top-level state, either STATUS_获取宝藏数据 while the first list is loading or STATUS_MAIN
	 * afterwards.
	 */
	private static int status;
	/**
	 * Returns 0 when the screen should close and -1 while it stays open. During loading, a result
	 * of 1 from runRefreshInfo builds the main layout, while 0 (the connect tip finished before
	 * data arrived) closes the screen without it.
	 */
	public static int run() {
		switch (status) {
		case STATUS_获取宝藏数据:{
			switch (runRefreshInfo()) {
			case 1:{//成功
				status=STATUS_MAIN;
				initMain();
			}
			break;
			case 0:
				return 0;
			}
		}
		break;
		case STATUS_MAIN:{
			// While the shared tip flag is set, that tip owns the frame: runMain is skipped until
			// runComTip reports a non-negative result, and then the flag is cleared.
			if(UtilAPI.isTip) {
				if(UtilAPI.runComTip()>=0) {
					UtilAPI.isTip=false;
				}
			} else {
				if (runMain()==0) {
					return 0;
				}
			}
		}
		break;
		}
		return -1;
	}
	/**
	 * Mirrors run(): the connect tip while loading, then the main screen with any active shared
	 * tip drawn on top.
	 */
	public static void draw() {
		switch (status) {
		case STATUS_获取宝藏数据:{
			drawRefreshInfo();
		}
		break;
		case STATUS_MAIN:{
			drawMain();
			if(UtilAPI.isTip) {
				UtilAPI.drawComTip();
			}
		}
		break;
		}
	}
	/**
	 * Shows the loading tip and sends the list request; runRefreshInfo then polls for the
	 * response. The same helper serves the first load, refresh, paging and switching the listing
	 * type.
	 */
	private static void initRefreshInfo(int refreshShowType,int refreshPage) {
		UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2637, "di_联网数据载入中", null));
		UtilAPI.setIsTimeoutRetip(false);
		UtilAPI.setIsTip(false);
		reqTreasureInfo(refreshShowType,refreshPage);
	}
	/**
	 * Returns 0 when the connect tip has finished, 1 once respTreasureInfo has stamped a response
	 * time since reqTreasureInfo zeroed it, and -1 while still waiting. The tip is checked first,
	 * so a finished tip wins even if data arrived in the same frame.
	 */
	private static int runRefreshInfo() {
		if(UtilAPI.runComTip()>=0) {
			return 0;
		}
		if(respTreasureInfoTime_pre>0) {//返回信息
			return 1;
		}
		return -1;
	}
	private static void drawRefreshInfo() {
		UtilAPI.drawComTip();;
	}
  //UI
  private static short[] bakPos;
  //状态
  private static byte mainStatus;
  private static final int MAINSTATUS_MAIN=0;
  private static final int MAINSTATUS_FIGHT_LOOK=4;
  /**
   * Builds every rectangle of the main screen. For example, on a 1280x720 screen the 800x480 page
   * is centred at bakPos {240,120,800,480}, box1 becomes {265,140,750,60} and box2
   * {265,200,750,330}.
   */
  private static void initMain() {
	    mainStatus=MAINSTATUS_MAIN;
	    main_selectIdx=-1;
	    treasure_showType=0;
		short[] mainCom=UIHandler.setMainBak();
		short mainBakPos_x=mainCom[0];
		short mainBakPos_y=mainCom[1];
		//背景
		int gamePageW=800;
		int gamePageH=480;
		int screenW=BaseUtil.getScreenW();
		int screenH=BaseUtil.getScreenH();
		if (gamePageW>screenW) {
			gamePageW=screenW;
		}
		if (gamePageH>screenH) {
			gamePageH=screenH;
		}
		bakPos=new short[]{
				(short)((screenW-gamePageW)/2),
				(short)((screenH-gamePageH)/2),
				(short)gamePageW,
				(short)gamePageH
				};
		// Box1 is the 60-pixel strip at the top of the page that holds the item and random-hunt
		// buttons, inset 25 pixels at the sides and 20 at the top.
		main_box1_pos=new short[] {
				(short)(bakPos[0]+25),
				(short)(bakPos[1]+20),
				(short)(bakPos[2]-50),
				(short)60,
		};
		// Box2 takes the remaining height after a 40-pixel margin, box1, and the 50-pixel bottom
		// bar that drawMain paints directly under box2.
		main_box2_pos=new short[] {
				main_box1_pos[0],
				(short)(main_box1_pos[1]+main_box1_pos[3]),
				main_box1_pos[2],
				(short)(bakPos[3]-40-main_box1_pos[3]-50),
		};
		//按钮
		int selfTreasuresSelectButton_width=BaseRes.getResWidth(1656, 0);
		int selfTreasuresSelectButton_height=BaseRes.getResHeight(1656, 0);
		// The toggle sits 10 pixels inside box2's bottom-left corner; the two trailing values are
		// the image drawn always and the image drawn over it while treasure_showType is 1.
		selfTreasuresSelectButton=new short[] {
				(short)(main_box2_pos[0]+10),
				(short)(main_box2_pos[1]+main_box2_pos[3]-selfTreasuresSelectButton_height-10),
				(short)selfTreasuresSelectButton_width,
				(short)selfTreasuresSelectButton_height,
				(short)1656,
				(short)1657,
		};
		
		// Button width grows with screen width. At 1280 pixels, 1280*5/240 is 26 in integer
		// division, giving 26*2+40 = 92.
		int button_width=screenW*5/240*2+40;
		int button_height=UtilAPI.getButtonHeight(8);
		
		// The first item button is right-aligned in box1 with a 10-pixel margin and vertically
		// centred; continuing the 1280 example, x = 265+750-92-10 = 913.
		use0Button=new short[] {
			(short)(main_box1_pos[0]+main_box1_pos[2]-button_width-10),
			(short)(main_box1_pos[1]+(main_box1_pos[3]-button_height)/2),
			(short)button_width,
			(short)button_height,
			(short)8,
		};
		// The second item button and the random-hunt button each sit 200 pixels left of the
		// previous one (713 and 513 in the example), leaving room for the two-line label that
		// drawMain prints to the left of each.
		use1Button=new short[] {
			(short)(use0Button[0]-200),
			use0Button[1],
			use0Button[2],
			use0Button[3],
			use0Button[4],
		};
		randomTreatureButton=new short[] {
			(short)(use1Button[0]-200),
			use0Button[1],
			use0Button[2],
			use0Button[3],
			use0Button[4],
		};
		
		// The rule, refresh and return buttons share one row 12 pixels below box2, inside the
		// 50-pixel bottom bar.
		main_ruleButton=new short[]{
				(short)(main_box2_pos[0]+10),
				(short)(main_box2_pos[1]+main_box2_pos[3]+12),
				(short)button_width,
				use0Button[3],
				(short)8,
				};
		refreshButton=new short[]{
				(short)(main_box2_pos[0]+100),
				main_ruleButton[1],
				main_ruleButton[2],
				main_ruleButton[3],
				main_ruleButton[4],
				};
		returnButton=new short[]{
				(short)(main_box2_pos[0]+main_box2_pos[2]-button_width-10),
				main_ruleButton[1],
				main_ruleButton[2],
				main_ruleButton[3],
				main_ruleButton[4],
				};
		//页面
		int page_btn_w=button_width;
		int page_btn_h=main_ruleButton[3];
		// The page-number box is centred under box2, with the previous and next buttons 10 pixels
		// to either side.
		int page_btn_x=main_box2_pos[0]+(main_box2_pos[2]-page_btn_w)/2;
		int page_btn_y=main_box2_pos[1]+main_box2_pos[3]+12;
		pageinput_btnpos=new short[] {
				(short)page_btn_x,
				(short)page_btn_y,
				(short)page_btn_w,
				(short)page_btn_h,
		};
		// page_btn_h equals button_height here, so the vertical centring term is 0 and the paging
		// buttons align with the page box.
		prepage_btnpos=new short[] {
				(short)(page_btn_x-10-button_width),
				(short)(page_btn_y+(page_btn_h-button_height)/2),
				(short)page_btn_w,
				(short)page_btn_h,
		};
		postpage_btnpos=new short[] {
				(short)(page_btn_x+page_btn_w+10),
				(short)(page_btn_y+(page_btn_h-button_height)/2),
				(short)page_btn_w,
				(short)page_btn_h,
		};
		// The list area sits 10 pixels inside box1's left edge just below box1, 30 pixels narrower
		// than box1 and 50 pixels shorter than box2.
		short[] treasureList_pos=new short[] {
				(short)(main_box1_pos[0]+10),
				(short)(main_box1_pos[1]+main_box1_pos[3]+10),
				(short)(main_box1_pos[2]-30),
				(short)(main_box2_pos[3]-50),
		};
		// Destroying first lets init be called again without leaving a stale list registered under
		// the same key.
		ItemList.destroy(treasureList);
		ItemList.newItemList(treasureList, treasureList_pos);
		resetTreasureList();
  }
  /**
   * Rebuilds the visible list. The rows are always removed; if a staged list exists, every scalar
   * and array is copied into the live fields, one row per treasure is added, and the staging is
   * cleared. With no staged list the rows stay empty.
   */
  private static void resetTreasureList() {
	  // Each row is three text lines plus 8 pixels, for example 56 pixels with a 16-pixel font.
	  final int itemHeight=BasePaint.getFontHeight()*3+8;
	  if (treasureList!=null) {
		  ItemList.delAllItem(treasureList);
		// The live arrays are freshly allocated and filled element by element, so they remain
		// valid after clearTreasureInfo nulls the staging arrays.
		if (treasure_ids_pre!=null) {
			treasure_showType=treasure_type_pre;
			respTreasureInfoTime=respTreasureInfoTime_pre;
			treasure_item1=treasure_item1_pre;
			treasure_item2=treasure_item2_pre;
			myTreasureNum=myTreasureNum_pre;
			treasureNumMax=treasureNumMax_pre;
			freeTreasureTime=freeTreasureTime_pre;
			treasure_page=treasure_page_pre;
			treasure_pageMax=treasure_pageMax_pre;
			
			int item_length=treasure_ids_pre.length;
			//更新
			treasure_ids=new long[item_length];
			treasure_types=new short[item_length];
			treasure_names=new String[item_length];
			treasure_icons=new short[item_length];
			treasure_existTimes=new long[item_length];
			treasure_cityNames=new String[item_length];
			treasure_cityIds=new long[item_length];
			treasure_roleIds=new long[item_length];
			treasure_roleNames=new String[item_length];
			treasure_roleCountyName=new String[item_length];
			treasure_reserves=new int[item_length];
	        treasure_goodsNames=new String[item_length];
			treasure_yields=new String[item_length];
			treasure_soldierNums=new int[item_length];
			treasure_fightIds=new long[item_length];
			treasure_corpTimes=new long[item_length];
			for (int i = 0; i < item_length; i++) {
				treasure_ids[i]=treasure_ids_pre[i];
				treasure_types[i]=treasure_types_pre[i];
				treasure_names[i]=treasure_names_pre[i];
				treasure_icons[i]=treasure_icons_pre[i];
				treasure_existTimes[i]=treasure_existTimes_pre[i];
				treasure_cityNames[i]=treasure_cityNames_pre[i];
				treasure_cityIds[i]=treasure_cityIds_pre[i];
				treasure_roleIds[i]=treasure_roleIds_pre[i];
				treasure_roleNames[i]=treasure_roleNames_pre[i];
				treasure_roleCountyName[i]=treasure_roleCountyName_pre[i];
				treasure_reserves[i]=treasure_reserves_pre[i];
				treasure_goodsNames[i]=treasure_goodsName_pre[i];
				treasure_yields[i]=treasure_yields_pre[i];
				treasure_soldierNums[i]=treasure_soldierNums_pre[i];
				treasure_fightIds[i]=treasure_fightIds_pre[i];
				treasure_corpTimes[i]=treasure_corpTimes_pre[i];
			}
			//插入列表
			for (int i = 0; i < treasure_ids.length; i++) {
				// One ItemList row per treasure keeps list indices equal to array indices, which
				// runMain relies on when turning a tapped row into a treasure index.
				ItemList.addItem(treasureList, itemHeight);
			}
			//恢复
			respTreasureInfoTime_pre=0l;
			clearTreasureInfo();
		}
	  }
	  // Focus returns to the first row after every rebuild.
	  ItemList.setFocus(treasureList, 0);
  }
  /**
   * Drives whichever sub-screen mainStatus names and returns 0 only when the return button has
   * been confirmed. Each sub-screen, when it finishes, sets mainStatus back to MAINSTATUS_MAIN.
   */
  private static int runMain() {
	  switch (mainStatus) {
	case MAINSTATUS_MAIN:{
		// The code treats result 0 as the frame where touches are hit-tested and result 2 as the
		// frame where the recorded choice is carried out, so a press only acts after
		// initButtonSelect has been called for it.
		switch (UtilAPI.runButtonSelect()) {
			case 0:{
				// Buttons are tested in a fixed order and the first hit wins; each hit records its
				// code, starts button selection and clears the input so the same touch is not read
				// twice.
				if(BaseInput.isPointerAction(1, selfTreasuresSelectButton[0], selfTreasuresSelectButton[1], selfTreasuresSelectButton[2], selfTreasuresSelectButton[3])) {
					main_selectIdx=MAIN_SELECT_SELFTREASURE_SELECT;
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
				} else
				if(BaseInput.isPointerAction(1, use0Button[0], use0Button[1], use0Button[2], use0Button[3])) {
					main_selectIdx=MAIN_SELECT_USE0;
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
				} else
				if(BaseInput.isPointerAction(1, use1Button[0], use1Button[1], use1Button[2], use1Button[3])) {
					main_selectIdx=MAIN_SELECT_USE1;
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
				} else
				if(BaseInput.isPointerAction(1, returnButton[0], returnButton[1], returnButton[2], returnButton[3])) {
					main_selectIdx=MAIN_SELECT_RETURN;
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
				} else
				if(BaseInput.isPointerAction(1, prepage_btnpos[0], prepage_btnpos[1], prepage_btnpos[2], prepage_btnpos[3])) {
					main_selectIdx=MAIN_SELECT_PAGE_UP;
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
				} else
				if(BaseInput.isPointerAction(1, postpage_btnpos[0], postpage_btnpos[1], postpage_btnpos[2], postpage_btnpos[3])) {
					main_selectIdx=MAIN_SELECT_PAGE_DOWN;
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
				} else
				if(BaseInput.isPointerAction(1, main_ruleButton[0], main_ruleButton[1], main_ruleButton[2], main_ruleButton[3])) {
					main_selectIdx=MAIN_SELECT_RULE;
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
				} else
				if(BaseInput.isPointerAction(1, refreshButton[0], refreshButton[1], refreshButton[2], refreshButton[3])) {
					main_selectIdx=MAIN_SELECT_REFRESH;
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
				} else 
				if (BaseInput.isPointerAction(1, randomTreatureButton[0], randomTreatureButton[1], randomTreatureButton[2], randomTreatureButton[3])) {
					main_selectIdx=MAIN_SELECT_RANDOMTREASURE;
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
				}
				else {
					// A frame with no button hit clears the highlight, so a highlight only lasts
					// while a selection is in progress.
					main_selectIdx=-1;
				}
				//判断是否点击宝藏
				int treasureNum=ItemList.getItemNum(treasureList);
				if (treasureNum>0) {
					if (main_selectIdx>=10) {
						main_selectIdx=-1;
					}
					// runItemList reports a tapped row as -100-rowIndex; any value above -100
					// means no row was chosen.
					int main_selectIdx_treasure=ItemList.runItemList(treasureList, 2);
					if(main_selectIdx_treasure<=-100){
						// Example: a result of -103 gives treasureIdx 3, so main_selectIdx becomes
						// 9+1+3 = 13.
						int treasureIdx=-main_selectIdx_treasure-100;
						// Guards against rows that have no matching entry in the live arrays.
						if (treasure_ids!=null&&treasureIdx<treasure_ids.length) {
							main_selectIdx=MAIN_SELECT_RANDOMTREASURE+1+treasureIdx;
							// A negative treasure id is passed as the unknown-treasure flag, which
							// makes drawDetail print -- for owner, reserve, yield and time.
							initDetail(treasure_ids[treasureIdx]<0,
									treasure_ids[treasureIdx],
									treasure_names[treasureIdx],
									treasure_cityIds[treasureIdx],
									treasure_cityNames[treasureIdx],
									treasure_icons[treasureIdx],
									treasure_reserves[treasureIdx],
									treasure_goodsNames[treasureIdx],
									treasure_yields[treasureIdx],
									treasure_roleIds[treasureIdx],
									treasure_roleNames[treasureIdx],
									treasure_roleCountyName[treasureIdx],
									treasure_existTimes[treasureIdx]
							);
							
							mainStatus=MAINSTATUS_DETAIL;
						}
					}
				}
			}
			break;
			// Carries out the choice recorded when the press started.
			case 2:{
				switch (main_selectIdx) {
				case MAIN_SELECT_RETURN:{
					BaseInput.clearState();
					return 0;
				}
				// USE0 passes 1, which initItemUse maps to treasure_item2, the same item drawMain
				// shows next to use0Button; USE1 passes 0 for treasure_item1.
				case MAIN_SELECT_USE0:{
					initItemUse(1);
					mainStatus=MAINSTATUS_ITEMUSE;
				}
				break;
				case MAIN_SELECT_USE1:{
					initItemUse(0);
					mainStatus=MAINSTATUS_ITEMUSE;
				}
				break;
				// Flips the listing between type 0 and type 1 and reloads the current page in the
				// new type.
				case MAIN_SELECT_SELFTREASURE_SELECT:{
					if (treasure_showType==0) {
						treasure_showType=1;
					} else {
						treasure_showType=0;
					}
					initRefreshInfo(treasure_showType, treasure_page);
					mainStatus=MAINSTATUS_REFRESH;
				}
				break;
				// Page numbers below 1 are never requested, so from page 1 this does nothing apart
				// from clearing the highlight.
				case MAIN_SELECT_PAGE_UP:{
					int page=treasure_page-1;
					if (page>0) {
						initRefreshInfo(treasure_showType, page);
						mainStatus=MAINSTATUS_REFRESH;
					}
				}
				break;
				// Going past treasure_pageMax is ignored in the same way.
				case MAIN_SELECT_PAGE_DOWN:{
					int page=treasure_page+1;
					if (page<=treasure_pageMax) {
						initRefreshInfo(treasure_showType, page);
						mainStatus=MAINSTATUS_REFRESH;
					}
				}
				break;
				// Rules are fetched once, with the connect tip showing; later presses open the
				// cached text directly.
				case MAIN_SELECT_RULE:{
					if (rule==null) {
						UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2637, "di_联网数据载入中", null));
						UtilAPI.setIsTimeoutRetip(false);
						UtilAPI.setIsTip(false);
						reqRule();
						mainStatus=MAINSTATUS_RULE_GETING;
					} else {
						initRule();
						mainStatus=MAINSTATUS_RULE;
					}
				}
				break;
				case MAIN_SELECT_REFRESH:{
					initRefreshInfo(treasure_showType, treasure_page);
					mainStatus=MAINSTATUS_REFRESH;
				}
				break;
				case MAIN_SELECT_RANDOMTREASURE:{
					initRandomTreasure();
					mainStatus=MAINSTATUS_RANDOMTREASURE;
				}
				break;
				}
				// Cleared after every choice, including page moves that were ignored, so no button
				// stays highlighted.
				main_selectIdx = -1;
				BaseInput.clearState();
			}
			break;
			}
	}
	break;
	// When item use ends, a newer staged list (respItemUse stamps respTreasureInfoTime_pre) is
	// promoted, and a found treasure is marked to blink starting from now.
	case MAINSTATUS_ITEMUSE:{
		switch (runItemUse()) {
		case 0:{
			// A failed or timed-out request leaves the staged time at 0 or older, so the list
			// stays as it was.
			if(respTreasureInfoTime_pre>respTreasureInfoTime) {
				resetTreasureList();
				if (reqItemUse_result_treasureId>0) {
					treasure_newestId=reqItemUse_result_treasureId;
					treasure_newest_showTime=PageMain.getCurTime();
				}
			}
			mainStatus=MAINSTATUS_MAIN;
		}
		break;
		}
	}
	break;
	// A detail view can stage a new list by giving a treasure up; it is promoted here when the
	// view closes.
	case MAINSTATUS_DETAIL:{
		switch (runDetail()) {
		case 0:{
			if(respTreasureInfoTime_pre>respTreasureInfoTime) {
				resetTreasureList();
			}
			mainStatus=MAINSTATUS_MAIN;
		}
		break;
		}
	}
	break;
	// On success the new page or listing type replaces the rows; a finished tip without data
	// returns to the list unchanged.
	case MAINSTATUS_REFRESH:{
		switch (runRefreshInfo()) {
		case 1:{//成功
			resetTreasureList();
			mainStatus=MAINSTATUS_MAIN;
		}
		break;
		case 0:{
			mainStatus=MAINSTATUS_MAIN;
		}
		}
	}
	break;
	// Has no screen of its own and returns straight to the list.
	case MAINSTATUS_FIGHT_LOOK:{
		mainStatus=MAINSTATUS_MAIN;
	}
	break;
	// Waits for respRule; if the connect tip finishes first, the rule view is not opened and the
	// list returns.
	case MAINSTATUS_RULE_GETING:{
		if (UtilAPI.runComTip()>=0) {
			mainStatus=MAINSTATUS_MAIN;
		} else if (respRuleTime_pre>0) {
			initRule();
			mainStatus=MAINSTATUS_RULE;
		}
	}
	break;
	case MAINSTATUS_RULE:{
		switch (runRule()) {
		case 0:{
			mainStatus=MAINSTATUS_MAIN;
		}
		break;
		}
	}
	break;
	// On leaving the random-hunt list, its refresh deadline becomes the deadline that drawMain
	// counts down beside the random-hunt button.
	case MAINSTATUS_RANDOMTREASURE:{
		switch (runFreeTreasure()) {
		case 0:{
			freeTreasureTime=freeTreasure_refresh_time;
			mainStatus=MAINSTATUS_MAIN;
		}
		break;
		}
	}
	break;
	}
	return -1;
  }
  /**
   * The list screen is drawn under every overlay state (the empty cases fall through), and the
   * overlay for the current state is painted last; only the detail view replaces the screen
   * entirely.
   */
  private static void drawMain() {
	  UIHandler.drawComBak();
	switch (mainStatus) {
	case MAINSTATUS_MAIN:;
	case MAINSTATUS_ITEMUSE:;
	case MAINSTATUS_REFRESH:;
	case MAINSTATUS_FIGHT_LOOK:;
	case MAINSTATUS_RULE_GETING:;
	case MAINSTATUS_RULE:;
	case MAINSTATUS_RANDOMTREASURE:{
		long curTime=PageMain.getCurTime();
		//背景
		UtilAPI.drawBox(1, bakPos[0], bakPos[1], bakPos[2], bakPos[3]);
		UtilAPI.drawBox(4, main_box2_pos[0], main_box2_pos[1], main_box2_pos[2], main_box2_pos[3]);
		//道具box
		int fontHeight=BasePaint.getFontHeight();
		UtilAPI.drawBox(6, main_box1_pos[0], main_box1_pos[1], main_box1_pos[2], main_box1_pos[3]);
		UtilAPI.drawBox(6, main_box2_pos[0], main_box2_pos[1]+main_box2_pos[3], main_box2_pos[2], 50);
		int item_x;
		int item_y;
		int item_width;
		int item_height;
		String item_string;
		String item_string_num;
		int item_stringWidth;
		int item_stringWidth_num;
		// 完整藏宝图
		item_x=use0Button[0];
		item_y=use0Button[1];
		item_width=use0Button[2];
		item_height=use0Button[3];
		// use0Button shows treasure_item2 and use1Button below shows treasure_item1, matching the
		// item that initItemUse picks for each button.
		int itemPrototype_ID=treasure_item2;
		int itemNum=Depot.getAmount(itemPrototype_ID);
		item_string=Item.getName(itemPrototype_ID);
		// Falls back to a built-in name when Item has none for this id.
		if (item_string==null||item_string.equals("")) {
			item_string="完整藏宝图";
		}
		item_string_num=itemNum+SentenceExtraction.getSentenceByTitle(858, "di_个", null);
		item_stringWidth=BasePaint.getStringWidth(item_string);
		item_stringWidth_num=BasePaint.getStringWidth(item_string_num);
		// The name and count are right-aligned 5 pixels left of the button, as two lines centred
		// on the button's height, with the count centred under the name.
		int item_box_string_tx=item_x-5-item_stringWidth;
		int item_box_string_ty=item_y+(item_height-fontHeight*2)/2;
		UtilAPI.drawStokeText(item_string, item_box_string_tx, item_box_string_ty, 0x339999, 0, 0);
		UtilAPI.drawStokeText(item_string_num, item_box_string_tx+(item_stringWidth-item_stringWidth_num)/2, item_box_string_ty+fontHeight, 0x339999, 0, 0);
		// The label argument switches between two ids depending on whether any of the item is
		// held.
		UtilAPI.drawButton(item_x,item_y,use0Button[4],item_width,itemNum>0?2899:2560, main_selectIdx==MAIN_SELECT_USE0);
		// 残缺藏宝图
		item_x=use1Button[0];
		item_y=use1Button[1];
		item_width=use1Button[2];
		item_height=use1Button[3];
		itemPrototype_ID=treasure_item1;
		itemNum=Depot.getAmount(itemPrototype_ID);
		item_string=Item.getName(itemPrototype_ID);
		if (item_string==null||item_string.equals("")) {
			item_string="残缺藏宝图";
		}
		item_string_num=itemNum+SentenceExtraction.getSentenceByTitle(858, "di_个", null);
		item_stringWidth=BasePaint.getStringWidth(item_string);
		item_stringWidth_num=BasePaint.getStringWidth(item_string_num);
		item_box_string_tx=item_x-5-item_stringWidth;
		item_box_string_ty=item_y+(item_height-fontHeight*2)/2;
		UtilAPI.drawStokeText(item_string, item_box_string_tx, item_box_string_ty, 0x339999, 0, 0);
		UtilAPI.drawStokeText(item_string_num, item_box_string_tx+(item_stringWidth-item_stringWidth_num)/2, item_box_string_ty+fontHeight, 0x339999, 0, 0);
		UtilAPI.drawButton(item_x,item_y,use0Button[4],item_width,itemNum>0?2899:2560, main_selectIdx==MAIN_SELECT_USE1);
		// 随机寻宝及倒计时
		item_x=randomTreatureButton[0];
		item_y=randomTreatureButton[1];
		item_width=randomTreatureButton[2];
		item_height=randomTreatureButton[3];
		// freeTreasureTime is an absolute time in milliseconds; a deadline that has already passed
		// shows as 00:00:00.
		long countdown_time=(freeTreasureTime-PageMain.getCurTime())/1000;
		if (countdown_time<0) {
			countdown_time=0;
		}
		int hour =(int)(countdown_time/3600);
		int leaveSecondAterHour=(int)(countdown_time%3600);
		int min=(leaveSecondAterHour/60);
		int sec=(leaveSecondAterHour%60);                        
		item_string="随机寻宝";
		// Each part is zero-padded to two digits, so 3725 seconds reads 01:02:05; hours are not
		// capped and 100 hours reads 100:00:00.
		item_string_num=""+(hour<10?"0":"")+hour+":"+(min<10?"0":"")+min+":"+(sec<10?"0":"")+sec;
		item_stringWidth=BasePaint.getStringWidth(item_string);
		item_stringWidth_num=BasePaint.getStringWidth(item_string_num);
		item_box_string_tx=item_x-5-item_stringWidth;
		item_box_string_ty=item_y+(item_height-fontHeight*2)/2;
		UtilAPI.drawStokeText(item_string, item_box_string_tx, item_box_string_ty, 0x339999, 0, 0);
		UtilAPI.drawStokeText(item_string_num, item_box_string_tx+(item_stringWidth-item_stringWidth_num)/2, item_box_string_ty+fontHeight, 0x339999, 0, 0);
		UtilAPI.drawButton(item_x,item_y,randomTreatureButton[4],item_width,12084, main_selectIdx==MAIN_SELECT_RANDOMTREASURE);
		//显示类型按钮
		item_x=selfTreasuresSelectButton[0];
		item_y=selfTreasuresSelectButton[1];
		item_width=selfTreasuresSelectButton[2];
		item_height=selfTreasuresSelectButton[3];
		int item_button_id=selfTreasuresSelectButton[4];
		int item_nextButton_id=selfTreasuresSelectButton[5];
		// The base image is always drawn and the second one is laid over it only while listing
		// type 1 is active, so the toggle shows the current listing.
		BaseRes.drawPng(item_button_id, item_x, item_y, 0);
		if (treasure_showType==1) {
			item_nextButton_id=selfTreasuresSelectButton[5];
			BaseRes.drawPng(item_nextButton_id, item_x+1, item_y+(item_height-BaseRes.getResHeight(item_nextButton_id, 0))/2, 0);
		}
		//我的宝藏
		item_string=SentenceExtraction.getSentenceByTitle(2644, "di_我的宝藏", null);
		// Shown as owned/maximum using the counts from the last promoted list.
		item_string_num=""+myTreasureNum+"/"+treasureNumMax;
		item_box_string_tx=item_x+item_width+1+2;
		item_box_string_ty=item_y+(item_height-fontHeight)/2;
		UtilAPI.drawStokeText(item_string+item_string_num, item_box_string_tx, item_box_string_ty, 0x339999, 0, 0);
		itemNum=ItemList.getItemNum(treasureList);
		// Rows are drawn only when both the live arrays and list rows exist; otherwise the
		// empty-list hint in the else branch is shown.
		if (treasure_ids!=null&&itemNum>0) {
			short[] pos=ItemList.getPosInfo(treasureList);
			int pos_x=pos[0];
			int pos_y=pos[1];
			int pos_w=pos[2];
			int pos_h=pos[3];
			int pos_sh=pos[5];
			int lock_y=pos[4];
			int[] clip_backup=BasePaint.getClip();
			ItemList.drawScroll(treasureList, pos_x+pos_w, pos_y+5, pos_h-10);
			// With content taller than the view, 15 pixels are kept clear for the scroll bar drawn
			// at the list's right edge.
			pos_w-=(pos_sh>pos_h)?15:0;
			BasePaint.setClip(pos_x, pos_y, pos_w, pos_h);
			//每项显示高度
			int itemNum_disp=pos[5]/ItemList.getItemNum(treasureList)-3;
			int treasureNum=treasure_ids.length;
			// Bounded by both counts, so a list and arrays of different lengths cannot index past
			// either one.
			for (int i = 0; i < itemNum&&i<treasureNum; i++) {
				int itemy=ItemList.getItemPos(treasureList, i)-lock_y;
				// Rows completely above or below the view are skipped; the clip set above trims
				// the partly visible ones.
				if (itemy<pos_h&&(itemy+itemNum_disp)>0) {
					itemy+=pos_y;
					UtilAPI.drawBox(5, pos_x, itemy, pos_w, itemNum_disp);
					//新寻得宝藏闪烁
					if (treasure_newestId>0&&treasure_ids[i]==treasure_newestId) {
						// For 1000 ms after treasure_newest_showTime the row flashes with a 400 ms
						// period, highlighted during the first 200 ms of each cycle (0-199,
						// 400-599, 800-999). The reset happens here in drawing, so it only takes
						// place while that row is on screen.
						int treasure_newestId_time_disp=1000;
						int treasure_newestId_time_split=400;
						// time_count is measured from the moment runMain set
						// treasure_newest_showTime after a successful item use.
						long time_count=curTime-treasure_newest_showTime;
						if (time_count>treasure_newestId_time_disp) {
							treasure_newestId=-1;
							treasure_newest_showTime=0;
						} else if((time_count%treasure_newestId_time_split)<(treasure_newestId_time_split/2)){
							UtilAPI.drawBox(24, pos_x, itemy, pos_w, itemNum_disp);
						}
					}
					//treasure
					String treasure_name=treasure_names[i];
					short treasure_icon=treasure_icons[i];
					long treasure_roleId=treasure_roleIds[i];
					String treasure_roleName=treasure_roleNames[i];
					String treasure_roleCountry=treasure_roleCountyName[i];
					String treasure_cityName=treasure_cityNames[i];
					int treasure_reserve=treasure_reserves[i];
					String treasure_goodsName=treasure_goodsNames[i];
					String treasure_yield=treasure_yields[i];
					int treasure_box_icon_tx_offset=5;
					int treasure_icon_width=BaseRes.getResWidth(treasure_icon, 0);
					int treasure_icon_height=BaseRes.getResHeight(treasure_icon, 0);
					int treasure_icon_tx_offset=5+treasure_icon_width+10;
					int icon_ty_offset=(itemNum_disp-treasure_icon_height)/2;
					int string_tyLine_distance=fontHeight;
					int stringLineMax=3;
					// Centres three lines with 2-pixel gaps inside the icon height; a short icon
					// makes the offset negative and the text starts above the icon.
					int string_ty_newLine_offset=(treasure_icon_height-string_tyLine_distance*stringLineMax-((stringLineMax-1)*2))/2;
					BaseRes.drawPng(treasure_icon, pos_x+treasure_box_icon_tx_offset, itemy+icon_ty_offset, 0);
					int string_x=pos_x+treasure_icon_tx_offset;
					int string_y=itemy+icon_ty_offset+string_ty_newLine_offset;
					String tempString;
					//name
					BasePaint.setColor(0x7ef8c3);
					tempString=treasure_name;
					BasePaint.drawString(tempString, string_x, string_y, 0);
					//城池
					BasePaint.setColor(0x7ef8c3);
					tempString=SentenceExtraction.getSentenceByTitle(148, "di_城池", null)+"："+treasure_cityName;
					BasePaint.drawString(tempString, string_x, string_y+string_tyLine_distance+2, 0);
					//归属
					if (treasure_roleId==Role.getId()) {
						BasePaint.setColor(0xffff00);
					} else {
						BasePaint.setColor(0x7ef8c3);
					}
					// An owner id of -1 prints the "none" sentence instead of country and owner
					// name.
					tempString=SentenceExtraction.getSentenceByTitle(2092, "di_归属", null)+"："+((treasure_roleId!=-1)?("【"+treasure_roleCountry+"】"+treasure_roleName):SentenceExtraction.getSentenceByTitle(2274, "di_无", null));
					BasePaint.drawString(tempString, string_x, string_y+string_tyLine_distance*2+2*2, 0);
					//储量
					BasePaint.setColor(0x7ef8c3);
					tempString=SentenceExtraction.getSentenceByTitle(1787, "di_标题储量", null)+"："+treasure_reserve+"（"+treasure_goodsName+"）";
					BasePaint.drawString(tempString, string_x+125, string_y, 0);
					//产量
					tempString=SentenceExtraction.getSentenceByTitle(613, "di_产量", null)+treasure_yield;
					BasePaint.drawString(tempString, string_x+125, string_y+string_tyLine_distance+2, 0);
					//刷新/剩余时间
					countdown_time=(treasure_existTimes[i]-curTime)/1000;
					if (countdown_time<0) {
						countdown_time=0;
					}
					item_x=pos_x+390;
					item_y=itemy+(itemNum_disp-fontHeight*2-2)/2;
					hour =(int)(countdown_time/3600);
					leaveSecondAterHour=(int)(countdown_time%3600);
					min=(leaveSecondAterHour/60);
					sec=(leaveSecondAterHour%60);
					int item_box_width=80;
					item_string=SentenceExtraction.getSentenceByTitle(1810, "di_标题刷新", null);
					// Applied after the default label, so only owned rows switch to the
					// remaining-time wording.
					if (treasure_roleId>=0) {
						item_string=SentenceExtraction.getSentenceByTitle(1805, "di_标题剩余时间", null);
					}
					item_stringWidth=BasePaint.getStringWidth(item_string);
					// The labelled block only scopes the timer text; nothing breaks out of it.
					CountdownTime:{
						BasePaint.setColor(0x32c859);
						BasePaint.drawString(item_string, item_x+(item_box_width-item_stringWidth)/2, item_y, 0);
						int item_ty = item_y+fontHeight+2;
						item_string = "";
						item_string = item_string + (hour < 10 ? "0" : "") + hour + ":"+(min < 10 ? "0" : "") + min + ":" + (sec < 10 ? "0" : "") + sec;
						item_stringWidth_num = BasePaint.getStringWidth(item_string);
						item_box_string_tx = item_x + (item_box_width - item_stringWidth_num) / 2;
						BasePaint.drawString(item_string, item_box_string_tx, item_ty, 0);
					}
					//部队数量
					ArmyAction:{
						// Counts this player's army actions aimed at this treasure. Each entry is
						// {kind, index}: kind 1 expeditions with action type 14 or aim type 6,
						// kind 2 guards of type 14, and kind 3 garrisons with aim type 6, each
						// matched on target id. resetDetail_armyActionList applies the same tests.
						short[][] armyActions = ArmyAction.getAllActions();
						if (armyActions!=null) {
							long treasureId=treasure_ids[i];
							int treasureCorpExpeditionNum=0;
							int treasureCorpGuardNum=0;
							int treasureCorpGarrisonNum=0;
							for (int aci = 0; aci < armyActions.length; aci++) {
								short[] ac_curActionData=armyActions[aci];
								short sort_aci=ac_curActionData[0];
								short idx_aci=ac_curActionData[1];
								if (sort_aci==1) {
									int aci_actionType=ArmyAction.getExpeditionActType(idx_aci);
									byte aci_expeditionAimType=ArmyAction.getExpeditionaimType(idx_aci);
									// Either condition qualifies an expedition, and the aim id
									// must still equal this treasure's id.
									if (aci_actionType==14||aci_expeditionAimType==6) {
										if (ArmyAction.getExpeditionAimId(idx_aci)==treasureId) {
											treasureCorpExpeditionNum++;
										}
									}
								} else if (sort_aci==2) {
									if (ArmyAction.getGuardType(idx_aci)==14) {
										if (ArmyAction.getGuardAimID(idx_aci)==treasureId) {
											treasureCorpGuardNum++;
										}
									}
								} else if (sort_aci==3) {
									if (ArmyAction.getGarrisonAimType(idx_aci)==6) {
										if (ArmyAction.getGarrisonAimId(idx_aci)==treasureId) {
											treasureCorpGarrisonNum++;
										}
									}
								}
							}
							// Counts how many of the three kinds are present, so the labels can be
							// centred vertically as a block.
							int corpType_boolNum=0;
							if (treasureCorpGarrisonNum>0) {corpType_boolNum++;}
							if (treasureCorpGuardNum>0) {corpType_boolNum++;}
							if (treasureCorpExpeditionNum>0) {corpType_boolNum++;}
							if (corpType_boolNum>0) {
								String corpString="";
								String corpNum="";
								int posx=pos_x+pos[2]-100;
								// Example: two kinds with a 16-pixel font in a 53-pixel row start
								// at itemy+(53-32-2)/2, which is itemy+9.
								int posy=itemy+(itemNum_disp-corpType_boolNum*fontHeight-(corpType_boolNum-1)*2)/2;
								if (treasureCorpExpeditionNum>0) {
									corpString=SentenceExtraction.getSentenceByTitle(621, "di_联网出征", null);
									corpNum="（"+treasureCorpExpeditionNum+"）";
									UtilAPI.drawStokeText(corpString+corpNum, posx, posy, 0x32c859, 0, 0);
									posy+=(fontHeight+2);
								} 	
								if (treasureCorpGuardNum>0) {
									corpString=SentenceExtraction.getSentenceByTitle(2645, "di_警情", null);
									corpNum="（"+treasureCorpGuardNum+"）";
									UtilAPI.drawStokeText(corpString+corpNum, posx, posy, 0x32c859, 0, 0);
									posy+=(fontHeight+2);
								} 
								if (treasureCorpGarrisonNum>0) {
									corpString=SentenceExtraction.getSentenceByTitle(195, "di_驻防", null);
									corpNum="（"+treasureCorpGarrisonNum+"）";
									UtilAPI.drawStokeText(corpString+corpNum, posx, posy, 0x32c859, 0, 0);
								} 
							}
						}
					}
					//选中框
					if (main_selectIdx>=MAIN_SELECT_RANDOMTREASURE+1) {
						int lineSelectIdx=main_selectIdx-(MAIN_SELECT_RANDOMTREASURE+1);
						if (lineSelectIdx==i) {
							UtilAPI.drawBox(3, pos_x, itemy, pos_w, itemNum_disp);
						}
					}
				}
			}
			// Restores the clip saved before the list so the buttons below are not cut off.
			BasePaint.setClip(clip_backup[0], clip_backup[1], clip_backup[2], clip_backup[3]);
			//翻页
			if (treasure_pageMax>0) {
				UtilAPI.drawButton(prepage_btnpos[0], prepage_btnpos[1], 8, prepage_btnpos[2], 2612, main_selectIdx==MAIN_SELECT_PAGE_UP);
				UtilAPI.drawButton(pageinput_btnpos[0], pageinput_btnpos[1], 8, pageinput_btnpos[2], treasure_page+"/"+treasure_pageMax, false);
				UtilAPI.drawButton(postpage_btnpos[0], postpage_btnpos[1], 8, postpage_btnpos[2], 2617, main_selectIdx==MAIN_SELECT_PAGE_DOWN);
			}
		} else {
			// Empty-list hint: three centred lines naming the two items that can be used to search
			// for treasure.
			String tempString = SentenceExtraction.getSentenceByTitle(2646, "di_主公可使用", null);
			String item1Name = Item.getName(treasure_item1);
			if (item_string==null||item_string.equals("")) {
				item_string="指南针";
			}
			String item2Name = Item.getName(treasure_item2);
			String item_combination_string="【"+item1Name+"】或【"+item2Name+"】";
			String tempString2 = SentenceExtraction.getSentenceByTitle(2647, "di_寻找宝藏所在", null);
			int item_string_line=3;
			int line_difference=5;
			item_x=main_box2_pos[0];
			// The block of three lines, each font height plus 5 pixels apart, is placed roughly
			// midway down the area below box1.
			item_y=main_box1_pos[1]+main_box1_pos[3]+(main_box2_pos[3]-main_box1_pos[3]-(fontHeight+line_difference)*item_string_line)/2;
			BasePaint.setColor(0x7ef8c3);
			BasePaint.drawString(tempString, item_x+(main_box2_pos[2]-BasePaint.getStringWidth(tempString))/2, item_y, 0);
			BasePaint.drawString(item_combination_string, item_x+(main_box2_pos[2]-BasePaint.getStringWidth(item_combination_string))/2, item_y+(fontHeight+line_difference), 0);
			BasePaint.drawString(tempString2, item_x+(main_box2_pos[2]-BasePaint.getStringWidth(tempString2))/2, item_y+(fontHeight+line_difference)*2, 0);
		}
		//规则
		UtilAPI.drawButton(main_ruleButton[0], main_ruleButton[1], main_ruleButton[4], main_ruleButton[2], 3671, main_selectIdx==MAIN_SELECT_RULE);
		UtilAPI.drawButton(refreshButton[0], refreshButton[1], refreshButton[4], refreshButton[2], 2574, main_selectIdx==MAIN_SELECT_REFRESH);
		UtilAPI.drawButton(returnButton[0], returnButton[1], returnButton[4], returnButton[2], 2547, main_selectIdx==MAIN_SELECT_RETURN);
		// The overlay of the active sub-state is drawn last, over the list screen.
		switch (mainStatus) {
		case MAINSTATUS_ITEMUSE:{
			drawItemUse();
		}
		break;
		case MAINSTATUS_REFRESH:{
			drawRefreshInfo();
		}
		break;
		case MAINSTATUS_RULE_GETING:{
			UtilAPI.drawComTip();
		}
		break;
		case MAINSTATUS_RULE:{
			drawRule();
		}
		break;
		case MAINSTATUS_RANDOMTREASURE:{
			drawFreeTreasure();
		}
		break;
		}
	}
	break;
	case MAINSTATUS_DETAIL:{
		drawDetail();
	}
	break;
	}
  }
  
  /**
   * itemType 1 selects treasure_item2 and anything else treasure_item1. When the item is held, the
   * search request is sent (state 0); otherwise the item-acquisition view opens for that item
   * (state 2).
   */
  private static void initItemUse(int itemType) {
	itemUseType=itemType;
	int itemPrototype_ID=treasure_item1;
	if (itemUseType==1) {
		itemPrototype_ID=treasure_item2;
	}
	// The depot count is checked locally before sending, so no request goes out when the item is
	// not held.
	int itemCount=Depot.getAmount(itemPrototype_ID);
	if (itemCount>0) {
		//寻宝中...
		UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2648, "di_寻宝中", null));
		UtilAPI.setIsTimeoutRetip(false);
		UtilAPI.setIsTip(false);
		reqItemUse(itemType);
		itemUseStatus=0;
	} else {
		//道具不足，打开道具获取界面
		itemUseStatus=2;
		// PropItemType is set after initProp, so it applies to the view that was just opened.
		FiefManager.initProp(new short[]{(short)itemPrototype_ID}, 25211);
		FiefManager.PropItemType=101;
	}
  }
  /**
   * Returns 0 when item use is over and -1 while it continues. State 0 waits for the response,
   * state 1 waits for the result message to close, and state 2 runs the acquisition view.
   */
  private static int runItemUse() {
	switch (itemUseStatus) {
	case 0:{
		if (UtilAPI.runComTip()>=0) {
			return 0;
		}
		if (respItemUseTime_pre>0) {
			String tip = null;
			// Result 0 with a found name reports the treasure and its city; result 0 with an empty
			// name (respItemUse found no id) reports that nothing was found; any other result
			// shows the server's text.
			if(reqItemUse_result==0) {
				if(reqItemUse_result_treasureName!=null&&!reqItemUse_result_treasureName.equals("")) {
					tip=SentenceExtraction.getSentenceByTitle(2649, "re_寻得宝藏提示", new String[][] {new String[]{"宝藏名称",reqItemUse_result_treasureName+"【"+reqItemUse_result_treasureCityName+"】。"}});
				} else {
					tip=SentenceExtraction.getSentenceByTitle(2650, "di_未寻得宝藏提示", null);
				}
			} else {
				tip=reqItemUse_resultInfo;
			}
			UtilAPI.initComBigTip(tip, 1);
			UtilAPI.setIsTip(false);
			itemUseStatus=1;
		}
	}
	break;
	case 1:{
		if (UtilAPI.runComTip()>=0) {
			return 0;
		}
	}
	break;
	case 2:{
		// Closing the acquisition view (0) ends item use; result 1 re-checks the depot.
		switch (FiefManager.runProp()) {
		case 0:{
			return 0;
		}
		case 1:{
			 // If the item still isn't held, item use ends; otherwise initItemUse sends the
			 // request and resets the state to 0.
			 int itemPrototype_ID=treasure_item1;
			 if (itemUseType==1) {
				itemPrototype_ID=treasure_item2;
			 }
			 int itemCount=Depot.getAmount(itemPrototype_ID);
			 if (itemCount<=0) {
				return 0;
			 }
			 //再次发送请求
			 initItemUse(itemUseType);
		}
		}
	}
	break;
	}
	return -1;
  }
  private static void drawItemUse() {
	switch (itemUseStatus) {
	case 0:{
		UtilAPI.drawComTip();
	}
	break;
	case 1:{
		UtilAPI.drawComTip();
	}
	break;
	case 2:{
		FiefManager.drawProp();
	}
	break;
	}
  }
  //随机寻宝
  private static int randomTreasure_status;
  /**
   * Opens the random-hunt list by requesting it with the refresh flag 0.
   */
  private static void initRandomTreasure() {
	initFreeTreasure_getList(0);
	randomTreasure_status=RANDOMTREASURE_STATUS_GETLIST;
  }
  /**
   * Returns 0 when the random-hunt screen closes: either the list request's tip finished without
   * data, or the return button was confirmed.
   */
  private static int runFreeTreasure() {
	switch (randomTreasure_status) {
	case RANDOMTREASURE_STATUS_GETLIST:{
		switch (runFreeTreasure_getList()) {
		case 0:{
			return 0;
		}
		case 1:{
			initFreeTreasure_main();
			randomTreasure_status=RANDOMTREASURE_STATUS_MAIN;
		}
		}
	}
	break;
	case RANDOMTREASURE_STATUS_MAIN:{
		switch (runFreeTreasure_main()) {
		case 0:{
			return 0;
		}
		default:
		}
	}
	break;
	}
	return -1;
  }
  private static void drawFreeTreasure() {
	switch (randomTreasure_status) {
	case RANDOMTREASURE_STATUS_GETLIST:{
		drawFreeTreasure_getList();
	}
	break;
	case RANDOMTREASURE_STATUS_MAIN:{
		drawFreeTreasure_main();
	}
	break;
	}
  }
  /**
   * State of the random-hunt list: 0 browsing, 1 detail view of an entry, 2 waiting for a refresh.
   */
  private static int status_freeTreasure;
  private static long reqFreeTreasureInfoTime_pre;
  private static long respFreeTreasureInfoTime_pre;
  private static int freeTreasure_max_pre;
  private static int freeTreasure_max;
  private static long freeTreasure_time_pre;
  private static long freeTreasure_time;
  /**
   * Absolute refresh deadline in milliseconds, built in respFreeTreasureInfo; both the list's
   * countdown and, once the screen closes, the main screen's random-hunt countdown use it.
   */
  private static long freeTreasure_refresh_time_pre;
  private static long freeTreasure_refresh_time;
  /**
   * These staged arrays are shared by reference with the live fields below after
   * resetFreeTreasureList and are never cleared, so every reset reapplies the most recent
   * response.
   */
  private static long[] freeTreasure_ids_pre;
  private static long[] freeTreasure_ids;
  private static String[] freeTreasure_names_pre;
  private static String[] freeTreasure_names;
  private static String[] freeTreasure_cityNames_pre;
  private static String[] freeTreasure_cityNames;
  private static long[] freeTreasure_cityIds_pre;
  private static long[] freeTreasure_cityIds;
  private static int respFreeTreasure_result;
  private static String respFreeTreasure_resultInfo;
  private static short[] freeTreasureMain_bakPos;
  private static short[] freeTreasureMain_box_pos;
  private static short[] freeTreasureMain_refreshButton;
  private static short[] freeTreasureMain_returnButton;
  /**
   * Shows the loading tip and requests the random-hunt list; refreshFreeTreasure is sent as one
   * byte, 0 when opening and 1 when the refresh button is used.
   */
  private static void initFreeTreasure_getList(int refreshFreeTreasure) {
	UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2637, "di_联网数据载入中", null));
	UtilAPI.setIsTimeoutRetip(false);
	UtilAPI.setIsTip(false);
	reqFreeTreasureInfo(refreshFreeTreasure);
  }
  /**
   * Returns 0 if the tip finished first, 1 once a response arrived and -1 while waiting.
   */
  private static int runFreeTreasure_getList(){
	if(UtilAPI.runComTip()>=0) {
		return 0;
	}
	if(respFreeTreasureInfoTime_pre>0) {//返回信息
		// A negative result shows the server's message as a font tip but still returns 1, so the
		// list opens with whatever the response contained.
		if(respFreeTreasure_result<0) {
			UtilAPI.initFontTip(respFreeTreasure_resultInfo);
		}
		return 1;
	}
	return -1;
  }
  private static void drawFreeTreasure_getList() {
	UtilAPI.drawComTip();
  }
  /**
   * ItemList key for the random-hunt rows.
   */
  private static String freeTreasureMainList="randomTreasureMainList";
  /**
   * Lays out the random-hunt panel inside the shared second-UI rectangle and rebuilds its list
   * from the latest response.
   */
  private static void initFreeTreasure_main() {
	status_freeTreasure=0;
	int x;
	int y;
	int w;
	int h;
	x=UtilAPI.ComSecondUI_X;
	y=UtilAPI.ComSecondUI_Y;
	w=UtilAPI.ComSecondUI_W;
	h=UtilAPI.ComSecondUI_H;
	// The panel is widened to at least 500 pixels and centred horizontally; on a screen narrower
	// than 500, for example 480, it becomes 470 wide at x = 5.
	if(w<500) {
		int screenW=BaseUtil.getScreenW();
		w=500;
		if(w>screenW) {
			w=screenW-10;
		}
		x=(screenW-w)/2;
	}
	freeTreasureMain_bakPos=new short[] {
			(short)x,
			(short)y,
			(short)w,
			(short)h,
	};
	int offset_x=15;
	int offset_y=30;
	int offset_button=80;
	// The inner box is inset 15 pixels at the sides and 30 at the top, and leaves 80 pixels for
	// the buttons plus 30 for the hint strip that drawFreeTreasure_main paints directly below it.
	freeTreasureMain_box_pos=new short[] {
			(short)(freeTreasureMain_bakPos[0]+offset_x),
			(short)(freeTreasureMain_bakPos[1]+offset_y),
			(short)(freeTreasureMain_bakPos[2]-offset_x*2),
			(short)(freeTreasureMain_bakPos[3]-offset_button-30),
	};
	
	int box_w=freeTreasureMain_box_pos[2];
	int box_x=freeTreasureMain_box_pos[0];
	int box_y=freeTreasureMain_box_pos[1];
	int box_h=freeTreasureMain_box_pos[3];
	// The list starts 10 pixels inside the box and is 35 pixels narrower, leaving space on the
	// right for the scroll bar.
	box_x+=10;
	box_w-=35;
	// Destroyed before re-creation so reopening the panel does not leave an old list behind.
	ItemList.destroy(freeTreasureMainList);
	short[] guilds_pos=new short[] {
			(short)box_x,
			(short)box_y,
			(short)box_w,
			(short)box_h,
			};
	ItemList.newItemList(freeTreasureMainList, guilds_pos);
	resetFreeTreasureList();
	int button_width_offset = BaseUtil.getScreenW() * 5 / 240;
	int button_width=button_width_offset*2+40;
	int button_height=UtilAPI.getButtonHeight(8);
	int button_border=12;
	// Refresh sits at the left and return at the right of the box, both 12 pixels above the panel
	// bottom.
	freeTreasureMain_refreshButton=new short[] {
			(short)(freeTreasureMain_box_pos[0]),
			(short)(freeTreasureMain_bakPos[1]+freeTreasureMain_bakPos[3]-button_height-button_border),
			(short)button_width,
			(short)button_height,
			(short)8,
	};
	freeTreasureMain_returnButton=new short[] {
			(short)(freeTreasureMain_box_pos[0]+freeTreasureMain_box_pos[2]-button_width),
			(short)(freeTreasureMain_bakPos[1]+freeTreasureMain_bakPos[3]-button_height-button_border),
			(short)button_width,
			(short)button_height,
			(short)8,
	};
  }
  /**
   * -1 none, 1 return, 2 refresh, and 10 plus a row index for a tapped row.
   */
  private static int freeTreasureMain_selectIdx=-1;
  /**
   * Without a staged response the rows are left as they are; either way focus moves to the first
   * row.
   */
  private static void resetFreeTreasureList() {
	  if (freeTreasure_ids_pre!=null) {
		  freeTreasure_max=freeTreasure_max_pre;
		  freeTreasure_time=freeTreasure_time_pre;
		  freeTreasure_refresh_time=freeTreasure_refresh_time_pre;
		  // The live fields point at the same arrays as the staged ones, so no copy is made.
		  freeTreasure_ids=freeTreasure_ids_pre;
		  freeTreasure_names=freeTreasure_names_pre;
		  freeTreasure_cityNames=freeTreasure_cityNames_pre;
		  freeTreasure_cityIds=freeTreasure_cityIds_pre;
		  //init ItemList
			ItemList.delAllItem(freeTreasureMainList);
			// Rows use the same three-line height as the main list.
			int itemHeight=BasePaint.getFontHeight()*3+8;
			for (int i = 0; i < freeTreasure_ids.length; i++) {
				ItemList.addItem(freeTreasureMainList, itemHeight);
			}
	  }
	  // Focus is reset even when no new data was applied.
	  ItemList.setFocus(freeTreasureMainList, 0);
  }
  /**
   * Returns 0 only when the return button is confirmed; row taps open a detail view and refresh
   * re-requests the list.
   */
  private static int runFreeTreasure_main() {
	switch (status_freeTreasure) {
	case 0:{
		// As in runMain, result 0 is the hit-testing frame and result 2 is the frame that carries
		// out the recorded choice.
		switch (UtilAPI.runButtonSelect()) {
		case 2:{
			switch (freeTreasureMain_selectIdx) {
			case 1:{
				return 0;//返回
			}
			// Refresh sends the request with flag 1 and waits in state 2.
			case 2:{
				initFreeTreasure_getList(1);
				status_freeTreasure=2;
			}break;
			// Values above 1 that are not 2 can only come from a row tap.
			default:{
				if(freeTreasureMain_selectIdx>1) {
					// Undoes the 10+row encoding to index the parallel arrays.
					int treasureIdx=freeTreasureMain_selectIdx-10;
					long treasureId=freeTreasure_ids[treasureIdx];
					long treasure_cityId=freeTreasure_cityIds[treasureIdx];
					String treasureCityName=freeTreasure_cityNames[treasureIdx];
					// Opens the shared detail view as an unknown treasure: the list icon, reserve
					// -1, an empty goods name, a null yield, no owner (-1), the "unknown" owner
					// name and exist time -1.
					initDetail(true,treasureId,freeTreasure_names[treasureIdx],treasure_cityId,treasureCityName, 12542, -1, "", null, -1, SentenceExtraction.getSentenceByTitle(185, "di_未知", null), "", -1);
					status_freeTreasure=1;
				}
			}break;
			}
		}break;
		// Return is tested before refresh; a list tap afterwards overrides either.
		case 0:{
			if(BaseInput.isPointerAction(1, freeTreasureMain_returnButton[0], freeTreasureMain_returnButton[1], freeTreasureMain_returnButton[2], freeTreasureMain_returnButton[3])) {
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
				//返回
				freeTreasureMain_selectIdx=1;
			} else if(BaseInput.isPointerAction(1, freeTreasureMain_refreshButton[0], freeTreasureMain_refreshButton[1], freeTreasureMain_refreshButton[2], freeTreasureMain_refreshButton[3])) {
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
				//刷新
				freeTreasureMain_selectIdx=2;
			} else {
				freeTreasureMain_selectIdx=-1;
			}
			if(ItemList.getItemNum(freeTreasureMainList)>0) {
				int key=ItemList.runItemList(freeTreasureMainList, 2);
				if(key<=-100) {
					// The key is -100-row, so 10-key-100 equals 10+row; a key of -102 gives 12.
					freeTreasureMain_selectIdx=10-key-100;
				}
			}
		}break;
		}
	}break;
	// The detail view runs until it returns 0, then the list comes back.
	case 1:{
		if(runDetail()==0) {
			status_freeTreasure=0;
		}
	}break;
	// Both outcomes go back to browsing; only a received response rebuilds the rows.
	case 2:{
		switch (runFreeTreasure_getList()) {
		case 1:{
			resetFreeTreasureList();
			status_freeTreasure=0;
		}break;
		case 0:{
			status_freeTreasure=0;
		}break;
		}
	}break;
	}
	return -1;
  }
  /**
   * States 0 and 2 both draw the list panel, with state 2 adding the loading tip on top; state 1
   * draws only the detail view.
   */
  private static void drawFreeTreasure_main() {
	switch (status_freeTreasure) {
	case 0:;
	case 2:{
		long curTime=PageMain.getCurTime();
		int fh=UIHandler.FontH;
		short[] comUI_pos=freeTreasureMain_bakPos;
		short[] guilds_pos=freeTreasureMain_box_pos;
		// Dims the whole screen before the panel is drawn.
		BasePaint.fillAlphaRect(0, 70, 0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH());
		UtilAPI.drawButton(comUI_pos[0], comUI_pos[1], 9, comUI_pos[2], 12085,	false);
		UtilAPI.drawBox(4, comUI_pos[0], comUI_pos[1]+UtilAPI.getButtonHeight(9), comUI_pos[2], comUI_pos[3]-UtilAPI.getButtonHeight(9));
		int cur_tip_box_x;
		int cur_tip_box_y;
		int cur_tip_box_w;
		int cur_tip_box_h;
		cur_tip_box_x=guilds_pos[0];
		cur_tip_box_y=guilds_pos[1];
		cur_tip_box_w=guilds_pos[2];
		cur_tip_box_h=guilds_pos[3];
		//list
		UtilAPI.drawBox(5, cur_tip_box_x, cur_tip_box_y, cur_tip_box_w, cur_tip_box_h);
		// Fills the hint template; the interval is in milliseconds and shown in whole hours, so
		// 7,200,000 becomes 2.
		String[][] replaceSentenceData=new String[][] {
			new String[] {"time",""+(freeTreasure_time_pre/3600000)},
			new String[] {"num",""+freeTreasure_max_pre},
		};
		String freeTreasure_time_offset=SentenceExtraction.getSentenceByTitle(2903, "re_免费宝藏提示说明", replaceSentenceData);
		int freeTreasure_time_offset_y=cur_tip_box_y+cur_tip_box_h;
		UtilAPI.drawBox(5, cur_tip_box_x, freeTreasure_time_offset_y, cur_tip_box_w, 30);
		UtilAPI.drawStokeText(freeTreasure_time_offset, cur_tip_box_x+(cur_tip_box_w-BasePaint.getStringWidth(freeTreasure_time_offset))/2, freeTreasure_time_offset_y+(30-fh)/2, 0xf0f0f0, 0, 0);
		int guilds_num=ItemList.getItemNum(freeTreasureMainList);
		// With no rows, a centred message is drawn 100 pixels below the top of the box instead of
		// the list.
		if(freeTreasure_ids==null||guilds_num<=0) {
			String tip=SentenceExtraction.getSentenceByTitle(2912, "di_免费宝藏探寻完成提示", null);
			int guild_tip_w=BasePaint.getStringWidth(tip);
			int tip_x=freeTreasureMain_box_pos[0]+(freeTreasureMain_box_pos[2]-guild_tip_w)/2;
			int tip_y=freeTreasureMain_box_pos[1]+100;
			BasePaint.setColor(0x808080);
			BasePaint.drawString(tip, tip_x, tip_y, 0);
		}else {
			String guild_searchTip=SentenceExtraction.getSentenceByTitle(2654, "di_未知宝藏", null);
			String guild_headerMsg=SentenceExtraction.getSentenceByTitle(148, "di_城池", null);
			short[] items_pos=ItemList.getPosInfo(freeTreasureMainList);
			short item_pos_x=items_pos[0];
			short item_pos_y=items_pos[1];
			int item_pos_w=items_pos[2];
			short item_pos_h=items_pos[3];
			short item_sh=items_pos[5];
			short item_lock_y=items_pos[4];
			int[] clip_backup=BasePaint.getClip();
			ItemList.drawScroll(freeTreasureMainList, item_pos_x+item_pos_w, item_pos_y, item_pos_h);
			// The width is reduced by 8 when a scroll bar is needed and otherwise extended by 12
			// into the space kept for it.
			item_pos_w=(item_sh>item_pos_h)?(item_pos_w-8):(item_pos_w+12);
			BasePaint.setClip(item_pos_x, item_pos_y, item_pos_w, item_pos_h);
			// Row height is the content height split evenly over the rows, less a 2-pixel gap.
			int itemNum_disp=items_pos[5]/ItemList.getItemNum(freeTreasureMainList)-2;
			int freeTreasureNum=freeTreasure_ids.length;
			for (int i = 0; i < guilds_num&&i<freeTreasureNum; i++) {
				int itemy=ItemList.getItemPos(freeTreasureMainList, i)-item_lock_y;
				if (itemy<item_pos_h&&(itemy+itemNum_disp)>0) {
					itemy+=item_pos_y;
					UtilAPI.drawBox(5, item_pos_x, itemy, item_pos_w, itemNum_disp);
					if (freeTreasureMain_selectIdx==i+10){
						UtilAPI.drawBox(5, item_pos_x, itemy, item_pos_w, itemNum_disp);
					}
					long treasureId=freeTreasure_ids[i];
					String name=freeTreasure_names[i];
					String cityName=freeTreasure_cityNames[i];
					int treasure_width=BaseRes.getResWidth(12542, 0);
					int treasure_height=BaseRes.getResHeight(12542, 0);
					int icon_tx=item_pos_x+5;
					int icon_ty=itemy+(itemNum_disp-treasure_height)/2;
					BaseRes.drawPng(12542, icon_tx, icon_ty, 0);
					int headerx=icon_tx+treasure_width+10;
					int headery=icon_ty+(treasure_height-fh*2-2)/2;
					BasePaint.setColor(0x7ef8c3);
					// Names that differ from the unknown-treasure sentence are drawn in yellow.
					if(!name.equals(guild_searchTip)) {BasePaint.setColor(0xffff00);}
					BasePaint.drawString(name, headerx, headery, 0);
					BasePaint.setColor(0x7ef8c3);
					BasePaint.drawString(guild_headerMsg+"："+cityName, headerx, headery+fh+2, 0);
					ArmyAction:{
						short[][] armyActions = ArmyAction.getAllActions();
						if (armyActions!=null) {
							long treasureCorpExpeditionNum=0;
							long treasureCorpGuardNum=0;
							long treasureCorpGarrisonNum=0;
							for (int aci = 0; aci < armyActions.length; aci++) {
								short[] ac_curActionData=armyActions[aci];
								short sort_aci=ac_curActionData[0];
								short idx_aci=ac_curActionData[1];
								if (sort_aci==1) {
									int aci_actionType=ArmyAction.getExpeditionActType(idx_aci);
									byte aci_expeditionAimType=ArmyAction.getExpeditionaimType(idx_aci);
									if (aci_actionType==14||aci_expeditionAimType==6) {
										if (ArmyAction.getExpeditionAimId(idx_aci)==treasureId) {
											treasureCorpExpeditionNum++;
										}
									}
								} else if (sort_aci==2) {
									if (ArmyAction.getGuardType(idx_aci)==14) {
										if (ArmyAction.getGuardAimID(idx_aci)==treasureId) {
											treasureCorpGuardNum++;
										}
									}
								} else if (sort_aci==3) {
									if (ArmyAction.getGarrisonAimType(idx_aci)==6) {
										if (ArmyAction.getGarrisonAimId(idx_aci)==treasureId) {
											treasureCorpGarrisonNum++;
										}
									}
								}
							}
							int corpType_boolNum=0;
							if (treasureCorpGarrisonNum>0) {corpType_boolNum++;}
							if (treasureCorpGuardNum>0) {corpType_boolNum++;}
							if (treasureCorpExpeditionNum>0) {corpType_boolNum++;}
							if (corpType_boolNum>0) {
								String corpString="";
								String corpNum="";
								int posx=item_pos_x+item_pos_w-100;
								int posy;
								posy=itemy+(itemNum_disp-corpType_boolNum*fh-(corpType_boolNum-1)*2)/2;
								if (treasureCorpExpeditionNum>0) {
									corpString=SentenceExtraction.getSentenceByTitle(621, "di_联网出征", null);
									corpNum="（"+treasureCorpExpeditionNum+"）";
									UtilAPI.drawStokeText(corpString+corpNum, posx, posy, 0x32c859, 0, 0);
									posy+=(fh+2);
								} 	
								if (treasureCorpGuardNum>0) {
									corpString=SentenceExtraction.getSentenceByTitle(2645, "di_警情", null);
									corpNum="（"+treasureCorpGuardNum+"）";
									UtilAPI.drawStokeText(corpString+corpNum, posx, posy, 0x32c859, 0, 0);
									posy+=(fh+2);
								} 
								if (treasureCorpGarrisonNum>0) {
									corpString=SentenceExtraction.getSentenceByTitle(195, "di_驻防", null);
									corpNum="（"+treasureCorpGarrisonNum+"）";
									UtilAPI.drawStokeText(corpString+corpNum, posx, posy, 0x32c859, 0, 0);
								} 
							}
						}
					}
					if (main_selectIdx>=10) {
						int lineSelectIdx=main_selectIdx-10;
						if (lineSelectIdx==i) {
							UtilAPI.drawBox(3, item_pos_x, itemy, item_pos_w, itemNum_disp);
						}
					}
				}
			}
			BasePaint.setClip(clip_backup[0], clip_backup[1], clip_backup[2], clip_backup[3]);
		}
	  UtilAPI.drawButton(freeTreasureMain_bakPos[0]+2,freeTreasureMain_bakPos[1]+freeTreasureMain_bakPos[3]-50,10,freeTreasureMain_bakPos[2]-4, false);
	  UtilAPI.drawButton(freeTreasureMain_refreshButton[0], freeTreasureMain_refreshButton[1], freeTreasureMain_refreshButton[4], freeTreasureMain_refreshButton[2], 2574, freeTreasureMain_selectIdx==2);
	  //剩余刷新时间
	  long leaveTime=freeTreasure_refresh_time-curTime;
	  if (leaveTime>=0) {
		  leaveTime/=1000;
		  UtilAPI.drawTime(leaveTime, 5,  freeTreasureMain_refreshButton[0]+freeTreasureMain_refreshButton[2]+10, freeTreasureMain_refreshButton[1]+(freeTreasureMain_refreshButton[3]-UtilAPI.getNumH(5))/2);
	  }
	  UtilAPI.drawButton(freeTreasureMain_returnButton[0], freeTreasureMain_returnButton[1], freeTreasureMain_returnButton[4], freeTreasureMain_returnButton[2], 2547,	freeTreasureMain_selectIdx==1);
	  switch (status_freeTreasure) {
	  case 0:{
	  }break;
	  case 2:{
		  drawFreeTreasure_getList();
	  }break;
	  }
	}
	break;
	case 1:{
		drawDetail();
	}
	break;
	}
  } 
  
  /**
   * Opens the rule text in UIHandler's illustration view; rule must already be loaded, which
   * runMain checks before calling this.
   */
  private static void initRule() {
	  UIHandler.initIllu(rule, (short)3671, null, 0);
  }
  /**
   * Returns 0 once the illustration view reports it has closed.
   */
  private static int runRule() {
	switch (UIHandler.runIllu()) {
	case 0:{
		return 0;
	}
	}
	return -1;
  }
  /**
   * The screen is dimmed first so the rule view stands out from the list behind it.
   */
  private static void drawRule() {
	  BasePaint.fillAlphaRect(0, 70, 0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH());
	  UIHandler.drawIllu();
  }
  
  //城内宝藏信息
  private static int statusDetail_byCity;
  /**
   * Entry point used outside the list: sends the given id in a detail request and waits for
   * respDetail with the search tip shown. The caller then calls runDetail_byCity and
   * drawDetail_byCity each frame.
   */
  public static void initDetail_byCity(long treasureBelongCity_id) {
  		UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2648, "di_寻宝中", null));
  		UtilAPI.setIsTimeoutRetip(false);
  		UtilAPI.setIsTip(false);
		reqDetail(treasureBelongCity_id);
		statusDetail_byCity=0;
	}
	/**
	 * Returns 0 when the tip finishes before data arrives or when the detail view closes, and -1
	 * otherwise.
	 */
	public static int runDetail_byCity() {
		switch (statusDetail_byCity) {
		case 0:{
			if (UtilAPI.runComTip()>=0) {
				return 0;
			}
			// The response is detected by its timestamp, which reqDetail zeroed before sending.
			if(respDetailTime_pre>0) {
				long treasure_id=detail_treasureId_pre;
				long treasure_cityId=detail_treasureCityId_pre;
				String treasure_cityName=detail_treasureCityName_pre;
				// Always passes true as the unknown flag, so this path shows -- for owner,
				// reserve, yield and time even when the response carried full data.
				initDetail(true,treasure_id, detail_treasureName_pre, treasure_cityId, treasure_cityName, detail_treasureIcon_pre,
						detail_treasureReserve_pre,
						detail_treasureGoodsName_pre,
						detail_treasureYield_pre,
						detail_treasureRoleId_pre,
						detail_treasureRoleName_pre,
						detail_treasureCountryName_pre,
						detail_treasureExistTime_pre);
				statusDetail_byCity=2;
			}
		}
		break;
		case 1:{
			if (UtilAPI.runComTip()>=0) {
				return 0;
			}
		}break;
		case 2:{
			if(runDetail()==0) {
				return 0;
			}
		}
		}
		return -1;
	}
	public static void drawDetail_byCity() {
		switch (statusDetail_byCity) {
		case 0:{
			UtilAPI.drawComTip();
		}
		break;
		case 1:{
			UtilAPI.drawComTip();
		}break;
		case 2:{
			drawDetail();
		}
		}
	}
  //宝藏信息
  private static int detailStatus;
  /**
   * detailStatus values; the indented DETAIL_SELECT_* values are button codes held in
   * detail_selectIdx, where 10 plus an index marks a tapped army-action row.
   */
  private static final int DETAIL_STATUS_MAIN=0;
  		private static final int DETAIL_SELECT_GARRISON=0;
  		private static final int DETAIL_SELECT_EXCEPTION=1;
  		private static final int DETAIL_SELECT_RETURN=2;
  		private static final int DETAIL_SELECT_GIVEUP=3;
  /**
   * Each sub-state hands the frame to another screen until that screen returns 0, then runDetail
   * sets DETAIL_STATUS_MAIN again.
   */
  private static final int DETAIL_STATUS_EXPEDITION=1;
  private static final int DETAIL_STATUS_MENU=2;
  private static final int DETAIL_STATUS_EXP_DETAIL=3;
  private static final int DETAIL_STATUS_SPEED=4;
  		private static final int DETAIL_SPEED_STATUS_TIP=0;
  		private static final int DETAIL_SPEED_STATUS_ITEMUSE=1;
  private static final int DETAIL_STATUS_ATTACK_ARMY=5;
  private static final int DETAIL_STATUS_GUARD_DETAIL=6;
  private static final int DETAIL_STATUS_GARRISON_DETAIL=7;
  private static final int DETAIL_STATUS_GIVEUP=8;
  /**
   * DETAIL_SPEED_STATUS_TIP or DETAIL_SPEED_STATUS_ITEMUSE, chosen by initDetail_speed.
   */
  private static int detail_speed_status;
  //
  private static short[] detail_box1_pos;
  private static short[] detail_box3_pos;
  private static short[] detail_expeditionButton;
  private static short[] detail_garrisonButton;
  private static short[] detail_giveUpButton;
  private static short[] detail_returnButton;
  //宝藏数据
  private static long detail_treasureId;
  private static long detail_treasureId_pre;
  private static int detail_treasureType_pre;
  private static String detail_treasureName;
  private static String detail_treasureName_pre;
  private static long detail_treasureCityId;
  private static long detail_treasureCityId_pre;
  private static String detail_treasureCityName;
  private static String detail_treasureCityName_pre;
  private static int detail_treasureIcon;
  private static int detail_treasureIcon_pre;
  private static long detail_treasureExistTime;
  private static long detail_treasureExistTime_pre;
  private static long detail_treasureRoleId;
  private static long detail_treasureRoleId_pre;
  private static String detail_treasureRoleName;
  private static String detail_treasureRoleName_pre;
  private static String detail_treasureCountryName;
  private static String detail_treasureCountryName_pre;
  private static int detail_treasureReserve;
  private static int detail_treasureReserve_pre;
  private static String detail_treasureGoodsName;
  private static String detail_treasureGoodsName_pre;
  private static String detail_treasureYield;
  private static String detail_treasureYield_pre;
  /**
   * Soldier limits read at the start of both the list and the detail responses, and passed to
   * Expedition when an expedition or garrison is started.
   */
  private static short[] exceptionLimit_soldierTypes;
  private static int[] exceptionLimit_soldierNums;
  //
  private static boolean detail_isUnkownTreasure;
  /**
   * ItemList key for the detail view's army-action rows.
   */
  private static final String DETAIL_ARMYACTION_LIST="detail_armyAction_list";
  /**
   * Parallel arrays: kind 1 expedition, 2 guard or 3 garrison, with the matching id, as rebuilt by
   * resetDetail_armyActionList.
   */
  private static short[] detail_armyAction_types;
  private static long[] detail_armyAction_ids;
  //menu param
  private static String[] detail_menu_names;
  /**
   * Kind and id of the action whose popup menu is open; runDetail_menu returns them with the
   * chosen signal.
   */
  private static int detail_menu_armyActionType;
  private static long detail_menu_armyActionId;
  /**
   * -1 none, DETAIL_SELECT_* for buttons, or 10 plus a row index.
   */
  private static int detail_selectIdx=-1;
  //遣将
  private static int expeditionStatus;
  /**
   * 1 for garrisoning the treasure and 0 for an expedition against it, as passed to initException.
   */
  private static int expeditionType;
  private static long texpedition_treasure_cityId;
  private static String texpedition_treasure_cityName;
  private static String texpedition_treasure_Name;
  private static int expedition_treasureIcon;
  private static int expedition_treasureReserve;
  private static String expedition_treasureCountryName;
  private static String expedition_treasureRoleName;
  private static long expedition_treasureRoleId;
  private static String expedition_treasureYield;
  /**
   * Stores the treasure shown, resets the view to its main state with nothing selected, lays out
   * the panel inside the shared second-UI rectangle and rebuilds the army-action list.
   */
  private static void initDetail(boolean isUnkownTreasure,long treasureId,String treasureName,long treasureCityId,String treasureCityName,int treasureIcon,int treasureReserve,String treasureGoodsName,String treasureYield,long treasureCorpId,String treasureCorpName,String treasureCorpCountryName,long treasuerExistTime) {
	detail_isUnkownTreasure=isUnkownTreasure;
	detail_treasureId=treasureId;
	detail_treasureName=treasureName;
	detail_treasureCityId=treasureCityId;
	detail_treasureCityName=treasureCityName;
	detail_treasureIcon=treasureIcon;
	detail_treasureReserve=treasureReserve;
	detail_treasureGoodsName=treasureGoodsName;
	detail_treasureYield=treasureYield;
	detail_treasureRoleId=treasureCorpId;
	detail_treasureRoleName=treasureCorpName;
	detail_treasureCountryName=treasureCorpCountryName;
	detail_treasureExistTime=treasuerExistTime;
	detailStatus=0;
	detail_selectIdx=-1;
	//UI
	int screenW=BaseUtil.getScreenW();
	int screenH=BaseUtil.getScreenH();
	int js_x=UtilAPI.ComSecondUI_X;
	int js_y=UtilAPI.ComSecondUI_Y;
	int js_w=UtilAPI.ComSecondUI_W;
	int js_h=UtilAPI.ComSecondUI_H;
	// The content area's top and height place the info box at the top and the button bar at the
	// bottom.
	int js_ch_y=UtilAPI.ComSecondUI_CONTENT_Y;
	int js_ch_h=UtilAPI.ComSecondUI_CONTENT_H;
	short[] detail_commonUI_pos=new short[] {
			(short)js_x,
			(short)js_y,
			(short)js_w,
			(short)js_h,
	};
	int item_width_offset = 5;
	int item_height_offset = 5;
	int item_line_height=BasePaint.getFontHeight();
	int lineNum=4;
	// The info box is four text lines plus 10 pixels high, for example 74 pixels with a 16-pixel
	// font.
	detail_box1_pos=new short[] {
			(short)(detail_commonUI_pos[0]+item_width_offset),
			(short)(js_ch_y+item_height_offset),
			(short)(js_w-item_width_offset*2),
			(short)(item_line_height*lineNum+10),
	};
	// A 50-pixel bar at the bottom of the content area holds the buttons.
	int lock_height=50;
	detail_box3_pos=new short[] {
			(short)detail_commonUI_pos[0],
			(short)(js_ch_y+js_ch_h-lock_height),
			(short)detail_commonUI_pos[2],
			(short)lock_height,
	};
	  //按钮
	int button_width_offset = screenW * 5 / 240;
	int button_height_offset = screenH * 5 / 320;
	// Uses the same width formula as the main screen's buttons.
	int button_width=button_width_offset*2+40;
	int button_height=UtilAPI.getButtonHeight(8);
	int button_offset=15;//边框距离
	// Garrison sits at the left, expedition 20 pixels to its right, give-up centred and return at
	// the right, all on one row 38 pixels above the content bottom.
	detail_garrisonButton=new short[] {
			(short)(detail_commonUI_pos[0]+button_offset),
			(short)(js_ch_y+js_ch_h-38),
			(short)button_width,
			(short)button_height,
			(short)8,
	};
	detail_expeditionButton=new short[] {
			(short)(detail_garrisonButton[0]+button_width+20),
			detail_garrisonButton[1],
			detail_garrisonButton[2],
			detail_garrisonButton[3],
			detail_garrisonButton[4],
	};
	detail_giveUpButton=new short[] {
			(short)(detail_commonUI_pos[0]+(detail_commonUI_pos[2]-button_width)/2),
			detail_garrisonButton[1],
			detail_garrisonButton[2],
			detail_garrisonButton[3],
			detail_garrisonButton[4],
	};
	detail_returnButton=new short[] {
			(short)(detail_commonUI_pos[0]+detail_commonUI_pos[2]-button_width-15),
			detail_garrisonButton[1],
			detail_garrisonButton[2],
			detail_garrisonButton[3],
			detail_garrisonButton[4],
	};
	//列表参数
	short[] detail_armyAction_list_pos=new short[] {
			(short)(detail_box1_pos[0]+5),
			(short)(detail_box1_pos[1]+detail_box1_pos[3]+5),
			(short)(detail_box1_pos[2]-5-11),
			(short)(detail_box3_pos[1]-detail_box1_pos[1]-detail_box1_pos[3]-5),
	};
	// The list fills the space between the info box and the button bar.
	ItemList.destroy(DETAIL_ARMYACTION_LIST);
	ItemList.newItemList(DETAIL_ARMYACTION_LIST, detail_armyAction_list_pos);
	resetDetail_armyActionList();
  }
  /**
   * Makes two passes over ArmyAction.getAllActions(): the first counts matching actions so the
   * arrays can be sized exactly, and the second fills kind and id. Expeditions take their id from
   * getExpeditionId() at the same index, guards their corps id and garrisons their garrison id.
   */
  private static void resetDetail_armyActionList() {
	long treasureId=detail_treasureId;
	int armyActionNum=0;
	short[][] armyActions = ArmyAction.getAllActions();
	if (armyActions!=null) {
		for (int aci = 0; aci < armyActions.length; aci++) {
			short[] ac_curActionData=armyActions[aci];
			short sort_aci=ac_curActionData[0];
			short idx_aci=ac_curActionData[1];
			if (sort_aci==1) {
				int aci_actionType=ArmyAction.getExpeditionActType(idx_aci);
				byte aci_expeditionAimType=ArmyAction.getExpeditionaimType(idx_aci);
				if (aci_actionType==14||aci_expeditionAimType==6) {
					if (ArmyAction.getExpeditionAimId(idx_aci)==treasureId) {
						armyActionNum++;
					}
				}
			} else if (sort_aci==2) {
				if (ArmyAction.getGuardType(idx_aci)==14) {
					if (ArmyAction.getGuardAimID(idx_aci)==treasureId) {
						armyActionNum++;
					}
				}
			} else if (sort_aci==3) {
				if (ArmyAction.getGarrisonAimType(idx_aci)==6) {
					if (ArmyAction.getGarrisonAimId(idx_aci)==treasureId) {
						armyActionNum++;
					}
				}
			}
		}
		// The arrays are replaced only when the action table exists; with a null table the row
		// count is 0 and the list ends up empty.
		detail_armyAction_types =new short[armyActionNum];
		detail_armyAction_ids =new long[armyActionNum];
		// The filter tests must match the first pass exactly, or the index would run past the
		// arrays sized from the count.
		long[] armyIds = ArmyAction.getExpeditionId();
		int detail_armyAction_index=0;
		for (int aci = 0; aci < armyActions.length; aci++) {
			short[] ac_curActionData=armyActions[aci];
			short sort_aci=ac_curActionData[0];
			short idx_aci=ac_curActionData[1];
			if (sort_aci==1) {
				int aci_actionType=ArmyAction.getExpeditionActType(idx_aci);
				byte aci_expeditionAimType=ArmyAction.getExpeditionaimType(idx_aci);
				if (aci_actionType==14||aci_expeditionAimType==6) {
					if (ArmyAction.getExpeditionAimId(idx_aci)==treasureId) {
						detail_armyAction_types[detail_armyAction_index]=sort_aci;
						detail_armyAction_ids[detail_armyAction_index]=armyIds[idx_aci];
						detail_armyAction_index++;
					}
				}
			} else if (sort_aci==2) {
				if (ArmyAction.getGuardType(idx_aci)==14) {
					if (ArmyAction.getGuardAimID(idx_aci)==treasureId) {
						detail_armyAction_types[detail_armyAction_index]=sort_aci;
						detail_armyAction_ids[detail_armyAction_index]=ArmyAction.getGuardCorpId(idx_aci);
						detail_armyAction_index++;
					}
				}
			} else if (sort_aci==3) {
				if (ArmyAction.getGarrisonAimType(idx_aci)==6) {
					if (ArmyAction.getGarrisonAimId(idx_aci)==treasureId) {
						detail_armyAction_types[detail_armyAction_index]=sort_aci;
						detail_armyAction_ids[detail_armyAction_index]=ArmyAction.getGarrisonId(idx_aci);
						detail_armyAction_index++;
					}
				}
			}
		}
	}
	
	// One 60-pixel row per matching action, in the same order as the arrays.
	ItemList.delAllItem(DETAIL_ARMYACTION_LIST);
	for (int i = 0; i < armyActionNum; i++) {
		ItemList.addItem(DETAIL_ARMYACTION_LIST, 60);
	}
	ItemList.setFocus(DETAIL_ARMYACTION_LIST, 0);
  }
  //检查列表中是否有已失效的部队行动
  private static boolean checkArmyAction() {
	// Returns true as soon as any listed action can no longer be found by its id, which makes
	// runDetail rebuild the list in the same frame.
	if(detail_armyAction_types!=null) {
		int num=detail_armyAction_types.length;
		for (int i = 0; i < num; i++) {
			short armyActionType=detail_armyAction_types[i];
			long armyActionId=detail_armyAction_ids[i];
			if (armyActionType==1) {
				int actionIdx=ArmyAction.getExpeditionIdx(armyActionId);
				if(actionIdx<0) {
					return true;
				}
			} else if (armyActionType==2) {
				int actionIdx=ArmyAction.getGuardIdx(armyActionId);
				if(actionIdx<0) {
					return true;
				}
			} else if (armyActionType==3) {
				int actionIdx=ArmyAction.getGarrisonIdx(armyActionId);
				if(actionIdx<0) {
					return true;
				}
			}
		}
	}
	return false;
  }
  /**
   * Returns 0 when the detail view should close: return confirmed, an attack that ended with -100,
   * or a give-up after which the treasure has left the list.
   */
  private static int runDetail() {
	switch (detailStatus) {
	case DETAIL_STATUS_MAIN:{
		// Checked every frame, so finished actions drop out of the list without user input.
		if(checkArmyAction()) {
			resetDetail_armyActionList();
		}
		switch (UtilAPI.runButtonSelect()) {
		case 2:{
			// The choice is copied and the highlight cleared before dispatch, so no button stays
			// highlighted when the next screen opens.
			int selectIdx=detail_selectIdx;
			detail_selectIdx=-1;
			BaseInput.clearState();
			switch (selectIdx) {
			// Garrison passes 1 and expedition passes 0 to initException, which turns them into
			// expedition action types 18 and 19.
			case DETAIL_SELECT_GARRISON:{//驻守
				initException(1, detail_treasureCityId, detail_treasureName, detail_treasureCityName, detail_treasureIcon, detail_treasureReserve, detail_treasureYield, detail_treasureRoleId, detail_treasureRoleName, detail_treasureCountryName);
				detailStatus=DETAIL_STATUS_EXPEDITION;
			}break;
			case DETAIL_SELECT_EXCEPTION:{//遣将
				initException(0, detail_treasureCityId, detail_treasureName, detail_treasureCityName, detail_treasureIcon, detail_treasureReserve, detail_treasureYield, detail_treasureRoleId, detail_treasureRoleName, detail_treasureCountryName);
				detailStatus=DETAIL_STATUS_EXPEDITION;
			}break;
			case DETAIL_SELECT_GIVEUP:{//放弃宝藏
				initGiveUpTreasure(detail_treasureId);
				detailStatus=DETAIL_STATUS_GIVEUP;
			}
			break;
			case DETAIL_SELECT_RETURN:{
				return 0;
			}
			}
		}
		break;
		case 0:{
			//按钮操作
			if(BaseInput.isPointerAction(1, detail_garrisonButton[0], detail_garrisonButton[1], detail_garrisonButton[2], detail_garrisonButton[3])) {
				detail_selectIdx=DETAIL_SELECT_GARRISON;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			} else if((detail_treasureRoleId!=Role.getId()) && BaseInput.isPointerAction(1, detail_expeditionButton[0], detail_expeditionButton[1], detail_expeditionButton[2], detail_expeditionButton[3])) {
				// Expedition is only clickable when the player does not own the treasure, and
				// give-up below only when they do; drawDetail draws these buttons under the same
				// conditions.
				detail_selectIdx=DETAIL_SELECT_EXCEPTION;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}
			else if(BaseInput.isPointerAction(1, detail_returnButton[0], detail_returnButton[1], detail_returnButton[2], detail_returnButton[3])) {
				detail_selectIdx=DETAIL_SELECT_RETURN;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}else if(detail_treasureRoleId==Role.getId()&&BaseInput.isPointerAction(1, detail_giveUpButton[0], detail_giveUpButton[1], detail_giveUpButton[2], detail_giveUpButton[3])) {
				detail_selectIdx=DETAIL_SELECT_GIVEUP;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}else {
				detail_selectIdx=-1;
			}
			// A row tap is tested after the buttons, so it replaces any button code recorded in
			// the same frame.
			int armySize=ItemList.getItemNum(DETAIL_ARMYACTION_LIST);
			if(armySize>0) {
				if(detail_selectIdx>=10) {
					detail_selectIdx=-1;
				}
				// The key is -100-row, the same encoding as the main list; the row is highlighted
				// as 10+row.
				int key=ItemList.runItemList(DETAIL_ARMYACTION_LIST, 2);
				if(key<=-100) {
					key=-key-100;
					detail_selectIdx=key+10;
					short actionType=detail_armyAction_types[key];
					long actionId=detail_armyAction_ids[key];
					// An expedition in state 1 opens its battle scene directly, while expeditions
					// in other states open the action menu.
					if (actionType==1) {
						int actionIdx=ArmyAction.getExpeditionIdx(actionId);
						if(actionIdx>=0) {
							int actionState=ArmyAction.getExpeditionState(actionIdx);
							if (actionState==1) {
								// When Properties.getMacrosResNum() is 3 a tip is shown instead of
								// the battle scene.
								if (Properties.getMacrosResNum() == 3) {
									UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(20, "di_提示版本过低", null));
								} else {
									SceneLoading.setFightId(actionId, 0);
									SceneLoading.init(1);
									BaseInput.clearState();
									if (BaseExt.getCurPatForm() == 3) {
										PageMain.setTempStatus(60);
									}
								}
							}else {
								// The menu records the action and releases button selection, so
								// the list does not react while the popup is open.
								initDetail_menu(actionType, actionId);
								BaseInput.clearState();
								UtilAPI.releaseButtonSelect();
								detailStatus=DETAIL_STATUS_MENU;
							}
						}
					} else if(actionType==2) {
						// Guards and garrisons always open the menu, as long as the action still
						// exists.
						int actionIdx=ArmyAction.getGuardIdx(actionId);
						if(actionIdx>=0) {
							initDetail_menu(actionType, actionId);
							detailStatus=DETAIL_STATUS_MENU;
						}
					} else if(actionType==3) {
						int actionIdx=ArmyAction.getGarrisonIdx(actionId);
						if(actionIdx>=0) {
							initDetail_menu(actionType, actionId);
							detailStatus=DETAIL_STATUS_MENU;
						}
					}
				}
			}
		}
		break;
		}
	}
	break;
	// After an expedition or garrison attempt the list is rebuilt so that a newly created action
	// shows up.
	case DETAIL_STATUS_EXPEDITION:{
		switch (runExpedition()) {
		case 0:{//遣将返回
			resetDetail_armyActionList();
			detailStatus=DETAIL_STATUS_MAIN;
		}
		break;
		}
	}
	break;
	// The menu result is parsed back from strings into kind and id; the signal picks what to do.
	case DETAIL_STATUS_MENU:{
		String[] menuData=runDetail_menu();
		if(menuData!=null) {
			String menuSignal=menuData[0];
			int armyActionType=BaseUtil.intValue(menuData[1]);
			long armyActionId=BaseUtil.longValue(menuData[2]);
			if(menuSignal.equals("actionpop_speedup")) {//加速
				initDetail_speed(armyActionType, armyActionId);
				detailStatus=DETAIL_STATUS_SPEED;
			}else if(menuSignal.equals("actionpop_expcheck")) {//查看
				int actionIdx=ArmyAction.getExpeditionIdx(armyActionId);
				if(actionIdx>=0) {
					ArmyActionManage.inArmyId=armyActionId;
					ArmyActionManage.inArmyIdx= (short)actionIdx;
					ArmyActionManage.initExped();
					BaseInput.clearState();
					UtilAPI.releaseButtonSelect();
					detailStatus=DETAIL_STATUS_EXP_DETAIL;
				}else {
					//返回
					detailStatus=DETAIL_STATUS_MAIN;
				}
			}else if(menuSignal.equals("actionpop_infoBattle")||menuSignal.equals("actionpop_infoBattle")) {//战报
				if (Properties.getMacrosResNum() == 3) {
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(20, "di_提示版本过低", null));
				} else {
					SceneLoading.setFightId(armyActionId, 0);
					SceneLoading.init(1);
					BaseInput.clearState();
					if (BaseExt.getCurPatForm() == 3) {
						PageMain.setTempStatus(60);
					}
				}
			}else if(menuSignal.equals("actionpop_attack")) {//攻击
				// Opens an attack expedition (mode 4) against the guard's id, labelled with its
				// enemy name.
				Expedition.initExped(null, 4, armyActionId, ArmyAction.getGuardEnemyName(ArmyAction.getGuardIdx(armyActionId)));
				detailStatus=DETAIL_STATUS_ATTACK_ARMY;
			}else if(menuSignal.equals("actionpop_warncheck")) {//查看部队
				int actionIdx=ArmyAction.getGuardIdx(armyActionId);
				if(actionIdx>=0) {
					ArmyActionManage.inArmyId=armyActionId;
					ArmyActionManage.inArmyIdx= (short)actionIdx;
					ArmyActionManage.initWarn();
					BaseInput.clearState();
					UtilAPI.releaseButtonSelect();
					detailStatus=DETAIL_STATUS_GUARD_DETAIL;
				}else {
					//返回
					detailStatus=DETAIL_STATUS_MAIN;
				}
			}else if(menuSignal.equals("actionpop_garcheck")) {//查看驻防
				int actionIdx=ArmyAction.getGarrisonIdx(armyActionId);
				if(actionIdx>=0) {
					ArmyActionManage.inArmyId=armyActionId;
					ArmyActionManage.inArmyIdx= (short)actionIdx;
					ArmyActionManage.initGarrison();
					BaseInput.clearState();
					UtilAPI.releaseButtonSelect();
					detailStatus=DETAIL_STATUS_GARRISON_DETAIL;
				}else {
					//返回
					detailStatus=DETAIL_STATUS_MAIN;
				}
			}
			// Checked separately after the chain above; this is the signal that simply closes the
			// menu.
			if(menuSignal.equals("actionpop_return")) {//返回
				detailStatus=DETAIL_STATUS_MAIN;
			}
		}
	}
	break;
	case DETAIL_STATUS_EXP_DETAIL:{
		switch (ArmyActionManage.runExped()) {
		case 0:{
			detailStatus=DETAIL_STATUS_MAIN;
		}break;
		}
	}
	break;
	case DETAIL_STATUS_SPEED:{
		switch (runDetail_speed()) {
		case 0:{
			detailStatus=DETAIL_STATUS_MAIN;
		}break;
		}
	}
	break;
	// Result 0 returns to the detail view, while -100 closes the whole detail view.
	case DETAIL_STATUS_ATTACK_ARMY:{
		switch (Expedition.runExped()) {
		case 0:{//返回
			detailStatus=DETAIL_STATUS_MAIN;
		}break;
		case -100:{
			return 0;
		}
		}
	}
	break;
	case DETAIL_STATUS_GUARD_DETAIL:{
		switch (ArmyActionManage.runWarn()) {
		case 0:{
			detailStatus=DETAIL_STATUS_MAIN;
		}break;
		}
	}
	break;
	case DETAIL_STATUS_GARRISON_DETAIL:{
		switch (ArmyActionManage.runGarrison()) {
		case 0:{
			detailStatus=DETAIL_STATUS_MAIN;
		}break;
		}
	}
	break;
	// After the give-up dialog, a staged list (respGiveUpTreasure stages one) is searched for this
	// treasure. If it is gone, the view closes; if not, the displayed fields are refreshed from
	// it. The staged list itself is left in place for runMain to promote.
	case DETAIL_STATUS_GIVEUP:{
		switch (runGiveUpTreasure()) {
		case 0:{
			if (respTreasureInfoTime_pre>0&&treasure_ids_pre!=null) {
				// BaseMath.isContains is used here as an index lookup, with a negative result
				// meaning the id is not in the staged list.
				int treasureIdx=BaseMath.isContains(detail_treasureId, treasure_ids_pre);
				if (treasureIdx<0) {//宝藏已不在列表中
					return 0;
				}
				detail_treasureName=treasure_names_pre[treasureIdx];
				detail_treasureCityName=treasure_cityNames_pre[treasureIdx];
				detail_treasureIcon=treasure_icons_pre[treasureIdx];
				detail_treasureReserve=treasure_reserves_pre[treasureIdx];
				detail_treasureGoodsName=treasure_goodsName_pre[treasureIdx];
				detail_treasureYield=treasure_yields_pre[treasureIdx];
				detail_treasureRoleId=treasure_roleIds_pre[treasureIdx];
				detail_treasureRoleName=treasure_roleNames_pre[treasureIdx];
				detail_treasureCountryName=treasure_roleCountyName_pre[treasureIdx];
				detail_treasureExistTime=treasure_existTimes_pre[treasureIdx];
			}
			detailStatus=DETAIL_STATUS_MAIN;
		}break;
		}
	}
	break;
	}
	return -1;
  }
  /**
   * Dims the screen, then draws the panel for the main, menu and give-up states with their
   * overlays; the other states draw only the screen they hand the frame to.
   */
  private static void drawDetail() {
	BasePaint.fillAlphaRect(0, 70, 0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH());
	switch (detailStatus) {
	case DETAIL_STATUS_MAIN:
	case DETAIL_STATUS_MENU:
	case DETAIL_STATUS_GIVEUP:{
		// 12084 is the same resource id drawMain uses for the random-hunt button, passed here to
		// the second-UI frame.
		UIHandler.drawComSecondUI((short)12084);
		int fontH=BasePaint.getFontHeight();
		UtilAPI.drawBox(24, detail_box1_pos[0], detail_box1_pos[1], detail_box1_pos[2], detail_box1_pos[3]);
		boolean isUnkownTreasure=detail_isUnkownTreasure;
		
		String treasureName=detail_treasureName;
		int treasureIcon=detail_treasureIcon;
		long treasureCorpId=detail_treasureRoleId;
		String treasureCorpName=detail_treasureRoleName;
		String treasureCorpCountryName=detail_treasureCountryName;
		String treasureCityName=detail_treasureCityName;
		int treasureReserve=detail_treasureReserve;
		String treasureGoodsName=detail_treasureGoodsName;
		String treasureYield=detail_treasureYield;
		
		int icon_width=BaseRes.getResWidth(treasureIcon, 0);
		int icon_height=BaseRes.getResHeight(treasureIcon, 0);
		int icon_tx=detail_box1_pos[0]+5;
		int icon_ty=detail_box1_pos[1]+(detail_box1_pos[3]-icon_height)/2;
		BaseRes.drawPng(treasureIcon, icon_tx, icon_ty, 0);
		
		//名称、城池、归属、储量、产量、时间
		int tx=icon_tx+icon_width+(10);
		// Centres four lines with 2-pixel gaps (3 gaps, 6 pixels) inside the icon height.
		int ty_newLine_offset=(icon_height-fontH*4-6)/2;
		int ty_newLine_distance=2;
		
		BasePaint.setColor(0x7ef8c3);
		BasePaint.drawString(treasureName, tx, icon_ty+ty_newLine_offset, 0);//名称
		BasePaint.drawString(SentenceExtraction.getSentenceByTitle(148, "di_城池", null)+"："+treasureCityName, tx, icon_ty+ty_newLine_offset+fontH+ty_newLine_distance, 0);//城池
		//归属:
		if (treasureCorpId==Role.getId()) {
			BasePaint.setColor(0xffff00);
		} else {
			BasePaint.setColor(0x7ef8c3);
		}
		String cropTip=SentenceExtraction.getSentenceByTitle(2092, "di_归属", null);
		String cropName=SentenceExtraction.getSentenceByTitle(2274, "di_无", null)+"";
		// An owner id of -1 keeps the "none" sentence; unknown treasures override the whole line
		// with --.
		if (treasureCorpId!=-1) {
			cropName="【"+treasureCorpCountryName+"】"+treasureCorpName;
		}
		cropName=cropTip+"："+cropName;
		if(isUnkownTreasure) {
			cropName=cropTip+"：--";
		}
		BasePaint.drawString(cropName, tx, icon_ty+ty_newLine_offset+(fontH+ty_newLine_distance)*2, 0);//归属
		
		//储量
		BasePaint.setColor(0x7ef8c3);
		// Reserve and yield go in a second column 125 pixels right; the time line moves back to
		// the first column as the fourth line.
		tx+=125;
		String storeTip=SentenceExtraction.getSentenceByTitle(1787, "di_标题储量", null);
		String storeString=storeTip+"："+treasureReserve+"（"+treasureGoodsName+"）";
		if(isUnkownTreasure) {
			storeString=storeTip+"：--";
		}
		BasePaint.drawString(storeString, tx, icon_ty+ty_newLine_offset+0, 0);
		//产量
		String yieldTip=SentenceExtraction.getSentenceByTitle(613, "di_产量", null);
		String yieldString=yieldTip+treasureYield;
		if(isUnkownTreasure) {
			yieldString=yieldTip+"--";
		}
		BasePaint.drawString(yieldString, tx, icon_ty+ty_newLine_offset+fontH+ty_newLine_distance, 0);
		//刷新时间
		long curTime=PageMain.getCurTime();
		long countdown_time=(detail_treasureExistTime-curTime)/1000;
		if (countdown_time<0) {
			countdown_time=0;
		}
		int hour =(int)(countdown_time/3600);
		int leaveSecondAterHour=(int)(countdown_time%3600);
		int min=(leaveSecondAterHour/60);
		int sec=(leaveSecondAterHour%60);
		BasePaint.setColor(0x32c859);
		String flushString=SentenceExtraction.getSentenceByTitle(1810, "di_标题刷新", null);
		String flushString_sub=flushString+"：";
		// Owned treasures use the remaining-time sentence without an added colon; unowned ones use
		// the refresh label with a colon appended.
		if (detail_treasureRoleId>=0) {
			flushString_sub=SentenceExtraction.getSentenceByTitle(1805, "di_标题剩余时间", null);
		}
		flushString_sub+=""+((hour < 10 ? "0" : "") + hour + ":"+(min < 10 ? "0" : "") + min + ":" + (sec < 10 ? "0" : "") + sec);
		if(isUnkownTreasure) {
			flushString_sub=flushString+"：--";
		}
		BasePaint.drawString(flushString_sub, tx-125, icon_ty+ty_newLine_offset+(fontH+ty_newLine_distance)*3, 0);
		//部队行动列表
		int armySize=ItemList.getItemNum(DETAIL_ARMYACTION_LIST);
		// Army-action rows are drawn only when the list has entries, using the same scroll, clip
		// and cull scheme as the main list.
		if(armySize>0) {
			short[] item_pos=ItemList.getPosInfo(DETAIL_ARMYACTION_LIST);
			short item_pos_x=item_pos[0];
			short item_pos_y=item_pos[1];
			int item_pos_w=item_pos[2];
			short item_pos_h=item_pos[3];
			short item_sh=item_pos[5];
			ItemList.drawScroll(DETAIL_ARMYACTION_LIST, item_pos_x+item_pos_w, item_pos_y+5, item_pos_h-10);
			// The width shrinks by 5 when a scroll bar is shown and otherwise grows by 10 into its
			// space.
			item_pos_w=(item_sh>item_pos_h)?(item_pos_w-5):(item_pos_w+10);
			short lock_y=item_pos[4];
			// Rows are assumed equal height: the content height split over the rows, less 3
			// pixels.
			int itemNum_disp=item_pos[5]/armySize-3;
			int cur_clip[]=BasePaint.getClip();
			BasePaint.setClip(item_pos_x, item_pos_y, item_pos_w, item_pos_h);
			for(int k=0;k<armySize;k++) {
				int popy=ItemList.getItemPos(DETAIL_ARMYACTION_LIST, k)-lock_y;
				if(popy<item_pos_h) {
					if(popy+itemNum_disp>0) {
						popy+=item_pos_y;
						
						int action_popBox_tx = item_pos_x;
						int action_popBox_w = item_pos_w-5;
						int action_popBox_h = itemNum_disp;
						
						UtilAPI.drawBox(5, action_popBox_tx, popy, action_popBox_w, action_popBox_h);
						short armyActionType=detail_armyAction_types[k];
						long armyActionId=detail_armyAction_ids[k];
						
						int actionType=0;
						long actionTime=0;
						String armyTip="";
						String actionTip="";
						String menuTip="";
						String armyGeneralName="";
						// Expeditions show their state name and remaining time, or, once in state
						// 1, an arrival or battle wording depending on action type. The unit is
						// named after its first general, except for action type 7.
						if(armyActionType==1) {
							int armyActionIdx=ArmyAction.getExpeditionIdx(armyActionId);
							if(armyActionIdx>=0) {
								actionType=ArmyAction.getExpeditionActType(armyActionIdx);
								int actionState=ArmyAction.getExpeditionState(armyActionIdx);
								armyTip =SentenceExtraction.getSentenceByTitle(1978, "di_标题状态", null)+":"+ArmyAction.getExpeditionStateName(actionState);
								// In state 1, types 2, 7 and 0 get their own state wording; any
								// other type gets the battle hint in menuTip.
								if (actionState==1) {
									if (actionType==2) {
										armyTip=SentenceExtraction.getSentenceByTitle(7, "di_状态驻防", null);
									}else if(actionType==7) {
										menuTip=SentenceExtraction.getSentenceByTitle(13, "di_侦查结果", null);
										armyTip=SentenceExtraction.getSentenceByTitle(9, "di_侦查结束", null);
									} else if (actionType==0) {
										 armyTip=SentenceExtraction.getSentenceByTitle(8, "di_状态到达", null);
									} else {
										menuTip = SentenceExtraction.getSentenceByTitle(10, "di_指挥战斗", null);
									}
									
								} else if (actionState!=3) {
									// Remaining time is shown for states other than 1 and 3,
									// converted from milliseconds to seconds.
									actionTime=ArmyAction.getExpeditionRemainTime(armyActionIdx);
									actionTip=SentenceExtraction.getSentenceByTitle(1805, "di_标题剩余时间", null)+":"+UtilAPI.secondToClockType((int)actionTime/1000);
								} 
								// The unit is named after its first general for every action type
								// except 7.
								if (actionType!=7) {
									long armyGeneral=ArmyAction.getExpeditionGeneralIds(armyActionIdx)[0];
									int armyGeneral_idx=General.getIdx(0, armyGeneral);
									armyGeneralName=General.getName(0, armyGeneral_idx);
								}
							}
						} else if(armyActionType==2) {
							// Guards show the enemy's name and either their remaining time or,
							// once it reaches zero, the battle hint.
							int armyActionIdx=ArmyAction.getGuardIdx(armyActionId);
							if (armyActionIdx>=0) {
								armyGeneralName=ArmyAction.getGuardEnemyName(armyActionIdx);
								actionTime=ArmyAction.getGuardRemainTime(armyActionIdx);
								if (actionTime <= 0) {
									menuTip = SentenceExtraction.getSentenceByTitle(10, "di_指挥战斗", null);
								} else {
									actionTip=SentenceExtraction.getSentenceByTitle(1805, "di_标题剩余时间", null)+":"+UtilAPI.secondToClockType((int)(actionTime/1000));
								}
							}
						} else if(armyActionType==3) {
							// Garrisons show the time elapsed since they started; in state 1 the
							// battle wording replaces the elapsed time.
							int armyActionIdx=ArmyAction.getGarrisonIdx(armyActionId);
							if (armyActionIdx>=0) {
								long armyGeneral=ArmyAction.getGarrisonGeneralIds(armyActionIdx)[0];
								int armyGeneral_idx=General.getIdx(0, armyGeneral);
								armyGeneralName=General.getName(0, armyGeneral_idx);
								long passTime=PageMain.getCurTime()-ArmyAction.getGarrisonStartTime(armyActionIdx);
								actionTip=SentenceExtraction.getSentenceByTitle(12, "di_持续时间", null)+UtilAPI.secondToClockType(passTime/1000);
								int armyAction_state=ArmyAction.getGarrisionState(armyActionIdx);
								if (armyAction_state==1) {
									armyTip=SentenceExtraction.getSentenceByTitle(11, "di_状态战斗", null);
									actionTip="";
									menuTip=SentenceExtraction.getSentenceByTitle(10, "di_指挥战斗", null);
								} else {
									armyTip=SentenceExtraction.getSentenceByTitle(50, "di_驻防中", null);
								}
							}
						}
						
						// The two lines are centred in the row with a 2-pixel gap.
						int line_ty_offset=(itemNum_disp-(fontH*2+2))/2;
						int ty=popy+line_ty_offset;
						BasePaint.setColor(0x7ef8c3);
						BasePaint.drawString(SentenceExtraction.getSentenceByTitle(2651, "di_部队", null)+":"+armyGeneralName, action_popBox_tx+10, ty, 0);
						ty+=fontH+2;
						BasePaint.setColor(0x32c859);
						BasePaint.drawString(armyTip, action_popBox_tx+10, ty, 0);
						BasePaint.setColor(0xff0000);
						// menuTip and actionTip share the right edge of the same line; each branch
						// above leaves at most one of them non-empty, so they never overlap.
						BasePaint.drawString(menuTip, action_popBox_tx+item_pos_w-20-BasePaint.getStringWidth(menuTip), ty, 0);
						//actionTip
						BasePaint.setColor(0x7ef8c3);
						String tip_removeTime=actionTip;
						int tip_removeTime_width=BasePaint.getStringWidth(actionTip);
						int tip_removeTime_tx=action_popBox_tx+item_pos_w-20-tip_removeTime_width;
						int tip_removeTime_ty=ty;
						BasePaint.drawString(tip_removeTime, tip_removeTime_tx, tip_removeTime_ty, 0);
						
						//选中框
						 if(detail_selectIdx>=10) {
							 int lineIdx=detail_selectIdx-10;
							 if(lineIdx==k) {
								 UtilAPI.drawBox(3, item_pos_x, popy, item_pos_w, itemNum_disp);
							 }
						 }
					}
				}
			}
			BasePaint.setClip(cur_clip[0], cur_clip[1], cur_clip[2], cur_clip[3]);
		}
	  // The button bar background and the buttons are drawn after the list so they stay on top of
	  // it.
	  UtilAPI.drawButton(detail_box3_pos[0]+2, detail_box3_pos[1], 10, detail_box3_pos[2]-4, false);
	  UtilAPI.drawButton(detail_garrisonButton[0], detail_garrisonButton[1], detail_garrisonButton[4], detail_garrisonButton[2], 2544, detail_selectIdx==DETAIL_SELECT_GARRISON);
	  // The expedition and give-up buttons are mutually exclusive, depending on whether the player
	  // owns the treasure.
	  if (detail_treasureRoleId!=Role.getId()) {
		UtilAPI.drawButton(detail_expeditionButton[0], detail_expeditionButton[1], detail_expeditionButton[4], detail_expeditionButton[2], 2632, detail_selectIdx==DETAIL_SELECT_EXCEPTION);
	  }
	  if(detail_treasureRoleId==Role.getId()) {
		UtilAPI.drawButton(detail_giveUpButton[0], detail_giveUpButton[1], detail_giveUpButton[4], detail_giveUpButton[2], 2651, detail_selectIdx==DETAIL_SELECT_GIVEUP);
	  }
	  UtilAPI.drawButton(detail_returnButton[0], detail_returnButton[1], detail_returnButton[4], detail_returnButton[2], 2547, detail_selectIdx==DETAIL_SELECT_RETURN);
	  switch (detailStatus) {
	  case DETAIL_STATUS_MENU:{
		  drawDetail_menu();
	  }
	  break;
	  case DETAIL_STATUS_GIVEUP:{
		  drawGiveUpTreasure();
	  }
	  break;
	  }
	}
	break;
	case DETAIL_STATUS_EXPEDITION:{
		drawExpedition();
	}
	break;
	case DETAIL_STATUS_EXP_DETAIL:{
		ArmyActionManage.drawExped();
	}
	break;
	case DETAIL_STATUS_SPEED:{
		drawDetail_speed();
	}
	break;
	case DETAIL_STATUS_ATTACK_ARMY:{
		Expedition.drawExped();
	}
	break;
	case DETAIL_STATUS_GUARD_DETAIL:{
		ArmyActionManage.drawWarn();
	}break;
	case DETAIL_STATUS_GARRISON_DETAIL:{
		ArmyActionManage.drawGarrison();
	}break;
	}
  }
  //部队行动菜单
  private static void initDetail_menu(int armyActionType,long armyActionId) {
	// Chooses a menu layout from the action's kind and state, builds matching arrays of signals,
	// parameters and title ids, and opens it as a UIHandler popup. The return signal is always the
	// last entry.
	detail_menu_armyActionType=armyActionType;
	detail_menu_armyActionId=armyActionId;
	int menuIdx=-1;
	// Expedition in state 1 with type 2 or 0 gives layout 2, state 1 with other types gives layout
	// 4, state 3 gives layout 9, and every other state gives layout 0.
	if (armyActionType==1) {
		int armyActionIdx=ArmyAction.getExpeditionIdx(armyActionId);
		int actionState=ArmyAction.getExpeditionState(armyActionIdx);
		int exped_type = ArmyAction.getExpeditionActType(armyActionIdx);
		if (actionState==1) {
			if (exped_type==2||exped_type==0) {
				menuIdx=2;
			} else {
				menuIdx=4;
			}
		} else if (actionState==3) {
			menuIdx=9;
		} else {
			menuIdx=0;
		}
	} else if(armyActionType==2) {
		int armyActionIdx=ArmyAction.getGuardIdx(armyActionId);
		long remainTime = ArmyAction.getGuardRemainTime(armyActionIdx);
		menuIdx=1;
		if (remainTime <= 0) {
			menuIdx=8;
		}
	} else if(armyActionType==3) {
		int armyActionIdx=ArmyAction.getGarrisonIdx(armyActionId);
		int armyAction_state=ArmyAction.getGarrisionState(armyActionIdx);
		if (armyAction_state==1) {
			menuIdx=6;
		} else {
			menuIdx=2;
		}
	}
	// Button size is queried but the popup is given a fixed width of 120.
	int btn_w=UtilAPI.getButtonWidth(7);
	int btn_h=UtilAPI.getButtonHeight(7);
	// The previous popup registered under "actionpop" is destroyed before the new one is created.
	CommandList.destroy("actionpop", true);
	String[] menuSignal=null;
	String[] menuSignalParam=null;
	short[] menuTitle=null;
	// Each layout pairs a signal array with a title array of the same length, in the same order;
	// runDetail_menu relies on that order.
	if(menuIdx==0) {
		menuSignal=new String[] {
			"actionpop_speedup","actionpop_expcheck","actionpop_return"};
		menuSignalParam=new String[] {"","","",};
		menuTitle=new short[] {2945, 2933, 2938,};
	}else if(menuIdx==9){
		menuSignal=new String[] {"actionpop_expcheck","actionpop_return"};
		menuSignalParam=new String[] {"","",};
		menuTitle=new short[] {2933, 2938,};
	}
	else if(menuIdx==1) {
		menuSignal=new String[] {"actionpop_attack","actionpop_warncheck","actionpop_return"};
		menuSignalParam=new String[] {"","","",};
		menuTitle=new short[] {2954, 2933, 2938,};
	}else if(menuIdx==2) {
		menuSignal=new String[] {"actionpop_garcheck","actionpop_return"};
		menuSignalParam=new String[] {"","",};
		menuTitle=new short[] { 2933, 2938,};
	} else if(menuIdx==4||menuIdx==8){
		menuSignal=new String[] {"actionpop_infoBattle","actionpop_return"};
		menuSignalParam=new String[] {"","",};
		menuTitle=new short[] { 3292, 2938,};
	} else if(menuIdx==6){
		menuSignal=new String[] {"actionpop_infoBattle","actionpop_callback","actionpop_garcheck","actionpop_return"};
		menuSignalParam=new String[] {"","","","",};
		menuTitle=new short[] { 3292, 2953, 2933, 2938,};
	} 
	else {
		menuSignal=new String[] {"actionpop_return"};
		menuSignalParam=new String[] {"",};
		menuTitle=new short[] { 2938,};
	}
	// The signal list is kept so runDetail_menu can turn the popup's returned index back into a
	// signal.
	detail_menu_names=menuSignal;
	
	// Input is cleared and button selection released afterwards, so the tap that opened the menu
	// is not read again.
	UIHandler.initComPop(menuTitle, menuSignal, menuSignalParam, 120);
	BaseInput.clearState();
	UtilAPI.releaseButtonSelect();
  }
  /**
   * Returns {signal, kind, id} as strings once the popup reports a choice, and null while it is
   * still open.
   */
  private static String[] runDetail_menu() {
	int detail_menu_selectIdx=UIHandler.runComPop();
	if (detail_menu_selectIdx>=0) {
		int detail_menu_names_length=detail_menu_names.length-1;
		// The popup's index is shifted: 1 maps to entry 0, 2 to entry 1, and 0 maps to the last
		// entry, the return signal. In a three-entry menu, 0 gives entry 2 and 1 gives entry 0.
		if(detail_menu_selectIdx>=1) {
			detail_menu_selectIdx-=1;
		} else {
			detail_menu_selectIdx=detail_menu_names_length;
		}
		String detail_menu_signal=detail_menu_names[detail_menu_selectIdx];
		return new String[] {detail_menu_signal,""+detail_menu_armyActionType,""+detail_menu_armyActionId};
	}
	return null;
  }
  private static void drawDetail_menu() {
	  UIHandler.drawComPop();
  }
  //加速
  private static void initDetail_speed(int carmyActionType,long carmyActionId) {
	// Looks up the expedition by id and points Expedition.expedArmyId at it before branching, so
	// the item view that may open acts on this army.
	int actionIdx=ArmyAction.getExpeditionIdx(carmyActionId);
	Expedition.expedArmyId=ArmyAction.getExpeditionId()[actionIdx];
	int actionType=ArmyAction.getExpeditionActType(actionIdx);
	byte actionAimType=ArmyAction.getExpeditionaimType(actionIdx);
	// Action types 8, 9 and 10 cannot be sped up and only show a tip.
	if(actionType==8||actionType==9||actionType==10) {//不能加速
		UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(15, "di_提示不能加速", null));
		UtilAPI.setIsTip(false);
		detail_speed_status=DETAIL_SPEED_STATUS_TIP;
		return;
	}
	// For the listed types, speeding up is refused when 20 minutes (1,200,000 ms) or less remain;
	// otherwise the item view opens. Every other type opens the item view with a different first
	// argument and no time check.
	if (actionType==3 || (actionType==2 && actionAimType!=6) || actionType==1 || actionType==0
			|| (actionType==4 && ArmyAction.isAimGarrisonByRole(actionIdx)==0)
			|| actionType==6) {
		if (ArmyAction.getExpeditionRemainTime(actionIdx) <= 20 * 60 * 1000) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(16, "di_提示不能加速1", null));
			UtilAPI.setIsTip(false);
			detail_speed_status=DETAIL_SPEED_STATUS_TIP;
		} else {
			FiefManager.initProp(12, 5412);
			detail_speed_status=DETAIL_SPEED_STATUS_ITEMUSE;
		}
	} else {
		FiefManager.initProp(13, 5412);
		detail_speed_status=DETAIL_SPEED_STATUS_ITEMUSE;
	}
  }
  /**
   * Returns 0 when the tip or the item view has finished.
   */
  private static int runDetail_speed() {
	switch (detail_speed_status) {
	case DETAIL_SPEED_STATUS_TIP:{
		if (UtilAPI.runComTip()>=0) {
			return 0;
		}
	}
	break;
	case DETAIL_SPEED_STATUS_ITEMUSE:{
		if (FiefManager.runProp()==0) {
			return 0;
		}
	}
	break;
	}
	return -1;
  }
  public static void drawDetail_speed() {
	switch (detail_speed_status) {
	case DETAIL_SPEED_STATUS_TIP:{
		UtilAPI.drawComTip();
	}
	break;
	case DETAIL_SPEED_STATUS_ITEMUSE:{
		FiefManager.drawProp();
	}
	break;
	}
  }
  //遣将
  public static void initException(int exceptionType,long cityId,String name,String cityName,int icon,int reserve,String yield
		  ,long role_id,String role_name,String role_country_name) {
	// Stores the treasure details, sets the current fief to the first fief, opens Expedition
	// against the city id with action type 18 for exceptionType 1 and 19 otherwise, then applies
	// the soldier limits from the latest response.
	expeditionStatus=0;
	expeditionType=exceptionType;
	texpedition_treasure_Name=name;
	texpedition_treasure_cityId=cityId;
	texpedition_treasure_cityName=cityName;
	expedition_treasureIcon=icon;
	expedition_treasureReserve=reserve;
	expedition_treasureYield=yield;
	expedition_treasureRoleId=role_id;
	expedition_treasureRoleName=role_name;
	expedition_treasureCountryName=role_country_name;
	int actionType = exceptionType==1 ? 18 : 19;
	// Expedition's fief is only set when none is selected yet, leaving an earlier choice in place.
	GeneralManage.fiefId = Fief.getId(0);
	if (Expedition.fiefIdx == -1) {
		Expedition.setCurFief(Fief.getId(0));
	}
	Expedition.initExped(null, actionType, cityId, name);
	// Limits are applied after initExped, so they hold for the expedition that was just set up.
	Expedition.setExceptionLimit(exceptionLimit_soldierTypes, exceptionLimit_soldierNums);
	expeditionStatus=1;
  }
  /**
   * Expedition ending with either -100 or 0 is reported as 0, since both end the expedition
   * screen.
   */
  public static int runExpedition() {
	int runreturn = Expedition.runExped();
	switch (runreturn) {
	case -100: {
		return 0;
	}
	case 0: {
		return 0;
	}
	}
	return -1;
  }
  public static void drawExpedition() {
	Expedition.drawExped();
  }
  //放弃宝藏
  private static long giveUpTreasureId;
  /**
   * Give-up runs as: confirmation dialog, waiting for the server, then the result message.
   */
  private static int giveUpTreasure_status;
  private static final int GIVEUP_TREASURE_SURE_TIP=0;
  private static final int GIVEUP_TREASURE_GIVEUPING=1;
  private static final int GIVEUP_TREASURE_RESULT=2;
  /**
   * Opens the confirmation dialog; runGiveUpTreasure treats its result 0 as confirm and 1 as
   * cancel.
   */
  private static void initGiveUpTreasure(long treasureId) {
	giveUpTreasureId=treasureId;
	UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(2652, "di_放弃宝藏提示", null),0);
	UtilAPI.setIsTip(false);
	giveUpTreasure_status=GIVEUP_TREASURE_SURE_TIP;
  }
  private static int runGiveUpTreasure() {
	switch (giveUpTreasure_status) {
	case GIVEUP_TREASURE_SURE_TIP:{
		// Confirming sends the request and shows a connect tip; cancelling returns 0 without
		// contacting the server.
		switch (UtilAPI.runComTip()) {
		case 0:{
			//确定
			UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2653, "di_宝藏放弃中", null));
			UtilAPI.setIsTimeoutRetip(false);
			UtilAPI.setIsTip(false);
			reqGiveUpTreasure(giveUpTreasureId);
			giveUpTreasure_status=GIVEUP_TREASURE_GIVEUPING;
		}
		break;
		case 1:{
			//取消
			return 0;
		}
		}
	}
	break;
	case GIVEUP_TREASURE_GIVEUPING:{
		if (UtilAPI.runComTip()>=0) {
			return 0;
		}
		// The server's message is shown whatever the result; the staged list it brought is handled
		// by runDetail.
		if (respGiveUpTreasureTime_pre>0) {
			giveUpTreasure_status=GIVEUP_TREASURE_RESULT;
			UtilAPI.initComBigTip(reqGiveUpTreasure_resultInfo, 1);
			UtilAPI.setIsTip(false);
		}
	}
	break;
	case GIVEUP_TREASURE_RESULT:{
		if (UtilAPI.runComTip()>=0) {
			return 0;
		}
	}
	break;
	}
	return -1;
  }
  private static void drawGiveUpTreasure() {
	switch (giveUpTreasure_status) {
	case GIVEUP_TREASURE_SURE_TIP:{
		UtilAPI.drawComTip();
	}
	break;
	case GIVEUP_TREASURE_GIVEUPING:{
		UtilAPI.drawComTip();
	}break;
	case GIVEUP_TREASURE_RESULT:{
		UtilAPI.drawComTip();
	}
	break;
	}
  }
  //通用数据  
  private static long[] treasure_ids;
  /**
   * Live parallel arrays shown by drawMain and read by runMain, filled only by resetTreasureList,
   * with one entry per list row.
   */
  private static short[] treasure_types;
  private static String[] treasure_names;
  private static short[] treasure_icons;
  private static long[] treasure_existTimes;
  private static String[] treasure_cityNames;
  private static long[] treasure_cityIds;
  private static long[] treasure_roleIds;
  private static String[] treasure_roleNames;
  private static String[] treasure_roleCountyName;
  private static int[] treasure_reserves;
  private static String[] treasure_goodsNames;
  private static String[] treasure_yields;
  private static int[] treasure_soldierNums;
  private static long[] treasure_fightIds;
  private static long[] treasure_corpTimes;

  /**
   * Zeroing the response time before sending is what makes runRefreshInfo wait for this answer.
   * Type and page are each written as a short in message 25210.
   */
  public static void reqTreasureInfo(int treasure_showType,int treasure_page) {
	reqTreasureInfoTime_pre=BaseUtil.getCurTime();
	respTreasureInfoTime_pre=0;
	BaseIO.openDos("REQ_XUNBAO_INFO");
	BaseIO.writeShort("REQ_XUNBAO_INFO", (short)treasure_showType);
	BaseIO.writeShort("REQ_XUNBAO_INFO", (short)treasure_page);
	byte[] data=BaseIO.dos2DataArray("REQ_XUNBAO_INFO");
	BaseIO.closeDos("REQ_XUNBAO_INFO");
	PacketBuffer.addSendPacket((short)25210, data);
  }
  /**
   * Fields must be read in the server's order: soldier limits, the two item ids, the list block,
   * then the random-hunt deadline. The response time is stamped first.
   */
  public static void respTreasureInfo(String recv) {
	respTreasureInfoTime_pre=BaseUtil.getCurTime();
	readExceptionSoldierLimitInfo(recv);
	//read
	treasure_item1_pre=BaseIO.readShort(recv);
	treasure_item2_pre=BaseIO.readShort(recv);
	readTreasureList(recv);
	freeTreasureTime_pre=BaseIO.readLong(recv);
  }
  /**
   * A count followed by that many (type short, count int) pairs; a count of 0 gives empty arrays.
   */
  private static void readExceptionSoldierLimitInfo(String recv) {
	short soldierTypeNum=BaseIO.readShort(recv);
	exceptionLimit_soldierTypes=new short[soldierTypeNum];
	exceptionLimit_soldierNums=new int[soldierTypeNum];
	for (int i = 0; i < soldierTypeNum; i++) {
		exceptionLimit_soldierTypes[i]=BaseIO.readShort(recv);
		exceptionLimit_soldierNums[i]=BaseIO.readInt(recv);
	}
  }
  private static void readTreasureList(String recv) {
	//read
		int treasureNum_pre=0;
		// Header of six shorts: owned count, maximum, listing type, page, page maximum and number
		// of entries. respTreasureInfo, respItemUse and respGiveUpTreasure all use this block.
		myTreasureNum_pre=BaseIO.readShort(recv);
		treasureNumMax_pre=BaseIO.readShort(recv);
		treasure_type_pre=BaseIO.readShort(recv);
		treasure_page_pre=BaseIO.readShort(recv);
		treasure_pageMax_pre=BaseIO.readShort(recv);
		treasureNum_pre=BaseIO.readShort(recv);
		treasure_ids_pre=new long[treasureNum_pre];
		treasure_types_pre=new short[treasureNum_pre];
		treasure_names_pre=new String[treasureNum_pre];
		treasure_icons_pre=new short[treasureNum_pre];
		treasure_existTimes_pre=new long[treasureNum_pre];
		treasure_cityNames_pre=new String[treasureNum_pre];
		treasure_cityIds_pre=new long[treasureNum_pre];
		treasure_roleIds_pre=new long[treasureNum_pre];
		treasure_roleNames_pre=new String[treasureNum_pre];
		treasure_roleCountyName_pre=new String[treasureNum_pre];
		treasure_reserves_pre=new int[treasureNum_pre];
		treasure_goodsName_pre=new String[treasureNum_pre];
		treasure_yields_pre=new String[treasureNum_pre];
		treasure_soldierNums_pre=new int[treasureNum_pre];
		treasure_fightIds_pre=new long[treasureNum_pre];
		treasure_corpTimes_pre=new long[treasureNum_pre];
		//read info
		for (int i = 0; i < treasureNum_pre; i++) {
			// Each record is read field by field in a fixed order; one field out of place would
			// misalign every record after it.
			treasure_ids_pre[i]=BaseIO.readLong(recv);
			treasure_types_pre[i]=BaseIO.readShort(recv);
			treasure_names_pre[i]=BaseIO.readUTF(recv);
			treasure_icons_pre[i]=BaseIO.readShort(recv);
			treasure_existTimes_pre[i]=BaseIO.readLong(recv);
			treasure_cityNames_pre[i]=BaseIO.readUTF(recv);
			treasure_cityIds_pre[i]=BaseIO.readLong(recv);
			treasure_roleIds_pre[i]=BaseIO.readLong(recv);
			treasure_roleNames_pre[i]=BaseIO.readUTF(recv);
			treasure_roleCountyName_pre[i]=BaseIO.readUTF(recv);
			treasure_reserves_pre[i]=BaseIO.readInt(recv);
			treasure_goodsName_pre[i]=BaseIO.readUTF(recv);
			treasure_yields_pre[i]=BaseIO.readUTF(recv);
			treasure_soldierNums_pre[i]=BaseIO.readInt(recv);
			treasure_fightIds_pre[i]=BaseIO.readLong(recv);
			treasure_corpTimes_pre[i]=BaseIO.readLong(recv);
		}
  }
  /**
   * Random-hunt deadline staged by respTreasureInfo and promoted by resetTreasureList; runMain
   * also overwrites the live value when the random-hunt screen closes.
   */
  private static long freeTreasureTime_pre;
  private static long freeTreasureTime;

  //详细数据请求
  private static long reqDetailTime_pre;
  /**
   * Zeroed by reqDetail and stamped by respDetail, so runDetail_byCity can tell when the answer
   * has arrived.
   */
  private static long respDetailTime_pre;
  
  /**
   * Sends one long id as message 25214 after zeroing the response time.
   */
  private static void reqDetail(long treasureId) {
	reqDetailTime_pre=BaseUtil.getCurTime();
	respDetailTime_pre=0;
	BaseIO.openDos("REQ_XUNBAO_DETAIL");
	BaseIO.writeLong("REQ_XUNBAO_DETAIL", treasureId);
	byte[] data=BaseIO.dos2DataArray("REQ_XUNBAO_DETAIL");
	BaseIO.closeDos("REQ_XUNBAO_DETAIL");
	PacketBuffer.addSendPacket((short)25214, data);
  }
  /**
   * Reads the soldier limits, id, city name and city id; a negative id means the treasure is
   * unknown, and fixed placeholders (unknown name, owner -1, reserve -1, null yield) are used
   * instead of further fields.
   */
  public static void respDetail(String recv) {
	respDetailTime_pre=BaseUtil.getCurTime();
	readExceptionSoldierLimitInfo(recv);
	detail_treasureId_pre=BaseIO.readLong(recv);
	detail_treasureCityName_pre=BaseIO.readUTF(recv);
	detail_treasureCityId_pre=BaseIO.readLong(recv);
	if(detail_treasureId_pre>=0) {//宝藏信息
		detail_treasureType_pre=BaseIO.readShort(recv);
		detail_treasureName_pre=BaseIO.readUTF(recv);
		detail_treasureIcon_pre=BaseIO.readShort(recv);
		detail_treasureExistTime_pre=BaseIO.readLong(recv);
		detail_treasureRoleId_pre=BaseIO.readLong(recv);
		detail_treasureRoleName_pre=BaseIO.readUTF(recv);
		detail_treasureCountryName_pre=BaseIO.readUTF(recv);
		detail_treasureReserve_pre=BaseIO.readInt(recv);
		detail_treasureGoodsName_pre=BaseIO.readUTF(recv);
		detail_treasureYield_pre=BaseIO.readUTF(recv);
	} else{//未知宝藏
		detail_treasureType_pre=-1;
		detail_treasureName_pre=SentenceExtraction.getSentenceByTitle(2654, "di_未知宝藏", null);
		detail_treasureIcon_pre=2126;
		detail_treasureReserve_pre=-1;
		detail_treasureGoodsName_pre="";
		detail_treasureYield_pre=null;
		detail_treasureRoleId_pre=-1;
		detail_treasureRoleName_pre=SentenceExtraction.getSentenceByTitle(185, "di_未知", null);
		detail_treasureCountryName_pre="";
		detail_treasureExistTime_pre=-1;
	}
  }
  /**
   * The result fields are reset before sending, so an earlier message cannot be shown for this
   * request. The use type is sent as one byte in message 25211.
   */
  private static void reqItemUse(int useType) {
	reqItemUseTime_pre=BaseUtil.getCurTime();
	respItemUseTime_pre=0l;
	reqItemUse_result=0;
	reqItemUse_resultInfo=null;
	BaseIO.openDos("REQ_XUNBAO_ITEMUSE");
	BaseIO.writeByte("REQ_XUNBAO_ITEMUSE", (byte)useType);
	byte[] data=BaseIO.dos2DataArray("REQ_XUNBAO_ITEMUSE");
	BaseIO.closeDos("REQ_XUNBAO_ITEMUSE");
	PacketBuffer.addSendPacket((short)25211, data);
  }
  /**
   * Also stamps the list response time, so runMain promotes the list that comes with this reply
   * when item use ends.
   */
  public static void respItemUse(String recv) {
	respItemUseTime_pre=BaseUtil.getCurTime();
	respTreasureInfoTime_pre=BaseUtil.getCurTime();
	// Read order is result, message, found id, one depot update (item id short, then amount int,
	// evaluated left to right), the full depot, then the list block.
	reqItemUse_result=BaseIO.readInt(recv);
	reqItemUse_resultInfo=BaseIO.readUTF(recv);
	//寻得宝藏
	reqItemUse_result_treasureId=BaseIO.readLong(recv);
	//item
	Depot.setAmount(BaseIO.readShort(recv), BaseIO.readInt(recv));
	Depot.loadDepot(recv);
	//treasure_data
	readTreasureList(recv);
	//查找寻得宝藏的名称和城池
	reqItemUse_result_treasureName="";
	// The name and city start empty so that, unless a found id is located in the new list,
	// runItemUse shows the nothing-found message.
	reqItemUse_result_treasureCityName="";
	if (reqItemUse_result_treasureId>=0) {
		int treasureIdx=BaseMath.isContains(reqItemUse_result_treasureId, treasure_ids_pre);
		if (treasureIdx>=0) {
			reqItemUse_result_treasureName=treasure_names_pre[treasureIdx];
			reqItemUse_result_treasureCityName=treasure_cityNames_pre[treasureIdx];
		}
	}
  }
  /**
   * Result fields are reset before sending; the treasure id goes out as a long in message 25213.
   */
  private static void reqGiveUpTreasure(long treasureId) {
	reqGiveUpTreasureTime_pre=BaseUtil.getCurTime();
	respGiveUpTreasureTime_pre=0;
	reqGiveUpTreasure_result=0;
	reqGiveUpTreasure_resultInfo=null;
	BaseIO.openDos("REQ_XUNBAO_GIVEUP");
	BaseIO.writeLong("REQ_XUNBAO_GIVEUP", treasureId);
	byte[] data=BaseIO.dos2DataArray("REQ_XUNBAO_GIVEUP");
	BaseIO.closeDos("REQ_XUNBAO_GIVEUP");
	PacketBuffer.addSendPacket((short)25213, data);
  }
  public static void respGiveUpTreasure(String recv) {
	respGiveUpTreasureTime_pre=BaseUtil.getCurTime();
	// Stamping the list time lets runDetail and runMain pick up the updated list once the give-up
	// finishes.
	respTreasureInfoTime_pre=BaseUtil.getCurTime();
	reqGiveUpTreasure_result=BaseIO.readInt(recv);
	reqGiveUpTreasure_resultInfo=BaseIO.readUTF(recv);
	readTreasureList(recv);
  }
  private static long reqGiveUpTreasureTime_pre;
  private static long respGiveUpTreasureTime_pre;
  private static int reqGiveUpTreasure_result;
  private static String reqGiveUpTreasure_resultInfo;
  /**
   * Nulls every staged array after promotion; this stops resetTreasureList and the give-up lookup
   * in runDetail from reusing old data.
   */
  private static void clearTreasureInfo() {
	treasure_ids_pre=null;
	treasure_types_pre=null;
	treasure_names_pre=null;
	treasure_icons_pre=null;
	treasure_existTimes_pre=null;
	treasure_cityNames_pre=null;
	treasure_cityIds_pre=null;
	treasure_roleIds_pre=null;
	treasure_roleNames_pre=null;
	treasure_roleCountyName_pre=null;
	treasure_reserves_pre=null;
	treasure_goodsName_pre=null;
	treasure_yields_pre=null;
	treasure_soldierNums_pre=null;
	treasure_fightIds_pre=null;
	treasure_corpTimes_pre=null;
  }
  
  //规则
  private static void reqRule() {
	// Message 25212 carries a single zero byte; respRule then fills the cached rule.
	reqRuleTime_pre=BaseUtil.getCurTime();
	respRuleTime_pre=0;
	PacketBuffer.addSendPacket((short)25212,new byte[] {0});
  }
  /**
   * Stamping the time before reading is enough for runMain's rule-loading state, which only checks
   * that it is above zero.
   */
  public static void respRule(String recv) {
	respRuleTime_pre=BaseUtil.getCurTime();
	rule=BaseIO.readUTF(recv);
  }
  //随机寻宝
  public static void reqFreeTreasureInfo(int isRefresh) {
	// Zeroes the response time and sends the refresh flag as one byte in message 25362.
	reqFreeTreasureInfoTime_pre=BaseUtil.getCurTime();
	respFreeTreasureInfoTime_pre=0l;
	BaseIO.openDos("REQ_XUNBAO_FREE_TREASURE_CITY_LIST");
	BaseIO.writeByte("REQ_XUNBAO_FREE_TREASURE_CITY_LIST", (byte)isRefresh);
	byte[] data=BaseIO.dos2DataArray("REQ_XUNBAO_FREE_TREASURE_CITY_LIST");
	BaseIO.closeDos("REQ_XUNBAO_FREE_TREASURE_CITY_LIST");
	PacketBuffer.addSendPacket((short)25362, data);
  }
  /**
   * Reads the result, message, maximum count, interval and deadline, then a count byte followed by
   * (id, name, city name, city id) records.
   */
  public static void respFreeTreasureInfo(String recv) {
	respFreeTreasureInfoTime_pre=BaseUtil.getCurTime();
	respFreeTreasure_result=BaseIO.readInt(recv);
	respFreeTreasure_resultInfo=BaseIO.readUTF(recv);
	//data
	freeTreasure_max_pre=BaseIO.readByte(recv);
	freeTreasure_time_pre=BaseIO.readLong(recv);
	// The deadline is the value read plus the interval in milliseconds; with an interval of
	// 7,200,000 it lands two hours after the value read, and drawFreeTreasure_main counts down to
	// it against PageMain.getCurTime().
	freeTreasure_refresh_time_pre=BaseIO.readLong(recv)+freeTreasure_time_pre;
	byte freeNum=BaseIO.readByte(recv);
	freeTreasure_ids_pre=new long[freeNum];
	freeTreasure_names_pre=new String[freeNum];
	freeTreasure_cityNames_pre=new String[freeNum];
	freeTreasure_cityIds_pre=new long[freeNum];
	for (int i = 0; i < freeNum; i++) {
		freeTreasure_ids_pre[i]=BaseIO.readLong(recv);
		freeTreasure_names_pre[i]=BaseIO.readUTF(recv);
		freeTreasure_cityNames_pre[i]=BaseIO.readUTF(recv);
		freeTreasure_cityIds_pre[i]=BaseIO.readLong(recv);
	}
  }
}
