package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;

public class LoginNew {
	public static byte STATUS;
	static byte Lstatus;
    static byte Rstatus;
	static int newLoginCommon_W = 360;
	static int newLoginCommon_H = 240;
    static int newLoginCommon_X = (BaseUtil.getScreenW() - newLoginCommon_W) / 2;
	static int newLoginCommon_Y = (BaseUtil.getScreenH() - newLoginCommon_H) / 2;
	static int Little_BW, Small_BH, comLine_W;
	
  
    public static short[] Activity_pos;
	public static short[] activity_return;
	static int[] activity_curPage;
	static int[] activity_upPage;
	static int[] activity_downPage;
	static String ActivityList = "activity";
	static int ActivityLength;
	static int ActivityIdx;
	static int ActivityPageLength;
	static boolean ActivityIsReq;
	static int ActivitySelect;
	public static String[] annoice_id;
	public static String[] annoice_Content;
	static String[] annoice_title;
	static int annoice_curpage;//当前公告页数
	static int annoice_pagemax;//最大公告页数
	/**
	 * Rebuilds the row list from scratch, with one row of font height plus 10 for each entry of
	 * ActivityPageLength; rows are added only when the list is created successfully.
	 */
	public static void flushActivityList() {
		ItemList.destroy(ActivityList);
		int interval = UIHandler.FontH + 10;
		if (ItemList.newItemList(ActivityList, Activity_pos) == 0) {
			for (int i = 0; i < ActivityPageLength; i++) {
				ItemList.addItem(ActivityList, interval);
			}
		}	
	}
	public static int runActivityList() {
		boolean ret = false;
		int index = -1;
		//请求活动结果
		if (annoice_title == null && ActivityLength == 0) {
			ActivityIsReq = true;
		} else {
			ActivityIsReq = false;
			ActivityLength = annoice_title.length;
		}
		
		// Titles exist but the length is still 0 the first time they are seen, so the rows are
		// built once from them.
		if (annoice_title != null && ActivityLength == 0) {
				// 重新初始化公告列表
				flushActivityList();
		}
		index = UtilAPI.runButtonSelect();

		if (index == 0) {
			// 返回
			if (BaseInput.isPointerAction(1, activity_return[0], activity_return[1], activity_return[2],
					activity_return[3])
					|| BaseInput.isSingleKeyPressed(262144)) {
				ActivityIdx = 4;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
				return -1;
			} 
	        
			// 上一页
			if (BaseInput.isPointerAction(1, activity_upPage[0], activity_upPage[1], activity_upPage[2],
					activity_upPage[3])
					|| BaseInput.isSingleKeyPressed(131072)) {
				ActivityIdx = 1;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
				return -1;
			}
			// 下一页
			if (BaseInput.isPointerAction(1, activity_downPage[0], activity_downPage[1], activity_downPage[2],
					activity_downPage[3])) {
				ActivityIdx = 3;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
				return -1;
			}
			if (BaseInput.isPointerAction(1, activity_curPage[0], activity_curPage[1], activity_curPage[2],
					activity_curPage[3])) {
				ActivityIdx = 2;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
				return -1;
			}
			
			// Focus values 1 to 4 mark the page and return buttons, and 0 marks the list; keys 1
			// and 2 move between the buttons, and key 65536 confirms the focused one.
			if (ActivityIdx != 0) {
				if (BaseInput.isSingleKeyPressed(1)) {
					if (ActivityIdx <= 4) 
						ActivityIdx--;
					BaseInput.clearState();
				} else if (BaseInput.isSingleKeyPressed(2)) {
					if (ActivityIdx >= 1) 
						ActivityIdx++;
					BaseInput.clearState();
				} else if (BaseInput.isSingleKeyPressed(65536)) {
					ret = true;
					BaseInput.clearState();
				}
			}
						
			ActivitySelect = ItemList.getSelectIdx(ActivityList);
			
			int listRet = ItemList.runItemList(ActivityList, 3);
           
            if (ItemList.getItemNum(ActivityList) != 0)
			{
            	// 越过列表末尾时焦点移到翻页按钮
            	if (listRet == ItemList.getItemNum(ActivityList))
            	{
    				if (ItemList.getItemNum(ActivityList) - 1 == ItemList.getItemNum(ActivityList) - 1)
					{
                		ActivityIdx = 1;
					}
    				
            	}
            	else  if (listRet <= -100) {
            		ActivityIdx = 0;
            	}
            
            	else if (listRet >= 10000) {
				    ret = true;
				    ActivityIdx = 0;
				    BaseInput.clearState();
			    }	
    		}
            
		} 
        
		String CompInputText = BaseInput.getText("compage");
		// Accepts typed page input only if it is numeric, differs from the current page, a page is
		// already known, and no request is pending; an out-of-range number is left in the box.
		if (!CompInputText.equals("") && BaseUtil.isDigital(CompInputText)
				&& annoice_curpage != 0 && !CompInputText.equals(annoice_curpage + "") && !ActivityIsReq) {
			int i = BaseUtil.intValue(CompInputText);
			if (i >= 1 && i <= annoice_pagemax) {
				annoice_curpage = i;
				
				// Changing pages clears the titles and asks for that page again; the hourglass
				// shows until the titles arrive.
				destroyActivity();
				initActivityList();
				ActivityIsReq = true;
				BaseInput.clearText("compage");
			}
		} 

		if (ActivityIsReq)	UtilAPI.showHourGlass();
		// Maps the focused control to the result: 0 list row, 1 previous page, 2 page box, 3 next
		// page, 4 return; -1 means nothing was chosen this frame.
		if (ret == true || index == 2) {
			if (ActivityIdx == 0) {
				return 0;
			}
			if (ActivityIdx == 1) {
				return 1;
			}
			if (ActivityIdx == 2) {		
                return 2;
			}
			if (ActivityIdx == 3) {
			    return 3;
			}
			if (ActivityIdx == 4) {
				return 4;
			}
		}
		return -1;
	}
	
