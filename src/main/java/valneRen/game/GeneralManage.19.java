package valneRen.game;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import valneRen.data.Depot;
import valneRen.data.Item;
import valneRen.data.Player;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.data.Skill;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;

/**
 * Static-only controller for the skill-book learning screen and the famous-general album recruit
 * flow. All state lives in static fields, so only one instance of each screen can be active at a
 * time.
 */
public class GeneralManage{
	
	static final int FONT_H = BasePaint.getFontHeight();
	
	static int BOX_W = 0;
	static int BOX1_H = 0;

	static int BH;
	static int BW; 
	
	public static boolean		isLearnSure;
	static public long		chooseLearnGene;	// 学习技能的武将ID
	public static int		chooseSkillBookId;		// 技能书道具id
	public static int		chooseSkillId;		// 技能id
	
	static String GeneralManDrenation; 			// 招募说明面板文字
	
	// 招募流程状态
	static byte GenralDrawStatus; 				
	
	static String[] CheckInput;
	
	static 
	{
    	BH = UtilAPI.getButtonHeight(8) ; 
    }
	
	// 招募画册选中
	static int GenralDraw_Sel;				
	
	// 画册武将 (列表)
	static short[] famous_PageInfos; 				// 最大页码和当前页码
	static String[] famous_Names;					// 列表
	static int page;
	
	// 画册武将  (详情)
	static boolean		Famous_SelfHave;    		// 是否已有
	static short		Famous_ShowDetatilNeedItemNum;
	static short		Famous_ShowDetailNeedItem;		// 所需道具编号
	static short		Famous_ShowDetailNeedGold;		// 所需黄金(史诗名将为战功)
	static short		Famous_Guanhuan;				// 大于0时为史诗名将
	static String		Famous_Name;
	
	// 默认画册武将被选项
	static int 		  	FamousGenral_Sel;
	
	// 是否需要向服务器请求更新 
	static boolean isNeedReq;   
  
	// 拥有画册武将请求
	static String[] ownFamousNames;
	
	// 操作标记 
	static boolean GenralUpDown;
	static boolean GenralUP;
	
	private static int famousGeneral_label_idx;
 
	
	/**
	 * Per-frame driver for learning a skill from a book. It returns -1 while the screen stays
	 * open, 0 when the player backs out of the check panel, and 1 once the learn request has been
	 * sent and the connect tip is showing.
	 */
	public static int runSkillLearn()
	{
		// isLearnSure picks the stage. When false, the book detail panel runs. When true, the
		// confirmation tip runs. Only runSkillCheck sets it to true; only Cancel here resets it.
		if (! isLearnSure){
			return runSkillCheck();
		}
		else{
			int ret = UtilAPI.runComTip();
			
			if(ret == 0){     // 确定
				// The first argument 0 selects the learn operation. chooseLearnGene must already
				// hold the target general's ID before this screen is entered, because nothing in
				// this class assigns it.
				reqGeneralSkillCtrl(0, chooseLearnGene, chooseSkillBookId);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1355, "di_联网学习技能", (String[][]) null)); 
				
				return 1;
			}
			
