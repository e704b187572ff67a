/*
 * Runs a set of extra platform screens reached from a row of icon buttons: friend invitations and
 * friend tasks, a VIP gift flow (newcomer gift, daily gift, privileged page and level-up award),
 * and an activity notice that LoginNew handles. initTxOpenPf lays out and preloads the icons.
 * runTxOpeonPf turns a tap into init(status_tx) plus the matching sub-init, and run and draw then
 * dispatch each frame on status_tx and on the nested status and status_vip values. Data arrives
 * asynchronously: each req method queues a packet, and the matching Result method reads the reply
 * with BaseIO in a fixed field order and updates the static fields the screens read.
 * runUpdateTencetOpenInfo polls the server in the background, spacing requests with 60- and
 * 90-second timers, and because all state is static only one copy of each screen exists.
 */
package valneRen.game.channel;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import scriptAPI.extAPI.ExtAPI;
import scriptAPI.extAPI.TencentOpenAPI;

import valneRen.PageMain;
import valneRen.conn.PacketBuffer;
import valneRen.conn.PassportConn;
import valneRen.data.Depot;
import valneRen.data.Item;
import valneRen.data.Role;
import valneRen.game.LoginNew;
import valneRen.game.MessageManage;
import valneRen.game.TaskManage;
import valneRen.game.UIHandler;
import valneRen.game.UtilAPI;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.InfoPanel;
import valneRen.game.comUI.ItemList;

public class TencentOpenPf{

	/**
	 * Values of status_tx; run and draw pick the friend, VIP or notice sub-screen from them.
	 */
	public static final int STATUS_TX_FRIEND = 0;
	public static final int STATUS_TX_VIP = 1;
	public static final int STATUS_TX_ACTION_NOTICE = 2;
	
	static int status_tx;
	
	/**
	 * VIP state as the draw code reads it: 0 no VIP, 1 VIP, 2 yearly VIP (1 and 2 pick the normal
	 * or yearly icon). -1 means not yet received: initVipUpdate resets to it, runVipUpdate waits
	 * on it and runDayTaskUpdate polls only while it holds. runVipUpdate leaves the screen on -2.
	 */
	public static int vipState = -1;
	/**
	 * Appended to icon resource names, so a yearly VIP at level 3 draws RES_VIP_YEAR_ICON + 3,
	 * which is "vip/vipYearIcon3".
	 */
	public static int vipLevel;
	/**
	 * initTxOpenPf preloads icons 1 through this value, and at this level the daily screen leaves
	 * out the next-level award list.
	 */
	static int vipMaxLevel = 8;
	
	/**
	 * -1 marks a failed or cancelled update, so runVipUpdate returns -1 at once; 0 builds the
	 * day-task popups and any other value builds the level-up popup.
	 */
	private static int curVipUpdateType = -1;
	
	public static final String URL_FORUM = "http://sobar.soso.com/b/<FORUM_ID>";
	public static final String URL_KF = "http://<APP_ID>.kf.ieodopen.qq.com/";
	
	/**
	 * Image names for BasePaint. Several have a second image named with a "1" suffix; for example
	 * RES_VIP_PAY_BUTTON + 1 is "vip/vipPay1".
	 */
	public static final String RES_LEVELIP_ICON = "vip/levelUp";
	public static final String RES_NEWHAND_ICON = "vip/newHandIcon";
	public static final String RES_INVIKEFRIEND = "vip/invikeFriend";
	public static final String RES_NOTICE = "vip/notice";
	public static final String RES_GAIN_VIP_AWARD_BUTTON = "vip/gainVipAward";
	public static final String RES_KF = "vip/kf";
	public static final String RES_FORUM = "vip/forum";
	public static final String RES_DAYTASK_ICON = "vip/dayTaskIcon";
	public static final String RES_VIP = "vip/vip";
	public static final String RES_PRIVILEGEDVIP = "vip/privilegedVip";
	public static final String RES_VIP_PAY_BUTTON = "vip/vipPay";
	public static final String RES_VIPYEAR_PAY_BUTTON = "vip/vipYearPay";
	public static final String RES_QPAY_BUTTON = "vip/qPay";
	public static final String RES_VIP_SHOW = "vip/vipShow";
	public static final String RES_QBI_ICON = "vip/qbi";
	public static final String RES_Q_DIAN = "vip/qDian";
	public static final String RES_VIP_ICON = "vip/vipIcon";
	public static final String RES_VIP_YEAR_ICON = "vip/vipYearIcon";

	/**
	 * Rectangles here are {x, y, w, h}. initMainMenu computes them, and the task detail screen
	 * reuses CompTabPos, so initMainMenu must run before initFriendTaskDetail.
	 */
	static short[] CompTabPos;
    static int MainPanel_H = 480;
    static int MainPanel_W = 660;
    
    /**
     * boxBakPos is the outer panel, and leftBox and rightBox are the two columns inside
     * CompTabPos.
     */
    static short[] boxBakPos;
    static short[] leftBox;
    /**
     * Margins set by initMainMenu: line_Y is 10 vertically and line_W is 20 horizontally.
     */
    static int line_Y;
    static int line_W;
    static short[] rightBox;
    
    /**
     * Values of status for the friend screen. initFriend sets -1, and runFriend returns -1 for it,
     * so the screen closes if it is run before reqTXFriendInfoResult switches to status_Main.
     */
    public static final byte status_Main 			    	  = 1;
    public static final byte status_News 			    	  = 2;
    public static final byte status_Process                   = 3;
    public static final byte status_TaskDetail                = 4;
    public static byte status;
    
	/**
	 * Parallel arrays: friendIds and friendNames come from reqTXFriendInfoResult, and the four
	 * task arrays come from updateTaskList. Each index is one friend or one task.
	 */
	public static long[] friendIds;
	public static String[] friendNames;
	public static long[] taskIds;
	public static String[] taskTiles;
	public static String[] taskDecs;
	public static String[] taskRewards;
	static String[] dynamics;
	static int dynamicsOffX;
	/**
	 * The player's own inviter, shown in the box at the top of the left column.
	 */
	public static long invikeFriendId = -1L;
	public static String invikeFriendName = "";
	
	/**
	 * Resource ids for button images and title bars in the friend screens, passed to
	 * Command.newCmd and UtilAPI.drawButton.
	 */
	public static final short MY_FRIEND                  = 4729;
	public static final short FRIEND_LIST                = 6752;
	public static final short CHECK_DETAIL               = 6748;
	public static final short CHECK_INVIKE_FRIEND        = 6747;
	public static final short DYNAMICS                   = 6744;
	public static final short INVIKE_FRIEND 	         = 4756;
	public static final short MY_INVIKER	     		 = 4738;
	public static final short Q_MALL      		         = 6745;
	public static final short SILVER_MALL                = 6746;      
	public static final short PAY_VIP         	         = 6749;
	public static final short PAY_VIP_YEAR               = 6750;
	public static final short GAIN_VIP_AWARD             = 6751;
	public static final short FRIEND_TASK			     = 6753;
	public static final short FRIEND_TASK_DETAIL   	     = 6754;
	public static final short FREIND_INVIKE_LIUCHENG	 = 6755;
	/**
	 * Focused command of the open VIP popup. runNewHand stores the selected index + 1, while
	 * runDayTask and runLevelUp store the 0-based index, so the same value means different buttons
	 * per popup.
	 */
	static int listPanelIdx;
	
	/**
	 * Height of the inviter name box. initMainMenu adds it into button_y, so the invite button and
	 * friend list sit below it.
	 */
	static int MyInviter_H = 60;
	/**
	 * Row height for the VIP award lists: the height of resource 2126 plus 16, raised to two font
	 * lines plus 10 if that is taller.
	 */
	static int listItemH;
	
	/**
	 * Geometry of the daily gift popup, computed in initDayTask.
	 */
	static int dayTaskMenuW;
	static int dayTaskMenuH;
	static int dayTaskMenuX;
	static int dayTaskMenuY;		
	
	/**
	 * Values of status_vip, which runVip and drawVip dispatch on. STATUS_VIP_EXIT makes runVip
	 * return -1.
	 */
	private static final int STATUS_VIP_NEWHAND     = 0;
	private static final int STATUS_VIP_DAYTASK     = 1;
	private static final int STATUS_VIP_LEVELUP     = 2;
	private static final int STATUS_VIP_PRIVILEGED  = 3;
	private static final int STATUS_VIP_TASK_UPDATE = 4;
	private static final int STATUS_VIP_EXIT        = -1;
	private static final int STATUS_VIP_VIP_UPDATE = 6;
	
	static int status_vip;
	
	/**
	 * Starts at -1. initLevelUp sets 1 when it opens the award popup, and a background level-up
	 * query that finds an award sets 0.
	 */
	public static int isHaveLevelupTaskAward = -1;
	
	
	/**
	 * Lays the corner icons out right to left, starting 155 px from the right screen edge with 3
	 * px between icons, then preloads every image the popups swap in later. Must run before
	 * runTxOpeonPf, which does nothing while the positions are null, and before drawTxOpeonPf,
	 * which does not check for null.
	 */
	public static void initTxOpenPf(){
		txOpenPf_button_Names = new String[]{
		    RES_LEVELIP_ICON,
			RES_NEWHAND_ICON,
			RES_INVIKEFRIEND,
			RES_NOTICE,
			RES_KF,
			RES_FORUM,
		};
		
		txOpenPf_button_poss = new short[txOpenPf_button_Names.length][4];
		// Example: with a screen 800 wide and icons 40 wide, index 5 lands at x = 645 - 43 = 602,
		// index 4 at 559, and index 0 at 387.
		short x = (short)(BaseUtil.getScreenW() - 155);
		short y = 30;
		// Walking backwards makes the last name the rightmost icon.
		for(int k = txOpenPf_button_Names.length - 1; k >= 0; k--){
			// The image is loaded before its width and height are read, because the size comes
			// from the loaded image.
			BasePaint.newImage(txOpenPf_button_Names[k]);
		    int w = BasePaint.getImageWidth(txOpenPf_button_Names[k]);
			int h = BasePaint.getImageHeight(txOpenPf_button_Names[k]);
			x -= w+3;
			txOpenPf_button_poss[k][0] = x; 
			txOpenPf_button_poss[k][1] = y;
			txOpenPf_button_poss[k][2] = (short)w; 
			txOpenPf_button_poss[k][3] = (short)h;
		}
		
		// Loads the variant images (suffix 1, per-level VIP icons, pay buttons) so the draw code
		// can switch to them without loading them first.
		BasePaint.newImage(RES_KF);
		BasePaint.newImage(RES_FORUM);
		BasePaint.newImage(RES_NEWHAND_ICON);
		BasePaint.newImage(RES_NEWHAND_ICON + 1);
		BasePaint.newImage(RES_DAYTASK_ICON);
		BasePaint.newImage(RES_DAYTASK_ICON + 1);
		BasePaint.newImage(RES_VIP_PAY_BUTTON);
		BasePaint.newImage(RES_VIP_PAY_BUTTON + 1);
		BasePaint.newImage(RES_VIPYEAR_PAY_BUTTON);
		BasePaint.newImage(RES_VIPYEAR_PAY_BUTTON + 1);
		// Level numbers start at 1, so icons 1 through vipMaxLevel are loaded, matching
		// RES_VIP_ICON + vipLevel.
		for(int k = 0; k < vipMaxLevel; k++){
			BasePaint.newImage(RES_VIP_ICON + (k + 1));
			BasePaint.newImage(RES_VIP_YEAR_ICON + (k + 1));
		}
		BasePaint.newImage(RES_VIP_ICON + 8 + "_1");
		BasePaint.newImage(RES_VIP_YEAR_ICON + 8 + "_1");
		BasePaint.newImage(RES_GAIN_VIP_AWARD_BUTTON);
		BasePaint.newImage(RES_PRIVILEGEDVIP);
		BasePaint.newImage(RES_QBI_ICON);
		BasePaint.newImage(RES_QPAY_BUTTON);
		BasePaint.newImage(RES_VIP + 1);
		BasePaint.newImage(RES_VIP + 2);
		BasePaint.newImage(RES_VIP + 3);
		BasePaint.newImage(RES_Q_DIAN);
		BasePaint.newImage(RES_VIP_SHOW);
	}
	
	/**
	 * Index meaning is fixed by the array order in initTxOpenPf: 0 level-up, 1 newcomer or daily
	 * gift, 2 friend invite, 3 notice, 4 support mail, 5 forum. runTxOpeonPf and drawTxOpeonPf
	 * rely on it.
	 */
	static String txOpenPf_button_Names[];
	static short txOpenPf_button_poss[][];
	
	/**
	 * Hit-tests each icon against the current pointer action. Returns 0 when a tap opened one of
	 * this class's own screens, which run and draw then drive. Returns -1 when nothing was hit,
	 * when the tap was ignored, or when it switched PageMain to another page.
	 */
	public static int runTxOpeonPf(){
		if(txOpenPf_button_poss == null){
			return -1;
		}

		for(int k = 0; k < txOpenPf_button_poss.length; k++){
			short args[] = txOpenPf_button_poss[k];
			// Action 1 is tested against the icon's {x, y, w, h} rectangle.
			if(BaseInput.isPointerAction(
					1,
					args[0], args[1], args[2], args[3])){
				// Clears the input so the screen that opens does not see the same tap again.
				BaseInput.clearState();
				if(k == 0){//vip升级
					// The level-up icon is not drawn while isShowLevelUpIcon is false, so a tap on
					// its empty area is ignored.
					if(!isShowLevelUpIcon){
						return -1;
					}
					init(STATUS_TX_VIP);
				    initVip(1);
				}else if(k == 2){//密友邀请
				    init(STATUS_TX_FRIEND);
				    initFriend();
				}else if(k == 3){//活动公告
					init(STATUS_TX_ACTION_NOTICE);
					initActionNotice();
				}else if(k == 4){//客服
					// Saves the current page as PageMain's temp status before switching, then
					// presets MessageManage's tabs, recipient and server and clears typed text.
					// Returns -1 because the mail page, not this class, takes over.
					PageMain.setTempStatus(PageMain.getStatus());
					PageMain.setStatus(24);
					MessageManage.init();
					MessageManage.setSelectTab(2);
					MessageManage.setTabMailIdx(2);
					MessageManage.setSendMailName("客服");
					MessageManage.setTaball_MainIdx(2);
					MessageManage.setSelectServer();
					BaseInput.clearText();
					return -1;
				}else if(k == 5){//论坛
					// Opens the TaskManage page on menu index 1, again saving the current page
					// first.
					PageMain.setTempStatus(PageMain.getStatus());
				    PageMain.setStatus(22);
				    TaskManage.init();
					TaskManage.setMainMenuIdx(1);
					return -1;
				}else if(k == 1){//新手礼包, 每日任务, 年费黄钻
					// dayTaskState -1 means no day-task reply has arrived yet, so the tap does
					// nothing. A 0 is raised to 1, which the next draw shows as the second
					// newcomer image.
					if(dayTaskState != -1){
						if(dayTaskState == 0){
							dayTaskState = 1;
						}
						init(STATUS_TX_VIP);
					    initVip(0);
					}
				}
				// Reached for taps that opened a screen of this class, or for ignored taps on the
				// gift icon while dayTaskState is -1.
				return 0;
			}
		}
		return -1;
	}
	
	
	/**
	 * Draws the icon row. Slot 1 takes its image from dayTaskState: 0 and 1 are the two newcomer
	 * images, 2 and 3 the two daily images, and any other value gives an empty name. Slot 0 is
	 * skipped while hidden.
	 */
	public static void drawTxOpeonPf(){
	    for(int k = 0; k < txOpenPf_button_Names.length; k++){
			short args[] = txOpenPf_button_poss[k];
			String name = txOpenPf_button_Names[k];
			if(k == 1){
				switch (dayTaskState) {
				case 0:
					name = RES_NEWHAND_ICON;//新手礼包
					break;
				case 1:
					name = RES_NEWHAND_ICON + 1;//新手礼包
					break;
				case 2:
					name = RES_DAYTASK_ICON;//每日任务
					break;
				case 3:
					name = RES_DAYTASK_ICON + 1;//每日礼包
					break;
				default:
					name = "";
					break;
				}
			} 
			// The hidden level-up slot keeps its position, so the other icons do not move.
			if(k == 0 && !isShowLevelUpIcon){
				continue;
			}
			BasePaint.drawImage(
					name,
					args[0], 
					args[1],
					0, 0);
			// Badge resource 6819 is centred under the level-up icon. Example: a 60 px icon and a
			// 20 px badge put the badge 20 px in from the icon's left edge.
			if(k == 0 && isShowAbleGainLevelUpAwardIcon){
				BaseRes.drawPng(6819, 
						args[0] + (BasePaint.getImageWidth(name) - BaseRes.getResWidth(6819, -1))/2, 
						args[1] + BasePaint.getImageHeight(name), 
						0);
			}
		}
    }
    
	/**
	 * isShowAbleGainLevelUpAwardIcon is set when a level-up award can be claimed; it shows the
	 * badge and stops the background level-up polling.
	 */
	static boolean isShowAbleGainLevelUpAwardIcon;
	/**
	 * Timing state for runUpdateLevelUpTask, with all times read from PageMain.getCurTime in
	 * milliseconds.
	 */
	static long templevelUpTaskUpdaetReqTime;
	static int levelUpTaskUpdaetStatus;
	static long levelUpTaskUpdaetTimeCount;
	
	/**
	 * Background poller for the level-up award. While levelUpTaskUpdaetStatus is 1 it only waits
	 * 90 s and then resets to 0. Otherwise it sends a type 1 query at most once every 60 s from
	 * this path, and none while the award badge is showing. Example: a request at t = 10000 allows
	 * the next at t = 70000 or later.
	 */
	public static void runUpdateLevelUpTask(){
		
		long curTime = PageMain.getCurTime();
		if(levelUpTaskUpdaetStatus == 1){
			if(curTime - levelUpTaskUpdaetTimeCount >= 90000){
				levelUpTaskUpdaetStatus = 0;
				levelUpTaskUpdaetTimeCount = curTime;
			}
			return;
		}
		if(isShowAbleGainLevelUpAwardIcon ||
				curTime - templevelUpTaskUpdaetReqTime < 60000){
			return;
		}
		templevelUpTaskUpdaetReqTime = curTime;
	    reqLevelUpTaskInfo(1);
	    levelUpTaskUpdaetTimeCount = PageMain.getCurTime();
	}
	
	/**
	 * Cleared at level 60 or above and after a claimed level-up award; set again by every level-up
	 * reply.
	 */
	static boolean isShowLevelUpIcon; 
	
	/**
	 * Timer state for runDayTaskUpdate: 0 means ready to send, 1 means waiting.
	 */
	static long dayTaskUpdateTimeCount;
	static int dayTaskUpdateStatus;
	
