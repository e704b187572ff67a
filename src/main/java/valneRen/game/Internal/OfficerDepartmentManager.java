/*
 * Runs the officer department screen as a state machine driven one frame at a time. The caller
 * calls Init once, then Run and Draw every frame, and static fields keep all layout and selection
 * state between frames. Run branches on status to the run method of the active sub-screen: main
 * list, recruit list, new-officer detail, salary payout, or dialogs shared through InternalCommon.
 * Draw paints the main page under most overlays. Officer data for the main list lives in Internal,
 * while recruit candidates arrive through ReadData into parallel arrays. Server requests go
 * through CpInternal, and each waiting state polls the response fields until a response time is
 * set.
 */
package valneRen.game.Internal;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.data.Depot;
import valneRen.data.SentenceExtraction;
import valneRen.game.Internal.cpData.CpInternal;
import valneRen.game.Internal.data.Internal;
import valneRen.game.Internal.data.InternalScript;
import valneRen.game.UIHandler;
import valneRen.game.UtilAPI;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;

/**
 * Every member is static, so there is one department screen at a time. Each init method must run
 * before its matching run and draw methods, because those read the rectangles and command lists it
 * builds.
 */
public class OfficerDepartmentManager  {
	/**
	 * 文官
	 */
	private static final String officeBase_CommandName = "officeBase_CommandName";
	/**
	 * Layout rectangles are short arrays of {x, y, width, height}. Button arrays carry a fifth
	 * element that is passed to UtilAPI.drawButton as its third argument.
	 */
	private static short[] main_bakPos;
	private static short[] baseInfoBox;
	private static short[] main1_mainpos;
	private static short[] main_zhaomuButton;
	private static short[] main_returnButton;
	private static short[] main_ruleButton;
	private static short[] officeInfoBox;
	private static short[] listPos;
	/**
	 * Salary payout button on the main page, built by initMain as {x, y, width, height, 8}.
	 */
	private static short salaryProvieButton[];									//俸禄发放
	private static final int STATUS_MAIN = 1;
	/**
	 * Current sub-screen, one of the STATUS_ constants. Run and Draw both branch on it, so a new
	 * screen needs a branch in each.
	 */
	private static int status;
	/**
	 * End of the level-up cooldown as a time in seconds, compared against
	 * PageMain.getCurTime()/1000. Zero means no cooldown, and initBaseInfo resets it to zero once
	 * the end has passed.
	 */
	private static int levelCDTime;
	
	private static final int STATUS_REFRESHTIPS = 2;
	private static final int STATUS_LEVELUP = 3;
	private static final int STATUS_APPOINT = 4;
	private static final int STATUS_RECUITOFFICER = 5;
	private static final int STATUS_OFFICERNEWDETAIL = 6;
	private static final int STATUS_OFFICERDETAIL = 7;
	private static final int STATUS_SALARYPRIVODE = 8;
	private static final int STATUS_RESHINFO = 10;
	private static final int STATUS_RULE = 11;
	
	/**
	 * 0 puts the check command beside the appoint command; 1 stacks all three base-info commands
	 * in one column. initBaseInfo picks 1 when the screen is narrower than 640.
	 */
	private static int main_baseInfoShowType;
	
	/**
	 * Set to 1 while a base-info command has been picked and its action waits for runButtonSelect
	 * to report 2. It also drives the highlight flag passed to CommandList.draw.
	 */
	private static int officerBaseInfoSelect;
	
	/**
	 * 文官招募
	 */
	private static short[] recruitOfficeInfo_bakPos;
	private static short recruitOfficeInfoBox[];							//招募文官框
	private static short officeBoxOne[];
	private static short officeBoxTwo[];
	private static short officeBoxThree[];
	private static short officerList_return[];
	private static short refreshRecruitBtn[];
	private static short officeRecruitBtn[];							//招募
	/**
	 * 1 for the return button and 2 for the recruit button on the new-officer detail page, read
	 * back when runButtonSelect returns 2.
	 */
	private static int officeRecruitSelect;
	/**
	 * Recruit candidates filled by ReadData. Every office* array below uses the same index and is
	 * sized by the same count.
	 */
	private static long officeIds[];
	private static int officeIcons[];
	private static String officeNames[];
	private static short officeLevels[];
	/**
	 * Per-candidate state: 0 while open, 1 once recruited. Run opens the detail page only for 0,
	 * and drawRecruitOffice overlays a mark for 1.
	 */
	private static short officeStates[];
	private static short officeJobs[][];
	private static short officeTalent[];
	private static short officeSkills[][];
	private static int officeSalarys[];
	
	/**
	 * 文官详细
	 */
	private static long officeDetailId;
	private static String officeDetailName;
	private static int officeDetailIcon;
	private static int officeDetailSalary;
	private static short officeDetailLevel;
	/**
	 * Own copies of the chosen candidate's job and skill ids, made by initOfficerNewDetail, so the
	 * detail page keeps them if the candidate arrays are replaced.
	 */
	private static short officeDetailJob[];
	private static short officeDetailPost;
	private static short officeDetailSkill[];
	private static short officeDetailTalent;
	private static int officeDetailLoyal;
	private static short officeDetailPrivodeSalary;
	private static int officeDetailDoTask;
	private static int officeDetailExp;
	private static int officeDetailMaxExp;
	/**
	 * Hit rectangles of the job, skill and talent boxes. drawOfficerNewDetailMain creates them on
	 * its first frame and initOfficerNewDetailMain resets them to null, so taps on those boxes do
	 * nothing until the page has been drawn once.
	 */
	private static short officeJobsButton[][];
	private static short officeSkillsButton[][];
	private static short officeSkillsTalent[];
	private static short salaryAllCheckBox[];
	private static short officeRecruitReturn[];
	private static short officerNewDetail_infoPos[];
	private static short officerNewDetail_bakPos[];
	
	/**
	 * 列表 
	 */
	private static int main1_selectIdx;
	
	
	/**
	 * Text of the floating description tip on the detail page; null means no tip. The other
	 * infoTip fields hold its box as computed by showInfoTip.
	 */
	private static String infoTip;
	private static int infoTip_x;
	private static int infoTip_y;
	private static int infoTip_h;
	private static int infoTip_w;
	private static int infoTitleColor;
	private static String infoTitle;
	/**
	 * Box style passed to UtilAPI.drawBox for the small value boxes on the recruit and detail
	 * pages.
	 */
	private static int infoBoxType = 11;	//tip框类型
	private static final int state_officeNewDetailMain = 1;
	/**
	 * Sub-state of the new-officer detail page: state_officeNewDetailMain shows the page,
	 * state_officeNewDetailTips waits for the recruit request.
	 */
	private static int state_officeNewDetail;
	private static final int state_officeNewDetailTips = 2;//联网提示
	private static final String OFFICER_COMMANDLIST = "OFFICER_COMMANDLIST";
	private static final String OFFICER_ITEMLIST = "OFFICER_ITEMLIST";
	private static int officerList_btnSel;
	/**
	 * Pressed control on the recruit list: 1 to 3 for the three candidate boxes, 5 for return and
	 * 6 for refresh. It also picks which box and button are highlighted.
	 */
	private static int officerNew_btnSel;
	
	/**
	 * 1 while a row's detail command has been picked and waits for runButtonSelect to report 2.
	 */
	private static int officerList_commandlistSel;//命令
	private static int officerList_itemlistSelectIdx;//列表
	
	private static final int state_officeList_Main = 0;						//主页
	private static final int state_officeList_Tips = 1;					//刷新
	private static final int state_officeList_provides = 2;				//俸禄发放
	private static final int state_officeList_Detail = 3;					//文官详细信息 
	private static int state_officeList;
	//俸禄发放
	private static short salaryProvie_baklPos[];
	private static short salaryProvie_ListPos[];
	private static final String salaryProvie_COMMANDLIST = "salaryProvie_COMMANDLIST";
	private static final String salaryProvie_ITEMLIST = "salaryProvie_ITEMLIST";
	/**
	 * Pressed control on the salary page: 1 return, 2 pay, 5 select-all. Value 4 means the item
	 * list took the input, and it blocks the checkbox toggle that frame.
	 */
	private static int salaryProvie_btnsel;
	private static int dispatchCommandSel;
	private static int dispatchItemIdx;
	/**
	 * One flag per officer in salaryProviedIds, 1 when checked for payout. Both arrays are rebuilt
	 * together in initsalaryProvieMain, so index i means the same officer in each.
	 */
	private static short[] salaryProvieCheckBox;
	/**
	 * Snapshot of Internal.GetSortIds() taken when the salary page opens. Rows, checkboxes and the
	 * payout request all use this order until the page is rebuilt.
	 */
	private static long[] salaryProviedIds;
	private static short salaryProvie_return[];
	private static short salaryProvie_Btn[];
	/**
	 * Sub-state of the salary page: statusProvied_Main for the list, statusProvied_tips for the
	 * confirm dialog, statusProvied_connect while the payout request is pending.
	 */
	private static int statusProvied;
	private static final int statusProvied_Main = 1;
	private static final int statusProvied_connect = 2;					//联网
	private static final int statusProvied_tips = 3;						//提示
	/**
	 * 0 while the recruit list takes input, 1 while the refresh dialog is open over it.
	 */
	private static int status_recruitOfficeInfo;
	/**
	 * Unit text appended after salary numbers, loaded in initMain.
	 */
	private static String salaryDanwei = "";
	/**
	 * Select-all checkbox state. Each tap flips it, and runSalaryProvide then applies it to every
	 * row.
	 */
	private static boolean isSelectAllProvied;
	private static boolean isHightQualityLeader;									//高级职位
	
	/**
	 * Refresh mode sent with ReqOfficeListRefresh: 0 or 1 from the first two buttons of the
	 * three-button dialog. The two-button dialog reuses whatever value is left here, which starts
	 * at 0.
	 */
	private static short refreshType;
	
	/**
	 * Refresh dialog state: 2 for the three-button dialog, 0 for the two-button dialog, 1 while
	 * the refresh request is pending.
	 */
	private static int refreshstate;
	/**
	 * Drops the recruit candidates and starts a fresh base-info request, so the screen opens in
	 * STATUS_RESHINFO showing the connect tip. initMain runs once that request succeeds.
	 */
	public static void Init() {
		// 加载数据
		officeIds = null;
		//每次进入都重新请求文官数据
		if (true || Internal.GetIsNeedUpdateOfficerData()) {
			initRefreshInfo(false);
			status = STATUS_RESHINFO;
			return;
		}
		
		status = STATUS_MAIN;
		initMain();
	}



	/**
	 * Advances the active sub-screen by one frame and turns its result into status changes. It
	 * returns 0 when the caller should leave the department and -1 to keep running. In
	 * STATUS_RESHINFO it passes on runRefreshInfo's own 0 or -1.
	 */
	public static int Run() {
		if (status == STATUS_MAIN) {
			int a = runMain();
			if (a==0) {//退出
				return 0;
			}
			// Codes from runMain: 2 rule page, 3 recruit list, 5 salary payout, 11 level up and 12
			// appoint (base-info results plus 10), 14 cooldown ended, and 100 plus a row index for
			// an officer's detail.
			if (a == 2) {
				InternalCommon.initRule(22);
				status = STATUS_RULE;
			} else if(a == 3) {
				status = STATUS_RECUITOFFICER;
				initRecruitOffice();
			}else if(a==5){
				//俸禄发放
				status = STATUS_SALARYPRIVODE;
				initSalaryProvide();
			}else if(a == 11) {
				status = STATUS_LEVELUP;
				InternalCommon.InitInternalLevelUp(InternalScript.DEPARTMENT_OFFICER);
			}else if(a==12) {
				status = STATUS_APPOINT;
				InternalCommon.InitInternalAppoint(InternalScript.DEPARTMENT_OFFICER);
			}else if(a==14) {
				//升级CD结束，刷新
				initBaseInfo();
			}else if(a>=100){
				long[] sortids = Internal.GetSortIds();
				int count = sortids==null?0:sortids.length;
				if((a-100)<count) {
					InternalCommon.initOfficerDetail(sortids[a-100]);
					status = STATUS_OFFICERDETAIL;
				}
			}
		} else if (status == STATUS_LEVELUP) {
			// 0 goes back without rebuilding the main page. 1 rebuilds it so the new level and
			// command images show.
			int re = InternalCommon.RunInternalLevelUp();
			if(re==0) {
				status = STATUS_MAIN;
			}else if(re==1) {
				status = STATUS_MAIN;
				initMain();
			}
		} else if (status == STATUS_APPOINT) {
			if(InternalCommon.RunInternalAppoint()==0) {
				status = STATUS_MAIN;
				initMain();
			}
		} else if (status == STATUS_RECUITOFFICER) {
			int a = runRecruitOffice();
			if (a==0) {
				status = STATUS_MAIN;
			} else {
				// Codes 101 to 103 name the first to third candidate box. The detail page opens
				// only when that candidate exists and is not yet recruited.
				if (a>=100) {
					if(a==101||a==102||a==103) {
						int idx = a-101;
						int count = officeIds==null?0:officeIds.length;
						if (idx>=0&&idx<count&&officeStates[idx]==0) {
							status = STATUS_OFFICERNEWDETAIL;
							initOfficerNewDetail(idx);
						}
					}
				}
			}
		}else if(status == STATUS_OFFICERDETAIL) {
			int re = InternalCommon.runOfficerDetail();
			// Any non-negative result closes the detail. Result 1 also rebuilds the officer list
			// and its commands, since the set of officers may have changed.
			if(re>=0) {
				status = STATUS_MAIN;
				if(re == 1)initOffice();
			}
		}else if(status == STATUS_OFFICERNEWDETAIL) {
			int a = runOfficerNewDetail();
			// 1 goes back to the recruit list. 2 means the recruit request succeeded, so the main
			// list is rebuilt to include the new officer.
			if (a==1) {
				status = STATUS_RECUITOFFICER;
			}else if(a==2) {
				status = STATUS_MAIN;
				initOffice();
			}
		}else if(status == STATUS_RESHINFO) {
			int b = runRefreshInfo();
			// Success builds the main page and returns -1 for this frame. Failure or cancel
			// returns 0, so the caller closes the screen.
			if(b==1) {
				status = STATUS_MAIN;
				initMain();
				return -1;
			}else {
				return b;
			}
		}else if(status == STATUS_RULE) {
			if(InternalCommon.runRule()==0) {
				status = STATUS_MAIN;
			}
		}else if(status==STATUS_SALARYPRIVODE){
			int ret = runSalaryProvide();
			if(ret==0) {
				status = STATUS_MAIN;
			}
		}
		return -1;
	}

