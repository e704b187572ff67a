package valneRen.game;
import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import valneRen.conn.PacketBuffer;
import valneRen.data.Fief;
import valneRen.data.Item;
import valneRen.data.Mine;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.RollField;

/**
 * 远征界面
 */
public class Expedition {
    //地图
    public static int MAP_UNIT_MAX_X;
    public static int MAP_UNIT_MAX_Y;
    //状态
    static int status;
    static boolean isReqPoint=false;
    //界面位置
    static short[] boxBakPos;
    static short[] mainTabPos;
    static short[] switchButtonPos;
    static byte PointMainMenuIdx = 0;
    static int itemlength;
    //资源点数据
    static String[] Resource_Country;
    static int[] Resource_DropCoin;
    static int[] Resource_DropFood;
    static byte[][] Resource_GeneralLevel;
    static String[][] Resource_GeneralName;
    static byte[][] Resource_GeneralPro;
    static int[][] Resource_GeneralSoldierNum;
    static byte[][] Resource_GeneralSoldierType;
    static long[] Resource_IDs;
    static String[] Resource_KingName;
    static byte[] Resource_Level;
    static short[] Resource_LocationX;
    static short[] Resource_LocationY;
    static String[] Resource_Name;
    static short[][] Resource_ToolId;
    static byte[][] Resource_ToolQuan;
    static short[][] resource_GeneralGuanhuan;
    static short[][] resource_GeneralHead;
    static byte[] resource_Type;
    static String[] resource_dropDec;
    static byte[][] resource_dropThingType;
    static int[] resource_productivity;
    static int[] resource_reserves;
    //盗贼数据
    static int[] Thief_DropCoin;
    static int[] Thief_DropFood;
    static short[][] Thief_GeneralGuanhuan;
    static byte[][] Thief_GeneralLevel;
    static String[][] Thief_GeneralName;
    static byte[][] Thief_GeneralPro;
    static int[][] Thief_GeneralSoldierNum;
    static byte[][] Thief_GeneralSoldierType;
    static long[] Thief_IDs;
    static byte[] Thief_Level;
    static short[] Thief_LocationX;
    static short[] Thief_LocationY;
    static String[] Thief_Name;
    static short[][] Thief_ToolId;
    static byte[][] Thief_ToolQuan;
    static String[] thief_DropDec;
    static byte[][] thief_DropThingType;
    static short[][] thief_GeneralHead;
    static short[] thief_Icon;

    //--------------------------------------------------------------------
    static void drawComMenuBottom() {
        int tempy;

        // 底部菜单背框
        UtilAPI.drawBox(1, boxBakPos[0], boxBakPos[1], boxBakPos[2], boxBakPos[3]);

        // 底部触发框
        UtilAPI.drawBox(6, mainTabPos[0], boxBakPos[1] + 6, mainTabPos[2],
                status==10 ? mainTabPos[1]-boxBakPos[1]-3 : mainTabPos[1]-boxBakPos[1]-3+UtilAPI.getButtonHeight(4)-2);
        tempy = mainTabPos[1] - boxBakPos[1] - 3;
        UtilAPI.drawBox(6, mainTabPos[0] - 1, boxBakPos[1] + tempy + mainTabPos[3], mainTabPos[2], tempy + 3);
        // The title is drawn only when a fief is selected. A negative id means none is selected.
        if(getCurFiefId()>=0)
        {
            String title =  SentenceExtraction.getSentenceByTitle(658, "di_出征封地", null) + Fief.getName(Fief.getIdx(getCurFiefId()));

            // Scrolling is switched on only when the text is wider than the space to the left of
            // the switch button. The width is measured with a fixed label, not the localized
            // title, so the two can differ.
            RollField.draw("expeitFief", title, mainTabPos[0]+2, switchButtonPos[1]+(switchButtonPos[3]-BasePaint.getFontHeight())/2,
                    switchButtonPos[0] - (mainTabPos[0] + 2)-5, BasePaint.getStringWidth("出征封地："+Fief.getName(Fief.getIdx(getCurFiefId())))>switchButtonPos[0] - (mainTabPos[0] + 2)-5, 0x7ef8c3);
        }
    }

