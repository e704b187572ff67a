/*
 * Runs the department screen for InternalScript.DEPARTMENT_WORK. The screen has a header with the
 * department level, its leader and salary, and a scrollable grid of house slots that can be built,
 * upgraded, given to a civil officer or a general, and repaired. init sends the info request, and
 * after that the host calls run and draw every frame. Both switch on status (loading, waiting for
 * the officer list, main), and inside the main screen they switch on mainStatus and the nested
 * status_houseInfo, status_houseLevelUp and status_houseReward sub-states. Every piece of state is
 * a static field, so each init* method must lay out and reset its sub-screen before the matching
 * run* and draw* read it. Server calls go through CpGongbu and CpInternal, and replies are
 * detected by polling their *_pre time fields and result codes while a connect tip is shown.
 */
package valneRen.game.Internal;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BaseMath;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.data.General;
import valneRen.data.SentenceExtraction;
import valneRen.game.Internal.cpData.CpGongbu;
import valneRen.game.Internal.cpData.CpInternal;
import valneRen.game.Internal.data.Gongbu;
import valneRen.game.Internal.data.HouseScript;
import valneRen.game.Internal.data.Internal;
import valneRen.game.Internal.data.InternalScript;
import valneRen.game.UIHandler;
import valneRen.game.UtilAPI;
import valneRen.game.comUI.InfoPanel;
import valneRen.game.comUI.ItemList;

/**
 * Holds no instance state: every field is static, so only one copy of the screen exists, and init
 * must be called before run or draw each time the screen is entered.
 */
public class IndustryDepartmentManager {
	
	/**
	 * Values for mainStatus. MAINSTATUS_MAIN takes grid and button input itself. Each other value
	 * hands run and draw to a sub-screen that is drawn over the grid until it reports it is done.
	 */
	private static final int MAINSTATUS_MAIN = 0;
	private static final int MAINSTATUS_LEVELUP = 1;
	private static final int MAINSTATUS_APPOINT = 2;
	private static final int MAINSTATUS_RULE = 3;
	private static final int MAINSTATUS_HOUSE = 4;
	private static final int MAINSTATUS_HOUSE_BUILD = 5;
	/**
	 * Current main-screen sub-state. It is reset to MAINSTATUS_MAIN by initMain, by every
	 * sub-screen exit in runMain and by the repair request handling in runHouseInfo.
	 */
	private static byte mainStatus;
	//刷新状态
	private static final int STATUS_REFRESHIFO = 1;
	//等待文官数据
	private static final int	STATUS_OfficeInfo			= 3;
	//主界面
	private static final int	STATUS_MAIN					= 2;
	/**
	 * Outer state switched on by run and draw. It is STATUS_REFRESHIFO while the info request is
	 * pending, STATUS_OfficeInfo while the officer list is being fetched, and STATUS_MAIN once
	 * initMain has built the layout.
	 */
	private static int			status;
	
	//基础信息显示类型
	private static int						main_baseInfoShowType;
	
	private static int						main_departmentLevel;						//工部署级别
	/**
	 * Held in milliseconds: the department's level-up time is multiplied by 1000 when read, so
	 * drawMain can subtract PageMain.getCurTime() from it directly. A value of zero or less draws
	 * no timer.
	 */
	private static long						main_departmentLevelUpTime;					//工部级别升级时间
	
	/**
	 * Highlighted or chosen control on the main screen: 1 level up, 2 appoint, 3 rule, 4 return,
	 * 10 plus i for house slot i, 0 while input is polled with nothing hit, and -1 after initMain.
	 */
	private static int						main_selectIdx				= -1;
	/**
	 * Only replaced when the leader lookup returns a non-null name, so a failed lookup keeps the
	 * previous name. drawMain shows the not-appointed label for null or empty.
	 */
	private static String					main_departmentManager;						//工部部长
	
	/**
	 * Rectangles here are {x, y, width, height}. The button arrays add a fifth entry, the button
	 * style passed to UtilAPI.drawButton.
	 */
	private static short[]					main_box_pos;
	private static short[]					main_levelUpButton;
	private static short[]					main_appointButton;
	private static short[]					main_ruleButton;
	private static short[]					main_returnButton;
	private static short[]					main_box1_pos;
	private static short[]					main_box2_pos;
	/**
	 * One {x, y, w, h} rectangle per house slot, in unscrolled panel coordinates. main_houseOffy
	 * is added to y when testing and drawing, so scrolling never rewrites these arrays.
	 */
	private static short[][]				main_housePoss;
	/**
	 * Total height of all grid rows. It is given to the scroll panel as its content height, so the
	 * scroll range ends at the last row.
	 */
	private static int						main_houseRectH;
	private static short[]					main_bakPos;
	/**
	 * When true, drawMain places an extra image over the top-right corner of the appoint button.
	 */
	private static boolean					isHightQualityLeader;
	
	//各家府邸等级
	private static byte[]					main_houseLevels;
	//各家府邸解锁等级
	private static byte[]					main_house_unlockLevels;
	//各家府邸解锁时间
	private static long[]					main_house_unlockTimes;
	//各家府邸拥有者类型
	private static byte[] 					main_house_userTypes;
	//各家府邸拥有者id
	private static long[]					main_house_userIds;
	//各家拥有者名称
	private static String[]					main_house_userNames;
	//各家升级建造时间
	private static long[]					main_house_buildTimes;
	//各家修缮效果结束时间
	private static long[]					main_house_RemainTime;
	//府邸类型
	private static byte[]					main_houseTypes;
	
	/**
	 * Button rectangles for the house detail view, built by initHouseInfo in left-to-right order:
	 * reward, level up, repair, return.
	 */
	private static short[]					houseInfo_levelUpButton;
	private static short[]					houseInfo_rewardButton;
	private static short[]					houseInfo_repairButton;
	private static short[]					houseInfo_returnButton;
	private static short[]					houseInfo_box_pos;
	/**
	 * Working copy of the open slot's level. runHouseInfo raises it by one when an upgrade timer
	 * runs out, without waiting for fresh server data.
	 */
	private static int						houseInfo_level;
	private static short[] 					houseInfo_bakPos;
	/**
	 * Control chosen in the house detail view: 1 return, 2 level up, 3 reward, 4 repair, -1 none.
	 * It is reset to -1 after each action.
	 */
	private static int						houseInfo_selectIdx			= -1;
	private static final short[]			HOUSE_ICON					= { 6165, 6166, 6167, 6168, 6169 };
	//府邸信息页面状态
	private static final int				STATUS_HOUSEINFO_MAIN					= 0;
	/**
	 * Sub-states of the house detail view. REPAIR_TIP shows the repair confirmation and REPAIR
	 * waits for the repair request.
	 */
	private static final int				STATUS_HOUSEINFO_LEVELUP 				= 1; 
	private static final int				STATUS_HOUSEINFO_REWARD 				= 2;
	private static final int				STATUS_HOUSEINFO_REPAIR_TIP 			= 3;
	private static final int				STATUS_HOUSEINFO_REPAIR					= 4;
	private static int						status_houseInfo;				
	/**
	 * Slot index of the open detail view. The level-up and reward reply handlers read it back
	 * after a successful reply to rebuild the detail view.
	 */
	private static int						houseInfo_index;
	private static int						houseInfo_userType;
	private static long						houseInfo_userId;
	private static String					houseInfo_userName;
	/**
	 * Build or upgrade finish time in milliseconds on the PageMain.getCurTime() clock. 0 means no
	 * timer, and runHouseInfo clears it once it has passed.
	 */
	private static long						houseInfo_buildTime;
	/**
	 * Time the repair effect ends, on the same clock. The slot counts as unrepaired once this is
	 * at or before the current time.
	 */
	private static long 					houseInfo_RemainTM;
	/**
	 * 0 while the slot is still being built for the first time; runMain switches it to 1 when that
	 * build timer expires. The reward and repair buttons are only offered when this is above 0.
	 */
	private static int						houseInfo_houseType;
	private static short[] 					houseLevelUp_box_pos;
	private static short[] 					houseLevelUp_levelUpButton;
	private static short[] 					houseLevelUp_returnButton;
	/**
	 * Slot and level the level-up view was opened for. Level 0 turns the view into the first-build
	 * variant, with build labels and the costs for level 1.
	 */
	private static int 						houseLevelUp_index;
	private static int 						houseLevelUp_level;
	/**
	 * Control chosen in the level-up view: 2 confirm, 1 return, -1 none.
	 */
	private static int						houseLevelUp_selectIdx		= -1;
	private static short[] houseLevelUp_bakPos;
	//升级状态
	private static final int STATUS_HOUSE_LEVELUP_MAIN = 0;
	//升级请求状态
	private static final int STATUS_HOUSE_LEVELUP_REQ = 1;
	//升级子状态
	private static int status_houseLevelUp;
	/**
	 * Layout of the reward view, built by initHouseReward. The option rectangles are the two
	 * list-type choices drawn side by side at the bottom of the content box.
	 */
	private static short[] 					houseReward_box_pos;
	private static short[] 					houseReward_returnButton;
	//选择哪个列表
	private static short[] houseReward_option_wen;
	private static short[] houseReward_option_jiang;
	/**
	 * Slot, level and current owner the reward view was opened for. The owner fields only feed the
	 * current-reward line in drawHouseReward.
	 */
	private static int houseReward_index;
	private static int houseReward_level;
	private static int houseReward_userType;
	private static long houseReward_userId;
	private static String houseReward_userName;
	private static short[] houseReward_bakPos;
	private static int housePayType;
	/**
	 * Control chosen in the reward view: 1 return, 2 civil-officer list, 3 general list, 10 plus i
	 * for the reward button on list row i, -1 none.
	 */
	private static int houseReward_selectIdx = -1;
	//府邸赏赐点击点坐标
	private static int houseReward_pointStartX = -1;
	private static int houseReward_pointStartY = -1;
	//府邸赏赐列表
	private static final String houseRewardList = "houseRewardList";
	//府邸赏赐主状态
	private static final int STATUS_HOUSE_REWARD_MAIN = 0;
	//府邸赏赐请求状态
	private static final int STATUS_HOUSE_REWARD_REQ = 1;
	//府邸赏赐子状态
	private static int status_houseReward;
	//府邸赏赐当前列表类型 0 文 1 将
	private static int houseReward_curListUserType;
	//文官列表最后更新时间
	private static long houseReward_updateOfficerListTime;
	
	/**
	 * Sends the department info request behind a connect tip; run then waits in STATUS_REFRESHIFO.
	 */
	public static void init(){
		initRefreshInfo();
		status = STATUS_REFRESHIFO;
	}
	/**
	 * Returns 0 when the screen should close (loading failed, the tip ended, or the return button
	 * was chosen) and -1 while it stays open.
	 */
	public static int run(){
		switch (status) {
		case STATUS_REFRESHIFO:
			// runRefreshInfo gives 10 on a successful reply, 0 to close and -1 while still
			// waiting.
			switch (runRefreshInfo()) {
			case 10:
				status=STATUS_MAIN;
				// The main layout needs the officer list. When none is cached, or Internal flags
				// it as stale, a second request is sent and initMain waits until it succeeds.
				if(Internal.GetIds()==null || Internal.GetIsNeedUpdateOfficerData()){
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2637, "di_联网数据载入中", null));
					UtilAPI.setIsTimeoutRetip(false);
					UtilAPI.setIsTip(false);
					CpInternal.ReqOfficerList();
					status = STATUS_OfficeInfo;
				}else{
					initMain();	
				}
				break;
				
			case 0:
				return 0;

			default:
				break;
			}
			break;
			
		// runMain returns 0 only for the return button, which closes the screen.
		case STATUS_MAIN:
			switch(runMain()){
			case 0:
				return 0;
			case 1:
				PageMain.invokeReturn();
				return -1;
			default:
			}
			break;
			
