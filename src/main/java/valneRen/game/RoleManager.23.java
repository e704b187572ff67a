package valneRen.game;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.GameDef;
import valneRen.PageMain;
import valneRen.conn.PacketBuffer;
import valneRen.data.Depot;
import valneRen.data.Fief;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.ItemList;

public class RoleManager 
{
	static byte treaStatus , RenameResult ;
	static int BH;
	static String TipName_str ;
	static short TipName_id ;
	static String  ComPanelStr ;
	 static String button_str ;
	 static short button_id;
	static int ComPanelIdx;
	static int[] buttonSure,buttonCancle ;
	
	static int dropThingStatus =0 ;
	 static int itemIdx;
	static boolean isFirstUI = false  ;
	static boolean isShow = false ;
	
	static boolean isFirstUI1 = false ;
	static int UseItemStatus = 0 ;
	static byte EquiementStatus = 0 ;
	static boolean isEffectDisappear = false;
	
	static boolean stateIsReq = false;
		static long[] stateIds ; //状态(效果)ID
		static short[] effectIds;
		static byte[] itemActType; //描述用
		static String[] effectDecs;
		static long[] effectToTimes;
		
		
		static boolean isSepOpen[];
		static String[] DrinationDec;
		static String[] SpeStateDec;
		static String[] SpeStateTitle;

		//杂货铺包袱主UI绘制小二层UI
    static void drawComPanel()
    {
    	// A null title string means the title is drawn from its resource id instead.
    	if(TipName_str==null)
    		drawSmallSecondUI(TipName_id);
    	else
    		drawSmallSecondUI(TipName_str);
    	
    	int X,Y,W,H,PadX,PadY,offH;
    	
    	PadX = 5;
    	PadY = 10;
    	offH = UtilAPI.getButtonHeight(9);
    	X = UtilAPI.ComSecondUI_X+PadX;
    	Y = UtilAPI.ComSecondUI_Y+PadY+BaseRes.getResHeight(2933, 0)+(UtilAPI.ComSecondUI_H/4+UtilAPI.getButtonHeight(9))/2;
    	W = BaseUtil.getScreenW()-2*PadX-2*UtilAPI.ComSecondUI_X;
    	// BH is subtracted from the text box height, so the box gets shorter as BH grows.
    	H = UtilAPI.ComSecondUI_H*3/4-offH-8-BH;
    	
    	UtilAPI.drawBox(5 , X, Y, W, H);
    	
    	X += 5;Y += PadY/2;
    	UtilAPI.drawStokeTextRect(ComPanelStr , X, Y,X,Y, BaseUtil.getScreenW()-2*PadX-2*UtilAPI.ComSecondUI_X-PadY , BaseUtil.getScreenH()/2-15,0x7ef8c3,0);
    	
    	// ComPanelIdx selects which button is highlighted: 0 is cancel and 1 is confirm.
    	UtilAPI.drawButton(buttonCancle[0], buttonCancle[1], 8,buttonCancle[2], 2547, ComPanelIdx==0);	
		// The confirm button is drawn only when exactly one label source is set: the id when the
		// string is null and the id is nonzero, or the string when the id is 0. With neither set,
		// or both, only the cancel button appears.
		if((button_str==null && button_id!=0))
			UtilAPI.drawButton(buttonSure[0], buttonSure[1], 8, buttonSure[2], button_id, ComPanelIdx==1);
		else if(button_str!=null && button_id ==0)
			UtilAPI.drawButton(buttonSure[0], buttonSure[1], 8, buttonSure[2], button_str, ComPanelIdx==1);
    }

    static void destroyStates() {
        stateIds = null;
        effectIds = null;
        itemActType = null;
        effectDecs = null;
        effectToTimes = null;
    }

