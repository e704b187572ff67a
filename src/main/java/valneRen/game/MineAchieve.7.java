package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;

public class MineAchieve {

	 static String ComCallCool;
	 static String ItemListCallCool;//称号冷却
	 static int FontH = BasePaint.getFontHeight();
	 static final int BH = UtilAPI.getButtonHeight(8);//按钮高度
	 static int BW;// 按钮宽
	 static int BW2;
	 static String ComCallCoolReturn;
	 static int CallCoolLength;// 长度
     public static int AchieveNewDoneLength;
     static boolean isDrawAlph;
     static byte[] newAchieveQuaue;
     public static boolean isDrawPh;

    public static long[] Gold;

	 public static String[] CoolName;
	 public static long[] CoolId;
	 static long[] RemainTime;
	 public static long ALLGold;
	 static int CallMainIdx;// 0:列表 1:列表中的按钮 2:底部按钮
	 static int status;
	 
	 static String lable_Achieve;
	 
	 //成就弹窗
	 static String AchievePopList;
	 static String AchievePopCom;
	 static short[] AchievePopPos;
	 static int AchievePopPanel;
	 static int AchievePopSel;
	 static int AchievePopListIDx;
	 static int AchiPop_Idx;
	 static int AchieveTip_w;
	 static int AchieveTip_h;
	 static int Stip_x;
	 static int Stip_y;
	 static boolean isItemListFire;
	 
