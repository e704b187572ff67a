package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BaseMath;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.General;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;

public class RoleManager {	
	

	static byte treaStatus, EquiementStatus;//treaStatus: 珍宝状态
	static int EquipSel, SCREEN_W=BaseUtil.getScreenW(), SCREEN_H, Contro, GAP_X, BH;
	static String Command_Response; //通用面板回复
	
	static int GeneralSel_idx;
	static long GeneralSel_id;
	public static long General_FiefId;
	static long[] General_IDs, equiement_IDS;
	
	static int[] button_ToGeneralTab; //切换主将窗口
	static int[] button_Return; //返回干将管理
	static int[] button_ItemlistReturn, button_GenerToEquiList;
	/* 通用指令面板相关 */
	static int[] buttonSure, buttonCancle;
	static int GenerToEqui_IDx, ItemListIDx, Panel_height;
	static int comListPanel;
	static boolean isExpeFromRole;

	/* 界面重新初始标识 */
	static boolean isFirstUI, isFirstUI1;

	static int runGenerToEqui() {
		int keysEvent;
		keysEvent = -1;
		ItemList.getSelectIdx("genertoequilist");
		int Select_Idx = UtilAPI.runButtonSelect();
		
		if(Select_Idx == 0) {
			if(BaseInput.isPointerAction(1, button_ItemlistReturn[0], button_ItemlistReturn[1], button_ItemlistReturn[2], button_ItemlistReturn[3])){
				GenerToEqui_IDx = 1;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}
			
			ItemListIDx = ItemList.runItemList("itemlists", 3);
			if(GenerToEqui_IDx != 0) {
				// Key 1 only leaves the return button for the list when the list sits on row 1;
				// key 2 always does.
				if(BaseInput.isSingleKeyPressed(1)) {
					if(ItemListIDx == 1) {
						GenerToEqui_IDx = 0;
					}
					BaseInput.clearState();
				}else if(BaseInput.isSingleKeyPressed(65536)) {
					keysEvent = 65536;
					BaseInput.clearState();
				} else if(BaseInput.isSingleKeyPressed(2)) {
					if(GenerToEqui_IDx == 1) {
						GenerToEqui_IDx = 0;
					}

			
					BaseInput.clearState();
				}
			}	
			
			
			if(ItemList.getItemNum("genertoequilist") != 0) {
				// An index of 10000 or more marks a confirmed pick; it is reset to 0 and reported
				// as key event 1, but only a return-button focus ends the screen below.
				if(GenerToEqui_IDx>= 10000){
					GenerToEqui_IDx -= 10000;
					GenerToEqui_IDx = 0;
					BaseInput.clearState();
					keysEvent = 1;
				}else if(ItemListIDx == ItemList.getItemNum("genertoequilist")){
					ItemListIDx =ItemList.getItemNum("genertoequilist") - 1;
					if(ItemListIDx ==  ItemList.getItemNum("genertoequilist") - 1) {
						GenerToEqui_IDx = 1;
						BaseInput.clearState();
					}
				}else if(ItemListIDx == -1) {
					ItemListIDx = 0;	 	
					BaseInput.clearState();
				}else
				if(ItemListIDx <= -100) {
					ItemListIDx = -ItemListIDx -100;
					GenerToEqui_IDx = 0;
					BaseInput.clearState();
				}
			}			
			
		}
		// Confirming requires both a key/button event this frame and focus on the return button
		// (GenerToEqui_IDx == 1); any other state keeps the list open and returns -1.
		if(keysEvent >= 0 || Select_Idx == 2){
			if(GenerToEqui_IDx == 1) {
				BaseInput.clearState();
				return 0;
			}
		
		}
	
		return -1;
	}
	
