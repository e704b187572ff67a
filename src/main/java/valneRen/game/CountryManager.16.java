package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import valneRen.data.Country;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.RollField;

public class CountryManager {
	//===========================tabArmy 军队栏所使用的变量以及函数=======================
	static int mainTabPanel;//tabarmy面板一栏的高度
	static byte tabarmy_mainidx;//tabarmy选中位置

	static byte tabarmy_labelidx;//上层tab选中idx

	static byte armynoticeType;

	static byte armystatus;

	static short[] contentTabPos;
	static int corpSubHeadMax;//副军团长数量上限
	static long[] corpSubHeadIds;//保存副军团长成员UserId
	static int status;
	static int mainMenuIdx;
	static short[] infoBtn;
	static short[] trendsBtn;
	static short[] planBtn;
	static short[] armyinfo_det1;
	static short[] armyinfo_det2;
	static int FontH;
	static short[] button_right;
	static short[] armyInfo_escortsBtn;
	static short[] armyInfo_mallBtn;
	/**
	 * The gaps scale with the screen. For example, a 480-wide screen gives GAP_X = 480*5/240 = 10.
	 */
	static int GAP_X = SCREEN_W*5/240;
	static int GAP_Y = SCREEN_H*5/320;

	public static void drawTabArmy() {
		switch(tabarmy_labelidx){
		case 0:
			drawTabArmyInfo();
			break;
		case 1:
			drawTabArmyTrends();
			break;
		case 2:
			drawTabArmyPlan();
		   break;
		}

		//绘制上层tab按钮
		UtilAPI.drawButton(infoBtn[0], infoBtn[1], 12, infoBtn[2],tabarmy_labelidx==0? 2401:2395, tabarmy_labelidx==0);
		UtilAPI.drawButton(trendsBtn[0],  trendsBtn[1], 12, trendsBtn[2],tabarmy_labelidx==1? 2402:2396, tabarmy_labelidx==1);
		UtilAPI.drawButton(planBtn[0], planBtn[1], 12, planBtn[2],tabarmy_labelidx==2? 2403:2397, tabarmy_labelidx==2);
	}

	/**
	 * 初始化军队信息
	 * */
	static void initTabArmyInfo() {
		mainTabPanel = UtilAPI.getButtonHeight(8)+6;
		ItemList.delAllItem("tabarmy");
		// The list height is the content height minus the tab header, two rows of size-8 buttons
		// and two vertical gaps, leaving room for the notice and declaration lines.
		ItemList.getPosInfo("tabarmy")[3] = (short) (contentTabPos[3]-UtilAPI.getButtonHeight(12)-UtilAPI.getButtonHeight(8)*2-GAP_Y*2);
		for(int i=0;i<7;i++) {
			ItemList.addItem("tabarmy", mainTabPanel);
		}
		ItemList.setFocus("tabarmy", 0);
		tabarmy_mainidx = 0;
		int rollWidth = GAP_X * 2 + 50;

		int lineGap_Y = UtilAPI.getButtonHeight(12);

		String[] amryinfo = {"armyResetName","armycheck0","armycheck1","armycheck2","armycheck3","armycheck4"};
			CommandList.destroy("amryinfo", false);
			CommandList.newCmdGroup("amryinfo");
			//下标为0的角标找军团长
			if(Country.getCorpHead().equals(Role.getName())) {
				CommandList.addGroupCmd("amryinfo", amryinfo[0], contentTabPos[0]+contentTabPos[2]-10-rollWidth, ItemList.getItemPos("tabarmy", 0)+contentTabPos[1]+lineGap_Y);
			}else {
				// A non-head still gets the rename command, but off screen, so the later commands
				// keep indices 1–5 and the select mapping stays aligned.
				CommandList.addGroupCmd("amryinfo", amryinfo[0], -100, -100);
			}
			CommandList.addGroupCmd("amryinfo", amryinfo[1], contentTabPos[0]+contentTabPos[2]-10-rollWidth, ItemList.getItemPos("tabarmy", 1)+contentTabPos[1]+lineGap_Y);
			CommandList.addGroupCmd("amryinfo", amryinfo[2], contentTabPos[0]+contentTabPos[2]-10-rollWidth, ItemList.getItemPos("tabarmy", 2)+contentTabPos[1]+lineGap_Y);
			CommandList.addGroupCmd("amryinfo", amryinfo[3], contentTabPos[0]+contentTabPos[2]-10-rollWidth, ItemList.getItemPos("tabarmy", 3)+contentTabPos[1]+lineGap_Y);
			// Command slots skip list row 4 (world rank has no button), so command index 4 sits on
			// row 5 and index 5 on row 6. Changing the row count or order means changing this
			// mapping, the repositioning in runTabArmyInfo, and the selection mapping there.
			CommandList.addGroupCmd("amryinfo", amryinfo[4], contentTabPos[0]+contentTabPos[2]-10-rollWidth, ItemList.getItemPos("tabarmy", 5)+contentTabPos[1]+lineGap_Y);
			CommandList.addGroupCmd("amryinfo", amryinfo[5], contentTabPos[0]+contentTabPos[2]-10-rollWidth, ItemList.getItemPos("tabarmy", 6)+contentTabPos[1]+lineGap_Y);

	}