	/**
	 * Each overlay state paints the main page first and then its own layer on top. Only
	 * STATUS_RESHINFO shows the connect tip alone, because the main layout is not built yet.
	 */
	public static void Draw() {
		if (status == STATUS_MAIN) {
			drawMain();
		}else if(status == STATUS_LEVELUP) {
			drawMain();
			InternalCommon.DrawInternalLevelUp();
		}else if(status == STATUS_APPOINT) {
			drawMain();
			InternalCommon.DrawInternalAppoint();
		} else if (status == STATUS_RECUITOFFICER) {
			drawMain();
			drawRecruitOffice();
		}else if(status == STATUS_OFFICERDETAIL) {
			drawMain();
			InternalCommon.drawOfficerDetail();
		}else if(status == STATUS_OFFICERNEWDETAIL) {
			drawMain();
			drawOfficerNewDetail();
		}else if(status == STATUS_RESHINFO) {
			drawRefreshInfo();
		}else if(status == STATUS_RULE) {
			drawMain();
			// Dims the whole screen with a translucent fill before drawing the rule text.
			BasePaint.fillAlphaRect(0, 70, 0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH());
			InternalCommon.drawRule();
		}else if(status==STATUS_SALARYPRIVODE){
			drawMain();
			drawSalaryProvide();
		}
	}
	

	
	/**
	 * Centres an 800 by 480 panel, clamped to the screen, then lays out the four bottom buttons
	 * and builds the base-info area and officer list. On an 800 by 480 screen the panel is {25,
	 * 10, 750, 420}, w1 is 16, and the narrow and wide buttons are 72 and 92. Then space is
	 * (750-144-184-20)/3 = 134, and the buttons sit at y 442: rule at x 35, salary at 241, recruit
	 * at 467, return at 693.
	 */
	private static void initMain() {
		int screenW = BaseUtil.getScreenW();
		int screenH = BaseUtil.getScreenH();
		int w = 800;
		if(w>screenW) w = screenW;
		int h = 480;
		if(h>screenH) h = screenH;
		main_bakPos = new short[] {(short)((screenW-w)/2),(short)((screenH-h)/2),(short)w,(short)h};
		
		int lineSpace = 0;
		int py = main_bakPos[1]+lineSpace+10;
		int pw = main_bakPos[2]-50;
		int ph = main_bakPos[3]-lineSpace-60;
		int px = main_bakPos[0]+25;
		main1_mainpos = new short[]{(short)px,(short)py,(short)pw,(short)ph};
		
		px = main1_mainpos[0];
		py = main1_mainpos[1];
		pw = main1_mainpos[2];
		ph = main1_mainpos[3];
		
		int w1 = screenW*5/240;
		int buttonW = w1*2+40;
		int buttonW2 = w1*2+60;
		int h3 = UtilAPI.getButtonHeight(8);
		int space = (pw - buttonW*2-buttonW2*2-20)/3;
		salaryProvieButton = new short[]{(short) (px+space+10+buttonW  ),(short)(py+ph+12),(short)buttonW2,(short)h3,(short) 8};
		main_zhaomuButton = new short[]{(short) (px+space*2+10+buttonW+buttonW2),(short)(py+ph+12),(short)buttonW2,(short)h3,(short) 8};
		
		main_returnButton = new short[]{(short)(px+pw-buttonW-10),(short)(py+ph+12),(short)buttonW,(short)h3,(short) 8};
		main_ruleButton = new short[]{(short)(px+10),(short)(py+ph+12),(short)buttonW,(short)h3,(short) 8};
		
		// Reset before the base info is built, so no base-info command starts highlighted.
		officerBaseInfoSelect = -1;
		// initBaseInfo and initOffice place their areas relative to main1_mainpos, so they must
		// follow its assignment above.
		initBaseInfo();
		initOffice();
		
		salaryDanwei = SentenceExtraction.getSentenceByTitle(2727, "di_俸禄_株", null);
	}

	/**
	 * Handles one frame of the main page. Pressing a bottom button only records it in
	 * main1_selectIdx (1 salary, 2 return, 3 rule, 4 recruit) and starts the button-select effect.
	 * The action is returned on a later frame, when runButtonSelect reports 2. Input the buttons
	 * do not take goes to the base-info commands and then to the officer list, whose codes are
	 * passed up.
	 */
	private static int runMain() {
			int retButton = UtilAPI.runButtonSelect();
			if(retButton==0) {
				main1_selectIdx = -1;
				 if(BaseInput.isPointerAction(1, salaryProvieButton[0],salaryProvieButton[1], salaryProvieButton[2], salaryProvieButton[3])){
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
					main1_selectIdx = 1;
					return -1;
				}
				 
				 if (BaseInput.isPointerAction(1, main_returnButton[0],main_returnButton[1], main_returnButton[2], main_returnButton[3])) {
						UtilAPI.initButtonSelect();
						BaseInput.clearState();
						main1_selectIdx = 2;
						return -1;
					}
				 
					if (BaseInput.isPointerAction(1, main_ruleButton[0],main_ruleButton[1], main_ruleButton[2], main_ruleButton[3])) {
						UtilAPI.initButtonSelect();
						BaseInput.clearState();
						main1_selectIdx = 3;
						return -1;
					}
				 if (BaseInput.isPointerAction(1, main_zhaomuButton[0],main_zhaomuButton[1], main_zhaomuButton[2], main_zhaomuButton[3])) {
						UtilAPI.initButtonSelect();
						BaseInput.clearState();
						main1_selectIdx = 4;
						return -1;
					}
			}else if(retButton==2) {
				if(main1_selectIdx==2) {
					main1_selectIdx = -1;
					BaseInput.clearState();
					return 0;
				}else if(main1_selectIdx==1) {
					main1_selectIdx = -1;
					BaseInput.clearState();
					return 5;
				}else if(main1_selectIdx==3){
					return 2;
				}else if(main1_selectIdx==4) {
					return 3;
				}
			}
			// A result of 0 means a base-info command just took the input, so the officer list is
			// skipped this frame. Results 1 to 4 become 11 to 14 for Run.
			int ret = runBaseInfo(retButton);
			if(ret==0) {
				return -1;
			}else if(ret>0) {
				return ret+10;
			}
			ret = runOffice(retButton);
			if(ret>0) {
				return ret;
			}
		return -1;
	}
	
	/**
	 * Paints the main page: backdrop, dim layer, panel, base-info block, officer list and the four
	 * bottom buttons.
	 */
	private static void drawMain() {
		UIHandler.drawComBak();
		BasePaint.fillAlphaRect(0, 70, 0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH());
		UtilAPI.drawBox(4, main1_mainpos[0], main1_mainpos[1], main1_mainpos[2], main1_mainpos[3]);
		int color = UIHandler.SysFontColor[2];
		BasePaint.setColor(color);
		drawBaseInfo();
		drawOffice();
		short salaryCount = Internal.GetOfficeRefreshCount();
		UtilAPI.drawButton(salaryProvieButton[0], salaryProvieButton[1], salaryProvieButton[4], salaryProvieButton[2], 12292, main1_selectIdx==1);
		UtilAPI.drawButton(main_zhaomuButton[0], main_zhaomuButton[1], main_zhaomuButton[4], main_zhaomuButton[2], 12427, main1_selectIdx==4);
		// A refresh count of zero adds image 8149 at the top-right corner of the recruit button.
		if(salaryCount==0) {
			int w = BaseRes.getResWidth(8149, 0);
			int h = BaseRes.getResHeight(8149, 0);
			BaseRes.drawPng(8149, main_zhaomuButton[0]+main_zhaomuButton[2]-w/2-1, main_zhaomuButton[1]-h/2+3, 0);
		}
		UtilAPI.drawButton(main_returnButton[0], main_returnButton[1],main_returnButton[4],  main_returnButton[2], 2547, main1_selectIdx==2);
		UtilAPI.drawButton(main_ruleButton[0], main_ruleButton[1],main_ruleButton[4],  main_ruleButton[2], 3671, main1_selectIdx==3);
	}
	
