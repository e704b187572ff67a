package valneRen.game;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.ItemList;

public class RoleManager {
	static final int STATUS_MAINMENU=0;

	
	static int[] button_GARRIlistReturn;
	static int[] button_GARRIlistGarrison;
	static int[] button_GARRIlistChange;
	static int GARRIList_Idx;
	static int Garri_sel;

	static int[]button_TalentlistReturn;
	static int[]button_TalentlistAdd;
	static int TalentList_Idx;

	static int ItemListIDx;



	//天赋
	static String CityName;
	static boolean IncreaseTalent;


	static int GAP_X;
	static int comListPanel;


	static long city_sel;


	static int status;
	static int sel;
	static int garrisonlength;
	static byte prostatus;


	static public int runTalent(){
		// The upgrade-in-progress flag is refreshed every frame from the remaining time, so the
		// add button disappears as soon as an upgrade starts and returns when it ends.
		if(valneRen.data.City.getTraitEffectUpgradeRemainTime(city_sel)>0){IncreaseTalent=true;}
		else{IncreaseTalent=false;}

		int buttonSelect = UtilAPI.runButtonSelect();
		boolean touchReturn =false;


		if(buttonSelect==0){

			if(BaseInput.isPointerAction(1,button_TalentlistReturn[0],button_TalentlistReturn[1],button_TalentlistReturn[2],button_TalentlistReturn[3]) || BaseInput.isSingleKeyPressed(262144)){
				TalentList_Idx=1;
				UtilAPI.initButtonSelect();

			}
			// While an upgrade runs only the return button is live; keys and the add button are
			// ignored, so focus stays on return.
			if(!IncreaseTalent){
				if(BaseInput.isPointerAction(1,button_TalentlistAdd[0],button_TalentlistAdd[1],button_TalentlistAdd[2],button_TalentlistAdd[3])){
					TalentList_Idx=0;
					UtilAPI.initButtonSelect();

				}
				if(BaseInput.isSingleKeyPressed(1)){
					if(TalentList_Idx==1){
						TalentList_Idx=0;
					}else if(TalentList_Idx==0){
						TalentList_Idx=1;
					}

				}
				else if(BaseInput.isSingleKeyPressed(65536)){
					touchReturn=true;
				}
				else if(BaseInput.isSingleKeyPressed(2)){
					if(TalentList_Idx==0){
						TalentList_Idx=1;
					}else if(TalentList_Idx==1){
						TalentList_Idx=0;
					}
					BaseInput.clearKeyEvent();
				}
			}
		}

		// buttonSelect 2 means the highlighted button was confirmed; TalentList_Idx 1 is return
		// and 0 is the level-up request.
		if(touchReturn||buttonSelect==2){
			if(TalentList_Idx==1){
				BaseInput.clearState();
				// ManageStatus 98 means the screen was opened from city management, so the request
				// uses that city and return goes back to its main menu instead of prostatus 20.
				if(CityManager.ManageStatus==98){
					CityManager.status=CityManager.STATUS_MAINMENU;
				}else{
					prostatus=20;}

			}else if(TalentList_Idx==0){
				BaseInput.clearState();
				if(CityManager.ManageStatus==98){
					CityManager.reqCityTraitLevelUp(CityManager.cityId,CityManager.cityName);
				}else{
					CityManager.reqCityTraitLevelUp(city_sel,CityName);}
				// prostatus is set before initTalent so the following frame already shows the
				// waiting state after the request.
				prostatus=40;
				initTalent();
			}
		}


		return -1;
	}

