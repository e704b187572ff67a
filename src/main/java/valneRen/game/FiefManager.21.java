package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.PageMain;
import valneRen.data.Fief;
import valneRen.data.General;
import valneRen.data.Player;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.data.Soldier;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;

public class FiefManager {
    
   // //////////////////////////Layout//////////////////////////////
    static final int SCREEN_W = BaseUtil.getScreenW();
    static final int SCREEN_H = BaseUtil.getScreenH();
    static int GAP_X = SCREEN_W*5/240;
    static int BW;
    static int BW2;
    
    static long[] EM_Hired_CDStartTime;
    static long[] EM_Hired_CDTime;
    static int[][] EM_Hired_HeadID;
    static long[] EM_Hired_ID;
    static byte[] EM_Hired_IsBattle;
    static int[][] EM_Hired_Level;
    static String[][] EM_Hired_Name;
    static short[][] EM_Hired_SoldNum;
    static byte[][] EM_Hired_SoldTypeID;
    static short[] em_btn_lrarrow_pos;
    static short[] em_btn_pos;
    static short em_hired_chooseidx;
    static short[] em_hired_firebtnpos;
    static short em_hired_mainidx;
    static short[] employLablePos;
    static short[] contentTabPos;
    static short[] mainTabPos;
    
    static long[] Fief_IDs;
    static int fiefIdx;
    static long fiefId;
    static long sendFiefID;
    static String sendFiefName;
    static int ItemListIDx;
    static int ItemList_MainIDx;
    static byte upStatus;
    
    static int GarrisonStatus;
    static long GarrisonPopupId; // 驻扎将领id
    static long GarrisonKingid; // 驻扎君主id
    static byte Garrison_MainIdx;
    static byte ExpelType; // 驱逐 派遣太守

    // 查看驻扎将领id
    public static long[] garrisonGenerals;
    public static long[] garrisonRoles;
    
    static int WoundList_MainIdx;
    static byte[] Wound_IDs;
    static String wound_comNm;
    
    public static int status;
    static int mainMenuIdx    = 0;
    
    
    
