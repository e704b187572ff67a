package valneRen.game;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;

import valneRen.PageMain;
import valneRen.data.Country;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;

public class CountryManager {
	static short[] contentTabPos;
	static int mainTabIdx;

	/**
	 * Gaps scale with the screen: on a 240x320 screen both are 5 pixels.
	 */
	static int GAP_X = SCREEN_W * 5 / 240;
	static int GAP_Y = SCREEN_H * 5 / 320;
	
	
	static short[]mainTabPos;
	
	static byte situation_tabmainidx;
	static int situation_tabItemidx;
	
	/** 主菜单索引(0:顶部,1:内容,2:返回) */
	static int mainMenuIdx;
	
	static short[] boxBakPos;
	static short[] switchButtonPos;
	static short[] returnButtonPos;
	static short[][] button_Situation;
	static short[] button_SituationDetail1;
	static short[] button_SituationDetail2;
	static short[] button_right;
	static short[] button_requisition;
	static int BH = UtilAPI.getButtonHeight(8);
	static int FontH;
	static int status;
	
	
	private static long ArmyId;
	
	public static void drawMainMenu() {
		
		UIHandler.drawComBak();
		
		//内容边框
		UtilAPI.drawBox(1, boxBakPos[0], boxBakPos[1], boxBakPos[2], boxBakPos[3]);
		
		//tab边框
		UtilAPI.drawBox(6, mainTabPos[0],boxBakPos[1]+8,mainTabPos[2],contentTabPos[1]-boxBakPos[1]-8);
		UtilAPI.drawBox(6, mainTabPos[0],mainTabPos[1]+mainTabPos[3]-3,mainTabPos[2],BH+9);
		
		
		
		//关闭按钮
		UIHandler.drawCloseButton();
		
		LablePanel.draw("country");
		
		if(mainTabIdx ==0) {
			drawTabSituation();
		}else if(mainTabIdx ==1) {
			drawTabPerson();
		}else if(mainTabIdx ==2) {
			drawTabTrends();
		}else if(mainTabIdx == 3) {
			// An ArmyId of -1 means there is no army, so the no-army view is drawn instead.
			if(ArmyId == -1) {
				drawTabNoArmy();
			}else {
				drawTabArmy();
			}
		}else if (mainTabIdx == 4) {
			drawTabAlly();
		}
		
		String name = Country.getName();
		String flagTitle = Country.getFlagTitle();
		//国家规模名称
		String[] scaleNames = new String[]{
				SentenceExtraction.getSentenceByTitle(1888, "di_标题小国",null),
				SentenceExtraction.getSentenceByTitle(1889, "di_标题候国",null),
				SentenceExtraction.getSentenceByTitle(327, "di_公国",null),
				SentenceExtraction.getSentenceByTitle(328, "di_王国",null),
				SentenceExtraction.getSentenceByTitle(1890, "di_标题帝国",null)
		};
		// getCountryScale is used as an index into the five scale names, so it must lie in 0..4.
		String s = name+"("+flagTitle+","+scaleNames[Country.getCountryScale()]+")";
		
		
		
		UtilAPI.drawStokeText(s, mainTabPos[0]+2, switchButtonPos[1]+(switchButtonPos[3]-BasePaint.getFontHeight())/2, 0x7ef8c3, 0, 0);
		
		UtilAPI.drawButton(switchButtonPos[0], switchButtonPos[1], 8, 2*GAP_X+40, 0x0b08, mainMenuIdx==0);
		
		UtilAPI.drawButton(returnButtonPos[0], returnButtonPos[1], 8, 2*GAP_X+40, 0x09f3, mainMenuIdx==2);
		
	}
	
	
	public static void initTabSituation() {
		
		int buttonWidth = 2*GAP_X+40;
		int buttonHeight = UtilAPI.getButtonHeight(8);
		
		int absoltuePosX = contentTabPos[0]+contentTabPos[2] - 10-buttonWidth;
		
		ItemList.destroy("situation");
		// The list is filled only when newItemList returns 0; its height leaves room for the two
		// detail button rows and their gaps below it.
		if(ItemList.newItemList("situation", new short[]{contentTabPos[0],contentTabPos[1],(short)(contentTabPos[2]-10),
				(short)(contentTabPos[3]-buttonHeight*2-GAP_Y*2)}) ==0) {
			// Nine rows, one per entry of the string tables in drawTabSituation; row 3 has no
			// button, so button_Situation[3] stays null.
			for (int i = 0; i < 9; i++) {
				ItemList.addItem("situation", buttonHeight+6);
			}
		}
		
		button_Situation = new short[9][4];
		button_Situation[0]=new short[]{(short)absoltuePosX,(short)(contentTabPos[1]+ItemList.getItemPos("situation", 0)),(short)buttonWidth,(short)buttonHeight};
		
		// Only the king gets the rename button on row 0; for anyone else it is parked at -100,-100
		// so it is drawn off screen and cannot be hit.
		if (Country.getKingId()!=Role.getId()) {
			button_Situation[0] = new short[]{-100,-100,(short)buttonWidth,(short)buttonHeight};
		}
		
		button_Situation[1]=new short[]{(short)absoltuePosX,(short)(contentTabPos[1]+ItemList.getItemPos("situation", 1)),(short)buttonWidth,(short)buttonHeight};
		button_Situation[2]=new short[]{(short)absoltuePosX,(short)(contentTabPos[1]+ItemList.getItemPos("situation", 2)),(short)buttonWidth,(short)buttonHeight};
		button_Situation[3]=null;
		button_Situation[4]=new short[]{(short)absoltuePosX,(short)(contentTabPos[1]+ItemList.getItemPos("situation", 4)),(short)buttonWidth,(short)buttonHeight};
		button_Situation[5]=new short[]{(short)absoltuePosX,(short)(contentTabPos[1]+ItemList.getItemPos("situation", 5)),(short)buttonWidth,(short)buttonHeight};
		button_Situation[6]=new short[]{(short)absoltuePosX,(short)(contentTabPos[1]+ItemList.getItemPos("situation", 6)),(short)buttonWidth,(short)buttonHeight};
		button_Situation[7]=new short[]{(short)absoltuePosX,(short)(contentTabPos[1]+ItemList.getItemPos("situation", 7)),(short)buttonWidth,(short)buttonHeight};
		button_Situation[8]=new short[]{(short)absoltuePosX,(short)(contentTabPos[1]+ItemList.getItemPos("situation", 8)),(short)buttonWidth,(short)buttonHeight};
	
		button_SituationDetail1 = new short[]{(short)absoltuePosX,(short)(contentTabPos[1]+contentTabPos[3]-buttonHeight*2-8),(short)buttonWidth,(short)buttonHeight};
		button_SituationDetail2 = new short[]{(short)absoltuePosX,(short)(contentTabPos[1]+contentTabPos[3]-buttonHeight),(short)buttonWidth,(short)buttonHeight};
		
		button_right = new short[]{mainTabPos[0],(short)(mainTabPos[1]+mainTabPos[3]+3),(short)(2*GAP_Y+60),
				(short)buttonHeight};
		
		button_requisition = new short[]{(short)(mainTabPos[0]+(2*GAP_Y+60)+5),(short)(mainTabPos[1]+mainTabPos[3]+3),(short)(2*GAP_Y+60),
				(short)buttonHeight};
		
		situation_tabmainidx =3;
		
		mainMenuIdx = 1;
	}
	
