package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.Country;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;

// 城池状态界面
public class CityManager {
	static int SCREEN_W = BaseUtil.getScreenW();
	static int SCREEN_H = BaseUtil.getScreenH();
    static int GAP_X = 5 * SCREEN_W / 240 ; //选项的x间隔
    static int BH = UtilAPI.getButtonHeight(8);

   
    static boolean isReq;
    static long campaignTime; // 竞选时间
    static int visCityDef;                  //城防
    static int visCityCorpsSoAmount;        //守城部队兵力
 
    static short[] contentTabPos;
    static short[] boxBakPos;
    static short[] CompTabPos;

    static int Look_MainIDx;
    static int[] button_LookReturn;
    static int[] button_SureComp;

    static final short BattleTabs[][];
    
    static void drawTabComInfo(){
    	int commonButtonH = UtilAPI.getButtonHeight(8);
    	// A campaign time of 0 or less is treated as data still being requested, so the time and
    	// defence figures are not shown.
    	if(campaignTime <= 0){
    		isReq = true;
    	}else{
    		isReq = false;
    	}
    	String str = "";
    	String startTimeStr = "";
    	if(isReq){
    		str = SentenceExtraction.getSentenceByTitle(219,"di_请求中", null);
    	}else{
    		// getCampaignRemainTime is taken in milliseconds and divided by 1000 to get the
    		// seconds that secondToClockType expects.
    		str = SentenceExtraction.getSentenceByTitle(279,"di_竞选时间", null)+UtilAPI.secondToClockType(getCampaignRemainTime()/1000)+"\n"+SentenceExtraction.getSentenceByTitle(281,"di_开始战斗", null)+"\n";
    		startTimeStr = SentenceExtraction.getSentenceByTitle(280,"di_守城部队", null)
    				+"\n"+SentenceExtraction.getSentenceByTitle(129,"di_守方部队", null)+visCityCorpsSoAmount+"\n"
    				+ SentenceExtraction.getSentenceByTitle(130,"di_城墙", null)+visCityDef+"\n";
    	}
    	str = str+startTimeStr;
    	
    	int box_x = UtilAPI.ComSecondUI_X+5;
        // The box starts below the title image and one font line, so it does not overlap the
        // header.
        int box_y = UtilAPI.ComSecondUI_Y+10+BaseRes.getResHeight(2933, 0)+BasePaint.getFontHeight()+5;
        int box_w = BaseUtil.getScreenW()-10-UtilAPI.ComSecondUI_X*2;
        int box_h = UtilAPI.ComSecondUI_H -box_y 
				+UtilAPI.ComSecondUI_Y-commonButtonH-10;
        
        UtilAPI.drawBox(5, box_x, box_y, box_w, box_h);
        
        int realX = box_x+5;
        int realY = box_y+5;
        int realW = box_w-10;
        int realH = box_h-15;
        
        UtilAPI.drawStokeTextRect(str, realX, realY , realX, realY , realW, realH, UIHandler.SysFontColor[0], 0);
    	UtilAPI.drawButton( button_LookReturn[0], button_LookReturn[1], 
    			8, button_LookReturn[2], 2547, Look_MainIDx == 0 );
        UtilAPI.drawButton( button_SureComp[0], button_SureComp[1], 
    			8, button_SureComp[2]*2, 2675, Look_MainIDx == 1 );
    }

