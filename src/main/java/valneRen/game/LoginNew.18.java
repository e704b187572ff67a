package valneRen.game;

import scriptAPI.baseAPI.BaseExt;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.conn.PassportConn;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;

public class LoginNew {
	public static byte STATUS;
	static int newLoginCommon_W = 360;
	static int newLoginCommon_H = 240;
	/**
	 * The panel is centred on screen. For example, a screen 800 wide gives (800 - 360) / 2 = 220
	 * as the left edge.
	 */
	static int newLoginCommon_X = (BaseUtil.getScreenW() - LoginNew.newLoginCommon_W) / 2;
	static int newLoginCommon_Y = (BaseUtil.getScreenH() - LoginNew.newLoginCommon_H) / 2;
	static boolean isDrawAlph;
	static int comLine_W;
	static int Little_BH, Small_BW;
	static int inputH;
	static int inputCount;
	
	//修改密码
	static int PasseordChLineSpace;
	static short[] passWordBox;
	static String[] passwordUpdateInput;
	static String[] passwordUpdateValue;
	static String comlistPassWordChange;
	static void initPassWordChange(){
		passWordBox = new short[4];
		passWordBox[0]=(short) (newLoginCommon_X+comLine_W+20);
		passWordBox[1]=(short) (newLoginCommon_Y+20);
		passWordBox[2]=(short) (newLoginCommon_W-comLine_W*2-40);
		passWordBox[3]=(short) (newLoginCommon_H-60);
		// Whatever vertical space is left after the button, the title line, three input rows and
		// 15 pixels of padding is split into 7 equal gaps. For example, a box height of 180 with
		// Little_BH 30, FontH 20 and inputH 30 gives (180-30-20-90-15)/7 = 3.
		PasseordChLineSpace=(passWordBox[3]-Little_BH-UIHandler.FontH -inputH*3-15)/7;
		String[] comNames=new String[]{ "passwordUpdateInput2","passwordUpdateInput3","passwordUpdateInput4","passwordUpdateSure","passwordUpdateRetrun"};
		String[] strs=new String[]{"密码","新密码", "重复", "确定 ", "返回"};
		short images[]=new short[]{-1,-1,-1,4407,4415};
		int wiwi=BaseRes.getResWidth(4420, 0);
		BaseRes.getResHeight(4420, 0);
		CommandList.destroy(comlistPassWordChange, true);
		CommandList.newCmdGroup(comlistPassWordChange);
		// Input width is the box width less the icon width and margins. Inputs start to the right
		// of the icon drawn in drawPassWordChange.
		int X=passWordBox[2]-25-wiwi;
		int widthX=passWordBox[0]+10+wiwi+5;
		// The first input row sits below the title line, three gaps down from the box top.
		int iy=passWordBox[1]+PasseordChLineSpace+PasseordChLineSpace*2+UIHandler.FontH;
		for (int i = 0; i < 5; i++) {
			if(i<3){
				// Indices 0 to 2 are the three input fields, and their order matches
				// passwordUpdateInput and passwordUpdateValue.
				Command.newCmd(comNames[i], 31,images[i],images[i],"", X);
				CommandList.addGroupCmd(comlistPassWordChange, comNames[i], widthX, iy);
				iy=iy+inputH+5;
			}else{
				Command.newCmd(comNames[i], 28,images[i],images[i], strs[i], Small_BW);
				// Index 3 is placed at the left edge and index 4 at the right edge, both one gap
				// above the box bottom.
				CommandList.addGroupCmd(comlistPassWordChange, comNames[i], i==3?(passWordBox[0]+10):(passWordBox[0]+passWordBox[2]-Small_BW-10), passWordBox[1]+passWordBox[3]-PasseordChLineSpace-Little_BH);
			}
		}
		// Restarts the cursor blink counter used in drawPassWordChange.
		inputCount=0;
	}
	//修改密码run
	static int runPassWordChange(){
		for (int i = 0; i < 3; i++) {
			String text=BaseInput.getText(passwordUpdateInput[i]);
			// Only non-empty text replaces the stored value, so an empty read keeps what was
			// entered before.
			if(!text.equals("")){
				passwordUpdateValue[i]=text;
			}
			// On platform form 3 the value is read again with the stored value as default, and the
			// input of the selected row is shown every frame.
			if (BaseExt.getCurPatForm()==3) {
				passwordUpdateValue[i] = BaseInput
						.getText(passwordUpdateInput[i], passwordUpdateValue[i]);
				if (CommandList.getSelectIdx(comlistPassWordChange) == i ) {
					String[] text1 = new String[] {
							SentenceExtraction.getSentenceByTitle(
									1367,"di_密码", (String[][]) null),
							SentenceExtraction.getSentenceByTitle(
									2183,"di_新密码", (String[][]) null),
							SentenceExtraction.getSentenceByTitle(
									2190,"di_再输密码", (String[][]) null) };
					BaseInput.showText(1, passwordUpdateInput[i], text1[i], passwordUpdateValue[i], 0,
							6, 12, 3, false);
				}
			}
		}
		int topIndex = UtilAPI.runButtonSelect();
		int index=topIndex;
		boolean keyPressed = false;
		// The key shortcuts and the command list are only handled when runButtonSelect returns 0.
		if(topIndex==0){
			//按键直接切换选中项
			if(BaseInput.isSingleKeyPressed(131072)){
				CommandList.setSelectIdx(comlistPassWordChange, 4);
				BaseInput.clearState();
				keyPressed = true;
			}else if(BaseInput.isSingleKeyPressed(262144)){
				CommandList.setSelectIdx(comlistPassWordChange, 5);
				BaseInput.clearState();
				keyPressed = true;
			}
			// Command events are told apart by their last character: "2" opens an input or
			// activates a button, and "1" only marks it.
			String event=CommandList.run(comlistPassWordChange, 3);
			if (event.endsWith("2"))
				index = 2;
			else if(event.endsWith("1")){
				index =1;
			}
		}
		
		// A shortcut key press leads to the same handling as a "2" event.
		if(index == 2 || keyPressed){
			if (CommandList.getSelectIdx(comlistPassWordChange) >= 0 &&CommandList.getSelectIdx(comlistPassWordChange) < 3) {
				String[] text = new String[] {
						SentenceExtraction.getSentenceByTitle(
								1367,"di_密码", (String[][]) null),
						SentenceExtraction.getSentenceByTitle(
								2183,"di_新密码", (String[][]) null),
						SentenceExtraction.getSentenceByTitle(
								2190,"di_再输密码", (String[][]) null) };
				int type=0;
				// Input type 1 is used on platform form 3 and type 0 everywhere else.
				if(BaseExt.getCurPatForm()==3){
					type=1;
				}
				BaseInput.showText(type, passwordUpdateInput[CommandList
						.getSelectIdx(comlistPassWordChange)], text[CommandList
								.getSelectIdx(comlistPassWordChange)],
								passwordUpdateValue[CommandList.getSelectIdx(comlistPassWordChange)], 0,
								6, 12, 3, false);
			}else{
				// Return code 4 means the button at index 3 and 3 means the button at index 4.
				// Every other path returns -1.
				if (CommandList.getSelectIdx(comlistPassWordChange)==3) {
					return 4;
				}else if (CommandList.getSelectIdx(comlistPassWordChange)==4) {
					return 3;
				}
			}
		}
		
		return -1;
	}
	//修改密码draw
	static void drawPassWordChange(){
		UtilAPI.drawBox(14,passWordBox[0],passWordBox[1], passWordBox[2], passWordBox[3]);
		CommandList.draw(comlistPassWordChange, true, false);
		String str= SentenceExtraction.getSentenceByTitle(1596, "di_正确账密", (String[][]) null);
		UtilAPI.drawString(str, passWordBox[0]+10, passWordBox[1]+PasseordChLineSpace,0,UIHandler.SysFontColor[0]);
		// Only the first three names are used here, so the swapped order of the last two has no
		// effect.
		String[] comNames=new String[]{ "passwordUpdateInput2","passwordUpdateInput3","passwordUpdateInput4","passwordUpdateRetrun","passwordUpdateSure"};
		short[] images={4416,4417,4421};
		for (int i = 0; i < 3; i++) {
			BaseRes.drawPng(images[i], passWordBox[0]+(i==1?4:10), CommandList.getGroupCmdPosY(comlistPassWordChange, comNames[i])+(inputH-BaseRes.getResHeight(images[i], 0))/2,0);
		}
		inputCount++;
		if (CommandList.getSelectIdx(comlistPassWordChange) >= 0
				&& CommandList.getSelectIdx(comlistPassWordChange) < 3) {
			// The cursor shows for 20 of every 40 frames. The counter is reset past 300 only while
			// the cursor is visible.
			if (inputCount % 40 < 20) {
				if (inputCount > 300) {
					inputCount = 0;
				}
				byte idx=CommandList.getSelectIdx(comlistPassWordChange);
				// Outside form 3, any non-empty value is masked as six asterisks whatever its
				// length. Form 3 shows one asterisk per character.
				String text=!passwordUpdateValue[idx].equals("")?"******":passwordUpdateValue[idx];
				if(BaseExt.getCurPatForm()==3){
					text = "";
					for (int i = 0; i < passwordUpdateValue[idx]
							.length(); i++) {
						text += "*";
					}
				}
				int x;
				if(idx==0){
					x = CommandList.getGroupCmdPosX(comlistPassWordChange,comNames[CommandList.getSelectIdx(comlistPassWordChange)])+ 5 + BasePaint.getStringWidth(text);
					BasePaint.drawString("|",x,CommandList.getGroupCmdPosY(comlistPassWordChange,comNames[CommandList.getSelectIdx(comlistPassWordChange)])+(BaseRes.getResHeight(4434, 0)-BasePaint.getFontHeight())/2,0);
				}else{
					x = CommandList.getGroupCmdPosX(comlistPassWordChange,comNames[CommandList.getSelectIdx(comlistPassWordChange)])+ 5 + BasePaint.getStringWidth(text);
					BasePaint.drawString("|",x,CommandList.getGroupCmdPosY(comlistPassWordChange,comNames[CommandList.getSelectIdx(comlistPassWordChange)])+(BaseRes.getResHeight(4434, 0)-BasePaint.getFontHeight())/2,0);
				}
			}				
		}
		for (int i = 0; i < 3; i++) {
			String text=!passwordUpdateValue[i].equals("")?"******":passwordUpdateValue[i];
			if(BaseExt.getCurPatForm()==3){
				text = "";
				for (int j = 0; j < passwordUpdateValue[i].length(); j++) {
					text += "*";
				}
			}
			UtilAPI.drawString(text, CommandList.getGroupCmdPosX(comlistPassWordChange,comNames[i])+5,CommandList.getGroupCmdPosY(comlistPassWordChange,comNames[i])+(BaseRes.getResHeight(4434, 0)-BasePaint.getFontHeight())/2,0,UIHandler.SysFontColor[0]);
		}
	}
	//更改密码end- -//
	
	
	
	
	//服务器begin- -//
	static short[] ChallengePos;
	static short[] ChallengeBox;
	static short[] ChallengeSmallBox;
	