		case STATUS_OfficeInfo:
			// Any non-negative result from the connect tip ends the wait by closing the screen.
			if (UtilAPI.runComTip() >= 0) {
				return 0;
			}
			// A positive response time marks that the reply has arrived. With a non-zero result
			// code the state is left unchanged and polling continues each frame.
			if (CpInternal.RespOfficerListTime_pre > 0) {
				if (CpInternal.ReqOfficerList_result == 0) {
					initMain();
					status = STATUS_MAIN;
				}
			}
			break;
		default:
			break;
		}
		return -1;
	}
	
	/**
	 * Draws only what the current outer state shows; the two waiting states draw just the connect
	 * tip.
	 */
	public static void draw(){
		switch (status) {
		case STATUS_REFRESHIFO:
			drawRefreshInfo();
			break;
		case STATUS_MAIN:
			drawMain();
			break;
		case STATUS_OfficeInfo:
			UtilAPI.drawComTip();
			break;
		default:
			break;
		}
	}
	
	/**
	 * True while a refresh request sent from runMain is outstanding, so at most one is in flight.
	 * It is cleared when a successful reply is seen.
	 */
	private static boolean isUpdateInfo;
	
	/**
	 * The tip's timeout re-prompt and tip flags are turned off before the request is sent. The
	 * same sequence precedes the other requests in this class that wait behind a connect tip.
	 */
	private static void initRefreshInfo() {
		UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2637, "di_联网数据载入中", null));
		UtilAPI.setIsTimeoutRetip(false);
		UtilAPI.setIsTip(false);
		CpGongbu.reqGongbuInfo();
	}
	
	/**
	 * Polled every frame. Returns 0 when the tip has ended or the reply failed, -1 while no reply
	 * has arrived, and 10 on success.
	 */
	private static int runRefreshInfo(){
		if(UtilAPI.runComTip() >= 0){
			return 0;
		}
		
		if(CpGongbu.respGongbuInfoTime_pre <= 0){
			return -1;
		}
		if(CpGongbu.respGongbuInfoResult == 0){
			return 10;
		}
		// On a failed reply, the server's message is shown as a font tip and the screen closes.
		UtilAPI.initFontTip(CpGongbu.respGongbuInfoResultInfo);
		return 0;
	}
	
	private static void drawRefreshInfo(){
		UtilAPI.drawComTip();
	}
	

	/**
	 * Reloads the leader name, department level, level-up time, leader flag and all per-slot
	 * arrays. It runs after sub-screens return and after successful server replies, so the grid
	 * reflects Gongbu.
	 */
	private static void resetHouseInfo(){
		//刷新信息
		String name = Internal.GetName(Internal.GetInternalLeaderId(InternalScript.DEPARTMENT_WORK));
		if(name!=null)main_departmentManager = name;
		
		main_departmentLevel = Internal.GetInternalLevel(InternalScript.DEPARTMENT_WORK);
		main_departmentLevelUpTime = Internal.GetInternalLevelUpTime(InternalScript.DEPARTMENT_WORK)*1000L;
		
		// These assignments share Gongbu's arrays rather than copying them. Writes through either
		// name reach the same array until Gongbu's fields are reassigned.
		main_houseLevels = Gongbu.houseLevels;
		main_house_unlockLevels = Gongbu.house_unlockLevels;
		main_house_userTypes = Gongbu.house_userTypes;
		main_house_userIds = Gongbu.house_userIds;
		main_house_userNames = Gongbu.house_userNames;
		main_house_buildTimes = Gongbu.house_buildTimes;
		main_house_RemainTime = Gongbu.house_RemainTM;
		main_houseTypes = Gongbu.house_type;
		
		isHightQualityLeader = Internal.GetIsHightLeader(InternalScript.DEPARTMENT_WORK);
	}
	
	/**
	 * Builds the whole main layout from the screen size and resets the selection. It runs once the
	 * officer list is available, and again when the department level-up result asks for a rebuild.
	 * On an 800x480 screen: background {0,0,800,480}, outer box {25,10,750,420}, header box
	 * {35,20,730,91}, grid box {35,113,710,309}.
	 */
	private static void initMain() {
		mainStatus = MAINSTATUS_MAIN;
		main_selectIdx = -1;
		
		final int spaceX = 25;
		final int spaceY = 10;
		
		final int w = 800;
		final int h = 480;
		
		int sw = BaseUtil.getScreenW();
		int sh = BaseUtil.getScreenH();
		
		// The background is at most 800x480, clamped to the screen and then centred. On a 1024x600
		// screen it lands at x 112, y 60.
		int mainBakW = w;
		if(w>sw){
			mainBakW = sw;
		}
		int mainBakH = h;
		if(h>sh){
			mainBakH = sh;
		}
		int mainBak_X = (sw-mainBakW)/2;
		int mainBak_Y = (sh-mainBakH)/2;
		
		main_bakPos = new short[]{ (short) mainBak_X, (short) mainBak_Y, (short) mainBakW, (short) mainBakH };
		
		// Inset by 25 horizontally and 10 vertically, and 40 shorter, so the rule and return
		// buttons fit underneath, 12 below its bottom edge.
		main_box_pos = new short[] { (short) ( mainBak_X + spaceX ), (
				short) ( mainBak_Y + spaceY ),
				(short) (mainBakW- spaceX * 2 ), (short) (mainBakH- spaceY*2 - 40 ) };
		
		
		final int m_x = 10;
		final int m_y = 10;
		
		main_box1_pos = new short[]{ (short)( main_box_pos[0]+m_x ), (short)( main_box_pos[1]+m_y ), (short)( main_box_pos[2]-m_x*2 ), 91 };
		
		final int m1_space_y = 2;
		// The grid box starts 2 below the header and is 20 narrower than it (4*m_x versus 2*m_x).
		// The panel created at the end is 10 wider than the grid box, and its scroll bar is drawn
		// at that right edge.
		main_box2_pos = new short[]{ main_box1_pos[0], (short)( main_box1_pos[1]+main_box1_pos[3]+m1_space_y ), (short)( main_box_pos[2]-m_x*4 ), (short)( main_box_pos[3]-m_y*2-main_box1_pos[3] ) };
		
		// Integer arithmetic: on an 800-wide screen, 800*5/240 is 16, doubled to 32, plus 40 gives
		// 72 px.
		int buttonW = sw*5/240*2+40;
		int buttonH = UtilAPI.getButtonHeight(8);
		
		main_baseInfoShowType = 0;
		// Below 640 px wide, the salary row moves under the level and leader rows instead of
		// sitting beside the appoint button.
		if(sw<640){
			main_baseInfoShowType = 1;
		}
		
		// Spreads the buttons over the 91-px header with equal gaps. Two rows need three gaps; the
		// narrow layout has three rows and four gaps. With buttonH 30, (91-60)/3 gives 10.
		int space = (main_box1_pos[3]-buttonH*2)/3;
		if(main_baseInfoShowType==1){
			space = (main_box1_pos[3]-buttonH*3)/4;
		}
		
		// Level up sits one gap below the header top and appoint one gap above its bottom, both
		// 320 px from the header's left edge.
		main_levelUpButton = new short[]{ (short)( main_box1_pos[0]+320 ), (short)( main_box1_pos[1]+space ), (short)( buttonW ), (short)( buttonH ), (short)8 };
		main_appointButton = new short[]{ (short)( main_box1_pos[0]+320 ), (short)( main_box1_pos[1]+(main_box1_pos[3]-space-buttonH) ), (short)( buttonW ), (short)( buttonH ), (short)8 };
		main_ruleButton = new short[]{ (short)( main_box_pos[0]+10 ), (short)( main_box_pos[1]+main_box_pos[3]+12 ), (short)( buttonW ), (short)( buttonH ), (short)8 };
		main_returnButton = new short[]{ (short)( main_box_pos[0]+main_box_pos[2]-buttonW-10 ), (short)( main_box_pos[1]+main_box_pos[3]+12 ), (short)( buttonW ), (short)( buttonH ), (short)8 };
		
		// Must come before main_houseLevels is read, because it is only set here.
		resetHouseInfo();
		
		int len = main_houseLevels.length;
		main_housePoss = new short[len][];
		
		int houseSpaceX = 2;
		int houseSpaceY = 2;
		
		int houseW = 200;
		int houseH = 102;
		
		// Counts the columns that fit at the base width of 200 plus 2-px gaps, then spreads the
		// leftover across them. Width 710 gives 708/202 = 3 columns and a leftover of 710-600-8 =
		// 102, so each slot grows to 234.
		int countTmp = (main_box2_pos[2]-houseSpaceX)/(houseW+houseSpaceX);
		int houseRX = main_box2_pos[2]-countTmp*houseW-(countTmp+1)*houseSpaceX;
		houseW = houseW+houseRX/countTmp;
		
		int houseStartX = main_box2_pos[0]+houseSpaceX;
		int houseStartY = main_box2_pos[1]+houseSpaceY;
		
		// Centres the grid horizontally. In the example, 710-702-6-2 leaves 0, so the first column
		// starts 2 px inside the box.
		houseStartX = houseStartX+(main_box2_pos[2]-countTmp*houseW-countTmp*houseSpaceX-houseSpaceX)/2;
		
		// Rows are the ceiling of slots over columns, and at least 1, so an empty slot list still
		// gives a positive row count for the divisions below.
		int houseCountY = len/countTmp;
		if(len%countTmp!=0){
			houseCountY+=1;
		}
		if(houseCountY==0){
			houseCountY=1;
		}
		// Leftover height is shared among the rows only when it is positive. For example,
		// 309-2-2*104 = 99 with two rows makes each row 102+49 = 151 high.
		int houseRY = main_box2_pos[3]-houseSpaceY-houseCountY*(houseH+houseSpaceY);
		if(houseRY>0){
			houseH = houseH+houseRY/houseCountY;
		}
		
		// If the rows still do not fill the box, the grid is centred vertically.
		if(houseCountY*(houseH+houseSpaceY)+houseSpaceY<main_box2_pos[3]){
			houseStartY = houseStartY+(main_box2_pos[3]-houseCountY*(houseH+houseSpaceY)-houseSpaceY)/2;
		}
		
		// Row-major fill: slot idx goes to row idx/countTmp and column idx%countTmp, and cells
		// past the last slot are skipped.
		for(int i=0;i<houseCountY;i++){
			for(int j=0;j<countTmp;j++){
				int idx = i*countTmp+j;
				if(idx<len){
					main_housePoss[idx] = new short[]{
							(short)(houseStartX + j*(houseW+houseSpaceX)), (short)(houseStartY + i*(houseH+houseSpaceY)),
							(short)(houseW), (short)(houseH)
					};
				}
			}
		}
		main_houseRectH = houseCountY *(houseH+houseSpaceY);
		
		// One flag per slot for a level-up animation that drawMain is still playing. It is
		// reallocated so old flags do not carry over.
		main_houseLevelUpSprite = new boolean[len];
		
		// The panel is destroyed first, so a rebuild replaces any panel left from an earlier
		// initMain. Its width is the grid box plus 10 and its content height is main_houseRectH.
		InfoPanel.destroy("houseInfoPanel");
		short[] houseInfoPanelPos = new short[]{
				main_box2_pos[0],main_box2_pos[1],(short)(main_box2_pos[2]+10),(short)(main_box2_pos[3])
		};
		InfoPanel.newInfoPanel("houseInfoPanel", houseInfoPanelPos);
		InfoPanel.setSize("houseInfoPanel", houseInfoPanelPos[2], main_houseRectH);
	}
	
	/**
	 * Per-slot flags for the completion animation, set by runMain and cleared by drawMain when the
	 * sprite stops.
	 */
	private static boolean[] main_houseLevelUpSprite; 
	/**
	 * Vertical scroll offset of the grid: the negative of the panel's sixth position entry, added
	 * to every slot y.
	 */
	private static int main_houseOffy;
	/**
	 * Point where the current grid press began, or -1. It is cleared once the pointer moves more
	 * than 5 px on either axis, so a drag that scrolls never selects a slot.
	 */
	private static int main_houseStartPointX = -1;
	private static int main_houseStartPointY = -1;
	/**
	 * Latest pointer position of the tracked grid press, or -1 when none is tracked. A new press
	 * is only recorded while this is -1.
	 */
	private static int main_houseTempPointX = -1;
	private static int main_houseTempPointY = -1;

	/**
	 * Returns 0 only when the return button is chosen, and -1 otherwise. Before dispatching on
	 * mainStatus, it applies any pending refresh and completes expired build timers, so both
	 * happen even while a sub-screen is open.
	 */
	private static int runMain(){
		if(isUpdateInfo ){
			// When the reply arrives, the shared arrays are reloaded. An open detail view is
			// rebuilt for the same slot with fresh owner, timers and type, but keeps the level it
			// already shows.
			if(CpGongbu.respGongbuInfoTime_pre>0 && CpGongbu.respGongbuInfoResult==0){
				isUpdateInfo = false;
				
				resetHouseInfo();
				
				if(mainStatus == MAINSTATUS_HOUSE){
					byte userType = main_house_userTypes[houseInfo_index];
					long userId = main_house_userIds[houseInfo_index];
					String userName = main_house_userNames[houseInfo_index];
					long buildTime = main_house_buildTimes[houseInfo_index];
					long remain = main_house_RemainTime[houseInfo_index];
					byte houseType = main_houseTypes[houseInfo_index];
					
					initHouseInfo(houseInfo_index, houseInfo_level, userType, userId, userName, buildTime, remain,houseType);
				}
			}
		}
		
		long curTime = PageMain.getCurTime();
		// Walks Gongbu's own timer array. Each expired entry is zeroed in both arrays, which stops
		// it from firing again on later frames.
		long[] houseBuildTimes = Gongbu.house_buildTimes;
		if(houseBuildTimes!=null){
			for(int i=0;i<houseBuildTimes.length;i++){
				long tmpBuildTime = houseBuildTimes[i];
				if(tmpBuildTime>0){
					long remainTime = tmpBuildTime-curTime;
					final long offTime = 1000;
					// A finished timer is only acted on 1000 ms after its end time. With end
					// 50000: at 51000, remain+1000 is 0 and nothing happens; at 51001 it is -1 and
					// the slot completes.
					if(remainTime+offTime<0){
						houseBuildTimes[i] = 0;
						main_house_buildTimes[i] = 0;
						// Type 1 is an upgrade, so the level goes up by one locally; otherwise the
						// first build has finished and the slot becomes type 1. The level is
						// incremented once through main_houseLevels and the result stored in
						// Gongbu.houseLevels, which keeps both equal whether or not they are the
						// same array.
						if(main_houseTypes[i] == 1){
							byte houseLevel = ++main_houseLevels[i];
							Gongbu.houseLevels[i] = houseLevel;
						}else{
							Gongbu.house_type[i] = 1;
						}
						// Several slots finishing in one frame still send only one refresh
						// request.
						if(!isUpdateInfo){
							CpGongbu.reqGongbuInfo();
							isUpdateInfo = true;
						}
						// Starts the completion animation under a per-slot sprite name, which
						// drawMain positions and runs each frame.
						main_houseLevelUpSprite[i] = true;
						String spriteName = "houseLevelUpSprite_"+i;
						BaseRes.newSprite(spriteName, 5123, 0, 0);
						BaseRes.playSprite(spriteName, 0, 0);
					}
				}
			}
		}

		switch (mainStatus) {
		case MAINSTATUS_MAIN:
			// The code treats 0 as the frame on which pointer hits are tested, and 2 as the frame
			// on which the stored main_selectIdx is acted on.
			int result = UtilAPI.runButtonSelect();
			if(result==0){
				// Reset to 0 on each polling frame, so a highlight only lasts while something is
				// hit.
				main_selectIdx = 0;
				if(BaseInput.isPointerAction(1, main_levelUpButton[0], main_levelUpButton[1],
						main_levelUpButton[2], main_levelUpButton[3])){
					// After a button hit, the button-select helper and the input state are reset
					// so the same press is not handled again.
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
					main_selectIdx = 1;
				}else if(BaseInput.isPointerAction(1, main_appointButton[0], main_appointButton[1],
						main_appointButton[2], main_appointButton[3])){
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
					main_selectIdx = 2;
				}else if(BaseInput.isPointerAction(1, main_ruleButton[0], main_ruleButton[1],
						main_ruleButton[2], main_ruleButton[3])){
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
					main_selectIdx = 3;
				}else if(BaseInput.isPointerAction(1, main_returnButton[0], main_returnButton[1],
						main_returnButton[2], main_returnButton[3])){
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
					main_selectIdx = 4;
				}else if(main_housePoss!=null){
					int pX = BaseInput.getPointX();
					int pY = BaseInput.getPointY();
					// This selection check runs before the points are cleared further down, so the
					// frame on which the pointer lifts still sees where the press began.
					if(main_houseStartPointX>=0){
						for(int i=0,len=main_housePoss.length;i<len;i++){
							short houseX = main_housePoss[i][0];
							int houseY = main_housePoss[i][1]+main_houseOffy;
							short houseW = main_housePoss[i][2];
							short houseH = main_housePoss[i][3];
							// Highlights the first slot whose inField test with a 5x5 box at the
							// start point gives a value other than 1, and stops the loop there.
							if(BaseUtil.inField(main_houseStartPointX, main_houseStartPointY, 5, 5, houseX, houseY, houseW, houseH)!=1){
								main_selectIdx = 10+i;
								// Forcing result to 2 makes the dispatch below act on this slot in
								// the same frame.
								if(pX<0 && BaseUtil.inField(main_houseTempPointX, main_houseTempPointY, 5, 5, houseX, houseY, houseW, houseH)!=1){
									result = 2;
								}
								break;
							}
						}
					}
					
					short box2_x = main_box2_pos[0];
					short box2_y = main_box2_pos[1];
					short box2_w = main_box2_pos[2];
					short box2_h = main_box2_pos[3];
					
					// A press is recorded only when none is tracked and pointer action 1 or 8
					// falls inside the grid box.
					if(main_houseTempPointX<0 && (BaseInput.isPointerAction(1, box2_x, box2_y, box2_w, box2_h) ||
							BaseInput.isPointerAction( 8 , box2_x, box2_y, box2_w, box2_h))){
						main_houseStartPointX = pX;
						main_houseStartPointY = pY;
						main_houseTempPointX = pX;
						main_houseTempPointY = pY;
					}
					
					// While a press is tracked, pointer action 8 anywhere on screen moves the
					// latest point. Moving more than 5 px from the start on either axis drops the
					// start point.
					if(BaseInput.isPointerAction( 8 , 0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH())){
						if(main_houseTempPointX>=0){
							main_houseTempPointX = pX;
							main_houseTempPointY = pY;
							
							if(BaseMath.abs(pX-main_houseStartPointX)>5 || BaseMath.abs(main_houseTempPointY-main_houseStartPointY)>5){
								main_houseStartPointX = -1;
								main_houseStartPointY = -1;
							}
						}
					}
					
					
					
					// Pointer up ends tracking and sets all four points back to -1.
					if(pX<0){
						main_houseStartPointX = -1;
						main_houseStartPointY = -1;
						main_houseTempPointX = -1;
						main_houseTempPointY = -1;
					}
					
					// Scrolling is left to the panel. The new offset is read back every frame, so
					// hit tests and drawing use the same scroll position.
					InfoPanel.run("houseInfoPanel", 3);
					short[] houseInfoPanelPos = InfoPanel.getPosInfo("houseInfoPanel");
					main_houseOffy = -houseInfoPanelPos[5];
				}
			}
			if(result==2){
				switch (main_selectIdx) {
				case 1:
					InternalCommon.InitInternalLevelUp(InternalScript.DEPARTMENT_WORK);
					mainStatus = MAINSTATUS_LEVELUP;
					break;
					
				case 2:
					InternalCommon.InitInternalAppoint(InternalScript.DEPARTMENT_WORK);
					mainStatus = MAINSTATUS_APPOINT;
					break;
				case 3:
					InternalCommon.initRule(26);
					mainStatus = MAINSTATUS_RULE;
					break;
				case 4:
					return 0;
					
				default:
					// Slots above the department level only show the unlock-level tip, and built
					// slots open the detail view. An unbuilt slot with no running timer opens the
					// build view at level 0; an unbuilt slot whose build timer is running does
					// nothing.
					if(main_selectIdx>=10){
						int houseIdx = main_selectIdx-10;
						byte unlockLevel = main_house_unlockLevels[houseIdx];
						if(unlockLevel>main_departmentLevel){
							UtilAPI.initFontTip(SentenceExtraction.getSentenceByTitle(2835, "re_工部府邸解锁提示", new String[][]{{"等级",""+unlockLevel}}));
							break;
						}
						
						byte houseLevel = main_houseLevels[houseIdx];
						if(houseLevel>0){
							initHouseInfo(houseIdx, houseLevel, main_house_userTypes[houseIdx], main_house_userIds[houseIdx], main_house_userNames[houseIdx], main_house_buildTimes[houseIdx], main_house_RemainTime[houseIdx],main_houseTypes[houseIdx]);
							mainStatus = MAINSTATUS_HOUSE;
						}else{
							if(main_house_buildTimes[houseIdx]==0){
								initHouseLevelUp(houseIdx, 0);
								mainStatus = MAINSTATUS_HOUSE_BUILD;
							}
						}
					}
					
					break;
				}
			}
			break;
			
		case MAINSTATUS_LEVELUP:
			// Results 0 and 1 both close the level-up view. 0 keeps the current layout and only
			// reloads data, while 1 rebuilds the whole layout with initMain.
			int levelUpResult = InternalCommon.RunInternalLevelUp();
			switch(levelUpResult){
			case 0:
			case 1:
				short departmentLevel = Internal.GetInternalLevel(InternalScript.DEPARTMENT_WORK);
				long departmentLevelUpTime = Internal.GetInternalLevelUpTime(InternalScript.DEPARTMENT_WORK);
				int oldDepartmentLevel = main_departmentLevel;
				
				main_departmentLevel = departmentLevel;
				main_departmentLevelUpTime = departmentLevelUpTime*1000L;
				
				// Allocated the first time the level-up view closes, with one entry per slot.
				if(main_house_unlockTimes==null){
					main_house_unlockTimes = new long[main_house_unlockLevels.length];
				}
				// Slots whose unlock level was crossed by this level change are stamped with the
				// current time, so drawMain can flash them. A previous level of 0 flashes nothing.
				// Going from 3 to 4, a slot unlocking at 4 is stamped and one unlocking at 3 is
				// not.
				if(oldDepartmentLevel!=0 && main_departmentLevel>oldDepartmentLevel){
					for(int i=0;i<main_house_unlockLevels.length;i++){
						byte unlockLevel = main_house_unlockLevels[i];
						if(oldDepartmentLevel<unlockLevel && main_departmentLevel>=unlockLevel){
							main_house_unlockTimes[i] = curTime;
						}
					}
				}
				
				if(levelUpResult==0){
					resetHouseInfo();
					mainStatus = MAINSTATUS_MAIN;
				}else{
					initMain();	
					mainStatus = MAINSTATUS_MAIN;
				}
				break;

			default:
				break;
			}
			break;
			
		case MAINSTATUS_APPOINT:
			// Result 0 closes the appoint view. The leader name is read again, and the old name is
			// kept if the lookup gives null.
			switch(InternalCommon.RunInternalAppoint()){
			case 0:
				String mName = Internal.GetName(Internal.GetInternalLeaderId(InternalScript.DEPARTMENT_WORK));
				if(mName!=null)main_departmentManager = mName;
				
				resetHouseInfo();
				mainStatus = MAINSTATUS_MAIN;
				break;

			default:
				break;
			}
			break;
		case MAINSTATUS_RULE:
			// The rule view closes on 0; any other result keeps it open.
			result = InternalCommon.runRule();
			if(result==0){
				mainStatus = MAINSTATUS_MAIN;
			}
			break;
		case MAINSTATUS_HOUSE:
			// Returning from the detail view or the build view reloads the shared arrays, so the
			// grid shows the latest state.
			result = runHouseInfo();
			if(result==0){
				resetHouseInfo();
				mainStatus = MAINSTATUS_MAIN;
			}
			break;
		case MAINSTATUS_HOUSE_BUILD:
			result = runHouseLevelUp();
			if(result==0){
				resetHouseInfo();
				mainStatus = MAINSTATUS_MAIN;
			}
			break;
		default:
			break;
		}
		
		return -1;
	}
	
	/**
	 * Draws the header, the grid and the bottom buttons every frame, then the active sub-screen
	 * last, so sub-screens always appear on top of the main screen.
	 */
	private static void drawMain() {
		final int sfh = UIHandler.FontH;
		long curTime = PageMain.getCurTime();
		
		UIHandler.drawComBak();
		
		int sw = BaseUtil.getScreenW();
		int sh = BaseUtil.getScreenH();
		// Darkens the whole screen with a translucent fill before the boxes are drawn.
		BasePaint.fillAlphaRect(0, 70, 0, 0, sw, sh);
		
		UtilAPI.drawBox(4, main_box_pos[0], main_box_pos[1], main_box_pos[2], main_box_pos[3]);
		UtilAPI.drawBox(5, main_box1_pos[0], main_box1_pos[1], main_box1_pos[2], main_box1_pos[3]);
		
		int resW = BaseRes.getResWidth(12338, 0);
		int resH = BaseRes.getResHeight(12338, 0);
		short[] lb = main_levelUpButton;
		
		// The department image is centred vertically as if it were 80 px high, inside a 164x84
		// frame that starts 2 px up and left of it.
		int iconX = main_box1_pos[0]+20;
		int iconY = main_box1_pos[1]+(main_box1_pos[3]-80)/2;
		
		UtilAPI.drawBox(25, iconX-2, iconY-2, 164, 84);
		
		BaseRes.drawPng(12338, iconX, iconY, 0);
		
		// While an upgrade is running, the level-up button's label switches to a second text and
		// the remaining seconds are drawn to the right of the button.
		int upgradeInfo = 2573;
		long timeDisplay = 0;
		if(main_departmentLevelUpTime>0){
			timeDisplay = main_departmentLevelUpTime-curTime;
			if(timeDisplay>0){
				final int fontType = 6;
				int fontH = UtilAPI.getNumH(fontType);
				UtilAPI.drawTime(timeDisplay/1000, fontType, lb[0]+lb[2]+10, lb[1]+(lb[3]-fontH)/2);
				upgradeInfo = 2618;
			}
		}
		
		String[][] tmp = null;
		
		final int boxH = 24;
		final int levelBoxW = 80;
		int stringW = 0;
		String tmpStr = null;
		
		UtilAPI.drawButton(lb[0], lb[1], lb[4], lb[2], upgradeInfo, main_selectIdx == 1);
		
		tmpStr = SentenceExtraction.getSentenceByTitle(223, "di_等级", tmp);
		stringW = BasePaint.getStringWidth(tmpStr);
		// Labels are right-aligned against the value box. The box spans 80 px ending 10 px left of
		// the button, and the label ends 5 px before the box.
		UtilAPI.drawStokeText(tmpStr, lb[0]-10-levelBoxW-5-stringW, lb[1]+(lb[3]-sfh)/2, 0xcc9900, 0, 0);
		UtilAPI.drawBox(11, lb[0]-10-levelBoxW, lb[1]+(lb[3]-boxH)/2, levelBoxW, boxH);
		tmpStr = main_departmentLevel+SentenceExtraction.getSentenceByTitle(1586, "di_级", tmp);
		BasePaint.setColor(0xcccccc);
		BasePaint.drawString(tmpStr, lb[0]-10-levelBoxW+(levelBoxW-BasePaint.getStringWidth(tmpStr))/2, lb[1]+(lb[3]-boxH)/2+(boxH-sfh)/2, 0);
		
		lb = main_appointButton;
		UtilAPI.drawButton(lb[0], lb[1], lb[4], lb[2], 12288, main_selectIdx == 2);
		if(isHightQualityLeader){
			resW = BaseRes.getResWidth(8149, 0);
			resH = BaseRes.getResHeight(8149, 0);
			BaseRes.drawPng(8149, lb[0]+lb[2]-resW/2-1, lb[1]-resH/2+3, 0);
		}
		
		tmpStr = SentenceExtraction.getSentenceByTitle(2724, "di_郎中", tmp);
		stringW = BasePaint.getStringWidth(tmpStr);
		UtilAPI.drawStokeText(tmpStr, lb[0]-10-levelBoxW-5-stringW, lb[1]+(lb[3]-sfh)/2, 0xcc9900, 0, 0);
		UtilAPI.drawBox(11, lb[0]-10-levelBoxW, lb[1]+(lb[3]-boxH)/2, levelBoxW, boxH);
		tmpStr = main_departmentManager;
		if(tmpStr==null || tmpStr.equals("")){
			tmpStr = SentenceExtraction.getSentenceByTitle(2725, "di_未任命", tmp);
		}
		BasePaint.setColor(0xcccccc);
		BasePaint.drawString(tmpStr, lb[0]-10-levelBoxW+(levelBoxW-BasePaint.getStringWidth(tmpStr))/2, lb[1]+(lb[3]-boxH)/2+(boxH-sfh)/2, 0);
		
		tmpStr = SentenceExtraction.getSentenceByTitle(2726, "di_六部俸禄", tmp);
		stringW = BasePaint.getStringWidth(tmpStr);
		// The wide layout puts the salary row 140 px right of the appoint button. The narrow
		// layout places it in the label column, centred vertically between the top of the level-up
		// button and the bottom of the appoint button.
		int houseStartX = lb[0]+140;
		int houseStartY = lb[1]+(lb[3]-boxH)/2;
		if(main_baseInfoShowType==1){
			houseStartX = lb[0]-10-levelBoxW;
			houseStartY = main_levelUpButton[1]+(lb[1]+lb[3]-main_levelUpButton[1]-boxH)/2;
		}
		UtilAPI.drawStokeText(tmpStr, houseStartX-5-stringW, houseStartY+(boxH-sfh)/2, 0xcc9900, 0, 0);
		UtilAPI.drawBox(11, houseStartX, houseStartY, levelBoxW, boxH);
		tmpStr = Internal.GetInternalSalary()+SentenceExtraction.getSentenceByTitle(2727, "di_俸禄_株", tmp);
		BasePaint.setColor(0xcccccc);
		BasePaint.drawString(tmpStr, houseStartX+(levelBoxW-BasePaint.getStringWidth(tmpStr))/2, houseStartY+(boxH-sfh)/2, 0);
		
		UtilAPI.drawBox(5, main_box2_pos[0], main_box2_pos[1], main_box2_pos[2], main_box2_pos[3]);
		
		// Slot drawing is clipped to the grid box, so rows scrolled partly out of view are cut,
		// and the previous clip is restored afterwards.
		if(main_housePoss!=null && main_housePoss.length>0){
			String wen = "["+SentenceExtraction.getSentenceByTitle(2836, "di_文", tmp)+"]";
			String jiang = "["+SentenceExtraction.getSentenceByTitle(2837, "di_将", tmp)+"]";
			String weiXiu = SentenceExtraction.getSentenceByTitle(2838, "di_未修缮", tmp) ;
			
			resW = BaseRes.getResWidth(12356, 0);
			resH = BaseRes.getResHeight(12356, 0);
			int[] clip = BasePaint.getClip();
			BasePaint.setClip(main_box2_pos[0], main_box2_pos[1], main_box2_pos[2], main_box2_pos[3]);
			for(int i=0,len=main_housePoss.length;i<len;i++){
				int houseX = main_housePoss[i][0];
				int houseY = main_housePoss[i][1]+main_houseOffy;
				int houseW = main_housePoss[i][2];
				int houseH = main_housePoss[i][3];
				
				UtilAPI.drawBox(5, houseX, houseY, houseW, houseH);
				
				int houseLevel = main_houseLevels[i];
				long buildTime = main_house_buildTimes[i];
				
				//住宅
				int houseResX = houseX+(houseW-resW)/2;
				int houseResY = houseY+(houseH-resH)/2;
				
				BaseRes.drawPng(12356, houseResX, houseResY, 0);
				if( main_selectIdx>=10 ){
					int selectIdx = main_selectIdx-10;
					if(selectIdx==i){
						UtilAPI.drawBox(5, houseX, houseY, houseW, houseH);
						BaseRes.drawPng(12356, houseResX, houseResY, 0);
					}
				}
				
				byte unLockLevel = main_house_unlockLevels[i];
				// A locked slot shows an overlay image plus a small badge with the department
				// level needed to unlock it.
				if(unLockLevel>main_departmentLevel){
					BaseRes.drawPng(8144, houseResX+37, houseResY+7, 0);
					
					houseResX += 40;
					houseResY += resH-8;
					
					final int fontType = 6;
					final int lockBoxW = 20;
					final int lockBoxH = 16;
					
					UtilAPI.drawBox(5, houseResX, houseResY, lockBoxW, lockBoxH);
					
					int numW = UtilAPI.getNumW(fontType, unLockLevel);
					int numH = UtilAPI.getNumH(fontType);
					UtilAPI.drawNum(fontType, unLockLevel, -1, houseResX+(lockBoxW-numW)/2, houseResY+(lockBoxH-numH)/2, true);
				}else if(houseLevel>0 || (houseLevel==0 && buildTime>0)){
					byte userType = main_house_userTypes[i];
					short houseIcon = HouseScript.HOUSE[0];
					int houseIconNum = HouseScript.HOUSE.length;
					// The image choice clamps the level to the HouseScript.HOUSE table. Level 0
					// uses the first entry, levels past the table use the last, and level n
					// otherwise uses entry n-1; with 5 entries, level 7 uses entry 4.
					if(houseLevel==0){
						houseIcon = HouseScript.HOUSE[0];
					}else if(houseLevel>houseIconNum){
						houseIcon = HouseScript.HOUSE[houseIconNum-1];
					}else{
						houseIcon = HouseScript.HOUSE[houseLevel-1];
					}
					
					int iconW = BaseRes.getResWidth(houseIcon, 0);
					int iconH = BaseRes.getResHeight(houseIcon, 0);
					int houseIconX = (houseW-iconW)/2+houseX;
					int houseIconY = (houseH-iconH)/2+houseY;
					BaseRes.drawPng(houseIcon, houseIconX, houseIconY, 0);
					
					long userId = main_house_userIds[i];
					String title = SentenceExtraction.getSentenceByTitle(2840, "di_未赏赐", tmp);
					boolean isUpdate = false;
					int textColor = 0x808080;
					// Bottom caption: with an owner, a bracketed civil or general tag plus the
					// owner's name in white. An unbuilt slot with a running timer says it is being
					// built and hides the level badge. Otherwise a grey not-rewarded label is
					// shown.
					if(userId>0){
						title = (userType==0?wen:jiang)+main_house_userNames[i];
						textColor = 0xffffff;
					}else if(buildTime-curTime>=0 && main_houseTypes[i] == 0){
						title = SentenceExtraction.getSentenceByTitle(2842, "di_建造中", tmp);
						textColor = 0xffffff;
						isUpdate = true;
					}
					
					int titleW = houseW-4;
					int titleH = sfh+4;
					int titleX = houseX+(houseW-titleW)/2;
					int titleY = houseY+houseH-titleH-2;
					UtilAPI.drawBox(11, titleX, titleY, titleW, titleH);
					BasePaint.setColor(textColor);
					BasePaint.drawString(title, titleX+(titleW-BasePaint.getStringWidth(title))/2, titleY+(titleH-sfh)/2, 0);
					
					if(!isUpdate){
						final int dW = 20;
						final int dH = 16;
						final int dX = houseX+4;
						final int dY = titleY-dH-2;
						final int dType = 6;
						
						UtilAPI.drawBox(5, dX, dY, dW, dH);
						int numW = UtilAPI.getNumW(dType, houseLevel);
						int numH = UtilAPI.getNumH(dType);
						UtilAPI.drawNum(dType, houseLevel, -1, dX+(dW-numW)/2, dY+(dH-numH)/2, true);
					}
					
					final int dType = 4;
					final int minus = 4;
					// A running timer adds a badge with the remaining seconds in the top-right
					// corner; a negative remainder draws nothing.
					if(buildTime>0){
						long upgradeDisplay = (buildTime-curTime)/1000L;
						if(upgradeDisplay>=0)
						{
							int dW = UtilAPI.getTimeW(upgradeDisplay, dType);
							int dH = UtilAPI.getNumH(dType);
							int dWTmp = dW+minus;
							int dHTmp = dH+minus;
							int dX = houseX+houseW-dWTmp-minus;
							int dY = houseY+4;
							UtilAPI.drawBox(5, dX, dY, dWTmp, dHTmp);
							UtilAPI.drawTime(upgradeDisplay, dType, dX+(dWTmp-dW)/2, dY+(dHTmp-dH)/2);
						}
					}
					// A slot whose repair effect has ended gets a red not-repaired badge above the
					// caption, except while it is being built.
					if(main_house_RemainTime[i] <= 0 && !isUpdate){
						int strW = BasePaint.getStringWidth(weiXiu)+minus;
						int bX = houseX+houseW-strW-minus;
						int bY = titleY-titleH-2;
						UtilAPI.drawBox(11, bX, bY, strW, titleH);
						BasePaint.setColor(0xff0000);
						BasePaint.drawString(weiXiu, bX+(strW-BasePaint.getStringWidth(weiXiu))/2, bY+(titleH-sfh)/2, 0);
					}
				}else if(main_house_unlockTimes!=null){
					//刚解锁的府邸闪烁显示
					long unlockTime = main_house_unlockTimes[i];
					// Newly unlocked slots blink for 2000 ms after their stamp. The slot image and
					// the locked overlay are drawn only when the elapsed time modulo 400 is above
					// 200: at 250 ms they show, at 100 ms they do not. After 2000 ms the stamp is
					// cleared.
					if(unlockTime>0){
						long passTime = BaseUtil.getCurTime()-unlockTime;
						if(passTime>2000){
							main_house_unlockTimes[i] = 0;
						}else if(passTime%400>200){
							BaseRes.drawPng(12356, houseResX, houseResY, 0);
							BaseRes.drawPng(8144, houseResX+37, houseResY+7, 0);
						}
					}
				}
				
				
				// The completion animation follows the slot as it scrolls. Its flag is cleared
				// once BaseRes.isPlaying returns non-zero.
				if(main_houseLevelUpSprite[i]){
					String spriteName = "houseLevelUpSprite_"+i;
					BaseRes.moveSprite(spriteName, houseX+houseW/2, houseY+houseH/2+20);
					BaseRes.runSprite(spriteName);
					BaseRes.drawSprite(spriteName, 0);
					if(BaseRes.isPlaying(spriteName)!=0){
						main_houseLevelUpSprite[i] = false;
					}
				}
			}
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
			// The scroll bar sits just right of the panel, which is 10 px wider than the grid box.
			short[] panelPos = InfoPanel.getPosInfo("houseInfoPanel");
			InfoPanel.drawScroll("houseInfoPanel", (short)(panelPos[0]+panelPos[2]), panelPos[1], panelPos[3]);
		}
		
		lb = main_ruleButton;
		UtilAPI.drawButton(lb[0], lb[1], lb[4], lb[2], 3671, main_selectIdx == 3);
		lb = main_returnButton;
		UtilAPI.drawButton(lb[0], lb[1], lb[4], lb[2], 2547, main_selectIdx == 4);
		
		// Sub-screens are drawn last so they cover the grid. The rule view gets an extra darkening
		// layer.
		switch (mainStatus) {
		case MAINSTATUS_LEVELUP:
			InternalCommon.DrawInternalLevelUp();
			break;

		case MAINSTATUS_APPOINT:
			InternalCommon.DrawInternalAppoint();
			break;
			
		case MAINSTATUS_RULE:
			BasePaint.fillAlphaRect(0, 70, 0, 0, sw, sh);
			InternalCommon.drawRule();
			break;
		case MAINSTATUS_HOUSE:
			drawHouseInfo();
			break;
		case MAINSTATUS_HOUSE_BUILD:
			drawHouseLevelUp();
			break;

		default:
			break;
		}
	}
	
	/**
	 * Copies the slot's values into the houseInfo_ fields and lays out the detail view. It is also
	 * called to refresh an open view after server replies, and it always resets the sub-state to
	 * the main detail page.
	 */
	private static void initHouseInfo(int houseIndex,int level,int userType,long userId,String userName,long buildTime,long remainTime,int houseType) {
		houseInfo_index = houseIndex;
		houseInfo_level = level;
		houseInfo_userType = userType;
		houseInfo_userId = userId;
		houseInfo_userName = userName;
		houseInfo_buildTime = buildTime;
		houseInfo_houseType = houseType;
		houseInfo_RemainTM = remainTime;
		
		int x = UtilAPI.ComSecondUI_X;
		int y = UtilAPI.ComSecondUI_Y;
		int w = UtilAPI.ComSecondUI_W;
		int h = UtilAPI.ComSecondUI_H;
		
		
		// The panel is at least 500 px wide, or the screen width less 10 on narrower screens, and
		// is centred horizontally. A 400-px common width becomes 500 at x 150 on an 800 screen,
		// and 470 at x 5 on a 480 screen.
		if (w < 500) {
			int sw = BaseUtil.getScreenW();
			if (500 > sw) {
				w = sw - 10;
			} else {
				w = 500;
			}
			x = (sw - w) / 2;
		}
		
		
		final int boxSpace = 5;
		short[] bakPos = new short[] { (short) x, (short) y, (short) w, (short) h };
		final int barH = 30;
		// Content starts 30 px below the panel top for the title bar and 5 px in from the sides.
		// The box drawn inside is a further 5 px in and 60 px shorter, leaving a bottom strip for
		// the buttons.
		short[] tmpBoxPos = new short[] {
				(short) (bakPos[0] + boxSpace), (short) (bakPos[1] + barH),
				(short) (bakPos[2] - boxSpace*2), (short) (bakPos[3] - barH)
		};
		int boxX = tmpBoxPos[0]+5;
		int boxY = tmpBoxPos[1]+5;
		short[] boxPos = new short[] {
				(short)boxX, (short)boxY, (short) (tmpBoxPos[2] - 10), (short) (tmpBoxPos[3]-60)
		};
		
		houseInfo_bakPos = bakPos;
		houseInfo_box_pos = boxPos;
		
		// Four buttons share the width: reward, level up and return are w0 wide, and repair is 20
		// px wider. On an 800 screen, w0 is 72 and w1 is 92, and a 490-px strip leaves
		// (490-20-216-92)/3 = 54 px between buttons.
		int sW = BaseUtil.getScreenW()*5/240*2;
		int w0 = sW+40;
		int w1 = sW+60;
		int h0 = UtilAPI.getButtonHeight(8);
						
		int space = (tmpBoxPos[2]-20-w0*3-w1)/3;
		int xTmp = tmpBoxPos[0]+10;
		// Buttons sit 12 px above the bottom of the content area.
		int yTmp = tmpBoxPos[1]+tmpBoxPos[3]-h0-12;
		houseInfo_rewardButton = new short[] {
				(short)xTmp, (short)yTmp, (short)w0, (short)h0, (short)8
		};
		xTmp += w0+space;
		houseInfo_levelUpButton = new short[] {
				(short)xTmp, (short)yTmp, (short)w0, (short)h0, (short)8
		};
		xTmp += w0+space;
		houseInfo_repairButton = new short[] {
				(short)xTmp, (short)yTmp, (short)w1, (short)h0, (short)8
		};
		xTmp += w1+space;
		houseInfo_returnButton = new short[] {
				(short)xTmp, (short)yTmp, (short)w0, (short)h0, (short)8
		};

		status_houseInfo = STATUS_HOUSEINFO_MAIN;
	}
	
	/**
	 * Returns 0 only when the return button is chosen. Every other path, including the nested
	 * views, returns -1 and moves between status_houseInfo states.
	 */
	private static int runHouseInfo(){
		int result = -1;
		
		switch (status_houseInfo) {
		case STATUS_HOUSEINFO_MAIN:
			// Unlike runMain, there is no 1000 ms grace here. The first frame past the end time
			// clears the timer and, for an upgrade, shows the next level.
			if(houseInfo_buildTime>0){
				long curTime = PageMain.getCurTime();
				long remainTime = houseInfo_buildTime-curTime;
				if(remainTime<0){
					if(houseInfo_houseType == 1){
						houseInfo_level += 1;
					}
					houseInfo_buildTime = 0;
				}
			}
			result = UtilAPI.runButtonSelect();
			if(result==0){
				if(BaseInput.isPointerAction(1, houseInfo_returnButton[0], houseInfo_returnButton[1],
						houseInfo_returnButton[2], houseInfo_returnButton[3])){
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
					houseInfo_selectIdx = 1;
				}else if(houseInfo_level<HouseScript.levelMax && houseInfo_buildTime==0 && BaseInput.isPointerAction(1, houseInfo_levelUpButton[0], houseInfo_levelUpButton[1],
						houseInfo_levelUpButton[2], houseInfo_levelUpButton[3])){
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
					houseInfo_selectIdx = 2;
					return -1;
				}else if(houseInfo_houseType>0 && BaseInput.isPointerAction(1, houseInfo_rewardButton[0], houseInfo_rewardButton[1],
						houseInfo_rewardButton[2], houseInfo_rewardButton[3])){
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
					houseInfo_selectIdx = 3;
					return -1;
				}else if(houseInfo_houseType>0 && BaseInput.isPointerAction(1, houseInfo_repairButton[0], houseInfo_repairButton[1],
						houseInfo_repairButton[2], houseInfo_repairButton[3])){
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
					houseInfo_selectIdx = 4;
					return -1;
				}else{
					houseInfo_selectIdx = -1;
				}
			}
			if(result==2){
				switch (houseInfo_selectIdx) {
				case 1:
					return 0;
				case 2:
					initHouseLevelUp(houseInfo_index, houseInfo_level);
					status_houseInfo = STATUS_HOUSEINFO_LEVELUP;
					break;
				case 3:
					initHouseReward(houseInfo_index, houseInfo_level, houseInfo_userType, houseInfo_userId, houseInfo_userName);
					status_houseInfo = STATUS_HOUSEINFO_REWARD;
					break;
				case 4:
					// Repair needs an owner; without one, a tip is shown instead.
					if(houseInfo_userId>0){
						// BaseMath.isContains gives the level's position in HouseScript.levels. A
						// negative value skips the confirmation entirely.
						int idx = BaseMath.isContains(houseInfo_level, HouseScript.levels);
						if(idx>=0){
							// Both costs are the table values for this level, reduced by
							// Gongbu.addPrecent percent with integer division. A cost of 200 at 15
							// gives 200*85/100 = 170.
							int fengluNeed = HouseScript.repair_fengluNeeds[idx]*(100-Gongbu.addPrecent)/100;
							int goldNeed = HouseScript.repair_goldNeeds[idx]*(100-Gongbu.addPrecent)/100;
							
							String[][] keys = new String[][]{
									{"fenglu",""+fengluNeed},
									{"gold",""+goldNeed}
							};
							
							long remainTM = houseInfo_RemainTM-PageMain.getCurTime();
							
							String tip = SentenceExtraction.getSentenceByTitle(2843, "re_修缮提示确认1", keys);
							// A different confirmation text is used when the current repair effect
							// has not yet ended.
							if(remainTM>0){
								tip = SentenceExtraction.getSentenceByTitle(2844, "re_修缮提示确认2", keys);
							}
							
							// The confirmation offers three choices. runComTip results 0 and 1
							// both start a repair with different repair types, and 2 cancels.
							String[] bottomTexts = new String[]{
									12426+"",
									12401+"",
									2547+"",
									
							};
							short[] bottomIcons = new short[]{
									12426,
									12401,
									2547
							};
							String[] bottomKeys = new String[]{
									"",
									"",
									""
							};
							UtilAPI.initTip(tip,bottomTexts,bottomIcons,bottomKeys,4);
							status_houseInfo = STATUS_HOUSEINFO_REPAIR_TIP;
						}
					}else{
						UtilAPI.initFontTip(SentenceExtraction.getSentenceByTitle(2846, "di_府邸未赏赐提示", null));
					}
					break;
				default:
					break;
				}
				houseInfo_selectIdx = -1;
			}
			break;
		// The nested level-up view returns 0 both for its return button and after a successful
		// request; in the success case the detail fields have already been rebuilt.
		case STATUS_HOUSEINFO_LEVELUP:
			result = runHouseLevelUp();
			if(result==0){
				status_houseInfo = STATUS_HOUSEINFO_MAIN;
			}
			break;
		case STATUS_HOUSEINFO_REWARD:
			result = runHouseReward();
			if(result==0){
				status_houseInfo = STATUS_HOUSEINFO_MAIN;
			}else if(result==1){
				// After a successful reward, the repair confirmation is offered straight away, but
				// only when no repair effect is running and the level is listed in
				// HouseScript.levels. Otherwise the detail page returns.
				long remainTM = houseInfo_RemainTM-PageMain.getCurTime();
				
				int idx = BaseMath.isContains(houseInfo_level, HouseScript.levels);
				
				if(remainTM<=0 && idx>=0){
					int fengluNeed = HouseScript.repair_fengluNeeds[idx]*(100-Gongbu.addPrecent)/100;
					int goldNeed = HouseScript.repair_goldNeeds[idx]*(100-Gongbu.addPrecent)/100;
					
					String[][] keys = new String[][]{
							{"fenglu",""+fengluNeed},
							{"gold",""+goldNeed}
					};
					
					String tip = SentenceExtraction.getSentenceByTitle(2845, "re_修缮提示确认3", keys);
					
					String[] bottomTexts = new String[]{
							12426+"",
							12401+"",
							2547+"",
							
					};
					short[] bottomIcons = new short[]{
							12426,
							12401,
							2547
					};
					String[] bottomKeys = new String[]{
							"",
							"",
							""
					};
					UtilAPI.initTip(tip,bottomTexts,bottomIcons,bottomKeys,4);
					status_houseInfo = STATUS_HOUSEINFO_REPAIR_TIP;
				}else{
					status_houseInfo = STATUS_HOUSEINFO_MAIN;
				}
			}
			break;
		case STATUS_HOUSEINFO_REPAIR_TIP:
			result = UtilAPI.runComTip();
			if(result==0 || result==1){
				// Choice 0 sends repair type 0 and choice 1 sends type 1. This call passes 1 as
				// the second argument, where the level-up view passes 0.
				boolean repairFlag = (result==1);
				int repairType = 0;
				if(repairFlag){
					repairType = 1;
				}
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53,"di_联网数据请求",null));
				UtilAPI.setIsTimeoutRetip(false);
				UtilAPI.setIsTip(false);
				CpGongbu.reqHouseLevelUp(houseInfo_index, 1, repairType);
				status_houseInfo = STATUS_HOUSEINFO_REPAIR;
			}else if(result==2){
				status_houseInfo = STATUS_HOUSEINFO_MAIN;
			}
			break;
		case STATUS_HOUSEINFO_REPAIR:
			// A closed tip or an arrived reply both return straight to the main grid by setting
			// mainStatus. On a reply, the new repair end time is copied from Gongbu and the server
			// message is shown. status_houseInfo stays as it is until initHouseInfo resets it.
			if(UtilAPI.runComTip()==0){
				mainStatus = MAINSTATUS_MAIN;
			}else if(CpGongbu.respHouseLevelUpTime_pre>0){
				houseInfo_RemainTM = Gongbu.house_RemainTM[houseInfo_index];
				UtilAPI.initFontTip(CpGongbu.respHouseLevelUpResultInfo);
				mainStatus = MAINSTATUS_MAIN;
			}
			break;
		default:
			break;
		}
		return -1;
	}
	
	/**
	 * The detail page is drawn in the main, repair-confirmation and repair-request states. The
	 * second switch then draws whatever overlay the current state needs on top.
	 */
	private static void drawHouseInfo(){
		final int lh = UIHandler.FontH;
		long curTime = PageMain.getCurTime();
		
		switch (status_houseInfo) {
		case STATUS_HOUSEINFO_MAIN:
		case STATUS_HOUSEINFO_REPAIR_TIP:
		case STATUS_HOUSEINFO_REPAIR:

			short[] bakPos = houseInfo_bakPos;
			short[] boxPos = houseInfo_box_pos;
			
			BasePaint.fillAlphaRect(0, 70, 0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH());
			
			UtilAPI.drawButton(bakPos[0], bakPos[1], 9, bakPos[2], 12417, false);
			UtilAPI.drawBox(4, bakPos[0], bakPos[1]+UtilAPI.getButtonHeight(9), bakPos[2], bakPos[3]-UtilAPI.getButtonHeight(9));
			
			UtilAPI.drawBox(5, boxPos[0], boxPos[1], boxPos[2], boxPos[3]);

			// The page body is drawn only when the level is listed in HouseScript.levels. Its
			// position in that table selects the effect text and the repair cost.
			int idx = BaseMath.isContains(houseInfo_level, HouseScript.levels);
			if(idx>=0){
				// Levels above levelMax fall back to the first icon; otherwise level n uses
				// HOUSE_ICON entry n-1.
				short houseIcon = HouseScript.HOUSE_ICON[0];
				if(houseInfo_level>HouseScript.levelMax){
					houseIcon = HouseScript.HOUSE_ICON[0];
				}else{
					houseIcon = HouseScript.HOUSE_ICON[houseInfo_level-1];
				}
				
				int houseX = boxPos[0]+10;
				int houseY = boxPos[1]+5;
				int houseW = BaseRes.getResWidth(houseIcon, 0);;
				int houseH = BaseRes.getResHeight(houseIcon, 0);;
				
				int bakH = houseH+10;
				
				UtilAPI.drawBox(5, boxPos[0], boxPos[1], boxPos[2], bakH);
				
				BaseRes.drawPng(houseIcon, houseX, houseY, 0);
				
				String level = SentenceExtraction.getSentenceByTitle(2847, "di_府邸",null)+"（"+houseInfo_level+SentenceExtraction.getSentenceByTitle(1586, "di_级", null)+"）";
				BasePaint.setColor(0xcccccc);
				BasePaint.drawString(level, houseX+houseW+5, houseY+(houseH-lh)/2, 0);
				
				int effectY = boxPos[1]+bakH+10;
				int effectX = houseX;
				
				int effectW = boxPos[2]-20;
				int effectH = boxPos[3]-bakH-10;
				
				String effect = HouseScript.effectDecs[idx];
				BasePaint.drawStrRect(effect, effectX, effectY, effectX, effectY, effectW, effectH, 2);
				
				int sY = boxPos[1]+boxPos[3];
				int sH = lh+2;
				int sX = houseX;
				
				// The three info rows (owner, repair status, repair cost) end 35 px above the
				// bottom of the content box, leaving room for the timer bar.
				sY -= 35;
				sY -= sH*3;
				
				String houseRewardTitle = SentenceExtraction.getSentenceByTitle(2848, "di_府邸赏赐", null);
				BasePaint.setColor(0xcc9900);
				BasePaint.drawString( houseRewardTitle, sX, sY, 0 );
				int houseRewardTitleW = BasePaint.getStringWidth(houseRewardTitle);

				String title = SentenceExtraction.getSentenceByTitle(2840, "di_未赏赐", null);
				if(houseInfo_userId>0){
					String wenguan = SentenceExtraction.getSentenceByTitle(2836, "di_文", null);
					String jiangling = SentenceExtraction.getSentenceByTitle(2837, "di_将", null);
					title = "["+(houseInfo_userType==0?wenguan:jiangling)+"]"+houseInfo_userName;
				}
				BasePaint.setColor(0xcccccc);
				BasePaint.drawString(title, sX+houseRewardTitleW+5, sY, 0);
				sY += sH;
				
				String houseStatusTitle = SentenceExtraction.getSentenceByTitle(2849, "di_府邸状态", null);
				BasePaint.setColor(0xcc9900);
				BasePaint.drawString( houseStatusTitle, sX, sY, 0 );
				int houseStatusTitleW = BasePaint.getStringWidth(houseStatusTitle);
				
				
				title = SentenceExtraction.getSentenceByTitle(2839, "di_已修缮", null);
				BasePaint.setColor(0x00ff00);
				
				// Repair status: a red warning once the effect has ended, otherwise green text
				// with the remaining time converted from seconds.
				long endTime = houseInfo_RemainTM - curTime;
				if(endTime <= 0){
					title = SentenceExtraction.getSentenceByTitle(2851, "di_未修缮提示", null);
					BasePaint.setColor(0xff0000);
				}else if(endTime>0){
					title += SentenceExtraction.getSentenceByTitle(2852, "re_效果持续", new String[][]{
							{"time",""+UtilAPI.secondToClockType(endTime/1000)}
					});
				}
				
				BasePaint.drawString(title, sX+houseStatusTitleW+5, sY, 0);
				sY += sH;
				
				String houseNeedTitle = SentenceExtraction.getSentenceByTitle(2850, "di_修缮消耗", null);
				BasePaint.setColor(0xcc9900);
				BasePaint.drawString( houseNeedTitle, sX, sY, 0 );
				int houseNeedTitleW = BasePaint.getStringWidth(houseNeedTitle);
				
				// Only the salary part of the repair cost is shown here, with the same percentage
				// reduction used when the repair is confirmed.
				String tmpStr = HouseScript.repair_fengluNeeds[idx]*(100-Gongbu.addPrecent)/100+SentenceExtraction.getSentenceByTitle(2726, "di_六部俸禄", null);
				BasePaint.setColor(0xcccccc);
				BasePaint.drawString(tmpStr , sX+houseNeedTitleW+5, sY, 0 );
				
				// While a timer runs, a 30-px bar across the bottom of the box shows build or
				// upgrade text, chosen by slot type, with the remaining seconds.
				if(houseInfo_buildTime>0){
					int upgradeDisplay = (int)((houseInfo_buildTime-curTime)/1000L);
					if(upgradeDisplay>=0){
						final int sH1 = 30;
						final int sY1 = boxPos[1]+boxPos[3]-sH1;
						final int sX1 = boxPos[0];
						final int sW1 = boxPos[2];
						UtilAPI.drawBox(5, sX1, sY1, sW1, sH1);
						String fengxian = SentenceExtraction.getSentenceByTitle(2854, "di_府邸升级中", null)+" ";
						if(houseInfo_houseType == 0){
							fengxian = SentenceExtraction.getSentenceByTitle(2853, "di_府邸建造中", null)+" ";
						}
						fengxian += UtilAPI.secondToClockType(upgradeDisplay);
						BasePaint.setColor(0x00ff00);
						BasePaint.drawString(fengxian, sX1+(sW1-BasePaint.getStringWidth(fengxian))/2, sY1+(sH1-lh)/2, 0);
					}
				}
				
			}
			// Buttons appear under the same conditions that runHouseInfo uses to accept them.
			if(houseInfo_houseType>0){
				UtilAPI.drawButton(houseInfo_rewardButton[0], houseInfo_rewardButton[1], (short)houseInfo_rewardButton[4], houseInfo_rewardButton[2], 12360, houseInfo_selectIdx == 3);
			}
			
			if(houseInfo_level<HouseScript.levelMax && houseInfo_buildTime==0){
				UtilAPI.drawButton(houseInfo_levelUpButton[0], houseInfo_levelUpButton[1], (short)houseInfo_levelUpButton[4], houseInfo_levelUpButton[2], 2573, houseInfo_selectIdx == 2);
			}
			if(houseInfo_houseType>0){
				UtilAPI.drawButton(houseInfo_repairButton[0], houseInfo_repairButton[1], (short)houseInfo_repairButton[4], houseInfo_repairButton[2], 12425, houseInfo_selectIdx == 4);
			}
			UtilAPI.drawButton(houseInfo_returnButton[0], houseInfo_returnButton[1], (short)houseInfo_returnButton[4], houseInfo_returnButton[2], 2547, houseInfo_selectIdx == 1);
			
			break;
		default:
			break;
		}
		
		switch (status_houseInfo) {
		case STATUS_HOUSEINFO_LEVELUP:
			drawHouseLevelUp();
			break;
		case STATUS_HOUSEINFO_REWARD:
			drawHouseReward();
			break;
		case STATUS_HOUSEINFO_REPAIR_TIP:
			UtilAPI.drawComTip();
			break;
		case STATUS_HOUSEINFO_REPAIR:
			UtilAPI.drawComTip();
			break;
		default:
			break;
		}
		
	}
	
	/**
	 * Lays out the level-up view with the same panel geometry as initHouseInfo and two buttons,
	 * confirm on the left and return on the right, then resets its sub-state.
	 */
	private static void initHouseLevelUp(int index,int level) {
		houseLevelUp_index = index;
		houseLevelUp_level = level;
		
		int x = UtilAPI.ComSecondUI_X;
		int y = UtilAPI.ComSecondUI_Y;
		int w = UtilAPI.ComSecondUI_W;
		int h = UtilAPI.ComSecondUI_H;
		if (w < 500) {
			int sw = BaseUtil.getScreenW();
			if (500 > sw) {
				w = sw - 10;
			} else {
				w = 500;
			}
			x = (sw - w) / 2;
		}

		final int boxSpace = 5;
		short[] bakPos = new short[] { (short) x, (short) y, (short) w, (short) h };
		final int barH = 30;
		short[] tmpBoxPos = new short[] {
				(short) (bakPos[0] + boxSpace), (short) (bakPos[1] + barH),
				(short) (bakPos[2] - boxSpace*2), (short) (bakPos[3] - barH)
		};
		int boxX = tmpBoxPos[0]+5;
		int boxY = tmpBoxPos[1]+5;
		short[] boxPos = new short[] {
				(short)boxX, (short)boxY, (short) (tmpBoxPos[2] - 10), (short) (tmpBoxPos[3] - 60)
		};
		
		houseLevelUp_bakPos = bakPos;
		houseLevelUp_box_pos = boxPos;
		
		int sW = BaseUtil.getScreenW()*5/240*2;
		int w0 = sW+40;
		int h0 = UtilAPI.getButtonHeight(8);
		
		houseLevelUp_levelUpButton = new short[] {
				(short)(tmpBoxPos[0]+10), (short)(tmpBoxPos[1] + tmpBoxPos[3] - h0-12), (short)w0, (short)h0, (short)8
		};
		houseLevelUp_returnButton = new short[] {
				(short)(tmpBoxPos[0] + tmpBoxPos[2] - w0 - 10), (short)(tmpBoxPos[1] + tmpBoxPos[3] - h0-12), (short)w0, (short)h0, (short)8
		};
		
		status_houseLevelUp = STATUS_HOUSE_LEVELUP_MAIN;
	}
	
	/**
	 * Returns 0 on return or after a successful request, and -1 otherwise. The request passes 0 as
	 * both its second and third arguments.
	 */
	private static int runHouseLevelUp(){
		switch (status_houseLevelUp) {
		case STATUS_HOUSE_LEVELUP_MAIN:
			int result = UtilAPI.runButtonSelect();
			if(result==0){
				if(BaseInput.isPointerAction(1, houseLevelUp_levelUpButton[0], houseLevelUp_levelUpButton[1],
						houseLevelUp_levelUpButton[2], houseLevelUp_levelUpButton[3])){
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
					houseLevelUp_selectIdx = 2;
				}else if(BaseInput.isPointerAction(1, houseLevelUp_returnButton[0], houseLevelUp_returnButton[1],
						houseLevelUp_returnButton[2], houseLevelUp_returnButton[3])){
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
					houseLevelUp_selectIdx = 1;
				}else{
					houseLevelUp_selectIdx = -1;
				}
			}
			if(result==2){
				switch (houseLevelUp_selectIdx) {
				case 1:
					return 0;
				case 2:
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53,"di_联网数据请求",null));
					UtilAPI.setIsTimeoutRetip(false);
					UtilAPI.setIsTip(false);
					CpGongbu.reqHouseLevelUp(houseLevelUp_index, 0, 0);
					status_houseLevelUp = STATUS_HOUSE_LEVELUP_REQ;
					break;

				default:
					break;
				}
				houseLevelUp_selectIdx = -1;
			}
			break;
		case STATUS_HOUSE_LEVELUP_REQ:
			if(UtilAPI.runComTip()==0){
				status_houseLevelUp = STATUS_HOUSE_LEVELUP_MAIN;
			}else if(CpGongbu.respHouseLevelUpTime_pre>0){
				if(CpGongbu.respHouseLevelUpResult==0){
					UtilAPI.initFontTip(CpGongbu.respHouseLevelUpResultInfo);
					resetHouseInfo();
					byte userType = main_house_userTypes[houseInfo_index];
					long userId = main_house_userIds[houseInfo_index];
					String userName = main_house_userNames[houseInfo_index];
					long buildTime = main_house_buildTimes[houseInfo_index];
					long remain = main_house_RemainTime[houseInfo_index];
					byte houseType = main_houseTypes[houseInfo_index];
					initHouseInfo(houseInfo_index, Gongbu.houseLevels[houseInfo_index], userType, userId, userName, buildTime, remain,houseType);
					return 0;
				}
				UtilAPI.initFontTip(CpGongbu.respHouseLevelUpResultInfo);
				status_houseLevelUp = STATUS_HOUSE_LEVELUP_MAIN;
			}
			break;
		default:
			break;
		}
		return -1;
	}
	
	/**
	 * Shows the current level's effect and, when a next level exists, its effect, cost and time.
	 * The build variant shows level 1 as both the current and the next level.
	 */
	private static void drawHouseLevelUp(){
		PageMain.getCurTime();
		final int lh = UIHandler.FontH;
		
		short[] bakPos = houseLevelUp_bakPos;
		short[] boxPos = houseLevelUp_box_pos;
		
		BasePaint.fillAlphaRect(0, 70, 0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH());
		
		UtilAPI.drawButton(bakPos[0], bakPos[1], 9, bakPos[2], houseLevelUp_level==0?12418:12419, false);
		UtilAPI.drawBox(4, bakPos[0], bakPos[1]+UtilAPI.getButtonHeight(9), bakPos[2], bakPos[3]-UtilAPI.getButtonHeight(9));
		
		UtilAPI.drawBox(5, boxPos[0], boxPos[1], boxPos[2], boxPos[3]);

		//建造时按1级显示
		int showLevel = houseLevelUp_level;
		int houseLevel = showLevel+1;
		if(showLevel == 0){
			showLevel+=1;
		}
		int idx = BaseMath.isContains(showLevel, HouseScript.levels);
		int idxUpgrade = BaseMath.isContains(houseLevel, HouseScript.levels);
		if(idx>=0){
			short houseIcon = HouseScript.HOUSE_ICON[0];
			if(showLevel<=HouseScript.levelMax){
				houseIcon = HouseScript.HOUSE_ICON[showLevel-1];
			}
			
			int houseX = boxPos[0]+10;
			int houseY = boxPos[1]+5;
			int houseW = BaseRes.getResWidth(houseIcon, 0);;
			int houseH = BaseRes.getResHeight(houseIcon, 0);;
			
			int bakH = houseH+10;
			
			UtilAPI.drawBox(5, boxPos[0], boxPos[1], boxPos[2], bakH);
			
			BaseRes.drawPng(houseIcon, houseX, houseY, 0);
			
			String level = SentenceExtraction.getSentenceByTitle(2847, "di_府邸",null)+"（"+showLevel+SentenceExtraction.getSentenceByTitle(1586, "di_级", null)+"）";
			BasePaint.setColor(0xcccccc);
			BasePaint.drawString(level, houseX+houseW+5, houseY+(houseH-lh)/2, 0);
			
			int effectY = boxPos[1]+bakH+10;
			int effectX = houseX;
			
			int effectW = boxPos[2]-20;
			int effectH = boxPos[3]-bakH-10;
			
			String effect = HouseScript.effectDecs[idx];
			int rectH = BasePaint.drawStringRect(effect, effectX, effectY, effectX, effectY, effectW, effectH);
			
			if(idxUpgrade>=0){
				
				if(houseLevel>showLevel){
					final int title2Space = 5;
					// rectH is the bottom y of the current effect text, so the next block starts
					// 5 below it.
					effectY = title2Space+rectH;
					String xiajiXiaoguo = SentenceExtraction.getSentenceByTitle(2764, "di_下级效果", null);
					BasePaint.setColor(0xcc9900);
					BasePaint.drawString(xiajiXiaoguo, effectX, effectY, 0);
					
					effectY += lh;
					BasePaint.setColor(0xcccccc);
					effect = HouseScript.effectDecs[idxUpgrade];
					BasePaint.drawStringRect(effect, effectX, effectY, effectX, effectY, effectW, effectH);
				}
				
				// A strip one line plus 10 px high at the bottom of the box holds the cost on its
				// left half and the time on its right half.
				final int yuliuH = lh+10;
				final int bY = boxPos[1]+boxPos[3]-yuliuH;
				UtilAPI.drawBox(5, boxPos[0], bY, boxPos[2], yuliuH);
				
				int sY = bY+(yuliuH-lh)/2;
				int sX = boxPos[0]+10;
				String uhouseNeedTitle = SentenceExtraction.getSentenceByTitle(2792, "di_升级消耗", null);
				if(houseLevelUp_level == 0){
					uhouseNeedTitle = SentenceExtraction.getSentenceByTitle(2855, "di_建造消耗", null);
				}
				BasePaint.setColor(0xcc9900);
				BasePaint.drawString( uhouseNeedTitle, sX, sY, 0 );
				int uhouseNeedTitleW = BasePaint.getStringWidth(uhouseNeedTitle);
				
				BasePaint.setColor(0xcccccc);
				String title = HouseScript.build_fengluNeeds[idxUpgrade]+SentenceExtraction.getSentenceByTitle(2726, "di_六部俸禄", null);
				BasePaint.drawString(title, sX+uhouseNeedTitleW+5, sY, 0 );
				
				int sX1 = boxPos[0]+10+boxPos[2]/2;
				String uhouseTimeTitle = SentenceExtraction.getSentenceByTitle(1791, "di_标题升级时间", null);
				if(houseLevelUp_level == 0){
					uhouseTimeTitle = SentenceExtraction.getSentenceByTitle(742, "di_建造时间", null);
				}
				BasePaint.setColor(0xcc9900);
				BasePaint.drawString( uhouseTimeTitle, sX1, sY, 0 );
				int uhouseTimeTitleW = BasePaint.getStringWidth(uhouseTimeTitle);
				BasePaint.setColor(0xcccccc);
				// The table time is multiplied by 60 (the *1000/1000 cancels out), then
				// Gongbu.timePrecent is subtracted directly. For example, 30 becomes 1800 minus
				// that value.
				title = UtilAPI.secondToClockType(HouseScript.buildTimes[idxUpgrade]*60*1000/1000-Gongbu.timePrecent);
				BasePaint.drawString(title, sX1+uhouseTimeTitleW+5, sY, 0 );
			}
		}
		
		// The confirm button's label depends on whether this is a build or an upgrade.
		UtilAPI.drawButton(houseLevelUp_levelUpButton[0], houseLevelUp_levelUpButton[1], (short)houseLevelUp_levelUpButton[4], houseLevelUp_levelUpButton[2], houseLevelUp_level==0?2563:2573, houseLevelUp_selectIdx == 2);
		UtilAPI.drawButton(houseLevelUp_returnButton[0], houseLevelUp_returnButton[1], (short)houseLevelUp_returnButton[4], houseLevelUp_returnButton[2], 2547, houseLevelUp_selectIdx == 1);
		
		switch (status_houseLevelUp) {
		case STATUS_HOUSE_LEVELUP_REQ:
			UtilAPI.drawComTip();
			break;
		default:
			break;
		}
	}
	
	
	/**
	 * Lays out the reward view and recreates its item list between the header and the two
	 * list-type options. It selects the civil-officer list and asks for the officer list when none
	 * is cached.
	 */
	private static void initHouseReward(int index,int level,int userType,long userId,String userName) {
		houseReward_index = index;
		houseReward_level = level;
		houseReward_userType = userType;
		houseReward_userId = userId;
		houseReward_userName = userName;
		
		int x = UtilAPI.ComSecondUI_X;
		int y = UtilAPI.ComSecondUI_Y;
		int w = UtilAPI.ComSecondUI_W;
		int h = UtilAPI.ComSecondUI_H;
		if (w < 500) {
			int sw = BaseUtil.getScreenW();
			if (500 > sw) {
				w = sw - 10;
			} else {
				w = 500;
			}
			x = (sw - w) / 2;
		}

		final int boxSpace = 5;
		short[] bakPos = new short[] { (short) x, (short) y, (short) w, (short) h };
		final int barH = 30;
		short[] tmpBoxPos = new short[] {
				(short) (bakPos[0] + boxSpace), (short) (bakPos[1] + barH),
				(short) (bakPos[2] - boxSpace*2), (short) (bakPos[3] - barH)
		};
		int boxX = tmpBoxPos[0]+5;
		int boxY = tmpBoxPos[1]+5;
		short[] boxPos = new short[] {
				(short)boxX, (short)boxY, (short) (tmpBoxPos[2] - 10), (short) (tmpBoxPos[3] - 60)
		};
		
		houseReward_bakPos = bakPos;
		houseReward_box_pos = boxPos;
		
		int sW = BaseUtil.getScreenW()*5/240*2;
		int w0 = sW+40;
		int h0 = UtilAPI.getButtonHeight(8);
		
		houseReward_returnButton = new short[] {
				(short)(tmpBoxPos[0] + tmpBoxPos[2] - w0 - 10), (short)(tmpBoxPos[1] + tmpBoxPos[3] - h0-12), (short)w0, (short)h0, (short)8
		};
		
		
		// The options row is 36 px high along the bottom of the box. The two 100-px options, with
		// 30 px between them, are centred; a 480-px box puts the first option 125 px in.
		int itemH = 36;
		int itemFontW = 100;
		int itemSpace = 30;
		int itemY = houseReward_box_pos[1]+houseReward_box_pos[3]-itemH;
		
		houserReward_optionBak = new short[]{
				houseReward_box_pos[0],
				(short)(houseReward_box_pos[1]+houseReward_box_pos[3]-itemH),
				houseReward_box_pos[2],
				(short)(itemH)
		};
		
		int itemWStartX = houseReward_box_pos[0]+(houseReward_box_pos[2]-itemFontW*2-itemSpace)/2;
		houseReward_option_wen = new short[]{
				(short)itemWStartX,
				(short)itemY,
				(short)itemFontW,
				(short)itemH
		};
		houseReward_option_jiang = new short[]{
				(short)(itemWStartX+itemFontW+itemSpace),
				(short)itemY,
				(short)itemFontW,
				(short)itemH
		};
		
		
		// The list starts 2 px below the header, whose height is the first house icon plus 10. It
		// is 30 px narrower than the box and stops 4 px above the options row.
		int houseH = BaseRes.getResHeight(HouseScript.HOUSE_ICON[0], 0)+10;
		short[] tmpPos = new short[]{
				(short)(houseReward_box_pos[0]+5),
				(short)(houseReward_box_pos[1]+houseH+2),
				(short)(houseReward_box_pos[2]-10-10-10),
				(short)(houseReward_box_pos[3]-houseH-(itemH+4))
		};
		ItemList.destroy(houseRewardList);
		ItemList.newItemList(houseRewardList, tmpPos);
		
		//默认选择文官
		houseReward_curListUserType = 0;
		resethouseRewardList();
		// A missing officer list triggers a request, and its send time is kept so runHouseReward
		// can retry and rebuild the rows once data arrives.
		long[] officeIds = Internal.GetIds();
		if(officeIds==null){
			CpInternal.ReqOfficerList();
			houseReward_updateOfficerListTime = BaseUtil.getCurTime();
		}else{
			houseReward_updateOfficerListTime = 0;
		}
		
		houseReward_pointStartX = -1;
		houseReward_pointStartY = -1;
		status_houseReward = STATUS_HOUSE_REWARD_MAIN;
	}
	/**
	 * Background rectangle of the options row.
	 */
	private static short[] houserReward_optionBak;
	
	/**
	 * One flag per list row, true when that row's id matches the owner id of any slot. It is
	 * rebuilt on every list reset and on every run and draw frame, so it follows the latest slot
	 * owners.
	 */
	private static boolean[] isRewards;
	
	/**
	 * Rebuilds the rows for the current list type, using civil officers from Internal.GetIds or
	 * generals from General.getGenerals(0). It adds one 60-px item per id and focuses the first; a
	 * null id array leaves the list empty.
	 */
	private static void resethouseRewardList(){
		long[] ids = null;
		if(houseReward_curListUserType==0){
			ids = Internal.GetIds();
			int len2 = main_house_userIds==null?0:main_house_userIds.length;
			int len0 = ids==null?0:ids.length;
			isRewards = new boolean[len0];
			
			for(int i=0;i<len0;i++){
				isRewards[i] = false;
				for(int j=0;j<len2;j++){
					if(ids[i]==main_house_userIds[j]){
						isRewards[i] = true;
						break;
					}
				}
			}
		}else if(houseReward_curListUserType==1){
			ids = General.getGenerals(0);
			int len0 = ids==null?0:ids.length;
			int len2 = main_house_userIds==null?0:main_house_userIds.length;
			isRewards = new boolean[len0];
			for(int i=0;i<len0;i++){
				isRewards[i] = false;
				for(int j=0;j<len2;j++){
					if(ids[i]==main_house_userIds[j]){
						isRewards[i] = true;
						break;
					}
				}
			}
		}
		ItemList.delAllItem(houseRewardList);
		if(ids!=null){
			for(int i=0;i<ids.length;i++){
				ItemList.addItem(houseRewardList, 60);
			}
			ItemList.setFocus(houseRewardList, 0);
		}
	}
	
	/**
	 * Returns 0 on return, 1 after a successful reward so runHouseInfo can offer a repair, and -1
	 * otherwise.
	 */
	private static int runHouseReward(){
		switch (status_houseReward) {
		case STATUS_HOUSE_REWARD_MAIN:
			
			int result = UtilAPI.runButtonSelect();
			if(result==0){
				int sX = BaseInput.getPointX();
				int sY = BaseInput.getPointY();
				if(sX==-1){
					houseReward_pointStartX = -1;
					houseReward_pointStartY = -1;
				}else if(houseReward_pointStartX==-1){
					houseReward_pointStartX = sX;
					houseReward_pointStartY = sY;
				}
				// Each control is hit only when its pointer action fires and the recorded press
				// start also passes the inField check against that control's rectangle.
				if(BaseUtil.inField(
						houseReward_pointStartX,houseReward_pointStartY,1,1
						, houseReward_returnButton[0], houseReward_returnButton[1], houseReward_returnButton[2], houseReward_returnButton[3])!=1
						&& BaseInput.isPointerAction(1, houseReward_returnButton[0], houseReward_returnButton[1],
						houseReward_returnButton[2], houseReward_returnButton[3])){
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
					houseReward_selectIdx = 1;
				}else if(
						BaseUtil.inField(
						houseReward_pointStartX,houseReward_pointStartY,1,1
						, houseReward_option_wen[0], houseReward_option_wen[1], houseReward_option_wen[2], houseReward_option_wen[3])!=1
						&& BaseInput.isPointerAction(1, houseReward_option_wen[0], houseReward_option_wen[1],
						houseReward_option_wen[2], houseReward_option_wen[3])){
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
					houseReward_selectIdx = 2;
				}else if(
						BaseUtil.inField(
						houseReward_pointStartX,houseReward_pointStartY,1,1
						, houseReward_option_jiang[0], houseReward_option_jiang[1], houseReward_option_jiang[2], houseReward_option_jiang[3])!=1
						&& BaseInput.isPointerAction(1, houseReward_option_jiang[0], houseReward_option_jiang[1],
						houseReward_option_jiang[2], houseReward_option_jiang[3])){
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
					houseReward_selectIdx = 3;
				}else{
					houseReward_selectIdx = -1;
				}
				
				// With rows present, each visible row that is not yet rewarded has a reward button
				// at its right edge. Row height is the list's content height divided by the row
				// count, minus 2: 300 over 5 rows gives 58.
				int itemNum = ItemList.getItemNum(houseRewardList);
				if(itemNum>0){
					long[] ids = null;
					if(houseReward_curListUserType==0){
						ids = Internal.GetIds();
						int len2 = main_house_userIds==null?0:main_house_userIds.length;
						int len0 = ids==null?0:ids.length;
						isRewards = new boolean[len0];
						
						for(int i=0;i<len0;i++){
							isRewards[i] = false;
							for(int j=0;j<len2;j++){
								if(ids[i]==main_house_userIds[j]){
									isRewards[i] = true;
									break;
								}
							}
						}
					}else if(houseReward_curListUserType==1){
						ids = General.getGenerals(0);
						int len0 = ids==null?0:ids.length;
						int len2 = main_house_userIds==null?0:main_house_userIds.length;
						isRewards = new boolean[len0];
						for(int i=0;i<len0;i++){
							isRewards[i] = false;
							for(int j=0;j<len2;j++){
								if(ids[i]==main_house_userIds[j]){
									isRewards[i] = true;
									break;
								}
							}
						}
					}
					
					final int sw = 5*BaseUtil.getScreenW()/240*2;
					final int sw0 = sw+40;
					final int sh = UtilAPI.getButtonHeight(8);
					
					if(itemNum>0 && ids!=null)
					{
						short[] pos = ItemList.getPosInfo(houseRewardList);
						
						int _x = pos[0];
						int _y = pos[1];
						int _w = pos[2];
						int _h = pos[3];
						if(BaseInput.isPointerAction(1, pos[0], pos[1], pos[2], pos[3]))
						{
							int cy = pos[4];
							int _nh = pos[5]/itemNum-2;
							int len = ids.length;
							
							for(int i=0;i<itemNum;i++){
								if(i>=len)break;
								int itemY = ItemList.getItemPos(houseRewardList, i)-cy;
								// Rows scrolled fully above or below the list area are skipped.
								if((itemY>=_h)||(itemY+_nh<=0)){
									continue;
								}
								int x = _x+_w-sw0-10;
								int y = itemY+_y+(_nh-sh)/2;
								if(isRewards==null || i>=isRewards.length || !isRewards[i]){
									if(BaseUtil.inField(
											houseReward_pointStartX,houseReward_pointStartY,1,1
											, x, y, sw0, sh)!=1 && BaseInput.isPointerAction(1, x, y, sw0, sh)){
										UtilAPI.initButtonSelect();
										BaseInput.clearState();
										houseReward_selectIdx = i+10;
										break;
									}
								}
							}
						}
					}
					// The list only scrolls when no control was hit this frame.
					if(houseReward_selectIdx==-1){
						ItemList.runItemList(houseRewardList, 2);
					}
				}else{
					if(houseReward_curListUserType==0){
						long[] ids = Internal.GetIds();
						if(ids==null){
							long curTime = BaseUtil.getCurTime();
							if(curTime-houseReward_updateOfficerListTime>=10000){
								CpInternal.ReqOfficerList();
								houseReward_updateOfficerListTime = curTime;
							}
						}else if(houseReward_updateOfficerListTime>0){
							resethouseRewardList();
							houseReward_updateOfficerListTime = 0;
						}
					}
				}
			}
			
			if(result==2){
				if(houseReward_selectIdx==1){
					return 0;
				}else if(houseReward_selectIdx==2){
					// Switching lists only rebuilds the rows when the type actually changes.
					if(houseReward_curListUserType!=0){
						houseReward_curListUserType = 0;
						resethouseRewardList();
					}
				}else if(houseReward_selectIdx==3){
					if(houseReward_curListUserType!=1){
						houseReward_curListUserType = 1;
						resethouseRewardList();
					}
				}else if(houseReward_selectIdx>=10){
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53,"di_联网数据请求",null));
					UtilAPI.setIsTimeoutRetip(false);
					UtilAPI.setIsTip(false);
					// The id is looked up again from the current list type, using the row index
					// held in the selection.
					long[] officeIds = houseReward_curListUserType==0?Internal.GetIds():General.getGenerals(0);
					long officeId = officeIds[houseReward_selectIdx-10];
					CpGongbu.reqHouseReward(houseReward_index, houseReward_curListUserType, officeId);
					status_houseReward = STATUS_HOUSE_REWARD_REQ;
				}
				houseReward_selectIdx = -1;
			}
			break;
		// A closed tip returns to the list. On a reply, the message is shown; on success, the
		// shared arrays are reloaded and the detail view is rebuilt for the same slot at its
		// current level before returning 1.
		case STATUS_HOUSE_REWARD_REQ:
			if(UtilAPI.runComTip() == 0){
				status_houseReward = STATUS_HOUSE_REWARD_MAIN;
			}else if(CpGongbu.respHouseHouseRewardTime_pre>0){
				UtilAPI.initFontTip(CpGongbu.respHouseHouseRewardResultInfo);
				if(CpGongbu.respHouseHouseRewardResult==0){
					resetHouseInfo();
					byte userType = main_house_userTypes[houseInfo_index];
					long userId = main_house_userIds[houseInfo_index];
					String userName = main_house_userNames[houseInfo_index];
					long buildTime = main_house_buildTimes[houseInfo_index];
					long remain = main_house_RemainTime[houseInfo_index];
					byte houseType = main_houseTypes[houseInfo_index];
					initHouseInfo(houseInfo_index, houseInfo_level, userType, userId, userName, buildTime, remain,houseType);
					return 1;
				}
				status_houseReward = STATUS_HOUSE_REWARD_MAIN;
			}
			break;

		default:
			break;
		}
		
		return -1;
	}
	
	/**
	 * Draws the header with the current owner, the visible rows of the chosen list and the two
	 * list-type options. The request tip is drawn on top while a reward request is pending.
	 */
	private static void drawHouseReward(){
		PageMain.getCurTime();
		final int lh = UIHandler.FontH;
		final int subTitleColor = UIHandler.SysFontColor[2];
		
		short[] bakPos = houseReward_bakPos;
		short[] boxPos = houseReward_box_pos;
		
		BasePaint.fillAlphaRect(0, 70, 0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH());
		
		UtilAPI.drawButton(bakPos[0], bakPos[1], 9, bakPos[2], 12420, false);
		UtilAPI.drawBox(4, bakPos[0], bakPos[1]+UtilAPI.getButtonHeight(9), bakPos[2], bakPos[3]-UtilAPI.getButtonHeight(9));
		
		UtilAPI.drawBox(5, boxPos[0], boxPos[1], boxPos[2], boxPos[3]);

		int idx = BaseMath.isContains(houseInfo_level, HouseScript.levels);
		if(idx>=0){
			short houseIcon = HouseScript.HOUSE_ICON[0];
			if(houseInfo_level<=HouseScript.levelMax){
				houseIcon = HouseScript.HOUSE_ICON[houseInfo_level-1];
			}
			
			int houseX = boxPos[0]+10;
			int houseY = boxPos[1]+5;
			int houseW = BaseRes.getResWidth(houseIcon, 0);;
			int houseH = BaseRes.getResHeight(houseIcon, 0);;
			
			int bakH = houseH+10;
			
			UtilAPI.drawBox(5, boxPos[0], boxPos[1], boxPos[2], bakH);
			
			BaseRes.drawPng(houseIcon, houseX, houseY, 0);
			
			String level = SentenceExtraction.getSentenceByTitle(2847, "di_府邸",null)+"（"+houseInfo_level+SentenceExtraction.getSentenceByTitle(1586, "di_级", null)+"）";
			BasePaint.setColor(0xcccccc);
			int textX = houseX+houseW+5;
			// The level line sits just above the icon's vertical centre and the current-reward
			// line just below it.
			int textY = houseY+houseH/2;
			BasePaint.drawString(level, textX, textY-lh-1, 0);
			textY += 1;
			
			String houseRewardTitle = SentenceExtraction.getSentenceByTitle(2856, "di_当前赏赐", null);
			BasePaint.setColor(0xcc9900);
			BasePaint.drawString( houseRewardTitle, textX, textY, 0 );
			int houseRewardTitleW = BasePaint.getStringWidth(houseRewardTitle);
			BasePaint.setColor(0xcccccc);

			String title = SentenceExtraction.getSentenceByTitle(2840, "di_未赏赐", null);
			if(houseReward_userId>0){
				String wenguan = SentenceExtraction.getSentenceByTitle(2836, "di_文", null);
				String jiangling = SentenceExtraction.getSentenceByTitle(2837, "di_将", null);
				title = "["+(houseReward_userType==0?wenguan:jiangling)+"]"+houseReward_userName;
			}
			BasePaint.drawString(title, textX+houseRewardTitleW+5, textY, 0);

			final int items = ItemList.getItemNum(houseRewardList);
			long[] ids = null;
			
			if(houseReward_curListUserType==0){
				ids = Internal.GetIds();
				int len2 = main_house_userIds==null?0:main_house_userIds.length;
				int len0 = ids==null?0:ids.length;
				isRewards = new boolean[len0];
				
				for(int i=0;i<len0;i++){
					isRewards[i] = false;
					for(int j=0;j<len2;j++){
						if(ids[i]==main_house_userIds[j]){
							isRewards[i] = true;
							break;
						}
					}
				}
			}else if(houseReward_curListUserType==1){
				ids = General.getGenerals(0);
				int len0 = ids==null?0:ids.length;
				int len2 = main_house_userIds==null?0:main_house_userIds.length;
				isRewards = new boolean[len0];
				for(int i=0;i<len0;i++){
					isRewards[i] = false;
					for(int j=0;j<len2;j++){
						if(ids[i]==main_house_userIds[j]){
							isRewards[i] = true;
							break;
						}
					}
				}
			}
			if(items>0 && ids!=null){
				final String lv = SentenceExtraction.getSentenceByTitle(1586, "di_级", null);
				final String zhiye = SentenceExtraction.getSentenceByTitle(1220, "di_职业", null);
				final String zhuangtai = SentenceExtraction.getSentenceByTitle(2338, "di_状态", null);
				final String chengzhang = SentenceExtraction.getSentenceByTitle(1238, "di_成长值", null);
				final String yiShangci = SentenceExtraction.getSentenceByTitle(2841, "di_已赏赐", null);
				
				int[] colors = new int[]{
					0xD3C9C9,
					0xC2C900,
					0xCA1919,
					0xA326A8,
					0xFF6600
				};
				short[] pos = ItemList.getPosInfo(houseRewardList);
				
				int _x = pos[0];
				int _y = pos[1];
				int _w = pos[2];
				int _h = pos[3];
				short cy2 = pos[4];
				short osize = pos[5];
				
				int[] clips = BasePaint.getClip();
				// The scroll bar is drawn at the list's right edge. Rows are widened by 12 when
				// the content fits and narrowed by 8 when it scrolls.
				ItemList.drawScroll(houseRewardList, (short)(_x+_w), (short)_y, (short)_h);
				if(osize <= _h){
					_w += 12;
				}else{
					_w -= 8;
				}
				BasePaint.setClip(_x, _y, _w, _h);
				// Row height follows the same formula as in runHouseReward.
				int _nh = osize/ItemList.getItemNum(houseRewardList)-2;
				int len = ids.length;
				int sw = 5*BaseUtil.getScreenW()/240*2;
				int sw0 = sw+40;
				int sh = UtilAPI.getButtonHeight(8);
				
				for(int i=0;i<items;i++){
					if(i>=len)break;
					int itemY = ItemList.getItemPos(houseRewardList, i)-cy2;
					if((itemY>=_h)||(itemY+_nh<=0)){
						continue;
					}
					itemY += _y;
					UtilAPI.drawBox(5, _x, itemY, _w, _nh);
					// Civil rows show the head, name and level, then the job names separated by
					// "|" in each job's colour, and the posts text.
					if(houseReward_curListUserType==0){
						long id = ids[i];
						short headIcon = UtilAPI.getAsynchronousIcon(Internal.GetHead(id), 0);
						int headW0 = BaseRes.getResWidth(headIcon, 0);
						int headH0 = BaseRes.getResHeight(headIcon, 0);
						
						BaseRes.drawPng(headIcon, _x+5, itemY+(_nh-headH0)/2, 0);

						String name = Internal.GetName( id );
						short officerLevel = Internal.GetLevel( id );
						short[] occupations = Internal.GetJob( id );
						int len2 = occupations == null ? 0 : occupations.length;
						int startX = _x+5+headW0+5;
						int startY = itemY+(_nh-lh*2-2)/2;
						BasePaint.drawString(name, startX, startY, 0);
						startY += lh+2;
						BasePaint.drawString((int)officerLevel+lv, startX, startY, 0);
						startX += 80;
						BasePaint.setColor(0xcc9900);
						BasePaint.drawString( zhiye, startX, itemY+(_nh-lh*2-2)/2, 0 );
						int jobX = startX+BasePaint.getStringWidth(zhiye)+5;
						for ( int j = 0 ; j < len2 ; j++ )
						{
							if ( j>0)
							{
								BasePaint.setColor(subTitleColor);
								BasePaint.drawString("|", jobX, itemY+(_nh-lh*2-2)/2, 0);
								jobX += BasePaint.getStringWidth("|");
							}
							String ocpName = InternalScript.GetName( occupations[j] );
							int color = InternalScript.GetColor( occupations[j] );
							BasePaint.setColor( color );
							BasePaint.drawString(ocpName, jobX, itemY+(_nh-lh*2-2)/2, 0);
							jobX += BasePaint.getStringWidth(ocpName);
						}
						BasePaint.setColor(0xcc9900);
						BasePaint.drawString( zhuangtai, startX, startY, 0 );
						String posts = Internal.GetPosts( id );
						BasePaint.setColor(subTitleColor);
						BasePaint.drawString( ""+posts, startX+BasePaint.getStringWidth(zhuangtai)+5, startY, 0 );
						
						int buttonX = _x+_w-sw0-10;
						int buttonY = itemY+(_nh-sh)/2;
						// A row whose id already owns a slot shows the already-rewarded text
						// instead of a button.
						if(isRewards!=null && (i<isRewards.length && isRewards[i])){
							BasePaint.drawString(yiShangci, buttonX+5, buttonY+(sh-BasePaint.getFontHeight())/2, 0);
						}else{
							UtilAPI.drawButton(buttonX, buttonY, 8, sw0, 12360, houseReward_selectIdx==i+10);
						}
					}else{
						short headIcon = UtilAPI.getAsynchronousIcon(General.getHead(0, i), 0);
						int headW0 = BaseRes.getResWidth(headIcon, 0);
						int headH0 = BaseRes.getResHeight(headIcon, 0);
						
						BaseRes.drawPng(headIcon, _x+5, itemY+(_nh-headH0)/2, 0);

						String name = General.getName(0, i);
						int startX = _x+headW0+10;
						int startY = itemY+(_nh-lh*2-2)/2;
						int nameColor = General.getHeroNameColor( 0 , i );
						if(nameColor<0 || nameColor>=colors.length){
							nameColor = 4;
						}
						BasePaint.setColor(colors[ nameColor ] );
						BasePaint.drawString(name, startX, startY, 0);
						startY += lh+2;
						String[][] strs = new String[3][ 2 ];
						strs[ 0 ][ 0 ] = "level";
						strs[ 0 ][ 1 ] = "" + General.getLevel( 0, i );
						strs[ 1 ][ 0 ] = "prof";
						strs[ 1 ][ 1 ] = "" + General.getProf(0, i);
						BasePaint.setColor(0xcccccc);
						BasePaint.drawString(strs[0][1]+lv+strs[1][1], startX, startY, 0);
						startX += 120;
						BasePaint.setColor(0xcc9900);
						BasePaint.drawString( chengzhang, startX, startY, 0 );
						BasePaint.setColor(subTitleColor);
						BasePaint.drawString( ""+General.getGrowing( 0 , i ), startX+BasePaint.getStringWidth(chengzhang)+5, startY, 0 );
						
						int buttonX = _x+_w-sw0-10;
						int buttonY = itemY+(_nh-sh)/2;
						if(isRewards!=null && (i<isRewards.length && isRewards[i])){
							BasePaint.drawString(yiShangci, buttonX+5, buttonY+(sh-BasePaint.getFontHeight())/2, 0);
						}else{
							UtilAPI.drawButton(buttonX, buttonY, 8, sw0, 12360, houseReward_selectIdx==i+10);
						}
					}
				}
				
				BasePaint.setClip(clips[0], clips[1], clips[2], clips[3]);
			}
			
			UtilAPI.drawBox(5, houserReward_optionBak[0], houserReward_optionBak[1], houserReward_optionBak[2], houserReward_optionBak[3]);
			
			int resW = BaseRes.getResWidth(1749, 0);
			int resH = BaseRes.getResHeight(1749, 0);
			
			int space = 5;
			
			{
				int h = houseReward_option_wen[3];
				int w = houseReward_option_wen[2];
				int x = houseReward_option_wen[0];
				int y = houseReward_option_wen[1];
				title = SentenceExtraction.getSentenceByTitle(2772, "di_文官", null);
				// w is reused as the start x that centres the radio image, the 5-px gap and the
				// label inside the option. For width 100, image 20 and label 40, drawing starts 17
				// px in.
				w = x+(w-resW-space-BasePaint.getStringWidth(title))/2;
				UtilAPI.drawOption(w, y+(h-resH)/2, houseReward_curListUserType==0);
				BasePaint.drawString(title, w+resW+space, y+(h-lh)/2, 0);
			}
			{
				int h = houseReward_option_jiang[3];
				int w = houseReward_option_jiang[2];
				int x = houseReward_option_jiang[0];
				int y = houseReward_option_jiang[1];
				title = SentenceExtraction.getSentenceByTitle(710, "di_将领", null);
				w = x+(w-resW-space-BasePaint.getStringWidth(title))/2;
				UtilAPI.drawOption(w, y+(h-resH)/2, houseReward_curListUserType==1);
				BasePaint.drawString(title, w+resW+space, y+(h-lh)/2, 0);
			}
		}
		
		// The return button is drawn in every reward sub-state, highlighted while it is the chosen
		// control.
		UtilAPI.drawButton(houseReward_returnButton[0], houseReward_returnButton[1], (short)houseReward_returnButton[4], houseReward_returnButton[2], 2547, houseReward_selectIdx == 1);
		
		switch (status_houseReward) {
		case STATUS_HOUSE_REWARD_REQ:
			UtilAPI.drawComTip();
			break;
		default:
			break;
		}
	}
}