    //--------------------------------------------------------------------
    //按钮控制
    static int runButtonlist(int nowpoint, short button[][]) {
        // Returns one of several encodings: the new focus index while moving, button.length or -1
        // when focus runs past either end, index+100 when the current item is confirmed, and
        // -(i+100) when button i is tapped. Callers must decode these ranges. For example, a tap
        // on button 2 returns -102.
        int selected = 0;
        boolean isKeyPressed = false;
        int buttonSelect = UtilAPI.runButtonSelect();
        if (buttonSelect == 0) {
            // Key navigation is handled only when no button-select state is pending, which is when
            // runButtonSelect returns 0.
            if (BaseInput.isSingleKeyPressed(2)) {
                if (nowpoint >= button.length)
                    return button.length;
                nowpoint++;
            } else if (BaseInput.isSingleKeyPressed(1)) {
                if (nowpoint <= 0)
                    return -1;
                nowpoint--;
            } else if (BaseInput.isSingleKeyPressed(65536)) {
                // The confirm key event is cleared so the same press is not handled again on the
                // next frame.
                BaseInput.clearKeyEvent();
                isKeyPressed = true;
            } else {
                for (int i = 0; i < button.length; i++) {
                    if (BaseInput.isPointerAction(1, button[i][0],
                            button[i][1], button[i][2], button[i][3])) {
                        // Resetting the selection and input state keeps the tap from also reaching
                        // whatever screen opens next.
                        UtilAPI.initButtonSelect();
                        BaseInput.clearState();
                        int result = i + 100;
                        return -result;
                    }
                }
            }
        }

        if (isKeyPressed) {
            selected = 1;
        }
        // A buttonSelect of 2 also counts as a confirm, even without a key press.
        if (selected == 0 && buttonSelect != 2) {
            return nowpoint;
        }
        return nowpoint + 100;
    }

    /**
     * 判断封地是否存在
     */
    static boolean isFiefLive(long id) {
        // This is a linear scan over the current fief ids, so it returns false when the player has
        // no fiefs.
        for (int i = 0; i < Fief.getIds().length; i++) {
            if (id == Fief.getIds()[i]) {
                return true;
            }
        }
        return false;
    }
//--------------------------------------------------------------------
//reqList

    public static void reqThiefList(int page, int maxNum) {
        BaseIO.openDos("reqThiefList");
        BaseIO.writeShort("reqThiefList", (short) page);
        BaseIO.writeShort("reqThiefList", (short) maxNum);
        byte buffer[] = BaseIO.dos2DataArray("reqThiefList");
        BaseIO.closeDos("reqThiefList");
        PacketBuffer.addSendPacket((short) 5440, buffer);
    }

    /**
     * 获取盗贼掉落类型
     */
    static final int getThiefDropType(int index) {
        // Returns a bit set built from the drop description text: 2 resources, 4 equipment, 8
        // treasure, 0x10 chest. For example, a text naming resources and a chest gives 2|0x10 =
        // 0x12. The guard returns 0 before any list arrives or when the index is out of range.
        if (Thief_Name == null || index >= Thief_Name.length) {
            return 0;
        }
        int result = 0;

        // This matches on localized sentences, so the flags depend on the description using the
        // same wording as the sentence table.
        if (thief_DropDec[index].indexOf(SentenceExtraction.getSentenceByTitle(659, "di_资源", null)) >= 0) {//资源
            result = 2;
        }
        if (thief_DropDec[index].indexOf(SentenceExtraction.getSentenceByTitle(1651, "di_宝物", null)) >= 0) {//宝物
            result |= 8;
        }
        if (thief_DropDec[index].indexOf(SentenceExtraction.getSentenceByTitle(660, "di_宝箱", null)) >= 0) {//宝箱
            result |= 0x10;
        }
        if (thief_DropDec[index].indexOf(SentenceExtraction.getSentenceByTitle(661, "di_装备", null)) >= 0) {//装备
            result |= 4;
        }
        return result;
    }

