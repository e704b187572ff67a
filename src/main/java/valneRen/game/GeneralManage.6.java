package valneRen.game;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.General;
import valneRen.data.Player;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.InfoPanel;

public class GeneralManage {

	final static int SCREEN_W = BaseUtil.getScreenW();
	final static int FONT_H = BasePaint.getFontHeight();
	static int BOX_W = 0, BOX1_H = 0;
	//按钮高度
	static int BH = UtilAPI.getButtonHeight(8);
	static int BW;
	static int BW2;
		
	/** comGeneralDetail相关**/
	public static short comGene_icon;
	public static String comGene_Name;
	public static byte comGene_pro, comGene_level;
	public static short comGene_Attr[];
	public static boolean isFamous;
	static byte comgene_mainidx;
	
	/**comGeneralDetail*/
	public static String runComGeneralDetail(){

		// The panel gives up focus (mainidx becomes 1) when it reports 2, or when it is scrolled
		// to the end while focused. In either case the command bar takes input.
		if(InfoPanel.run("comGeneral", comgene_mainidx == 0 ? 3 : 2) == 2 || 
				(InfoPanel.getPosInfo("comGeneral")[3] >= InfoPanel.getPosInfo("comGeneral")[7] && comgene_mainidx == 0)){
			comgene_mainidx = 1;
			BaseInput.clearState();
		}
		// Pressing key 1 (up) on the first command moves focus back to the scroll panel.
		if(comgene_mainidx == 1 && CommandList.getSelectIdx("comGeneral") == 0 && 
				(BaseInput.isSingleKeyPressed(1) || BaseInput.isSteadyKeyPressed(1))){
			comgene_mainidx = 0;
			BaseInput.clearState();
		}
		if(BaseInput.isSingleKeyPressed(262144)){
			comgene_mainidx = 1;
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("comGeneral","comGeneral_return");
			BaseInput.clearState();
		}else if(BaseInput.isSingleKeyPressed(131072)){
			comgene_mainidx = 1;
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("comGeneral","comGeneral_recruit");
			BaseInput.clearState();
		}
		// A command string that ends in "2" means the command fired. The suffix is removed, and
		// the bare command name is returned to the caller.
		String cmd = CommandList.run("comGeneral", comgene_mainidx != 1 ? 2 : 3);
		if(cmd.endsWith("2")){
			return cmd.substring(0, cmd.length() - 1);
		}
		return "";
	}

