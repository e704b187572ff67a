package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.Army;
import valneRen.data.Fief;
import valneRen.data.General;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.InfoPanel;

public class GeneralManage {
	
	//==============================获取属性和属性分类==============================
	static int General_status;// 武将当前状态
	static long GeneralSoldierNum;// 武将带的兵数
	static int SoldierType;
	static int fiefIdx;// 所关联封地的Idx
	static long fiefId;// 所关联封地的id
	static byte GeneralStatus;
	static long[] RecruitGeneral_IDs;// 可招募武将的GeneralID
	static int GeneralRecuitIdx;//当前选择招募将领在列表中的Idx
	static byte General_Property;
	static int generalIdx;
	
	public static long Prison_ID;// 被关押武将的ID
	public static long[] General_IDs;
	public static byte isPrisonOwn;// 为0时显示营救信息，为1时显示所属君主和劝降信息
	
	static final int FONT_H = BasePaint.getFontHeight();
	static final int SCREEN_W  = BaseUtil.getScreenW();
	static final int SCREEN_H  = BaseUtil.getScreenH();
	static int BOX_W,BOX1_H;	
	static int GAP_X = 3*SCREEN_W/240;
	static int GAP_Y = 3*SCREEN_H/320;
	static int BH = UtilAPI.getButtonHeight(8);
	static int BW;
	static int BW2;
	
	static short	Command_Res[][];
	static String Command_Name[];
	