    /**
     * 得到掉落资源的描述
     */
    static final String getThiefDropDec(int type) {
        // Builds the inverse of the drop type bits as a list joined by "、". The fixed order is
        // resources, equipment, treasure, chest, whatever order the bits were set in. A type of 0
        // gives an empty string.
        String temp = "";
        if ((type & 2) > 0) {//资源
            temp = "" + SentenceExtraction.getSentenceByTitle(659, "di_资源", null);
        }
        if ((type & 4) > 0) {//装备
            if (!temp.equals("")) {
                temp = temp + "、";
            }
            temp = temp + SentenceExtraction.getSentenceByTitle(661, "di_装备", null);
        }
        if ((type & 8) > 0) {//宝物
            if (!temp.equals("")) {
                temp = temp + "、";
            }
            temp = temp + SentenceExtraction.getSentenceByTitle(1651, "di_宝物", null);
        }
        if ((type & 0x10) > 0) {//宝箱
            if (!temp.equals("")) {
                temp = temp + "、";
            }
            temp = temp + SentenceExtraction.getSentenceByTitle(660, "di_宝箱", null);
        }
        return temp;
    }

    //--------------------------------------------------------------------
    //reqListResult

    /**
     * 盗贼信息
     */
    public static void reqThiefListResult(String resp) {
        // Field order must match the server's reply exactly: map bounds, a one-byte count, then
        // per thief the fixed fields, the drop list and the general list. Reading one field out of
        // order shifts every later read.
        MAP_UNIT_MAX_X=BaseIO.readShort(resp);
        MAP_UNIT_MAX_Y=BaseIO.readShort(resp);
        // The count comes from a single byte, so this reply carries at most one page of entries.
        // Every thief array is reallocated here, so data from an earlier page is dropped.
        int len = BaseIO.readByte(resp);
        Thief_IDs = new long[len];
        Thief_Name = new String[len];
        thief_Icon = new short[len];
        Thief_Level = new byte[len];
        Thief_LocationX = new short[len];
        Thief_LocationY = new short[len];
        Thief_DropCoin = new int[len];
        Thief_DropFood = new int[len];
        thief_DropThingType = new byte[len][];
        Thief_ToolId = new short[len][];
        Thief_ToolQuan = new byte[len][];
        Thief_GeneralName = new String[len][];
        Thief_GeneralGuanhuan = new short[len][];
        thief_GeneralHead = new short[len][];
        Thief_GeneralLevel = new byte[len][];
        Thief_GeneralPro = new byte[len][];
        Thief_GeneralSoldierType = new byte[len][];
        Thief_GeneralSoldierNum = new int[len][];
        thief_DropDec = new String[len];

        byte num = 0;
        for (int i = 0; i < len; i++) {
            Thief_IDs[i] = BaseIO.readLong(resp);
            Thief_Name[i] = BaseIO.readUTF(resp);
            thief_Icon[i] = BaseIO.readShort(resp);
            Thief_Level[i] = BaseIO.readByte(resp);
            Thief_LocationX[i] = BaseIO.readShort(resp);
            Thief_LocationY[i] = BaseIO.readShort(resp);
            thief_DropDec[i] = BaseIO.readUTF(resp);
            Thief_DropCoin[i] = BaseIO.readInt(resp);
            Thief_DropFood[i] = BaseIO.readInt(resp);

            // Each list count is read into a byte, so a count above 127 would come back negative
            // and new byte[num] would throw.
            num = BaseIO.readByte(resp);
            thief_DropThingType[i] = new byte[num];
            Thief_ToolId[i] = new short[num];
            Thief_ToolQuan[i] = new byte[num];
            for (int k = 0; k < num; k++) {
                thief_DropThingType[i][k] = BaseIO.readByte(resp);
                Thief_ToolId[i][k] = BaseIO.readShort(resp);
                Thief_ToolQuan[i][k] = BaseIO.readByte(resp);
            }
            num = BaseIO.readByte(resp);
            Thief_GeneralName[i] = new String[num];
            Thief_GeneralGuanhuan[i] = new short[num];
            thief_GeneralHead[i] = new short[num];
            Thief_GeneralLevel[i] = new byte[num];
            Thief_GeneralPro[i] = new byte[num];
            Thief_GeneralSoldierType[i] = new byte[num];
            Thief_GeneralSoldierNum[i] = new int[num];
            for (int k = 0; k < num; k++) {

                Thief_GeneralName[i][k] = BaseIO.readUTF(resp);
                Thief_GeneralGuanhuan[i][k] = BaseIO.readShort(resp);
                thief_GeneralHead[i][k] = BaseIO.readShort(resp);
                Thief_GeneralLevel[i][k] = BaseIO.readByte(resp);
                Thief_GeneralPro[i][k] = BaseIO.readByte(resp);
                Thief_GeneralSoldierType[i][k] = BaseIO.readByte(resp);
                Thief_GeneralSoldierNum[i][k] = BaseIO.readInt(resp);
            }


        }
        // The list size, menu and selection are reset only after all fields are parsed, so the
        // menu is rebuilt against the new arrays.
        itemlength = len;//盗贼长度设置
        initPointMenu();
        PointMainMenuIdx = 0;
        // This clears the pending-request flag so another page can be asked for.
        isReqPoint = false;

    }


