package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.data.General;
import valneRen.data.SentenceExtraction;
import valneRen.game.channel.Share;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.LablePanel;

public class GeneralManage {
    static byte GeneralStatus; //状态
    static byte equipstatus;
    //按钮
    static short[] button_changename;
    static short[] button_train;
    static short[] button_promote;
    static short[] button_exped;
    static short[] button_checkequip;
    static short[] button_return;
    //===================
    //界面
    static final int SCREEN_H = BaseUtil.getScreenH();
    
    /**
     * Gap scales with screen width, e.g. a 240 px wide screen gives GAP_X = 3.
     */
    static int GAP_X = SCREEN_W * 3/240;
    static int BH = UtilAPI.getButtonHeight(8);  
    static int BW;
    public static boolean IsShowBuy;
    public static boolean IsBuying;
    
    //主界面大小
    static short[] mainPadPos;
    //标签位置
    static short[] mainTabPos;
    //TAB内容位置
    static short[] mainTabContentPos;

    static int GeneralTab_Idx; 

    public static long[] General_IDs;
    static int generalIdx;
    static byte General_List_Type;
    static final short[][] GeneralTabLabel;
	static short General_ICON_HEAD;
 	
    static boolean IsShowHelp;
    /**
     * Rebuilds every layout rectangle and the tab panel. It must run after General_List_Type,
     * generalIdx and General_ICON_HEAD are set, because it reads all three.
     */
    static void initGeneral() {
    	int mainPadH;
    	if(UIHandler.getClientUiLimite() == 0) {
    		if (SCREEN_H < 320)mainPadH = SCREEN_H;
    		else {
    			// Worked example: with SCREEN_H = 480 the panel height is (208 + 480) * 195 / 340
    			// = 394 after integer division, so the panel is centred with about 43 px above and
    			// below. Screens under 320 px use the full height instead.
    			mainPadH = ( 208 + UIHandler.SCREEN_H)*195/340;
    		}
    	} else {
    		if (SCREEN_H < 320)mainPadH = SCREEN_H;
    		else {
    			mainPadH = ( 208 + UIHandler.getLimiteH())*195/340;
    		}
    	}
    	// 主界面位置
    	mainPadPos = new short[] {
    			(short) (UtilAPI.ComSecondUI_X), // X位置
    			(short) ((SCREEN_H - mainPadH) / 2), // Y位置
    			(short) UtilAPI.ComSecondUI_W, //宽
    			(short) mainPadH //高
    	};
    	
    	//TAB页位置
    	mainTabPos = new short[] {
    			(short) (mainPadPos[0]), //X坐标
    			(short) (mainPadPos[1] + BaseRes.getResHeight(General_ICON_HEAD, 0) + 10), //Y坐标
    			(short) (mainPadPos[2]), // 宽
    			(short) (mainPadPos[3] - (BaseRes.getResHeight(General_ICON_HEAD, 0) + 10)), //高
    	}; 
    	
    	//主内容位置
    	mainTabContentPos = new short[] {
    			(short) (mainTabPos[0] + 5), //X坐标
    			(short) (mainTabPos[1] + BaseRes.getResHeight(1876, 0) + 5), //Y坐标
    			(short) (mainTabPos[2] - 10), // 宽
    			(short) (mainTabPos[3] - BaseRes.getResHeight(1876, 0) - 12 - UtilAPI.getButtonHeight(8)), //高
    	};
    	
    	//装载TAB页标签
    	LablePanel.destory("general_labelname");
    	// The panel is destroyed before it is recreated so re-entering the screen does not add the
    	// tabs a second time.
    	LablePanel.newLablePanel("general_labelname", mainTabPos); 
    	int labelnumber = GeneralTabLabel.length;
    	// List type 2 shows only the first two tabs, so tabs 2 to 4 cannot be selected for that
    	// list.
    	if (General_List_Type==2) labelnumber=2; 
    	for (int i =0; i < labelnumber; i++) {
    		LablePanel.addTab("general_labelname",GeneralTabLabel[i],null);
    	}
		// Right and bottom edges of the main panel. The name button and the bottom button row are
		// aligned to these.
		int mainpadX=mainPadPos[0] + mainPadPos[2]; 
		int mainpadY=mainPadPos[1] + mainPadPos[3]; 
    	//按钮位置
    	//更改名称
	    button_changename = new short[] {
	    	    (short) (mainpadX - (GAP_X * 2+40)-5), //X坐标
			(short) (mainPadPos[1] + 10), //Y坐标
			(short) (GAP_X * 2+40), // 宽
			(short) (UtilAPI.getButtonHeight(8)), //高
		};
	    //派遣
	    button_exped = new short[] {
	    	    (short) (mainPadPos[0] + 5), //X坐标
			(short) (mainpadY - BH-5), //Y坐标
			(short) (BW), // 宽
			(short) (BH), //高
		};
	    //训练
	    button_train = new short[] {
	    	    (short) (mainPadPos[0] + 10+BW), //X坐标
			(short) (mainpadY - BH-5), //Y坐标
			(short) (BW), // 宽
			(short) (BH), //高
		};
	    //进阶
	    button_promote = new short[] {
	    	    (short) (mainPadPos[0] + 15+BW+BW), //X坐标
			(short) (mainpadY - BH-5), //Y坐标
			(short) (BW), // 宽
			(short) (BH), //高
		};
	    //返回
	    button_return = new short[] {
	    	    (short) (mainPadPos[0] + mainPadPos[2]-BW-5), //X坐标
			(short) (mainpadY - BH-5), //Y坐标
			(short) (BW), // 宽
			(short) (BH), //高
		};
		//查询派遣武将装备
	    button_checkequip = new short[] {
	    	    (short) (mainPadPos[0] + 5), //X坐标
			(short) (mainpadY - BH-5), //Y坐标
			(short) (70+GAP_X * 2), // 宽
			(short) (BH), //高
		};
		// Focus starts on dispatch (2). GeneralTab_Idx = -1 makes the first runGeneral see a tab
		// change, so the selected tab's init runs before its run method.
		GeneralMain_Idx = 2;
		GeneralTab_Idx = -1;
		RoleManager.isExpeFromRole = false;
	    IsShowBuy = false;
	    IsBuying = false;
	    // General_IDs[generalIdx] must be a valid entry here. A level of 99 or more picks the
	    // share text for a maxed general.
	    if(General.getLevel(0, General.getIdx(0,General_IDs[generalIdx])) >= 99)
	    	Share.initShareBtn(Share.di_将领满级);
	    else
	    	Share.initShareBtn("");
    }