	/**
	 * Returns -1 when the frame is handled here, 0 when the list reports -1, and 2 when down is
	 * pressed on the last lower button.
	 */
	public static int runTabSituation(){
		if (BaseInput
				.isPointerAction(1,
						button_SituationDetail1[0],
						button_SituationDetail1[1],
						button_SituationDetail1[2],
						button_SituationDetail1[3])) {
			mainMenuIdx=1;//获得焦点
			
			situation_tabmainidx=1;
			
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
			
		} else if (BaseInput
				.isPointerAction(1,
						button_SituationDetail2[0],
						button_SituationDetail2[1],
						button_SituationDetail2[2],
						button_SituationDetail2[3])) {
			mainMenuIdx=1;//获得焦点
			
			situation_tabmainidx=2;
			
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		}else if (BaseInput
				.isPointerAction(1,
						button_right[0],
						button_right[1],
						button_right[2],
						button_right[3])) {
			
			mainMenuIdx=1;//获得焦点
			
			situation_tabmainidx =3;
			
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		}else if (BaseInput
				.isPointerAction(1,
						button_requisition[0],
						button_requisition[1],
						button_requisition[2],
						button_requisition[3])) {
			
			mainMenuIdx=1;//获得焦点
			
			situation_tabmainidx =4;
			
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		}else if (BaseInput.isSingleKeyPressed(131072)) {
			mainMenuIdx=1;//获得焦点
			
			situation_tabmainidx =3;
			
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		}else{
			// Up and down keys only move among the lower buttons (1 to 4); at 0 the list itself
			// handles keys.
			if(mainMenuIdx==1&&situation_tabmainidx!=0) {
				if(BaseInput.isSingleKeyPressed(2)){ 
					BaseInput.clearState();  
					// Past the last lower button (4, requisition) the key is handed back to the
					// caller as 2 rather than wrapping.
					if(situation_tabmainidx>=4){
						return 2;
					}
					situation_tabmainidx++;
					
				}else if(BaseInput.isSingleKeyPressed(1)){
					if(situation_tabmainidx>0){
						situation_tabmainidx--;
					}
					BaseInput.clearState();
				}else if(BaseInput.isSingleKeyPressed(65536)){
					BaseInput.clearState();
					choosedTabSituation();
				}
				
			}
			
			// Mode 3 gives the list key focus only while the focus is on the content area with no
			// lower button chosen; otherwise it runs in mode 2.
			int select = ItemList.runItemList("situation", mainMenuIdx==1&&situation_tabmainidx==0?3:2);
			situation_tabItemidx=select;
			// -1 means the list reports nothing for this frame; the index is reset to 0 and 0 is
			// returned to the caller.
			if(situation_tabItemidx==-1){
				situation_tabItemidx = 0;
				return 0;
			}
			if (situation_tabItemidx==9) {
				situation_tabmainidx=1;
			}else if(situation_tabItemidx<=-100){
				mainMenuIdx=1;
				situation_tabmainidx=0;
				situation_tabItemidx = (byte)(-select-100);
				
				if (situation_tabItemidx==3) {
					UtilAPI.releaseButtonSelect();
				}
				
			}else if(situation_tabItemidx>=10000){//点击确认时
				mainMenuIdx=1;
				situation_tabmainidx=0;
				situation_tabItemidx=select-10000;
				choosedTabSituation();
			}
			
			// Entry 4 of the list info is the scroll offset; each button's y is moved by it every
			// frame so the buttons follow the scrolled rows.
			int posy = ItemList.getPosInfo("situation")[4];
			button_Situation[0][1]=(short)(ItemList.getItemPos("situation", 0)-posy+contentTabPos[1]);
			// Applied again after the scroll update so a non-king's rename button stays off
			// screen.
			if (Country.getKingId()!=Role.getId()) {
				button_Situation[0][1] = -100;
			}
			button_Situation[1][1] = (short)(ItemList.getItemPos("situation", 1)-posy+contentTabPos[1]);
			button_Situation[2][1] = (short)(ItemList.getItemPos("situation", 2)-posy+contentTabPos[1]);
			button_Situation[4][1] = (short)(ItemList.getItemPos("situation", 4)-posy+contentTabPos[1]);
			button_Situation[5][1] = (short)(ItemList.getItemPos("situation", 5)-posy+contentTabPos[1]);
			button_Situation[6][1] = (short)(ItemList.getItemPos("situation", 6)-posy+contentTabPos[1]);
			button_Situation[7][1] = (short)(ItemList.getItemPos("situation", 7)-posy+contentTabPos[1]);
			button_Situation[8][1] = (short)(ItemList.getItemPos("situation", 8)-posy+contentTabPos[1]);
			
		}
		
		return -1;
	}
	/** 执行选择操作 */
	public static void choosedTabSituation(){
		if(situation_tabmainidx == 0) {
			if(situation_tabItemidx == 0) {//名字修改
				
				// The king check is repeated here because keyboard selection can reach row 0 even
				// though its button is hidden.
				if (Country.getKingId()==Role.getId()) {
					situStatus=21;
					initSituation();
				}
				
			}else if(situation_tabItemidx == 1) {
				situStatus=0;
				initSituation();
			}else if(situation_tabItemidx == 2) {
				situStatus=2;
				initSituation();
				UIHandler.isDrawAlph=true;
			}else if(situation_tabItemidx == 4) {
				situStatus=4;
				status = 0;
				initSituation();
			}else if(situation_tabItemidx == 5) {
				situStatus=6;
				initSituation();
			}else if(situation_tabItemidx == 6) {
				situStatus=8;
				initSituation();
			}else if(situation_tabItemidx == 7) {
				situStatus=10;
				initSituation();
			}else if(situation_tabItemidx == 8) {
				situStatus=11;
				initSituation();
			}
		}else if(situation_tabmainidx == 1) {//国家公告
			status=1;
			situStatus=12;
			initSituation();
		}else if(situation_tabmainidx == 2) {//国家宣言
			status=1;
			situStatus=16;
			initSituation();
		}else if(situation_tabmainidx == 3) {
			status=1;
			situStatus=14;
			initSituation();
		}else if(situation_tabmainidx == 4) {//兑换物资
			status=1;
			situStatus = 20;
			initSituation();
		};
	}
	
	
	public static void drawTabSituation() {
		
		ItemList.drawScroll("situation", contentTabPos[0]+contentTabPos[2]-5, contentTabPos[1], ItemList.getPosInfo("situation")[3]);
		
		int[] clip = BasePaint.getClip();
		BasePaint.setClip(contentTabPos[0], contentTabPos[1], contentTabPos[2], ItemList.getPosInfo("situation")[3]);

		short boxX = ItemList.getPosInfo("situation")[0];
		short boxY = ItemList.getPosInfo("situation")[1];
		// Row height is total content height (entry 5) split over the rows, less 3 pixels of
		// spacing; 9 rows over 270 gives 27.
		int imageH = ItemList.getPosInfo("situation")[5]/ItemList.getItemNum("situation")-3;
		int boxW = ItemList.getPosInfo("situation")[2]-GAP_X-(2*GAP_X+40);
		int posy = ItemList.getPosInfo("situation")[4];
		
		String[] string = new String[]{
				SentenceExtraction.getSentenceByTitle(518, "di_国名",null), 
				SentenceExtraction.getSentenceByTitle(329, "di_国都",null),
				SentenceExtraction.getSentenceByTitle(330, "di_国王",null)+":",
				SentenceExtraction.getSentenceByTitle(331, "di_效率",null),
				SentenceExtraction.getSentenceByTitle(332, "di_排名",null),
				SentenceExtraction.getSentenceByTitle(1891, "di_标题城池数",null),
				SentenceExtraction.getSentenceByTitle(1895, "di_标题成员",null)+":",
				SentenceExtraction.getSentenceByTitle(333, "di_科技等级",null),
				SentenceExtraction.getSentenceByTitle(2664, "di_民生值",null)
		};
		
		String[] string1 =new String[]{
				Country.getName()+"("+Country.getFlagTitle()+")", 
				Country.getCapitalName(),
				Country.getKingName(),
				Country.getEfficiency()+"%",
				Country.getExpTop()+"",
				Country.getCurCityNum()+"/"+Country.getCityMax(),
				Country.getCurMemNum()+"",
				Country.getLevel()+"",
				":"+Country.getMinsheng()
		};
		
		for (int i = 0; i < ItemList.getItemNum("situation"); i++) {
			
			int posX = ItemList.getItemPos("situation", i);
			//检测
			int y = posX-posy;
			// Rows wholly above or below the visible area are skipped; the clip set above trims
			// the ones cut at the edges.
			if(y>ItemList.getPosInfo("situation")[3]||y+imageH<=0){
				continue;
			}
			// From here posX holds the on-screen y of the row, not its list offset.
			posX +=boxY-posy;
			
			UtilAPI.drawBox(5, boxX, posX, boxW, imageH);
			
			boolean isMouse = false;
			
			if(mainMenuIdx==1&&situation_tabmainidx==0&&situation_tabItemidx==i) {
				isMouse = true;
			}
			
			//文字
			UtilAPI.drawString(string[i], boxX + 5, posX+(imageH-FontH)/2, 0, isMouse?0xf9ff37:0x7ef8c3);
			UtilAPI.drawString(string1[i], boxX+5+BasePaint.getStringWidth(string[i]), posX+(imageH-FontH)/2, 0, isMouse?0xf9ff37:0x7ef8c3);
			
			
			// Row 3 has no button, so it is skipped here.
			if(button_Situation[i]!=null) {
				UtilAPI.drawButton(button_Situation[i][0], button_Situation[i][1], 8, button_Situation[i][2], i==0?0xa16:0x9f1,isMouse);
			}
		}
		
		// The saved clip is put back so the notice, declaration and lower buttons outside the list
		// are not clipped away.
		BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		//国家公告
		UtilAPI.drawStringInLine(SentenceExtraction.getSentenceByTitle(1899, "di_标题公告",null)+":"+Country.getNotice(), contentTabPos[0], button_SituationDetail1[1]+(BH-BasePaint.getFontHeight())/2, boxW, 0xf9ff37);
		UtilAPI.drawButton(button_SituationDetail1[0], button_SituationDetail1[1], 8, button_SituationDetail1[2], 0xa3a,mainMenuIdx==1&&situation_tabmainidx==1);
		
		UtilAPI.drawButton(contentTabPos[0], button_SituationDetail1[1]+UtilAPI.getButtonHeight(8)+3, 10, contentTabPos[2], "", false);
		//国家宣言
		UtilAPI.drawStringInLine(SentenceExtraction.getSentenceByTitle(1900, "di_标题宣言",null)+":"+ Country.getEnounce(), contentTabPos[0], button_SituationDetail2[1], boxW, 0xf9ff37);
		UtilAPI.drawButton(button_SituationDetail2[0], button_SituationDetail2[1], 8, button_SituationDetail2[2], 0xa3a,mainMenuIdx==1&&situation_tabmainidx==2);
		
		UtilAPI.drawButton(button_right[0], button_right[1], 8, button_right[2], 0xb0b,mainMenuIdx==1&&situation_tabmainidx==3);
		
		UtilAPI.drawButton(button_requisition[0], button_requisition[1], 8, button_requisition[2], 0xb61,mainMenuIdx==1&&situation_tabmainidx==4); 
		
	}
	
