package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.InfoPanel;
import valneRen.game.comUI.ItemList;

//=================首页-主线/副本-闯关=========================
public class BattleField{
	public static String title, adword;
	/** 将领信息 */
	public static String roleInfo;
	public static long mailId;

	public static long selHurdId;
	public static short selHurdleGuardId;
	/** 闯关状态 */
	static byte ClearanceStatus;
	static byte statusMain = 1;
	static byte statusRead;
	static byte statusChallge;
	static byte statusPoint;
	static byte statusBattleProcess;
	static int PointContinuStatus;
	/** 闯关需知，开始 */
	static int[] BattleResultRead;
	static int[] BattleContinu;
	static int[] BattleProcess;
	static int BattleResult_idx;
	static int BattleMain_idx;
	public static String BattleResultDec;

	// 选关与选择守卫
	static int ChallgeStart_idx, ChooseNoRead_sel;
	static int title_panel;
	static int FontH = BasePaint.getFontHeight();
	public static String hurdleNames[], hurdleGuardsNames[][];
	public static byte hurdleState;
	static int BOX_W = UtilAPI.ComSecondUI_W-15, BOX_H;
	static int[] buttonChallge_return;
	static int BW, BH, GAP_X;
	static String ChallgeStart;// 挑战守卫界面列表
	public static byte isOpenVipHurdLingFunc;
	static int[] bFontColor;
	static int ClearanceResultStatus;
	static byte status;
	static int colorWhite;
	static String Infopanel_BattleResult;

