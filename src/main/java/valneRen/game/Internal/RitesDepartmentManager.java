/*
 * Runs the rites department screen as a static state machine. Init starts a network load, and
 * after that the host calls Run and Draw every frame. The status field decides which sub-screen
 * handles input and which overlay is painted over the main panel. ReadTaskDatas fills parallel
 * static arrays indexed by task position, and the main list, the detail view and the dispatch view
 * all read those arrays. Run turns the integer codes from runMain, runTaskDetail and the shared
 * tips into status changes and CpInternal requests, then polls CpInternal response fields on later
 * frames. Dispatch success odds are computed locally from officer data in Internal and table
 * values in InternalScript.
 */
package valneRen.game.Internal;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import scriptAPI.extAPI.ExtAPI;

import valneRen.PageMain;
import valneRen.data.Item;
import valneRen.data.SentenceExtraction;
import valneRen.game.Internal.cpData.CpInternal;
import valneRen.game.Internal.data.Internal;
import valneRen.game.Internal.data.InternalScript;
import valneRen.game.UIHandler;
import valneRen.game.UtilAPI;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.RollField;

/**
 * All state is held in static fields, so only one rites screen can be active at a time. The init
 * methods that build named CommandList or ItemList groups destroy the old group of that name
 * first, so running them again rebuilds the group rather than adding to it.
 */
public class RitesDepartmentManager {

	/**
	 * Award item counts per task. Row i belongs to taskIds[i], and awardItemNums[i][j] is the
	 * count for awardItemIds[i][j].
	 */
	private static short[][] awardItemNums;

	/**
	 * Award item ids per task. Negative ids are skipped when the reward text is built in
	 * drawTaskList and initTaskDetailData.
	 */
	private static short[][] awardItemIds;

	private static int[] awardSalary;

	/**
	 * Finish time per task, in milliseconds on the PageMain.getCurTime clock, once ReadSingleTask
	 * has converted the server's seconds. 0 means no running timer, and checkUpdate sets it to 0
	 * when the task completes.
	 */
	private static long[] taskfinishTimes;

	private static int[] taskExp;

	/**
	 * Required state ids per task, read as a count byte followed by that many shorts. In
	 * getTaskSuccessPrecent each entry can earn the per-state bonus once.
	 */
	private static short[][] taskStateDecs;

	private static short[] taskTargets;

	private static short[] taskTerrains;

	/**
	 * Number of officers a task accepts. It caps how many boxes can be ticked in the dispatch view
	 * and how many rows there get the recommended label.
	 */
	private static short[] taskOfficeNeedNums;

	/**
	 * Base duration per task as read from the stream. initTaskDetailData subtracts remainSeconds
	 * from it and clamps the result at 0 before formatting.
	 */
	private static long[] taskNeedTimes;

	/**
	 * Local task state: -1 not dispatched, 0 running with a finish time, 1 finished and ready to
	 * claim. Run sends an award claim for state 1 and opens the detail view for any other state.
	 */
	private static short[] taskStates;

	/**
	 * Quality id per task. It picks the text color and quality name in the list, and it is the
	 * quality input for skill bonuses.
	 */
	private static short[] taskQualitys;
	
	/**
	 * Success percentage per task as sent in the stream. The list shows it only for finished
	 * tasks; the detail view also shows it.
	 */
	private static int[] taskSuccess;

	private static String[] taskKinds;

	private static String[] taskNames;

	private static short[] taskLevels;

	/**
	 * Filled from the first short of each task record. ReadSingleTask also maps that same short
	 * through GetTaskType to get taskKinds.
	 */
	private static short[] taskScriptIds;

	/**
	 * Server task ids. A task's position here is its index into every other per-task array, into
	 * the TASK_ITEMLIST rows and into the TASK_COMMANDIST commands.
	 */
	private static int[] taskIds;

	private static final String TASK_COMMANDIST = "TASK_COMMANDIST";

	private static final String TASK_ITEMLIST = "TASK_ITEMLIST";

	/**
	 * Inner panel rectangle {x, y, w, h}, derived from main_bakPos. Base info, the task list and
	 * the bottom buttons are all laid out from it.
	 */
	private static short[] main1_mainpos;

	private static short[] main_bakPos;

	private static short[] baseInfoBox;

	/**
	 * Button rectangles hold {x, y, w, h, style}. Index 4 is the style value given to
	 * getButtonHeight when sizing and to drawButton when drawing.
	 */
	private static short[] main_returnButton;

	private static short[] main_refreshButton;

	private static short[] main_ruleButton;

	private static final String raiteBase_CommandName = "raiteBase_CommandName";

	/**
	 * Set to 1 while a base-info command has been pressed and waits for the confirm frame.
	 * drawBaseInfo also reads it to highlight the group.
	 */
	private static int raiteBaseInfoSelect;

	/**
	 * End of the level-up cooldown, in seconds, compared against getCurTime()/1000. It is 0 once
	 * the cooldown has passed or when none is set.
	 */
	private static int levelCDTime;

	/**
	 * Countdown seconds read by ReadTaskDatas. The detail view subtracts it from a task's base
	 * time.
	 */
	public static int remainSeconds;

	private static short[] listInfoBox;

	private static short[] listPos;

	/**
	 * 1 when a free task-list refresh is available; the refresh button then sends the request at
	 * once instead of charging salary. checkUpdate sets it once taskListNextRefreshTime has
	 * passed.
	 */
	private static byte isTaskListRefresh;

	/**
	 * Time in milliseconds on the getCurTime clock after which checkUpdate sets the free refresh
	 * flag.
	 */
	private static long taskListNextRefreshTime;

	/**
	 * Set to 1 on screens narrower than 640 px, where the three base-info commands are stacked
	 * vertically.
	 */
	private static int main_baseInfoShowType;

	/**
	 * Phase of the initial load: 0 waits for the task info reply, 1 waits for the officer list
	 * reply.
	 */
	private static int status_refreshInfo;

	/**
	 * Cached leader-quality flag. When it is set, drawBaseInfo puts image 8149 on the appoint
	 * command.
	 */
	private static boolean isHightQualityLeader;

	/**
	 * Press state of the task list: 1 means a command button waits for confirmation, 3 means the
	 * item list itself took the input.
	 */
	private static int taskList_btnSel;

	private static int taskList_itemlistSelectIdx;

	/**
	 * Which bottom button is pending: 1 return, 2 rule, 3 refresh; 0 or -1 means none. drawMain
	 * also uses it to highlight a button.
	 */
	private static int main1_selectIdx;

	/**
	 * Current sub-screen, one of the STATUS_ constants below. Both Run and Draw read it.
	 */
	private static int status;

	private static final int STATUS_MAIN = 1;

	private static final int STATUS_LEVELUP = 2;

	private static final int STATUS_Refresh = 5;

	private static final int STATUS_DETAIL = 4;

	private static final int STATUS_APPOINT = 3;

	private static final int STATUS_LINGQU = 7;

	private static final int STATUS_REFRESHTASKLIST = 6;

	private static final int STATUS_AWARDTIPS = 8;

	private static final int STATUS_COUNTSALARYREFRESH = 10;

	private static final int STATUS_RULE = 9;

	/**
	 * Clears taskIds so nothing stale is listed before new data arrives, then starts the load
	 * under STATUS_Refresh. Run moves to the main screen once runRefreshInfo reports 1.
	 */
	public static void Init() {
		taskIds = null;
		if (0 == 0 || Internal.GetIsNeedUpdateOfficerData()) {
			status = STATUS_Refresh;

			initRefreshInfo(false);
			return;
		}

		status = STATUS_MAIN;
		initMain();
	}