	static String Commandlist_Name[];
	static void drawGeneralPrison() {
		if(isPrisonOwn==0){
			UIHandler.drawComSecondUI((short) 3296);
		}else{
			UIHandler.drawComSecondUI((short) 3289);
		}
		UtilAPI.drawBox(5, UtilAPI.ComSecondUI_X+5, UtilAPI.ComSecondUI_CONTENT_Y+5, BOX_W, BOX1_H);
		CommandList.draw("GeneralPrison", true, false);
		int str_x = UtilAPI.ComSecondUI_X + 10;
        int str_y = UtilAPI.ComSecondUI_CONTENT_Y + 10;

        InfoPanel.drawScroll("GeneralPrison", str_x + BOX_W -10, str_y, BOX1_H-6);
		
        // The current clip is saved here and restored at the end of this method, so later drawing
        // is not confined to the info box.
        int[] ClipInfo = BasePaint.getClip();
		BasePaint.setClip(str_x, str_y-3, BOX_W  ,BOX1_H-10);
		// Shifting by the scroll offset moves the content upward while the clip set above keeps it
		// inside the box.
		str_y -= InfoPanel.getPosInfo("GeneralPrison")[5];
		int generalIdx = General.getIdx(isPrisonOwn,Prison_ID);
		int iconRes = UtilAPI.getAsynchronousIcon(General.getHead(isPrisonOwn,generalIdx),0);
		int iconH = BaseRes.getResHeight(iconRes, 0); 
		int iconW = BaseRes.getResWidth(iconRes, 0); 
		// This centres the head icon against three text lines. For example, a font height of 16
		// and an icon height of 40 give an offset of 4.
		BaseRes.drawPng(iconRes, str_x , str_y + (FONT_H*3 - iconH) / 2 , 0);
		String Sentence[][] = null;
		String FiefSentence = SentenceExtraction.getSentenceByTitle(1984, "di_标题封地",Sentence)+":";
		String CitySentence = SentenceExtraction.getSentenceByTitle(2171, "di_所在城",Sentence)+":";
		int generalInfoLine = str_x + iconW + 5;
		String str_Exp = SentenceExtraction.getSentenceByTitle(1236, "di_经验",Sentence);
		String str_Liyalty = SentenceExtraction.getSentenceByTitle(1237, "di_忠诚度",Sentence);
		String str_growing = SentenceExtraction.getSentenceByTitle(1238, "di_成长值",Sentence);
		String str_forcePower = SentenceExtraction.getSentenceByTitle(1221, "di_武力",Sentence)+":";
		String str_Wit = SentenceExtraction.getSentenceByTitle(1222, "di_智力",Sentence)+":";
		String str_command = SentenceExtraction.getSentenceByTitle(1223, "di_统帅",Sentence)+":";
		String str_Captured = SentenceExtraction.getSentenceByTitle(1239, "di_被劝次数",Sentence);
		String str_Salvage = SentenceExtraction.getSentenceByTitle(1240, "di_营救次数",Sentence);
		String str_Salvag_Remaining = SentenceExtraction.getSentenceByTitle(1241, "di_营救剩余",Sentence);
		String str_beCapture = SentenceExtraction.getSentenceByTitle(1244, "di_劝降次数",Sentence);
		String str_beURprison = SentenceExtraction.getSentenceByTitle(1242, "di_将领君主",Sentence);
		String str_beCapture_Remaining = SentenceExtraction.getSentenceByTitle(1243, "di_劝降剩余",Sentence);
		String str_Rescued = SentenceExtraction.getSentenceByTitle(1245, "di_被救次数",Sentence);	
		String name_lv = General.getName(isPrisonOwn,generalIdx)
				+ "("
				+ SentenceExtraction.getSentenceByTitle(2267, "re_等级",
						new String[][] { { "等级", "" + General.getLevel(isPrisonOwn,generalIdx) } })
				+ General.getProf(isPrisonOwn,generalIdx) + ")";
		UtilAPI.drawString(name_lv, generalInfoLine, str_y, 0,
				8321219);
		str_y += FONT_H;
		int FiefLevel = Fief.getLevel(fiefIdx);
		// For value 0 the fief and city come from the capture record of Prison_ID, and otherwise
		// from the fief at fiefIdx.
		if(isPrisonOwn==0){
			UtilAPI.drawString(FiefSentence+General.getBeCaptureFiefNm(Prison_ID),generalInfoLine, str_y, 0, 6280918);
		}else{
			UtilAPI.drawString(FiefSentence+Fief.getName(fiefIdx)+"("+SentenceExtraction.getSentenceByTitle(2267, "re_等级",
				new String[][] { { "等级", "" + FiefLevel } }) + ")",
						generalInfoLine, str_y, 0, 6280918);
		}
			
			long cityId = Fief.getCityId(fiefIdx);
			String CityName = valneRen.data.City.getNames(cityId);
			String CityLevel = valneRen.data.City.getTypeName(valneRen.data.City.getType(cityId)).substring(0,
					1);
			str_y += FONT_H;
			if(isPrisonOwn==0){
				UtilAPI.drawString(CitySentence+General.getBeCaptureCityNm(Prison_ID)+"("+CityLevel+","+(int) General.getBeCaptureCityLoc(Prison_ID)[0]+","+(int) General.getBeCaptureCityLoc(Prison_ID)[1]+")",
						generalInfoLine, str_y, 0, 6280918);
			}else{
				UtilAPI.drawString(CitySentence +CityName+ "(" +CityLevel+" "
					+ valneRen.data.City.getCoordinateXs(cityId) + "," +valneRen.data.City.getCoordinateYs(cityId) + ")",generalInfoLine, str_y, 0, 6280918);
			}
		
		str_y += FONT_H;
		BaseRes.drawPng(2524, str_x, str_y, 0);
		str_y += BaseRes.getResHeight(2524, 0);
		if (isPrisonOwn == 0) {
			// The stored remaining time is in milliseconds, and it is converted to seconds for the
			// clock text.
			long lureRemainTime = General.getSaveRemainTime(generalIdx) / 1000;
			String[] generalinfo = { str_Exp, str_Liyalty,
					str_growing, str_forcePower, str_Wit,
					str_command, str_Captured, str_Salvage,
					str_Salvag_Remaining,
					"" };
			String[] generalVal = {
					General.getExp(0,generalIdx) + "/" +General.getExpMax(0,generalIdx),
					General.getFealty(0,generalIdx) + "/"+General.getFealtyMax(0,generalIdx),
					"" + General.getGrowing(0,generalIdx), "" + General.getForce(0,generalIdx),
					"" + General.getMind(0,generalIdx),
					"" + General.getLeadership(0,generalIdx),
					"" + General.getLureTimes(0,generalIdx),  "" + General.getSaveTimes(0,generalIdx),
					"",
					UtilAPI.secondToClockType(lureRemainTime) 
					};
			int generallistInfo = 10;
			
			// 剩余时间已过时不显示最后两行
			if (lureRemainTime <= 0) {
				// Both lists hold ten rows, and the last two are the rescue-remaining label and
				// its clock value. Once the time has run out, both are dropped together so no
				// blank label is left behind.
				generallistInfo = generallistInfo - 2;
			}
			for (int i = 0; i < generallistInfo; i++) {
				UtilAPI.drawString(generalinfo[i], str_x, str_y+BasePaint.getFontHeight() * i, 0,
						3381657);
				UtilAPI.drawString(generalVal[i], str_x
						+ BasePaint.getStringWidth(generalinfo[i]), str_y+ BasePaint.getFontHeight() * i,
						0, 8321219);
			}
		} else {
			long salvageRemainTime = General.getLureRemainTime(generalIdx) / 1000;
			String Gname = General.getOwnRoleName(generalIdx);
			if(Gname.equals("")){
				Gname = SentenceExtraction.getSentenceByTitle(2043, "di_标题无", Sentence);
			}
			String[] generalCampInfo = {str_beURprison, str_Exp,
					str_Liyalty, str_growing, str_forcePower,
					str_Wit, str_command, str_beCapture,
					str_Rescued, str_beCapture_Remaining,
					"" };
			String[] generalCampVal = {
					Gname,
					General.getExp(1,generalIdx) + "/" + General.getExpMax(1,generalIdx),
					General.getFealty(1,generalIdx) + "/" + General.getFealtyMax(1,generalIdx),
					"" + General.getGrowing(1,generalIdx), "" + General.getForce(1,generalIdx),
					"" + General.getMind(1,generalIdx),"" + General.getLeadership(1,generalIdx), 
					"" + General.getLureTimes(1,generalIdx), "" + General.getSaveTimes(1,generalIdx),
					"",
					UtilAPI.secondToClockType(salvageRemainTime) };
			int generalInfo = 11;
			// 剩余时间已过时不显示最后两行
			if (salvageRemainTime <= 0) {
				// This list holds eleven rows, and the last two are the remaining-time label and
				// its clock. They are dropped together when the time has run out.
				generalInfo = generalInfo - 2;
			}
			for (int i = 0; i < generalInfo; i++) {
				UtilAPI.drawString(generalCampInfo[i], str_x,BasePaint.getFontHeight() * i +str_y, 0,
						3381657);
				UtilAPI.drawString(generalCampVal[i], str_x
						+ BasePaint.getStringWidth(generalCampInfo[i]),
						BasePaint.getFontHeight() * i +str_y, 0,
						8321219);
			}

		}

		// Restoring the clip saved at the start keeps the rest of the frame from being cut to the
		// info box.
		BasePaint.setClip(ClipInfo[0], ClipInfo[1], ClipInfo[2], ClipInfo[3]);

	}
	