    static void initTabBattle(){
        int TitleH = BaseRes.getResHeight(1876, 0);

        // The background is inset 10 pixels on each side but never narrower than 240. On screens
        // narrower than 260, boxBakPos[0] becomes negative and the box is centred past the edges.
        int boxWidth = SCREEN_W - 20;  //background width minus screenW scale
        if( boxWidth < 240 )
            boxWidth = 240;
        boxBakPos = new short[4];
        boxBakPos[0] = (short) ((SCREEN_W - boxWidth)/2);
        boxBakPos[1] = (short) ((SCREEN_H  - SCREEN_H )/2);
        boxBakPos[2] = (short) (boxWidth);
        boxBakPos[3] = (short) (SCREEN_H);

        CompTabPos = new short[4];
        CompTabPos[0] = (short) UtilAPI.ComSecondUI_X;
        CompTabPos[1] = (short) UtilAPI.ComSecondUI_CONTENT_Y;
        CompTabPos[2] = (short) UtilAPI.ComSecondUI_W;
        CompTabPos[3] = (short) UtilAPI.ComSecondUI_CONTENT_H;

        //中间内容
        contentTabPos = new short[4];
        contentTabPos[0] = (short) (CompTabPos[0] + 5);
        contentTabPos[1] = (short) (CompTabPos[1] + TitleH + 5);
        contentTabPos[2] = (short) (CompTabPos[2] - 10);
        contentTabPos[3] = (short) (CompTabPos[3] - TitleH -10);

        // The panel is destroyed first so that re-entering the screen does not add the tabs a
        // second time.
        LablePanel.destory("battle_lablname");
        LablePanel.newLablePanel("battle_lablname", CompTabPos);
        for(int i =0 ;i < BattleTabs.length;i++){
            LablePanel.addTab( "battle_lablname", BattleTabs[i], null);
        }

        mainMenuCmdIdx = 0;
        accessTabIdx = -1;
    }

    static int mainMenuCmdIdx;
    static int accessTabIdx;
    
    
    //战前准备--参战阵容
    static byte[][]supporterLevels;
    static short[][]supporterHeadIds;
    static String[][]supporterNames;
    /**
     * supporterHeadIds, supporterNames, supporterLevels and supporterDuty are read only at row 0,
     * so each index into that row is one supporter of the selected candidate.
     */
    static short[][]supporterDuty;
    static byte[]prepareRoleLevels;
    static short[]prepareRoleHeadIds;
    static String[]prepareRoleNames;
    static short[]prepareRolesupporterNums;
    static int[]prepareCorpsSoAmounts;
    static int comListPanel ; //列表单元格高度
    

    // 初始化战况

    static int CompReturnButton[];                    //参战情况返回按钮(x,y,w,h)
    static int ItemListIDx;
    static int BattleIDx;
    /**
     * Count must be set before this runs, because one row of height comListPanel is added per
     * count. Rows are added only when newItemList returns 0.
     */
    static void initTabBattleInfo() {
		int commonItemCount = Count;
        int buttonW = GAP_X*2+40;
        int buttonH = UtilAPI.getButtonHeight(8) ;
        CompReturnButton = new int[]{
                UtilAPI.ComSecondUI_X+UtilAPI.ComSecondUI_W - buttonW - 5,
                UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-2 - buttonH, buttonW,buttonH};
        ItemListIDx = 0;
        BattleIDx = 0;
        ItemList.destroy("JoinBallteList");
        // The row height is three font lines, but never less than 60 pixels, so the three text
        // lines fit beside the head icon.
        comListPanel = 3 *BasePaint.getFontHeight();
        if(comListPanel<60){
            comListPanel = 60 ;
        }
        int list_width = UtilAPI.ComSecondUI_W-15;
        int list_height = UtilAPI.ComSecondUI_CONTENT_H - 15 - buttonH - 20 ;
        int ret = ItemList.newItemList("JoinBallteList", new short[] {(short)(UtilAPI.ComSecondUI_X+5),
        		(short)(UtilAPI.ComSecondUI_CONTENT_Y+5+ 20 + 5), (short)list_width, (short)list_height });
        if (ret == 0) {
            for (int i = 0; i < commonItemCount; i++) {
            	ItemList.addItem("JoinBallteList", comListPanel );
            }
        }
        ItemList.setFocus("JoinBallteList",0);
    }
    