    public static void drawActivityList(int K1, int K2) {
		UtilAPI.drawButton(newLoginCommon_X + comLine_W, newLoginCommon_Y + 10 - UtilAPI.getButtonHeight(9), 9,
				newLoginCommon_W - comLine_W * 2, 3499, false); // 公告标题
		UtilAPI.drawBox(K1, newLoginCommon_X + comLine_W, newLoginCommon_Y + 10, newLoginCommon_W - comLine_W * 2,
				newLoginCommon_H - 20);
		// With no titles the empty area shows "requesting" rather than "list empty".
		boolean activity_flush = annoice_title == null ? true : false;
		short tx = Activity_pos[0];
		short ty = Activity_pos[1];
		short tw = Activity_pos[2];
		short th = Activity_pos[3];
		if (ItemList.getItemNum(ActivityList) > 0) {
			// 0局部褐块
			UtilAPI.drawButton(tx, newLoginCommon_Y + 10 + newLoginCommon_H - 20 - (Small_BH + Small_BH/2),
					10, newLoginCommon_W - comLine_W * 2 - 10, "", false);
			// 右侧进度条
			ItemList.drawScroll(ActivityList, tx + tw, ty, th);
			// Row height is the list's total height (info slot 5) divided by the item count, minus
			// 3 for a gap; the enclosing check keeps the count above zero, so this never divides
			// by zero.
			int interval = ItemList.getPosInfo(ActivityList)[5] / ItemList.getItemNum(ActivityList) - 3;
			int scrool = ItemList.getPosInfo(ActivityList)[4];

			// Saves the clip and restores it after the rows so later drawing is not cut to the
			// list area.
			int[] clip2 = BasePaint.getClip();
			BasePaint.setClip(tx, ty - 3, tw, th);
			for (int i = 0; i < ItemList.getItemNum(ActivityList); i++) {
				int yyy = ItemList.getItemPos(ActivityList, i);
				// Draws only rows that overlap the clipped viewport: the row's bottom must be
				// below the top edge after scrolling, and its top must not pass the bottom edge
				// (th).
				if (yyy + interval - scrool > 0 && yyy - scrool <= th) {
					boolean issel = ItemList.getSelectIdx(ActivityList) == i 
							&& ActivityIdx == 0;
					UtilAPI.drawBox(5, tx, ty + yyy - scrool, tw, interval);
                    UtilAPI.drawString((i+1)+ "\u3001" + annoice_title[i], tx + 5, ((ty + ty + interval - UIHandler.FontH) / 2) + yyy - scrool, 0,
                            0x339999);
					if (issel) {
						//ITEMSELECT
						UtilAPI.drawBox(3, tx - 2, ty + yyy - scrool - 3, tw + 4, interval + 6);
					}
				}
			}
			BasePaint.setClip(clip2[0], clip2[1], clip2[2], clip2[3]);
		} else {
			UtilAPI.drawBox(K2, tx, ty, tw, th);
			UtilAPI.drawStokeText(activity_flush ? SentenceExtraction.getSentenceByTitle(219, 
					"di_请求中",(String[][])null) : SentenceExtraction.getSentenceByTitle(5, "di_列表为空",(String[][])null), 
					tx + 5, ty + 10, 8321219, 0, 0);
		}
	
		UtilAPI.drawButton(activity_return[0], activity_return[1], 28, activity_return[2], 2547, ActivityIdx == 4);
		UtilAPI.drawButton(activity_upPage[0], activity_upPage[1], 28, activity_upPage[2], 2612, ActivityIdx == 1);
		UtilAPI.drawButton(activity_downPage[0], activity_downPage[1], 28, activity_downPage[2], 2617,
				ActivityIdx == 3);
		UtilAPI.drawButton(activity_curPage[0], activity_curPage[1], 28, activity_curPage[2], annoice_curpage
				+ "/" + annoice_pagemax, ActivityIdx == 2);
	}
	/**
	 * Clearing the titles and length together puts the list back into the requesting state on the
	 * next frame.
	 */
	static void destroyActivity() {
		//显示需要
		annoice_title = null;
		ActivityLength = 0;
		
	}
	public static void initTencentOpenPfNotice() {
		Lstatus = 9;
		destroyActivity();
		initGameActivity();
		initActivityList();

	}