	public static short resumeBoxW;
	public static short resumeBoxH;
	public static short resumeBoxX;
	public static short resumeBoxY;
	public static String resumeStr;

	
	public static void initGeneralResume(String str) {
		resumeBoxW = (short) (UtilAPI.ComSecondUI_W * 4 / 5);
		// The box must be wide enough for two BW2 buttons, one BW button and 10 pixels of padding.
		if (resumeBoxW < BW2 * 2 + BW) {
			resumeBoxW = (short) (BW2 * 2 + BW + 10);
		}
		resumeStr = str;
		// Height is the wrapped text height plus 10 top margin, 15 for inner margins and one
		// button row.
		resumeBoxH = (short) (UtilAPI.getStringInRectHeight(resumeStr,
				resumeBoxW - 15) + 10 + 15 + BH);
		// The box is never shorter than half the panel width, even for short text.
		if (resumeBoxH < UtilAPI.ComSecondUI_W / 2) {
			resumeBoxH = (short) (UtilAPI.ComSecondUI_W / 2);
		}
		resumeBoxX = (short) ((SCREEN_W - resumeBoxW) / 2);
		resumeBoxY = (short) ((SCREEN_H - resumeBoxH) / 2);
		String CommandName[] = {

		"resumutype_gold",

		"resumutype_coin",

		"resumutype_return", };
		// The old group is destroyed first so that re-initialising does not stack duplicate
		// buttons.
		CommandList.destroy("resumutype", true);
		Command.newCmd(CommandName[0], 8, 3217, 3217, "", BW2);// 元宝
		Command.newCmd(CommandName[1], 8, 3218, 3218, "", BW2);// 银两
		Command.newCmd(CommandName[2], 8, 2547, 2547, "返回", BW);
		// Buttons are positioned only when the group was newly created, which is signalled by 0.
		if (0 == CommandList.newCmdGroup("resumutype")) {
			int resumuy = resumeBoxY + resumeBoxH - 5 - BH;
			// Leftover width is halved so the gold button sits between the coin and return
			// buttons. For example, a width of 200 with BW2 50 and BW 60 gives (200-170)/2 = 15.
			int spacegold = (resumeBoxW - (BW2 * 2 + BW + 10)) / 2;
			// Buttons are added in the order coin, gold, return, so selection index 0 is coin and
			// index 1 is gold. runGeneralResume maps these to 1 and 2, and reordering these calls
			// would swap the results.
			CommandList.addGroupCmd("resumutype", CommandName[1], resumeBoxX + 5, resumuy );
			CommandList.addGroupCmd("resumutype", CommandName[0], resumeBoxX + 5 + spacegold + BW2, resumuy);
			CommandList.addGroupCmd("resumutype", CommandName[2], resumeBoxX + resumeBoxW - 5 - BW, resumuy );
		}
	}
	public static int runGeneralResume() {
		String cmdcall = CommandList.run("resumutype", 3);
		// This key moves the selection to the last command, the return button, and clears input so
		// the press is not handled twice.
		if (BaseInput.isSingleKeyPressed(262144)) {
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("resumutype", CommandList
					.getCmdNum("resumutype") - 1);
			BaseInput.clearState();
		}
		// A command string ending in "2" is taken as an activation, and any other result is
		// ignored this frame.
		if (cmdcall.endsWith("2")) {
			byte selectIdx = CommandList.getSelectIdx("resumutype");
			if (selectIdx == 0) {
				return 1;
			} else if (selectIdx == 1) {
				return 2;
			} else if (selectIdx == 2) {
				// 退出时销毁按钮组
				CommandList.destroy("resumutype", true);
				return 0;
			}
		}
		// -1 means no decision yet, so the dialog stays open.
		return -1;
	}
	
	