	/**
	 * Background day-task poller. In state 0 it sends a type 1 query and moves to state 1, but
	 * only while vipState is -1. In state 1 it waits 60 s before going back to 0.
	 * reqCurDayTaskInfoResult also sets state 1, so every reply restarts the wait.
	 */
	public static void runDayTaskUpdate(){
		switch (dayTaskUpdateStatus) {
		case 0:
			// A received VIP state stops further background day-task queries.
			if(vipState != -1){
				return;
			}
			dayTaskUpdateStatus = 1;
			reqCurDayTaskInfo(1);
			dayTaskUpdateTimeCount = PageMain.getCurTime();
			break;
		case 1:
			long curTime = PageMain.getCurTime();
			if(curTime - dayTaskUpdateTimeCount < 60000){
				return;
			}
			dayTaskUpdateStatus = 0;
			dayTaskUpdateTimeCount = curTime;
			break;
		default:
			break;
		}
	}
	
	/**
	 * Only selects the sub-screen. The caller must also call initFriend, initVip or
	 * initActionNotice, as runTxOpeonPf does, or the sub-screen runs on stale state.
	 */
	public static void init(int status_tx){
		TencentOpenPf.status_tx = status_tx;
	}

	/**
	 * Returns -1 when the active sub-screen asks to close and 0 to keep it open. An unknown
	 * status_tx stays open and does nothing.
	 */
	public static int run(){
		// A common tip, such as a loading message, takes all input first, so the sub-screen does
		// not run until it is dismissed.
		if(UtilAPI.isTip()){
			UtilAPI.runComTip();
			return 0;
		}
		switch (status_tx) {
		case STATUS_TX_FRIEND:
			if(runFriend() == -1){
				return -1;
			}
			break;
		case STATUS_TX_VIP:
			if(runVip() == -1){
				return -1;
			}
			break;
		case STATUS_TX_ACTION_NOTICE:
			if(runActionNotice() == -1){
				return -1;
			}
			break;
		default:
			break;
		}
		return 0;
	}
	
	/**
	 * The tip is drawn last so it overlays the sub-screen.
	 */
	public static void draw(){
		switch (status_tx) {
		case STATUS_TX_FRIEND:
			drawFriend();
			break;
		case STATUS_TX_VIP:
			drawVip();
			break;
        case STATUS_TX_ACTION_NOTICE:
        	drawActionNotice();
			break;
		default:
			break;
		}
		if(UtilAPI.isTip()){
			UtilAPI.drawComTip();
		}
	}
	
	/**
	 * VIP and yearly VIP both get the "1" image; non-VIP and unknown states get the plain one.
	 */
	public static void drawVipPayButton(int drawX, int drawY){
		String name = RES_VIP_PAY_BUTTON;
		if(vipState == 1 || vipState == 2){
			name += "1";
		}
		BasePaint.drawImage(
				name, 
				drawX, drawY, 
				0, 0);
	}
	
	/**
	 * Only yearly VIP gets the "1" image.
	 */
	public static void drawVipYearPayButton(int drawX, int drawY){
		String name = RES_VIPYEAR_PAY_BUTTON;
		if(vipState == 2){
			name += "1";
		}
		BasePaint.drawImage(
				name, 
				drawX, drawY, 
				0, 0);
	}
	
	/**
	 * Returns an empty name for non-VIP and unknown states. Otherwise it returns the normal or
	 * yearly icon for the current level, e.g. "vip/vipIcon5".
	 */
	private static String getVipIconImageName(){
		String name = "";
		if(vipState == 1){
			name = RES_VIP_ICON + vipLevel;
		}else if(vipState == 2){
			name = RES_VIP_YEAR_ICON + vipLevel;
		}
		return name;
	}
    
	/**
	 * Draws nothing when getVipIconImageName returns its empty name.
	 */
	public static void drawVipIcon(int drawX, int drawY){
		String name = getVipIconImageName();
		if(name != ""){
			BasePaint.drawImage(
					name,
					drawX, drawY,
					0, 0);
		}
	}
	
	/**
	 * Called repeatedly. The base-info step sends once, waits 60 s in state 1 and then resends,
	 * until a successful reply sets state 2, which no case handles, so sending stops. The three
	 * other pollers run on every call regardless.
	 */
	public static void runUpdateTencetOpenInfo(){
		switch (baseInfoSetStatus) {
		case 0:
			baseInfoSetStatus = 1;
			reqSetTXOpenBaseInfo();
			baseInfoSetTimeCount = PageMain.getCurTime();
			break;

		case 1:
			long countTime = PageMain.getCurTime();
			if(countTime - baseInfoSetTimeCount < 60000){
				break;
			}
			baseInfoSetStatus = 0;
			baseInfoSetTimeCount = countTime;
			break;
		default:
			break;
		}
		
		// Each poller keeps its own timer, so one slow reply does not hold up the others.
		runDayTaskUpdate();
		runUpdateLevelUpTask();
		runUpdateExpRate();
	}
	
	/**
	 * State 0 means ready to send, 1 waiting, and 2 done, as set by reqSetTXOpenBaseInfoResult.
	 */
	static long baseInfoSetTimeCount;
	static int baseInfoSetStatus;
    /**
     * Sends the query string from TencentOpenAPI as one UTF field with packet type 0x6005. The
     * named "data" stream is opened, written, turned into bytes and then closed, in that order.
     */
    public static void reqSetTXOpenBaseInfo(){
    	baseInfoSetStatus = 1;
    	BaseIO.openDos("data");
    	BaseIO.writeUTF(
    			"data",
    			TencentOpenAPI.getQuerySring());
    	// The bytes are taken before closeDos releases the stream.
    	byte abyte0[] = BaseIO.dos2DataArray("data");
    	BaseIO.closeDos("data");
    	PacketBuffer.addSendPacket(
    			(short)0x6005,
    			abyte0);
    }
    
    /**
     * Reads one result byte. A 1 ends the polling; any other value resets to 0, so the next
     * runUpdateTencetOpenInfo call resends at once instead of waiting 60 s.
     */
    public static void reqSetTXOpenBaseInfoResult(String pkt){
    	byte result = BaseIO.readByte(pkt);
    	if(result == 1){//success
    		baseInfoSetStatus = 2;
    	}else{
    		baseInfoSetStatus = 0;
    	}
    }
    
    /**
     * LoginNew owns the notice screen; these three methods only forward to it.
     */
    public static void initActionNotice(){
    	LoginNew.initTencentOpenPfNotice();
    }
    
    public static int runActionNotice(){
    	if(LoginNew.runTencentOpenPfNotice() == -1){
    		return -1;
    	}
    	return 0;
    }
    
    public static void drawActionNotice(){
    	LoginNew.drawTencentOpenPfNotice();
    }
    
	/**
	 * Sends the rate on every call for which TencentOpenAPI.getExpRate returns anything other than
	 * -1.
	 */
	public static void runUpdateExpRate(){
		int rate = TencentOpenAPI.getExpRate();
		if(rate != -1){
			reqUpdataExpRate(rate);
		}
	}

	/**
	 * Asks for friend data and news together and shows a loading tip. status stays -1 until
	 * reqTXFriendInfoResult builds the menu.
	 */
	public static void initFriend(){
		reqTXFriendInfo();
		reqDynamics();
		UtilAPI.initComConnectTip("密友信息加载中...");
		status = -1;
	}
	
	/**
	 * Result codes from runMainMenu: 0 close, 1 invitation steps, 2 news, 3 a task command, 4
	 * invite. Sub-screens return 1 to come back to the main menu, which is rebuilt each time.
	 * Returns -1 only to close.
	 */
	public static int runFriend(){
		switch (status) {
		case status_Main:
		    int result = runMainMenu();
			if(result == 0){
				return -1;
			}else if(result == 1){
				status = status_Process;
				initFriendProcess();
			}else if(result == 2){
				initNewActivity();
				status = status_News;
			}else if(result == 3){
				// Each task owns two commands in comFriendTask, detail then reward, so an even
				// index is a detail and an odd one a reward. Example: index 5 gives task 2 and a
				// reward request.
				byte index = CommandList.getSelectIdx(comFriendTask);
				int taskIdx = index/2;
				if((index % 2) == 0){
					if(taskIds != null && taskIdx < taskIds.length){
						initFriendTaskDetail(taskIdx);
						status = status_TaskDetail;
					}
				}else{
					if(taskIds != null && taskIdx < taskIds.length){
						reqReward(taskIds[taskIdx]);
						UtilAPI.initComConnectTip("领取奖励中...");
					}
				}
            }else if(result == 4){
            	// Invitation is handed to TencentOpenAPI; the friend screen stays open.
            	TencentOpenAPI.invikeFriend();
            }
			break;
		case status_News:
			int result2 = runNewActivity();
			if(result2 == 1){
				initMainMenu();
				status = status_Main;
			}
			break;
		case status_Process:
			if(runFriendProcess() == 1){
				initMainMenu();
				status = status_Main;
			}
			
			break;
		case status_TaskDetail:
			// The detail screen returns the selected command index: 0 is the award button and 1
			// the return button.
			int result3 = runFriendTaskDetail();
			if(result3 == 0){
				if(taskIds != null){
					int index = curFriendTaskIndex;
					if(index < taskIds.length){
						reqReward(taskIds[index]);
						UtilAPI.initComConnectTip("领取奖励中...");
					}
				}
			} else if(result3 == 1){
				initMainMenu();
				status = status_Main;
			}
			break;
		// Covers status -1 while waiting for friend data, so the screen closes.
		default:
			return -1;	
		}
		return 0;
	}
	
	public static void drawFriend(){
		switch (status) {
		case status_Main:
			drawMainMenu();
			break;		
		case status_News:
			drawNewActivity();
			break;
		case status_Process:
			drawFriendProcess();
			break;
		case status_TaskDetail:
			drawFriendTaskDetail();
			break;
		default:
			break;
		}
	}
	
	//------------------------------------MainMenu------------------------------------
    static int FriendMainIdx;
    /**
     * Keys into CommandList and ItemList. Destroying and recreating a group under the same key
     * replaces it.
     */
    static String comFriend = "comfriend";
    static String comFriendTask = "comfriendtask";
    
    /**
     * FriendMainIdx is the focused area of the main menu: 0 for the menu commands, 1 for the
     * friend list and 3 for the task commands.
     */
    static short[] itemInvitePos;
    static String ItemInviteFriend = "iteminvitefriend";
    static short[] itemTaskFriendPos;
    static String ItemFriendTask = "itemfriendtask";
    
    
    /**
     * Builds the main friend panel from the constants and current data. Example with SCREEN_W 800:
     * the outer box starts at x 80 and is 640 wide, CompTabPos is 620 wide at x 90, the left
     * column is 260 wide at x 110, and the right column is 260 wide at x 430, leaving a 60 px gap.
     */
    static void initMainMenu(){
    	dynamicsOffX = 0;
        line_W = 20;
        line_Y = 10;
        int h = MainPanel_H;
        int w =  MainPanel_W - 20;
        
        boxBakPos = new short[4];
        // The box is 20 px narrower than the panel and centred inside it.
        boxBakPos[0] = (short)((UIHandler.SCREEN_W - MainPanel_W)/2 + (MainPanel_W - w)/2);
        boxBakPos[1] = (short)((UIHandler.SCREEN_H - MainPanel_H)/2 + (MainPanel_H - h)/2);
        boxBakPos[2] = (short)w;
        boxBakPos[3] = (short)h;
        
        CompTabPos = new short[4];
        CompTabPos[0] = (short)(boxBakPos[0]+10);
        // Leaves room above for the title bar drawn by drawMainMenu and below for the bottom
        // button row.
        CompTabPos[1] = (short)(boxBakPos[1] + UtilAPI.getButtonHeight(9));
        CompTabPos[2] = (short)(boxBakPos[2]-20);
        CompTabPos[3] = (short)(boxBakPos[3] - UtilAPI.getButtonHeight(9) - 10 - UIHandler.BH);
        
        leftBox = new short[4];
        leftBox[0] = (short)(CompTabPos[0] + line_W);
        leftBox[1] = (short)(CompTabPos[1] + line_Y);
        // The column width is half of what remains after five margins: two outer, and three for
        // the gap between the columns.
        leftBox[2] = (short)((CompTabPos[2] - 5*line_W)/2);
        // The left column is 5 + BH shorter than the right one so the steps button fits under it.
        leftBox[3] = (short)(CompTabPos[3] - (4*line_Y + 5 + 2*UIHandler.BH));
        
        rightBox = new short[4];
        // Starts three margins right of the left column's end.
        rightBox[0] = (short)(CompTabPos[0] + line_W + leftBox[2] + 3*line_W);
        rightBox[1] = (short)(CompTabPos[1] + line_Y);
        rightBox[2] = (short)((CompTabPos[2] - 5*line_W)/2);
        rightBox[3] = (short)(CompTabPos[3] - (4*line_Y + UIHandler.BH));
        
        // Four commands in fixed order. chooseMain maps the last index to close, 2 to news, 1 to
        // steps and 0 to invite, so reordering these breaks that mapping.
        String[] name_arr = new String[]{
    		"inviteFriend",
    		"checkInviteProcess",
    		"newActivity",
    		"inviteReturn",         	
        };
         String[] info_arr = new String[]{
        	"邀请密友",
        	"查看密友邀请步骤",
      	    "最新动态",
        	"返回",             	
        };
        short[] img_arr = new short[]{
     		INVIKE_FRIEND,
     		CHECK_INVIKE_FRIEND,
     		DYNAMICS,
     		2547,
        };
        short[] alt_arr = new short[]{
        		-1,
        		-1,
           	    -1,
           	    2547,
        };
        
        // Destroying first keeps commands from piling up when the menu is rebuilt on each return
        // from a sub-screen.
        CommandList.destroy(comFriend,true);
        CommandList.newCmdGroup(comFriend);
        
        short button_x = leftBox[0];
        // The invite button sits below the inviter title, the inviter box and the friend list
        // title, with the spacings drawMainMenu uses for those.
        int button_y = leftBox[1] + 5 + UtilAPI.getButtonHeight(9) + 5 + MyInviter_H + 5 + UtilAPI.getButtonHeight(9) + 10;
        for(int k = 0; k < name_arr.length; k++){
        	if(k == 0){
        		Command.newCmd(name_arr[k], 8, img_arr[k], alt_arr[k], info_arr[k], UIHandler.BW2);
        		CommandList.addGroupCmd(comFriend, 
        				name_arr[k], 
        				button_x + (leftBox[2] - UIHandler.BW2)/2, 
        				button_y);
        	}else if(k == 1){
        		// The steps button is twice the normal width, centred under the left column.
        		Command.newCmd(name_arr[k], 8, img_arr[k], alt_arr[k], info_arr[k], 2*UIHandler.BW2);
        		CommandList.addGroupCmd(comFriend, 
        				name_arr[k], 
        				button_x + (leftBox[2] - 2*UIHandler.BW2)/2, 
        				leftBox[1]+leftBox[3]+5);
        	}else{
        		// Index 2 goes to the bottom-left of the tab area and the return button to the
        		// bottom-right, both on the bottom button row.
        		Command.newCmd(name_arr[k], 8, img_arr[k], alt_arr[k], info_arr[k], UIHandler.BW2);
        		CommandList.addGroupCmd(comFriend, 
        				name_arr[k], 
        				k == 2 ? leftBox[0] : CompTabPos[0]+CompTabPos[2]-UIHandler.BW2 - line_W, 
        				CompTabPos[1] + CompTabPos[3] - line_Y - UIHandler.BH);
        	}
        }
        
        ItemList.destroy(ItemInviteFriend);
        // One 50 px row per friend. With no friend data, the list is created empty and
        // drawInviteList shows its empty box.
        int num = friendIds == null ? 0 : friendIds.length;
        itemInvitePos = new short[4];
        itemInvitePos[0] = (short)(leftBox[0] + 5);
        itemInvitePos[1] = (short)(button_y+UIHandler.BH + 5);
        itemInvitePos[2] = (short)(leftBox[2] - 20);
        itemInvitePos[3] = (short)(leftBox[1] + leftBox[3] - (button_y+UIHandler.BH + 5) - 10);
        // Rows are added only when the list was created (a return of 0).
        if(ItemList.newItemList(ItemInviteFriend, itemInvitePos) == 0){
        	for(int k = 0; k < num; k++){
        		ItemList.addItem(ItemInviteFriend, 50);
        	}
        }
        
        resetFriendTaskList();
    }
    
    /**
     * Rebuilds the task list and its per-row buttons from the task arrays. It is called from
     * initMainMenu and again from reqRewardResult, so it depends on rightBox having been computed.
     */
    static void resetFriendTaskList(){
    	ItemList.destroy(ItemFriendTask);
    	// Rows are five font lines tall so the title, the reward label and the reward text fit
    	// beside the two buttons.
    	int taskH = UIHandler.FontH*5;
        int num = taskIds == null ? 0 : taskIds.length;
        int arr_len = num;
        itemTaskFriendPos = new short[4];
        itemTaskFriendPos[0] = (short)(rightBox[0] + 5);
        itemTaskFriendPos[1] = (short)(rightBox[1] + UtilAPI.getButtonHeight(9)+ 5 + 5);
        itemTaskFriendPos[2] = (short)(rightBox[2] - 20);
        itemTaskFriendPos[3] = (short)(rightBox[3] - (UtilAPI.getButtonHeight(9)+ 5 + 5) - 10);
        if(ItemList.newItemList(ItemFriendTask, itemTaskFriendPos) == 0){
        	for(int k = 0; k < num; k++){
        		ItemList.addItem(ItemFriendTask, taskH);
        	}
        }
        
    	
    	String[][] name_arr = null;
    	String[] info_arr = null;
    	short[] img_arr = null;
        short[] alt_arr = null;

        // The label and image arrays exist only when there are tasks; with none, the loop below
        // does not run, so they are never read.
        if(arr_len > 0){
        	name_arr = new String[arr_len][2];
        	info_arr = new String[]{
        	   "查看详情",
        	   "领取奖励"
        	};
           img_arr = new short[]{
           	    CHECK_DETAIL,
           	    2639
           };
           alt_arr = new short[]{
        		   CHECK_DETAIL,
        		   2639
           };
           
        }        
        CommandList.destroy(comFriendTask,true);
        CommandList.newCmdGroup(comFriendTask);
        // runFriend decodes the selected index as 2k for detail and 2k+1 for reward, matching this
        // order of insertion.
        for(int k = 0; k < arr_len; k++){
        	name_arr[k][0] = "checkDetail"+k;
        	name_arr[k][1] = "receiveAward"+k;
        	for(int i = 0; i < 2; i++){
        		Command.newCmd(name_arr[k][i], 8, img_arr[i], alt_arr[i], info_arr[i], UIHandler.BW2);
        		// The detail button sits 10 px below the row top and the reward button 10 px above
        		// its bottom. runMainMenu moves both again every frame as the list scrolls.
        		CommandList.addGroupCmd(comFriendTask, 
        				name_arr[k][i], 
        				rightBox[0] + rightBox[2] - 15 - 5 - UIHandler.BW2, 
        				itemTaskFriendPos[1] + ItemList.getItemPos(ItemFriendTask, k) + (i == 0 ? (10) : (taskH - 10 - UIHandler.BH)));
        	}
        }
        
        // The close button is placed for the outer panel size plus 10 px.
        UIHandler.resetCloseButton(boxBakPos[2], boxBakPos[3] + 10);
    }
    