	/**
	 * Per-frame dispatcher for the clearance flow; returns -1 while nothing is decided, else the
	 * sub-screen's result.
	 */
	public static int runClearance() {
		int result = -1;
		/** 闯关需知*/
		if (ClearanceStatus == statusRead) {
			// Result 1 switches to the battle-process view before the lineup request, so the reply
			// is drawn inside that view.
			int read = runClearanceRead();
			if (read == 0) {// 返回
				status = statusMain;
				initMain();
				return -1;
			} else if (read == 1) {// 闯关
				ClearanceStatus = statusBattleProcess;
				MessageManage.initBattleProcess(1);
				reqCheckCourseOfCombat(mailId, 1);//	查看闯关阵容
			} else if (read == 2) {// 连续攻击
				// hurdleState 4 and an active VIP auto-clear both block continuous attack with a
				// tip and leave the state unchanged.
				if(hurdleState==4){
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(80,"di_提示次数已满", null));
				}else if(isOpenVipHurdLingFunc==1){
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2607,"di_已开启自动闯关", null));
				}else{
					// Only a result status of 2 opens the continuous view at once; otherwise the
					// levels are requested again, and either way the status is reset to -1 first.
					if(ClearanceResultStatus==2){
						ClearanceStatus = statusPoint;
						initPointContinuMain();
						/**闯关结果*/
						SetClearanceResultStatus(-1);
					}else{
						SetClearanceResultStatus(-1);
						reqHurdleLevels();
						UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53,"di_联网数据请求", null));
					}
				}
			}
			result = read;
		} else if (ClearanceStatus == statusChallge) {/** 选关*/
			int Challge = runChallgeStart();
			if(Challge==1){
				int[] guardIdx = BattleField.getGuardIdx(selHurdleGuardId);
				// A detail request goes out only when the selected row equals the current guard
				// index from getGuardIdx; rows before it are beaten and rows after it are locked.
				if(ChooseNoRead_sel>=guardIdx[1]){
					if(ChooseNoRead_sel==guardIdx[1]){
						reqHurdleLevelsDetail();
						UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53,"di_联网数据请求", null));
					}
				}
			}else if(Challge==0){
				ClearanceStatus = statusRead;
				return -1;
			}
			result = Challge;
		} else if (ClearanceStatus == statusPoint) {/** 连续挑战*/
			result = runPointContinuMain();
		} 
		else if (ClearanceStatus == statusBattleProcess) {/** 战斗过程*/
			int BattleProcessRes = MessageManage.runBattleProcess();
			// A battle-process result of 0 returns to the read screen and is hidden from the
			// caller as -1.
			if(BattleProcessRes==0){
				ClearanceStatus = statusRead;
				return -1;
			}
			result = BattleProcessRes;
		}
		return result;
	}

	/**
	 * Draw counterpart of runClearance; in the continuous state PointContinuStatus 0, 1 and 2 pick
	 * the used-up, continue and battling views.
	 */
	public static void drawClearance() {
		/** 闯关需知*/
		if (ClearanceStatus == statusRead) {
			drawClearanceRead();
		} else if (ClearanceStatus == statusChallge) {/** 选关*/
			drawChallgeStart();
		} 
		else if (ClearanceStatus == statusPoint) {/** 连续挑战*/
			if(PointContinuStatus==0){
				drawUseUp();
			}else if(PointContinuStatus==1){
				drawContinuPoint();
			}else if(PointContinuStatus==2){
				drawPointBattling();
			}
		} 
		else if (ClearanceStatus == statusBattleProcess) {/** 战斗过程*/
			MessageManage.drawBattleProcess();
		}
	}

	/**
	 * Lays out the three bottom buttons and rebuilds the info panel; the middle button is centred
	 * in the gap between the left and right ones.
	 */
	public static void initClearanceRead() {
		int button_rw = GAP_X*2+40;
		int button_h = UtilAPI.getButtonHeight(8);
		int button_vy = GAP_X*2+60;
		int button_W = GAP_X*2+80;
		BattleResultRead = new int[] { UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - button_rw - 5, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - button_h, button_rw, button_h };
		BattleContinu = new int[] { UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - button_h, button_vy, button_h };
		BattleProcess = new int[] { (UtilAPI.ComSecondUI_X+button_vy+UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - button_rw - button_W) / 2, 
				UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - button_h, button_W, button_h };
		{
			// The old panel is destroyed first so re-entering this screen does not leave a stale
			// panel under the same key.
			InfoPanel.destroy(Infopanel_BattleResult);
			int ux = UtilAPI.ComSecondUI_X + 5;
			int uy = UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933, 0);
			int uw = BaseUtil.getScreenW() - 10 -UtilAPI.ComSecondUI_X*2;
			int uh = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H -2	- BW - 20 - uy;
			String	info = BattleField.title+"\n"+SentenceExtraction.getSentenceByTitle(82,"di_奖励信息", null)+"\n" +
					BattleField.adword+"\n"+SentenceExtraction.getSentenceByTitle(81,"di_将领信息", null)+
					BattleField.roleInfo;
			BattleResultDec = info;
			short[] panel = { (short) ux, (short) (uy + 5), (short) uw, (short) uh };
			InfoPanel.newInfoPanel(Infopanel_BattleResult, panel);
			// The text height is measured at BOX_W-10 so the panel's scroll range matches the
			// wrapped text.
			int txtHeight = UtilAPI.getStringInRectHeight(BattleResultDec, BOX_W-10);
			InfoPanel.setSize(Infopanel_BattleResult, panel[2], txtHeight);
		}
		
		// The screen opens with continuous attack (index 2) focused and the buttons, not the
		// panel, owning focus.
		BattleResult_idx = 2;
		BattleMain_idx = 0;
	}

	public static int runClearanceRead() {
		boolean shortcut = false;
		int keyEvent = UtilAPI.runButtonSelect();
		if (keyEvent == 0) {
			if (BaseInput.isPointerAction(1, BattleResultRead[0],BattleResultRead[1], BattleResultRead[2], BattleResultRead[3])
					|| BaseInput.isSingleKeyPressed(262144)) {
				BattleResult_idx = 0;
				BattleMain_idx = 0;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}else if (BaseInput.isPointerAction(1, BattleProcess[0],BattleProcess[1], BattleProcess[2], BattleProcess[3])) {
				BattleResult_idx = 1;
				BattleMain_idx = 0;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}else if (BaseInput.isPointerAction(1, BattleContinu[0],BattleContinu[1], BattleContinu[2], BattleContinu[3])
					|| BaseInput.isSingleKeyPressed(131072)) {
				BattleResult_idx = 2;
				BattleMain_idx = 0;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			} else {
				// The panel gets mode 3 only while it has focus (BattleMain_idx 1), otherwise mode
				// 2.
				int panel_run = InfoPanel.run(Infopanel_BattleResult, BattleMain_idx==1?3:2);
				if (BattleMain_idx == 0) {
					if (BaseInput.isSingleKeyPressed(1)) {
						// Down at the last button (index 2) moves focus into the info panel
						// instead of wrapping; up at index 0 does the same.
						if (BattleResult_idx == 2) {
							BattleMain_idx = 1;
						} else {
							BattleResult_idx++;
						}
						BaseInput.clearState();
					} else if (BaseInput.isSingleKeyPressed(2)) {
						if (BattleResult_idx == 0) {
							BattleMain_idx = 1;
						} else {
							BattleResult_idx--;
						}
						BaseInput.clearState();
					} else if (BaseInput.isSingleKeyPressed(65536)) {
						BaseInput.clearState();
						shortcut = true;
					} 
				}else if (BattleMain_idx == 1) {
					// Focus returns to the buttons, on index 2, when the panel reports 2 or its
					// offset (slot 3) has reached slot 7, so keys never stay trapped in the panel.
					if (panel_run == 2 ||InfoPanel.getPosInfo(Infopanel_BattleResult)[3]>=InfoPanel.getPosInfo(Infopanel_BattleResult)[7]) {
						BattleMain_idx = 0;
						BattleResult_idx = 2;
					}
				}
				
			}
		}	
		// A confirm key or keyEvent 2 turns the focused button into the result: 0 back, 1
		// challenge, 2 continuous attack; any other frame returns -1.
		if (shortcut || keyEvent == 2) {
			if (BattleResult_idx == 0) {
				return 0;
			} else if	(BattleResult_idx == 1) {
				return 1;
			} else if	(BattleResult_idx == 2) {
				return 2;
			}
		}
		return -1;
	}
	
	public static void drawClearanceRead() {
		UIHandler.drawComSecondUI((short)3209);
		int ux = UtilAPI.ComSecondUI_X + 5;
		int uy = UtilAPI.ComSecondUI_Y + 10 + 15 + 5+5;
		int uw = BaseUtil.getScreenW() - 10 -UtilAPI.ComSecondUI_X*2;
		int uh = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H -2	- BH - 20 - uy;
		int scrollY = InfoPanel.getPosInfo(Infopanel_BattleResult)[5];
		UtilAPI.drawBox(5, ux, uy, uw, uh);
		UtilAPI.drawStokeTextRect(BattleResultDec, ux+5, uy+5-scrollY, ux+5, uy+5 ,	uw-15, uh-15, bFontColor[colorWhite], 0);
		InfoPanel.drawScroll(Infopanel_BattleResult, ux + uw - 8, uy + 2, uh - 4);
		UtilAPI.drawButton(BattleResultRead[0], BattleResultRead[1], 8, BattleResultRead[2], 2547, (BattleResult_idx == 0 && BattleResult_idx == 0));
		/** 闯关 */
		UtilAPI.drawButton(BattleProcess[0], BattleProcess[1], 8, BattleProcess[2], 2857, (BattleResult_idx == 1 && BattleResult_idx == 1));
		UtilAPI.drawButton(BattleContinu[0], BattleContinu[1], 8, BattleContinu[2], 3205, (BattleResult_idx == 2 && BattleResult_idx == 2));
	}
	
	//-------------------------------------------------------------------------
	public static void initChallgeStart() {
		// Both the hurdle lookup and selHurdId must be non-negative; otherwise the screen skips
		// guard selection and goes straight to continuous challenge.
		if (BattleField.getHurdleIdx(BattleField.selHurdId)>=0 && BattleField.selHurdId >= 0) {
			buttonChallge_return = new int[] {UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - BW - 5, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BH, BW, BH };
			BattleField.title_panel = 30;
			ItemList.destroy(ChallgeStart);
			// Row height is twice the font height but never under 50, e.g. font 20 gives 50 and
			// font 30 gives 60.
			int width = FontH*2<=50?50:FontH*2;
			{
				// The list starts below the title box and the "select guard" line, and its height
				// is reduced by the same amount.
				short[] ucRect = { (short) (UtilAPI.ComSecondUI_X+5), (short) (UtilAPI.ComSecondUI_CONTENT_Y + 5 + BattleField.title_panel+FontH), (short) BOX_W, (short) (BOX_H - (BattleField.title_panel+FontH)) };
				// Rows are added only when the list is created successfully (return 0), one per
				// guard of the selected hurdle.
				if (ItemList.newItemList(ChallgeStart, ucRect) == 0) {
					for (int idx = 0; idx < BattleField.hurdleGuardsNames[BattleField.getHurdleIdx(BattleField.selHurdId)].length; idx++) {
						ItemList.addItem(ChallgeStart, width);
					}
				}
			}
			ChallgeStart_idx = 1;
		}else{
			ClearanceStatus = statusPoint;
			initPointContinuMain();
		}
	}   
	   
	public static int runChallgeStart() {
		
		// With no valid hurdle the screen reports 0 every frame, which the caller treats as going
		// back.
		if (BattleField.getHurdleIdx(BattleField.selHurdId)>=0 && BattleField.selHurdId >= 0) {
			boolean shortcut = false;
			int keyEvent = UtilAPI.runButtonSelect();
			// The list selection is read every frame so runClearance compares it with the current
			// guard.
			ChooseNoRead_sel = ItemList.getSelectIdx(ChallgeStart);
			if (keyEvent == 0) {
				if (BaseInput.isPointerAction(1, buttonChallge_return[0],buttonChallge_return[1], buttonChallge_return[2], buttonChallge_return[3])
						|| BaseInput.isSingleKeyPressed(262144)) {
					ChallgeStart_idx = 0;
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
				} else if (ChallgeStart_idx == 1) {
				} else if (BaseInput.isSingleKeyPressed(1)) {
					if (ChallgeStart_idx == 0) {
						ChallgeStart_idx = 1;
					} else if (ChallgeStart_idx == 1) {
						ChallgeStart_idx = 0;
					}
					BaseInput.clearState();
				} else if (BaseInput.isSingleKeyPressed(2)) {
					if (ChallgeStart_idx == 1) {
						ChallgeStart_idx = 0;
					}
					BaseInput.clearState();
				} else if (BaseInput.isSingleKeyPressed(65536)) {
					BaseInput.clearState();
					shortcut = true;
				} 
			}
			int itemEvent = ItemList.runItemList(ChallgeStart, 3);
			if (ItemList.getItemNum(ChallgeStart) == 0) {
			} else {
				if (itemEvent == ItemList.getItemNum(ChallgeStart)) {
					if (ItemList.getItemNum(ChallgeStart) -1 == ItemList.getItemNum(ChallgeStart) - 1) {
						ChallgeStart_idx = 0;
					}
				} else if (itemEvent <= -100) {
					// A list event of -100 or lower, or 10000 or higher, moves focus back to the
					// list; 10000 and up also acts as a confirm.
					ChallgeStart_idx = 1;
				} else if (itemEvent >= 10000) {
					ChallgeStart_idx = 1;
					BaseInput.clearState();
					shortcut = true;
				}
			}
			
			if (shortcut || keyEvent == 2) {
				if (ChallgeStart_idx == 0) {
					return 0;
				} else if	(ChallgeStart_idx == 1) {
					return 1;
				} 
			
			}
		}else{
			return 0;
		}
		return -1;
	}
	
	public static void drawChallgeStart() {
		UIHandler.drawComSecondUI((short)3206);
		short x = ItemList.getPosInfo(ChallgeStart)[0];
		short y = ItemList.getPosInfo(ChallgeStart)[1];
		short w = ItemList.getPosInfo(ChallgeStart)[2];
		short h = ItemList.getPosInfo(ChallgeStart)[3];
		/** 关卡 */
		UtilAPI.drawBox(5, x, UtilAPI.ComSecondUI_CONTENT_Y + 5, w+5, title_panel);
		String info1 = SentenceExtraction.getSentenceByTitle(83,"di_闯关级别", null);
		UtilAPI.drawString(info1+hurdleNames[BattleField.getHurdleIdx(BattleField.selHurdId)], x+5, UtilAPI.ComSecondUI_CONTENT_Y + 5+(title_panel-FontH)/2, 0, 0x7ef8c3);	
		String info = SentenceExtraction.getSentenceByTitle(84,"di_选择守卫", null);//选择守卫
		UtilAPI.drawString(info, UtilAPI.ComSecondUI_X+5, y-FontH+2, 0, 0x00ff33);			
		/** 列表背景*/
		if (ItemList.getItemNum(ChallgeStart) <= 0) {
			UtilAPI.drawBox(5, x, y, w, h);
			String empty = SentenceExtraction.getSentenceByTitle(5,"di_列表为空", null);
			UtilAPI.drawStokeText(empty, x+5, y + 10, 0x7ef8c3, 0, 0);
		} else {
			ItemList.drawScroll(ChallgeStart, x + w - 1, y, h);
			int tempHeight = ItemList.getPosInfo(ChallgeStart)[5];
			int num = ItemList.getItemNum(ChallgeStart);
			// Row height comes from the total list height (slot 5) divided evenly, minus a 3-pixel
			// gap; this needs at least one item, which this branch guarantees.
			int item_h = tempHeight/num-3;
			int scroll_y = ItemList.getPosInfo(ChallgeStart)[4];
			int[] oldClip = BasePaint.getClip();
			BasePaint.setClip(x, y-3, w, h);
			for (int i = 0; i < ItemList.getItemNum(ChallgeStart); i++) {
				int ItemY = ItemList.getItemPos(ChallgeStart, i);//审视项的位置,相对与itemlist第一项y坐标
				// Only rows that overlap the visible window after the scroll offset are drawn; the
				// clip also trims partial rows.
				if (ItemY + item_h - scroll_y > 0 && ItemY - scroll_y <= h) {
					boolean selected = false;
					if (ItemList.getSelectIdx(ChallgeStart) == i && ChallgeStart_idx == 1) {
						selected = true;
					}
					/** 列表项背景*/
					int itemTop = y + ItemY;
					UtilAPI.drawBox(5, x, itemTop - scroll_y, w, item_h);
					int textX = x + 5;
					short[] cus = {3183,3186,3187,3185,3184};
					// Row icons cycle through five images, so guard 6 reuses the first icon.
					int tempR_Y = BaseRes.getResHeight(cus[i%5], 0);
					int length = BaseRes.getResWidth(cus[i%5], 0);
					BaseRes.drawPng(cus[i%5], textX, (item_h - tempR_Y) / 2 + y + ItemY - scroll_y, 0);	
					int k = BattleField.getHurdleIdx(BattleField.selHurdId);
					int idx = BattleField.getGuardIdx(BattleField.selHurdleGuardId)[1];
					
					/** 守卫*/
					String guardName = (i+1) + ". " +BattleField. hurdleGuardsNames[k][i];
					int nameX = length+textX+5;
					UtilAPI.drawString(guardName, nameX, y + (item_h - BasePaint.getFontHeight()) / 2 + ItemY - scroll_y, 0, 0x7ef8c3);
					// Guards before the current index are shown as defeated, the one at the index
					// as challengeable, and later ones as locked.
					if (i<idx) {
						UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(85,"di_已消灭", null), nameX+BasePaint.getStringWidth(guardName), y + (item_h - BasePaint.getFontHeight()) / 2 + ItemY - scroll_y, 0, bFontColor[colorWhite]);
					}else if (i==idx) {
						UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(86,"di_可挑战", null), nameX+BasePaint.getStringWidth(guardName), y + (item_h - BasePaint.getFontHeight()) / 2 + ItemY - scroll_y, 0, bFontColor[colorWhite]);
					}else if (i>idx) {
						UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(112,"di_不能挑战", null), nameX+BasePaint.getStringWidth(guardName), y + (item_h - BasePaint.getFontHeight()) / 2 + ItemY - scroll_y, 0, bFontColor[colorWhite]);
					}
					if (selected) {
						// The highlight frame is 3 pixels taller on each side and 2 pixels wider
						// on each side than the row.
						itemTop -= 3;
						UtilAPI.drawBox(3, x-2, itemTop - scroll_y, w+4, item_h+6);
					}
				}
			}
			// The saved clip is restored so later drawing is not limited to the list area.
			BasePaint.setClip(oldClip[0], oldClip[1], oldClip[2], oldClip[3]);
		}	
		UtilAPI.drawButton(buttonChallge_return[0], buttonChallge_return[1], 8, buttonChallge_return[2], 2547, (ChallgeStart_idx == 0));	
	}   
	   
}
