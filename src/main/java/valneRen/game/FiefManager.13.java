package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.PageMain;
import valneRen.data.Fief;
import valneRen.data.Player;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.InfoPanel;

public class FiefManager {
    static final int SCREEN_W = BaseUtil.getScreenW();
    static final int SCREEN_H = BaseUtil.getScreenH();

     static int GAP_Y = SCREEN_H * 5 / 320;  

    static int BOX_W = 0,
            DETAILBOX_H =  0;
    static int BH = UtilAPI.getButtonHeight(8);

    static int BW;
    static int BW2;

    static String infoPanelBuildStudy;
    static short StudyDetailPos[];

    static int StudyDetailMainIdx = 0;

    static byte  SchoolStatus=0;

    static byte[]  StudeyItem_IDs;

    static  int  StudyItemList_Idx=0;

    
    static void initBuildStudyDetail(){
        GAP_Y = SCREEN_H * 3 / 320;        
        BOX_W = UtilAPI.ComSecondUI_W - 10;
        DETAILBOX_H = UtilAPI.ComSecondUI_CONTENT_H - 15 - BH;
        
        String[] hotkey ={"schoollevel_level","schoollevel_gold","schoollevel_return" };
        String hotkeyStr = "schoollevel";
        int cmdX1 , cmdY = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH,cmdX2;
        
        cmdX1 = UtilAPI.ComSecondUI_X + 5;
        
        // Level being studied next; the current level is this minus one.
        int temple_lv= Fief.getTechLevel(StudeyItem_IDs[StudyItemList_Idx])+1;
        
        //只要等级没满级
        CommandList.destroy("schoollevel", true);
        // The upgrade button, and the gold button under it, are only built while the tech is below
        // its max level; at max only the return button exists.
        if (Fief.getTechLevel(StudeyItem_IDs[StudyItemList_Idx])<Fief.getTechLevelMax(StudeyItem_IDs[StudyItemList_Idx])){
        Command.newCmd(hotkey[0], 8, 2573, 2573, "", BW);
        //不需要道具时，可用黄金升级
        if ( Fief.getTechtechStudyConsume_items(StudeyItem_IDs[StudyItemList_Idx],temple_lv)<1
                ){
                String gold200 = SentenceExtraction.getSentenceByTitle( 2228, "di_黄金升级", null);
                Command.newCmd(hotkey[1], 8, 2875, 2875, gold200, BW2);    
            }
        }
        Command.newCmd(hotkey[2], 8, 2547, 2547, "", BW);        
        
        // Group slots are added only when the group is newly created (0 returned), so the group
        // order is upgrade, gold, return when not at max.
        if (CommandList.newCmdGroup(hotkeyStr) == 0) { 
            if (Fief.getTechLevel(StudeyItem_IDs[StudyItemList_Idx])<Fief.getTechLevelMax(StudeyItem_IDs[StudyItemList_Idx]))
            {
                CommandList.addGroupCmd(hotkeyStr, hotkey[0], cmdX1, cmdY);
                // The gold button is centred on the screen, not placed inside the box.
                cmdX2 = (SCREEN_W -  BW2 )/2;
                CommandList.addGroupCmd(hotkeyStr, hotkey[1], cmdX2, cmdY);
            }
            // The return button is right-aligned inside the box, its right edge at cmdX1 + BOX_W.
            cmdX2 = cmdX1 + BOX_W - BW;
            CommandList.addGroupCmd(hotkeyStr, hotkey[2], cmdX2, cmdY);
        }
    
    //infoPanel描述    
        
        
        InfoPanel.destroy(infoPanelBuildStudy);
        //infoPanel位置大小
        StudyDetailPos =new short[]{
                (short) (UtilAPI.ComSecondUI_X + 5),
                (short) (UtilAPI.ComSecondUI_CONTENT_Y + 5),
                (short) (UtilAPI.ComSecondUI_W - 20 -5),
                (short) (UtilAPI.ComSecondUI_CONTENT_H - 10 - UIHandler.BH -10)};
        
        InfoPanel.newInfoPanel(infoPanelBuildStudy, StudyDetailPos);
        
        
        int effecttechID=Fief.getTechEffect(StudeyItem_IDs[StudyItemList_Idx]);
        int dangqianlv=temple_lv-1; 
        
        
        
        //描述
        String[] str1 = new String[5], str = new String[]{
                ""+ Fief.getTechtechStudyConsume_coins(StudeyItem_IDs[StudyItemList_Idx],temple_lv)  ,
                ""+ Fief.getTechtechStudyConsume_foods(StudeyItem_IDs[StudyItemList_Idx],temple_lv)  ,
                Fief.getBuildName( Fief.getTechtechStudyCond_preBuildings(StudeyItem_IDs[StudyItemList_Idx],temple_lv))+
                SentenceExtraction.getSentenceByTitle( 32, "res_将领等级", new String[][]{{"等级",
                        Fief.getTechtechStudyCond_preBuildingsLv(StudeyItem_IDs[StudyItemList_Idx],temple_lv)+""}})
                ,
                Fief.getTechName( Fief.getTechtechStudyCond_preTechs(StudeyItem_IDs[StudyItemList_Idx],temple_lv) )+ 
                SentenceExtraction.getSentenceByTitle( 32, "res_将领等级", new String[][]{{"等级", Fief.getTechtechStudyCond_preTechLvs(StudeyItem_IDs[StudyItemList_Idx],temple_lv)+""}}),
                UtilAPI.secondToClockType( Fief.getTechtechStudyConsume_times(StudeyItem_IDs[StudyItemList_Idx],temple_lv)),
                };
        //前置文字
        str1[0]=SentenceExtraction.getSentenceByTitle(  740, "di_需要铜钱", null)+":";
        str1[1]=SentenceExtraction.getSentenceByTitle( 2301, "di_需要白银", null)+":";
        str1[2]=SentenceExtraction.getSentenceByTitle( 741, "di_前提建筑", null)+":";
        str1[3]=SentenceExtraction.getSentenceByTitle( 820, "di_前提科技", null);
        str1[4]=SentenceExtraction.getSentenceByTitle( 778, "di_需要时间", null)+":";
        
        
        // Running total of content height, used below to size the info panel so it can scroll;
        // each added height must match one drawn line.
        int select  = 0;
        
          
        select += BaseRes.getResHeight( 7992, 0) +0;
        // At level 1 there is no earlier state, so only a placeholder title's height is counted.
        if (temple_lv<=1){
            int titleH = UtilAPI.getStringInRectHeight(SentenceExtraction.getSentenceByTitle( 2043, "di_标题无", null), BOX_W - 20);
            select += titleH ; 
        }else {
            //改进前状态
            String str_0 = Fief.getTechName(StudeyItem_IDs[StudyItemList_Idx])+SentenceExtraction.getSentenceByTitle( 32, "res_将领等级", new String[][]{{"等级",  (temple_lv-1)+""}})+":";
            str_0 +=Fief.getTechEffDec(effecttechID,  (Fief.getTechtechEffValue(StudeyItem_IDs[StudyItemList_Idx],dangqianlv)));
            select += UtilAPI.getStringInRectHeight(str_0, BOX_W - 20) ;            
        }
        
        select +=BaseRes.getResHeight( 2488, 0); 
    
        if (Fief.getTechLevel(StudeyItem_IDs[StudyItemList_Idx])<Fief.getTechLevelMax(StudeyItem_IDs[StudyItemList_Idx]))        
        {
            
            //改进后状态
            String str_1 = Fief.getTechName(StudeyItem_IDs[StudyItemList_Idx])+SentenceExtraction.getSentenceByTitle( 32, "res_将领等级", new String[][]{{"等级",  (temple_lv)+""}})+":";
            str_1 +=Fief.getTechEffDec(effecttechID,  (Fief.getTechtechEffValue(StudeyItem_IDs[StudyItemList_Idx],temple_lv)));    

            select +=UtilAPI.getStringInRectHeight(str_1, BOX_W - 20);
            
 
 
            select +=  BaseRes.getResHeight( 7993, 0);
            
            
            //前置
            for (int i = 0; i < 5; i++) {
                // Cost lines are only counted when nonzero, compared as text against "0", so this
                // must stay in step with how the panel hides zero costs.
                if (i==0 && !str[i].equals("0")){
                    select += UtilAPI.getStringInRectHeight(str1[i] + str[i], BOX_W - 20);
                }
                else if ((i == 1)&& !str[i].equals("0"))
                {
                    select += UtilAPI.getStringInRectHeight(str1[i] + str[i], BOX_W - 20);
                }
                else if ((i == 2) && Fief.getTechtechStudyCond_preBuildings(StudeyItem_IDs[StudyItemList_Idx],(temple_lv)) != 0) {
                    select += UtilAPI.getStringInRectHeight(str1[i] + str[i], BOX_W - 20);
                } else if ((i == 3) && Fief.getTechtechStudyCond_preTechLvs(StudeyItem_IDs[StudyItemList_Idx],(temple_lv)) != 0) {
                    select += UtilAPI.getStringInRectHeight(str1[i] + str[i], BOX_W - 20);
                } else if (i == 4) {
                    select += UtilAPI.getStringInRectHeight(str1[i] +  (str[i]), BOX_W - 20);
                }
            }
            
            select += UtilAPI.getStringInRectHeight(SentenceExtraction.getSentenceByTitle( 809, "di_提示如果铜钱", null), BOX_W - 20);
    
        }else {
            //满等级
            String str_1 = SentenceExtraction.getSentenceByTitle( 802, "di_提示已满级", null);
            // At max level the same message height is counted twice around the divider.
            select +=UtilAPI.getStringInRectHeight(str_1, BOX_W - 20);
            select += BaseRes.getResHeight( 7993, 0);
            select +=UtilAPI.getStringInRectHeight( str_1, BOX_W - 20);
        }
        // FontH is added as bottom padding after the summed height.
        InfoPanel.setSize(infoPanelBuildStudy, StudyDetailPos[2],select + UIHandler.FontH);
    
        // Focus starts on the info panel each time the screen opens.
        StudyDetailMainIdx = 0;        
    }
    
