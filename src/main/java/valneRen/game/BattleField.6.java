package valneRen.game;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.ItemList;

/**
 * Battle-field (hurdle) screen: a state machine keyed by ContinuPointStatus, with run/draw pairs
 * per state; all state is static, so only one instance of this screen is live at a time.
 */
public class BattleField {
	/** 关卡状态定义 **/
	static byte status;

	static byte statusMain = 1;

	/** main **/
	static int ChooseBigLevel_sel,ChooseSmall_sel;
	static int title_panel;

	/** Status **/
	static byte ClearanceStatus;
	static byte statusRead;
	static byte statusChallge;
	static int TodayStatus;
	
	static int Todayidx_sel;

	static byte ContinuPointStatus;
	static int PointContinuCount;
	static byte ContinuPointNoStart;
	static byte ContinuPointNoUseUp;
	static byte ContinuPointBattling;
	static byte ContinuPointDrenation;
	static byte ContinuPointTodayScore;
	static byte ContinuPointKillGuard;
	static byte ContinuPointScoreResult;
	static byte ContinuPointSureBuy;
	static byte ContinuPointChooseLevel;
	static byte ContinuPointChooseExpel;
	static byte ContinuPointBattleInfo;
	static byte ContinuPointBattleProcess;
	static byte ContinuPointUseGoldBuy;
	static byte ContinuPointGoldNotNeed;
	static String PointDrenation;
	static String KillList;
	static int ReChooseStatus;
	static boolean isGoldEnough;
	static int TodayScoreSecond_sel;
	static boolean isClick;
	static boolean isBattleRead;
	static int KillGuard_idx;

	/** 接口数据 **/
	public static String[]		hurdleNames;			// 大关卡名
	public static String[][]	hurdleGuardsNames;		// 大关卡对应的守卫名
	public static long[][] 		today_mailId;			// 当天挑战的战斗，mailId
	public static byte[]		hurdleLevels;			// 大关卡当前等级
	public static byte			hurdleTime;				// 剩余关卡次数
	public static long			hurdleRemainTime;		// 当前关卡剩余时间
	public static short			selHurdleGuardId;		// 关卡信息--当前挑战的小关卡Id
	public static int 			GoldNeed;				// 购买关卡次数所需要的花费
	
	public static String 		detail_GuardName;
	public static int 			detail_geneHead[];
	public static String 		detail_geneNames[];
	public static int 			detail_geneLevls[];
	public static int 			detail_soldierNum[];
	public static String 		detail_soldierName[];
	/** 关卡特权 **/
	public static byte isOpenVipHurdLingFunc;//是否开启 0 未开启  1开启

	static int FontH = BasePaint.getFontHeight();
	static int BW;
	static int colorWhite;
	static int[] bFontColor;
	static int[] killButton_return;
	static int[] attackButton;

	static void setIsGoldEnough(boolean isGoldEnough) {
		BattleField.isGoldEnough = isGoldEnough;
	}

