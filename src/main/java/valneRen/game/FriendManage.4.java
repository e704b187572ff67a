package valneRen.game;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import valneRen.data.SentenceExtraction;
import valneRen.data.Social;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;

/**
 * Screen logic for the master/apprentice panel. All state is static, so only one instance of this
 * screen can be active at a time.
 */
public class FriendManage {
/**************************师门基础********************************/	
	final static short[][] MasterManagerTabs;
	public static long[] player_IDs;
	static String[][] reqNames;
	static String[][] reqCountryFlags;
	static byte[][] reqLevels;
	static byte[][] reqSexs;
	static long[][] reqIds;
	static byte applyManaType;
	static boolean isReqBroApply;
	static short[] SecondContPos;
	
	static byte shimenStatus,shimen_tempStatus;
	static byte shimenMa_labelidx,shimenMa_mainidx;

	final static int FontH=BasePaint.getFontHeight();
	static int BH=UtilAPI.getButtonHeight(8);
	static int BW,BW2;
	
	/**
	 * Dispatches drawing on shimenStatus. Values with no branch draw nothing, and state 2 draws
	 * the king view only once getFindResult() returns 1.
	 */
	static void drawShiMen(){
		if( shimenStatus==0 )
		{
			drawBrotherMana();
		}else if( shimenStatus==2 )
		{
			if( getFindResult()==1 )
				drawKing();
		}else if( shimenStatus==4 )
		{
			UtilAPI.drawComTip();
		}else if( shimenStatus==6 )
		{
			drawShimenChoseMaster();
		}else if( shimenStatus==8 )
		{
			drawShimenChoseMem();
		}else if( shimenStatus==9 )
		{
			drawFindKing();
		}else if( shimenStatus==10 )
		{
			UtilAPI.drawComTip();
		}else if( shimenStatus==11 )
		{
			drawAllMail();
		}else if( shimenStatus==13 )
		{
			UtilAPI.drawComTip();
		}else if( shimenStatus==15 )
		{
			drawArmyAct();
		}else if( shimenStatus==17 )
		{
			drawShimenMana();
		}
		else if( shimenStatus==18 )
		{
			TaskManage.draw();
		}
		else if( shimenStatus==19 )
		{
			UtilAPI.drawComTip();
		}
		else if( shimenStatus==20 )
		{
			UIHandler.drawIllu();
		}
	}
	static int Choose_find;
	
	static void setChooseFind(int Type)
	{
		Choose_find=Type;
	}