	public static int runTencentOpenPfNotice() {
		if (Lstatus == 9) {
			// Sets up the rows once, on the first frame after the requested titles arrive.
			if (ActivityIsReq && annoice_title != null) {
				ActivityIsReq = false;
				ActivityLength = annoice_title.length;
				flushActivityList();
			}

			int KR;
			KR = runActivityList();
			if (KR == 0) {// 确定
				// The selected row is mapped back to its notice id; content that is already loaded
				// is shown directly, and otherwise it is fetched and a waiting tip is shown.
				int idx = Login.getNoticeIdx(annoice_id, annoice_id[ActivitySelect]);
				if (annoice_Content[idx] != null) {
					Lstatus = 10;
					UIHandler.initNewIllu(annoice_Content[idx], 0);
				} else {
					UtilAPI.initNewComTip((byte) 1, SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求",(String[][])null),
							(byte) 0);
					reqReadNotice(annoice_id[ActivitySelect]);
				}
			} else if (KR == 4) { // 退出
				return -1;
			}
		} else if (Lstatus == 10) {
			// Result 0 returns to the list and rebuilds it, and result 1 goes back to the list
			// state only.
			int Link = UIHandler.runNewIllu();
			if (Link == 0) { // 返回继续
				Lstatus = 9;
				initActivityList();

			} else if (Link == 1) { // 退出
				Lstatus = 9;
			}

		}
		return 0;
	}
    	
	public static void drawTencentOpenPfNotice() {
		if (Lstatus == 9) {
			drawActivityList(4, 5);
		} else {
			UtilAPI
					.drawButton(
							newLoginCommon_X + comLine_W,
							newLoginCommon_Y + 10 - UtilAPI.getButtonHeight(9),
							9,
							newLoginCommon_W - comLine_W * 2,
							2788, false); // 公告显示详细信息标题
			UIHandler.drawNewIllu();
		}
	}
	static byte set_mainidx;
	static final String[] setName;
	static final String[][] GameSetStr;

	static void initGameSetMain() {
		GSetStatus = GSetStatus_Main;
		initSet();
	}

	/**
	 * Result 1 from runSet (restore) asks for confirmation in a dialog; confirming clears stored
	 * player data and exits the game.
	 */
	static int runGameSetMain() {
		int runret = -1;
		if (GSetStatus == GSetStatus_Main) {
			runret = runSet();
			if (runret != 1) {
				return runret;
			} else {
				UIHandler.initNewIllu(SentenceExtraction.getSentenceByTitle(1545,
						"di_说明资源更新",(String[][])null), 1);
				// Starts the dialog with its second command selected.
				CommandList.setSelectIdx("illu", 1);
				GSetStatus = GSetStatus_Drenation;
			}
		} else if (GSetStatus == GSetStatus_Drenation) {
			runret = UIHandler.runNewIllu();
			if (runret == 0) {
				GSetStatus = GSetStatus_Main;
				initSet();
			} else if (runret == 1) {
				GameManager.clearPlayerRms();
				GSetStatus = GSetStatus_Main;
				BaseUtil.exit();
			}
		}
		return -1;
	}