    public static long getEffectRemainTime(long Id) {
        long t = 0L;
        int i;
        // Returns the remaining time of the first slot whose effect id matches and whose state id
        // is set; slots holding -1 are skipped.
        for (i = 0; i < effectIds.length; i++) {
            if (stateIds[i] == -1L || Id != effectIds[i])
                continue;
            break;
        }
        // No matching live slot means the effect is not active, so the remaining time is 0.
        if (i >= effectIds.length)
            return 0L;
        t = effectToTimes[i] - PageMain.getCurTime();
        // Once an effect has expired, its slot is cleared and the disappear flag is raised so that
        // the next isEffectDisappear() call reports it exactly once.
        if (t < 0) {
            t = 0;
            stateIds[i] = -1; //設定されていない場合は-1
            effectToTimes[i] = 0; //設定されていないエフェクトなので0で
            isEffectDisappear = true;
        }
        return t;
    }

    public static boolean isEffectDisappear() {
        // Reading the flag also clears it, so a second call returns false until another effect
        // expires.
        boolean result = isEffectDisappear;
        if (isEffectDisappear) {
            isEffectDisappear = false;
        }
        return result;
    }

    static void reqRoleStatusList() {
        PacketBuffer.addSendPacket((short) 4416, new byte[]{0});
    }

    public static void reqRoleStatusListResult(final String str) {
        // The list is rebuilt before flushStateList runs, so that call sees the new arrays.
        // stateIsReq is cleared last.
        flushRoleStatusList(str);
        flushStateList();
        stateIsReq = false;
    }

    /**
     * クライアント内のリストを更新する
     * @param str 電文文字列
     */
    static void flushRoleStatusList(final String str) {
        int i;
        final long t = PageMain.getCurTime();
        // The packet must be read in this exact order. The count byte comes first, then a record
        // per entry, then the special-state block.
        int size = BaseIO.readByte(str);
        stateIds = new long[size];
        effectIds = new short[size];
        effectDecs = new String[size];
        effectToTimes = new long[size];
        itemActType = new byte[size];
        for (i = 0; i < size; i++) {
            effectIds[i] = BaseIO.readShort(str); //状態ID
            itemActType[i] = BaseIO.readByte(str); //描画用
            effectDecs[i] = BaseIO.readUTF(str); //描述
            stateIds[i] = BaseIO.readLong(str); //tableID，未設定の場合は-1
            
            // The remaining-time long is present only when the state id is not -1. Skipping it for
            // unset entries keeps the reader aligned with the next record.
            if (stateIds[i] != -1)
                effectToTimes[i] = BaseIO.readLong(str) + t;
        }
        //for社交能力加成确定
        String tit1 = SentenceExtraction.getSentenceByTitle(245, "di_新手保护", (String[][]) null);
        String tit2 = SentenceExtraction.getSentenceByTitle(1816, "di_标题王者之师", (String[][]) null);
        String tit3 = SentenceExtraction.getSentenceByTitle(1807, "di_标题师徒加成", (String[][]) null);

        int siz = BaseIO.readByte(str);
        isSepOpen = new boolean[siz];
        DrinationDec = new String[siz];
        // The special-state flags are matched to these three titles by position, so siz is
        // expected to be at most 3.
        String titles[] = new String[]{tit1, tit2, tit3};

        for (i = 0; i < siz; i++) {
            isSepOpen[i] = BaseIO.readBoolean(str);
            DrinationDec[i] = BaseIO.readUTF(str);
        }
        // The open flags are counted first so that the compacted arrays get their exact size.
        int num = 0;
        for (i = 0; i < isSepOpen.length; i++) {
            if (isSepOpen[i]) {
                num++;
            }
        }
        SpeStateDec = new String[num];
        SpeStateTitle = new String[num];
        int j = 0;
        // Only the open entries are kept, in order. For example, flags {false, true, true} give
        // SpeStateTitle {tit2, tit3} with their matching descriptions.
        for (i = 0; i < isSepOpen.length; i++) {
            if (isSepOpen[i]) {
                SpeStateDec[j] = DrinationDec[i];
                SpeStateTitle[j] = titles[i];
                j++;
            }
        }

    }

