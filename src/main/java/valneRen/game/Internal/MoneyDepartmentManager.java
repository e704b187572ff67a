/*
 * Runs the Hubu department screen as a frame-driven state machine. init sends the department info
 * request. run and draw are then called every frame: they wait on that request, then switch to the
 * main plot view. The main view copies plot arrays from Hubu into the main_* fields through
 * resetDepartInfo, lays out buttons and a staggered grid of plots, and turns taps into selection
 * codes. Those codes open sub-flows for planting, plot details, picking, logs, level-up,
 * appointment, rules and PlantSteal. Each sub-flow has its own init, run and draw methods and its
 * own status field, and its run method returns 0 or 1 to hand control back. Network actions go
 * through CpHubu request calls and count as answered once the matching resp…Time_pre field is
 * positive, while UtilAPI tips carry the confirmations and results.
 */
package valneRen.game.Internal;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BaseMath;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.data.Depot;
import valneRen.data.Item;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.game.Internal.cpData.CpHubu;
import valneRen.game.Internal.data.Hubu;
import valneRen.game.Internal.data.Internal;
import valneRen.game.Internal.data.InternalScript;
import valneRen.game.Internal.data.PlantScript;
import valneRen.game.Internal.data.VegetationScript;
import valneRen.game.UIHandler;
import valneRen.game.UtilAPI;
import valneRen.game.comUI.ItemList;

/**
 * 户部事务管理（主界面的代码）
 */
public class MoneyDepartmentManager {
	
	/**
	 * Outer phase, read by both run and draw: STATUS_REFRESHIFO while the first info request is
	 * pending, STATUS_MAIN once it has succeeded and initMain has built the layout.
	 */
	private static int status;
	private static final int STATUS_REFRESHIFO = 1;
	private static final int STATUS_MAIN = 2;
	
	/**
	 * Compared with PageMain.getCurTime(): a plot counts as growing while this stamp minus the
	 * current time is positive, and as ripe once it is not. The array is shared with Hubu rather
	 * than copied.
	 */
	private static long[] main_plantTimes; //种子成熟对应的时间
	/**
	 * One pair per plot, shown as goods[0]/goods[1] under a ripe crop; only indices 0 and 1 of
	 * each pair are read.
	 */
	private static short[][] main_plantGoods;
	/**
	 * Copied into the detail view when a growing plot is opened; a jiaoshui request is allowed
	 * only once this stamp is no longer ahead of the current time.
	 */
	public static long[] main_plantJiaoshuiCDs; // 浇水cd
	/**
	 * Count checked against Hubu.plantShifeiMax before a shifei prompt opens; the detail view
	 * shows it as count/max above the shifei button.
	 */
	private static short[] main_plantShifeiNums; // 施肥次数
	/**
	 * A stamp of 0 or below skips the shifei cooldown check entirely; a positive stamp blocks
	 * shifei until the current time passes it.
	 */
	private static long[] main_plantShifeiCDs; // 施肥cd

	/**
	 * Per-plot health, drawn with number style 8 when it is 40 or below and style 4 above; the
	 * detail view refuses jiaoshui at 100.
	 */
	private static short[] main_plantHealths;
	
	/**
	 * A positive stamp still ahead of the current time keeps an empty plot from opening the plant
	 * list, and drawMain shows a countdown and an image over that plot.
	 */
	public static long[] main_plantSongtuCDs; //户部松土cd
	/**
	 * Passed unchanged into the chanchu confirmation prompt as its fenglu_chanchu value.
	 */
	public static short[] main_plantChanchuFenglu; //铲除俸禄值
	
	/**
	 * Per-plot stamp from BaseUtil.getCurTime(), set when a level-up crosses that plot's unlock
	 * level. drawMain flashes the plot for 2000 ms and then zeroes the stamp. The array is
	 * allocated lazily on the first level-up result, so it stays null until then.
	 */
	private static long[] main_plantUnlockTimes;

	/** 主界面UI **/
	private static short[] main_bakPos;
	/**
	 * Rectangles are stored as {x, y, w, h}. The button arrays add a fifth entry, which is passed
	 * to UtilAPI.drawButton as its style argument.
	 */
	private static short[] main_box_pos;
	private static short[] main_box1_pos;
	private static short[] main_box2_pos;
	/**
	 * In runMain these buttons map to selection codes 1 to 6, in the order level-up, appoint,
	 * rule, log, pick, return.
	 */
	private static short[] main_appointButton, main_pickButton, main_ruleButton, main_logButton, main_levelUpButton, main_returnButton;
	/**
	 * -1 means nothing is selected; 0 means a frame passed with no hit; 1 to 6 are the header and
	 * footer buttons; 10 + i is plot i. drawMain highlights from this value, and runMain
	 * dispatches on it once the button animation reports 2.
	 */
	private static int main_selectIdx = -1;
	/**
	 * Must be called before run() or draw(): it sends the info request, shows the loading tip and
	 * puts the outer phase into the waiting state.
	 */
	public static void init(){
		
		initRefreshInfo();
		status = STATUS_REFRESHIFO;
	}
	
	/**
	 * Returns 0 when the screen should close, either after a failed load or after the return
	 * button, and -1 to keep running. A result of 10 from the refresh step moves on to the main
	 * view.
	 */
	public static int run(){
		
		switch (status) {
		case STATUS_REFRESHIFO:
			// 10 means the info has loaded, 0 means the tip closed or the server refused, and any
			// other value means the response is still awaited.
			int isSuc = runRefreshInfo();
			if(isSuc == 10){
				
				// initMain reads the freshly received Hubu arrays for its plot grid, so it runs
				// only after the successful response.
				initMain();
				status = STATUS_MAIN;
			}else if(isSuc == 0){
				return 0;
			}
			break;
		case STATUS_MAIN:
			int main_isSuc = runMain();
			if(main_isSuc == 0){
				return 0;
			}else if(main_isSuc == 1){
				PageMain.invokeReturn();
			}
			break;
		default:
			break;
		}
		
		return -1;
	}
	
	public static void draw(){
		
		switch (status) {
		case STATUS_REFRESHIFO:
			drawRefreshInfo();
			break;
		case STATUS_MAIN:
			drawMain();
			break;
		default:
			break;
		}
	}
	
	/**
	 * Sets up a connection tip with timeout retip and tip display switched off, then fires the
	 * request; runRefreshInfo polls its arrival through CpHubu.respHubuInfoTime_pre.
	 */
	private static void initRefreshInfo(){
		
		String str = SentenceExtraction.getSentenceByTitle(2637, "di_联网数据载入中", null);
		UtilAPI.initComConnectTip(str);
		UtilAPI.setIsTimeoutRetip(false);
		UtilAPI.setIsTip(false);
		
		CpHubu.reqHubuInfo();
	}
	
	/**
	 * Polled once per frame. Any non-negative result from the connection tip ends the load with 0
	 * before the response is checked. A positive response time with result 0 gives 10. A non-zero
	 * result shows the server text and gives 0. No response yet gives -1.
	 */
	private static int runRefreshInfo(){
		
		int isSuc = UtilAPI.runComTip();
		if(isSuc >= 0){
			return 0;
		}
		
		if(CpHubu.respHubuInfoTime_pre > 0){
			
			if(CpHubu.respHubuInfoResult == 0){
				return 10;
			}else{
				UtilAPI.initFontTip(CpHubu.respHubuInfoResultInfo);
				return 0;
			}
		}
		
		return -1;
	}
	
	private static void drawRefreshInfo(){
		
		UtilAPI.drawComTip();
	}
	
	/**
	 * Snapshot of department values copied from Hubu by resetDepartInfo. The level-up and appoint
	 * flows in runMain also write new values back into Hubu, so a later reload keeps them.
	 */
	private static int main_departmentLevel;
	private static long main_departmentLevelUpTime;
	private static String main_departmentManager;
	private static long main_departmentMoney;
	private static int main_plantStealNum;
	private static int main_plantStealMax;
	private static short[] main_plantUnLockLevels;
	private static short[] main_plantRefIds;    // 种子IDs
	private static short[] main_plantIcons;    // 种子图标
	private static int[] main_plantGrowTimes; //种子生长需要的总时间
	/**
	 * 0 on screens 640 px wide or more; 1 below that, where the header fits three button heights
	 * and the money box moves between the two header buttons.
	 */
	private static int main_baseInfoShowType;
	/**
	 * Refreshes every main_* plot field from Hubu. Arrays are assigned by reference, so they share
	 * storage with Hubu; only main_plantIcons is rebuilt here, by looking up each plot's seed id
	 * in VegetationScript.ids. Called after each sub-flow that may change plots, so the grid shows
	 * the latest Hubu state.
	 */
	private static void resetDepartInfo(){
		
		main_departmentLevel = Hubu.departmentLevel;
		main_departmentLevelUpTime = Hubu.departmentLevelUpTime;
		main_departmentManager = Hubu.departmentManager;
		main_departmentMoney = Hubu.departmentMoney;
		main_plantStealNum = Hubu.plantStealNum;
		main_plantStealMax = Hubu.plantStealMax;
		main_plantUnLockLevels = Hubu.plantUnLockLevels;
		main_plantRefIds = Hubu.plantRefIds;
		main_plantGrowTimes = Hubu.plantGrowTimes;
		main_plantTimes = Hubu.plantTimes;
		main_plantHealths = Hubu.plantHealths;
		main_plantGoods = Hubu.plantGoods;
		main_plantJiaoshuiCDs = Hubu.plantJiaoshuiCDs;
		main_plantSongtuCDs = Hubu.plantSongtuCDs;
		main_plantShifeiNums = Hubu.plantShifeiNums;
		main_plantShifeiCDs = Hubu.plantShifeiCDs;
		main_plantChanchuFenglu = Hubu.plant_chanchuFenglu;
		int len = main_plantRefIds.length;
		main_plantIcons = new short[len];
		for (int i = 0; i < len; i++) {
			// An id not found in VegetationScript.ids gets icon -1, and drawMain skips drawing any
			// icon below 0.
			int idx = BaseMath.isContains(main_plantRefIds[i], VegetationScript.ids);
			if(idx >= 0){
				main_plantIcons[i] = VegetationScript.icons[idx];
			}else{
				main_plantIcons[i] = -1;
			}
		}
		
		// Controls whether drawMain adds the extra badge image at the top-right corner of the
		// appoint button.
		isHightQualityLeader = Internal.GetIsHightLeader(InternalScript.DEPARTMENT_FOOD);
	}
	
	/**
	 * Builds the main layout from the screen size and resets the scroll and drag state. The panel
	 * is at most 800x480 and centred. On an 800x480 screen, main_box_pos is {25,10,750,420}, box1
	 * is {35,20,730,91} and box2 is {35,113,730,309}. It also calls resetDepartInfo, so it must
	 * follow a successful info load.
	 */
	private static void initMain(){
		
		mainStatus = MAINSTATUS_MAIN;
		main_selectIdx = -1;
		int left = 0, top = 0;
		int screenW = BaseUtil.getScreenW();
		int screenH = BaseUtil.getScreenH();
		int maxW = 800;
		int maxH = 480;
		if(maxW > screenW){
			maxW = screenW;
		}
		if(maxH > screenH){
			maxH = screenH;
		}
		int x = (screenW - maxW)/2;
		int y = (screenH - maxH)/2;
		main_bakPos = new short[]{(short)(x), (short)(y),(short)( maxW), (short)(maxH)};
		main_box_pos = new short[]{(short)(x + 25), (short)(left + y + 10),(short)( (maxW - 50)), (short)((maxH - top - 60))};
		int sizemax = 91;
		main_box1_pos = new short[]{(short)(main_box_pos[0] + 10), (short)(main_box_pos[1] + 10),(short)( (main_box_pos[2] - 20)), (short)(sizemax)};
		main_box2_pos = new short[]{(short)(main_box1_pos[0]), (short)(main_box1_pos[1] + main_box1_pos[3] + 2),(short)( (main_box1_pos[2])), (short)((main_box_pos[3] - sizemax - (top + 10 * 2)))};
		// Button width grows with the screen. Integer division comes before the doubling: at 800
		// px, 800*5/240 = 16, doubled is 32, plus 40 gives 72.
		int buy_buttonW = screenW * 5/240 * 2 + 40;
		int imgW = buy_buttonW + 20;
		int buy_buttonH = UtilAPI.getButtonHeight(8);
		
		main_baseInfoShowType = 0;
		if(screenW < 640){
			main_baseInfoShowType = 1;
		}
		// Free height in the 91 px header once two buttons (three in narrow mode) are placed,
		// split evenly into the spaces above, between and below them.
		int buttonPace = (sizemax - buy_buttonH * 2)/3;
		if(main_baseInfoShowType == 1){
			buttonPace = (sizemax - buy_buttonH * 3)/4;
		}
		// The level-up button sits one gap below the header top and the appoint button one gap
		// above its bottom, both 320 px right of box1's left edge.
		main_levelUpButton = new short[]{(short)(main_box1_pos[0] + 320), (short)(main_box1_pos[1] + buttonPace),(short)( buy_buttonW), (short)(buy_buttonH), (short)(8)};
		main_appointButton = new short[]{(short)(main_box1_pos[0] + 320), (short)(main_box1_pos[1] + (sizemax - buttonPace - buy_buttonH)), (short)(buy_buttonW), (short)(buy_buttonH), (short)(8)};
		
		// Spare footer width after two normal and two wider buttons, split into three gaps. The
		// rule button sits at the left edge, the return button at the right, and the log and pick
		// buttons lie between them.
		int pace = (main_box_pos[2] - buy_buttonW * 2 - imgW * 2) / 3;
		main_ruleButton = new short[]{(short)((main_box_pos[0] + 10)), (short)((main_box_pos[1] + main_box_pos[3] + 12)), (short)(buy_buttonW), (short)(buy_buttonH), (short)(8)};
		main_logButton = new short[]{(short)((main_ruleButton[0] + main_ruleButton[2] + pace)), (short)((main_box_pos[1] + main_box_pos[3] + 12)), (short)(imgW), (short)(buy_buttonH), (short)(8)};
		main_returnButton = new short[]{(short)((main_box_pos[0] + main_box_pos[2] - main_ruleButton[2] - 10)), (short)((main_ruleButton[1])), (short)(buy_buttonW), (short)(buy_buttonH), (short)(8)};
		main_pickButton = new short[]{(short)((main_returnButton[0] - pace - imgW)), (short)((main_ruleButton[1])), (short)(imgW), (short)(buy_buttonH), (short)(8)};
		
		// Zero makes runUpdateHubuInfo restamp on its next call, which restarts the two-minute
		// refresh timer whenever the layout is rebuilt.
		autoUpdateHubuInfoTime = 0;
		resetDepartInfo();
		int pLen = main_plantRefIds.length;
		main_plantPoss = new short[pLen][];
		
		// -----达到种子X坐标-----
		int plantPicW = 80;
		int plantRectW = 580;
		int plantRectH;
		// Row step between plot rows: 40 px when box2 is at least 142 tall, otherwise squeezed to
		// (height - 62) / 2. For example, a 120 px box gives 29.
		if(142 > main_box2_pos[3]){
			plantRectH = (main_box2_pos[3] - 50 - 12)/2;
		}else{
			plantRectH = 40;
		}
		int[] xArr = new int[pLen];
		int[] yArr = new int[pLen];
		// Plots 0 and 1 are placed by hand, so the plot array must hold at least two entries. From
		// plot 2 on, groups of three climb up-right in diagonals. With steps of 80 and 40, plot 2
		// is at (80,80), 3 at (160,40), 4 at (240,0), 5 at (240,80), 6 at (320,40) and 7 at
		// (400,0).
		xArr[0] = 0;
		xArr[1] = plantPicW * 1;
		yArr[0] = plantRectH * 1;
		yArr[1] = plantRectH * 0;
		for (int i = 2; i < xArr.length; i++) {
			int idx = i - 2;
			xArr[i] = (1 + 2 * (idx/3)) * plantPicW + (idx%3) * plantPicW;
			yArr[i] = plantRectH * 2 - (idx%3) * plantRectH;
		}
		main_plantRectW = plantRectW;
		// Centres the 580 px grid in box2; width 730 at x 35 gives 35 + 75 = 110. When box2 is
		// narrower than the grid, the grid starts at box2's left edge instead and runMain allows
		// horizontal dragging.
		int startX = (main_box2_pos[2] - plantRectW)/2 + main_box2_pos[0];
		if(main_box2_pos[2] < plantRectW){
			startX = main_box2_pos[0];
		}
		// Centres two row steps plus the 50 px plot height, leaving 30 px at the bottom for the
		// daily pick-count line. With box2 at y 113 and height 309 and a step of 40, this gives
		// 113 + 149/2 = 187.
		int startY = main_box2_pos[1] + (main_box2_pos[3] - (30) - (2 * plantRectH + 50))/2;
		for (int i = 0; i < pLen; i++) {
			int px = startX + xArr[i];
			int py = startY + yArr[i];
			// Each plot hit box is 100x50 at its grid position. The horizontal scroll offset is
			// not stored here; it is added at hit-test and draw time.
			main_plantPoss[i] = new short[]{
					(short)px,(short) py, (short)100, (short)50};
		}
		// -1 in every gesture point means no press is being tracked, so the first touch in box2
		// starts a fresh gesture.
		main_plantOffx = 0;
		main_plantStartPointX = -1;
		main_plantStartPointY = -1;
		main_plantTempPointX = -1;
		main_plantTempPointY = -1;
	}
	
