package valneRen.game;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import valneRen.data.ArmyAction;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;

public class Expedition{
	
	//返回按钮
	static short[] epedMenu_returnBtn;
	
	//亲率和军情分页
	static byte expedMenu_labelidx = 0;
	//左侧选择
	static byte expedMenu_idx = 0;
	
	
	//标题状态
	static byte exped_status = 0;
	
	
	
	
	

	static long expedArmyId;
	static long[] expedGeneralIDs;
	static int expedType;
	
	
	
	
	
	

	static int ExpedStatus;
	
	
	
	
	
	
	static short[] SecondContPos;
	static int BH = UtilAPI.getButtonHeight(8);
	static int BW2 ;
	static int FontH;
	static int BOX_W;
	static int BOX_H;
	static short[] armydetail_operBtn;
	
	public static int runExpedMainMenu(){
		int iOperatorRet = -1; 
		
		iOperatorRet = UtilAPI.runButtonSelect();
		if (0 == iOperatorRet){
			// Tapping the return button or pressing key 262144 moves focus to the return button,
			// which is index 1.
			if(BaseInput.isPointerAction(1, epedMenu_returnBtn[0], epedMenu_returnBtn[1], epedMenu_returnBtn[2], epedMenu_returnBtn[3])
					|| BaseInput.isSingleKeyPressed(262144)){
				expedMenu_idx = 1;
				BaseInput.clearState();
				UtilAPI.initButtonSelect();
			}
			else{
				if(expedMenu_idx == 1){
					if(BaseInput.isSingleKeyPressed(1)){
						expedMenu_idx = 0;
						BaseInput.clearState();
						return -1;
					}
					
					if(BaseInput.isSingleKeyPressed(65536)){
						iOperatorRet = 2;
						BaseInput.clearState();
					}
				}
				

				byte oldindx = expedMenu_labelidx;
				LablePanel.run("expedmenu", 3);
				expedMenu_labelidx = (byte)LablePanel.getSelectIdx("expedmenu");

				
				// The sub-panel only handles input when the tab did not change this frame; on a
				// tab switch the new tab is initialised instead, so its buttons and lists exist
				// before its run method is called.
				if(expedMenu_labelidx == oldindx){

					int ret= -1;
					if(expedMenu_labelidx == 0){
						ret =runArmydetail();
					}else if(expedMenu_labelidx == 1){
						ret = runArmyAdjust();
					}
					// A result of 0 or more moves focus: 0 is the sub-panel button row, 1 is the
					// return button.
					if(ret>=0){
						expedMenu_idx = (byte)ret;
					}
				}
				else{
					
					if(expedMenu_labelidx == 0){
						initArmydetail();
					}else if(expedMenu_labelidx == 1){
						initArmyAdjust();
					}
					
				}
				
				
			}
		}
		// Confirming with focus on the return button exits the menu with 0; otherwise the confirm
		// goes to the action of the active tab.
		if (2 == iOperatorRet){
			if(expedMenu_idx == 1){
				return 0;
			}
			else{
				if(expedMenu_labelidx == 0){
					choosedArmyDetail();
				}else if(expedMenu_labelidx == 1){
					choosedArmyAdjust();
				}
			}
		}
		
		return -1;
	}
	
