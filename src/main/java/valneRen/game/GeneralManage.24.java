package valneRen.game;
import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import valneRen.conn.PacketBuffer;
import valneRen.data.Army;
import valneRen.data.Depot;
import valneRen.data.General;
import valneRen.data.Player;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.InfoPanel;

public class GeneralManage {
	
	static byte GeneralStatus;//将领的状态
	
	//将领列表类型
	static byte General_List_Type;
	
	/**
	 * RadioButton的标题 
	 */
	static short[][] Command_Res;
	static String[] Command_Name;

	
//	名将相关变量
	static byte FamousStatus;
	static int FamousGeneralSel;
	
	static byte FamousVisitSure;
/**
 * 拜访名将的信息
 */
//	名将信息
	public static String[] countryFamousNames;
	public static String[] countryFamousOwnCityNames;
	public static String[] countryFamousOwnFiefNames;
	public static String[] countryFamousOwnCharacters;
	
	public static byte[] countryFamousLevels;
	public static byte[] countryFamousProfs;
	public static byte[] countryFamousFealtys;
	
	public static short[] countryFamousHeadResIds;
	public static short[] countryFamousAtts;
	public static short[] countryFamousDefs;
	public static short[] countryFamousLeaderships;
	public static short[] countryFamousForces;
	public static short[] countryFamousEscapeAbilitys;
	public static short[] countryFamousGrowings;
	public static short[] countryFamousStarLevels;
	
	static int famousGeneralInfoSel;
	static int famousGeneralInfoIdx;
	
	static 	String famousGeneralInfoCom;
	static 	String infoPanelFamousGeneral;
	
	static long onehour_resumeCoin;
	static long onehour_resumeGold;
	static int onehour_increaseExp;
	static int GAP_X = 3*SCREEN_W/240;
	static int BH = UtilAPI.getButtonHeight(8);
	
	static void drawFamousGeneralDetail(int index,int drawX,int drawY,int cellWidth,int cellHeight){
		/**
		 * 画头像
		 */
		final short headResID = countryFamousHeadResIds[index];
		final int headWidth = BaseRes.getResWidth(headResID, 0);
		final int headHeight = BaseRes.getResHeight(headResID, 0);
		int offsetX = drawX+10;
		BaseRes.drawPng(headResID, offsetX, drawY+(cellHeight-headHeight)/2, 0);
		
		offsetX+=headWidth+20;
		
		/**
		 * 画名字和头衔
		 */
		String general = countryFamousNames[index];
		byte level = countryFamousLevels[index];
		int color = 3381657;
		UtilAPI.drawString(general+"("+level+SentenceExtraction.getSentenceByTitle(1586, "di_级", null)+countryFamousStarLevels[index]+SentenceExtraction.getSentenceByTitle(2596, "di_星", null)+General.getProf(countryFamousProfs[index])+")"	,
				offsetX, drawY+(cellHeight-UIHandler.FontH*2-6)/2,
				0, color);
		
		// This is the second text line, one font height plus 3 pixels below the vertically centred
		// name line.
		int offsetY = drawY+(cellHeight-UIHandler.FontH*2)/2+UIHandler.FontH+3;
		int newWidth = 0;
		final int totWidth = BaseRes.getResWidth(2013, 0);
		BaseRes.getResHeight(2013, 0);
		short[] imageIds = {
				2013,
				2012,
				2014,
		};
		String[] texts = {
				": "+countryFamousAtts[index],
				": "+countryFamousDefs[index],
				": "+countryFamousLeaderships[index],
		};
		
		// Each stat icon is followed by its value, and each next icon starts 5 pixels after the
		// previous text. The icon width is taken from resource 2013 for all three icons, so the
		// icons are assumed to be the same width.
		for(int i=0;i<3;i++){
			BaseRes.drawPng(imageIds[i], offsetX, offsetY, 0);
			newWidth = offsetX + totWidth + 5;
			UtilAPI.drawString(texts[i], newWidth, offsetY-1, 0, UIHandler.SysFontColor[2]);
			newWidth += BasePaint.getStringWidth(texts[i]) + 5;
			offsetX = newWidth;
		}
	}
	