	/** 国政状态 */
	static byte situStatus;
	/**
	 * initSituation always sets status to 1, so the value 0 that choosedTabSituation sets for row
	 * 4 is overwritten.
	 */
	public static void initSituation() {
		status=1;
		
		if(situStatus == 21) {
			initResetName(0);
			UIHandler.isDrawAlph = true;//阻挡刷新
		}else if(situStatus == 0) {
			long capitalId = Country.getCapitalId();
			// 0 means the capital's details are loaded, so the city page opens at once; 1 means
			// they must be requested first and a connecting tip is shown.
			int temp = valneRen.data.City.isDetailLoaded(capitalId);
			if (temp==0) {
				CityManager.setCurCity(capitalId);
				CityManager.init();
				PageMain.setStatus(10);	
			} else if (temp==1) {
				CityManager.reqCityInfo(0, capitalId,null);//加载数据
				CityManager.setReqCityInfoType(0);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(188, "di_联网城池数据",null));
			}
		}else if(situStatus == 2) {
			// Names are compared, not ids: your own role opens the role page, any other king is
			// requested from the server.
			if ((Country.getKingName()).equals(Role.getName())) {

				RoleManager.init();
				PageMain.setStatus(42);
				PageMain.setTempStatus(6);
			}else {

				FriendManage.reqRoleInfo(Country.getKingId(),Country.getKingName());
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1902, "di_提示查看君主信息",null));
			}
		}else if(situStatus == 4) {
			UIHandler.isDrawAlph = true;
			TopListView.init();
			TopListView.setMainMenuPanel(2);
			
		}else if(situStatus == 6) {
			UIHandler.isDrawAlph = true;//阻挡刷新
			initCity();
		}else if(situStatus == 8) {
			UIHandler.isDrawAlph = true;//阻挡刷新
			initMember();
		}else if(situStatus == 10) {
			UIHandler.isDrawAlph = true;//阻挡刷新
			initTech();
		}else if(situStatus == 11) {
			UIHandler.isDrawAlph = true;//阻挡刷新
			initMinsheng();
		}else if(situStatus == 12) {
			UIHandler.isDrawAlph = true;//阻挡刷新
			CityManager.initInfoAnnounce(Country.getNotice());
		}else if(situStatus == 16) {
			UIHandler.isDrawAlph = true;//阻挡刷新
			CityManager.initInfoAnnounce(Country.getEnounce());
			CityManager.annoucekindType = 1;
		}else if(situStatus == 14) {
			UIHandler.isDrawAlph = true;//阻挡刷新
			initStore();
		}else if(situStatus == 20) {
			UIHandler.isDrawAlph = true;//阻挡刷新
			initRequisition();
		}
	}
	
}