	static void drawGameSetMain() {
		if (GSetStatus == GSetStatus_Main) {
			drawSet();
		} else if (GSetStatus == GSetStatus_Drenation) {
			UIHandler.drawNewIllu();
		}
	}
	static void gotoGameSet(int idx)
    { if (idx == 0)
    	{
	    	STATUS = 1;
			LoginNew.initBeginMain();
	     }
     }
	/**
	 * Builds the 17-row settings list and the three buttons below it, then loads the current
	 * values into Gameset.
	 */
	public static void initSet() {
		int gap = UtilAPI.getButtonHeight(8);

		// Row height splits the content height, less the button row and a 15 margin, across 17
		// rows, minus 3 for spacing, with 30 as the lower limit.
		int githh = (UtilAPI.ComSecondUI_CONTENT_H - gap - 15)
				/ 17 - 3;
		if (githh < 30) {
			githh = 30;
		}
		String cmd[] = new String[3];
		cmd[0] = "gameset_sure";
		cmd[1] = "gameset_huifu";
		cmd[2] = "gameset_return";// 返回
		ItemList.destroy("gameset");
		int gamesetI_x = newLoginCommon_X + comLine_W;
		int gamesetI_y = newLoginCommon_Y + 10;
		int gamesetI_w = newLoginCommon_W - comLine_W * 2;
		int gamesetI_h = newLoginCommon_H - 20;
		short[] gamesetI = { (short) (gamesetI_x), (short) (gamesetI_y),
				(short) (gamesetI_w -20),
				(short) (gamesetI_h - Small_BH - 15) };

		if (ItemList.newItemList("gameset", gamesetI) == 0) {
			for (int i = 0; i < 17; i++) {
				ItemList.addItem("gameset", githh);
			}
		}
	
		// Old commands are destroyed before new ones are made so each rebuild does not leave a
		// second copy behind.
		CommandList.destroy("gameset", true);
		Command.newCmd(cmd[0], 28, 2570, 2570, "",
				Little_BW);
		
		Command.newCmd(cmd[1], 28, 3775, 3775, "恢复",
				Little_BW);
		Command.newCmd(cmd[2], 28, 2547, 2547, "",
				Little_BW);

		if (CommandList.newCmdGroup("gameset") == 0) {
			int ty = gamesetI_y + gamesetI_h - 5 - gap;
			CommandList.addGroupCmd("gameset", cmd[0], gamesetI_x
					+ 5, ty );
			CommandList.addGroupCmd("gameset", cmd[1], (BaseUtil
					.getScreenW() - Little_BW) / 2, ty);
			CommandList.addGroupCmd("gameset", cmd[2], gamesetI_x
					+ gamesetI_w - 5 - Little_BW, ty);
		}

		getSet();
	}

	public static void getSet() {
		for (int i = 0; i < 17; i++)
		{
			Gameset[i] = GameManager.getGameSet(i);
		}
	}

	/**
	 * set_mainidx 0 means the setting rows have focus and 1 means the button row does. Returns 0
	 * after saving or on return, 1 for restore, and -1 otherwise.
	 */
	static int runSet() {
		int index = UtilAPI.runButtonSelect();
		
		boolean ret = false;
		if (index == 0) {
			if (BaseInput.isSingleKeyPressed(131072)) {
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx("gameset",
						(byte) 0);
				BaseInput.clearState();
				set_mainidx = 1;
			} else if (BaseInput.isSingleKeyPressed(262144)) {
				UtilAPI.initButtonSelect();

				CommandList.setSelectIdx("gameset",
						(byte) (CommandList
								.getCmdNum("gameset") - 1));
				BaseInput.clearState();
				set_mainidx = 1;
			}
			String cmd;
			// Pressing key 1 on the first button moves focus back up into the list.
			if (set_mainidx == 1 && (BaseInput.isSingleKeyPressed(1)
					|| BaseInput.isSteadyKeyPressed(1))) {
					if (CommandList.getSelectIdx("gameset") == 0) {
						set_mainidx = 0;
						BaseInput.clearState();
					}
			}
			if (set_mainidx == 1) {
				cmd = CommandList.run("gameset", 3);
			} else {
				cmd = CommandList.run("gameset", 2);
			}
			// The command name suffix tells the buttons apart: "2" acts as a confirm, and "1" only
			// keeps focus on the button row.
			if (cmd.endsWith("2")) {
				ret = true;
				BaseInput.clearState();
			} else if (cmd.endsWith("1")) {
				set_mainidx = 1;
				return -1;
			}

			int listRet = ItemList.runItemList("gameset",
					set_mainidx == 0 ? 3 : 2);
			if (listRet == ItemList.getItemNum("gameset")) {
				if (set_mainidx == 0) {
					set_mainidx = 1;
					BaseInput.clearState();
				} 
			} else if (listRet <= -100) {
				set_mainidx = 0;
			} else if (listRet >= 10000) {
				ret = true;
				set_mainidx = 0;
			}
		}
		if (index == 2 || ret == true) {
			if (set_mainidx == 0) {
				int iii = ItemList.getSelectIdx("gameset");
				// Each setting cycles through its option strings and wraps to 0 after the last;
				// e.g. with 3 options the value steps 0, 1, 2, 0.
				if (Gameset[iii] < GameSetStr[iii].length - 1) {
					Gameset[iii]++;
				} else {
					Gameset[iii] = 0;
				}
			} else if (set_mainidx == 1) { // 选择按钮
				byte idx = CommandList.getSelectIdx("gameset");
				if (idx == 0) {
					// Compares the saved sound setting (index 2) with the edited one so sound is
					// closed or resumed only when that value actually changed, before the new
					// values are written.
					int tmp = GameManager.getGameSet(2);
					if (tmp != Gameset[2]) {
						if (Gameset[2] == 1) {
							MusicUseList.closeAllSound();
						} else {
							MusicUseList.resumeAllSound();
						}
					}

					// All 17 values are written back before saveGameSet, so the save always holds
					// a full set of edits.
					for (int i = 0; i < 17; i++) {
						GameManager.setGameSet(i, Gameset[i]);
					}

					GameManager.saveGameSet();

					CommandList.destroy("gameset", true);
					return 0;
				} else if (idx == 1) {
					return 1;
				} else if (idx == 2) {
					CommandList.destroy("gameset", true);
					return 0;
				}
			}
		}
		return -1;
	}

