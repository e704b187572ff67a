package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.Army;
import valneRen.data.Fief;
import valneRen.data.General;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.data.Soldier;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.InfoPanel;
import valneRen.game.comUI.ItemList;

public class GeneralManage {
	//"武将管理"模块

	//武将管理-数据
	static long GeneralSoldierNum;//征兵量
	static byte GeneralStatus;
	static int GeneralTab_Idx;
	public static long[] General_IDs;
	static String[] General_Names;
	static byte General_Property;
	static String[] General_Types;
	static int SoldierKindIdx;//List-兵种编号索引
	static int SoldierType;//兵种
	static byte[] Soldier_IDs;
	static int TrainTime;//修炼时间
	static int[] button_adjust;
	static int[] button_fillup;
	static int[] button_relieve;
	static int fiefIdx;
	static int generalIdx;
	static short[] general_Heads;
	static short[] general_guanhuans;
	static int onehour_increaseExp;
	static long onehour_resumeCoin;
	static long onehour_resumeGold;
	
	static final int SCREEN_W=BaseUtil.getScreenW();
	static int GAP_X=3*SCREEN_W/240;
	static int GAP_Y=3*SCREEN_H/320;
	static int BOX_W=0;
	static int BOX1_H=0;
	static int BH=UtilAPI.getButtonHeight(8);
	static int BW2;

	static short General_ICON_HEAD;
	static int GeneralMain_Idx;
	static short[] mainTabContentPos;
	static byte GeneralTrain_MainIdx;
	static byte AddsoldierIdx;
	