	public static void drawExpedMainMenu(){
		UtilAPI.drawBox(6, UtilAPI.ComSecondUI_X+1, UtilAPI.ComSecondUI_CONTENT_Y-8, UtilAPI.ComSecondUI_W-2, UtilAPI.ComSecondUI_CONTENT_H);
		UtilAPI.drawButton(UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y, 9, UtilAPI.ComSecondUI_W, 2804, false);
		
		LablePanel.draw("expedmenu");
		
		UtilAPI.drawButton(epedMenu_returnBtn[0], epedMenu_returnBtn[1], 8, epedMenu_returnBtn[2], 2547, expedMenu_idx == 1);
		
		if(expedMenu_labelidx == 0){
			drawArmydetail();
		}else if(expedMenu_labelidx == 1){
			drawArmyAdjust();
		}
		
		
	}
	/**=========精简子UI=======================================start*/
	static void initArmydetail(){
		BOX_W = SecondContPos[2];
		// The detail box leaves room at the bottom for one button row of height BH plus a 10-pixel
		// gap.
		BOX_H = SecondContPos[3]- BH-10;
		short[] mys = new short[4];
		mys[0] = (short) (UtilAPI.ComSecondUI_X+5);
		mys[1] = (short) (UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-5-BH);
		mys[2] = (short)BW2;
		mys[3] = (short)BH;
		armydetail_operBtn = mys;
	}
	static int runArmydetail(){
		//驻扎状态不显示
		if (exped_status >= 3){
			return 1;
		}
		
		if(BaseInput.isPointerAction(1, armydetail_operBtn[0], armydetail_operBtn[1], armydetail_operBtn[2], armydetail_operBtn[3])
				|| BaseInput.isSingleKeyPressed(131072)){
			expedMenu_idx = 0;
			BaseInput.clearState();
			UtilAPI.initButtonSelect();
		}
		else{
			if(expedMenu_idx == 0){
				if(BaseInput.isSingleKeyPressed(2)){
					expedMenu_idx = 1;
					BaseInput.clearState();
					return -1;
				}
				
				if(BaseInput.isSingleKeyPressed(65536)){
					BaseInput.clearState();
					choosedArmyDetail();
					return 0;
				}
			}
		}
		return -1;
	}
	static void choosedArmyDetail(){
		if(exped_status == 0||exped_status == 2){
			// Types 11, 12 and 13 never reach the speed-up or prop screens; the repeated test
			// below is always true once this one passes, so those types fall through with no
			// action.
			if(expedType!=11&&expedType!=12&&expedType!=13){
				if(expedType!=11&&expedType!=12&&expedType!=13){
					// Types 0 and 2 only count here when isAimGarrisonByRole returns 0; otherwise
					// they take the prop 13 path below instead of prop 12.
					if(expedType==4||expedType==5||expedType==6||expedType==7||
						(expedType==2&&ArmyAction.isAimGarrisonByRole(ArmyAction.getExpeditionIdx(expedArmyId))==0)||
						expedType==1||expedType==8||
						(expedType==0&&ArmyAction.isAimGarrisonByRole(ArmyAction.getExpeditionIdx(expedArmyId))==0)||
						expedType==9){
						// Speed-up is refused once 20 minutes or less remain: 1000*60*20 =
						// 1,200,000 ms, compared against the remaining time in milliseconds.
						if(ArmyAction.getExpeditionRemainTime(ArmyAction.getExpeditionIdx(expedArmyId)) <= 1000*60*20){
							//不能加速
							UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(16, "di_提示不能加速1", null));
							return;
						}
						ExpedStatus = 3;
						FiefManager.initProp(12, 5412);
						return;
					}
					ExpedStatus = 3;
					FiefManager.initProp(13, 5412);
					return;
				}
				//不能操作的
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(15, "di_提示不能加速", null));
				return;
			}
		}
		// Status 1 opens the fight screen, except for types 5 to 8; drawArmydetail hides the
		// button for exactly the same set.
		if(exped_status == 1){
			if(expedType!=5&&expedType!=6&&expedType!=7&&expedType!=8)
				ArmyActionManage.enterFight(expedArmyId, 0);
		}
	}
	static void drawArmydetail(){
		UtilAPI.drawBox(5, SecondContPos[0], SecondContPos[1], BOX_W, BOX_H);
		int startx = SecondContPos[0]+5;
		int starty = SecondContPos[1]+5;
		int idx = ArmyAction.getExpeditionIdx(expedArmyId);
		if(idx>=0){
			long hadTime = ArmyAction.getExpeditionRemainTime(idx);
			long toDate = ArmyAction.getExpeditionToTime(idx);
			String left = SentenceExtraction.getSentenceByTitle(2043, "di_标题无", null);
			String right = SentenceExtraction.getSentenceByTitle(2043, "di_标题无", null);

			// With no remaining time both columns keep the "none" text; hadTime is in milliseconds
			// and is divided by 1000 for the clock string.
			if(hadTime>0){

				right = UtilAPI.getDataString(toDate);
				left = UtilAPI.secondToClockType((int)(hadTime/1000));
			}

			String []names = {
					SentenceExtraction.getSentenceByTitle(26, "di_军队目的", null),
					
					SentenceExtraction.getSentenceByTitle(1978, "di_标题状态", null)+":",
					SentenceExtraction.getSentenceByTitle(27, "di_军队目标", null),
					
					SentenceExtraction.getSentenceByTitle(29, "di_军队到达", null)+":",
					SentenceExtraction.getSentenceByTitle(28, "di_军队剩余", null),
					

			};
			String []values = {
					ArmyAction.getExpeditionTypeDec(ArmyAction.getExpeditionActType(idx)),
					
					ArmyAction.getExpeditionStateName(exped_status),
					ArmyAction.getExpeditionaimName(idx),
					
					right,
					left
			};
			
			// While isForceGuiding is 0, the live expedition values are overwritten with fixed
			// text so the guide always shows the same rows.
			if(ForceGuide.isForceGuiding == 0){//是否是施加引导 
				values[0]= SentenceExtraction.getSentenceByTitle(2181, "di_消灭", null);
				values[1]= SentenceExtraction.getSentenceByTitle(11, "di_状态战斗", null);
				values[2]= SentenceExtraction.getSentenceByTitle(2238, "di_2级黄巾", null);
				values[3]= SentenceExtraction.getSentenceByTitle(2187, "di_已到达", null);
				values[4]= SentenceExtraction.getSentenceByTitle(2043, "di_标题无", null);
			}
			
			// names and values must both hold exactly 5 entries; each row sits FontH lower and its
			// value starts right after the label's pixel width.
			for(int k = 0; k < 5; k++){
				UtilAPI.drawString(names[k], startx, starty+k*FontH, 0, 0x339999);
				UtilAPI.drawString(values[k], startx+BasePaint.getStringWidth(names[k]), starty+k*FontH, 0, 0x7ef8c3);
			}
			
			if((exped_status == 0 ||exped_status == 2)&& (expedType!=11&&expedType!=12&&expedType!=13))
				UtilAPI.drawButton(armydetail_operBtn[0], armydetail_operBtn[1], 8, armydetail_operBtn[2], 2585, expedMenu_idx == 0);
			else if(exped_status == 1&& expedType!=5 && expedType!=6&&expedType!=7&&expedType!=8)
				UtilAPI.drawButton(armydetail_operBtn[0], armydetail_operBtn[1], 8, armydetail_operBtn[2], 2662, expedMenu_idx == 0);
		}
		// This block also runs when no expedition index is found (idx < 0), so the guide rows
		// still appear without a live expedition.
		if(ForceGuide.isForceGuiding == 0){//是否是施加引导 
			String []names = {
					SentenceExtraction.getSentenceByTitle(26, "di_军队目的", null),
					
					SentenceExtraction.getSentenceByTitle(1978, "di_标题状态", null)+":",
					SentenceExtraction.getSentenceByTitle(27, "di_军队目标", null)+":",
					
					SentenceExtraction.getSentenceByTitle(29, "di_军队到达", null)+":",
					SentenceExtraction.getSentenceByTitle(28, "di_军队剩余", null),
					

			};
			String []values = {
					SentenceExtraction.getSentenceByTitle(2181, "di_消灭", null),
					
					SentenceExtraction.getSentenceByTitle(11, "di_状态战斗", null),
					SentenceExtraction.getSentenceByTitle(2238, "di_2级黄巾", null),
					
					SentenceExtraction.getSentenceByTitle(2187, "di_已到达", null),
					SentenceExtraction.getSentenceByTitle(2043, "di_标题无", null)
			};
			
			for(int k = 0; k < 5; k++){
				UtilAPI.drawString(names[k], startx, starty+k*FontH, 0, 0x339999);
				UtilAPI.drawString(values[k], startx+BasePaint.getStringWidth(names[k]), starty+k*FontH, 0, 0x7ef8c3);
			}
			
			if((exped_status == 0||exped_status == 2)&& (expedType!=11&&expedType!=12&&expedType!=13))
				UtilAPI.drawButton(armydetail_operBtn[0], armydetail_operBtn[1], 8, armydetail_operBtn[2], 2585, expedMenu_idx == 0);
			else if(exped_status == 1&&expedType!=5&&expedType!=6&&expedType!=7&&expedType!=8)
				UtilAPI.drawButton(armydetail_operBtn[0], armydetail_operBtn[1], 8, armydetail_operBtn[2], 2662, expedMenu_idx == 0);
		}
	}

	static int StrategeAdjust_Mainidx = 0;
	static void initArmyAdjust(){
		expedGeneralIDs = ArmyAction.getExpeditionGeneralIds(ArmyAction.getExpeditionIdx(expedArmyId));

		String []strs = {"allcallbackk",	"adjustStr",	};
		CommandList.destroy("adjust", true);
		Command.newCmd(strs[0], 8, 2622, 2622, "", BW2);//全部召回
		Command.newCmd(strs[1], 8, 2636, 2636, "", BW2);//调整将领

		if(CommandList.newCmdGroup("adjust") == 0){

			CommandList.addGroupCmd("adjust",strs[0], UtilAPI.ComSecondUI_X+5, UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-5-BH);
			CommandList.addGroupCmd("adjust",strs[1], UtilAPI.ComSecondUI_X+10+BW2, UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-5-BH);
		}
		ItemList.destroy("adjust");
		// Each row is three font lines tall, with a floor of 60 pixels; for example, FontH 16
		// gives 48, which is raised to 60.
		int itemH = FontH*3;
		if(itemH<60){
			itemH = 60;
		}
		short[] myRect = new short[4];
		myRect[0] = SecondContPos[0];
		myRect[1] = SecondContPos[1];
		myRect[2] = (short) (SecondContPos[2]-5);
		myRect[3] = (short) (SecondContPos[3]-5-BH);

		if(ItemList.newItemList("adjust",myRect) == 0){
			for(int i=0;i<expedGeneralIDs.length;i++){
				ItemList.addItem("adjust", itemH);
			}
		}
		StrategeAdjust_Mainidx = 0;
	}
	
	
	static int runArmyAdjust(){


		// With the command row focused, key 2 on command 1 returns focus upward, and key 1 on
		// command 0 moves back to the general list.
		if(expedMenu_idx == 0&&StrategeAdjust_Mainidx == 1&&CommandList.getSelectIdx("adjust") == 1&&
				(BaseInput.isSingleKeyPressed(2)||BaseInput.isSteadyKeyPressed(2))){
			return 1;
		}else if(expedMenu_idx == 0&&StrategeAdjust_Mainidx == 1&&CommandList.getSelectIdx("adjust") == 0&&
				(BaseInput.isSingleKeyPressed(1)||BaseInput.isSteadyKeyPressed(1))){
			StrategeAdjust_Mainidx = 0;
			BaseInput.clearState();
		}
		
		if(BaseInput.isSingleKeyPressed(131072)){
			expedMenu_idx = 0;
			StrategeAdjust_Mainidx = 1;
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("adjust", 0);
			BaseInput.clearState();
		}
			
		
		//操作按钮
		String cmdRet = CommandList.run("adjust", expedMenu_idx == 0&&StrategeAdjust_Mainidx == 1?3:2);
		// The result is matched on its last character: "2" runs the selected action, "1" moves
		// focus to the command row.
		if(cmdRet.endsWith("2")) 
			choosedArmyAdjust();
		else if(cmdRet.endsWith("1")){
			
			expedMenu_idx = 0;
			StrategeAdjust_Mainidx = 1;
			return 0;
		}

		//如果将领数量改变，则刷新武将列表
		if(expedGeneralIDs.length != ArmyAction.getExpeditionGeneralIds(ArmyAction.getExpeditionIdx(expedArmyId)).length){
			expedGeneralIDs = ArmyAction.getExpeditionGeneralIds(ArmyAction.getExpeditionIdx(expedArmyId));
			int itemH = FontH*3;
			if(itemH<60){
				itemH = 60;
			}
			ItemList.delAllItem("adjust");
			for(int i=0;i<expedGeneralIDs.length;i++){
				ItemList.addItem("adjust",  itemH);
			}
			
		}
		

		
		//刷新武将列表
		int sitListRet = ItemList.runItemList("adjust", expedMenu_idx == 0&&StrategeAdjust_Mainidx == 0? 3:2);
		// With an empty general list, focus is forced onto the command row so the user cannot stay
		// in an empty list.
		if(StrategeAdjust_Mainidx==0&&ItemList.getItemNum("adjust")<=0&&expedMenu_idx == 0){
			StrategeAdjust_Mainidx = 1;
		}else{


			// A result of 10000 or more means the item was confirmed, -100 or less means back, and
			// a value equal to the item count means the user moved past the last row onto the
			// commands.
			if(sitListRet>=10000){

				//确认操作------------------------------------------------
				choosedArmyAdjust();
				return 0;
						
			}
			else if(sitListRet<=-100){
				//返回
				
			
				expedMenu_idx = 0;
				StrategeAdjust_Mainidx = 0;

				return 0;
				
			}else if(sitListRet == ItemList.getItemNum("adjust")){



					StrategeAdjust_Mainidx = 1;

			}
		}


		
		return -1;
	}

	static void choosedArmyAdjust(){
		// Adjusting is allowed only in statuses 0, 1 and 3; any other status only shows a tip.
		if(exped_status ==1||exped_status ==0 ||exped_status ==3){
			if(StrategeAdjust_Mainidx == 0){
				
				if(exped_status ==1){
					// The pop mode follows the status: 1 while fighting, 0 otherwise, and 3 for
					// adjusting generals from the command row.
					initArmyPop(1);
			    	ExpedStatus = 12;
				}else if(exped_status ==0||exped_status ==3){
					initArmyPop(0);
			    	ExpedStatus = 12;
				}
				
			}else if(StrategeAdjust_Mainidx == 1){
				byte misstionIdx= CommandList.getSelectIdx("adjust");
				if(misstionIdx == 0){
					
					ExpedStatus = 5;
					initArmyCallback();
				}else if(misstionIdx == 1){



					initArmyPop(3);
					ExpedStatus = 12;
				}
			}
		}else{
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(61, "di_提示战斗结束", null)+SentenceExtraction.getSentenceByTitle(2192, "di_正放", null));
		}
	}
}