    /**
     * Returns 0 to leave the screen (return button, or upgrade pressed at max level) and -1 to
     * stay. SchoolStatus is set to 8 for a normal upgrade and 7 for a gold upgrade, and the
     * confirm tip is shown.
     */
    static int runBuildStudyDetail(){
        int starthandler = -1;
        // Keys 131072 and 262144 jump the selection to the first and last command; clearState
        // stops the same press being handled again below.
        if (BaseInput.isSingleKeyPressed(131072)) {
            UtilAPI.initButtonSelect();
            CommandList.setSelectIdx("schoollevel", 0);
            BaseInput.clearState(); 
        } else if (BaseInput.isSingleKeyPressed(262144)) {
            UtilAPI.initButtonSelect();
            CommandList.setSelectIdx("schoollevel", (CommandList.getCmdNum("schoollevel") - 1));
            BaseInput.clearState();
        } else if (CommandList.getSelectIdx("schoollevel") == 0) {
            // Key 1 on the first command jumps to the last one and returns focus to the panel.
            if (BaseInput.isSingleKeyPressed(1)) {
                StudyDetailMainIdx =0;
                CommandList.setSelectIdx("schoollevel", (CommandList.getCmdNum("schoollevel") - 1));
                BaseInput.clearState(); 
            }
        }
        // The panel gets focus mode 3 while active, 2 otherwise; it returning 2 moves focus to the
        // command row.
        int focus = InfoPanel.run(infoPanelBuildStudy, StudyDetailMainIdx == 0 ? 3 : 2);
        //向右切换指令
        if (StudyDetailMainIdx == 0 && focus == 2){
            StudyDetailMainIdx = 1;
            BaseInput.clearState();
        }
        int toggleFocus =StudyDetailMainIdx == 1 ? 3 : 2;
        String groupHandle = CommandList.run("schoollevel", toggleFocus );
    
        
        // A group handle ending in "2" means a command was activated.
        if (groupHandle.endsWith("2")) {
            // The selected index maps to the build order. At max level the list holds only return
            // at index 0, so index 0 reaches the max check and returns 0.
            byte idx = CommandList.getSelectIdx("schoollevel");
            //普通升级
            if (idx ==0){
                //是不是满级了
                if ((Fief.getTechLevel(StudeyItem_IDs[StudyItemList_Idx])>=Fief.getTechLevelMax(StudeyItem_IDs[StudyItemList_Idx])))
                {  
                    return 0;
                }
                int temple_lv =Fief.getTechLevel(StudeyItem_IDs[StudyItemList_Idx]) +1;
                int temple_coins   = Fief.getTechtechStudyConsume_coins( StudeyItem_IDs[StudyItemList_Idx],temple_lv);
                int temple_foods =  Fief.getTechtechStudyConsume_foods( StudeyItem_IDs[StudyItemList_Idx],(temple_lv));
                int temple_items = Fief.getTechtechStudyConsume_items( StudeyItem_IDs[StudyItemList_Idx],(temple_lv));
                
                // Only one cost is shown: coins take precedence, then items, and otherwise the
                // food cost is quoted.
                if ((temple_coins)>0){
                    //铜钱消耗提示
                    String tip = SentenceExtraction.getSentenceByTitle(2300, "re_提示升级铜钱消耗", new String[][]{{"科技名",Fief.getTechName(StudeyItem_IDs[StudyItemList_Idx])},{"数量",(temple_coins)+""}});
                    UtilAPI.initComBigTip(tip, 0);
                }else if ((temple_items)>0){
                    //玉石消耗提示
                    String tip = SentenceExtraction.getSentenceByTitle(2631, "re_提示升级玉石消耗", new String[][]{{"科技名",Fief.getTechName(StudeyItem_IDs[StudyItemList_Idx])},{"数量",(temple_items)+""}});
                    UtilAPI.initComBigTip(tip, 0);
                  }else  {
                    //白银消耗提示
                    String tip = SentenceExtraction.getSentenceByTitle(2299, "re_提示升级白银消耗", new String[][]{{"科技名",Fief.getTechName(StudeyItem_IDs[StudyItemList_Idx])},{"数量",(temple_foods)+""}});
                    UtilAPI.initComBigTip(tip, 0);
             
                }

                //提示升级
                SchoolStatus = 8;

            }
            //使用金币升级
            else if (idx ==1){
                int temple_lv =Fief.getTechLevel(StudeyItem_IDs[StudyItemList_Idx]) +1;
                int temple_coins   = Fief.getTechtechStudyConsume_coins( StudeyItem_IDs[StudyItemList_Idx],temple_lv);
                int temple_foods =  Fief.getTechtechStudyConsume_foods( StudeyItem_IDs[StudyItemList_Idx],(temple_lv));
                // Gold cost is the food cost divided by 10 and rounded up, e.g. 25 food gives 2 +
                // 1 = 3 gold; only when that is 0 is it taken from coins at 10000 per gold,
                // rounded up, e.g. 15000 coins give 2.
                int  gold=temple_foods/10+((temple_foods%10)>0?1:0);
                if (gold==0){
                    gold =   (temple_coins/10000   +(temple_coins%10000>0?1:0));
                }            
                // When gold is short no status is set and the recharge screen opens instead.
                if (Player.getGold() >= gold) {
                    SchoolStatus = 7;
                    //黄金消耗提示
                    String tip = SentenceExtraction.getSentenceByTitle(811, "re_提示升级消耗", new String[][]{{"科技名",Fief.getTechName(StudeyItem_IDs[StudyItemList_Idx])},{"数量",gold+""}});
                    UtilAPI.initComBigTip(tip, 0);

                } else {
                    //转向充值界面
                    String text = SentenceExtraction.getSentenceByTitle(215, "di_提示没有黄金", null);
                    TopShow.initSystemRecharge(PageMain.getStatus(), text);
                }
            }else if (idx == 2) {
                return  0;
            }
        }
        return starthandler;
    }
}