    static void drawEmployManager()
    {
        
        UtilAPI.drawBox(5, em_btn_pos[0], employLablePos[1], em_btn_pos[2], employLablePos[3]);
        UtilAPI.drawBox(6, em_btn_pos[0], employLablePos[1], em_btn_pos[2], BasePaint.getFontHeight()+10);

        int iconX = mainTabPos[0] + 10, iconY = employLablePos[1] + employLablePos[3] - (BasePaint.getFontHeight() + BaseRes.getResHeight(2005, 0))/2;
        BaseRes.drawPng(2005, iconX, iconY, 0);
        
        // 白银数量
        String strings = "" + Player.getSilver();
        UtilAPI.drawString(strings, mainTabPos[0] + 15 + BaseRes.getResWidth(2005, 0),
                employLablePos[1] + employLablePos[3] - BasePaint.getFontHeight(), 0, 0x7ef8c3);
        if (EM_Hired_ID != null && EM_Hired_ID.length > 0) {
            BasePaint.setColor(0xadadad);
            int headY = 0;
            String a  = SentenceExtraction.getSentenceByTitle(2586,"di_的部队", null);
            
            strings = EM_Hired_Name[em_hired_chooseidx][0] + a;
            BasePaint.drawString(strings, em_btn_pos[0] + (em_btn_pos[2] - BasePaint.getStringWidth(strings))/2, employLablePos[1]+5, 0);
            headY = employLablePos[1] + BasePaint.getFontHeight() + 10;
            int headid = EM_Hired_HeadID[em_hired_chooseidx][0];
            int headImgWidth = BaseRes.getResWidth(headid, 0);
            int headImgHeight = BaseRes.getResHeight(headid, 0);
            // 头像
            int gapY = (employLablePos[3] - headImgHeight - em_btn_pos[3] - (BasePaint.getFontHeight()+10) - BasePaint.getFontHeight()*5)/7;
            headY += gapY;
            
            BaseRes.drawPng(headid, em_btn_pos[0] +(em_btn_pos[2] - headImgWidth)/2, headY, 0);
            headY += headImgHeight + gapY;
            
            // 等级
            int lv = EM_Hired_Level[em_hired_chooseidx][0];
            String lv_s = SentenceExtraction.getSentenceByTitle(1586,"di_级", null);
            
            
            // 兵及数量
            int y = headY;
            // The loop runs over the head id row length but indexes the soldier type and count
            // rows, so those rows must be at least as long.
            for (int i = 0; i < EM_Hired_HeadID[em_hired_chooseidx].length; i++) {
                strings = Soldier.getName(EM_Hired_SoldTypeID[em_hired_chooseidx][i])+" : "+EM_Hired_SoldNum[em_hired_chooseidx][i];
                BasePaint.drawString(strings, em_btn_pos[0] + (em_btn_pos[2] - BasePaint.getStringWidth(strings))/2, y, 0);
                y += BasePaint.getFontHeight() + gapY;
            }
            
            
            // 倒计时
            UtilAPI.drawBox(5, em_btn_pos[0], em_btn_pos[1], em_btn_pos[2], em_btn_pos[3]);
            // Remaining time is cooldown length plus start time minus the current time, in
            // milliseconds, divided by 1000 for whole seconds; e.g. 60000 + 1000 - 31000 = 30000
            // ms gives 30. After the deadline the value goes negative.
            String second = UtilAPI.secondToClockType((EM_Hired_CDTime[em_hired_chooseidx] + EM_Hired_CDStartTime[em_hired_chooseidx] - BaseUtil.getCurTime())/1000);
            UtilAPI.drawString(second, em_btn_pos[0] + (em_btn_pos[2] - BasePaint.getStringWidth(second))/2, em_btn_pos[1] + (em_btn_pos[3] - BasePaint.getFontHeight())/2, 0, 0x7ef8c3);
            
            
            /////////////////////////// 出征
            if (EM_Hired_IsBattle[em_hired_chooseidx] == 0) {
                BaseRes.drawPng(10652, em_btn_pos[0] + em_btn_pos[2] - BaseRes.getResWidth(10652, 0), employLablePos[1] + BasePaint.getFontHeight(), 0);
            } else if (EM_Hired_IsBattle[em_hired_chooseidx] == 1) {
                BaseRes.drawPng(10651, em_btn_pos[0] + em_btn_pos[2] - BaseRes.getResWidth(10651, 0), employLablePos[1] + BasePaint.getFontHeight(), 0);
            }
            
        }
        
        // L,R
        int res_l = em_hired_mainidx == 0 ? 10668: 10667;
        // Centers the chosen arrow image vertically against the height of image 10667, so the
        // highlighted and normal arrows share a baseline.
        int lr_Dup_y = (BaseRes.getResHeight(10667, 0) - BaseRes.getResHeight(res_l, 0))/2;
        BaseRes.drawPng(res_l, em_btn_lrarrow_pos[0], em_btn_lrarrow_pos[1] + lr_Dup_y, 0);
        int res_r = em_hired_mainidx == 1 ? 10668: 10667;
        int r_Dup_y = (BaseRes.getResHeight(10667, 0) - BaseRes.getResHeight(res_r, 0))/2;
        // Image 10667 or 10668 is used for each arrow depending on em_hired_mainidx; the right
        // arrow is drawn with the last argument set to 2, unlike the left.
        BaseRes.drawPng(res_r, em_btn_lrarrow_pos[4], em_btn_lrarrow_pos[1] + r_Dup_y, 2);
        
        // 解雇按钮
        UtilAPI.drawButton(em_hired_firebtnpos[0], em_hired_firebtnpos[1], 8, em_hired_firebtnpos[2], 10663, em_hired_mainidx == 2);
    }
    