	/**
	 * 初始化名将信息 
	 */
	static void initFamousGeneralInfo(){
		// The group is destroyed before it is rebuilt, so calling this again does not add
		// duplicate commands.
		CommandList.destroy(famousGeneralInfoCom, true);
		CommandList.newCmdGroup(famousGeneralInfoCom);
		final String[] cmds={"visite","infvisitereturn"};
		final String[] texts={"拜访","返回"};
		final short[] menu={8,8};
		final short[] funcs={7964, 2547};
		 Command.newCmd(cmds[0],menu[0],funcs[0],funcs[0],texts[0],UIHandler.BW);
		 Command.newCmd(cmds[1],menu[1],funcs[1],funcs[1],texts[1],UIHandler.BW);

		CommandList.addGroupCmd(famousGeneralInfoCom, cmds[0], UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - UIHandler.BH - 5);
		CommandList.addGroupCmd(famousGeneralInfoCom, cmds[1], UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - UIHandler.BW - 5, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - UIHandler.BH - 5);
		InfoPanel.destroy(infoPanelFamousGeneral);
		InfoPanel.newInfoPanel(infoPanelFamousGeneral,new short[]{
				(short) (UtilAPI.ComSecondUI_X + 5),
				(short) (UtilAPI.ComSecondUI_Y + UtilAPI.getButtonHeight(9) + 5+60+3),
				(short) (UtilAPI.ComSecondUI_W - 10),
				(short) (UtilAPI.ComSecondUI_H - UIHandler.BH - UtilAPI.getButtonHeight(9) - 15-10-60)
				});
		// The content height is sized for exactly 11 rows of FontH+6, which matches the eleven
		// label and value rows drawn in drawFamousGeneralDetail's info screen.
		InfoPanel.setSize(infoPanelFamousGeneral, UtilAPI.ComSecondUI_W - 10-20, ((UIHandler.FontH+6))*11);
		// Focus starts on the button row: 1 means the buttons have focus and 0 means the info
		// panel does.
		famousGeneralInfoIdx = 1;
	}
	
	
	static int runFamousGeneralInfo(){
		int family = UtilAPI.runButtonSelect();
		if(family == 0) {
			if(BaseInput.isSingleKeyPressed(131072)) {
				CommandList.setSelectIdx(famousGeneralInfoCom, 0);
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}else if (BaseInput.isSingleKeyPressed(262144)){
				CommandList.setSelectIdx(famousGeneralInfoCom,1);
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}else if(famousGeneralInfoIdx == 1 && CommandList.getSelectIdx(famousGeneralInfoCom) == 0){
				if (BaseInput.isSingleKeyPressed(1)) {
					famousGeneralInfoIdx = 0;
					BaseInput.clearState();
				}
			}
		
		// The focus flag decides which input mode each component runs in: 3 for whichever of the
		// command list or info panel has focus, 2 for the other one.
		String str = CommandList.run(famousGeneralInfoCom, famousGeneralInfoIdx==1?3:2);
		famousGeneralInfoSel = CommandList.getSelectIdx(famousGeneralInfoCom);
		// The command string's last character carries the action: a name ending in "2" confirms
		// the selected button and sets family to 2, while one ending in "1" only returns focus to
		// the buttons.
		if(str.endsWith("2")){
				famousGeneralInfoIdx = 1;
				BaseInput.clearState();
				family = 2;
		}
		else if(str.endsWith("1")){
			famousGeneralInfoIdx = 1;
			BaseInput.clearState();
		}

		int retValue = InfoPanel.run(infoPanelFamousGeneral, famousGeneralInfoIdx==0?3:2);
		// Focus also returns to the buttons once the panel's scroll offset reaches its limit, so
		// the visit button can be reached after reading to the end of the text.
		if(retValue == 2 || InfoPanel.getPosInfo(infoPanelFamousGeneral)[3] >= InfoPanel.getPosInfo(infoPanelFamousGeneral)[7]){
				famousGeneralInfoIdx = 1;
				if(retValue == 2) BaseInput.clearState();
			}
		}
		
		// A confirmed choice only acts while the buttons hold focus, so a click made while
		// scrolling the panel cannot start a visit.
		if(family == 2 && famousGeneralInfoIdx==1) {
			switch (famousGeneralInfoSel) {
			case 0:
				FamousStatus = FamousVisitSure;
				// The visit cost is looked up by star level, so star levels must stay within 0..3;
				// a 2-star general shows 500 as the contribution cost.
				final int[] level={0,100,500,5000};
				UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(2601, "re_提示拜访名将消耗", new String[][]{
						{"星级", ""+countryFamousStarLevels[FamousGeneralSel]},
						{"贡献数", ""+level[countryFamousStarLevels[FamousGeneralSel]]}}
						),0);
				UtilAPI.setIsTip(false);
				break;

			case 1:
				// Returning 0 tells the caller to leave the info screen; -1 means stay on it.
				return 0;
			default:
				break;
			}
			
		}
		return -1;
	}
	
	static void drawFamousGeneralInfo(){
		UIHandler.drawComSecondUI((short)5976);
		CommandList.draw(famousGeneralInfoCom, famousGeneralInfoIdx==1, false);
		
		int regionX = UtilAPI.ComSecondUI_X + 5;
		int regionY = UtilAPI.ComSecondUI_Y + UtilAPI.getButtonHeight(9) + 5;
		int regionHeight = UtilAPI.ComSecondUI_H - UIHandler.BH - UtilAPI.getButtonHeight(9) - 15;
		int regionWidth = UtilAPI.ComSecondUI_W - 10;
		UtilAPI.drawBox(5, regionX, regionY, regionWidth, regionHeight);
		
		
		/**
		 * 画头像信息区部分
		 */
		//画头像
		final short headResId = countryFamousHeadResIds[FamousGeneralSel];
		final int headWidth = BaseRes.getResWidth(headResId, 0);
		final int headHeight = BaseRes.getResHeight(headResId, 0);
		
		BaseRes.drawPng(headResId, regionX + 10, regionY +(60-headHeight)/2, 0);
		
		String general = countryFamousNames[FamousGeneralSel];
		int offsetX = regionX+10 + headWidth + 10;
		UtilAPI.drawString(general	,
				offsetX, regionY +(60-UIHandler.FontH*2-6)/2, 
				0, 16777215);
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1220, "di_职业",(String[][]) null)+":"+General.getProf(countryFamousProfs[FamousGeneralSel])	,
				offsetX, regionY+(60-UIHandler.FontH*2)/2+UIHandler.FontH+3, 
				0, 16766720);
		
		
		int tX = regionX+10;
		int tY = regionY+60;
		int tW = regionWidth-20;
		
		UtilAPI.drawButton(tX, tY, 10, tW, -1, false);
		tY+=8;
		String[] infos = {
				SentenceExtraction.getSentenceByTitle(2597, "di_所属", null),
				SentenceExtraction.getSentenceByTitle(2598, "di_星级", null),
				SentenceExtraction.getSentenceByTitle(849, "di_忠诚", null),
				SentenceExtraction.getSentenceByTitle(2171, "di_所在城", null)+"：",
				SentenceExtraction.getSentenceByTitle(2599, "di_所在基地", null),
				SentenceExtraction.getSentenceByTitle(223, "di_等级", null)+"：",
				SentenceExtraction.getSentenceByTitle(2600, "di_成长", null),
				SentenceExtraction.getSentenceByTitle(1221, "di_武力", null)+"：",
				SentenceExtraction.getSentenceByTitle(1222, "di_智力", null)+"：",
				SentenceExtraction.getSentenceByTitle(1223, "di_统帅", null)+"：",
				SentenceExtraction.getSentenceByTitle(1224, "di_突围", null)+"：",
		};
		// values must stay in the same order and have the same length as infos, since the loop
		// reads both with one index.
		String[] values = {
				countryFamousOwnCharacters[FamousGeneralSel],
				countryFamousStarLevels[FamousGeneralSel]+SentenceExtraction.getSentenceByTitle(2596, "di_星", null),
				countryFamousFealtys[FamousGeneralSel]+"",
				countryFamousOwnCityNames[FamousGeneralSel],
				countryFamousOwnFiefNames[FamousGeneralSel],
				countryFamousLevels[FamousGeneralSel]+"",
				countryFamousGrowings[FamousGeneralSel]+"",
				countryFamousForces[FamousGeneralSel]+"",
				countryFamousDefs[FamousGeneralSel]+"",
				countryFamousLeaderships[FamousGeneralSel]+"",
				countryFamousEscapeAbilitys[FamousGeneralSel]+"",
		};
		
		int[] oldRect = BasePaint.getClip();
		int panelHeight = regionHeight-60;
		// The clip starts below the 60-pixel header, so scrolled text never draws over the
		// portrait or the name.
		BasePaint.setClip(regionX, tY, regionWidth, panelHeight - 10);
		short[] rect = InfoPanel.getPosInfo(infoPanelFamousGeneral);
		for(int i=0;i<infos.length;i++,tY+=UIHandler.FontH+3) {
			String elements = infos[i];
			// Each row is shifted up by the panel's scroll offset in rect[5], and the clip set
			// above hides the rows that scroll out of the region.
			UtilAPI.drawString(elements, tX, tY-rect[5], 0, 3381657);
			UtilAPI.drawString(values[i], tX+BasePaint.getStringWidth(infos[i]), tY-rect[5], 0, 8321219);
		}
		
		// The caller's clip is put back before the scroll bar is drawn, so the bar is not cut off
		// by the list clip.
		BasePaint.setClip(oldRect[0], oldRect[1], oldRect[2], oldRect[3]);
		InfoPanel.drawScroll(infoPanelFamousGeneral, regionX+regionWidth-10,
				UtilAPI.ComSecondUI_Y + UtilAPI.getButtonHeight(9) + 5+60+3,
				panelHeight-6);
	}
	static void generalRename(long generalId,String name){
		BaseIO.openDos("generalRename");
		BaseIO.writeLong("generalRename", generalId);
		BaseIO.writeUTF("generalRename", name);
		byte[] str = BaseIO.dos2DataArray("generalRename");
		BaseIO.closeDos("generalRename");
		PacketBuffer.addSendPacket((short)4628, str);
	}
	
	/**
	 * Reply layout: a result byte and a message, then on success the general id and new name. The
	 * list is rebuilt whether the rename worked or not.
	 */
	public static void generalRenameResult(String dis){
		byte ret = BaseIO.readByte(dis);
		String msg = BaseIO.readUTF(dis);
		if(ret == 0){
			long id = BaseIO.readLong(dis);
			String name = BaseIO.readUTF(dis);
			int index = General.getIdx(0, id);
			if(index >= 0) General.setName(0,index, name);
			UtilAPI.isTip =false;
			initGeneralData(General_List_Type);
		}else{
			UtilAPI.initComBigTip(msg, 1);
			initGeneralData(General_List_Type);
		}
	}
	
	
	static void generalItemUse(int packet,long generalId,int item,int count){
		BaseIO.openDos("generalItemUse");
		BaseIO.writeLong("generalItemUse", generalId);
		BaseIO.writeShort("generalItemUse", (short)item);
		BaseIO.writeShort("generalItemUse", (short)count);
		byte[] str = BaseIO.dos2DataArray("generalItemUse");
		BaseIO.closeDos("generalItemUse");
		PacketBuffer.addSendPacket((short)packet, str);
	}
	
	
	public static void generalAddExpResult(String dis) {
		byte ret = BaseIO.readByte(dis);
		// The depot is always read right after the result byte, before any general data, so the
		// read order must match the reply layout.
		Depot.loadDepot(dis);
		if(ret == 0){
			long id = BaseIO.readLong(dis);
			int index = General.getIdx(0, id);
			// The general record is only read when the id is known locally; otherwise its bytes
			// stay unread in the stream.
			if(index >= 0) General.loadGeneral(0, dis);
			UtilAPI.isTip =false;
		}else{
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1339, "di_提示增加失败",(String[][]) null));
		}
		// Exp method 1 sends the screen back to status 2 before the list is rebuilt.
		if(FiefManager.UseExpMeoth == 1){	
			GeneralStatus = 2;
			initGeneralData(General_List_Type);
		}else{
			initGeneralData(General_List_Type);
		}
	}
	
	public static void generalAddHealthResult(String dis){
		byte ret = BaseIO.readByte(dis);
		Depot.loadDepot(dis);
		if(ret == 0){
			long id = BaseIO.readLong(dis);
			int index = General.getIdx(0, id);
			// Health and its maximum are only read when the general is found, so an unknown id
			// leaves those two shorts unread.
			if(index >= 0){
				General.setHealth(0, index, BaseIO.readShort(dis));
				General.setHealthMax(0, index, BaseIO.readShort(dis));
			}			
			UtilAPI.isTip =false;
			initGeneralData(General_List_Type);
			// A successful heal closes this screen, while a failure rebuilds the command bar and
			// the attribute tab.
			exit();
		}else{
			UtilAPI.initBuildCommand(Command_Name, Command_Res, GAP_X);
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1339, "di_提示增加失败",(String[][]) null));
			GeneralStatus = 2;
			setGeneralExport((byte)0);
			initGeneral();
			initTabAttribute();
		}
	}
	public static void generalResetPoint(String dis){
		UtilAPI.initBuildCommand(Command_Name, Command_Res, GAP_X);
		byte ret = BaseIO.readByte(dis);
		if(ret == 0){
			General.loadGeneral(0, dis);
			long id = BaseIO.readLong(dis);
			// The soldier type and count are stored on the army that belongs to the reloaded
			// general, found through its id.
			long army = General.getArmys(0, General.getIdx(0, id));
			Army.setSoldierType(army,BaseIO.readByte(dis));
			Army.setSoldierNum(army,BaseIO.readInt(dis));
			UtilAPI.isTip =false;			
		}else if(ret ==2){
			General.loadGenerals(0, dis);
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1340, "di_提示获将失败",(String[][]) null));
		}else{
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1341, "di_提示洗点失败",(String[][]) null));
		}
		// The depot is read after the branch data in every case, so it comes last in this reply.
		Depot.loadDepot(dis);		
		initGeneralData(General_List_Type);
		GeneralStatus = 2;
		setGeneralExport((byte)0);
		initGeneral();
		initTabAttribute();
	}
	
	/**
	 * 增加忠诚度
	 */
	static void generalIncreaseFealty(long generalId,int idx,int generalIndex,int pos){
		// The stream name is only a buffer key; this packet carries the id, the operation, the
		// general index and the position.
		BaseIO.openDos("buildQueueAdd");
		BaseIO.writeLong("buildQueueAdd", generalId);
		BaseIO.writeByte("buildQueueAdd", (byte)idx);
		BaseIO.writeShort("buildQueueAdd", (short)generalIndex);
		BaseIO.writeByte("buildQueueAdd", (byte)pos);
		byte[] str = BaseIO.dos2DataArray("buildQueueAdd");
		BaseIO.closeDos("buildQueueAdd");
		PacketBuffer.addSendPacket((short)4639, str);
	}
	public static void generalIncreaseFealtyResult(String dis){
		byte ret = BaseIO.readByte(dis);
		// Reply layout: result, operation, id, one unused long, then coin, gold and silver, all
		// read before the result is checked.
		byte oper = BaseIO.readByte(dis);
		long id = BaseIO.readLong(dis);
		BaseIO.readLong(dis);
		Role.setCoin(BaseIO.readLong(dis));
		Player.setGold(BaseIO.readLong(dis));
		Player.setSilver(BaseIO.readLong(dis));
		if(ret != 2){
			// Operation 2 fixes the loyalty of many generals at once: a count byte, then for each
			// one an id followed by fealty and fealty maximum.
			if(oper==2){//一键忠诚
				int len=BaseIO.readByte(dis);
				for(int i=0,idx;i<len;i++){			
					idx = General.getIdx(0, BaseIO.readLong(dis));
					// For an unknown id its two shorts are skipped, which would throw off the
					// reads for later entries.
					if(idx>=0){
						General.setFealty(0, idx, BaseIO.readShort(dis));
						General.setFealtyMax(0, idx, BaseIO.readShort(dis));
					}
					
				}
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1267, "di_提示忠诚已满",(String[][]) null));
			}else{
				int idx = General.getIdx(0, id);
				if(idx >= 0){
					General.setFealty(0,idx, BaseIO.readShort(dis));
					General.setFealtyMax(0,idx, BaseIO.readShort(dis));
				}
				UtilAPI.isTip =false;
			}
			
		}else{
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1342, "di_提示忠增失败",(String[][]) null));
		}
		initGeneralData(General_List_Type);
		GeneralStatus = 2;
	}	

	/**
	 * idx, num and runMode are each cut to 16 bits.
	 */
	static void generalAddPoint(long generalId,int idx,int num,int runMode){
		BaseIO.openDos("generalAddPoint");
		BaseIO.writeLong("generalAddPoint", generalId);
		BaseIO.writeShort("generalAddPoint", (short)idx);
		BaseIO.writeShort("generalAddPoint", (short)num);
		BaseIO.writeShort("generalAddPoint", (short)runMode);
		byte[] str = BaseIO.dos2DataArray("generalAddPoint");
		BaseIO.closeDos("generalAddPoint");
		PacketBuffer.addSendPacket((short)4640, str);
	}
	public static void generalAddPointResult(String dis){
		byte ret = BaseIO.readByte(dis);
		if(ret == 0){
			General.loadGeneral(0, dis);
			UtilAPI.isTip =false;
		}else{
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(549, "di_提示加点失败",(String[][]) null));
		}
		initGeneralData(General_List_Type);
		initTabAttribute();
	}
	
	
	static void reqGeneralPracticeNeedInfo(long generalId){
		BaseIO.openDos("reqGeneralPracticeNeedInfo");
		BaseIO.writeLong("reqGeneralPracticeNeedInfo", generalId);
		byte[] str = BaseIO.dos2DataArray("reqGeneralPracticeNeedInfo");
		BaseIO.closeDos("reqGeneralPracticeNeedInfo");
		PacketBuffer.addSendPacket((short)4643, str);
	}
	public static void reqGeneralPracticeNeedInfoResult(String dis){
		byte ret = BaseIO.readByte(dis);
		if(ret == 0){
			onehour_resumeCoin = BaseIO.readLong(dis);
			onehour_resumeGold = BaseIO.readLong(dis);
			onehour_increaseExp = BaseIO.readInt(dis);
		}
	}
	/**
	 * The reply also gets a packet type of its own. Time is sent as a short and gold as a single
	 * byte, so only the low 8 bits of gold are kept.
	 */
	static void generalPractice(long generalId,int time,int gold){
		BaseIO.openDos("generalAddPoint");
		BaseIO.writeLong("generalAddPoint", generalId);
		BaseIO.writeShort("generalAddPoint", (short)time);
		BaseIO.writeByte("generalAddPoint", (byte)gold);
		byte[] str = BaseIO.dos2DataArray("generalAddPoint");
		BaseIO.closeDos("generalAddPoint");
		PacketBuffer.addSendPacket((short)4642, str);
	}
	
	
}
