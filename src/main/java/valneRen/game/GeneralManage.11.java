package valneRen.game;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.Army;
import valneRen.data.ArmyAction;
import valneRen.data.Fief;
import valneRen.data.General;
import valneRen.data.Item;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.data.Soldier;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.InfoPanel;

//将领管理
public class GeneralManage {

	static final int SCREEN_H = BaseUtil.getScreenH();
	
	//通用变量
	static int GAP_X = GeneralManage.SCREEN_W * 3 / 240;
	static int GAP_Y = SCREEN_H * 3 / 320;
	static int BOX_W = 0;
	static int BOX1_H = 0;
	static int BH = UtilAPI.getButtonHeight(8);
	static int BW;

	static byte General_List_Type;
	static byte General_Property;
	static short General_ICON_HEAD;
	
	static short[][] Command_Res;
	static String[] Commandlist_Name;

	static String[] General_Names;
	static String[] General_Types;
	public static long[] General_IDs;
	static byte GeneralStatus;

	//选择将领界面变量
	static int GeneralMain_Idx;
	static int generalIdx;
	static short[] mainTabContentPos;
	
	//将领信息
	static int General_status;
	static int fiefIdx;
	static String GeneralStateInfo;
	
	//将领改名
	static String newName;
	
	//按钮变量
	static short[][][] buttonListChangeName_pos; //改名用
	static short[][][] buttonListChangeName_size;
	static short[][] buttonListChangeName_res;
	static int ChangeNameIdx;
	