    /**
     * Returns -1 for no action, 0 to close, or a chooseMain code when a command fires. A result
     * ending in "1" from a group gives it focus and ends the frame; one ending in "2" counts as
     * activation.
     */
    static int runMainMenu(){
    	int ret = UtilAPI.runButtonSelect();
		// Input is handled only while UtilAPI.runButtonSelect reports 0; any other value skips to
		// the activation check.
		if (ret == 0) {
    		if (UIHandler.runCloseButton() == 1) {
    			BaseInput.clearState();
    			return 0;
    		}
    		
			// The second argument is 3 for the focused group and 2 otherwise.
			String command = CommandList.run(comFriend, 
	        		FriendMainIdx == 0 ? 3 : 2);
			if(command.endsWith("2")){
				ret = 2;
			}else if(command.endsWith("1")){
				FriendMainIdx = 0;
				return -1;
			}
			
			// Task commands are run after the menu commands, so an activation in either sets ret =
			// 2.
			command = CommandList.run(comFriendTask, 
	        		FriendMainIdx == 3 ? 3 : 2);
			if(command.endsWith("2")){
				ret = 2;
			}else if(command.endsWith("1")){
				FriendMainIdx = 3;
				return -1;
			}
			
			
			// How the friend list result moves focus: a value equal to the item count returns
			// focus to the menu commands, and values of -100 or less, or 10000 or more, give focus
			// to the list.
			int itemSelect = ItemList.runItemList(
					ItemInviteFriend, 
					(FriendMainIdx == 1 ? 3 : 2));
			if(ItemList.getItemNum(ItemInviteFriend) != 0){
				if(itemSelect == ItemList.getItemNum(ItemInviteFriend)){//up
					if(ItemList.getItemNum(ItemInviteFriend) - 1 == ItemList.getItemNum(ItemInviteFriend)-1){
						FriendMainIdx = 0;	
					}
				}else if(itemSelect <= -100){
					FriendMainIdx = 1;
				}else if(itemSelect >= 10000){
					FriendMainIdx = 1;
				}
			}
			
			// Index 4 of the list position info is the scroll offset. Subtracting it keeps each
			// row's buttons on their row while the list scrolls.
			short view_y = ItemList.getPosInfo(ItemFriendTask)[4];
			if(ItemList.getItemNum(ItemFriendTask) > 0){
				// The row height is rebuilt from the list's index 5 divided by the row count,
				// minus 3. Example: 300 over 3 rows gives 97.
				int taskH = ItemList.getPosInfo(ItemFriendTask)[5]/ItemList.getItemNum(ItemFriendTask) - 3;
            	for(int k = 0; k < ItemList.getItemNum(ItemFriendTask); k++){
            		String check = "checkDetail"+k;
            		String award = "receiveAward"+k; 
            		CommandList.setGroupCmdPos(comFriendTask,
            				check, 
            				rightBox[0] + rightBox[2] - 15 - 5 - UIHandler.BW2, 
            				itemTaskFriendPos[1] + ItemList.getItemPos(ItemFriendTask, k) + 10 - view_y);
            		CommandList.setGroupCmdPos(comFriendTask, 
            				award,
            				rightBox[0] + rightBox[2] - 15 - 5 - UIHandler.BW2, 
            				itemTaskFriendPos[1] + ItemList.getItemPos(ItemFriendTask, k) + taskH - 10 - UIHandler.BH - view_y);
            	}
			}
    	}
		// Activation is resolved from whichever area has focus.
		if (ret == 2) {
			return chooseMain();
		}
    	return -1;
    }
    
    /**
     * Maps the focused area and the selected command to runFriend's result codes. The invite list
     * area (1) maps to nothing and gives -1.
     */
    static int chooseMain(){
    	if(FriendMainIdx == 0){
    		byte index = CommandList.getSelectIdx(comFriend);
    		if (index == CommandList.getCmdNum(comFriend) - 1) {
				return 0;
			}else if(index == 2){
				return 2;
			}else if(index == 1){
				return 1;
			}else if(index == 0){
				return 4;
			}
    	}else if(FriendMainIdx == 3){
			return 3;
		}
    	return -1;
    }
    
    /**
     * Draws the two-column panel, the inviter, the headers, a scrolling news ticker and the lists.
     * The ticker position is kept in dynamicsOffX between frames, so drawing also advances it.
     */
    static void drawMainMenu(){
    	int boxX = boxBakPos[0];
        // Shifts the box up by half the space between the tab area and the box, so the content is
        // centred vertically.
        int boxY = boxBakPos[1] - (boxBakPos[3] - 10 - CompTabPos[3] - UtilAPI.getButtonHeight(9))/2;
        UtilAPI.drawBox(1, boxX, boxY, 
        		boxBakPos[2], boxBakPos[3] - 10);
        
        UtilAPI.drawButton(CompTabPos[0], CompTabPos[1] - UtilAPI.getButtonHeight(9), 9, 
        		CompTabPos[2], FRIEND_LIST, false);
        UtilAPI.drawBox(4, CompTabPos[0], CompTabPos[1], CompTabPos[2], CompTabPos[3]);
    	
        UtilAPI.drawBox(15, leftBox[0], leftBox[1], leftBox[2], leftBox[3]);
        UtilAPI.drawBox(15, rightBox[0], rightBox[1], rightBox[2], rightBox[3]);
    	
        UtilAPI.drawButton(leftBox[0] + 5, leftBox[1] + 5, 9, leftBox[2] - 10, 
        		MY_INVIKER, false);
        
        UIHandler.drawCloseButton();
        
        UtilAPI.drawBox(
    			5, 
    			leftBox[0] + 10, 
    			leftBox[1] + 5 + UtilAPI.getButtonHeight(9) + 5,
    			leftBox[2] - 20, 
    			MyInviter_H);
        BasePaint.setColor(0x00ff00);
        BasePaint.drawString(
        		invikeFriendName, 
        		leftBox[0] + 10 + (leftBox[2] - 20 - BasePaint.getStringWidth(invikeFriendName))/2,
        		leftBox[1] + 5 + UtilAPI.getButtonHeight(9) + 5 + (MyInviter_H - BasePaint.getFontHeight())/2,
        		0);
        
        UtilAPI.drawButton(leftBox[0] + 5, leftBox[1] + 5 + UtilAPI.getButtonHeight(9) + 5 + MyInviter_H + 5, 9, 
        		leftBox[2] - 10, MY_FRIEND, false);
        
        UtilAPI.drawButton(rightBox[0] + 5, rightBox[1] + 5, 9, 
        		rightBox[2] - 10, FRIEND_TASK, false);
        
        // The ticker lies on the bottom button row, between the news and return buttons.
        int dynamicsX = leftBox[0] + UIHandler.BW2 + 10;
        int dynamicsY = CompTabPos[1] + CompTabPos[3] - line_Y - UIHandler.BH - 5;
        int dynamicsW = CompTabPos[2] - (2*UIHandler.BW2 + 2*line_W + 20); 
        int dynamicsH = UIHandler.BH + 10;
    
        UtilAPI.drawBox(
        		5, 
        		dynamicsX, 
        		dynamicsY, 
        		dynamicsW, 
        		dynamicsH);
        if (dynamics != null) {
        	BasePaint.setColor(0x00ff00);
            int[] clip = BasePaint.getClip();
            BasePaint.setClip(dynamicsX, dynamicsY, dynamicsW, dynamicsH);
            // The ticker moves 2 px left per frame. Entries are laid end to end with 10 px gaps,
            // and only those overlapping the clip box are drawn.
            int offx = dynamicsX - dynamicsOffX;
            dynamicsOffX += 2;
            boolean isTo = false;
            for(int k = 0; k < dynamics.length; k++){
            	int w  = BasePaint.getStringWidth(dynamics[k]);
            	// Visible when the entry's span overlaps [dynamicsX, dynamicsX + dynamicsW];
            	// entries outside only advance offx.
            	if(!(offx > dynamicsX + dynamicsW || offx+w < dynamicsX)){
            		isTo = true;
            		BasePaint.drawString(
                			dynamics[k], 
                			offx,
                			dynamicsY + (dynamicsH - BasePaint.getFontHeight())/2,
                			0);
            		offx += w + 10;
            	}else{
            		offx += w+10;
            	}
            }
            // once every entry has scrolled out of view, restart from the right edge
            if(!isTo){
            	dynamicsOffX = -dynamicsW + 10;
            }
            BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		}
        
        // The task commands are drawn last, clipped to the task list area, so buttons scrolled out
        // of the list are cut off.
        CommandList.draw(comFriend, FriendMainIdx == 0);
        drawInviteList();
        drawTaskList();
        // The clip is saved and restored around each clipped draw so later drawing is not cut.
        int[] clip = BasePaint.getClip();
        BasePaint.setClip(itemTaskFriendPos[0], itemTaskFriendPos[1],
        		itemTaskFriendPos[2], itemTaskFriendPos[3]);
        CommandList.draw(comFriendTask, FriendMainIdx == 3);
        BasePaint.setClip(clip[0], clip[1],
        		clip[2], clip[3]);
    }
    
    /**
     * With no friends it draws an empty box. Otherwise it draws only the rows overlapping the
     * visible window [view_y, view_y + h], each shifted up by the scroll offset.
     */
    static void drawInviteList(){
    	if(ItemList.getItemNum(ItemInviteFriend) <= 0){
    		UtilAPI.drawBox(14, itemInvitePos[0], itemInvitePos[1], itemInvitePos[2], itemInvitePos[3]);
    		UtilAPI.drawStokeText("", itemInvitePos[0] + 5, itemInvitePos[1] + 5, 0x7ef8c3, 0, 0);
    	}else{
    		int x = itemInvitePos[0];
        	int y = itemInvitePos[1];
        	int w = itemInvitePos[2];
        	int h = itemInvitePos[3];
        	ItemList.drawScroll(ItemInviteFriend, 
        			x+w + 3, y, 
        			h);
        	// Row height is the list's index 5 divided by the row count, minus 3. Example: 200
        	// across four friends draws 47 px rows.
        	int item_h = ( ItemList.getPosInfo(ItemInviteFriend)[5]/ItemList.getItemNum(ItemInviteFriend)) - 3;
        	short view_y = ItemList.getPosInfo(ItemInviteFriend)[4];
        	int[] clip = BasePaint.getClip();
        	BasePaint.setClip(x, y - 3,
        			w, h);
            for(int k = 0; k < ItemList.getItemNum(ItemInviteFriend); k++){
            	int item_y = ItemList.getItemPos(ItemInviteFriend, k);
            	// A row is drawn when its bottom is below the window top and its top is no lower
            	// than the window's height.
            	if(item_y+item_h - view_y > 0 && item_y - view_y <= h){
            		UtilAPI.drawBox(
                			5, 
                			x, 
                			item_y + y - view_y, 
                			w - 5, 
                			item_h);
            		BasePaint.setColor(0x00ff00);
            		BasePaint.drawString(
                			friendNames[k], 
                			x + 5 + ((w - 5) - BasePaint.getStringWidth(friendNames[k]))/2,
                			y + item_y+ (item_h - BasePaint.getFontHeight())/2 - view_y,
                			0);
            	}
            }
            BasePaint.setClip(clip[0], clip[1],
            		clip[2], clip[3]);
    	}
    }
    
    /**
     * Same visible-row drawing as drawInviteList, but the text is positioned from this row's
     * buttons, which runMainMenu has already moved by the scroll offset.
     */
    static void drawTaskList(){
    	if(ItemList.getItemNum(ItemFriendTask) <= 0){
    		UtilAPI.drawBox(14, itemTaskFriendPos[0], itemTaskFriendPos[1], itemTaskFriendPos[2], itemTaskFriendPos[3]);
    		UtilAPI.drawStokeText("", itemTaskFriendPos[0] + 5, itemTaskFriendPos[1] + 5, 0x7ef8c3, 0, 0);
    	}else{
    		int x = itemTaskFriendPos[0];
        	int y = itemTaskFriendPos[1];
        	int w = itemTaskFriendPos[2];
        	int h = itemTaskFriendPos[3];
        	ItemList.drawScroll(ItemFriendTask, 
        			x+w + 3, y, 
        			h);
        	int item_h = ( ItemList.getPosInfo(ItemFriendTask)[5]/ItemList.getItemNum(ItemFriendTask)) - 3;
        	short view_y = ItemList.getPosInfo(ItemFriendTask)[4];
        	int[] clip = BasePaint.getClip();
        	BasePaint.setClip(x, y - 3,
        			w, h);
            for(int k = 0; k < ItemList.getItemNum(ItemFriendTask); k++){
            	int item_y = ItemList.getItemPos(ItemFriendTask, k);
            	if(item_y+item_h - view_y > 0 && item_y - view_y <= h){
            		UtilAPI.drawBox(
                			5, 
                			x, 
                			item_y + y - view_y, 
                			w, 
                			item_h);
            		// Command names must match those built in resetFriendTaskList so the text
            		// lines up with its buttons.
            		String check = "checkDetail"+k;
	        		String award = "receiveAward"+k; 
                    String taskName = "任务:"+taskTiles[k];
                    BasePaint.setColor(0x00ff00);
                    BasePaint.drawString(
                    		taskName, 
                    		x+5, 
                    		CommandList.getGroupCmdPosY(comFriendTask, check) + (Command.getCmdHeight(check) - BasePaint.getFontHeight())/2, 
                    		0);
                    String desc= "[累积奖励]";
            		// The label and the reward text, two font lines plus 4 px, are centred on the
            		// reward button's height.
            		int desc_y = CommandList.getGroupCmdPosY(comFriendTask, award) + (Command.getCmdHeight(award) - 2*BasePaint.getFontHeight() - 4)/2;
            		BasePaint.setColor(0xffff00);
            		BasePaint.drawString(
                    		desc, 
                    		x + 5, 
                    		desc_y, 
                    		0);
                    BasePaint.setColor(UIHandler.SysFontColor[0]);
                    // The reward text is centred under the label by the difference of their
                    // widths.
                    BasePaint.drawString(
                    		taskRewards[k], 
                    		x + 5 + (BasePaint.getStringWidth(desc) - BasePaint.getStringWidth(taskRewards[k]))/2, 
                    		desc_y + BasePaint.getFontHeight(), 
                    		0);
            	}
            }
            BasePaint.setClip(clip[0], clip[1],
            		clip[2], clip[3]);
    	}
    }
    
    //---------------------------NewsList-----------------------------------------
    static String comlistNews = "comlistnews";
    static String itemlistNews = "itemlistnews";
    static short[] NewsBox;
    static short[] NewsPos;
    /**
     * 0 focuses the news list and 1 the return button.
     */
    static int NewsMainidx;
    static int newsPanel_W = 480;
    static int newsPanel_H = 300;
    
    /**
     * Clearing dynamics first makes the empty list show its loading text until reqDynamicsResult
     * rebuilds it.
     */
    static void initNewActivity(){
    	dynamics = null;
    	initNewsList();
    	reqDynamics();
    	NewsMainidx = 0;
    }
    
    /**
     * Returns 1 only when an activation happens while the return button has focus; otherwise it
     * returns -1 and the news screen stays open.
     */
    static int runNewActivity(){
    	int ret = UtilAPI.runButtonSelect();
    	if(ret == 0){
    		String command = CommandList.run(comlistNews,NewsMainidx == 1 ? 3 : 2);
    		
    		if(command.endsWith("2")){
				ret = 2;
			}else if(command.endsWith("1")){
				NewsMainidx = 1;
				return -1;
			}
    		// Focus moves between the list and the return button by the same item-list result
    		// codes runMainMenu uses.
    		int itemSelect = ItemList.runItemList(itemlistNews, NewsMainidx == 0 ? 3 : 2);
        	if(ItemList.getItemNum(itemlistNews) != 0){
    			if(itemSelect == ItemList.getItemNum(itemlistNews)){//up
    				if(ItemList.getItemNum(itemlistNews) - 1 == ItemList.getItemNum(itemlistNews)-1){
    					NewsMainidx = 0;	
    				}
    			}else if(itemSelect <= -100){
    				NewsMainidx = 0;
    			}else if(itemSelect >= 10000){
    				NewsMainidx = 1;
    			}
    		}
    	}
    	
    	if(ret == 2 && NewsMainidx == 1){
    		return 1;
    	}
    	return -1;
    }
    
    /**
     * Draws the 480x300 news panel: an empty box with a status line, or the visible rows of
     * dynamics with the selected row boxed.
     */
    static void drawNewActivity(){
    	UtilAPI.drawBox(
    			14, 
    			NewsBox[0], 
    			NewsBox[1], 
    			NewsBox[2], 
    			NewsBox[3]);
    	CommandList.draw(comlistNews, NewsMainidx == 1);
    	if(ItemList.getItemNum(itemlistNews) <= 0){
    		UtilAPI.drawBox(14, NewsPos[0], NewsPos[1], NewsPos[2], NewsPos[3]);
    		// null means the reply has not arrived; an empty array means there is no news.
    		UtilAPI.drawStokeText((dynamics == null ? "数据请求中..." : "当前无最新动态"), NewsPos[0] + 5, NewsPos[1] + 5, 0x7ef8c3, 0, 0);
    	}else{
    		int x = NewsPos[0];
        	int y = NewsPos[1];
        	int w = NewsPos[2];
        	int h = NewsPos[3];
        	ItemList.drawScroll(
        			itemlistNews, 
        			x+w + 3, y, 
        			h);
        	int item_h = ( ItemList.getPosInfo(itemlistNews)[5]/ItemList.getItemNum(itemlistNews)) - 3;
        	short view_y = ItemList.getPosInfo(itemlistNews)[4];
        	int[] clip = BasePaint.getClip();
        	BasePaint.setClip(x, y - 3,
        			w, h);
            for(int k = 0; k < ItemList.getItemNum(itemlistNews); k++){
            	int item_y = ItemList.getItemPos(itemlistNews, k);
            	if(item_y+item_h - view_y > 0 && item_y - view_y <= h){
            		UtilAPI.drawBox(
                			5, 
                			x, 
                			item_y + y - view_y, 
                			w - 5, 
                			item_h);
            		BasePaint.setColor(0x00ff00);
            		// An inner clip 10 px narrower keeps long lines away from the scrollbar; the
            		// outer clip is restored after each row.
            		int[] c = BasePaint.getClip();
            		BasePaint.setClip(
            				x, 
            				y,
                			w - 10,
                			h - 3);
            		BasePaint.drawString(
                			dynamics[k], 
                			x + 5,
                			item_y + y + (item_h - BasePaint.getFontHeight())/2 - view_y,
                			0);
            		BasePaint.setClip(c[0], c[1],
                			c[2], c[3]);
            		// The highlight box is drawn 3 px larger on each side, and only while the list
            		// has focus.
            		boolean isSelected = ItemList.getSelectIdx(itemlistNews) == k && NewsMainidx == 0;
            		if(isSelected){
                		UtilAPI.drawBox(3, x - 3, 
                				item_y + y - view_y - 3, w - 5 + 3*2, item_h + 3*2);
                	}
            	}
            }
            BasePaint.setClip(clip[0], clip[1],
            		clip[2], clip[3]);
    	}
    }
    