    static void initGarrison()
    {
        status = 6;
    }
    static int runGarrison()
    {
        switch (GarrisonStatus) {
            case 0:
                int ret = Expedition.runExped();
                // 0 and -100 both close the expedition screen; the return path depends on whether
                // the page status is 10.
                if (ret == 0 || ret == -100) {
                    if (PageMain.getStatus() == 10) { // 国政
                        UIHandler.isDrawAlph = true;
                        choosedGarrisonTab();
                    } else {
                        changeTabIdx(6);
                    }
                    return 0;
                }
                break;
            case 4: // 驻扎将领列表
                ret = runComListChoose();
                if (ret == 1) {
                    // A role id of -1 for the chosen row keeps the list open instead of opening
                    // the popup.
                    if(FiefManager.garrisonRoles[ItemListIDx] == -1){
                        return -1;
                    }
                    GarrisonStatus = 10;
                    initGarrisonPopup(garrisonGenerals[ItemListIDx], FiefManager.garrisonRoles[ItemListIDx], 1);
                } else if (ret == 0) {
                    return 0;
                }
                break;
            case 6: // 驻扎将领驱逐 //派遣太守
                return  runGarrisonExpel();
            case 8: 
                return FriendManage.runKing();
            case 10:
                return  runGarrisonPopup();
            case 12: // 派遣太守 
                ret = runComListChoose();
                if (ret == 0) {
                    return 0;
                }else if(ret == 1){
                    // Fief_IDs must be indexed in the same order as the list just chosen from,
                    // since ItemListIDx is used directly.
                    sendFiefID = FiefManager.Fief_IDs[ItemListIDx];
                    sendFiefName = Fief.getName(Fief.getIdx(FiefManager.sendFiefID));
                    initGarrisonExpel(1);
                    GarrisonStatus = 6;
                }
                break;
        }
        return -1;
    }
    
    static void drawGarrison()
    {
        switch (GarrisonStatus) {
            case 0:
                Expedition.drawExped();
                break;
            case 4: // 驻扎将领列表
                drawComListChoose();
                break;
            case 6: // 驻扎将领驱逐 / 派遣太守
                drawGarrisonExpel();
                break;
             case 8: // 玩家信息
               FriendManage.drawKing();
               break;
            case 10:
                // The list is drawn under the popup only when the popup was opened from it.
                if(FiefManager.upStatus != 0){
                    drawComListChoose();
                }
                drawGarrisonPopup();
                break;
            case 12: // 派遣太守
                drawComListChoose();
                break;
        }
        
    }
    
    // 驻扎驱逐
    static void initGarrisonExpel(int type)
    {
        String sentenceByTitle = null;
        ExpelType = (byte)type;
        // Type 2 asks for recall with a fixed text; types 0 and 1 build a question naming the
        // action and sendFiefName.
        if (ExpelType == 2) {
           sentenceByTitle = SentenceExtraction.getSentenceByTitle(832,"di_提示召回将领", null);
           UtilAPI.initComBigTip(sentenceByTitle, 0);
        } else {
            sentenceByTitle = SentenceExtraction.getSentenceByTitle(833,"re_提示是否操作", new String[][]{{"类型", ExpelType == 0 ? SentenceExtraction.getSentenceByTitle(2149,"di_驱逐", null) : SentenceExtraction.getSentenceByTitle(2214,"di_派遣", null)}
                    , {"目标封地名", ""+sendFiefName}});
            UtilAPI.initComBigTip(sentenceByTitle, 0);
        }
    }
    
    static int runGarrisonExpel()
    {
        int ret = -1;
        ret = UtilAPI.runComTip();
        if (ret == 0) {
            // On confirm the connect tip is shown before the request is sent; any type other than
            // 0 and 1 falls through to recall.
            UtilAPI.initComConnectTip(ExpelType == 0 ? SentenceExtraction.getSentenceByTitle(2149,"di_驱逐", null) : SentenceExtraction.getSentenceByTitle(2214,"di_派遣", null));
            if (ExpelType == 0) {
                if (Expedition.GarrisonType == 0) {
                    fiefForceExpel(fiefId, GarrisonPopupId);
                } else if (Expedition.GarrisonType == 1) {
                    CityManager.reqCityForceExpel(CityManager.cityId, null, GarrisonPopupId);
                }
            }else if (ExpelType == 1) { // 派遣太守
                Expedition.expedition(8, new long[]{GarrisonPopupId},  sendFiefID, (byte)0, (byte)0, (byte)0, -1);
            }else { // 召回
                Expedition.forceRecall(0, new long[]{GarrisonPopupId});
                // The recall type is set after forceRecall is called, so it must not be needed
                // during that call.
                Expedition.forceRecallType = 6;
            }
            return 0;
        } else if (ret == 1) {
            return 0;
        }
        return -1;
    }
    
