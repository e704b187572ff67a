package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.Depot;
import valneRen.data.Equip;
import valneRen.data.Item;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;

public class RoleManager {
    public static boolean RefershFlag;

    static boolean isReq;
    static int SCREEN_W = BaseUtil.getScreenW();
    static int SCREEN_H;
    static int GAP_X;
    static int BH;

    static boolean afterOpen;
    static short[] boxBakPos;
    static short[] mainTabPos;
    static short[] contentTabPos;
    static byte statePopType;
    static int FontH;

    static int EquListIdx;
    static byte LastEquimentIDX;
    static boolean FromRoleEqui;
    static int LastmainMenuIdx;
    static int BOX_W;
    static int BOX_H;
    static int BOX1_H;
    static short[] SecondContPos;
    static String Equiment_List;
    static short[] Equiement_chargeBtn;
    static short[] Strong_btn;
    static short[] moreEquiementBtn;
    static short[] treasure_Expan;
    static byte equiement_mainidx;
    static boolean isFirstUI;
    static byte treasure_labelidx;

    static byte trealist_mainidx;
    static byte treaStatus;	// 0 showIdle; 2 look;
    static int TempId;
    static short[] treasure_IDS;
    static int itemIdx;
    static int LabelId;

    public static int runTreasureList()
    {
        int state = UtilAPI.runButtonSelect();
        int result = -1;
        LablePanel.run("treasureList", 3);

        LabelId = LablePanel.getSelectIdx("treasureList");
        // When the depot has changed, the list is rebuilt at the start of each frame with flush
        // mode 0, so treasure_IDS matches the server data before any index is used.
        if(Depot.getIsRefresh())
        {
            setFlushTrease(0);
            flushTreasureList();
        }
        if(state == 0)// 按钮正常
        {
            // Input reaches the list only once the shown label matches the selected tab. On a tab
            // change, the else branch rebuilds the list for the new tab and returns -1 for this
            // frame.
            if(treasure_labelidx == LabelId)
            {
                TempId = ItemList.runItemList("treasureList", trealist_mainidx == 0 ? 3 : 2);
                // With an empty list, or when the cursor moves past the last row, focus drops to
                // the command row below (mainidx 1).
                if(ItemList.getItemNum("treasureList")== 0 && trealist_mainidx ==0)
                {
                    trealist_mainidx = 1;
                    BaseInput.clearState();
                }
                else
                if(TempId == ItemList.getItemNum("treasureList")&& trealist_mainidx ==0){
                    trealist_mainidx = 1;
                    BaseInput.clearState();
                    CommandList.setSelectIdx("treasureList", 0);
                }
                else if(TempId <= -100)
                {
                    trealist_mainidx = 0;
                }
                else
                if(TempId >= 10000)
                {
                    trealist_mainidx = 0;
                    result = 1;
                }
                // The button state is read again because the list step may have changed it, and
                // the command row runs only while that state is still 0.
                state = UtilAPI.runButtonSelect();
                if(state == 0)
                {
                    if(CommandList.getSelectIdx("treasureList")==0 && BaseInput.isSingleKeyPressed(1))
                    {
                        trealist_mainidx = 0;
                        BaseInput.clearState();
                    }
                    String str = CommandList.run("treasureList", trealist_mainidx == 1 ? 3 : 2);

                    // Key 262144 selects command 1 and key 131072 selects command 0, and both end
                    // this frame with a result.
                    if(str.endsWith("2") || BaseInput.isSingleKeyPressed(262144))
                    {
                        trealist_mainidx = 1;
                        CommandList.setSelectIdx("treasureList", 1);
                        result = 1;
                    }
                    else if(str.endsWith("2") || BaseInput.isSingleKeyPressed(131072))
                    {
                        trealist_mainidx = 1;
                        CommandList.setSelectIdx("treasureList", 0);
                        result = 1;
                    }
                    else if(str.endsWith("1"))
                    {
                        trealist_mainidx = 1;
                        BaseInput.clearState();
                    }
                }
            }
            else
            {
                if(treasure_labelidx != LabelId)
                {
                    treasure_labelidx = (byte)LabelId;
                    // The rebuild is skipped if a depot refresh is already pending, because that
                    // refresh will rebuild the list next frame anyway.
                    if(!Depot.getIsRefresh())
                    {
                        setFlushTrease(1);
                        flushTreasureList();
                    }
                }
                result = -1;
            }
        }

        // The return codes mean the following. 1 is an item chosen while in the list. 2 is command
        // 0 in the command row. 0 is command 1, which backs out. -1 means keep running.
        if(state == 2 || result != -1)
        {
            if(trealist_mainidx == 0)
            {
                return 1;
            }
            else if(trealist_mainidx == 1)
            {
                if(CommandList.getSelectIdx("treasureList")==0)
                {
                    return 2;
                }
                else if(CommandList.getSelectIdx("treasureList")==1)// 返回
                {
                    return 0;
                }
            }
        }

        if(Depot.getIsRefresh())
        {
            UtilAPI.showHourGlass();
        }
        return -1;
    }