    /**
     * Centres the 480x300 news panel and builds the return button and one 50 px row per news line.
     * It runs from initNewActivity before data exists and again from every reqDynamicsResult.
     */
    static void initNewsList(){
    	short x = (short)((UIHandler.SCREEN_W - newsPanel_W)/2);
    	short y = (short)((UIHandler.SCREEN_H - newsPanel_H)/2);
    	int w = newsPanel_W;
    	int h = newsPanel_H;
    	NewsBox = new short[4];
    	NewsBox[0] = x;
        NewsBox[1] = y;
        NewsBox[2] = (short)w;
        NewsBox[3] = (short)h;
        
        CommandList.destroy(comlistNews,true);
        CommandList.newCmdGroup(comlistNews);
        
     
		// Destroying the group first keeps repeated calls from adding duplicate return buttons.
		Command.newCmd("NewsReturn", 8, 2547, 2547, "返回", UIHandler.BW);
		CommandList.addGroupCmd(comlistNews, 
				"NewsReturn", 
				NewsBox[0]+NewsBox[2] - 5 - UIHandler.BW, 
				NewsBox[1] + NewsBox[3] - UIHandler.BH - 5);
		ItemList.destroy(itemlistNews);
        int num = dynamics == null ? 0 : dynamics.length;
        NewsPos = new short[4];
        NewsPos[0] = (short)(NewsBox[0] + 5);
        NewsPos[1] = (short)(NewsBox[1] + 5);
        NewsPos[2] = (short)(NewsBox[2] - 5 - 15);
        NewsPos[3] = (short)(NewsBox[3] - UIHandler.BH - 15);
        // Rows are added whatever newItemList returns, unlike in initMainMenu.
        ItemList.newItemList(itemlistNews, NewsPos);
        for(int k = 0; k < num; k++){
        	ItemList.addItem(itemlistNews, 50);
        }
    }
        
    //---------------------------Process------------------------------------------
    static short[] FriendProcess;
    /**
     * Set to 1 so that activating the only command, return, leaves the steps screen.
     */
    static int Process_MainIdx;
    static String[] ProcessTitle;
    static String[] ProcessContent;
    
    static short[] ProcessPos;
    static int ProcessStr_H;
    static String ProcessStr = "";
    static String infopanelProcess = "infoPanelProcess";
    
    static String comlistProcess = "comlistprocess";
    
    /**
     * Builds the invitation steps screen: three title and body pairs shown in a scrolling info
     * panel inside the same 480x300 panel size as news.
     */
    static void initFriendProcess(){
    	ProcessTitle = new String[]{
    		"1、邀请好友\n",
    		"2、成为密友\n",
    		"3、领取奖励\n",
    	};
    	ProcessContent = new String[]{
    		"邀请好友加入您所在的服务器\n\n",
    		"受邀的QQ好友成功创建角色，即可与你结为密友关系\n\n",
    		"随着密友等级提升、实力增强，您将获得丰厚奖励\n",
    	};
    	int w = newsPanel_W;
    	int h = newsPanel_H;
    	FriendProcess = new short[4];
    	FriendProcess[0] = (short)((UIHandler.SCREEN_W - w)/2);
    	FriendProcess[1] = (short)((UIHandler.SCREEN_H - h)/2);
    	FriendProcess[2] = (short)w;
    	FriendProcess[3] = (short)h;
    	
    	CommandList.destroy(comlistProcess,true);
        CommandList.newCmdGroup(comlistProcess);
   
		Command.newCmd("processReturn", 8, 2547, 2547, "返回", UIHandler.BW);
		CommandList.addGroupCmd(comlistProcess, 
				"processReturn", 
				FriendProcess[0]+FriendProcess[2] - 5 - UIHandler.BW, 
				FriendProcess[1] + FriendProcess[3] - UIHandler.BH - 5);
        
        ProcessPos = new short[4];
        ProcessPos[0] = (short)(FriendProcess[0] + 5);
        ProcessPos[1] = (short)(FriendProcess[1] + 5);
        ProcessPos[2] = (short)(FriendProcess[2] - 5 - 15);
        ProcessPos[3] = (short)(FriendProcess[3] - UIHandler.BH - 15);
        
        
        InfoPanel.newInfoPanel(infopanelProcess, ProcessPos);
         String str = "";
         // The whole text is joined only to measure its wrapped height, which sets the scroll
         // range of the info panel.
         for(int k = 0; k < 3; k++){
        	 str += ProcessTitle[k] + ProcessContent[k];
         }
 		 // Measured at the panel width, the same width drawFriendProcess wraps to.
 		 ProcessStr_H = UtilAPI.getStringInRectHeight(str,ProcessPos[2]);
 		 InfoPanel.setSize(
 				 infopanelProcess,
 				 ProcessPos[2],
 				 ProcessStr_H);
 		 Process_MainIdx = 1;
    }
    
    /**
     * Returns 1 when return is activated and -1 otherwise. The info panel scrolls only while
     * runButtonSelect reports 0.
     */
    static int runFriendProcess(){
    	int ret = UtilAPI.runButtonSelect();
    	if (ret == 0) {
			String command = CommandList.run(
	        		comlistProcess, 
	        		3);
	        if(command.endsWith("2")){
				ret = 2;
			}else if(command.endsWith("1")){
				return -1;
			}
			
			InfoPanel.run(
					infopanelProcess, 
					3);
		}
    	
    	// The step titles are not commands, so only the return button can produce this activation.
    	if(ret == 2){
    		if(Process_MainIdx == 1){
    			return 1;
    		}
    	}
    	return -1;
    }
    
    /**
     * Draws each step where the wrapped text before it ends, so the pieces read as one flowing
     * text. Every y is shifted by the panel's scroll offset.
     */
    static void drawFriendProcess(){
    	UtilAPI.drawBox(14, FriendProcess[0], FriendProcess[1], FriendProcess[2], FriendProcess[3]);
    	UtilAPI.drawBox(14, FriendProcess[0], FriendProcess[1], FriendProcess[2], FriendProcess[3]);
    	UtilAPI.drawButton(FriendProcess[0], FriendProcess[1] - UtilAPI.getButtonHeight(12), 9, FriendProcess[2], FREIND_INVIKE_LIUCHENG, false);
    	CommandList.draw(comlistProcess, true);
    	
    	InfoPanel.drawScroll(
    			infopanelProcess, 
    			ProcessPos[0] + ProcessPos[2] - 15, ProcessPos[1],
    			ProcessPos[3]);
    	short view_y = InfoPanel.getPosInfo(infopanelProcess)[4];
    	int x = ProcessPos[0];
    	int y = ProcessPos[1];
        int[] clip = BasePaint.getClip();
        BasePaint.setClip(x, y, 
    			ProcessPos[2], ProcessPos[3]);
        String str = "";
    	for(int k = 0; k < 3; k++){
    		// The title's y is the height of all earlier text; the body's y then includes the
    		// title as well.
    		UtilAPI.drawString(
    				ProcessTitle[k],
    				x, 
    				y + UtilAPI.getStringInRectHeight(
        					str, 
    						ProcessPos[2]) - view_y, 
    				0, 
    				0x7ef8c3);
    		str += ProcessTitle[k];
    		BasePaint.setColor(UIHandler.SysFontColor[0]);
    		BasePaint.drawStringRect(
    				ProcessContent[k],
    				x,
    				y + UtilAPI.getStringInRectHeight(
        					str, 
        					ProcessPos[2]) - view_y,
    				x,
    				y, 
    				ProcessPos[2], ProcessPos[3]);
    		str += ProcessContent[k];
    	}
    	BasePaint.setClip(clip[0], clip[1], 
    			clip[2], clip[3]);
    }
    
    //----------------------------FriendTaskDetail-----------------------------
    static int TaskDetail_MainIdx;
    static String comlistTaskDetail = "comlisttaskdetail";
    static int curFriendTaskIndex;
    
    /**
     * Builds the award button (index 0) and the return button (index 1) at the bottom corners of
     * CompTabPos. runFriend treats result 0 as a reward request for curFriendTaskIndex.
     */
    static void initFriendTaskDetail(int index){
    	curFriendTaskIndex = index;
    	CommandList.destroy(comlistTaskDetail,true);
        CommandList.newCmdGroup(comlistTaskDetail);
        
        // The first command's image id is 2639 and its label the same as the return button's.
        Command.newCmd(
        		"friendtaskaword", 
        		8, 
        		2639, 
        		2639, 
        		"返回", 
        		UIHandler.BW);
        CommandList.addGroupCmd(
        		comlistTaskDetail,
        		"friendtaskaword",
        		CompTabPos[0] + 5,
        		CompTabPos[1] + CompTabPos[3] - UIHandler.BH - 5);
        
        Command.newCmd(
        		"friendtaskreturn", 
        		8, 
        		2547, 
        		2547, 
        		"返回", UIHandler.BW);
            CommandList.addGroupCmd(
            		comlistTaskDetail,
            		"friendtaskreturn",
            		CompTabPos[0] + CompTabPos[2] - 5 - UIHandler.BW,
            		CompTabPos[1] + CompTabPos[3] - UIHandler.BH - 5);
    	// Set to 1 so that activations are read as the selected index.
    	TaskDetail_MainIdx = 1;
    }
    
    /**
     * Returns the selected command index on activation and -1 otherwise, including frames where
     * focus changes.
     */
    static int runFriendTaskDetail(){
    	int detailState = -1;
    	int ret = UtilAPI.runButtonSelect();
    	if (ret == 0) {
			String command = CommandList.run(
	        		comlistTaskDetail, 
	        		3);
			if(command.endsWith("2")){
				ret = 2;
			}else if(command.endsWith("1")){
				return -1;
			}
    	}
    	
    	if(ret == 2){
    		if(TaskDetail_MainIdx == 1){
    			detailState = CommandList.getSelectIdx(comlistTaskDetail);
    		}
    	}
    	
    	return detailState;
    }
    
    /**
     * Draws the task at curFriendTaskIndex. reqRewardResult leaves this screen when the list
     * shrinks past that index, so the array reads here stay in range.
     */
    static void drawFriendTaskDetail(){
    	UtilAPI.drawButton(CompTabPos[0], CompTabPos[1] - UtilAPI.getButtonHeight(9), 9, 
        		CompTabPos[2], FRIEND_TASK_DETAIL, false);
        UtilAPI.drawBox(14, CompTabPos[0], CompTabPos[1], CompTabPos[2], CompTabPos[3]);
    	
    	UtilAPI.drawBox(14, CompTabPos[0], CompTabPos[1], CompTabPos[2], CompTabPos[3]);
        
        UtilAPI.drawBox(
        		5, 
        		CompTabPos[0] + 5, 
        		CompTabPos[1] + 5, 
        		CompTabPos[2] - 10, 
        		CompTabPos[3] - 5*3 - UIHandler.BH);
        
        CommandList.draw(
				comlistTaskDetail, 
				true);
        
        int x = CompTabPos[0] + 5;
        int y = CompTabPos[1] + 5;
        int taskW = CompTabPos[2] - 10;
    	int taskH = CompTabPos[3] - 5*3 - UIHandler.BH;
    	int infoY = y + 5;
    	UtilAPI.drawString(
        		"任务信息",
        		x + 5,
        		infoY, 
        		0,
        		0x7ef8c3);
        infoY += 5 + UIHandler.FontH;
        // Lines are stacked one font height plus 5 px apart, starting 5 px inside the box.
        UtilAPI.drawString(
        		"任务:"+taskTiles[curFriendTaskIndex],
        		x + 5, 
        		infoY, 
        		0,
        		0x7fff00);
        infoY+= 5+UIHandler.FontH;
        BasePaint.setColor(0x808080);
        // The goal text wraps within the task box width.
        BasePaint.drawStringRect(
        		"目标："+taskDecs[curFriendTaskIndex],
        		x + 5,
        		infoY,
        		x,
        		infoY, 
        		taskW, 
        		taskH);
        
        // The reward block is pinned near the box bottom: two font lines plus 10 px above it.
        infoY = CompTabPos[1] + 5+taskH - 2*UIHandler.FontH - 10;
        
        UtilAPI.drawString(
        		"[累积奖励]",
        		x + 5,
        		infoY, 
        		0,
        		0xffff00);
        // Centred by the width difference against a bracketed label string.
        UtilAPI.drawString(
        		taskRewards[curFriendTaskIndex],
        		x + 5+(BasePaint.getStringWidth("【累积奖励】") - BasePaint.getStringWidth(taskRewards[curFriendTaskIndex]))/2,
        		infoY+UIHandler.FontH, 
        		0,
        		0x808080);
    }
    
    
	//---------------------------Vip--------------------------------------------
    public static void initVip(int status){
    	// Status 0 starts the day-task query and anything else the level-up query; both show a
    	// loading tip and wait in STATUS_VIP_TASK_UPDATE for the reply.
    	initTaskUpdate(status);
    }
    
    /**
     * Returns -1 to close the VIP screen and 0 to stay. The popup that runs is chosen by
     * status_vip, which the init methods and reply handlers change.
     */
    public static int runVip(){
    	switch (status_vip) {
		case STATUS_VIP_NEWHAND://新手礼包
			return runNewHand();
		case STATUS_VIP_DAYTASK://每日任务
			return runDayTask();
		case STATUS_VIP_LEVELUP://建立升级任务
			return runLevelUp();
		case STATUS_VIP_PRIVILEGED://特权
			return runPrivilegedVip();
		case STATUS_VIP_TASK_UPDATE://更新
			return runTaskUpdate();
		// Set by reqLevelUpTaskInfoResult when no level-up award can be claimed.
		case STATUS_VIP_EXIT:
			return -1;
		case STATUS_VIP_VIP_UPDATE:
			return runVipUpdate();
		default:
			break;
		}
    	return 0;
    }
    
    /**
     * The first switch draws the waiting states and the second the popups, so no status draws
     * twice.
     */
    public static void drawVip(){
    	switch (status_vip) {
		case STATUS_VIP_TASK_UPDATE://更新
			drawDayTaskUpdate();
			break;
		case STATUS_VIP_VIP_UPDATE:
			drawVipUpdate();
			break;
		default:
			break;
		}
    	// While a popup is open, only this second switch draws anything.
    	switch (status_vip) {
		case STATUS_VIP_NEWHAND://礼包
			drawNewHand();
			break;
		case STATUS_VIP_DAYTASK://每日任务
			drawDayTask();
			break;
		case STATUS_VIP_LEVELUP://建立升级任务
			drawLevelUp();
			break;
		case STATUS_VIP_PRIVILEGED://特权
			drawPrivilegedVip();
			break;
		default:
			break;
		}
    }

    
    //----------------VIP UPDATE-------------------------------
    private static void initTaskUpdate(int status){
    	// Type 0 tells the reply handlers that the user is waiting, so they drive the screen
    	// instead of just updating state.
    	if(status == 0){
    		reqCurDayTaskInfo(0);
    	}else{
    		reqLevelUpTaskInfo(0);
    	}
    	UtilAPI.initComConnectTip("信息加载中...");
    	status_vip = STATUS_VIP_TASK_UPDATE;
    }
    
    /**
     * Starts a fresh VIP state request unless type is -1, which marks a failure and makes
     * runVipUpdate close. The tip is switched off so that run reaches runVipUpdate.
     */
    private static void initVipUpdate(int type){
    	vipState = -1;
        curVipUpdateType = type;
        // For -1 no request is sent, so vipState stays -1; runVipUpdate checks the type first and
        // closes.
        if(curVipUpdateType != -1){
        	reqUpdateVipState();
        	UtilAPI.initComConnectTip("信息加载中...");
        	// run handles an active tip itself and would never call runVipUpdate, which runs the
        	// tip through runNormalTip instead.
        	UtilAPI.setIsTip(false);
        }
    	status_vip = STATUS_VIP_VIP_UPDATE;
        
    }
    
    /**
     * Waits until reqUpdateVipStateResult sets vipState, then builds the popup chosen by
     * curVipUpdateType and dayTaskState. The chosen init changes status_vip, so this runs only
     * until then, except when dayTaskState has no case and it keeps returning 0.
     */
    private static int runVipUpdate(){
    	if(curVipUpdateType == -1){
    		return -1;
    	}
    	// A 200 from runNormalTip closes the VIP screen while it waits.
    	if(UtilAPI.runNormalTip() == 200){
    		return -1;
    	}
    	if(vipState == -2){
    		return -1;
    	}
    	if(vipState == -1){//vip state not received yet
    		return 0;
    	}
    	
    	// Day-task states 0 and 1 open the newcomer gift, 2 the daily gift and 3 the privileged
    	// page.
    	switch (curVipUpdateType) {
		case 0://dayTask
			switch (dayTaskState) {
			case 0:
			case 1:
				if(initNewHand() == -1){
					return -1;
				}
				break;
			case 2:
				if(initDayTask() == -1){
					return -1;
				}
				break;
			case 3:
				initPrivilegedVip();
				break;
			default:
				break;
			}
			break;
        // Any other type opens the level-up popup.
        default://levelUp 
        	if(initLevelUp() == -1){
        		return -1;
        	}
			break;
		}
    	
    	return 0;
    }
    
    private static void drawVipUpdate(){
    	UtilAPI.drawComTip();
    }
    
    
    //-----------------dayTask first status----------------
    static int dayTaskState = -1;
    /**
     * Gift item id from the newcomer reply; while -1 the newcomer fields keep their current
     * values.
     */
    private static int newHandItemId = -1;
    