	/**
	 * One frame of the main view. In MAINSTATUS_MAIN it refreshes data on a timer, hit-tests
	 * buttons and plots, handles drag scrolling and, when the button animation finishes, acts on
	 * main_selectIdx. The other statuses run the active sub-flow and return to MAINSTATUS_MAIN
	 * when it reports done, usually after resetDepartInfo. Only the return button produces 0;
	 * every other path returns -1.
	 */
	private static int runMain(){
		
		switch (mainStatus) {
		case MAINSTATUS_MAIN:
			runUpdateHubuInfo();
			long curTime = PageMain.getCurTime();
			// Input is hit-tested only when runButtonSelect returns 0, and the stored selection is
			// acted on when it returns 2. Each hit calls initButtonSelect and clears the input
			// state, so a press is consumed once.
			int isSuc = UtilAPI.runButtonSelect();
			if(isSuc == 0){
				
				main_selectIdx = 0;
				if(BaseInput.isPointerAction(1, main_levelUpButton[0],
						main_levelUpButton[1], main_levelUpButton[2], main_levelUpButton[3])){
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
					main_selectIdx = 1;
				}else if(BaseInput.isPointerAction(1, main_appointButton[0],
						main_appointButton[1], main_appointButton[2], main_appointButton[3])){
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
					main_selectIdx = 2;
				}else if(BaseInput.isPointerAction(1, main_ruleButton[0],
						main_ruleButton[1], main_ruleButton[2], main_ruleButton[3])){
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
					main_selectIdx = 3;
				}else if(BaseInput.isPointerAction(1, main_logButton[0],
						main_logButton[1], main_logButton[2], main_logButton[3])){
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
					main_selectIdx = 4;
				}else if(BaseInput.isPointerAction(1, main_pickButton[0],
						main_pickButton[1], main_pickButton[2], main_pickButton[3])){
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
					main_selectIdx = 5;
				}else if(BaseInput.isPointerAction(1, main_returnButton[0],
						main_returnButton[1], main_returnButton[2], main_returnButton[3])){
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
					main_selectIdx = 6;
				}else{
					// Plot tap and drag handling. It is reached only when no button was hit and
					// the plot layout and ids exist.
					if(main_plantPoss != null && main_plantRefIds != null){
						int x = BaseInput.getPointX();
						int y = BaseInput.getPointY();
						int plantNum = main_plantPoss.length;
						// A negative pointer x is treated as a release. On release after a
						// recorded press, the first plot for which BaseUtil.inField returns
						// something other than 1 for both the press point and the last drag point
						// becomes selection 10 + i. The plot x includes the scroll offset, so hits
						// line up with the drawn positions.
						if(x < 0 && main_plantStartPointX >= 0){
							for (int i = 0; i < plantNum; i++) {
								int plantX = main_plantPoss[i][0] + main_plantOffx;
								int plantY = main_plantPoss[i][1];
								int plantW = main_plantPoss[i][2];
								int plantH = main_plantPoss[i][3];
								if(BaseUtil.inField(main_plantStartPointX, main_plantStartPointY, 5, 5, plantX, plantY, plantW, plantH) != 1
										&& BaseUtil.inField(main_plantTempPointX, main_plantTempPointY, 5, 5, plantX, plantY, plantW, plantH) != 1){
									UtilAPI.initButtonSelect();
									main_selectIdx = 10 + i;
									break;
								}
							}
						}
						// A press or drag inside box2 records the start and last points only while
						// no gesture is active (last x negative), so an ongoing drag keeps its
						// original start.
						if(main_plantTempPointX < 0){
							int bax = main_box2_pos[0];
							int bay = main_box2_pos[1];
							int baw = main_box2_pos[2];
							int bah = main_box2_pos[3];
							if(BaseInput.isPointerAction(1, bax, bay, baw, bah)
									|| BaseInput.isPointerAction(8, bax, bay, baw, bah)){
								main_plantStartPointX = x;
								main_plantStartPointY = y;
								main_plantTempPointX = x;
								main_plantTempPointY = y;
							}
						}
						// Drag scrolling exists only when box2 is narrower than the 580 px grid;
						// otherwise the offset stays 0.
						if(main_box2_pos[2] < main_plantRectW){
							// 拖动横向滚动地块
							if(BaseInput.isPointerAction(8, 0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH())){
								if(main_plantTempPointX >= 0){
									// The offset follows the pointer's horizontal delta and is
									// clamped to the range from box2 width minus 580 up to 0. For
									// example, a width of 500 allows -80 to 0.
									main_plantOffx += (x - main_plantTempPointX);
									if(main_plantOffx > 0){
										main_plantOffx = 0;
									}
									if(main_plantOffx < (main_box2_pos[2]- main_plantRectW)){
										main_plantOffx = (main_box2_pos[2]- main_plantRectW);
									}
									main_plantTempPointX = x;
									main_plantTempPointY = y;
									// Moving more than 5 px from the press point clears the start
									// point, so the later release is no longer taken as a plot
									// tap.
									if(BaseMath.abs((x - main_plantStartPointX)) > 5 || BaseMath.abs((main_plantTempPointY - main_plantStartPointY)) > 5){
										main_plantStartPointX = -1;
										main_plantStartPointY = -1;
									}
								}
							}
						}
						// Release always ends the gesture. This comes after the tap check above,
						// which still needs the recorded points on the release frame.
						if(x < 0){
							main_plantStartPointX = -1;
							main_plantStartPointY = -1;
							main_plantTempPointX = -1;
							main_plantTempPointY = -1;
						}
					}
				}
			}else if(isSuc == 2){
				// Codes 1 to 5 initialise a sub-flow and switch to its status, code 6 closes the
				// screen, and codes of 10 and above are plot indices.
				switch (main_selectIdx) {
				case 1:
					//等级提升 
					InternalCommon.InitInternalLevelUp(InternalScript.DEPARTMENT_FOOD);
					mainStatus = MAINSTATUS_LEVELUP;
					break;
				case 2:
					InternalCommon.InitInternalAppoint(InternalScript.DEPARTMENT_FOOD);
					mainStatus = MAINSTATUS_APPOINT;
					break;
				case 3:
					InternalCommon.initRule(23);
					mainStatus = MAINSTATUS_RULE;
					break;
				case 4:
					initLog();
					mainStatus = MAINSTATUS_LOG;
					break;
				case 5:
					PlantSteal.init();
					mainStatus = MAINSTATUS_PICK;
					break;
				case 6:
					return 0;
				default:
					if(main_selectIdx >= 10){
						int plantId = main_selectIdx - 10;
						// An empty plot (id 0 or below) is handled in this order: locked if its
						// unlock level exceeds the department level, blocked while its songtu
						// stamp is ahead of now, otherwise the plant list opens. For example, at
						// level 3 a plot needing level 5 shows the unlock tip naming 5.
						long plantSeed = main_plantRefIds[plantId];
						if(plantSeed <= 0){
							if(main_plantUnLockLevels[plantId] > main_departmentLevel){
								UtilAPI.initFontTip(SentenceExtraction.getSentenceByTitle(2723, "re_户部地块解锁", new String[][]{
										{"等级", main_plantUnLockLevels[plantId] + ""}
								}));
							}else{
								long songtuCD = main_plantSongtuCDs[plantId];
								if(songtuCD > 0 && songtuCD - curTime > 0){
									UtilAPI.initFontTip(SentenceExtraction.getSentenceByTitle(2741, "di_松土冷却", null));
								}else{
									initPlant(plantId, main_departmentLevel);
									mainStatus = MAINSTATUS_PLANT;
								}
							}
						}else if(plantSeed > 0){
							// For a planted plot, a ready time still in the future opens the
							// detail view with that plot's values. A passed ready time skips the
							// detail view and sends a pick request directly.
							long growTime = main_plantTimes[plantId];
							long leftGrowTime = growTime - PageMain.getCurTime(); 
							if(leftGrowTime > 0){
								long jiaoshuiCD = main_plantJiaoshuiCDs[plantId];
								short shifeiNum = main_plantShifeiNums[plantId];
								long shifeiCD = main_plantShifeiCDs[plantId];
								short chanchuFenglu = main_plantChanchuFenglu[plantId];
								initVegetationInfo(plantId, main_plantRefIds[plantId], main_plantHealths[plantId], main_plantGrowTimes[plantId], main_plantTimes[plantId], jiaoshuiCD, shifeiNum, shifeiCD, chanchuFenglu);
								mainStatus = MAINSTATUS_VEGETATION_INFO;
							}else{
								initPicking(plantId);
								mainStatus = MAINSTATUS_PICKING;
							}
						}
					}
					break;
				}
			}
			break;
		case MAINSTATUS_PLANT:
			
			// runPlant returns 0 both after a successful plant and after its return button, and
			// both cases reload from Hubu.
			if(runPlant() == 0){
				
				resetDepartInfo();
				mainStatus = MAINSTATUS_MAIN;
			}
			break;
		case MAINSTATUS_VEGETATION_INFO:
			// Both the close result 0 and the successful-pick result 1 reload from Hubu before
			// returning to the grid.
			int vegetationInfo_idx = runVegetationInfo();
			if(vegetationInfo_idx == 0){
				resetDepartInfo();
				mainStatus = MAINSTATUS_MAIN;
			}else if(vegetationInfo_idx == 1){
				resetDepartInfo();
				mainStatus = MAINSTATUS_MAIN;
			}
			break;
		case MAINSTATUS_PICK:
			if(PlantSteal.run() == 0){
				
				resetDepartInfo();
				mainStatus = MAINSTATUS_MAIN;
			}
			break;
		case MAINSTATUS_LOG:
			// The log flow returns to the grid without reloading plot data.
			if(runLog() == 0){
				
				mainStatus = MAINSTATUS_MAIN;
			}
			break;
		case MAINSTATUS_PICKING:
			int pickingIdx = runPicking();
			if(pickingIdx == 0){
				resetDepartInfo();
				mainStatus = MAINSTATUS_MAIN;
			}else if(pickingIdx == 1){
				resetDepartInfo();
				mainStatus = MAINSTATUS_MAIN;
			}
			break;
		case MAINSTATUS_LEVELUP :
			{
				// Results 0 and 1 both end the level-up flow. The new level and level-up time are
				// read from Internal and written into Hubu so a later resetDepartInfo keeps them.
				// The time is multiplied by 1000 to match the other stamps, which drawMain divides
				// by 1000 before showing.
				int r = InternalCommon.RunInternalLevelUp();
				if(r == 0 || r == 1){
					
					short level = Internal.GetInternalLevel(InternalScript.DEPARTMENT_FOOD);
					long levelUpTime = Internal.GetInternalLevelUpTime(InternalScript.DEPARTMENT_FOOD);
					Hubu.departmentLevel = level;
					Hubu.departmentLevelUpTime = levelUpTime*1000;
					int oldLevel = main_departmentLevel;
					main_departmentLevel = Hubu.departmentLevel;
					main_departmentLevelUpTime = Hubu.departmentLevelUpTime;
					{
						if(main_plantUnlockTimes == null){
							main_plantUnlockTimes = new long[main_plantUnLockLevels.length];
						}
						// An old level of 0 is skipped, so nothing flashes before a level was
						// known. Each plot whose unlock level lies in (old, new] gets the current
						// time; for example, going from level 2 to 4 marks plots that need level 3
						// or 4.
						if(oldLevel != 0 && main_departmentLevel > oldLevel){
							long cur = BaseUtil.getCurTime();
							for (int i = 0; i < main_plantUnLockLevels.length; i++) {
								int level1 = main_plantUnLockLevels[i];
								if(oldLevel < level1 && main_departmentLevel >= level1){
									main_plantUnlockTimes[i] = cur;
								}
							}
						}
					}
					
					// Result 1 rebuilds everything through initMain, which also reloads from Hubu
					// and resets scrolling. Result 0 only returns to the grid with the updated
					// level fields.
					if(r == 0){
						mainStatus = MAINSTATUS_MAIN;
					}else{
						initMain();
						mainStatus = MAINSTATUS_MAIN;
					}
				}
			}
			
			break;
		case MAINSTATUS_APPOINT :
			{
				// On result 0 the fields are reloaded from Hubu first. Then, if Internal has a
				// name for the current leader, that name is written into Hubu and the main field.
				int r = InternalCommon.RunInternalAppoint();
				if(r == 0){
					resetDepartInfo();
					long leaderId = Internal.GetInternalLeaderId(InternalScript.DEPARTMENT_FOOD);
					String newLeader = Internal.GetName(leaderId);
					if(newLeader != null){
						Hubu.departmentManager = newLeader;
						main_departmentManager = Hubu.departmentManager;
					}
					mainStatus = MAINSTATUS_MAIN;
				}
			}
			break;
		case MAINSTATUS_RULE :
			{
				if (InternalCommon.runRule() == 0) {
					mainStatus = MAINSTATUS_MAIN;
				}
			}
			break;
		default:
			break;
		}
		
		return -1;
	}
	
	/**
	 * Sub-state of the main view. drawMain draws the main panel under every state except
	 * MAINSTATUS_PICK, then draws the active sub-flow's view on top.
	 */
	private static final int MAINSTATUS_MAIN = 0;
	private static final int MAINSTATUS_PLANT = 1;
	private static final int MAINSTATUS_VEGETATION_INFO = 2;
	private static final int MAINSTATUS_PICK = 3;
	private static final int MAINSTATUS_LOG = 4;
	private static final int MAINSTATUS_PICKING = 5;
	private static final int MAINSTATUS_LEVELUP = 6;
	private static final int MAINSTATUS_APPOINT = 7;
	private static final int MAINSTATUS_RULE = 8;
	private static byte mainStatus;
	