    public static void flushTreasureList()
    {
        ItemList.delAllItem("treasureList");
        treasure_IDS = null;
        // Label 5 and any label above 0 both map to a Depot type. Label 5 uses type 5 directly,
        // while other labels use label-1. For example, label 3 uses type 2.
        if(treasure_labelidx == 5)
        {
            treasure_IDS = Depot.getSelTypeItems(5);
            if(treasure_IDS != null)
            {
                int k = 0;
                while(k < Depot.getSelTypeItems(5).length)
                {
                    ItemList.addItem("treasureList", 60);
                    k++;
                }
            }
        }
        else if(treasure_labelidx ==0)
        {
            treasure_IDS = Depot.getIds();
            if(treasure_IDS != null)
            {
                int k = 0;
                while(k < treasure_IDS.length)
                {
                    ItemList.addItem("treasureList", 60);
                    k++;
                }
            }
        }
        else
        {
            treasure_IDS = Depot.getSelTypeItems(treasure_labelidx -1);
            if(treasure_IDS != null)
            {
                int k = 0;
                while(k < Depot.getSelTypeItems(treasure_labelidx - 1).length)
                {
                    ItemList.addItem("treasureList", 60);
                    k++;
                }
            }
        }

        // afterOpen keeps the current focus for one refresh only and is cleared here. Every other
        // refresh first resets the focus to the top, then restores itemIdx below.
        if(!afterOpen)
        {
            ItemList.setFocus("treasureList", 0);
        }
        else
        {
            afterOpen = false;
        }
        if(treasure_labelidx ==0)
        {
            // When the list is empty, treasure_IDS.length-1 is -1, so the focus is set to -1. If
            // getIds returned null, this line throws.
            if(itemIdx > treasure_IDS.length-1)
            {
                ItemList.setFocus("treasureList", treasure_IDS.length-1);
            }
            else
            {
                ItemList.setFocus("treasureList", itemIdx);
            }
        }
        else
        {
            if(itemIdx > Depot.getSelTypeItems(treasure_labelidx-1).length-1)
            {
                ItemList.setFocus("treasureList", Depot.getSelTypeItems(treasure_labelidx-1).length-1);
            }
            else
            {
                ItemList.setFocus("treasureList", itemIdx);
            }
        }


        // Both branches set the same value, so any non-zero flush mode returns control to the item
        // list.
        if(getFlushTrease() != 0)
        {
            if(getFlushTrease() == 1)
            {
                trealist_mainidx = 0;
            }
            else
            {
                trealist_mainidx = 0;
            }
        }
    }