    static int Support_sel;
    static int accessItem_Sel;                      //点击item
    static int runTabBattleInfo() {       	
    	accessItem_Sel = Support_sel = ItemList.getSelectIdx("JoinBallteList");
        boolean keySure = false;
        if (BaseInput.isPointerAction(1, CompReturnButton[0], CompReturnButton[1], CompReturnButton[2], CompReturnButton[3])
                || BaseInput.isSingleKeyPressed(262144)) {
        	BattleIDx = 1;
            UtilAPI.initButtonSelect();
            BaseInput.clearState();
        }
        if (BattleIDx!= 0) {
            if (BaseInput.isSingleKeyPressed(1)) {
                if (BattleIDx == 1) {
                	BattleIDx = 0;
                }
                BaseInput.clearState();
            } else if (BaseInput.isSingleKeyPressed(65536)) {
                keySure = true;
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
            } else if (BaseInput.isSingleKeyPressed(2)) {
            	if (BattleIDx == 1)
            		BattleIDx = 0;
                BaseInput.clearState();
            }
        }
        ItemListIDx = ItemList.runItemList("JoinBallteList", 3);
        if (ItemList.getItemNum("JoinBallteList") != 0) {
            // runItemList reports a confirmed item as its index plus 10000. For example, 10003
            // means item 3 was confirmed, so focus goes back to the list.
            if (ItemListIDx >= 10000) {
                keySure = true;
                ItemListIDx = ItemListIDx - 10000;
                BattleIDx = 0;
            } else if (ItemListIDx== ItemList.getItemNum("JoinBallteList")) {
            	ItemListIDx = ItemList.getItemNum("JoinBallteList") - 1;
                if (ItemListIDx== ItemList.getItemNum("JoinBallteList")-1) {
                	BattleIDx = 1;
                }
            } else if (ItemListIDx == -1) {
            	ItemListIDx = 1;
            	BattleIDx = 1;
            } else if (ItemListIDx <= -100) {
            	ItemListIDx = ItemListIDx + 100;
            	ItemListIDx = -ItemListIDx;
            	BattleIDx = 0;
            }
        }else if (ItemListIDx== 0) {
        	BattleIDx = 0;
        }
        // In this screen, 0 means an item was confirmed and 1 means the return button was
        // confirmed. -1 means nothing was confirmed this frame.
        if (keySure) {
        	if (BattleIDx == 0) {
            	return 0;
            } else if (BattleIDx == 1) {
            	return 1;
            }            
        }
        return -1;
    }   
    static void drawTabBattleInfo() {
        // 返回按钮
        UtilAPI.drawButton( CompReturnButton[0], CompReturnButton[1], 
        		8, CompReturnButton[2], 2547, BattleIDx== 1 );
    	// drawList
        int cityName_x = UtilAPI.ComSecondUI_X+10;
        if (ItemList.getItemNum("JoinBallteList") == 0){
        	int dw = BaseUtil.getScreenW()-UtilAPI.ComSecondUI_X*2-15;

			UtilAPI.drawBox(5, cityName_x-5, UtilAPI.ComSecondUI_CONTENT_Y+20+25+ 5, dw, 120 );
            UtilAPI.drawStokeText(  SentenceExtraction.getSentenceByTitle(5,"di_列表为空", null),
            		cityName_x, UtilAPI.ComSecondUI_CONTENT_Y+20+25+ 10 , 0xCCCCCC, 0, 0 );
        }else{
        	int Width = ItemList.getPosInfo("JoinBallteList")[2]-10;
            int Heith = comListPanel;
            UIHandler.drawDownLine();
            UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(272,"di_竞选总数", null)+ItemList.getItemNum("JoinBallteList"), UtilAPI.ComSecondUI_X+5,  CompReturnButton[1], 0, 0x33FF33);
	        int addPos = UtilAPI.ComSecondUI_CONTENT_Y + 10 + 25;
	        int offY = -ItemList.getPosInfo("JoinBallteList")[4];
	        addPos += offY;
	        ItemList.drawScroll("JoinBallteList", UtilAPI.ComSecondUI_X+UtilAPI.ComSecondUI_W-10
	        		, addPos, ItemList.getPosInfo("JoinBallteList")[3]);
	        
        	// The clip is saved and restored so that rows scrolled beyond the list area do not
        	// draw over the rest of the screen.
        	int clip[] = BasePaint.getClip();
        	BasePaint.setClip(cityName_x-5,  UtilAPI.ComSecondUI_CONTENT_Y+25+5-3, Width, ItemList.getPosInfo("JoinBallteList")[3]);
            for (int i = 0; i < ItemList.getItemNum("JoinBallteList"); i++) {
                int ah = ItemList.getItemPos("JoinBallteList", i);
                // Draws a row only if it overlaps the visible window. Its top, less the scroll
                // offset at [4], must be above the view height at [3], and its bottom, estimated
                // as total height [5] over the item count, must lie below 0.
                if( ah - ItemList.getPosInfo("JoinBallteList")[4] < ItemList.getPosInfo("JoinBallteList")[3] 
                && ah - ItemList.getPosInfo("JoinBallteList")[4]
                + ItemList.getPosInfo("JoinBallteList")[5]/ItemList.getItemNum("JoinBallteList") - 3 > 0 ){
                	UtilAPI.drawBox(5, cityName_x-5, addPos-5+ah, Width, Heith);
                  	if(ItemListIDx == i && BattleIDx== 0){
                  		UtilAPI.drawBox(3, cityName_x-7,  addPos-8+ah, Width +4 , Heith+6);
                  	}
                	drawJoinBattleListDetail(i, cityName_x,  addPos-5  + ah, Width, Heith);
                }
            }
            BasePaint.setClip(clip[0], clip[1], clip[2], clip[3] );
        }
        
    }
    
    //list上的信息
    static void drawJoinBattleListDetail(int index,int cityName_x,int cityName_y,int Width,int Heith){  	
        // The highlight colours apply only when focus is on the list and this row is the current
        // selection.
        boolean isSel = (BattleIDx == 0)&&(Support_sel == index);
        short headId = UtilAPI.getAsynchronousIcon( prepareRoleHeadIds[index], 0);
        int item_h = BaseRes.getResHeight(headId, 0);
        int item_w = BaseRes.getResWidth(headId, 0);
        BaseRes.drawPng(headId,cityName_x, (Heith-item_h)/2 + cityName_y,0 );
        String roleName = prepareRoleNames[index]+
        		"("+SentenceExtraction.getSentenceByTitle(2267, "re_等级", new String[][]{{"等级",prepareRoleLevels[index] + ""}})+")";
        int name_x = cityName_x + 5+ item_w;
        UtilAPI.drawString(roleName,  GAP_X+name_x, cityName_y, 0, isSel ?0x7EF8C3 : UIHandler.SysFontColor[2]);
        UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(282,"di_支持人数", null)+prepareRolesupporterNums[index],  GAP_X+name_x, cityName_y+BasePaint.getFontHeight(), 0, isSel ?0x339999 : UIHandler.SysFontColor[2]);
        UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(283,"di_参战部队", null)+prepareCorpsSoAmounts[index],  name_x +GAP_X, cityName_y+BasePaint.getFontHeight()*2, 0,  isSel ?0x339999 : UIHandler.SysFontColor[2]);
	}
    
	static boolean isAccssSupportReq = false;
    static int AccessReturnButton[];                    //支持者列表返回按钮(x,y,w,h)
    static int AccessSupportIDx;
    static int Count;
    /**
     * Must run after runTabBattleInfo has set accessItem_Sel, since that index picks the supporter
     * count from prepareRolesupporterNums. It clears supporterHeadIds so the list stays empty
     * until new data arrives.
     */
    static void initAccessSupportList() {
		supporterHeadIds = null;
        isAccssSupportReq = false;
        // Throws if accessItem_Sel is -1 or outside the prepared candidate arrays, for example
        // when the battle list was empty.
        int suppotNum = prepareRolesupporterNums[accessItem_Sel];
        int buttonW = GAP_X*2+40;
        int buttonH = UtilAPI.getButtonHeight(8) ;
        AccessReturnButton = new int[]{
                UtilAPI.ComSecondUI_X+UtilAPI.ComSecondUI_W - buttonW - 5,
                UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-2 - buttonH, buttonW,buttonH};
        ItemListIDx = 0;
        AccessSupportIDx = 0;
        ItemList.destroy("AccessSupportList");
        comListPanel = 3 *BasePaint.getFontHeight();
        if(comListPanel<60){
            comListPanel = 60 ;
        }
        ItemList.newItemList("AccessSupportList", new short[] {
        		(short)(UtilAPI.ComSecondUI_X+5),
        		(short)(UtilAPI.ComSecondUI_CONTENT_Y+5),
        		(short)(UtilAPI.ComSecondUI_W-15),
        		(short)(UtilAPI.ComSecondUI_CONTENT_H-15-buttonH-20)});
    }
    /**
     * Adds one row per entry in supporterHeadIds[0], so that row must be filled before this runs.
     * Calling it twice would add the rows again, and isAccssSupportReq guards against that.
     */
    static void initAccessItemListSB(){
    	for (int i = 0; i < supporterHeadIds[0].length; i++) {
        	ItemList.addItem("AccessSupportList", comListPanel );
        }
        ItemList.setFocus("AccessSupportList",0);
    }
    static int runAccessSupportList() {
    	// The supporter rows are added only once, on the first frame where supporterHeadIds[0] is
    	// present. Until then the hourglass is shown and the empty-list text reads as a pending
    	// request.
    	if(supporterHeadIds != null){
	        if(supporterHeadIds[0]!= null && !isAccssSupportReq ){
	        	initAccessItemListSB();
	        	isAccssSupportReq = true;
	        }
    	}
    	Support_sel = ItemList.getSelectIdx("AccessSupportList");
    	
        boolean keySure = false;
        // While the shared button selection is running (m not 0), this screen's own key and list
        // handling is skipped. A result of 2 from it counts as a confirm.
        int m = UtilAPI.runButtonSelect();
        if(m == 0){
	        if (BaseInput.isPointerAction(1, AccessReturnButton[0], AccessReturnButton[1], AccessReturnButton[2], AccessReturnButton[3])
	                || BaseInput.isSingleKeyPressed(262144)) {
	        	AccessSupportIDx = 1;
	            UtilAPI.initButtonSelect();
	            BaseInput.clearState();
	        }
	        if (AccessSupportIDx!= 0) {
	            if (BaseInput.isSingleKeyPressed(1)) {
	                if (AccessSupportIDx == 1) {
	                	AccessSupportIDx = 0;
	                }
	                BaseInput.clearState();
	            } else if (BaseInput.isSingleKeyPressed(65536)) {
	                keySure = true;
	                BaseInput.clearState();
	            } else if (BaseInput.isSingleKeyPressed(2)) {
	            	if (AccessSupportIDx == 1)
	            		AccessSupportIDx = 0;
	                BaseInput.clearState();
	            }
	        }
	        ItemListIDx = ItemList.runItemList("AccessSupportList", 3);
	        if (ItemList.getItemNum("AccessSupportList") != 0) {
	            if (ItemListIDx >= 10000) {
	                keySure = true;
	                ItemListIDx = ItemListIDx - 10000;
	                AccessSupportIDx = 0;
	            } else if (ItemListIDx== ItemList.getItemNum("AccessSupportList")) {
	            	ItemListIDx = ItemList.getItemNum("AccessSupportList") - 1;
	                if (ItemListIDx== ItemList.getItemNum("AccessSupportList")-1) {
	                	AccessSupportIDx = 0;
	                }
	            } else if (ItemListIDx == -1) {
	            	ItemListIDx = 1;
	            	AccessSupportIDx = 1;
	            } else if (ItemListIDx <= -100) {
	            	ItemListIDx = ItemListIDx + 100;
	            	ItemListIDx = -ItemListIDx;
	            	AccessSupportIDx = 0;
	            }
	        }
        }
        if( !isAccssSupportReq ){
    		UtilAPI.showHourGlass();
    	}
        // The return codes are swapped from runTabBattleInfo. Here focus on the return button
        // (AccessSupportIDx 1) gives 0, and focus on the list gives 1.
        if (keySure || m == 2) {
        	if (AccessSupportIDx == 1) {
            	return 0;
            } 
        	if (AccessSupportIDx == 0) {
            	return 1;
            }
        }
        return -1;
    }     
    
    static void drawAccessSupportList() {
        UIHandler.drawComSecondUI( (short)6272);
        // 返回按钮
        UtilAPI.drawButton( AccessReturnButton[0], AccessReturnButton[1], 
        		8, AccessReturnButton[2], 2547, AccessSupportIDx == 1 );
    	// drawList
        int cityName_x = UtilAPI.ComSecondUI_X+10;
        if (ItemList.getItemNum("AccessSupportList") == 0){
        	int dw = BaseUtil.getScreenW()-UtilAPI.ComSecondUI_X*2-15;
        	int dh = UtilAPI.ComSecondUI_CONTENT_H -20-BH;
			UtilAPI.drawBox(5, cityName_x-5, UtilAPI.ComSecondUI_CONTENT_Y  +5, dw, dh);
            UtilAPI.drawStokeText(  (!isAccssSupportReq)?SentenceExtraction.getSentenceByTitle(53,"di_联网数据请求", null)
            		:SentenceExtraction.getSentenceByTitle(276,"di_无支持", null),
            		cityName_x,  UtilAPI.ComSecondUI_CONTENT_Y   + 5 + 5 , 0xCCCCCC, 0, 0 );
        }else{
        	int Width = ItemList.getPosInfo("AccessSupportList")[2]-10;
            int Heith = comListPanel;
            UIHandler.drawDownLine();
            ItemList.drawScroll("AccessSupportList", 
            		UtilAPI.ComSecondUI_X+UtilAPI.ComSecondUI_W-10, ItemList.getPosInfo("AccessSupportList")[1],
            		ItemList.getPosInfo("AccessSupportList")[3]);
	        int addPos = UtilAPI.ComSecondUI_CONTENT_Y + 10;
	        
        	int clip[] = BasePaint.getClip();
        	BasePaint.setClip(ItemList.getPosInfo("AccessSupportList")[0], ItemList.getPosInfo("AccessSupportList")[1]-3, 
        			ItemList.getPosInfo("AccessSupportList")[2], ItemList.getPosInfo("AccessSupportList")[3]);
            for (int i = 0; i < ItemList.getItemNum("AccessSupportList"); i++) {
                int ah = ItemList.getItemPos("AccessSupportList", i);
                if( ah - ItemList.getPosInfo("AccessSupportList")[4] < ItemList.getPosInfo("AccessSupportList")[3] 
                && ah - ItemList.getPosInfo("AccessSupportList")[4] + ItemList.getPosInfo("AccessSupportList")[5]/ItemList.getItemNum("AccessSupportList") - 3 > 0 ){
                	UtilAPI.drawBox(5, cityName_x-5, addPos-5+ah, Width, Heith);
                  	if(ItemListIDx == i && AccessSupportIDx== 0){
                  		UtilAPI.drawBox(3, cityName_x-7,  addPos-8+ah, Width +4 , Heith+6);
                  	}
                	drawAccessSupportListDetail(i, cityName_x,  addPos-3  + ah, Width, Heith);
                }
            }
            BasePaint.setClip(clip[0], clip[1], clip[2], clip[3] );
        }
    }

	static void drawAccessSupportListDetail(int index, int cityName_x,
			int cityName_y, int width, int heith) {
		boolean isSel = (AccessSupportIDx == 0)&&(Support_sel == index);
		short headId = UtilAPI.getAsynchronousIcon( 
				supporterHeadIds[0][index], 0);
	    int item_h = BaseRes.getResHeight(headId, 0);
	    int item_w = BaseRes.getResWidth(headId, 0);
	    BaseRes.drawPng(headId, cityName_x, (heith-item_h)/2 + cityName_y, 0 );
	    String supName = supporterNames[0][index]+ 
	    "("+SentenceExtraction.getSentenceByTitle(2267, "re_等级", new String[][]{{"等级", supporterLevels[0][index]+ ""}})+")";
	    int name_x = cityName_x + 5+ item_w;
	    // The two lines start one third of a font height down, which centres them in the row next
	    // to the icon.
	    UtilAPI.drawString(supName,  GAP_X+name_x+5, cityName_y+BasePaint.getFontHeight()/3, 0, isSel ?0x339999 : UIHandler.SysFontColor[2]);
	    UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(224,"di_官职", null)+Country.getDutyName(supporterDuty[0][index]), name_x +GAP_X+5, cityName_y+BasePaint.getFontHeight()*4/3, 0,  isSel ?0x339999 : UIHandler.SysFontColor[2]);
	}
    
}