   /**
    * Fills the gift contents from newHandItemId, then opens the newcomer list for VIPs and for a
    * non-VIP with dayTaskState 0, or the privileged page for any other non-VIP. For the list it
    * also computes the layout and builds the buttons. Returns -1 only while vipState is unknown.
    */
   private static int initNewHand(){
    	if(vipState == -1){
    		return -1;
    	}
	   // Coins, food and silver are read here but only newHand_inItems becomes list rows.
	   if(newHandItemId != -1){
		    newHand_inCoins = Item.getInCoins(newHandItemId);
			newHand_inFoods = Item.getInFoods(newHandItemId);
			newHand_inSilvers = Item.getInSilvers(newHandItemId);
			newHand_inItems = Item.getInItems(newHandItemId);
	   }
		// A non-VIP sees the newcomer list only on the first newcomer reply; otherwise the
		// privileged page takes its place.
		if(vipState == 0){
			if(dayTaskState == 0){
				initNewHandNoVip();
				status_vip = STATUS_VIP_NEWHAND;
			}else{
				initPrivilegedVip();
				status_vip = STATUS_VIP_PRIVILEGED;
			}
		}else{
			initNewHandVip();
			status_vip = STATUS_VIP_NEWHAND;
		}
		// Skipped when initPrivilegedVip has already built the privileged page.
		if(status_vip == STATUS_VIP_NEWHAND){
			isGainDayTaskVipAward = false;
			// Example: with a 40 px icon and a 20 px font the row is 56 px; with a 20 px icon it
			// is raised to 50.
			listItemH = BaseRes.getResHeight(2126, -1) + 16;
			if(listItemH < BasePaint.getFontHeight()*2 + 10){
				listItemH = BasePaint.getFontHeight()*2 + 10;
			}
			
			// 400 px wide, widened to the third caption plus 70 when that is wider. Example: a 420
			// px caption gives w = 470, so the width becomes 490.
			newHandVipMenuW = 400;
			int w = BasePaint.getStringWidth(newHandDec3) + 50;
			if(newHandVipMenuW < w){
				newHandVipMenuW = w+20;
			}
			// Room for three rows plus the captions and the button row.
			newHandVipMenuH = 3*listItemH + 110;
			newHandVipMenuX = (BaseUtil.getScreenW() - newHandVipMenuW)/2;
			newHandVipMenuY = (BaseUtil.getScreenH() - newHandVipMenuH)/2;
			
			ItemList.destroy(newHandVipItemListName);
			
			// The list is inset 6 px from the left and 30 from the top, and leaves 100 px below
			// for the caption and buttons.
			short[] posinfos = new short[]{
				(short)(newHandVipMenuX + 6),
				(short)(newHandVipMenuY + 30),
				(short)(newHandVipMenuW - 18),
				(short)(newHandVipMenuH - 100),
			};
			ItemList.newItemList(newHandVipItemListName, posinfos);
			if(newHand_inItems != null){
				for(int k = 0; k < newHand_inItems.length; k++){
					ItemList.addItem(newHandVipItemListName, listItemH);
				}
			}
			
			CommandList.destroy(newHandVipCommandListName, true);
			CommandList.newCmdGroup(newHandVipCommandListName);
			// One button width, measured from a fixed label plus 30, is shared by every button in
			// the popup.
			int w2 = BasePaint.getStringWidth("续费黄钻") + 30;
			int h = UtilAPI.getButtonHeight(8);
			int y = newHandVipMenuY + newHandVipMenuH - h - 6;
			int x = newHandVipMenuX + 5;
			// For a non-VIP the pay button is a plain placeholder command that drawNewHand covers
			// with the pay image; return follows, so the indexes are pay 0 and return 1.
			if(vipState == 0){
				Command.newCmd("newHandVipconVip", w2, h);
				CommandList.addGroupCmd(newHandVipCommandListName, "newHandVipconVip", x, y);
				listPanelIdx = 2;
			}else{
				// For a VIP the order is claim 0, renew 1 and return 2.
				Command.newCmd("newHandVipgain", 8, 2639, 2639, "", w2);
				CommandList.addGroupCmd(newHandVipCommandListName, "newHandVipgain", x, y);
				
				x = newHandVipMenuX + (newHandVipMenuW-w2)/2;
				Command.newCmd("newHandVipconVip", 8, -1, 3616, "续费黄钻", w2);
				CommandList.addGroupCmd(newHandVipCommandListName, "newHandVipconVip", x, y);
				listPanelIdx = 3;
			}
			x = newHandVipMenuX + newHandVipMenuW - w2 - 5;
			Command.newCmd("newHandVipreturn", 8, 2547, 2547, "返回", w2);
			CommandList.addGroupCmd(newHandVipCommandListName, "newHandVipreturn", x, y);
			// Return starts selected, so a stray confirm closes the popup instead of paying.
			CommandList.setSelectIdx(newHandVipCommandListName, "newHandVipreturn");
		}
		return 0;
    }
    
    /**
     * A pointer inside the list scrolls it; otherwise the buttons run. The selected index is
     * stored + 1, so for a non-VIP 1 pays and 2 returns, and for a VIP 1 claims, 2 pays and 3
     * returns. Returns -1 to close, including on the frame after a successful claim sets
     * isGainDayTaskVipAward.
     */
    private static int runNewHand(){
    	if(isGainDayTaskVipAward){
    		return -1;
    	}
    	short[] itemPosinfo = ItemList.getPosInfo(newHandVipItemListName);
		// Dragging inside the list is not passed to the buttons.
		if (BaseInput.isPointerAction(
				1,
				itemPosinfo[0], itemPosinfo[1],
				itemPosinfo[2], itemPosinfo[3])) {
			ItemList.runItemList(
					newHandVipItemListName,
					2);
		}else{
			String command = CommandList.run(newHandVipCommandListName, 2);
			// A result ending in "0" is treated as no action for this frame.
			if(command.endsWith("0")){
				return 0;
			}
			// The +1 offset also matches the focus test in drawNewHand, which checks 1, 2 and 3.
			listPanelIdx = CommandList.getSelectIdx(newHandVipCommandListName) + 1;
			if(command.endsWith("2")){
				// Paying hands off to TencentOpenAPI and closes the popup.
				if(vipState == 0){
					if(listPanelIdx == 1){
						TencentOpenAPI.vipPay(0);
						return -1;
					}else if(listPanelIdx == 2){
						return -1;
					}
				}else{
					// A claim keeps the popup open behind a tip until reqGainDayTaskAwardResult
					// answers.
					if(listPanelIdx == 1){
						reqGainDayTaskAward();
						UtilAPI.initComConnectTip("领取奖励中，请稍候...");
						return 0;
					}else if(listPanelIdx == 2){
						TencentOpenAPI.vipPay(0);
						return -1;
					}else if(listPanelIdx == 3){
						return -1;
					}
				}
				
			}
			
			
		}
		return 0;
    }
    
    /**
     * Draws the popup frame, the visible gift rows, the buttons with the pay image laid over the
     * placeholder, the separator and the two captions, plus the VIP icon in the corner for VIPs.
     */
    private static void drawNewHand(){
    	UtilAPI.drawBox(5, newHandVipMenuX - 1, newHandVipMenuY - 5, newHandVipMenuW + 2, newHandVipMenuH + 7);
    	short[] itemPosinfo = ItemList.getPosInfo(newHandVipItemListName);
		int[] c = BasePaint.getClip();
		int num = ItemList.getItemNum(newHandVipItemListName);
		// The row count comes from the item list, which initNewHand built from newHand_inItems, so
		// rows and array entries match one to one.
		if(num == 0){
			UtilAPI.drawBox(5, newHandVipMenuX + 5, 
					newHandVipMenuY + 30, 
					newHandVipMenuW - 10, 
					newHandVipMenuH - 70);
			BasePaint.setColor(0x6edcc8);
			BasePaint.drawString("列表为空", newHandVipMenuX + 15, newHandVipMenuY + 35, 0);
		}else{
			BasePaint.setClip(
					itemPosinfo[0]-3, itemPosinfo[1]-3,
					itemPosinfo[2] + 20, itemPosinfo[3]);
			int x = itemPosinfo[0] + 6;
			for(int k = 0; k < num; k++){
				// Each entry is {item id, count}.
				short[] item = newHand_inItems[k];
				int itemY = itemPosinfo[1] + ItemList.getItemPos(newHandVipItemListName, k) - itemPosinfo[4];
				// Only rows overlapping the list window are drawn.
				if(itemY < itemPosinfo[1] + itemPosinfo[3] &&
						itemY + listItemH > itemPosinfo[1] ){
					UtilAPI.drawBox(5, itemPosinfo[0], itemY, 
							itemPosinfo[2], listItemH);
					int icon = Item.getIcon(item[0]);
					int w = BaseRes.getResWidth(icon, -1);
					int h = BaseRes.getResHeight(icon, -1);
					int y = itemY + (listItemH - h)/2; 
					BaseRes.drawPng(icon, x, y, 0);
					String name = Item.getName(item[0]);
					BasePaint.drawString(name,x+w + 5, y, 0);
					BasePaint.drawString("数量："+item[1], x+w + 5, y + h - BasePaint.getFontHeight(), 0);
				}
			}
			 
			ItemList.drawScroll(newHandVipItemListName, 
					itemPosinfo[0]+itemPosinfo[2] + 3, itemPosinfo[1], 
					itemPosinfo[3]);
			BasePaint.setClip(c[0], c[1], c[2], c[3]);
		}
    	
		CommandList.draw(newHandVipCommandListName, listPanelIdx == 1 || listPanelIdx == 2 || listPanelIdx == 3);
		
		// Centres the normal pay image on the pay command; the VIP branches below reuse this
		// position.
		int drawX = CommandList.getGroupCmdPosX(newHandVipCommandListName, "newHandVipconVip") -
				(BasePaint.getImageWidth(RES_VIP_PAY_BUTTON) - Command.getCmdWidth("newHandVipconVip"))/2;
		int drawY = CommandList.getGroupCmdPosY(newHandVipCommandListName, "newHandVipconVip") -
				(BasePaint.getImageHeight(RES_VIP_PAY_BUTTON) - Command.getCmdHeight("newHandVipconVip"))/2;
		// VIPs get the "1" images directly; other states go through drawVipPayButton, which
		// centres on the same command.
		if(vipState == 1){
			BasePaint.drawImage(RES_VIP_PAY_BUTTON+1, drawX, drawY, 0, 0);
		}else if(vipState == 2){
			BasePaint.drawImage(RES_VIPYEAR_PAY_BUTTON+1, drawX, drawY, 0, 0);
		}else{
			drawVipPayButton(
					CommandList.getGroupCmdPosX(newHandVipCommandListName, "newHandVipconVip") + (Command.getCmdWidth("newHandVipconVip") - BasePaint.getImageWidth(RES_VIP_PAY_BUTTON))/2,
					CommandList.getGroupCmdPosY(newHandVipCommandListName, "newHandVipconVip") + (Command.getCmdHeight("newHandVipconVip") - BasePaint.getImageHeight(RES_VIP_PAY_BUTTON))/2 
	    	);
		}
		// The separator bar sits 5 px above the button row.
		int y = CommandList.getGroupCmdPosY(newHandVipCommandListName, "newHandVipreturn") - 5;
		UtilAPI.drawButton(newHandVipMenuX + 10,
				y,
    			10, 
    			newHandVipMenuW - 20, 
    			-1, false);
		BasePaint.setColor(0xffff00);
		// Both captions are centred by newHandDec1's width, whichever one is shown.
		BasePaint.drawString((vipState == 0 ? newHandDec2 : newHandDec1),
				newHandVipMenuX + (newHandVipMenuW - BasePaint.getStringWidth(newHandDec1))/2,
				itemPosinfo[1] - BasePaint.getFontHeight() - 5, 
				0);
		BasePaint.drawString(newHandDec3,
				newHandVipMenuX + (newHandVipMenuW - BasePaint.getStringWidth(newHandDec3))/2,
				y - BasePaint.getFontHeight() - 5, 
				0);
    	if(vipState == 1 || vipState == 2){
    		drawVipIcon(newHandVipMenuX, newHandVipMenuY);    
    	}
    }
    
    /**
     * Newcomer popup geometry set in initNewHand.
     */
    static int newHandVipMenuW;
    static int newHandVipMenuH;
    static int newHandVipMenuX;
    static int newHandVipMenuY;
    
    /**
     * Caption strings drawn in the newcomer popup; newHandDec3 also sets its minimum width.
     */
    static String newHandDec1 = "您是黄钻贵族，我们为你准备了以下价值24Q币的大礼包：";
    static String newHandDec2 = "成为黄钻贵族，将可获得以下价值24Q币的大礼包：";
    static String newHandDec3 = "此外，您还享受全场道具8折优惠，双倍升级礼包等尊贵特权！";
    
    
    //-------------------------DayTask------------------------------
    private static short[][] newHand_inItems = new short[][]{
		{ 5, 1 },
		{ 5, 3 },
		{ 5, 5 },
		{ 5, 7 },
		{ 5, 9 },
		{ 5, 11 },
    };
    /**
     * Filled from newHandItemId in initNewHand; the newcomer list only draws the item entries.
     */
    private static int newHand_inCoins;
    private static int newHand_inFoods;
    private static int newHand_inSilvers;
    
    /**
     * Set by a successful claim reply. runNewHand and runDayTask check it first and return -1, so
     * the popup closes on the next frame.
     */
    private static boolean isGainDayTaskVipAward;
    
    /**
     * The newcomer list and its buttons share the key "newHandVip", but in separate registries
     * (ItemList and CommandList).
     */
    static final String newHandVipItemListName = "newHandVip";
    static final String newHandVipCommandListName = "newHandVip";

    /**
     * The level-up popup uses the same keys, so opening one popup destroys and rebuilds the lists
     * and buttons of the other.
     */
    static final String dayTaskCommandListName = "dayTask";
    static final String dayTaskItemListName = "dayTask";
    static final String dayTaskItemListName1 = "dayTask1";
    static final String dayTaskItemListName2 = "dayTask2";
    
    /**
     * {vip level, item id} pairs from the day-task reply. Level 0 is the yearly award and -1 marks
     * an empty slot with no item id.
     */
    private static short[][] dayTaskAward_items;
    
    /**
     * Items of the award for the player's current level; initDayTask replaces this, with an empty
     * array when there is no match.
     */
    private static short[][] curDayTaskAward_items = new short[][]{
		{ 5, 1 },
		{ 5, 3 },
		{ 5, 5 },
		{ 5, 7 },
		{ 5, 9 },
		{ 5, 11 },
    };
    /**
     * Shown as extra rows ahead of the items whenever they are above zero.
     */
    private static int curDayTaskAward_coin;
    private static int curDayTaskAward_food;
    private static int curDayTaskAward_silver;
    
    private static short[][] curDayTaskAward_items1 = new short[][]{
		{ 5, 1 },
		{ 5, 3 },
		{ 5, 5 },
		{ 5, 7 },
		{ 5, 9 },
		{ 5, 11 },
    };
    
    /**
     * Same shape for the yearly award (items1) and the next level's award (next).
     */
    private static short[][] nextDayTaskAward_items = new short[][]{
		{ 5, 1 },
		{ 5, 3 },
		{ 5, 5 },
		{ 5, 7 },
		{ 5, 9 },
		{ 5, 11 },
    };
    private static int nextDayTaskAward_coin;
    private static int nextDayTaskAward_food;
    private static int nextDayTaskAward_silver;
    