	public static void drawGeneralResume()

	{
		UtilAPI.drawBox(4, resumeBoxX, resumeBoxY, resumeBoxW, resumeBoxH);
		UtilAPI.drawBox(5, resumeBoxX + 5, resumeBoxY + 5, resumeBoxW - 10,
				resumeBoxH - 15 - BH);
		CommandList.draw("resumutype", true, true);
		int resumex = resumeBoxX + 10;
		int resumey = resumeBoxY + 10;
		BasePaint.setColor(8321219);
		BasePaint.drawStringRect(resumeStr, resumex, resumey, resumex,
				resumey, resumeBoxW - 20, resumeBoxH - 25 - BH);

	}
	
	//==================================================	
	static void initGeneralPopup(int type){
		// The vertical gap is recomputed from the screen height on every call, before the list
		// size depends on it.
		GAP_Y = 960/SCREEN_H;
		int btnH = UtilAPI.getButtonHeight(7);
		int listH = 0;

		if (type == 0) {
			// Type 0 reserves room for five rows, which is the most the idle branch below can add.
			listH = (btnH + GAP_Y + 5) * 5;
		} else {
			// Both commands are destroyed before being recreated, so repeated opening does not
			// fail or duplicate them.
			Command.destroy(Command_Name[20]);
			Command.destroy(Command_Name[4]);
		// 招募将领、返回	
		Command.newCmd(Command_Name[20],7,Command_Res[20][0],Command_Res[20][1],"",GAP_X*2+50);
		Command.newCmd(Command_Name[4],7,Command_Res[4][0],Command_Res[4][1],"",GAP_X*2+50);
		listH = (btnH + GAP_Y + 5)*2;
		}
		int listW = GAP_X*2 + 50+10;
		CommandList.destroy(Commandlist_Name[0], false);
		// Commands are added only when the list was newly created, which is signalled by 0.
		if( 0==CommandList.newCmdList(Commandlist_Name[0],(SCREEN_W-listW)/2,(SCREEN_H-listH)/2,listW,listH) ){
			if(type==0){
				// The list index is mapped through the stored ID to the general's own index before
				// any lookup.
				int idx = General.getIdx(General_Property, General_IDs[generalIdx]);
				General_status = General.getStatus(General_Property,idx);		
				SoldierType = Army.getSoldierType(General.getArmys(General_Property,idx));// 获取武将兵力类型
				// 获取封地中对应的兵种数目
				int SoldierNum = Fief.getSoldierNumBySoldierType(fiefIdx,
						SoldierType);				
				// A busy general gets dismiss, command 0 and cancel, plus recall only when the
				// status is 2. An idle general can also get the fill command and command 2.
				if (General_status != 0) {
					if(General_status==2){// 召回
						CommandList.addCmd(Commandlist_Name[0], Command_Name[22]);
					}
					CommandList.addCmd(Commandlist_Name[0], Command_Name[1]);
					CommandList.addCmd(Commandlist_Name[0], Command_Name[0]);
					CommandList.addCmd(Commandlist_Name[0], Command_Name[4]);
				} else {
					// Fill is offered only if a soldier type is assigned and the fief has soldiers
					// of that type.
					if (SoldierType>= 0) {
						if(SoldierNum > 0){
							CommandList.addCmd(Commandlist_Name[0], Command_Name[3]);
						}
					}				
					CommandList.addCmd(Commandlist_Name[0], Command_Name[2]);
					CommandList.addCmd(Commandlist_Name[0], Command_Name[1]);
					CommandList.addCmd(Commandlist_Name[0], Command_Name[0]);
					CommandList.addCmd(Commandlist_Name[0], Command_Name[4]);
				}
			}else{
				CommandList.addCmd(Commandlist_Name[0], Command_Name[20]);//招募将领
				CommandList.addCmd(Commandlist_Name[0], Command_Name[4]);//取消
		
			}
			
		}		
	}
	