    static void drawGarrisonExpel()
    {
        UtilAPI.drawComTip();
    }
    
    // 驻防
    static void initGarrisonGarrison()
    {
        String sentenceByTitle = SentenceExtraction.getSentenceByTitle(834,"di_是否驻防", null);
        UtilAPI.initComBigTip(sentenceByTitle, 0);
    }
    static int runGarrisonGarrison()
    {
        int ret = -1;
        ret = UtilAPI.runComTip();
        if (ret == 0) {
            UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(835,"di_联网驻防此将", null));
            long[] ids = new long[]{GeneralManage.General_IDs[ItemListIDx]};
            if (Expedition.GarrisonType == 0) {
                fiefGarrison(fiefId, ids);
            } else {
                CityManager.reqCityGarrison(CityManager.cityId, null, ids);
            }
            return 0;
        } else if (ret == 1) {
            return 0;
        }
        return -1;
    }
    static void drawGarrisonGarrison()
    {
        UtilAPI.drawComTip();
    }
    
    // 驻扎将领操作菜单
    static void initGarrisonPopup(long id, long ude, int upStatus)
    {
        FiefManager.GarrisonPopupId = id;
        FiefManager.upStatus = (byte)upStatus;
        GarrisonKingid = ude;
        Garrison_MainIdx = 3;
        // --------- cmd
        boolean isCall = false;
        // The popup offers recall instead of expel when the garrisoned general is in the list from
        // General.getGenerals(0).
        for (int i = 0; i < General.getGenerals(0).length; i++) {
            if (General.getGenerals(0)[i] == GarrisonPopupId) {
                isCall = true;
                break;
            }
        }
        int cmdHeight = UtilAPI.getButtonHeight(7) + 5;
        final int expelWidth = GAP_X * 2 + 50;
        
        // The list height is sized for three commands, which matches the most entries added below:
        // one action, check and return.
        final int cmdNum = 3;
        CommandList.destroy("expel", true);
        Command.newCmd("expel", 7, 2934, 2934, "", expelWidth); // 驱逐
        Command.newCmd("send", 7, 3230, 3230, "", expelWidth); // 派遣
        Command.newCmd("call", 7, 2961, 2961, "", expelWidth); // 召回
        Command.newCmd("check", 7, 2933, 2933, "", expelWidth); // 查看
        Command.newCmd("expel_return", 7, 2938, 2938, "", expelWidth); // 返回
        
        
        int posX = (SCREEN_W - expelWidth)/2;
        int posY =  (SCREEN_H -cmdHeight*cmdNum)/2;;
        if (CommandList.newCmdList("expel", posX, posY, expelWidth, cmdHeight*cmdNum) == 0) {
            if (Expedition.GarrisonType == 0) {
                CommandList.addCmd("expel", isCall == true ? "call" : "expel");
            } else if (Expedition.GarrisonType == 1) {
                if (isCall == true) {
                    CommandList.addCmd("expel", "send");
                }
            }
            CommandList.addCmd("expel", "check");
            CommandList.addCmd("expel", "expel_return");
        }
    }
    static int runGarrisonPopup()
    {
        String runCommandlist = GeneralManage.runCommandlist("expel");
        if (runCommandlist.equals("expel")) {
            GarrisonStatus = 6;
            initGarrisonExpel(0);
            
        } else if (runCommandlist.equals("call")) {
            GarrisonStatus = 6;
            initGarrisonExpel(2);
            
        } else if (runCommandlist.equals("send")) {
            FiefManager.initComListChoose(0, 0);
            FiefManager.ItemList_MainIDx = 0;
            GarrisonStatus = 12;
        } else if (runCommandlist.equals("check")) {
            
            // Viewing one's own role opens the role page; another player's role is requested from
            // the server and shown in state 8.
            if (Role.getId() == GarrisonKingid) {
                RoleManager.init();
                PageMain.setStatus(42);
               
            } else {
                FriendManage.reqRoleInfo(FiefManager.GarrisonKingid, null);
                String sentenceByTitle = SentenceExtraction.getSentenceByTitle(158,"di_提示玩家信息", null);
                UtilAPI.initComConnectTip(sentenceByTitle);
                GarrisonStatus = 8;
                FriendManage.initKing(0);
            }
            
        } else if (runCommandlist.equals("expel_return")) {
            // upStatus 0 means the popup was opened without the general list behind it, so return
            // leaves the garrison screen; otherwise it goes back to the list in state 4.
            if (FiefManager.upStatus == 0) {
                return 0;
            }
            GarrisonStatus = 4;
        } else if (runCommandlist.equals(GeneralManage.Command_Response)) {
            
        }
        
        return -1;
    }
    static void drawGarrisonPopup()
    {
        UtilAPI.drawBox(4,CommandList.getPosInfo("expel")[0]  - 10 , CommandList.getPosInfo("expel")[1]  - 5, CommandList.getPosInfo("expel")[2] + 20, CommandList.getPosInfo("expel")[3] + 10); //内板框
       CommandList.draw("expel", true);
    }
    
 // 伤兵
    public static void initWoundedSoldierTab()
    {
        ItemList.destroy("woundlist");
        short[] itemList_pos = new short[4];
        itemList_pos[0] = contentTabPos[0];
        itemList_pos[1] = contentTabPos[1];
        itemList_pos[2] = (short) (contentTabPos[2] - 5);
        itemList_pos[3] = contentTabPos[3];
        
        Wound_IDs = Fief.getHurtSoldierTypes(Fief.getIdx(fiefId));
        if (ItemList.newItemList("woundlist", itemList_pos) == 0) {
            if(Wound_IDs != null){
               for (int k = 0; k < Wound_IDs.length; k++) {
                   ItemList.addItem("woundlist", 55);
               } 
            }
        }
        
        
        String[] cmdn = new String[]{"woundlist_healall", "woundlist_dismissall", "woundlist_illu"};
        CommandList.destroy("woundlist", true);
        Command.newCmd(cmdn[0], 8, 2598, 2598, "", BW2);
        Command.newCmd(cmdn[1], 8, 2597, 2597, "", BW2);
        if (CommandList.newCmdGroup("woundlist") == 0) {
            int x = mainTabPos[0] + 5;
            int y = mainTabPos[1] + mainTabPos[3] + 3;
            // Spacing is half of what remains of the tab width after the 10-pixel margin, two BW2
            // buttons and one BW button, so the layout reserves room for a third button of width
            // BW.
            int duplicateY = (mainTabPos[2] - 10 - BW2*2 - BW)/2;
            CommandList.addGroupCmd("woundlist", cmdn[0],x, y);
            CommandList.addGroupCmd("woundlist", cmdn[1],x + BW2 + duplicateY, y);
        }
        
        WoundList_MainIdx = 0;
    }
    
    static void backWoundListFocus()
    {
        int selectIdx = ItemList.getSelectIdx("woundlist");
        initWoundedSoldierTab();
        // Focus is restored only for an index above 0 that still exists after the rebuild; index 0
        // is left to the list's default focus.
        if (selectIdx > 0 && selectIdx < ItemList.getItemNum("woundlist")) {
            ItemList.setFocus("woundlist", selectIdx);
        }
    }
    
    static void resetWoundlist()
    {
        // This reads by fiefIdx, while initWoundedSoldierTab reads by Fief.getIdx(fiefId); both
        // must point to the same fief or the count check compares against the wrong list.
        Wound_IDs = Fief.getHurtSoldierTypes(fiefIdx); // 新
        // Early exit keeps the list, focus and scroll offset untouched while the number of wounded
        // soldier types is unchanged; only a change in count rebuilds the items.
        if (Wound_IDs.length == ItemList.getItemNum("woundlist")) {
            return;
        }
        int selectIdx = ItemList.getSelectIdx("woundlist");
        // The scroll offset is saved before delAllItem so it can be put back when the old
        // selection is still in range.
        short offset = ItemList.getPosInfo("woundlist")[4];
        ItemList.delAllItem("woundlist");
        for (int k = 0; k < Wound_IDs.length; k++) {
            ItemList.addItem("woundlist", 55);
        }
        // A negative selection is passed through as is; a selection past the new end is clamped to
        // the last item, and only an in-range selection restores the saved offset.
        if (selectIdx < 0) {
            ItemList.setFocus("woundlist", selectIdx);
        } else if (selectIdx >= ItemList.getItemNum("woundlist")) {
            ItemList.setFocus("woundlist", ItemList.getItemNum("woundlist") - 1);
        } else {
            ItemList.setFocus("woundlist", selectIdx);
            ItemList.getPosInfo("woundlist")[4] = offset;
        }
        
    }
    
   static int runWoundedSoldierTab()
    {
        // ////Reset list
        resetWoundlist();
       byte selectIdx = CommandList.getSelectIdx("woundlist");
        if (WoundList_MainIdx == 1 && mainMenuIdx == 1) {
            if (selectIdx == 0) {
                if (BaseInput.isSingleKeyPressed(1)) {
                    // Moving up from the first command goes back to the item list, unless the list
                    // is empty, in which case 2 is returned to the caller instead.
                    if (ItemList.getItemNum("woundlist") <= 0) {
                        return 2;
                    }
                    WoundList_MainIdx = 0;
                    BaseInput.clearState();
                } else if (BaseInput.isSteadyKeyPressed(1)) {
                    // A held key is swallowed so that holding it does not repeat the focus jump.
                    BaseInput.clearKeyEvent();
                }
            } else if (selectIdx == CommandList.getCmdNum("woundlist") - 1) {
                if (BaseInput.isSingleKeyPressed(2)) {
                    BaseInput.clearState();
                    return 3;
                } else if (BaseInput.isSteadyKeyPressed(2)) {
                    BaseInput.clearKeyEvent();
                }
            }
        }
        // The focus mode passed in is 3 only when both the command row and the main menu focus are
        // active, otherwise 2.
        String command = CommandList.run("woundlist", WoundList_MainIdx == 1 && mainMenuIdx == 1 ? 3 : 2);
        // A command id ending in "2" is acted on at once; one ending in "1" only moves focus to
        // the command row. The last character is stripped to get the base command name stored in
        // wound_comNm.
        if (command.endsWith("2")) {
            wound_comNm = command.substring(0, command.length() - 1);
            choosedWoundedSoldierTab();
            return 1;
        }
        if (command.endsWith("1")) {
            WoundList_MainIdx = 1;
            wound_comNm = command.substring(0, command.length() - 1);
            return 1;
        }
        int idx;
        // The item list gets mode 3 only when it holds the focus, which is WoundList_MainIdx 0
        // with mainMenuIdx 1.
        idx = ItemList.runItemList("woundlist", WoundList_MainIdx != 0 || mainMenuIdx != 1 ? 2 : 3);
        // With no items, focus is forced onto the command row so input is not routed to an empty
        // list.
        if (ItemList.getItemNum("woundlist") <= 0) {
            WoundList_MainIdx = 1;
        } else if (idx == -1) {
            return 2;
        } else if (idx == ItemList.getItemNum("woundlist") && WoundList_MainIdx == 0) {
            WoundList_MainIdx = 1;
            BaseInput.clearState();
        } else if (idx >= 10000) {
            choosedWoundedSoldierTab();
        } else if (idx <= -100) {
            mainMenuIdx = 1;
            WoundList_MainIdx = 0;
            return 1;
        }
        return 0;
    }
   
   
}