	/**返回值：返回上级菜单*/
	static int runTabArmyInfo() {
		 if(BaseInput.isPointerAction(1, armyinfo_det1[0], armyinfo_det1[1], armyinfo_det1[2], armyinfo_det1[3])){//公告
				tabarmy_mainidx=1;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
				return 1;
			}else if(BaseInput.isPointerAction(1, armyinfo_det2[0], armyinfo_det2[1], armyinfo_det2[2], armyinfo_det2[3])){//宣言
				tabarmy_mainidx=2;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
				return 1;
			}else if(BaseInput.isPointerAction(1, button_right[0], button_right[1], button_right[2], button_right[3])){//解散/离开军团
				tabarmy_mainidx=3;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
				return 1;
			}else if(BaseInput.isPointerAction(1, armyInfo_escortsBtn[0],armyInfo_escortsBtn[1],armyInfo_escortsBtn[2],armyInfo_escortsBtn[3])) {
				tabarmy_mainidx = 4;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
				return 1;
			}else if(BaseInput.isPointerAction(1, armyInfo_mallBtn[0],armyInfo_mallBtn[1],armyInfo_mallBtn[2],armyInfo_mallBtn[3])) {
				tabarmy_mainidx = 5;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
				return 1;
			}
			// This key jumps straight to the disband/leave button, the same as tapping it.
			if(BaseInput.isSingleKeyPressed(131072)){
				tabarmy_mainidx = 3;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
				return 1;
			}
			// The list handling mode depends on whether this panel and its list currently hold
			// focus.
			int idx = ItemList.runItemList("tabarmy", mainMenuIdx==1&&tabarmy_mainidx==0?3:2);
			// With an empty list, focus is moved to the first button, because no row can be
			// selected.
			if(ItemList.getItemNum("tabarmy")==0&&tabarmy_mainidx==0) {
				tabarmy_mainidx=1;
			}else if(idx>=10000){
				mainMenuIdx = 1;
				tabarmy_mainidx=0;
				choosedTabArmyInfo();
			}else if(idx<=-100) {
				mainMenuIdx = 1;
				tabarmy_mainidx=0;
			}else if(idx==ItemList.getItemNum("tabarmy")&&mainMenuIdx==1&&ItemList.getItemNum("tabarmy")!=0) {
				tabarmy_mainidx=1;
			}else if(idx==-1) {
				return 0;
			}
			if(tabarmy_mainidx!=0) {
				if(BaseInput.isSingleKeyPressed(1)) {
					tabarmy_mainidx--;
					// Moving up from the first button with an empty list has nowhere to land, so
					// control returns to the upper menu.
					if(tabarmy_mainidx == 0 && ItemList.getItemNum("tabarmy") == 0) {
						return 0;
					}else {
						BaseInput.clearKeyEvent();
					}
				}else if(BaseInput.isSingleKeyPressed(2)) {
					// From index 3 or higher, the down key leaves this panel instead of advancing.
					if(tabarmy_mainidx>=3) {
						return 2;
					}
					tabarmy_mainidx++;
				}else if(BaseInput.isSingleKeyPressed(65536)) {
					BaseInput.clearState();
					choosedTabArmyInfo();
				}
			}
			short shift = ItemList.getPosInfo("tabarmy")[4];
			int idx2 = ItemList.getSelectIdx("tabarmy");
			int lineGap_Y = UtilAPI.getButtonHeight(12);

			String[] amryinfo = {"armyResetName","armycheck0","armycheck1","armycheck2","armycheck3","armycheck4"};
			int cmdRegionX = CommandList.getGroupCmdPosX("amryinfo", amryinfo[1]);
			 if(Country.getCorpHead().equals(Role.getName())) {
				 // Subtracting the list scroll shift keeps each command beside its row as the list
				 // scrolls. The X position is taken from command 1, which is always placed on
				 // screen.
				 CommandList.setGroupCmdPos("amryinfo", amryinfo[0],cmdRegionX , ItemList.getItemPos("tabarmy", 0)-shift+contentTabPos[1]+lineGap_Y);
			 }else {
				 CommandList.setGroupCmdPos("amryinfo", amryinfo[0], -100, -100);
			 }
			CommandList.setGroupCmdPos("amryinfo", amryinfo[1], cmdRegionX, ItemList.getItemPos("tabarmy", 1)-shift+contentTabPos[1]+lineGap_Y);
			CommandList.setGroupCmdPos("amryinfo", amryinfo[2], cmdRegionX, ItemList.getItemPos("tabarmy", 2)-shift+contentTabPos[1]+lineGap_Y);
			CommandList.setGroupCmdPos("amryinfo", amryinfo[3], cmdRegionX, ItemList.getItemPos("tabarmy", 3)-shift+contentTabPos[1]+lineGap_Y);
			CommandList.setGroupCmdPos("amryinfo", amryinfo[4], cmdRegionX, ItemList.getItemPos("tabarmy", 5)-shift+contentTabPos[1]+lineGap_Y);
			CommandList.setGroupCmdPos("amryinfo", amryinfo[5], cmdRegionX, ItemList.getItemPos("tabarmy", 6)-shift+contentTabPos[1]+lineGap_Y);
			// Maps the list row to a command index using the same skip as in initTabArmyInfo: rows
			// 0–3 map directly, rows 5 and 6 map to 4 and 5, and row 4 (or any other row) clears
			// the selection with -1.
			if(idx2==0) {
				CommandList.setSelectIdx("amryinfo", 0);
			}else if(idx2==1) {
				CommandList.setSelectIdx("amryinfo", 1);
			}else if(idx2==2) {
				CommandList.setSelectIdx("amryinfo", 2);
			}else if(idx2==3) {
				CommandList.setSelectIdx("amryinfo", 3);
			}else if(idx2==5) {
				CommandList.setSelectIdx("amryinfo", 4);
			}else if(idx2==6) {
				CommandList.setSelectIdx("amryinfo", 5);
			}else {
				CommandList.setSelectIdx("amryinfo", -1);
			}
			return -1;
	}