	static void drawSet() {
		UtilAPI.drawBox(14, newLoginCommon_X + comLine_W,
				newLoginCommon_Y + 10, newLoginCommon_W - comLine_W * 2,
				newLoginCommon_H - 20);

		CommandList.draw("gameset", set_mainidx == 1, true);

		short pos_x = ItemList.getPosInfo("gameset")[0];
		short pos_y = ItemList.getPosInfo("gameset")[1];
		short pos_w = ItemList.getPosInfo("gameset")[2];
		short pos_h = ItemList.getPosInfo("gameset")[3];

		ItemList.drawScroll("gameset", pos_x + pos_w+8, pos_y,
				pos_h);

		short scrool = ItemList.getPosInfo("gameset")[4];

		int[] clip2 = BasePaint.getClip();
		BasePaint.setClip(pos_x + 3, pos_y + 2,
				pos_w , pos_h);
		
		for (int i = 0; i < ItemList.getItemNum("gameset"); i++) {
			int yyy = ItemList.getItemPos("gameset", i);
			// Each row is 33 pixels tall; the same height is used for culling, boxes and the
			// vertical centring of text.
			if (yyy + 33 - scrool > 0 && yyy - scrool <= pos_h) {
				boolean issel = ItemList.getSelectIdx("gameset") == i
						&& set_mainidx == 0;
				
				UtilAPI
						.drawBox(15, pos_x + 3, pos_y + yyy + 2
								- scrool, pos_w, 33);
				int liney = pos_y + (33 - UIHandler.FontH) / 2 + yyy - scrool;
				
				// 设置项名称
				UtilAPI.drawString(setName[i], pos_x + 5, liney, 0, !issel ? 
						UIHandler.SysFontColor[2] : 8321219);
				
				// 当前设置值
				String gamesetStr = "[" + GameSetStr[i][Gameset[i]] + "]";
				UtilAPI.drawString(gamesetStr, pos_x + pos_w -BasePaint.getStringWidth(gamesetStr)-10, liney, 
						0, !issel ? UIHandler.SysFontColor[2] : 0xF9FF37);
				if (issel) {
					UtilAPI
							.drawBox(16, pos_x + 3, pos_y + yyy + 2
									- scrool, pos_w, 33);
				}
				
			}	
		}
		
		BasePaint.setClip(clip2[0], clip2[1], clip2[2], clip2[3]);
		
		UtilAPI.drawButton(pos_x + 3 - 1, pos_y + pos_h + 5, 10,pos_w+15, 
				"", false);
	}
	
	static byte GSetStatus;
	static byte GSetStatus_Main = 1;
	static byte GSetStatus_Drenation = 2;
	/**
	 * Holds the edited values; they are saved only when the first button is confirmed.
	 */
	static int[] Gameset = new int[17];// 参数信息

	static void initRegeditMain() {
		initRegedit();
		Rstatus = 1;
	}

	static void initRegeditMainToMultiACC() {
		initMultiAcountList();
		Rstatus = 6;
	}
}