	static void drawTabState(){
		int x = mainTabContentPos[0] + 5;
		int y = mainTabContentPos[1] + 5;
		
		int h = 0;
		//滚动条处理
		if(General_List_Type == 2){
			h = InfoPanel.getPosInfo("Infopanel_State")[5];
			// Shifting the start up by the panel's scroll offset (element 5 of its position info)
			// moves the text as the scroll bar moves; prisoner lists (type 2) scroll the
			// "Infopanel_State" panel, others the panel named by GeneralStateInfo.
			y -= h;
			InfoPanel.drawScroll("Infopanel_State", mainTabContentPos[0] + mainTabContentPos[2] - 7, mainTabContentPos[1] + 3, mainTabContentPos[3] - 6);
		} else {
			h = InfoPanel.getPosInfo(GeneralStateInfo)[5];
			y -= h;
			InfoPanel.drawScroll(GeneralStateInfo, mainTabContentPos[0] + mainTabContentPos[2] - 7, mainTabContentPos[1] + 3, mainTabContentPos[3] - 6);
		}
		
		int[] laseClip = BasePaint.getClip();
		// Screens at most 240 high clip the scroll area without the 5-pixel top and bottom inset;
		// taller screens trim 5 from the top and 10 from the height.
		BasePaint.setClip(mainTabContentPos[0], mainTabContentPos[1] + ((UIHandler.SCREEN_H <= 240) ? 0 : 5) , mainTabContentPos[2], mainTabContentPos[3] - ((UIHandler.SCREEN_H <= 240) ? 0 : 10));
		
		int id;
		String aName;
		int type1;
		
		try{
			id = General.getIdx(General_Property, General_IDs[generalIdx]);

			type1 = ArmyAction.getExpeditionAimTypeByGeneralId(General_IDs[generalIdx]);
			int actIdx = ArmyAction.getExpeditionIdxByGeneralId(General_IDs[generalIdx]);
			// Falls back to the capture wording when the general has no expedition (actIdx below
			// zero).
			String text_exp = SentenceExtraction.getSentenceByTitle(2088,"di_攻占",null);
			if(actIdx >= 0) {
				text_exp = ArmyAction.getExpeditionTypeDec(ArmyAction.getExpeditionActType(actIdx));
			}
			aName = ArmyAction.getExpeditionAimNameByGeneralId(General_IDs[generalIdx]);
			String text_c = "";
			// Aim type 3 uses the "destroy" wording and 4 the "intercept" wording; any other type
			// names both the expedition type and the target.
			if(type1 == 3) {
				text_c = SentenceExtraction.getSentenceByTitle(1275,"re_消灭途中",new String[][]{{"目标",aName}});
			}else if(type1 == 4) {
				text_c = SentenceExtraction.getSentenceByTitle(1276,"re_阻击途中",new String[][]{{"目标",aName}});
			}else {
				text_c = SentenceExtraction.getSentenceByTitle(1277,"re_在途中",new String[][]{{"类型",text_exp},{"目标",aName}});
			}
			//按将领状态取显示文字
			String[] stateText = new String[]{
					SentenceExtraction.getSentenceByTitle(1278,"re_营救剩余",new String[][]{{"封地名",Fief.getName(fiefIdx)}}),
					text_c,
					SentenceExtraction.getSentenceByTitle(1281,"re_在驻防",new String[][]{{"地名",ArmyAction.getGarrisonAimNameByGeneralId(General_IDs[generalIdx])}}),
					SentenceExtraction.getSentenceByTitle(1270, "di_被俘虏", null),
					SentenceExtraction.getSentenceByTitle(1279,"di_已死亡",null),
					SentenceExtraction.getSentenceByTitle(1280,"di_修炼中",null),
					SentenceExtraction.getSentenceByTitle(1273,"di_作战中",null),
					SentenceExtraction.getSentenceByTitle(1274,"di_待招募",null),
					SentenceExtraction.getSentenceByTitle(167, "di_按钮返回", null),
					"辞"};

			// General_status indexes stateText directly, so it must stay within 0..9 and keep this
			// order: rescue, travelling, garrison, captured, dead, training, fighting, awaiting
			// recruitment, back, dismissed.
			UtilAPI.drawString(stateText[General_status], x, y, 0, 0x5fd6d6);
				
			//将领原带兵
			y += UIHandler.BH;
			String orig = SentenceExtraction.getSentenceByTitle(31,"di_带兵",null);
			UtilAPI.drawString(orig, x, y, 0, 0x339999);
			if (Army.getSoldierTypeByGeneralId(General_IDs[generalIdx]) < 0){
				UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(2043,"di_标题无",null), x + BasePaint.getStringWidth(orig), y, 0, 0x7ef8c3);
			}else{
				String icon = Soldier.getName(Army.getSoldierTypeByGeneralId(General_IDs[generalIdx]))+Army.getSoldierNumByGeneralId(General_IDs[generalIdx])+"/"+General.getArmyMax(General_Property, id);
				UtilAPI.drawString(icon, x + BasePaint.getStringWidth(orig), y, 0, 0x7ef8c3);
			}

			//能力信息

			y += UIHandler.BH;
			String exp = SentenceExtraction.getSentenceByTitle(1236,"di_经验",null);			
			String tratior = SentenceExtraction.getSentenceByTitle(1237,"di_忠诚度",null);
			String hp = SentenceExtraction.getSentenceByTitle(2172,"di_体力",null);		
				
			String lurename = SentenceExtraction.getSentenceByTitle(1282, "di_收押封地", null);
			String fiefname = SentenceExtraction.getSentenceByTitle(1283,"di_封地归属",null);
			String cityname = SentenceExtraction.getSentenceByTitle(708,"di_提示所在城池",null) + "：";
			String lurenum = SentenceExtraction.getSentenceByTitle(1244,"di_劝降次数",null);
			String saverename = SentenceExtraction.getSentenceByTitle(1240,"di_营救次数",null);
			String saverenum = SentenceExtraction.getSentenceByTitle(1243,"di_劝降剩余",null);
			String[] info = null;
			String[] info1 = null;

			// Prisoner lists show nine rows, including lure and rescue counts and the lure
			// countdown; info and info1 must stay the same length because the loop below indexes
			// both with one counter.
			if (General_List_Type == 2){
				info = new String[]{exp, tratior, hp, lurename, fiefname, cityname, lurenum, saverename, saverenum};
				String _exp =  General.getExp(General_Property, id)+"/"+General.getExpMax(General_Property, id);
				String _tratior = General.getFealty(General_Property, id)+"/"+General.getFealtyMax(General_Property, id);
				String _hp = General.getHealth(General_Property, id)+"/"+General.getHealthMax(General_Property, id);

				String _fiefname = Fief.getName(fiefIdx);
				String _cityname = Role.getName();
				String _city = valneRen.data.City.getNames(Fief.getCityId(fiefIdx));
				
				String _lurename = General.getLureTimes(1, id) + "";
				String _saverename = General.getSaveTimes(1, id) + "";
				// The remaining lure time is divided by 1000 before formatting, so
				// General.getLureRemainTime is taken as milliseconds.
				String _lurenum = UtilAPI.secondToClockType(General.getLureRemainTime(id) / 1000);

				info1 = new String[]{_exp, _tratior, _hp, _fiefname, _cityname, _city, _lurename, _saverename, _lurenum};
				
			}else {
				String auto = SentenceExtraction.getSentenceByTitle(1284, "di_提示统帅未开", null);
				// A negative item index means no leadership item is in use, and the default
				// "leadership not open" text stays.
				int title = General.getLeadershipUseItem(generalIdx);
				if (title >= 0){
					int[][] effect = Item.getEffectValue(title);
					// Only the first effect value is shown as a percentage, for example 15 gives
					// "+15%".
					if(effect != null && effect.length > 0 && effect[0].length > 0){
						auto = SentenceExtraction.getSentenceByTitle(1285, "di_统帅能力", null) + "+" + effect[0][0] +"%";
					}
				}
				long lTime = General.getLeadershipStateTime(General.getIdx(General_Property, General_IDs[generalIdx])) / 1000;
				String ltime = "";
				// The remaining-time row stays blank once the leadership time reaches zero.
				if(lTime > 0) {
					ltime = SentenceExtraction.getSentenceByTitle(1805, "di_标题剩余时间", null) + "：" + UtilAPI.secondToClockType(lTime);
				}
				info = new String[]{exp, tratior, hp, auto, ""};
				String _exp =  General.getExp(General_Property, id)+"/"+General.getExpMax(General_Property, id);
				String _tratior = General.getFealty(General_Property, id)+"/"+General.getFealtyMax(General_Property, id);
				String _hp = General.getHealth(General_Property, id)+"/"+General.getHealthMax(General_Property, id);
				
				info1 = new String[]{_exp, _tratior, _hp, "", ltime};
				
			}

			for (int i=0; i<info.length; i++){
				UtilAPI.drawString(info[i], mainTabContentPos[0]+5, y+UIHandler.BH*i, 0, 0x339999);
				UtilAPI.drawString(info1[i], x + BasePaint.getStringWidth(info[i]), y+UIHandler.BH*i, 0, 0x7ef8c3);
			}
		} catch (Exception e) {
		}
		