    public static void reqRoleStatusSet(int stateId, int tableId, int status) {
        BaseIO.openDos("reqRoleStatusSet");
        BaseIO.writeLong("reqRoleStatusSet", stateId);
        BaseIO.writeShort("reqRoleStatusSet", (short) tableId);
        BaseIO.writeByte("reqRoleStatusSet", (byte) status);
        byte msgs[] = BaseIO.dos2DataArray("reqRoleStatusSet");
        BaseIO.closeDos("reqRoleStatusSet");
        PacketBuffer.addSendPacket((short) 4418, msgs);
    }

    public static void reqRoleStatusSetResult(final String str) {
        // The packet carries the return code, then the depot, then the full status list. All three
        // are read before the code is checked so that the reader stays in order.
        byte returnCode = BaseIO.readByte(str);
        Depot.loadDepot(str);
        flushRoleStatusList(str);
        if (returnCode == 0) {
            UtilAPI.setIsTip(false);
        } else { //error処理
            String errMes = "";
            if (returnCode == 1)
                errMes = SentenceExtraction.getSentenceByTitle(905, "di_提示道具不足", (String[][]) null);
            else if (returnCode == 2)
                errMes = SentenceExtraction.getSentenceByTitle(1830, "di_提示开启条件不足", (String[][]) null);
            else if (returnCode == 4)
                errMes = SentenceExtraction.getSentenceByTitle(1831, "di_提示开启失败", (String[][]) null);
            else if (returnCode == 5)
                errMes = SentenceExtraction.getSentenceByTitle(1129, "di_联网超时", (String[][]) null);
            else if (returnCode == -1)
                errMes = SentenceExtraction.getSentenceByTitle(1832, "di_提示没有指定效果", (String[][]) null);
            else if (returnCode == -2)
                errMes = SentenceExtraction.getSentenceByTitle(1859, "di_提示拥有状态", (String[][]) null);
            UtilAPI.initComTip(errMes);
        }
    }

    public static void reqUseItem(int itemId, int itemCount) {
        BaseIO.openDos("reqUseItem");
        BaseIO.writeShort("reqUseItem", (short) itemId);
        // The item count is written only for versions from 1430000 on. Older versions send just
        // the item id.
        if (GameDef.getVersion() >= 1430000)
            BaseIO.writeShort("reqUseItem", (short) itemCount);
        byte msgs[] = BaseIO.dos2DataArray("reqUseItem");
        BaseIO.closeDos("reqUseItem");
        PacketBuffer.addSendPacket((short) 4420, msgs);
    }

    public static void setUseItemStatus(int status) {
        UseItemStatus = status;
    }

    public static void reqUseItemResult(final String str) {
        String tip = "";
        // The tip flag is cleared on every result, so the branches for 0 and -1 below change
        // nothing further.
        UtilAPI.isTip = false;
        byte result = BaseIO.readByte(str);
        if (result == 0) {
            UtilAPI.setIsTip(false);
        } else if (result == -1) {
            UtilAPI.setIsTip(false);
        }
        tip = BaseIO.readUTF(str);
        Depot.loadDepot(str);
        Role.setCoin(BaseIO.readLong(str));
        Role.setFood(BaseIO.readLong(str));
        // A status of 0 refreshes the status list and the treasure UI. A status of 1 only shows
        // the tip text. Any other value reads the packet up to the food field and then stops.
        if (UseItemStatus == 0) { //使用アイテム
            flushRoleStatusList(str);
            // The treasure list selection is saved before the list is rebuilt, so the same row can
            // be selected again afterwards.
            if (!isFirstUI) {
                itemIdx = ItemList.getSelectIdx("treasureList");
                flushTreasureList();

            } else
                initTabTreasure();
            treaStatus = 2;
            isShow = false;
            initlook(tip, false);
        } else if (UseItemStatus == 1)
            UtilAPI.initComTip(tip);
    }


