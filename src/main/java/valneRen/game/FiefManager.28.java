package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.Fief;
import valneRen.data.Item;
import valneRen.data.Player;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;

public class FiefManager {

    static int BOX1_H = 0;

    static int BOX_W = 0;

    public static int buyGoodId;

    static long[] GoodIds;

    static byte PropUse_MainIdx;

    static long[] Tech_IDS;

    static int TechStatus;

    static byte buyType;

    static byte owntech_mainidx;

    static short selectUseItemId;

    static short selectUseItemNum;

    static short[] return_btn;

    static int return_y;

    static int useItemNum;

    static int buildIdx;

    static long fiefId;

    static int PropStatus;

    static int PropType;

    static short[] PropItemIdS;

    static String[] PropItemName;

    static final int FontH = BasePaint.getFontHeight();

    static final int SCREEN_W = BaseUtil.getScreenW();

    static final int SCREEN_H = BaseUtil.getScreenH();

    static int GAP_X = (SCREEN_W * 5) / 240;

    static int GAP_Y = (SCREEN_H * 5) / 320;

    static int BH = UtilAPI.getButtonHeight(8);

    static int BW2;

    static int BW;

    static String[] Prop_Command_Name;
    static int PropStatus_Choose;
    static int PropIdx;

    static short[] PriceSilvers;
    static short[] PriceGolds;
    static int adjustValue;
    static boolean isBuyUse;

    static int UseExpMeoth;

    static int fiefIdx;