	/**
	 * Draws the header (department image, level with an optional level-up countdown, manager,
	 * money), the plot grid clipped to box2 and shifted by the scroll offset, the footer buttons,
	 * and then the active sub-flow's overlay.
	 */
	private static void drawMain(){
		
		if(mainStatus != MAINSTATUS_PICK){
			int font_H = UIHandler.FontH;
			long curTime = PageMain.getCurTime();
			UIHandler.drawComBak();
			BasePaint.fillAlphaRect(0, 70, 0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH());
			UtilAPI.drawBox(4, main_box_pos[0], main_box_pos[1], main_box_pos[2], main_box_pos[3]);
			
			int picW, picH;
			short x, y, w, h;
			x = main_box1_pos[0];
			y = main_box1_pos[1];
			w = main_box1_pos[2];
			h = main_box1_pos[3];
			UtilAPI.drawBox(5, x, y, w, h);
			
			BaseRes.getResWidth(12339, 0);
			BaseRes.getResHeight(12339, 0);
			int picX = x + 20;
			int picY = y + (h - 80)/2;
			UtilAPI.drawBox(25, picX - 2, picY - 2, 164, 84);
			BaseRes.drawPng(12339, picX, picY, 0);
			
			x = main_levelUpButton[0];
			y = main_levelUpButton[1];
			w = main_levelUpButton[2];
			h = main_levelUpButton[3];
			int levelUpY = y;
			// While the level-up stamp is in the future, the remaining seconds are drawn right of
			// the button and the button image id changes. A stamp of 0, or one in the past, leaves
			// the default image and no timer.
			long leftTime = main_departmentLevelUpTime - curTime;
			int buyImg_id = 2573;
			if(main_departmentLevelUpTime > 0 && leftTime > 0){
				
				int numH = UtilAPI.getNumH(6);
				UtilAPI.drawTime(leftTime/1000, 6, x + w + 10, (h - numH)/2 + y);
				buyImg_id = 2618;
			}
			UtilAPI.drawButton(x, y, main_levelUpButton[4], w, buyImg_id, main_selectIdx == 1);
			String str = SentenceExtraction.getSentenceByTitle(223, "di_等级", null);
			int strW2 = BasePaint.getStringWidth(str);
			picW = 80;
			picH = 24;
			picX = x - 10 - picW;
			picY = y + (h - picH)/2;
			UtilAPI.drawStokeText(str, picX - 5 - strW2, y + (h - font_H)/2, 13408512, 0, 0);
			
			UtilAPI.drawBox(11, picX, picY, picW, picH);
			String text = main_departmentLevel+SentenceExtraction.getSentenceByTitle(1586, "di_级", null);
			BasePaint.setColor(13421772);
			BasePaint.drawString(text, picX + (picW - BasePaint.getStringWidth(text))/2, picY + (picH - font_H)/2, 0);
			
			x = main_appointButton[0];
			y = main_appointButton[1];
			w = main_appointButton[2];
			h = main_appointButton[3];
			UtilAPI.drawButton(x, y, main_appointButton[4], w, 12288, main_selectIdx == 2);
			
			{
				// The badge is centred on the appoint button's top-right corner, using the image's
				// own size for the offsets.
				if(isHightQualityLeader){
					int pic = 8149;
					int picSepW = BaseRes.getResWidth(pic, 0);
					int picSepH = BaseRes.getResHeight(pic, 0);
					int posSepX = x + w - picSepW/2 -1;
					int posSepY = y - picSepH/2 + 3;
					BaseRes.drawPng(pic, posSepX, posSepY, 0);
				}
			}
			
			str = SentenceExtraction.getSentenceByTitle(2724, "di_郎中", null);
			strW2 = BasePaint.getStringWidth(str);
			picW = 80;
			picH = 24;
			picX = x - 10 - picW;
			picY = y + (h - picH)/2;
			UtilAPI.drawStokeText(str, picX - 5 - strW2, y + (h - font_H)/2, 13408512, 0, 0);
			
			UtilAPI.drawBox(11, picX, picY, picW, picH);
			// A null or empty manager name shows the not-appointed sentence instead.
			text = (main_departmentManager == null || main_departmentManager.equals(""))?SentenceExtraction.getSentenceByTitle(2725, "di_未任命", null): main_departmentManager;
			BasePaint.setColor(13421772);
			BasePaint.drawString(text, picX + (picW - BasePaint.getStringWidth(text))/2, picY + (picH - font_H)/2, 0);
			
			
			str = SentenceExtraction.getSentenceByTitle(2726, "di_六部俸禄", null);
			strW2 = BasePaint.getStringWidth(str);
			// In narrow mode picX stays at the appoint box column and only the y moves. For
			// example, with the level-up button at y 30 and the appoint button's bottom at 100, a
			// 24 px box gives 30 + (100-30-24)/2 = 53. In wide mode picY is kept from the appoint
			// row and the box moves 140 px right of the appoint button.
			if(main_baseInfoShowType == 1){
				// 窄屏时俸禄框放在两个按钮之间的高度
				picY = levelUpY + (y + h - levelUpY - picH)/2;
			}else{
				picX = x + 140;
			}
			int textY = picY + (picH - font_H)/2;
			UtilAPI.drawStokeText(str, picX - 5 - strW2, textY, 13408512, 0, 0);
			UtilAPI.drawBox(11, picX, picY, picW, picH);
			text = main_departmentMoney + SentenceExtraction.getSentenceByTitle(2727, "di_俸禄_株", null);
			BasePaint.setColor(13421772);
			BasePaint.drawString(text, picX + (picW - BasePaint.getStringWidth(text))/2, textY, 0);
			
			x = main_box2_pos[0];
			y = main_box2_pos[1];
			w = main_box2_pos[2];
			h = main_box2_pos[3];
			UtilAPI.drawBox(5, x, y, w, h);
			// Plots are drawn only when a layout exists. The clip keeps scrolled plots inside box2
			// and is restored after the loop.
			if(main_plantPoss != null && main_plantPoss.length > 0){
				int[] clip = BasePaint.getClip();
				BasePaint.setClip(x, y, w, h);
				
				str = SentenceExtraction.getSentenceByTitle(2728, "re_今日已采摘他人", new String[][] {
					{ "采摘次数", main_plantStealNum + "/" + main_plantStealMax } });
				// The daily pick count line sits in a strip along box2's bottom, inside the 30 px
				// band that initMain kept free.
				int y1 = y + h - font_H - 3;
				UtilAPI.drawBox(5, x, y1 - 3, w, font_H + 6);
				UtilAPI.drawStokeText(str, x + (w - BasePaint.getStringWidth(str))/2, y1, 13421772, 0, 0);
				int pic_w = BaseRes.getResWidth(12298, 0);
				int pic_h = BaseRes.getResHeight(12298, 0);
				for (int i = 0; i < main_plantPoss.length; i++) {
					short[] plantPos = main_plantPoss[i];
					// The scroll offset is applied to x only; rows never move vertically.
					int px = plantPos[0] + main_plantOffx;
					int py = plantPos[1];
					short plantPicW = plantPos[2];
					short plantPicH = plantPos[3];
					BaseRes.drawPng(12356, px, py, 0);
					
					if(main_selectIdx >= 10){
						int index = main_selectIdx - 10;
						if(index == i){
							BaseRes.drawPng(12356, px, py, 0);
						}
					}
					// Each plot takes one of three looks: locked (lock image plus the required
					// level), planted (crop icon with health and countdown while growing, or the
					// goods pair once ripe), or empty (songtu countdown and the unlock flash).
					short unlockLevel = main_plantUnLockLevels[i];
					if(unlockLevel > main_departmentLevel){
						BaseRes.drawPng(8144, px + 37, py + 7, 0);
						
						int boxNumW = 20;
						int boxNumH = 16;
						int posx = px + 40;
						int posy = py + plantPicH - 8;
						UtilAPI.drawBox(11, posx, posy, boxNumW, boxNumH);
						int plantValueW = UtilAPI.getNumW(6, unlockLevel);
						int plantValueH = UtilAPI.getNumH(6);
						UtilAPI.drawNum(6, unlockLevel, -1, posx + (boxNumW - plantValueW)/2, posy + (boxNumH - plantValueH)/2, true);
					}else if(main_plantRefIds[i] > 0){
						short pic = main_plantIcons[i];
						if(pic >= 0){
							BaseRes.drawPng(pic, (plantPicW - BaseRes.getResWidth(pic, 0))/2 + px, py - BaseRes.getResHeight(pic, 0)/4, 0);
						}
						
						long growTime = main_plantTimes[i];
						short plantHealth = main_plantHealths[i];
						if(growTime > 0 && growTime - curTime > 0){	
							long leftGrowTime = main_plantTimes[i] - curTime; 
							
							// Health of 40 or below is drawn with number style 8 instead of 4. The
							// box is 28 px wide and centred under the plot, with the remaining
							// time below it.
							int healthTypeValue = plantHealth <= 40 ? 8 : 4;
							int valueW = UtilAPI.getNumW(healthTypeValue, plantHealth);
							int boxW = 28;
							int boxH = UtilAPI.getNumH(healthTypeValue) + 4;
							int posX = px + (plantPicW - boxW)/2;
							int posY = py + plantPicH - boxH + 4;
							UtilAPI.drawBox(2, posX, posY, boxW, boxH);
							UtilAPI.drawNum(healthTypeValue, plantHealth, -1, posX + (boxW - valueW)/2, posY + (boxH - UtilAPI.getNumH(healthTypeValue))/2, true);
							
							long leftSecond = leftGrowTime/1000;
							UtilAPI.drawTime(leftSecond, 6, px + (plantPicW - UtilAPI.getTimeW(leftSecond, 6))/2, posY + boxH);
						}else{

							// The goods width is estimated as one digit width times the string
							// length, so the slash counts as one digit when the pair is centred.
							short[] goods = main_plantGoods[i];
							String str3 = goods[0] + "/" + goods[1];
							int posx = px + (plantPicW - UtilAPI.getNumW(5) * str3.length())/2;
							int posy = py + plantPicH + 1;
							posx = posx + UtilAPI.drawNum(5, goods[0], -1, posx, posy, true);
							posx = posx + UtilAPI.drawSign(11, 5, posx, posy);
							UtilAPI.drawNum(5, goods[1], 2, posx, posy, true);
						}
					}else{
						long songtuCD = main_plantSongtuCDs[i];
						// The songtu countdown and its image appear only while the stamp is
						// positive and still ahead of the current time.
						if(songtuCD > 0){
							long leftCD = songtuCD - curTime;
							if(leftCD > 0){
								long leftSecond = leftCD/1000;
								UtilAPI.drawTime(leftSecond, 8, (plantPicW - UtilAPI.getTimeW(leftSecond, 8))/2 + px, py + plantPicH + 1);
								BaseRes.drawPng(12298, px + (plantPicW - pic_w)/2, (plantPicH - pic_h)/2 + py, 0);
							}
						}
						if(main_plantUnlockTimes != null){

							long unlockTime = main_plantUnlockTimes[i];
							// The flash lasts 2000 ms after the level-up; in each 400 ms cycle the
							// lock overlay is drawn only in the last 200. For example, 650 ms
							// gives a remainder of 250, so it is drawn; 850 gives 50, so it is
							// not; after 2000 the stamp is cleared.
							if(unlockTime > 0){
								long passTime = BaseUtil.getCurTime() - unlockTime;
								if(passTime > 2000){
									main_plantUnlockTimes[i] = 0;
								}else if(passTime % 400 > 200){
									// 刚解锁的地块闪烁显示
									BaseRes.drawPng(12356, px, py, 0);
									px += 37;py += 7;
									BaseRes.drawPng(8144, px, py, 0);
								}
							}
						}
					}
				}
				
				BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
			}
			
			// Footer buttons are highlighted with selection codes 3 to 6, matching the order
			// runMain tests them.
			UtilAPI.drawButton(main_ruleButton[0], main_ruleButton[1], main_ruleButton[4], main_ruleButton[2], 3671, main_selectIdx == 3);
			UtilAPI.drawButton(main_logButton[0], main_logButton[1], main_logButton[4], main_logButton[2], 12295, main_selectIdx == 4);
			UtilAPI.drawButton(main_pickButton[0], main_pickButton[1], main_pickButton[4], main_pickButton[2], 12296, main_selectIdx == 5);
			UtilAPI.drawButton(main_returnButton[0], main_returnButton[1], main_returnButton[4], main_returnButton[2], 2547, main_selectIdx == 6);
		}
		// Sub-flow views are drawn after the main panel, so they cover it. The rule view adds its
		// own dim layer first.
		switch (mainStatus) {
		case MAINSTATUS_PLANT:
			drawPlant();
			break;
		case MAINSTATUS_VEGETATION_INFO:
			drawVegetationInfo();
			break;
		case MAINSTATUS_PICK:
			PlantSteal.draw();
			break;
		case MAINSTATUS_LOG:
			drawLog();
			break;
		case MAINSTATUS_PICKING:
			drawPicking();
			break;
		case MAINSTATUS_LEVELUP:
			InternalCommon.DrawInternalLevelUp();
			break;
		case MAINSTATUS_APPOINT :
			{
				InternalCommon.DrawInternalAppoint();
			}
			break;
		case MAINSTATUS_RULE :
			{
				BasePaint.fillAlphaRect(0, 70, 0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH());
				InternalCommon.drawRule();
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * Horizontal scroll of the plot grid, always 0 or negative after clamping. It is added to
	 * every plot x when drawing and when hit-testing.
	 */
	private static int main_plantOffx;
	private static int main_plantRectW;
	/**
	 * Gesture points, where -1 means none. Start is the press point and is cleared once the drag
	 * passes 5 px. Temp is the last point seen and drives the scroll delta.
	 */
	private static int main_plantStartPointX = -1, main_plantStartPointY = -1, main_plantTempPointX = -1, main_plantTempPointY = -1;
	/**
	 * One {x, y, w, h} per plot, built by initMain. The index matches the Hubu plot arrays.
	 */
	private static short[][] main_plantPoss;
	private static boolean isHightQualityLeader;
	/**
	 * Stamp from BaseUtil.getCurTime() for the last reload or request. runUpdateHubuInfo uses it
	 * both for the two-minute timer and to spot newer responses.
	 */
	private static long autoUpdateHubuInfoTime;
	
	/**
	 * Sends a pick request for the given plot with the player's role id and shows the connection
	 * tip; runPicking polls for the answer. It is used both from the grid and from the detail
	 * view.
	 */
	private static void initPicking(int plantIdx){
		
		String str = SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null);
		UtilAPI.initComConnectTip(str);
		UtilAPI.setIsTimeoutRetip(false);
		UtilAPI.setIsTip(false);
		
		CpHubu.reqPick(plantIdx, Role.getId());
	}
	
	/**
	 * Returns 0 when the tip ends first or the server refuses, 1 on success and -1 while waiting.
	 * Once a response is seen, its text is shown whatever the result.
	 */
	private static int runPicking(){
		
		int isSuc = UtilAPI.runComTip();
		if(isSuc == 0){
			return 0;
		}
		if(CpHubu.respPickTime_pre > 0){
			UtilAPI.initFontTip(CpHubu.respPick_resultInfo);
			if(CpHubu.respPick_result == 0){
				return 1;
			}else{
				return 0;
			}
		}
		
		return -1;
	}
	
	private static void drawPicking(){
		
		UtilAPI.drawComTip();
	}
	
	
	// status_plant: 0-选择 1-俸禄购买确认 2-种子种植确认 3-等待请求结果
	private static int status_plant;
	
	/**
	 * Plot index that the plant request targets, passed through to CpHubu.reqPlant.
	 */
	private static int plant_index;
	/**
	 * -1 means nothing is selected, 1 is the return button, and 10 + row is a seed row in the
	 * sorted list.
	 */
	private static int plant_selectIdx = -1;
	private static short[] plant_bakPos;
	private static short[] plant_box_pos;
	
	private static short[] plant_returnButton;
	private static short[] plant_RefIds;    // 种子IDs
	private static String[] plant_names; //种子名字
	private static int[] plant_values; //单价
	private static int[] plant_produces; //产出
	private static int[] plant_seed_moneys; //种子单价
	private static short[] plant_seed_nums; //种子数量
	private static short[] plant_icons; //种子图标
	private static short[] plant_unlockLevels; //种子解锁等级
	private static int plant_growTime; //种子成长时间
	/**
	 * Key under which ItemList keeps the seed list. It is destroyed and recreated on every
	 * initPlant.
	 */
	private static String plantList = "plantList";
	private static int selectPlantId;
	private static int plant_hubuLevel;  //户部等级 
	/**
	 * 0 lets a seed be bought with its price when none are in stock. Any other value shows text6
	 * in the price column and only allows a shortage tip.
	 */
	public static byte[] plant_isAbleBuys;
	/**
	 * Loads seed data from VegetationScript and stock counts from Depot, and reorders the parallel
	 * arrays so stocked seeds rank first. It then builds the scrollable list with one 60 px row
	 * per seed and places the return button.
	 */
	private static void initPlant(int index, int hubuLevel){
		
		plant_index = index;
		status_plant = 0;
		plant_selectIdx = -1;
		
		plant_growTime = Hubu.growTime;
		plant_RefIds = VegetationScript.ids;
		plant_unlockLevels = VegetationScript.unlockLevels;
		plant_icons = VegetationScript.icons;
		plant_names = VegetationScript.names;
		plant_values = VegetationScript.moneys;
		plant_produces = VegetationScript.produces;
		plant_seed_moneys = VegetationScript.seed_moneys;
		plant_isAbleBuys = VegetationScript.isAbleBuys;
		int len = plant_RefIds.length;
		plant_seed_nums = new short[len];
		short[] pack_ids = Depot.getIds();
		short[] pack_counts = Depot.getAmounts();
		// VegetationScript.itemIds is read in step with ids, so its index i fills
		// plant_seed_nums[i]. A seed not found in the Depot keeps count 0.
		for (int i = 0; i < VegetationScript.itemIds.length; i++) {
			int idx = BaseMath.isContains(VegetationScript.itemIds[i], pack_ids);
			if(idx >= 0){
				plant_seed_nums[i] = pack_counts[idx];
			}
			
		}
		{
			short[] p_ids = new short[len]; 
			short[] p_unlockLevels = new short[len];
			short[] p_icons = new short[len];
			String[] p_names = new String[len];
			int[] p_values = new int[len]; 
			int[] p_produces = new int[len];
			int[] p_seed_moneys = new int[len];
			short[] p_seed_nums = new short[len];
			byte[] p_able_buys = new byte[len];
			// Working copy of the ids. Taken entries are set to -1 so later passes skip them,
			// while plant_RefIds itself stays intact for the copy step.
			short[] tempIds = new short[len];
			for (int i = 0; i < tempIds.length; i++) {
				tempIds[i] = plant_RefIds[i];
			}
			// 排序：优先有种子且单价高的植物
			for (int j = 0; j < p_ids.length; j++) {
				int temp = -1;
				int plant_idx = 0;
				boolean isLevel = false;
				short num = 0;
				for (int i = 0; i < tempIds.length; i++) {
					if(tempIds[i] <= 0){
						continue;
					}
					int value = plant_values[i];
					short seed_num = plant_seed_nums[i];
					boolean isC = temp == -1;
					if(!isLevel && p_unlockLevels[i] >= hubuLevel){
						isC = true;
					}
					// A stocked entry replaces the current pick when the pick has no stock or a
					// lower sale value. For example, an unstocked pick worth 5 yields to any
					// stocked entry, and a stocked pick worth 5 yields to a stocked one worth 8
					// but not to one worth 3.
					if(seed_num > 0 && (num <= 0 || temp < value)){
						isC = true;
					}
					if(isC){
						isLevel = p_unlockLevels[i] >= hubuLevel;
						temp = value;
						plant_idx = i;
						num = seed_num;
					}
				}
				p_ids[j] = plant_RefIds[plant_idx];
				p_unlockLevels[j] = plant_unlockLevels[plant_idx];
				p_icons[j] = plant_icons[plant_idx];
				p_names[j] = plant_names[plant_idx];
				p_values[j] = plant_values[plant_idx];
				p_produces[j] = plant_produces[plant_idx];
				p_seed_moneys[j] = plant_seed_moneys[plant_idx];
				p_seed_nums[j] = plant_seed_nums[plant_idx];
				p_able_buys[j] = plant_isAbleBuys[plant_idx];
				// Marking the index taken keeps it out of the following passes, so each seed
				// appears once in the sorted list.
				tempIds[plant_idx] = -1;
			}
			
			
			plant_RefIds = p_ids;
			plant_unlockLevels = p_unlockLevels;
			plant_icons = p_icons;
			plant_names = p_names;
			plant_values = p_values;
			plant_produces = p_produces;
			plant_seed_moneys = p_seed_moneys;
			plant_seed_nums = p_seed_nums;
			plant_hubuLevel = hubuLevel;
			plant_isAbleBuys = p_able_buys;
		}
		
		int bakX = UtilAPI.ComSecondUI_X;
		int bakY = UtilAPI.ComSecondUI_Y;
		int bakW = UtilAPI.ComSecondUI_W;
		int bakH = UtilAPI.ComSecondUI_H;
		// Panels narrower than 500 are widened to 500, or to the screen width minus 10 when the
		// screen is smaller, and then centred. For example, a 480 px screen gives width 470 at x
		// 5; an 800 px screen gives width 500 at x 150.
		if(bakW < 500){
			int screenW = BaseUtil.getScreenW();
			if(500 > screenW){
				bakW = screenW - 2 * 5;
			}else{
				bakW = 500;
			}
			bakX = (screenW - bakW)/2;
		}
		short[] bakRect = new short[]{
				(short)(bakX),
				(short)(bakY),
				(short)(bakW),
				(short)(bakH) };
		short[] rect = new short[]{
				(short)(bakRect[0] + 5),
				(short)(bakRect[1] + 30),
				(short)(bakRect[2] - 5 - 5),
				(short)(bakRect[3] - 30)
				};
		plant_bakPos = bakRect;
		int x = bakRect[0] + 5;
		// The list starts 60 px below the panel top and is 110 px shorter than the panel, leaving
		// room for the hint line and the return button.
		int y =  bakRect[1] + 60;
		int w = bakRect[2] - 5 - 5;
		int h = bakRect[3] - 110;
		plant_box_pos = new short[]{(short)(x),(short) y, (short)(w),(short) h};
		x += 10;
		w -= 30;
		short[] destRect = new short[]{(short)(x), (short)y, (short)(w), (short)(h)};
		// The list key is reused, so any earlier list with this key is destroyed before the new
		// one is created.
		ItemList.destroy(plantList);
		ItemList.newItemList(plantList, destRect);
		if(plant_RefIds != null){
			
			ItemList.delAllItem(plantList);
			for (int i = 0; i < plant_RefIds.length; i++) {
				
				ItemList.addItem(plantList, 60);
			}
		}
		ItemList.setFocus(plantList, 0);
		int buy_buttonW = BaseUtil.getScreenW() * 5/240 * 2 + 40;
		int buy_buttonH = UtilAPI.getButtonHeight(8);
		plant_returnButton = new short[]{(short)((rect[0] + rect[2] - buy_buttonW - 10)), (short)((rect[1] + rect[3] - buy_buttonH - 12)), (short)(buy_buttonW), (short)(buy_buttonH), (short)(8)};
	}
	
	/**
	 * status_plant 0 handles list scrolling and taps. States 1 and 2 wait on a confirmation and
	 * send reqPlant with mode 1 or 0 respectively. State 3 waits for the server. Returns 0 after a
	 * successful plant or the return button, otherwise -1.
	 */
	private static int runPlant(){
		
		switch (status_plant) {
		case 0:
			
			int isSuc = UtilAPI.runButtonSelect();
			if(isSuc == 0){
				if(BaseInput.isPointerAction(1, plant_returnButton[0],
						plant_returnButton[1], plant_returnButton[2], plant_returnButton[3])){
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
					plant_selectIdx = 1;
				}else{
					plant_selectIdx = -1;
				}
				int nums = ItemList.getItemNum(plantList);
				if(nums > 0){
					// runItemList results at or below -100 encode a row tap as -100 - row. For
					// example, -103 becomes selection -(-103) - 100 + 10 = 13, which is row 3.
					isSuc = ItemList.runItemList(plantList, 2);
					if(isSuc <= -100){
						plant_selectIdx = -isSuc - 100 + 10;
					}
				}
			}else if(isSuc == 2){
				if(plant_selectIdx == 1){
					//返回
					return 0;
				}else if(plant_selectIdx > 1){
					// The selection code minus 10 indexes the sorted arrays, not the
					// VegetationScript order.
					int plantIdx = plant_selectIdx - 10;
					if(plant_unlockLevels[plantIdx] > plant_hubuLevel){
						UtilAPI.initFontTip(SentenceExtraction.getSentenceByTitle(2723, "re_户部地块解锁", new String[][]{
								{"等级", plant_unlockLevels[plantIdx] + ""}
						}));
					}else{
						// Stock decides the prompt. Owned seeds go to state 2. With none in stock
						// but buying allowed, state 1 opens with the seed price. Otherwise only a
						// tip appears. The chosen seed id is kept for the later request.
						if(plant_seed_nums[plantIdx] > 0){
							String str = SentenceExtraction.getSentenceByTitle(2729, "re_种植种子提示", new String[][]{
									{"植物", plant_names[plantIdx] + ""}
							});
							UtilAPI.initComBigTip(str, 0);
							UtilAPI.setIsTip(false);
							status_plant = 2;
							selectPlantId = plant_RefIds[plantIdx];
						}else{
							if(plant_isAbleBuys[plantIdx] == 0){
								String str = SentenceExtraction.getSentenceByTitle(2730, "re_俸禄购买及种植种子提示", new String[][]{
										{"俸禄", plant_seed_moneys[plantIdx] + ""}, {"植物", plant_names[plantIdx] + ""}
								});
								UtilAPI.initComBigTip(str, 0);
								UtilAPI.setIsTip(false);
								status_plant = 1;
								selectPlantId = plant_RefIds[plantIdx];
							}else{
								UtilAPI.initFontTip(SentenceExtraction.getSentenceByTitle(2731, "di_种子不足提示", null));
							}
						}
					}
				}
				// The selection is cleared after every dispatch, so the highlight drops even when
				// only a tip was shown.
				plant_selectIdx = -1;
			}
			break;
		case 2:
			isSuc = UtilAPI.runComTip();
			// A prompt result of 0 sends the request and moves to state 3, 1 goes back to the
			// list, and any other value keeps waiting.
			if(isSuc == 0){
				String str = SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null);
				UtilAPI.initComConnectTip(str);
				UtilAPI.setIsTimeoutRetip(false);
				UtilAPI.setIsTip(false);
				
				CpHubu.reqPlant(selectPlantId, 0, plant_index);
				status_plant = 3;
			}else if(isSuc == 1){
				
				status_plant = 0;
			}
			break;
		case 1:
			isSuc = UtilAPI.runComTip();
			if(isSuc == 0){
				String str = SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null);
				UtilAPI.initComConnectTip(str);
				UtilAPI.setIsTimeoutRetip(false);
				UtilAPI.setIsTip(false);
				
				CpHubu.reqPlant(selectPlantId, 1, plant_index);
				status_plant = 3;
			}else if(isSuc == 1){
				
				status_plant = 0;
			}
			break;
		case 3:
			isSuc = UtilAPI.runComTip();
			// A tip result of 0 drops back to the list. A response with result 0 shows its text
			// and returns 0, so the grid reloads. Any other result shows its text and stays on the
			// list.
			if(isSuc == 0){
				status_plant = 0;
			}else{
				if(CpHubu.respPlantTime_pre > 0){
					if(CpHubu.respPlant_result == 0){
						UtilAPI.initFontTip(CpHubu.respPlant_resultInfo);
						return 0;
					}else{
						UtilAPI.initFontTip(CpHubu.respPlant_resultInfo);
						status_plant = 0;
					}
				}
			}
			break;
		default:
			break;
		}
		
		return -1;
	}
	