	/**
	 * Shows the connect tip with timeout retips and tips turned off, then sends the base-info
	 * request that runRefreshInfo polls.
	 */
	private static void initRefreshInfo(boolean isRefresh) {
		UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2637, "di_联网数据载入中", null));
		UtilAPI.setIsTimeoutRetip(false);
		UtilAPI.setIsTip(false);
		CpInternal.ReqOfficeBaseInfo();
	}

	/**
	 * Returns 0 when the tip reports 0 or more, or when the server reports an error, after showing
	 * its message. Returns 1 once a response with result 0 has arrived, and -1 while still
	 * waiting. A positive RespOfficeBaseInfoTime_pre is the sign that a response has arrived.
	 */
	private static int runRefreshInfo() {
		int ret = UtilAPI.runComTip();
		if (ret >= 0) {
			return 0;
		}else {
			if(CpInternal.RespOfficeBaseInfoTime_pre>0) {
				if(CpInternal.ReqOfficeBaseInfo_result==0) {
					return 1;
				}else {
					UtilAPI.initFontTip(CpInternal.ReqOfficeBaseInfo_resultInfo);
					return 0;
				}
			}
		}
		return -1;
	}
	private static void drawRefreshInfo() {
		UtilAPI.drawComTip();
	}

	/**
	 * Builds the officer list below the 91-pixel base-info block and its 12-pixel gap, with one
	 * 60-pixel item and one detail command per officer. With main1_mainpos {25, 10, 750, 420},
	 * officeInfoBox is {35, 122, 730, 298} and listPos is {40, 127, 700, 263}, leaving room for
	 * the 30-pixel footer strip. With w1 at 16, the commands sit at x 40+700-15-72 = 653.
	 */
	private static void initOffice() {
		int lineSpace = 0;
		int py = main1_mainpos[1]+lineSpace+10;
		int px = main1_mainpos[0]+10;
		py += 90+12;
		int pw = main1_mainpos[2]-20;
		int ph = main1_mainpos[3]-lineSpace-20-90-12;
		officeInfoBox = new short[]{(short)px,(short)py,(short)pw,(short)ph};
		
		py = 5;
		px = 5;
		pw -=20+10;
		ph -= py+30;
		listPos = new short[]{(short)(officeInfoBox[0]+px),(short)(officeInfoBox[1]+py),(short)pw,(short)ph};
		
		int w1 = BaseUtil.getScreenW()*5/240;
		int buttonW = w1*2+40;
		UtilAPI.getButtonHeight(8);
		
		int count = Internal.GetIdsLength();
		
		// The old list and commands are destroyed first, so a rebuild after the officer count
		// changes keeps no stale rows.
		ItemList.destroy(OFFICER_ITEMLIST);
		if(ItemList.newItemList(OFFICER_ITEMLIST, listPos)==0) {
			for(int i=0;i<count;i++) {
				ItemList.addItem(OFFICER_ITEMLIST, 60);
			}
		}
		CommandList.destroy(OFFICER_COMMANDLIST, true);
		if(CommandList.newCmdGroup(OFFICER_COMMANDLIST)==0) {
			px = listPos[0]+listPos[2]-15-buttonW;
			py = listPos[1]+10;
			for(int i=0;i<count;i++) {
				// Each command name ends in its row index; drawOffice rebuilds the name as
				// "detail_command"+i to find the same command.
				Command.newCmd("detail_command"+i,8,2618,2618,"",buttonW);
				CommandList.addGroupCmd(OFFICER_COMMANDLIST, "detail_command"+i, px, ItemList.getItemPos(OFFICER_ITEMLIST, i)+py+5);
			}
		}
		officerList_itemlistSelectIdx = 0;
	}

	/**
	 * Feeds input to the row commands and then to the scrolling list. A picked command is only
	 * remembered here. When runButtonSelect later returns 2, the selected command index plus 100
	 * is returned, which Run maps to a sorted officer id.
	 */
	private static int runOffice(int retButton) {
		if (retButton==0) {
			officerList_commandlistSel = 0;
			String commandIdx = CommandList.run(OFFICER_COMMANDLIST, 3);
			if (commandIdx.endsWith("2")) {
				BaseInput.clearState();
			}else if (commandIdx.endsWith("1")) {
				officerList_commandlistSel = 1;
				return -1;
			}
			int itemCount = ItemList.getItemNum(OFFICER_ITEMLIST);
			if (itemCount>0) {
				ItemList.runItemList(OFFICER_ITEMLIST, 2);
			}
		}else if(retButton==2) {
			if(officerList_commandlistSel==1) {
				return CommandList.getSelectIdx(OFFICER_COMMANDLIST)+100;
			}
		}
		return -1;
	}
	/**
	 * Draws the officer rows inside a clip and moves the detail commands to follow the scroll
	 * offset. It then draws the footer: daily pay time, officer count against the limit, and the
	 * number of cefan officers. With no rows, a centred message replaces the list.
	 */
	private static void drawOffice() {
		int fontHeight = UIHandler.FontH;
		UtilAPI.drawBox(5, officeInfoBox[0], officeInfoBox[1], officeInfoBox[2], officeInfoBox[3]);
		int infoColor = UIHandler.SysFontColor[2];
		
		int itemCount = ItemList.getItemNum(OFFICER_ITEMLIST);
		int cefanCount = 0;
		if(itemCount==0) {
			//暂无文官
			UtilAPI.drawBox(5, listPos[0], listPos[1], listPos[2]+15, listPos[3]);
			String tip = SentenceExtraction.getSentenceByTitle(2778,"di_当前没有文官",null);
			UtilAPI.drawStokeText(tip, listPos[0]+(listPos[2]+15-BasePaint.getStringWidth(tip))/2, listPos[1]+100, 0xcccccc, 0, 0);
		}else {
			short[] posInfo = ItemList.getPosInfo(OFFICER_ITEMLIST);
			int px = posInfo[0];
			int py = posInfo[1];
			int pw = posInfo[2];
			int ph = posInfo[3];
			int itemH = posInfo[5];
			int[] clip = BasePaint.getClip();
			ItemList.drawScroll(OFFICER_ITEMLIST, px+pw, py, ph);
			// posInfo[5] is compared with the visible height. When it fits, rows are drawn 12
			// pixels wider; otherwise 8 narrower, beside the scroll bar drawn at px+pw.
			if(itemH<=ph) {
				pw = pw+12;
			}else {
				pw = pw-8;
			}
			BasePaint.setClip(px, py, pw, ph);
			long[] ids = Internal.GetSortIds();
			int idsCount = ids==null?0:ids.length;
			// posInfo[4] is subtracted as the scroll offset. With an offset of 40, the second row
			// at item position 60 starts 20 below py.
			int baseY = py-posInfo[4];
			
			for(int i=0;i<itemCount;i++) {
				// The loop stops at the first row with no sorted id, so a list built for more
				// officers than Internal now holds draws only the rows it has ids for.
				if(i<idsCount) {
					long id = ids[i];
					int iconMaxW = baseY+ItemList.getItemPos(OFFICER_ITEMLIST, i);
					UtilAPI.drawBox(5, px, iconMaxW, pw, 60);
					if(-100-officerList_itemlistSelectIdx==i) {
						UtilAPI.drawBox(5, px, iconMaxW, pw, 60);
					}
					short icon = UtilAPI.getAsynchronousIcon(Internal.GetHead(id), 0);
					int iconW = BaseRes.getResWidth(icon, 0);
					BaseRes.drawPng(icon, px+5, iconMaxW +(60-BaseRes.getResHeight(icon, 0))/2, 0);
					
					String name = Internal.GetName(id);
					int level = Internal.GetLevel(id);
					short[] jobs = Internal.GetJob(id);
					short loyal = Internal.GetLoyals(id);
					int isCefan = Internal.GetIsCefan(id);
					int jobsLength = jobs==null?0:jobs.length;
					String level_str = SentenceExtraction.getSentenceByTitle(1586,"di_级", null);
					// Each row has two text lines. Name and level go on the first and jobs on the
					// second, starting at textX. Loyalty (second line) and salary (first line) go
					// at textX+150, and state (second line) at textX+270. iconMaxW is reused as
					// the line's y coordinate.
					int textX = px + iconW + 8;
					iconMaxW+=8;			//重复利用
					BasePaint.drawString(name+"("+level+level_str+")", textX, iconMaxW, 0);
					iconMaxW+=fontHeight+5;
					BasePaint.setColor(0xcc9900);
					String str = SentenceExtraction.getSentenceByTitle(1220,"di_职业", null);
					BasePaint.drawString(str, textX, iconMaxW, 0);
					BasePaint.setColor(0x9932cd);
					int jobX = textX+BasePaint.getStringWidth(str)+3;
					// Jobs are drawn one after another, each in its own colour, separated by a bar
					// in the normal text colour.
					for(int iii=0;iii<jobsLength;iii++) {
						if(iii>0){
							BasePaint.setColor(infoColor);
							BasePaint.drawString("|", jobX, iconMaxW, 0);
							jobX += BasePaint.getStringWidth("|");
						}
						str = InternalScript.GetName(jobs[iii]);
						BasePaint.setColor(InternalScript.GetColor(jobs[iii]));
						BasePaint.drawString(str, jobX, iconMaxW, 0);
						jobX += BasePaint.getStringWidth(str);
					}
					
					textX += 150;
					str = SentenceExtraction.getSentenceByTitle(2800,"di_六部忠诚",null);
					BasePaint.setColor(0xcc9900);
					BasePaint.drawString(str, textX, iconMaxW, 0);
					BasePaint.setColor(InternalScript.GetLoyalColor(loyal));
					BasePaint.drawString(""+loyal, textX+BasePaint.getStringWidth(str)+3, iconMaxW, 0);
					BasePaint.setColor(infoColor);
					int salary = Internal.GetSalarys(id);
					int providedSalary = Internal.GetProvideSalary(id);
					//2726=六部俸禄
					String str_salaryD = SentenceExtraction.getSentenceByTitle(2726,"di_六部俸禄", null);
					String strContent = salary+salaryDanwei;
					
					// Moves back up to the first text line, so the salary sits above the loyalty
					// in the same column.
					iconMaxW = iconMaxW-UIHandler.FontH-5;
					BasePaint.setColor(0xcc9900);
					BasePaint.drawString(str_salaryD, textX, iconMaxW, 0);
					// A provideSalary of 1 replaces the amount with the already-paid text in
					// green.
					if(providedSalary==1){
						strContent = SentenceExtraction.getSentenceByTitle(2779, "di_已发放", null);
						BasePaint.setColor(0x00ff7f);
					}else{
						BasePaint.setColor(infoColor);
					}
					BasePaint.drawString(strContent, textX+BasePaint.getStringWidth(str_salaryD)+3, iconMaxW, 0);
					textX = textX+120;
					BasePaint.setColor(0xcc9900);
					str = SentenceExtraction.getSentenceByTitle(2338, "di_状态", null);
					BasePaint.drawString(str, textX, iconMaxW +fontHeight+5, 0);
					String post = Internal.GetPosts(id);
					BasePaint.setColor(infoColor);
					BasePaint.drawString(post, textX+BasePaint.getStringWidth(str)+3, iconMaxW +fontHeight+5, 0);
					
					//被策反信息
					if(isCefan>0){
						// A cefan officer gets a red labelled box over the state column. When
						// Internal reports a red point for it, image 8149 is added at the box's
						// right edge. cefanCount feeds the footer total.
						cefanCount++;
						BasePaint.setColor(0xff0000);
						String cefanStr = SentenceExtraction.getSentenceByTitle(2873, "di_被策反中", null);
						int cefanW = BasePaint.getStringWidth(cefanStr);
						cefanW=cefanW+25;
						int cefanH = UIHandler.FontH+6;
						iconMaxW=iconMaxW-3;
						UtilAPI.drawBox(5, textX, iconMaxW, cefanW, cefanH);
						BasePaint.drawString(cefanStr, textX+(cefanW-BasePaint.getStringWidth(cefanStr))/2, iconMaxW+3, 0);
						boolean existRed = Internal.GetOfficeRedPoint(id);
						if(existRed){
							int redW = BaseRes.getResWidth(8149, 0);
							int redH = BaseRes.getResHeight(8149, 0);
							BaseRes.drawPng(8149, textX+cefanW-redW/2, iconMaxW-redH/3, 0);
						}
					}
					BasePaint.setColor(infoColor);
				}else {
					break;
				}
			}
			
			// Each detail command is placed again every frame from its row position minus the
			// scroll offset. A command whose y falls outside the visible band is moved to y -100,
			// off the list.
			itemCount = CommandList.getCmdNum(OFFICER_COMMANDLIST);
			String cmdName;
			for(int i=0;i<itemCount;i++) {
				cmdName = "detail_command"+i;
				px = CommandList.getGroupCmdPosX(OFFICER_COMMANDLIST,cmdName);
				py = listPos[1]+ItemList.getItemPos(OFFICER_ITEMLIST, i)-ItemList.getPosInfo(OFFICER_ITEMLIST)[4]+8;
				if((py<posInfo[1]-UtilAPI.getButtonHeight(8)-20)||(py>posInfo[1]+posInfo[3]-UtilAPI.getButtonHeight(8)/2+5)) {
					py = -100;
				}
				CommandList.setGroupCmdPos(OFFICER_COMMANDLIST, cmdName, px, py+5);
			}
			CommandList.draw(OFFICER_COMMANDLIST, officerList_commandlistSel==1);
			// Restores the clip saved before the rows, so the footer and later layers are not cut
			// off.
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		}
		
		
		int px = officeInfoBox[0];
		int py = officeInfoBox[1]+officeInfoBox[3]-30;
		int pw = officeInfoBox[2];
		int ph = 30;
		
		UtilAPI.drawBox(5, px, py, pw, ph);
		// The daily pay time is passed to the sentence template as fixed text.
		String str = SentenceExtraction.getSentenceByTitle(2776, "re_每日可发放俸禄时间点", new String[][]{{"时间点","8:00"}});
		py += (30-fontHeight)/2;
		BasePaint.drawString(str, px+20, py, 0);
		
		//右下角文官信息、文官数量/文官上限
		int officeSelfCount = Internal.GetIdsLength();
		str = SentenceExtraction.getSentenceByTitle(2777, "di_我的文官", null);
		Internal.GetInternalLevel(InternalScript.DEPARTMENT_OFFICER);
		int wenguanMax = Internal.GetWenguanMax();					//文官上限
		// Right-aligns the label plus "count/max", with a 25-pixel margin from the strip's right
		// edge.
		px = px+pw-BasePaint.getStringWidth(str+officeSelfCount+"/"+wenguanMax)-25;
		BasePaint.setColor(0xcc9900);
		BasePaint.drawString(str, px, py, 0);
		BasePaint.setColor(infoColor);
		BasePaint.drawString(officeSelfCount+"/"+wenguanMax, px+BasePaint.getStringWidth(str)+5, py, 0);
		// The cefan total is centred in the same 30-pixel footer strip.
		if(cefanCount>0){			//被策反的文官数量
			BasePaint.setColor(0xff0000);
			str = SentenceExtraction.getSentenceByTitle(2873, "di_被策反中", null)+" "+cefanCount;
			int cefanCountW = BasePaint.getStringWidth(str);
			int cefanW = cefanCountW+20;			
			int cefanH = UIHandler.FontH+6;
			px=officeInfoBox[0]+(officeInfoBox[2]-cefanW)/2;
			py=officeInfoBox[1]+officeInfoBox[3]-30+(30-cefanH)/2;
			UtilAPI.drawBox(5, px, py, cefanW, cefanH);
			BasePaint.drawString(str, px+(cefanW-cefanCountW)/2, py+3, 0);
		}
	}

	
	/**
	 * Lays out the recruit list. The shared second-UI panel is widened to at least 500, or the
	 * screen width minus 10. A frame 43 pixels shorter than the content is split into three equal
	 * candidate boxes with 1-pixel gaps. With a 400-wide panel on an 800 screen, pw becomes 500
	 * and px 150. With a content height of 370, the frame is 327 high and each box (327-4)/3 =
	 * 107.
	 */
	private static void initRecruitOffice() {
		int px = UtilAPI.ComSecondUI_X;
		int py = UtilAPI.ComSecondUI_Y;
		int pw = UtilAPI.ComSecondUI_W;
		int ph = UtilAPI.ComSecondUI_H;
		if(pw<500) {
			int sw = BaseUtil.getScreenW();
			if(500>sw) {
				pw = sw-10;
			}else {
				pw = 500;
			}
			px = (sw-pw)/2;
		}
		recruitOfficeInfo_bakPos = new short[]{(short)px,(short)py,(short)pw,(short)ph};
		
		px = recruitOfficeInfo_bakPos[0]+5;
		py = recruitOfficeInfo_bakPos[1]+30;
		pw = recruitOfficeInfo_bakPos[2]-10;
		ph = recruitOfficeInfo_bakPos[3]-30;
		
		int ph1 = ph-43;
		recruitOfficeInfoBox = new short[]{(short)px,(short)py,(short)pw,(short)ph1};
		
		int py1 = py+1;
		int boxH = (ph1-4)/3;
		
		officeBoxOne = new short[]{(short)(px+3),(short)py1,
				(short)(pw-6),(short)boxH};
		officeBoxTwo = new short[]{(short)(px+3),(short)(py1+boxH+1),
				(short)(pw-6),(short)boxH};
		officeBoxThree = new short[]{(short)(px+3),(short)(py1+boxH*2+2),
				(short)(pw-6),(short)boxH};
		
		int w1 = BaseUtil.getScreenW()*5/240;
		int buttonW = w1*2+40;
		int buttonH = UtilAPI.getButtonHeight(8);
		officerList_return = new short[]{(short)(px+pw-buttonW-10),(short)(py+ph-buttonH-12),
		(short)buttonW,(short)buttonH,(short)8};
		refreshRecruitBtn = new short[]{(short)(px+10),(short)(py+ph-buttonH-12),
				(short)(w1*2+60),(short)buttonH,(short)8};
		// Starts in the normal input sub-state; a successful refresh runs this method again and
		// resets it.
		status_recruitOfficeInfo = 0;
	}
	/**
	 * Runs one frame of the recruit list. Taps on return, refresh or a candidate box are recorded
	 * in officerNew_btnSel. The action fires when runButtonSelect returns 2: 101 to 103 for the
	 * boxes, 0 to go back, or opening the refresh dialog. Otherwise -1.
	 */
	private static int runRecruitOffice() {
		if(status_recruitOfficeInfo==0) {						//正常招募
			int retButton = UtilAPI.runButtonSelect();
			if(retButton==0) {
				officerNew_btnSel = 0;
				if(BaseInput.isPointerAction(1, officerList_return[0],officerList_return[1], officerList_return[2], officerList_return[3])){
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
					officerNew_btnSel = 5;
					return -1;
				}
				
				if(BaseInput.isPointerAction(1, refreshRecruitBtn[0],refreshRecruitBtn[1], refreshRecruitBtn[2], refreshRecruitBtn[3])){
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
					officerNew_btnSel = 6;
					return -1;
				}
				if(BaseInput.isPointerAction(1, officeBoxOne[0],officeBoxOne[1], officeBoxOne[2], officeBoxOne[3])){
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
					officerNew_btnSel = 1;
					return -1;
				}
				if(BaseInput.isPointerAction(1, officeBoxTwo[0],officeBoxTwo[1], officeBoxTwo[2], officeBoxTwo[3])){
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
					officerNew_btnSel = 2;
					return -1;
				}
				if(BaseInput.isPointerAction(1, officeBoxThree[0],officeBoxThree[1], officeBoxThree[2], officeBoxThree[3])){
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
					officerNew_btnSel = 3;
					return -1;
				}
			}else if(retButton==2){
				if(officerNew_btnSel==1) {
					return 101;
				}else if(officerNew_btnSel==2){
					return 102;
				}else if(officerNew_btnSel==3) {
					return 103;
				}else if(officerNew_btnSel==5) {
					return 0;
				}else if(officerNew_btnSel==6){
					initRefreshTip();
					status_recruitOfficeInfo = 1;
				}
			}
		}else if(status_recruitOfficeInfo==1) {							//刷新提示
			int ret = runRefreshTip();
			// A dialog result of 1 means the refresh succeeded, so the layout is rebuilt. Any
			// non-negative result closes the dialog.
			if(ret>=0){
				if(ret==1){
					initRecruitOffice();
				}
				 status_recruitOfficeInfo = 0;
			}
		}
		return -1;
	}
	/**
	 * Draws the recruit panel with three candidate boxes. When no candidates have been read, the
	 * frame stays empty. Otherwise boxes past the candidate count show placeholder text 2765 and
	 * icon 2126, with no jobs or skills.
	 */
	private static void drawRecruitOffice() {
		BasePaint.fillAlphaRect(0, 70, 0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH());
		UtilAPI.drawButton(recruitOfficeInfo_bakPos[0],recruitOfficeInfo_bakPos[1], (short)9,recruitOfficeInfo_bakPos[2],12428,false);
		UtilAPI.drawBox(4, recruitOfficeInfo_bakPos[0], recruitOfficeInfo_bakPos[1]+UtilAPI.getButtonHeight(9), recruitOfficeInfo_bakPos[2], recruitOfficeInfo_bakPos[3]-UtilAPI.getButtonHeight(9));
		int fontH = UIHandler.FontH;
		//框
		UtilAPI.drawBox(5, recruitOfficeInfoBox[0], recruitOfficeInfoBox[1], recruitOfficeInfoBox[2], recruitOfficeInfoBox[3]);
		short[][] boxs = {officeBoxOne,officeBoxTwo,officeBoxThree};
		int count = officeNames==null?0:officeNames.length;
		for(int i=0;i<3;i++){
			short[] box = boxs[i];
			int px = box[0];
			int py = box[1];
			int pw = box[2];
			int ph = box[3];
			if (count!=0) {
				String name = SentenceExtraction.getSentenceByTitle(2765, "di_未刷新", null);			//2765
				int icon = 2126;
				short[] stortPos = new short[0];
				short jobs[] = new short[0];
				short talent = -1;
				int state = 0;
				if(i<count) {
					name = officeNames[i];
					jobs = officeJobs[i];
					stortPos = officeSkills[i];
					talent = officeTalent[i];
					state = officeStates[i];
					icon = UtilAPI.getAsynchronousIcon(officeIcons[i], 0);
				}
				//框
				UtilAPI.drawBox(1, px+2, py+2, pw-4, ph);
				if(officerNew_btnSel==(1+i))
					UtilAPI.drawBox(5, px+4, py+4, pw-8, ph-4);
				//头像
				int iconW = BaseRes.getResWidth(icon, 0);
				BaseRes.getResHeight(icon, 0);

				int iconX = px+10;
				UtilAPI.drawBox(5, iconX-6, py+4, iconW+14, ph-4);
				BaseRes.drawPng(icon, iconX, py+10, 0);
				
				int textX = iconX+iconW;
				BasePaint.setColor(UIHandler.SysFontColor[2]);
				BasePaint.drawString(name, textX+14, py+7, 0);
				String str_job = SentenceExtraction.getSentenceByTitle(1220, "di_职业", null);
				String str_talent = SentenceExtraction.getSentenceByTitle(2766, "di_特长", null);
				String str_skills = SentenceExtraction.getSentenceByTitle(2767, "di_技能", null);
				//职业
				int str_jobW = BasePaint.getStringWidth(str_job)+4;
				int tx = textX+10+5;
				int ty = py+30+2;
				int jobsLength = jobs==null?0:jobs.length;
				BasePaint.setColor(0xcc9900);
				BasePaint.drawString(str_job, tx, ty+1, 0);
				// Builds the joined job text only to measure it, then draws each job separately in
				// its colour, centred as one string in an 80-wide box.
				name = "";
				for(int ii=0;ii<jobsLength;ii++){
					if(ii>0)
						name += "|";
					name += InternalScript.GetName(jobs[ii]);
				}
				
				int imgType = infoBoxType;
				int boxX = str_jobW+tx;
				UtilAPI.drawBox(imgType, boxX, ty, 80, 25);
				int strX = boxX + (80-BasePaint.getStringWidth(name))/2;
				int strY = ty+(25-UIHandler.FontH)/2;
	
				for(int ii=0;ii<jobsLength;ii++){
					if(ii>0){
						BasePaint.setColor(UIHandler.SysFontColor[2]);
						BasePaint.drawString("|", strX, strY, 0);
						strX += BasePaint.getStringWidth("|");
					}
					name = InternalScript.GetName(jobs[ii]);
					BasePaint.setColor(InternalScript.GetColor(jobs[ii]));
					BasePaint.drawString(name, strX, strY, 0);
					strX += BasePaint.getStringWidth(name);
				}
				// With no jobs, the box shows text 2274 instead.
				if(jobsLength<=0){
					name = SentenceExtraction.getSentenceByTitle(2274, "di_无", null);	
					strX = boxX + (80-BasePaint.getStringWidth(name))/2;
					BasePaint.setColor(UIHandler.SysFontColor[2]);
					BasePaint.drawString(name, strX, strY, 0);
				}
				//特长
				name = InternalScript.GetName(talent);
				BasePaint.setColor(0xcc9900);
				BasePaint.drawString(str_talent, tx+150, ty+1, 0);
				UtilAPI.drawBox(imgType, boxX+150, ty, 80, 25);
				BasePaint.setColor(UIHandler.SysFontColor[2]);
				BasePaint.drawString(name, boxX+150+(80-BasePaint.getStringWidth(name))/2, ty+(25-UIHandler.FontH)/2, 0);
				ty += 27;
				//技能
				BasePaint.setColor(0xcc9900);
				BasePaint.drawString(str_skills,tx, ty+1, 0);
				int stateLength = stortPos==null?0:stortPos.length;
				BasePaint.setColor(UIHandler.SysFontColor[2]);
				// Skill boxes follow one another every 85 pixels from boxX.
				for(int ii=0;ii<stateLength;ii++){
					name = InternalScript.GetName(stortPos[ii]);

					UtilAPI.drawBox(imgType, boxX+ii*85, ty, 80, 25);
					BasePaint.drawString(name, boxX+ii*85+(80-BasePaint.getStringWidth(name))/2, ty+(25-UIHandler.FontH)/2, 0);
				}
				
				// State 1 marks a recruited candidate with an overlay box and red text at its
				// top-right corner.
				if(state==1) {
					UtilAPI.drawBox(10, px+2, py+2, pw-4, ph);
					//2768=已招募
					name = SentenceExtraction.getSentenceByTitle(2768, "di_已招募", null);
					UtilAPI.drawStokeText(name, px+pw-BasePaint.getStringWidth(name)-8, py+8, 0xff0000, 0, 0);
					BasePaint.setColor(UIHandler.SysFontColor[2]);
				}
			}
		}
		//每日刷新时间点
		String name = SentenceExtraction.getSentenceByTitle(2769,"re_每日文官刷新时间点",new String[][]{{"时间","" + Internal.GetOfficeResreshTimeEveryDay()}});
		int pw = recruitOfficeInfo_bakPos[2];
		int ph = fontH+8;
		int px = recruitOfficeInfo_bakPos[0]+(pw-BasePaint.getStringWidth(name))/2;
		// Centres the daily refresh line vertically in the gap between the frame bottom and the
		// panel bottom.
		int py = recruitOfficeInfoBox[1]+recruitOfficeInfoBox[3]+(recruitOfficeInfo_bakPos[1]+recruitOfficeInfo_bakPos[3]-recruitOfficeInfoBox[1]-recruitOfficeInfoBox[3]-ph)/2+(ph-fontH)/2;
		BasePaint.drawString(name, px, py, 0);
		
		//刷新
		short officeRefreshNum = Internal.GetOfficeRefreshCount();							//文官刷新次数
		// With a refresh count of zero, the refresh button uses image 12359 and gets the corner
		// image 8149; otherwise it uses image 12290.
		int imgType = officeRefreshNum==0?12359:12290;
		UtilAPI.drawButton(refreshRecruitBtn[0], refreshRecruitBtn[1], refreshRecruitBtn[4], refreshRecruitBtn[2],  imgType, officerNew_btnSel==6);
		if(officeRefreshNum==0) {
			int w = BaseRes.getResWidth(8149, 0);
			int h = BaseRes.getResHeight(8149, 0);
			BaseRes.drawPng(8149, refreshRecruitBtn[0]+refreshRecruitBtn[2]-w/2-1, refreshRecruitBtn[1]-h/2+3, 0);
		}
		//返回
		UtilAPI.drawButton(officerList_return[0], officerList_return[1],officerList_return[4],  officerList_return[2], 2547, officerNew_btnSel==5);
		// The refresh dialog is drawn last, so it sits over the recruit panel.
		if(status_recruitOfficeInfo==1){
			drawRefreshTip();
		}
	}
	
	/**
	 * Builds the 91-pixel base-info block and its level-up, appoint and check commands. With a
	 * button height of 30, height is (91-60)/3 = 10. Level up sits at y+10 and appoint at
	 * y+10+30+(91-20-60) = y+51, both at x+320, with check 240 further right. In the narrow layout
	 * height is (91-90)/4 = 0, giving level up at y, appoint at y+61 and check at y+31.
	 */
	private static void initBaseInfo() {
		int py = main1_mainpos[1]+10;
		int px = main1_mainpos[0]+10;
		int pw = main1_mainpos[2]-20;
		int ph = 90+1;
		baseInfoBox = new short[]{(short)px,(short)py,(short)pw,(short)ph};
		
		int Xspace = BaseUtil.getScreenW()*5/240;
		int buttonW = Xspace*2+40;
		int buttonH = UtilAPI.getButtonHeight(8);
		int buttonH1 = buttonH;							//重复利用
		String[] commandName = {SentenceExtraction.getSentenceByTitle(807, "di_升级", null),
		//2770=任命，2771=查看
		SentenceExtraction.getSentenceByTitle(2770, "di_任命", null),
		SentenceExtraction.getSentenceByTitle(2771, "di_查看", null)};
		
		CommandList.destroy(officeBase_CommandName, true);
		levelCDTime = Internal.GetInternalLevelUpTime(InternalScript.DEPARTMENT_OFFICER);
		long currentTime = PageMain.getCurTime();
		// While the cooldown runs, the level-up command uses image 2618 instead of 2573. Once the
		// end time is now or earlier, levelCDTime is cleared, so runBaseInfo and drawBaseInfo stop
		// checking it.
		if(levelCDTime>0 && ((currentTime/1000-levelCDTime)<0)){ 															//时间戳的CD时间
			Command.newCmd("officeDetart_levelUpBtn", 8, 2618, 2618, commandName[0], buttonW);
		} else {
			levelCDTime = 0;
			Command.newCmd("officeDetart_levelUpBtn", 8, 2573, 2573, commandName[0], buttonW);
		}
		Command.newCmd("officeDetart_appointBtn", 8, 12288, 12288, commandName[1], buttonW);
		Command.newCmd("officeDetart_checkLookBtn", 1, buttonH);
		if(CommandList.newCmdGroup(officeBase_CommandName)==0) {
			main_baseInfoShowType = 0;
			if(BaseUtil.getScreenW()<640) {
				main_baseInfoShowType = 1;
			}
			px = baseInfoBox[0]+320;
			py = baseInfoBox[1];
			int height = (91-buttonH1*2)/3;
			if (main_baseInfoShowType==1) {
				height = (91-buttonH1*3)/4;
			}
			
			py = py+height;
			CommandList.addGroupCmd(officeBase_CommandName, "officeDetart_levelUpBtn",px,py);
			py += buttonH1;
			py += 91-2*height-buttonH1*2;
			CommandList.addGroupCmd(officeBase_CommandName, "officeDetart_appointBtn",px,py);
			if (main_baseInfoShowType==1) {
				py = py-buttonH1-height;
			} else{
				px += 240;
			}
			CommandList.addGroupCmd(officeBase_CommandName, "officeDetart_checkLookBtn",px,py);
		}
		
		// Cached here for drawBaseInfo, which adds image 8149 to the appoint command when this is
		// true.
		isHightQualityLeader = Internal.GetIsHightLeader(InternalScript.DEPARTMENT_OFFICER);								//判断是否是高级职位
	}

	/**
	 * Returns 0 when a base-info command is picked, so runMain skips the officer list that frame.
	 * When runButtonSelect reports 2 it returns 1, 2 or 3 for level up, appoint or check. It
	 * returns 4 once the cooldown end has passed, after telling Internal to clear its stored
	 * cooldown, and -1 otherwise.
	 */
	private static int runBaseInfo(int retButton) {
		if(retButton==0){
			officerBaseInfoSelect = 0;
			String ret = CommandList.run(officeBase_CommandName, 3);
			if (ret.endsWith("1")) {
				officerBaseInfoSelect = 1;
				return 0;
			} else if (ret.endsWith("2")) {
				BaseInput.clearState();
			}

			// Checked on every idle frame. For an end time of 1000, the switch happens once
			// now/1000 reaches 1001.
			if(levelCDTime>0){		//升级CD时间
				long currentTime = PageMain.getCurTime();
				if(currentTime/1000-levelCDTime>0){
					Internal.ClearInternalLevelUpCDTime(InternalScript.DEPARTMENT_OFFICER);
					return 4;
				}
			}
		}else if(retButton==2){
			if(officerBaseInfoSelect==1) {
				byte select = CommandList.getSelectIdx(officeBase_CommandName);
				if(select==0) {
					return 1;
				}else if(select==1){
					return 2;
				}else if(select==2){
					return 3;
				}
			}
		}
		return -1;
	}
	/**
	 * Draws the base-info block. It shows a fixed portrait, then for each command a label and an
	 * 80 by 25 value box to its left holding level, leader name or department salary. The
	 * remaining cooldown is drawn beside the level-up command.
	 */
	private static void drawBaseInfo() {
		int fontH = UIHandler.FontH;
		int px = baseInfoBox[0];
		int py = baseInfoBox[1];
		int pw = baseInfoBox[2];
		int ph = baseInfoBox[3];
		UtilAPI.drawBox(5, px,py,pw,ph);
		int color = UIHandler.SysFontColor[2];
		BasePaint.setColor(color);
		CommandList.draw(officeBase_CommandName, officerBaseInfoSelect==1);
		//绘制头像
		int iconIdx = 12341;
		int iconW = BaseRes.getResWidth(iconIdx, 0);
		int iconH = BaseRes.getResHeight(iconIdx, 0);
		int iconX = px+20;
		int iconY = py+(ph-iconH)/2;
		UtilAPI.drawBox(4, iconX-2, iconY-2, iconW+4, iconH+4);
		BaseRes.drawPng(iconIdx, iconX, iconY, 0);
		if(isHightQualityLeader) {
			//绘制红点提示
			int buttonX = CommandList.getGroupCmdPosX(officeBase_CommandName, "officeDetart_appointBtn");
			int buttonY = CommandList.getGroupCmdPosY(officeBase_CommandName, "officeDetart_appointBtn");
			iconW = BaseRes.getResWidth(8149, 0);
			iconH = BaseRes.getResHeight(8149, 0);
			BaseRes.drawPng(8149, buttonX+Command.getCmdWidth("officeDetart_appointBtn")-iconW/2-1, buttonY-iconH/2+3, 0);
		}
		String[] command = {"officeDetart_levelUpBtn","officeDetart_appointBtn","officeDetart_checkLookBtn"};
		String str_level = SentenceExtraction.getSentenceByTitle(223, "di_等级", null);
		String str_full = SentenceExtraction.getSentenceByTitle(2724, "di_郎中", null);			//2724
		String str_salary = SentenceExtraction.getSentenceByTitle(2726, "di_六部俸禄", null);		//2726
		String strNo = SentenceExtraction.getSentenceByTitle(2725, "di_未任命", null);
		String[] str_contentLeft = new String[]{str_level,str_full,str_salary};
		String internalLeaderName = Internal.GetName(Internal.GetInternalLeaderId(InternalScript.DEPARTMENT_OFFICER));  //上司名称
		// A missing or empty leader name shows text 2725 instead.
		if(internalLeaderName==null||internalLeaderName.equals("")) internalLeaderName = strNo;
		String[] str_contentRight = new String[]{Internal.GetInternalLevel(InternalScript.DEPARTMENT_OFFICER)+SentenceExtraction.getSentenceByTitle(1586, "di_级", null),
				internalLeaderName,Internal.GetInternalSalary()+ SentenceExtraction.getSentenceByTitle(2727, "di_俸禄_株", null)};
		//绘制按钮状态
		for(int i=0;i<3;i++) {
			String id = command[i];
			int cmdX = CommandList.getGroupCmdPosX(officeBase_CommandName, id);
			int cmdY = CommandList.getGroupCmdPosY(officeBase_CommandName, id);
			int offsetY = (Command.getCmdHeight(id)-25)/2;
			pw = BasePaint.getStringWidth(str_contentLeft[i])+5;
			// Each label sits its own width plus the 80-pixel box plus 10 pixels left of its
			// command, so label, box and command line up on one row.
			px = cmdX-10-80-pw;
			py = cmdY+offsetY;
			iconH = (25-fontH)/2;
			BasePaint.setColor(0xcc9900);
			UtilAPI.drawStokeText(str_contentLeft[i], px, py+iconH, 0xcc9900, 0, 0);
			px = px+pw;
			UtilAPI.drawBox(11, px, py, 80, 25);
			BasePaint.setColor(color);
			BasePaint.drawString(str_contentRight[i], px+(80-BasePaint.getStringWidth(str_contentRight[i]))/2, py+iconH, 0);
			if(i==0){
				long currentTime = PageMain.getCurTime();
				if(levelCDTime>0){		//升级CD时间
					long currentSecond = currentTime/1000;
					// Remaining time is end minus now in seconds. With an end of 1000 and now at
					// 940, 60 is passed to UtilAPI.drawTime.
					if(currentSecond-levelCDTime<0){
						BasePaint.setColor(0xcccccc);
						long currentRemainTime = levelCDTime-currentSecond;
						int numH = UtilAPI.getNumH(6);
						UtilAPI.drawTime(currentRemainTime, 6, cmdX+80, py+offsetY/2+(UIHandler.FontH-numH)/2);
					}
				}
			}
		}
	}
	//刷新提示
	private static void initRefreshTip() {
		int px = (BaseUtil.getScreenW()-350)/2;
		int py = (BaseUtil.getScreenH()-160)/2;
		String tip = SentenceExtraction.getSentenceByTitle(2773,"di_是否刷新文官列表", null);
		// A refresh count above zero opens a three-button dialog showing the count and two prices,
		// with refreshstate 2. Otherwise a two-button big tip asks for confirmation, with
		// refreshstate 0. runRefreshTip branches on that value.
		short refreshCount = Internal.GetOfficeRefreshNum();
		
		if(refreshCount>0){		//可刷新次数>0 
			String[] titles = {""+12400,
				""+12401,
				""+2547};
			Depot.getAmount(399);
			short refreshCost = Internal.GetOfficeRefreshCount();
			short refreshALLCost = Internal.GetOfficeRefreshCountGold();
			
			UtilAPI.initTip(SentenceExtraction.getSentenceByTitle(2775, "re_刷新文官列表玉石充足", new String[][]{{"次数", "" +refreshCount},{"价格", "" +refreshCost},{"价格1", "" +refreshALLCost}}), titles, new short[]{12400,12401,2547}, new String[]{"","",""}, 4);
			refreshstate = 2;
		}else{
			String[] commands = {""+1729,
					""+1723};
			int commandW = BaseRes.getResWidth(1729, 0)+40;
			Command.newCmd(commands[0], 0, 1729, 1729, null, commandW);
			Command.newCmd(commands[1], 0, 1723, 1724, null, commandW);
			UtilAPI.initComBigTip(tip, 0);
			refreshstate = 0;
		}
	}
	/**
	 * Polls the open refresh dialog. In state 2 the first two buttons send a refresh of type 0 or
	 * 1 and the third cancels. In state 0 the first button sends one and the second cancels. State
	 * 1 waits for the response: 1 on result 0, or 0 on failure or a tip result of 0, each with the
	 * server message. -1 while the dialog stays open.
	 */
	private static int runRefreshTip() {
		int ret = UtilAPI.runComTip();
		if (refreshstate == 2) {
			if (ret == 0 || ret == 1) {
				if(ret==0){
					refreshType = 0;
				} else {
					refreshType = 1;
				}
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2637, "di_联网数据载入中", null));
				UtilAPI.setIsTimeoutRetip(false);
				UtilAPI.setIsTip(false);
				CpInternal.ReqOfficeListRefresh(refreshType);
				refreshstate = 1;
			} else if (ret == 2) {
				return 0;
			}
		} else if (refreshstate == 1) {
			if (ret == 0) {
				return 0;
			}else{
				if(CpInternal.RespOfficeListRefreshTime_pre>0){
					if(CpInternal.ReqOfficeListRefresh_result == 0){
						UtilAPI.initFontTip(CpInternal.ReqOfficeListRefresh_resultInfo);
						return 1;
					}else{
						UtilAPI.initFontTip(CpInternal.ReqOfficeListRefresh_resultInfo);
						return 0;
					}
				}
			}
		}
		// A separate if rather than an else branch: a frame that leaves state 2 moves to 1, never
		// to 0, so the same dialog result is not handled twice.
		if(refreshstate==0) {
			if (ret == 0) {
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2637, "di_联网数据载入中", null));
				UtilAPI.setIsTimeoutRetip(false);
				UtilAPI.setIsTip(false);
				CpInternal.ReqOfficeListRefresh(refreshType);
				refreshstate = 1;
			} else if (ret == 1) {
				return 0;
			}
		}
		return -1;
	}
	private static void drawRefreshTip() {
		UtilAPI.drawComTip();
	}


	//tips携带
	private static void showInfoTip(int color,String title,String str,int x,int y){
		// Sizes and anchors the tip: 300 wide and at least 130 high. It grows to fit a title band
		// of font height plus 10, the wrapped text, and 10 more. With a 20-pixel font and 120
		// pixels of wrapped text, the height is 30+120+10 = 160. A null text leaves the current
		// tip unchanged.
		if(str==null) {
			return;
		}
		infoTip = str;
		infoTitle = title;
		infoTitleColor = color;
		infoTip_w = 300;
		infoTip_h = 130;
		int fontH = BasePaint.getFontHeight()+10;
		int strH = UtilAPI.getStringInRectHeight(infoTip, infoTip_w-14);
		strH = fontH+strH+10;
		if(strH>infoTip_h){
			infoTip_h = strH;
		}
		
		int screenW = BaseUtil.getScreenW();
		int screenH = BaseUtil.getScreenH();
		int halfScreenW = screenW/2;
		int halfScreenH = screenH/2;
		// An anchor in the left or top half opens the tip rightward or downward from the point;
		// otherwise the tip ends at it. On an 800-wide screen, an anchor at x 500 gives infoTip_x
		// 200.
		if(x<=halfScreenW){
			infoTip_x = x;
		} else{
			infoTip_x = x-infoTip_w;
		}

		if(y<=halfScreenH){
			infoTip_y = y;
		} else{
			infoTip_y = y-infoTip_h;
		}
	}
	/**
	 * Lays out the new-officer detail panel with the same 500-minimum width as the recruit list.
	 * The info area is 50 pixels shorter than the content, with return and recruit buttons along
	 * the bottom.
	 */
	private static void initOfficerNewDetailMain() {
		int px = UtilAPI.ComSecondUI_X;
		int py = UtilAPI.ComSecondUI_Y;
		int pw = UtilAPI.ComSecondUI_W;
		int ph = UtilAPI.ComSecondUI_H;
		if(pw<500) {
			int sw = BaseUtil.getScreenW();
			if(500>sw) {
				pw = sw-10;
			}else {
				pw = 500;
			}
			px = (sw-pw)/2;
		}
		officerNewDetail_bakPos = new short[]{(short)px,(short)py,(short)pw,(short)ph};
		
		px = officerNewDetail_bakPos[0]+5;
		py = officerNewDetail_bakPos[1]+30;
		pw = officerNewDetail_bakPos[2]-10;
		ph = officerNewDetail_bakPos[3]-30;
		int ph2 = ph-40-10;
		officerNewDetail_infoPos = new short[]{(short)px,(short)py,(short)pw,(short)ph2};
		int width_offset = BaseUtil.getScreenW()*5/240;
		int buttonW = width_offset*2+40;
		int buttonW2 = buttonW+20;
		int buttonH = UtilAPI.getButtonHeight(8);
		
		officeRecruitReturn = new short[]{(short)(px+pw-buttonW-10),(short)(py+ph-buttonH-12),
		(short)buttonW,(short)buttonH,(short)8};
		officeRecruitBtn = new short[]{(short)(px+10),(short)(py+ph-buttonH-12),
				(short)buttonW2,(short)buttonH,(short)8};
		
		// Clearing the hit rectangles makes the next draw build them for this officer's jobs,
		// skills and talent.
		officeJobsButton = officeSkillsButton = null;
		officeSkillsTalent = null;
	}
	
	/**
	 * Runs one frame of the detail page. Any pointer reading at x 0 or more hides an open tip
	 * first. Taps on return or recruit are recorded and give 1 or 2 when runButtonSelect reports
	 * 2. A tap on a job, skill or talent box opens a tip at that box's centre with its name,
	 * colour and description.
	 */
	private static int runOfficerNewDetailMain() {
		//存在TIPS
		if(infoTip!=null&&BaseInput.getPointX()>=0){
			infoTip = null;
		}
		int retButton = UtilAPI.runButtonSelect();
		if(retButton==0){
			officeRecruitSelect = 0;
			if(BaseInput.isPointerAction(1, officeRecruitReturn[0],officeRecruitReturn[1], officeRecruitReturn[2], officeRecruitReturn[3])){
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
				officeRecruitSelect = 1;
				return -1;
			}
			if(BaseInput.isPointerAction(1, officeRecruitBtn[0],officeRecruitBtn[1], officeRecruitBtn[2], officeRecruitBtn[3])) {
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
				officeRecruitSelect = 2;
				return -1;
			}
			if(officeJobsButton!=null) {
				int len = officeJobsButton.length;
				for(int i=0;i<len;i++) {
					if(BaseInput.isPointerAction(1, officeJobsButton[i][0],officeJobsButton[i][1], officeJobsButton[i][2], officeJobsButton[i][3])) {
						UtilAPI.initButtonSelect();
						int jjlen = officeDetailJob==null?0:officeDetailJob.length;
						// A job rectangle past the current job count opens no tip.
						if(i<jjlen){
							short datakey = officeDetailJob[i];
							String stortTitle = InternalScript.GetName(datakey);
							String stortStr = InternalScript.GetDec(datakey);
							int stortColor = InternalScript.GetColor(datakey);
							showInfoTip(stortColor, stortTitle, stortStr, officeJobsButton[i][0]+officeJobsButton[i][2]/2, officeJobsButton[i][1]+officeJobsButton[i][3]/2);
						}
						BaseInput.clearState();
						return -1;
					}
				}
			}
			if(officeSkillsButton!=null) {
				int len = officeSkillsButton.length;
				for(int i=0;i<len;i++) {
					if(BaseInput.isPointerAction(1, officeSkillsButton[i][0],officeSkillsButton[i][1], officeSkillsButton[i][2], officeSkillsButton[i][3])) {
						UtilAPI.initButtonSelect();
						short datakey = officeDetailSkill[i];
						String stortTitle = InternalScript.GetName(datakey);
						String stortStr = InternalScript.GetDec(datakey);
						//2782=技能描述
						stortStr = SentenceExtraction.getSentenceByTitle(2782, "di_技能描述", null)+stortStr;
						int stortColor = UIHandler.SysFontColor[2];
						showInfoTip(stortColor, stortTitle, stortStr, officeSkillsButton[i][0]+officeSkillsButton[i][2]/2, officeSkillsButton[i][1]+officeSkillsButton[i][3]/2);
						BaseInput.clearState();
						return -1;
					}
				}
			}
			if(officeSkillsTalent!=null) {
				if(BaseInput.isPointerAction(1, officeSkillsTalent[0],officeSkillsTalent[1], officeSkillsTalent[2], officeSkillsTalent[3])) {
					UtilAPI.initButtonSelect();
					short datakey = officeDetailTalent;
					String stortTitle = InternalScript.GetName(datakey);
					String stortStr = InternalScript.GetDec(datakey);
					//2783=特长描述
					stortStr = SentenceExtraction.getSentenceByTitle(2783, "di_特长描述", null)+stortStr;
					int stortColor = UIHandler.SysFontColor[2];
					showInfoTip(stortColor, stortTitle, stortStr, officeSkillsTalent[0]+officeSkillsTalent[2]/2, officeSkillsTalent[1]+officeSkillsTalent[3]/2);
					BaseInput.clearState();
					return -1;
				}
			}
		}else if(retButton==2){
			if(officeRecruitSelect==1){
				return 1;
			}else if(officeRecruitSelect==2){
				return 2;
			}
		}
		return -1;
	}
	/**
	 * Draws the detail page: portrait with the name below, then rows 35 pixels apart for level,
	 * jobs, talent, skills and salary. Values sit in 75 by 25 boxes, 40 pixels right of the
	 * labels. Job, talent and skill names are underlined, matching the rectangles that
	 * runOfficerNewDetailMain hit-tests.
	 */
	private static void drawOfficerNewDetailMain() {
		int fontH = UIHandler.FontH;
		
		BasePaint.fillAlphaRect(0, 70, 0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH());
		
		UtilAPI.drawButton(officerNewDetail_bakPos[0],officerNewDetail_bakPos[1], (short)9,officerNewDetail_bakPos[2],12278,false);
		UtilAPI.drawBox(4, officerNewDetail_bakPos[0], officerNewDetail_bakPos[1]+UtilAPI.getButtonHeight(9), officerNewDetail_bakPos[2], officerNewDetail_bakPos[3]-UtilAPI.getButtonHeight(9));
		
		int px = officerNewDetail_infoPos[0];
		int py = officerNewDetail_infoPos[1];
		int pw = officerNewDetail_infoPos[2];
		int ph = officerNewDetail_infoPos[3];
		//框
		UtilAPI.drawBox(5, px+3, py+5, 80, ph-10);																	//头像的框
		UtilAPI.drawBox(5, px+3+80+2, py+5, pw-3-80-2-3, ph-10);													//内容的框
		
		int infoColor = UIHandler.SysFontColor[2];
		BasePaint.setColor(infoColor);
		//绘制信息内容
		int asynchronousIconIdx = UtilAPI.getAsynchronousIcon(officeDetailIcon, 0);
		int asynchronousIconW = BaseRes.getResWidth(asynchronousIconIdx, 0);
		int asynchronousIconH = BaseRes.getResHeight(asynchronousIconIdx, 0);
		int iconX = px+5+(80-asynchronousIconW)/2;							//根据图片信息算出左上角点
		int iconY_offset = 40;
		int iconY = py+iconY_offset;
		
		BaseRes.drawPng(asynchronousIconIdx, iconX, iconY, 0);
		
		
		int strNameW = BasePaint.getStringWidth(officeDetailName);
		iconX = iconX+(asynchronousIconW-strNameW)/2;
		BasePaint.drawString(officeDetailName, iconX,iconY+asynchronousIconH+8, 0);
		
		px = px+120+5;
		
		String str_dou = SentenceExtraction.getSentenceByTitle(1586,"di_级", null);//1586=级
		String str_level = SentenceExtraction.getSentenceByTitle(223, "di_等级", null);
		String str_zhiye = SentenceExtraction.getSentenceByTitle(1220, "di_职业", null);
		String str_salary = SentenceExtraction.getSentenceByTitle(2726, "di_六部俸禄", null);		//2726
		//等级 
		String str =  officeDetailLevel+str_dou;
		BasePaint.setColor(0xcc9900);
		int imgH = (25-fontH)/2;
		py = iconY;
		BasePaint.drawString(str_level, px, py+imgH, 0);
		
		int imgType = infoBoxType;
		int boxX = px+40;
		UtilAPI.drawBox(imgType, boxX, py, 75, 25);
		BasePaint.setColor(infoColor);
		iconX = boxX + (75-BasePaint.getStringWidth(str))/2;																//绘制写着等级数字的框
		BasePaint.drawString(str, iconX, py+imgH, 0);
		py += 35;
		
		//职业
		int jobs_length = officeDetailJob==null?0:officeDetailJob.length;
		BasePaint.setColor(0xcc9900);
		BasePaint.drawString(str_zhiye, px, py+imgH, 0);
		// Rectangles are created on the first frame and then kept, so they hold that frame's
		// positions.
		officeJobsButton = officeJobsButton==null?new short[jobs_length][]:officeJobsButton;
		for(int i=0;i<jobs_length;i++){
			str = InternalScript.GetName(officeDetailJob[i]);
			iconX = boxX+i*80;
			officeJobsButton[i] = officeJobsButton[i]==null?new short[]{(short)iconX,(short)py,(short)75,(short)25}:officeJobsButton[i];
			UtilAPI.drawBox(imgType, iconX, py, 75, 25);		//绘制职业的框
			BasePaint.setColor(InternalScript.GetColor(officeDetailJob[i]));
			iconX = iconX+(75-BasePaint.getStringWidth(str))/2;																//重复利用 传入初始X Y值
			BasePaint.drawString(str, iconX, py+imgH, 0);
			BasePaint.drawLine(iconX, py+imgH+fontH, iconX+BasePaint.getStringWidth(str), py+imgH+fontH);
		}
		py += 35;
		//特长
		str = InternalScript.GetName(officeDetailTalent);
		BasePaint.setColor(0xcc9900);
		str_dou = SentenceExtraction.getSentenceByTitle(2766, "di_特长", null);
		BasePaint.drawString(str_dou,px, py+imgH,0);
		UtilAPI.drawBox(imgType, boxX, py, 75, 25);
		officeSkillsTalent = officeSkillsTalent==null?new short[]{(short)boxX,(short)py,(short)75,(short)25}:officeSkillsTalent;
		BasePaint.setColor(infoColor);
		iconX = boxX+(75-BasePaint.getStringWidth(str))/2;																//重复利用 传入初始X Y值
		BasePaint.drawString(str, iconX, py+imgH, 0);
		BasePaint.drawLine(iconX, py+imgH+fontH, iconX+BasePaint.getStringWidth(str), py+imgH+fontH);
		py += 35;
		//技能
		BasePaint.setColor(0xcc9900);
		str_dou = SentenceExtraction.getSentenceByTitle(2767, "di_技能", null);
		BasePaint.drawString(str_dou, px, py+imgH, 0);
		
		int skillType_length = officeDetailSkill==null?0:officeDetailSkill.length;
		
		BasePaint.setColor(infoColor);
		officeSkillsButton = officeSkillsButton==null?new short[skillType_length][]:officeSkillsButton;
		for(int i=0;i<skillType_length;i++){
			str = InternalScript.GetName(officeDetailSkill[i]);
			iconX = i*80+boxX;
			officeSkillsButton[i] = officeSkillsButton[i]==null?new short[]{(short)iconX,(short)py,(short)75,(short)25}:officeSkillsButton[i];
			UtilAPI.drawBox(imgType, iconX, py, 75, 25);
			iconX = iconX + (75-BasePaint.getStringWidth(str))/2;
			BasePaint.drawString(str, iconX, py+imgH, 0);
			BasePaint.drawLine(iconX, py+imgH+fontH, iconX+BasePaint.getStringWidth(str), py+imgH+fontH);
		}
		py += 35;
		//俸禄
		str_dou = officeDetailSalary+salaryDanwei;
		BasePaint.setColor(0xcc9900);
		BasePaint.drawString(str_salary, px, py+imgH, 0);
		BasePaint.setColor(infoColor);
		BasePaint.drawString(str_dou, boxX, py+imgH, 0);
		
		//提示框
		if(infoTip!=null) {
			// The tip shows a title band of font height plus 10 in the title colour, with the
			// description wrapped in the space below.
			UtilAPI.drawBox(4, infoTip_x, infoTip_y, infoTip_w, infoTip_h);
			pw = infoTip_w-4;
			ph = fontH+10;
			px = infoTip_x+2;
			py = infoTip_y+2;
			UtilAPI.drawBox(5, px, py, pw, ph);
			BasePaint.setColor(infoTitleColor);
			BasePaint.drawString(infoTitle, px+5, py+(ph-fontH)/2, 0);
			ph = infoTip_h-ph-8;
			py += fontH+10+4;
			
			BasePaint.setColor(UIHandler.SysFontColor[2]);
			BasePaint.drawStrRect(infoTip, px+5, py, px+5, py, pw-10, ph, 2);
		}
		// 绘制按钮
		UtilAPI.drawButton(officeRecruitReturn[0], officeRecruitReturn[1], officeRecruitReturn[4], officeRecruitReturn[2], 2547, officeRecruitSelect==1);
		UtilAPI.drawButton(officeRecruitBtn[0], officeRecruitBtn[1], officeRecruitBtn[4],  officeRecruitBtn[2], 2589, officeRecruitSelect==2);
	}

	/**
	 * Copies the candidate at officeIdx into the officeDetail fields, with fresh arrays for jobs
	 * and skills, then opens the detail page. An index outside the candidate list leaves the
	 * previous detail fields as they were.
	 */
	private static void initOfficerNewDetail(int officeIdx) {
		int count = officeIds==null?0:officeIds.length;
		if(officeIdx>=0&&officeIdx<count) {
			officeDetailId = officeIds[officeIdx];
			officeDetailName = officeNames[officeIdx];
			officeDetailSalary = officeSalarys[officeIdx];
			officeDetailIcon = officeIcons[officeIdx];
			officeDetailLevel = officeLevels[officeIdx];
			officeDetailTalent = officeTalent[officeIdx];
			count = officeJobs[officeIdx]==null?0:officeJobs[officeIdx].length;
			officeDetailJob = new short[count];
			for(int i=0;i<count;i++) {
				officeDetailJob[i] = officeJobs[officeIdx][i];
			}
			count = officeSkills[officeIdx]==null?0:officeSkills[officeIdx].length;
			officeDetailSkill = new short[count];
			for(int i=0;i<count;i++) {
				officeDetailSkill[i] = officeSkills[officeIdx][i];
			}
			officeDetailPost = 0;
			officeDetailDoTask = 0;
		}
		state_officeNewDetail = state_officeNewDetailMain;
		initOfficerNewDetailMain();
	}

	/**
	 * Returns 1 to go back to the recruit list and 2 once the recruit request succeeds. A tip
	 * result of 0, or a negative server result, returns to the page; the negative result also
	 * shows the server message.
	 */
	private static int runOfficerNewDetail() {
		if(state_officeNewDetail==state_officeNewDetailMain) {
			int ret = runOfficerNewDetailMain();
			if(ret==2) {
				state_officeNewDetail = state_officeNewDetailTips;
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2637, "di_联网数据载入中", null));
				UtilAPI.setIsTimeoutRetip(false);
				UtilAPI.setIsTip(false);
				// Sends action 0 with this candidate's id and no id list, then waits in the tips
				// sub-state.
				CpInternal.ReqOfficerControl((short)0, officeDetailId, null, (byte)0);
				return -1;
			}
			return ret;
		} else if(state_officeNewDetail==state_officeNewDetailTips){
			int a = UtilAPI.runComTip();
			if(a==0) {
				state_officeNewDetail = state_officeNewDetailMain;
			}else {
				if(CpInternal.RespOfficerControlTime_pre>0){
					if(CpInternal.ReqOfficerControl_result>=0){
						UtilAPI.initFontTip(CpInternal.ReqOfficerControl_resultInfo);
						return 2;
					} else{
						UtilAPI.initFontTip(CpInternal.ReqOfficerControl_resultInfo);
						state_officeNewDetail = state_officeNewDetailMain;
					}
				}
			}
		}
		return -1;
	}
	/**
	 * Shows either the page or the connect tip, never both.
	 */
	private static void drawOfficerNewDetail() {
		if(state_officeNewDetail==state_officeNewDetailMain) {
			drawOfficerNewDetailMain();
		} else if(state_officeNewDetail==state_officeNewDetailTips){
			UtilAPI.drawComTip();
		}
	}
	
	//俸禄发放
	private static void initsalaryProvieMain(){
		// Lays out the salary payout page with the same 500-minimum panel. It rebuilds the list
		// from a fresh snapshot of sorted ids, with one 60-pixel row and one unchecked checkbox
		// command per officer. The list is 20 narrower and 90 shorter than the content, leaving
		// room below for the total, the select-all box and the buttons.
		int px = UtilAPI.ComSecondUI_X;
		int py = UtilAPI.ComSecondUI_Y;
		int pw = UtilAPI.ComSecondUI_W;
		int ph = UtilAPI.ComSecondUI_H;
		if(pw<500) {
			int sw = BaseUtil.getScreenW();
			if(500>sw) {
				pw = sw-10;
			}else {
				pw = 500;
			}
			px = (sw-pw)/2;
		}
		salaryProvie_baklPos = new short[]{(short)px,(short)py,(short)pw,(short)ph};
		
		px = salaryProvie_baklPos[0]+5;
		py = salaryProvie_baklPos[1]+30;
		pw = salaryProvie_baklPos[2]-10;
		ph = salaryProvie_baklPos[3]-30;
		int areaX = px;
		int areaY = py;
		int areaW = pw;
		int areaH = ph;
		
		px += 5;
		py += 5;
		pw -= 20;
		// For example, a content height of 370 gives a list 280 high, with the select-all box 10
		// below it.
		ph -= 30+30+30;
		salaryProvie_ListPos = new short[]{(short)px,(short)py,(short)pw,(short)ph};
		salaryProvie_btnsel = 0;
		int len = Internal.GetIdsLength();
		
		salaryProviedIds = Internal.GetSortIds();
		ItemList.destroy(salaryProvie_ITEMLIST);
		if(ItemList.newItemList(salaryProvie_ITEMLIST, salaryProvie_ListPos)==0) {
			for(int i=0;i<len;i++) {
				ItemList.addItem(salaryProvie_ITEMLIST, 60);
			}
		}
		int checkBoxW = BaseRes.getResWidth(1656, 0);
		int checkBoxH = BaseRes.getResWidth(1656, 0);
		CommandList.destroy(salaryProvie_COMMANDLIST, true);
		salaryProvieCheckBox = new short[len];
		for(int i=0;i<len;i++) {
			Command.newCmd("salaryProvie_check"+i,checkBoxW,checkBoxH);
			salaryProvieCheckBox[i] = 0;
		}
		if(CommandList.newCmdGroup(salaryProvie_COMMANDLIST)==0) {
			// Checkboxes sit 60 pixels left of the list's right edge, each 15 pixels below its
			// row's top.
			px = salaryProvie_ListPos[0]+salaryProvie_ListPos[2]-10-50;
			py = salaryProvie_ListPos[1]+10;
			for(int i=0;i<len;i++) {
				CommandList.addGroupCmd(salaryProvie_COMMANDLIST, "salaryProvie_check"+i, px, py+ItemList.getItemPos(salaryProvie_ITEMLIST, i)+5);
			}
		}
		px = salaryProvie_ListPos[0]+salaryProvie_ListPos[2]-40;
		py = salaryProvie_ListPos[1]+salaryProvie_ListPos[3]+10;
		salaryAllCheckBox = new short[]{(short)px,(short)py,(short)checkBoxW,(short)checkBoxH};
		isSelectAllProvied = false;
		int w1 = BaseUtil.getScreenW()*5/240;
		int buttonW = w1*2+40;
		int buttonW2 = w1*2+60;
		int buttonH = UtilAPI.getButtonHeight(8);
		salaryProvie_return = new short[]{(short)(areaX+areaW-buttonW-10),(short)(areaY+areaH-buttonH-12),
		(short)buttonW,(short)buttonH,(short)8};
		
		salaryProvie_Btn = new short[]{(short)(areaX+10),(short)(areaY+areaH-buttonH-12),
				(short)buttonW2,(short)buttonH,(short)8};
		
	}

	/**
	 * Runs one frame of the payout page and returns 0 for return, 1 for pay, 3 for select-all, or
	 * -1. Button taps and checkbox picks are recorded and acted on when runButtonSelect reports 2.
	 * A checkbox pick toggles its flag on that frame.
	 */
	private static int runsalaryProvieMain(){
		boolean ret = false;
		int retButton = UtilAPI.runButtonSelect();
		if(retButton==0){
			salaryProvie_btnsel = 0;
			//返回
			if(BaseInput.isPointerAction(1, salaryProvie_return[0],salaryProvie_return[1], salaryProvie_return[2], salaryProvie_return[3])){
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
				salaryProvie_btnsel = 1;
				return -1;
			}
			//发放
			if(BaseInput.isPointerAction(1, salaryProvie_Btn[0],salaryProvie_Btn[1], salaryProvie_Btn[2], salaryProvie_Btn[3])){
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
				salaryProvie_btnsel = 2;
				return -1;
			}
			//全选
			if(BaseInput.isPointerAction(1, salaryAllCheckBox[0],salaryAllCheckBox[1], salaryAllCheckBox[2], salaryAllCheckBox[3])){
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
				isSelectAllProvied = !isSelectAllProvied;
				salaryProvie_btnsel = 5;
				return -1;
			}
			
			// A result of 10000 or more is a row click, handled in the same frame with btnsel 4. A
			// result of -100 or less also sets 4 but does nothing else. While btnsel is 4, no
			// checkbox is toggled.
			dispatchItemIdx = ItemList.runItemList(salaryProvie_ITEMLIST, salaryProvie_btnsel == 3?3:2);
			if(ItemList.getItemNum(salaryProvie_ITEMLIST)>0) {
				if(dispatchItemIdx>=10000){
					dispatchItemIdx -= 10000;
					salaryProvie_btnsel = 4;
					ret = true;
				} else if(dispatchItemIdx<=-100){
					ret = false;
					salaryProvie_btnsel = 4;
				}
			}
			//复选框
			dispatchCommandSel = 0;
			// A result ending in 1 marks a checkbox pick for the later frame; one ending in 2 only
			// clears the input state.
			String dispatchItem_command = CommandList.run(salaryProvie_COMMANDLIST, 2);
			if(dispatchItem_command.endsWith("1")) {
				dispatchCommandSel = 1;
				return -1;
			}else if(dispatchItem_command.endsWith("2")) {
				BaseInput.clearState();
			}
		}
		if(retButton==2||ret) {
			if(salaryProvie_btnsel==1) {
				return 0;
			}else if(salaryProvie_btnsel==2) {
				return 1;
			}else if(salaryProvie_btnsel==3) {
				return 2;
			}else if(salaryProvie_btnsel==5) {
				return 3;
			}
			
			if(salaryProvie_btnsel!=4 && dispatchCommandSel==1) {
				int selectIdx = CommandList.getSelectIdx(salaryProvie_COMMANDLIST);
				int count = salaryProvieCheckBox==null?0:salaryProvieCheckBox.length;
				if(selectIdx<count) {
					int count1 = salaryProviedIds==null?0:salaryProviedIds.length;
					// Only unpaid officers toggle. Unchecking always works; checking is refused
					// with a message once loyalty has reached InternalScript.文官忠诚上限.
					if(selectIdx<count1 &&Internal.GetProvideSalary(salaryProviedIds[selectIdx])==0) {
						if(salaryProvieCheckBox[selectIdx]==1)
							salaryProvieCheckBox[selectIdx] = 0;
						else {
							if(Internal.GetLoyals(salaryProviedIds[selectIdx])>=InternalScript.文官忠诚上限){
								String str = SentenceExtraction.getSentenceByTitle(2887, "re_文官忠诚度已满提示", new String[][]{{"needNum",InternalScript.文官忠诚上限+""}});
								UtilAPI.initFontTip(str);
							} else{
								salaryProvieCheckBox[selectIdx] = 1;
							}
						}
					}
				}
				int length =0;
				for(int i=0;i<count;i++) {
					if(salaryProvieCheckBox[i]==1) {
						length++;
					}
				}
				long[] ids = new long[length];
				int idcount = salaryProviedIds==null?0:salaryProviedIds.length;
				int count2 = 0;
				for(int i=0;i<count;i++) {
					if(salaryProvieCheckBox[i]==1 && i<idcount) {
						ids[count2] = salaryProviedIds[i];
						count2++;
					}
				}
			}
		}
		return -1;
	}
	/**
	 * Draws the payout page: required total against the department salary, officer rows with paid
	 * marks and checkboxes, the select-all box and the buttons. Checkbox commands are moved each
	 * frame to follow the scroll offset.
	 */
	private static void drawsalaryProvieMain() {
			int fontH = UIHandler.FontH;
			
			BasePaint.fillAlphaRect(0, 70, 0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH());
			
			UtilAPI.drawButton(salaryProvie_baklPos[0],salaryProvie_baklPos[1], (short)9,salaryProvie_baklPos[2],12277,false);
			UtilAPI.drawBox(4, salaryProvie_baklPos[0], salaryProvie_baklPos[1]+UtilAPI.getButtonHeight(9), salaryProvie_baklPos[2], salaryProvie_baklPos[3]-UtilAPI.getButtonHeight(9));
			
				short px = salaryProvie_ListPos[0];
				short py = salaryProvie_ListPos[1];
				short ph = salaryProvie_ListPos[3];
				int a = 0;
				int b = 0;
				int c = 0;

				int infoColor = UIHandler.SysFontColor[2];
				BasePaint.setColor(infoColor);
				
				BasePaint.setColor(0xcc9900);
				//需要俸禄
				String str = SentenceExtraction.getSentenceByTitle(2830, "di_需要俸禄", null);
				int len = salaryProviedIds==null?0:salaryProviedIds.length;
				int chooseSize = salaryProvieCheckBox==null?0:salaryProvieCheckBox.length;
				//需要俸禄大小=所有勾选文官的俸禄总和
				int allSumSalary = 0;
				for (int i = 0; i < chooseSize; i++) {
					if(salaryProvieCheckBox[i]==1 && i<len){
						long internalId = salaryProviedIds[i];
						int salary = Internal.GetSalarys(internalId);
						int loyal = Internal.GetLoyals(internalId);
						int loyalLimit_down = InternalScript.文官俸禄对应忠诚上限;													//文官俸禄对应忠诚上限
						int loyalLimit_up = InternalScript.文官忠诚上限;																//文官忠诚上限
						// When full pay would push loyalty past the limit, the salary is scaled
						// down to the loyalty still available. With a limit of 100, a step of 10,
						// loyalty 95 and salary 200, supply is 5 and the amount becomes 5*200/10 =
						// 100.
						if(loyal+loyalLimit_down>loyalLimit_up){
							int supply = loyalLimit_up-loyal;
							if(supply>0){
								salary = supply*salary/InternalScript.文官俸禄对应忠诚上限;
							}
						}
						allSumSalary += salary;
					}
				}
				
				a=px+10;
				b=ph+py+10;
				BasePaint.setColor(0xcc9900);
				// The required total turns red when it exceeds the department salary; otherwise
				// "total/available" is drawn in the normal colour.
				BasePaint.drawString(str, a, b+c, 0);
				//显示一共需要多少俸禄 以及显示现在可用多少俸禄
				if(Internal.GetInternalSalary()>=allSumSalary){
					BasePaint.setColor(infoColor);							//显示需要多少 以及 目前的值多少
					BasePaint.drawString(""+allSumSalary+"/"+Internal.GetInternalSalary(), a+BasePaint.getStringWidth(str)+5, b+c, 0);
				}else{
					BasePaint.setColor(0xff0000);
					BasePaint.drawString(""+allSumSalary, a+BasePaint.getStringWidth(str)+5, b+c, 0);
					BasePaint.setColor(infoColor);
					BasePaint.drawString("/"+Internal.GetInternalSalary(), a+BasePaint.getStringWidth(str)+BasePaint.getStringWidth(""+allSumSalary)+5, b+c, 0);
				}
				
				int len2 = ItemList.getItemNum(salaryProvie_ITEMLIST);
				if(len2==0) {
					b=py+10;
					str = SentenceExtraction.getSentenceByTitle(5, "di_列表为空", null);
					UtilAPI.drawStokeText(str, a, b, 0xcccccc, 0, 0);
				}else{
					BasePaint.setColor(infoColor);
					short[] info = ItemList.getPosInfo(salaryProvie_ITEMLIST);
					int pxx = info[0];
					int pyy = info[1];
					int pww = info[2];
					int phh = info[3];
					int pxy = info[5];
					int[] p = BasePaint.getClip();
					ItemList.drawScroll(salaryProvie_ITEMLIST, pxx+pww, pyy, phh);									//获得裁剪前的数据
					if(pxy<=phh) {
						pww+=12;
					}else {
						pww-=8;
					}
					BasePaint.setClip(pxx, pyy, pww, phh);															//限制裁剪
					long[] offiecesId = salaryProviedIds;
					
					int length = offiecesId==null?0:offiecesId.length;
					int basey = info[1]-info[4];
					for (int i = 0; i < len2; i++) {
						if(i<length) {
							long offieceId = offiecesId[i];
							int itemY = basey+ItemList.getItemPos(salaryProvie_ITEMLIST, i);
							UtilAPI.drawBox(5, pxx,itemY, pww, 60);
							int asynchronousIcon = UtilAPI.getAsynchronousIcon(Internal.GetHead(offieceId), 0);
							int li = BaseRes.getResWidth(asynchronousIcon, 0);
							BaseRes.drawPng(asynchronousIcon, pxx+5, itemY+(60-BaseRes.getResHeight(asynchronousIcon, 0))/2, 0);
							
							int level = Internal.GetLevel(offieceId);
							str = Internal.GetName(offieceId)+"("+level+")";
							short job[] = Internal.GetJob(offieceId);
							int jobLength = job==null?0:job.length;
							short loyal = Internal.GetLoyals(offieceId);
							int textX=pxx+li+15;
							int mm = itemY+8;
							BasePaint.drawString(str, textX, mm, 0);
							str = SentenceExtraction.getSentenceByTitle(1220, "di_职业", null);
							BasePaint.setColor(0xcc9900);
							BasePaint.drawString(str, textX, mm+fontH+5, 0);
							BasePaint.setColor(0x9932cd);
							int strx = textX+BasePaint.getStringWidth(str)+3;
							for(int jobIdx=0;jobIdx<jobLength;jobIdx++) {
								if(jobIdx>0){
									BasePaint.setColor(infoColor);
									BasePaint.drawString("|", strx, mm+fontH+5, 0);
									strx += BasePaint.getStringWidth("|");
								}
								str = InternalScript.GetName(job[jobIdx]);
								BasePaint.setColor(InternalScript.GetColor(job[jobIdx]));
								BasePaint.drawString(str, strx, mm+fontH+5, 0);
								strx += BasePaint.getStringWidth(str);
							}
							
							textX += 128;					//忠诚
							str = SentenceExtraction.getSentenceByTitle(2800, "di_六部忠诚", null);
							BasePaint.setColor(0xcc9900);
							BasePaint.drawString(str, textX, mm, 0);
							BasePaint.setColor(InternalScript.GetLoyalColor(loyal));	
							BasePaint.drawString(""+loyal, textX+BasePaint.getStringWidth(str)+3, mm, 0);
							BasePaint.setColor(infoColor);
							strx = mm+UIHandler.FontH+5;
							int salary = Internal.GetSalarys(offieceId);							//俸禄
							int providedSalary = Internal.GetProvideSalary(offieceId);
							BasePaint.setColor(0xcc9900);
							String str_salaryD = SentenceExtraction.getSentenceByTitle(2726, "di_六部俸禄", null);			//六部俸禄
							String strContent = salary+salaryDanwei;
							BasePaint.drawString(str_salaryD, textX, strx, 0);
							if(providedSalary==1){
								//已发放
								String alreadyGetSalary = SentenceExtraction.getSentenceByTitle(2779, "di_已发放", null);
								BasePaint.setColor(0x00ff7f);
								BasePaint.drawString(alreadyGetSalary, pxx+pww-35-BasePaint.getStringWidth(alreadyGetSalary), itemY+(60-BasePaint.getFontHeight())/2, 0);
							}
							BasePaint.setColor(infoColor);
							BasePaint.drawString(strContent, textX+BasePaint.getStringWidth(str_salaryD)+3, strx, 0);
							BasePaint.setColor(infoColor);
							str = "salaryProvie_check"+i;																//复选框
							
							int checkY = pyy+ItemList.getItemPos(salaryProvie_ITEMLIST, i)-ItemList.getPosInfo(salaryProvie_ITEMLIST)[4]+8;					//相当于Y值
							int checkX = CommandList.getGroupCmdPosX(salaryProvie_COMMANDLIST, str);						//复选X
							CommandList.setGroupCmdPos(salaryProvie_COMMANDLIST, str, checkX,checkY+5);				//复选框
							int checkBoxY = CommandList.getGroupCmdPosY(salaryProvie_COMMANDLIST, str);
							
							// Paid officers show no checkbox. An unpaid officer shows the empty
							// box, with the checked image on top when its flag is 1.
							if(providedSalary!=1) {
								BaseRes.drawPng(1656, checkX, checkBoxY, 0);
								if(i<chooseSize&&salaryProvieCheckBox[i]==1){
									BaseRes.drawPng(1657, checkX, checkBoxY, 0);
								}
							}
						}else {
							break;
						}
					}
					BasePaint.setClip(p[0], p[1], p[2], p[3]);
					if(salaryAllCheckBox!=null) {
						a = salaryAllCheckBox[0];
						b = salaryAllCheckBox[1];
						c = 0;
						BaseRes.drawPng(1656, a, b+c, 0);
						if(isSelectAllProvied){
							BaseRes.drawPng(1657, a, b, 0);
						}
						str = SentenceExtraction.getSentenceByTitle(2874, "di_全选", null);
						BasePaint.drawString(str, a-BasePaint.getStringWidth(str)-5, b+c+(salaryAllCheckBox[3]-BasePaint.getFontHeight())/2, 0);
					}
				}
				

				// 绘制按钮
				//返回
				UtilAPI.drawButton(salaryProvie_return[0], salaryProvie_return[1], salaryProvie_return[4], salaryProvie_return[2], 2547, salaryProvie_btnsel==1);
				//发放
				UtilAPI.drawButton(salaryProvie_Btn[0], salaryProvie_Btn[1], salaryProvie_Btn[4],  salaryProvie_Btn[2],  12292, salaryProvie_btnsel==2);
	}

	
	/**
	 * Starts the payout page in its main sub-state.
	 */
	private static void initSalaryProvide() {
		statusProvied = statusProvied_Main;
		initsalaryProvieMain();
	}
	/**
	 * Drives the payout flow: main page, then confirm dialog, then the pending request. Returns 0
	 * only when the page's return button is used.
	 */
	private static int runSalaryProvide() {
		if(statusProvied==statusProvied_Main) {
			int a = runsalaryProvieMain();
			if(a==0) {
				return 0;
			}else if(a==1) {
				int chooseSize = salaryProvieCheckBox==null?0:salaryProvieCheckBox.length;
				int len = salaryProviedIds==null?0:salaryProviedIds.length;
				long internalId = 0;
				int chooseInternalCount = 0;
				String officerName = "";
				int sumSalary = 0;
				int sumGold = 0;
				int loyalAdd = 0;
				int salaryAdd = 0;
				// Totals the checked officers with the same loyalty scaling as the page. Gold is
				// summed per officer with integer division by InternalScript.俸禄转黄金比, so with a
				// ratio of 10, salaries of 95 and 45 give 9 + 4 = 13. The single-officer text uses
				// the last checked officer's name and loyalty gain.
				for (int i = 0; i < chooseSize; i++) {
					if(salaryProvieCheckBox[i]==1){
						if(i<len){
							chooseInternalCount++;
						}
						internalId = salaryProviedIds[i];
						officerName = Internal.GetName(internalId);
						salaryAdd = Internal.GetSalarys(internalId);						//获取系统当前文官的俸禄
						short loyal1 = Internal.GetLoyals(internalId);							//当前系统文官忠诚度
						int loyalLimit_up = InternalScript.文官忠诚上限;											//文官的忠诚上限
						int loyalLimit_down = InternalScript.文官俸禄对应忠诚上限;										//文官的俸禄对应忠诚上限
						//忠诚将超过上限时，按可增加的忠诚折算俸禄
						loyalAdd = loyalLimit_down;
						if(loyal1+loyalLimit_down>loyalLimit_up){
							loyalAdd = loyalLimit_up-loyal1;
							if(loyalAdd>0){
								salaryAdd = salaryAdd*loyalAdd/InternalScript.文官俸禄对应忠诚上限;
							}
						}
						sumSalary += salaryAdd;
						sumGold += salaryAdd/InternalScript.俸禄转黄金比;
					}
				}
				
				if(chooseInternalCount>0) {
					statusProvied = statusProvied_tips;
					String str = SentenceExtraction.getSentenceByTitle(2875,"re_发放俸禄提示1",
							new String[][] {{"officerSalary",""+sumSalary},
							{"gold",""+sumGold}});
									
					String str2 = SentenceExtraction.getSentenceByTitle(2876,
							"re_发放俸禄提示2", new String[][] {
									{ "officerSalary", "" + sumSalary },
									{ "gold", "" + sumSalary / InternalScript.俸禄转黄金比 },
									{ "officerName", "" + officerName },
									{ "addLoyal", ""+ loyalAdd }
								});
					String titles[] = {""+12426,
							""+12401,
											""+2547};
					UtilAPI.initTip(chooseInternalCount>1?str:str2, titles, new short[]{12426,12401,2547}, new String[]{"","",""}, 4);
				}else {
					UtilAPI.initFontTip(SentenceExtraction.getSentenceByTitle(2877, "di_选择文官提示", null));
				}
			}else if(a==3) {
				// Select-all sets every flag to the new state, then clears paid officers and those
				// already at the loyalty limit.
				int length = salaryProvieCheckBox==null?0:salaryProvieCheckBox.length;
				
				for (int i = 0; i < length; i++) {
					//先去赋值成全选中或全取消
					salaryProvieCheckBox[i] = (short)(isSelectAllProvied?1:0);
					//如果已发放 就取消选中
					if(Internal.GetProvideSalary(salaryProviedIds[i]) == 1){
						salaryProvieCheckBox[i] = 0;
					}
					int loyalLimit_up = InternalScript.文官忠诚上限;											//文官的忠诚上限
					if(Internal.GetLoyals(salaryProviedIds[i]) >= loyalLimit_up){
						salaryProvieCheckBox[i] = 0;
					}
				}
			}
		}else if(statusProvied==statusProvied_connect) {
			// A tip result of 0 returns to the page. A non-negative server result shows the
			// message and rebuilds the page, clearing the checks and reading the ids again. A
			// negative result only shows the message.
			int a = UtilAPI.runComTip();
			if(a==0) {
				statusProvied = statusProvied_Main;
			}else {
				if(CpInternal.RespOfficerControlTime_pre>0){
					if(CpInternal.ReqOfficerControl_result>=0){
						UtilAPI.initFontTip(CpInternal.ReqOfficerControl_resultInfo);
						initsalaryProvieMain();
					} else{
						UtilAPI.initFontTip(CpInternal.ReqOfficerControl_resultInfo);
					}
					statusProvied = statusProvied_Main;
				}
			}
		}else if(statusProvied==statusProvied_tips) {
			int ret = UtilAPI.runComTip();
			// The first two dialog buttons both send the payout, passing the button index as the
			// request's last argument; the third goes back.
			if(ret==0||ret==1) {
				statusProvied = statusProvied_connect;
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2637, "di_联网数据载入中", null));
				UtilAPI.setIsTimeoutRetip(false);
				UtilAPI.setIsTip(false);
				int chooseSize = salaryProvieCheckBox==null?0:salaryProvieCheckBox.length;
				int count =  salaryProviedIds==null?0:salaryProviedIds.length;
				int length = 0;
				for (int i = 0; i < chooseSize; i++) {
					if(salaryProvieCheckBox[i]==1 && i<count){
						length++;
					}
				}
				long[] ids = new long[length];
				length = 0;
				for (int i = 0; i < chooseSize; i++) {
					if(salaryProvieCheckBox[i]==1){
						if(i<count){
							ids[length] = salaryProviedIds[i];
						}
						length++;
					}
				}
				// Sends action 3 with no single id and the checked officers in list order.
				CpInternal.ReqOfficerControl((short)3,-1L,ids,(byte)ret);
			}else if(ret==2) {
				statusProvied = statusProvied_Main;
			}
		}
		return -1;
	}
	/**
	 * In its main state the page is drawn; while the dialog or request is open, only the common
	 * tip is shown.
	 */
	private static void drawSalaryProvide() {
		if(statusProvied==statusProvied_Main) {
			drawsalaryProvieMain();
		}else if(statusProvied==statusProvied_connect) {
			UtilAPI.drawComTip();
		}else if(statusProvied==statusProvied_tips) {
			UtilAPI.drawComTip();
		}
	}
	
	
	/**
	 * Reads the recruit candidates from the record named by id: a count byte, then per candidate a
	 * long id, short icon, UTF name and byte level. Then a count byte and that many job shorts, a
	 * count byte and that many skill shorts, a short talent, a byte state and a short salary.
	 * Reads must stay in this order.
	 */
	public static void ReadData(String id) {
		int count = BaseIO.readByte(id);
		officeIds = new long[count];
		officeNames = new String[count];
		officeIcons = new int[count];
		officeTalent = new short[count];
		officeLevels = new short[count];
		officeSalarys = new int[count];
		officeJobs = new short[count][];
		officeSkills = new short[count][];
		officeStates = new short[count];
		
		for(int i=0;i<count;i++) {
			officeIds[i] = BaseIO.readLong(id);
			officeIcons[i] = BaseIO.readShort(id);
			officeNames[i] = BaseIO.readUTF(id);
			officeLevels[i] = (short) BaseIO.readByte(id);
			byte jobsCount = BaseIO.readByte(id);
			officeJobs[i] = new short[jobsCount];
			for(int j=0;j<jobsCount;j++) {
				officeJobs[i][j] = BaseIO.readShort(id);
			}
			jobsCount = BaseIO.readByte(id);
			officeSkills[i] = new short[jobsCount];
			for(int j=0;j<jobsCount;j++) {				//读取技能
				officeSkills[i][j] = BaseIO.readShort(id);
			}
			officeTalent[i] = BaseIO.readShort(id);
			officeStates[i] = (short) BaseIO.readByte(id);
			int salary = BaseIO.readShort(id);
			officeSalarys[i] = salary;
		}
	}
	
	/**
	 * Linear search of the candidate ids. Returns -1 when the id is absent or no candidates are
	 * loaded.
	 */
	private static int getIdx(long officeId) {
		int count = officeIds==null?0:officeIds.length;
		for(int i=0;i<count;i++) {
			if(officeIds[i]==officeId) {
				return i;
			}
		}
		return -1;
	}
	
	/**
	 * Marks a candidate as recruited, so its box shows the mark and its detail page can no longer
	 * be opened. An unknown id changes nothing.
	 */
	public static void UpdateRecuitSuccess(long officeId) {
		int idx = getIdx(officeId);
		if(idx>=0) {
			officeStates[idx] = 1;
		}
	}
	
	/**
	 * Drops the candidate arrays and the shared officer data held in Internal.
	 */
	public static void DestroyData() {
		officeIds = null;
		officeNames = null;
		officeIcons = null;
		officeTalent = null;
		officeLevels = null;
		officeSalarys = null;
		officeJobs = officeSkills = null;
		officeStates = null;
		Internal.DestroyData();
	}
}