	 static int[] FontColor;
	 /**
	  * Runs the cooldown page for one frame and returns -1 to stay open or 0 to close. CallMainIdx
	  * tracks focus: 0 is the list, 1 is the per-row buttons, 2 is the bottom buttons.
	  */
	 static int runCallCool()
	    {
	        int iReturn = -1;
	        int OptionListIndex=0;
	        short[] pos =  null;
	        String[][] tip;
	        int isTip=0;
	        // Input handling only runs when this is 0. A value of 2 falls through to the confirm
	        // branch below, which isTip also reaches.
	        int buttonSelect = UtilAPI.runButtonSelect();
	        ItemList.getSelectIdx(ItemListCallCool);
	        CommandList.getSelectIdx(ComCallCool);
	        if (buttonSelect == 0)
	        {
	            if (CallMainIdx == 2)
	            {
	                if (CommandList.getSelectIdx(ComCallCoolReturn) == 0 && BaseInput.isSingleKeyPressed(1))
	                {
	                    CallMainIdx = 1;
	                    BaseInput.clearState();
	                }
	            }
	            else if (CallMainIdx == 1)
	            {
	                // Pressing key 2 on the last row button moves focus down to the bottom
	                // buttons. Otherwise keys 1 and 2 keep the list focus one row above or below
	                // the row button.
	                if (CommandList.getSelectIdx(ComCallCool) == CallCoolLength - 1 && BaseInput.isSingleKeyPressed(2))
	                {
	                    CallMainIdx = 2;
	                    ItemList.setFocus(ItemListCallCool, CommandList.getSelectIdx(ComCallCool) - 1);
	                    BaseInput.clearState();
	                }
	                else if (CommandList.getSelectIdx(ComCallCool) == 0 && BaseInput.isSingleKeyPressed(1))
	                {
	                    BaseInput.clearState();
	                    ItemList.setFocus(ItemListCallCool, CommandList.getSelectIdx(ComCallCool) - 1);
	                }
	                else if (BaseInput.isSingleKeyPressed(1))
	                {
	                    ItemList.setFocus(ItemListCallCool, CommandList.getSelectIdx(ComCallCool) - 1);
	                }
	                else if (BaseInput.isSingleKeyPressed(2))
	                {
	                    ItemList.setFocus(ItemListCallCool, CommandList.getSelectIdx(ComCallCool) + 1);
	                }
	            }
	            // These two key codes jump straight to the bottom buttons, selecting index 1 or
	            // index 0. They return at once, so the list does not also handle the key in this
	            // frame.
	            if (BaseInput.isSingleKeyPressed(262144))
	            {
	                CallMainIdx = 2;
	                UtilAPI.initButtonSelect();
	                CommandList.setSelectIdx(ComCallCoolReturn, 1);
	                BaseInput.clearState();
	                return iReturn;
	            }
	            if (BaseInput.isSingleKeyPressed(131072))
	            {
	                CallMainIdx = 2;
	                UtilAPI.initButtonSelect();
	                CommandList.setSelectIdx(ComCallCoolReturn, 0);
	                BaseInput.clearState();
	                return iReturn;
	            }
	            // Mode 3 runs a command group with focus and mode 2 runs it without. Only the
	            // group that owns CallMainIdx is passed 3.
	            String itemNumResult = CommandList.run(ComCallCoolReturn, (CallMainIdx == 2) ? 3 : 2);
	            if (itemNumResult.endsWith("2"))
	            {
	            	isTip=1;
	            	
	                BaseInput.clearState();
	            }
	            else if (itemNumResult.endsWith("1"))
	            {
	                CallMainIdx = 2;
	                BaseInput.clearState();
	                return iReturn;
	            }
	            itemNumResult = CommandList.run(ComCallCool, (CallMainIdx == 1) ? 3 : 2);
	            if (itemNumResult.endsWith("2"))
	            {
	            	isTip=1;
	            	
	                BaseInput.clearState();
	            }
	            else if (itemNumResult.endsWith("1"))
	            {
	                CallMainIdx = 1;
	                BaseInput.clearState();
	                return iReturn;
	            }
	            // With an empty list, focus can't rest on it, so it moves to the row buttons.
	            if (ItemList.getItemNum(ItemListCallCool) <= 0 && CallMainIdx == 0)
	            {
	                CallMainIdx = 1;
	            }
	            else
	            {
	                OptionListIndex = ItemList.runItemList(ItemListCallCool, (CallMainIdx != 0) ? 2 : 3);
	                // A result equal to the item count means the cursor moved past the last row. A
	                // result of 10000 or more is a confirm on a row.
	                if (OptionListIndex == ItemList.getItemNum(ItemListCallCool) && CallMainIdx == 0)
	                {
	                    CallMainIdx = 1;
	                }
	                else if (OptionListIndex <= 100 - 200)
	                {
	                    CallMainIdx = 0;
	                }
	                else if (OptionListIndex >= 10000)
	                {
	                	isTip=1;
	                	
	                    CallMainIdx = 0;
	                    BaseInput.clearState();
	                }
	                else if (OptionListIndex == -1)
	                {
	                    CallMainIdx = 2;
	                    BaseInput.clearState();
	                }
	            }
	        }
	        
	        
	        
	        pos = ItemList.getPosInfo(ItemListCallCool);
	        
	        
	        // The row buttons follow their rows. Each one sits at the row's list position minus
	        // the scroll offset pos[4], centred vertically in a FontH + 5 high row. For example,
	        // FontH 16 and BH 15 give a 3 px offset.
	        int btnY = UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933, 0)+5;
	        int iBtnX = UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W- BW - 5;
	        for(int i=0;i<CallCoolLength;i++)
	        {
	        	CommandList.setGroupCmdPos(ComCallCool, "CallCoolRelive"+i, (int)(iBtnX-BW/2), (int)(btnY+ItemList.getItemPos(ItemListCallCool, i)-pos[4]+(FontH + 5 - BH) / 2));
	        }
	        if (buttonSelect == 2||isTip==1)
	        {
	            if (CallMainIdx == 1)
	            {
	                // Confirming a row button asks for Gold of the selected row. Confirming bottom
	                // button 0 asks for ALLGold. Both set status 4 before the tip shows.
	                status = 4;
	                setRelisveSingle(0);
	                tip = new String[][]
	                        {
	                		{"数量", Gold[CommandList.getSelectIdx(ComCallCool)] + ""}
	                        };
	                UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(0x800, "re_提示激活需要黄金", tip), 0);
	            }
	            else if (CallMainIdx == 2)
	            {
	                if (CallCoolLength == 0)
	                {
	                    return 0;
	                }
	                else
	                {
	                    if (CommandList.getSelectIdx(ComCallCoolReturn) == 0)
	                    {
	                        status = 4;
	                        setRelisveSingle(1);
	                        tip = new String[][]
	                                {
	                                		{"数量", ALLGold + ""}
	                                };
	                        UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(0x801, "re_提示冷却需要黄金", tip), 0);
	                    }
	                    else if (CommandList.getSelectIdx(ComCallCoolReturn) == 1)
	                    {
	                        return 0;
	                    }
	                }
	            }
	        }
	        return iReturn;
	    }

	    static void drawCallCool()
	    {
	        UIHandler.drawComSecondUI((short) 0xDF8);
	        CommandList.draw(ComCallCoolReturn, (CallMainIdx == 2), false);
	        short x = ItemList.getPosInfo(ItemListCallCool)[0],
	        		y=ItemList.getPosInfo(ItemListCallCool)[1],
	        		w=ItemList.getPosInfo(ItemListCallCool)[2],
	        		h=ItemList.getPosInfo(ItemListCallCool)[3];
	        UtilAPI.drawBox(5,x, y-3, w-5, h+3);
	        if (ItemList.getItemNum(ItemListCallCool) <= 0)
	        {
	            UtilAPI.drawBox(5,x, y, w,h);
	            UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(5, "di_列表为空", null), x + 5, y + 10, UIHandler.SysFontColor[0], 0, 0);
	            return;
	        }
	        BaseUtil.getScreenW();
	        UIHandler.drawDownLine();
	        ItemList.drawScroll(ItemListCallCool, x + w - 5, y, h);
	        // The item count is at least 1 here because of the early return above, so the division
	        // is defined. Each row height is the total height divided evenly, less a 3 px gap.
	        int itemH = ItemList.getPosInfo(ItemListCallCool)[5] / ItemList.getItemNum(ItemListCallCool) - 3;
	        int selH = 0, scrollY = ItemList.getPosInfo(ItemListCallCool)[4];
	        int[] clip = BasePaint.getClip();
	        // Rows are clipped to the list box, and the previous clip is restored after the row
	        // buttons are drawn.
	        BasePaint.setClip(x, y+2, w, h-2);
	        for (int i = 0; i < ItemList.getItemNum(ItemListCallCool); i++)
	        {
	            selH = ItemList.getItemPos(ItemListCallCool, i);
	            // 跳过不在可见区域内的项
	            if (selH + itemH - scrollY <= 0 || selH - scrollY > h)
	            {
	                continue;
	            }
	            
	            String[][] param = new String[1][2];
		        param[0] = new String[]
		        { "称号名",CoolName[i]};
	            String tipName= SentenceExtraction.getSentenceByTitle(2050, "re_提示称号正在冷却", param);
	            // The long form is used only if it fits in w - BW2. Otherwise the row falls back
	            // to "name: time" to leave room for the button.
	            if(BasePaint.getStringWidth(tipName+UtilAPI.secondToClockType(getRemainTime(i)))<w-BW2)
	            {
	            	UtilAPI.drawString(tipName+UtilAPI.secondToClockType(getRemainTime(i)), x + 5,selH + y - scrollY+(FontH + 5 - FontH) / 2, 0, UIHandler.SysFontColor[0]);
	            
	            	param = new String[1][2];
	  		        param[0] = new String[]
	  		        { "称号名",CoolName[i] };
	            // getCallQuaue gives -1 for no colour, which maps to FontColor[0]. Any other value
	            // v uses FontColor[v - 1].
	            UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(2051, "re_提示正在冷却", param)+UtilAPI.secondToClockType(getRemainTime(i)), x + 5+BasePaint.getStringWidth("称号  "),selH + y  - scrollY+(FontH + 5 - FontH) / 2, 0, FontColor[(int)getCallQuaue(CoolId[i])==-1?0:(int)getCallQuaue(CoolId[i])-1]);
            
            param = new String[1][2];
  		        param[0] = new String[]
  		        { "称号名","" };
            UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(2051, "re_提示正在冷却", param)+UtilAPI.secondToClockType(getRemainTime(i)), x + 5+BasePaint.getStringWidth("称号  "+CoolName[i]),selH + y  - scrollY+(FontH + 5 - FontH) / 2, 0, UIHandler.SysFontColor[0]);
	            }else
	            {
	  		     UtilAPI.drawString(CoolName[i]+": "+UtilAPI.secondToClockType(getRemainTime(i)), x + 5,selH + y - scrollY+(FontH + 5 - FontH) / 2, 0, FontColor[(int)getCallQuaue(CoolId[i])==-1?0:(int)getCallQuaue(CoolId[i])-1]);
	  		      UtilAPI.drawString(": "+UtilAPI.secondToClockType(getRemainTime(i)), x + 5+BasePaint.getStringWidth(CoolName[i]),selH + y  - scrollY+(FontH + 5 - FontH) / 2, 0, UIHandler.SysFontColor[0]);
	  		   }
	        }
	       
	        CommandList.draw(ComCallCool, (CallMainIdx == 1), false);
	        BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
	    }

	    static void initActivationCool()
	    {
	        UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2063, "di_提示称号系统冷却剩余", null));
	        UtilAPI.setIsTip(false);
	    }

	    static int runActivationCool()
	    {
	        int iReturn = -1;
	        if (UtilAPI.runComTip() == 0)
	        {
	            return 0;
	        }
	        return iReturn;
	    }

	    static void drawActivationCool()
	    {
	    	// The dark overlay is drawn only on the first frame after isDrawAlph is set, then the
	    	// flag clears.
	    	if(isDrawAlph==true)
	    	{
	    		isDrawAlph = false;
	    		UIHandler.fillAlphaRect(0x1A2A02, 80, 0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH());
	    	}
	        UtilAPI.drawBox(4,UtilAPI.tipBakX,UtilAPI.tipBakY-10,UtilAPI.tipBakW, UtilAPI.tipBakH+20);
	        int nameListH = UtilAPI.tipCmdListName != null ? UtilAPI.tipCmdListH : 0;
	        UtilAPI.drawBox(5 ,UtilAPI.tipBakX + 5,UtilAPI.tipBakY-10+5, UtilAPI.tipBakW- 10 , UtilAPI.tipBakH - 10 - nameListH + 20);

	        BasePaint.setColor(UIHandler.SysFontColor[0]);
	        // A tip that fits on one line is centred horizontally. Longer text is drawn
	        // left-aligned and wraps within the box.
	        if(BasePaint.getStringWidth(UtilAPI.TipResult)< UtilAPI.tipBakW - 14 && UtilAPI.getStringInRectHeight(UtilAPI.TipResult, UtilAPI.tipBakW - 14) <= BasePaint.getFontHeight())
	        BasePaint.drawStringRect(UtilAPI.TipResult+UtilAPI.secondToClockType(getRemainTime(0)),UtilAPI.tipBakX+10+(UtilAPI.tipBakW - 14 - BasePaint.getStringWidth(UtilAPI.TipResult))/2, UtilAPI.tipBakY+7, UtilAPI.tipBakX+10, UtilAPI.tipBakY+7, UtilAPI.tipBakW - 20, UtilAPI.tipBakH - 10 - nameListH);
	        else
	        BasePaint.drawStringRect(UtilAPI.TipResult+UtilAPI.secondToClockType(getRemainTime(0)),UtilAPI.tipBakX+10, UtilAPI.tipBakY+7, UtilAPI.tipBakX+10, UtilAPI.tipBakY+7, UtilAPI.tipBakW- 20, UtilAPI.tipBakH -10 - nameListH );
	        CommandList.draw(UtilAPI.tipCmdListName, true);
	    }

	 /**
	  * Returns the seconds left until RemainTime[index], which is in the same milliseconds as
	  * PageMain.getCurTime(). It never goes below 0. For example, 90500 ms left gives 90.
	  */
	 static long getRemainTime(int index)
	    {
	     
	        long time = (RemainTime[index] - PageMain.getCurTime()) / 1000;
	        if (time < 0)
	        {
	            time = 0;
	        }
	        return time;
	    }
	 static boolean isNoSameQuaue;
	 /**
	  * Builds the achievement popup. The list holds one row per new achievement, at most 3. For
	  * example, with 5 new achievements it shows 3 rows, and with 2 it shows 2.
	  */
	 public static void initAchievePoup()
	 {
		 isDrawPh=true;
		 isNoSameQuaue = false;;
		 AchievePopPanel = 30;
		 int listTop =Stip_y+BaseRes.getResHeight(2933, 0)+10;
		 int listY =Stip_y+AchieveTip_h-BH-8;
		 int listH =listY-listTop-10;
		 Command.newCmd("CheckAchiName", 8,  (short) 3496, (short) 3496,"查看成就",BW2);
		 Command.newCmd("AchievePopReturn", 8,  (short) 2547, (short) 2547,"返回",BW);
		 // The buttons are added only when the group is newly created, so calling this again does
		 // not add them twice.
		 if(CommandList.newCmdGroup(AchievePopCom) == 0)
		 {
			 CommandList.addGroupCmd(AchievePopCom,"CheckAchiName", (short)(Stip_x+5), (short)listY);
			 CommandList.addGroupCmd(AchievePopCom,"AchievePopReturn", (short)(Stip_x+AchieveTip_w-BW-5), (short)listY);
		 }
		 AchievePopPos = new short[]{
				 (short)(Stip_x+5),(short) listTop,(short)(BaseUtil.getScreenW()-10-Stip_x*2),(short)listH
		 };
		 ItemList.delAllItem(AchievePopList);
		 int alpnum=3;
		 if(AchieveNewDoneLength<=2)
			 alpnum=AchieveNewDoneLength;
		 ItemList.newItemList(AchievePopList,AchievePopPos );
		 for(int i=0;i<alpnum;i++)
		 {
		     ItemList.addItem(AchievePopList, AchievePopPanel);
		 }
		 AchiPop_Idx = 1;
	 }
	 /**
	  * Runs the popup for one frame. It returns 0 from the return button and -1 otherwise,
	  * including after switching to the achievement page.
	  */
	 public static int runAchievePoup()
	 {  
		 int isListEvent=0;
		 int buttonSelect = UtilAPI.runButtonSelect();
		 AchievePopSel = CommandList.getSelectIdx(AchievePopCom);
		 if(buttonSelect == 0)
		 {
			if( BaseInput.isSingleKeyPressed(131072))
				{
				
					AchiPop_Idx = 1;
					UtilAPI.initButtonSelect();
					CommandList.setSelectIdx(AchievePopCom, 0);
					BaseInput.clearState();
				}
			 if(BaseInput.isSingleKeyPressed(262144))
		     {

				AchiPop_Idx = 1;
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx(AchievePopCom, CommandList.getCmdNum(AchievePopCom)-1);
				BaseInput.clearState();
		     }
			String InputIndex =CommandList.run(AchievePopCom, (AchiPop_Idx==1)?3:2);
			 if(InputIndex.endsWith("2"))
			 {
				 buttonSelect = 2;
			 }else if(InputIndex.endsWith("1"))
			 {
				 AchiPop_Idx = 1;
				 return -1;
			 }
			// Subtracting 10000 from a confirm result leaves the row index and moves focus to the
			// list.
			AchievePopListIDx = ItemList.runItemList(AchievePopList, (AchiPop_Idx == 0)?3:2);
			 
			if(ItemList.getItemNum(AchievePopList)!=0)
			{
				if(AchievePopListIDx>=10000)
				{
					AchievePopListIDx = AchievePopListIDx - 10000;
					 AchiPop_Idx=0;
					 isListEvent=1;
				}
				else if (AchievePopListIDx == -1)
				{
			
					AchievePopListIDx = 0;
				}else if(AchievePopListIDx == ItemList.getItemNum(AchievePopList))
			     {
					AchievePopListIDx = ItemList.getItemNum(AchievePopList)-1;
					 if(AchievePopListIDx == ItemList.getItemNum(AchievePopList)-1)
						 AchiPop_Idx = 1;
			     
			     }else if(AchievePopListIDx <= -100)
			     {
			    	 isItemListFire=false;
			     }
			}
			
		 }
		 if(buttonSelect == 2||isListEvent==1)
		 {
			 // After a result of -100 or below clears isItemListFire, the next confirm only sets
			 // it back to true. The action runs only on the confirm after that.
			 if(isItemListFire == true)
			 {
			 if(AchiPop_Idx == 1)
			 {
				 if (AchievePopSel == 0)
	                {
					  PageMain.setStatus(66);
	                    setCallStatus(2);
	                    init(0);
	                    // Scans the queued achievement types. It sets isNoSameQuaue and stops at
	                    // the first entry that differs from entry 0.
	                    for(int i=0;i<AchieveNewDoneLength;i++)
	                    {
	                    	if(newAchieveQuaue[0]==newAchieveQuaue[i])
	                    	{
	                    		
	                    	}else 
	                    	{
	                    		isNoSameQuaue = true;
	                    		break;
	                    	}
	                    		if(newAchieveQuaue[0]>newAchieveQuaue[i])
	                    		{
	                    			newAchieveQuaue[0]=newAchieveQuaue[i];
	                    		}
	                    }
	                    // Queue values 1 to 4 select tabs 0 to 3. Any other value selects tab 3.
	                    LablePanel.setSelectIdx(lable_Achieve, (newAchieveQuaue[0]>0&&newAchieveQuaue[0]<=4)?newAchieveQuaue[0]-1:3);
	                    return -1;
	                }
	                else if (AchievePopSel == 1)
	                {
	                    return 0;
	                }
			 }else if(AchiPop_Idx == 0)
			 {
				 AchiPop_Idx =1;
			 }
			 }else isItemListFire = true;
		 }
		return -1;
	 }
	 }