	/**
	 * Draws the dim layer, the title bar, the hint, the visible seed rows inside the list clip and
	 * the return button. In states 1 to 3 the active tip is drawn on top.
	 */
	private static void drawPlant(){
		
		PageMain.getCurTime();
		short[] bakRect = plant_bakPos;
		short[] rect = plant_box_pos;
		BasePaint.fillAlphaRect(0, 70, 0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH());
		UtilAPI.drawButton(bakRect[0], bakRect[1], 9, bakRect[2], 12279, false);
		UtilAPI.drawBox(4, bakRect[0], bakRect[1] + UtilAPI.getButtonHeight(9), bakRect[2], bakRect[3]- UtilAPI.getButtonHeight(9));
		
		int x, y, w, h;
		
		int font_H = UIHandler.FontH;
		int lineH = font_H + 4;
		
		{
			String str = SentenceExtraction.getSentenceByTitle(2732, "di_选择种植植物提示", null);
			UtilAPI.drawStokeText(str, bakRect[0] + 20, rect[1] - lineH - 3 + (lineH - font_H)/2, 15790320, 0, 0);
		}
		String text = SentenceExtraction.getSentenceByTitle(2726, "di_六部俸禄", null);
		String text2 = SentenceExtraction.getSentenceByTitle(2727, "di_俸禄_株", null);
		String text3 = SentenceExtraction.getSentenceByTitle(2827, "di_售出单价", null);
		String text4 = SentenceExtraction.getSentenceByTitle(2734, "di_植物产量", null);
		String text5 = SentenceExtraction.getSentenceByTitle(2735, "di_种子", null);
		String text6 = SentenceExtraction.getSentenceByTitle(2736, "di_任务产出", null);
		String text7 = SentenceExtraction.getSentenceByTitle(2737, "di_已有", null);
		String text8 = SentenceExtraction.getSentenceByTitle(2738, "di_级解锁", null);
		int text_w = BasePaint.getStringWidth(text3);
		int text_w2 = BasePaint.getStringWidth(text4);
		int num = ItemList.getItemNum(plantList);
		if(plant_RefIds != null && num > 0){
			short[] pos = ItemList.getPosInfo(plantList);
			x = pos[0];
			y = pos[1];
			w = pos[2];
			h = pos[3];
			short o_top = pos[4];
			short all_h = pos[5];
			int[] clip = BasePaint.getClip();
			ItemList.drawScroll(plantList, x + w, y, h);
			// The drawable width grows by 12 when every row fits and shrinks by 8 when a scroll
			// bar takes space.
			if(all_h <= h){
				w += 12;
			}else{
				w -= 8;
			}
			BasePaint.setClip(x, y, w, h);
			
			// Row height is the list's total height (pos[5]) divided by the row count, minus 2 for
			// spacing between rows.
			int height = pos[5]/ItemList.getItemNum(plantList) - 2;
			int imgW = 56;
			for (int i = 0; i < num && i < plant_RefIds.length; i++) {
				int py = ItemList.getItemPos(plantList, i) - o_top;
				// Positions are taken relative to the scroll top (pos[4]). Rows lying wholly above
				// or below the visible area are skipped before any drawing.
				if(py >= h || py + height <= 0){
					continue;
				}
				py = y + py;
				
				UtilAPI.drawBox(5, x, py, w, height);
				if(plant_selectIdx == i + 10){
					UtilAPI.drawBox(5, x, py, w, height);
				}
				int icon = plant_icons[i];
				int icon_W = BaseRes.getResWidth(icon, 0);
				int icon_H = BaseRes.getResHeight(icon, 0);
				
				int picPX = x + 4;
				int picPY = py + (height - imgW)/2;
				UtilAPI.drawBox(8, picPX, picPY, imgW, imgW);
				BaseRes.drawPng(icon, picPX + (imgW - icon_W)/2, picPY + (imgW - icon_H)/2, 0);
				
				String nameTxt = plant_names[i];
				int sale_gold = plant_values[i];
				int produce = plant_produces[i];
				int buy_price = plant_seed_moneys[i];
				short plant_num = plant_seed_nums[i];
				byte isAble_buy = plant_isAbleBuys[i];
				int tx = picPX + imgW + 3;
				int ty = picPY + (icon_H - font_H * 2 - 3)/2;
				int color = 16777215;
				BasePaint.setColor(16777215);
				BasePaint.drawString(nameTxt, tx, ty, 0);
				// Two fixed columns at 84 and 235 px right of the name; each value starts 3 px
				// after the width of its column's label.
				int col1X = tx + 84;
				BasePaint.setColor(13408512);
				BasePaint.drawString(text3, col1X, ty, 0);
				BasePaint.setColor(16777215);
				int value1X = col1X + text_w + 3;
				BasePaint.drawString(text + sale_gold + text2, value1X, ty, 0);
				int col2X = tx + 235;
				BasePaint.setColor(13408512);
				BasePaint.drawString(text4, col2X, ty, 0);
				BasePaint.setColor(16777215);
				int value2X = col2X + text_w2 + 3;
				BasePaint.drawString("" + produce, value2X, ty, 0);
				
				int ty2 = ty + font_H + 3;
				BasePaint.setColor(13408512);
				BasePaint.drawString(text5, col1X, ty2, 0);
				// Buyable seeds show their price between the two price strings. The rest show
				// text6 in a different colour.
				if(isAble_buy == 0){
					BasePaint.setColor(16777215);
					BasePaint.drawString(text + buy_price + text2, value1X, ty2, 0);
				}else{
					BasePaint.setColor(16776960);
					BasePaint.drawString(text6, value1X, ty2, 0);
				}
				BasePaint.setColor(13408512);
				BasePaint.drawString(text7, col2X, ty2, 0);
				if(plant_num > 0){
					color = 65280;
				}
				BasePaint.setColor(color);
				BasePaint.drawString("" + plant_num, value2X, ty2, 0);
				
				short unlockLevel = plant_unlockLevels[i];
				// A locked seed gets a boxed level-requirement label over the left of its second
				// line.
				if(unlockLevel > plant_hubuLevel){
					String lockText = unlockLevel + text8;
					UtilAPI.drawBox(5, tx, ty2, BasePaint.getStringWidth(lockText) + 8, lineH);
					BasePaint.setColor(16711680);
					BasePaint.drawString(lockText, tx + 4, ty2 + 2, 0);
				}
			}
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);

		}
		