    /**
     * A non-VIP is sent to the privileged page. A VIP gets the daily popup with three lists: the
     * current level's award, the yearly award and, below the level cap, the next level's award.
     * Returns -1 only while vipState is unknown.
     */
    private static int initDayTask(){
    	if(vipState == -1){
    		return -1;
    	}
    	// initPrivilegedVip already sets status_vip; setting it here as well changes nothing.
    	if(vipState == 0){
    		initPrivilegedVip();
    		status_vip = STATUS_VIP_PRIVILEGED;
    	}else{
    		status_vip = STATUS_VIP_DAYTASK;
    		if(vipState == 1){
    			initDayTaskVip();
    		}else{
    			initDayTaskYearVip();
    		}
    		isGainDayTaskVipAward = false;
    		
    		// award entries: own vip level, 0 for the yearly vip, next vip level
    		short curItemId = -1;
    		short yearItemId = -1;
    		short nextItemId = -1;
    		// Example: at vipLevel 3 the pairs (0,a), (3,b), (4,c) give the current id b, the
    		// yearly id a and the next id c. A later pair with the same level overwrites the
    		// earlier one.
    		if(dayTaskAward_items != null){
    			for(int k = 0; k < dayTaskAward_items.length; k++){
    				if(dayTaskAward_items[k][0] == vipLevel){
    					curItemId = dayTaskAward_items[k][1];
    				}else if(dayTaskAward_items[k][0] == 0){
    					yearItemId = dayTaskAward_items[k][1];
    				}else if(dayTaskAward_items[k][0] == vipLevel + 1){
    					nextItemId = dayTaskAward_items[k][1];
    				}
    			}
    		}
    		// A missing award leaves an empty item list.
    		if(curItemId >= 0){
    			curDayTaskAward_coin = Item.getInCoins(curItemId);
    			curDayTaskAward_food = Item.getInFoods(curItemId);
    			curDayTaskAward_silver = Item.getInSilvers(curItemId);
    			curDayTaskAward_items = Item.getInItems(curItemId);
    		}else{
    			curDayTaskAward_items = new short[0][];
    		}
    		if(yearItemId >= 0){
    			curDayTaskAward_items1 = Item.getInItems(yearItemId);
    		}else{
    			curDayTaskAward_items1 = new short[0][];
    		}
    		if(nextItemId >= 0){
    			nextDayTaskAward_coin = Item.getInCoins(nextItemId);
    			nextDayTaskAward_food = Item.getInFoods(nextItemId);
    			nextDayTaskAward_silver = Item.getInSilvers(nextItemId);
    			nextDayTaskAward_items = Item.getInItems(nextItemId);
    		}else{
    			nextDayTaskAward_items = new short[0][];
    		}
    		
    		listItemH = BaseRes.getResHeight(2126, -1) + 16;
			if(listItemH < BasePaint.getFontHeight()*2 + 10){
				listItemH = BasePaint.getFontHeight()*2 + 10;
			}
			
			dayTaskMenuW = 450;
			int listH;
			// At the level cap the single row of lists is three rows tall. Otherwise two rows
			// tall, with space for the next-level list below. Example with 56 px rows: listH is
			// 117 and the popup height 384.
			if(vipLevel == vipMaxLevel){
				listH = 3*listItemH + 5;
				dayTaskMenuH = listH + 150;
			}else{
				listH = 2*listItemH + 5;
				dayTaskMenuH = 2*listH + 150;
			}
			// The popup is centred on screen.
			dayTaskMenuX = (BaseUtil.getScreenW() - dayTaskMenuW)/2;
			dayTaskMenuY = (BaseUtil.getScreenH() - dayTaskMenuH)/2;
			// Each top list takes half of the width left after a 50 px allowance.
			int listW = (dayTaskMenuW - 50)/2;
			
			ItemList.destroy(dayTaskItemListName);
			short[] posinfos = new short[]{
				(short)(dayTaskMenuX + 6),
				(short)(dayTaskMenuY + 50),
				(short)listW,
				(short)listH,
			};
			// Coins, food and silver rows come first, in that order, followed by one row per item;
			// drawDayTask assumes the same order.
			ItemList.newItemList(dayTaskItemListName, posinfos);
			if(curDayTaskAward_coin > 0){
				ItemList.addItem(dayTaskItemListName, listItemH);
			}
			if(curDayTaskAward_food > 0){
				ItemList.addItem(dayTaskItemListName, listItemH);
			}
			if(curDayTaskAward_silver > 0){
				ItemList.addItem(dayTaskItemListName, listItemH);
			}
			if(curDayTaskAward_items != null){
				for(int k = 0; k < curDayTaskAward_items.length; k++){
					ItemList.addItem(dayTaskItemListName, listItemH);
				}
			}
			
			ItemList.destroy(dayTaskItemListName1);
			// The yearly list starts at the popup's horizontal midpoint.
			short[] posinfos1 = new short[]{
				(short)(dayTaskMenuX + dayTaskMenuW/2),
				(short)(dayTaskMenuY + 50),
				(short)listW,
				(short)listH,
			};
			ItemList.newItemList(dayTaskItemListName1, posinfos1);
			if(curDayTaskAward_items1 != null){
				for(int k = 0; k < curDayTaskAward_items1.length; k++){
					ItemList.addItem(dayTaskItemListName1, listItemH);
				}
			}
			
			// Below the cap the next-level list spans the whole width, 60 px under the top lists,
			// leaving room for their pay buttons.
			if(vipLevel != vipMaxLevel){
				ItemList.destroy(dayTaskItemListName2);
				short[] posinfos2 = new short[]{
					(short)(dayTaskMenuX + 6),
					(short)(dayTaskMenuY + 50 + ItemList.getPosInfo(dayTaskItemListName1)[3] + 60),
					(short)(dayTaskMenuW - 18),
					(short)listH,
				};
				ItemList.newItemList(dayTaskItemListName2, posinfos2);
				if(nextDayTaskAward_coin > 0){
					ItemList.addItem(dayTaskItemListName2, listItemH);
				}
				if(nextDayTaskAward_food > 0){
					ItemList.addItem(dayTaskItemListName2, listItemH);
				}
				if(nextDayTaskAward_silver > 0){
					ItemList.addItem(dayTaskItemListName2, listItemH);
				}
				if(nextDayTaskAward_items != null){
					for(int k = 0; k < nextDayTaskAward_items.length; k++){
						ItemList.addItem(dayTaskItemListName2, listItemH);
					}
				}
			}
			
			// Buttons in index order: current pay 0, yearly pay 1, claim 2, return 3. runDayTask
			// depends on this order.
			CommandList.destroy(dayTaskCommandListName, true);
			CommandList.newCmdGroup(dayTaskCommandListName);
			int w2 = BasePaint.getStringWidth("续费黄钻") + 30;
			int h = UtilAPI.getButtonHeight(8);
			
			short[] itemPosinfo = ItemList.getPosInfo(dayTaskItemListName);
			int x = itemPosinfo[0] + (itemPosinfo[2] - w2)/2;
			int y = itemPosinfo[1] + itemPosinfo[3] + 5;
			// The two pay commands are plain placeholders; drawDayTask lays the pay images over
			// them.
			Command.newCmd("dayTaskconVip", w2, h);
			CommandList.addGroupCmd(dayTaskCommandListName, "dayTaskconVip", x, y);
			
			itemPosinfo = ItemList.getPosInfo(dayTaskItemListName1);
			x = itemPosinfo[0] + (itemPosinfo[2] - w2)/2;
			y = itemPosinfo[1] + itemPosinfo[3] + 5;
			Command.newCmd("dayTaskconVip1", w2, h);
			CommandList.addGroupCmd(dayTaskCommandListName, "dayTaskconVip1", x, y);
			
			// Claim and return share the bottom row, at the left and right edges.
			x = dayTaskMenuX + 5;
			y = dayTaskMenuY + dayTaskMenuH - h - 6;
			Command.newCmd("dayTaskgain", 8, 2639, 2639, "", w2);
			CommandList.addGroupCmd(dayTaskCommandListName, "dayTaskgain", x, y);
			
			x = dayTaskMenuX + dayTaskMenuW - w2 - 5;
			Command.newCmd("dayTaskreturn", 8, 2547, 2547, "返回", w2);
			CommandList.addGroupCmd(dayTaskCommandListName, "dayTaskreturn", x, y);
			// 3 is the return button's 0-based index, matching the preselection below.
			listPanelIdx = 3;
			CommandList.setSelectIdx(dayTaskCommandListName, "dayTaskreturn");
    	}
    	return 0;
    }
    
    /**
     * Pointer input goes to whichever list it falls in; otherwise the buttons run. 0 pays, 1 pays
     * for the yearly VIP, 2 claims and stays open behind a tip, and 3 closes. Returns -1 to close.
     */
    private static int runDayTask(){
    	if(isGainDayTaskVipAward){
    		return -1;
    	}
    	short[] itemPosinfo = ItemList.getPosInfo(dayTaskItemListName);
    	short[] itemPosinfo1 = ItemList.getPosInfo(dayTaskItemListName1);
    	// The next-level list is tested only below the cap; the vipLevel check comes first, so its
    	// position is not read when that list is not in use.
    	short[] itemPosinfo2 = ItemList.getPosInfo(dayTaskItemListName2);
    	if (BaseInput.isPointerAction(
				1,
				itemPosinfo[0], itemPosinfo[1],
				itemPosinfo[2], itemPosinfo[3])) {
			ItemList.runItemList(dayTaskItemListName, 2);
		}else if (BaseInput.isPointerAction(
				1,
				itemPosinfo1[0], itemPosinfo1[1],
				itemPosinfo1[2], itemPosinfo1[3])) {
			ItemList.runItemList(dayTaskItemListName1, 2);
		}else if (vipLevel != vipMaxLevel && BaseInput.isPointerAction(
				1,
				itemPosinfo2[0], itemPosinfo2[1],
				itemPosinfo2[2], itemPosinfo2[3])) {
			ItemList.runItemList(dayTaskItemListName2, 2);
		}else{
			String command = CommandList.run(dayTaskCommandListName, 2);
			if(command.endsWith("0")){
				return 0;
			}
			// Stored 0-based here, as drawDayTask's focus test expects.
			listPanelIdx = CommandList.getSelectIdx(dayTaskCommandListName);
			if(command.endsWith("2")){
				if(listPanelIdx == 0){
					TencentOpenAPI.vipPay(0);
					return -1;
				}else if(listPanelIdx == 1){
					TencentOpenAPI.vipPay(1);
					return -1;
				}else if(listPanelIdx == 2){
					// Unlike paying, a claim keeps the popup open until the reply sets
					// isGainDayTaskVipAward.
					reqGainDayTaskAward();
					UtilAPI.initComConnectTip("领取奖励中，请稍候...");
				}else if(listPanelIdx == 3){
					return -1;
				}
			}
		}
    	return 0;
    }
    
    /**
     * Draws the daily popup: a title, the three award lists with their headers, the buttons with
     * the pay images over the placeholders, and the separator.
     */
    private static void drawDayTask(){
    	UtilAPI.drawButton(dayTaskMenuX - 1, dayTaskMenuY - 5 - UtilAPI.getButtonHeight(9), 9, dayTaskMenuW + 2, 
    			"黄钻贵族每日礼包", false);
    	UtilAPI.drawBox(5, dayTaskMenuX - 1, dayTaskMenuY - 5, dayTaskMenuW + 2, dayTaskMenuH + 7);
    	
    	int[] c = BasePaint.getClip();
		int offy = BasePaint.getFontHeight();
		
		short[] itemPosinfo = ItemList.getPosInfo(dayTaskItemListName);
		BasePaint.setColor(0xffff00);
		String text = "您是黄钻贵族：" + vipLevel + "级";
		BasePaint.drawString(text, itemPosinfo[0], itemPosinfo[1] - offy - 5, 0);
		drawVipIcon(
				itemPosinfo[0] + BasePaint.getStringWidth(text),
				itemPosinfo[1] - BasePaint.getImageHeight(getVipIconImageName()) - 5);
		BasePaint.setClip(
				itemPosinfo[0]-3, itemPosinfo[1]-3,
				itemPosinfo[2] + 20, itemPosinfo[3]);
		int x = itemPosinfo[0] + 6;
		int num = ItemList.getItemNum(dayTaskItemListName);
		BasePaint.setColor(0x6edcc8);
		// Bits 2, 4 and 8 mark coins, food and silver that are still to be drawn, and beginIdx
		// counts them.
		int mark = 0;
		int beginIdx = 0;
		if(curDayTaskAward_coin > 0){
			beginIdx++;mark |= 2;
		}
		if(curDayTaskAward_food > 0){
			beginIdx++;mark |= 4;
		}
		if(curDayTaskAward_silver > 0){
			beginIdx++;mark |= 8;
		}
		for(int k = 0; k < num; k++){
			String name;
			int icon;
			int num2;
			// The first beginIdx rows each take the lowest remaining bit and clear it; later rows
			// map to item k - beginIdx. Example: coins and silver set gives row 0 coins, row 1
			// silver, row 2 item 0.
			if(mark != 0){
				if((mark & 2) == 2){
					icon = Item.getIcon(83);
					num2 = curDayTaskAward_coin;
					mark &= ~2;
					name = "铜钱";
				}else if((mark & 4) == 4){
					icon = Item.getIcon(54);
					num2 = curDayTaskAward_food;
					mark &= ~4;
					name = "粮食";
				}else if((mark & 8) == 8){
					icon = Item.getIcon(95);
					num2 = curDayTaskAward_silver;
					mark &= ~8;
					name = "白银";
				}else{
					name = "";
					icon = 0;
					num2 = 0;
				}
			}else{
				// Rows were built from the same amounts in initDayTask, so this index stays in
				// range.
				short[] item = curDayTaskAward_items[k - beginIdx];
				icon = Item.getIcon(item[0]);
				name = Item.getName(item[0]);
				num2 = item[1];
			}
			// A row's screen y is the list top plus its offset minus the scroll offset.
			int itemY = itemPosinfo[1] + ItemList.getItemPos(dayTaskItemListName, k) - itemPosinfo[4];
			if(itemY < itemPosinfo[1] + itemPosinfo[3] &&
					itemY + listItemH > itemPosinfo[1] ){
				UtilAPI.drawBox(5, itemPosinfo[0], itemY, 
						itemPosinfo[2], listItemH);
				int w = BaseRes.getResWidth(icon, -1);
				int h = BaseRes.getResHeight(icon, -1);
				int y = itemY + (listItemH - h)/2; 
				BaseRes.drawPng(icon, x, y, 0);
				BasePaint.drawString(name,x+w +5, y, 0);
				BasePaint.drawString("数量："+num2, x+w +5, y + h - BasePaint.getFontHeight(), 0);
			}
		}
		ItemList.drawScroll(dayTaskItemListName, 
				itemPosinfo[0]+itemPosinfo[2] + 3, itemPosinfo[1], 
				itemPosinfo[3]);
		BasePaint.setClip(c[0], c[1], c[2], c[3]);
		
		
		itemPosinfo = ItemList.getPosInfo(dayTaskItemListName1);
		BasePaint.setColor(0xffff00);
		// The header changes with whether the player already has the yearly VIP.
		BasePaint.drawString(vipState != 2 ? "年费黄钻" : "您是年费黄钻",
				itemPosinfo[0], itemPosinfo[1] - offy - 5, 0);
		BasePaint.setClip(
				itemPosinfo[0]-3, itemPosinfo[1]-3,
				itemPosinfo[2] + 20, itemPosinfo[3]);
		x = itemPosinfo[0] + 6;
		num = ItemList.getItemNum(dayTaskItemListName1);
		BasePaint.setColor(0x6edcc8);
		for(int k = 0; k < num; k++){
			// The yearly list has no currency rows, so k indexes the items directly.
			short[] item = curDayTaskAward_items1[k];
			int itemY = itemPosinfo[1] + ItemList.getItemPos(dayTaskItemListName1, k) - itemPosinfo[4];
			if(itemY < itemPosinfo[1] + itemPosinfo[3] &&
					itemY + listItemH > itemPosinfo[1] ){
				UtilAPI.drawBox(5, itemPosinfo[0], itemY, 
						itemPosinfo[2], listItemH);
				int icon = Item.getIcon(item[0]);
				int w = BaseRes.getResWidth(icon, -1);
				int h = BaseRes.getResHeight(icon, -1);
				int y = itemY + (listItemH - h)/2; 
				BaseRes.drawPng(icon, x, y, 0);
				String name = Item.getName(item[0]);
				BasePaint.drawString(name,x+w +5, y, 0);
				BasePaint.drawString("数量："+item[1], x+w +5, y + h - BasePaint.getFontHeight(), 0);
			}
		}
		ItemList.drawScroll(dayTaskItemListName1, 
				itemPosinfo[0]+itemPosinfo[2] + 3, itemPosinfo[1], 
				itemPosinfo[3]);
		BasePaint.setClip(c[0], c[1], c[2], c[3]);
		
		// The next-level list exists only below the cap, as in initDayTask.
		if(vipLevel != vipMaxLevel){
			itemPosinfo = ItemList.getPosInfo(dayTaskItemListName2);
			num = ItemList.getItemNum(dayTaskItemListName2);
			BasePaint.setColor(0xffff00);
			BasePaint.drawString("如果您升级到下一黄钻贵族，您将获得这些奖励：",
					itemPosinfo[0], itemPosinfo[1] - offy - 5, 0);
			BasePaint.setClip(
					itemPosinfo[0]-3, itemPosinfo[1]-3,
					itemPosinfo[2] + 20, itemPosinfo[3]);
			x = itemPosinfo[0] + 6;
			BasePaint.setColor(0x6edcc8);
			mark = 0;
			beginIdx = 0;
			if(nextDayTaskAward_coin > 0){
				beginIdx++;mark |= 2;
			}
			if(nextDayTaskAward_food > 0){
				beginIdx++;mark |= 4;
			}
			if(nextDayTaskAward_silver > 0){
				beginIdx++;mark |= 8;
			}
			for(int k = 0; k < num; k++){
				String name;
				int icon;
				int num2;
				if(mark != 0){
					if((mark & 2) == 2){
						icon = Item.getIcon(83);
						num2 = nextDayTaskAward_coin;
						mark &= ~2;
						name = "铜钱";
					}else if((mark & 4) == 4){
						icon = Item.getIcon(54);
						num2 = nextDayTaskAward_food;
						mark &= ~4;
						name = "粮食";
					}else if((mark & 8) == 8){
						icon = Item.getIcon(95);
						num2 = nextDayTaskAward_silver;
						mark &= ~8;
						name = "白银";
					}else{
						name = "";
						icon = 0;
						num2 = 0;
					}
				}else{
					short[] item = nextDayTaskAward_items[k - beginIdx];
					icon = Item.getIcon(item[0]);
					name = Item.getName(item[0]);
					num2 = item[1];
				}
				int itemY = itemPosinfo[1] + ItemList.getItemPos(dayTaskItemListName2, k) - itemPosinfo[4];
				if(itemY < itemPosinfo[1] + itemPosinfo[3] &&
						itemY + listItemH > itemPosinfo[1] ){
					UtilAPI.drawBox(5, itemPosinfo[0], itemY, 
							itemPosinfo[2], listItemH);
					int w = BaseRes.getResWidth(icon, -1);
					int h = BaseRes.getResHeight(icon, -1);
					int y = itemY + (listItemH - h)/2; 
					BaseRes.drawPng(icon, x, y, 0);
					BasePaint.drawString(name,x+w +5, y, 0);
					BasePaint.drawString("数量："+num2, x+w +5, y + h - BasePaint.getFontHeight(), 0);
				}
			}
			ItemList.drawScroll(dayTaskItemListName2, 
					itemPosinfo[0]+itemPosinfo[2] + 3, itemPosinfo[1], 
					itemPosinfo[3]);
			BasePaint.setClip(c[0], c[1], c[2], c[3]);
		}
		
		// Every valid button index 0 to 3 counts as focus for drawing.
		CommandList.draw(dayTaskCommandListName, listPanelIdx == 0 || listPanelIdx == 1 || listPanelIdx == 2 || listPanelIdx == 3);
		
		// The yearly pay image name gets "1" for yearly VIPs, so its size matches the image
		// drawVipYearPayButton picks.
		String[] cmdNames = new String[]{"dayTaskconVip", "dayTaskconVip1"};
		String[] imgNames = new String[]{
				RES_VIP_PAY_BUTTON,
				RES_VIPYEAR_PAY_BUTTON + (vipState == 2 ? "1" : ""),
		};
		for(int k = 0; k < 2; k++){
			int cmdW = Command.getCmdWidth(cmdNames[k]);
			int cmdH = Command.getCmdHeight(cmdNames[k]);
			int drawX = CommandList.getGroupCmdPosX(dayTaskCommandListName, cmdNames[k]) + (cmdW - BasePaint.getImageWidth(imgNames[k]))/2;
			int drawY = CommandList.getGroupCmdPosY(dayTaskCommandListName, cmdNames[k]) + (cmdH - BasePaint.getImageHeight(imgNames[k]))/2;
			if(k == 0){
				drawVipPayButton(drawX, drawY);
			}else{
				drawVipYearPayButton(drawX, drawY);
			}
		}
		
		// The separator bar sits 5 px above the bottom buttons.
		int y = CommandList.getGroupCmdPosY(dayTaskCommandListName, "dayTaskreturn") - 5;
		UtilAPI.drawButton(dayTaskMenuX + 10, 
    			y,
    			10, 
    			dayTaskMenuW - 20, 
    			-1, false);
    }
    
    /**
     * drawVip calls this for the update state; the loading tip itself is drawn by draw.
     */
    private static void drawDayTaskUpdate(){
    	
    }
    
    private static void initDayTaskVip(){
    	
    }
    
    private static int runDayTaskVip(){
    	if(isGainDayTaskVipAward){
    		return -1;
    	}
    	return 0;
    }
    
    
    private static int runDayTaskYearVip(){
    	if(isGainDayTaskVipAward){
    		return -1;
    	}
    	return 0;
    } 
    
    static void initNewHandVip(){}
    static void drawNewHandVip(){}
    static int runNewHandVip(){return 0;}
    
    
    static void drawNewHandNoVip(){}
    static void initNewHandNoVip(){}
    static int runNewHandNoVip(){return 0;}
    
    private static void initDayTaskYearVip(){}
    
    /**
     * runVip returns this in STATUS_VIP_TASK_UPDATE, which closes the VIP screen whenever run gets
     * past the tip before a reply moves status_vip on through initVipUpdate.
     */
    private static int runTaskUpdate(){return -1;}
    
