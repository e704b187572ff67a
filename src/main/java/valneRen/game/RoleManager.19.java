package valneRen.game;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BaseRes;
import valneRen.data.Depot;
import valneRen.data.Equip;
import valneRen.data.General;
import valneRen.data.SentenceExtraction;
import valneRen.game.Internal.data.Internal;
import valneRen.game.Internal.data.InternalScript;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;

public class RoleManager {
	// tab选项卡
	static final short[][] EquipTabs;
	static byte EquiementStatus;
	static int status;
	static byte treaStatus;
	private static int tabInternal_selectIndex;
	static byte LastEquimentIDX, equiement_labelidx;
	static int LastmainMenuIdx;
	static boolean isReqPoint;
	static boolean isFirstUI1;
	static short[] SecondContPos;
	static String EquiementLabel;

	static int BW;// 按钮宽度
	static int BH;// 按钮高度

	// 装备栏
	static String Equiment_List;
	static long[] equiement_IDS;
	static long[] equiementED_IDS;
	static long[] General_IDs;
	static int EquimentSel, GeneralSel_idx, EquipSel;
	static long GeneralSel_id;
	static int EquimentGeneral;
	static int EQUIPMENT_EXPORT;// 装备栏界面出口
	static byte equiement_mainidx;
	
	
	static void choosedTabEquiement() {
		final byte idx = equiement_mainidx;
		if (idx == 0) {
			status = 10;
			EquiementStatus = 12;
			SetEquipmentExport(0);
			initEquiement();
			UIHandler.isDrawAlph = true;
		} else if (idx == 1) {
			status = 10;
			EquiementStatus = 0;
			SetEquipmentExport(0);
			initEquiement();
			UIHandler.isDrawAlph = true;
		} else if (idx == 2) {
			status = 10;
			EquiementStatus = 3;
			isFirstUI1 = true;
			long equip_tx_id;
			final int cstatus = ItemList.getSelectIdx(Equiment_List);
			// List index splits across two arrays: indices below the depot count address
			// Equip.getDepotEquip(), the rest address Equip.getLoadedEquip() after subtracting
			// that count. With 5 depot items, selection 7 maps to loaded equip 2.
			if (cstatus < Equip.getDepotEquip().length) {
				final int item_idx = ItemList.getSelectIdx(Equiment_List);
				equip_tx_id = Equip.getDepotEquip()[item_idx];
			} else {
				final int item_idx = ItemList.getSelectIdx(Equiment_List) - Equip.getDepotEquip().length;
				equip_tx_id = Equip.getLoadedEquip()[item_idx];
			}
			// 星值：品质数加一颗星
			String stars = "\u2605";
			for (int i = 0; i < Equip.getEquipQuality(equip_tx_id); i++) {
				stars = stars + "\u2605";
			}
			String context = SentenceExtraction.getSentenceByTitle(1823, "re_\u63d0\u793a\u88c5\u5907\u8bf4\u660e", new String[][] {
					{ "\u6570\u91cf", "" + Equip.getLevel(equip_tx_id) },
					{ "\u661f\u503c", stars },
					{ "\u54c1\u8d28\u540d", Equip.getEquipQualityName(equip_tx_id) },
					{ "\u6548\u679c", "" + Equip.getEffectDecById(equip_tx_id) },
					{ "\u57fa\u7840", "" + Equip.getBaseParmById(equip_tx_id) },
					{ "\u5f3a\u5316", "" + Equip.getStrongParamById(equip_tx_id) },
					{ "\u70bc\u9b42\u6548\u679c", Equip.getLianhunEffectDec(equip_tx_id) }, });
			final int tmpidx = General.getIdx(0, Equip.getEquipGeneralId(equip_tx_id));
			// Only loaded equipment, whose index falls past the depot range, gets the holder's
			// name appended; depot items have no general line.
			if (cstatus >= Equip.getDepotEquip().length) {
				context = context + "\n" + SentenceExtraction.getSentenceByTitle(1814, "di_\u6807\u9898\u88c5\u5907\u5c06\u9886", null)
						+ General.getName(0, tmpidx);
			}

			GeneralSel_idx = tmpidx;
			GeneralSel_id = Equip.getEquipGeneralId(equip_tx_id);
			initEquiementContro(context);
			UIHandler.isDrawAlph = true;
		} else if (idx == 3) {// 扩充背包
			int bagsize = Depot.getCurDepotMax();
			// At or above the maximum bag size no expansion panel opens, only a tip, and status is
			// left unchanged.
			if (bagsize >= Depot.getDepotMax()) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1851, "di_\u63d0\u793a\u80cc\u5305\u5df2\u4e0a\u9650", null));
			} else {
				status = 8;
				treaStatus = 5;
				String beizhu = SentenceExtraction.getSentenceByTitle(1852, "di_\u8bf4\u660e\u80cc\u5305\u6269\u5bb9", null);
				// Bag sizes 300 to 399 and 400 upward use different expansion notes; below 300 the
				// default note stays.
				if (bagsize >= 300 && bagsize < 400) {
					beizhu = SentenceExtraction.getSentenceByTitle(2901, "di_\u8bf4\u660e\u80cc\u5305\u6269\u5bb9_VIP1", null);
				} else if (bagsize >= 400) {
					beizhu = SentenceExtraction.getSentenceByTitle(2902, "di_\u8bf4\u660e\u80cc\u5305\u6269\u5bb9_VIP2", null);
				}
				initComPanel(beizhu, (short) 2887, null, null, (short) 2855, false);
			}
			UIHandler.isDrawAlph = true;
		} else if (idx == 4) {
			status = 10;
			EquiementStatus = 0;
			SetEquipmentExport(1);
			initEquiement();
			UIHandler.isDrawAlph = true;
			// When the previous screen was the item detail panel from the main menu, the label
			// panel reopens on the tab matching the item's type, so the user lands back near the
			// item.
			if (LastEquimentIDX == 2 && LastmainMenuIdx == 0) {
				final int cstatus = EquimentSel;
				long equip_tx_id;
				if (cstatus < Equip.getDepotEquip().length) {
					equip_tx_id = Equip.getDepotEquip()[EquimentSel];
				} else {
					final int item_idx = EquimentSel - Equip.getDepotEquip().length;
					equip_tx_id = Equip.getLoadedEquip()[item_idx];
				}
				final int persent = Equip.getType(equip_tx_id);
				LablePanel.setSelectIdx(EquiementLabel, persent);
			}
		}
	}
    /**
     * Returns 1 when an internal-affairs popup opened; returns -1 after a lock tip or an unmatched
     * tab, and then clears the tab selection and input state so the same tap is not handled again.
     */
    static int chooseTabInternal(){
    	final int tabIdx = tabInternal_selectIndex;
    	if(tabIdx == 0){
			initInternalPop(0);
			return 1;
		}else if(tabIdx == 1){
			initInternalPop(1);
			return 1;
		}else if(tabIdx == 2){
			// A department already above level 0 always opens; at level 0 it opens only once the
			// officer department's level reaches that department's unlock level.
			if(Internal.GetInternalLevel(InternalScript.DEPARTMENT_RAIT) != 0){
				initInternalPop(2);
				return 1;
			}else{
				if(Internal.GetinternalLockLevel(InternalScript.DEPARTMENT_RAIT) <= Internal.GetInternalLevel(InternalScript.DEPARTMENT_OFFICER)){ //内政官等级达到解锁等级时解锁
					initInternalPop(2);
					return 1;
				}else{//等待内政官等级解锁
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2831, "di_\u89e3\u9501\u5347\u7ea7\u793c\u90e8\u63d0\u793a", null));
				}
			}
		}else if(tabIdx == 3){
			if(Internal.GetInternalLevel(InternalScript.DEPARTMENT_SOLIDER) != 0){
				initInternalPop(3);
				return 1; 
			}else{
				if(Internal.GetinternalLockLevel(InternalScript.DEPARTMENT_SOLIDER) <= Internal.GetInternalLevel(InternalScript.DEPARTMENT_OFFICER)){ //内政官等级达到解锁等级时解锁
					initInternalPop(3);
					return 1;
				}else{//等待内政官等级解锁
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2832, "di_\u89e3\u9501\u5347\u7ea7\u5175\u90e8\u63d0\u793a", null));
				}
			}
		}else if(tabIdx == 4){
			if(Internal.GetInternalLevel(InternalScript.DEPARTMENT_WORK) != 0){
				initInternalPop(4);
				return 1;
			}else{
				if(Internal.GetinternalLockLevel(InternalScript.DEPARTMENT_WORK) <= Internal.GetInternalLevel(InternalScript.DEPARTMENT_OFFICER)){ //内政官等级达到解锁等级时解锁
					initInternalPop(4);
					return 1;
				}else{//等待内政官等级解锁
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2833, "di_\u89e3\u9501\u5347\u7ea7\u5de5\u90e8\u63d0\u793a", null));
				}
			}
		}else if(tabIdx == 5){
			if(Internal.GetInternalLevel(InternalScript.DEPARTMENT_PUNISHMENT) != 0){
				initInternalPop(5);
				return 1;
			}else{
				if(Internal.GetinternalLockLevel(InternalScript.DEPARTMENT_PUNISHMENT) <= Internal.GetInternalLevel(InternalScript.DEPARTMENT_OFFICER)){ //内政官等级达到解锁等级时解锁
					initInternalPop(5);
					return 1;
				}else{//等待内政官等级解锁
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2834, "di_\u89e3\u9501\u5347\u7ea7\u5211\u90e8\u63d0\u793a", null));
				}
			}
		}else if(tabIdx == 6){
			// Tab 6 opens popup 7, so tab index and popup index differ from here on.
			initInternalPop(7);
			return 1;
		}
		tabInternal_selectIndex = -1;
		BaseInput.clearState();
		return -1;
	}
	static void SetEquipmentExport(final int idx){
		EQUIPMENT_EXPORT = idx; 
	}
	static void SetEquimentGeneral(int idx) {
		EquimentGeneral = idx;
	}
	/**
	 * Only statuses 0 and 12 need setup here; other statuses are prepared by whoever sets them.
	 */
	static void initEquiement() {
		final byte status_flag = EquiementStatus;
		if (status_flag == 0) {
			initEquiementList();
		} else if (status_flag == 12) {
			Recharge.init();
		}
	}
	/**
	 * Returns 0 or a caller-defined result when the current sub-screen finishes, and -1 while it
	 * keeps running. Statuses without an explicit return, and unknown statuses, reach the
	 * hourglass check and return -1.
	 */
	static int runEquiement() {
		final byte status_flag = EquiementStatus;
		if (status_flag == 0) {
			return runEquiementList();
		} else if (status_flag == 1) {
			final int runingRst = GeneralManage.runEquip();
			if (runingRst == 0) {
				return 0;
			} else if (runingRst == -1) {
				return runingRst;
			}
		} else if (status_flag == 3) {
			return runEquiementContro();
		} else if (status_flag == 4) {
			// Any chooser result other than 1 is passed straight up; only 1 means a general was
			// picked.
			final int runRnt = FiefManager.runComListChoose();
			if (runRnt != 1) {
				return runRnt;
			}
			final int SelectIdx = FiefManager.getComListSelIdx();
			// The chosen index reads FiefManager.General_IDs, not this class's General_IDs, so the
			// two lists must stay in the same order as the chooser shown.
			final long generalID = FiefManager.General_IDs[SelectIdx];
			GeneralSel_idx = General.getIdx(0, generalID);
			GeneralSel_id = generalID;
			// 发送武将装备命令
			final int status = General.getStatus(0, GeneralSel_idx);
			
			// Only a general with status 0 can be sent an equip request; every other status shows
			// its own tip and falls through to return -1 without sending.
			if (status == 0) {
				GeneralManage.statusReqReturn = 1;
				// isFirstUI1 is set when the item detail panel is opened from the equipment list;
				// it picks the selection source used for the equip request.
				if (isFirstUI1) {
					final int equiSelect = ItemList.getSelectIdx(Equiment_List);
					if (equiSelect < Equip.getDepotEquip().length) {
						GeneralManage.statusReqReturn = 1;
						UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1836, "di_\u63d0\u793a\u88c5\u5907\u4e2d", null));
						GeneralManage.reqGeneralEquipCtrl(generalID, Equip.getDepotEquip()[ItemList
								.getSelectIdx(Equiment_List)], 0);
					} else {
						int idx = ItemList.getSelectIdx(Equiment_List) - Equip.getDepotEquip().length;
						GeneralManage.statusReqReturn = 1;
						UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1836, "di_\u63d0\u793a\u88c5\u5907\u4e2d", null));
						GeneralManage.reqGeneralEquipCtrl(generalID, Equip.getLoadedEquip()[idx], 0);
					}
				} else {
					// Same two-array split as the list path, but over equiement_IDS and
					// equiementED_IDS with EquipSel, used when the control panel was not opened
					// from the list (isFirstUI1 false).
					if (EquipSel < equiement_IDS.length) {
						GeneralManage.statusReqReturn = 1;
						UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1836, "di_\u63d0\u793a\u88c5\u5907\u4e2d", null));
						GeneralManage.reqGeneralEquipCtrl(generalID, equiement_IDS[EquipSel], 0);
					} else {
						int idx = EquipSel - equiement_IDS.length;
						GeneralManage.statusReqReturn = 1;
						UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1836, "di_\u63d0\u793a\u88c5\u5907\u4e2d", null));
						GeneralManage.reqGeneralEquipCtrl(generalID, equiementED_IDS[idx], 0);
					}
				}
				// Returning 0 after sending leaves the connect tip up while the request is in
				// flight.
				return 0;
			} else if (status == 3) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1837, "di_\u63d0\u793a\u4fd8\u5c06\u88c5\u5907", null));
			} else if (status == 6) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1838, "di_\u63d0\u793a\u4f5c\u6218\u4e0d\u88c5\u5907", null));
			} else if (status == 5) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1839, "di_\u63d0\u793a\u4fee\u70bc\u4e0d\u88c5\u5907", null));
			} else if (status == 1) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1840, "di_\u63d0\u793a\u51fa\u5f81\u4e0d\u88c5\u5907", null));
			} else if (status == 2) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1841, "di_\u63d0\u793a\u9632\u5b88\u4e2d\u4e0d\u88c5\u5907", null));
			} else {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1842, "di_\u63d0\u793a\u5728\u5fd9\u4e0d\u88c5\u5907", null));
			}
		} else if (status_flag == 6) {
			return runToEquiReturn();
		} else if (status_flag == 7) {
			final int runRst = GeneralManage.run();
			if (runRst == 0) {
				return 0;
			} else {
				return runRst;
			}
		} else if (status_flag == 8) {
			final int runRnt = UtilAPI.runComTip();
			if (runRnt == 0) {
				return 0;
			} else {
				return runRnt;
			}
		} else if (status_flag == 9) {
			// Status 9 closes its tip by dropping back to the equipment list rather than returning
			// to the caller.
			final int runRnt = UtilAPI.runComTip();
			if (runRnt == 0) {
				EquiementStatus = 0;
			}
		} else if (status_flag == 10) {
			return runThingDrop();
		} else if (status_flag == 12) {
			return Recharge.run();
		} else if (status_flag == 13) {
			if(EquipLianhun.run() == 0){
				return 0;
			}
		}
		if (isReqPoint) {
			UtilAPI.showHourGlass();
		}
		return -1;
	}
	static void drawEquiement() {
		final byte status_flag = EquiementStatus;
		if (status_flag == 0) {
			drawEquiementList();
		} else if (status_flag == 1) {
			GeneralManage.drawEquip();
		} else if (status_flag == 3) {
			drawEquiementContro();
		} else if (status_flag == 4) {
			FiefManager.drawComListChoose();
		} else if (status_flag == 6) {
			drawToEquiReturn();
		} else if (status_flag == 7) {
			GeneralManage.draw();
		} else if (status_flag == 8) {
			UtilAPI.drawComTip();
		} else if (status_flag == 9) {
			UtilAPI.drawComTip();
		} else if (status_flag == 10) {
			drawThingDrop();
		} else if (status_flag == 12) {
			Recharge.draw();
		} else if (status_flag == 13) {
			EquipLianhun.draw();
		}
	}
	static void initEquiementList() {
		final String listName = EquiementLabel;
		final String[] commands = new String[] { "up", "page", "down", "return" };
		final int labelHeight = BaseRes.getResHeight(1876, 0);
		SecondContPos = new short[4];
		SecondContPos[0] = (short) (UtilAPI.ComSecondUI_X + 5);
		SecondContPos[1] = (short) (UtilAPI.ComSecondUI_CONTENT_Y + labelHeight + 5);
		SecondContPos[2] = (short) (UtilAPI.ComSecondUI_W - 15);
		SecondContPos[3] = (short) (UtilAPI.ComSecondUI_CONTENT_H - labelHeight - 10);
		// The panel, command list and item list are destroyed before being rebuilt so reopening
		// the screen does not stack duplicate tabs or commands under the same name.
		LablePanel.destory(listName);
		LablePanel.newLablePanel(listName, new short[] { (short) UtilAPI.ComSecondUI_X, (short) UtilAPI.ComSecondUI_CONTENT_Y,
				(short) UtilAPI.ComSecondUI_W, (short) UtilAPI.ComSecondUI_CONTENT_H });
		// 出口为1时不显示最后一个选项卡
		if(EQUIPMENT_EXPORT == 1){
			for (int i = 0; i < EquipTabs.length -1; i++) {
				LablePanel.addTab(listName, EquipTabs[i], null);
			}
		}else{
			for (int i = 0; i < EquipTabs.length; i++) {
				LablePanel.addTab(listName, EquipTabs[i], null);
			}
		}
		
		Command.destroy();
		CommandList.destroy(listName, false);
		Command.newCmd(commands[3], 8, 2547, 2547, "", BW);
		// Layout assumes four evenly spaced buttons; only the return button is added, placed in
		// the fourth slot. With width 200 and BW 40, the gap is (200-160)/3 = 13 and the button
		// sits at x+159.
		if (CommandList.newCmdGroup(listName) == 0) {
			int shuxingX = UtilAPI.ComSecondUI_X + 5;
			int shuxingY = UtilAPI.ComSecondUI_CONTENT_Y + UtilAPI.ComSecondUI_CONTENT_H - 5 - BH;
			int shuxingW = UtilAPI.ComSecondUI_W - 10;
			int lineSpaceW = (shuxingW - BW * 4) / 3;
			CommandList.addGroupCmd(listName, commands[3], shuxingX + (lineSpaceW + BW) * 3, shuxingY);
		}
		ItemList.destroy(listName);
		short[] rect = new short[4];
		rect[0] = SecondContPos[0];
		rect[1] = SecondContPos[1];
		rect[2] = SecondContPos[2];
		// The list height leaves room for the button row: BH plus 15 pixels of margin below the
		// content area.
		rect[3] = (short) (SecondContPos[3] - 5 - 10 - BH);
		ItemList.newItemList(listName, rect);
		// -1 marks no label chosen yet, so the first tab selection is handled as a change.
		equiement_labelidx = -1;
		ItemList.setFocus(listName, 0);
	}
}