		// The clip must be restored after drawing, or later UI drawing would stay cut to the tab
		// area.
		BasePaint.setClip(laseClip[0], laseClip[1], laseClip[2], laseClip[3]);
		
		// The command list is repositioned every frame using the current scroll offset, so its
		// buttons follow the scrolled text.
		resetStateCommand(h, CommandList.getSelectIdx("Infopanel_State"));

		// Prisoner lists (type 2) draw no command list; the list gets focus only when
		// GeneralMain_Idx is 1.
		if(General_List_Type != 2){
			CommandList.draw("Infopanel_State", GeneralMain_Idx == 1, false);
		}
	}
	
	static void drawGeneralAddLoyalty(){
		UIHandler.drawComSecondUI((short) 2742);
		UtilAPI.drawBox(5, UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_CONTENT_Y + 5, BOX_W, BOX1_H);
		CommandList.draw(Commandlist_Name[2], true);
		int x = UtilAPI.ComSecondUI_X + 10;
		int y = UtilAPI.ComSecondUI_CONTENT_Y + 10;

		int id = General.getIdx(General_Property, General_IDs[generalIdx]);
		
		//将领icon
		BaseRes.drawPng(General_ICON_HEAD, x, y, 0);
		//将领名字
		UtilAPI.drawString(General_Names[generalIdx], x + BaseRes.getResWidth(General_ICON_HEAD, 0) + GAP_X, y, 0, 0x7ef8c3);
		//将领类型
		UtilAPI.drawString("("+General_Types[generalIdx] + General.getLevel(General_Property, id) + SentenceExtraction.getSentenceByTitle(1586,"di_级",null) +")", 
				x + BaseRes.getResWidth(General_ICON_HEAD, 0) + BasePaint.getStringWidth(General_Names[generalIdx]) + GAP_X, y, 0, 0xf9ff37);

		//忠诚
		String loyal = SentenceExtraction.getSentenceByTitle(1237,"di_忠诚度",null);
		UtilAPI.drawString(loyal, x + BaseRes.getResWidth(General_ICON_HEAD, 0) + GAP_X, y + BasePaint.getFontHeight(), 0, 0x7ef8c3);
		//忠诚度值
		UtilAPI.drawString(General.getFealty(General_Property, id)+"", x + BaseRes.getResWidth(General_ICON_HEAD, 0) + BasePaint.getStringWidth(loyal) + GAP_X, y + BasePaint.getFontHeight(), 0, 0xf9ff37);
		y += BaseRes.getResHeight(General_ICON_HEAD, 0) + GAP_Y;

		//说明
		//升忠诚
		BasePaint.setColor(0x339999);
		String intro = SentenceExtraction.getSentenceByTitle(1286,"di_升忠诚",null);
		BasePaint.drawStringRect(intro, x, y, x, y, BOX_W - 10, BasePaint.getFontHeight() * 3);

		//金币数量
		y = UtilAPI.ComSecondUI_CONTENT_Y + 5 + BOX1_H - BasePaint.getFontHeight() - 5;
		BaseRes.drawPng(2002, x, y + 5 , 0);
		int numofbook = Role.getCoin();
		// The coin count is offset by the icon's height rather than its width, which assumes the
		// icon is about square.
		UtilAPI.drawString(numofbook+"", x + BaseRes.getResHeight(2002, 0), y, 0, 0x7ef8c3);
	}
	
	/**
	 * BOX1_H leaves room for two button rows, each a button height plus GAP_Y, below the content
	 * box.
	 */
	static void initGeneralChangeName(){
		BOX_W = UtilAPI.ComSecondUI_W - 10;
		BOX1_H = UtilAPI.ComSecondUI_CONTENT_H - 15 - (GAP_Y+UtilAPI.getButtonHeight(8)) * 2;
		
		// Slot 0 is the name text field, and slots 1 and 2 are the confirm and cancel buttons;
		// ChangeNameIdx uses the same indices.
		buttonListChangeName_pos = new short[3][1][2];
		buttonListChangeName_size = new short[3][1][2];
		buttonListChangeName_res = new short[3][1];
		
		//text
		String text = SentenceExtraction.getSentenceByTitle(1797,"di_标题新名字",null);
		buttonListChangeName_pos[0][0][0] = (short)(UtilAPI.ComSecondUI_X + 5 + GAP_X * 2 + BasePaint.getStringWidth(text));
		// Centres a block four font lines high on the screen and puts the field one line down
		// within it.
		buttonListChangeName_pos[0][0][1] = (short)((SCREEN_H - BasePaint.getFontHeight()*4) / 2 + BasePaint.getFontHeight());
		buttonListChangeName_size[0][0][0] = (short)((BOX_W - BasePaint.getStringWidth(text)) * 3 / 4);
		buttonListChangeName_size[0][0][1] = (short)(UtilAPI.getButtonHeight(8));
		
		//button1
		buttonListChangeName_pos[1][0][0] = (short)(UtilAPI.ComSecondUI_X + 5);
		buttonListChangeName_pos[1][0][1] = (short)(UtilAPI.ComSecondUI_CONTENT_Y + UtilAPI.ComSecondUI_CONTENT_H - 5 - BH);
		buttonListChangeName_res[1][0] = GeneralManage.Command_Res[16][0];
		buttonListChangeName_size[1][0][0] = (short)BW;
		buttonListChangeName_size[1][0][1] = (short)BH;
		
		//button2
		buttonListChangeName_pos[2][0][0] = (short)(UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW);
		buttonListChangeName_pos[2][0][1] = (short)(UtilAPI.ComSecondUI_CONTENT_Y + UtilAPI.ComSecondUI_CONTENT_H - 5 - BH);
		buttonListChangeName_res[2][0] = GeneralManage.Command_Res[13][0];
		buttonListChangeName_size[2][0][0] = (short)BW;
		buttonListChangeName_size[2][0][1] = (short)BH;
		
		ChangeNameIdx = 0;
	}
	
	static int runGeneralChangeName(int key){
		// While a tip is shown it takes all input, and the method returns -1 until the tip closes.
		if(UtilAPI.isTip){
			if(UtilAPI.runComTip() >= 0){
				UtilAPI.setIsTip(false);
			}
			return (byte)-1;
		}
		
		//快捷键选择
		if(BaseInput.isSingleKeyPressed(131072)){
			UtilAPI.initButtonSelect();
			ChangeNameIdx = 1;
			BaseInput.clearState();
		}else if(BaseInput.isSingleKeyPressed(262144)){
			UtilAPI.initButtonSelect();
			ChangeNameIdx = 2;
			BaseInput.clearState();
		}
		
		// runActionList returns the index plus 100 once an item is activated, or minus 100 minus
		// the index while it is only selected; both are decoded back to 0..2 below.
		ChangeNameIdx = UtilAPI.runActionList(ChangeNameIdx, buttonListChangeName_pos, buttonListChangeName_size, 0, 0, 3);

		// The typed text is read every frame, so newName always matches the input box before it is
		// checked.
		String getName = BaseInput.getText("changename");
		newName = getName;
        
		if(ChangeNameIdx >= 100){
			ChangeNameIdx -= 100;
			// 修改名字
			if (ChangeNameIdx == 0) {
				String text = SentenceExtraction.getSentenceByTitle(1797,"di_标题新名字",null);
				// key 0 is the in-game rename, limited to 4 characters; key 1 allows up to 10
				// characters and needs at least 2.
				if(key == 0){
					BaseInput.showText("changename", text, newName, 0, 1, 4, 0, false);
				} else if(key == 1){
					BaseInput.showText("changename", text, newName, 0, 2, 10, 0, false);
				}
			}
			else if (ChangeNameIdx == 1){
				// 确定修改
				if(getName != null && !getName.equals("")){
					if(key == 0){
						if(newName.length() > 4){
							UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1287,"di_将名字长",null));
						} else{
							UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1288,"di_提示将领改名",null));
							// Only local mode 0 sends the rename here and moves to GeneralStatus
							// 2; mode 1 returns 1 and leaves the submit to the caller.
							GeneralManage.generalRename(General_IDs[generalIdx], newName);
							GeneralMain_Idx = 1;
							BaseInput.clearKeyEvent();
							BaseInput.clearState();
							UtilAPI.releaseButtonSelect();
							GeneralStatus = 2;
						}
					}else if(key == 1){
						if(newName.length() < 2){
							UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1289,"di_联网小于2位",null));
						} else{
							// Return 1 means the name was accepted, 0 means cancelled, and -1
							// means still editing.
							return 1;
						}
					}
				} else {
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(715,"di_提示名字不为空",null));
				}
			}
			else if (ChangeNameIdx == 2){
				// 取消修改
				if(key == 0){
					GeneralMain_Idx = 1;
					BaseInput.clearKeyEvent();
					BaseInput.clearState();
					UtilAPI.releaseButtonSelect();
					GeneralStatus = 2;
				}else if(key == 1){
					GeneralMain_Idx = 1;
					BaseInput.clearKeyEvent();
					BaseInput.clearState();
					return 0;
				}
			}
		}
		else if(ChangeNameIdx <= -100){
			ChangeNameIdx = -ChangeNameIdx - 100;
		}
		return (byte)-1;
	}
	
}