    public static void drawTreasureList()
    {
        if(Depot.getIsRefresh())
        {
            setFlushTrease(0);
            flushTreasureList();
        }
        UtilAPI.drawButton(UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y, 9, UtilAPI.ComSecondUI_W, 2648, false);
        LablePanel.draw("treasureList");
        CommandList.draw("treasureList",trealist_mainidx == 1, false);

        short[] bakPos = new short[4];
        bakPos[0] = SecondContPos[0];
        bakPos[1] = SecondContPos[1];
        bakPos[2] =  SecondContPos[2];
        // The content box is shortened by the button height plus 15 pixels of padding, which
        // leaves room for the command row under the list.
        bakPos[3] = (short)(SecondContPos[3] -5 - 10 - BH);

        short BOX_X = bakPos[0];
        short BOX_Y = bakPos[1];
        short BOX_W = bakPos[2];
        short BOX_H = bakPos[3];

        int itemNum = ItemList.getItemNum("treasureList");
        if(itemNum <=0)
        {
            UtilAPI.drawBox(5,  BOX_X, BOX_Y, BOX_W, BOX_H);
            if(isReq|| RefershFlag)
            {
                UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null), BOX_X + 5, BOX_Y + 10, 8321219, 0, 0);
            }else{
                UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(5, "di_列表为空", null), BOX_X + 5, BOX_Y + 10, 8321219, 0, 0);
            }

            return;
        }
        UIHandler.drawDownLine();
        ItemList.drawScroll("treasureList", (BOX_X + BOX_W), (BOX_Y), BOX_H);
        // Each row's height is the list's total height (posInfo[5]) shared evenly over the rows,
        // minus 3. A total of 300 over 5 rows gives rows of 57. The divide cannot be by zero,
        // because the empty case has already returned.
        int H = ItemList.getPosInfo("treasureList")[5] / ItemList.getItemNum("treasureList") - 3;
        int scrollY = ItemList.getPosInfo("treasureList")[4];
        int[] clip = BasePaint.getClip();
        // The clip starts 3 pixels above the box so that the selection frame, drawn from y-3, is
        // not cut off. The previous clip is restored at the end.
        BasePaint.setClip(BOX_X, BOX_Y-3, BOX_W, BOX_H);
        for(int i = 0; i< ItemList.getItemNum("treasureList");++i)
        {
            int posY = ItemList.getItemPos("treasureList", i);
            // This skips rows that lie wholly above or below the visible box, so only rows inside
            // the clip get drawn.
            if(posY +H -scrollY <= 0 || posY - scrollY > BOX_H)
            {
                continue;
            }
            boolean isSelect = ((ItemList.getSelectIdx("treasureList")==i )&& trealist_mainidx ==0);
            UtilAPI.drawBox(5, BOX_X, posY + BOX_Y - scrollY, BOX_W-5, H);
            // The icon and the name are looked up by row index in treasure_IDS. This holds only if
            // flushTreasureList built one row per entry of that array.
            short icon = UtilAPI.getAsynchronousIcon(Item.getIcon(treasure_IDS[i]), 0);
            int Temp = BaseRes.getResWidth(icon, 0);
            int imgHeight = BaseRes.getResHeight(icon, 0);
            // An icon of -1 is given a 48x48 footprint, so the name and amount text keep the same
            // indent and vertical centring.
            if(icon == -1)
            {
                Temp  = 48;
                imgHeight = 48;
            }
            BaseRes.drawPng(icon, BOX_X+5, posY + BOX_Y + (H-imgHeight)/2 - scrollY, 0);
            String name = Item.getName(treasure_IDS[i]);
            UtilAPI.drawString(name,BOX_X+10+ Temp, posY+BOX_Y + (H-imgHeight)/2 +imgHeight/2-FontH-1- scrollY, 0, 15204202);
            if(treasure_labelidx == 0)
            {
                // The amount array chosen here must follow the same label rule as
                // flushTreasureList. Label 0 reads from getAmounts, label 5 from type 5, and any
                // other label from type label-1. If the two disagree, the counts end up beside the
                // wrong items.
                String amount = SentenceExtraction.getSentenceByTitle(1808, "di_标题个数", null) + (int) (Depot.getAmounts()[i]);
                UtilAPI.drawString(amount, BOX_X+10+Temp, posY+BOX_Y + (H-imgHeight)/2 +imgHeight/2 + 1 -scrollY, 0, 15204202);
            }else if(treasure_labelidx == 5)
            {
                String amount = SentenceExtraction.getSentenceByTitle(1808, "di_标题个数", null) + (int) (Depot.getSelTypeItemAmounts(5)[i]);
                UtilAPI.drawString(amount, BOX_X+10+Temp, posY+BOX_Y + (H-imgHeight)/2 +imgHeight/2 + 1 -scrollY, 0, 15204202);
            }
            else{
                String amount = SentenceExtraction.getSentenceByTitle(1808, "di_标题个数", null) + (int) (Depot.getSelTypeItemAmounts(treasure_labelidx - 1)[i]);
                UtilAPI.drawString(amount, BOX_X+10+Temp, posY+BOX_Y + (H-imgHeight)/2 +imgHeight/2 + 1 -scrollY, 0, 15204202);
            }
            if(isSelect)
            {
                UtilAPI.drawBox(3, BOX_X-2, posY + BOX_Y - scrollY - 3, BOX_W-5 + 4, H + 6);
            }
        }
        BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
    }
    /**
     * Type 0 builds look/use/return, type 1 builds look/open/return, and type 2 builds look/return
     * only. Any other type leaves nameList null, and the next line throws.
     */
    public static void initTreasurePop(int type)
    {
        statePopType = (byte)type;
        String[] nameList = null;
        short[] titleList = null;
        short[] helpList = null;
        if(statePopType == 0)
        {
            nameList = new String[]{"treasurelook", "treasureuse","treasurereturn"};
            titleList = new short[]{2933, 2943, 2938};
            helpList = new short[]{2933, 2943, 2938};
        }
        else if(statePopType ==1)
        {
            nameList = new String[]{"treasurelook","treasureopen","treasurereturn"};
            titleList = new short[]{2933, 2957, 2938};
            helpList = new short[]{2933, 2957, 2938};
        }
        else if(statePopType == 2)
        {
            nameList = new String[]{"treasurelook","treasurereturn"};
            titleList = new short[]{2933, 2938};
            helpList = new short[]{2933, 2938};
        }
        // Each entry takes one button height plus 10 pixels. The popup is centred on the screen.
        int H = nameList.length * (UtilAPI.getButtonHeight(7) + 10);
        int W = 2*GAP_X + 50;
        // The old list and its commands are destroyed before being recreated, so opening the popup
        // again does not leave duplicate names behind.
        CommandList.destroy("treasurepop", true);
        for(int i = 0;i < nameList.length;++i )
        {
            Command.destroy(nameList[i]);
        }
        for(int i = 0;i < nameList.length;++i )
        {
            Command.newCmd(nameList[i], 7, titleList[i], helpList[i], "", W);
        }
        int Ret = CommandList.newCmdList("treasurepop", (SCREEN_W - W)/2, ( SCREEN_H - H)/2, W, H);
        if(Ret == 0)
        {
            for(int i = 0;i < nameList.length;++i )
            {
                CommandList.addCmd("treasurepop", nameList[i]);
            }
        }

    }

    public static int runTreasurePop()
    {
        String CmdId = CommandList.run("treasurepop", 3);
        // Command ids ending in "2" mean confirmed. That trailing digit is removed before the name
        // is matched.
        if(CmdId.endsWith("2"))
        {
            CmdId = CmdId.substring(0, CmdId.length()-1);
            if(CmdId.startsWith("treasureuse"))
            {
                setUseItemStatus(0);
                // The item used is the one under the list focus, so treasure_IDS must still match
                // the rows on screen.
                reqUseItem(treasure_IDS[ItemList.getSelectIdx("treasureList")], 1);
                UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1812, "di_标题使用道具", null));
                treaStatus = 0;
                BaseInput.clearState();
            }
            else if(CmdId.startsWith("treasureopen"))
            {
                setUseItemStatus(0);
                reqUseItem(treasure_IDS[ItemList.getSelectIdx("treasureList")], 1);
                UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1811, "di_标题打开礼包", null));
                treaStatus = 0;
                BaseInput.clearState();
            }
            else if(CmdId.startsWith("treasurereturn"))
            {
                // If this is the first UI, returning 0 closes the popup for the caller. Otherwise
                // the state just goes back to idle.
                if(isFirstUI)
                {
                    return 0;
                }else
                {
                    treaStatus = 0;
                    BaseInput.clearState();
                }
            }
            else if(CmdId.startsWith("treasurelook"))
            {
                treaStatus = 2;
                // In the first UI the description is read from the full depot id list, at the
                // index of the "treasure" list instead of "treasureList".
                initlook(isFirstUI?Item.getDec(Depot.getIds()[ItemList.getSelectIdx("treasure")]):Item.getDec(treasure_IDS[ItemList.getSelectIdx("treasureList")]), true);
                BaseInput.clearState();
            }
        }
        return -1;
    }

    public static void drawTreasurePop()
    {
        UtilAPI.drawBox(4, CommandList.getPosInfo("treasurepop")[0] -10,  CommandList.getPosInfo("treasurepop")[1] -10,
                CommandList.getPosInfo("treasurepop")[2] + 20,   CommandList.getPosInfo("treasurepop")[3] + 20);
        CommandList.draw("treasurepop",true,false);
    }

    static void SetEquiment(byte type, int MainMenuIdx)
    {
        LastEquimentIDX = type;
        LastmainMenuIdx = MainMenuIdx;
    }

    static void initTabEquiement()
    {
        FromRoleEqui = true;
        BOX_W = contentTabPos[2];
        int powerH = BaseRes.getResHeight(2005, 0);
        int buttonH = UtilAPI.getButtonHeight(8);
        BOX_H = powerH *2 + 12;
        // The lower list gets whatever height is left after the label row, the button row and the
        // upper box.
        BOX1_H = contentTabPos[3] - FontH - buttonH - BOX_H;
        int maxX = contentTabPos[0] + contentTabPos[2];
        int charge = GAP_X * 2 + 40;
        int more = GAP_X * 2 + 60;
        int maxY = contentTabPos[1] + FontH ;
        short[] rest = new short[4];
        rest[0] = (short)(maxX-charge - 5);
        rest[1] = (short)(maxY + (BOX_H - buttonH)/2);
        rest[2] = (short)charge;
        rest[3] = (short)UtilAPI.getButtonHeight(8);
        Equiement_chargeBtn = rest;
        short[] more1 = new short[]{(short)(maxX -  more), (short)(maxY + BOX_H + 1), (short)more, (short)UtilAPI.getButtonHeight(8)};
        moreEquiementBtn = more1;
        treasure_Expan = new short[]{(short)(maxX - charge - 5), (short)(boxBakPos[1] + 10) , (short)charge, (short)UtilAPI.getButtonHeight(8)};
        short[] qianghuaBtn = new short[4];
        qianghuaBtn[0] = (short)(contentTabPos[0] - 3);
        qianghuaBtn[1] = (short)(mainTabPos[1]  + mainTabPos[3] + 3);
        qianghuaBtn[2] = (short)charge;
        qianghuaBtn[3] = (short)UtilAPI.getButtonHeight(8);
        Strong_btn = qianghuaBtn;
        ItemList.destroy(Equiment_List);
        short[] box1 = new short[4];
        box1[0] = contentTabPos[0] ;
        box1[1] = (short)(maxY + BOX_H + 1 + buttonH + 1);
        box1[2] = (short)(contentTabPos[2] - 15);
        box1[3] = (short)BOX1_H;
        int LIST_ITEM_H = 60;
        // Rows are at least 60 pixels high, and grow to fit three lines of text for large fonts.
        if(FontH*3 >= LIST_ITEM_H)
        {
            LIST_ITEM_H = FontH*3 + 4;
        }
        ItemList.newItemList(Equiment_List, box1);
        // There is one row for each loaded equip plus one for each equip held in the depot.
        int itemNum = Equip.getLoadedEquip().length + Equip.getDepotEquipNum();
        for(int i = 0 ; i < itemNum; i++)
        {
            ItemList.addItem(Equiment_List, LIST_ITEM_H);
        }
        equiement_mainidx = 2;
        // The focus is clamped to the last row. With no items, it becomes -1.
        if(EquListIdx > itemNum-1)
        {
            ItemList.setFocus(Equiment_List, itemNum-1);
        }else{
            ItemList.setFocus(Equiment_List, EquListIdx);
        }
    }
}
