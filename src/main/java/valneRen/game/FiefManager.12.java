package valneRen.game;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import valneRen.data.Fief;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.ItemList;

public class FiefManager
{
	static final int FONT_H = BasePaint.getFontHeight();
	static int GAP_X = 5 * SCREEN_W/240;
	static int fiefIdx;
	static int buildIdx;
	static short[] button_studyLevel;
	static short[] button_studyRemove;
	static short[] button_studyreturn;
	static byte[] StudeyItem_IDs;
	static int StudyItemList_Idx;
	static int StudyItem_PanelH;
	static byte SchoolStatus;
	static int BOX_W = 0;//框的宽度
	static int BOX1_H = 0;
	static int BOX2_H = 0;
	static int BH = UtilAPI.getButtonHeight(8);
	static int BW;
	static byte Study_MainIdx;//0-升级 1-取消 2-科技列表 3-返回
	static int studyTachId;
	static long buildSpeedUpTimeType;
	
	static int runCheckSchool(){
		int flag = UtilAPI.runButtonSelect();
		boolean isConfirm = false;
		if(flag == 0){
			if(BaseInput.isPointerAction(1, button_studyreturn[0], button_studyreturn[1], button_studyreturn[2], button_studyreturn[3])){
				Study_MainIdx = 3;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}else if(BaseInput.isPointerAction(1, button_studyLevel[0], button_studyLevel[1], button_studyLevel[2], button_studyLevel[3])){
				Study_MainIdx = 0;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}else if(BaseInput.isPointerAction(1, button_studyRemove[0], button_studyRemove[1], button_studyRemove[2], button_studyRemove[3])){
				Study_MainIdx = 1;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}else if(BaseInput.isSingleKeyPressed(1<<18)){
				Study_MainIdx = 3;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}else{
				// While the list has focus (index 2), up and down keys belong to the list, so the
				// button index is changed only outside it. It stays within 0..3.
				if(Study_MainIdx != 2){
					if(BaseInput.isSingleKeyPressed(2)){
						if(Study_MainIdx < 3){
							Study_MainIdx++;
						}
					}else if(BaseInput.isSingleKeyPressed(1)){
						if(Study_MainIdx > 0){
							Study_MainIdx--;
						}
					}else if(BaseInput.isSingleKeyPressed(65536)){
						isConfirm = true;
					}
					BaseInput.clearKeyEvent();
				}
				// The list is told whether it owns focus: 3 when it does, 2 when the buttons do.
				int i_RunItem = ItemList.runItemList("itemlist_study", (Study_MainIdx==2?3:2));
				StudyItemList_Idx = i_RunItem;
				// A return of 10000 or more means an item was confirmed, and its index is the
				// value minus 10000; for example, 10003 confirms item 3.
				if(i_RunItem >= 10000){
					StudyItemList_Idx = i_RunItem - 10000;
					isConfirm = true;
				}else if(i_RunItem <= -100){
					Study_MainIdx = 2;
					StudyItemList_Idx = -i_RunItem- 100;
				}else if(i_RunItem == StudeyItem_IDs.length){
					Study_MainIdx = 3;
				}else if(i_RunItem == -1){
					StudyItemList_Idx = 0;
					Study_MainIdx = 1;
				}
			}
		}
		// Flag 2 from the button select and a key or list confirm lead to the same action.
		if(flag == 2 || isConfirm){
			if(Study_MainIdx == 2){
				// A non-negative studyTachId means a tech is already being studied. Only one can
				// run at a time, so opening another shows a tip instead.
				if(studyTachId >= 0){
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(801, "di_提示同时科技", (String[][])null));
				}else{
					if(Fief.getTechLevel(StudeyItem_IDs[StudyItemList_Idx]) >= Fief.getTechLevelMax(StudeyItem_IDs[StudyItemList_Idx])){
						SchoolStatus = 5;
						FiefManager.initBuildStudyDetail();
					}else{
						SchoolStatus = 5;
						FiefManager.initBuildStudyDetail();
					}
				}
			}else if(Study_MainIdx == 0){
				// While a study runs, the upgrade button becomes a speed-up and opens the prop
				// dialog instead of the build upgrade.
				if(studyTachId >= 0){
					initProp(0, 4619);
					buildSpeedUpTimeType = 0;
					SchoolStatus = 4;
				}else{
					SchoolStatus = 1;
					FiefManager.initBuildLevelBuild();
				}
			}else if(Study_MainIdx == 1){
				// While a study runs, the remove button cancels that study after a confirm tip
				// (status 6). Otherwise it opens removal of the building.
				if(studyTachId >= 0){
					UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(803, "di_提示取消科技", (String[][])null), 0);
					SchoolStatus = 6;
				}else{
					SchoolStatus = 2;
					FiefManager.initBuildRemoveType();
				}
			}else if(Study_MainIdx == 3){
				// 0 tells the caller to leave the school screen. -1 keeps it open.
				return 0;
			}
		}
		return -1;
	}
	
	static void drawCheckSchool(){
		UIHandler.drawComSecondUI((short)2773);//父框
		int dx = UtilAPI.ComSecondUI_X + 5;//起始坐标
		int dy = UtilAPI.ComSecondUI_CONTENT_Y + 5;
		UtilAPI.drawBox(5, dx, dy, BOX_W, BOX1_H);//第一个框
		byte buildType = Fief.getBuildType(fiefIdx, buildIdx);//建筑
		byte buildLevel = Fief.getBuildLevels(fiefIdx, buildIdx);
		short builIcon = UtilAPI.getAsynchronousIcon(Fief.getBuildIcon(buildType, buildLevel), 0);
		BaseRes.getResHeight(builIcon, 0);
		int readIcon_W = BaseRes.getResWidth(builIcon, 0);
		BaseRes.drawPng(builIcon, dx + 5, dy + 3, 0);//建筑icon
		String[][] conditions = null;
		String title = SentenceExtraction.getSentenceByTitle(804, "di_书院", conditions) + "(" + SentenceExtraction.getSentenceByTitle(32, "res_将领等级", new String[][]{{"等级", buildLevel + ""}}) + ")";
		int tmp_x = dx + 10 + readIcon_W;
		UtilAPI.drawStokeText(title, tmp_x, dy, 0xF9FF37, 0, 0);//书院标题
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(805, "di_研究科技", conditions ), tmp_x, dy + FONT_H, 0, 0xcccccc);//研究科技
		dy += BOX1_H;
		
		// With an active study, an extra box shows its progress above the buttons. The button
		// icons also switch to the speed-up and cancel variants.
		if(studyTachId >= 0){
			BaseRes.drawPng(2538, dx, dy + (FONT_H - 16)/2, 0);
			dy += FONT_H;
			int techTableIdx = studyTachId;
			short techIcon = UtilAPI.getAsynchronousIcon(Fief.getTechIcon(techTableIdx), 0);
			BaseRes.getResHeight(techIcon, 0);
			int readIcon_W2 = BaseRes.getResWidth(techIcon, 0);
			int techLevel = Fief.getTechLevel(techTableIdx);
			int techTimes = Fief.getTechtechStudyConsume_times(techTableIdx, techLevel + 1);
			int remainTimes = Fief.getTechTrainRemainTime(techTableIdx);
			UtilAPI.drawBox(5, dx, dy, BOX_W, BOX1_H);
			
			BaseRes.drawPng(techIcon, dx + 5, dy + 3, 0);//科技icon
			String techName = Fief.getTechName(techTableIdx);
			UtilAPI.drawString(techName, dx + 10 + readIcon_W2, dy + 3, 0, 0xF9FF37);
			UtilAPI.drawString("(" +techLevel +">" +(techLevel+1)+ ")", dx + 10 + readIcon_W2 + BasePaint.getStringWidth(Fief.getTechName(techTableIdx)), dy + 3, 0, UIHandler.SysFontColor[2]);
			UtilAPI.drawString(UtilAPI.secondToClockType(remainTimes), dx + GAP_X*2 + readIcon_W2, dy + BasePaint.getFontHeight(), 0, UIHandler.SysFontColor[2]);
			// The percentage done is (total - remaining)*100/total; for example, 600 s total with
			// 150 s left draws 75.
			UtilAPI.drawLoading2(dx + 10 + readIcon_W2, dy + BasePaint.getFontHeight()*2 + 3, BOX_W - readIcon_W2 - 20 - BW, (techTimes - remainTimes)*100/techTimes, 1);//进度条
			dy += BOX1_H;
			BaseRes.drawPng(2534, dx, dy + (FONT_H - 16)/2, 0);
			dy += FONT_H;
			UtilAPI.drawButton(button_studyLevel[0], button_studyLevel[1], 0x8, button_studyLevel[2], 2585, Study_MainIdx == 0);
			UtilAPI.drawButton(button_studyRemove[0], button_studyRemove[1], 0x8, button_studyRemove[2], 2569, Study_MainIdx == 1);
			UtilAPI.drawButton(button_studyreturn[0], button_studyreturn[1], 0x8, button_studyreturn[2], 2547, Study_MainIdx == 3);// 返回
		}else{
			BaseRes.drawPng(2534, dx, dy + (FONT_H - 16)/2, 0);
			dy += FONT_H;
			UtilAPI.drawButton(button_studyLevel[0], button_studyLevel[1], 0x8, button_studyLevel[2], 2573, Study_MainIdx == 0);
			UtilAPI.drawButton(button_studyRemove[0], button_studyRemove[1], 0x8, button_studyRemove[2], 2552, Study_MainIdx == 1);
			UtilAPI.drawButton(button_studyreturn[0], button_studyreturn[1], 0x8, button_studyreturn[2], 2547, Study_MainIdx == 3);//返回
		}
		ItemList.drawScroll("itemlist_study", dx + BOX_W - 5, dy, BOX2_H);
		int[] clip = BasePaint.getClip();
		// Items are clipped to the list area, and the previous clip is restored after the loop.
		BasePaint.setClip(dx, dy - 3, BOX_W, BOX2_H);
		short scrollY = ItemList.getPosInfo("itemlist_study")[4];
		int cur_scrollY = dy - scrollY;
		byte id;
		for(int i = 0; i < StudeyItem_IDs.length; i++)
		{
			int itemPos = ItemList.getItemPos("itemlist_study", i);
			id = StudeyItem_IDs[i];
			int relY = itemPos - scrollY;
			// Items entirely above or below the visible window are skipped.
			if(relY >= BOX2_H || relY + StudyItem_PanelH <= 0)
			{
				continue;
			}
			// cur_scrollY already subtracts the scroll offset, so adding the item position gives
			// its screen Y.
			int startY = cur_scrollY + itemPos;
			boolean bselect = false;
			// The highlight shows only when the list itself has focus.
			if(i == StudyItemList_Idx && Study_MainIdx == 2)
			{
				bselect = true;
			}
			UtilAPI.drawBox(5, dx, startY, BOX_W - 10, StudyItem_PanelH);
			if(bselect)
			{
				UtilAPI.drawBox(3, dx - 2, startY - 3, BOX_W - 6, StudyItem_PanelH + 6);
			}
			short techIcon = UtilAPI.getAsynchronousIcon(Fief.getTechIcon(id), 0);
			int readIcon_H = BaseRes.getResHeight(techIcon, 0);
			BaseRes.drawPng(techIcon, dx + GAP_X, startY + (StudyItem_PanelH - readIcon_H)/2, 0);//科技icon
			UtilAPI.drawString(Fief.getTechName(id), dx + GAP_X*2 + readIcon_H, startY, 0, bselect ? 0x00339999 : UIHandler.SysFontColor[2]);
			int techLevel = Fief.getTechLevel(id);
			// Status 0 with a known fief shows which fief is upgrading the tech. If the fief index
			// is not found, the plain level is shown.
			if(Fief.getTechStatus(id) == 0){
				int fief_idx = Fief.getTechTrainFiefID(id);
				fief_idx = Fief.getIdx(fief_idx);
				if(fief_idx < 0){
					UtilAPI.drawString("(" + SentenceExtraction.getSentenceByTitle(32, "res_将领等级", new String[][]{{"等级", techLevel + ""}}) + ")", dx + GAP_X*2 + readIcon_H + BasePaint.getStringWidth(Fief.getTechName(id)), startY, 0, bselect ? 0x00F9FF37 : UIHandler.SysFontColor[2]);
				}else{
					UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(806, "re_在封升级", new String[][]{{"封地名", Fief.getName(fief_idx)}}), dx + GAP_X*2 + readIcon_H + BasePaint.getStringWidth(Fief.getTechName(id)), startY, 0, bselect ? 0x00F9FF37 : UIHandler.SysFontColor[2]);
				}
			}else{
				UtilAPI.drawString("(" + SentenceExtraction.getSentenceByTitle(32, "res_将领等级", new String[][]{{"等级", techLevel + ""}}) + ")", dx + GAP_X*2 + readIcon_H + BasePaint.getStringWidth(Fief.getTechName(id)), startY, 0, bselect ? 0x00F9FF37 : UIHandler.SysFontColor[2]);
			}
			int techEffectType = Fief.getTechEffect(id);
			boolean isUpFull = false;
			// At max level the current effect is shown. Below it, the next level's effect is
			// shown.
			if(techLevel >= Fief.getTechLevelMax(id)){
				isUpFull = true;
			}
			//未满级时显示下一级的效果
			int techEffect = Fief.getTechtechEffValue(id, isUpFull ? techLevel : techLevel + 1);
			String techEffectDec = Fief.getTechEffDec(techEffectType, techEffect);
			
			int techEffectDec_MaxCharNum = BOX_W / 3 * BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(808, "di_是", conditions));
			if(techEffectDec_MaxCharNum < techEffectDec.length()){
				techEffectDec = techEffectDec.substring(0, techEffectDec_MaxCharNum) + "...";
			}
			techEffectDec = (isUpFull ? SentenceExtraction.getSentenceByTitle(802, "di_提示已满级", conditions)+":" : SentenceExtraction.getSentenceByTitle(807, "di_升级", conditions)+":") + techEffectDec;
			UtilAPI.drawStringInLine(techEffectDec, dx + GAP_X*2 + readIcon_H, cur_scrollY + itemPos + StudyItem_PanelH/2, (BOX_W - readIcon_H - GAP_X*3), bselect ? 0x007EF8C3 : UIHandler.SysFontColor[2]);//科技效果描述
		}
		BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
	}
	
	
    public static void initCheckSchoolLeveling()
    {	
    	byte buildType = Fief.getBuildType(fiefIdx, buildIdx);
        short builIcon = UtilAPI.getAsynchronousIcon(Fief.getBuildIcon(buildType, 1), 0);
        int imgHeight = BaseRes.getResHeight(builIcon, 0);
    	BOX_W = UtilAPI.ComSecondUI_W - 10;
    	BOX1_H = imgHeight + 10;
    	// The list gets the content height left after two boxes, two text rows, the return button
    	// and margins.
    	BOX2_H = UtilAPI.ComSecondUI_CONTENT_H - BOX1_H*2 - 15 - FONT_H*2 - BH;
        
        int buttonX = UtilAPI.ComSecondUI_X + BOX_W - BW;//按钮相对父框的左边框距离
    	int buttonY_0 = UtilAPI.ComSecondUI_CONTENT_Y + 5 + FONT_H + BOX1_H;
    	int bootomSpaceY = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5;
    	button_studyLevel = new short[]{
    		(short)buttonX, (short)(buttonY_0 + (BOX1_H - BH*2)/3), (short)BW, (short)BH,// 升级
    	};
    	button_studyRemove = new short[]{
    		(short)buttonX, (short)(buttonY_0 + BH + (BOX1_H - BH*2)*2/3), (short)BW, (short)BH,// 取消
    	};
    	// The return button sits at the bottom of the parent frame with a margin of 5.
    	button_studyreturn = new short[]{
    		(short)buttonX, (short)(bootomSpaceY - BH), (short)BW, (short)BH,// 返回
    	};
        //科技列表====================================
        StudeyItem_IDs = Fief.getTechs();
        // Any previous list is destroyed first, so reopening the screen rebuilds it with the
        // current tech ids.
        ItemList.destroy("itemlist_study");
        short[] listInfo = new short[4];
        listInfo[0] = (short)(UtilAPI.ComSecondUI_X + 5);
        listInfo[1] = (short)(UtilAPI.ComSecondUI_CONTENT_Y + FONT_H*2 + BOX1_H*2);
        listInfo[2] = (short)(UtilAPI.ComSecondUI_W - 10);
        listInfo[3] = (short)BOX2_H;
        // Each item is two text rows tall, but never less than 60.
        StudyItem_PanelH = BasePaint.getFontHeight()*2;
        if(StudyItem_PanelH < 60){
        	StudyItem_PanelH = 60;
        }
        // Items are added only if the list was created, one per tech id, all the same height.
        if(ItemList.newItemList("itemlist_study", listInfo) == 0){
        	for(int i = 0; i < StudeyItem_IDs.length; i++){
        		ItemList.addItem("itemlist_study", StudyItem_PanelH);
        	}
        }
        // Focus starts on the upgrade button each time the screen opens.
        Study_MainIdx = 0;
	}
}