	static void drawGeneralTrain(){
		UIHandler.drawComSecondUI((short)2578);
		//----背景
		UtilAPI.drawBox( 5, UtilAPI.ComSecondUI_X+5, UtilAPI.ComSecondUI_CONTENT_Y+5,BOX_W, BOX1_H);
		//----指令
		CommandList.draw("train",GeneralTrain_MainIdx==1);
		//----infoPanel.draw
		InfoPanel.drawScroll("infopanel_train", UtilAPI.ComSecondUI_X+BOX_W-5, UtilAPI.ComSecondUI_CONTENT_Y+10, BOX1_H-10);
		int draw_X=UtilAPI.ComSecondUI_X+10;
		// Subtracting the panel's scroll offset moves all content up as the info panel scrolls;
		// the clip set below hides what leaves the box.
		int draw_Y=UtilAPI.ComSecondUI_CONTENT_Y+10-InfoPanel.getPosInfo("infopanel_train")[5];
		int[] clip=BasePaint.getClip();
		BasePaint.setClip(UtilAPI.ComSecondUI_X+10, UtilAPI.ComSecondUI_CONTENT_Y+10, BOX_W-10, BOX1_H-10);
		
		//----头像
		short ans = UtilAPI.getAsynchronousIcon(general_Heads[generalIdx], 0);
		BaseRes.drawPng(ans,draw_X,draw_Y, 0);
	
		//光环效果
		if(general_guanhuans[generalIdx]>0){
			int guanhuanEffect=UIHandler.GetGuanHuanUIEffects(general_guanhuans[generalIdx]);
			if(guanhuanEffect>0){
				int temp_X=draw_X+BaseRes.getResWidth(ans, 0)/2;
				int temp_Y=draw_Y+BaseRes.getResHeight(ans, 0)/2;
				// The sprite name includes the general's name, so each general keeps its own halo
				// sprite.
				String spriteName="TrainGeneralGuanhuan_"+General_Names[generalIdx];
				BaseRes.newSprite(spriteName, guanhuanEffect,temp_X , temp_Y);
				// Playback starts only when isPlaying returns 1; position, run and draw happen
				// every frame so the sprite follows the head icon.
				if(1==BaseRes.isPlaying(spriteName))
					{
					BaseRes.playSprite(spriteName,0, -1);
					}
					BaseRes.setSpriteX(spriteName, temp_X);
					BaseRes.setSpriteY(spriteName, temp_Y);
					BaseRes.runSprite(spriteName);
					BaseRes.drawSprite(spriteName, 0);
			}
		}

		int idx = General.getIdx(General_Property, General_IDs[generalIdx]);
		UtilAPI.drawString(General_Names[generalIdx], draw_X+GAP_X+BaseRes.getResWidth(General_ICON_HEAD, 0), draw_Y, 0, 0x7EF8C3);
		String str="("+General_Types[generalIdx]+SentenceExtraction.getSentenceByTitle(2267, "re_等级", new String[][] {{"等级",""+General.getLevel(General_Property, idx)}})+")";
		UtilAPI.drawString(str, draw_X+GAP_X+BaseRes.getResWidth(General_ICON_HEAD, 0)+BasePaint.getStringWidth(General_Names[generalIdx]), draw_Y, 0, 0xF9FF37);
		
		String strExp=SentenceExtraction.getSentenceByTitle(1236, "di_经验", null);
		String timeDesc=SentenceExtraction.getSentenceByTitle(1292, "di_修炼时间", null);
		draw_Y += BasePaint.getFontHeight();
		UtilAPI.drawString(strExp, draw_X+GAP_X+BaseRes.getResWidth(General_ICON_HEAD, 0), draw_Y, 0, 0x7EF8C3);
		UtilAPI.drawString(General.getExp(General_Property, idx)+" / "+General.getExpMax(General_Property, idx), draw_X+GAP_X+BaseRes.getResWidth(General_ICON_HEAD, 0)+ BasePaint.getStringWidth(strExp), draw_Y, 0, 0xF9FF37);
		
		draw_Y += BasePaint.getFontHeight();
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1919, "di_标题铜钱", null)+"："+"", draw_X+GAP_X+BaseRes.getResWidth(General_ICON_HEAD, 0), draw_Y, 0, 0x7EF8C3);
		UtilAPI.drawString(Role.getCoin()+"", draw_X+GAP_X+BaseRes.getResWidth(General_ICON_HEAD, 0)+ BasePaint.getStringWidth(strExp), draw_Y, 0, 0xF9FF37);
		draw_Y += BasePaint.getFontHeight();
		UtilAPI.drawString(timeDesc, draw_X+GAP_X, draw_Y, 0, 0x7EF8C3);
		draw_X +=BasePaint.getStringWidth(timeDesc); 
		//修炼时间 减/加 按钮
		BaseRes.drawPng(1879, draw_X , draw_Y+3, 0);
		UtilAPI.drawButton(draw_X+BaseRes.getResWidth(1879, 0)+GAP_X,draw_Y+3,11,  BasePaint.getStringWidth(timeDesc),TrainTime+"", false);
		BaseRes.drawPng(1878, draw_X+BasePaint.getStringWidth(timeDesc)+BaseRes.getResWidth(1879, 0)+GAP_X*2 , draw_Y+3, 0);
		
		draw_X=UtilAPI.ComSecondUI_X+10;
		draw_Y +=BasePaint.getFontHeight();
		UtilAPI.drawButton(draw_X, draw_Y, 10, BOX_W+10, "", false);
		
		draw_Y+=BaseRes.getResHeight(1997, 0);
		BasePaint.setColor(UIHandler.SysFontColor[2]);
		
		// A negative onehour_increaseExp means the per-hour figures have not arrived yet, so a
		// placeholder is shown instead of numbers.
		if(onehour_increaseExp>=0){
			BasePaint.drawStringRect(SentenceExtraction.getSentenceByTitle(1293, "re_说明修炼一时", new String[][]{{"数量",onehour_increaseExp+""},{"数量1",onehour_resumeCoin+""},{"数量2",onehour_resumeGold+""}}), draw_X, draw_Y, UtilAPI.ComSecondUI_X+10, UtilAPI.ComSecondUI_CONTENT_Y+10, BOX_W-10, BOX1_H-10);
		}else{
			BasePaint.drawStringRect(SentenceExtraction.getSentenceByTitle(1293, "re_说明修炼一时", new String[][]{{"数量","获取中"},{"数量1","获取中"},{"数量2","获取中"}}), draw_X, draw_Y, UtilAPI.ComSecondUI_X+10, UtilAPI.ComSecondUI_CONTENT_Y+10, BOX_W-10, BOX1_H-10);
		}
	
		// The clip saved before drawing is restored so later drawing is not cut to this box.
		BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
	}

	public static void initGeneralTrainSure() {
		BOX_W=UtilAPI.ComSecondUI_W-10;
		BOX1_H=UtilAPI.ComSecondUI_CONTENT_H-10-BH;
		//修炼确定指令数组
		String[] GeneralTrainSure_Names={"cointrain","goldtrain","trainreturn"};
		int addr_X;
		int addr_Y=UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-5-BH;
		addr_X=(SCREEN_W-BW2)/2;
		CommandList.destroy("trainsure", true);
		Command.newCmd(GeneralTrainSure_Names[0], 8, 2661,  2661, "铜钱修炼",BW2);
		Command.newCmd(GeneralTrainSure_Names[1], 8, 2654,  2654, "黄金修炼", BW2);
		Command.newCmd(GeneralTrainSure_Names[2], 8, 2547,  2547, "返回",BW2);
		CommandList.newCmdGroup("trainsure");
		CommandList.addGroupCmd("trainsure", GeneralTrainSure_Names[0], UtilAPI.ComSecondUI_X+5,addr_Y );
		CommandList.addGroupCmd("trainsure", GeneralTrainSure_Names[1], addr_X, addr_Y);
		CommandList.addGroupCmd("trainsure", GeneralTrainSure_Names[2], UtilAPI.ComSecondUI_X+UtilAPI.ComSecondUI_W-5-BW2, addr_Y);
	}
	
	public static int runGeneralTrainSure() {
		// These two keys jump the selection straight to the return button or to coin training.
		if(BaseInput.isSingleKeyPressed(262144)){
			
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("trainsure", 2);
		}else if(BaseInput.isSingleKeyPressed(131072)){
			
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("trainsure", 0);
		}
		String ret=CommandList.run("trainsure",3);
		// Only a result ending in "2" is treated as a confirmed choice; anything else leaves the
		// state unchanged and returns -1.
		if(ret.endsWith("2"))
		{
			byte tradeIdx=CommandList.getSelectIdx("trainsure");
			//铜钱
			if(tradeIdx==0)
			{
			// After sending the request this returns 0 without destroying the "trainsure" group,
			// so it remains while the connection tip is shown.
			generalPractice(General_IDs[generalIdx], TrainTime, 0);//0:铜钱
			UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1294, "di_联网修炼请求", null));
				return 0;
			}
			//黄金
			else if(tradeIdx==1)
			{
			generalPractice(General_IDs[generalIdx], TrainTime, 1);//1:黄金
			UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1294, "di_联网修炼请求", null));
			return 0;
			}
			//返回
			else if(tradeIdx==2)
			{
			// Going back rebuilds the train screen before this group is destroyed below.
			GeneralStatus=10;
			initGeneralTrain();
			}
			CommandList.destroy("trainsure", true);
		}
		return -1;
	}
	
	public static void drawGeneralTrainSure() {
		UIHandler.drawComSecondUI((short)2578);
		int draw_X=UtilAPI.ComSecondUI_X+5;
		int draw_Y=UtilAPI.ComSecondUI_CONTENT_Y+5;
		UtilAPI.drawBox( 5, draw_X, draw_Y,BOX_W,BOX1_H);
		BasePaint.setColor(0x7EF8C3);
		int poiceOfGold;
		long increaseExp;
		increaseExp=0;
		
		long poice = (long)onehour_resumeCoin;
		//所需黄金：铜钱总价按10000取整进位，至少为1
		if((poice*TrainTime)<=10000){
			poiceOfGold=1;
		}else{
			// The product is taken as long before the cast, so only the quotient is narrowed to
			// int.
			poiceOfGold=(int)(poice*TrainTime/10000);
			if((poice*TrainTime)%10000>0)
			{
				poiceOfGold++;
			}
		}
		
		// onehour_increaseExp is an int and TrainTime is an int, so this product is computed in
		// int before being widened to long.
		increaseExp+=onehour_increaseExp*TrainTime;
		// The gold option's text shows twice the experience of the coin option, taken from the
		// same per-hour figure.
		String[][] param=new String[][] {{"数量",TrainTime+""},{"数量1",onehour_resumeCoin*TrainTime+""},{"数量2",increaseExp+""},{"数量3",poiceOfGold+""},{"数量4",increaseExp*2+""}};
		String s=SentenceExtraction.getSentenceByTitle(1295, "re_提示确定修炼", param);
		BasePaint.drawStringRect(s, draw_X+5, draw_Y+5, draw_X+5, draw_Y, BOX_W-20, BOX1_H);
		CommandList.draw("trainsure", true, false);
	
	}


	static void initTabAddsoldier(){
		int contentY=mainTabContentPos[1]+5+BasePaint.getFontHeight()*2;
		button_fillup=new int[]{ mainTabContentPos[0]+5,contentY,GAP_Y*2+40,UtilAPI.getButtonHeight(8)}; 
		button_relieve=new int[]{ (SCREEN_W-(GAP_X*2+40)) /2,contentY,GAP_Y*2+40,UtilAPI.getButtonHeight(8)};
		button_adjust=new int[]{mainTabContentPos[0]+mainTabContentPos[2]-5-(GAP_Y*2+40),contentY,GAP_Y*2+40,UtilAPI.getButtonHeight(8)};
		// AddsoldierIdx 0, 1 and 2 select the fill-up, relieve and adjust buttons; 3 means focus
		// is in the soldier list, which is where this starts.
		AddsoldierIdx=3;
		GeneralMain_Idx=1;
		//领地中现有兵的兵种
		int size=0;
		// Two passes over Soldier.getIds(): the first counts the types with soldiers in this fief
		// so the array can be sized exactly, the second fills it in the same order.
		for(int i=0;i<Soldier.getIds().length;i++){
			if(Fief.getSoldierNumBySoldierType(fiefIdx, Soldier.getIds()[i])>0){
				size++;
			}
		}
		Soldier_IDs=new byte[size];
		int j=0;
		for(int i=0;i<Soldier.getIds().length;i++){
			if(Fief.getSoldierNumBySoldierType(fiefIdx, Soldier.getIds()[i])>0){
				Soldier_IDs[j]=Soldier.getIds()[i];
				j++;
			}
		}
		ItemList.destroy("itemlist_addso");
		// Rows are added only when the list was newly created (return 0); each row matches one
		// entry of Soldier_IDs.
		if(ItemList.newItemList("itemlist_addso", new short[]{ (short)(mainTabContentPos[0]+5),(short)(button_adjust[1]+BasePaint.getFontHeight()+UtilAPI.getButtonHeight(8)),(short)(mainTabContentPos[2]-5-10), (short)(mainTabContentPos[1]+mainTabContentPos[3]-10-(button_adjust[1]+button_adjust[3]+BasePaint.getFontHeight())) })==0){
			for(int i=0;i<Soldier_IDs.length;i++){
				ItemList.addItem("itemlist_addso", UtilAPI.getButtonHeight(12)-3);
			}
		}
		
		int idx = General.getIdx(General_Property, General_IDs[generalIdx]);
		SoldierType=Army.getSoldierType(General.getArmys(General_Property, idx));
		GeneralSoldierNum=Army.getSoldierNum(General.getArmys(General_Property, idx));
	}

	
	static int runTabAddsoldier(){
		int idx=General.getIdx(General_Property, General_IDs[generalIdx]);
		// A general whose status is not 0 cannot change soldiers; focus is forced back to this tab
		// and no input is handled.
		if(General.getStatus(General_Property, idx)!=0){
			if(GeneralMain_Idx==0){
				GeneralMain_Idx=1;
				
			}
			return -1;
		}else{
			
			boolean enterPressed=false;
			//----操作控件
			if(BaseInput.isPointerAction(1, button_fillup[0], button_fillup[1], button_fillup[2], button_fillup[3])){
				UtilAPI.initButtonSelect();
				AddsoldierIdx=0;
				// Clearing input state after a button tap stops the same tap from reaching the
				// list below.
				BaseInput.clearState();
				
				return 1;
			}else if(BaseInput.isPointerAction(1, button_relieve[0], button_relieve[1], button_relieve[2], button_relieve[3])){
				UtilAPI.initButtonSelect();
				AddsoldierIdx=1;
				BaseInput.clearState();
				
				return 1;
			}else if(BaseInput.isPointerAction(1, button_adjust[0], button_adjust[1], button_adjust[2], button_adjust[3])){
				UtilAPI.initButtonSelect();
				AddsoldierIdx=2;
				BaseInput.clearState();
				
				return 1;
				}
			
			
			if(GeneralMain_Idx==1 && AddsoldierIdx!=3){
				if(BaseInput.isSingleKeyPressed(2)){
					if(AddsoldierIdx<3){
						AddsoldierIdx++;
						
					}
					// With no soldier types there is no list to move into, so focus stays on the
					// last button and 2 is returned.
					if(Soldier_IDs.length==0&&AddsoldierIdx==3){
						AddsoldierIdx=2;
						
						return 2;
					}
					BaseInput.clearKeyEvent();
				}else if(BaseInput.isSingleKeyPressed(1)){
					// Moving up past the first button returns 0 to hand focus back to the caller.
					if(AddsoldierIdx<=0){
						
						return 0;
					}else{
						AddsoldierIdx--;
						
					}
					BaseInput.clearKeyEvent();
				}else if(BaseInput.isSteadyKeyPressed(65536)){
					BaseInput.clearState();
					
					enterPressed=true;
				}
			}
			
			
			// The list runs whenever it has focus, and always on macro types other than "005".
			if(GeneralMain_Idx==1 && AddsoldierIdx==3||!Properties.getMacrosType().equals("005")){
				
			SoldierKindIdx=ItemList.runItemList("itemlist_addso",GeneralMain_Idx==1&&AddsoldierIdx==3?3:2);
			if(Soldier_IDs.length==0&&AddsoldierIdx==3&&GeneralTab_Idx==1){
				if((GeneralMain_Idx==1 && AddsoldierIdx==3)){
					AddsoldierIdx=2;
				
					}
				
			}else if(SoldierKindIdx==-1){
				if(GeneralMain_Idx==1 && AddsoldierIdx==3){
					AddsoldierIdx=2;
				
					}
			}else if(!(SoldierKindIdx==Soldier_IDs.length
					&& Soldier_IDs.length>0)){
				// runItemList encodes a chosen row as 10000 plus its index and a touched row as
				// -100 minus its index; both are decoded back to a plain index here.
				if(SoldierKindIdx>=10000){
					SoldierKindIdx=SoldierKindIdx-10000;
					GeneralManage.choosedTabAddSoldier();
				}else  if(SoldierKindIdx<=-100){
					SoldierKindIdx=-SoldierKindIdx-100;
					AddsoldierIdx=3;
					return 1;
				
				}
			}else{
				return 2;
				
			}
			}
			// A steady enter press on a button applies the choice after the list has run for this
			// frame.
			if(enterPressed){
				GeneralManage.choosedTabAddSoldier();
			}
			return -1;
		}
	}
}