	static public void drawTalent(){
		if(valneRen.data.City.getTraitEffectUpgradeRemainTime(city_sel)>0){IncreaseTalent=true;}
		else{IncreaseTalent=false;}

		int 底线 =BasePaint.getStringWidth("天");
		UIHandler.drawComSecondUI((short)2732);
		int 标题H = BaseRes.getResHeight(2467, 0);
		int 图标H = BaseRes.getResHeight(2002,0);
		int border=5;
		int 内容X=border+UtilAPI.ComSecondUI_X;
		int 内容Y=border+UtilAPI.ComSecondUI_CONTENT_Y;
		int 内容W=BaseUtil.getScreenW()-2*UtilAPI.ComSecondUI_X-2*border;
		int 内容H=UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-2-UtilAPI.getButtonHeight(8)-UtilAPI.getButtonHeight(8)-UtilAPI.ComSecondUI_CONTENT_Y-border;




		UIHandler.drawDownLine();
		//内容面板
		UtilAPI.drawBox(5,内容X,内容Y,内容W,内容H);

		//标题
		UtilAPI.drawString("【"+SentenceExtraction.getSentenceByTitle(1789,"di_标题当前天赋",null)+"】",UtilAPI.ComSecondUI_X+10,内容Y+5, 0, 0x99FF33);
		UtilAPI.drawStokeText(valneRen.data.City.getTraitName(valneRen.data.City.getTraitType(city_sel))+SentenceExtraction.getSentenceByTitle(1790,"di_标题增长",null),内容X+5,内容Y+10+标题H,0x7EF8C3,0,0);
		UtilAPI.drawStokeText(valneRen.data.City.getTraitEffect(city_sel)+"%", UtilAPI.ComSecondUI_X+10+5+BasePaint.getStringWidth(valneRen.data.City.getTraitName(valneRen.data.City.getTraitType(city_sel))+SentenceExtraction.getSentenceByTitle(1790,"di_标题增长",null)),内容Y+10+标题H,0x7EF8C3,0,0);//当前的天赋效果

		if(IncreaseTalent){
			//天赋正在升级，不可以操作相应的按钮
			UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(318,"di_提示天赋升级",null),内容X+5,内容Y+10+标题H+BasePaint.getFontHeight(),0x7EF8C3,0,0);
			UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(1805,"di_标题剩余时间",null)+": ",内容X+5,内容Y+10+标题H+BasePaint.getFontHeight()*2,UIHandler.SysFontColor[0], 0, 0);
			// Remaining time is in milliseconds; dividing by 1000 gives seconds for the clock
			// text, e.g. 90500 ms shows as 90 s.
			UtilAPI.drawStokeText(UtilAPI.secondToClockType(valneRen.data.City.getTraitEffectUpgradeRemainTime(city_sel)/1000),内容X+底线*5,内容Y+10+标题H+BasePaint.getFontHeight()*2,UIHandler.SysFontColor[0], 0, 0);
		}else{
			//显示天赋升级消耗，然后可以进入天赋升级
			UtilAPI.drawStokeTextRect(SentenceExtraction.getSentenceByTitle(1822,"re_提示提升铜钱",new String[][]{{"数量",""+valneRen.data.City.getTraitEffectNextCoinNeeds(city_sel)}}),内容X+5,内容Y+10+标题H+BasePaint.getFontHeight(),内容X+5,内容Y+10+标题H+BasePaint.getFontHeight(),内容W,BasePaint.getFontHeight()*2,0x7EF8C3,0);
			BaseRes.drawPng(2002, 内容X+5, 内容Y+10+标题H+BasePaint.getFontHeight()*3+3,0);
			UtilAPI.drawStokeText(": "+Role.getCoin(),内容X+图标H+5,内容Y+10+标题H+BasePaint.getFontHeight()*3,UIHandler.SysFontColor[0], 0, 0);
			BaseRes.drawPng(2003, 内容X+5, 内容Y+10+标题H+BasePaint.getFontHeight()*4+3,0);
			UtilAPI.drawStokeText(": "+Role.getFood(),内容X+图标H+5,内容Y+10+标题H+BasePaint.getFontHeight()*4,UIHandler.SysFontColor[0], 0, 0);
			UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(1791,"di_标题升级时间",null)+": ",内容X+5,内容Y+10+标题H+BasePaint.getFontHeight()*5,UIHandler.SysFontColor[0], 0, 0);
			UtilAPI.drawStokeText(UtilAPI.secondToClockType(valneRen.data.City.getTraitEffectNextTimeNeed(city_sel)/1000),内容X+底线*5,内容Y+10+标题H+BasePaint.getFontHeight()*5,UIHandler.SysFontColor[0], 0, 0);
		}
		//以下是按钮
		UtilAPI.drawButton(button_TalentlistReturn[0], button_TalentlistReturn[1], 8, button_TalentlistReturn[2], 2547, TalentList_Idx==1);
		if(!IncreaseTalent){
			UtilAPI.drawButton(button_TalentlistAdd[0], button_TalentlistAdd[1], 8, button_TalentlistAdd[2], 2573, TalentList_Idx==0);
		}
	}
	static public void initGarriManage(){
		// ManageStatus 96 means the city comes from city management, so its id and name replace
		// any earlier selection before the list is built.
		if(CityManager.ManageStatus==96){
			 city_sel=CityManager.cityId;
			 CityName=CityManager.cityName;
		}

		
		
		int 宽=5;
		int 按钮W=GAP_X*2+40;
		int 标题H= BaseRes.getResHeight(2468,0);
		int 按钮H= UtilAPI.getButtonHeight(8);
		button_GARRIlistReturn=new int[]{UtilAPI.ComSecondUI_X+UtilAPI.ComSecondUI_W-按钮W-宽,UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-2-按钮H-宽,按钮W,按钮H};
		button_GARRIlistGarrison=new int[]{UtilAPI.ComSecondUI_X+宽,UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-2-按钮H-宽,GAP_X*2+80,按钮H};
		button_GARRIlistChange=new int[]{UtilAPI.ComSecondUI_X+UtilAPI.ComSecondUI_W-按钮W-宽,UtilAPI.ComSecondUI_CONTENT_Y+宽+宽+标题H+宽,按钮W,按钮H};
		flushGarrisonList();
	}
	static void flushGarrisonList(){

		
		int 标题H= BaseRes.getResHeight(2468,0);
		
		// With no garrison data yet the list is not built; runGarriManage rebuilds it once the
		// data arrives.
		if(FiefManager.garrisonGenerals==null){
			return;
		}
		
		int 宽=5;
		int 按钮H= UtilAPI.getButtonHeight(8);
		// Each row is three text lines tall but never under 60 pixels, so small fonts still leave
		// room for touch.
		comListPanel=BasePaint.getFontHeight()*3;
		if(comListPanel<60){
			comListPanel=60;
		}

		short[]rect={(short)(UtilAPI.ComSecondUI_X +宽),(short)(UtilAPI.ComSecondUI_CONTENT_Y +标题H *2+20+25+宽),(short)(UtilAPI.ComSecondUI_W-15),(short)(UtilAPI.ComSecondUI_CONTENT_H-15-按钮H -10-25-标题H*3)};

		// The old list is destroyed first so repeated refreshes do not keep stale rows under the
		// same name.
		ItemList.destroy("garrisonlist");
		ItemList.newItemList("garrisonlist", rect);
		for(int i=0;i<FiefManager.garrisonGenerals.length;i++){
			ItemList.addItem("garrisonlist", comListPanel);
		}
		ItemList.setFocus("garrisonlist",0);

		// Rebuilding always resets list and button focus to the first entry, since old indexes may
		// exceed the new length.
		ItemListIDx=0;
		GARRIList_Idx=0;
	}
	
	static public int runGarriManage(){
		 // The general list can arrive after initGarriManage ran; the first frame that sees a
		 // non-zero amount records the length and rebuilds the list once.
		 if(garrisonlength==0 && FiefManager.garrisonAmount!=0){
			 garrisonlength=FiefManager.garrisonGenerals.length;
			 flushGarrisonList();
		 }
		 Garri_sel=ItemList.getSelectIdx("garrisonlist");
		 boolean touchReturn =false;
		 int buttonSelect = UtilAPI.runButtonSelect();
		 
		 if(buttonSelect == 0){

			// The garrison button returns straight away, so a key press in the same frame is not
			// also taken as a return or list move.
			if (BaseInput.isPointerAction(1, button_GARRIlistGarrison[0],
					button_GARRIlistGarrison[1], button_GARRIlistGarrison[2], button_GARRIlistGarrison[3])
					|| BaseInput.isSingleKeyPressed(131072)) {
				GARRIList_Idx = 2;
				UtilAPI.initButtonSelect();
				return -1;
			}
			if (BaseInput.isPointerAction(1, button_GARRIlistReturn[0],
					button_GARRIlistReturn[1], button_GARRIlistReturn[2], button_GARRIlistReturn[3])
					|| BaseInput.isSingleKeyPressed(262144)) {
				GARRIList_Idx = 3;
				UtilAPI.initButtonSelect();
			}

			else if (BaseInput.isPointerAction(1, button_GARRIlistChange[0],
					button_GARRIlistChange[1], button_GARRIlistChange[2], button_GARRIlistChange[3])) {
				GARRIList_Idx = 0;
				UtilAPI.initButtonSelect();
			}
			// 按钮切换
			if (GARRIList_Idx!=1) {// GARRIList_Idx为1时不进行按钮切换
				if (BaseInput.isSingleKeyPressed(1)) {
					if (GARRIList_Idx == 1) {
						GARRIList_Idx = 0;
					} else if (GARRIList_Idx == 2) {
						GARRIList_Idx = 1;
					} else if (GARRIList_Idx == 3) {
						GARRIList_Idx = 2;
					} else if (GARRIList_Idx == 0) {
						GARRIList_Idx=3;
					}
				} else if (BaseInput.isSingleKeyPressed(65536)) {
					touchReturn = true;
				} else if (BaseInput.isSingleKeyPressed(2)) {
					if (GARRIList_Idx == 0) {
						GARRIList_Idx = 1;
					} else if (GARRIList_Idx == 1) {
						GARRIList_Idx = 2;
					} else if (GARRIList_Idx == 2) {
						GARRIList_Idx = 3;
					} else if (GARRIList_Idx == 3) {
						GARRIList_Idx = 0;
					}

				}
				BaseInput.clearKeyEvent();
			}
			sel=ItemList.getSelectIdx("garrisonlist");
			// 列表移动
			ItemListIDx = ItemList.runItemList("garrisonlist", 3);
			if (ItemList.getItemNum("garrisonlist") != 0) {
				int idx = ItemListIDx;
				// runItemList packs a row tap as 10000 plus the row index; subtracting 10000
				// recovers the row, and the tap opens the selected general's garrison action at
				// once.
				if (idx >= 10000) {
					ItemListIDx-=10000;
					GARRIList_Idx = 1;
					touchReturn = true;
				} else if (idx == ItemList.getItemNum("garrisonlist")) {
					ItemListIDx = ItemList.getItemNum("garrisonlist") - 1;
					if(ItemListIDx == ItemList.getItemNum("garrisonlist")-1){
						GARRIList_Idx = 2;
					}
				} else if (idx == -1) {
					ItemListIDx =1;
					GARRIList_Idx = 0;
				} else if (idx <= -100) {
					// Values of -100 or less encode a row as -(row + 100), so -103 gives row 3;
					// the focus moves onto that row without confirming.
					ItemListIDx = -idx - 100;
					GARRIList_Idx = 1;
				}
			}
		}

		
		 if (touchReturn
			|| buttonSelect == 2) {

			 if (GARRIList_Idx == 3) {
					if (CityManager.ManageStatus == 96){
						CityManager.status=CityManager.STATUS_MAINMENU;
					}
					
					
					
			}else if (GARRIList_Idx==2) {
					prostatus =2;
					Expedition.initExped(null, 5, city_sel, CityName);
					return -1;
					
			}
			else if(GARRIList_Idx==1){
				// Only a general owned by the current role opens the upgrade screen; sel comes
				// from the list focus read this frame, so it must stay within garrisonRoleNames.
				if (Role.getName().equals(FiefManager.garrisonRoleNames[sel])) {
						prostatus=23;
						
						initGarrisonUp();
			 }}
			else if(GARRIList_Idx==0){
				
				prostatus=70;
				
				initTaxChange();
			
		}

		}
		return -1;
	}
	



}