    /**
     * Same request shape as reqThiefList, but sent under packet 5442 for resource points.
     */
    public static void reqResourceList(int page, int maxNum) {
        BaseIO.openDos("reqResourceList");
        BaseIO.writeShort("reqResourceList", (short) page);
        BaseIO.writeShort("reqResourceList", (short) maxNum);
        byte buffer[] = BaseIO.dos2DataArray("reqResourceList");
        BaseIO.closeDos("reqResourceList");
        PacketBuffer.addSendPacket((short) 5442, buffer);
    }

    /**
     * 获取资源掉落类型
     */
    static final int getResourceDropType(int index) {
        // Unlike the thief version, this derives the same bit layout from structured data, not
        // from text. Any coin or food gives 2. Each dropped thing adds 4 if its kind is 1, 0x10 if
        // its item type is 3, and 8 otherwise.
        if (Resource_Name == null || index >= Resource_Name.length) {
            return 0;
        }
        int result = 0;
        if (Resource_DropCoin[index] > 0
                || Resource_DropFood[index] > 0) {
            result = 2;
        }
        // This loop relies on resource_dropThingType and Resource_ToolId having the same length
        // per entry, which the reply parser guarantees.
        for (int i = 0; i < resource_dropThingType[index].length; i++) {
            if (resource_dropThingType[index][i] == 1) {//1.装备
                result |= 4;
            } else {
                if (Item.getType(Resource_ToolId[index][i]) == 3) {
                    result |= 0x10;
                } else {
                    result |= 8;
                }
            }
        }

        return result;
    }