	/**
	 * Input step, called each frame. In STATUS_MAIN it returns runMain's code, where 0 means leave
	 * the screen. Sub-screens return -1, except that STATUS_Refresh returns 0 when the load is
	 * abandoned. runMain codes are: 0 return, 1 rebuild after a timer change, 2 rule, 3 refresh,
	 * 11 level up, 12 appoint, 14 cooldown expired, and 1000+i for an action on task i.
	 */
	public static int Run() {
		int key = 0;
		switch (status) {
		case STATUS_MAIN:
			key = runMain();
			// Codes of 10 and above come from base info (its result plus 10) or from the task list
			// (1000 plus index). Smaller codes come from the bottom buttons or from checkUpdate.
			if (key >= 10) {
				if (key == 11) {
					status = STATUS_LEVELUP;
					InternalCommon.InitInternalLevelUp(InternalScript.DEPARTMENT_RAIT);
					return key;
				} else if (key == 12) {
					status = STATUS_APPOINT;
					InternalCommon.InitInternalAppoint(InternalScript.DEPARTMENT_RAIT);
					return key;
				} else if (key == 14) {
					status = STATUS_MAIN;
					initMain();
					return key;
				} else if (key >= 1000) {
					int idx = key - 1000;
					int len = (taskIds == null) ? 0 : taskIds.length;
					if (len > idx && idx >= 0) {
						 if (taskStates[idx] == 1) {
	                            CpInternal.Req_libutaskAward(taskIds[idx]);
	                            UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2637, "di_联网数据载入中", null));
	                            UtilAPI.setIsTimeoutRetip(false);
	                            UtilAPI.setIsTip(false);
	                            status = STATUS_LINGQU;
	                        } else {
	                            initTaskDetail(taskIds[idx]);
	                            status = STATUS_DETAIL;
	                        }
					}
					return key;
				} else if (key >= 100) {
					int idx = key - 100;
					int len = (taskIds == null) ? 0 : taskIds.length;
					if (len > idx && idx >= 0 && taskStates[idx] < 1) {
						initTaskDetail(taskIds[idx]);
						status = STATUS_DETAIL;
					}
					return key;
				}
			} else {
				if (key == 3) {
					// Three outcomes. A free refresh sends the list request at once. A paid
					// refresh first asks for confirmation, showing the next attempt number and its
					// price. At the daily maximum only a tip is shown and the status stays on the
					// main screen.
					if (isTaskListRefresh == 1) {
						// 刷新任务列表
						status = STATUS_REFRESHTASKLIST;
						UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2637, "di_联网数据载入中", null));
						UtilAPI.setIsTimeoutRetip(false);
						UtilAPI.setIsTip(false);
						CpInternal.Req_libutaskList();
					} else if (taskRefreshNum < taskRefreshMax) {
	                    status = STATUS_COUNTSALARYREFRESH;
	                    UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(2818, "re_使用俸禄刷新任务列表", new String[][] { { "次数", "" + (taskRefreshNum + 1) }, { "价格", "" + taskRefreshCountSalary } }), 0);
	                } else {
	                    UtilAPI.initFontTip(SentenceExtraction.getSentenceByTitle(2819, "di_今日刷新次数已达上限", null));
	                }
					return key;
				} else if (key == 1) {
					// Code 1 comes from checkUpdate after a local timer change, so the layout and
					// commands are rebuilt to match the new states.
					initMain();
					status = STATUS_MAIN;
					return key;
				} else if (key == 2) {
					status = STATUS_RULE;
					InternalCommon.initRule(24);
					return key;
				}
			}
			return key;
		case STATUS_LEVELUP:
			// Level-up returns 0 for back and 1 for success. Only success rebuilds the main
			// screen, because the level and cooldown shown there have changed.
			key = InternalCommon.RunInternalLevelUp();
			if (key == 0) {
				status = STATUS_MAIN;
			} else if (key == 1) {
				// 升级成功回来
				status = STATUS_MAIN;
				initMain();
			}
			return -1;
		case STATUS_APPOINT:
			key = InternalCommon.RunInternalAppoint();
			if (key == 0) {
				status = STATUS_MAIN;
				initMain();
			}
			return -1;
		case STATUS_DETAIL:
			// Detail returns 0 for back and 2 when a running task's finish time has passed. Code 2
			// rebuilds the main screen so the task's new state appears.
			key = runTaskDetail();
			if (key == 0) {
				status = STATUS_MAIN;
			} else if (key == 2) {
				status = STATUS_MAIN;
				initMain();
			}
			return -1;
		case STATUS_Refresh:
			// 1 means the task info, and the officer list if it was needed, has arrived. 0 means
			// the tip was closed or the request failed; it is passed up so the caller can leave
			// the screen.
			key = runRefreshInfo();
			if (key == 1) {
				status = STATUS_MAIN;
				initMain();
			} else if (key == 0) {
				return 0;
			}
			return -1;
		case STATUS_REFRESHTASKLIST:
			// The shared connect tip returns 0 or more once it is dismissed. Until then the
			// response time field is polled. The screen returns to main whether the refresh
			// succeeded or failed.
			key = UtilAPI.runComTip();
			if (key >= 0) {
				status = STATUS_MAIN;
			} else {
				if (CpInternal.Resp_libutasklistTime_pro > 0) {
					if (CpInternal.Resp_libutasklistTime_result == 0) {
						// 刷新成功
						initMain();
						UtilAPI.initFontTip(CpInternal.Resp_libutasklistTime_resultInfo);

					} else {
						// 刷新错误
						UtilAPI.initFontTip(CpInternal.Resp_libutasklistTime_resultInfo);
					}
					status = STATUS_MAIN;
				}
			}
			return -1;
		case STATUS_LINGQU:
			// Waits for the award claim. Result 0 rebuilds the list and shows the reward in a tip
			// that must be dismissed (STATUS_AWARDTIPS). Result 1 also rebuilds the list; it and
			// every other result show only a short message.
			key = UtilAPI.runComTip();
            if (key >= 0) {
                status = STATUS_MAIN;
            } else {
                if (CpInternal.Resp_libutaskAwardTime_pro > 0) {
                    if (CpInternal.Resp_libutaskAward_result == 0) {
                        initMain();
                        UtilAPI.initComTip(CpInternal.Resp_libutaskAward_resultInfo);
                        UtilAPI.setIsTip(false);
                        status = STATUS_AWARDTIPS;
                    } else if (CpInternal.Resp_libutaskAward_result == 1) {
                        initMain();
                        // 错误信息
                        UtilAPI.initFontTip(CpInternal.Resp_libutaskAward_resultInfo);
                        status = STATUS_MAIN;
                    } else {
                        // 错误信息
                        UtilAPI.initFontTip(CpInternal.Resp_libutaskAward_resultInfo);
                        status = STATUS_MAIN;
                    }
                }
            }
            return -1;
		case STATUS_AWARDTIPS:
			key = UtilAPI.runComTip();
            if (key >= 0) {
                status = STATUS_MAIN;
            }
            return -1;
		case STATUS_RULE:
			key = InternalCommon.runRule();
			if (key == 0) {
				status = STATUS_MAIN;
			}
			return -1;
		case STATUS_COUNTSALARYREFRESH:
			// Confirmation for a paid refresh, built in Run's key 3 branch. Button 0 sends the
			// same list request as a free refresh; button 1 cancels.
			key = UtilAPI.runComTip();
            if (key == 1) {
                status = STATUS_MAIN;
            } else if (key == 0) {
                status = STATUS_REFRESHTASKLIST;
                UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2637, "di_联网数据载入中", null));
                UtilAPI.setIsTimeoutRetip(false);
                UtilAPI.setIsTip(false);
                CpInternal.Req_libutaskList();
            }
            return -1;
		}
		return -1;
	}

	/**
	 * Paints the main panel first and then the active sub-screen over it, so the detail view and
	 * the tips appear above the task list. Only the loading state skips the main panel, because
	 * its layout may not exist until initMain has run.
	 */
	public static void Draw() {
		if (status == STATUS_Refresh) {
			drawRefreshInfo();
			return;
		}

		drawMain();
		switch (status) {
		case STATUS_LEVELUP:
			InternalCommon.DrawInternalLevelUp();
			return;
		case STATUS_APPOINT:
			InternalCommon.DrawInternalAppoint();
			return;
		case STATUS_DETAIL:
			drawTaskDetail();
			return;
		case STATUS_REFRESHTASKLIST:
			UtilAPI.drawComTip();
			return;
		case STATUS_LINGQU:
		case STATUS_AWARDTIPS:
		case STATUS_COUNTSALARYREFRESH:
			UtilAPI.drawComTip();
			return;
		case STATUS_RULE:
			 // Dims the whole screen with an alpha rectangle before the rule text.
			 // drawTaskDetailMain and drawTaskDispatchMain use the same dimming.
			 BasePaint.fillAlphaRect(0, 70, 0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH());
			InternalCommon.drawRule();
			return;
		default:
			return;
		}
	}

	/**
	 * Shows the connect tip with timeout retries off, resets the load to phase 0 and sends the
	 * department info request.
	 */
	private static void initRefreshInfo(boolean isFirstIn) {
		UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2637, "di_联网数据载入中", null));
		// 提示不重连没连上就算了
		UtilAPI.setIsTimeoutRetip(false);
		UtilAPI.setIsTip(false);
		status_refreshInfo = 0;
		CpInternal.Req_libutask_info();

	}

	/**
	 * Polls the load in two phases. When the task info reply succeeds, the officer list is also
	 * requested if Internal has no ids or flags its officer data as stale. status_refreshInfo then
	 * moves to 1 so later frames wait for that second reply. Returns 1 when done, 0 on dismissal
	 * or a failed info reply, and -1 while waiting.
	 */
	private static int runRefreshInfo() {
		int key = UtilAPI.runComTip();
		if (key >= 0) {
			return 0;
		}

		if (status_refreshInfo == 1) {
			// Only a successful officer list reply ends phase 1. Otherwise the frame returns -1
			// and the tip stays up until it is dismissed.
			if (CpInternal.RespOfficerListTime_pre > 0) {
				if (CpInternal.ReqOfficerList_result == 0) {
					return 1;
				}
			}
		} else {
			if (CpInternal.Resp_libutask_infoTime_pro > 0) {
				if (CpInternal.Resp_libutask_infoTime_result == 0) {
					if (Internal.GetIds() == null || Internal.GetIsNeedUpdateOfficerData()) {
						// 更新我的属吏列表
						status_refreshInfo = 1;
						UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2637, "di_联网数据载入中", null));
						UtilAPI.setIsTimeoutRetip(false);
						UtilAPI.setIsTip(false);
						CpInternal.ReqOfficerList();
					} else {
						return 1;
					}
				} else {
					UtilAPI.initFontTip(CpInternal.Resp_libutask_infoTime_resultInfo);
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
	 * Lays out the main screen. The 800x480 panel is capped to the screen size and centred. The
	 * inner panel is inset 25 px left and 10 px top, leaving 60 px of height for the button row.
	 * initBaseInfo and initTaskList read main1_mainpos, so they must run after it is set. Example:
	 * a 960x540 screen gives main_bakPos {80,30,800,480} and main1_mainpos {105,40,750,420}.
	 */
	private static void initMain() {
		int SW = BaseUtil.getScreenW();
		int SH = BaseUtil.getScreenH();

		int w = 800;
		if (w > SW) {
			w = SW;
		}
		int h = 480;
		if (h > SH) {
			h = SH;
		}

		short[] mainPos = { (short) ((SW - w) / 2), (short) ((SH - h) / 2), (short) w, (short) h };
		main_bakPos = mainPos;

		main1_mainpos = new short[4];
		main1_mainpos[0] = (short) (main_bakPos[0] + 0 + 25);
		main1_mainpos[1] = (short) (main_bakPos[1] + 0 + 10);
		main1_mainpos[2] = (short) (main_bakPos[2] - 0 - 50);
		main1_mainpos[3] = (short) (main_bakPos[3] - 0 - 60);

		// Button width grows with screen width in steps, because the division happens before the
		// doubling. SW 960 gives 960*5/240*2 = 40, so the return button is 80 px wide. SW 800
		// gives 4000/240 = 16, then 32, so it is 72 px wide.
		int w4 = SW * 5 / 240 * 2;
		int buttonW = w4 + 40;
		int buttonW_refresh = w4 + 60;
		int buttonH = UtilAPI.getButtonHeight(8);
		main_returnButton = new short[5];
		// All three buttons sit 12 px below the inner panel. Return is right-aligned 10 px inside
		// it, rule is 10 px from the left, and refresh is centred.
		main_returnButton[0] = (short) (main1_mainpos[0] + main1_mainpos[2] - buttonW - 10);
		main_returnButton[1] = (short) (main1_mainpos[1] + main1_mainpos[3] + 12);
		main_returnButton[2] = (short) buttonW;
		main_returnButton[3] = (short) buttonH;
		main_returnButton[4] = 8;

		main_refreshButton = new short[5];
		main_refreshButton[0] = (short) (main1_mainpos[0] + (main1_mainpos[2] - buttonW_refresh) / 2);
		main_refreshButton[1] = (short) (main1_mainpos[1] + main1_mainpos[3] + 12);
		main_refreshButton[2] = (short) buttonW_refresh;
		main_refreshButton[3] = (short) buttonH;
		main_refreshButton[4] = 8;

		main_ruleButton = new short[5];
		main_ruleButton[0] = (short) (main1_mainpos[0] + 10);
		main_ruleButton[1] = (short) (main1_mainpos[1] + main1_mainpos[3] + 12);
		main_ruleButton[2] = (short) buttonW;
		main_ruleButton[3] = (short) buttonH;
		main_ruleButton[4] = 8;

		initBaseInfo();
		initTaskList();
	}

	/**
	 * Handles input for the main screen with the two-step press of UtilAPI.runButtonSelect. On key
	 * 0 the pointer is tested and the hit button is only remembered; on key 2 the remembered
	 * button fires. The bottom buttons are checked first, then base info, the task list and
	 * finally checkUpdate, and the first one that reports something ends the frame.
	 */
	private static int runMain() {
		int key = UtilAPI.runButtonSelect();
		if (key == 0) {
			main1_selectIdx = 0;
			// The touch is consumed with clearState and the frame ends, so none of the checks
			// below see it.
			if (BaseInput.isPointerAction(1, main_returnButton[0], main_returnButton[1], main_returnButton[2], main_returnButton[3])) {
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
				main1_selectIdx = 1;
				return -1;
			}

			if (BaseInput.isPointerAction(1, main_ruleButton[0], main_ruleButton[1], main_ruleButton[2], main_ruleButton[3])) {
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
				main1_selectIdx = 2;
				return -1;
			}

			if (BaseInput.isPointerAction(1, main_refreshButton[0], main_refreshButton[1], main_refreshButton[2], main_refreshButton[3])) {
				// 刷新
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
				main1_selectIdx = 3;
				return -1;
			}
		}

		if (key == 2) {
			if (main1_selectIdx == 1) {
				main1_selectIdx = -1;
				BaseInput.clearState();
				return 0;
			} else if (main1_selectIdx == 3) {
				main1_selectIdx = -1;
				BaseInput.clearState();
				return 3;
			} else if (main1_selectIdx == 2) {
				main1_selectIdx = -1;
				BaseInput.clearState();
				return 2;
			}
		}

		// 基本信息
		int result = runBaseInfo(key);

		// Base info returns 0 while its own press is pending, which uses up the frame. Positive
		// results are shifted by 10 so Run can tell them apart from the bottom-button codes 0 to
		// 3.
		if (result == 0) {
			return -1;
		} else if (result > 0) {
			result = result + 10;
			return result;
		}

		// 任务列表
		result = runTaskList(key);

		if (result > 0) {
			return result;
		}

		// 检测更新
		result = checkUpdate();

		// checkUpdate runs only when nothing else acted this frame. Its 1 reaches Run as code 1
		// and rebuilds the screen.
		if (result > 0) {
			return result;
		}

		return -1;
	}

	/**
	 * Draws the common background, a dimming layer, the inner panel and the bottom buttons, then
	 * base info and the task list on top of them.
	 */
	private static void drawMain() {
		UIHandler.drawComBak();

		 BasePaint.fillAlphaRect(0, 70, 0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH());

		// 具体主信息
		UtilAPI.drawBox(4, main1_mainpos[0], main1_mainpos[1], main1_mainpos[2], main1_mainpos[3]);

		// 按钮
		BasePaint.setColor(UIHandler.SysFontColor[2]);

		UtilAPI.drawButton(main_returnButton[0], main_returnButton[1], main_returnButton[4], main_returnButton[2], 2547, main1_selectIdx == 1);

		UtilAPI.drawButton(main_ruleButton[0], main_ruleButton[1], main_ruleButton[4], main_ruleButton[2], 3671, main1_selectIdx == 2);

		// When a free refresh is available, a different id is passed to drawButton and image 8149
		// is centred on the button's top-right corner. drawBaseInfo puts the same mark on the
		// appoint command for a high-quality leader.
		if (isTaskListRefresh == 1) {
			UtilAPI.drawButton(main_refreshButton[0], main_refreshButton[1], main_refreshButton[4], main_refreshButton[2], 12359, main1_selectIdx == 3);
			short res = 8149;
			int w = BaseRes.getResWidth(res, 0);
			int h = BaseRes.getResHeight(res, 0);
			BaseRes.drawPng(res, main_refreshButton[0] + main_refreshButton[2] - w / 2 - 1, main_refreshButton[1] - h / 2 + 3, 0);
		} else {
			UtilAPI.drawButton(main_refreshButton[0], main_refreshButton[1], main_refreshButton[4], main_refreshButton[2], 12290,
					main1_selectIdx == 3);
		}

		drawBaseInfo();
		drawTaskList();
	}



	/**
	 * Builds the 91 px high base-info strip and its command group: level-up, appoint and a view
	 * command, placed 320 px right of the strip's left edge. drawBaseInfo derives its labels from
	 * these command positions. The method also caches the leader-quality flag.
	 */
	private static void initBaseInfo() {
		int x = main1_mainpos[0] + 10;
		int y = main1_mainpos[1] + 10;
		int w = main1_mainpos[2] - 20;
		int h = 91;
		baseInfoBox = new short[] { (short) (x), (short) (y), (short) (w), (short) (h) };
		// 升级和任命按钮宽度：

		int SW = BaseUtil.getScreenW();
		int cmd1_Width = SW * 5 / 240 * 2 + 40;
		int cmd_h = UtilAPI.getButtonHeight(8);
		String[] cmdStr = { SentenceExtraction.getSentenceByTitle(807, "di_升级", null), SentenceExtraction.getSentenceByTitle(2770, "di_任命", null), };

		CommandList.destroy(raiteBase_CommandName, true);
		levelCDTime = Internal.GetInternalLevelUpTime(InternalScript.DEPARTMENT_RAIT);
		long curTime = PageMain.getCurTime();
		// The cooldown is in seconds while getCurTime is in milliseconds, hence the division by
		// 1000. A cooldown end of 1,000,090 at a clock of 1,000,000,000 ms is still 90 s away, so
		// the level-up command gets the other style id. Otherwise levelCDTime is set to 0 so
		// runBaseInfo and drawBaseInfo stop checking it.
		if (levelCDTime > 0 && curTime / 1000 - levelCDTime < 0) {
			// 不能升级,按钮为灰
			Command.newCmd("raiteDetart_levelUpBtn", 8, 2618, 2618, cmdStr[0], cmd1_Width);
		} else {
			levelCDTime = 0;
			Command.newCmd("raiteDetart_levelUpBtn", 8, 2573, 2573, cmdStr[0], cmd1_Width);
		}

		Command.newCmd("raiteDetart_appointBtn", 8, 12288, 12288, cmdStr[1], cmd1_Width);
		Command.newCmd("raiteDetart_checkLookBtn", 1, cmd_h);

		// Positions are set only when the group is newly created (newCmdGroup returns 0). The gap
		// splits the 91 px height evenly. With 25 px buttons, two rows give (91-50)/3 = 13 and
		// three rows give (91-75)/4 = 4. On wide screens the view command sits 240 px right of
		// appoint.
		if (CommandList.newCmdGroup(raiteBase_CommandName) == 0) {
			main_baseInfoShowType = 0;
			if (SW < 640) {
				main_baseInfoShowType = 1;
			}
			int blank = (91 - cmd_h * 2) / 3;
			if (main_baseInfoShowType == 1) {
				blank = (91 - cmd_h * 3) / 4;
			}

			x += 320;
			CommandList.addGroupCmd(raiteBase_CommandName, "raiteDetart_levelUpBtn", x, y + blank);
			CommandList.addGroupCmd(raiteBase_CommandName, "raiteDetart_appointBtn", x, y + 91 - blank - cmd_h);
			if (main_baseInfoShowType == 1) {
				CommandList.addGroupCmd(raiteBase_CommandName, "raiteDetart_checkLookBtn", x, y + 91 - blank * 2 - cmd_h * 2);
			} else {
				CommandList.addGroupCmd(raiteBase_CommandName, "raiteDetart_checkLookBtn", x + 240, y + 91 - blank - cmd_h);
			}
		}
		isHightQualityLeader = Internal.GetIsHightLeader(InternalScript.DEPARTMENT_RAIT);
	}

	/**
	 * Returns 0 when a command was just pressed, so runMain ends the frame. Returns 1 or 2 when
	 * the pressed level-up or appoint command is confirmed on key 2, and 4 when the level-up
	 * cooldown has just run out; otherwise -1. A press on the view command (index 2) is recorded,
	 * but its confirmation returns -1.
	 */
	private static int runBaseInfo(int key) {
		int result = -1;
		if (key == 0) {
			raiteBaseInfoSelect = 0;
			boolean touchShot = false;
			if (0 == 1) {
				touchShot = true;
			}
			String cmdResult = CommandList.run(raiteBase_CommandName, touchShot ? 3 : 2);

			if (cmdResult.endsWith("1")) {
				raiteBaseInfoSelect = 1;
				return 0;
			} else if (cmdResult.endsWith("2")) {
				// 查看
				BaseInput.clearState();
			}
			// Checked on every idle frame while a cooldown is set. Once it passes, Internal's
			// cooldown is cleared and 4 makes Run rebuild the main screen. initBaseInfo then reads
			// the cooldown again and sets the level-up command style.
			if (levelCDTime > 0) {
				long curTime = PageMain.getCurTime();
				if (curTime / 1000 - levelCDTime > 0) {
					// CDTime小于当前时间，升级按钮可以按
					Internal.ClearInternalLevelUpCDTime(InternalScript.DEPARTMENT_RAIT);
					return 4;
				}
			}
		} else if (key == 2) {
			if (raiteBaseInfoSelect == 1) {
				byte cmdResult = CommandList.getSelectIdx(raiteBase_CommandName);
				if (cmdResult == 0) {
					// 升级
					return 1;
				} else if (cmdResult == 1) {
					// 任命
					return 2;
				}
			}
		}
		return result;
	}

	/**
	 * Draws the portrait on the left. For each of the three commands it draws a label and an 80 px
	 * value box to the command's left, so the text follows wherever initBaseInfo placed the
	 * command. The values are the department level, the leader's name (or the unassigned text when
	 * null or empty) and the department salary.
	 */
	private static void drawBaseInfo() {
		final int CMD_SPACE = 10;
		final int cmdValueW = 80;
		int cmdTitleY_offSetH = 25;
		int fontH = UIHandler.FontH;
		UtilAPI.drawBox(5, baseInfoBox[0], baseInfoBox[1], baseInfoBox[2], baseInfoBox[3]);
		BasePaint.setColor(UIHandler.SysFontColor[2]);
		CommandList.draw(raiteBase_CommandName, raiteBaseInfoSelect == 1);

		// 绘制头像
		short headRes = 12340;
		int w = BaseRes.getResWidth(headRes, 0);
		int h = BaseRes.getResHeight(headRes, 0);
		int x = baseInfoBox[0] + 20;
		int y = baseInfoBox[1] + (baseInfoBox[3] - h) / 2;
		UtilAPI.drawBox(4, x - 2, y - 2, w + 4, h + 4);
		BaseRes.drawPng(headRes, x, y, 0);

		if (isHightQualityLeader) {
			// 高品质首领标记
			int cmdX = CommandList.getGroupCmdPosX(raiteBase_CommandName, "raiteDetart_appointBtn");
			int cmdY = CommandList.getGroupCmdPosY(raiteBase_CommandName, "raiteDetart_appointBtn");
			short resSee = 8149;
			w = BaseRes.getResWidth(resSee, 0);
			h = BaseRes.getResHeight(resSee, 0);
			BaseRes.drawPng(resSee, cmdX + Command.getCmdWidth("raiteDetart_appointBtn") - w / 2 - 1, cmdY - h / 2 + 3, 0);
		}

		String levelStr = SentenceExtraction.getSentenceByTitle(223, "di_等级", null);
		String commenderStr = SentenceExtraction.getSentenceByTitle(2724, "di_郎中", null);
		String satisfactionStr = SentenceExtraction.getSentenceByTitle(2726, "di_六部俸禄", null);
		String noAssignedStr = SentenceExtraction.getSentenceByTitle(2725, "di_未任命", null);

		// 升级信息 等级、首领、 俸禄
		String[] cmdUpDatesInfo = { "raiteDetart_levelUpBtn", "raiteDetart_appointBtn", "raiteDetart_checkLookBtn" };
		String[] cmdKeyStr = { levelStr, commenderStr, satisfactionStr };

		String levelValue = "" + Internal.GetInternalLevel(InternalScript.DEPARTMENT_RAIT);

		String commanderValue = Internal.GetName(Internal.GetInternalLeaderId(InternalScript.DEPARTMENT_RAIT));
		if (commanderValue == null || commanderValue.equals("")) {
			commanderValue = noAssignedStr;
		}
		
		
		String satisfactionValue = "" + Internal.GetInternalSalary()
				+ SentenceExtraction.getSentenceByTitle(2727, "di_俸禄_株", null);
		String[] cmdLevel_cmdValue = { levelValue, commanderValue, satisfactionValue };
		int cmdWidth = 0;
		int strWidth = 0;
		for (int i = 0; i < 3; i++) {
			int cmdX = CommandList.getGroupCmdPosX(raiteBase_CommandName, cmdUpDatesInfo[i]);
			int cmdY = CommandList.getGroupCmdPosY(raiteBase_CommandName, cmdUpDatesInfo[i]);
			// cmdWidth becomes a vertical offset here: half of the command height left after a 25
			// px text line, which centres the row on the command. Example: a 45 px command gives
			// (45-25)/2 = 10.
			cmdWidth = Command.getCmdHeight(cmdUpDatesInfo[i]);
			cmdWidth = (cmdWidth - cmdTitleY_offSetH) / 2;
			int textOffY = (cmdTitleY_offSetH - fontH) / 2;
			String cmdKey = cmdKeyStr[i];
			strWidth = BasePaint.getStringWidth(cmdKey);
			strWidth = strWidth + 5;

			// The label starts far enough left that the label, its 5 px pad, the 80 px value box
			// and a 10 px gap end just before the command's x.
			int newX = cmdX - cmdValueW - strWidth - CMD_SPACE;
			int newY = cmdY + cmdWidth;

			BasePaint.setColor(0xcc9900);
			UtilAPI.drawStokeText(cmdKey, newX, newY + textOffY, 0xcc9900, 0x0, 0);
			BasePaint.drawString(cmdKey, newX, newY + textOffY, 0);

			// 值的框
			x = newX + strWidth;
			UtilAPI.drawBox(11, x, newY, cmdValueW, 25);
			BasePaint.setColor(UIHandler.SysFontColor[2]);
			String valueStr = cmdLevel_cmdValue[i];
			BasePaint.drawString(valueStr, x + (cmdValueW - BasePaint.getStringWidth(valueStr)) / 2, newY + textOffY, 0);
			// Only the level row shows the remaining cooldown, drawn at the command's x plus 80.
			// It is the cooldown end minus the current second; for example, an end of 1,000,090 at
			// clock second 1,000,000 shows 90.
			if (i == 0) {
				long curTime = PageMain.getCurTime();
				if (levelCDTime > 0 && curTime / 1000 - levelCDTime < 0) {
					BasePaint.setColor(0xcccccc);
					long time = -(curTime / 1000 - levelCDTime);
					y = newY + cmdWidth / 2;
					int numH = UtilAPI.getNumH(6);
					UtilAPI.drawTime(time, 6, cmdX + cmdValueW, y + (UIHandler.FontH - numH) / 2);
				}
			}
		}

	}

	/**
	 * Places the task list box 112 px below the inner panel's top, with one 60 px ItemList row per
	 * task. It adds one command per task, named taskcommand_<id>, in taskIds order, so a command's
	 * index equals the task index that runTaskList turns into code 1000+index. Finished tasks
	 * (state 1) get command type 0 with key 2639; all others get type 8 with key 2545.
	 */
	private static void initTaskList() {
		listInfoBox = new short[4];
		listInfoBox[0] = (short) (main1_mainpos[0] + 0 + 10);
		listInfoBox[1] = (short) (main1_mainpos[1] + 0 + 10 + 112);
		listInfoBox[2] = (short) (main1_mainpos[2] - 0 - 20);
		listInfoBox[3] = (short) (main1_mainpos[3] - 0 - 130);

		int itemLen = (taskIds == null) ? 0 : taskIds.length;
		int itemH = 60;

		listPos = new short[4];
		listPos[0] = (short) (listInfoBox[0] + 0 + 5);
		listPos[1] = (short) (listInfoBox[1] + 0 + 35);
		listPos[2] = (short) (listInfoBox[2] - 0 - 30);
		listPos[3] = (short) (listInfoBox[3] - 40);
		// 信息条
		ItemList.destroy(TASK_ITEMLIST);
		if (ItemList.newItemList(TASK_ITEMLIST, listPos) == 0) {
			for (int i = 0; i < itemLen; i++) {
				ItemList.addItem(TASK_ITEMLIST, itemH);
			}
		}
		int w4 = BaseUtil.getScreenW() * 5 / 240 * 2;
		int cmd_w = w4 + 60;
		int cmd1_h = UtilAPI.getButtonHeight(8);
		int cmd2_h = UtilAPI.getButtonHeight(0);
		CommandList.destroy(TASK_COMMANDIST, true);
		if (CommandList.newCmdGroup(TASK_COMMANDIST) == 0) {
			short[] posInfo = ItemList.getPosInfo(TASK_ITEMLIST);
			int x = posInfo[0];
			int y = posInfo[1];
			int w = posInfo[2];
			int h = posInfo[3];
			int totalHeight = posInfo[5];
			// Without a scrollbar (content no taller than the view), the width used to place
			// commands grows by 20 because no bar needs that room.
			if (totalHeight <= h) {
				// 没有滚动条
				w = w + 20;
			}
			int topY = listPos[1] + 10;
			int txtPosX = x + w - 15;
			for (int i = 0; i < itemLen; i++) {
				int cType = 0;
				int cKey = 0;
				short taskState = taskStates[i];
				String name = "taskcommand_" + taskIds[i];
				// These y positions are only a starting point: drawTaskList moves every command
				// each frame to follow scrolling.
				int txtPosY = topY + ItemList.getItemPos(TASK_ITEMLIST, i) + (itemH - cmd_w) / 2;
				x = txtPosX - cmd_w - 10;
				if (taskState == 1) {
					cType = 0;
					cKey = 2639;
				} else {
					cType = 8;
					cKey = 2545;
				}

				Command.newCmd(name, cType, cKey, cKey, "", cmd_w);
				CommandList.addGroupCmd(TASK_COMMANDIST, name, x, txtPosY);
			}
		}
		taskList_btnSel = 0;
	}

	/**
	 * Runs the command group before the item list. A command press sets taskList_btnSel to 1 and
	 * ends the frame; on the confirm frame (key 2) the method returns 1000 plus the pressed
	 * command's index. Item-list hits (10000 plus index for a key, -100 or less for a touch) only
	 * set taskList_btnSel to 3, which blocks the confirm path, so tapping a row's body does
	 * nothing.
	 */
	private static int runTaskList(int key) {
		int result = -1;
		boolean isKey = false;
		if (key == 0) {
			taskList_btnSel = 0;
			boolean touchShot = false;
			if (0 == 1) {
				touchShot = true;
			}
			String cmdresult = CommandList.run(TASK_COMMANDIST, touchShot ? 3 : 2);

			if (cmdresult.endsWith("2")) {
				BaseInput.clearState();
			} else if (cmdresult.endsWith("1")) {
				taskList_btnSel = 1;
				return -1;
			}
			taskList_itemlistSelectIdx = ItemList.runItemList(TASK_ITEMLIST, touchShot ? 3 : 2);

			int itemLen = ItemList.getItemNum(TASK_ITEMLIST);
			if (itemLen > 0) {
				if (taskList_itemlistSelectIdx >= 10000) {
					taskList_itemlistSelectIdx -= 10000;
					taskList_btnSel = 3;
					isKey = true;
				} else if (taskList_itemlistSelectIdx <= -100) {
					taskList_btnSel = 3;
				}

			}
		}

		if (key == 2 || isKey) {
			if (taskList_btnSel == 3) {
				// 点击了列表项
				return -1;
			}
			if (taskList_btnSel == 1) {
				int selectIdx = CommandList.getSelectIdx(TASK_COMMANDIST);
				result = 1000 + selectIdx;
			}
		}
		return result;
	}

	/**
	 * Draws the title, scrolled with RollField when it is wider than the list. Then it draws
	 * either an empty-list message or the clipped rows. Each row shows quality, kind and name on
	 * its first line, the joined reward text on its second, and at the right a countdown for a
	 * running task or the success rate for a finished one. Finally every task command is moved to
	 * its row under the current scroll and the group is drawn inside the same clip.
	 */
	private static void drawTaskList() {
		int x = 0;
		int y = 0;
		int w = 0;
		int h = 0;
		int txtColor = UIHandler.SysFontColor[2];
		int strW = 0;
		int fontH = UIHandler.FontH;
		UtilAPI.drawBox(5, listInfoBox[0], listInfoBox[1], listInfoBox[2], listInfoBox[3]);
		// 绘制上面标题。
		String listTitle = InternalScript.GetTaskTitle();
		int clipW = 0;
		x = listPos[0] + 5;
		y = listPos[1] - fontH - 8;
		strW = BasePaint.getStringWidth(listTitle);
		clipW = listPos[2];
		if (strW > clipW) {
			RollField.draw("ritesTaskTile", listTitle, x, y, clipW, true, txtColor);
		} else {
			BasePaint.setColor(txtColor);
			BasePaint.drawString(listTitle, listPos[0] + (clipW - strW) / 2, y, 0);
		}

		int len = ItemList.getItemNum(TASK_ITEMLIST);
		if (len == 0) {
			// 当前无可委派任务。
			String noDataStr = SentenceExtraction.getSentenceByTitle(2803, "di_当前没有可委派的任务", null);
			int itemW = BasePaint.getStringWidth(noDataStr);
			y = listPos[1] + (listPos[3] - fontH) / 2;
			x = listPos[0] + (listPos[2] - itemW) / 2;
			UtilAPI.drawStokeText(noDataStr, x, y, 0xcccccc, 0, 0);
		} else {
			short[] posInfo = ItemList.getPosInfo(TASK_ITEMLIST);
			x = posInfo[0];
			y = posInfo[1];
			w = posInfo[2];
			h = posInfo[3];
			int totalH = posInfo[5];

			// The clip is saved here and restored at the end, so rows and commands are confined to
			// the list viewport. The row width grows by 12 without a scrollbar and shrinks by 8
			// with one.
			int[] clip = BasePaint.getClip();
			ItemList.drawScroll(TASK_ITEMLIST, x + w, y, h);
			if (totalH <= h) {
				w = w + 12;
			} else {
				w = w - 8;
			}
			BasePaint.setClip(x, y, w, h);
			// Subtracting posInfo[4] once here shifts every row drawn below by that amount, which
			// is how the list scrolls.
			y -= posInfo[4];
			int midPos = 0;
			int strH = 25;
			int itemH = 60;
			// 记录第二行文字位置：
			int curFontY = fontH;
			int len2 = (taskIds == null) ? 0 : taskIds.length;

			for (int i = 0; i < len && i < len2; i++) {
				int index = taskIds[i];

				midPos = y + ItemList.getItemPos(TASK_ITEMLIST, i);

				UtilAPI.drawBox(5, x, midPos, w, itemH);
				int startX = x + 10;
				int rowY = midPos + 3;
				UtilAPI.drawBox(11, startX, rowY, 50, strH);

				// 任务品质
				short level = taskQualitys[i];
				BasePaint.setColor(InternalScript.GetTaskColor(level));
				String quality = InternalScript.GetTaskQualityName(level);
				strW = BasePaint.getStringWidth(quality);
				BasePaint.drawString(quality, startX + (50 - strW) / 2, rowY + (strH - fontH) / 2, 0);

				// 任务类型 +
				int kindX = startX + 50 + 5;
				UtilAPI.drawBox(11, kindX, rowY, 50, strH);
				BasePaint.setColor(txtColor);
				String kind = taskKinds[i];
				strW = BasePaint.getStringWidth(kind);
				BasePaint.drawString(kind, kindX + (50 - strW) / 2, rowY + (strH - fontH) / 2, 0);

				// 任务名 +
				BasePaint.drawString(taskNames[i], kindX + 50 + 10, rowY + (strH - fontH) / 2, 0);
				// 第二行
				int minW = w - 130;

				UtilAPI.drawButton(startX, midPos + 30 - 1, 10, minW, -1, false);

				midPos += 33;
				BasePaint.setColor(0xcc9900);
				curFontY = midPos + (strH - fontH) / 2;
				String rewardStr = SentenceExtraction.getSentenceByTitle(2463, "di_奖励", null);
				String menberStr = SentenceExtraction.getSentenceByTitle(2812, "di_六部经验", null);// 六部经验
				String moneyStr = SentenceExtraction.getSentenceByTitle(2726, "di_六部俸禄", null);// 六部俸禄
				String fohStr = SentenceExtraction.getSentenceByTitle(2727, "di_俸禄_株", null);// 俸禄_株
				String too = SentenceExtraction.getSentenceByTitle(2804, "di_后完成", null);// 后完成
				String suc = SentenceExtraction.getSentenceByTitle(2805, "di_任务成功率", null);// 任务成功率

				strW = BasePaint.getStringWidth(rewardStr);
				BasePaint.drawString(rewardStr, startX + (50 - strW) / 2, curFontY, 0);

				BasePaint.setColor(txtColor);
				int taskExp2 = taskExp[i];
				int taskSlary = awardSalary[i];
				short[] taskAwardItem = awardItemIds[i];
				short[] taskAwardItemNum = awardItemNums[i];

				// 三种奖励类型
				String taskExpStr = taskExp2 > 0 ? menberStr + "x" + taskExp2 : "";
				String taskSalaryStr = taskSlary > 0 ? moneyStr + "x" + taskSlary + fohStr : "";
				String taskAwardItemStr = "";
				int itemNumbers = (taskAwardItem == null) ? 0 : taskAwardItem.length;
				for (int j = 0; j < itemNumbers; j++) {
					short id = taskAwardItem[j];
					if(id >= 0){
						String naseStr = Item.getName(id);
						taskAwardItemStr += naseStr + "x" + taskAwardItemNum[j];
						if (j < itemNumbers - 1) {
							taskAwardItemStr += "、";
						}
					}
					
				}

				// Reward text joins experience, salary and items in that order with 、. For
				// example, experience 50, salary 20 and 3 of one item give label x50、label x20
				// plus the salary unit、item name x3.
				taskExpStr += taskSalaryStr.equals("") ? "" : "、";
				taskExpStr += taskSalaryStr;
				taskExpStr += taskAwardItemStr.equals("") ? "" : "、";
				taskExpStr += taskAwardItemStr;
				BasePaint.drawString(taskExpStr, startX + 50 + 10, curFontY, 0);
				long TaskFinishTime = taskfinishTimes[i];
				// Finish time and clock are both in milliseconds, so -lev/1000 is seconds; 95,000
				// ms left becomes 95 for secondToClockType. Once lev is no longer negative nothing
				// is drawn here until checkUpdate marks the task finished.
				if (taskStates[i] == 0 && TaskFinishTime > 0) {
					// 未完成
					long curTime = PageMain.getCurTime();
					long lev = curTime - TaskFinishTime;
					if (lev < 0) {
						BasePaint.setColor(0xff00);
						String thaddenStr = UtilAPI.secondToClockType(-lev / 1000) + too;
						strW = BasePaint.getStringWidth(thaddenStr);
						BasePaint.drawString(thaddenStr, startX + minW - strW, rowY + (strH - fontH) / 2, 0);
						BasePaint.setColor(txtColor);
					}

				} else if (taskStates[i] == 1) {
					String success = suc + taskSuccess[i] + "%" ;
					
					strW = BasePaint.getStringWidth(success);
					BasePaint.setColor(0xff00);
					BasePaint.drawString(success, startX + minW - strW, rowY + (strH - fontH) / 2, 0);
					BasePaint.setColor(txtColor);
				}

			}
			// 绘制按钮。
			int cmdLen = CommandList.getCmdNum(TASK_COMMANDIST);
			// Each command name holds the task id after the underscore, and getTaskIdx maps it
			// back to its row. The button is centred vertically in its 60 px row under the scroll
			// offset. A button whose row is fully outside the viewport is moved to y -100, off the
			// list.
			for (int i = 0; i < cmdLen; i++) {
				String cmdName = CommandList.getCmdName(TASK_COMMANDIST, i);
				String[] strs = ExtAPI.split(cmdName, "_");
				int strsLen = (strs == null) ? 0 : strs.length;
				if (strsLen > 1) {
					String str1 = strs[1];
					if (BaseUtil.isDigital(str1)) {
						int id = BaseUtil.intValue(str1);
						int dataIdx = getTaskIdx(id);
						if (dataIdx >= 0 && dataIdx < len) {
							int midX = CommandList.getGroupCmdPosX(TASK_COMMANDIST, cmdName);
							int midY = Command.getCmdHeight(cmdName);
							y = listPos[1] + ItemList.getItemPos(TASK_ITEMLIST, dataIdx) - ItemList.getPosInfo(TASK_ITEMLIST)[4] + (itemH - midY) / 2;
							if (y + midY < posInfo[1] || y > posInfo[1] + posInfo[3]) {
								y = -100;
							}
							CommandList.setGroupCmdPos(TASK_COMMANDIST, cmdName, midX, y);
						}
					}
				}

			}
			CommandList.draw(TASK_COMMANDIST, taskList_btnSel == 1);
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		}
	}

	 /**
	  * Pending detail-view press: 1 return, 2 dispatch; 0 or -1 means none.
	  */
	 private static int taskDetail_btnsel;

     private static short[] taskDetail_bakPos;
     private static short[] taskDetail_InfoBox;
     private static short[] taskDetail_Return;
     private static short[] taskDetail_Dispatch;
     /**
      * Detail sub-screen: statusDetail_Main shows the task, statusDetail_Dispatch shows the
      * officer picker.
      */
     private static int statusDetail;
     private static final int statusDetail_Main = 1;
     private static final int statusDetail_Dispatch = 2;
     // 任务详情
     private static int taskDetailId;
     private static String taskDetailName;
     private static String taskDetailQuality;
     private static short taskDetailQualityId;
     private static short taskDetailLevel;
     private static String taskDetailKind;
     private static short taskDetailTerrain;
     private static short taskDetailTarget;
     private static short[] taskDetailStateDec;
     private static String taskDetailAwardDec;
     /**
      * Time shown for a task that is not dispatched, in seconds: base time minus remainSeconds,
      * never below 0.
      */
     private static long taskDetailNeedTime;
     private static int taskDetailSuccessPrent;
     private static int taskDetailOfficeNum;
     private static short taskDetailState;
     private static long taskDetailStateTime;
     private static long[] taskDetailOfficeIds;
     private static long taskDetailFinishTime;

     /**
      * Copies one task's values into the detail fields and builds its reward text the same way
      * drawTaskList does. An unknown id gets empty texts, state -1, no officers, a 30 percent base
      * rate and baseTaskTime as the duration.
      */
     private static void initTaskDetailData(int id) {
         String exp = SentenceExtraction.getSentenceByTitle(2812, "di_六部经验", null);// 六部经验
         String money = SentenceExtraction.getSentenceByTitle(2726, "di_六部俸禄", null);// 六部俸禄
         String fohStr = SentenceExtraction.getSentenceByTitle(2727, "di_俸禄_株", null);// 俸禄_株
         // 任务属性；
         taskDetailId = id;
         int index = getTaskIdx(id);
         if (index >= 0) {
             taskDetailName = taskNames[index];
             taskDetailQualityId = taskQualitys[index];
             taskDetailQuality = InternalScript.GetTaskQualityName(taskQualitys[index]);
             taskDetailLevel = taskLevels[index];
             taskDetailKind = taskKinds[index];
             taskDetailTerrain = taskTerrains[index];
             taskDetailTarget = taskTargets[index];
             taskDetailSuccessPrent = taskSuccess[index];
             taskDetailStateDec = taskStateDecs[index];
             taskDetailFinishTime = taskfinishTimes[index];
             int taskAwardExp = taskExp[index];
             int taskAwardSalary = awardSalary[index];
             short[] itemId = awardItemIds[index];
             short[] itemNum = awardItemNums[index];
             // 三种奖励类型
             String taksExpStr = taskAwardExp > 0 ? exp + "x" + taskAwardExp : "";
             String taskSalaryStr = taskAwardSalary > 0 ? money + "x" + taskAwardSalary + fohStr : "";
             String taskAwardItemStr = "";
             int itemNumbers = (itemId == null) ? 0 : itemId.length;
             for (int j = 0; j < itemNumbers; j++) {
            	 if(itemId[j]>=0){
            		 String naseStr = Item.getName(itemId[j]);
                     taskAwardItemStr += naseStr + "x" + itemNum[j];
                     if (j < itemNumbers - 1) {
                         taskAwardItemStr += "、";
                     }
            	 }
                 
             }

             taksExpStr += taskSalaryStr.equals("") ? "" : "、";
             taksExpStr += taskSalaryStr;
             taksExpStr += taskAwardItemStr.equals("") ? "" : "、";
             taksExpStr += taskAwardItemStr;

             taskDetailAwardDec = taksExpStr;
             taskDetailOfficeNum = taskOfficeNeedNums[index];
             // For example, a base of 600 s with remainSeconds 120 shows 480 s. The clamp below
             // keeps the value at 0 when remainSeconds is larger.
             taskDetailNeedTime = taskNeedTimes[index] - remainSeconds;
             taskDetailState = taskStates[index];
             taskDetailStateTime = taskfinishTimes[index];
             // Officers already assigned to this task, looked up in Internal by the id narrowed to
             // short. The dispatched branch of drawTaskDetailMain draws their heads.
             taskDetailOfficeIds = Internal.GetIdsByTaskId((short) taskDetailId);
             if (taskDetailNeedTime < 0) {
                 taskDetailNeedTime = 0;
             }
         } else {
             taskDetailName = "";
             taskDetailQuality = "";
             taskDetailKind = "";
             taskDetailTerrain = 1;
             taskDetailTarget = 1;
             taskDetailStateDec = new short[0];
             taskDetailAwardDec = "";
             taskDetailOfficeNum = 0;
             taskDetailNeedTime = baseTaskTime;
             taskDetailState = -1;
             taskDetailStateTime = 0;
             taskDetailOfficeIds = new long[0];
             taskDetailSuccessPrent = 30; // 基础成功率
         }
     }

     /**
      * Loads the task data, then lays out the detail window from the shared second-UI rectangle. A
      * window narrower than 500 px is widened to 500, or to screen width minus 10 on smaller
      * screens, and centred again; for example, width 400 on a 960 px screen becomes 500 at x 230.
      * The info box leaves 60 px below it for the return button (right) and the dispatch button
      * (left).
      */
     private static void initTaskDetailMain(int id) {
         initTaskDetailData(id);
         int x = 0, y = 0, w = 0, h = 0;
         x = UtilAPI.ComSecondUI_X;
         y = UtilAPI.ComSecondUI_Y;
         w = UtilAPI.ComSecondUI_W;
         h = UtilAPI.ComSecondUI_H;
         if (w < 500) {
             int SW = BaseUtil.getScreenW();
             if (500 > SW) {
                 w = SW - 10;
             } else {
                 w = 500;
             }
             x = (SW - w) / 2;

         }
         short[] bakPos = { (short) (x), (short) (y), (short) w, (short) h };

         short[] infoPos = new short[4];
         infoPos[0] = (short) (bakPos[0] + 0 + 5);
         infoPos[1] = (short) (bakPos[1] + 0 + 30);
         infoPos[2] = (short) (bakPos[2] - 0 - 10);
         infoPos[3] = (short) (bakPos[3] - 0 - 30);

         int infoBoxX = infoPos[0] + 5;
         int infoBoxY = infoPos[1] + 5;
         int infoBoxW = infoPos[2] - 10;
         int infoBoxH = infoPos[3] - 30 - 30;
         taskDetail_bakPos = bakPos;
         taskDetail_InfoBox = new short[] { (short) (infoBoxX), (short) (infoBoxY), (short) (infoBoxW), (short) (infoBoxH) };

         int w4 = BaseUtil.getScreenW() * 5 / 240 * 2;
         int buttonW = w4 + 40;
         int buttonH = UtilAPI.getButtonHeight(8);
         taskDetail_Return = new short[5];
         taskDetail_Return[0] = (short) (infoPos[0] + 0 + infoPos[2] - buttonW - 10);
         taskDetail_Return[1] = (short) (infoPos[1] + 0 + infoPos[3] - buttonH - 12);
         taskDetail_Return[2] = (short) buttonW;
         taskDetail_Return[3] = (short) buttonH;
         taskDetail_Return[4] = 8;

         int buttonDispatchW = w4 + 60;
         taskDetail_Dispatch = new short[5];
         taskDetail_Dispatch[0] = (short) (infoPos[0] + 0 + 5 + 5);
         taskDetail_Dispatch[1] = (short) (infoPos[1] + 0 + infoPos[3] - buttonH - 12);
         taskDetail_Dispatch[2] = (short) buttonDispatchW;
         taskDetail_Dispatch[3] = (short) buttonH;
         taskDetail_Dispatch[4] = 8;
         taskDetail_btnsel = -1;

     }
     /**
      * Returns 0 for return and 1 for dispatch, both on the confirm frame. Returns 2 as soon as a
      * running task's finish time has passed, and -1 otherwise. The timer check runs only on idle
      * frames where neither button was hit.
      */
     private static int runTaskDetailMain() {
         int key = UtilAPI.runButtonSelect();
         if (key == 0) {
             // 获取按钮
             taskDetail_btnsel = 0;
             if (BaseInput.isPointerAction(1, taskDetail_Return[0], taskDetail_Return[1], taskDetail_Return[2], taskDetail_Return[3])) {
                 UtilAPI.initButtonSelect();
                 BaseInput.clearState();
                 taskDetail_btnsel = 1;
                 return -1;
             }
             if (BaseInput.isPointerAction(1, taskDetail_Dispatch[0], taskDetail_Dispatch[1], taskDetail_Dispatch[2], taskDetail_Dispatch[3])) {
                 // 委派
                 UtilAPI.initButtonSelect();
                 BaseInput.clearState();
                 taskDetail_btnsel = 2;
                 return -1;
             }

             if (taskDetailState == 0) {
                 if (taskDetailFinishTime > 0) {
                     long remainTime = taskDetailFinishTime - PageMain.getCurTime();

                     if (remainTime < 0) {
                         // 任务应该完成了
                         return 2;
                     }

                 }

             }
         }

         if (key == 2) {
             if (taskDetail_btnsel == 1) {
                 return 0;
             } else if (taskDetail_btnsel == 2) {
                 return 1;
             }
         }
         return -1;
     }

     /**
      * Draws the title bar and body, then a grid of label and value rows: the name; then level,
      * quality and kind; then terrain and target; then one box per required state; then the
      * rewards. Every value box is offset by the width of the content label, so all columns line
      * up on that one label width.
      */
     private static void drawTaskDetailMain() {
         short[] bakPos = taskDetail_bakPos;
         BasePaint.fillAlphaRect(0, 70, 0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH());
         UtilAPI.drawButton(bakPos[0], bakPos[1], 9, bakPos[2], 12286, false);
         UtilAPI.drawBox(4, bakPos[0], bakPos[1] + UtilAPI.getButtonHeight(9), bakPos[2], bakPos[3] - UtilAPI.getButtonHeight(9));

         // 框框大量信息
         int fontH = UIHandler.FontH;
         UtilAPI.drawBox(5, taskDetail_InfoBox[0], taskDetail_InfoBox[1], taskDetail_InfoBox[2], taskDetail_InfoBox[3]);
         int lineColor = UIHandler.SysFontColor[2];
         BasePaint.setColor(lineColor);

         int startX = 0;
         int startY = 0;

         int lineH = 25;
         int fontW = 75;

         String contentStr = SentenceExtraction.getSentenceByTitle(170, "di_内容", null);
         String contentStr2 = SentenceExtraction.getSentenceByTitle(2463, "di_奖励", null);
         String levelStr = SentenceExtraction.getSentenceByTitle(223, "di_等级", null);
         String levelStr2 = SentenceExtraction.getSentenceByTitle(1586, "di_级", null);
         String qualityStr = SentenceExtraction.getSentenceByTitle(2806, "di_品阶", null);
         String typeStr = SentenceExtraction.getSentenceByTitle(2807, "di_类型", null);
         String areaStr = SentenceExtraction.getSentenceByTitle(2808, "di_地形", null);
         String targetStr = SentenceExtraction.getSentenceByTitle(2809, "di_目标", null);
         String stateStr = SentenceExtraction.getSentenceByTitle(2338, "di_状态", null);
         String wenguanNumStr = SentenceExtraction.getSentenceByTitle(2772, "di_文官", null);
         String timeStr = SentenceExtraction.getSentenceByTitle(1438, "di_时间", null);
         String yipaiStr = SentenceExtraction.getSentenceByTitle(2810, "di_已派文官", null);
         String successLvStr = SentenceExtraction.getSentenceByTitle(2805, "di_任务成功率", null);
         String wanchengStr = SentenceExtraction.getSentenceByTitle(2811, "di_后任务完成", null);
         {

             startY = taskDetail_InfoBox[1] + 10;
             startX = taskDetail_InfoBox[0] + 20;

             int space2 = 10;
             int space = 3;
             // 标题宽度都按“内容”计算
             int len = BasePaint.getStringWidth(contentStr);
             int y = (lineH - fontH) / 2;
             BasePaint.setColor(0xcc9900);
             BasePaint.drawString(contentStr, startX, y + startY, 0);
             BasePaint.setColor(lineColor);
             BasePaint.drawString(taskDetailName, startX + len + space, startY + y, 0);

             startY += 30;
             BasePaint.setColor(0xcc9900);
             BasePaint.drawString(levelStr, startX, y + startY, 0);
             UtilAPI.drawBox(11, startX + len + space, startY, fontW, lineH);
             BasePaint.setColor(lineColor);
             String tip = "";
             tip = taskDetailLevel + levelStr2;
             BasePaint.drawString(tip, startX + len + space + (fontW - BasePaint.getStringWidth(tip)) / 2, y + startY, 0);
             // 每列的宽度
             int columnW = len + fontW + space2 + space;
             // The column step is the label width plus the 75 px box, a 10 px gap and 3 px. A 40
             // px label gives 128 px columns.
             startX += columnW;

             BasePaint.setColor(0xcc9900);
             BasePaint.drawString(qualityStr, startX, y + startY, 0);
             UtilAPI.drawBox(11, startX + len + space, startY, fontW, lineH);
             BasePaint.setColor(InternalScript.GetTaskColor(taskDetailQualityId));
             tip = taskDetailQuality;
             BasePaint.drawString(tip, startX + len + space + (fontW - BasePaint.getStringWidth(tip)) / 2, y + startY, 0);
             BasePaint.setColor(lineColor);

             startX += columnW;
             BasePaint.setColor(0xcc9900);
             BasePaint.drawString(typeStr, startX, y + startY, 0);
             UtilAPI.drawBox(11, startX + len + space, startY, fontW, lineH);
             BasePaint.setColor(lineColor);
             tip = taskDetailKind;
             BasePaint.drawString(tip, startX + len + space + (fontW - BasePaint.getStringWidth(tip)) / 2, y + startY, 0);

             startY += lineH + 5;

             startX = taskDetail_InfoBox[0] + 20;
             BasePaint.setColor(0xcc9900);
             BasePaint.drawString(areaStr, startX, y + startY, 0);
             UtilAPI.drawBox(11, startX + len + space, startY, fontW, lineH);
             tip = InternalScript.GetTaskTerrainName(taskDetailTerrain);
             BasePaint.setColor(lineColor);
             BasePaint.drawString(tip, startX + len + space + (fontW - BasePaint.getStringWidth(tip)) / 2, y + startY, 0);

             startX += columnW;
             BasePaint.setColor(0xcc9900);
             BasePaint.drawString(targetStr, startX, y + startY, 0);
             UtilAPI.drawBox(11, startX + len + space, startY, fontW, lineH);
             tip = InternalScript.GetTaskTargetName(taskDetailTarget);
             BasePaint.setColor(lineColor);
             BasePaint.drawString(tip, startX + len + space + (fontW - BasePaint.getStringWidth(tip)) / 2, y + startY, 0);
             startY += lineH + 5;
             startX = taskDetail_InfoBox[0] + 20;
             BasePaint.setColor(0xcc9900);
             BasePaint.drawString(stateStr, startX, y + startY, 0);
             BasePaint.setColor(lineColor);
             int len2 = (taskDetailStateDec == null) ? 0 : taskDetailStateDec.length;
             for (int i = 0; i < len2; i++) {
                 String curTaskStateName = InternalScript.GetTaskStateName(taskDetailStateDec[i]);
                 int tx = startX + len + space + i * (fontW + space2);

                 UtilAPI.drawBox(11, tx, startY, fontW, lineH);
                 BasePaint.drawString(curTaskStateName, tx + (fontW - BasePaint.getStringWidth(curTaskStateName)) / 2, y + startY, 0);
             }

             startY += lineH + 5;
             BasePaint.setColor(0xcc9900);
             BasePaint.drawString(contentStr2, startX, y + startY, 0);
             BasePaint.setColor(lineColor);
             BasePaint.drawString(taskDetailAwardDec, startX + len + space2, y + startY, 0);
             // State -1 (not dispatched) shows the dispatch button, the officer count and the
             // duration. Any other state shows the assigned officers' heads, the success rate and
             // a countdown below the box.
             if (taskDetailState == -1) {
                 // 未委派任务
                 if (taskDetail_btnsel == 2) {
                     // 选中
                     UtilAPI.drawButton(taskDetail_Dispatch[0], taskDetail_Dispatch[1], taskDetail_Dispatch[4], taskDetail_Dispatch[2], 12300, true);
                 } else {
                     UtilAPI.drawButton(taskDetail_Dispatch[0], taskDetail_Dispatch[1], taskDetail_Dispatch[4], taskDetail_Dispatch[2], 12300, false);
                 }

                 startY += lineH + 5;

                 BasePaint.setColor(0xcc9900);
                 BasePaint.drawString(wenguanNumStr, startX, y + startY, 0);
                 BasePaint.setColor(lineColor);
                 BasePaint.drawString("" + taskDetailOfficeNum, startX + len + space2, y + startY, 0);

                 startY += lineH + 5;
                 BasePaint.setColor(0xcc9900);
                 BasePaint.drawString(timeStr, startX, y + startY, 0);
                 BasePaint.setColor(lineColor);
                 BasePaint.drawString(UtilAPI.secondToClockType(taskDetailNeedTime), startX + len + space2, y + startY, 0);
             } else {
                 // 已派
                 int iconGape = 5;
                 int iconX = startX + BasePaint.getStringWidth(successLvStr) + iconGape;
                 // 分隔条
                 startY += lineH + 5;
                 UtilAPI.drawButton(taskDetail_InfoBox[0] + 15, startY, 10, taskDetail_InfoBox[2] - 30, -1, false);

                 startY += lineH;

                 BasePaint.setColor(0xcc9900);
                 BasePaint.drawString(yipaiStr, startX, y + startY, 0);

                 int len2_d = (taskDetailOfficeIds == null) ? 0 : taskDetailOfficeIds.length;

                 for (int i = 0; i < len2_d; ++i) {
                     int head = Internal.GetHead(taskDetailOfficeIds[i]);
                     short headRes = 0;
                     headRes = (short) UtilAPI.getAsynchronousIcon(head, headRes);
                     int midW = BaseRes.getResWidth(headRes, 0);
                     int midH = BaseRes.getResHeight(headRes, 0);
                     int x = iconX + (midW + iconGape) * i;
                     int midY = (fontH - midH) / 2;
                     BaseRes.drawPng(headRes, x, midY + startY, 0);
                 }

                 startY += 45;
                 BasePaint.setColor(0xcc9900);
                 BasePaint.drawString(successLvStr, startX, y + startY, 0);
                 BasePaint.setColor(lineColor);
                 BasePaint.drawString(taskDetailSuccessPrent + "%", iconX, y + startY, 0);
                 // 绘制时间
                 BasePaint.setColor(0xff00);
                 // The finish time is in milliseconds, so the difference divided by 1000 gives
                 // seconds. After the finish time the value turns negative until runTaskDetailMain
                 // returns 2 on an idle frame.
                 long needTime = (taskDetailFinishTime - PageMain.getCurTime()) / 1000;
                 String timeStr2 = UtilAPI.secondToClockType(needTime) + wanchengStr;
                 int timeX = taskDetail_InfoBox[0] + (taskDetail_InfoBox[2] - BasePaint.getStringWidth(timeStr2)) / 2;
                 BasePaint.drawString(timeStr2, timeX, taskDetail_InfoBox[1] + taskDetail_InfoBox[3] + 5, 0);
             }

         }

         // 按钮

         if (taskDetail_btnsel == 1) {
             // 选中
             UtilAPI.drawButton(taskDetail_Return[0], taskDetail_Return[1], taskDetail_Return[4], taskDetail_Return[2], 2547, true);
         } else {
             UtilAPI.drawButton(taskDetail_Return[0], taskDetail_Return[1], taskDetail_Return[4], taskDetail_Return[2], 2547, false);
         }

     }

     // 详细
     private static void initTaskDetail(int id) {
         // Entry to the detail view. It always starts on the main sub-screen, and runTaskDetail
         // also calls it after a successful dispatch to reload the same task.
         statusDetail = statusDetail_Main;
         initTaskDetailMain(id);
     }

     /**
      * Routes input to the detail or dispatch sub-screen. Dispatch result 0 goes back to the
      * detail view and is reported to Run as -1. A successful dispatch (1) reloads the detail view
      * and is passed on; Run takes no action on 1, so the detail view stays open.
      */
     private static int runTaskDetail() {
         if (statusDetail == statusDetail_Main) {
             // 详细界面
             int result = runTaskDetailMain();
             if (result == 1) {
                 // 委派
                 initTaskDispatch();
                 statusDetail = statusDetail_Dispatch;
             }
             return result;
         } else if (statusDetail == statusDetail_Dispatch) {
             // 委派界面
             int result = runTaskDispatch();

             if (result == 0) {
                 // 返回
                 statusDetail = statusDetail_Main;
                 return -1;
             } else if (result == 1) {
                 statusDetail = statusDetail_Main;
                 initTaskDetail(taskDetailId);
             }
             return result;
         }
         return -1;
     }

     private static void drawTaskDetail() {
         if (statusDetail == statusDetail_Main) {
             drawTaskDetailMain();
         } else if (statusDetail == statusDetail_Dispatch) {
             drawTaskDispatch();
         }
     }

     // 委派
     private static short[] taskDispatch_bakPos;
     private static short[] taskDispatch_ListPos;
     private static short[] taskDispatch_return;
     private static short[] taskDispatch_Btn;
     private static short[] taskDispatch_sortBtn;
     /**
      * Pending dispatch-view press: 1 return, 2 dispatch, 3 sort header, 4 taken by the item list.
      */
     private static int taskDispatch_btnsel;
     private static int statusDispatch;
     private static final int statusDispatch_Main = 1;
     private static final int statusDispatch_connect = 2;
     /**
      * Officer ids in sorted order. Row i, checkbox command taskDispatch_check<i>,
      * taskDispatchSuccess[i] and taskDispathCheckBox[i] all refer to sortSuccessIds[i].
      */
     private static long[] sortSuccessIds;
     private static int[] taskDispatchSuccess;
     /**
      * Combined success shown at the bottom of the picker. It starts from the department and
      * leader bonuses and is recomputed with the ticked officers after every checkbox
      * confirmation.
      */
     private static int taskDispatchSuccessTotal;
     private static long[] taskDispatchSuccessMax;
     /**
      * 1 when the officer in that sorted row is ticked, otherwise 0.
      */
     private static short[] taskDispathCheckBox;
     private static int dispatchItemIdx;
     private static int dispatchCommandSel;
     private static final String TASKDISPATH_ITEMLIST = "TASKDISPATH_ITEMLIST";
     private static final String TASKDISPATH_COMMANDLIST = "TASKDISPATH_COMMANDLIST";

     /**
      * Lays out the picker in the same widened window as the detail view. It rates every officer
      * for the current task, sorts them, and creates one list row and one checkbox command per
      * officer. It reads the taskDetail fields, so initTaskDetailData must already have run for
      * the chosen task.
      */
     private static void initTaskDispatchMain() {
         int x = 0, y = 0, w = 0, h = 0;

         x = UtilAPI.ComSecondUI_X;
         y = UtilAPI.ComSecondUI_Y;
         w = UtilAPI.ComSecondUI_W;
         h = UtilAPI.ComSecondUI_H;
         if (w < 500) {
             int SW = BaseUtil.getScreenW();
             if (500 > SW) {
                 w = SW - 10;
             } else {
                 w = 500;
             }
             x = (SW - w) / 2;

         }
         short[] bakPos = { (short) (x), (short) (y), (short) w, (short) h };

         short[] infoPos = new short[4];
         infoPos[0] = (short) (bakPos[0] + 0 + 5);
         infoPos[1] = (short) (bakPos[1] + 0 + 30);
         infoPos[2] = (short) (bakPos[2] - 0 - 10);
         infoPos[3] = (short) (bakPos[3] - 0 - 30);

         int infoBoxX = infoPos[0] + 0 + 5 + 5;
         int infoBoxY = infoPos[1] + 0 + 5 + 30;
         int infoBoxW = infoPos[2] - 0 - 10 - 20;
         int infoBoxH = infoPos[3] - 90;
         taskDispatch_bakPos = bakPos;
         taskDispatch_ListPos = new short[] { (short) (infoBoxX), (short) (infoBoxY), (short) (infoBoxW), (short) (infoBoxH) };

         taskDispatch_btnsel = 0;

         int w4 = BaseUtil.getScreenW() * 5 / 240 * 2;
         int buttonW = w4 + 40;
         int buttonH = UtilAPI.getButtonHeight(8);
         taskDispatch_return = new short[5];
         taskDispatch_return[0] = (short) (infoPos[0] + 0 + infoPos[2] - buttonW - 10);
         taskDispatch_return[1] = (short) (infoPos[1] + 0 + infoPos[3] - buttonH - 12);
         taskDispatch_return[2] = (short) buttonW;
         taskDispatch_return[3] = (short) buttonH;
         taskDispatch_return[4] = 8;

         taskDispatch_Btn = new short[5];
         taskDispatch_Btn[0] = (short) (infoPos[0] + 0 + 5 + 5);
         taskDispatch_Btn[1] = (short) (infoPos[1] + 0 + infoPos[3] - buttonH - 12);
         taskDispatch_Btn[2] = (short) buttonW;
         taskDispatch_Btn[3] = (short) buttonH;
         taskDispatch_Btn[4] = 8;

         taskDispatch_sortBtn = null;

         // 排序同时获得各文官成功率和总成功率
         int curSalaryRate = InternalScript.GetTaskSuccessPrecent(Internal.GetInternalLevel(InternalScript.DEPARTMENT_RAIT));
         // The starting total has no officer terms: the department level rate plus the leader's
         // job bonus. getTaskSuccessPrecent gives the same sum for an empty selection, apart from
         // its clamp at 0.
         int jobSuccess = getJobTaskSuccess();
         taskDispatchSuccessTotal = curSalaryRate + jobSuccess;

         int officerNum = Internal.GetIdsLength();
         long[] ids = Internal.GetSortIds();
         taskDispatchSuccess = new int[officerNum];
         int sortVec[] = new int[officerNum];
         sortSuccessIds = new long[officerNum];
         // 筛选
         for (int i = 0; i < officerNum; ++i) {
             // Each officer is rated alone and without department bonuses (isAddReady false), so
             // the value can be negative.
             taskDispatchSuccess[i] = getTaskSuccessPrecent(false, new long[] { ids[i] }, taskDetailQualityId, taskDetailLevel, taskDetailTerrain, taskDetailTarget,
                     taskDetailStateDec);
             sortVec[i] = taskDispatchSuccess[i];
             // 已委派的需要处理
             int taskId = Internal.GetTaskId(ids[i]);
             short postId = Internal.GetIsPost(ids[i]);
             // Officers already on a task or holding a post get sort key -100 so they sink below
             // the others. The rate shown for them keeps its real value.
             if (taskId > 0 || postId > 0) {
                 // 已委派或者任职文官排到最后
                 sortVec[i] = -100;
             }
             sortSuccessIds[i] = ids[i];
         }

         // 冒泡排序，降序。
         int temp = 0;
         int dizhi = 0;
         // Descending bubble sort on sortVec that swaps the id and rate arrays in step. The strict
         // < keeps officers with equal keys in Internal's order. Example: keys {20, -100, 35} end
         // as {35, 20, -100}.
         for (int i = 0; i < officerNum - 1; i++) {
             for (int j = 0; j < officerNum - 1 - i; j++) {
                 if (sortVec[j] < sortVec[j + 1]) {
                     temp = sortVec[j];
                     sortVec[j] = sortVec[j + 1];
                     sortVec[j + 1] = temp;

                     long tempId = sortSuccessIds[j];
                     sortSuccessIds[j] = sortSuccessIds[j + 1];
                     sortSuccessIds[j + 1] = tempId;

                     dizhi = taskDispatchSuccess[j];
                     taskDispatchSuccess[j] = taskDispatchSuccess[j + 1];
                     taskDispatchSuccess[j + 1] = dizhi;
                 }
             }
         }
         ItemList.destroy(TASKDISPATH_ITEMLIST);
         if (ItemList.newItemList(TASKDISPATH_ITEMLIST, taskDispatch_ListPos) == 0) {
             for (int i = 0; i < officerNum; i++) {
                 ItemList.addItem(TASKDISPATH_ITEMLIST, 60);
             }

         }
         int checkW = BaseRes.getResWidth(1656, 0);
         int checkH = BaseRes.getResWidth(1656, 0);
         CommandList.destroy(TASKDISPATH_COMMANDLIST, true);
         taskDispathCheckBox = new short[officerNum];

         // Checkbox commands are named by sorted row rather than officer id, so the pressed index
         // maps straight into sortSuccessIds.
         for (int i = 0; i < officerNum; i++) {
             Command.newCmd("taskDispatch_check" + i, checkW, checkH);
             taskDispathCheckBox[i] = 0;
         }
         if (CommandList.newCmdGroup(TASKDISPATH_COMMANDLIST) == 0) {
             x = taskDispatch_ListPos[0];
             y = taskDispatch_ListPos[1];
             w = taskDispatch_ListPos[2];

             y += 10;
             // Checkboxes sit 60 px from the list's right edge. drawTaskDispatchMain sets their y
             // each frame to follow scrolling.
             int cmdX = x + w - 10 - 50;
             for (int i = 0; i < officerNum; i++) {
                 CommandList.addGroupCmd(TASKDISPATH_COMMANDLIST, "taskDispatch_check" + i, cmdX, y + ItemList.getItemPos(TASKDISPATH_ITEMLIST, i) + 5);
             }

         }

     }
     /**
      * Returns 0 for return, 1 for dispatch and 2 for the sort header, all on the confirm frame;
      * otherwise -1. A confirmed checkbox press toggles its row instead. Item-list hits set btnsel
      * to 4, so the confirm frame does nothing for them.
      */
     private static int runTaskDispatchMain() {
    	 int key = UtilAPI.runButtonSelect();
         boolean isKey = false;
         if (key == 0) {
             // 获取按钮
             taskDispatch_btnsel = 0;
             if (BaseInput.isPointerAction(1, taskDispatch_return[0], taskDispatch_return[1], taskDispatch_return[2], taskDispatch_return[3])) {
                 UtilAPI.initButtonSelect();
                 BaseInput.clearState();
                 taskDispatch_btnsel = 1;
                 return -1;
             }
             if (BaseInput.isPointerAction(1, taskDispatch_Btn[0], taskDispatch_Btn[1], taskDispatch_Btn[2], taskDispatch_Btn[3])) {
                 // 委派
                 UtilAPI.initButtonSelect();
                 BaseInput.clearState();
                 taskDispatch_btnsel = 2;
                 return -1;
             }
             if (taskDispatch_sortBtn != null && BaseInput.isPointerAction(1, taskDispatch_sortBtn[0], taskDispatch_sortBtn[1], taskDispatch_sortBtn[2], taskDispatch_sortBtn[3])) {
                 taskDispatch_btnsel = 3;
                 return -1;
             }

             dispatchItemIdx = ItemList.runItemList(TASKDISPATH_ITEMLIST, taskDispatch_btnsel == 3 ? 3 : 2);
             int len = ItemList.getItemNum(TASKDISPATH_ITEMLIST);
             if (len > 0) {
                 if (dispatchItemIdx >= 10000) {
                     dispatchItemIdx -= 10000;
                     isKey = true;
                     taskDispatch_btnsel = 4;

                 } else if (dispatchItemIdx <= -100) {
                     // 点按
                     taskDispatch_btnsel = 4;
                 }
             }

             dispatchCommandSel = 0;
             boolean touchShot = false;
             if (0 == 1) {
                 touchShot = true;
             }
             String cmdResult = CommandList.run(TASKDISPATH_COMMANDLIST, touchShot ? 3 : 2);

             if (cmdResult.endsWith("1")) {
                 dispatchCommandSel = 1;
                 return -1;
             } else if (cmdResult.endsWith("2")) {
                 BaseInput.clearState();
             }
         }

         if (key == 2 || isKey) {
             if (taskDispatch_btnsel == 1) {
                 return 0;
             } else if (taskDispatch_btnsel == 2) {
                 return 1;
             } else if (taskDispatch_btnsel == 3) {
                 return 2;
             } else if (taskDispatch_btnsel != 4) {
                 if (dispatchCommandSel == 1) {
                     // 选择文官
                     byte selectIdx = CommandList.getSelectIdx(TASKDISPATH_COMMANDLIST);
                     // A tap on a busy officer changes nothing. Unticking is always allowed.
                     // Ticking is refused with a tip once taskDetailOfficeNum boxes are ticked;
                     // with a limit of 2 and rows 0 and 3 ticked, tapping row 5 only shows the
                     // tip.
                     int cmdNum = (taskDispathCheckBox == null) ? 0 : taskDispathCheckBox.length;
                     int cmdSum = 0;
                     for (int i = 0; i < cmdNum; ++i) {
                         if (taskDispathCheckBox[i] == 1) {
                             ++cmdSum;
                         }
                     }
                     // 选中。
                     if (selectIdx < cmdNum && selectIdx < ((sortSuccessIds == null) ? 0 : sortSuccessIds.length)) {
                         int taskId = Internal.GetTaskId(sortSuccessIds[selectIdx]);
                         short postId = Internal.GetIsPost(sortSuccessIds[selectIdx]);
                         if (taskId > 0 || postId > 0) {
                             // 已委派或者任职
                         } else {
                             if (taskDispathCheckBox[selectIdx] == 1) {
                                 taskDispathCheckBox[selectIdx] = 0;
                             } else {
                                 if (cmdSum >= taskDetailOfficeNum) {
                                     UtilAPI.initFontTip(SentenceExtraction.getSentenceByTitle(2813, "di_超过委派上限", null));
                                 } else {
                                     taskDispathCheckBox[selectIdx] = 1;
                                 }

                             }
                         }
                     }
                     {
                         // After the toggle, the ticked ids are counted and collected again and
                         // the total is recomputed with department bonuses included (isAddReady
                         // true), so the bottom figure follows every change.
                         cmdSum = 0;
                         for (int i = 0; i < cmdNum; ++i) {
                             if (taskDispathCheckBox[i] == 1) {
                                 ++cmdSum;
                             }
                         }
                         // 重新计算总成功率
                         long[] sortVec = sortSuccessIds;
                         long[] sendIds = new long[cmdSum];

                         int len = (sortVec == null) ? 0 : sortVec.length;
                         int countx = 0;
                         for (int i = 0; i < cmdNum; ++i) {
                             if (taskDispathCheckBox[i] == 1 && i < len) {
                                 sendIds[countx++] = sortSuccessIds[i];
                             }
                         }
                         taskDispatchSuccessTotal = getTaskSuccessPrecent(true, sendIds, taskDetailQualityId, taskDetailLevel, taskDetailTerrain, taskDetailTarget, taskDetailStateDec);
                     }

                 }
             }
         }
         return -1;
     }

     /**
      * Draws the column headers, the ticked count against the limit and the combined rate. It then
      * draws the clipped rows, each with head, name, level, post, individual rate and a
      * recommended mark, plus a checkbox for officers who are free.
      */
     private static void drawTaskDispatchMain() {
         int x = 0, y = 0, w = 0, h = 0;

         short[] bakPos = taskDispatch_bakPos;
         BasePaint.fillAlphaRect(0, 70, 0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH());
         UtilAPI.drawButton(bakPos[0], bakPos[1], 9, bakPos[2], 12287, false);
         UtilAPI.drawBox(4, bakPos[0], bakPos[1] + UtilAPI.getButtonHeight(9), bakPos[2], bakPos[3] - UtilAPI.getButtonHeight(9));

         // 列表框
         x = taskDispatch_ListPos[0];
         y = taskDispatch_ListPos[1];
         w = taskDispatch_ListPos[2];
         h = taskDispatch_ListPos[3];
         UtilAPI.drawBox(5, x, y, w, h);
         UtilAPI.drawBox(5, x, y, w, h);
         int lineColor = UIHandler.SysFontColor[2];
         BasePaint.setColor(lineColor);

         int startX = 0;
         int startY = 0;

         int fontH = UIHandler.FontH;
         int midColor = 0xcc9900;

         int strWidth = 0;

         startX = x + 60;
         startY = y - fontH - 5;
         BasePaint.setColor(midColor);

         String wenguanStr = SentenceExtraction.getSentenceByTitle(2772, "di_文官", null);
         String curState = SentenceExtraction.getSentenceByTitle(2817, "di_六部当前状态", null);
         String suc = SentenceExtraction.getSentenceByTitle(2814, "di_成功率", null);
         String totalSuc = SentenceExtraction.getSentenceByTitle(2805, "di_任务成功率", null);
         String totalNumStr = SentenceExtraction.getSentenceByTitle(2815, "di_已选委派人数", null);
         String leval_str = SentenceExtraction.getSentenceByTitle(1586, "di_级", null);
         String tuijian_str = SentenceExtraction.getSentenceByTitle(1410, "di_推荐", null);

         BasePaint.drawString(wenguanStr, startX, startY, 0);
         strWidth = 100;
         BasePaint.setColor(midColor);
         BasePaint.drawString(curState, startX + strWidth, startY, 0);
         // The sort header's hit rectangle is created on the first draw, so runTaskDispatchMain
         // skips that hit test until one frame has been drawn.
         if (taskDispatch_sortBtn == null) {
             taskDispatch_sortBtn = new short[4];
             taskDispatch_sortBtn[0] = (short) (startX + strWidth);
             taskDispatch_sortBtn[1] = (short) startY;
             taskDispatch_sortBtn[2] = (short) (BasePaint.getStringWidth("当前状态") + 20);
             taskDispatch_sortBtn[3] = (short) UIHandler.FontH;
         }
         strWidth = 200;
         BasePaint.setColor(midColor);
         BasePaint.drawString(suc, startX + strWidth, startY, 0);

         int countNum = 0;
         int officerNum = (taskDispathCheckBox == null) ? 0 : taskDispathCheckBox.length;
         for (int i = 0; i < officerNum; ++i) {
             if (taskDispathCheckBox[i] == 1) {
                 ++countNum;
             }
         }
         int fontTotalH = BasePaint.getFontHeight();
         // Centring uses the width of the fixed sample texts 3/3 and 30%, so the line stays at the
         // same x whatever numbers are shown.
         strWidth = BasePaint.getStringWidth(totalNumStr + "3/3");
         startX = taskDispatch_ListPos[0] + (taskDispatch_ListPos[2] - strWidth) / 2;
         startY = taskDispatch_ListPos[1] + taskDispatch_ListPos[3];
         // Centres the two summary lines vertically in the space between the list's bottom and the
         // window's bottom.
         startY += (taskDispatch_bakPos[1] + taskDispatch_bakPos[3] - startY - fontTotalH * 2) / 2;
         UtilAPI.drawStokeText(totalNumStr, startX, startY, 0x112e28, 0x9f7f3a, 0);
         UtilAPI.drawStokeText(countNum + "/" + taskDetailOfficeNum, startX + BasePaint.getStringWidth(totalNumStr) + 5, startY, 0x112e28, 0x9f7f3a, 0);

         startY += fontTotalH;
         BasePaint.setColor(0xffff00);
         strWidth = BasePaint.getStringWidth(totalSuc + "30%");
         startX = taskDispatch_ListPos[0] + (taskDispatch_ListPos[2] - strWidth) / 2;
         UtilAPI.drawStokeText(totalSuc, startX, startY, 0x112e28, 0x9f7f3a, 0);
         UtilAPI.drawStokeText(taskDispatchSuccessTotal + "%", startX + BasePaint.getStringWidth(totalSuc) + 5, startY, 0x112e28, 0x9f7f3a, 0);

         int itemNum = ItemList.getItemNum(TASKDISPATH_ITEMLIST);
         if (itemNum == 0) {
             UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(5, "di_列表为空", null), taskDispatch_ListPos[0] + 10, taskDispatch_ListPos[1] + 10, 0xcccccc, 0, 0);
         } else {
             BasePaint.setColor(lineColor);
             short[] posInfo = ItemList.getPosInfo(TASKDISPATH_ITEMLIST);
             x = posInfo[0];
             y = posInfo[1];
             w = posInfo[2];
             h = posInfo[3];
             int totalH = posInfo[5];

             int[] clip = BasePaint.getClip();
             ItemList.drawScroll(TASKDISPATH_ITEMLIST, x + w, y, h);
             if (totalH <= h) {
                 w = w + 12;
             } else {
                 w = w - 8;
             }
             BasePaint.setClip(x, y, w, h);
             y -= posInfo[4];
             int itemH_taskDispath = 60;

             int dataLen = (sortSuccessIds == null) ? 0 : sortSuccessIds.length;
             int len2 = (taskDispatchSuccess == null) ? 0 : taskDispatchSuccess.length;

             for (int i = 0; i < itemNum && i < dataLen; ++i) {
                 long sortIndex = sortSuccessIds[i];
                 startY = y + ItemList.getItemPos(TASKDISPATH_ITEMLIST, i);

                 UtilAPI.drawBox(5, x, startY, w, itemH_taskDispath);
                 // 头像

                 short head = UtilAPI.getAsynchronousIcon(Internal.GetHead(sortIndex), (short) 0);
                 int headW = BaseRes.getResWidth(head, 0);
                 int headH = BaseRes.getResHeight(head, 0);

                 startX = x + 5;
                 int middlePos = startY + (60 - headH) / 2;
                 BaseRes.drawPng(head, startX, middlePos, 0);
                 // 名字和等级
                 String middleStr = Internal.GetName(sortIndex);

                 String levelValueStr = Internal.GetLevel(sortIndex) + leval_str;

                 startX = x + 5 + 50 + 5;

                 BasePaint.drawString(middleStr, startX, startY + 5, 0);

                 BasePaint.drawString(levelValueStr, startX, startY + 5 + fontH + 5, 0);

                 int textY = startY + (itemH_taskDispath - fontH) / 2;
                 // 职位
                 startX += 100;
                 middleStr = Internal.GetPosts(sortIndex);
                 BasePaint.drawString(middleStr, startX, textY, 0);

                 startX += 100;
                 // 成功率
                 middleStr = "";
                 if (i < len2) {
                     middleStr = taskDispatchSuccess[i] + "%";
                     BasePaint.drawString(middleStr, startX, textY, 0);
                 }

                 // The first taskDetailOfficeNum sorted rows get the recommended label. Busy
                 // officers sort last, so these are the best-rated free officers whenever enough
                 // officers are free.
                 if (i < taskDetailOfficeNum) {
                     startX += 60;
                     middleStr = tuijian_str;
                     UtilAPI.drawStokeText(middleStr, startX, textY, 0xffff00, 0, 0);
                     BasePaint.setColor(lineColor);
                 }

                 // 选择框
                 String checkName = "taskDispatch_check" + i;
                 // The checkbox y follows its row under the current scroll: row top minus the
                 // scroll offset, plus 13 px.
                 startY = posInfo[1] + ItemList.getItemPos(TASKDISPATH_ITEMLIST, i) - ItemList.getPosInfo(TASKDISPATH_ITEMLIST)[4] + 8;

                 int cmdX = CommandList.getGroupCmdPosX(TASKDISPATH_COMMANDLIST, checkName);

                 startY += 5;
                 CommandList.setGroupCmdPos(TASKDISPATH_COMMANDLIST, checkName, cmdX, startY);

                 int cmdY = CommandList.getGroupCmdPosY(TASKDISPATH_COMMANDLIST, checkName);
                 int taskId = Internal.GetTaskId(sortIndex);
                 short postId = Internal.GetIsPost(sortIndex);

                 // Busy officers get no checkbox image, matching runTaskDispatchMain, which
                 // ignores taps on them.
                 if (taskId > 0 || postId > 0) {
                     // 已委派或者任职
                 } else {
                     BaseRes.drawPng(1656, cmdX, cmdY, 0);
                     if (i < officerNum && taskDispathCheckBox[i] == 1) {
                         // 绘制打勾
                         BaseRes.drawPng(1657, cmdX, cmdY, 0);
                     }
                 }

             }

             BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);

         }

         // 按钮

         if (taskDispatch_btnsel == 1) {
             // 选中
             UtilAPI.drawButton(taskDispatch_return[0], taskDispatch_return[1], taskDispatch_return[4], taskDispatch_return[2], 2547, true);
         } else {
             UtilAPI.drawButton(taskDispatch_return[0], taskDispatch_return[1], taskDispatch_return[4], taskDispatch_return[2], 2547, false);
         }

         if (taskDispatch_btnsel == 2) {
             // 选中
             UtilAPI.drawButton(taskDispatch_Btn[0], taskDispatch_Btn[1], taskDispatch_Btn[4], taskDispatch_Btn[2], 12301, true);
         } else {
             UtilAPI.drawButton(taskDispatch_Btn[0], taskDispatch_Btn[1], taskDispatch_Btn[4], taskDispatch_Btn[2], 12301, false);
         }
     }

     // 进入时执行
     private static void initTaskDispatch() {
         statusDispatch = statusDispatch_Main;
         initTaskDispatchMain();
     }

     /**
      * On a dispatch press it collects the ticked ids in sorted order. With none ticked it only
      * shows a tip; otherwise it sends Req_libutaskDispatch and polls for the reply. Success
      * returns 1 so runTaskDetail reloads the detail view. A failure or a dismissed tip returns to
      * the picker with the ticks kept.
      */
     private static int runTaskDispatch() {
         if (statusDispatch == statusDispatch_Main) {
             // 委派界面
             int result = runTaskDispatchMain();
             if (result == 1) {
                 // 委派
                 int cmdNum = (taskDispathCheckBox == null) ? 0 : taskDispathCheckBox.length;
                 int cmdSum = 0;
                 for (int i = 0; i < cmdNum; ++i) {
                     if (taskDispathCheckBox[i] == 1) {
                         ++cmdSum;
                     }
                 }
                 // 提交委派；
                 long[] sortVec = sortSuccessIds;
                 long[] sendIds = new long[cmdSum];

                 int len = (sortVec == null) ? 0 : sortVec.length;
                 int countx = 0;
                 for (int i = 0; i < cmdNum; ++i) {
                     if (taskDispathCheckBox[i] == 1 && i < len) {
                         sendIds[countx++] = sortSuccessIds[i];
                     }
                 }

                 if (cmdSum == 0) {
                     UtilAPI.initFontTip(SentenceExtraction.getSentenceByTitle(2816, "di_请选择委派的文官", null));

                 } else {
                     statusDispatch = statusDispatch_connect;
                     UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2637, "di_联网数据载入中", null));
                     UtilAPI.setIsTimeoutRetip(false);
                     UtilAPI.setIsTip(false);

                     CpInternal.Req_libutaskDispatch(taskDetailId, sendIds);
                 }
                 return -1;
             }
             return result;
         } else if (statusDispatch == statusDispatch_connect) {
             int key = UtilAPI.runComTip();
             if (key >= 0) {
                 statusDispatch = statusDispatch_Main;
             } else {
                 if (CpInternal.Resp_libutaskdispatchTime_pro > 0) {
                     if (CpInternal.Resp_libutaskdispatchTime_result == 0) {
                         // 委派成功
                         UtilAPI.initFontTip(CpInternal.Resp_libutaskdispatchTime_resultInfo);
                         return 1;
                     } else {
                         // 错误信息
                         UtilAPI.initFontTip(CpInternal.Resp_libutaskdispatchTime_resultInfo);
                         statusDispatch = statusDispatch_Main;
                     }
                 }
             }
         }

         return -1;
     }

     private static void drawTaskDispatch() {
         if (statusDispatch == statusDispatch_Main) {
             // 委派界面
             drawTaskDispatchMain();
         } else if (statusDispatch == statusDispatch_connect) {
             UtilAPI.drawComTip();
         }

     }

     /**
      * Detects local timer events and reports the first one found with 1, which makes Run rebuild
      * the main screen. The events are: the free refresh becoming available, the refresh reset
      * time passing, or a running task reaching its finish time, which sets it to state 1 with
      * finish time 0. When several tasks are due, each call handles one, so they are handled over
      * successive frames.
      */
     private static int checkUpdate() {
         long curTime = PageMain.getCurTime();
         if (isTaskListRefresh == 0) {
             // 检测是否刷新
             if ((curTime - taskListNextRefreshTime) > 0) {
                 isTaskListRefresh = 1;
                 return 1;
             }
         }

         // Once the reset time passes, the refresh count is zeroed and the price returns to 200.
         // taskResetTime is then cleared, so this branch fires once until new data sets it again.
         if (taskResetTime > 0 && curTime - taskResetTime > 0) {
             // 刷新次数重置
             taskResetTime = 0;
             taskRefreshNum = 0;
             taskRefreshCountSalary = 200;
             return 1;
         }

         int len = (taskIds == null) ? 0 : taskIds.length;
         for (int i = 0; i < len; ++i) {
             long curTaskFinishTime = taskfinishTimes[i];
             if (taskStates[i] == 0 && curTaskFinishTime > 0) {

                 if ((curTime - curTaskFinishTime) > 0) {
                     // 改变为任务完成状态
                     taskfinishTimes[i] = 0;
                     taskStates[i] = 1;
                     return 1;
                 }

             }
         }

         return -1;
     }

     /**
      * Refresh counters set by ReadTaskDatas: the maximum, the count used against it, the price of
      * the next paid refresh, and the time in milliseconds when the counts reset.
      */
     private static byte taskRefreshMax;
     private static short taskRefreshNum;
     private static short taskRefreshCountSalary;
     private static long taskResetTime;
     /**
      * Reads a task count byte, reallocates every per-task array to that size, and reads one
      * record per task through ReadSingleTask. When type is 0 it then reads the officer bonus
      * table used by getFudiWenguanSuccess: a count byte, then a long id and a short percentage
      * per entry. Reads are sequential, so their order must match the stream.
      */
     public static void ReadTaskListData(String filename, int type) {
    	int len = BaseIO.readByte(filename);
 		taskIds = new int[len];
 		taskScriptIds = new short[len];
 		taskLevels = new short[len];
 		taskStates = new short[len];
 		taskSuccess = new int[len];
 		taskNames = new String[len];
 		taskQualitys = new short[len];
 		taskKinds = new String[len];
 		awardItemIds = new short[len][];
 		awardItemNums = new short[len][];
 		awardSalary = new int[len];
 		taskExp = new int[len];
 		taskOfficeNeedNums = new short[len];
 		taskfinishTimes = new long[len];
 		taskNeedTimes = new long[len];
 		taskTerrains = new short[len];
 		taskTargets = new short[len];
 		taskStateDecs = new short[len][];
 		for (int i = 0; i < len; ++i) {
 			int id = BaseIO.readInt(filename);
 			ReadSingleTask(id, i, filename);
 		}

 		// 文官附体成功率
 		if (type == 0) {
 			len = BaseIO.readByte(filename);
 			wenguanFudiSuccessIds = new long[len];
 			wenguanFudiSuccessPrecents = new short[len];
 			for (int i = 0; i < len; ++i) {
 				long officeId = BaseIO.readLong(filename);
 				short successValue = BaseIO.readShort(filename);

 				wenguanFudiSuccessIds[i] = officeId;
 				wenguanFudiSuccessPrecents[i] = successValue;
 			}
 		}
 	}
    
    /**
     * Reads the header in this order: salary, free refresh flag, next free refresh time, refresh
     * count, paid price, reset time, refresh maximum, countdown. It updates the department red dot
     * from the free refresh flag, then reads the task list; the order of reads defines the stream
     * layout.
     */
    public static void ReadTaskDatas(String filename, int type) {
        Internal.SetInternalSalary(BaseIO.readInt(filename));

        isTaskListRefresh = BaseIO.readByte(filename);
        taskListNextRefreshTime = BaseIO.readLong(filename);
        taskRefreshNum = (short) BaseIO.readShort(filename);
        taskRefreshCountSalary = (short) BaseIO.readShort(filename);
        taskResetTime = BaseIO.readLong(filename);
        taskRefreshMax = BaseIO.readByte(filename);

        //倒计时
        remainSeconds = BaseIO.readInt(filename);

        Internal.UpdateInternalRedPoint(InternalScript.DEPARTMENT_RAIT, isTaskListRefresh);

        ReadTaskListData(filename, type);
    }

    /**
     * Reads one task into slot i. Server state 1 becomes local state 0 with an absolute finish
     * time (now plus seconds × 1000), or local state 1 when no time remains. Any other server
     * state becomes -1. Example: 30 s remaining at clock 5,000,000 ms gives a finish time of
     * 5,030,000.
     */
    private static void ReadSingleTask(int id, int i, String filename) {
        taskIds[i] = id;
        short level = (short) BaseIO.readShort(filename);
        taskScriptIds[i] = level;
        taskNames[i] = BaseIO.readUTF(filename);
        taskLevels[i] = (short) BaseIO.readByte(filename);
        taskQualitys[i] = (short) BaseIO.readByte(filename);
        byte decNum = BaseIO.readByte(filename);
        taskStateDecs[i] = new short[decNum];
        for (int ti = 0; ti < decNum; ++ti) {
            taskStateDecs[i][ti] = BaseIO.readShort(filename);
        }

        taskTerrains[i] = BaseIO.readShort(filename);
        taskTargets[i] = BaseIO.readShort(filename);
        taskOfficeNeedNums[i] = (short) BaseIO.readByte(filename);
        short taskState = BaseIO.readByte(filename);
        taskNeedTimes[i] = BaseIO.readInt(filename);
        taskfinishTimes[i] = BaseIO.readInt(filename);
        taskExp[i] = BaseIO.readInt(filename);
        byte itemNum = BaseIO.readByte(filename);

        awardItemIds[i] = new short[itemNum];
        awardItemNums[i] = new short[itemNum];
        for (int ti = 0; ti < itemNum; ++ti) {
            awardItemIds[i][ti] = BaseIO.readShort(filename);
            awardItemNums[i][ti] = (short) BaseIO.readByte(filename);
        }
        awardSalary[i] = BaseIO.readInt(filename);
        taskSuccess[i] = BaseIO.readByte(filename);
        
        if(taskState == 1){
        	taskStates[i] = 0;
        	if (taskfinishTimes[i] == 0){
        		taskStates[i] = 1;
           	}else{
           		taskfinishTimes[i] = PageMain.getCurTime() + taskfinishTimes[i]*1000;
           	}
        	
        	
        	
        }else{
        	taskStates[i] = -1;
        	
        }

        // The first short of the record is mapped through GetTaskType to get the kind name.
        level = InternalScript.GetTaskType(level);
        taskKinds[i] = InternalScript.GetTaskTypeName(level);

    }

    /**
     * Reads one task record and overwrites that task's slot. Only a task whose id is already in
     * taskIds is updated.
     */
    public static void ReadSingleTaskFull(String filename) {

        int id = BaseIO.readInt(filename);
        int index = getTaskIdx(id);
        if (index >= 0) {
            ReadSingleTask(id, index, filename);
        }
    }

    /**
     * Looks up an officer's extra percentage in the table read by ReadTaskListData. Returns 0 when
     * the officer is absent or no table was read.
     */
    private static int getFudiWenguanSuccess(long officeId) {
        long[] len = wenguanFudiSuccessIds;
        int itemLen = (len == null) ? 0 : len.length;
        for (int i = 0; i < itemLen; ++i) {
            if (officeId == wenguanFudiSuccessIds[i]) {
                return wenguanFudiSuccessPrecents[i];
            }
        }
        return 0;
    }

    /**
     * Linear search that returns -1 when the id is unknown or no list is loaded.
     */
    private static int getTaskIdx(int id) {
        int len = (taskIds == null) ? 0 : taskIds.length;

        for (int i = 0; i < len; ++i) {
            if (taskIds[i] == id) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Drops the per-task arrays. getTaskIdx and the list builders treat a null taskIds as an empty
     * list.
     */
    public static void ClearData() {
        taskIds = null;
        taskScriptIds = null;
        taskLevels = null;
        taskNames = null;
        taskStates = null;
        taskQualitys = null;
        taskKinds = null;
        awardItemIds = null;
        awardItemNums = null;
        awardSalary = null;
        taskExp = null;
        taskfinishTimes = null;
        taskNeedTimes = null;

        taskOfficeNeedNums = null;
        taskTerrains = null;
        taskTargets = null;
        taskStateDecs = null;
    }

    /**
     * Sums several terms over the given officers: the level-difference terms, clamped as a total;
     * a one-time terrain bonus and a one-time target bonus when any officer's talent state
     * matches; the skill base bonuses for the task quality; a per-state bonus once for each
     * required state some skill covers; and each officer's table bonus. With isAddReady true the
     * department level rate and the leader's job bonus are added, and a negative total becomes 0.
     * With false both are left out and the result may be negative.
     */
    public static int getTaskSuccessPrecent(boolean isAddReady,long[] wenguanIds, short quality, short taskLevel, short terrain,
            short target, short[] targetsById) {
        int officeNum = (wenguanIds == null) ? 0 : wenguanIds.length;
        int stateNum = (targetsById == null) ? 0 : targetsById.length;
        // successRatePer depends only on how many states the task requires, and it is added once
        // for each covered state.
        short successRatePer = InternalScript.GetTaskSuccessByStateNum((short) stateNum);
        boolean[] updateStateNum = new boolean[stateNum];
        for (int i = 0; i < stateNum; ++i) {
            updateStateNum[i] = false;
        }

        int jobSucces = getJobTaskSuccess();

        // 总成功率统计。

        int level = 0;
        int effect = 0;
        byte isCurRight = 0;
        byte isCurTarget = 0;
        short currentTaskState = 0;
        int sumLevelRate = 0;
        int sumLevelRate_F = 0;
        int sumfudiAndWenguan = 0;
        // 遍历文官
        for (int i = 0; i < officeNum; ++i) {
            long id = wenguanIds[i];

            level = Internal.GetLevel(id);
            short loyals = Internal.GetLoyals(id);
            short duty = Internal.GetTalentId(id);
            short[] skills_func = Internal.GetSkill(id);

            currentTaskState = InternalScript.GetTaskState(duty);

            if (isCurRight == 0) {
                if (currentTaskState == terrain) {
                    // 专长地形只加一次
                    isCurRight += InternalScript.GetTaskSuccess_Terrain_Plus();
                }
            }

            if (isCurTarget == 0) {
                if (currentTaskState == target) {
                    // 专长目标只加一次
                    isCurTarget += InternalScript.GetTaskSuccess_Target_Plus();
                }
            }

            // 等级差所占百分比
            int levelRate = (level - taskLevel) * ((level - taskLevel) > 0 ? InternalScript.GetTaskSuccess_levelUp()
                    : InternalScript.GetTaskSuccess_levelDown());

            // 技能
            int skillLen = (skills_func == null) ? 0 : skills_func.length;
            // Skill bonuses from all officers accumulate in effect without any limit; only the
            // state bonus is limited to one per required state.
            for (int j = 0; j < skillLen; ++j) {

                short curSkill = skills_func[j];

                effect += InternalScript.GetTaskSuccessBySkillId(curSkill, quality); // 基础
                short skillTimeTaskState = InternalScript.GetTaskState(curSkill);

                for (int k = 0; k < stateNum; ++k) {
                    // updateStateNum makes sure a required state is counted once, even when
                    // several skills or officers cover it.
                    if (!updateStateNum[k] && skillTimeTaskState == targetsById[k]) {
                        sumLevelRate_F += successRatePer;
                        // 该状态已叠加，不累加了
                        updateStateNum[k] = true;
                    }
                }

            }

            // Level terms use the up factor above the task level and the down factor otherwise.
            // Example: with factors 3 and 5, officers at levels 12 and 8 on a level-10 task give 6
            // and -10, a sum of -4 before the clamp.
            sumLevelRate += levelRate;

            sumfudiAndWenguan += getFudiWenguanSuccess(id);
        }
        // The summed level term is capped at the levelUp maximum above 0 and at minus the
        // levelDown maximum below 0. A maximum of 20 turns 26 into 20.
        if (sumLevelRate > 0 && sumLevelRate > InternalScript.GetTaskSuccess_levelUp_Max()) {
            sumLevelRate = InternalScript.GetTaskSuccess_levelUp_Max();
        } else if (sumLevelRate < 0 && sumLevelRate < (-InternalScript.GetTaskSuccess_levelDown_Max())) {
            sumLevelRate = (-InternalScript.GetTaskSuccess_levelDown_Max());
        }
        int curSalaryRate = InternalScript.GetTaskSuccessPrecent(Internal.GetInternalLevel(InternalScript.DEPARTMENT_RAIT));
        if(!isAddReady){
            curSalaryRate = 0;
            jobSucces = 0;
        }
        int retValue = sumLevelRate + curSalaryRate + jobSucces + (int) isCurRight + (int) isCurTarget + sumLevelRate_F
                + effect + sumfudiAndWenguan;

        // 计算出来的值小于0，那么要清0
        if(isAddReady && retValue < 0){
            retValue = 0;
        }
        return retValue;
    }

    /**
     * Maps officer id to extra success percentage, filled by ReadTaskListData when type is 0.
     */
    private static long[] wenguanFudiSuccessIds;
    private static short[] wenguanFudiSuccessPrecents;
    /**
     * Fallback duration that initTaskDetailData uses for an unknown task.
     */
    private static final long baseTaskTime = 120000;

    /**
     * Bonus from the department leader. It counts only for a leader whose post id is 3: the sum of
     * the leader's job bonuses at its level, scaled by loyalty as a percentage. Example: job
     * bonuses 12 and 8 with loyalty 80 give (20 × 80) / 100 = 16. A leader id of 0 or less gives
     * 0.
     */
    private static int getJobTaskSuccess() {
        long officeId = Internal.GetInternalLeaderId(InternalScript.DEPARTMENT_RAIT);
        int jobSucces = 0;
        if (officeId > 0) {
            // 首领的忠诚影响该计算值
            short loyals = Internal.GetLoyals(officeId);
            short postId = Internal.GetIsPost(officeId);
            short base_level = Internal.GetLevel(officeId);
            // Integer division happens after the multiplication, so a loyalty of 50 on a sum of 7
            // gives 3 rather than 3.5.
            if (postId == 3) {
                short[] jobIds = Internal.GetJob(officeId);
                int jobNum = (jobIds == null) ? 0 : jobIds.length;

                for (int i = 0; i < jobNum; ++i) {
                    jobSucces += InternalScript.GetTaskSuccessByJob(jobIds[i], base_level);
                }
                jobSucces = (jobSucces * loyals) / 100;
            }
        }
        return jobSucces;
    }
}