	static void initShimenMana(){
		String[] CmdName={"shimenMana_rejust","shimenMana_return"};
		int offsetY=BaseRes.getResHeight(1876, 0);
		// Content area sits below a tab strip whose height comes from resource 1876, with a 5 px
		// inset. The bottom edge is trimmed by 10 so the inset applies on both sides.
		SecondContPos=new short[]{(short)(UtilAPI.ComSecondUI_X+5),(short)(UtilAPI.ComSecondUI_CONTENT_Y+offsetY+5),
				(short)(UtilAPI.ComSecondUI_W-15), (short)(UtilAPI.ComSecondUI_CONTENT_H-offsetY-10)};
		LablePanel.destory("shimenMana");
		LablePanel.newLablePanel("shimenMana", new short[]{(short)UtilAPI.ComSecondUI_X,(short)UtilAPI.ComSecondUI_CONTENT_Y,(short)UtilAPI.ComSecondUI_W,(short)UtilAPI.ComSecondUI_CONTENT_H});
		for( int i=0;i<2;i++ ){
			LablePanel.addTab("shimenMana", MasterManagerTabs[i], null);
		}
		CommandList.destroy("shimenMana", true);
		Command.newCmd(CmdName[0], 8, 2893, 2893, "全部拒绝", BW2);	
		Command.newCmd(CmdName[1], 8, 2547, 2547, "", BW);
		// Commands are added only when the group is newly created (return 0). Because the old
		// group is destroyed just before, that should hold on every init.
		if(CommandList.newCmdGroup("shimenMana")==0){
			int initX, initY;
			initX = UtilAPI.ComSecondUI_X + 5;
			initY = UtilAPI.ComSecondUI_CONTENT_Y+UtilAPI.ComSecondUI_CONTENT_H-5-BH;
			CommandList.addGroupCmd("shimenMana", CmdName[0], initX, initY);
			initX = UtilAPI.ComSecondUI_X+UtilAPI.ComSecondUI_W-5-BW;
			CommandList.addGroupCmd("shimenMana", CmdName[1], initX, initY);          
		}
		// Set to -1 so the first runShimenMana sees a tab change and builds that tab's content.
		shimenMa_labelidx = -1; 
	}
	static void setShimenLabelIdx(int ma_labelidx){
		// Forcing -1 makes the next run treat the selection as changed and rebuild the tab, even
		// if the same index is chosen again.
		shimenMa_labelidx = -1;
		LablePanel.setSelectIdx("shimenMana", ma_labelidx);

	}
	/**
	 * Returns 0 when the active tab's return command fires, otherwise -1. Tab content is built on
	 * the first frame after a tab change and run only on later frames.
	 */
	static int runShimenMana(){
		LablePanel.run("shimenMana", 3);
		int labelidx = LablePanel.getSelectIdx("shimenMana");
		if (shimenMa_labelidx == labelidx) {
			if (shimenMa_labelidx == 0) {
				if(isUpdateClan())initManaTabApply();
				return runManaTabApply();
			} else if (shimenMa_labelidx == 1) {
				return runManaTabMem();
			}
		} else if (shimenMa_labelidx != labelidx) {
			shimenMa_labelidx = (byte) labelidx;
			if (shimenMa_labelidx == 0) {
				// The apply list is fetched only when it was never loaded. isReqBroApply makes
				// drawing show the "requesting" text until the reply arrives.
				if(reqIds==null||reqIds[0]==null){
					isReqBroApply=true;
					reqClanReqList(2);
				}
				initManaTabApply();
			}else if(shimenMa_labelidx==1){
				initManaTabMem();
			}
		}
		return -1;
	}
	static void drawShimenMana() {
				
		UtilAPI.drawBox(5,UtilAPI.ComSecondUI_X,UtilAPI.ComSecondUI_Y,UtilAPI.ComSecondUI_W, 50);
		UtilAPI.drawButton(UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y, 9, UtilAPI.ComSecondUI_W, 3127, false);
		
		LablePanel.draw("shimenMana");
		if (shimenMa_labelidx == 0) {
			drawManaTabApply();
		} else if (shimenMa_labelidx == 1) {
			drawManaTabMem();
		}
	}
/************************************************弟子申请****************************************************/
	static void initManaTabApply(){
		String[] CmdName={"applymana_allrejust","applymana_return"};
		CommandList.destroy("applymana", true);
		Command.newCmd(CmdName[0], 8, 2893, 2893, "全部拒绝", BW2);	
		Command.newCmd(CmdName[1], 8, 2547, 2547, "", BW);
		if(CommandList.newCmdGroup("applymana")==0){
			CommandList.addGroupCmd("applymana",CmdName[0],  UtilAPI.ComSecondUI_X+5,
					UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-5-BH);
			CommandList.addGroupCmd("applymana",CmdName[1], 
					UtilAPI.ComSecondUI_X+UtilAPI.ComSecondUI_W-5-BW,
					UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-5-BH);
		}
		
		ItemList.destroy("applymana");
		if( ItemList.newItemList("applymana",new short[]{SecondContPos[0],SecondContPos[1],SecondContPos[2],
				 (short) (SecondContPos[3]-5-BH)})==0 ){
			// One row per pending request, driven by reqIds[0]. The draw code indexes reqNames,
			// reqLevels, reqSexs and reqCountryFlags with the same i, so all of them must stay the
			// same length as reqIds[0].
			if(reqIds!=null&&reqIds[0]!=null)for(int i=0;i<reqIds[0].length;i++)
				ItemList.addItem("applymana", 30);
		}
		// Focus 0 means the item list, focus 1 means the command bar.
		shimenMa_mainidx=0;
	}
	/**
	 * Returns 0 only when the return command is chosen, otherwise -1. flag_ == 2 means "confirm",
	 * coming from the button bar, a command or a list item.
	 */
	static int runManaTabApply(){
		int flag_=UtilAPI.runButtonSelect();
		if(flag_==0){
			if(shimenMa_mainidx==1){
				byte selectIdx=CommandList.getSelectIdx("applymana");
				// Key 1 on the first command (selectIdx 0) moves focus back up from the commands
				// to the list.
				if( (BaseInput.isSingleKeyPressed(1)||BaseInput.isSteadyKeyPressed(1))&&selectIdx==0 ){
					shimenMa_mainidx=0;
					BaseInput.clearState();
				}
			}
			// Keys 131072 and 262144 jump focus to the first and the last command respectively.
			if( BaseInput.isSingleKeyPressed(131072) ){
				shimenMa_mainidx=1;
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx("applymana", 0); 
				BaseInput.clearState();
			}else if( BaseInput.isSingleKeyPressed(262144) ){
				shimenMa_mainidx=1;
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx("applymana", CommandList.getCmdNum("applymana")-1); 
				BaseInput.clearState();
			}
			// CommandList.run result: a suffix of "2" means activated, "1" means focus was taken.
			// The early return skips running the list on the same frame.
			String flag=CommandList.run("applymana",shimenMa_mainidx==1?3:2);
			if( flag.endsWith("2") ){
				flag_=2;
			}else if( flag.endsWith("1") ){
				shimenMa_mainidx=1;
				return -1;
			}
			
			int flag2=ItemList.runItemList("applymana",shimenMa_mainidx!=0?2:3);
			// An empty list cannot hold focus, so focus is pushed to the commands. flag2 equal to
			// the item count means the cursor moved past the last row.
			if( ItemList.getItemNum("applymana")<=0 && shimenMa_mainidx==0 )
				shimenMa_mainidx=1;
			else if( flag2==ItemList.getItemNum("applymana") && shimenMa_mainidx==0 ){
				shimenMa_mainidx=1;BaseInput.clearState();
			}else if( flag2<=-100 ){
				shimenMa_mainidx=0;
			}
			else if( flag2>=10000 ){
				shimenMa_mainidx=0;
				flag_=2;
			}
		}
		if( flag_ == 2){
			applyManaType =0;
			// Without loaded request data the confirm does nothing, because every branch below
			// indexes reqIds[0].
			if(reqIds!=null&&reqIds[0]!=null)
			if( shimenMa_mainidx==0 ){
				int selectIdx2=ItemList.getSelectIdx("applymana");
				// applyManaType was just set to 0, so this checks reqIds[0]. shimen_tempStatus 17
				// records the screen to return to after the role view (state 2) closes.
				if(reqIds[applyManaType].length>0){
					applyManaType =0;
					shimen_tempStatus = 17;
					shimenStatus =2;
					reqRoleInfo(reqIds[0][selectIdx2], null);
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2100,"di_获取君信息",null));
					setKingShowType(1);
				}
			}else if( shimenMa_mainidx==1 ){
				byte selectIdx=CommandList.getSelectIdx("applymana");
				if( selectIdx==1 ){
					CommandList.destroy("applymana", true);
					ItemList.destroy("applymana");
					return 0;
				}
				else if( selectIdx==0 ){
					applyManaType =0;
					shimen_tempStatus = 17;
					// Rejecting all asks for confirmation first (state 4 tip). With no requests, a
					// plain tip is shown and the status stays unchanged.
					if(reqIds[0].length>0){
						UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(1054,"di_提示删除全部", null), 0);
						shimenStatus = 4;
					}else{
						UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1055, "di_提示无可删除", null));
					}
				}
			}
		}
		
		return -1;
	}
	static void drawManaTabApply(){
		CommandList.draw("applymana", shimenMa_mainidx==1, false);
		int px = ItemList.getPosInfo("applymana")[0];
		int py = ItemList.getPosInfo("applymana")[1];
		int pw = ItemList.getPosInfo("applymana")[2];
		int ph = ItemList.getPosInfo("applymana")[3];
		if(ItemList.getItemNum("applymana")>0&&!isReqBroApply){
			ItemList.drawScroll("applymana", px+pw, py,ph);
			// Row height is the list's total content height divided evenly by the item count, less
			// a 3 px gap. For example, 330/10-3 = 30.
			int itemh=ItemList.getPosInfo("applymana")[5]/ItemList.getItemNum("applymana")-3;
			int topY=ItemList.getPosInfo("applymana")[4];
			int[] clip = BasePaint.getClip();
			// The clip starts 3 px above the list so the selection frame, drawn 3 px higher, is
			// not cut off at the top row.
			BasePaint.setClip(px, py-3, pw, ph); 
			// Exceptions are swallowed so that a mismatch between the item count and the req*
			// arrays skips the rest of the rows. The clip is still restored afterward.
			try {
				for (int i = 0; i < ItemList.getItemNum("applymana"); i++) {
					int mem_y = ItemList.getItemPos("applymana", i);
					// 超出头部
					if (mem_y + itemh - topY <= 0) {
						continue;
					}
					// 超出底部
					if (mem_y - topY > ph) {
						continue;
					}
					boolean isSel = ItemList.getSelectIdx("applymana") == i&&shimenMa_mainidx==0;
					UtilAPI.drawBox(5, px, py+ mem_y - topY, pw,itemh);
					
					int tempY=py-topY+mem_y;
					String lvCName=SentenceExtraction.getSentenceByTitle(2267, "re_等级", new String[][]{{"等级",reqLevels[0][i]+""}});
					String sexName=reqSexs[0][i] == 0?
							SentenceExtraction.getSentenceByTitle(222, "di_女", null):
								SentenceExtraction.getSentenceByTitle(221, "di_男", null);
					String titleName=reqNames[0][i];
					
					String middleStr="  "+sexName+" ("+reqCountryFlags[0][i]+" "+lvCName+")";
					UtilAPI.drawStokeText(titleName, px+5, tempY+(itemh-FontH)/2, 8321219, 0, 0);
					// The details text starts 10 px after the name (15 - 5).
					UtilAPI.drawStokeText(middleStr, px+15+BasePaint.getStringWidth(titleName)-5, tempY+(itemh-FontH)/2, 3381657, 0, 0);
					if(isSel){
						tempY-=3;
						UtilAPI.drawBox(3,px-2,tempY,pw+4,itemh+6 );
					}	
				}
			} catch (Exception e) {}
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);

		}else{
			UtilAPI.drawBox(5, px, py, pw,ph);
			UtilAPI.drawStokeText(isReqBroApply?
					SentenceExtraction.getSentenceByTitle(219,  "di_请求中",null):
				SentenceExtraction.getSentenceByTitle(5, "di_列表为空",null),
			px+5,py+10, 8321219, 0, 0);
		}
	}
	static void initManaTabMem(){
		String[] CmdName={"tudiMa_return"};
		int offsetY=BaseRes.getResHeight(1876, 0);
		CommandList.destroy("tudiMa", true);
		// offsetY is recomputed here the same way as in initShimenMana, so SecondContPos stays
		// consistent when this tab is entered directly.
		Command.newCmd(CmdName[0], 8, 2547, 2547, "",BW);
		if(CommandList.newCmdGroup("tudiMa")==0)
			CommandList.addGroupCmd("tudiMa",CmdName[0],
					UtilAPI.ComSecondUI_X+UtilAPI.ComSecondUI_W-5-BW,
					UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-5-BH);
		
		SecondContPos=new short[]{(short)(UtilAPI.ComSecondUI_X+5),(short)(UtilAPI.ComSecondUI_CONTENT_Y+offsetY+5),
				(short)(UtilAPI.ComSecondUI_W-15), (short)(UtilAPI.ComSecondUI_CONTENT_H-offsetY-10)};
		
		ItemList.destroy("tudiMa");
		if( ItemList.newItemList("tudiMa",new short[]{SecondContPos[0],SecondContPos[1],SecondContPos[2],
				 (short) (SecondContPos[3]-5-BH)})==0 ){
			// Rows come from player_IDs. A null array gives an empty list.
			if(player_IDs!=null)for(int i=0;i<player_IDs.length;i++)
				ItemList.addItem("tudiMa", 30);
		}
		
		shimenMa_mainidx=0;
	}
	static int runManaTabMem(){
		int flag_=UtilAPI.runButtonSelect();
		if(flag_==0){
			// This tab has a single return command, so key 1 on it always sends focus back to the
			// list, without an index check.
			if(shimenMa_mainidx==1&&BaseInput.isSingleKeyPressed(1)){
				shimenMa_mainidx=0;
				BaseInput.clearState();
			}
			
			if( BaseInput.isSingleKeyPressed(262144) ){
				shimenMa_mainidx=1;
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx("tudiMa", CommandList.getCmdNum("tudiMa")-1); 
				BaseInput.clearState();
			}
			
			String flag=CommandList.run("tudiMa", shimenMa_mainidx==1?3:2);
			if( flag.endsWith("2") ){
				flag_=2;
			}else if( flag.endsWith("1") ){
				shimenMa_mainidx=1;
			}
			int flag2=ItemList.runItemList("tudiMa",shimenMa_mainidx!=0?2:3);
			if( ItemList.getItemNum("tudiMa")<=0 && shimenMa_mainidx==0 )
				shimenMa_mainidx=1;
			else if( flag2==ItemList.getItemNum("tudiMa") && shimenMa_mainidx==0 ){
				shimenMa_mainidx=1;BaseInput.clearState();
			}else if( flag2<=-100 ){
				shimenMa_mainidx=0;
			}
			else if( flag2>=10000 ){
				shimenMa_mainidx=0;
				flag_=2;
			}
		}
		if( flag_ == 2){
			if( shimenMa_mainidx==0 ){
				int selectIdx2=ItemList.getSelectIdx("tudiMa");
				applyManaType =0;
				shimen_tempStatus = 17;
				shimenStatus =2;
				// selectIdx2 indexes player_IDs directly, so the list rows must stay in step with
				// player_IDs between init and confirm.
				reqRoleInfo(player_IDs[selectIdx2], null);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2100,"di_获取君信息",null));
				initKing(0);
			}else if( shimenMa_mainidx==1 ){
					CommandList.destroy("tudiMa", true);
					ItemList.destroy("tudiMa");
					return 0;
			}
		}
		return -1;
	}
	static void drawManaTabMem(){
		CommandList.draw("tudiMa", shimenMa_mainidx==1, false);	
		
		int px = ItemList.getPosInfo("tudiMa")[0];
		int py = ItemList.getPosInfo("tudiMa")[1];
		int pw = ItemList.getPosInfo("tudiMa")[2];
		int ph = ItemList.getPosInfo("tudiMa")[3];
		if(ItemList.getItemNum("tudiMa")<=0){
			UtilAPI.drawBox(5, px,py,pw,ph);
			UtilAPI.drawStokeText(
					SentenceExtraction.getSentenceByTitle(5, "di_列表为空",null), px+5, py+10,8321219, 0, 0);
		}else{
			ItemList.drawScroll("tudiMa", px+pw, py,ph);
			int itemh=ItemList.getPosInfo("tudiMa")[5]/ItemList.getItemNum("tudiMa")-3;
			int topY=ItemList.getPosInfo("tudiMa")[4];
			int[] clip = BasePaint.getClip();
			BasePaint.setClip(px, py-3, pw, ph); 
			for (int i = 0; i < ItemList.getItemNum("tudiMa"); i++) {
				int mem_y = ItemList.getItemPos("tudiMa", i);
				// 超出头部
				if (mem_y + itemh - topY <= 0) {
					continue;
				}
				// 超出底部
				if (mem_y - topY > ph) {
					continue;
				}
				boolean isSel = ItemList.getSelectIdx("tudiMa") == i&&shimenMa_mainidx==0;
				UtilAPI.drawBox(5, px, py+ mem_y-topY, pw,itemh);
				
				int tempY=py-topY+mem_y;
				// Member details are read from Social category 3 by ID each frame rather than
				// being cached.
				String name=Social.getName(3, player_IDs[i]);
				String countryFlag=Social.getCountryFlag(3, player_IDs[i]);
				int lv=Social.getLevel(3, player_IDs[i]);
				String sexName=Social.getSex(3, player_IDs[i])==0?
						SentenceExtraction.getSentenceByTitle(222, "di_女", null):
							SentenceExtraction.getSentenceByTitle(221, "di_男", null);
				String lvCName=SentenceExtraction.getSentenceByTitle(2267, "re_等级", new String[][]{{"等级",lv+""}});
				
				String middleStr="  "+sexName+" ("+countryFlag+" "+lvCName+")";
				UtilAPI.drawStokeText(name, px+5, tempY+(itemh-FontH)/2, 8321219, 0, 0);
				UtilAPI.drawStokeText(middleStr, px+15+BasePaint.getStringWidth(name)-5, tempY+(itemh-FontH)/2, 3381657, 0, 0);
				if(isSel){
					tempY-=3;
					UtilAPI.drawBox(3,px-2,tempY,pw+4,itemh+6);
				}
			}
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		}
	}
}
