package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.Fief;
import valneRen.data.General;
import valneRen.data.SentenceExtraction;
import valneRen.data.Soldier;
import valneRen.game.comUI.ItemList;

public class GeneralManage {
	
	static byte General_List_Type = 0;
	static int generalIdx, fiefIdx, SoldierKindIdx;
	static final int[] idxInEquip;
	static final int SCREEN_W = BaseUtil.getScreenW();
	static final int SCREEN_H = BaseUtil.getScreenH();
	static int GAP_X = SCREEN_W * 3 / 240;
	
	static int SoldierType;
	static byte AddsoldierIdx = 0;
	static byte GeneralStatus;
	static byte General_Property;
	static int General_status;
	static short[][] Command_Res;
	public static long[] General_IDs;
	static byte[] Soldier_IDs;
	static long[] equipID;
	static long GeneralSoldierNum;
	static long equipChoosedIds, equipChooseGeneIds;
	static int AdjustType;
	static int[] button_adjust, button_fillup, button_relieve;

	/**
	 * 添加兵
	 */
	static void choosedTabAddSoldier() {
		// Status 9 blocks every troop action with the wait-for-dismissal tip before any fief or
		// general lookup is made.
		if (General_status == 9) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2297, "di_提示等待解雇", null));
			return;
		}
		int soldierNum = Fief.getSoldierNumBySoldierType(fiefIdx, SoldierType);
		int idx = General.getIdx(General_Property, General_IDs[generalIdx]);
		// The captive tip is shown, but the switch below still runs for the chosen action. Only
		// the input state is cleared here.
		if (General_List_Type == 2) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1296, "di_提示俘虏不配", null));
			BaseInput.clearState();
		}
		switch (AddsoldierIdx) {
		case 0:// 补满兵力
			// Army size is capped by the general's maximum and by what is available, the troops
			// already led plus the fief's idle troops of this type. With a max of 500, 120 led and
			// 300 idle, the fill-up target is 420.
			int soldierMax = General.getArmyMax(General_Property, idx) > GeneralSoldierNum + soldierNum ? (int) (GeneralSoldierNum + soldierNum) : General.getArmyMax(General_Property, idx);
			if (SoldierType < 0) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1297, "di_提示先配兵", null));
			} else if (soldierMax == 0) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1246, "di_提示无可调兵", null));
			} else {
				// The last argument is the target count for the general, not an amount to add.
				// Case 1 passes 0 through the same call to release all troops.
				generalWithSoldier(General_IDs[generalIdx], 0, SoldierType, soldierMax);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1247, "di_联网补满兵力", null));
			}
			break;
		case 1:// 解散兵力
			if (SoldierType < 0) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1246, "di_提示无可调兵", null));
			} else {
				generalWithSoldier(General_IDs[generalIdx], 0, SoldierType, 0);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1298, "di_联网解除兵力", null));
			}
			break;
		case 2:// 调整兵力
			// Adjusting needs troops on either side, led or idle. Only when both are zero is there
			// nothing to move.
			if (GeneralSoldierNum == 0 && soldierNum == 0)
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1246, "di_提示无可调兵", null));
			else if (SoldierType < 0)
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2102, "di_将领未配", null));
			else {
				// Status 13 marks the adjust dialog as open. AdjustType records the soldier type
				// the chosen amount applies to.
				GeneralStatus = 13;
				AdjustType = SoldierType;
				// This is the same cap as the fill-up case, kept as a long and used as the upper
				// bound of the adjust dialog, which starts at 0.
				long soldierNumMax = General.getArmyMax(General_Property, idx) > GeneralSoldierNum + soldierNum ? GeneralSoldierNum + soldierNum : General.getArmyMax(General_Property, idx);
				CountryManager.initAdjust(0, soldierNumMax, SentenceExtraction.getSentenceByTitle(1299, "di_带兵数量", null) + (GeneralSoldierNum + soldierNum),
						SentenceExtraction.getSentenceByTitle(2078, "di_带兵数", null));
				BaseInput.clearState();
			}
			break;
		case 3: // 修改兵种
			// An empty or absent soldier-kind list leaves nothing to switch to, so the action is
			// ignored with no tip.
			if (Soldier_IDs == null || Soldier_IDs.length <= 0)
				break;
			int curNum = Fief.getSoldierNumBySoldierType(fiefIdx, Soldier_IDs[SoldierKindIdx]);
			int curMax = General.getArmyMax(General_Property, idx);
			if (curNum <= 0)
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1246, "di_提示无可调兵", null));
			else {
				GeneralStatus = 13;
				AdjustType = Soldier_IDs[SoldierKindIdx];
				String refText = Soldier.getName(Soldier_IDs[SoldierKindIdx]);
				String generalText = Soldier.getName(SoldierType);
				// An empty or null name for the current type means the general leads none, so the
				// "none" title replaces the "count/max" text.
				String soldierName = (generalText == null || generalText.equals("")) ? SentenceExtraction.getSentenceByTitle(2043, "di_标题无", null) : generalText + " " + GeneralSoldierNum + "/"
						+ curMax;
				// When switching kinds, only the idle count of the new kind matters, capped by the
				// general's maximum. The troops the general now leads are not added.
				long adjustMax = (long) (curNum < curMax ? curNum : curMax);
				CountryManager.initAdjust(0, adjustMax, "【" + SentenceExtraction.getSentenceByTitle(2081, "di_调整带兵数", null) + "】\n" + SentenceExtraction.getSentenceByTitle(780, "di_当前空闲", null) + refText + " " + curNum + "\n"
						+ SentenceExtraction.getSentenceByTitle(1300, "di_将领带兵", null) + ":" + soldierName, SentenceExtraction.getSentenceByTitle(2078, "di_带兵数", null));
				BaseInput.clearState();
			}
			break;
		}
	}

	/**
	 * 添加兵
	 */
	static void drawTabAddsoldier() {
		int idx = General.getIdx(General_Property, General_IDs[generalIdx]);
		String text = "";
		// Any status other than 0 hides the whole troop tab. Status 3 gets the captive message and
		// every other status gets the generic cannot-assign message.
		if (General.getStatus(General_Property, idx) != 0) {
			UtilAPI.drawBox(5, mainTabContentPos[0], mainTabContentPos[1], mainTabContentPos[2], mainTabContentPos[3]);
			if (General.getStatus(General_Property, idx) == 3) {
				text = SentenceExtraction.getSentenceByTitle(1296, "di_提示俘虏不配", null);
				UtilAPI.drawString(text, mainTabContentPos[0] + 5, mainTabContentPos[1] + 10, 0, 0x7EF8C3);
			} else {
				text = SentenceExtraction.getSentenceByTitle(1301, "di_无法配兵", null);
				UtilAPI.drawString(text, mainTabContentPos[0] + 5, mainTabContentPos[1] + 10, 0, 0x7EF8C3);
			}
			return;
		}
		String AddType = SentenceExtraction.getSentenceByTitle(31, "di_带兵", null);
		String Soldiernum = SentenceExtraction.getSentenceByTitle(2257, "di_兵数", null) + "：";
		UtilAPI.drawString(AddType, mainTabContentPos[0] + 5, mainTabContentPos[1] + 5, 0, 0x339999);
		text = Soldier.getName(SoldierType);
		if (text == null || text.equals(""))
			text = SentenceExtraction.getSentenceByTitle(2043, "di_标题无", null);
		UtilAPI.drawString(text, mainTabContentPos[0] + 5 + BasePaint.getStringWidth(AddType), mainTabContentPos[1] + 5, 0, 0x339999);
		UtilAPI.drawString(Soldiernum, mainTabContentPos[0] + 5, mainTabContentPos[1] + 5 + BasePaint.getFontHeight(), 0, 0x339999);
		// A negative troop count means no troops are assigned and is shown as text instead of
		// "count/max".
		if (GeneralSoldierNum < 0)
			UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(30, "di_未配兵", null), mainTabContentPos[0] + 5 + BasePaint.getStringWidth(Soldiernum), mainTabContentPos[1] + 5 + BasePaint.getFontHeight(), 0, 0x7EF8C3);
		else
			UtilAPI.drawString("" + GeneralSoldierNum + "/" + General.getArmyMax(General_Property, idx), mainTabContentPos[0] + 5 + BasePaint.getStringWidth(Soldiernum), mainTabContentPos[1] + 5 + BasePaint.getFontHeight(), 0,
					0x7EF8C3);
		UtilAPI.drawButton(button_fillup[0], button_fillup[1], 8, button_fillup[2], Command_Res[10][0], AddsoldierIdx == 0 && GeneralMain_Idx == 1);
		UtilAPI.drawButton(button_relieve[0], button_relieve[1], 8, button_relieve[2], Command_Res[18][0], AddsoldierIdx == 1 && GeneralMain_Idx == 1);
		UtilAPI.drawButton(button_adjust[0], button_adjust[1], 8, button_adjust[2], Command_Res[17][0], AddsoldierIdx == 2 && GeneralMain_Idx == 1);
		// 画带兵类型内容
		UtilAPI.drawButton(button_fillup[0], button_adjust[1] + button_adjust[3], 10, mainTabContentPos[2] - 2 * 5, "", false);
		text = SentenceExtraction.getSentenceByTitle(1302, "di_更换兵种", null);
		UtilAPI.drawString(text, mainTabContentPos[0] + 5, button_adjust[1] + button_adjust[3] + 5, 0, UIHandler.SysFontColor[2]);
		int iconX = mainTabContentPos[0] + 5 + GAP_X;
		int textX = iconX + GAP_X;
		int startH = button_adjust[1] + button_adjust[3] + 5 + BasePaint.getFontHeight();
		short[] pos = ItemList.getPosInfo("itemlist_addso");
		int posY = pos[4];
		// The current clip is saved so the scrolling list can be clipped to its own area and
		// restored at the end.
		int[] clip = BasePaint.getClip();
		// The clip height is at least one icon height plus 10, so a very short list area still
		// shows a whole row.
		BasePaint.setClip(mainTabContentPos[0], startH - 3, mainTabContentPos[2], ItemList.getPosInfo("itemlist_addso")[3] < 10 + BaseRes.getResHeight(2127, 0) ? 10 + BaseRes
				.getResHeight(2127, 0) : (int) ItemList.getPosInfo("itemlist_addso")[3]);
		ItemList.drawScroll("itemlist_addso", mainTabContentPos[0] + mainTabContentPos[2] - 5 * 2, startH, ItemList.getPosInfo("itemlist_addso")[3]);
		// The highlight bar is drawn before the rows, so it sits behind the icon and text of the
		// selected kind.
		if (GeneralMain_Idx == 1 && AddsoldierIdx == 3)
			UtilAPI.drawButton(mainTabContentPos[0] + 5, ItemList.getItemPos("itemlist_addso", SoldierKindIdx) + startH - posY, 12, mainTabContentPos[2] - 3 * 5, "", false);
		for (int i = 0; i < Soldier_IDs.length; i++) {
			int itemPosY = ItemList.getItemPos("itemlist_addso", i);
			int itemH = UtilAPI.getButtonHeight(12);
			// Rows fully above or below the visible window are skipped. posY is the list's scroll
			// offset.
			if (itemPosY - posY >= ItemList.getPosInfo("itemlist_addso")[3] || itemPosY - posY + itemH <= 0)
				continue;
			short iconIdx = UtilAPI.getAsynchronousIcon(Soldier.getSmallIcon(Soldier_IDs[i]), 1);
			BaseRes.drawPng(iconIdx, iconX, itemPosY + startH - posY, 0);
			UtilAPI.drawString(Soldier.getName(Soldier_IDs[i]), textX + BaseRes.getResWidth(iconIdx, 0), itemPosY + startH - posY, 0, i == SoldierKindIdx && GeneralMain_Idx == 1 && AddsoldierIdx == 3 ? 0x7EF8C3 : 0x339999);
			UtilAPI.drawString("" + Fief.getSoldierNumBySoldierType(fiefIdx, Soldier_IDs[i]), 3 * GAP_X + iconX + BaseRes.getResWidth(iconIdx, 0) + BasePaint.getStringWidth(Soldier.getName(Soldier_IDs[i])), itemPosY + startH - posY, 0, (i == SoldierKindIdx && GeneralMain_Idx == 1 && AddsoldierIdx == 3) ? 0x7EF8C3 : UIHandler.SysFontColor[2]);
		}
		BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
	}

	static int GeneralMain_Idx;
	static short[] mainTabPos, mainTabContentPos;
	/**
	 * 初始化装备Tab
	 */
	static void initTabEquip() {

		int baseResW = BaseRes.getResWidth(2119, 0), resW;
		int baseResH = BaseRes.getResHeight(2119, 0), resH;
		// Screens shorter than 320 pixels shrink the equipment backdrop to the tab height minus 30
		// and pin it to the top of the content area instead of centring it.
		if (SCREEN_H < 320)
			baseResH = mainTabPos[3] - 3 * 10;
		resW = BaseRes.getResWidth(2121, 0);
		resH = BaseRes.getResHeight(2121, 0);
		int baseX = (SCREEN_W - baseResW) / 2;
		int baseY = mainTabContentPos[1] + (mainTabContentPos[3] - baseResH) / 2;
		if (SCREEN_H < 320)
			baseY = mainTabContentPos[1];
			   // The four slot rectangles are {x, y, w, h} in screen pixels, taken as fractions of
			   // the backdrop. The head is a third across, the cloth a fifth across and a third
			   // down, the sword right-aligned halfway down, and the ride centred at the bottom.
			   equip_head=new short[]{(short) (baseX+baseResW/3),(short) baseY,(short)resW,(short)resH};
			   equip_cloth=new short[]{(short) (baseX+baseResW/5),(short) (baseY+baseResH/3),(short)resW,(short)resH};
			   equip_sword=new short[]{(short) (baseX+baseResW-resW),(short) (baseY+baseResH/2),(short)resW,(short)resH};
			   equip_ride=new short[]{(short) (baseX+(baseResW-resW)/2),(short) (baseY+baseResH-resH),(short)resW,(short)resH};
			
			   equip_mainidx=0;
			   // This stores the general whose equipment is on show, so later equipment actions
			   // use this id even if generalIdx changes.
			   equipChooseGeneIds=General_IDs[generalIdx];
			   // A null result means the equipment is not cached yet, so a request is sent. Until
			   // it returns, choosedTabEquip shows an updating tip.
			   if((equipID=General.getEquip(General_IDs[generalIdx]))==null)
				   reqGeneralEquipInfo(General_IDs[generalIdx]);
			
		
	}
	
	/**
	 * 刷新装备Tab
	 */
	static int runTabEquip(){
		// A tap on a slot selects it and moves focus into the tab content by setting
		// GeneralMain_Idx to 1.
		if(BaseInput.isPointerAction(1,equip_head[0],equip_head[1],equip_head[2],equip_head[3])){
			  GeneralMain_Idx=1;
			   equip_mainidx=0;
			   UtilAPI.initButtonSelect();
			   BaseInput.clearState();
		}else if(BaseInput.isPointerAction(1,equip_cloth[0],equip_cloth[1],equip_cloth[2],equip_cloth[3])){
			  GeneralMain_Idx=1;
			   equip_mainidx=1;
			   UtilAPI.initButtonSelect();
			   BaseInput.clearState();
		}else if(BaseInput.isPointerAction(1,equip_sword[0],equip_sword[1],equip_sword[2],equip_sword[3])){
			   GeneralMain_Idx=1;
			   equip_mainidx=2;
			   UtilAPI.initButtonSelect();
			   BaseInput.clearState();
		}else if(BaseInput.isPointerAction(1,equip_ride[0],equip_ride[1],equip_ride[2],equip_ride[3])){
			   GeneralMain_Idx=1;
			   equip_mainidx=3;
			   UtilAPI.initButtonSelect();
			   BaseInput.clearState();
		}else if(BaseInput.isSingleKeyPressed(2)){
			   if(equip_mainidx>=3)
				   return 2;
			   ++equip_mainidx;
		}else if(BaseInput.isSingleKeyPressed(1)){
			   if(equip_mainidx<=0)
				   return 0;
			   --equip_mainidx;
		}else if(BaseInput.isSingleKeyPressed(65536)){
			   BaseInput.clearState();
			   choosedTabEquip();
		}
		return -1;
	}
	
	static byte equip_mainidx;
	static short[] equip_head,equip_cloth,equip_sword,equip_ride;
	/**
	 * 装备
	 */
	static void choosedTabEquip(){
		// Check order matters. Pending dismissal comes first, then equipment not yet loaded, then
		// any non-idle status, which blocks changing equipment.
		if (General_status == 9) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2297, "di_提示等待解雇", null));
			return;
		}
		if(equipID==null){
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2096, "di_更新装备中", null));
			return;
		}
		if(General_status!=0){
        	//提示无空闲不换
        	UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2136, "di_无空闲不换", null));
        	return;
        }
		GeneralStatus=18;
		// idxInEquip maps the slot order head, cloth, sword, ride (0 to 3) to the index used
		// inside the general's equipment array.
		equipChoosedIds=equipID[idxInEquip[equip_mainidx]];
		setStronger(1);
		initEquip(equipChoosedIds,idxInEquip[equip_mainidx],equipChooseGeneIds,0);
	}
}