    private static void drawDayTaskVip(){}
    private static void drawDayTaskYearVip(){}
    
    
    //---------------------Privilege Vip---------------------------------------
    static String privalegeVipCommandListName = "privilegeVip";
	/**
	 * Centres the privileged image and places pay VIP, pay yearly VIP and return across it, with
	 * return preselected.
	 */
	private static void initPrivilegedVip(){
		status_vip = STATUS_VIP_PRIVILEGED;
		CommandList.destroy(privalegeVipCommandListName, true);
	    CommandList.newCmdGroup(privalegeVipCommandListName);
	    BasePaint.newImage(RES_PRIVILEGEDVIP);
	    int w = BasePaint.getImageWidth(RES_PRIVILEGEDVIP);
	    int h = BasePaint.getImageHeight(RES_PRIVILEGEDVIP);
	    privilegeVipX = (BaseUtil.getScreenW() - w)/2;
	    privilegeVipY = (BaseUtil.getScreenH() - h)/2;
	    
	    int w2 = BasePaint.getStringWidth("续费黄钻") + 30;
		int h2 = UtilAPI.getButtonHeight(8);
		// The buttons are centred in a 45 px band starting 450 px below the image top.
		int y = privilegeVipY + 450 + (45 - h2)/2;
		
		// The names are built as the group name plus "1", "2" and "return"; drawPrivilegedVip
		// rebuilds the first two the same way.
		String commandName = privalegeVipCommandListName + "1";
		int x = privilegeVipX + 45;
		Command.newCmd(commandName, 8, -1, 3616, "开通黄钻", w2);
		CommandList.addGroupCmd(privalegeVipCommandListName, commandName, x, y);
		
		commandName = privalegeVipCommandListName + "2";
		x = privilegeVipX + (w-w2)/2;
		Command.newCmd(commandName, 8, -1, 3616, "开通年费黄钻", w2);
		CommandList.addGroupCmd(privalegeVipCommandListName, commandName, x, y);
		
		commandName = privalegeVipCommandListName + "return";
		x = privilegeVipX + w - w2 - 45;
		Command.newCmd(commandName, 8, 2547, 2547, "返回", w2);
		CommandList.addGroupCmd(privalegeVipCommandListName, commandName, x, y);
		// Return is selected first, so a plain confirm closes without paying.
		CommandList.setSelectIdx(privalegeVipCommandListName, commandName);
	}
	
	static int privilegeVipX;
	static int privilegeVipY;
	/**
	 * Every activation closes the page: index 0 pays for VIP, 1 for the yearly VIP and anything
	 * else just returns.
	 */
	private static int runPrivilegedVip(){
		String command = CommandList.run(privalegeVipCommandListName, 2);
		byte selectIdx = CommandList.getSelectIdx(privalegeVipCommandListName);
		// The index is read before the activation check, so it is the selection at the time of
		// activation.
		if(command.endsWith("2")){
			if(selectIdx == 0){
				TencentOpenAPI.vipPay(0);
				return -1;
			}else if(selectIdx == 1){
				TencentOpenAPI.vipPay(1);
				return -1;
			}else {
				return -1;
			}
		}
		return 0;
	}
	
	/**
	 * The commands are drawn unfocused, with the pay images laid over them by the same state rules
	 * as drawVipPayButton and drawVipYearPayButton.
	 */
	private static void drawPrivilegedVip(){
		BasePaint.drawImage(RES_PRIVILEGEDVIP, privilegeVipX, privilegeVipY, 0, 0);
		CommandList.draw(privalegeVipCommandListName, false);
		
		String name = RES_VIP_PAY_BUTTON;
		if(vipState == 1 || vipState == 2){
			name += "1";
		}
		// privalegeVipCommandListName + 1 gives the same name as the "1" suffix used in
		// initPrivilegedVip.
		int drawX = CommandList.getGroupCmdPosX(privalegeVipCommandListName, privalegeVipCommandListName+1) + (Command.getCmdWidth(privalegeVipCommandListName+1) - BasePaint.getImageWidth(name))/2;
		int drawY = CommandList.getGroupCmdPosY(privalegeVipCommandListName, privalegeVipCommandListName+1) + (Command.getCmdHeight(privalegeVipCommandListName+1) - BasePaint.getImageHeight(name))/2;
		BasePaint.drawImage(name, drawX, drawY, 0, 0);
		
		name = RES_VIPYEAR_PAY_BUTTON;
		if(vipState == 2){
			name += "1";
		}
		drawX = CommandList.getGroupCmdPosX(privalegeVipCommandListName, privalegeVipCommandListName+2) + (Command.getCmdWidth(privalegeVipCommandListName+2) - BasePaint.getImageWidth(name))/2;
		drawY = CommandList.getGroupCmdPosY(privalegeVipCommandListName, privalegeVipCommandListName+2) + (Command.getCmdHeight(privalegeVipCommandListName+2) - BasePaint.getImageHeight(name))/2;
		BasePaint.drawImage(name, drawX, drawY, 0, 0);
	}
	
	
	//----------------------level Up task-------------------------------------
	
	private static short[][] levelupTaskAward_items = new short[][]{
		{ 5, 1 },
		{ 5, 3 },
		{ 5, 5 },
		{ 5, 7 },
		{ 5, 9 },
		{ 5, 11 },
    };
    /**
     * Contents of the level-up award, read from levelupItemId in initLevelUp.
     */
    private static int levelupTaskAward_coin;
    private static int levelupTaskAward_food;
    private static int levelupTaskAward_silver;
    
    /**
     * Set from the level-up reply; -1 there counts as a failed update.
     */
    private static int levelupItemId = -1;
    /**
     * Set by a successful level-up claim reply so runLevelUp closes the popup.
     */
    private static boolean isGainLevelupTaskAward;
    
    /**
     * Same keys as the day-task popup, so only one of the two can exist at a time.
     */
    static final String levelupTaskCommandListName = "dayTask";
    static final String levelupTaskItemListName = "dayTask";
    static final String levelupTaskItemListName1 = "dayTask1";
    
    static int levelupTaskMenuW;
    static int levelupTaskMenuH;
    static int levelupTaskMenuX;
    static int levelupTaskMenuY;
	/**
	 * Opens the level-up popup. It loads the award from levelupItemId into two lists with the same
	 * rows, the second drawn with doubled amounts, and builds claim, renew and return buttons.
	 * Returns -1 only while vipState is unknown.
	 */
	private static int initLevelUp(){
		if(vipState == -1){
			return -1;
		}
		// Records that the award popup has been opened.
		isHaveLevelupTaskAward = 1;
		isGainLevelupTaskAward = false;
		status_vip = STATUS_VIP_LEVELUP;
		
		// Read without checking for -1; the reply handler has already rejected -1.
		levelupTaskAward_coin = Item.getInCoins(levelupItemId);
		levelupTaskAward_food = Item.getInFoods(levelupItemId);
		levelupTaskAward_silver = Item.getInSilvers(levelupItemId);
		levelupTaskAward_items = Item.getInItems(levelupItemId);
		
		listItemH = BaseRes.getResHeight(2126, -1) + 16;
		if(listItemH < BasePaint.getFontHeight()*2 + 10){
			listItemH = BasePaint.getFontHeight()*2 + 10;
		}
		
		levelupTaskMenuW = 420;
		// Two lists of two rows each, plus 100 px for the headers and buttons. Example with 56 px
		// rows: 2 * 117 + 100 = 334.
		levelupTaskMenuH = 2*(2*listItemH + 5) + 100;
		levelupTaskMenuX = (BaseUtil.getScreenW() - levelupTaskMenuW)/2;
		levelupTaskMenuY = (BaseUtil.getScreenH() - levelupTaskMenuH)/2;
		
		ItemList.destroy(levelupTaskItemListName);
		short[] posinfos = new short[]{
				(short)(levelupTaskMenuX + 6),
				(short)(levelupTaskMenuY + 30),
				(short)(levelupTaskMenuW - 18),
				(short)(2*listItemH + 5),
			};
			ItemList.newItemList(levelupTaskItemListName, posinfos);
			// Currency rows are added only when the item array exists, matching the rows
			// drawLevelUp expects.
			if(levelupTaskAward_items != null){
				if(levelupTaskAward_coin > 0){
					ItemList.addItem(levelupTaskItemListName, listItemH);
				}
				if(levelupTaskAward_food > 0){
					ItemList.addItem(levelupTaskItemListName, listItemH);
				}
				if(levelupTaskAward_silver > 0){
					ItemList.addItem(levelupTaskItemListName, listItemH);
				}
				for(int k = 0; k < levelupTaskAward_items.length; k++){
					ItemList.addItem(levelupTaskItemListName, listItemH);
				}
			}
		
		ItemList.destroy(levelupTaskItemListName1);
		// The second list sits 30 px below the first, leaving room for its header.
		short[] posinfos2 = new short[]{
				(short)(levelupTaskMenuX + 6),
				(short)(levelupTaskMenuY + 30 + ItemList.getPosInfo(levelupTaskItemListName)[3]+30),
				(short)(levelupTaskMenuW - 18),
				(short)(2*listItemH + 5),
			};
			ItemList.newItemList(levelupTaskItemListName1, posinfos2);
			if(levelupTaskAward_items != null){
				if(levelupTaskAward_coin > 0){
					ItemList.addItem(levelupTaskItemListName1, listItemH);
				}
				if(levelupTaskAward_food > 0){
					ItemList.addItem(levelupTaskItemListName1, listItemH);
				}
				if(levelupTaskAward_silver > 0){
					ItemList.addItem(levelupTaskItemListName1, listItemH);
				}
				for(int k = 0; k < levelupTaskAward_items.length; k++){
					ItemList.addItem(levelupTaskItemListName1, listItemH);
				}
			}
			
			CommandList.destroy(levelupTaskCommandListName, true);
			CommandList.newCmdGroup(levelupTaskCommandListName);
			int w2 = BasePaint.getStringWidth("续费黄钻") + 30;
			int h = UtilAPI.getButtonHeight(8);
			int y = levelupTaskMenuY + levelupTaskMenuH - h - 6;
			int x = levelupTaskMenuX + 5;
			// The claim button image depends on whether the player is a VIP.
			int itemId = vipState == 0 ? 2639 : 6751;
			Command.newCmd(levelupTaskCommandListName + "gain", 8, itemId, itemId, "", w2);
			CommandList.addGroupCmd(levelupTaskCommandListName, levelupTaskCommandListName + "gain", x, y);
			
			x = levelupTaskMenuX + (levelupTaskMenuW-w2)/2;
			Command.newCmd(levelupTaskCommandListName + "conVip", 8, -1, 3616, "续费黄钻", w2);
			CommandList.addGroupCmd(levelupTaskCommandListName, levelupTaskCommandListName + "conVip", x, y);
			
			x = levelupTaskMenuX + levelupTaskMenuW - w2 - 5;
			Command.newCmd(levelupTaskCommandListName + "return", 8, 2547, 2547, "返回", w2);
			CommandList.addGroupCmd(levelupTaskCommandListName, levelupTaskCommandListName + "return", x, y);
			// Return is index 2, after claim 0 and renew 1.
			listPanelIdx = 2;
			CommandList.setSelectIdx(levelupTaskCommandListName, levelupTaskCommandListName + "return");
		return 0;
	}
	
	/**
	 * Pointer input in either list scrolls it; otherwise 0 claims and stays open behind a tip, 1
	 * pays and closes, and 2 closes. Returns -1 to close, including on the frame after a
	 * successful claim.
	 */
	private static int runLevelUp(){
		if(isGainLevelupTaskAward){
    		return -1;
    	}
		short[] itemPosinfo = ItemList.getPosInfo(levelupTaskItemListName);
		short[] itemPosinfo1 = ItemList.getPosInfo(levelupTaskItemListName1);
		if (BaseInput.isPointerAction(
				1,
				itemPosinfo[0], itemPosinfo[1],
				itemPosinfo[2], itemPosinfo[3])) {
			ItemList.runItemList(
					levelupTaskItemListName,
					2);
		}else if (BaseInput.isPointerAction(
				1,
				itemPosinfo1[0], itemPosinfo1[1],
				itemPosinfo1[2], itemPosinfo1[3])) {
			ItemList.runItemList(
					levelupTaskItemListName1,
					2);
		}else{
			String command = CommandList.run(
					levelupTaskCommandListName, 
					2);
			if(command.endsWith("0")){
				return 0;
			}
			
			// 0-based, matching the index order built in initLevelUp.
			listPanelIdx = CommandList.getSelectIdx(levelupTaskCommandListName);
			if(command.endsWith("2")){
				if(listPanelIdx == 0){
					reqGainLevelupTaskAward();
					UtilAPI.initComConnectTip("领取奖励中，请稍候...");
				}else if(listPanelIdx == 1){
					TencentOpenAPI.vipPay(0);
					return -1;
				}else if(listPanelIdx == 2){
					return -1;
				}
			}
		}
		return 0;
	}
	
	/**
	 * Draws both award lists with their headers, the VIP icon beside the second header, the
	 * buttons and the renew image, and the separator.
	 */
	private static void drawLevelUp(){
		UtilAPI.drawBox(5, levelupTaskMenuX - 1, levelupTaskMenuY - 5, levelupTaskMenuW + 2, levelupTaskMenuH + 7);
		
		int[] c = BasePaint.getClip();
		int offy = BasePaint.getFontHeight();
		
		short[] itemPosinfo = ItemList.getPosInfo(levelupTaskItemListName);
		BasePaint.setColor(0xffff00);
		BasePaint.drawString("恭喜您升级了，您将获得以下奖励：",
				itemPosinfo[0], itemPosinfo[1] - offy - 5, 0);
		BasePaint.setClip(
				itemPosinfo[0]-3, itemPosinfo[1]-3,
				itemPosinfo[2] + 20, itemPosinfo[3]);
		int x = itemPosinfo[0] + 6;
		int num = ItemList.getItemNum(levelupTaskItemListName);
		BasePaint.setColor(0x6edcc8);
		// The same bit scheme as drawDayTask puts coins, food and silver in the first rows.
		int mark = 0;
		int beginIdx = 0;
		if(levelupTaskAward_coin > 0){
			beginIdx++;mark |= 2;
		}
		if(levelupTaskAward_food > 0){
			beginIdx++;mark |= 4;
		}
		if(levelupTaskAward_silver > 0){
			beginIdx++;mark |= 8;
		}
		for(int k = 0; k < num; k++){
			String name;
			int icon;
			int num2;
			
			if(mark != 0){
				if((mark & 2) == 2){
					num2 = levelupTaskAward_coin;
					mark &= ~2;
					name = "铜钱";
					// Here the currency icons are resource ids passed straight to BaseRes, not
					// looked up through Item.getIcon.
					icon = 83;
				}else if((mark & 4) == 4){
					num2 = levelupTaskAward_food;
					mark &= ~4;
					name = "粮食";
					icon = 54;
				}else if((mark & 8) == 8){
					num2 = levelupTaskAward_silver;
					mark &= ~8;
					name = "白银";
					icon = 913;
				}else{
					name = "";
					num2 = 0;
				    icon = 0;
				}
			}else{
				short[] item = levelupTaskAward_items[k - beginIdx];
				icon = Item.getIcon(item[0]);
				name = Item.getName(item[0]);
				num2 = item[1];
			}
			
			int itemY = itemPosinfo[1] + ItemList.getItemPos(levelupTaskItemListName, k) - itemPosinfo[4];
			if(itemY < itemPosinfo[1] + itemPosinfo[3] &&
					itemY + listItemH > itemPosinfo[1] ){
				UtilAPI.drawBox(5, itemPosinfo[0], itemY, 
						itemPosinfo[2], listItemH);
				
				int w = BaseRes.getResWidth(icon, -1);
				int h = BaseRes.getResHeight(icon, -1);
				int y = itemY + (listItemH - h)/2; 
				BaseRes.drawPng(icon, x, y, 0);
				BasePaint.drawString(name,x+w +5, y, 0);
				BasePaint.drawString("数量："+num2, x+w +5, y + h - BasePaint.getFontHeight(), 0);
			}
		}
		 
		ItemList.drawScroll(levelupTaskItemListName, 
				itemPosinfo[0]+itemPosinfo[2] + 3, itemPosinfo[1], 
				itemPosinfo[3]);
		
		BasePaint.setClip(c[0], c[1], c[2], c[3]);
		
		
		// The second list shows the same award as the VIP version.
		itemPosinfo = ItemList.getPosInfo(levelupTaskItemListName1);
		String text = "黄钻贵族将获得以下奖励：";
		BasePaint.setColor(0xffff00);
		BasePaint.drawString(text,
				itemPosinfo[0], itemPosinfo[1] - offy - 5, 0);
		// drawVipIcon draws nothing for a non-VIP, leaving only the header.
		drawVipIcon(
				itemPosinfo[0] + BasePaint.getStringWidth(text)+2,
				itemPosinfo[1] - BasePaint.getImageHeight(getVipIconImageName()) - 5
			);
		BasePaint.setClip(
				itemPosinfo[0]-3, itemPosinfo[1]-3,
				itemPosinfo[2] + 20, itemPosinfo[3]);
		x = itemPosinfo[0] + 6;
		num = ItemList.getItemNum(levelupTaskItemListName1);
		BasePaint.setColor(0x6edcc8);
		mark = 0;
		beginIdx = 0;
		if(levelupTaskAward_coin > 0){
			beginIdx++;mark |= 2;
		}
		if(levelupTaskAward_food > 0){
			beginIdx++;mark |= 4;
		}
		if(levelupTaskAward_silver > 0){
			beginIdx++;mark |= 8;
		}
		for(int k = 0; k < num; k++){
			String name;
			int icon;
			int num2;
			
			if(mark != 0){
				if((mark & 2) == 2){
					num2 = levelupTaskAward_coin;
					mark &= ~2;
					name = "铜钱";
					icon = 83;
				}else if((mark & 4) == 4){
					num2 = levelupTaskAward_food;
					mark &= ~4;
					name = "粮食";
					icon = 54;
				}else if((mark & 8) == 8){
					num2 = levelupTaskAward_silver;
					mark &= ~8;
					name = "白银";
					icon = 913;
				}else{
					name = "";
					num2 = 0;
				    icon = 0;
				}
			}else{
				short[] item = levelupTaskAward_items[k - beginIdx];
				icon = Item.getIcon(item[0]);
				name = Item.getName(item[0]);
				num2 = item[1];
			}
			
			int itemY = itemPosinfo[1] + ItemList.getItemPos(levelupTaskItemListName1, k) - itemPosinfo[4];
			if(itemY < itemPosinfo[1] + itemPosinfo[3] &&
					itemY + listItemH > itemPosinfo[1] ){
				UtilAPI.drawBox(5, itemPosinfo[0], itemY, 
						itemPosinfo[2], listItemH);
						
				int w = BaseRes.getResWidth(icon, -1);
				int h = BaseRes.getResHeight(icon, -1);
				int y = itemY + (listItemH - h)/2; 
				BaseRes.drawPng(icon, x, y, 0);
				BasePaint.drawString(name,x+w +5, y, 0);
				// Amounts are doubled only in the display. Example: 100 coins show as 200.
				BasePaint.drawString("数量："+num2*2, x+w +5, y + h - BasePaint.getFontHeight(), 0);
			}
		}
		 
		ItemList.drawScroll(levelupTaskItemListName1, 
				itemPosinfo[0]+itemPosinfo[2] + 3, itemPosinfo[1], 
				itemPosinfo[3]);
		
		BasePaint.setClip(c[0], c[1], c[2], c[3]);
		
		CommandList.draw(levelupTaskCommandListName, true);
		
		// The renew image is centred on its command using the size of the image that will be
		// drawn.
		int drawX = CommandList.getGroupCmdPosX(levelupTaskCommandListName, levelupTaskCommandListName + "conVip");
		int drawY = CommandList.getGroupCmdPosY(levelupTaskCommandListName, levelupTaskCommandListName + "conVip");
		// A yearly VIP gets the yearly renew image; others get the normal pay image, with the "1"
		// variant for VIPs.
		String payName = vipState == 0 ? RES_VIP_PAY_BUTTON : RES_VIP_PAY_BUTTON + 1;
		if(vipState == 2){
			payName = RES_VIPYEAR_PAY_BUTTON + 1;
		}
		drawX += (Command.getCmdWidth(levelupTaskCommandListName + "conVip") - BasePaint.getImageWidth(payName))/2;
		drawY += (Command.getCmdHeight(levelupTaskCommandListName + "conVip") - BasePaint.getImageHeight(payName))/2;
		
		if(vipState == 2){
			drawVipYearPayButton(drawX, drawY);
		}else{
			drawVipPayButton(drawX, drawY);
		}
		
		// The separator bar sits 5 px above the bottom buttons.
		int y = CommandList.getGroupCmdPosY(levelupTaskCommandListName, levelupTaskCommandListName + "return") - 5;
		UtilAPI.drawButton(levelupTaskMenuX + 10, 
    			y,
    			10, 
    			levelupTaskMenuW - 20, 
    			-1, false);
		
	}
	