	/**comGeneralDetail*/
	public static void drawComGeneralDetail(){

		UIHandler.drawComSecondUI((short) 5976);
		CommandList.draw("comGeneral", comgene_mainidx == 1, false);
		int x = UtilAPI.ComSecondUI_X + 5, y = UtilAPI.ComSecondUI_CONTENT_Y + 5;
		UtilAPI.drawBox(5, x, y, BOX_W, BOX1_H);
		int offx = x + 5, offy = y + 5;
		
		int iconH = BaseRes.getResHeight(comGene_icon, 0);
		int w = BaseRes.getResWidth(comGene_icon, 0);
		String name = "";
		if(isFamous){
			name = comGene_Name + "(" + SentenceExtraction.getSentenceByTitle(1219, "di_名将", null) +")";
		}else{
			name = comGene_Name;
		}
		BaseRes.drawPng(comGene_icon, offx, offy, 0);
		UtilAPI.drawString(name, offx + w + 5, offy + 3, 0, 16383799);
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1220, "di_职业", null) + ":" + General.getProf(comGene_pro),
				offx + w + 5, offy + iconH/2, 0, 13421772);
		offy += (iconH + 5);

		UtilAPI.drawButton(offx - 2, offy - 2, 10, BOX_W - 4, "", false);
		InfoPanel.drawScroll("comGeneral", offx + BOX_W - 15, offy + 3, BOX1_H - iconH - 20);
		int [] clip = BasePaint.getClip();
		BasePaint.setClip(offx, offy - 3, BOX_W, BOX1_H - iconH - 20);
		// Rows scroll by the panel's offset. The clip set just above hides rows that fall outside
		// the box, and the original clip is restored at the end.
		int y1 = offy - InfoPanel.getPosInfo("comGeneral")[5];
		// iiconID and the iconID taken from it in the loop are not used for drawing. Only the name
		// and value strings are painted.
		short [] iiconID = new short[]{-1, 2010, 2013, 2012, 2014, -1};
		String [] attrName = new String[]{SentenceExtraction.getSentenceByTitle(223, "di_等级", null) + ":",
				SentenceExtraction.getSentenceByTitle(1995, "di_标题成长", null) + ":"
				,SentenceExtraction.getSentenceByTitle(1221, "di_武力", null) + ":"
				,SentenceExtraction.getSentenceByTitle(1222, "di_智力", null) + ":"
				,SentenceExtraction.getSentenceByTitle(1223, "di_统帅", null) + ":"
				,SentenceExtraction.getSentenceByTitle(1224, "di_突围", null) + ":"
		};
		String [] attrAdd = new String[]{
				"" + SentenceExtraction.getSentenceByTitle(2267, "re_等级", new String[][]{{"等级", "" + (int)comGene_level}})
				, "" + comGene_Attr[0]
				, "" + comGene_Attr[1]
				, "" + comGene_Attr[2]
				, "" + comGene_Attr[3]
				, "" + comGene_Attr[4]
		};
		// The six rows pair attrName[i] with attrAdd[i]. comGene_Attr must therefore hold at least
		// 5 entries (indices 0 to 4).
		for(int i = 0; i < 6; i++){
			short iconID = iiconID[i];
			UtilAPI.drawString(attrName[i], offx + 0 + 3, y1 + FONT_H * i - 3, 0, 3381657);
			UtilAPI.drawString(attrAdd[i], offx + 0 + BasePaint.getStringWidth(attrName[i]) + 3, 
					y1 + FONT_H * i, 0, 8321219);
		}
		y1 += (FONT_H * 6);
		BasePaint.setColor(3328089);
		BasePaint.drawStringRect(SentenceExtraction.getSentenceByTitle(1225, "di_将领说明", null) + "\n"
				+ SentenceExtraction.getSentenceByTitle(1218, "di_说明将领", null), offx, y1, offx, 
				offy, BOX_W - 20, BOX1_H - iconH - 20);
		BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
	}
	
	/** comGeneralPrison 相关*/
	public static byte PrisonStatus;
	public static byte isPrisonOwn;
	public static long Prison_ID;
	static byte prison_mainidx;
	static long fiefId;
	
	/**comGeneralPrison*/
	public static void initPrison(long prison_ID,int isPrisonOwn_){
		
		initPrisonData(prison_ID, isPrisonOwn_);
		initGeneralPrison();
		PrisonStatus = 0;
		UIHandler.isDrawAlph = true;
	}
	
	public static void initPrisonData(long prison_ID,int isPrisonOwn_){
		Prison_ID = prison_ID;
		isPrisonOwn = (byte)isPrisonOwn_;
	}
	
	/**全局*/
	public static int runPrison(){
		
		// Every frame, the code first checks that the prisoner still exists in the list chosen by
		// isPrisonOwn. If it is gone, a tip is shown and 0 is returned so the caller closes the
		// screen.
		if(General.getIdx(isPrisonOwn, Prison_ID)<0){
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2076, "di_将领不存在", null));
			return 0;
		}
		// PrisonStatus values are 0 = list, 2 = rescue payment choice, 3 = give-up confirm, 4 =
		// persuade payment choice, 5 = release confirm. Status 1 is never handled, so it falls
		// through and returns -1 without drawing.
		switch (PrisonStatus) {
		case 0:
			return runGeneralPrison();
		case 2:
			int state = runGeneralResume();
			if(state == 0){
				PrisonStatus = 0;
			}else if(state == 1){
				// Rescue (state 1 = copper, state 2 = gold) checks the cost against the player's
				// balance before sending. If the balance is short, the screen returns to the
				// prison list with a tip, and no request is sent.
				if(FiefManager.PrisonNeedCoin > Role.getCoin()){
					PrisonStatus = 0;
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(201, "di_提示铜钱不足", null));
				}else{
					// Opcode 4664 is the rescue request. The last argument selects the payment: 0
					// for copper, 1 for gold.
					FiefManager.prisonerAct(4664, fiefId, Prison_ID, 0);
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1226, "di_联网营救俘虏", null));
				}
			}else if(state == 2){
				if(FiefManager.PrisonNeedGold > Player.getGold()){
					PrisonStatus = 0;
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2098, "di_黄金不足", null));
				}else{
					FiefManager.prisonerAct(4664, fiefId, Prison_ID, 1);
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1226, "di_联网营救俘虏", null));
				}
			}
			break;
		case 3:
			state = UtilAPI.runComTip();
			if(state == 0){
				// Confirming the give-up tip (state 0) sends opcode 4667 and returns to the list
				// at once. Any later result arrives through the connect tip.
				FiefManager.prisonerAct(4667, fiefId, Prison_ID, 0);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1227, "di_联网放弃将领", null));
				PrisonStatus = 0;
			}else if(state == 1){
				PrisonStatus = 0;
			}
			break;
		case 4:
			state = runGeneralResume();
			if(state == 0){
				PrisonStatus = 0;
			}else if(state == 1){
				if(FiefManager.PrisonNeedCoin > Role.getCoin()){
					PrisonStatus = 0;
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(201, "di_提示铜钱不足", null));
				}else{
					// Opcode 4660 is used for persuasion, with the same copper/gold flag as
					// rescue. The cost checks match case 2, but the prompt text differs.
					FiefManager.prisonerAct(4660, fiefId, Prison_ID, 0);
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1228, "di_联网劝降俘虏", null));
				}
			}else if(state == 2){
				if(FiefManager.PrisonNeedGold > Player.getGold()){
					PrisonStatus = 0;
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2098, "di_黄金不足", null));
				}else{
					FiefManager.prisonerAct(4660, fiefId, Prison_ID, 1);
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1228, "di_联网劝降俘虏", null));
				}
			}
			break;
		case 5:
			state = UtilAPI.runComTip();
			if(state == 0){
				// Confirming release sends opcode 4662. The generic tip is reused, with a prompt
				// made by runGeneralPrison.
				FiefManager.prisonerAct(4662, fiefId, Prison_ID, 0);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1229, "di_联网释放俘虏", null));
				PrisonStatus = 0;
			}else if(state == 1){
				PrisonStatus = 0;
			}
			break;
		}
		// -1 means the screen stays open. Only the return command and a missing general produce 0.
		return -1;
	}
	
	/**全局*/
	public static void drawPrison(){
		
		switch (PrisonStatus) {
		case 0:
			drawGeneralPrison();
			break;
		case 2:
			drawGeneralResume();
			break;
		case 3:
			UtilAPI.drawComTip();
			break;
		case 4:
			drawGeneralResume();
			break;
		case 5:
			UtilAPI.drawComTip();
			break;
		}
	}
	
	/**comGeneralPrison*/
	static void initGeneralPrison(){
		String[] cmdname = new String[]{
				"GeneralPrison_rescue", "GeneralPrison_giveup", "GeneralPrison_return", "GeneralPrison_purchase",  "GeneralPrison_rescue_relieve"
		};

		// The box size is recalculated here so the content sits above a single row of buttons of
		// height BH.
		BOX_W = UtilAPI.ComSecondUI_W - 10;
		BOX1_H = UtilAPI.ComSecondUI_CONTENT_H - 15 - BH;

		// The group is destroyed before the commands are rebuilt. newCmdGroup then returns 0 only
		// for a new group, so the buttons are added just once.
		CommandList.destroy("GeneralPrison",true);
		Command.newCmd(cmdname[0], 8, 3221, 3221, "", BW2);
		Command.newCmd(cmdname[1], 8, 3212, 3212, "", BW2);
		Command.newCmd(cmdname[2], 8, 2547, 2547, "返回", BW);
		Command.newCmd(cmdname[3], 8, 2593, 2593, "劝降", BW);
		Command.newCmd(cmdname[4], 8, 2595, 2595, "释放", BW);
		if(CommandList.newCmdGroup("GeneralPrison") == 0){
			int y = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH;
			// For the player's own captured general (isPrisonOwn == 0), the buttons are rescue and
			// give-up. For a captive the player holds, they are persuade and release. Return is
			// always last.
			if(isPrisonOwn == 0){
				CommandList.addGroupCmd("GeneralPrison", cmdname[0], UtilAPI.ComSecondUI_X + 5, y);
				CommandList.addGroupCmd("GeneralPrison", cmdname[1], ((SCREEN_W - BW2)/2), y);
			}else {
				CommandList.addGroupCmd("GeneralPrison", cmdname[3], UtilAPI.ComSecondUI_X + 5, y);
				CommandList.addGroupCmd("GeneralPrison", cmdname[4], ((SCREEN_W - BW)/2), y);
			}
			
			CommandList.addGroupCmd("GeneralPrison", cmdname[2], 
					UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW, y);
		}
		
		InfoPanel.destroy("GeneralPrison");
		InfoPanel.newInfoPanel("GeneralPrison", new short[]{(short)(UtilAPI.ComSecondUI_X + 10),
				(short)(UtilAPI.ComSecondUI_CONTENT_Y + 10), (short)(UtilAPI.ComSecondUI_W - 25), (short)(BOX1_H - 10)});
		// The scroll content height is fixed at 15 text lines.
		int h = FONT_H * 15;
		InfoPanel.setSize("GeneralPrison", UtilAPI.ComSecondUI_W - 25, h);
		
		prison_mainidx = 1;
	}
	
	/**comGeneralPrison*/
	static int runGeneralPrison(){
		
		// While a blocking tip is shown, the tip gets all input. Panel and command handling resume
		// after it is dismissed.
		if(UtilAPI.isTip){
			int state = UtilAPI.runComTip();
			if(state == 0){
				UtilAPI.setIsTip(false);
			}
			return -1;
		}
		
		int state = InfoPanel.run("GeneralPrison", prison_mainidx == 0 ? 3 : 2);
		if(state == 2 || InfoPanel.getPosInfo("GeneralPrison")[3] >= InfoPanel.getPosInfo("GeneralPrison")[7]){
			prison_mainidx = 1;
			// Input is only cleared when the panel itself gave up focus. This keeps the same key
			// from also triggering a command in this frame.
			if(state == 2){
				BaseInput.clearKeyEvent();
			}
		}
		// The shortcut keys jump the selection: 131072 to the first command, 262144 to the last
		// (return).
		if(BaseInput.isSingleKeyPressed(131072)){
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("GeneralPrison", 0);
			BaseInput.clearState();
		}else if(BaseInput.isSingleKeyPressed(262144)){
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("GeneralPrison", CommandList.getCmdNum("GeneralPrison") - 1);
			BaseInput.clearState();
		}
		
		if(prison_mainidx == 1 && CommandList.getSelectIdx("GeneralPrison") == 0 && 
				BaseInput.isSingleKeyPressed(1) ){
			prison_mainidx = 0;
			BaseInput.clearState();
		}
		
		String cmd = CommandList.run("GeneralPrison", (prison_mainidx == 1 ? 3 : 2));
		if(cmd.endsWith("2")){
			String[] cmdname = new String[]{
					"GeneralPrison_rescue", "GeneralPrison_giveup", "GeneralPrison_return", "GeneralPrison_purchase",  "GeneralPrison_rescue_relieve"
			};
			
			cmd = cmd.substring(0, cmd.length() - 1);
			int generalIdx = General.getIdx(isPrisonOwn, Prison_ID);
			if(cmd.equals(cmdname[0])){
				// Rescue and persuade each have a cooldown given in milliseconds. It is divided by
				// 1000 before being formatted as a clock string.
				if(General.getSaveRemainTime(generalIdx) > 0){
					UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(1230, "di_再次营救", null) 
							+ UtilAPI.secondToClockType(General.getSaveRemainTime(generalIdx)/1000), 1);
					UtilAPI.setIsTip(true);
				}else{
					// The first argument of reqPrisonerCtrlInfo selects the cost query: 1 for
					// rescue, 0 for persuade.
					FiefManager.reqPrisonerCtrlInfo(1, Prison_ID);
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1231, "di_联网营救消耗", null));
				}
			}else if(cmd.equals(cmdname[1])){
				UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(1232, "di_放弃被俘", null) 
						+ General.getName(isPrisonOwn, generalIdx), 0);
				PrisonStatus = 3;
			}else if(cmd.equals(cmdname[2])){
				CommandList.destroy("GeneralPrison",true);
				return 0;
			}else if(cmd.equals(cmdname[3])){
				// Persuasion is refused when the fief already holds the maximum number of
				// generals.
				if(General.getFiefGenerals(fiefId, 0).length == Role.getRoleNumMax()){
					UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(1233, "di_提示将领上限", null), 1);
					UtilAPI.setIsTip(true);
				}else if(General.getLureRemainTime(generalIdx) > 0){
					UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(1234, "di_再次劝降", null)
							+ UtilAPI.secondToClockType(General.getLureRemainTime(generalIdx)/1000), 1);
					UtilAPI.setIsTip(true);
				}else{
					FiefManager.reqPrisonerCtrlInfo(0, Prison_ID);
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1235, "di_联网劝降消耗", null));
				}
			}else if(cmd.equals(cmdname[4])){
				UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(2163, "re_放弃俘虏", 
						new String[][]{{"将领名", ""+ General.getName(isPrisonOwn, generalIdx)}}), 0);
				PrisonStatus = 5;
			}
		}
		return -1;
	}
}