	static void drawGenerToEqui() {
		String ComTip_First = new String(SentenceExtraction.getSentenceByTitle(1843, "di_\u63D0\u793A\u9009\u62E9\u88C5\u5907\u5C06\u9886", (String[][]) null));
		
		UIHandler.drawComSecondUI(ComTip_First);
		//滚动条
		
		ItemList.drawScroll("genertoequilist", UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 10, UtilAPI.ComSecondUI_CONTENT_Y + 5, ItemList.getPosInfo("genertoequilist")[3]);
		UtilAPI.drawButton(button_GenerToEquiList[0], button_GenerToEquiList[1], 8, button_GenerToEquiList[2], 2547, GenerToEqui_IDx == 1);
	
		int x = UtilAPI.ComSecondUI_X + 10;
		int y = UtilAPI.ComSecondUI_CONTENT_Y + 10 + Panel_height - ItemList.getPosInfo("genertoequilist")[4];
		int W = ItemList.getPosInfo("genertoequilist")[2] - 10;
		int itemH = comListPanel;
		
		// An empty list shows a single box with the empty-list text; the division by item count in
		// the row loop is only reached when the count is nonzero.
		if(ItemList.getItemNum("genertoequilist") == 0) {
			UtilAPI.drawBox(5, x - 5, UtilAPI.ComSecondUI_CONTENT_Y + 5, W+15, ItemList.getPosInfo("genertoequilist")[3]);
			UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(5, "di_\u5217\u8868\u4E3A\u7A7A", (String[][]) null), x, UtilAPI.ComSecondUI_CONTENT_Y+10, 0x00CCCCCC, 0, 0);	
		}else {
			// The clip limits rows to the list window and is restored afterwards so later drawing
			// is not cut off.
			int []oldClip = BasePaint.getClip();
       		BasePaint.setClip(x - 5, UtilAPI.ComSecondUI_CONTENT_Y + Panel_height + 5 - 3, W, ItemList.getPosInfo("genertoequilist")[3]);
			for(int i = 0;i < ItemList.getItemNum("genertoequilist");i++){				
				int temY = ItemList.getItemPos("genertoequilist", i);
				// Rows are drawn only when some part falls inside the visible window: the row top,
				// offset by the scroll value in slot 4, must be above the window height in slot 3,
				// and its bottom, approximated as slot 5 divided by the item count, must be below
				// 0.
				if(temY - ItemList.getPosInfo("genertoequilist")[4] < ItemList.getPosInfo("genertoequilist")[3] && temY - ItemList.getPosInfo("genertoequilist")[4] + ItemList.getPosInfo("genertoequilist")[5] / ItemList.getItemNum("genertoequilist") - 3 > 0) {
					UtilAPI.drawBox(5, x - 5, y - 5 + temY, W, itemH);
					if(ItemListIDx == i && GenerToEqui_IDx == 0) {
						UtilAPI.drawBox(3, x- 7, y - 8 + temY, W+4, itemH + 6);
					}
				}
			}
       		BasePaint.setClip(oldClip[0], oldClip[1], oldClip[2], oldClip[3]);
		}
	
	}
	
	/**
	 * Builds the centred three-entry enhance popup; old commands and the list are destroyed first
	 * so that calling this again does not leave duplicate names.
	 */
	static void initIncrePop() {
		String [] Commandlist = new String[3];
		Commandlist[0] = "Spe";
		Commandlist[1] = "com";
		Commandlist[2] = "return";
		
		short[] PopupImage_id = new short[]{-1,-1,2938};
		short[] Popup_TextID = new short[]{-1,-1, 2938};
		
		int W = 50 + GAP_X * 2;		
		int H = (UtilAPI.getButtonHeight(7) + 10) * Commandlist.length;
		
		CommandList.destroy("EquiIncrePop", true);
		
		for(int i = 0;i < Commandlist.length;i++) {
			Command.destroy(Commandlist[i]);
		}
		
		/*创建常用指令*/
		Command.newCmd(Commandlist[0], 7, -1, -1, "\u7279\u6B8A", W);
		Command.newCmd(Commandlist[1], 7, -1, -1, "\u666E\u901A", W);
		Command.newCmd(Commandlist[2], 7, PopupImage_id[2], Popup_TextID[2], "", W);
		// Commands are added only when the list is newly created (return value 0).
		if(CommandList.newCmdList("EquiIncrePop", (SCREEN_W - W) / 2, (SCREEN_H - H) / 2, W, H) == 0) {		
			for(int j = 0;j < Commandlist.length ;j++) {
				CommandList.addCmd("EquiIncrePop", Commandlist[j]);
			}
		}
	}
	
	static int runIncrePop() {
		String Command_Response = CommandList.run("EquiIncrePop", 3);	
		// Only responses ending in "2" are acted on; the suffix is stripped to get the command
		// name.
		if(Command_Response.endsWith("2")) {
			String ComResponse_News = Command_Response.substring(0, Command_Response.length() - 1);
			if(ComResponse_News.startsWith("Spe")) {
				// The special option sends two requests for the same equipment, mode 0 and then
				// mode 1, while the normal option sends only mode 0.
				GeneralManage.reqGeneralEquipLevelup(-1L, equiement_IDS[EquipSel], 0);
				GeneralManage.reqGeneralEquipLevelup(-1L, equiement_IDS[EquipSel], 1); //特殊
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1833, "di_\u63D0\u793A\u7279\u6B8A\u5F3A\u5316\u4E2D", (String[][]) null));
				// When the popup was opened as the first screen, the caller closes it by getting
				// 0; otherwise the equipment screen is reset to state 0 and -1 is returned.
				if(isFirstUI1) {
					BaseInput.clearState();
					return 0;
				}
				BaseInput.clearState();
				EquiementStatus = 0;
			}else if(ComResponse_News.startsWith("com")) {
				GeneralManage.reqGeneralEquipLevelup(-1L, equiement_IDS[EquipSel], 0); //普通
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1834, "di_\u63D0\u793A\u666E\u901A\u5F3A\u5316\u4E2D", (String[][]) null));
				if(isFirstUI1) {
					BaseInput.clearState();
					return 0;
				}
				EquiementStatus = 0;
				BaseInput.clearState();
			}else if(ComResponse_News.startsWith("return")) {
				BaseInput.clearState();
				return 0;
			}
		}
		return -1;
	}
	
	static void drawIncrePop() {
		UtilAPI.drawBox(4, CommandList.getPosInfo("EquiIncrePop")[0] - 10, CommandList.getPosInfo("EquiIncrePop")[1] - 10, CommandList.getPosInfo("EquiIncrePop")[2] + 20, CommandList.getPosInfo("EquiIncrePop")[3] + 20);
		CommandList.draw("EquiIncrePop", true, false);
	}
	
	
   static String look_str;
	/**
	 * Lays out the two bottom buttons of the message panel, with the general button twice as wide,
	 * and starts with focus on return (Contro 1).
	 */
	static void initToEquiReturn(String str_Msg) {
		int w = 40 + GAP_X * 2;
		int h = UtilAPI.getButtonHeight(8);
         look_str = str_Msg;
		button_Return = new int[] { 
				UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - w - 5, 
				UtilAPI.ComSecondUI_Y + BaseRes.getResHeight(2933, 0) + (UtilAPI.ComSecondUI_H / 4 + UtilAPI.getButtonHeight(9)) / 2 + UtilAPI.ComSecondUI_H * 3 / 4 - UtilAPI.getButtonHeight(9)-
				BaseRes.getResHeight(2933, 0) - 6,
				w, h
		};
		button_ToGeneralTab = new int[] { 
				UtilAPI.ComSecondUI_X + 10 - 5, 
				UtilAPI.ComSecondUI_Y + BaseRes.getResHeight(2933, 0) + (UtilAPI.ComSecondUI_H / 4 + UtilAPI.getButtonHeight(9)) / 2 + UtilAPI.ComSecondUI_H * 3 / 4 - UtilAPI.getButtonHeight(9)-
				BaseRes.getResHeight(2933, 0) - 6,
				w * 2, h
		};
	    
		Contro = 1;
		UIHandler.isDrawAlph = true;
		isExpeFromRole = false;
	}
	
	
	
	static int runToEquiReturn() {
		int keysEvent = -1;
		int select_idx =  UtilAPI.runButtonSelect();
		if (select_idx == 0) {
			if (BaseInput.isPointerAction(1, button_ToGeneralTab[0], button_ToGeneralTab[1], button_ToGeneralTab[2],button_ToGeneralTab[3]) || BaseInput.isSingleKeyPressed(131072)) {
				Contro = 0;

				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}
			if (BaseInput.isPointerAction(1, button_Return[0], button_Return[1], button_Return[2], button_Return[3]) || BaseInput.isSingleKeyPressed(262144)) {
				Contro = 1;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}

			if (BaseInput.isSingleKeyPressed(65536)) {
				keysEvent = 65536;

				BaseInput.clearState();
			} 
			
			// Keys 1 and 2 both toggle focus between the two buttons, as there are only two.
			if(BaseInput.isSingleKeyPressed(1)) {
				if(Contro == 0) {
					Contro = 1;
				}else 
				if(Contro == 1) {
					Contro = 0;
				}
				BaseInput.clearState();
			}
			if(BaseInput.isSingleKeyPressed(2)) {
				if(Contro == 0) {
					Contro = 1;
				}else 
				if(Contro == 1) {
					Contro = 0;
				}	
				BaseInput.clearState();
			}
			
		}
		
		// A confirm with focus on return ends the panel with 0; with focus on the general button,
		// equipment opens for the selected general and -1 is returned.
		if(keysEvent >= 0 || select_idx == 2) {
			if(Contro == 1) {
				BaseInput.clearState();
				return 0;
			}
			
			
			else if(Contro == 0) {
				General_FiefId = General.getOwnFiefIds(0, GeneralSel_idx);
				EquiementStatus = 7;
				
				GeneralManage.GeneralStatus = 2;
				GeneralManage.setGeneralExport((byte)1);
				GeneralManage.initGeneral();
				// For type 1 the general is looked up by id among GeneralManage.General_IDs; if
				// absent the panel ends with 0 before isExpeFromRole is set.
				if(GeneralManage.EquimentCtype == 1) {
					GeneralManage.fiefId = General_FiefId;
					GeneralManage.initGeneralData((byte)0);
					General.getName(0, GeneralSel_idx);
					General.getIdx(0, GeneralSel_id);
					GeneralManage.generalIdx = BaseMath.isContains(GeneralSel_id, GeneralManage.General_IDs);
					if(GeneralManage.generalIdx < 0) return 0;
				}else if(GeneralManage.EquimentCtype == 0) {
					GeneralManage.generalIdx = FiefManager.getComListSelIdx();
				}else {
					GeneralManage.generalIdx = FiefManager.getComListSelIdx();
				}
				isExpeFromRole = true;
				BaseInput.clearState(); 
			}
			
		
		}
		return -1;
	}
	
	static void drawToEquiReturn() {
		drawSmallSecondUI((short)2933);
		// The names are swapped: startY holds the x coordinate and startX the y coordinate.
		int startY = UtilAPI.ComSecondUI_X + 5;
		int startX = UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933, 0) + (UtilAPI.ComSecondUI_H / 4 + UtilAPI.getButtonHeight(9)) / 2;
		int W = BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2;
		int H = UtilAPI.ComSecondUI_H * 3 / 4 - UtilAPI.getButtonHeight(9) - 8 - BH;
		UtilAPI.drawBox(5, startY, startX, W, H);
		UtilAPI.drawString("",startY, startX, 0, UIHandler.SysFontColor[0]);
		BasePaint.drawStringRect(look_str, startY + 5, startX + 5, startY + 5, startX + 5, W - 10, BaseUtil.getScreenH() / 2 - 15);
		
		
		UtilAPI.drawButton(button_Return[0], button_Return[1], 8,
				button_Return[2], 2547, Contro == 1);
		
		UtilAPI.drawButton(button_ToGeneralTab[0], button_ToGeneralTab[1], 8,
				button_ToGeneralTab[2], 2856, Contro == 0);
		
	
		
	}
	
	/* -------------------------------------------- 角色改名 ---------------------------------------------*/
	static void initRoleChangeName() {
		GeneralManage.initGeneralChangeName();
	}
	
	static int runRoleChangeName() {
		if(UtilAPI.isTip) {
			if(UtilAPI.runComTip() >= 0) {
				UtilAPI.isTip = false;
			} 
		}
		// Result 0 closes renaming, either to the caller when it was the first screen or back to
		// treasure state 0; result 1 shows the waiting tip and sends the new name.
		int res = GeneralManage.runGeneralChangeName(1);
		if(res == 0) {
			if(isFirstUI) {
				return 0;
			}
			treaStatus = 0;
		}else
			if(res == 1) {
			UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1835, "di_\u63D0\u793A\u541B\u4E3B\u6539\u540D", (String[][]) null));
			reqRoleRename(GeneralManage.newName);
			
		}
		
		return -1;
	}
	
	static void drawRoleChangeName() {
		GeneralManage.drawGeneralChangeName(1);
		if(UtilAPI.isTip) {
			UtilAPI.drawComTip();
		}
	}
	
	static void drawSmallSecondUI(short title_id) {
		int w = UtilAPI.ComSecondUI_W;
		int h = UtilAPI.ComSecondUI_H;
		UtilAPI.drawButton(UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y + (UtilAPI.ComSecondUI_H / 4 + UtilAPI.getButtonHeight(9)) / 2, 9, w, title_id, false);
		UtilAPI.drawBox(4, UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y + UtilAPI.getButtonHeight(9) + (UtilAPI.ComSecondUI_H / 4 + UtilAPI.getButtonHeight(9)) / 2, w, h * 3 / 4 - UtilAPI.getButtonHeight(9));
	}
	static void  drawSmallSecondUI(String title_str) {
		int w = UtilAPI.ComSecondUI_W;
		int h = UtilAPI.ComSecondUI_H;
		UtilAPI.drawButton(UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y + (UtilAPI.ComSecondUI_H / 4 + UtilAPI.getButtonHeight(9)) / 2, 9, w, title_str, false);
		UtilAPI.drawBox(4, UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y + UtilAPI.getButtonHeight(9) + (UtilAPI.ComSecondUI_H / 4 + UtilAPI.getButtonHeight(9)) / 2, w, h * 3 / 4 - UtilAPI.getButtonHeight(9));
	}
	
	/**
	 * Returns the command name for responses ending in "2"; responses ending in 1, 3, 4 or 5 are
	 * returned whole and kept in Command_Response; anything else yields "no".
	 */
	static String runCommandlist(String listName) {
		
		String response, commandEndString;
		Command_Response = "";
		response = CommandList.run(listName, 3);
		if (response.endsWith("2")) {
			String commandList = response.substring(0, response.length() - 1);
			return commandList;
		} else if(response.endsWith("1")) {
			Command_Response = commandEndString = response;
		}else if(response.endsWith("3")) {
			Command_Response = commandEndString = response;
		}else if(response.endsWith("4")) {
			Command_Response = commandEndString = response;
		}else if(response.endsWith("5")) {
			Command_Response = commandEndString = response;
		}else{
			commandEndString = "no";
		}
		return commandEndString;
	}
	
	static int ComPanelIdx;
	static String ComPanelStr;
	static short button_id, TipName_id;
	static String button_str, TipName_str;
	/**
	 * Stores the panel texts and ids for drawing and lays out confirm (left) and cancel (right) on
	 * one row; a second panel gets a wider confirm button. Focus starts on confirm.
	 */
	static void initComPanel(String Panel_Str, short button_Id, String button_Str, String TipName_Str, short TipName_ID, boolean isSecPanel) {
		int W = 40 + GAP_X * 2;
		int h = UtilAPI.getButtonHeight(8);
		int y = UtilAPI.ComSecondUI_Y + BaseRes.getResHeight(2933, 0) + (UtilAPI.ComSecondUI_H / 4 + UtilAPI.getButtonHeight(9)) / 2 + UtilAPI.ComSecondUI_H * 3 / 4 - UtilAPI.getButtonHeight(9) - BaseRes.getResHeight(2933, 0) - 3;

		ComPanelStr = Panel_Str;
		button_str = button_Str;
		button_id = button_Id;
		TipName_id = TipName_ID;
		TipName_str = TipName_Str;
		buttonCancle = new int[] { UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - W - 5, y, W, h };
		buttonSure = new int[] { UtilAPI.ComSecondUI_X + 5, y, isSecPanel ? (60 + GAP_X * 2) : W, h };
         
		ComPanelIdx = 1;
	}
	
	static int runComPanel() {
		int select_idx = UtilAPI.runButtonSelect(), keysEvent = -1;


		if(select_idx == 0) {	
			// Touch or key 262144 moves focus to cancel and key 131072 moves it to confirm;
			// neither confirms by itself.
			if(BaseInput.isPointerAction(1, buttonCancle[0], buttonCancle[1], buttonCancle[2], buttonCancle[3]) || BaseInput.isSingleKeyPressed(262144)){
				ComPanelIdx = 0;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}else 
				if(BaseInput.isPointerAction(1, buttonSure[0], buttonSure[1], buttonSure[2], buttonSure[3]) || BaseInput.isSingleKeyPressed(131072)){
					ComPanelIdx = 1;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}else {
			
				if(BaseInput.isSingleKeyPressed(1)) {
					if(ComPanelIdx == 0) {
						ComPanelIdx = 1;
					}else 
					if(ComPanelIdx == 1) {
						ComPanelIdx = 0;
					}	

					BaseInput.clearState();
				}
				if(BaseInput.isSingleKeyPressed(2)) {
					if(ComPanelIdx == 0) {
						ComPanelIdx = 1;
					}else 
					if(ComPanelIdx == 1) {
						ComPanelIdx = 0;
					}	

					BaseInput.clearState();
				}
				if(BaseInput.isSingleKeyPressed(65536)) {
					BaseInput.clearState();
					keysEvent = 65536;
				}
			}
			

		}
		
		// Returns 0 for cancel and 1 for confirm once a confirm event arrives, otherwise -1.
		if(keysEvent >= 0 || select_idx == 2) {
			if(ComPanelIdx == 0) {
				return 0;
			}
			if(ComPanelIdx == 1) {
				return 1;
			}
		}
			
		return -1;
	}
	
}