	//---------------------------requests-------------------------------------
	   
	public static void reqTXFriendInfo(){
		// Friend info request: packet type 0x6001 with a one-byte zero body.
		PacketBuffer.addSendPacket(
				(short)0x6001,
				new byte[]{0});
	}
	
	/**
	 * The rate is sent as one int, packet type 0x6000.
	 */
	private static void reqUpdataExpRate(int rate){
		BaseIO.openDos("data");
		BaseIO.writeInt("data", rate);
		byte[] abyte0 = BaseIO.dos2DataArray("data");
		BaseIO.closeDos("data");
		PacketBuffer.addSendPacket(
				(short)0x6000,
				abyte0);
	}
	
	   
	/**
	 * Task list request, packet type 0x6002, one zero byte.
	 */
	public static void reqTaskList(){
		PacketBuffer.addSendPacket(
				(short)0x6002,
				new byte[]{0});
	}
	/**
	 * The task id is sent as one long, packet type 0x6003.
	 */
	public static void reqReward(long taskId){
		BaseIO.openDos("data");
		BaseIO.writeLong("data", taskId);
		byte[] abyte0 = BaseIO.dos2DataArray("data");
		BaseIO.closeDos("data");
		PacketBuffer.addSendPacket(
				(short)0x6003,
				abyte0);
	}
	
	   
	/**
	 * News request, packet type 0x6004, one zero byte.
	 */
	public static void reqDynamics(){
		PacketBuffer.addSendPacket(
				(short)0x6004,
				new byte[]{0});
	}
	
	
	//---------------------------------viptask updates------------------
	   
	public static void reqCurDayTaskInfo(int type){
		// The type is stored before sending so the reply handler knows whether a user is waiting
		// (0) or it is a background poll (1).
		reqCurDayTaskInfoType = type;
		PacketBuffer.addSendPacket(
				(short)0x6007,
				new byte[]{0});
	}
	
	/**
	 * Daily award claim, packet type 0x6008, with no fields beyond one zero byte.
	 */
	public static void reqGainDayTaskAward(){
		PacketBuffer.addSendPacket(
				(short)0x6008,
				new byte[]{0});
	}
	
	
	   
	/**
	 * Same type rule as reqCurDayTaskInfo, for the level-up query, packet type 0x6009.
	 */
	public static void reqLevelUpTaskInfo(int type){
		reqLevelUpTaskInfoType = type;
		PacketBuffer.addSendPacket(
				(short)0x6009,
				new byte[]{0});
	}
	
	/**
	 * Level-up award claim, packet type 0x600A.
	 */
	public static void reqGainLevelupTaskAward(){
		PacketBuffer.addSendPacket(
				(short)0x600A,
				new byte[]{0});
	}
	
	/**
	 * Only the latest request's type is kept, so overlapping requests share one value.
	 */
	static int reqCurDayTaskInfoType;
	private static int reqLevelUpTaskInfoType;

	//****************rcvs******************************//
	

	public static void reqTXFriendInfoResult(String info){
		// Reads in fixed order: inviter id (long), inviter name (UTF), friend count (int), then id
		// and name for each friend, then the task block. BaseIO reads the handle sequentially, so
		// the order must match the sender.
		invikeFriendId = BaseIO.readLong(info);
		invikeFriendName = BaseIO.readUTF(info);
		int length = BaseIO.readInt(info);
		friendIds = new long[length];
		friendNames = new String[length];
		for(int k = 0; k < length; k++){
			friendIds[k] = BaseIO.readLong(info);
			friendNames[k] = BaseIO.readUTF(info);
		}
		
		// The task block follows the friends in the same reply.
		updateTaskList(info);
		
		UtilAPI.setIsTip(false);
		// Building the menu and setting status_Main is what lets runFriend leave its waiting
		// state.
		initMainMenu();
		status = status_Main;
	}
    
	/**
	 * Replies to reqTaskList hold only the task block; the on-screen list is not rebuilt here.
	 */
	public static void reqTaskListResult(String info){
		updateTaskList(info);
	}
	
	/**
	 * Reads a count followed by, for each task, an id (long), then title, description and reward
	 * text (UTF), and replaces all four arrays together so their lengths stay equal.
	 */
	private static void updateTaskList(String info){
		// The count is one signed byte, so the list holds at most 127 tasks.
		byte length = BaseIO.readByte(info);
		taskIds = new long[length];
		taskTiles = new String[length];
		taskDecs = new String[length];
		taskRewards = new String[length];
		for(int k = 0; k < length; k++){
			taskIds[k] = BaseIO.readLong(info);
			taskTiles[k] = BaseIO.readUTF(info);
			taskDecs[k] = BaseIO.readUTF(info);
			taskRewards[k] = BaseIO.readUTF(info);
		}
	}
	
	/**
	 * A result of 0 is followed by the updated role level, honor, coins, food and depot before the
	 * message. Any other result has only the message. The task block always follows, after which
	 * the task list is rebuilt.
	 */
	public static void reqRewardResult(String info){
		byte resultA = BaseIO.readByte(info);
		if(resultA == 0){
			// The level arrives as one byte.
			Role.setLevel(BaseIO.readByte(info));
			Role.setHonorPoint(BaseIO.readLong(info));
			Role.setCoin(BaseIO.readLong(info));
			Role.setFood(BaseIO.readLong(info));
			Depot.loadDepot(info);
		}
		// The message is read on every path, so the task block after it is read from the right
		// place.
		String resultB = BaseIO.readUTF(info);
		updateTaskList(info);
		resetFriendTaskList();
		// Example: viewing task 2 while the list shrinks to two tasks returns to the main menu, so
		// the detail screen never reads past the arrays.
		if(status == status_TaskDetail && curFriendTaskIndex >= taskIds.length){
			initMainMenu();
			status = status_Main;
		}
		// A success shows a prefixed message; a failure shows the server text alone.
		UtilAPI.initComBigTip(resultA ==0 ? "领取成功!\n"+resultB : resultB, 1);
	}
	
	/**
	 * Reads an int count and one UTF line per item, then rebuilds the news list so its rows match.
	 */
	public static void reqDynamicsResult(String info){
		int length = BaseIO.readInt(info);
		dynamics = new String[length];
		for(int k = 0; k < length; k++){
			dynamics[k] = BaseIO.readUTF(info);
		}
		// Also runs for the request sent by initFriend, so the news list is ready before the user
		// opens it.
		initNewsList();
	}
	

	/**
	 * Updates the day-task state from the reply and, for a type 0 request, moves the waiting
	 * screen on to initVipUpdate. On failure with type 0 it shows a tip and passes -1, so the VIP
	 * screen closes.
	 */
	public static void reqCurDayTaskInfoResult(String info){
		// Restarts the background poller's 60 s wait on every reply.
		dayTaskUpdateStatus = 1;
		byte result = BaseIO.readByte(info);
		if(result == 0){//success
			byte state = BaseIO.readByte(info);
			if(state == 1){
				// The first newcomer reply gives 0, later ones 1.
				if(dayTaskState == -1){
					dayTaskState = 0;
				}else{
					dayTaskState = 1;
				}
				newHandItemId = BaseIO.readShort(info);
				// An id of -1 ends the reply early. For type 0 it shows a failure tip and passes
				// -1 so the VIP screen closes.
				if(newHandItemId == -1){
					if(reqCurDayTaskInfoType == 0){
						UtilAPI.initComTip("更新失败！");
						initVipUpdate(-1);
					}
					return ;
				}
				UtilAPI.setIsTip(false);
			}else if(state == 2){
				// The daily reply carries a status byte first; -1 fails the update the same way.
				int resultHandle = BaseIO.readByte(info);
				if(resultHandle == -1){
					if(reqCurDayTaskInfoType == 0){
						UtilAPI.initComTip("更新失败！");
						initVipUpdate(-1);
					}
					return ;
				}else{
					if(reqCurDayTaskInfoType == 0){
						UtilAPI.setIsTip(false);
					}
				}
				
				// Stores state 2 as dayTaskState, which runVipUpdate maps to the daily popup.
				dayTaskState = state;
				// Each entry is a vip level byte and, unless the level is -1, an item id short.
				int len = BaseIO.readByte(info);
				dayTaskAward_items = new short[len][2];
				for(int k = 0; k < len; k++){
					byte vipLevel = BaseIO.readByte(info);
					// The local vipLevel shadows the field; the player's own VIP level is not
					// changed here.
					if(vipLevel == -1){
						dayTaskAward_items[k][0] = -1;
						continue;
					}
					short itemId = BaseIO.readShort(info);
					dayTaskAward_items[k][0] = vipLevel;
					dayTaskAward_items[k][1] = itemId;
				}
			}else{
				// Any other state shows as the privileged page in runVipUpdate and as the second
				// daily icon.
				dayTaskState = 3;
			}
			
			// Type 0 fetches the VIP state next; background polls stop here.
			if(reqCurDayTaskInfoType == 0){
				initVipUpdate(0);
			}
		}else{
			if(reqCurDayTaskInfoType == 0){
				UtilAPI.initComTip("更新失败！");
				initVipUpdate(-1);
			}
		}
		
	}
	

	/**
	 * On success it updates the role, marks the award claimed so the popup closes, and requeries
	 * the day-task state in the background to refresh the icon.
	 */
	public static void reqGainDayTaskAwardResult(String info){
		byte result = BaseIO.readByte(info);
		if(result == 0){
			Role.setLevel(BaseIO.readByte(info));
			Role.setHonorPoint(BaseIO.readLong(info));
			Role.setCoin(BaseIO.readLong(info));
			Role.setFood(BaseIO.readLong(info));
			Depot.loadDepot(info);
		}
		// Read on both paths; on success the role fields come first.
		String reson = BaseIO.readUTF(info);
		if(result == 0){
			reson = "领取成功!\n"+reson;
			isGainDayTaskVipAward = true;
		}
		UtilAPI.initComBigTip(reson, 1);
		// Type 1, so the reply only updates state and does not reopen a screen.
		reqCurDayTaskInfo(1);
	}
	
	
	/**
	 * Handles the level-up query. -1 fails; otherwise a 0 flag means an award is ready, with its
	 * item id. For type 0 it opens the popup, and for type 1 it only shows the badge. With no
	 * award, the icon is hidden from level 60, and below that a type 0 request gets a tip naming
	 * the next multiple of 10.
	 */
	public static void reqLevelUpTaskInfoResult(String info){
		// Any reply shows the level-up icon; the branches below may hide it again.
		isShowLevelUpIcon = true;
		levelUpTaskUpdaetStatus = 0;
		byte result = BaseIO.readByte(info);
		if(result == -1){//失败！
			if(reqLevelUpTaskInfoType == 0){
				UtilAPI.initComTip("更新失败！");
				initVipUpdate(-1);
			}
			isShowAbleGainLevelUpAwardIcon = false;
			return ;
		}
		// The flag byte is 0 when an award can be claimed.
		boolean isGainAward = BaseIO.readByte(info) == 0;
		if(isGainAward){
			isShowAbleGainLevelUpAwardIcon = true;
			levelupItemId = BaseIO.readShort(info);
			// Checked for both request types; each one shows the failure tip and ends the VIP
			// flow.
			if(levelupItemId == -1){
				UtilAPI.initComTip("更新失败！");
				initVipUpdate(-1);
				return ;
			}
			// Only a type 0 request opens the popup; a background poll records 0 in
			// isHaveLevelupTaskAward.
			if(reqLevelUpTaskInfoType == 0){
				UtilAPI.setIsTip(false);
				initVipUpdate(1);
			}else{
				isHaveLevelupTaskAward = 0;
			}
		}else{
			isShowAbleGainLevelUpAwardIcon = false;
			
			// From level 60 on, the level-up button is hidden for good and a requested VIP flow exits.
			if(Role.getLevel() >= 60){
				isShowLevelUpIcon = false;
				if(reqLevelUpTaskInfoType == 0){
					UtilAPI.setIsTip(false);
					initVipUpdate(-1);
					status_vip = STATUS_VIP_EXIT;
				}
			}else{
				if(reqLevelUpTaskInfoType == 0){
					// Rounds up to the next multiple of 10. Example: level 23 gives t = 3 and a
					// target of 30; level 30 gives t = 0 and a target of 40.
					int t = Role.getLevel()%10;
					UtilAPI.initComTip("您需要达到"+
							((Role.getLevel() + (t == 0 ? 10 : 10 - t)))+"级才能领取");
					initVipUpdate(-1);
					status_vip = STATUS_VIP_EXIT;
				}
			}
		}
	}

	/**
	 * On success it updates the role and hides the level-up icon and badge, shows the message,
	 * turns the tip on and requeries in the background.
	 */
	public static void reqGainLevelUpTaskAwardResult(String info){
		byte result = BaseIO.readByte(info);
		if(result == 0){
			Role.setLevel(BaseIO.readByte(info));
			Role.setHonorPoint(BaseIO.readLong(info));
			Role.setCoin(BaseIO.readLong(info));
			Role.setFood(BaseIO.readLong(info));
			Depot.loadDepot(info);
		}
		String reson = BaseIO.readUTF(info);
		if(result == 0){
			reson = "领取成功!\n"+reson;
			isGainLevelupTaskAward = true;
			isShowAbleGainLevelUpAwardIcon = false;
			isShowLevelUpIcon = false;
		}
		UtilAPI.initComBigTip(reson, 1);
		// With the tip on, run handles it before runLevelUp and its claimed check close the popup.
		UtilAPI.setIsTip(true);
		reqLevelUpTaskInfo(1);
	}
	
	  
	/**
	 * The parameter for showBuyDialog, kept between the purchase reply and the recharge order
	 * reply.
	 */
	static String url_param = "";
	/**
	 * Sends the goods id (long) and count (short) on its own "buyMallGood" stream, packet type
	 * 0x600B.
	 */
	public static void reqDirectBuyInfo(long goodId, short goodNum){
		BaseIO.openDos("buyMallGood");
		BaseIO.writeLong("buyMallGood", goodId);
		BaseIO.writeShort("buyMallGood", goodNum);
		byte[] info = BaseIO.dos2DataArray("buyMallGood");
		BaseIO.closeDos("buyMallGood");
		PacketBuffer.addSendPacket((short)0x600B, info);
	}
	
	/**
	 * Reads a result byte, a reason and a payload. On success it starts a recharge order with the
	 * serial from the payload; on failure it shows the reason.
	 */
	public static void reqDirectBuyInfoResult(String info){
		byte result = BaseIO.readByte(info);
		String resion = BaseIO.readUTF(info);
		String info2 = BaseIO.readUTF(info);
		if(result == 0){
			// The payload is split on backquotes and must give exactly two parts, the recharge
			// serial and the dialog parameter; anything else fails the purchase.
			String[] strs = ExtAPI.split("`"+info2+"`", "`");
			if(strs == null || strs.length != 2){
				UtilAPI.initComTip("购买失败！");
				return;
			}

			String rechareNo = strs[0];
			// Stored for reqRechargeOrderResult, which runs after the passport reply.
			url_param = strs[1];
			reqRechargeOrder(rechareNo);
			UtilAPI.initComConnectTip("请求购买中...");
		}else{
			UtilAPI.initComTip(resion);
		}
	}
	
	/**
	 * Requests a recharge order for a serial through the passport connection, using the current
	 * session id and the role's character id as query parameters.
	 */
	public static void reqRechargeOrder(String serial){
		// Request type 16 on PassportConn.
		PassportConn.addSendInfo(
        		16,
        		"asset/charge/order-serial.action?session="+PassportConn.getCurPassportSessionId()+
	            "&serial="+serial+"&characterId="+Role.getId());
	}
	
	/**
	 * "-1" means the order failed. Any other reply closes the tip and opens the buy dialog with
	 * the url_param saved by reqDirectBuyInfoResult.
	 */
	public static void reqRechargeOrderResult(String info){
		if(info.equals("-1")){
			UtilAPI.initComTip("购买失败！");
		}else{
			UtilAPI.setIsTip(false);
			TencentOpenAPI.showBuyDialog(url_param);
		}
	}
	
	  
	/**
	 * VIP state request, packet type 0x600C, with an empty body.
	 */
	public static void reqUpdateVipState(){
		PacketBuffer.addSendPacket(
				(short)0x600C, 
				new byte[0]);
	}
	/**
	 * Reads two ints, the VIP state and then the level. Any value other than -1 lets runVipUpdate
	 * continue.
	 */
	public static void reqUpdateVipStateResult(String p){
		vipState = BaseIO.readInt(p);
		vipLevel = BaseIO.readInt(p);
	}
	
}