			if(ret == 1){       // 取消
				// Cancel returns to the detail panel without rebuilding its command group, so the
				// existing "skillcheck" buttons are reused.
				isLearnSure = false;
			}
			
		}
		return -1;
	}

	public static void drawSkillLearn()
	{
		if (! isLearnSure){
			drawSkillCheck();
		}
		else{
			UtilAPI.drawComTip();
		}
	}
	
 
	
	/**
	 * The parameter shadows the static field, so the explicit class qualifier is required for the
	 * store to take effect. The skill ID is derived from the book, so the two fields always
	 * describe the same skill.
	 */
	public static void initSkillCheck(int chooseSkillBookId)
	{
		GeneralManage.chooseSkillBookId = chooseSkillBookId;
		GeneralManage.chooseSkillId = Item.getSkill(chooseSkillBookId);
		
		String[] cmdName = { "skillcheck_learn", "skillcheck_return" };
		 
		BOX_W = UtilAPI.ComSecondUI_W - 10;
		// The box height leaves 15 px of padding plus one button row below it, so the text area
		// never overlaps the Learn/Return buttons.
		BOX1_H =  UtilAPI.ComSecondUI_CONTENT_H - 15 - BH;   
		  
		// Any previous group with this name is destroyed first. Without this, newCmdGroup would
		// report that the group already exists, and the buttons would keep stale positions.
		CommandList.destroy("skillcheck", true);

		Command.newCmd(cmdName[ 0 ], 8, -1, -1, SentenceExtraction.getSentenceByTitle(1364, "di_按钮学习", (String[][]) null), BW);
		Command.newCmd(cmdName[ 1 ], 8, 2547, 2547, "返回", BW);
	 
		// Buttons are added only when the group is newly created (return value 0). They are placed
		// on one row 5 px above the panel bottom, Learn on the left and Return right-aligned.
		if(CommandList.newCmdGroup("skillcheck")==0){
			int y = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH;
			CommandList.addGroupCmd("skillcheck", cmdName[ 0 ],  UtilAPI.ComSecondUI_X + 5, y);
			CommandList.addGroupCmd("skillcheck", cmdName[ 1 ],  UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW, y);
		}
	}
  
	/**
	 * Handles the key shortcuts that jump the focus to the first or last button, then runs the
	 * command list. It returns 0 only on Return; every other path returns -1.
	 */
	public static int runSkillCheck(){

		// 定位到第一个
		if ( BaseInput.isSingleKeyPressed(131072) )
		{
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("skillcheck", 0);
			// Input state is cleared so the same key press is not handled again by CommandList.run
			// in this frame.
			BaseInput.clearState();
			return -1;
		}
 
			// 定位到最后一个
		if ( BaseInput.isSingleKeyPressed(262144) )
		{
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("skillcheck", CommandList.getCmdNum("skillcheck")-1);
			BaseInput.clearState();
			return -1;
		} 
		
		// A result ending in "2" marks a confirmed press. The action is then chosen from the
		// selected button index.
		if(CommandList.run("skillcheck", 3).endsWith("2")){    // 确定
			final byte selectIdx = CommandList.getSelectIdx("skillcheck");			
			
			// 学习技能
			if(selectIdx == 0)
			{
				isLearnSure = true;				
				UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(1338, "re_提示用技能书", new String[][]{{"技能名", Item.getName(chooseSkillBookId) }}), 0);
			}
			// 返回
			else if(selectIdx == 1)
			{
				CommandList.destroy("skillcheck", true);
				return 0;
			}
		}
			 
		return -1;
	}
	
	/**
	 * Draws the book icon, the name and the description. Below a separator it draws the skill
	 * effect text.
	 */
	public static void drawSkillCheck()
	{ 
		UIHandler.drawComSecondUI((short)2545);
		   
		CommandList.draw("skillcheck", true, true); 
 	 
	    int x = UtilAPI.ComSecondUI_X + 5;
	    int y = UtilAPI.ComSecondUI_CONTENT_Y + 5;
	    UtilAPI.drawBox(5, x, y, BOX_W,BOX1_H);
	
	    int iconH = BaseRes.getResHeight(2126, 0); 
	    int iconW  = BaseRes.getResWidth(2126, 0);
	    
	    BaseRes.drawPng(2126, x + 5, y + 5, 0);
	    
	    String name = Item.getName(chooseSkillBookId);      // 技能书名
	    
	    UtilAPI.drawString(name, x + 10 + iconW , y + 5 , 0, 8321219);
	    
	    BasePaint.setColor(6280918);
	    String str = Item.getDec(chooseSkillBookId);     // 技能书介绍
	     
	    int textY = y + 5 + FONT_H;
	    textY =  BasePaint.drawStringRect(str, x + 10 + iconW, textY, x + 10 + iconW, textY, BOX_W - iconW - 15, BOX1_H);

	    // The next section starts below whichever is lower, the icon or the wrapped description.
	    // For example, with y=100, iconH=40 and textY=160, y becomes 160; with textY=120, y
	    // becomes 150.
	    if((y+5) + iconH < textY){
		   y = textY; 
	    }else{
		   y += 5 + iconH +5;
	    }
	    
	    UtilAPI.drawButton(x, y, 10, BOX_W -10,"", false);
	    
	    y += 3;
	    
	    String skillEffect = SentenceExtraction.getSentenceByTitle(1317, "di_技能效果", (String[][]) null);
	    UtilAPI.drawString(skillEffect, x, y , 0, 3328089 );
	    
	    y += FONT_H ;
	    BasePaint.setColor(6280918);
	    str = Skill.getEffectDec(chooseSkillId);    // 技能效果
	    	     
	    // The height limit is BOX1_H minus the height the description already used, measured from
	    // the content top, so the effect text is clipped to the remaining box space.
	    BasePaint.drawStringRect(str, x + 5, y, x + 5, y, BOX_W -10, BOX1_H - ( textY - ( UtilAPI.ComSecondUI_CONTENT_Y + 5 ) ) );      
	}
	
	// 招募画册 画册武将
	   static int runGenralDraw()
	   {
		   if( GenralDrawStatus == 24 ){     // 画册武将界面
			 
				int sel = runFamousGeneral();
				 
				if(sel == 4){	    					   
				   return 0;  			// 直接返回武将界面
				}
				
				// 查询新的武将
				if ( sel == 1 ){
					
					// CheckInput[0] must already hold the text the player entered. Its contents
					// are not checked here.
					reqFamousSearch( CheckInput[ 0 ] );
					
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1356, "di_联网查询中", (String[][]) null)); 					
				 }
				 // 名将列表
				else if(sel == 2){
				   GenralDrawStatus = 44;
				   initFamousGenralList();
				}
				
				// 已有画册
				else if(sel == 3){ 
				   // The server is asked for the owned list only when isNeedReqUpdate says the
				   // cached copy is stale. Otherwise the cached ownFamousNames is shown directly.
				   isNeedReq = isNeedReqUpdate(); 
				   
				   if( isNeedReq ){
					   reqOwnFamousLst();
					}else{
					   GenralDrawStatus = 42;
					   initGenralDrawList();
					}
				}
				else{
					return sel;
				}
		   }
		   else if(GenralDrawStatus == 26){
			   int idx = RoleManager.runComPanel();
			   if(idx!=0){
				   return idx;
			   }else{
				   GenralDrawStatus = 24;
			   }
		   }
		   else if( GenralDrawStatus == 28 ){    // 检测画册武将
			   
			   int sel = runCheckSuccess() ; 		
			   
			   if ( sel == 1 )
			   {
					// 黄金(史诗名将为战功)不足
					if((Famous_Guanhuan == 0 && Player.getGold() < Famous_ShowDetailNeedGold)
							||(Famous_Guanhuan > 0 && Role.getFigCredit() < Famous_ShowDetailNeedGold)){
						
						UIHandler.isDrawAlph = true;
						GenralDrawStatus = 38;
						RoleManager.initComPanel(
								(Famous_Guanhuan == 0 ?
								SentenceExtraction.getSentenceByTitle(1318, "re_画册黄金", new String[][]{{"名将", Famous_Name},{"数量", String.valueOf(Famous_ShowDetatilNeedItemNum )}})
								:SentenceExtraction.getSentenceByTitle(2910, "re_交换史诗名将画册战功不足", new String[][]{{"名将", Famous_Name},{"数量", String.valueOf(Famous_ShowDetailNeedGold )}})
								), (short)( (Famous_Guanhuan == 0 ? 2557 : 0)), null,null,(short)( (Famous_Guanhuan == 0 ? 3110 : 2880 )), false);
					}else{
						UIHandler.isDrawAlph = true;
						
						// 已有画册武将
						if(Famous_SelfHave){
							GenralDrawStatus = 40;
							String tip = SentenceExtraction.getSentenceByTitle(1319, "re_已有画册", new String[][]{{"名将", Famous_Name }});
							RoleManager.initComPanel(
									(Famous_Guanhuan > 0 ?
									SentenceExtraction.getSentenceByTitle(2909, "re_已有画册_史诗名将", new String[][]{{"名将", Famous_Name }})
									: tip
									), (short)(Famous_Guanhuan > 0 ? 2570 : 2560), null,null,(short)(Famous_Guanhuan > 0 ? 2896 : 2870), false);
							
						}else{   // 确认黄金招募画册
							
							GenralDrawStatus = 45;
							String tip = SentenceExtraction.getSentenceByTitle(1320, "re_确定黄金画册", new String[][]{{"数量", String.valueOf(Famous_ShowDetailNeedGold) }, {"数量1", Famous_Name }});
							RoleManager.initComPanel(
									(Famous_Guanhuan > 0 ?
									SentenceExtraction.getSentenceByTitle(2907, "re_史诗名将战功交换确认", new String[][]{{"数量", String.valueOf(Famous_ShowDetailNeedGold) }, {"名将", Famous_Name }})
									: tip
									), (short)2570, null,null,(short)( (Famous_Guanhuan > 0 ? 2896 : 2571) ), false);
						}
					} 
			   }
			   else if( sel == 2 ){     // 招募说明
			    
				   UIHandler.isDrawAlph = true;
				   GenralDrawStatus = 30;
				   RoleManager.initComPanel(GeneralManDrenation,(short) 0, null,null,(short) 2897, false);
			   }
			   else if(sel == 3){    // 返回
			    
				   GenralDrawStatus = 24;
			   }
			   else if( sel == 0 )   // 道具交换
			   { 			   	     	    
				   // 数量不够
				   if (Famous_ShowDetatilNeedItemNum > Depot.getAmount( Famous_ShowDetailNeedItem))
				   {
					   UIHandler.isDrawAlph = true;
					   GenralDrawStatus = 32;
					   String tip = SentenceExtraction.getSentenceByTitle(1321, "re_交换画册", new String[][]{{"名将", Famous_Name},{"数量", String.valueOf(Famous_ShowDetatilNeedItemNum) }});
					   RoleManager.initComPanel((Famous_Guanhuan > 0 ?
								   SentenceExtraction.getSentenceByTitle(2911, "re_交换史诗名将画册道具不足", new String[][]{{"名将", Famous_Name},{"数量", String.valueOf(Famous_ShowDetatilNeedItemNum) },{"道具", Item.getName(Famous_ShowDetailNeedItem)  }})
								   : tip
							   ) , (short)(Famous_Guanhuan > 0 ? 0 : 3135), null,null,(short) 2880, false);					   
				   }
				   else
				   {
					   UIHandler.isDrawAlph = true;
					   // 已有画册
					   if(Famous_SelfHave){
						   GenralDrawStatus = 34;
						   
						   String tip = SentenceExtraction.getSentenceByTitle(1319, "re_已有画册", new String[][]{{"名将", Famous_Name }});
						   RoleManager.initComPanel(
								   (Famous_Guanhuan > 0 ?
								   SentenceExtraction.getSentenceByTitle(2909, "re_已有画册_史诗名将", new String[][]{{"名将", Famous_Name }})
								   : tip
								   ), (short)2570, null,null,(short)2896, false);
					   }else{
						   GenralDrawStatus = 47;
						   
						   String tip = SentenceExtraction.getSentenceByTitle(1322, "re_确定交换画册", new String[][]{{"数量",  String.valueOf(Famous_ShowDetatilNeedItemNum) }, {"名将", Famous_Name }});
						   RoleManager.initComPanel(
								   (Famous_Guanhuan > 0 ?
								   SentenceExtraction.getSentenceByTitle(2906, "re_史诗名将道具交换确认", new String[][]{{"数量", String.valueOf( Famous_ShowDetatilNeedItemNum)  }, {"道具", Item.getName(Famous_ShowDetailNeedItem) }, {"名将", Famous_Name }})
								   : tip
								   ),(short)2570, null,null,(short)2896, false);
					   }
				   }
			   }
		   }
		   else if( GenralDrawStatus == 30 ){    // 招募说明面板

				if ( RoleManager.runComPanel() != 0 ){
					return -1;
				}
				
				GenralDrawStatus = 28;
		   }
		   else if( GenralDrawStatus == 32 ){     // 道具不足面板
			 
				int sel = RoleManager.runComPanel();
				
				if ( sel == 0 ){
				   GenralDrawStatus = 28;
				}else if(sel == 1){
				   GenralDrawStatus = 30;
				   RoleManager.initComPanel(GeneralManDrenation,(short) 0, null,null,(short) 2897, false);
				}else{
					return sel;
				}
		   }
		   else if( GenralDrawStatus == 34 ){      // 道具交换下已有画册面板
				 
				int sel = RoleManager.runComPanel();
				 
				if( sel == 1 ){	// 询问是否交换
					   
					GenralDrawStatus = 47;
					String tip = SentenceExtraction.getSentenceByTitle(1322, "re_确定交换画册", new String[][]{{"数量",  String.valueOf(Famous_ShowDetatilNeedItemNum) }, {"名将", Famous_Name }});
					RoleManager.initComPanel(
							(Famous_Guanhuan > 0 ?
							SentenceExtraction.getSentenceByTitle(2906, "re_史诗名将道具交换确认", new String[][]{{"数量", String.valueOf( Famous_ShowDetatilNeedItemNum)  }, {"道具", Item.getName(Famous_ShowDetailNeedItem) }, {"名将", Famous_Name }})
							: tip
							),(short)2570, null,null,(short)2896, false);
				}
				else if (sel == 0) {        // 退出界面
				   GenralDrawStatus = 28;
				}
				else{
					return sel;
				}
		   }
		   else if( GenralDrawStatus == 38 ){  					// 黄金不足界面
			   
				int sel = RoleManager.runComPanel() ;
				
				if (sel == 0) {    // 退出界面			   
				   GenralDrawStatus = 28;
				}
				else if(sel==1 ){    // 充值
					GenralDrawStatus = 50 ;
					Recharge.init();
				}
				else{
					return sel;
				}
		   }
		   else if( GenralDrawStatus == 40 ){      // 黄金招募画册下已有面板
				 
				int sel = RoleManager.runComPanel();
				 
				if (sel == 0) {        // 退出界面
				   GenralDrawStatus = 28;
				}
				else if( sel == 1 ){	// 询问是否重新招募
					   
					GenralDrawStatus = 45;
					String tip = SentenceExtraction.getSentenceByTitle(1320, "re_确定黄金画册", new String[][]{{"数量", String.valueOf(Famous_ShowDetailNeedGold) }, {"数量1", Famous_Name }});
					RoleManager.initComPanel(
							(Famous_Guanhuan > 0 ?
							SentenceExtraction.getSentenceByTitle(2907, "re_史诗名将战功交换确认", new String[][]{{"数量", String.valueOf(Famous_ShowDetailNeedGold) }, {"名将", Famous_Name }})
							: tip
							), (short)2570, null,null,(short)( (Famous_Guanhuan > 0 ? 2896 : 2571) ), false);

				}
				else{
					return sel;
				}
		   }
		   else if( GenralDrawStatus == 42 ){   // 查看已有画册武将列表
		   
			   int sel = runGenralDrawList();
			   
			   if(sel == 1){  // 返回
				   
				   GenralDrawStatus = 24;
				   initFamousGeneral(); 
				   
			   }else if ( sel == 0){
				    UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", (String[][]) null));
				    
				    // GenralDraw_Sel indexes ownFamousNames, so the list selection must stay
				    // within the bounds of that array. A detail request by name passes 0L as the
				    // ID.
				    reqFamousDetail( 0L, ownFamousNames[ GenralDraw_Sel ] );    
				   
			   }else{
				   return sel;
			   }
		   }
		   else if( GenralDrawStatus == 43 ){     // 名将详情
			 
				int sel = runFamousGenral();
				 
				if(sel != 0) {   
				   return sel;
				}
				
				GenralDrawStatus = 42;
		   }
		   else if( GenralDrawStatus == 44 ){    // 名将列表	
			 
			    int sel = runFamousGenralList();
			    
			    //  按钮( 上一页)				    
			    if ( sel == 1 ){
			    			    	
			 	   // GenralUP blocks paging and the page-number input, so a second page request
			 	   // cannot be sent while another is still pending. The page is changed before the
			 	   // request is sent.
			 	   if ( page > 1 && !GenralUP ){
			 		  
			 		  GenralUpDown = true;      // 点了上一页
			 		  page --;			  
			 		  reqGeneralFamousList( famousGeneral_label_idx , page );
			 	   }
			    }
			 
			    //  按钮( 页码 )
			    else if( sel == 2 ){
			       
			       if( ! GenralUP ){
						BaseInput.showText("famousGeneralPage",
								SentenceExtraction.getSentenceByTitle(115,
										"di_标题输入页码", (String[][]) null), ""
										+ famous_PageInfos[1], 0,
								1, 5, 1 , false);
			       }
			    }
			    
			    //  按钮( 下一页 )
			    else if( sel == 3 ){

			 	   // famous_PageInfos[0] holds the maximum page, so the Next button has no effect
			 	   // on the last page.
			 	   if ( page < famous_PageInfos[ 0 ] && !GenralUP ){
			 		  
			 		  GenralUpDown = true;        // 点了下一页
			 		  page ++;
			 		  
			 		  reqGeneralFamousList( famousGeneral_label_idx , page );
			 	   }
					
			    }
			    
			    // 武将查询
			    else if( sel == 4 ){
			       int iSel = FamousGenral_Sel;
			       // FamousGenral_Sel must be a valid index into famous_Names from the most recent
			       // list response.
			       reqFamousSearch( famous_Names[ iSel ] );
				   UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1356, "di_联网查询中", (String[][]) null)); 		   
			    }
			    
			    // 回到上一级 
			    else if( sel == 0 ){
			 	    GenralDrawStatus = 24;
			    }
			    else{
			    	return sel;
			    }
		   }
		   else if( GenralDrawStatus == 45 ){   // 确定黄金招募画册
		   
				// An open tip takes all input until it is dismissed. This keeps the confirmation
				// panel from receiving the key that closed the tip.
				if(UtilAPI.isTip){
					if(UtilAPI.runComTip()>=0){
						UtilAPI.setIsTip(false);
					}
					return -1;
				}
		   		 
				int sel = RoleManager.runComPanel();
				
				if ( sel == 1 ){     // 购买画册武将	

					// The pay type is set before the buy request so the response handler can tell
					// which kind of purchase was made: 1 is gold or merit, 0 is item exchange.
					// Both the type and the last argument of reqFamousBuy use the same value.
					setPayType(1);				
					reqFamousBuy(Famous_Name,1);
					
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1358, "di_联网购买中", (String[][]) null));
				}
				else if ( sel == 0  ){    // 回到画册招募面板
				   GenralDrawStatus = 28;	
				}
		   }
		   else if( GenralDrawStatus == 46 || GenralDrawStatus == 48 ){
				int sel = RoleManager.runComPanel() ;
				if ( sel == 0 ){  	       			   
				   GenralDrawStatus = 28;
				}
				else if( sel == 1 ){
					
					isNeedReq = isNeedReqUpdate();
					
					if( isNeedReq ){
					   reqOwnFamousLst();
					}else{
					   GenralDrawStatus = 42;
					   initGenralDrawList();
					}
				}
		   }
		   else if( GenralDrawStatus == 47 ){   // 确定道具交换画册
			   
				if(UtilAPI.isTip){
					if(UtilAPI.runComTip()>=0){
						UtilAPI.setIsTip(false);
					}
					return -1;
				}
				
				int sel = RoleManager.runComPanel();
				
				if (sel == 1) {  
					
					setPayType(0);
					reqFamousBuy(Famous_Name,0);
					
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1357, "di_联网交换中", (String[][]) null));
				}else if ( sel == 0  ){    // 回到画册招募面板
					GenralDrawStatus = 28;	
				}
		   }
		   else if(GenralDrawStatus == 50){    // 充值
			   int idx = Recharge.run();
			   if(idx!=0){
				   return idx;
			   }
			   GenralDrawStatus = 28;
		   }
		   return -1;
	   } 
}