    static int GeneralMain_Idx;//0，名字，1：TAB（0,属性，1：状态，2：招兵，3：装备）2：派遣，3:培养，4：进阶，5:返回, 
    
    //主菜单选项
    public static void setMainMenuIdx(int Idx)
    { 	
    	// Resetting to -1 forces the next runGeneral to treat the selected tab as newly switched
    	// and call its init.
    	GeneralTab_Idx = -1;
    	LablePanel.setSelectIdx("general_labelname",Idx);
    }

    static int General_status;
    static long fiefId;
    static int  onehour_increaseExp;
    static long onehour_resumeCoin;
    static long onehour_resumeGold;
    /**
     * Returns 0 to leave the screen (return focus or a negative General_status) and -1 to stay.
     */
    static int runGeneral() { 
    	//基本UI提示
    	if(IsShowHelp) {
    		// While help is shown it takes the whole frame. No other input is processed until
    		// runIllu returns 0.
    		if(UIHandler.runIllu() == 0) 
    			IsShowHelp = false;
    		return -1;
    	}
    	
    	// 设置中间按钮选择
    	int SubState = UtilAPI.runButtonSelect();
    	boolean isAdd = false;
    	
    	// A negative General_status exits at once, before any input is read.
    	if(General_status < 0) return 0;
	        // 判断输入
	        if (SubState == 0 ) { 
	    		// Tab 3 swaps the dispatch/train/promote row for the equipment-check button. Tab 4
	    		// shows no bottom action buttons at all.
	    		if(GeneralTab_Idx == 3){	
	    			if (BaseInput.isPointerAction(1, button_checkequip[0],
	    					button_checkequip[1], button_checkequip[2], button_checkequip[3])) { 
	    				UtilAPI.initButtonSelect();
	    				GeneralMain_Idx = 2;
	    			    BaseInput.clearState();
	    			} 
	    		}
	    		else if(GeneralTab_Idx!=4){
	    			if (BaseInput.isPointerAction(1, button_exped[0],
	    					button_exped[1], button_exped[2], button_exped[3])) { 
	    				UtilAPI.initButtonSelect();
	    				GeneralMain_Idx = 2;
	    			    BaseInput.clearState();
	    			} 
	    			else if (BaseInput.isPointerAction(1, button_train[0],
	    					button_train[1], button_train[2], button_train[3])) { 
	    				UtilAPI.initButtonSelect();
	    				GeneralMain_Idx = 3;
	    			    BaseInput.clearState();
	    			}
	    			else {
	    				if (BaseInput.isPointerAction(1, button_promote[0],
	    						button_promote[1], button_promote[2], button_promote[3])) {
	    					// List type 2 has no promote action, so the tap is ignored.
	    					if(General_List_Type!=2){
	    						UtilAPI.initButtonSelect();
	    						GeneralMain_Idx = 4;
	    					    BaseInput.clearState();
	    					}
	    				}
	    			}
	    		}
	    		if (BaseInput.isPointerAction(1, button_changename[0],
	    				button_changename[1], button_changename[2], button_changename[3])) {
	    			UtilAPI.initButtonSelect();
					GeneralMain_Idx = 0;
				    BaseInput.clearState();
	    		} 
	    		else if (BaseInput.isPointerAction(1, button_return[0],
						button_return[1], button_return[2], button_return[3])) {
					FiefManager.PropItemType = -1;
	    			UtilAPI.initButtonSelect();
		    		GeneralMain_Idx = 5;
				    BaseInput.clearState();
				}
				else if(BaseInput.isSingleKeyPressed(262144)){
		    		UtilAPI.initButtonSelect();
		    		GeneralMain_Idx = 5;
				    BaseInput.clearState();
				}
	    		else if(BaseInput.isSingleKeyPressed(131072)){
					UtilAPI.initButtonSelect();
					GeneralMain_Idx = 2;
				    BaseInput.clearState();
				}
	    		else {
	    			// Keyboard focus moves here only when a tab's content does not hold focus
	    			// (index 1). Index meanings are listed at GeneralMain_Idx.
	    			if(GeneralMain_Idx != 1) {
	    				if(GeneralTab_Idx == 3){
	    					//向下
    		                if (BaseInput.isSingleKeyPressed(2)) {
    		                	// On tab 3, train and promote are hidden, so moving down from
    		                	// dispatch jumps straight to return.
    		                	if(GeneralMain_Idx==2){
    		                		GeneralMain_Idx=5;		
    		                	}
    		                	else if(GeneralMain_Idx<5)
    		                		GeneralMain_Idx++;
    		                    BaseInput.clearState();
    		                } 
    		                //向上
    		                else if (BaseInput.isSingleKeyPressed(1)){
    		                	if(GeneralMain_Idx==5){
    		                		GeneralMain_Idx=2;		
    		                	}
    		                	else if(GeneralMain_Idx>0)
    		                		GeneralMain_Idx--; 
    		                	BaseInput.clearState();
    		                }
	    				}
	    				else if(GeneralTab_Idx == 4){
	    					//向下
    		                if (BaseInput.isSingleKeyPressed(2)) { 
    		                	// On tab 4 the only moves are name to tab content and return back
    		                	// to tab content.
    		                	if(GeneralMain_Idx==0)
    		                		GeneralMain_Idx++; 	
    		                	BaseInput.clearState();
    		                } 
    		                //向上
    		                else if (BaseInput.isSingleKeyPressed(1)){
    		                	if(GeneralMain_Idx==5)
    		                		GeneralMain_Idx = 1; 
    		                	BaseInput.clearState();
    		                }
	    				}
	    				else{
		    				//向下
	    		                if (BaseInput.isSingleKeyPressed(2)) {
	    		                	// List type 2 skips promote (4) in both directions.
	    		                	if(General_List_Type==2 && GeneralMain_Idx==3){
	    		                		GeneralMain_Idx=5;
	    		                	}else{
	    		                		if(GeneralMain_Idx<5)
	    		                			GeneralMain_Idx++;
	    		                	}
	    		                	BaseInput.clearState();
	    		                } 
	    		                //向上
	    		                else if (BaseInput.isSingleKeyPressed(1)){
	    		                	if(General_List_Type==2 && GeneralMain_Idx==5){
	    		                		GeneralMain_Idx=3;
		    		                }else{
		    		                	if(GeneralMain_Idx>0)
		    		                		GeneralMain_Idx--;
		    		                }
	    		                	BaseInput.clearState();
	    		                }
	    				}
	    				//确认键
	    				if (BaseInput.isSingleKeyPressed(65536)) {
	    					BaseInput.clearState();
	    					isAdd = true;
	    				}
	    			} else if(GeneralTab_Idx == 4){
	    				if (BaseInput.isSingleKeyPressed(65536)) {
	    	                	isAdd = true;
	    	                    BaseInput.clearState();
	    	            } 
	    				
	    			}
	                
	                // Saved so a tab change can be detected after LablePanel.run updates the
	                // selection.
	                int oldTabIdx = GeneralTab_Idx;
	                
	                LablePanel.run("general_labelname" ,3); 
	                GeneralTab_Idx = LablePanel.getSelectIdx("general_labelname");
	                
	                // 默认位置 
	                int panelIdx = GeneralMain_Idx;
	                // The per-tab run method is called only when the tab is unchanged. On a switch
	                // the new tab's init runs first and focus resets to dispatch, or to tab
	                // content for tab 4.
	                if(oldTabIdx == GeneralTab_Idx) {
	                	if(GeneralTab_Idx == 0) {
	                	    panelIdx = runTabAttribute();    
	                	} else if(GeneralTab_Idx == 1) {
	                		panelIdx = runTabState();
	                	} else if(GeneralTab_Idx == 2) {
	                		panelIdx = runTabAddsoldier();
	                	} else if(GeneralTab_Idx == 3) {
	                		panelIdx = runTabEquip(); 
	                	}else if(GeneralTab_Idx == 4) {
	                		panelIdx = runGrowUp();
	                	}
	                    // A tab run method returns -1 to keep the current focus.
	                    if(panelIdx != -1)  {					
		                   GeneralMain_Idx =panelIdx;
	                    }
	                } else { 	
	                	GeneralMain_Idx = 2;
	                	/** 切换 */
	                	 if (GeneralTab_Idx == 0){
	                		 initTabAttribute();
	                	}else if (GeneralTab_Idx == 1) {
	                		initTabState();
	                	} else if (GeneralTab_Idx == 2) {
	                		initTabAddsoldier();
	                	} else if (GeneralTab_Idx == 3) {
	                		initTabEquip();
	                	} 
	                	else if (GeneralTab_Idx == 4) {
	                		GeneralMain_Idx = 1; //选择
	                		initGrowUp();
	                	} 
	                } 
	    		}
        	}
    	
    	//判断输入
    	boolean isEnter = (SubState == 2) || isAdd;
    	if (isEnter) {
    		if (GeneralMain_Idx == 0) { //改名
    			if(General_List_Type==2){
    				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1248, "di_提示俘虏不名", null));
    				return -1;
    			}

				// Status 9 blocks rename, dispatch and train. For promote it instead offers
				// reinstatement (GeneralStatus 29).
				if(General_status == 9){
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2297, "di_提示等待解雇", null));
					return -1;
				}
				
    			GeneralStatus = 7;//名字
    			initGeneralChangeName();
			} else if (GeneralMain_Idx  == 1) {//TAB
				if(GeneralTab_Idx == 0) {
	        		choosedTabAttribute();
				} else if(GeneralTab_Idx == 1) {
		        	choosedTabState();
		        } else if(GeneralTab_Idx == 2) {
		        	choosedTabAddSoldier();
		        } else if(GeneralTab_Idx == 3) {
		        	choosedTabEquip();
		        }else if(GeneralTab_Idx == 4) {
		        	chooseGrowUp();
		        }
				
			} else if (GeneralMain_Idx ==2) {//派遣
				// On tab 3 the dispatch slot opens the role manager's equipment page instead of an
				// expedition.
				if(GeneralTab_Idx==3){
					GeneralStatus = 18; 
					RoleManager.init();
					equipstatus = 7;
					RoleManager.setMainMenuPanel(4);
					PageMain.setStatus(42);
				}else{
					if(General_status == 9){
						UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2297, "di_提示等待解雇", null));
						return -1;
					}
					
					if(General_List_Type!=2){
						
						// The flag selects whose fiefs the expedition starts from. It is cleared
						// after one use so later dispatches fall back to FiefManager.fiefId.
						if(RoleManager.isExpeFromRole){
							RoleManager.status = 12;
							Expedition.init(General.getOwnFiefIds(0, General.getIdx(0,General_IDs[generalIdx])));
							RoleManager.isExpeFromRole = false ;
						}else{
							FiefManager.status = 9;
							Expedition.init(FiefManager.fiefId);
						}
					}
				}
				
			}  else if (GeneralMain_Idx ==3) {//训练
				
				if(General_status == 9){
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2297, "di_提示等待解雇", null));
					return -1;
				}
				if(General_List_Type!=2){
					// Training is allowed only from status 5 (continue training) or 0 (start
					// training). Other statuses show a tip.
					if(General_status == 5){	    				
						GeneralStatus = 16;
						initGeneralTrainning();
					}else if(General_status == 0){
						GeneralStatus = 10; //训练
						  
						// -1 marks the hourly figures as not yet received until the practice-info
						// request answers.
						onehour_increaseExp = -1;
						onehour_resumeCoin =-1;
						onehour_resumeGold=-1;
						initGeneralTrain();
						reqGeneralPracticeNeedInfo(General_IDs[generalIdx]);
					}else{
						UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1249, "di_提示将非空闲", null));							
					}					
				}else{			 
						// For list type 2 the train slot calls FiefManager.prisonerAct on the
						// selected prison entry instead of training.
						FiefManager.prisonerAct(4662, fiefId, FiefManager.Prison_IDs[FiefManager.PrisonList_Idx],0);
						UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1229, "di_联网释放俘虏", null));						
				}
				
				
			} else if (GeneralMain_Idx ==4) {//进阶
				if(General_List_Type!=2){
					if(General_status == 0){
						GeneralStatus = 11; //进阶
						UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(1250, "di_提示根据将领", null),0);							
						// Preselects the second command of the tip's command list.
						CommandList.setSelectIdx(UtilAPI.tipCmdListName,1);
					} else if(General_status == 9){
						GeneralStatus = 29; //提示是否确定复职将领
						UtilAPI.initComBigTip("是否确定复职将领。",0);							
					}else{
						UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1251, "di_提示不能解雇", null));							
					}					
				}
				
			} else if (GeneralMain_Idx == 5) {
				 return 0;
			}
    	}
    	
    	return -1;
    }

}