	/**选中军团属性点击*/
	static void choosedTabArmyInfo() {
		if(tabarmy_mainidx==0) {
			int idx2 = ItemList.getSelectIdx("tabarmy");
			// Renaming is allowed only for the army head. This check is separate from the chain
			// below, so rows 1–6 are still handled regardless.
			if(idx2==0&&Country.getCorpHead().equals(Role.getName())) {//判断军团长
				status=4;
				armystatus=18;
				initResetName(2);
				UIHandler.isDrawAlph = true;
			}
			if(idx2==1) {
				status=4;
				armystatus=4;
				initArmy();
			}else if(idx2==2) {
				status=4;
				armystatus=14;
				initDeputyHeader();
				UIHandler.isDrawAlph = true;
			}else if(idx2==3) { // 查看军团成员
				status=4;
				armystatus=2;
				initArmy();
			}else if(idx2==5) {
				status=4;
				armystatus=13;
				TopListView.setArmyTop(0);
				initArmy();
				UIHandler.isDrawAlph = true;
			}else if(idx2==6){
				status=4;
				armystatus=13;
				TopListView.setArmyTop(1);
				initArmy();
				UIHandler.isDrawAlph = true;
			}
		}else if(tabarmy_mainidx==1) {// 军团公告
			armystatus=10;
			status=4;
			armynoticeType=0;
			initArmy();
			UIHandler.isDrawAlph = true;
		}else if(tabarmy_mainidx==2) {// 军团宣言
			armystatus=10;
			status=4;
			armynoticeType=1;
			initArmy();
			UIHandler.isDrawAlph = true;
		}else if(tabarmy_mainidx==3) {// 解散/离开军团

			UIHandler.isDrawAlph = true;
			armystatus=12;
			status=4;
			initArmy();
			if(Country.getCorpHead().equals(Role.getName())) {
				UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(466, "di_提示解散军团", null), 0);
			}else {
				UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(467, "di_提示离开军团", null), 0);
			}
		}else if(tabarmy_mainidx==4) {//军团护送
			UIHandler.isDrawAlph = true;
			armystatus = 16;
			status = 4;
			Escorts.init();
		}else if(tabarmy_mainidx==5) {//军团商城
			UIHandler.isDrawAlph = true;
			armystatus = 17;
			status = 4;
			ArmyMall.init();
		}else if(tabarmy_mainidx==6) {//军团重命名
			armystatus = 18;
			status=4;
			initResetName(2);
		}
	}
	static void drawTabArmyInfo() {
		int[]c;
		ItemList.drawScroll("tabarmy", contentTabPos[0]+contentTabPos[2]-5, ItemList.getPosInfo("tabarmy")[1], ItemList.getPosInfo("tabarmy")[3]);
		c = BasePaint.getClip();
		BasePaint.setClip(contentTabPos[0],contentTabPos[1]+UtilAPI.getButtonHeight(12), contentTabPos[2], ItemList.getPosInfo("tabarmy")[3]);
		int ox = ItemList.getPosInfo("tabarmy")[0];
		int oy = ItemList.getPosInfo("tabarmy")[1]; int w = mainTabPanel;
		// The item width leaves room for the command column (GAP_X*2+50) plus a 10-pixel margin,
		// matching rollWidth in initTabArmyInfo.
		int itemW = ItemList.getPosInfo("tabarmy")[2]-(GAP_X*2+50)-10;
		int shift = ItemList.getPosInfo("tabarmy")[4];
		String[] keys = {SentenceExtraction.getSentenceByTitle(468, "di_军团名", null),SentenceExtraction.getSentenceByTitle(469, "di_军团长", null)
			,SentenceExtraction.getSentenceByTitle(1894, "di_标题副团长", null)+":",SentenceExtraction.getSentenceByTitle(1895, "di_标题成员", null)+":",SentenceExtraction.getSentenceByTitle(1896, "di_标题战功", null)+":"
			,SentenceExtraction.getSentenceByTitle(470, "di_世界排名", null)+":",SentenceExtraction.getSentenceByTitle(2095, "di_国家无排名", null)};
		String[]value = new String[7];
		 value[0]= Country.getCorpsName();
		 value[1]=Country.getCorpHead();
		 // A null deputy list counts as 0 deputies.
		 value[2]=" "+(corpSubHeadIds==null?0:corpSubHeadIds.length)+"/"+corpSubHeadMax;
		 value[3]=" "+Country.getCorpsMemNum()+"/"+Country.getCorpsMemMax();
		 value[4]=" "+Country.getCorpsFigCredit();
		 value[5]=" "+Country.getCorpsWorldRank();
		 value[6]=Country.getCorpsCountryRank()+"";// 标题国家排名
		for(int i=0;i<ItemList.getItemNum("tabarmy");i++) {
			int y = ItemList.getItemPos("tabarmy", i);
			// Only rows overlapping the visible list height are drawn. A row counts as visible
			// when its top, after scrolling, is within the height and its bottom is below 0.
			if(y-shift<=ItemList.getPosInfo("tabarmy")[3]&&y-shift+w>0) {
				int y2 = y+oy-shift;
				UtilAPI.drawBox(5, ox, y2, itemW,  w);
				boolean isFocus = mainMenuIdx==1&&tabarmy_mainidx==0&&ItemList.getSelectIdx("tabarmy")==i;

				UtilAPI.drawString(keys[i], ox+5, y2+(w-FontH)/2, 0, isFocus?0xF9FF37:0x7EF8C3);// 8321219
				// The value scrolls only when its row is focused and the text is wider than the
				// space after the key.
				RollField.draw("armygroupvalue"+i, value[i], BasePaint.getStringWidth(keys[i])+ox+5, y2+(w-FontH)/2, itemW-BasePaint.getStringWidth(keys[i])-5, isFocus&&BasePaint.getStringWidth(value[i])>itemW-BasePaint.getStringWidth(keys[i])-5, isFocus?0xF9FF37:0x7EF8C3);
				if(i==0){
					String lvTxt = "  Lv."+Country.getCorpsLevel();
					// The level text follows the combined key and value width on row 0, so a long
					// army name pushes the bar right.
					int lvx = ox+2+BasePaint.getStringWidth(keys[i]+value[i]);
					int lvy = y2+(w-FontH)/2;
					UtilAPI.drawString(lvTxt, lvx, lvy, 0, 0xCCCCCC);
					int exp = Country.getCorpsLevel_exp();
					int nt = Country.getCorpsLevel_expMax();
					int ltx = lvx+BasePaint.getStringWidth(lvTxt)+5;
					int lty = lvy+BasePaint.getFontHeight()-3;
					int loadW = 180;
					// The bar shrinks so it ends at the item's right edge instead of running past
					// it.
					if(ltx+loadW>ox+itemW) {
						loadW = ox+itemW-ltx;
					}
					// The progress percent is guarded against a zero maximum and capped at 100.
					// For example, exp 30 and max 120 give 25, and exp 150 and max 120 give 100.
					int per = nt>0?(exp*100/nt):0;
					if(per>100){
						per = 100;
					}
					UtilAPI.drawLoading2(ltx, lty, loadW, per, 3);
					String str = exp+"/"+nt;
					UtilAPI.drawString(str, ltx+loadW-BasePaint.getStringWidth(str)-2, lty-BasePaint.getFontHeight(), 0, 0xCCCCCC);
				}
			}
		}
		CommandList.draw("amryinfo", mainMenuIdx==1&&tabarmy_mainidx==0, false);

		// The clip is restored before drawing the notice, declaration and buttons, which sit below
		// the clipped list area.
		BasePaint.setClip(c[0],c[1],c[2],c[3]);
		UtilAPI.drawStringInLine(SentenceExtraction.getSentenceByTitle(1899, "di_标题公告", null)+":"+Country.getCorpsNotice(),contentTabPos[0], armyinfo_det1[1], itemW, 0xF9FF37);
		UtilAPI.drawButton(armyinfo_det1[0], armyinfo_det1[1], 8, armyinfo_det1[2], 2618,mainMenuIdx==1&&tabarmy_mainidx==1);
		UtilAPI.drawButton(contentTabPos[0], armyinfo_det1[1]+UtilAPI.getButtonHeight(8)+3, 10, contentTabPos[2], "",false);

	   UtilAPI.drawStringInLine(SentenceExtraction.getSentenceByTitle(1900, "di_标题宣言", null)+":"+Country.getCorpsEnounce(),contentTabPos[0], armyinfo_det2[1], itemW, 0xF9FF37);

		UtilAPI.drawButton(armyinfo_det2[0], armyinfo_det2[1], 8, armyinfo_det2[2], 2618,mainMenuIdx==1&&tabarmy_mainidx==2);
		// The button label depends on whether the player is the head (disband) or a member
		// (leave), matching the tip chosen in choosedTabArmyInfo.
		if(Country.getCorpHead().equals(Role.getName())) {
			UtilAPI.drawButton(button_right[0], button_right[1], 8, button_right[2],  2825,mainMenuIdx==1&&tabarmy_mainidx==3);
		}else {
			UtilAPI.drawButton(button_right[0], button_right[1], 8, button_right[2],  3122,mainMenuIdx==1&&tabarmy_mainidx==3);
		}

		UtilAPI.drawButton(armyInfo_escortsBtn[0], armyInfo_escortsBtn[1], 8, armyInfo_escortsBtn[2], 12077, mainMenuIdx == 1 && tabarmy_mainidx == 4);
		UtilAPI.drawButton(armyInfo_mallBtn[0], armyInfo_mallBtn[1], 8, armyInfo_mallBtn[2], 12080, mainMenuIdx == 1 && tabarmy_mainidx == 5);

	}

}