		short[] pos = plant_returnButton;
		UtilAPI.drawButton(pos[0], pos[1], pos[4], pos[2], 2547, plant_selectIdx == 1);
		switch (status_plant) {
		case 1:
			UtilAPI.drawComTip();
			break;
		case 2:
			UtilAPI.drawComTip();
			break;
		case 3:
			UtilAPI.drawComTip();
			break;
		default:
			break;
		}
	}

	/**
	 * Layout and values for the detail view of one planted plot. They are refreshed from Hubu
	 * after each jiaoshui, shifei or chanchu.
	 */
	private static short[] vegetationInfo_bakPos;
	private static short[] vegetationInfo_box_pos, vegetationInfo_box1_pos;
	private static short[] vegetationInfo_returnButton, vegetationInfo_jiaoshuiButton, vegetationInfo_shifeiButton, vegetationInfo_chanchuButton, vegetationInfo_caizhaiButton;
	private static int vegetationInfo_index;
	private static long vegetationInfo_refId;
	private static int vegetationInfo_icon;
	private static String vegetationInfo_name;
	private static int vegetationInfo_money;
	private static int vegetationInfo_produce;
	private static int vegetationInfo_health;
	private static int vegetationInfo_growTime;
	private static long vegetationInfo_time;
	private static long vegetationInfo_jiaoshuiCD;
	private static int vegetationInfo_shifeiNum;
	private static long vegetationInfo_shifeiCD;
	private static int vegetationInfo_chanchuFenglu;
	/**
	 * 1 is jiaoshui, 2 chanchu, 3 shifei, 4 return and 5 caizhai; -1 means none.
	 */
	private static int vegetationInfo_selectIdx = -1;
	/**
	 * Copies one plot's values into the vegetationInfo_* fields, looks up the name, icon, price
	 * and yield by seed id, and lays out the panel. The jiaoshui and caizhai buttons share one
	 * rectangle; the code offers only one of them at a time, depending on whether the crop is
	 * still growing.
	 */
	private static void initVegetationInfo(int plantIdx, int refId, int health, int growTime, long time, long jiaoshuiCD, int shifeiNum, long shifeiCd, int chanchuFenglu){
		
		vegetationInfo_index = plantIdx;
		vegetationInfo_refId = refId;
		vegetationInfo_health = health;
		vegetationInfo_growTime = growTime;
		vegetationInfo_time = time;
		vegetationInfo_jiaoshuiCD = jiaoshuiCD;
		vegetationInfo_shifeiNum = shifeiNum;
		vegetationInfo_shifeiCD = shifeiCd;
		vegetationInfo_chanchuFenglu = chanchuFenglu;
		vegetationInfo_icon = -1;
		// If the id is missing from VegetationScript.ids, the icon stays -1.
		int idx = BaseMath.isContains(refId, VegetationScript.ids);
		if(idx >= 0){
			vegetationInfo_icon = VegetationScript.icons[idx];
			vegetationInfo_name = VegetationScript.names[idx];
			vegetationInfo_money = VegetationScript.moneys[idx];
			vegetationInfo_produce = VegetationScript.produces[idx];
		}
		
		status_vegetationInfo = 0;
		vegetationInfo_selectIdx = -1;
		
		int bakX = UtilAPI.ComSecondUI_X;
		int bakY = UtilAPI.ComSecondUI_Y;
		int bakW = UtilAPI.ComSecondUI_W;
		int bakH = UtilAPI.ComSecondUI_H;
		if(bakW < 500){
			int screenW = BaseUtil.getScreenW();
			if(500 > screenW){
				bakW = screenW - 2 * 5;
			}else{
				bakW = 500;
			}
			bakX = (screenW - bakW)/2;
		}
		short[] bakRect = new short[]{
				(short)(bakX), (short)(bakY),(short)( bakW),(short)( bakH) };
		short[] rect = new short[]{
				(short)(bakRect[0] + 5),
				(short)(bakRect[1] + 30),
				(short)(bakRect[2] - 5 - 5),
				(short)(bakRect[3] - 30)
				};
		vegetationInfo_bakPos = bakRect;
		int x = rect[0] + 5;
		int y = rect[1] + 5;
		int w = rect[2] - 5 - 5;
		int h = rect[3];
		
		// The content box leaves 60 px at the bottom for the button row. The header strip is fixed
		// at 64 px.
		vegetationInfo_box_pos = new short[]{(short)(x),(short) y, (short)(w),(short) (h - 60)};
		vegetationInfo_box1_pos = new short[]{vegetationInfo_box_pos[0],vegetationInfo_box_pos[1], (short)(w),(short) (64)};
		int buy_buttonW = BaseUtil.getScreenW() * 5/240 * 2 + 40;
		int buy_buttonH = UtilAPI.getButtonHeight(8);
		x = rect[0] + 10;
		// All buttons share one baseline 12 px above the panel bottom. Shifei and chanchu follow
		// jiaoshui at 20 px gaps, and return is right-aligned.
		vegetationInfo_jiaoshuiButton = new short[]{(short)(x), (short)((rect[1] + rect[3] - buy_buttonH - 12)), (short)(buy_buttonW), (short)(buy_buttonH), (short)(8)};
		vegetationInfo_caizhaiButton = new short[]{(short)(x), (short)((rect[1] + rect[3] - buy_buttonH - 12)), (short)(buy_buttonW), (short)(buy_buttonH), (short)(8)};
		vegetationInfo_shifeiButton = new short[]{(short)(x +  buy_buttonW + 20), (short)((rect[1] + rect[3] - buy_buttonH - 12)), (short)(buy_buttonW), (short)(buy_buttonH), (short)(8)};
		vegetationInfo_chanchuButton = new short[]{(short)(x +  buy_buttonW + 20 + buy_buttonW + 20), (short)((rect[1] + rect[3] - buy_buttonH - 12)), (short)(buy_buttonW), (short)(buy_buttonH), (short)(8)};
		vegetationInfo_returnButton = new short[]{(short)((rect[0] + rect[2] - buy_buttonW - 10)), (short)((rect[1] + rect[3] - buy_buttonH - 12)), (short)(buy_buttonW), (short)(buy_buttonH), (short)(8)};
	}
	
	/**
	 * status_vegetationInfo 0 handles buttons and states 1 to 4 run a sub-flow. Returns 0 to close
	 * the view and 1 after a successful pick; runMain reloads on both. After jiaoshui, shifei or
	 * chanchu, the plot's values are re-read from Hubu by index, but only when the Hubu array
	 * exists and is long enough.
	 */
	private static int runVegetationInfo(){
		
		switch(status_vegetationInfo){
		case 0:
			
			int isSuc = UtilAPI.runButtonSelect();
			if(isSuc == 0){
				vegetationInfo_selectIdx = -1;
				if(BaseInput.isPointerAction(1, vegetationInfo_returnButton[0],
						vegetationInfo_returnButton[1], vegetationInfo_returnButton[2], vegetationInfo_returnButton[3])){
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
					vegetationInfo_selectIdx = 4;
				}else{
					// Which buttons respond depends on ripeness at tap time. A growing crop allows
					// jiaoshui, shifei and chanchu; a ripe one allows only caizhai.
					long curTime = PageMain.getCurTime();
					long leftTime = vegetationInfo_time - curTime; 
					if(leftTime > 0){
						
						if(BaseInput.isPointerAction(1, vegetationInfo_jiaoshuiButton[0],
								vegetationInfo_jiaoshuiButton[1], vegetationInfo_jiaoshuiButton[2], vegetationInfo_jiaoshuiButton[3])){
							UtilAPI.initButtonSelect();
							BaseInput.clearState();
							vegetationInfo_selectIdx = 1;
						}else if(BaseInput.isPointerAction(1, vegetationInfo_shifeiButton[0],
								vegetationInfo_shifeiButton[1], vegetationInfo_shifeiButton[2], vegetationInfo_shifeiButton[3])){
							UtilAPI.initButtonSelect();
							BaseInput.clearState();
							vegetationInfo_selectIdx = 3;
						}else if(BaseInput.isPointerAction(1, vegetationInfo_chanchuButton[0],
								vegetationInfo_chanchuButton[1], vegetationInfo_chanchuButton[2], vegetationInfo_chanchuButton[3])){
							UtilAPI.initButtonSelect();
							BaseInput.clearState();
							vegetationInfo_selectIdx = 2;
						}
					}else{
						
						if(BaseInput.isPointerAction(1, vegetationInfo_caizhaiButton[0],
								vegetationInfo_caizhaiButton[1], vegetationInfo_caizhaiButton[2], vegetationInfo_caizhaiButton[3])){
							UtilAPI.initButtonSelect();
							BaseInput.clearState();
							vegetationInfo_selectIdx = 5;
						}
					}
				}
			}else if(isSuc == 2){
				
				long curTime = PageMain.getCurTime();
				if(vegetationInfo_selectIdx == 1){
					// Jiaoshui is refused at health 100 or more, or while its stamp is still
					// ahead. Otherwise the item flow opens with Hubu's item arrays.
					if(vegetationInfo_health >= 100){
						UtilAPI.initFontTip(SentenceExtraction.getSentenceByTitle(2739, "di_健康值已达上限", null));
					}else{
						if(vegetationInfo_jiaoshuiCD - curTime > 0){
							UtilAPI.initFontTip(SentenceExtraction.getSentenceByTitle(2740, "di_浇水冷却", null));
						}else{
							initJiaoshui(vegetationInfo_index, Hubu.plantUseItem_refIds, Hubu.plantUseItem_counts);
							status_vegetationInfo = 1;
						}
					}
				}else if(vegetationInfo_selectIdx == 2){
					initChanchu(vegetationInfo_index, vegetationInfo_chanchuFenglu);
					status_vegetationInfo = 4;
				}else if(vegetationInfo_selectIdx == 3){
					// Refused once the count reaches Hubu.plantShifeiMax. A stamp of 0 or less
					// skips the cooldown check, so both inner branches open the same prompt.
					if(vegetationInfo_shifeiNum >= Hubu.plantShifeiMax){
						UtilAPI.initFontTip(SentenceExtraction.getSentenceByTitle(2870, "di_已达施肥次数上限提示", null));
					}else{
						if(vegetationInfo_shifeiCD > 0){
							if(vegetationInfo_shifeiCD - curTime > 0){
								UtilAPI.initFontTip(SentenceExtraction.getSentenceByTitle(2742, "di_施肥冷却", null));
							}else{
								initShifei(vegetationInfo_index, vegetationInfo_shifeiNum);
								status_vegetationInfo = 3;
							}
						}else{
							initShifei(vegetationInfo_index, vegetationInfo_shifeiNum);
							status_vegetationInfo = 3;
						}
					}
				}else if(vegetationInfo_selectIdx == 4){
					return 0;
				}else if(vegetationInfo_selectIdx == 5){
					// Caizhai reuses the picking flow in state 2, whose 0 and 1 results are passed
					// straight back to runMain.
					initPicking(vegetationInfo_index);
					status_vegetationInfo = 2;
				}
				vegetationInfo_selectIdx = -1;
			}
			break;
		case 1:
			if(runJiaoshui() == 0){
				// The re-read makes the bars and cooldowns reflect the server's answer without
				// leaving the detail view.
				if(Hubu.plantRefIds != null && vegetationInfo_index < Hubu.plantRefIds.length){
					vegetationInfo_refId = Hubu.plantRefIds[vegetationInfo_index];
					vegetationInfo_health = Hubu.plantHealths[vegetationInfo_index];
					vegetationInfo_time = Hubu.plantTimes[vegetationInfo_index];
					vegetationInfo_jiaoshuiCD = Hubu.plantJiaoshuiCDs[vegetationInfo_index];
					vegetationInfo_shifeiNum = Hubu.plantShifeiNums[vegetationInfo_index];
					vegetationInfo_shifeiCD = Hubu.plantShifeiCDs[vegetationInfo_index];
				}
				status_vegetationInfo = 0;
			}
			break;
		case 2:
			int picking_result = runPicking();
			if(picking_result == 0){
				return 0;
			}else if(picking_result == 1){
				return 1;
			}
			break;
		case 3:
			if(runShifei() == 0){
				if(Hubu.plantRefIds != null && vegetationInfo_index < Hubu.plantRefIds.length){
					vegetationInfo_refId = Hubu.plantRefIds[vegetationInfo_index];
					vegetationInfo_health = Hubu.plantHealths[vegetationInfo_index];
					vegetationInfo_time = Hubu.plantTimes[vegetationInfo_index];
					vegetationInfo_jiaoshuiCD = Hubu.plantJiaoshuiCDs[vegetationInfo_index];
					vegetationInfo_shifeiNum = Hubu.plantShifeiNums[vegetationInfo_index];
					vegetationInfo_shifeiCD = Hubu.plantShifeiCDs[vegetationInfo_index];
				}
				status_vegetationInfo = 0;
			}
			break;
		case 4:
			int chanchu_result = runChanchu();
			if(chanchu_result == 0){
				status_vegetationInfo = 0;
			}else if(chanchu_result == 1){
				if(Hubu.plantRefIds != null && vegetationInfo_index < Hubu.plantRefIds.length){
					vegetationInfo_refId = Hubu.plantRefIds[vegetationInfo_index];
					vegetationInfo_health = Hubu.plantHealths[vegetationInfo_index];
					vegetationInfo_time = Hubu.plantTimes[vegetationInfo_index];
					vegetationInfo_jiaoshuiCD = Hubu.plantJiaoshuiCDs[vegetationInfo_index];
					vegetationInfo_shifeiNum = Hubu.plantShifeiNums[vegetationInfo_index];
					vegetationInfo_shifeiCD = Hubu.plantShifeiCDs[vegetationInfo_index];
				}
				// If chanchu emptied the plot, the view closes, since it has no crop left to show.
				if(vegetationInfo_refId <= 0){
					return 0;
				}
				status_vegetationInfo = 0;
			}
			break;
		default:
			break;
		}
		
		return -1;
	}
	
	// status_vegetationInfo: 0-主界面 1-浇水 2-采摘 3-施肥 4-铲除
	private static int status_vegetationInfo;
	/**
	 * Draws the crop header, a grow-progress bar with a clock, a health bar, the buttons that
	 * match the current ripeness with their cooldowns and shifei count, and then any sub-flow tip.
	 */
	private static void drawVegetationInfo(){
		
		long curTime = PageMain.getCurTime();
		int font_H = UIHandler.FontH;
		short[] bakRect = vegetationInfo_bakPos;
		BasePaint.fillAlphaRect(0, 70, 0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH());
		UtilAPI.drawButton(bakRect[0], bakRect[1], 9, bakRect[2], 12280, false);
		UtilAPI.drawBox(4, bakRect[0], bakRect[1] + UtilAPI.getButtonHeight(9), bakRect[2], bakRect[3]- UtilAPI.getButtonHeight(9));
		
		UtilAPI.drawBox(5, vegetationInfo_box_pos[0], vegetationInfo_box_pos[1], vegetationInfo_box_pos[2], vegetationInfo_box_pos[3]);
		
		short[] pos = vegetationInfo_box1_pos;
		int x = pos[0];
		int y = pos[1];
		int w = pos[2];
		int h = pos[3];
		UtilAPI.drawBox(5, x, y, w, h);
		int icon = vegetationInfo_icon;
		int icon_W = BaseRes.getResWidth(icon, 0);
		int icon_H = BaseRes.getResHeight(icon, 0);
		int iconX = x + 10;
		int iconY = (h - icon_H)/2 + y;
		UtilAPI.drawBox(8, iconX - 4, iconY - 4, icon_W + 8, icon_H + 8);
		BaseRes.drawPng(icon, iconX, iconY, 0);
		
		String text = SentenceExtraction.getSentenceByTitle(2726, "di_六部俸禄", null);
		String text2 = SentenceExtraction.getSentenceByTitle(2727, "di_俸禄_株", null);
		String text3 = SentenceExtraction.getSentenceByTitle(2733, "di_单价", null);
		String text4 = SentenceExtraction.getSentenceByTitle(2734, "di_植物产量", null);
		String text5 = SentenceExtraction.getSentenceByTitle(2743, "di_收获期", null);
		String text6 = SentenceExtraction.getSentenceByTitle(2744, "di_健康值", null);
		String nameTxt = vegetationInfo_name;
		int sale_gold = vegetationInfo_money;
		int produce = vegetationInfo_produce;
		int tx = iconX + icon_W + 10;
		int ty = iconY + (icon_H - font_H * 2 - 3)/2;
		BasePaint.setColor(16777215);
		BasePaint.drawString(nameTxt, tx, ty, 0);
		ty = ty + font_H + 3;
		BasePaint.setColor(13408512);
		BasePaint.drawString(text3, tx, ty, 0);
		BasePaint.setColor(16777215);
		BasePaint.drawString(text + sale_gold + text2, BasePaint.getStringWidth(text3) + tx + 3, ty, 0);
		tx = tx + 160;
		BasePaint.setColor(13408512);
		BasePaint.drawString(text4, tx, ty, 0);
		BasePaint.setColor(16777215);
		BasePaint.drawString("" + produce, tx + BasePaint.getStringWidth(text4) + 3, ty, 0);
		
		// 收获期进度
		long all_time = vegetationInfo_growTime/1000;
		// Progress is the elapsed share of the total grow time in seconds. For example, 3600000 ms
		// total with 900 s left gives (3600-900)*100/3600 = 75. Once the ready time passes, the
		// bar is full and the clock shows zero.
		long left_time = (vegetationInfo_time - curTime)/1000;
		int percent;
		if(left_time > 0){
			percent = (int)((all_time - left_time) * 100/all_time);
		}else{
			left_time = 0;
			percent = 100;
		}
		int length = 180;
		int areaW = w - length;
		int strW = BasePaint.getStringWidth(text5) + 2;
		int labelX = x + (areaW - strW)/2;
		int barY = y + 100;
		int halfFont = font_H/2;
		UtilAPI.drawStokeText(text5, labelX, barY - halfFont, 13408512, 0, 0);
		int barX = labelX + strW;
		UtilAPI.drawLoading2(barX, barY, length, percent, 3);
		int numW = UtilAPI.getNumW(6);
		int numH = UtilAPI.getNumH(6);
		// The remaining time is split into h:m:s; 3725 s gives 1, 2 and 5. An hour value shorter
		// than two digits is zero-padded to two, and the centring width counts those digits plus
		// six slots for the two signs and the minute and second fields.
		long hour = left_time/3600;
		int rest = (int)(left_time%3600);
		int minute = rest/60;
		int second = rest%60;
		int hourLen = ("" + hour).length();
		int digits = hourLen < 2 ? 2 : hourLen;
		digits += 6;
		int post_x = barX + (length - numW * digits)/2;
		int post_y = barY - numH - 2;
		post_x = post_x + UtilAPI.drawNum(6, (int)hour, hourLen < 2 ? 2 : -1, post_x, post_y, true);
		int sign_y = post_y - 1;
		post_x = post_x + UtilAPI.drawSign(16, 6, post_x, sign_y);
		post_x = post_x + UtilAPI.drawNum(6, minute, 2, post_x, post_y, true);
		post_x = post_x + UtilAPI.drawSign(16, 6, post_x, sign_y);
		UtilAPI.drawNum(6, second, 2, post_x, post_y, true);
		
		// 健康值进度
		int strW3 = BasePaint.getStringWidth(text6) + 2;
		int labelX2 = x + (areaW - strW3)/2;
		int barY2 = y + 150;
		UtilAPI.drawStokeText(text6, labelX2, barY2 - halfFont, 13408512, 0, 0);
		int barX2 = labelX2 + strW3;
		// Health is shown as a share of 100 and as health/100 centred above the bar.
		UtilAPI.drawLoading2(barX2, barY2, length, vegetationInfo_health * 100/100, 1);
		int healthNumH = UtilAPI.getNumH(5);
		int temp_x = barX2 + (length - (UtilAPI.getNumW(5, vegetationInfo_health) + UtilAPI.getNumW(5) + UtilAPI.getNumW(5, 100)))/2;
		int temp_y = barY2 - healthNumH - 2;
		temp_x = temp_x + UtilAPI.drawNum(5, vegetationInfo_health, -1, temp_x, temp_y, true);
		temp_x = temp_x + UtilAPI.drawSign(11, 5, temp_x, temp_y);
		UtilAPI.drawNum(5, 100, -1, temp_x, temp_y, true);
		
		short[] buttonPos;
		// Uses the clamped left_time from the progress bar, so the buttons shown match the bar:
		// growing shows three buttons, ripe shows only caizhai.
		if(left_time > 0){
			int timeNumH = UtilAPI.getNumH(6);
			
			buttonPos = vegetationInfo_jiaoshuiButton;
			x = buttonPos[0];
			y = buttonPos[1];
			w = buttonPos[2];
			UtilAPI.drawButton(x, y, buttonPos[4], w, 12297, vegetationInfo_selectIdx == 1);
			
			// The jiaoshui countdown is drawn in a strip just above its button, only while the
			// stamp is ahead.
			long leftTime = (vegetationInfo_jiaoshuiCD - curTime)/1000;
			if(leftTime > 0){
				int timeW = UtilAPI.getTimeW(leftTime, 6);
				int py = y - timeNumH - 3;
				UtilAPI.drawBox(2, x, py - 2, w, timeNumH + 4);
				UtilAPI.drawTime(leftTime, 6, x + (w - timeW)/2, py);
			}
			
			buttonPos = vegetationInfo_shifeiButton;
			x = buttonPos[0];
			y = buttonPos[1];
			w = buttonPos[2];
			UtilAPI.drawButton(x, y, buttonPos[4], w, 12299, vegetationInfo_selectIdx == 3);
			
			int signW = UtilAPI.getNumW(4);
			int shifeiNumH = UtilAPI.getNumH(4);
			int shifeiNum = vegetationInfo_shifeiNum;
			int shifeiMax = Hubu.plantShifeiMax;
			// The count/max strip is centred over the shifei button. Its cooldown countdown is
			// stacked above this strip.
			int sx = (w - (UtilAPI.getNumW(4, shifeiNum) + signW + UtilAPI.getNumW(4, shifeiMax)))/2 + x;
			int sy = y - shifeiNumH - 3;
			UtilAPI.drawBox(2, x, sy - 2, w, shifeiNumH + 4);
			sx = sx + UtilAPI.drawNum(4, shifeiNum, -1, sx, sy, true);
			sx = sx + UtilAPI.drawSign(11, 4, sx, sy);
			UtilAPI.drawNum(4, shifeiMax, -1, sx, sy, true);
			
			leftTime = (vegetationInfo_shifeiCD - curTime)/1000;
			if(leftTime > 0){
				int timeW = UtilAPI.getTimeW(leftTime, 6);
				int py = sy - timeNumH - 5;
				UtilAPI.drawBox(2, x, py - 2, w, timeNumH + 4);
				UtilAPI.drawTime(leftTime, 6, x + (w - timeW)/2, py);
			}
			
			buttonPos = vegetationInfo_chanchuButton;
			UtilAPI.drawButton(buttonPos[0], buttonPos[1], buttonPos[4], buttonPos[2], 12476, vegetationInfo_selectIdx == 2);
		}else{
			buttonPos = vegetationInfo_caizhaiButton;
			UtilAPI.drawButton(buttonPos[0], buttonPos[1], buttonPos[4], buttonPos[2], 12296, vegetationInfo_selectIdx == 5);
		}
		
		buttonPos = vegetationInfo_returnButton;
		UtilAPI.drawButton(buttonPos[0], buttonPos[1], buttonPos[4], buttonPos[2], 2547, vegetationInfo_selectIdx == 4);
		
		switch(status_vegetationInfo){
		case 1:
			drawJiaoshui();
			break;
		case 2:
			drawPicking();
			break;
		case 3:
			drawShifei();
			break;
		case 4:
			drawChanchu();
			break;
		default:
			break;
		}
	}

	// status_jiaoshui: 0-选择道具 1-确认提示 2-等待请求结果
	private static int status_jiaoshui;
	private static short[] jiaoshui_bakPos;
	private static short[] jiaoshui_box_pos;
	private static short[] jiaoshui_returnButton;
	private static int jiaoshui_selectIdx = -1;
	private static int jiaoshui_plantIndex;
	private static short[] jiaoshui_itemRefIds;    // 道具IDs
	private static short[] jiaoshui_itemIcons;    // 道具图标
	private static String[] jiaoshui_itemNames; //道具名字
	private static int[] jiaoshui_itemMoneys; //单价
	private static byte[] jiaoshui_iemMoneyTypes; //单价类型
	private static int[] jiaoshui_itemMoneys_gold; //单价(金)
	private static int[] jiaoshui_itemValues; //恢复健康值
	private static long[] jiaoshui_itemCDs; //冷却时间
	private static short[] jiaoshui_itemUseCounts;    // 道具个数
	private static short[] jiaoshui_itemRemainNums;    // 剩余数量
	private static String jiaoshuiList = "addHealthList";
	private static int jiaoshui_buyType;
	private static int jiaoshui_useItemId;
	/**
	 * Builds the jiaoshui item list from the PlantScript entries whose type is 1. A first pass
	 * counts them to size the arrays, and a second copies each field and looks up the owned count
	 * in Depot through PlantScript.itemIds. Entries of other types never appear.
	 */
	private static void initJiaoshui(int index, short[] itemRefIds, short[] itemCounts){
		
		jiaoshui_plantIndex = index;
		status_jiaoshui = 0;
		jiaoshui_selectIdx = -1;
		
		{

			int len = PlantScript.ids.length;
			int count = 0;
			for (int i = 0; i < len; i++) {
				if(PlantScript.types[i] != 1){
					continue;
				}
				count = count + 1;
			}
			len = count;
			jiaoshui_itemRefIds = new short[len]; 
			jiaoshui_itemIcons = new short[len];
			jiaoshui_itemNames = new String[len];
			jiaoshui_iemMoneyTypes = new byte[len];
			jiaoshui_itemMoneys = new int[len];
			jiaoshui_itemMoneys_gold = new int[len];
			jiaoshui_itemValues = new int[len];
			jiaoshui_itemCDs = new long[len];
			jiaoshui_itemUseCounts = new short[len];
			jiaoshui_itemRemainNums = new short[len];
			count = 0;
			short[] pack_ids = Depot.getIds();
			short[] pack_counts = Depot.getAmounts();
			for (int i = 0; i < PlantScript.types.length; i++) {
				if(PlantScript.types[i] != 1){
					continue;
				}
				jiaoshui_itemRefIds[count] = PlantScript.ids[i];
				jiaoshui_itemIcons[count] = PlantScript.icons[i];
				jiaoshui_itemNames[count] = PlantScript.names[i];
				jiaoshui_iemMoneyTypes[count] = PlantScript.moneyTypes[i];
				jiaoshui_itemMoneys[count] = PlantScript.moneys[i];
				jiaoshui_itemMoneys_gold[count] = PlantScript.moneys_gold[i];
				jiaoshui_itemValues[count] = PlantScript.addHealthValues[i];
				jiaoshui_itemCDs[count] = PlantScript.cds[i];
				jiaoshui_itemUseCounts[count] = PlantScript.useCounts[i];
				{
					
					int idx = BaseMath.isContains(PlantScript.itemIds[i], pack_ids);
					if(idx >= 0){
						jiaoshui_itemRemainNums[count] = pack_counts[idx];
					}
				}
				count = count + 1;
			}
		}
		
		int bakX = UtilAPI.ComSecondUI_X;
		int bakY = UtilAPI.ComSecondUI_Y;
		int bakW = UtilAPI.ComSecondUI_W;
		int bakH = UtilAPI.ComSecondUI_H;
		if(bakW < 500){
			int screenW = BaseUtil.getScreenW();
			if(500 > screenW){
				bakW = screenW - 2 * 5;
			}else{
				bakW = 500;
			}
			bakX = (screenW - bakW)/2;
		}
		short[] bakRect = new short[]{
				(short)(bakX),
				(short)(bakY),
				(short)(bakW),
				(short)(bakH) };
		short[] rect = new short[]{
				(short)(bakRect[0] + 5),
				(short)(bakRect[1] + 30),
				(short)(bakRect[2] - 5 - 5),
				(short)(bakRect[3] - 30)
				};
		jiaoshui_bakPos = bakRect;
		int x = rect[0] + 5;
		int y = rect[1] + 5;
		int w = rect[2] - 5 - 5;
		int h = rect[3] - 60;
		jiaoshui_box_pos = new short[]{(short)(x),(short) y, (short)(w),(short) h};
		
		x += 10;
		w -= 30;
		short[] destRect = new short[]{(short)(x), (short)(y), (short)(w), (short)(h)};
		ItemList.destroy(jiaoshuiList);
		ItemList.newItemList(jiaoshuiList, destRect);
		if(jiaoshui_itemRefIds != null){
			int imgW = 70;
			// Row height is three font lines plus 8, but at least 70. For example, a font height
			// of 20 gives 68, which is raised to 70.
			int temp2 = UIHandler.FontH * 3 + 4 * 2;
			int temp = temp2 < imgW?imgW:temp2;
			ItemList.delAllItem(jiaoshuiList);
			for (int i = 0; i < jiaoshui_itemRefIds.length; i++) {
				
				ItemList.addItem(jiaoshuiList, temp);
			}
		}
		ItemList.setFocus(jiaoshuiList, 0);
		
		int buy_buttonW = BaseUtil.getScreenW() * 5/240 * 2 + 40;
		int buy_buttonH = UtilAPI.getButtonHeight(8);
		jiaoshui_returnButton = new short[]{(short)((rect[0] + rect[2] - buy_buttonW - 10)), (short)((rect[1] + rect[3] - buy_buttonH - 12)), (short)(buy_buttonW), (short)(buy_buttonH), (short)(8)};
	}
	
	/**
	 * State 0 picks an item, state 1 waits on the prompt and turns the answer into a pay type, and
	 * state 2 waits for the server. Returns 0 on the return button or a successful request,
	 * otherwise -1.
	 */
	private static int runJiaoshui(){
		
		switch (status_jiaoshui) {
		case 0:
			
			int isSuc = UtilAPI.runButtonSelect();
			if(isSuc == 0){
				if(BaseInput.isPointerAction(1, jiaoshui_returnButton[0],
						jiaoshui_returnButton[1], jiaoshui_returnButton[2], jiaoshui_returnButton[3])){
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
					jiaoshui_selectIdx = 1;
				}else{
					jiaoshui_selectIdx = -1;
				}
				int nums = ItemList.getItemNum(jiaoshuiList);
				if(nums > 0){
					isSuc = ItemList.runItemList(jiaoshuiList, 2);
					if(isSuc <= -100){
						jiaoshui_selectIdx = -isSuc - 100 + 10;
					}
				}
			}else if(isSuc == 2){
				if(jiaoshui_selectIdx == 1){
					//返回
					return 0;
				}else if(jiaoshui_selectIdx >= 10){
					int idx = jiaoshui_selectIdx - 10;
					String str = SentenceExtraction.getSentenceByTitle(2745, "di_浇水", null);
					// Owned items get a plain use prompt with buyType 0. Otherwise the prompt
					// follows the item's money type: type 1 gives a single confirm prompt with the
					// price (buyType 1), and type 2 gives a three-button prompt with both prices
					// (buyType 2).
					if(jiaoshui_itemRemainNums[idx] > 0){
						
						String tip = SentenceExtraction.getSentenceByTitle(2748, "re_使用植物道具提示", new String[][]{
								{"道具", jiaoshui_itemNames[idx] + ""}
						});
						UtilAPI.initComBigTip(tip, 0);
						UtilAPI.setIsTip(false);
						status_jiaoshui = 1;
						jiaoshui_useItemId = jiaoshui_itemRefIds[idx];
						jiaoshui_buyType = 0;
					}else{
						String itemName = jiaoshui_itemNames[idx];
						byte moneyType = jiaoshui_iemMoneyTypes[idx];
						int price = jiaoshui_itemMoneys[idx];
						int price_gold = jiaoshui_itemMoneys_gold[idx];
						short def_count = jiaoshui_itemUseCounts[idx];
						
						if(moneyType == 1){
							String tip = SentenceExtraction.getSentenceByTitle(2749, "re_俸禄购买并使用植物道具提示", new String[][]{
									{"俸禄", price + ""}, {"道具个数", def_count + ""}, {"道具", itemName + ""}, {"道具行为", str + ""}
							});
							jiaoshui_buyType = 1;
							UtilAPI.initComBigTip(tip, 0);
						}else if(moneyType == 2){
							
							String tip = SentenceExtraction.getSentenceByTitle(2750, "re_玉石购买并使用植物道具提示", new String[][]{
									{"玉石", price + ""}, {"黄金", price_gold + ""}, {"道具个数", def_count + ""}, {"道具", itemName + ""}, {"道具行为", str + ""}
							});
							jiaoshui_buyType = 2;
							UtilAPI.initTip(tip,
									new String[]{"addHealth_useYushi", "addHealth_useGold", "addHealth_return"},
									new short[]{12400, 12401, 2547},
									new String[]{"使用玉石", "使用黄金", "返回"}, 0);
						}
						UtilAPI.setIsTip(false);
						status_jiaoshui = 1;
						jiaoshui_useItemId = jiaoshui_itemRefIds[idx];
					}
				}
				plant_selectIdx = -1;
			}
			break;
		case 1:
			isSuc = UtilAPI.runComTip();
			// Maps the prompt answer to the pay type sent. For buyType 0, confirm sends 0; for
			// buyType 1, confirm sends 1; for buyType 2, the first button sends 2 and the second
			// sends 3. The cancel answer returns to state 0, and any other answer keeps waiting as
			// -1.
			if(jiaoshui_buyType == 0){
				if(isSuc == 0){
					isSuc = 0;
				}else if(isSuc == 1){
					
					status_jiaoshui = 0;
					isSuc = -1;
				}else{
					isSuc = -1;
				}
			}else if(jiaoshui_buyType == 1){
				if(isSuc == 0){
					isSuc = 1;
				}else if(isSuc == 1){
					
					status_jiaoshui = 0;
					isSuc = -1;
				}else{
					isSuc = -1;
				}
			}else if(jiaoshui_buyType == 2){
				if(isSuc == 0){
					isSuc = 2;
				}else if(isSuc == 1){
					isSuc = 3;
				}else if(isSuc == 2){
					
					status_jiaoshui = 0;
					isSuc = -1;
				}else{
					isSuc = -1;
				}
			}else{
				isSuc = -1;
			}
			if(isSuc >= 0){
				String str = SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null);
				UtilAPI.initComConnectTip(str);
				UtilAPI.setIsTimeoutRetip(false);
				UtilAPI.setIsTip(false);
//				type:0-道具 1-俸禄 2-玉石 3-黄金
				CpHubu.reqPlantAction(jiaoshui_plantIndex, 0, jiaoshui_useItemId, isSuc);
				status_jiaoshui = 2;
			}
			break;
		case 2:
			isSuc = UtilAPI.runComTip();
			// A tip result of 0 returns to item selection. A response with result 0 ends the flow
			// so the detail view re-reads Hubu. Any other result shows its text and stays.
			if(isSuc == 0){
				status_jiaoshui = 0;
			}else{
				if(CpHubu.respPlantActionTime_pre > 0){
					if(CpHubu.respPlantAction_result == 0){
						UtilAPI.initFontTip(CpHubu.respPlantAction_resultInfo);
						return 0;
					}else{
						UtilAPI.initFontTip(CpHubu.respPlantAction_resultInfo);
						status_jiaoshui = 0;
					}
				}
			}
			break;
		default:
			break;
		}
		
		return -1;
	}
	
	/**
	 * Draws the dim layer, title, the visible item rows with owned count, health gain, cooldown
	 * and price, the return button, and the tip for states 1 and 2.
	 */
	private static void drawJiaoshui(){
		
		PageMain.getCurTime();
		short[] bakRect = jiaoshui_bakPos;
		BasePaint.fillAlphaRect(0, 70, 0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH());
		UtilAPI.drawButton(bakRect[0], bakRect[1], 9, bakRect[2], 12297, false);
		UtilAPI.drawBox(4, bakRect[0], bakRect[1] + UtilAPI.getButtonHeight(9), bakRect[2], bakRect[3]- UtilAPI.getButtonHeight(9));
		
		int x, y, w, h;
		int font_H = UIHandler.FontH;
		
		String text = SentenceExtraction.getSentenceByTitle(2726, "di_六部俸禄", null);
		SentenceExtraction.getSentenceByTitle(2727, "di_俸禄_株", null);
		String nameTxt = Item.getName(399);
		String text2 = SentenceExtraction.getSentenceByTitle(2752, "di_恢复健康", null);
		String text3 = SentenceExtraction.getSentenceByTitle(2753, "di_冷却时间2", null);
		String text4 = SentenceExtraction.getSentenceByTitle(2754, "di_分钟", null);
		String text5 = SentenceExtraction.getSentenceByTitle(2755, "di_购买价格", null);
		String text6 = SentenceExtraction.getSentenceByTitle(869, "di_或", null);
		String text7 = SentenceExtraction.getSentenceByTitle(2826, "di_黄金", null);
		// The price suffix is indexed by moneyType - 1: type 1 uses text and type 2 uses the name
		// of item 399. Type 2 also appends text6 and the gold price after it.
		String[] buyItemPrices = new String[]{text, nameTxt};
		
		{
			int num = ItemList.getItemNum(jiaoshuiList);
			if(jiaoshui_itemRefIds != null && num > 0){
				short[] pos = ItemList.getPosInfo(jiaoshuiList);
				x = pos[0];
				y = pos[1];
				w = pos[2];
				h = pos[3];
				short o_top = pos[4];
				short all_h = pos[5];
				int[] clip = BasePaint.getClip();
				ItemList.drawScroll(jiaoshuiList, x + w, y, h);
				if(all_h <= h){
					w += 12;
				}else{
					w -= 8;
				}
				BasePaint.setClip(x, y, w, h);
				int height = pos[5]/ItemList.getItemNum(jiaoshuiList) - 2;
				int textH = font_H * 3 + 2;
				for (int i = 0; i < num && i < jiaoshui_itemRefIds.length; i++) {
					int py = ItemList.getItemPos(jiaoshuiList, i) - o_top;
					if(py >= h || py + height <= 0){
						continue;
					}
					py = y + py;
					UtilAPI.drawBox(5, x, py, w, height);
					
					if(jiaoshui_selectIdx == 10 + i){
						UtilAPI.drawBox(5, x, py, w, height);
					}
					
					int icon = jiaoshui_itemIcons[i];
					int icon_W = BaseRes.getResWidth(icon, 0);
					int icon_H = BaseRes.getResHeight(icon, 0);
					int picPX = x + 10;
					int picPY = py + (height - icon_H)/2;
					BaseRes.drawPng(icon, picPX, picPY, 0);
					String itemName = jiaoshui_itemNames[i];
					byte moneyType = jiaoshui_iemMoneyTypes[i];
					int sale_gold = jiaoshui_itemMoneys[i];
					int price_gold = jiaoshui_itemMoneys_gold[i];
					int addHealthValue = jiaoshui_itemValues[i];
					long cd = jiaoshui_itemCDs[i];
					short plant_num = jiaoshui_itemRemainNums[i];
					int tx = picPX + icon_W + 5;
					int ty = picPY + (icon_H - textH)/2;
					BasePaint.setColor(16777215);
					BasePaint.drawString(itemName, tx, ty, 0);
					int labelW = BasePaint.getStringWidth(text2) + 4;
					int valueX = tx + labelW;
					String remainStr = SentenceExtraction.getSentenceByTitle(2757, "re_植物道具剩余可以次数描述", new String[][]{
							{"次数", "" + plant_num}
					});
					BasePaint.setColor(plant_num > 0 ? 65280 : 16777215);
					BasePaint.drawString(remainStr, valueX, ty, 0);
					
					int lineH = font_H + 1;
					int ty1 = ty + lineH;
					BasePaint.setColor(13408512);
					BasePaint.drawString(text2, tx, ty1, 0);
					BasePaint.setColor(16777215);
					BasePaint.drawString("" + addHealthValue, valueX, ty1, 0);
					
					int ty2 = lineH * 2 + ty;
					BasePaint.setColor(13408512);
					BasePaint.drawString(text3, tx, ty2, 0);
					BasePaint.setColor(16777215);
					// The cd value is divided by 60 before the text4 unit, so 1800 shows as 30.
					BasePaint.drawString(cd/60 + text4, valueX, ty2, 0);
					
					int tx2 = tx + 130;
					BasePaint.setColor(13408512);
					BasePaint.drawString(text5, tx2, ty1, 0);
					BasePaint.setColor(16777215);
					String str2 = sale_gold + buyItemPrices[moneyType - 1];
					if(moneyType == 2){
						str2 = str2 + text6 + price_gold + text7;
					}
					BasePaint.drawString(SentenceExtraction.getSentenceByTitle(2756, "re_植物道具价格描述", new String[][]{
							{"价格", "" + str2}
					}), tx2 + labelW, ty1, 0);
				}
				
				BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
			
			}
		}

		short[] pos = jiaoshui_returnButton;
		UtilAPI.drawButton(pos[0], pos[1], pos[4], pos[2], 2547, jiaoshui_selectIdx == 1);
		switch (status_jiaoshui) {
		case 1:
			UtilAPI.drawComTip();
			break;
		case 2:
			UtilAPI.drawComTip();
			break;
		default:
			break;
		}
	}

	// status_shifei: 0-确认提示 1-等待请求结果
	private static int status_shifei;
	private static int shifei_index;
	/**
	 * Opens a three-button prompt, two pay buttons and a return button, showing the shifei time
	 * reduction divided by 60 and both prices from Hubu. The keys are the button image ids written
	 * as strings.
	 */
	private static void initShifei(int index, int currentShifeiNum){
		
		shifei_index = index;
		{
			int yushi = Hubu.plantShifei_yushi;
			int gold = Hubu.plantShifei_gold;
			String[] keys = new String[]{12400 + "", 12401 + "", 2547 + ""};
			String value = SentenceExtraction.getSentenceByTitle(2871, "re_施肥确认提示", new String[][]{
				      { "time", "" + InternalScript.施肥减少时间/60 }, { "yushi", "" + yushi }, { "gold", "" + gold }});
			UtilAPI.initTip(value, 
					keys,
					new short[]{12400, 12401, 2547},
					new String[]{"", "", ""}, 4);
		}
		status_shifei = 0;
	}
	
	/**
	 * The first button sends pay type 2, the second pay type 3, and the third closes with 0. While
	 * waiting, a tip result of 0 or more, or any response, ends the flow with 0. The server text
	 * is shown only when a response arrived, and the detail view re-reads Hubu either way.
	 */
	private static int runShifei(){
		
		switch (status_shifei) {
		case 0:
			
			int isSuc = UtilAPI.runComTip();
			// Results 0 and 1 are the two pay buttons; they differ only in the pay type passed to
			// reqPlantAction.
			if(isSuc == 0  || isSuc == 1){
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null));
				UtilAPI.setIsTimeoutRetip(false);
				UtilAPI.setIsTip(false);
				
				CpHubu.reqPlantAction(shifei_index, 1, 0, isSuc == 1?3:2);
				status_shifei = 1;
			}else if(isSuc == 2){
				
				return 0;
			}
			break;
		case 1:
			isSuc = UtilAPI.runComTip();
			if(isSuc >= 0){
				return 0;
			}else{
				
				if(CpHubu.respPlantActionTime_pre > 0){
					
					UtilAPI.initFontTip(CpHubu.respPlantAction_resultInfo);
					return 0;
				}
			}
			break;
		}
		
		return -1;
	}
	
	private static void drawShifei(){
		
		switch (status_shifei) {
		case 0:
			
			UtilAPI.drawComTip();
			break;
		case 1:
			
			UtilAPI.drawComTip();
			break;
		default:
			break;
		}
	}

	// status_chanchu: 0-确认提示 1-等待请求结果
	private static int status_chanchu;
	private static int chanchu_index;
	/**
	 * Shows a confirmation carrying the plot's fenglu value and remembers which plot the chanchu
	 * request will target.
	 */
	private static void initChanchu(int index, int minFenglu){
		
		chanchu_index = index;
		UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(2872, "re_植物铲除提示", new String[][]{
				{"fenglu_chanchu", minFenglu + ""}
		}), 0);
		status_chanchu = 0;
	}
	
	/**
	 * Confirm sends action 3 with pay type 1, and cancel returns 0. While waiting, a tip result of
	 * 0 or more returns 0. Any response shows its text and returns 1, so the detail view re-reads
	 * the plot and closes if it is now empty.
	 */
	private static int runChanchu(){
		
		switch (status_chanchu) {
		case 0:
			
			int isSuc = UtilAPI.runComTip();
			if(isSuc == 0){
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null));
				UtilAPI.setIsTimeoutRetip(false);
				UtilAPI.setIsTip(false);
				
				CpHubu.reqPlantAction(chanchu_index, 3, 0, 1);
				status_chanchu = 1;
			}else if(isSuc == 1){
				
				return 0;
			}
			break;
		case 1:
			isSuc = UtilAPI.runComTip();
			if(isSuc >= 0){
				return 0;
			}else{
				
				if(CpHubu.respPlantActionTime_pre > 0){
					
					UtilAPI.initFontTip(CpHubu.respPlantAction_resultInfo);
					return 1;
				}
			}
			break;
		}
		
		return -1;
	}
	
	private static void drawChanchu(){
		
		switch (status_chanchu) {
		case 0:
			
			UtilAPI.drawComTip();
			break;
		case 1:
			
			UtilAPI.drawComTip();
			break;
		default:
			break;
		}
	}
	
	
	/**
	 * Called every frame of the grid view. It reloads when a newer info response has arrived, and
	 * otherwise requests fresh info when a crop has ripened or two minutes have passed, with
	 * requests spaced out by a throttle.
	 */
	private static void runUpdateHubuInfo(){
		
		long curTime = BaseUtil.getCurTime();
		if(autoUpdateHubuInfoTime == 0){
			
			autoUpdateHubuInfoTime = curTime;
		}
		boolean isOk = false;
		// A response time later than the stamp means new Hubu data has arrived, so the main fields
		// are reloaded and the stamp moves forward without another request.
		if(CpHubu.respHubuInfoTime_pre > autoUpdateHubuInfoTime){
			
			resetDepartInfo();
			autoUpdateHubuInfoTime = curTime;
		}else{
			
			if(main_plantTimes != null){
				
				// Any planted plot whose ready time has passed triggers a refresh, so the grid
				// switches from countdown to goods.
				for (int i = 0; i < main_plantTimes.length; i++) {
					if(main_plantTimes[i] > 0){
						if(main_plantTimes[i] - curTime < 0){
							isOk = true;
							break;
						}
					}
				}
			}
			// 超过两分钟自动刷新
			if(curTime - autoUpdateHubuInfoTime >= 120000){
				// After two minutes without a reload or request, a refresh is due even if no crop
				// has ripened.
				isOk = true;
			}
			if(isOk){
				
				// Requests are spaced more than 10000 ms apart. For example, while a ripe plot
				// makes every frame want a refresh, a request at 50000 blocks the next one until
				// after 60000.
				if(CpHubu.reqHubuInfoTime_pre == 0 || curTime - CpHubu.reqHubuInfoTime_pre > 10000){
					CpHubu.reqHubuInfo();
					autoUpdateHubuInfoTime = curTime;
				}
			}
		}
	}
	
	/**
	 * Parallel arrays taken from CpHubu's log response; one list row per entry of logMain_types.
	 */
	private static byte[] logMain_types;
	private static String[] logMain_typeNames, logMain_decs;
	private static long[] logMain_times;
	private static short[] logMain_bakPos;
	private static short[] logMain_box_pos;
	private static short[] logMain_returnButton;
	private static String logMainList = "logMainList";
	private static int logMain_selectIdx = -1;
	/**
	 * Sends the log request behind a connection tip and resets the log flow to its waiting state.
	 */
	private static void initLog(){
		
		String str = SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null);
		UtilAPI.initComConnectTip(str);
		UtilAPI.setIsTimeoutRetip(false);
		UtilAPI.setIsTip(false);
		
		CpHubu.reqLog();
		status_log = 0;
	}
	
	/**
	 * In state 0, a tip result of 0 closes the log and any response builds the list. State 1 runs
	 * the list until its return button produces 0.
	 */
	private static int runLog(){
		
		switch (status_log) {
		case 0:
			int isSuc = UtilAPI.runComTip();
			if(isSuc == 0){
				return 0;
			}else{
				
				if(CpHubu.respLogTime_pre > 0){
					
					initLogMain(CpHubu.logTypes, CpHubu.logTypeNames, CpHubu.logDecs, CpHubu.logTimes);
					status_log = 1;
				}
			}
			break;
		case 1:
			if(runLogMain() == 0){
				
				return 0;
			}
			break;
		default:
			break;
		}

		return -1;
	}
	
	private static void drawLog(){
		
		switch (status_log) {
		case 0:
			UtilAPI.drawComTip();
			break;
		case 1:
			drawLogMain();
			break;
		default:
			break;
		}
	}
	
	// status_log: 0-请求日志 1-日志列表
	private static int status_log;
	/**
	 * Stores the log arrays and lays out a panel like the other sub-views. Each row is three font
	 * heights plus 8 tall, to fit a description wrapped onto three lines.
	 */
	private static void initLogMain(byte[] types, String[] names, String[] decs, long[] times){
		
		logMain_types = types;
		logMain_typeNames = names;
		logMain_decs = decs;
		logMain_times = times;
		logMain_selectIdx = -1;
		
		int bakX = UtilAPI.ComSecondUI_X;
		int bakY = UtilAPI.ComSecondUI_Y;
		int bakW = UtilAPI.ComSecondUI_W;
		int bakH = UtilAPI.ComSecondUI_H;
		if(bakW < 500){
			int screenW = BaseUtil.getScreenW();
			if(500 > screenW){
				bakW = screenW - 2 * 5;
			}else{
				bakW = 500;
			}
			bakX = (screenW - bakW)/2;
		}
		short[] bakRect = new short[]{
				(short)(bakX),
				(short)(bakY),
				(short)(bakW),
				(short)(bakH) };
		short[] rect = new short[]{
				(short)(bakRect[0] + 5),
				(short)(bakRect[1] + 30),
				(short)(bakRect[2] - 5 - 5),
				(short)(bakRect[3] - 30)
				};
		logMain_bakPos = bakRect;
		int x = rect[0] + 5;
		int y = rect[1] + 5;
		int w = rect[2] - 5 - 5;
		int h = rect[3] - 60;
		logMain_box_pos = new short[]{(short)(x),(short) y, (short)(w),(short) h};
		
		x += 10;
		w -= 30;
		short[] destRect = new short[]{(short)(x), (short)(y), (short)(w), (short)(h)};
		ItemList.destroy(logMainList);
		ItemList.newItemList(logMainList, destRect);
		if(logMain_types != null){
			// Uses BasePaint.getFontHeight() rather than UIHandler.FontH, matching the font height
			// drawLogMain measures with.
			int temp = BasePaint.getFontHeight() * 3 + 4 * 2;
			ItemList.delAllItem(logMainList);
			for (int i = 0; i < logMain_types.length; i++) {
				
				ItemList.addItem(logMainList, temp);
			}
		}
		ItemList.setFocus(logMainList, 0);
		
		int buy_buttonW = BaseUtil.getScreenW() * 5/240 * 2 + 40;
		int buy_buttonH = UtilAPI.getButtonHeight(8);
		logMain_returnButton = new short[]{(short)((rect[0] + rect[2] - buy_buttonW - 10)), (short)((rect[1] + rect[3] - buy_buttonH - 12)), (short)(buy_buttonW), (short)(buy_buttonH), (short)(8)};
	
	}
	
	/**
	 * Only scrolls the list and watches the return button. Log rows are not selectable, so
	 * runItemList's result is ignored.
	 */
	private static int runLogMain(){
		
		int isSuc = UtilAPI.runButtonSelect();
		if(isSuc == 0){
			if(BaseInput.isPointerAction(1, logMain_returnButton[0],
					logMain_returnButton[1], logMain_returnButton[2], logMain_returnButton[3])){
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
				logMain_selectIdx = 1;
			}else{
				logMain_selectIdx = -1;
			}
			int nums = ItemList.getItemNum(logMainList);
			if(nums > 0){
				ItemList.runItemList(logMainList, 2);
			}
		}else if(isSuc == 2){
			if(logMain_selectIdx == 1){
				//返回
				return 0;
			}
			logMain_selectIdx = -1;
		}
		
		return -1;
	}
	
	/**
	 * Draws the dim layer, the title, and the visible log rows with a coloured type label and a
	 * time-prefixed description. With no rows, a centred empty-log message is drawn instead,
	 * followed by the return button.
	 */
	private static void drawLogMain(){
		
		PageMain.getCurTime();
		short[] bakRect = logMain_bakPos;
		short[] rect = logMain_box_pos;
		BasePaint.fillAlphaRect(0, 70, 0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH());
		UtilAPI.drawButton(bakRect[0], bakRect[1], 9, bakRect[2], 12295, false);
		UtilAPI.drawBox(4, bakRect[0], bakRect[1] + UtilAPI.getButtonHeight(9), bakRect[2], bakRect[3]- UtilAPI.getButtonHeight(9));
		
		int x, y, w, h;
		int font_H = BasePaint.getFontHeight();
		int num = ItemList.getItemNum(logMainList);
		if(logMain_types != null && num > 0){
			short[] pos = ItemList.getPosInfo(logMainList);
			x = pos[0];
			y = pos[1];
			w = pos[2];
			h = pos[3];
			short o_top = pos[4];
			short all_h = pos[5];
			int[] clip = BasePaint.getClip();
			ItemList.drawScroll(logMainList, x + w, y, h);
			if(all_h <= h){
				w += 12;
			}else{
				w -= 8;
			}
			BasePaint.setClip(x, y, w, h);
			// Row height is the list's total height divided by the row count, minus 2, the same
			// spacing the other lists use.
			int height = pos[5]/num - 2;
			int len = logMain_types.length;
			for (int i = 0; i < num && i < len; i++) {
				int py = ItemList.getItemPos(logMainList, i) - o_top;
				if(py >= h || py + height <= 0){
					continue;
				}
				py = y + py;
				UtilAPI.drawBox(5, x, py, w, height);
				
				byte type = logMain_types[i];
				String typeName = logMain_typeNames[i];
				// The description is prefixed with the entry's time formatted by
				// UtilAPI.getDataString inside brackets.
				String desc = "【"+UtilAPI.getDataString(logMain_times[i])+"】"+logMain_decs[i];
				{
					int tempH = height - 4;
					int px = x + 2;
					int py2 = py + (height - tempH)/2;
					int pyW = 80;
					UtilAPI.drawBox(5, px, py2, pyW, tempH);
					int temp;
					// Types 1, 2 and 3 each get their own label colour, and types 4 to 6 share
					// one. Any other type uses the same value as the description text.
					if(type == 1){
						temp = 16711680;
					}else if(type == 2){
						temp = 16776960;
					}else if(type == 3){
						temp = 65280;
					}else if(type == 4 || type == 5 || type == 6){
						temp = 52428;
					}else{
						temp = 13421772;
					}
					
					int textY = py2 + (tempH - font_H)/2;
					UtilAPI.drawStokeText(typeName, (pyW - BasePaint.getStringWidth(typeName))/2 + px, textY, temp, 0, 0);
					px += pyW;
					int descX = px + 6;
					int tempW = x + w - 6 - descX;
					int strW2 = BasePaint.getStringWidth(desc);
					BasePaint.setColor(13421772);
					// A description narrower than the space right of the label is drawn on one
					// line. Longer ones go through drawStrRect in a three-line box.
					if(strW2 < tempW){
						
						BasePaint.drawString(desc, descX, textY, 0);
					}else{
						// 描述过长时多行显示，并限制在列表可见区域内
						int tempH2 = font_H * 3 + 4;
						int tempY = (height - tempH2)/2 + py;
						int clipY;
						// The box is clipped to the visible list area. For example, with the list
						// top at 100, tempY 90 and height 64, the clip starts at 100 with height
						// 54; with the list bottom at 400 and tempY 370, the height is cut to 30.
						if(tempY < y){
							clipY = y;
							tempH2 -= y - tempY;
						}else if(tempY + tempH2 > y + h){
							clipY = tempY;
							tempH2 = y + h - tempY;
						}else{
							clipY = tempY;
						}
						BasePaint.drawStrRect(desc, descX, tempY, descX, clipY, tempW, tempH2, 2);
					}
				}
			}
			
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		}else{
			
			// Shown when the log response held no rows, centred 100 px below the top of the list
			// box.
			String str = SentenceExtraction.getSentenceByTitle(2758, "di_当前无可查看日志", null);
			UtilAPI.drawStokeText(str, rect[0] + (rect[2] - BasePaint.getStringWidth(str))/2, rect[1] + 100, 13421772, 0, 0);
			
		}

		short[] pos = logMain_returnButton;
		UtilAPI.drawButton(pos[0], pos[1], pos[4], pos[2], 2547, logMain_selectIdx == 1);
	}
}