    /**
     * 资源信息
     */
    public static void reqResourceListResult(String resp) {
        // Same layout as the thief reply, with a type byte in place of name and icon, an optional
        // owner block, and reserves and productivity.
        MAP_UNIT_MAX_X=BaseIO.readShort(resp);
        MAP_UNIT_MAX_Y=BaseIO.readShort(resp);
        int len = BaseIO.readByte(resp);
        Resource_IDs = new long[len];
                Resource_Name = new String[len];
                resource_Type = new byte[len];
                Resource_Level = new byte[len];
                Resource_LocationX=new short[len];
                Resource_LocationY=new short[len];
                Resource_KingName=new String[len];
                Resource_Country=new String[len];
                resource_reserves= new int[len];
                resource_productivity= new int[len];
                Resource_DropCoin= new int[len];
                Resource_DropFood= new int[len];
                resource_dropDec=new String[len];
                resource_dropThingType= new byte[len][];
                Resource_ToolId= new short[len][];
                Resource_ToolQuan= new byte[len][];
                Resource_GeneralName= new String[len][];
                resource_GeneralHead= new short[len][];
                resource_GeneralGuanhuan= new short[len][];
                Resource_GeneralLevel= new byte[len][];
                Resource_GeneralPro= new byte[len][];
                Resource_GeneralSoldierType= new byte[len][];
                Resource_GeneralSoldierNum= new int[len][];

        byte num = 0;
        for (int i = 0; i < len; i++) {
            Resource_IDs[i] = BaseIO.readLong(resp);
            resource_Type[i] = BaseIO.readByte(resp);
            // The name is not sent. It is looked up locally from the type byte, so the type must
            // be read before the name is set.
            Resource_Name[i] = Mine.getMineName(resource_Type[i]);
            Resource_Level[i] = BaseIO.readByte(resp);
            Resource_LocationX[i] = BaseIO.readShort(resp);
            Resource_LocationY[i] = BaseIO.readShort(resp);
            // A flag byte of 0 means the owner's king name and country follow. Otherwise both stay
            // null, and display code must allow for that.
            if (BaseIO.readByte(resp) == 0) {
                Resource_KingName[i] = BaseIO.readUTF(resp);
                Resource_Country[i] = BaseIO.readUTF(resp);
            }
            resource_reserves[i] = BaseIO.readInt(resp);
            resource_productivity[i] = BaseIO.readInt(resp);
            resource_dropDec[i] = BaseIO.readUTF(resp);
            Resource_DropCoin[i] = BaseIO.readInt(resp);
            Resource_DropFood[i] = BaseIO.readInt(resp);

            num = BaseIO.readByte(resp);
            resource_dropThingType[i] = new byte[num];
            Resource_ToolId[i] = new short[num];
            Resource_ToolQuan[i] = new byte[num];
            for (int k = 0; k < num; k++) {
                resource_dropThingType[i][k] = BaseIO.readByte(resp);
                Resource_ToolId[i][k] = BaseIO.readShort(resp);
                Resource_ToolQuan[i][k] = BaseIO.readByte(resp);
            }
            num = BaseIO.readByte(resp);
            Resource_GeneralName[i] = new String[num];
            resource_GeneralHead[i] = new short[num];
            resource_GeneralGuanhuan[i] = new short[num];
            Resource_GeneralLevel[i] = new byte[num];
            Resource_GeneralPro[i] = new byte[num];
            Resource_GeneralSoldierType[i] = new byte[num];
            Resource_GeneralSoldierNum[i] = new int[num];
            for (int k = 0; k < num; k++) {
                Resource_GeneralName[i][k] = BaseIO.readUTF(resp);
                resource_GeneralGuanhuan[i][k] = BaseIO.readShort(resp);
                resource_GeneralHead[i][k] = BaseIO.readShort(resp);
                Resource_GeneralLevel[i][k] = BaseIO.readByte(resp);
                Resource_GeneralPro[i][k] = BaseIO.readByte(resp);
                Resource_GeneralSoldierType[i][k] = BaseIO.readByte(resp);
                Resource_GeneralSoldierNum[i][k] = BaseIO.readInt(resp);
            }
        }
        itemlength = len;//资源点长度设置
        initPointMenu();
        PointMainMenuIdx = 0;
        isReqPoint = false;
    }


    //--------------------------------------------------------------------
    //远征请求
    public static void expedition(int type,long[] generalIds,long fiefId,byte thiefNum,byte toolNum,byte soldierNum,long targetId) {
        // Layout: type, a one-byte general count with that many longs, fief id, target id, then
        // three one-byte amounts. The count is cast to a byte, so more than 127 generals would be
        // encoded wrongly.
        BaseIO.openDos("expedition");
        BaseIO.writeByte("expedition", (byte) type);
        BaseIO.writeByte("expedition", (byte) (generalIds.length));
        for (int i = 0; i < generalIds.length; i++) {
            BaseIO.writeLong("expedition", generalIds[i]);
        }
        BaseIO.writeLong("expedition", fiefId);
        BaseIO.writeLong("expedition", targetId);
        BaseIO.writeByte("expedition", thiefNum);
        BaseIO.writeByte("expedition", toolNum);
        BaseIO.writeByte("expedition", soldierNum);
        byte buffer[] = BaseIO.dos2DataArray("expedition");
        BaseIO.closeDos("expedition");
        PacketBuffer.addSendPacket((short) 5410, buffer);
    }


}