	/**
	 * PointContinuCount picks the entry screen: 0 opens the start screen, 1 the "not used up"
	 * screen, 2 only requests hurdle levels and shows a connecting tip, leaving ContinuPointStatus
	 * unchanged until the reply arrives.
	 */
	static void initContinuPoint() {

		if (PointContinuCount == 0) {
			ContinuPointStatus = ContinuPointNoStart;
			initContinuPointStart();
		} else if (PointContinuCount == 1) {
			ContinuPointStatus = ContinuPointNoUseUp;
			initContinuPointNoUseUp();
		}else if (PointContinuCount == 2) {
			reqHurdleLevels();
			UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53,"di_联网数据请求", null));
		}

	}

	/**
	 * Runs one frame of the current ContinuPoint state and switches state on the sub-screen's
	 * result. Returns -1 when a transition or request was started and the caller should do nothing
	 * more this frame; otherwise the sub-screen's raw result passes through.
	 */
	static int runContinuPoint() {
		int result = -1;

		if (ContinuPointStatus == ContinuPointNoStart) {
			result = runContinuPointStart();
			if (result == 0) {
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(106,"di_联网选择关卡", null));
				// hurdleLevels is indexed by ChooseBigLevel_sel, so the selection must be within
				// the array received from the server before this request.
				reqHurdleSelect(hurdleLevels[ChooseBigLevel_sel]);
				isClick = true;
				return -1;
			} else if (result == 1) {
				ContinuPointStatus = ContinuPointDrenation;
				initDrenation(PointDrenation);
			} else if (result == 2) {
				// Today's scores are only fetched when attempts remain or PointContinuCount is 1;
				// otherwise the screen falls back to the main view.
				if (PointContinuCount == 1 || hurdleTime > 0) {
					setTodayScoreStatus(1);
					reqHurdleMail();
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53,"di_联网数据请求", null));
				} else {
					status = statusMain;
					initMain();
				}
			} else if (result == 3) {
				status = statusMain;
				initMain();
			}
		} else if (ContinuPointStatus == ContinuPointNoUseUp) {
			result = runContinuPointNoUseUp();
			if (result == 1) {
				ContinuPointStatus = ContinuPointDrenation;
				initDrenation(PointDrenation);
			} else if (result == 2) {
				setTodayScoreStatus(0);
				reqHurdleMail();
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53,"di_联网数据请求", null));
			} else if (result == 3) {
				String content = SentenceExtraction.getSentenceByTitle( 107,"re_闯关花费",new String[][] { { "数量", GoldNeed + "" } });
				ContinuPointStatus = ContinuPointSureBuy;
				UtilAPI.initComBigTip(content, 0);
			} else if(result==0){
    			status = statusMain;
            	initMain(); 
            	return -1;
			}
		} else if (ContinuPointStatus == ContinuPointBattling) {
			result = runContinuPointBattling();
			if (result == 2) {
				if (PointContinuCount == 2) {
					status = statusMain;
					initMain();
				} else if (PointContinuCount == 0) {
					ContinuPointStatus = ContinuPointNoStart;
					initContinuPointStart();
				} else if (PointContinuCount == 1) {
					ContinuPointStatus = ContinuPointChooseLevel;
				}
			} else if (result == 0) {
				// getGuardIdx returns the position of the currently challenged guard; index 1 is
				// compared with the selected small level, so a selection equal to it may be
				// challenged, one below it is already defeated, and one above it does nothing.
				int[] guardIdx=getGuardIdx(selHurdleGuardId);
				if(ChooseSmall_sel == guardIdx[1]){
					// With the VIP auto-hurdle privilege on (1), the manual detail request is
					// replaced by a tip.
					if(isOpenVipHurdLingFunc == 1){
						UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2607, "di_已开启自动闯关", null));
					}else {
						reqHurdleLevelsDetail();
	    				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53,"di_联网数据请求", null));
                    }
				}else if(ChooseSmall_sel < guardIdx[1]){
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(103, "di_提示守卫消灭", null));
				}
				return -1;
			} else if (result == 1) {
				if (ReChooseStatus == 0) {
					if (PointContinuCount == 2) {
						ContinuPointStatus = ContinuPointNoStart;
						initContinuPointStart();
					} else if (PointContinuCount == 0) {
						ContinuPointStatus = ContinuPointNoStart;
					} else if (PointContinuCount == 1) {
						ContinuPointStatus = ContinuPointChooseLevel;
					}
				} else {
					if (PointContinuCount == 2) {
						status = statusMain;
						initMain();
					} else if (PointContinuCount == 0) {
						ContinuPointStatus = ContinuPointNoStart;
						initContinuPointStart();
					} else if (PointContinuCount == 1) {
						ContinuPointStatus = ContinuPointChooseLevel;
					}
				}
			}
		} else if (ContinuPointStatus == ContinuPointDrenation) {
			result = runDrenation();
			if (result == 0) {
				if (PointContinuCount == 1) {
					ContinuPointStatus = ContinuPointNoUseUp;
				} else if (PointContinuCount == 0) {
					ContinuPointStatus = ContinuPointNoStart;
				} else if (PointContinuCount == 2) {
					ContinuPointStatus = ContinuPointNoStart;
				}
				return -1;
			}
		} else if (ContinuPointStatus == ContinuPointKillGuard) {
			result = runKillGuard();
			if (result == 0) {
				if (isBattleRead) {
					// ClearanceStatus is overwritten straight away, so only statusChallge is left
					// in effect when initChallgeStart runs.
					ClearanceStatus = statusRead;
					ClearanceStatus = statusChallge;
					initChallgeStart();
				} else {
					ContinuPointStatus = ContinuPointBattling;
					initContinuPointBattling();
				}
				return -1;
			} else if (result == 1) {
				ContinuPointStatus = ContinuPointChooseExpel;
				// The expedition is opened against the guard at the current big/small selection,
				// so both indices must be valid in hurdleGuardsNames.
				Expedition.initExped(null, 11,
						Role.getId(),
						hurdleGuardsNames[ChooseBigLevel_sel][ChooseSmall_sel]);
			}
		} else if (ContinuPointStatus == ContinuPointTodayScore) {
			result = runCommonList();
			if (result == 0) {
				ContinuPointStatus = ContinuPointScoreResult;
				initCommonList(1);
				return -1;
			} else if (result == 1) {
				// Back from today's scores: with no attempts left or a running timer the player
				// goes to the "not used up" screen; otherwise TodayStatus 0 refreshes hurdle info
				// from the server and 1 returns to the start screen.
				if (hurdleTime <= 0 || (hurdleRemainTime > 0)) {
					ContinuPointStatus = ContinuPointNoUseUp;
				} else {
					if (TodayStatus == 0) {
						setCleanTimeStatus(2);
						reqHurdleInfo();
						UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(102,"di_联网刷新中", null));
					} else if (TodayStatus == 1) {
						ContinuPointStatus = ContinuPointNoStart;
					}
				}

			}
		} else if (ContinuPointStatus == ContinuPointScoreResult) {
			result = runCommonList();
			if (result == 0) {
				ContinuPointStatus = ContinuPointBattleInfo;
				initCheckBattleInfo();
				return -1;
			} else if (result == 1) {
				ContinuPointStatus = ContinuPointTodayScore;
				initCommonList(0);
			}
		} else if (ContinuPointStatus == ContinuPointSureBuy) {
			result = UtilAPI.runComTip();
			if (result == 1) {
				ContinuPointStatus = ContinuPointNoUseUp;
			} else if (result == 0) {// 确定
				reqHurdleUseGold();
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53,"di_联网数据请求", null));
				return -1;
			}
		} else if (ContinuPointStatus == ContinuPointChooseLevel) {
			result = runContinuPointStart();
			if (result == 0) {
				ContinuPointStatus = ContinuPointBattling;
				initContinuPointBattling();
				return -1;
			} else if (result == 1) {
				ContinuPointStatus = ContinuPointDrenation;
				initDrenation(PointDrenation);
			} else if (result == 3) {
				status = statusMain;
				initMain();
			}
		} else if (ContinuPointStatus == ContinuPointChooseExpel) {
			result = Expedition.runExped();
			// The expedition result is passed up unchanged except for 0 and -100, which both
			// become 0 so the caller stays on this screen.
			if (result != 0 && result != -100) {
				return result;
			}
			return 0;
		} else if (ContinuPointStatus == ContinuPointBattleInfo) {
			result = runCheckBattleInfo();
			if (result == 0) {
				ContinuPointStatus = ContinuPointBattleProcess;
				MessageManage.initBattleProcess(1);
				// The mail id is taken from today's list by the entry and the second-level
				// selection; both indices must lie inside today_mailId.
				reqCheckCourseOfCombat(today_mailId[Todayidx_sel][TodayScoreSecond_sel], 1);
				return -1;
			} else if (result == 1) {
				ContinuPointStatus = ContinuPointScoreResult;
				return -1;
			}
		} else if (ContinuPointStatus == ContinuPointBattleProcess) {
			result = MessageManage.runBattleProcess();
			if (result == 0) {
				ContinuPointStatus = ContinuPointBattleInfo;
				return -1;
			}
		} else if (ContinuPointStatus == ContinuPointUseGoldBuy) {
			result = UtilAPI.runComTip();
			// Cancel and confirm both refresh hurdle info; only confirm returns -1, so cancel
			// passes 1 through to the caller.
			if (result == 1) {
				setCleanTimeStatus(1);
				reqHurdleInfo();
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53,"di_联网数据请求", null));
			} else if (result == 0) {
				setCleanTimeStatus(1);
				reqHurdleInfo();
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53,"di_联网数据请求", null));
				return -1;
			}
		} else if (ContinuPointStatus == ContinuPointGoldNotNeed) {
			result = UtilAPI.runComTip();
			if (result == 1) {
				ContinuPointStatus = ContinuPointNoUseUp;
			} else if (result == 0) {
				ContinuPointStatus = ContinuPointNoUseUp;
				return -1;
			}
		}
		return result;

	}

	/**
	 * Drawing mirrors runContinuPoint state for state; ChooseLevel shares the start screen's
	 * drawing, and the tip-based states share the common tip.
	 */
	static void drawContinuPoint() {
		if (ContinuPointStatus == ContinuPointNoStart) {
			drawContinuPointStart();
		} else if (ContinuPointStatus == ContinuPointNoUseUp) {
			drawContinuPointNoUseUp();
		} else if (ContinuPointStatus == ContinuPointBattling) {
			drawContinuPointBattling();
		} else if (ContinuPointStatus == ContinuPointDrenation) {
			drawDrenation((short) 3192, null);
		} else if (ContinuPointStatus == ContinuPointKillGuard) {
			drawKillGuard();
		} else if (ContinuPointStatus == ContinuPointTodayScore) {
			drawCommonList();
		} else if (ContinuPointStatus == ContinuPointScoreResult) {
			drawCommonList();
		} else if (ContinuPointStatus == ContinuPointSureBuy) {
			UtilAPI.drawComTip();
		} else if (ContinuPointStatus == ContinuPointChooseLevel) {
			drawContinuPointStart();
		} else if (ContinuPointStatus == ContinuPointChooseExpel) {
			Expedition.drawExped();
		} else if (ContinuPointStatus == ContinuPointBattleInfo) {
			drawCheckBattleInfo();
		} else if (ContinuPointStatus == ContinuPointBattleProcess) {
			MessageManage.drawBattleProcess();
		} else if (ContinuPointStatus == ContinuPointUseGoldBuy) {
			UtilAPI.drawComTip();
		} else if (ContinuPointStatus == ContinuPointGoldNotNeed) {
			UtilAPI.drawComTip();
		}
	}

	/**
	 * Draws the guard detail panel: title with big level and guard name, an arrow, then a clipped,
	 * scrolling list of the guard's generals with head, level and troops.
	 */
	static void drawKillGuard() {
		UIHandler.drawComSecondUI((short) 3220);

		short itemsX = ItemList.getPosInfo(KillList)[0];
		short itemsY = ItemList.getPosInfo(KillList)[1];
		short itemsW = ItemList.getPosInfo(KillList)[2];
		short itemsH = ItemList.getPosInfo(KillList)[3];

		// 守卫详情尚未返回时显示联网提示
		boolean isRequesting = (detail_GuardName == null);

		// 怪物名称
		int titleY = UtilAPI.ComSecondUI_CONTENT_Y + 5;
		UtilAPI.drawBox(5, itemsX, titleY, itemsW + 5, title_panel);
		String guardname = hurdleNames[ChooseBigLevel_sel] + hurdleGuardsNames[ChooseBigLevel_sel][ChooseSmall_sel];
		int textX = itemsX + 5;
		int textY = titleY + (title_panel - FontH) / 2;
		UtilAPI.drawStokeTextRect(guardname, textX, textY, textX, textY, itemsW - BW - 5, title_panel, bFontColor[colorWhite], 0);

		// 箭头
		int arrow_h = BaseRes.getResHeight(3488, 0);
		// Centres the arrow in the gap between the bottom of the title box and the top of the
		// list; e.g. title ending at 60, list at 80, arrow 10 high gives 60 + (20 - 10) / 2 = 65.
		int arrow_y = titleY + title_panel + (itemsY - (titleY + title_panel) - arrow_h) / 2;
		BaseRes.drawPng(3488, itemsX, arrow_y, 0);

		if (ItemList.getItemNum(KillList) <= 0) {
			// 显示列表
			UtilAPI.drawBox(5, itemsX, itemsY, itemsW, itemsH);
			UtilAPI.drawStokeText(isRequesting ? SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null) : SentenceExtraction.getSentenceByTitle(5, "di_列表为空", null), 
					textX, itemsY + 10, 8321219, 0, 0);
		} else {
			BaseUtil.getScreenW();
			UIHandler.drawDownLine();
			ItemList.drawScroll(KillList, itemsX + itemsW, itemsY, itemsH);

			int allH = ItemList.getPosInfo(KillList)[5];
			// Row height is the total content height split evenly across items minus a 3 px gap;
			// e.g. 300 over 4 items gives 72. This branch only runs with at least one item, so the
			// division is never by zero.
			int itemH = allH / ItemList.getItemNum(KillList) - 3;
			short scrollH = ItemList.getPosInfo(KillList)[4];

			// The previous clip is saved and restored after the loop so rows scrolled out of view
			// are cut to the list box without affecting later drawing.
			int clip[] = BasePaint.getClip();
			BasePaint.setClip(itemsX, itemsY - 3, itemsW, itemsH);
			for (int i = 0; i < ItemList.getItemNum(KillList); i++) {
				int itemPos = ItemList.getItemPos(KillList, i);
				// Only rows that overlap the visible window after scrolling are drawn.
				if ((itemPos + itemH - scrollH) > 0 && (itemPos - scrollH) <= itemsH) {

					// The highlight shows only while focus is on the list (KillGuard_idx 2); 0 and
					// 1 focus the return and attack buttons below.
					boolean isSelect = ItemList.getSelectIdx(KillList) == i && KillGuard_idx == 2;

					final int startPosY = itemsY + itemPos - scrollH;

					UtilAPI.drawBox(5, itemsX, startPosY, itemsW, itemH);

					// 英雄头像
					final short posIcon = UtilAPI.getAsynchronousIcon(detail_geneHead[i], 0);
					int resHeight = BaseRes.getResHeight(posIcon, 0);
					int resWidth = BaseRes.getResWidth(posIcon, 0);
					final int iconY = itemsY + (itemH - resHeight) / 2 + itemPos - scrollH;
					BaseRes.drawPng(posIcon, textX, iconY, 0);
					
					String geneName = 
							(i+1)+". "+detail_geneNames[i]+"("+SentenceExtraction.getSentenceByTitle(2267, "re_等级", 
							new String[][]{{"等级", ""+detail_geneLevls[i]}}) + " )";
					
					int infoX = textX + resWidth + 5;
					UtilAPI.drawString(geneName, infoX, 
							itemsY + (itemH - FontH*2)/2 + itemPos - scrollH, 0, 8321219);
					
					String soldierInfo = SentenceExtraction.getSentenceByTitle(1981, "di_标题兵力", null)+":"+
					detail_soldierName[i]+detail_soldierNum[i];

					UtilAPI.drawString(soldierInfo, infoX, 
							itemsY + (itemH - FontH*2)/2 + FontH + itemPos - scrollH, 0, bFontColor[colorWhite]);

					
					if (isSelect) {
						// 有选中时，绘制的选中框
						UtilAPI.drawBox(3, itemsX - 2, startPosY - 3, itemsW + 4, itemH + 6);
					}
	
				}
			}
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		}
		UtilAPI.drawButton(killButton_return[0], killButton_return[1], 8, killButton_return[2], 2547, (KillGuard_idx == 0));
		UtilAPI.drawButton(attackButton[0], attackButton[1], 8, attackButton[2], 3204, (KillGuard_idx == 1));

	}
}