	static String challengelistChoose;
	static String challengeItemlist;
	static String comlistChallenge;
	static int challengeInAllIndex = 0;
	
	//转服
	static long shiftSer_cID;
	static int[] shiftSer_idx;
	static String shift_originKey;
	static String shift_targetKey;
	static String[][] targetId;
	static String[][] targetKey;
	static String[][] targetName;
	static byte[][] targetStatus;
	static String[][] targetURL;
	static String[][] resourceURL;
	static String[][][] resPaths;
	static String[][] clientUpdateURL;
	static int[][] miniClientVersion;
	static int[][] lastClientVersion;
	
	static int ChallengeMain_Idx;
	static byte ChallStatus;
	static void initChallengeMain() {
		initSerViceChooseRole();
		ChallStatus=5;
	}

	/**
	 * States: 2 is the server list, 3 confirms a transfer, 4 shows the illustration, 5 is role
	 * choice, and 6 is the tip after a transfer. A pending tip takes priority and returns to state
	 * 2 once answered.
	 */
	static int runChallengeMain() {
		if(UtilAPI.isTip){
			if(UtilAPI.runNewComTip()>=0){
				UtilAPI.setIsTip(false);
				ChallStatus = 2;
			}
			return -1;
		}
		
		
		if(ChallStatus==2){
			int ret = runChllengeService();
			if(ret==0){
				isDrawAlph=true;
				UIHandler.initNewIllu(SentenceExtraction.getSentenceByTitle(1597, "di_转服流程", (String[][]) null),0);
			  Login.reqShiftServerIllusion();
				ChallStatus = 4;
			}else if(ret==1){//返回
				initChallengeMain();
			}else if(ret==2){
				int idx = ItemList.getSelectIdx(challengeItemlist);
				// Row 2 of the target tables is the one used here. shiftSer_idx maps the list
				// position to a column in that row.
				shift_targetKey = targetKey[2][shiftSer_idx[idx]];
				isDrawAlph =true;
				String tip = SentenceExtraction.getSentenceByTitle(2157, "re_转移挑战服", 
						new String[][]{{"服务器",targetName[challengeInAllIndex][shiftSer_idx[idx]]}});
				UtilAPI.initNewComTip((byte) 2,tip , (byte) 0);
				ChallStatus = 3;
			}
			
		}else if(ChallStatus==3){//提示是否转移
			int ret = UtilAPI.runNewComTip();
			if(ret==1){//不
				ChallStatus=2;
				initChallengeService();
			}else if(ret==0){//是
				// The origin key, target key and role are checked in that order. Each failure
				// shows its own tip and leaves the state at 3.
				if(shift_originKey==null||shift_originKey.equals("")){
					UtilAPI.initNewComTip((byte) 0, SentenceExtraction.getSentenceByTitle(1516, "di_提示转服不空", (String[][]) null), (byte) 0);
				}else if(shift_targetKey==null||shift_targetKey.equals("")){
					UtilAPI.initNewComTip((byte) 0, SentenceExtraction.getSentenceByTitle(1517, "di_提示挑战服空", (String[][]) null), (byte) 0);
				}else if(shiftSer_cID<0){
					UtilAPI.initNewComTip((byte) 0, SentenceExtraction.getSentenceByTitle(1518, "di_提示角色空", (String[][]) null), (byte) 0);
				}else{
					ItemList.getSelectIdx(challengeItemlist);
					UtilAPI.initNewComTip((byte) 1, SentenceExtraction.getSentenceByTitle(1466, "di_联网转服请求", (String[][]) null), (byte) 0);
					Login.reqShiftServer(shift_originKey, shiftSer_cID, shift_targetKey);
				}
			}
		}else if(ChallStatus==4){
			int  st= UIHandler.runNewIllu();
			if(st==0){
				ChallStatus = 2;
				initChallengeService();
			}
		}else if(ChallStatus==5){
			int ret=runSerViceChooseRole();
			if(ret==0){
				STATUS = 5;
				setServiceExport((byte) 0);
				initServiceMain();
				
			}else if(ret==2){
				// preC_ids is indexed by list position, because initSerViceChooseRole adds one
				// item per id.
				shiftSer_cID = preC_ids[ItemList.getSelectIdx(challengelistChoose)];
				ChallStatus=2;
				initChallengeService();
			}
		}else if(ChallStatus==6){
			int ret = UtilAPI.runNewComTip();
			if(ret==0){
				int i=0;
				// A linear search finds the target key's column in row 2. If no column matches, i
				// becomes -1, a failure tip is shown and 0 is returned.
				for (; i < targetKey[2].length; i++) {
					if(shift_targetKey.equals(targetKey[2][i]))
						break;
				}
				if(i >= targetKey[2].length){
					i = -1;
				}
				if(i>=0){
					String clientIdx =targetId[2][i]; 
					int miniVersion=miniClientVersion[2][i];
					int lastVersion=lastClientVersion[2][i];
					String clientVersionURL=targetURL[2][i];
					String resURL=resourceURL[2][i];
					String[] paths=resPaths[2][i];
					byte statusNewEnTry=targetStatus[2][i];
					// Every value passed here comes from the same row 2, column i, so the
					// partition data stays consistent.
					setAutoPartition(targetKey[2][i], clientIdx, targetName[2][i], i, 2, 0, miniVersion, lastVersion, clientVersionURL, resURL, paths, statusNewEnTry, clientUpdateURL[2][i]);
					setReqBaseInfoExport((byte) 0);
					reqLoginBaseinfo(PassportConn.getCurPassportUId(),PassportConn.getCurPassportSessionId(),Properties.getChannelNum());
					UtilAPI.initNewComTip((byte) 1, SentenceExtraction.getSentenceByTitle(1468, "di_联网角色信息", (String[][]) null), (byte) 0);
				}else{
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1519, "di_提示登败重新", (String[][]) null));
					return 0;
				}
			}else if(ret==1){
				initChallengeMain();
			}
		}
		return -1;
	}

	static void drawChallengeMain() {
		// In overlay states the server list is drawn behind a dimming layer, so the tip or
		// illustration appears over it.
		if(isDrawAlph && ChallStatus!=2){
			drawChllengeService();
			BasePaint.fillAlphaRect(0, 60, 0, 0, BaseUtil.getScreenW(),
					BaseUtil.getScreenH());
		}
		if(ChallStatus==2){
			drawChllengeService();
		}
		else if(ChallStatus==3){
			UtilAPI.drawNewComTip();
		}else if(ChallStatus==4){
			UIHandler.drawNewIllu();
		}else if(ChallStatus==5){
			drawSerViceChooseRole();
		}else if(ChallStatus==6){
			UtilAPI.drawNewComTip();
		}
		
		// A pending tip is drawn last, over a lighter dimming layer, so it covers every state.
		if(UtilAPI.isTip){
			BasePaint.fillAlphaRect(0, 30,0 , 0, BaseUtil.getScreenW(), BaseUtil.getScreenH());
			UtilAPI.drawNewComTip();
		}
	}
	
	
	
	//角色选择
	static public long[] preC_ids;
	
	static void initSerViceChooseRole(){
		ChallengeBox=new short[4];
		ChallengeBox[0]=(short) (newLoginCommon_X+comLine_W);
		ChallengeBox[1]=(short) (newLoginCommon_Y+10);
		ChallengeBox[2]=(short) (newLoginCommon_W-comLine_W*2);
		ChallengeBox[3]=(short) (newLoginCommon_H-20);
		
		
		// The inner list box starts below two text lines plus 20 pixels and ends above the return
		// button with a 5 pixel margin.
		ChallengeSmallBox=new short[]{
				(short) (newLoginCommon_X+comLine_W+10),
				(short) (newLoginCommon_Y+10+UIHandler.FontH*2+20),
				(short) (newLoginCommon_W-comLine_W*2-20),
				(short) (newLoginCommon_H-20 
						-(UIHandler.FontH*2+20)
						-Little_BH
						-5
						)
				};
		ChallengePos=new short[]{
				(short) (ChallengeSmallBox[0]+5),
				(short) (ChallengeSmallBox[1]+5),
				(short) (ChallengeSmallBox[2]-5-15),
				(short) (ChallengeSmallBox[3]-10),
				};
		//按钮
		String[] strs=new String[]{"返回"};
		String[] com=new String[]{"challengeReturn",};
		short[] images =new short[]{4415};
		CommandList.destroy(comlistChallenge, true);
		CommandList.newCmdGroup(comlistChallenge);
		 int x =ChallengeBox[0];
		  
		
		for (int i = 0; i < 1; i++) {
			// The single return button is right-aligned inside the box and sits 5 pixels above its
			// bottom.
			x = ChallengeBox[0]+ChallengeBox[2]-5-Small_BW;
			Command.newCmd(com[i], 28,images[i],images[i], strs[i], Small_BW);
			CommandList.addGroupCmd(comlistChallenge, com[i], x, ChallengeBox[1]+ChallengeBox[3]-Little_BH-5);
		}
		
		ItemList.destroy(challengelistChoose);
		ItemList.newItemList(challengelistChoose, ChallengePos);
		
		int l = 0;

		// A null preC_ids gives an empty role list.
		if (preC_ids != null){
			l = preC_ids.length;
		}
		for (int i = 0; i < l; i++) {
			ItemList.addItem(challengelistChoose, 60);
		}
		
		ChallengeMain_Idx =  0;
	}
	
	
}