    // Draws the unit prices: payType 0 for Q-points / yellow diamond, 1 for silver
    static void drawTencentOpenBuy(int x, int y, int payType) {
        if (payType == 0) {
            int iconH = BasePaint.getImageHeight("vip/qbi");
            BasePaint.drawImage("vip/qbi", x, (BasePaint.getFontHeight() - iconH) / 2 + y, 0, 0);
            int textX = x + 25;
            String title = SentenceExtraction.getSentenceByTitle(871, "di_Q点单价", null);
            UtilAPI.drawString(title, textX + 5, y, 0, 6280918);
            int priceX = BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(871, "di_Q点单价", null))
                    + textX;
            BasePaint.drawString("" + PriceGolds[0], priceX + 10, y, 0);
            y += UIHandler.FontH + 5;
            BasePaint.drawImage("vip/vip1", x, (BasePaint.getFontHeight() - iconH) / 2 + y, 0, 0);
            UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(872, "di_黄钻价", null), textX + 5, y, 0,
                    6280918);
            priceX = textX + BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(872, "di_黄钻价", null));
            // The second price is derived from the gold unit price by integer arithmetic, so it
            // rounds down. For example, a unit price of 12 shows 12 * 4 / 5 = 9.
            BasePaint.drawString("" + PriceGolds[0] * 4 / 5, priceX + 10, y, 0);
        } else if (payType == 1) {
            int iconW = BaseRes.getResWidth(2006, 0);
            int iconH = BaseRes.getResHeight(2006, 0);
            BaseRes.drawPng(2005, x, (BasePaint.getFontHeight() - iconH) / 2 + y, 0);
            int textX = iconW + 2 + x;
            UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(873, "di_白银单价", null), textX, y, 0,
                    6280918);
            int priceX = textX
                    + BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(873, "di_白银单价", null));
            BasePaint.drawString("" + PriceSilvers[0], priceX + 2, y, 0);
            y += UIHandler.FontH;
            BasePaint.drawString(SentenceExtraction.getSentenceByTitle(870, "di_现有白银", null)
                    + Player.getSilver(), x + BaseRes.getResWidth(2006, 0) + 2, y, 0);
        }
        // Records the y of the last row drawn, so callers can place later content below it. Both
        // payType 0 and payType 1 leave y on their second row; any other payType leaves the
        // incoming y unchanged.
        return_y = y;
    }

    public static void initBuyType() {
        String[] temp_command = { "buytype_gold", "buytype_silver", "buytype_Return" };
        short[] temp_commandSentencId = { 2874, 2853, 2547 };
        int i;
        int x = 0, y = 0, height;

        CommandList.destroy("buytype", true);
        for (i = 0; i < temp_command.length; i++) {
            Command.newCmd(temp_command[i], 7,
                    temp_commandSentencId[i], temp_commandSentencId[i], "",
                    BW2);
        }
        height = temp_command.length * UtilAPI.getButtonHeight(7)
                + 10;
        x = (SCREEN_W - BW2) / 2;
        y = (SCREEN_H - height) / 2;
        // Commands are added only when the list is newly created (result 0). If creation returns
        // anything else, the list is left as it is.
        if (CommandList.newCmdList("buytype", x, y, BW2, height) == 0) {
            for (i = 0; i < temp_command.length; i++) {
                // When the first silver price is zero or negative, the silver option (index 1) is
                // left out, so the list holds only the gold and return commands. The commands are
                // still created in the loop above either way.
                if (PriceSilvers[0] <= 0) {
                    if (i != 1) {
                        CommandList.addCmd("buytype", temp_command[i]);
                    }
                } else {
                    CommandList.addCmd("buytype", temp_command[i]);
                }
            }
        }
        // Resets the buy flow to the menu step with gold as the default pay type. runBuyType
        // relies on this before its first call.
        isBuyUse = false;
        buyType = 0;
    }

    public static int runBuyType() {
        String command;

        // This is the second step, a confirmation tip opened after a pay type was chosen. A tip
        // result of 0 sends the purchase, 1 cancels, and any other value keeps waiting.
        if (isBuyUse) {
            int tipResult = UtilAPI.runComTip();

            if (tipResult == 0) {
               // Both calls use the first good id and the current adjustValue as the count.
               // buyType is 0 for gold and 1 for silver, as set when the option was chosen below.
               setBuyMallReturn(0);
               buyMallGood(GoodIds[0], adjustValue, buyType);
               UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(874, "di_联网购买道具", null));
                return 1;
            } else if (tipResult == 1) {
                return 0;
            }
        } else {
            command = CommandList.run("buytype", 3);
            // The command run returns the command name with a trailing "2" once it is activated.
            // That suffix is stripped before comparing against the names registered in
            // initBuyType.
            if (command.endsWith("2")) {
                command = command.substring(0, command.length() - 1);
                if (command.equals("buytype_gold")) {
                    // The total is the count times the unit price, computed in int. If the balance
                    // does not cover it, a tip is shown and the confirmation step is never
                    // entered.
                    if (Player.getGold() < adjustValue * PriceGolds[0]) {
                        UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2098, "di_黄金不足", null));
                        return 0;
                    }
                    isBuyUse = true;
                    buyType = 0;
                    UtilAPI.initComBigTip(
                         SentenceExtraction.getSentenceByTitle(875, "re_提示购买总价",new String[][] {
                            { "数量", (adjustValue + "") },
                            { "道具名", Item.getName(buyGoodId) + "" },
                            { "数量1", adjustValue * PriceGolds[0] + "" } }), 0);
                } else if (command.equals("buytype_silver")) {
                    // The same balance check as for gold, but against silver and the silver unit
                    // price.
                    if (Player.getSilver() < adjustValue * PriceSilvers[0]) {
                        UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(876, "di_提示白银不足", null));
                        return 0;
                    }
                    isBuyUse = true;
                    buyType = 1;
                    UtilAPI.initComBigTip(
                       SentenceExtraction.getSentenceByTitle(877, "re_购买总价1", new String[][] {
                            { "数量", (adjustValue + "") },
                            { "道具名", Item.getName(buyGoodId) + "" },
                            { "数量1", adjustValue * PriceSilvers[0] + "" } }), 0);
                } else if (command.equals("buytype_Return")) {
                    CommandList.destroy("buytype", true);
                    return 0;
                }
            }
        }

        // -1 means the buy flow is still running. 0 means it was left or refused, and 1 means a
        // purchase request went out.
        return -1;
    }

    public static void drawBuyType() {
        if (isBuyUse) {
            UtilAPI.drawComTip();
        } else {
            // The box is drawn 5 pixels larger on every side than the command list rectangle, so
            // it frames the buttons.
            UtilAPI.drawBox(4, CommandList.getPosInfo("buytype")[0] - 5,
                    CommandList.getPosInfo("buytype")[1] - 5, CommandList
                            .getPosInfo("buytype")[2] + 10, CommandList
                            .getPosInfo("buytype")[3] + 10);
            CommandList.draw("buytype", true, false);
        }
    }

    // 城池-道具使用
    static void initPropUse() {
        int x, y, tempH;
        x = y = 0;
        GAP_X = (SCREEN_W * 5) / 240;
        GAP_Y = (SCREEN_H * 5) / 320;
        tempH = UtilAPI.getButtonHeight(8) + GAP_Y;
        // Doubling reserves room for two button rows plus gaps. BOX1_H below subtracts this height
        // from the content area.
        tempH += tempH;
        CommandList.destroy("propuse", true);
        Command.newCmd(Prop_Command_Name[3], 8, 2570, 2570, "",
                BW);
        Command.newCmd(Prop_Command_Name[8], 8, 2547, 2547, "",
                BW);
        x = UtilAPI.ComSecondUI_X + 5;
        y = UtilAPI.ComSecondUI_Y
                + UtilAPI.ComSecondUI_H
                - 5
                - BH;
        // The confirm button is placed at the bottom left and the return button at the bottom
        // right, both inside the second-level panel with a 5-pixel margin.
        if (CommandList.newCmdGroup("propuse") == 0) {
            CommandList.addGroupCmd("propuse", Prop_Command_Name[3], x, y);
            CommandList.addGroupCmd("propuse", Prop_Command_Name[8],
                    UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5
                            - BW, y);
        }

        // 内容
        BOX_W = UtilAPI.ComSecondUI_W - GAP_X * 2;
        BOX1_H = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H
                - UtilAPI.ComSecondUI_CONTENT_Y - GAP_Y * 3 - tempH;

        PropUse_MainIdx = 0;
    }

    static int runPropUse() {
        byte selIdx;
        String command;
        int returnValue = -1;

        // Each of these two keys jumps the selection straight to one button (0 = confirm, 1 =
        // return). The input state is cleared so the same press is not handled again by the list
        // run below.
        if (BaseInput.isSingleKeyPressed(131072)) {
            UtilAPI.initButtonSelect();
            CommandList.setSelectIdx("propuse", 0);
            BaseInput.clearState();
        } else if (BaseInput.isSingleKeyPressed(262144)) {
            UtilAPI.initButtonSelect();
            CommandList.setSelectIdx("propuse", 1);
            BaseInput.clearState();
        }

        command = CommandList.run("propuse", 3);
        if (command.endsWith("2")) {
            selIdx = CommandList.getSelectIdx("propuse");

            if (selIdx == 0){
                // Each item type sends its own request with a matching connecting tip. returnValue
                // tells the caller what follows: 0 or 1, and the default of 0 covers unlisted
                // types. It stays -1 for types that set nothing, such as 4635, 4637 and 4632.
                switch(PropType)
                {
                    case 4616:
                    {
                        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(878, "di_联网使用中", null));
                        buildItemUse(PropType, FiefManager.fiefId,PropItemIdS[FiefManager.PropIdx],Fief.getBuildId(fiefIdx,buildIdx),(short)1);
                        returnValue = 0;
                    }
                    break;
                    
                    case 4621:
                    {
                        buildCompleteRemove(FiefManager.fiefId, Fief.getBuildId(fiefIdx,buildIdx));
                        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(823, "di_联网拆除全部", null));
                        returnValue = 1;
                    }
                    break;

                    case 4635:{
                        GeneralManage.generalFlushList(GeneralManage.flushType);
                        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(879, "di_联网将领列表", null));
                    }
                    break;

                    case 4637:{
                       GeneralManage.generalItemUse(PropType, GeneralManage.General_IDs[GeneralManage.generalIdx], Item.getActItems(3)[PropIdx], 1);
                       UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(880, "di_联网将领洗点", null));
                    }
                    break;

                    case 4632:{
                        GeneralManage.generalItemUse(PropType, GeneralManage.General_IDs[GeneralManage.generalIdx], Item.getActItems(5)[PropIdx], 1);
                        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(881, "di_联网将领加体", null));
                    }
                    break;

                    case 4630:{
                        // With UseExpMeoth equal to 1, the stored count useItemNum is used.
                        // Otherwise exactly one item is used.
                        if (UseExpMeoth==1){
                            GeneralManage.generalItemUse(PropType, GeneralManage.General_IDs[GeneralManage.generalIdx], Item.getActItems(4)[PropIdx], useItemNum);
                        }else{
                            GeneralManage.generalItemUse(PropType, GeneralManage.General_IDs[GeneralManage.generalIdx], Item.getActItems(4)[PropIdx], 1);
                        }
                        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(882, "di_联网增加经验", null));
                        returnValue = 0;
                    }
                    break;

                    case 4672:
                    {
                        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(883, "di_联网加速招募", null));
                        buildItemUse(PropType, FiefManager.fiefId,PropItemIdS[FiefManager.PropIdx],Fief.getBuildId(fiefIdx,buildIdx),(short)1);
                        returnValue = 0;
                    }
                    break;
                    case 4619:
                    {
                        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(884, "di_联网科技加速", null));
                        buildItemUse(PropType, FiefManager.fiefId,PropItemIdS[FiefManager.PropIdx],Fief.getBuildId(fiefIdx,buildIdx),(short)1);
                        returnValue = 0;
                    }
                    break;
                    case 4623:
                    {
                        returnValue = 1;
                    }
                    break;
                    case 4626:
                    {
                        returnValue = 1;
                    }
                    break;
                    case 4612:
                    {
                        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(722, "di_提示粮食增产", null));
                        fiefItemUse(PropType, FiefManager.fiefId, PropItemIdS[FiefManager.PropIdx],1);
                        returnValue = 1;
                    }
                    break;
                    case 4610:
                    {
                        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(723, "di_提示铜钱增产", null));
                        fiefItemUse(PropType, FiefManager.fiefId, PropItemIdS[FiefManager.PropIdx],1);
                        returnValue = 1;
                    }
                    break;
                    case 4614:{
                        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(736, "di_联网增加建筑", null));
                        fiefItemUse(PropType, FiefManager.fiefId, PropItemIdS[FiefManager.PropIdx],1);
                        returnValue = 1;
                    }
                    break;
                    case 5412:
                        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(885, "di_联网行军加速", null));
                        Expedition.expeditionSpeedUp(Expedition.expedArmyId,PropItemIdS[FiefManager.PropIdx]);
                        returnValue = 0;
                    break;
                    case 4418:
                    {
                        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(886, "di_联网开启状态", null));
                        int drawNum = RoleManager.SpeStateTitle.length;
                        // The state list shows drawNum special entries first, so the selected
                        // index is shifted by that count to index stateIds. Selecting one of those
                        // leading entries would give a negative index.
                        RoleManager.reqRoleStatusSet((int)RoleManager.stateIds[ItemList.getSelectIdx("roleStatusList") - drawNum], FiefManager.PropItemIdS[FiefManager.PropIdx],RoleManager.stateChargeType);
                        returnValue = 0;
                    }
                    break;
                    case 4650:
                    {
                        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(887, "di_联网增加状态", null));
                        GeneralManage.reqGeneralUseItem(GeneralManage.General_IDs[GeneralManage.generalIdx],FiefManager.PropItemIdS[FiefManager.PropIdx],(short)1);
                        returnValue = 0;
                    }
                    break;
                    case 4420:
                    {
                        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(888, "di_联网材料包", null));
                        RoleManager.reqUseItem(FiefManager.PropItemIdS[FiefManager.PropIdx], 1);
                        RoleManager.setUseItemStatus(1);
                        returnValue = 0;
                    }
                    break;
                    case 4896:
                    {
                        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(889, "di_联网驱逐封地", null));
                        CityManager.reqCityFiefExpel(RoleManager.city_sel,null,CityManager.CityFief_fiefid[RoleManager.Expel_sel]);
                        returnValue = 0;
                    }
                    break;
                    case 25351:
                    {
                        // This type sends no request. It only records the chosen item with a count
                        // of 1 and returns 1, so the caller can act on selectUseItemId.
                        selectUseItemId = PropItemIdS[FiefManager.PropIdx];
                        selectUseItemNum = 1;
                        returnValue = 1;
                    }
                break;
                    default:
                        returnValue = 0;
                    break;
                }
                
            } else if (selIdx == 1) {
                // The return button goes back to the item choice screen instead of leaving.
                PropStatus = PropStatus_Choose;
                initChooseProp();
            }
        }

        return returnValue;
    }

    static void drawPropUse() {
        int x = 0;
        int y = UtilAPI.ComSecondUI_CONTENT_Y;
        UIHandler.drawComSecondUI((short) 2740);
        x = UtilAPI.ComSecondUI_X + GAP_X;
        y += GAP_Y;
        UtilAPI.drawBox(5, x, y, BOX_W, BOX1_H);
        y += GAP_Y + 5;

        x += GAP_X;
        BaseRes.drawPng(2488, x, y, 0);
        y += GAP_Y + 5 + BaseRes.getResHeight(2488, 0);
        UtilAPI.drawButton(x - (GAP_Y + 5) - 4, y, 10, BOX_W - 4, "", false);
        y += GAP_Y + UtilAPI.getButtonHeight(10);
        BasePaint.setColor(5242587);
        // When the effect description is empty, the prompt is drawn right at the current y.
        // Otherwise it is pinned two font lines above the bottom of the box, below the wrapped
        // description.
        if (Item.getEffectDec(PropItemIdS[FiefManager.PropIdx]).equals(""))
        {
            BasePaint.drawStringRect(Item.getEffectDec(
                    PropItemIdS[FiefManager.PropIdx]), x, y, x, y, BOX_W
                    - 2 * GAP_X, BOX1_H);
            BasePaint.drawString(SentenceExtraction.getSentenceByTitle(890, "re_确定使用",
                   new String[][] { { "道具名称", "" + PropItemName[FiefManager.PropIdx] } }), x, y, 0);
        }
        else
        {
            BasePaint.drawStringRect(Item.getEffectDec(
                    PropItemIdS[FiefManager.PropIdx]), x, y, x, y, BOX_W
                    - 2 * GAP_X, BOX1_H);
            y = UtilAPI.ComSecondUI_CONTENT_Y + BOX1_H - GAP_Y - BasePaint.getFontHeight() * 2;
            BasePaint.drawString(SentenceExtraction.getSentenceByTitle(890, "re_确定使用",
                    new String[][] { { "道具名称", "" + PropItemName[FiefManager.PropIdx]} }), x, y, 0);
        }

        CommandList.draw("propuse", true, true);
    }
    
    /**
     * Draws words left to right and wraps before any word that would pass x + w, so words are
     * never split. Null and empty entries are skipped. Returns the y just below the last line; for
     * an empty array that is y plus one font height.
     */
    static int drawItemsIntRect(int x, int y, int sx, int w, String[] str) {
        int i = 0;
        int space = 3;
        for (; i < str.length; i++) {
            if (str[i] == null || str[i].equals("")) {
                continue;
            }
            // 整个词显示
            if (BasePaint.getStringWidth(str[i]) + sx > x + w) {
                y += BasePaint.getFontHeight();
                sx = x;
            }
            BasePaint.drawString(str[i], sx, y, 0);
            // Words are separated by a fixed 3-pixel space.
            sx += space + BasePaint.getStringWidth(str[i]);
        }

        return y + BasePaint.getFontHeight();
    }

    //--------------------------------------------科技
    public static void initTech() {
        initTechMenu();
        TechStatus = 0;
    }

    /**
     * While a tip is open, only the tip is run, until it returns a result of 0 or more. State 0
     * returns the menu's own result. State 1 returns -1 until the build screen reports 0, then
     * reopens the menu.
     */
    public static int runTech() {
        if (UtilAPI.isTip) {
            if (UtilAPI.runComTip() >= 0) {
                UtilAPI.isTip = false;
            }
        }
        else
        {
            switch(TechStatus)
            {
                case 0:
                return runTechMenu();

                case 1:
                if(runBuild() == 0)
                {
                    TechStatus = 0;
                    initTechMenu();
                }
                break;
            }
        }
        return -1;
    }

    public static void drawTech() {
        UIHandler.drawBakBufImage();
        switch (TechStatus) {
            case 0:
                drawTechMenu();
                break;

            case 1:
                drawBuild();
                break;
        }

        if (UtilAPI.isTip) {
            UtilAPI.drawComTip();
        }
    }

    // 科技列表
    public static void initTechMenu() {
        short[] rect = new short[4];
        int i = 0;

        // The list gets one 60-pixel row per college id. A null result leaves the list empty
        // rather than failing.
        Tech_IDS = Fief.getAllCollege();
        BOX1_H = UtilAPI.ComSecondUI_CONTENT_H - 15 - BH;
        BOX_W = UtilAPI.ComSecondUI_W - 10;
        rect[0] = (short) (UtilAPI.ComSecondUI_X + 5);
        rect[1] = (short) (UtilAPI.ComSecondUI_CONTENT_Y + 5);
        rect[2] = (short) BOX_W;
        rect[3] = (short) BOX1_H;
        ItemList.destroy("owntech");
        // Rows are added only when the list is newly created.
        if (ItemList.newItemList("owntech", rect) == 0) {
            if(Tech_IDS != null)
            {
                for (i = 0; i < Tech_IDS.length; i++) {
                    ItemList.addItem("owntech", 60);
                }
            }
        }

        rect = new short[4];
        // The return button sits at the bottom right of the second-level panel with a 5-pixel
        // margin. Its rectangle is kept in return_btn for drawing and hit testing.
        rect[0] = (short) (UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW2);
        rect[1] = (short) (UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH);
        rect[2] = (short) BW2;
        rect[3] = (short) BH;
        return_btn = rect;

        owntech_mainidx = 0;
    }
    
}