	static int runGeneralPopup() {

		String cmd = CommandList.run(Commandlist_Name[0],
				3);
		if (BaseInput.isSingleKeyPressed(262144)) {
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx(Commandlist_Name[0], CommandList
					.getCmdNum(Commandlist_Name[0]) - 1);
			BaseInput.clearState();
		}
		if (cmd.endsWith("2")) {

			// The activation suffix is stripped so the rest can be compared with command names.
			cmd = cmd.substring(0, cmd.length() - 1);
			if (cmd.equals(Command_Name[0])) {
				UIHandler.isDrawAlph = true;
				GeneralStatus = 2;
				setGeneralExport((byte) 0);
				GeneralManage.initGeneral();
			}else if(cmd.equals(Command_Name[1])){//解雇
				int state = General_status;
				// Status 9 means dismissal is already pending, so only a tip is shown.
				if (state == 9) {
					// 状态=待解雇（弹框）
					String tips = SentenceExtraction.getSentenceByTitle(2297,
							"di_提示等待解雇", null);
					UtilAPI.initComTip(tips);
					return 0;
				} else {					
					int idx = General.getIdx(General_Property, General_IDs[generalIdx]);
					// 将领体力满不能卸任
					int MaxForce = General.getHealthMax(General_Property, idx);
					int Force = General.getHealth(General_Property, idx);
					// A general at full health cannot step down, so a tip is shown instead.
					if (Force >= MaxForce) {
						// 将领体力大于满时（弹框）
						String tips = SentenceExtraction.getSentenceByTitle(
								1268, "di_提示体力已满", null);
						UtilAPI.initComTip(tips);
						return 0;
					} else {
						UIHandler.isDrawAlph = true;
						GeneralStatus = 12;
						FiefManager.initProp(5, 4632);
						UIHandler.isDrawAlph = true;
					}
				}
			} else if (cmd.equals(Command_Name[2])) {
				GeneralStatus=2;
				setGeneralExport((byte) 0);
				GeneralManage.initGeneral();
				UIHandler.isDrawAlph = true;
				GeneralManage.setMainMenuIdx(2);
			} else if (cmd.equals(Command_Name[3])) {// 补满兵力
				int idx = General.getIdx(General_Property, General_IDs[generalIdx]);
				SoldierType = Army.getSoldierType(General.getArmys(General_Property,idx));// 获取武将兵力类型

				// 获取带的兵数
				GeneralSoldierNum = Army.getSoldierNum(General.getArmys(General_Property,idx));
				// 可带兵数上限
				long av = General.getArmyMax(General_Property, idx);
				// 获取封地中对应的兵种数目
				int animate_SoldierNum_Fief = Fief.getSoldierNumBySoldierType(fiefIdx, SoldierType);
				// The amount to fill is capped at what the general carries plus what the fief
				// stocks of that type. For example, a max of 1000, carrying 300 and a fief stock
				// of 400 gives 700.
				if (av > (GeneralSoldierNum + animate_SoldierNum_Fief)) {
					av = GeneralSoldierNum + animate_SoldierNum_Fief;
				}
				int soldierType = SoldierType;
				// No soldier type assigned takes priority over the empty-fief check.
				if (soldierType < 0) {
					// 先配兵（弹框）
					String Tips =SentenceExtraction.getSentenceByTitle(1297, "di_提示先配兵",null);
					UtilAPI.initComTip(Tips);
				} else if (animate_SoldierNum_Fief <= 0) {
					// 无可调兵（弹框）
					String Tips =SentenceExtraction.getSentenceByTitle(1246, "di_提示无可调兵",null);
					UtilAPI.initComTip(Tips);
				} else {
					
					generalWithSoldier(General_IDs[generalIdx],0,	soldierType, (int) av);
					String Tips =SentenceExtraction.getSentenceByTitle(1247, "di_联网补满兵力",null);
					UtilAPI.initComConnectTip(Tips); // 联网								
				}
				// Every fill outcome closes the popup. Tips and the network request are shown on
				// their own.
				return 0;
			} else if (cmd.equals(Command_Name[4])) {// 取消
				return 0;
			} else if (cmd.equals(Command_Name[20])) {// 招募将领
				String Tips =SentenceExtraction.getSentenceByTitle(1194, "di_联网招募将领",null);
				UtilAPI.initComConnectTip(Tips); // 联网
				generalRecruit(fiefId,RecruitGeneral_IDs[GeneralRecuitIdx]); // 列表招募
			} else if (cmd.equals(Command_Name[22])) {// 召回将领
				String Tips =SentenceExtraction.getSentenceByTitle(1204, "di_联网召回将领",null);
				UtilAPI.initComConnectTip(Tips); // 联网
				Expedition.forceRecall(0,new long[]{General_IDs[generalIdx]});
				return 0;
			}

		}
		// -1 keeps the popup open. Branches that open another screen also fall through to here.
		return -1;
	}
	
	static void drawGeneralPopup() {
		UtilAPI.drawBox(4, CommandList.getPosInfo(Commandlist_Name[0])[0]-5, CommandList.getPosInfo(Commandlist_Name[0])[1]-5, CommandList.getPosInfo(Commandlist_Name[0])[2]+10, CommandList.getPosInfo(Commandlist_Name[0])[3]+10);
		CommandList.draw(Commandlist_Name[0],true);
	}
}