    /**
     * アイテムの削除をリクエストする
     *
     * @param flag
     *                0x00:アイテム、それ以外:装備
     * @param id
     *                アイテム、装備id
     * @param num
     *                減らす数
     */
    static void reqThingDrop(int flag, long id, int num, long safeId) {
        // The flag is stored so that the result handler knows whether to rebuild the item views or
        // the equipment views.
        dropThingStatus = flag;
        // This packet uses the stream name "reqUseItem". It is opened and closed within this
        // method.
        BaseIO.openDos("reqUseItem");
        BaseIO.writeByte("reqUseItem", (byte) flag);
        BaseIO.writeLong("reqUseItem", id);
        BaseIO.writeInt("reqUseItem", num);
        BaseIO.writeLong("reqUseItem", safeId);
        byte msgs[] = BaseIO.dos2DataArray("reqUseItem");
        BaseIO.closeDos("reqUseItem");
        PacketBuffer.addSendPacket((short) 4355, msgs);
    }

    /**
     * アイテムの削除処理結果
     *
     * @param str
     *                電文データ
     */
    public static void reqThingDropResult(final String str) {
        // The byte telling whether the item was removed is read only to move past it. The UI is
        // refreshed in both cases.
        BaseIO.readByte(str); //アイテムが削除されてたか
        String tip = BaseIO.readUTF(str);
        Depot.loadDepot(str);
        // A flag of 0 means an item was dropped. Any other flag refreshes the equipment views, and
        // the value of isFirstUI1 decides which equipment state comes next.
        if (dropThingStatus == (byte) 0) {
            if (!isFirstUI) {
                itemIdx = ItemList.getSelectIdx("treasureList");
                flushTreasureList();
                initTreasureList();
            } else
                initTabTreasure();


        } else {
            flushEquiementList();
            initTabEquiement();
            if (isFirstUI1)
                EquiementStatus = 6;
            else
                EquiementStatus = 0;

        }
        UtilAPI.initComTip(tip);


    }

    /**
     * 倉庫拡張のリクエス
     */
    public static void reqDepotSpaceUp() {
        PacketBuffer.addSendPacket((short) 4448, new byte[]{0});
    }

    /**
     * 倉庫拡張のレスポンス
     * @param str 電文文字列
     */
    public static void reqDepotSpaceUpResult(final String str) {
        String tip = BaseIO.readUTF(str);
        Depot.loadDepot(str);
        UtilAPI.isTip = false;
        treaStatus = 7;
        // The panel is opened with the tip text, a title id, and a confirm button id.
        initComPanel(tip, (short) 3293, null, null, (short) 2888, true);
    }

    /**
     * role改名のリクエス
     * @param name 名前
     */
    public static void reqRoleRename(String name) {
        BaseIO.openDos("reqRoleRename");
        BaseIO.writeUTF("reqRoleRename", name);
        byte msgs[] = BaseIO.dos2DataArray("reqRoleRename");
        BaseIO.closeDos("reqRoleRename");
        PacketBuffer.addSendPacket((short) 4424, msgs);
    }

    public static void reqRoleRenameResult(final String str) {
        UtilAPI.setIsTip(false);
        RenameResult = BaseIO.readByte(str);
        String tip = BaseIO.readUTF(str);
        // The new name is present in the packet only on success, and both the role and the fief at
        // index 0 are renamed with it.
        if (RenameResult == 0) {
            String name = BaseIO.readUTF(str);
            Role.setName(name);
            Fief.setName(0,
                    SentenceExtraction.getSentenceByTitle(1817, "re_提示基地名",
                            new String[][]{{"基地名", name}}));
        }
        UtilAPI.initComTip(tip);
    }


    public static void initInfo() {
    }

    public static void initTrends() {
    }



}
